/*
 * Invokes a SOAP method off the main thread and returns the result through WebServiceCallBack on
 * the calling thread. webRequest stores the callback, creates MHandler on the caller's looper, and
 * hands the call to WebServiceOperate on a new thread, started from an AsyncTask when isShowPrgBar
 * is set. MHandler reads the MSG_WS message and calls the success or failure method of the
 * callback.
 */
package com.android.farming.webservice;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.farming.interfaces.WebServiceCallBack;

import java.util.List;

/**
 *
 * @description webservice请求
 */
public class WebServiceRequest {

    private Handler mHandler = null;

    /**
     * Replaced on each webRequest, so with one instance and overlapping calls every result goes to
     * the latest callback.
     */
    private WebServiceCallBack webServiceCallBack;

    // 是否通过AsyncTask发起请求
    private boolean isShowPrgBar = true;

    private String methodName;

    /**
     * A null params list does nothing: no request is sent and no callback runs, so pass an empty
     * list for a method without arguments.
     */
    public void webRequest(String namespace, String url, String methodName,
                           List<WebParam> params,
                           WebServiceCallBack webServiceCallBack) {
        this.methodName = methodName;
        this.webServiceCallBack = webServiceCallBack;

        if (params != null) {

            if (mHandler == null) {
                // Built once on the calling thread's looper, so the first call must come from a
                // thread with a looper, and callbacks then always run on that thread.
                mHandler = new MHandler(Looper.myLooper());
            }

            if (isShowPrgBar) {
                // The task only starts WebServiceOperate on another thread and returns, so its
                // Boolean result says the thread started, not that the call succeeded.
                new WebServiceTask(params).executeOnExecutor(
                        android.os.AsyncTask.THREAD_POOL_EXECUTOR, namespace, url,
                        methodName);
            } else {
                webRequest(namespace, url, methodName, params,
                        mHandler, WebServiceOperate.STRING_RESULT);
            }

        }
    }

    private boolean webRequest(String namespace, String url, String methodName,
                               List<WebParam> params, Handler handler, int resultType) {

        WebServiceOperate ws = new WebServiceOperate(namespace, url,
                methodName);
        ws.setResultType(resultType);
        ws.setParameters(params);
        ws.setHandler(handler);
        ws.isDebug(true);
        new Thread(ws).start();
        return true;
    }

    private class WebServiceTask extends AsyncTask<String, String, Boolean> {
        private List<WebParam> webParams = null;

        public WebServiceTask(List<WebParam> webParams) {
            this.webParams = webParams;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... args) {
            boolean isSuc = false;
            // Needs the namespace, URL and method name in that order; fewer than three arguments,
            // or no params, give false and no request.
            if (args == null || args.length <= 2)
                return isSuc;
            if (webParams == null)
                return isSuc;
            isSuc = webRequest(args[0], args[1], args[2], webParams,
                    mHandler, WebServiceOperate.STRING_RESULT);
            return isSuc;
        }

        @Override
        protected void onPostExecute(Boolean result) {
        }
    }

    @SuppressLint("HandlerLeak")
    private class MHandler extends Handler {
        public MHandler(Looper looper) {
            super(looper);
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (WebServiceOperate.MSG_WS == msg.what) {
                if (WebServiceOperate.MSG_SUCCESS == msg.arg1) {

                    Bundle data = msg.getData();
                    if (null != data) {
                        String retMethodName = data
                                .getString(WebServiceOperate.METHOD_NAME);

                        String resultVal = data.getString(WebServiceOperate.VALUE);
                        //去掉null
                        if (resultVal.equals("anyType{}")){
                            resultVal="";
                        }

                        webServiceCallBack.webserviceCallSucess(retMethodName,
                                resultVal);
                    }

                } else if (WebServiceOperate.MSG_FAIL == msg.arg1) {
                    // The method name stays empty when the message has no Bundle. The error text
                    // is the shared static ERROR_INFO, which another call may have written.
                    String retMethodName = "";
                    Bundle data = msg.getData();
                    if (null != data) {
                        retMethodName = data.getString(WebServiceOperate.METHOD_NAME);
                    }

                    webServiceCallBack.webserviceCallFailed(retMethodName,
                            WebServiceOperate.ERROR_INFO);
                }
            }
        }
    }
}
