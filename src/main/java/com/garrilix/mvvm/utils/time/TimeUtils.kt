/*
 * Formats seconds as minutes and seconds; minutes past 99 print in full, e.g. 6000 -> 100:00.
 */
package com.garrilix.mvvm.utils.time

import java.util.Locale

object TimeUtils {

    /** Seconds as "mm:ss", e.g. 75 -> "01:15". */
    fun getMMSSFromSec(seconds: Long): String =
        String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
}
