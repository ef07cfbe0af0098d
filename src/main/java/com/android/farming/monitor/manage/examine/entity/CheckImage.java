/*
 * Plain data holder for one checked record: its ids, table names, file path, image paths and field
 * entries, along with a display name and an error flag.
 */
package com.android.farming.monitor.manage.examine.entity;

import com.android.farming.entity.MapEntity;

import java.util.ArrayList;

/**
 * 检测信息存储
 */
public class CheckImage {
    public String recordId = "";
    public String filepath = "";
    public String netId = "";
    public String tableName = "";
    public String typeName = "";
    public ArrayList<String> imageList = new ArrayList<>();
    public ArrayList<MapEntity> fieldList = new ArrayList<>();
    public String disName;
    public boolean errorData;
}
