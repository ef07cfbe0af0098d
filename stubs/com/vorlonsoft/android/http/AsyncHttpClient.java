// Stands in for the vorlonsoft fork of android-async-http: hands on to loopj's AsyncHttpClient (same API).
package com.vorlonsoft.android.http;

public class AsyncHttpClient extends com.loopj.android.http.AsyncHttpClient {

    public AsyncHttpClient() {
        super();
    }
}
