/*
 * Receives the page-loading events that ExbWebView forwards from its WebViewClient and
 * WebChromeClient after their own handling; any parameter may be null, just as WebView passes it.
 */
package com.gallalor.splash.web

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

/**
 * ExbWebView 的页面加载回调
 */
interface ExbWebLoadingListener {

    fun onProgressChanged(webView: WebView?, newProgress: Int)

    fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?)

    fun onReceivedError(
        webView: WebView?,
        webResourceRequest: WebResourceRequest?,
        webResourceError: WebResourceError?
    )

    fun onReceivedHttpError(
        webView: WebView?,
        webResourceRequest: WebResourceRequest?,
        webResourceResponse: WebResourceResponse?
    )
}
