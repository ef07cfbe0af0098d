/*
 * Shows an H5 page in a BridgeWebView and connects it to the device through BridgeX5Util. The page
 * address comes from the "homePage" intent extra. onCreate builds the bridge helper, which
 * onResume, the back key and activity results then use. The bridge reports finished loads and URL
 * changes, which hide the progress bar and restyle the status bar. Location fixes are pushed into
 * the page as JSON. Photo, crop and login results return through request codes and go back to the
 * page through the helper's callbacks.
 */
package com.android.farming.X5;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.Activity.webjs.BridgeTool;
import com.android.farming.R;
import com.android.farming.X5.jsbridge.BridgeWebView;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.LocationCallBack;
import com.android.farming.interfaces.OnBridgeBack;
import com.android.farming.util.BitmapHandle;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StatusBarCompat;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.io.File;
import java.util.Date;

import org.json.JSONObject;

/**
 * webjs
 */
public class WebJsFoX5Activity extends BaseActivity {
    BridgeWebView bridgeWebview;
    ProgressBar loadingProgress;
    View viewTopBar;
    String homePage = "";   //首页
    /**
     * Starts as homePage and is replaced by every different URL the page reports; the whitePage
     * lookup and back navigation both read it.
     */
    String page;    // 当前h5页

    /**
     * Set in handPhoto just before the crop screen starts, and read again when the
     * REQUEST_CODE_CROP result arrives.
     */
    private String cropFilePath;//裁剪照片存放路径
    BridgeX5Util bridgeWebViewUtil;
    public static final int REQUEST_CODE_CROP = 3002;

    /**
     * 地图返回经纬度
     */
    LocationCallBack locationCallBack = new LocationCallBack() {
        @Override
        public void locationChange(Location location) {
            // Fixes are dropped while the activity is finishing, or when latitude or longitude is
            // exactly 0.
            if (WebJsFoX5Activity.this != null && !WebJsFoX5Activity.this.isFinishing() && location.getLatitude() != 0 && location.getLongitude() != 0) {
                //实时返回经纬度
                JSONObject json_codecheck = new JSONObject();
                try {
                    json_codecheck.put("longitude", location.getLongitude());
                    json_codecheck.put("latitude", location.getLatitude());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sends a string such as {"longitude":..,"latitude":..} to the page's
                // "updateLocation" handler; if a put failed, the JSON may lack that key.
                bridgeWebViewUtil.invokeJavaScript("updateLocation", json_codecheck.toString());
            }
        }

        @Override
        public void addLocatoin(Location location) {

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_js_fo_x5);

        StatusBarCompat.setStatusBarDark(this);
        // Resets the stored "sendAuthRespCode" value to an empty string each time this screen is
        // created.
        SharedPreUtil.save("sendAuthRespCode", "");

        // Setup errors are only printed, so the activity stays open even if the views or the
        // bridge were not fully set up.
        try {
            initView();
            updateBarView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        // 初始化webview
        bridgeWebview = findViewById(R.id.bridge_webview);
        loadingProgress = findViewById(R.id.loading_progress);
        // 顶部栏
        viewTopBar = findViewById(R.id.view_top_bar);
        // 强制给状态栏一个预算的高度
        int height = StatusBarCompat.getStatusBarHeight(this);
        ViewGroup.LayoutParams lp = viewTopBar.getLayoutParams();
        lp.height = height;
        viewTopBar.setLayoutParams(lp);
        // 获取首页地址
        homePage = getIntent().getStringExtra("homePage");
        page = homePage;
        // 初始化webview事件集合
        bridgeWebViewUtil = new BridgeX5Util(this, bridgeWebview, homePage, new OnBridgeBack() {
            @Override
            public void onPageFinished() {
                loadingProgress.setVisibility(View.GONE);
                Log.e("webjs==========X5", dfTime.format(new Date()));
            }

            @Override
            public void invokeAndroid(String data, CallBackFunction function) {
            }

            // 获取H5当前的页面url
            @Override
            public void getH5Url(String h5Url) {
                // 页面前进后退到新的页面
                if (!h5Url.equals(page)) {
                    page = h5Url;
                    updateBarView();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Re-registers the location callback and the bridge's result hook on every resume.
        LocationHelper.setUpdateLocationCallBack(locationCallBack);  //获取地图返回的经纬度
        bridgeWebViewUtil.regToWxResult();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        bridgeWebview.destroy();
        super.onDestroy();
    }

    /**
     * 根据当前页面修改状态栏样式
     */
    private void updateBarView() {
        // 判断当前页面是否在whitePage列表中
        int whitePageIndex = -1;
        String white = SharedPreUtil.read("whitePage");
        // whitePage is a comma-separated list matched by exact string equality. For example, "a,b"
        // with page "b" gives index 1 and calls setStatusBar; any page not listed calls
        // setStatusBarDark.
        String[] whitePages = white.split(",");
        if (whitePages != null) {
            for (int i = 0; i < whitePages.length; i++) {
                if (page.equals(whitePages[i])) {
                    whitePageIndex = i;
                }
            }
        }
        if (whitePageIndex != -1) {
            StatusBarCompat.setStatusBar(WebJsFoX5Activity.this);
        } else {
            StatusBarCompat.setStatusBarDark(WebJsFoX5Activity.this);
        }
    }
    //点击了安卓手机的返回键点击事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // super is skipped for the back key, so the activity's default back handling does not
            // start here and back() decides instead.
            back();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void back() {
        // While the progress bar is still visible, no load has finished yet, so back closes the
        // screen; after that, canGoBack(page) handles the page history.
        if (loadingProgress.getVisibility() == View.VISIBLE) {
            finish();
        } else {
            bridgeWebViewUtil.canGoBack(page);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo path is read through the helper's takePhoto, then handPhoto decides whether to
        // crop it or return it.
        if (requestCode == 1001) {
            String filepath1 = bridgeWebViewUtil.takePhoto.getPhotoPath(data);
            handPhoto(filepath1);
        } else if (requestCode == REQUEST_CODE_CROP) {
            bridgeWebViewUtil.onCallBackFileForOne(cropFilePath);
        } else if (requestCode == 5001) {
            // Returns quietly if the page registered no login callback; otherwise it answers with
            // the user JSON when "logined" is "1", or with an empty string.
            if (bridgeWebViewUtil.functionLogin == null) {
                return;
            }
            if (SharedPreUtil.read("logined").equals("1")) {
                bridgeWebViewUtil.functionLogin.onCallBack(BridgeTool.getUserJson());
            } else {
                bridgeWebViewUtil.functionLogin.onCallBack("");
            }
        }
    }

    /*
     * 获取照片成功后处理
     * 判断是否需要裁剪或返回单个地址
     */
    private void handPhoto(String photo) {
        File file = new File(photo);
        // An empty path or a missing file is passed straight back to the page unchanged.
        if (photo.equals("") || !file.exists()) {
            bridgeWebViewUtil.onCallBackFileForOne(photo);
            return;
        }
        // Only imgMaxCount == -1 leads to cropping; any other value returns the photo as taken.
        if (bridgeWebViewUtil.imgMaxCount != -1) {
            bridgeWebViewUtil.onCallBackFileForOne(photo);
        } else {
            try {
                if (!file.exists()) {
                    bridgeWebViewUtil.onCallBackFileForOne(photo);
                    return;
                }
                // The crop always writes to the same cuthead.png at the external storage root; the
                // old file is deleted first, and the crop is set to 150 by 150.
                cropFilePath = Environment.getExternalStorageDirectory().toString()
                        + File.separator + "cuthead.png";
                File output = new File(cropFilePath);
                if (output.exists()) {
                    output.delete();
                }
                Intent intent = BitmapHandle.getCropIntent(this, file, output,
                        150, 150);
                startActivityForResult(intent, REQUEST_CODE_CROP);
            } catch (Exception e) {
                // If building or starting the crop throws, the uncropped photo is returned
                // instead.
                bridgeWebViewUtil.onCallBackFileForOne(photo);
                e.printStackTrace();
            }
        }
    }
}
