/*
 * Shows a pull-to-refresh, pageable list of check messages fetched from the server for the stored
 * NetID. viewLoad builds a ViewLoadRefreshCeBaoUtil over the views that initView looks up and
 * hands the util's dataList to the adapter. It registers loadData as the util's callback for
 * further loads, then calls loadData once itself. loadData posts to "/HappenView/checkCeBaoList",
 * unpacks the records and total, and passes the records to addLoadData. setActivity has to be
 * called before viewLoad, because activity builds the util and adapter and is checked on each
 * response.
 */
package com.android.farming.monitor.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.adapter.CheckMessageAdapter;
import com.android.farming.monitor.entity.CheckMessage;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.viewutil.ViewLoadRefreshCeBaoUtil;
import com.cjj.MaterialRefreshLayout;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CebaoMessageFragment extends BaseFragment {

    RecyclerView recyclerView;
    CheckMessageAdapter adapter;
    MaterialRefreshLayout mRefreshLayout;
    ProgressBar loadingProgress;
    TextView tvNodata;
    View llNodata;
    /**
     * Null until setActivity is called; viewLoad and the response handler both depend on it.
     */
    Activity activity;
    ViewLoadRefreshCeBaoUtil refreshDataUtil;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout
                .view_recycler_refresh_list, container, false);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView(View rootView) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        mRefreshLayout = (MaterialRefreshLayout) rootView.findViewById(R.id.refresh);
        loadingProgress = (ProgressBar) rootView.findViewById(R.id.loading_progress);
        tvNodata = (TextView) rootView.findViewById(R.id.tv_nodata);
        llNodata = rootView.findViewById(R.id.view_nodata);
        initView();
    }

    @Override
    protected void refreshLoad() {

    }

    @Override
    protected void viewLoad() {
        loadingProgress.setVisibility(View.VISIBLE);
        refreshDataUtil = new ViewLoadRefreshCeBaoUtil(activity, recyclerView, mRefreshLayout,
                loadingProgress, tvNodata, llNodata);
        refreshDataUtil.canLoadMore = true;
        // The adapter is given the util's own dataList, so rows that addLoadData appends are the
        // rows the adapter shows.
        adapter = new CheckMessageAdapter(activity, refreshDataUtil.dataList);

        // The util calls this back when it wants more data, and each call just reruns loadData
        // with the same request.
        refreshDataUtil.init(adapter, new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                loadData();
            }
        });
        loadData();
    }

    private void initView() {
        tvNodata.setText("暂无数据");
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private void loadData() {
        // The params carry only netId, so any page position has to come from inside the util.
        RequestParams params = new RequestParams();
        params.put("netId", SharedPreUtil.read("NetID"));
        refreshDataUtil.loadData("/HappenView/checkCeBaoList", params, new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                JSONObject response = (JSONObject) result;
                List<Object> list = new ArrayList<>();
                try {
                    // Returning here skips addLoadData, so nothing is added once the activity is
                    // gone or finishing.
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }

                    Gson gson = new Gson();
                    // "Data" holds a JSON string rather than a nested object, so it is parsed a
                    // second time into an object with "records" and "total".
                    String Data = response.getString("Data");
                    JSONObject dataJson = new JSONObject(Data);
                    JSONArray Records = dataJson.getJSONArray("records");
                    // total is stored before the records are read, so it is kept even if a later
                    // record fails to parse.
                    refreshDataUtil.total = dataJson.getInt("total");
                    for (int i = 0; i < Records.length(); i++) {
                        JSONObject object = Records.getJSONObject(i);
                        CheckMessage msg = gson.fromJson(object.toString(), CheckMessage.class);
                        list.add(msg);
                    }
                } catch (JSONException e) {
                    // After a JSONException the partly built list is still handed on. For example,
                    // if the third record is malformed, the first two are added; if "Data" is
                    // missing, an empty list is added.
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
