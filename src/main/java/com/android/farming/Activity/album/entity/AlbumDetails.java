/*
 * Holds one photo record, as Gson parses it from the album services.
 */
package com.android.farming.Activity.album.entity;

import java.io.Serializable;

/**
 * 相册照片 as listed by the album services: its guid, image address and upload time
 * ("yyyy-MM-dd ..."). Serializable, so lists of them can be passed to the detail screen.
 */
public class AlbumDetails implements Serializable {
    private String guid = "";
    private String imgSrc = "";
    /**
     * The fields start empty, so a key missing from the JSON reads as "" rather than null.
     */
    private String createTime = "";

    public String getGuid() {
        return guid;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public String getCreateTime() {
        return createTime;
    }
}
