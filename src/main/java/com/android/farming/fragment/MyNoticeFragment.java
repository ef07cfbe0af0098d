/*
 * Shows a paged, pull-to-refresh list of the signed-in user's collected notices, fetched ten per
 * page. setActivity must come before view creation, because initView gives the activity to the
 * adapter. The first visible show calls viewLoad, which copies selectType into selectType2 and
 * loads. Later shows call refresh, which reloads from scratch only when setKey has changed
 * selectType in the meantime. Responses are parsed into a batch that addLoadData uses to replace
 * or extend sendNoticeList, and the page field moves only after a successful parse.
 */
package com.android.farming.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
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

public class MyNoticeFragment extends BaseFragment {
    RecyclerView recyclerView;
    MaterialRefreshLayout mRefreshLayout;
    ProgressBar loadingProgress;
    TextView tvNodata;
    View llNodata;
    View view;

    private NoticeAdapter adapter;
    private Activity activity;
    private List<SendNotice> sendNoticeList = new ArrayList<>();
    private int page = 1;
    private int size = 10;
    public static final int SearchNotice = 3001;
    /**
     * loadType is set by the refresh and load-more gestures and by setKey; it selects the
     * requested page and whether a batch replaces the list.
     */
    private final int refresh = 1;
    private final int loadMore = 2;
    private int loadType = refresh;

    /**
     * selectType is the latest key from setKey, and selectType2 is the key the current list was
     * loaded for; when they differ, refresh reloads.
     */
    String selectType = "";
    String selectType2 = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void initView(View rootView) {
        view = rootView;
        initView();
    }

    @Override
    protected void viewLoad() {
        loadingProgress.setVisibility(View.VISIBLE);
        // Recording the key here stops the next refreshLoad from reloading the same data.
        selectType2 = selectType;
        loadData();

    }

    @Override
    protected void refreshLoad() {
        refresh();
        super.refreshLoad();
    }

    //页面刷新
    public void refresh() {
        // Only a key that differs from the one last loaded clears the list and reloads; with
        // loadType still as setKey left it, this requests page 1.
        if (!selectType2.equals(selectType)) {
            selectType2 = selectType;
            sendNoticeList.clear();
            adapter.notifyDataSetChanged();
            loadingProgress.setVisibility(View.VISIBLE);
            loadData();
        }
    }

    //返回刷新该页面
    public void updtaeDataStatue(SendNotice sendNotice, int position){
        // Copies content, dataTime, title and recordId from an edited notice onto the row at
        // position, which must be a valid index.
        sendNoticeList.get(position).content=sendNotice.content;
        sendNoticeList.get(position).dataTime=sendNotice.dataTime;
        sendNoticeList.get(position).title=sendNotice.title;
        sendNoticeList.get(position).recordId=sendNotice.recordId;
        adapter.notifyDataSetChanged();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_recycler_refresh_list, container, false);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setKey(String key) {
        // Only records the key and resets loadType; the reload happens when refresh runs, for
        // example from refreshLoad on the next visible call.
        loadType = refresh;
        selectType = key;
    }

    @Override
    protected void initListener() {

    }

    private void initView() {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        //刷新组件
        mRefreshLayout = (MaterialRefreshLayout) view.findViewById(R.id.refresh);
        loadingProgress = (ProgressBar) view.findViewById(R.id.loading_progress);
        //无数据Textview
        tvNodata = (TextView) view.findViewById(R.id.tv_nodata);
        llNodata = view.findViewById(R.id.view_nodata);
        tvNodata.setText("暂无收藏的通知公告");
        adapter = new NoticeAdapter(activity, sendNoticeList,false);
        recyclerView.setAdapter(adapter);
        mRefreshLayout.setLoadMore(true);
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                //刷新
                loadType = refresh;
                loadData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                //加载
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
        // Hides the spinner and the empty view before sending, so neither shows while the request
        // is in flight.
        loadingProgress.setVisibility(View.GONE);
        llNodata.setVisibility(View.GONE);
        RequestParams params = new RequestParams();
        // Computes the page locally so the field advances only after success; for example, from
        // page 3, load-more asks for 4 and refresh asks for 1.
        int page = this.page;
        if (loadType == refresh) {
            page = 1;
        } else {
            page++;
        }
        params.put("pageNum", page);
        params.put("pageSize", size);
        // Only the signed-in user's id is sent; selectType is not part of the request.
        params.put("userId", SharedPreUtil.read("UserId"));
        AsyncHttpClientUtil.post("/noticeController/getCollectionNotice", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                List<SendNotice> datalist = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    String Data = response.getString("Data");
                    JSONObject jsonObject = new JSONObject(Data);
                    JSONArray array = jsonObject.getJSONArray("records");
                    // Updated only once records have parsed; a JSONException skips this step, and
                    // an empty batch still reaches addLoadData.
                    if (loadType == refresh) {
                        MyNoticeFragment.this.page = 1;
                    } else {
                        MyNoticeFragment.this.page++;
                    }
                    for (int i = 0; i < array.length(); i++) {
                        SendNotice sendNotice = gson.fromJson(array.getJSONObject(i).toString(), SendNotice.class);
                        datalist.add(sendNotice);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                addLoadData(datalist);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // A failure stops only the active animation and hides the spinner; the list and
                // page stay as they were.
                if (loadType == refresh) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishRefreshLoadMore();
                }
                loadingProgress.setVisibility(View.GONE);
            }
        });
    }

    private void addLoadData(List<SendNotice> datalist) {
        // A refresh replaces the whole list; a load-more keeps it, and the list scrolls down 50
        // pixels after the finish call.
        if (loadType == refresh) {
            sendNoticeList.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            recyclerView.smoothScrollBy(0, 50);
        }
        // With size 10, a load-more batch of fewer than 10 disables further load-more; any refresh
        // re-enables it.
        if (loadType == loadMore && (datalist.size() == 0 || datalist.size() < size)) {
            mRefreshLayout.setLoadMore(false);
        } else {
            mRefreshLayout.setLoadMore(true);
        }
        sendNoticeList.addAll(datalist);
        adapter.notifyDataSetChanged();
        if (loadingProgress.getVisibility() == View.VISIBLE) {
            loadingProgress.setVisibility(View.GONE);
        }
        // The empty view appears only when no notices are left after the batch is added.
        if (sendNoticeList.size() == 0) {
            llNodata.setVisibility(View.VISIBLE);
        }
    }

}
