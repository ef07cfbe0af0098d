/*
 * One entry of a repeated table, linked to its parent record through recordId.
 */
package com.android.farming.monitorsc.eitity;

import java.io.Serializable;

public class ReportItemEntity extends ReportCommonEntity implements Serializable {
    public String tableName = "";
    public String title = "";
    /**
     * Hides the inherited guid, so the two fields can hold different values.
     */
    public String guid = "";//数据id
    public String recordId = "";//父表格的数据id
}
