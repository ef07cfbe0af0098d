/*
 * Shows one user's report records for a date range, grouped by record type. netId and name come
 * from the launching intent, and the default range comes from DateTimeTool.getCycleTimesByRole.
 * getCeBaoUploadInfo clears the shared tabReocrdInfoList and posts the range to the server. The
 * reply's "Data" array is parsed into TabReocrdInfo objects, and initData folds them into one
 * TabReocrdGrop per type with summed counts. The search button commits the picked dates into
 * defaultDate and defaultEndDate, then fetches again. Item taps and ToMap pass the last committed
 * range on to other screens.
 */
package com.android.farming.monitor.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ItemClickData;
import com.android.farming.monitor.TabRecordActivity;
import com.android.farming.monitor.adapter.TabReocrdAdapter;
import com.android.farming.monitor.entity.TabReocrdGrop;
import com.android.farming.monitor.entity.TabReocrdInfo;
import com.android.farming.monitor.map.MyMapActivity;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户上报明细
 */
public class UserUploadCountActivity extends BaseActivity {
    EditText etDateStart, etDateEnd;
    RecyclerView recyclerView;
    LinearLayout llNodata;
    ProgressBar loadingProgress;
    /**
     * The range last sent to the server. The date pickers only change the text fields, so a picked
     * date reaches requests and extras only after the search button copies it here.
     */
    String defaultDate = "", defaultEndDate = "";
    String netId,name;
    private DateTimeTool dateTimeTool;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_upload_count);
        initView();
    }
    private void initView(){
        etDateStart = findViewById(R.id.et_date_start);
        etDateEnd = findViewById(R.id.et_date_end);
        recyclerView = findViewById(R.id.recycler_view);
        llNodata = findViewById(R.id.ll_nodata);
        loadingProgress = findViewById(R.id.loading_progress);
        findViewById(R.id.et_date_start).setOnClickListener(listener);
        findViewById(R.id.et_date_end).setOnClickListener(listener);
        findViewById(R.id.btn_search).setOnClickListener(listener);
        name = getIntent().getStringExtra("name");
        netId = getIntent().getStringExtra("netId");
        initTileView(name+"测报统计");
        // Index 0 is taken as the start date and index 1 as the end date, so the list must have at
        // least two entries.
        List<String> list = DateTimeTool.getCycleTimesByRole();
        defaultDate = list.get(0);
        defaultEndDate = list.get(1);
        etDateStart.setText(defaultDate);
        etDateEnd.setText(defaultEndDate) ;
        // 实例化
        dateTimeTool = new DateTimeTool(this);
        dateTimeTool.setLimit(false);
        // The adapter reads tabReocrdInfoList by reference, so the fetch code refills that list
        // rather than replacing it.
        adapter = new TabReocrdAdapter(this, tabReocrdInfoList, new ItemClickData() {
            @Override
            public void onItemClick(Object o) {
                try {
                    // Returns early when isDoubleClick() reports true, so repeated taps do not
                    // open the screen twice.
                    if(isDoubleClick())
                        return;
                    Intent i = new Intent();
                    i.setClass(UserUploadCountActivity.this, TabRecordActivity.class);
                    // The click payload must be a TabReocrdInfo. Any cast error is caught below
                    // and only printed, and nothing opens.
                    i.putExtra("TabReocrdInfo", (TabReocrdInfo) o);
                    i.putExtra("startTime", defaultDate);
                    i.putExtra("endTime", defaultEndDate);
                    i.putExtra("netid", netId);
                    // Started for a result with request code 1001.
                    startActivityForResult(i, 1001);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        recyclerView.setAdapter(adapter);

        // The first fetch uses the default range set above.
        getCeBaoUploadInfo();
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.et_date_start:
                    dateTimeTool.showDatePickerDialog(etDateStart);
                    break;
                case R.id.et_date_end:
                    dateTimeTool.showDatePickerDialog(etDateEnd);
                    break;
                case R.id.btn_search:
                    try {
                        // Both texts are parsed with dfDate, and a start later than the end stops
                        // the search with a toast. If either text fails to parse, the exception is
                        // printed and the search goes on with the typed text.
                        if (dfDate.parse(etDateStart.getText().toString()).after(dfDate.parse(etDateEnd.getText().toString()))) {
                            makeToastLong("开始日期不能大于结束日期");
                            return;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // The range is committed only after the check above passes.
                    defaultEndDate = etDateEnd.getText().toString();
                    defaultDate = etDateStart.getText().toString();

                    getCeBaoUploadInfo();
                    break;
            }
        }
    };

    /**
     * Opens the map with the same record, the committed range, netId and name.
     */
    public void ToMap(TabReocrdInfo record) {
        Intent intent = new Intent(this, MyMapActivity.class);
        intent.putExtra("TabReocrdInfo", record);
        intent.putExtra("startTime", defaultDate);
        intent.putExtra("endTime", defaultEndDate);
        intent.putExtra("netId", netId);
        intent.putExtra("name", name);
        startActivity(intent);
    }
    private List<TabReocrdGrop> tabReocrdInfoList = new ArrayList<>();
    TabReocrdAdapter adapter;
    private void getCeBaoUploadInfo() {
        llNodata.setVisibility(View.GONE);
        // Old groups are removed before the request so they are not shown during loading. The
        // notify call is skipped when the list is already empty, since nothing needs removing.
        if (tabReocrdInfoList.size() > 0) {
            tabReocrdInfoList.clear();
            adapter.notifyDataSetChanged();
        }
        loadingProgress.setVisibility(View.VISIBLE);
        com.vorlonsoft.android.http.RequestParams params = new com.vorlonsoft.android.http.RequestParams();
        params.put("netId", netId);
        // Dates become a whole-day span. A start of D is sent as "D 00:00:00" and an end of E as
        // "E 23:59:59".
        params.put("startTime", defaultDate + " 00:00:00");
        params.put("endTime", defaultEndDate + " 23:59:59");
        params.put("cityCode", SharedPreUtil.read("cityCodeNet"));
        AsyncHttpClientUtil.postCb("/ceBaoFunction/selectReportHistroy", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Stops before touching views once the activity is finishing.
                if (UserUploadCountActivity.this == null || isFinishing()) {
                    return;
                }
                loadingProgress.setVisibility(View.GONE);
                try {
                    // "Data" holds JSON array text that is parsed again below. A missing key
                    // throws, the error is printed, and the list stays empty with the no-data view
                    // hidden.
                    String json = response.getString("Data");
                    getCeBaoUploadInfoTrue(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, e, errorResponse);
                if (UserUploadCountActivity.this == null || isFinishing()) {
                    return;
                }
                loadingProgress.setVisibility(View.GONE);
                // On failure the list stays cleared and only a toast is shown.
                makeToast("加载失败");
            }
        });
    }

    /**
     * Each array element is converted to a TabReocrdInfo with Gson.
     */
    private void getCeBaoUploadInfoTrue(String json) {
        List<TabReocrdInfo> dataList = new ArrayList<>();
        Gson gson = new Gson();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                TabReocrdInfo responseBean = gson.fromJson(
                        array.getJSONObject(i).toString(), TabReocrdInfo.class);
                dataList.add(responseBean);
            }
            // An empty result shows the no-data view and leaves the list cleared.
            if (dataList.size()==0)
            {
                llNodata.setVisibility(View.VISIBLE);
                return;
            }

            initData(dataList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sums sumNum per type. For example, records (X,3), (Y,2), (X,4) give group X with 2 items and
     * sumCount 7, and group Y with 1 item and sumCount 2.
     */
    private void initData(List<TabReocrdInfo> dataList) {
        Map<String, TabReocrdGrop> map = new HashMap<>();
        for (TabReocrdInfo item : dataList
        ) {
            String type = item.type;
            TabReocrdGrop infolist = new TabReocrdGrop();
            // Removing and then putting under the same key has the same effect as overwriting that
            // entry.
            if (map.containsKey(type)) {
                infolist = map.get(type);
                map.remove(type);
            }
            infolist.itemList.add(item);
            infolist.sumCount += item.sumNum;
            infolist.type = type;
            map.put(type, infolist);
        }
        // HashMap iteration order is unspecified, so the groups need not appear in server order.
        Set<String> keyset = map.keySet();
        for (String key : keyset) {
            TabReocrdGrop tabReocrdGrop = map.get(key);
            tabReocrdInfoList.add(tabReocrdGrop);
        }
        // Groups are appended to the list cleared at the start of getCeBaoUploadInfo, so each
        // fetch shows only its own results.
        adapter.notifyDataSetChanged();

    }



}
