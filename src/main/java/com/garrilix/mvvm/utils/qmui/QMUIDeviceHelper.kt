/*
 * Tells whether the device brand, in any letter case, contains vivo.
 */
package com.garrilix.mvvm.utils.qmui

import android.os.Build

object QMUIDeviceHelper {

    fun isVivo(): Boolean = Build.BRAND.lowercase().contains("vivo")
}
