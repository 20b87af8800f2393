package com.garrilix.common

import com.garrilix.common.app.JlApp

/**
 * Config server host: the string resource bbz_host, or the system property bbz.host when set.
 */
object HostConfig {
    @JvmStatic
    fun getBbzHost(): String {
        return System.getProperty("bbz.host") ?: JlApp.mApp.getString(R.string.bbz_host)
    }
}
