package com.garrilix.common.helper

import android.widget.Toast
import com.garrilix.common.utils.ToastUtils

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
        ToastUtils.show(msg, Toast.LENGTH_SHORT) { toast -> gravity?.let { toast.setGravity(it, xOffset, yOffset) } }
    }
}
