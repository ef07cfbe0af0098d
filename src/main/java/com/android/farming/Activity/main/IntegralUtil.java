/*
 * Awards points for user actions by posting to the integral-record endpoints. When the server
 * answers with Code "0", the amount in Data is shown as a full-screen custom toast over the given
 * activity. Each award method first requires the stored "logined" flag to be "1" and a non-empty
 * stored UserId, then sends userid plus an integralType code: 1 for login, 2 for news, 6 for
 * study, and 4 or 3 for the two share scenes. Share state lives in the static shareType and
 * shareSuccess fields, which every construction resets, so they must be set after the latest
 * construction and before shareIntegral is called.
 */
package com.android.farming.Activity.main;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.farming.R;
import com.android.farming.config.AnimationConst;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.wxapi.ShareConst;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * 积分相关方法
 */
public class IntegralUtil {
    //微信分享类型
    public static int shareType;
    //分享是否成功
    public static boolean shareSuccess = false;
    /**
     * Host for the toast: its layout inflater builds the toast view and it is the toast's context.
     */
    Activity activity;

    /**
     * Resets the static share state shared by all instances, so creating any instance discards a
     * share recorded earlier.
     */
    public IntegralUtil(Activity activity) {
        this.activity = activity;
        shareType = -1;
        shareSuccess = false;
    }


    /***
     * 每日登录获得积分
     */
    public void loginIntegral() {
        if (!SharedPreUtil.read("logined").equals("1")) {
            return;
        }
        if (SharedPreUtil.read("UserId").equals("")) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("userid", SharedPreUtil.read("UserId"));
        params.put("integralType", "1");
        // The login award checks the response inline with the same logic as parseResult; a failure
        // does nothing beyond the base handler.
        AsyncHttpClientUtil.post("/JiFen/integral-record/loginIntegral", params, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // A missing Code or Data key throws and is caught below, so a malformed reply
                    // shows no toast; any code other than "0" is ignored silently.
                    if (response.getString("Code").equals("0")) {
                        String integral = response.getString("Data");
                        shoIntegralToast(integral);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }

    /***
     * 成功查看新闻获得积分
     */
    public void newsIntegral(String guid) {
        if (!SharedPreUtil.read("logined").equals("1")) {
            return;
        }
        if (SharedPreUtil.read("UserId").equals("")) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("userid", SharedPreUtil.read("UserId"));
        params.put("guid", guid);
        params.put("integralType", "2");
        AsyncHttpClientUtil.post("/JiFen/integral-record/newsIntegral", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                parseResult(response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }


    /***
     * 成功查看课程获得积分(微能力和生产知识)
     */
    public void studyIntegral(String guid, int time) {
        if (!SharedPreUtil.read("logined").equals("1")) {
            return;
        }
        if (SharedPreUtil.read("UserId").equals("")) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("userid", SharedPreUtil.read("UserId"));
        params.put("guid", guid);
        params.put("integralType", "6");
        // The value is forwarded unchanged; its unit is whatever the caller and server agree on.
        params.put("watchTime", time);
        AsyncHttpClientUtil.post("/JiFen/integral-record/studyIntegral", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                parseResult(response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }

    /***
     * 分享后获得积分
     */
    public void shareIntegral(String guid) {
        // Only the two recognised share scenes pass; because of this guard, the branches below
        // always set url to a non-empty endpoint.
        if (shareType != ShareConst.wxScene && shareType != ShareConst.pyqScene) {
            return;
        }
        if (!shareSuccess) {
            return;
        }
        if (!SharedPreUtil.read("logined").equals("1")) {
            return;
        }
        if (SharedPreUtil.read("UserId").equals("")) {
            return;
        }
        String url = "";
        RequestParams params = new RequestParams();
        params.put("userid", SharedPreUtil.read("UserId"));
        params.put("guid", guid);
        // Example: shareType equal to ShareConst.wxScene posts type "4" to shareIntegral, while
        // pyqScene posts type "3" to forwardingNewsIntegral.
        if (shareType == ShareConst.wxScene) {
            params.put("integralType", "4");
            url = "/JiFen/integral-record/shareIntegral";
        }
        if (shareType == ShareConst.pyqScene) {
            params.put("integralType", "3");
            url = "/JiFen/integral-record/forwardingNewsIntegral";
        }
        AsyncHttpClientUtil.post(url, params, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                parseResult(response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }

    /***
     * 解析积分接口返回的结果
     * 统一一下处理吧
     */
    private void parseResult(final JSONObject jsonObject) {
        // Shared by the news, study and share awards; getString throws if Code or Data is absent,
        // and the exception is only printed.
        try {
            if (jsonObject.getString("Code").equals("0")) {
                String integral = jsonObject.getString("Data");
                shoIntegralToast(integral);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 在顶部显示分数
     */
    public void shoIntegralToast(String integral) {
        // A fresh view is inflated with no parent for each toast, so repeated awards never share
        // view state.
        View infoView = activity.getLayoutInflater().inflate(R.layout.view_integral_toast, null);
        LinearLayout ll_view = (LinearLayout) infoView.findViewById(R.id.ll_view);
        ll_view.setVisibility(View.VISIBLE);
        // setDuration changes the shared AnimationConst.topOpen object, so every other user of
        // that animation also runs at 800 ms from now on.
        AnimationConst.topOpen.setDuration(800);
        ll_view.startAnimation(AnimationConst.topOpen);
        ((TextView) infoView.findViewById(R.id.tv_score)).setText(integral);

        Toast toast = new Toast(activity);
        // FILL with zero offsets stretches the toast across the screen, and the layout-fullscreen
        // flag lets its view lay out as if the status bar were absent.
        toast.setGravity(Gravity.FILL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(infoView);
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        toast.getView().setSystemUiVisibility(uiOptions);
        toast.show();

    }
}
