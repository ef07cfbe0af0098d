/*
 * Holds one disease or pest line in a table's occurrence details.
 */
package com.android.farming.monitor.entity;

import java.io.Serializable;

public class TabDetaiCount implements Serializable {
    public String diseaseInfo = "";  //病名
    public String unit = "";         //病单位
    public String guid = "";
    /**
     * Every value, including the happened flag and the count, is kept as a String.
     */
    public String happenValue = "";  //发生数
    public String uploadTime = "";
    public String isHappen = "";     //是否发生
}
