/*
 * Exposes two methods to page script and forwards each call to a listener that the host sets.
 */
package com.gallalor.splash.web

import android.util.Log
import android.webkit.JavascriptInterface

/**
 * 页面通过 window.android 调用；方法名与前端约定一致。回调在 WebView 的 JS 线程上执行
 */
class ExbJsInteraction {

    var jsGotoListener: ((String) -> Unit)? = null

    var closeListener: (() -> Unit)? = null

    /**
     * 打开新页面：JSON（title、url、titleColor、bgColor）或链接
     */
    @JavascriptInterface
    fun gotoNewPager(link: String?) {
        Log.v("ExbJsInteraction", "gotoNewPager = $link")
        // A null link from the page is passed on as an empty string.
        jsGotoListener?.invoke(link ?: "")
    }

    @JavascriptInterface
    fun close() {
        Log.v("ExbJsInteraction", "close")
        closeListener?.invoke()
    }
}
