/*
 * Full report form: its identity, plot and position, repeated-table items and the item currently
 * being edited, together with the shared form state it inherits.
 */
package com.android.farming.monitorsc.eitity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The parent class is not Serializable, so Java serialization does not write the inherited fields;
 * on reading they are rebuilt by the parent's no-arg constructor.
 */
public class ReportEntity extends ReportCommonEntity implements Serializable {
    public String typeName = "";
    public String crop = "";
    /**
     * This declaration hides the inherited guid. Code that holds the object as a
     * ReportCommonEntity reads and writes the other field.
     */
    public String guid = "";
    public String netId = "";
    public String tableName = "";
    public String uploadTime = "";
    public double x, y;//经纬度坐标
    public String missionId = "";//任务id
    public String landId = "";//地块id
    public LandPointInfo landInfo;//任务对应的地块
    /**
     * Starts at -1, which is distinct from any value set later.
     */
    public int statue = -1;

    public List<ReportItemEntity> itemList = new ArrayList<>();//重复表格中的每一项
    public List<ReportItemEntity> addTabList = new ArrayList<>();
    public XmlAddTabItem addTabItem;

    public ReportItemEntity reportItemEntity = new ReportItemEntity();
}
