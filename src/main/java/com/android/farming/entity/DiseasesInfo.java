/*
 * Serializable pest or disease record holding its name, table names, type flags and record id, all
 * empty by default.
 */
package com.android.farming.entity;

import java.io.Serializable;

public class DiseasesInfo implements Serializable {
    public String sqlTableName = "";
    public String wormTableName = "";
    public String vieweName = "";
    //病虫害名称
    public String disName = "";
    //类型
    public String deviceType = "";
    //类型
    public String isWorm = "";
    public String recordId = "";

    public DiseasesInfo() {

    }

    public DiseasesInfo(String otherName) {
        disName = otherName;
    }

    /**
     * Sets the name and the SQL table name; the worm table name and the other fields stay empty.
     */
    public DiseasesInfo(String names, String tableNames) {
        disName = names;
        sqlTableName = tableNames;
    }


}
