package com.gallalor.splash

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import configserver.ConfigServer
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Shared steps of the tests: the config stand-in server, waiting on the main looper, screenshots. */
object TestSupport {

    /** Starts the config server from stubs/ on a free port and points HostConfig at it. */
    fun startConfigServer(json: File? = null): ConfigServer {
        val server = if (json == null) ConfigServer.start(0) else ConfigServer.start(0, json)
        System.setProperty("bbz.host", "http://127.0.0.1:${server.port}/")
        return server
    }

    /** Runs the main looper (fake time advancing by [step] ms) until [done] holds or [maxMs] of fake time passed. */
    fun idleUntil(maxMs: Long = 15000, step: Long = 100, done: () -> Boolean): Boolean {
        var waited = 0L
        while (!done()) {
            if (waited >= maxMs) return false
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            waited += step
        }
        return true
    }

    /** The next activity started from [activity] or from the application context, waiting for it. */
    fun nextStarted(activity: Activity? = null, maxMs: Long = 15000): Intent? {
        var intent: Intent? = null
        val app = RuntimeEnvironment.getApplication()
        idleUntil(maxMs) {
            intent = activity?.let { shadowOf(it).nextStartedActivity } ?: shadowOf(app).nextStartedActivity
            intent != null
        }
        return intent
    }

    /** Draws the activity's window into a PNG under target/. */
    fun screenshot(activity: Activity, name: String): File {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target", name)
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Runs [block] with Runtime.exit trapped (a SecurityManager throws instead); the status asked for, or null. */
    fun trapExit(block: () -> Unit): Int? {
        var status: Int? = null
        val old = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(code: Int) { status = code; throw SecurityException("exit $code trapped") }
        })
        try { block() } catch (e: SecurityException) { if (status == null) throw e } finally { System.setSecurityManager(old) }
        return status
    }
}
