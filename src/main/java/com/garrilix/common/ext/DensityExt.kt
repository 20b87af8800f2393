package com.garrilix.common.ext

import android.content.res.Resources

/**
 * dp to px at the screen's density.
 */
val Int.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

// the same as a call: getDpToPx(10)
@JvmName("dpToPxOf")
fun getDpToPx(dp: Int): Int = dp.dpToPx
