/*
 * Shows the signed-in user's own posts as a paged list with pull-to-refresh and load-more, and
 * loads nothing while the "logined" preference is not "1". A caller must pass the host through
 * setActivity before the view is built, because initView uses it for the layout manager, the
 * adapter and the add button. Every load goes through loadData, which posts the page request and
 * hands the parsed records to addLoadData. loadType is set just before each call and decides
 * whether the list is replaced or extended and whether the page counters reset. The cached userId
 * and isLogin let refresh skip reloading while the same account stays signed in.
 */
package com.android.farming.fragment.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.AddCommunicateActivity;
import com.android.farming.Activity.CommunicateForMeActivity;
import com.android.farming.Activity.MainActivity;
import com.android.farming.R;
import com.android.farming.adapter.CommunicateAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.Communicate;
import com.android.farming.fragment.BaseFragment;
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
import org.json.JSONException;
import org.json.JSONObject;

public class CommunicateMeFragment extends BaseFragment {
    /**
     * Host activity set through setActivity. It receives the add-post result and is checked in
     * each response so callbacks stop once it is finishing.
     */
    private Activity activity;
    private RecyclerView recyclerView;
    private CommunicateAdapter communicateAdapter;
    /**
     * Backing list shared with communicateAdapter, so it is only changed in place and each change
     * is followed by notifyDataSetChanged.
     */
    private List<Communicate> list=new ArrayList<>();
    private MaterialRefreshLayout mRefreshLayout;
    private RelativeLayout loadingView;

    /**
     * Datetime of the first record of the latest refresh, sent as startTime on load-more requests.
     * A refresh sends an empty value and clears it.
     */
    private String loadTime="";
    /**
     * page counts pages already shown and advances only after a successful load-more, while the
     * request asks for page + 1. size is the page size sent to the server.
     */
    private int page=1,size=5;
    private final int refresh=1,loadMore=2;
    /**
     * Set before every loadData call and read again in the response callbacks, so it must not
     * change while a request is in flight.
     */
    private int loadType=refresh ;
    LinearLayout llNodata;
    TextView tvNodata;
    private View mRootView;
    /**
     * Total item count used by initLoadMore; while it is 0, load-more stays enabled.
     */
    int total=0;
    private ImageView toTop;
    /**
     * Login snapshot taken at the last load, compared in refresh to detect an account change.
     */
    private String userId="",isLogin="";
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_fragment_commun,container,false);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(View view) {
        // Kept because the no-argument initView looks up every other view from it.
        mRootView=view;
        tvNodata =view.findViewById(R.id.tv_nodata);
        llNodata =mRootView.findViewById(R.id.ll_nodata);
        // Must run before viewLoad, which relies on loadingView and the adapter created here.
        initView();
    }

    /**
     * Starts true, so pull gestures are ignored until a first request has been answered. loadData
     * sets it and both callbacks clear it.
     */
    boolean isLoading=true;
    @Override
    protected void viewLoad() {
        loadingView.setVisibility(View.GONE);
        userId=SharedPreUtil.read("UserId");
        isLogin=SharedPreUtil.read("logined");
        // Signed-out users get no request. The snapshot read above still lets refresh notice a
        // later sign-in.
        if(!SharedPreUtil.read("logined").equals("1")){
            return;
        }
            loadType=refresh;
            loadingView.setVisibility(View.VISIBLE);
            loadData();
    }

    @Override
    protected void refreshLoad() {
        refresh();
        super.refreshLoad();
    }

    /**
     * Reloads only when the login state or user id differs from the snapshot, and a signed-out
     * state empties the list instead. For example, switching accounts changes UserId and fetches a
     * fresh first page, while coming back with the same account keeps the current list.
     */
    public void refresh() {
        if(!SharedPreUtil.read("logined").equals("1")){
            list.clear();
            communicateAdapter.notifyDataSetChanged();
            userId=SharedPreUtil.read("UserId");
            isLogin=SharedPreUtil.read("logined");
            return;
        }
        if(SharedPreUtil.read("logined").equals(isLogin)&&SharedPreUtil.read("UserId").equals(userId)){
        }else{
            loadingView.setVisibility(View.VISIBLE);
            userId=SharedPreUtil.read("UserId");
            isLogin=SharedPreUtil.read("logined");
            loadType=refresh;
            loadData();
        }
    }
    /**
     * Must be called before the view is created, because initView and the callbacks dereference
     * it.
     */
    public void setActivity(Activity activity){
        this.activity=activity;
    }
    private void initView() {
        tvNodata.setText("您还没有发布内容");
        // The add button is shown only inside CommunicateForMeActivity.
        if(activity instanceof CommunicateForMeActivity){
            mRootView.findViewById(R.id.add_com).setVisibility(View.VISIBLE);
        }else{
            mRootView.findViewById(R.id.add_com).setVisibility(View.GONE);
        }
        mRootView.findViewById(R.id.add_com).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When noLogin returns true the click is dropped.
                if(((BaseActivity) activity).noLogin()){
                    return;
                }
                Intent intent=new Intent(activity, AddCommunicateActivity.class);
                // Started from the host activity with request code 4001, so the result arrives in
                // that activity's onActivityResult and not in this fragment.
                activity.startActivityForResult(intent,4001);
            }
        });
        toTop=(ImageView) mRootView.findViewById(R.id.to_top);
        toTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.smoothScrollToPosition(0);
            }
        });
        loadingView = mRootView.findViewById(R.id.loading);
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        communicateAdapter=new CommunicateAdapter(activity,list);
        recyclerView.setAdapter(communicateAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(newState==RecyclerView.SCROLL_STATE_IDLE){
                    View view = recyclerView.getChildAt(0);
                    int pos = recyclerView.getChildLayoutPosition(view);
                    if(pos!=0){
                        toTop.getVisibility();
                    }
                }
            }
        });
        mRefreshLayout=mRootView.findViewById(R.id.refresh);
        mRefreshLayout.setLoadMore(true);
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                    // Gestures made while signed out only close the indicator.
                    if(!SharedPreUtil.read("logined").equals("1")){
                        mRefreshLayout.finishRefresh();
                        return;
                    }
                    // A request is already running, so the indicator is closed instead of starting
                    // a second request that would race on page and loadTime.
                    if(isLoading){
                        mRefreshLayout.finishRefresh();
                        return;
                    }
                    loadType=refresh;
                    loadData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                if(!SharedPreUtil.read("logined").equals("1")){
                    mRefreshLayout.finishRefresh();
                    return;
                }
                if(isLoading){
                    mRefreshLayout.finishRefreshLoadMore();
                    return;
                }
                    loadType=loadMore;
                    loadData();
            }
        });
    }

    /**
     * position must index the current list. Only the four interaction fields are copied, and the
     * rest of the item stays as loaded.
     */
    public void updtaeDataStatue(Communicate communicate, int position) {
        list.get(position).collectioned=communicate.collectioned;
        list.get(position).reply=communicate.reply;
        list.get(position).supported=communicate.supported;
        list.get(position).support=communicate.support;
        communicateAdapter.notifyDataSetChanged();
    }

    /**
     * With MainActivity as host, a post whose type equals that host's non-empty
     * communicateFragment.tagId returns without reloading. Any other post, or any other host,
     * reloads the first page.
     */
    public void addComminite(Communicate communicate) {
        if(activity instanceof MainActivity){
            if(!((MainActivity)activity).communicateFragment.tagId.equals("")&&
                    ((MainActivity)activity).communicateFragment.tagId.equals(communicate.communicateType))
                return;
        }
        loadType=refresh;
        loadingView.setVisibility(View.VISIBLE);
        loadData();
    }

    private void loadData() {
        // For load-more, initLoadMore decides whether another page exists. If none does, the
        // indicator is closed and no request is sent.
        if (loadType == loadMore) {
            if (!initLoadMore()) {
                mRefreshLayout.finishRefreshLoadMore();
                    return;
            }
        }
        llNodata.setVisibility(View.GONE);
        // Works on copies so that page and loadTime change only after a response succeeds.
        // Example: at page 2, load-more requests pageNum 3 with the saved loadTime, while refresh
        // requests pageNum 1 with an empty startTime.
        int pageNum=page;
        String startTime=loadTime;
        if(loadType==refresh){
            pageNum=1;
            startTime="";
        }else{
            pageNum++;
        }
        RequestParams params = new RequestParams();
        params.put("pageNum", pageNum);
        params.put("startTime", startTime);
        params.put("pageSize", size);
        params.put("userId", SharedPreUtil.read("UserId"));
        params.put("searchType", "2");
        params.put("myId", SharedPreUtil.read("UserId"));
        isLoading=true;
            AsyncHttpClientUtil.post("/a/QuanZi/listData", params, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    // This local list shadows the field. It collects this response's records and
                    // is handed to addLoadData.
                    List<Communicate> list = new ArrayList<>();
                    try {
                        // Nothing is touched once the host is gone.
                        if(activity==null||activity.isFinishing()){
                            return;
                        }
                        Gson gson=new Gson();
                        // Data holds a JSON string, so it is parsed again before records is read.
                        // A JSONException jumps to the catch, and the records parsed so far are
                        // still shown.
                        JSONObject jsonObject1 =new JSONObject(response.getString("Data"));
                        JSONArray jsonArray = jsonObject1.getJSONArray("records");
                        if(loadType==refresh){
                            page=1;
                            loadTime="";
                        }else{
                            page++;
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            Communicate communicate = gson.fromJson(jsonObject.toString(), Communicate.class);
                            // Dates containing slashes are reformatted through StrUtil.convertTime
                            // before being stored.
                            if(communicate.datetime.contains("/")) {
                                communicate.datetime = StrUtil.convertTime(communicate.datetime);
                            }
                            // After a refresh loadTime is empty, so it takes the first record's
                            // datetime and later load-more requests send that value.
                            if(loadTime.equals("")){
                                loadTime=communicate.datetime;
                            }
                            list.add(communicate);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    addLoadData(list);
                    isLoading=false;
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    if(activity==null||activity.isFinishing()){
                        return;
                    }
                    ((BaseActivity)activity).makeToastLongFailure("加载失败");
                    // Closes the indicator that matches the failed request type. The list and page
                    // counters stay as they were.
                    if(loadType==refresh){
                        mRefreshLayout.finishRefresh();
                    }else{
                        mRefreshLayout.finishRefreshLoadMore();
                    }
                    if(loadingView.getVisibility()==View.VISIBLE){
                        loadingView.setVisibility(View.GONE);
                    }
                    isLoading=false;
                }
            });
    }

    private void addLoadData(List<Communicate> list){
        // Refresh replaces the list and shows the empty-state view when no records came back.
        // Load-more appends and scrolls the list 50 pixels so new rows come into view.
        if(loadType==refresh){
            this.list.clear();
            mRefreshLayout.finishRefresh();
            if(list.size()==0){
                llNodata.setVisibility(View.VISIBLE);
            }
        }else{
            mRefreshLayout.finishRefreshLoadMore();
            recyclerView.smoothScrollBy(0, 50);
        }
        this.list.addAll(list);
        communicateAdapter.setNodata(false);
        communicateAdapter.notifyDataSetChanged();
        if(loadingView.getVisibility()==View.VISIBLE){
            loadingView.setVisibility(View.GONE);
        }
        // Checked again after each load so the load-more gesture is turned off once the last page
        // is shown.
        initLoadMore();
    }

    /**
     * Returns false and disables load-more when total is known and the pages shown cover it.
     * Example: total 12, size 5, page 3 gives 15 >= 12, so no further page is requested; at page
     * 2, 10 < 12 and loading stays on.
     */
    private boolean initLoadMore() {
        if(total!=0&&total<=(page*size)) {
            mRefreshLayout.setLoadMore(false);
            return false;
        }else{
            mRefreshLayout.setLoadMore(true);
        }
            return true;
    }
}
