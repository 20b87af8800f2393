/*
 * Drives the splash progress value on the main thread. start posts tick, which every intervalTime
 * ms moves progress linearly from startProgress to range.last and reports each value to
 * updateCallback. It calls overCallback once, at the end. tick waits in place while the activity
 * is not resumed and stops for good once it is finishing or destroyed. resetDelayTime re-bases a
 * running pass on the current progress.
 */
package com.gallalor.splash.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * 开屏进度条：在 delayTime 内按 intervalTime 的步长把进度从区间起点走到终点，走完回调 over；只在页面处于前台时走
 */
class ProgressHandler(private val activity: Activity) {

    private val handler = Handler(Looper.getMainLooper())

    private var range: IntRange = 0..100

    /** 走完整个区间所用的时间 (ms) */
    var delayTime = 3000L

    /** 每次刷新的间隔 (ms) */
    var intervalTime = 100L

    private var updateCallback: ((Int) -> Unit)? = null
    private var overCallback: (() -> Unit)? = null

    // 本轮起始进度、当前进度、本轮已走时间
    private var startProgress = 0
    private var progress = 0
    private var passTime = 0L
    private var isRunning = false

    private val tick = object : Runnable {
        override fun run() {
            if (!isRunning) return
            if (activity.isFinishing || activity.isDestroyed) {
                stop()
                return
            }
            // 页面不在前台（如被计算器锁盖住）时原地等待，回到前台再继续
            if ((activity as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == false) {
                handler.postDelayed(this, intervalTime)
                return
            }
            passTime += intervalTime
            // With range 0..100, delayTime 3000 and intervalTime 100, five ticks give passTime 500
            // and progress 100*500/3000 = 16; at 3000 the value is 100. A delayTime of 0 or less
            // jumps straight to the end.
            progress = if (delayTime <= 0 || passTime >= delayTime) {
                range.last
            } else {
                // passTime is a Long, so the product is a Long and cannot overflow Int before the
                // division.
                startProgress + ((range.last - startProgress) * passTime / delayTime).toInt()
            }
            updateCallback?.invoke(progress)
            if (progress >= range.last) {
                isRunning = false
                overCallback?.invoke()
            } else {
                handler.postDelayed(this, intervalTime)
            }
        }
    }

    fun setRange(range: IntRange) {
        this.range = range
    }

    fun setUpdateCallback(callback: (Int) -> Unit) {
        updateCallback = callback
    }

    fun setOverCallback(callback: () -> Unit) {
        overCallback = callback
    }

    fun start() {
        // Removing the pending tick first keeps a restart from leaving two ticks posted.
        handler.removeCallbacks(tick)
        startProgress = range.first
        progress = range.first
        passTime = 0L
        isRunning = true
        updateCallback?.invoke(progress)
        handler.postDelayed(tick, intervalTime)
    }

    fun stop() {
        isRunning = false
        handler.removeCallbacks(tick)
    }

    /**
     * 重新设定剩余时间：从当前进度起，在 time 内走完剩下的区间
     */
    fun resetDelayTime(time: Long) {
        delayTime = time
        if (!isRunning) return
        handler.removeCallbacks(tick)
        // The remaining span is re-based on the current value: at 40, resetDelayTime(500) spreads
        // the last 60 over the next 500 ms.
        startProgress = progress
        passTime = 0L
        handler.postDelayed(tick, intervalTime)
    }
}
