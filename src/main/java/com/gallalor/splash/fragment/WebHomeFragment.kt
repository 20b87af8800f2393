/*
 * Hosts a web page in an ExbWebView and links it to native features. initView sets up the
 * translucent status bar, then builds the web view with its JS handler, a JS interface named
 * "android", a loading listener and a keyboard observer. initData then posts the first load of
 * url, either at once or after the fragment is resumed. Tab selections from appViewModel are sent
 * to the page through the JS handler and held in selectedTabTask until progress reaches 100. The
 * page can ask for feed ads placed over it, each in a FrameLayout pooled in FeedAdPoolUtil under
 * its feedAdId and added to rlWebView.
 */
package com.gallalor.splash.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.gallalor.splash.R
import com.gallalor.splash.activity.FeedWebViewActivity
import com.gallalor.splash.databinding.FragmentFeedWebHomeBinding
import com.gallalor.splash.utils.FeedAdPoolUtil
import com.gallalor.splash.web.DefaultWebFileChooser
import com.gallalor.splash.web.ExbJsInteraction
import com.gallalor.smbfds.utils.ExbWebJsHandler
import com.gallalor.splash.web.ExbWebLoadingListener
import com.gallalor.splash.web.ExbWebView
import com.garrilix.ad.msdk.presenter.FeedAdPresenter
import com.garrilix.ad.msdk.presenter.IBestAdCallback
import com.garrilix.common.app.JlApp
import com.garrilix.common.app.appViewModel
import com.garrilix.common.ext.dpToPx
import com.garrilix.common.network.FailCallback
import com.garrilix.common.utils.observeKeyboardChange
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.utils.calculate.DensityUtils
import com.garrilix.mvvm.utils.qmui.QMUIStatusBarHelper
import com.garrilix.mvvm.utils.ui.ViewLayoutUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone
import kotlin.math.max

/**
 * url is the page loaded by reloadUrl, with null loaded as an empty string. isDelayLoading chooses
 * whether the first load waits for the resumed state. The fragment is its own FailCallback, whose
 * retry reloads the page, and its own DownloadListener, which hands files to an external app.
 */
class WebHomeFragment(val url: String? = "", var isDelayLoading: Boolean = true) : BaseDbFragment<BaseViewModel, FragmentFeedWebHomeBinding>(), FailCallback,
    DownloadListener {

    /**
     * Created once in initWebView and reused if initView runs again; destroyed in onDestroy.
     */
    private var mWebView: ExbWebView? = null
    /**
     * Set up in initWebView; carries tab selection and feed ad requests between the page and this
     * fragment.
     */
    private var mWebJsHandler: ExbWebJsHandler? = null

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar()
        mDatabind.includeStatus.root.setBackgroundColor(Color.WHITE)
        initWebView()
    }

    override fun initData() {
        super.initData()
        // Posting to the web view's queue runs the load after the current layout pass. Nothing
        // loads if the view already reports it is finished.
        mWebView?.post {
            if (mWebView?.isFinish == true) {
                return@post
            }
            if (isDelayLoading) {
                // Wait until the fragment is resumed before loading the page
                lifecycleScope.launchWhenResumed {
                    reloadUrl()
                }
            } else {
                reloadUrl()
            }
        }
    }

    /**
     * Holds at most the latest tab selection that arrived before the page finished loading. A
     * newer one replaces an older one, and onProgressChanged runs and clears it at 100.
     */
    private var selectedTabTask: (() -> Unit)? = null
    override fun createObserver() {
        super.createObserver()
        appViewModel.tabSelectedEvent.observeInFragment(this) {
            if (isFragmentDestroy()) {
                return@observeInFragment
            }
            // Maps the selected navigation id to the index sent to the page; for example,
            // navigation_video gives 1. Any other id gives -1 and is ignored.
            val tabIndex =
                when (it) {
                    R.id.navigation_index -> 0
                    R.id.navigation_video -> 1
                    R.id.navigation_my -> 2
                    else -> -1
                }
            if (tabIndex == -1) {
                return@observeInFragment
            }
            mWebView?.let { webView ->
                if (webView.progress == 100) {
                    mWebJsHandler?.selectTab(webView, tabIndex)
                } else {
                    selectedTabTask = { mWebJsHandler?.selectTab(webView, tabIndex) }
                }
            }
        }
    }

    private fun initWebView() {
        if (mWebView == null) {
            val webView = ExbWebView(mActivity)
            if (webView.parent != null) {
                (webView.parent as ViewGroup).removeView(webView)
            }
            mWebView = webView
            mDatabind.webViewLayout.addView(webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        mWebView?.let { webView ->
            webView.webFileChooser = DefaultWebFileChooser(mActivity)
            webView.isAttachHostLifecycle(false)
            webView.setDownloadListener(this)
            // insertMixFeedAdCallback is set before registerHandler and the other two ad callbacks
            // after it. insertMixFeedAdCallback returns the pooled container for an id and creates
            // one if needed.
            mWebJsHandler = ExbWebJsHandler().also { handler ->
                handler.insertMixFeedAdCallback = {
                    getAdContainer(it)
                }
                handler.registerHandler(webView, mActivity)
                // Requests from the page are moved to the UI thread because showFeedAd changes
                // views. When the shown ad is closed, the handler is told with the same feedAdId.
                handler.insertFeedAdCallback = { feedAdId, rect, moduleType, callback ->
                    mActivity.runOnUiThread {
                        showFeedAd(
                            true, feedAdId, moduleType, rect, callback, closeCallback = { _ ->
                            handler.handleFeedAdClose(mWebView!!, feedAdId)
                        })
                    }
                }
                // Removal hides and drops the container for feedAdId and reports false to the
                // page's callback.
                handler.removeFeedAdCallback = { feedAdId, callback ->
                    mActivity.runOnUiThread {
                        showFeedAd(false, feedAdId, "", null, callback = callback)
                    }
                }
            }
            webView.addJavascriptInterface(ExbJsInteraction().apply {
                jsGotoListener = {
                    requireActivity().runOnUiThread {
                        // A JSON payload carries title, url, titleColor and bgColor, each
                        // defaulting to empty, and a non-blank title also sets the fifth start
                        // argument. Any other non-empty string is used as the url itself.
                        if (it.isJson()) {
                            val title = JsonUtils.getString(it, "title", "")
                            val url = JsonUtils.getString(it, "url", "")
                            val titleColor = JsonUtils.getString(it, "titleColor", "")
                            val bgColor = JsonUtils.getString(it, "bgColor", "")
                            FeedWebViewActivity.start(requireActivity(), url, title, false, title.isNotBlank(), bgColor, titleColor)
                        } else {
                            if (!TextUtils.isEmpty(it))
                            FeedWebViewActivity.start(requireActivity(), it, null, false, false)
                        }
                    }
                }
                // Closing from the page finishes the whole host activity; this is skipped once the
                // fragment is destroyed.
                closeListener = {
                    if (!isFragmentDestroy()) {
                        mActivity.finish()
                    }
                }
            }, "android")
            webView.webLoadingListener = object : ExbWebLoadingListener {
                override fun onProgressChanged(webView: WebView?, newProgress: Int) {
                    mDatabind.pbLoad.apply {
                        progress = newProgress
                        visibility = View.GONE
                    }
                    // The web view layout is made visible once loading reaches 100.
                    if (newProgress >= 100) {
                        mDatabind.webViewLayout.visible()
                    }
                    // The deferred tab selection runs once and is cleared, so a later progress of
                    // 100 does not repeat it.
                    if (newProgress == 100) {
                        selectedTabTask?.invoke()
                        selectedTabTask = null
                    }
                }

                override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
                }

                override fun onReceivedError(
                    webView: WebView?,
                    webResourceRequest: WebResourceRequest?,
                    webResourceError: WebResourceError?
                ) {
                }

                override fun onReceivedHttpError(
                    webView: WebView?,
                    webResourceRequest: WebResourceRequest?,
                    webResourceResponse: WebResourceResponse?
                ) {
                }
            }
        }
        // Keyboard height is converted from pixels to dp and passed to the page's
        // getKeyBoardHeight function. A null or negative height is sent as 0.
        observeKeyboardChange(mActivity) { height ->
            val keyboardHeight = DensityUtils.px2dip(JlApp.mApp, max(0, height ?: 0))
            mWebView!!.loadUrl("javascript:getKeyBoardHeight(${keyboardHeight})")
        }
    }

    /**
     * Returns the container pooled under feedAdId, or creates one, pools it and adds it to
     * rlWebView. Later calls with the same id get the same view.
     */
    private fun getAdContainer(feedAdId: String): ViewGroup {
        var adContainer = FeedAdPoolUtil.getAdContainer(feedAdId)
        if (adContainer == null) {
            adContainer = FrameLayout(mActivity)
            FeedAdPoolUtil.pushAdContainer(feedAdId, adContainer)
            mDatabind.rlWebView.addView(adContainer)
        }
        return adContainer
    }

    // 显示信息流广告
    private fun showFeedAd(
        isShow: Boolean,
        feedAdId: String,
        moduleType: String,
        rect: Rect?,
        callback: (Boolean) -> Unit = {},
        closeCallback: (Boolean) -> Unit = {}
    ) {
        // One container is kept per feedAdId. It is created and added to rlWebView on first use,
        // reused while shown, and taken off rlWebView when hidden.
        var adContainer = FeedAdPoolUtil.getAdContainer(feedAdId)
        if (adContainer == null) {
            adContainer = FrameLayout(mActivity)
            FeedAdPoolUtil.pushAdContainer(feedAdId, adContainer)
            mDatabind.rlWebView.addView(adContainer)
        }
        adContainer.visibleOrGone(isShow)
        if (isShow) {
            // With a rect, the container is placed at the rect's top-left corner and sized to
            // match it, each value converted from dp to pixels. For example, a rect from (10,20)
            // to (110,70) gives a 100 by 50 dp box at left 10, top 20. Without a rect, the
            // existing layout params stay.
            rect?.let {
                val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    topMargin = it.top.dpToPx
                    leftMargin = it.left.dpToPx
                    width = it.width().dpToPx
                    height = it.height().dpToPx
                }
                adContainer.layoutParams = params
                adContainer.requestLayout()
            }
            // The ad result is passed back: a shown ad calls callback(true), a failure calls
            // callback(false), and a close goes to closeCallback.
            FeedAdPresenter.showMixAd(moduleType, adContainer, mActivity, object : IBestAdCallback {
                override fun onAdShow() {
                    callback(true)
                }

                override fun onAdFailed() {
                    callback(false)
                }

                override fun onAdClose() {
                    closeCallback(true)
                }
            })
        } else {
            // Hiding also drops the container from the pool, so the next show for this id builds a
            // fresh one.
            FeedAdPoolUtil.removeAdContainer(feedAdId)
            mDatabind.rlWebView.removeView(adContainer)
            callback(false)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Returns true when the back press was used, either by web history or by finishing the
     * activity. With no history and canFinishActivity false, it returns false and leaves handling
     * to the caller.
     */
    override fun onBackPressed(canFinishActivity: Boolean): Boolean {
        mWebView?.let {
            if (it.canGoBack()) {
                it.goBack()
                return true
            }
        }
        if (canFinishActivity)
            mActivity.finish()
        return canFinishActivity
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any exception from destroy is caught, so fragment teardown still completes.
        runCatching {
            mWebView?.destroy()
        }
    }

    internal fun reloadUrl() {
        // Called from initData and retry, and loads into the same web view each time.
        mWebView?.loadUrl(url ?: "")
    }

    override fun retry() {
        reloadUrl()
    }

    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        // Null or empty urls are ignored; others are sent as a browsable ACTION_VIEW intent.
        if (!TextUtils.isEmpty(url)) {
            downloadByBrowser(url!!)
        }
    }

    /**
     * 使用浏览器下载
     *
     * @param url 下载链接
     */
    private fun downloadByBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    private fun initStatusBar() {
        // The status bar is made translucent, and flTranslucent is given the status bar's height
        // so the content starts below it.
        QMUIStatusBarHelper.translucent(mActivity)
        mDatabind.flTranslucent.apply {
            ViewLayoutUtils.setHeight(
                this, QMUIStatusBarHelper.getStatusbarHeight(mActivity)
            )
        }
        QMUIStatusBarHelper.setStatusBarDarkMode(mActivity)
    }

    /**
     * Treats a string as JSON when Gson parses it to a non-null value; a parse exception gives
     * false.
     */
    fun String.isJson(): Boolean {
        return runCatching {
            GsonUtils.fromJson(this, Any::class.java) != null
        }.getOrElse { false }
    }
}
