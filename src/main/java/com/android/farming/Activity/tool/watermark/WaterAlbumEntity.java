/*
 * Holds one album row: a date header or an image with its file details.
 */
package com.android.farming.Activity.tool.watermark;

/**
 * 水印相册实体
 */
public class WaterAlbumEntity {
    public int itemType;
    public String fileName;
    public String fileTime;
    public String filePath = "";
    public String date;
}
