/*
 * Wraps a caller-supplied BridgeWebView so that back presses and page changes follow a home page.
 * setPageData must be called before back(), because it stores the page names and builds the
 * BridgeWebViewUtil that back() delegates to. Each URL the page reports replaces pageName and is
 * checked against homePageName. The ResultBack gets "1" on the home page and "0" elsewhere.
 */
package com.android.farming.Activity.webjs;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

import com.android.farming.interfaces.OnBridgeBack;
import com.android.farming.interfaces.ResultBack;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class NomallBridgeWebView {
    Activity activity;
    ProgressBar loadingProgress;
    BridgeWebView webview;
    String pageName = "";
    String homePageName = "";
    BridgeWebViewUtil bridgeWebViewUtil;
    ResultBack resultBack;

    public NomallBridgeWebView(Activity activity, BridgeWebView webView, ProgressBar loadingProgress) {
        this.activity = activity;
        this.webview = webView;
        this.loadingProgress = loadingProgress;
    }

    /**
     * homePage becomes the starting pageName. homePageName is matched as a substring, so an empty
     * value matches every URL.
     */
    public void setPageData(String homePage, String homePageName, ResultBack resultBack) {
        this.pageName = homePage;
        this.homePageName = homePageName;
        this.resultBack = resultBack;
        initWebView();
    }

    private void initWebView() {
        bridgeWebViewUtil = new BridgeWebViewUtil(activity, webview, pageName, new OnBridgeBack() {
            @Override
            public void onPageFinished() {
                loadingProgress.setVisibility(View.GONE);
            }

            @Override
            public void getH5Url(String url) {
                pageName = url;
                if (pageName.contains(homePageName)) {
                    //显示关闭图标
                    resultBack.onResultBack("1");
                } else {
                    //隐藏图标
                    resultBack.onResultBack("0");
                }
            }

            @Override
            public void invokeAndroid(String data, CallBackFunction function) {

            }
        });
    }

    /**
     * Returns to the previous H5 page, unless the page is still loading or pageName contains
     * homePageName; in those cases the activity finishes.
     */
    public void back() {
        //如果还没加载成功，点返回建，就直接退出当前页面
        if (loadingProgress.getVisibility() == View.VISIBLE) {
            activity.finish();
            return;
        }
        if (pageName.contains(homePageName)) {
            activity.finish();
        } else {
            bridgeWebViewUtil.canGoBack(pageName);
        }
    }

    /**
     * Exceptions from destroy are caught and printed, so teardown never throws.
     */
    public void onDestroy() {
        try {
            webview.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
