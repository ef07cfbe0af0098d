/*
 * Handles the reply to a user-update web service call for UpdateUserActivity, working directly on
 * that activity's fields: it closes the dialog, copies the edited texts into its data object and
 * returns a result.
 */
package com.android.farming.monitor.manage;

import com.android.farming.interfaces.WebServiceCallBack;

class UpdateUserCallBack implements WebServiceCallBack {

    private final UpdateUserActivity activity;

    UpdateUserCallBack(UpdateUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void webserviceCallSucess(String methodName, String result) {
        activity.dismissDialog();
        // Only the exact string "true" counts as success. Any other reply just closes the loading
        // dialog and shows nothing.
        if (result.equals("true")) {
            // The values are read from the fields again at reply time, so edits made while waiting
            // are what get stored.
            activity.data.NetName = activity.tvNetname.getText().toString().trim();
            activity.data.Name = activity.tvName.getText().toString().trim();
            activity.data.Telphone = activity.tvTel.getText().toString().trim();
            activity.data.PassWord = activity.tvPass.getText().toString().trim();
            activity.makeToast("修改成功");
            // This is a no-argument setResult of the activity or its base class, since Activity's
            // own versions take a result code.
            activity.setResult();
        }
    }

    @Override
    public void webserviceCallFailed(String methodName, String result) {
        // The failure message is shown first, then the loading dialog is dismissed.
        activity.showSureDialog("修改失败");
        activity.dismissDialog();
    }
}
