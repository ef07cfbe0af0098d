/*
 * Builds survey-report prompts and checks for an activity that must be a BaseActivity.
 * getShowMessage finds the latest saved survey for a land and returns a formatted notice only when
 * that survey's date falls inside the current reporting cycle; it also writes the date into the
 * land. limitSubmitData loads the table's TaskRule and, for cumulative rules only, sums the rule's
 * disease fields in the current survey and the previous one. When the sum dropped, it shows a
 * confirm dialog and returns true. isTruePlace checks a place name against keyword groups stored
 * in shared preferences.
 */
package com.android.farming.monitor.report.util;

import android.app.Activity;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.monitor.entity.LandInfo;
import com.android.farming.monitor.entity.TaskRule;
import com.android.farming.monitor.report.multiple.MultipleCollectActivity;
import com.android.farming.sqlite.FileDataBaseUtil;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.xml.FieldEntity;
import com.android.farming.xml.TaskEntity;

import java.text.DecimalFormat;
import java.util.List;

public class ReportUtil {
    /**
     * Used for string resources, and cast to BaseActivity for showSureDialog and convertD.
     */
    Activity activity;

    public ReportUtil(Activity activity) {
        this.activity = activity;
    }

    public String getShowMessage(LandInfo landInfo, String planttype, String tabname) {

        if (landInfo == null)
            return "";
        TaskEntity taskEntity = null;
        FileDataBaseUtil dbutil = new FileDataBaseUtil();
        // An empty tab name means the lookup goes by plant type; otherwise it goes by table name,
        // in both cases for this land's guid.
        if (tabname.equals(""))
            taskEntity = dbutil.queryLastByLandAndPlant(
                    planttype, landInfo.guid);
        else
            taskEntity = dbutil.queryLastByLandAndTab(tabname, landInfo.guid);

        if (taskEntity == null)
            return "";
        // Side effect: the caller's landInfo gets the survey date even when the method later
        // returns an empty string.
        landInfo.uploadTime = taskEntity.surveyDate;
        dbutil.close();
        if (landInfo.uploadTime.equals(""))
        {

            return "";
        }
        // A survey from outside the current cycle produces no message, just like having no survey
        // at all.
        if (isNotInCycle(landInfo.uploadTime))
        {

            return "";
        }
        String message = "";
        try {
            // Turns the stored "yyyy-MM-dd HH:mm:ss" text into the month/day/hour/minute display
            // form; any failure is caught below and leaves message empty.
            String time = TabLocationUtil.getDate(landInfo.uploadTime);
            message = String.format(activity.getBaseContext().getResources().getString(R.string.NoDiseaseMessage), time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }
    /**
     * @return 调查时间是否不在上报周期内
     */
    private boolean isNotInCycle(String surveyDate)
    {
        // The first entry is taken as the cycle start and the second as the cycle end, so the list
        // must hold at least two items.
        List<String> times = DateTimeTool.getCycleTimesByRole();
        String cyclestime = times.get(0);
        String cycleetime = times.get(1);
        boolean isblessmin= DateTimeTool.isLessThan(DateTimeTool.convertDate(surveyDate),cyclestime);
        boolean isbmorethan= DateTimeTool.isLessThan(cycleetime,DateTimeTool.convertDate(surveyDate));
        // True when the converted survey date is before the start or after the end.
        return isblessmin|| isbmorethan;
    }


    /**
     * 判断是否满足上报要求
     */
    public boolean limitSubmitData(TaskEntity taskEntity,
                                   LandInfo landInfo) {
        TaskRule taskRule = null;
        SystemDataBaseUtil dbutil = new SystemDataBaseUtil();
        taskRule = dbutil.getTaskRuleBySqlName(taskEntity.SqTabName);
        dbutil.close();

        // A missing rule or a non-cumulative rule (Cumulative other than 1) never blocks a report.
        if (taskRule == null)
            return false;
        if (taskRule.Cumulative != 1)
            return false;

        FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
        TaskEntity lastEntity = null;
        // Statue -1 marks a survey not yet saved, so its latest stored record is the previous one
        // and no exclusion keys are passed.
        if (taskEntity.statue == -1)
            lastEntity = fileDataBaseUtil.queryLastData(
                    taskEntity.SqTabName, landInfo.guid, "", "");
        else
            // 本次调查结束的上次调查
            lastEntity = fileDataBaseUtil.queryLastData(
                    taskEntity.SqTabName, landInfo.guid,
                    taskEntity.guid, taskEntity.surveyDate);
        fileDataBaseUtil.close();
        // With no earlier survey there is nothing to compare against, so the report is allowed.
        if (lastEntity == null)
            return false;

        double dvalue = getDataValue(taskEntity, taskRule.DiseaseField);
        double dlastvalue = getDataValue(lastEntity, taskRule.DiseaseField);

        // Cumulative values are not expected to fall. For example, last 12.5 and now 10 shows a
        // dialog quoting the last date, the field name and "12.5" plus the unit, and returns true.
        if (dvalue < dlastvalue) {
            String message = "";
            message =  String.format(activity.getBaseContext()
                            .getResources().getString(R.string.DiseaseAreaMessage),
                    TabLocationUtil.getDate(lastEntity.surveyDate),
                    taskRule.DiseaseFieldName, dfTabArea.format(dlastvalue)
                            + taskRule.Unit, taskRule.DiseaseFieldName);
            // In the multi-table collect screen, the table's alias is prefixed so the user can
            // tell which table raised the prompt.
            if(activity instanceof MultipleCollectActivity)
            {
                message = taskEntity.TabOtherName+"上报提示:\n"+ message;
            }
            ((BaseActivity) activity).showSureDialog(message);
            return true;
        }

        return false;
    }

    /**
     * Sums every field whose name matches one part of a "+"-joined spec, so "A+B" adds field A and
     * field B; a null or empty spec yields 0.
     */
    private double getDataValue(TaskEntity taskEntity, String disFields) {
        double dvalue = 0;
        for (FieldEntity fieldEntity : taskEntity.listEntity) {
            if (disFields != null && !disFields.equals("")) {
                for (String str : disFields.split("\\+")) {
                    if (fieldEntity.fieldName.equals(str))
                        dvalue += ((BaseActivity) activity).convertD(fieldEntity.textValue);
                }
            }
        }
        return dvalue;
    }

    /**
     * Prints at most two decimals and drops trailing zeros, so 3.0 becomes "3".
     */
    DecimalFormat dfTabArea = new DecimalFormat("#.##");

    /**
     * @return 判断安置点名称必须包含范围
     */
    public static boolean isTruePlace(String name, Activity activity) {
        // Both preferences must be set for any check to happen; if either is empty, every name
        // passes.
        String strMacth = SharedPreUtil.read("placeMatch");
        String strLength = SharedPreUtil.read("placeLength");
        if (strLength.equals("") || strMacth.equals(""))
            return true;
        // A name at least placeLength characters long skips the keyword check; a non-numeric
        // length converts to 0 and lets every name through.
        if (name.length() >= convertInt(strLength))
            return true;

        // placeMatch is a ";"-separated list of groups, each a ","-separated list of alternatives.
        // With "a,b;c", the name must contain a or b, and also c.
        String[] splname = strMacth.split(";");
        for (String s : splname) {
            String[] matchname = s.split(",");
            boolean flagname = false;
            for (String sname : matchname) {
                if (name.contains(sname))
                    flagname = true;
            }
            // The first group with no matching alternative shows the dialog and stops.
            if (!flagname) {
                ((BaseActivity) activity).showSureDialog("调查地点需包含市、区县、乡镇、村的信息，请填写完整");
                return false;
            }
        }
        return true;

    }

    /**
     * Returns 0 for an empty or non-numeric string instead of throwing.
     */
    public static int convertInt(String str) {
        if (!str.equals("")) {
            try {
                return Integer.parseInt(str);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }
}
