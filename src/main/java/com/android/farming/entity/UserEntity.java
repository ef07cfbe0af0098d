package com.android.farming.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 博彩用户的实体类
 */
public class UserEntity implements Serializable{

    /**
     * roleId stays empty and followType "0" until set.
     */
    public UserEntity(String userIds, String usernames, String url) {
        this.userId = userIds;
        this.name = usernames;
        this.headUrl = url;
    }
    public String userId="";
    public String name="";
    public String headUrl="";
    /**
     * 博彩登录注册后返回的model
     * typeID: roleID  1、农民    2、育种家    3、种植大户      4、售粮代理商            5、合作商         6、专家
     */
    public String roleId="";
    // Badge role as in Communicate.userRole (comma-separated codes read by SystemUtil.setUserRoleType).
    public String userRole="";

    //是否关注状态 0:未关注  1：已关注
    @SerializedName("isFocus")
    public String followType="0";

    /**
     * Default text shown until an introduction is set.
     */
    public String introduction = "Ta还没有设置简介";

    /**
     * Defaults to true.
     */
    public boolean needRefershHead = true;/*是否需要刷新表格，默认需要*/

    public int follewCount;
    public int fansCount;
    public int communicateCount;

    public String province;
    public String city;
    public String country;
    public String area;
    public String telphone;

}
