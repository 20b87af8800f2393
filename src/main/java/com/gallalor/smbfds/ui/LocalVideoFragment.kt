/*
 * Shows the device's local videos in a three-column grid and lets the user either open one in a
 * preview screen or pick up to nine and confirm them through the view model. The view model loads
 * the list through the content resolver set in initView, and resourcesLiveData redraws the grid
 * and drops any selection. A MediaStore observer reloads the list when videos change, or sets
 * dataChange while the fragment is paused so that onResume reloads instead. Each onResume rechecks
 * the permission and switches the empty view between a permission prompt and a no-videos message.
 * Selection is kept both in each bean's isSelect flag and in selectList, and the click, cancel,
 * reload and confirm paths update the two together.
 */
package com.gallalor.smbfds.ui

import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.Gravity
import androidx.recyclerview.widget.GridLayoutManager
import com.gallalor.smbfds.R
import com.gallalor.smbfds.bean.ResourcesBean
import com.gallalor.smbfds.databinding.LocalVideoFragmentBinding
import com.gallalor.smbfds.permission.PermissionHelper
import com.gallalor.smbfds.ui.adapter.PrivateResourcesAdapter
import com.gallalor.smbfds.ui.dialog.LoadingDialog
import com.gallalor.smbfds.ui.dialog.SelectResourcesConfirmDialog
import com.gallalor.smbfds.ui.widget.InnerMarginItemDecoration
import com.gallalor.smbfds.viewmodel.LocalVideoViewModel
import com.garrilix.ad.ExbAdControl
import com.garrilix.ad.msdk.presenter.IBestAdCallback
import com.garrilix.common.app.getAppViewModel
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtil
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity1
import com.garrilix.mvvm.utils.calculate.DensityUtils
import com.garrilix.mvvm.utils.qmui.QMUIStatusBarHelper
import com.garrilix.mvvm.utils.ui.ViewLayoutUtils
import com.lxj.xpopup.core.BasePopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

class LocalVideoFragment :
    BaseDbFragment<LocalVideoViewModel, LocalVideoFragmentBinding>() {
    /**
     * Set when the media store changes while the fragment is not resumed; refreshPermission
     * reloads when it is set, and each new list clears it.
     */
    private var dataChange = false
    private val click by lazy {
        ProxyClick()
    }
    private val resourcesAdapter by lazy {
        PrivateResourcesAdapter()
    }
    private var loadingDialog: BasePopupView? = null
    private val selectList by lazy {
        ArrayList<ResourcesBean>()
    }
    /**
     * While paused this only sets the flag, so the reload waits for onResume instead of running
     * off screen; a destroyed fragment ignores the change.
     */
    private val mediaObserver by lazy {
        object : ContentObserver(Handler()) {
            override fun onChange(selfChange: Boolean) {
                super.onChange(selfChange)
                if (isFragmentDestroy) {
                    return
                }
                if (!isResumed) {
                    dataChange = true
                    return
                }
                mViewModel.loadResources()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.contentResolver = requireContext().contentResolver
        mDatabind.click = click
        mDatabind.recyclerView.apply {
            layoutManager = GridLayoutManager(mActivity, 3)
            addItemDecoration(
                InnerMarginItemDecoration(

                    //间隔
                    DensityUtils.dip2px(context, 6f),
                    DensityUtils.dip2px(context, 6f),
                    DensityUtils.dip2px(context, 0f),
                    DensityUtils.dip2px(context, 19f)
                )
            )
        }
        // In select mode a tap toggles the item; otherwise it opens the preview at that position.
        resourcesAdapter.setOnItemClickListener { adapter, _, position ->
            if (resourcesAdapter.isOpenSelect) {
                //选择状态
                val data = adapter.data.get(position) as ResourcesBean
                if (!data.isSelect) {
                    // The limit is checked only when adding. With nine selected, tapping a tenth
                    // unselected item shows the toast and changes nothing, but tapping a selected
                    // one still removes it.
                    if (selectList.size >= 9) {
                        ToastHelper.setGravity(Gravity.CENTER, 0, 0)
                        ToastHelper.show("最多支持选择9个视频")
                        return@setOnItemClickListener
                    }
                    data.isSelect = true
                    selectList.add(data)
                } else {
                    data.isSelect = false
                    selectList.remove(data)
                }
                // The confirm bar and its background stay visible only while at least one item is
                // selected.
                mDatabind.confirmView.visibleOrGone(!selectList.isEmpty())
                mDatabind.confirmBgView.visibleOrGone(!selectList.isEmpty())
                adapter.notifyItemChanged(position)
            } else {
                // The preview reads its state from static fields, so they are set before the
                // fragment is shown. dataList is assigned the adapter's own list object, and
                // lastPosition is reset to -1.
                PreviewVideoFragment.let {
                    val videoFragment = PreviewVideoFragment()
                    it.isShowedAd = false
                    PreviewVideoFragment.lastPosition = -1
                    PreviewVideoFragment.curPosition = position
                    PreviewVideoFragment.dataList = resourcesAdapter.data
                    BaseReplaceFragmentActivity1.replaceFragment(videoFragment, mActivity)
                }
            }
        }
        mDatabind.recyclerView.adapter = resourcesAdapter
        // An ad is shown each time the tab event reports the video tab.
        getAppViewModel().tabSelectedEvent.observeInFragment(this) {
            if (it == R.id.navigation_video) {
                ExbAdControl.showAd("bdsp_cqp_ad", mActivity, object : IBestAdCallback {})
            }
        }
    }

    override fun onResume() {
        super.onResume()
        initStatus()
        // The permission is checked on each resume, so a change made outside the app is picked up
        // on return.
        refreshPermission(mDatabind, PermissionHelper.checkPermissions(mActivity))
    }

    private fun initStatus() {
        //设置全透状态栏
        QMUIStatusBarHelper.translucent(mActivity)
        // The spacer takes the status bar's height, so content starts below the translucent bar.
        ViewLayoutUtils.setHeight(mDatabind.flTranslucent, QMUIStatusBarHelper.getStatusbarHeight(mActivity))
        QMUIStatusBarHelper.setStatusBarDarkMode(mActivity)
    }

    override fun createObserver() {
        mViewModel.resourcesLiveData.observe(this) {
            if (isFragmentDestroy) {
                return@observe
            }
            dataChange = false
            // The new list holds new, unselected items, so the old selection is dropped.
            selectList.clear()
            mDatabind.confirmView.gone()
            mDatabind.confirmBgView.gone()
            // An empty list leaves select mode and hides both the select switch and cancel.
            if (it.isEmpty()) {
                resourcesAdapter.isOpenSelect = false
                mDatabind.recyclerView.gone()
                mDatabind.emptyView.visible()
                mDatabind.emptyTv.visible()
                mDatabind.selectSwitchTv.gone()
                mDatabind.cancelTv.gone()
            } else {
                mDatabind.recyclerView.visible()
                mDatabind.emptyView.gone()
                mDatabind.emptyTv.gone()
                // While still in select mode the switch stays hidden and cancel keeps showing.
                if (!resourcesAdapter.isOpenSelect) {
                    mDatabind.selectSwitchTv.visible()
                }
            }
            resourcesAdapter.setList(it)
        }
        mViewModel.loadingLiveData.observe(this) {
            if (isFragmentDestroy) {
                return@observe
            }
            // Any earlier dialog is dismissed first, so two true events in a row never stack
            // dialogs; the pair's second value is the dialog text.
            loadingDialog?.dismiss()
            if (it.first) {
                loadingDialog = LoadingDialog.show(mActivity, it.second)
            }
        }
        mViewModel.toastLiveData.observe(this) {
            if (isFragmentDestroy) {
                return@observe
            }
            ToastHelper.show(it)
        }
        mViewModel.confirmLiveData.observe(this) {
            if (isFragmentDestroy) {
                return@observe
            }
            // For each confirmed bean, the adapter item with the same id has its flag cleared.
            // Returning to loop@ ends the inner scan at the first match. A null payload skips this
            // step, but the selection is still cleared below.
            it?.also { list ->
                val data = resourcesAdapter.data
                list.forEach { bean ->
                    run loop@{
                        data.forEachIndexed { _, local ->
                            if (bean.id == local.id) {
                                local.isSelect = false
                                return@loop
                            }
                        }
                    }
                }
                // The same list is set again so the cleared flags are redrawn.
                resourcesAdapter.setList(data)
            }
            selectList.clear()
            refreshActionUi(mDatabind)
        }
        // With notifyForDescendants true, changes to single video URIs under the collection also
        // reach the observer. If no resolver is set, nothing is registered.
        mViewModel.contentResolver?.registerContentObserver(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            true,
            mediaObserver
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The lazy property returns the same instance that was registered, so this removes that
        // observer.
        mViewModel.contentResolver?.unregisterContentObserver(mediaObserver)
    }

    private fun refreshActionUi(binding: LocalVideoFragmentBinding) {
        if (resourcesAdapter.isOpenSelect) {
            binding.selectSwitchTv.gone()
            binding.cancelTv.visible()
        } else {
            binding.selectSwitchTv.visible()
            binding.cancelTv.gone()
        }
        mDatabind.confirmView.visibleOrGone(!selectList.isEmpty())
        mDatabind.confirmBgView.visibleOrGone(!selectList.isEmpty())
    }

    private fun refreshPermission(binding: LocalVideoFragmentBinding, hasPermission: Boolean) {
        // The empty view follows the current list. Its picture and text depend on the permission.
        binding.emptyView.visibleOrGone(resourcesAdapter.data.isEmpty())
        binding.emptyTv.visibleOrGone(resourcesAdapter.data.isEmpty())
        if (hasPermission) {
            // The list reloads only when it is empty or flagged as changed, so a resume with an
            // unchanged, non-empty list does not reload it.
            if (resourcesAdapter.data.isEmpty() || dataChange) {
                mViewModel.loadResources()
            }
            binding.emptyView.setBackgroundResource(R.mipmap.smbfds_pic_empty_video)
            binding.emptyTv.text = "手机本地暂无视频资源"
            binding.permissionView.gone()
        } else {
            binding.emptyView.setBackgroundResource(R.mipmap.smbfds_pic_permission)
            binding.emptyTv.text = "未开启相册权限，暂无法获取本地视频"
            binding.permissionView.visible()
        }
    }

    inner class ProxyClick {
        fun selectSwitch() {
            // Repeated taps are throttled by ClickUtil under the given key and 200 window.
            if (!ClickUtil.enableClick("confirm", 200)) {
                return
            }
            resourcesAdapter.apply {
                isOpenSelect = true
                notifyDataSetChanged()
                refreshActionUi(mDatabind)
            }
        }

        fun cancel() {
            if (!ClickUtil.enableClick("cancel", 200)) {
                return
            }
            // The flags are cleared before selectList is emptied, since the list is the only way
            // to reach the selected beans; a full redraw then hides the check marks.
            resourcesAdapter.apply {
                isOpenSelect = false
                selectList.forEach {
                    it.isSelect = false
                }
                selectList.clear()
                notifyDataSetChanged()
                refreshActionUi(mDatabind)
            }
        }

        fun requestPermission() {
            if (!ClickUtil.enableClick("requestPermission", 200)) {
                return
            }
            // The permission result is applied to the empty view and may start the first load.
            PermissionHelper.requestPermissions(mActivity) {
                if (isFragmentDestroy) {
                    return@requestPermissions
                }
                refreshPermission(mDatabind, it)
            }
        }

        fun confirm() {
            if (!ClickUtil.enableClick("confirm", 200)) {
                return
            }
            if (isFragmentDestroy) {
                return
            }
            // With nothing selected, no dialog is opened.
            if (selectList.isEmpty()) {
                return
            }
            // The dialog's callback value is passed on to confirm as its third argument.
            SelectResourcesConfirmDialog.show(mActivity) {
                // A copy, since a reload while importing clears selectList.
                mViewModel.confirm(mActivity, ArrayList(selectList), it)
            }
        }
    }
}
