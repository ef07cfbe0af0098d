/*
 * Maps a crop-type label to an ARGB color int from a fixed eight-entry table. Each of the seven
 * known labels gets its own entry, and any other label falls back to the last entry.
 */
package com.android.farming.monitor.map.manger;

public class ManagerPointUtil {
    public static int getColorByPlant(String plantType) {
        int[] colorCollection = {-16536762, -349438, -364774, -4101894, -14090456, -11830786, -2614432, -237688};
        // A null plantType throws NullPointerException here, because a string switch calls
        // hashCode on its argument before it compares.
        switch (plantType) {
            case "水稻":
                return colorCollection[0];
            case "玉米":
                return colorCollection[1];
            case "大豆":
                return colorCollection[2];
            case "马铃薯":
                return colorCollection[3];
            case "蔬菜":
                return colorCollection[4];
            case "杂食性":
                return colorCollection[5];
            case "性诱记载":
                return colorCollection[6];
            default:
                return colorCollection[7];
        }

    }


}
