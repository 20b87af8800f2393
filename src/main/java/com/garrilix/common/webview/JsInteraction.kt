/*
 * Exposes a bridge object to a WebView's JavaScript. Each @JavascriptInterface method either
 * returns app, device or config data as a string or int, or forwards a page request to one of
 * three listener fields set by the host. Those listeners start as null, so close, goBack, playAd,
 * gotoNewPager and the navigation step of destroyAccount do nothing until the host assigns them.
 * Most getters log the value they return, and several catch failures and fall back to an empty
 * string. The activity is used only to show the revoke-authorization dialog.
 */
package com.garrilix.common.webview

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.webkit.JavascriptInterface
import com.garrilix.common.app.JlApp
import com.garrilix.common.dialog.RecallAuthDialog
import com.garrilix.common.listener.JsAdListener
import com.garrilix.common.listener.JsCloseListener
import com.garrilix.common.listener.JsGotoListener
import com.garrilix.common.model.AppConfigModel
import com.garrilix.common.uid.UidUtil
import com.garrilix.common.utils.ApkUtils
import com.garrilix.common.utils.AppConfigCacheManager
import com.garrilix.common.utils.BitmapUtils
import com.garrilix.mvvm.utils.calculate.DensityUtils
import com.garrilix.mvvm.utils.data.MMKVUtils
import com.garrilix.mvvm.utils.phone.SIMCardUtils
import com.garrilix.mvvm.utils.qmui.QMUIStatusBarHelper

open class JsInteraction(private val activity: Activity?) {

    var closeListener: JsCloseListener? = null

    var jsAdListener: JsAdListener? = null

    var jsGotoListener: JsGotoListener? = null
    /**
     * Holds the icon drawable after the first getAppIcon call; the bitmap and Base64 text are
     * still rebuilt on every call.
     */
    private var appIcon: Drawable? = null

    //js接收端 该方法名称要与前端约定一致

    @JavascriptInterface
    fun getAppConfigData(): String {

        // Returns the cached config text as stored, without parsing, so the page receives the raw
        // string.
        val appConfigData = AppConfigCacheManager.obtainRawAppConfigCache()
        Log.v("JsInteraction", "appConfigData = $appConfigData")
        return appConfigData
    }

    @JavascriptInterface
    fun getUid(): String {
        val uid = UidUtil.getInstance().readUid()
        Log.v("JsInteraction", "uid = $uid")
        return uid
    }

    @JavascriptInterface
    fun getAppId(): String {
        // This is the same fixed value that AppUtils.createUrlOfApp appends to URLs.
        val appId = "80945"

        Log.v("JsInteraction", "appId = $appId")

        return appId
    }

    @JavascriptInterface
    open fun getAppIcon(): String {
        var iconUri = ""

        try {
            if (appIcon == null) {
                appIcon = ApkUtils.obtainAppIcon(JlApp.mApp)
            }
            // If the drawable cannot become a bitmap, this returns "" at once and skips the log
            // below.
            val bitmap: Bitmap = BitmapUtils.drawable2Bitmap(appIcon) ?: return ""
            // Line breaks that the encoder may add are stripped so the result is a single-line
            // data URI of the form "data:image/png;base64," followed by the encoded bytes.
            iconUri = BitmapUtils.bitmap2Base64(bitmap).replace("\n", "")
            iconUri = "data:image/png;base64,$iconUri"
        } catch (_: Throwable) {
        }
        Log.v("JsInteraction", "getAppIcon = $iconUri")
        return iconUri
    }

    @JavascriptInterface
    open fun getAppName(): String {
        var appName = ""
        try {
            appName = ApkUtils.obtainAppName(JlApp.mApp)
        } catch (_: Throwable) {
        }
        Log.v("JsInteraction", "getAppName = $appName")
        return appName
    }

    @JavascriptInterface
    fun getVersion(): String {
        var version = ""
        try {
            val info = JlApp.mApp.packageManager.getPackageInfo(JlApp.mApp.packageName, 0)
            // The version code is returned as decimal text; for example, a code of 12 gives "12".
            version = "" + info.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        Log.v("JsInteraction", "version = $version")
        return version
    }

    @JavascriptInterface
    fun getVersionName(): String {
        var version = ""
        try {
            val info = JlApp.mApp.packageManager.getPackageInfo(JlApp.mApp.packageName, 0)
            // String concatenation turns a null versionName into the text "null", not "".
            version = "" + info.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        Log.v("JsInteraction", "versionName = $version")
        return version
    }

    @JavascriptInterface
    fun getCurHost(): String {
        var curHost = ""
        // The page gets "test" in debug builds and "" otherwise.
        if(JlApp.mApp.isDebug){
            curHost = "test"
        }
        Log.v("JsInteraction", "host = $curHost")
        return curHost
    }

    @JavascriptInterface
    fun getChannel(): String {
        val channel = JlApp.mApp.channel
        Log.v("JsInteraction", "channel = $channel")
        return channel
    }

    @JavascriptInterface
    fun getSimCard(): String {
        var sim = "" + SIMCardUtils.getStatus(JlApp.mApp)
        // The "0" fallback applies only when the concatenated text is empty; a null status becomes
        // "null", not "0".
        sim = if (TextUtils.isEmpty(sim)) "0" else sim
        return sim
    }


    @JavascriptInterface
    fun getStatusBarHeight(): Int {

        val statusbarHeight = DensityUtils.px2dip(
            JlApp.mApp, QMUIStatusBarHelper.getStatusbarHeight(JlApp.mApp)
        )
        Log.v("JsInteraction", "statusbarHeight = $statusbarHeight")
        return statusbarHeight
    }


    @JavascriptInterface
    fun close() {
        Log.v("JsInteraction", "close")
        closeListener?.close()
    }

    @JavascriptInterface
    fun goBack() {
        Log.v("JsInteraction", "goBack")
        closeListener?.close()
    }

    @JavascriptInterface
    fun goBack(args: String) {
        Log.v("JsInteraction", "goBack = $args")
        closeListener?.close(args)
    }

    @JavascriptInterface
    fun playAd(str: String) {
        Log.v("JsInteraction", "playAd = $str")
        jsAdListener?.playAd(str)
    }

    @JavascriptInterface
    fun gotoNewPager(link: String?) {
        Log.v("JsInteraction", "gotoNewPager = $link")
        jsGotoListener?.gotoPager(link)
    }


    @JavascriptInterface
    fun getAppRecordNumber(): String {
        //app备案号
        val number = AppConfigModel.mAppConfigBean.app_record_number
        Log.v("JsInteraction", "getAppRecordNumber = $number")
        return number
    }

    @JavascriptInterface
    fun recallAuth() {
        Log.v("JsInteraction", "recallAuth")
        //撤销授权
        if (activity != null) {
            RecallAuthDialog.show(activity)
        }
    }

    /**
     * 跳转注销页面
     * @param link 可为null
     */
    @JavascriptInterface
    fun destroyAccount(link: String?) {
        //跳转注销页面
        MMKVUtils.put("KEY_DESTROY_ACCOUNT_LINK", link ?: "")
        // The same link is stored under two keys; a null link is stored as "".
        MMKVUtils.put("注销", link ?: "")
        // Navigation goes through the goto listener with a fixed marker instead of the link
        // itself, so the target page must read the link back from storage.
        jsGotoListener?.gotoPager("jumpToDestroyAccount")

    }
}
