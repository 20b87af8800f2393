/*
 * Centered XPopup that confirms deleting resources. show builds the popup on the given activity,
 * no wider than the screen, and returns it. The confirm button dismisses the popup and then runs
 * the callback; cancel only dismisses.
 */
package com.gallalor.smbfds.ui.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import com.gallalor.smbfds.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

/**
 * 文件名称: DeleteResourcesDialog
 * 功能描述: 删除资源对话框
 *
 */
class DeleteResourcesDialog(context: Context, private val callback: () -> Unit) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_delete_resources

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.cancelView).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.confirmTv).setOnClickListener {
            // The callback runs only on confirm, after dismissal has been requested.
            dismiss()
            callback()
        }
    }

    companion object {

        fun show(mActivity: Activity, callback: () -> Unit) : BasePopupView {
            return XPopup.Builder(mActivity)
                .maxWidth((mActivity.resources.displayMetrics.widthPixels))
                .asCustom(DeleteResourcesDialog(mActivity,callback)).show()
        }

    }

}
