/*
 * Plain holder for one record already sent to the server: its identifiers, position, plot and
 * mission links, and occurrence fields.
 */
package com.android.farming.monitorsc.eitity;

//表格信息
public class SubmitedRecord {
    public String guid = "";
    public String netId = "";
    public String tableName = "";
    public String uploadTime = "";
    public double x, y;//经纬度坐标
    public String missionId = "";//任务id
    public String landId = "";//地块id
    public String isHappen = "";
    public String happenValue = "";
    public String recordId = "";
}
