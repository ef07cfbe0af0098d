/*
 * Album record that the album screens read and edit through getters and setters. The text fields
 * start as empty strings, so an album built in code shows blank text instead of null. guid and
 * time have no default and stay null until set, and guid has no setter here.
 */
package com.android.farming.entity;

import java.io.Serializable;

/**
 * 相册: one of a user's photo albums. type "1" is public (公开), otherwise private; time is
 * when it was last changed (the paging key).
 */
public class PhotoAlbum implements Serializable {
    private String guid;
    private String title = "";
    private String imgSrc = "";
    private String num = "";
    private String type = "";
    private String time;

    public String getGuid() {
        return guid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
