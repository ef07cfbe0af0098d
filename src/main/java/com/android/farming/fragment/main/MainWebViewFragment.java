/*
 * Embeds a web page in a fragment through a WebJsView built in viewLoad, and forwards lifecycle,
 * visibility, back and activity-result events to it. setActivity must be called before viewLoad,
 * because viewLoad passes the stored activity and homePage into WebJsView. initView and refresh
 * keep a snapshot of the stored login flag and user id, and refresh calls the page's JavaScript
 * "onRefresh" only when either value has changed. The page-back callback records the current page
 * and tells the activity to show its menu only while that page is the home page.
 */
package com.android.farming.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.webjs.WebJsView;
import com.android.farming.R;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.SharedPreUtil;

import org.json.JSONObject;

public class MainWebViewFragment extends BaseFragment {
    MainActivity activity;
    WebJsView webJsView;
    String homePage = "";
    LinearLayout webviewContent;
    ProgressBar loadingProgress;
    private String userId = "", isLogin = "";

    /**
     * Starts equal to homePage and is then set by the web view's page callback. visibleMenu
     * compares it with homePage.
     */
    String page = "";

    public MainWebViewFragment() {
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_web_js2, container, false);
    }

    @Override
    protected void initView(View parentView) {
        webviewContent = parentView.findViewById(R.id.webview_content);
        loadingProgress = parentView.findViewById(R.id.loading_progress);
        userId = SharedPreUtil.read("UserId");
        isLogin = SharedPreUtil.read("logined");

    }


    @Override
    protected void initListener() {

    }

    public void setActivity(MainActivity context, String homePage) {
        this.activity = context;
        this.homePage = homePage;
        page = homePage;
    }

    @Override
    protected void viewLoad() {
        // activity and homePage come from setActivity, so a null activity here means setActivity
        // was not called first.
        webJsView = new WebJsView(activity, homePage, webviewContent, loadingProgress);
        webJsView.setOnPageBack(new ResultBack() {
            @Override
            public void onResultBack(Object o) {
                page = o.toString();
                visibleMenu();

            }
        });
    }

    @Override
    protected void refreshLoad() {
        refresh();
        super.refreshLoad();
    }

    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // webJsView is null until viewLoad runs, and the page is resumed and refreshed only while
        // the fragment is visible.
        if (isVisible && webJsView != null) {
            webJsView.onResume();

            refresh();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (webJsView != null)
            webJsView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onChangeVisible() {
        if (webJsView == null) return;
        hanlePlay();
        super.onChangeVisible();
    }

    public void hanlePlay() {
        // The page's "hanlePlay" function receives {"playStatue":"3"} when the fragment becomes
        // visible and {"playStatue":"0"} when it is hidden.
        String playStatue = isVisible ? "3" : "0";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("playStatue", playStatue);
            webJsView.bridgeWebViewUtil.invokeJavaScript("hanlePlay", jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refresh() {
        if (webJsView == null) return;
        // Example: after logout the stored "logined" value no longer matches the snapshot, so the
        // snapshot is updated and "onRefresh" runs once. A second call sees equal values and does
        // nothing.
        if (!SharedPreUtil.read("logined").equals(isLogin) || !SharedPreUtil.read("UserId").equals(userId)) {
            userId = SharedPreUtil.read("UserId");
            isLogin = SharedPreUtil.read("logined");
            webJsView.bridgeWebViewUtil.invokeJavaScript("onRefresh", "");
        }

    }

    public void back() {
        webJsView.back();
    }

    private void visibleMenu() {
        // Slashes are stripped before comparing, so "/home/" and "home" count as the same page.
        boolean visible = page.replace("/", "").equals(homePage.replace("/", ""));
        activity.visibleMenu(visible);
    }

    /**
     * Returns true when the web view is missing or already on the home page, so the caller can
     * handle the back press. Otherwise it asks the bridge to step back from webJsView.page and
     * returns false.
     */
    public boolean backMain() {
        if (webJsView != null && webJsView.bridgeWebViewUtil != null
                && webJsView.bridgeWebViewUtil.webview != null) {
            if (webJsView.page.replace("/", "").equals(homePage.replace("/", ""))) {
                return true;
            } else {
                webJsView.bridgeWebViewUtil.canGoBack(webJsView.page);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        webJsView.onActivityResult(requestCode, resultCode, data);
    }
}
