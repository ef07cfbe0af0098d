/*
 * Plain data holder with no behaviour; all five fields start as empty strings, not null, so equals
 * checks on fresh instances cannot throw.
 */
package com.android.farming.Activity.train;

/**
 * 培训活动: a training session (tbActivity) as the server sends it and as activityTrainingTab
 * stores it. Times are "yyyy-MM-dd HH:mm:ss"; adjustHour is "hoursBefore,hoursAfter" by which the
 * sign-in window is widened.
 */
public class Train {
    public String recordId = "";
    public String userType = "";
    public String startTime = "";
    public String endTime = "";
    public String adjustHour = "";
}
