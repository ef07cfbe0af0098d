/*
 * Lets a user fill in several pest survey tables for one plant in one session, with one common set
 * of fields shared by all tables. A background thread parses each table's XML definition. It
 * builds one MultipleTaskEntity for each in-cycle rule and gathers the fields flagged as base
 * fields into the common form. The handler then shows that form and a row that opens a picker
 * dialog. Adding a table from the picker gives it its own form and puts its name in selectData.
 * Save writes every entry to the local database, using defaults for tables that were never added.
 * Submit saves first, uploads any photos, posts one JSON with all tables, and marks them submitted
 * on success.
 */
package com.android.farming.monitor.report;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.farming.Activity.plantclass.EncyclopediaDetailActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultFileBack;
import com.android.farming.monitor.TabUtil;
import com.android.farming.monitor.entity.LandInfo;
import com.android.farming.monitor.entity.Media;
import com.android.farming.monitor.entity.MultipleTaskEntity;
import com.android.farming.monitor.entity.TabListEntity;
import com.android.farming.monitor.entity.TaskRule;
import com.android.farming.sqlite.FileDataBaseUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.LocationHelper;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.xml.FieldEntity;
import com.android.farming.xml.ReadXMLOpt;
import com.android.farming.xml.TaskEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MultipleCollectActivity extends BaseActivity {
    /**
     * Read from the "TabListEntity" intent extra. Its taskList feeds both the loader thread and
     * the picker dialog, and the loader writes each rule's messageList back into it.
     */
    TabListEntity taskListEntity;
    @BindView(R.id.btn_location)
    Button btnLocation;
    @BindView(R.id.et_lon)
    EditText etLon;
    @BindView(R.id.et_la)
    EditText etLa;
    @BindView(R.id.et_netid)
    EditText etNetid;
    @BindView(R.id.et_date)
    EditText etDate;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.View_tab)
    ScrollView ViewTab;

    /**
     * Used only when building the submit JSON, to map display text to ids and to get field types.
     * The loader thread makes its own reader for each rule.
     */
    ReadXMLOpt xmlOpt;
    /**
     * Renders the common fields. initValue validates this form before any table form.
     */
    CollectViewUtil baseCollectViewUtil;
    /**
     * Holds entries for in-cycle rules only, in taskList order. A position in this list is the
     * index given to CollectViewUtil.init, and it is also the requestCode looked up in
     * onActivityResult.
     */
    List<MultipleTaskEntity> taskEntityList=new ArrayList<>();
    /**
     * Keys are the SqTabName of tables the user added, and the values are always "". A key's
     * presence decides whether a table is validated and saved from its own form or saved with
     * defaults.
     */
    Map<String,String> selectData=new HashMap<>();

    TabLocationUtil tabLocationUtil;
    /**
     * The first non-null land info found while loading, shared by the tables that follow. If it is
     * still null at save time, saveClick creates and inserts it once.
     */
    LandInfo plantLandInfo;
    TabUtil tabUtil;
    ReportUtil reportUtil;

    TaskEntity baseTaskEntity=new TaskEntity();
    /**
     * Clones of base fields, one per field name. They back the common form, and their values are
     * copied into each table by name.
     */
    List<FieldEntity> baseListEntity=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_collect);
        ButterKnife.bind(this);
        initView();
        loadTabXml();
    }

    private void initView(){
        // A precondition is that the caller supplies this extra; otherwise the next line
        // dereferences null.
        taskListEntity= (TabListEntity) getIntent().getSerializableExtra("TabListEntity");
        tabLocationUtil=new TabLocationUtil(this);
        reportUtil=new ReportUtil(this);

        initTileView(taskListEntity.PlantName+taskListEntity.TaskName);
        // The form and the buttons stay hidden until the loader reports at least one table.
        ViewTab.setVisibility(View.GONE);
        llBottom.setVisibility(View.GONE);
        // initValue refuses to save or submit while this field is blank after trimming.
        etNetid.setText(SharedPreUtil.read("NetID"));
        etDate.setText(dfTime.format(new Date()));
        xmlOpt=new ReadXMLOpt(this);
        tabUtil=new TabUtil(this);
        upateLocation();
    }

    @OnClick({R.id.btn_location, R.id.btn_save, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_location:
                upateLocation();
                break;
            case R.id.btn_save:
            // Save and submit share the validation in initValue, which then branches on the button
            // id.
            case R.id.btn_submit:
                initValue(view.getId());
                break;
        }
    }
    /**
     * 加载定位
     */
    public void upateLocation() {
        // LocationHelper.location is a shared last fix. When it is null, both coordinate fields
        // keep their current text.
        if (LocationHelper.location != null) {
            etLon.setText(gpsDf.format(LocationHelper.location.getLongitude()));
            etLa.setText(gpsDf.format(LocationHelper.location.getLatitude()));
        }
    }

    /**
     * 加载调查表信息
     */
    private void loadTabXml(){
        showDialog("加载中");
        // Parsing runs off the main thread. The thread fills taskEntityList, plantLandInfo and
        // baseListEntity, and the UI reads them only after message 1001 arrives through mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < taskListEntity.taskList.size(); i++) {
                    TaskRule rule = taskListEntity.taskList.get(i);
                    ReadXMLOpt xmlOpt = new ReadXMLOpt(MultipleCollectActivity.this);
                    // For an out-of-cycle rule only the explanation text is read and no entity is
                    // built. The picker shows such rules without an add button.
                    if (!rule.isInCycle) {
                        xmlOpt.readMessageXml(rule.PlantName, rule.TableName + ".xml");
                        taskListEntity.taskList.get(i).messageList = xmlOpt.messageList;
                        continue;
                    }
                    Map<String, String> hashMap = new HashMap<>();

                    MultipleTaskEntity taskDataEntity = new MultipleTaskEntity();
                    taskDataEntity.taskEntity = BaseTabView.getTaskEntityInfo(rule);
                    // The field name map has to be set before read() so that the parsed fields
                    // pick it up.
                    xmlOpt.setFieldNameMap(taskDataEntity.taskEntity.FieldName);
                    taskDataEntity.taskEntity.listEntity = xmlOpt.read("", taskDataEntity.taskEntity.SqTabName + ".xml", hashMap);
                    // One table with no fields aborts the whole load with 1002. Entries already
                    // built stay in the list, but the form is never shown.
                    if (taskDataEntity.taskEntity.listEntity.size() <= 0) {
                        mHandler.sendEmptyMessage(1002);
                        return;
                    }
                    //添加默认属性
                    taskDataEntity.taskEntity.listEntity.add(new FieldEntity("备注", "Remark", "Text", true));
                    taskDataEntity.taskEntity.listEntity.add(new FieldEntity("照片数量", "MediaNum", "Int32", false));

                    taskDataEntity.taskEntity.listCheck = xmlOpt.listCheck;
                    taskDataEntity.taskEntity.listCheckPhoto = xmlOpt.listCheckPhoto;
                    taskDataEntity.taskEntity.messageList = xmlOpt.messageList;

                    taskListEntity.taskList.get(i).messageList = xmlOpt.messageList;

                    // The lookup stops once a table yields land info. For rules A, B, C where A
                    // gives null and B gives L, A keeps a null landInfo while B and C share L.
                    if (plantLandInfo == null) {
                        plantLandInfo = tabLocationUtil.getLandInfo(taskDataEntity.taskEntity, taskListEntity.PlantName);
                    }
                    taskDataEntity.landInfo = plantLandInfo;
                    taskEntityList.add(taskDataEntity);
                }
                // baseDataMap removes duplicates by name, so the first table's definition of a
                // shared field wins. Cloning keeps values typed in the common form separate from
                // each table's own field objects.
                Map<String, String> baseDataMap = new HashMap<>();
                for (MultipleTaskEntity taskData : taskEntityList) {
                    for (FieldEntity entity : taskData.taskEntity.listEntity) {
                        if (entity.baseField && !baseDataMap.containsKey(entity.name)) {
                            baseDataMap.put(entity.name, "");
                            try {
                                FieldEntity baseFild = (FieldEntity) entity.clone();
                                baseListEntity.add(baseFild);
                            } catch (CloneNotSupportedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // This message is sent even when no table was built; the handler then shows a
                // toast instead of the form.
                mHandler.sendEmptyMessage(1001);
            }
        }).start();
    }

    /**
     * Builds the common form first, then the "add table" row. Each table added later is appended
     * below it, so llContent follows the order in which tables were added.
     */
    private void addBaseTabView(){
        baseTaskEntity.listEntity=baseListEntity;
        baseTaskEntity.SurveyType=1;   //公共属性

        baseCollectViewUtil=new CollectViewUtil(this,llContent);
        baseCollectViewUtil.init(null,baseTaskEntity,-1);

        //添加调查表标题
        View view = View.inflate(this, R.layout.view_add_tab, null);
        llContent.addView(view);
        view.findViewById(R.id.ll_add_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created once and reused. setData runs after show() because the
                // dialog's RecyclerView is assigned in its onCreate, which runs on the first show.
                // The width is set after show() so the dialog spans the screen while keeping its
                // own height.
                if(showTabListDialog==null){
                    showTabListDialog=new ShowTabListDialog(MultipleCollectActivity.this);
                }
                showTabListDialog.show();
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                showTabListDialog.getWindow().setLayout(dm.widthPixels,
                        showTabListDialog.getWindow().getAttributes().height);
                showTabListDialog.setData();
            }
        });
    }

    /**
     * Registering the table in selectData first makes initValue and saveClick treat it as filled
     * in by the user.
     */
    private void addTabView(final int index){
        final MultipleTaskEntity multipleTaskEntity=taskEntityList.get(index);
        selectData.put(multipleTaskEntity.taskEntity.SqTabName,"");

        View view = View.inflate(this, R.layout.view_collect_tab, null);
        //查看说明
        view.findViewById(R.id.view_shuoming).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabUtil.showTabExplanation(MultipleCollectActivity.this,multipleTaskEntity.taskEntity.messageList,multipleTaskEntity.taskEntity.tabName);
            }
        });
        view.findViewById(R.id.view_baike).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(MultipleCollectActivity.this, EncyclopediaDetailActivity.class);
                intent.putExtra("tableName",multipleTaskEntity.taskEntity.SqTabName);
                startActivity(intent);
            }
        });

        // Removing takes the table out of selectData and off the screen, but its entry stays in
        // taskEntityList, so it is still saved and submitted with default values.
        view.findViewById(R.id.view_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlertDialog("确定发未生病虫害，移除此项调查?", "移除", R.color.base_color, new PositiveButtonClick() {
                    @Override
                    public void onClick() {
                        resetItemTabData(2,index);
                    }
                });
            }
        });

        TextView textView=view.findViewById(R.id.tv_tab_name);
        textView.setText(multipleTaskEntity.taskEntity.TabOtherName);
        llContent.addView(view);

        // The title view is kept so that removal can detach it. Each table gets its own
        // CollectViewUtil, identified by its list index.
        taskEntityList.get(index).tabTitleView=view;
        taskEntityList.get(index).collectViewUtil=new CollectViewUtil(this,llContent);
        taskEntityList.get(index).collectViewUtil.init(multipleTaskEntity.landInfo,multipleTaskEntity.taskEntity,index);
    }

    /**
     * Only an entity whose statue is -1 is moved to 0 and given the date from the date field, so
     * later saves keep the first survey date. NetID and the coordinates are overwritten from the
     * current text on every call.
     */
    public void getBaseData(TaskEntity taskEntity) {
        if(taskEntity.statue==-1){
            taskEntity.statue=0;
            taskEntity.surveyDate=etDate.getText().toString();
        }
        taskEntity.UserId=etNetid.getText().toString();
        taskEntity.longitude=etLon.getText().toString();
        taskEntity.latitude=etLa.getText().toString();
    }

    /**
     * Checks run in this order: NetID, the common form, then each table. The first failure returns
     * before anything is saved.
     */
    private void initValue(int viewId) {
        if (etNetid.getText().toString().trim().equals("")) {
            makeToast("请选择网点编号");
            return;
        }
        if (!baseCollectViewUtil.isTrueValue()) {
            return;
        }
        for (int i=0;i<taskEntityList.size();i++){
            MultipleTaskEntity taskEntity=taskEntityList.get(i);
            String tabName=(taskEntity.taskEntity.SqTabName);
            // An added table gets the common values copied in, is validated, and has its required
            // photos checked in mode 1. A table that was not added only gets the base data.
            if(selectData.containsKey(tabName)){
                setPublicValue(taskEntity);
                if (!taskEntity.collectViewUtil.isTrueValue()) {
                    return;
                }
                //必填
                if (!taskEntity.collectViewUtil.checkPhoto(taskEntity.collectViewUtil.savedMap,1)) {
                    return;
                }
            }else {
                getBaseData(taskEntity.taskEntity);
            }

            //限报
            if(taskEntity.landInfo!=null){
                if (reportUtil.limitSubmitData(taskEntity.taskEntity, taskEntity.landInfo)) {
                    return;
                }
            }
        }
        hideSoftInput();

        if (viewId == R.id.btn_save) {
            // saveClick returns the id of the last table it saved, so the success message depends
            // on that one write.
            long id=saveClick();
            if(id>0){
                makeToastLong("保存成功");
            }else {
                showSureDialog("保存失败");
            }
        }
        if (viewId == R.id.btn_submit) {
            submitClick();
        }
    }

    /**
     * Copies the value of the common field with the same name into each table field, then fills
     * blanks from defaultValue. A null value always takes the default, even "adress". An empty
     * value takes the default unless the default is "adress"; for example, "" with default "0"
     * becomes "0", while "" with default "adress" stays "".
     */
    private void setPublicValue(MultipleTaskEntity taskEntity){
        for (int i=0;i<taskEntity.taskEntity.listEntity.size();i++){
            FieldEntity entity=taskEntity.taskEntity.listEntity.get(i);
            for (FieldEntity baseEntity:baseTaskEntity.listEntity){
                if(entity.name.equals(baseEntity.name)){
                    taskEntity.taskEntity.listEntity.get(i).textValue=baseEntity.textValue;
                }
            }
            //无值，获取默认值（基础信息）
            if(taskEntity.taskEntity.listEntity.get(i).textValue==null){
                taskEntity.taskEntity.listEntity.get(i).textValue=taskEntity.taskEntity.listEntity.get(i).defaultValue;
            }else {
                if(!taskEntity.taskEntity.listEntity.get(i).defaultValue.equals("adress")){
                    if(taskEntity.taskEntity.listEntity.get(i).textValue.equals("")){
                        taskEntity.taskEntity.listEntity.get(i).textValue=taskEntity.taskEntity.listEntity.get(i).defaultValue;
                    }
                }
            }
        }
    }

    /**
     * Every table is written: an added table through its form util with the shared land info, and
     * any other table directly through FileDataBaseUtil. Ids from earlier tables are overwritten,
     * so only the last one is returned.
     */
    private long saveClick(){
        long id=0;
        for (int i=0;i<taskEntityList.size();i++){
            MultipleTaskEntity taskEntity=taskEntityList.get(i);

            //没有地块信息时新建并保存
            if(plantLandInfo==null){
                plantLandInfo=tabLocationUtil.initLandInfo(taskEntity.taskEntity,taskListEntity.PlantName);
                FileDataBaseUtil dataBaseUtil=new FileDataBaseUtil();
                dataBaseUtil.insertLandInfo(plantLandInfo);
                dataBaseUtil.close();
            }
            setPublicValue(taskEntity);
            String tabName=taskEntity.taskEntity.SqTabName;
            if(selectData.containsKey(tabName)){
                id=taskEntity.collectViewUtil.save(plantLandInfo);
            }else {
                FileDataBaseUtil  dataBaseUtil=new FileDataBaseUtil();

                // A table that was not added and has no land info of its own inherits the shared
                // one only when its SurveyType is 0.
                if(taskEntity.landInfo==null){
                    if(taskEntity.taskEntity.SurveyType==0){
                        taskEntity.landInfo=plantLandInfo;
                    }
                }
                if(taskEntity.landInfo!=null){
                    taskEntity.taskEntity.landId=taskEntity.landInfo.guid;
                    taskEntity.landInfo.uploadTime=taskEntity.taskEntity.surveyDate;
                }
                getBaseData(taskEntity.taskEntity);
                id= dataBaseUtil.saveTask(taskEntity.taskEntity);
                if(taskEntity.landInfo!=null){
                    // The land info's update time is refreshed after each task row is written.
                    dataBaseUtil.updateLanInfoUpdateTime(taskEntity.landInfo.guid);
                }
                dataBaseUtil.close();
            }
        }
        return id;
    }

    /**
     * Everything is saved before any upload, so the local data survives a failed submit. The
     * submit button stays disabled until a callback re-enables it.
     */
    private void submitClick(){
        showAlertDialog("确定上报", "上报", R.color.base_color, new PositiveButtonClick() {
            @Override
            public void onClick() {
                showDialog("正在上报...");
                btnSubmit.setEnabled(false);
                saveClick();
                List<List<Media>> photoLists=new ArrayList<>();
                List<String> tableNames=new ArrayList<>();

                for (MultipleTaskEntity entity:taskEntityList){
                    // Only tables that still have a form contribute photos; removed tables have a
                    // null collectViewUtil. photoLists and tableNames grow together, so equal
                    // positions refer to the same table.
                    if(entity.collectViewUtil!=null){
                        List<Media> medias= entity.collectViewUtil.photoManger.getPhotoList();
                        if (medias.size() > 0) {
                            photoLists.add(medias);
                            tableNames.add(entity.taskEntity.SqTabName);
                        }
                    }
                }

                if (photoLists.size()>0) {
                    AsyncHttpClientUtil.uploadFileCbAll(photoLists,tableNames,new ResultFileBack() {
                        @Override
                        public void onResultBack(JSONObject responseString) {
                            dismissDialog();
                            btnSubmit.setEnabled(true);
                            try{
                                // The upload result's Code string is tested with contains("0"). On
                                // success the data post starts. Otherwise the rows stay saved but
                                // unsubmitted.
                                String code = responseString.getString("Code");
                                if (code.contains("0")) {
                                    submit();
                                } else {
                                    showSureDialog("照片上报失败,数据已保存");
                                    dismissDialog();
                                }
                            }catch (Exception e){}
                        }
                    });
                } else {
                    // With no photos, the data is posted straight away.
                    submit();
                }
            }
        });
    }

    /**
     * All tables go in a single post. Success requires a Data string containing "true", after
     * which every table is marked submitted and the screen closes. Any other outcome leaves the
     * saved rows unsubmitted.
     */
    private void submit(){
        String json=getSubmitJson();
        final  RequestParams params= new RequestParams();
        params.put("strJson",json);
        AsyncHttpClientUtil.postCb("/PestReportSurvey/insertData", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                btnSubmit.setEnabled(true);
                // Starting from "" sends a response that lacks Data to the failure branch.
                String succeed = "";
                try {
                    succeed = response.getString("Data");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (succeed.contains("true")) {
                    updateSubmitStatue();
                    makeToastLong("上报成功");
                    finish();
                } else {
                    showSureDialog("上报失败,数据已保存");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                btnSubmit.setEnabled(true);
                showSureDialog("上报失败,数据已保存");
            }
        });
    }

    /**
     * The JSON has the shape {"mListUploadEntity":[{TableName, landId, LandInfo, mFieldList,
     * itemList}, ...]} with one element for every entry, whether added or not. LandInfo is a Gson
     * string and appears only when land info exists. Each mFieldList starts with the base entries,
     * followed by every field whose fieldName is not empty.
     */
    private String getSubmitJson(){
        JSONObject json= new JSONObject();
        JSONArray mListUploadEntity=new JSONArray();
        String fieldValue;

        try{
            for (MultipleTaskEntity taskData:taskEntityList){
                JSONArray mFieldList=getSubmitBaseData(taskData.taskEntity);
                for (FieldEntity entity:taskData.taskEntity.listEntity){
                    fieldValue=entity.textValue;
                    // A field with an arrayName sends the id that matches its display text rather
                    // than the text itself.
                    if(!entity.arrayName.equals("")){
                        fieldValue=xmlOpt.getIdByName(entity.arrayName,entity.textValue);
                    }
                    if(entity.fieldName.equals("")){
                        continue;
                    }
                    mFieldList.put(geJson(entity.fieldName,xmlOpt.getFieldType(entity),fieldValue));
                }
                JSONObject subJson= new JSONObject();
                subJson.put("TableName",taskData.taskEntity.SqTabName);
                subJson.put("landId",taskData.taskEntity.landId);

                if(taskData.landInfo!=null){
                    String jsonLandInfo=new Gson().toJson(taskData.landInfo);
                    subJson.put("LandInfo",jsonLandInfo);
                }
                subJson.put("mFieldList",mFieldList);
                subJson.put("itemList",taskData.taskEntity.itemList);
                mListUploadEntity.put(subJson);
            }
            json.put("mListUploadEntity",mListUploadEntity);

        }catch (Exception e){
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Adds five entries with fixed type codes. MissionId is left out once a task's statue is 1.
     */
    public JSONArray getSubmitBaseData(TaskEntity taskEntity)throws Exception{
        JSONArray mFieldList=new JSONArray();
        mFieldList.put(geJson("Guid", "0", taskEntity.guid));
        mFieldList.put(geJson("RDatetime", "3", taskEntity.surveyDate));
        mFieldList.put(geJson("NetID", "0", taskEntity.UserId));

        mFieldList.put(geJson("X", "2", taskEntity.longitude));
        mFieldList.put(geJson("Y", "2", taskEntity.latitude));

        if(taskEntity.statue!=1){
            mFieldList.put(geJson("MissionId", "0", taskEntity.missionId));
        }
        return mFieldList;
    }

    /**
     * Blank values of type "1" or "2" are sent as "0". For example, X with an empty longitude
     * gives FieldValue "0", while a blank of any other type stays "".
     */
    public JSONObject geJson(String name,String type,Object value)throws Exception{
        if(value.equals("")&&(type.equals("2")||type.equals("1"))){
           value="0";
        }
        JSONObject subJson= new JSONObject();
        subJson.put("FieldName",name);
        subJson.put("FieldType",type);
        subJson.put("FieldValue",value);
        return subJson;
    }

    /**
     * Sets statue 1 on every entry, both in memory and in the database. Land info status is
     * written only when it is not already "1", and one database helper is opened and closed per
     * table.
     */
    private void updateSubmitStatue(){
        for (MultipleTaskEntity taskEntity:taskEntityList){
            FileDataBaseUtil dataBaseUtil=new FileDataBaseUtil();
            taskEntity.taskEntity.statue=1;
            dataBaseUtil.updateTaskStatue(taskEntity.taskEntity);
            if(taskEntity.landInfo!=null&&!taskEntity.landInfo.Statue.equals("1")){
                dataBaseUtil.updateLanInfoStatue(taskEntity.landInfo.guid);
            }
            dataBaseUtil.close();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(taskEntityList.size()>requestCode){
            taskEntityList.get(requestCode).collectViewUtil.onActivityResult(requestCode,data);
        }
    }

    /**
     * Delegates to the form of the table at this list index.
     */
    public boolean addPhotoCheck(int index){
        return taskEntityList.get(index).collectViewUtil.addPhotoCheck();
    }

    ShowTabListDialog showTabListDialog;
    /**
     * 选取调查表
     */
    class TabListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            ViewGroup v = (ViewGroup) LayoutInflater.from(MultipleCollectActivity.this).inflate(R.layout.item_select_tab, viewGroup, false);
            ViewContentHolder holder = new ViewContentHolder(v);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            final ViewContentHolder holder = (ViewContentHolder) viewHolder;
            final TaskRule data = taskListEntity.taskList.get(i);

            holder.textViewName.setText(data.TabOtherName);

            holder.textViewDate.setText(data.showCycle);

            // Only in-cycle rules have an entity, so only they get an add button.
            if (data.isInCycle) {
                holder.btnSearch.setVisibility(View.VISIBLE);
            } else {
                holder.btnSearch.setVisibility(View.GONE);
            }

            // A rule's TableName is compared with the SqTabName keys, and the same match links a
            // row to its entity below.
            if(selectData.containsKey(data.TableName)){
                holder.btnSearch.setEnabled(false);
            }else {
                holder.btnSearch.setEnabled(true);
            }

            Glide.with(MultipleCollectActivity.this).load(data.PhotoPath)
                    .placeholder(R.mipmap.img_defalt_round)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.iv_photo);

            holder.btnSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row and entity positions can differ because out-of-cycle rules have no
                    // entity. With rules [out, in1, in2], in1 is row 1 but entity 0.
                    for (int j=0;j<taskEntityList.size();j++){
                        if(taskEntityList.get(j).taskEntity.SqTabName.equals(data.TableName)){
                            sureAdd(j);
                            break;
                        }
                    }
                }
            });

            // Tapping the row shows the explanation text that the loader thread stored on the
            // rule.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tabUtil.showTabExplanation(MultipleCollectActivity.this,data.messageList,data.TableCharName);
                }
            });
        }
        @Override
        public int getItemCount() {
            return taskListEntity.taskList.size();
        }

        /**
         * Holds the row views so binding does not repeat findViewById.
         */
        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public TextView textViewName;
            public TextView textViewDate;
            public Button btnSearch;
            ImageView iv_photo;

            public ViewContentHolder(View v) {
                super(v);
                rootView = v;
                textViewName = (TextView) v.findViewById(R.id.tv_name);
                btnSearch = (Button) v.findViewById(R.id.btn_search);
                textViewDate = (TextView) v.findViewById(R.id.tv_date);
                iv_photo=v.findViewById(R.id.iv_photo);
            }
        }
    }

    /**
     * Its content is inflated in onCreate, so setData works only after the first show().
     */
    public class ShowTabListDialog extends Dialog {
        private TabListAdapter adapter;
        private RecyclerView recyclerView;

        public ShowTabListDialog(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            View view = View.inflate(MultipleCollectActivity.this, R.layout.view_recycler_list_dialog, null);
            recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            setContentView(view);
        }

        public void setData() {
            adapter = new TabListAdapter();
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * resetItemTabData runs before addTabView so that the form is built with the flag fields and
     * the common fields already hidden.
     */
    private void sureAdd(final int j){
        showAlertDialog("未发生病虫害可不用添加此项调查，系统会默认增加调查记录，\n确定发生病虫害?",
                "发生病虫害", R.color.base_color, new PositiveButtonClick() {
                    @Override
                    public void onClick() {
                        resetItemTabData(1,j);
                        addTabView(j);
                        showTabListDialog.dismiss();
                    }
                });
    }

    //移除添加,1添加2移除
    private void resetItemTabData(int type,int j){
        for (int z=0;z<taskEntityList.get(j).taskEntity.listEntity.size();z++){   //调查属性
            FieldEntity fieldEntity=taskEntityList.get(j).taskEntity.listEntity.get(z);
            if(fieldEntity.name.contains("是否")){
                if(fieldEntity.type.equals("Boolean")){
                    if(type==1) {    //添加有病虫害
                        taskEntityList.get(j).taskEntity.listEntity.get(z).textValue= "1";
                        taskEntityList.get(j).taskEntity.listEntity.get(z).radioButtonValue= 1;
                    }else {
                        taskEntityList.get(j).taskEntity.listEntity.get(z).textValue= "0";
                        taskEntityList.get(j).taskEntity.listEntity.get(z).radioButtonValue= 0;
                    }
                    taskEntityList.get(j).taskEntity.listEntity.get(z).visible=false;
                    taskEntityList.get(j).taskEntity.listEntity.get(z).Disable=true;
                }
            }

            if(type==1) {   //公共属性
                for (FieldEntity fieldEntity2 : baseListEntity) {
                    if (fieldEntity.name.equals(fieldEntity2.name)) {
                        taskEntityList.get(j).taskEntity.listEntity.get(z).Disable=true;
                        taskEntityList.get(j).taskEntity.listEntity.get(z).visible=false;
                    }
                }
            }
        }

        // Removal also drops the selection and the views. Nulling collectViewUtil makes the photo
        // gathering in submitClick skip this table.
        if(type==2){
            String tabName=taskEntityList.get(j).taskEntity.SqTabName;
            if(selectData.containsKey(tabName)){
                selectData.remove(tabName);
            }
            llContent.removeView(taskEntityList.get(j).tabTitleView);
            taskEntityList.get(j).collectViewUtil.clearTabView();
            taskEntityList.get(j).collectViewUtil=null;
        }
    }

    /**
     * A Handler built with no arguments binds to the looper of the thread that creates it, here
     * the main thread, so view updates here run on the UI thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            dismissDialog();
            switch (msg.what) {
                case 1001: {
                    dismissDialog();
                    // With no in-cycle tables the form stays hidden and only a toast is shown.
                    if (taskEntityList.size() == 0) {
                        makeToast("暂无调查表");
                        return;
                    }
                    ViewTab.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.VISIBLE);
                    String message="";
                    // A non-cancellable notice appears only when land info exists and ReportUtil
                    // returns a non-empty message. The common form is built either way.
                    if(plantLandInfo!=null){
                        message=new ReportUtil(MultipleCollectActivity.this).getShowMessage(plantLandInfo,plantLandInfo.plantStyle,"");
                    }
                    if(!message.equals("")){
                        AlertDialogNotCancel(message, new PositiveButtonClick() {
                            @Override
                            public void onClick() {
                            }
                        });
                    }
                    addBaseTabView();
                }
                break;
                case 1002:
                    makeToast("加载失败");
                    break;
                default:
                    break;
            }
        }
    };
}
