/*
 * Collects and reports one survey form. A date check runs first, then the form is set up from a
 * passed TaskEntity or from a TaskRule. Its field definitions are parsed with any prefilled values
 * on a worker thread, and mHandler then builds the field views on the main thread. Save writes the
 * task, its photos and its land record to the local file database. Submit saves, uploads any
 * photos, then posts the form JSON with the photo ids and marks the task submitted on success. The
 * shared field data.statue steers every step: -1 is a new form, 0 a stored draft whose values are
 * reloaded into the fields.
 */
package com.android.farming.monitor.report;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.Activity.main.SystemUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.SysConfig;
import com.android.farming.databinding.ActivityTaskTableCollectBinding;
import com.android.farming.entity.RequestEntity;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.TabUtil;
import com.android.farming.monitor.atlas.ShowAtlasDialog;
import com.android.farming.monitor.entity.LandInfo;
import com.android.farming.monitor.entity.Media;
import com.android.farming.monitor.entity.TaskRule;
import com.android.farming.monitor.fragment.SubmitedTaskFragment;
import com.android.farming.monitor.map.MyMapActivity;
import com.android.farming.monitor.report.help.AddDataViewHelper;
import com.android.farming.monitor.report.help.CheckDataHelper;
import com.android.farming.monitor.report.help.InitializeDataHelper;
import com.android.farming.monitor.report.help.ParseTabXmlHelper;
import com.android.farming.monitor.report.help.SaveOrParseDataHelper;
import com.android.farming.monitor.report.help.TabLocationUtil;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.OSSClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.android.farming.xml.FieldEntity;
import com.android.farming.xml.TaskEntity;
import com.android.farming.xml.ViewEntity;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskTableCollectActivity extends BaseActivity {
    ActivityTaskTableCollectBinding binding;
    /**
     * The form being edited. The helpers and this class both read and write its listEntity, statue
     * and guid, so it is set in initdata before anything else uses it.
     */
    TaskEntity data;
    TaskRule taskRule;
    InitializeDataHelper initializeDataHelper;
    CheckDataHelper checkDatakHelper;
    /**
     * One entry per field view, filled by AddDataViewHelper. addPhotoCheck assumes entry i matches
     * data.listEntity entry i.
     */
    List<ViewEntity> viewList = new ArrayList<>();

    AddDataViewHelper addDataViewHelper;
    LandInfo landInfo;
    SystemUtil systemUtil;
    TabLocationUtil tabLocationUtil;
    OSSClientUtil ossClientUtil = new OSSClientUtil();
    ShowAtlasDialog showAtlasDialog;
    /**
     * True only after init found statue -1; isNeedSubmitSample returns false while it is unset.
     */
    boolean isaddTab;
    /**
     * Set by setTabData when the report limit is reached. In that case the form is never loaded
     * and init skips getLastData.
     */
    boolean tabLimited;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTaskTableCollectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initTileView("");
        binding.ViewTab.setVisibility(View.GONE);
        binding.llBottom.setVisibility(View.GONE);

        systemUtil = new SystemUtil(this);
        systemUtil.compareDate(new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                init();
            }
        });
    }

    /**
     * The order is required. initdata must set data before initView reads tabName and SurveyType,
     * and initView creates tabLocationUtil and addDataViewHelper, which setTabData's worker thread
     * and mHandler use.
     */
    private void init() {
        initdata();
        initView();
        setTabData();
        // statue -1 marks a new, not yet stored form. Only then is isaddTab set, and
        // isNeedSubmitSample returns false for every other form. Cumulative 1 or a non-empty
        // UnchangeableField makes the last report for this table be fetched to prefill the fields,
        // unless the report limit is reached and the form was not loaded.
        if (data.statue == -1) {
            isaddTab = true;
            if (!tabLimited && (data.Cumulative == 1 || !data.UnchangeableField.equals(""))) {
                getLastData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        initTileView(data.tabName);
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        // The atlas button stays hidden unless SysConfig counts this survey type as a disease
        // table.
        if (SysConfig.isDiseaseTab(data.SurveyType)) {
            binding.btnAtlas.setVisibility(View.VISIBLE);
        }

        checkDatakHelper = new CheckDataHelper(this);
        tabLocationUtil = new TabLocationUtil(this);
        addDataViewHelper = new AddDataViewHelper(this);
        showAtlasDialog = new ShowAtlasDialog(this);
        binding.btnSave.setOnClickListener(listener);
        binding.btnSubmit.setOnClickListener(listener);
        binding.btnAtlas.setOnClickListener(listener);
    }

    /**
     * Reads the "TaskEntity" and "taskRule" extras. When no TaskEntity is passed, a new one is
     * built from the rule; this is the path submittedSample uses when it opens the sample form
     * with only taskRule and dataValue.
     */
    private void initdata() {
        initializeDataHelper = new InitializeDataHelper(this);
        data = (TaskEntity) getIntent().getSerializableExtra("TaskEntity");
        taskRule = (TaskRule) getIntent().getSerializableExtra("taskRule");
        if (data == null) {
            data = initializeDataHelper.getTaskEntityInfo(taskRule);
        }
        findViewById(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示提示信息
                initializeDataHelper.showTabExplanation(data.messageList, data.SqTabName, "", 1);
            }
        });

        binding.ivExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示提示信息
                initializeDataHelper.showTabExplanation(data.messageList, data.SqTabName, "", 1);
            }
        });
    }

    private void setTabData() {
        //查询表是否超过了上报次数
        boolean tabLimit = false;
        // The limit is checked only for new forms whose LimitCount is positive. When TabUtil
        // reports it reached, the method returns with the form view still hidden.
        if (data.LimitCount > 0 && data.statue == -1) {
            TabUtil util = new TabUtil(this);
            tabLimit = util.setLimit(data);
        }
        tabLimited = tabLimit;
        if (tabLimit) {
            return;
        }
        binding.loadingProgress.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> dataValue = new HashMap<>();
                // For new forms, the "dataValue" extra is a JSON object of field name to value,
                // such as {"solanaceaeNo": guid} from submittedSample. A parse error keeps
                // whatever keys were read before it.
                if (data.statue == -1) {
                    String value = getIntent().getStringExtra("dataValue");
                    if (value != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(value);
                            Iterator<String> keys = jsonObject.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                dataValue.put(key, jsonObject.getString(key));
                            }
                        } catch (Exception e) {

                        }
                    }
                }

                // For drafts, each stored text becomes the initial value. An "_addField" name is
                // keyed by its prefix only when it holds a value: type "0" with non-empty text, or
                // type "1"/"2" with a nonzero number. For example, "area_addField" of type "1"
                // with "3.5" maps to "area", but with "0" it keeps its full name.
                if (data.statue == 0) {
                    for (int i = 0; i < data.listEntity.size(); i++) {
                        FieldEntity entity = data.listEntity.get(i);
                        String fieldName = entity.fieldName;
                        if (entity.fieldName.contains("_addField")) {
                            String[] split = entity.fieldName.split("_addField");
                            String type = ParseTabXmlHelper.getFieldType(entity);
                            if (type.equals("0") && !entity.textValue.equals("")) {
                                fieldName = split[0];
                            }
                            if ((type.equals("2") || type.equals("1")) && StrUtil.convertD(entity.textValue) != 0) {
                                fieldName = split[0];
                            }
                        }
                        dataValue.put(fieldName, entity.textValue);
                    }
                }
                // Fills data with field definitions using the NetID, nUserType and PointType
                // stored in shared preferences. An exception is only printed; listEntity may then
                // stay empty, which loaded reports to the user.
                try {
                    ParseTabXmlHelper helper = new ParseTabXmlHelper(TaskTableCollectActivity.this,
                            SharedPreUtil.read("NetID"), SharedPreUtil.read("nUserType"), SharedPreUtil.read("PointType"));
                    helper.read(data, dataValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The land lookup also runs off the main thread. Message 1001 then moves all view
                // work to mHandler.
                landInfo = tabLocationUtil.getLandInfo(data, data.tabType);
                mHandler.sendEmptyMessage(1001);
            }
        }).start();
    }

    /**
     * Save and submit share one validation path, and saveOrSubmit later tells them apart by the
     * clicked view's id.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_location:
                    upateLocation();
                    if (data.SurveyType == 0) {
                        landInfo = tabLocationUtil.getCircleLand(data.tabType);
                    }
                case R.id.btn_save:
                case R.id.btn_submit:
                    saveOrSubmit(v);
                    break;
                case R.id.btn_atlas:
                    showAtlasDialog.showDialog(data.tabType, data.TabOtherName);
                    break;

            }
        }
    };

    /**
     * Checks run in a chain. First checkDatakHelper binds and checks the field values against the
     * photo count. Then limitSubmitData may stop the action when land exists. Then the add-item
     * helper checks its own values. Finally warnings are shown, and only the result "1" goes on to
     * save or submit. Any failed step simply returns here.
     */
    private void saveOrSubmit(View v) {
        int addPhotoSize = this.initializeDataHelper.getPhotoSize();
        boolean bindValue = this.checkDatakHelper.bindValue(this.data, viewList, addPhotoSize, false, false, "");
        if (bindValue) {
            bindValue = true;
            if (this.landInfo != null && this.checkDatakHelper.limitSubmitData(this.data, this.landInfo)) {
                return;
            }
            bindValue = this.addDataViewHelper.addDataViewItemHelper.bindValue(addPhotoSize);
            if (bindValue) {
                ArrayList<String> showMessage = this.checkDatakHelper.getWarmMessage(data, this.viewList, false, "");
                this.checkDatakHelper.showWarmMessage(showMessage, new ResultBack() {
                    @Override
                    public void onResultBack(Object result) {
                        if (result.toString().equals("1")) {
                            hideSoftInput();
                            if (v.getId() == R.id.btn_save) {
                                saveClick();
                            }
                            if (v.getId() == R.id.btn_submit) {
                                submitClick();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * save returns the result of saveTask, and only a value above zero counts as a successful
     * save.
     */
    private void saveClick() {
        long save = this.save();
        if (save > 0) {
            this.makeToastLong("保存成功");
        } else {
            this.showSureDialog("保存失败");
        }
    }

    /**
     * Survey type 6 uses the submit_warn string as its confirmation text. After the user confirms,
     * the button is disabled before the form is saved. The photos are uploaded as one group named
     * by SqTabName, and the returned id array is passed to submit. Without photos, an empty array
     * is sent.
     */
    private void submitClick() {
        String sureMessage = this.data.SurveyType == 6 ? this.getBaseContext().getResources().getString(R.string.submit_warn) : "确定上报";
        this.showAlertDialog(sureMessage, "上报", R.color.base_color, new PositiveButtonClick() {
            @Override
            public void onClick() {
                binding.viewLoading.setVisibility(View.VISIBLE);
                binding.btnSubmit.setEnabled(false);
                binding.btnSubmit.setText("正在上报...");
                TaskTableCollectActivity.this.save();
                List<Media> listPhoto = TaskTableCollectActivity.this.initializeDataHelper.getPhotoList();
                if (listPhoto.size() > 0) {
                    List photoByLists = new ArrayList();
                    photoByLists.add(listPhoto);
                    List<String> names = new ArrayList();
                    names.add(TaskTableCollectActivity.this.data.SqTabName);
                    TaskTableCollectActivity.this.ossClientUtil.uploadFileCbAll(photoByLists, names, new ResultBack() {
                        @Override
                        public void onResultBack(Object result) {
                            // These defaults handle a result that is not a RequestEntity. A failed
                            // cast leaves code "", so the upload takes the failure branch with the
                            // default message.
                            String code = "";
                            String desc = "照片上报失败,数据已保存";
                            JSONArray array = new JSONArray();
                            try {
                                code = ((RequestEntity) result).code;
                                desc = ((RequestEntity) result).message;
                                if (code.equals("0")) {
                                    array = (JSONArray) ((RequestEntity) result).object;
                                }
                            } catch (Exception ex) {

                            }
                            // Only code "0" counts as success, matching the check above.
                            if (!code.equals("0")) {
                                // The form was saved before the upload started. When the activity
                                // is still open, the button is re-enabled so the user can retry.
                                if (TaskTableCollectActivity.this == null || TaskTableCollectActivity.this.isFinishing()) {
                                    TaskTableCollectActivity.this.makeToast("数据上报失败");
                                } else {
                                    binding.btnSubmit.setEnabled(true);
                                    binding.btnSubmit.setText("上报");
                                    TaskTableCollectActivity.this.showSureDialog(desc);
                                    binding.viewLoading.setVisibility(View.GONE);
                                }

                            } else {
                                TaskTableCollectActivity.this.submit(array);
                            }
                        }
                    });
                } else {
                    binding.viewLoading.setVisibility(View.VISIBLE);
                    TaskTableCollectActivity.this.submit(new JSONArray());
                }

            }
        });
    }

    /**
     * The location on data is updated for every form. The address lookup runs only for new forms
     * that have an address field, that is when addressIndex is not -1.
     */
    private void upateLocation() {
        initializeDataHelper.upateLocation(data);
        if (data.statue != -1) {
            return;
        }
        if (this.addDataViewHelper.addressIndex == -1) {
            return;
        }
        new StrUtil().getAddressByLocation(this, new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                String address = result.toString();
                // An empty reverse-geocoding result falls back to LocationHelper.Address. The
                // address is written only into an empty field, so text the user typed is kept.
                if (result.toString().equals("") && LocationHelper.Address != null) {
                    address = LocationHelper.Address;
                }
                if (TaskTableCollectActivity.this.viewList.get(TaskTableCollectActivity.this.addDataViewHelper.addressIndex).editText.getText().toString().equals("")) {
                    TaskTableCollectActivity.this.viewList.get(TaskTableCollectActivity.this.addDataViewHelper.addressIndex).editText.setText(address);
                }
            }
        });
    }

    /**
     * This handler is created with the activity, so it runs on the main thread. Message 1001 comes
     * from setTabData and 1003 from getLastData once the last report is parsed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (TaskTableCollectActivity.this == null || TaskTableCollectActivity.this.isFinishing()) {
                return;
            }
            binding.loadingProgress.setVisibility(View.GONE);
            binding.llBottom.setVisibility(View.VISIBLE);
            switch (msg.what) {
                case 1001:
                    if (TaskTableCollectActivity.this == null || TaskTableCollectActivity.this.isFinishing()) {
                        return;
                    }
                    // Drafts go straight to building the views. New forms go through loaded, which
                    // first shows the messages and explanations.
                    if (data.statue != -1) {
                        binding.loadingProgress.setVisibility(View.GONE);
                        addTabView();
                        return;
                    }
                    loaded();
                    List rules = new ArrayList();
                    rules.add(taskRule);
                    break;
                case 1003:
                    addDataViewHelper.updateHappenValue();
                    break;
            }
        }
    };

    /**
     * An empty listEntity means the form could not be parsed, so the bottom bar is hidden and
     * nothing can be saved. A non-empty land message is shown in a dialog that cannot be
     * cancelled, and the form explanation follows only after it is confirmed.
     */
    private void loaded() {
        binding.loadingProgress.setVisibility(View.GONE);
        if (data.listEntity.size() == 0) {
            makeToastLong("表单加载失败");
            binding.llBottom.setVisibility(View.GONE);
            return;
        }
        binding.llBottom.setVisibility(View.VISIBLE);
        String showMessage = "";
        if (landInfo != null) {
            showMessage = initializeDataHelper.getShowMessage(landInfo, data.tabType, data.SqTabName);
        }
        if (!showMessage.equals("")) {
            AlertDialogNotCancel(showMessage, new PositiveButtonClick() {
                @Override
                public void onClick() {
                    //显示提示信息
                    initializeDataHelper.showTabExplanation(data.messageList, data.SqTabName, "", 0);
                }
            });
        } else {
            initializeDataHelper.showTabExplanation(data.messageList, data.SqTabName, "", 0);
        }

        addTabView();
    }


    /**
     * Builds the field views into llContent and fills viewList. A mediaNumIndex of -1 means there
     * is no photo field, so the photo area is hidden. For new forms, the location is filled only
     * here, because upateLocation reads viewList at addressIndex.
     */
    private void addTabView() {
        addDataViewHelper.setData(data, landInfo, taskRule, viewList);
        addDataViewHelper.setHelpTool(checkDatakHelper);
        addDataViewHelper.addTabView(binding.llContent);
        binding.ViewTab.setVisibility(View.VISIBLE);
        if (addDataViewHelper.mediaNumIndex == -1) {
            findViewById(R.id.ll_img).setVisibility(View.GONE);
            findViewById(R.id.grid_view).setVisibility(View.GONE);
        }
        if (data.statue == -1) {
            this.upateLocation();
        }
        if (addDataViewHelper.mediaNumIndex != -1 && initializeDataHelper != null) {
            // The photo manager allows more photos only when that field's canSelectPhoto is "1".
            boolean canSelectMore = data.listEntity.get(this.addDataViewHelper.mediaNumIndex).canSelectPhoto.equals("1");
            initializeDataHelper.updatePhotoManger(data, canSelectMore);
        }
    }

    /**
     * Returns true without checking when the view count and field count differ, for example before
     * the views exist. Otherwise it copies each trimmed text into its field and passes the fields,
     * keyed by fieldName, to checkPhoto in mode 2. With duplicate names, the later field wins.
     */
    public boolean addPhotoCheck() {
        if (viewList.size() != data.listEntity.size()) {
            return true;
        }
        Map<String, FieldEntity> values = new HashMap<>();
        for (int i = 0; i < viewList.size(); i++) {
            data.listEntity.get(i).textValue = viewList.get(i).editText.getText().toString().trim();
            values.put(data.listEntity.get(i).fieldName, data.listEntity.get(i));
        }
        return checkDatakHelper.checkPhoto(values, data, 2, initializeDataHelper.getPhotoSize(), "");
    }

    /**
     * isNeedSubmitSample is called here for its side effect of storing the sample flags in
     * SharedPreUtil. A land record is created and inserted only when the survey type needs land
     * and none exists yet, and the task is linked to it through landId. An itemList of "[]" is
     * stored as an empty string. RESULT_OK is set whatever saveTask returned.
     */
    private long save() {
        isNeedSubmitSample();
        FileDataBaseUtil dataBaseUtil = new FileDataBaseUtil();
        List<Media> photoList = initializeDataHelper.getPhotoList();
        if (photoList.size() > 0) dataBaseUtil.saveMedia(photoList);
        if (TabLocationUtil.tabHasLand(data.SurveyType) && landInfo == null) {
            landInfo = tabLocationUtil.initLandInfo(data, data.tabType);
            dataBaseUtil.insertLandInfo(landInfo);
        }
        if (landInfo != null) {
            landInfo.uploadTime = data.surveyDate;
            data.landId = landInfo.guid;
        }
        if (data.itemList.equals("[]")) {
            data.itemList = "";
        }
        long rs = dataBaseUtil.saveTask(data);
        if (landInfo != null) {
            dataBaseUtil.updateLanInfoUpdateTime(landInfo.guid);
        }
        dataBaseUtil.close();
        setResult(RESULT_OK);
        return rs;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 5001 is the return from the date settings, handled by SystemUtil; a result of
        // "1" runs init again. Every other request goes to initializeDataHelper.
        if (requestCode == 5001) {
            systemUtil.setDateBack(new ResultBack() {
                @Override
                public void onResultBack(Object result) {
                    if (result.equals("1")) {
                        init();
                    }
                }
            });
        } else {
            initializeDataHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Saves again so the database matches what is sent. The body holds strJson as
     * {"mListUploadEntity":[form]} and photoJson as the photo id array.
     */
    private void submit(final JSONArray uuidArray) {
        this.save();
        JSONObject jsonValue = new JSONObject();
        try {
            JSONObject object = SaveOrParseDataHelper.getSubmitData(this.data, landInfo, this.initializeDataHelper.getPhotoList().size());
            JSONArray strJson = new JSONArray();
            strJson.put(object);
            jsonValue.put("mListUploadEntity", strJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams();
        params.put("strJson", jsonValue.toString());
        params.put("photoJson", uuidArray.toString());


        AsyncHttpClientUtil.postCb("/PestReportSurvey/insertData", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                MyMapActivity.needrefresd = true;
                String code = "";
                String desc = "上报失败,数据已保存";
                try {
                    // Desc is read only on failure. A missing Code throws and leaves code "",
                    // which shows the default message.
                    code = response.getString("Code");
                    if (!code.equals("0")) desc = response.getString("Desc");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // On success, the task is marked submitted in memory and in the database, and the
                // land status is updated unless it is already "1". The map and the submitted list
                // are flagged to refresh. The screen closes only when submittedSample allows it.
                if (code.equals("0")) {
                    FileDataBaseUtil dataBaseUtil = new FileDataBaseUtil();
                    data.statue = 1;
                    dataBaseUtil.updateTaskStatueById(data.guid);
                    if (landInfo != null && !landInfo.Statue.equals("1"))
                        dataBaseUtil.updateLanInfoStatue(landInfo.guid);
                    dataBaseUtil.close();
                    SubmitedTaskFragment.needrefresd = true;
                    makeToast("上报成功");
                    if (TaskTableCollectActivity.this == null || TaskTableCollectActivity.this.isFinishing()) {
                        return;
                    }
                    setResult(RESULT_OK);
                    if (submittedSample()) finish();
                } else {
                    if (TaskTableCollectActivity.this == null || TaskTableCollectActivity.this.isFinishing()) {
                        makeToast("数据上报失败");
                        return;
                    } else {
                        showSureDialog(desc);
                    }
                }
                if (TaskTableCollectActivity.this == null || TaskTableCollectActivity.this.isFinishing()) {
                    return;
                }
                // Runs after both success and server failure when the activity stays open, so the
                // submit button can be used again.
                binding.btnSubmit.setEnabled(true);
                binding.btnSubmit.setText("上报");
                binding.viewLoading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (TaskTableCollectActivity.this == null || TaskTableCollectActivity.this.isFinishing()) {
                    makeToast("数据上报失败");
                } else {
                    binding.viewLoading.setVisibility(View.GONE);
                    binding.btnSubmit.setEnabled(true);
                    binding.btnSubmit.setText("上报");
                    showSureDialog("上报失败,数据已保存");
                }

            }
        });
    }

    /**
     * Asks the server for the last report of this table for the user's NetID, and parses it on a
     * worker thread. Message 1003 is sent whenever "Data" is read, even if mFieldList is empty. On
     * failure, the form keeps its current values.
     */
    private void getLastData() {
        RequestParams params = new RequestParams();
        params.put("netId", SharedPreUtil.read("NetID"));
        params.put("tableName", data.SqTabName);
        AsyncHttpClientUtil.postCb("/ceBaoFunction/selectLastReport", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, final JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject data1 = response.getJSONObject("Data");
                            if (data1.getJSONArray("mFieldList").length() > 0) {
                                SaveOrParseDataHelper helpr = new SaveOrParseDataHelper(TaskTableCollectActivity.this);
                                helpr.parseTabResult(data1, data.SqTabName);
                            }
                            mHandler.sendEmptyMessage(1003);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }


    /**
     * Back is routed through back(), and the superclass handler is not called for it. Whether the
     * screen closes therefore depends only on back().
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            back();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The two sample tables are guarded. tb_submitted_sample_info cannot be left until a task with
     * its guid is stored. An unsaved tb_solanaceae form closes at once. A stored one closes only
     * when submittedSample returns true.
     */
    private void back() {
        if (data.SqTabName.equals("tb_solanaceae") || data.SqTabName.equals("tb_submitted_sample_info")) {
            FileDataBaseUtil dataBaseUtil = new FileDataBaseUtil();
            TaskEntity taskEntity = dataBaseUtil.queryTaskEntityById(data.guid);
            if (data.SqTabName.equals("tb_submitted_sample_info") && taskEntity == null) {
                showSureDialog("请保存或上报送检样品信息");
            } else {
                if (taskEntity == null) {
                    finish();
                    return;
                }
                if (submittedSample()) {
                    finish();
                }
            }
        } else {
            finish();
        }
    }


    /**
     * A true result lets the caller finish. It is true for other tables, when no sample is needed,
     * or when no sample rule exists. When the user's nUserType appears in the rule's tabRole, a
     * dialog that cannot be cancelled opens the sample form linked by {"solanaceaeNo": guid} and
     * then finishes. The method still returns false, so the caller waits for that dialog.
     */
    private boolean submittedSample() {
        if (!data.SqTabName.equals("tb_solanaceae")) return true;
        if (!isNeedSubmitSample()) return true;
        SystemDataBaseUtil dataBaseUtil = new SystemDataBaseUtil();
        TaskRule taskRule = dataBaseUtil.getTaskRuleBySqlName("tb_submitted_sample_info");
        dataBaseUtil.close();
        if (taskRule == null) return true;
        if (taskRule.tabRole.contains(SharedPreUtil.read("nUserType"))) {
            showSureDialogNotCancel(R.color.title, "发现疑似有害生物，请送检样品并填写送检信息", new PositiveButtonClick() {
                @Override
                public void onClick() {
                    Intent intent = new Intent(TaskTableCollectActivity.this, TaskTableCollectActivity.class);
                    intent.putExtra("taskRule", taskRule);
                    JSONObject value = new JSONObject();
                    try {
                        value.put("solanaceaeNo", data.guid);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    intent.putExtra("dataValue", value.toString());
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            return false;
        }
        return false;
    }


    /**
     * For tb_solanaceae, the dNum text is read and the testingResult display text is mapped to its
     * id through arrayName. A sample is needed when dNum is non-empty and nonzero and the id is
     * neither "01" nor empty. For example, dNum "2" with id "02" returns true and stores guid as
     * "-1". For the sample table, the dNum text is stored as "1" and the result is always false.
     */
    private boolean isNeedSubmitSample() {
        if (!isaddTab) {
            return false;
        }
        if (data.SqTabName.equals("tb_solanaceae")) {
            String typeString = "";
            String result = "";
            for (FieldEntity entity : data.listEntity) {
                if (entity.fieldName.equals("dNum")) {
                    typeString = entity.textValue;
                }
                if (entity.fieldName.equals("testingResult")) {
                    SystemDataBaseUtil dataBaseUtil = new SystemDataBaseUtil();
                    result = dataBaseUtil.getIdByName2(entity.arrayName, entity.textValue);
                    dataBaseUtil.close();
                }
            }
            if (StrUtil.isNull(typeString) || StrUtil.convertD(typeString) == 0 || result.equals("01") || result.equals("")) {
                return false;
            }
            SharedPreUtil.save(data.guid, "-1");
            return true;
        } else if (data.SqTabName.equals("tb_submitted_sample_info")) {
            String typeString = "";
            for (FieldEntity entity : data.listEntity) {
                if (entity.fieldName.equals("dNum")) {
                    typeString = entity.textValue;
                    break;
                }
            }
            SharedPreUtil.save(typeString, "1");
            return false;
        }
        return false;
    }
}
