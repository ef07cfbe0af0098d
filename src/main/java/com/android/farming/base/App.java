/*
 * Stores the application context in a static field at process start, before any screen runs, and
 * reuses it for push setup. The push service is initialised and registered only once the isPrivacy
 * flag is "1". The HTTP clients get fresh AsyncHttpClient instances only when initialization() is
 * called.
 */
package com.android.farming.base;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.UploadFileHttpClient;
import com.vorlonsoft.android.http.AsyncHttpClient;

/**
 * 应用入口
 * context() is the application context used by SharedPreUtil, the HTTP clients and the helpers.
 * initializationEmpower() starts what needs the user's consent (the push service); StartActivity
 * calls it once right after the privacy dialog is agreed, and onCreate calls it on every later
 * start. initialization() sets up the HTTP clients before MainActivity opens.
 */
public class App extends Application {

    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the privacy check, because SharedPreUtil reads through this context.
        mContext = getApplicationContext();
        //已同意隐私政策
        if (SharedPreUtil.read("isPrivacy").equals("1")) {
            initializationEmpower();
        }
    }

    public static Context context() {
        return mContext;
    }

    /**
     * 用户同意隐私政策后的初始化
     */
    public static void initializationEmpower() {
        //推送
        PushServiceFactory.init(mContext);
        // init must come first. Registering with a null callback leaves the registration outcome
        // unobserved.
        PushServiceFactory.getCloudPushService().register(mContext, null);
    }

    /**
     * 网络请求初始化
     */
    public static void initialization() {
        AsyncHttpClientUtil.initClient(new AsyncHttpClient());
        UploadFileHttpClient.initClient(new AsyncHttpClient());
    }
}
