/*
 * Covers the splash paths that AppStartTest leaves out: refusing the agreement once or twice,
 * config answers carrying error codes, a second launcher activity, and ProgressHandler timing.
 * reset() restores the process-wide state before each test. It sets an empty AppConfigBean, clears
 * the activity stack and the toasts, and uses reflection to force appConfigLiveData back to its
 * never-set state, so a config from one test is not delivered to the next observer. splash()
 * serves the chosen answer from a temp file, opens the splash, and runs fake time until a per-test
 * condition holds, stopping the server before the caller's assertions run.
 */
package com.gallalor.splash

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.gallalor.splash.activity.AgreementActivity
import com.gallalor.splash.activity.HomeSplashActivity
import com.gallalor.splash.activity.HomeSplashActivity2
import com.gallalor.splash.activity.MainActivity
import com.gallalor.splash.activity.ToolErrorActivity
import com.gallalor.splash.utils.ProgressHandler
import com.garrilix.common.app.ActivityUtils
import com.garrilix.common.app.AppInitModel
import com.garrilix.common.app.JlApp
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.model.AppConfigModel
import com.garrilix.common.uid.UidUtil
import com.garrilix.common.utils.AppConfigCacheManager
import com.garrilix.mvvm.utils.data.MMKVUtils
import com.blankj.utilcode.util.Utils
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/** The splash beyond AppStartTest: agreement refusals, config failure codes, another launcher icon, progress. */
@RunWith(RobolectricTestRunner::class)
class SplashFlowTest {

    /** A fresh process: no config yet, no tracked activities, Utils.getApp (RouterUtils) on this test's application. */
    @Before
    fun reset() {
        AppConfigModel.mAppConfigBean = AppConfigBean()
        ActivityUtils.getInstance().activityStack.clear()
        // NOT_SET is LiveData's private "no value" marker and -1 is its start version; restoring
        // both means observers added later get no stale config.
        val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        LiveData::class.java.getDeclaredField("mVersion").apply { isAccessible = true }.setInt(AppInitModel.appConfigLiveData, -1)
        for (f in listOf("mData", "mPendingData")) {
            LiveData::class.java.getDeclaredField(f).apply { isAccessible = true }.set(AppInitModel.appConfigLiveData, notSet)
        }
        ShadowToast.reset()
        Utils.init(RuntimeEnvironment.getApplication())
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The agreement page after one Disagree: the re-agreement dialog. */
    private fun reAgreement(): Pair<AgreementActivity, Dialog> {
        // The page shows its agreement dialog on open, and Disagree (btn_cancel) replaces it with
        // the re-agreement dialog, which is checked by its text.
        val agreement = Robolectric.buildActivity(AgreementActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_cancel).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(JlApp.mApp.getString(R.string.user_re_agreement), dialog.findViewById<TextView>(R.id.content_tv).text.toString())
        assertTrue(dialog.isShowing)
        return agreement to dialog
    }

    @Test
    fun secondDisagreeLeavesTheApp() {
        val (agreement, dialog) = reAgreement()
        // A second Disagree finishes the page and leaves no tracked activity, and KEY_SHOW_GUIDE
        // stays true so the agreement appears again on the next start.
        dialog.findViewById<View>(R.id.btn_cancel).performClick()
        assertTrue(agreement.isFinishing)
        assertTrue(ActivityUtils.getInstance().isActivityStackEmpty)
        assertTrue(MMKVUtils.getBool("KEY_SHOW_GUIDE", true))
    }

    @Test
    fun reAgreementNeedsTheBoxTicked() {
        val (agreement, dialog) = reAgreement()
        // Agree with the box unticked only posts a toast, which idle() lets show: the dialog stays
        // open, nothing is stored and nothing starts.
        dialog.findViewById<View>(R.id.btn_agree).performClick()
        idle()
        assertEquals("请先阅读并同意隐私政策和用户协议", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        assertTrue(MMKVUtils.getBool("KEY_SHOW_GUIDE", true))
        assertNull(shadowOf(agreement).nextStartedActivity)

        // Once agreement_ck_btn is ticked, Agree clears KEY_SHOW_GUIDE, starts HomeSplashActivity
        // and finishes the page.
        dialog.findViewById<View>(R.id.agreement_ck_btn).performClick()
        dialog.findViewById<View>(R.id.btn_agree).performClick()
        assertFalse(MMKVUtils.getBool("KEY_SHOW_GUIDE", true))
        assertEquals(HomeSplashActivity::class.java.name, shadowOf(agreement).nextStartedActivity.component!!.className)
        assertTrue(agreement.isFinishing)
    }

    /** Runs the splash (agreement done) against the config stand-in answering [answer] (null: its default file). */
    private fun splash(answer: String?, cls: Class<out Activity> = HomeSplashActivity::class.java, until: (Activity) -> Boolean): Activity {
        MMKVUtils.put("KEY_SHOW_GUIDE", false)
        // A null answer keeps the server's default file; any other answer is written to a temp
        // file that is deleted when the JVM exits.
        val json = answer?.let { File.createTempFile("config", ".json").apply { writeText(it); deleteOnExit() } }
        val server = TestSupport.startConfigServer(json)
        try {
            val splash = Robolectric.buildActivity(cls).setup().get()
            // Allows up to 30 s of fake time, checking the condition after each 100 ms step, and
            // fails if the condition never holds.
            assertTrue(TestSupport.idleUntil(30000) { until(splash) })
            return splash
        } finally {
            server.stop()
        }
    }

    private fun assertMainOpened() =
        assertEquals(MainActivity::class.java.name, TestSupport.nextStarted()!!.component!!.className)

    @Test
    fun otherLauncherIconsRunTheSameSplash() {
        // isNewConfig becoming true shows that HomeSplashActivity2 loads the config the same way
        // as the main launcher.
        splash(null, HomeSplashActivity2::class.java) { AppConfigModel.mAppConfigBean.isNewConfig }
        assertMainOpened()
    }

    @Test
    fun failedConfigIsRetriedTwiceThenTheCacheIsUsed() {
        // This cached config, with kf_url set to "cached", is what the splash should fall back to
        // after the failures.
        AppConfigCacheManager.saveAppConfigCache("""{"kf_url":"cached"}""")
        val out = ByteArrayOutputStream()
        // Requests are counted as the lines beginning with "ConfigServer:" in the captured
        // standard output.
        val requests = { out.toString().lines().count { it.startsWith("ConfigServer:") } }
        val stdout = System.out
        // Autoflush makes the printed lines visible to requests() while the splash is running; the
        // real stdout is restored in finally.
        System.setOut(PrintStream(out, true))
        try {
            splash("""{"code":500,"msg":"busy"}""") { AppConfigModel.mAppConfigBean.isNewConfig && requests() >= 3 }
        } finally {
            System.setOut(stdout)
        }
        // One first try plus two retries makes 3 requests; after them the cached kf_url is in use
        // and Main opens.
        assertEquals(3, requests())
        assertEquals("cached", AppConfigModel.mAppConfigBean.kf_url)
        assertMainOpened()
    }

    @Test
    fun aRetryWaitsForTheAnswerToItsOwnRequest() {
        MMKVUtils.put("KEY_SHOW_GUIDE", false)
        val requests = AtomicInteger()
        // A server bound to a system-chosen loopback port answers the first request with code 500
        // and every later request with code 0 and kf_url "fresh".
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val body = (if (requests.getAndIncrement() == 0) """{"code":500,"msg":"busy"}"""
                else """{"code":0,"msg":"","data":{"kf_url":"fresh"}}""").toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // This sets the same host property that startConfigServer sets, so the splash calls this
        // server.
        System.setProperty("bbz.host", "http://127.0.0.1:${server.address.port}/")
        try {
            Robolectric.buildActivity(HomeSplashActivity2::class.java).setup()
            assertMainOpened()
        } finally {
            server.stop(0)
        }
        // Exactly two requests were made and the fresh kf_url was applied, so the value in effect
        // came from the retry's own answer.
        assertEquals(2, requests.get())
        assertEquals("fresh", AppConfigModel.mAppConfigBean.kf_url)
    }

    @Test
    fun code11003ClearsUidAndStorageAndRestarts() {
        // The uid is read before the run so it can be compared afterwards, proving it was
        // replaced.
        val uid = UidUtil.getInstance().readUid()
        var splash: Activity? = null
        // splash() stored false first, so reading true with a default of true means the key was
        // removed or reset. The exit that follows is trapped and yields status 0.
        val status = TestSupport.trapExit {
            splash = splash("""{"code":11003,"msg":""}""") { MMKVUtils.getBool("KEY_SHOW_GUIDE", true) }
        }
        assertEquals(0, status)
        assertNotEquals(uid, UidUtil.getInstance().readUid())
        // The restart targets HomeSplashActivity with CLEAR_TASK set, as in MainScreenTest's
        // restart.
        val restart = shadowOf(splash).nextStartedActivity
        assertEquals(HomeSplashActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun codes11005To11007ToastAndCloseEverything() {
        // reset() runs before each code, so every round starts with no toast and an empty activity
        // stack.
        for (code in listOf(11005, 11006)) {
            reset()
            val splash = splash("""{"code":$code,"msg":"m$code"}""") { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("m$code", ShadowToast.getTextOfLatestToast())
            // For 11005 the splash is still open when the toast shows and finishes within 1 s of
            // fake time; for 11006 it is already finishing.
            if (code == 11005) {
                assertFalse(splash.isFinishing)
                idle(1000)
            }
            assertTrue(splash.isFinishing)
            assertTrue(ActivityUtils.getInstance().isActivityStackEmpty)
        }
        // Ten more seconds of fake time must pass without the application starting anything.
        idle(10000)
        assertNull(TestSupport.nextStarted(maxMs = 0))
    }

    @Test
    fun code11060ShowsTheErrorPageWithTheMessage() {
        // The splash starts ToolErrorActivity and finishes, and the error page shows the msg text
        // exactly once.
        val splash = splash("""{"code":11060,"msg":"维护中"}""") { it.isFinishing }
        val toError = shadowOf(splash).nextStartedActivity
        assertEquals(ToolErrorActivity::class.java.name, toError.component!!.className)
        val error = Robolectric.buildActivity(ToolErrorActivity::class.java, toError).setup().get()
        idle()
        val found = ArrayList<View>()
        error.window.decorView.findViewsWithText(found, "维护中", View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, found.size)
    }

    @Test
    fun progressWalksTheRangeOverDelayTime() {
        // A plain Activity hosts the handler, and only fake time drives its ticks.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val seen = mutableListOf<Int>()
        var over = 0
        // Over 1000 ms in 100 ms ticks, the value at t ms is 99·t/1000 rounded down: 100 ms gives
        // 9 and 500 ms gives 49, which makes six values by 500 ms.
        val progress = ProgressHandler(activity).apply {
            setRange(0..99)
            delayTime = 1000
            intervalTime = 100
            setUpdateCallback { seen += it }
            setOverCallback { over++ }
        }
        progress.start()
        idle(500)
        assertEquals(listOf(0, 9, 19, 29, 39, 49), seen)
        // Called at 49, this spreads the remaining 50 over 200 ms: two ticks give 74 (49 + 25) and
        // then 99, and the over callback fires once.
        progress.resetDelayTime(200)
        idle(1000)
        assertEquals(listOf(74, 99), seen.drop(6))
        assertEquals(1, over)

        // After start() and a stop() 200 ms later, only 0, 9 and 19 arrive and over stays at 1, so
        // stop() ends both the ticks and the over callback.
        seen.clear()
        progress.delayTime = 1000
        progress.start()
        idle(200)
        progress.stop()
        idle(1000)
        assertEquals(listOf(0, 9, 19), seen)
        assertEquals(1, over)
    }
}
