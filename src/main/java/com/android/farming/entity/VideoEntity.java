/*
 * Serializable lecture video item with title, expert, video and cover URLs, id and flags; only
 * isRead defaults to null.
 */
package com.android.farming.entity;

import java.io.Serializable;

public class VideoEntity implements Serializable {


    //讲座名称
    public String lectureTitile = "";
    public String expertName = "";
    //视频路径
    public String videoUrl = "";
    public String imgUrl = "";
    //图片高亮显示
    public String isRead;
    public String id = "";
    public String isnew = "";
}
