/*
 * Shows one report form so it can be filled in, edited, saved on the device, submitted or deleted.
 * onCreate builds reportEntity from the intent, asks loadDataUtil to load any stored JSON, then
 * loadTab reads the form definition on a worker thread and posts message 1001 to mHandler, which
 * builds the views through addTabUtil. Saving writes reportEntity and the built jsonObject through
 * DbDataUtil. Submitting saves first, then uploads photos not yet sent, then posts the JSON. A
 * statue of 1 marks a record already on the server and switches the screen to edit-and-delete
 * mode.
 */
package com.android.farming.monitorsc;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.interfaces.ResultFileBack;
import com.android.farming.monitor.entity.Media;
import com.android.farming.monitor.map.MyMapActivity;
import com.android.farming.monitorsc.db.DbDataUtil;
import com.android.farming.monitorsc.eitity.ReportDataEntity;
import com.android.farming.monitorsc.eitity.ReportEntity;
import com.android.farming.monitorsc.eitity.ReportItemEntity;
import com.android.farming.monitorsc.eitity.TabTaskEntity;
import com.android.farming.monitorsc.fragment.SubmitedFragment;
import com.android.farming.monitorsc.fragment.TaskFragment;
import com.android.farming.monitorsc.util.report.AddTabUtil;
import com.android.farming.monitorsc.util.report.LoadDataUtil;
import com.android.farming.monitorsc.util.report.LoadTabUtil;
import com.android.farming.monitorsc.util.report.SaveDataUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.widget.MyGridView;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportOrUpdateActivity extends BaseActivity {
    public LinearLayout llContent;
    Button btnSave, btnSubmit, btnDelete;
    LinearLayout llBottom;
    public MyGridView gridView;

    public LoadDataUtil loadDataUtil;
    SaveDataUtil saveDataUtil;
    AddTabUtil addTabUtil;
    LoadTabUtil loadTabUtil;

    /**
     * Shared by every step: initView fills its identity fields, the loaders add fields and values,
     * and the click handlers read it; statue 1 means submitted, and the handler also checks for
     * -1.
     */
    ReportEntity reportEntity;
    /**
     * Set by the save/submit handler and read later by submit() once the photo upload finishes, so
     * it must be built before submit() runs.
     */
    JSONObject jsonObject = new JSONObject();
    /**
     * Holds the locally stored record JSON only when an opened record has state 0; otherwise it
     * stays as initialised when passed to loadData.
     */
    String json = "";
     String baseUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_or_update);
        initView();
        showDialog("加载中...");
        // initView must run before this line because it creates reportEntity, which LoadDataUtil
        // keeps, and fills json, which loadData reads.
        loadDataUtil = new LoadDataUtil(this, reportEntity);
        saveDataUtil = new SaveDataUtil(this);
        addTabUtil = new AddTabUtil(this, gridView, llContent);
        // Only a result of "1" goes on to load the form definition; any other result hides the
        // loading dialog and reports failure.
        loadDataUtil.loadData(json, new ResultBack() {
            @Override
            public void onResultBack(Object data) {
                if (data.equals("1"))
                    loadTab();
                else {
                    dismissDialog();
                    makeToast("加载失败");
                }
            }
        });
    }

    private void initView() {
        llContent = findViewById(R.id.ll_content);
        btnSave = findViewById(R.id.btn_save);
        btnSubmit = findViewById(R.id.btn_submit);
        btnDelete = findViewById(R.id.btn_delete);
        llBottom = findViewById(R.id.ll_bottom);
        gridView = findViewById(R.id.grid_view);

        findViewById(R.id.btn_save).setOnClickListener(listener);
        findViewById(R.id.btn_submit).setOnClickListener(listener);
        findViewById(R.id.btn_delete).setOnClickListener(listener);
        // Both stay hidden until addTabView shows them after the form has loaded successfully.
        llBottom.setVisibility(View.GONE);
        llContent.setVisibility(View.GONE);
        reportEntity = new ReportEntity();
        // A TabTaskEntity extra starts a new report; without it a ReportDataEntity extra is
        // required, and its guid, state and saved data are taken over.
        TabTaskEntity data = (TabTaskEntity) getIntent().getSerializableExtra("TabTaskEntity");
        if (data != null) {
            reportEntity.crop = data.crop;
            reportEntity.typeName = data.typeName;
            reportEntity.tableName = data.tableName;
            initTileView(reportEntity.typeName);
        } else {
            ReportDataEntity entity = (ReportDataEntity) getIntent().getSerializableExtra("ReportDataEntity");
            initTileView(entity.typeName);
            reportEntity.guid = entity.guid;
            reportEntity.crop = entity.crop;
            reportEntity.typeName = entity.typeName;
            reportEntity.tableName = entity.tableName;
            reportEntity.statue = entity.state;
            if (entity.state == 0) {
                DbDataUtil dbDataUtil = new DbDataUtil();
                json = dbDataUtil.queryData(entity.guid);
                dbDataUtil.close();
            }
        }
        // The relabelled button text is also reused in the success toast after submitting, giving
        // for example "修改成功".
        if (reportEntity.statue == 1) {
            btnSave.setVisibility(View.GONE);
            btnDelete.setVisibility(View.VISIBLE);
            btnSubmit.setText("修改");
        }

        // Base address for the form definition files, built from the stored tabUrl2022 value plus
        // "/sctab/".
        baseUrl = SharedPreUtil.read("tabUrl2022") + "/sctab/";

        ((RelativeLayout) findViewById(R.id.rl_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
            }
        });
   
    }

    /**
     * Asset listing and LoadTabUtil run off the main thread; the result is handed back only
     * through mHandler, so no view is touched here.
     */
    public void loadTab() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String tabName = "";
                try {
                    // Each folder under sctab is searched for a crop subfolder holding tableName +
                    // ".xml"; the break leaves only the inner loop, so if folders a and b both
                    // hold the file, tabName ends as "sctab/b".
                    String tabtype[] = getApplicationContext().getResources().getAssets().list("sctab");
             
                    for (int i = 0; i < tabtype.length; i++) {
                        String[] files = getApplicationContext().getResources().getAssets().list("sctab/" + tabtype[i] + "/" + reportEntity.crop);
                       
                        for (int j = 0; j < files.length; j++) {
                            if (files[j].equals(reportEntity.tableName + ".xml")) {
                                tabName = "sctab/" + tabtype[i];
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // For example, with city code C and crop P this is baseUrl + "C/P/".
                String baseCheckUrl = baseUrl + SharedPreUtil.read("cityCode") + "/" + reportEntity.crop + "/";
                loadTabUtil = new LoadTabUtil(baseUrl, baseCheckUrl, tabName);
                loadTabUtil.loadTab(ReportOrUpdateActivity.this, loadDataUtil.itemDataMap, reportEntity);
                // Sent even when the scan threw; the handler decides success by counting the
                // loaded fields.
                mHandler.sendEmptyMessage(1001);
            }
        }).start();
    }
                                             
    /**
     * Created on the main thread by the field initializer, so handleMessage runs on the UI thread
     * and may touch views.
     */
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            dismissDialog();
            if (msg.what == 1001) {
                // Loading counts as failed when no more fields than the base ones were added, for
                // example baseFieldCount 5 and exactly 5 fields.
                if (reportEntity.fieldList.size() == 0
                        || reportEntity.fieldList.size() <=loadTabUtil.baseFieldCount) {
                    dismissDialog();
                    makeToast("加载失败");
                } else {
                    // For a report with statue -1 that has unalterable fields, the last values are
                    // loaded into them before the views are built.
                    if (reportEntity.statue == -1 && reportEntity.unalterableList.size() > 0) {
                        loadDataUtil.loadLastData(reportEntity.unalterableList, new ResultBack() {
                            @Override
                            public void onResultBack(Object data) {
                                addTabView();
                            }
                        });
                    } else {
                        addTabView();
                    }
                }
            }
        }

    };

    
    /**
     * init must receive the filled reportEntity before addView builds the rows; the content and
     * button bar become visible here for the first time.
     */
    private void addTabView() {
        dismissDialog();
        addTabUtil.init(reportEntity);
        llBottom.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.VISIBLE);
        addTabUtil.addView();
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.btn_delete:
                    showAlertDialog("确定删除?", "删除", R.color.red, new PositiveButtonClick() {
                        @Override
                        public void onClick() {
                            delete();
                        }
                    });
                    break;
                case R.id.btn_save:
                case R.id.btn_submit:
                    // Repeated taps are dropped here; bindData returning false stops both buttons
                    // before anything is saved.
                    if (isDoubleClick())
                        return;
                    if (saveDataUtil.bindData(reportEntity)) {
                        hideSoftInput();
                        jsonObject = saveDataUtil.getSubmitData(reportEntity);
                        // Both buttons write the record locally first, which is why a failed
                        // submit can report that the data is already saved.
                        long num = save();
                        // Only the save button shows the result toast and sets RESULT_OK; submit
                        // reports through submitData instead.
                        if (v.getId() == R.id.btn_save) {
                            if (num > 0) {
                                makeToast("已保存");
                                setResult(RESULT_OK);
                            } else
                                makeToast("保存失败");
                        }
                        if (v.getId() == R.id.btn_submit) {
                            submit();
                        }
                    }
                    break;

            }
        }
    };

    /**
     * Sends guid and tableName to the server; on a Data value containing "true" it removes the
     * local task, flags the map for refresh and returns a "delete" extra to the caller.
     */
    private void delete() {
        showDialog("正在删除...");
        RequestParams params = new RequestParams();
        params.put("guid", reportEntity.guid);
        params.put("tableName", reportEntity.tableName);
        AsyncHttpClientUtil.postCb("/ceBaoFunctionSc/deleteData", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject responseJson) {
                super.onSuccess(statusCode, headers, responseJson);
                dismissDialog();
                try {
                    String data = responseJson.getString("Data");
                    if (data.contains("true")) {
                        MyMapActivity.needrefresd = true;
                        makeToast("数据已删除");
                        DbDataUtil dbDataUtil = new DbDataUtil();
                        dbDataUtil.deleteTaskById(reportEntity.guid);
                        dbDataUtil.close();
                        Intent intent = new Intent();
                        intent.putExtra("delete", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else
                        showSureDialog("删除失败");
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                showSureDialog("删除失败");
            }
        });
    }

    /**
     * A positive value from saveTask counts as a successful save in the click handler.
     */
    private long save() {
        DbDataUtil dbDataUtil = new DbDataUtil();
        long num = dbDataUtil.saveTask(reportEntity, jsonObject);
        dbDataUtil.close();
        return num;
    }

    /**
     * The button's enabled state is the re-entry guard: it is disabled for the whole upload and
     * post and re-enabled on every failure path and after each server reply.
     */
    private void submit() {
        if (!btnSubmit.isEnabled())
            return;
        showDialog("正在上报...");
        btnSubmit.setEnabled(false);
        uploadImg(new ResultBack() {
            @Override
            public void onResultBack(Object data) {
                if (data.toString().equals("1")) {//成功
                    JSONArray jsonArray = new JSONArray();
                    // Photos travel through uploadImg, so photoList is removed and the record is
                    // sent as a one-element JSON array.
                    jsonObject.remove("photoList");
                    jsonArray.put(jsonObject);
                    String reportData = jsonArray.toString();
                    submitData(reportData);
                } else {
                    btnSubmit.setEnabled(true);
                    makeToast("照片上传失败");
                    dismissDialog();
                }
            }
        });

    }

    /**
     * Remembers primaryIds already uploaded while this screen is open, so a retry after a failed
     * data post does not send them again.
     */
    Map<String, String> uploadImgMap = new HashMap<>();
    /**
     * Rebuilt on every call with the photos still to be sent.
     */
    ArrayList<Media> uploadList = new ArrayList<>();

    public void uploadImg(ResultBack resultBack) {
        uploadList.clear();
        List<Media> imageData = reportEntity.photoMangerReport.getPhotoList();

        
        // The report-level photos and those of every item are gathered into one list.
        for (ReportItemEntity report : reportEntity.itemList)
            imageData.addAll(report.photoMangerReport.getPhotoList());
        for (Media media : imageData) {
            // Paths beginning with "http" are taken as already on the server and skipped.
            if (!media.photoPath.startsWith("http")) {
                if (uploadImgMap.containsKey(media.primaryId))
                    continue;
                uploadList.add(media);
            }
        }
        // With nothing to send, success is reported at once and no request is made.
        if (uploadList.size() == 0) {
            resultBack.onResultBack("1");
            return;
        }

        List<List<Media>> mPhotos = new ArrayList<>();
        List<String> tableNames = new ArrayList<>();
        mPhotos.add(uploadList);
        tableNames.add(reportEntity.tableName);
        // All pending photos go as a single batch, tagged with the report's table name.
        AsyncHttpClientUtil.uploadFilesForSC(mPhotos, tableNames, new ResultFileBack() {
            @Override
            public void onResultBack(JSONObject responseJson) {
                String code = "";
                try {
                    code = responseJson.getString("Code");
                } catch (Exception e) {
                }
                // A Code containing "0" counts as success and marks the batch uploaded; a missing
                // Code counts as failure.
                if (code.contains("0")) {
                    for (Media media : uploadList)
                        if (!uploadImgMap.containsKey(media.primaryId))
                            uploadImgMap.put(media.primaryId, media.primaryId);
                    resultBack.onResultBack("1");//成功
                } else
                    resultBack.onResultBack("0");//失败
            }
        });
    }

    /**
     * The type parameter is "1" when editing a record already submitted and "0" for a new one.
     */
    private void submitData(String data) {
        RequestParams params = new RequestParams();
        params.put("strJson", data);
        if (reportEntity.statue == 1)//修改
            params.put("type", "1");
        else
            params.put("type", "0");

        AsyncHttpClientUtil.postCb("/ceBaoFunctionSc/insertData", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject responseJson) {
                super.onSuccess(statusCode, headers, responseJson);
                btnSubmit.setEnabled(true);
                String data = "";
                try {
                    data = responseJson.getString("Data");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
                // On success the record becomes statue 1, the local task is marked, and both task
                // lists are flagged to refresh before the screen closes.
                if (data.contains("true")) {
                    DbDataUtil dbDataUtil = new DbDataUtil();
                    reportEntity.statue = 1;
                    dbDataUtil.updateTaskStatue(reportEntity.guid);
                    dbDataUtil.close();
                    TaskFragment.needrefresd = true;
                    SubmitedFragment.needrefresd = true;
                    makeToast(btnSubmit.getText().toString() + "成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // The failure message depends on statue; for a new report it notes the local
                    // copy saved earlier.
                    if (reportEntity.statue == 1)
                        showSureDialog("修改失败");
                    else
                        showSureDialog("上报失败,数据已保存");
                }
            }

            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                btnSubmit.setEnabled(true);
                if (reportEntity.statue == 1)
                    showSureDialog("修改失败");
                else
                    showSureDialog("上报失败,数据已保存");
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo picker and camera results are passed on to addTabUtil, which owns the photo rows.
        if (addTabUtil != null)
            addTabUtil.hanldPhoto(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through exit() and consumed here instead of reaching the default
        // handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            exit();
            return false;
        } else
            return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        finish();
    }
}
