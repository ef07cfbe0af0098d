/*
 * Shows one notice fetched from the server by the recordId passed in the intent. Its content goes
 * into a WebView next to read/unread counts, a collect toggle and a share button. After a
 * successful load, the result Intent carries the list position and the notice marked as read.
 * Reading credit goes through the handler and needs both the read timer and the scroll flag. Share
 * credit is given in onResume according to IntegralUtil.shareType, which initView clears when the
 * screen opens.
 */
package com.android.farming.monitor.notice;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;

import com.android.farming.Activity.integral.IntegralUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.SysConfig;
import com.android.farming.databinding.ActivityNoticeDetailBinding;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.viewutil.WebViewUtil;
import com.android.farming.widget.MyScrollView;
import com.android.farming.wxapi.ShareConst;
import com.android.farming.wxapi.ShareForIntrgral;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeDetailActivity extends BaseActivity {
    ActivityNoticeDetailBinding binding;
    /**
     * Starts as the copy passed from the list and is replaced wholesale by the server version
     * after a successful load.
     */
    SendNotice sendNotice;
    WebViewUtil webViewUtil;
    ShareForIntrgral wxShareUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNoticeDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        loadData();
    }

    /**
     * Runs again when the user comes back from the share screen. The share type picks which credit
     * reason is reported for this notice.
     */
    @Override
    protected void onResume() {
        if (IntegralUtil.shareType == ShareConst.wxScene) {
            IntegralUtil.shareIntegral(sendNotice.recordId, "信息分享到微信");
        }
        if (IntegralUtil.shareType == ShareConst.pyqScene) {
            IntegralUtil.shareIntegral(sendNotice.recordId, "信息分享到朋友圈");
        }
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Dropping pending messages keeps the delayed read-timer message from calling integral
        // after destruction.
        handler.removeCallbacksAndMessages(null);
        if (binding.webview != null) {
            binding.webview.destroy();
        }
        super.onDestroy();
    }

    private void initView() {
        IntegralUtil.clearShareData();
        initTileView("通知详情");
        binding.publicTitleForshare.llCollect.setOnClickListener(listener);
        binding.publicTitleForshare.llShare.setOnClickListener(listener);
        // Must be present in the intent, because the request below reads its recordId at once.
        sendNotice = (SendNotice) getIntent().getSerializableExtra("sendNotice");
        binding.llRead.setVisibility(View.GONE);
        webViewUtil = new WebViewUtil(this, binding.webview);
    }

    private void loadData() {
        binding.loadingProgress.setVisibility(View.VISIBLE);
        getAllNoticeDetails();
    }

    /**
     * Runs only after a successful load, so the read timer and scroll listener start only once
     * content is shown.
     */
    private void initData() {
        setScroolChangeListenerLister();
        if (sendNotice.readCount + sendNotice.unReadCount > 0) {
            binding.llRead.setVisibility(View.VISIBLE);
        }
        // Label first, then the count in a larger dark font, for example "已读" then "5".
        binding.tvRead.setText(Html.fromHtml(String.format("%s <font color='#101010'><big>%s</big></font>", "已读", sendNotice.readCount)));
        binding.tvUnread.setText(Html.fromHtml(String.format("%s <font color='#101010'><big>%s</big></font>", "未读", sendNotice.unReadCount)));
        if (sendNotice.collectioned) {
            binding.publicTitleForshare.ivCollect.setImageResource(R.mipmap.icon_collect_true);
        } else {
            binding.publicTitleForshare.ivCollect.setImageResource(R.mipmap.icon_collect_false);
        }
    }

    /**
     * Marks the notice read and returns it with the list position, which defaults to 0. If no load
     * succeeds, no result is set.
     */
    private void setResult() {
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("position", getIntent().getIntExtra("position", 0));
        sendNotice.hasRead = true;
        bundle.putSerializable("sendNotice", sendNotice);
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
    }

    /**
     * 获取通知详情
     */
    public void getAllNoticeDetails() {
        // Sends the user id and record id. The "Data" string is parsed with Gson into a fresh
        // SendNotice. setResult runs before initData, so the result already carries the server
        // copy. If "Data" is missing, the JSONException is logged and the progress bar stays
        // visible.
        RequestParams params = new RequestParams();
        params.put("userId", SharedPreUtil.read("UserId"));
        params.put("recordId", sendNotice.recordId);
        AsyncHttpClientUtil.post("/noticeController/getNotice", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Once the activity is finishing, the response is ignored so no views are touched.
                if (NoticeDetailActivity.this == null || NoticeDetailActivity.this.isFinishing()) {
                    return;
                }
                try {
                    String getContactDetailsJsonString = response.getString("Data");
                    binding.loadingProgress.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    sendNotice = gson.fromJson(getContactDetailsJsonString, SendNotice.class);
                    String content = sendNotice.content;
                    webViewUtil.loadContent(content, new ResultBack() {
                        @Override
                        public void onResultBack(Object obj) {

                        }
                    });
                    setResult();
                    initData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (NoticeDetailActivity.this == null || NoticeDetailActivity.this.isFinishing()) {
                    return;
                }
                dismissDialog();
                makeToastFailure("加载失败");
            }
        });
    }

    /**
     * integral awards only when both flags are true. Since scroolBotteom starts true, the timer's
     * 1001 message alone is enough.
     */
    boolean scroolBotteom = true;
    boolean reachedTime = false;

    /**
     * 1001 comes from the delayed read timer and sets reachedTime; 1002 comes from the scroll
     * listener and only re-checks.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    reachedTime = true;
                    integral();
                    break;
                case 1002:
                    integral();
                    break;
            }
            return false;
        }
    });

    private void setScroolChangeListenerLister() {
        // The delay is SysConfig.readTime() in milliseconds, and it is posted once per initData
        // call.
        handler.sendEmptyMessageDelayed(1001, SysConfig.readTime());
        binding.scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                Rect scrollBounds = new Rect();
                binding.scrollView.getHitRect(scrollBounds);
                // getLocalVisibleRect is true when any part of llView is on screen. The flag makes
                // only the first sighting post 1002.
                if (binding.llView.getLocalVisibleRect(scrollBounds)) {
                    if (scroolBotteom) {
                        return;
                    } else {
                        scroolBotteom = true;
                        handler.sendEmptyMessage(1002);
                    }
                }
            }
        });
    }

    /**
     * Clearing reachedTime after the award means one timer firing earns at most one read credit.
     */
    private void integral() {
        if (reachedTime && scroolBotteom) {
            reachedTime = false;
            IntegralUtil.readIntegral(sendNotice.recordId, "看通知");
        }
    }

    /**
     * Collect requires a logged-in user. The first share tap builds the share helper anchored to
     * rl_back; later taps only reopen its popup.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.ll_collect) {
                if (noLogin()) {
                    return;
                }
                collect();
            } else if (id == R.id.ll_share) {
                if (wxShareUtils == null) {
                    wxShareUtils = new ShareForIntrgral();
                    View rl_back = findViewById(R.id.rl_back);
                    wxShareUtils.shareNotification(NoticeDetailActivity.this, rl_back, sendNotice);
                } else {
                    wxShareUtils.initPopWindow();
                }
            }
        }
    };
    /**
     * Blocks overlapping collect requests. It is cleared on success, and on failure only while the
     * activity is not finishing.
     */
    boolean iscollectionExpertIng;

    private void collect() {
        if (iscollectionExpertIng) {
            return;
        }
        iscollectionExpertIng = true;
        RequestParams params = new RequestParams();
        // A fresh random guid goes with every request, along with the fixed type 6.
        params.put("guid", UUID.randomUUID().toString());
        params.put("userID", SharedPreUtil.read("UserId"));
        params.put("recordID", sendNotice.recordId);
        params.put("type", 6);
        AsyncHttpClientUtil.post("/a/QuanZi/farmcollection/save", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // Any Code containing "0" counts as success. The local collected flag and its
                    // icon are then flipped; otherwise they stay unchanged.
                    if (response.getString("Code").contains("0")) {
                        sendNotice.collectioned = !sendNotice.collectioned;
                        if (sendNotice.collectioned) {
                            binding.publicTitleForshare.ivCollect.setImageResource(R.mipmap.icon_collect_true);
                        } else {
                            binding.publicTitleForshare.ivCollect.setImageResource(R.mipmap.icon_collect_false);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dismissDialog();
                iscollectionExpertIng = false;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (NoticeDetailActivity.this == null || NoticeDetailActivity.this.isFinishing()) {
                    return;
                }
                iscollectionExpertIng = false;
                dismissDialog();
                makeToastFailure("加载失败");
            }
        });
    }

}
