/*
 * Hosts the short-video H5 page in a BridgeWebView and lets that page record or pick a video.
 * viewLoad builds the WebView through initWebView. When the page asks for a file, the WebView's
 * callback is stored and the llSelect panel slides up. The panel's buttons start recording or
 * gallery selection through TakeVideoUtil, and onActivityResult or onCallBackNull answers the
 * stored callback and clears it. The current H5 route, kept in page by the bridge callback,
 * decides what backMain does. The loading bar's visibility gates refreshes, which run on a double
 * tap or, in refreshLoad, once more than a minute has passed since lastWatchTime.
 */
package com.android.farming.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.integral.IntegralUtil;
import com.android.farming.Activity.main.FuctionUseRecordUtil;
import com.android.farming.Activity.webjs.BridgeWebViewUtil;
import com.android.farming.R;
import com.android.farming.base.App;
import com.android.farming.config.AnimationConst;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.interfaces.OnBridgeBack;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.TakeVideoUtil;
import com.android.farming.wxapi.ShareConst;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import org.json.JSONObject;

/**
 * Desc 短视频
 */
public class SmallVideoFragment extends BaseFragment {
    /**
     * Starting route handed to BridgeWebViewUtil when the WebView is built.
     */
    String route = "videoList";
    MainActivity context;
    /**
     * Current H5 route, replaced by getH5Url whenever the page reports a different url; backMain
     * matches it against homePages.
     */
    String page = "videoList";
    /**
     * Top-level routes where backMain stops and returns true instead of navigating back inside the
     * page.
     */
    String[] homePages = new String[]{"videoList", "videoFocus", "mineVideo"};
    ProgressBar loadingProgress;
    LinearLayout llSelect, webviewContent;
    BridgeWebViewUtil bridgeWebViewUtil;
    BridgeWebView bridgeWebview;
    TakeVideoUtil takeVideoUtil;
    private ValueCallback<Uri> uploadMessage;//选择视频回调
    private ValueCallback<Uri[]> uploadMessageAboveL;//选择视频回调（多文件）
    public long lastClickTime = 0;//记录上次点击的时间
    public final int SPACE_TIME = 500;//定义一个点击的间隔时间
    public long lastWatchTime = 0;//记录上次观看的时间
    /**
     * 60000 ms, compared against System.currentTimeMillis() - lastWatchTime in refreshLoad.
     */
    public final int spaceWatchTime = 1 * 60 * 1000;//超过该时间后刷新

    @Override
    protected void initListener() {

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        return inflater.inflate(R.layout.view_small_video, container, false);
    }


    public void setActivity(MainActivity context) {
        // Must be called before viewLoad, since initWebView hands this context to TakeVideoUtil
        // and BridgeWebViewUtil.
        this.context = context;
    }

    @Override
    protected void initView(View view) {
        loadingProgress = view.findViewById(R.id.loading_progress);
        llSelect = view.findViewById(R.id.ll_select);
        webviewContent = view.findViewById(R.id.webview_content);
        view.findViewById(R.id.view_close).setOnClickListener(listener);
        view.findViewById(R.id.tv_camera).setOnClickListener(listener);
        view.findViewById(R.id.tv_photo).setOnClickListener(listener);

    }

    @Override
    protected void viewLoad() {
        initWebView();
        FuctionUseRecordUtil.saveFunctionNameUse("视频");
    }


    @Override
    protected void refreshLoad() {
        // A visible loading bar means the page is still loading (onPageFinished hides it), so no
        // refresh is started and super is skipped.
        if (loadingProgress.getVisibility() == View.VISIBLE) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        //没有记录观看时间则不刷新
        if (lastWatchTime == 0) {
            return;
        }
        // For example, lastWatchTime 100000 and currentTime 170000 give 70000 > 60000, so regfresh
        // runs.
        if (currentTime - lastWatchTime > spaceWatchTime) {
            regfresh();
        }
        super.refreshLoad();
    }

    public void onDestroyMain() {
        try {
            if (bridgeWebview != null) {
                // The WebView is detached from its container before it is stopped and destroyed;
                // any exception is only printed.
                webviewContent.removeAllViews();
                bridgeWebview.stopLoading();
                bridgeWebview.getSettings().setJavaScriptEnabled(false);
                bridgeWebview.removeAllViews();
                bridgeWebview.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean backMain() {
        for (String item : homePages) {
            // contains is a substring test, so a route such as "videoList?id=3" also counts as a
            // home page.
            if (page.contains(item)) {
                return true;
            }
        }
        // Off a home page, the bridge is asked to go back from the current route, and false is
        // returned.
        bridgeWebViewUtil.canGoBack(page);
        return false;
    }

    public void onResumeMain() {
        if (bridgeWebViewUtil == null) {
            return;
        }
        // An empty shareId means nothing was shared, so no points are awarded.
        if (bridgeWebViewUtil.shareId.equals("")) {
            return;
        }
        // shareType picks which of the two share labels goes with the award.
        if (IntegralUtil.shareType == ShareConst.wxScene) {
            IntegralUtil.shareIntegral(bridgeWebViewUtil.shareId, "信息分享到微信");
        }
        if (IntegralUtil.shareType == ShareConst.pyqScene) {
            IntegralUtil.shareIntegral(bridgeWebViewUtil.shareId, "信息分享到朋友圈");
        }
    }

    private void initWebView() {
        //清空数据
        IntegralUtil.clearShareData();
        takeVideoUtil = new TakeVideoUtil(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The WebView is built on the application context and fills webviewContent with
        // MATCH_PARENT layout params.
        bridgeWebview = new BridgeWebView(App.context());
        bridgeWebview.setLayoutParams(layoutParams);
        webviewContent.addView(bridgeWebview);
        /**
         * 设置WebChromeClient
         */
        bridgeWebview.setWebChromeClient(new WebChromeClient() {
            // The three openFileChooser overloads keep the single-Uri callback; all three show the
            // selection panel.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            // Returning true tells the WebView that this code will call filePathCallback, which
            // onActivityResult or onCallBackNull later does.
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {

                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }

        });
        bridgeWebViewUtil = new BridgeWebViewUtil(context, bridgeWebview, route, new OnBridgeBack() {

            @Override
            public void onPageFinished() {
                // Hiding the bar here is what lets refreshLoad and regfresh proceed.
                loadingProgress.setVisibility(View.GONE);
            }

            @Override
            public void getH5Url(String url) {
                if (!url.equals(page)) {
                    page = url;
                }
            }

            @Override
            public void invokeAndroid(String data, CallBackFunction function) {

            }

        });
    }

    private void openImageChooserActivity() {
        // The shared bottomOpen animation gets its 200 ms duration set again before each use.
        llSelect.setVisibility(View.VISIBLE);
        AnimationConst.bottomOpen.setDuration(200);
        llSelect.startAnimation(AnimationConst.bottomOpen);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without takeVideoUtil, which initWebView creates, no request code can be matched, so
        // nothing is answered.
        if (takeVideoUtil == null) {
            return;
        }
        if (requestCode == takeVideoUtil.selectVideoCode || requestCode == takeVideoUtil.takeVideoCode) {
            // Stays null unless resultCode is RESULT_OK, so a cancelled pick or recording sends
            // null to the page.
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK) {
                results = takeVideoUtil.getUri(requestCode, data);
            }
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(results);
            }
            if (uploadMessage != null) {
                // The older single-Uri callback gets only the first Uri, or null when there are
                // none.
                if (results == null || results.length == 0) {
                    uploadMessage.onReceiveValue(null);
                } else {
                    uploadMessage.onReceiveValue(results[0]);
                }
            }
            // Both callbacks are cleared so the next chooser request starts fresh.
            uploadMessageAboveL = null;
            uploadMessage = null;
        } else {
            // Any other request code cancels a pending file choice.
            onCallBackNull();
        }
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.view_close:
                    // Closing the panel without a choice answers the page with null.
                    onCallBackNull();
                    close();
                    break;
                case R.id.tv_camera://拍摄视频
                    takeVideoUtil.takeVideo(new ResultBack() {
                        @Override
                        public void onResultBack(Object data) {
                            // If TakeVideoUtil reports back through this ResultBack, the pending
                            // callbacks are answered with null.
                            onCallBackNull();
                        }
                    });
                    // The panel closes right away; the callback is answered later in
                    // onActivityResult.
                    close();
                    break;
                case R.id.tv_photo://从相册选择
                    context.checkSelfPermissionStorage("用于访问图片、视频或文件", new ResultBack() {
                        @Override
                        public void onResultBack(Object data) {
                            // A result whose string form is "1" starts gallery selection; any
                            // other result cancels the pending choice.
                            if (data.toString().equals("1")) {
                                takeVideoUtil.selectVideo();
                            } else {
                                onCallBackNull();
                            }
                        }
                    });
                    close();
                    break;
            }

        }
    };

    private void close() {
        llSelect.setVisibility(View.GONE);
        AnimationConst.bottomClose.setDuration(200);
        llSelect.startAnimation(AnimationConst.bottomClose);
    }

    private void onCallBackNull() {
        // Each pending callback gets null and is then cleared, so the WebView is not left waiting
        // for a file.
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
    }

    public void hanlePlay(String status) {
        try {
            // For example, status "pause" sends {"playStatue":"pause"} to the page's hanlePlay
            // handler; errors are only printed.
            JSONObject json = new JSONObject();
            json.put("playStatue", status);
            bridgeWebViewUtil.invokeJavaScript("hanlePlay", json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshClickData() {
        //双击时刷新
        if (isDoubleClick()) {
            regfresh();
        }

    }

    private void regfresh() {
        // No refresh is started while the page is still loading.
        if (loadingProgress.getVisibility() == View.VISIBLE) {
            return;
        }
        // Both timestamps are reset, so a third quick tap does not count as another double tap.
        lastWatchTime = 0;
        lastClickTime = 0;
        bridgeWebViewUtil.invokeJavaScript("alarmClock", "");
    }

    /**
     * Taps at 9700 ms and then 10000 ms differ by 300 ≤ 500, so the second returns true. The first
     * call, with lastClickTime 0, always returns false, and lastClickTime is updated on every
     * call.
     */
    public boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        boolean isClick2;
        if ((currentTime - lastClickTime) > SPACE_TIME) {
            isClick2 = false;
        } else {
            isClick2 = true;
        }

        lastClickTime = currentTime;
        return isClick2;
    }
}
