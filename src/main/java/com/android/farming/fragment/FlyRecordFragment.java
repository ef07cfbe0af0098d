/*
 * Loads paged records for one StoreOrginEntity's Guid into a RecyclerView found inside a view
 * passed in by the host. It is a plain class rather than an Android Fragment and starts working as
 * soon as it is constructed. The constructor binds the list, shows a loading dialog through
 * FlyingDetailActivity and requests the first page, and after that the host's
 * MaterialRefreshLayout drives load(refresh or loadMore). Successful responses go through
 * addLoadData, which replaces or extends recordList and sets loadAll when a load-more page comes
 * back short.
 */
package com.android.farming.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.android.farming.Activity.FlyingDetailActivity;
import com.android.farming.R;
import com.android.farming.adapter.FlyRecordAdapter;
import com.android.farming.entity.FlyRecord;
import com.android.farming.entity.store.StoreOrginEntity;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.webservice.WebServiceRequest;
import com.cjj.MaterialRefreshLayout;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlyRecordFragment {
    private FlyingDetailActivity activity;
    /**
     * Source of the Guid sent with every request. It is read again on each load, so replacing it
     * with setActivity changes later requests.
     */
    StoreOrginEntity data;
    View view;
    RecyclerView recyclerView;

    FlyRecordAdapter adapter;
    List<FlyRecord> recordList = new ArrayList<>();
    private WebServiceRequest request;
    /**
     * Reset to empty on refresh and then set to the dateTime of the first record parsed. During
     * load-more it keeps its value unless it is still empty.
     */
    private String loadTime = "";
    private int page = 1;
    private int size = 10;
    private final int refresh = 1;
    private final int loadMore = 2;
    /**
     * The callbacks read this when the response arrives, so a later load call changes how an
     * earlier response is applied.
     */
    private int loadType = refresh;
    MaterialRefreshLayout mRefreshLayout;
    private boolean loadAll = false;


    /**
     * initView must run before loadData because addLoadData uses the adapter and recyclerView. The
     * passed view must contain recycler_view2.
     */
    public FlyRecordFragment(FlyingDetailActivity activity, StoreOrginEntity data,
                             MaterialRefreshLayout mRefreshLayout, View view){
        this.activity = activity;
        this.data = data;
        this.mRefreshLayout = mRefreshLayout;
        this.view = view;
        initView();
        activity.showDialog("加载中...");
        loadData();
    }

    /**
     * Replaces the references used by later requests and callbacks. The adapter and recyclerView
     * stay as they were built in the constructor.
     */
    public void setActivity(FlyingDetailActivity activity, StoreOrginEntity data, MaterialRefreshLayout mRefreshLayout){
        this.activity = activity;
        this.data = data;
        this.mRefreshLayout = mRefreshLayout;
    }


    private void initView(){
        recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view2);
        request = new WebServiceRequest();
        adapter = new FlyRecordAdapter(activity, recordList);
        // With nested scrolling off, the list scrolls together with its enclosing scroll container
        // instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 数据加载
     */
    public void load(int type){
        loadType = type;
        if(loadType==loadMore&&loadAll){
            mRefreshLayout.finishRefreshLoadMore();
            return;
        }
        loadData();
    }

    private void loadData(){
        // p is the page to request, while page itself changes only on success. For example, with
        // page at 2 a load-more sends 3 and a refresh sends 1.
        int p = page;
        if(loadType != refresh){
            p +=1;
        }else {
            p =1;
        }
        RequestParams params = new RequestParams();
        params.put("pageNum", p);
        params.put("dateTime", "2021");
        params.put("pageSize", size);
        params.put("guid", data.Guid);
        AsyncHttpClientUtil.post("/FangzhifuwuManagement/FarmService/selectPreventionRecord", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                List<FlyRecord> list = new ArrayList<>();
                try {
                    // Here Data is read directly as a JSON object, and records is taken from it.
                    JSONObject dataObj = response.getJSONObject("Data");
                    Gson gson = new Gson();
                    JSONArray records = dataObj.getJSONArray("records");
                    // page and loadTime are updated only once the records array exists. A JSON
                    // error before this point leaves them unchanged.
                    if(loadType==refresh){
                        page = 1;
                        loadTime = "";
                    }else {
                        page = page+1;
                    }
                    for(int i=0;i<records.length();i++){
                        JSONObject jsonObject = records.getJSONObject(i);
                        FlyRecord entity = gson.fromJson(jsonObject.toString(), FlyRecord.class);
                        // After a refresh this captures the first record's dateTime.
                        if(loadTime.equals(""))
                            loadTime = entity.dateTime;
                        list.add(entity);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                activity.dismissDialog();
                // Called even after a JSON error. The list then holds whatever records were parsed
                // before the error, possibly none.
                addLoadData(list);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                activity.dismissDialog();
                activity.makeToastFailure("加载失败");
                if(loadType==refresh){
                    mRefreshLayout.finishRefresh();
                }else {
                    mRefreshLayout.finishRefreshLoadMore();
                }
            }
        });
    }

    private void addLoadData(List<FlyRecord> list){
        if(loadType==refresh){
            recordList.clear();
            mRefreshLayout.finishRefresh();
        }else {
            mRefreshLayout.finishRefreshLoadMore();
            // Scrolls the list 50 pixels so the appended rows start to show.
            recyclerView.smoothScrollBy(0, 50);
        }
        // With size 10, a load-more that returns 4 rows sets loadAll, and the next load(loadMore)
        // only stops the spinner. A refresh always resets loadAll to false.
        if(loadType==loadMore&&(list.size()==0||list.size()<size)){
            loadAll = true;
        }else {
            loadAll = false;
        }
        recordList.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
