/*
 * Carries one inspection message about a recorded table entry.
 */
package com.android.farming.monitor.entity;

public class CheckMessage {
    public String checkType="";
    public String createTime="";
    public String explain = "";
    public String guid = "";
    /**
     * netId and netID are separate fields. netId starts as "", while netID, checkState, name and
     * uploadTime start as null.
     */
    public String netId = "";
    public String recordId = "";
    public String remark = "";
    public String tableName = "";
    public String updateTime = "";
    public String typeName = ""; // 表中文名
    public String netID;
    public String checkState;
    public String name;
    public String uploadTime;
}
