package com.garrilix.common.helper

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.garrilix.common.app.JlApp

/**
 * Short toasts; a gravity once set holds for the toasts after it.
 */
object ToastHelper {
    private var gravity: Int? = null
    private var xOffset = 0
    private var yOffset = 0

    @JvmStatic
    fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) {
        this.gravity = gravity
        this.xOffset = xOffset
        this.yOffset = yOffset
    }

    @JvmStatic
    fun show(msg: String?) {
        Handler(Looper.getMainLooper()).post {
            val toast = Toast.makeText(JlApp.mApp, msg, Toast.LENGTH_SHORT)
            gravity?.let { toast.setGravity(it, xOffset, yOffset) }
            toast.show()
        }
    }
}
