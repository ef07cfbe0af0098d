/*
 * Category of DiseasesInfo items with a type name, title and icon resource id; itemList starts
 * empty.
 */
package com.android.farming.entity;

import java.util.ArrayList;
import java.util.List;

public class DicEntity {
    public String typeName = "";

    public String titleNamex = "";

    public int resIcon;

    public List<DiseasesInfo> itemList = new ArrayList<>();

    public DicEntity() {
    }

    /**
     * Sets only the type name, so the title stays empty and resIcon stays 0.
     */
    public DicEntity(String inchName) {
        typeName = inchName;
    }

    public DicEntity(String name, int resIconId, String title) {
        typeName = name;
        titleNamex = title;
        resIcon = resIconId;
    }

}
