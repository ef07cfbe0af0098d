/*
 * Embeds a bridged web view on the "localTreasure" route inside the main activity's tab. It tracks
 * the current page reported by the page itself. The host menu is shown only while the web view is
 * on the route's home page. Back presses, play status and reloads after login changes are passed
 * to the page through BridgeWebViewUtil. viewLoad creates the web view, and refresh, hanlePlay and
 * backMain depend on it.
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
import com.android.farming.Activity.main.FuctionUseRecordUtil;
import com.android.farming.Activity.webjs.BridgeWebViewUtil;
import com.android.farming.R;
import com.android.farming.base.App;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.interfaces.OnBridgeBack;
import com.android.farming.util.SharedPreUtil;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import org.json.JSONObject;

public class LocalTreasureFragment extends BaseFragment {


    BridgeWebView bridgeWebview;
    ProgressBar loadingProgress;
    LinearLayout webviewContent;

    MainActivity activity;

    public BridgeWebViewUtil bridgeWebViewUtil;

    String route = "localTreasure";
    String page = "localTreasure";

    /**
     * A back press counts as leaving the fragment only when the current page, with its slashes
     * removed, matches one of these names.
     */
    String[] homePages = new String[]{"localTreasure"};

    private String userId = "";
    private String isLogin = "";

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_web_js2,container,false);
    }

    public void setActivity(MainActivity activity)
    {
        this.activity = activity;
    }


    @Override
    protected void initView(View view) {
        loadingProgress = (ProgressBar)view.findViewById(R.id.loading_progress);
        webviewContent = (LinearLayout) view.findViewById(R.id.webview_content);

        userId = SharedPreUtil.read("UserId");
        isLogin = SharedPreUtil.read("logined");

    }

    @Override
    protected void viewLoad() {
        initWebView();
        // Every time the view loads, a use of this function is recorded under the name "本地宝".
        FuctionUseRecordUtil.saveFunctionNameUse("本地宝");
    }

    @Override
    protected void refreshLoad() {
        refresh();
        super.refreshLoad();
    }

    public void refresh() {
        boolean flag = false;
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
            // This uses bridgeWebViewUtil, so it requires viewLoad to have already created it.
            bridgeWebViewUtil.invokeJavaScript("onRefresh", "");
        }

    }

    public void onDestroyMain() {
        try {
            if (bridgeWebview != null) {

                // The web view is taken out of its container before it is stopped, its JavaScript
                // is disabled and it is destroyed. Any exception during this is printed and
                // swallowed.
                webviewContent.removeAllViews();
                bridgeWebview.stopLoading();
                bridgeWebview.getSettings().setJavaScriptEnabled(false);
                bridgeWebview.removeAllViews();
                bridgeWebview.destroy();
            }
        }  catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean backMain() {

        for(String str : homePages)
        {
            // Example: a page of "/localTreasure/" becomes "localTreasure" and matches. If there
            // is then no history to go back to, true is returned so that the activity handles the
            // press.
            if(page.replace("/","").equals(str))
            {
                if (!bridgeWebview.canGoBack())
                {
                    // 如果不能返回 相当于按home键
                    return true;
                }
                bridgeWebview.goBack();
            }
        }
        // In every case except that early return, the page is told about the back press and false
        // is returned.
        bridgeWebViewUtil.canGoBack(page);
        return false;
    }
    //webview
    private void initWebView() {


//        加载控件
        LinearLayout.LayoutParams webButton = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bridgeWebview = new BridgeWebView(App.context());
        bridgeWebview.setLayoutParams(webButton);
        webviewContent.addView(bridgeWebview);

        bridgeWebViewUtil = new BridgeWebViewUtil(activity, bridgeWebview,route,new OnBridgeBack() {
            @Override
            public void onPageFinished() {
                loadingProgress.setVisibility(View.GONE);

                // Once a page finishes loading, it is told to pause unless the activity's tabIndex
                // is 2.
                if(activity.tabIndex != 2) {
                    hanlePlay("0");
                }

            }

            @Override
            public void getH5Url(String url) {
                if(!url.equals(page))
                {
                    page = url;
                }
                // Every reported address updates the menu, even when the address has not changed.
                visibleMenu();
            }

            @Override
            public void invokeAndroid(String data, CallBackFunction function) {

            }
        });

    }

    private void visibleMenu() {
        boolean visible = page.replace("/","").equals(route)?true:false;

        activity.visibleMenu(visible);
    }

    public void hanlePlay(String type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("playStatue",type);
            bridgeWebViewUtil.invokeJavaScript("hanlePlay",jsonObject.toString());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public boolean isInhome() {
        boolean visible = page.replace("/","").equals(route)?true:false;

        return visible;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results whose request code matches the video picker or the video capture code are
        // forwarded. Any other result is ignored.
        if (bridgeWebViewUtil != null && bridgeWebViewUtil.takeVideoUtil != null && (requestCode == bridgeWebViewUtil.takeVideoUtil.selectVideoCode || requestCode == bridgeWebViewUtil.takeVideoUtil.takeVideoCode)) {
            bridgeWebViewUtil.onCallBackVideo(requestCode, resultCode, data);
        }
    }



}
