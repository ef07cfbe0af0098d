/*
 * Serializable comment mapped by Gson, with the JSON keys userName, UserId and replyUserName bound
 * to name, userid and replyName.
 */
package com.android.farming.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Reply implements Serializable{

    //Guid 评论的主键
    public String Guid="";

    public String contentid = "";
    //评论的用户名称
    @SerializedName("userName")
    public String name="";
    public String headPath;
    //用户角色
    public String userRole = "";
    //评论的人的ID
    @SerializedName("UserId")
    public String  userid ="";
    public String content = "";

    //评论的时间
    public String datetime ="";
    public boolean supported;

    //杀虫剂反馈增加
    public String replyId;
    //杀虫剂反馈增加 用户 杀虫剂的反馈评论列表 需要显示是对谁评论的
    @SerializedName("replyUserName")
    public String replyName="";
    /**
     * examType is a boxed Integer, so it stays null when the JSON omits it, while the int support
     * defaults to 0.
     */
    public Integer examType;
    public int support;

}
