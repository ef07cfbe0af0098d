/*
 * Decides whether the current network has already reported a chosen task table and opens the
 * matching screen. hasSubmit asks the server, stores the answer in the static flag and guid map,
 * and then initTabInfo branches on it. Reported tables get a dialog leading to the update screen.
 * Unreported ones open the collect screen, either with the one remaining local draft or with just
 * the rule. taskRule is kept on the instance because the asynchronous callbacks read it later, so
 * starting another lookup before one returns replaces it.
 */
package com.android.farming.monitor;

import android.content.Intent;

import com.android.farming.R;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.monitor.entity.SingleTabRecord;
import com.android.farming.monitor.entity.TaskRule;
import com.android.farming.monitor.report.TaskTableCollectActivity;
import com.android.farming.monitor.report.TaskTableUpdateActivity;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.xml.TaskEntity;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LimitToCollectUtil {
    TaskListActivity activity;
    /**
     * Static and shared by all instances: -1 unknown, 0 not submitted, 1 submitted. It is reset
     * to -1 before each lookup, so a value from an earlier table does not carry over.
     */
    public static  int hasSubmit  = -1;//是否提交过
    TaskRule taskRule;

    /**
     * Maps a table name to the Data string returned when that table was found reported;
     * initTabInfo uses it as the guid of the record to edit. It is static, so entries persist
     * across instances.
     */
    public static Map<String, String> hasSubmitGuid = new HashMap<>();




    public LimitToCollectUtil(TaskListActivity activity) {
        this.activity = activity;
    }

    // 判断是否上报过
    public void hasSubmit(TaskRule taskRule) {
        this.taskRule = taskRule;
        hasSubmit = -1;
        activity.makeToast("正在查询...");
        RequestParams params = new RequestParams();
        params.put("netId", SharedPreUtil.read("NetID"));
        params.put("tableName", taskRule.TableName);

        AsyncHttpClientUtil.postCb("/myTask/findNetTableNameReportSituation",
                params, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        try {
                            String data = response.getString("Data");

                            // A Data value of "" or "0" means not reported; any other value means
                            // reported and is stored as the table's guid. For example, Data "abc"
                            // gives hasSubmit 1 and map[table] = "abc". A missing Data field
                            // throws here and leaves hasSubmit at -1.
                            if (data.equals("") || data.equals("0")) {
                                hasSubmit = 0;
                            } else {
                                hasSubmit = 1;
                                // Only the remove depends on the condition; the put below runs in
                                // either case and would replace an earlier value on its own.
                                if(hasSubmitGuid.containsKey(taskRule.TableName))
                                    hasSubmitGuid.remove(taskRule.TableName);
                                    hasSubmitGuid.put(taskRule.TableName,data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        initTabInfo();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        // When offline, locally stored rows with status "1" count as proof of
                        // submission; otherwise hasSubmit stays -1 (unknown).
                        if (hasSubmit != 1) {
                            FileDataBaseUtil dataBaseUtil = new FileDataBaseUtil();
                            ArrayList<TaskEntity> mList = dataBaseUtil.queryTabData(taskRule.TableName, SharedPreUtil.read("NetID"), "1");
                            dataBaseUtil.close();
                            if (mList.size() > 0) {
                                hasSubmit = 1;
                            }
                        }
                        initTabInfo();
                    }
                });
    }

    private void initTabInfo() {
        // This runs from a network callback, so it returns without any UI when the activity is
        // gone or finishing.
        if (activity == null || activity.isFinishing())
            return;
        if (hasSubmit == -1) {//查询失败
            activity.makeToast("服务请求失败");
            return;
        }
        if (hasSubmit == 1) {//已上报
            String message = activity.getBaseContext().getResources().getString(R.string.submited_message);
            activity.showAlertDialog(message, "修改", R.color.base_color, new PositiveButtonClick() {
                @Override
                public void onClick() {
                    SingleTabRecord record = new SingleTabRecord();
                    // When no guid was stored, for example after the offline fallback set
                    // hasSubmit to 1, the record goes to the update screen with its guid left at
                    // the default.
                    if(hasSubmitGuid.containsKey(taskRule.TableName)){
                        record.guid=hasSubmitGuid.get(taskRule.TableName);
                    }
                    record.tabType = taskRule.PlantName;
                    record.sqlName = taskRule.TableName;
                    record.tableName = taskRule.TableCharName;
                    Intent intent = new Intent(activity, TaskTableUpdateActivity.class);
                    intent.putExtra("singleTabRecord", record);
                    activity.startActivity(intent);
                }
            });
        } else {//查询未上报
            TaskEntity taskEntity = searchLocalData();
            if (taskEntity == null) {//无本地数据
                Intent intent = new Intent(activity, TaskTableCollectActivity.class);
                intent.putExtra("taskRule", taskRule);
                activity.startActivity(intent);
            } else {//有未上报数据
                Intent intent = new Intent(activity, TaskTableCollectActivity.class);
                taskEntity.SurveyType=taskRule.SurveyType;
                intent.putExtra("TaskEntity", taskEntity);
                activity.startActivity(intent);
            }
        }
    }


    /**
     * 查询本地数据
     */
    private TaskEntity searchLocalData() {
        FileDataBaseUtil dataBaseUtil = new FileDataBaseUtil();
        // Status "0" selects unsubmitted rows, while the offline fallback in hasSubmit queries "1"
        // for submitted ones.
        ArrayList<TaskEntity> mList = dataBaseUtil.queryTabData(taskRule.TableName, SharedPreUtil.read("NetID"), "0");
        TaskEntity taskEntity = null;
        if (mList.size() > 0) {
            taskEntity = mList.get(0);
        }
        // Every row after the first is deleted by guid, so at most one draft per table and network
        // remains. For example, three drafts leave only mList.get(0).
        if (mList.size() > 1) {
            for (int i = 1; i < mList.size(); i++) {
                dataBaseUtil.deleteTaskById(mList.get(i).guid);
            }
        }
        dataBaseUtil.close();
        return taskEntity;
    }
}
