/*
 * Shows the user's private photos or videos in a three-column grid, with a select mode for
 * deleting or restoring items and a button that opens a picker to add more. The mode flag comes
 * from the arguments in onCreate and is passed to the view model before lazyLoadData asks it to
 * load. LiveData observers then fill the adapter, drive the loading popup and clear the selection
 * after a delete or restore. Selection state is split between the adapter's isOpenSelect flag,
 * each bean's isSelect and selectList, and the click handlers must keep all three in step.
 */
package com.gallalor.smbfds.ui

import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.gallalor.smbfds.R
import com.gallalor.smbfds.bean.ResourcesBean
import com.gallalor.smbfds.constant.Constant
import com.gallalor.smbfds.databinding.PrivateResourcesFragmentBinding
import com.gallalor.smbfds.permission.PermissionHelper
import com.gallalor.smbfds.ui.adapter.PrivateResourcesAdapter
import com.gallalor.smbfds.ui.dialog.DeleteResourcesDialog
import com.gallalor.smbfds.ui.dialog.LoadingDialog
import com.gallalor.smbfds.ui.dialog.RestoreResourcesDialog
import com.gallalor.smbfds.ui.dialog.SelectResourcesTipsDialog
import com.gallalor.smbfds.ui.widget.InnerMarginItemDecoration
import com.gallalor.smbfds.viewmodel.PrivateResourcesViewModel
import com.garrilix.ad.ExbAdControl
import com.garrilix.ad.msdk.presenter.IBestAdCallback
import com.garrilix.common.utils.ClickUtil
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity1
import com.garrilix.mvvm.utils.calculate.DensityUtils
import com.garrilix.mvvm.utils.qmui.QMUIStatusBarHelper
import com.garrilix.mvvm.utils.ui.ViewLayoutUtils
import com.lxj.xpopup.core.BasePopupView

import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class PrivateResourcesFragment : BaseDbFragment<PrivateResourcesViewModel, PrivateResourcesFragmentBinding>() {
    companion object {
        /**
         * The mode travels in the fragment arguments so it is still there when the system
         * recreates the fragment; leaving out the parameter gives photo mode.
         */
        fun newInstance(selectPhoto: Boolean = true): PrivateResourcesFragment {
            val bundle = Bundle()
            bundle.putBoolean(Constant.BUNDLE_SELECT_PHOTO, selectPhoto)
            val fragment = PrivateResourcesFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val click: ProxyClick by lazy { ProxyClick() }
    private val resourcesAdapter: PrivateResourcesAdapter by lazy { PrivateResourcesAdapter() }
    private val activityResultContract = ActivityResultContracts.StartActivityForResult()
    /**
     * registerForActivityResult throws once the fragment is at least STARTED, so initLauncher must
     * run during view setup; until then this lateinit field is unset and selectResources cannot
     * use it.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Holds the popup currently on screen so the next loading event or onDestroyView can dismiss
     * it.
     */
    private var loadingDialog: BasePopupView? = null
    var selectPhoto = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment built without newInstance has null arguments and falls back to photo mode.
        selectPhoto = arguments?.getBoolean(Constant.BUNDLE_SELECT_PHOTO, true) ?: true
    }

    override fun initView(savedInstanceState: Bundle?) {
        initStatus()
        initLauncher()
        // The view model needs the mode before lazyLoadData triggers the first load.
        mViewModel.selectPhoto = selectPhoto
        mDatabind.click = click
        if (selectPhoto) {
            mDatabind.titleTv.text = "私密图片"
            mDatabind.emptyTv.text = "暂无相册图片"
            mDatabind.emptyView.setBackgroundResource(R.mipmap.smbfds_pic_empty_photo)
        } else {
            mDatabind.titleTv.text = "私密视频"
            mDatabind.emptyTv.text = "暂无私密视频"
            mDatabind.emptyView.setBackgroundResource(R.mipmap.smbfds_pic_empty_video)
        }
        mDatabind.recyclerView.apply {
            layoutManager = GridLayoutManager(mActivity, 3)
            // Item spacing is given in dp and converted to pixels for the screen density.
            addItemDecoration(
                InnerMarginItemDecoration(
                    DensityUtils.dip2px(context, 6f), DensityUtils.dip2px(context, 6f),
                    DensityUtils.dip2px(context, 0f), DensityUtils.dip2px(context, 19f)
                )
            )

            // In select mode a click toggles the item's selection, otherwise it opens the preview
            resourcesAdapter.setOnItemClickListener { adapter, _, position ->
                if (resourcesAdapter.isOpenSelect) {
                    val bean = adapter.data[position] as ResourcesBean
                    if (!bean.isSelect) {
                        // Nine is the cap. With nine already selected, tapping a tenth unselected
                        // item only shows the tip and changes nothing, while tapping a selected
                        // item always deselects it.
                        if (selectList.size >= 9) {
                            val tips = if (selectPhoto) "你最多只能选择9张照片" else "你最多只能选择9个视频"
                            SelectResourcesTipsDialog.show(mActivity, tips)
                            return@setOnItemClickListener
                        }
                        bean.isSelect = true
                        // The bean's isSelect flag and selectList must change together, because
                        // delete and restore send selectList while the cells draw from isSelect.
                        selectList.add(bean)
                    } else {
                        bean.isSelect = false
                        selectList.remove(bean)
                    }
                    // Only the tapped cell is rebound, not the whole grid.
                    adapter.notifyItemChanged(position)
                } else {
                    if (selectPhoto) {
                        // The image preview receives the adapter's own list and the tapped
                        // position, and is shown through this fragment's replaceFragment.
                        val fragment = PreviewImageFragment().apply {
                            curPosition = position
                            dataList = resourcesAdapter.data
                        }
                        replaceFragment(fragment)
                    } else {
                        val fragment = PreviewVideoFragment()
                        // The preview state is held in PreviewVideoFragment's companion fields and
                        // is set before the fragment is shown. lastPosition and isShowedAd are reset
                        // on every open so values from an earlier preview do not carry over.
                        PreviewVideoFragment.isLocalVideo = false
                        PreviewVideoFragment.isShowedAd = false
                        PreviewVideoFragment.lastPosition = -1
                        PreviewVideoFragment.curPosition = position
                        PreviewVideoFragment.dataList = resourcesAdapter.data
                        BaseReplaceFragmentActivity1.replaceFragment(fragment, mActivity)
                    }
                }
            }
            adapter = resourcesAdapter
        }

        // launchWhenResumed suspends until the fragment is resumed, so the ad for the current mode
        // appears only once the screen is in front; the empty callback ignores every ad event.
        lifecycleScope.launchWhenResumed {
            val key = if (selectPhoto) "home_click_img_cqp_ad" else "home_click_video_cqp_ad"
            ExbAdControl.showAd(key, mActivity, object : IBestAdCallback {})
        }
    }

    private fun initStatus() {
        QMUIStatusBarHelper.translucent(mActivity)
        // The status bar is made translucent and a spacer is sized to its height so the content
        // starts below it.
        ViewLayoutUtils.setHeight(mDatabind.flTranslucent, QMUIStatusBarHelper.getStatusbarHeight(mActivity))
        QMUIStatusBarHelper.setStatusBarDarkMode(mActivity)
    }

    private fun initLauncher() {
        activityResultLauncher = registerForActivityResult(activityResultContract) { result ->
            if (isFragmentDestroy()) return@registerForActivityResult
            result.data?.let { data ->
                if (data.getBooleanExtra(Constant.INTENT_ADD_RESOURCES, false)) {
                    mViewModel.loadResources(mActivity)
                }
            }
        }
    }

    override fun createObserver() {
        with(mViewModel) {
            resourcesLiveData.observe(this@PrivateResourcesFragment) {
                if (isFragmentDestroy()) return@observe
                // An empty list forces select mode off and shows only the empty view and the add
                // button, so no select controls remain with nothing to select.
                if (it.isEmpty()) {
                    resourcesAdapter.isOpenSelect = false
                    mDatabind.emptyView.visible()
                    mDatabind.emptyTv.visible()
                    mDatabind.selectSwitchTv.gone()
                    mDatabind.selectAllTv.gone()
                    mDatabind.cancelTv.gone()
                    mDatabind.selectResourcesIv.visible()
                    mDatabind.deleteView.gone()
                    mDatabind.deleterIv.gone()
                    mDatabind.deleterTv.gone()
                    mDatabind.restoreView.gone()
                    mDatabind.restoreIv.gone()
                    mDatabind.restoreTv.gone()
                } else {
                    mDatabind.emptyView.gone()
                    mDatabind.emptyTv.gone()
                    // On a non-empty reload the select switch is shown only outside select mode,
                    // so an open selection keeps its own controls.
                    if (!resourcesAdapter.isOpenSelect) {
                        mDatabind.selectSwitchTv.visible()
                    }
                }
                resourcesAdapter.setList(it)
            }
            loadingLiveData.observe(this@PrivateResourcesFragment) {
                // The previous popup is always dismissed first. A new one is shown only when the
                // pair's first value is true, with the second value as its text.
                loadingDialog?.dismiss()
                if (it.first) {
                    loadingDialog = LoadingDialog.show(mActivity, it.second)
                }
            }
            deleteLiveData.observe(this@PrivateResourcesFragment) {
                // After a delete or restore the selection is emptied, but select mode stays open.
                selectList.clear()
                ToastUtils.showShort("删除成功！")
            }
            restoreLiveData.observe(this@PrivateResourcesFragment) {
                selectList.clear()
                ToastUtils.showShort("恢复成功！")
            }
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The first load happens here rather than in initView.
        mViewModel.loadResources(mActivity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing the popup here keeps it from outliving the fragment's view.
        loadingDialog?.dismiss()
    }

    /**
     * Both branches set the same ten views to opposite visibilities, so the toolbar and action bar
     * always match isOpenSelect.
     */
    private fun refreshActionUi(binding: PrivateResourcesFragmentBinding) {
        if (resourcesAdapter.isOpenSelect) {
            binding.selectSwitchTv.gone()
            binding.selectAllTv.visible()
            binding.cancelTv.visible()
            binding.selectResourcesIv.gone()
            binding.deleteView.visible()
            binding.deleterIv.visible()
            binding.deleterTv.visible()
            binding.restoreView.visible()
            binding.restoreIv.visible()
            binding.restoreTv.visible()
        } else {
            binding.selectSwitchTv.visible()
            binding.selectAllTv.gone()
            binding.cancelTv.gone()
            binding.selectResourcesIv.visible()
            binding.deleteView.gone()
            binding.deleterIv.gone()
            binding.deleterTv.gone()
            binding.restoreView.gone()
            binding.restoreIv.gone()
            binding.restoreTv.gone()
        }
    }

    /**
     * The item click listener, the click handlers and the observers share this list. It holds the
     * same bean instances as the adapter data, which is how clearing isSelect through it updates
     * the cells.
     */
    val selectList: ArrayList<ResourcesBean> by lazy { arrayListOf() }
    inner class ProxyClick {
        fun back() {
            // Each handler first calls ClickUtil.enableClick with its own key and 200, and ignores
            // the tap when that returns false.
            if (!ClickUtil.enableClick("back", 200)) return
            if (isFragmentDestroy()) return
            mActivity.finish()
        }

        fun selectSwitch() {
            if (!ClickUtil.enableClick("confirm", 200)) return
            resourcesAdapter.run {
                isOpenSelect = true
                // Every cell is rebound so the whole grid redraws in select mode.
                notifyDataSetChanged()
            }
            refreshActionUi(mDatabind)
        }

        fun selectAll() {
            if (!ClickUtil.enableClick("selectAll", 200)) return
            resourcesAdapter.run {
                // Clearing first keeps a repeated select-all from adding the same bean twice. Only
                // the first nine are selected, the limit single taps keep.
                selectList.clear()
                // With twelve items, indexes 0 to 8 become selected and 9 to 11 are cleared; with
                // five items, all five are selected.
                data.forEachIndexed { index, bean ->
                    bean.isSelect = index < 9
                    if (bean.isSelect) selectList.add(bean)
                }
                notifyDataSetChanged()
            }
        }

        fun cancel() {
            if (!ClickUtil.enableClick("cancel", 200)) return
            resourcesAdapter.run {
                isOpenSelect = false
                // Only the beans in selectList are reset, which covers every selected cell as long
                // as selectList and isSelect stay in step.
                selectList.forEach { it.isSelect = false }
                selectList.clear()
                notifyDataSetChanged()
            }
            refreshActionUi(mDatabind)
        }

        fun selectResources() {
            if (!ClickUtil.enableClick("selectResources", 200)) return
            // The picker gets activityResultLauncher, so its result comes back to the callback set
            // up in initLauncher. When permissions are missing they are requested, and the picker
            // opens only if all are granted; a refusal does nothing.
            if (PermissionHelper.checkPermissions(mActivity)) {
                BaseReplaceFragmentActivity1.replaceFragment(
                    SelectResourcesFragment.newInstance(selectPhoto), mActivity, null, activityResultLauncher
                )
            } else {
                PermissionHelper.requestPermissions(mActivity) { allGranted ->
                    if (allGranted) {
                        BaseReplaceFragmentActivity1.replaceFragment(
                            SelectResourcesFragment.newInstance(selectPhoto), mActivity, null, activityResultLauncher
                        )
                    }
                }
            }
        }

        fun delete() {
            if (!ClickUtil.enableClick("delete", 200)) return
            // With nothing selected, a toast is shown and no dialog opens.
            if (selectList.isEmpty()) {
                ToastUtils.showShort("未选择资源")
                return
            }
            DeleteResourcesDialog.show(mActivity) {
                // The dialog's confirm callback passes the live selectList, which the
                // deleteLiveData observer clears afterwards.
                mViewModel.deleteResources(mActivity, selectList)
            }
        }

        fun restore() {
            if (!ClickUtil.enableClick("restore", 200)) return

            val key = if (selectPhoto) "smtp_click_rpa_cqp_ad" else "smsp_click_rpa_cqp_ad"
            // The ad call comes before the empty-selection check, so it runs even when nothing is
            // selected.
            ExbAdControl.showAd(key, mActivity, object : IBestAdCallback {})
            if (selectList.isEmpty()) {
                ToastUtils.showShort("未选择资源")
                return
            }
            RestoreResourcesDialog.show(mActivity) {
                mViewModel.restoreResources(mActivity, selectList)
            }
        }
    }
}
