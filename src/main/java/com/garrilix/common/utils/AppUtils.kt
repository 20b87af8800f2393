/*
 * Static helpers read the package manager and context from the application instance JlApp.mApp.
 * They check whether a package or intent resolves to any activity, launch another app by package
 * with an appId extra, open a URL through a browser chooser, and append fixed appId and channel
 * query parameters to a URL. Exceptions from starting activities are caught and printed, not
 * thrown.
 */
package com.garrilix.common.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import androidx.core.os.bundleOf
import com.garrilix.common.app.JlApp
import com.garrilix.common.helper.ToastHelper

object AppUtils {
    private val TAG = AppUtils.javaClass.simpleName

    @JvmStatic
    fun isPackageExist(packageName: String?) : Boolean {
        if (TextUtils.isEmpty(packageName)) {
            return false
        }
        val packageManager = JlApp.mApp.packageManager
        // The intent names only a package, so the check is whether at least one activity resolves
        // inside that package, not whether the package is installed.
        val intent = Intent().setPackage(packageName)
        val apps = packageManager.queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS)
        return apps.size >= 1
    }

    @JvmStatic
    fun isIntentAvailable(intent: Intent?): Boolean {
        if (intent == null) {
            return false
        }
        val packageManager = JlApp.mApp.packageManager
        val apps = packageManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES)
        return apps.size > 0
    }

    @JvmStatic
    fun launchApp(appPkg: String, appId: Int) {
        try{
            // When the package has no launch intent the result is null, so no extra is added, and
            // the null is still passed to startActivity; any exception there lands in the catch
            // below.
            val launchIntent: Intent? = JlApp.mApp.packageManager.getLaunchIntentForPackage(appPkg)
            launchIntent?.putExtras(bundleOf("appId" to appId))
            JlApp.mApp.startActivity(launchIntent)
        }catch (e:Exception){
            e.printStackTrace()
        }

    }
    @JvmStatic
    fun openBrowser(context: Context, url: String) {
        if (TextUtils.isEmpty(url)) {
            ToastHelper.show("下载链接为空！")
            return
        }
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        // NEW_TASK is needed because the caller may pass a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            // The chooser is shown only if some activity handles the browsable VIEW intent;
            // otherwise the user sees a toast and nothing starts.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(Intent.createChooser(intent, "请选择浏览器下载"))
            } else {
                ToastHelper.show("本机没有安装浏览器")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    @JvmStatic
    fun createUrlOfApp(url: String): String {

        // The separator depends on whether a query already exists: "page" becomes
        // "page?appId=80945&channelId=" plus the channel, while "page?a=1" becomes
        // "page?a=1&appId=80945&channelId=" plus the channel.
        return if(url.contains("?")){
            url + "&appId=80945&channelId=${JlApp.mApp.channel}"
        }else{
            url + "?appId=80945&channelId=${JlApp.mApp.channel}"
        }
    }
}
