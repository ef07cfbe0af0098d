/*
 * Serializable file listing item with a name, path, time string, directory flag and modification
 * time.
 */
package com.android.farming.entity;

import java.io.Serializable;

public class FileEntity implements Serializable{
    public String fileName;
    public String filePath ="";
    public String fileTime ="";
    public boolean sDirectory;
    public long lastModified;
}
