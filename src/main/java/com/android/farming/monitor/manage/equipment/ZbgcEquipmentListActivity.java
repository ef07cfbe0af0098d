/*
 * Lists plant-protection project devices for a city, optionally filtered by year. It first
 * requests the equipment type catalogue and keeps the "植保工程设备" entries in zbgcTypeMap, keyed by
 * type name. Only after that reply does it request the devices, so each device can take its
 * recordId and isWorm from the matching type. The device list fills a RecyclerView whose rows open
 * ProjectDeviceDetailActivity with the device and the same date window used in the query.
 */
package com.android.farming.monitor.manage.equipment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.DicEntity;
import com.android.farming.entity.DiseasesInfo;
import com.android.farming.monitor.manage.equipment.entity.WlwZbgcDevice;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZbgcEquipmentListActivity extends BaseActivity {

    RecyclerView recyclerView;

    ShowEquipmentDetailDialog showEquipmentDetailDialog;

    /**
     * year, cityCode and deviceName come from the launching Intent; year must be non-null, and an
     * empty string means no year filter.
     */
    String year, cityCode,startDate="",endDate="";
    String deviceName;
    /**
     * Key looked up in the catalogue's Data object and copied into DicEntity.typeName.
     */
    public String zbgcName = "植保工程设备";
    ProgressBar loadingProgress;
    /**
     * Maps a type name (wormType) to its catalogue entry; when a name repeats, the later entry
     * wins.
     */
    Map<String, DiseasesInfo> zbgcTypeMap = new HashMap<>();
    /**
     * Only ever appended to; it is filled once per screen, by the single device request.
     */
    List<WlwZbgcDevice> equipmenList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zbgc_equipment_list);
        initView();
    }

    /*
    页面布局
     */
    private void initView() {
        loadingProgress = findViewById(R.id.loading_progress);
        recyclerView = findViewById(R.id.recycler_view);
        initTileView("设备列表");
        showEquipmentDetailDialog = new ShowEquipmentDetailDialog(this);
        year = getIntent().getStringExtra("year");
        cityCode = getIntent().getStringExtra("cityCode");
        deviceName = getIntent().getStringExtra("deviceName");

        // startDate comes from DateTimeTool.getAppointDate(-6) and endDate is today in the dfDate
        // format; both bound the device query and are forwarded to the detail screen.
        startDate=DateTimeTool.getAppointDate(-6);
        endDate=dfDate.format(new Date());

        // The spinner stays up across both chained requests and is hidden after the device reply
        // or after either failure.
        loadingProgress.setVisibility(View.VISIBLE);
        getEquipmentListType();
    }

    /*
        获取植保设备列表--》植保设备列表类型
     */
    private void getEquipmentListType() {
        RequestParams params = new RequestParams();
        // The catalogue request uses a fixed city code, independent of the cityCode extra.
        params.put("cityCode", "230000");

        AsyncHttpClientUtil.postCb("/EntityPackage/wlw-equipment-type/findEquipmentType", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    JSONObject dataObject = response.getJSONObject("Data");
                    // A missing key or an empty array leaves zbgcTypeMap empty, and devices then
                    // load without recordId and isWorm.
                    if (dataObject.has(zbgcName)) {
                        JSONArray diseaseArray = dataObject.getJSONArray(zbgcName);
                        if (diseaseArray.length() > 0) {
                            DicEntity dic = new DicEntity();
                            dic.typeName = zbgcName;
                            for (int j = 0; j < diseaseArray.length(); j++) {
                                JSONObject subObject = diseaseArray.getJSONObject(j);
                                DiseasesInfo info = new DiseasesInfo();
                                info.disName = subObject.getString("wormType");
                                info.sqlTableName = subObject.getString("equipmentTableName");
                                info.vieweName = subObject.getString("tableName");
                                info.isWorm = subObject.getString("isWorm");
                                info.recordId = subObject.getString("recordId");

                                zbgcTypeMap.put(info.disName, info);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Parse errors are only logged; the device request below still runs with
                    // whatever entries were read.
                    e.printStackTrace();
                }

                if (ZbgcEquipmentListActivity.this == null || isFinishing()) {
                    return;
                }
                // Chaining the device request here guarantees the type map is filled before
                // devices are matched against it.
                getEquipmentList();

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // A failed catalogue request ends the chain, so no device request is made.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (ZbgcEquipmentListActivity.this == null || isFinishing()) {
                    return;
                }
                loadingProgress.setVisibility(View.GONE);
                makeToast("加载失败");
            }

        });
    }

    /*
        获取植保设备列表--》设备具体
     */
    private void getEquipmentList() {
        RequestParams params = new RequestParams();
        params.put("cityCode", cityCode);
        // The table names are fixed; only the city, the device type taken from deviceName and the
        // date window vary.
        String sqlTableName = "wlw_zbgc_worm_info";
        params.put("equipmentTableName", sqlTableName);
        params.put("tableName", "wlw_zbgc_device");
        params.put("wormType", deviceName);
        params.put("startTime",startDate);
        params.put("endTime",endDate);

        loadingProgress.setVisibility(View.VISIBLE);
        AsyncHttpClientUtil.postCb("/EntityPackage/wlw-equipment-type/findEquipment", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (ZbgcEquipmentListActivity.this == null || isFinishing()) {
                    return;
                }
                try {
                    Gson gson = new Gson();
                    JSONObject obj = response.getJSONObject("Data");
                    JSONArray dataArray = obj.getJSONArray("zbgcDevice");
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject object = dataArray.getJSONObject(i);
                        WlwZbgcDevice equipment = gson.fromJson(object.toString(), WlwZbgcDevice.class);
                        // A missing count is stored as 0.
                        equipment.wormNum = equipment.wormNum == null ? 0 : equipment.wormNum;
                        // A device whose equipmentSort matches a catalogue type name takes that
                        // type's recordId as equipmentId and its isWorm flag; other devices keep
                        // the values parsed from JSON.
                        if (zbgcTypeMap.containsKey(equipment.equipmentSort)) {
                            equipment.equipmentId = zbgcTypeMap.get(equipment.equipmentSort).recordId;
                            equipment.isWorm=zbgcTypeMap.get(equipment.equipmentSort).isWorm;
                        }
                        // An empty year keeps every device; a year Y keeps only devices whose
                        // years string equals Y.
                        if (year.equals("") || equipment.years.equals(year)) {
                            equipmenList.add(equipment);
                        }
                    }
                } catch (Exception e) {
                    // An exception stops the loop, but devices added before it are still shown.
                    e.printStackTrace();
                }


                loadingProgress.setVisibility(View.GONE);
                // When no device matches, no adapter is set, so the list stays blank with no
                // message.
                if (equipmenList.size() > 0) {
                    myEquipmentAdapter adapter = new myEquipmentAdapter();
                    recyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (ZbgcEquipmentListActivity.this == null || isFinishing()) {
                    return;
                }

                loadingProgress.setVisibility(View.GONE);
                makeToastLong("加载失败");
            }

        });

    }

    //设备详细信息
    class myEquipmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Rows inflate item_zbgc_equipment and are bound from equipmenList by position.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            ViewGroup view = (ViewGroup) LayoutInflater.from(ZbgcEquipmentListActivity.this).inflate(R.layout.item_zbgc_equipment, viewGroup, false);
            return new ViewContentHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            ViewContentHolder viewHolder1 = (ViewContentHolder) viewHolder;
            WlwZbgcDevice info = equipmenList.get(i);
            String name = info.equipmentSort;
            // A device outside the user's stored city ("cityCodeNet") gets its country prefixed
            // when one is set, e.g. country A and type B show as "A - B"; info.cityCode must be
            // non-null.
            if (!info.cityCode.equals(SharedPreUtil.read("cityCodeNet")) && !StrUtil.isNull(info.country)) {
                name = info.country + " - " + name;
            }
            viewHolder1.tv_name.setText(name);
            viewHolder1.tv_user.setText(info.netAdminName);
            viewHolder1.tv_manufactor.setText(info.manufacturersType);
            viewHolder1.tv_year.setText(info.years);
            viewHolder1.tv_tel.setText(info.netPhone);
            viewHolder1.tv_address.setText(info.netName);

            viewHolder1.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps rejected by isDoubleClick do nothing, so a quick repeat does not open a
                    // second detail screen.
                    if (isDoubleClick()) {
                        return;
                    }

                    Intent intent=new Intent(ZbgcEquipmentListActivity.this,ProjectDeviceDetailActivity.class);
                    // The detail screen gets the tapped device and the same window that bounded
                    // the list query.
                    intent.putExtra("wlwZbgcDevice",info);
                    intent.putExtra("start",startDate);
                    intent.putExtra("end",endDate);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return equipmenList.size();
        }

        /**
         * Looks up the row's text views once per holder, so binding a recycled row does not repeat
         * findViewById.
         */
        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            TextView tv_name;
            TextView tv_user;
            TextView tv_manufactor;
            TextView tv_year;
            TextView tv_tel;
            TextView tv_address;

            public ViewContentHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                tv_name = itemView.findViewById(R.id.tv_name);
                tv_user = itemView.findViewById(R.id.tv_user);
                tv_manufactor = itemView.findViewById(R.id.tv_manufactor);
                tv_year = itemView.findViewById(R.id.tv_year);
                tv_tel = itemView.findViewById(R.id.tv_tel);
                tv_address = itemView.findViewById(R.id.tv_address);
            }
        }
    }

}
