/*
 * Supports the multi-table collection screen. setSurveyType writes flags onto the
 * MultipleCollectActivity that describe which rule types a task list contains and which of them
 * are in cycle. initAdddTab appends extra tables for the plant to the list. checkPointTab and
 * canAdd decide whether a table may be added or submitted, and checkPointTab also raises a dialog
 * on the same activity. selectLastReportByMoreTabName fetches a point's last report from the
 * server, parses it on a worker thread and then signals the caller's Handler.
 */
package com.android.farming.monitor.report.multiple;

import android.app.Activity;
import android.os.Handler;

import com.android.farming.monitor.entity.AddTab;
import com.android.farming.monitor.entity.AddTabGroup;
import com.android.farming.monitor.entity.TabListEntity;
import com.android.farming.monitor.entity.TaskRule;
import com.android.farming.monitor.report.help.SaveOrParseDataHelper;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MultipleCollectUtil {
    MultipleCollectActivity activity;

    public MultipleCollectUtil(MultipleCollectActivity activity) {
        this.activity = activity;
    }

    public MultipleCollectUtil() {
    }

    /**
     * Types 3 and 8 go to the hasJiYian group and every other type to the hasDiseases group. Flags
     * are only ever set true, or for the NotOther flags set false, and are never reset, so the
     * activity must start them at their defaults. For example, in-cycle rules of types 3 and 8
     * clear hasJiYianIngNotOtherIng because of the 3, while an in-cycle type 8 alone leaves it
     * unchanged.
     */
    public void setSurveyType(TabListEntity listEntity) {
        for (TaskRule taskRule : listEntity.taskList)
            if (taskRule.SurveyType == 3 || taskRule.SurveyType == 8) {
                activity.hasJiYian = true;
                //有基因，判断基因是否进入周期，判断除基因以外的类型是否开启
                if (taskRule.isInCycle) {
                    activity.hasJiYianIng = true;
                    if (taskRule.SurveyType != 8)
                        activity.hasJiYianIngNotOtherIng = false;
                }
            } else {
                activity.hasDiseases = true;
                //有病虫害
                if (taskRule.isInCycle) {
                    activity.hasDiseasesIng = true;
                    if (taskRule.SurveyType != 7)
                        activity.hasDiseasesNotOtherIng = false;
                }
            }
    }

    /**
     * Each entry of the "pointTabRelation" JSON array maps mainTable to fromTable. For a table
     * whose status is "4", the table related to it must be in tabStatus whenever it exists among
     * the tasks. Otherwise a dialog names both tables by their display names and false is returned
     * at the first such table. If the preference is missing or malformed, the exception is caught
     * and the check passes.
     */
    public boolean checkPointTab(Map<String, String> tabStatus, List<MultipleTask> tasks) {
        Map<String, String> sub = new HashMap<>();
        Map<String, String> tabCName = new HashMap<>();
        try {
            String str = SharedPreUtil.read("pointTabRelation");
            JSONArray pointTabArray = new JSONArray(str);
            for (int i = 0; i < pointTabArray.length(); i++) {
                JSONObject jsonObject = pointTabArray.getJSONObject(i);
                sub.put(jsonObject.getString("mainTable"), jsonObject.getString("fromTable"));
            }
            for (MultipleTask multipleTask : tasks) {
                // Display names are keyed by the task's SqTabName, so the relation's table names
                // must use the same key.
                tabCName.put(multipleTask.taskEntity.SqTabName, multipleTask.taskRule.TabOtherName);
            }
            for (String TabId : tabStatus.keySet()) {
                if (tabStatus.get(TabId).equals("4")) {
                    String mainTab = sub.get(TabId);
                    if (!tabCName.containsKey(mainTab) || tabStatus.containsKey(mainTab))
                        continue;
                    String message = tabCName.get(TabId) + "调查需要在发生病虫害处进行,\n请添加" + tabCName.get(mainTab) + "调查";
                    activity.showSureDialog(message);
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Builds a map from table name to AddTab for every add group of the plant. It also appends to
     * listEntity.taskList each group's rule whose table is not already present, so the caller's
     * list grows. hasDTable is used only as a set of existing table names.
     */
    public Map<String, AddTab> initAdddTab(TabListEntity listEntity) {
        Map<String, String> hasDTable = new HashMap<>();
        Map<String, AddTab> addTabMap = new HashMap<>();
        for (TaskRule taskRule : listEntity.taskList) {
            hasDTable.put(taskRule.TableName, taskRule.TableName);
        }
        FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
        List<AddTabGroup> addTabGroups = fileDataBaseUtil.getAddList(listEntity.PlantName);
        fileDataBaseUtil.close();
        for (AddTabGroup addTabGroup : addTabGroups) {
            addTabMap.put(addTabGroup.taskRule.TableName, addTabGroup.addTab);
            if (!hasDTable.containsKey(addTabGroup.taskRule.TableName))
                listEntity.taskList.add(addTabGroup.taskRule);
        }
        return addTabMap;
    }

    /**
     * The preference key "<guid>getLastData" is set to "1" only after at least one returned item
     * with a non-empty mFieldList is parsed. Once set, later calls for that guid return without a
     * request.
     */
    public void selectLastReportByMoreTabName(String guid, final Activity activity, final String landId, String tableName, final Handler mHandler) {
        final String getLastData = guid + "getLastData";
        if (SharedPreUtil.read(getLastData).equals("1"))
            return;
        RequestParams params = new RequestParams();
        params.put("landId", landId);
        params.put("netId", SharedPreUtil.read("NetID"));
        params.put("tableName", tableName);
        params.put("cityCode", SharedPreUtil.read("cityCodeNet"));
        AsyncHttpClientUtil.postCb("/ceBaoFunction/selectLastReportByMoreTabName", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, final JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Parsing runs off the callback thread. Message 1004 is sent after the loop even
                // if parsing threw, but a failed request sends nothing.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONArray jsonArray = response.getJSONArray("Data");
                            SaveOrParseDataHelper saveOrParseDataHelper = new SaveOrParseDataHelper(activity);
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject object = jsonArray.getJSONObject(j);
                                // landId is put into each item before parseTabResult reads it.
                                object.put("landId", landId);
                                JSONArray mFieldList = object.getJSONArray("mFieldList");
                                if (mFieldList.length() > 0) {
                                    saveOrParseDataHelper.parseTabResult(object, object.getString("tableName"));
                                    SharedPreUtil.save(getLastData, "1");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mHandler.sendEmptyMessage(1004);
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
     * Any in-cycle task whose survey type is neither 7 nor 8 counts.
     */
    public static boolean hasImportantTask(List<MultipleTask> multipleTasks) {
        for (MultipleTask task : multipleTasks) {
            if (task.taskRule.SurveyType == 7 || task.taskRule.SurveyType == 8)
                continue;
            if (task.taskRule.isInCycle)
                return true;
        }
        return false;
    }

    /**
     * Checks run in order. Type 10 is always addable, even out of cycle or already added.
     * Otherwise the task must be in cycle, must not be type 4 and must not be in tabMap. Types 7
     * and 8 are further blocked while any important task is in cycle; for example, an in-cycle
     * type 7 next to an in-cycle type 0 gives false.
     */
    public static boolean canAdd(MultipleTask multipleTask, Map<String, String> tabMap, List<MultipleTask> multipleTasks) {
        if (multipleTask.taskRule.SurveyType == 10)
            return true;
        if (!multipleTask.taskRule.isInCycle)
            return false;
        if (multipleTask.taskRule.SurveyType == 4)
            return false;
        if (tabMap.containsKey(multipleTask.taskRule.TableName))
            return false;
        if (multipleTask.taskRule.SurveyType == 7 || multipleTask.taskRule.SurveyType == 8)
            return !hasImportantTask(multipleTasks);// 不能与其它进行中的任务同时存在
        return true;
    }

    /**
     * Three fixed table names, plus any survey type 7 rule, allow more than one table.
     */
    public static boolean canAddMoreTab(MultipleTask multipleTask) {
        if (multipleTask.taskRule.TableName.equals("TB_VegetableShedDiseaseIvg"))
            return true;
        if (multipleTask.taskRule.TableName.equals("TB_VegetableLandDiseaseIvg"))
            return true;
        if (multipleTask.taskRule.TableName.equals("Tb_OtherCropIvg"))
            return true;
        return multipleTask.taskRule.SurveyType == 7;
    }

    public static boolean isOtherCrop(MultipleTask multipleTask) {
        if (multipleTask.taskRule.TableName.equals("Tb_OtherCropIvg"))
            return true;
        return false;
    }
}
