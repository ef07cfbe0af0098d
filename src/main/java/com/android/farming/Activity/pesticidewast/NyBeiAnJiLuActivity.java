/*
 * Lists pending recovery-user applications for the stored city within the time range held by
 * searchUtil, ten per page. Pull-to-refresh and load-more both call findRecoveryRecord, and
 * loadType tells the response handler whether to replace or append and how to move the page
 * counter. addLoadData then merges the parsed records into the list shared with the adapter, turns
 * load-more off when a page comes back short, and shows the empty view when nothing is loaded.
 * Coming back from another screen with request code 1001 starts a fresh refresh.
 */
package com.android.farming.Activity.pesticidewast;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.farming.Activity.pesticidewast.util.SearchUtil;
import com.android.farming.R;
import com.android.farming.adapter.NyYongHuBeiAnXinXiAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.pesticidewast.NyRecoveryUser;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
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
 * 的申请记录
 */
public class NyBeiAnJiLuActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    MaterialRefreshLayout  mRefreshLayout;
    public NyYongHuBeiAnXinXiAdapter nyYongHuBeiAnXinXiAdapter;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    /**
     * Last page loaded; it changes only in onSuccess, so a failed load-more asks for the same page
     * number again.
     */
    private int page = 1;
    private int size = 10;
    /**
     * refresh and loadMore are the two values that loadType takes.
     */
    private final int refresh = 0x01;
    private final int loadMore = 0x02;
    private int loadType = refresh;
    /**
     * The same list object the adapter was given, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<NyRecoveryUser>  list = new ArrayList<>();
    SearchUtil searchUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ny_bei_an_ji_lu);
        ButterKnife.bind(this);
        initView();
        // The first load uses the default loadType of refresh, so page 1 is requested.
        findRecoveryRecord();
    }

    private void initView() {
        initTileView("申请列表");
        nyYongHuBeiAnXinXiAdapter = new NyYongHuBeiAnXinXiAdapter(this,list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(nyYongHuBeiAnXinXiAdapter);
        searchUtil = new  SearchUtil(this);
        // Load-more starts enabled; addLoadData may turn it off after a short page.
        mRefreshLayout.setLoadMore(true);
        tvNodata.setText("暂无申请记录");
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadType = refresh;
                findRecoveryRecord();
            }
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                loadType = loadMore;
                findRecoveryRecord();
            }
        });
    }



    /**
     * 按时间范围和城市分页获取申请列表
     */
    public void findRecoveryRecord() {
        showDialog("加载中...");
        llNodata.setVisibility(View.GONE);

        RequestParams requestParams = new RequestParams();
        // A refresh always asks for page 1; load more asks for the page after the last one loaded,
        // so with page 2 loaded it sends pageNum 3.
        int num = 1;
        if (loadType != refresh) {
            num = page + 1;
        }

        requestParams.put("startTime",searchUtil.startTime);
        requestParams.put("endTime",searchUtil.endTime);
        requestParams.put("cityCode", SharedPreUtil.read("cityCode"));
        requestParams.put("pageNum", num);
        requestParams.put("pageSize", size);
        AsyncHttpClientUtil.post("/EntityPackage/ny-recovery-user/unExamUnitList", requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                List<NyRecoveryUser> nyRecoveryUserList = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    // The response holds Data as a JSON string that contains an object with a
                    // records array; any other shape throws into the catch.
                    String data = response.getString("Data");
                    JSONObject js = new JSONObject(data);
                    JSONArray jsonArray = js.getJSONArray("records");

                    // The page counter moves once the records array is found, before any item is
                    // parsed, so a load-more with zero records still raises page by one.
                    if (loadType == refresh) {
                        page = 1;
                    } else {
                        page++;
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        NyRecoveryUser nyRecoveryUser = gson.fromJson(jsonObject.toString(), NyRecoveryUser.class);
                        // Dates containing "/" are reformatted by StrUtil.convertTime; others are
                        // kept as received.
                        if(nyRecoveryUser.getCreateTime().contains("/")){
                            String createTime = StrUtil.convertTime(nyRecoveryUser.getCreateTime());
                            nyRecoveryUser.setCreateTime(createTime);
                        }
                        nyRecoveryUserList.add(nyRecoveryUser);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    makeToast("加载失败");
                    dismissDialog();
                }
                addLoadData(nyRecoveryUserList);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // Only the indicator matching this request is stopped; page and list stay as they
                // were.
                if (loadType == refresh) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishRefreshLoadMore();
                }
                makeToast("加载失败");
                dismissDialog();
            }
        });
    }
    private  void addLoadData(List<NyRecoveryUser> nyRecoveryUserList ){
        // A refresh replaces the whole list; load more appends to it.
        if(loadType == refresh){
            list.clear();
            mRefreshLayout.finishRefresh();
        }else {//加载更多
            mRefreshLayout.finishRefreshLoadMore();
            // Scrolls the list 50 pixels so newly appended rows come into view.
            recyclerView.smoothScrollBy(0, 50);
        }

        // A load-more page with fewer than size items, such as 7 of 10, means no pages remain, so
        // load-more is turned off; any refresh turns it back on.
        if(loadType == loadMore  && (nyRecoveryUserList.size() == 0 || nyRecoveryUserList.size() < size)){
            mRefreshLayout.setLoadMore(false);
        }else {
            mRefreshLayout.setLoadMore(true);
        }

        list.addAll(nyRecoveryUserList);
        nyYongHuBeiAnXinXiAdapter.notifyDataSetChanged();

        // The empty view was hidden when the request started and is shown again only when the list
        // holds nothing.
        if(list.size() == 0){
            llNodata.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1001 with RESULT_OK is handled; other results are ignored.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            loadType = refresh;
            showDialog("正在更新...");
            // The request is asynchronous, so the read flag below is patched on the current list
            // first and replaced when the refreshed page arrives.
            findRecoveryRecord();
            if (data != null) {
                Bundle bundle = data.getExtras();
                // position indexes the current list, so it has to match the row that was opened.
                int position = bundle.getInt("position");
                NyRecoveryUser nyRecoveryUseres = (NyRecoveryUser) bundle.getSerializable("nyRecoveryUser");
                if (nyRecoveryUseres != null) {  //有返回数据时更新已读状态
                    NyRecoveryUser nyRecoveryUser = list.get(position);
                    nyRecoveryUser.hasRead = nyRecoveryUseres.hasRead;
                    nyYongHuBeiAnXinXiAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
