/*
 * Serializable news item mapped by Gson, with the JSON key clickAmount read into click_amount as a
 * string.
 */
package com.android.farming.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class News implements Serializable{

    public String title ;
    public String CoverImg ;
    public String Guid;
    public String CreateTime;
    public String content = "" ;
    public String summary = "" ;

    public boolean supported;
    public boolean collectioned;

    //Support  点赞数
    public int support = 0;

    @SerializedName("clickAmount")
    public String click_amount = "" ;
    public String newsTitle;
    public int newsType;

    //1=节目、2=技术、3=新闻、4=视频课程，5视频链接
    public int ScaleType =1;
    public String videoUrl ="";

}
