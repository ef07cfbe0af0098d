/*
 * Shows a paged list of videos fetched by POST, with pull-to-refresh, load-more and a search
 * panel. The paging state (page number and all loaded videos) is held in the SickPetEntity at
 * allList[index]. initView adds one such entry and index stays 0 in this class. Each response
 * updates that entry, and addLoadData then copies its full dataList into videosList, the list the
 * adapter shows. The back key closes the search panel before it closes the screen.
 */
package com.android.farming.Activity;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.farming.Activity.main.SearchListUtil;
import com.android.farming.R;
import com.android.farming.adapter.VideoAdapter;
import com.android.farming.base.BaseActivity;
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

public class LearnActivity extends BaseActivity {

    /**
     * These two views are looked up with findViewById in initView, not through the bindings.
     */
    private RecyclerView recyclerView;
    private MaterialRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    private VideoAdapter adapter;
    /**
     * Paging state for each list. loadData and addLoadData read allList.get(index), so the entry
     * added in initView must exist before the first load.
     */
    private List<SickPetEntity> allList = new ArrayList<>();
    private List<VideoEntity> videosList = new ArrayList<>();
    private final int refresh = 1;
    private final int loadMore = 2;
    private int loadType = refresh;
    private int index = 0;
    int size = 10;
    SearchListUtil searchListUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn);
        ButterKnife.bind(this);
        initView();
        loadData();
    }

    private void initView(){
        initTileView("植保学习");
        searchListUtil = new SearchListUtil(this);
        mRefreshLayout = findViewById(R.id.refresh);
        recyclerView = findViewById(R.id.recycler_view);
        // Hidden until the first response reaches addLoadData.
        llSearch.setVisibility(View.GONE);
        adapter = new VideoAdapter(this,videosList);
        recyclerView.setAdapter(adapter);
        // Must be added before loadData runs in onCreate, or allList.get(index) would throw.
        SickPetEntity sickPetEntity = new SickPetEntity();
        allList.add(sickPetEntity);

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

    private void loadData(){
        // With pageIndex = 2, a load-more asks for page 3. A refresh always asks for page 1.
        int pageIndex = allList.get(index).pageIndex;
        int requestPage = loadType == refresh?1:pageIndex + 1;
        RequestParams params = new RequestParams();
        // Fixed request values: main is false, and key and userName are empty.
        params.put("main",false);
        params.put("key","");
        params.put("userName","");
        params.put("pageNum",requestPage);
        params.put("pageSize",size);
        AsyncHttpClientUtil.post("/Service1/getVideos", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                List<VideoEntity> categoryList = new ArrayList<>();
                try{
                    // "Data" holds a JSON string, which is parsed again to reach its "records"
                    // array.
                    String info= response.getString("Data");
                    JSONObject object = new JSONObject(info);
                    JSONArray array = object.getJSONArray("records");
                    Gson gson = new Gson();
                    for (int i=0; i<array.length();i++){
                        VideoEntity videoEntity = gson.fromJson(array.getJSONObject(i).toString(),VideoEntity.class);
                        categoryList.add(videoEntity);
                    }
                    // This is skipped if parsing throws. pageIndex then stays as it was, and any
                    // records parsed before the error still go to addLoadData.
                    if(loadType == refresh){
                        allList.get(index).pageIndex = 1;
                    }else{
                        allList.get(index).pageIndex = allList.get(index).pageIndex + 1;
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
                if(adapter == null){
                    adapter = new VideoAdapter(LearnActivity.this, categoryList);
                    recyclerView.setAdapter(adapter);
                }
                addLoadData(categoryList);
            }

            // A failed request finishes the refresh or load-more indicator so it stops spinning.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if(loadType == refresh){
                    mRefreshLayout.finishRefresh();
                }else{
                    mRefreshLayout.finishRefreshLoadMore();
                }
                dismissDialog();
                makeToastLong("加载失败");
            }
        });

    }

    /**
     * A refresh clears the stored dataList and a load-more appends to it. The load-more option is
     * set from the page's size, and the adapter's list is then rebuilt from the full dataList.
     */
    private void addLoadData(List<VideoEntity> categoryList) {
        if(loadType == refresh){
            allList.get(index).dataList.clear();
            mRefreshLayout.finishRefresh();
        }else{
            mRefreshLayout.finishRefreshLoadMore();
        }
        if(loadType == loadMore){
            // With size 10, a load-more returning fewer than 10 videos, or none, turns load-more
            // off. A refresh turns it back on.
            if(categoryList.size() == 0 || categoryList.size() < size){
                mRefreshLayout.setLoadMore(false);
            }else{
                mRefreshLayout.setLoadMore(true);
            }
        }else{
            mRefreshLayout.setLoadMore(true);
        }
        allList.get(index).dataList.addAll(categoryList);
        if(dialogIsShowing()){
            dismissDialog();
        }
        // The adapter holds videosList, so it is refilled in place. After a load-more it holds
        // every page loaded so far, not just the new one.
        videosList.clear();
        videosList.addAll(allList.get(index).dataList);
        adapter.notifyDataSetChanged();
        // allList holds the entry added in initView, so the search bar is shown after the first
        // response.
        if(allList.size() > 0){
            llSearch.setVisibility(View.VISIBLE);
        }
    }


    @OnClick(R.id.ll_search)
    public void onViewClicked() {
        searchListUtil.startSearch();
    }

    /**
     * Paging state for one list: the videos loaded so far and the last page number recorded.
     */
    class SickPetEntity{
        List<VideoEntity> dataList = new ArrayList<>();
        int pageIndex = 1;
    }

    //物理键监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the search panel and hides the keyboard when the panel is open, and
        // otherwise finishes the activity. Either way it returns false without passing the key to
        // super.
        if(KeyEvent.KEYCODE_BACK == keyCode){
            if(searchListUtil.rlSearchView.getVisibility() == View.VISIBLE){
                searchListUtil.rlSearchView.setVisibility(View.GONE);
                hideSoftInput();
            }else{
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
