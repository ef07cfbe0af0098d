/*
 * Album photo record filled through setters before it is sent; only imgSrc and describe can be
 * read back. describe starts as an empty string, so reading it when no description was entered
 * gives "" rather than null.
 */
package com.android.farming.entity;

import java.io.Serializable;

/**
 * 相册照片: one photo of a user's album, as sent to addAndUpdateUserAlbumDetails. type "1" is
 * public, "2" private; photoId is the album's guid.
 */
public class AlbumDetails implements Serializable {
    private String recordId;
    private String userId;
    private String photoId;
    private String filepath;
    private String imgSrc;
    private String describe = "";
    private String type;
    private String location;

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
