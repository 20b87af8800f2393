/*
 * Connects a web page shown in a BridgeWebView to native features by registering named handlers
 * that parse the page's JSON, act, and reply through the bridge callback. It covers opening the
 * private video or photo screens, listing and switching launcher icons, reading and storing a
 * password, applying a privacy screen to every open activity, restarting, and showing ads. Feed
 * ads rely on the host setting the three callback properties, which supply the container view or
 * insert and remove ads at page coordinates. Native code also calls into the page through
 * javascript: URLs in handleFeedAdClose and selectTab.
 */
package com.gallalor.smbfds.utils

import android.graphics.Rect
import android.util.Log
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.gallalor.smbfds.R
import com.gallalor.smbfds.bean.HiddenWindow
import com.gallalor.smbfds.bean.IconBase64
import com.gallalor.smbfds.bean.Password
import com.gallalor.smbfds.bean.Position
import com.gallalor.smbfds.bean.SetPassword
import com.gallalor.smbfds.bean.StartPage
import com.gallalor.smbfds.ui.PrivateResourcesFragment
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.garrilix.ad.msdk.presenter.IBestAdCallback
import com.garrilix.ad.msdk.presenter.mix.ExbMixAdPresenter
import com.garrilix.common.app.ActivityUtils
import com.garrilix.common.app.appViewModel
import com.garrilix.common.ext.getDpToPx
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtil
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity1
import com.garrilix.mvvm.utils.qmui.QMUIDeviceHelper
import me.hgj.jetpackmvvm.ext.view.visible
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds no bridge state of its own; registerHandler must be called once per BridgeWebView before
 * the page invokes any handler.
 */
class ExbWebJsHandler {

    /**
     * Given a feed ad id, returns the container the ad is drawn into; showMixFeedAd stops without
     * replying to the page when this is unset or returns null.
     */
    var insertMixFeedAdCallback: ((String) -> ViewGroup?)? = null

    // the page's insertFeedAd / removeFeedAd calls: (feedAdId, rect, moduleType, result) and (feedAdId, result)
    var insertFeedAdCallback: ((String, Rect, String, (Boolean) -> Unit) -> Unit)? = null

    var removeFeedAdCallback: ((String, (Boolean) -> Unit) -> Unit)? = null

    /**
     * 注册web交互哪必要的处理
     */
    fun registerHandler(webview: BridgeWebView, mActivity: AppCompatActivity) {

        /**
         * web : 启动页面
         */
        webview.registerHandler("startPage") { data, function ->
            Log.d("ExbWebJsHandler", "startPage: $data")
            // Each handler here follows one pattern: build a fastjson object with "result", and
            // call function.onCallBack once, either from the success branch or from onFailure with
            // result false.
            val jd = JSONObject()
            runCatching {
                val entity = GsonUtils.fromJson(data, StartPage::class.java)
                // A null entity or an unknown pageName opens nothing but still replies with result
                // true.
                when (entity?.pageName) {
                    "privateVideo" -> {
                        // Dispatchers.Main dispatches the launch, so the reply below is sent
                        // before the fragment replacement runs.
                        GlobalScope.launch(Dispatchers.Main) {
                            // newInstance(false) is used for "privateVideo" and newInstance(true)
                            // for "privatePhoto".
                            BaseReplaceFragmentActivity1.replaceFragment(PrivateResourcesFragment.newInstance(false), mActivity)
                        }
                    }
                    "privatePhoto" -> {
                        GlobalScope.launch(Dispatchers.Main) {
                            BaseReplaceFragmentActivity1.replaceFragment(PrivateResourcesFragment.newInstance(true), mActivity)
                        }
                    }
                }

                jd.put("result", true)
                function.onCallBack(jd.toString())
            }.onFailure {
                it.printStackTrace()
                jd.put("result", false)
                function.onCallBack(jd.toString())
            }
        }

        /**
         * web : 获取所有图标
         */
        webview.registerHandler("getAppIcon") { data, function ->
            Log.d("ExbWebJsHandler", "getAppIcon: $data")
            val jd = JSONObject()
            runCatching {
                // The list order gives the icon order seen by the page; three launcher mipmaps are
                // encoded as Base64 strings.
                val list = arrayListOf<IconBase64>()
                list.add(IconBase64(ImageUtils.imageToBase64(mActivity, R.mipmap.ic_launcher)))
                list.add(IconBase64(ImageUtils.imageToBase64(mActivity, R.mipmap.ic_launcher1)))
                list.add(IconBase64(ImageUtils.imageToBase64(mActivity, R.mipmap.ic_launcher2)))
                jd.put("result", true)
                // "data" holds Gson output as a string value, so the reply looks like
                // {"result":true,"data":"[{...},{...},{...}]"} and the page must parse the inner
                // string again.
                jd.put("data", GsonUtils.toJson(list))
                function.onCallBack(jd.toString())
            }.onFailure {
                it.printStackTrace()
                jd.put("result", false)
                function.onCallBack(jd.toString())
            }
        }

        /**
         * web : 切换图标
         */
        webview.registerHandler("setAppIcon") { data, function ->
            Log.d("ExbWebJsHandler", "setAppIcon: $data")
            val jd = JSONObject()
            runCatching {

                // Only on vivo devices, when ClickUtil.enableClick refuses the "confirm" key with
                // 5000, the switch is refused with result false and a toast.
                if (QMUIDeviceHelper.isVivo() && !ClickUtil.enableClick(
                        "confirm",
                        5000
                    )
                ) {
                    jd.put("result", false)
                    function.onCallBack(jd.toString())
                    ToastHelper.show("切换图标过于频繁, 请稍后再试")
                } else {
                    // Any exception while parsing the position lands in onFailure, which replies
                    // with result false.
                    val iconPosition =
                        GsonUtils.fromJson(data, Position::class.java).position.toInt()
                    GlobalScope.launch(Dispatchers.Main) {
                        // The change is queued on the main dispatcher, so result true below only
                        // means the request was accepted, not that the icon changed.
                        AppLauncherUtils.changeLauncher(mActivity, iconPosition)
                    }
                    jd.put("result", true)
                    function.onCallBack(jd.toString())

                }
            }.onFailure {
                it.printStackTrace()
                jd.put("result", false)
                function.onCallBack(jd.toString())
            }
        }

        webview.registerHandler("getPasswordSuccess") { data, function ->
            Log.d("ExbWebJsHandler", "getPasswordSuccess: $data")
            val jd = JSONObject()
            runCatching {
                jd.put("result", true)
                // The stored password goes back as a Gson-encoded Password string under "data";
                // the incoming data is ignored.
                val item = Password().apply {
                    this.password = SmbfdsMMKVUtils.password
                }
                jd.put("data", GsonUtils.toJson(item))
                function.onCallBack(jd.toString())
            }.onFailure {
                it.printStackTrace()
                jd.put("result", false)
                function.onCallBack(jd.toString())
            }
        }

        webview.registerHandler("setPasswordSuccess") { data, function ->
            Log.d("ExbWebJsHandler", "setPasswordSuccess: $data")
            val jd = JSONObject()
            runCatching {
                // A null entity or a null data field stores an empty string as the password.
                val pwd = GsonUtils.fromJson(data, SetPassword::class.java)?.data ?: ""
                SmbfdsMMKVUtils.password = pwd
                jd.put("result", true)
                function.onCallBack(jd.toString())
            }.onFailure {
                it.printStackTrace()
                jd.put("result", false)
                function.onCallBack(jd.toString())
            }
        }

        webview.registerHandler("hiddenWindow") { data, function ->
            Log.d("ExbWebJsHandler", "hiddenWindow: $data")
            val jd = JSONObject()
            runCatching {
                val entity = GsonUtils.fromJson(data, HiddenWindow::class.java)
                // A null entity counts as false, so malformed input turns the privacy screen off.
                val isHiddenWindow = entity != null && entity.isHiddenWindow
                // The flag is stored first, then setPrivacyScreen is applied to each activity in
                // ActivityUtils' stack on the main dispatcher.
                SmbfdsMMKVUtils.hiddenWindow = isHiddenWindow
                GlobalScope.launch(Dispatchers.Main) {
                    ActivityUtils.getInstance().activityStack.forEach {
                        it.setPrivacyScreen(isHiddenWindow)
                    }
                }
                jd.put("result", true)
                function.onCallBack(jd.toString())
            }.onFailure {
                it.printStackTrace()
                jd.put("result", false)
                function.onCallBack(jd.toString())
            }
        }

        /**
         * 重启app
         */
        webview.registerHandler("restartApp") { data, function ->
            Log.d("ExbWebJsHandler", "restartApp: $data")
            val jd = JSONObject()
            runCatching {
                GlobalScope.launch(Dispatchers.Main) {
                    // The value is assigned on the main dispatcher; the reply goes out before that
                    // assignment runs.
                    appViewModel.restartApp.value = true
                }
                jd.put("result", true)
                function.onCallBack(jd.toString())
            }.onFailure {
                it.printStackTrace()
                jd.put("result", false)
                function.onCallBack(jd.toString())
            }
        }

        /**
         * 广告
         */

        /**
         * 获取包名
         */
        webview.registerHandler("getPackageName") { data, function ->
            Log.d("ExbWebJsHandler", "getPackageName: $data")
            val jd = JSONObject()
            runCatching {
                // Unlike the other handlers, "result" carries the package name string, and failure
                // replies with an empty string.
                jd.put("result", mActivity.packageName)
                function.onCallBack(jd.toString())
            }.onFailure {
                it.printStackTrace()
                jd.put("result", "")
                function.onCallBack(jd.toString())
            }
        }

        /**
         * 查询缓存广告
         */
        webview.registerHandler("hasMixAdCached") { data, function ->
            Log.d("ExbWebJsHandler", "hasMixAdCached: $data")
            val jd = JSONObject()
            runCatching {
                // Asks ExbMixAdPresenter whether an ad of the page's ad_type is cached for the top
                // activity; the answer goes in "data" with "result" true.
                val activity = ActivityUtils.getInstance().topActivity
                val adType = JsonUtils.getString(data, "ad_type")
                jd.put("result", true)
                jd.put("data", ExbMixAdPresenter.hasCache(adType, activity))
                function.onCallBack(jd.toString())
            }.onFailure {
                it.printStackTrace()
                jd["result"] = false
                jd["data"] = false
                function.onCallBack(jd.toString())
            }
        }

        /**
         * 显示广告
         */
        webview.registerHandler("showMixAd") { data, function ->
            Log.d("ExbWebJsHandler", "showMixAd: $data")
            val jd = JSONObject()
            runCatching {
                // The reply comes from the ad callbacks, with "data" set to the {"type","ecpm"}
                // object built in showMixAd or showMixFeedAd.
                showMixAd(webview, data) {
                    jd["data"] = it
                    function.onCallBack(jd.toString())
                }
            }
        }

        /**
         * 插入信息流广告
         */
        webview.registerHandler("insertFeedAd") { data, function ->
            Log.d("ExbWebJsHandler", "insertFeedAd: $data")
            // Example: left 10, top 20, width 300, height 100 gives Rect(10, 20, 310, 120).
            val left = JsonUtils.getInt(data, "left")
            val top = JsonUtils.getInt(data, "top")
            val rect = Rect(left, top, left + JsonUtils.getInt(data, "width"), top + JsonUtils.getInt(data, "height"))
            // The page's result is the boolean the host passes to the completion lambda.
            insertFeedAdCallback?.invoke(JsonUtils.getString(data, "feedAdId"), rect, JsonUtils.getString(data, "module_type")) {
                function.onCallBack(JSONObject().fluentPut("result", it).toString())
            }
        }

        /**
         * 移除信息流广告
         */
        webview.registerHandler("removeFeedAd") { data, function ->
            Log.d("ExbWebJsHandler", "removeFeedAd: $data")
            removeFeedAdCallback?.invoke(JsonUtils.getString(data, "feedAdId")) {
                function.onCallBack(JSONObject().fluentPut("result", it).toString())
            }
        }
    }

    /**
     * Plays a full-screen style ad through ExbMixAdPresenter, or hands ad_type 8 to showMixFeedAd;
     * an ad_type of 0 returns without calling callback.
     */
    private fun showMixAd(
        webview: BridgeWebView,
        data: String,
        callback: (JSONObject) -> Unit
    ) {
        // ad_type is read as an int and turned back into a string, which is the form compared
        // below and passed to ExbMixAdPresenter.
        val adType = JsonUtils.getInt(data, "ad_type").toString()
        // "0": no ad
        if (adType == "0") {
            return
        }
        // "8": feed ad
        if (adType == "8") {
            showMixFeedAd(webview, data, callback)
            return
        }
        val activity = ActivityUtils.getInstance().topActivity
        val adModule = JsonUtils.getString(data, "module_type")
        val timeout = JsonUtils.getInt(data, "timeout_period")
        // ad_num arrives as text; anything that is not an integer becomes 0.
        val adNum = JsonUtils.getString(data, "ad_num").toIntOrNull() ?: 0
        val jd = JSONObject()
        // A null container is passed because this path shows no inline feed view.
        ExbMixAdPresenter.showMixAd(adType, adModule, adNum, timeout, null, activity, object : IBestAdCallback {

            // Result codes sent to the page: success 1 with its ecpm, failed 2, skip 3, timeout 4;
            // every code but success sends an empty ecpm. One jd is shared, so a later callback
            // overwrites the fields of an earlier one.
            override fun skip(type: Int) {
                jd.put("type", 3)
                jd.put("ecpm", "")
                callback(jd)
            }

            override fun success(type: Int, ecpm: String?) {
                jd.put("type", 1)
                jd.put("ecpm", ecpm ?: "")
                callback(jd)
            }

            override fun failed(type: Int) {
                jd.put("type", 2)
                jd.put("ecpm", "")
                callback(jd)
            }

            override fun timeout(type: Int) {
                jd.put("type", 4)
                jd.put("ecpm", "")
                callback(jd)
            }
        })
    }

    /**
     * Places a feed ad inside a host-supplied container positioned from the page's rectangle, and
     * reports show or failure to the page.
     */
    private fun showMixFeedAd(
        webview: BridgeWebView,
        data: String,
        callback: (JSONObject) -> Unit
    ) {
        val activity = ActivityUtils.getInstance().topActivity
        val adType = JsonUtils.getInt(data, "ad_type").toString()
        val timeout = JsonUtils.getInt(data, "timeout_period")
        val moduleType = JsonUtils.getString(data, "module_type")
        val adNum = JsonUtils.getString(data, "ad_num").toIntOrNull() ?: 0
        // A blank or missing id gets a random UUID, so handleFeedAdClose still has an id to send
        // back.
        val feedAdId = JsonUtils.getString(data, "feedAdId").let {
            if (it.isNullOrBlank()) UUID.randomUUID().toString() else it
        }
        val left = JsonUtils.getInt(data, "left")
        val top = JsonUtils.getInt(data, "top")
        val width = JsonUtils.getInt(data, "width")
        val height = JsonUtils.getInt(data, "height")
        // Built the same way as in insertFeedAd, from left/top plus width/height.
        val feedRect = Rect(left, top, left + width, top + height)
        val viewGroup = insertMixFeedAdCallback?.invoke(feedAdId)
        if (viewGroup == null) {
            return
        }
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // The page's rectangle values are passed through getDpToPx: the left and top margins place
        // the container, and width and height size it.
        layoutParams.setMargins(getDpToPx(feedRect.left), getDpToPx(feedRect.top), 0, 0)
        layoutParams.width = getDpToPx(feedRect.width())
        layoutParams.height = getDpToPx(feedRect.height())
        viewGroup.apply {
            visible()
            this.layoutParams = layoutParams
            requestLayout()
        }
        val jd = JSONObject()
        // Unlike showMixAd, the container is passed so the ad renders into it.
        ExbMixAdPresenter.showMixAd(adType, moduleType, adNum, timeout, viewGroup, activity, object : IBestAdCallback {

            // Here success does not reply; it tells the page through handleFeedAdClose that this
            // feed ad closed. Only show (type 1) and failed (type 2) reply.
            override fun success(type: Int, ecpm: String?) {
                handleFeedAdClose(webview, feedAdId)
            }

            override fun show(type: Int, ecpm: String?) {
                jd.put("type", 1)
                jd.put("ecpm", ecpm ?: "")
                callback(jd)
            }

            override fun failed(type: Int) {
                jd.put("type", 2)
                jd.put("ecpm", "")
                callback(jd)
            }
        })
    }

    /**
     * Calls the page's global handleFeedAdClose function with the ad id.
     */
    fun handleFeedAdClose(webview: BridgeWebView, feedAdId: String) {
        Log.d("ExbWebJsHandler", "handleFeedAdClose: ")
        // Escape the id so it stays inside the JS string literal
        val escapedId = feedAdId.replace("\\", "\\\\").replace("'", "\\'")
        webview.loadUrl("javascript:handleFeedAdClose('$escapedId')")
    }

    /**
     * Tells the page which bottom tab is selected (0 home, 1 video, 2 my).
     */
    fun selectTab(webview: BridgeWebView, index: Int) {
        Log.d("ExbWebJsHandler", "selectTab: $index")
        // The index is written as a bare number into the script, for example
        // javascript:selectTab(1).
        webview.loadUrl("javascript:selectTab($index)")
    }
}
