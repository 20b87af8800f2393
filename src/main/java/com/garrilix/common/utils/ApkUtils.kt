/*
 * Reads the app's own label and icon through the package manager, from its application info.
 */
package com.garrilix.common.utils

import android.content.Context
import android.graphics.drawable.Drawable

object ApkUtils {

    @JvmStatic
    fun obtainAppName(context: Context): String {
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }

    @JvmStatic
    fun obtainAppIcon(context: Context): Drawable? {
        return context.applicationInfo.loadIcon(context.packageManager)
    }
}
