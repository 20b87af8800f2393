/*
 * Builds MainActivity with an app config whose only tab has id 52, then clicks the DM menu
 * buttons. Each button is checked through the activity it starts, the enabled state of the
 * launcher components, or the restart intent. config holds the AppConfigModel bean seen before the
 * test, and tearDown restores it and destroys the activity.
 */
package com.gallalor.smbfds

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED
import android.view.View
import androidx.lifecycle.LiveData
import com.gallalor.smbfds.ui.CalculatorFragment
import com.gallalor.smbfds.ui.LocalVideoFragment
import com.gallalor.smbfds.ui.PrivateResourcesFragment
import com.gallalor.smbfds.ui.VaultSteps
import com.gallalor.smbfds.utils.SmbfdsMMKVUtils
import com.gallalor.splash.TestSupport
import com.gallalor.splash.activity.HomeSplashActivity2
import com.gallalor.splash.activity.MainActivity
import com.garrilix.common.app.ActivityUtils
import com.garrilix.common.app.appViewModel
import com.garrilix.common.model.AppConfigModel
import com.garrilix.common.bean.AppConfigBean
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The DM menu, tab 52 of the main screen: its buttons open the vault screens, switch the launcher icon and restart. */
@RunWith(RobolectricTestRunner::class)
class DMMenuTest {

    /**
     * Read when the test instance is built, before the test swaps in its own bean.
     */
    private val config = AppConfigModel.mAppConfigBean
    /**
     * Lazy, so the activity is first built after the test has replaced the config.
     */
    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java) }

    @After
    fun tearDown() {
        controller.destroy()
        AppConfigModel.mAppConfigBean = config
    }

    @Test
    fun menuButtonsOpenScreensSwitchIconsAndRestart() {
        ActivityUtils.getInstance().finishAllActivity()
        VaultSteps.allFiles(true)
        // tab_list holds a single tab with id 52, the tab these buttons belong to.
        AppConfigModel.mAppConfigBean = Gson().fromJson("""{"tab_list":[{"id":52,"name":"我的"}]}""", AppConfigBean::class.java)
        val main = controller.setup().get()
        VaultSteps.idle()
        // Idling after the click lets any start it causes be recorded before it is read.
        fun press(id: Int) = main.findViewById<View>(id).performClick().also { VaultSteps.idle() }
        // Builds the screen the last click started and returns its fragment; each call consumes
        // one started intent.
        fun opened() = VaultSteps.started(shadowOf(main).nextStartedActivity).fragment!!
        // state(0) reads HomeSplashActivity, and state(1) and state(2) read HomeSplashActivity1
        // and HomeSplashActivity2.
        fun state(i: Int) = main.packageManager.getComponentEnabledSetting(
            ComponentName(main, "com.gallalor.splash.activity.HomeSplashActivity" + if (i == 0) "" else "$i")
        )

        press(R.id.btn1)
        assertTrue(opened() is CalculatorFragment)
        for ((id, photo) in listOf(R.id.btn2 to true, R.id.btn3 to false)) {
            press(id)
            // btn2 opens the resources screen in photo mode (true) and btn3 in video mode (false).
            assertEquals(photo, (opened() as PrivateResourcesFragment).requireArguments().getBoolean("bundle_select_photo"))
        }
        press(R.id.btn4)
        assertTrue(opened() is LocalVideoFragment)

        press(R.id.btn7)
        assertEquals(2, SmbfdsMMKVUtils.lastAppLauncherPosition)
        // After btn7 only the third component, HomeSplashActivity2, is enabled, matching stored
        // position 2.
        assertEquals(listOf(false, false, true), (0..2).map { state(it) == COMPONENT_ENABLED_STATE_ENABLED })

        val exit = TestSupport.trapExit { press(R.id.btn8) }
        // appViewModel outlives the test. If the trapped exit cut restartApp off mid-dispatch,
        // mDispatchingValue would stay true and that LiveData would drop later dispatches, so the
        // flag is cleared.
        LiveData::class.java.getDeclaredField("mDispatchingValue").apply { isAccessible = true }.set(appViewModel.restartApp, false)
        assertEquals(0, exit)
        val restart = shadowOf(main).nextStartedActivity
        assertEquals(HomeSplashActivity2::class.java.name, restart.component!!.className)
        // Compared with equality, so the restart intent carries exactly these two flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
    }
}
