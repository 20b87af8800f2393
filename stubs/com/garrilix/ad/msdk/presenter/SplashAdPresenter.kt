// Stand-in for the maker's splash ad presenter com.garrilix.ad.msdk.presenter.SplashAdPresenter: nothing is ever cached.
package com.garrilix.ad.msdk.presenter

import android.app.Activity

object SplashAdPresenter {

    /** Would start loading a splash ad; there is none to load here. */
    fun cacheAd(activity: Activity?) {
    }

    fun hasCache(activity: Activity?): Boolean = false
}
