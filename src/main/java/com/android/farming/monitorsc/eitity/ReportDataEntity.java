/*
 * Serializable summary of one saved table record; SavedFragment lists these and passes one whole
 * as an Intent extra.
 */
package com.android.farming.monitorsc.eitity;

import java.io.Serializable;

//表格信息
public class ReportDataEntity implements Serializable {
    public String guid = "";
    public String crop = "";
    public String typeName = "";
    public String tableName = "";
    public String createTime = "";
    public String value = "";
    public String missionId = "";//任务id
    /**
     * Defaults to 0 when not set, which by the comment above marks new, editable data.
     */
    public int state;//标记数据的状态   0：新建可编辑数据  1：提交到服务器的数据
}
