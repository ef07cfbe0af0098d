/*
 * Builds a form for creating or editing one service-task record and posts it to the server. The
 * form layout is read from an XML definition on a worker thread. When a TaskRecord arrives in the
 * intent, the form is pre-filled from it. AddTabViewUtil renders the form once the handler
 * receives message 1001. Submitting validates the form, merges its values with the record's
 * identity fields and rejects an end time earlier than the start time; a server Code of "0" then
 * returns RESULT_OK and closes the screen. A later result for request 3001 passes a chosen name
 * back into the rendered form.
 */
package com.android.farming.Activity.organization;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.android.farming.Activity.organization.entity.Organization;
import com.android.farming.Activity.organization.entity.TaskRecord;
import com.android.farming.Activity.util.AddTabViewUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.xml.ReadXMLOpt;
import com.android.farming.xml.TaskEntity;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class AddTaskActivity extends BaseActivity {

    LinearLayout llContent;
    Button btnSubmit;
    TaskRecord taskRecord;
    ScrollView scrollView;

    /**
     * Holds the parsed form definition: filled by loadTab's worker thread and read by the handler
     * after message 1001.
     */
    TaskEntity data = new TaskEntity();
    ReadXMLOpt readXMLOpt;
    /**
     * Prefill values keyed by TaskRecord JSON field name, empty for a new record; ReadXMLOpt
     * receives it so fields start with the saved values.
     */
    Map<String, String> dataMap = new HashMap<>();
    AddTabViewUtil addTabView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_task);
        initView();
    }

    private void initView() {
        initTileView("服务情况");
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        llContent = (LinearLayout) findViewById(R.id.ll_content);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitClicked();
            }
        });
        readXMLOpt = new ReadXMLOpt(this);

        // No extra means a new record: it gets a random UUID, the current time as uploadTime and,
        // if an organization is cached, that organization's recordId.
        taskRecord = (TaskRecord) this.getIntent().getSerializableExtra("taskRecord");
        if (taskRecord == null) {
            taskRecord = new TaskRecord();
            taskRecord.recordId = UUID.randomUUID().toString();
            taskRecord.uploadTime = dfTime.format(new Date());
            Organization organization = OrganizationUtil.findOrganizationUser();
            if (organization != null) {
                taskRecord.organizationRecord = organization.recordId;
            }
        } else {
            // Round-tripping through Gson and JSONObject turns every serialized field into a
            // string entry keyed by its JSON name, so no per-field code is needed; fields Gson
            // omits, such as nulls, get no entry.
            Gson gson = new Gson();
            String json = gson.toJson(taskRecord);
            try {
                JSONObject jsonObject = new JSONObject(json);
                Iterator<String> iter = jsonObject.keys();
                while(iter.hasNext()){
                    String key = iter.next();
                    String value = jsonObject.getString(key);
                    dataMap.put(key, value);
                }
                // Put last so the prefill's taskCityCode holds the record's taskAddress, replacing
                // any taskCityCode copied above.
                dataMap.put("taskCityCode", taskRecord.taskAddress);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        loadTab();
    }

    private void loadTab() {
        // Reading runs on a worker thread; the result reaches the views only through mHandler,
        // which is created with the activity and so handles messages on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                data.listEntity = readXMLOpt.read("防治组织", "服务情况.xml", dataMap);
                mHandler.sendEmptyMessage(1001);
            }
        }).start();
    }

    /**
     * For message 1001 it builds the form into llContent from data, setting the record's city code
     * before addTabView() so rendering can use it, then shows the submit button and scroll view.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {

            dismissDialog();
            if (msg.what == 1001) {
                btnSubmit.setVisibility(View.VISIBLE);
                addTabView = new AddTabViewUtil(AddTaskActivity.this, llContent, data);
                if (taskRecord.taskCityCode != null) {
                    addTabView.cityCode = taskRecord.taskCityCode;
                }
                addTabView.addTabView();
                scrollView.setVisibility(View.VISIBLE);
            }
        }
    };

    public void submitClicked() {
        // When bindValue returns false, the submit stops here.
        if (!addTabView.bindValue()) {//数据完整性
            return;
        }
        RequestParams params = new RequestParams();
        // These stay "" when the form has no such keys; see the parsing below.
        String startTime = "";
        String endTime = "";
        try {
            Map<String, String> map = addTabView.getDataMap();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
                if (entry.getKey().equals("taskStartTime")) {
                    startTime = entry.getValue();
                }
                if (entry.getKey().equals("taskEndTime")) {
                    endTime = entry.getValue();
                }
            }

            // The form's city code is also sent as taskAddress, mirroring initView, which
            // prefilled taskCityCode from taskAddress.
            if (map.containsKey("taskCityCode")) {
                params.put("taskAddress", map.get("taskCityCode"));
            }
            // Identity fields come from the record, not the form: recordId is the UUID made in
            // initView for a new record, or the existing id when editing.
            params.put("recordId", taskRecord.recordId);
            params.put("organizationRecord", taskRecord.organizationRecord);
            params.put("taskCityCode", addTabView.cityCode);

            params.put("uploadTime", taskRecord.uploadTime);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A time containing ":" is parsed with dfTimeMin, one with only "-" with dfDate, and
            // anything else, including "", leaves the calendar at the current time. So an empty
            // end time is compared as now, and a parse error skips the check and the request still
            // goes out.
            Calendar calendar1 = Calendar.getInstance();
            if (startTime.contains(":")) {
                calendar1.setTime(dfTimeMin.parse(startTime));
            } else if (startTime.contains("-")) {
                calendar1.setTime(dfDate.parse(startTime));
            }
            Calendar calendar2 = Calendar.getInstance();
            if (endTime.contains(":")) {
                calendar2.setTime(dfTimeMin.parse(endTime));
            } else if (endTime.contains("-")) {
                calendar2.setTime(dfDate.parse(endTime));
            }
            // Equal times pass; only an end strictly before the start is rejected.
            if (calendar2.getTimeInMillis() < calendar1.getTimeInMillis()) {
                makeToast("开始时间不得大于结束时间");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Disabled while the request is in flight so it cannot be sent twice; both callbacks
        // enable it again.
        btnSubmit.setEnabled(false);
        AsyncHttpClientUtil.post("/socialOrganization/saveOrganizationTask", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                String code;
                try {
                    // A response without a readable "Code" falls back to "0" and is handled as a
                    // success.
                    code = response.getString("Code");
                } catch (Exception e) {
                    e.printStackTrace();
                    code = "0";
                }
                if (code.equals("0")) {
                    makeToast("提交成功");
                    dismissDialog();
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    makeToast("提交失败");
                    dismissDialog();
                }
                btnSubmit.setEnabled(true);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                btnSubmit.setEnabled(true);
                makeToast("提交失败");
                dismissDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request 3001 with RESULT_OK and non-null data; the "name" extra is handed
        // to addTabView.updateName.
        if (requestCode == 3001
                && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Bundle extras = data.getExtras();
                String cityName = extras.getString("name");
                addTabView.updateName(cityName);
            }
        }
    }
}
