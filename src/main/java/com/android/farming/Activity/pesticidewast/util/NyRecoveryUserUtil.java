/*
 * Handles pesticide-waste recovery users and audit rejections against the server. The static
 * findRecoveryUser(ResultBack) fetches the current user's recovery profile and caches its JSON in
 * shared preferences under NyRecoveryUser; the no-argument findRecoveryUser later parses that
 * cache back. Each instance owns one lazily built rejection dialog: showSureBoHuiDialog records
 * the target id and callback, send checks the text and asks for confirmation, and the hosting
 * activity's type then decides which of two endpoints is posted. setTransportType maps a transport
 * status code to an icon, a label and a colour.
 */
package com.android.farming.Activity.pesticidewast.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.farming.Activity.pesticidewast.NyZhuanYunJieShouXiangQingActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.pesticidewast.NyRecoveryUser;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class NyRecoveryUserUtil {

    /**
     * The toast and progress-dialog calls cast this to BaseActivity, so it must be one whenever a
     * rejection is sent.
     */
    Activity activity;
    AlertDialog dialog;
    EditText editText;
    ResultBack sendResultBack;
    /**
     * Holds the record id or unit code for the next send. Each showSureBoHuiDialog call overwrites
     * it, so the shared dialog sends for the most recent caller.
     */
    String id;

    public NyRecoveryUserUtil(Activity activity) {
        this.activity = activity;
    }

    //查询回收用户并缓存到本地
    public static void findRecoveryUser(final ResultBack resultBack) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("userId", SharedPreUtil.read("UserId"));
        AsyncHttpClientUtil.post("/EntityPackage/ny-recovery-user/findRecoveryUser", requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // Code "-1" clears the cached user to an empty string. Any other code stores
                    // the raw Data string, but only after it parses as a JSON object and as a
                    // NyRecoveryUser. If parsing fails, the exception is caught and the previous
                    // cache stays as it was.
                    if (!"-1".equals(response.getString("Code"))) {
                        String data = response.getString("Data");
                        JSONObject jsonObject = new JSONObject(data);
                        NyRecoveryUser userForm = new Gson().fromJson(jsonObject.toString(), NyRecoveryUser.class);
                        if (userForm != null) {
                            SharedPreUtil.save("NyRecoveryUser", data);
                        }
                    } else {
                        SharedPreUtil.save("NyRecoveryUser", "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The callback gets an empty string on both success and failure, so it only
                // signals that the request finished. The result itself is read through
                // findRecoveryUser().
                if (resultBack != null) {
                    resultBack.onResultBack("");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (resultBack != null) {
                    resultBack.onResultBack("");
                }
            }
        });

    }

    public void showSureBoHuiDialog(String id, ResultBack sendResultBack) {
        this.id = id;
        this.sendResultBack = sendResultBack;
        // The dialog and its button listeners are built once and then reused. Between calls only
        // the id, the callback and the cleared text change.
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View view = activity.getLayoutInflater().inflate(R.layout.view_bohui_message, null);
            editText = view.findViewById(R.id.edittext);
            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
        editText.setText("");
        dialog.show();
    }

    //发送审核意见(调拨单及归属单位准入)
    private void send() {
        // Blank or whitespace-only text stops here with a toast, before any confirmation is shown.
        if (editText.getText().toString().trim().equals("")) {
            ((BaseActivity) activity).makeToast("请填写驳回信息！");
            return;
        }
        ((BaseActivity) activity).showAlertDialog("确定发送?", "发送", R.color.base_color, new PositiveButtonClick() {
            @Override
            public void onClick() {
                // When the host is a NyZhuanYunJieShouXiangQingActivity, the id is sent as
                // transportRecordId to the transfer audit endpoint. Any other activity sends it as
                // unitCode to the recovery-user endpoint.
                if (activity instanceof NyZhuanYunJieShouXiangQingActivity) {
                    addInvesMessage();
                } else {
                    addInvesMessageTwo();
                }
            }
        });
    }

    private void addInvesMessage() {
        ((BaseActivity) activity).showDialog("正在发送...");
        String str = editText.getText().toString().trim();
        RequestParams requestParams = new RequestParams();
        requestParams.put("auditopinion", str);
        requestParams.put("transportRecordId", id);
        AsyncHttpClientUtil.post("/EntityPackage/ny-transport-details/savePesticideTransferAudit", requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                ((BaseActivity) activity).dismissDialog();
                // Starts empty, so a response without a Code field ends in the failure toast. Only
                // "0" counts as success: it reports "1" to the callback and closes the dialog. Any
                // other result leaves the dialog open with its text, so the user can try again.
                String code="";
                try {
                    code=response.getString("Code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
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
        });
    }

    private void addInvesMessageTwo() {
        ((BaseActivity) activity).showDialog("正在发送...");
        String str = editText.getText().toString().trim();
        RequestParams requestParams = new RequestParams();
        requestParams.put("auditopinion", str);
        requestParams.put("unitCode", id);
        AsyncHttpClientUtil.post("/EntityPackage/ny-recovery-user/dismissedSuggestions", requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                ((BaseActivity) activity).dismissDialog();
                // Follows the same success rule as addInvesMessage: only Code "0" reports "1" and
                // closes the dialog.
                String code="";
                try {
                    code=response.getString("Code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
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
        });
    }



    /**
     * Returns null when nothing has been cached or when a "-1" response cleared the cache;
     * otherwise it deserializes the stored Data JSON. SharedPreUtil.read must return a non-null
     * string for this key, because equals is called on the result.
     */
    public static NyRecoveryUser findRecoveryUser() {
        NyRecoveryUser nyRecoveryUser = null;
        String str = SharedPreUtil.read("NyRecoveryUser");
        if (!str.equals("")) {
            nyRecoveryUser = new Gson().fromJson(str, NyRecoveryUser.class);
        }
        return nyRecoveryUser;
    }



    //根据状态显示图标
    public static void setTransportType(ImageView imageView, TextView textView, String transportType) {
        // Status "0" means awaiting receipt, "1" received and "2" rejected, and each gets its own
        // icon, label and colour. Any other value hides the icon and clears the label. A null
        // status throws, because switching on a null String does.
        switch (transportType) {
            case "0"://待接收
                imageView.setImageResource(R.drawable.ic_huangsefangxiang);
                textView.setText("待接收");
                textView.setTextColor(0xFFFFD700);
                break;
            case "1"://已接收
                imageView.setImageResource(R.drawable.ic_lusefangxiang);
                textView.setText("已接收");
                textView.setTextColor(0xFF27B28B);
                break;
            case "2"://驳回
                imageView.setImageResource(R.drawable.ic_hongsefangxiang);
                textView.setText("已驳回");
                textView.setTextColor(0xFFEE2C2C);
                break;
            default:
                imageView.setVisibility(View.INVISIBLE);
                textView.setText("");
                break;
        }
    }
}
