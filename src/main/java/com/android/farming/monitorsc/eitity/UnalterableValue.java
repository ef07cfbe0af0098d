/*
 * Field whose value is locked, with flags for editing, visibility and the value shown.
 */
package com.android.farming.monitorsc.eitity;

public class UnalterableValue {
    public String fieldName = "";//XML文件中定的字段名
    /**
     * 编辑是否可用
     */
    public String editenable = "";
    /**
     * 不可编辑的是否可见
     */
    public String visible = "";
    /**
     * 缺省显示
     */
    public String textValue = "";
}
