/*
 * Shows news search results in a pull-to-refresh list, requested page by page from
 * /mainController/searchNews together with the cityCode read from SharedPreUtil. setKey stores the
 * term, and viewLoad or refresh copies it into searhKey and calls loadData. The refresh layout's
 * pull and load-more callbacks set loadType before calling loadData. The response handler turns
 * the Data array into News items, and addLoadData either replaces or extends newsList, which the
 * adapter shows. page and loadTime keep paging state between a response and the next request.
 */
package com.android.farming.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.adapter.NewsNomalAdapter;
import com.android.farming.entity.News;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索- 新闻
 */

public class SearchFragmentTwo extends BaseFragment {
    /**
     * Shared with the adapter, so it is only modified in place and then the adapter is notified.
     */
    private List<News> newsList = new ArrayList<>();
    /**
     * CreateTime of the first item after the latest refresh; sent as Datetime on load-more
     * requests.
     */
    private String loadTime = "";
    /**
     * Page last loaded; load-more requests page + 1 and the success handler advances it.
     */
    private int page = 1;
    /**
     * Sent as Size and compared with each load-more page to detect the end.
     */
    private int size = 10;
    private final int refresh = 1;
    private final int loadMore = 2;
    /**
     * Checked when the request is built and again in its response handler.
     */
    private int loadType = refresh;
    private Activity activity;
    private String key;
    /**
     * Term used for the current results; refresh() reloads only when key differs from it.
     */
    private String searhKey;
    private NewsNomalAdapter adapter;

    RecyclerView recyclerView;
    MaterialRefreshLayout mRefreshLayout;
    ProgressBar loadingProgress;
    TextView tvNodata;
    View llNodata;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_recycler_refresh_list, container, false);
    }

    @Override
    protected void initView(View rootView) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        mRefreshLayout = (MaterialRefreshLayout) rootView.findViewById(R.id.refresh);
        loadingProgress = (ProgressBar) rootView.findViewById(R.id.loading_progress);
        tvNodata = (TextView)rootView. findViewById(R.id.tv_nodata) ;
        llNodata = rootView.findViewById(R.id.view_nodata) ;
        initView();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void viewLoad() {
        // Without a term from setKey nothing is requested.
        if(key==null){
            return;
        }
        loadingProgress.setVisibility(View.VISIBLE);
        searhKey = key;
        loadData();

    }

    @Override
    protected void refreshLoad() {
        refresh();
        super.refreshLoad();
    }
    /**
     * A new term clears the shown list right away and starts a load; an unchanged term does
     * nothing. The mode comes from setKey, and adapter has to have been created by initView.
     */
    public void refresh() {
        if (key == null) {
            return;
        }
        if (searhKey == null || !searhKey.equals(key)) {
            searhKey = key;
            newsList.clear();
            adapter.notifyDataSetChanged();
            loadingProgress.setVisibility(View.VISIBLE);
            loadData();
        }

    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setKey(String key) {
        // Forces the first load for the new term to replace the list rather than append.
        loadType = refresh;
        this.key = key;
    }

    private void initView() {
        tvNodata.setText("无搜索结果");
        // The adapter is built with activity, so setActivity must precede view initialisation.
        adapter = new NewsNomalAdapter(activity, newsList);
        recyclerView.setAdapter(adapter);
        // Load-more is enabled until a short load-more page turns it off in addLoadData.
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
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * A refresh requests Page 1 with an empty Datetime; a load-more requests page + 1 with
     * loadTime. For example, with page at 3 a load-more sends Page 4, and a successful response
     * sets page to 4.
     */
    public void loadData() {
        llNodata.setVisibility(View.GONE);
        int p = 1;
        String loadStartTime = loadTime;
        if (loadType == refresh) {
            loadStartTime = "";
        } else {
            p = page + 1;
        }
        RequestParams params = new RequestParams();
        params.put("Page", p);
        params.put("Datetime", loadStartTime);
        params.put("Size", size);
        params.put("key", searhKey);
        // The stored city code goes with every search.
        params.put("cityCode", SharedPreUtil.read("cityCode"));
        AsyncHttpClientUtil.post("/mainController/searchNews", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                List<News> list = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    String data = response.getString("Data");
                    // Unlike the community search, Data here is itself the array of results.
                    JSONArray array = new JSONArray(data);
                    // This runs only after Data parsed, so a malformed response does not move page
                    // or loadTime.
                    if (loadType == refresh) {
                        page = 1;
                        loadTime = "";
                    } else {
                        page = page + 1;
                    }
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        News item = gson.fromJson(obj.toString(), News.class);
                        // Only the first item after a refresh sets loadTime; later load-more pages
                        // leave it unchanged.
                        if (loadTime.equals("")) {
                            loadTime = item.CreateTime;
                        }
                        list.add(item);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                adapter.setKey(searhKey);
                addLoadData(list);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (loadType == refresh) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishRefreshLoadMore();
                }
                loadingProgress.setVisibility(View.GONE);
            }
        });
    }

    private void addLoadData(List<News> data) {
        // A refresh replaces the list, and a load-more appends and scrolls down by 50 pixels.
        if (loadType == refresh) {
            newsList.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            recyclerView.smoothScrollBy(0, 50);
        }

        // Fewer than size items on a load-more means no more pages: with size 10, a page of 4
        // disables load-more, and the next refresh enables it again.
        if (loadType == loadMore && (data.size() == 0 || data.size() < size)) {
            mRefreshLayout.setLoadMore(false);
        } else {
            mRefreshLayout.setLoadMore(true);
        }

        newsList.addAll(data);
        adapter.notifyDataSetChanged();
        if (loadingProgress.getVisibility() == View.VISIBLE) {
            loadingProgress.setVisibility(View.GONE);
        }
        // Shows the no-data view only when the merged list is empty.
        if (newsList.size() == 0) {
            llNodata.setVisibility(View.VISIBLE);
        }
    }

}
