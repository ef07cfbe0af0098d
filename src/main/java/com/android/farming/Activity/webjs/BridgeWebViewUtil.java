/*
 * Hosts an H5 page in a BridgeWebView and connects it to native features through named JavaScript
 * bridge handlers. The constructor sets up the WebView and loads the page, registers handlers such
 * as invokeAndroid, and installs a WebChromeClient whose file-chooser hooks route uploads to the
 * photo, camera and video helpers. invokeAndroid dispatches on the "action" field of a JSON
 * message and replies through the CallBackFunction the page supplied. The host activity must
 * forward activity results to onCallBackVideo, onCallBackFileForOne and regToWxResult so that
 * pending WebView file callbacks and the WX login callback get their answer. Upload behaviour is
 * chosen by state the page sets beforehand through setImgCount.
 */
package com.android.farming.Activity.webjs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.VoiceActivity;
import com.android.farming.Activity.query.ShowWebViewImgActivity;
import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.Activity.location.LocationManagerUtil;
import com.android.farming.Activity.location.ProvidersChangeReceiver;
import com.android.farming.Activity.user.LoginActivity;
import com.android.farming.Activity.voice.RecognizeVoiceUtil;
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
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.FileUtilNew;
import com.android.farming.util.OSUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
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
 * One instance belongs to one activity and one WebView. Its mutable fields carry state between a
 * bridge call and a later activity result, so only one upload or voice session is pending at a
 * time.
 */
public class BridgeWebViewUtil {

    public BridgeWebView webview;
    String pageName;
    Activity activity;
    public BridgeTool bridgeTool;
    /**
     * Holds the callback of the most recent getUserInfo request so it can still be answered after
     * the login flow returns.
     */
    public CallBackFunction functionLogin;
    public MultiPhotoForJs multiPhotoForJs;
    public TakePhoto takePhoto;
    public TakeVideoUtil takeVideoUtil;
    public RecognizeVoiceUtil recognizeVoiceUtil;
    public JSONArray cameraWatermark;
    /**
     * Callback of the latest invokeAndroid call of any action; startVoice and endVoice reply
     * through it, so a bridge call made between them replaces the target of the voice result.
     */
    public CallBackFunction callBackFunction;
    /**
     * Id of the most recent shareText or shareVideo item.
     */
    public String shareId = "";
    CallBackFunction regToWxFunction;
    /**
     * Upper limit for the multi-image picker; a negative value makes openImageChooserActivity use
     * the single-photo TakePhoto picker instead.
     */
    public int imgMaxCount = 1;
    /**
     * Number of images the page already holds, passed to the picker together with imgMaxCount.
     */
    int hasCount = 0;
    OnBridgeBack onBridgeBack;


    ImageView ivCollect;
    boolean collectioned;
    /**
     * Set while a collect request is in flight so repeated taps send only one request.
     */
    boolean iscollectionExpertIng;


    String miniProgram;

    //选择文件回调
    ValueCallback<Uri> uploadMessage;
    /**
     * Array callback from onShowFileChooser; uploadMessage is the single-Uri callback of the older
     * openFileChooser hooks. Every delivery path answers whichever one is set and then clears
     * both.
     */
    ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * Set by setImgCount and kept until the page sends new values; they decide whether a chooser
     * request records video, picks video, takes a photo or picks images.
     */
    boolean isCamera, isVideo;

    //-------------------------供外部调用的方法--------------------------------------------------------
    public BridgeWebViewUtil(Activity activity, BridgeWebView webview, String pageName, OnBridgeBack onBridgeBack) {
        this.activity = activity;
        this.webview = webview;
        this.pageName = pageName;
        this.onBridgeBack = onBridgeBack;
        // init loads the page before initFile installs the WebChromeClient, so any file chooser
        // the page opens is answered by the client set up below.
        init();
        initFile();
    }

    private void init() {

        // A pageName starting with "http" (which also covers "https") is taken as a full URL;
        // anything else, for example "videoList", is appended to SysConfig.h5Url().
        String url = pageName.startsWith("http") ? pageName : SysConfig.h5Url() + pageName;

        // A secure page with the native bridge loads no insecure scripts; insecure images and media
        // (the app's own servers are plain http) still show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webview.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webview.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webview.getSettings().setLoadsImagesAutomatically(false);
        }

        webview.getSettings().setTextZoom(100);
        webview.getSettings().setAppCacheEnabled(true); //缓存
        webview.getSettings().setAppCachePath(FileUtilNew.getWebViewCachePath());
        // The cache is cleared only when the stored H5 update marker differs from the one saved at
        // the last clear. Saving it afterwards makes this happen once per new H5 release rather
        // than on every page open.
        String h5UpdateTime = SharedPreUtil.read("h5UpdateTime");
        if (!SharedPreUtil.read("clearCacheTime").equals(h5UpdateTime)) {
            webview.clearHistory();
            webview.clearCache(true);
            SharedPreUtil.save("clearCacheTime", h5UpdateTime);
        }

        webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webview.loadUrl(url);
        // Bridge handlers are registered right after loadUrl starts, so they are in place by the
        // time the page script calls into native code.
        invokeWebView();
    }

    private void invokeWebView() {

        // Pushes the current user JSON to the page's functionInJs handler; the page's reply is
        // only logged.
        webview.callHandler("functionInJs", BridgeTool.getUserJson(), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Log.e("TAG", "onCallBack:" + data);
            }
        });


        //页面加载完毕
        webview.registerHandler("onPageFinished", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                onBridgeBack.onPageFinished();
            }

        });


        //获取Url
        webview.registerHandler("getH5Url", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Every slash is stripped, so "/a/b/" reaches onBridgeBack as "ab".
                data = data.replace("/", "");
                onBridgeBack.getH5Url(data);
            }

        });


        webview.registerHandler("toHomePage", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {

                // A VoiceActivity's feedback dialog is dismissed before the activity finishes.
                // MainActivity is not finished; it gets canExitApp instead.
                if (activity instanceof VoiceActivity)
                    ((VoiceActivity) activity).showFeedBackDialog.dismiss();
                if (activity instanceof MainActivity)
                    ((MainActivity) activity).canExitApp();
                else
                    activity.finish();

                function.onCallBack("");
            }

        });

        webview.registerHandler("goToLive", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                goToLive(data);
                function.onCallBack("");
            }

        });

        //调用安卓
        webview.registerHandler("invokeAndroid", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // All general native actions arrive through this one handler as JSON with an
                // "action" and an optional "data" object.
                invokeAndroid(data, function);
            }

        });

    }


    private void initFile() {
        // android上传多张图片
        multiPhotoForJs = new MultiPhotoForJs(activity, imgMaxCount);

        takePhoto = new TakePhoto(activity);

        takeVideoUtil = new TakeVideoUtil(activity);

        // On the identify page a negative limit sends chooser requests to the single-photo picker.
        if (pageName.equals("myTools/identify"))
            imgMaxCount = -2;

        // Closing the photo picker without a choice still answers the WebView with null, so the
        // page can open the chooser again.
        takePhoto.setDismissBack(new ResultBack() {
            @Override
            public void onResultBack(Object data) {
                onCallBackNull();
            }
        });

        // The videoList page keeps the default WebChromeClient, so it gets no native file chooser
        // or permission handling.
        if (pageName.equals("videoList"))
            return;

        webview.setWebChromeClient(new WebChromeClient() {
            // The three openFileChooser overloads are the hooks used by older WebView releases and
            // all fill the single-Uri callback; onShowFileChooser fills the array callback.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                // Returning true tells the WebView this client will answer filePathCallback; every
                // branch of openImageChooserActivity ends in a delivery or onCallBackNull.
                return true;
            }

            public void onPermissionRequest(PermissionRequest request) {
                if (Build.VERSION.SDK_INT >= 21) {
                    // Camera or microphone requests are granted in full only for the loaded page's
                    // origin or the H5 base origin; any other origin is denied.
                    if (isPageOrigin(request.getOrigin()))
                        request.grant(request.getResources());
                    else
                        request.deny();
                }
            }

        });

    }

    private boolean isPageOrigin(Uri origin) {
        if (origin == null)
            return false;
        // The URL is derived the same way as in init, so the check follows the page actually
        // loaded.
        String url = pageName.startsWith("http") ? pageName : SysConfig.h5Url() + pageName;
        return sameOrigin(origin, Uri.parse(url)) || sameOrigin(origin, Uri.parse(SysConfig.h5Url()));
    }

    private static boolean sameOrigin(Uri a, Uri b) {
        return a.getScheme() != null && a.getScheme().equalsIgnoreCase(b.getScheme())
                && a.getHost() != null && a.getHost().equalsIgnoreCase(b.getHost())
                && a.getPort() == b.getPort();
    }

    /**
     * Calls a named handler in the page; the reply is only logged.
     */
    public void invokeJavaScript(String action, String data) {
        webview.callHandler(action, data, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Log.e("TAG", "onCallBack:" + data);
            }
        });
    }

    public void canGoBack(String data) {
        webview.callHandler("canGoBack", data, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Log.e("TAG", "onCallBack:" + data);
            }
        });
    }


    public void invokeAndroid(String data, CallBackFunction function) {
        // Stored before parsing, so even a message that then fails to parse becomes the target for
        // later voice replies.
        callBackFunction = function;
        try {
            // BridgeTool is created on first use and then reused; downLoad is the one case that
            // builds its own instance.
            if (bridgeTool == null)
                bridgeTool = new BridgeTool(activity);
            JSONObject jsonObject = new JSONObject(data);
            // Starts as an empty object so an action without "data" can still reach its case; a
            // case that then reads a required key throws, the exception is caught below and the
            // page gets no reply.
            JSONObject jsonData = new JSONObject();
            if (jsonObject.has("data")) {
                jsonData = jsonObject.getJSONObject("data");
            }
            String action = jsonObject.getString("action");
            switch (action) {
                case "updateUserInfo":
                    MineFragmentNew.needRefreshUser = true;
                    break;
                case "getStoreInfo":
                    JSONObject userInfo = new JSONObject();
                    userInfo.put("userId", SharedPreUtil.read("UserId"));
                    userInfo.put("shopId", SharedPreUtil.read("shopId"));
                    function.onCallBack(userInfo.toString());
                    break;
                case "toWebView":   //带返回的web页面
                    Intent intentInfor = new Intent();
                    intentInfor.setClass(activity, ShowWebViewImgActivity.class);
                    // The URL is read from data.showWebViewImgUrl of the raw message; a missing
                    // key ends in the catch with no screen opened.
                    intentInfor.putExtra("url", new JSONObject(data).getJSONObject("data").getString("showWebViewImgUrl"));
                    activity.startActivity(intentInfor);
                    break;
                case "saveAuthentication":
                    SharedPreUtil.save("netIdentity", "1");
                    break;
                case "toUserHomePage":
                    bridgeTool.toUserHomePage(data);
                    break;
                case "downLoad":
                    new BridgeTool(activity).downLoad(data);
                    break;
                case "downdPdf":
                    // The page is told "1" before writing begins, so the reply does not mean the
                    // PDF has been written.
                    function.onCallBack("1");
                    bridgeTool.writePDF(jsonObject);
                    break;
                case "getLocalData":
                    // Reads the stored H5 record for this guid and returns it as is; the database
                    // helper is closed before the reply.
                    String guid1 = jsonObject.getJSONObject("data").getString("guid");
                    SystemDataBaseUtil dataBaseUtil1 = new SystemDataBaseUtil();
                    String data1 = dataBaseUtil1.getH5Data(guid1);
                    dataBaseUtil1.close();
                    function.onCallBack(data1);

                    break;
                case "getLandPoints":
                    JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("fieldIds");
                    Intent intent = new Intent(activity, FarmListActivity.class);
                    intent.putExtra("tag", "getLandPoints");
                    intent.putExtra("fieldIds", jsonArray.toString());
                    // The chosen land points come back to the activity's onActivityResult under
                    // request code 7002, not through this callback.
                    activity.startActivityForResult(intent, 7002);
                    break;
                case "launchMiniProgram":
                    bridgeTool.launchMiniProgram(activity, jsonObject);
                    break;
                case "navigation":
                    bridgeTool.navigation(activity, jsonObject);
                    break;
                case "deleteData":
                    String guid2 = jsonObject.getJSONObject("data").getString("guid");
                    SystemDataBaseUtil dataBaseUtil2 = new SystemDataBaseUtil();
                    // Changes the status of the record for this guid through updateH5DataStatue;
                    // the page gets no reply for this action.
                    dataBaseUtil2.updateH5DataStatue(guid2);
                    dataBaseUtil2.close();
                    break;
                case "screenshot":
                    String disable = jsonObject.getJSONObject("data").getString("disable");
                    if (disable.equals("1"))
                        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                    else
                        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                case "saveLocalData":
                    String guid3 = jsonObject.getJSONObject("data").getString("guid");
                    String type3 = jsonObject.getJSONObject("data").getString("type");
                    String json3 = jsonObject.getJSONObject("data").getString("json");
                    SystemDataBaseUtil dataBaseUtil3 = new SystemDataBaseUtil();
                    // Replies "1" when the insert returned a row id of 1 or more and "0"
                    // otherwise, for example when the insert returned -1.
                    long id3 = dataBaseUtil3.insertH5Data(guid3, type3, json3);
                    dataBaseUtil3.close();
                    function.onCallBack(id3 >= 1 ? "1" : "0");
                    break;
                case "versionCode":
                    // Returns the app's integer versionCode as a string, for example "42".
                    int versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
                    function.onCallBack(String.valueOf(versionCode));
                    break;

                case "getLocationInfoForAll":
                    function.onCallBack(BridgeTool.getLocationInfoForAll());
                    break;
                case "openFileOrLink":
                    bridgeTool.openFileOrLink(data);
                    break;

                case "toActivity":
                    bridgeTool.toActivity(jsonObject);
                    break;

                case "getLocationInfo":
                    // Registered first so that location is restarted when providers change even if
                    // the answer below is empty.
                    ProvidersChangeReceiver.setProvidersChangeBack(providersChangeBack);
                    // The cast assumes the host extends BaseActivity; without location the page
                    // gets an empty string.
                    if (!((BaseActivity) activity).hasLocation()) {
                        function.onCallBack("");
                        return;
                    }
                    function.onCallBack(BridgeTool.getLocationInfo());
                    break;

                case "getUserInfo":   //登录
                    functionLogin = function;
                    // The callback is kept in functionLogin as well, so the answer can be sent
                    // later if a login screen has to run first.
                    BridgeTool.getUserInfo(data, activity, function);
                    break;

                case "getSaveDataGuidList":
                    String type4 = jsonObject.getJSONObject("data").getString("type");
                    SystemDataBaseUtil dataBaseUtil4 = new SystemDataBaseUtil();
                    String idList = dataBaseUtil4.getSaveH5DataIdList(type4);
                    dataBaseUtil4.close();
                    function.onCallBack(idList);
                    break;

                case "getSaveDataList":
                    String type5 = jsonObject.getJSONObject("data").getString("type");
                    SystemDataBaseUtil dataBaseUtil5 = new SystemDataBaseUtil();
                    String list = dataBaseUtil5.getSaveH5DataList(type5);
                    dataBaseUtil5.close();
                    function.onCallBack(list);
                    break;

                case "recognizeVoice":
                    // "1" starts recognition and "0" ends it; any other value does nothing and
                    // sends no reply.
                    String voiceType = jsonData.getString("voiceType");
                    if (voiceType.equals("1"))
                        startVoice();
                    if (voiceType.equals("0"))
                        endVoice();
                    break;

                case "setImgCount":
                    setImgCount(data, function);
                    break;

                case "toLogin":
                    Intent intent1 = new Intent();
                    intent1.setClass(activity, LoginActivity.class);
                    // The login result comes back to the activity under BaseActivity.loginMine.
                    activity.startActivityForResult(intent1, BaseActivity.loginMine);
                    break;
                case "regToWxJN":
                case "regToWxQD":
                    // Any earlier auth code is cleared before the request, so regToWxResult only
                    // sees a code produced by this attempt.
                    SharedPreUtil.save("sendAuthRespCode", "");
                    regToWxFunction = function;
                    bridgeTool.regToWx(action);
                    break;

                case "shareText":
                    shareText(data);
                    break;

                case "shareVideo":
                    shareVideo(data);
                    break;

                case "payment":
                    // The page is answered with an empty string before the payment request is
                    // sent, so the payment outcome never arrives through this callback.
                    PayReq payReq = BridgeTool.getPayReq(activity, data);
                    function.onCallBack("");
                    if (payReq != null) {
                        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
                        api.registerApp(payReq.appId);
                        api.sendReq(payReq);
                    }
                    break;
                case "call":
                    BridgeTool.call(data, activity);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startVoice() {

        ((BaseActivity) activity).checkSelfPermissionRecord("用于读取语音", new ResultBack() {
            @Override
            public void onResultBack(Object data) {
                // A permission result of "1" means granted; the recognizer is created once and
                // reused for later sessions.
                if (data.toString().equals("1")) {
                    if (recognizeVoiceUtil == null)
                        recognizeVoiceUtil = new RecognizeVoiceUtil(activity, null);
                    recognizeVoiceUtil.startRecognize();
                }
                try {
                    JSONObject jsonObject = new JSONObject();
                    // Replies {"state":1,"message":...} when recognition starts, or state 0 when
                    // permission was refused, through the callback of the latest invokeAndroid
                    // call.
                    jsonObject.put("state", StrUtil.convertInt(data.toString()));
                    jsonObject.put("message", data.toString().equals("1") ? "开始识别" : "未开启语音权限");
                    callBackFunction.onCallBack(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    private void endVoice() {
        // When no session has ever started, nothing is sent back to the page.
        if (recognizeVoiceUtil != null) {
            recognizeVoiceUtil.endRecognize();
            try {
                JSONObject jsonObject = new JSONObject();
                // State is 0 when nothing was recognized and 1 otherwise, with the text in
                // "result".
                jsonObject.put("state", recognizeVoiceUtil.voiceResult.equals("") ? 0 : 1);
                jsonObject.put("result", recognizeVoiceUtil.voiceResult);
                callBackFunction.onCallBack(jsonObject.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared after reporting so the next session does not return text from the one
            // before.
            recognizeVoiceUtil.voiceResult = "";
        }
    }

    int count = 0;

    /**
     * Called once the auth screen returns. The stored code is read and erased, so the same code is
     * never exchanged twice.
     */
    public void regToWxResult() {
        count++;
        String sendAuthRespCode = SharedPreUtil.read("sendAuthRespCode");
        SharedPreUtil.save("sendAuthRespCode", "");
        if (regToWxFunction != null) {
            // An empty code means no authorization was returned; the page gets an empty string and
            // the callback is dropped.
            if (sendAuthRespCode.equals("")) {
                regToWxFunction.onCallBack("");
                regToWxFunction = null;
            } else {
                // A non-empty code is exchanged asynchronously; the page receives whatever
                // getOpenID returns and the callback is then cleared.
                bridgeTool.getOpenID(sendAuthRespCode, new ResultBack() {
                    @Override
                    public void onResultBack(Object data) {
                        regToWxFunction.onCallBack(data.toString());
                        regToWxFunction = null;
                    }
                });
            }
        }
    }


    private void setImgCount(String data, CallBackFunction function) {
        try {
            // Example: {"data":{"imgMaxCount":3,"imgCount":1,"isCamera":"0"}} gives a picker
            // limited to 3 images with 1 counted as already held, photos picked rather than taken,
            // and isVideo left at its earlier value.
            JSONObject jsonObject = new JSONObject(data).getJSONObject("data");
            imgMaxCount = jsonObject.getInt("imgMaxCount");
            multiPhotoForJs = new MultiPhotoForJs(activity, imgMaxCount);
            // If imgMaxCount or imgCount is missing, the exception skips the "1" reply; a new
            // limit may already be stored by then.
            hasCount = jsonObject.getInt("imgCount");
            if (jsonObject.has("isCamera"))
                isCamera = jsonObject.getString("isCamera").equals("1");
            if (jsonObject.has("isVideo"))
                isVideo = jsonObject.getString("isVideo").equals("1");
            if (jsonObject.has("cameraWatermark"))
                cameraWatermark = jsonObject.getJSONArray("cameraWatermark"); //用于带定位的相机上传是否显示数据
            function.onCallBack("1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void shareText(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data).getJSONObject("data");
            ShareEntity shareEntity = new ShareEntity();
            // title, imgUrl, guid and shareType are required and a missing one cancels the share;
            // content and shareUrl are optional.
            shareEntity.title = jsonObject.getString("title");
            shareEntity.imgUrl = jsonObject.getString("imgUrl");
            shareEntity.guid = jsonObject.getString("guid");
            shareEntity.shareType = jsonObject.getString("shareType");
            if (jsonObject.has("content"))
                shareEntity.content = jsonObject.getString("content");
            if (jsonObject.has("shareUrl"))
                shareEntity.shareUrl = jsonObject.getString("shareUrl");
            // The WebView is given as the anchor view for the share popup.
            shareEntity.popView = webview;
            shareId = shareEntity.guid;
            new ShareForIntrgral().ShareNomalText(activity, shareEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void shareVideo(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data).getJSONObject("data");
            VideoEntity videoEntity = new VideoEntity();
            videoEntity.videoUrl = jsonObject.getString("videoUrl");
            videoEntity.id = jsonObject.getString("id");
            shareId = videoEntity.id;
            // The cover image URL is the video URL with the stored "videoCover" suffix appended.
            videoEntity.imgUrl = videoEntity.videoUrl + SharedPreUtil.read("videoCover"); //封面
            videoEntity.lectureTitile = jsonObject.getString("title");
            new ShareForIntrgral().shareVideo(activity, webview, videoEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs when the location providers change; it restarts updates only if the activity is still
     * alive and location is available.
     */
    ResultBack providersChangeBack = new ResultBack() {
        @Override
        public void onResultBack(Object data) {
            if (activity != null && !activity.isFinishing() && LocationHelper.isLocationAvailable())
                LocationManagerUtil.getInstance().startLocation();
        }
    };


    public void setCollect(ResultBack back) {
        // When the user is not logged in the collect row is hidden, but its listener is still
        // attached below.
        if (!SharedPreUtil.read("logined").equals("1"))
            activity.findViewById(R.id.ll_collect).setVisibility(View.GONE);
        // Must be called before clearCollect or any loadDetailForCollect message, because those
        // use ivCollect.
        ivCollect = (ImageView) activity.findViewById(R.id.iv_collect);
        activity.findViewById(R.id.ll_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back.onResultBack("");
            }
        });
        webview.registerHandler("loadDetailForCollect", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // The page reports whether the item is already collected ("1") so the icon
                    // shows the right starting state.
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
     * Each tap posts a save request with a fresh random guid and type 7.
     */
    public void collect(String articleId) {

        if (iscollectionExpertIng)
            return;
        iscollectionExpertIng = true;
        RequestParams params = new RequestParams();
        params.put("guid", UUID.randomUUID().toString());
        params.put("userID", SharedPreUtil.read("UserId"));
        params.put("recordID", articleId);
        params.put("type", 7);
        AsyncHttpClientUtil.post("/a/QuanZi/farmcollection/save", params, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                if (activity != null && !activity.isFinishing()) {
                    try {
                        String str = response.getString("Code");
                        // Any Code containing the character "0" counts as success and flips the
                        // collected state and icon.
                        if (str.contains("0")) {
                            collectioned = !collectioned;
                            initCollect();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The in-flight flag is reset only while the activity is still alive; after it
                    // finishes, the flag stays set.
                    iscollectionExpertIng = false;
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);

                if (activity != null && !activity.isFinishing())
                    iscollectionExpertIng = false;
            }
        });
    }

    //--------------------------------------获取回调图片---------------------------------------------------

    public final static int toAndroidActivity = 800;

    /**
     * Opens the video, camera or image picker for the pending file chooser request
     */
    private void openImageChooserActivity() {
        // Video takes priority over photos; isCamera then chooses between recording a new video
        // and picking an existing one.
        if (isVideo) {
            if (isCamera)
                takeVideoUtil.takeVideo(new ResultBack() {
                    @Override
                    public void onResultBack(Object data) {
                        onCallBackNull();
                    }
                });
            else
                takeVideoUtil.select(new ResultBack() {
                    @Override
                    public void onResultBack(Object data) {
                        onCallBackNull();
                    }
                });
            return;
        }
        if (isCamera) {
            initCamera();
            return;
        }
        // A negative limit picks a single image through TakePhoto. Otherwise the multi-picker
        // runs, and a result of "1" delivers its selected URIs while anything else cancels.
        if (imgMaxCount < 0)
            takePhoto.select();
        else
            multiPhotoForJs.showSelectDialog(hasCount, new ResultBack() {
                @Override
                public void onResultBack(Object data) {
                    if (data.toString().equals("1"))
                        onCallBackFile();
                    else {
                        onCallBackNull();
                    }
                }
            });


    }

    //拍摄开始
    private void initCamera() {
        ((BaseActivity) activity).checkSelfPermissionCamera("用于拍摄照片或视频", new ResultBack() {
            @Override
            public void onResultBack(Object data) {
                if (data.toString().equals("1")) {
                    // When the watermark settings include location, a photo is taken only after
                    // the location check passes; otherwise the chooser is answered with null.
                    if (bridgeTool.cameraWatermarkHasLocation(cameraWatermark)) {
                        bridgeTool.checkLocation(new ResultBack() {
                            @Override
                            public void onResultBack(Object data) {
                                if (data.toString().equals("1"))
                                    takePhoto.takenPhoto();
                                else
                                    onCallBackNull();
                            }
                        });
                    } else
                        takePhoto.takenPhoto();
                } else
                    onCallBackNull();
            }
        });
    }


    // after 选择回调
    private void onCallBackFile() {
        // The whole array goes to the newer callback; the older one can take a single Uri, so it
        // gets the first result or null when there is none.
        Uri[] results = multiPhotoForJs.results;
        if (uploadMessageAboveL != null)
            uploadMessageAboveL.onReceiveValue(results);
        if (uploadMessage != null) {
            if (results == null || results.length == 0)
                uploadMessage.onReceiveValue(null);
            else
                uploadMessage.onReceiveValue(results[0]);
        }

        // Both callbacks are cleared so a late result is not delivered twice.
        uploadMessageAboveL = null;
        uploadMessage = null;
    }


    public void onCallBackVideo(int requestCode, int resultCode, Intent data) {
        Uri[] results = null;

        // A cancelled or failed capture leaves results null, which still answers the pending
        // chooser and frees it for the next request.
        if (resultCode == Activity.RESULT_OK)
            results = takeVideoUtil.getUri(requestCode, data);

        if (uploadMessageAboveL != null)
            uploadMessageAboveL.onReceiveValue(results);
        if (uploadMessage != null) {
            if (results == null || results.length == 0)
                uploadMessage.onReceiveValue(null);
            else
                uploadMessage.onReceiveValue(results[0]);
        }

        uploadMessageAboveL = null;
        uploadMessage = null;
    }

    //直接返回图片地址
    public void onCallBackFileForOne(String path) {

        Uri[] results = null;

        if (!path.equals("")) {
            File image = new File(path);
            if (image.exists())
                results = new Uri[]{Uri.fromFile(image)};
        }

        if (uploadMessageAboveL != null)
            uploadMessageAboveL.onReceiveValue(results);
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
     * Cancels any pending chooser request with null; the WebView can then open the chooser again.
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

    private void goToLive(String data) {
        // Stays empty if the message has no onlineUrlPath, and the empty code is still passed on.
        String verificationCode = "";
        try {
            JSONObject jsonObject = new JSONObject(data);
            verificationCode = jsonObject.getString("onlineUrlPath");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The code goes to the first installed package in SysConfig.kuaishouPackages, in list
        // order; if none is installed, a dialog offers to open the store page instead.
        for (String packageName : SysConfig.kuaishouPackages) {
            if (SysConfig.isInstalledApp(packageName)) {
                PushUtil.toKuaiShouForPassWord(verificationCode, packageName);    //暗码进入
                return;
            }
        }

        ((BaseActivity) activity).showAlertDialog("您还未下载安装快手APP，下载安装快手APP后才能进入直播间,是否去下载？", "确定", R.color.base_color, new PositiveButtonClick() {
            @Override
            public void onClick() {
                OSUtil.launchAppDetail(activity, "com.smile.gifmaker");
            }
        });
    }

    public void launchAppDetail(String appPkg) {
        try {
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // The brand match is case-sensitive and only the listed spellings pin a store package.
            // For any other brand no package is set, so any app that handles market links may
            // open.
            switch (Build.BRAND) {
                case "xiaomi":
                    intent.setPackage("com.xiaomi.market");
                    break;
                case "Huawei":
                case "HUAWEI":
                case "HONOR":
                    intent.setPackage("com.huawei.appmarket");
                    break;
                case "Meizu":
                    intent.setPackage("com.meizu.mstore");
                    break;
                case "OPPO":
                    intent.setPackage("com.oppo.market");
                    break;
                case "vivo":
                    intent.setPackage("com.bbk.appstore");
                    break;
                case "SMARTISAN":
                    intent.setPackage("com.smartisan.appstore");
                    break;
            }
            // FLAG_ACTIVITY_NEW_TASK lets the store open in its own task; any failure to start it,
            // such as no matching store app, is caught and only logged.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
