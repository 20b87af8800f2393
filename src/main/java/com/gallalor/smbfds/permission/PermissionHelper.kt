/*
 * Checks and requests storage access. On Android 11 (R) and above it uses the all-files-access
 * grant; below that it uses the read and write external storage runtime permissions.
 * requestPermissions is the entry point: it reports true at once when checkPermissions passes,
 * otherwise it branches by SDK level, and each branch reports through the same callback. The
 * low-level path stores MMKV flags once the permissions have been asked. canRequestPermission
 * reads those flags together with the rationale check to choose between the system prompt and the
 * app details settings page. After a settings page returns, grant state is read again with
 * checkPermissions rather than taken from the returned result.
 */
package com.gallalor.smbfds.permission

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.gallalor.smbfds.permission.dialog.PermissionSettingDialog
import com.gallalor.smbfds.permission.dialog.PermissionTipsDialog
import com.garrilix.common.utils.ApkUtils
import com.garrilix.mvvm.utils.data.MMKVUtils

/**
 * Description : 检测准备权限
 */
object PermissionHelper {
    /**
     * Android 11 以下使用的存储权限
     */
    val lowPermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     *
     * 判断是否有权限
     * @param context Context
     * @return Boolean
     */
    fun checkPermissions(context: Context): Boolean {
        // On R and above only the all-files-access grant counts; the legacy permissions are not
        // consulted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager()
        } else {
            // Both permissions must be granted; the loop returns false at the first one that is
            // not.
            lowPermissions.forEach { permission ->
                val isGranted =
                    ContextCompat.checkSelfPermission(
                        context,
                        permission
                    ) == PackageManager.PERMISSION_GRANTED
                if (!isGranted) return false
            }
            return true
        }
    }

    /**
     * 申请权限
     * @param activity AppCompatActivity
     * @param callback Function1<[@kotlin.ParameterName] [@kotlin.ParameterName] Boolean, Unit>
     */
    fun requestPermissions(
        activity: AppCompatActivity,
        callback: (v: Boolean) -> Unit
    ) {
        if (checkPermissions(activity)) {
            callback.invoke(true)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                requestHighPermissions(activity, callback)
            } else {
                requestLowPermissions(activity, callback)
            }
        }
    }

    /**
     *
     * 申请高版本权限
     * @param activity AppCompatActivity
     * @param callback Function1<[@kotlin.ParameterName] [@kotlin.ParameterName] Boolean, Unit>
     */
    private fun requestHighPermissions(
        activity: AppCompatActivity,
        callback: (v: Boolean) -> Unit
    ) {
        // The check after returning from settings runs against this application context rather
        // than the activity.
        val application: Application = activity.application
        val intent =
            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
        // The package URI points the settings screen at this app's own all-files-access toggle.
        intent.data = Uri.parse("package:" + activity.packageName)

        val content =
            "获取您的所有文件访问权限用于上传隐藏视频/图片资源，请授权允许。"
        val tips = "跳转到设置页，开启“${ApkUtils.obtainAppName(activity)}”所有文件访问权限？"
        PermissionSettingDialog.show(
            activity,
            "所有文件访问权限",
            content,
            tips
        ) { result ->
            if (result) {
                // The lambda ignores what the settings activity returns and decides by calling
                // checkPermissions again.
                LauncherActivityForResult.launch(
                    activity,
                    intent
                ) {
                    // Re-checks the real grant state, so the callback gets true only if the user
                    // actually enabled access.
                    if (checkPermissions(application)) callback(true)
                    else
                        callback(false)
                }
            } else {
                // Declining the dialog reports false without opening settings.
                callback(false)
            }
        }
    }

    /**
     *
     * 申请低版本权限
     * @param activity AppCompatActivity
     * @param callback Function1<[@kotlin.ParameterName] [@kotlin.ParameterName] Boolean, Unit>
     */
    private fun requestLowPermissions(
        activity: AppCompatActivity,
        callback: (v: Boolean) -> Unit
    ) {
        // 判断是否有权限
        if (checkPermissions(activity)) {
            // When access is already granted, no dialog is shown.
            callback.invoke(true)
            return
        }
        // 判断是否能申请权限
        if (!canRequestPermission(activity)) {//拒绝且不在询问
            // Reached when the permissions were asked before and neither shows a rationale, so a
            // runtime prompt would likely be answered at once without asking. The user is sent to
            // the app details page instead.
            val application = activity.application
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", application.packageName, null)

            val title = "相册权限"
            val content = "获取您的相册权限用于上传隐藏视频/图片资源，请授权允许。"
            val tips = "跳转到设置页，开启“${ApkUtils.obtainAppName(activity)}”相册权限？"
            PermissionSettingDialog.show(
                activity,
                title,
                content,
                tips
            ) { result ->
                if (result) {
                    LauncherActivityForResult.launch(
                        activity,
                        intent
                    ) {
                        // As on the high-version path, the grant is re-checked rather than read
                        // from the activity result.
                        if (checkPermissions(application)) callback(true)
                        else callback(false)
                    }
                } else {
                    callback.invoke(false)
                }
            }
        } else {
            // The tips dialog stays up while the system prompt is shown and is dismissed only
            // after the callback runs.
            val tipsDialog = PermissionTipsDialog.show(activity)
            // Every requested key is stored as false whatever the outcome, which turns off the
            // first-request shortcut in canRequestPermission for later calls.
            RequestActivityForResult.launch(
                activity,
                lowPermissions
            ) { result ->
                lowPermissions.forEach { key ->
                    MMKVUtils.put(key, false)
                }
                callback.invoke(result)
                // runCatching discards any failure from dismissing, for example when the activity
                // has already gone.
                runCatching {
                    tipsDialog.dismiss()
                }
            }
        }
    }

    /**
     *
     * 是否能申请权限
     * @param activity Activity
     * @return Boolean
     */
    fun canRequestPermission(activity: Activity): Boolean {
        // 如果本地第一次权限申请全部返回true
        val first = lowPermissions.all { value ->
            MMKVUtils.getBool(value, true)
        }
        // Before any request neither key is stored, so getBool returns the default true for both
        // and the system prompt is allowed. After that, the result is true only while some
        // permission still reports a rationale.
        if (first) return true
        // 有的权限没有申请过，但在询问了,下次询问时又选择了不再询问
        return lowPermissions.any { permission ->
            ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                permission
            )
        }
    }

}
