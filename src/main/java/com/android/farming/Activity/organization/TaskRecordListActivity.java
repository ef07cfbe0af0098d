/*
 * Shows the organization's task records as a paged list with pull-to-refresh and load-more, and
 * deletes a record when its item is clicked. load posts a page request built from page and
 * loadType. The success callback parses the records and advances page, and addLoadData merges them
 * into dataList, which the adapter displays. loadType is shared state set before each load call
 * and read again by the callbacks to decide between replacing and appending. Returning from
 * AddTaskActivity with RESULT_OK triggers a reload from page 1.
 */
package com.android.farming.Activity.organization;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.organization.adapter.TaskRecordAdapter;
import com.android.farming.Activity.organization.entity.Organization;
import com.android.farming.Activity.organization.entity.TaskRecord;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.util.AsyncHttpClientUtil;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskRecordListActivity extends BaseActivity {

    RecyclerView recyclerView;
    MaterialRefreshLayout mRefreshLayout;
    ProgressBar loadingProgress;
    TextView tvNodata;
    View llNodata;
    /**
     * refresh and loadMore are the two values of loadType; it starts at refresh, so the first load
     * in onCreate fetches page 1.
     */
    private int refresh = 1;
    private int loadMore = 2;
    private int loadType = 1;
    /**
     * Number of the last page successfully loaded; it changes only in the success callback, so a
     * failed load-more asks for the same next page again.
     */
    private int page = 1;
    private int size = 10;//每页显示条数
    private ArrayList<TaskRecord> dataList = new ArrayList<>();

    TaskRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_record_list);
        initView();
        load();
    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRefreshLayout = (MaterialRefreshLayout) findViewById(R.id.refresh);
        loadingProgress = (ProgressBar) findViewById(R.id.loading_progress);
        tvNodata = (TextView) findViewById(R.id.tv_nodata);
        llNodata = findViewById(R.id.view_nodata);
        initTileView("服务情况");
        tvNodata.setText("您还没记录服务情况");
        mRefreshLayout.setLoadMore(true);

        adapter = new TaskRecordAdapter(this, dataList);
        // Clicking an item deletes that record at once, with no confirmation step.
        adapter.setItemClick(new ItemClick() {
            @Override
            public void onItemClick(int position) {
                deleteOrganizationTask(position);
            }
        });
        recyclerView.setAdapter(adapter);
        loadingProgress.setVisibility(View.VISIBLE);
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadType = refresh;
                load();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                loadType = loadMore;
                load();
            }
        });

        findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TaskRecordListActivity.this, AddTaskActivity.class);
                startActivityForResult(intent, 1001);
            }
        });
    }

    private void deleteOrganizationTask(final int position) {
        // A position past the end of dataList is ignored.
        if (position > dataList.size() - 1) {
            return;
        }
        showDialog("正在删除...");
        RequestParams params = new RequestParams();
        params.put("recordId", dataList.get(position).recordId);
        AsyncHttpClientUtil.post("/socialOrganization/deleteOrganizationTask", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                String code = "";
                try {
                    // If "Data" or "Code" is missing, code stays "" and the delete is reported as
                    // failed.
                    response.getString("Data");
                    code = response.getString("Code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code.equals("0")) {
                    // Removes by the position captured at click time, and only after the server
                    // reports Code "0".
                    dataList.remove(position);
                    makeToast("已删除");
                    adapter.notifyDataSetChanged();
                } else {
                    makeToast("删除失败");
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                makeToast("删除失败");
            }
        });
    }

    private void load() {
        llNodata.setVisibility(View.GONE);
        // Refresh always asks for page 1 and load-more for page + 1; for example, after two pages
        // page is 2, so load-more requests 3 while refresh requests 1 again.
        int pageIndex = page;
        if (loadType != refresh) {
            pageIndex += 1;
        } else {
            pageIndex = 1;
        }
        RequestParams params = new RequestParams();
        params.put("pageNum", pageIndex);
        params.put("pageSize", size);
        Organization organization = OrganizationUtil.findOrganizationUser();
        // Without a cached organization the request goes out with an empty recordId.
        params.put("recordId", organization != null ? organization.recordId : "");
        AsyncHttpClientUtil.post("/socialOrganization/getTaskList", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                List<TaskRecord> list = new ArrayList<>();
                try {
                    // Returning here skips addLoadData, so a finishing activity gets no list or
                    // view updates.
                    if (TaskRecordListActivity.this == null || TaskRecordListActivity.this.isFinishing()) {
                        return;
                    }
                    Gson gson = new Gson();
                    response.getString("Data");
                    JSONObject jsonObject = response.getJSONObject("Data");
                    JSONArray jsonArray = jsonObject.getJSONArray("records");
                    // page is updated once Data.records is found, before the items are parsed, so
                    // it advances even if an item later throws; any items parsed before that are
                    // still passed to addLoadData.
                    if (loadType == refresh) {
                        page = 1;
                    } else {
                        page++;
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String item = jsonArray.getJSONObject(i).toString();
                        TaskRecord taskRecord = gson.fromJson(item, TaskRecord.class);
                        list.add(taskRecord);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                addLoadData(list);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (TaskRecordListActivity.this == null || TaskRecordListActivity.this.isFinishing()) {
                    return;
                }
                makeToast("加载失败");
                // Only the indicator matching loadType is stopped and the first-load spinner
                // hidden; dataList is left as it was.
                if (loadType == refresh) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishRefreshLoadMore();
                }
                if (loadingProgress.getVisibility() == View.VISIBLE) {
                    loadingProgress.setVisibility(View.GONE);
                }
            }
        });
    }


    private void addLoadData(List<TaskRecord> dataList1) {
        // A refresh replaces the list and shows the no-data view when it comes back empty; a
        // load-more appends and scrolls the list by 50 pixels.
        if (loadType == refresh) {
            dataList.clear();
            mRefreshLayout.finishRefresh();
            if (dataList1.size() == 0) {
                llNodata.setVisibility(View.VISIBLE);
            }
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            recyclerView.smoothScrollBy(0, 50);
        }
        // A page shorter than size means there are no more pages: with size 10, a page of 7 turns
        // load-more off while a full page of 10 keeps it on. When the final page is exactly full,
        // the next load-more returns 0 rows and turns it off.
        if (dataList1.size() == 0 || dataList1.size() < size) {
            mRefreshLayout.setLoadMore(false);
        } else {
            mRefreshLayout.setLoadMore(true);
        }
        dataList.addAll(dataList1);
        adapter.notifyDataSetChanged();
        if (loadingProgress.getVisibility() == View.VISIBLE) {
            loadingProgress.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is AddTaskActivity returning RESULT_OK after a save. The list is reloaded from
        // page 1.
        if (requestCode == 1001
                && resultCode == Activity.RESULT_OK) {
            // The spinner is hidden again by addLoadData or by the failure callback.
            loadingProgress.setVisibility(View.VISIBLE);
            loadType = refresh;
            load();
        }
    }
}
