/*
 * Groups three lists of map point records that can be shown on a map: weather stations, monitoring
 * points and connected devices. Each record type is a non-static inner class, so creating one in
 * Java needs an enclosing MapPoint instance. The lists are public and filled by callers.
 */
package com.android.farming.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MapPoint implements Serializable {

    /**
     * Starts empty, so callers can add to it without a null check.
     */
    public List<WeatherStation> weatherStaListList = new ArrayList<>();
    /**
     * Has no initializer and stays null until a caller assigns a list.
     */
    public List<InternetDevice> internetDiveceList;
    public List<MonitorNet> netList = new ArrayList<>();

    public class WeatherStation implements Serializable {

        public String trapper_name;
        //经度
        public double longitude;
        //纬度
        public double latitude;
        /**
         * A plain integer code whose meaning is set by the code that fills it.
         */
        public int type;

    }

    public class MonitorNet implements Serializable {
        public String tableName;
        public String id;
        // 病虫名 v
        public String disName = "";
        // 植物 v
        public String plant = "";
        // 捕或筛 v
        public String netID = "";
        //测报点名 v
        public String name = "";
        /**
         * Empty-string defaults let these values be shown or joined without null checks.
         */
        public String sqlTableName = "";
        public String remark = "";

        public String landId;
        public String telPhone;
        public String guid;
        public double x;
        public double y;
        //数值
        public double happenValue;
        //预警信息类型
        public int disInfoType;
        //距离
        public double distance;
    }

    public class InternetDevice implements Serializable {
        public String TableName = "";
        public String NetID = "";
        public double X;
        public double Y;
        public String GUID = "";
        /**
         * Zero until a caller computes it.
         */
        public double distance;
    }
}
