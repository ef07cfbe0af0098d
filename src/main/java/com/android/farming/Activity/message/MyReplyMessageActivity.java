/*
 * Lists replies made to the current user, paging them from the getReplyForMe service into a
 * RecyclerView with pull-to-refresh and pull-up load-more. Both gestures set loadType and call
 * load. load posts the page number, page size, stored user id and name, and a datetime value. The
 * success handler advances page and loadTime and builds a batch, which addLoadData uses either to
 * replace the list or to extend it. A clean parse also clears MessageUtil.unReadReply, which the
 * message centre reads for its reply badge.
 */
package com.android.farming.Activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.main.MessageUtil;
import com.android.farming.Activity.message.adapter.ReplyForMeAdapter;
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

public class MyReplyMessageActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private ReplyForMeAdapter adapter;
    private MaterialRefreshLayout mRefreshLayout;
    private RelativeLayout loadingView;

    private List<MyReplay> list=new ArrayList<MyReplay>();
    /**
     * dateTime of the first record received after the latest refresh, sent as datetime with
     * load-more requests; a refresh sends an empty string.
     */
    private String loadTime="";
    /**
     * loadType holds one of refresh or loadMore, recording which gesture started the current
     * request so the handlers know whether to replace or append.
     */
    private int refresh = 1;
    private int loadMore = 2;
    private int loadType = refresh;
    /**
     * page is the last page loaded successfully; size is both the page size sent and the threshold
     * for keeping load-more on.
     */
    private int page = 1;
    private int size = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_reply_message);

        initView();
        load();
    }

    private void initView() {

        initTileView("评论我的");

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        /*因为 RecyclerView 加载布局的显示 必须要通过setLayoutManager方法来实现，不同的布局管理器会有不同的展示效果(线性的，网格的，瀑布流)*/
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new ReplyForMeAdapter(this, list);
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

        loadingView = (RelativeLayout) findViewById(R.id.loading);
    }

    private void load() {

        // page itself is not changed here. With page 3, load-more asks for 4, and a refresh asks
        // for 1 with an empty datetime. page moves only on success, so a failed request is retried
        // with the same number.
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

        AsyncHttpClientUtil.post("/UserManagement/UserService/getReplyForMe", param, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                List<MyReplay> addList = new ArrayList<MyReplay>();
                try {
                    Gson gson = new Gson();
                    String sdata = response.getString("Data");
                    JSONObject datajson = new JSONObject(sdata);
                    JSONArray Datas = datajson.getJSONArray("records");

                    // Reset before the loop so a refresh starts from page 1 and takes loadTime
                    // from this batch's first record.
                    if(loadType == refresh){
                        page =1;
                        loadTime="";
                    }else{
                        page++;
                    }

                    for (int i = 0; i < Datas.length(); i++) {
                        JSONObject addJsn = Datas.getJSONObject(i);
                        MyReplay replay = gson.fromJson(addJsn.toString(), MyReplay.class);
                        // A nested communicate whose Guid is empty is set to null, so such rows
                        // carry no communicate object to the adapter.
                        if(replay.communicate!=null &&replay.communicate.Guid.equals("")){
                            replay.communicate = null;
                        }
                        if(loadTime.equals("")){
                            loadTime = replay.dateTime;
                        }

                        addList.add(replay);
                    }

                    setResult(RESULT_OK);
                    MessageUtil.unReadReply = 0;

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Called even after a JSONException, with whatever records were parsed before it,
                // so the indicator is still finished.
                addLoadData(addList);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                makeToastLong( "加载失败" );
                // A failure only ends the matching indicator and hides the loading view; list,
                // page and loadTime keep their values.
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
        if(loadType == refresh){
            list.clear();
            mRefreshLayout.finishRefresh();
        }else{
            mRefreshLayout.finishRefreshLoadMore();
            recyclerView.smoothScrollBy(0,50);
        }

        // A batch shorter than size turns load-more off: with size 10, 7 records disables it and
        // 10 keeps it on.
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
