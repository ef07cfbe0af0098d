/*
 * Builds a flat sample list of Atlas entries for four crops.
 */
package com.android.farming.monitor.atlas;

import java.util.ArrayList;

public class AtlasGroup {



    public String crop;

    /**
     * getData does not fill this list; it returns a new list instead.
     */
    public ArrayList<Atlas> imgList = new ArrayList<>();

    public AtlasGroup() {
    }

    public AtlasGroup(String crop) {
        this.crop = crop;
    }

    public ArrayList<Atlas> getData() {
        ArrayList<Atlas> data = new ArrayList<>();

        Atlas atlas = new Atlas();

        // Yields 10 + 13 + 8 + 5 = 36 entries in crop order. Each count stays within 35 because
        // indexing restarts for every crop.
        data.addAll(atlas.getData("水稻", 10));
        data.addAll(atlas.getData("玉米", 13));
        data.addAll(atlas.getData("大豆", 8));
        data.addAll(atlas.getData("水稻苗床", 5));

        return data;
    }
}
