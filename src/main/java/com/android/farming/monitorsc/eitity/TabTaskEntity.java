package com.android.farming.monitorsc.eitity;

import java.io.Serializable;

//从服务器获取的任务
public class TabTaskEntity implements Serializable {
    public String crop = "";
    public String type = "";
    public String typeName = "";//表格的中文名
    public String tableName = "";//xml文件中的表名称
    public String connectTable = "";//主表格名，子表格所属的父表格
    public String remark = "";//内容提要，提示
    /**
     * The end time includes the time of day, but startTime is a date only, so the two cannot be
     * parsed with the same pattern.
     */
    public String endTime = "";//任务结束时间  格式 yyyy-MM-dd HH:mm:ss
    public String startTime = "";//起作用时间 格式    yyyy-MM-dd
    /**
     * Repeat period of the task.
     */
    public int period;//周期  xx
    public String missionId = "";//任务id

    /**
     * Builds an entry that carries only a display name; every other field keeps its default value.
     */
    public TabTaskEntity(String typeName) {
        this.typeName = typeName;
    }

    public TabTaskEntity() {
    }
}
