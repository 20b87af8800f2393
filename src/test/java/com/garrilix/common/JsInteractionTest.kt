/*
 * Exercises JsInteraction the way page script does, calling its methods directly on an instance
 * bound to a plain FragmentActivity. setUp clears the ActivityUtils stack and attaches close, ad
 * and goto listeners. Each listener appends its call as text to calls, so a test can check the
 * order and arguments that reached it. One test reads app and config values; the other checks
 * listener routing, the destroy-account link kept in MMKV, and both answers of the recallAuth
 * dialog.
 */
package com.garrilix.common

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.BitmapFactory
import android.telephony.TelephonyManager
import android.util.Base64
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.garrilix.common.app.ActivityUtils
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.listener.JsAdListener
import com.garrilix.common.listener.JsCloseListener
import com.garrilix.common.listener.JsGotoListener
import com.garrilix.common.model.AppConfigModel
import com.garrilix.common.utils.AppConfigCacheManager
import com.garrilix.common.webview.JsInteraction
import com.garrilix.mvvm.utils.data.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The page's JS interface (app and config data, listeners, recallAuth), called as a page calls it. */
@RunWith(RobolectricTestRunner::class)
class JsInteractionTest {
    /**
     * Listener calls in order of arrival; JUnit makes a new instance per test, so the list starts
     * empty each time.
     */
    private val calls = mutableListOf<String>()
    private lateinit var activity: FragmentActivity
    private lateinit var js: JsInteraction

    @Before
    fun setUp() {
        // Cleared so the empty-stack check after recallAuth only concerns this test's activity.
        ActivityUtils.getInstance().activityStack.clear()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        js = JsInteraction(activity).apply {
            closeListener = object : JsCloseListener {
                override fun close() { calls += "close" }
                override fun close(args: String?) { calls += "close:$args" }
            }
            jsAdListener = object : JsAdListener { override fun playAd(str: String?) { calls += "ad:$str" } }
            jsGotoListener = object : JsGotoListener { override fun gotoPager(link: String?) { calls += "goto:$link" } }
        }
    }

    @Test
    fun pageReadsAppAndConfigData() {
        // An empty bean gives "" as the record number.
        AppConfigModel.mAppConfigBean = AppConfigBean()
        assertEquals("", js.getAppRecordNumber())
        val raw = """{"app_record_number":"ICP-1","kf_url":"k"}"""
        // The raw JSON is saved and read back, so getAppConfigData is compared with the exact
        // saved string.
        AppConfigCacheManager.saveAppConfigCache(raw)
        AppConfigModel.mAppConfigBean = AppConfigCacheManager.obtainAppConfigCache()!!
        assertEquals(raw, js.getAppConfigData())
        assertEquals("ICP-1", js.getAppRecordNumber())
        val uid = js.getUid()
        // The uid is 32 lowercase hex digits, and an instance with a null activity returns the
        // same uid.
        assertTrue(uid, uid.matches(Regex("[0-9a-f]{32}")))
        assertEquals(uid, JsInteraction(null).getUid())
        assertEquals("计算器", js.getAppName())
        val icon = js.getAppIcon()
        // The icon is a PNG data URL with no line breaks, and its base64 body must decode to a
        // bitmap.
        assertTrue(icon.startsWith("data:image/png;base64,") && !icon.contains("\n"))
        val png = Base64.decode(icon.substringAfter(","), Base64.DEFAULT)
        assertNotNull(BitmapFactory.decodeByteArray(png, 0, png.size))
        // getCurHost answers "test" in a debuggable build and "" otherwise.
        assertEquals(if (activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) "test" else "", js.getCurHost())
        val tm = activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT)
        // With the SIM absent the answer is "1".
        assertEquals("1", js.getSimCard())
        val res = activity.resources
        val px = res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"))
        // The page gets the status bar height in dp: the system's pixel size divided by density,
        // then rounded. For example, 72 px at density 3 gives 24.
        assertEquals(Math.round(px / res.displayMetrics.density), js.getStatusBarHeight())
    }

    @Test
    fun pageCallsReachListenersAndRecallAuth() {
        // goBack() reaches close(), and goBack("x") reaches close("x"), which gives the second and
        // third entries.
        js.close(); js.goBack(); js.goBack("x"); js.playAd("reward")
        // destroyAccount does not open its URL. It stores the URL under KEY_DESTROY_ACCOUNT_LINK
        // and sends jumpToDestroyAccount to the goto listener.
        js.gotoNewPager("https://a.test"); js.destroyAccount("https://d.test")
        assertEquals(listOf("close", "close", "close:x", "ad:reward", "goto:https://a.test", "goto:jumpToDestroyAccount"), calls)
        assertEquals("https://d.test", MMKVUtils.getString("KEY_DESTROY_ACCOUNT_LINK", ""))

        // The flag starts false, so the switch to true on confirm can be seen.
        MMKVUtils.put("KEY_SHOW_GUIDE", false)
        js.recallAuth()
        // Cancel closes the dialog and leaves both the flag and the activity as they were.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvCancel).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(MMKVUtils.getBool("KEY_SHOW_GUIDE", false) || activity.isFinishing)
        js.recallAuth()
        // Confirm sets KEY_SHOW_GUIDE and finishes every tracked activity, leaving the
        // ActivityUtils stack empty.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        assertTrue(MMKVUtils.getBool("KEY_SHOW_GUIDE", false))
        assertTrue(activity.isFinishing && ActivityUtils.getInstance().isActivityStackEmpty)
    }
}
