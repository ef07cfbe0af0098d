/*
 * Holds one table's collection rule, adding the table, cycle and count settings to those inherited
 * from BaseEntity.
 */
package com.android.farming.monitor.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Also inherits LimitCount and the other BaseEntity fields; the repeated Serializable changes
 * nothing.
 */
public class TaskRule extends BaseEntity implements Serializable {
    public String uuid = "";
    public String PlantName = "";
    public String TableName = "";
    public String TableCharName = "";
    public String TaskTypeName = "";
    public int RNum;//用户采集次数
    public String PhotoPath = "";// 用于做反向显示的缓存数据
    /**
     * Raw value from the rules database, kept apart from the inherited LimitCount.
     */
    public int SurveyMultiple; // 该表在一个地块里的最大上报次数，从采集规则中来 原始的 数据库里面的
    public int OnlyOne = 0;
    public boolean isAddTab = false;
    public boolean isInCycle=false;
    public String showCycle = "";//显示周期
    public String tabCycleMessage = ""; // 申报周期
    public String tabCycleType = "";
    public String masterTable = ""; // 衍生自此表的主表名
    /**
     * Each rule gets its own empty list, filled with one request parameter per month of the
     * reporting cycle.
     */
    public List<String> messageList = new ArrayList<>(); // 存放申报周期各月份的请求参数
}
