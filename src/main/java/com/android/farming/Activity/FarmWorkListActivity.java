/*
 * Shows the paged list of work records for one field, passed in as the "farming" extra and fetched
 * from the server ten at a time. Pull-to-refresh and load-more both call GetFarmRecords, which
 * reads the shared loadType to pick the page number and start time. The callback reads loadType
 * again to decide whether addLoadData replaces or appends. Adding a record opens
 * FarmingOperationsActivity, and an OK result from it triggers a fresh refresh.
 */
package com.android.farming.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.adapter.FarmWorkAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.Farming;
import com.android.farming.entity.FarmingEntity;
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
import org.json.JSONObject;

public class FarmWorkListActivity extends BaseActivity {

    RecyclerView recyclerView;
    LinearLayout llNodata;
    FarmWorkAdapter adapter;
    ProgressBar loadingProgress;
    TextView tvNodata;
    /**
     * Field whose guid keys every request; it is also passed on to the add-record screen.
     */
    Farming farming;
    List<FarmingEntity> mListFarming = new ArrayList<>();
    private MaterialRefreshLayout mRefreshLayout;
    /**
     * CreateTime of the first record received after a refresh. Load-more requests send it as
     * startTime, while refresh requests send an empty string.
     */
    private String loadTime = "";
    /**
     * Number of the last page appended; load-more asks for page + 1.
     */
    private int page = 1;
    /**
     * Page size sent to the server, and also the threshold below which load-more is switched off.
     */
    private int size = 10;
    private final int refresh = 0x01;
    private final int loadMore = 0x02;
    /**
     * Shared by request and callback; the callback reads the value current when the response
     * arrives, not the one used when the request was sent.
     */
    private int loadType = refresh;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farm_work_list);
        farming = (Farming) getIntent().getSerializableExtra("farming");
        initView();
        GetFarmRecords();
    }
    private void initView(){
        initTileView("农事记录");
        recyclerView = (RecyclerView)findViewById(R.id.recycler_view);
        loadingProgress = (ProgressBar)findViewById(R.id.loading_progress);
        tvNodata = (TextView)findViewById(R.id.tv_nodata);
        llNodata = (LinearLayout)findViewById(R.id.ll_nodata);
        findViewById(R.id.ll_add_work).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(FarmWorkListActivity.this,FarmingOperationsActivity.class);
                intent.putExtra("farming",farming);
                startActivityForResult(intent,1001);
            }
        });
        tvNodata.setText("未记录农事");
        adapter = new FarmWorkAdapter(this,mListFarming);
        recyclerView.setAdapter(adapter);
        mRefreshLayout = (MaterialRefreshLayout)findViewById(R.id.refresh);
        // Load-more starts enabled, and addLoadData switches it off once a short page comes back.
        mRefreshLayout.setLoadMore(true);
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadType = refresh;
                GetFarmRecords();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                loadType = loadMore;
                GetFarmRecords();
            }
        });
    }
    public void GetFarmRecords(){
        RequestParams params = new RequestParams();
        // Example: after a refresh page is 1, so the next load-more requests page 2, and on
        // success page becomes 2.
        int pageNum = loadType == refresh ? 1 : page + 1;
        String time = loadType == refresh ? "" : loadTime;

        params.put("Guid", farming.guid);
        params.put("pageNum",pageNum);
        params.put("pageSize",size);
        params.put("startTime",time);
        AsyncHttpClientUtil.post("/a/FarmField/farmfarmingOperations/listData", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                loadingProgress.setVisibility(View.GONE);
                List<FarmingEntity>farmWorkList = new ArrayList<>();
                try {
                    // Data holds a JSON string, which is parsed a second time to reach its records
                    // array.
                    String data = response.getString("Data");
                    JSONObject object = new JSONObject(data);
                    JSONArray rows = object.getJSONArray("records");
                    Gson gson = new Gson();

                    // page and loadTime change only once a response parses this far; a failed
                    // request leaves them as they were.
                    if(loadType == refresh){
                        page = 1;
                        loadTime = "";
                    }else {
                        page = page +1;
                    }
                    for (int i =0;i< rows.length();i++){
                        FarmingEntity work = gson.fromJson(rows.getJSONObject(i).toString(), FarmingEntity.class);
                        // After a refresh loadTime is empty, so the first record of that page sets
                        // it, and later load-more pages keep it.
                        if(loadTime.equals("")){
                            loadTime = work.CreateTime;
                        }
                        farmWorkList.add(work);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                addLoadData(farmWorkList);
                // The empty view follows the size of this batch only.
                if(farmWorkList.size() == 0){
                    llNodata.setVisibility(View.VISIBLE);
                }else {
                    llNodata.setVisibility(View.GONE);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                makeToast("加载失败");
                // Only the spinner matching the current loadType is stopped, and the list keeps
                // its previous contents.
                if (loadType == refresh) {
                    mRefreshLayout.finishRefresh();
                }else {
                    mRefreshLayout.finishRefreshLoadMore();
                }
                if(loadingProgress.getVisibility() == View.VISIBLE){
                    loadingProgress.setVisibility(View.GONE);
                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A save from FarmingOperationsActivity (request 1001) reloads by forcing a refresh.
        if(requestCode == 1001){
            if(resultCode == Activity.RESULT_OK){
                // The full-screen progress bar shows during the reload; addLoadData or onFailure
                // hides it.
                loadingProgress.setVisibility(View.VISIBLE);
                llNodata.setVisibility(View.GONE);
                loadType = refresh;
                GetFarmRecords();
            }
        }
    }
    private void addLoadData(List<FarmingEntity> farmWorkList){
        // A refresh replaces the list. A load-more appends and scrolls the list 50 pixels to bring
        // the new rows into view.
        if(loadType == refresh){
            mListFarming.clear();
            mRefreshLayout.finishRefresh();
        }else {
            mRefreshLayout.finishRefreshLoadMore();
            recyclerView.smoothScrollBy(0, 50);
        }
        // A load-more that returns fewer than size records marks the end. With size 10, a page of
        // 7 switches load-more off, and the next refresh turns it back on.
        if(loadType == loadMore  && (farmWorkList.size() == 0 || farmWorkList.size() < size)){
            mRefreshLayout.setLoadMore(false);
        }else {
            mRefreshLayout.setLoadMore(true);
        }
        mListFarming.addAll(farmWorkList);
        adapter.notifyDataSetChanged();
        if(loadingProgress.getVisibility() == View.VISIBLE){
            loadingProgress.setVisibility(View.GONE);
        }
    }
}
