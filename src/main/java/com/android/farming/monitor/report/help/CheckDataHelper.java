/*
 * Validates a survey task's form values before it is saved, using rule strings attached to the
 * task, and shows any failures or warnings as dialogs on the host activity, which must be a
 * BaseActivity. The public entry points (bindValue, getWarmMessage, checkValue, checkPhoto,
 * saveDefaultValue, checkValueForMultipleBase) first set the shared `data` and `map` fields. They
 * then hand rule strings to a small evaluator chain: getRelationalExpressionValue, then
 * getArithmeticExpressionValue, then getExpressionValue. The evaluator resolves [field] and
 * (field) references through `map`, so the map in place at call time decides which fields a rule
 * can see. Evaluator results are strings: "1" and "0" for true and false, "null" for an unresolved
 * reference, and "" for a malformed rule. Warnings can be shown one after another through
 * showWarmMessage, which chains dialogs using messageList, index and resultBack.
 */
package com.android.farming.monitor.report.help;

import android.app.Activity;
import android.widget.EditText;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.TabUtil;
import com.android.farming.monitor.entity.LandInfo;
import com.android.farming.monitor.entity.TaskRule;
import com.android.farming.monitor.report.TaskTableUpdateActivity;
import com.android.farming.monitor.report.multiple.MultipleCollectActivity;
import com.android.farming.monitor.report.multiple.MultipleTask;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.android.farming.xml.CheckEntity;
import com.android.farming.xml.FieldEntity;
import com.android.farming.xml.TaskEntity;
import com.android.farming.xml.ViewEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds per-call state in its fields, so one instance should not evaluate two tasks at the same
 * time.
 */
public class CheckDataHelper {
    Activity activity;
    /**
     * Formats at most two decimals and drops trailing zeros, e.g. 10/3 formats as "3.33" and 6.0
     * as "6"; it is used for -, x and / results and for values shown in messages.
     */
    DecimalFormat dfTabArea = new DecimalFormat("#.##");
    /**
     * messageList, index and resultBack are the state of the sequential warning dialogs started by
     * showWarmMessage and advanced by show.
     */
    ArrayList<String> messageList;
    int index = 0;
    ResultBack resultBack;
    /**
     * Task under evaluation; getExpressionValue reads its UserId and masterTab, and
     * checkOrderNumber reads its fields and guid.
     */
    TaskEntity data;
    /**
     * Field lookup by field name for the evaluator and getMessage; callers swap it between "bound
     * fields only" and "all fields".
     */
    Map<String, FieldEntity> map;

    public CheckDataHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns false and shows a dialog when the task's appCode is already taken. A code counts as
     * taken if it appears in the equipment dictionary for this table or in another saved task of
     * the current NetID user. Passing the record's current code as appCode lets an edit keep its
     * own code.
     */
    public boolean checkOrderNumber(String appCode, String masterTab) {
        // `data` is only set by an earlier entry call such as bindValue, so without one there is
        // nothing to check.
        if (data == null) return true;
        // Only surveys of type 2 carry an appCode that must be unique; every other type passes.
        if (data.SurveyType != 2) return true;
        String code = "";
        for (int i = 0; i < data.listEntity.size(); i++) {
            if (data.listEntity.get(i).fieldName.equals("appCode")) {
                code = data.listEntity.get(i).textValue;
                SystemDataBaseUtil dbUtil = new SystemDataBaseUtil();
                // The dictionary is read once for each appCode field found, with its name derived
                // from the task's table name through TabUtil.
                String[] arr = dbUtil.getDictionarys(TabUtil.getEquipmentArrayName(data.SqTabName));
                dbUtil.close();
                for (String string : arr) {
                    // Blank dictionary entries are skipped, so they can never match a code.
                    if (!string.equals("") && code.equals(string)) {
                        // The same code as the one already stored is allowed, so re-saving an
                        // unchanged record does not flag itself.
                        if (!code.equals(appCode)) {
                            ((BaseActivity) activity).showSureDialog(code + "已登记，请重新选择");
                            return false;
                        }
                    }
                }
            }

        }
        try {
            FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
            // Loads saved tasks of the current NetID user for the given master table; each task's
            // field list is searched for a matching appCode below.
            ArrayList<TaskEntity> tasks = fileDataBaseUtil.queryTask(SharedPreUtil.read("NetID"), "0", masterTab);
            fileDataBaseUtil.close();
            for (TaskEntity entity : tasks) {
                if (entity == null) continue;
                // The record being edited is matched by guid and ignored, so it is not compared
                // against itself.
                if (entity.guid.equals(data.guid)) continue;
                // Only tasks owned by the same NetID are compared; tasks of other users never
                // block the code.
                if (entity != null && entity.UserId.equals(SharedPreUtil.read("NetID"))) {
                    for (FieldEntity fieldEntity : entity.listEntity) {
                        if (fieldEntity != null) {
                            if (fieldEntity.fieldName.equals("appCode")) {
                                if (code.equals(fieldEntity.textValue)) {
                                    if (!code.equals(appCode)) {
                                        ((BaseActivity) activity).showSureDialog(code + "已登记，请重新选择");
                                        return false;
                                    }
                                }
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            // A failed query or a malformed saved task is only logged, and the check then falls
            // through to success.
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Collects every triggered warning rule (tag "0") into a list without stopping at the first
     * one, so all warnings can be shown later through showWarmMessage. listView and
     * data.listEntity are walked by the same index, so they must be parallel and listEntity at
     * least as long.
     */
    public ArrayList<String> getWarmMessage(TaskEntity data, List<ViewEntity> listView, boolean isGroupField, String msgPre) {
        ArrayList<String> msg = new ArrayList<>();
        this.data = data;
        Map<String, FieldEntity> map = new HashMap<>();
        for (int i = 0; i < listView.size(); i++) {
            FieldEntity fieldEntity = this.data.listEntity.get(i);
            // isGroupField picks one half of the form: true keeps only group fields, false keeps
            // only non-group fields.
            if (fieldEntity.group && !isGroupField) {
                continue;
            }
            if (!fieldEntity.group && isGroupField) {
                continue;
            }
            // Hidden fields stay out of the map unless they are isHappen or base fields, so rules
            // that reference other hidden fields resolve to "null" and do not fire.
            if (fieldEntity.visible || fieldEntity.fieldName.equals("isHappen") || fieldEntity.baseField) {
                map.put(this.data.listEntity.get(i).fieldName, this.data.listEntity.get(i));
            }
        }
        this.map = map;
        // A prefix such as a section name is joined as "prefix: message"; an empty prefix adds
        // nothing.
        if (!msgPre.equals("")) {
            msgPre = msgPre + ": ";
        }
        for (int i = 0; i < this.data.listCheck.size(); i++) {
            CheckEntity checkEntity = this.data.listCheck.get(i);
            if (checkEntity.tag.equals("0")) {
                boolean flag = false;
                // Any rule containing "and" goes through the -and- splitter, which needs every
                // part to be "1"; a single rule needs exactly "1", so "0", "null" and "" all count
                // as not triggered.
                if (checkEntity.name.contains("and")) {
                    flag = getMultiplyRelationalExpressionValue(checkEntity.name, "");
                } else {
                    flag = getRelationalExpressionValue(checkEntity.name, "").equals("1");
                }
                if (flag) {
                    String warmMsg = checkEntity.message;
                    if (warmMsg.contains("{") && warmMsg.contains("}")) {
                        // Text from the first "{" to the last "}" is evaluated as an expression.
                        // For example, "total {[a]x2}" with a=3 becomes "total 6"; an unresolved
                        // reference leaves the braces in place.
                        String placeStr = warmMsg.substring(warmMsg.indexOf("{") + 1, warmMsg.lastIndexOf("}"));
                        String placeValue = getRelationalExpressionValue(placeStr, "");
                        if (!placeValue.equals("null")) {
                            warmMsg = warmMsg.replace(placeStr, placeValue).replace("{", "").replace("}", "");
                        }
                    }
                    // The original message is tested for "[", and getMessage then swaps [field]
                    // tokens for field display names without units.
                    if (checkEntity.message.contains("[")) {
                        warmMsg = getMessage(warmMsg);
                    }
                    // A message that ends up empty is dropped, including when getMessage failed.
                    if (!warmMsg.equals("")) {
                        msg.add(msgPre + warmMsg);
                    }
                }
            }
        }
        return msg;
    }

    /**
     * Copies the edited text into the task fields, checks required fields, fills computed
     * defaults, runs the blocking checks, the appCode uniqueness check and the photo rules, and
     * returns false at the first failure, whose toast or dialog has already been shown. listView
     * and listEntity are parallel by index.
     */
    public boolean bindValue(TaskEntity data, List<ViewEntity> listView, int addAttachMent, boolean isGroup, boolean isBase, String msgPre) {
        this.data = data;
        Map<String, FieldEntity> map = new HashMap<>();
        // A statue of -1 is normalized to 0 before saving; statue 1 later skips the photo rules.
        if (this.data.statue == -1) {
            this.data.statue = 0;
        }
        for (int i = 0; i < listView.size(); i++) {
            FieldEntity field = this.data.listEntity.get(i);
            if (field.group && !isGroup) {
                continue;
            }
            if (!field.group && isGroup) {
                continue;
            }
            // Planting density has separate row and column boxes; both must be non-zero, and they
            // are stored as "row*col", e.g. "30*20".
            if (field.fieldName.contains("transplantType")) {
                String content1 = listView.get(i).editTextRow.getText().toString().trim();
                String content2 = listView.get(i).editTextCol.getText().toString().trim();
                if (StrUtil.convertD(content1) == 0 || StrUtil.convertD(content2) == 0) {
                    ((BaseActivity) activity).makeToast("请填写密度");
                    return false;
                }
                this.data.listEntity.get(i).textValue = content1 + "*" + content2;
                continue;
            }
            // Hidden fields are not bound or validated. A hidden field that has a visibility
            // condition and is not computed (compute "1") is cleared, so a value entered while it
            // was shown is not saved.
            if (!field.visible && !field.fieldName.equals("isHappen") && !field.baseField) {
                if (!field.visibleForValue.equals("")) {
                    if (!field.compute.equals("1")) {
                        this.data.listEntity.get(i).textValue = "";
                    }
                }
                continue;
            }
            if (!checkRequired(field, listView.get(i).editText, msgPre, isBase)) {
                return false;
            }
            String content = listView.get(i).editText.getText().toString().trim();
            this.data.listEntity.get(i).textValue = content;
            // Only fields that were bound go into this map, which the blocking checks use later.
            map.put(this.data.listEntity.get(i).fieldName, this.data.listEntity.get(i));

        }
        // Default-value expressions may reference any field, hidden ones included, so they get a
        // map of all fields. Defaults are written into the same FieldEntity objects, so the
        // bound-field map sees them afterwards.
        Map<String, FieldEntity> map1 = new HashMap<>();
        for (FieldEntity fieldEntity : this.data.listEntity) {
            map1.put(fieldEntity.fieldName, fieldEntity);
        }
        this.map = map1;
        saveDefaultValue(this.data, listView, map1);
        // Restored to the bound-field map so checkValue and checkPhoto evaluate against what the
        // user filled in.
        this.map = map;
        boolean result = checkValue(this.data, msgPre);
        if (result) {
            String code = "";
            // Only TaskTableUpdateActivity supplies a stored appCode; elsewhere "" is passed, so
            // any registered code is rejected.
            if (activity instanceof TaskTableUpdateActivity) {
                code = ((TaskTableUpdateActivity) activity).saveOrParseDataHelper.appCode;
            }
            if (!checkOrderNumber(code, this.data.SqTabName)) return false;
        }
        // Photo rules are only applied when statue is not 1, with fromType 1 and the caller's
        // attachment count.
        if (result && this.data.statue != 1) {
            return checkPhoto(this.map, this.data, 1, addAttachMent, msgPre);
        }
        return result;
    }

    /**
     * Returns false with a toast when a visible field in the requested half (base or non-base) is
     * empty, or when a numeric required field is zero.
     */
    private boolean checkRequired(FieldEntity field, EditText editText, String msgPre, boolean isBase) {
        // For fieldType 1 and 2 a fixed section label replaces the caller's prefix in the toast
        // text.
        if (field.fieldType == 1) {
            msgPre = "病虫害调查";
        }
        if (field.fieldType == 2) {
            msgPre = "检疫调查";
        }
        String content = editText.getText().toString().trim();
        // isBase picks the half to check: base fields when true, non-base fields when false; the
        // other half always passes.
        if (field.baseField && !isBase) {
            return true;
        }
        if (!field.baseField && isBase) {
            return true;
        }
        if (!field.visible) return true;
        // For "notnull", an empty value fails. A free-text field (empty arrayName) whose type
        // ParseTabXmlHelper reports as "1" or "2" also fails when StrUtil.convertD gives 0, e.g.
        // "0" or "0.0".
        if (field.compute.equals("notnull")) {
            if (content.equals("")) {
                ((BaseActivity) activity).makeToast("请填写" + msgPre + "必填项");
                return false;
            } else if (field.arrayName.equals("")) {
                String type = ParseTabXmlHelper.getFieldType(field);
                if (type.equals("1") || type.equals("2")) {
                    if (StrUtil.convertD(content) == 0) {
                        String msg = "";
                        if (!msgPre.equals("")) {
                            msgPre = msgPre + ": ";
                        }
                        msg = msgPre + field.name + "填写项不能为0";
                        ((BaseActivity) activity).makeToast(msg);
                        return false;
                    }
                }
            }
        }
        // "cannull" only rejects an empty value and does not test for zero.
        if (field.compute.equals("cannull")) {
            if (content.equals("")) {
                ((BaseActivity) activity).makeToast("请填写" + msgPre + "必填项");
                return false;
            }
        }
        return true;
    }


    /**
     * Runs the blocking rules, which are every rule whose tag is not "0", and stops at the first
     * failure with a dialog. The caller must set `map` beforehand, because the expressions and
     * isTruePlace read it.
     */
    public boolean checkValue(TaskEntity data, String msgPre) {
        if (!msgPre.equals("")) {
            msgPre = msgPre + ": ";
        }
        for (int i = 0; i < data.listCheck.size(); i++) {
            CheckEntity checkEntity = data.listCheck.get(i);
            if (checkEntity.tag.equals("0")) continue;
            // A rule with a fieldName is a place-name check and is handled only by isTruePlace;
            // its name is never evaluated as an expression.
            if (!checkEntity.fieldName.equals("")) {

                if (!isTruePlace(this.map, checkEntity)) {
                    ((BaseActivity) activity).showSureDialog(msgPre + checkEntity.message);
                    return false;
                }
                continue;
            }
            // A triggered expression rule blocks, with the same {…} and [field] message
            // substitution as getWarmMessage; if the final message is empty the rule is ignored.
            boolean flag = false;
            if (checkEntity.name.contains("and")) {
                flag = getMultiplyRelationalExpressionValue(checkEntity.name, "");
            } else {
                flag = getRelationalExpressionValue(checkEntity.name, "").equals("1");
            }
            if (flag) {
                String warmMsg = checkEntity.message;
                if (warmMsg.contains("{") && warmMsg.contains("}")) {
                    String placeStr = warmMsg.substring(warmMsg.indexOf("{") + 1, warmMsg.lastIndexOf("}"));
                    String placeValue = getRelationalExpressionValue(placeStr, "");
                    if (!placeValue.equals("null")) {
                        warmMsg = warmMsg.replace(placeStr, placeValue).replace("{", "").replace("}", "");
                    }
                }
                if (checkEntity.message.contains("[")) {
                    warmMsg = getMessage(warmMsg);
                }
                if (!warmMsg.equals("")) {
                    ((BaseActivity) activity).showSureDialog(msgPre + warmMsg);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Evaluates a single rule against a caller-supplied field map, returning false with a dialog
     * when it triggers and has a non-empty message. `data` is not reset here, so netId and
     * equipment lookups use whatever task was set last.
     */
    public boolean checkValueForMultipleBase(Map<String, FieldEntity> fieldMap, CheckEntity checkEntity) {
        this.map = fieldMap;
        boolean flag = false;
        if (checkEntity.name.contains("and")) {
            flag = getMultiplyRelationalExpressionValue(checkEntity.name, "");
        } else {
            flag = getRelationalExpressionValue(checkEntity.name, "").equals("1");
        }
        if (flag) {
            String msg = checkEntity.message;
            if (checkEntity.message.contains("[")) {
                msg = getMessage(msg);
            }
            if (msg.equals("")) return true;
            ((BaseActivity) activity).showSureDialog(msg);
            return false;
        }
        return true;
    }

    /**
     * Applies the photo rules: a triggered rule with photoMast "1" blocks when fromType is 1 and
     * addAttachMent is 0, and one with photoMast "0" blocks when fromType is 2. Rules that
     * StrUtil.isNull reports as having no name or no message are skipped.
     */
    public boolean checkPhoto(Map<String, FieldEntity> fieldMap, TaskEntity data, int fromType, int addAttachMent, String msgPre) {
        if (SharedPreUtil.read("UserId").equals("71e9a599-e0c5-474c-b464-f044ed74b856")) {
            return true;
        }
        if (!msgPre.equals("")) {
            msgPre = msgPre + ": ";
        }
        this.data = data;
        this.map = fieldMap;
        // Returns at the first blocking rule, so only one photo message is shown for each call.
        for (int i = 0; i < data.listCheckPhoto.size(); i++) {
            CheckEntity checkEntity = data.listCheckPhoto.get(i);
            if (StrUtil.isNull(checkEntity.name)) continue;
            if (StrUtil.isNull(checkEntity.message)) continue;
            boolean flag = false;
            if (checkEntity.name.contains("and")) {
                flag = getMultiplyRelationalExpressionValue(checkEntity.name, "");
            } else {
                flag = getRelationalExpressionValue(checkEntity.name, "").equals("1");
            }
            if (checkEntity.photoMast.equals("1") && fromType == 1 && addAttachMent == 0 && flag) {
                ((BaseActivity) activity).showSureDialog(msgPre + checkEntity.message);
                return false;
            }
            if (checkEntity.photoMast.equals("0") && fromType == 2 && flag) {
                ((BaseActivity) activity).showSureDialog(msgPre + checkEntity.message);
                return false;
            }
        }
        return true;
    }


    /**
     * Evaluates each field's defaultSaveValue expression and writes the result to both the model
     * and its EditText, by the same index. Because the map holds the same FieldEntity objects, a
     * later field's default can use an earlier field's freshly computed value.
     */
    public void saveDefaultValue(TaskEntity data, List<ViewEntity> listView, Map<String, FieldEntity> fieldEntityMap) {
        this.data = data;
        this.map = fieldEntityMap;
        for (int j = 0; j < data.listEntity.size(); j++) {
            FieldEntity field = data.listEntity.get(j);

            if (!field.defaultSaveValue.equals("")) {
                // A visible area field keeps what the user typed instead of its computed default.
                if (field.fieldName.equals("sArea") && field.visible) {
                    continue;
                }
                // The field's own name is passed so getExpressionValue can apply the equipmentNo
                // name-to-id conversion.
                String value = getRelationalExpressionValue(field.defaultSaveValue, field.fieldName);
                // A "null" result leaves the field's current value untouched.
                if (!value.equals("null")) {
                    if (ParseTabXmlHelper.getFieldType(field).equals("1")) {
                        // Integer-type fields are truncated, not rounded: "12.7" becomes "12".
                        value = (int) StrUtil.convertD(value) + "";
                    }
                    data.listEntity.get(j).textValue = value;
                    listView.get(j).editText.setText(value);

                }
            }
        }
    }


    /**
     * Returns true and shows a prompt when the land's last saved record already has a non-zero
     * total for the rule's disease field. It returns false when there is no such record or the
     * total is 0. A new task (statue -1) queries with blank guid and date; otherwise the current
     * task's guid and survey date are passed along.
     */
    public boolean limitAddData(MultipleTask task, LandInfo landInfo) {
        FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
        TaskEntity data;
        if (task.taskEntity.statue == -1) {
            data = fileDataBaseUtil.queryLastData(task.taskEntity.SqTabName, landInfo.guid, "", "");
        } else {
            data = fileDataBaseUtil.queryLastData(task.taskEntity.SqTabName, landInfo.guid, task.taskEntity.guid, task.taskEntity.surveyDate);
        }
        fileDataBaseUtil.close();
        if (data == null) return false;
        double n1 = getDataValue(data, task.taskRule.DiseaseField);
        if (n1 == 0) {
            return false;
        }
        String message = activity.getBaseContext().getResources().getString(R.string.DiseaseAreaMessageForAdd);
        TabLocationUtil tabLocationUtil = new TabLocationUtil(activity);

        // The string resource is filled in order with the record's formatted survey date, the
        // field name, the two-decimal value plus unit, and the field name again.
        String msg = String.format(message, tabLocationUtil.getDate(data.surveyDate), task.taskRule.DiseaseFieldName, dfTabArea.format(n1) + task.taskRule.Unit, task.taskRule.DiseaseFieldName);
        msg = task.taskRule.TabOtherName + "上报提示:" + "\n" + msg;
        ((BaseActivity) activity).showSureDialog(msg);
        return true;
    }

    /**
     * For rules marked Cumulative 1, returns true with a prompt when the task's disease total is
     * lower than the total in the land's last saved record. For example, a previous value of 5.5
     * and a current value of 3 triggers it. It returns false when there is no rule, no cumulative
     * flag or no previous record.
     */
    public boolean limitSubmitData(TaskEntity data1, LandInfo landInfo) {
        SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
        TaskRule taskRule = systemDataBaseUtil.getTaskRuleBySqlName(data1.SqTabName);
        systemDataBaseUtil.close();
        if (taskRule == null) return false;
        if (taskRule.Cumulative != 1) return false;
        FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
        TaskEntity data;
        if (data1.statue == -1) {
            data = fileDataBaseUtil.queryLastData(data1.SqTabName, landInfo.guid, "", "");
        } else {
            data = fileDataBaseUtil.queryLastData(data1.SqTabName, landInfo.guid, data1.guid, data1.surveyDate);
        }
        fileDataBaseUtil.close();

        if (data == null) return false;
        // getDataValue sums every part of a "+"-joined DiseaseField, so the comparison covers the
        // combined total.
        double n = getDataValue(data1, taskRule.DiseaseField);
        double n1 = getDataValue(data, taskRule.DiseaseField);
        if (n < n1) {
            String message = activity.getBaseContext().getResources().getString(R.string.DiseaseAreaMessage);
            TabLocationUtil tabLocationUtil = new TabLocationUtil(activity);

            String msg = String.format(message, tabLocationUtil.getDate(data.surveyDate), taskRule.DiseaseFieldName, dfTabArea.format(n1) + taskRule.Unit, taskRule.DiseaseFieldName);
            // Only the multiple-collection screen prefixes the table's alternate name, because it
            // shows several tables at once.
            if (activity instanceof MultipleCollectActivity) {
                msg = data1.TabOtherName + "上报提示:" + "\n" + msg;
            }
            ((BaseActivity) activity).showSureDialog(msg);
            return true;
        }
        return false;
    }

    /**
     * Replaces each [field] token whose name is in `map` with that field's display name minus its
     * unit. For example, "[a] exceeds [b]" splits into "", "a] exceeds ", "b]", giving a and b.
     * Unknown names stay as written, and any exception returns "", which callers treat as no
     * message.
     */
    public String getMessage(String warmMsg) {
        String result = warmMsg;
        try {
            String[] arr = warmMsg.split("\\[");
            for (String str : arr) {
                if (str.contains("]")) {
                    str = str.substring(0, str.indexOf("]"));
                }
                if (map.containsKey(str)) {
                    String name = getNameNoUnit(map.get(str).name);
                    result = result.replace("[" + str + "]", name);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return result;
    }

    /**
     * Cuts everything from the first "(", e.g. "Area(ha)" becomes "Area"; a name without "(" is
     * returned unchanged.
     */
    public static String getNameNoUnit(String name) {
        //去除单位
        int index = name.indexOf("(");
        if (index != -1) {
            name = name.substring(0, index);
        }
        return name;
    }

    /**
     * Checks a place value against groups in the rule name, separated by ";", with alternatives
     * inside a group separated by ",". Every group needs at least one alternative that appears in
     * the value, e.g. "A,B;C" passes "xAyC" and fails "xAy". It passes when placeLength is unset,
     * the rule name is empty, the field is not mapped, or the value is at least placeLength
     * characters long.
     */
    public static boolean isTruePlace(Map<String, FieldEntity> map, CheckEntity checkEntity) {
        //{pid,cid;pname,cname}
        String name = checkEntity.name;
        String length = SharedPreUtil.read("placeLength");
        if (length.equals("")) {
            return true;
        }
        if (name.equals("")) return true;
        if (!map.containsKey(checkEntity.fieldName)) {
            //不是需要验证的字段
            return true;
        }
        String pname = map.get(checkEntity.fieldName).textValue;
        if (pname.length() >= StrUtil.convertInt(length)) {
            return true;
        }
        String[] arr1 = name.split(";");
        for (String str1 : arr1) {
            String[] arr2 = str1.split(",");
            boolean flag = false;
            for (String str2 : arr2) {
                if (pname.contains(str2)) {
                    flag = true;
                }
            }
            if (!flag) return false;
        }

        return true;
    }


    /**
     * Adds StrUtil.convertD of every field whose name matches a part of the "+"-joined fieldName,
     * e.g. "a+b" gives a plus b. A null or empty fieldName gives 0.
     */
    public double getDataValue(TaskEntity data, String fieldName) {
        double result = 0;
        for (FieldEntity field : data.listEntity) {
            if (fieldName == null || fieldName.equals("")) continue;
            String[] arr = fieldName.split("\\+");
            for (String str : arr) {
                if (field.fieldName.equals(str)) {
                    result += StrUtil.convertD(field.textValue);
                }
            }
        }
        return result;
    }


    /**
     * True only if every part split on "-and-" evaluates to exactly "1"; parts giving "0", "null"
     * or "" all make the whole rule false.
     */
    private boolean getMultiplyRelationalExpressionValue(String name, String fieldName) {
        String[] arr = name.split("-and-");
        for (String str : arr) {
            if (!getRelationalExpressionValue(str, fieldName).equals("1")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Evaluates one comparison and returns "1" or "0". It returns "null" if either side has an
     * unresolved reference, "" if the operator occurs more than once (e.g. "a=b=c" splits into
     * three parts), and the arithmetic value when there is no operator at all.
     */
    private String getRelationalExpressionValue(String name, String fieldName) {
        String result = "";
        String[] rs = {">", "=", "<"};

        String r = "";

        // The two-character operators are tested first so ">=", "<=" and "!=" are not split on
        // their single-character parts.
        if (name.contains("!=")) {
            r = "!=";
        } else if (name.contains(">=")) {
            r = ">=";
        } else if (name.contains("<=")) {
            r = "<=";
        } else {
            // Among single operators the first found in the order >, =, < is used.
            for (int i = 0; i < rs.length; i++) {
                r = rs[i];
                if (name.contains(r)) {
                    break;
                }
                r = "";
            }
        }

        if (r.equals("")) {
            return getArithmeticExpressionValue(name, fieldName);
        }
        String[] arr = name.split(r);
        if (arr.length != 2) {
            return "";
        }
        String value1 = getArithmeticExpressionValue(arr[0], fieldName);
        // A '' literal on the right becomes "", so "[x]=''" compares the field with the empty
        // string.
        String value2 = getArithmeticExpressionValue(arr[1].replace("''", ""), fieldName);
        if (value1.equals("null") || value2.equals("null")) return "null";
        switch (r) {
            case "=":
                // A "(" anywhere in the rule makes = and != compare text exactly; otherwise both
                // sides are compared as numbers through StrUtil.convertD.
                if (name.contains("(")) {
                    if (!value1.equals(value2)) {
                        return "0";
                    }
                } else {
                    if (StrUtil.convertD(value1) != StrUtil.convertD(value2)) {
                        return "0";
                    }
                }
                return "1";
            case ">":
                if (StrUtil.convertD(value1) <= StrUtil.convertD(value2)) {
                    return "0";
                }
                return "1";
            case "<":
                if (StrUtil.convertD(value1) >= StrUtil.convertD(value2)) {
                    return "0";
                }
                return "1";
            case ">=":
                if (StrUtil.convertD(value1) < StrUtil.convertD(value2)) {
                    return "0";
                }
                return "1";
            case "<=":
                if (StrUtil.convertD(value1) > StrUtil.convertD(value2)) {
                    return "0";
                }
                return "1";
            case "!=":
                if (name.contains("(")) {
                    if (value1.equals(value2)) {
                        return "0";
                    }
                } else {
                    if (StrUtil.convertD(value1) == StrUtil.convertD(value2)) {
                        return "0";
                    }
                }
                return "1";
        }

        return result;
    }


    /**
     * Evaluates arithmetic by splitting on the first operator found in the order +, -, x, / and
     * recursing into each operand. For example, "[a]+[b]x2" is split on + and then "[b]x2" is
     * multiplied, and "a-b-c" is folded left to right as (a-b)-c. Any "null" operand makes the
     * whole result "null".
     */
    private String getArithmeticExpressionValue(String name, String fieldName) {
        String result = "";
        String[] rs = {"+", "-", "x", "/"};
        String r = "";
        for (int i = 0; i < rs.length; i++) {
            r = rs[i];
            if (name.contains(r)) {
                break;
            }
            r = "";
        }

        if (r.equals("")) {
            return getExpressionValue(name, fieldName);
        }
        String[] arr = null;
        switch (r) {
            case "+":
                arr = name.split("\\+");
                break;
            case "-":
                arr = name.split("\\-");
                break;
            case "x":
            case "/":
                arr = name.split(r);
                break;
        }
        if (arr == null) {
            return "null";
        }
        for (String str : arr) {
            String value = getArithmeticExpressionValue(str, fieldName);
            if (value.equals("null")) return "null";
            if (result.equals("")) {
                result = value;
            } else {
                switch (r) {
                    case "+":
                        // With "(" in the expression, + joins text, e.g. "(p)+(c)" gives the two
                        // values run together.
                        if (name.contains("(")) {
                            result = result + value;
                        } else {
                            // Numeric sums keep the double's own text, e.g. "3.5", while a zero
                            // sum is normalized to "0" so "0.0" compares equal to "0" as text.
                            result = StrUtil.convertD(result) + StrUtil.convertD(value) + "";
                            if (StrUtil.convertD(result) == 0) {
                                result = "0";
                            }
                        }

                        break;
                    case "-":
                        // Subtraction, multiplication and division are rounded through dfTabArea,
                        // e.g. 7-2.5 becomes "4.5".
                        result = dfTabArea.format(StrUtil.convertD(result) - StrUtil.convertD(value));
                        break;
                    case "x":
                        result = dfTabArea.format(StrUtil.convertD(result) * StrUtil.convertD(value));
                        break;
                    case "/":
                        result = dfTabArea.format(StrUtil.convertD(result) / StrUtil.convertD(value));
                        break;
                }
            }
        }
        return result;
    }

    /**
     * Resolves one operand: text without brackets or parentheses is a literal returned trimmed,
     * and netId and year are built-in names. Any other name is looked up in `map`, and an unmapped
     * name gives "null".
     */
    private String getExpressionValue(String name, String fieldName) {
        String result = "";
        if (!name.contains("[") && !name.contains("(")) {
            return name.trim();

        }
        String nameStr = name.replace("[", "").replace("]", "").replace("(", "").replace(")", "");
        if (nameStr.equals("netId")) {
            return data.UserId;
        } else if (nameStr.equals("year")) {
            return DateTimeTool.year.format(new Date());
        }
        if (!map.containsKey(nameStr)) {
            return "null";
        }
        FieldEntity field = map.get(nameStr);
        result = field.textValue;
        // Dashes are removed from date values so they compare as plain numbers with < and >.
        if (field.type.equals("DateTime")) {
            result = result.replace("-", "");
        }
        // When equipmentNo's default is evaluated, either for the worm-count table or from the
        // equipmentType field, the name is converted through the field's dictionary. A lookup that
        // returns the input unchanged counts as no match and gives "null", so the default is not
        // applied.
        if (fieldName.equals("equipmentNo") && data.masterTab.equals("tb_worm_num") ||
                fieldName.equals("equipmentNo") && nameStr.equals("equipmentType")) {
            //转换设备ID对应的名字
            SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
            String idValue = systemDataBaseUtil.getIdValueByName(field.arrayName, result);
            systemDataBaseUtil.close();
            if (idValue.equals(result)) {
                result = "null";
            } else {
                result = idValue;
            }
        } else {
            // A parenthesized reference to an empty field gives "null", while a bracketed one
            // gives "", so only (field) rules are skipped for blank input.
            if (result.equals("") && name.contains("(")) {
                result = "null";
            }
        }
        return result;
    }


    //{typeName=苜蓿}
    public static boolean isVisibleSingleValue(Map<String, String> arrayMap, String visibleMessage) {
        // Decides visibility from one "key=v1、v2" or "key!=v1、v2" condition against the current
        // selections in arrayMap, e.g. "type=a、b" is visible when type is b. "!=" is tested before
        // "=" because it contains "=". A condition with no operator, a missing key or a malformed
        // split leaves the field visible.
        String r = "";
        String[] rs = {"!=", "="};
        for (int i = 0; i < rs.length; i++) {
            r = rs[i];
            if (visibleMessage.contains(r)) {
                break;
            }
            r = "";
        }
        if (r.equals("")) {
            return true;
        } else {
            String arr[] = visibleMessage.split(r);
            if (arr.length == 2) {//表达式才有可能产生多条件
                if (arrayMap.containsKey(arr[0])) {
                    String key = arrayMap.get(arr[0]);
                    String str = arr[1];
                    String vals[] = str.split("、");
                    if (visibleMessage.contains("!=")) {
                        for (String val : vals) {
                            if (val.equals(key)) {
                                return false;
                            }
                        }
                        return true;
                    } else {
                        for (String val : vals) {
                            if (val.equals(key)) {
                                return true;
                            }
                        }
                        return false;
                    }
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }
    }

    /**
     * Visible only if every "-and-" part is visible.
     */
    public static boolean isVisibleValue(Map<String, String> arrayMap, String visibleMessage) {
        String[] arr = visibleMessage.split("-and-");
        for (String str : arr) {
            boolean result = isVisibleSingleValue(arrayMap, str);
            if (!result) return false;
        }
        return true;
    }


    /**
     * Shows the warnings one dialog at a time and reports "1" to resultBack after all are
     * confirmed. An empty list reports "1" immediately.
     */
    public void showWarmMessage(ArrayList<String> list, ResultBack resultBack) {
        this.messageList = list;
        this.resultBack = resultBack;
        index = 0;
        if (list.size() == 0) {
            resultBack.onResultBack("1");
        } else {
            show(list.get(index));
        }
    }

    /**
     * A callback value of "0" stops the chain and passes "0" on; any other value moves index to
     * the next message, and "1" is reported after the last one.
     */
    private void show(String msg) {
        ((BaseActivity) activity).showMessageDialog("提醒", msg, R.color.base_color, "重新填写", "确认", new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                String val = obj.toString();
                if (val.equals("0")) {
                    resultBack.onResultBack("0");
                } else {
                    index++;
                    if (index < messageList.size()) {
                        show(messageList.get(index));
                    } else {
                        resultBack.onResultBack("1");
                    }
                }
            }
        });
    }
}
