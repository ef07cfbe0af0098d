package com.android.farming.Activity.main;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.LearnActivity;
import com.android.farming.R;
import com.android.farming.adapter.NewsNomalAdapter;
import com.android.farming.adapter.VideoAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.SearchListBinding;
import com.android.farming.entity.News;
import com.android.farming.entity.VideoEntity;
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

/**
 * 列表页的搜索
 * Drives the search_list view included in the host's layout: startSearch opens it, a key searches
 * the news (or, on the learning screen, the videos) page by page, and the back arrow closes it.
 */
public class SearchListUtil {

    Activity activity;
    SearchListBinding binding;
    public RelativeLayout rlSearchView;

    private final int refresh = 1;
    private final int loadMore = 2;
    private int loadType = refresh;
    private int page = 1;
    private int size = 10;
    private String loadTime = "";
    private String key = "";
    boolean isVideo;

    List<News> newsList = new ArrayList<>();
    List<VideoEntity> videoList = new ArrayList<>();
    NewsNomalAdapter newsAdapter;
    VideoAdapter videoAdapter;

    public SearchListUtil(Activity activity) {
        this.activity = activity;
        View view = activity.findViewById(R.id.search_list);
        if (view == null) {
            view = activity.findViewById(R.id.rl_search_view);
        }
        binding = SearchListBinding.bind(view);
        rlSearchView = binding.rlSearchView;
        rlSearchView.setVisibility(View.GONE);
        isVideo = activity instanceof LearnActivity;
        initView();
    }

    private void initView() {
        binding.recyclerViewSearch.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        if (isVideo) {
            videoAdapter = new VideoAdapter(activity, videoList);
            binding.recyclerViewSearch.setAdapter(videoAdapter);
        } else {
            newsAdapter = new NewsNomalAdapter(activity, newsList);
            binding.recyclerViewSearch.setAdapter(newsAdapter);
        }
        binding.viewNodata.llNodata.setVisibility(View.GONE);
        binding.rlBackSearh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlSearchView.setVisibility(View.GONE);
                ((BaseActivity) activity).hideSoftInput();
            }
        });
        binding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.etKey.setText("");
            }
        });
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        binding.etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        binding.refreshSearch.setLoadMore(false);
        binding.refreshSearch.setMaterialRefreshListener(new MaterialRefreshListener() {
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

    /**
     * 打开搜索
     */
    public void startSearch() {
        rlSearchView.setVisibility(View.VISIBLE);
        ((BaseActivity) activity).showSoftInput(binding.etKey);
    }

    private void search() {
        key = binding.etKey.getText().toString().trim();
        if (key.equals("")) {
            return;
        }
        ((BaseActivity) activity).hideSoftInput();
        ((BaseActivity) activity).showDialog("正在搜索...");
        loadType = refresh;
        loadData();
    }

    private void loadData() {
        if (isVideo) {
            loadVideos();
        } else {
            loadNews();
        }
    }

    //搜索资讯
    private void loadNews() {
        int p = loadType == refresh ? 1 : page + 1;
        RequestParams params = new RequestParams();
        params.put("Page", p);
        params.put("Datetime", loadType == refresh ? "" : loadTime);
        params.put("Size", size);
        params.put("key", key);
        params.put("cityCode", SharedPreUtil.read("cityCode"));
        AsyncHttpClientUtil.post("/mainController/searchNews", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                List<News> list = new ArrayList<>();
                try {
                    JSONArray array = new JSONArray(response.getString("Data"));
                    if (loadType == refresh) {
                        page = 1;
                        loadTime = "";
                    } else {
                        page++;
                    }
                    Gson gson = new Gson();
                    for (int i = 0; i < array.length(); i++) {
                        News item = gson.fromJson(array.getJSONObject(i).toString(), News.class);
                        if (loadTime.equals("")) {
                            loadTime = item.CreateTime;
                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (loadType == refresh) newsList.clear();
                newsList.addAll(list);
                newsAdapter.setKey(key);
                newsAdapter.notifyDataSetChanged();
                finishLoad(list.size(), newsList.size());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                failLoad();
            }
        });
    }

    //搜索视频
    private void loadVideos() {
        int p = loadType == refresh ? 1 : page + 1;
        RequestParams params = new RequestParams();
        params.put("main", false);
        params.put("key", key);
        params.put("userName", "");
        params.put("pageNum", p);
        params.put("pageSize", size);
        AsyncHttpClientUtil.post("/Service1/getVideos", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                List<VideoEntity> list = new ArrayList<>();
                try {
                    JSONObject object = new JSONObject(response.getString("Data"));
                    JSONArray array = object.getJSONArray("records");
                    page = loadType == refresh ? 1 : page + 1;
                    Gson gson = new Gson();
                    for (int i = 0; i < array.length(); i++) {
                        list.add(gson.fromJson(array.getJSONObject(i).toString(), VideoEntity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (loadType == refresh) videoList.clear();
                videoList.addAll(list);
                videoAdapter.notifyDataSetChanged();
                finishLoad(list.size(), videoList.size());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                failLoad();
            }
        });
    }

    /**
     * A page shorter than size means there is nothing more to load.
     */
    private void finishLoad(int loaded, int total) {
        ((BaseActivity) activity).dismissDialog();
        if (loadType == refresh) {
            binding.refreshSearch.finishRefresh();
        } else {
            binding.refreshSearch.finishRefreshLoadMore();
        }
        binding.refreshSearch.setLoadMore(loaded >= size);
        binding.viewNodata.llNodata.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
    }

    private void failLoad() {
        ((BaseActivity) activity).dismissDialog();
        if (loadType == refresh) {
            binding.refreshSearch.finishRefresh();
        } else {
            binding.refreshSearch.finishRefreshLoadMore();
        }
        ((BaseActivity) activity).makeToast(activity.getResources().getString(R.string.service_fail));
    }
}
