/*
 * Launch screen poster settings: image URL, video flag and play count, display time, logo, scale
 * type and ratio.
 */
package com.android.farming.entity;

/**
 * 启动页海报
 */

public class StartPoster {

    //图片
    public String imgUrl = "";
    //是否为动态图
    public boolean isVideo;
    //动态图时，播放多少次
    public int showVideoNum;
    //展示时间
    public int showTime;
    public String logoUrl = "";
    public String logoPosition = "";
    public String scaleType = "";
    //大小比例
    public String ratio;


}
