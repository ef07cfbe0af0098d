/*
 * Represents one market post, with product details, seller contact, images and counters for
 * replies and likes. Fields carrying @SerializedName are read from and written to JSON under the
 * lower-camel key shown, not the capitalised Java name.
 */
package com.android.farming.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MarkeEntity implements Serializable {
    @SerializedName("productName")
    public String ProductName = "";


    @SerializedName("productNum")
    public String ProductNum = "";


    @SerializedName("productSigPrice")
    public String ProductSigPrice = "";


    @SerializedName("productContents")
    public String ProductContents = "";


    @SerializedName("name")
    public String Name = "";


    @SerializedName("telphone")
    public String Telphone = "";


    @SerializedName("guid")
    public String Guid;


    @SerializedName("userId")
    public String UserID;



    @SerializedName("recordType")
    public String RecordType;

    /**
     * Starts empty, so a post with no images yields an empty list rather than null.
     */
    public ArrayList<String> imgList = new ArrayList<>();

    public String headPath = "";
    public String createTime;
    public String updateTime;
    //讨论数
    public Integer reply = 0;
    //是否点赞
    public boolean supported = false;
    //点赞数
    public Integer support = 0;
    // 是否收藏
    public boolean collectioned = false;

    //用户角色
    public String userRole = "";
}
