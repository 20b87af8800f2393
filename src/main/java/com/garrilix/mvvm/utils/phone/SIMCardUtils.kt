package com.garrilix.mvvm.utils.phone

import android.content.Context
import android.telephony.TelephonyManager

object SIMCardUtils {

    /**
     * The SIM card state (TelephonyManager.SIM_STATE_*, e.g. 1 absent, 5 ready).
     */
    fun getStatus(context: Context): Int =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simState
}
