/*
 * Records one use of an app feature. Constructing it with an activity maps that activity to a
 * fixed Chinese feature label. When a label is found, it posts the label to the server with the
 * push device id, a fresh random id tagged with the app version, and the stored user id. The
 * static saver can also be called directly with any label. The request runs asynchronously, and no
 * state here depends on its reply.
 */
package com.android.farming.Activity.main;

import android.app.Activity;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.MapActivity;
import com.android.farming.Activity.MeteorologicalActivity;
import com.android.farming.Activity.tool.GpsToolActivity;
import com.android.farming.Activity.tool.MixingWaterActivity;
import com.android.farming.Activity.user.UserHomePageActivity;
import com.android.farming.base.App;
import com.android.farming.Activity.FarmingMapActivity;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.UUID;

import org.json.JSONObject;

/**
 *	功能使用记录
 */
public class FuctionUseRecordUtil {

    /**
     * Any exception from the label lookup or the request setup is printed and swallowed, so
     * construction does not throw to the caller.
     */
    public FuctionUseRecordUtil(Activity activity) {
        try {
            String functionNameUse=getfunctionName(activity);
            // An empty label means the activity is not tracked, so no request is sent.
            if(functionNameUse.equals("")) return;
            saveFunctionNameUse(functionNameUse);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //获取功能名称
    public String getfunctionName(Activity activity){
        // The checks run top to bottom and the first matching type decides the label; any activity
        // matching none of them yields an empty string.
        if(activity instanceof MainActivity) return "启动app";
        if(activity instanceof MapActivity) return "病虫预报";
        if(activity instanceof MeteorologicalActivity) return "气象数据";
        if(activity instanceof FarmingMapActivity) return "快速圈地";

        if(activity instanceof UserHomePageActivity) {
            // The home page counts only when its shown user id equals the stored login id. Viewing
            // another user's page yields an empty label and is not recorded.
            if(((UserHomePageActivity) activity).getUserId_2().equals(SharedPreUtil.read("UserId"))) {
                return "我的主页";
            }
            return "";
        }

        if(activity instanceof GpsToolActivity) return "GPS工具";
        if(activity instanceof MixingWaterActivity) return "计算对水用药";
        return "";
    }



    public static void saveFunctionNameUse(String functionName){
        String device=PushServiceFactory.getCloudPushService().getDeviceId();
        RequestParams params = new RequestParams();
        params.put("functionName", functionName);
        params.put("device",device);
        // The guid joins a random UUID and the version name with an underscore, e.g. the UUID
        // followed by "_1.0" for version 1.0. If the version can't be read, it ends in a bare "_".
        params.put("guid", UUID.randomUUID().toString()+"_"+getVersionName());
        params.put("userId", SharedPreUtil.read("UserId"));
        AsyncHttpClientUtil.post("/functionNameUse/saveFunctionNameUse", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    response.getString("Code");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
                super.onFailure(statusCode, headers, throwable, response);
            }
        });
    }

    /**
     * 得到版本号
     */
    private static String getVersionName() {
        // Reads versionName from the package manager for this app's own package. Any lookup
        // failure is printed and the empty string is returned instead.
        try {
            String pkName = App.context().getPackageName();
            String versionName = App.context().getPackageManager().getPackageInfo(
                    pkName, 0).versionName;
            return versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


}
