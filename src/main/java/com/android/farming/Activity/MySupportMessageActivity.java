package com.android.farming.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.main.MessageUtil;
import com.android.farming.R;
import com.android.farming.adapter.SupportForMeAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.MyReplay;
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
 * Likes received by the current user; follows the same paging and datetime anchor scheme as
 * MyReplyMessageActivity.
 */
public class MySupportMessageActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private SupportForMeAdapter adapter;
    private List<MyReplay> list = new ArrayList<>();
    private MaterialRefreshLayout mRefreshLayout;
    /**
     * The loading indicator here is a ProgressBar, not a RelativeLayout.
     */
    private ProgressBar loadingView;
    private String loadTime = "";
    private int refresh = 1;
    private int loadMore = 2;
    private int loadType = refresh;
    private int page = 1;
    private int size = 10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_support_message);
        initView();
        load();
    }
    private void initView(){
        initTileView("我的赞");
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(MySupportMessageActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SupportForMeAdapter(MySupportMessageActivity.this,list);
        recyclerView.setAdapter(adapter);
        mRefreshLayout = (MaterialRefreshLayout) findViewById(R.id.refresh);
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
        loadingView = (ProgressBar) findViewById(R.id.loading_progress);
    }
    private void load(){
        int pageNum = page;
        String dateTime = loadTime;
        if (loadType == refresh){
            pageNum = 1;
            dateTime = "";
        }else {
            pageNum++;
        }
        RequestParams params = new RequestParams();
        params.put("pageNum",pageNum);
        params.put("pageSize",size);
        params.put("userId",SharedPreUtil.read("UserId"));
        params.put("userName",SharedPreUtil.read("Name"));
        params.put("datetime",dateTime);

        AsyncHttpClientUtil.post("/UserManagement/UserService/getSupportFroMe",params,new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsObj) {
                super.onSuccess(statusCode, headers, jsObj);
                List<MyReplay> myReplywardList = new ArrayList<>();
                try {
                    String data = jsObj.getString("Data");
                    JSONObject object = new JSONObject(data);
                    JSONArray array = object.getJSONArray("records");
                    Gson gson = new Gson();
                    // Page and anchor are reset only after "records" parses, so a failed parse
                    // keeps the previous paging state.
                    if (loadType == refresh){
                        page = 1;
                        loadTime = "";
                    }else {
                        page += 1;
                    }
                    for (int i = 0;i < array.length();i++){
                        JSONObject obj = array.getJSONObject(i);
                        MyReplay myReward = gson.fromJson(obj.toString(),MyReplay.class);
                        // The anchor is the first record's dateTime after a refresh and stays
                        // fixed for later pages.
                        if (loadTime.equals(""))
                            loadTime = myReward.dateTime;//加载的第一个对象时间
                        myReplywardList.add(myReward);
                    }
                    setResult(RESULT_OK);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
               // The unread like count is cleared even when parsing fails, unlike the reply
               // screen.
               MessageUtil.unReadSuport = 0;
                addLoadData(myReplywardList);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                makeToastFailure("加载失败");
                if (loadType == refresh){
                    mRefreshLayout.finishRefresh();
                }else {
                    mRefreshLayout.finishRefreshLoadMore();
                }
                if (loadingView.getVisibility() == View.VISIBLE){
                    loadingView.setVisibility(View.GONE);
                }
            }
        });
    }
    private void addLoadData(List<MyReplay> data){
        if (loadType == refresh){
            list.clear();
            mRefreshLayout.finishRefresh();

        }else {
            mRefreshLayout.finishRefreshLoadMore();
            recyclerView.smoothScrollBy(0, 50);
        }
        // A page shorter than size (10) ends load-more.
        if (data.size() != 0 && data.size() >= size){
            mRefreshLayout.setLoadMore(true);
        }else {
            mRefreshLayout.setLoadMore(false);
        }
        list.addAll(data);
        adapter.notifyDataSetChanged();
        if (loadingView.getVisibility() == View.VISIBLE){
            loadingView.setVisibility(View.GONE);
        }
    }
}
