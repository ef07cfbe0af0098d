/*
 * Hosts an H5 page in a JS-bridge WebView and routes calls between the page and native Android
 * features. The constructor runs init, which builds the page URL, takes a preloaded BridgeWebView,
 * loads it, sends user data and registers the bridge handlers. It then runs initFile, which sets
 * up the photo and video helpers and a WebChromeClient that answers the page's file pickers and
 * permission requests. Most page requests arrive through the invokeAndroid handler as JSON with an
 * action field. Pending file-picker callbacks are held in uploadMessage or uploadMessageAboveL
 * until one of the onCallBack methods answers and clears them, so the host activity must forward
 * camera, video and chooser results into the public methods here.
 */
package com.android.farming.Activity.webjs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.android.farming.Activity.user.LoginActivity;
import com.android.farming.Activity.VoiceActivity;
import com.android.farming.Activity.query.ShowWebViewImgActivity;
import com.android.farming.R;
import com.android.farming.alicloud.PushUtil;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.SysConfig;
import com.android.farming.entity.VideoEntity;
import com.android.farming.farmfield.FarmListActivity;
import com.android.farming.fragment.main.MineFragmentNew;
import com.android.farming.interfaces.OnBridgeBack;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.photo.MultiPhotoForJs;
import com.android.farming.photo.TakePhoto;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.TakeVideoUtil;
import com.android.farming.wxapi.ShareEntity;
import com.android.farming.wxapi.ShareForIntrgral;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance owns one webview placed inside webviewContent; the host should call onDestroy so
 * the view is detached from that container.
 */
public class CustomBridgeWebView {
    public static final int toAndroidActivity = 800;
    /**
     * Stays empty when pageName is already a full URL; it is set from SysConfig.h5Url only for
     * relative page names.
     */
    public String serviceUrl = "";
    /**
     * When non-empty, the onPageFinished handler stores "1" under this key; while it is empty,
     * nothing is saved.
     */
    String cacheTag = "";
    LinearLayout webviewContent;
    ProgressBar  loadingProgress;
    OnBridgeBack onBridgeBack;
    BridgeWebView webview;
    String pageName;
    /**
     * The URL actually loaded; isPageOrigin compares permission-request origins against it.
     */
    String pageUrl = "";
    Activity activity;

    public CustomBridgeWebView(Activity activity, LinearLayout webviewContent, ProgressBar loadingProgress, String pageName, OnBridgeBack onBridgeBack) {
        this.activity = activity;
        this.webviewContent = webviewContent;
        this.loadingProgress = loadingProgress;
        this.pageName = pageName;
        this.onBridgeBack = onBridgeBack;
        init();
        initFile();
    }

    private void init() {

        // A pageName starting with "http" (which also covers "https") is loaded as given;
        // otherwise it is appended to the H5 base, so "videoList" becomes h5Url() + "videoList".
        String url;
        if (pageName.startsWith("http")) {
            url = pageName;
        } else {
            serviceUrl = SysConfig.h5Url();
            url = serviceUrl + pageName;
        }
        pageUrl = url;
        webview = WebViewPreloader.getPreloadedWebView(activity, url);
        // The view must be in the container before onDestroy can remove it from there.
        webviewContent.addView(webview);
        // JavaScript is enabled before loadUrl so the bridge script in the page can run from the
        // first load.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl(url);

//      向H5传递用户信息
        webview.callHandler("functionInJs", BridgeTool.getUserJson(), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Log.e("TAG", "onCallBack:" + data);
            }
        });

        // This is the page's own bridge call, not a WebViewClient event, so it fires only when the
        // page script calls it.
        webview.registerHandler("onPageFinished", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!cacheTag.equals("")) {
                    SharedPreUtil.save(cacheTag, "1");
                }
                onBridgeBack.onPageFinished();
            }
        });

        // Every slash is removed before the value reaches the listener, so "a/b/" becomes "ab";
        // the page gets no reply.
        webview.registerHandler("getH5Url", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                data = data.replace("/", "");
                onBridgeBack.getH5Url(data);
            }
        });

        // Inside VoiceActivity only the feedback dialog is dismissed and the activity stays open;
        // any other host is finished.
        webview.registerHandler("toHomePage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (activity instanceof VoiceActivity) {
                    ((VoiceActivity) activity).showFeedBackDialog.dismiss();
                } else {
                    activity.finish();
                }
                function.onCallBack("");
            }
        });

        // The reply is sent right after goToLive returns, so the page learns nothing about whether
        // the live room opened.
        webview.registerHandler("goToLive", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                goToLive(data);
                function.onCallBack("");
            }
        });

        // Each action decides whether and when to reply; see invokeAndroid.
        webview.registerHandler("invokeAndroid", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                invokeAndroid(data, function);
            }
        });
    }

    /**
     * While loadingProgress is visible the page is treated as not ready, so back closes the
     * screen; otherwise the page's canGoBack handler decides. This class never changes that
     * progress bar's visibility.
     */
    public void back(String pageData) {
        if (loadingProgress.getVisibility() == View.VISIBLE) {
            activity.finish();
        } else {
            canGoBack(pageData);
        }
    }

    /**
     * Teardown order matters: loading stops, content is blanked, the view leaves the container,
     * then JavaScript is turned off so no bridge call runs on the detached view.
     */
    public void onDestroy() {
        if (webview != null) {
            webview.stopLoading();
            webview.loadData("", "text/html", "UTF-8");
            webviewContent.removeView(webview);
            webview.getSettings().setJavaScriptEnabled(false);
            webview.removeAllViews();
        }
    }

    /**
     * Replaced in setImgCount so its limit tracks the latest imgMaxCount sent by the page.
     */
    MultiPhotoForJs multiPhotoForJs;
    public TakePhoto takePhoto;
    public TakeVideoUtil takeVideoUtil;
    /**
     * Overwritten by every invokeAndroid call, including actions that never reply, so it always
     * refers to the latest request.
     */
    public CallBackFunction callBackFunction;
    /**
     * Kept from the latest getUserInfo request; it is public, so code outside this class can reply
     * to it later.
     */
    public CallBackFunction functionLogin;//用户登陆

    /**
     * Pending picker callbacks; every delivery method clears them after use, so each callback
     * receives a single value.
     */
    ValueCallback<Uri> uploadMessage;
    ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * MultiPhotoForJs is built while imgMaxCount is still 1, before the identify page sets it to
     * -2, so that helper keeps the limit 1 while openImageChooserActivity sees the negative value
     * and uses takePhoto.select.
     */
    private void initFile() {
        multiPhotoForJs = new MultiPhotoForJs(activity, imgMaxCount);
        takePhoto = new TakePhoto(activity);
        takeVideoUtil = new TakeVideoUtil(activity);
        if (pageName.equals("myTools/identify")) {
            imgMaxCount = -2;
        }
        // A dismissed photo dialog answers the pending callbacks with null so the page's file
        // input is released.
        takePhoto.setDismissBack(new ResultBack() {
            @Override
            public void onResultBack(Object backTag) {
                onCallBackNull();
            }
        });
        // Returning here leaves the video list page with no file chooser and no permission
        // handling.
        if (pageName.equals("videoList"))//视频列表页不设置文件选择
            return;
        webview.setWebChromeClient(new WebChromeClient() {

            // These openFileChooser overloads carry no @Override because the current
            // WebChromeClient does not declare them; older WebView builds look them up by
            // signature, so parameter lists must stay as they are.
            public void openFileChooser(ValueCallback<Uri> uploadMessage) {
                CustomBridgeWebView.this.uploadMessage = uploadMessage;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback uploadMessage, String acceptType) {
                CustomBridgeWebView.this.uploadMessage = uploadMessage;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMessage, String acceptType, String capture) {
                CustomBridgeWebView.this.uploadMessage = uploadMessage;
                openImageChooserActivity();
            }

            // Returning true commits this class to calling filePathCallback later;
            // FileChooserParams is ignored, so the page's accept type has no effect and the choice
            // comes from the flags set by setImgCount.
            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams) {
                CustomBridgeWebView.this.uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Below API 21 the request is neither granted nor denied.
                if (Build.VERSION.SDK_INT >= 21) {
                    // Every requested resource is granted when the origin matches the loaded page;
                    // any other origin is denied as a whole.
                    if (isPageOrigin(request.getOrigin())) {
                        String[] res = request.getResources();
                        request.grant(res);
                    } else {
                        request.deny();
                    }
                }
            }
        });
    }

    /**
     * Scheme and host match case-insensitively, but ports compare as getPort values: a page URL
     * without a port gives -1, so an origin that spells out ":443" gives 443 and is refused.
     */
    private boolean isPageOrigin(Uri origin) {
        if (origin == null || pageUrl == null)
            return false;
        Uri page = Uri.parse(pageUrl);
        return page.getHost() != null
                && page.getHost().equalsIgnoreCase(origin.getHost())
                && page.getScheme() != null
                && page.getScheme().equalsIgnoreCase(origin.getScheme())
                && page.getPort() == origin.getPort();
    }

    /**
     * Android调用H5 方法
     */
    public void invokeJavaScript(String method, String data) {
        // The page's reply is only logged; callers get nothing back.
        webview.callHandler(method, data, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Log.e("TAG", "onCallBack:" + data);
            }
        });
    }

    /**
     * h5返回
     */
    public void canGoBack(String pageData) {
        // Forwards pageData to the page's canGoBack handler; going back or closing is left to the
        // page, and its reply is only logged.
        webview.callHandler("canGoBack", pageData, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Log.e("TAG", "onCallBack:" + data);
            }
        });
    }

    /**
     * Created lazily on the first invokeAndroid call; initCamera and regToWxResult use it, so an
     * invokeAndroid call must have happened first.
     */
    public BridgeTool bridgeTool;

    /**
     * H5调用Android 方法
     */
    private void invokeAndroid(String data, CallBackFunction function) {
        callBackFunction = function;
        try {
            if (bridgeTool == null)
                bridgeTool = new BridgeTool(activity);
            // A missing "action" key throws and is caught below, so the page gets no reply; an
            // unknown action falls through the switch with no reply either.
            JSONObject jsonObject = new JSONObject(data);
            String action = jsonObject.getString("action");
            switch (action) {
                case "getUserInfo":
                    functionLogin = function;
                    BridgeTool.getUserInfo(data, activity, function);
                    break;
                case "getLocationInfoForAll"://获取所有定位信息
                    function.onCallBack(BridgeTool.getLocationInfoForAll());
                    break;
                case "openFileOrLink":
                    bridgeTool.openFileOrLink(data);
                    break;
                case "toActivity":
                    bridgeTool.toActivity(jsonObject);
                    break;
                case "toUserHomePage":
                    bridgeTool.toUserHomePage(data);
                    break;
                case "shareText":
                    shareText(data);
                    break;
                case "shareVideo":
                    shareVideo(data);
                    break;
                case "getLocationInfo":
                    function.onCallBack(BridgeTool.getLocationInfo());
                    break;
                case "setImgCount":
                    setImgCount(data, function);
                    break;
                case "regToWxQD":
                case "regToWxJN":
                    // Clearing the stored code first means regToWxResult only sees a code produced
                    // by this attempt.
                    SharedPreUtil.save("sendAuthRespCode", "");
                    this.regToWxFunction = function;
                    bridgeTool.regToWx(action);
                    break;
                case "payment":
                    // The page is answered with "" before the request is sent, so the reply only
                    // means the request was handed off; a null PayReq sends nothing.
                    PayReq payReq = BridgeTool.getPayReq(activity, data);
                    function.onCallBack("");
                    if (payReq != null) {
                        IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, null);
                        // The WXAPI instance is registered with the app id carried in the request
                        // before sendReq is called.
                        msgApi.registerApp(payReq.appId);
                        msgApi.sendReq(payReq);
                    }
                    break;
                case "call":
                    BridgeTool.call(data, activity);
                    break;
                case "downLoad":
                    // Uses a fresh BridgeTool rather than the cached bridgeTool.
                    new BridgeTool(activity).downLoad(data);
                    break;
                case "miniProgram":
                    getMiniProgramUrl(data);
                    break;
                case "toLogin":
                    Intent intent = new Intent();
                    intent.setClass(activity, LoginActivity.class);
                    activity.startActivity(intent);
                    break;
                case "toWebView":
                    Intent intent1 = new Intent();
                    intent1.setClass(activity, ShowWebViewImgActivity.class);
                    // Reads data.showWebViewImgUrl; if it is missing, the exception skips the
                    // launch.
                    JSONObject jsonObject1 = new JSONObject(data);
                    jsonObject1 = jsonObject1.getJSONObject("data");
                    String url = jsonObject1.getString("showWebViewImgUrl");
                    intent1.putExtra("url", url);
                    activity.startActivity(intent1);
                    break;
                case "getStoreInfo":
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("userId", SharedPreUtil.read("UserId"));
                    jsonObject2.put("shopId", SharedPreUtil.read("shopId"));
                    function.onCallBack(jsonObject2.toString());
                    break;
                case "updateUserInfo":
                    // Only raises a static flag for MineFragmentNew to read; the page gets no
                    // reply.
                    MineFragmentNew.needRefreshUser = true;
                    break;
                case "launchMiniProgram":
                    bridgeTool.launchMiniProgram(activity, jsonObject);
                    break;
                // Accepted but does nothing and sends no reply.
                case "launchMiniProgram1":
                    break;
                case "downdPdf":
                    // "1" is sent before writePDF runs, so it means the write started, not that it
                    // finished.
                    function.onCallBack("1");
                    bridgeTool.writePDF(jsonObject);
                    break;
                // The fieldIds array is passed as its JSON text; the result comes back to the host
                // activity under request code 7002.
                case "getLandPoints":
                    JSONObject jsonObject3 = jsonObject.getJSONObject("data");
                    JSONArray jsonArray = jsonObject3.getJSONArray("fieldIds");
                    Intent intent11 = new Intent(activity, FarmListActivity.class);
                    intent11.putExtra("tag", "getLandPoints");
                    intent11.putExtra("fieldIds", jsonArray.toString());
                    activity.startActivityForResult(intent11, 7002);
                    break;
                case "saveAuthentication":
                    SharedPreUtil.save("netIdentity", "1");
                    break;
            }
        } catch (Exception e) {
            // Any failure in a case, including a missing JSON key, ends the call here without a
            // reply to the page.
            e.printStackTrace();
        }
    }

    CallBackFunction regToWxFunction;
    int count = 0;

    /**
     * Each call reads and then clears the stored auth code. An empty code answers the page with ""
     * at once; a non-empty code is exchanged through getOpenID and the result is sent when it
     * returns. The callback is dropped after its one reply, so a later call only clears the code.
     */
    public void regToWxResult() {
        count++;
        String sendAuthRespCode = SharedPreUtil.read("sendAuthRespCode");
        SharedPreUtil.save("sendAuthRespCode", "");
        if (regToWxFunction != null) {
            if (sendAuthRespCode.equals("")) {
                regToWxFunction.onCallBack("");
                regToWxFunction = null;
            } else {
                bridgeTool.getOpenID(sendAuthRespCode, new ResultBack() {
                    @Override
                    public void onResultBack(Object backTag) {
                        regToWxFunction.onCallBack(backTag.toString());
                        regToWxFunction = null;
                    }
                });
            }
        }
    }

    /**
     * A negative value makes openImageChooserActivity use takePhoto.select instead of the
     * multi-photo picker; a non-negative value is the limit handed to MultiPhotoForJs.
     */
    public int imgMaxCount = 1;
    /**
     * Count of images the page already holds, passed to multiPhotoForJs.select.
     */
    int hasCount = 0;

    /**
     * isVideo with isCamera records a video, isVideo alone picks a video, isCamera alone takes a
     * photo, and neither opens the image picker.
     */
    boolean isCamera, isVideo;

    /**
     * Checked by bridgeTool.cameraWatermarkHasLocation before a photo is taken; a location check
     * is added when it applies.
     */
    public JSONArray cameraWatermark;

    /**
     * Expects data.imgMaxCount and data.imgCount as ints, with isCamera, isVideo and
     * cameraWatermark optional. A flag only changes when its key is present, so an earlier true
     * survives a later call without it. For
     * {"data":{"imgMaxCount":3,"imgCount":1,"isCamera":"0"}}, the picker limit becomes 3, hasCount
     * 1, isCamera false and isVideo unchanged. "1" is sent only when every read succeeds.
     */
    private void setImgCount(String data, CallBackFunction function) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            jsonObject = jsonObject.getJSONObject("data");
            imgMaxCount = jsonObject.getInt("imgMaxCount");
            multiPhotoForJs = new MultiPhotoForJs(activity, imgMaxCount);
            hasCount = jsonObject.getInt("imgCount");
            if (jsonObject.has("isCamera")) {
                isCamera = jsonObject.getString("isCamera").equals("1");
            }
            if (jsonObject.has("isVideo")) {
                isVideo = jsonObject.getString("isVideo").equals("1");
            }
            if (jsonObject.has("cameraWatermark"))
                cameraWatermark = jsonObject.getJSONArray("cameraWatermark");
            function.onCallBack("1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Id of the last shared item: the text guid or the video id.
     */
    public String shareId = "";

    private void shareText(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            jsonObject = jsonObject.getJSONObject("data");
            ShareEntity entity = new ShareEntity();
            // title, imgUrl, guid and shareType are required; if one is missing, nothing is
            // shared.
            entity.title = jsonObject.getString("title");
            entity.imgUrl = jsonObject.getString("imgUrl");
            entity.guid = jsonObject.getString("guid");
            entity.shareType = jsonObject.getString("shareType");
            if (jsonObject.has("content"))
                entity.content = jsonObject.getString("content");
            if (jsonObject.has("shareUrl"))
                entity.shareUrl = jsonObject.getString("shareUrl");
            // The webview itself is handed over as the entity's popView.
            entity.popView = webview;
            shareId = entity.guid;
            new ShareForIntrgral().ShareNomalText(activity, entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void shareVideo(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            jsonObject = jsonObject.getJSONObject("data");
            VideoEntity entity = new VideoEntity();
            entity.videoUrl = jsonObject.getString("videoUrl");
            entity.id = jsonObject.getString("id");
            shareId = entity.id;
            // The cover URL is the video URL with the stored "videoCover" suffix appended as is.
            entity.imgUrl = entity.videoUrl + SharedPreUtil.read("videoCover");
            entity.lectureTitile = jsonObject.getString("title");
            new ShareForIntrgral().shareVideo(activity, webview, entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    boolean collectioned;
    ImageView ivCollect;

    /**
     * The collect row is hidden for users who are not logged in, yet its click listener and
     * handler are still wired. A click only calls back; the caller decides what to do. This method
     * sets ivCollect, so it must run before clearCollect, initCollect or collect.
     */
    public void setCollect(ResultBack back) {
        if (!SharedPreUtil.read("logined").equals("1"))
            activity.findViewById(R.id.ll_collect).setVisibility(View.GONE);
        ivCollect = activity.findViewById(R.id.iv_collect);
        activity.findViewById(R.id.ll_collect).setOnClickListener(v -> {
            back.onResultBack("");
        });
        // The page reports hasCollection, "1" meaning collected, and the icon is redrawn to match;
        // the page always gets "12355" back, even after a parse failure.
        webview.registerHandler("loadDetailForCollect", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String hasCollection = jsonObject.getString("hasCollection");
                    collectioned = hasCollection.equals("1");
                    initCollect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                function.onCallBack("12355");
            }
        });
    }

    /**
     * Only the icon is reset; collectioned keeps its value.
     */
    public void clearCollect() {
        ivCollect.setImageResource(R.mipmap.icon_collect_false);
    }

    private void initCollect() {
        if (collectioned)
            ivCollect.setImageResource(R.mipmap.icon_collect_true);
        else
            ivCollect.setImageResource(R.mipmap.icon_collect_false);
    }

    /**
     * Guards collect so only one save request is in flight at a time.
     */
    boolean iscollectionExpertIng = false;

    /**
     * On a success response the local state is flipped and the icon redrawn. Any Code string
     * containing the character 0 counts as success.
     */
    public void collect(String recordID) {
        if (iscollectionExpertIng)
            return;
        iscollectionExpertIng = true;
        //收藏
        RequestParams params = new RequestParams();
        params.put("guid", UUID.randomUUID().toString());
        params.put("userID", SharedPreUtil.read("UserId"));
        params.put("recordID", recordID);
        params.put("type", 7);
        AsyncHttpClientUtil.post("/a/QuanZi/farmcollection/save", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // When the activity is gone or finishing, the response is ignored.
                if (activity == null || activity.isFinishing()) return;
                try {
                    if (response.getString("Code").contains("0")) {
                        collectioned = !collectioned;
                        initCollect();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                iscollectionExpertIng = false;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (activity == null || activity.isFinishing()) return;
                iscollectionExpertIng = false;
            }

        });
    }


    // 根据设置选择录像、拍照或从相册选择文件
    private void openImageChooserActivity() {
        // Chooses the source from the flags set by setImgCount; every path that ends without a
        // file answers the pending callbacks with null.
        if (isVideo) {
            if (isCamera)
                takeVideoUtil.takeVideo(new ResultBack() {
                    @Override
                    public void onResultBack(Object backTag) {
                        onCallBackNull();
                    }
                });
            else
                takeVideoUtil.select(new ResultBack() {
                    @Override
                    public void onResultBack(Object backTag) {
                        onCallBackNull();
                    }
                });
        } else {
            if (isCamera) {
                initCamera();
            } else if (imgMaxCount < 0) {
                takePhoto.select();
            } else {
                BaseActivity baseActivity = (BaseActivity) activity;
                baseActivity.checkSelfPermissionStorageAndCamera(new ResultBack() {
                    @Override
                    public void onResultBack(Object re) {
                        // The permission result "1" means granted; anything else answers the
                        // picker with null.
                        if (re.toString().equals("1"))
                            multiPhotoForJs.select(hasCount, new ResultBack() {
                                @Override
                                public void onResultBack(Object backTag) {
                                    onCallBackFile();
                                }
                            });
                        else
                            onCallBackNull();
                    }
                });
            }
        }
    }

    /**
     * Camera permission comes first, then a location check only when the watermark needs it; a
     * refusal at either step answers with null. On success the pending callbacks stay set until a
     * delivery method runs.
     */
    private void initCamera() {
        BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.checkSelfPermissionCamera("用于拍照或录制视频", new ResultBack() {
            @Override
            public void onResultBack(Object backTag) {
                if (backTag.toString().equals("1")) {
                    if (bridgeTool.cameraWatermarkHasLocation(cameraWatermark))
                        bridgeTool.checkLocation(new ResultBack() {
                            @Override
                            public void onResultBack(Object backTag) {
                                if (backTag.toString().equals("1"))
                                    takePhoto.takenPhoto();
                                else
                                    onCallBackNull();
                            }
                        });
                    else
                        takePhoto.takenPhoto();
                } else
                    onCallBackNull();
            }
        });
    }

    /**
     * The array callback gets the picker's whole result, which may be null; the single-Uri
     * callback gets the first element, or null when there is none.
     */
    private void onCallBackFile() {
        Uri[] results = multiPhotoForJs.results;
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(results);
        }
        if (uploadMessage != null) {
            if (results == null || results.length == 0)
                uploadMessage.onReceiveValue(null);
            else
                uploadMessage.onReceiveValue(results[0]);
        }
        uploadMessageAboveL = null;
        uploadMessage = null;
    }

    /**
     * Public so the host can forward its activity result; any result other than RESULT_OK delivers
     * null.
     */
    public void onCallBackVideo(int requestCode, int resultCode, Intent data) {
        Uri[] uri = null;
        if (resultCode == Activity.RESULT_OK)
            uri = takeVideoUtil.getUri(requestCode, data);
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(uri);
        }
        if (uploadMessage != null) {
            if (uri == null || uri.length == 0)
                uploadMessage.onReceiveValue(null);
            else
                uploadMessage.onReceiveValue(uri[0]);
        }
        uploadMessageAboveL = null;
        uploadMessage = null;
    }

    /**
     * An empty path or a file that does not exist delivers null; otherwise the file's Uri is
     * delivered. The path must not be null.
     */
    public void onCallBackFileForOne(String imgAbsolutePath) {
        Uri[] uri = null;
        File file;
        if (!imgAbsolutePath.equals("") && (file = new File(imgAbsolutePath)).exists())
            uri = new Uri[]{Uri.fromFile(file)};
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(uri);
        }
        if (uploadMessage != null) {
            if (uri == null || uri.length == 0)
                uploadMessage.onReceiveValue(null);
            else
                uploadMessage.onReceiveValue(uri[0]);
        }
        uploadMessageAboveL = null;
        uploadMessage = null;
    }

    /**
     * Cancels the pending picker so the page can open it again.
     */
    private void onCallBackNull() {
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
    }

    String miniProgram;

    /**
     * Opens data.miniProgramUrl with ACTION_VIEW; a missing key or an app that cannot handle it
     * ends in the catch.
     */
    private void getMiniProgramUrl(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            jsonObject = jsonObject.getJSONObject("data");
            miniProgram = jsonObject.getString("miniProgramUrl");
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(miniProgram)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A parse failure leaves onlineUrlPath as "" and the launch is still tried. The first package
     * is checked before the second, with mode "2" for the first and "1" for the second; if neither
     * is installed, a dialog offers the store page for the second package.
     */
    private void goToLive(String data) {
        String onlineUrlPath = "";
        try {
            JSONObject jsonObject = new JSONObject(data);
            onlineUrlPath = jsonObject.getString("onlineUrlPath");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (SysConfig.isInstalledApp("com.kuaishou.nebula")) {
            PushUtil.toKuaiShouForPassWord(onlineUrlPath, "2");
        } else if (SysConfig.isInstalledApp("com.smile.gifmaker")) {
            PushUtil.toKuaiShouForPassWord(onlineUrlPath, "1");
        } else {
            BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.showAlertDialog("您还未下载安装快手APP，下载安装快手APP后才能进入直播间哦！是否去下载快手APP？", "确定", R.color.base_color, new PositiveButtonClick() {
                @Override
                public void onClick() {
                    launchAppDetail("com.smile.gifmaker");
                }
            });
        }
    }

    /**
     * Build.BRAND is matched exactly and case-sensitively, so only the listed spellings pin a
     * store package; other brands leave the package unset and the system picks any handler for
     * market links. If the pinned store is not installed, startActivity throws, the catch prints
     * it, and nothing opens.
     */
    public void launchAppDetail(String appPkg) {
        try {
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            String mBrand = Build.BRAND;
            switch (mBrand) {
                case "Huawei":
                case "HUAWEI":
                case "HONOR":
                    intent.setPackage("com.huawei.appmarket");//华为应用商店
                    break;
                case "Meizu":
                    intent.setPackage("com.meizu.mstore");//魅族应用商店
                    break;
                case "xiaomi"://小米商店
                    intent.setPackage("com.xiaomi.market");
                    break;
                case "vivo":
                    intent.setPackage("com.bbk.appstore");
                    break;
                case "OPPO":
                    intent.setPackage("com.oppo.market");
                    break;
                case "SMARTISAN"://锤子商店
                    intent.setPackage("com.smartisan.appstore");
                    break;
            }
            // NEW_TASK opens the store in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
