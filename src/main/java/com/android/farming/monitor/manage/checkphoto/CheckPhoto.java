/*
 * Holds one photo under review: its record metadata and the fragment that shows it. CheckPhotoInfo
 * is a non-static inner class, so creating one needs an enclosing CheckPhoto instance.
 */
package com.android.farming.monitor.manage.checkphoto;

import com.android.farming.xml.TaskEntity;

/**
 * 图片
 */
public class CheckPhoto {

    public CheckPhotoInfo photoInfo = new CheckPhotoInfo();
    public CheckPhotoFragment fragment;

    public class CheckPhotoInfo {
        public String type;//类型
        public String typeName;//类型
        public String NetId;
        public String Name;
        public String TableName;
        public String RecordID;
        public String phototime;
        public String filepath;
        /**
         * Starts null. CheckPhotoFragment fills it from the detail reply and treats null or an
         * empty field list as not yet loaded.
         */
        public TaskEntity taskEntity;
    }

}
