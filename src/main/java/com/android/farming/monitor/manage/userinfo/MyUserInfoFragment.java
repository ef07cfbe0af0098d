/*
 * Lists the survey users for the saved net ID together with their survey-point data, loaded by two
 * POST requests started together. loadData resets loadUser and loadPoint to 0, each callback sets
 * its flag to 1 on success or -1 on failure, and initData completes only once both flags are set.
 * userList and pointMap are shared with MyUserInfoAdapter, so refilling them and notifying the
 * adapter updates the rows. setActivity must be called before the view is built, because the
 * adapter and the finishing check both use that activity.
 */
package com.android.farming.monitor.manage.userinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.monitor.adapter.MyUserInfoAdapter;
import com.android.farming.monitor.entity.MyUser;
import com.android.farming.monitor.entity.SurveyPoint;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyUserInfoFragment extends BaseFragment {

    RecyclerView recyclerView;
    ProgressBar loadingProgress;
    MaterialRefreshLayout mRefreshLayout;
    /**
     * Owned here and handed by reference to the adapter; it is cleared and refilled on each
     * successful user load.
     */
    ArrayList<MyUser> userList = new ArrayList<>();
    MyUserInfoAdapter adapter;

    /**
     * Survey points keyed by netid, also read by the adapter. When a point request fails, the map
     * keeps the data from the last success.
     */
    Map<String, SurveyPoint> pointMap = new HashMap<>();

    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.view_recycler_refresh_list, container, false);
    }

    @Override
    protected void initView(View rootView) {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        loadingProgress = rootView.findViewById(R.id.loading_progress);
        mRefreshLayout = rootView.findViewById(R.id.refresh);
        initView();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void viewLoad() {
        // The first load comes from this hook; later loads come from pull-to-refresh.
        loadData();
    }

    @Override
    protected void refreshLoad() {
    }

    private MyUserForSurveyActivity activity;

    public void setActivity(MyUserForSurveyActivity a) {
        activity = a;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        // Built once with the activity from setActivity; after that only the contents of the two
        // collections change.
        adapter = new MyUserInfoAdapter(activity, userList, pointMap);
        recyclerView.setAdapter(adapter);
        // Load-more is turned off and its callback only stops the spinner, because the whole list
        // comes in one request.
        mRefreshLayout.setLoadMore(false);
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                loadData();
            }

            @Override
            public void onRefreshLoadMore(final MaterialRefreshLayout materialRefreshLayout) {
                mRefreshLayout.finishRefreshLoadMore();
            }
        });
        // The progress bar stays up until initData sees that both requests have answered.
        loadingProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Request states: 0 pending, 1 done, -1 failed.
     */
    int loadUser = 0;
    int loadPoint = 0;

    private void loadData() {
        // Both flags are reset before either request starts, so initData waits for both answers of
        // this round.
        loadUser = 0;
        loadPoint = 0;
        loadUser();
        loadPointData();
    }

    private void initData() {
        if (activity == null || activity.isFinishing()) return;
        // Nothing happens until both callbacks have run. For example, if users succeeded (1) and
        // points are still pending (0), the method returns here.
        if (loadUser == 0 || loadPoint == 0) return;
        loadingProgress.setVisibility(View.GONE);
        // Only a user failure shows an error. A failed point load (-1) still refreshes the list
        // using the previous pointMap.
        if (loadUser == -1) {
            activity.makeToast("加载失败");
            // Returning here skips the list update, but a pull-to-refresh that failed on users
            // still stops its spinner.
            mRefreshLayout.finishRefresh();
            return;
        }
        mRefreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
    }

    //加载所有植保员信息
    private void loadUser() {
        final RequestParams params = new RequestParams();
        params.put("netId", SharedPreUtil.read("NetID"));
        // One page of up to 500 records is requested; any users beyond that are not loaded.
        params.put("pageNum", 1);
        params.put("pageSize", 500);
        AsyncHttpClientUtil.postCb("/PartitionedManagement/selectDetailsList", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject response) {
                super.onSuccess(i, headers, response);
                try {
                    // The list is cleared only after a successful answer, so a failed request
                    // leaves the old rows on screen.
                    userList.clear();
                    JSONArray jsonArray = response.getJSONArray("records");//获取植保员信息集合
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject json = jsonArray.getJSONObject(j);
                        MyUser myUser = new MyUser();
                        // Rows are built field by field instead of with Gson, and every one is
                        // given user type "1".
                        myUser.nUserType = "1";
                        myUser.NetID = json.getString("netId");
                        myUser.NetName = json.getString("netName");
                        myUser.Name = json.getString("name");
                        userList.add(myUser);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Rows show at once, before the points arrive; initData notifies the adapter again
                // when both answers are in.
                adapter.notifyDataSetChanged();
                loadUser = 1;
                initData();
            }

            @Override
            public void onFailure(final int i, final Header[] headers, final Throwable throwable, final JSONObject jsonObject) {
                super.onFailure(i, headers, throwable, jsonObject);
                loadUser = -1;
                initData();
            }
        });
    }

    private void loadPointData() {
        // The first two entries of the role-based cycle are the start and end dates, widened to
        // cover both whole days.
        List<String> timeList = DateTimeTool.getCycleTimesByRole();
        final RequestParams params = new RequestParams();
        params.put("startTime", timeList.get(0) + " 00:00:00");
        params.put("endTime", timeList.get(1) + " 23:59:59");
        params.put("cityCode", SharedPreUtil.read("cityCode"));
        params.put("netId", SharedPreUtil.read("NetID"));
        AsyncHttpClientUtil.postCb("/periodPoint/selectFiltrateByCityCode", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(final int i, final Header[] headers, final JSONObject response) {
                super.onSuccess(i, headers, response);
                try {
                    pointMap.clear();
                    JSONArray jsonArray = response.getJSONArray("Data");//获取点信息集合
                    Gson gson = new Gson();
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject json = jsonArray.getJSONObject(j);
                        SurveyPoint surveyPoint = gson.fromJson(json.toString(), SurveyPoint.class);
                        // If a netid repeats, the last point read is kept.
                        pointMap.put(surveyPoint.netid, surveyPoint);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                loadPoint = 1;
                initData();
            }

            @Override
            public void onFailure(final int i, final Header[] headers, final Throwable throwable, final JSONObject jsonObject) {
                super.onFailure(i, headers, throwable, jsonObject);
                loadPoint = -1;
                initData();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
