/*
 * Loads a paged expert list from the user service for the stored user and keeps a running total of
 * every loaded page in the single SickPetEntity at allList[index]. The adapter shows that total
 * through expertList. Pull-to-refresh and load-more both go through loadData, which picks the page
 * from loadType. The async success callback parses the page into expertList and hands it to
 * addLoadData, which merges it into the total and copies the total back. The stored page counter
 * only advances after a response parses, and load-more is switched off once a load-more page
 * returns fewer than size rows.
 */
package com.android.farming.fragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.android.farming.R;
import com.android.farming.adapter.ExpertAdapter;
import com.android.farming.entity.Expert;
import com.android.farming.fragment.main.ExpertFragment;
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
 * Paged list of experts. Each successful load parses the page just fetched into expertList and
 * then refills expertList and videosList with the running total, so the adapter shows all pages.
 */
public class FollowExpertFragment extends BaseFragment {
    private Activity activity;
    private View mRootView;

    private RecyclerView recyclerView;

    private ProgressBar progressBar;
    private ExpertAdapter expertAdapter;
    /**
     * Backing list of the adapter; while a response is parsed it briefly holds only the newest
     * page, then the full running total again.
     */
    private List<Expert> expertList = new ArrayList<>();
    /**
     * Holds one entry, added in initView, and is always read at position index (0), so initView
     * must run before loadData or updtaeData.
     */
    private List<SickPetEntity> allList = new ArrayList<>();
    /**
     * Refilled with a copy of the running total after each successful load.
     */
    private List<Expert> videosList = new ArrayList<>();
    private MaterialRefreshLayout mRefreshLayout;

    private final int refresh = 1;//下拉刷新
    private final int loadMore = 2;//上拉加载
    /**
     * Read by the response callbacks when they run, so it must still hold the type of the request
     * being answered.
     */
    private int loadType = 1;//加载类型
    private int index = 0;//主营
    /**
     * 给病种列表分配内存空间
     */
    class SickPetEntity {
        /**
         * Every row loaded since the last refresh, in page order.
         */
        List<Expert> dataList = new ArrayList<>();
        /**
         * Last page that parsed successfully; starting at 1 means a refresh asks for page 1 and
         * the first load-more for page 2.
         */
        int pageIndex = 1;

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_recycler_list, container, false);
    }

    @Override
    protected void initView(View view ) {
        mRootView = view;
        initView();
    }

    @Override
    protected void viewLoad() {
        loadData();
    }

    /**
     * Page size sent to the server and the threshold for ending load-more: a load-more page
     * shorter than this turns load-more off.
     */
    int size = 10;//每页请求10个

    /**
     * 有界面的控件
     */
    private void initView() {

        // Creates the single page-state slot that index 0 refers to.
        allList.add(new SickPetEntity());
        mRefreshLayout = (MaterialRefreshLayout)mRootView. findViewById(R.id.refresh);

        progressBar = (ProgressBar) mRootView.findViewById(R.id.loading_progress);
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        expertAdapter = new ExpertAdapter(activity,expertList);
        recyclerView.setAdapter(expertAdapter);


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
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * 关注状态变化后刷新列表
     */
    public void updtaeData(Expert Videos,int position){
        // Only an unfollow removes the row; the same position is removed from the adapter list and
        // the running total, which stay aligned because the adapter list is a copy of the total.
        if (!Videos.followed){
            ExpertFragment.refresh = true;
            expertList.remove(position);
            allList.get(index).dataList.remove(position);
        }
        expertAdapter.notifyDataSetChanged();
    }

    private void loadData(){
        // Works on a local copy so a failed request leaves the stored page unchanged; e.g. with
        // stored page 3, load-more requests page 4, but the slot only becomes 4 in the success
        // callback.
        int pageIndex = allList.get(index).pageIndex;
        if(loadType == refresh){
            pageIndex = 1;//刷新重置为第一页
        }else{
            pageIndex++;//加载下一页
        }
        progressBar.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("pageNum",pageIndex);
        params.put("pageSize",size);
        params.put("userId", SharedPreUtil.read("UserId"));
        params.put("type","1");
        AsyncHttpClientUtil.post("/UserManagement/UserService/getExperList", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject errorResponse) {
                super.onSuccess(statusCode, headers, errorResponse);
                progressBar.setVisibility(View.GONE);
                // Cleared before parsing, so a malformed response adds no rows.
                expertList.clear();
                try {
                    String result = errorResponse.getString("Data");
                    JSONObject pageObject = new JSONObject(result);
                    JSONArray jsonArray = new JSONArray(pageObject.getString("records"));
                    Gson gson = new Gson();
                    for (int i = 0 ; i < jsonArray.length();i++){
                        JSONObject object = jsonArray.getJSONObject(i);
                        Expert expert = gson.fromJson(object.toString(),Expert.class);
                        expertList.add(expert);
                    }
                    // Reached only if the whole records array parsed; a JSONException skips this,
                    // so the page counter stays put while any rows parsed before the error are
                    // still merged below.
                    if(loadType == refresh){
                        allList.get(index).pageIndex = 1;
                    }else{
                        allList.get(index).pageIndex++;
                    }
                }  catch (JSONException e) {
                    e.printStackTrace();
                }
                if(expertAdapter == null){
                    expertAdapter = new ExpertAdapter(activity,expertList);
                    recyclerView.setAdapter(expertAdapter);
                }
                // Passes expertList itself, so addLoadData receives the same list object it later
                // clears and refills.
                addLoadData(expertList);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                progressBar.setVisibility(View.GONE);
                // Finishes whichever gesture was running; the page counter and the shown rows are
                // left as they were.
                if(loadType == refresh){
                    mRefreshLayout.finishRefresh();
                }else{
                    mRefreshLayout.finishRefreshLoadMore();
                }
            }
        });

    }
    private void addLoadData(List<Expert> dataList) {

        // A refresh drops the old total before the new first page is added, so earlier pages are
        // not shown twice.
        if(loadType == refresh){
            allList.get(index).dataList.clear();
            mRefreshLayout.finishRefresh();

        }else{
            mRefreshLayout.finishRefreshLoadMore();
        }

        // Example: a load-more page of 7 rows with size 10 disables load-more; a refresh always
        // re-enables it, even if it returns fewer rows.
        if (loadType == loadMore && (dataList.size() == 0 || dataList.size() < size)){
            mRefreshLayout.setLoadMore(false);

        }else {
            mRefreshLayout.setLoadMore(true);
        }
        // The fragment's running total grows with every page; videosList and the adapter's list
        // both receive it.
        allList.get(index).dataList.addAll(dataList);

        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
        videosList.clear();
        videosList.addAll(allList.get(index).dataList);
        // Clearing expertList must come after the total has absorbed dataList, because dataList is
        // this same list; clearing first would add nothing from the new page.
        expertList.clear();
        expertList.addAll(allList.get(index).dataList);
        expertAdapter.notifyDataSetChanged();
    }
    @Override
    protected void initListener() {

    }
}
