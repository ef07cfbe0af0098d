/*
 * Holds the collection-rule settings shared by survey table entities; TaskRule inherits all of
 * them.
 */
package com.android.farming.monitor.entity;

import java.io.Serializable;

/**
 * 父实体
 */
public class BaseEntity implements Serializable {
    public String missionId = "";
    public String tabRole = "";
    public String DiseaseField = "";
    public String DiseaseFieldName = "";
    public String Unit = "";
    /**
     * Stays 0 unless it is assigned; its meaning comes from the code that reads it.
     */
    public int Cumulative = 0;
    public String UnchangeableField = "";
    /**
     * Primitive double, so it defaults to 0.0 when it is not set.
     */
    public double DeviationDistance;
    public double LimitDistance; //发生地块的限制距离（单位：m）
    public int LimitCount = 0;// 最大上报次数，表格在一个地块里的最大上报次数，从采集规则中来
    public String TabOtherName = "";// 衍生自表中定性字段的表里的值
    public int SurveyType;  //1虫情测报，2卫生防疫
}
