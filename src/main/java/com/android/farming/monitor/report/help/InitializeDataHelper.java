/*
 * Gathers helpers for a survey-entry screen around one Activity. It builds a new TaskEntity from a
 * TaskRule plus the current GPS fix and prompts when a land already has a record in the current
 * cycle. It also drives the photo grid through PhotoMangerReport using request code 1001, and
 * shows the table explanation dialog, recording read state in the local file database. Two server
 * calls, removing a media file and fetching the list of changeable tables, report back
 * asynchronously through ResultBack callbacks.
 */
package com.android.farming.monitor.report.help;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.TaskListActivity;
import com.android.farming.monitor.entity.DictionaryEntity;
import com.android.farming.monitor.entity.LandInfo;
import com.android.farming.monitor.entity.Media;
import com.android.farming.monitor.entity.TabListEntity;
import com.android.farming.monitor.entity.TaskRule;
import com.android.farming.monitor.report.PhotoMangerReport;
import com.android.farming.monitor.report.TaskTableUpdateActivity;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.android.farming.widget.MyGridView;
import com.android.farming.xml.TaskEntity;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitializeDataHelper {
    Activity activity;
    public PhotoMangerReport photoManger;
    /**
     * Keeps up to six decimals and drops trailing zeros, so 106.50 becomes "106.5"; stored
     * coordinates are therefore rounded strings.
     */
    public final static DecimalFormat gpsDf = new DecimalFormat("#.######");
    private MyGridView gridView;
    /**
     * The same code is handed to the photo manager and matched in onActivityResult, so both must
     * stay equal.
     */
    private final int takeCamera = 1001;

    public InitializeDataHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * An empty tabName searches by plant type; otherwise it searches by table name. It returns ""
     * when there is no land, no earlier record, no survey date, or when the date falls outside the
     * current cycle. Otherwise it formats the date into the message resource and appends a red
     * HTML warning line. As a side effect, landInfo.uploadTime is overwritten with the last
     * record's survey date.
     */
    public String getShowMessage(LandInfo landInfo, String tabType, String tabName) {
        if (landInfo == null) return "";
        FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
        TaskEntity last = null;
        if (tabName.equals("")) { //只显示病虫害类型信息
            last = fileDataBaseUtil.queryLastByLandAndPlant(tabType, landInfo.guid);
        } else { //只显示表名信息
            last = fileDataBaseUtil.queryLastByLandAndTab(tabName, landInfo.guid);
        }
        if (last == null) return "";
        landInfo.uploadTime = last.surveyDate;
        fileDataBaseUtil.close();
        if (landInfo.uploadTime.equals(""))
            return "";
        if (isNotInCycle(landInfo.uploadTime))
            return "";
        String result = "";
        try {
            String date1 = TabLocationUtil.getDate(landInfo.uploadTime);
            result = String.format(activity.getBaseContext().getResources().getString(R.string.NoDiseaseMessage), date1);
            result += "<br /><font color='#f75353'><small>如您实际已超出调查范围，" +
                    "请在地图处确认个人位置，等待位置更新后再调查</small> </font>";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Reads index 0 as the cycle start and index 1 as the end. The date is out of cycle when it is
     * earlier than the start or when the end is earlier than it.
     */
    private boolean isNotInCycle(String uploadTime) {
        List<String> times = DateTimeTool.getCycleTimesByRole();
        String beginTime = times.get(0);
        String endTime = times.get(1);
        String dateTime = DateTimeTool.convertDate(uploadTime);
        boolean isBeforeBegin = DateTimeTool.isLessThan(dateTime, beginTime);
        boolean isAfterEnd = DateTimeTool.isLessThan(endTime, dateTime);
        if (isBeforeBegin || isAfterEnd) {
            return true;
        }
        return false;
    }

    /**
     * Each call builds a fresh manager bound to the activity's grid_view. A task with status 0
     * also loads its saved media into the grid.
     */
    public void updatePhotoManger(TaskEntity taskEntity, boolean canSelectPhoto) {
        gridView = activity.findViewById(R.id.grid_view);
        photoManger = new PhotoMangerReport(activity, canSelectPhoto);
        photoManger.setData(gridView, takeCamera, taskEntity.guid);

        if (taskEntity.statue == 0) {
            photoManger.queryMedias();
        }
    }

    /**
     * Returns 0, or an empty list below, when no manager has been built yet, so callers may ask
     * before updatePhotoManger runs.
     */
    public int getPhotoSize() {
        if (photoManger == null) return 0;
        return photoManger.getPhotoList().size();
    }

    public List<Media> getPhotoList() {
        if (photoManger == null) return new ArrayList<>();
        return photoManger.getPhotoList();
    }

    /**
     * Only results for the photo request code are forwarded, and these need updatePhotoManger to
     * have run first.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (takeCamera == requestCode) {
            photoManger.hanld(data, resultCode);
        }
    }

    /**
     * Every call creates new guid and primaryId values and stamps the current time as the survey
     * date. The rule's settings are copied onto the task, and LocationHelper.location must be
     * non-null because its coordinates are read directly.
     */
    public TaskEntity getTaskEntityInfo(TaskRule taskRule) {
        TaskEntity taskEntity = new TaskEntity();
        taskEntity.guid = UUID.randomUUID().toString();
        taskEntity.primaryId = UUID.randomUUID().toString();
        taskEntity.UserId = SharedPreUtil.read("NetID");
        taskEntity.longitude = gpsDf.format(LocationHelper.location.getLongitude());
        taskEntity.latitude = gpsDf.format(LocationHelper.location.getLatitude());
        taskEntity.surveyDate = DateTimeTool.dfTime.format(new Date());
        taskEntity.tabType = taskRule.PlantName;
        taskEntity.tabName = taskRule.TableCharName;
        taskEntity.SqTabName = taskRule.TableName;
        taskEntity.missionId = taskRule.missionId;
        taskEntity.tabType = taskRule.PlantName;
        taskEntity.SurveyType = taskRule.SurveyType;
        taskEntity.DiseaseField = taskRule.DiseaseField;
        taskEntity.DiseaseFieldName = taskRule.DiseaseFieldName;
        taskEntity.Unit = taskRule.Unit;
        taskEntity.Cumulative = taskRule.Cumulative;
        taskEntity.UnchangeableField = taskRule.UnchangeableField;
        taskEntity.LimitCount = taskRule.LimitCount;
        taskEntity.LimitDistance = taskRule.LimitDistance;
        taskEntity.DeviationDistance = taskRule.DeviationDistance;
        taskEntity.tabRole = taskRule.tabRole;
        taskEntity.SurveyMultiple = taskRule.SurveyMultiple;
        taskEntity.TabOtherName = taskRule.TabOtherName;
        // A missionId passed in the launching intent takes precedence over the one copied from the
        // rule.
        String missionId = activity.getIntent().getStringExtra("missionId");
        if (missionId != null) {
            taskEntity.missionId = missionId;
        }
        return taskEntity;
    }

    /**
     * Compares the stored, rounded strings with the raw fix, so any extra precision counts as a
     * change. For example, a stored "106.123457" against a fix of 106.1234567 returns true.
     */
    public boolean locationHasChange(TaskEntity data) {
        if (StrUtil.convertD(data.longitude) != LocationHelper.location.getLongitude()) {
            return true;
        }
        if (StrUtil.convertD(data.latitude) != LocationHelper.location.getLatitude()) {
            return true;
        }
        return false;
    }

    public void upateLocation(TaskEntity taskEntity) {
        // Unlike getTaskEntityInfo, this skips the update when no fix is available yet.
        if (LocationHelper.location != null) {
            taskEntity.longitude = gpsDf.format(LocationHelper.location.getLongitude());
            taskEntity.latitude = gpsDf.format(LocationHelper.location.getLatitude());
        }
    }

    /**
     * An empty list returns silently, except in showMode 1, where it toasts; that path casts the
     * activity to BaseActivity. showMode 0 only calls hasReadTabExplanation and returns without a
     * dialog. Other modes show a non-cancelable dialog listing each explanation line.
     */
    public void showTabExplanation(List<String> explanationList, String tabName, String tabTitle, int showMode) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (explanationList.size() == 0 && showMode == 1) {     //无测报规范说明
            ((BaseActivity) activity).makeToast("无测报规范说明");
            return;
        }
        if (explanationList.size() == 0) {
            return;
        }
        FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
        fileDataBaseUtil.hasReadTabExplanation(tabName);
        if (showMode == 0) return;
        fileDataBaseUtil.close();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        final View inflate = activity.getLayoutInflater().inflate(R.layout.explanation_dialog, null);
        // On the task list screen the read-checkbox row is hidden, but the checkbox still defaults
        // to checked, so OK marks the table as read.
        if (activity instanceof TaskListActivity) {
            inflate.findViewById(R.id.ll_check).setVisibility(View.GONE);
        }
        builder.setView(inflate);
        AlertDialog dialog = builder.create();
        dialog.show();
        if (!tabTitle.equals("")) {
            TextView tv_tab_name = inflate.findViewById(R.id.tv_tab_name);
            tv_tab_name.setVisibility(View.VISIBLE);
            tv_tab_name.setText(tabTitle);
        }
        final LinearLayout messageLayout = inflate.findViewById(R.id.ll_content);
        for (String value : explanationList) {
            View view = View.inflate(activity, R.layout.view_item_tab_explanation, null);
            TextView tv_message = view.findViewById(R.id.tv_message);
            tv_message.setText(value);
            messageLayout.addView(view);
        }
        // Because the dialog is not cancelable, the OK button is the only way out. A checked box
        // stores the table as read; an unchecked one deletes its explanation record.
        final CheckBox checkbox = inflate.findViewById(R.id.checkbox);
        checkbox.setChecked(true);//默认已读
        inflate.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
                if (checkbox.isChecked()) {  //选中已读
                    fileDataBaseUtil.setHasRead(tabName);
                } else {  //非选中状态
                    fileDataBaseUtil.deleteTabExplanation(tabName);
                }

                fileDataBaseUtil.close();
                dialog.dismiss();
            }
        });
    }

    /**
     * A response Code of "0" reports "1". Any other code, a missing Code field (which leaves
     * strCode empty), or a network failure reports "".
     */
    public static void removeMediaByPath(String path, final ResultBack resultBack) {
        RequestParams params = new RequestParams();
        params.put("path", path);
        AsyncHttpClientUtil.postCb("/common/removeMediaByPath", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                String strCode = "";
                try {
                    strCode = response.getString("Code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (strCode.equals("0")) {//移除成功
                    resultBack.onResultBack("1");
                } else {
                    resultBack.onResultBack("");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                resultBack.onResultBack("");
            }
        });
    }


    /**
     * Fetches the list from the server when the intent carries a checkState extra or has tag "1".
     * Otherwise it answers at once with an empty list.
     */
    public void isChangeTableName(String tableName, final ResultBack resultBack) {
        String checkState = activity.getIntent().getStringExtra("checkState");
        if (checkState != null) {
            getChangeTableName(tableName, resultBack);
        } else {
            String tag = activity.getIntent().getStringExtra("tag");
            if (tag != null) {
                if (tag.equals("1")) {
                    getChangeTableName(tableName, resultBack);
                    return;
                }
            }

            ArrayList<DictionaryEntity> changeTabList = new ArrayList<>();
            resultBack.onResultBack(changeTabList);
        }
    }

    //获取可更改表的表名列表
    public void getChangeTableName(String tableName, final ResultBack resultBack) {
        // OrigiTableName names the source table, and isCanUse is added on every screen except the
        // update one. Each Data item maps diseaseName to keyName, diseaseTableName to keyId,
        // newTableName to otherIdName, and tableType to simpleKeyName. A parse error returns
        // without invoking resultBack. A network failure delivers an empty list.
        RequestParams params = new RequestParams();
        params.put("OrigiTableName", tableName);
        if (!(activity instanceof TaskTableUpdateActivity)) {//非修改界面才传该字段
            params.put("isCanUse", "1");
        }
        AsyncHttpClientUtil.postCb("/ceBaoFunction/getChangeTableName", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                ArrayList<DictionaryEntity> changeTabList = new ArrayList<>();
                try {
                    JSONArray DataArray = response.getJSONArray("Data");
                    for (int i = 0; i < DataArray.length(); i++) {
                        JSONObject objectItem = DataArray.getJSONObject(i);
                        DictionaryEntity entity = new DictionaryEntity();
                        entity.keyName = objectItem.getString("diseaseName");
                        entity.keyId = objectItem.getString("diseaseTableName");
                        entity.otherIdName = objectItem.getString("newTableName");
                        entity.simpleKeyName = objectItem.getString("tableType");
                        changeTabList.add(entity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                resultBack.onResultBack(changeTabList);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ArrayList<DictionaryEntity> changeTabList = new ArrayList<>();
                resultBack.onResultBack(changeTabList);
            }
        });
    }

    /**
     * SurveyType 10 identifies the base land fixed-point registration rule; the first match ends
     * the scan.
     */
    public boolean hasBasePointTab(TabListEntity listEntity) {
        boolean flag = false;
        for (TaskRule rule : listEntity.taskList) {
            if (rule.SurveyType == 10) {//基本地块定点登记
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * 调查：测报规范集合中添加基础点定点登记表
     */
    public void addBasePointTab(TabListEntity listEntity) {
        // Does nothing for an empty list or one that already holds a type-10 rule. Otherwise it
        // looks up the rule by the first entry's masterTable and appends it marked as in cycle; if
        // the lookup returns null, nothing is added.
        if (listEntity.taskList.size() > 0) {
            boolean hasBasePointTab = hasBasePointTab(listEntity);
            if (hasBasePointTab) {
                return;
            }
            SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
            TaskRule rule = systemDataBaseUtil.getBaseLandPointTab(listEntity.taskList.get(0).masterTable);
            systemDataBaseUtil.close();
            if (rule != null) {
                rule.isInCycle = true;
                listEntity.taskList.add(rule);
            }
        }
    }

}
