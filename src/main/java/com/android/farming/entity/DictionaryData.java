/*
 * Dictionary entry made of string fields, each defaulting to empty: id, name, type, value, image
 * URL and two flags.
 */
package com.android.farming.entity;

public class DictionaryData {
    public String id = "";

    public String SelectMore = "";

    //类型值
    public String UseValue = "";
    //类型名称
    public String TypeName = "";

    //图片url
    public String imageUrl = "";
    public String CanInput = "";

    //名称
    public String name = "";


}
