package com.android.farming.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.main.MessageUtil;
import com.android.farming.R;
import com.android.farming.adapter.ReplyForMeAdapter;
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
 * Replies addressed to the current user, paged by pageNum plus a datetime anchor.
 */
public class MyReplyMessageActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private ReplyForMeAdapter adapter;
    private List<MyReplay> list = new ArrayList<>();
    private MaterialRefreshLayout mRefreshLayout;
    private RelativeLayout loadingView;
    /**
     * Holds the dateTime of the first record after a refresh and is sent with later load-more
     * requests, which keeps the paging tied to the moment the list was first loaded.
     */
    private String loadTime = "";
    private int refresh = 1;
    private int loadMore = 2;
    private int loadType = refresh;
    private int page = 1;
    private int size = 10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_reply_message);
        initView();
        load();
    }
    private void initView(){
        initTileView("评论我的");
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(MyReplyMessageActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ReplyForMeAdapter(MyReplyMessageActivity.this,list);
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
        loadingView = (RelativeLayout) findViewById(R.id.loading);
    }
    private void load(){
        int pageNum = page;
        // A refresh sends an empty datetime so the server starts from the newest records.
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
        params.put("userId", SharedPreUtil.read("UserId"));
        params.put("userName",SharedPreUtil.read("Name"));
        params.put("datetime",dateTime);

        AsyncHttpClientUtil.post("/UserManagement/UserService/getReplyForMe",params,new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsObj) {
                super.onSuccess(statusCode, headers, jsObj);
                List<MyReplay> myReplywardList = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    String data = jsObj.getString("Data");
                    JSONObject object = new JSONObject(data);
                    JSONArray array = object.getJSONArray("records");
                    if (loadType == refresh){
                        page = 1;
                        // Clearing the anchor before the loop lets the first record of the new
                        // result set become the anchor again.
                        loadTime = "";
                    }else {
                        page += 1;
                    }
                    for (int i = 0;i < array.length();i++){
                        JSONObject obj = array.getJSONObject(i);
                        MyReplay myReward = gson.fromJson(obj.toString(),MyReplay.class);
                        if (myReward.communicate != null && myReward.communicate.Guid.equals(""))
                            myReward.communicate = null;
                        // Only the first record sets the anchor; on load-more it is already set
                        // and is left unchanged.
                        if (loadTime.equals(""))
                            loadTime = myReward.dateTime;//加载的第一个对象时间
                        myReplywardList.add(myReward);
                    }
                    // Marks a successful load for the caller and clears the unread reply count
                    // that MessageActivity shows on resume; both are skipped when parsing fails.
                    setResult(RESULT_OK);
                    MessageUtil.unReadReply = 0;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                addLoadData(myReplywardList);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                makeToastLong("加载失败");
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
        // Fewer than size (10) records disables load-more.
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
