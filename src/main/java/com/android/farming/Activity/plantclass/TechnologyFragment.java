/*
 * Hosts a bridge web view in a fragment and loads either the technique list or the favourite
 * technique list, depending on the activity given to setActivity. setActivity must be called
 * before the view is built, because initView casts that activity and initWebView uses the page
 * name it picks. A progress bar stays visible until the bridge reports the page finished, and back
 * uses that visibility to choose between closing the activity and web navigation. On resume, a
 * pending share record earns points when the last share went to one of two scenes.
 */
package com.android.farming.Activity.plantclass;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.android.farming.Activity.integral.IntegralUtil;
import com.android.farming.Activity.user.MyCollectActivity;
import com.android.farming.Activity.webjs.BridgeWebViewUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.interfaces.OnBridgeBack;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.wxapi.ShareConst;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class TechnologyFragment extends BaseFragment {
    BridgeWebView webview;
    ProgressBar loadingProgress;
    ImageView image;
    BridgeWebViewUtil bridgeWebViewUtil;
    /**
     * Share fields set from outside; only recordId is read here, and an empty recordId means
     * onResume awards nothing.
     */
    public String promotionName = "";
    public String imgPath = "";
    public String recordId = "";

    String pageUrl = "";

    String pageName = "";

    Activity activity;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_farming_technology, container, false);
    }

    /**
     * pageName is only set here, so this must run before viewLoad builds the web view; the
     * favourites activity gets the favourite list, any other activity the technique list.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
        if (activity instanceof MyCollectActivity) {
            pageName = "techniqueListFavorite";
        } else {
            pageName = "techniqueList";
        }
    }

    @Override
    protected void initView(View view) {
        ((BaseActivity) activity).getParams(new ResultBack() {
            @Override
            public void onResultBack(Object param) {
            }
        });
        image = view.findViewById(R.id.image);
        webview = view.findViewById(R.id.webview);
        loadingProgress = view.findViewById(R.id.loading_progress);
    }

    @Override
    protected void viewLoad() {
        initWebView();
    }

    @Override
    protected void initListener() {

    }


    @Override
    public void onDestroy() {
        // Guarded so that an exception from destroy is only logged and super.onDestroy still runs.
        try {
            webview.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * 分享成功座位积分任务
     */
    @Override
    public void onResume() {
        // Both checks compare against IntegralUtil.shareType, so a share to any other scene awards
        // nothing even with a recordId.
        if (!recordId.equals("")) {
            if (IntegralUtil.shareType == ShareConst.wxScene) {
                IntegralUtil.shareIntegral(recordId, "信息分享到微信");
            }
            if (IntegralUtil.shareType == ShareConst.pyqScene) {
                IntegralUtil.shareIntegral(recordId, "信息分享到朋友圈");
            }
        }
        super.onResume();
    }

    private void initWebView() {
        // The page is requested as the chosen name plus "?type=Android", e.g.
        // "techniqueList?type=Android".
        bridgeWebViewUtil = new BridgeWebViewUtil(activity, webview
                , pageName + "?type=Android"
                , new OnBridgeBack() {
            @Override
            public void onPageFinished() {
                // Hiding the bar here is what lets back switch from closing the activity to web
                // navigation.
                loadingProgress.setVisibility(View.GONE);
            }


            @Override
            public void getH5Url(String url) {
                // Only the favourites activity reacts to page changes: a URL containing
                // "listDetails" hides its tabs, any other URL shows them again.
                if (activity instanceof MyCollectActivity) {
                    if (url.contains("listDetails")) {
                        ((MyCollectActivity) activity).hideOrShowTab(false);
                    } else {
                        ((MyCollectActivity) activity).hideOrShowTab(true);
                    }
                }
            }

            @Override
            public void invokeAndroid(String data, CallBackFunction function) {

            }
        });
    }



    public void back() {
        // A visible bar means the first page has not finished loading, so back closes the
        // activity; otherwise the util handles back navigation for this page name.
        if (loadingProgress.getVisibility() == View.VISIBLE) {
            activity.finish();
        } else {
            bridgeWebViewUtil.canGoBack(pageName);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
