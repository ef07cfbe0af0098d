/*
 * Holds one record entry in a single table's list view.
 */
package com.android.farming.monitor.entity;

import java.io.Serializable;

public class SingleTabRecord implements Serializable {
    public String guid = "";
    public String dateTime = "";
    public String tableName = "";
    /**
     * Defaults to false; callers set it per record.
     */
    public boolean isDis = false;
    public String tabType = "";
    public String sqlName = "";
    public String netId = "";
    /**
     * Stored as a string, empty until it is filled.
     */
    public String checkState="";  // 是否被检查过
}
