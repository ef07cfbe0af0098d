/*
 * Posts a crop name to the server and maps each returned variety into the row shape the dictionary
 * table expects. The rows are written on a new background thread, so the database work stays off
 * the callback thread. Every path ends in done(), which posts to a main-looper Handler, so callers
 * may touch views in the callback. Success, empty data and network failure all give the same
 * empty-string callback.
 */
package com.android.farming.util;

import android.os.Handler;
import android.os.Looper;

import com.android.farming.interfaces.ResultBack;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;

/**
 * 字典: loads dictionaries from the 测报 service into the local DictionaryNew table.
 */
public class DictionaryUtil {

    /**
     * Bound to the main looper, so done() reaches the main thread whichever thread finishes the
     * request.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 作物品种: fetches the varieties of the crop typeName and stores them as the dictionary
     * typeName (replacing the old entries when the server sent any). resultBack gets "" on the
     * main thread when done, whether or not the load succeeded; callers read the table.
     */
    public void getVarietyName(final String typeName, final ResultBack resultBack) {
        RequestParams params = new RequestParams();
        params.put("plantName", typeName);
        AsyncHttpClientUtil.postCb("/PestCeBaoAdmin/selectVarietyName", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // The array is created outside the try, so rows parsed before an error are still
                // stored.
                final JSONArray objectArray = new JSONArray();
                try {
                    JSONArray jsonArray = response.getJSONArray("Data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        JSONObject jsonObject = new JSONObject();
                        // Each row carries typeName, and every variety gets the same fixed flag
                        // strings.
                        jsonObject.put("TypeName", typeName);
                        jsonObject.put("CanInput", "0");
                        jsonObject.put("SelectMore", "0");
                        jsonObject.put("UseValue", "0");
                        jsonObject.put("isVariety", "1");
                        // getString throws when varietyName or id is missing, which ends the loop
                        // at that element.
                        jsonObject.put("name", object.getString("varietyName"));
                        jsonObject.put("id", object.getString("id"));
                        objectArray.put(jsonObject);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The database write runs on a plain new thread; done() then moves the callback
                // back to the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
                        try {
                            // The table is cleared only when at least one row was parsed, so an
                            // empty or failed reply keeps the previous entries.
                            if (objectArray.length() > 0) {
                                systemDataBaseUtil.clearDiationary(typeName);
                                systemDataBaseUtil.insertDiationary(objectArray);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The database is closed before done() runs, so the write has finished by
                        // the time the caller reads the table.
                        systemDataBaseUtil.close();
                        done(resultBack);
                    }
                }).start();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // On failure, done() is still called, so a waiting caller is not left without a
                // callback.
                done(resultBack);
            }
        });
    }

    private void done(final ResultBack resultBack) {
        // A null callback is allowed and simply skips the notification.
        if (resultBack == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                resultBack.onResultBack("");
            }
        });
    }
}
