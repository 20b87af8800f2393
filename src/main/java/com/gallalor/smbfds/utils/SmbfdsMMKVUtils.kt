/*
 * Wraps MMKV key-value storage in typed properties. Each getter reads the store on every access
 * and each setter writes at once, with every key prefixed by BASE. Setting the password also marks
 * setup as done.
 */
package com.gallalor.smbfds.utils

import com.garrilix.mvvm.utils.data.MMKVUtils

/**
 * <p>文件描述：储存数据公共管理类<p>
 */
object SmbfdsMMKVUtils {

    private const val BASE = "smbfds_"
    private const val KEY_PASSWORD = BASE + "password"
    private const val KEY_PASSWORD_TIPS = BASE + "tips"//密码是否设置完成
    private const val KEY_HIDDEN_WINDOW = BASE + "key_hidden_window"//隐藏窗口
    private const val KEY_LAST_APP_LAUNCHER_POSITION = BASE + "key_last_app_launcher_position"//启动的页面

    var password
        get() = MMKVUtils.getString(KEY_PASSWORD, "")
        set(value) {
            MMKVUtils.put(KEY_PASSWORD, value)
            // Any write of the password, even an empty one, sets passwordTips to true.
            passwordTips = true
        }

    var passwordTips
        get() = MMKVUtils.getBool(KEY_PASSWORD_TIPS, false)
        set(value) = MMKVUtils.put(KEY_PASSWORD_TIPS, value)

    /**
     * Kept only in memory, not in MMKV, so it starts as true again whenever this object is created
     * anew.
     */
    var canShowCalculator: Boolean = true

    var hiddenWindow
        get() = MMKVUtils.getBool(KEY_HIDDEN_WINDOW, false)
        set(value) = MMKVUtils.put(KEY_HIDDEN_WINDOW, value)

    var lastAppLauncherPosition
        get() = MMKVUtils.getInt(KEY_LAST_APP_LAUNCHER_POSITION, 0)
        set(value) = MMKVUtils.put(KEY_LAST_APP_LAUNCHER_POSITION, value)

}
