/*
 * Shows paged records for the stored user id, posted to the server path getCollectionSupplyList
 * through AsyncHttpClientUtil, with pull-to-refresh and load-more. A refresh requests page 1 with
 * an empty startTime. A load-more requests page + 1 with startTime set to the createTime of the
 * first record from the latest refresh, so later pages stay anchored to that point. page and
 * loadTime change only in the success callback, which also dismisses the activity's dialog. The
 * activity therefore has to be a BaseActivity, and setActivity has to run before the view is
 * built.
 */
package com.android.farming.fragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.android.farming.R;
import com.android.farming.adapter.MarketSupplyAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.MarkeEntity;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.webservice.WebServiceRequest;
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

public class MySupplyFragment extends BaseFragment {

    private View mRootView;
    private RecyclerView recyclerView;
    private List<MarkeEntity> list = new ArrayList<>();
    private MarketSupplyAdapter adapter;
    private Activity activity;
    /**
     * createTime of the first record from the most recent refresh; sent as startTime on every
     * later load-more.
     */
    private String loadTime = "";
    private MaterialRefreshLayout mRefreshLayout;
    private ProgressBar loadingView;
    private WebServiceRequest webServiceRequest;
    /**
     * refresh and loadMore are mutable but are only used as the two fixed codes stored in
     * loadType.
     */
    private int refresh = 1;
    private int loadMore = 2;
    private int loadType = refresh;
    private int page = 1;
    private int size = 10;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_recycler_refresh_list, container, false);
    }

    @Override
    protected void initView(View mRootView) {
        this.mRootView = mRootView;
        initView();

    }

    @Override
    protected void viewLoad() {
        loadData();
    }

    @Override
    protected void initListener() {

    }

    public MySupplyFragment() {
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private void initView() {
        webServiceRequest = new WebServiceRequest();
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        adapter = new MarketSupplyAdapter(activity, list);
        recyclerView.setAdapter(adapter);
        loadingView = (ProgressBar) mRootView.findViewById(R.id.loading_progress);
        // Stays visible until the first response or failure hides it.
        loadingView.setVisibility(View.VISIBLE);
        mRefreshLayout = (MaterialRefreshLayout) mRootView.findViewById(R.id.refresh);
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

    private void loadData() {

        int pageNumber = page;
        // Local copies let a refresh send page 1 and an empty startTime without changing the
        // fields before a reply. For example, with page = 2 and loadTime = "T", a load-more sends
        // pageNum 3 and startTime "T".
        String loadTime = this.loadTime;
        if (loadType == refresh) {
            pageNumber = 1;
            loadTime = "";
        } else {
            pageNumber += 1;
        }
        RequestParams paramsMap = new RequestParams();
        paramsMap.put("pageNum", pageNumber);
        paramsMap.put("pageSize", size);
        paramsMap.put("userId", SharedPreUtil.read("UserId"));
        paramsMap.put("startTime", loadTime);
        AsyncHttpClientUtil.post("/UserManagement/UserService/getCollectionSupplyList", paramsMap, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                ((BaseActivity) activity).dismissDialog();
                List<MarkeEntity> data = new ArrayList<>();
                try {
                    // The response holds "Data" as a string that is parsed again into an object
                    // whose "records" array holds the entries.
                    String Data = response.getString("Data");
                    JSONObject jsonObject = new JSONObject(Data);
                    JSONArray jsonArray = jsonObject.getJSONArray("records");
                    Gson gson = new Gson();
                    // page and loadTime change only after the records array has been found, so a
                    // malformed reply leaves the paging state as it was.
                    if (loadType == refresh) {
                        page = 1;
                        MySupplyFragment.this.loadTime = "";
                    } else {
                        page += 1;
                    }

                    for (int i = 0; i < jsonArray.length(); i++) {

                        MarkeEntity model = gson.fromJson(jsonArray.getJSONObject(i).toString(), MarkeEntity.class);
                        String createTime = model.createTime;
                        // loadTime is empty only right after a refresh reset it (or before any
                        // load), so only the first record of a refresh sets the anchor; load-more
                        // replies leave it alone.
                        if (MySupplyFragment.this.loadTime.equals("")) {
                            MySupplyFragment.this.loadTime = createTime;
                        }

                        data.add(model);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Parse errors still reach here with whatever was collected, possibly nothing, so
                // the spinner is always stopped.
                addLoadData(data);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Failure hides the progress bar and finishes the refresh layout's spinner.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                mRootView.findViewById(R.id.loading_progress).setVisibility(View.GONE);
                if (loadType == refresh) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishRefreshLoadMore();
                }
            }
        });


    }

    private void addLoadData(List<MarkeEntity> data) {
        // A refresh replaces the list; a load-more appends and nudges the list 50 px so the new
        // rows come into view.
        if (loadType == refresh) {
            list.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            recyclerView.smoothScrollBy(0, 50);
        }
        if (loadType == loadMore) {

            // A load-more that returns fewer than size (10) records turns load-more off; a refresh
            // always turns it back on.
            if (data.size() == 0 || data.size() < size) {
                mRefreshLayout.setLoadMore(false);
            } else {
                mRefreshLayout.setLoadMore(true);
            }
        } else {
            mRefreshLayout.setLoadMore(true);
        }


        list.addAll(data);
        adapter.notifyDataSetChanged();
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }
    }


    /**
     * Copies the four status fields into the existing entry; index must be within the list or
     * list.get throws.
     */
    public void updtaeDataStatue(MarkeEntity markeEntity, int index) {

        list.get(index).collectioned = markeEntity.collectioned;
        list.get(index).reply = markeEntity.reply;
        list.get(index).supported = markeEntity.supported;
        list.get(index).support = markeEntity.support;
        adapter.notifyDataSetChanged();
    }


    public void cancelCollection(int index) {

        // Indexes at or past the end are ignored, but the adapter is notified either way.
        if (index < list.size()) {
            list.remove(index);
        }
        adapter.notifyDataSetChanged();
    }
}
