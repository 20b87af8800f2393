/*
 * Shows an explanatory popup for a permission request near the top of the screen, with an optional
 * title and body. The companion show defaults to photo-album wording, narrows the popup to the
 * screen width minus 32dp, centers it horizontally and moves it down past the status bar. onCreate
 * hides each text view whose text is null or empty, and otherwise sets its text and shows it. The
 * popup has no buttons or callback, so the caller keeps the returned view to dismiss it.
 */
package com.gallalor.smbfds.permission.dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import com.gallalor.smbfds.R
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.mvvm.utils.calculate.DensityUtils
import com.garrilix.mvvm.utils.qmui.QMUIStatusBarHelper
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PositionPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * 权限说明弹窗
 */
class PermissionTipsDialog(
    context: Context,
    val title: String? = null, val content: String? = null
) : PositionPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_permission_tips
    }

    override fun onCreate() {
        val titleTV = findViewById<TextView>(R.id.title)
        // The safe call skips a view the layout does not provide, and TextUtils.isEmpty treats
        // null and empty text alike.
        titleTV?.run {
            if (TextUtils.isEmpty(title)) this.gone() else {
                this.text = title
                this.visible()
            }
        }
        val contentTV = findViewById<TextView>(R.id.content)
        contentTV?.run {
            if (TextUtils.isEmpty(content)) {
                this.gone()
            } else {
                this.text = content
                this.visible()
            }
        }
    }

    companion object {
        fun show(
            mActivity: Activity,
            tipTitle: String = "相册权限",
            tipContent: String = "获取您的相册权限用于上传隐藏视频/图片资源，请授权允许。"
        ): BasePopupView =
            XPopup.Builder(mActivity)
                .maxWidth(DeviceUtil.getPhoneWidthPixels(mActivity) - DensityUtils.dip2px(32f))
                .isCenterHorizontal(true)
                .offsetY(QMUIStatusBarHelper.getStatusbarHeight(mActivity) + DensityUtils.dip2px(20f))
                .asCustom(PermissionTipsDialog(mActivity, tipTitle, tipContent))
                .show()
    }
}
