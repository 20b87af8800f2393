package com.garrilix.common.thread

import android.os.Handler
import android.os.Looper

object NExecutor {
    private val uiHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Runs task on the main thread after delayMs.
     */
    @JvmStatic
    fun postUIDelay(task: NTask, delayMs: Long) {
        uiHandler.postDelayed(task, delayMs)
    }
}
