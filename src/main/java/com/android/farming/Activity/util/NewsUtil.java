/*
 * Handles comment and reply posting, likes and favorites for a WebviewActivity screen. setData
 * stores the target of a comment (type 1) or reply (any other type) and opens a full-screen popup
 * with a text field and a send button. sendReply builds a JSON payload from the typed text, stored
 * user values and that target, and posts it to the AddNewsReply web service. On a plain "true"
 * result, addReply asks the activity to reload its reply list and notifies the caller's
 * ResultBack. support and startCollection post form parameters to HTTP endpoints without the
 * popup, and each reports success through its own ResultBack.
 */
package com.android.farming.Activity.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.android.farming.Activity.WebviewActivity;
import com.android.farming.R;
import com.android.farming.config.Constants;
import com.android.farming.entity.Reply;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.interfaces.WebServiceCallBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsUtil {
    private int position;
    /**
     * Also picks the hint text in the popup: 1 shows a plain comment hint, and any other value
     * shows "@" followed by replyName.
     */
    private int type;// 1评论，2回复

    private String contentid;
    private View showPopView;
    private String replyId;
    private String replyName;
    private String replyUserid;
    private WebviewActivity activity;
    private View view;
    private PopupWindow mPopWindow;
    private EditText editTextReply;
    private Button buttonSend;
    /**
     * Rebuilt on every send; only some of its fields are copied into the JSON that goes to the
     * server.
     */
    private Reply replyData;
    WebServiceRequest request = new WebServiceRequest();
    private WebviewActivity webviewActivity;

    /**
     * Anchors the popup to the ll_quanzi view, and falls back to rl_back when findViewById finds
     * no ll_quanzi in the current layout.
     */
    public NewsUtil(final WebviewActivity context) {
        this.activity = context;
        if (activity instanceof WebviewActivity) {
            showPopView = context.findViewById(R.id.ll_quanzi);
        }
        if (showPopView == null) {
            showPopView = context.findViewById(R.id.rl_back);
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Each call overwrites the previous target and callback and then opens a new popup, so one
     * instance serves one target at a time. When a target value is null, JSONObject.put drops that
     * key from the payload instead of sending it.
     */
    public void setData(int type, String contentid, String replyId, String replyName, String replyUserid,ResultBack resultBack) {
        this.type = type;
        this.contentid = contentid;
        this.replyId = replyId;
        this.replyName = replyName;
        this.replyUserid = replyUserid;
        this.resultBack=resultBack;
        showPopupWindow();
    }

    private ResultBack resultBack;

    /**
     * Inflates a fresh view and popup on every call. The focusable flag (true) lets the EditText
     * take input, and SOFT_INPUT_STATE_ALWAYS_VISIBLE raises the keyboard together with the popup.
     * initPopupWindow must run before showAtLocation so the listeners are attached before the user
     * sees the popup.
     */
    public void showPopupWindow() {
        view = View.inflate(activity, R.layout.input_reply_dialog, null);
        mPopWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
                true);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        initPopupWindow();
        mPopWindow.showAtLocation(showPopView, Gravity.BOTTOM, 0, 0); //设置popupWindow的位置
    }

    private void initPopupWindow() {
        editTextReply = view.findViewById(R.id.et_reply);
        if (type == 1) {
            editTextReply.setHint("写评论");
        } else {
            editTextReply.setHint("@" + replyName);
        }

        // The send button follows the text, but it keeps whatever enabled state the layout
        // declares until the first text change.
        editTextReply.addTextChangedListener(new TextSwitcher());
        buttonSend = view.findViewById(R.id.btn_send);
        buttonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendReply();
            }
        });
        // Tapping reply_view closes the popup without sending. The typed text is lost, because the
        // next showPopupWindow inflates a new view.
        view.findViewById(R.id.reply_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });
    }

    /**
     * Shows a progress dialog and then posts the reply. Both callbacks dismiss the dialog. The
     * popup stays open only when the server returns a checkResult message, so the user can edit
     * the text and resend it.
     */
    private void sendReply() {
        activity.showDialog("正在请求服务...");
        // The reply is sent as typed, with its inner spaces and line breaks.
        String content = editTextReply.getText().toString();
        JSONObject json = new JSONObject();
        try {
            replyData = new Reply();
            replyData.Guid = UUID.randomUUID().toString();
            replyData.contentid = contentid;
            replyData.content = content;
            replyData.datetime = activity.dfTime.format(new Date());
            replyData.userid = SharedPreUtil.read("UserId");
            replyData.name = SharedPreUtil.read("Name");
            replyData.replyName=replyName;
            replyData.headPath = SharedPreUtil.read("headUrl");

            // The keys follow the server's names: userName carries the user id, and commentName
            // and commentUserid carry the replied-to id and user id. name, replyName and headPath
            // stay in replyData only.
            json.put("Guid", replyData.Guid);
            json.put("contentid", replyData.contentid);
            json.put("content", replyData.content);
            json.put("datetime", replyData.datetime);
            json.put("userName", replyData.userid);
            json.put("commentName", replyId);
            json.put("commentUserid", replyUserid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<WebParam> params = new ArrayList<>();
        params.add(new WebParam("strJson", json.toString()));
        request.webRequest(Constants.WEBSERVICE_NAMESPACE,
                Constants.WEBSERVICE_ADDRESS_far, "AddNewsReply", params,
                new WebServiceCallBack() {
                    @Override
                    public void webserviceCallSucess(String methodname,
                                                     String result) {
                        activity.dismissDialog();
                        // Only the exact string "true" counts as success. Any other result is
                        // searched for a checkResult message.
                        if (result.equals("true")) {
                            mPopWindow.dismiss();
                            activity.makeToast("评论成功");
                            addReply();
                        } else {
                            String checkResult = "";
                            try {
                                // For example, a result like {"checkResult":"..."} yields that
                                // message, which is shown in a confirm dialog while the popup
                                // stays open. A non-JSON or unrelated result leaves checkResult
                                // empty and falls through to the failure toast.
                                if (result.contains("checkResult")) {
                                    JSONObject json = new JSONObject(result);
                                    checkResult = json.getString("checkResult");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (!checkResult.equals("")) {
                                activity.showSureDialog(checkResult);
                            } else {
                                mPopWindow.dismiss();
                                activity.makeToast("发送失败");
                            }
                        }
                    }

                    @Override
                    public void webserviceCallFailed(String methodname,
                                                     String error) {
                        // On a transport failure the popup is closed, unlike the checkResult case,
                        // so the typed text is discarded.
                        mPopWindow.dismiss();
                        activity.dismissDialog();
                        activity.makeToast("发送失败");
                    }
                });
    }

    //添加评论
    private void addReply(){
        // Reloads the activity's reply list first and then tells the caller "true". resultBack is
        // checked for null because setData may have been given null.
        if(activity instanceof WebviewActivity){
            activity.GetNewsReplyList();
        }
        if(resultBack!=null){
            resultBack.onResultBack("true");
        }
    }

    //添加点赞服务
    public void support(String recordid, final String type1,String supportForUserId, final ResultBack resultBack) {
        //添加参数
        RequestParams params = new RequestParams();
        // recordID and type are passed through as given, userID comes from stored preferences, and
        // supportForUserId is forwarded unchanged.
        params.put("recordID", recordid);
        params.put("userID", SharedPreUtil.read("UserId"));
        params.put("type", type1);
        params.put("supportForUserId", supportForUserId);

        activity.showDialog("正在请求...");
        AsyncHttpClientUtil.post("/a/QuanZi/farmsupport/save", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                activity.dismissDialog();
                try {
                    // Success is any Code value that contains the character 0, such as "0", and
                    // only then is resultBack called with an empty string. A missing Code key
                    // throws inside this try and is swallowed, so neither the callback nor a toast
                    // fires, although the dialog is already dismissed.
                    String code = response.getString("Code");
                    if (code.contains("0")) {
                        resultBack.onResultBack("");
                    } else {
                        activity.makeToast("请求失败");
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                activity.dismissDialog();
                activity.makeToast("请求失败");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                activity.dismissDialog();
                activity.makeToast("请求失败");
            }
        });
    }

    //添加收藏
    public void startCollection(final String recordid, final String type1, final ResultBack resultBack) {
        //添加参数
        RequestParams params = new RequestParams();
        // Each call sends a new random guid alongside the user, the record and the type.
        try {
            params.put("guid", UUID.randomUUID().toString());
            params.put("userID", SharedPreUtil.read("UserId"));
            params.put("recordID", recordid);
            params.put("type", type1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.showDialog("正在请求...");
        AsyncHttpClientUtil.post("/a/QuanZi/farmcollection/save", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                activity.dismissDialog();
                try {
                    // Uses the same success rule as support: a Code containing 0 calls resultBack
                    // with an empty string, and any other code shows a toast.
                    String code = response.getString("Code");
                    if (code.contains("0")) {
                        resultBack.onResultBack("");
                    } else {
                        activity.makeToast("请求失败");
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                activity.dismissDialog();
                activity.makeToast("请求失败");
            }
        });
    }

    /**
     * Keeps the send button in step with the reply text after every edit.
     */
    class TextSwitcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {

            // Whitespace is stripped before the empty check. For example, "  \n " becomes "" and
            // disables sending, while " ok " becomes "ok" and enables it. The sent content still
            // keeps its spaces.
            if (editTextReply.getText().toString().replaceAll("\\s+", "").equals("")) {
                buttonSend.setEnabled(false);
            } else {
                buttonSend.setEnabled(true);
            }
        }
    }
}
