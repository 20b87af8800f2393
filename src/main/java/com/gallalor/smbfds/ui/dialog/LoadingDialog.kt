/*
 * Centered loading popup that shows a tips text under an endlessly spinning icon. show wraps it in
 * an XPopup no wider than the screen and returns the popup, so the caller can dismiss it when the
 * work ends. The rotation starts in onCreate and is cancelled in onDismiss.
 */
package com.gallalor.smbfds.ui.dialog

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import com.gallalor.smbfds.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

/**
 * 文件名称: LoadingDialog
 * 功能描述: 加载弹窗
 *
 */
class LoadingDialog(context: Context,private val tips: String) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_loading

    /**
     * Null until onCreate runs, hence the safe calls.
     */
    private var rotateAnimator: ObjectAnimator? = null

    override fun onCreate() {
        super.onCreate()
        val loadingIv = findViewById<View>(R.id.loadingIv)
        // 创建一个ObjectAnimator对象，指定目标对象和属性名，以及数值范围
        rotateAnimator = ObjectAnimator.ofFloat(loadingIv, "rotation", 0f, 360f)
        // 设置动画的持续时间，单位是毫秒
        rotateAnimator?.duration = 1000
        // 设置动画的重复次数，-1表示无限循环
        rotateAnimator?.repeatCount = ObjectAnimator.INFINITE
        // 设置动画的重复模式，RESTART表示从头开始，REVERSE表示往返
        rotateAnimator?.repeatMode = ObjectAnimator.RESTART
        // 启动动画
        rotateAnimator?.start()
        // The tips text is set once, when the popup is created.
        findViewById<TextView>(R.id.tipsTv).text = tips
    }

    override fun onDismiss() {
        super.onDismiss()
        // Stops the infinite rotation so that it does not keep running after the popup closes.
        rotateAnimator?.cancel()
    }

    companion object {

        fun show(mActivity: Activity, tips: String) : BasePopupView {
            return XPopup.Builder(mActivity)
                .maxWidth((mActivity.resources.displayMetrics.widthPixels))
                .asCustom(LoadingDialog(mActivity,tips)).show()
        }

    }

}
