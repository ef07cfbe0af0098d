/*
 * Shows market records fetched with record type 1 in a pull-to-refresh list that pages ten rows at
 * a time. The add button opens AddMarketSupplyActivity through the host activity. A record added
 * there can be pushed in with addComminite, and an edited one with updtaeDataStatue. initView
 * wires the views and fires a first load. viewLoad and refresh reload only while the stored
 * "logined" flag is "1", and refresh reloads only when the login flag or user ID differs from the
 * last snapshot. loadData sends the request and addLoadData merges the rows, both guided by the
 * loadType value set just before the call.
 */
package com.android.farming.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.farming.Activity.AddMarketSupplyActivity;
import com.android.farming.Activity.MarketDemandActivity;
import com.android.farming.R;
import com.android.farming.adapter.MarketSupplyAdapter;
import com.android.farming.config.Constants;
import com.android.farming.entity.MarkeEntity;
import com.android.farming.interfaces.WebServiceCallBack;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 这是市场供应种界面得到Fragment
 * 这是增加供求信息的地方(传递数据)
 * 这是在增加供求信息成功后拿到供求信息的结果，从而显示
 */
public class MarketSupplyFragment extends BaseFragment {
    private View mRootView;
    private RecyclerView recyclerView;
    private MarketSupplyAdapter communicateAdapter;
    private List<MarkeEntity> list = new ArrayList<>();
    private WebServiceRequest request;
    /**
     * Page last loaded successfully. It moves only in the success callback, to 1 after a refresh
     * or by one after a load-more.
     */
    private int page = 1;
    /**
     * Page size sent to the server. A load-more that returns fewer rows than this disables further
     * load-more.
     */
    private int size = 10;
    private RelativeLayout loadingView;
    // 加载更多
    private MaterialRefreshLayout mRefreshLayout;
    private ImageView toTop;
    // 下拉刷新
    private final int refresh = 1;
    // 上拉加载数据
    private final int loadMore = 2;
    /**
     * Read again inside the callbacks, so it has to still describe the request that is waiting for
     * its answer.
     */
    private int loadType = refresh;
    private MarketDemandActivity activity;



    //添加用户的ID，和是否登录
    private String userId = "";
    /**
     * Login flag and user ID seen at the last check. refresh uses them to notice a logout or a
     * switch of account.
     */
    private String isLogin = "";
    /**
     * Handed to the add screen as an extra. Requests here always send record type 1 instead.
     */
    private String RecordType = "";



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_fragment_commun, container, false);
    }

    @Override
    protected void initView(View view) {
        mRootView = view;
        request = new WebServiceRequest();
        initView();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void viewLoad() {
        ////初始化的时候做登录管理
        loadingView.setVisibility(View.GONE);
        // The snapshots are refreshed even when the user is logged out, so the next refresh()
        // compares against this moment.
        userId = SharedPreUtil.read("UserId");
        isLogin = SharedPreUtil.read("logined");
        // Only the exact value "1" counts as logged in. Otherwise the overlay stays hidden and
        // nothing is requested.
        if(!SharedPreUtil.read("logined").equals("1")){
            return;
        }
        loadType = refresh;
        loadingView.setVisibility(View.VISIBLE);
        loadData();
    }

    @Override
    protected void refreshLoad() {
        super.refreshLoad();
    }

    /**
     * Logged out: the list empties at once. Logged in: a first-page reload happens only if the
     * stored flag or user ID changed since the snapshot. Unlike viewLoad, this path does not show
     * the loading overlay.
     */
    public void refresh() {
        /////在这个点刷新，判断是否是退出登录了还是切换用户了
        if(!SharedPreUtil.read("logined").equals("1")){
            // The adapter shares this list, so clear plus notify empties the screen without a
            // request.
            list.clear();
            communicateAdapter.notifyDataSetChanged();
            userId = SharedPreUtil.read("UserId");
            isLogin = SharedPreUtil.read("logined");
            return;
        }
        // Either difference triggers a reload, for example the same login flag but a different
        // stored user ID.
        if(!SharedPreUtil.read("logined").equals(isLogin)||!SharedPreUtil.read("UserId").equals(userId)){
            userId = SharedPreUtil.read("UserId");
            isLogin = SharedPreUtil.read("logined");
            loadType = refresh;
            loadData();
        }
    }
    /// 在增加供求信息的时候这里显示一下
    public void addComminite(MarkeEntity markeEntity){
        // Index 0 puts the new record first. The next refresh replaces it with the server's list.
        list.add(0,markeEntity);
        recyclerView.smoothScrollToPosition(0);
        communicateAdapter.notifyDataSetChanged();
    }
    /**
     * Must be called before the view is built, because initView passes activity to the layout
     * manager, the adapter and the add button.
     */
    public void setActivity(MarketDemandActivity activity,String RecordType) {
        this.activity = activity;
        this.RecordType=RecordType;
    }

    private void initView() {
        mRootView.findViewById(R.id.add_com).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the activity's noLogin returns true, the add screen is not opened.
                if (activity.noLogin()){
                    return;
                }
                Intent intent = new Intent(activity, AddMarketSupplyActivity.class);
                intent.putExtra("RecordType",RecordType);
                // Started from the activity, so the result arrives at the activity under request
                // code 3001.
                activity.startActivityForResult(intent,3001);
            }
        });
        toTop = (ImageView) mRootView.findViewById(R.id.to_top);
        toTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerView.smoothScrollToPosition(0);
            }
        });
        loadingView = (RelativeLayout) mRootView.findViewById(R.id.loading);
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(mLayoutManager);
        communicateAdapter = new MarketSupplyAdapter(activity, list);
        recyclerView.setAdapter(communicateAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is RecyclerView.SCROLL_STATE_IDLE. When scrolling stops, the to-top button
                // hides if item 0 is the first attached child and shows otherwise.
                if (newState == 0) {
                    int position = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
                    if (position == 0) {
                        toTop.setVisibility(View.INVISIBLE);
                    } else if (toTop.getVisibility() != View.VISIBLE) {
                        toTop.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        mRefreshLayout = (MaterialRefreshLayout) mRootView.findViewById(R.id.refresh);
        // Starts enabled. addLoadData turns it off after a short load-more page and on again after
        // a refresh.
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
        // First load at setup, run regardless of login state, with loadType at its initial refresh
        // value.
        loadData();
    }

    /**
     * First-page reload with no login check. The response replaces the list.
     */
    public void Refresh(){
        loadType = refresh;
        loadData();
    }
  /**
   * Overwrites four fields of the row at index id and redraws. An index outside the list makes
   * List.get throw.
   */
  public void updtaeDataStatue(MarkeEntity markeEntity, int id) {
        list.get(id).Name=markeEntity.Name;
        list.get(id).ProductContents=markeEntity.ProductContents;
        list.get(id).ProductName=markeEntity.ProductName;
        list.get(id).Telphone=markeEntity.Telphone;
        communicateAdapter.notifyDataSetChanged();
    }

    private void loadData() {
        List<WebParam> webParams = new ArrayList<>();
        // Worked example: page 2 gives a load-more request for page 3 and a refresh request for
        // page 1.
        int nextPage = page;
        if (loadType == refresh) {
            nextPage = 1;
        } else {
            nextPage++;
        }
        webParams.add(new WebParam("Page", nextPage));
        webParams.add(new WebParam("Size", size));
        webParams.add(new WebParam("RecordType","1"));
        // User ID read from storage at request time, not from the snapshot.
        webParams.add(new WebParam("Userid",SharedPreUtil.read("UserId")));
        request.webRequest(Constants.WEBSERVICE_NAMESPACE,
                Constants.WEBSERVICE_ADDRESS_far,
                "getSupplyData",
                webParams, new WebServiceCallBack() {
                    @Override
                    public void webserviceCallSucess(String method, String json) {
                        List<MarkeEntity> markeEntity = new ArrayList<>();
                        try {
                            Gson gson = new Gson();
                            JSONArray jsonArray = new JSONArray(json);
                            // Reached only after the text parsed as a JSON array. A non-array
                            // response leaves page unchanged and an empty list goes to
                            // addLoadData.
                            if (loadType == refresh) {
                                page = 1;
                            } else {
                                page++;
                            }
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                markeEntity.add(gson.fromJson(jsonObject.toString(), MarkeEntity.class));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        addLoadData(markeEntity);
                    }

                    @Override
                    public void webserviceCallFailed(String method, String json) {
                        // A failed request keeps the current rows and page, and only stops the
                        // spinner and the loading overlay.
                        activity.makeToastLongFailure("加载失败");
                        if (loadType == refresh) {
                            mRefreshLayout.finishRefresh();
                        } else {
                            mRefreshLayout.finishRefreshLoadMore();
                        }
                        if (loadingView.getVisibility() == View.VISIBLE) {
                            loadingView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * A refresh clears the list and finishes the pull-down spinner. A load-more finishes the
     * bottom spinner and keeps the existing rows.
     */
    private void addLoadData(List<MarkeEntity> markeEntity) {
        if (loadType == refresh) {
            list.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            // Scrolls down 50 pixels once a load-more result arrives.
            recyclerView.smoothScrollBy(0, 50);
        }
        // Short pages end paging only for load-more: 4 rows with size 10 disables it. A refresh
        // re-enables it whatever it returns.
        if (loadType == loadMore && (markeEntity.size() == 0 || markeEntity.size() < size)) {
            mRefreshLayout.setLoadMore(false);
        } else {
            mRefreshLayout.setLoadMore(true);
        }
        this.list.addAll(markeEntity);
        communicateAdapter.notifyDataSetChanged();
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }
    }
}
