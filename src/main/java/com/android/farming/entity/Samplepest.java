package com.android.farming.entity;

import java.io.Serializable;

public class Samplepest implements Serializable {

    //虫害的ID 手动的为0
    public String guid;
    //虫害类型
    public String discernName;
    public String crop;
    //采样时间
    public String dateTime;
    public String place;
    public String userId;
    //虫害类型
    public String discernType;
    public String uploadImg;
    public String description;
    //虫害识别结果的ID 虫卡为空  病卡是netId
    public String netId;

    //经理 用不到 默认0
    public double x;
    public double y;


}
