/*
 * Drives comments, likes and photo-description edits for album content, using a full-screen popup
 * with a text box shown at the bottom of the activity and posting each result to the server.
 * readyReview stores the reply target in fields and opens the reply popup; the editor action in
 * that popup calls sendReply, which builds a Reply from those fields and stored user values and
 * posts it, and on success addReply reports back through the ResultBack. modifyDescription uses
 * the same popup layout to edit a photo's description and saves it through UpdateUserPhotoAlbum.
 * The popup, its EditText and the callback are shared fields, so each new popup replaces the
 * previous one's references.
 */
package com.android.farming.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.farming.Activity.AlbumDetailsActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.AlbumDetails;
import com.android.farming.entity.Reply;
import com.android.farming.interfaces.ResultBack;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.ByteArrayEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class AlbumUtil {
    private Activity activity;
    private int type;//7>写评论
    private String contentid;//父级的guid
    private String replyId;//对方guid
    private String replyName;//对方用户名
    private String replyUserid;//对方用户用户guid
    /**
     * Recreated by each call to showPopupWindow or modifyDescription; server callbacks dismiss
     * whichever popup is current when they arrive.
     */
    public PopupWindow mPopWindow;
    private View view;
    private EditText editTextReply;
    private ResultBack resultBack;
    /**
     * Filled by sendReply with the reply being sent.
     */
    private Reply replyData;
    /**
     * Anchor for showing the popup, found once in the constructor.
     */
    private View showPopView;
    private int position;
    /**
     * True while a like request is in flight, so support ignores further calls until a response or
     * failure arrives.
     */
    boolean isSupportIng;

    public AlbumUtil(Activity activity) {
        this.activity = activity;
        // Uses the recycler_view of the activity's current layout as the popup anchor, and falls
        // back to rl_back when that view is absent.
        this.showPopView = activity.findViewById(R.id.recycler_view);
        if (showPopView==null)
            showPopView = activity.findViewById(R.id.rl_back);
    }

    public void readyReview(int type, String contentid, String replyId, String replyName, String replyUserid, ResultBack resultBack) {
        this.type = type;
        this.contentid = contentid;
        this.replyId = replyId;
        this.replyName = replyName;
        this.replyUserid = replyUserid;
        this.resultBack = resultBack;
        showPopupWindow();
    }

    /**
     * Posts a like for a record. While an earlier like is still pending, it returns at once with
     * no request and no callback.
     */
    public void support(String customRecordId,String type, String supportUserId, final ResultBack resultBack) {
        if (isSupportIng)
            return;

        // The flag is cleared in the success handler and in both failure handlers, so every
        // outcome re-enables the next like.
        isSupportIng = true;
        RequestParams params = new RequestParams();
        params.put("recordID", customRecordId);
        // The acting user comes from stored preferences, not from a parameter.
        params.put("userID",SharedPreUtil.read("UserId"));
        params.put("type",type);
        params.put("supportForUserId", supportUserId);

        AsyncHttpClientUtil.post("/a/QuanZi/farmsupport/save", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                isSupportIng = false;
                try {
                    // The callback runs, with an empty string, only when the Code string contains
                    // a 0, as in "0". A missing Code throws, and the silent catch means no
                    // callback.
                    if (response.getString("Code").contains("0")) {
                        resultBack.onResultBack("");

                    }
                } catch (Exception ex) {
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
     * Opens the popup prefilled with the photo's current description. It replaces the stored
     * ResultBack, which UpdateUserPhotoAlbum later calls with the updated AlbumDetails once the
     * server confirms.
     */
    public void modifyDescription(AlbumDetails albumDetails,ResultBack resultBack) {
        this.resultBack = resultBack;
        view = View.inflate(activity, R.layout.input_reply_dialog2, null);
        // Full screen and focusable, so the EditText can take input while the popup is shown.
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        initModifyWindow(albumDetails);
        mPopWindow.showAtLocation(showPopView, Gravity.BOTTOM, 0, 0);
    }

    private void initModifyWindow(final AlbumDetails albumDetails) {
        editTextReply = (EditText) view.findViewById(R.id.et_reply);
        editTextReply.setHint("请输入照片描述");
        editTextReply.setText(albumDetails.getDescribe());
        // Puts the cursor after the existing text; the description must not be null, since its
        // length is read here.
        editTextReply.setSelection(albumDetails.getDescribe().length());
        editTextReply.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Saves only for the IME_NULL action id with non-empty text, hiding the keyboard
                // first; returning false leaves the editor's default handling in place.
                if (actionId == EditorInfo.IME_NULL && !editTextReply.getText().toString().equals("")) {
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            editTextReply.getWindowToken(), 0);
                    // The entity is changed in place before the request, so the caller's object
                    // holds the new text even if the save fails.
                    albumDetails.setDescribe(editTextReply.getText().toString());
                    UpdateUserPhotoAlbum(albumDetails);
                }
                return false;
            }
        });

        // A tap on reply_view closes the popup without saving and hides the keyboard.
        view.findViewById(R.id.reply_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }

    /**
     * Sends the album entry as a one-element JSON array in the request body. When Data is "true",
     * it closes the popup and hands the entry to the stored ResultBack.
     */
    public void UpdateUserPhotoAlbum(final AlbumDetails albumDetails) {
        List<AlbumDetails> list = new ArrayList<>();
        list.add(albumDetails);
        ByteArrayEntity entity = null;
        try {
            String json = new Gson().toJson(list);
            entity = new ByteArrayEntity(json.getBytes("UTF-8"));
            entity.setContentType(new BasicHeader("Content-Type", "application/json"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        AsyncHttpClientUtil.post("/UserManagement/UserService/addAndUpdateUserAlbumDetails", entity, new JsonHttpResponseHandler() {
            @Override

            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    String data = response.getString("Data");
                    // Any other Data value, or a response with no Data, leaves the popup open with
                    // no message shown.
                    if (data.equals("true")) {
                        // Relies on mPopWindow, resultBack and editTextReply having been set by a
                        // prior modifyDescription.
                        mPopWindow.dismiss();
                        resultBack.onResultBack(albumDetails);
                        editTextReply.setText(albumDetails.getDescribe());
                    }
                } catch (Exception ex) {
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }

    /**
     * Inflates a fresh popup on every call and shows it at the bottom of the anchor's window,
     * replacing the view, popup and EditText fields of any earlier popup.
     */
    public void showPopupWindow() {
        view = View.inflate(activity, R.layout.input_reply_dialog2, null);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        initPopupWindow();
        mPopWindow.showAtLocation(showPopView, Gravity.BOTTOM, 0, 0);
    }

    private void initPopupWindow() {
        editTextReply = (EditText) view.findViewById(R.id.et_reply);
        // Uses a send action and multi-line input, so the box can grow to four lines before it
        // scrolls.
        editTextReply.setImeOptions(EditorInfo.IME_ACTION_SEND);
        editTextReply.setInputType(EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE);
        editTextReply.setSingleLine(false);
        editTextReply.setMaxLines(4);
        // Type 7 is a fresh comment; any other type is a reply addressed to replyName.
        if (type == 7)
            editTextReply.setHint("写评论");
        else
            editTextReply.setHint("@" + replyName);
        editTextReply.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Sends only for the IME_NULL action id with non-empty text, hiding the keyboard
                // before the request.
                if (actionId == EditorInfo.IME_NULL && !editTextReply.getText().toString().equals("")) {
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            editTextReply.getWindowToken(), 0);
                    sendReply();
                }
                return false;
            }
        });

        view.findViewById(R.id.reply_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }

    /**
     * Shows a loading dialog, then builds a Reply from the stored target fields, the typed text,
     * the current time and the user values saved in preferences, and posts it. The activity must
     * be a BaseActivity for the dialog, timestamp and toast calls.
     */
    private void sendReply() {
        ((BaseActivity) activity).showDialog("正在请求服务...");
        // The reply is sent as typed, with its inner spaces and line breaks.
        String content = editTextReply.getText().toString();
        RequestParams params = new RequestParams();
        try {
            replyData = new Reply();
            // A new random GUID is made for each send, so sending the same text twice creates two
            // replies.
            replyData.Guid = UUID.randomUUID().toString();
            replyData.contentid = this.contentid;
            replyData.content = content;
            replyData.datetime = ((BaseActivity) activity).dfTime.format(new Date());
            replyData.userid = SharedPreUtil.read("UserId");
            replyData.name = SharedPreUtil.read("Name");
            replyData.replyName = this.replyName;
            replyData.headPath = SharedPreUtil.read("headUrl");

            params.put("guid", replyData.Guid);
            params.put("contentid", replyData.contentid);
            params.put("content", replyData.content);
            params.put("datetime", replyData.datetime);
            params.put("userId", replyData.userid);
            params.put("replyId", replyId);
            params.put("replyUserId", replyUserid);
            // The reply type is always sent as 4, whatever the stored type is.
            params.put("replyType", "4");

        } catch (Exception e) {
            e.printStackTrace();
        }
        AsyncHttpClientUtil.post("/a/QuanZi/farmreply/save", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                ((BaseActivity) activity).dismissDialog();
                try {
                    String data = response.getString("Data");
                    // When Data is "true", the popup closes and success is reported. Otherwise, if
                    // Data is JSON carrying checkResult, that message appears in a confirm dialog
                    // and the popup stays open for editing; in any other case the popup closes
                    // with a failure toast.
                    if (data.equals("true")) {
                        mPopWindow.dismiss();
                        addReply();
                    } else {
                        String errorInfo = "";
                        try {
                            // A Data string that mentions checkResult but is not valid JSON leaves
                            // errorInfo empty, so it falls through to the failure toast.
                            if (data.contains("checkResult"))
                                errorInfo = new JSONObject(data).getString("checkResult");
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        if (!errorInfo.equals(""))
                            ((BaseActivity) activity).showSureDialog(errorInfo);
                        else {
                            mPopWindow.dismiss();
                            ((BaseActivity) activity).makeToast("发送失败");
                        }
                    }
                } catch (Exception ex) {
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // Both failure overloads close the popup and the loading dialog and show the same
                // failure toast.
                mPopWindow.dismiss();
                ((BaseActivity) activity).dismissDialog();
                ((BaseActivity) activity).makeToast("发送失败");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                mPopWindow.dismiss();
                ((BaseActivity) activity).dismissDialog();
                ((BaseActivity) activity).makeToast("发送失败");
            }
        });
    }

    /**
     * Reports a sent reply to the ResultBack given to readyReview, passing the string "true";
     * nothing happens when that callback is null.
     */
    private void addReply() {
        if (activity instanceof AlbumDetailsActivity) {
        }
        if (resultBack != null)
            resultBack.onResultBack("true");
    }
}
