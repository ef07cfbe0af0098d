/*
 * Holds one survey type's table name, display alias, type code and observation count.
 */
package com.android.farming.entity;

public class CheckType {

    //字段sql
    public String tableName="";
    //字段中文
    public String typeAliasName="";
    //字段type
    public String SurveyType="";
    //观测次数
    public int num;

}
