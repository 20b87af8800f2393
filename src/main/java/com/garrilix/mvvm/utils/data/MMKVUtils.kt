/*
 * Typed get and put wrappers over the default MMKV instance, with one put overload per stored
 * type, plus clear.
 */
package com.garrilix.mvvm.utils.data

import android.os.Parcelable
import com.tencent.mmkv.MMKV

/**
 * Values kept in the default MMKV store (MMKV.initialize must have run).
 */
object MMKVUtils {

    /**
     * Looked up on each access, not held, so no instance is fetched before the first use.
     */
    private val mmkv: MMKV
        get() = MMKV.defaultMMKV()

    /**
     * A null decode falls back to defaultValue, so callers never get null.
     */
    @JvmStatic
    fun getString(key: String, defaultValue: String): String =
        mmkv.decodeString(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun getBool(key: String, defaultValue: Boolean): Boolean = mmkv.decodeBool(key, defaultValue)

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int = mmkv.decodeInt(key, defaultValue)

    @JvmStatic
    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>, defaultValue: T?): T? =
        mmkv.decodeParcelable(key, clazz, defaultValue)

    @JvmStatic
    fun put(key: String, value: String) {
        mmkv.encode(key, value)
    }

    @JvmStatic
    fun put(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    @JvmStatic
    fun put(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    @JvmStatic
    fun put(key: String, value: Parcelable?) {
        mmkv.encode(key, value)
    }

    @JvmStatic
    fun clear() {
        // Wipes every key in the default store, including the uid and the config cache kept by
        // other classes.
        mmkv.clearAll()
    }
}
