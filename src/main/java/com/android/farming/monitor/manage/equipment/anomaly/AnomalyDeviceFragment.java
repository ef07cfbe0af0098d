/*
 * Lists the devices the server reports as broken for the stored city and network. initView reads
 * NetID and cityCode from SharedPreUtil, and viewLoad posts them to selectBrokenEquip. The success
 * handler parses the Data array into WlwZbgcDevice objects and hands them to AnomalyAdapter.
 * setActivity must be called before a response arrives, because both callbacks return early while
 * activity is null or finishing, leaving the spinner showing.
 */
package com.android.farming.monitor.manage.equipment.anomaly;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.monitor.manage.equipment.entity.WlwZbgcDevice;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//异常设备
public class AnomalyDeviceFragment extends BaseFragment {
    RecyclerView recyclerView;//列表
    ProgressBar loadingProgress;//加载
    TextView tvNodata;
    LinearLayout llNodata;
    ArrayList<WlwZbgcDevice> dataList = new ArrayList<>();
    String netId = "";
    String cityCode = "";
    /**
     * Set from outside through setActivity; the adapter and the failure toast both need it.
     */
    AnomalyEquipmentActivity activity;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_recycler_nofreshlist, container,false);
    }

    @Override
    protected void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        loadingProgress = (ProgressBar) view.findViewById(R.id.loading_progress);
        tvNodata = (TextView) view.findViewById(R.id.tv_nodata);
        llNodata = (LinearLayout) view.findViewById(R.id.ll_nodata);
        // The view lookups above must come first, since initView writes into tvNodata.
        initView();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void viewLoad() {
        loadData();
    }

    @Override
    protected void refreshLoad() {

    }

    private void initView() {
        tvNodata.setText("无异常设备信息");
        netId = SharedPreUtil.read("NetID");
        cityCode = SharedPreUtil.read("cityCode");
    }

    public void setActivity(AnomalyEquipmentActivity activity) {
        this.activity = activity;
    }

    private void loadData() {
        loadingProgress.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("cityCode", cityCode);
        params.put("netId", netId);
        AsyncHttpClientUtil.postCb("/EntityPackage/wlw-equipment-type/selectBrokenEquip", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Any response that arrives after the host activity has gone is dropped without
                // touching the views.
                if (activity == null || activity.isFinishing()) return;
                try {
                    // A missing Data key, or a bad entry, throws and is caught below; entries
                    // parsed before the failure stay in the list, and with none the no-data view
                    // shows.
                    JSONArray array = response.getJSONArray("Data");
                    Gson gson = new Gson();
                    for (int i = 0; i < array.length(); i++) {
                        WlwZbgcDevice item = gson.fromJson(array.getJSONObject(i).toString(), WlwZbgcDevice.class);
                        dataList.add(item);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                loadingProgress.setVisibility(View.GONE);
                // An empty Data array shows the no-data view with the text set in initView.
                if (dataList.size() == 0) {
                    llNodata.setVisibility(View.VISIBLE);
                } else {
                    // The adapter shares dataList itself, so later appends to the list show up in
                    // the adapter too.
                    AnomalyAdapter adapter = new AnomalyAdapter(activity, dataList);
                    recyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // On failure nothing is listed, and with no activity attached the spinner keeps
                // spinning.
                if (activity == null || activity.isFinishing()) return;
                loadingProgress.setVisibility(View.GONE);
                activity.makeToast("加载失败");
            }
        });
    }

}
