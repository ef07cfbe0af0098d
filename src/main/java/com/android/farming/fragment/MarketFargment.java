/*
 * Lists supply or demand records, chosen by RecordType, in pages from the supply-demand service;
 * pull-to-refresh and load-more both go through loadData. A refresh asks for page 1 with no start
 * time. Load-more asks for the next page together with the createTime of the first record since
 * the last refresh. The response callback updates page and loadTime before addLoadData replaces or
 * extends the list. refreshLoad reloads only when the stored login state or user id changed, or
 * when the host activity's static flag for this record type is set. Response callbacks return
 * early once the activity is gone or the views are unbound in onDestroyView.
 */
package com.android.farming.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.farming.Activity.MarketDemandActivity;
import com.android.farming.R;
import com.android.farming.adapter.MarketSupplyAdapter;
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

/**
 * 供求列表界面
 */

public class MarketFargment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    MaterialRefreshLayout mRefreshLayout;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;


    MarketSupplyAdapter adapter;
    Unbinder unbinder;
    /**
     * Must be set through setActivity before initView builds the adapter; while it is null, every
     * response is ignored.
     */
    MarketDemandActivity activity;


    private List<MarkeEntity> list = new ArrayList<>();
    private WebServiceRequest request;
    /**
     * page is the last page loaded successfully; size is also the threshold that ends load-more.
     */
    private int page = 1, size = 10;
    /**
     * userId and isLogin snapshot the stored account at the last refresh; refresh compares against
     * them to detect a change of account.
     */
    private String userId = "";
    private String isLogin = "";

    private final int refresh = 1;//下拉刷新
    private final int loadMore = 2;//上拉加载
    private int loadType = 1;//加载类型
    private int RecordType;//1、供给 2、求购
    /**
     * createTime of the first record returned since the last refresh, sent as startTime on
     * load-more requests.
     */
    private String loadTime = "";

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_fragment_marker, container, false);
        // The returned Unbinder is released in onDestroyView; after that the bound view fields are
        // null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView(View view) {
        request = new WebServiceRequest();
        initView();//有界面的控件
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void viewLoad() {
        userId = SharedPreUtil.read("UserId");
        isLogin = SharedPreUtil.read("logined");
        loadingProgress.setVisibility(View.VISIBLE);
        // The first load is always a refresh.
        loadType = refresh;
        loadData();
    }

    @Override
    protected void refreshLoad() {
        refresh();
        super.refreshLoad();
    }

    /**
     * 有界面的控件
     */
    private void initView() {
        adapter = new MarketSupplyAdapter(activity, list);
        recyclerView.setAdapter(adapter);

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

    public void refresh() {
        // A changed login flag or user id forces a reload whatever the flags say; otherwise only
        // the activity flag matching RecordType triggers one.
        if (!SharedPreUtil.read("logined").equals(isLogin) || !SharedPreUtil.read("UserId").equals(userId)) {
            startRefresh();
        } else {
            if (RecordType == 1 && MarketDemandActivity.SupplyRefres) {
                startRefresh();
            }
            if (RecordType == 2 && MarketDemandActivity.LookingRefres) {
                startRefresh();
            }
        }
    }

    private void startRefresh() {
        loadingProgress.setVisibility(View.VISIBLE);
        userId = SharedPreUtil.read("UserId");
        isLogin = SharedPreUtil.read("logined");
        loadType = refresh;
        // Clears only the flag for this fragment's record type, so a pending reload of the other
        // list is kept.
        if (RecordType == 1) {
            MarketDemandActivity.SupplyRefres = false;
        }
        if (RecordType == 2) {
            MarketDemandActivity.LookingRefres = false;
        }
        loadData();
    }

    /**
     * 点赞评论，刷新状态
     */
    public void updtaeDataStatue(MarkeEntity supply, int position) {
        // Copies four status fields onto the existing row at position, keeping its place in the
        // list.
        list.get(position).collectioned = supply.collectioned;
        list.get(position).reply = supply.reply;
        list.get(position).supported = supply.supported;
        list.get(position).support = supply.support;
        adapter.notifyDataSetChanged();
    }

    public void setActivity(MarketDemandActivity activity, int recordType) {
        this.activity = activity;
        this.RecordType = recordType;
    }

    private void loadData() {
        // Local copies; the stored page and loadTime only change once a response's records array
        // is read. Example: with page 2, load-more sends pageNum 3, and page becomes 3 only in
        // onSuccess.
        int pageIndex = page;
        String time = loadTime;
        if (loadType == refresh) {
            pageIndex = 1;//刷新重置为第一页
            time = "";
        } else {
            pageIndex++;//加载下一页
        }
        RequestParams params = new RequestParams();
        params.put("pageNum", pageIndex);
        params.put("pageSize", size);
        params.put("recordType", RecordType);
        params.put("userId", SharedPreUtil.read("UserId"));
        params.put("startTime", time);
        AsyncHttpClientUtil.post("/a/SupplyDemand/farmSupplyDemand/listData", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject errorResponse) {
                super.onSuccess(statusCode, headers, errorResponse);
                // The response is dropped once the host activity or this fragment's views are
                // gone, to avoid touching views that no longer exist.
                if (activity == null || activity.isFinishing() || mRefreshLayout == null) {
                    return;
                }
                List<MarkeEntity> newList = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    String result = errorResponse.getString("Data");
                    JSONObject pageObject = new JSONObject(result);
                    JSONArray jsonArray = pageObject.getJSONArray("records");

                    // A refresh resets loadTime so the loop below takes the first record's
                    // createTime; on load-more, loadTime is already set and stays.
                    if (loadType == refresh) {
                        page = 1;
                        loadTime = "";
                    } else {
                        page++;
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        MarkeEntity entity = gson.fromJson(object.toString(), MarkeEntity.class);
                        // Only the first record read while loadTime is empty sets it; if a refresh
                        // returns no rows, the first record of a later load-more sets it instead.
                        if (loadTime.equals("")) {
                            loadTime = entity.createTime;
                        }
                        newList.add(entity);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                addLoadData(newList);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (activity == null || activity.isFinishing() || mRefreshLayout == null) {
                    return;
                }
                activity.makeToast("加载失败");
                // A failed request leaves page and loadTime unchanged, so the next load-more asks
                // for the same page again.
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

    private void addLoadData(List<MarkeEntity> datalist) {

        if (loadType == refresh) {
            list.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            // Scrolls the list 50 pixels down after new rows are appended.
            recyclerView.smoothScrollBy(0, 50);
        }

        // Example: with size 10, a load-more page of 4 rows turns load-more off; a refresh turns
        // it back on.
        if (loadType == loadMore && (datalist.size() == 0 || datalist.size() < size)) {
            mRefreshLayout.setLoadMore(false);

        } else {
            mRefreshLayout.setLoadMore(true);
        }
        list.addAll(datalist);

        adapter.notifyDataSetChanged();

        if (loadingProgress.getVisibility() == View.VISIBLE) {
            loadingProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; callbacks that arrive later see mRefreshLayout == null and
        // return.
        unbinder.unbind();
    }
}
