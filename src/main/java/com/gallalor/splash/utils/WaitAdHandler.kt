/*
 * Polls a splash presenter on the main thread until it reports a cached ad or the wait runs out.
 * watchAd cancels any earlier watch, asks the presenter to load and checks every 200 ms. On a hit
 * it shows the ad and sets showedFirstAd; after 5000 ms of misses it drops the presenter.
 */
package com.gallalor.splash.utils

import android.os.Handler
import android.os.Looper
import com.garrilix.common.ad.base.BaseSplashPresenter
import com.garrilix.common.app.ActivityUtils

/**
 * 等待开屏广告缓存：缓存到了就交给 presenter 展示，超时则放弃（进度条走完会继续跳转）
 */
object WaitAdHandler {

    private const val CHECK_INTERVAL = 200L
    private const val MAX_WAIT_TIME = 5000L

    private val handler = Handler(Looper.getMainLooper())
    private var presenter: BaseSplashPresenter? = null
    private var waitTime = 0L

    /** 首个开屏广告是否已经展示过 */
    private var showedFirstAd = false

    private val checkTask = object : Runnable {
        override fun run() {
            val splashPresenter = presenter ?: return
            if (splashPresenter.hasCacheAd(ActivityUtils.getInstance().topActivity)) {
                // Clearing presenter first makes any check still queued return at once.
                presenter = null
                showedFirstAd = true
                splashPresenter.loadAndShowSplash()
                return
            }
            waitTime += CHECK_INTERVAL
            if (waitTime < MAX_WAIT_TIME) {
                handler.postDelayed(this, CHECK_INTERVAL)
            } else {
                // Timing out only drops the presenter; nothing is shown and nothing else is told.
                presenter = null
            }
        }
    }

    fun isShowedFirstAd(): Boolean = showedFirstAd

    fun watchAd(splashPresenter: BaseSplashPresenter) {
        cancel()
        presenter = splashPresenter
        waitTime = 0L
        splashPresenter.loadSplash(ActivityUtils.getInstance().topActivity)
        handler.postDelayed(checkTask, CHECK_INTERVAL)
    }

    fun cancel() {
        handler.removeCallbacks(checkTask)
        presenter = null
    }
}
