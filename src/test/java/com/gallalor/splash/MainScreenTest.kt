/*
 * Tests MainActivity against configs parsed into AppConfigModel and against events set on the
 * shared appViewModel. main() installs the config, opens the screen, drains the looper, and
 * returns the screen with its bottom bar. Every opened controller is kept so the @After step can
 * destroy it. Without a tab_list the bar holds a single default tab, and Back sends the user to
 * the home screen without finishing the activity. With tabs configured, intentToPage selects a tab
 * and its page, tabCustomEvent and isShowTab drive the bar's visibility and colour, and the
 * remaining events start the city page, the customer service page or a restart through a splash.
 */
package com.gallalor.splash

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import androidx.lifecycle.LiveData
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.Utils
import com.gallalor.smbfds.utils.SmbfdsMMKVUtils
import com.gallalor.splash.activity.FeedWebViewActivity
import com.gallalor.splash.activity.HomeSplashActivity2
import com.gallalor.splash.activity.MainActivity
import com.gallalor.splash.fragment.WebHomeFragment
import com.garrilix.common.app.ActivityUtils
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.bean.TabCustomBean
import com.garrilix.common.model.AppConfigModel
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity1
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The main screen: its tabs, the app-wide events it handles, and Back. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Before
    fun reset() {
        // Activities left on the ActivityUtils stack by earlier tests would otherwise be visible
        // here; Utils.init binds Utils to this test's application.
        ActivityUtils.getInstance().activityStack.clear()
        Utils.init(RuntimeEnvironment.getApplication())
    }

    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * The controller is recorded so that close() can destroy it after the test.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().also { opened += it }.get()

    /** appViewModel outlives the screens: no observer of ours stays, the tab bar state is back to shown. */
    @After
    fun close() {
        opened.forEach { it.destroy() }
        appViewModel.isShowTab.value = true
    }

    /**
     * The config is set before the activity opens, and the idle lets start-up work posted by the
     * screen finish before callers inspect the bar.
     */
    private fun main(config: String): Pair<MainActivity, BottomNavigationView> {
        AppConfigModel.mAppConfigBean = Gson().fromJson(config, AppConfigBean::class.java)
        val main = open(MainActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        return main to main.findViewById(R.id.bottom_navigation)
    }

    @Test
    fun noConfigTabsGiveTheDefaultTabAndBackGoesHome() {
        // An empty object leaves tab_list absent, which is the no-config case.
        val (main, nav) = main("{}")
        assertEquals(1, nav.menu.size())
        assertEquals(R.id.navigation_index, nav.menu.getItem(0).itemId)
        assertEquals("导航", nav.menu.getItem(0).title.toString())

        // Back starts ACTION_MAIN with CATEGORY_HOME, which is the launcher, and the activity
        // stays alive rather than finishing.
        main.onBackPressedDispatcher.onBackPressed()
        val home = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, home.action)
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME))
        assertFalse(main.isFinishing)
    }

    @Test
    fun appEventsDriveTheMainScreen() {
        val (main, nav) = main("""{"tab_list":[{"id":50,"name":"首页"},{"id":52,"name":"我的"}],"kf_url":"file:///kf.html"}""")
        assertEquals(listOf("首页", "我的"), (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() })

        // navigation_my is the second of the two configured tabs, so the pager moves to index 1
        // along with the selection.
        appViewModel.intentToPage.value = R.id.navigation_my
        assertEquals(R.id.navigation_my, nav.selectedItemId)
        assertEquals(1, main.findViewById<ViewPager2>(R.id.view_pager).currentItem)
        // navigation_video is not in this config, so the request is ignored and the selection
        // stays on navigation_my.
        appViewModel.intentToPage.value = R.id.navigation_video
        assertEquals(R.id.navigation_my, nav.selectedItemId)

        // TabCustomBean(false, RED) hides the bar and paints its background; isShowTab then shows
        // the bar with true and hides it again with false.
        appViewModel.tabCustomEvent.value = TabCustomBean(false, Color.RED)
        assertEquals(View.GONE, nav.visibility)
        assertEquals(Color.RED, (nav.background as ColorDrawable).color)
        appViewModel.isShowTab.value = true
        assertEquals(View.VISIBLE, nav.visibility)
        appViewModel.isShowTab.value = false
        assertEquals(View.GONE, nav.visibility)

        appViewModel.gotoCityLocationPage.value = true
        // The started intent opens a BaseReplaceFragmentActivity1 whose WebHomeFragment URL ends
        // in the city positioning route.
        val city = open(BaseReplaceFragmentActivity1::class.java, shadowOf(main).nextStartedActivity)
        assertTrue((city.fragment as WebHomeFragment).url!!.endsWith("#/pages/cityPositioning/cityPositioning"))

        // This opens FeedWebViewActivity carrying kf_url from the config as "url" and a fixed
        // "title".
        appViewModel.gotoKeFuPage.value = true
        val kf = shadowOf(main).nextStartedActivity
        assertEquals(FeedWebViewActivity::class.java.name, kf.component!!.className)
        assertEquals("file:///kf.html", kf.getStringExtra("url"))
        assertEquals("联系客服", kf.getStringExtra("title"))

        // Launcher position 2 makes the restart target HomeSplashActivity2, and a false value for
        // restartApp starts nothing.
        SmbfdsMMKVUtils.lastAppLauncherPosition = 2
        appViewModel.restartApp.value = false
        assertNull(shadowOf(main).nextStartedActivity)
        // A true value starts the splash and then asks to exit, and trapExit turns that exit into
        // the returned status 0.
        val status = TestSupport.trapExit { appViewModel.restartApp.value = true }
        // the trapped exit left restartApp mid-dispatch: let it dispatch again
        LiveData::class.java.getDeclaredField("mDispatchingValue").apply { isAccessible = true }.setBoolean(appViewModel.restartApp, false)
        assertEquals(0, status)
        val restart = shadowOf(main).nextStartedActivity
        assertEquals(HomeSplashActivity2::class.java.name, restart.component!!.className)
        // The restart intent carries CLEAR_TASK, so the new splash replaces the whole task.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
