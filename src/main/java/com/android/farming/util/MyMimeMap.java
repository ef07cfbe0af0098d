/*
 * Gives one shared map from file extension to MIME type, built on first use.
 */
package com.android.farming.util;

import java.util.HashMap;

/**
 * 文件后缀与MIME类型对照表. Keys are lower-case extensions with their dot, for example ".pdf".
 */
public class MyMimeMap {

    /**
     * Null until the first getMimeMap call.
     */
    private static HashMap<String, String> mimeMap;

    /**
     * synchronized, so two first calls cannot both build the map. Every caller gets the same map
     * instance, so a change one caller makes is seen by all. Lookups must use the lower-case form
     * with the dot: .PDF or pdf find nothing.
     */
    public static synchronized HashMap<String, String> getMimeMap() {
        if (mimeMap == null) {
            HashMap<String, String> map = new HashMap<>();
            map.put(".doc", "application/msword");
            map.put(".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
            map.put(".xls", "application/vnd.ms-excel");
            map.put(".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            map.put(".ppt", "application/vnd.ms-powerpoint");
            map.put(".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
            map.put(".pdf", "application/pdf");
            map.put(".wps", "application/vnd.ms-works");
            map.put(".txt", "text/plain");
            map.put(".log", "text/plain");
            map.put(".xml", "text/xml");
            map.put(".htm", "text/html");
            map.put(".html", "text/html");
            map.put(".rtf", "application/rtf");
            map.put(".csv", "text/csv");
            map.put(".zip", "application/zip");
            map.put(".rar", "application/x-rar-compressed");
            map.put(".apk", "application/vnd.android.package-archive");
            map.put(".jpg", "image/jpeg");
            map.put(".jpeg", "image/jpeg");
            map.put(".png", "image/png");
            map.put(".gif", "image/gif");
            map.put(".bmp", "image/bmp");
            map.put(".mp3", "audio/mpeg");
            map.put(".wav", "audio/x-wav");
            map.put(".amr", "audio/amr");
            map.put(".mp4", "video/mp4");
            map.put(".3gp", "video/3gpp");
            map.put(".avi", "video/x-msvideo");
            map.put(".mov", "video/quicktime");
            // Assigned only after every entry is in, so the field never holds a half-filled map.
            mimeMap = map;
        }
        return mimeMap;
    }
}
