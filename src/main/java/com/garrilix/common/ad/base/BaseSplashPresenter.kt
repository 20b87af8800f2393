package com.garrilix.common.ad.base

import android.app.Activity

/**
 * A splash ad source: loads, tells whether an ad is cached, shows it; follows the host's lifecycle.
 */
abstract class BaseSplashPresenter {
    abstract fun loadSplash(activity: Activity?)

    abstract fun hasCacheAd(activity: Activity?): Boolean

    abstract fun loadAndShowSplash()

    open fun onResume() {}

    open fun onPause() {}

    open fun onStop() {}

    open fun onDestroy() {}
}
