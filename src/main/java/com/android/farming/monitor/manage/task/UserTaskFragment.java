/*
 * A page that loads survey tasks for one net ID and point type from /myTask/selectUserTask. It
 * keeps the groups that have at least one task and shows them fully expanded through
 * UserTaskAdapter. The host calls setActivity before the page is attached. viewLoad starts
 * loadData, and a successful reply is appended to the list that the adapter reads. initData then
 * refreshes the list view and expands every group. The host activity is used to show toasts and
 * must be a BaseActivity.
 */
package com.android.farming.monitor.manage.task;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.monitor.entity.CebaoUserGroup;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserTaskFragment extends BaseFragment {
    ExpandableListView exListView;
    Activity activity;
    UserTaskAdapter adapter;
    List<CebaoUserGroup> list = new ArrayList<>();
    ProgressBar loadingProgress;
    String netId;
    /**
     * 1 selects importantList from the response; any other value selects nomalList.
     */
    int pointType;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_task, container, false);
    }

    @Override
    protected void initView(View view) {
        exListView = view.findViewById(R.id.ex_list_view);
        loadingProgress = view.findViewById(R.id.loading_progress);
        // A page the system restores (e.g. after rotation) never got setActivity: it takes the
        // host and the values setActivity kept in its arguments.
        if (activity == null) {
            activity = getActivity();
            pointType = getArguments().getInt("pointType");
            netId = getArguments().getString("netId");
        }
        initView();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void refreshLoad() {

    }

    @Override
    protected void viewLoad() {
        loadData();
    }

    private void initView() {
        // Consume group clicks so groups stay expanded
        exListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return true;
            }
        });
        // The adapter holds this same list, so filling list and notifying is enough to update the
        // rows.
        adapter = new UserTaskAdapter(activity, list);
        exListView.setAdapter(adapter);
    }


    private void loadData() {
        loadingProgress.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        // cityCode and nUserType are read from shared preferences each time a request is built.
        params.put("cityCode", SharedPreUtil.read("cityCode"));
        params.put("nUserType", SharedPreUtil.read("nUserType"));
        params.put("netId", netId);
        // pointType comes from setActivity, or from its arguments on a restored page.
        params.put("pointType", pointType);
        AsyncHttpClientUtil.postCb("/myTask/selectUserTask", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    Gson gson = new Gson();
                    JSONObject ob = response.getJSONObject("Data");
                    JSONArray arr;
                    if (pointType == 1) {
                        arr = ob.getJSONArray("importantList");
                    } else {
                        arr = ob.getJSONArray("nomalList");
                    }
                    for (int i = 0; i < arr.length(); i++) {
                        CebaoUserGroup userGroup = gson.fromJson(arr.getJSONObject(i).toString(), CebaoUserGroup.class);
                        // Groups with an empty taskList are dropped, so no header appears without
                        // tasks under it.
                        if (userGroup.taskList.size() > 0) {
                            list.add(userGroup);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Once the host is gone, the list may already be filled, but no view is touched.
                if (activity == null || activity.isFinishing())
                    return;
                loadingProgress.setVisibility(View.GONE);
                initData();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (activity == null || activity.isFinishing())
                    return;
                ((BaseActivity) activity).makeToast("加载失败");
                // The list is left as it was after a failure; the page only hides the spinner.
                loadingProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Called before the fragment is attached, which is why the activity is held here instead of
     * read from the fragment; pointType and netId are also kept as arguments, which survive the
     * system recreating the fragment.
     */
    public void setActivity(Activity activity, int pointType, String netId) {
        this.activity = activity;
        this.pointType = pointType;
        this.netId = netId;
        // Arguments outlive a system re-creation of the page, unlike the fields set above, so
        // initView can read them back.
        Bundle args = new Bundle();
        args.putInt("pointType", pointType);
        args.putString("netId", netId);
        setArguments(args);
        // adapter is still null until initView runs; a call made after that refreshes the rows at
        // once.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initData() {
        // An empty result shows a toast and leaves the list blank; the spinner has already been
        // hidden by the caller.
        if (list.size() == 0) {
            ((BaseActivity) activity).makeToast("暂无调查任务");
            return;
        }
        adapter.notifyDataSetChanged();
        for (int i = 0; i < list.size(); i++) {
            // Every group is opened here, and the group click handler in initView keeps them open.
            exListView.expandGroup(i);
        }
    }
}
