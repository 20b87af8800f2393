/*
 * Tests MediaUtils directly against a FakeMediaStore and the app's Media folders. The first test
 * covers importing from the store: renaming, deleting the source on request, refusing unreadable
 * sources and rejecting unknown types. The second covers copying a private file back to the
 * gallery and deleting it only after a complete copy.
 */
package com.gallalor.smbfds.utils

import android.net.Uri
import android.provider.MediaStore
import com.gallalor.smbfds.ui.VaultSteps.app
import com.gallalor.smbfds.ui.VaultSteps.mediaDir
import com.gallalor.smbfds.ui.VaultSteps.mediaStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** MediaUtils rules: names of imported and restored files, refused sources, copy and delete. */
@RunWith(RobolectricTestRunner::class)
class MediaUtilsTest {

    /**
     * The store resolves rows and files by the last path segment, the id here.
     */
    private fun image(id: Long): Uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "$id")

    @Test
    fun importRenamesOnceDeletesSourceOnRequestAndRefusesUnreadable() = runBlocking<Unit> {
        val store = mediaStore()
        store.add(1, "#exb_123_a.jpg")
        // One name already has the prefix, and the other carries path separators.
        store.add(2, "dir/sub\\b.jpg")
        assertTrue(MediaUtils.saveFileOperation(app, image(1), "images"))
        assertTrue(MediaUtils.saveFileOperation(app, image(2), "images", true))
        assertEquals(listOf(image(2)), store.deleted)
        // Id 3 has neither a row nor a file, so the import reports false.
        assertFalse(MediaUtils.saveFileOperation(app, image(3), "images"))

        // Sorting by the text after the last underscore puts a.jpg before b.jpg.
        val files = MediaUtils.queryInternalMedia(app, "images").sortedBy { it.name.substringAfterLast('_') }
        assertEquals(2, files.size)
        // "#exb_123_a.jpg" is not prefixed twice, and "dir/sub\b.jpg" keeps only "b.jpg" after the
        // prefix.
        assertTrue(files[0].name, Regex("#exb_\\d+_a\\.jpg").matches(files[0].name))
        assertTrue(files[1].name, Regex("#exb_\\d+_b\\.jpg").matches(files[1].name))
        assertEquals("media 1", files[0].readText())
        assertTrue(MediaUtils.queryInternalMedia(app, "videos").isEmpty())
        // Types other than images and videos throw.
        assertThrows(IllegalArgumentException::class.java) { MediaUtils.queryInternalMedia(app, "audio") }
    }

    @Test
    fun galleryCopyRenamesAndDeletesOnlyAfterASuccessfulCopy() {
        val store = mediaStore()
        val video = File(mediaDir("videos"), "#exb_1_v.mp4").apply { writeText("clip") }
        val uri = MediaUtils.copyFileToSystemGallery(app, video, "videos", true)!!
        val values = store.inserted.single()
        assertTrue(Regex("#exb_\\d+_v\\.mp4").matches(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)))
        // The old "#exb_1_" prefix is replaced by a new one rather than kept.
        assertFalse(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).startsWith("#exb_1_"))
        assertEquals("video/*", values.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertEquals("Movies/", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        // The bytes go through openFile on the URI that insert returned.
        assertEquals("clip", store.file(uri.lastPathSegment!!).readText())
        assertFalse(video.exists())

        val kept = File(mediaDir("images"), "k.jpg").apply { writeText("k") }
        // Inserts get id 100 plus the insert count, so the second insert is 102. Making that path
        // a directory makes writing the copy fail, so null is returned and the source is kept.
        store.file("102").mkdirs()
        assertNull(MediaUtils.copyFileToSystemGallery(app, kept, "images", true))
        assertTrue(kept.exists())
        store.refuseInsert = true
        // A refused insert also returns null and leaves the file in place.
        assertNull(MediaUtils.copyFileToSystemGallery(app, kept, "images", true))
        assertTrue(kept.exists())
    }
}
