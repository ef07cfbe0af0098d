/*
 * Shows the full text of one pest encyclopedia entry and awards reading points once it has been
 * open long enough. The entry id and table name come from the launching Intent. They are posted to
 * the content endpoint, and the returned content string is rendered in a WebView through
 * WebViewUtil. If no content comes back, the no-data panel is shown instead. After loadContent
 * calls back, a message delayed by SysConfig.readTime() sets reachedTime and calls integral(),
 * which claims points for this id and clears the flag.
 */
package com.android.farming.Activity.plantclass;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.farming.Activity.integral.IntegralUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.SysConfig;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.viewutil.WebViewUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/*
 * 百科详情
 */
public class EncyclopediaDetailActivity extends BaseActivity {
    WebView webView;
    WebViewUtil webViewUtil;
    ProgressBar loadingProgress;
    String content = "";
    String id = "";
    String tableName = "";
    /**
     * Set only by message 1001 and reset by integral(), so each 1001 message leads to at most one
     * points request.
     */
    boolean reachedTime = false;
    TextView tvNodata;
    LinearLayout llNodata;

    /**
     * Message 1001 is posted with a delay once the content has been handed to the WebView; it
     * marks the reading time as reached and immediately tries to claim points.
     */
    private Handler handler = new Handler(new Handler.Callback() {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_encyclopedia);

        initView();

        getDetail();
    }


    @Override
    protected void onDestroy() {
        // Pending messages are removed first so a delayed 1001 cannot run integral() after the
        // activity and its WebView are torn down.
        handler.removeCallbacksAndMessages(null);
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    private void initView() {
        webView = findViewById(R.id.webview);
        loadingProgress = findViewById(R.id.loading_progress);
        tvNodata = findViewById(R.id.tv_nodata);
        llNodata = findViewById(R.id.ll_nodata);

        initTileView("病虫害详情");
        tvNodata.setText("暂无病虫害详细介绍,敬请期待!");

        // Missing extras become empty strings so the request parameters are never null.
        id = getIntent().getStringExtra("id");
        id = id == null ? "" : id;


        tableName = getIntent().getStringExtra("tableName");
        tableName = tableName != null ? tableName : "";

        webView = findViewById(R.id.webview);
        webViewUtil = new WebViewUtil(this, webView);

    }

    //获取百科详情
    private void getDetail() {
        loadingProgress.setVisibility(View.VISIBLE);

        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("surveyTable", tableName);
        // The response is expected as an object whose "Data" field is itself a JSON string
        // containing "content"; any parse error leaves content as "" and leads to the no-data
        // panel.
        AsyncHttpClientUtil.post("/pestEncyclopedia/selectContent", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                loadingProgress.setVisibility(View.GONE);
                try {
                    String data = response.getString("Data");
                    JSONObject jsonObject = new JSONObject(data);
                    content = jsonObject.getString("content");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                loadingProgress.setVisibility(View.GONE);

                if (!content.equals("")) {
                    // The reading timer starts only in this callback, so time spent fetching and
                    // loading the content does not count toward the points delay.
                    webViewUtil.loadContent(content, new ResultBack() {
                        @Override
                        public void onResultBack(Object data) {
                            loadingProgress.setVisibility(View.GONE);
                            handler.sendEmptyMessageDelayed(1001, SysConfig.readTime());
                        }
                    });
                } else {
                    llNodata.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                loadingProgress.setVisibility(View.GONE);
                // On a network failure the no-data panel stays hidden and only a toast is shown.
                makeToast("加载失败");
            }
        });
    }

    private void integral() {
        // The flag is cleared before the request, so a second call with no new 1001 message does
        // nothing.
        if (reachedTime) {
            reachedTime = false;
            IntegralUtil.readIntegral(id, "百科技术");
        }
    }
}
