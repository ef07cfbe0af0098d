/*
 * String-only record of a pesticide variety with its banned use range, residue and type.
 */
package com.android.farming.Activity.dataquery.entity;

public class PesticideLimit {
    /**
     * 农药品种
     */
    public String pesticideVariety;
    /**
     * 禁用范围
     */
    public String banUseRange;
    /**
     * 残留
     */
    public String rests;
    /**
     * 类型
     */
    public String type;
}
