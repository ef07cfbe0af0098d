/*
 * Collects the values typed into a survey task's input views into its field list and checks them
 * before the record is accepted. bindValue copies each EditText into the matching FieldEntity,
 * enforces required and non-zero rules, and fills computed defaults. It then runs the task's check
 * rules, the appCode uniqueness check and the photo rules. Rule strings such as "[a]+[b]>0" are
 * evaluated by getCheckValue, getSumValue and getSingleValue against the shared data and map
 * fields, so every public entry point stores those before evaluating. limitAddData and
 * limitSubmitData compare a summed disease-area field with the last stored record for the same
 * land and show a prompt.
 */
package com.android.farming.monitor.report.help;

import android.app.Activity;
import android.widget.EditText;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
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

public class CheckDataHelperOld {
    /**
     * Task currently being checked; getSingleValue reads its UserId and masterTab, so it must be
     * set before any expression is evaluated.
     */
    TaskEntity data;
    /**
     * fieldName to FieldEntity lookup used when resolving "[name]" references in rules and
     * messages; bindValue swaps it between a full map and a map of collected fields only.
     */
    Map<String, FieldEntity> map;
    Activity activity;

    /**
     * Formats areas with at most two decimals and no trailing zeros, e.g. 3.5 gives "3.5" and 2.0
     * gives "2".
     */
    DecimalFormat dfTabArea = new DecimalFormat("#.##");

    public CheckDataHelperOld(Activity activity) {
        this.activity = activity;

    }

    /**
     * 验证耳标号是否唯一
     */
    public boolean checkOrderNumber(String oldOrderNumber, String tableName) {
        // With no task bound yet there is nothing to compare, so the check passes.
        if (data == null)
            return true;
        // Only tasks whose SurveyType is 2 carry a number that must be unique.
        if (data.SurveyType != 2)
            return true;
        // Stays "" when the task has no appCode field; the local comparison below then runs with
        // an empty code.
        String appCode = "";
        for (int i = 0; i < data.listEntity.size(); i++) {
            FieldEntity fieldEntity = data.listEntity.get(i);
            if (fieldEntity.fieldName.equals("appCode")) {
                appCode = data.listEntity.get(i).textValue;
                //一、先验证出本地字典表
                String arrayName = TabUtil.getEquipmentArrayName(data.SqTabName);
                SystemDataBaseUtil dbUtil = new SystemDataBaseUtil();
                String[] orderList = dbUtil.getDictionarys(arrayName);
                dbUtil.close();

                for (String l : orderList) {
                    if (l.equals(""))
                        continue;
                    if (appCode.equals(l) && !appCode.equals(oldOrderNumber)) {
                        ((BaseActivity) activity).showSureDialog(appCode + "已登记，请重新选择");
                        return false;
                    }
                }
            }
        }

        //二、验证本地录入的耳标号
        try {
            // Second stage: locally stored tasks for the current NetID and this table; any
            // exception here is printed and the check passes.
            FileDataBaseUtil util = new FileDataBaseUtil();
            ArrayList<TaskEntity> list = util.queryTask(SharedPreUtil.read("NetID"), "0", tableName);
            util.close();
            for (TaskEntity task : list) {
                if (task == null)
                    continue;
                // The record being edited is skipped by guid, so it never conflicts with itself.
                if (task.guid.equals(data.guid))
                    continue;
                if (task == null)
                    continue;
                // Only records entered by the current user are compared.
                if (!task.UserId.equals(SharedPreUtil.read("NetID")))
                    continue;
                for (FieldEntity field : task.listEntity) {
                    if (field == null)
                        continue;
                    if (!field.fieldName.equals("appCode"))
                        continue;
                    if (appCode.equals(field.textValue) && !appCode.equals(oldOrderNumber)) {
                        ((BaseActivity) activity).showSureDialog(appCode + "已登记，请重新选择");
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // True means no conflicting code was found in either stage.
        return true;
    }

    /**
     * 进行数据收集
     *
     * @param data           用于存放采集的数据
     * @param listView
     * @param multipleView   多表采集的界面序号
     * @param isMultipleBase 是否是多表采集主表
     */
    public boolean bindValue(TaskEntity data, List<ViewEntity> listView, int multipleView, boolean group, boolean isMultipleBase, String listViewTitle) {
        // Stored so checkOrderNumber and expression evaluation work on this task.
        this.data = data;
        Map<String, FieldEntity> preMap = new HashMap<String, FieldEntity>();
        // A statue of -1 is turned into 0 before the fields are collected.
        if (data.statue == -1)
            data.statue = 0;
        //收集数据
        for (int i = 0; i < listView.size(); i++) {
            // Index i is shared between listView and listEntity, so the two lists must line up
            // position by position and listEntity must be at least as long as listView.
            FieldEntity subEntity = this.data.listEntity.get(i);
            // Only fields whose group flag matches the group argument are collected in this pass.
            if ((subEntity.group && !group) || (!subEntity.group && group))
                continue;

            // Density is stored as "row*col", e.g. row "30" and col "20" give "30*20"; a side that
            // convertD reads as 0 stops collection with a toast.
            if (subEntity.fieldName.contains("transplantType")) {//移栽密度
                String rowText = listView.get(i).editTextRow.getText().toString().trim();
                String colText = listView.get(i).editTextCol.getText().toString().trim();
                if (StrUtil.convertD(rowText) == 0 || StrUtil.convertD(colText) == 0) {
                    ((BaseActivity) activity).makeToast("请填写密度");
                    return false;
                }
                String transplant = rowText + "*" + colText;
                this.data.listEntity.get(i).textValue = transplant;
            } else if (subEntity.visible || subEntity.fieldName.equals("isHappen") || subEntity.baseField) {//显示的才需要验证
                if (!checkRequired(subEntity, listView.get(i).editText, listViewTitle, isMultipleBase))
                    return false;
                String text = listView.get(i).editText.getText().toString().trim();
                this.data.listEntity.get(i).textValue = text;
                preMap.put(this.data.listEntity.get(i).fieldName, this.data.listEntity.get(i));
            } else if (!subEntity.visibleForValue.equals("") && !subEntity.compute.equals("1")) { //其他隐藏掉就是没有值
                this.data.listEntity.get(i).textValue = "";
            }
        }
        //完成采集数据

        //把界面数据放在当前的map里
        Map<String, FieldEntity> map = new HashMap<String, FieldEntity>();
        for (FieldEntity entity : this.data.listEntity) {
            map.put(entity.fieldName, entity);
        }
        this.map = map;
        //把默认值放在后面，防止默认值赋值给了map进行公式计算的错误
        saveDefaultValue(this.data, listView, map);
        // The checks below only see fields collected in this pass; defaults written by
        // saveDefaultValue change the entity objects but not which keys are present.
        this.map = preMap;  //把值写进表格之前就把需要验证的map给恢复回去
        //把当次采集的数据验证一遍
        boolean isClean = checkValue(this.data, listViewTitle); //再把下面的验证数据一次
        //进行耳标二次验证
        if (isClean) {
            // When editing in TaskTableUpdateActivity, the record's previous appCode is passed so
            // keeping it is allowed; otherwise "" is passed.
            if (!checkOrderNumber((activity instanceof TaskTableUpdateActivity) ? ((TaskTableUpdateActivity) activity).saveOrParseDataHelper.appCode : "", this.data.SqTabName))
                return false;
        }
        // Photo rules run at stage 1 unless statue is 1.
        if (isClean && this.data.statue != 1) {
            isClean = checkPhoto(this.map, this.data, 1, multipleView, listViewTitle);
        }
        return isClean;
    }

    /**
     * 验证是否为空
     *
     * @param field
     * @param editText
     * @param isMultipleBase 是否是多表录入的主表
     * @return
     */
    private boolean checkRequired(FieldEntity field, EditText editText, String listViewTitle, boolean isMultipleBase) {

        // fieldType 1 and 2 replace the caller's title in the toast text.
        if (field.fieldType == 1)
            listViewTitle = "病虫害调查";
        if (field.fieldType == 2)
            listViewTitle = "检疫调查";
        // Base fields are only required on the multi-table main form and other fields only on the
        // other forms; hidden fields are never required.
        String text = editText.getText().toString().trim();
        //多表录入的主表不验证普通表的必填项
        if (field.baseField && !isMultipleBase)
            return true;
        //多表录入的从表不验证主表的必填项
        if (!field.baseField && isMultipleBase)
            return true;
        if (!field.visible)//隐藏的输入框是不用验证的
            return true;
        // "notnull" rejects empty text, and for non-dictionary numeric fields (getFieldType "1" or
        // "2") also a value that convertD reads as 0, e.g. "0" or "0.0".
        if (field.compute.equals("notnull")) {
            if (text == null || text.equals("")) {// 为空
                ((BaseActivity) activity).makeToast("请填写" + listViewTitle + "必填项");
                return false;
            }
            if (field.arrayName.equals("")) {//不是字典验证是否为0
                String fieldType = ParseTabXmlHelper.getFieldType(field);
                if ((fieldType.equals("1") || fieldType.equals("2")) && StrUtil.convertD(text) == 0) {
                    listViewTitle = (!listViewTitle.equals("")) ? listViewTitle + ": " : "";
                    ((BaseActivity) activity).makeToast(listViewTitle + field.name + "填写项不能为0");
                    return false;
                }
            }
        }
        // "cannull" rejects only empty text; zero is accepted.
        if (field.compute.equals("cannull") && text.equals("")) {
            ((BaseActivity) activity).makeToast("请填写" + listViewTitle + "必填项");
            return false;
        }
        return true;
    }

    /**
     * 验证数据
     *
     * @return
     */
    public boolean checkValue(TaskEntity data, String listViewTitle) {
        // Prefixes dialogs with "title: " unless the title is empty.
        listViewTitle = (!listViewTitle.equals("")) ? listViewTitle + ": " : "";
        //验证主表
        for (int i = 0; i < data.listCheck.size(); i++) {
            CheckEntity subEntity = data.listCheck.get(i);

            // Rules with a fieldName are place-name rules handled by isTruePlace; the rest are
            // expressions where a result of "1" means the input is wrong.
            if (!subEntity.fieldName.equals("")) {
                if (!isTruePlace(map, subEntity)) {
                    ((BaseActivity) activity).showSureDialog(listViewTitle + subEntity.message);
                    return false;
                }
            } else {
                boolean isError = false;
                // An expression that evaluates to "null" (a value could not be found) is not "1",
                // so it does not count as an error.
                if (subEntity.name.contains("and"))
                    isError = getMultiplyValue(subEntity.name);
                else
                    isError = getCheckValue(subEntity.name, "").equals("1");

                if (isError) {
                    // "[field]" placeholders in the message are replaced by field names; an empty
                    // message, including the "" that getMessage returns on failure, shows nothing
                    // and the loop continues.
                    String message = subEntity.message;
                    if (subEntity.message.contains("["))
                        message = getMessage(message);
                    if (!message.equals("")) {
                        ((BaseActivity) activity).showSureDialog(listViewTitle + message);
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 验证多表验证，只验证母表数据
     *
     * @param map       当前界面的值
     * @param subEntity 验证条件
     * @return
     */
    public boolean checkValueForMultipleBase(Map<String, FieldEntity> map, CheckEntity subEntity) {
        // Only map is replaced here; data keeps the task from the previous call, which "netId" and
        // masterTab lookups still read.
        this.map = map;
        boolean isError = false;
        if (subEntity.name.contains("and"))
            isError = getMultiplyValue(subEntity.name);
        else
            isError = getCheckValue(subEntity.name, "").equals("1");
        if (isError) {
            String message = subEntity.message;
            if (subEntity.message.contains("["))
                message = getMessage(message);
            if (!message.equals("")) {
                ((BaseActivity) activity).showSureDialog(message);
                return false;
            }
        }
        return true;
    }

    /**
     * 验证拍照
     *
     * @param stage          上传的阶段--1进行验证
     * @param isMultipleView 多表采集的界面序号
     * @return
     */
    public boolean checkPhoto(Map<String, FieldEntity> map, TaskEntity data, int stage, int isMultipleView, String listViewTitle) {
        // Stores data and map because expression evaluation reads them from the fields.
        listViewTitle = (!listViewTitle.equals("")) ? listViewTitle + ": " : "";
        this.data = data;
        this.map = map;
        //验证主表
        for (int i = 0; i < data.listCheckPhoto.size(); i++) {
            CheckEntity subEntity = data.listCheckPhoto.get(i);
            // Entries missing a name or message are ignored.
            if (StrUtil.isNull(subEntity.name) || StrUtil.isNull(subEntity.message))
                continue;
            boolean isError = false;
            if (subEntity.name.contains("and"))
                isError = getMultiplyValue(subEntity.name);
            else
                isError = getCheckValue(subEntity.name, "").equals("1");
            // photoMast "1" rules apply only at stage 1 on the main view (index 0); photoMast "0"
            // rules apply only at stage 2; any other combination never rejects even though the
            // expression was evaluated.
            if (subEntity.photoMast.equals("1") && stage == 1 && isMultipleView == 0) {//上传时验证的拍照
                if (isError) {
                    ((BaseActivity) activity).showSureDialog(listViewTitle + subEntity.message);
                    return false;
                }
            } else if (subEntity.photoMast.equals("0") && stage == 2) {//拍照时进行验证
                if (isError) {
                    ((BaseActivity) activity).showSureDialog(listViewTitle + subEntity.message);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 保存默认值
     *
     * @param data
     * @param listView
     */
    public void saveDefaultValue(TaskEntity data, List<ViewEntity> listView, Map<String, FieldEntity> map) {
        // Sets the fields used by getCheckValue; bindValue passes its full map here.
        this.data = data;
        this.map = map;
        for (int i = 0; i < data.listEntity.size(); i++) {
            FieldEntity subModel = data.listEntity.get(i);
            // defaultSaveValue is an expression; with no operator getCheckValue returns its
            // computed value rather than "1" or "0".
            if (!subModel.defaultSaveValue.equals("")) {
                //界面上显示的面积不使用默认值
                if (subModel.fieldName.equals("sArea") && subModel.visible)
                    continue;
                // The field name is passed so getSingleValue can apply its equipmentNo dictionary
                // lookup.
                String defaultValue = getCheckValue(subModel.defaultSaveValue, subModel.fieldName);
                // "null" means an input the default depends on is missing, so the current value is
                // left alone.
                if (defaultValue.equals("null"))
                    continue;
                // Integer fields are truncated, e.g. "12.7" becomes "12".
                if (ParseTabXmlHelper.getFieldType(subModel).equals("1"))
                    defaultValue = (int) StrUtil.convertD(defaultValue) + "";
                // Both the entity and its EditText are updated; listView must line up with
                // listEntity by index.
                data.listEntity.get(i).textValue = defaultValue;
                listView.get(i).editText.setText(defaultValue);
            }
        }
    }

    /**
     * 本次采集任务限阀（只验证要验证的字段达到阀值）
     *
     * @param task
     * @param landInfo
     * @return
     */
    public boolean limitAddData(MultipleTask task, LandInfo landInfo) {
        //1、 根据普查局部边界guid,任务名，查询出之前录的数据
        FileDataBaseUtil util = new FileDataBaseUtil();
        TaskEntity lastEntity;
        // A new record (statue -1) looks up the last data without its own guid and survey date; an
        // existing record passes both.
        if (task.taskEntity.statue == -1)
            lastEntity = util.queryLastData(task.taskEntity.SqTabName, landInfo.guid, "", "");
        else
            lastEntity = util.queryLastData(task.taskEntity.SqTabName, landInfo.guid, task.taskEntity.guid, task.taskEntity.surveyDate);
        util.close();

        // Return value: true means a prompt was shown, false means nothing to report.
        if (lastEntity == null)//说明是第一次采集不需要验证了
            return false;
        //2、验证本次采集的与之前采集的数据

        double lastDiseaseArea = getDataValue(lastEntity, task.taskRule.DiseaseField);

        // A summed area of 0 on the last record needs no prompt.
        if (lastDiseaseArea == 0) {
            return false;
        }

        // The resource template is filled with the last survey date, the field name, the area with
        // its unit and the field name again.
        String message = activity.getBaseContext().getResources().getString(R.string.DiseaseAreaMessageForAdd);
        // The instance is created before the static getDate call and then discarded.
        new TabLocationUtil(activity);
        message = String.format(message, TabLocationUtil.getDate(lastEntity.surveyDate), task.taskRule.DiseaseFieldName,
                dfTabArea.format(lastDiseaseArea) + task.taskRule.Unit, task.taskRule.DiseaseFieldName);
        message = task.taskRule.TabOtherName + "上报提示:\n" + message;
        ((BaseActivity) activity).showSureDialog(message);
        return true;
    }

    /**
     * 提交阀值验证（只验证要验证的字段没有达到阀值）
     * 规则库中有累加审核标识的需验证
     *
     * @param taskEntity
     * @param landInfo
     * @return
     */
    public boolean limitSubmitData(TaskEntity taskEntity, LandInfo landInfo) {
        //0、根据任务名搜索任务库规格,获取字段名
        SystemDataBaseUtil dbUtil = new SystemDataBaseUtil();
        // Rules are looked up by the task's table name; no rule or a Cumulative value other than 1
        // skips the check.
        TaskRule taskRule = dbUtil.getTaskRuleBySqlName(taskEntity.SqTabName);
        dbUtil.close();
        if (taskRule == null) //没有规则库就不用审核了
            return false;
        if (taskRule.Cumulative != 1) //没有累加审核就不需要验证
            return false;
        //1、 根据普查局部边界guid,任务名，查询出之前录的数据
        FileDataBaseUtil util = new FileDataBaseUtil();
        TaskEntity lastEntity;
        // Same lookup of the previous record as in limitAddData.
        if (taskEntity.statue == -1)
            lastEntity = util.queryLastData(taskEntity.SqTabName, landInfo.guid, "", "");
        else
            lastEntity = util.queryLastData(taskEntity.SqTabName, landInfo.guid, taskEntity.guid, taskEntity.surveyDate);
        util.close();
        if (lastEntity == null)//说明是第一次采集不需要验证了
            return false;
        //2、验证本次采集的与之前采集的数据
        double thisDiseaseArea = getDataValue(taskEntity, taskRule.DiseaseField);
        double lastDiseaseArea = getDataValue(lastEntity, taskRule.DiseaseField);
        // Only a decrease prompts, e.g. this 3 and last 5 returns true with a dialog; equal or
        // larger values return false.
        if (thisDiseaseArea < lastDiseaseArea) {
            String message = activity.getBaseContext().getResources().getString(R.string.DiseaseAreaMessage);
            new TabLocationUtil(activity);
            message = String.format(message, TabLocationUtil.getDate(lastEntity.surveyDate), taskRule.DiseaseFieldName,
                    dfTabArea.format(lastDiseaseArea) + taskRule.Unit, taskRule.DiseaseFieldName);

            // The table's display name is prefixed only inside MultipleCollectActivity.
            if (activity instanceof MultipleCollectActivity)
                message = taskEntity.TabOtherName + "上报提示:\n" + message;
            ((BaseActivity) activity).showSureDialog(message);
            return true;
        }

        return false;
    }

    /**
     * Replaces each "[key]" found in map with the field's name without its unit, e.g. "[a] exceeds
     * [b]" with names "Area(mu)" and "Total" becomes "Area exceeds Total"; unknown keys stay as
     * written, and any exception yields "".
     */
    public String getMessage(String message) {
        String result = "";
        try {
            String[] mapKey = message.split("\\[");
            for (String ms : mapKey) {
                if (ms.contains("]"))
                    ms = ms.substring(0, ms.indexOf("]"));
                if (map.containsKey(ms)) {
                    String mapValue = getNameNoUnit(map.get(ms).name);
                    message = message.replace("[" + ms + "]", mapValue);
                }
            }
            result = message;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 得到非单位的名称
     *
     * @param name
     * @return
     */
    public static String getNameNoUnit(String name) {
        // Cuts at the first ASCII "(", e.g. "Area(mu)" gives "Area"; a name without "(" is
        // returned whole.
        int start = name.indexOf("(");
        if (start != -1)
            return name.substring(0, start);
        return name;
    }

    public static boolean isLightTab(String tableName) {
        // True only for these two table names.
        return (tableName.equals("TB_LightLarvaNumIvg")
                || tableName.equals("wlw_zbgc_record"));
    }

    /**
     * 判断地点名称是否符合规则
     *
     * @param map       当前界面的值
     * @param subEntity 验证条件，name为地点关键字
     * @return
     */
    public static boolean isTruePlace(Map<String, FieldEntity> map, CheckEntity subEntity) {
        // The rule name lists keyword groups split by ";" with alternatives split by ","; e.g.
        // "county,district;village" needs (county or district) and village in the text.
        String placeWords = subEntity.name;
        String placeLengthStr = SharedPreUtil.read("placeLength");
        // The check passes when no placeLength preference is set, no keywords exist, the field is
        // absent, or the text is at least placeLength characters long.
        if (placeLengthStr.equals("") || placeWords.equals(""))
            return true;
        if (!map.containsKey(subEntity.fieldName))
            return true;
        String placeTabText = map.get(subEntity.fieldName).textValue;
        if (placeTabText.length() >= StrUtil.convertInt(placeLengthStr))
            return true;
        String[] allPlaceWords = placeWords.split(";");
        for (String place : allPlaceWords) {
            String[] placeWord = place.split(",");
            boolean isTruePlace = false;
            for (String p : placeWord) {
                if (placeTabText.contains(p))
                    isTruePlace = true;
            }
            if (!isTruePlace)
                return false;
        }
        return true;
    }

    /**
     * 得到相应字段数据的值
     *
     * @param entity
     * @param tabFields 字段名
     * @return
     */
    public double getDataValue(TaskEntity entity, String tabFields) {
        // Sums every field named in a "+"-separated list, e.g. "a+b" with "2.5" and "1" gives 3.5;
        // a null or empty list gives 0.
        double diseaseArea = 0;
        for (FieldEntity model : entity.listEntity) {
            if (tabFields == null || tabFields.equals(""))
                continue;
            String[] fields = tabFields.split("\\+");
            for (String fieldName : fields) {
                if (model.fieldName.equals(fieldName))
                    diseaseArea += StrUtil.convertD(model.textValue);
            }
        }
        return diseaseArea;
    }

    /**
     * 验证字段拍照是否和检测中的一致(and情况下)
     *
     * @param expression
     * @return
     */
    private boolean getMultiplyValue(String expression) {
        // Every "-and-" part must evaluate to "1"; the first part giving "0", "null" or "" makes
        // the whole result false.
        boolean isError = false;
        String[] expressions = expression.split("-and-");
        for (String e : expressions) {
            isError = getCheckValue(e, "").equals("1");
            if (!isError)
                return false;
        }
        return true;
    }

    /**
     * 计算表达式的判断结果：1成立，0不成立，null取不到值
     *
     * @return
     */
    private String getCheckValue(String expression, String defaultValueJudgeName) {
        // "!=" is tested first because it contains "="; otherwise the first of ">", "=", "<" found
        // in the expression is used.
        String[] checkMarks = {">", "=", "<"};
        String errorValue = "";
        String markValue = "";
        if (expression.contains("!="))
            markValue = "!=";
        else {
            for (String c : checkMarks) {
                if (expression.contains(c)) {
                    markValue = c;
                    break;
                }
            }
        }
        // With no operator the expression is only a value, and its computed sum is returned;
        // saveDefaultValue relies on this.
        if (markValue.equals("")) {// 如果检测中没有符号即表示为验证获取的值，则返回值+
            return getSumValue(expression, defaultValueJudgeName);
        }
        // Exactly two sides are required; anything else returns "", which callers treat as not
        // true.
        String[] expressions = expression.split(markValue);
        if (expressions.length != 2)
            return errorValue;
        //第一个表达式
        String field = getSumValue(expressions[0], defaultValueJudgeName);
        //第二个表达式
        String field2 = getSumValue(expressions[1].replace("''", ""), defaultValueJudgeName);
        // Either side unresolved makes the whole result "null".
        if (field.equals("null") || field2.equals("null"))
            return "null";
        // "=" and "!=" compare text when the expression has "(", else numbers, so "[a]=1.0" with a
        // = "1" gives "1"; ">" and "<" always compare numbers.
        switch (markValue) {
            case "=":
                //注意下面的大括号在两个表达式都不为null时才执行
                if (expression.contains("(")) {
                    if (!field.equals(field2))
                        return "0";
                } else if (StrUtil.convertD(field) != StrUtil.convertD(field2))
                    return "0";
                break;
            case "!=":
                //注意下面的大括号在两个表达式都不为null时才执行
                if (expression.contains("(")) {
                    if (field.equals(field2))
                        return "0";
                } else if (StrUtil.convertD(field) == StrUtil.convertD(field2))
                    return "0";
                break;
            case ">":
                if (StrUtil.convertD(field) <= StrUtil.convertD(field2))
                    return "0";
                break;
            case "<":
                if (StrUtil.convertD(field) >= StrUtil.convertD(field2))
                    return "0";
                break;
        }
        return "1";
    }

    /**
     * 进行加法的计算
     *
     * @return
     */
    private String getSumValue(String expression, String defaultValueJudgeName) {
        // Terms split on "+"; any unresolved term returns "null".
        String field = "";
        if (expression.contains("+")) {
            String[] s = expression.split("\\+");
            for (String s1 : s) {
                String value = getSingleValue(s1, defaultValueJudgeName);
                //任一项取不到值时返回null
                if (value.equals("null")) {
                    return "null";
                }

                // With "(" terms are concatenated as text, e.g. "(x)+(y)" with "A" and "B" gives
                // "AB"; otherwise they are added, e.g. "[a]+[b]" with "2" and "3" gives "5.0".
                if (expression.contains("(")) {
                    field += value;
                } else {
                    field = String.valueOf(StrUtil.convertD(field) + StrUtil.convertD(value));
                }
            }
        } else {
            field = getSingleValue(expression, defaultValueJudgeName);
        }
        return field;
    }

    /**
     * 进行表达式值的获取
     *
     * @return
     */
    private String getSingleValue(String expression, String defaultValueJudgeName) {
        String value;
        // A term with "[" or "(" is a reference whose brackets are removed to get the key; other
        // terms are literal and trimmed.
        if (expression.contains("[") || expression.contains("(")) {
            String mapKey = expression.replace("[", "").replace("]", "").replace("(", "").replace(")", "");
            //获取赋值字段
            if (mapKey.equals("netId")) {
                // "netId" and "year" are built-in references that do not need a map entry.
                return data.UserId;
            } else if (mapKey.equals("year")) {
                return DateTimeTool.year.format(new Date());
            } else if (map.containsKey(mapKey)) {
                FieldEntity model = map.get(mapKey);
                value = model.textValue;
                if (model.type.equals("DateTime")) {
                    // Date values have "-" removed so they compare as digit strings.
                    value = value.replace("-", "");
                }
                // For an equipmentNo default, the value is swapped for the dictionary result of
                // getIdValueByName; when that result equals the input, the lookup is treated as
                // failed and "null" is returned.
                if ((defaultValueJudgeName.equals("equipmentNo") && data.masterTab.equals("tb_worm_num"))
                        || (defaultValueJudgeName.equals("equipmentNo") && mapKey.equals("equipmentType"))) {//昆虫回传设备处理
                    SystemDataBaseUtil dbUtil = new SystemDataBaseUtil();
                    String valueName = dbUtil.getIdValueByName(model.arrayName, value);
                    if (!valueName.equals(value)) {
                        dbUtil.close();
                        return valueName;
                    } else {
                        dbUtil.close();
                        return "null";
                    }
                }
                // An empty value counts as missing only for "(" references; an empty "[" reference
                // returns "".
                if (value.equals("") && expression.contains("(")) {
                    return "null";
                }
            } else {
                return "null";//取不到值
            }
        } else {
            value = expression.trim();
        }
        return value;
    }

    /**
     * 进行对配置文件visibleForValue 的判断 [Composite]!=01玉米,07亚洲玉米螟,08欧洲玉米螟-and-[Composite]=02水稻,03二化螟,04五代二化螟,05三代二化螟
     *
     * @param map        当前所有值的map
     * @param expression 当前判断的条件
     * @return
     */
    public static boolean isVisibleSingleValue(Map<String, String> map, String expression) {
        // "!=" is tried first because it contains "=".
        String[] checkMarks = {"!=", "="};
        String markValue = "";
        for (String c : checkMarks) {
            if (expression.contains(c)) {
                markValue = c;
                break;
            }
        }
        // No operator, a malformed split or a left side not present in map all count as visible.
        if (markValue.equals("")) {// 如果检测中没有符号即表示为验证获取的值，则返回值
            return true;
        }
        String[] expressions = expression.split(markValue);
        if (expressions.length != 2)
            return true;
        //第一个表达式
        if (!map.containsKey(expressions[0]))
            return true;
        // The left side is used as the map key exactly as written.
        String field = map.get(expressions[0]);
        //第二个表达式
        String[] fields = expressions[1].split("、");
        if (expression.contains("!=")) {
            for (String f : fields) {
                if (f.equals(field))
                    return false;
            }
            return true;
        }

        for (String f : fields) {
            if (f.equals(field))
                return true;
        }
        return false;
    }

    /**
     * 进行对配置文件visibleForValue 的判断 [Composite]=04五代二化螟-and-[TB_SSYLDYYB.persecutionLevel]=1级
     *
     * @param map        当前所有值的map
     * @param expression 当前判断的条件
     * @return
     */
    public static boolean isVisibleValue(Map<String, String> map, String expression) {
        // Every "-and-" part must pass for the field to be visible.
        String[] expressions = expression.split("-and-");
        for (String e : expressions) {
            if (!isVisibleSingleValue(map, e)) {
                return false;
            }
        }
        return true;
    }
}
