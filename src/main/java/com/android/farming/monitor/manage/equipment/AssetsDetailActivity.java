/*
 * Fetches in one request every asset record for the year, city and device name passed as extras,
 * fills assetsList, and only then attaches an AssetsAdapter. The RecyclerView is created in code
 * and added to the binding's root. Each row shows a record's summary; a tap builds a labelled
 * field list for ShowEquipmentDetailDialog.
 */
package com.android.farming.monitor.manage.equipment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityAssetsDetailBinding;
import com.android.farming.entity.MapEntity;
import com.android.farming.monitor.manage.equipment.entity.Assets;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Asset records of one device name in one city and year (extras year, cityCode, deviceName); a
 * tap shows the record's details.
 */
public class AssetsDetailActivity extends BaseActivity {
    ActivityAssetsDetailBinding binding;
    /**
     * Created in code rather than in the layout, so onCreate adds it to the root view.
     */
    RecyclerView recyclerView;
    ShowEquipmentDetailDialog showEquipmentDetailDialog;
    /**
     * loadData appends to this list without clearing it; the adapter reads it by position.
     */
    List<Assets> assetsList = new ArrayList<>();
    /**
     * Read once from the intent in onCreate; a missing extra leaves the field null and is sent as
     * such.
     */
    String year, cityCode, deviceName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAssetsDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        year = getIntent().getStringExtra("year");
        cityCode = getIntent().getStringExtra("cityCode");
        deviceName = getIntent().getStringExtra("deviceName");
        showEquipmentDetailDialog = new ShowEquipmentDetailDialog(this);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Added after the layout's own children, with full width and height.
        binding.getRoot().addView(recyclerView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadData();
    }

    private void loadData() {
        RequestParams params = new RequestParams();
        params.put("cityCode", cityCode);
        params.put("year", year);
        // The request key is lowercase "devicename", unlike the extra "deviceName".
        params.put("devicename", deviceName);
        params.put("pageNum", 1);
        // One page of up to 100000 records, so this screen does no paging.
        params.put("pageSize", 100000);
        showDialog("加载中...");
        AsyncHttpClientUtil.postCb("/wlwEppController/listWlwEppoAssetss", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (isFinishing()) return;
                dismissDialog();
                try {
                    Gson gson = new Gson();
                    // Records sit under Data.records; a missing key or bad entry throws, is
                    // logged, and keeps whatever was parsed before it.
                    JSONArray array = response.getJSONObject("Data").getJSONArray("records");
                    for (int i = 0; i < array.length(); i++) {
                        // Each object is turned back into a string and parsed by Gson into Assets.
                        assetsList.add(gson.fromJson(array.getJSONObject(i).toString(), Assets.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The toast also appears when parsing failed, since both cases leave the list
                // empty.
                if (assetsList.size() == 0) {
                    makeToast("暂无数据");
                }
                // The adapter is attached only on success, so the list stays blank while loading
                // and after a failed request.
                recyclerView.setAdapter(new AssetsAdapter());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (isFinishing()) return;
                dismissDialog();
                makeToast("加载失败");
            }
        });
    }

    class AssetsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(AssetsDetailActivity.this).inflate(R.layout.item_assets, parent, false);
            return new ViewAssetsHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewAssetsHolder viewHolder = (ViewAssetsHolder) holder;
            Assets asset = assetsList.get(position);
            String name = asset.devicename;
            // When the record's cityCode differs from the stored "cityCodeNet", the county is
            // prefixed: country "A" and devicename "B" give "A - B"; a null cityCode shows the
            // bare name.
            if (asset.cityCode != null && !asset.cityCode.equals(SharedPreUtil.read("cityCodeNet"))) {
                name = asset.country + " - " + name;
            }
            viewHolder.tv_name.setText(name);
            viewHolder.tv_num.setText(asset.numbers);
            viewHolder.tv_user.setText(asset.name);
            viewHolder.tv_manufactor.setText(asset.manufacturers);
            viewHolder.tv_size.setText(asset.model);
            viewHolder.tv_tel.setText(asset.phone);
            viewHolder.tv_address.setText(asset.address);
            viewHolder.tv_date.setText(asset.addTime);
            // The lambda captures this row's asset, so a recycled holder gets a new listener for
            // the record it now shows.
            viewHolder.itemView.setOnClickListener(view -> {
                List<MapEntity> list = new ArrayList<>();
                list.add(new MapEntity("区县:", asset.country));
                list.add(new MapEntity("资产设备名称:", asset.devicename));
                list.add(new MapEntity("地址:", asset.address));
                list.add(new MapEntity("使用人(单位):", asset.name));
                list.add(new MapEntity("电话:", asset.phone));
                // The dialog adds "台" to the count, while the row shows numbers bare.
                list.add(new MapEntity("数量:", asset.numbers + "台"));
                list.add(new MapEntity("厂家:", asset.manufacturers));
                list.add(new MapEntity("型号:", asset.model));
                list.add(new MapEntity("下发日期:", asset.addTime));
                list.add(new MapEntity("产品参数:", asset.parameter));
                showEquipmentDetailDialog.showDialog(list);
            });
        }

        @Override
        public int getItemCount() {
            return assetsList.size();
        }
    }

    class ViewAssetsHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_num, tv_user, tv_manufactor, tv_size, tv_tel, tv_address, tv_date;

        ViewAssetsHolder(View v) {
            super(v);
            tv_name = v.findViewById(R.id.tv_name);
            tv_num = v.findViewById(R.id.tv_num);
            tv_user = v.findViewById(R.id.tv_user);
            tv_manufactor = v.findViewById(R.id.tv_manufactor);
            tv_size = v.findViewById(R.id.tv_size);
            tv_tel = v.findViewById(R.id.tv_tel);
            tv_address = v.findViewById(R.id.tv_address);
            tv_date = v.findViewById(R.id.tv_date);
        }
    }
}
