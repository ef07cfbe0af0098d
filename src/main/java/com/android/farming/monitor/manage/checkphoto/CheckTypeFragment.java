/*
 * Loads a list of CheckTypeEntity items from /HappenView/selectTypeNum for the stored city and
 * user type and shows them in a RecyclerView through CheckTypeAdapter. The adapter is built in
 * initView with the same list object that loadType later clears and refills in place before
 * notifying it. setActivity must run before initView, because both the layout manager and the
 * adapter are built with that activity.
 */
package com.android.farming.monitor.manage.checkphoto;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.farming.R;
import com.android.farming.adapter.CheckTypeAdapter;
import com.android.farming.entity.CheckTypeEntity;
import com.android.farming.fragment.BaseFragment;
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

public class CheckTypeFragment extends BaseFragment{
    @BindView(R.id.rl_view_right)
    RecyclerView rlViewRight;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;


    Unbinder unbinder;
    /**
     * Set through setActivity and used to build the layout manager and the adapter.
     */
    CheckPhotoActivity activity;
    /**
     * The adapter is built with this same list instance, so refills must change its contents, not
     * assign a new list.
     */
    public List<CheckTypeEntity> list = new ArrayList<>();
    public CheckTypeAdapter checkTypeAdapter;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_photo_type, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView(View view) {
        // Delegates to the private no-argument initView, which builds the list's layout manager
        // and adapter.
        initView();
    }

    @Override
    protected void viewLoad() {
        loadType();
    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void refreshLoad() {

    }



    public void setActivity(CheckPhotoActivity activity) {
        this.activity = activity;
    }

    private void initView() {
        // activity must already be set when this runs.
        rlViewRight.setLayoutManager(new LinearLayoutManager(activity));
        checkTypeAdapter = new CheckTypeAdapter(activity, list);
        rlViewRight.setAdapter(checkTypeAdapter);
    }

    /**
     * Posts cityCode and nUserType read from shared preferences; no other filter is sent.
     */
    private void loadType() {
        loadingProgress.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("cityCode", SharedPreUtil.read("cityCode"));
        params.put("nUserType", SharedPreUtil.read("nUserType"));
        AsyncHttpClientUtil.postCb("/HappenView/selectTypeNum", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                loadingProgress.setVisibility(View.GONE);

                // Cleared before parsing, so a parse error leaves the list partly filled or empty;
                // the adapter is told either way.
                list.clear();
                try {
                    Gson gson = new Gson();
                    JSONArray jsonArray = response.getJSONArray("Data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each element of Data is parsed into one CheckTypeEntity and appended in
                        // server order.
                        CheckTypeEntity entity = gson.fromJson(jsonArray.getJSONObject(i).toString(), CheckTypeEntity.class);
                        list.add(entity);
                    }
                    checkTypeAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The adapter is notified on a parse error too, so it shows whatever was added
                    // before the error.
                    checkTypeAdapter.notifyDataSetChanged();
                }

                if (list.size() == 0) {
                    loadingProgress.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // On failure only the spinner is hidden; the list keeps its previous contents.
                loadingProgress.setVisibility(View.GONE);
            }
        });
    }



}
