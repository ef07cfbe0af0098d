package com.android.farming.monitor.manage.equipment.entity;

/**
 * Plain data holder for an asset record; every field is a public String and nothing here checks or
 * converts it.
 */
public class Assets {

    /**
     * 资产表id
     */
    public String id;

    public String name;

    /**
     * 字段：数量(int) 编码：numbers(string)
     */
    public String numbers;

    /**
     * 字段：安放地址(string) 编码：address(string)
     */
    public String address;

    /**
     * 字段：安放时间(DateTime) 编码：addTime(string)
     */
    public String addTime;

    /**
     * 字段：型号(string) 编码：model(string)
     */
    public String model;

    /**
     * 字段：参数(string) 编码：parameter(string)
     */
    public String parameter;

    /**
     * 字段：乡镇编码(string) 编码：cityCode(string)
     */
    public String cityCode;

    /**
     * 字段：生产厂家(string) 编码：manufacturers(string)
     */
    public String manufacturers;

    /**
     * 字段：供方联系人(string) 编码：phone(string)
     */
    public String phone;

    public String devicename;

    /**
     * 设备市
     */
    public String city;

    /**
     * Kept as a string in this entity and only assigned, never parsed here, so an empty or
     * non-numeric value passes through unchanged.
     */
    public String country;
}
