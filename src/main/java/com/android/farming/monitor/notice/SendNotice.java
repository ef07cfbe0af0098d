/*
 * Plain serializable notice record: title, time, read flag, content, counts, collected flag and
 * record id, with a three-argument constructor that sets only title, time and read state.
 */
package com.android.farming.monitor.notice;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SendNotice implements Serializable {
    public String title;
    /**
     * Gson maps the JSON key "createTime" onto this field, so JSON supplies a value under that
     * key, not "dataTime".
     */
    @SerializedName("createTime")
    public String dataTime;
    public boolean hasRead;
    public String content;
    public int readCount;
    public boolean collectioned;
    public String recordId;
    public int unReadCount;

    public SendNotice(String title, String dataTime, boolean hasRead) {
        this.title = title;
        this.dataTime = dataTime;
        this.hasRead = hasRead;
    }
}
