/*
 * Screen width and height in pixels, from the context's display metrics.
 */
package com.garrilix.common.utils

import android.content.Context

object DeviceUtil {

    @JvmStatic
    fun getPhoneWidthPixels(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getPhoneHeightPixels(context: Context): Int = context.resources.displayMetrics.heightPixels
}
