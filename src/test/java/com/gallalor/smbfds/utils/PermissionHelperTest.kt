/*
 * Drives PermissionHelper against a DMFragment opened through VaultSteps, where allFiles switches
 * whether all-files access counts as held. When access is held, requestPermissions answers true at
 * once and shows no dialog. When access is missing, a tips dialog naming the app appears: Cancel
 * answers false and starts nothing, and Confirm opens the all-files access settings page, whose
 * result is then delivered back. canRequestPermission is checked first on a fresh state, then
 * after the stored flags for lowPermissions are set to false, and again once the rationale flag is
 * raised.
 */
package com.gallalor.smbfds.utils

import android.Manifest
import android.app.Activity
import android.provider.Settings
import android.widget.TextView
import com.gallalor.smbfds.R
import com.gallalor.smbfds.permission.PermissionHelper
import com.gallalor.smbfds.ui.DMFragment
import com.gallalor.smbfds.ui.VaultSteps.allFiles
import com.gallalor.smbfds.ui.VaultSteps.app
import com.gallalor.smbfds.ui.VaultSteps.click
import com.gallalor.smbfds.ui.VaultSteps.open
import com.garrilix.mvvm.utils.data.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Storage permission rules: Android 11+ all-files access (the only branch SDK 35 takes), and when a runtime request may still be asked. */
@RunWith(RobolectricTestRunner::class)
class PermissionHelperTest {

    @Test
    fun allFilesAccessAnswersFromTheDialogAndTheSettingsPage() {
        allFiles(true)
        val act = open(DMFragment())
        val answers = mutableListOf<Boolean>()
        // Answers are appended rather than replaced, so each later assertion checks the whole
        // history: [true] here, [true, false] after Cancel, and [true, false, false] after the
        // settings round trip.
        PermissionHelper.requestPermissions(act) { answers += it }
        assertEquals(listOf(true), answers)
        assertNull(ShadowDialog.getLatestDialog())

        allFiles(false)
        assertFalse(PermissionHelper.checkPermissions(app))
        PermissionHelper.requestPermissions(act) { answers += it }
        val tips = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tipsTv).text.toString()
        assertTrue(tips, tips.contains(app.applicationInfo.loadLabel(app.packageManager)))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancelButton))
        assertEquals(listOf(true, false), answers)
        assertNull(shadowOf(act).nextStartedActivityForResult)

        PermissionHelper.requestPermissions(act) { answers += it }
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton))
        val settings = shadowOf(act).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.action)
        // The test expects false even though the result code is RESULT_OK, because allFiles(false)
        // is still in force when the result arrives.
        shadowOf(act).receiveResult(settings, Activity.RESULT_OK, null)
        assertEquals(listOf(true, false, false), answers)
    }

    @Test
    fun runtimeRequestAllowedFirstThenOnlyWithRationale() {
        val act = open(DMFragment())
        assertTrue(PermissionHelper.canRequestPermission(act))
        // After false is written under every lowPermissions key, a runtime request is refused
        // until the rationale flag below is set for WRITE_EXTERNAL_STORAGE.
        PermissionHelper.lowPermissions.forEach { MMKVUtils.put(it, false) }
        assertFalse(PermissionHelper.canRequestPermission(act))
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
        assertTrue(PermissionHelper.canRequestPermission(act))
    }
}
