/*
 * Serializable farm plot holding its geometry, area, name, colour, crop, owner, centre point and
 * image, plus the ordered PointCoordinates of its outline.
 */
package com.android.farming.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Farming implements Serializable{

    public String geometry;

    public double area;

    public String fieldName;

    public String fieldColor;

    public String plantCrop ="";

    public String userId;

    public String dateTime= "";

    public String centerPoint;

    public String imgPath= "";


    //四至坐标
    public String four_coordinate;

    /**
     * 用于同步状态的更新
     */
    public String guid;

    /**
     * The point list starts empty rather than null; hasUpdateGeometry starts false.
     */
    public List<PointCoordinates> pointCoordinatesList= new ArrayList<>();  //每个地块的所有点的几何坐标

    public String variety;

    public String dataValue;//简介

    public String address;

    public boolean hasUpdateGeometry;//标识是否 更新过地块坐标
}
