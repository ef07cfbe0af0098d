/*
 * Gathers static settings: storage folders under external storage, values the server sent that
 * SharedPreUtil stores, user switches derived from stored preferences, fixed distances in metres,
 * and package manager lookups for this and other apps. The folder strings are computed once when
 * the class loads. The preference-based methods read SharedPreUtil on every call, so they follow
 * logins and server updates without a restart.
 */
package com.android.farming.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.android.farming.base.App;
import com.android.farming.util.SharedPreUtil;

import java.io.File;

/**
 * 系统设置: folders the app keeps its files in, switches and distances the screens read, and a
 * few helpers about the installed app and other apps.
 */
public class SysConfig {

    /**
     * 应用文件夹 (databases, shapefiles, test rasters). No trailing separator: callers add one.
     */
    public static String appFile = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "farming";

    /**
     * 下载文件夹. Ends with a separator, so both "download + name" and
     * "download + File.separator + name" give a file inside it.
     */
    public static String download = appFile + File.separator + "download" + File.separator;

    /**
     * 耕地监测区域 shapefiles, one sub folder per NetID (shp/NetID/shuitian|hantian).
     */
    public static String shp = appFile + File.separator + "shp";

    /**
     * 水印相机 photos.
     */
    public static String waterCamera = appFile + File.separator + "waterCamera";

    /**
     * 快手 apps that can open a live room, in the order they are tried.
     */
    public static String[] kuaishouPackages = new String[]{"com.kuaishou.nebula", "com.smile.gifmaker"};

    /**
     * 阅读积分: time in milliseconds a page has to stay open before reading counts.
     */
    public static long readTime() {
        // 10 * 1000 ms, that is 10 seconds.
        return 10 * 1000;
    }

    /**
     * H5 pages base address, sent by the server with getMobileKey (saved under "h5Url").
     */
    public static String h5Url() {
        return SharedPreUtil.read("h5Url");
    }

    /**
     * 耕地监测区域 shapefile base address (followed by shuitian/ or hantian/, the county and the
     * file), sent by the server with getMobileKey (saved under "landShpUrl").
     */
    public static String landShpUrl() {
        return SharedPreUtil.read("landShpUrl");
    }

    /**
     * 四川项目: users whose region code is a Sichuan one (51xxxx) use the Sichuan survey screens
     * and services.
     */
    public static boolean isSCUser() {
        // Only the first two characters of the stored region code decide: 510100 gives true, a
        // code starting with 11 gives false.
        return SharedPreUtil.read("cityCode").startsWith("51");
    }

    /**
     * GPS tracks are recorded (and uploaded to the 测报 service) for monitoring-network users.
     */
    public static boolean hasRecordLocation() {
        // Only the exact stored value "1" turns recording on; any other value turns it off.
        return SharedPreUtil.read("isNetUser").equals("1");
    }

    /**
     * Continuous location (short interval) is needed while tracks are recorded.
     */
    public static boolean hasContinueLocation() {
        // Returns hasRecordLocation directly, so the two switches always agree.
        return hasRecordLocation();
    }

    /**
     * 提示上传头像: a logged-in user who has no head image yet.
     */
    public static boolean isUploadHead() {
        // Both preferences are read on every call, so the result turns false as soon as a
        // non-empty headUrl is stored.
        return SharedPreUtil.read("logined").equals("1") && SharedPreUtil.read("headUrl").equals("");
    }

    /**
     * 田块边界缓冲区距离 (metres) added around a field when looking for monitoring points.
     */
    public static double getBufferDistanceForFarm(String plantCrop) {
        return 1000;
    }

    /**
     * 病虫害分析距离 (metres): monitoring points farther than this from a field are not analysed.
     */
    public static double getDiseasesDistance() {
        return 5000;
    }

    /**
     * 大豆核查距离 (metres): a soybean point can only be checked from this close.
     */
    public static double getSoybeanDistance() {
        return 500;
    }

    /**
     * 病虫害调查表: every survey type except the gene (quarantine) ones, 3 and 8.
     */
    public static boolean isDiseaseTab(int surveyType) {
        // Survey types 3 and 8 give false; every other value, including 0 or a negative one, gives
        // true.
        return surveyType != 3 && surveyType != 8;
    }

    /**
     * Whether an app with this package name is installed.
     */
    public static boolean isInstalledApp(String packageName) {
        // Uses App.context() rather than a caller's context; flag 0 asks for no extra package
        // details, and only whether NameNotFoundException is thrown decides the answer.
        try {
            App.context().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Looks up this app's own package through the given context and returns an empty string
     * instead of throwing when the lookup fails.
     */
    public static String versionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Uses getLongVersionCode on Android P and later and the int versionCode field before it, and
     * returns 0 when the lookup fails.
     */
    public static long versionCode() {
        Context context = App.context();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return info.getLongVersionCode();
            }
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
