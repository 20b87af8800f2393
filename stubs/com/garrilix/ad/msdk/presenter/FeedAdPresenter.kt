// Stand-in for the maker's feed ad presenter com.garrilix.ad.msdk.presenter.FeedAdPresenter: no feed ad is ever shown.
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.view.ViewGroup

object FeedAdPresenter {

    /** No feed ad is ready: the callback gets onAdFailed at once. */
    fun showMixAd(moduleType: String, container: ViewGroup?, activity: Activity?, callback: IBestAdCallback?) {
        callback?.onAdFailed()
    }
}
