package com.android.farming.entity;

import java.io.Serializable;

/**
 * Serializable so it can be passed between screens; all fields stay null until set.
 */
public class ChartEntity implements Serializable {

    /**
     *
     *content 内容部分
     * recordID 农场内容ID
     * time 创建时间
     * userid 用户ID
     * guid
     *
     */
    public String content;
    public String recordID;
    public String time;
    public String userid;
    public String guid;

}
