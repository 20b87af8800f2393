/*
 * A lazily created singleton whose readUid and cleanUid work on one MMKV key.
 */
package com.garrilix.common.uid

import android.text.TextUtils
import com.garrilix.mvvm.utils.data.MMKVUtils
import java.util.UUID

/**
 * The install's user id: made on first read and kept in MMKV until cleanUid.
 */
class UidUtil private constructor() {

    companion object {
        private const val KEY_UID = "KEY_UID"
        private val sInstance by lazy { UidUtil() }

        @JvmStatic
        fun getInstance(): UidUtil = sInstance
    }

    fun readUid(): String {
        // An empty or missing value means there is no id yet; cleanUid writes an empty value, so
        // the next read makes a new id.
        var uid: String? = MMKVUtils.getString(KEY_UID, "")
        if (TextUtils.isEmpty(uid)) {
            // 32 hex characters: a random UUID with its dashes removed.
            uid = UUID.randomUUID().toString().replace("-", "")
            MMKVUtils.put(KEY_UID, uid)
        }
        return uid!!
    }

    fun cleanUid() {
        MMKVUtils.put(KEY_UID, "")
    }
}
