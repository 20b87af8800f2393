/*
 * Switches which of three splash activity classes is the enabled launcher entry by toggling
 * component states through PackageManager. The enabled index lives in
 * SmbfdsMMKVUtils.lastAppLauncherPosition: changeLauncher reads and updates it, and resetLauncher
 * rebuilds it from the real component states.
 */
package com.gallalor.smbfds.utils

import android.app.Activity
import android.content.ComponentName
import android.content.pm.PackageManager
import java.util.concurrent.ConcurrentHashMap

object AppLauncherUtils {

    /**
     * Maps launcher position to the class name used to build each ComponentName.
     */
    private var clsMap: ConcurrentHashMap<Int, String> = ConcurrentHashMap()

    init {
        clsMap[0] = "com.gallalor.splash.activity.HomeSplashActivity"
        clsMap[1] = "com.gallalor.splash.activity.HomeSplashActivity1"
        clsMap[2] = "com.gallalor.splash.activity.HomeSplashActivity2"
    }

    fun changeLauncher(activity: Activity, position: Int) {
        // An unknown stored or requested position ends the call without touching any component.
        val lastLauncher = clsMap[SmbfdsMMKVUtils.lastAppLauncherPosition] ?: return
        val newLauncher = clsMap[position] ?: return
        val packageManager = activity.packageManager
        val hadDisabled =
            packageManager.getComponentEnabledSetting(
                ComponentName(
                    activity.packageName,
                    lastLauncher
                )
            ) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        // The swap runs only while the stored launcher is not disabled, and a component that was
        // never changed reports the default state, so it counts as enabled. Example: stored 0 and
        // position 2 disables HomeSplashActivity, enables HomeSplashActivity2, then stores 2.
        if (!hadDisabled) {
            packageManager.setComponentEnabledSetting(
                ComponentName(activity, lastLauncher),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
            packageManager.setComponentEnabledSetting(
                ComponentName(activity, newLauncher),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
            SmbfdsMMKVUtils.lastAppLauncherPosition = position
        }
    }

    fun resetLauncher(activity: Activity) {
        val packageManager = activity.packageManager
        // The first entry, in map iteration order, whose component is not disabled becomes the
        // stored position.
        clsMap.forEach { (position, cls) ->
            val hadDisabled =
                packageManager.getComponentEnabledSetting(ComponentName(activity.packageName, cls)) ==
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED
            if (!hadDisabled) {
                SmbfdsMMKVUtils.lastAppLauncherPosition = position
                return
            }
        }
    }

}
