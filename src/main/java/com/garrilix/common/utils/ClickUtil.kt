package com.garrilix.common.utils

import android.os.SystemClock

object ClickUtil {
    private val lastClickTimes = HashMap<String, Long>()

    /**
     * false when the same key was let through less than intervalMs ago.
     */
    @JvmStatic
    fun enableClick(key: String, intervalMs: Long): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTimes[key]
        if (last != null && now - last < intervalMs) {
            return false
        }
        lastClickTimes[key] = now
        return true
    }
}
