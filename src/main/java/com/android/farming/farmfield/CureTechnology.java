/*
 * Holds one treatment entry; Gson fills typeName and information from the JSON title and content
 * keys.
 */
package com.android.farming.farmfield;

import com.google.gson.annotations.SerializedName;

public class CureTechnology {
    public int type;
    @SerializedName("title")
    public String typeName;
    @SerializedName("content")
    public String information;
    public String guid;
    public String recordId;
}
