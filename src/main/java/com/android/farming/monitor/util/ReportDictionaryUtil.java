/*
 * Shows pick-lists for form fields and keeps their local dictionary tables in step with the
 * server. showArray picks a source from the field's arrayName, and most paths first show the
 * locally cached entries through initLocalData. They then post a server request whose reply is
 * mapped into uniform rows (TypeName, CanInput, SelectMore, UseValue, isVariety, name, id).
 * saveDictionary writes those rows on a worker thread, and the handler then reopens the list
 * through showSelectDialog on the main thread, or only notifies resultBack when one is set. The
 * fields editText, entity, dicType, data and viewList hold the state of the current request
 * between these asynchronous steps.
 */
package com.android.farming.monitor.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.TabUtil;
import com.android.farming.monitor.entity.DictionaryEntity;
import com.android.farming.monitor.report.help.SelectSurveyPlace;
import com.android.farming.monitor.report.multiple.MultipleCollectActivity;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.sqlite.cebaodb.CebaoDataBaseUtil;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;
import com.android.farming.util.AlertDialogForForecast;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.xml.FieldEntity;
import com.android.farming.xml.TaskEntity;
import com.android.farming.xml.ViewEntity;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each instance serves one Activity, which every callback casts to BaseActivity to dismiss its
 * loading dialog, show toasts and show notices.
 */
public class ReportDictionaryUtil {

    Activity activity;
    /**
     * Owns the selection dialog; every path checks dialogIsShowing before refreshing it, so a
     * dialog closed by the user is not reopened.
     */
    AlertDialogForForecast alertDialogUtil;
    /**
     * Target of the current selection, replaced on each showArray call; initLocalData and
     * showSelectDialog do nothing while it is null.
     */
    EditText editText;
    /**
     * Task being filled in; it supplies UserId, SqTabName, tabType and listEntity to the requests
     * and to the template path.
     */
    private TaskEntity data;
    /**
     * Expected to line up index by index with data.listEntity, because the template path reads
     * both lists with the same index.
     */
    List<ViewEntity> viewList = new ArrayList<>();
    /**
     * Used as a substring test in showArray and as an exact match in showSelectDialog, where local
     * file records are merged into the list.
     */
    final String findOrchardName = "orchardName";
    /**
     * When set, finished loads call onResultBack("") instead of showing the list, which lets this
     * class refresh dictionaries without any UI.
     */
    ResultBack resultBack;
    /**
     * Field currently being served; loadDic reads its isVariety flag and getDictionary reads its
     * canInput flag after the network reply.
     */
    FieldEntity entity;
    SelectSurveyPlace selectSurveyPlace;
    /**
     * Chooses getNtbDictionary over getDictionary for plain dictionary lookups in loadDic.
     */
    public boolean isNtb;
    //1=调查码；2=普通字典；3：品种字典；4：订单号
    int dicType;

    /**
     * Builds the dialog helper once, so every field served by this instance shares the same
     * dialog.
     */
    public ReportDictionaryUtil(Activity activity) {
        this.activity = activity;
        alertDialogUtil = new AlertDialogForForecast(activity);
    }

    /**
     * Must be called before showArray on the region, template, survey-code and equipment paths,
     * because those read data without a null check.
     */
    public void setData(TaskEntity data, List<ViewEntity> viewList) {
        this.data = data;
        this.viewList = viewList;
    }

    public void setResultBack(ResultBack resultBack) {
        this.resultBack = resultBack;
    }

    /**
     * The checks run in order and the first match wins, so a name that contains both "appCode" and
     * "[" takes the survey-code path. Names that match no branch fall through to loadDic
     * unchanged.
     */
    public void showArray(FieldEntity fieldEntity, EditText editText) {
        this.editText = editText;
        entity = fieldEntity;
        String arrayName = fieldEntity.arrayName;
        // Created lazily and then reused, so later calls go to the same SelectSurveyPlace.
        if (selectSurveyPlace == null) {
            selectSurveyPlace = new SelectSurveyPlace(activity);
        }
        //调查区域联动
        if (selectSurveyPlace.isRegionSelect(fieldEntity)) {
            selectSurveyPlace.setData(data, fieldEntity, viewList);
            return;
        }
        //订单号
        if (arrayName.equals("orderNumber")) {
            // Order numbers are kept per field; a field named "code" reads stored numbers under
            // the key "codeorderNumber" and shows them in the number dialog.
            String orderNumKey = fieldEntity.fieldName + "orderNumber";
            FileDataBaseUtil db = new FileDataBaseUtil();
            String[] no = db.queryNos(orderNumKey);
            dicType = 4;
            alertDialogUtil.showNoDialog(orderNumKey, editText, no);
            return;
        }
        //调查码
        if (arrayName.contains("appCode")) {
            dicType = 1;
            // Cached survey codes are shown at once, and the server request then refreshes them.
            initLocalData(fieldEntity.arrayName);
            getAppCode(fieldEntity.arrayName);
            return;
        }
        //植保工程设备
        if (arrayName.contains("植保工程No")) {
            // Equipment lists use the plain dictionary code, so an empty result leaves the dialog
            // open instead of closing it.
            dicType = 2;
            initLocalData(fieldEntity.arrayName);
            findZbgcEquipment(fieldEntity.arrayName);
            return;
        }
        //果园名称
        if (arrayName.contains(findOrchardName)) {
            dicType = 2;
            initLocalData(fieldEntity.arrayName);
            findOrchardName(fieldEntity.arrayName);
            return;
        }
        //由其他字段的值拼接类型名称
        if (arrayName.contains("[")) {
            Map<String, DictionaryEntity> fieldValue = new HashMap<>();
            // Maps each field name to its label and current trimmed text, which throws if
            // listEntity has fewer entries than viewList.
            for (int i = 0; i < viewList.size(); i++) {        //获取用于拼接类型名称的字段值
                String value = viewList.get(i).editText.getText().toString().trim();
                fieldValue.put(data.listEntity.get(i).fieldName, new DictionaryEntity(data.listEntity.get(i).name, value));
            }
            // Collection screens also receive the snapshot of current field values.
            if (activity instanceof MultipleCollectActivity) {
                ((MultipleCollectActivity) activity).addReportTabUtil.setViewValue(fieldValue);
            }
            // Builds the dictionary name from a template split on "+": a bracketed part is
            // replaced by that field's keyId with "发生" removed, and a plain part is kept as it is.
            // For example, "[crop]+虫害", where crop holds keyId "水稻", gives "水稻虫害". A bracketed
            // part that names no known field is dropped.
            String[] strings = arrayName.split("\\+");
            // Reset before the concatenation loop, so the template itself never reaches loadDic.
            arrayName = "";
            for (String s : strings) {
                if (s.contains("[") || s.contains("]")) {
                    String replace = s.replace("[", "").replace("]", "");
                    if (fieldValue.containsKey(replace)) {
                        String id = fieldValue.get(replace).keyId.replace("发生", "");
                        // An empty referenced value stops the lookup and asks the user to fill in
                        // the field named by keyName, since no dictionary name can be built.
                        if (id.equals("")) {
                            ((BaseActivity) activity).makeToast("请填写" + fieldValue.get(replace).keyName);
                            return;
                        } else {
                            arrayName += id;
                        }
                    }
                } else {
                    arrayName += s;
                }
            }
            // On vegetable tabs every pest dictionary collapses to the single "蔬菜虫害" list,
            // whatever crop name was built.
            if (arrayName.contains("虫害") && data.tabType.equals("蔬菜")) {
                arrayName = "蔬菜虫害";
            }
        }

        // Reached by the template path and by every name that matched none of the earlier
        // branches.
        loadDic(arrayName);
    }

    /**
     * Waits for CebaoDataBaseUtil.checkData to call back before reading the cache, so the cache
     * check runs before the local list is shown and the request is sent.
     */
    private void loadDic(final String arrayName) {
        CebaoDataBaseUtil cebaoDataBaseUtil = new CebaoDataBaseUtil(activity);
        cebaoDataBaseUtil.checkData(arrayName, new ResultBack() {
            @Override
            public void onResultBack(Object o) {
                // The field's isVariety flag "1" sends the lookup to the variety service; any
                // other value uses a plain dictionary request.
                if (entity.isVariety.equals("1")) {
                    dicType = 3;
                    initLocalData(arrayName);
                    getVariety(arrayName);
                } else {
                    dicType = 2;
                    initLocalData(arrayName);
                    if (isNtb) {
                        getNtbDictionary(arrayName);
                    } else {
                        getDictionary(arrayName);
                    }
                }
            }
        });
    }

    /**
     * 查询植保工程设备
     */
    private void findZbgcEquipment(final String arrayName) {
        // Equipment requests are keyed by the task's UserId, sent as NetID.
        RequestParams params = new RequestParams();
        params.put("NetID", data.UserId);
        // Each returned record becomes a row with equipmentSort as its name and equipmentNo as its
        // id. UseValue is "1" here, while the other sources use "0".
        AsyncHttpClientUtil.postCb("/EntityPackage/wlw-equipment-type/findZbgcEquipment", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // A reply that arrives after the screen closed is ignored, so nothing touches a
                // finishing Activity.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                ((BaseActivity) activity).dismissDialog();
                JSONArray jsonArray1 = new JSONArray();
                try {
                    JSONArray arraySon = response.getJSONArray("Data");
                    for (int i = 0; i < arraySon.length(); i++) {
                        JSONObject jo = arraySon.getJSONObject(i);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("TypeName", arrayName);
                        jsonObject.put("CanInput", "0");
                        jsonObject.put("SelectMore", "0");
                        jsonObject.put("UseValue", "1");
                        jsonObject.put("isVariety", "0");
                        jsonObject.put("name", jo.getString("equipmentSort"));
                        jsonObject.put("id", jo.getString("equipmentNo"));
                        jsonArray1.put(jsonObject);
                    }
                    // The cached list is cleared once parsing succeeds, so an empty server list
                    // also empties the cache and the fallback dialog then finds nothing.
                    SystemDataBaseUtil dataBaseUtil = new SystemDataBaseUtil();
                    dataBaseUtil.clearDiationary(arrayName);
                    dataBaseUtil.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Rows found are saved, and the handler reopens the list; with no rows the cached
                // list is shown again, but only if the dialog is still open.
                if (jsonArray1.length() > 0) {
                    saveDictionary(arrayName, jsonArray1);
                } else {
                    if (!alertDialogUtil.dialogIsShowing()) {
                        return;
                    }
                    showSelectDialog(arrayName);
                }
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                ((BaseActivity) activity).dismissDialog();
                if (!alertDialogUtil.dialogIsShowing()) {
                    return;
                }
                showSelectDialog(arrayName);
            }
        });
    }

    /**
     * 查询调查码
     */
    private void getAppCode(final String arrayName) {
        RequestParams params = new RequestParams();
        // Survey codes are requested for this user and this task's table; each appCode becomes a
        // name, with its equipmentNo as the id.
        params.put("netId", data.UserId);
        params.put("tableName", data.SqTabName);
        AsyncHttpClientUtil.postCb("/common/selectAppCode", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                ((BaseActivity) activity).dismissDialog();
                JSONArray jsonArray1 = new JSONArray();
                try {
                    JSONArray arraySon = response.getJSONArray("Data");
                    for (int i = 0; i < arraySon.length(); i++) {
                        JSONObject jo = arraySon.getJSONObject(i);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("TypeName", arrayName);
                        jsonObject.put("CanInput", "0");
                        jsonObject.put("SelectMore", "0");
                        jsonObject.put("UseValue", "0");
                        jsonObject.put("isVariety", "0");
                        jsonObject.put("name", jo.getString("appCode"));
                        jsonObject.put("id", jo.getString("equipmentNo"));
                        jsonArray1.put(jsonObject);
                    }
                    SystemDataBaseUtil dataBaseUtil = new SystemDataBaseUtil();
                    dataBaseUtil.clearDiationary(arrayName);
                    dataBaseUtil.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (jsonArray1.length() > 0) {
                    saveDictionary(arrayName, jsonArray1);
                } else {
                    if (!alertDialogUtil.dialogIsShowing()) {
                        return;
                    }
                    showSelectDialog(arrayName);
                }
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                ((BaseActivity) activity).dismissDialog();
                if (!alertDialogUtil.dialogIsShowing()) {
                    return;
                }
                showSelectDialog(arrayName);
            }
        });
    }


    /**
     * 获取设备调查码并存入本地字典
     */
    public void getAppCodeByName(TaskEntity taskEntity) {
        // Works only for tasks whose SurveyType is 2. Unlike showArray it shows no dialog and
        // stores the codes in the background under the equipment dictionary name for the table.
        if (taskEntity.SurveyType != 2) {
            return;
        }
        final String arrayName = TabUtil.getEquipmentArrayName(taskEntity.SqTabName);
        RequestParams params = new RequestParams();
        // The user id comes from shared preferences, not from data, so this call does not need
        // setData.
        params.put("netId", SharedPreUtil.read("NetID"));
        params.put("tableName", taskEntity.SqTabName);
        AsyncHttpClientUtil.postCb("/common/findDistinctAppCode", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                ((BaseActivity) activity).dismissDialog();
                JSONArray jsonArray1 = new JSONArray();
                try {
                    response.getString("Data");
                    JSONArray arraySon = response.getJSONArray("Data");
                    for (int i = 0; i < arraySon.length(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("TypeName", arrayName);
                        jsonObject.put("CanInput", "0");
                        jsonObject.put("SelectMore", "0");
                        jsonObject.put("UseValue", "0");
                        jsonObject.put("isVariety", "0");
                        jsonObject.put("name", arraySon.getString(i));
                        // The server returns bare code strings, so ids are their 1-based
                        // positions: a reply of ["A","B"] is stored as ids 1 and 2.
                        jsonObject.put("id", i + 1);
                        jsonArray1.put(jsonObject);
                    }
                    SystemDataBaseUtil dataBaseUtil = new SystemDataBaseUtil();
                    dataBaseUtil.clearDiationary(arrayName);
                    dataBaseUtil.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Writes directly on the callback thread and sends no handler message, so no
                // dialog refresh or resultBack follows.
                if (jsonArray1.length() > 0) {
                    SystemDataBaseUtil db = new SystemDataBaseUtil();
                    try {
                        db.clearDiationary(arrayName);
                        db.insertDiationary(jsonArray1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    db.close();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                ((BaseActivity) activity).dismissDialog();
            }
        });
    }

    /**
     * 获取品种
     */
    private void getVariety(final String arrayName) {
        // Varieties are looked up by plant name, which is the dictionary name itself; each record
        // gives varietyName and id, and rows are stored with isVariety "1".
        RequestParams params = new RequestParams();
        params.put("plantName", arrayName);
        AsyncHttpClientUtil.postCb("/PestCeBaoAdmin/selectVarietyName", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                JSONArray jsonArray1 = new JSONArray();
                try {
                    JSONArray arraySon = response.getJSONArray("Data");
                    for (int i = 0; i < arraySon.length(); i++) {
                        JSONObject jo = arraySon.getJSONObject(i);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("TypeName", arrayName);
                        jsonObject.put("CanInput", "0");
                        jsonObject.put("SelectMore", "0");
                        jsonObject.put("UseValue", "0");
                        jsonObject.put("isVariety", "1");
                        jsonObject.put("name", jo.getString("varietyName"));
                        jsonObject.put("id", jo.getString("id"));
                        jsonArray1.put(jsonObject);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (jsonArray1.length() > 0) {
                    saveDictionary(arrayName, jsonArray1);
                } else {
                    if (!alertDialogUtil.dialogIsShowing()) {
                        return;
                    }
                    showSelectDialog(arrayName);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                ((BaseActivity) activity).dismissDialog();
                if (!alertDialogUtil.dialogIsShowing()) {
                    return;
                }
                showSelectDialog(arrayName);
            }
        });
    }

    /**
     * Orchard names arrive as plain strings and are stored with an empty id and isVariety "1".
     * They are requested by the user's NetID from preferences.
     */
    public void findOrchardName(final String arrayName) {
        RequestParams params = new RequestParams();
        params.put("netId", SharedPreUtil.read("NetID"));
        AsyncHttpClientUtil.postCb("/common/findOrchardName", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                JSONArray jsonArray1 = new JSONArray();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                try {
                    JSONArray arraySon = response.getJSONArray("Data");
                    for (int i = 0; i < arraySon.length(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("TypeName", arrayName);
                        jsonObject.put("CanInput", "0");
                        jsonObject.put("SelectMore", "0");
                        jsonObject.put("UseValue", "0");
                        jsonObject.put("isVariety", "1");
                        jsonObject.put("name", arraySon.getString(i));
                        jsonObject.put("id", "");
                        jsonArray1.put(jsonObject);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (jsonArray1.length() > 0) {
                    saveDictionary(arrayName, jsonArray1);
                } else {
                    if (!alertDialogUtil.dialogIsShowing()) {
                        return;
                    }
                    showSelectDialog(arrayName);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                ((BaseActivity) activity).dismissDialog();
                if (!alertDialogUtil.dialogIsShowing()) {
                    return;
                }
                showSelectDialog(arrayName);
            }
        });
    }

    /**
     * Rows keep the server's own CanInput, SelectMore and UseValue flags instead of the fixed
     * values used by the other sources.
     */
    public void getDictionary(final String arrayName) {
        RequestParams params = new RequestParams();
        params.put("typeName", arrayName);
        AsyncHttpClientUtil.postCb("/common/selectDictionaryData", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                JSONArray jsonArray1 = new JSONArray();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                try {
                    response.getString("Data");
                    JSONArray arraySon = response.getJSONArray("Data");
                    // An empty dictionary on a field without free input opens the input dialog
                    // while the list dialog is showing. The code then continues with the normal
                    // empty-result path.
                    if (arraySon.length() == 0) {
                        if (alertDialogUtil.dialogIsShowing() && !entity.canInput.equals("1")) {
                            alertDialogUtil.showInputDialog(editText, false);
                        }
                    }
                    for (int i = 0; i < arraySon.length(); i++) {
                        JSONObject jo = arraySon.getJSONObject(i);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("TypeName", arrayName);
                        jsonObject.put("CanInput", jo.getString("CanInput"));
                        jsonObject.put("SelectMore", jo.getString("SelectMore"));
                        jsonObject.put("UseValue", jo.getString("UseValue"));
                        jsonObject.put("isVariety", "0");
                        jsonObject.put("name", jo.getString("name"));
                        jsonObject.put("id", jo.getString("id"));
                        jsonArray1.put(jsonObject);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (jsonArray1.length() > 0) {
                    saveDictionary(arrayName, jsonArray1);
                } else {
                    if (!alertDialogUtil.dialogIsShowing()) {
                        return;
                    }
                    showSelectDialog(arrayName);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                ((BaseActivity) activity).dismissDialog();
                if (!alertDialogUtil.dialogIsShowing()) {
                    return;
                }
                showSelectDialog(arrayName);
            }
        });
    }

    /**
     * Sent with post rather than postCb and with isVariety "0" as an extra parameter; the reply is
     * mapped the same way as in getDictionary.
     */
    public void getNtbDictionary(final String arrayName) {
        RequestParams params = new RequestParams();
        params.put("typeName", arrayName);
        params.put("isVariety", "0");
        AsyncHttpClientUtil.post("/DictionariesManagement/dictionaries/getDictionaryList", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                JSONArray jsonArray1 = new JSONArray();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                try {
                    JSONArray arraySon = response.getJSONArray("Data");
                    for (int i = 0; i < arraySon.length(); i++) {
                        JSONObject jo = arraySon.getJSONObject(i);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("TypeName", arrayName);
                        jsonObject.put("CanInput", jo.getString("CanInput"));
                        jsonObject.put("SelectMore", jo.getString("SelectMore"));
                        jsonObject.put("UseValue", jo.getString("UseValue"));
                        jsonObject.put("isVariety", "0");
                        jsonObject.put("name", jo.getString("name"));
                        jsonObject.put("id", jo.getString("id"));
                        jsonArray1.put(jsonObject);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (jsonArray1.length() > 0) {
                    saveDictionary(arrayName, jsonArray1);
                } else {
                    if (!alertDialogUtil.dialogIsShowing()) {
                        return;
                    }
                    showSelectDialog(arrayName);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                ((BaseActivity) activity).dismissDialog();
                if (!alertDialogUtil.dialogIsShowing()) {
                    return;
                }
                showSelectDialog(arrayName);
            }
        });
    }


    /**
     * Built with the Looper of the thread that creates this object, so the object must be created
     * on the main thread for dialog work in the callback to be allowed.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Runs after each saveDictionary write whether or not it succeeded; msg.obj carries
            // the dictionary name and msg.what is not checked.
            if (activity == null || activity.isFinishing()) {
                return false;
            }
            ((BaseActivity) activity).dismissDialog();
            // Without a resultBack the refreshed list is shown only while the dialog is still
            // open; with one, only the callback runs.
            if (resultBack == null) {
                if (!alertDialogUtil.dialogIsShowing()) {
                    return false;
                }
                showSelectDialog(msg.obj.toString());
            } else {
                resultBack.onResultBack("");
            }
            return false;
        }
    });

    /**
     * Clears and reinserts the rows on a new thread, so database work stays off the UI thread. It
     * always posts back to handler afterwards, even when the write threw, so the UI never waits
     * for the write.
     */
    public void saveDictionary(final String typeName, final JSONArray jsonArray) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                SystemDataBaseUtil util = new SystemDataBaseUtil();
                try {
                    if (jsonArray.length() > 0) {
                        // Clearing first means repeated loads replace the stored entries for this
                        // name instead of adding duplicates.
                        util.clearDiationary(typeName);
                        util.insertDiationary(jsonArray);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                util.close();
                Message message = new Message();
                message.obj = typeName;
                message.what = 1001;
                handler.sendMessage(message);
            }
        }).start();
    }

    //调取手机数据库中的字典
    private void showSelectDialog(String arrayName) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (resultBack != null) {
            resultBack.onResultBack("");
            return;
        }
        if (editText == null) {
            return;
        }
        ((BaseActivity) activity).dismissDialog();
        SystemDataBaseUtil util = new SystemDataBaseUtil();
        String[] dictionarys = util.getDictionarys(arrayName);
        //果园名称
        if (arrayName.equals(findOrchardName)) {
            FileDataBaseUtil db = new FileDataBaseUtil();
            ArrayList<String> list = db.queryFileValueByTab(data.SqTabName, SharedPreUtil.read("NetID"), "0", findOrchardName);
            db.close();
            List<String> list1 = new ArrayList<>(Arrays.asList(dictionarys));
            for (int i = 0; i < list.size(); i++) {
                if (!list1.contains(list.get(i))) {
                    list1.add(list.get(i));
                }
            }
            dictionarys = list1.toArray(new String[list1.size()]);
        }
        util.close();
        // An empty list hides the refresh and loading views. Survey codes then show a notice and
        // close the dialog, orchard names close it without a notice, and every other list stays
        // open with no entries.
        if (dictionarys.length == 0) {
            alertDialogUtil.refreshView.setVisibility(View.GONE);
            alertDialogUtil.loadingProgress.setVisibility(View.INVISIBLE);
            if(dicType == 1){
                ((BaseActivity) activity).showSureDialog("未获取到数据");
                alertDialogUtil.dismiss();
                return;
            }else if(arrayName.equals(findOrchardName)){
                alertDialogUtil.dismiss();
                return;
            }
        } else {
            // Flag "1" marks the list as the refreshed one, while initLocalData passes "0" for the
            // cached list shown before the request.
            alertDialogUtil.showDialog(editText, arrayName, dictionarys, "1");
        }
    }

    //初始化本地字典
    private void initLocalData(String arrayName) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (editText == null) {
            return;
        }
        ((BaseActivity) activity).dismissDialog();
        SystemDataBaseUtil util = new SystemDataBaseUtil();
        String[] dictionarys = util.getDictionarys(arrayName);
        util.close();
        alertDialogUtil.showDialog(editText, arrayName, dictionarys, "0");
    }


    /**
     * Keeps only the ASCII digits found in the last three characters after trimming. For example,
     * "SB012" gives "012" and "A1B2" gives "12"; shorter codes are scanned whole.
     */
    private String getNumByAppCode(String appCode) {
        String code = "";
        if (appCode.length() > 3) {
            appCode = appCode.substring(appCode.length() - 3, appCode.length()).trim();
        }
        if (appCode != null && !"".equals(appCode)) {
            for (int i = 0; i < appCode.length(); i++) {
                if (appCode.charAt(i) >= 48 && appCode.charAt(i) <= 57) {
                    code += appCode.charAt(i);
                }
            }
        }
        return code;
    }
}
