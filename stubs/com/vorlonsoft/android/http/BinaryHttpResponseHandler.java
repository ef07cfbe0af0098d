// Stands in for the vorlonsoft fork of android-async-http: hands on to loopj's BinaryHttpResponseHandler.
package com.vorlonsoft.android.http;

public abstract class BinaryHttpResponseHandler extends com.loopj.android.http.BinaryHttpResponseHandler
        implements AsyncHttpResponseHandler {

    public BinaryHttpResponseHandler() {
        super();
    }
}
