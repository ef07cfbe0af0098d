/*
 * Keeps one shared AsyncHttpClient for uploads and downloads; initClient sets its connect and
 * response timeouts to 2 × 60 × 1000 = 120,000 ms, two minutes each. post and postCb first check
 * connectivity, build the URL through AsyncHttpClientUtil and then send the request. They differ
 * only in which URL builder they call.
 */
package com.android.farming.util;

import com.android.farming.base.App;
import com.vorlonsoft.android.http.AsyncHttpClient;
import com.vorlonsoft.android.http.AsyncHttpResponseHandler;
import com.vorlonsoft.android.http.FileAsyncHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

public class UploadFileHttpClient {
    private static AsyncHttpClient mClientGeneral;
    private static final int RESPONSE_TIME = 2 * 60 * 1000;
    private static final int CONNECT_TIME = 2 * 60 * 1000;


    /**
     * Must run before downloadFile, which uses mClientGeneral without a null check.
     */
    public static void initClient(AsyncHttpClient client) {
        mClientGeneral = client;
        mClientGeneral.setConnectTimeout(CONNECT_TIME);
        mClientGeneral.setResponseTimeout(RESPONSE_TIME);
    }
    public static void downloadFile(String url, FileAsyncHttpResponseHandler mResponeseHandler){
        mClientGeneral.get(App.context(),url,mResponeseHandler);
    }
    public static void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        // When offline, the handler's onFailure is called at once on the caller's thread with
        // status 0, no headers and a null body and error, and no request is sent.
        if (!NetworkUtils.iConnected()) {
            responseHandler.onFailure(0, new Header[0], null, null);
            return;
        }
        String u = AsyncHttpClientUtil.initUrl(url);
        if (mClientGeneral == null) {
            AsyncHttpClientUtil.initClient(new AsyncHttpClient());
        }
        mClientGeneral.post(App.context(), u, params, responseHandler);
    }

    /**
     * Like post, but the URL comes from initCebaoUrl.
     */
    public static void postCb(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        if (!NetworkUtils.iConnected()) {
            responseHandler.onFailure(0, new Header[0], null, null);
            return;
        }
        String u = AsyncHttpClientUtil.initCebaoUrl(url);
        if (mClientGeneral == null) {
            AsyncHttpClientUtil.initClient(new AsyncHttpClient());
        }
        mClientGeneral.post(App.context(), u, params, responseHandler);
    }
}
