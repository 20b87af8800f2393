/*
 * Shows a popup naming a permission, giving its description and a tip, and reports the user's
 * answer through a callback. The companion show builds it with XPopup, caps its size at the
 * activity's display width and height, and returns the shown view. onCreate fills the three text
 * views and wires the two buttons. Each button dismisses the popup before invoking the callback:
 * false for cancel, true for confirm.
 */
package com.gallalor.smbfds.permission.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import com.gallalor.smbfds.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

class PermissionSettingDialog(context: Context, private val permissionName:String,private val permissionDescription:String,private val tips:String,private val callback:(Boolean)->Unit) :BasePopupView(context){
    override fun getInnerLayoutId(): Int {
       return R.layout.dialog_premisson_setting
    }
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.permissionNameTv).text = permissionName
        findViewById<TextView>(R.id.permissionDescriptionTv).text = permissionDescription
        findViewById<TextView>(R.id.tipsTv).text = tips
        // The callback is invoked only from these two listeners, so if the popup is closed any
        // other way, the callback is never called.
        findViewById<View>(R.id.cancelButton).setOnClickListener {
            dismiss()
            callback(false)
        }
        findViewById<View>(R.id.confirmButton).setOnClickListener {
            dismiss()
            callback(true)
        }
    }
    companion object{
        /**
         * Returns the shown popup so the caller can keep it and dismiss it later.
         */
        fun show(mActivity:Activity,permissionName:String,permissionDescription:String,tips:String,callback:(Boolean)->Unit): BasePopupView {
            return XPopup.Builder(mActivity)
                .maxWidth(mActivity.resources.displayMetrics.widthPixels)
                .maxHeight(mActivity.resources.displayMetrics.heightPixels)
                .asCustom(
                    PermissionSettingDialog(
                        mActivity,
                        permissionName,
                        permissionDescription,
                        tips,
                        callback
                    )
                ).show()
        }
    }
}
