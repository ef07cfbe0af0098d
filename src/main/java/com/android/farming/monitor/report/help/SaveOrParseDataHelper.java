/*
 * Converts form tasks between in-memory TaskEntity objects and the JSON exchanged with the server.
 * getSubmitData and getMultipleSubmitData build a submit payload, and getUpdateData builds an
 * update payload. Each passes every row through getSubmitFieldArray or getUpdateFieldArray, which
 * turn the task's field list into FieldName/FieldValue entries via getFieldJson. parseTabResult
 * goes the other way: it loads the form definition through ParseTabXmlHelper, fills field values
 * from a server record merged with the launching intent's dataValue extra, saves the task and
 * rebuilds item rows. Building payloads changes the task (primaryId, haveHappen), and parsing sets
 * appCode on the helper.
 */
package com.android.farming.monitor.report.help;

import android.app.Activity;

import com.android.farming.monitor.entity.LandInfo;
import com.android.farming.monitor.report.multiple.MultipleTask;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.android.farming.xml.FieldEntity;
import com.android.farming.xml.TaskEntity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class SaveOrParseDataHelper {

    /**
     * Supplies the intent read by parseTabResult and the context handed to ParseTabXmlHelper.
     */
    Activity activity;

    /**
     * Filled by parseTabResult with the value of the form's appCode field, so it only holds
     * something after that call.
     */
    public String appCode =  "" ;

    public SaveOrParseDataHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Builds the submit payload for a single task.
     *
     * @param mediaNum number of attached photos
     */
    public static JSONObject getSubmitData(TaskEntity taskEntity, LandInfo landInfo, int mediaNum) {
        // On any exception the catch below returns this object as far as it was filled, so a
        // caller may get a payload that lacks later keys such as mFieldList.
        JSONObject jsonObject = new JSONObject();

        try {
            JSONArray mFieldList = new JSONArray();

            // With no item rows the task is submitted as one row built from its own field values;
            // otherwise each row of itemTabList gets its own field array, and the row's keys
            // override the task's textValues.
            if (StrUtil.isNull(taskEntity.itemTabList)) {

                JSONArray jsonArray = getSubmitFieldArray(taskEntity, mediaNum, new JSONObject());
                // The task itself is changed here: an empty primaryId gets a random UUID, that id
                // is sent as the row's guid, and later calls on the same task reuse it.
                if(taskEntity.primaryId.equals("")){
                    taskEntity.primaryId=   UUID.randomUUID().toString();
                }
                // Each row ends with the task guid as recordId and the row's own id as guid;
                // getSubmitFieldArray adds neither of these.
                jsonArray.put(getFieldJson("recordId", "0", taskEntity.guid));
                jsonArray.put(getFieldJson("guid", "0", taskEntity.primaryId));
                mFieldList.put(jsonArray);

            } else {// one field array per item row

                JSONArray jsonArray1 = new JSONArray(taskEntity.itemTabList);

                for (int i = 0; i < jsonArray1.length(); i++) {
                    JSONObject object = jsonArray1.getJSONObject(i);

                    JSONArray jsonArray = getSubmitFieldArray(taskEntity, mediaNum, object);

                    jsonArray.put(getFieldJson("recordId", "0", taskEntity.guid));
                    // Item rows must carry a primaryId key; otherwise getString throws and the
                    // catch returns the payload as built so far.
                    jsonArray.put(getFieldJson("guid", "0", object.getString("primaryId")));
                    mFieldList.put(jsonArray);

                }
            }

            jsonObject.put("tableName", taskEntity.SqTabName);
            jsonObject.put("dateTime", taskEntity.surveyDate);
            jsonObject.put("netId", taskEntity.UserId);
            jsonObject.put("x", taskEntity.longitude);
            jsonObject.put("y", taskEntity.latitude);
            jsonObject.put("recordId", taskEntity.guid);

            jsonObject.put("landId", taskEntity.landId);
            // Read after getSubmitFieldArray has run, because that call may set haveHappen to 1
            // when the form has an "isHappen" field.
            jsonObject.put("haveHappen", taskEntity.haveHappen);
            jsonObject.put("missionId", taskEntity.missionId);
            jsonObject.put("cityCode", SharedPreUtil.read("cityCodeNet"));

            // LandInfo is serialized with Gson and parsed back so that it nests as a JSON object
            // rather than as an escaped string.
            if(landInfo != null){
                Gson gson = new Gson();
                String landStr = gson.toJson(landInfo);
                JSONObject landObj = new JSONObject(landStr);
                jsonObject.put("landInfo", landObj);
            }

            jsonObject.put("mFieldList", mFieldList);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the same payload as getSubmitData, but the photo count comes from the task's photo
     * manager when one is present (0 otherwise), and an empty primaryId is sent as it is instead
     * of being replaced by a UUID.
     */
    public static JSONObject getMultipleSubmitData(MultipleTask multipleTask, LandInfo landInfo){
        JSONObject jsonObject = new JSONObject();

        try {
            TaskEntity taskEntity = multipleTask.taskEntity;

            int mediaNum = 0;

            // Either link may be null; mediaNum then stays 0, and any mediaNum field in the form
            // reports 0.
            if(multipleTask.addReportTabUtil != null && multipleTask.addReportTabUtil.photoManger != null){
                mediaNum = multipleTask.addReportTabUtil.photoManger.getPhotoList().size();
            }

            JSONArray mFieldList = new JSONArray();

            if (StrUtil.isNull(taskEntity.itemTabList)) {

                JSONArray jsonArray = getSubmitFieldArray(taskEntity, mediaNum, new JSONObject());

                jsonArray.put(getFieldJson("recordId", "0", taskEntity.guid));
                jsonArray.put(getFieldJson("guid", "0", taskEntity.primaryId));
                mFieldList.put(jsonArray);

            } else {// one field array per item row

                JSONArray jsonArray1 = new JSONArray(taskEntity.itemTabList);

                for (int i = 0; i < jsonArray1.length(); i++) {
                    JSONObject object = jsonArray1.getJSONObject(i);

                    JSONArray jsonArray = getSubmitFieldArray(taskEntity, mediaNum, object);

                    jsonArray.put(getFieldJson("recordId", "0", taskEntity.guid));
                    jsonArray.put(getFieldJson("guid", "0", object.getString("primaryId")));
                    mFieldList.put(jsonArray);

                }
            }

            jsonObject.put("tableName", taskEntity.SqTabName);
            jsonObject.put("dateTime", taskEntity.surveyDate);
            jsonObject.put("netId", taskEntity.UserId);
            jsonObject.put("x", taskEntity.longitude);
            jsonObject.put("y", taskEntity.latitude);
            jsonObject.put("recordId", taskEntity.guid);
            jsonObject.put("landId", taskEntity.landId);
            jsonObject.put("haveHappen", taskEntity.haveHappen);
            jsonObject.put("missionId", taskEntity.missionId);
            jsonObject.put("cityCode", SharedPreUtil.read("cityCodeNet"));

            if(landInfo != null){
                Gson gson = new Gson();
                String landStr = gson.toJson(landInfo);
                JSONObject landObj = new JSONObject(landStr);
                jsonObject.put("landInfo", landObj);
            }

            jsonObject.put("mFieldList", mFieldList);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds one row's field list: five fixed header entries, then one entry per named form field,
     * with _addField fields folded into their base field. Example: a field area with textValue 5
     * and a field area_addField with 8 give a single area entry of 8; if area_addField is empty,
     * or 0 for a numeric type, area keeps 5. On an exception the entries copied so far are
     * returned.
     */
    private static JSONArray getSubmitFieldArray(TaskEntity entity, int mediaNum, JSONObject object) {
        JSONArray jsonArray = new JSONArray();
        try {
            JSONArray mFieldValue = new JSONArray();
            Map<String, String> addFieldValue = new HashMap<>();
            // Header entries use fixed type codes, so getFieldJson turns an empty x or y into "0"
            // and leaves an empty tableName, netId or dateTime empty.
            mFieldValue.put(getFieldJson("tableName", "0", entity.SqTabName));
            mFieldValue.put(getFieldJson("dateTime", "3", entity.surveyDate));
            mFieldValue.put(getFieldJson("netId", "0", entity.UserId));
            mFieldValue.put(getFieldJson("x", "2", entity.longitude));
            mFieldValue.put(getFieldJson("y", "2", entity.latitude));

            for (FieldEntity fieldEntity : entity.listEntity) {

                String fieldValue = fieldEntity.textValue;
                String fieldType = ParseTabXmlHelper.getFieldType(fieldEntity);

                // A key in the item row wins over the form's own textValue.
                if (object.has(fieldEntity.fieldName)) {
                    fieldValue = object.getString(fieldEntity.fieldName);
                }

                if (!fieldEntity.arrayName.equals("")) {
                    // Fields backed by a named list send the id that ParseTabXmlHelper matches to
                    // the displayed name.
                    fieldValue = ParseTabXmlHelper.getIdByName(fieldEntity.arrayName, fieldValue);
                }

                // The mediaNum field reports the count passed in, whatever value the form holds.
                if (fieldEntity.fieldName.equals("mediaNum")) {
                    fieldValue = String.valueOf(mediaNum);
                }

                // Unnamed fields and names that begin with _addField are dropped.
                if (!fieldEntity.fieldName.equals("") && !fieldEntity.fieldName.startsWith("_addField")) {

                    if (fieldEntity.fieldName.contains("_addField")) { // value overrides the base field named before "_addField"
                        // Only the part before the first _addField is used, so a_addField1 and
                        // a_addField2 both target a, and the later one in listEntity wins because
                        // the map keeps the last put.
                        String[] fieldNames = fieldEntity.fieldName.split("_addField");

                        if(fieldValue.equals("")){
                            continue;
                        }

                        if (fieldType.equals("2") || fieldType.equals("1")) {
                            if (StrUtil.convertD(fieldValue) == 0) {
                                continue;
                            }
                        }
                        addFieldValue.put(fieldNames[0], fieldValue);
                        continue;
                    }
                    // haveHappen is only ever raised to 1 here and never reset, so it stays 1 on
                    // the task once any row is built from a form that contains isHappen.
                    if (fieldEntity.fieldName.equals("isHappen")) {
                        entity.haveHappen = 1;
                    }
                    mFieldValue.put(getFieldJson(fieldEntity.fieldName, ParseTabXmlHelper.getFieldType(fieldEntity), fieldValue));
                }
            }

            // Overrides are applied only after every field has been collected, so an _addField
            // field placed before its base field still takes effect; they can also replace header
            // entries such as x.
            for (int i = 0; i < mFieldValue.length(); i++) { // apply collected _addField values
                JSONObject itemObject = mFieldValue.getJSONObject(i);

                String fieldName = itemObject.getString("FieldName");
                if (addFieldValue.containsKey(fieldName)) {
                    itemObject.put("FieldValue", addFieldValue.get(fieldName));
                }

                jsonArray.put(itemObject);
            }

            return jsonArray;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }


    /**
     * Update variant of getSubmitFieldArray. A text-type ("0") override is kept whenever it is
     * non-empty; numeric overrides are kept only when nonzero. No mediaNum substitution is done
     * here.
     */
    private static JSONArray getUpdateFieldArray(TaskEntity entity, JSONObject object) {
        JSONArray jsonArray = new JSONArray();
        try {
            JSONArray mFieldValue = new JSONArray();
            Map<String, String> addFieldValue = new HashMap<>();
            mFieldValue.put(getFieldJson("tableName", "0", entity.SqTabName));
            mFieldValue.put(getFieldJson("dateTime", "3", entity.surveyDate));
            mFieldValue.put(getFieldJson("netId", "0", entity.UserId));
            mFieldValue.put(getFieldJson("x", "2", entity.longitude));
            mFieldValue.put(getFieldJson("y", "2", entity.latitude));

            for (FieldEntity fieldEntity : entity.listEntity) {

                String fieldValue = fieldEntity.textValue;


                if (object.has(fieldEntity.fieldName)) {
                    fieldValue = object.getString(fieldEntity.fieldName);
                }

                if (!fieldEntity.arrayName.equals("")) {
                    fieldValue = ParseTabXmlHelper.getIdByName(fieldEntity.arrayName, fieldValue);
                }

                if (!fieldEntity.fieldName.equals("") && !fieldEntity.fieldName.startsWith("_addField")) {
                    if (fieldEntity.fieldName.contains("_addField")) { // value overrides the base field named before "_addField"
                        String[] fieldNames = fieldEntity.fieldName.split("_addField");

                        String fieldType = ParseTabXmlHelper.getFieldType(fieldEntity);

                        // Example: a text field n_addField with value abc overrides n, then
                        // reaches the next check and continues because type 0 is not numeric; a
                        // numeric one with 2.5 overrides n, while one with 0 does not.
                        if (fieldType.equals("0") && !fieldValue.equals("")) {
                            addFieldValue.put(fieldNames[0], fieldValue);
                        }

                        if (!(fieldType.equals("2") || fieldType.equals("1")) || StrUtil.convertD(fieldValue) == 0) {
                            continue;
                        }
                        addFieldValue.put(fieldNames[0], fieldValue);
                        continue;
                    }

                    // As in the submit variant, getUpdateData reads haveHappen after this call, so
                    // an isHappen field makes the entry report 1.
                    if (fieldEntity.fieldName.equals("isHappen")) {
                        entity.haveHappen = 1;
                    }

                    mFieldValue.put(getFieldJson(fieldEntity.fieldName, ParseTabXmlHelper.getFieldType(fieldEntity), fieldValue));
                }
            }

            for (int i = 0; i < mFieldValue.length(); i++) { // apply collected _addField values
                JSONObject itemObject = mFieldValue.getJSONObject(i);

                String fieldName = itemObject.getString("FieldName");
                if(fieldName.contains("_addField")){
                    continue;
                }
                if (addFieldValue.containsKey(fieldName)) {
                    itemObject.put("FieldValue", addFieldValue.get(fieldName));
                }

                jsonArray.put(itemObject);
            }

            return jsonArray;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * Builds the update request string {"mListAlert":[...]}, with one entry per item row, or a
     * single entry for the task. Each entry holds the row's field list plus netId, recordId,
     * tableName, haveHappen and cityCode. An empty primaryId is not replaced here. Errors are
     * printed, and whatever was built is still serialized.
     */
    public static String getUpdateData(TaskEntity entity) {
        JSONObject jsonObject = new JSONObject();
        JSONArray mListAlert = new JSONArray();
        try {

            if (!StrUtil.isNull(entity.itemTabList)) {// one update entry per item row

                JSONArray jsonArray1 = new JSONArray(entity.itemTabList);

                for (int i = 0; i < jsonArray1.length(); i++) {

                    JSONObject object1 = new JSONObject();
                    JSONArray mListFieldValue = new JSONArray();
                    JSONObject itemObject = jsonArray1.getJSONObject(i);

                    JSONArray ja = getUpdateFieldArray(entity, itemObject);

                    ja.put(getFieldJson("recordId", "0", entity.guid));
                    // The row's primaryId becomes the guid entry, matching the row layout that
                    // parseTabResult rebuilds.
                    ja.put(getFieldJson("guid", "0", itemObject.getString("primaryId")));
                    mListFieldValue.put(ja);

                    object1.put("mListFieldValue", ja);
                    object1.put("netId", entity.UserId);
                    object1.put("recordId", entity.guid);
                    object1.put("tableName", entity.SqTabName);
                    object1.put("haveHappen", entity.haveHappen);
                    object1.put("cityCode", SharedPreUtil.read("cityCodeNet"));
                    mListAlert.put(object1);
                }


            } else {

                JSONObject object1 = new JSONObject();

                JSONArray ja = getUpdateFieldArray(entity, new JSONObject());

                ja.put(getFieldJson("recordId", "0", entity.guid));
                ja.put(getFieldJson("guid", "0", entity.primaryId));
                object1.put("mListFieldValue", ja);
                object1.put("netId", entity.UserId);
                object1.put("recordId", entity.guid);
                object1.put("tableName", entity.SqTabName);
                object1.put("haveHappen", entity.haveHappen);
                object1.put("cityCode", SharedPreUtil.read("cityCodeNet"));
                mListAlert.put(object1);
            }
            jsonObject.put("mListAlert", mListAlert);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Parses a server result into a task, saves it and returns it.
     *
     * @param jsonObject  result json
     * @param fileName    table name
     */
    public TaskEntity parseTabResult(JSONObject jsonObject, String fileName) throws Exception {

        // The field list of this new entity is read from the form definition by
        // ParseTabXmlHelper.read below, before any server value is applied.
        TaskEntity taskEntity = new TaskEntity();
        taskEntity.SqTabName = fileName;
        taskEntity.SurveyType = StrUtil.convertInt(jsonObject.getString("surveyType"));
        taskEntity.landId = jsonObject.getString("landId");
        taskEntity.statue = 1;
        taskEntity.UserId = jsonObject.getString("netId");

        // User type and point type default to the stored preferences and are replaced by the
        // result's values when it has them; both are passed to ParseTabXmlHelper together with the
        // netId.
        String nUserType = SharedPreUtil.read("nUserType");
        String pointType = SharedPreUtil.read("PointType");

        if (jsonObject.has("nUserType")) {
            nUserType = jsonObject.getString("nUserType");
        }
        if (jsonObject.has("pointType")) {
            pointType = jsonObject.getString("pointType");
        }

        ParseTabXmlHelper tabXmlHelper = new ParseTabXmlHelper(activity, taskEntity.UserId, nUserType, pointType);
        tabXmlHelper.read(taskEntity, new HashMap<String, String>());


        // Only the first mFieldList entry supplies field values; every entry is used again below
        // to build item rows.
        JSONArray mFieldList = jsonObject.getJSONArray("mFieldList");

        Map<String, String> map = new HashMap<>();
        if (mFieldList.length() > 0) {
            JSONObject object = mFieldList.getJSONObject(0);

            Iterator<String> it = object.keys();
            while (it.hasNext()) {
                String key = it.next();
                map.put(key, object.getString(key));
            }
        }

        // Keys from the intent's dataValue extra override the server values; if the extra cannot
        // be parsed, the empty catch leaves the server map unchanged.
        String dataValue = activity.getIntent().getStringExtra("dataValue");

        try {
            JSONObject dataObject = new JSONObject(dataValue);

            Iterator<String> it = dataObject.keys();
            while (it.hasNext()) {
                String key = it.next();
                map.put(key, dataObject.getString(key));
            }
        } catch (Exception e) {
        }

        int defIndex = -1;
        boolean hasSelect = false;

        for (int i = 0; i < taskEntity.listEntity.size(); i++) {

            FieldEntity fieldEntity = taskEntity.listEntity.get(i);
            String fieldName = fieldEntity.fieldName;
            // An _addField field reads the value of its base field, so area_addField shows the
            // value under area.
            if (fieldEntity.fieldName.contains("_addField")) {
                fieldName = fieldName.split("_addField")[0];
            }

            String value = "";

            if (map.containsKey(fieldName)) {
                value = map.get(fieldName);
            }


            // A '-' in a date value is replaced by '/' before StrUtil.convertDate runs.
            if (fieldEntity.type.equals("DateTime")) {
                if (value.contains("-")) {
                    value = value.replace("-", "/");
                }
                value = StrUtil.convertDate(value);
            }

            if (fieldEntity.fieldName.equals("appCode")) {
                this.appCode = value;
            }

            if (!fieldEntity.arrayName.equals("")) {
                value = tabXmlHelper.getNameById(fieldEntity.arrayName, value);
            }

            // Group fields keep no value and only record whether any of them is selected: a
            // numeric value above 0 or non-empty text. defIndex ends at the last group field's
            // index and serves only as a found flag.
            if (fieldEntity.group) {
                defIndex = i;

                String fieldType = ParseTabXmlHelper.getFieldType(fieldEntity);

                if (fieldType.equals("2") || fieldType.equals("1")) {
                    if (StrUtil.convertD(value) > 0) {
                        hasSelect = true;
                    }
                } else {
                    if (!StrUtil.isNull(value)) {
                        hasSelect = true;
                    }
                }
            } else {
                // Every other field gets its value trimmed by converDecimal and stored as its
                // textValue.
                value = converDecimal(value, taskEntity.listEntity.get(i));
                taskEntity.listEntity.get(i).textValue = value;
            }
        }

        // Header values come straight from the map and are null when the key is missing.
        taskEntity.surveyDate = map.get("dateTime");
        taskEntity.UserId = map.get("netId");
        taskEntity.longitude = map.get("x");
        taskEntity.latitude = map.get("y");
        taskEntity.guid = map.get("recordId");
        taskEntity.primaryId = map.get("guid");
        // The task is saved with the values set so far; itemTabList is assigned only after the
        // save.
        FileDataBaseUtil dataBaseUtil = new FileDataBaseUtil();
        dataBaseUtil.saveTask(taskEntity);
        dataBaseUtil.close();
        // When a group field has a value, every mFieldList entry becomes an item row: recordId
        // moves into guid and guid moves into primaryId, the shape that the submit and update
        // builders read back through primaryId.
        if (defIndex != -1 && hasSelect) {
            JSONArray jsonArray = new JSONArray();

            for (int i = 0; i < mFieldList.length(); i++) {
                JSONObject itemObject = mFieldList.getJSONObject(i);
                String recordId = itemObject.getString("recordId");
                String guid = itemObject.getString("guid");
                // swap ids into the item row layout
                itemObject.put("guid", recordId);
                itemObject.put("primaryId", guid);
                jsonArray.put(itemObject);
            }
            taskEntity.itemTabList = jsonArray.toString();
        }
        return taskEntity;
    }


    /**
     * Trims decimals according to the field type and length filter.
     */

    public static String converDecimal(String value, FieldEntity fieldEntity) {

        // Examples: type 1 with 12.50 gives 12; type 2 with 3.00 gives 3 when StrUtil.convertD
        // reads 00 as zero; type 2 with lengthFilter 2 and 3.14159 gives 3.14, cut rather than
        // rounded; other types and values without a point come back unchanged.
        if (!value.contains(".")) {
            return value;
        }

        int index = value.indexOf(".");
        if (index == -1) {
            return value;
        }

        String preString = value.substring(0, index);
        String sufixString = value.substring(index + 1);
        String fieldType = ParseTabXmlHelper.getFieldType(fieldEntity);

        if (fieldType.equals("1")) {
            return preString;
        }

        if (fieldType.equals("2")) {
            if (StrUtil.convertD(sufixString) == 0) {
                return preString;
            }
        }

        // A lengthFilter that StrUtil.convertInt reads as 0 or less turns the cut off.
        int length = StrUtil.convertInt(fieldEntity.lengthFilter);
        if (fieldType.equals("2") && length > 0 && sufixString.length() > length) {
            return preString + "." + sufixString.substring(0, length);
        }

        return value;
    }

    /**
     * Builds a field entry; empty numeric values become "0".
     */
    public static JSONObject getFieldJson(String fieldId, String fieldType, Object fieldValue) throws Exception {

        // The check uses equals, so a value that is not a String is never treated as empty; types
        // 1 and 2 are the numeric codes, so ("x", "2", "") gives
        // {"FieldName":"x","FieldValue":"0"}.
        if (fieldValue.equals("")) {
            if (fieldType.equals("2") || fieldType.equals("1")) {
                fieldValue = "0";
            }
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("FieldName", fieldId);
        jsonObject.put("FieldValue", fieldValue);

        return jsonObject;
    }

}
