/*
 * Carries the record under check as a CheckPhotoInfo (identifiers, table, type, times, parsed
 * TaskEntity and photo paths) plus a fragment reference, and is passed to helpers as one object.
 */
package com.android.farming.monitor.manage.examine;

import com.android.farming.xml.TaskEntity;

import java.util.ArrayList;

import org.json.JSONObject;

public class CheckPhoto {

    public CheckPhotoInfo photoInfo = new CheckPhotoInfo();

    public CheckPhotoFragment fragment;

    /**
     * A non-static inner class, so every instance is tied to an enclosing CheckPhoto.
     */
    public class CheckPhotoInfo {
        public TaskEntity taskEntity;

        public String Name = "";
        public String NetId = "";
        public String RecordID = "";
        public String TableName = "";
        public String filepath = "";
        public String type = "";
        public String typeName = "";
        public String phototime = "";
        public String PointType = "";
        public String uploadTime = "";

        public JSONObject jsonObject = new JSONObject();
        public ArrayList<String> photoList = new ArrayList<>();
    }

}
