/*
 * Robolectric tests that open FeedWebViewActivity on a local page, find its BridgeWebView and call
 * handlers by name. Each reply is read from the last JavaScript the shadow view evaluated, matched
 * to its call by a numbered callback id. Besides the replies, the tests check side effects:
 * started screens, values in SmbfdsMMKVUtils, the enabled state of the HomeSplashActivity launcher
 * components, FLAG_SECURE on windows and feed ad containers in FeedAdPoolUtil.
 */
package com.gallalor.smbfds

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import com.gallalor.smbfds.ui.PrivateResourcesFragment
import com.gallalor.smbfds.ui.VaultSteps
import com.gallalor.smbfds.utils.AppLauncherUtils
import com.gallalor.smbfds.utils.SmbfdsMMKVUtils
import com.gallalor.splash.activity.FeedWebViewActivity
import com.gallalor.splash.utils.FeedAdPoolUtil
import com.garrilix.common.ext.dpToPx
import com.garrilix.common.app.ActivityUtils
import com.garrilix.common.app.appViewModel
import com.github.lzyzsd.jsbridge.BridgeWebView
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast

/** The page's bridge calls (pages, icons, password, hidden window, ads) reach the handlers WebHomeFragment registers (ExbWebJsHandler). */
@RunWith(RobolectricTestRunner::class)
class BridgeHandlersTest {

    private lateinit var host: FeedWebViewActivity
    private lateinit var web: BridgeWebView
    private var seq = 0

    @Before
    fun setUp() {
        // Clears the activities ActivityUtils tracks before a fresh host opens, so none from an
        // earlier test remain.
        ActivityUtils.getInstance().finishAllActivity()
        host = web()
        web = find(host.window.decorView)!!
    }

    /**
     * Runs the activity through setup with the asset page as its url extra, then calls
     * VaultSteps.idle; the hiddenWindow test calls it again to get more activities.
     */
    private fun web() = Robolectric.buildActivity(
        FeedWebViewActivity::class.java,
        Intent(VaultSteps.app, FeedWebViewActivity::class.java).putExtra("url", "file:///android_asset/h5/web/index.html")
    ).setup().get().also { VaultSteps.idle() }

    /**
     * Depth-first search: the view itself if it is a BridgeWebView, else the first match among its
     * children in order; other leaves give null.
     */
    private fun find(v: View): BridgeWebView? = v as? BridgeWebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    /** Calls [name] as the page's callHandler does; the JSON its callback got, or null when none. */
    private fun call(name: String, data: String): JSONObject? {
        val id = "cb${++seq}"
        web.handleJsCall(name, data, id)
        VaultSteps.idle()
        // The reply script is a call whose arguments, between the first ( and the last ), become a
        // JSON array: fn("cb2","{\"result\":true}") gives ["cb2","{\"result\":true}"].
        val args = JSONArray("[" + shadowOf(web).lastEvaluatedJavascript.substringAfter("(").substringBeforeLast(")") + "]")
        // If the last script carries another id, this call got no reply and null is returned, as
        // showMixAd with ad_type "0" expects.
        return if (args.getString(0) == id) JSONObject(args.getString(1)) else null
    }

    /**
     * Position 0 names HomeSplashActivity and any other n names HomeSplashActivity plus n, e.g. 2
     * -> HomeSplashActivity2.
     */
    private fun state(position: Int) = host.packageManager.getComponentEnabledSetting(
        ComponentName(host, "com.gallalor.splash.activity.HomeSplashActivity" + if (position == 0) "" else "$position")
    )

    private fun secure(a: Activity) = a.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0

    private fun opened(photo: Boolean): Activity {
        val screen = VaultSteps.started(shadowOf(host).nextStartedActivity)
        val fragment = screen.fragment as PrivateResourcesFragment
        // bundle_select_photo tells the photo screen (true) from the video screen (false).
        assertEquals(photo, fragment.requireArguments().getBoolean("bundle_select_photo"))
        return screen
    }

    @Test
    fun handlersAnswerThePage() {
        assertTrue(call("startPage", """{"pageName":"privatePhoto"}""")!!.getBoolean("result"))
        opened(true)
        call("startPage", """{"pageName":"privateVideo"}""")
        opened(false)

        assertTrue(call("setPasswordSuccess", """{"data":"2580"}""")!!.getBoolean("result"))
        assertEquals("2580", SmbfdsMMKVUtils.password)
        // The password comes back inside data, which is itself JSON text and needs a second parse.
        val pwd = call("getPasswordSuccess", "{}")!!
        assertEquals("2580", JSONObject(pwd.getString("data")).getString("password"))

        assertEquals(host.packageName, call("getPackageName", "")!!.getString("result"))
        // Result true means the question was answered; data false means no ad of type 1 is cached
        // here.
        val cached = call("hasMixAdCached", """{"ad_type":"1"}""")!!
        assertTrue(cached.getBoolean("result"))
        assertFalse(cached.getBoolean("data"))
        for (type in listOf(1, 8)) {
            // ad_type is sent as a number here and as a string in hasMixAdCached; types 1 and 8
            // both get a reply with data.type 2.
            val ad = call("showMixAd", """{"ad_type":$type,"module_type":"m","ad_num":"1","timeout_period":3,"feedAdId":"f","left":0,"top":0,"width":10,"height":10}""")!!
            assertEquals(2, ad.getJSONObject("data").getInt("type"))
        }

        // Reset first, so a true value after the call can only come from the restartApp handler.
        appViewModel.restartApp.value = false
        assertTrue(call("restartApp", "")!!.getBoolean("result"))
        assertEquals(true, appViewModel.restartApp.value)
    }

    @Test
    fun feedAdCallsPlaceAndHideTheContainer() {
        // insertFeedAd answers result false, yet places a container under feedAdId, with the
        // page's dp values turned into px margins and size, e.g. left 10 -> 10.dpToPx.
        val answer = call("insertFeedAd", """{"feedAdId":"f1","left":10,"top":20,"width":100,"height":50,"module_type":"m"}""")!!
        assertFalse(answer.getBoolean("result"))
        val box = FeedAdPoolUtil.getAdContainer("f1")!!
        val at = box.layoutParams as RelativeLayout.LayoutParams
        assertEquals(listOf(10.dpToPx, 20.dpToPx, 100.dpToPx, 50.dpToPx), listOf(at.leftMargin, at.topMargin, at.width, at.height))
        assertTrue(box.isShown && box.parent is RelativeLayout)

        // Removal also answers false; the kept reference shows the box hidden while the pool no
        // longer knows it.
        assertFalse(call("removeFeedAd", """{"feedAdId":"f1"}""")!!.getBoolean("result"))
        assertEquals(View.GONE, box.visibility)
        assertNull(FeedAdPoolUtil.getAdContainer("f1"))
    }

    @Test
    fun setAppIconSwitchesTheLauncher() {
        // data is JSON text holding an array; each entry's base64 is a PNG data URI, with three
        // entries and no two alike.
        val icons = JSONArray(call("getAppIcon", "{}")!!.getString("data"))
        val uris = (0 until icons.length()).map { icons.getJSONObject(it).getString("base64") }
        assertEquals(3, uris.toSet().size)
        uris.forEach { assertTrue(it.startsWith("data:image/png;base64,iVBOR")) }

        // Switching to 1 disables the default component, enables HomeSplashActivity1 and stores 1
        // as the last position.
        assertTrue(call("setAppIcon", """{"position":1}""")!!.getBoolean("result"))
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, state(0))
        assertEquals(COMPONENT_ENABLED_STATE_ENABLED, state(1))
        assertEquals(1, SmbfdsMMKVUtils.lastAppLauncherPosition)
    }

    @Test
    fun hiddenWindowSecuresEveryActivity() {
        val other = web()
        call("hiddenWindow", """{"isHiddenWindow":true}""")
        assertTrue(SmbfdsMMKVUtils.hiddenWindow)
        assertTrue(secure(host) && secure(other))
        // A screen started after the flag is set gets FLAG_SECURE too, as does any window still
        // open when the flag is turned off later.
        call("startPage", """{"pageName":"privatePhoto"}""")
        val screen = opened(true)
        assertTrue(secure(screen))

        call("hiddenWindow", """{"isHiddenWindow":false}""")
        assertFalse(SmbfdsMMKVUtils.hiddenWindow)
        listOf(host, other, screen, web()).forEach { assertFalse(secure(it)) }
    }

    @Test
    fun handlersAnswerFalseOnBadData() {
        // Set beforehand, so a failed setPasswordSuccess can be seen to leave the password alone.
        SmbfdsMMKVUtils.password = "2580"
        for (name in listOf("startPage", "setAppIcon", "setPasswordSuccess", "hiddenWindow")) {
            // The !! fails the test if a handler gives no reply: each handler must answer, with
            // result false.
            val answer = call(name, "not json")!!
            assertFalse(name, answer.getBoolean("result"))
        }
        assertFalse(call("setAppIcon", """{"position":"x"}""")!!.getBoolean("result"))
        assertEquals("2580", SmbfdsMMKVUtils.password)
        assertEquals(COMPONENT_ENABLED_STATE_DEFAULT, state(0))

        assertTrue(call("startPage", """{"pageName":"other"}""")!!.getBoolean("result"))
        assertNull(shadowOf(host).nextStartedActivity)
        assertNull(call("showMixAd", """{"ad_type":"0"}"""))

        // On a vivo brand, a second switch right after the first is refused and shows the toast
        // asserted below.
        ShadowBuild.setBrand("vivo")
        call("setAppIcon", """{"position":2}""")
        assertFalse(call("setAppIcon", """{"position":2}""")!!.getBoolean("result"))
        assertEquals("切换图标过于频繁, 请稍后再试", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun launcherSwitchRules() {
        // Target 5, and then a stored 7, lie beyond the three components checked; both calls leave
        // all three at DEFAULT (0) and keep 7 stored.
        AppLauncherUtils.changeLauncher(host, 5)
        SmbfdsMMKVUtils.lastAppLauncherPosition = 7
        AppLauncherUtils.changeLauncher(host, 1)
        assertEquals(listOf(0, 0, 0), (0..2).map { state(it) })
        assertEquals(7, SmbfdsMMKVUtils.lastAppLauncherPosition)

        SmbfdsMMKVUtils.lastAppLauncherPosition = 0
        // With the default component disabled while 0 is stored, switching to 2 changes nothing
        // and keeps 0.
        host.packageManager.setComponentEnabledSetting(ComponentName(host, "com.gallalor.splash.activity.HomeSplashActivity"), COMPONENT_ENABLED_STATE_DISABLED, 0)
        AppLauncherUtils.changeLauncher(host, 2)
        assertEquals(COMPONENT_ENABLED_STATE_DEFAULT, state(2))
        assertEquals(0, SmbfdsMMKVUtils.lastAppLauncherPosition)

        // resetLauncher stores 1 and disables the default component; a switch to 1 then enables
        // HomeSplashActivity1.
        AppLauncherUtils.resetLauncher(host)
        assertEquals(1, SmbfdsMMKVUtils.lastAppLauncherPosition)
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, state(0))
        AppLauncherUtils.changeLauncher(host, 1)
        assertEquals(COMPONENT_ENABLED_STATE_ENABLED, state(1))
    }
}
