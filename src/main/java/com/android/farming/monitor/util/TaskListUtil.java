/*
 * Starts survey screens for monitoring tasks and copies task-related data from the server into
 * local stores. surveyMultiple and surveySinle run guard checks such as double click, location,
 * survey cycle and device registration. They then open MultipleCollectActivity or
 * TaskTableCollectActivity, or go through a server check (hasPointDis, GetTabUploadCount,
 * LimitToCollectUtil) that opens the collect screen itself when the check passes. The fetch
 * methods post through AsyncHttpClientUtil.postCb and store the response's "Data" field in
 * SystemDataBaseUtil, FileDataBaseUtil or SharedPreUtil, often reporting back through a
 * ResultBack. Message lists parsed from XML on worker threads reach mHandler as codes 1001 and
 * 1002, and two boolean flags stop a second request of the same kind while one is in flight.
 */
package com.android.farming.monitor.util;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.LimitToCollectUtil;
import com.android.farming.monitor.TabUtil;
import com.android.farming.monitor.TaskListActivity;
import com.android.farming.monitor.entity.MyTaskType;
import com.android.farming.monitor.entity.TabListEntity;
import com.android.farming.monitor.entity.TaskRule;
import com.android.farming.monitor.report.TaskTableCollectActivity;
import com.android.farming.monitor.report.help.InitializeDataHelper;
import com.android.farming.monitor.report.help.ParseTabXmlHelper;
import com.android.farming.monitor.report.help.TabLocationUtil;
import com.android.farming.monitor.report.multiple.MultipleCollectActivity;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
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

public class TaskListUtil {
    /**
     * Dictionary type name stamped on every row built in selectEquipmentRelationalListTable, and
     * the key cleared before those rows are inserted.
     */
    public final String equipmentRelationalList = "equipmentRelationalList";
    TaskListActivity activity;
    MyTaskType myTaskType;
    /**
     * Set by getExtraTaskTab and read again inside its response callback, so a later call
     * overwrites the values an earlier pending request will store under.
     */
    String PlantName = "";
    String TaskName = "";

    /**
     * The activity serves as the Context for intents and dialogs, and its isFinishing state
     * decides whether network callbacks still touch the UI.
     */
    public TaskListUtil(TaskListActivity activity, MyTaskType myTaskType) {
        this.activity = activity;
        this.myTaskType = myTaskType;
    }

    /**
     * 多点调查
     */
    public void surveyMultiple(TabListEntity tabListEntity) {
        // Each guard ends the call silently; any message to the user comes from the activity
        // method itself.
        if (activity.isDoubleClick())
            return;
        if (!activity.hasLocation())
            return;

        // One rule inside its survey cycle is enough to continue; rules outside the cycle are
        // still passed on below.
        boolean isInCycle = false;
        for (TaskRule taskRule : tabListEntity.taskList) {
            if (taskRule.isInCycle)
                isInCycle = true;
        }
        if (!isInCycle) {
            activity.showSureDialog("当前时间内暂无调查内容");
            return;
        }

        Intent intent = new Intent(activity, MultipleCollectActivity.class);
        // A fresh entity is filled so that removing duplicates does not change the caller's
        // taskList.
        TabListEntity tabListEntity1 = new TabListEntity();
        tabListEntity1.TaskName = tabListEntity.TaskName;
        tabListEntity1.PlantName = tabListEntity.PlantName;
        tabListEntity1.canSurveyMultiple = tabListEntity.canSurveyMultiple;
        //去除重复
        Map<String, String> map = new HashMap<>();
        // Keeps only the first rule per TableName, in order: rules for tables A, B, A yield A, B.
        for (TaskRule taskRule : tabListEntity.taskList) {
            if (map.containsKey(taskRule.TableName))
                continue;
            map.put(taskRule.TableName, taskRule.TableName);

            tabListEntity1.taskList.add(taskRule);
        }
        // Checked only after the deduplicated list is built; a true result aborts before the
        // activity starts.
        if (TabLocationUtil.hasOtherNetSurvey(activity, tabListEntity1.PlantName, 0))
            return;

        intent.putExtra("TabListEntity", tabListEntity1);
        activity.startActivity(intent);
    }


    /**
     * 单点调查
     */
    public void surveySinle(TaskRule taskRule, Map<String, String> siteMap) {
        if (activity.isDoubleClick())
            return;

        // Checks run in this order: multi-point rules only show their explanation, then the cycle
        // check, then the device check, then location.
        if (taskRule.SurveyMultiple == 1) {
            showTabExplanation(taskRule);
            return;
        }
        if (!taskRule.isInCycle) {
            activity.showSureDialog("不在测报时间内,无法调查");
            return;
        }
        // A table name present in siteMap blocks the survey with the device-not-registered dialog.
        if (siteMap.containsKey(taskRule.TableName)) {
            activity.showSureDialog("您还没有登记设备，无法填报");
            return;
        }

        if (!activity.hasLocation())
            return;

        // This table always goes to the multi-point screen as a one-rule entity. Its TaskName is
        // the display name with the plant removed, e.g. "水稻病虫调查" with PlantName "水稻" gives "病虫调查".
        if (taskRule.TableName.equals("Tb_OtherCropIvg")) {
            if (TabLocationUtil.hasOtherNetSurvey(activity, taskRule.PlantName, 0))
                return;
            TabListEntity tabListEntity = new TabListEntity();
            tabListEntity.TaskName = taskRule.TableCharName.replace(taskRule.PlantName, "");
            tabListEntity.PlantName = taskRule.PlantName;
            tabListEntity.taskList = new ArrayList<>();
            tabListEntity.ingCount = 1;
            tabListEntity.taskList.add(taskRule);

            Intent intent = new Intent(activity, MultipleCollectActivity.class);
            intent.putExtra("TabListEntity", tabListEntity);
            activity.startActivity(intent);
            return;
        }
        // SurveyType 4 is tested before OnlyOne, and OnlyOne before SurveyType 6. The first three
        // branches open the collect screen only after an asynchronous check succeeds.
        if (taskRule.SurveyType == 4)//点位类型，需先确认点位已触发
            hasPointDis(taskRule);
        else if (taskRule.OnlyOne == 1)
            GetTabUploadCount(taskRule);
        else if (taskRule.SurveyType == 6) {//检查是否已提交
            // Created on first use and kept for later calls.
            if (limitToCollectUtil == null)
                limitToCollectUtil = new LimitToCollectUtil(activity);
            limitToCollectUtil.hasSubmit(taskRule);
        } else {
            if (TabLocationUtil.hasOtherNetSurvey(activity, taskRule.PlantName,0))
                return;

            // Request code 1003 is the same one the point and upload-count checks use, so the
            // activity handles all single-point results alike.
            Intent intent = new Intent(activity, TaskTableCollectActivity.class);
            intent.putExtra("taskRule", taskRule);
            activity.startActivityForResult(intent, 1003);
        }
    }

    /**
     * 获取额外添加的任务报表及字典
     */
    public void getExtraTaskTab(ResultBack resultBack) {
        //查找可多点调查的任务
        SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
        // The database handle is closed before any network work starts.
        List<TabListEntity> tabListEntities = systemDataBaseUtil.searchTaskListTask(myTaskType.PlantName);
        systemDataBaseUtil.close();
        // If several tasks allow multi-point survey, the last one in the list decides PlantName
        // and TaskName.
        for (TabListEntity tabListEntity : tabListEntities) {
            if (tabListEntity.canSurveyMultiple) {
                PlantName = tabListEntity.PlantName;
                TaskName = tabListEntity.TaskName;
            }
        }
        // With no multi-point task the callback fires at once with an empty string and no request
        // is made.
        if (PlantName.equals("") || TaskName.equals("")) {
            resultBack.onResultBack("");
            return;
        }

        RequestParams params = new RequestParams();
        params.put("netId", SharedPreUtil.read("NetID"));
        params.put("PlantName", PlantName);
        params.put("TaskName", TaskName);
        AsyncHttpClientUtil.postCb("/TaskService/getExtraTaskTab", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // When the activity is finishing the callback is skipped entirely, so resultBack
                // is not invoked on that path.
                if (activity != null && !activity.isFinishing()) {
                    try {
                        // The Data string is stored as is. A parse or insert error is swallowed
                        // and resultBack is still called with "".
                        String json = response.getString("Data");
                        SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
                        systemDataBaseUtil.insertExtraTasks(PlantName, TaskName, json);
                        systemDataBaseUtil.close();
                    } catch (Exception e) {
                    }
                    resultBack.onResultBack("");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject response) {
                super.onFailure(statusCode, headers, e, response);
                if (activity != null && !activity.isFinishing()) {
                    resultBack.onResultBack("");
                }
            }
        });
    }

    /**
     * 获取农田信息
     */
    public void getLandInfo(ResultBack resultBack) {
        RequestParams params = new RequestParams();
        params.put("netId", SharedPreUtil.read("NetID"));
        params.put("plantName", myTaskType.PlantName);
        AsyncHttpClientUtil.postCb("/tbMissonnew/selectLandInfo", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // Data arrives as a JSON string that is parsed into an array before insertion.
                    String userTable = response.getString("Data");
                    JSONArray userArray = new JSONArray(userTable);

                    FileDataBaseUtil util = new FileDataBaseUtil();
                    util.insertLandInfoList(userArray, myTaskType.PlantName);
                    util.close();
                    // The refresh notice and the saved "1" flag are reached only if the insert
                    // succeeded. An exception skips both, but resultBack is still called.
                    TabUtil.loadedData(TabUtil.refreshLandPoint, myTaskType.PlantName);
                    SharedPreUtil.save(myTaskType.PlantName + "getLandInfo", "1");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // resultBack may be null here. On request failure it is never called.
                if (resultBack != null)
                    resultBack.onResultBack("");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject response) {
                super.onFailure(statusCode, headers, e, response);
            }
        });
    }

    /**
     * 获取点位与报表的对应关系并缓存
     */
    public void getPointTabRelation() {
        // Throttled by TabUtil.nomalCanLoadData, which is keyed on the same path under which the
        // timestamp is saved on success below.
        if (!TabUtil.nomalCanLoadData("/common/selectTbEquipmentrelationallisttable", 10L))
            return;

        RequestParams params = new RequestParams();
        params.put("type", "2");
        AsyncHttpClientUtil.postCb("/common/selectTbEquipmentrelationallisttable", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    String Data = response.getString("Data");
                    // The raw Data string is cached in preferences under "pointTabRelation";
                    // nothing is parsed here.
                    SharedPreUtil.save("pointTabRelation", Data);
                    SharedPreUtil.save("/common/selectTbEquipmentrelationallisttable", DateTimeTool.dfTime.format(new Date()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject response) {
                super.onFailure(statusCode, headers, e, response);
            }
        });
    }


    /**
     * 获取设备关联表字典
     */
    public void selectEquipmentRelationalListTable(ResultBack resultBack) {
        RequestParams params = new RequestParams();
        params.put("netId", SharedPreUtil.read("NetID"));
        AsyncHttpClientUtil.postCb("/common/selectEquipmentRelationalListTable", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (activity == null || activity.isFinishing())
                    return;

                // Created outside the try so that the rows built before an error are still handed
                // to resultBack.
                JSONArray dicarray = new JSONArray();

                try {
                    JSONArray array = response.getJSONArray("Data");
                    // Each plain string from the server becomes one dictionary row, with all the
                    // flags set to "0" and id "0".
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsob = new JSONObject();

                        jsob.put("TypeName", equipmentRelationalList);
                        jsob.put("CanInput", "0");//是否可输入
                        jsob.put("SelectMore", "0");//是否多选
                        jsob.put("UseValue", "0");//是否Value值
                        jsob.put("isVariety", "0");
                        jsob.put("name", array.getString(i));
                        jsob.put("id", "0");

                        dicarray.put(jsob);
                    }
                    SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
                    // Clearing first makes the new list replace the stored one instead of adding
                    // to it.
                    systemDataBaseUtil.clearDiationary(equipmentRelationalList);
                    systemDataBaseUtil.insertDiationary(dicarray);
                    systemDataBaseUtil.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Success delivers a JSONArray and failure delivers "", so callers must handle
                // both types.
                resultBack.onResultBack(dicarray);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject response) {
                super.onFailure(statusCode, headers, e, response);
                resultBack.onResultBack("");
            }
        });
    }

    /**
     * 去服务器获取添加报表
     */
    public static void selectTbAddtab(ResultBack resultBack) {
        // Static, so it has no activity and never checks whether a screen is still open.
        RequestParams params = new RequestParams();
        params.put("plant", "");
        AsyncHttpClientUtil.postCb("/common/selectTbAddtab", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                FileDataBaseUtil util = new FileDataBaseUtil();
                try {
                    String userTable = response.getString("Data");
                    JSONArray userArray = new JSONArray(userTable);
                    util.insertAddTabList(userArray);
                    // resultBack is called only for a non-empty array. An empty result, a parse
                    // error or a failed request produce no callback.
                    if (userArray.length() > 0) {
                        resultBack.onResultBack(userArray);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Closed after the try, so the handle is released on every success path.
                util.close();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject response) {
                super.onFailure(statusCode, headers, e, response);
            }
        });
    }

    /**
     * 去服务器获取添加报表的字典
     */
    public static void geAddTabDic(String typeName, ResultBack resultBack) {
        RequestParams params = new RequestParams();
        params.put("typeName", typeName);
        AsyncHttpClientUtil.postCb("/common/selectDictionaryData", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    JSONArray userArray = response.getJSONArray("Data");
                    // An empty response leaves the stored dictionary untouched and fires no
                    // callback. Otherwise old entries of typeName are replaced.
                    if (userArray.length() > 0) {
                        SystemDataBaseUtil util = new SystemDataBaseUtil();
                        util.clearDiationary(typeName);
                        util.insertDiationary(userArray);
                        util.close();
                        resultBack.onResultBack("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject response) {
                super.onFailure(statusCode, headers, e, response);
            }
        });
    }

    /**
     * Messages are parsed from XML once per TaskRule. An empty list triggers a worker-thread parse
     * that ends in mHandler code 1001, and a filled list is shown directly.
     */
    public void showTabExplanation(final TaskRule taskRule) {
        if (initializeDataHelper == null)
            initializeDataHelper = new InitializeDataHelper(activity);

        if (taskRule.messageList.size() == 0) {
            activity.showDialog("正在加载测报规范...");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ParseTabXmlHelper parseTabXmlHelper = new ParseTabXmlHelper(activity);
                    // The parsed list is written back to the TaskRule, so later calls for the same
                    // rule skip the parse.
                    taskRule.messageList = parseTabXmlHelper.readMessageXml(taskRule.TableName);

                    Message message = new Message();
                    message.obj = taskRule;
                    message.what = 1001;
                    mHandler.sendMessage(message);
                }
            }).start();
        } else
            initializeDataHelper.showTabExplanation(taskRule.messageList, taskRule.TableName, taskRule.TabOtherName, 1);
    }

    /**
     * Receives results from the parse threads. The loading dialog is dismissed first for every
     * message code.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            activity.dismissDialog();
            switch (msg.what) {
                case 1001:
                    activity.dismissDialog();
                    TaskRule taskRule = (TaskRule) msg.obj;
                    // If the XML gave no messages for a rule that is in cycle, a toast replaces
                    // the empty explanation.
                    if (taskRule.messageList.size() == 0 && taskRule.isInCycle) {
                        activity.makeToast("请点击上方“调查”处进入");
                        return;
                    }
                    initializeDataHelper.showTabExplanation(taskRule.messageList, taskRule.TableName, taskRule.TabOtherName, 1);
                    break;

                case 1002:
                    TaskRule taskRule1 = (TaskRule) msg.obj;
                    // Code 1002 comes from loadMessage once the messages needed by the limit
                    // dialog are ready.
                    showLitmitSubmit(taskRule1);
                    break;
            }
        }
    };

    /**
     * True while a trigger check is pending, so repeated taps during the request are ignored.
     */
    boolean hasPointDis = false;

    /**
     * 位点类型是否已有点位触发
     */
    private void hasPointDis(final TaskRule taskRule) {
        if (hasPointDis)
            return;
        hasPointDis = true;

        RequestParams params = new RequestParams();
        params.put("netId", SharedPreUtil.read("NetID"));
        params.put("tableName", taskRule.TableName);

        activity.makeToast("正在加载");
        AsyncHttpClientUtil.postCb("/myTask/findIsHappenByTableName", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                hasPointDis = false;
                // Data "" or "0" maps to not triggered (2), any other value to triggered (1), and
                // a missing or unreadable Data to -1.
                int errcode = 0;//1已触发,2未触发,-1解析失败
                try {
                    String Success = response.getString("Data");
                    if (Success.equals("") || Success.equals("0"))
                        errcode = 2;
                    else
                        errcode = 1;
                } catch (Exception e) {
                    errcode = -1;
                    e.printStackTrace();
                }
                // The flag was already cleared above, so a closed activity does not leave later
                // checks blocked.
                if (activity == null || activity.isFinishing())
                    return;

                if (errcode == -1)
                    activity.makeToast("请求失败");
                else if (errcode == 2) {
                    String message = activity.getResources().getString(R.string.tab_point_statue);
                    activity.showSureDialog(message);
                } else {
                    Intent intent = new Intent(activity, TaskTableCollectActivity.class);
                    intent.putExtra("taskRule", taskRule);
                    activity.startActivityForResult(intent, 1003);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject response) {
                super.onFailure(statusCode, headers, e, response);
                hasPointDis = false;
                if (activity == null || activity.isFinishing())
                    return;
                activity.makeToast("请求失败");
            }
        });
    }

    //判断该任务的已上报数量是否达到上报上限
    boolean GetTabUploadCount = false;

    /**
     * Guarded by the field of the same name, which is set just before the request and cleared in
     * the callbacks.
     */
    private void GetTabUploadCount(final TaskRule taskRule) {
        if (GetTabUploadCount)
            return;

        activity.makeToast("正在获取上报情况");

        RequestParams params = new RequestParams();
        params.put("netId", SharedPreUtil.read("NetID"));
        params.put("tableName", taskRule.TableName);
        GetTabUploadCount = true;
        AsyncHttpClientUtil.postCb("/myTask/findNetTableNameNum", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                GetTabUploadCount = false;
                // Stays 0 if Data cannot be read, so only the local count is then compared with
                // the limit.
                int count = 0;
                try {
                    count = response.getInt("Data");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (activity == null || activity.isFinishing())
                    return;

                FileDataBaseUtil util = new FileDataBaseUtil();
                // Reports stored locally but not yet counted by the server are added to the server
                // count.
                int localNum = util.queryLocaNum(taskRule.TableName);
                util.close();

                // Example: server 3 plus local 2 against RNum 5 gives 5 >= 5, so the limit dialog
                // appears. With RNum 6 the collect screen opens.
                if (count + localNum >= taskRule.RNum) {
                    // An empty message list is first loaded on a worker thread, which then shows
                    // the dialog through mHandler code 1002.
                    if (taskRule.messageList.size() == 0)
                        loadMessage(taskRule);
                    else
                        showLitmitSubmit(taskRule);
                    return;
                }

                Intent intent = new Intent(activity, TaskTableCollectActivity.class);
                intent.putExtra("taskRule", taskRule);
                activity.startActivityForResult(intent, 1003);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject response) {
                super.onFailure(statusCode, headers, e, response);
                if (activity == null || activity.isFinishing())
                    return;
                // This reset comes after the finishing check, so a closed activity leaves the flag
                // set.
                GetTabUploadCount = false;
                activity.makeToast("上报情况获取失败");
            }
        });
    }

    /**
     * Fills taskRule.messageList off the main thread and posts code 1002 so that showLitmitSubmit
     * runs from mHandler.
     */
    private void loadMessage(final TaskRule taskRule) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ParseTabXmlHelper parseTabXmlHelper = new ParseTabXmlHelper(activity);
                taskRule.messageList = parseTabXmlHelper.readMessageXml(taskRule.TableName);

                Message message = new Message();
                message.obj = taskRule;
                message.what = 1002;
                mHandler.sendMessage(message);
            }
        }).start();
    }

    AlertDialog dialog;
    TextView tv_title;
    LinearLayout ll_content;
    Button btn_sure;

    public void showLitmitSubmit(TaskRule taskRule) {
        if (activity == null || activity.isFinishing())
            return;

        // The dialog and its views are built once and reused, and the content is refilled on each
        // call.
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setCancelable(false);
            View view = activity.getLayoutInflater().inflate(R.layout.plant_limit_dialog, null);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
            btn_sure = (Button) view.findViewById(R.id.btn_sure);
            builder.setView(view);
            dialog = builder.create();
        }
        dialog.show();

        // TabOtherName wins when set. A name ending in "调查" gets "说明", any other name gets "调查说明",
        // so "虫情调查" and "虫情" both become "虫情调查说明".
        String TabName = taskRule.TableCharName;
        if (!StrUtil.isNull(taskRule.TabOtherName))
            TabName = taskRule.TabOtherName;
        if (TabName.endsWith("调查"))
            TabName = TabName + "说明";
        else
            TabName = TabName + "调查说明";
        tv_title.setText(TabName);

        // Rows from the previous rule are removed before one row per message is added.
        ll_content.removeAllViews();
        for (String message : taskRule.messageList) {
            View view = View.inflate(activity, R.layout.view_item_tab_explanation, null);
            TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
            tv_message.setText(message);
            ll_content.addView(view);
        }

        // The listener is set again on each call; it only closes the shared dialog.
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Both helpers are created on first use by showTabExplanation and surveySinle and then reused.
     */
    InitializeDataHelper initializeDataHelper;
    LimitToCollectUtil limitToCollectUtil;
}
