package com.android.farming.monitor.entity;

import com.esri.arcgisruntime.geometry.Geometry;

import java.util.ArrayList;
import java.util.List;

/**
 * 表的位置
 */
//guid	数据唯一编码	string(36)
//netid	调查人netid	string(200)
//tabletype	表类型	string(20)
//countdetail	发生统计	text
//jingd	经度	string(200)
//weid	纬度	string(200)
public class TabPosition {
    public String netId = "";
    public String guid;
    public double x;
    public double y;
    public Geometry geometry;

    public String countDetail = "";
    public String type = "";
    public String tableCharName = "";
    public String sqlTabName = "";
    /**
     * count spaces repeat survey points around the base point.
     */
    public int count;//用作判断多次调查的间距点围绕
    public int disCount;   //发生次数
    /**
     * pointType is 1 to keep the coordinates and 2 to change them; the default 0 matches neither.
     */
    public int pointType;  //1不修改坐标 2修改坐标
    /**
     * tabDetailList starts empty, never null.
     */
    public List<TabDetaiCount> tabDetailList=new ArrayList<>();
}
