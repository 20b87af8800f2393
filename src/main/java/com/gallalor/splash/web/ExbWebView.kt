/*
 * A BridgeWebView with DOM storage and file access turned on. It forwards page start, errors and
 * progress to webLoadingListener and hands file inputs to webFileChooser. When its context is a
 * LifecycleOwner it follows that lifecycle, pausing, resuming and destroying itself with it.
 * isAttachHostLifecycle turns this on or off, and destroy removes the observer and runs only once.
 */
package com.gallalor.splash.web

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient

/**
 * 带 JS 桥的 WebView：加载进度和错误交给 webLoadingListener，文件选择交给 webFileChooser；
 * 默认跟随宿主页面的生命周期（暂停、恢复、销毁）
 */
class ExbWebView(context: Context) : BridgeWebView(context) {

    /** 已销毁 */
    var isFinish = false
        /**
         * Only destroy sets this, so callers can check it before touching a destroyed view.
         */
        private set

    var webFileChooser: DefaultWebFileChooser? = null

    var webLoadingListener: ExbWebLoadingListener? = null

    private val hostObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> onResume()
            Lifecycle.Event.ON_PAUSE -> onPause()
            Lifecycle.Event.ON_DESTROY -> destroy()
            else -> {}
        }
    }

    init {
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
        // Extending BridgeWebViewClient and calling super first keeps the bridge's own handling;
        // the listener only observes.
        webViewClient = object : BridgeWebViewClient(this) {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                webLoadingListener?.onPageStarted(view, url, favicon)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                webLoadingListener?.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                webLoadingListener?.onReceivedHttpError(view, request, errorResponse)
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                webLoadingListener?.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // With no chooser set, false tells WebView that the request was not handled.
                return webFileChooser?.onShowFileChooser(filePathCallback, fileChooserParams) ?: false
            }
        }
        isAttachHostLifecycle(true)
    }

    /**
     * 是否跟随宿主（Activity）的生命周期；宿主自己管理时传 false
     */
    fun isAttachHostLifecycle(attach: Boolean) {
        // A context that is not a LifecycleOwner leaves the view without lifecycle handling, and
        // the host must then pause and destroy it itself.
        val lifecycle = (context as? LifecycleOwner)?.lifecycle ?: return
        // Removing first keeps repeated calls from registering the observer twice.
        lifecycle.removeObserver(hostObserver)
        if (attach) {
            lifecycle.addObserver(hostObserver)
        }
    }

    override fun destroy() {
        // Guards against a second run, whether the host's ON_DESTROY or a direct call comes first.
        if (isFinish) return
        isFinish = true
        (context as? LifecycleOwner)?.lifecycle?.removeObserver(hostObserver)
        super.destroy()
    }
}
