/*
 * Shows a paged list of videos fetched from the /Service1/getVideos endpoint inside a
 * pull-to-refresh layout. The base fragment's callbacks drive setup: createView inflates the
 * layout, initView wires the views and the refresh listener, and viewLoad sends the first request.
 * Each request records its kind in loadType, and the async response handler reads that field later
 * to decide between replacing and appending data. Pages accumulate in a SickPetEntity holder
 * selected by index. Every successful load copies that holder's items into videosList, the list
 * bound to the adapter.
 */
package com.android.farming.Activity.plantclass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.adapter.VideoAdapter;
import com.android.farming.entity.VideoEntity;
import com.android.farming.fragment.BaseFragment;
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

//视频 fragment
public class VideoFargment extends BaseFragment {
    private PlantClassActivity activity;
    private MaterialRefreshLayout mRefreshLayout;
    private RecyclerView recyclerView;
    private VideoAdapter adapter;
    private ProgressBar loadingProgressBar;
    private View mRootView;
    /**
     * Holds one paging record per entry; initView adds a single one and index stays 0 in this
     * class, so only the first entry is ever read.
     */
    private List<SickPetEntity> allList = new ArrayList<>();//分页数据集合
    private List<VideoEntity> videosList = new ArrayList<>();//当前显示的视频集合

    private final int refresh = 1;//刷新
    private final int loadMore = 2;//加载更多
    /**
     * Starts as refresh, so the first load from viewLoad requests page 1 and replaces the data;
     * the response callbacks read this field when the reply arrives rather than a value captured
     * per request.
     */
    private int loadType = refresh;

    private int index = 0;

    @Override
    protected void initListener() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_fragment_video, container, false);
    }

    @Override
    protected void initView(View rootView) {
        mRootView = rootView;
        initView();
    }

    @Override
    protected void viewLoad() {

        loadData();
    }


    /**
     * Must be called before initView runs, because the adapter, the failure path and addLoadData
     * all use activity.
     */
    public void setActivity(PlantClassActivity activity) {
        this.activity = activity;
    }

    /**
     * pageIndex is the last page successfully parsed into dataList; only the success callback
     * moves it.
     */
    class SickPetEntity {
        List<VideoEntity> dataList = new ArrayList<>();
        int pageIndex = 1;
    }

    private void initView() {
        // Creates the entry at index 0 that loadData and addLoadData read; without it
        // allList.get(index) would throw.
        allList.add(new SickPetEntity());

        mRefreshLayout = mRootView.findViewById(R.id.refresh);
        recyclerView = mRootView.findViewById(R.id.recycler_view);
        // The adapter is bound to videosList itself, which addLoadData refills in place.
        adapter = new VideoAdapter(activity, videosList);
        recyclerView.setAdapter(adapter);
        loadingProgressBar = mRootView.findViewById(R.id.loading_progress);
        mRefreshLayout.setLoadMore(true);//开启上拉加载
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
        // Refresh always asks for page 1; load-more asks for the page after the stored one, e.g.
        // stored 2 gives pageNum 3. The stored value is not advanced here, so a failed request
        // leaves it unchanged and the next load-more asks for the same page again.
        int pageIndex = 1;
        if (loadType != refresh) {
            pageIndex = allList.get(index).pageIndex + 1;
        }
        RequestParams requestParams = new RequestParams();
        requestParams.put("main", false);
        requestParams.put("key", "");
        requestParams.put("userName", "");
        requestParams.put("pageNum", pageIndex);
        requestParams.put("pageSize", size);
        AsyncHttpClientUtil.post("/Service1/getVideos", requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                List<VideoEntity> dataList = new ArrayList<>();
                try {
                    // Data holds a JSON string inside the response, so it is parsed a second time
                    // before records are read.
                    String data = response.getString("Data");
                    JSONObject object = new JSONObject(data);
                    JSONArray array = object.getJSONArray("records");
                    Gson gson = new Gson();
                    for (int i = 0; i < array.length(); i++) {
                        VideoEntity videoEntity = gson.fromJson(array.getJSONObject(i).toString(), VideoEntity.class);
                        dataList.add(videoEntity);
                    }
                    // The stored page moves only after parsing succeeds; a JSONException skips
                    // this, yet addLoadData below still runs with whatever records were parsed
                    // before the error.
                    if (loadType == refresh) {
                        allList.get(index).pageIndex = 1;//刷新
                    } else {//加载更多
                        allList.get(index).pageIndex = allList.get(index).pageIndex + 1;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (adapter == null) {
                    adapter = new VideoAdapter(activity, dataList);
                    recyclerView.setAdapter(adapter);
                }
                addLoadData(dataList);

                loadingProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                loadingProgressBar.setVisibility(View.GONE);
                activity.dismissDialog();
                activity.makeToastLong("加载失败");
                if (loadType == refresh) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishRefreshLoadMore();
                }
            }
        });
    }
    /**
     * Page size sent as pageSize, and used in addLoadData to detect the last page.
     */
    int size = 10;

    private void addLoadData(List<VideoEntity> dataList) {
        // Refresh discards the accumulated pages before the new first page is appended.
        if (loadType == refresh) {
            allList.get(index).dataList.clear();//刷新时清空数据
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
        }

        //是否上拉加载
        if (loadType == loadMore && (dataList.size() == 0 || dataList.size() < size)) {
            mRefreshLayout.setLoadMore(false);
        } else {
            mRefreshLayout.setLoadMore(true);
        }
        allList.get(index).dataList.addAll(dataList);

        if (loadingProgressBar.getVisibility() == View.VISIBLE) {
            loadingProgressBar.setVisibility(View.GONE);
        }
        if (activity.dialogIsShowing()) {
            activity.dismissDialog();
        }

        // Clears and refills the same list instance given to the adapter rather than assigning a
        // new one, then notifies the adapter of the full change.
        videosList.clear();
        videosList.addAll(allList.get(index).dataList);
        adapter.notifyDataSetChanged();
    }
}
