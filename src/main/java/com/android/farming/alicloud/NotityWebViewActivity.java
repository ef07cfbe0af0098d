/*
 * Takes url, guid and title from the intent, shows the title, and loads the url through
 * WebViewUtil with a callback that does nothing. The hardware back key steps back through the page
 * history until none is left, then closes the screen. The on-screen back control closes it at
 * once.
 */
package com.android.farming.alicloud;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.viewutil.WebViewUtil;

/**
 * 网页详情: opens the "url" extra in a web view under the "title" extra ("guid" names the record
 * the link belongs to). Back goes back in the page history first.
 */
public class NotityWebViewActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;

    String url;
    String guid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notity_webview);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        url = getIntent().getStringExtra("url");
        guid = getIntent().getStringExtra("guid");
        tvContentTitle.setText(getIntent().getStringExtra("title"));
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing url becomes empty, so loadContent is never passed null.
        if (url == null) {
            url = "";
        }
        new WebViewUtil(this, webview).loadContent(url, new ResultBack() {
            @Override
            public void onResultBack(Object data) {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the activity does not finish. The default handling
        // runs only when the page has no history to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Destroyed before the activity itself, so the page stops before the screen goes.
        webview.destroy();
        super.onDestroy();
    }
}
