// Stands in for the vorlonsoft fork of android-async-http. The app only uses this name as the common type of
// its response handlers (and calls onFailure on it), so it is the interface that the handlers below share;
// they hand on to loopj's handlers, which do the work.
package com.vorlonsoft.android.http;

import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.Header;

public interface AsyncHttpResponseHandler extends ResponseHandlerInterface {

    void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error);
}
