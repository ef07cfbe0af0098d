/*
 * Lists the records of one pesticide-survey data type, picked by the dataType extra, in a paged
 * pull-to-refresh list, and lets the user add or delete entries. loadData chooses a list endpoint
 * and filter parameter for the type and hands the request to ViewLoadRefreshCeBaoUtil. It then
 * turns each returned record into that type's entity class. Tapping an item asks for confirmation
 * and posts a delete. The add button opens HouseHoldPesticideActivity for the same type, and a
 * successful result there triggers a reload.
 */
package com.android.farming.Activity.schouseholdPesticides;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.schouseholdPesticides.entity.HouseHold;
import com.android.farming.Activity.schouseholdPesticides.entity.Packaging;
import com.android.farming.Activity.schouseholdPesticides.entity.PesApplication;
import com.android.farming.Activity.schouseholdPesticides.entity.Planting;
import com.android.farming.Activity.schouseholdPesticides.entity.Purchase;
import com.android.farming.Activity.schouseholdPesticides.util.PesticideDataType;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.viewutil.ViewLoadRefreshCeBaoUtil;
import com.cjj.MaterialRefreshLayout;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HouseHoldListActivity extends BaseActivity {

    MaterialRefreshLayout mRefreshLayout;
    ProgressBar loadingProgress;
    View llNodata;
    TextView tvNodata;
    RecyclerView recyclerView;
    Button btnAdd;
    PesticidesAdapter adapter;
    /**
     * Holds the dataList the adapter renders, the paging total and the loading and empty views;
     * loadData fills its list and delete trims it.
     */
    ViewLoadRefreshCeBaoUtil refreshDataUtil;

    int dataType;//1 家庭，2 种植，3购买，4使用，5包装物
    /**
     * Parent identifiers from the caller. headHumber filters the planting and purchase lists,
     * recordId filters the application and packaging lists, and year is only forwarded to the
     * editor; each is null when the caller did not send it.
     */
    String headHumber;
    String recordId;
    String year;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nomal_hasrefresh_list);
        initView();
    }

    private void initView() {
        btnAdd = findViewById(R.id.btn_add);
        recyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refresh);
        loadingProgress = findViewById(R.id.loading_progress);
        tvNodata = findViewById(R.id.tv_nodata);
        llNodata = findViewById(R.id.view_nodata);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAdd();
            }
        });

        headHumber = getIntent().getStringExtra("headHumber");
        recordId = getIntent().getStringExtra("recordId");
        year = getIntent().getStringExtra("year");

        // With no dataType extra the screen shows households, the only type with a fixed title;
        // every other type takes its title from the caller's title extra.
        dataType = getIntent().getIntExtra("dataType", PesticideDataType.houseHold);
        if (dataType == PesticideDataType.houseHold) {
            initTileView("农户基本情况");
        } else {
            initTileView(getIntent().getStringExtra("title"));
        }
        btnAdd.setVisibility(View.VISIBLE);

        loadingProgress.setVisibility(View.VISIBLE);

        refreshDataUtil = new ViewLoadRefreshCeBaoUtil(this, recyclerView, mRefreshLayout, loadingProgress, tvNodata, llNodata);
        refreshDataUtil.canLoadMore = true;
        // The adapter is handed refreshDataUtil.dataList, the same list loadData appends to and
        // delete removes from.
        adapter = new PesticidesAdapter(this, dataType, refreshDataUtil.dataList, itemClick);
        // The util calls this callback whenever it needs data again, and the callback simply
        // re-runs loadData; the direct call below does the first load.
        refreshDataUtil.init(adapter, new ResultBack() {
            @Override
            public void onResultBack(Object o) {
                loadData();
            }
        });
        loadData();
    }

    /**
     * An item click only ever means a delete request, and the position captured here is the one
     * removed once the server confirms.
     */
    ItemClick itemClick = new ItemClick() {
        @Override
        public void onItemClick(final int position) {
            showAlertDialog("确定删除?", "删除", R.color.red, new PositiveButtonClick() {
                @Override
                public void onClick() {
                    delete(position);
                }
            });
        }
    };


    /**
     * Each type maps to one list endpoint and one filter: households by the stored UserId,
     * planting and purchase by headHumber, application and packaging by recordId sent as buyId. A
     * dataType matching no case leaves url empty, and nothing is requested.
     */
    private void loadData() {
        String url = "";
        RequestParams params = new RequestParams();
        switch (dataType) {
            case PesticideDataType.houseHold:
                url = "/PeasantHousehold/peasantHousehold/peasantHouseholdList";
                params.put("userId", SharedPreUtil.read("UserId"));
                break;
            case PesticideDataType.planting:
                url = "/PeasantHousehold/cropPlanting/cropPlantingList";
                params.put("headHumber", headHumber);
                break;
            case PesticideDataType.purchase:
                url = "/PeasantHousehold/pesticidePurchase/pesticidePurchaseList";
                params.put("headHumber", headHumber);
                break;
            case PesticideDataType.application:
                url = "/PeasantHousehold/pesticideApplication/pesticideApplicationList";
                params.put("buyId", recordId);
                break;
            case PesticideDataType.packaging:
                url = "/PeasantHousehold/pesticidePackaging/pesticidePackagingList";
                params.put("buyId", recordId);
                break;
        }
        if (url.equals("")) {
            return;
        }

        // The response's Data field holds JSON text, so it is parsed a second time to reach
        // records and total.
        refreshDataUtil.loadData(url, params, new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                JSONObject jsonObject = (JSONObject) result;
                List<Object> datas = new ArrayList<>();
                try{
                    // Returning here also skips addLoadData, so a finishing screen gets no list
                    // update.
                    if (HouseHoldListActivity.this == null || HouseHoldListActivity.this.isFinishing()) {
                        return;
                    }
                    Gson gson = new Gson();
                    String Data = jsonObject.getString("Data");
                    JSONObject jsonObject2 = new JSONObject(Data);
                    JSONArray jsonArray = jsonObject2.getJSONArray("records");
                    // total is stored before any record is parsed, so it is set even if a record
                    // below fails.
                    refreshDataUtil.total = jsonObject2.getInt("total");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Object object = null;
                        switch (dataType) {

                            // Each record is turned by Gson into the entity for the current type,
                            // and its raw JSON text is also kept in value, so the full record
                            // stays available beside the typed fields.
                            case PesticideDataType.houseHold:
                                object = gson.fromJson(jsonArray.getJSONObject(i).toString(), HouseHold.class);
                                ((HouseHold) object).value = jsonArray.getJSONObject(i).toString();
                                break;
                            case PesticideDataType.planting:
                                object = gson.fromJson(jsonArray.getJSONObject(i).toString(), Planting.class);
                                ((Planting) object).value = jsonArray.getJSONObject(i).toString();
                                break;
                            case PesticideDataType.purchase:
                                object = gson.fromJson(jsonArray.getJSONObject(i).toString(), Purchase.class);
                                ((Purchase) object).value = jsonArray.getJSONObject(i).toString();
                                break;
                            case PesticideDataType.application:
                                object = gson.fromJson(jsonArray.getJSONObject(i).toString(), PesApplication.class);
                                ((PesApplication) object).value = jsonArray.getJSONObject(i).toString();
                                break;
                            case PesticideDataType.packaging:
                                object = gson.fromJson(jsonArray.getJSONObject(i).toString(), Packaging.class);
                                ((Packaging) object).value = jsonArray.getJSONObject(i).toString();
                                break;
                        }
                        if (object != null){
                            datas.add(object);
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
                refreshDataUtil.addLoadData(datas);
            }
        });
    }

    /**
     * Reads the clicked item's guid by casting to the current type's entity class, which works
     * because loadData fills the list only with that class. The delete endpoint is chosen per type
     * the same way as in loadData.
     */
    private void delete(final int position){

        String guid = "";
        String url = "";
        switch (dataType) {

            case PesticideDataType.houseHold:
                guid = ((HouseHold) adapter.dataList.get(position)).guid;
                url = "/PeasantHousehold/peasantHousehold/peasantHouseholdDelete";
                break;
            case PesticideDataType.planting:
                guid = ((Planting) adapter.dataList.get(position)).guid;
                url = "/PeasantHousehold/cropPlanting/cropPlantingDelete";
                break;
            case PesticideDataType.purchase:
                guid = ((Purchase) adapter.dataList.get(position)).guid;
                url = "/PeasantHousehold/pesticidePurchase/pesticidePurchaseDelete";
                break;
            case PesticideDataType.application:
                guid = ((PesApplication) adapter.dataList.get(position)).guid;
                url = "/PeasantHousehold/pesticideApplication/pesticideApplicationDelete";
                break;
            case PesticideDataType.packaging:
                guid = ((Packaging) adapter.dataList.get(position)).guid;
                url = "/PeasantHousehold/pesticidePackaging/pesticidePackagingDelete";
                break;
        }
        if (url.equals("")){
            return;
        }

        showDialog("正在删除...");

        RequestParams params = new RequestParams();
        params.put("guid", guid);
        AsyncHttpClientUtil.postCb(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                String code = "";
                try {
                    code = response.getString("Code");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only Code "0" counts as success; a response without Code leaves code empty and
                // is reported as a failure, as is any HTTP failure.
                if (code.equals("0")) {
                    // Removing by the captured position assumes the list has not changed since the
                    // dialog was shown.
                    refreshDataUtil.dataList.remove(position);
                    adapter.notifyDataSetChanged();
                    makeToast("已删除");
                } else {
                    makeToast("删除失败");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                makeToast("删除失败");
            }
        });

    }
    /**
     * Opens the editor in create mode, since no json extra is sent, for the same type. Only the
     * parent identifiers that type's submit needs are passed: households send none, so the editor
     * posts userId and cityCode instead. Planting and purchase send headHumber and year, and
     * application and packaging also send recordId, which the editor posts as buyId.
     */
    private void clickAdd() {
        Intent intent = new Intent(this, HouseHoldPesticideActivity.class);
        intent.putExtra("dataType", dataType);

        switch (dataType) {
            case PesticideDataType.packaging:
                intent.putExtra("headHumber", headHumber);
                intent.putExtra("recordId", recordId);
                intent.putExtra("year", year);
                break;
            case PesticideDataType.application:
                intent.putExtra("headHumber", headHumber);
                intent.putExtra("recordId", recordId);
                intent.putExtra("year", year);
                break;
            case PesticideDataType.purchase:
                intent.putExtra("headHumber", headHumber);
                intent.putExtra("year", year);
                break;
            case PesticideDataType.planting:
                intent.putExtra("headHumber", headHumber);
                intent.putExtra("year", year);
                break;
        }


        // Request code 1001 is matched in onActivityResult to reload after a save.
        startActivityForResult(intent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK, which the editor sets after the server accepts the submission, triggers
        // a reload. loadType is set to 1 on the util and the progress bar is shown before the
        // request runs again.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            loadingProgress.setVisibility(View.VISIBLE);
            refreshDataUtil.loadType = 1;
            loadData();
        }
    }
}
