/*
 * Lists organizations of one type near the user, paged 10 at a time from the server and shown in a
 * refreshable RecyclerView. The host calls setActivity with the activity and a type (organ, store
 * or flying), and may call setArea. The adapter is built with whatever activity is set when
 * initView runs, and the area is read whenever a request is built. The BaseFragment overrides bind
 * views (initView), issue the first request (viewLoad) and reload (refreshLoad). Each request goes
 * through load, whose success callback parses "records", computes each item's distance from the
 * current location and passes the batch to addLoadData, which replaces or appends items, toggles
 * load more and shows the empty view.
 */
package com.android.farming.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.R;
import com.android.farming.adapter.StoreAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.store.TbSocialorganization;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.MapUtil;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.esri.arcgisruntime.geometry.Point;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreFragment extends BaseFragment {

    /**
     * These are the intended values for setActivity's type, which is sent as the request's "type"
     * parameter.
     */
    public static final int organ = 3001;//社会化组织
    public static final int store = 3002;//农产品店铺
    public static final int flying = 3003;//飞防队伍

    private RecyclerView recyclerView;
    private Activity activity;
    private List<TbSocialorganization> list = new ArrayList<>();
    private StoreAdapter adapter;
    private MaterialRefreshLayout mRefreshLayout;

    private int refresh = 1;
    private int loadMore = 2;
    private int loadType = refresh;

    /**
     * Last merged page. Load more requests page + 1, and only a successful parse advances it.
     */
    private int page = 1;
    private int size = 10;
    /**
     * Sent as a string in every request's "type" and stays 0 until setActivity is called.
     */
    private int StoreType;

    private View mRootView;
    ProgressBar progressBar;

    /**
     * These take a copy of the select* area values at the start of each load, and only cityCode
     * goes into the request.
     */
    String City = "";
    String Country = "";
    String cityCode = "";

    /**
     * Set by setArea and read at the next load, so a changed area takes effect only once a reload
     * is triggered.
     */
    public String selectCity = "";
    public String selectCountry = "";
    public String selectCityCode = "";
    LinearLayout llNodata;
    public StoreFragment() {}

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_farming_store, container, false);
        return view;
    }

    @Override
    protected void initView(View view) {
        mRootView = view;
        llNodata = (LinearLayout) view.findViewById(R.id.ll_nodata);
        initView();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void viewLoad() {
        load();
    }

    @Override
    protected void refreshLoad() {
        refresh();
        super.refreshLoad();
    }

    /**
     * Resets to page 1 and reloads, but unlike refresh it keeps the current items on screen until
     * the response replaces them. progressBar is used directly, so initView must have run.
     */
    public void refreshNewData() {
        page = 1;
        loadType = refresh;
        progressBar.setVisibility(View.VISIBLE);
        load();
    }

    /**
     * The null check skips the reload when called before initView. Otherwise the list is emptied
     * at once and filled again by the response.
     */
    public void refresh() {
        if (progressBar != null) {
            page = 1;
            loadType = refresh;
            progressBar.setVisibility(View.VISIBLE);
            list.clear();
            adapter.notifyDataSetChanged();
            load();
        }
    }

    public void setActivity(Activity activity, int type) {
        this.activity = activity;
        StoreType = type;
    }

    public void setArea(String selectCity, String selectCountry, String selectCityCode) {
        this.selectCity = selectCity;
        this.selectCountry = selectCountry;
        this.selectCityCode = selectCityCode;
    }

    private void initView() {
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        adapter = new StoreAdapter(activity, list);
        recyclerView.setAdapter(adapter);

        progressBar = (ProgressBar) mRootView.findViewById(R.id.loading_progress);
        progressBar.setVisibility(View.VISIBLE);
        mRefreshLayout = (MaterialRefreshLayout) mRootView.findViewById(R.id.refresh);
        mRefreshLayout.setLoadMore(true);
        // Pull-down and pull-up both go through load, and loadType decides whether the response
        // replaces or appends.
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
    }

    /**
     * Hides the empty view for each new request. addLoadData shows it again only when a refresh
     * leaves the list empty.
     */
    private void load() {
        llNodata.setVisibility(View.GONE);
        Country = selectCountry;
        City = selectCity;
        cityCode = selectCityCode;
        int pageNum = 1;
        // Any type other than refresh asks for the next page, for example page 3 after two pages
        // have been merged.
        if (loadType != refresh) {
            pageNum = page + 1;
        }
        RequestParams params = new RequestParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", size);
        // An empty area falls back to a fixed city code.
        params.put("cityCode", cityCode.equals("") ? "230000" : cityCode);
        params.put("type", String.valueOf(StoreType));
        // Without a known location the request sends 0 for both coordinates, and the items below
        // get no distance.
        if (LocationHelper.location == null){
            params.put("X", "0");
            params.put("Y", "0");
        } else {
            params.put("X", String.valueOf(LocationHelper.location.getLongitude()));
            params.put("Y", String.valueOf(LocationHelper.location.getLatitude()));
        }

        AsyncHttpClientUtil.post("/socialOrganization/selectPreventionMessageByPage", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                List<TbSocialorganization> list = new ArrayList<>();
                try {

                    String s = response.getString("Data");
                    JSONObject jsonObject = new JSONObject(s);
                    JSONArray jsonArray = jsonObject.getJSONArray("records");

                    Gson gson = new Gson();
                    // page is updated only after "records" has been read, so a malformed response
                    // leaves it unchanged.
                    if (loadType == refresh) {
                        page = 1;
                    } else {
                        page++;
                    }

                    for (int i = 0; i < jsonArray.length(); i++) {
                        TbSocialorganization socialorganization = gson.fromJson(jsonArray.getJSONObject(i).toString(), TbSocialorganization.class);

                        if (LocationHelper.location != null) {
                            Point p1 = new Point(LocationHelper.location.getLongitude(), LocationHelper.location.getLatitude());
                            Point p2 = new Point(socialorganization.getX(), socialorganization.getY());
                            // The points hold x as longitude and y as latitude. getDistance
                            // receives the item's latitude and longitude first, then the user's.
                            double distance = MapUtil.getDistance(p2.getY(), p2.getX(), p1.getY(), p1.getX());
                            socialorganization.setDistance(distance);
                        }
                        list.add(socialorganization);
                    }
                } catch (JSONException e) {
                    // A parse error hides the spinner and still passes the partial batch to
                    // addLoadData, which closes the refresh indicators.
                    e.printStackTrace();
                    if (progressBar.getVisibility() == View.VISIBLE)
                        progressBar.setVisibility(View.GONE);
                }
                addLoadData(list);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ((BaseActivity) activity).makeToastLong("加载失败");
                if (loadType == refresh) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishRefreshLoadMore();
                }
                if (progressBar.getVisibility() == View.VISIBLE)
                    progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void addLoadData(List<TbSocialorganization> list) {
        if (loadType == refresh) {
            StoreFragment.this.list.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            recyclerView.smoothScrollBy(0, 50);
        }
        // This applies to refresh and load more alike. For example, a refresh returning 6 items
        // disables pull-up until a later batch of 10 turns it back on.
        if (list.size() == 0 || list.size() < size)
            mRefreshLayout.setLoadMore(false);
        else
            mRefreshLayout.setLoadMore(true);

        this.list.addAll(list);
        adapter.notifyDataSetChanged();
        if (progressBar.getVisibility() == View.VISIBLE)
            progressBar.setVisibility(View.GONE);
        // The empty view appears only when a refresh leaves the list empty. An empty load-more
        // batch keeps the existing items on screen.
        if (loadType == refresh && this.list.size() == 0){
            llNodata.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Copies only the score into the item at pos, which must be a valid index in the current list,
     * otherwise get throws.
     */
    public void updtaeDataStatue(TbSocialorganization socialorganization, int pos) {
        list.get(pos).setScore(socialorganization.getScore());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
