/*
 * Searches videos by a key and shows them page by page, using /Service1/getVideos. searhKey
 * records the key whose results are on screen, and loadData returns early when it equals key. For
 * that reason, the pull gestures clear searhKey to force a new request, and refresh reloads only
 * for a new key. Results go into videosList, which ExpertVideoAdapter shows. They are also copied
 * into the ExpertListEntity at tabIndex, which holds the page counter. initView adds that entry,
 * and tabIndex stays 0, so loadData must not run before initView.
 */
package com.android.farming.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.adapter.ExpertVideoAdapter;
import com.android.farming.entity.VideoEntity;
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

public class SearchFragmentOne extends BaseFragment {

    private Activity activity;
    RecyclerView recyclerView;
    MaterialRefreshLayout mRefreshLayout;
    private ExpertVideoAdapter adapter;
    ProgressBar loadingProgress;
    TextView tvNodata;
    LinearLayout llNodata;


    /**
     * The same list instance is given to the adapter; it is mutated in place and never reassigned.
     */
    private List<VideoEntity> videosList = new ArrayList<>();
    /**
     * Per-tab store of results and page number; only the entry at tabIndex is read or written.
     */
    private List<ExpertListEntity> allExpertList = new ArrayList<>();

    private final int refreshData = 1;
    private final int loadMore = 2;
    private int loadType = refreshData;
    /**
     * Sent only as pageSize; it plays no part in turning load more on or off here.
     */
    int size = 10;
    /**
     * Index into allExpertList; nothing here changes it from 0.
     */
    private int tabIndex = 0;


    /**
     * Key whose results are shown, or null to force the next loadData call to send a request.
     */
    private String searhKey;
    private String key;


    public SearchFragmentOne() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_recycler_list, container, false);
    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        mRefreshLayout = view.findViewById(R.id.refresh);
        loadingProgress = (ProgressBar) view.findViewById(R.id.loading_progress);
        tvNodata = (TextView) view.findViewById(R.id.tv_nodata);
        llNodata = (LinearLayout) view.findViewById(R.id.ll_nodata);
        initView();
    }

    @Override
    protected void viewLoad() {
        // Without a key there is nothing to search; with one, loadData still skips the request if
        // that key is already shown.
        if (key == null) {
            return;
        }
        loadData();
    }

    @Override
    protected void refreshLoad() {
        refresh();
        super.refreshLoad();
    }

    @Override
    protected void initListener() {

    }


    public void refresh() {

        if (key == null) {
            return;
        }
        // Reloads only for a new key. Old videos are cleared first; the request itself sets
        // searhKey.
        if ((searhKey == null) || (!searhKey.equals(key))) {
            videosList.clear();
            adapter.notifyDataSetChanged();
            loadData();
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    public void setKey(String key) {
        // Stores the key and resets loadType, so the next load starts from the first page.
        this.key = key;
        // Also means a pending load more becomes a refresh, replacing the list.
        loadType = refreshData;
    }

    private void initView() {
        // Creates the single entry that get(tabIndex) relies on; without it, loadData would throw
        // IndexOutOfBoundsException.
        allExpertList.add(new ExpertListEntity());
        tvNodata.setText("\u65e0\u641c\u7d22\u7ed3\u679c");

        adapter = new ExpertVideoAdapter(activity, videosList);
        recyclerView.setAdapter(adapter);

        mRefreshLayout.setLoadMore(true);
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadType = refreshData;
                // Clearing searhKey stops loadData's same-key check from blocking a manual pull;
                // load more does the same.
                searhKey = null;
                loadData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                loadType = loadMore;
                searhKey = null;
                loadData();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void loadData() {
        int setPage = 1;
        if (loadType != refreshData) {
            // The page comes from the tab entry; e.g. entry page 1 gives request page 2.
            setPage = allExpertList.get(tabIndex).page + 1;
        }
        // the same key has already been searched
        if ((searhKey != null) && (searhKey.equals(key))) {
            mRefreshLayout.finishRefresh();
            return;
        }
        loadingProgress.setVisibility(View.VISIBLE);
        llNodata.setVisibility(View.GONE);
        // Marks the key as searched before the reply arrives; onFailure clears the mark so the
        // same key can be retried.
        searhKey = key;
        RequestParams params = new RequestParams();
        // main and userName are sent as fixed values, false and an empty string.
        params.put("main", Boolean.valueOf(false));
        params.put("key", searhKey);
        params.put("userName", "");
        params.put("pageNum", setPage);
        params.put("pageSize", size);
        AsyncHttpClientUtil.post("/Service1/getVideos", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    List<VideoEntity> list = new ArrayList<>();
                    String datatmp = response.getString("Data");
                    JSONObject data = new JSONObject(datatmp);
                    JSONArray jsonArr = data.getJSONArray("records");
                    Gson gson = new Gson();
                    // The tab's page counter changes only after Data and records parsed.
                    if (loadType == refreshData)
                        allExpertList.get(tabIndex).page = 1;
                    else {
                        allExpertList.get(tabIndex).page = allExpertList.get(tabIndex).page + 1;
                    }
                    for (int i = 0; i < jsonArr.length(); i++) {
                        VideoEntity temp = gson.fromJson(jsonArr.getJSONObject(i).toString(), VideoEntity.class);
                        list.add(temp);
                    }
                    // Runs inside the try, so a parse error skips it and leaves the list
                    // unchanged, while the empty-state check below still runs.
                    addLoadData(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Shows or hides the empty view based on the whole list after the merge.
                if (videosList.size() == 0) {
                    llNodata.setVisibility(View.VISIBLE);
                } else {
                    llNodata.setVisibility(View.GONE);
                }
                loadingProgress.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                searhKey = null;
                // Stops whichever indicator matches the load type of the failed request.
                if (loadType == refreshData)
                    mRefreshLayout.finishRefresh();
                else {
                    mRefreshLayout.finishRefreshLoadMore();
                }
                loadingProgress.setVisibility(View.GONE);
            }
        });
    }

    private void addLoadData(List<VideoEntity> list) {
        // Refresh clears both the tab copy and the adapter list, so the two stay in step.
        if (loadType == refreshData) {
            allExpertList.get(tabIndex).expertList.clear();
            videosList.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            recyclerView.smoothScrollBy(0, 50);
        }
        // Appends to both lists so the tab entry keeps the same rows the adapter shows.
        if (list.size() > 0) {
            allExpertList.get(tabIndex).expertList.addAll(list);
            videosList.addAll(list);
            adapter.notifyDataSetChanged();
        }
        // Gives the adapter the key of the results now shown, after every successful reply, even
        // an empty one.
        adapter.setKey(searhKey);
        adapter.notifyDataSetChanged();
        if (loadingProgress.getVisibility() == View.VISIBLE) {
            loadingProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Holds one tab's copy of the results and the last page loaded for it.
     */
    class ExpertListEntity {
        ArrayList<VideoEntity> expertList = new ArrayList<VideoEntity>();
        int page = 1;
    }
}
