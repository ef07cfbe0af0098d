/*
 * Shows a paged list of topic messages for the stored user id, leaving paging, the spinner and the
 * empty view to ViewLoadRefreshDataUtil. initView only binds views. viewLoad builds the util and
 * an adapter over the util's dataList, registers loadData as the util's reload callback and issues
 * the first request. loadData posts the user id through the util, treats the result as a
 * JSONArray, turns each element into a TopicMessage and returns the batch through addLoadData.
 * setActivity must come before viewLoad, because the util, the adapter and the finishing check all
 * use the stored activity.
 */
package com.android.farming.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.adapter.TopicMessageAdapter;
import com.android.farming.entity.TopicMessage;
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

    View view;
    RecyclerView recyclerView;
    MaterialRefreshLayout mRefreshLayout;
    ProgressBar loadingProgress;
    ViewLoadRefreshDataUtil refreshDataUtil;
    TopicMessageAdapter adapter;
    Activity activity;
    TextView tvNodata;
    View llNodata;

    public TopicMessageFragment() {
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_recycler_refresh_list, container, false);

        return view;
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
        refreshDataUtil = new ViewLoadRefreshDataUtil(activity, recyclerView, mRefreshLayout, loadingProgress,tvNodata,llNodata);
        refreshDataUtil.canLoadMore = true;
        // The adapter is built over the util's own dataList, so it shows the items that
        // addLoadData adds.
        adapter = new TopicMessageAdapter(activity, refreshDataUtil.dataList);
        // The registered callback just reruns loadData, so every reload the util triggers sends
        // the same user id request.
        refreshDataUtil.init(adapter, new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                loadData();
            }
        });
        loadData();
    }

    @Override
    protected void refreshLoad() {

    }

    private void initView() {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRefreshLayout = (MaterialRefreshLayout) view.findViewById(R.id.refresh);
        loadingProgress = (ProgressBar) view.findViewById(R.id.loading_progress);
        tvNodata = (TextView) view.findViewById(R.id.tv_nodata);
        llNodata = view.findViewById(R.id.view_nodata);
        tvNodata.setText("暂无数据");
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private void loadData() {
        RequestParams params = new RequestParams();
        // The user id is read from shared preferences on each call, so a change of user shows up
        // on the next load.
        params.put("userId", SharedPreUtil.read("UserId"));

        refreshDataUtil.loadData("/a/QuanZi/quanZiDeleteList", params, new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                // Typed as a list of Object so it can be handed straight to addLoadData.
                List<Object> list = new ArrayList<>();
                try {

                    // Returning here skips addLoadData entirely, so the util gets no batch for
                    // this response once the activity is gone or finishing.
                    if (activity == null || activity.isFinishing())
                        return;
                    Gson gson = new Gson();
                    // The result is cast to JSONArray, and a different type throws
                    // ClassCastException, which the JSONException catch does not handle.
                    JSONArray jsonArray = (JSONArray) obj;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        TopicMessage topicMessage =
                                gson.fromJson(jsonArray.getJSONObject(i).toString(), TopicMessage.class);


                        list.add(topicMessage);
                    }

                } catch (JSONException e) {
                    // On a JSON error the messages parsed so far are still passed on.
                    e.printStackTrace();

                }
                refreshDataUtil.addLoadData(list);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
