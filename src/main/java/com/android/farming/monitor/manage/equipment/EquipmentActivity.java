/*
 * Shows monitoring devices of a chosen category on an ArcGIS map and in a list, and opens detail
 * screens for them. When the base map manager reports back, the type groups are fetched into
 * disTypeList and an item is selected from the intent or by default. getEquipmentList then posts
 * to one of three endpoints for that item. The parsed records fill equipmenList (and netList for
 * network devices); markers are drawn on a worker thread, and the summary line and list/map mode
 * are set. type, pestNam, diseasesInfo, cityCode and the date range drive every reload, and
 * clearData resets the shared lists and counters before each one.
 */
package com.android.farming.monitor.manage.equipment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.farming.Activity.map.BaseMapManger;
import com.android.farming.Activity.map.arcgisruntime.ArcgisMapHandle;
import com.android.farming.Activity.map.arcgisruntime.ArcgisSymbol;
import com.android.farming.R;
import com.android.farming.adapter.SelectItemAdapter;
import com.android.farming.adapter.SelectTypeAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.AnimationConst;
import com.android.farming.databinding.ActivityEquipmentBinding;
import com.android.farming.entity.DicEntity;
import com.android.farming.entity.DiseasesInfo;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.interfaces.SingleMapBack;
import com.android.farming.monitor.entity.EquipmentEntity;
import com.android.farming.monitor.entity.Vehicle;
import com.android.farming.monitor.manage.equipment.entity.Assets;
import com.android.farming.monitor.manage.equipment.entity.WlwZbgcDevice;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.MapUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.viewutil.SelctSecondLevelUtil;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 设备管理
 */
public class EquipmentActivity extends BaseActivity {
    /**
     * Record ids of device types as the server sends them in recordId. They pick the marker
     * drawables in setWlwZbgcImage and the legend rows in addLegend, and decide whether the date
     * row or the vehicle endpoint is used.
     */
    public static final String warning = "1"; //虫害
    public static final String video = "2"; //视频
    public static final String weather = "3";//气象站
    public static final String highLight = "4";//高空灯
    public static final String sexEquip = "5"; //性诱
    public static final String pestSitAutoCollect = "6"; //智能虫情
    public static final String autoPestSitLight = "7"; //自动虫情
    /**
     * An item with this record id sends getEquipmentList to the vehicle endpoint and
     * parseVehicleData, whatever group it sits in.
     */
    public static final String vehicleTrack = "8"; //运输车辆轨迹
    public static final String intellPestSitLight = "22"; //智能虫情灯
    /**
     * Layout params read once in initView and changed in place by updateView to re-weight the list
     * and map containers.
     */
    private LinearLayout.LayoutParams topMapViewParams, bottomMapViewParams, bottomListViewViewParams;
    ActivityEquipmentBinding binding;

    BaseMapManger baseMapManger;

    DateTimeTool dateTimeTool;

    Dialog dialog;
    EditText editTextStart, editTextEnd;

    /**
     * One entry per engineering device record id, built in initPictureMarker; its
     * PictureMarkerSymbol fields are filled later by asynchronous callbacks.
     */
    List<DeviceSymbol> symbolList = new ArrayList<>();

    EquipmentListAdapterTwo equipmentCountAdapter;
    EquipmentListAdapter adapter;
    public String equipmentType = "";
    /**
     * Values of equipmentType. For the generic endpoint they come from the server's
     * Data.equipmentType; for vehicles and assets they are set locally. Vehicle and asset lists
     * share the value "4", so a check against VehicleEquipment plus a check of the vehicleTrack
     * record id tells them apart.
     */
    final String sexEquipment = "1";
    final String lightEquipment = "2";
    final String zbgcEquipment = "3";
    final String VehicleEquipment = "4";
    final String zctzEquipment = "4";
    /**
     * Holds the records of the current load, all of one class per load: EquipmentEntity,
     * WlwZbgcDevice, Vehicle or Assets. Several methods cast the whole list to one element type
     * based on equipmentType, so only the parse method matching that type may fill it.
     */
    List<Object> equipmenList = new ArrayList<>(); // 性诱、正常设备、工程设备、车辆
    /**
     * Network rows after parseNetData has grouped them. For sex and light equipment, the positions
     * passed to toMap and onClick index this list, not equipmenList.
     */
    List<EquipmentEntity> netList = new ArrayList<>();// 网点列表
    PictureMarkerSymbol netSymbol, netPestSymbol, selectSymbol; // 网点的有虫、无虫的symbol

    SelctSecondLevelUtil selectAreaUtil;

    /**
     * Layout mode per switch step. switchIndex cycles 0,1,2,3,0, so the modes go 1,2,3,2,1. Mode 1
     * gives the list container weight 2, mode 2 gives it weight 1, and mode 3 hides the bottom
     * part and gives the top map all the weight.
     */
    Integer[] switchTypeist = {1, 2, 3, 2};// 列表和地图的切换模式

    /**
     * Index into switchTypeist, not the mode itself. initTitle sets it to 0 for asset lists and to
     * 1 for every other category.
     */
    int switchIndex = 1; //显示具体模式

    /**
     * Region filter for every request. When it equals proviceCode, the area selector is shown, and
     * vehicle and asset requests send an empty cityCode instead.
     */
    String cityCode = "";
    String proviceCode = "230000";

    /**
     * Group names are keys of the type response's Data object. Asset groups are matched with
     * contains, so any key that includes zctzName counts as an asset group.
     */
    public String zbgcName = "植保工程设备";//工程设备名称

    public String zctzName = "资产";//资产台账设备名称

    /**
     * Maps each engineering type's disName (its wormType text) to its DiseasesInfo. parseZbgcData
     * looks devices up by equipmentSort, so a device gets a record id and a marker only when its
     * equipmentSort equals a type's wormType text.
     */
    Map<String, DiseasesInfo> zbgcTypeMap = new HashMap<>();
    String startDate = "", endDate = "";

    /**
     * Counters for the summary line. clearData resets them and the parse methods fill them, with a
     * meaning that depends on the category; for vehicles, disCount counts vehicles with a track
     * today.
     */
    int allCount;//设备总数
    int pestCount;//有虫总数
    int disCount;//有虫设备数量

    /**
     * Marker scales: engineering device icons use zbgcsScale and network points use
     * netDeviceScale, both for cached symbols and for markers built on the fly.
     */
    float zbgcsScale = 1.8f, netDeviceScale = 1.1f;

    /**
     * Length every group's item list is padded to. It starts at 3 and grows to the longest final
     * list seen in parseTypeList.
     */
    int maxsize = 3;

    GraphicsOverlay pointLayer; // 设备对应点的图层
    //方便定位，所有图形构成的矩形
    Polygon envelope;
    /**
     * Message 1001 is posted by the marker thread after the last record, or when there are no
     * records. This lets dismissDialog run on the thread that created the handler rather than on
     * the worker thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1001) {
                dismissDialog();
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEquipmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    /**
     * Sets the initial hidden views, the default date range, the region and its selector, and the
     * map manager whose callback starts the data chain; nothing is requested directly here.
     */
    private void initView() {
        binding.viewTop.mapview.setVisibility(View.INVISIBLE);
        binding.viewBottom.llTitle.setVisibility(View.GONE);
        binding.viewTop.llLegend.setVisibility(View.GONE);
        binding.viewCountry.setVisibility(View.GONE);
        binding.llDate.setVisibility(View.GONE);

        // The start date comes from DateTimeTool.getAppointDate(-6) and the end date is today in
        // dfDate format. The same strings are later sent as startTime and endTime and shown in the
        // date row.
        startDate = DateTimeTool.getAppointDate(-6);
        endDate = dfDate.format(new Date());
        binding.textDate.setText(startDate + " 至 " + endDate);

        // Kept as fields so updateView can change their weights later without fetching the params
        // again.
        topMapViewParams = (LinearLayout.LayoutParams) binding.viewTop.topMapView.getLayoutParams();
        bottomMapViewParams = (LinearLayout.LayoutParams) binding.viewTop.bottomMapView.getLayoutParams();
        bottomListViewViewParams = (LinearLayout.LayoutParams) binding.viewBottom.bottomListView.getLayoutParams();
        initPictureMarker();
        binding.loadingProgress.setVisibility(View.VISIBLE);

        initTileView(getResources().getString(R.string.equipment_manager));

        // The intent's cityCode takes priority; the value stored in SharedPreUtil is only read
        // when the intent carries none.
        cityCode = getIntent().getStringExtra("cityCode");
        if (cityCode == null) {
            cityCode = SharedPreUtil.read("cityCode");
        }

        if (cityCode.equals(proviceCode)) {
            binding.viewCountry.setVisibility(View.VISIBLE);
            // The area selector exists only at province level. A result of "1" means a group-level
            // choice, whose keyName becomes the code; any other result uses the chosen entity's
            // keyId. Devices reload only when the code actually changes.
            selectAreaUtil = new SelctSecondLevelUtil(this, 4, "1", binding.equipmentView, new ResultBack() {
                @Override
                public void onResultBack(Object o) {
                    String key;
                    if (o.toString().equals("1")) {
                        key = selectAreaUtil.dictionaryGroup.keyName;
                        binding.etText2.setText(selectAreaUtil.dictionaryGroup.typeName);
                    } else {
                        key = selectAreaUtil.dictionaryEntity.keyId;
                        binding.etText2.setText(selectAreaUtil.dictionaryEntity.keyName);
                    }
                    if (!cityCode.equals(key)) {
                        cityCode = key;
                        getEquipmentList();
                    }
                }
            });
        }


        // The first callback starts getEquipmentListType, so types and devices load only after the
        // map manager reports back; the second routes single taps on the map to singleMap.
        baseMapManger = new BaseMapManger(this, binding.viewTop.mapview, new ResultBack() {
            @Override
            public void onResultBack(Object o) {
                getEquipmentListType();
            }
        }, new SingleMapBack() {
            @Override
            public void onResultBack(MotionEvent motionEvent) {
                singleMap(motionEvent);
            }
        });

        findViewById(R.id.rl_full_map).setOnClickListener(listener);
        findViewById(R.id.text_title).setOnClickListener(listener);
        findViewById(R.id.ll_switch).setOnClickListener(listener);
        findViewById(R.id.ll_switch_map).setOnClickListener(listener);
        findViewById(R.id.text_date).setOnClickListener(listener);
        binding.etText2.setOnClickListener(listener);
        binding.llSelect2.setOnClickListener(listener);
    }

    /**
     * setWlwZbgcImage handles each of the eight record ids listed here, so symbolList holds eight
     * non-null entries in this order.
     */
    private void initPictureMarker() {
        symbolList.add(setWlwZbgcImage("1"));
        symbolList.add(setWlwZbgcImage("2"));
        symbolList.add(setWlwZbgcImage("3"));
        symbolList.add(setWlwZbgcImage("4"));
        symbolList.add(setWlwZbgcImage("5"));
        symbolList.add(setWlwZbgcImage("6"));
        symbolList.add(setWlwZbgcImage("7"));
        symbolList.add(setWlwZbgcImage("22"));
        for (int i = 0; i < symbolList.size(); i++) {
            final DeviceSymbol symbol = symbolList.get(i);
            if (symbol != null) {
                // Symbols arrive through callbacks. Until they do, the symbol fields stay null,
                // and AddGraphic builds a fresh marker from the drawable for each point instead of
                // sharing one.
                ArcgisSymbol.createPictureMarker(symbol.image, zbgcsScale, new ResultBack() {
                    @Override
                    public void onResultBack(Object o) {
                        symbol.symbol = (PictureMarkerSymbol) o;
                    }
                });
                // Only the types with a separate pest icon get a pest symbol: record ids 4, 5, 6,
                // 7 and 22.
                if (symbol.pestImage != null) {
                    ArcgisSymbol.createPictureMarker(symbol.pestImage, zbgcsScale, new ResultBack() {
                        @Override
                        public void onResultBack(Object o) {
                            symbol.pestSymbol = (PictureMarkerSymbol) o;
                        }
                    });
                }
            }
        }

        // Network device markers: netSymbol is for points without pests and netPestSymbol for
        // points with pests, matching the drawables chosen in addLayer.
        ArcgisSymbol.createPictureMarker(getBaseContext().getResources().getDrawable(R.mipmap.icon_point_true), netDeviceScale, new ResultBack() {
            @Override
            public void onResultBack(Object o) {
                netSymbol = (PictureMarkerSymbol) o;
            }
        });

        ArcgisSymbol.createPictureMarker(getBaseContext().getResources().getDrawable(R.mipmap.icon_point_false), netDeviceScale, new ResultBack() {
            @Override
            public void onResultBack(Object o) {
                netPestSymbol = (PictureMarkerSymbol) o;
            }
        });

        // Built synchronously, unlike the other symbols in this method.
        selectSymbol = ArcgisSymbol.createPictureMarker(this, R.mipmap.icon_point_blue, 1.2f);
    }

    /**
     * 获取设备类型
     */
    private void getEquipmentListType() {
        // Fetches the type groups for cityCode and fills disTypeList. On success with at least one
        // group, it picks the selected item and loads devices; otherwise it only hides the
        // progress bar.
        RequestParams params = new RequestParams();
        params.put("cityCode", cityCode);
        AsyncHttpClientUtil.postCb("/EntityPackage/wlw-equipment-type/findEquipmentType", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    JSONObject object = response.getJSONObject("Data");
                    // Asset groups are scanned only inside this branch, so they are read only when
                    // the engineering key is present. The order of parseTypeList calls sets the
                    // order of groups in disTypeList, and the first group is the default
                    // selection.
                    if (object.has(zbgcName)) {
                        parseTypeList(object, zbgcName);

                        Iterator<String> iterator =object.keys();
                        while(iterator.hasNext()){
                            String key = iterator.next();
                            if(key.contains(zctzName)){
                                parseTypeList(object, key);
                            }
                        }

                    }
                    if (object.has("网点灯诱设备")) {
                        parseTypeList(object, "网点灯诱设备");
                    }
                    if (object.has("网点性诱设备")) {
                        parseTypeList(object, "网点性诱设备");
                    }
                    // Pads each group with blank entries up to maxsize so every group shows the
                    // same number of item rows; with maxsize 3, a group of 2 items gets one blank
                    // entry.
                    for (int i = 0; i < disTypeList.size(); i++) {
                        for (int j = disTypeList.get(i).itemList.size(); j < maxsize; j++) {
                            disTypeList.get(i).itemList.add(new DiseasesInfo(""));
                        }
                    }

                } catch (Exception e) {
                    // A parse failure is only logged; the groups parsed before it are still used
                    // by the code below.
                    e.printStackTrace();
                }

                if (EquipmentActivity.this == null || EquipmentActivity.this.isFinishing()) {
                    return;
                }

                if (disTypeList.size() > 0) {
                    initType();
                    getEquipmentList();
                } else {
                    binding.loadingProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (EquipmentActivity.this == null || EquipmentActivity.this.isFinishing()) {
                    return;
                }
                binding.loadingProgress.setVisibility(View.GONE);
                makeToast("加载失败");
            }
        });
    }


    public String type = "";
    public String pestNam = "";

    public DiseasesInfo diseasesInfo;

    /**
     * 获取设备列表
     */
    private void getEquipmentList() {
        // Reloads devices for the current type, pestNam, diseasesInfo, cityCode and date range.
        // Old data is cleared first, so even the early return below leaves an empty list, map and
        // legend.
        envelope = null;
        binding.viewBottom.viewNodata.llNodata.setVisibility(View.GONE);
        clearData();
        // 标题文本

        String titleSuffix = pestNam.equals("全部") ? "" : " - " + pestNam;
        // The title is the group name, followed by " - " and the item name unless the "全部" (all)
        // entry is selected.
        binding.textTitle.setText(type + titleSuffix);

        // The date row appears only for engineering items other than record ids 1, 2 and 3; every
        // other group hides it, since only the generic request sends the date range.
        if (type.equals(this.zbgcName)) {

            if (diseasesInfo.recordId.equals("1")
                    || diseasesInfo.recordId.equals("3")
                    || diseasesInfo.recordId.equals("2")) {
                binding.llDate.setVisibility(View.GONE);
            } else {
                binding.llDate.setVisibility(View.VISIBLE);
            }
        } else {
            binding.llDate.setVisibility(View.GONE);
        }

        // Network sex equipment needs a county code. At province level or with no code, the
        // request is skipped, the area field is blanked and the user is asked to pick an area.
        if (type.equals("网点性诱设备") && (cityCode.equals(proviceCode) || cityCode.equals(""))) {
            binding.etText2.setText("");
            makeToast("请选择区县");
            return;
        }


        RequestParams params = new RequestParams();
        params.put("cityCode", cityCode);
        String api;
        //运输车辆
        if (diseasesInfo.recordId.equals(vehicleTrack)) {
            // At province level, vehicle and asset requests send an empty cityCode instead of the
            // province code.
            if(cityCode.equals("230000")){
                params.put("cityCode","");
            }
            api = "/wlwCarController/morecarRecord";
        } else if (type.contains(zctzName)) {
            if(cityCode.equals("230000")){
                params.put("cityCode","");
            }

            params.put("year","");
            params.put("devicename",pestNam.equals("全部")?"":pestNam);
            params.put("pageNum",1);
            params.put("pageSize",100000);
            api = "/wlwEppController/listWlwEppoAssetss";
        } else {
            // Generic endpoint: the selected item's table names tell the server which tables to
            // read, and the item name and date range filter the results.
            if (diseasesInfo != null) {
                params.put("equipmentTableName", diseasesInfo.sqlTableName);
                params.put("tableName", diseasesInfo.vieweName);
                params.put("wormTableName", diseasesInfo.wormTableName);
            }
            params.put("wormType", pestNam.equals("全部") ? "" : pestNam);
            params.put("startTime", startDate);
            params.put("endTime", endDate);
            api = "/EntityPackage/wlw-equipment-type/findEquipment";
        }
        binding.loadingProgress.setVisibility(View.VISIBLE);
        AsyncHttpClientUtil.postCb(api, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {

                    // The response shape follows the same branch as the request: a Data array for
                    // vehicles, Data.records for assets, and a Data object carrying its own
                    // equipmentType for the generic endpoint.
                    if (diseasesInfo.recordId.equals(vehicleTrack)) {
                        equipmentType = VehicleEquipment;
                        JSONArray jsonArray = response.getJSONArray("Data");
                        parseVehicleData(jsonArray);
                    } else if (type.contains(zctzName)) {
                        equipmentType = zctzEquipment;
                        JSONObject object1 = response.getJSONObject("Data");
                        JSONArray jsonArray = object1.getJSONArray("records");
                        parseAssetsData(jsonArray);
                    } else {
                        JSONObject object = response.getJSONObject("Data");
                        // The server decides here whether the data is network (sex or light) or
                        // engineering equipment. That value then steers parsing, legend, title,
                        // list clicks and toMap.
                        equipmentType = object.getString("equipmentType");
                        if (!equipmentType.equals(zbgcEquipment)) {
                            parseNetData(object);
                        } else {
                            parseZbgcData(object);
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Drawing and the title still run when parsing threw, using whatever records were
                // added before the failure.
                if (EquipmentActivity.this == null || EquipmentActivity.this.isFinishing()) {
                    return;
                }
                binding.loadingProgress.setVisibility(View.GONE);
                binding.viewTop.mapview.setVisibility(View.VISIBLE);
                if (equipmenList.size() == 0) {
                    binding.viewBottom.viewNodata.llNodata.setVisibility(View.VISIBLE);
                }
                initLayer();
                initTitle();

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (EquipmentActivity.this == null || EquipmentActivity.this.isFinishing()) {
                    return;
                }
                binding.loadingProgress.setVisibility(View.GONE);
                makeToast("加载失败");
                binding.viewTop.mapview.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Parses network devices into equipmenList and network rows into netList, and shows the
     * server's HTML total when at least one device was kept.
     */
    private void parseNetData(JSONObject object) throws Exception {
        List<EquipmentEntity> netTempList = new ArrayList<>();

        JSONArray array_equipmenList = object.getJSONArray("equipmenList");
        Gson gson = new Gson();

        for (int i = 0; i < array_equipmenList.length(); i++) {
            JSONObject object1 = array_equipmenList.getJSONObject(i);
            EquipmentEntity equipmentEntity = gson.fromJson(object1.toString(), EquipmentEntity.class);
            // Devices with a zero x or y are left out of equipmenList and so never reach the map;
            // the net rows below have no such filter.
            if (equipmentEntity.x == 0 || equipmentEntity.y == 0) {
                continue;
            }

            equipmentEntity.pestName = pestNam;
            // A status of 1 reads as normal; every other value reads as abnormal.
            equipmentEntity.statusInfo = equipmentEntity.status == 1 ? "正常" : "异常";
            equipmenList.add(equipmentEntity);
        }

        Map<String, Integer> disCountMap = new HashMap<>();
        JSONArray array_netList = object.getJSONArray("netList");
        for (int i = 0; i < array_netList.length(); i++) {
            JSONObject object1 = array_netList.getJSONObject(i);
            EquipmentEntity equipmentEntity = gson.fromJson(object1.toString(), EquipmentEntity.class);
            equipmentEntity.pestName = pestNam;
            equipmentEntity.statusInfo = equipmentEntity.status == 1 ? "正常" : "异常";

            // For light equipment, rows whose equipmentNum is 0 are merged by netId. The first row
            // is kept, equipmentNum counts the merged rows and wormNum is summed. Example: rows
            // (n1, wormNum 2) and (n1, wormNum 3) become one n1 row with equipmentNum 2 and, after
            // the loop below, wormNum 5.
            if (equipmentType.equals(lightEquipment) && equipmentEntity.equipmentNum == 0) {
                equipmentEntity.equipmentNum = 1;
                if (disCountMap.containsKey(equipmentEntity.netId)) {
                    int count = disCountMap.get(equipmentEntity.netId);
                    int disSum = count + equipmentEntity.wormNum;
                    disCountMap.put(equipmentEntity.netId, disSum);
                    for (int k = 0; k < netTempList.size(); k++) {
                        if (netTempList.get(k).netId.equals(equipmentEntity.netId)) {
                            netTempList.get(k).equipmentNum = netTempList.get(k).equipmentNum + 1;
                        }
                    }
                } else {
                    disCountMap.put(equipmentEntity.netId, equipmentEntity.wormNum);
                    netTempList.add(equipmentEntity);
                }

            } else {
                // Rows of other types, and light rows that already carry a count, are kept one per
                // row without merging.
                netTempList.add(equipmentEntity);
            }
        }

        // Writes the summed pest counts back onto the kept rows; rows whose netId never entered
        // the map keep their own wormNum.
        for (int i = 0; i < netTempList.size(); i++) {
            if (disCountMap.containsKey(netTempList.get(i).netId)) {
                netTempList.get(i).wormNum = disCountMap.get(netTempList.get(i).netId);
            }
        }


        // The total comes from the server as HTML and is shown only when at least one device was
        // kept.
        if (equipmenList.size() > 0 && !equipmentType.equals(zbgcEquipment)) {
            String totalInfo = object.getString("total");
            binding.viewBottom.tvTotal.setText(Html.fromHtml(totalInfo));
        }

        netList.addAll(netTempList);

        // Network lists use EquipmentListAdapter over netList; the other categories use
        // EquipmentListAdapterTwo over equipmenList.
        adapter = new EquipmentListAdapter(this, netList);
        binding.viewBottom.recyclerView.setAdapter(adapter);
    }

    /**
     * Parses engineering devices, joins each to its type through zbgcTypeMap and counts pests.
     * Example: wormNum values null, 3 and 5 give allCount 3, disCount 2 and pestCount 8, since
     * null is treated as 0.
     */
    private void parseZbgcData(JSONObject object) throws Exception {
        Gson gson = new Gson();
        JSONArray array = object.getJSONArray("zbgcDevice");
        allCount = array.length();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object1 = array.getJSONObject(i);
            WlwZbgcDevice wlwZbgcDevice = gson.fromJson(object1.toString(), WlwZbgcDevice.class);
            wlwZbgcDevice.wormNum = wlwZbgcDevice.wormNum == null ? 0 : wlwZbgcDevice.wormNum;
            // The joined recordId becomes equipmentId, which getWlwZbgcImag uses to pick the
            // marker. Devices whose equipmentSort matches no type keep their deserialized
            // equipmentId.
            if (zbgcTypeMap.containsKey(wlwZbgcDevice.equipmentSort)) {
                wlwZbgcDevice.equipmentId = zbgcTypeMap.get(wlwZbgcDevice.equipmentSort).recordId;

                wlwZbgcDevice.isWorm = zbgcTypeMap.get(wlwZbgcDevice.equipmentSort).isWorm;

            }

            if (wlwZbgcDevice.wormNum > 0) {
                disCount++;
                pestCount += wlwZbgcDevice.wormNum;
            }
            equipmenList.add(wlwZbgcDevice);
        }

        if (equipmenList.size() == 0) {
            binding.viewBottom.viewNodata.llNodata.setVisibility(View.VISIBLE);
        }

        equipmentCountAdapter = new EquipmentListAdapterTwo(this, equipmenList);
        binding.viewBottom.recyclerView.setAdapter(equipmentCountAdapter);
    }

    /**
     * Vehicles: allCount is the number of vehicles and disCount the number with a track today,
     * both used by initTitle.
     */
    private void parseVehicleData(JSONArray array) throws Exception {

        Gson gson = new Gson();
        allCount = array.length();

        for (int i = 0; i < array.length(); i++) {
            JSONObject object1 = array.getJSONObject(i);
            Vehicle vehicle = gson.fromJson(object1.toString(), Vehicle.class);
            vehicle.hasTrack = hasTrack(vehicle);
            if (vehicle.hasTrack) {
                disCount++;
            }
            equipmenList.add(vehicle);
        }

        if (equipmenList.size() == 0) {
            binding.viewBottom.viewNodata.llNodata.setVisibility(View.VISIBLE);
        }

        equipmentCountAdapter = new EquipmentListAdapterTwo(this, equipmenList);
        binding.viewBottom.recyclerView.setAdapter(equipmentCountAdapter);
    }

    /**
     * Assets: allCount adds up each record's numbers field through convertInt, so it totals
     * quantities rather than counting records.
     */
    private void parseAssetsData(JSONArray array) throws Exception {
        Gson gson = new Gson();
        allCount = 0;
        for (int i = 0; i < array.length(); i++) {
            JSONObject object1 = array.getJSONObject(i);
            Assets assets = gson.fromJson(object1.toString(), Assets.class);
            allCount+=convertInt(assets.numbers);
            equipmenList.add(assets);
        }

        if (equipmenList.size() == 0) {
            binding.viewBottom.viewNodata.llNodata.setVisibility(View.VISIBLE);
        }

        equipmentCountAdapter = new EquipmentListAdapterTwo(this, equipmenList);
        binding.viewBottom.recyclerView.setAdapter(equipmentCountAdapter);
    }

    /**
     * True only when useToday contains the text for having a track; any other text counts as no
     * track.
     */
    private boolean hasTrack(Vehicle vehicle) {
        if (vehicle.useToday.contains("有轨迹")) {
            return true;
        }
        return false;

    }

    /**
     * Rebuilds the legend for the loaded category. clearData has already removed the old rows and
     * hidden the legend, and initLayer calls this only when equipmenList is non-empty.
     */
    private void addLegend() {
        // equipmentType "4" without the vehicle record id is an asset list, which gets no legend.
        if (equipmentType.equals(VehicleEquipment) && !diseasesInfo.recordId.equals(vehicleTrack)) {
            binding.viewTop.llLegend.setVisibility(View.GONE);
            return;
        }
        binding.viewTop.llLegend.setVisibility(View.VISIBLE);
        if (equipmentType.equals(zbgcEquipment)) {
            // With the all entry selected, engineering devices show no legend; otherwise only the
            // types present among the loaded devices get rows.
            if (pestNam.equals("全部")) {
                binding.viewTop.llLegend.setVisibility(View.GONE);
                return;
            }
            Map<String, String> equipmentNameMap = new HashMap<>();
            // This cast relies on equipmentType 3, which means parseZbgcData filled equipmenList
            // with WlwZbgcDevice records.
            List<WlwZbgcDevice> list = (List<WlwZbgcDevice>) (Object) equipmenList;
            for (int i = 0; i < list.size(); i++) {

                if (!equipmentNameMap.containsKey(list.get(i).equipmentSort)) {

                    equipmentNameMap.put(list.get(i).equipmentSort, "");
                }
            }

            // Iterates types, not devices, so each present type adds at most one entry (two rows
            // for pest-capable types), in HashMap iteration order.
            Iterator<String> iterator = zbgcTypeMap.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                DiseasesInfo diseasesInfo = zbgcTypeMap.get(key);
                if (!equipmentNameMap.containsKey(diseasesInfo.disName)) {
                    continue;
                }
                View view = View.inflate(this, R.layout.item_equipment_legend, null);
                ImageView iv_image1 = view.findViewById(R.id.iv_image1);
                TextView tv_legend = view.findViewById(R.id.tv_legend);
                tv_legend.setText("");
                ImageView iv_image2 = view.findViewById(R.id.iv_image2);
                // Types without a pest icon get one row with their name. Pest-capable types first
                // add a separate no-pest row, then reuse this row as the pest row.
                switch (diseasesInfo.recordId) {
                    case warning:
                        iv_image1.setImageResource(R.mipmap.icon_bingchonghai);
                        tv_legend.setText(diseasesInfo.disName);

                        break;
                    case video:
                        iv_image1.setImageResource(R.mipmap.icon_shipin);
                        tv_legend.setText(diseasesInfo.disName);
                        break;
                    case weather:
                        iv_image1.setImageResource(R.mipmap.icon_qi_xiang_zhan);
                        tv_legend.setText(diseasesInfo.disName);
                        break;
                    case highLight:
                        if (pestNam.equals("全部")) {
                            iv_image1.setImageResource(R.mipmap.icon_gaokong);
                            tv_legend.setText(diseasesInfo.disName + "");
                            iv_image2.setImageResource(R.mipmap.icon_gaokong_false);
                            iv_image2.setVisibility(View.VISIBLE);
                        } else {
                            View noPestView = View.inflate(this, R.layout.item_equipment_legend, null);
                            ImageView noPestImage = noPestView.findViewById(R.id.iv_image1);
                            TextView noPestLegend = noPestView.findViewById(R.id.tv_legend);
                            noPestImage.setImageResource(R.mipmap.icon_gaokong);
                            noPestLegend.setText("无虫");
                            binding.viewTop.llLegend.addView(noPestView);
                            iv_image1.setImageResource(R.mipmap.icon_gaokong_false);
                            tv_legend.setText("有虫");
                        }
                        break;
                    case sexEquip:
                        if (pestNam.equals("全部")) {
                            iv_image1.setImageResource(R.mipmap.icon_xingyou);
                            tv_legend.setText(diseasesInfo.disName + "");
                            iv_image2.setImageResource(R.mipmap.icon_xingyou_false);
                            iv_image2.setVisibility(View.VISIBLE);
                        } else {
                            View noPestView = View.inflate(this, R.layout.item_equipment_legend, null);
                            ImageView noPestImage = noPestView.findViewById(R.id.iv_image1);
                            TextView noPestLegend = noPestView.findViewById(R.id.tv_legend);
                            noPestImage.setImageResource(R.mipmap.icon_xingyou);
                            noPestLegend.setText("无虫");
                            binding.viewTop.llLegend.addView(noPestView);
                            iv_image1.setImageResource(R.mipmap.icon_xingyou_false);
                            tv_legend.setText("有虫");
                        }
                        break;
                    case pestSitAutoCollect:
                        if (pestNam.equals("全部")) {
                            iv_image1.setImageResource(R.mipmap.icon_zhineng_chongqing);
                            tv_legend.setText(diseasesInfo.disName + "");
                            iv_image2.setImageResource(R.mipmap.icon_zhineng_chongqing_false);
                            iv_image2.setVisibility(View.VISIBLE);
                        } else {
                            View noPestView = View.inflate(this, R.layout.item_equipment_legend, null);
                            ImageView noPestImage = noPestView.findViewById(R.id.iv_image1);
                            TextView noPestLegend = noPestView.findViewById(R.id.tv_legend);
                            noPestImage.setImageResource(R.mipmap.icon_zhineng_chongqing);
                            noPestLegend.setText("无虫");
                            binding.viewTop.llLegend.addView(noPestView);
                            iv_image1.setImageResource(R.mipmap.icon_zhineng_chongqing_false);
                            tv_legend.setText("有虫");
                        }
                        break;
                    case autoPestSitLight:
                    case intellPestSitLight:
                        if (pestNam.equals("全部")) {
                            iv_image1.setImageResource(R.mipmap.icon_zidong_chongqing);
                            tv_legend.setText(diseasesInfo.disName + "");

                            iv_image2.setImageResource(R.mipmap.icon_zidong_chongqing_false);
                            iv_image2.setVisibility(View.VISIBLE);

                        } else {

                            View noPestView = View.inflate(this, R.layout.item_equipment_legend, null);
                            ImageView noPestImage = noPestView.findViewById(R.id.iv_image1);
                            TextView noPestLegend = noPestView.findViewById(R.id.tv_legend);
                            noPestImage.setImageResource(R.mipmap.icon_zidong_chongqing);
                            noPestLegend.setText("无虫");
                            binding.viewTop.llLegend.addView(noPestView);
                            iv_image1.setImageResource(R.mipmap.icon_zidong_chongqing_false);
                            tv_legend.setText("有虫");
                        }
                        break;
                }
                // Record ids not handled by the switch leave the text empty, so their row is not
                // added.
                if (!tv_legend.getText().toString().equals("")) {
                    binding.viewTop.llLegend.addView(view);
                }
            }

        } else if (diseasesInfo.recordId.equals(vehicleTrack)) {
            // Two rows for vehicles: the first keeps the layout's default text and background, and
            // the second is relabeled for no track today with a white background.
            for (int i = 0; i < 2; i++) {
                View view = View.inflate(this, R.layout.item_vehicle_legend, null);
                ImageView ivBg = view.findViewById(R.id.iv_bg);
                TextView textView = view.findViewById(R.id.text);
                if (i == 1) {
                    textView.setText("今日无轨迹");
                    ivBg.setBackgroundResource(R.drawable.bg_white);

                }
                binding.viewTop.llLegend.addView(view);
            }
        } else {
            // Network devices: the first row shows the no-pest icon and the second the pest icon,
            // matching netSymbol and netPestSymbol on the map.
            for (int i = 0; i < 2; i++) {
                View view = View.inflate(this, R.layout.item_equipment_legend, null);
                ImageView iv_image1 = view.findViewById(R.id.iv_image1);
                TextView tv_legend = view.findViewById(R.id.tv_legend);
                if (i == 0) {
                    iv_image1.setImageResource(R.mipmap.icon_point_true_legend);
                    tv_legend.setText("无虫设备");
                } else {
                    iv_image1.setImageResource(R.mipmap.icon_point_false_legend);
                    tv_legend.setText("有虫设备");
                }
                binding.viewTop.llLegend.addView(view);
            }
        }
    }

    /**
     * Type groups in response order, each with its item list; index 0 is the default group in
     * initType and showSelect.
     */
    ArrayList<DicEntity> disTypeList = new ArrayList<>();

    /**
     * Builds one DicEntity for the named key if its array is non-empty, copying each item's table
     * names, isWorm and record id. Engineering items are also stored in zbgcTypeMap. The vehicle
     * item is held back and inserted at the front last, so a group with both lists the vehicle
     * item, then all, then the rest.
     */
    private void parseTypeList(JSONObject object, String name) throws Exception {

        if (object.has(name)) {
            JSONArray array_zbgc = object.getJSONArray(name);
            if (array_zbgc.length() > 0) {
                DicEntity dicEntity = new DicEntity();
                dicEntity.typeName = name;
                DiseasesInfo vehicleInfo = null;
                for (int i = 0; i < array_zbgc.length(); i++) {
                    JSONObject object1 = array_zbgc.getJSONObject(i);
                    DiseasesInfo diseasesInfo = new DiseasesInfo();
                    diseasesInfo.disName = object1.getString("wormType");
                    diseasesInfo.sqlTableName = object1.getString("equipmentTableName");
                    diseasesInfo.vieweName = object1.getString("tableName");

                    diseasesInfo.wormTableName = object1.getString("wormTableName");
                    diseasesInfo.isWorm = object1.getString("isWorm");
                    diseasesInfo.recordId = object1.getString("recordId");

                    if(zbgcName.equals(name)) {
                        zbgcTypeMap.put(diseasesInfo.disName, diseasesInfo);
                    }
                    // The vehicle item is left out of the in-loop maxsize update; the update after
                    // the insertions counts it.
                    if (diseasesInfo.recordId.equals(vehicleTrack)) {
                        vehicleInfo = diseasesInfo;
                    } else {
                        dicEntity.itemList.add(diseasesInfo);
                        maxsize = maxsize < dicEntity.itemList.size() ? dicEntity.itemList.size() : maxsize;
                    }

                }

                // An all entry is added only for engineering and asset groups with more than one
                // raw item, and the raw count includes a vehicle item if there is one.
                if (zbgcName.equals(name)&& array_zbgc.length()>1) {
                    DiseasesInfo diseasesInfo = new DiseasesInfo();
                    diseasesInfo.disName = "全部";
                    diseasesInfo.sqlTableName = "";
                    diseasesInfo.vieweName = "wlw_zbgc_device";
                    dicEntity.itemList.add(0, diseasesInfo);
                }
                if (name.contains(zctzName) && array_zbgc.length()>1) {
                    DiseasesInfo diseasesInfo = new DiseasesInfo();
                    diseasesInfo.disName = "全部";
                    diseasesInfo.sqlTableName = "wlw_eppo_assets";
                    diseasesInfo.vieweName = "wlw_eppo_assets";
                    dicEntity.itemList.add(0, diseasesInfo);
                }

                if (vehicleInfo != null) {
                    dicEntity.itemList.add(0, vehicleInfo);
                }
                // Runs after the all and vehicle entries are inserted, so maxsize reflects the
                // longest final list.
                maxsize = maxsize < dicEntity.itemList.size() ? dicEntity.itemList.size() : maxsize;
                disTypeList.add(dicEntity);
            }

        }
    }


    /**
     * Chooses the layout mode, then writes the summary line. Asset lists go to switch index 0
     * (mode 1) and every other category to index 1 (mode 2); updateView runs only when the index
     * changes.
     */
    private void initTitle() {
        if (equipmentType.equals(VehicleEquipment) && !diseasesInfo.recordId.equals(vehicleTrack)) {
            if (switchIndex != 0) {
                switchIndex = 0;
                updateView();
            }
        } else {
            if (switchIndex != 1) {
                switchIndex = 1;
                updateView();
            }
        }

        if (diseasesInfo.recordId.equals(vehicleTrack)) {
            binding.viewBottom.llTitle.setVisibility(View.GONE);
            String total = "";
            // Each part is added only when its count is positive; allCount 4 with disCount 0 gives
            // only the vehicle total. An empty string leaves tvTotal as clearData blanked it.
            if (allCount > 0) {
                total += "车辆总数<font color='#39d4b8'>" + allCount + "</font>台";
            }

            if (disCount > 0) {
                total += "，今日有轨迹车辆<font color='#D81B60'>" + disCount + "</font>台";
            }

            if (!total.equals("")) {
                binding.viewBottom.tvTotal.setText(Html.fromHtml(total));
            }
        } else if (equipmentType.equals(VehicleEquipment)) {
            binding.viewBottom.llTitle.setVisibility(View.GONE);
            String total = "";
            if (allCount > 0) {
                total += "设备总数<font color='#39d4b8'>" + allCount + "</font>台";
            }
            if (!total.equals("")) {
                binding.viewBottom.tvTotal.setText(Html.fromHtml(total));
            }
        } else if (equipmentType.equals(zbgcEquipment)) {
            binding.viewBottom.llTitle.setVisibility(View.GONE);
            String total = "";
            if (allCount > 0) {
                total += "设备总数<font color='#39d4b8'>" + allCount + "</font>台";
            }

            if (disCount > 0) {
                total += "，有虫设备<font color='#D81B60'>" + disCount + "</font>台";
            }
            if (pestCount > 0) {
                total += "，捕虫总数 <font color='#D81B60'>" + pestCount + "</font>";
            }

            if (!total.equals("")) {
                binding.viewBottom.tvTotal.setText(Html.fromHtml(total));
            }
        } else {
            // Network lists show the column header row; their total text was already set from the
            // server in parseNetData.
            binding.viewBottom.llTitle.setVisibility(View.VISIBLE);
            if (equipmentType.equals(sexEquipment) || equipmentType.equals(lightEquipment)) {
                binding.viewBottom.tvTitle1.setText("植保员");
                binding.viewBottom.tvTitle2.setText("网点编号");
                binding.viewBottom.tvTitle3.setText("设备数量");

                binding.viewBottom.tvTitle2.setVisibility(View.VISIBLE);
                binding.viewBottom.tvTitle4.setVisibility(View.VISIBLE);
                binding.viewBottom.tvTitle4.setVisibility(View.VISIBLE);
                binding.viewBottom.tvTitleSerial.setVisibility(View.GONE);
            }
        }

        initTotalVisible();
    }

    /**
     * Hides the total when it is blank or when the current mode is 3. It is called after every
     * change to the total text or to the mode.
     */
    private void initTotalVisible() {
        int type = switchTypeist[switchIndex];
        if (binding.viewBottom.tvTotal.getText().toString().trim().equals("")) {
            binding.viewBottom.tvTotal.setVisibility(View.GONE);
        } else {
            binding.viewBottom.tvTotal.setVisibility(type != 3 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Creates the point overlay on the first load and reuses it afterwards, clearing its graphics
     * on each later load.
     */
    private void initLayer() {
        if (equipmenList.size() > 0) {
            addLegend();// 图例
        }
        if (pointLayer == null) {
            pointLayer = new GraphicsOverlay();
            binding.viewTop.mapview.getGraphicsOverlays().add(pointLayer);
        } else {
            pointLayer.getGraphics().clear();
        }
        addLayer();
    }

    /**
     * Runs on a new thread. It builds one WGS84 point per record, adds a marker for each, then
     * frames the map around the collected points.
     */
    private void addLayer() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                PointCollection pointCollection = new PointCollection(SpatialReferences.getWgs84());
                for (int i = 0; i < equipmenList.size(); i++) {
                    Object o = equipmenList.get(i);
                    Point point = null;
                    if (o instanceof EquipmentEntity) {
                        EquipmentEntity equipmentEntity = (EquipmentEntity) o;
                        point = new Point(equipmentEntity.x, equipmentEntity.y, SpatialReferences.getWgs84());
                        // The drawable is only used when the cached symbol is not ready yet.
                        Drawable drawable = getBaseContext().getResources().getDrawable(R.mipmap.icon_point_true);
                        if (equipmentEntity.wormNum > 0) {
                            drawable = getBaseContext().getResources().getDrawable(R.mipmap.icon_point_false);
                        }

                        if (equipmentEntity.wormNum > 0) {
                            AddGraphic(drawable, netDeviceScale, netPestSymbol, point);
                        } else {
                            AddGraphic(drawable, netDeviceScale, netSymbol, point);
                        }

                    }

                    // Engineering devices with no matching DeviceSymbol are skipped and left out
                    // of the framing.
                    if (o instanceof WlwZbgcDevice) {
                        WlwZbgcDevice wlwZbgcDevice = (WlwZbgcDevice) o;
                        point = new Point(wlwZbgcDevice.longitude.floatValue(), wlwZbgcDevice.latitude.floatValue(), SpatialReferences.getWgs84());
                        DeviceSymbol deviceSymbol = getWlwZbgcImag(wlwZbgcDevice);
                        if (deviceSymbol == null) {
                            continue;
                        }
                        if (wlwZbgcDevice.wormNum > 0) {
                            AddGraphic(deviceSymbol.pestImage, zbgcsScale, deviceSymbol.pestSymbol, point);
                        } else {
                            AddGraphic(deviceSymbol.image, zbgcsScale, deviceSymbol.symbol, point);
                        }
                    }

                    if (o instanceof Vehicle) {
                        Vehicle vehicle = (Vehicle) o;
                        // Vehicles at coordinate 0 are skipped. Each vehicle gets its own bitmap
                        // from MapUtil, and the null symbol makes AddGraphic build a new marker
                        // for it every time.
                        point = new Point(vehicle.baiduLng, vehicle.baiduLat, SpatialReferences.getWgs84());
                        if (point.getX() == 0 || point.getY() == 0) {
                            continue;
                        }
                        Bitmap bitmap = MapUtil.getVehicleGraphicView(EquipmentActivity.this, vehicle);
                        BitmapDrawable drawable = new BitmapDrawable(null, bitmap);
                        AddGraphic(drawable, 0, null, point);
                    }

                    if (point != null) {
                        pointCollection.add(point);
                    }
                    //全部设置完成取消提示
                    if (i == equipmenList.size() - 1) {
                        handler.sendEmptyMessage(1001);
                    }
                }

                //定位 获取到所有点
                if (pointCollection.size() == 1) {
                    // A single point is centered at MapUtil's scale, since one point gives no area
                    // to fit. Two or more points form envelope, which is fitted with padding 70
                    // and reused by the full-map button.
                    binding.viewTop.mapview.setViewpointCenterAsync(pointCollection.get(0), MapUtil.getScale(binding.viewTop.mapview));
                } else if (pointCollection.size() > 1) {
                    envelope = new Polygon(pointCollection);
                    binding.viewTop.mapview.setViewpointGeometryAsync(envelope, 70);
                }

                // With no records the loop never posts the message, so the dialog is dismissed
                // here instead.
                if (equipmenList.size() == 0) {
                    handler.sendEmptyMessage(1001);
                }
            }
        }).start();

    }


    /**
     * Uses a ready symbol directly. Otherwise it creates one from the drawable at the given scale
     * and adds the graphic in the callback, unless the activity is finishing by then.
     */
    private void AddGraphic(Drawable drawable, float scale, PictureMarkerSymbol pictureSymbol, Point point) {
        if (pictureSymbol != null) {
            Graphic graphic = new Graphic(point, pictureSymbol);
            pointLayer.getGraphics().add(graphic);
        } else {
            ArcgisSymbol.createPictureMarker(drawable, scale, new ResultBack() {
                @Override
                public void onResultBack(Object o) {
                    if (EquipmentActivity.this == null || EquipmentActivity.this.isFinishing()) {
                        return;
                    }
                    PictureMarkerSymbol market = (PictureMarkerSymbol) o;
                    Graphic graphic = new Graphic(point, market);
                    pointLayer.getGraphics().add(graphic);
                }
            });
        }


    }

    /**
     * 单击地图标点
     */
    private void singleMap(MotionEvent e) {
        // Collects every record whose point lies inside the tap buffer returned by
        // MapUtil.getSingleBufferForTop. Record classes without a branch here get no point and are
        // never matched.
        ArrayList<Object> list = new ArrayList<>();

        for (Object o : equipmenList) {

            Point point = null;
            if (o instanceof EquipmentEntity) {
                EquipmentEntity equipmentEntity = (EquipmentEntity) o;
                point = new Point(equipmentEntity.x, equipmentEntity.y, SpatialReferences.getWgs84());
            }

            if (o instanceof WlwZbgcDevice) {
                WlwZbgcDevice wlwZbgcDevice = (WlwZbgcDevice) o;
                point = new Point(wlwZbgcDevice.longitude.floatValue(), wlwZbgcDevice.latitude.floatValue(), SpatialReferences.getWgs84());
            }

            if (o instanceof WlwZbgcDevice) {
                WlwZbgcDevice wlwZbgcDevice = (WlwZbgcDevice) o;
                point = new Point(wlwZbgcDevice.longitude.floatValue(), wlwZbgcDevice.latitude.floatValue(), SpatialReferences.getWgs84());
            }

            if (o instanceof Vehicle) {
                Vehicle vehicle = (Vehicle) o;
                point = new Point(vehicle.baiduLng, vehicle.baiduLat, SpatialReferences.getWgs84());
            }
            if (point == null) {
                continue;
            }
            Geometry extent = MapUtil.getSingleBufferForTop(e, binding.viewTop.mapview);
            if (GeometryEngine.contains(extent, point)) {
                list.add(o);
            }
        }


        // One match opens directly and two to five open a chooser. More than five open the first
        // match directly, and no match does nothing.
        if (list.size() == 1 || list.size() > 5) {
            Object o = list.get(0);
            toDetail(o);
        } else if (list.size() > 1 && list.size() <= 5) {
            showSelectDialog(list);
        }
    }

    /**
     * Opens the detail screen for the record's class, passing the current selection, and returns
     * early when isDoubleClick returns true. Network devices go to EquipmentInfoActivity with
     * equipmentType, engineering devices to ProjectDeviceDetailActivity with the date range, and
     * vehicles to VehicleTrackActivity.
     */
    private void toDetail(Object o) {
        if (isDoubleClick()) {
            return;
        }
        if (o instanceof EquipmentEntity) {
            EquipmentEntity equipmentEntity = (EquipmentEntity) o;
            Intent intent = new Intent(this, EquipmentInfoActivity.class);
            intent.putExtra("EquipmentEntity", equipmentEntity);
            intent.putExtra("equipmentType", equipmentType);
            intent.putExtra("diseasesInfo", diseasesInfo);
            startActivity(intent);
        }

        if (o instanceof WlwZbgcDevice) {
            WlwZbgcDevice equipmentEntity = (WlwZbgcDevice) o;
            Intent intent = new Intent(this, ProjectDeviceDetailActivity.class);
            intent.putExtra("wlwZbgcDevice", equipmentEntity);
            intent.putExtra("start", startDate);
            intent.putExtra("end", endDate);
            intent.putExtra("diseasesInfo", diseasesInfo);
            startActivity(intent);
        }

        if (o instanceof Vehicle) {
            Vehicle vehicle = (Vehicle) o;
            Intent intent = new Intent(this, VehicleTrackActivity.class);
            intent.putExtra("Vehicle", vehicle);

            startActivity(intent);
        }

    }

    /**
     * Resets everything a load fills: it closes the selector panel, zeroes the counters, empties
     * both lists behind a fresh adapter, clears markers and envelope, and blanks the total and
     * legend. getEquipmentList calls it before every request.
     */
    private void clearData() {
        binding.llSelect2.setVisibility(View.GONE);
        AnimationConst.topClose.setDuration(200);
        binding.llSelect2.startAnimation(AnimationConst.topClose);

        allCount = 0;
        disCount = 0;
        pestCount = 0;
        equipmenList.clear();
        equipmentCountAdapter = new EquipmentListAdapterTwo(this, equipmenList);
        binding.viewBottom.recyclerView.setAdapter(equipmentCountAdapter);
        if (pointLayer != null) {
            pointLayer.getGraphics().clear();
            envelope = null;
        }

        binding.viewBottom.llTitle.setVisibility(View.GONE);
        binding.viewBottom.tvTotal.setText("");
        initTotalVisible();


        netList.clear();

        binding.viewTop.llLegend.setVisibility(View.GONE);
        binding.viewTop.llLegend.removeAllViews();

    }

    /**
     * Applies the mode at switchIndex to the container weights and switch visibility, then labels
     * both switch buttons with the mode the next tap will produce.
     */
    private void updateView() {

        int currentType = switchTypeist[switchIndex];

        binding.viewBottom.llSwitch.setVisibility(currentType == 1 ? View.VISIBLE : View.GONE);
        binding.viewTop.llSwitchMap.setVisibility(currentType == 1 ? View.GONE : View.VISIBLE);

        initTotalVisible();

        switch (currentType) {
            case 1:
                binding.viewBottom.bottom.setVisibility(View.VISIBLE);
                bottomListViewViewParams.weight = 2;
                binding.viewBottom.llListView.updateViewLayout(binding.viewBottom.bottomListView, bottomListViewViewParams);

                topMapViewParams.weight = 1;
                binding.viewTop.llMapView.updateViewLayout(binding.viewTop.topMapView, topMapViewParams);

                bottomMapViewParams.weight = 1;
                binding.viewTop.llMapView.updateViewLayout(binding.viewTop.bottomMapView, bottomMapViewParams);
                break;
            case 2:
                binding.viewBottom.bottom.setVisibility(View.VISIBLE);
                bottomListViewViewParams.weight = 1;
                binding.viewBottom.llListView.updateViewLayout(binding.viewBottom.bottomListView, bottomListViewViewParams);
                topMapViewParams.weight = 1;
                binding.viewTop.llMapView.updateViewLayout(binding.viewTop.topMapView, topMapViewParams);
                bottomMapViewParams.weight = 1;
                binding.viewTop.llMapView.updateViewLayout(binding.viewTop.bottomMapView, bottomMapViewParams);

                break;
            case 3:
                binding.viewBottom.bottom.setVisibility(View.GONE);
                bottomListViewViewParams.weight = 1;
                binding.viewBottom.llListView.updateViewLayout(binding.viewBottom.bottomListView, bottomListViewViewParams);
                binding.viewBottom.bottom.setVisibility(View.GONE);
                topMapViewParams.weight = 2;
                binding.viewTop.llMapView.updateViewLayout(binding.viewTop.topMapView, topMapViewParams);
                bottomMapViewParams.weight = 0;
                binding.viewTop.llMapView.updateViewLayout(binding.viewTop.bottomMapView, bottomMapViewParams);
                break;
        }

        // The next mode wraps to index 0 at the end. At index 1 (mode 2) the next is mode 3,
        // labeled collapse; at index 3 the next is index 0, mode 1, labeled expand.
        int value = switchTypeist[0];
        if (switchIndex + 1 < switchTypeist.length) {
            value = switchTypeist[switchIndex + 1];
        }

        switch (value) {
            case 1:

                binding.viewTop.ivSwitchMap.setImageResource(R.mipmap.icon_zhankai_gray);
                binding.viewBottom.ivSwitch.setImageResource(R.mipmap.icon_zhankai_gray);

                binding.viewTop.tvSwitchMap.setText("展开");
                binding.viewBottom.tvSwitch.setText("展开");

                break;
            case 2:
                binding.viewTop.tvSwitchMap.setText("居中");
                binding.viewBottom.tvSwitch.setText("居中");

                // Mode 2 is reached from both mode 1 and mode 3, so its icon depends on the
                // current mode.
                if (switchTypeist[switchIndex] == 1) {
                    binding.viewTop.ivSwitchMap.setImageResource(R.mipmap.icon_shouqi_gray);
                    binding.viewBottom.ivSwitch.setImageResource(R.mipmap.icon_shouqi_gray);
                } else {
                    binding.viewTop.ivSwitchMap.setImageResource(R.mipmap.icon_zhankai_gray);
                    binding.viewBottom.ivSwitch.setImageResource(R.mipmap.icon_zhankai_gray);
                }
                break;
            case 3:
                binding.viewTop.ivSwitchMap.setImageResource(R.mipmap.icon_shouqi_gray);
                binding.viewBottom.ivSwitch.setImageResource(R.mipmap.icon_shouqi_gray);
                binding.viewTop.tvSwitchMap.setText("收起");
                binding.viewBottom.tvSwitch.setText("收起");
                break;
        }

    }


    /**
     * Frames the map on a list row. For sex and light equipment, position indexes netList and
     * every device with that row's netId is included; otherwise position indexes equipmenList
     * directly. One point is centered at the map's max scale, and several are fitted with padding
     * 20.
     */
    public void toMap(int position) {
        PointCollection pointCollection = new PointCollection(SpatialReferences.getWgs84());
        if (equipmentType.equals(sexEquipment) || equipmentType.equals(lightEquipment)) {

            String netId = netList.get(position).netId;
            List<EquipmentEntity> list = (List<EquipmentEntity>) (Object) equipmenList;
            for (int i = 0; i < list.size(); i++) {
                EquipmentEntity equipmentEntity = list.get(i);
                if (equipmentEntity.netId.equals(netId)) {
                    Point point = new Point(equipmentEntity.x, equipmentEntity.y);
                    pointCollection.add(point);
                }
            }

        } else {

            List<WlwZbgcDevice> list = (List<WlwZbgcDevice>) (Object) equipmenList;

            WlwZbgcDevice zbgcDevice = list.get(position);
            Point point = new Point(zbgcDevice.longitude.floatValue(), zbgcDevice.latitude.floatValue());
            pointCollection.add(point);
        }

        if (pointCollection.size() == 1) {
            binding.viewTop.mapview.setViewpointCenterAsync(pointCollection.get(0), binding.viewTop.mapview.getMap().getMaxScale());
        } else if (pointCollection.size() > 1) {
            final Polygon polygon = new Polygon(pointCollection);
            binding.viewTop.mapview.setViewpointGeometryAsync(polygon, 20);
        }
    }

    /**
     * Handles a list row tap. Engineering rows open their detail directly; network rows gather the
     * devices sharing the row's netId, then open the single match or show a chooser.
     */
    public void onClick(int position) {

        if (equipmentType.equals(zbgcEquipment)) {
            Intent intent = new Intent(this, ProjectDeviceDetailActivity.class);
            intent.putExtra("wlwZbgcDevice", (WlwZbgcDevice) equipmenList.get(position));
            intent.putExtra("diseasesInfo", diseasesInfo);
            intent.putExtra("start", startDate);
            intent.putExtra("end", endDate);
            startActivity(intent);
        } else {
            List<Object> list = new ArrayList<>();

            String netId = netList.get(position).netId;
            List<EquipmentEntity> equipmenList1 = (List<EquipmentEntity>) (Object) equipmenList;
            for (int i = 0; i < equipmenList1.size(); i++) {
                EquipmentEntity equipmentEntity = equipmenList1.get(i);
                if (equipmentEntity.netId.equals(netId)) {
                    list.add(equipmentEntity);
                }
            }

            if (list.size() == 1) {
                Object o = list.get(0);
                toDetail(o);
            } else {
                showSelectDialog(list);
            }

        }
    }

    /**
     * Builds a chooser with one text row per record, labeled by appCode, by equipmentSort plus
     * equipmentNo, or by vehicle name. Tapping a row or the background dismisses it, and a row tap
     * then opens that record.
     */
    private void showSelectDialog(List<Object> list) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.view_linearlayout_botttom, null);
        builder.setView(view);

        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        LinearLayout llContent = view.findViewById(R.id.ll_content);
        view.findViewById(R.id.ll_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        for (int i = 0; i < list.size(); i++) {

            Object o = list.get(i);
            View childView = View.inflate(this, R.layout.view_item_text, null);
            TextView textView = childView.findViewById(R.id.text);
            textView.setText("");
            textView.setTag(i);
            if (o instanceof EquipmentEntity) {
                EquipmentEntity equipmentEntity = (EquipmentEntity) o;
                textView.setText(equipmentEntity.appCode);
            }
            if (o instanceof WlwZbgcDevice) {
                WlwZbgcDevice wlwZbgcDevice = (WlwZbgcDevice) o;
                textView.setText(wlwZbgcDevice.equipmentSort + wlwZbgcDevice.equipmentNo);
            }

            if (o instanceof Vehicle) {
                Vehicle vehicle = (Vehicle) o;
                textView.setText(vehicle.name);
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    toDetail(o);
                }
            });

            llContent.addView(childView);

        }

    }


    /**
     * Shared click handler for the title, switch, full-map, date and area controls registered in
     * initView.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_switch:
                case R.id.ll_switch_map:
                    // Steps switchIndex through 0..3 and back to 0; the mode comes from
                    // switchTypeist.
                    if (switchIndex == switchTypeist.length - 1) {

                        switchIndex = 0;
                    } else {
                        switchIndex++;
                    }
                    updateView();
                    break;

                case R.id.rl_full_map:
                    // Fits the saved envelope only once the map has loaded; single-point loads
                    // leave envelope null.
                    if (envelope != null && ArcgisMapHandle.mapIsLoaded(binding.viewTop.mapview)) {
                        binding.viewTop.mapview.setViewpointGeometryAsync(envelope, 20);
                    }
                    break;
                case R.id.text_title:
                    if (disTypeList.size() >= 0) {
                        showSelect();
                    }
                    break;

                case R.id.text_date:
                    showSelectDate();
                    break;
                // Area codes are fetched on the first tap; later taps open the list already
                // loaded.
                case R.id.et_text2:
                    if (selectAreaUtil.typeList.size() > 0) {
                        selectAreaUtil.showSelect();
                    } else {
                        selectAreaUtil.getWlwZbgcCity();
                    }
                    break;
                // Tapping the panel closes it with the same animation used in clearData and
                // selectShowing.
                case R.id.ll_select2:
                    binding.llSelect2.setVisibility(View.GONE);
                    AnimationConst.topClose.setDuration(200);
                    binding.llSelect2.startAnimation(AnimationConst.topClose);

                    break;

            }

        }
    };

    /**
     * Opens the type and item panel, marking the current group and the current group-plus-item
     * pair as selected. itemList is filled from the first group only while it is still empty.
     */
    private void showSelect() {
        if (disTypeList.size() == 0) {
            makeToast("暂无数据");
            return;
        }
        binding.llSelect2.setVisibility(View.VISIBLE);
        AnimationConst.topOpen.setDuration(200);
        binding.llSelect2.startAnimation(AnimationConst.topOpen);

        if (disTypeList.size() > 0 && itemList.size() == 0) {
            itemList.addAll(disTypeList.get(0).itemList);
        }

        selectTypeAdapter.setSelectValue(type);
        selectItemAdapter.setType(type);
        selectItemAdapter.setSelectValue(type + pestNam);
        selectItemAdapter.notifyDataSetChanged();
        selectTypeAdapter.notifyDataSetChanged();
    }


    SelectTypeAdapter selectTypeAdapter;
    SelectItemAdapter selectItemAdapter;
    List<DiseasesInfo> itemList = new ArrayList<>();

    /**
     * Chooses the initial selection and builds both selector adapters. Any item matching the
     * intent's recordId or name sets type, pestNam and diseasesInfo, and the last match wins;
     * without a match the first group's first item is used.
     */
    private void initType() {
        String disName = getIntent().getStringExtra("name");
        String recordId = getIntent().getStringExtra("recordId");
        if (disTypeList.size() > 0) {
            if (disName != null && recordId != null) {
                for (int i = 0; i < disTypeList.size(); i++) {
                    DicEntity enttity = disTypeList.get(i);
                    for (int j = 0; j < enttity.itemList.size(); j++) {
                        DiseasesInfo item = enttity.itemList.get(j);
                        if (item.recordId.equals(recordId) || item.disName.equals(disName)) {
                            type = enttity.typeName;
                            itemList.addAll(enttity.itemList);
                            pestNam = item.disName;
                            diseasesInfo = item;
                        }
                    }
                }
            }
            if (diseasesInfo == null) {
                type = disTypeList.get(0).typeName;
                itemList.addAll(disTypeList.get(0).itemList);
                if (disTypeList.get(0).itemList.size() > 0) {
                    pestNam = disTypeList.get(0).itemList.get(0).disName;
                    diseasesInfo = disTypeList.get(0).itemList.get(0);
                }


            }
        }

        // Picking a group only swaps the item list shown; nothing reloads until an item is picked.
        selectTypeAdapter = new SelectTypeAdapter(this, disTypeList, new ResultBack() {
            @Override
            public void onResultBack(Object o) {
                int position = (int) o;
                type = disTypeList.get(position).typeName;
                itemList.clear();
                itemList.addAll(disTypeList.get(position).itemList);
                selectItemAdapter.setSelectValue(type + pestNam);
                selectItemAdapter.notifyDataSetChanged();
            }
        });
        binding.recyclerViewLeft2.setAdapter(selectTypeAdapter);

        selectItemAdapter = new SelectItemAdapter(this, itemList, new ResultBack() {
            @Override
            public void onResultBack(Object o) {
                int position = (int) o;

                // selectItemAdapter.type holds the group of the loaded item, so this compares the
                // loaded group-plus-item key with the tapped one and ignores a tap on the current
                // selection.
                String selectStr = selectItemAdapter.type + pestNam;
                String typeStr = type + itemList.get(position).disName;
                if (selectStr.equals(typeStr)) {
                    return;
                }
                pestNam = itemList.get(position).disName;
                diseasesInfo = itemList.get(position);
                selectItemAdapter.setType(type);
                getEquipmentList();
            }
        });
        binding.recyclerViewRight2.setAdapter(selectItemAdapter);
    }

    /**
     * The dialog is built once and reused; each show refills both fields with the current range.
     */
    private void showSelectDate() {
        if (dialog == null) {
            dateTimeTool = new DateTimeTool(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_select_date, null);
            editTextStart = view.findViewById(R.id.et_start);
            editTextEnd = view.findViewById(R.id.et_end);

            editTextStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dateTimeTool.showDatePickerDialog(editTextStart);
                }
            });
            editTextEnd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dateTimeTool.showDatePickerDialog(editTextEnd);
                }
            });
            view.findViewById(R.id.btn_select).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A start after the end keeps the dialog open with a toast. Text that cannot
                    // be parsed is only logged, and the values are still taken.
                    try {
                        Date startDate = dfDate.parse(editTextStart.getText().toString());
                        Date endDate = dfDate.parse(editTextEnd.getText().toString());
                        if (startDate.after(endDate)) {
                            makeToast("开始日期不能大于结束日期");
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    dialog.dismiss();
                    // Unchanged dates close the dialog without reloading.
                    if (startDate.equals(editTextStart.getText().toString()) && endDate.equals(editTextEnd.getText().toString())) {
                        return;
                    }
                    startDate = editTextStart.getText().toString();
                    endDate = editTextEnd.getText().toString();
                    binding.textDate.setText(startDate + " 至 " + endDate);
                    getEquipmentList();
                }
            });
            builder.setView(view);
            dialog = builder.create();
        }
        editTextStart.setText(startDate);
        editTextEnd.setText(endDate);
        dialog.show();
    }


    /**
     * Marker images and their cached symbols for one engineering record id; pestImage and
     * pestSymbol stay null for types without a pest icon.
     */
    class DeviceSymbol {
        Drawable image, pestImage;
        PictureMarkerSymbol symbol, pestSymbol;
        String equipmentId;

        public DeviceSymbol(String equipmentId) {
            this.equipmentId = equipmentId;
        }
    }

    /**
     * Returns null for any record id the switch does not list.
     */
    private DeviceSymbol setWlwZbgcImage(String type) {
        DeviceSymbol deviceSymbol = new DeviceSymbol(type);
        switch (type) {
            case warning:
                deviceSymbol.image = getBaseContext().getResources().getDrawable(R.mipmap.icon_bingchonghai);
                break;
            case video:
                deviceSymbol.image = getBaseContext().getResources().getDrawable(R.mipmap.icon_shipin);
                break;
            case weather:
                deviceSymbol.image = getBaseContext().getResources().getDrawable(R.mipmap.icon_qi_xiang_zhan);

                break;
            case highLight:
                deviceSymbol.image = getBaseContext().getResources().getDrawable(R.mipmap.icon_gaokong);
                deviceSymbol.pestImage = getBaseContext().getResources().getDrawable(R.mipmap.icon_gaokong_false);
                break;
            case sexEquip:
                deviceSymbol.image = getBaseContext().getResources().getDrawable(R.mipmap.icon_xingyou);
                deviceSymbol.pestImage = getBaseContext().getResources().getDrawable(R.mipmap.icon_xingyou_false);
                break;
            case pestSitAutoCollect:
                deviceSymbol.image = getBaseContext().getResources().getDrawable(R.mipmap.icon_zhineng_chongqing);
                deviceSymbol.pestImage = getBaseContext().getResources().getDrawable(R.mipmap.icon_zhineng_chongqing_false);

                break;
            case autoPestSitLight:
            case intellPestSitLight:
                deviceSymbol.image = getBaseContext().getResources().getDrawable(R.mipmap.icon_zidong_chongqing);
                deviceSymbol.pestImage = getBaseContext().getResources().getDrawable(R.mipmap.icon_zidong_chongqing_false);
                break;

            default:
                return null;
        }
        return deviceSymbol;
    }

    /**
     * Linear search by equipmentId that returns null when no entry matches, which makes addLayer
     * skip the device.
     */
    private DeviceSymbol getWlwZbgcImag(WlwZbgcDevice equipmentEntity) {
        for (int i = 0; i < symbolList.size(); i++) {
            DeviceSymbol deviceSymbol = symbolList.get(i);
            if (deviceSymbol.equipmentId.equals(equipmentEntity.equipmentId)) {
                return deviceSymbol;
            }
        }
        return null;
    }

    /**
     * Back first closes an open selector panel and finishes the activity only when none was open;
     * for the back key it always returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (!selectShowing()) {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Closes the type panel if it is visible, otherwise asks the area selector; true means a panel
     * was closed.
     */
    public boolean selectShowing() {
        if (binding.llSelect2.getVisibility() == View.VISIBLE) {
            binding.llSelect2.setVisibility(View.GONE);
            AnimationConst.topClose.setDuration(200);
            binding.llSelect2.startAnimation(AnimationConst.topClose);
            return true;
        }
        if (selectAreaUtil != null) {
            return selectAreaUtil.selectShowing();
        }
        return false;
    }


}
