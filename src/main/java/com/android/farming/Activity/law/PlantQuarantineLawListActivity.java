/*
 * Shows the current user's paged survey records, fetched from the server, in a pull-to-refresh
 * list. onCreate builds the views and requests page 1. Pull-down and pull-up set loadType before
 * calling loadData, and the response handler and addLoadData read it again to decide whether to
 * replace or append and which refresh animation to end. Tapping a row opens the detail screen with
 * that record. A RESULT_OK return from there reloads from page 1; the button opens the same screen
 * with no record.
 */
package com.android.farming.Activity.law;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.law.entity.LawEntity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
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

public class PlantQuarantineLawListActivity extends BaseActivity {
    RecyclerView recyclerView;
    MaterialRefreshLayout mRefreshLayout;
    ProgressBar loadingProgress;
    MyAdapter myAdapter;
    TextView tvNodata;
    View llNodata;
    /**
     * Backing list shared by the adapter; it is cleared on refresh and appended to on load-more.
     */
    List<LawEntity> dataList = new ArrayList<>();
    /**
     * Last page loaded successfully; it changes only after a response arrives, so a failed
     * load-more asks for the same page again.
     */
    private int page = 1;
    private final int refresh = 1;
    private final int loadMore = 2;
    /**
     * Set by the refresh listener or onActivityResult before each loadData call and read later in
     * the async callbacks, so it must not change while a request is pending.
     */
    private int loadType = refresh;
    /**
     * Page size sent to the server; it is also the threshold addLoadData uses to decide whether
     * more pages exist.
     */
    private int size = 10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plant_quarantine_law_list);
        initView();
        loadData();
    }

    private void initView() {
        mRefreshLayout = findViewById(R.id.refresh);
        recyclerView = findViewById(R.id.recycler_view);
        loadingProgress = findViewById(R.id.loading_progress);
        tvNodata = findViewById(R.id.tv_nodata);
        llNodata = findViewById(R.id.view_nodata);
        findViewById(R.id.btn_survey).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PlantQuarantineLawListActivity.this, PlantQuarantineLawActivity.class);
                startActivity(intent);
            }
        });
        initTileView("调查记录");
        tvNodata.setText("无调查记录");

        // The spinner stays visible until the first response or failure hides it.
        loadingProgress.setVisibility(View.VISIBLE);
        myAdapter = new MyAdapter();
        recyclerView.setAdapter(myAdapter);

        // Load-more starts enabled, and addLoadData switches it off once a short page arrives.
        mRefreshLayout.setLoadMore(true);

        //设置刷新监听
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

    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            ViewGroup v = (ViewGroup) LayoutInflater.from(PlantQuarantineLawListActivity.this).inflate(
                    R.layout.item_law_list, viewGroup, false);
            return new ViewContentHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            ViewContentHolder viewContentHolder = (ViewContentHolder) viewHolder;
            // The record is captured per row, so the click opens the record that was bound to this
            // row.
            LawEntity data = dataList.get(i);
            viewContentHolder.tv_date.setText(data.checkTime);
            viewContentHolder.tv_name.setText(data.companyName);

            viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(PlantQuarantineLawListActivity.this, PlantQuarantineLawActivity.class);
                    intent.putExtra("lawEntity", data);
                    // Request code 1001 is matched in onActivityResult to trigger a reload.
                    startActivityForResult(intent, 1001);
                }
            });
        }


        @Override
        public int getItemCount() {
            return dataList.size();
        }


        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            TextView tv_date, tv_name;

            public ViewContentHolder(View rootView) {
                super(rootView);
                this.rootView = rootView;
                this.tv_date = (TextView) rootView.findViewById(R.id.tv_date);
                this.tv_name = (TextView) rootView.findViewById(R.id.tv_name);
            }
        }
    }

    /**
     * Computes the page to request without touching the page field; the field is updated only in
     * the success handler. Example: with page = 3, load-more requests pageNum 4 and page becomes 4
     * on success, while refresh always requests 1.
     */
    private void loadData() {
        // Hides the empty view up front; addLoadData shows it again only if the list ends up
        // empty.
        llNodata.setVisibility(View.GONE);
        int page1 = page;
        if (loadType == refresh) {
            page1 = 1;
        } else {
            page1++;
        }

        RequestParams params = new RequestParams();
        params.put("pageNum", page1);
        params.put("pageSize", size);
        params.put("keyUser", SharedPreUtil.read("UserId"));
        AsyncHttpClientUtil.post("/agriculturalLawPatro/selectLawPatroList", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                List<LawEntity> lawEntityList = new ArrayList<>();
                try {

                    Gson gson = new Gson();
                    // The records sit inside "Data", which is a JSON string that is parsed a
                    // second time, not a nested object.
                    String data = response.getString("Data");
                    JSONObject jsonObject = new JSONObject(data);
                    JSONArray jsonArray = jsonObject.getJSONArray("records");
                    // The page is advanced before the records are parsed, so it moves even if a
                    // later record fails to parse.
                    if (loadType == refresh) {
                        page = 1;
                    } else {
                        page++;
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        LawEntity companyEntity = gson.fromJson(jsonArray.getJSONObject(i).toString(), LawEntity.class);
                        // Strips a midnight time suffix so a date-only value such as "2020-01-05
                        // 00:00:00" shows as "2020-01-05".
                        if(companyEntity.checkTime.contains(" 00:00:00")) {
                            companyEntity.checkTime = companyEntity.checkTime.replace(" 00:00:00", "");
                        }
                        lawEntityList.add(companyEntity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                addLoadData(lawEntityList);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, e, errorResponse);
                initFailView();
                makeToastFailure("加载失败");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
                super.onFailure(statusCode, headers, responseString, e);
                initFailView();
                makeToastFailure("加载失败");
            }
        });
    }

    /**
     * Ends whichever refresh animation matches the pending loadType and hides the first-load
     * spinner; the existing list is left unchanged.
     */
    public void initFailView() {
        if (loadType == refresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
        }
        if (loadingProgress.getVisibility() == View.VISIBLE) {
            loadingProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Refresh clears the old rows before appending, and load-more keeps them and nudges the list
     * 50px so the new rows come into view.
     */
    private void addLoadData(List<LawEntity> dataList1) {
        if (loadType == refresh) {
            dataList.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            recyclerView.smoothScrollBy(0, 50);
        }

        // A page shorter than size means the end was reached. With size 10, 7 records turn
        // load-more off and 10 keep it on. The first check is already covered by the second.
        if (dataList1.size() == 0 || dataList1.size() < size) {
            mRefreshLayout.setLoadMore(false);
        } else {
            mRefreshLayout.setLoadMore(true);
        }
        dataList.addAll(dataList1);
        myAdapter.notifyDataSetChanged();
        if (loadingProgress.getVisibility() == View.VISIBLE) {
            loadingProgress.setVisibility(View.GONE);
        }
        // Checks the combined list, so an empty load-more page never shows the empty view while
        // older rows remain.
        if (dataList.size() == 0) {
            llNodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other results are ignored, so backing out of the detail screen does not reload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Reloads from page 1 after the detail screen returns RESULT_OK.
                case 1001: {
                    loadingProgress.setVisibility(View.VISIBLE);
                    loadType = refresh;
                    loadData();
                }
                break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
