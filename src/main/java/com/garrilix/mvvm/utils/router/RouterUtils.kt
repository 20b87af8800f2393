package com.garrilix.mvvm.utils.router

import android.content.Intent
import com.blankj.utilcode.util.Utils

/**
 * Opens pages by route path.
 */
object RouterUtils {

    private val routes = mapOf(
        "/library_mvvm/MainActivity" to "com.gallalor.splash.activity.MainActivity"
    )

    /**
     * Starts the activity of the path from the application context; an unknown path opens nothing.
     */
    fun intent(path: String) {
        val className = routes[path] ?: return
        val app = Utils.getApp()
        app.startActivity(Intent().setClassName(app, className).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
