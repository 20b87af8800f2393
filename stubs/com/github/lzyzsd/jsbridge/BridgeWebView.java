// Stand-in for jsbridge's com.github.lzyzsd.jsbridge.BridgeWebView (library not served here).
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView with a JS bridge. Native handlers are kept by name (registerHandler). Each loaded page
 * gets a small script giving it WebViewJavascriptBridge.callHandler(name, data, callback) (data: a
 * string, or an object sent as JSON); the call reaches the native object added under
 * JS_INTERFACE_NAME, then handleJsCall, which runs the handler on the main thread. The handler's
 * CallBackFunction answers the page's callback through evaluateJavascript. The page gets the
 * event "WebViewJavascriptBridgeReady" on document once the bridge is there.
 */
public class BridgeWebView extends WebView {

    private static final String TAG = "BridgeWebView";

    /** Name of the native object the bridge script calls. */
    public static final String JS_INTERFACE_NAME = "WebViewJavascriptBridgeNative";

    static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var callbacks={},seq=0;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,callback){"
            + "var id='';"
            + "if(callback){id='cb_'+(++seq)+'_'+new Date().getTime();callbacks[id]=callback;}"
            + "if(typeof data!=='string'){data=data==null?'':JSON.stringify(data);}"
            + "window." + JS_INTERFACE_NAME + ".callHandler(name,data,id);"
            + "},"
            + "_handleResponse:function(id,data){"
            + "var callback=callbacks[id];"
            + "if(callback){delete callbacks[id];callback(data);}"
            + "}"
            + "};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));"
            + "})();";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsEntry(), JS_INTERFACE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    /** Puts the bridge script into the current page. */
    public void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
    }

    /**
     * What the page's callHandler(name, data, callback) reaches. callbackId names the page's
     * callback ("" when it gave none). Runs the handler on the main thread: at once when called
     * there, else posted.
     */
    public void handleJsCall(String handlerName, String data, String callbackId) {
        runOnMain(() -> {
            BridgeHandler handler = messageHandlers.get(handlerName);
            if (handler == null) {
                Log.w(TAG, "no handler for " + handlerName);
                return;
            }
            handler.handler(data, responseData -> answer(callbackId, responseData));
        });
    }

    private void answer(String callbackId, String responseData) {
        if (callbackId == null || callbackId.isEmpty()) {
            return;
        }
        String js = "WebViewJavascriptBridge._handleResponse(" + JSONObject.quote(callbackId) + ","
                + JSONObject.quote(responseData) + ");";
        runOnMain(() -> evaluateJavascript(js, null));
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /** The object the page's script calls (on the WebView's JS thread). */
    public class JsEntry {
        @JavascriptInterface
        public void callHandler(String handlerName, String data, String callbackId) {
            handleJsCall(handlerName, data, callbackId);
        }
    }
}
