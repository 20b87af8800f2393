/*
 * A centered popup shows an optional title and body, a button labelled with openText, and a close
 * icon. Either control dismisses the popup and then reports the choice through confirmCallback:
 * true for the button, false for the icon. The companion show builds the popup through an XPopup
 * builder on the given activity and returns the shown view, so the caller can dismiss it early.
 */
package com.garrilix.common.permission.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import com.garrilix.common.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

class PermissionHintDialog(
    context: Context,
    val title: String? = null,
    val content: String? = null,
    val openText: String? = "设置",
    private val confirmCallback: (confirm: Boolean) -> Unit
) : CenterPopupView(context) {
    companion object {
        /**
         * Arguments pass straight to the constructor, and the defaults are the same as the
         * constructor's, so show and direct construction behave alike.
         */
        fun show(
            mActivity: Activity,
            title: String? = null,
            content: String? = null,
            openText: String? = "设置",
            confirmCallback: (confirm: Boolean) -> Unit
        ): BasePopupView {
            return XPopup.Builder(mActivity).asCustom(
                PermissionHintDialog(
                    mActivity,
                    title,
                    content,
                    openText,
                    confirmCallback
                )
            ).show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.feed_dialog_permssion_hint
    }

    override fun onCreate() {
        super.onCreate()
        // openText is set even when it is null, which blanks the button; title and content are
        // skipped when null, so the layout's own text stays.
        findViewById<TextView>(R.id.tvOpen).text = openText
        title?.run {
            findViewById<TextView>(R.id.titleTv).text = title
        }
        content?.apply {
            findViewById<TextView>(R.id.contentTv).text = content
        }
        // dismiss is requested before the callback runs, so a callback that opens another screen
        // does so with the popup already closing.
        findViewById<View>(R.id.tvOpen).setOnClickListener {
            dismiss()
            confirmCallback.invoke(true)
        }

        findViewById<View>(R.id.ivClose).setOnClickListener {
            dismiss()
            confirmCallback.invoke(false)
        }
    }
}
