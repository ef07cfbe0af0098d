/*
 * Preference key names for the watermark settings, plus three five-entry arrays for the text-size
 * setting: labels, font sizes and progress positions.
 */
package com.android.farming.Activity.tool.watermark;

public class WaterMarkConfig {
    public static final String markTime = "markTime";
    public static final String markAddress = "markAddress";
    public static final String markLatitude = "markLatitude";
    public static final String markLongitude = "markLongitude";
    public static final String markAltitude = "markAltitude";
    public static final String markRemarks = "markRemarks";
    public static final String markWeather = "markWeather";
    public static final String markUpdated = "markUpdated";
    public static final String markSizeIndex = "markSizeIndex";
    public static final String markColor = "markColor";
    public static final String[] sizeTitle = {"小", "较小", "默认大小", "较大", "大"};

    public static final float[] sizeList = {12, 13, 14, 15.5f, 17};

    /**
     * All three arrays have five entries, so one index can select from each of them.
     */
    public static final Integer[] progressList = {0, 25, 50, 75, 100};
}
