/*
 * Called on the web view's UI thread; calling function is optional.
 */
package com.android.farming.X5.jsbridge;

/**
 * Native handler the page calls by name; function answers the page.
 */
public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
