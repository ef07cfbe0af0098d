/*
 * Manages sign-in, status checks and live-room launching for one training activity described by a
 * Train record, using the host Activity for dialogs and app launches. signIn first writes a local
 * sign-in record if none exists, then posts the sign-in to the server and updates the local state
 * when the server accepts it or reports the sign-in time as exceeded. The time checks all parse
 * the current time and the Train's startTime and endTime strings through DateTimeTool formatters,
 * swallow parse errors, and return the negative answer when parsing fails. goToLive opens the live
 * room in the first installed package from SysConfig.kuaishouPackages, or offers a download prompt
 * when none is installed.
 */
package com.android.farming.Activity.train;

import android.app.Activity;

import com.android.farming.R;
import com.android.farming.alicloud.PushUtil;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.SysConfig;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.OSUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class TrainUtil {
    /**
     * Host screen; goToLive casts it to BaseActivity for its alert dialog, so callers of that
     * method must pass a BaseActivity subclass.
     */
    Activity activity;
    public TrainUtil(Activity activity){
        this.activity=activity;
    }
    /**
     * Local state drives the flow: an empty state means no local record yet, "1" means nothing is
     * sent, and any other value, including a record just stored here, triggers a server post.
     */
    public void signIn(Train train){
        //获取本地数据库数据
        SystemDataBaseUtil systemDataBaseUtil=new SystemDataBaseUtil();
        String signinState= systemDataBaseUtil.getSigninState(train.recordId);
        //存储本地
        if(signinState.equals("")){
            JSONObject params = new JSONObject();
            try {
                params.put("cityCode", SharedPreUtil.read("cityCodeNet"));
                params.put("netId", SharedPreUtil.read("NetID"));
                params.put("userType", SharedPreUtil.read("nUserType"));
                params.put("startTime", train.startTime);
                params.put("endTime", train.endTime);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            systemDataBaseUtil.signin(train,params.toString());
        }
        // Closed before the early return so that path does not keep the database open; the
        // response callback opens its own instance later because it runs after this method has
        // returned.
        systemDataBaseUtil.close();
        if(signinState.equals("1")){
            return;
        }
        // The server request repeats the same user and time fields as the local record, plus
        // activityId and the stored UserId.
        RequestParams requestParams=new RequestParams();
        requestParams.put("activityId",train.recordId);
        requestParams.put("userId", SharedPreUtil.read("UserId"));
        requestParams.put("cityCode", SharedPreUtil.read("cityCodeNet"));
        requestParams.put("netId", SharedPreUtil.read("NetID"));
        requestParams.put("userType", SharedPreUtil.read("nUserType"));
        requestParams.put("startTime", train.startTime);
        requestParams.put("endTime", train.endTime);
        AsyncHttpClientUtil.post("/activity/activityRecord", requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // A "Code" of "0" marks the record as signed in locally; any other code only
                    // does so when "Desc" carries the out-of-time message, so sign-ins the server
                    // will never accept stop being retried.
                    if (response.getString("Code").equals("0")) {
                        SystemDataBaseUtil systemDataBaseUtil1 = new SystemDataBaseUtil();
                        systemDataBaseUtil1.updateSigninState(train.recordId);
                        systemDataBaseUtil1.close();
                    }else{
                        //设置成已经签过到了
                        if(response.getString("Desc").contains("超出签到时间")){
                            SystemDataBaseUtil systemDataBaseUtil1 = new SystemDataBaseUtil();
                            systemDataBaseUtil1.updateSigninState(train.recordId);
                            systemDataBaseUtil1.close();
                        }

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // No local change on transport failure, so the stored state is unchanged and the next
            // signIn call posts again.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }
    /**
     * Reports "1" to resultBack only when a matching package is found; on the download-prompt path
     * resultBack is never called.
     */
    public  void goToLive(String liveCode,ResultBack resultBack) {
        // Packages are tried in list order and the first installed one is used, so earlier entries
        // take priority.
        for(String key:SysConfig.kuaishouPackages){
            if(SysConfig.isInstalledApp(key)){
                PushUtil.toKuaiShouForPassWord(liveCode,key);
                if(resultBack!=null){
                    resultBack.onResultBack("1");
                }
                return;
            }
        }

        ((BaseActivity)activity).showAlertDialog("您还未下载安装快手APP，" +
                        "下载安装快手APP后才能进入直播间,是否去下载？",
                "确定", R.color.base_color, new PositiveButtonClick() {
                    @Override
                    public void onClick() {
                        // The positive button hands a fixed package id to OSUtil.launchAppDetail,
                        // using the host Activity as context.
                        OSUtil.launchAppDetail(activity, "com.smile.gifmaker");
                    }
                });
    }
    /**
     * 判断今天是否为课程活动的开始日期或结束日期
     */
    public boolean isTodayActivity(Train train){
        try {
            // The current time is rendered with dfTime and reparsed with formater, so now, start
            // and end are all compared as formater strings, and a match with either the start or
            // the end string returns true.
            Date now = DateTimeTool.formater
                    .parse(DateTimeTool.dfTime.format(new Date(System.currentTimeMillis())));
            Date startTime = DateTimeTool.formater.parse(train.startTime);
            Date endTime = DateTimeTool.formater
                    .parse(train.endTime);

            if(DateTimeTool.formater.format(now)
                    .equals(DateTimeTool.formater.format(startTime))){
                return true;
            }
            if(DateTimeTool.formater.format(now)
                    .equals(DateTimeTool.formater.format(endTime))){
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }
    /**
     * 获取训练状态
     * @return 1：未开始；2：进行中；3：已经结束
     */
    public int getTrainState(Train train){
        // Starts as "ended", so a parse failure, or a now that equals startTime exactly, falls
        // through to 3.
        int  state=3;
       try{
           Date now = DateTimeTool
                   .dfTime
                   .parse(DateTimeTool
                           .dfTime.format(new Date(System.currentTimeMillis())));
           Date startTime = DateTimeTool
                   .dfTime
                   .parse(train.startTime);
           Date endTime = DateTimeTool
                   .dfTime
                   .parse(train.endTime);
           // For start 09:00 and end 11:00, a now of 08:00 gives 1, 10:00 gives 2 and 12:00 keeps
           // 3.
           if (now.before(startTime)) {//未开始
               state=1;
           } else if (now.before(endTime)) {//进行中
               if (now.after(startTime)) {
                   state=2;
               }
           }
       } catch (Exception ex) {
           ex.printStackTrace();
       }
       return state;
    }

    /**
     * 判断该训练是否能签到
     */
    public boolean canSignin(Train train){
        // The sign-in window is the training span widened by adjustHour, given as
        // "hoursBefore,hoursAfter"; the comparison is strict, so the exact window edges do not
        // count.
        try{
            Date now = DateTimeTool
                    .dfTime
                    .parse(DateTimeTool.dfTime.format(
                            new Date(System.currentTimeMillis())));
            Date startTime = DateTimeTool
                    .dfTime
                    .parse(train.startTime);
            Date endTime = DateTimeTool
                    .dfTime
                    .parse(train.endTime);
            try {
                Calendar cStart = Calendar
                        .getInstance();
                cStart.setTime(startTime);
                Calendar cEnd = Calendar.getInstance();
                cEnd.setTime(endTime);
                // The default is written back into the passed Train, so the caller's object keeps
                // "0.5,10" afterwards.
                if(StrUtil.isNull(train.adjustHour)){
                    train.adjustHour="0.5,10";
                }
                String[] times=train.adjustHour.split(",");
                // With anything other than exactly two comma-separated parts, the window stays at
                // the raw start and end times.
                if(times!=null&&times.length==2) {
                    // Hours become whole minutes with truncation: "0.5,10" gives 30 and 600, so a
                    // 09:00 to 11:00 training accepts sign-in from just after 08:30 until just
                    // before 21:00.
                    int min1 = (int)(StrUtil.convertD(times[0])*60);
                    int min2 = (int)(StrUtil.convertD(times[1])*60);
                    // Calendar is lenient by default, so a minute value below zero or above 59
                    // rolls into the previous or next hour or day.
                    cStart.set(Calendar.MINUTE, cStart.get(Calendar.MINUTE) - min1);
                    cEnd.set(Calendar.MINUTE, cEnd.get(Calendar.MINUTE) + min2);
                    startTime = cStart.getTime();
                    endTime = cEnd.getTime();
                }
            } catch (Exception ex1) {
                ex1.printStackTrace();
            }
            if (now.before(endTime)) {
                if (now.after(startTime)) {
                    return true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * 判断该训练是否能积分
     */
    public boolean canIntegral(Train train){
        // Points can be earned from 10 minutes before startTime until endTime; unlike canSignin
        // there is no adjustHour and no extension after the end.
        try{
        Date now = DateTimeTool
                .dfTime
                .parse(DateTimeTool.dfTime.format(
                        new Date(System.currentTimeMillis())));
        Date startTime = DateTimeTool
                .dfTime
                .parse(train.startTime);
        Date endTime = DateTimeTool
                .dfTime
                .parse(train.endTime);

        try {
            Calendar cStart = Calendar
                    .getInstance();
            cStart.setTime(startTime);
            cStart.set(Calendar.MINUTE, cStart.get(Calendar.MINUTE) - 10);
            startTime=cStart.getTime();
        } catch (Exception ex1) {
            ex1.printStackTrace();
        }
        // Strict comparisons: for start 09:00, 08:50 exactly and the end time itself both return
        // false.
        if (now.before(endTime)) {
            if (now.after(startTime)) {
                return true;
            }
        }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }
}
