/*
 * Reads the notice's title and body from the intent and renders the body through WebViewUtil. A
 * spinner stays visible until WebViewUtil's callback reports the load. The title row is hidden
 * when the title is empty.
 */
package com.android.farming.alicloud;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.StrUtil;
import com.android.farming.util.viewutil.WebViewUtil;

/**
 * 通知详情: shows a text notice under its title. The text is the "content" extra (a scan result),
 * or the "summary" of a push message (extras title, guid, summary).
 */
public class NotityActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    String guid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initTileView("通知详情");
        String title = getIntent().getStringExtra("title");
        guid = getIntent().getStringExtra("guid");
        String content = getIntent().getStringExtra("content");
        // content wins over summary when both are present. Either may be absent, depending on how
        // the screen was opened.
        if (content == null) {
            content = getIntent().getStringExtra("summary");
        }
        // A blank body rather than null, so loadContent always gets a string.
        if (content == null) {
            content = "";
        }
        tvContentTitle.setText(title);
        if (StrUtil.isNull(title)) {
            tvContentTitle.setVisibility(View.GONE);
        }
        // Shown before loading starts and hidden in the callback below, whatever data the callback
        // carries.
        loadingProgress.setVisibility(View.VISIBLE);
        new WebViewUtil(this, webview).loadContent(content, new ResultBack() {
            @Override
            public void onResultBack(Object data) {
                loadingProgress.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The view is destroyed before super.onDestroy, so it stops loading while the activity is
        // still alive.
        webview.destroy();
        super.onDestroy();
    }
}
