package com.android.farming.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.adapter.PesticideWhereAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.PesticideWhere;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.StrUtil;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cz.msebera.android.httpclient.Header;

/**
 * 农药去向记录: where the pesticide of one purchase ("buyRecordId") of a household ("houseHolder")
 * went, page by page. A row opens its edit form (PesticideWhereAdapter), the add button an empty
 * usage form for that purchase, and the delete icon removes the record.
 */
public class PesticideWhereActivity extends BaseActivity {

    RecyclerView recyclerView;
    RelativeLayout loading;
    private MaterialRefreshLayout mRefreshLayout;
    private PesticideWhereAdapter adapter;
    private List<PesticideWhere> list = new ArrayList<>();
    /**
     * createTime of the first record since the last refresh, sent as startTime on load-more.
     */
    private String loadTime = "";
    private int page = 1, size = 10;
    private final int refresh = 1, loadMore = 2;
    private int loadType = refresh;
    public String houseHolder = "";
    public String buyRecordId = "";
    public String plantArea = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmers_collection);
        houseHolder = getIntent().getStringExtra("houseHolder");
        buyRecordId = getIntent().getStringExtra("buyRecordId");
        plantArea = getIntent().getStringExtra("plantArea");
        initView();
    }

    private void initView() {
        initTileView("农药去向记录");
        recyclerView = findViewById(R.id.recycler_view);
        loading = findViewById(R.id.loading);
        mRefreshLayout = findViewById(R.id.refresh);
        adapter = new PesticideWhereAdapter(this, list, itemClick, plantArea);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.ll_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PesticideWhereActivity.this, AddFarmerInActivity.class);
                intent.putExtra("tableName", "农药去向记录表");
                intent.putExtra("houseHolder", houseHolder);
                intent.putExtra("buyRecordId", buyRecordId);
                intent.putExtra("plantArea", plantArea);
                startActivity(intent);
            }
        });
        mRefreshLayout.setLoadMore(true);
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadType = refresh;
                loadData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                loadType = loadMore;
                loadData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also right after onCreate, and on coming back from the edit form.
        loadData();
    }

    private void loadData() {
        RequestParams params = new RequestParams();
        int pageIndex = page;
        String time = loadTime;
        if (loadType == refresh) {
            pageIndex = 1;
            time = "";
        } else {
            pageIndex++;
        }
        params.put("pageNum", pageIndex);
        params.put("startTime", time);
        params.put("pageSize", size);
        params.put("houseHolder", houseHolder);
        params.put("buyRecordId", buyRecordId);
        AsyncHttpClientUtil.postCb("/BussinessModule/nongYaoData/selectTbPesticidesusagelogByPage", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                List<PesticideWhere> localList = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    JSONObject jsonObject = new JSONObject(response.getString("Data"));
                    JSONArray jsonArray = jsonObject.getJSONArray("records");
                    if (loadType == refresh) {
                        page = 1;
                        loadTime = "";
                    } else {
                        page++;
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        PesticideWhere entity = gson.fromJson(jsonArray.getJSONObject(i).toString(), PesticideWhere.class);
                        if (entity.createTime != null && entity.createTime.contains("/")) {
                            entity.createTime = StrUtil.convertTime(entity.createTime);
                        }
                        if (loadTime.equals("") && entity.createTime != null) {
                            loadTime = entity.createTime;
                        }
                        localList.add(entity);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                addLoadData(localList);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                makeToastLongFailure("加载失败");
                if (loadType == refresh) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishRefreshLoadMore();
                }
                loading.setVisibility(View.GONE);
            }
        });
    }

    ItemClick itemClick = new ItemClick() {
        @Override
        public void onItemClick(int position) {
            delete(position);
        }
    };

    public void delete(final int p) {
        showDialog("正在删除...");
        RequestParams params = new RequestParams();
        params.put("guid", list.get(p).guid);
        AsyncHttpClientUtil.postCb("/BussinessModule/nongYaoData/deleteTbPesticidesusagelog", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                try {
                    if (response.getString("Data").contains("true")) {
                        makeToast("删除成功");
                        loadType = refresh;
                        loadData();
                    } else {
                        makeToast("删除失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                makeToastLongFailure("删除失败");
                dismissDialog();
            }
        });
    }

    private void addLoadData(List<PesticideWhere> data) {
        if (loadType == refresh) {
            list.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            recyclerView.smoothScrollBy(0, 50);
        }
        // A load-more page shorter than size is the last one.
        mRefreshLayout.setLoadMore(!(loadType == loadMore && data.size() < size));
        list.addAll(data);
        adapter.notifyDataSetChanged();
        loading.setVisibility(View.GONE);
    }
}
