/*
 * Summarises one crop task type with its counts for list display.
 */
package com.android.farming.monitor.entity;

import java.io.Serializable;

public class MyTaskType implements Serializable {
    public String PlantName = "";
    public String Sort = "";
    public String TaskType = "";
    public boolean missionTask=false;
    public String netID = "";
    public double Radius;
    public int allCount;
    public int missionCount;// 列表界面使用
    /**
     * Used as a flag: a nonzero value is meant to signal unfinished records.
     */
    public int ingCount;//列表界面使用  是否有未完成的记录
    public MyTaskType(){

    }

    /**
     * Sets only these three fields; Sort, TaskType and netID keep "" and the counts stay 0.
     */
    public MyTaskType(String PlantName, boolean missionTask, int ingCount){
        this.PlantName=PlantName;
        this.missionTask=missionTask;
        this.ingCount=ingCount;
    }
}
