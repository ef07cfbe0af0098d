/*
 * Relays the web view's page-start and page-finish events to the BridgeWebView given at
 * construction, each after the base WebViewClient has run. The bridge view therefore sees the
 * start of a load before the matching finish.
 */
package com.android.farming.X5.jsbridge;

import android.graphics.Bitmap;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Client of a BridgeWebView: when a page has loaded it gives the page the bridge and sends the
 * messages waiting for it. Subclasses that override the page callbacks call super.
 */
public class BridgeWebViewClient extends WebViewClient {

    /**
     * Set once in the constructor. Every callback goes to this view, not to the view argument the
     * framework passes in.
     */
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        webView.onPageStarting();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.onPageLoaded();
    }
}
