/*
 * Hosts a JavaScript-bridged web view for the home page given to setActivity, and keeps it in step
 * with the stored login state. setActivity must run before viewLoad, because viewLoad builds the
 * WebJsView from that activity and home page. viewLoad also passes in the container and progress
 * bar that initView looked up. initView saves the login flag and user id as they are at that
 * moment, and refresh later compares the stored values against that saved copy. Visibility changes
 * go to the page as a play status through hanlePlay.
 */
package com.android.farming.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.android.farming.Activity.webjs.WebJsView;
import com.android.farming.R;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.SharedPreUtil;

import org.json.JSONObject;

public class WebViewFragment extends BaseFragment {


    Activity activity;
    WebJsView webJsView;
    LinearLayout webviewContent;
    ProgressBar loadingProgress;

    String homePage = "";
    private String userId = "";
    private String isLogin = "";
    String page = "";

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_web_js2,container,false);
    }

    public void setActivity(Activity activity,String homePage)
    {
        this.activity = activity;
        this.homePage = homePage;
        this.page = homePage;
    }

    @Override
    protected void initView(View view) {
        webviewContent = (LinearLayout) view.findViewById(R.id.webview_content);
        loadingProgress = (ProgressBar)view.findViewById(R.id.loading_progress);

        userId = SharedPreUtil.read("UserId");
        isLogin = SharedPreUtil.read("logined");
    }

    @Override
    protected void viewLoad() {
        webJsView = new WebJsView(activity,homePage,webviewContent,loadingProgress);
        webJsView.setOnPageBack(new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                // Holds the latest page address that the web view reports back to this fragment.
                page = object.toString();
            }
        });
    }

    @Override
    protected void refreshLoad() {
        refresh();
        super.refreshLoad();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {

        // The web view is resumed and checked for a login change only while the fragment is
        // visible and the view already exists. Both of these steps run before the superclass
        // resume.
        if(isVisible) {
            if(webJsView != null) {
                webJsView.onResume();
                refresh();
            }
        }

        super.onResume();

    }

    @Override
    public void onDestroy() {
        // The web view is released before the superclass teardown runs.
        if(webJsView != null)
            webJsView.onDestroy();
        super.onDestroy();

    }

    @Override
    public void onChangeVisible() {
        // Before viewLoad has run there is no view to notify, so the visibility change is not
        // forwarded to the page.
        if(webJsView == null)
            return;
        hanlePlay();
        super.onChangeVisible();
    }

    // 通知页面播放状态：可见为"3"，不可见为"0"
    public void hanlePlay() {

        String str = "" ;
        if(isVisible)
            str = "3";
        else
            str = "0";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("playStatue",str);
            // The status is sent as a JSON object such as {"playStatue":"3"} to the page's
            // hanlePlay function. Any JSON or bridge exception is printed and swallowed.
            webJsView.bridgeWebViewUtil.invokeJavaScript("hanlePlay",jsonObject.toString());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }



    public void refresh() {
        if(webJsView == null)
            return;
        boolean flag = false;
        // If either the login flag or the user id no longer matches the saved copy, the page must
        // reload. The saved copy is updated first, so the next call with the same stored state
        // does nothing.
        if(!SharedPreUtil.read("logined").equals(isLogin))
        {
            flag = true;
        }
        else if(!SharedPreUtil.read("UserId").equals(userId))
        {
            flag = true;
        }

        if(flag) {
            userId = SharedPreUtil.read("UserId");
            isLogin = SharedPreUtil.read("logined");
            webJsView.bridgeWebViewUtil.invokeJavaScript("onRefresh", "");
        }

    }

    public void back()
    {
        // These methods use the WebJsView that viewLoad created.
        webJsView.back();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        webJsView.onActivityResult(requestCode,resultCode,data);
    }



}
