/*
 * Lists the current user's equipment repair records fetched from a server and lets the user delete
 * one after confirming. The host activity must be passed in through setActivity before the view is
 * initialised, because the adapter, dialogs and toasts all go through it. Loading posts the user
 * id, rebuilds the shared dataList from the response and redraws the adapter. Deleting posts a
 * record id and removes that row from the same list only when the server answers with code "0".
 * The static needRefresh flag lets other code request a reload, which runs on the next
 * refreshLoad.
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
import com.android.farming.interfaces.PositiveButtonClick;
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

public class RepairRecordFragment extends BaseFragment {
    RecyclerView recyclerView;
    RepairAdapter myAdapter;
    ArrayList<RepairRecord> dataList = new ArrayList<>();
    AnomalyEquipmentActivity activity;
    ProgressBar loadingProgress;
    TextView tvNodata;
    LinearLayout llNodata;
    String netId = "";
    /**
     * Static, so one flag is shared by every instance; setting it true makes the next refreshLoad
     * reload, and loadData clears it again.
     */
    public static boolean needRefresh = false;

    @Override
    protected View createView (LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        return inflater.inflate (R.layout.view_recycler_nofreshlist, container, false);
    }

    @Override
    protected void initView (View view) {
        recyclerView = view.findViewById (R.id.recycler_view);
        loadingProgress = view.findViewById(R.id.loading_progress);
        tvNodata = view.findViewById(R.id.tv_nodata);
        llNodata = view.findViewById(R.id.ll_nodata);
        // Each new view starts with no pending refresh request.
        needRefresh = false;
        initView ();
    }

    @Override
    protected void initListener () {

    }

    @Override
    protected void viewLoad () {
        loadData();
    }

    @Override
    protected void refreshLoad () {
        // Skips the request unless a reload was asked for, so coming back to this fragment does
        // not refetch every time.
        if (needRefresh) {
            loadData();
        }
    }

    private void initView () {
        tvNodata.setText("无报修记录");
        // The stored NetID is sent as the userId parameter on every load, so it is read once when
        // the view is built.
        netId = SharedPreUtil.read ("NetID");
        // The adapter holds this same dataList instance, so later clear, add and remove calls on
        // the list show up after notifyDataSetChanged.
        myAdapter = new RepairAdapter (activity, dataList);
        recyclerView.setAdapter (myAdapter);
    }

    public void setActivity (AnomalyEquipmentActivity activity) {
        this.activity = activity;
    }

    public void loadData () {
        // Reset at the start rather than on completion, so a reload requested while this request
        // is still running triggers another load later.
        needRefresh = false;
        loadingProgress.setVisibility (View.VISIBLE);
        RequestParams params = new RequestParams ();
        params.put ("userId", netId);
        AsyncHttpClientUtil.postCb("/EntityPackage/wlw-equipment-type/getRepairRecord", params, new JsonHttpResponseHandler () {
            @Override
            public void onSuccess (int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess (statusCode, headers, response);
                // The response can arrive after the activity has gone away; returning early avoids
                // touching its views or showing toasts.
                if (activity == null || activity.isFinishing())
                    return;
                // Cleared before parsing, so each load replaces the rows instead of appending to
                // them. If parsing throws partway through, the rows read before the error are kept
                // and shown.
                dataList.clear ();
                try {
                    JSONArray array = response.getJSONArray ("Data");
                    Gson gs = new Gson ();
                    for (int i = 0; i < array.length (); i++) {
                        RepairRecord record = gs.fromJson (array.getJSONObject (i).toString (), RepairRecord.class);
                        // records without an equipment distribution are skipped
                        if (record.wlwEquipmentDistribution != null) {
                            dataList.add (record);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace ();
                }
                loadingProgress.setVisibility (View.GONE);
                // An empty result shows the no-data panel and notifies the adapter, so rows from an
                // earlier load are removed.
                if (dataList.size() == 0){
                    llNodata.setVisibility(View.VISIBLE);
                    myAdapter.notifyDataSetChanged ();
                }
                else {
                    myAdapter.notifyDataSetChanged ();
                }
            }

            @Override
            public void onFailure (int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure (statusCode, headers, throwable, errorResponse);
                if (activity == null || activity.isFinishing())
                    return;
                loadingProgress.setVisibility (View.GONE);
                activity.makeToast ("加载失败");
            }
        });
    }

    /**
     * position is an index into dataList; the delete request is sent only after the user confirms
     * the dialog.
     */
    public void delete(final int position){
        activity.showAlertDialog("确定删除报修记录?", "删除", R.color.red, new PositiveButtonClick() {
            @Override
            public void onClick() {
                deleteDeviceRepairRecord(position);
            }
        });
    }

    private void deleteDeviceRepairRecord(final int position) {
        activity.showDialog("正在删除...");
        RequestParams params = new RequestParams();
        // The record id is taken from the row at position in dataList at the moment the request is
        // sent.
        params.put("recordId", dataList.get(position).recordId);
        AsyncHttpClientUtil.postCb("/EntityPackage/wlw-equipment-type/deleteDeviceRepairRecord", params, new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                String code = "";
                try {
                    // A response without Code leaves code empty, which falls through to the
                    // failure toast.
                    code = response.getString("Code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code.equals("0")){
                    // The row is removed locally only after the server confirms, so a failed
                    // delete leaves the list unchanged.
                    dataList.remove(position);
                    myAdapter.notifyDataSetChanged();
                    activity.makeToast("已删除");
                }
                else {
                    activity.makeToast("删除失败");
                }
                activity.dismissDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // The progress dialog opened by showDialog is dismissed on both the success and
                // the failure path.
                activity.dismissDialog();
                activity.makeToast("删除失败");
            }
        });
    }
}
