/*
 * Shows one monitoring device's attributes and the data it recorded over a time range. The device
 * arrives as a serialized intent extra; initView renders its non-empty attribute rows and, when
 * the "Tag" extra is neither "1" nor "2", may call search. search resets the shared view state.
 * For DYSB devices it first fetches the worm-type list, and otherwise it goes straight to
 * loadData, which posts the time range and fills deviceInfo. From deviceInfo, addSecletForWeather
 * builds the weather chips, addTabDetail the count table and initChartData a line chart, while
 * equipmentId "1" also fetches an infection list that replaces the table. The fields woram and
 * weathers hold the current selection, and changing them through the chips reruns loadData or
 * initChartData.
 */
package com.android.farming.monitor.manage.equipment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.ShowPhotoActivity;
import com.android.farming.Activity.webjs.BridgeTool;
import com.android.farming.Activity.webjs.WebJsActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityProjectDeviceDetailBinding;
import com.android.farming.entity.MapEntity;
import com.android.farming.monitor.entity.WormImg;
import com.android.farming.monitor.manage.equipment.entity.DeviceInfo;
import com.android.farming.monitor.manage.equipment.entity.EquipmentDetailsList;
import com.android.farming.monitor.manage.equipment.entity.EquipmentDetailsListByWorm;
import com.android.farming.monitor.manage.equipment.entity.Infect;
import com.android.farming.monitor.manage.equipment.entity.WlwZbgcDevice;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SearchUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.android.farming.util.viewutil.LineChartManager;
import com.android.farming.widget.CenterLayoutManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every network callback checks isFinishing before touching views, so a response that arrives
 * after the screen closes only updates fields.
 */
public class ProjectDeviceDetailActivity extends BaseActivity {
    /**
     * The equipmentType value that sends search through getLightEquipWormType first, and makes
     * loadData send the selected worm type.
     */
    private static final String DYSB = "灯诱设备";
    private static final String QXSB = "气象设备";
    private static final String XC = "祥辰";
    private static final String HS = "汇思君达";
    private static final String TP = "托普";
    /**
     * Supplies startTime and endTime for all three POST requests, so every query here covers the
     * same time range.
     */
    SearchUtil searchUtil;
    /**
     * The selected worm type, sent as wormType for DYSB devices; addSecletForWorm replaces this
     * default and MyAdapter highlights the matching chip.
     */
    String woram = "二化螟";
    /**
     * The selected weather series label; initChartData plots a weather series only when its label
     * equals this value, so at most one weather line is drawn.
     */
    String weathers = "温度";
    ActivityProjectDeviceDetailBinding binding;
    /**
     * Backing list for MyAdapter; it is cleared and notified before any refill so the RecyclerView
     * never binds a stale position.
     */
    List<String> woramList = new ArrayList<>();
    /**
     * weatherList and weatherViews are filled together, so index i of weatherViews is the chip for
     * weatherList[i] and carries i as its tag.
     */
    List<String> weatherList = new ArrayList<>();
    ArrayList<TextView> weatherViews = new ArrayList<>();//天气选择的views
    MyAdapter adapter;
    /**
     * Replaced in onCreate by the intent extra; cityCode, equipmentId and isWorm are dereferenced
     * without null checks, so the extra must carry them.
     */
    private WlwZbgcDevice wlwZbgcDevice = new WlwZbgcDevice();

    /**
     * Replaced on every loadData and by the Gson parse; the table, chips and chart all read this
     * one instance.
     */
    DeviceInfo deviceInfo = new DeviceInfo();
    /**
     * Created lazily on the first initChartData, so clearData must tolerate null.
     */
    LineChartManager lineChartManager;
    /**
     * Filled only by getHsjdInfect and rendered by addInfectList.
     */
    ArrayList<Infect> infectList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_device_detail);
        // Must run before initView, which reads the device fields throughout.
        wlwZbgcDevice = (WlwZbgcDevice) getIntent().getSerializableExtra("wlwZbgcDevice");
        binding = ActivityProjectDeviceDetailBinding.inflate(getLayoutInflater());
        // The binding root replaces the layout set just above, so all later lookups, including
        // findViewById, resolve inside the binding's tree.
        setContentView(binding.getRoot());
        initView();

    }

    /**
     * Reloads everything for the current device and time range; ignored with a toast while a
     * request's progress view is showing.
     */
    public void search() {
        // The visible progress view marks a request in flight; returning here stops a second
        // request from interleaving its results with the first.
        if (binding.loadingProgress.getVisibility() == View.VISIBLE) {
            makeToast(getResources().getString(R.string.loading_result));
            return;
        }
        binding.viewNodata.llNodata.setVisibility(View.INVISIBLE);
        // clearData dereferences adapter, which is only set in initView's branch that also calls
        // search, so search must not run before that branch.
        clearData();
        binding.rlEquipment.setVisibility(View.VISIBLE);
        // An equipmentId "5" device has one fixed worm type from its own record; the empty list
        // adds nothing from a server.
        if ("5".equals(wlwZbgcDevice.equipmentId)) {
            addSecletForWorm(new ArrayList<>());
        }
        // DYSB devices need a worm type before their data can be queried, so loadData is chained
        // from the worm-type response instead of being called here.
        if (DYSB.equals(wlwZbgcDevice.equipmentType)) {
            getLightEquipWormType();
        } else {
            loadData();
        }

    }


    /**
     * Builds the static attribute rows, then decides from the "Tag" extra whether the monitoring
     * section is set up and loaded.
     */
    private void initView() {
        binding.image.setOnClickListener(listener);
        binding.btnSrepair.setOnClickListener(listener);
        binding.llSpecification.setOnClickListener(listener);
        // The manual row is only shown when a specification path exists; its click opens that path
        // through BridgeTool.
        if (StrUtil.isNull(wlwZbgcDevice.specification)) {
            binding.llSpecification.setVisibility(View.GONE);
        }
        initTileView("设备详情");
        searchUtil = new SearchUtil(this, null);
        binding.rlEquipment.setVisibility(View.GONE);
        binding.viewNodata.tvNodata.setText("无数据");
        List<MapEntity> mapEntities = new ArrayList<>();
        // The district row appears only when the device's cityCode differs from the stored one; a
        // null city suppresses it.
        if (!wlwZbgcDevice.cityCode.equals(SharedPreUtil.read("cityCode")) && wlwZbgcDevice.city != null) {
            mapEntities.add(new MapEntity("区县:", wlwZbgcDevice.city + wlwZbgcDevice.country));
        }
        mapEntities.add(new MapEntity("设备编号:", wlwZbgcDevice.equipmentNo));
        mapEntities.add(new MapEntity("设备来源:", "植保工程设备"));
        mapEntities.add(new MapEntity("设备厂家:", wlwZbgcDevice.manufacturersType));
        mapEntities.add(new MapEntity("设备类型:", wlwZbgcDevice.equipmentSort));
        mapEntities.add(new MapEntity("设备名称:", wlwZbgcDevice.equipmentName));
        // For equipmentId "5" a blank worm type is shown as "未知" rather than dropped by the
        // empty-value filter below.
        if ("5".equals(wlwZbgcDevice.equipmentId)) {
            mapEntities.add(new MapEntity("捕虫类型:",
                    (wlwZbgcDevice.wormType == null || wlwZbgcDevice.wormType.equals("")) ? "未知" : wlwZbgcDevice.wormType));
        }
        // status 1 maps to the normal label and any other non-null value to the abnormal one; a
        // null status adds no row.
        if (wlwZbgcDevice.status != null) {
            mapEntities.add(new MapEntity("设备状态:", wlwZbgcDevice.status == 1 ? "正常" : "异常"));
        }
        mapEntities.add(new MapEntity("植保工程年份:", wlwZbgcDevice.years + "年"));
        mapEntities.add(new MapEntity("权属人姓名:", wlwZbgcDevice.owner));
        mapEntities.add(new MapEntity("权属人电话:", wlwZbgcDevice.ownerPhone));
        mapEntities.add(new MapEntity("维修员姓名:", wlwZbgcDevice.maintenanceName));
        mapEntities.add(new MapEntity("维修员电话:", wlwZbgcDevice.maintenancePhone));
        mapEntities.add(new MapEntity("监测点名称:", wlwZbgcDevice.netName));
        mapEntities.add(new MapEntity("监测员姓名:", wlwZbgcDevice.netAdminName));
        mapEntities.add(new MapEntity("监测员电话:", wlwZbgcDevice.netPhone));
        // Without a photo path the photo block is hidden, and the image click handler also refuses
        // to open a viewer.
        if (wlwZbgcDevice.photoPath != null && !wlwZbgcDevice.photoPath.equals("")) {
            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(wlwZbgcDevice.photoPath)
                    .placeholder(R.mipmap.icon_default_image);
            requestBuilder.into(binding.image);
        } else {
            findViewById(R.id.ll_photo).setVisibility(View.GONE);

        }

        // Rows with a null or empty value are skipped, so the order in mapEntities is the display
        // order of the surviving rows only.
        for (MapEntity entity : mapEntities) {
            if (entity.Value == null || entity.Value.equals("")) {
                // no item
            } else {
                View inflate = View.inflate(this, R.layout.item_detail_fortab, null);
                TextView tv_title = inflate.findViewById(R.id.tv_title);
                TextView tv_value = inflate.findViewById(R.id.tv_value);
                // This key must match, character for character, the key added for the maintenance
                // phone above, or the call icon never appears.
                if (entity.Key.equals("维修员电话:")) {
                    ImageView iv_action = inflate.findViewById(R.id.iv_action);
                    iv_action.setVisibility(View.VISIBLE);
                    iv_action.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The lambda captures this entity, so each icon dials its own row's
                            // value.
                            callPhone(entity.Value);
                        }
                    });
                }
                tv_title.setText(entity.Key);
                tv_value.setText(entity.Value);
                binding.llDeviceContent.addView(inflate);
            }
        }

        //添加监测数据
        String Tag = getIntent().getStringExtra("Tag");
        // Tag "1" hides the maintenance line, and "2" also hides the repair button; in both cases
        // no adapter is created and no data is loaded.
        if (Tag != null && Tag.equals("1")) {
            findViewById(R.id.line_weixiuyuan).setVisibility(View.GONE);
        } else if (Tag != null && Tag.equals("2")) {
            binding.btnSrepair.setVisibility(View.GONE);
            findViewById(R.id.line_weixiuyuan).setVisibility(View.GONE);
        } else {
            // CenterLayoutManager is kept in a field because the chip click handler uses it to
            // scroll the chosen worm type into view.
            centerLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            binding.recyclerViewWormSelect.setLayoutManager(centerLayoutManager);
            adapter = new MyAdapter();
            binding.recyclerViewWormSelect.setAdapter(adapter);
            // Data is loaded only when equipmentId is not "2" and an equipment number exists;
            // otherwise the monitoring section stays hidden from initView.
            if (!wlwZbgcDevice.equipmentId.equals("2") && wlwZbgcDevice.equipmentNo != null && !wlwZbgcDevice.equipmentNo.equals("")) {
                search();
            }
        }
    }

    /**
     * Posts the device number and time range and turns the "Data" array into a list of distinct
     * worm-type names for the selector.
     */
    private void getLightEquipWormType() {
        binding.loadingProgress.setVisibility(View.VISIBLE);
        RequestParams rp = new RequestParams();
        rp.put("equipmentNo", wlwZbgcDevice.equipmentNo);
        rp.put("startTime", searchUtil.startTime);
        rp.put("endTime", searchUtil.endTime);
        rp.put("netReport", wlwZbgcDevice.netReport);
        AsyncHttpClientUtil.postCb("/EntityPackage/wlw-equipment-type/getLightEquipWormType", rp,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        List<String> dataList = new ArrayList<>();
                        try {
                            String succes = response.getString("Data");
                            JSONArray jsonArray = response.getJSONArray("Data");
                            // Duplicates are dropped while keeping first-seen order, so
                            // ["a","b","a"] becomes ["a","b"] and "a" becomes the default
                            // selection.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String woramName = jsonArray.getString(i);
                                if (!dataList.contains(woramName)) {
                                    dataList.add(woramName);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Views are only touched while the activity is not finishing.
                        if (ProjectDeviceDetailActivity.this != null && !ProjectDeviceDetailActivity.this.isFinishing()) {
                            addSecletForWorm(dataList);
                            // With types found, the progress view stays visible because loadData
                            // takes over the request; with none, the loading state ends here.
                            if (dataList.size() > 0) {
                                loadData();
                            } else {
                                binding.loadingProgress.setVisibility(View.GONE);
                                binding.viewNodata.llNodata.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);

                        if (ProjectDeviceDetailActivity.this != null && !ProjectDeviceDetailActivity.this.isFinishing()) {
                            // Hiding the progress view also clears the guard in search, so the
                            // user can retry.
                            binding.loadingProgress.setVisibility(View.GONE);
                            makeToast("加载失败");

                        }
                    }
                });
    }


    /**
     * Resets the worm selector, table, weather chips and chart before a new search so nothing from
     * the previous range survives.
     */
    private void clearData() {
        //添加中间列表Detail数据前要清除
        woramList.clear();
        // Notifying right after clearing keeps the adapter count in step with the emptied list.
        adapter.notifyDataSetChanged();
        binding.viewWorm.setVisibility(View.GONE);
        binding.llList.removeAllViews();
        // A fresh DeviceInfo keeps later readers from seeing the previous device's flags such as
        // hasTemperature.
        deviceInfo = new DeviceInfo();


        //添加下面list数据前要清除
        weatherViews.clear();
        weatherList.clear();
        binding.llWeather.removeAllViews();
        binding.viewWeather.setVisibility(View.GONE);
        binding.viewBar.setVisibility(View.GONE);
        // The manager keeps its data sets across searches, so their values are cleared here rather
        // than rebuilding the manager.
        if (lineChartManager != null) {
            lineChartManager.lineData.clearValues();
            lineChartManager.xNameList.clear();
            for (int i = 0; i < lineChartManager.lineDataSets.size(); i++) {
                lineChartManager.lineDataSets.get(i).clear();
            }
            // With no data sets left, createLineDataSets is called with the series names of the last
            // chart build.
            if (lineChartManager.lineDataSets.size() == 0)
                lineChartManager.createLineDataSets(names);
            // An empty chart shows "无数据" after clearData, while initChartData sets the text to
            // empty during a redraw.
            binding.lineChart.setNoDataText("无数据");
            binding.lineChart.clear();
            binding.lineChart.invalidate();
        }
    }

    CenterLayoutManager centerLayoutManager;

    /**
     * Fills the worm selector from the device's own type and/or the server list, and picks the
     * default woram.
     */
    private void addSecletForWorm(List<String> dataList) {


        //添加中间列表Detail数据前要清除
        woramList.clear();
        adapter.notifyDataSetChanged();
        binding.viewWorm.setVisibility(View.GONE);

        // The list shows "未知" for a blank type, but woram takes the raw value, so a blank or null
        // type leaves no chip selected.
        if ("5".equals(wlwZbgcDevice.equipmentId)) {
            woram = wlwZbgcDevice.wormType;
            woramList.add((wlwZbgcDevice.wormType == null || wlwZbgcDevice.wormType.equals("")) ? "未知" : wlwZbgcDevice.wormType);
        }
        // If both conditions hold, the device's own type is element 0; with dataList ["x","y"] the
        // list is [own,"x","y"] and woram ends as the own type.
        if (DYSB.equals(wlwZbgcDevice.equipmentType)) {
            woramList.addAll(dataList);
            if (dataList.size() > 0) woram = woramList.get(0);
        }
        // The selector row stays hidden when there is nothing to choose.
        if (woramList.size() > 0) {
            binding.viewWorm.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Chooses which weather series can be shown and which one starts selected, based on isWorm and
     * the sums computed in loadData.
     */
    private void addSecletForWeather() {

        //添加下面list数据前要清除
        weatherViews.clear();
        weatherList.clear();
        binding.llWeather.removeAllViews();
        binding.viewWeather.setVisibility(View.GONE);
        weathers = "";
        // For isWorm "1" chips appear only when both temperature and humidity have a non-zero sum;
        // with one of them, that one is plotted without a chip.
        if (wlwZbgcDevice.isWorm.equals("1")) {
            //灯诱
            if (deviceInfo.hasTemperature == 0 || deviceInfo.hasHumidity == 0) {
                // Example: hasTemperature 0 and hasHumidity 150 sets weathers to "湿度" and leaves
                // weatherList empty, so the chip row stays hidden.
                if (deviceInfo.hasTemperature != 0) {
                    //选择中间温度
                    weathers = "温度";
                } else if (deviceInfo.hasHumidity != 0) {
                    //选择中间湿度
                    weathers = "湿度";
                } else {
                    //都没有 deviceInfo.hasTemperature==0&&deviceInfo.hasHumidity==0
                    weathers = "";

                }

            } else {
                //都有
                weatherList.add("温度");
                weatherList.add("湿度");
                weathers = "温度";

            }

        } else {
            // Any other non-empty isWorm always offers temperature, humidity and rain; leaf
            // wetness and radiation only when their lists have entries. An empty isWorm leaves
            // weathers empty and no chips.
            if (!wlwZbgcDevice.isWorm.equals("")) {
                //非灯诱
                weatherList.add("温度");
                weatherList.add("湿度");
                weatherList.add("雨量");
                // This runs before loadData swaps null leafList and avgLightList for empty lists,
                // so these null checks are needed.
                if (deviceInfo.leafList != null && deviceInfo.leafList.size() > 0) {
                    weatherList.add("叶面湿度");
                }
                if (deviceInfo.avgLightList != null && deviceInfo.avgLightList.size() > 0) {
                    weatherList.add("辐射");
                }
                weathers = "温度";
            }
        }
        if (weatherList.size() > 0) {
            binding.viewWeather.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < weatherList.size(); i++) {
            String worm = weatherList.get(i);
            View inflate = View.inflate(this, R.layout.view_item_select_small, null);
            TextView tv_type = inflate.findViewById(R.id.tv_type);
            tv_type.setText(worm);
            // A chip starts selected, with the highlighted background, only when its label equals
            // the default chosen above.
            tv_type.setSelected(worm.equals(weathers));
            if (worm.equals(weathers)) {
                tv_type.setBackgroundResource(R.drawable.bg_yellow_radius);
            }
            tv_type.setTag(i);
            weatherViews.add(tv_type);

            tv_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is the chip's index in weatherViews, set when it was built, and is
                    // used to move the selected state.
                    int number = (int) v.getTag();
                    String s = ((TextView) v).getText().toString();
                    // Clicking the chip that is already selected does nothing; otherwise the chart
                    // is redrawn for the new series before the chip states change.
                    if (!weathers.equals(s)) {
                        weathers = s;
                        initChartData();
                        for (int i = 0; i < weatherViews.size(); i++) {
                            weatherViews.get(i).setSelected(i == number);
                            weatherViews.get(i).setBackgroundResource(R.drawable.bg_yellow_radius);

                        }
                    }
                }
            });
            binding.llWeather.addView(inflate);

        }

    }

    /**
     * Renders infectList as striped rows with a title on the first row, coloring the severity text
     * by its label.
     */
    private void addInfectList() {
        binding.llList.removeAllViews();

        for (int i = 0; i < infectList.size(); i++) {
            Infect infect = infectList.get(i);
            View inflate = View.inflate(this, R.layout.view_infect_info, null);
            TextView tv_value1 = inflate.findViewById(R.id.tv_value1);
            TextView tv_value2 = inflate.findViewById(R.id.tv_value2);
            TextView tv_value3 = inflate.findViewById(R.id.tv_value3);

            LinearLayout ll_title = inflate.findViewById(R.id.ll_title);
            LinearLayout ll_data = inflate.findViewById(R.id.ll_data);
            tv_value1.setText(infect.stime);
            tv_value2.setText(infect.infectStr);
            tv_value3.setText(infect.awsDeg);
            // Each known severity label gets its own color, and any other label falls back to the
            // same color as the lightest one.
            switch (infect.awsDeg) {
                case "轻":
                    tv_value3.setTextColor(Color.parseColor("#1d953f"));
                    break;
                case "中等":
                    tv_value3.setTextColor(Color.parseColor("#ffd400"));
                    break;
                case "重":
                    tv_value3.setTextColor(Color.parseColor("#f15a22"));
                    break;
                case "极重":
                    tv_value3.setTextColor(Color.parseColor("#FD4F59"));
                    break;
                default:
                    tv_value3.setTextColor(Color.parseColor("#1d953f"));
                    break;
            }

            // The child count is read before this row is added, so rows alternate all_trans,
            // top_title, all_trans and so on from the first.
            int size = binding.llList.getChildCount();

            if (i == 0) {
                ll_title.setVisibility(View.VISIBLE);
            } else {
                ll_title.setVisibility(View.GONE);
            }
            if (size % 2 == 0) {
                ll_data.setBackgroundColor(getResources().getColor(R.color.all_trans));
            } else {
                ll_data.setBackgroundColor(getResources().getColor(R.color.top_title));
            }
            binding.llList.addView(inflate);
        }


    }

    /**
     * Renders one row per non-zero count in wormNumList, with an image-count column only when
     * every entry has an imgList.
     */
    private void addTabDetail() {
        binding.llList.removeAllViews();

        // One entry with a null imgList hides the image column on every row, keeping the columns
        // aligned.
        boolean b = hasImage();
        for (int i = 0; i < deviceInfo.wormNumList.size(); i++) {
            View inflate = View.inflate(this, R.layout.view_device_info, null);
            if (!b) {
                inflate.findViewById(R.id.tv_title_img).setVisibility(View.GONE);
                inflate.findViewById(R.id.tv_value4).setVisibility(View.GONE);
            }

            TextView tv_value1 = inflate.findViewById(R.id.tv_value1);
            TextView tv_value3 = inflate.findViewById(R.id.tv_value3);
            TextView tv_value4 = inflate.findViewById(R.id.tv_value4);
            LinearLayout ll_title = inflate.findViewById(R.id.ll_title);
            LinearLayout ll_data = inflate.findViewById(R.id.ll_data);

            tv_value1.setText(deviceInfo.wormNumList.get(i).dateTime);
            tv_value3.setText(deviceInfo.wormNumList.get(i).num);
            // Zero-count entries are skipped after inflating, so the skipped view is never added
            // and no stripe or title is spent on it.
            if (convertInt(deviceInfo.wormNumList.get(i).num) == 0) continue;
            // Only entries with images get the underlined, selected look that marks the count as
            // clickable.
            if (deviceInfo.wormNumList.get(i).imgList != null && deviceInfo.wormNumList.get(i).imgList.size() > 0) {
                tv_value4.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tv_value4.getPaint().setAntiAlias(true);
                tv_value4.setSelected(true);
            }
            // The tag is the index into wormNumList, not the row position, so the click still
            // finds the right entry after skipped rows.
            tv_value4.setTag(i);
            tv_value4.setText(Html.fromHtml(String.valueOf(
                    deviceInfo.wormNumList.get(i).imgList == null ? 0 : deviceInfo.wormNumList.get(i).imgList.size()))
            );
            tv_value4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only non-blank file paths are passed on; if every image lacks one, a toast
                    // replaces the viewer.
                    if (isDoubleClick()) return;
                    int number = (int) v.getTag();
                    List<WormImg> imgList = deviceInfo.wormNumList.get(number).imgList;
                    if (imgList == null || imgList.size() == 0) {
                        return;
                    }
                    ArrayList<String> listPic = new ArrayList<>();
                    if (imgList.size() > 0) {
                        for (WormImg x : imgList) {
                            if (!StrUtil.isNull(x.filepath)) {
                                listPic.add(x.filepath);
                            }
                        }
                        if (listPic.size() == 0) {
                            makeToast("无照片详情");
                            return;
                        }
                        Intent intent = new Intent(ProjectDeviceDetailActivity.this, ShowPhotoActivity.class);
                        intent.putExtra("currentPosition", 0);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("list", listPic);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });
            // Title and stripes are keyed on rows actually added: with counts "0","3","5", entry 1
            // gets the title and all_trans, and entry 2 gets top_title.
            int size = binding.llList.getChildCount();
            if (size == 0) {
                ll_title.setVisibility(View.VISIBLE);
            } else {
                ll_title.setVisibility(View.GONE);
            }
            if (size % 2 == 0) {
                ll_data.setBackgroundColor(getResources().getColor(R.color.all_trans));
            } else {
                ll_data.setBackgroundColor(getResources().getColor(R.color.top_title));
            }
            binding.llList.addView(inflate);
        }
    }

    /**
     * Posts the device, time range and worm type, then normalizes the returned series and drives
     * the chips, table, chart and, for equipmentId "1", the infection list.
     */
    public void loadData() {
        binding.viewWeather.setVisibility(View.GONE);
        // Clearing deviceInfo first means a failed request leaves no earlier data behind for later
        // redraws.
        deviceInfo = new DeviceInfo();
        binding.loadingProgress.setVisibility(View.VISIBLE);
        RequestParams rp = new RequestParams();
        rp.put("cityCode", wlwZbgcDevice.cityCode);
        rp.put("equipmentNo", wlwZbgcDevice.equipmentNo);
        rp.put("isWorm", wlwZbgcDevice.isWorm);
        rp.put("startTime", searchUtil.startTime);
        rp.put("endTime", searchUtil.endTime);
        rp.put("netReport", wlwZbgcDevice.netReport);
        // DYSB devices query the selected woram; equipmentId "5" devices send their own recorded
        // wormType.
        if (DYSB.equals(wlwZbgcDevice.equipmentType)) {
            rp.put("wormType", woram);
        }
        if ("5".equals(wlwZbgcDevice.equipmentId)) {
            rp.put("wormType", wlwZbgcDevice.wormType);
        }

        AsyncHttpClientUtil.postCb("/EntityPackage/wlw-equipment-type/selectWormNumTemHum", rp,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        try {
                            JSONObject json = response.getJSONObject("Data");
                            Gson gson = new Gson();
                            deviceInfo = gson.fromJson(json.toString(), DeviceInfo.class);
                            // When every count converts to zero, wormNumList is emptied so neither
                            // the table nor the worm series shows only zeros.
                            int sum = 0;
                            for (int i = 0; i < deviceInfo.wormNumList.size(); i++) {
                                sum = sum + convertInt(deviceInfo.wormNumList.get(i).num);
                            }
                            if (sum == 0) {
                                deviceInfo.wormNumList.clear();
                            }
                            // Each value is truncated to an integer string, and the truncated
                            // values are summed into hasHumidity: "65.7" and "70.2" give "65",
                            // "70" and a sum of 135.
                            if (deviceInfo.humidityList != null) {
                                for (int i = 0; i < deviceInfo.humidityList.size(); i++) {
                                    deviceInfo.humidityList.get(i).num = (int) (convertD(deviceInfo.humidityList.get(i).num)) + "";
                                    // The sum only serves as a presence flag, so readings that are
                                    // all zero count the same as no humidity data.
                                    deviceInfo.hasHumidity = (int) (deviceInfo.hasHumidity + convertD(deviceInfo.humidityList.get(i).num));
                                }
                            }
                            if (deviceInfo.temperatureList != null) {
                                for (int i = 0; i < deviceInfo.temperatureList.size(); i++) {
                                    deviceInfo.temperatureList.get(i).num = (int) (convertD(deviceInfo.temperatureList.get(i).num)) + "";
                                    deviceInfo.hasTemperature = (int) (deviceInfo.hasTemperature + convertD(deviceInfo.temperatureList.get(i).num));
                                }
                            }
                            // Leaf wetness and radiation are truncated the same way but set no
                            // flag; their presence is judged by list size instead.
                            if (deviceInfo.leafList != null) {
                                for (int i = 0; i < deviceInfo.leafList.size(); i++) {
                                    deviceInfo.leafList.get(i).num = (int) (convertD(deviceInfo.leafList.get(i).num)) + "";
                                }
                            }
                            if (deviceInfo.avgLightList != null) {
                                for (int i = 0; i < deviceInfo.avgLightList.size(); i++) {
                                    deviceInfo.avgLightList.get(i).num = (int) (convertD(deviceInfo.avgLightList.get(i).num)) + "";
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (ProjectDeviceDetailActivity.this != null && !ProjectDeviceDetailActivity.this.isFinishing()) {
                            binding.loadingProgress.setVisibility(View.GONE);
                            /*****添加下面的list数据******/
                            addSecletForWeather();
                            // Empty lists replace null ones so the size sum below and
                            // initChartData's size checks can read these two series.
                            if (deviceInfo.leafList == null) {
                                deviceInfo.leafList = new ArrayList<>();
                            }
                            if (deviceInfo.avgLightList == null) {
                                deviceInfo.avgLightList = new ArrayList<>();
                            }
                            // Any point in any series is enough to show the table and chart;
                            // example: no worm counts but 24 temperature points still shows both.
                            if ((deviceInfo.wormNumList.size() + deviceInfo.temperatureList.size() + deviceInfo.humidityList.size() + deviceInfo.rainList.size() + deviceInfo.leafList.size() + deviceInfo.avgLightList.size()) > 0) {
                                binding.viewBar.setVisibility(View.VISIBLE);
                                addTabDetail();
                                initChartData();
                            } else {
                                //没有任何的数据
                                binding.viewNodata.llNodata.setVisibility(View.VISIBLE);
                            }

                            /*****添加汇思君达侵染数据******/
                            if (wlwZbgcDevice.equipmentId.equals("1")) {
                                // getHsjdInfect clears llList, so for these devices the infection
                                // list replaces the count table that addTabDetail just built.
                                getHsjdInfect();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        if (ProjectDeviceDetailActivity.this != null && !ProjectDeviceDetailActivity.this.isFinishing()) {
                            binding.loadingProgress.setVisibility(View.GONE);
                            makeToast("加载失败");
                        }

                    }
                });
    }

    /**
     * Fetches infection records for the time range under a modal dialog and renders them through
     * addInfectList.
     */
    private void getHsjdInfect() {
        // The no-data view is hidden because the infection list now fills the list area, even when
        // loadData found no series.
        binding.viewNodata.llNodata.setVisibility(View.INVISIBLE);
        infectList.clear();
        binding.llList.removeAllViews();
        showDialog("加载中...");
        RequestParams rp = new RequestParams();
        // The parameter key is sent exactly as spelled here, so the receiving endpoint must read
        // it under this name.
        rp.put("epuipmentNo", wlwZbgcDevice.equipmentNo);
        rp.put("startTime", searchUtil.startTime);
        rp.put("endTime", searchUtil.endTime);

        AsyncHttpClientUtil.postCb("/EntityPackage/wlw-equipment-type/getHsjdInfect", rp,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        dismissDialog();
                        try {
                            String succes = response.getString("Data");
                            Gson gson = new Gson();
                            JSONArray jsonArray = response.getJSONArray("Data");
                            // Each array element is converted with Gson; an exception stops the
                            // loop, keeping the records read so far.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Infect infect = gson.fromJson(jsonArray.getJSONObject(i).toString(), Infect.class);
                                infectList.add(infect);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                        // Runs after a parse failure too, so any partly filled list is still
                        // shown.
                        addInfectList();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);

                        // On failure only the dialog closes, and the list area stays empty because
                        // it was cleared before the request.
                        dismissDialog();

                    }
                });
    }

    /******************************************************************设备折线图*****************************************************************************/
    private List<String> names = new ArrayList<>();
    /**
     * names and colour are parallel lists: the series named names[i] is drawn in colour[i], and
     * both are rebuilt on every initChartData.
     */
    private List<Integer> colour = new ArrayList<>();
    /**
     * Colors are packed ARGB ints with full alpha.
     */
    int wormColor = 0xFFF52D2D;
    int temperature = 0xFF03AB46;
    int humidity = 0xFF00EEEE;
    int rain = 0xFFEC609E;
    int leafHumidity = 0xFFFA7469;
    int avgLightColor = 0xffff00ff;

    /**
     * Rebuilds the line chart from deviceInfo for the selected weather series; called after
     * loadData and on every weather chip change.
     */
    public void initChartData() {
        // Existing series are cleared in place before the new series list is built, so the old
        // lines vanish even if no point is added below.
        if (lineChartManager != null) {
            lineChartManager.lineData.clearValues();
            lineChartManager.xNameList.clear();
            for (int i = 0; i < lineChartManager.lineDataSets.size(); i++) {
                lineChartManager.lineDataSets.get(i).clear();
            }
            if (lineChartManager.lineDataSets.size() == 0)
                lineChartManager.createLineDataSets(names);
            binding.lineChart.setNoDataText("");
            binding.lineChart.clear();
            binding.lineChart.invalidate();
        }

        //颜色，值，x坐标 清空再添加数据
        colour.clear();
        names.clear();
        // For isWorm "1" the worm count is always series 0, followed by at most one weather series
        // whose flag is non-zero and whose label matches weathers.
        if (wlwZbgcDevice.isWorm.equals("1")) {
            colour.add(wormColor);
            names.add("捕虫数量");
            if (deviceInfo.hasTemperature != 0 && weathers.equals("温度")) {
                colour.add(temperature);
                names.add("温度(℃)");
            }
            if (deviceInfo.hasHumidity != 0 && weathers.equals("湿度")) {
                colour.add(humidity);
                names.add("湿度(%)");
            }
        } else {
            // Other devices plot a single series, the one whose label matches weathers and whose
            // list has entries.
            if (deviceInfo.temperatureList.size() > 0 && weathers.equals("温度")) {
                colour.add(temperature);
                names.add("温度(℃)");
            }
            if (deviceInfo.humidityList.size() > 0 && weathers.equals("湿度")) {
                colour.add(humidity);
                names.add("湿度(%)");
            }
            if (deviceInfo.rainList.size() > 0 && weathers.equals("雨量")) {
                colour.add(rain);
                names.add("雨量(毫升)");
            }
            if (deviceInfo.leafList.size() > 0 && weathers.equals("叶面湿度")) {
                colour.add(leafHumidity);
                names.add("叶面湿度(W/m²)");
            }
            if (deviceInfo.avgLightList.size() > 0 && weathers.equals("辐射"))
            {
                colour.add(avgLightColor);
                names.add("辐射(W/m²)");
            }

        }
        // The manager is created once and only re-initialized afterwards, so the chart view keeps
        // one manager for the activity's life.
        if (lineChartManager == null) {
            lineChartManager = new LineChartManager(binding.lineChart, names, colour);
        } else {
            lineChartManager.initLineDataSet(names, colour);
        }

        for (int i = 0; i < lineChartManager.lineDataSets.size(); i++) {
            lineChartManager.lineDataSets.get(i).clear();
        }
        // Data sets are emptied and dropped here, so createLineDataSets rebuilds them from the
        // freshly computed names.
        lineChartManager.lineDataSets.clear();

        if (lineChartManager.lineDataSets.size() == 0)
            lineChartManager.createLineDataSets(names);

        // Automatic axis maximum is only requested for worm devices, whose counts and weather
        // values share one axis.
        boolean autoMax = false;
        //线图数据
        ArrayList<AxisData> axisDataList = new ArrayList<>();
        float maxFloat = 0;
        if (wlwZbgcDevice.isWorm.equals("1")) {
            autoMax = true;
            // Walks the list from last to first, so the last list element becomes the first chart
            // point.
            for (int i = deviceInfo.wormNumList.size() - 1; i >= 0; i--) {
                List<Float> axisList = new ArrayList<>();
                axisList.add(Float.parseFloat(deviceInfo.wormNumList.get(i).num));
                if (weathers.equals("温度") && deviceInfo.hasTemperature != 0) {
                    // A weather value is added only when its list is as long as the count list, so
                    // index i refers to the same slot; otherwise the point carries the count
                    // alone.
                    if (deviceInfo.wormNumList.size() == deviceInfo.temperatureList.size()) {
                        axisList.add(Float.parseFloat(deviceInfo.temperatureList.get(i).num));
                    }
                } else if (weathers.equals("湿度") && deviceInfo.hasHumidity != 0) {
                    if (deviceInfo.wormNumList.size() == deviceInfo.humidityList.size())
                        axisList.add(Float.parseFloat(deviceInfo.humidityList.get(i).num));
                }
                // In this branch axisList always holds the count, so the skip never fires here; it
                // matters in the branch below.
                if (axisList.size() == 0) continue;

                AxisData axisData = new AxisData(axisList, DateTimeTool.getTimeByDate(deviceInfo.wormNumList.get(i).dateTime));
                axisDataList.add(axisData);
                // maxFloat starts at 0 and keeps the largest y value seen, so points of 12 and 28
                // give 28 and negative values never lower it below 0.
                for (float tem : axisList) {
                    if (maxFloat < tem) {
                        maxFloat = tem;
                    }
                }
            }
        } else {
            // 点数取湿度列表长度，温度与湿度都为空时取雨量列表长度
            List<EquipmentDetailsList> tempList = deviceInfo.temperatureList;
            if (tempList.size() == 0) {
                tempList = deviceInfo.humidityList;
            }
            if (tempList.size() == 0) {
                tempList = deviceInfo.rainList;
            } else {
                tempList = deviceInfo.humidityList;
            }
            // Each point takes the selected series' value and time only when that series is as
            // long as tempList; timeTem is its dateTime.
            for (int i = tempList.size() - 1; i >= 0; i--) {
                List<Float> axisList = new ArrayList<>();
                String timeTem = "";
                if (tempList.size() == deviceInfo.temperatureList.size() ) {
                    if (weathers.equals("温度"))
                    {
                        axisList.add(Float.parseFloat(deviceInfo.temperatureList.get(i).num));
                        timeTem = deviceInfo.temperatureList.get(i).dateTime;
                    }
                }
                if (tempList.size() == deviceInfo.humidityList.size() ) {
                    if (weathers.equals("湿度")) {
                        axisList.add(Float.parseFloat(deviceInfo.humidityList.get(i).num));
                        timeTem = deviceInfo.humidityList.get(i).dateTime;
                    }
                }
                if (tempList.size() == deviceInfo.rainList.size() ) {
                    if (weathers.equals("雨量")){
                        axisList.add(Float.parseFloat(deviceInfo.rainList.get(i).num));
                        timeTem = deviceInfo.rainList.get(i).dateTime;
                    }
                }
                if (tempList.size() == deviceInfo.leafList.size() ) {
                    if (weathers.equals("叶面湿度")){
                        axisList.add(Float.parseFloat(deviceInfo.leafList.get(i).num));
                        timeTem = deviceInfo.leafList.get(i).dateTime;
                    }
                }
                if (tempList.size() == deviceInfo.avgLightList.size() ) {
                    if (weathers.equals("辐射")){
                        axisList.add(Float.parseFloat(deviceInfo.avgLightList.get(i).num));
                        timeTem = deviceInfo.avgLightList.get(i).dateTime;
                    }
                }

                // When the selected series differs in length from tempList, every point is
                // skipped: rain with 10 entries against 12 in tempList leaves the chart empty.
                if (axisList.size() == 0) continue;

                AxisData axisData = new AxisData(axisList, DateTimeTool.getTimeByDate(timeTem));
                axisDataList.add(axisData);
                for (float tem : axisList) {
                    if (maxFloat < tem) {
                        maxFloat = tem;
                    }
                }
            }
        }

        // The axis maximum is set before any entry is added, using the largest value across all
        // points.
        lineChartManager.setLeftAxisMax(maxFloat, autoMax);
        for (AxisData axisData : axisDataList) {
            lineChartManager.addEntry(axisData.yAxisList, axisData.xAxisName);
        }


        //对点进行缩小
        Matrix m = new Matrix();
        // Scaling the view port by 0.5 on both axes zooms the chart out so more points fit on
        // screen.
        m.postScale(0.5f, 0.5f);
        binding.lineChart.getViewPortHandler().refresh(m, binding.lineChart, false);
    }


    /**
     * One chart point: yAxisList holds one value per series in names order, and xAxisName is the
     * formatted time label.
     */
    class AxisData {
        List<Float> yAxisList;
        String xAxisName;

        public AxisData(List<Float> yAxisList, String xAxisName) {
            this.yAxisList = yAxisList;
            this.xAxisName = xAxisName;
        }
    }

    /******************************************************************设备折线图*****************************************************************************/
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves the repair button, the manual row and the photo, and each branch
            // first drops repeat taps through isDoubleClick.
            int id = v.getId();
            if (id == R.id.btn_srepair) {

                if (isDoubleClick()) return;
                srepair();
            } else if (id == R.id.ll_specification) {

                if (isDoubleClick()) return;
                try {
                    // The file name is the text after the last "/": "a/b/c.pdf" gives "c.pdf", and
                    // a path without "/" gives the whole string because lastIndexOf returns -1.
                    int index = wlwZbgcDevice.specification.lastIndexOf("/");
                    String fileName = wlwZbgcDevice.specification.substring(index + 1, wlwZbgcDevice.specification.length());
                    // BridgeTool receives one JSON string with an action and a data object holding
                    // the name, URL, an empty guid and type "0".
                    JSONObject obj = new JSONObject();
                    obj.put("action", "news");
                    JSONObject data = new JSONObject();
                    data.put("fileName", fileName);
                    data.put("loadUrl", wlwZbgcDevice.specification);
                    data.put("guid", "");
                    data.put("type", "0");
                    obj.put("data", data);
                    new BridgeTool(ProjectDeviceDetailActivity.this).
                            openFileOrLink(obj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (id == R.id.image) {

                if (isDoubleClick()) return;

                // The viewer gets a one-element list starting at position 0.
                if (wlwZbgcDevice.photoPath != null && !wlwZbgcDevice.photoPath.equals("")) {
                    //设备图片
                    ArrayList<String> images = new ArrayList<>();
                    images.add(wlwZbgcDevice.photoPath);
                    Intent intent = new Intent(ProjectDeviceDetailActivity.this, ShowPhotoActivity.class);
                    intent.putExtra("currentPosition", 0);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", images);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        }
    };

    /**
     * Returns false when any entry has a null imgList, and true for an empty list, where
     * addTabDetail adds no rows anyway.
     */
    private boolean hasImage() {
        for (EquipmentDetailsListByWorm x : deviceInfo.wormNumList) {
            if (x.imgList == null) {
                return false;
            }
        }
        return true;
    }


    /**
     * Opens the repair web page with the device's fields packed into a JSON object and passed in
     * the route's query string.
     */
    private void srepair() {
        Intent intent = new Intent(this, WebJsActivity.class);
        JSONObject object = new JSONObject();
        try {
            object.put("cityCode", wlwZbgcDevice.cityCode);
            object.put("equipmentName", wlwZbgcDevice.equipmentName);
            object.put("equipmentNo", wlwZbgcDevice.equipmentNo);
            object.put("equipmentSort", wlwZbgcDevice.equipmentSort);
            object.put("equipmentType", wlwZbgcDevice.equipmentType);
            object.put("id", wlwZbgcDevice.id);
            object.put("isPoint", wlwZbgcDevice.isPoint);
            object.put("latitude", wlwZbgcDevice.latitude);
            object.put("longitude", wlwZbgcDevice.longitude);
            object.put("manufacturersType", wlwZbgcDevice.manufacturersType);
            object.put("netAdminName", wlwZbgcDevice.netAdminName);
            object.put("netID", wlwZbgcDevice.netID);
            object.put("netName", wlwZbgcDevice.netName);
            object.put("netPhone", wlwZbgcDevice.netPhone);
            object.put("netReport", wlwZbgcDevice.netReport);
            object.put("owner", wlwZbgcDevice.owner);
            object.put("ownerPhone", wlwZbgcDevice.ownerPhone);
            object.put("photoPath", wlwZbgcDevice.photoPath);
            object.put("status", wlwZbgcDevice.status);
            object.put("years", wlwZbgcDevice.years);
        } catch (Exception e) {
            // A failed put is only logged, and the page still opens with the fields added before
            // the failure.
            e.printStackTrace();
        }
        // The JSON object's string form is concatenated directly into the query, followed by a
        // type marker.
        intent.putExtra("homePage", "deviceRepairOrLost/detail?data=" + object + "&type=android");
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result with request code 1001 hides the repair button.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                binding.btnSrepair.setVisibility(View.GONE);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows woramList as horizontal chips; the chip equal to woram is selected, and choosing
     * another reloads the data for that worm type.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewGroup contentView = (ViewGroup) LayoutInflater.from(ProjectDeviceDetailActivity.this)
                    .inflate(R.layout.view_item_select_small, parent, false);
            return new ViewContentHolder(contentView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
            String worm = woramList.get(position);
            viewContentHolder.tv_type.setText(worm);
            // Selection is recomputed on every bind, so notifyDataSetChanged after a change moves
            // the highlight.
            viewContentHolder.tv_type.setSelected(worm.equals(woram));

            viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time and stays valid because the list only
                    // changes together with a full notify.
                    String s = woramList.get(position);
                    if (!s.equals(woram)) {
                        woram = s;
                        // The chosen chip is scrolled to the center, then loadData is called
                        // directly, without search's guard or clearData.
                        centerLayoutManager.smoothScrollToPosition(binding.recyclerViewWormSelect, new RecyclerView.State(), position);
                        loadData();
                        notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return woramList.size();
        }

        /**
         * Holds the chip's text view and the root view that receives the click.
         */
        public class ViewContentHolder extends RecyclerView.ViewHolder {
            TextView tv_type;
            public View rootView;

            public ViewContentHolder(@NonNull View itemView) {
                super(itemView);
                this.rootView = itemView;
                tv_type = itemView.findViewById(R.id.tv_type);
            }
        }
    }

}
