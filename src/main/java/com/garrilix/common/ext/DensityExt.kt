package com.garrilix.common.ext

import com.garrilix.mvvm.utils.calculate.DensityUtils

/**
 * dp to px at the screen's density.
 */
val Int.dpToPx: Int
    get() = DensityUtils.dip2px(toFloat())

// the same as a call: getDpToPx(10)
@JvmName("dpToPxOf")
fun getDpToPx(dp: Int): Int = dp.dpToPx
