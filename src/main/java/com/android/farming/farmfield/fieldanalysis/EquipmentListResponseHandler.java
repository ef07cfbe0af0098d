/*
 * Handles the equipment list response for a FarmAnalyseUtil. On success, every object in the
 * response's "Data" array is turned into entries of the util's internetDiveceList and
 * weatherStationList, which are only ever appended to. A parse error stops the loops where it
 * occurs, so items parsed before it stay in the lists. Failures are passed to the base handler and
 * change nothing.
 */
package com.android.farming.farmfield.fieldanalysis;

import com.android.farming.farmfield.fieldanalysis.entity.InternetDevice;
import com.android.farming.farmfield.fieldanalysis.entity.WeatherStation;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Response handler that fills the util's device and weather station lists.
 */
class EquipmentListResponseHandler extends JsonHttpResponseHandler {

    /**
     * Shared with the caller: the handler writes straight into this util's lists, so the caller
     * sees the new entries once onSuccess returns.
     */
    final FarmAnalyseUtil util;

    EquipmentListResponseHandler(FarmAnalyseUtil util) {
        this.util = util;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        // Nothing is parsed once the activity is finishing, so both lists stay unchanged.
        if (util.activity == null || util.activity.isFinishing()) return;

        try {
            Gson gson = new Gson();

            // Each object in the "Data" array becomes one InternetDevice.
            JSONArray array = response.getJSONArray("Data");
            // Entries are appended without clearing first, so a second successful response adds
            // its devices after those of the first.
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                InternetDevice internetDevice = gson.fromJson(jsonObject.toString(), InternetDevice.class);
                util.internetDiveceList.add(internetDevice);
            }

            // The same "Data" array is parsed again, so each object is also added as one
            // WeatherStation.
            JSONArray stationArray = response.getJSONArray("Data");
            for (int i = 0; i < stationArray.length(); i++) {
                JSONObject jsonObject = stationArray.getJSONObject(i);
                WeatherStation monitorNet = gson.fromJson(jsonObject.toString(), WeatherStation.class);
                util.weatherStationList.add(monitorNet);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
        super.onFailure(statusCode, headers, throwable, response);
    }
}
