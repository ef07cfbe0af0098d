/*
 * Loads and lists the devices belonging to the stored network ID. initView reads "NetID" from
 * SharedPreUtil, and viewLoad starts loadData. loadData posts netId to getDeviceList, turns each
 * element of the response's "Data" array into a WlwZbgcDevice with Gson and appends it to
 * dataList. It then shows either the no-data panel or an AnomalyAdapter over the list. Both
 * callbacks return early if the host activity is missing or finishing.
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

public class MyDeviceFargment extends BaseFragment {


    /**
     * Set by AnomalyEquipmentActivity through setActivity. It serves as the adapter context and
     * toast source, and its absence makes the network callbacks return early.
     */
    AnomalyEquipmentActivity activity;

    LinearLayout llNodata;
    TextView tvNodata;
    RecyclerView recyclerView;
    ProgressBar loadingProgress;

    ArrayList<WlwZbgcDevice> dataList = new ArrayList<>();

    /**
     * Empty until initView reads "NetID", and it is sent unchanged as the request's netId.
     */
    String netId = "";

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_recycler_nofreshlist, container, false);
    }

    @Override
    protected void initView(View rootView) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        loadingProgress = (ProgressBar) rootView.findViewById(R.id.loading_progress);
        tvNodata = (TextView) rootView.findViewById(R.id.tv_nodata);
        llNodata = (LinearLayout) rootView.findViewById(R.id.ll_nodata);
        // Runs the private initView only after all four views are bound, since it writes to
        // tvNodata.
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

        tvNodata.setText("无设备信息");

        netId = SharedPreUtil.read("NetID");


    }

    public void setActivity(AnomalyEquipmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the progress bar first; either callback hides it again unless the host has gone.
     */
    private void loadData() {


        loadingProgress.setVisibility(View.VISIBLE);

        RequestParams params = new RequestParams();

        params.put("netId", netId);

        AsyncHttpClientUtil.postCb("/EntityPackage/wlw-equipment-type/getDeviceList", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                super.onSuccess(statusCode, headers, response);

                // Once the host is finishing, the views may be gone, so the response is dropped
                // without touching them.
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                try {

                    // If "Data" is absent or not an array, the JSONException is caught and logged,
                    // and the code falls through to the empty-list check below.
                    JSONArray jsonArray = response.getJSONArray("Data");
                    Gson gson = new Gson();

                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(j);
                        WlwZbgcDevice wlwZbgcDevice = gson.fromJson(jsonObject.toString(), WlwZbgcDevice.class);
                        // Devices are appended, not replaced, so dataList keeps whatever it held
                        // before this response.
                        dataList.add(wlwZbgcDevice);
                    }



                }catch (JSONException e) {
                    e.printStackTrace();
                }

                loadingProgress.setVisibility(View.GONE);

                // An empty result, including one from a parse failure, shows the no-data panel
                // instead of an adapter.
                if (dataList.size() == 0) {
                    llNodata.setVisibility(View.VISIBLE);
                } else {
                    AnomalyAdapter adapter = new AnomalyAdapter(activity, dataList);
                    recyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);

                if (activity == null || activity.isFinishing()) {
                    return;
                }

                // On a network failure only a toast is shown; the no-data panel stays hidden.
                loadingProgress.setVisibility(View.GONE);
                activity.makeToast("加载失败");
            }
        });
    }

}
