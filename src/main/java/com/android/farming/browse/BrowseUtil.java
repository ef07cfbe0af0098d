/*
 * Static helper with one click entry point taking an Activity.
 */
package com.android.farming.browse;

import android.app.Activity;

public class BrowseUtil {

    public static void clickModule(Activity context) {
    }

}
