/*
 * Single-method callback through which the bridge hands back a reply as a string.
 */
package com.android.farming.X5.jsbridge;

/**
 * Receives the answer of the other side of the bridge.
 */
public interface CallBackFunction {

    void onCallBack(String data);
}
