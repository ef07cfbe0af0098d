/*
 * Serves calls coming from a web page bridge. Static helpers return JSON strings of the stored
 * user profile and the current location, and build a WeChat PayReq from request data. Instance
 * methods act on one Activity that is cast to BaseActivity. Downloads run through these steps:
 * storage permission, parsing of the request, a path check, a background thread, and a Handler
 * message back on the constructing thread. That message either opens the file or broadcasts a
 * media scan. The fields filePath, loadUrl, fileName and downLoadType carry state between those
 * steps.
 */
package com.android.farming.X5;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.android.farming.Activity.QbsdkWebViewActivity;
import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.Activity.user.UserHomePageActivity;
import com.android.farming.X5.jsbridge.CallBackFunction;
import com.android.farming.alicloud.NotityWebViewActivity;
import com.android.farming.base.App;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.SysConfig;
import com.android.farming.entity.UserEntity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.wxapi.KeyValue;
import com.android.farming.wxpay.MD5;
import com.android.farming.wxpay.Sha256;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

public class BridgeX5Tool {
    /**
     * Cast to BaseActivity for dialogs, toasts, permissions and calls, so it must be a
     * BaseActivity subclass.
     */
    Activity activity;

    /**
     * The user type is "0" unless "isNetUser" is "1", in which case the stored "nUserType" is
     * used. A failing put is caught, so a partly filled object can be returned.
     */
    public static String getUserJson(){
        JSONObject jsonObject = new JSONObject();
        try{
            String userType = "0";
            if (SharedPreUtil.read("isNetUser").equals("1"))
                userType = SharedPreUtil.read("nUserType");
            jsonObject.put("userType",userType);
            jsonObject.put("userId",SharedPreUtil.read("UserId"));
            jsonObject.put("name",SharedPreUtil.read("Name"));
            jsonObject.put("telphone",SharedPreUtil.read("TelPhone"));
            jsonObject.put("headUrl",SharedPreUtil.read("headUrl"));
            jsonObject.put("cityCode",SharedPreUtil.read("cityCode"));
            jsonObject.put("roleid",SharedPreUtil.read("roleid"));
            jsonObject.put("NyRecoveryUser",SharedPreUtil.read("NyRecoveryUser"));
            jsonObject.put("NozzleRegister",SharedPreUtil.read("NozzleRegister"));
            jsonObject.put("tbFarmuser",SharedPreUtil.read("tbFarmuser"));
            jsonObject.put("tbMonitornetinfo",SharedPreUtil.read("tbMonitornetinfo"));
        }catch(Exception e){
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Both coordinates are 0 when no fix has been published yet.
     */
    public static String getLocationInfo(){
        JSONObject jsonObject = new JSONObject();
        double longitude = 0,latitude = 0;
        if(LocationHelper.location!=null){
            latitude = LocationHelper.location.getLatitude();
            longitude = LocationHelper.location.getLongitude();
        }
        try{
            jsonObject.put("longitude",longitude);
            jsonObject.put("latitude",latitude);
        }catch(Exception e){
            e.printStackTrace();
        }
        return jsonObject.toString();

    }

    /**
     * The stored provider strings are ordered "latitude,longitude". For example, "30.5,114.3"
     * gives a latitude of 30.5 and a longitude of 114.3. Any other number of comma-separated parts
     * leaves zeros. Number parsing here is outside the try, so a non-numeric part throws to the
     * caller.
     */
    public static String getLocationInfoForAll(){
        double gpsLongitude = 0,gpsLatitude = 0,tencentLongitude = 0,tencentLatitude = 0,gaodeLongitude = 0,gaodelatitude = 0;
        if(LocationHelper.location!=null){
            gpsLongitude = LocationHelper.location.getLongitude();
            gpsLatitude = LocationHelper.location.getLatitude();
        }

        String locationTencent = SharedPreUtil.read("locationTencent");
        String[] tencent = locationTencent.split(",");
        if (tencent.length == 2){
            tencentLongitude = Double.parseDouble(tencent[1]);
            tencentLatitude = Double.parseDouble(tencent[0]);
        }

        String locationGaode = SharedPreUtil.read("locationGaode");
        String[] gaode = locationGaode.split(",");
        if (gaode.length == 2){
            gaodeLongitude = Double.parseDouble(gaode[1]);
            gaodelatitude = Double.parseDouble(gaode[0]);
        }
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("gpsLongitude",gpsLongitude);
            jsonObject.put("gpsLatitude",gpsLatitude);
            jsonObject.put("tencentLongitude",tencentLongitude);
            jsonObject.put("tencentLatitude",tencentLatitude);
            jsonObject.put("gaodeLongitude",gaodeLongitude);
            jsonObject.put("gaodeLatitude",gaodelatitude);
        }catch(Exception e){
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Expects {"data":{"telPhone":...}}; on any parse or cast error, nothing is dialed.
     */
    public static void call(String data,Activity activity){
        try {
            JSONObject jsonObject = new JSONObject(data);
            String telPhone =  jsonObject.getJSONObject("data").getString("telPhone");
            ((BaseActivity)activity).callPhone(telPhone);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Created without an explicit Looper, so it binds to the thread that constructs this tool, and
     * the download results are handled there. Every message first dismisses the progress dialog.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            ((BaseActivity)activity).dismissDialog();
            switch (msg.what){
                case 1001:
                    //下载完成
                    if (downLoadType.equals("1")) {
                        openFile();
                    } else {
                        // The media scan broadcast makes the saved file visible to gallery and
                        // media apps.
                        Intent i =    new    Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri    uri = Uri.fromFile(new File(filePath));
                        i.setData(uri);
                        App.context().sendBroadcast(i);
                        ((BaseActivity)activity).makeToast("已下载");
                    }
                    break;
                case 1002:
                    //下载失败
                    ((BaseActivity)activity).makeToastLongFailure("下载失败");
                    break;
                // Same outcome as 1001, but without the media scan broadcast.
                case 1003:
                    if (downLoadType.equals("1")) {
                        openFile();
                    } else {
                        ((BaseActivity)activity).makeToast("已下载");
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * A logged-in user always gets the profile JSON. Otherwise, "whetherLogin" equal to "1" means
     * the page accepts an empty answer; any other value sends the user to the login flow.
     */
    public static void getUserInfo(String data,Activity activity,CallBackFunction callBackFunction){
        String whetherLogin = "";
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject obj = jsonObject.getJSONObject("data");
            whetherLogin = "";
            if(obj.has("whetherLogin"))
                whetherLogin = obj.getString("whetherLogin");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (SharedPreUtil.read("logined").equals("1"))
            callBackFunction.onCallBack(getUserJson());
        else {
            if (whetherLogin.equals("1"))
                callBackFunction.onCallBack("");
            else
                ((BaseActivity)activity).noLogin();
        }
    }

    /**
     * These fields are shared across the permission callback, the download thread and the handler,
     * so a second download started before the first finishes overwrites them.
     */
    String filePath = "";//保存路径
    String loadUrl = "";//网络地址
    String fileName = "";//保存文件名
    String downLoadType = "";//下载类型 1：下载后打开
    public BridgeX5Tool(Activity activity) {
        this.activity = activity;
    }

    /**
     * Resets downLoadType so a "1" left by openFileOrLink does not make this plain download open
     * the file. The download starts only if the permission callback reports "1".
     */
    public void downLoad(String data){
        filePath = "";
        downLoadType = "";
        //下载文件或图片
        ((BaseActivity)activity).checkSelfPermissionStorage("用于下载图片、视频或文件", new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                if(result.toString().equals("1")) {
                    downLoadCheck(data);
                }
            }});
    }

    //下载检测
    private void downLoadCheck(String data){
        loadUrl = "";
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject obj = jsonObject.getJSONObject("data");
            loadUrl = obj.getString("loadUrl");
            fileName = obj.getString("fileName");
        } catch (Exception e) {
            e.printStackTrace();
        }

        File file = new File(SysConfig.download);
        if (!file.exists()) //判带路径时必须创建路径
            file.mkdirs();
        if (loadUrl.equals("") || fileName.equals("")) return;
        filePath =SysConfig.download + File.separator + fileName;
        new File(filePath).exists();
        filePath =SysConfig.download + File.separator + fileName;
        if (!isInsideFolder(SysConfig.download, filePath)) return;
        ((BaseActivity)activity).showDialog("正在下载...");
        // Networking runs off the handler's thread, and only a message code crosses back, so all
        // UI work happens in the handler.
        new Thread() {
            @Override
            public void run() {
                boolean success = false;
                try {
                    success = startDownLoad(loadUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (success) {
                    handler.sendEmptyMessage(1001);
                } else {
                    handler.sendEmptyMessage(1002);
                }
            }
        }.start();
    }

    /**
     * 网络数据抓取，下载文件
     *
     * @param downloadUrl：下载地址
     * @return
     * @throws Exception
     */
    private boolean startDownLoad(String downloadUrl) throws Exception {
        // Only a 404 is turned into an exception here. An existing file of the same name is
        // overwritten (append is false), and data is copied in 4 KB chunks. A download that fails
        // part way leaves its partial file on disk. Example: a declared length of 10000 with 9000
        // bytes received returns false.
        File file = new File(filePath);
        HttpURLConnection conn = null;
        InputStream inputStream = null;
        byte[] temp = new byte[4096];
        long downsize = 0;
        long fileSize = 0;
        FileOutputStream fileOutputStream = null;
        try {
            URL url = new URL(downloadUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestProperty("User-Agent", "PacificHttpClient");
            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(readTimeout);
            // getContentLength returns -1 when the length is unknown; such downloads are then
            // accepted on any non-empty body.
            fileSize = conn.getContentLength();
            int status = conn.getResponseCode();
            if (status == HttpURLConnection.HTTP_NOT_FOUND) {
                throw new Exception("fail!");
            } else {
                inputStream = conn.getInputStream();
                boolean append = false;
                fileOutputStream = new FileOutputStream(file, append);
                long readTotal = 0;
                int readLen;
                while ((readLen = inputStream.read(temp)) > 0) {
                    fileOutputStream.write(temp, 0, readLen);
                    readTotal = readTotal + readLen;
                }

                downsize = readTotal;
            }
        } finally {
            if (conn != null)
                conn.disconnect();
            if (inputStream != null)
                inputStream.close();
            if (fileOutputStream != null)
                fileOutputStream.close();
        }

        // Success requires a non-empty body whose byte count equals the Content-Length when one is declared.
        return downsize != 0 && (fileSize < 0 || downsize == fileSize) ? true : false;
    }

    /**
     * Both timeouts are 300000 ms, i.e. five minutes.
     */
    public final static int readTimeout = 5 * 60 * 1000;
    public final static int connectTimeout = 5 * 60 * 1000;

    /**
     * Canonical paths resolve ".." and links before comparing. The trailing separator added to
     * base stops a sibling such as "/dl2/x" from matching "/dl". An IOException counts as outside.
     */
    private static boolean isInsideFolder(String folder, String path) {
        try {
            String base = new File(folder + File.separator).getCanonicalPath();
            if (!base.endsWith(File.separator)) base += File.separator;
            return new File(path).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * All three fields are required; if any is missing, no navigation happens.
     */
    public void toUserHomePage(String data){
        String userId,userName,headUrl;
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject obj = jsonObject.getJSONObject("data");
            userId = obj.getString("userId");
            userName = obj.getString("userName");
            headUrl = obj.getString("headUrl");
            Intent intent = new Intent(activity, UserHomePageActivity.class);
            UserEntity userEntity = new UserEntity(userId,userName,headUrl);
            intent.putExtra("userData",userEntity);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens whatever filePath and fileName the last downLoadCheck set.
     */
    private void openFile() {
        Intent intent = new Intent(activity, QbsdkWebViewActivity.class);
        intent.putExtra("filePath",filePath);
        intent.putExtra("fileName",fileName);
        activity.startActivity(intent);
    }

    /**
     * Copies seven fields from the request into the PayReq without changes, including the sign. If
     * any field is missing it returns null, so callers must null-check.
     */
    public static PayReq getPayReq(Activity activity,String data){
        PayReq req = new PayReq();

        String appId = "",partnerId = "",prepayId = "",packageValue = "",timeStamp = "",noncestr = "",sign = "";
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject obj = jsonObject.getJSONObject("data");
            appId = obj.getString("appId");
            partnerId = obj.getString("partnerId");
            prepayId = obj.getString("prepayId");
            packageValue = obj.getString("packageValue");
            timeStamp = obj.getString("timeStamp");
            noncestr = obj.getString("noncestr");
            sign = obj.getString("sign");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        req.appId = appId;
        req.partnerId =partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.timeStamp = timeStamp;
        req.nonceStr = noncestr;
        req.sign = sign;
        return req;
    }

    /**
     * MD5 of a random integer from 0 to 9999, so at most 10000 distinct values are possible.
     */
    private static String genNonceStr() {
        Random random = new Random();
        return MD5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
    }

    /**
     * Each value is followed by a newline, in list order, so reordering params changes the signed
     * text.
     */
    private static String genAppSign(List<KeyValue> params) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getValue());
            sb.append("\n");
        }
        String appSign = Sha256.jdkRSA(sb.toString());
        return appSign;
    }


    /**
     * 打开文件或链接
     * @param data
     */
    public void openFileOrLink(String data) {
        downLoadType = "1";
        String type="";
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject obj = jsonObject.getJSONObject("data");
            loadUrl = obj.getString("loadUrl");
            type = obj.getString("type");//下载类型:0文件下载,1打开链接
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (type.equals("1")) {
            Intent intent = new Intent(activity, NotityWebViewActivity.class);
            intent.putExtra("url",loadUrl);
            intent.putExtra("title","详细内容");
            activity.startActivity(intent);
        }else if(type.equals("0")) {
            //下载文件或图片
            ((BaseActivity)activity).checkSelfPermissionStorage("用于下载图片、视频或文件", new ResultBack() {
                @Override
                public void onResultBack(Object result) {
                    if(result.toString().equals("1")) {
                        downLoadCheck(data);
                    }
                }});
        }
    }
}
