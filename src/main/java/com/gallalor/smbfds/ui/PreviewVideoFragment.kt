/*
 * Plays a list of videos one page at a time in a ViewPager2 with swiping turned off, so the
 * previous and next buttons are the only way to change page. Its state lives in the companion
 * object, so it outlives each fragment instance and must be filled by the caller before initView.
 * Each page change stops playback at lastPosition, starts it at the new position, and then
 * refreshes the title and button states. The adapter's callback and the back button switch the
 * screen orientation after clearing canShowCalculator, and the ad is requested only until one has
 * succeeded or been skipped.
 */
package com.gallalor.smbfds.ui

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.gallalor.smbfds.bean.ResourcesBean
import com.gallalor.smbfds.databinding.PreviewVideoFragmentBinding
import com.gallalor.smbfds.ui.adapter.PreviewVideoAdapter
import com.gallalor.smbfds.utils.SmbfdsMMKVUtils
import com.gallalor.smbfds.utils.TextViewUtils
import com.gallalor.smbfds.viewmodel.PreviewVideoViewModel
import com.garrilix.ad.ExbAdControl
import com.garrilix.ad.msdk.presenter.IBestAdCallback
import com.garrilix.common.utils.ClickUtil
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.utils.qmui.QMUIStatusBarHelper
import com.garrilix.mvvm.utils.ui.ViewLayoutUtils

@SuppressLint("SetTextI18n")
class PreviewVideoFragment : BaseDbFragment<PreviewVideoViewModel, PreviewVideoFragmentBinding>() {

    private val click by lazy { ProxyClick() }

    /**
     * Because these values are held at class level, every instance shares them and they persist
     * across fragment instances within the process.
     */
    companion object {
        var curPosition = 0

        //设置数据
        lateinit var dataList: List<ResourcesBean>

        //是否已显示广告
        var isShowedAd = false

        //true播放本地视频 false 播放网络视频
        var isLocalVideo = true

        /**
         * Page to stop on the next selection. It stays -1 until preview or next first runs, so the
         * first onPageSelected passes -1 to stop.
         */
        var lastPosition = -1
    }

    private val adapter by lazy {
        // Callback from the adapter that flips the orientation: landscape goes to portrait and
        // anything else goes to landscape. canShowCalculator is cleared before the change is
        // requested.
        PreviewVideoAdapter {
            if (isFragmentDestroy()) {
                return@PreviewVideoAdapter
            }
            SmbfdsMMKVUtils.canShowCalculator = false
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        SmbfdsMMKVUtils.canShowCalculator = true
        //视频播放界面就直接显示计算器了
        initStatus()
        TextViewUtils.setMarqueeMode(mDatabind.tileTv)
        refresh()
        initViewPager(mDatabind)
        mDatabind.click = click
        lifecycleScope.launchWhenResumed {
            // Once success or skip has set isShowedAd, later instances in the same process skip
            // the request.
            if (isShowedAd) {
                return@launchWhenResumed
            }
            //可以显示广告
            //--展示广告--
            ExbAdControl.showAd(if (isLocalVideo) "bdsp_click_video_cqp_ad" else "smsp_click_video_cqp_ad",
                mActivity,
                object : IBestAdCallback {
                    override fun success(type: Int, ecpm: String) {
                        super.success(type, ecpm)
                        isShowedAd = true
                    }

                    override fun skip(type: Int) {
                        super.skip(type)
                        isShowedAd = true
                    }

                })
        }

    }

    private fun initStatus() {
        QMUIStatusBarHelper.translucent(mActivity)
        ViewLayoutUtils.setHeight(
            mDatabind.flTranslucent, QMUIStatusBarHelper.getStatusbarHeight(mActivity)
        )
        QMUIStatusBarHelper.setStatusBarDarkMode(mActivity)
    }

    private fun refresh() {
        mDatabind.previewIv.isEnabled = curPosition != 0
        mDatabind.nextIv.isEnabled = curPosition != dataList.size - 1
        mDatabind.tileTv.text = dataList[curPosition].name
    }

    private fun initViewPager(binding: PreviewVideoFragmentBinding) {
        // Keeps one page on each side of the current page alive.
        binding.viewPager2.offscreenPageLimit = 1
        binding.viewPager2.adapter = adapter
        binding.viewPager2.isUserInputEnabled = false
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            // curPosition is not assigned here because only preview and next change pages, and
            // they update it first. Example: next from page 2 sets lastPosition to 2 and
            // curPosition to 3, so this stops page 2 and starts page 3.
            override fun onPageSelected(position: Int) {
                adapter.stop(lastPosition)
                adapter.start(position)
                refresh()
            }
        })
        // The adapter gets the opening index before its list is set.
        adapter.curPosition = curPosition
        adapter.setList(dataList)
        binding.viewPager2.setCurrentItem(curPosition, false)
    }


    inner class ProxyClick {
        fun back() {
            if (!ClickUtil.enableClick("back", 200)) {
                return
            }
            if (isFragmentDestroy()) {
                return
            }
            //退出时，直接退出横屏
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //先禁止显示计算器
                SmbfdsMMKVUtils.canShowCalculator = false
                // In landscape, back only returns to portrait; a later back in portrait finishes
                // the activity.
                mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                mActivity.finish()
            }
        }

        fun preview() {
            if (!ClickUtil.enableClick("preview", 200)) {
                return
            }
            // Records the page being left so that onPageSelected can stop its playback.
            lastPosition = curPosition
            curPosition--
            mDatabind.viewPager2.setCurrentItem(curPosition, false)
        }

        fun next() {
            if (!ClickUtil.enableClick("next", 200)) {
                return
            }
            lastPosition = curPosition
            curPosition++
            mDatabind.viewPager2.setCurrentItem(curPosition, false)
        }
    }
}
