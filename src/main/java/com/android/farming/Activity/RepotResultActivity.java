/*
 * Shows the user's submitted reports as a paged list fetched from the server, with pull-down
 * refresh and pull-up load-more. getData builds the request from page, loadTime and loadType. Its
 * success callback parses the records, advances page and loadTime, and passes the records to
 * addLoadData, which replaces or appends the shared list and updates the refresh control. loadType
 * must be set before each getData call, because the callbacks read it again when the response
 * arrives.
 */
package com.android.farming.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.adapter.RepotResultAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.RepotResult;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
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

public class RepotResultActivity extends BaseActivity {
    RecyclerView recyclerView;
    ProgressBar loadingProgress;
    List<RepotResult> list = new ArrayList<>();
    RepotResultAdapter repotResultAdapter;
    /**
     * Time of the first record received after the last refresh. It is sent as startTime on
     * load-more requests and is reset to empty on refresh.
     */
    private String loadTime="";
    /**
     * Last page number that loaded successfully; load-more requests ask for page + 1.
     */
    private int page = 1;
    private int size = 10;
    private final int refresh = 1;//下拉刷新
    private final int loadMore = 2;//上拉加载
    /**
     * Starts as refresh, so the first getData call from onCreate asks for page 1 with an empty
     * start time.
     */
    private int loadType = refresh;
    private MaterialRefreshLayout mRefreshLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repot_result);
        initView();
        getData();
    }

    private void initView(){
        recyclerView = findViewById(R.id.recycler_view);
        loadingProgress = findViewById(R.id.loading_progress);
        initTileView("举报结果");
        // The spinner covers the first load; both the success and failure callbacks hide it.
        loadingProgress.setVisibility(View.VISIBLE);
        repotResultAdapter = new RepotResultAdapter(this,list);
        recyclerView.setAdapter(repotResultAdapter);
        //上拉/下拉刷新
        mRefreshLayout = (MaterialRefreshLayout) findViewById(R.id.refresh);
        // Load-more starts enabled; addLoadData switches it off once a load-more page comes back
        // short.
        mRefreshLayout.setLoadMore(true);
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadType = refresh;
                getData();
            }
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                loadType = loadMore;
                getData();
            }
        });
    }

    private void getData(){
        RequestParams params = new RequestParams();
        // Only locals change here, because page and loadTime move forward in onSuccess. A failed
        // request therefore leaves them as they were, and the next load-more asks for the same
        // page again. Example: with page 2, load-more requests pageNum 3, while refresh always
        // requests 1.
        int pageNum = page;
        String time = loadTime;
        if (loadType == refresh){
            pageNum = 1;
            time = "";
        }else{
            pageNum=pageNum+1;
        }
        params.put("pageNum", pageNum);
        params.put("pageSize", size);
        params.put("startTime", time);
        params.put("userId",SharedPreUtil.read("UserId"));
        AsyncHttpClientUtil.post("/mainController/selectTbFarmReportMessage", params, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        loadingProgress.setVisibility(View.GONE);
                        try {
                            List<RepotResult> infos = new ArrayList<>();
                            Gson gson = new Gson();
                            // The Data field holds a JSON string rather than an object, so it is
                            // parsed a second time before records are read.
                            String temp = response.getString("Data");
                            JSONObject jsonObject = new JSONObject(temp);
                            JSONArray array = jsonObject.getJSONArray("records");
                            if (loadType == refresh) {
                                page = 1;
                                loadTime = "";
                            } else {
                                page = page+1;
                            }
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject item = array.getJSONObject(i);
                                RepotResult info = gson.fromJson(item.toString(), RepotResult.class);
                                // Times containing a slash go through StrUtil.convertTime first,
                                // so the list and loadTime both hold the converted form.
                                if (info.time.contains("/")){
                                    info.time = StrUtil.convertTime(info.time);
                                }
                                // After a refresh loadTime is empty, so the first record's time is
                                // kept. On load-more it is already set and stays unchanged.
                                if (loadTime.equals("")){
                                    loadTime = info.time;
                                }
                                infos.add(info);
                            }
                            addLoadData(infos);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        loadingProgress.setVisibility(View.GONE);
                        // The matching finish call stops the spinner of whichever gesture started
                        // this request.
                        if (loadType == refresh) {
                            mRefreshLayout.finishRefresh();
                        } else {
                            mRefreshLayout.finishRefreshLoadMore();
                        }
                        if (loadingProgress.getVisibility() == View.VISIBLE){
                            loadingProgress.setVisibility(View.GONE);
                        }
                        makeToast("加载失败");
                    }
                });
    }
    private void addLoadData(List<RepotResult> infos) {
        // Refresh replaces the whole list. Load-more keeps it and scrolls the list 50 pixels so
        // the new rows start to show.
        if (loadType == refresh) {
            list.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            recyclerView.smoothScrollBy(0, 50);
        }
        if (loadType == loadMore) {//加载更多
            // A load-more page shorter than size means there is no more data, so load-more is
            // switched off. Example: with size 10, a page of 7 disables it and a page of 10 keeps
            // it. A refresh turns it back on whatever the page size.
            if (infos.size() != 0 && infos.size() >= size) {
                mRefreshLayout.setLoadMore(true);
            } else {
                mRefreshLayout.setLoadMore(false);
            }
        } else {//刷新
            mRefreshLayout.setLoadMore(true);
        }
        list.addAll( infos);
        repotResultAdapter.notifyDataSetChanged();
        if (loadingProgress.getVisibility() == View.VISIBLE){
            loadingProgress.setVisibility(View.GONE);
        }
    }
}
