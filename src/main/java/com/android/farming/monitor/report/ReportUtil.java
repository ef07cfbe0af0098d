/*
 * Gives report screens three checks. One builds a hint about the last report made in the current
 * cycle. Another blocks a submission whose cumulative value is lower than the last report's value.
 * A third checks a survey place against the place rules saved in settings. Database helpers are
 * opened and closed inside each method, and messages are built from string resources and shown
 * through the host BaseActivity.
 */
package com.android.farming.monitor.report;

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
     * Shows at most two decimals, for example 3.5 as "3.5" and 2.0 as "2".
     */
    DecimalFormat dfTabArea = new DecimalFormat("#.##");
    Activity activity;

    public ReportUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * 最近一次上报时间提示
     *
     * @param landInfo 地块信息
     * @param plantName
     * @param tabCode
     * @return
     */
    public String getShowMessage(LandInfo landInfo, String plantName, String tabCode) {
        // Finds the last report by plant name when tabCode is empty, otherwise by table code. Its
        // surveyDate is stored in landInfo.uploadTime as a side effect. An empty string is
        // returned when there is no report, no date or a date outside the current cycle; otherwise
        // NoDiseaseMessage is formatted with the date.
        if (landInfo == null) {
            return "";
        }
        FileDataBaseUtil dataBaseUtil = new FileDataBaseUtil();
        TaskEntity taskEntity = null;
        if (tabCode.equals("")) {
            taskEntity = dataBaseUtil.queryLastByLandAndPlant(plantName, landInfo.guid);
        } else {
            taskEntity = dataBaseUtil.queryLastByLandAndTab(tabCode, landInfo.guid);
        }
        if (taskEntity == null) {
            return "";
        }
        landInfo.uploadTime = taskEntity.surveyDate;
        dataBaseUtil.close();
        if (landInfo.uploadTime.equals("")) {
            return "";
        }
        if (isNotInCycle(landInfo.uploadTime)) {
            //周期外数据
            return "";
        }
        String resultStr = "";
        try {
            String dateTime = TabLocationUtil.getDate(landInfo.uploadTime);
            String noDiseaseMessage = activity.getBaseContext().getResources().getString(R.string.NoDiseaseMessage);
            resultStr = String.format(noDiseaseMessage, dateTime);
            return resultStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The first entry of the cycle list is its start and the second its end. A date before the
     * start or after the end counts as outside.
     */
    private boolean isNotInCycle(String uploadTime) {
        List<String> cycleList = DateTimeTool.getCycleTimesByRole();
        String start = cycleList.get(0);
        String end = cycleList.get(1);
        String toLandDate = DateTimeTool.convertDate(uploadTime);
        boolean lessThanStart = DateTimeTool.isLessThan(toLandDate, start);
        boolean moreThanEnd = DateTimeTool.isLessThan(end, toLandDate);
        if (lessThanStart || moreThanEnd) {
            return true;
        }
        return false;
    }

    /**
     * 累计值提示
     *
     * @param taskEntity
     * @param landInfo
     * @return true:不能继续上报
     */
    public boolean limitSubmitData(TaskEntity taskEntity, LandInfo landInfo) {
        // Only rules with Cumulative equal to 1 are checked. A task with statue -1 is compared
        // with the last report found by table and land alone; any other task also passes its own
        // guid and survey date to the query. Returns true, after showing a dialog, when the
        // current value is lower. Example: last value 5 and current value 3 are blocked, while
        // equal values pass.
        SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
        TaskRule taskRule = systemDataBaseUtil.getTaskRuleBySqlName(taskEntity.SqTabName);
        systemDataBaseUtil.close();
        if (taskRule == null) {
            return false;
        }
        if (taskRule.Cumulative != 1) {
            return false;
        }
        //此时进行上报，查询最近一次的上报
        FileDataBaseUtil dataBaseUtil = new FileDataBaseUtil();
        TaskEntity historyTask = null;
        if (taskEntity.statue == -1) {
            historyTask = dataBaseUtil.queryLastData(taskEntity.SqTabName, landInfo.guid, "", "");
        } else {
            historyTask = dataBaseUtil.queryLastData(taskEntity.SqTabName, landInfo.guid,
                    taskEntity.guid, taskEntity.surveyDate);
        }
        dataBaseUtil.close();
        if (historyTask == null) {
            return false;
        }
        double currentValue = getDataValue(taskEntity, taskRule.DiseaseField);
        double historyValue = getDataValue(historyTask, taskRule.DiseaseField);
        //防止值变小
        if (currentValue < historyValue) {
            String diseaseMessage = activity.getBaseContext().getResources().getString(R.string.DiseaseAreaMessage);
            TabLocationUtil tabLocationUtil = new TabLocationUtil(activity);
            String message = String.format(diseaseMessage, TabLocationUtil.getDate(historyTask.surveyDate),
                    taskRule.DiseaseFieldName, dfTabArea.format(historyValue) + taskRule.Unit,
                    taskRule.DiseaseFieldName);
            // In the multiple collect screen, the message is prefixed with the table's other name
            // to show which table it is about.
            if (activity instanceof MultipleCollectActivity) {
                message = taskEntity.TabOtherName + "上报提示:\n" + message;
            }
            ((BaseActivity) activity).showSureDialog(message);
            return true;
        }
        return false;
    }

    /**
     * @param taskEntity 每个上报表对象
     * @param isArea     累计字段名，以"+"分隔
     *                   返回数值
     */
    private double getDataValue(TaskEntity taskEntity, String isArea) {
        // Sums the values of the fields named in the "+"-separated list. Example: "A+B" with A
        // "1.5" and B "2" gives 3.5. A null or empty list gives 0.
        double pestArea = 0;
        for (FieldEntity field : taskEntity.listEntity) {
            if (isArea != null && !isArea.equals("")) {
                String[] fields = isArea.split("\\+");
                for (String areaField : fields) {
                    if (field.fieldName.equals(areaField)) {
                        pestArea += ((BaseActivity) activity).convertD(field.textValue);
                    }
                }
            }
        }
        return pestArea;
    }

    /**
     * 获取地点信息是否满足格式
     *
     * @param place
     * @return
     */
    public static boolean isTruePlace(String place, Activity activity) {
        // With no rule or length setting saved, any place is accepted. A place at least
        // placeLength characters long is accepted. Otherwise every ";" group must have at least
        // one of its "," items inside the place; for "a,b;c" the place must contain a or b, and
        // also c. An unparsable length converts to 0, so any place passes.
        String staue = SharedPreUtil.read("placeMatch");
        String placeLength = SharedPreUtil.read("placeLength");
        if (placeLength.equals("") || staue.equals("")) {
            return true;
        }
        if (place.length() >= convertInt(placeLength)) {
            return true;
        }
        String[] split = staue.split(";");
        for (String str : split) {
            //",":判断包含或
            String[] split1 = str.split(",");
            boolean isTure = false;
            for (String item : split1) {
                if (place.contains(item)) {
                    isTure = true;
                }
            }
            if (isTure == false) {
                ((BaseActivity) activity).showSureDialog("调查地点需包含市、区县、乡镇、村的信息，请填写完整");
                return false;
            }
        }
        return true;
    }

    /**
     * An empty or unparsable input gives 0.
     */
    public static int convertInt(String input) {
        int tryParse = 0;
        if (!input.equals("")) {
            try {
                tryParse = Integer.parseInt(input);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return tryParse;
    }
}
