package com.garrilix.common.listener

/**
 * Splash screen side of the splash ad.
 */
interface HomeSplashListener {
    fun onSplashSuccess()
    fun onAdDismiss()
}
