/*
 * Shows the detail screen for one monitored pest or disease record, passed in through the intent
 * as a serialized MonitorNet. onCreate binds the layout and builds the views and adapters, then
 * starts three independent asynchronous requests. The detail request fills the occurrence section
 * with measured fields and photos, the weather request fills the weather strip for the record's
 * coordinates, and the content request splits its entries between the introduction list and the
 * control-technology list. Each adapter wraps one of this activity's own lists, so a response
 * fills that list in place and then notifies the adapter. Two tabs, switched by initTab, mark
 * either the introduction or the control section as current.
 */
package com.android.farming.farmfield;

import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityDiseasesInsectBinding;
import com.android.farming.entity.CureTechnology;
import com.android.farming.entity.MapEntity;
import com.android.farming.entity.SickPetPhoto;
import com.android.farming.farmfield.fieldanalysis.entity.MonitorNet;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.MapUtil;
import com.android.farming.util.SharedPreUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiseasesInsectActivity extends BaseActivity {
    ActivityDiseasesInsectBinding binding;
    MonitorNet monitorNet;
    EncyclopediaAdapter encyclopediaAdapter;
    CureTechnologyAdapter cureTechnologyAdapter;
    EncyclopediaPhotoAdapter photoAdapter;
    EncyclopediaPhotoAdapter encyclopediaPhotoAdapter;
    /**
     * Entries of type 1 from the content response; the other entries go to encyclopediaList. Both
     * lists are held by their adapters, so they must be changed in place and never reassigned.
     */
    ArrayList<CureTechnology> technologyArrayList = new ArrayList<>();
    ArrayList<CureTechnology> encyclopediaList = new ArrayList<>();
    /**
     * Captioned photos from the content response, shown in the encyclopedia photo strip; imgList
     * below holds uncaptioned paths from the detail response.
     */
    ArrayList<SickPetPhoto> photoList = new ArrayList<>();
    ArrayList<SickPetPhoto> imgList = new ArrayList<>();
    /**
     * Name and value pairs from the detail response, keeping only rows whose value is not empty or
     * zero.
     */
    ArrayList<MapEntity> entityList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDiseasesInsectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Every later step dereferences monitorNet, so the intent must carry this extra; without
        // it initView fails at once.
        monitorNet=(MonitorNet) getIntent().getSerializableExtra("monitorNet");
        // initView has to run before the requests, because their callbacks notify adapters that
        // are created there.
        initView();
        loadDetail();
        getWeather();
        loadContent();
    }

    private void initView() {
        binding.text1.setText(monitorNet.disName+"简介");
        initTileView(monitorNet.disName+"发生详情");
        // The user and location rows and the standard block start hidden. show() reveals the first
        // two once detail rows exist, and the check at the end of this method reveals the standard
        // block.
        binding.llUser.setVisibility(View.GONE);
        binding.llLocatin.setVisibility(View.GONE);
        binding.llStandard.setVisibility(View.GONE);
        findViewById(R.id.text1).setOnClickListener(listener);
        findViewById(R.id.text2).setOnClickListener(listener);
        findViewById(R.id.ll_defend).setOnClickListener(listener);
        findViewById(R.id.ll_call).setOnClickListener(listener);
        encyclopediaAdapter = new EncyclopediaAdapter(this, encyclopediaList);
        binding.recyclerView1.setAdapter(encyclopediaAdapter);
        cureTechnologyAdapter = new CureTechnologyAdapter(this, technologyArrayList);
        binding.recyclerView2.setAdapter(cureTechnologyAdapter);
        binding.recyclerViewPhotoBaike.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        encyclopediaPhotoAdapter = new EncyclopediaPhotoAdapter(this, photoList);
        binding.recyclerViewPhotoBaike.setAdapter(encyclopediaPhotoAdapter);
        binding.recyclerViewPhotoDis.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new EncyclopediaPhotoAdapter(this, imgList);
        binding.recyclerViewPhotoDis.setAdapter(photoAdapter);
        // The standard block appears only when disInfoType is not 1 and the remark is non-empty.
        // For example, disInfoType 2 with a remark of "<b>x</b>" renders bold text, while
        // disInfoType 1 keeps the block hidden whatever the remark holds.
        if (monitorNet.disInfoType!=1&&monitorNet.remark!=null&&!monitorNet.remark.equals("")){
            binding.llStandard.setVisibility(View.VISIBLE);
            binding.tvStandard.setText(Html.fromHtml(monitorNet.remark));
        }
    }

    /**
     * Posts the record's guid and table name and passes the response's "Data" object to show().
     * Any exception while reading it is printed, and the occurrence section stays hidden.
     */
    private void loadDetail() {
        RequestParams params = new RequestParams();
        params.put("guid", monitorNet.guid);
        params.put("tableName", monitorNet.sqlTableName);
        AsyncHttpClientUtil.postCb("/PestTrendManagement/getMonitorDiseasesInfoDetail", params, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                try {
                    JSONObject jsonObject = response.getJSONObject("Data");
                    show(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
            }
        });
    }

    /**
     * Clears entityList and imgList before parsing, so a repeated response replaces the rows
     * instead of adding to them.
     */
    private void show(JSONObject jsonObject) {
        entityList.clear();
        imgList.clear();
        JSONArray jsonArray = null;
        try {
            // getJSONArray throws when "info" is absent, and the catch then also skips the photo
            // array, which leaves imgList empty.
            jsonArray = jsonObject.getJSONArray("info");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                String fieldName = json.getString("fieldName");
                String fieldValue = json.getString("fieldValue");
                String unit = json.getString("unit");
                // Drops values that are empty or a zero written as "0", "0.0" or "0.00". For
                // example, "3" with unit "cm" becomes "3 cm", while "0.00" is skipped; other
                // spellings such as "00" still pass.
                if (fieldValue == null || fieldValue.equals("") || fieldValue.equals("0") || fieldValue.equals("0.0") || fieldValue.equals("0.00")) {
                } else {
                    entityList.add(new MapEntity(fieldName, fieldValue + " " + unit));
                }
            }
            JSONArray list = jsonObject.getJSONArray("photo");
            for (int i = 0; i < list.length(); i++) {
                String s = list.getString(i);
                // Detail photos carry no caption, only the path string.
                imgList.add(new SickPetPhoto("", s));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dismissDialog();
        // With no surviving row the method stops here, so the header, rows, distance and photo
        // refresh below are all skipped.
        if (entityList.size() == 0)
            return;
        binding.tvDisTitle.setText(monitorNet.disName + "发生情况");
        binding.llLocatin.setVisibility(View.VISIBLE);
        binding.llUser.setVisibility(View.VISIBLE);
        // Removes the previous row views so that the container matches the current entityList
        // exactly.
        binding.llContent.removeAllViews();
        binding.tvUser.setText(Html.fromHtml(monitorNet.name));
        for (int i = 0; i < entityList.size(); i++) {
            MapEntity mapEntity = entityList.get(i);
            // Inflates one row view per entry. The value is parsed as HTML, so markup in the value
            // or unit is rendered.
            View view = View.inflate(this, R.layout.view_item_tab_show, null);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvValue = view.findViewById(R.id.tv_value);
            tvTitle.setText(mapEntity.Key);
            tvValue.setText(Html.fromHtml(mapEntity.Value));
            binding.llContent.addView(view);
        }
        // MapUtil formats the record's distance, and the result is rendered as HTML.
        String distance = MapUtil.getDistance(monitorNet.distance);
        binding.tvDisCount.setText(Html.fromHtml(distance));

        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the disease type, disease name and plant, with dArea and farmArea both fixed at 1, and
     * shows the loading dialog that the callbacks dismiss.
     */
    private void loadContent() {
        showDialog("加载中...");
        RequestParams params = new RequestParams();
        params.put("type", monitorNet.disInfoType);
        params.put("dArea", 1);
        params.put("diseasesName", monitorNet.disName);
        params.put("farmArea", 1);
        params.put("plantName", monitorNet.plant);
        AsyncHttpClientUtil.postCb("/PestTrendManagement/judgementOfPestControl", params, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                Gson gson = new Gson();

                try {
                    JSONObject data = response.getJSONObject("Data");
                    // Both keys are optional; when one is absent, its list is left as it was.
                    if (data.has("tbFarmdiseasestype")) {
                        JSONArray jsonArray = data.getJSONArray("tbFarmdiseasestype");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // Gson maps each entry to a CureTechnology. Type 1 goes to the control
                            // list and any other type goes to the introduction list.
                            CureTechnology cureTechnology = gson.fromJson(jsonObject.toString(), CureTechnology.class);
                            if (cureTechnology.type == 1) {
                                technologyArrayList.add(cureTechnology);
                            } else {
                                encyclopediaList.add(cureTechnology);
                            }
                        }
                    }
                    if (data.has("photo")) {
                        JSONArray jsonArray = data.getJSONArray("photo");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String name = jsonObject.getString("note");
                            String photoPath = jsonObject.getString("photoPath");
                            photoList.add(new SickPetPhoto(name, photoPath));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs even after a parse exception, so entries added before the failure are still
                // shown.
                initCureData();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
            }
        });
    }

    /**
     * When any control technology exists, text2 is shown and tab 2 is selected; otherwise text2 is
     * hidden and tab 1 is selected. Then the three adapters over the content lists are refreshed.
     */
    private void initCureData() {
        if (technologyArrayList.size() > 0) {
            binding.text2.setVisibility(View.VISIBLE);
            initTab(2);
        } else {
            initTab(1);
            binding.text2.setVisibility(View.GONE);
        }
        encyclopediaAdapter.notifyDataSetChanged();
        cureTechnologyAdapter.notifyDataSetChanged();
        encyclopediaPhotoAdapter.notifyDataSetChanged();
    }
    /**
     * Sends the record's coordinates with the stored location country and city. "Data" arrives as
     * a string that itself holds JSON, so it is parsed a second time. On failure the weather views
     * keep their initial contents.
     */
    public void getWeather() {
        RequestParams params = new RequestParams();
        params.put("x", Double.valueOf(monitorNet.x));
        params.put("y", Double.valueOf(monitorNet.y));
        params.put("GpsCountry", SharedPreUtil.read("locationCountry"));
        params.put("city", SharedPreUtil.read("locationCity"));
        AsyncHttpClientUtil.post("/FarmService/MainService/getWeather", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    String data = response.getString("Data");
                    JSONObject object = new JSONObject(data);
                    String temperature = object.getString("temperature");
                    String humidity = object.getString("humidity");
                    String direction = object.getString("direction");
                    String intensity = object.getString("intensity");
                    binding.viewWeatherFarm.tvTemperature.setText(temperature);
                    binding.viewWeatherFarm.tvHumidity.setText(humidity);
                    binding.viewWeatherFarm.tvRain.setText(intensity);
                    binding.viewWeatherFarm.tvWind.setText(direction);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }

    /**
     * text1 and text2 switch tabs and ll_call dials the record's phone number; clicks on any other
     * registered view do nothing.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.text1:
                    initTab(1);
                    break;
                case R.id.text2:
                    initTab(2);
                    break;
                case R.id.ll_call:
                    callPhone(monitorNet.telPhone);
                    break;
            }
        }
    };

    /**
     * The chosen tab gets 16sp text, the selected state and its underline view, and the other tab
     * gets 15sp with its underline gone. For example, initTab(2) leaves text1 at 15sp and
     * unselected with view1 gone, and text2 at 16sp and selected with view2 shown. A type other
     * than 1 or 2 deselects both tabs.
     */
    private void initTab(int type) {
        int textSize1 = 15;
        if (type == 1) {
            textSize1 = 16;
        }
        int textSize2 = 15;
        if (type == 2) {
            textSize2 = 16;
        }
        binding.text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize1);
        binding.text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize2);
        binding.text1.setSelected(type == 1);
        binding.text2.setSelected(type == 2);
        binding.view1.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        binding.view2.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
    }
}
