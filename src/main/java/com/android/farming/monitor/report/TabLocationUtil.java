/*
 * Finds the land plot a survey task refers to and formats stored timestamps for display.
 * getLandInfo either picks the first stored plot within reach of the current GPS fix, through
 * getCircleLand, IsInCircle and GetDistince, or loads the plot saved under the task's landId. It
 * then copies the disease-field settings of the task's rule onto that plot. initLandInfo builds a
 * new plot record from the fix and from preferences. Every distance check reads the shared static
 * LocationHelper.location, and the date helpers share static formatters.
 */
package com.android.farming.monitor.report;

import android.app.Activity;

import com.android.farming.base.BaseActivity;
import com.android.farming.monitor.entity.LandInfo;
import com.android.farming.monitor.entity.TaskRule;
import com.android.farming.sqlite.FileDataBaseUtil;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.LocationHelper;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.xml.TaskEntity;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.LinearUnit;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.SpatialReference;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class TabLocationUtil {
    Activity activity;
    /**
     * Parses the stored "yyyy-MM-dd HH:mm:ss" strings, which df and currentDf then render without
     * zero padding.
     */
    static final SimpleDateFormat dfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    static final SimpleDateFormat df = new SimpleDateFormat("M月d日 H点m分");
    static final SimpleDateFormat currentDf = new SimpleDateFormat("H点m分");

    public TabLocationUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * @Title: getLandInfo
     * @return LandInfo 返回类型
     */
    public LandInfo getLandInfo(TaskEntity taskEntity, String plant) {
        FileDataBaseUtil dbUtil = new FileDataBaseUtil();
        //删除本地没用的数据
        dbUtil.deleteLocalLandInfo();
        LandInfo landInfo;
        // A status of -1 means the task has no plot yet, so one is searched near the fix;
        // otherwise the stored id is used. Either path can yield null.
        if (taskEntity.statue == -1) {//定位类型
            landInfo = getCircleLand(plant);
        } else {//已定位的环境
            landInfo = dbUtil.getLandInfoById(taskEntity.landId);
        }
        dbUtil.close();
        SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
        TaskRule taskRule = systemDataBaseUtil.getTaskRuleBySqlName(taskEntity.SqTabName);
        systemDataBaseUtil.close();
        // Rule settings are copied only when both the rule and the plot exist; a null plot is
        // returned as null.
        if (taskRule != null && landInfo != null) {
            landInfo.diseaseField = taskRule.DiseaseField;
            landInfo.diseaseFieldName = taskRule.DiseaseFieldName;
            landInfo.unit = taskRule.Unit;
            landInfo.cumulative = taskRule.Cumulative;
        }
        return landInfo;
    }

    /**
     * @Title: getCircleLand
     * @Description: 获取当前gps定位的地块数据
     * @return LandInfo 返回类型
     */
    public LandInfo getCircleLand(String plant) {
        LandInfo landInfo = null;
        SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
        // Search radius is the plant's configured radius plus the optional "Buffer" preference,
        // e.g. 50 + "20" gives 70, while an empty buffer adds 0.
        double radius = systemDataBaseUtil.getRadiusByPlant(plant) + convertD(SharedPreUtil.read("Buffer"));
        FileDataBaseUtil dbUtil = new FileDataBaseUtil();
        List<LandInfo> list = dbUtil.getLandInfoList(plant);
        // The first plot in list order that falls inside the radius wins, not the nearest one;
        // with no fix, none match and null is returned.
        for (LandInfo info : list) {
            if (IsInCircle(info.x, info.y, radius)) {
                landInfo = info;
                break;
            }
        }
        dbUtil.close();
        return landInfo;
    }

    /**
     * @Title: initLandInfo
     * @Description: 初始化位置信息
     * @return LandInfo 返回类型
     */
    public LandInfo initLandInfo(TaskEntity taskEntity, String plantStyle) {
        LandInfo landInfo = new LandInfo();
        // The record starts with status "0" and a fresh random guid; the NetID preference tags it.
        landInfo.NetId = SharedPreUtil.read("NetID");
        // Without a fix, x and y keep LandInfo's default values.
        if (LocationHelper.location != null) {
            landInfo.x = LocationHelper.location.getLongitude();
            landInfo.y = LocationHelper.location.getLatitude();
        }
        landInfo.Statue = "0";
        landInfo.plantStyle = plantStyle;
        landInfo.guid = UUID.randomUUID().toString();
        // Requires the activity passed to the constructor to be a BaseActivity, or the cast throws
        // ClassCastException.
        landInfo.createTime = ((BaseActivity) activity).dfTime.format(new Date());
        SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
        // Radius is looked up by the task's tabType, not by plantStyle.
        landInfo.radius = systemDataBaseUtil.getRadiusByPlant(taskEntity.tabType);
        landInfo.uploadTime = taskEntity.surveyDate;
        return landInfo;
    }

    /**
     * 判断点是否在当前定位位置的半径范围内
     */
    public boolean IsInCircle(double X, double Y, double radius) {
        // With no fix yet, every point counts as outside.
        if (LocationHelper.location == null) {
            return false;
        }
        double distince = GetDistince(X, Y, LocationHelper.location.getLongitude(), LocationHelper.location.getLatitude());
        // Strict comparison: a point exactly at the radius is outside.
        if (distince < radius)
            return true;
        else
            return false;
    }

    /**
     * Arguments are longitude then latitude, matching Point(x, y); swapping them measures between
     * the wrong places.
     */
    public static double GetDistince(double dLong, double dLat, double Long2, double Lat2) {
        SpatialReference spatialReference = SpatialReference.create(4326);
        LinearUnit linearUnit = new LinearUnit(9001);
        // Linear unit
        Point lngLatGCS = new Point(dLong, dLat);
        Point lngLatGCS2 = new Point(Long2, Lat2);
        return GeometryEngine.geodesicDistance(lngLatGCS, lngLatGCS2, spatialReference, linearUnit);
    }

    private double convertD(String str) {
        // Empty gives 0, and unparsable text is logged and also gives 0; a null str throws
        // NullPointerException here.
        if (str.equals(""))
            return 0;
        else {
            double buffer = 0;
            try {
                buffer = Double.parseDouble(str);
            } catch (NumberFormatException ne) {
                ne.printStackTrace();
            }
            return buffer;
        }
    }

    /**
     * 转换时间
     */
    public static String getDate(String time) {
        // Turns "yyyy-MM-dd HH:mm:ss" text into month, day, hour and minute with Chinese unit
        // markers; any parse failure yields "".
        String date = "";
        try {
            Date date1 = dfTime.parse(time);
            date = df.format(date1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Same parsing as getDate but keeps only hour and minute; failures yield "".
     */
    public static String getCurrentTime(String time) {
        String date = "";
        try {
            Date date1 = dfTime.parse(time);
            date = currentDf.format(date1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }
}
