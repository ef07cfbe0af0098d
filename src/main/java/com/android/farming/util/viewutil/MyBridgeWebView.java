/*
 * Holds one process-wide BridgeWebView in a static field. getInstance builds it lazily on the
 * application context wrapped in a MutableContextWrapper, after giving non-main processes their
 * own WebView data directory. The constructor instead replaces the shared instance with one built
 * on the context it is given.
 */
package com.android.farming.util.viewutil;

import android.app.ActivityManager;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Build;

import com.android.farming.base.App;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class MyBridgeWebView {

    private static BridgeWebView instance;

    public MyBridgeWebView(Context context){
        instance = new BridgeWebView(context);
    }

    public static BridgeWebView getInstance(){
        if(instance == null){

            // 非主进程使用单独的 WebView 数据目录
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // From Android P, processes other than the main one need their own WebView data
                // directory; the suffix must be set before the first WebView is built.
                String processName = getProcessName(App.context());
                String packageName = App.context().getPackageName();
                if (!packageName.equals(processName)) {
                    BridgeWebView.setDataDirectorySuffix(processName);
                }
            }

            instance= new BridgeWebView(new MutableContextWrapper(App.context()));

        }
        return instance;
    }


    /**
     * Finds the current process name by matching this pid against the running app processes. It
     * returns null for a null context or when no entry matches.
     */
    private static String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

}
