/*
 * Lists the news items the signed-in user has collected, fetched page by page from the
 * getCollectionNewsList endpoint with pull-to-refresh and load-more. initView(View) binds the
 * views and immediately issues a page-1 load, because loadType starts at refresh. load builds the
 * request from page and loadTime. Its success callback commits page, records loadTime and parses
 * News objects, and addLoadData merges them into list and settles the refresh indicators and the
 * empty view. setActivity must be called before initView, since the adapter is created with that
 * activity.
 */
package com.android.farming.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.adapter.NewsAdapter;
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

public class NewsFragment extends BaseFragment {
    private Activity activity;

    private View mRootView;

    private NewsAdapter newsAdapter;

    private MaterialRefreshLayout mRefreshLayout;    //刷新对象

    private ListView listView;

    private List<News> list = new ArrayList<>();

    /**
     * Creation time of the first record seen since the last refresh, sent as startTime on
     * load-more requests; empty means no record has been seen yet.
     */
    private String loadTime = "";

    /**
     * Used as constants for loadType. loadType starts at 1, so the first load is a refresh.
     */
    private int refresh =1;

    private int loadMore =2;

    private int loadType = 1;

    /**
     * Last page committed by a successful response; load only reads it.
     */
    private int page = 1;

    private int size = 10;

    TextView tvNodata;

    LinearLayout llNodata;

    private RelativeLayout loadingView;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_fragment_my_news, container , false);
    }

    @Override
    protected void initView(View view) {
        mRootView = view;
        initView();
        // Loads straight away; viewLoad does nothing, so this is the only automatic load.
        load();
    }

    @Override
    protected void viewLoad() {

    }

    @Override
    protected void initListener() {

    }

    public void setActivity(Activity activity){
        this.activity = activity;
    }

    private void initView() {
        llNodata = (LinearLayout) mRootView.findViewById(R.id.ll_nodata);
        tvNodata = (TextView) mRootView.findViewById(R.id.tv_nodata) ;
        tvNodata.setText("暂无收藏的资讯");
        listView = (ListView) mRootView.findViewById(R.id.list_view);
        newsAdapter = new NewsAdapter(activity, list);
        listView.setAdapter(newsAdapter);
        mRefreshLayout = (MaterialRefreshLayout) mRootView.findViewById(R.id.refresh);
        mRefreshLayout.setLoadMore(true);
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
        // Both callbacks hide this view, so it must be found before any response arrives; load is
        // first called only after initView returns.
        loadingView = (RelativeLayout) mRootView.findViewById(R.id.loading);
    }

    private void load() {
        int pageIn = page;
        String loadTimeIn = loadTime;
        // Refresh asks for page 1 with an empty startTime. Load-more asks for page+1 and keeps the
        // saved loadTime, e.g. page 3 with the first record's time.
        if (loadType != refresh) {
            pageIn = pageIn +1;
        }else {
            pageIn = 1;
            loadTimeIn = "";
        }
        RequestParams requestParams = new RequestParams();
        requestParams.put("pageNum", pageIn);
        requestParams.put("pageSize", size);
        requestParams.put("startTime", loadTimeIn);  
        requestParams.put("userId", SharedPreUtil.read("UserId"));
        AsyncHttpClientUtil.post("/UserManagement/UserService/getCollectionNewsList", requestParams,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        List<News> newsList= new ArrayList<>();
                        try {
                            Gson gson = new Gson();
                            String data = response.getString("Data");
                            JSONObject messageData = new JSONObject(data);
                            JSONArray jsonArray = messageData.getJSONArray("records");
                            // The reset happens only after "records" parsed, so a failed refresh
                            // keeps the old page and loadTime.
                            if (loadType == refresh) {
                                page = 1;
                                loadTime = "";
                            }else {
                                page = page + 1;
                            }
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject messageJson = jsonArray.getJSONObject(i);
                                News news = gson.fromJson(messageJson.toString(), News.class);
                                // Only the first record parsed after the reset sets loadTime. If a
                                // refresh returns no records, the first record of a later page
                                // sets it.
                                if (loadTime.equals("")) {
                                    loadTime = news.CreateTime;
                                }
                                newsList.add(news);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Also reached after a JSONException, with the records parsed so far, so
                        // the indicators finish on any successful HTTP response.
                        addLoadData(newsList);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        // Stops whichever indicator the current loadType started; the list keeps
                        // its old contents.
                        if (loadType == refresh) {
                            mRefreshLayout.finishRefresh();
                        }else {
                            mRefreshLayout.finishRefreshLoadMore();
                        }
                        if (loadingView.getVisibility() == View.VISIBLE) {
                           loadingView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void addLoadData(List<News> newsList) {
        if (loadType == refresh) {
            list.clear();
            mRefreshLayout.finishRefresh();
        }else {
            mRefreshLayout.finishRefreshLoadMore();
            // Scrolls 50 pixels so rows appended below come into view.
            listView.smoothScrollBy(0, 50);
        }
        // A short page ends paging. With size 10, 4 records turn load-more off and 10 keep it on.
        if (newsList.size() == 0 || newsList.size() < size) {
            mRefreshLayout.setLoadMore(false);
        }else {
            mRefreshLayout.setLoadMore(true);
        }
        list.addAll(newsList);
        newsAdapter.notifyDataSetChanged();
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }
        // The no-data view is shown based on the whole list, not just the latest page. It is hidden
        // again once the list has items.
        if (list.size() == 0) {
        		llNodata.setVisibility(View.VISIBLE);
        } else {
            llNodata.setVisibility(View.GONE);
        }
    }

}
