/*
 * Lists topic messages for the current user in a refreshable RecyclerView, leaving paging, refresh
 * and the empty state to ViewLoadRefreshDataUtil. BaseFragment's hooks run in order: createView
 * inflates the layout, initView binds the widgets, and viewLoad builds the helper and the adapter,
 * then starts the first request. The adapter renders the helper's dataList. The owning activity
 * must call setActivity before viewLoad runs, because both the helper and the adapter are created
 * with that reference.
 */
package com.android.farming.Activity.message;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.message.entity.TopicMessage;
import com.android.farming.R;
import com.android.farming.adapter.TopicMessageAdapter;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.viewutil.ViewLoadRefreshDataUtil;
import com.cjj.MaterialRefreshLayout;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class TopicMessageFragment extends BaseFragment {

    Activity activity;
    View view;
    RecyclerView recyclerView;
    MaterialRefreshLayout mRefreshLayout;
    ProgressBar loadingProgress;
    TextView tvNodata;
    View llNodata;
    /**
     * Owns the dataList the adapter renders; loadData feeds parsed rows back into it through
     * addLoadData.
     */
    ViewLoadRefreshDataUtil refreshDataUtil;
    TopicMessageAdapter adapter;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_recycler_refresh_list, container, false);
    }

    @Override
    protected void initView(View view) {
        this.view = view;
        initView();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void viewLoad() {
        loadingProgress.setVisibility(View.VISIBLE);

        refreshDataUtil = new ViewLoadRefreshDataUtil(activity, recyclerView, mRefreshLayout, loadingProgress, tvNodata, llNodata);
        refreshDataUtil.canLoadMore = true;
        adapter = new TopicMessageAdapter(activity, refreshDataUtil.dataList);
        // The callback given to init only calls loadData again, so each time the helper invokes it
        // the same request is sent.
        refreshDataUtil.init(adapter, new ResultBack() {
            @Override
            public void onResultBack(Object data) {
                loadData();
            }
        });

        loadData();
    }

    @Override
    protected void refreshLoad() {

    }

    private void initView() {
        recyclerView = view.findViewById(R.id.recycler_view);
        mRefreshLayout = view.findViewById(R.id.refresh);
        loadingProgress = view.findViewById(R.id.loading_progress);
        tvNodata = view.findViewById(R.id.tv_nodata);
        llNodata = view.findViewById(R.id.view_nodata);
        tvNodata.setText("暂无数据");
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private void loadData() {
        RequestParams params = new RequestParams();
        params.put("userId", SharedPreUtil.read("UserId"));
        refreshDataUtil.loadData("/a/QuanZi/quanZiDeleteList", params, new ResultBack() {
            @Override
            public void onResultBack(Object data) {
                List<Object> dataList = new ArrayList<>();
                try {
                    // If the activity is gone or finishing, the callback returns before
                    // addLoadData, so no rows are added.
                    if (activity == null || activity.isFinishing()) return;
                    Gson gson = new Gson();
                    // The helper hands over a JSONArray of records, and Gson maps each one to a
                    // TopicMessage.
                    JSONArray jr = (JSONArray) data;
                    for (int i = 0; i < jr.length(); i++) {
                        TopicMessage message = gson.fromJson(jr.getJSONObject(i).toString(), TopicMessage.class);
                        dataList.add(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This also runs after a JSONException, so rows parsed before the failing element
                // still reach the helper.
                refreshDataUtil.addLoadData(dataList);

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
