// Stands in for the vorlonsoft fork of android-async-http: hands on to loopj's RequestParams.
package com.vorlonsoft.android.http;

public class RequestParams extends com.loopj.android.http.RequestParams {

    public RequestParams() {
        super();
    }
}
