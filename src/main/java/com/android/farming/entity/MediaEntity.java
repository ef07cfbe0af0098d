/*
 * Serializable photo record mapped by Gson, with the JSON key userID bound to UserId.
 */
package com.android.farming.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

/**
 * 存放拍的照片所有的信息
 */
public class MediaEntity implements Serializable {
    // 0 不需要上传云端  1 需要上传
    public int Statue;

    public String RecordID;
    public String photoPath;
    @SerializedName("userID")
    public String UserId;//登录的账户ID
    public String ImgType;

    public String filelastname;
    //上次编辑时间
    public String phototime;
    public String primaryId;
    //图片在云端的存储地址
    public String filepath;


    public MediaEntity() {
    }

    /**
     * Sets the extension to png and assigns a random UUID to primaryId, so each photo built this
     * way gets its own id. Statue stays 0.
     */
    public MediaEntity(String groupid,String filepath) {
        this.RecordID = groupid;
        this.photoPath = filepath;
        this.filelastname = "png";
        this.primaryId = UUID.randomUUID().toString();
    }

}
