/*
 * Converts between dp and pixels using the application context's display density.
 */
package com.android.farming.util;

import com.android.farming.base.App;

public class DensityUtil {

    /**
     * dip转化像素
     *
     */
    public static int dip2px(float dpValue) {
        final float scale = App.context().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10dp at
        // density 2.75 gives 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 像素转化dip
     *
     */
    public static float px2dip(int size) {
        final float scale = App.context().getResources().getDisplayMetrics().density;
        return size / scale;
    }
}
