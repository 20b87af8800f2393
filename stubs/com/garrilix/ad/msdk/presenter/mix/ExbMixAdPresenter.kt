// Stand-in for the maker's mixed ad presenter com.garrilix.ad.msdk.presenter.mix.ExbMixAdPresenter: no ad is ever ready.
package com.garrilix.ad.msdk.presenter.mix

import android.app.Activity
import android.view.ViewGroup
import com.garrilix.ad.msdk.presenter.IBestAdCallback

object ExbMixAdPresenter {

    /** Type of the ad being shown; 0: none. */
    fun getCurrentAdType(): Int = 0

    /** Would preload every ad kind; there is none to load here. */
    fun cacheAllAd(activity: Activity?) {
    }

    fun hasCache(adType: String?, activity: Activity?): Boolean = false

    /** No ad is ready: the callback gets failed at once. */
    fun showMixAd(adType: String, adModule: String, adNum: Int, activity: Activity?, callback: IBestAdCallback?) {
        callback?.failed(0)
    }

    /** No ad is ready: the callback gets failed at once. */
    fun showMixAd(
        adType: String,
        adModule: String,
        adNum: Int,
        timeout: Int,
        container: ViewGroup?,
        activity: Activity?,
        callback: IBestAdCallback?
    ) {
        callback?.failed(0)
    }
}
