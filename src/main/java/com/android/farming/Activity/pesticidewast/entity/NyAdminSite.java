/*
 * A Serializable row, so it can be passed in an Intent extra; name, count and type have no setters
 * and keep the values the row was built with.
 */
package com.android.farming.Activity.pesticidewast.entity;

import java.io.Serializable;

/**
 * One row of the administrator's recycling statistics (/EntityPackage/ny-stock-info/findAllRecoveryCount):
 * an area or site name with its record count. type "country" drills down into another area list;
 * other types (city, A-E site kinds) open the site list. cityCode stays null when the server sends
 * none, so the screens can fill it in.
 */
public class NyAdminSite implements Serializable {
    private String name;
    private String count;
    private String type;
    private String cityCode;

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }

    public String getType() {
        return type;
    }

    public String getCityCode() {
        return cityCode;
    }

    /**
     * cityCode is the only field a screen can change after the row arrives.
     */
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
