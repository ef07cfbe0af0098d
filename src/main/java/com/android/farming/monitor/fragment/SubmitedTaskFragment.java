/*
 * Shows the survey records already reported to the server within a chosen date range, grouped by
 * record type. initView fills a default range from DateTimeTool.getCycleTimesByRole and attaches
 * an adapter over tabReocrdInfoList. getCeBaoUploadInfo posts the range, NetID and city code,
 * parses the Data array of the response with Gson, and initData groups the items by type into the
 * list. defaultDate and defaultEndDate hold the range last sent, and the detail and map screens
 * receive that same range. The static needrefresd flag makes the next refreshLoad fetch again.
 */
package com.android.farming.monitor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.interfaces.ItemClickData;
import com.android.farming.monitor.TabRecordActivity;
import com.android.farming.monitor.TaskTypeActivity;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubmitedTaskFragment extends BaseFragment {
    private TaskTypeActivity activity;
    List<TabReocrdGrop> tabReocrdInfoList = new ArrayList<>();
    EditText etDateStart, etDateEnd;
    TabReocrdAdapter tabReocrdAdapter;
    private DateTimeTool dateTimeTool;
    private String defaultDate, defaultEndDate;
    RecyclerView recyclerView;
    /**
     * The flag is static, so it is shared by every instance. refreshLoad clears it after
     * reloading.
     */
    public static boolean needrefresd = false;
    ProgressBar loadingProgress;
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
                // A start date after the end date, or dates in different years, stops the search.
                // If parsing throws, the exception is only printed and the search still runs with
                // the raw text.
                case R.id.btn_search:
                    try {
                        Date start = activity.dfDate.parse(etDateStart.getText().toString());
                        Date end = activity.dfDate.parse(etDateEnd.getText().toString());
                        if (start.after(end)) {
                            activity.makeToastLong("开始日期不能大于结束日期");
                            return;
                        } else if (!DateTimeTool.dfForYear.format(start).equals(DateTimeTool.dfForYear.format(end))) {
                            activity.makeToast("请勿跨年份查询");
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The stored range changes only after validation passes, so detail and map
                    // screens use the range that was actually searched.
                    defaultEndDate = etDateEnd.getText().toString();
                    defaultDate = etDateStart.getText().toString();
                    getCeBaoUploadInfo();
                    break;
            }
        }
    };

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_submit_task, container, false);
    }

    @Override
    protected void viewLoad() {
        // The first load uses the default range that initView set.
        getCeBaoUploadInfo();
    }

    @Override
    protected void refreshLoad() {
        // The list is reloaded only when some other code has set needrefresd, and the flag is
        // cleared afterwards.
        if (needrefresd) {
            getCeBaoUploadInfo();
            needrefresd = false;
        }
    }

    @Override
    protected void initView(View view) {
        etDateStart = view.findViewById(R.id.et_date_start);
        etDateEnd = view.findViewById(R.id.et_date_end);
        recyclerView = view.findViewById(R.id.recycler_view);
        loadingProgress = view.findViewById(R.id.loading_progress);
        view.findViewById(R.id.et_date_start).setOnClickListener(listener);
        view.findViewById(R.id.et_date_end).setOnClickListener(listener);
        view.findViewById(R.id.btn_search).setOnClickListener(listener);
        initView();
    }

    @Override
    protected void initListener() {

    }

    public void setActivity(TaskTypeActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private void initView() {
        dateTimeTool = new DateTimeTool(activity);
        //role
        List<String> times = DateTimeTool.getCycleTimesByRole();
        defaultDate = times.get(0);
        defaultEndDate = times.get(1);
        etDateStart.setText(defaultDate);
        etDateEnd.setText(defaultEndDate);

        tabReocrdAdapter = new TabReocrdAdapter(activity, tabReocrdInfoList, new ItemClickData() {
            @Override
            public void onItemClick(final Object object) {
                try {
                    // Repeated taps are ignored so the detail screen is not opened twice.
                    if (activity.isDoubleClick()) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(activity, TabRecordActivity.class);
                    intent.putExtra("TabReocrdInfo", (TabReocrdInfo) object);
                    // The searched range is passed here, not the current text of the date fields,
                    // which may have been edited without searching.
                    intent.putExtra("startTime", defaultDate);
                    intent.putExtra("endTime", defaultEndDate);
                    intent.putExtra("netid", SharedPreUtil.read("NetID"));
                    activity.startActivityForResult(intent, TaskTypeActivity.updateData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        recyclerView.setAdapter(tabReocrdAdapter);
    }

    /**
     * Opens the map screen for one record with the same range and NetID that the list query used.
     */
    public void ToMap(TabReocrdInfo tabReocrdInfo) {
        Intent intent = new Intent(activity, MyMapActivity.class);
        intent.putExtra("TabReocrdInfo", tabReocrdInfo);
        intent.putExtra("startTime", defaultDate);
        intent.putExtra("endTime", defaultEndDate);
        intent.putExtra("netId", SharedPreUtil.read("NetID"));
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    public void getCeBaoUploadInfo() {
        // Old results are cleared and shown as cleared before the request, so stale groups are not
        // visible while loading.
        tabReocrdInfoList.clear();
        tabReocrdAdapter.notifyDataSetChanged();
        loadingProgress.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("netId", SharedPreUtil.read("NetID"));
        // Whole-day bounds are appended, so choosing the same day as start and end covers 00:00:00
        // to 23:59:59 of that day.
        params.put("startTime", defaultDate + " 00:00:00");
        params.put("endTime", defaultEndDate + " 23:59:59");
        params.put("cityCode", SharedPreUtil.read("cityCodeNet"));
        AsyncHttpClientUtil.postCb("/ceBaoFunction/selectReportHistroy", params, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Responses that arrive after the activity is finishing are dropped without
                // touching the views.
                if (activity == null || activity.isFinishing())
                    return;
                Gson gson = new Gson();
                List<TabReocrdInfo> tabReocrdInfos = new ArrayList<>();
                // On a parse error, the items parsed so far stay in tabReocrdInfos and are still
                // shown.
                try {
                    String data = response
                            .getString("Data");
                    JSONArray jsonArray = new JSONArray(data);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        TabReocrdInfo tabReocrdInfo = gson.fromJson(jsonArray.getJSONObject(i).toString(), TabReocrdInfo.class);
                        tabReocrdInfos.add(tabReocrdInfo);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
                initData(tabReocrdInfos);
                loadingProgress.setVisibility(View.GONE);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (activity == null || activity.isFinishing())
                    return;
                loadingProgress.setVisibility(View.GONE);
                activity.makeToast("加载失败");
            }


        });
    }

    /**
     * Builds one group per type with its items and the sum of their sumNum. For example, records
     * of type A with 3, type B with 2 and type A with 4 give group A with two items and sumCount
     * 7, and group B with sumCount 2. Group order follows the HashMap key set, not the server
     * order.
     */
    private void initData(List<TabReocrdInfo> tabReocrdInfos) {
        Map<String, TabReocrdGrop> map = new HashMap<>();
        for (TabReocrdInfo tabReocrdInfo : tabReocrdInfos) {
            String key = tabReocrdInfo.type;
            TabReocrdGrop tabReocrdGrop = new TabReocrdGrop();
            // An existing group for the type is taken out and updated, and the fresh group is used
            // only for the first record of a type.
            if (map.containsKey(key)) {
                tabReocrdGrop = map.get(key);
                map.remove(key);
            }
            tabReocrdGrop.itemList.add(tabReocrdInfo);
            tabReocrdGrop.sumCount += tabReocrdInfo.sumNum;
            tabReocrdGrop.type = key;
            map.put(key, tabReocrdGrop);
        }

        Set<String> keys = map.keySet();
        for (String key : keys) {
            TabReocrdGrop tabReocrdGrop = map.get(key);
            // Groups are appended to tabReocrdInfoList, which getCeBaoUploadInfo cleared before
            // sending the request.
            tabReocrdInfoList.add(tabReocrdGrop);
        }
        tabReocrdAdapter.notifyDataSetChanged();
    }

}
