/*
 * Wraps a BridgeWebView (on the X5 web engine) so an H5 page can drive native features of the host
 * Activity. The constructor configures the view and loads the page, registers the named JS
 * handlers, then prepares the photo pickers. Most page requests arrive through the "invokeAndroid"
 * handler as JSON carrying an "action" and are dispatched to sharing, login, payment, location,
 * navigation and file helpers. Some actions park their JS callback in a field so that a later
 * public method (regToWxResult, payReqToWxResult) can answer it once the external flow returns.
 * File chooser callbacks and collection state are also held here and cleared or toggled as results
 * arrive.
 */
package com.android.farming.X5;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.android.farming.Activity.user.LoginActivity;
import com.android.farming.Activity.query.ShowWebViewImgActivity;
import com.android.farming.Activity.webjs.BridgeTool;
import com.android.farming.R;
import com.android.farming.X5.jsbridge.BridgeHandler;
import com.android.farming.X5.jsbridge.BridgeWebView;
import com.android.farming.X5.jsbridge.BridgeWebViewClient;
import com.android.farming.X5.jsbridge.CallBackFunction;
import com.android.farming.alicloud.PushUtil;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.SysConfig;
import com.android.farming.entity.VideoEntity;
import com.android.farming.fragment.main.MineFragmentNew;
import com.android.farming.interfaces.OnBridgeBack;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.photo.MultiPhotoForJs;
import com.android.farming.photo.TakePhoto;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.wxapi.ShareEntity;
import com.android.farming.wxapi.ShareForIntrgral;
import com.android.farming.wxapi.SnsapiUserinfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class BridgeX5Util {
    /**
     * Prefix read from the saved "h5Url" value when pageName is a relative path; stays "" when
     * pageName is already a full http URL.
     */
    public String serviceUrl = "";
    /**
     * Key under which a finished page load is recorded; it is only given a value in init11, and
     * the onPageFinished handler writes to it only when it is non-empty.
     */
    String cacheTag = "";

    Activity activity;
    BridgeWebView webview;
    public TakePhoto takePhoto;

    MultiPhotoForJs multiPhotoForJs;

    String pageName;

    /**
     * Limit handed to MultiPhotoForJs and replaced by the page through setImgCount; a negative
     * value makes startTakePhoto use the single-photo TakePhoto path instead.
     */
    public int imgMaxCount=1;
    int  hasCount =0;//上传的时候，展示已经有的图片数量

    /**
     * Pending file chooser callback that takes a single Uri; it is answered with the first picked
     * Uri or null and then cleared.
     */
    ValueCallback<Uri> uploadMessage;

    /**
     * Pending file chooser callback that takes a Uri array; it is answered with the whole array or
     * null and then cleared.
     */
    ValueCallback<Uri[]> uploadMessageAboveL;

    LinearLayout loadView;

    ProgressBar loadingProgress; // 缓存计算时的进度条

    ProgressBar progressBar; //全局加载进度条

    ImageView ivCollect;
    /**
     * Local view of whether the current record is collected; it is set from the page's
     * "loadDetailForCollect" data and flipped after each successful save.
     */
    boolean collectioned;

    /**
     * Guard that keeps collect() to one request at a time; it is set before the post and cleared
     * in the response handlers.
     */
    boolean iscollectionExpertIng;


    /**
     * Id of the item last passed to a share call; shareText and shareVideo overwrite it before the
     * share starts.
     */
    public String shareId = ""; //分享出去的ID

    OnBridgeBack onBridgeBack;

    /**
     * Order matters: init sets up the views and starts loading, initBridge registers the handlers
     * the page calls, and initFile builds the pickers with the default imgMaxCount of 1.
     */
    public BridgeX5Util(Activity activity01, BridgeWebView webview01, String pageName0, OnBridgeBack onBridgeBack0) {
        activity = activity01;
        webview = webview01;
        pageName = pageName0;
        onBridgeBack = onBridgeBack0;
        init();
        initBridge();
        initFile();
    }

    /**
     * Looks up the progress views, which must exist in the Activity layout because they are used
     * later without null checks.
     */
    private void init() {
        loadingProgress = activity.findViewById(R.id.loading_progress);
        progressBar=activity.findViewById(R.id.progress_bar);
        loadView=activity.findViewById(R.id.ll_bar);
        // The extension object can be null, so the scroll bar setting is applied only when it is
        // present.
        IX5WebViewExtension ix5 = webview.getX5WebViewExtension();
        if (ix5 != null) {
            ix5.setScrollBarFadingEnabled(false);
        }

        WebSettings webSetting = webview.getSettings();
        webSetting.setUseWideViewPort(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setDefaultTextEncodingName("UTF-8");
        webSetting.setDomStorageEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setAllowFileAccess(true);
        webSetting.setAppCacheEnabled(true);
        // Both database and app cache storage are placed in the app's own cache directory.
        String cacheDirPath = activity.getApplicationContext().getCacheDir().getAbsolutePath();
        webSetting.setDatabasePath(cacheDirPath);
        webSetting.setAppCachePath(cacheDirPath);
        webSetting.setDatabaseEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setSupportZoom(false);
        // The setter is only called on API 16 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSetting.setAllowUniversalAccessFromFileURLs(false);
        }
        webview.setWebViewClient(new MyWebViewClient(webview));

        // Progress below 100 shows the global bar at that value; exactly 100 hides both the bar
        // and the ll_bar loading layout.
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                if(i==100) {
                    progressBar.setVisibility(View.GONE);
                    loadView.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(i);
                }
            }
        });

        // Example: a pageName that starts with "http" is loaded as is; a relative name such as
        // "videoList" is appended to the stored prefix. When no prefix is stored, url stays "" and
        // that empty string is what gets loaded.
        String url = "";
        if (pageName.startsWith("http")) {
            url = pageName;
        } else {
            serviceUrl = SharedPreUtil.read("h5Url");
            if (!serviceUrl.equals("")) {
                url = serviceUrl + pageName;
            }
        }
        webview.loadUrl(url);
    }


    private void initBridge() {
        // Pushes the current user JSON to the page's "functionInJs" handler at construction time;
        // the reply is only logged.
        webview.callHandler("functionInJs", BridgeTool.getUserJson(), new CallBackFunction() {
            @Override
            public void onCallBack(String result) {
                Log.e("TAG", "onCallBack:" + result);
            }
        });

        //各种缓存加载完成后，告知安卓，移除加载动画
        webview.registerHandler("onPageFinished", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                // Records that this page finished loading under cacheTag, which init11 reads to
                // decide whether app cache may be used.
                if (!cacheTag.equals("")) {
                    SharedPreUtil.save(cacheTag, "1");
                }
                loadingProgress.setVisibility(View.GONE);
            }
        });
        //获取H5URL
        webview.registerHandler("getH5Url", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                // Every "/" is removed, not just the leading one: "/a/b" becomes "ab" before it is
                // passed to onBridgeBack.
                String url=s.replace("/","");
                onBridgeBack.getH5Url(url);
            }
        });
        //回到首页
        webview.registerHandler("toHomePage", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                // Closes the hosting Activity and then replies with an empty string.
                activity.finish();
                callBackFunction.onCallBack("");
            }
        });
        //去直播
        webview.registerHandler("goToLive", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                goToLive(s);
                callBackFunction.onCallBack("");
            }
        });
        // Single entry point for most page requests; the JSON payload and its reply callback are
        // passed to invokeAndroid.
        webview.registerHandler("invokeAndroid", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                invokeAndroid(data, function);
            }
        });
    }

    /**
     * Alternative load path: it picks the URL the same way as init and enables JavaScript. App
     * cache is turned on only when a saved "h5UpdateTime" exists and the page was marked finished
     * under updateTime + pageName. Example: update time "T" and page "p" give cacheTag "Tp", so
     * after a finished load stores "1" under "Tp", the next call enables the cache. The cache mode
     * is then set to LOAD_NO_CACHE regardless.
     */
    private void init11() {
        String url = "";
        if (pageName.startsWith("http")) {
            url = pageName;
        } else {
            serviceUrl = SharedPreUtil.read("h5Url");
            if (!serviceUrl.equals("")) {
                url = serviceUrl + pageName;
            }
        }
        webview.getSettings().setJavaScriptEnabled(true);
        String updateTime = SharedPreUtil.read("h5UpdateTime");
        if (updateTime.equals("")) {
            webview.getSettings().setAppCacheEnabled(false);
        } else {
            cacheTag = updateTime + pageName;
            String flag01 = SharedPreUtil.read(cacheTag);
            if (flag01.equals("")) {
                webview.getSettings().setAppCacheEnabled(false);
            } else {
                webview.getSettings().setAppCacheEnabled(true);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webview.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webview.getSettings().setLoadsImagesAutomatically(false);
        }
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.loadUrl(url);
    }


    private void initFile() {
        // Built with the current imgMaxCount (1 at construction); setImgCount replaces this
        // instance when the page sends new limits.
        multiPhotoForJs = new MultiPhotoForJs(activity, imgMaxCount);
        takePhoto = new TakePhoto(activity);

        // When the photo dialog is dismissed, any pending file chooser callback is answered with
        // null so the page is not left waiting.
        takePhoto.setDismissBack(new ResultBack() {
            @Override
            public void onResultBack(Object o) {
                onCallBackNull();
            }
        });
        if (pageName.equals("videoList")) {

        }
    }

    /**
     * 向js发通知
     */
    public void invokeJavaScript(String functionName, String str) {
        // Sends str to the named page handler; the page's reply is only logged.
        webview.callHandler(functionName, str, new CallBackFunction() {
            @Override
            public void onCallBack(String result) {
                Log.e("TAG", "onCallBack:" + result);
            }
        });
    }

    /**
     * 安卓返回键是，告诉web
     */
    public void canGoBack(String msg) {
        // Passes the back key event to the page's "canGoBack" handler; whatever the page answers
        // is only logged.
        webview.callHandler("canGoBack", msg, new CallBackFunction() {
            @Override
            public void onCallBack(String result) {
                Log.e("TAG", "onCallBack:" + result);
            }
        });
    }

    /**
     * Reply callback kept for the "getUserInfo" action so it can still be answered after the call
     * returns.
     */
    public CallBackFunction functionLogin;

    /**
     * Callback waiting for the WeChat auth result; regToWxResult answers it once and clears it.
     */
    CallBackFunction regToWxFunction;

    /**
     * Callback waiting for the payment result; payReqToWxResult answers it once and clears it.
     */
    CallBackFunction payReqToWxFunction;
    /**
     * Reads "action" from the JSON and dispatches on it. Only some actions answer the page:
     * getLocationInfo, getLocationInfoForAll, getStoreInfo, setImgCount, and payment when no
     * request can be built answer at once, while regToWx and payment answer later. Unknown actions
     * do nothing. Malformed JSON or a missing "action" key is caught and printed, and the page
     * gets no reply.
     */
    private void invokeAndroid(final String data, final CallBackFunction functionLogin0) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String action = jsonObject.getString("action");

            switch (action) {
                case "getUserInfo":
                    functionLogin=functionLogin0;
                    BridgeX5Tool.getUserInfo(data,activity,functionLogin);
                    break;
                case "shareText":
                    shareText(data);
                    break;
                case "shareVideo":
                    shareVideo(data);
                    break;
                case "getLocationInfo":
                    String addres = BridgeTool.getLocationInfo();
                    //"广东省,深圳市,福田区"
                    functionLogin0.onCallBack(addres);
                    break;
                case "setImgCount":
                    setImgCount(data, functionLogin0);
                    break;
                case "regToWx": //微信登录
                    // Clears the saved auth code before starting login, so regToWxResult reports
                    // "" unless a new code is saved in between.
                    SharedPreUtil.save("sendAuthRespCode","");
                    regToWxFunction=functionLogin0;
                    new SnsapiUserinfo(activity).regToWx();
                    break;
                case "payment": //微信支付
                    PayReq payReq = BridgeTool.getPayReq(activity,data);
                    // When BridgeTool cannot build a request, the page gets an empty reply at once
                    // and nothing is sent to WeChat.
                    if(payReq==null){
                        functionLogin0.onCallBack("");
                    }else{
                        // The API is registered with the appId taken from the request itself
                        // before sending; the callback is stored only after the send, for
                        // payReqToWxResult.
                        IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, null);
                        String WXappId=payReq.appId;
                        msgApi.registerApp(WXappId);
                        msgApi.sendReq(payReq);
                        payReqToWxFunction=functionLogin0;
                    }
                    break;
                case "call":
                    BridgeTool.call(data,activity);
                    break;
                case "downLoad":
                    BridgeTool bridgeTool=new BridgeTool(activity);
                    bridgeTool.downLoad(data);
                    break;
                case "miniProgram":
                    getMiniProgramUrl(data);
                    break;
                case "toLogin":
                    Intent intent1=new Intent();
                    intent1.setClass(activity,LoginActivity.class);
                    activity.startActivity(intent1);
                    break;
                case "toWebView":
                    Intent intent=new Intent();
                    intent.setClass(activity,ShowWebViewImgActivity.class);
                    // Requires data.showWebViewImgUrl; if it is missing the exception skips
                    // startActivity and goes to the outer catch.
                    String url=new JSONObject(data).getJSONObject("data").getString("showWebViewImgUrl");
                    intent.putExtra("url",url);
                    activity.startActivity(intent);
                    break;
                case "getStoreInfo":
                    // Replies with a JSON object holding the saved "UserId" and "shopId" values.
                    JSONObject local = new JSONObject();
                    local.put("userId", SharedPreUtil.read("UserId"));
                    local.put("shopId", SharedPreUtil.read("shopId"));
                    String str = local.toString();
                    functionLogin0.onCallBack(str);
                    break;
                case "updateUserInfo":
                    // Only sets a static flag; no reply is sent to the page.
                    MineFragmentNew.needRefreshUser=true; //刷新标志位
                    break;
                case "getLocationInfoForAll":
                    String addresAll = BridgeTool.getLocationInfoForAll();
                    //"广东省,深圳市,福田区"
                    functionLogin0.onCallBack(addresAll);
                    break;
                case "openFileOrLink"://打开文件或者链接
                    BridgeTool bridgeTooltest=new BridgeTool(activity);
                    bridgeTooltest.openFileOrLink(data);
                    break;
                case "toUserHomePage"://跳转到用户信息界面
                    BridgeTool bridgeTooltoUserHomePage = new BridgeTool(activity);
                    bridgeTooltoUserHomePage.toUserHomePage(data);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 微信登录回调
     */
    public void regToWxResult(){
        // Reads the code saved under "sendAuthRespCode" and, if a login request is pending,
        // replies with {"code": value}. The callback is nulled afterwards, so a second call does
        // nothing.
        String code = SharedPreUtil.read("sendAuthRespCode");
        if(regToWxFunction!=null){
            JSONObject result = new JSONObject();
            try {
                result.put("code",code);
            }catch (Exception e){
                e.printStackTrace();
            }
            regToWxFunction.onCallBack(result.toString());
            regToWxFunction=null;
        }
    }

    /**
     * 微信支付回调
     */
    public void payReqToWxResult(){
        // Replies with an empty string regardless of the payment outcome, and only once per stored
        // callback.
        if(payReqToWxFunction!=null){
            payReqToWxFunction.onCallBack("");
            payReqToWxFunction=null;
        }
    }

    /**
     * Reads data.imgMaxCount and data.imgCount. imgMaxCount and the new MultiPhotoForJs are set
     * before imgCount is read, so a missing imgCount leaves the new limit in place but sends no
     * "1" reply. Example: imgMaxCount 3 with imgCount 1 lets the picker be opened with one image
     * already counted.
     */
    private void setImgCount(String data, CallBackFunction functionLogin) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject jb = jsonObject.getJSONObject("data");
            imgMaxCount = jb.getInt("imgMaxCount");

            multiPhotoForJs = new MultiPhotoForJs(activity, imgMaxCount);
            hasCount=jb.getInt("imgCount");

            functionLogin.onCallBack("1");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * title, imgUrl, guid and shareType are required; a missing one aborts before sharing. content
     * and shareUrl are copied only when present. The WebView serves as the anchor view for the
     * share popup.
     */
    private void shareText(final String data) {
        try {
            JSONObject contentJSONObject = new JSONObject(data);
            JSONObject jb = contentJSONObject.getJSONObject("data");

            ShareEntity shareEntity = new ShareEntity();
            shareEntity.title = jb.getString("title");
            shareEntity.imgUrl = jb.getString("imgUrl");
            shareEntity.guid = jb.getString("guid");
            shareEntity.shareType = jb.getString("shareType");

            if (jb.has("content")) {
                shareEntity.content = jb.getString("content");
            }
            if (jb.has("shareUrl")) {
                shareEntity.shareUrl = jb.getString("shareUrl");
            }

            shareEntity.popView = webview;
            shareId = shareEntity.guid;
            new ShareForIntrgral().ShareNomalText(activity, shareEntity);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cover URL is the video URL with the saved "videoCover" value appended, so "v" plus a
     * stored "c" gives "vc". A missing videoUrl, id or title aborts the share.
     */
    private void shareVideo(final String data) {
        try {
            JSONObject obj = new JSONObject(data);
            JSONObject jb = obj.getJSONObject("data");

            VideoEntity videoEntity = new VideoEntity();

            videoEntity.videoUrl = jb.getString("videoUrl");
            videoEntity.id = jb.getString("id");

            shareId = videoEntity.id;

            videoEntity.imgUrl = videoEntity.videoUrl + SharedPreUtil.read("videoCover");
            videoEntity.lectureTitile = jb.getString("title");

            new ShareForIntrgral().shareVideo(activity, webview, videoEntity);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be called before clearCollect or initCollect, because those use ivCollect, which is
     * only assigned here. When the user is not logged in the collect button is hidden, but its
     * click listener and the handler are still set up.
     */
    public void setCollect(final ResultBack resultBack) {
        if(!SharedPreUtil.read("logined").equals("1")){
            activity.findViewById(R.id.ll_collect).setVisibility(View.GONE);
        }

        ivCollect = activity.findViewById(R.id.iv_collect);
        activity.findViewById(R.id.ll_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultBack.onResultBack("");
            }
        });
        webview.registerHandler("loadDetailForCollect", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                // Only hasCollection equal to "1" counts as collected; any other value clears the
                // flag. The page gets the fixed reply even when parsing fails.
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String str = jsonObject.getString("hasCollection");
                    collectioned = str.equals("1") ? true : false;
                    initCollect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                callBackFunction.onCallBack("12355");
            }
        });
    }

    /**
     * Resets the icon only; collectioned keeps its value, so a later initCollect can show the old
     * state again.
     */
    public void clearCollect() {
        ivCollect.setImageResource(R.mipmap.icon_collect_false);
    }

    private void initCollect() {
        if (collectioned) {
            ivCollect.setImageResource(R.mipmap.icon_collect_true);
        } else {
            ivCollect.setImageResource(R.mipmap.icon_collect_false);
        }
    }

    //收藏
    public void collect(String guid) {
        // A tap while a save is in flight is ignored.
        if (iscollectionExpertIng) {
            return;
        }
        iscollectionExpertIng = true;
        RequestParams params = new RequestParams();
        // Each save sends a new random guid; the record being collected goes in recordID and the
        // type is fixed at 7.
        params.put("guid", UUID.randomUUID().toString());
        params.put("userID", SharedPreUtil.read("UserId"));
        params.put("recordID", guid);
        params.put("type", 7);

        AsyncHttpClientUtil.post("/a/QuanZi/farmcollection/save", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
                super.onSuccess(i, headers, jsonObject);
                // If the Activity is gone or finishing, the handler returns before clearing
                // iscollectionExpertIng.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                try {
                    String code = jsonObject.getString("Code");
                    // On a matching Code the state is flipped locally rather than read back from
                    // the server; the in-flight flag is cleared whether or not the JSON parsed.
                    if (code.contains("0")) {
                        collectioned = !collectioned;
                        initCollect();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                iscollectionExpertIng = false;
            }

            @Override
            public void onFailure(int i, Header[] headers, Throwable throwable, JSONObject jsonObject) {
                super.onFailure(i, headers, throwable, jsonObject);
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                iscollectionExpertIng = false;
            }
        });
    }


    private void openImageChooserActivity() {
        ((BaseActivity) activity).checkSelfPermissionStorageAndCamera(new ResultBack() {
            @Override
            public void onResultBack(Object o) {
                if (o.toString().equals("1")) {
                    startTakePhoto();
                } else {
                    onCallBackNull();
                }
            }
        });
    }

    private void startTakePhoto() {
        // A negative limit uses the single TakePhoto flow, whose result comes back through
        // onCallBackFileForOne or the dismiss callback; otherwise the multi picker is opened with
        // the already present count.
        if (imgMaxCount < 0) {
            takePhoto.select();
        } else {
            multiPhotoForJs.select(hasCount, new ResultBack() {
                @Override
                public void onResultBack(Object o) {
                    onCallBackFile();
                }
            });
        }
    }

    private void onCallBackFile() {
        // Both callback styles are served from the same results; the older single-Uri one gets
        // only the first Uri, or null when nothing was picked. Both fields are cleared so each
        // chooser request is answered once.
        Uri[] uris = multiPhotoForJs.results;
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(uris);
        }
        if (uploadMessage != null) {
            if (uris == null || uris.length == 0) {
                uploadMessage.onReceiveValue(null);
            } else {
                uploadMessage.onReceiveValue(uris[0]);
            }
        }
        uploadMessageAboveL = null;
        uploadMessage = null;
    }

    //传空路径或文件不存在时，相片为空
    public void onCallBackFileForOne(String path) {
        // An empty path or a file that does not exist yields null for both callbacks instead of an
        // empty array.
        Uri[] uris = null;
        if (!path.equals("")) {
            File photoFile = new File(path);
            if (photoFile.exists()) {
                uris = new Uri[]{Uri.fromFile(photoFile)};
            }
        }
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(uris);
        }
        if (uploadMessage != null) {
            if (uris == null || uris.length == 0) {
                uploadMessage.onReceiveValue(null);
            } else {
                uploadMessage.onReceiveValue(uris[0]);
            }
        }
        uploadMessageAboveL = null;
        uploadMessage = null;
    }

    /**
     * Cancels any pending chooser by answering null, clearing each field only if it was set.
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


    /**
     * 获取H5的小程序链接，并打开
     */
    String miniProgram;

    /**
     * Opens data.miniProgramUrl with a plain VIEW intent. Bad JSON, a missing key, or no app able
     * to handle the URI are all caught and printed.
     */
    private void getMiniProgramUrl(String contentStr) {
        try {
            JSONObject jsonObject = new JSONObject(contentStr);
            JSONObject jsonData = jsonObject.getJSONObject("data");
            miniProgram = jsonData.getString("miniProgramUrl");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(miniProgram));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //打开快手去直播
    private void goToLive(String contentStr) {
        // If parsing fails the id stays "" and the install checks still run with that empty value.
        String videoIDString="";
        try {
            JSONObject jsonObject = new JSONObject(contentStr);
            videoIDString=jsonObject.getString("onlineUrlPath");
        } catch (JSONException e) {
            e.printStackTrace();
        }
         // The first package is checked first and wins with mode "2"; the second gets "1". If
         // neither is installed a confirm dialog is shown, and confirming opens the store page for
         // the second package.
         if (SysConfig.isInstalledApp( "com.kuaishou.nebula")) { //"com.kuaishou.nebula"  SV
            PushUtil.toKuaiShouForPassWord(videoIDString,"2");
        } else if (SysConfig.isInstalledApp( "com.smile.gifmaker")) { //"com.smile.gifmaker" KS
            PushUtil.toKuaiShouForPassWord(videoIDString,"1");
        } else {
             ((BaseActivity) activity).showAlertDialog("您还未下载安装快手APP，下载安装快手APP后才能进入直播间哦！是否去下载快手APP？", "确定", R.color.base_color, new PositiveButtonClick() {
                 @Override
                 public void onClick() {
                     launchAppDetail("com.smile.gifmaker");
                 }
             });
        }
    }

    /**
     * 打开应用市场中该应用的详情页
     */
    public void launchAppDetail(String appPkg) {
        try {
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            switch (Build.BRAND) {
                case "xiaomi":
                    intent.setPackage("com.xiaomi.market");
                    break;
                case "HUAWEI":
                case "Huawei":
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
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Every override only calls super, so page load and error handling behave exactly as in
     * BridgeWebViewClient.
     */
    class MyWebViewClient extends BridgeWebViewClient {

        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
        }
    }
}
