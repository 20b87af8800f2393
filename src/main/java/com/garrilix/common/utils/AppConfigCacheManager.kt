package com.garrilix.common.utils

import com.garrilix.common.bean.AppConfigBean
import com.garrilix.mvvm.utils.data.MMKVUtils
import com.google.gson.Gson

/**
 * Keeps the last config "data" the server sent, as raw JSON text.
 */
object AppConfigCacheManager {
    private const val KEY_APP_CONFIG_CACHE = "KEY_APP_CONFIG_CACHE"

    @JvmStatic
    fun saveAppConfigCache(raw: String) {
        MMKVUtils.put(KEY_APP_CONFIG_CACHE, raw)
    }

    /**
     * Empty when nothing was cached yet.
     */
    @JvmStatic
    fun obtainRawAppConfigCache(): String {
        return MMKVUtils.getString(KEY_APP_CONFIG_CACHE, "") ?: ""
    }

    /**
     * null when nothing was cached or the cache can't be read.
     */
    @JvmStatic
    fun obtainAppConfigCache(): AppConfigBean? {
        return runCatching {
            Gson().fromJson(obtainRawAppConfigCache(), AppConfigBean::class.java)
        }.getOrNull()
    }
}
