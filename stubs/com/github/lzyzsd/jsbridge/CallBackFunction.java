// Stand-in for jsbridge's com.github.lzyzsd.jsbridge.CallBackFunction (library not served here).
package com.github.lzyzsd.jsbridge;

/**
 * Answers the page: data reaches the callback the page passed to callHandler.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
