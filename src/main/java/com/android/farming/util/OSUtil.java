/*
 * Opens an app's market page by handing appPkg to a new OpenFileUtil built for the activity.
 */
package com.android.farming.util;

import android.app.Activity;

/**
 * 系统相关: opens an app's page in the phone maker's own app market.
 */
public class OSUtil {

    /**
     * 跳转到应用市场详情页, as OpenFileUtil.launchAppDetail does.
     */
    public static void launchAppDetail(Activity activity, String appPkg) {
        new OpenFileUtil(activity).launchAppDetail(appPkg);
    }
}
