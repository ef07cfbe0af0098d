/*
 * Serializable pesticide record of eight string fields, covering number, name, unit, type and
 * content, each empty by default.
 */
package com.android.farming.entity;

import java.io.Serializable;

/**
 * 农药服务的的信息更全
 */
public class PesticideData implements Serializable {

    public String pdNo="";
    public String pdName="";
    public String pdUnit="";
    public String pdType="";
    public String pdSort="";
    public String pdDate="";
    public String pdContent="";
    public String pdTip="";
}
