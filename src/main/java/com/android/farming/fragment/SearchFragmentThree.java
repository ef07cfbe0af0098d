/*
 * Shows search results for community posts in a pull-to-refresh list, fetched page by page from
 * the /a/QuanZi/searchCommunicates endpoint. A caller sets the term with setKey, and viewLoad or
 * refresh copies it into searhKey and calls loadData. The refresh layout's listeners also call
 * loadData, after switching loadType between refresh and loadMore. The response handler parses the
 * records into a temporary list, and addLoadData merges it into communicateList, the list the
 * adapter displays. page and loadTime carry paging state from one response to the next request.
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
import com.android.farming.adapter.SearchCommunicateAdapter;
import com.android.farming.entity.Communicate;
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

/**
 * 搜索- 圈子交流
 */

public class SearchFragmentThree extends BaseFragment {
    /**
     * Backing list shared with the adapter, so it is changed in place and each change is followed
     * by notifyDataSetChanged rather than replacing the list.
     */
    private List<Communicate> communicateList = new ArrayList<>();
    /**
     * datetime of the first record after the latest refresh; it is sent with load-more requests
     * and reset to empty on each refresh.
     */
    private String loadTime = "";
    /**
     * Last page number successfully loaded; a load-more request asks for page + 1.
     */
    private int page = 1;
    /**
     * Sent as pageSize and also used as the threshold that marks the end of the results.
     */
    private int size = 10;
    private final int refresh = 1;
    private final int loadMore = 2;
    /**
     * Read both when the request is built and again when its response arrives, so a mode change in
     * between affects how that response is merged.
     */
    private int loadType = refresh;
    private Activity activity;
    private String key;
    /**
     * The term actually sent; refresh() compares it with key to skip reloading an unchanged
     * search.
     */
    private String searhKey;
    private SearchCommunicateAdapter adapter;
    public final static int SearchThree = 3001;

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
        // Nothing is loaded until setKey has supplied a term.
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
     * Reloads only when the term differs from the one last searched, and empties the list at once
     * so old results are not shown while the new request runs. It does not set loadType itself and
     * relies on setKey having set it to refresh. adapter must already exist, so initView has to
     * have run.
     */
    public void refresh() {
        if (key == null) {
            return;
        }
        if (searhKey == null || !searhKey.equals(key)) {
            searhKey = key;
            communicateList.clear();
            adapter.notifyDataSetChanged();
            loadingProgress.setVisibility(View.VISIBLE);
            loadData();
        }

    }

    /**
     * Copies the collection, reply, support and location fields of data onto the item at position
     * and keeps its other fields; position must be a valid index into communicateList.
     */
    public void updtaeDataStatue(Communicate data, int position) {
        communicateList.get(position).collectioned = data.collectioned;
        communicateList.get(position).reply = data.reply;
        communicateList.get(position).supported = data.supported;
        communicateList.get(position).support = data.support;
        communicateList.get(position).location = data.location;
        adapter.notifyDataSetChanged();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setKey(String key) {
        // Resetting the mode here makes the first load for a new term replace the list instead of
        // appending to it.
        loadType = refresh;
        this.key = key;
    }

    private void initView() {
        tvNodata.setText("无搜索结果");
        // activity is handed to the adapter here, so setActivity has to be called before the view
        // is initialised.
        adapter = new SearchCommunicateAdapter(activity, communicateList);
        recyclerView.setAdapter(adapter);
        // Load-more starts enabled; addLoadData turns it off when a load-more page comes back
        // short.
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
     * Builds the request from the current mode: a refresh asks for page 1 with an empty datetime,
     * and a load-more asks for page + 1 with the stored loadTime. For example, after a refresh
     * page is 1, so the next load-more sends pageNum 2 and, on success, page becomes 2.
     */
    public void loadData() {
        // The no-data view stays hidden while a request runs; only addLoadData shows it again.
        llNodata.setVisibility(View.GONE);
        int p = 1;
        String loadStartTime = loadTime;
        if (loadType == refresh) {
            loadStartTime = "";
        } else {
            p = page + 1;
        }
        RequestParams params = new RequestParams();
        params.put("pageNum", p);
        params.put("datetime", loadStartTime);
        params.put("pageSize", size);
        params.put("key", searhKey);
        params.put("communicateType", "");
        AsyncHttpClientUtil.post("/a/QuanZi/searchCommunicates", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                List<Communicate> list = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    String data = response.getString("Data");
                    JSONObject jsonObject = new JSONObject(data);
                    JSONArray array = new JSONArray(jsonObject.getString("records"));
                    // Paging state changes only after Data and records have parsed, so a malformed
                    // response leaves page and loadTime as they were.
                    if (loadType == refresh) {
                        page = 1;
                        loadTime = "";
                    } else {
                        page = page + 1;
                    }
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        Communicate item = gson.fromJson(obj.toString(), Communicate.class);
                        // loadTime is filled only while empty, so after a refresh it holds the
                        // first record's datetime and keeps it through later load-more pages.
                        if (loadTime.equals("")) {
                            loadTime = item.datetime;
                        }
                        list.add(item);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The adapter receives the term that produced these results.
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

    private void addLoadData(List<Communicate> data) {
        // A refresh clears the list before adding; a load-more appends and scrolls the list by 50
        // pixels.
        if (loadType == refresh) {
            communicateList.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            recyclerView.smoothScrollBy(0, 50);
        }

        // A load-more page smaller than size marks the end: with size 10, a page of 7 items
        // disables load-more, while any refresh turns it back on.
        if (loadType == loadMore && (data.size() == 0 || data.size() < size)) {
            mRefreshLayout.setLoadMore(false);
        } else {
            mRefreshLayout.setLoadMore(true);
        }

        communicateList.addAll(data);
        adapter.notifyDataSetChanged();
        if (loadingProgress.getVisibility() == View.VISIBLE) {
            loadingProgress.setVisibility(View.GONE);
        }
        // The no-data view appears only when nothing at all is listed after merging.
        if (communicateList.size() == 0) {
            llNodata.setVisibility(View.VISIBLE);
        }

    }

}
