/*
 * Groups titled rows of MapEntity lists for display; type picks the layout and stays "1" when the
 * two-argument constructor is used.
 */
package com.android.farming.Activity.dataquery.entity;

import com.android.farming.entity.MapEntity;

import java.util.List;

public class MutiEntity {
    public String titleName;
    /**
     * 1是普通条目，空不显示，0是表格条目，Name和Value共用一行显示
     */
    public String type = "1";
    public List<List<MapEntity>> MutiList;

    public MutiEntity(String titleName, String type, List<List<MapEntity>> mutiList) {
        this.titleName = titleName;
        this.type = type;
        MutiList = mutiList;
    }

    public MutiEntity(String titleName, List<List<MapEntity>> mutiList) {
        this.titleName = titleName;
        MutiList = mutiList;
    }
}
