// Stands in for the vorlonsoft fork of android-async-http: hands on to loopj's FileAsyncHttpResponseHandler.
package com.vorlonsoft.android.http;

import java.io.File;

public abstract class FileAsyncHttpResponseHandler extends com.loopj.android.http.FileAsyncHttpResponseHandler
        implements AsyncHttpResponseHandler {

    public FileAsyncHttpResponseHandler(File file) {
        super(file);
    }
}
