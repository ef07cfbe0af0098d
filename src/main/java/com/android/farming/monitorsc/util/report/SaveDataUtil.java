/*
 * Validates a filled-in report form and turns it into JSON for upload. bindData copies each
 * field's EditText into textValue and checks the required and non-zero rules, the XML-defined
 * checks and the photo requirements. It does this first for main-table fields and then for each
 * item table, stopping at the first failure after a toast or dialog shown through BaseActivity.
 * getSubmitData then serialises the same ReportEntity into base info, field values, photos and
 * per-item tables. bindData must run first, because it sets the reportEntity that getBase reads
 * and fills textValue from the edit texts.
 */
package com.android.farming.monitorsc.util.report;

import android.app.Activity;

import com.android.farming.base.BaseActivity;
import com.android.farming.monitor.entity.Media;
import com.android.farming.monitorsc.eitity.ReportEntity;
import com.android.farming.monitorsc.eitity.ReportItemEntity;
import com.android.farming.monitorsc.eitity.TabFieldEntity;
import com.android.farming.xml.CheckEntity;
import com.android.farming.xml.ReadXMLOpt;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SaveDataUtil {
    Activity activity;
    ReportEntity reportEntity;

    public SaveDataUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns false at the first failing rule, or true when every rule passes. Fields that own an
     * item table (non-empty tabName) are skipped in the main pass.
     */
    public boolean bindData(ReportEntity reportEntity) {
        Map<String, TabFieldEntity> map = new HashMap<>();
        boolean falg = false;
        this.reportEntity = reportEntity;
        for (int i = 0; i < reportEntity.fieldList.size(); i++) {
            TabFieldEntity entity = reportEntity.fieldList.get(i);
            if (entity.tabName.equals("")) {
                falg = checkWriteValue(entity, "");
                // Keyed by fieldName, so a repeated name keeps the last field.
                map.put(entity.fieldName, entity);
                if (!falg)
                    return false;

            }
        }
        if (!checkValidValue(map, reportEntity.listCheck, ""))
            return false;

        for (int i = 0; i < reportEntity.listCheckPhoto.size(); i++) {
            CheckEntity checkEntity = reportEntity.listCheckPhoto.get(i);
            // A photo rule fails only when the photo is required (photoMast "1"), no photo has
            // been taken, and CheckUtil.checkError holds for the named field.
            boolean b = CheckUtil.checkError(checkEntity.name, map);
            if (checkEntity.photoMast.equals("1") && reportEntity.photoMangerReport.getPhotoList().size() == 0 && b) {
                ((BaseActivity) activity).showSureDialog(checkEntity.message);
                return false;
            }
        }
        for (int i = 0; i < reportEntity.itemList.size(); i++) {
            // Each item table gets its own map, so its checks see only its own fields. Messages
            // are prefixed with the item title.
            Map<String, TabFieldEntity> mapItem = new HashMap<>();
            for (int j = 0; j < reportEntity.itemList.get(i).fieldList.size(); j++) {
                TabFieldEntity entity = reportEntity.itemList.get(i).fieldList.get(j);
                falg = checkWriteValue(entity, reportEntity.itemList.get(i).title);
                mapItem.put(entity.fieldName, entity);
                if (!falg)
                    return false;

            }
            if (!checkValidValue(mapItem, reportEntity.itemList.get(i).listCheck, reportEntity.itemList.get(i).title))
                return false;

            for (CheckEntity checkEntity : reportEntity.itemList.get(i).listCheckPhoto) {
                boolean b = CheckUtil.checkError(checkEntity.name, mapItem);
                if (checkEntity.photoMast.equals("1") && reportEntity.itemList.get(i).photoMangerReport.getPhotoList().size() == 0 && b) {
                    ((BaseActivity) activity).showSureDialog(reportEntity.itemList.get(i).title + checkEntity.message);
                    return false;
                }
            }

        }
        return true;
    }

    /**
     * Always copies the trimmed text into textValue before any rule. compute "1" or "2" on a
     * visible field means required. compute "1" on a numeric field without an array also rejects a
     * value that convertD turns into 0, such as "0.0".
     */
    private boolean checkWriteValue(TabFieldEntity entity, String title) {
        entity.textValue = entity.editText.getText().toString().trim();
        if ((entity.compute.equals("1") || entity.compute.equals("2")) && !entity.visible.equals("0")) {
            if (entity.textValue.equals("")) {
                ((BaseActivity) activity).makeToast("请填写" + title + "必填项");
                return false;
            }
            if (entity.arrayName.equals("") && entity.compute.equals("1")) {
                String fieldType = ReadXMLOpt.getFieldType(entity.type);
                if (fieldType.equals("1") || fieldType.equals("2")) {
                    if (((BaseActivity) activity).convertD(entity.textValue) == 0) {
                        ((BaseActivity) activity).makeToast(title + ":  " + entity.name + "填写的值不能为0");
                        return false;
                    }
                }
            }

        }
        return true;
    }

    /**
     * An -and- rule fires only if every part fails. For "a-and-b", the loop stops at the first
     * part where checkError is false, so the message is shown only when it is true for both a and
     * b.
     */
    public boolean checkValidValue(Map<String, TabFieldEntity> map, List<CheckEntity> listCheckData, String title) {
        boolean flag = false;
        if (!title.equals(""))
            title = title + ": ";
        for (int i = 0; i < listCheckData.size(); i++) {
            CheckEntity entity = listCheckData.get(i);
            if (entity.name.contains("-and-")) {
                String[] s = entity.name.split("-and-");
                for (String fieldName : s) {
                    flag = CheckUtil.checkError(fieldName, map);
                    if (!flag) {
                        break;
                    }
                }
                if (flag) {
                    ((BaseActivity) activity).showSureDialog(title + entity.message);
                    return false;
                }
            } else {
                flag = CheckUtil.checkError(entity.name, map);
                if (flag) {
                    ((BaseActivity) activity).showSureDialog(title + entity.message);
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Exceptions are printed, and the JSON built so far is returned.
     */
    public JSONObject getSubmitData(ReportEntity reportEntity) {
        JSONObject dataJson = new JSONObject();
        try {
            // Photo lists are refreshed from the photo managers just before serialising.
            reportEntity.pohtoList = reportEntity.photoMangerReport.getPhotoList();
            dataJson = getBase();
            JSONArray jsonArrayDataList = getFileList(reportEntity.fieldList);
            JSONArray jsonArrayPhotoList = getPhotoList(reportEntity.pohtoList);
            dataJson.put("fieldList", jsonArrayDataList);
            dataJson.put("photoList", jsonArrayPhotoList);
            JSONArray jsonArrayTableList = new JSONArray();
            for (int i = 0; i < reportEntity.itemList.size(); i++) {
                ReportItemEntity reportItemEntity = reportEntity.itemList.get(i);
                reportItemEntity.pohtoList = reportItemEntity.photoMangerReport.getPhotoList();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("tableName", reportItemEntity.tableName);
                jsonArrayDataList = getFileList(reportItemEntity.fieldList);
                jsonArrayPhotoList = getPhotoList(reportItemEntity.pohtoList);
                jsonObject.put("fieldList", jsonArrayDataList);
                jsonObject.put("photoList", jsonArrayPhotoList);
                jsonArrayTableList.put(jsonObject);
            }
            dataJson.put("itemList", jsonArrayTableList);

            dataJson.put("typeName", reportEntity.typeName);
            if (reportEntity.landInfo != null)
                dataJson.put("landInfo", reportEntity.landInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataJson;
    }

    /**
     * Reads the reportEntity stored by bindData, not the argument passed to getSubmitData.
     */
    private JSONObject getBase() throws Exception {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("guid", reportEntity.guid);
        jsonObject.put("netId", reportEntity.netId);
        jsonObject.put("tableName", reportEntity.tableName);
        jsonObject.put("uploadTime", reportEntity.uploadTime);
        jsonObject.put("x", reportEntity.x);
        jsonObject.put("y", reportEntity.y);
        jsonObject.put("missionId", reportEntity.missionId);
        jsonObject.put("landId", reportEntity.landId);
        return jsonObject;
    }

    /**
     * Skips fields with an empty fieldName. Numeric types are normalised through convertInt or
     * convertD, and an empty Boolean is sent as "0".
     */
    private JSONArray getFileList(ArrayList<TabFieldEntity> list) throws Exception {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            TabFieldEntity entity = list.get(i);
            if (entity.fieldName.equals(""))
                continue;
            String filedType = ReadXMLOpt.getFieldType(entity.type);
            String fieldValue = entity.textValue;
            if (filedType.equals("1"))
                fieldValue = String.valueOf(((BaseActivity) activity).convertInt(fieldValue));
            if (filedType.equals("2"))
                fieldValue = String.valueOf(((BaseActivity) activity).convertD(fieldValue));
            if (!entity.visibleForValue.equals("") && entity.visible.equals("0")) {// hidden dependent field: numbers become 0, others empty
                if (filedType.equals("1") || filedType.equals("2")) {
                    fieldValue = "0";
                } else {
                    fieldValue = "";
                }
            }
            if (entity.type.equals("Boolean"))
                fieldValue = fieldValue.equals("") ? "0" : fieldValue;
            JSONObject obj = new JSONObject();
            obj.put("fieldName", entity.fieldName);
            obj.put("fieldType", filedType);
            obj.put("fieldValue", fieldValue);
            jsonArray.put(obj);
        }
        return jsonArray;
    }

    /**
     * Changes statue -1 to 0 on the Media object itself, then has Gson serialise it into a
     * JSONObject.
     */
    private JSONArray getPhotoList(List<Media> list) throws Exception {
        JSONArray jsonArray = new JSONArray();
        for (Media photoData : list) {
            if (photoData.statue == -1)
                photoData.statue = 0;
            {
                Gson gson = new Gson();
                String jsonCar = gson.toJson(photoData);
                jsonArray.put(new JSONObject(jsonCar));
            }
        }
        return jsonArray;
    }
}
