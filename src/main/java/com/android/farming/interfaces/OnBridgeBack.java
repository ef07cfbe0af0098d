/*
 * Bridge callbacks for a finished page, the current H5 url, and JavaScript calls that come with a
 * reply function.
 */
package com.android.farming.interfaces;

import com.github.lzyzsd.jsbridge.CallBackFunction;

public interface OnBridgeBack {

    void onPageFinished();

    void getH5Url(String url);

    void invokeAndroid(String data, CallBackFunction function);
}
