/*
 * Lists notices filtered by a type and an area type, page by page, from
 * /noticeController/getAllNotice. The host calls setActivity with a BaseActivity, whose dialog
 * methods are used, and calls setKey with the filter. viewLoad always loads; refresh loads only
 * when the filter has changed since the last load. Each reply's Data.records become SendNotice
 * objects, and addLoadData replaces or extends sendNoticeList, which NoticeAdapter displays
 * directly. The loading dialog is shown before each of those loads and dismissed when a reply
 * arrives, unless the activity is already finishing.
 */
package com.android.farming.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.monitor.notice.NoticeAdapter;
import com.android.farming.monitor.notice.SendNotice;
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

public class SearchFragmentNotice extends BaseFragment {

    private Activity activity;
    RecyclerView recyclerView;
    MaterialRefreshLayout mRefreshLayout;
    TextView tvNodata;
    View llNodata;


    /**
     * Shared with the adapter by reference; it is always mutated and never reassigned.
     */
    private List<SendNotice> sendNoticeList = new ArrayList<>();

    private NoticeAdapter adapter;

    /**
     * Last page loaded successfully; only onSuccess changes it.
     */
    private int page = 1;
    private int size = 10;
    private final int refresh = 1;
    private final int loadMore = 2;
    private int loadType = refresh;
    /**
     * Reset to empty on each refresh reply before the records are read.
     */
    private String loadTime = "";

    /**
     * selectType holds the filter requested through setKey; selectType2 holds the filter last
     * loaded. refresh compares the two.
     */
    String selectType = "";
    String selectType2 = "";

    /**
     * Same requested/loaded pair as above, for the area filter.
     */
    Integer areaType = 1;
    Integer areaType2 = 1;

    public SearchFragmentNotice() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_recycler_refresh_list, container, false);
    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        mRefreshLayout = view.findViewById(R.id.refresh);
        tvNodata = view.findViewById(R.id.tv_nodata);
        llNodata = view.findViewById(R.id.view_nodata);
        initView();
    }

    @Override
    protected void viewLoad() {
        // Marks the current filter as loaded, then shows the dialog and loads without checking for
        // a change. The activity must be a BaseActivity, or the cast throws ClassCastException.
        selectType2 = selectType;
        areaType2 = areaType;
        ((BaseActivity) activity).showDialog("\u52a0\u8f7d\u4e2d...");
        loadData();
    }

    @Override
    protected void refreshLoad() {
        refresh();
        super.refreshLoad();
    }

    @Override
    protected void initListener() {
    }


    public void refresh() {
        // Reloads only when the type or the area type differs from the filter last loaded. Old
        // rows are cleared first so they don't show while loading.
        if ((!selectType2.equals(selectType)) || (areaType2 != areaType)) {
            selectType2 = selectType;
            areaType2 = areaType;
            sendNoticeList.clear();
            adapter.notifyDataSetChanged();
            ((BaseActivity) activity).showDialog("\u52a0\u8f7d\u4e2d...");
            loadData();
        }
    }

    /**
     * Copies the four status fields from result into the row at index; index must be within
     * sendNoticeList.
     */
    public void updtaeDataStatue(SendNotice result, int index) {
        sendNoticeList.get(index).collectioned = result.collectioned;
        sendNoticeList.get(index).hasRead = result.hasRead;
        sendNoticeList.get(index).readCount = result.readCount;
        sendNoticeList.get(index).unReadCount = result.unReadCount;
        adapter.notifyDataSetChanged();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    /**
     * Only stores the filter and resets to a first-page load; refresh or viewLoad sends the
     * request.
     */
    public void setKey(String type, Integer areaType) {
        loadType = refresh;
        this.selectType = type;
        this.areaType = areaType;
    }

    private void initView() {
        tvNodata.setText("\u6682\u65e0\u901a\u77e5\u5185\u5bb9");
        // Uses the activity field as it stands, so setActivity must come first.
        adapter = new NoticeAdapter(activity, sendNoticeList, true);
        recyclerView.setAdapter(adapter);
        // Load more starts enabled; addLoadData turns it off after a short page.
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


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void loadData() {
        llNodata.setVisibility(View.GONE);
        // Refresh asks for page 1; load more asks for page + 1, e.g. 3 after two pages.
        int setPage = 1;
        if (loadType != refresh) {
            setPage = page + 1;
        }
        RequestParams params = new RequestParams();
        params.put("pageNum", setPage);
        params.put("pageSize", size);
        params.put("userId", SharedPreUtil.read("UserId"));
        params.put("type", selectType);
        params.put("areaType", areaType);
        // An empty stored cityCode is replaced by a fixed default. userType is the stored
        // nUserType only when isNetUser is "1", otherwise "0".
        params.put("cityCode", (SharedPreUtil.read("cityCode").equals("") ? "0000000" : SharedPreUtil.read("cityCode")));
        params.put("userType", (SharedPreUtil.read("isNetUser").equals("1") ? SharedPreUtil.read("nUserType") : "0"));
        AsyncHttpClientUtil.post("/noticeController/getAllNotice", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // If the screen is gone or closing, the reply is dropped: the dialog, page counter
                // and list are all left alone.
                if ((activity == null) || (activity.isFinishing())) {
                    return;
                }
                ((BaseActivity) activity).dismissDialog();
                List<SendNotice> list = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    String datatmp = response.getString("Data");
                    JSONObject data = new JSONObject(datatmp);
                    JSONArray jsonArr = data.getJSONArray("records");
                    // The page counter changes only after Data and records parsed, so a malformed
                    // reply leaves it as it was.
                    if (loadType == refresh) {
                        page = 1;
                        loadTime = "";
                    } else {
                        page++;
                    }
                    for (int i = 0; i < jsonArr.length(); i++) {
                        SendNotice temp = gson.fromJson(jsonArr.getJSONObject(i).toString(), SendNotice.class);
                        // Only the first notice with a non-empty dataTime sets loadTime; a null
                        // dataTime leaves it null until a later notice sets it.
                        if (loadTime == null || loadTime.equals("")) {
                            loadTime = temp.dataTime;
                        }
                        list.add(temp);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                addLoadData(list);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Same activity check as onSuccess; on failure the list and page stay unchanged
                // and only the dialog and indicator are closed.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if ((activity == null) || (activity.isFinishing())) {
                    return;
                }
                ((BaseActivity) activity).dismissDialog();

                if (loadType == refresh)
                    mRefreshLayout.finishRefresh();
                else {
                    mRefreshLayout.finishRefreshLoadMore();
                }
            }
        });
    }

    private void addLoadData(List<SendNotice> list) {
        // Refresh replaces the list. Load more keeps the existing rows and scrolls slightly so the
        // new rows come into view.
        if (loadType == refresh) {
            sendNoticeList.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            recyclerView.smoothScrollBy(0, 50);
        }
        if (loadType == loadMore) {
            // Fewer rows than size means the last page, so load more is disabled; a refresh always
            // re-enables it.
            if (list.size() == 0 || list.size() < size) {
                mRefreshLayout.setLoadMore(false);
            } else {
                mRefreshLayout.setLoadMore(true);
            }
        } else {
            mRefreshLayout.setLoadMore(true);
        }
        sendNoticeList.addAll(list);
        adapter.notifyDataSetChanged();
        ((BaseActivity) activity).dismissDialog();

        // The empty view depends on the whole list after the merge, not on the size of this page.
        if (sendNoticeList.size() == 0) {
            llNodata.setVisibility(View.VISIBLE);
        }
    }
}
