/*
 * Describes a repeated-table node taken from the XML, including its parsed array.
 */
package com.android.farming.monitorsc.eitity;

public class XmlAddTabItem {
    //重复表格节点信息 name：重复表格在xml中的标识, array：解析后的数组
    public String name = "";
    public String array = "";
    public String fieldName = "";
    public String tabName = "";
}
