/*
 * Shows a form for adding a rice variety, built from an XML table definition read on a background
 * thread, and posts the entered variety to the server. onCreate wires the views, then loadTab
 * reads the definition and signals the main-thread handler, which builds the form and only then
 * reveals the submit button. Submitting runs validation, a confirmation dialog and a progress
 * dialog before the request. The button is disabled during the request and re-enabled on every
 * failure path, while success returns RESULT_OK to the caller and closes.
 */
package com.android.farming.Activity.riceBlast;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.android.farming.Activity.util.AddTabViewUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.monitor.report.AddPlantView;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.xml.FieldEntity;
import com.android.farming.xml.ReadXMLOpt;
import com.android.farming.xml.TaskEntity;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AddVarietyActivity extends BaseActivity {

    LinearLayout llContent;
    Button btnSubmit;
    /**
     * Shared between the loader thread, which fills its field lists, and the main thread, which
     * builds and validates the form from them.
     */
    TaskEntity data = new TaskEntity();
    public AddPlantView addPlantView;

    ReadXMLOpt readXMLOpt;
    AddTabViewUtil addTabViewUtil;
    AlertDialogUtil alertDialogUtil;
    Map<String, String> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_variety);
        initView();
        loadTab();
    }

    private void initView() {
        initTileView("添加品种");
        llContent = findViewById(R.id.ll_content);
        btnSubmit = findViewById(R.id.btn_submit);
        readXMLOpt = new ReadXMLOpt(this);
        alertDialogUtil = new AlertDialogUtil(this);
        // Kept hidden until the handler has created addTabViewUtil, since the click handler calls
        // it.
        btnSubmit.setVisibility(View.GONE);
        addPlantView = new AddPlantView(this);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two checks run in order: the plant view's check on data, then binding the
                // entered values into the fields; either failing stops before the confirmation
                // dialog.
                if (!addPlantView.isTrueValue(data)) {
                    return;
                }
                if (!addTabViewUtil.bindValue()) {
                    btnSubmit.setEnabled(true);
                    return;
                }
                showAlertDialog("确定提交?", "确定", R.color.base_color, new PositiveButtonClick() {
                    @Override
                    public void onClick() {
                        showDialog("正在提交...");
                        submit();
                    }
                });
            }
        });
    }

    private void loadTab() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Read off the main thread; message 1001 hands the result back so views are
                // touched only on the main thread.
                data.listEntity = readXMLOpt.read("系统调查表", "品种填写.xml", map);
                data.listCheck = readXMLOpt.listCheck;
                mHandler.sendEmptyMessage(1001);
            }
        }).start();
    }

    /**
     * Created while the activity is constructed, so it runs on the main looper; any message
     * dismisses the progress dialog but only 1001 builds the form.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            dismissDialog();
            if (msg.what == 1001) {
                addTabViewUtil = new AddTabViewUtil(AddVarietyActivity.this, llContent, data);
                btnSubmit.setVisibility(View.VISIBLE);
                addTabViewUtil.addTabView();
            }
        }
    };


    private void submit() {
        // Blocks repeat submissions until a reply or a failure re-enables it.
        btnSubmit.setEnabled(false);
        String variety = "";
        // Takes the text of the field named "variety"; with no such field an empty value is sent,
        // and with several the last one wins.
        for (FieldEntity fieldEntity : data.listEntity) {
            if ("variety".equals(fieldEntity.fieldName)) {
                variety = fieldEntity.textValue;
            }
        }
        RequestParams params = new RequestParams();
        params.put("variety", variety);
        // netId comes from the stored "NetID" preference.
        params.put("netId", SharedPreUtil.read("NetID"));
        AsyncHttpClientUtil.postCb("/tbRiceblastmonitorinfo/addVarietys", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                try {
                    // A Code of "0" means success; any other Code shows the server's Desc, and a
                    // missing Code or Desc lands in the catch with a generic message.
                    if (response.getString("Code").equals("0")) {
                        makeToast("提交成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        String desc = response.getString("Desc");
                        makeToast("提交失败" + desc);
                        dismissDialog();
                        btnSubmit.setEnabled(true);
                    }
                } catch (Exception e) {
                    makeToast("提交失败");
                    dismissDialog();
                    btnSubmit.setEnabled(true);
                }
            }

            // Two failure overloads cover a JSON error body and a plain string one; both restore
            // the button so the user can retry.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable responseString, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, responseString, errorResponse);
                dismissDialog();
                makeToast(getResources().getString(R.string.service_fail));
                btnSubmit.setEnabled(true);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                dismissDialog();
                makeToast(getResources().getString(R.string.service_fail));
                btnSubmit.setEnabled(true);
            }
        });
    }
}
