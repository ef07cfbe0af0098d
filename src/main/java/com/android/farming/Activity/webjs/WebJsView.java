/*
 * Builds a BridgeWebView inside a container layout and connects it to native features: location
 * updates, share reporting, a status bar style per page, keyboard-aware resizing, and results from
 * camera, crop, video, voice, login and map-drawing screens. The owning activity must forward
 * onResume, onDestroy, back and onActivityResult here. Each result is matched by request code and
 * answered through callbacks held by BridgeWebViewUtil, so that object must exist before these
 * calls. The current URL is kept in page; it drives back navigation and, through the "whitePage"
 * list, the status bar style.
 */
package com.android.farming.Activity.webjs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.location.Location;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.android.farming.Activity.integral.IntegralUtil;
import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.Activity.main.UserInfoUtil;
import com.android.farming.base.App;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.LocationCallBack;
import com.android.farming.interfaces.OnBridgeBack;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.photo.MultiPhotoForJs;
import com.android.farming.photo.TakePhoto;
import com.android.farming.util.BitmapHandle;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StatusBarCompat;
import com.android.farming.wxapi.ShareConst;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 进入home界面的操作
 */
public class WebJsView {
    Activity activity;
    public BridgeWebViewUtil bridgeWebViewUtil;
    ProgressBar loadingProgress;
    String homePage = "";
    public String page = "";
    /**
     * Request code for the crop screen started by handPhoto; its result returns cropFilePath to
     * the page.
     */
    public static final int REQUEST_CODE_CROP = 3002;
    LinearLayout webviewContent;
    /**
     * Shared with the keyboard listener, which changes its bottomMargin to lift the web view above
     * the soft keyboard.
     */
    LinearLayout.LayoutParams layoutParams;
    BridgeWebView bridgeWebview;
    /**
     * Fixed output path of the last crop, read when REQUEST_CODE_CROP returns.
     */
    private String cropFilePath;
    /**
     * Last keyboard state seen by the pre-draw listener; the margin is only changed when this
     * flips.
     */
    boolean isKeyboardVisible;
    ViewTreeObserver.OnPreDrawListener globalLayoutListener;
    ResultBack onPageBack;
    /**
     * Registered with LocationHelper on each onResume. It forwards each fix to the page's
     * updateLocation handler as JSON with longitude and latitude.
     */
    LocationCallBack locationCallBack = new LocationCallBack() {
        @Override
        public void locationChange(Location location) {
            if (activity == null || activity.isFinishing()) return;
            // A fix with a zero latitude or a zero longitude is dropped, so the page never
            // receives it.
            if (location.getLatitude() != 0 && location.getLongitude() != 0) {
                JSONObject addressJSONObject = new JSONObject();
                try {
                    addressJSONObject.put("longitude", location.getLongitude());
                    addressJSONObject.put("latitude", location.getLatitude());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bridgeWebViewUtil != null) {
                    bridgeWebViewUtil.invokeJavaScript("updateLocation", addressJSONObject.toString());
                }
            }
        }

        @Override
        public void addLocatoin(Location location) {

        }
    };

    /**
     * Builds the view at once for an explicit home page. initView must run before
     * solvedTheKeyboardBouncingProblem, which uses the web view and layoutParams that initView
     * creates.
     */
    public WebJsView(Activity activity, String homePage, LinearLayout webviewContent, ProgressBar loadingProgress) {
        this.activity = activity;
        this.homePage = homePage;
        this.webviewContent = webviewContent;
        this.loadingProgress = loadingProgress;
        // The stored sendAuthRespCode is cleared before the page loads.
        SharedPreUtil.save("sendAuthRespCode", "");
        initView();
        updateBarView();
        solvedTheKeyboardBouncingProblem();
    }

    /**
     * The callback receives each new URL the page reports.
     */
    public void setOnPageBack(ResultBack resultBack) {
        this.onPageBack = resultBack;
    }

    /**
     * Reads the home page from the activity intent. When isNyRecoveryPage is "1", the view is
     * built only after UserInfoUtil.getNyRecoveryUser answers, so until then bridgeWebViewUtil
     * stays null.
     */
    public WebJsView(Activity activity, LinearLayout webviewContent, ProgressBar loadingProgress) {
        this.activity = activity;
        this.webviewContent = webviewContent;
        this.loadingProgress = loadingProgress;
        homePage = activity.getIntent().getStringExtra("homePage");
        SharedPreUtil.save("sendAuthRespCode", "");
        try {
            String isNyRecoveryPage = activity.getIntent().getStringExtra("isNyRecoveryPage");
            //如果是农艺措施回收的首页，那么要先调用接口获取一下参数
            if (isNyRecoveryPage != null && isNyRecoveryPage.equals("1")) {
                UserInfoUtil.getNyRecoveryUser(new ResultBack() {
                    @Override
                    public void onResultBack(Object obj) {
                        // The lookup answers through a callback, so the activity may already be
                        // closing when it returns.
                        if (activity == null || activity.isFinishing()) return;
                        initView();
                        updateBarView();
                        solvedTheKeyboardBouncingProblem();
                    }
                });
            } else {
                initView();
                updateBarView();
                solvedTheKeyboardBouncingProblem();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Creates a fresh BridgeWebView on the application context, fills the container with it and
     * starts on homePage.
     */
    private void initView() {
        IntegralUtil.clearShareData();
        page = homePage;
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        bridgeWebview = new BridgeWebView(App.context());
        bridgeWebview.setLayoutParams(layoutParams);

        webviewContent.addView(bridgeWebview);
        bridgeWebViewUtil = new BridgeWebViewUtil(activity, bridgeWebview, homePage, new OnBridgeBack() {
            public void onPageFinished() {
                loadingProgress.setVisibility(View.GONE);
            }

            @Override
            public void getH5Url(String url) {
                // Repeated reports of the same URL are ignored, so the callback and the status bar
                // update run only on a real page change.
                if (!url.equals(page)) {
                    page = url;
                    if (onPageBack != null) {
                        onPageBack.onResultBack(page);
                    }
                    updateBarView();
                }
            }

            @Override
            public void invokeAndroid(String data, CallBackFunction function) {

            }
        });

    }

    /**
     * Re-registers the location callback and the WeChat result hook each time the host resumes.
     */
    public void onResume() {
        // 回调添加
        LocationHelper.setUpdateLocationCallBack(locationCallBack);
        if (bridgeWebViewUtil != null) {
            bridgeWebViewUtil.regToWxResult();
        }
        //分享给好友
        if (IntegralUtil.shareType == ShareConst.wxScene) {
            // A pending share type held by IntegralUtil is reported through shareIntegral with a
            // matching label: one for friends, one for moments.
            IntegralUtil.shareIntegral("", "信息分享到微信");
        }
        //分享朋友圈
        if (IntegralUtil.shareType == ShareConst.pyqScene) {
            IntegralUtil.shareIntegral("", "信息分享到朋友圈");
        }
    }


    /**
     * Tears down in order: detach from the container, stop loading, disable JavaScript and
     * destroy, then release voice recognition and the pre-draw listener. Any exception skips the
     * remaining steps and is only printed.
     */
    public void onDestroy() {
        try {
            if (bridgeWebview != null) {
                webviewContent.removeAllViews();
                bridgeWebview.stopLoading();
                bridgeWebview.getSettings().setJavaScriptEnabled(false);
                bridgeWebview.removeAllViews();
                bridgeWebview.destroy();
            }
            if (bridgeWebViewUtil.recognizeVoiceUtil != null) {
                bridgeWebViewUtil.recognizeVoiceUtil.onDestroy();
            }
            View view = activity.getWindow().getDecorView();
            if (view != null) {
                ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                if (viewTreeObserver.isAlive()) {
                    if (globalLayoutListener != null) {
                        viewTreeObserver.removeOnPreDrawListener(globalLayoutListener);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the status bar style from the comma-separated "whitePage" list. With "a.html,b.html"
     * and page "b.html", the loop sets index 1 and the light bar with dark icons is used. With
     * page "c.html", index stays -1 and the dark bar is used.
     */
    private void updateBarView() {
        //设置状态栏颜色
        String whitePageString = SharedPreUtil.read("whitePage");
        String[] whitePages = whitePageString.split(",");
        int index = -1;
        if (whitePages != null) {
            for (int i = 0; i < whitePages.length; i++) {
                if (page.equals(whitePages[i])) {
                    index = i;
                }
            }
        }
        //如果要设置白色状态栏黑色字体图标
        if (index != -1) {
            StatusBarCompat.setStatusBar(activity);
        } else {
            StatusBarCompat.setStatusBarDark(activity);
        }
    }

    /**
     * Until onPageFinished hides the progress bar, back closes the activity. After that,
     * BridgeWebViewUtil decides from the current page.
     */
    public void back() {
        //如果还没加载成功，点返回建，就直接退出当前页面
        if (loadingProgress.getVisibility() == View.VISIBLE) {
            activity.finish();
            return;
        }
        bridgeWebViewUtil.canGoBack(page);
    }

    /**
     * Each request code is tested in its own block. The voice, login and map blocks answer
     * callbacks that BridgeWebViewUtil stored when the page asked.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == bridgeWebViewUtil.takeVideoUtil.selectVideoCode || requestCode == bridgeWebViewUtil.takeVideoUtil.takeVideoCode) {
            bridgeWebViewUtil.onCallBackVideo(requestCode, resultCode, data);
        }
        //语音识别的回调
        if (requestCode == BridgeWebViewUtil.toAndroidActivity) {
            // A cancelled or empty result still answers the page with an empty string, so the
            // JavaScript callback always gets a reply.
            if (resultCode != Activity.RESULT_OK || data == null) {
                bridgeWebViewUtil.callBackFunction.onCallBack("");
            } else {
                String result = data.getStringExtra("result");
                bridgeWebViewUtil.callBackFunction.onCallBack(result);
            }
        }
        // The photo path is read before the result code is checked, so a cancelled capture can
        // delete the file at that path.
        if (requestCode == 1001) {
            //拍照的
            String takePhotoPath = bridgeWebViewUtil.takePhoto.getPhotoPath(data);
            //拍照成功
            if (resultCode == Activity.RESULT_OK) {
                initWaterMark(takePhotoPath);
            } else {
                // On cancel the file is removed and the page is not answered.
                new File(takePhotoPath).delete();
            }

        }
        //图片裁剪
        if (requestCode == REQUEST_CODE_CROP) {
            this.bridgeWebViewUtil.onCallBackFileForOne(cropFilePath);
        }
        //登录完成的回调
        if (requestCode == BaseActivity.loginMine) {
            // Without a pending login callback there is nothing to answer, and the method returns
            // here.
            if (bridgeWebViewUtil.functionLogin == null) {
                return;
            }
            String isMainLogined = SharedPreUtil.read("logined");
            // When the stored "logined" value is "1", the page gets the user JSON from BridgeTool;
            // any other value gives an empty string.
            if (isMainLogined.equals("1")) {
                bridgeWebViewUtil.functionLogin.onCallBack(BridgeTool.getUserJson());
            } else {
                bridgeWebViewUtil.functionLogin.onCallBack("");
            }
        }
        //绘制地块
        if (requestCode == 7001 || requestCode == 7002) {
            // Code 7001 returns a drawn field and 7002 a chosen reference field; nothing is sent
            // when the screen is cancelled.
            if (resultCode == Activity.RESULT_OK && data != null) {
                String jsonStr = "";
                //绘制
                if (requestCode == 7001) {
                    String geometry = data.getStringExtra("geometry");
                    JSONObject objPoint = new JSONObject();
                    try {
                        JSONObject objGeometry = new JSONObject(geometry);
                        // Only the first ring of the polygon is used. For example, rings
                        // [[[1.5,2.5],[3.5,4.5]]] becomes points
                        // [{"x":"1.5","y":"2.5"},{"x":"3.5","y":"4.5"}], with the area extra (0 if
                        // absent) added beside it.
                        JSONArray objArr = objGeometry.getJSONArray("rings").getJSONArray(0);
                        JSONArray arrPoint = new JSONArray();
                        for (int i = 0; i < objArr.length(); i++) {
                            JSONObject point = new JSONObject();
                            point.put("x", objArr.getJSONArray(i).getString(0));
                            point.put("y", objArr.getJSONArray(i).getString(1));
                            arrPoint.put(point);
                        }
                        double area = data.getDoubleExtra("area", 0);
                        objPoint.put("points", arrPoint);
                        objPoint.put("area", area);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // If parsing failed, whatever was put so far is still sent, possibly an empty
                    // object.
                    jsonStr = objPoint.toString();
                }
                //参考
                else {
                    // The fields extra is passed through unchanged.
                    jsonStr = data.getStringExtra("fields");
                }
                bridgeWebViewUtil.callBackFunction.onCallBack(jsonStr);

            }
        }

        if (requestCode == MultiPhotoForJs.Take_Photo_CODE) {
            bridgeWebViewUtil.multiPhotoForJs.takePhotoReslt(resultCode);
        }
    }

    //给照片加水印
    private void initWaterMark(String takePhotoPath) {
        //如果获取到经纬度，就加水印
        if (bridgeWebViewUtil.bridgeTool != null && bridgeWebViewUtil.bridgeTool.cameraWatermarkHasLocation(bridgeWebViewUtil.cameraWatermark)) {
            // Used only when the bridge tool reports that the configured watermark carries a
            // location; otherwise the raw photo goes on unchanged.
            String markedFilePath = TakePhoto.addWaterMark(takePhotoPath, bridgeWebViewUtil.cameraWatermark, 50);
            handPhoto(markedFilePath);
        }
        //没有获取到经纬度，就直接使用原文件
        else {
            handPhoto(takePhotoPath);
        }
    }

    /**
     * imgMaxCount -1 asks for a 150 by 150 circular crop and -3 for a 400 by 400 square crop.
     * Other values return the photo path straight to the page.
     */
    private void handPhoto(String takePhotoPath) {
        File takePhoto = new File(takePhotoPath);
        if (takePhotoPath.equals("") || !takePhoto.exists()) {
            bridgeWebViewUtil.onCallBackFileForOne(takePhotoPath);
        }
        //如果是裁剪成圆形，或者是固定的宽高
        if (bridgeWebViewUtil.imgMaxCount == -1 || bridgeWebViewUtil.imgMaxCount == -3) {
            try {
                // The crop always writes to the same file in app storage. The file is deleted
                // first so an older crop is not returned.
                cropFilePath = activity.getFilesDir().getAbsolutePath() + File.separator + "cuthead.png";
                File cropFile = new File(cropFilePath);
                if (cropFile.exists()) {
                    cropFile.delete();
                }
                if (bridgeWebViewUtil.imgMaxCount == -1) {
                    Intent cropIntent = BitmapHandle.getCropIntent(activity, takePhoto, cropFile, 150, 150);
                    activity.startActivityForResult(cropIntent, REQUEST_CODE_CROP);
                }
                //正方形
                else {
                    Intent cropIntent = BitmapHandle.getCropSquareIntent(activity, takePhoto, cropFile, 400, 400);
                    activity.startActivityForResult(cropIntent, REQUEST_CODE_CROP);
                }
            } catch (Exception e) {
                // If the crop screen cannot be started, the uncropped photo is returned instead.
                bridgeWebViewUtil.onCallBackFileForOne(takePhotoPath);
                e.printStackTrace();
            }
        } else {
            bridgeWebViewUtil.onCallBackFileForOne(takePhotoPath);
        }
    }


    /**
     * Adds a pre-draw listener that treats the soft keyboard as shown when the hidden part of the
     * window exceeds 15 percent of the decor height.
     */
    private void solvedTheKeyboardBouncingProblem() {
        globalLayoutListener = new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                Rect heightDifference = new Rect();
                bridgeWebview.getGlobalVisibleRect(heightDifference);
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(heightDifference);
                int height = activity.getWindow().getDecorView().getHeight();
                // Example: a decor height of 2000 and a visible frame bottom of 1200 give 800,
                // which is above 300. The keyboard then counts as shown and the bottom margin
                // becomes 800. A gap of 100 stays below the threshold.
                int heightDifferenceValue = height - heightDifference.bottom;
                double ratio = 0.15;
                boolean isVisible = heightDifferenceValue > height * ratio;
                // The margin is set and layout requested only when the keyboard appears or
                // disappears, not on every drawing pass.
                if (isVisible != isKeyboardVisible) {
                    isKeyboardVisible = isVisible;
                    layoutParams.bottomMargin = isKeyboardVisible ? heightDifferenceValue : 0;
                    bridgeWebview.requestLayout();
                }
                // Returning true lets the current drawing pass go ahead.
                return true;
            }
        };
        bridgeWebview.getViewTreeObserver().addOnPreDrawListener(globalLayoutListener);
    }
}
