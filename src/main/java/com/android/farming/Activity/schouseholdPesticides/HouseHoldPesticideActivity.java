/*
 * Shows a dynamic form for one pesticide-survey record type and submits it as a new record or as
 * an edit of an existing one. onCreate reads the intent to choose the form sheet, the mode and the
 * prefilled values held in reportEntity. loadTab then fetches the form definition on a worker
 * thread and posts to mHandler, which builds the views on the main thread. On submit, the request
 * goes out only when saveDataUtil.bindData accepts the entity. submit then posts saveDataUtil's
 * parameters to the type's add or update endpoint and returns RESULT_OK on success.
 */
package com.android.farming.Activity.schouseholdPesticides;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.android.farming.Activity.schouseholdPesticides.util.AddPesticideTabUtil;
import com.android.farming.Activity.schouseholdPesticides.util.LoadPesticideTabUtil;
import com.android.farming.Activity.schouseholdPesticides.util.PesticideDataType;
import com.android.farming.Activity.schouseholdPesticides.util.SavePesticideDataUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.PesticideData;
import com.android.farming.monitorsc.eitity.ReportCommonEntity;
import com.android.farming.monitorsc.eitity.TabFieldEntity;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.Date;

import org.json.JSONObject;

public class HouseHoldPesticideActivity extends BaseActivity {

    public LinearLayout llContent;
    Button btnSave;
    Button btnSubmit;

    /**
     * Shared between the worker thread that fills fieldList in loadTab and the main thread that
     * renders and submits it. mapValue holds the year or the parsed record, and guid identifies
     * the record being edited.
     */
    ReportCommonEntity reportEntity = new ReportCommonEntity();
    LinearLayout llBottom;
    LoadPesticideTabUtil loadTabUtil;
    AddPesticideTabUtil addTabUtil;
    SavePesticideDataUtil saveDataUtil;

    int dataType;
    /**
     * 1 means create and 2 means edit, set in initView from whether a json extra was sent.
     */
    int actionType;
    String tabXml;
    String headHumber;
    String recordId;
    String year;
    /**
     * Raw record JSON passed by the caller when editing; null means a new record.
     */
    String json = "";


    /**
     * 表单加载完成后显示表单
     */
    public Handler mHandler = new Handler() {
        // The handler is built with the no-argument constructor while the activity is constructed,
        // so its messages run on the main thread; loadTab's worker hands off here before any view
        // is touched. An empty fieldList after loading counts as a failed load and leaves the form
        // hidden.
        @Override
        public void handleMessage(Message msg) {
            dismissDialog();
            if (msg.what == 1001) {
                if (reportEntity.fieldList.size() == 0) {
                    dismissDialog();
                    makeToast("加载失败");
                    return;
                }
                addTabView();
            }
        }

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nomal_add_tab);
        // initView must run before SavePesticideDataUtil is created, because it sets the
        // actionType and dataType that the util receives.
        initView();

        showDialog("加载中...");
        addTabUtil = new AddPesticideTabUtil(this, llContent);
        saveDataUtil = new SavePesticideDataUtil(this, actionType, dataType);

        loadTab();
    }

    private void initView() {
        llContent = findViewById(R.id.ll_content);
        btnSave = findViewById(R.id.btn_save);
        btnSubmit = findViewById(R.id.btn_submit);
        llBottom = findViewById(R.id.ll_bottom);
        findViewById(R.id.btn_save).setOnClickListener(listener);
        findViewById(R.id.btn_submit).setOnClickListener(listener);
        findViewById(R.id.btn_delete).setOnClickListener(listener);

        btnSave.setVisibility(View.GONE);
        llBottom.setVisibility(View.GONE);
        llContent.setVisibility(View.GONE);

        headHumber = getIntent().getStringExtra("headHumber");
        recordId = getIntent().getStringExtra("recordId");
        year = getIntent().getStringExtra("year");
        json = getIntent().getStringExtra("json");

        dataType = getIntent().getIntExtra("dataType", 0);
        //1 家庭，2 种植，3购买，4使用，5包装物
        switch (dataType) {
            case PesticideDataType.houseHold:
                tabXml = "家庭情况";
                initTileView("农户基本情况");
                break;
            case PesticideDataType.planting:
                tabXml = "农作物种植情况";
                initTileView("农作物种植情况");
                break;
            case PesticideDataType.purchase:
                tabXml = "农药购买情况";
                initTileView("农药购买情况");
                break;
            case PesticideDataType.application:
                tabXml = "农药使用情况";
                initTileView("农药使用情况");
                break;
            case PesticideDataType.packaging:
                tabXml = "包装物生产情况";
                initTileView("包装物生产情况");
                break;
        }
        // The form definition is looked up under a base URL stored in preferences plus a fixed
        // survey path, with tabXml selecting the sheet for this type.
        String url = SharedPreUtil.read("tabUrl2022")+ "/sctab/农户用药调查/";
        loadTabUtil = new LoadPesticideTabUtil(url, tabXml);

        // In create mode the year comes from the caller, or else the current year formatted by
        // DateTimeTool.year. In edit mode the caller's JSON is parsed into a new mapValue, and its
        // guid, if present, names the record to update.
        if (json == null) {
            btnSubmit.setText("提交");
            if (year != null) {
                reportEntity.mapValue.put("year", year);
            } else {
                reportEntity.mapValue.put("year", DateTimeTool.year.format(new Date()));
            }
            actionType = 1;

        } else {
            actionType = 2;
            btnSubmit.setText("修改");
            reportEntity.mapValue = loadTabUtil.parseData(json);
            if (reportEntity.mapValue.containsKey("guid")) {
                reportEntity.guid = reportEntity.mapValue.get("guid");
            }
        }


    }


    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Only the submit button is handled. A double tap is dropped, and submit runs only
            // when bindData accepts the entered values.
            if (v.getId() == R.id.btn_submit) {

                if (isDoubleClick()) {
                    return;
                }

                if (saveDataUtil.bindData(reportEntity)) {
                    hideSoftInput();
                    submit();
                }
            }
        }
    };

    /**
     * Runs loadTabUtil.loadTab off the main thread. In create mode it then copies each field's
     * non-empty defaultValue into textValue before the form is drawn; defaultValue must be
     * non-null for the equals check.
     */
    public void loadTab() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadTabUtil.loadTab(HouseHoldPesticideActivity.this, reportEntity);
                if (json == null) {
                    for (int i = 0; i < reportEntity.fieldList.size(); i++) {
                        TabFieldEntity entity = reportEntity.fieldList.get(i);
                        if (!entity.defaultValue.equals("")) {
                            reportEntity.fieldList.get(i).textValue = entity.defaultValue;
                        }
                    }
                }
                mHandler.sendEmptyMessage(1001);

            }
        }).start();
    }

    /**
     * Gives the helper the loaded entity, shows the content and button bar, then adds the field
     * views.
     */
    private void addTabView() {
        dismissDialog();

        addTabUtil.init(reportEntity);
        llBottom.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.VISIBLE);
        addTabUtil.addView();
    }

    /**
     * The disabled button is a second guard against double submission and is re-enabled in both
     * callbacks. The button text chosen in initView labels the progress dialog and the result
     * toasts.
     */
    private void submit() {

        if (!btnSubmit.isEnabled()){
            return;
        }
        btnSubmit.setEnabled(false);

        showDialog("正在" + btnSubmit.getText().toString() + "上报...");
        RequestParams params = saveDataUtil.getSubmitData();
        String url = "";

        switch (dataType) {
            case PesticideDataType.houseHold:
                url = (actionType == 1) ? "/PeasantHousehold/peasantHousehold/peasantHouseholdAdd"
                        : "/PeasantHousehold/peasantHousehold/peasantHouseholdUpdate";
                break;
            case PesticideDataType.planting:
                url = (actionType == 1) ? "/PeasantHousehold/cropPlanting/cropPlantingAdd"
                        : "/PeasantHousehold/cropPlanting/cropPlantingUpdate";
                break;
            case PesticideDataType.purchase:
                url = (actionType == 1) ? "/PeasantHousehold/pesticidePurchase/pesticidePurchaseAdd"
                        : "/PeasantHousehold/pesticidePurchase/pesticidePurchaseUpdate";
                break;
            case PesticideDataType.application:
                url = (actionType == 1) ? "/PeasantHousehold/pesticideApplication/pesticideApplicationAdd"
                        : "/PeasantHousehold/pesticideApplication/pesticideApplicationUpdate";
                break;
            case PesticideDataType.packaging:
                url = (actionType == 1) ? "/PeasantHousehold/pesticidePackaging/pesticidePackagingAdd"
                        : "/PeasantHousehold/pesticidePackaging/pesticidePackagingUpdate";
                break;
        }
        // A new record is tied to the logged-in user and city when no headHumber came in.
        // Otherwise it is tied to headHumber, plus buyId when a recordId was passed. An edit sends
        // only the guid.
        if (actionType == 1) {
            if (headHumber == null) {
                params.put("userId", SharedPreUtil.read("UserId"));
                params.put("cityCode", SharedPreUtil.read("cityCode"));
            } else {
                params.put("headHumber", headHumber);

                if (recordId != null) {
                    params.put("buyId", recordId);
                }
            }
        } else {
            params.put("guid", reportEntity.guid);
        }

        AsyncHttpClientUtil.postCb(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                btnSubmit.setEnabled(true);
                String code = "";
                try {
                    code = response.getString("Code");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
                // Code "0" means success, and RESULT_OK makes the list screen reload. A missing
                // Code is reported as a failure and the form stays open for another try.
                if (code.equals("0")) {
                    makeToast(btnSubmit.getText().toString() + "成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    makeToast(btnSubmit.getText().toString() + "失败");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                btnSubmit.setEnabled(true);
                makeToast(btnSubmit.getText().toString() + "失败");
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3001 returns a PesticideData whose pdNo and pdName fill the
        // registrationCertificateNumber and commonName fields. The field views must already be
        // built, since their editText is written directly.
        if (requestCode == 3001 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            PesticideData pesticideData = (PesticideData) data.getExtras().getSerializable("PesticideData");

            if (pesticideData == null) {
                return;
            }
            for (int i = 0; i < reportEntity.fieldList.size(); i++) {
                TabFieldEntity entity = reportEntity.fieldList.get(i);
                if (entity.fieldName.equals("registrationCertificateNumber")) {
                    entity.editText.setText(pesticideData.pdNo);
                }
                if (entity.fieldName.equals("commonName")) {
                    entity.editText.setText(pesticideData.pdName);
                }
            }
        }
    }
}
