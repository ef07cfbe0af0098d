/*
 * Holds the Activity passed to its constructor and defines no other behavior.
 */
package com.android.farming.monitor.manage.checkphoto;

import android.app.Activity;

public class CheckUtil {
    Activity activity;

    public CheckUtil(Activity activity) {
        this.activity = activity;
    }
}
