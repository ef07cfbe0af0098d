/*
 * Serializable record for one plot: its identifiers, owning network and table, crop, linked
 * record, upload time, x/y position, and a radius that defaults to 100.
 */
package com.android.farming.monitorsc.eitity;

import java.io.Serializable;

//基本信息地块
public class LandPointInfo implements Serializable {
    public String guid = "";
    public String net_id = "";
    public String table_name = "";
    public String crop = "";
    public String record_id = "";
    public String upload_time = "";
    public double x;
    public double y;
    public double radius = 100;//地块半径
}
