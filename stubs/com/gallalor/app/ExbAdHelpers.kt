// Stand-in for the maker's reward-video ad helpers that ExbActivityWatcher names (Exb5xManager, ADTYPE,
// Check50ADUtilsK, TouTiaoRewardVideoAdPresenter, BDRewardVideoPresenter, GdtRewardVideoPresenter): no ad is ever ready.
package com.gallalor.app

import android.app.Activity
import android.util.Log

/** Ad network of a preloaded reward video. */
object ADTYPE {
    const val TYPE_CSJ_REWARD_VIDEO_AD = 1
    const val TYPE_BD_REWARD_VIDEO_AD = 2
    const val TYPE_GDT_REWARD_VIDEO_AD = 3
}

object Exb5xManager {

    /** Preloads a reward video; none loads here: answers (false, -1) at once, -1 being no network. */
    fun preLoadBoolRV(id: String, callback: (Boolean, Int) -> Unit) {
        callback(false, -1)
    }
}

/** Show counting of the reward videos; this stand-in keeps no counts. */
object Check50ADUtilsK {

    /** Runs block (the show attempt): no limit is kept here. */
    fun checkShowSuc(id: String, name: String, block: () -> Unit) {
        block()
    }

    fun saveTimes(id: String, name: String) {
        Log.d("Check50ADUtilsK", "saveTimes $id $name")
    }

    fun setNullId(id: String, name: String) {
        Log.d("Check50ADUtilsK", "setNullId $id $name")
    }
}

object TouTiaoRewardVideoAdPresenter {

    /** No ad is ready: callback(false) at once. */
    fun showJLRewardVideoAd(scene: String, activity: Activity, callback: (Boolean) -> Unit, tid: String = "") {
        callback(false)
    }
}

object BDRewardVideoPresenter {

    /** No ad is ready: callback(false) at once. */
    fun showJLRewardVideoAd(scene: String, activity: Activity, callback: (Boolean) -> Unit, tid: String = "") {
        callback(false)
    }
}

object GdtRewardVideoPresenter {

    /** No ad is ready: callback(false) at once. */
    fun showLeaveJLRewardVideoAd(id: String, activity: Activity, callback: (Boolean) -> Unit, tid: String = "") {
        callback(false)
    }
}
