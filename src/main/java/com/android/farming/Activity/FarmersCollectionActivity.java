package com.android.farming.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.adapter.FarmersInAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.FarmerIn;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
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
 * 农药到户调查: the households (农户信息表) registered by the signed-in user, page by page. A row
 * opens its purchase records, crop planting or edit form (FarmersInAdapter); the add button opens an
 * empty household form, and the delete icon removes the household.
 */
public class FarmersCollectionActivity extends BaseActivity {

    RecyclerView recyclerView;
    RelativeLayout loading;
    private MaterialRefreshLayout mRefreshLayout;
    private FarmersInAdapter adapter;
    private List<FarmerIn> list = new ArrayList<>();
    /**
     * createTime of the first record since the last refresh, sent as startTime on load-more.
     */
    private String loadTime = "";
    private int page = 1, size = 10;
    private final int refresh = 1, loadMore = 2;
    private int loadType = refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmers_collection);
        initView();
    }

    private void initView() {
        initTileView(getString(R.string.nongyao_daocha));
        recyclerView = findViewById(R.id.recycler_view);
        loading = findViewById(R.id.loading);
        mRefreshLayout = findViewById(R.id.refresh);
        adapter = new FarmersInAdapter(this, list, itemClick);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.ll_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FarmersCollectionActivity.this, AddFarmerInActivity.class);
                intent.putExtra("tableName", "农户信息表");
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
        params.put("observeNetId", SharedPreUtil.read("UserId"));
        AsyncHttpClientUtil.postCb("/BussinessModule/nongYaoData/selectTbPeasantmessageByPage", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                List<FarmerIn> localList = new ArrayList<>();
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
                        FarmerIn entity = gson.fromJson(jsonArray.getJSONObject(i).toString(), FarmerIn.class);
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
        AsyncHttpClientUtil.postCb("/BussinessModule/nongYaoData/deleteTbPeasantmessage", params, new JsonHttpResponseHandler() {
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

    private void addLoadData(List<FarmerIn> data) {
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
