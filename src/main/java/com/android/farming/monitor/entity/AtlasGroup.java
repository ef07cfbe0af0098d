/*
 * Holds one crop's gallery and also builds the full sample gallery for four crops.
 */
package com.android.farming.monitor.entity;

import java.util.ArrayList;

public class AtlasGroup {
    public String crop;    //所属作物
    public ArrayList<Atlas> imgList = new ArrayList<>();

    public AtlasGroup() {
    }

    public AtlasGroup(String crop) {
        this.crop = crop;
    }

    /**
     * Ignores crop and imgList. It returns 10 + 13 + 8 + 5 = 36 entries in crop order, and each
     * crop restarts at the first picture.
     */
    public ArrayList<Atlas> getData() {
        ArrayList<Atlas> lists = new ArrayList<>();
        lists.addAll(new Atlas().getData("水稻", 10));
        lists.addAll(new Atlas().getData("玉米", 13));
        lists.addAll(new Atlas().getData("大豆", 8));
        lists.addAll(new Atlas().getData("水稻苗床", 5));
        return lists;

    }


}
