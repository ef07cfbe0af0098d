/*
 * Wraps the /HappenView calls that change a record's status or attach a message to it, together
 * with the dialog that collects that message. The status calls report through the caller's
 * ResultBack: "1" when the reply's Code field is "0", and "0" for any other code, a missing code
 * or a network failure. showSureDialog builds its dialog once and reuses it, and it stores the
 * current record and callback in fields that send and addInvesMessage read later. Each new
 * showSureDialog call therefore replaces the record and callback that a later send will use.
 */
package com.android.farming.monitor.manage.checkphoto;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckPhotoUtil {

    /**
     * Cast to BaseActivity for toasts, the progress dialog and confirmation dialogs.
     */
    Activity activity;
    /**
     * Created on the first showSureDialog call and kept for later ones, together with editText.
     */
    AlertDialog dialog;
    EditText editText;
    /**
     * Record and callback for the next send; each showSureDialog call overwrites both.
     */
    CheckPhoto.CheckPhotoInfo checkPhotoInfo;
    ResultBack sendResultBack;

    public CheckPhotoUtil(Activity activity) {
        this.activity = activity;

    }

    /**
     * Posts status "1" for the record.
     */
    public void sureHappen(String id, ResultBack resultBack) {
        updatetStatus(id, "1", resultBack);
    }

    /**
     * Posts status "2" for the record.
     */
    public void hasUpdate(String id, ResultBack resultBack) {
        updatetStatus(id, "2", resultBack);
    }

    /**
     * Posts recordID and status, then maps the reply to "1" or "0" for resultBack.
     */
    public void updatetStatus(String id, String status, final ResultBack resultBack) {
        RequestParams params = new RequestParams();
        params.put("recordID", id);
        params.put("status", status);
        AsyncHttpClientUtil.postCb("/HappenView/updatetStatus", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // code starts empty, so a reply without a readable Code field falls through to
                // "0"; for example {"Code":"0"} gives "1" and {"Code":"3"} gives "0".
                String code = "";

                try {
                    code = response.getString("Code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code.equals("0")) {
                    resultBack.onResultBack("1");
                } else {
                    resultBack.onResultBack("0");
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // Any network failure reports "0".
                resultBack.onResultBack("0");
            }
        });
    }

    /**
     * Posts only messageGuid to a different endpoint and maps the reply the same way as
     * updatetStatus.
     */
    public void updatetStatusForUser(String messageGuid, final ResultBack resultBack) {
        RequestParams params = new RequestParams();
        params.put("messageGuid", messageGuid);
        AsyncHttpClientUtil.postCb("/HappenView/updateHasOperateByMessageGuid", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                String code = "";

                try {
                    code = response.getString("Code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code.equals("0")) {
                    resultBack.onResultBack("1");
                } else {
                    resultBack.onResultBack("0");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                resultBack.onResultBack("0");
            }
        });
    }

    /**
     * Saves the target record and callback, then shows the shared dialog with an empty text field.
     */
    public void showSureDialog(CheckPhoto.CheckPhotoInfo checkPhotoInfo, ResultBack sendResultBack) {
        this.checkPhotoInfo = checkPhotoInfo;
        this.sendResultBack = sendResultBack;
        // The view and its button listeners are built only once; the listeners read the fields, so
        // they always act on the latest record.
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LayoutInflater inflater = activity.getLayoutInflater();
            View view = inflater.inflate(R.layout.view_send_message, null);
            editText = (EditText) view.findViewById(R.id.edittext);
            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel only closes the dialog and never calls sendResultBack.
                    dialog.dismiss();
                }
            });
            view.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    send();
                }
            });
            builder.setView(view);
            dialog = builder.create();
        }
        // Clears any text left from an earlier record before showing the dialog.
        editText.setText("");
        dialog.show();
    }

    /**
     * Blank or whitespace-only text shows a toast and keeps the dialog open; otherwise a second
     * confirmation comes before anything is posted.
     */
    private void send() {
        if (editText.getText().toString().trim().equals("")) {
            ((BaseActivity) activity).makeToast("请填写修改内容");
            return;
        }

        ((BaseActivity) activity).showAlertDialog("确定发送?", "发送", R.color.base_color, new PositiveButtonClick() {
            @Override
            public void onClick() {
                addInvesMessage();
            }
        });

    }

    /**
     * Shows a progress dialog, then posts the trimmed text with RecordID as both messageGuid and
     * recordId, along with the photo time, NetId and TableName.
     */
    private void addInvesMessage() {
        ((BaseActivity) activity).showDialog("正在发送...");
        String messageDesc = editText.getText().toString().trim();
        RequestParams params = new RequestParams();
        params.put("messageDesc", messageDesc);
        params.put("messageGuid", checkPhotoInfo.RecordID);
        params.put("messageRDatetime", checkPhotoInfo.phototime);
        params.put("netID", checkPhotoInfo.NetId);
        params.put("tableName", checkPhotoInfo.TableName);
        params.put("recordId", checkPhotoInfo.RecordID);
        AsyncHttpClientUtil.postCb("/HappenView/addInvesMessage", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                ((BaseActivity) activity).dismissDialog();
                String code = "";

                try {
                    code = response.getString("Code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // On success the caller's callback gets "1" and the message dialog closes;
                // otherwise the toast appears and the dialog stays open with its text, ready to
                // send again.
                if (code.equals("0")) {
                    sendResultBack.onResultBack("1");
                    dialog.dismiss();
                } else {
                    ((BaseActivity) activity).makeToast("发送失败");
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ((BaseActivity) activity).makeToast("发送失败");
                ((BaseActivity) activity).dismissDialog();
            }

            // This overload handles failures whose body is plain text rather than JSON; both
            // failure paths hide the progress dialog and leave sendResultBack uncalled.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                ((BaseActivity) activity).makeToast("发送失败");
                ((BaseActivity) activity).dismissDialog();
            }
        });

    }
}
