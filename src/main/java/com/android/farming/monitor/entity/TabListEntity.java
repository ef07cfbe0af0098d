/*
 * Groups a crop's task rules for one task in list screens.
 */
package com.android.farming.monitor.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TabListEntity implements Serializable {
    public String PlantName = "";
    public String TaskName = "";
    public List<TaskRule> taskList = new ArrayList<>();
    public int ingCount;//列表界面使用  是否有未完成的记录
    /**
     * Set to true only when MultiSurvey is 1; otherwise the previous survey record is shown.
     */
    public boolean canSurveyMultiple = false;//显示多次调查 MultiSurvey=1(全部显示多次调查)、显示上次调查记录 MultiSurvey!=1

}
