/*
 * Shows a centred XPopup dialog holding caller-supplied tip text, which tapping selectSwitchTv
 * closes; show() builds and displays it in one call.
 */
package com.gallalor.smbfds.ui.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import com.gallalor.smbfds.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

class SelectResourcesTipsDialog(
    context: Context,
    val tips: String
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_resources_tips
    }

    override fun onCreate() {
        super.onCreate()
        // Views are looked up after super.onCreate(), once the layout from getImplLayoutId() is in
        // place.
        findViewById<TextView>(R.id.tipsTv).text = tips
        findViewById<View>(R.id.selectSwitchTv).setOnClickListener {
            dismiss()
        }
    }

    companion object {
        fun show(
            mActivity: Activity,
            tips: String = "你最多只能选择9个视频"
        ): BasePopupView {
            // maxWidth is the screen width so the popup may span edge to edge, and the returned
            // view lets the caller dismiss it.
            return XPopup.Builder(mActivity)
                .maxWidth(mActivity.resources.displayMetrics.widthPixels)
                .asCustom(SelectResourcesTipsDialog(mActivity, tips)).show()
        }
    }
}
