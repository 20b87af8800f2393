/*
 * Robolectric test of LocalVideoFragment over a FakeMediaStore holding ten videos. Without
 * all-files access it shows the permission view and an empty list. With access it lists the
 * videos, lets nine be selected and imports them into Media/videos while keeping the device
 * originals. A change notification on the video content URI then reloads the list.
 */
package com.gallalor.smbfds.ui

import android.provider.MediaStore
import android.view.View
import com.gallalor.smbfds.R
import com.gallalor.smbfds.ui.VaultSteps.allFiles
import com.gallalor.smbfds.ui.VaultSteps.app
import com.gallalor.smbfds.ui.VaultSteps.click
import com.gallalor.smbfds.ui.VaultSteps.fragmentOf
import com.gallalor.smbfds.ui.VaultSteps.mediaDir
import com.gallalor.smbfds.ui.VaultSteps.mediaStore
import com.gallalor.smbfds.ui.VaultSteps.open
import com.gallalor.smbfds.ui.VaultSteps.rows
import com.gallalor.smbfds.ui.VaultSteps.tap
import com.gallalor.smbfds.ui.VaultSteps.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Local videos: device videos behind the storage permission, imported into the app. */
@RunWith(RobolectricTestRunner::class)
class LocalVideoTest {

    @Test
    fun localVideosAfterPermissionImportKeepingOriginalsAndReload() {
        // Access is refused before the screen opens, so its first load sees no permission.
        allFiles(false)
        val store = mediaStore()
        (1L..10L).forEach { store.add(it, "v$it.mp4", 90500) }
        val b = fragmentOf<LocalVideoFragment>(open(LocalVideoFragment())).mDatabind
        assertEquals(View.VISIBLE, b.permissionView.visibility)
        assertEquals("未开启相册权限，暂无法获取本地视频", b.emptyTv.text)
        assertEquals(0, b.recyclerView.adapter!!.itemCount)

        allFiles(true)
        // Access is granted first, so clicking the permission view loads the ten rows.
        click(b.permissionView)
        rows(b.recyclerView, 10)
        assertEquals(View.GONE, b.permissionView.visibility)

        click(b.selectSwitchTv)
        assertEquals(View.VISIBLE, b.cancelTv.visibility)
        (0..9).forEach { tap(b.recyclerView, it) }
        assertEquals("最多支持选择9个视频", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, b.confirmView.visibility)
        click(b.confirmView)
        // Choosing to keep the originals is why store.deleted stays empty below.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.keepLocalView))
        until { ShadowToast.getTextOfLatestToast() == "导入成功" }
        val saved = mediaDir("videos").list()!!
        assertEquals(9, saved.size)
        // Each saved name is the original with an "#exb_" + digits + "_" prefix, so v3.mp4 becomes
        // #exb_<digits>_v3.mp4.
        assertTrue(saved.all { Regex("#exb_\\d+_v\\d+\\.mp4").matches(it) })
        assertTrue(store.deleted.isEmpty())
        assertEquals(View.GONE, b.confirmView.visibility)

        store.add(11, "new.mp4")
        // Only the notification makes the screen query again, which lifts the list from 10 to 11
        // rows.
        app.contentResolver.notifyChange(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null)
        rows(b.recyclerView, 11)
    }
}
