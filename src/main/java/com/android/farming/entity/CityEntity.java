/*
 * Region entry with a name, id, level and selection flag, built through constructors that fill
 * more fields as they take more arguments.
 */
package com.android.farming.entity;

public class CityEntity {

    //州/市/区/县
    public String cityName;
    public String id = "";
    /**
     * Constructors that take no level leave it at 1.
     */
    public int level = 1;
    public String tierLevel;

    public CityEntity() {
    }

    public CityEntity(String name) {
        cityName = name;
    }

    public CityEntity(String name, String id) {
        cityName = name;
        this.id = id;
    }

    public CityEntity(String name, String id, int level) {
        cityName = name;
        this.id = id;
        this.level = level;
    }


    public boolean selected = false;

    /**
     * 0 国家 1 湖南省 2 吉首 3 永顺 4 海棠溪镇
     */
    public int regionIndex;

}
