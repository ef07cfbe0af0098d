/*
 * Uploads a batch of locally stored survey tasks and updates the calling TaskTypeActivity's
 * dialogs and saved-task list from the result. submitAllRecords reads each task's media count and
 * land record through FileDataBaseUtil and turns them into submit data. It then posts that JSON
 * together with the given photo array. The response handler either refreshes the saved-task
 * fragment or shows an error and clears the adapter's upload state. Most UI steps are guarded by
 * activityIsFinished, so a closing screen is left alone.
 */
package com.android.farming.monitor;

import com.android.farming.monitor.fragment.SubmitedTaskFragment;
import com.android.farming.monitor.map.MyMapActivity;
import com.android.farming.monitor.report.help.SaveOrParseDataHelper;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.xml.TaskEntity;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CompleteSurvey {
    private TaskTypeActivity taskTypeActivity;

    public CompleteSurvey(TaskTypeActivity taskTypeActivity) {
        this.taskTypeActivity = taskTypeActivity;
    }


    /**
     * jsonArray is sent unchanged as photoJson; mList becomes strJson. A failure while building
     * cancels the post and is reported to the activity as a failed upload.
     */
    public void submitAllRecords(List<TaskEntity> mList, JSONArray jsonArray) {
        // The database helper is closed on both the exception path and the normal path before the
        // network call, so it is not held open during the upload.
        FileDataBaseUtil dataBaseUtil = new FileDataBaseUtil();
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray1 = new JSONArray();
            for (TaskEntity info : mList) {
                // Each task's photo count is the number of media rows stored under its guid, and
                // its land record is looked up by landId.
                int photoNum = dataBaseUtil.queryMedias(info.guid).size();
                jsonArray1.put(SaveOrParseDataHelper.getSubmitData(info, dataBaseUtil.getLandInfoById(info.landId),
                        photoNum));
            }
            jsonObject.put("mListUploadEntity", jsonArray1);
        } catch (Exception e) {
            e.printStackTrace();
            dataBaseUtil.close();
            if (!activityIsFinished()) {
                taskTypeActivity.dismissDialogCanClose();
                taskTypeActivity.showSureDialog("上报失败");
                taskTypeActivity.savedTaskFragment.adapter.clearUpload();
            }
            return;
        }
        dataBaseUtil.close();
        activityIsFinished();
        RequestParams params = new RequestParams();
        params.put("strJson", jsonObject.toString());
        params.put("photoJson", jsonArray.toString());

        AsyncHttpClientUtil.postCb("/PestReportSurvey/insertData",
                params, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        // Both refresh flags are static. The map activity's flag is set for any
                        // parsed success response, whether or not Code is "0".
                        MyMapActivity.needrefresd = true;
                        // code starts empty, so a response without Code, or a parse error, takes
                        // the failure branch with the default text. A non-"0" Code replaces that
                        // text with the server's Desc; for example {"Code":"2","Desc":"x"} shows
                        // "x".
                        String code = "";
                        String desc = "上报失败";
                        try {
                            code = response.getString("Code");
                            if (!code.equals("0"))
                                desc = response.getString("Desc");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (code.equals("0")) {//上报成功
                            // updateStatue runs before the finished check. Only the dialog, toast,
                            // flag and search are skipped when the activity is closing.
                            taskTypeActivity.savedTaskFragment.updateStatue();
                            if (activityIsFinished()) {
                                return;
                            }
                            taskTypeActivity.dismissDialogCanClose();
                            taskTypeActivity.makeToast("上报成功");
                            SubmitedTaskFragment.needrefresd = true;
                            taskTypeActivity.savedTaskFragment.search();
                        } else {
                            if (activityIsFinished()) {
                                return;
                            }
                            taskTypeActivity.dismissDialogCanClose();
                            taskTypeActivity.showSureDialog(desc);
                            taskTypeActivity.savedTaskFragment.adapter.clearUpload();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode,
                                          Header[] headers,
                                          Throwable throwable,
                                          JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        if (activityIsFinished())
                            return;
                        taskTypeActivity.dismissDialogCanClose();
                        taskTypeActivity.showSureDialog("上报失败");
                        taskTypeActivity.savedTaskFragment.adapter.clearUpload();
                    }
                });
    }


    /**
     * A null activity counts the same as a finishing one, so callbacks that arrive after the
     * screen closes return without touching views.
     */
    private boolean activityIsFinished() {
        if (taskTypeActivity == null || taskTypeActivity.isFinishing())
            return true;
        return false;
    }
}
