// Stand-in for the maker's ad module entry com.garrilix.ad.ExbAdControl: no ad is ever shown here.
package com.garrilix.ad

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import com.garrilix.ad.msdk.presenter.IBestAdCallback

object ExbAdControl {

    /**
     * Shows the ad configured for the scene key. No ad is ever ready here, so the callback gets
     * failed at once and the caller's flow goes on.
     */
    fun showAd(key: String, activity: Activity?, callback: IBestAdCallback?, container: ViewGroup? = null) {
        Log.d("ExbAdControl", "showAd $key: no ad")
        callback?.failed(0)
    }
}
