/*
 * Scans a QR code from the camera or from a gallery image and routes the decoded text by its
 * content. A caller passing tag "fromH5" gets the raw text back as the activity result. Otherwise,
 * a marker-prefixed code stores a shop id and opens a web page, and a JSON code carrying a salt
 * field goes through a server permission check before the QR login screen. An http link opens in a
 * web view, and anything else is shown as plain text. The camera starts only after camera
 * permission is confirmed on the first resume.
 */
package com.android.farming.Activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.android.farming.Activity.user.LoginActivity;
import com.android.farming.Activity.webjs.WebJsActivity;
import com.android.farming.R;
import com.android.farming.alicloud.NotityActivity;
import com.android.farming.alicloud.NotityWebViewActivity;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityQrCodeBinding;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StatusBarCompat;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class QrCodeActivity extends BaseActivity implements QRCodeView.Delegate {
    private String TAG = "二维码";
    ActivityQrCodeBinding bind;
    private QRCodeView mQRCodeView;
    private static final int REQUEST_CODE_CAMERA = 999;
    
    /**
     * Request code used when launching QrCodeLoginActivity.
     */
    private int QrCodeLoginCode = 11203;
    /**
     * Request code for the gallery picker, matched in onActivityResult.
     */
    public int Take_Photo_CODE = 1001;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityQrCodeBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());

        StatusBarCompat.setStatusBar(this);

        initView();
    }
    
    /**
     * Limits the permission flow to the first onResume, so coming back from the gallery, the login
     * screen or a permission dialog does not run it again.
     */
    boolean isFirst = true;
    @Override
    protected void onResume() {
        if(isFirst){
            isFirst = false;
            checkPermission();
        }
        super.onResume();
    }

    /**
     * "1" starts the preview and scanning, an empty result asks again, and "-1" leaves the camera
     * off.
     */
    private void checkPermission() {
        checkSelfPermissionCamera("用于扫描二维码", new ResultBack() {
            @Override
            public void onResultBack(Object o) {
                if(o.toString().equals("1")){
                    mQRCodeView.startCamera();
                    // 显示扫描框
                    mQRCodeView.startSpot();
                }
                if(o.toString().equals("-1")){

                }
                if(o.toString().equals("")){
                    checkPermission();//点击拒绝重试
                }
            }
        });
    }

    private void initView() {
        mQRCodeView = (ZXingView)findViewById(R.id.zxingview);
        mQRCodeView.setDelegate(this);

        // Overwrites the field's initial value, so tag is null when the extra is absent;
        // onScanQRCodeSuccess checks for that.
        tag = getIntent().getStringExtra("tag");

        bind.rlBack.setOnClickListener(listener);
        bind.imgTu.setOnClickListener(listener);
    }

    String tag = "";
    /**
     * isDoubleClick drops rapid repeat taps. The gallery opens only once storage access is
     * granted; back stops and releases the scanner before finishing.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isDoubleClick())
                return;

            switch (v.getId()) {
                case R.id.img_tu:
                    checkSelfPermissionStorage("用于访问图片、视频或文件", new ResultBack() {
                        @Override
                        public void onResultBack(Object o) {
                            if(o.toString().equals("1")){
                                Intent albumIntent = new Intent(Intent.ACTION_PICK);
                                albumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                startActivityForResult(albumIntent, Take_Photo_CODE);
                            }
                        }
                    });
                    break;
                case R.id.rl_back:
                    mQRCodeView.stopCamera();
                    mQRCodeView.onDestroy();
                    finish();
                    break;
            }
        }
    };

    /**
     * Branches are tried in order and each ends the handling, so order decides priority: an H5
     * caller receives even a URL or JSON text unchanged. Scanning stops before any branch, and an
     * empty result re-arms it through invalid.
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        mQRCodeView.stopCamera();
        if(TextUtils.isEmpty(result)) {
            invalid("未识别出结果");
            return;
        }

        if (tag !=null && tag.equals("fromH5")) {
            Intent intent = new Intent();
            intent.putExtra("result", result);
            setResult(RESULT_OK,intent);
            finish();
            return;
        }

        // The shop id is everything after the first colon in the whole text, for example
        // "<marker>:A17" gives "A17".
        if (result.contains("nyfqwhszdbh:")) {
            String shopId = result.substring(result.indexOf(":") + 1);
            SharedPreUtil.save("shopId", shopId);
            Intent intent = new Intent(this, WebJsActivity.class);
            intent.putExtra("homePage", "recyclingInfo");
            startActivity(intent);
            finish();
            return;
        }

        // Any text containing both braces returns here, so JSON that fails to parse or lacks the
        // matching salt is ignored rather than shown as text.
        if(result.contains("{") && result.contains("}")){// JSON 样式的扫码登录
            try {
                JSONObject jsonObject = new JSONObject(result);
                
                if(jsonObject.has("salt")){
                    if(jsonObject.getString("salt").equals("NTBSMDL")) {

                        ispermissions(jsonObject.getString("GUID"), jsonObject.getString("name"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }

        if (result.startsWith("http") || result.startsWith("HTTP")) {
            Intent intent = new Intent(this, NotityWebViewActivity.class);
            intent.putExtra("url", result);
            intent.putExtra("title", "识别结果");
            startActivity(intent);
            finish();
            return;
        }

        Intent intent = new Intent(this, NotityActivity.class);
        intent.putExtra("content", result);
        intent.putExtra("title", "扫码结果");
        startActivity(intent);
        finish();
    }

    /**
     * Shows a non-cancelable message whose button resumes scanning with the frame visible, so the
     * dialog cannot be dismissed without re-arming the scanner.
     */
    private void invalid(String info) {
        showSureDialogNotCancel(R.color.title, info,new PositiveButtonClick() {
            @Override
            public void onClick() {
                mQRCodeView.startSpotAndShowRect();
            }
        });
    }

    /**
     * Asks the server whether the stored phone number may authorise a login for the scanned name.
     * Data "true" opens QrCodeLoginActivity with the scanned GUID and name and closes the scanner;
     * any other value shows a no-permission message. A response that cannot be read only hides the
     * progress bar.
     */
    private void ispermissions(String GUID,String name) {
        String logined =  SharedPreUtil.read("logined");
        // A user who is not logged in is sent to login first. The scanned payload is dropped, and
        // the request code loginMine is not handled here.
        if (!logined.equals("1")) {

            Intent intent = new Intent(QrCodeActivity.this, LoginActivity.class);
            startActivityForResult(intent, loginMine);
            return;
        }

        // The progress bar stays visible until either callback runs; both return early if the
        // activity is already finishing, leaving the views alone.
        bind.loadingProgress.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("phone", SharedPreUtil.read("TelPhone"));
        params.put("name",name);

        AsyncHttpClientUtil.post("/UserManagement/UserService/getUserLoginAuth", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (QrCodeActivity.this == null || QrCodeActivity.this.isFinishing()) {
                    return;
                }
                bind.loadingProgress.setVisibility(View.GONE);
                try {
                    String data = response.getString("Data");

                    if (data.equals("true")) {
                        Intent intent = new Intent(QrCodeActivity.this, QrCodeLoginActivity.class);
                        intent.putExtra("guid", GUID);
                        intent.putExtra("name",name);
                        startActivityForResult(intent,QrCodeLoginCode);
                        overridePendingTransition(R.anim.album_bottom_in, R.anim.album_bottom_silent);
                        finish();
                        return;
                    }
                    invalid("无权限登录");
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (QrCodeActivity.this == null || QrCodeActivity.this.isFinishing()) {
                    return;
                }
                bind.loadingProgress.setVisibility(View.GONE);
                makeToastLongFailure(getResources().getString(R.string.service_fail));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == Take_Photo_CODE) {
            try {
                Uri uri = data.getData();
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor actualimagecursor = getContentResolver().query(uri, proj, null, null, null);
                actualimagecursor.moveToFirst();
                String img_path = actualimagecursor.getString(actualimagecursor.getColumnIndex(proj[0]));
                File local_image_file = new File(img_path);
                if (local_image_file.exists()) {
                    mQRCodeView.decodeQRCode(img_path);
                }
                actualimagecursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "无相机权限,打开相机出错");
        ActivityCompat.requestPermissions(QrCodeActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
        Log.e(TAG, "扫码:07");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (mQRCodeView != null) {
            mQRCodeView.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Gives 100 ms of vibration as feedback that a code was read, before any routing happens.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(100);
    }
}
