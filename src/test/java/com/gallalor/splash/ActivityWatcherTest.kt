/*
 * Exercises ExbActivityWatcher through real activity lifecycles under Robolectric. The first test
 * stops and restarts one ToolErrorActivity while moving the fake clock forward, and reads which
 * splash, if any, each return starts. The second test installs a config that turns on tap ads and
 * counts the calls recorded by the ShadowMixAd shadow for taps on an app screen and on an ad
 * screen. The third test does a cold start with a password set, using the config server from
 * TestSupport, and checks that MainActivity starts only after the keypad has taken the password
 * and the splash is resumed.
 */
package com.gallalor.splash

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.Utils
import com.gallalor.smbfds.utils.SmbfdsMMKVUtils
import com.gallalor.splash.activity.FeedWebViewActivity
import com.gallalor.splash.activity.HomeSplashActivity
import com.gallalor.splash.activity.HomeSplashActivity1
import com.gallalor.splash.activity.MainActivity
import com.gallalor.splash.activity.ToolErrorActivity
import com.garrilix.ad.msdk.presenter.IBestAdCallback
import com.garrilix.ad.msdk.presenter.mix.ExbMixAdPresenter
import com.garrilix.common.app.JlApp
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.model.AppConfigModel
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity1
import com.garrilix.mvvm.utils.data.MMKVUtils
import com.google.gson.Gson
import com.qq.e.ads.PortraitADActivity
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** What ExbActivityWatcher does when the app comes back to the front (splash of the current icon, calculator lock) and on taps (tap ads). */
@RunWith(RobolectricTestRunner::class)
// com.gallalor.app: its System.currentTimeMillis follows the fake clock; the mix package: ShadowMixAd records the tap ads
@Config(instrumentedPackages = ["com.gallalor.app", "com.garrilix.ad.msdk.presenter.mix"], shadows = [ActivityWatcherTest.ShadowMixAd::class])
class ActivityWatcherTest {

    @Test
    fun splashShownAgainOnlyAfterMoreThan30MinutesAway() {
        val screen = Robolectric.buildActivity(ToolErrorActivity::class.java).setup()
        val activity = screen.get()
        // Each call takes the started intent off the queue, so one call never sees a start left by
        // an earlier one; it returns null when nothing was started.
        fun awayFor(minutes: Long): String? {
            screen.pause().stop()
            ShadowSystemClock.advanceBy(Duration.ofMinutes(minutes))
            screen.restart().resume()
            return shadowOf(activity).nextStartedActivity?.component?.className
        }
        assertNull(shadowOf(activity).nextStartedActivity)
        // Ten minutes away starts nothing, while 31 minutes starts the splash, which puts the
        // threshold between the two.
        assertNull(awayFor(10))
        assertEquals(HomeSplashActivity::class.java.name, awayFor(31))
        // isDisableSplash suppresses the splash for one return and is reset to false by it, so the
        // next 31-minute return shows the splash again.
        JlApp.mApp.isDisableSplash = true
        assertNull(awayFor(31))
        assertFalse(JlApp.mApp.isDisableSplash)
        assertEquals(HomeSplashActivity::class.java.name, awayFor(31))
        // Launcher position 1 makes the return start HomeSplashActivity1 instead of
        // HomeSplashActivity.
        SmbfdsMMKVUtils.lastAppLauncherPosition = 1
        assertEquals(HomeSplashActivity1::class.java.name, awayFor(31))
    }

    @Test
    fun tapOnAnAppScreenRunsTheMixedAdButNotOnAnAdScreen() {
        // This is the same flag the agreement dialog sets to false when the user agrees (see
        // AppStartTest).
        MMKVUtils.put("KEY_SHOW_GUIDE", false)
        // The config enables the click ad with a count of 3 and enables the mix ad; the recorded
        // entry ends in ":3", so adNum is taken from universe_click_ad_num.
        AppConfigModel.mAppConfigBean = Gson().fromJson(
            """{"appConf":{"universe_click_ad":"1","universe_click_ad_num":"3","use_mix_ad":"1"}}""", AppConfigBean::class.java)
        // Sends a down/up pair at one point 50 ms apart, then drains the main looper so any work
        // the watcher posts has run before the assertion.
        fun tap(activity: Activity) {
            val t = SystemClock.uptimeMillis()
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50f, 50f, 0))
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50f, 50f, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
        tap(Robolectric.buildActivity(FeedWebViewActivity::class.java).setup().get())
        assertEquals(listOf("APP内全域点击:3"), ShadowMixAd.shown)
        // On PortraitADActivity the list keeps its single entry, so a tap on that screen records
        // nothing.
        tap(Robolectric.buildActivity(PortraitADActivity::class.java).setup().get())
        assertEquals(1, ShadowMixAd.shown.size)
    }

    @Test
    fun lockedColdStartWaitsForThePasswordBeforeMain() {
        val server = TestSupport.startConfigServer()
        try {
            Utils.init(JlApp.mApp)
            MMKVUtils.put("KEY_SHOW_GUIDE", false)
            // With a stored password, the splash starts the lock screen first; its intent builds
            // the BaseReplaceFragmentActivity1 that holds the keypad.
            SmbfdsMMKVUtils.password = "2580"
            val splash = Robolectric.buildActivity(HomeSplashActivity::class.java).setup().pause()
            val lock = Robolectric.buildActivity(BaseReplaceFragmentActivity1::class.java, shadowOf(splash.get()).nextStartedActivity).setup()
            splash.stop()
            val keypad = lock.get().findViewById<ViewGroup>(R.id.keypad)
            // Thirty seconds of fake time pass with no new start even though the config has
            // loaded, which shows that Main waits for the password.
            assertNull(TestSupport.nextStarted(maxMs = 30000))
            assertTrue(AppConfigModel.mAppConfigBean.isNewConfig)

            "2580".forEach { k -> ArrayList<View>().also { keypad.findViewsWithText(it, "$k", View.FIND_VIEWS_WITH_TEXT) }.single().performClick() }
            // Once the four digits have been clicked, the lock screen finishes itself.
            assertTrue(lock.get().isFinishing)
            // The lock is paused before the splash is resumed and then destroyed, the usual
            // hand-back order; only after that is Main found among the application's starts.
            lock.pause()
            splash.restart().resume()
            lock.stop().destroy()
            assertEquals(MainActivity::class.java.name, TestSupport.nextStarted()!!.component!!.className)
        } finally {
            server.stop()
        }
    }

    /**
     * Replaces showMixAd for the instrumented mix package and records "adModule:adNum" instead of
     * showing anything.
     */
    @Implements(ExbMixAdPresenter::class)
    class ShadowMixAd {
        @Implementation
        fun showMixAd(adType: String, adModule: String, adNum: Int, activity: Activity?, callback: IBestAdCallback?) {
            shown += "$adModule:$adNum"
        }

        companion object {
            val shown = mutableListOf<String>()
        }
    }
}
