/*
 * Describes one monitoring device with its status, place, insect counts and map position.
 */
package com.android.farming.monitor.entity;

import java.io.Serializable;

public class EquipmentEntity implements Serializable {

    public String id = "";

    public String equipmentId;
    public String equipmentNo = ""; // 设备唯一代码
    public String appCode = "";
    public String type = "";  //设备型号
    public String name = "";    //设备产品名称
    public String netId = "";
    public String statusInfo = "";
    public String netName = "";
    /**
     * The int status sits beside the String statusInfo; both start unset (0 and "").
     */
    public int status; // 设备生产状态
    public int equipmentNum;
    public String pestName = "";
    public String place = "";
    public int allwormNum; // 累计
    public int wormNum;    //当日

    /**
     * x and y are primitives and default to 0.0 until they are assigned.
     */
    public double x;

    public double y;
}
