// Stand-in for jsbridge's com.github.lzyzsd.jsbridge.BridgeWebViewClient (library not served here).
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Puts the bridge script into each loaded page. A WebViewClient set on a BridgeWebView should
 * extend this (and call super.onPageFinished), or call BridgeWebView.injectBridge() itself.
 */
public class BridgeWebViewClient extends WebViewClient {

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.injectBridge();
    }
}
