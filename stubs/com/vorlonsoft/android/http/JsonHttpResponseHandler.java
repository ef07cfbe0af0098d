// Stands in for the vorlonsoft fork of android-async-http: hands on to loopj's JsonHttpResponseHandler.
package com.vorlonsoft.android.http;

public class JsonHttpResponseHandler extends com.loopj.android.http.JsonHttpResponseHandler
        implements AsyncHttpResponseHandler {

    public JsonHttpResponseHandler() {
        super();
    }
}
