/*
 * Pairs a String key with a boxed Integer value, which may be null, plus a sort weight.
 */
package com.android.farming.entity;

/**
 * 用来存放一些键值对数据
 */
public class MapEntityByStringInt {

    public String Key;
    public Integer Value;
    public float weight;//排序的权重 是由list内部的几个字段决定的


    public MapEntityByStringInt(String key, Integer value) {
        this.Key = key;
        this.Value = value;
    }

}
