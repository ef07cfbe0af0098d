/*
 * Holds survey-form helpers tied to one Activity, which setLimit and CountAllMonitorArea cast to
 * BaseActivity for dialogs and toasts. setLimit compares the device's current location with saved
 * records of a task and blocks the form with a dialog that finishes the activity when a distance
 * or count limit is reached. CountAllMonitorArea asks the server to fill three area fields when
 * they are all blank. The static methods throttle reloads by saving a time under a key of prefix
 * plus netId and later comparing it to now; loadedData or saveLoadTab must run after a load for
 * the matching check to wait again.
 */
package com.android.farming.monitor;

import android.app.Activity;

import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.monitor.report.help.TabLocationUtil;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.MapUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.android.farming.xml.FieldEntity;
import com.android.farming.xml.TaskEntity;
import com.android.farming.xml.ViewEntity;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TabUtil {

    Activity activity;

    public TabUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns true when a limit is hit and the blocking dialog is shown, false otherwise.
     * LocationHelper.location must already hold a fix, since it is read before anything else.
     */
    public boolean setLimit(TaskEntity entity) {


        double nowLongitude = LocationHelper.location.getLongitude();
        double nowLatitude = LocationHelper.location.getLatitude();


        FileDataBaseUtil do_TableDefine = new FileDataBaseUtil();

        ArrayList<TaskEntity> lst;
        // SurveyType 1 and 2 compare against the rows from queryAlltDayTask; any other type only
        // against queryCurrentDayTask.
        if (entity.SurveyType == 2 || entity.SurveyType == 1)
            lst = do_TableDefine.queryAlltDayTask(entity.SqTabName);
        else
            lst = do_TableDefine.queryCurrentDayTask(entity.SqTabName);

        // The rows are already in the list, so the database can be closed before the loop.
        do_TableDefine.close();
        ArrayList<Double> lstDistance = new ArrayList<>();
        // Ends as the time of the last in-range row in list order, not of the nearest one.
        String lastTime = "";

        double varDistance = entity.LimitDistance;//测点半径

        // The try covers the whole loop, so one unparsable coordinate stops it and only matches
        // found before that row count.
        try {
            for (TaskEntity te : lst) {

                double longitude = Double.parseDouble(te.longitude);

                double latitude = Double.parseDouble(te.latitude);

                double distance = TabLocationUtil.GetDistince(longitude, latitude,
                        nowLongitude, nowLatitude);
                //测点范围
                if (distance < varDistance) {

                    // The test above is strict: a row exactly at LimitDistance is not counted.
                    lstDistance.add(distance);

                    lastTime = TabLocationUtil.getCurrentTime(te.surveyDate);
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String es = "";

        // The shown distance is the radius plus DeviationDistance, e.g. 50 + 10 = 60, while the
        // check above used 50 alone.
        String dis = MapUtil.getDistance(varDistance + entity.DeviationDistance);
        // With LimitCount 1, any single in-range row blocks, and the message gives the last time
        // and the smallest distance.
        if (entity.LimitCount == 1 && lstDistance.size() > 0) {
            es = String.format(activity.getBaseContext().getResources().getString(R.string.limitMessage), lastTime
                    , MapUtil.getDistanceStr(getMinDistance(lstDistance)), dis);
        }
        if (entity.LimitCount > 1)//测点次数
        {
            // With LimitCount 3, three or more in-range rows block; a LimitCount of 0 or below
            // never blocks.
            if (lstDistance.size() >= entity.LimitCount) {
                es = String.format(activity.getBaseContext().getResources().getString(R.string.limitMessageForCount),
                        dis, entity.LimitCount + "", dis);
            }
        }


        // The dialog cannot be cancelled; its button finishes the activity, so the form cannot go
        // on.
        if (!es.equals("")) {
            ((BaseActivity) activity).dismissDialog();
            ((BaseActivity) activity).showSureDialogNotCancel(R.color.red, es, new PositiveButtonClick() {
                @Override
                public void onClick() {
                    activity.finish();
                }
            });
            return true;
        } else {
            return false;
        }


    }

    /**
     * The list must not be empty; setLimit only calls this when lstDistance.size() > 0.
     */
    private double getMinDistance(ArrayList<Double> list) {

        double result = list.get(0);

        for (Double item :
                list) {
            if (result > item)
                result = item;
        }

        return result;
    }

    /**
     * Empty or unparsable text gives 0, so "" and "abc" both count as zero area; v must not be
     * null.
     */
    public double convertD(String v) {

        double value = 0;

        if (!v.equals("")) {
            try {
                value = Double.parseDouble(v);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                value = 0;
            }
        }
        return value;

    }

    /**
     * Field name to its index in the entity's field list, also used as the view index in the
     * response. Rebuilt on each call to CountAllMonitorArea.
     */
    Map<String, Object> map = null;

    /**
     * Only visible fields named dArea81, pArea81 or dDegree81 take part, and their positions in
     * listEntity are used as indexes into mViewList, so both lists must stay aligned.
     */
    public void CountAllMonitorArea(TaskEntity entity, final List<ViewEntity> mViewList) {
        double varDArea81 = 0;//耕作面积
        double varPArea81 = 0;//播种面积
        String varDDegree81 = "";//耕作度
        // Cleared so indexes from an earlier call are not reused.
        map = null;
        for (int i = 0; i < entity.listEntity.size(); i++) {
            FieldEntity fieldEntity = entity.listEntity.get(i);
            if (fieldEntity.fieldName.equals("dArea81")
                    || fieldEntity.fieldName.equals("pArea81")
                    || fieldEntity.fieldName.equals("dDegree81")) {
                if (!fieldEntity.visible) {
                    continue;
                }
                // Created lazily so that a null map below means no visible target field, and no
                // request is sent.
                if (map == null) {
                    map = new HashMap<>();
                }
                switch (fieldEntity.fieldName) {
                    case "dArea81":
                        varDArea81 = convertD(fieldEntity.textValue);
                        break;
                    case "pArea81":
                        varPArea81 = convertD(fieldEntity.textValue);
                        break;
                    case "dDegree81":
                        varDDegree81 = fieldEntity.textValue;
                        break;
                    default:
                        break;
                }
                map.put(fieldEntity.fieldName, i);
            }
        }

        if (map == null) {
            return;
        }

        // Example: dArea81 "" and pArea81 "0" give 0 + 0 = 0, and with a blank dDegree81 the
        // server is asked; dArea81 "12.5" skips the request. Values such as -5 and 5 also sum to
        // 0.
        if ((varDArea81 + varPArea81) == 0 && varDDegree81.trim().equals("")) {
            ((BaseActivity) activity).makeToast("正在统计...");

            // The response arrives later; this local keeps this call's map even if a new call
            // replaces the field.
            final Map<String, Object> fieldMap = map;
            RequestParams params = new RequestParams();
            params.put("tableName", entity.SqTabName);
            params.put("netId", SharedPreUtil.read("NetID"));
            AsyncHttpClientUtil.postCb("/ceBaoFunction/countAllMonitorArea",params,
                    new JsonHttpResponseHandler(){
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    // Views are only written while the activity is still alive.
                    if(activity != null && !activity.isFinishing()) {
                        try {
                            for (String p:fieldMap.keySet()) {
                                int index = Integer.parseInt(fieldMap.get(p).toString());
                                // A response without a "Data" object throws here; the catch leaves
                                // every field unchanged.
                                JSONObject result = response.getJSONObject("Data");
                                if(result.has(p)) {
                                    String res = result.getString(p);
                                    mViewList.get(index).editText.setText(res);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    // On failure nothing else happens, so the fields stay blank after the toast.
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                }
            });

        }
    }

    //刷新间隔时间配置
    public static final String refreshAreaTime = "refreshAreaTime";//耕作面积刷新
    /**
     * Each key is saved with the netId appended, so every net keeps its own last-load time.
     */
    public static final String refreshTaskTime = "refreshTaskTime2025";//任务刷新
    public static final String refreshAtlasTime = "refreshAtlasTime";//表格配置集刷新
    public static final String refreshWeatherTime = "refreshWeatherTime";//天气刷新
    public static final String refreshLandPointTime = "refreshLandPoint";//地块点刷新
    public static final String refresMonitorMapAreaTime = "refresMonitorMapAreaTime";//监测图面积地块刷新
    public static final String loadTab = "saveLoadTab";//加载上一个表单缓存

    /**
     * These type codes choose which key and which wait loadedData and canLoadData use.
     */
    public static final int refreshArea = 4;
    public static final int refreshTask = 1;
    public static final int refreshAtlas = 3;
    public static final int refreshWeather = 5;
    public static final int refreshLandPoint = 2;
    public static final int refresMonitorMapArea = 6;
    /**
     * refreshTime is one of the String key prefixes; saving "" makes the next check for that key
     * return true.
     */
    public static void clearLoadedData(final String netId, String refreshTime) {
        SharedPreUtil.save(refreshTime + netId, "");
    }
    /**
     * Saves the current time in dfTime format under the key for type; an unknown type saves
     * nothing.
     */
    public static void loadedData(int type, String netId) {
        switch (type) {
            case refreshArea:
                SharedPreUtil.save(refreshAreaTime + netId, DateTimeTool.dfTime.format(new Date()));
                break;
            case refreshTask:
                SharedPreUtil.save(refreshTaskTime + netId, DateTimeTool.dfTime.format(new Date()));
                break;
            case refreshWeather:
                SharedPreUtil.save(refreshWeatherTime + netId, DateTimeTool.dfTime.format(new Date()));
                break;
            case refreshAtlas:
                SharedPreUtil.save(refreshAtlasTime + netId, DateTimeTool.dfTime.format(new Date()));
                break;
            case refreshLandPoint:
                SharedPreUtil.save(refreshLandPointTime + netId, DateTimeTool.dfTime.format(new Date()));
                break;
            case refresMonitorMapArea:
                SharedPreUtil.save(refresMonitorMapAreaTime + netId, DateTimeTool.dfTime.format(new Date()));
                break;
        }
    }

    /**
     * Waits are 5 minutes for area and map area, 1 for tasks, 15 for weather, 20 for atlas and 20
     * hours for land points. An unknown type reads nothing and so returns true.
     */
    public static boolean canLoadData(int type, String netId) {
        boolean canLoad = false;
        // Formatting now and parsing it back below gives both times the same precision as the
        // stored string.
        String currentTime = DateTimeTool.dfTime.format(new Date());
        String lastLoadTime = "";
        long limitMinute = 0;
        long limitHour = 0;
        long limitDay = 0;
        switch (type) {
            case refreshArea:
                lastLoadTime = SharedPreUtil.read(refreshAreaTime + netId);
                limitMinute = 5;
                break;
            case refreshTask:
                lastLoadTime = SharedPreUtil.read(refreshTaskTime + netId);
                limitMinute = 1;
                break;
            case refreshWeather:
                lastLoadTime = SharedPreUtil.read(refreshWeatherTime + netId);
                limitMinute = 15;
                break;
            case refreshAtlas:
                lastLoadTime = SharedPreUtil.read(refreshAtlasTime + netId);
                limitMinute = 20;
                break;
            case refreshLandPoint:
                lastLoadTime = SharedPreUtil.read(refreshLandPointTime + netId);
                limitHour = 20;
                break;
            case refresMonitorMapArea:
                lastLoadTime = SharedPreUtil.read(refresMonitorMapAreaTime + netId);
                limitMinute = 5;
                break;
            default:
                break;
        }
        // A key never saved, or cleared by clearLoadedData, allows loading at once.
        if (lastLoadTime == null || lastLoadTime.equals("")) {
            return true;
        }
        Date d1;
        Date d2;

        long diff;

        try {
            d1 = DateTimeTool.dfTime.parse(currentTime);
            d2 = DateTimeTool.dfTime.parse(lastLoadTime);

            //毫秒ms
            diff = d1.getTime() - d2.getTime();
            // Days, hours mod 24 and minutes mod 60 are joined again below into whole minutes;
            // e.g. 90 min 30 s gives 0, 1 and 30, so total is 90.
            long diffMinutes = diff / (60 * 1000) % 60;
            long diffHours = diff / (60 * 60 * 1000) % 24;
            long diffDays = diff / (24 * 60 * 60 * 1000);

            // A saved time later than now allows loading.
            if (diff < 0) {
                canLoad = true;
            } else {
                long total = diffDays * 24 * 60 + diffHours * 60 + diffMinutes;

                long minute = limitDay * 24 * 60 + limitHour * 60 + limitMinute;

                // The test is strict: with a 5-minute wait, 5 min 59 s gives total 5 and blocks,
                // and 6 whole minutes are needed.
                if (total > minute) {
                    canLoad = true;
                }
            }
        } catch (Exception e) {
            canLoad = true;
        }
        return canLoad;
    }

    /**
     * Same check as canLoadData, but the caller gives the full key, with no netId added, and the
     * wait in minutes; with limitMin 0, one whole minute must pass.
     */
    public static boolean nomalCanLoadData(String snap,
                                           long limitMin) {
        boolean canLoad = false;
        String currentTime = DateTimeTool.dfTime.format(new Date());
        String lastLoadTime = "";
        long limitMinute = 0;
        long limitHour = 0;
        long limitDay = 0;

        lastLoadTime = SharedPreUtil.read(snap);
        limitMinute = limitMin;
        if (lastLoadTime == null || lastLoadTime.equals("")) {
            return true;
        }
        Date d1;
        Date d2;

        long diff;

        try {
            d1 = DateTimeTool.dfTime.parse(currentTime);
            d2 = DateTimeTool.dfTime.parse(lastLoadTime);

            //毫秒ms
            diff = d1.getTime() - d2.getTime();
            long diffMinutes = diff / (60 * 1000) % 60;
            long diffHours = diff / (60 * 60 * 1000) % 24;
            long diffDays = diff / (24 * 60 * 60 * 1000);

            if (diff < 0) {
                canLoad = true;
            } else {
                long total = diffDays * 24 * 60 + diffHours * 60 + diffMinutes;

                long minute = limitDay * 24 * 60 + limitHour * 60 + limitMinute;

                if (total > minute) {
                    canLoad = true;
                }
            }
        } catch (Exception e) {
            canLoad = true;
        }
        return canLoad;
    }

    /**
     * Removes every "Equipment" and "TB_" from the name and appends the stored NetID, e.g.
     * "TB_XEquipment" gives "X" followed by that NetID.
     */
    public static String getEquipmentArrayName(String equipment) {
        String name = equipment.replace("Equipment", "").replace("TB_", "") + SharedPreUtil.read("NetID");
        return name;
    }

    //判断是否需要加载上一个表单
    public static boolean needLoadTab( String tableName){
        // The key holds epoch milliseconds written by saveLoadTab, not a dfTime string like the
        // other keys.
        String lastLoadTime = SharedPreUtil.read(tableName
                + loadTab);
        if(StrUtil.isNull(lastLoadTime)){
            return true;
        }
        try{
            long lastLoadL = Long.parseLong(lastLoadTime);
            long now = System.currentTimeMillis();
            long offs = now - lastLoadL;//超过三分钟，
            // More than 180000 ms (three minutes) allows loading; exactly 180000 still returns
            // false.
            if(offs >180000){
                return true;
            }
        }catch (Exception e){
            // A stored value that is not a number allows loading.
            e.printStackTrace();
            return true;
        }
        return false;
    }

    public static void saveLoadTab(String tableName){
        // Call this after loading so needLoadTab returns false for the next three minutes.
        SharedPreUtil.save(tableName + loadTab,System.currentTimeMillis()+"");
    }

}
