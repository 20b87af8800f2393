/*
 * Centered XPopup that offers two choices, keeping or deleting the local copy, with button texts
 * supplied by the caller. Each button dismisses the popup and reports the choice through
 * confirmCallback. show supplies default labels and caps the popup width at the screen width.
 */
package com.gallalor.smbfds.ui.dialog

import android.app.Activity
import android.content.Context
import com.gallalor.smbfds.R
import com.hjq.shape.view.ShapeButton
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

/**
 * 文件名称: SelectResourcesConfirmDialog
 * 功能描述: 选择资源确认对话框
 *
 */
class SelectResourcesConfirmDialog(
    context: Context,
    private val keepLocalText: String,
    private val deleteLocalText: String,
    private val confirmCallback: (Boolean) -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_select_resources_confirm

    override fun onCreate() {
        super.onCreate()
        findViewById<ShapeButton>(R.id.keepLocalView).apply {
            text = keepLocalText
            setOnClickListener {
                dismiss()
                // The keep button reports false and the delete button reports true, so the Boolean
                // reads as whether to delete the local copy.
                confirmCallback(false)
            }
        }
        findViewById<ShapeButton>(R.id.deleteLocalView).apply {
            text = deleteLocalText
            setOnClickListener {
                dismiss()
                confirmCallback(true)
            }
        }
    }

    companion object {

        /**
         * Only mActivity and confirmCallback are required; the labels default to keep-local-video
         * and delete-local-video wording.
         */
        fun show(
            mActivity: Activity,
            keepLocalText: String = "保留本地视频",
            deleteLocalText: String = "删除本地视频",
            confirmCallback: (Boolean) -> Unit
        ): BasePopupView {
            return XPopup.Builder(mActivity)
                .maxWidth((mActivity.resources.displayMetrics.widthPixels))
                .asCustom(
                    SelectResourcesConfirmDialog(
                        mActivity,keepLocalText,deleteLocalText,confirmCallback
                    )
                ).show()
        }

    }

}
