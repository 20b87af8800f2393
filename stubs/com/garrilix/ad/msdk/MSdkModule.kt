// Stand-in for the maker's ad SDK module com.garrilix.ad.msdk.MSdkModule: the ad SDK is never initialised here.
package com.garrilix.ad.msdk

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object MSdkModule {

    /** Holds false: the ad SDK did not initialise (observers get false at once). */
    private val initMSdkResult = MutableLiveData(false)

    fun isInitMSdkResult(): LiveData<Boolean> = initMSdkResult
}
