// Stand-in for the maker's ad shower base com.garrilix.ad.msdk.presenter.shower.BaseAdShower: never ready.
package com.garrilix.ad.msdk.presenter.shower

import android.app.Activity

abstract class BaseAdShower {

    interface AdShowListener {
        fun onAdShow()
        fun onAdClose(isComplete: Boolean)
        fun onAdShowFail(code: Int, msg: String)
    }

    var showerListener: AdShowListener? = null

    /** No ad is ever loaded here. */
    open fun isReady(): Boolean = false

    /** No ad to show: the listener gets onAdShowFail at once. */
    open fun showAd(activity: Activity, moduleType: String) {
        showerListener?.onAdShowFail(-1, "no ad")
    }
}
