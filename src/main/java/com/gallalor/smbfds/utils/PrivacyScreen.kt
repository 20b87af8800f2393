/*
 * Turns FLAG_SECURE on or off for the activity's window, blocking screenshots of its content; by
 * default it follows the stored hiddenWindow setting.
 */
package com.gallalor.smbfds.utils

import android.app.Activity
import android.view.WindowManager

/**
 * 防截屏工具类
 */
fun Activity.setPrivacyScreen(enable: Boolean = SmbfdsMMKVUtils.hiddenWindow) {
    if (enable) {
        // 增加普通用户没法查看
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    } else {
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
