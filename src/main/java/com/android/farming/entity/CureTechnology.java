/*
 * Treatment comparison item whose JSON keys title and content map onto typeName and information.
 */
package com.android.farming.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 疗效对比各种model
 */

public class CureTechnology {


    public String recordId;

    public String guid ;
    public int type ;
    @SerializedName("title")
    public String typeName;
    @SerializedName("content")
    public String information ;

}
