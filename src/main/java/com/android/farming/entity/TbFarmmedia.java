/*
 * Single-field holder for an uploaded file's storage path, null until set.
 */
package com.android.farming.entity;

/**
 * 媒体文件: an uploaded file, by its storage path.
 */
public class TbFarmmedia {
    private String filepath;

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }
}
