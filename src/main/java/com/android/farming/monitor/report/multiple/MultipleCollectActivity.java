/*
 * Collects one multi-table field survey for a single plant. Table definitions from the passed task
 * list are parsed on a worker thread, their shared base fields are merged into one public form,
 * and up to two fragments show the disease and quarantine tables. After a date check in onCreate,
 * init builds helpers and fragments; loadTab then fills multipleTaskList, baseTaskEntity,
 * plantLandInfo and getLastDataTabs and posts a message that mHandler turns into addTabView on the
 * main thread. Save and submit both go through saveOrSubmit, which binds and validates every form
 * before saveClick copies values into each table and writes them locally. Submit then uploads any
 * photos, posts the saved tables as JSON and, on success, marks the land and tables as submitted.
 */
package com.android.farming.monitor.report.multiple;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.Activity.main.SystemUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityMultipleCollectBinding;
import com.android.farming.entity.RequestEntity;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.atlas.ShowAtlasDialog;
import com.android.farming.monitor.entity.AddTab;
import com.android.farming.monitor.entity.LandInfo;
import com.android.farming.monitor.entity.Media;
import com.android.farming.monitor.entity.TabListEntity;
import com.android.farming.monitor.map.MyMapActivity;
import com.android.farming.monitor.report.help.AddMultipleTabUtil;
import com.android.farming.monitor.report.help.CheckDataHelper;
import com.android.farming.monitor.report.help.InitializeDataHelper;
import com.android.farming.monitor.report.help.ParseTabXmlHelper;
import com.android.farming.monitor.report.help.SaveOrParseDataHelper;
import com.android.farming.monitor.report.help.TabLocationUtil;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.OSSClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.xml.FieldEntity;
import com.android.farming.xml.TaskEntity;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen for a multi-table survey. The fields below are shared between the worker thread in
 * loadTab, the handler, the fragments and the save and submit paths, so most of them are public or
 * package-visible.
 */
public class MultipleCollectActivity extends BaseActivity {

    /**
     * Land plot the survey is tied to. loadTab looks it up by plant name, and saveOrSubmit creates
     * and inserts one if it is still null. saveClick reads its guid, so it must be set before
     * saving, which saveOrSubmit guarantees.
     */
    public LandInfo plantLandInfo;

    /**
     * Read from the "TabListEntity" intent extra in initView. Its taskList supplies one rule per
     * survey table, and its PlantName is used for the title, the land lookup and the atlas.
     */
    public TabListEntity taskListEntity;
    /**
     * Public form built from the base fields of every in-cycle table. In saveClick, a base field
     * whose fieldName matches a table field overrides that field's value.
     */
    TaskEntity baseTaskEntity = new TaskEntity();
    /**
     * One entry per rule in taskListEntity.taskList, in the same order. It is appended by the
     * worker thread in loadTab and read on the main thread only after the handler message arrives.
     */
    public List<MultipleTask> multipleTaskList = new ArrayList<>();
    /**
     * Rebuilt on each saveClick from the tables actually written. submitClick adds fragment rows
     * to it, and updateSubmitStatue marks every entry as submitted.
     */
    public List<MultipleTask> submitTaskList = new ArrayList<>();
    public ActivityMultipleCollectBinding binding;
    public AddMultipleTabUtil addReportTabUtil;
    public MultipleCollectFragment fragment1;
    public MultipleCollectFragment fragment2;
    TabLocationUtil tabLocationUtil;
    InitializeDataHelper initializeDataHelper;
    CheckDataHelper checkDataHelper;
    public MultipleCollectUtil multipleCollectUtil;
    /**
     * 0 shows the disease tab and 1 shows the quarantine tab, matching diseasesIndex and
     * quarantineIndex. initView sets it to 1 when there is no disease fragment.
     */
    public int surveyType = 0;
    public final int diseasesIndex = 0;
    /**
     * Comma-separated TableName list of in-cycle cumulative tables, for example "A,B". It is
     * appended on the worker thread. When empty, the last-report lookup through message 1003 is
     * skipped.
     */
    StringBuffer getLastDataTabs = new StringBuffer();
    public final int quarantineIndex = 1;//检疫性

    /**
     * Keyed by TableName. Tables whose entry has isSaveEmpty == 0 are skipped both by saveClick
     * and by the hasSaveData count.
     */
    public Map<String, AddTab> addExtraMap = new HashMap<>();
    /**
     * None of these flags is assigned in this class. initView reads hasDiseases and hasJiYian to
     * decide whether to show the type switcher, and hasDiseasesIng and hasJiYianIng to decide
     * which fragments to create.
     */
    public boolean hasDiseases;
    public boolean hasJiYian;
    public boolean hasDiseasesIng;
    public boolean hasJiYianIng;
    public boolean hasJiYianIngNotOtherIng = true;
    public boolean hasDiseasesNotOtherIng = true;
    OSSClientUtil ossClientUtil = new OSSClientUtil();
    SystemUtil systemUtil;
    ShowAtlasDialog showAtlasDialog;

    /**
     * Keeps the content, bottom bar and divider hidden until addTabView reveals them. init runs
     * only from the compareDate callback. onActivityResult with request 5001 gives a second route
     * into init.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMultipleCollectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.scrollView.setVisibility(View.GONE);
        binding.llBottom.setVisibility(View.GONE);
        binding.line.setVisibility(View.GONE);
        initTileView("");

        systemUtil = new SystemUtil(this);
        systemUtil.compareDate(new ResultBack() {
            @Override
            public void onResultBack(Object o) {
                init();
            }
        });
    }

    /**
     * initView must run first, because loadTab's worker reads taskListEntity and tabLocationUtil,
     * which initView sets.
     */
    private void init() {
        initView();
        loadTab();
    }

    /**
     * Sets up helpers and fragments, then fills the public record with the user id from shared
     * preferences, the current time and the last known location.
     */
    private void initView() {
        taskListEntity = (TabListEntity) getIntent().getSerializableExtra("TabListEntity");
        initTileView(taskListEntity.PlantName + taskListEntity.TaskName);
        multipleCollectUtil = new MultipleCollectUtil(this);
        addReportTabUtil = new AddMultipleTabUtil(this, "", 0, null);
        tabLocationUtil = new TabLocationUtil(this);
        checkDataHelper = new CheckDataHelper(this);
        initializeDataHelper = new InitializeDataHelper(this);
        initializeDataHelper.addBasePointTab(taskListEntity);
        showAtlasDialog = new ShowAtlasDialog(this);

        baseTaskEntity.UserId = SharedPreUtil.read("NetID");
        baseTaskEntity.surveyDate = dfTime.format(new Date());
        // Coordinates are filled only when a location fix exists; otherwise the TaskEntity
        // defaults stay in place.
        if (LocationHelper.location != null) {
            baseTaskEntity.longitude = gpsDf.format(LocationHelper.location.getLongitude());
            baseTaskEntity.latitude = gpsDf.format(LocationHelper.location.getLatitude());
        }

        addExtraMap = multipleCollectUtil.initAdddTab(taskListEntity);
        multipleCollectUtil.setSurveyType(taskListEntity);

        // The disease/quarantine switcher appears only when both kinds of survey are present.
        if (hasDiseases && hasJiYian) {
            binding.llType.setVisibility(View.VISIBLE);
        } else {
            binding.llType.setVisibility(View.GONE);
        }
        // With no disease fragment, the screen starts on the quarantine side so that initTab shows
        // the second pager.
        if (hasDiseasesIng) {
            fragment1 = new MultipleCollectFragment(this, diseasesIndex);// 病虫害上报
        } else {
            surveyType = 1;
        }
        if (hasJiYianIng) {
            fragment2 = new MultipleCollectFragment(this, quarantineIndex);// 检疫性上报
        }
        // Runs after both fragments are created, because initTab reads their area inputs.
        initTab();

        binding.tvType1.setOnClickListener(listener);
        binding.tvType2.setOnClickListener(listener);
        binding.btnSave.setOnClickListener(listener);
        binding.btnSubmit.setOnClickListener(listener);
        binding.btnAtlas.setOnClickListener(listener);
    }

    /**
     * Each check returns on its first failure, and nothing is saved until the user confirms the
     * warning dialog. The order is: data present, land ensured, public data pushed, area bound in
     * each fragment, public form bound, fragment values bound, point-table check, then cumulative
     * limits.
     */
    private void saveOrSubmit(View view) {
        if (view.getId() == R.id.btn_save && hasSaveData() == 0) {
            showSureDialog("暂无可保存的数据");
            return;
        }
        if (view.getId() == R.id.btn_submit && hasSaveData() == 0) {
            showSureDialog("暂无可上报的数据");
            return;
        }
        //添加地块
        if (plantLandInfo == null) {
            // The land is created and inserted at most once per screen. Later clicks reuse it
            // because the field is then non-null.
            plantLandInfo = tabLocationUtil.initLandInfo(baseTaskEntity, taskListEntity.PlantName);
            FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
            fileDataBaseUtil.insertLandInfo(plantLandInfo);
            fileDataBaseUtil.close();
        }
        // Pushes the public data to the tab helper before the fragments bind their area values.
        addReportTabUtil.setPublicData();

        if (fragment1 != null && !fragment1.bindAreaValue()) {
            return;
        }
        if (fragment2 != null && !fragment2.bindAreaValue()) {
            return;
        }

        // Passing true to bindValue makes a false result abort the save.
        if (!addReportTabUtil.bindValue(true)) {
            return;
        }

        if (fragment1 != null && !fragment1.bindValue()) {
            return;
        }
        if (fragment2 != null && !fragment2.bindValue()) {
            return;
        }

        // Each fragment fills this map. Its keys are compared with each table's SqTabName below to
        // tell whether that table has extra added rows.
        Map<String, String> addExtraTab = new HashMap<>();
        if (fragment1 != null) {
            fragment1.setAddTab(addExtraTab);
        }
        if (fragment2 != null) {
            fragment2.setAddTab(addExtraTab);
        }

        if (!multipleCollectUtil.checkPointTab(addExtraTab, multipleTaskList)) {
            return;
        }

        // Only cumulative tables (Cumulative == 1) are limit-checked. If a table has extra rows,
        // every added row in both fragments is checked against the land. Otherwise the table
        // itself goes through limitAddData. The first check that returns true stops the save.
        for (MultipleTask task : multipleTaskList) {
            if (task.taskRule.Cumulative != 1) {
                continue;
            }
            if (addExtraTab.containsKey(task.taskEntity.SqTabName)) {
                if (fragment1 != null) {
                    for (MultipleTask t : fragment1.addTaskList) {
                        if (checkDataHelper.limitSubmitData(t.taskEntity, plantLandInfo)) {
                            return;
                        }
                    }
                }
                if (fragment2 != null) {
                    for (MultipleTask t : fragment2.addTaskList) {
                        if (checkDataHelper.limitSubmitData(t.taskEntity, plantLandInfo)) {
                            return;
                        }
                    }
                }
            } else {
                if (checkDataHelper.limitAddData(task, plantLandInfo)) {
                    return;
                }
            }
        }

        // Warning messages from both fragments are merged, disease first, then shown in one
        // dialog.
        ArrayList warmMessageList = new ArrayList<>();
        ArrayList messageList1 = new ArrayList<>();
        ArrayList messageList2 = new ArrayList<>();
        if (fragment1 != null) {
            messageList1 = fragment1.getWarmMessage();
        }
        if (fragment2 != null) {
            messageList2 = fragment2.getWarmMessage();
        }
        warmMessageList.addAll(messageList1);
        warmMessageList.addAll(messageList2);
        CheckDataHelper checkDataHelper = new CheckDataHelper(this);
        checkDataHelper.showWarmMessage(warmMessageList, new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                // Only the result "1" continues. Any other answer leaves the data unsaved.
                if (result.toString().equals("1")) {
                    hideSoftInput();
                    if (view.getId() == R.id.btn_save) {
                        long backResult = saveClick();
                        // saveClick returns the last fragment or table result, and any value above
                        // zero counts as saved.
                        if (backResult > 0) {
                            makeToast("已保存");
                        } else {
                            showSureDialog("保存失败");
                        }
                    }
                    if (view.getId() == R.id.btn_submit) {
                        submitClick();
                    }
                }
            }
        });
    }

    /**
     * Shared by the two type tabs, save, submit and atlas. A type tab only acts when it is not
     * already selected, and it shows a toast instead when its fragment was never created.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_type1:
                    if (surveyType != 0) {
                        if (fragment1 == null) {
                            makeToast("暂无调查任务");
                            return;
                        }
                        surveyType = diseasesIndex;
                        hideSoftInput();
                        initTab();
                    }
                    break;
                case R.id.tv_type2:
                    if (surveyType != 1) {
                        if (fragment2 == null) {
                            makeToast("暂无调查任务");
                            return;
                        }
                        surveyType = quarantineIndex;
                        hideSoftInput();
                        initTab();
                    }
                    break;

                case R.id.btn_save:
                case R.id.btn_submit:
                    saveOrSubmit(v);
                    break;
                case R.id.btn_atlas:
                    showAtlasDialog.showDialog(taskListEntity.PlantName, "");
                    break;

            }
        }
    };

    /**
     * Scrolls the form back to the top. initTab posts it 200 ms after each tab switch.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            binding.scrollView.scrollTo(0, 0);
        }
    };

    /**
     * Colours the active tab with base_color and the other with line_color, and shows only the
     * matching pager. When both fragments exist and the newly shown fragment's area is empty, it
     * copies the other fragment's area. For example, if the disease area is empty and the
     * quarantine area is "3.5", switching to disease fills in "3.5".
     */
    private void initTab() {
        binding.tvType1.setSelected(surveyType != 0);
        binding.tvType2.setSelected(surveyType != 1);
        if (surveyType == 0) {
            binding.tvType1.setBackgroundResource(R.color.base_color);
            binding.tvType2.setBackgroundResource(R.color.line_color);
        } else {
            binding.tvType1.setBackgroundResource(R.color.line_color);
            binding.tvType2.setBackgroundResource(R.color.base_color);
        }

        binding.viewMultipleCollect.tabPager.setVisibility(surveyType == 0 ? View.VISIBLE : View.GONE);
        binding.viewMultipleCollect1.tabPager1.setVisibility(surveyType == 1 ? View.VISIBLE : View.GONE);
        mHandler.postDelayed(runnable, 200);
        if (fragment1 != null && fragment2 != null) {
            if (surveyType == diseasesIndex) {
                String quarantinetext = fragment2.etArea.getText().toString().trim();
                if (fragment1.etArea.getText().toString().trim().equals("")) {
                    fragment1.etArea.setText(quarantinetext);
                }
            } else {
                String diseasestext = fragment1.etArea.getText().toString().trim();
                if (fragment2.etArea.getText().toString().trim().equals("")) {
                    fragment2.etArea.setText(diseasestext);
                }
            }
        }
        addReportTabUtil.setPublicData();
    }

    /**
     * Runs on the main thread for the worker's results. 1001 means tables loaded, 1002 means load
     * failed, 1003 means show the tables and query the last report, and 1004 refreshes happen
     * values in both fragments from getLastDataTabs.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (MultipleCollectActivity.this == null || MultipleCollectActivity.this.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case 1001://加载调查表成功
                    binding.loadingProgress.setVisibility(View.GONE);
                    // An empty list means the task had no rules, so there is nothing to show.
                    if (multipleTaskList.size() == 0) {
                        makeToast("暂无调查表");
                        return;
                    }
                    addTabView();
                    break;
                case 1002://加载调查表失败
                    makeToast("加载失败");
                    break;
                case 1003://显示调查表并查询上次上报数据
                    addTabView();
                    // plantLandInfo is non-null here, because loadTab sends 1003 only when a land
                    // was found. mHandler is passed along with the comma-separated table list.
                    multipleCollectUtil.selectLastReportByMoreTabName(plantLandInfo.plantStyle, MultipleCollectActivity.this, plantLandInfo.guid, getLastDataTabs.toString(), mHandler);
                    break;
                case 1004:

                    if (fragment1 != null && !MultipleCollectActivity.this.isFinishing()) {
                        fragment1.updateHappenValue(getLastDataTabs.toString());
                    }
                    if (fragment2 != null && !MultipleCollectActivity.this.isFinishing()) {
                        fragment2.updateHappenValue(getLastDataTabs.toString());
                    }
                    break;
            }
        }
    };

    /**
     * Parses every table on a worker thread. If any table yields no fields, it posts 1002 and
     * stops; the tables already added stay in multipleTaskList, but the form is never revealed.
     * Otherwise it merges base fields and posts 1001 or 1003.
     */
    public void loadTab() {
        binding.loadingProgress.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // hasTabNaemMap keeps only the first copy of each base field name. typeMap holds
                // the merged fieldType per name: 1 for ordinary tables and 2 when the field
                // appears only in SurveyType 3 or 8 tables.
                Map<String, String> hasTabNaemMap = new HashMap<>();
                Map<String, Integer> typeMap = new HashMap<>();
                for (int i = 0; i < taskListEntity.taskList.size(); i++) {
                    MultipleTask multipleTask = new MultipleTask();
                    multipleTask.taskRule = taskListEntity.taskList.get(i);
                    InitializeDataHelper helper = new InitializeDataHelper(MultipleCollectActivity.this);
                    multipleTask.taskEntity = helper.getTaskEntityInfo(multipleTask.taskRule);
                    // Every load gives each table fresh guid and primaryId values, so each screen
                    // session saves new rows.
                    multipleTask.taskEntity.guid = UUID.randomUUID().toString();
                    multipleTask.taskEntity.primaryId = UUID.randomUUID().toString();

                    HashMap<String, String> readData = new HashMap<>();
                    ParseTabXmlHelper xmlHelper = new ParseTabXmlHelper(MultipleCollectActivity.this, SharedPreUtil.read("NetID"), SharedPreUtil.read("nUserType"), SharedPreUtil.read("PointType"));
                    xmlHelper.read(multipleTask.taskEntity, readData);
                    // An empty field list means the XML for this table could not be read.
                    if (multipleTask.taskEntity.listEntity.size() == 0) {//加载失败
                        mHandler.sendEmptyMessage(1002);
                        return;
                    }
                    multipleTask.taskEntity.listCheck = xmlHelper.listCheck;
                    multipleTask.taskEntity.listCheckPhoto = xmlHelper.listCheckPhoto;
                    multipleTask.taskEntity.messageList = xmlHelper.messageList;

                    multipleTaskList.add(multipleTask);
                    // The land lookup by plant name runs only until a land is found, normally on
                    // the first table.
                    if (plantLandInfo == null) {//根据名称判断是否处于调查周期
                        plantLandInfo = tabLocationUtil.getCircleLand(taskListEntity.PlantName);
                    }
                    // Only in-cycle tables contribute checks and base fields to the public form.
                    if (multipleTask.taskRule.isInCycle) {//处于调查周期，添加公共字段
                        baseTaskEntity.listCheck.addAll(multipleTask.taskEntity.listCheck);
                        for (FieldEntity entity : multipleTask.taskEntity.listEntity) {
                            // For these four crops, the plantName field is fixed to the task's
                            // plant, hidden, made read-only and taken out of the base set, so it
                            // is never merged into the public form.
                            if (entity.fieldName.equals("plantName") && (taskListEntity.PlantName.equals("水稻") || taskListEntity.PlantName.equals("玉米") || taskListEntity.PlantName.equals("大豆") || taskListEntity.PlantName.equals("马铃薯"))) {//加载一次判断是否隐藏
                                entity.textValue = taskListEntity.PlantName;
                                entity.defaultSaveValue = taskListEntity.PlantName;
                                entity.baseField = false;
                                entity.editenable = false;
                                entity.visible = false;
                                entity.visibleForValue = "";
                                continue;
                            }
                            // Merge rule: the first occurrence sets the type, and a stored 2 is
                            // replaced by the current table's type, so 1 wins over 2. For example,
                            // a field seen first in a SurveyType 3 table (2) and then in an
                            // ordinary table becomes 1. Seen in the reverse order, it stays 1.
                            if (entity.baseField) {
                                //1.判断是否存在base字段
                                //2.存在且已记为2时，改为当前表的类型
                                int fieldType1 = 1;
                                if (multipleTask.taskEntity.SurveyType == 3 || multipleTask.taskEntity.SurveyType == 8) {
                                    fieldType1 = 2;
                                }
                                if (typeMap.containsKey(entity.name)) {
                                    int fieldType = typeMap.get(entity.name);
                                    if (fieldType == 2) {
                                        typeMap.remove(entity.name);
                                        typeMap.put(entity.name, fieldType1);
                                    }
                                } else {
                                    typeMap.put(entity.name, fieldType1);
                                }
                                // Only the first occurrence is cloned, so the public form owns its
                                // own copy. SqTabName ends up as the masterTable of the last table
                                // that added a new field.
                                if (hasTabNaemMap.containsKey(entity.name)) {//已添加过
                                    continue;
                                }
                                hasTabNaemMap.put(entity.name, "");
                                try {
                                    FieldEntity field = (FieldEntity) entity.clone();
                                    baseTaskEntity.listEntity.add(field);
                                    baseTaskEntity.SqTabName = multipleTask.taskRule.masterTable;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    // Cumulative in-cycle tables are recorded so that their previous reports can
                    // be fetched.
                    if (multipleTask.taskRule.isInCycle && multipleTask.taskRule.Cumulative == 1) {
                        if (!getLastDataTabs.toString().equals("")) {
                            getLastDataTabs.append(",");
                        }
                        getLastDataTabs.append(multipleTask.taskRule.TableName);
                    }
                }
                // Types are assigned only after every table is seen, so the final merged value
                // applies. Every name in the list was put into typeMap when it was added.
                for (int j = 0; j < baseTaskEntity.listEntity.size(); j++) {
                    baseTaskEntity.listEntity.get(j).fieldType = typeMap.get(baseTaskEntity.listEntity.get(j).name);
                }
                try {
                    ComparatorByCount comparatorByCount = new ComparatorByCount();
                    // Sorts the public fields by fieldType, so type-1 fields come before type-2
                    // fields. Collections.sort is stable, so equal types keep their first-seen
                    // order.
                    Collections.sort(baseTaskEntity.listEntity, comparatorByCount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //如果选择了地块，就显示有此地块
                if (getLastDataTabs.toString().equals("") || plantLandInfo == null) {
                    // 1001 is used when there are no cumulative in-cycle tables or no land;
                    // otherwise 1003 also fetches last-report data.
                    mHandler.sendEmptyMessage(1001);
                } else {
                    mHandler.sendEmptyMessage(1003);
                }
            }
        }).start();
    }

    /**
     * Orders fields by fieldType ascending. Anything that is not a FieldEntity compares as equal.
     */
    class ComparatorByCount implements Comparator {
        @Override
        public int compare(Object l, Object r) {
            try {
                FieldEntity fl = (FieldEntity) l;
                FieldEntity fr = (FieldEntity) r;
                if (fl.fieldType < fr.fieldType)
                    return -1;
                else if (fl.fieldType > fr.fieldType)
                    return 1;
                else
                    return 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

    /**
     * Reveals the form. If the land helper returns a non-empty message, it is shown in a dialog
     * that cannot be cancelled and whose button does nothing extra. The public form is added only
     * when base fields exist, and then each fragment adds its own tables.
     */
    private void addTabView() {
        binding.scrollView.setVisibility(View.VISIBLE);
        binding.llBottom.setVisibility(View.VISIBLE);
        binding.line.setVisibility(View.VISIBLE);
        String message = "";
        if (plantLandInfo != null) {
            InitializeDataHelper helper = new InitializeDataHelper(MultipleCollectActivity.this);
            message = helper.getShowMessage(plantLandInfo, plantLandInfo.plantStyle, "");
        }

        if (!message.equals("")) {//添加了地块
            AlertDialogNotCancel(message, new PositiveButtonClick() {
                @Override
                public void onClick() {
                }
            });
        }
        if (baseTaskEntity.listEntity.size() > 0) {
            addReportTabUtil.addTabView(binding.llContentPublic, baseTaskEntity, plantLandInfo, null);
        }
        if (fragment1 != null) {
            fragment1.addDisTabInfo();
        }
        if (fragment2 != null) {
            fragment2.addDisTabInfo();
        }
    }

    /**
     * Request 5001 comes back from the date check; only the result "1" runs init. Any other
     * request is forwarded only to the fragment of the currently shown type.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
            if (surveyType == 0 && fragment1 != null) {
                fragment1.onActivityResult(requestCode, resultCode, data);
            }
            if (surveyType == 1 && fragment2 != null) {
                fragment2.onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    /**
     * Writes the local copy and returns the last result. Both fragments save first, and a result
     * below 1 from either returns before any table is written. Each table field then takes the
     * first applicable value, with later rules overriding earlier ones: its own text, "0" for
     * isHappen, a defaultValue other than empty or "adress", the fragment area for sArea, and
     * finally any base field with the same fieldName.
     */
    private long saveClick() {
        long result = 0;
        submitTaskList.clear();
        HashMap<String, String> addExtraTab = new HashMap<>();
        if (fragment1 != null) {
            result = fragment1.saveData(addExtraTab);
            if (result < 1) {
                return result;
            }
        }
        if (fragment2 != null) {
            result = fragment2.saveData(addExtraTab);
            if (result < 1) {
                return result;
            }
        }
        if (fragment1 != null && fragment1.isHasHapen) {
            fragment1.addTaskList.size();
        }
        if (fragment2 != null && fragment2.isHasHapen) {
            fragment2.addTaskList.size();
        }

        FileDataBaseUtil util = new FileDataBaseUtil();
        Map<String, String> hasSaveTab = new HashMap<>();
        for (MultipleTask task : multipleTaskList) {
            // A table is written when its SurveyType is 10 or when canAdd accepts it, using the
            // extra rows the fragments just recorded.
            if (task.taskRule.SurveyType == 10 || MultipleCollectUtil.canAdd(task, addExtraTab, multipleTaskList)) {
                if (addExtraMap.containsKey(task.taskRule.TableName) && addExtraMap.get(task.taskRule.TableName).isSaveEmpty == 0) {
                    continue;
                }
                for (int j = 0; j < task.taskEntity.listEntity.size(); j++) {
                    FieldEntity fieldEntity = task.taskEntity.listEntity.get(j);
                    String value = task.taskEntity.listEntity.get(j).textValue;
                    if (fieldEntity.fieldName.equals("isHappen")) {
                        value = "0";
                    }
                    if (!fieldEntity.defaultValue.equals("") && !fieldEntity.defaultValue.equals("adress")) {
                        value = fieldEntity.defaultValue;
                    }
                    if (fieldEntity.fieldName.equals("sArea")) {
                        // SurveyType 3 or 8 tables take the quarantine fragment's area when that
                        // fragment exists. All others take the disease fragment's area.
                        if ((task.taskRule.SurveyType == 3 || task.taskRule.SurveyType == 8) && fragment2 != null) {
                            value = fragment2.area;
                        } else if (fragment1 != null) {
                            value = fragment1.area;
                        }
                    }

                    // The last base field with a matching fieldName wins. For example, if the
                    // public form holds sArea, its value replaces the fragment area.
                    for (int k = 0; k < baseTaskEntity.listEntity.size(); k++) {
                        FieldEntity fieldEntity2 = baseTaskEntity.listEntity.get(k);
                        if (fieldEntity.fieldName.equals(fieldEntity2.fieldName)) {
                            value = fieldEntity2.textValue;
                        }
                    }
                    task.taskEntity.listEntity.get(j).textValue = value;
                }
                // statue 0 keeps the row unsubmitted until updateSubmitStatue runs.
                task.taskEntity.landId = plantLandInfo.guid;
                task.taskEntity.statue = 0;
                // Only one row per SqTabName is written; later tables with the same SqTabName are
                // passed over.
                if (!hasSaveTab.containsKey(task.taskEntity.SqTabName)) {
                    // With a base point table present, only SurveyType 10 tables are stored.
                    // Others set result to 1 so they do not count as a failure, and they are not
                    // recorded in hasSaveTab.
                    if (initializeDataHelper.hasBasePointTab(taskListEntity)) {//有记点表
                        if (task.taskRule.SurveyType == 10) {
                            hasSaveTab.put(task.taskEntity.SqTabName, task.taskEntity.SqTabName);
                            result = util.saveTask(task.taskEntity);
                            submitTaskList.add(task);
                        } else {
                            result = 1;
                        }
                    } else {
                        hasSaveTab.put(task.taskEntity.SqTabName, task.taskEntity.SqTabName);
                        result = util.saveTask(task.taskEntity);
                        submitTaskList.add(task);
                    }
                }
            }
        }

        util.close();
        return result;
    }

    /**
     * After confirmation, it locks the submit button and saves again, which rebuilds
     * submitTaskList, then adds fragment rows when isHasHapen is set. It builds one JSON object
     * per task and collects each task's photo list under its SqTabName. Photos upload first, and
     * their result JSON goes to submit. An upload failure restores the button and keeps the local
     * save.
     */
    private void submitClick() {
        showAlertDialog("确定上报", "上报", R.color.base_color, new PositiveButtonClick() {
            @Override
            public void onClick() {
                binding.viewLoading.setVisibility(View.VISIBLE);
                binding.btnSubmit.setEnabled(false);
                binding.btnSubmit.setText("正在上报...");

                saveClick();
                if (fragment1 != null && fragment1.isHasHapen) {
                    submitTaskList.addAll(fragment1.addTaskList);
                }
                if (fragment2 != null && fragment2.isHasHapen) {
                    submitTaskList.addAll(fragment2.addTaskList);
                }

                List<List<Media>> photoListList = new ArrayList<>();
                List<String> keys = new ArrayList<>();
                JSONArray taskLists = new JSONArray();
                // getMultipleSubmitData builds one JSON object for each task to be submitted.
                for (MultipleTask task : submitTaskList) {
                    JSONObject submitObject = SaveOrParseDataHelper.getMultipleSubmitData(task, plantLandInfo);
                    taskLists.put(submitObject);
                    if (task.addReportTabUtil != null && task.addReportTabUtil.photoManger != null) {
                        List<Media> photolist = task.addReportTabUtil.photoManger.getPhotoList();
                        if (photolist.size() > 0) {
                            photoListList.add(photolist);
                            keys.add(task.taskEntity.SqTabName);
                        }
                    }
                }

                JSONObject postObject = new JSONObject();
                try {
                    postObject.put("mListUploadEntity", taskLists);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (photoListList.size() > 0) {
                    ossClientUtil.uploadFileCbAll(photoListList, keys, new ResultBack() {
                        @Override
                        public void onResultBack(Object result) {
                            // A result that is not a RequestEntity makes the cast throw. code then
                            // stays empty, and the failure branch runs.
                            String code = "";
                            JSONArray photoJson = new JSONArray();
                            try {
                                code = ((RequestEntity) result).code;
                                if (code.equals("0")) {
                                    photoJson = (JSONArray) ((RequestEntity) result).object;
                                }
                            } catch (Exception e) {
                            }

                            if (code.equals("0")) {//请求成功
                                submit(postObject.toString(), photoJson);
                            } else {//已经保存
                                if (MultipleCollectActivity.this == null || MultipleCollectActivity.this.isFinishing()) {
                                    makeToast("数据上报失败");
                                    return;
                                }
                                binding.btnSubmit.setEnabled(true);
                                binding.btnSubmit.setText("上报");
                                showSureDialog("照片上报失败,数据已保存");
                                binding.viewLoading.setVisibility(View.GONE);
                            }
                        }
                    });
                } else {
                    submit(postObject.toString(), new JSONArray());
                }
            }
        });
    }

    /**
     * Posts the task JSON and photo JSON as form fields. A "Code" of "0" marks everything
     * submitted and closes the screen. A missing Code leaves resultCode empty and shows the
     * default message, while any other code shows the server's "Desc".
     */
    private void submit(String postString, JSONArray photoJson) {
        RequestParams params = new RequestParams();
        params.put("strJson", postString);
        params.put("photoJson", photoJson.toString());
        AsyncHttpClientUtil.postCb("/PestReportSurvey/insertData", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Set on every successful HTTP response, whatever the returned Code.
                MyMapActivity.needrefresd = true;
                String resultCode = "";
                String resultDesc = "上报失败,数据已保存";
                try {
                    resultCode = response.getString("Code");
                    if (!resultCode.equals("0")) {
                        resultDesc = response.getString("Desc");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (resultCode.equals("0")) {
                    updateSubmitStatue();
                    makeToastLong("上报成功");
                    // After finish(), isFinishing is true, so the button reset below is skipped.
                    if (MultipleCollectActivity.this == null || MultipleCollectActivity.this.isFinishing()) {
                        return;
                    }
                    finish();
                } else {
                    if (MultipleCollectActivity.this == null || MultipleCollectActivity.this.isFinishing()) {
                        makeToast("数据上报失败");
                        return;
                    }
                    showSureDialog(resultDesc);
                }
                if (MultipleCollectActivity.this == null || MultipleCollectActivity.this.isFinishing()) {
                    return;
                }
                binding.btnSubmit.setEnabled(true);
                binding.btnSubmit.setText("上报");
                binding.viewLoading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (MultipleCollectActivity.this == null || MultipleCollectActivity.this.isFinishing()) {
                    makeToast("数据上报失败");
                    return;
                }
                binding.viewLoading.setVisibility(View.GONE);
                binding.btnSubmit.setEnabled(true);
                binding.btnSubmit.setText("上报");
                showSureDialog("上报失败,数据已保存");
            }
        });
    }

    /**
     * Marks the land and every task in submitTaskList, including added fragment rows, as submitted
     * by their guid.
     */
    private void updateSubmitStatue() {
        FileDataBaseUtil util = new FileDataBaseUtil();
        if (plantLandInfo != null) {
            util.updateLanInfoStatue(plantLandInfo.guid);
        }
        for (int i = 0; i < submitTaskList.size(); i++) {
            util.updateTaskStatueById(submitTaskList.get(i).taskEntity.guid);
        }
        util.close();
    }

    /**
     * Counts fragment rows plus the tables canAdd accepts with an empty extra map, skipping tables
     * with isSaveEmpty == 0. Callers only test whether the count is zero.
     */
    private int hasSaveData() {
        HashMap<String, String> addExtraTab = new HashMap<>();
        int result = 0;
        if (fragment1 != null) {
            result += fragment1.addTaskList.size();
        }
        if (fragment2 != null) {
            result += fragment2.addTaskList.size();
        }
        for (MultipleTask task : multipleTaskList) {
            if (MultipleCollectUtil.canAdd(task, addExtraTab, multipleTaskList)) {
                if (addExtraMap.containsKey(task.taskRule.TableName) && addExtraMap.get(task.taskRule.TableName).isSaveEmpty == 0) {
                    continue;
                }
                result += 1;
            }
        }
        return result;
    }


}
