/*
 * Wraps two server requests that send the NetID stored in SharedPreUtil. The first fetches the
 * monitor map area, caches its village ID list in shared preferences and reports "1" or "0"
 * through ResultBack. The second fetches extra task table names and writes them to the local
 * SystemDataBaseUtil database. Both requests post asynchronously through
 * AsyncHttpClientUtil.postCb, so their results arrive later in the handler callbacks. TabUtil
 * gates the map area request, and that data is marked loaded only after a successful save.
 */
package com.android.farming.monitor.util;

import android.app.Activity;

import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.TabUtil;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class InvokeServiceUtil {
    Activity activity;

    public InvokeServiceUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * 获取监测片区，并保存村庄ID列表
     */
    public static void getMonitorMapArea(final ResultBack resultBack) {
        // Skips the request when TabUtil reports monitor map area data for the current NetID as
        // already loaded; resultBack is then never called, so callers must not wait on it.
        if (!TabUtil.canLoadData(TabUtil.refresMonitorMapArea, SharedPreUtil.read("NetID"))) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("netId", SharedPreUtil.read("NetID"));
        // The call is asynchronous: this method returns at once, and the handler below runs when
        // the server answers, so VillageIDList changes only after that.
        AsyncHttpClientUtil.postCb("/EntityPackage/tbCoveredvillageinfo/getMonitorMapArea", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // Success needs Code equal to the string "0" and a Data object holding
                    // VillageIDList. Any other code, or a missing key that makes a JSON getter
                    // throw, falls through to the "0" report below.
                    String code = response.getString("Code");
                    if (code.equals("0")) {
                        JSONObject data = response.getJSONObject("Data");
                        // The array is stored as its JSON text under VillageIDList, replacing any
                        // earlier value.
                        SharedPreUtil.save("VillageIDList", data.getJSONArray("VillageIDList").toString());
                        TabUtil.loadedData(TabUtil.refresMonitorMapArea, SharedPreUtil.read("NetID"));
                        if (resultBack != null) {
                            resultBack.onResultBack("1");
                        }
                        // Returning here keeps the "0" report below from also running, so each
                        // successful answer reports once.
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (resultBack != null) {
                    resultBack.onResultBack("0");
                }
            }

            // Both failure overloads, one for a JSON error body and one for a plain text body,
            // report "0", so callers hear back on an HTTP failure of either kind.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (resultBack != null) {
                    resultBack.onResultBack("0");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                if (resultBack != null) {
                    resultBack.onResultBack("0");
                }
            }
        });
    }

    /**
     * 获取加开任务表名称
     */
    private void getExtraTaskTab() {
        RequestParams params = new RequestParams();
        params.put("netId", SharedPreUtil.read("NetID"));
        // Both filters are sent empty, and the same empty values are handed to insertExtraTasks
        // together with the raw Data text, which is stored as received.
        params.put("PlantName", "");
        params.put("TaskName", "");
        AsyncHttpClientUtil.postCb("/TaskService/getExtraTaskTab", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    String data = response.getString("Data");
                    SystemDataBaseUtil dataBaseUtil = new SystemDataBaseUtil();
                    dataBaseUtil.insertExtraTasks("", "", data);
                    dataBaseUtil.close();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }
}
