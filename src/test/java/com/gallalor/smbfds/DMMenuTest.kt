package com.gallalor.smbfds

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED
import android.view.View
import androidx.lifecycle.LiveData
import com.gallalor.smbfds.ui.CalculatorFragment
import com.gallalor.smbfds.ui.LocalVideoFragment
import com.gallalor.smbfds.ui.PrivateResourcesFragment
import com.gallalor.smbfds.ui.VaultSteps
import com.gallalor.smbfds.utils.SmbfdsMMKVUtils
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
import java.security.Permission

/** Job 18: the DM menu, tab 52 of the main screen. */
@RunWith(RobolectricTestRunner::class)
class DMMenuTest {

    private val config = AppConfigModel.mAppConfigBean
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
        AppConfigModel.mAppConfigBean = Gson().fromJson("""{"tab_list":[{"id":52,"name":"我的"}]}""", AppConfigBean::class.java)
        val main = controller.setup().get()
        VaultSteps.idle()
        fun press(id: Int) = main.findViewById<View>(id).performClick().also { VaultSteps.idle() }
        fun opened() = VaultSteps.started(shadowOf(main).nextStartedActivity).fragment!!
        fun state(i: Int) = main.packageManager.getComponentEnabledSetting(
            ComponentName(main, "com.gallalor.splash.activity.HomeSplashActivity" + if (i == 0) "" else "$i")
        )

        press(R.id.btn1)
        assertTrue(opened() is CalculatorFragment)
        for ((id, photo) in listOf(R.id.btn2 to true, R.id.btn3 to false)) {
            press(id)
            assertEquals(photo, (opened() as PrivateResourcesFragment).requireArguments().getBoolean("bundle_select_photo"))
        }
        press(R.id.btn4)
        assertTrue(opened() is LocalVideoFragment)

        for ((id, position) in listOf(R.id.btn5 to 0, R.id.btn6 to 1, R.id.btn7 to 2)) {
            press(id)
            assertEquals(position, SmbfdsMMKVUtils.lastAppLauncherPosition)
            assertEquals((0..2).map { it == position }, (0..2).map { state(it) == COMPONENT_ENABLED_STATE_ENABLED })
        }
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, state(1))

        var exit: Int? = null
        val sm = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission?) {}
            override fun checkExit(status: Int) {
                exit = status
                throw SecurityException("exit trapped")
            }
        })
        try {
            runCatching { press(R.id.btn8) }
        } finally {
            System.setSecurityManager(sm)
            LiveData::class.java.getDeclaredField("mDispatchingValue").apply { isAccessible = true }.set(appViewModel.restartApp, false)
        }
        assertEquals(0, exit)
        val restart = shadowOf(main).nextStartedActivity
        assertEquals(HomeSplashActivity2::class.java.name, restart.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
    }
}
