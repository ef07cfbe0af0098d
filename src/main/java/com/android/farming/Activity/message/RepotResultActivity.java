/*
 * Shows the current user's report results as a paged list in a RecyclerView, with pull-to-refresh
 * and load-more. onCreate binds the views and sends the first request. Each gesture sets loadType
 * and calls getData, which posts pageNum, pageSize, startTime and userId. The success handler
 * turns the records into RepotResult items and hands them to addLoadData, which either replaces or
 * appends to the shared list and turns load-more on or off. page and loadTime change only after a
 * successful response, so a failed load-more asks for the same page again.
 */
package com.android.farming.Activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.message.adapter.RepotResultAdapter;
import com.android.farming.Activity.message.entity.RepotResult;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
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
    RepotResultAdapter repotResultAdapter;

    /**
     * Backing list, shared by reference with the adapter; only addLoadData changes it, and it
     * calls notifyDataSetChanged right after.
     */
    List<RepotResult> list = new ArrayList<>();
    private MaterialRefreshLayout mRefreshLayout;
    /**
     * Time of the first record received after a refresh. It is sent as startTime with each
     * load-more request and reset to empty on refresh.
     */
    private String loadTime = "";
    /**
     * Last page shown successfully; the next load-more asks for page + 1.
     */
    private int page = 1;
    /**
     * Page size sent to the server, and also the count below which a load-more is taken to be the
     * last page.
     */
    private int size = 10;
    private final int refresh = 1;
    private final int loadMore = 2;

    /**
     * The response callbacks read this again to choose between replacing and appending, so it
     * reflects the latest gesture.
     */
    private int loadType = refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repot_result);
        initView();
        getData();
    }

    private void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        loadingProgress = findViewById(R.id.loading_progress);
        initTileView("举报结果");
        loadingProgress.setVisibility(View.VISIBLE);

        repotResultAdapter = new RepotResultAdapter(this, list);
        recyclerView.setAdapter(repotResultAdapter);

        mRefreshLayout = findViewById(R.id.refresh);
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

    private void getData() {
        RequestParams params = new RequestParams();
        int pageNum = page;
        String time = loadTime;
        // Refresh always asks for page 1 with an empty startTime. Load-more asks for the page
        // after the stored one, e.g. stored page 2 gives pageNum 3. The fields themselves are not
        // changed here.
        if (loadType == refresh) {
            pageNum = 1;
            time = "";
        } else {
            pageNum += 1;
        }
        params.put("pageNum", pageNum);
        params.put("pageSize", size);
        params.put("startTime",time);
        params.put("userId", SharedPreUtil.read("UserId"));


        AsyncHttpClientUtil.post("/mainController/selectTbFarmReportMessage", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                loadingProgress.setVisibility(View.GONE);
                try {
                    List<RepotResult> data = new ArrayList<>();
                    Gson gson = new Gson();
                    JSONObject DataObject = new JSONObject(response.getString("Data"));
                    JSONArray jr = DataObject.getJSONArray("records");
                    // Page state is updated only after the records array has parsed, matching the
                    // same refresh/load-more choice made in getData.
                    if (loadType == refresh) {
                        page = 1;
                        loadTime = "";
                    } else {
                        page += 1;
                    }
                    for (int i = 0; i < jr.length(); i++) {
                        RepotResult repotResult = gson.fromJson(jr.getJSONObject(i).toString(), RepotResult.class);
                        // A time containing a slash is passed through StrUtil.convertTime, both
                        // for display and before it can become loadTime.
                        if(repotResult.time.contains("/")) repotResult.time = StrUtil.convertTime(repotResult.time);
                        // Only the first record's time is kept. After a refresh it becomes the
                        // startTime for later load-more pages. If the refresh returned no records,
                        // the first record of the next load-more sets it instead.
                        if(loadTime.equals("")) loadTime = repotResult.time;
                        data.add(repotResult);
                    }
                    addLoadData(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                loadingProgress.setVisibility(View.GONE);
                // Stops the indicator the gesture started. page and loadTime are left as they
                // were, so a retry asks for the same page.
                if (loadType == refresh) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishRefreshLoadMore();
                }
                if (loadingProgress.getVisibility() == View.VISIBLE) {
                    loadingProgress.setVisibility(View.GONE);
                }
                makeToast("加载失败");
            }
        });
    }

    private void addLoadData(List<RepotResult> data) {
        // A refresh clears the existing rows before appending. A load-more instead scrolls the
        // list down by 50 pixels.
        if (loadType == refresh) {
            list.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            recyclerView.smoothScrollBy(0, 50);
        }
        // A load-more that returns fewer than size rows, e.g. 7 of 10, turns load-more off. Any
        // refresh turns it back on.
        if(loadType == loadMore && (data.size() == 0 || data.size() < size)){
            mRefreshLayout.setLoadMore(false);
        }else{
            mRefreshLayout.setLoadMore(true);
        }
        list.addAll(data);
        repotResultAdapter.notifyDataSetChanged();
        if (loadingProgress.getVisibility() == View.VISIBLE) {
            loadingProgress.setVisibility(View.GONE);
        }
    }

}
