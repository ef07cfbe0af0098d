/*
 * Finds or creates the land record for a survey task and provides location and date helpers.
 * getLandInfo either looks for a nearby stored land for a new task, using getCircleLand and
 * IsInCircle against the static LocationHelper.location fix, or loads the land referenced by an
 * existing task. It then copies the disease-field settings of the table's TaskRule onto it.
 * initLandInfo instead builds a fresh land at the current fix. Distances are geodesic metres on
 * WGS84 longitude/latitude, and the static formatters turn stored "yyyy-MM-dd HH:mm:ss" text into
 * display strings.
 */
package com.android.farming.monitor.report.util;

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
    public TabLocationUtil(Activity activity) {
        this.activity = activity;
    }

    public LandInfo getLandInfo(TaskEntity taskInfo, String plantStyle) {
        LandInfo landInfo;
        FileDataBaseUtil dataBaseUtil = new FileDataBaseUtil();
        // Runs deleteLocalLandInfo before either lookup path.
        dataBaseUtil.deleteLocalLandInfo();
        // Statue -1 means the task is new; only SurveyType 0 can be matched to an existing land by
        // position, and other types return null here.
        if (taskInfo.statue == -1) {
//            创建新安置点，要数查询地图范围内的安置点
            if (taskInfo.SurveyType == 0) {
//                普通地块
                landInfo = getCircleLand(plantStyle);
            } else {
//                条纹植物无法查询地块
                return null;
            }
        } else {
//            任务表中获取地块信息
            landInfo = dataBaseUtil.getLandInfoById(taskInfo.landId);
        }
        dataBaseUtil.close();
//        获取任务配置信息
        TaskRule taskRule = null;
        SystemDataBaseUtil dbutil = new SystemDataBaseUtil();
        taskRule = dbutil.getTaskRuleBySqlName(taskInfo.SqTabName);
        dbutil.close();
        // Rule settings are copied only when both the rule and the land exist; otherwise the land
        // keeps its own values.
        if (taskRule != null && landInfo != null) {
            landInfo.diseaseField = taskRule.DiseaseField;
            landInfo.diseaseFieldName = taskRule.DiseaseFieldName;
            landInfo.unit = taskRule.Unit;
            landInfo.cumulative = taskRule.Cumulative;
        }
        return landInfo;
    }

    /**
     *
     * @param style:作物类型
     * @return  返回点周围一定范围内安置点类型为style的面
     */
    public LandInfo getCircleLand(String style)
    {
        LandInfo landInfo = null;
        SystemDataBaseUtil dbutil = new SystemDataBaseUtil();
        // The search radius is the plant's radius plus the "Buffer" preference, so 50 plus a
        // buffer of 20 gives 70 metres; an empty or non-numeric buffer adds 0.
        double radius =dbutil.getRadiusByPlant(style);
        double buffer =convertD(SharedPreUtil.read("Buffer"));
        radius =radius+buffer;
        FileDataBaseUtil dataBaseUtil = new FileDataBaseUtil();
        List<LandInfo> listland = dataBaseUtil.getLandInfoList(style);
        // Takes the first land in list order that lies within the radius, not the nearest one; the
        // result is null when there is no fix or nothing is close enough.
        for(LandInfo entity:listland)
        {
            if(IsInCircle(entity.x, entity.y, radius)){
                landInfo =entity;
                break;
            }
        }
        dataBaseUtil.close();
        return landInfo;
    }

    /**
     * @return 根据当前位置初始化安置点基本信息
     */
    public LandInfo initLandInfo(TaskEntity taskEntity, String plantStyle) {
        LandInfo landInfo = new LandInfo();
        landInfo.NetId = SharedPreUtil.read("NetID");
        // Without a location fix, x and y keep their default values.
        if (LocationHelper.location != null) {
            landInfo.x = LocationHelper.location.getLongitude();
            landInfo.y = LocationHelper.location.getLatitude();
        }
        landInfo.Statue = "0";
        landInfo.plantStyle = plantStyle;
        landInfo.guid = UUID.randomUUID().toString();
        landInfo.createTime = ((BaseActivity) activity).dfTime
                .format(new Date());
        SystemDataBaseUtil dbutil = new SystemDataBaseUtil();
        // The radius comes from the task's tabType, not from plantStyle.
        landInfo.radius = dbutil.getRadiusByPlant(taskEntity.tabType);
        landInfo.uploadTime = taskEntity.surveyDate;
        return landInfo;
    }

    /**
     * @param x
     * @param y
     * @param radius
     * @return 判断当前位置是否在查询的地块上
     */
    public boolean IsInCircle(double x, double y, double radius) {
        // No fix means no land can be matched.
        if (LocationHelper.location == null)
            return false;
        return GetDistince(x, y, LocationHelper.location.getLongitude(),
                LocationHelper.location.getLatitude()) < radius;
    }

    /**
     * 获取两点间的测地距离（米）
     */
    public static double GetDistince(double x0, double y0, double x1, double y1) {
        // WKID 4326 is WGS84 geographic coordinates, so x is longitude and y is latitude, as
        // passed by IsInCircle. Unit 9001 is the metre.
        SpatialReference spatialReference = SpatialReference.create(4326);
        LinearUnit linearUnit = new LinearUnit(9001);
        return GeometryEngine.geodesicDistance(new Point(x0, y0),
                new Point(x1, y1), spatialReference, linearUnit);
    }

    /**
     * Returns 0 for an empty or non-numeric string.
     */
    private double convertD(String str) {
        if (!str.equals("")) {
            try {
                return Double.parseDouble(str);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    static final SimpleDateFormat dfTime = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");

    static final SimpleDateFormat df = new SimpleDateFormat("M月d日 H点m分");

    /**
     * Returns an empty string when the input does not match dfTime.
     */
    public static String getDate(String time) {
        String resutl = "";
        try {
            Date date = dfTime.parse(time);
            resutl = df.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resutl;
    }

    static final SimpleDateFormat currentDf = new SimpleDateFormat("H点m分");

    /**
     * Same as getDate, but keeps only the hour and minute.
     */
    public static String getCurrentTime(String time) {
        String resutl = "";
        try {
            Date date = dfTime.parse(time);
            resutl = currentDf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resutl;
    }
}
