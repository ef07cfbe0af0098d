/*
 * Lists the commodities of one store inside a StoreDetailActivity, fetching them from the server
 * page by page into a grid RecyclerView. The constructor binds the views and fires the first
 * refresh request straight away. After that, the owning activity drives paging through load,
 * passing refresh or loadMore, which sets loadType before loadData posts. The success callback
 * parses the "records" array, updates page and loadTime, and hands the batch to addLoadData, which
 * clears or appends to commodityList and closes the refresh layout's indicator. Request building
 * and the callbacks share loadType, page, loadTime and loadAll, so their values when the response
 * arrives decide how a batch is merged.
 */
package com.android.farming.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.CommodityDetailActivity;
import com.android.farming.Activity.StoreDetailActivity;
import com.android.farming.R;
import com.android.farming.adapter.CommodityAdapter;
import com.android.farming.entity.Commodity;
import com.android.farming.entity.store.TbSocialorganization;
import com.android.farming.interfaces.ItemClick;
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

public class CommodityFargment {

    StoreDetailActivity activity;
    RecyclerView recyclerView;
    TbSocialorganization data;
    List<Commodity> commodityList = new ArrayList<>();
    CommodityAdapter adapter;
    MaterialRefreshLayout mRefreshLayout;

    private final int refresh = 1;
    private final int loadMore = 2;
    /**
     * Request building and response handling both read this field, so a load call made before an
     * earlier response arrives also changes how that earlier response is merged.
     */
    private int loadType = refresh;

    /**
     * Sent as "datetime" on load-more requests. A refresh response empties it and then fills it
     * with the uploadTime of its first record, and load-more responses leave it as it is.
     */
    private String loadTime = "";
    /**
     * Number of the last merged page. Load more asks for page + 1 and only advances the counter
     * once the response parses: after a refresh page is 1, the next loadMore requests 2, and
     * success moves page to 2.
     */
    private int page = 1;
    /**
     * Serves as both the pageSize sent to the server and the threshold addLoadData uses: a
     * load-more batch with fewer than 10 items marks the list as fully loaded.
     */
    private int size = 10;
    /**
     * While this is true, loadMore calls only close the indicator and send no request. A refresh
     * clears it when the request is built.
     */
    private boolean loadAll = false;

    public CommodityFargment(StoreDetailActivity activity, TbSocialorganization data, MaterialRefreshLayout mRefreshLayout) {
        this.activity = activity;
        this.data = data;
        this.mRefreshLayout = mRefreshLayout;
        // The views and adapter must exist before loadData runs, because the callback writes into
        // commodityList and notifies the adapter.
        initView();
        // The dialog opened here is dismissed in both the success and failure callbacks.
        activity.showDialog("加载中...");
        loadData();
    }

    private void initView() {
        recyclerView = (RecyclerView) activity.findViewById(R.id.recycler_view_grid);

        // The click handler reads commodityList at click time, so positions map to the list as it
        // stands after the latest merge.
        adapter = new CommodityAdapter(activity, commodityList, new ItemClick() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(activity, CommodityDetailActivity.class);
                intent.putExtra("StoreOrginEntity", data);
                intent.putExtra("Commodity", commodityList.get(position));
                activity.startActivity(intent);
            }
        });
        // With nested scrolling off, the grid does not dispatch nested scroll events to a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * loadType must be refresh (1) or loadMore (2). When everything is already loaded, the early
     * return still closes the layout's load-more indicator so it does not keep spinning.
     */
    public void load(int loadType) {
        this.loadType = loadType;
        if (loadType == loadMore && loadAll) {
            mRefreshLayout.finishRefreshLoadMore();
            return;
        }
        loadData();
    }

    private void loadData() {
        RequestParams params = new RequestParams();
        // A refresh always asks for page 1 with an empty datetime, and it reopens paging before
        // the response arrives.
        if (loadType == refresh) {
            loadAll = false;
            params.put("pageNum", 1);
            params.put("datetime", "");
        } else {
            // Asks for the page after the last merged one, anchored to the time captured by the
            // last refresh.
            params.put("pageNum", page + 1);
            params.put("datetime", loadTime);
        }
        params.put("pageSize", size);

        params.put("storeType", data.getType());
        params.put("storeId", data.getRecordId());

        AsyncHttpClientUtil.post("/FangzhifuwuManagement/FarmService/obtainStoreMerchandiseInformation", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Runs on every successful response, for both refresh and load more, before any
                // parsing.
                activity.initTuiJian();
                List<Commodity> list = new ArrayList<>();

                try {

                    Gson gson = new Gson();
                    String s = response.getString("Data");
                    JSONObject jsonObject = new JSONObject(s);
                    JSONArray jsonArray = jsonObject.getJSONArray("records");
                    // The counters change only after "records" has been read, so a response
                    // without it leaves page and loadTime untouched.
                    if (loadType == refresh) {
                        page = 1;
                        loadTime = "";
                    } else {
                        page++;
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Commodity commodity = gson.fromJson(jsonArray.getJSONObject(i).toString(), Commodity.class);
                        // Only the first record after a refresh sets loadTime. On load more the
                        // field is already filled and stays.
                        if (loadTime.equals(""))
                            loadTime = commodity.uploadTime;

                        list.add(commodity);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                activity.dismissDialog();
                addLoadData(list);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                activity.dismissDialog();
                activity.makeToastFailure("加载失败");
                // Closes whichever indicator matches the request kind. The list and counters keep
                // their previous values.
                if (loadType == refresh) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishRefreshLoadMore();
                }
            }
        });
    }

    private void addLoadData(List<Commodity> list) {
        // A refresh replaces the list. Load more appends to it and scrolls the grid 50 pixels so
        // the new items come into view.
        if (loadType == refresh) {
            commodityList.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            recyclerView.smoothScrollBy(0, 50);
        }
        // Only load more can set loadAll. For example, a load-more batch of 7 with size 10 sets
        // it, while a batch of 10 or any refresh clears it.
        if (loadType == loadMore && (list.size() == 0 || list.size() < size))
            loadAll = true;
        else
            loadAll = false;

        commodityList.addAll(list);
        adapter.notifyDataSetChanged();
    }

}
