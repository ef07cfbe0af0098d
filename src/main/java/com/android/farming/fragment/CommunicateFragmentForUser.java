/*
 * Shows a paged, pull-to-refresh list of Communicate posts for one user: the id passed to
 * setUserId, or the signed-in user when none was set. Requests go to the "GetCommunicateList" web
 * service. Both pull-down refresh and load-more set loadType and then call loadData. Its callback
 * parses the JSON with Gson, advances page and loadTime, and hands the items to addLoadData, which
 * changes the list shared with CommunicateAdapter. viewLoad stores the login state, and refresh()
 * reloads only when that stored state no longer matches. The failure handler casts activity to
 * BaseActivity, so setActivity must be given a BaseActivity before any request can fail.
 */
package com.android.farming.fragment;

import android.app.Activity;
import android.content.Context;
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

import com.android.farming.R;
import com.android.farming.adapter.CommunicateAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.Constants;
import com.android.farming.entity.Communicate;
import com.android.farming.interfaces.WebServiceCallBack;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/*
* 进行数据的refresh和loadmore
* */

public class CommunicateFragmentForUser extends BaseFragment {
    private RecyclerView recyclerView;
    private CommunicateAdapter communicateAdapter;
    /**
     * This same list object is passed to CommunicateAdapter, so every change must be made in place
     * and followed by a notify call; replacing the reference would detach the adapter.
     */
    private List<Communicate> list = new ArrayList<Communicate>();
    private MaterialRefreshLayout mRefreshLayout;
    private View mRootView;

    /**
     * Datetime of the first item from the latest refresh. It is sent with every load-more request
     * so that later pages stay anchored to that refresh.
     */
    private String loadTime = "";
    private Activity activity;
    /**
     * Last page number loaded successfully. It is changed only in the success callback, not when a
     * request is sent.
     */
    private int page = 1;
    /**
     * Page size sent to the server. It is also the threshold below which a load-more result is
     * treated as the end of the data.
     */
    private int size = 10;
    private ImageView toTop;
    private final int refresh = 1;
    private final int loadMore = 2;
    /**
     * Read again inside the asynchronous callbacks to decide between replace and append, so it
     * must still hold the value set for the request in flight.
     */
    private int loadType = refresh;
    //需要在viewload里加载数据，如果登录状态有改变则需要重新加载数据。
    private String userId = "";
    /**
     * Snapshot of the stored "logined" value, compared in refresh() together with userId.
     */
    private String isLogin = "";
    private RelativeLayout loadingView;
    private WebServiceRequest request;
    /**
     * Empty string means "use the signed-in user's id"; see loadData.
     */
    String forUserId = "";

    //activity上下文
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_fragment_commun_for_user, container, false);
        return view;
    }

    @Override
    protected void initView(View view) {
        mRootView = view;
        // The request object must exist before any loadData call, and viewLoad and the refresh
        // listener both reach loadData.
        request = new WebServiceRequest();
        initView();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void viewLoad() {
        loadingView.setVisibility(View.GONE);
        // Records the current login values so that refresh() can later tell whether the user
        // signed in, signed out or switched accounts.
        userId = SharedPreUtil.read("UserId");
        isLogin = SharedPreUtil.read("logined");
        loadType = refresh;
        loadingView.setVisibility(View.VISIBLE);
        loadData();

    }

    @Override
    protected void refreshLoad() {
        // Runs the login-change check before the base class handles its own part of the refresh.
        refresh();
        super.refreshLoad();
    }

    /*
    * 当登录状态变化时，用于重新load data
    * */
    public void refresh() {
        // Reloads only when either stored value differs from the snapshot. For example, if UserId
        // changed from "5" to "7" while "logined" stayed "1", a full refresh runs and the snapshot
        // is updated. If both are unchanged, nothing happens.
        if (!(SharedPreUtil.read("logined").equals(isLogin) && SharedPreUtil.read("UserId").equals(userId))) {
            loadingView.setVisibility(View.VISIBLE);
            userId = SharedPreUtil.read("UserId");
            isLogin = SharedPreUtil.read("logined");
            loadType = refresh;
            loadData();
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    //设置过来的id
    public void setUserId(String id) {
        forUserId = id;
    }

    private void initView() {
        toTop = mRootView.findViewById(R.id.to_top);
        toTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerView.smoothScrollToPosition(0);
            }
        });
        loadingView = mRootView.findViewById(R.id.loading);
        recyclerView = mRootView.findViewById(R.id.recycler_view);
        // The layout manager and the adapter are built with activity, so setActivity should
        // already have been called when initView runs.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        communicateAdapter = new CommunicateAdapter(activity, list);
        recyclerView.setAdapter(communicateAdapter);


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滚动状态
                if (newState == recyclerView.SCROLL_STATE_IDLE) {
                    //第一个可见的ITEM
                    int i = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
                    //第一个item不可见时
                    if (i != 0) {
                        toTop.getVisibility();
                    }
                }
            }
        });


        mRefreshLayout = mRootView.findViewById(R.id.refresh);
        // Load-more starts enabled. addLoadData switches it off once a short page arrives and on
        // again after later loads.
        mRefreshLayout.setLoadMore(true);
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                //尚未登录,禁止刷新,禁止状态为重登录时自动刷新
                if (!SharedPreUtil.read("logined").equals("1")) {
                    mRefreshLayout.finishRefresh();
                    return;
                }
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


    //设置用户数据,交流界面就刷新界面就好
    public void updtaeDataStatue(Communicate item, int position) {
        // Copies only the four status fields into the existing item and leaves the rest alone.
        // position must be a valid index, because list.get throws IndexOutOfBoundsException
        // otherwise.
        list.get(position).collectioned = item.collectioned;
        list.get(position).reply = item.reply;
        list.get(position).supported = item.supported;
        list.get(position).support = item.support;
        communicateAdapter.notifyDataSetChanged();

    }

    //回复后调用该方法添加数据
    public void addComminite(Communicate bean) {
        // Puts the new post at the head of the list and scrolls to it, so the newest reply is
        // shown first.
        list.add(0, bean);
        recyclerView.smoothScrollToPosition(0);
        communicateAdapter.notifyDataSetChanged();
    }

    //loadMore的数据loadTime以第一个来为准，
    // 刷新需清除item的time

    //使用数据参数为：每页数，适用时间接口，页数，需要的datatime的值
    private void loadData() {
        List<WebParam> webParams = new ArrayList<>();
        // These locals shadow the fields. The request uses the next page number, but this.page
        // only moves forward in the success callback.
        int page;
        String time;
        if (loadType == refresh) {
            // A refresh asks for page 1 with an empty datetime. A load-more with this.page == 3
            // asks for page 4, anchored at loadTime.
            time = "";
            page = 1;
        } else {
            time = loadTime;
            page = this.page + 1;
        }
        // If forUserId is empty, the signed-in user's stored UserId is used instead.
        String uid = forUserId.equals("") ? SharedPreUtil.read("UserId") : forUserId;
        webParams.add(new WebParam("Page", page));
        webParams.add(new WebParam("Datetime", time));
        webParams.add(new WebParam("Size", size));
        webParams.add(new WebParam("UserId", uid));
        webParams.add(new WebParam("searchType", "2"));
        request.webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS_far, "GetCommunicateList", webParams, new WebServiceCallBack() {
            @Override
            public void webserviceCallSucess(String from, String result) {
                List<Communicate> mlist = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    JSONArray jsonArray = new JSONArray(result);
                    // loadTime is cleared before the loop so that the first item of this refresh
                    // can set it again. If new JSONArray(result) throws, page and loadTime stay as
                    // they were.
                    if (loadType == refresh) {
                        CommunicateFragmentForUser.this.page = 1;
                        loadTime = "";
                    } else {
                        CommunicateFragmentForUser.this.page++;
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Communicate communicate = gson.fromJson(jsonArray.getJSONObject(i).toString(), Communicate.class);
                        // Only datetimes that contain "/" are passed through StrUtil.convertTime;
                        // all others are kept as received.
                        if (communicate.datetime.contains("/")) {
                            communicate.datetime = StrUtil.convertTime(communicate.datetime);
                        }
                        //返回第一条数据的时间作为加载更多时的时间，刷新将其归零，再赋值
                        if (loadTime.equals("")) {
                            loadTime = communicate.datetime;
                        }
                        mlist.add(communicate);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                addLoadData(mlist);
            }

            @Override
            public void webserviceCallFailed(String className, String methodName) {
                ((BaseActivity) activity).makeToastLongFailure("加载失败");
                // Closes whichever indicator matches the request type, then hides the first-load
                // overlay if it is showing.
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
     * 加载数据之后还要对数据list上做处理，
     *
     * @param datas
     */
    private void addLoadData(List<Communicate> datas) {
        // A refresh replaces the whole list and a load-more appends to it. In both cases the
        // matching indicator is closed and the loading overlay is hidden.
        boolean noData = false;
        if (loadType == refresh) {
            list.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            recyclerView.smoothScrollBy(0, 50);
        }
        // With size 10, a load-more that returns 7 items, or 0, turns load-more off and marks the
        // adapter as having no more data. A refresh with few items leaves load-more on.
        if (loadType == loadMore && (datas.size() == 0 || datas.size() < size)) {
            mRefreshLayout.setLoadMore(false);
            noData = true;
        } else {
            mRefreshLayout.setLoadMore(true);
        }
        list.addAll(datas);
        communicateAdapter.setNodata(noData);
        communicateAdapter.notifyDataSetChanged();

        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }
    }


}
