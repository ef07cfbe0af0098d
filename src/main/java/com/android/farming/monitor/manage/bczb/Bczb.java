/*
 * Holds one row of the statistics table; BczbActivity fills it with Gson from a JSON object, each
 * field from the key of the same name.
 */
package com.android.farming.monitor.manage.bczb;

public class Bczb {
    public String recordid;
    public String maxType;
    public String dmcod;
    public String dmdes;
    public String PAreaa;
    public String DArea;
    public String damage;
    public String happenDeep;
    public String avgType;
    public String isSum;
    public String sumField;
    public String year;
    public String country;
    public String sumDmparetcid;
}
