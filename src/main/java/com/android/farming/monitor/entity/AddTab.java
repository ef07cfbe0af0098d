package com.android.farming.monitor.entity;

import java.io.Serializable;

/**
 * 动态类
 */
public class AddTab implements Serializable {
    /**
     * 动态内容
     */
    public String plant = "";    //作物  玉米/大豆等
    public String taskTypeName = "";  //作业阶段
    public String tableName = "";          //表名
    public String fieldName = "";          //定性字段名
    public String dictionaries = "";       //定性值
    /**
     * tabType selects between a numeric table (0) and a qualitative table (1); any other value
     * matches neither meaning.
     */
    public int tabType = 0;                //0数字表  1定性表
    public int isAddTask = 0;
    public int isSaveEmpty = 0;
}
