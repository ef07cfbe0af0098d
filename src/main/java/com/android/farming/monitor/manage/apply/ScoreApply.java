/*
 * Plain holder for one appeal; every field starts as an empty string rather than null.
 */
package com.android.farming.monitor.manage.apply;

/**
 * One score appeal as listed by /personScoreApply/selectApplyList; the cycle times and dateTime are
 * server date texts.
 */
public class ScoreApply {
    public String recordId = "";
    public String userName = "";
    public String cycleStartTime = "";
    public String cycleEndTime = "";
    public String score = "";
    public String dateTime = "";
    public String reason = "";
    public String imgPath = "";
}
