package com.garrilix.mvvm.utils.calculate

import android.content.Context
import android.content.res.Resources

/**
 * dp / px conversions, rounded to the nearest pixel.
 */
object DensityUtils {

    fun dip2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()

    /** With the system density, for callers that hold no context. */
    fun dip2px(dpValue: Float): Int =
        (dpValue * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun px2dip(context: Context, pxValue: Int): Int =
        (pxValue / context.resources.displayMetrics.density + 0.5f).toInt()
}
