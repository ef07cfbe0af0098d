/*
 * Awards points to the signed-in user for in-app actions. Each public award method first turns an
 * action name into a type id using a local SQLite table. If the name is not in that table, it
 * downloads the table with getIntegralList and looks again once. It then posts the id through
 * integral(). Static fields hold state shared with callers: the share flags gate shareIntegral,
 * one listener is told when each award request ends, and getTotalIntegral caches the user's
 * totals. An award whose name is still missing after the refresh is never posted.
 */
package com.android.farming.Activity.integral;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.farming.Activity.integral.entity.IntegralParams;
import com.android.farming.R;
import com.android.farming.config.AnimationConst;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.wxapi.ShareConst;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IntegralUtil {
    /**
     * These strings are passed to the local integral-type lookup as names, so each must match the
     * stored name exactly. login and followMe are used directly in this class.
     */
    public final static String submit = "信息发布";
    public final static String reply = "发表评论";
    public final static String addReply = "评论圈子";
    public final static String addReplyForNew = "评论新闻";
    public final static String addCommun = "发布圈子";
    public final static String addInquiry = "发布病虫问诊";
    public final static String answer = "问诊解答";
    public final static String follow = "关注";
    public final static String followMe = "被关注";
    public final static String login = "登录";
    public final static String shareInfoWx = "信息分享到微信";
    public final static String shareInfoPyq = "信息分享到朋友圈";
    public final static String shareAppWx = "分享app到微信";
    public final static String shareAppPyq = "分享app到朋友圈";
    public final static String readTec = "技术推广";
    public final static String watchVideo = "看视频";
    public final static String joinActivity = "活动培训";
    public final static String readEncyAndTec = "百科技术";
    public final static String readNew = "看新闻";
    public final static String watchNotice = "看通知";
    public final static String checkData = "审核数据";

    /**
     * shareIntegral compares this with ShareConst.wxScene and pyqScene. clearShareData sets it to
     * -1, which matches neither, so no share award is pending.
     */
    public static int shareType;
    public static boolean shareSuccess = false;
    public static String communId = "";//刚刚发布过的圈子或新闻评论
    public static boolean refreshIntegral = false;//是否刷新了积分
    /**
     * There is a single listener slot, and setResultBack replaces it. integral() calls it with an
     * empty string after every insert response, whether the request succeeded or failed.
     */
    static ResultBack resultBackRefsh;

    /**
     * getTotalIntegral fills totalIntegral and userIntegral. They stay 0 until the first
     * successful parse and keep their old values if parsing fails. provinceRank is never assigned
     * in this class.
     */
    public static int totalIntegral = 0;//总积分
    public static int userIntegral = 0;//可用积分
    public static int provinceRank = 0;//省内积分排名

    /**
     * shareIntegral calls this before posting, so one reported share success earns at most one
     * award.
     */
    public static void clearShareData() {
        shareType = -1;
        shareSuccess = false;
        communId = "";
    }

    public static void loginIntegral() {
        getIntegralIdByName(login, new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                IntegralParams integralParams = new IntegralParams(result.toString());
                integral(integralParams);
            }
        });
    }

    public static void shareIntegral(final String recordId, final String name) {
        // Both checks must pass. The share scene must be one of the two known scenes, and
        // shareSuccess must already be true.
        if (shareType != ShareConst.wxScene && shareType != ShareConst.pyqScene) return;
        if (!shareSuccess) return;
        getIntegralIdByName(name, new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                // The flags are cleared inside the callback, so they reset only once the type id
                // resolves. If the lookup never resolves, the flags stay set.
                clearShareData();
                IntegralParams integralParams = new IntegralParams(result.toString(), recordId);
                integral(integralParams);
            }
        });

    }

    /**
     * mediaViewLength is sent to the server unchanged, as the mediaViewLength request field.
     */
    public static void learnIntegral(final String recordId, final String name, final int mediaViewLength) {
        getIntegralIdByName(name, new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                IntegralParams integralParams = new IntegralParams(result.toString(), recordId, mediaViewLength);
                integral(integralParams);
            }
        });

    }

    public static void readIntegral(final String recordId, final String name) {
        getIntegralIdByName(name, new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                IntegralParams integralParams = new IntegralParams(result.toString(), recordId);
                integral(integralParams);
            }
        });
    }

    /**
     * Sends two awards. The first is for the current user under the given name. The second, under
     * followMe, swaps the roles: userId becomes recordId (the followed user) and guid becomes the
     * current user. For example, if user A follows user B, A is awarded with guid B, and B is
     * awarded with guid A.
     */
    public static void follow(final String recordId, final String name) {
        getIntegralIdByName(name, new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                IntegralParams integralParams = new IntegralParams(result.toString(), recordId);
                integral(integralParams);
            }
        });
        getIntegralIdByName(followMe, new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                IntegralParams integralParams = new IntegralParams(result.toString(), recordId);
                integralParams.userId = recordId;
                integralParams.recordId = SharedPreUtil.read("UserId");
                integral(integralParams);
            }
        });

    }

    public static void interaction(final String recordId, final String name) {
        getIntegralIdByName(name, new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                IntegralParams integralParams = new IntegralParams(result.toString(), recordId);
                integral(integralParams);
            }
        });
    }

    public static void checkData(final String recordId, final String name) {
        getIntegralIdByName(name, new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                IntegralParams integralParams = new IntegralParams(result.toString(), recordId);
                integral(integralParams);
            }
        });
    }

    public static void setResultBack(ResultBack resultBack) {
        resultBackRefsh = resultBack;
    }

    /**
     * Posts nothing unless the stored logined flag is "1" and a UserId is stored. An empty
     * params.userId means the current user is awarded. userType comes from getUserType.
     */
    private static void integral(IntegralParams integralParams) {
        if (!SharedPreUtil.read("logined").equals("1")) return;
        if (SharedPreUtil.read("UserId").equals("")) return;
        String url = "/integral/insertIntegral";

        RequestParams requestParams = new RequestParams();
        requestParams.put("integralType", integralParams.integralType);
        requestParams.put("mediaViewLength", integralParams.mediaViewLength);
        requestParams.put("isPest", integralParams.isPest);
        if (integralParams.userId.equals(""))
            requestParams.put("userId", SharedPreUtil.read("UserId"));
        else
            requestParams.put("userId", integralParams.userId);
        requestParams.put("guid", integralParams.recordId);
        requestParams.put("userType", getUserType());
        // This is set before the request finishes and whatever its outcome. Nothing in this class
        // resets it.
        refreshIntegral = true;
        AsyncHttpClientUtil.post(url, requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // Any parsing exception is only printed. The listener below is notified
                    // whatever value Code has.
                    if (response.getString("Code").equals("0")) {
                        response.getString("Data");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (resultBackRefsh != null)
                    resultBackRefsh.onResultBack("");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (resultBackRefsh != null)
                    resultBackRefsh.onResultBack("");
            }
        });
    }

    /**
     * Unlike the other members, this is an instance method. It inflates the score view, plays the
     * top-open animation and shows the view as a long, full-screen toast. Setting the duration
     * changes the shared AnimationConst.topOpen object, so every later user of it also runs for
     * 800 ms.
     */
    public void shoIntegralToast(String integral, Activity activity) {
        View popupView = activity.getLayoutInflater().inflate(R.layout.view_integral_toast, null);
        LinearLayout linearLayout = (LinearLayout) popupView.findViewById(R.id.ll_view);
        linearLayout.setVisibility(View.VISIBLE);
        AnimationConst.topOpen.setDuration(800);
        linearLayout.startAnimation(AnimationConst.topOpen);
        TextView textView = (TextView) popupView.findViewById(R.id.tv_score);

        textView.setText(integral);

        Toast toast = new Toast(activity);
        toast.setGravity(Gravity.FILL, 0, 0);//设置toast在屏幕显示的位置
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(popupView);
        toast.getView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        toast.show();
    }

    public static void getIntegralList(ResultBack resultBack) {
        // The user type mapping here differs from getUserType. A net user sends its raw nUserType,
        // and this takes priority over the expert flag. Example: isNetUser=1, nUserType=3 and
        // isExpert=1 sends "3" here, while getUserType returns "1".
        String userType = "0";
        if (SharedPreUtil.read("isNetUser").equals("1"))
            userType = SharedPreUtil.read("nUserType");
        else if (SharedPreUtil.read("isExpert").equals("1"))
            userType = "4";
        String url = "/integral/getIntegralList";
        RequestParams requestParams = new RequestParams();
        requestParams.put("userType", userType);
        requestParams.put("cityCode", SharedPreUtil.read("cityCode"));
        requestParams.put("userId", SharedPreUtil.read("UserId"));
        AsyncHttpClientUtil.post(url, requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // The Data array is stored in the local type table that getIntegralIdByName
                    // reads. The callback then runs even if parsing threw.
                    JSONArray dataJa = response.getJSONArray("Data");
                    SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
                    systemDataBaseUtil.insertIntegralTypeTab(dataJa);
                    systemDataBaseUtil.close();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (resultBack != null)
                    resultBack.onResultBack("");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // No callback runs on failure. A lookup waiting on this refresh therefore never
                // continues.
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }

    /**
     * resultBack receives only a non-empty id. After a local hit it runs synchronously. After a
     * miss it runs later, once the network refresh and a second lookup succeed. If that lookup is
     * still empty, it never runs.
     */
    private static void getIntegralIdByName(final String name, final ResultBack resultBack) {
        SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
        String id = systemDataBaseUtil.getIntegralIdByName(name);
        systemDataBaseUtil.close();
        if (!id.equals(""))
            resultBack.onResultBack(id);
        else {
            getIntegralList(new ResultBack() {
                @Override
                public void onResultBack(Object result) {
                    SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
                    String id = systemDataBaseUtil.getIntegralIdByName(name);
                    systemDataBaseUtil.close();
                    if (!id.equals("")) {
                        resultBack.onResultBack(id);
                    }
                }
            });
        }
    }

    /**
     * Returns "1" for experts, and this overrides the net-user rule. Net users with nUserType "3"
     * or "4" get "2", and everyone else gets "0". Example: isNetUser=1 and nUserType=4 gives "2",
     * but adding isExpert=1 gives "1".
     */
    public static String getUserType() {
        String userType = "0";
        if (SharedPreUtil.read("isNetUser").equals("1")) {
            if (SharedPreUtil.read("nUserType").equals("3") || SharedPreUtil.read("nUserType").equals("4"))
                userType = "2";
        }
        if (SharedPreUtil.read("isExpert").equals("1"))
            userType = "1";
        return userType;
    }

    /**
     * On success this updates totalIntegral and userIntegral, then passes totalIntegral, boxed as
     * an Integer, to the callback. If parsing fails, the callback gets the previous total. If the
     * request fails, no callback runs.
     */
    public static void getTotalIntegral(ResultBack resultBack) {
        String url = "/integral/getTotalIntegral";
        RequestParams requestParams = new RequestParams();
        requestParams.put("userId", SharedPreUtil.read("UserId"));
        AsyncHttpClientUtil.post(url, requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    JSONObject dataJo = response.getJSONObject("Data");
                    totalIntegral = dataJo.getInt("total");
                    userIntegral = dataJo.getInt("canUse");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (resultBack != null)
                    resultBack.onResultBack(totalIntegral);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });

    }
}
