/*
 * Shows the evaluations for one guid in a RecyclerView inside the given activity, loaded in pages
 * of 10 from the score endpoint. The constructor binds the view and issues the first refresh. The
 * host then calls load with refresh or loadMore, and calls addData to put a new evaluation at the
 * top. Request and response share loadType, page and loadAll: the success callback parses
 * "records" and resets or advances page, then addLoadData clears or appends to evaluateList and
 * notifies the adapter. The activity must be a BaseActivity, because the dialog and toast calls
 * cast it.
 */
package com.android.farming.fragment;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.adapter.EvaluateAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.Evaluate;
import com.android.farming.util.AsyncHttpClientUtil;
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

public class EvaluateTabManager {

    RecyclerView recyclerView;
    EvaluateAdapter adapter;
    List<Evaluate> evaluateList = new ArrayList<>();
    MaterialRefreshLayout mRefreshLayout;

    private int page = 1;
    private int size = 10;
    /**
     * Cast to BaseActivity for the loading dialog and the failure toast, so passing any other
     * Activity throws ClassCastException as soon as the constructor runs.
     */
    private Activity activity;
    private String guid;
    private final int refresh = 1;
    private final int loadMore = 2;
    private int loadType = refresh;
    /**
     * Only a short load-more batch sets it, and building a refresh request clears it.
     */
    private boolean loadAll = false;//是否全部加载完毕

    public EvaluateTabManager(Activity activity, String guid, MaterialRefreshLayout mRefreshLayout) {
        this.activity = activity;
        this.guid = guid;
        this.mRefreshLayout = mRefreshLayout;
        initView();
        ((BaseActivity)activity).showDialog("加载中...");
        loadData();
    }

    /**
     * Swaps in the activity, guid and refresh layout without rebinding the view or reloading.
     * Later requests use the new guid, and later callbacks use the new activity and layout.
     */
    public void setActivity(Activity activity, String type, String guid, MaterialRefreshLayout mRefreshLayout) {
        this.activity = activity;
        this.guid = guid;
        this.mRefreshLayout = mRefreshLayout;
    }

    private void initView() {

        recyclerView = (RecyclerView) activity.findViewById(R.id.recycler_view);
        adapter = new EvaluateAdapter(activity, evaluateList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * A value of 1 reloads from page 1. A value of 2 requests the next page unless loadAll is set,
     * in which case it only closes the load-more indicator.
     */
    public void load(int loadType) {
        this.loadType = loadType;
        if (loadType == loadMore && loadAll) {
            mRefreshLayout.finishRefreshLoadMore();
            return;
        }
        loadData();
    }

    /**
     * Inserts at index 0 without touching page, so the item stays on top until the next refresh
     * clears the list.
     */
    public void addData(Evaluate evaluate) {
        evaluateList.add(0, evaluate);
        adapter.notifyDataSetChanged();
    }

    private void loadData() {
        RequestParams params = new RequestParams();
        if (loadType == refresh) {
            loadAll = false;
            // A refresh asks for page 1 and reopens paging. Load more asks for page + 1, for
            // example 2 right after the first page.
            params.put("pageNum", 1);
            params.put("datetime", "");
        } else {
            params.put("pageNum", page + 1);
        }
        params.put("pageSize", size);
        params.put("guid", guid);

        AsyncHttpClientUtil.post("/FangzhifuwuManagement/FarmService/selectPreventionScore", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                List<Evaluate> list = new ArrayList<>();
                try {
                    String s = response.getString("Data");
                    JSONObject jsonObject = new JSONObject(s);
                    JSONArray jsonArray = jsonObject.getJSONArray("records");
                    // page changes only once "records" has been read, so after a malformed
                    // response the next load more requests the same page number again.
                    if (loadType == refresh)
                        page = 1;
                    else
                        page++;
                    Gson gson = new Gson();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Evaluate evaluate = gson.fromJson(jsonArray.getJSONObject(i).toString(), Evaluate.class);
                        list.add(evaluate);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((BaseActivity)activity).dismissDialog();
                addLoadData(list);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ((BaseActivity)activity).dismissDialog();
                ((BaseActivity)activity).makeToastFailure("加载失败");
                // A failure keeps the current list and page and only closes the matching
                // indicator.
                if (loadType == refresh) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishRefreshLoadMore();
                }
            }
        });
    }

    private void addLoadData(List<Evaluate> list) {
        // A refresh replaces the items. Load more appends them and scrolls the list 50 pixels.
        if (loadType == refresh) {
            evaluateList.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            recyclerView.smoothScrollBy(0, 50);
        }
        // For example, a load-more batch of 4 with size 10 sets loadAll, while a full batch of 10
        // or any refresh clears it.
        if (loadType == loadMore && (list.size() == 0 || list.size() < size))
            loadAll = true;
        else
            loadAll = false;
        evaluateList.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
