/*
 * Holds infection-period text fields, all defaulting to empty strings, plus a double score; two of
 * the time pairs differ only in letter case.
 */
package com.android.farming.monitor.manage.equipment.entity;

public class Infect {

    public String eTime = "";
    public String sTime = "";

    public String etime = "";
    public String stime = "";

    public String ciDai = "";
    public String injectTime = "";
    public String infectStr = "";

    //温度
    public String awsDeg = "";
    // 湿度
    public String awsYao = "";

    public double awsFen; //积分
}
