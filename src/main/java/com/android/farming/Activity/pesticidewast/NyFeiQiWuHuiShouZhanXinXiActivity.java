/*
 * Lets the current recovery user pick a receiving unit from the transit sites the server returns.
 * onCreate binds views and sets the title, then initView loads the recovery user and creates
 * searchUtil and an adapter over list. findTransitSite then posts the search key with the user's
 * city code and user type. It may be run again: each time it clears list first and, on success,
 * fills it with the parsed response. The adapter and this class share list, so list is changed in
 * place and each change is followed by notifyDataSetChanged.
 */
package com.android.farming.Activity.pesticidewast;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jmessage.support.google.gson.reflect.TypeToken;

import com.android.farming.Activity.pesticidewast.util.NyRecoveryUserUtil;
import com.android.farming.Activity.pesticidewast.util.SearchUtil;
import com.android.farming.R;
import com.android.farming.adapter.NyHuiShouZhanXinXiAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.pesticidewast.NyRecoveryUser;
import com.android.farming.util.AsyncHttpClientUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 废弃物回收站信息：选择接收单位
 */
public class NyFeiQiWuHuiShouZhanXinXiActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    SearchUtil searchUtil;
    NyRecoveryUser nyRecoveryUser;
    /**
     * Built over this activity's list; the list is changed in place and the adapter notified,
     * never replaced.
     */
    public NyHuiShouZhanXinXiAdapter nyHuiShouZhanXinXiAdapter;
    private List<NyRecoveryUser> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ny_fei_qi_zhan_xin_xi);
        ButterKnife.bind(this);
        initTileView("选择接收单位");
        initView();
        // Must run after initView, which sets the searchUtil and nyRecoveryUser that the request
        // reads.
        findTransitSite();
    }

    private void initView() {
        nyRecoveryUser = NyRecoveryUserUtil.findRecoveryUser();
        searchUtil = new SearchUtil(this);
        nyHuiShouZhanXinXiAdapter = new NyHuiShouZhanXinXiAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(nyHuiShouZhanXinXiAdapter);
        tvNodata.setText("暂无可接收的单位");
        getDictionary("农药回收用户类型", "0", "", null);
    }

    //运输转站信息查询
    public void findTransitSite() {
        showDialog("加载中...");
        // Clearing before the request hides stale rows and the no-data message while the new query
        // runs.
        llNodata.setVisibility(View.GONE);
        list.clear();
        nyHuiShouZhanXinXiAdapter.notifyDataSetChanged();
        showDialog("加载中...");
        RequestParams params = new RequestParams();
        // unitName carries searchUtil's key as a name filter; city code and user type limit
        // results to the current user's city and type.
        params.put("unitName", searchUtil.key);
        params.put("cityCode", nyRecoveryUser.getCityCode());
        params.put("userType", nyRecoveryUser.getUserType());

        AsyncHttpClientUtil.post("/EntityPackage/ny-recovery-user/findTransitSite", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                List<NyRecoveryUser> travelAndLaborList = new ArrayList<>();
                try {
                    String json = response.getString("Data");
                    Gson gson = new Gson();
                    // Gson may return null for a null "Data" value, so an empty list is used
                    // instead.
                    travelAndLaborList = gson.fromJson(json, new TypeToken<List<NyRecoveryUser>>() {
                    }.getType());
                    if (travelAndLaborList == null) {
                        travelAndLaborList = new ArrayList<>();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    makeToast("加载失败");
                    dismissDialog();
                }
                // Also reached after an exception, when travelAndLaborList is still the empty
                // list, so a bad response ends with an empty list and the no-data message.
                list.clear();
                list.addAll(travelAndLaborList);
                nyHuiShouZhanXinXiAdapter.notifyDataSetChanged();
                if (travelAndLaborList.size() == 0) {
                    llNodata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // list was already cleared and llNodata hidden before the request, so a failed
                // request leaves an empty screen without the no-data message.
                makeToast("加载失败");
                dismissDialog();
            }
        });
    }
}
