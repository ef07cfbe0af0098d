/*
 * Hosts an H5 page in a BridgeWebView and connects it to native features through
 * BridgeWebViewUtil. setActivity supplies the host activity and starting URL before viewLoad
 * builds the web view inside webviewContent. The bridge callbacks report page loads and URL
 * changes, and page keeps the current URL for back navigation. Location updates are forwarded to
 * the page's JavaScript while the fragment is resumed. onActivityResult receives results for
 * video, photos, crops, login and plot-drawing screens and returns each to the page through the
 * matching bridge callback; the photo path can pass through a watermark and a crop screen first.
 */
package com.android.farming.fragment;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.android.farming.Activity.integral.IntegralUtil;
import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.Activity.webjs.BridgeTool;
import com.android.farming.Activity.webjs.BridgeWebViewUtil;
import com.android.farming.R;
import com.android.farming.base.App;
import com.android.farming.interfaces.LocationCallBack;
import com.android.farming.interfaces.OnBridgeBack;
import com.android.farming.monitor.manage.userinfo.MyUserForSurveyActivity;
import com.android.farming.photo.TakePhoto;
import com.android.farming.util.BitmapHandle;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.wxapi.ShareConst;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebViewFargment extends BaseFragment {
    Activity activity;
    LinearLayout webviewContent;
    BridgeWebView bridgeWebview;
    ProgressBar loadingProgress;

    BridgeWebViewUtil bridgeWebViewUtil;
    /**
     * Starting URL handed to BridgeWebViewUtil.
     */
    String homePage="";
    /**
     * URL the page last reported through getH5Url; back() passes it to canGoBack.
     */
    String page;
    /**
     * Request code for the crop screen started in handPhoto and matched in onActivityResult.
     */
    public final static int REQUEST_CODE_CROP = 3002;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return  inflater.inflate(R.layout.activity_web_js2,container,false);
    }
    /**
     * Must be called before viewLoad, since initWebView reads both activity and homePage.
     */
    public void setActivity(Activity activity,String url){
        this.activity = activity;
        this.homePage = url;
        this.page = url;
    }

    @Override
    protected void initView(View rootView) {
        webviewContent = (LinearLayout)rootView. findViewById(R.id.webview_content);
        loadingProgress = (ProgressBar)rootView. findViewById(R.id.loading_progress);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void viewLoad() {
        initWebView();
    }

    @Override
    protected void refreshLoad() {
        super.refreshLoad();
    }
    //初始化WebView
    private void initWebView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The web view is created in code from the application context and added to webviewContent
        // to fill it.
        bridgeWebview = new BridgeWebView(App.context());
        bridgeWebview.setLayoutParams(params);
        webviewContent.addView(bridgeWebview);
        bridgeWebViewUtil = new BridgeWebViewUtil(activity, bridgeWebview, homePage, new OnBridgeBack() {
            @Override
            public void invokeAndroid(String data, CallBackFunction function) {

            }

            @Override
            public void onPageFinished() {
                // Hiding the spinner here is also the signal back() reads to tell whether the page
                // has finished loading.
                loadingProgress.setVisibility(View.GONE);
            }

            @Override
            public void getH5Url(String h5Url) {
                // Keeps page in step with in-page navigation, and a MyUserForSurveyActivity host
                // is told the new URL as well.
                if (!h5Url.equals(page)) {
                    page = h5Url;
                }
                if (activity instanceof MyUserForSurveyActivity) {
                    ((MyUserForSurveyActivity) activity).updateView(page);
                }
            }
        });


    }

    public void back() {
        // While the spinner is still visible the first page has not finished, so back closes the
        // activity instead of navigating inside the page.
        if(loadingProgress.getVisibility()== View.VISIBLE){
            activity.finish();
            return;
        }
        bridgeWebViewUtil.canGoBack(page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Pushes location fixes to the page's updateLocation function as JSON with longitude and
     * latitude.
     */
    LocationCallBack locationCallBack = new LocationCallBack() {
        @Override
        public void locationChange(Location location) {
            // Fixes arriving after the host activity is gone or finishing are dropped.
            if(activity==null||activity.isFinishing()){
                return;
            }
            // A fix where either coordinate is exactly 0 is not forwarded.
            if(location.getLatitude()!=0&&location.getLongitude()!=0){
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("longitude", location.getLongitude());
                    jsonObject.put("latitude", location.getLatitude());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // bridgeWebViewUtil is null until viewLoad has run.
                if(bridgeWebViewUtil!=null){
                    bridgeWebViewUtil.invokeJavaScript("updateLocation",jsonObject.toString());
                }
            }
        }

        @Override
        public void addLocatoin(Location location) {

        }

    };

    @Override
    public void onResume() {
        // Registered on every resume, so this fragment's callback receives updates from
        // LocationHelper.
        LocationHelper.setUpdateLocationCallBack(locationCallBack);
        if (bridgeWebViewUtil != null) {
            bridgeWebViewUtil.regToWxResult();
        }
        // When IntegralUtil.shareType matches a share scene from ShareConst, shareIntegral is
        // called with that scene's label.
        if (IntegralUtil.shareType == ShareConst.wxScene) {
            IntegralUtil.shareIntegral("", "信息分享到微信");
        }
        if (IntegralUtil.shareType == ShareConst.pyqScene) {
            IntegralUtil.shareIntegral("", "信息分享到朋友圈");
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        try {
            if (bridgeWebview != null) {
                // The web view is taken out of its container before being stopped, stripped of
                // JavaScript and destroyed; any exception is caught so super.onDestroy still runs.
                webviewContent.removeAllViews();
                bridgeWebview.stopLoading();
                bridgeWebview.getSettings().setJavaScriptEnabled(false);
                bridgeWebview.removeAllViews();
                bridgeWebview.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Video pick or capture results are handed to the bridge by their request codes.
        if (requestCode == bridgeWebViewUtil.takeVideoUtil.selectVideoCode
                || requestCode == bridgeWebViewUtil.takeVideoUtil.takeVideoCode) {
            bridgeWebViewUtil.onCallBackVideo(requestCode, resultCode, data);
        }
        // A photo result: the path is taken from takePhoto, then may be watermarked and cropped
        // before being returned.
        if (requestCode == 1001) {
            String filename = bridgeWebViewUtil.takePhoto.getPhotoPath(data);
            initWaterMark(filename);
        }
        // The crop screen writes to cropFilePath, which is returned to the page as the single
        // file.
        if (requestCode == REQUEST_CODE_CROP) {
            bridgeWebViewUtil.onCallBackFileForOne(cropFilePath);
        }
        // Login result: the page gets the user JSON if the logined flag is "1", otherwise an empty
        // string; nothing happens when no login callback is pending.
        if (requestCode == 5001) {
            if(bridgeWebViewUtil.functionLogin==null){
                return;
            }
            if (SharedPreUtil.read("logined").equals("1")) {
                bridgeWebViewUtil.functionLogin.onCallBack(BridgeTool.getUserJson());
            } else {
                bridgeWebViewUtil.functionLogin.onCallBack("");
            }
        }

        // 7001: 地块多边形, 7002: 字段
        if (requestCode == 7001||
                requestCode == 7002) {
            // A cancelled result or one without data returns without invoking the page callback.
            if (resultCode != Activity.RESULT_OK || data == null) {
                return;
            }
            String result="";
            if (requestCode == 7001) {
                // Turns the first ring of the geometry into points plus area. For example, rings
                // [[[1,2],[3,4]]] become points [{"x":"1","y":"2"},{"x":"3","y":"4"}], since the
                // coordinates are read with getString. If parsing fails inside the loop, nothing
                // has been put yet and the page receives "{}".
                String fields = data.getStringExtra("geometry");
                JSONObject jObj = new JSONObject();
                JSONArray jsonArray1 = null;
                try{
                    JSONObject jo0 = new JSONObject(fields);
                    jsonArray1 = jo0.getJSONArray("rings").getJSONArray(0);
                    JSONArray jsonArray2 = new JSONArray();
                    for (int y = 0; y < jsonArray1.length(); y++) {
                        JSONObject jObj1 = new JSONObject();
                        jObj1.put("x",jsonArray1.getJSONArray(y).getString(0));
                        jObj1.put("y",jsonArray1.getJSONArray(y).getString(1));
                        jsonArray2.put(jObj1);
                    }
                    double area = data.getDoubleExtra("area", 0);
                    jObj.put("points",jsonArray2);
                    jObj.put("area", area);
                }catch(JSONException e){
                    e.printStackTrace();
                }
                result=jObj.toString();
            }else{
                // For the field screen the fields extra is passed through unchanged.
                result=data.getStringExtra("fields");
            }
            bridgeWebViewUtil.callBackFunction.onCallBack(result);
        }
    }
    /**
     * Set in handPhoto and read when the crop result arrives.
     */
    private String cropFilePath;

    private void initWaterMark(String file) {
        // The watermark is added only when the bridge tool exists and reports that the configured
        // camera watermark includes location; otherwise the original file is used.
        if (bridgeWebViewUtil.bridgeTool != null
                && bridgeWebViewUtil.bridgeTool.cameraWatermarkHasLocation(bridgeWebViewUtil.cameraWatermark)) {
            String newFile = TakePhoto.addWaterMark(file, bridgeWebViewUtil.cameraWatermark, 50);
            handPhoto(newFile);
        } else {
            handPhoto(file);
        }
    }

    private void handPhoto(String photoPath) {
        File file = new File(photoPath);
        // An empty path or a missing file is passed back to the page unchanged.
        if (photoPath.equals("") || !file.exists()) {
            bridgeWebViewUtil.onCallBackFileForOne(photoPath);
            return;
        }
        // imgMaxCount -1 or -3 sends the photo through a crop screen; any other value returns it
        // directly.
        if (bridgeWebViewUtil.imgMaxCount == -1 || bridgeWebViewUtil.imgMaxCount == -3) {
            try {
                //剪切图片
                String path = activity.getFilesDir().getAbsolutePath();//获取内部存储根目录
                // The crop output has a fixed name in internal storage, so an earlier result is
                // deleted first.
                cropFilePath = path + File.separator + "cuthead.png";//将要保存图片的路径
                File outfile = new File(cropFilePath);
                if (outfile.exists()) {
                    outfile.delete();
                }
                Intent intent = null;
                int size = 150;
                // -1 crops to 150 by 150 with getCropIntent; -3 uses getCropSquareIntent at
                // (int)(150 * 2.667), which is 400 by 400.
                if (bridgeWebViewUtil.imgMaxCount == -1) {
                    intent = BitmapHandle.getCropIntent(activity, file, outfile, size, size);
                } else {
                    intent = BitmapHandle.getCropSquareIntent(activity, file, outfile, (int) (size * 2.667), (int) (size * 2.667));
                }
                startActivityForResult(intent, REQUEST_CODE_CROP);
            } catch (Exception e) {
                // If building or starting the crop intent throws, the uncropped photo is returned
                // instead.
                bridgeWebViewUtil.onCallBackFileForOne(photoPath);
                e.printStackTrace();
            }
        } else {
            bridgeWebViewUtil.onCallBackFileForOne(photoPath);
        }
    }

}
