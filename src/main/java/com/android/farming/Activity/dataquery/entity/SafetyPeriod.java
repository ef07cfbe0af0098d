/*
 * String record of one pesticide usage entry: target, crop, dose, safety interval in days,
 * per-season application limit and method, with numbers kept as unparsed text.
 */
package com.android.farming.Activity.dataquery.entity;

public class SafetyPeriod {
    /**
     * 名称
     */
    public String name;
    /**
     * 防治对象
     */
    public String controlTarget;
    /**
     * 适用作物
     */
    public String plant;
    /**
     * 低含量每亩每次制剂量及施用方法
     */
    public String dose;
    /**
     * 安全间隔期（d)
     */
    public String safetyPeriod;
    /**
     * 每季最多施用（次）
     */
    public String maxTimes;
    /**
     * 施用方法
     */
    public String applicationWay;
}
