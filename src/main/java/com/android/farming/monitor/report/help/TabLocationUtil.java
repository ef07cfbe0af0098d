/*
 * Decides which survey point a task report belongs to, based on the device position held in
 * LocationHelper.location. getLandInfo either loads the point by the task's landId or, for a task
 * with statue -1, calls getCircleLand. That method returns the first stored point whose geodesic
 * distance from the device is less than the plant's radius plus the "Buffer" preference.
 * initLandInfo builds a new point at the current position instead. hasOtherNetSurvey applies the
 * same distance test to other nets' points, and the date helpers reformat stored timestamps for
 * display.
 */
package com.android.farming.monitor.report.help;

import android.app.Activity;

import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.base.BaseActivity;
import com.android.farming.monitor.TaskListActivity;
import com.android.farming.monitor.entity.LandInfo;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.xml.TaskEntity;
import com.esri.arcgisruntime.geometry.GeodeticCurveType;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class TabLocationUtil {
    Activity activity;

    static final SimpleDateFormat dfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Output has no zero padding and uses Chinese unit characters for month, day, hour and minute;
     * getDate uses it to reformat values parsed with dfTime.
     */
    static final SimpleDateFormat df = new SimpleDateFormat("M月d日 H点m分");
    static final SimpleDateFormat currentDf = new SimpleDateFormat("H点m分");

    public TabLocationUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Calls deleteLocalLandInfo before any lookup. A task with statue -1 has no point yet, so a
     * nearby stored point is searched for. That gives null when tabHasLand rejects the survey type
     * or when nothing lies within range. Any other statue reads the point stored under
     * taskEntity.landId.
     */
    public LandInfo getLandInfo(TaskEntity taskEntity, String plantStyle) {
        FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
        fileDataBaseUtil.deleteLocalLandInfo();
        LandInfo landInfo;
        if (taskEntity.statue == -1) { // 查看是否有点位
            if (!tabHasLand(taskEntity.SurveyType))
                return null;
            landInfo = getCircleLand(plantStyle);
        } else // 从已传的点位中获取这个点位信息
            landInfo = fileDataBaseUtil.getLandInfoById(taskEntity.landId);
        fileDataBaseUtil.close();
        return landInfo;
    }

    /**
     * 获取附近的点位
     */
    public LandInfo getCircleLand(String plantStyle) {
        SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
        // The search radius in meters is the plant's radius plus the "Buffer" preference. For
        // example, radius 500 and Buffer "50" give 550; an empty or non-numeric buffer adds 0.
        double range = systemDataBaseUtil.getRadiusByPlant(plantStyle);
        LandInfo landInfo = null;
        range += convertD(SharedPreUtil.read("Buffer"));
        FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
        List<LandInfo> landList = fileDataBaseUtil.getLandInfoList(plantStyle);
        // The first point in list order that is in range wins, which need not be the nearest one.
        for (LandInfo info : landList) { //获取范围内的第一条点位信息
            if (IsInCircle(info.x, info.y, range)) {
                landInfo = info;
                break;
            }
        }
        fileDataBaseUtil.close();
        return landInfo;
    }

    /**
     * Fills a new unsaved point: status "0", a random guid and the current coordinates. If there
     * is no location fix, x and y keep LandInfo's defaults. The activity must be a BaseActivity or
     * the cast throws ClassCastException. The radius is looked up by taskEntity.tabType rather
     * than by plantStyle.
     */
    public LandInfo initLandInfo(TaskEntity taskEntity, String plantStyle) {
        LandInfo landInfo = new LandInfo();
        landInfo.NetId = SharedPreUtil.read("NetID");
        if (LocationHelper.location != null) { //LocationHelper.location 可能为null
            landInfo.x = LocationHelper.location.getLongitude();
            landInfo.y = LocationHelper.location.getLatitude();
        }
        landInfo.Statue = "0";
        landInfo.plantStyle = plantStyle;
        landInfo.guid = UUID.randomUUID().toString();
        landInfo.createTime = ((BaseActivity) activity).dfTime.format(new Date());
        SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
        landInfo.radius = systemDataBaseUtil.getRadiusByPlant(taskEntity.tabType);
        landInfo.uploadTime = taskEntity.surveyDate;
        return landInfo;
    }

    /**
     * 给的范围内是否有点位
     */
    public static boolean IsInCircle(double tablongti, double tablati, double range) {
        // With no location fix nothing can match, so every caller's search finds no point.
        if (LocationHelper.location == null)
            return false;
        return (GetDistince(tablongti, tablati, LocationHelper.location.getLongitude(),
                LocationHelper.location.getLatitude()) < range); // 一定范围内认为点位是当前点位
    }

    /**
     * 计算两点距离
     */
    public static double GetDistince(double longti1, double lati1, double longti2,
                                     double lati2) {
        // Measures the geodesic length in meters of a two-point WGS84 polyline, with longitude as
        // x and latitude as y. IsInCircle compares it strictly, so with a range of 550 a distance
        // of exactly 550 counts as outside.
        PointCollection pointCollection = new PointCollection(SpatialReferences.getWgs84());
        pointCollection.add(longti1, lati1);
        pointCollection.add(longti2, lati2);
        Polyline polyline1 = new Polyline(pointCollection);
        LinearUnit linearUnit = new LinearUnit(LinearUnitId.METERS);
        return GeometryEngine.lengthGeodetic(polyline1, linearUnit, GeodeticCurveType.GEODESIC);
    }

    /**
     * An empty string gives 0, and an unparsable one logs its stack trace and gives 0. A null
     * argument throws NullPointerException at equals.
     */
    private static double convertD(String year) {
        if (!year.equals("")) {
            try {
                return Double.parseDouble(year);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Parses the "yyyy-MM-dd HH:mm:ss" form and reformats it with df. Any parse failure is logged,
     * and the initial empty string is returned.
     */
    public static String getDate(String dateTime) {
        String format = "";
        try {
            Date date = dfTime.parse(dateTime);
            format = df.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format;
    }

    public static String getCurrentTime(String dateTime) {
        String format = "";
        try {
            Date date = dfTime.parse(dateTime);
            format = currentDf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format;
    }

    /**
     * Returns false without checking when the "checkPoint" preference is "0", when "nUserType" is
     * not "1", or when the plant radius is 0. Otherwise the first other-net point within radius
     * plus buffer shows a dialog on the activity and gives true.
     */
    public static boolean hasOtherNetSurvey(TaskListActivity activity, String plantStyle, int tabType) {
        if (SharedPreUtil.read("checkPoint").equals("0")) //后台设置不检查他人网点时不做限制
            return false;
        if (!SharedPreUtil.read("nUserType").equals("1")) //nUserType 不为1 时不做点位限制
            return false;
        SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
        double range = systemDataBaseUtil.getRadiusByPlant(plantStyle);
        if (range == 0)
            return false;
        range += convertD(SharedPreUtil.read("Buffer"));
        FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
        List<Point> landList = fileDataBaseUtil.getOtherNetPointInfoList();
        for (Point info : landList)
            if (IsInCircle(info.getX(), info.getY(), range)) {
                activity.showSureDialog("其它网点已在附近调查过，请更换调查位置！");
                return true;
            }
        return false;
    }

    /**
     * Only survey types 0, 3, 7 and 8 are tied to a survey point, so getLandInfo searches for
     * nearby points only for these.
     */
    public static boolean tabHasLand(int SurveyType) {
        return SurveyType == 0 || SurveyType == 7 || SurveyType == 3 || SurveyType == 8;
    }
}
