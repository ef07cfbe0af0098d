/*
 * Shows a full-screen reply input popup for a post or a reply, keeps the typed text as a local
 * SQLite draft, and sends replies, collections, supports and deletions to the server's QuanZi
 * endpoints. setData or setCommunicateData fill the target fields and the callback, then open the
 * popup through showPopupWindow, which loads any stored draft, builds the views in initPopupWindow
 * and saves the text again each time the popup is dismissed. sendReply builds a Reply from those
 * fields; on a "true" Data response it clears the draft, records an interaction, closes the popup
 * and passes the reply to the host activity through addReply. The other public methods are
 * separate requests, most guarded by a busy flag so a repeat tap while one is in flight is
 * ignored. Dialogs and toasts go through a cast of the stored Activity to BaseActivity, so the
 * host must be one.
 */
package com.android.farming.Activity.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.android.farming.Activity.ArticleActivity;
import com.android.farming.Activity.CommunicateDetailActivity;
import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.integral.IntegralUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.Communicate;
import com.android.farming.entity.Expert;
import com.android.farming.entity.Reply;
import com.android.farming.entity.UserEntity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.Date;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通讯工具
 */
public class CommunicateUtil {

    /**
     * Popup built by the latest showPopupWindow call; its dismiss listener runs saveCom whatever
     * closed it.
     */
    private PopupWindow mPopWindow;
    /**
     * Root of the inflated input_reply_dialog layout; initPopupWindow looks up the input, the Send
     * button and reply_view inside it.
     */
    private View view;
    private Activity activity;
    /**
     * Anchor view passed to showAtLocation; chosen once in the constructor.
     */
    private View showPopView;
    /**
     * Reply built by the latest sendReply; addReply hands this object to CommunicateDetailActivity
     * after the server accepts it.
     */
    private Reply replyData;
    private ResultBack resultBack;
    private String content;
    /**
     * 1 means a comment on the content, hinted "写评论"; any other value means a reply to replyName,
     * hinted "@" plus the name.
     */
    private int type;
    /**
     * contentid and replyId together also key the local draft, so each reply target keeps its own
     * unsent text.
     */
    private String replyId, replyName, contentid, replyUserid;
    private EditText editTextReply;
    private Button buttonSend;
    private int position;
    /**
     * Set by setCommunicateData and reset to an empty string by setData.
     */
    private String communicateType = "";

    /**
     * The popup is anchored to the host's recycler_view, with rl_back as the fallback for layouts
     * that have no list.
     */
    public CommunicateUtil(Activity activity) {
        this.activity = activity;
        showPopView = activity.findViewById(R.id.recycler_view);
        if (showPopView == null) {
            showPopView = activity.findViewById(R.id.rl_back);
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Same as setData but also records communicateType; both open the popup at once, so every
     * target field must be supplied on each call.
     */
    public void setCommunicateData(int type, String contentid, String replyId, String replyName,String replyUserId, String communicateType, ResultBack resultBack) {
        this.type = type;
        this.contentid = contentid;
        this.replyId = replyId;
        this.replyName = replyName;
        this.replyUserid = replyUserId;
        this.resultBack = resultBack;
        this.communicateType = communicateType;
        showPopupWindow();
    }

    public void setData(int type, String contentid, String replyId, String replyName,String replyuserId, ResultBack resultBack) {
        // Cleared so that a value from an earlier setCommunicateData call does not carry over to
        // this target.
        this.communicateType = "";
        this.type = type;
        this.contentid = contentid;
        this.replyId = replyId;
        this.replyName = replyName;
        this.replyUserid = replyuserId;
        this.resultBack = resultBack;
        showPopupWindow();
    }

    public void showPopupWindow() {
        // Reset first so that, when no draft exists, text from a previous target is not prefilled.
        content = "";
        SystemDataBaseUtil dataBaseUtil = new SystemDataBaseUtil();
        // The draft is read before inflating so initPopupWindow can put it into the input; the
        // database is closed right after the read.
        Reply temComData = dataBaseUtil.getTemporaryCommunicateReply(contentid, replyId);
        dataBaseUtil.close();
        if (temComData != null) {
            content = temComData.content;
            String guid = temComData.Guid;
        }
        view =  View.inflate(activity,R.layout.input_reply_dialog,null);
        // MATCH_PARENT in both directions makes the popup cover the window, and focusable true
        // lets the EditText take keyboard input.
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Asks for the soft keyboard to be shown as soon as the popup has focus.
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        initPopupWindow();
        mPopWindow.showAtLocation(showPopView, Gravity.BOTTOM, 0, 0);
        // Every dismissal, whether by tapping reply_view, after a send, or after a failure, passes
        // through here and stores the current text as the draft.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                saveCom();
            }
        });
    }

    /**
     * 初始化pop框
     */
    private void initPopupWindow() {
        editTextReply = (EditText) view.findViewById(R.id.et_reply);
        editTextReply.requestFocus();
        // The watcher is attached before setText below, so prefilling the draft also sets the Send
        // button state.
        editTextReply.addTextChangedListener(new TextSwitcher());
        if (type == 1) {
            editTextReply.setHint("写评论");
        } else {
            editTextReply.setHint("@" + replyName);
        }
        // Must be looked up before setText on the next line, because setText fires the watcher and
        // the watcher enables or disables buttonSend.
        buttonSend = (Button) view.findViewById(R.id.btn_send);
        editTextReply.setText(content);
        buttonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendReply();
            }
        });
        // Tapping reply_view closes the popup, and the dismiss listener keeps whatever was typed
        // as a draft.
        view.findViewById(R.id.reply_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
    }

    /**
     * Checks the text, then posts the reply with a new Reply object built from the target fields
     * and the stored user data; the server's answer decides whether the draft is cleared or kept.
     */
    private void sendReply() {
        // The length check and the Send-button state count the text without whitespace; the
        // reply and its draft keep the text as typed.
        String reply = editTextReply.getText().toString().replaceAll("\\s+", "");
        //如果是评论页面，不能发太少的字的评论
        if(activity instanceof CommunicateDetailActivity || activity instanceof MainActivity){
            // This minimum applies only to CommunicateDetailActivity and MainActivity hosts; on
            // failure a confirm dialog is shown and nothing is sent, and the popup stays open.
            if (StrUtil.getCharacterCunt(reply) < 2) {
                ((BaseActivity) activity).showSureDialog("请给出有针对性的回答");
                return;
            }
        }

        ((BaseActivity) activity).showDialog("正在请求服务...");
        // The progress dialog shown just above is dismissed in the success callback and in both
        // failure callbacks.
        RequestParams requestParams = new RequestParams();
        try {
            replyData = new Reply();
            // A fresh UUID on every call, so sending again after a failure posts a new id rather
            // than reusing the old one.
            replyData.Guid = UUID.randomUUID().toString();
            replyData.contentid = contentid;
            replyData.content = editTextReply.getText().toString();
            // Formatted with the host's dfTime, the same formatter saveCom uses for drafts.
            replyData.datetime = ((BaseActivity) activity).dfTime.format(new Date());
            // UserId, Name and headUrl come from SharedPreUtil so the local copy can be shown as
            // the current user's reply without reloading.
            replyData.userid =  SharedPreUtil.read("UserId");
            replyData.name =  SharedPreUtil.read("Name");
            replyData.replyName = replyName;
            replyData.headPath = SharedPreUtil.read("headUrl");
            requestParams.put("guid", replyData.Guid);
            requestParams.put("contentid", replyData.contentid);
            requestParams.put("content", replyData.content);
            requestParams.put("datetime", replyData.datetime);
            requestParams.put("userId", replyData.userid);
            // replyId and replyUserid go to the server from the fields but are not stored on
            // replyData.
            requestParams.put("replyId", replyId);
            requestParams.put("replyUserId", replyUserid);
            //区分出资讯评论
            if (activity instanceof ArticleActivity) {
                // ArticleActivity hosts send replyType 3; every other host sends 1.
                requestParams.put("replyType", "3");
            } else {
                requestParams.put("replyType", "1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        AsyncHttpClientUtil.post("/a/QuanZi/farmreply/save", requestParams,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        ((BaseActivity) activity).dismissDialog();
                        try {
                            // Data is read as a string: the literal "true" means saved, and
                            // anything else is treated as a rejection.
                            String dataStr = response.getString("Data");
                            if (dataStr.equals("true")) {
                                // The field and the stored draft are cleared before dismiss, so
                                // saveCom in the dismiss listener stores an empty draft instead of
                                // the sent text.
                                deleteComReply();
                                IntegralUtil.interaction(contentid,"发表评论");
                                mPopWindow.dismiss();
                                // Runs after the popup is closed, so the host updates its list
                                // with the popup already gone.
                                addReply();
                            }else{
                                String checkResult = "";
                                try {
                                    // Parsed only when the text contains checkResult; for example
                                    // Data {"checkResult":"msg"} shows msg in a confirm dialog and
                                    // leaves the popup open for editing.
                                    if(dataStr.contains("checkResult")) {
                                        JSONObject jsonObject = new JSONObject(dataStr);
                                        checkResult = jsonObject.getString("checkResult");
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if(!checkResult.equals("")){
                                    ((BaseActivity)activity).showSureDialog(checkResult);
                                }else {
                                    // Any other rejection closes the popup, which keeps the typed
                                    // text as a draft, and shows a failure toast.
                                    mPopWindow.dismiss();
                                    ((BaseActivity) activity).makeToast("发送失败");
                                }
                            }
                        } catch (Exception e) {
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        // A failed request closes the popup too, so the dismiss listener saves the
                        // typed text for the next attempt.
                        mPopWindow.dismiss();
                        ((BaseActivity) activity).dismissDialog();
                        ((BaseActivity) activity).makeToast("发送失败");
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);
                        // Same handling as the JSON failure callback, for error bodies that arrive
                        // as plain text.
                        mPopWindow.dismiss();
                        ((BaseActivity) activity).dismissDialog();
                        ((BaseActivity) activity).makeToast("发送失败");
                    }
                });
    }

    /**
     * Each host check is separate: CommunicateDetailActivity gets the reply inserted and its count
     * raised, ArticleActivity reloads, and then any callback receives "true".
     */
    private void addReply() {
        if (activity instanceof CommunicateDetailActivity) {
            ((CommunicateDetailActivity) activity).addReplyData(replyData);
            ((CommunicateDetailActivity) activity).AadReplyCount();
        }
        if(activity instanceof ArticleActivity){
            ((ArticleActivity)activity).refresh();
        }
        if (resultBack != null) {
            resultBack.onResultBack("true");
        }
    }

    /**
     * Delegates to startCollection.
     */
    public void collection(Communicate communicate, ResultBack resultBack) {
        startCollection(communicate, resultBack);
    }

    /**
     * Each flag is true while its request is in flight.
     */
    boolean isCollectionMarkeIng = false, isCollectionCommunicateIng = false;

    /**
     * Posts a type 1 collection for the post's Guid with a new UUID as the record guid; the
     * callback gets an empty string only when Code contains "0".
     */
    private void startCollection(final Communicate communicate, final ResultBack resultBack) {
        if (isCollectionCommunicateIng)
            return;
        isCollectionCommunicateIng = true;
        RequestParams requestParams = new RequestParams();
        requestParams.put("guid", UUID.randomUUID().toString());
        requestParams.put("userID", SharedPreUtil.read("UserId"));
        requestParams.put("recordID", communicate.Guid);
        // Type 1 is used with a post Guid here; collectionExpert and collectionUser send type 2
        // with a user id.
        requestParams.put("type", 1);
        AsyncHttpClientUtil.post("/a/QuanZi/farmcollection/save", requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                String code = "";
                try {
                    code = response.getString("Code");
                    // Cleared only once Code has been read from the response.
                    isCollectionCommunicateIng = false;
                    if (code.contains("0")) {
                        resultBack.onResultBack("");
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                isCollectionCommunicateIng = false;
            }
        });
    }

    boolean isSupportIng = false;

    /**
     * Posts a support for markeId with supportType as given and reputationId as supportForUserId;
     * isSupportIng is shared with supportNomal, so only one of the two requests runs at a time.
     */
    public void support(String markeId, String supportType, String reputationId, final ResultBack resultBack) {
        if (isSupportIng)
            return;
        isSupportIng = true;
        RequestParams requestParams2 = new RequestParams();
        requestParams2.put("recordID", markeId);
        requestParams2.put("userID",  SharedPreUtil.read("UserId"));
        requestParams2.put("type", supportType);
        requestParams2.put("supportForUserId", reputationId);
        AsyncHttpClientUtil.post("/a/QuanZi/farmsupport/save", requestParams2, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                String code = "";
                // Cleared before the response is parsed, so a Code that is missing or unreadable
                // still frees the flag.
                isSupportIng = false;
                try {
                    code = response.getString("Code");
                    if (code.contains("0")) {
                        resultBack.onResultBack("");
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                isSupportIng = false;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                isSupportIng = false;
            }
        });
    }

    /**
     * Sends the same farmsupport/save request as support, with the same flag and the same callback
     * rule.
     */
    public void supportNomal(String markeId, String supportType, final String reputationId, final ResultBack resultBack) {
        if (isSupportIng)
            return;
        isSupportIng = true;
        RequestParams requestParams2 = new RequestParams();
        requestParams2.put("recordID", markeId);
        requestParams2.put("userID",  SharedPreUtil.read("UserId"));
        requestParams2.put("type", supportType);
        requestParams2.put("supportForUserId", reputationId);
        AsyncHttpClientUtil.post("/a/QuanZi/farmsupport/save", requestParams2, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                isSupportIng = false;
                String code = "";
                try {
                    code = response.getString("Code");
                    if (code.contains("0")) {
                        resultBack.onResultBack("");
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                isSupportIng = false;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                isSupportIng = false;
            }
        });
    }

    boolean iscollectionExpertIng = false;

    /**
     * Posts a type 2 collection for the expert's userId; the callback runs when Code contains "0".
     */
    public void collectionExpert(final Expert expert, final ResultBack resultBack) {
        if (iscollectionExpertIng)
            return;
        iscollectionExpertIng = true;
        RequestParams requestParams2 = new RequestParams();
        requestParams2.put("guid", UUID.randomUUID().toString());
        requestParams2.put("userID",  SharedPreUtil.read("UserId"));
        requestParams2.put("recordID", expert.userId);
        requestParams2.put("type", 2);
        // The follow interaction is recorded before the request starts, only for an expert not yet
        // followed, and regardless of how the save turns out.
        if(!expert.followed){
            IntegralUtil.follow(expert.userId,"关注");
        }
        AsyncHttpClientUtil.post("/a/QuanZi/farmcollection/save", requestParams2, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                iscollectionExpertIng = false;
                String code = "";
                try {
                    code = response.getString("Code");
                    if (code.contains("0")) {
                        resultBack.onResultBack("");
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                iscollectionExpertIng = false;
            }
        });
    }

    boolean iscollectionUserIng = false;

    /**
     * Posts a type 2 collection for the user's userId, with the same flag and callback rules as
     * collectionExpert.
     */
    public void collectionUser(final UserEntity userEntity, final ResultBack resultBack) {
        if (iscollectionUserIng)
            return;
        iscollectionUserIng = true;
        RequestParams requestParams2 = new RequestParams();
        requestParams2.put("guid", UUID.randomUUID().toString());
        requestParams2.put("userID",  SharedPreUtil.read("UserId"));
        requestParams2.put("recordID", userEntity.userId);
        requestParams2.put("type", 2);
        AsyncHttpClientUtil.post("/a/QuanZi/farmcollection/save", requestParams2, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                iscollectionUserIng = false;
                String code = "";
                try {
                    code = response.getString("Code");
                    if (code.contains("0")) {
                        // Unlike collectionExpert, the follow interaction is recorded only after a
                        // successful save, and only when followType is "0".
                        if(userEntity.followType.equals("0")) {
                            IntegralUtil.follow(userEntity.userId, "关注");
                        }
                        resultBack.onResultBack("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                iscollectionUserIng = false;
            }
        });
    }


    AlertDialog alertDialog;

    /**
     * Only afterTextChanged acts: the Send button is enabled exactly when the text has a
     * non-whitespace character, so "  " disables it and " a " enables it.
     */
    class TextSwitcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = editTextReply.getText().toString().replaceAll("\\s+", "");
            if (text.equals("")) {
                buttonSend.setEnabled(false);
            } else {
                buttonSend.setEnabled(true);
            }
        }
    }

    /***********************************评论缓存************************************/

    private void saveCom() {
        // Builds a draft Reply without a Guid, keyed by contentid and replyId, which
        // getTemporaryCommunicateReply reads back on the next showPopupWindow.
        Reply reply = new Reply();
        // The draft is stored as typed, the same form that sendReply sends.
        String replyStr = editTextReply.getText().toString();
        reply.contentid = contentid;
        reply.content = replyStr;
        reply.userid =  SharedPreUtil.read("UserId");
        reply.replyId = replyId;
        reply.datetime = ((BaseActivity) activity).dfTime.format(new Date());
        SystemDataBaseUtil dataBaseUtil = new SystemDataBaseUtil();
        dataBaseUtil.insertCommunicateReply(reply);
        dataBaseUtil.close();
    }

    /**
     * Empties the input and removes the stored draft for the current contentid and replyId.
     */
    private void deleteComReply() {
        editTextReply.setText("");
        SystemDataBaseUtil dataBaseUtil = new SystemDataBaseUtil();
        dataBaseUtil.deleteComReply(contentid, replyId);
        dataBaseUtil.close();
    }

    /**
     * Deletes a post by its Guid; the dialog is dismissed on every response, Code containing "0"
     * calls back with an empty string, and anything else, including a missing Code, shows a
     * failure toast.
     */
    public void deleteCommunocate(Communicate communicate, final ResultBack resultBack) {
        ((BaseActivity) activity).showDialog("正在删除...");
        RequestParams requestParams = new RequestParams();
        requestParams.put("guid",communicate.Guid);
        AsyncHttpClientUtil.post("/a/QuanZi/circleAppDelete", requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                String code = "";
                try {
                    // If Code cannot be read, code stays empty, so the check below takes the
                    // failure branch.
                    code = response.getString("Code");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((BaseActivity) activity).dismissDialog();
                if (code.contains("0")) {
                    resultBack.onResultBack("");
                } else {
                    ((BaseActivity) activity).makeToast("删除失败");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ((BaseActivity) activity).dismissDialog();
                ((BaseActivity) activity).makeToast("删除失败");
            }
        });
    }

    /**
     * Deletes a reply by id through deleteReply, with the same dialog, Code check and failure
     * toast as deleteCommunocate.
     */
    public void deletereply(String id, final ResultBack resultBack) {
        ((BaseActivity) activity).showDialog("正在删除...");
        RequestParams requestParams = new RequestParams();
        requestParams.put("guid",id);
        AsyncHttpClientUtil.post("/a/QuanZi/farmreply/deleteReply", requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                String code = "";
                try {
                    code = response.getString("Code");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((BaseActivity) activity).dismissDialog();
                if (code.contains("0")) {
                    resultBack.onResultBack("");
                } else {
                    ((BaseActivity) activity).makeToast("删除失败");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ((BaseActivity) activity).dismissDialog();
                ((BaseActivity) activity).makeToast("删除失败");
            }
        });
    }
}
