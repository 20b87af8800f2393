/*
 * Checks that MSdkSplashActivity, started through its startActivity helper with a SplashAdShower,
 * finishes during setup and tells the shower's listener why. run attaches a listener that records
 * each callback as text, starts the page from the application context, and builds the activity
 * from the intent it caught. It returns the events together with that intent. The three cases
 * differ only in the shower's isReady answer and in whether the application reports all ads
 * closed.
 */
package com.garrilix.ad

import android.content.Intent
import com.garrilix.ad.activity.MSdkSplashActivity
import com.garrilix.ad.msdk.presenter.shower.BaseAdShower
import com.garrilix.ad.msdk.presenter.shower.SplashAdShower
import com.garrilix.common.app.JlApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The stand-alone splash ad page: it closes itself and reports the failure (no ad ready, ad failed, ads closed). */
@RunWith(RobolectricTestRunner::class)
class MSdkSplashActivityTest {

    private fun run(shower: SplashAdShower): Pair<List<String>, Intent> {
        val events = mutableListOf<String>()
        shower.showerListener = object : BaseAdShower.AdShowListener {
            override fun onAdShow() { events += "show" }
            override fun onAdClose(isComplete: Boolean) { events += "close" }
            override fun onAdShowFail(code: Int, msg: String) { events += "fail:$code:$msg" }
        }
        val app = RuntimeEnvironment.getApplication()
        // The page is launched from the application context, and the first test checks that the
        // intent carries FLAG_ACTIVITY_NEW_TASK.
        MSdkSplashActivity.startActivity(app, shower, "splash")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MSdkSplashActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(MSdkSplashActivity::class.java, intent).setup().get()
        assertTrue(page.isFinishing)
        return events to intent
    }

    @Test
    fun closesAndReportsWhenNoAdIsReady() {
        val (events, intent) = run(SplashAdShower())
        // Only -4 is recorded, so the shower's showAd, which would add -1 "no ad", is not reached
        // when isReady is false.
        assertEquals(listOf("fail:-4:广告展示失败"), events)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // A second page built from the same intent also finishes at once.
        val again = Robolectric.buildActivity(MSdkSplashActivity::class.java, intent).setup().get()
        assertTrue(again.isFinishing)
    }

    @Test
    fun closesAndReportsWhenReadyAdFailsToShow() {
        val (events, _) = run(object : SplashAdShower() { override fun isReady() = true })
        // A ready shower gets as far as showAd, whose base version reports -1 "no ad".
        assertEquals(listOf("fail:-1:no ad"), events)
    }

    class AdsClosedApp : JlApp() {
        /**
         * With all ads closed, the page fails with -4 even though the shower says it is ready.
         */
        override fun isCloseAllAd() = true
    }

    @Test
    @Config(application = AdsClosedApp::class)
    fun closesAndReportsWhenAdsAreClosed() {
        val (events, _) = run(object : SplashAdShower() { override fun isReady() = true })
        assertEquals(listOf("fail:-4:广告展示失败"), events)
    }
}
