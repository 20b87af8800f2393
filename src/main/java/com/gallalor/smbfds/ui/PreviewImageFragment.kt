/*
 * Shows a list of ResourcesBean entries as pages in a ViewPager2, with the current entry's name in
 * a marquee title and previous/next buttons that are enabled by position. The caller must assign
 * dataList and curPosition before initView runs, because initView reads both straight away. A
 * swipe or a button tap that changes the page ends in onPageSelected, which writes curPosition
 * back and refreshes the header. Once the fragment is resumed, an ad placement is requested with
 * an empty callback.
 */
package com.gallalor.smbfds.ui

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.gallalor.smbfds.bean.ResourcesBean
import com.gallalor.smbfds.databinding.PreviewImageFragmentBinding
import com.gallalor.smbfds.ui.adapter.PreviewImageAdapter
import com.gallalor.smbfds.utils.TextViewUtils
import com.gallalor.smbfds.viewmodel.PreviewImageViewModel
import com.garrilix.ad.ExbAdControl
import com.garrilix.ad.msdk.presenter.IBestAdCallback
import com.garrilix.common.utils.ClickUtil
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.utils.qmui.QMUIStatusBarHelper
import com.garrilix.mvvm.utils.ui.ViewLayoutUtils

@SuppressLint("SetTextI18n")
class PreviewImageFragment : BaseDbFragment<PreviewImageViewModel, PreviewImageFragmentBinding>() {

    private val click by lazy { ProxyClick() }

    private val adapter by lazy { PreviewImageAdapter() }


    /**
     * Index into dataList of the page shown. Set it before initView to choose the opening page;
     * after that, onPageSelected keeps it in step.
     */
    var curPosition = 0

    //设置数据
    lateinit var dataList: List<ResourcesBean>
    override fun initView(savedInstanceState: Bundle?) {
        initStatus()
        TextViewUtils.setMarqueeMode(mDatabind.tileTv)
        refresh()
        initViewPager(mDatabind)
        mDatabind.click = click
        // launchWhenResumed holds the ad request until the fragment reaches the resumed state.
        lifecycleScope.launchWhenResumed {
            //可以显示广告
            //--展示广告--
            ExbAdControl.showAd(
                "smtp_click_img_cqp_ad",
                mActivity,
                object : IBestAdCallback {

                })
        }

    }

    private fun initStatus() {
        QMUIStatusBarHelper.translucent(mActivity)
        // Sizes the placeholder view to the status bar height so that content below it is not
        // drawn under the translucent bar.
        ViewLayoutUtils.setHeight(mDatabind.flTranslucent, QMUIStatusBarHelper.getStatusbarHeight(mActivity))
        QMUIStatusBarHelper.setStatusBarDarkMode(mActivity)
    }

    private fun refresh() {
        // Throws if dataList is empty or curPosition is out of range.
        mDatabind.tileTv.text = dataList[curPosition].name
        // Example: with 3 items at position 2, the previous button is enabled and the next button
        // is disabled.
        mDatabind.previewIv.isEnabled = curPosition != 0
        mDatabind.nextIv.isEnabled = curPosition != dataList.size - 1
    }

    private fun initViewPager(binding: PreviewImageFragmentBinding) {
        binding.viewPager2.adapter = adapter
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                curPosition = position
                refresh()
            }
        })
        // The list is set before setCurrentItem so the pager has a page at curPosition to jump to;
        // false skips the scroll animation for the opening page.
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
            mActivity.finish()
        }

        fun preview() {

            // Changes curPosition first and then lets the pager scroll smoothly; the resulting
            // onPageSelected assigns the same value again and refreshes the header.
            curPosition--
            mDatabind.viewPager2.setCurrentItem(curPosition)
        }

        fun next() {
            curPosition++
            mDatabind.viewPager2.setCurrentItem(curPosition)
        }
    }
}
