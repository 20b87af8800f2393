package com.gallalor.splash

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.gallalor.splash.activity.FeedWebViewActivity
import com.gallalor.splash.activity.HomeSplashActivity
import com.gallalor.splash.activity.ToolErrorActivity
import com.garrilix.common.app.JlApp
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.model.AppConfigModel
import com.garrilix.mvvm.utils.data.MMKVUtils
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Jobs 16 and 17: what ExbActivityWatcher does when the app comes back to the front and on taps. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.gallalor.app"]) // its System.currentTimeMillis follows the fake clock
class ActivityWatcherTest {

    @Test
    fun splashShownAgainOnlyAfterMoreThan30MinutesAway() {
        val screen = Robolectric.buildActivity(ToolErrorActivity::class.java).setup()
        val activity = screen.get()
        fun awayFor(minutes: Long): String? {
            screen.pause().stop()
            ShadowSystemClock.advanceBy(Duration.ofMinutes(minutes))
            screen.restart().resume()
            return shadowOf(activity).nextStartedActivity?.component?.className
        }
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(awayFor(10))
        assertEquals(HomeSplashActivity::class.java.name, awayFor(31))
        JlApp.mApp.isDisableSplash = true
        assertNull(awayFor(31))
        assertFalse(JlApp.mApp.isDisableSplash)
        assertEquals(HomeSplashActivity::class.java.name, awayFor(31))
    }

    @Test
    fun tapRunsTheAdPathAndStillReachesTheScreen() {
        MMKVUtils.put("KEY_SHOW_GUIDE", false)
        AppConfigModel.mAppConfigBean = Gson().fromJson(
            """{"appConf":{"universe_click_ad":"1","universe_click_ad_num":"3","use_mix_ad":"1"}}""", AppConfigBean::class.java)
        val intent = android.content.Intent(JlApp.mApp, FeedWebViewActivity::class.java).putExtra("urlBarShow", true)
        val page = Robolectric.buildActivity(FeedWebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val back = page.findViewById<View>(R.id.iv_back)
        val xy = IntArray(2).also { back.getLocationInWindow(it) }
        val x = xy[0] + back.width / 2f
        val y = xy[1] + back.height / 2f
        val t = SystemClock.uptimeMillis()
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
    }
}
