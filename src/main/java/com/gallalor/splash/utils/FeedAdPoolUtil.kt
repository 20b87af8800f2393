/*
 * Keeps feed ad containers by feedAdId so they can be found again; removing one also detaches it
 * from its parent view.
 */
package com.gallalor.splash.utils

import android.view.ViewGroup

/**
 * 网页信息流广告容器池：按 feedAdId 保存容器
 */
object FeedAdPoolUtil {

    private val adContainers = HashMap<String, ViewGroup>()

    fun getAdContainer(feedAdId: String): ViewGroup? = adContainers[feedAdId]

    fun pushAdContainer(feedAdId: String, container: ViewGroup) {
        // A container already stored under the same id is replaced, not detached.
        adContainers[feedAdId] = container
    }

    fun removeAdContainer(feedAdId: String) {
        val container = adContainers.remove(feedAdId) ?: return
        (container.parent as? ViewGroup)?.removeView(container)
    }
}
