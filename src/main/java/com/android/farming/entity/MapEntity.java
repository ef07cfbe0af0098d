package com.android.farming.entity;

/**
 * 用来存放一些键值对数据
 */
public class MapEntity {

    public String Key = "";
    public String Value = "";
    public String type = "";
    // Layout weight of a table cell; 0 (the default) makes the cell wrap its content.
    public float weight;


    /**
     * A null value is stored as empty, so Value is never null after this constructor.
     */
    public MapEntity(String key, String value) {
        if(value==null){
            this.Value = "";
        }else {
            this.Value = value;
        }

        this.Key = key;
    }

    /**
     * Unlike the two-argument form, a null value is stored as null here.
     */
    public MapEntity(String key, String value, String type) {
        this.Key = key;
        this.Value = value;
        this.type=type;
    }

    /**
     * Cell of a table row (query detail screens) with its layout weight.
     */
    public MapEntity(String key, String value, float weight) {
        this(key, value);
        this.weight = weight;
    }
}
