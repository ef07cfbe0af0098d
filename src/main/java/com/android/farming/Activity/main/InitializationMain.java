/*
 * Runs MainActivity's start-up work and its recurring background uploads. Construction clears
 * share-reward state, asks the activity for its parameters, loads the reward list, and starts two
 * requests, one for a poster popup and one for a knowledge tip. Their answers meet in a shared
 * two-call counter before any dialog opens. onResume rewards a pending WeChat share. loadData
 * starts a timer whose Handler uploads unsent GPS points and offline sign-ins, marking them done
 * once the server accepts them.
 */
package com.android.farming.Activity.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.integral.IntegralUtil;
import com.android.farming.Activity.train.Train;
import com.android.farming.Activity.webjs.WebJsActivity;
import com.android.farming.R;
import com.android.farming.alicloud.PushServiceUtil;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.SysConfig;
import com.android.farming.entity.PosterPopup;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.android.farming.wxapi.ShareConst;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class InitializationMain {

    MainActivity activity;

    /**
     * The popup and tip requests start here, not in loadData, so the dialogs can open as soon as
     * both replies are in.
     */
    public InitializationMain(MainActivity mainActivity){
        activity=mainActivity;
        init();//该方法在loadData之前
        getPopupList();
    }

    /**
     * Rewards a pending share when the user returns. An empty communId means nothing is pending;
     * otherwise the stored share type picks the chat or Moments description. A type matching
     * neither constant awards nothing.
     */
    public void onResume(){
        if(IntegralUtil.communId.equals("")) return;
        if(IntegralUtil.shareType ==ShareConst.wxScene){
            IntegralUtil.shareIntegral(IntegralUtil.communId,"信息分享到微信");
        }
        if(IntegralUtil.shareType ==ShareConst.pyqScene){
            IntegralUtil.shareIntegral(IntegralUtil.communId,"信息分享到朋友圈");
        }
    }

    private void init() {
        //清空分享积分数据
        IntegralUtil.clearShareData();
        new PushServiceUtil();
        activity.getParams(new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                // The home tab's view is built at the pager's first layout; an answer that comes
                // before it has no view to show the host units in.
                if(activity.mainFragment!=null && activity.mainFragment.getView()!=null)
                    activity.mainFragment.addHostUint();
            }
        });
        IntegralUtil.getIntegralList(null);//获取积分list
    }

    public void loadData(){
        uploadGpsTask();
    }

    /**
     * Set only when the popup request returns non-empty data; null means there is no poster to
     * show.
     */
    PosterPopup posterPopup;
    KnowledgeDialog knowledgeDialog;
    ReminDialog reminDialog;
    /**
     * Tip HTML from getTips. It stays empty when no tip comes back, which also makes
     * KnowledgeDialog skip it.
     */
    String tips="";
    /**
     * Counts replies from the two popup requests; success, failure and empty data each add one.
     */
    int getPopCount=0;

    /**
     * Acts once each request has answered, in either order. For example, tips arriving first gives
     * count 1, then the popup reply gives 2 and the dialogs open. Any later call pushes the count
     * past 2 and does nothing.
     */
    ResultBack getPopResultBack=new ResultBack() {
        @Override
        public void onResultBack(Object object) {
            getPopCount++;
            if(getPopCount==2){
                if(posterPopup!=null) {
                    // With a poster, the tip waits until the poster dialog reports "0" through its
                    // callback; any other result skips both the tip and the avatar prompt.
                    reminDialog.showActivity(posterPopup, new ResultBack() {
                        @Override
                        public void onResultBack(Object object) {
                            if (object.toString().equals("0")) {
                                knowledgeDialog.showDialog(tips);
                                // KnowledgeDialog ignores an empty tip, so in that case the
                                // upload-avatar prompt appears instead; the two never both open
                                // here.
                                if(StrUtil.isNull(tips)) {
                                    showUpLoadHead();
                                }
                            }
                        }
                    });
                }else {
                    knowledgeDialog.showDialog(tips);
                    if(StrUtil.isNull(tips)) {
                        showUpLoadHead();
                    }
                }
            }
        }
    };




    /**
     * The dialog helpers are built before the requests start, because either reply may reach
     * getPopResultBack, which uses them.
     */
    private void getPopupList(){
        reminDialog=new ReminDialog(activity);
        knowledgeDialog=new KnowledgeDialog(activity);
        getActivityPopupList();
        getTips();
    }

    String cebaop_pop="";
    String topic_pop="";
    private void getActivityPopupList(){
        // The user type sent is "0" by default and the stored nUserType for network users. It is
        // empty when logged out (logined "0"), which overrides both.
        String nUserType = "0";
        boolean isNetUser = SharedPreUtil.read("isNetUser").equals("1");
        if(isNetUser )
            nUserType = SharedPreUtil.read("nUserType");
        String userType=nUserType;
        boolean mIsDengLu = SharedPreUtil.read("logined").equals("0");
        if(mIsDengLu)
            userType = "";
        RequestParams params = new RequestParams();
        params.put("userType", userType);
        params.put("cityCode", SharedPreUtil.read("cityCode"));
        // User and network ids are sent only for a logged-in user; otherwise they go as empty
        // strings.
        if(SharedPreUtil.read("logined").equals("1")){
            params.put("userId", SharedPreUtil.read("UserId"));
            params.put("netId", SharedPreUtil.read("NetID"));
        }else {
            params.put("userId","");
            params.put("netId","");
        }

        // The counter keys join a prefix, the user id and today's date as formatted by dfDate, so
        // each user and day has its own count.
        cebaop_pop="cebaop_pop"+SharedPreUtil.read("UserId")+activity.dfDate.format(new Date());
        topic_pop="topic_pop"+SharedPreUtil.read("UserId")+activity.dfDate.format(new Date());
        int cebaoTimes=0;
        int topicTimes=0;
        // If a conversion throws, the counts keep what was set so far, starting from 0.
        try {
            cebaoTimes=activity.convertInt(SharedPreUtil.read(cebaop_pop));
            topicTimes=activity.convertInt(SharedPreUtil.read(topic_pop));
        } catch (Exception e) {
            e.printStackTrace();
        }

        params.put("cebaoTimes",cebaoTimes);//当天测报弹窗次数
        params.put("topicTimes",topicTimes);//当天话题弹窗次数
        AsyncHttpClientUtil.post("/Popup/getPopupList", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    String data=response.getString("Data");
                    // Empty Data means no popup, but the counter must still advance so the tip can
                    // show.
                    if(StrUtil.isNull(data)){
                        getPopResultBack.onResultBack("");
                        return;
                    }
                    JSONObject jsonObject=response.getJSONObject("Data");
                    posterPopup=new Gson().fromJson(jsonObject.toString(),PosterPopup.class);

                    // The shown popup bumps its own day counter: type "2" the cebao one, type "1"
                    // the topic one, e.g. a stored "2" becomes "3". Other types touch neither
                    // counter.
                    if(posterPopup.type.equals("2")){
                        int count=activity.convertInt(SharedPreUtil.read(cebaop_pop))+1;
                        SharedPreUtil.save(cebaop_pop,""+count);
                    }if(posterPopup.type.equals("1")){
                        int count=activity.convertInt(SharedPreUtil.read(topic_pop))+1;
                        SharedPreUtil.save(topic_pop,""+count);
                    }

                    if(jsonObject.has("tbActivity")){
                        // Inside this block, the name activity is the JSON object, not the host
                        // activity field.
                        JSONObject activity=jsonObject.getJSONObject("tbActivity");
                        posterPopup.tbActivity=new Gson().fromJson(activity.toString(),Train.class);
                        // Only when the string times are present are they copied over the parsed
                        // start and end times, and the activity is saved to the local database.
                        if(activity.has("startTimeStr")){
                            posterPopup.tbActivity.startTime=activity.getString("startTimeStr");
                            posterPopup.tbActivity.endTime=activity.getString("endTimeStr");
                            SystemDataBaseUtil systemDataBaseUtil=new SystemDataBaseUtil();
                            systemDataBaseUtil.insertActivity(posterPopup.tbActivity);
                            systemDataBaseUtil.close();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached after a parsed popup and after any parse error, so each successful reply
                // advances the counter exactly once.
                getPopResultBack.onResultBack("");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
                super.onFailure(statusCode, headers, throwable, response);
                // Failures count too; otherwise the counter would stop at 1 and no dialog would
                // open.
                getPopResultBack.onResultBack("");
            }
        });
    }

    private void getTips(){
        RequestParams params = new RequestParams();
        int times=0;
        try {
            // This is the same date key that KnowledgeDialog.showDialog increments each time a tip
            // opens.
            String key="tips_"+activity.dfDate.format(new Date());
            times=activity.convertInt(SharedPreUtil.read(key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("times",times);//当天知识弹窗次数
        AsyncHttpClientUtil.post("/mainController/getTips", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    String data=response.getString("Data");
                    if(StrUtil.isNull(data)){
                        getPopResultBack.onResultBack("");
                        return;
                    }
                    JSONObject jsonObject=response.getJSONObject("Data");
                    // Only detail is kept. A missing field leaves tips empty, and the reply still
                    // counts below.
                    tips=jsonObject.getString("detail");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getPopResultBack.onResultBack("");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
                super.onFailure(statusCode, headers, throwable, response);
                getPopResultBack.onResultBack("");
            }
        });
    }

    /**
     * The timer runs on a daemon thread. Each loadData call adds another periodic task to it.
     */
    private Timer mTimer =new Timer(true);
    private TimerTask mTimerTask;
    /**
     * Filled by getGpsJson with the records in the pending upload. These are passed to updateGps
     * once the server accepts them.
     */
    private List<String> loadList=new ArrayList<>();

    /**
     * 定时上传gps数据
     */
    private void uploadGpsTask(){
        // The timer thread only posts message 1001; the uploads themselves run on the Handler's
        // thread.
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1001);
            }
        };
        int timeSpan=0;
        try {
            String UploadPeriod = SharedPreUtil.read("UploadPeriod");
            if(!UploadPeriod.equals("")) {
                timeSpan =Integer.parseInt(UploadPeriod);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing, unreadable or zero UploadPeriod, in seconds, falls back to 300: the first run
        // comes after 10 s, then every 300 s. A value of "60" gives a 60 000 ms period.
        if(timeSpan==0) timeSpan=300;
        mTimer.schedule(mTimerTask, 1000 * 10, timeSpan * 1000);
    }

    /**
     * Created without an explicit Looper, so it handles messages on the thread that built this
     * object.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // GPS points are uploaded only while location recording is on; offline sign-ins are
            // retried on every tick.
            if(message.what==1001){
                if(SysConfig.hasRecordLocation())
                    upload();
                uploadSignIn();
            }
            return false;
        }
    });

    /**
     * 上传本地未提交的gps记录
     */
    private void upload(){
        loadList.clear();
        FileDataBaseUtil dataBaseUtil=new FileDataBaseUtil();
        String json=dataBaseUtil.getGpsJson(loadList);
        dataBaseUtil.close();
        // An empty JSON string means there are no pending points, so no request is made.
        if(json.equals("")) return;
        RequestParams requestParams = new RequestParams();
        requestParams.put("strJson", json);
        // The endpoint is chosen by SysConfig.isSCUser().
        AsyncHttpClientUtil.postCb(SysConfig.isSCUser() ? "/ceBaoFunctionSc/uploadGPSPosition" : "/PestCeBaoAdmin/UploadGPSPosition", requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    String data=response.getString("Data");
                    // Acceptance is judged by Data containing "true". Only then are the records in
                    // loadList marked as uploaded; otherwise they stay pending for the next tick.
                    if(data.contains("true")){
                        FileDataBaseUtil dataBaseUtil=new FileDataBaseUtil();
                        dataBaseUtil.updateGps(loadList);
                        dataBaseUtil.close();
                        loadList.clear();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
                super.onFailure(statusCode, headers, throwable, response);
            }
        });
    }

    AlertDialog dialog;
    public void showUpLoadHead() {
        // Does nothing unless SysConfig.isUploadHead() holds.
        if (!SysConfig.isUploadHead()) return;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        View content = activity.getLayoutInflater().inflate(R.layout.view_uploadhead_dialog, null);
        content.setBackgroundResource(R.color.all_trans);
        content.findViewById(R.id.btn_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the user-info web page; its result returns to the host activity under the
                // updateUserinfo request code.
                Intent intent = new Intent(activity, WebJsActivity.class);
                intent.putExtra("homePage", "myUserInfo");
                activity.startActivityForResult(intent, BaseActivity.updateUserinfo);
            }
        });
        dialogBuilder.setView(content);
        dialog = dialogBuilder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//透明背景
        dialog.show();
    }

    /**
     * 上传离线签到
     */
    private void uploadSignIn(){
        // One try covers the whole loop, so an error on one record skips the remaining records for
        // this tick. They are read again on the next tick.
        try {
            SystemDataBaseUtil dataBaseUtil=new SystemDataBaseUtil();
            JSONArray jsonArray=dataBaseUtil.getOffLineSigninList();
            dataBaseUtil.close();
            for(int i = 0; i<jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Copied into a final local so each request's callback marks its own record.
                final String activityId=jsonObject.getString("activityId");
                RequestParams params = new RequestParams();
                params.put("activityId", activityId);
                params.put("userId",  jsonObject.getString("userId"));
                // Extra sign-in fields are sent only when the record carries a non-empty value
                // JSON.
                if(jsonObject.has("value")){
                    String value=jsonObject.getString("value");
                    if(!StrUtil.isNull(value)){
                        JSONObject signIn=new JSONObject(value);
                        params.put("cityCode", signIn.getString("cityCode"));
                        params.put("netId", signIn.getString("netId"));
                        params.put("userType", signIn.getString("userType"));
                        params.put("startTime", signIn.getString("startTime"));
                        params.put("endTime", signIn.getString("endTime"));
                    }
                }
                AsyncHttpClientUtil.post("/activity/activityRecord", params, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        try {
                            String code = response.getString("Code");
                            // Code "0", or a refusal because the sign-in time has passed, marks
                            // the record handled. Any other refusal, or a network failure, leaves
                            // it for the next tick.
                            if (code.equals("0")) {
                                SystemDataBaseUtil dataBaseUtil = new SystemDataBaseUtil();
                                dataBaseUtil.updateSigninState(activityId);
                                dataBaseUtil.close();
                            }else {
                                if(response.getString("Desc").contains("超出签到时间")){//超出签到时间的记录也标记为已处理
                                    SystemDataBaseUtil dataBaseUtil=new SystemDataBaseUtil();
                                    dataBaseUtil.updateSigninState(activityId);
                                    dataBaseUtil.close();
                                }
                            }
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
