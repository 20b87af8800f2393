/*
 * Shows a four-column grid where the user picks up to nine photos or, in video mode, nine videos,
 * then passes the picks to the view model to confirm. The mode flag comes in through the fragment
 * arguments and is read in onCreate. initView then copies it to the view model, together with the
 * content resolver. lazyLoadData starts loading, and the resourcesLiveData observer fills the
 * adapter with the result. Selection lives in two places, each bean's isSelect flag and
 * selectList, which the item click handler keeps in step. When the view model posts to
 * confirmLiveData, the host activity finishes with RESULT_OK.
 */
package com.gallalor.smbfds.ui

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.gallalor.smbfds.bean.ResourcesBean
import com.gallalor.smbfds.constant.Constant
import com.gallalor.smbfds.databinding.SelectResourcesFragmentBinding
import com.gallalor.smbfds.ui.adapter.ResourcesSelectAdapter
import com.gallalor.smbfds.ui.dialog.LoadingDialog
import com.gallalor.smbfds.ui.dialog.SelectResourcesConfirmDialog
import com.gallalor.smbfds.ui.dialog.SelectResourcesTipsDialog
import com.gallalor.smbfds.ui.widget.InnerSpacingItemDecoration
import com.gallalor.smbfds.viewmodel.SelectResourcesViewModel
import com.garrilix.ad.ExbAdControl
import com.garrilix.ad.msdk.presenter.IBestAdCallback
import com.garrilix.common.utils.ClickUtil
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.utils.calculate.DensityUtils
import com.garrilix.mvvm.utils.qmui.QMUIStatusBarHelper
import com.garrilix.mvvm.utils.ui.ViewLayoutUtils
import com.lxj.xpopup.core.BasePopupView
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

class SelectResourcesFragment :
    BaseDbFragment<SelectResourcesViewModel, SelectResourcesFragmentBinding>() {
    private val click by lazy { ProxyClick() }
    /**
     * Holds the selected beans in the order they were tapped; removal goes through remove(bean),
     * so it matches by equals.
     */
    private val selectList by lazy { ArrayList<ResourcesBean>() }
    private var loadingDialog: BasePopupView? = null
    private var resourcesSelectAdapter: ResourcesSelectAdapter? = null
    /**
     * Defaults to photo mode when there are no arguments or the key is missing.
     */
    private var selectPhoto = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            selectPhoto = getBoolean(Constant.BUNDLE_SELECT_PHOTO, true)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initStatus()
        resourcesSelectAdapter = ResourcesSelectAdapter()
        resourcesSelectAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as ResourcesBean
            // An unselected item is added only while fewer than nine are selected. With nine
            // already chosen, a tenth tap shows the tip dialog and returns before
            // notifyItemChanged, so the list stays at nine and nothing is redrawn.
            if (!bean.isSelect) {
                if (selectList.size >= 9) {
                    var tips = "你最多只能选择9个图片"
                    if (!selectPhoto) tips = "你最多只能选择9个视频"
                    SelectResourcesTipsDialog.show(mActivity, tips)
                    return@setOnItemClickListener
                } else {
                    bean.isSelect = true
                    selectList.add(bean)
                }
            } else {
                bean.isSelect = false
                selectList.remove(bean)
            }
            adapter.notifyItemChanged(position)

            // The confirm bar is visible only while at least one item is selected, so deselecting
            // the last item hides it again.
            mDatabind.confirmView.visibleOrGone(selectList.isNotEmpty())
        }
        mDatabind.recyclerView.run {
            // Four columns, with a 5dp gap converted to pixels for the current screen density.
            layoutManager = GridLayoutManager(mActivity, 4)
            addItemDecoration(
                InnerSpacingItemDecoration(
                    DensityUtils.dip2px(
                        context, 5f
                    )
                )
            )
            adapter = resourcesSelectAdapter
        }

        // Hands the mode and content resolver to the view model; the load itself starts from
        // lazyLoadData, not from here.
        mViewModel.selectPhoto = selectPhoto
        mViewModel.contentResolver = requireContext().contentResolver
        mDatabind.click = click

        // Defers the ad until the fragment is resumed; the ad key depends on the mode, and both
        // callbacks are empty.
        lifecycleScope.launchWhenResumed {
            if (selectPhoto) {
                ExbAdControl.showAd("smtp_click_up_cqp_ad", mActivity, object : IBestAdCallback {

                })
            } else {
                ExbAdControl.showAd("smsp_click_up_cqp_ad", mActivity, object : IBestAdCallback {

                })
            }
        }
    }

    private fun initStatus() {
        QMUIStatusBarHelper.translucent(mActivity)
        // The status bar is made translucent, so the flTranslucent spacer is sized to the status
        // bar height to keep the content below it.
        ViewLayoutUtils.setHeight(
            mDatabind.flTranslucent,
            QMUIStatusBarHelper.getStatusbarHeight(mActivity)
        )
        QMUIStatusBarHelper.setStatusBarDarkMode(mActivity)
    }

    override fun createObserver() {
        super.createObserver()

        mViewModel.resourcesLiveData.observe(this) {
            if (isFragmentDestroy) return@observe
            resourcesSelectAdapter?.setList(it)
        }

        mViewModel.loadingLiveData.observe(this) {
            if (isFragmentDestroy) return@observe
            // Any existing dialog is dismissed first, so repeated true values never stack dialogs,
            // and a false value just closes it.
            loadingDialog?.dismiss()
            if (it) loadingDialog = LoadingDialog.show(mActivity, "视频上传中…")
        }

        mViewModel.confirmLiveData.observe(this) {
            if (isFragmentDestroy) return@observe
            mActivity.run {
                // Reports success to the launching activity with the INTENT_ADD_RESOURCES flag
                // set, then closes it.
                setResult(RESULT_OK, Intent().apply {
                    putExtra(Constant.INTENT_ADD_RESOURCES, true)
                })
                finish()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes a loading dialog still open when the view goes away.
        loadingDialog?.dismiss()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        mViewModel.loadResources()
    }

    inner class ProxyClick {
        fun back() {
            if (!ClickUtil.enableClick("back", 200)) return
            if (isFragmentDestroy) return

            mActivity.finish()
        }

        fun confirm() {
            if (!ClickUtil.enableClick("confirm", 200)) return
            if (isFragmentDestroy) return

            var keepLocalText = "保留本地相册"
            var deleteLocalText = "删除本地相册"

            // Video mode swaps both dialog labels to video wording.
            if (!selectPhoto) {
                keepLocalText = "保留本地视频"
                deleteLocalText = "删除本地视频"
            }

            SelectResourcesConfirmDialog.show(mActivity, keepLocalText, deleteLocalText) {
                // The dialog's result is passed to confirm together with the live selectList, not
                // a copy.
                mViewModel.confirm(mActivity, selectList, it)
            }
        }
    }

    companion object {
        /**
         * Stores the flag under BUNDLE_SELECT_PHOTO, the same key onCreate reads back.
         */
        fun newInstance(
            selectImage: Boolean = true
        ) = SelectResourcesFragment().apply {
            arguments = Bundle().apply {
                putBoolean(Constant.BUNDLE_SELECT_PHOTO, selectImage)
            }
        }
    }
}
