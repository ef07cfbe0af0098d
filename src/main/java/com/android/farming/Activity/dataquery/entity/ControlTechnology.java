/*
 * Serializable record of one control measure; every field is a public String, including the
 * recordId that identifies the row.
 */
package com.android.farming.Activity.dataquery.entity;

import java.io.Serializable;

public class ControlTechnology implements Serializable {
    /**
     *农药品种，用于列表显示
     */
    public String preventionName;
    /**
     * 农药名称
     */
    public String diseaseType;
    /**
     * 作物类型
     */
    public String plantType;
    /**
     * 防治要求
     */
    public String content;
    /**
     *数据唯一id
     */
    public String recordId;
}
