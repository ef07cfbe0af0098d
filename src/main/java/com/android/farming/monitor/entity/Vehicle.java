package com.android.farming.monitor.entity;

import java.io.Serializable;

//车辆信息
public class Vehicle implements Serializable {
    public String id;
    public String locationID;
    public String name;    //车牌号
    public String model;   //车机号SN
    public String modelName; //车名称
    public String status;     //0:不在线，1:在线
    public double baiduLat;  //百度纬度
    public double baiduLng;   //百度经度
    public String speed;
    public String serverUtcDate;   //服务器端最新采样的UTC时间
    /**
     * deviceUtcDate may be empty, and then equals the server time.
     */
    public String deviceUtcDate;   //最后采样上报的UTC时间,可以为空，此时，此字段与服务器时间一致
    /**
     * state is one of the esd* status strings; distance is in metres.
     */
    public String state;      //车辆运行状态: esdNotConnected 未连接, esdNotLoggedIn 未登录, esdNotRunning 未启动, esdRunning 运行中
    public double distance;   //当前里程(单位：m)

    public boolean hasTrack;
    public String sn;   //Sn
    public String groupID; //车组ID
    public String carStatus;  //Carstatus
    public String dataType;  //Datatype
    public String dataContext; //Datacontext
    public String speedLimit;  // Speedlimit
    public String course;
    public String isStop;        // Isstop=0 行驶
    public String stopTimeMinute;
    public String icon;
    public String useToday = "";
}
