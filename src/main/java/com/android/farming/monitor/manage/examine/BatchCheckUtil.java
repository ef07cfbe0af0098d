/*
 * Sends a batch review of selected upload records to the server in one POST, marking them with a
 * fixed check type and an explanation for pests reported but not actually found. submit joins the
 * selected map's keys into a comma-separated guid string, records them in guidList, shows a
 * progress dialog, and posts with the net ID, user ID and city code read from SharedPreUtil. The
 * dialog is dismissed on every outcome, and only a response Code of "0" reaches the caller's
 * ResultBack, with "1".
 */
package com.android.farming.monitor.manage.examine;

import android.app.Activity;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// 批量提交
public class BatchCheckUtil {
    /**
     * Must be a BaseActivity, because every dialog and toast call casts to it.
     */
    Activity activity;

    public BatchCheckUtil(Activity activity) {
        this.activity = activity;
    }

    ResultBack resultBack;

    /**
     * Sent as explain for every record in the batch; it tells the reporter the record was
     * corrected and the matching assessment score deducted.
     */
    String nohappen = " 经系统审核，发现您上报的病虫害存在未真实发生的情况，系统已进行修改，" +
            "已获得的对应考核分数将扣除，请您根据真实调查情况进行填报，如有疑问请联系管理员";

    /**
     * Only the map's keys are used and its values are ignored; an empty map sends an empty guid
     * string.
     */
    public void submit(Map<String, String> selectedMap, String checkState, String checkTypeName,
                       String tableName, ResultBack resultBack) {

        // Cleared first, so guidList holds only this call's keys.
        guidList.clear();

        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : selectedMap.entrySet()) {
            this.guidList.add(entry.getKey());
            // A comma goes before every key but the first, e.g. keys a, b and c give "a,b,c", in
            // the map's iteration order.
            if (!sb.toString().equals("")) {
                sb.append(",");
            }
            sb.append(entry.getKey());
        }

        // 提交后台
        ((BaseActivity) activity).showDialog("正在提交...");
        RequestParams params = new RequestParams();
        params.put("checkNetId", SharedPreUtil.read("NetID"));
        params.put("checkState", checkState);
        params.put("checkType", "病虫害未真实发生");  // 病虫害未真实发生
        params.put("explain", nohappen);
        params.put("guid", sb.toString());
        params.put("tableName", tableName);
        params.put("typeName", checkTypeName);  // 考核类 如  虫害类 | 防治类
        params.put("userId", SharedPreUtil.read("UserId"));
        params.put("cityCode", SharedPreUtil.read("cityCodeNet")); //  市级

        AsyncHttpClientUtil.postCb("/HappenView/updateTbUploadRecordBackStateBatch", params, new JsonHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Both failure overloads show the same toast and dismiss the dialog, and neither
                // calls resultBack.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ((BaseActivity) activity).makeToastLong(activity.getResources().getString(R.string.service_fail));
                ((BaseActivity) activity).dismissDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                ((BaseActivity) activity).makeToastLong(activity.getResources().getString(R.string.service_fail));
                ((BaseActivity) activity).dismissDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                ((BaseActivity) activity).dismissDialog();

                // Stays empty when Code is missing, so such a response counts as a failure.
                String code = "";
                try {
                    code = response.getString("Code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Code "0" is success and passes "1" to the callback; any other code only shows a
                // toast.
                if (code.equals("0")) {
                    resultBack.onResultBack("1");
                } else {
                    ((BaseActivity) activity).makeToastLong("请求失败");
                }
            }
        });

    }

    // 本次提交的guid
    List<String> guidList = new ArrayList<>();

}
