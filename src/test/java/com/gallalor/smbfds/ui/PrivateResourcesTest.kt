/*
 * Robolectric tests of PrivateResourcesFragment, SelectResourcesFragment and the photo and video
 * previews. Each screen is opened through VaultSteps.open and driven by clicks and row taps that
 * idle the looper afterwards. Private files are written straight into the mediaDir folders, the
 * device gallery is a FakeMediaStore, and dialogs are reached as the latest ShadowDialog. Results
 * are checked through the adapter's ResourcesBean list, the files on disk, the store's recorded
 * inserts and deletes, and toasts.
 */
package com.gallalor.smbfds.ui

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.smbfds.R
import com.gallalor.smbfds.bean.ResourcesBean
import com.gallalor.smbfds.ui.VaultSteps.allFiles
import com.gallalor.smbfds.ui.VaultSteps.app
import com.gallalor.smbfds.ui.VaultSteps.click
import com.gallalor.smbfds.ui.VaultSteps.fragmentOf
import com.gallalor.smbfds.ui.VaultSteps.idle
import com.gallalor.smbfds.ui.VaultSteps.mediaDir
import com.gallalor.smbfds.ui.VaultSteps.mediaStore
import com.gallalor.smbfds.ui.VaultSteps.open
import com.gallalor.smbfds.ui.VaultSteps.rows
import com.gallalor.smbfds.ui.VaultSteps.started
import com.gallalor.smbfds.ui.VaultSteps.tap
import com.gallalor.smbfds.ui.VaultSteps.until
import com.gallalor.smbfds.ui.widget.VideoViewLayout
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity1
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView
import java.io.File

/** Private photos / videos, the picker, the photo and video previews. */
@RunWith(RobolectricTestRunner::class)
class PrivateResourcesTest {

    /**
     * Writes n files, p0.jpg upward, into Media/images and returns that folder.
     */
    private fun photos(n: Int) = mediaDir("images").also { d -> repeat(n) { File(d, "p$it.jpg").writeText("photo $it") } }

    /**
     * Finds the view in the most recently shown dialog and clicks it.
     */
    private fun dialogClick(id: Int) = click(ShadowDialog.getLatestDialog().findViewById(id))

    @Suppress("UNCHECKED_CAST")
    private fun data(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<ResourcesBean, *>).data

    @Test
    fun privatePhotosSelectRestoreAndDelete() {
        val store = mediaStore()
        val dir = photos(10)
        // newInstance(true) opens photo mode, as the title check shows.
        val b = fragmentOf<PrivateResourcesFragment>(open(PrivateResourcesFragment.newInstance(true))).mDatabind
        rows(b.recyclerView, 10)
        assertEquals("私密图片", b.titleTv.text)
        assertEquals(View.GONE, b.emptyView.visibility)

        click(b.selectSwitchTv)
        assertEquals(View.VISIBLE, b.deleteView.visibility)
        assertEquals(View.GONE, b.selectResourcesIv.visibility)
        // Deleting with nothing selected only shows a toast.
        click(b.deleteView)
        assertEquals("未选择资源", ShadowToast.getTextOfLatestToast())
        (0..9).forEach { tap(b.recyclerView, it) }
        // The tenth tap is refused through a dialog, not a toast, and nine rows stay selected.
        assertEquals("你最多只能选择9张照片", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tipsTv).text)
        assertEquals(9, data(b.recyclerView).count { it.isSelect })
        // Cancel clears every selection and leaves select mode.
        click(b.cancelTv)
        assertTrue(data(b.recyclerView).none { it.isSelect })
        assertEquals(View.VISIBLE, b.selectSwitchTv.visibility)

        click(b.selectSwitchTv)
        // Select-all followed by restore yields nine inserts from ten photos, so select-all keeps
        // to the same nine-item limit.
        click(b.selectAllTv)
        click(b.restoreView)
        dialogClick(R.id.restoreTv)
        until { ShadowToast.getTextOfLatestToast() == "恢复成功！" }
        assertEquals(9, store.inserted.size)
        val names = store.inserted.map { it.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) }
        // Restored names get a fresh prefix: p3.jpg becomes #exb_<digits>_p3.jpg.
        assertTrue(names.toString(), names.all { Regex("#exb_\\d+_p\\d\\.jpg").matches(it) })
        assertEquals("Pictures/", store.inserted[0].getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        // Restoring copies rather than moves, so all ten private files remain.
        assertEquals(10, dir.list()!!.size)

        idle()
        val gone = data(b.recyclerView).take(2).map { it.name }
        tap(b.recyclerView, 0)
        tap(b.recyclerView, 1)
        click(b.deleteView)
        dialogClick(R.id.confirmTv)
        rows(b.recyclerView, 8)
        until { ShadowToast.getTextOfLatestToast() == "删除成功！" }
        // Deleting two rows removes exactly those two files from disk, leaving eight rows.
        assertTrue(dir.list()!!.none { it in gone })
    }

    @Test
    fun addAsksAllFilesAccessThenImportsPickedPhotos() {
        allFiles(false)
        val store = mediaStore()
        (1L..10L).forEach { store.add(it, "d$it.jpg") }
        val act = open(PrivateResourcesFragment.newInstance(true))
        val b = fragmentOf<PrivateResourcesFragment>(act).mDatabind
        idle()
        // With no private photos yet, the empty view shows and select mode cannot be entered.
        assertEquals(View.VISIBLE, b.emptyView.visibility)
        assertEquals("暂无相册图片", b.emptyTv.text)
        assertEquals(View.GONE, b.selectSwitchTv.visibility)

        click(b.selectResourcesIv)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("所有文件访问权限", dialog.findViewById<TextView>(R.id.permissionNameTv).text)
        // Confirming the permission dialog opens the all-files access settings page for this
        // package.
        dialogClick(R.id.confirmButton)
        val settings = shadowOf(act).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
        // Access is granted before the result arrives. The result is RESULT_CANCELED, yet the
        // picker is still started next.
        allFiles(true)
        shadowOf(act).receiveResult(settings, Activity.RESULT_CANCELED, null)
        idle()

        val pick = shadowOf(act).nextStartedActivityForResult.intent
        val picker = started(pick)
        val p = fragmentOf<SelectResourcesFragment>(picker).mDatabind
        rows(p.recyclerView, 10)
        // The confirm button stays hidden until something is selected.
        assertEquals(View.GONE, p.confirmView.visibility)
        (0..9).forEach { tap(p.recyclerView, it) }
        assertEquals("你最多只能选择9个图片", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tipsTv).text)
        click(p.confirmView)
        // Importing and deleting the originals is why nine store deletes are expected.
        dialogClick(R.id.deleteLocalView)
        until { picker.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val saved = mediaDir("images").list()!!
        assertEquals(9, saved.size)
        assertTrue(saved.all { Regex("#exb_\\d+_d\\d+\\.jpg").matches(it) })
        assertEquals(9, store.deleted.size)

        // The picker's result intent is fed back to the fragment, which then lists the nine
        // imports.
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        rows(b.recyclerView, 9)
        assertEquals(View.GONE, b.emptyView.visibility)

        store.add(11, "v.mp4", 90500)
        val videos = fragmentOf<SelectResourcesFragment>(open(SelectResourcesFragment.newInstance(false))).mDatabind.recyclerView
        // The store answers every query with all its rows. The one photo left after nine deletes
        // plus v.mp4 gives two rows.
        rows(videos, 2)
        // 90500 ms becomes 90 s: the duration is truncated, not rounded.
        assertEquals(90L, data(videos).first { it.name == "v.mp4" }.duration)
    }

    @Test
    fun recreatedScreenSetsUpItsBarsAgain() {
        BaseReplaceFragmentActivity1.replaceFragment(PrivateResourcesFragment.newInstance(true), app, null, null)
        val screen = Robolectric.buildActivity(BaseReplaceFragmentActivity1::class.java, shadowOf(app).nextStartedActivity).setup()
        // The navigation bar colour is applied again after the activity is recreated.
        assertEquals(Color.parseColor("#090C15"), screen.recreate().get().window.navigationBarColor)
    }

    @Test
    fun photoPreviewPagesWithPreviousAndNext() {
        photos(3)
        val act = open(PrivateResourcesFragment.newInstance(true))
        val rv = fragmentOf<PrivateResourcesFragment>(act).mDatabind.recyclerView
        rows(rv, 3)
        val names = data(rv).map { it.name }
        tap(rv, 1)
        // Tapping row 1 opens the preview at that row.
        val b = fragmentOf<PreviewImageFragment>(started(shadowOf(act).nextStartedActivity)).mDatabind
        assertEquals(names[1], b.tileTv.text)
        assertTrue(b.previewIv.isEnabled && b.nextIv.isEnabled)
        click(b.nextIv)
        assertEquals(names[2], b.tileTv.text)
        // Next is disabled on the last page, and previous on the first.
        assertFalse(b.nextIv.isEnabled)
        click(b.previewIv)
        click(b.previewIv)
        assertEquals(0, b.viewPager2.currentItem)
        assertEquals(names[0], b.tileTv.text)
        assertFalse(b.previewIv.isEnabled)
    }

    @Test
    fun videoPreviewPlaysPausesSeeksPagesAndRotates() {
        val dir = mediaDir("videos")
        listOf("a.mp4" to "120000", "b.mp4" to "90500").forEach { (n, ms) ->
            File(dir, n).writeText(n)
            // Durations are set per path: 120000 ms reads as 120 s and 90500 ms as 90 s.
            ShadowMediaMetadataRetriever.addMetadata(File(dir, n).path, MediaMetadataRetriever.METADATA_KEY_DURATION, ms)
        }
        val act = open(PrivateResourcesFragment.newInstance(false))
        val rv = fragmentOf<PrivateResourcesFragment>(act).mDatabind.recyclerView
        rows(rv, 2)
        assertEquals("私密视频", fragmentOf<PrivateResourcesFragment>(act).mDatabind.titleTv.text)
        val beans = data(rv).toList()
        // Row order is not fixed, so durations are compared as a set and beans[0] drives the rest.
        assertEquals(setOf(120L, 90L), beans.map { it.duration }.toSet())
        tap(rv, 0)
        val video = started(shadowOf(act).nextStartedActivity)
        val b = fragmentOf<PreviewVideoFragment>(video).mDatabind
        assertEquals(beans[0].name, b.tileTv.text)
        assertFalse(b.previewIv.isEnabled)
        assertTrue(b.nextIv.isEnabled)

        // ViewPager2's first child is its inner RecyclerView, whose page-0 item is the
        // VideoViewLayout.
        val pages = b.viewPager2.getChildAt(0) as RecyclerView
        val layout = pages.findViewHolderForAdapterPosition(0)!!.itemView as VideoViewLayout
        val v = layout.binding
        val player = shadowOf(v.videoView)
        assertEquals(beans[0].uri.toString(), player.videoURIString)
        // Minutes and seconds: 120 s shows "02:00" and 90 s shows "01:30".
        assertEquals("%02d:%02d".format(beans[0].duration / 60, beans[0].duration % 60), v.totalTimeTv.text)
        player.onPreparedListener.onPrepared(MediaPlayer())
        idle(2050)
        // Prepared by hand, then 2050 ms of looper time reads "00:02", so the clock advances once
        // a second.
        assertEquals("00:02", v.curTimeTv.text)
        shadowOf(v.seekBar).onSeekBarChangeListener.onProgressChanged(v.seekBar, 50, true)
        // Progress 50 seeks to half the duration: for 120 s that is "01:00" and 60000 ms.
        assertEquals("%02d:%02d".format(beans[0].duration / 2 / 60, beans[0].duration / 2 % 60), v.curTimeTv.text)
        assertEquals(beans[0].duration / 2 * 1000, v.videoView.currentPosition.toLong())
        click(v.actionView)
        assertEquals(ShadowVideoView.PAUSE, player.currentVideoState)
        val paused = v.curTimeTv.text
        idle(2000)
        // While paused the clock does not advance.
        assertEquals(paused, v.curTimeTv.text)
        shadowOf(v.seekBar).onSeekBarChangeListener.onProgressChanged(v.seekBar, 25, true)
        val seeked = v.curTimeTv.text
        idle(2000)
        // A seek while paused updates the time but still does not tick.
        assertEquals(seeked, v.curTimeTv.text)
        click(v.actionView)
        assertEquals(ShadowVideoView.START, player.currentVideoState)
        // Resuming keeps the 25% seek: 120 s gives 30000 ms.
        assertEquals(beans[0].duration / 4 * 1000, v.videoView.currentPosition.toLong())

        click(b.nextIv)
        assertEquals(beans[1].name, b.tileTv.text)
        assertTrue(b.previewIv.isEnabled)
        assertFalse(b.nextIv.isEnabled)
        // Paging to the next video stops the first player.
        assertEquals(ShadowVideoView.STOP, player.currentVideoState)

        click(v.changeOrientationView)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, video.requestedOrientation)

        val unstarted = VideoViewLayout(video).binding.seekBar
        // The test only requires this call on a never-prepared layout to return without throwing.
        shadowOf(unstarted).onSeekBarChangeListener.onProgressChanged(unstarted, 10, true)
    }
}
