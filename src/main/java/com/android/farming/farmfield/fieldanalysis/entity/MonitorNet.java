/*
 * Serializable record for one monitoring site: its identifying strings, crop and pest names, an
 * observed value, coordinates, distance and contact fields.
 */
package com.android.farming.farmfield.fieldanalysis.entity;

import java.io.Serializable;

public  class MonitorNet implements Serializable {

    /**
     * The first six text fields start as empty strings, while guid, id, landId, telPhone and
     * tableName start as null.
     */
    public String disName = "";//病虫害名称
    public String plant = "";//作物名称
    public String netID = "";//netID
    public String name = "";//网点名称
    public String remark = "";//备注
    public String sqlTableName = "";//表名
    public String guid;//guid
    public String id;
    //发生数据
    public double happenValue;
    public double x;
    public double y;
    public double distance;
    public String landId;
    public int disInfoType;
    public String telPhone;
    public String tableName; //监测虫情表名
}
