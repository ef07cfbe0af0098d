package com.android.farming.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.adapter.MyReplayAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.Communicate;
import com.android.farming.Activity.message.entity.MyReplay;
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
 * Paged list of the current user's own replies with pull-to-refresh and load-more.
 */
public class MyReplyActivity extends BaseActivity{

    private RecyclerView recyclerView;
    private MyReplayAdapter myReplayAdapter;
    private List<MyReplay> list = new ArrayList<>();
    private MaterialRefreshLayout mRefreshLayout;
    private RelativeLayout loadingView;
    /**
     * loadType records which gesture started the request, and the response handler reads it to
     * decide whether to replace or append.
     */
    private int refresh = 1;
    private int loadMore = 2;
    private int loadType = refresh;
    /**
     * page is the last page confirmed by the server; it only moves after a successful response.
     */
    private int page = 1;
    private int size = 10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_reply);
        initView();
        load();
    }
    private void initView(){
        initTileView("我的评论");
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(MyReplyActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        myReplayAdapter = new MyReplayAdapter(MyReplyActivity.this,list);
        recyclerView.setAdapter(myReplayAdapter);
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
        // The page number is worked out in a local copy, so a failed load-more does not skip a
        // page. For example, page=3 requests 4, and page becomes 4 only on success.
        int pageNum = page;
        if (loadType == refresh){
            pageNum = 1;
        }else {
            pageNum++;
        }
        RequestParams params = new RequestParams();
        params.put("userId",SharedPreUtil.read("UserId"));
        params.put("userName",SharedPreUtil.read("Name"));
        params.put("pageNum",pageNum);
        params.put("pageSize",size);

        AsyncHttpClientUtil.post("/a/QuanZi/farmreply/listDataByUser",params,new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsObj) {
                super.onSuccess(statusCode, headers, jsObj);
                List<MyReplay> myReplywardList = new ArrayList<>();
                try {
                    String data = jsObj.getString("Data");
                    JSONObject object = new JSONObject(data);
                    JSONArray array = object.getJSONArray("records");
                    // Page is updated after "records" parses, so malformed data leaves it
                    // unchanged.
                    if (loadType == refresh){
                        page = 1;
                    }else {
                        page += 1;
                    }
                    Gson gson = new Gson();
                    for (int i = 0;i < array.length();i++){
                        JSONObject obj = array.getJSONObject(i);
                        MyReplay myReply = gson.fromJson(obj.toString(),MyReplay.class);
                        // userName is overwritten with the locally stored name for every item.
                        myReply.userName = SharedPreUtil.read("Name");
                        // An empty Guid counts as no linked post and is turned into null, so later
                        // checks can test for null only.
                        if (myReply.communicate != null && myReply.communicate.Guid.equals(""))
                            myReply.communicate = null;
                        myReplywardList.add(myReply);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Also runs after a JSONException with an empty or partial list, so the refresh
                // spinner is always stopped.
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
            // Nudges the list 50px so the newly appended rows come into view.
            recyclerView.smoothScrollBy(0, 50);
        }
        // Load-more stays enabled only when a full page of size (10) came back; a short or empty
        // page means the end was reached.
        if (data.size() != 0 && data.size() >= size){
            mRefreshLayout.setLoadMore(true);
        }else {
            mRefreshLayout.setLoadMore(false);
        }
        list.addAll(data);
        myReplayAdapter.notifyDataSetChanged();
        if (loadingView.getVisibility() == View.VISIBLE){
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) { //通过startActivityForResult启动的activity页面关闭后会回到此页面 并判断requestCode是否为4002，resultCode是否有效
            switch (requestCode) {
                case 4002:
                    if (data == null) {
                        return;
                    }
                    Bundle bundle = data.getExtras();
                    int position = bundle.getInt("position");
                    Communicate communicate = (Communicate) bundle.getSerializable("Communicate");
                    // Guards against a stale position once the list has been refreshed or shrunk.
                    if (position < list.size()) {
                        // Reloads from page 1 only when the returned post has more replies than
                        // the cached copy; items with no linked post are skipped.
                        if (list.get(position).communicate != null && communicate.reply > list.get(position).communicate.reply){//刷新我的评价的数据
                            loadType = refresh;
                            load();
                        }

                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
