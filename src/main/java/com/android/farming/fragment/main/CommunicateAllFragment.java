/*
 * Shows a paged list of posts fetched from the "/a/QuanZi/listData" endpoint, with pull-to-refresh
 * and load-more. loadData builds the request from loadType, page and loadTime. The response
 * handler parses the records, advances page or resets it, and passes the batch to addLoadData,
 * which replaces or appends the list and ends the refresh animation. initLoadMore then decides
 * whether another page may be requested. The tag filter is read from the parent through
 * activity.communicateFragment, so setActivity must be called before the view is built.
 */
package com.android.farming.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.AddCommunicateActivity;
import com.android.farming.Activity.MainActivity;
import com.android.farming.R;
import com.android.farming.adapter.CommunicateAdapter;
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

public class CommunicateAllFragment extends BaseFragment {
    private View mRootView;
    private MainActivity activity;
    private List<Communicate> list = new ArrayList<>();
    /**
     * Datetime of the first record received since the last refresh. It is sent as startTime on
     * load-more requests and cleared on refresh.
     */
    private String loadTime = "";
    /**
     * Last page that loaded successfully. It advances only in the success handler, never when a
     * request is sent.
     */
    private int page = 1;
    private int size = 5;
    private RecyclerView recyclerView;
    private CommunicateAdapter communicateAdapter;

    private MaterialRefreshLayout mRefreshLayout;
    private RelativeLayout loadingView;

    /**
     * Mode constants for loadType. The mode decides the request page, how the response updates
     * page and loadTime, and whether the list is replaced or appended.
     */
    private final int refresh = 1;
    private final int loadMore = 2;
    private int loadType = refresh;

    /**
     * Compared with page * size in initLoadMore. While it stays 0 the comparison is skipped and
     * load-more stays enabled.
     */
    int total = 0;
    /**
     * Snapshot of the stored login state, used by refresh() to detect a user change.
     */
    private String userId = "";
    private String isLogin = "";
    /**
     * Starts true, so pull gestures made before the first response ends are finished at once and
     * start no request.
     */
    boolean isLoading = true;
    private ImageView toTop;

    public CommunicateAllFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_fragment_commun, container, false);
    }

    @Override
    protected void initView(View view) {
        mRootView = view;
        // Reads the snapshot before the views are built, so the first refresh() compares against
        // the state at creation.
        userId = SharedPreUtil.read("UserId");
        isLogin = SharedPreUtil.read("logined");
        initView();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void viewLoad() {
        loadData();
    }

    @Override
    protected void refreshLoad() {
        refresh();
        super.refreshLoad();
    }

    /**
     * Reloads page one only when the stored login flag or user id differs from the snapshot. For
     * example, logging in as another user changes UserId, so the list is refetched and the
     * snapshot updated. Otherwise the call does nothing.
     */
    public void refresh() {
        if (!SharedPreUtil.read("logined").equals(isLogin) || !SharedPreUtil.read("UserId").equals(userId)) {
            loadingView.setVisibility(View.VISIBLE);
            userId = SharedPreUtil.read("UserId");
            isLogin = SharedPreUtil.read("logined");
            loadType = refresh;
            loadData();
        }
    }

    /**
     * Clears and redraws the list before fetching, so posts from the previous tag are not shown
     * while the new filter loads.
     */
    public void refreshData() {
        loadingView.setVisibility(View.VISIBLE);
        loadType = refresh;
        list.clear();
        communicateAdapter.notifyDataSetChanged();
        loadData();
    }

    public void setActivity(MainActivity activity) {
        this.activity = activity;
    }

    private void initView() {
        mRootView.findViewById(R.id.add_com).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.noLogin()) {
                    return;
                }
                Intent intent = new Intent(activity, AddCommunicateActivity.class);
                // The result of the add screen is delivered to MainActivity, because the activity
                // starts it with request code CommunicateFragment.addCommu.
                activity.startActivityForResult(intent, CommunicateFragment.addCommu);
            }
        });

        toTop = (ImageView) mRootView.findViewById(R.id.to_top);
        toTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.smoothScrollToPosition(0);
            }
        });

        loadingView = mRootView.findViewById(R.id.loading);
        recyclerView = mRootView.findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        communicateAdapter = new CommunicateAdapter(activity, list);
        recyclerView.setAdapter(communicateAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A state of 0 is SCROLL_STATE_IDLE. Once scrolling stops, the to-top button is
                // hidden if the first attached child is item 0.
                if (newState == 0) {
                    int position = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
                    if (position == 0) {
                        toTop.setVisibility(View.INVISIBLE);
                    } else {
                        int visibility = toTop.getVisibility();
                    }
                }
            }
        });
        mRefreshLayout = mRootView.findViewById(R.id.refresh);
        mRefreshLayout.setLoadMore(true);
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // If a request is in flight, the gesture is ended immediately instead of starting
                // a second overlapping request.
                if (isLoading) {
                    mRefreshLayout.finishRefresh();
                } else {
                    loadType = refresh;
                    loadData();
                }
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                if (isLoading) {
                    mRefreshLayout.finishRefreshLoadMore();
                } else {
                    loadType = loadMore;
                    loadData();
                }
            }
        });
    }

    /**
     * Copies the mutable status fields from an updated post into the item at position. position
     * must be a valid index into this fragment's list.
     */
    public void updtaeDataStatue(Communicate communicate, int position) {
        list.get(position).collectioned = communicate.collectioned;
        list.get(position).reply = communicate.reply;
        list.get(position).supported = communicate.supported;
        list.get(position).support = communicate.support;
        list.get(position).location = communicate.location;
        communicateAdapter.notifyDataSetChanged();
    }

    public void addComminite(Communicate communicate) {
        // Reloads only when no tag filter is active ("") or the new post's type matches the
        // filter. Otherwise the post would not belong to this filtered list.
        if (activity.communicateFragment.tagId.equals("") ||
                activity.communicateFragment.tagId.equals(communicate.communicateType)) {
            loadType = refresh;
            loadingView.setVisibility(View.VISIBLE);
            loadData();
        }
    }

    private void loadData() {
        // Before paging, checks whether more pages remain. If not, the load-more animation is
        // stopped and no request is sent.
        if (loadType == loadMore) {
            if (!initLoadMore()) {
                mRefreshLayout.finishRefreshLoadMore();
                return;
            }
        }
        RequestParams params = new RequestParams();
        int pageNum = page;
        String startTime = loadTime;
        // Refresh asks for page 1 with an empty startTime. Load-more asks for page + 1, e.g. page
        // 2 requests pageNum 3, and page becomes 3 only if that request succeeds.
        if (loadType == refresh) {
            pageNum = 1;
            startTime = "";
        } else {
            pageNum += 1;
        }
        params.put("pageNum", pageNum);
        params.put("startTime", startTime);
        params.put("pageSize", size);
        params.put("userId", SharedPreUtil.read("UserId"));
        params.put("myId", SharedPreUtil.read("UserId"));
        // An empty tagId means all posts, so the type parameter is omitted.
        if (!activity.communicateFragment.tagId.equals("")) {
            params.put("communicateType",activity.communicateFragment.tagId);
        }
        isLoading = true;
        AsyncHttpClientUtil.post("/a/QuanZi/listData",params,new JsonHttpResponseHandler(){
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // This local list shadows the field and collects only this response's records.
                List<Communicate> list = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    // "Data" holds a JSON string, so it is parsed a second time to reach
                    // "records".
                    String Data = response.getString("Data");
                    JSONObject jsonObject = new JSONObject(Data);
                    JSONArray jsonArray = jsonObject.getJSONArray("records");
                    // page and loadTime are updated before the records are read. Because refresh
                    // clears loadTime first, the first record of the new batch can set it.
                    if (loadType == refresh) {
                        page = 1;
                        loadTime = "";
                    } else {
                        page++;
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        Communicate communicate = gson.fromJson(obj.toString(),Communicate.class);
                        // Datetimes containing '/' are converted with StrUtil.convertTime before
                        // being stored or used as loadTime.
                        if (communicate.datetime.contains("/")) {
                            communicate.datetime = StrUtil.convertTime(communicate.datetime);
                        }
                        // Only the first record's time is kept. During load-more, loadTime is
                        // already set, so it stays at the value from the refresh.
                        if (loadTime.equals("")) {
                            loadTime = communicate.datetime;
                        }
                        list.add(communicate);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                addLoadData(list);
                isLoading = false;
            }
            // On failure, page and loadTime are left unchanged, so a retry asks for the same page
            // again.
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, e, errorResponse);
                activity.makeToastLongFailure("加载失败");
                if (loadType == refresh) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishRefreshLoadMore();
                }
                if (loadingView.getVisibility() == View.VISIBLE) {
                    loadingView.setVisibility(View.GONE);
                }
                isLoading = false;
            }
        });
    }

    /**
     * Applies a batch. A refresh replaces the list and a load-more appends to it. The loading
     * overlay is hidden if shown, and the load-more state is re-evaluated against the new page.
     */
    private void addLoadData(List<Communicate> list) {
        if (loadType == refresh) {
            this.list.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            // Scrolls 50 pixels so the newly appended items start coming into view.
            recyclerView.smoothScrollBy(0, 50);
        }
        this.list.addAll(list);
        communicateAdapter.setNodata(false);
        communicateAdapter.notifyDataSetChanged();
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }
        initLoadMore();
    }

    private boolean initLoadMore() {
        // Load-more is disabled once the loaded rows reach total. Example: total 12, page 3, size
        // 5 gives 12 <= 15, so it is disabled. With page 2 it stays enabled.
        if (total != 0 && total <= page * size) {
            mRefreshLayout.setLoadMore(false);
            return false;
        } else {
            mRefreshLayout.setLoadMore(true);
            return true;
        }
    }
}
