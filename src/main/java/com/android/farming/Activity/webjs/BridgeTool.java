/*
 * Turns JSON messages from a web page into native Android actions. Each handler reads its
 * arguments from a "data" object and then starts activities, downloads files, returns stored user
 * or location values, or calls the WeChat SDK. Dialogs, toasts and permission checks go through
 * the host activity cast to BaseActivity. Downloads run on a worker thread and report back through
 * a Handler that dismisses the progress dialog. WeChat login runs in order: regToWx, then
 * getOpenID, then getPersonMessage, which delivers the result through the stored ResultBack.
 * Instance fields such as loadUrl, fileName, filePath, guid, openid and access_token persist
 * between calls, so overlapping calls overwrite each other.
 */
package com.android.farming.Activity.webjs;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.farming.Activity.QbsdkWebViewActivity;
import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.Activity.money.WithdrawalActivity;
import com.android.farming.Activity.user.UserHomePageActivity;
import com.android.farming.R;
import com.android.farming.alicloud.NotityWebViewActivity;
import com.android.farming.base.App;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.SysConfig;
import com.android.farming.entity.UserEntity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.MapNavigateUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.android.farming.util.WritePDF;
import com.android.farming.wxapi.KeyValue;
import com.android.farming.wxapi.ShareConst;
import com.android.farming.wxpay.MD5;
import com.android.farming.wxpay.Sha256;
import com.esri.arcgisruntime.geometry.Point;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Create one instance per hosting activity. Static helpers need no instance; the instance methods
 * share the fields below.
 */
public class BridgeTool {
    /**
     * Almost every method casts this to BaseActivity, so the activity passed in must extend it or
     * those calls throw ClassCastException.
     */
    Activity activity;
    /**
     * downLoad and openFileOrLink fill these. downLoadCheck, the worker thread and the 1001
     * message read them later.
     */
    String filePath = "", loadUrl = "", fileName = "", guid = "";
    /**
     * Both timeouts are in milliseconds (300000 ms, five minutes) and are applied to the
     * connection in startDownLoad.
     */
    public static final int connectTimeout = 300000;
    public static final int readTimeout = 300000;
    /**
     * regToWx sets these and getOpenID reads them. If getOpenID runs first, string concatenation
     * puts the text "null" into the request URL.
     */
    String appID, appSecret;
    ResultBack resultBack;
    int count;
    /**
     * Created lazily by the first navigation call and reused afterwards, so it keeps the activity
     * from that first call.
     */
    MapNavigateUtil navigateUtil;
    /**
     * A Handler built without a Looper binds to the constructing thread, so BridgeTool must be
     * created on a looper thread, normally the main one. Codes: 1001 download finished, 1002
     * download failed or rejected, 1003 file already present. Every code first dismisses the
     * progress dialog.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            ((BaseActivity) activity).dismissDialog();
            switch (msg.what) {
                case 1001:
                    Intent intent = new Intent();
                    // Asks the media scanner to index the new file so gallery-style apps can see
                    // it.
                    intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(new File(filePath));
                    intent.setData(uri);
                    App.context().sendBroadcast(intent);
                    ((BaseActivity) activity).makeToast("已下载");
                    break;
                case 1002:
                    ((BaseActivity) activity).makeToastLongFailure("下载失败");
                    break;
                case 1003:
                    ((BaseActivity) activity).makeToast("已下载");
                    break;
            }
            return false;
        }
    });

    public BridgeTool(Activity activity) {
        this.activity = activity;
    }

    /**
     * Expects {"data":{"telPhone":...}}. A missing key or malformed JSON is only printed, and no
     * call is placed.
     */
    public static void call(String data, Activity activity) {
        try {
            JSONObject jsonObject = new JSONObject(data).getJSONObject("data");
            String telPhone = jsonObject.getString("telPhone");
            ((BaseActivity) activity).callPhone(telPhone);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both loadUrl and fileName must come out non-empty, otherwise the method returns silently.
     * The download continues only when the storage permission callback reports "1".
     */
    public void downLoad(String data) {
        // Clearing these first means a parse failure leaves loadUrl empty, which triggers the
        // early return below.
        loadUrl = filePath = "";
        try {
            JSONObject jsonObject = new JSONObject(data).getJSONObject("data");
            loadUrl = jsonObject.getString("loadUrl");
            fileName = jsonObject.getString("fileName");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (loadUrl.equals("") || fileName.equals(""))
            return;

        ((BaseActivity) activity).checkSelfPermissionStorage("用于下载图片、视频或文件", new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                if (object.toString().equals("1"))
                    downLoadCheck(data);
            }
        });
    }

    /**
     * Runs only after storage permission is granted. It creates the download directory and builds
     * the target path. A name resolving outside the directory is rejected with 1002. An existing
     * file is reported as downloaded (1003) without fetching it again. Otherwise the file is
     * fetched on a new thread.
     */
    private void downLoadCheck(String data) {
        File path = new File(SysConfig.download);
        if (!path.exists())
            path.mkdirs();

        filePath = SysConfig.download + File.separator + fileName;
        File file = new File(filePath);
        // For example, a fileName of "../x.pdf" resolves to the parent of the download directory,
        // fails this check and posts 1002.
        if (!isInsideFolder(path, file)) {
            handler.sendEmptyMessage(1002);
            return;
        }
        if (file.exists()) {
            handler.sendEmptyMessage(1003);
            return;
        }

        filePath = SysConfig.download + File.separator + fileName;

        ((BaseActivity) activity).showDialog("正在下载...");

        // Network I/O has to stay off the main thread. The outcome returns to the main thread only
        // through the handler.
        new Thread() {
            @Override
            public void run() {
                boolean ok = false;
                try {
                    ok = startDownLoad(loadUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (ok)
                    handler.sendEmptyMessage(1001);
                else {
                    // Removes the partial file, so a later attempt is not mistaken for an existing
                    // download (1003).
                    file.delete();
                    handler.sendEmptyMessage(1002);
                }
            }
        }.start();
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved first. The
     * trailing separator stops a sibling such as "/d/download2/x" from matching the base
     * "/d/download". If either path cannot be resolved, the file counts as outside.
     */
    private static boolean isInsideFolder(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String target = file.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 开始下载
     *
     * @param downurl 下载地址
     * @return 下载大小与附件大小一致且不为0时返回true（附件大小未知时，下载大小不为0即返回true）
     * @throws Exception
     */
    private boolean startDownLoad(String downurl) throws Exception {
        boolean ok = false;
        long downloaded = 0;// 下载完毕的大小
        // getContentLength returns -1 when the server sends no length, which the final check
        // handles separately.
        long filesize = 0;// 附件大小

        File saveFile = new File(filePath);
        HttpURLConnection urlConnection = null;
        FileOutputStream fos = null;
        InputStream is = null;
        try {
            // 连接
            urlConnection = (HttpURLConnection) new URL(downurl)
                    .openConnection();
            urlConnection.setRequestProperty("User-Agent", "PacificHttpClient");
            urlConnection.setConnectTimeout(connectTimeout);
            urlConnection.setReadTimeout(readTimeout);

            // 附件大小
            filesize = urlConnection.getContentLength();
            // Only 404 is checked explicitly. Other error statuses surface when getInputStream
            // throws an IOException.
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                throw new Exception("fail!");
            }
            // 获取网络连接的inputstream
            is = urlConnection.getInputStream();
            // Passing false truncates any existing file instead of appending to it.
            fos = new FileOutputStream(saveFile, false);
            // 读找缓冲区
            byte[] bytes = new byte[1024 * 4];
            int len;
            // 开始读取
            while ((len = is.read(bytes)) > 0) {
                fos.write(bytes, 0, len);
                downloaded += len;
            }
            // 完毕，关闭所有链接
            if (urlConnection != null)
                urlConnection.disconnect();
            if (is != null)
                is.close();
            fos.close();
            // Examples: a length of 5000 with 5000 bytes read gives true; 4096 bytes read gives
            // false. A length of -1 with 10 bytes read gives true. A declared length of 0 always
            // gives false.
            ok = filesize < 0 ? downloaded > 0 : (downloaded == filesize) && (filesize != 0);
        } catch (Throwable e) {
            // Rethrowing sends the error to the worker thread, which treats it as failure. The
            // finally block still closes the streams.
            throw e;
        } finally {
            if (urlConnection != null)
                urlConnection.disconnect();
            if (is != null)
                is.close();
            if (fos != null)
                fos.close();
        }
        return ok;
    }

    /**
     * Needs userId, userName and headUrl all present. If any is missing, nothing opens.
     */
    public void toUserHomePage(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data).getJSONObject("data");
            String userId = jsonObject.getString("userId");
            String userName = jsonObject.getString("userName");
            String headUrl = jsonObject.getString("headUrl");
            Intent intent = new Intent(activity, UserHomePageActivity.class);
            UserEntity userEntity = new UserEntity(userId, userName, headUrl);
            intent.putExtra("userData", userEntity);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefixes the package when it is missing, so "user.UserHomePageActivity" becomes
     * "com.android.farming.user.UserHomePageActivity". Class.forName throws on an unknown name, so
     * that case ends in the catch block, not the null check. The current screen's extras are
     * copied first. Then every other key in data is added as a string extra, replacing same-named
     * ones, plus tag "fromH5".
     */
    public void toActivity(JSONObject data) {
        try {
            JSONObject jsonObject = data.getJSONObject("data");
            String activityName = jsonObject.getString("activity");
            if(!activityName.startsWith("com.android.farming."))
                activityName = "com.android.farming."+activityName;
            Class clazz = Class.forName(activityName);
            Intent intent = null;
            if (clazz != null) {
                intent = new Intent(activity, clazz);
                Bundle bundle = activity.getIntent().getExtras();
                if (bundle != null)
                    intent.putExtras(bundle);
            }
            if (intent == null)
                return;
            for (Iterator iterator = jsonObject.keys(); iterator.hasNext(); ) {
                String key = (String) iterator.next();
                if (key.equals("activity"))
                    continue;
                // getString converts numbers and booleans to their string form, so the target
                // always receives string extras.
                intent.putExtra(key, jsonObject.getString(key));
            }
            intent.putExtra("tag", "fromH5");
            // The result comes back to the host's onActivityResult under the request code
            // BridgeWebViewUtil.toAndroidActivity.
            activity.startActivityForResult(intent, BridgeWebViewUtil.toAndroidActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openFile(String data) {
        Intent intent = new Intent(activity, QbsdkWebViewActivity.class);
        // Passes the whole original JSON string on unchanged; the target activity parses it.
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }

    public static String getUserJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // userType is nUserType only for users whose stored isNetUser is "1"; everyone else
            // gets "0".
            jsonObject.put("userType", SharedPreUtil.read("isNetUser").equals("1") ? SharedPreUtil.read("nUserType") : "0");
            jsonObject.put("userId", SharedPreUtil.read("UserId"));
            jsonObject.put("name", SharedPreUtil.read("Name"));
            jsonObject.put("telphone", SharedPreUtil.read("TelPhone"));
            jsonObject.put("headUrl", SharedPreUtil.read("headUrl"));
            jsonObject.put("cityCode", SharedPreUtil.read("cityCode"));
            jsonObject.put("roleid", SharedPreUtil.read("roleid"));
            jsonObject.put("NyRecoveryUser", SharedPreUtil.read("NyRecoveryUser"));
            jsonObject.put("NozzleRegister", SharedPreUtil.read("NozzleRegister"));
            jsonObject.put("tbFarmuser", SharedPreUtil.read("tbFarmuser"));
            jsonObject.put("tbMonitornetinfo", SharedPreUtil.read("tbMonitornetinfo"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Returns 0.0 for both coordinates when no fix exists. Latitude goes into x and longitude into
     * y, but each is written under its named key.
     */
    public static String getLocationInfo() {
        JSONObject jsonObject = new JSONObject();
        double x = 0.0, y = 0.0;
        if (LocationHelper.location != null) {
            x = LocationHelper.location.getLatitude();
            y = LocationHelper.location.getLongitude();
        }
        try {
            jsonObject.put("longitude", y);
            jsonObject.put("latitude", x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static String getLocationInfoForAll() {
        double gpsLongitude = 0, gpsLatitude = 0, gaodeLongitude = 0, gaodeLatitude = 0, tencentLongitude = 0, tencentLatitude = 0;
        if (LocationHelper.location != null) {
            gpsLongitude = LocationHelper.location.getLongitude();
            gpsLatitude = LocationHelper.location.getLatitude();
        }
        // Each stored value is read as "latitude,longitude", e.g. "30.5,114.3". Anything that does
        // not split into exactly two parts leaves zeros. Two non-numeric parts throw
        // NumberFormatException, which this method does not catch.
        String[] tencentArray = SharedPreUtil.read("locationTencent").split(",");
        if (tencentArray.length == 2) {
            tencentLatitude = Double.parseDouble(tencentArray[0]);
            tencentLongitude = Double.parseDouble(tencentArray[1]);
        }
        String[] gaodeArray = SharedPreUtil.read("locationGaode").split(",");
        if (gaodeArray.length == 2) {
            gaodeLatitude = Double.parseDouble(gaodeArray[0]);
            gaodeLongitude = Double.parseDouble(gaodeArray[1]);
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gpsLongitude", gpsLongitude);
            jsonObject.put("gpsLatitude", gpsLatitude);
            jsonObject.put("tencentLongitude", tencentLongitude);
            jsonObject.put("tencentLatitude", tencentLatitude);
            jsonObject.put("gaodeLongitude", gaodeLongitude);
            jsonObject.put("gaodeLatitude", gaodeLatitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //获取用户信息（是否登录、用户id,用户名等）
    public static void getUserInfo(String data, Activity activity, CallBackFunction function) {
        String whetherLogin = "";
        try {
            JSONObject jsonObject = new JSONObject(data).getJSONObject("data");
            if (jsonObject.has("whetherLogin"))
                whetherLogin = jsonObject.getString("whetherLogin");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logged-in users get the user JSON. Otherwise, a page that sent whetherLogin "1" gets an
        // empty string. Any other request calls noLogin and never invokes the callback.
        if (SharedPreUtil.read("logined").equals("1")) {
            function.onCallBack(getUserJson());
        } else {
            if (whetherLogin.equals("1")) {
                function.onCallBack("");
            } else
                ((BaseActivity) activity).noLogin();
        }
    }

    /**
     * Does nothing without photoList. Each entry is taken as a string, and title is passed as the
     * second argument to downloadPDF.
     */
    public void writePDF(JSONObject data) {
        try {
            JSONObject jsonObject = data.getJSONObject("data");
            if (!jsonObject.has("photoList"))
                return;
            JSONArray jsonArray = jsonObject.getJSONArray("photoList");
            String path = jsonObject.getString("title");
            List<String> photoList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                photoList.add(jsonArray.getString(i));
            }
            new WritePDF(activity).downloadPDF(photoList, path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Type "1" opens the URL in NotityWebViewActivity. Type "0" hands the full JSON to
     * QbsdkWebViewActivity. Any other type, including the empty default after a parse failure,
     * does nothing.
     */
    public void openFileOrLink(String data) {
        String type = "";
        try {
            JSONObject jsonObject = new JSONObject(data).getJSONObject("data");
            loadUrl = jsonObject.getString("loadUrl");
            type = jsonObject.getString("type");
            guid = jsonObject.getString("guid");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (type.equals("1")) {
            Intent intent = new Intent(activity, NotityWebViewActivity.class);
            intent.putExtra("url", loadUrl);
            intent.putExtra("title", "详细内容");
            intent.putExtra("guid", guid);
            activity.startActivity(intent);
        } else if (type.equals("0")) {
            openFile(data);
        }
    }

    /**
     * 获取支付请求对象
     *
     * @param obj json: data:{	'appId':微信开放平台审核通过的应用APPID
     *            'partnerId':商户号,
     *            'prepayId':预支付交易会话ID
     *            'packageValue':扩展字段
     *            'noncestr':随机字符串,
     *            'timeStamp':时间戳,
     *            'sign':签名
     *            }
     * @return 解析失败时返回null
     */
    public static PayReq getPayReq(Activity activity, String obj) {

        // Any missing key makes the method return null, so a request is built only when all seven
        // values are present. The values are copied as given; the sign comes from the page and is
        // not computed here.
        String appId = "", partnerId = "", prepayId = "", packageValue = "", sign = "", nonceStr = "", timeStamp = "";
        try {
            JSONObject jsonObject = new JSONObject(obj).getJSONObject("data");
            appId = jsonObject.getString("appId");

            partnerId = jsonObject.getString("partnerId");
            prepayId = jsonObject.getString("prepayId");
            packageValue = jsonObject.getString("packageValue");
            timeStamp = jsonObject.getString("timeStamp");
            nonceStr = jsonObject.getString("noncestr");

            sign = jsonObject.getString("sign");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.timeStamp = timeStamp;
        req.nonceStr = nonceStr;
        req.sign = sign;
        return req;
    }

    /**
     * Returns the MD5 digest of a random integer from 0 to 9999, so only 10000 distinct values can
     * come out.
     */
    private static String genNonceStr() {
        Random random = new Random();
        return MD5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
    }

    /**
     * 生成app的签名
     *
     * @param params 参与签名的键值列表
     * @return 签名
     */
    private static String genAppSign(List<KeyValue> params) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getValue());
            sb.append("\n");
        }

        return Sha256.jdkRSA(sb.toString());
    }

    /**
     * getOpenID fills these from the token response, and getPersonMessage reads them to request
     * the profile.
     */
    String openid = "", access_token = "";

    /**
     * Any occurrence of "QD" in the argument selects the alternate credentials. Without WeChat
     * installed, it shows a toast and clears WithdrawalActivity.regToWxIng so that screen can
     * start again. The auth reply goes to the SDK's response handler, not to this method.
     */
    public void regToWx(String json) {

        if (json.contains("QD")) {
            appID = ShareConst.appQDID();
            appSecret = ShareConst.appSecretQD();
        } else {
            appID = ShareConst.appID();
            appSecret = ShareConst.appSecret();
        }
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        final IWXAPI api = WXAPIFactory.createWXAPI(App.context(), appID, true);
        api.registerApp(appID);
        if (!api.isWXAppInstalled()) {
            ((BaseActivity) activity).makeToast("未安装微信应用程序,请安装后使用");
            if (activity instanceof WithdrawalActivity) {
                ((WithdrawalActivity) activity).regToWxIng = false;
            }
            return;
        }
        // Registers the app ID again whenever WeChat broadcasts its refresh action.
        activity.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp(appID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    /**
     * Must run on the same instance after regToWx, since the URL uses the appID and appSecret set
     * there. The stored ResultBack receives "" on every failure path. On success it receives the
     * JSON built in getPersonMessage. Each path dismisses the dialog.
     */
    public void getOpenID(String code, ResultBack resultBack) {
        count++;
        this.resultBack = resultBack;
        AsyncHttpClientUtil.get("https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + appID + "&secret=" +
                appSecret + "&code=" + code + "&grant_type=authorization_code", new RequestParams(), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    openid = response.getString("openid");
                    access_token = response.getString("access_token");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Continues to the profile request only when both values are non-empty.
                if (openid.equals("") || access_token.equals("")) {
                    ((BaseActivity) activity).dismissDialog();
                    ((BaseActivity) activity).makeToast("获取失败");
                    BridgeTool.this.resultBack.onResultBack("");
                } else
                    getPersonMessage();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ((BaseActivity) activity).dismissDialog();
                ((BaseActivity) activity).makeToast(activity.getResources().getString(R.string.service_fail));
                BridgeTool.this.resultBack.onResultBack("");
            }
        });
    }

    /**
     * Uses the access_token and openid stored by getOpenID. On success with a non-empty nickname
     * it returns {"openId":...,"nickname":...}; otherwise it returns "".
     */
    private void getPersonMessage() {
        AsyncHttpClientUtil.get("https://api.weixin.qq.com/sns/userinfo?access_token=" +
                access_token + "&openid=" + openid, new RequestParams(), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                ((BaseActivity) activity).dismissDialog();
                String nickname = "";
                try {
                    nickname = response.getString("nickname");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (nickname.equals("")) {
                    ((BaseActivity) activity).makeToast("获取失败");
                    resultBack.onResultBack("");
                } else {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("openId", openid);
                        jsonObject.put("nickname", nickname);
                        resultBack.onResultBack(jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        resultBack.onResultBack("");
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ((BaseActivity) activity).dismissDialog();
                ((BaseActivity) activity).makeToast(activity.getResources().getString(R.string.service_fail));
                resultBack.onResultBack("");
            }
        });
    }

    /**
     * Returns true as soon as any entry's markName is "x" or "y". A null array gives false. An
     * entry missing markName throws, which ends the scan and returns false even if a later entry
     * would match.
     */
    public boolean cameraWatermarkHasLocation(JSONArray jsonArray) {
        if (jsonArray == null)
            return false;
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String markName = jsonObject.getString("markName");
                if (markName.equals("x") || markName.equals("y"))
                    return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reports "1" only when permission is granted and the fix has non-zero longitude and latitude.
     * Otherwise it reports "". Denied permission shows no dialog. A missing fix shows either a
     * no-position notice or, when location services are off, a GPS settings dialog.
     */
    public void checkLocation(ResultBack resultBack) {
        ((BaseActivity) activity).checkSelfPermissionLocation("用于地图定位，显示当前位置", new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                if (object.toString().equals("1")) {
                    if (LocationHelper.location == null || LocationHelper.location.getLongitude() == 0
                            || LocationHelper.location.getLatitude() == 0) {
                        if (((BaseActivity) activity).isLocationEnabled())
                            ((BaseActivity) activity).showSureDialog("未获取到当前位置");
                        else
                            ((BaseActivity) activity).showGpsDialog();
                        resultBack.onResultBack("");
                    } else
                        resultBack.onResultBack("1");
                } else {
                    resultBack.onResultBack("");
                }
            }
        });
    }

    public void launchMiniProgram(Activity activity, JSONObject data) {
        try {
            JSONObject jsonObject = data.getJSONObject("data");
            // The key name "androidaAppId" must match exactly what the page sends.
            String appId = jsonObject.getString("androidaAppId");
            String miniProgramOriginalId = jsonObject.getString("miniProgramOriginalId");
            String path = "";
            if (jsonObject.has("path"))
                path = jsonObject.getString("path");
            // 通过WXAPIFactory工厂，获取IWXAPI的实例
            IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = miniProgramOriginalId; // 小程序原始id
            // An empty path leaves req.path unset, so the mini program opens at its start page.
            if (!StrUtil.isNull(path))
                req.path = path; //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses x and y as doubles, in that order, into a Point with no spatial reference. A
     * non-numeric value is caught and nothing is shown.
     */
    public void navigation(Activity activity, JSONObject data) {
        try {
            JSONObject jsonObject = data.getJSONObject("data");
            String x = jsonObject.getString("x");
            String y = jsonObject.getString("y");
            Point point = new Point(Double.parseDouble(x), Double.parseDouble(y));
            if (navigateUtil == null)
                navigateUtil = new MapNavigateUtil(activity);
            navigateUtil.showDialog(point);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
