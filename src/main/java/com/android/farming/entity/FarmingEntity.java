/*
 * Holds one farming work record as string fields that Gson maps to the JSON keys named in the
 * annotations; being Serializable, it can ride in an Intent.
 */
package com.android.farming.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FarmingEntity implements Serializable { //作业

    @SerializedName("fieldId")
    public String Field_Id="";

    @SerializedName("guid")
    public String Guid="";
    @SerializedName("soilType")
    public String SoilType="";     //种类
    @SerializedName("describes")
    public String Describe="";    //描述

    @SerializedName("workDate")
    public String FarmDate="";

    @SerializedName("createTime")
    public String CreateTime="";

    @SerializedName("imgUrl")
    public String imgurl="";


    /**
     * weather has no SerializedName, so Gson reads and writes it under the key weather itself.
     */
    public String weather="";

    public int status=-1;//状态   -1   没未知的，还没上传的

}
