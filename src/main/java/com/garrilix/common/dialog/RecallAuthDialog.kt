/*
 * A centred XPopup dialog built from feed_dialog_recall_auth, opened over a given activity through
 * show, with its two buttons wired in onCreate.
 */
package com.garrilix.common.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import com.garrilix.common.R
import com.garrilix.common.app.ActivityUtils
import com.garrilix.mvvm.utils.data.MMKVUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

/**
 * 撤销授权: confirming asks for the agreement again on the next start and closes every activity.
 */
class RecallAuthDialog(context: Context) : CenterPopupView(context) {
    companion object {
        /**
         * Returns the shown popup, so a caller can dismiss it itself.
         */
        fun show(mActivity: Activity): BasePopupView {
            return XPopup.Builder(mActivity).asCustom(RecallAuthDialog(mActivity)).show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.feed_dialog_recall_auth
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        // The popup is dismissed first, then the flag is stored, and only then do all activities
        // finish, so the flag is written before the screens close.
        findViewById<View>(R.id.tvConfirm).setOnClickListener {
            dismiss()
            MMKVUtils.put("KEY_SHOW_GUIDE", true)
            ActivityUtils.getInstance().finishAllActivity()
        }
    }
}
