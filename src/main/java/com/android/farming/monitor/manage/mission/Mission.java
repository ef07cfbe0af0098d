/*
 * Holds one mission's fields; Serializable so MissionDetailActivity can take it from the "Mission"
 * intent extra and show its text and the all, report and noReport counts.
 */
package com.android.farming.monitor.manage.mission;

import java.io.Serializable;

public class Mission implements Serializable {
    public String missionCropName = "";
    public String missionEndDatetime = "";
    public String missionID = "";
    public String missionName = "";
    public String missionStartDatetime = "";
    public String missionStatus = "";
    public String missionTableName = "";
    public String missionDescription = "";
    public int all;
    public int report;
    public int status;
    public int noReport;
    public String tableName = "";

}
