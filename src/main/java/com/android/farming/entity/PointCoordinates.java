/*
 * One outline point of a plot, with string coordinates, an order index and a guid.
 */
package com.android.farming.entity;

import java.io.Serializable;

/**
 * 将上传地块的所有坐标点提前保存起来
 */
public class PointCoordinates implements Serializable{

    public String x;
    public String y;
    public Integer indexs;
    public String guid;

}
