/*
 * Holds a crop name with a count and a time range for one net id.
 */
package com.android.farming.monitor.entity;

import java.io.Serializable;

public class SurveyPoint implements Serializable {
    public String name = "";//作物名
    /**
     * Defaults to 0 when it is not set.
     */
    public int num;
    public String netid = "";
    public String startTime = "";
    public String endTime = "";
}
