/*
 * Shows the signed-in user's market records in a RecyclerView, with pull-to-refresh and load-more
 * paging. It fetches the records from the web service method getSupplyData. initView builds the
 * list, adapter, scroll-to-top button and refresh listeners, then starts a first load. viewLoad,
 * refresh and Refresh reload when asked or when the login state changes. loadType decides whether
 * loadData asks for page 1 or page + 1, and whether addLoadData replaces the list or appends to
 * it; page only moves once a response arrives. The list object is shared with MarketSupplyAdapter,
 * so every change to it is followed by notifyDataSetChanged. setActivity has to run before the
 * view is built, because the layout manager, adapter and add button use activity.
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

public class MyMarketDemandFragment extends BaseFragment {

    private View mRootView;
    private RecyclerView recyclerView;
    /**
     * The same instance is handed to the adapter, so it is only ever mutated in place, never
     * reassigned.
     */
    private List<MarkeEntity> list = new ArrayList<>();
    private MarketSupplyAdapter communicateAdapter;
    private MarketDemandActivity activity;
    private ImageView add_com;
    private ImageView toTop;
    private WebServiceRequest request;
    private String loadTime = "";
    /**
     * Last page that was loaded successfully; loadData derives the next request from it.
     */
    private int page = 1;
    /**
     * Page size sent to the server; a load-more reply shorter than this is taken to mean there are
     * no more pages.
     */
    private int size = 10;
    private MaterialRefreshLayout mRefreshLayout;
    private RelativeLayout loadingView;
    private final int refresh = 1;
    private final int loadMore = 2;
    /**
     * Read again inside the async callbacks, so it decides how the reply that arrives is merged.
     */
    private int loadType = refresh;
    /**
     * userId and isLogin snapshot the stored login values so refresh() can tell whether the user
     * changed.
     */
    private String userId = "";
    private String isLogin = "";
    /**
     * Only forwarded to AddMarketSupplyActivity; the request itself sends a fixed RecordType.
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
    protected void initView(View mRootView) {
        this.mRootView = mRootView;
        request = new WebServiceRequest();
        initView();
    }

    @Override
    protected void viewLoad() {

        // The loading view starts hidden and is shown only when a logged-in load actually starts.
        loadingView.setVisibility(View.GONE);
        userId = SharedPreUtil.read("UserId");
        isLogin = SharedPreUtil.read("logined");

        // Only the stored flag "1" counts as logged in; any other value leaves the list as it is
        // and sends no request.
        if (!SharedPreUtil.read("logined").equals("1")) {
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
     * Handles three cases. Logged out: clear the list and re-snapshot without any request. Logged
     * in with a flag or user id that differs from the snapshot (for example user A replaced by
     * user B): re-snapshot and reload page 1. Otherwise: do nothing.
     */
    public void refresh() {

        if (!SharedPreUtil.read("logined").equals("1")) {
            list.clear();
            communicateAdapter.notifyDataSetChanged();
            userId = SharedPreUtil.read("UserId");
            isLogin = SharedPreUtil.read("logined");
        } else if (!SharedPreUtil.read("logined").equals(isLogin) || !SharedPreUtil.read("UserId").equals(userId)) {
            userId = SharedPreUtil.read("UserId");
            isLogin = SharedPreUtil.read("logined");
            loadType = refresh;
            loadData();
        }


    }


    /**
     * Puts a new record at the head of the list and scrolls there so it is visible at once.
     */
    public void addComminite(MarkeEntity markeEntity) {

        list.add(0, markeEntity);
        recyclerView.smoothScrollToPosition(0);
        communicateAdapter.notifyDataSetChanged();
    }


    public MyMarketDemandFragment() {
    }


    @Override
    protected void initListener() {

    }

    public void setActivity(MarketDemandActivity activity, String RecordType) {
        this.activity = activity;
        this.RecordType = RecordType;
    }

    private void initView() {
        add_com = (ImageView) mRootView.findViewById(R.id.add_com);
        // The add button is hidden, but its listener is still attached below.
        add_com.setVisibility(View.GONE);
        mRootView.findViewById(R.id.add_com).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // noLogin() returning true stops the add screen from opening.
                if (activity.noLogin()) {
                    return;
                }

                Intent intent = new Intent(activity, AddMarketSupplyActivity.class);
                intent.putExtra("RecordType", RecordType);
                // Started from the activity with request code 3001, so the result is delivered to
                // the activity rather than to this fragment.
                activity.startActivityForResult(intent, 3001);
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
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        communicateAdapter = new MarketSupplyAdapter(activity, list);
        recyclerView.setAdapter(communicateAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is RecyclerView's idle state, so the button is updated only after
                // scrolling stops. It is hidden when the first attached child sits at adapter
                // position 0 and shown otherwise.
                if (newState == 0) {
                    if (recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0)) == 0) {
                        toTop.setVisibility(View.INVISIBLE);
                    } else if (toTop.getVisibility() != View.VISIBLE) {
                        toTop.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        mRefreshLayout = (MaterialRefreshLayout) mRootView.findViewById(R.id.refresh);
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
        // First load; loadType still holds its initial value refresh, so page 1 is requested.
        loadData();
    }


    /**
     * Forces a page-1 reload without the login checks that refresh() applies.
     */
    public void Refresh() {
        loadType = refresh;
        loadData();
    }

    /**
     * Copies the four editable fields into the existing entry; index must be within the list or
     * list.get throws.
     */
    public void updtaeDataStatue(MarkeEntity markeEntity, int index) {
        list.get(index).Name = markeEntity.Name;
        list.get(index).ProductContents = markeEntity.ProductContents;
        list.get(index).ProductName = markeEntity.ProductName;
        list.get(index).Telphone = markeEntity.Telphone;
        communicateAdapter.notifyDataSetChanged();
    }

    private void loadData() {


        List<WebParam> paramList = new ArrayList<>();
        // The requested page is computed separately from page, so page changes only on success.
        // For example, with page = 3 a load-more asks for page 4, and if that call fails page
        // stays 3 and the next attempt asks for 4 again.
        int index = page;
        if (loadType == refresh) {
            index = 1;
        } else {
            index += 1;
        }
        paramList.add(new WebParam("type", "1"));
        paramList.add(new WebParam("Page", index));
        paramList.add(new WebParam("Size", size));
        paramList.add(new WebParam("RecordType", "1"));
        paramList.add(new WebParam("Userid", SharedPreUtil.read("UserId")));
        request.webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS_far, "getSupplyData", paramList, new WebServiceCallBack() {
            @Override
            public void webserviceCallSucess(String method, String result) {

                List<MarkeEntity> data = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    // The reply must be a JSON array. If it is not, the exception is printed and
                    // an empty list still goes to addLoadData, which stops the spinner.
                    JSONArray jsonArray = new JSONArray(result);
                    if (loadType == refresh) {
                        page = 1;
                        loadTime = "";
                    } else {
                        page += 1;
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        MarkeEntity entity = gson.fromJson(jsonArray.getJSONObject(i).toString(), MarkeEntity.class);
                        data.add(entity);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                addLoadData(data);

            }

            @Override
            public void webserviceCallFailed(String method, String message) {
                // On failure the list is left untouched; only the matching spinner and the loading
                // view are cleared.
                activity.makeToastLongFailure("\u52a0\u8f7d\u5931\u8d25");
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


    private void addLoadData(List<MarkeEntity> data) {
        // A refresh empties the list before appending, so the new page 1 replaces the old content;
        // a load-more keeps what is there and nudges the list 50 px to reveal the new rows.
        if (loadType == refresh) {
            list.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            recyclerView.smoothScrollBy(0, 50);
        }
        if (loadType == loadMore) {

            // With size 10, a load-more that returns 7 records turns load-more off. A refresh
            // always turns it back on, because page 1 may be followed by more pages.
            if (data.size() == 0 || data.size() < size) {
                mRefreshLayout.setLoadMore(false);
            } else {
                mRefreshLayout.setLoadMore(true);
            }
        } else {
            mRefreshLayout.setLoadMore(true);
        }


        list.addAll(data);
        communicateAdapter.notifyDataSetChanged();
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }
    }
}
