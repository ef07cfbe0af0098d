/*
 * Loads a server-side record list into a RecyclerView page by page, with pull-to-refresh,
 * load-more and delete. The screen-specific parts come from a subclass, which must call initView
 * from onCreate before onResume runs and which supplies the add form's extras, the filter fields
 * and each record's guid. loadType is the shared state. A pull, a load-more, a resume or a
 * finished delete sets it, and loadData sends the request. The response handler reads loadType
 * again to decide whether to replace or extend list and how to close the refresh layout.
 */
package com.android.farming.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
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
 * A record list of the pesticide survey (农药到户调查), page by page: pull to refresh, load more,
 * the add button opens an empty form (AddFarmerInActivity) for the record's table, and a row's
 * delete icon (itemClick) removes the record. The subclass names the table, its paths, request
 * fields and rows.
 */
public abstract class RecordListActivity<T> extends BaseActivity {

    RecyclerView recyclerView;
    RelativeLayout loading;
    private MaterialRefreshLayout mRefreshLayout;
    private RecyclerView.Adapter<?> adapter;
    /**
     * Shared with the adapter passed to initView, which shows it. In this class only addLoadData
     * changes it, and it calls notifyDataSetChanged afterwards.
     */
    List<T> list = new ArrayList<>();
    /**
     * createTime of the first record since the last refresh, sent as startTime on load-more.
     */
    private String loadTime = "";
    /**
     * page is the last page that loaded. It moves only when a response arrives, so a failed
     * load-more asks for the same next page again.
     */
    private int page = 1, size = 10;
    private final int refresh = 1, loadMore = 2;
    private int loadType = refresh;
    private Class<T> type;
    private String listPath, deletePath;

    /**
     * Shows the list; adapter shows list, type is what a record of listPath's "records" parses to.
     */
    void initView(String title, RecyclerView.Adapter<?> adapter, Class<T> type, String listPath, String deletePath) {
        // The layout is fixed; the subclass gives only the title, the adapter and the paths.
        setContentView(R.layout.activity_farmers_collection);
        this.adapter = adapter;
        this.type = type;
        this.listPath = listPath;
        this.deletePath = deletePath;
        initTileView(title);
        recyclerView = findViewById(R.id.recycler_view);
        loading = findViewById(R.id.loading);
        mRefreshLayout = findViewById(R.id.refresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.ll_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RecordListActivity.this, AddFarmerInActivity.class);
                // The form opens without a result request. The list reloads in onResume when this
                // screen shows again.
                putAddExtras(intent);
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

    /**
     * The extras of the add button's form: the "tableName" and what the new record belongs to.
     */
    abstract void putAddExtras(Intent intent);

    /**
     * The fields that choose the records of this list.
     */
    abstract void putParams(RequestParams params);

    /**
     * Identifies a record to deletePath.
     */
    abstract String guid(T entity);

    @Override
    protected void onResume() {
        super.onResume();
        // Also right after onCreate, and on coming back from the edit form.
        loadType = refresh;
        loadData();
    }

    private void loadData() {
        RequestParams params = new RequestParams();
        // Example: after pages 1 and 2 have loaded, a load-more sends pageNum 3 with loadTime as
        // startTime, while a refresh sends pageNum 1 and an empty startTime.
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
        putParams(params);
        AsyncHttpClientUtil.postCb(listPath, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                List<T> localList = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    JSONObject jsonObject = new JSONObject(response.getString("Data"));
                    JSONArray jsonArray = jsonObject.getJSONArray("records");
                    // loadType is read when the response arrives, not when the request was sent.
                    if (loadType == refresh) {
                        page = 1;
                        loadTime = "";
                    } else {
                        page++;
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject record = jsonArray.getJSONObject(i);
                        // Times containing "/" go through StrUtil.convertTime and are written back
                        // before parsing, so the entity gets the converted text.
                        if (!record.isNull("createTime")) {
                            String createTime = record.getString("createTime");
                            if (createTime.contains("/")) {
                                createTime = StrUtil.convertTime(createTime);
                                record.put("createTime", createTime);
                            }
                            // Only the first createTime after a refresh is kept; later pages leave
                            // it unchanged.
                            if (loadTime.equals("")) {
                                loadTime = createTime;
                            }
                        }
                        localList.add(gson.fromJson(record.toString(), type));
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
                // Closes the spinner that matches loadType; page and list stay as they were.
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

    /**
     * p indexes list, which the adapter shows, so it must be a current row.
     */
    public void delete(final int p) {
        showDialog("正在删除...");
        RequestParams params = new RequestParams();
        params.put("guid", guid(list.get(p)));
        AsyncHttpClientUtil.postCb(deletePath, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                try {
                    // A Data string containing "true" counts as success, and the list then reloads
                    // from page 1.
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

    private void addLoadData(List<T> data) {
        if (loadType == refresh) {
            list.clear();
            // A refresh replaces the whole list.
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            // Nudges the list 50 pixels so the new rows come into view.
            recyclerView.smoothScrollBy(0, 50);
        }
        // A load-more page shorter than size is the last one.
        mRefreshLayout.setLoadMore(!(loadType == loadMore && data.size() < size));
        list.addAll(data);
        adapter.notifyDataSetChanged();
        loading.setVisibility(View.GONE);
    }
}
