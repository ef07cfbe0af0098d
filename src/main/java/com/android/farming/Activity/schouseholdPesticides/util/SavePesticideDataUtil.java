/*
 * Validates a filled-in report form and turns it into upload parameters. bindData reads each
 * main-table field's text from its EditText into textValue and checks required and non-zero
 * entries. It then runs the report's cross-field rules and required-photo rules, stopping at the
 * first failure after showing a toast or dialog. getSubmitData reads reportEntity and the
 * textValue strings that bindData stored, so it needs a prior bindData call. Every message and
 * number conversion goes through the host activity cast to BaseActivity.
 */
package com.android.farming.Activity.schouseholdPesticides.util;

import android.app.Activity;

import com.android.farming.base.BaseActivity;
import com.android.farming.monitor.entity.Media;
import com.android.farming.monitorsc.eitity.ReportCommonEntity;
import com.android.farming.monitorsc.eitity.TabFieldEntity;
import com.android.farming.monitorsc.util.report.CheckUtil;
import com.android.farming.xml.CheckEntity;
import com.android.farming.xml.ReadXMLOpt;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.RequestParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SavePesticideDataUtil {

    /**
     * Cast to BaseActivity wherever a toast, dialog or number conversion is needed, so the
     * activity passed in must be a BaseActivity or those calls throw ClassCastException.
     */
    Activity activity;
    int type;
    /**
     * Set by bindData and read by getSubmitData; stays null until bindData has run.
     */
    ReportCommonEntity reportEntity;
    int dataType;
    public SavePesticideDataUtil(Activity ac, int type,int dataType) {
        activity = ac;
        this.type = type;
        this.dataType=dataType;
    }

    /**
     * @return
     * @function 绑定数据
     */
    public boolean bindData(ReportCommonEntity reportEntity) {
        // Only fields with an empty tabName belong to the main table; they are checked one by one
        // and collected by fieldName so the rule checks below can look up their values.
        TabFieldEntity tab = null;
        Map<String, TabFieldEntity> mapLoad = new HashMap<>();
        this.reportEntity = reportEntity;
        for (int i = 0; i < reportEntity.fieldList.size(); i++) {
            tab = reportEntity.fieldList.get(i);
            if (tab.tabName.equals("")) {
                //主表 ---------
                boolean flag = checkWriteValue(tab);
                mapLoad.put(tab.fieldName, tab);
                if (!flag) {
                    return false;
                }
            }
        }
        //检验填写的数据是否有错
        boolean flag = this.checkValidValue(mapLoad, reportEntity.listCheck, "");
        if (!flag) {
            return false;
        }
        //必填照片没有添加
        CheckEntity checkEntity = null;
        for (int i = 0; i < reportEntity.listCheckPhoto.size(); i++) {
            checkEntity = reportEntity.listCheckPhoto.get(i);
            // A photo rule fires only when three things hold: photoMast is "1", no photo has been
            // added, and CheckUtil.checkError reports that the rule's condition matches the
            // current values; the first such rule shows its message and fails the bind.
            boolean flagCheck = CheckUtil.checkError(checkEntity.name, mapLoad);
            if (checkEntity.photoMast.equals("1") && reportEntity.photoMangerReport.getPhotoList().size() == 0 && flagCheck) {
                ((BaseActivity) activity).showSureDialog(checkEntity.message);
                return false;
            }
        }

        return true;
    }

    /**
     * @param et
     * @return
     * @function bindData调用绑定控件数据的时候检验数据是否被填写
     */
    private boolean checkWriteValue(TabFieldEntity et) {
        // The trimmed text is saved into textValue here, and that is the value getSubmitData later
        // uploads; fields never passed through this method keep whatever textValue they already
        // had.
        et.textValue = et.editText.getText().toString().trim();
        // compute "1" or "2" marks a field as required, and a field whose visible is "0" is
        // skipped; an empty required field stops validation with a toast.
        if (et.compute.equals("1") || et.compute.equals("2")) {
            if (!et.visible.equals("0")) {
                String textStr = et.textValue;
                String typeStr = "";
                if (textStr.equals("")) {
                    ((BaseActivity) activity).makeToast("请填写必填项");
                    return false;
                }

                // The zero check only applies to compute "1" fields without an arrayName whose XML
                // type maps to "1" or "2", and sex is excluded; so "0" in such a compute "1" field
                // is rejected while "0" in a compute "2" field passes.
                if (et.arrayName.equals("")&&et.compute.equals("1")) {
                    typeStr = ReadXMLOpt.getFieldType(et.type);
                    if (et.fieldName.equals("sex")) {
                        typeStr = "";
                    }
                    //检验不能为0的
                    if (typeStr.equals("1") || typeStr.equals("2")) {
                        if (((BaseActivity) activity).convertD(et.textValue) == 0) {
                            ((BaseActivity) activity).makeToast(et.name + "填写的值不能为0");
                            return false;
                        }
                    }
                }

            }
        }
        return true;
    }


    /**
     * 公共校验模块------
     *
     * @param mapLoad
     * @param listCheck
     * @param type
     * @return
     */
    public boolean checkValidValue(Map<String, TabFieldEntity> mapLoad, List<CheckEntity> listCheck, String type) {
        // A non-empty label such as "Plot" becomes the prefix "Plot: " in front of each rule
        // message.
        if (!type.equals("")) {
            type = type + ": ";
        }
        CheckEntity cEntity = null;
        for (int i = 0; i < listCheck.size(); i++) {
            cEntity = listCheck.get(i);
            //根据不同设置进行判定
            boolean flag = false;
            // Names joined with "-and-" fire only if every part matches: for "a-and-b" where a
            // matches and b does not, the loop breaks with flag false and nothing is shown. The
            // first rule that fires shows its dialog and ends the check, so at most one message
            // appears.
            if (cEntity.name.contains("-and-")) {
                String[] arr = cEntity.name.split("-and-");
                for (String str : arr) {
                    flag = CheckUtil.checkError(str, mapLoad);
                    if (!flag) {
                        break;
                    }
                }

                if (flag) {
                    ((BaseActivity) activity).showSureDialog(type + cEntity.message);
                    return false;
                }

            } else {
                flag = CheckUtil.checkError(cEntity.name, mapLoad);
                if (flag) {
                    ((BaseActivity) activity).showSureDialog(type + cEntity.message);
                    return false;
                }

            }
        }
        return true;
    }

    /**
     * 返回要上传的参数
     * @return
     */
    public RequestParams getSubmitData()  {
        RequestParams param = new RequestParams();
        try {
            // The photo manager's list is stored on the entity when a manager is present;
            // otherwise the existing pohtoList is left as it is.
            if (reportEntity.photoMangerReport != null) {
                reportEntity.pohtoList = reportEntity.photoMangerReport.getPhotoList();
            }

            TabFieldEntity tab = null;
            // Unlike bindData, this loop covers fields of every table, skipping only those with no
            // fieldName.
            for (int i = 0; i < reportEntity.fieldList.size(); i++) {
                tab = reportEntity.fieldList.get(i);
                if (tab.fieldName.equals("")) {//没有字段名的不上传
                    continue;
                }
                String typeStr = ReadXMLOpt.getFieldType(tab.type);
                if (tab.fieldName.equals("sex")) {//sex不按数值处理
                    typeStr = "";
                }
                String textStr = tab.textValue;
                // Type "1" values are re-rendered through convertInt and type "2" values through
                // convertD, so the uploaded text is the converted number rather than what was
                // typed.
                if (typeStr.equals("1")) {
                    textStr = String.valueOf(((BaseActivity) activity).convertInt(textStr));
                }
                if (typeStr.equals("2")) {
                    textStr = String.valueOf(((BaseActivity) activity).convertD(textStr));
                }

                //--被【制约】且隐藏的字段给默认值------
                if (!tab.visibleForValue.equals("")) {
                    if (tab.visible.equals("0")) {
                        if (typeStr.equals("1") || typeStr.equals("2")) {
                            textStr = "0";
                        } else {
                            textStr = "";
                        }
                    }
                }
                // Blank Boolean fields, other than sex, are sent as "0".
                if (tab.type.equals("Boolean") && !tab.fieldName.equals("sex")) {
                    if (textStr.equals("")) {
                        textStr = "0";
                    }
                }


                param.put(tab.fieldName, textStr);

            }

        } catch (Exception e) {
            // Any exception ends the loop, and the parameters gathered so far are still returned.
            e.printStackTrace();
        }

        return param;
    }

    /**
     * 返回要上传的照片
     * @param pohtoList
     * @return
     * @throws Exception
     */
    private JSONArray getPhotoList(List<Media> pohtoList) throws Exception {
        JSONArray jsonArr = new JSONArray();
        Media media = null;
        Gson gson = new Gson();
        for (int i = 0; i < pohtoList.size(); i++) {
            media = pohtoList.get(i);

            // A statue of -1 is rewritten to 0 on the Media object itself before it is serialized,
            // so the change stays in the caller's list.
            if (media.statue == -1) {
                media.statue = 0;
            }
            // Each Media is turned into JSON text by Gson and parsed back into a JSONObject so it
            // can go into the org.json array; a parse failure propagates to the caller.
            String jsonStr = gson.toJson(media);
            JSONObject obj = new JSONObject(jsonStr);
            jsonArr.put(obj);

        }
        return jsonArr;
    }



}
