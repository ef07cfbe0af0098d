package com.android.farming.Activity.dataquery.entity;

/**
 * 肥料
 */
public class Fertilizer {
    /**
     * 通用名称
     */
    public String productCommonName;
    /**
     * 商品名称
     */
    public String productBusinessName;
    /**
     * 产品形态
     */
    public String productForm;
    /**
     * 有效登记证号
     */
    public String registerNumber;
    /**
     * 登记证有效日期
     */
    public String registerNumberValidity;
    /**
     * 生产企业名称
     */
    public String companyName;
    /**
     * 适用作物及范围
     */
    public String suitableRange;
    /**
     * 登记技术指标
     */
    public String registerTechnologyIndex;
    /**
     * 唯一id
     */
    public String guid;
}
