/*
 * Lists likes given to the current user, paging them from the getSupportFroMe service into a
 * RecyclerView with pull-to-refresh and pull-up load-more. Each gesture sets loadType and calls
 * load, which requests the next or first page. The success handler updates page and loadTime,
 * parses the records into MyReplay objects and passes the batch to addLoadData. addLoadData
 * replaces or extends the list shown by SupportForMeAdapter. Every successful response also clears
 * MessageUtil.unReadSuport, the count behind the message centre's like badge.
 */
package com.android.farming.Activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.main.MessageUtil;
import com.android.farming.Activity.message.adapter.SupportForMeAdapter;
import com.android.farming.Activity.message.entity.MyReplay;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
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

public class MySupportMessageActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private SupportForMeAdapter adapter;
    private MaterialRefreshLayout mRefreshLayout;
    /**
     * A ProgressBar shown until the first response, success or failure, arrives.
     */
    private ProgressBar loadingView;

    private List<MyReplay> list=new ArrayList<MyReplay>();
    /**
     * Holds the dateTime of the first record after the latest refresh; load-more requests send it
     * as datetime while a refresh sends an empty one.
     */
    private String loadTime="";
    private int refresh = 1;
    private int loadMore = 2;
    /**
     * Either refresh or loadMore, set by the gesture before load runs and read again in the
     * response handlers.
     */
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

    private void initView() {

        initTileView("我的赞");

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        /*因为 RecyclerView 加载布局的显示 必须要通过setLayoutManager方法来实现，不同的布局管理器会有不同的展示效果(线性的，网格的，瀑布流)*/
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new SupportForMeAdapter(this, list);
        recyclerView.setAdapter(adapter);


        //刷新
        mRefreshLayout = (MaterialRefreshLayout)findViewById( R.id.refresh);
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

        loadingView = (ProgressBar)findViewById(R.id.loading_progress);
    }

    private void load() {

        // Only a local page number is computed. From page 2, load-more requests 3 and a refresh
        // requests 1. The page field is advanced in the success handler, so a failed load-more
        // asks for the same page next time.
        int pageNum = page;
        String datetime = loadTime;
        if (loadType == refresh) {
            pageNum = 1;
            datetime = "";
        } else {
            pageNum++;
        }

        /*加载数据*/
        RequestParams param = new RequestParams();
        param.put("pageNum", pageNum);
        param.put("pageSize", size);
        param.put("userId", SharedPreUtil.read("UserId"));
        param.put("userName", SharedPreUtil.read("Name"));
        param.put("datetime", datetime);

        AsyncHttpClientUtil.post("/UserManagement/UserService/getSupportFroMe", param, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                List<MyReplay> addList = new ArrayList<MyReplay>();
                try {
                    String sdata = response.getString("Data");
                    JSONObject datajson = new JSONObject(sdata);
                    JSONArray Datas = datajson.getJSONArray("records");

                    Gson gson = new Gson();
                    // Updated before records are read, so a JSONException inside the loop still
                    // leaves page advanced and passes on the records read so far.
                    if(loadType == refresh){
                        page =1;
                        loadTime="";
                    }else{
                        page++;
                    }

                    for (int i = 0; i < Datas.length(); i++) {
                        JSONObject addJsn = Datas.getJSONObject(i);
                        MyReplay replay = gson.fromJson(addJsn.toString(), MyReplay.class);
                        // Only the first record of a batch loaded after a refresh fills loadTime;
                        // later batches leave it unchanged.
                        if(loadTime.equals("")){
                            loadTime = replay.dateTime;
                        }
                        addList.add(replay);
                    }
                    setResult(RESULT_OK);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Outside the try, so the unread like count is cleared even when the response
                // fails to parse.
                MessageUtil.unReadSuport = 0;
                addLoadData(addList);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                makeToastFailure( "加载失败" );
                // On failure the list, page and loadTime are kept, and only the matching indicator
                // is closed.
                if(loadType == refresh){
                    mRefreshLayout.finishRefresh();
                }else{
                    mRefreshLayout.finishRefreshLoadMore();
                }
                if(loadingView.getVisibility()==View.VISIBLE){
                    loadingView.setVisibility( View.GONE );
                }
            }
        });
    }

    private void addLoadData(List<MyReplay> addList) {
        // A refresh clears the list before the new batch is added. Load-more keeps it, appends,
        // and scrolls the view down 50 pixels.
        if(loadType == refresh){
            list.clear();
            mRefreshLayout.finishRefresh();
        }else{
            mRefreshLayout.finishRefreshLoadMore();
            recyclerView.smoothScrollBy(0,50);
        }

        // Load-more stays on only for a full batch: with size 10, a batch of 10 keeps it on and a
        // batch of 4 or none switches it off.
        if(addList.size()==0 || addList.size()<size ){
            //关闭上拉加载功能
            mRefreshLayout.setLoadMore(false);
        }else{
            //打开上拉加载功能
            mRefreshLayout.setLoadMore(true);
        }

        list.addAll(addList);
        adapter.notifyDataSetChanged();

        if(loadingView.getVisibility()==View.VISIBLE){
            loadingView.setVisibility( View.GONE );
        }
    }
}
