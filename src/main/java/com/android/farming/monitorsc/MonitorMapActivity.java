/*
 * Combines a base map, the phone's own track and the records returned by a server query. The map
 * is usable only after BaseMapManger calls back: that callback sets mapLoaded, adds the two record
 * overlays and starts MapManagerUtil, and later map actions check mapLoaded first. search
 * validates the table and the dates, posts them, and passes the parsed records to showRecords,
 * which splits them between the overlays and zooms through toAllRecords. Location fixes arrive
 * through a callback registered with LocationHelper.
 */
package com.android.farming.monitorsc;

import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.Activity.map.BaseMapManger;
import com.android.farming.Activity.map.arcgisruntime.ArcgisSymbol;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityMonitorMapBinding;
import com.android.farming.interfaces.LocationCallBack;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitorsc.eitity.SubmitedRecord;
import com.android.farming.monitorsc.util.MapManagerUtil;
import com.android.farming.monitorsc.util.SelectTabUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 调查地图 (四川): the survey track of this phone (MapManagerUtil) and the records submitted for
 * one table in a date range, drawn where they were taken. checkbox1 shows the records with an
 * occurrence, checkbox2 those without.
 */
public class MonitorMapActivity extends BaseActivity {
    ActivityMonitorMapBinding binding;
    BaseMapManger baseMapManger;
    MapManagerUtil mapManagerUtil;
    SelectTabUtil selectTabUtil;
    DateTimeTool dateTimeTool;
    boolean mapLoaded;

    /**
     * Records whose isHappen is "1" go here; checkbox1 shows or hides this whole overlay.
     */
    GraphicsOverlay happenLayer = new GraphicsOverlay();
    /**
     * Every other record goes here, toggled by checkbox2.
     */
    GraphicsOverlay normalLayer = new GraphicsOverlay();
    /**
     * The records of the last search, kept so the full-map button can zoom to them again.
     */
    List<SubmitedRecord> recordList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMonitorMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initTileView("调查地图");
        initView();
    }

    private void initView() {
        dateTimeTool = new DateTimeTool(this);
        selectTabUtil = new SelectTabUtil(this, binding.etTab);
        Calendar calendar = Calendar.getInstance();
        // The default range runs from 30 days before today up to today.
        binding.etEnd.setText(dfDate.format(calendar.getTime()));
        calendar.add(Calendar.DATE, -30);
        binding.etStart.setText(dfDate.format(calendar.getTime()));
        // Not focusable, so a tap opens the date picker or the table list instead of the keyboard.
        binding.etStart.setFocusable(false);
        binding.etEnd.setFocusable(false);
        binding.etTab.setFocusable(false);
        // Both overlays start visible, so both boxes start selected to match.
        binding.checkbox1.setSelected(true);
        binding.checkbox2.setSelected(true);

        binding.etStart.setOnClickListener(listener);
        binding.etEnd.setOnClickListener(listener);
        binding.etTab.setOnClickListener(listener);
        binding.btnSearch.setOnClickListener(listener);
        binding.checkbox1.setOnClickListener(listener);
        binding.checkbox2.setOnClickListener(listener);
        binding.rlGetLocation.setOnClickListener(listener);
        binding.rlFullMap.setOnClickListener(listener);

        mapManagerUtil = new MapManagerUtil(this, binding.mapview);
        baseMapManger = new BaseMapManger(this, binding.mapview, new ResultBack() {
            @Override
            public void onResultBack(Object data) {
                mapLoaded = true;
                // normalLayer is added before happenLayer, so where points overlap, records with
                // an occurrence are drawn on top.
                binding.mapview.getGraphicsOverlays().add(normalLayer);
                binding.mapview.getGraphicsOverlays().add(happenLayer);
                mapManagerUtil.init();
                baseMapManger.updateLocationLayerIndex();
            }
        });
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.et_start:
                    dateTimeTool.showDatePickerDialog(binding.etStart);
                    break;
                case R.id.et_end:
                    dateTimeTool.showDatePickerDialog(binding.etEnd);
                    break;
                case R.id.et_tab:
                    selectTabUtil.showPopupWindow();
                    break;
                case R.id.btn_search:
                    search();
                    break;
                case R.id.checkbox1:
                    // Each box flips its own selected state and its overlay's visibility together.
                    // Hidden graphics stay in the overlay.
                    binding.checkbox1.setSelected(!binding.checkbox1.isSelected());
                    happenLayer.setVisible(binding.checkbox1.isSelected());
                    break;
                case R.id.checkbox2:
                    binding.checkbox2.setSelected(!binding.checkbox2.isSelected());
                    normalLayer.setVisible(binding.checkbox2.isSelected());
                    break;
                case R.id.rl_get_location:
                    if (hasLocation()) {
                        baseMapManger.toCurrentLocation();
                    }
                    break;
                case R.id.rl_full_map:
                    toAllRecords();
                    break;
            }
        }
    };

    private void search() {
        // selectData stays null until a table is picked from the popup, so a search without one
        // stops here.
        if (selectTabUtil.selectData == null) {
            makeToast("请选择调查表");
            return;
        }
        String startTime = binding.etStart.getText().toString();
        String endTime = binding.etEnd.getText().toString();
        try {
            // An unparsable field is reported as an unchosen date. Equal start and end dates pass
            // and search that single day.
            Date start = dfDate.parse(startTime);
            Date end = dfDate.parse(endTime);
            if (start.after(end)) {
                makeToast("开始日期不能大于结束日期");
                return;
            }
        } catch (Exception e) {
            makeToast("请选择查询日期");
            return;
        }
        showDialog("正在查询...");
        RequestParams params = new RequestParams();
        params.put("netId", SharedPreUtil.read("NetID"));
        params.put("tableName", selectTabUtil.selectData.tableName);
        // The dates are widened to whole days: from 00:00:00 on the start day to 23:59:59 on the
        // end day, so records on the end day are included.
        params.put("startTime", startTime + " 00:00:00");
        params.put("endTime", endTime + " 23:59:59");
        AsyncHttpClientUtil.postCb("/ceBaoFunctionSc/selectReportedData", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // The dialog is closed first on both the success path and the failure path.
                dismissDialog();
                List<SubmitedRecord> list = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    // "Data" is read as a string and parsed again, so either a JSON array or text
                    // holding one is accepted; Gson turns each element into a SubmitedRecord.
                    JSONArray jsonArray = new JSONArray(response.getString("Data"));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(gson.fromJson(jsonArray.getJSONObject(i).toString(), SubmitedRecord.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    makeToast("查询失败");
                    return;
                }
                showRecords(list);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                makeToast("查询失败");
            }
        });
    }

    private void showRecords(List<SubmitedRecord> list) {
        // Old records and graphics are removed before the empty check, so a search that finds
        // nothing also clears the map.
        recordList.clear();
        recordList.addAll(list);
        happenLayer.getGraphics().clear();
        normalLayer.getGraphics().clear();
        if (list.size() == 0) {
            makeToast("暂无上报记录");
            return;
        }
        PictureMarkerSymbol happenSymbol = ArcgisSymbol.createPictureMarker(this, R.mipmap.icon_point_false, 1.0f);
        PictureMarkerSymbol normalSymbol = ArcgisSymbol.createPictureMarker(this, R.mipmap.icon_point_true, 1.0f);
        for (SubmitedRecord record : list) {
            // x and y are read as WGS84 coordinates. Any isHappen other than "1" counts as no
            // occurrence.
            Point point = new Point(record.x, record.y, SpatialReferences.getWgs84());
            if (record.isHappen.equals("1")) {
                happenLayer.getGraphics().add(new Graphic(point, happenSymbol));
            } else {
                normalLayer.getGraphics().add(new Graphic(point, normalSymbol));
            }
        }
        toAllRecords();
    }

    /**
     * Zooms the map to take in every record found by the last search.
     */
    private void toAllRecords() {
        // Before the map loads, or when there are no records, the full-map button does nothing.
        if (!mapLoaded || recordList.size() == 0) {
            return;
        }
        // Bounding box of all records: points (104.0, 30.6) and (104.5, 30.2) give x from 104.0 to
        // 104.5 and y from 30.2 to 30.6.
        double xMin = recordList.get(0).x, xMax = xMin, yMin = recordList.get(0).y, yMax = yMin;
        for (SubmitedRecord record : recordList) {
            xMin = Math.min(xMin, record.x);
            xMax = Math.max(xMax, record.x);
            yMin = Math.min(yMin, record.y);
            yMax = Math.max(yMax, record.y);
        }
        Envelope envelope = new Envelope(xMin, yMin, xMax, yMax, SpatialReferences.getWgs84());
        // 50 is the padding around the box in device-independent pixels, which keeps edge points
        // off the screen border.
        binding.mapview.setViewpointGeometryAsync(envelope, 50);
    }

    LocationCallBack locationCallBack = new LocationCallBack() {
        @Override
        public void addLocatoin(Location location) {
            // Fixes are ignored while finishing or before the map is ready, because mapManagerUtil
            // and the overlays are set up only in the map callback.
            if (!isFinishing() && mapLoaded) {
                mapManagerUtil.addLocatoin(location);
            }
        }

        @Override
        public void locationChange(Location location) {
            if (!isFinishing() && mapLoaded) {
                baseMapManger.locationChange();
            }
        }
    };

    @Override
    protected void onResume() {
        // Registered on every resume and cleared only in onDestroy, so the map keeps getting fixes
        // while another screen covers it.
        LocationHelper.setMonitorMapCallBack(locationCallBack);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        LocationHelper.setMonitorMapCallBack(null);
        super.onDestroy();
    }
}
