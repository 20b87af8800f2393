/*
 * Walks the first start from end to end while the config server runs. HomeSplashActivity, opened
 * as the launcher, starts AgreementActivity. Agreeing in its dialog clears KEY_SHOW_GUIDE and
 * starts the splash again, and the splash then starts MainActivity once the config has loaded.
 * Each screen is built from the intent that the screen before it started, found with
 * TestSupport.nextStarted, so every hand-off is checked rather than assumed. Native graphics mode
 * lets the final screenshot draw real pixels.
 */
package com.gallalor.splash

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.gallalor.splash.activity.AgreementActivity
import com.gallalor.splash.activity.HomeSplashActivity
import com.gallalor.splash.activity.MainActivity
import com.garrilix.common.model.AppConfigModel
import com.garrilix.mvvm.utils.data.MMKVUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The README's start command: a first start from the launcher activity, through the agreement and
 * the splash (config from the stand-in server, progress, no splash ad) to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun firstStartGoesThroughAgreementAndSplashToMain() {
        val server = TestSupport.startConfigServer()
        try {
            val launcher = Robolectric.buildActivity(HomeSplashActivity::class.java).setup().get()
            println("screen: ${launcher.javaClass.simpleName} (launcher)")
            val toAgreement = TestSupport.nextStarted(launcher)!!
            assertEquals(AgreementActivity::class.java.name, toAgreement.component!!.className)

            val agreement = Robolectric.buildActivity(AgreementActivity::class.java, toAgreement).setup().get()
            println("screen: ${agreement.javaClass.simpleName} (user agreement dialog)")
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_agree).performClick()
            assertFalse(MMKVUtils.getBool("KEY_SHOW_GUIDE", true))
            val toSplash = TestSupport.nextStarted(agreement)!!
            assertEquals(HomeSplashActivity::class.java.name, toSplash.component!!.className)

            val splash = Robolectric.buildActivity(HomeSplashActivity::class.java, toSplash).setup().get()
            println("screen: ${splash.javaClass.simpleName} (splash: config, progress, splash ad)")
            // Passing null reads only the application context's starts, which is where the
            // splash's start of Main is expected.
            val toMain = TestSupport.nextStarted(null)!!
            assertEquals(MainActivity::class.java.name, toMain.component!!.className)
            assertTrue(AppConfigModel.mAppConfigBean.isNewConfig)

            val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
            // The condition never holds, so this just runs one second of fake time to let the tabs
            // and pages the screen posts get built.
            TestSupport.idleUntil(1000) { false }
            val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation).menu
            val titles = (0 until tabs.size()).map { tabs.getItem(it).title.toString() }
            println("screen: ${main.javaClass.simpleName} (tabs $titles)")
            // The bottom bar and the pager must agree, with three tabs and three pages.
            assertEquals(3, titles.size)
            assertEquals(3, main.findViewById<ViewPager2>(R.id.view_pager).adapter!!.itemCount)
            println("screenshot: ${TestSupport.screenshot(main, "main-screen.png").absolutePath}")
        } finally {
            // The server is stopped in finally so that a failed step does not leave it bound to
            // its port.
            server.stop()
        }
    }
}
