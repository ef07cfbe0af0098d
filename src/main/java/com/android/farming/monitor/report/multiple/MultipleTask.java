/*
 * Holds one entry of a multi-table collection: the task entity, its rule, an AddMultipleTabUtil
 * helper and a takeCamera int.
 */
package com.android.farming.monitor.report.multiple;

import com.android.farming.monitor.entity.TaskRule;
import com.android.farming.monitor.report.help.AddMultipleTabUtil;
import com.android.farming.xml.TaskEntity;

public class MultipleTask {
    public TaskEntity taskEntity = new TaskEntity();
    public TaskRule taskRule = new TaskRule();
    public AddMultipleTabUtil addReportTabUtil ;
    public int takeCamera ;
}
