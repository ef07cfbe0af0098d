/*
 * Shows a paged, pull-to-refresh feed of community posts fetched from a web service, with a button
 * that scrolls back to the top and one that opens the post editor. initView wires the list,
 * adapter and refresh layout; viewLoad, refresh and the refresh gestures call loadData, whose
 * success callback parses the JSON array into Communicate objects and passes them to addLoadData
 * to replace or append. The shared field loadType decides whether a request is a refresh or a next
 * page, while page and loadTime remember the last page loaded and the time anchor sent with later
 * pages.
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

import com.android.farming.Activity.AddCommunicateActivity;
import com.android.farming.Activity.MainActivity;
import com.android.farming.R;
import com.android.farming.adapter.CommunicateAdapter;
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
import org.json.JSONObject;

public class CommunicateFragment extends BaseFragment {
    private MainActivity activity;
    private View mRootView;
    private RelativeLayout loadingView;
    private CommunicateAdapter communicateAdapter;
    private MaterialRefreshLayout mRefreshLayout;
    private RecyclerView recyclerView;
    private ImageView toTop;

    /**
     * Shared with the adapter by reference, so every change here must be followed by a notify call
     * to redraw.
     */
    private List<Communicate> list = new ArrayList<>();
    private WebServiceRequest request;
    /**
     * Datetime of the first post of the latest refresh, sent as Datetime with load-more requests;
     * empty means no anchor.
     */
    private String loadTime = "";
    /**
     * page is the last page number loaded successfully; size is both the page size sent to the
     * server and the threshold that detects the last page.
     */
    private int page = 1, size = 10;
    /**
     * Request codes for startActivityForResult; addCommu is the one used here when launching the
     * editor from the activity.
     */
    public static final int addCommu = 3001;
    public static final int updateDetail = 3002;
    /**
     * loadType is set when a request starts and read again when its response arrives, so one value
     * serves whichever request finishes.
     */
    private final int refresh = 1, loadMore = 2;
    private int loadType = refresh;
    /**
     * Snapshot of the stored login flag and user id, compared in refresh to tell whether the
     * account changed since the last load.
     */
    private String userId = "", isLogin = "";

    public CommunicateFragment() {
    }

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
        this.mRootView = view;
        request = new WebServiceRequest();
        userId = SharedPreUtil.read("userId");
        isLogin = SharedPreUtil.read("logined");
        initView();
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
     * Reloads only when the stored login flag or user id differs from the snapshot, then takes a
     * new snapshot; loadType is left as the last gesture set it.
     */
    public void refresh() {
        if (!SharedPreUtil.read("logined").equals(isLogin) ||
                !SharedPreUtil.read("userId").equals(userId)) {
            loadingView.setVisibility(View.VISIBLE);
            userId = SharedPreUtil.read("userId");
            isLogin = SharedPreUtil.read("logined");
            loadData();
        }
    }

    @Override
    protected void initListener() {

    }

    public void setActivity(MainActivity activity) {
        this.activity = activity;
    }

    private void initView() {
        mRootView.findViewById(R.id.add_com).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, AddCommunicateActivity.class);
                // Started from the activity, so the result goes to the activity's onActivityResult
                // with request code addCommu.
                activity.startActivityForResult(intent, addCommu);
            }
        });
        toTop = (ImageView) mRootView.findViewById(R.id.to_top);
        toTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.smoothScrollToPosition(0);
            }
        });
        loadingView = (RelativeLayout) mRootView.findViewById(R.id.loading);
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        communicateAdapter = new CommunicateAdapter(activity, list);
        recyclerView.setAdapter(communicateAdapter);
        // When scrolling stops, the adapter position of the first visible child decides the to-top
        // button: hidden at position 0, shown at any other.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int index = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
                    if (index == 0) {
                        toTop.setVisibility(View.INVISIBLE);
                    } else if (toTop.getVisibility() != View.VISIBLE) {
                        toTop.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        mRefreshLayout = (MaterialRefreshLayout) mRootView.findViewById(R.id.refresh);
        // Load-more starts enabled; addLoadData turns it off once a short page shows the end of
        // the feed and turns it back on after a refresh.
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

    /**
     * 刷新详情页数据后，修改相应的数据
     */
    public void updtaeDataStatue(Communicate communicate, int position) {
        // Copies only the four interaction fields from the detail screen's copy into the item at
        // position; position must index the current list or get throws.
        list.get(position).collectioned = communicate.collectioned;
        list.get(position).reply = communicate.reply;
        list.get(position).supported = communicate.supported;
        list.get(position).support = communicate.support;
        communicateAdapter.notifyDataSetChanged();
    }

    /**
     * 添加完动态，插入到数据第一条
     */
    public void addComminite(Communicate communicate) {
        // The new post goes in at index 0; page and loadTime are left unchanged.
        list.add(0, communicate);
        recyclerView.smoothScrollToPosition(0);
        communicateAdapter.notifyDataSetChanged();
    }

    private void loadData() {
        List<WebParam> params = new ArrayList<>();
        int pageNum = page;
        String time = loadTime;
        // A refresh asks for page 1 with no time anchor; a load more asks for page + 1 with the
        // saved anchor, e.g. with page 2 it sends Page 3. page itself only advances in the success
        // callback, so a failed load more asks for the same page next time.
        if (loadType == refresh) {
            time = "";
            pageNum = 1;
        } else {
            pageNum++;
        }
        params.add(new WebParam("Page", pageNum));
        params.add(new WebParam("Datetime", time));
        params.add(new WebParam("Size", size));
        // The user id is read fresh from preferences here rather than taken from the snapshot
        // field.
        params.add(new WebParam("UserId", SharedPreUtil.read("userId")));
        request.webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS_far,
                "GetCommunicateList", params, new WebServiceCallBack() {
                    @Override
                    public void webserviceCallSucess(String method, String response) {
                        List<Communicate> newList = new ArrayList<>();
                        try {
                            Gson gson = new Gson();
                            JSONArray jays = new JSONArray(response);
                            // Page bookkeeping runs only once the response parses as a JSON array;
                            // if it does not, the exception skips it and an empty list goes to
                            // addLoadData.
                            if (loadType == refresh) {
                                page = 1;
                                loadTime = "";
                            } else {
                                page++;
                            }
                            for (int i = 0; i < jays.length(); i++) {
                                JSONObject object = jays.getJSONObject(i);
                                Communicate communicate = gson.fromJson(object.toString(), Communicate.class);
                                // Datetimes containing a slash are rewritten by
                                // StrUtil.convertTime; others are kept as sent.
                                if (communicate.datetime.contains("/")) {
                                    communicate.datetime = StrUtil.convertTime(communicate.datetime);
                                }
                                // After a refresh loadTime was just cleared, so the first post's
                                // datetime becomes the anchor for later pages; during load more it
                                // is already set and stays.
                                if (loadTime.equals("")) {
                                    loadTime = communicate.datetime;
                                }
                                newList.add(communicate);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        addLoadData(newList);
                    }

                    @Override
                    public void webserviceCallFailed(String method, String message) {
                        activity.makeToastLongFailure("加载失败");
                        // Stops the indicator matching the request type and hides the initial
                        // loading overlay; the list and page stay as they were.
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

    private void addLoadData(List<Communicate> newList) {
        boolean haveNoData = false;
        // 1 is the refresh value: a refresh empties the list before adding, while load more keeps
        // it and scrolls 50 pixels so the new rows come into view.
        if (loadType == 1) {
            list.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            recyclerView.smoothScrollBy(0, 50);
        }

        // A load-more page shorter than size, e.g. 7 of 10 or none, marks the end: load-more is
        // switched off and the adapter is told to show its no-data state.
        if (loadType == loadMore && (newList.size() == 0 || newList.size() < size)) {
            haveNoData = true;
            mRefreshLayout.setLoadMore(false);
        } else {
            mRefreshLayout.setLoadMore(true);
        }
        list.addAll(newList);
        communicateAdapter.setNodata(haveNoData);
        communicateAdapter.notifyDataSetChanged();
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }
    }
}
