// Stand-in for jsbridge's com.github.lzyzsd.jsbridge.BridgeHandler (library not served here).
package com.github.lzyzsd.jsbridge;

/**
 * Native handler of one name: gets the page's data and answers through function.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
