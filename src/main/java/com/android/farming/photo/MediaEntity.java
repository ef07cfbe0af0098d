/*
 * Holds one photo or media record: its ids, owning record, file path and extension, photo time,
 * type and a status number; Gson maps the JSON key userID onto UserId.
 */
package com.android.farming.photo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

public class MediaEntity implements Serializable{
  public String primaryId;//主键ID
  @SerializedName("userID")
  public String UserId;
  public String RecordID;//记录ID
  public String filepath;//图片文件路径
  public String filelastname;//文件扩展名
  public String phototime;//拍照时间
  public String photoPath;
  public String ImgType;
  public int Statue;
    public MediaEntity(){

    }

    /**
     * Gives each new local photo a random UUID as primaryId and fixes the extension to "png".
     */
    public MediaEntity(String RecordID, String photoPath) {
        this.RecordID = RecordID;
        this.photoPath = photoPath;
        this.filelastname = "png";
        this.primaryId = UUID.randomUUID().toString();
    }
}
