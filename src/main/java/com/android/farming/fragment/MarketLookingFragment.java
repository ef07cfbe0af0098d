/*
 * Shows market records fetched with record type 2 in a pull-to-refresh list that loads ten rows
 * per page, and lets a logged-in user open the add screen. initView builds the list, the refresh
 * layout and the add button, then starts a first load. viewLoad and refresh reload only while the
 * stored "logined" flag is "1". refresh also reloads when the stored user ID or login flag differs
 * from the snapshot taken at the last check. Every load goes through loadData, which sends the
 * page request, and then addLoadData, which merges the parsed rows into the list the adapter
 * displays. The loadType value set before each loadData call decides whether the result replaces
 * the list or is appended to it.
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
 * 这是市场需求界面得到Fragment
 */
public class MarketLookingFragment extends BaseFragment {
    private View mRootView;
    private RecyclerView recyclerView;
    private MarketSupplyAdapter communicateAdapter;
    private List<MarkeEntity> list = new ArrayList<>();
    private WebServiceRequest request;
    /**
     * Last page that loaded successfully. loadData asks for page+1 on a load-more and for page 1
     * on a refresh; only the success callback moves this value.
     */
    private int page = 1;
    /**
     * Rows requested per page. addLoadData also uses it as the threshold below which load-more is
     * switched off.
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
     * Every caller sets this just before loadData, and the callbacks read it again when the
     * response arrives, so it must still hold the mode of the request that is in flight.
     */
    private int loadType = refresh;
    private MarketDemandActivity activity;


    //添加用户的ID，和是否登录
    private String userId = "";
    /**
     * Snapshots of the stored user ID and login flag from the last check. refresh compares them
     * with the stored values to detect a logout or a change of user.
     */
    private String isLogin = "";
    /**
     * Only forwarded to AddMarketSupplyActivity. loadData does not read it and always sends record
     * type 2.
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

    /**
     * Forces a first-page reload without checking login state; the response replaces the whole
     * list.
     */
    public void Refresh(){
        loadType = refresh;
        loadData();
    }

    @Override
    protected void viewLoad() {
        ////初始化的时候做登录管理
        loadingView.setVisibility(View.GONE);
        // The snapshots are taken before the login check, so a later refresh() compares against
        // the state seen here even when no load happens.
        userId = SharedPreUtil.read("UserId");
        isLogin = SharedPreUtil.read("logined");
        // Any value other than "1" counts as logged out. In that case the loading overlay stays
        // hidden and no request is sent.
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
     * When logged out, this empties the list straight away. When logged in, it reloads the first
     * page only if the stored flag or user ID no longer equals the snapshot, for example after
     * switching to another account.
     */
    public void refresh() {
        /////在这个点刷新，判断是否是退出登录了还是切换用户了
        if(!SharedPreUtil.read("logined").equals("1")){
            // The adapter holds this same list object, so clearing it and notifying empties the
            // screen without a request.
            list.clear();
            communicateAdapter.notifyDataSetChanged();
            userId = SharedPreUtil.read("UserId");
            isLogin = SharedPreUtil.read("logined");
            return;
        }
        if(!SharedPreUtil.read("logined").equals(isLogin)||!SharedPreUtil.read("UserId").equals(userId)){
            loadingView.setVisibility(View.VISIBLE);
            userId = SharedPreUtil.read("UserId");
            isLogin = SharedPreUtil.read("logined");
            loadType = refresh;
            loadData();
        }
    }
    public void setActivity(MarketDemandActivity activity,String RecordType) {
        this.activity = activity;
        this.RecordType = RecordType;
    }

    private void initView() {
        mRootView.findViewById(R.id.add_com).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the activity's noLogin returns true, the click does nothing.
                if (activity.noLogin()){
                    return;
                }
                Intent intent = new Intent(activity, AddMarketSupplyActivity.class);
                intent.putExtra("RecordType",RecordType);
                // The activity starts the add screen, so the result comes back to the activity
                // under request code 3011, not to this fragment.
                activity.startActivityForResult(intent,3011);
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
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so the to-top button updates only once
                // scrolling stops: hidden when the first attached child is item 0, shown
                // otherwise.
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
        // Load-more starts enabled. addLoadData switches it off after a short page and back on
        // after any refresh.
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
        // This first load runs whatever the login state is, with loadType still at its initial
        // refresh value.
        loadData();
    }

    /**
     * Copies the four editable fields from markeEntity into the row at index id and redraws. id
     * must be a valid index into the current list, or List.get throws.
     */
    public void updtaeDataStatue(MarkeEntity markeEntity, int id) {
        list.get(id).Name=markeEntity.Name;
        list.get(id).ProductContents=markeEntity.ProductContents;
        list.get(id).ProductName=markeEntity.ProductName;
        list.get(id).Telphone=markeEntity.Telphone;
        communicateAdapter.notifyDataSetChanged();
    }
    /// 在增加供求信息的时候这里显示一下
    public void addComminite(MarkeEntity markeEntity){
        // Puts the new record at the top without a server round trip. It stays there until the
        // next refresh replaces the list.
        list.add(0,markeEntity);
        recyclerView.smoothScrollToPosition(0);
        communicateAdapter.notifyDataSetChanged();
    }

    private void loadData() {
        List<WebParam> webParams = new ArrayList<>();
        // Worked example: with page at 3, a load-more requests page 4 and a refresh requests page
        // 1.
        int nextPage = page;
        if (loadType == refresh) {
            nextPage = 1;
        } else {
            nextPage++;
        }
        webParams.add(new WebParam("Page", nextPage));
        webParams.add(new WebParam("Size", size));
        webParams.add(new WebParam("RecordType","2"));
        // The user ID is read from storage at request time, not taken from the userId snapshot.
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
                            // A response that is not a JSON array throws before this point, so
                            // page stays unchanged. addLoadData still runs with whatever rows were
                            // parsed, possibly none.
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
                        // On failure the list and page keep their values; only the active spinner
                        // and the loading overlay are stopped.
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
     * Merges one parsed page into the shared list. A refresh clears the list first and a load-more
     * appends; either way the matching spinner of the refresh layout is finished.
     */
    private void addLoadData(List<MarkeEntity> markeEntity) {
        if (loadType == refresh) {
            list.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            // Scrolls the list down 50 pixels after rows are appended.
            recyclerView.smoothScrollBy(0, 50);
        }
        // A load-more that returns fewer than size rows ends paging: 7 rows with size 10 switches
        // load-more off. A refresh always switches it back on, even if it returns fewer rows.
        if (loadType == loadMore && (markeEntity.size() == 0 || markeEntity.size() < size)) {
            mRefreshLayout.setLoadMore(false);
        } else {
            mRefreshLayout.setLoadMore(true);
        }
        // The adapter reads this same list, so notifying after addAll is enough to show the new
        // rows.
        list.addAll(markeEntity);
        communicateAdapter.notifyDataSetChanged();
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }
    }
}
