/*
 * ButterKnife binds the web view, onCreate configures it for zoomable viewing and loads the url
 * extra once, and onDestroy destroys the web view before the activity finishes tearing down.
 */
package com.android.farming.Activity.query;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;

/**
 * 网页图片查看
 * Shows the page or picture at the "url" extra full screen, zoomable; the back arrow or a tap on
 * the page closes it.
 */
public class ShowWebViewImgActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_web_view_img);
        ButterKnife.bind(this);
        String url = getIntent().getStringExtra("url");
        webview.getSettings().setJavaScriptEnabled(true);
        // Pinch zoom is enabled through built-in zoom while the on-screen zoom buttons stay
        // hidden.
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false);
        // Wide viewport plus overview mode start a large page or image zoomed out to the screen
        // width.
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.setWebViewClient(new WebViewClient());
        // Without a url extra the view stays blank.
        if (url != null) {
            webview.loadUrl(url);
        }
    }

    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        webview.destroy();
        super.onDestroy();
    }
}
