/*
 * Reads a recovery-point QR code from the camera or from a chosen gallery image, then opens the
 * recovery purchase record web page. The first onResume runs the camera permission check, which
 * starts preview and recognition once granted. Camera scans and picture decodes both end in
 * onScanQRCodeSuccess. A code holding "nyfqwhszdbh:" has everything after its first colon stored
 * as "shopId", this screen finishes and WebJsActivity opens with homePage
 * "recoveryPurchaseRecord". Other codes raise a dialog whose button restarts scanning.
 */
package com.android.farming.Activity.pesticidewast;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;

import anet.channel.util.StringUtils;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.android.farming.Activity.webjs.WebJsActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StatusBarCompat;

import java.io.File;

public class NyCastoffQrCodeTwoActivity extends BaseActivity implements QRCodeView.Delegate {
    private String TAG = "二维码";
    private int QrCodeLoginCode = 11203;
    private QRCodeView mQRCodeView;
    /**
     * Request code used when opening the camera fails and camera permission is requested again.
     */
    private static final int REQUEST_CODE_CAMERA = 999;
    /**
     * Identifies the gallery picker's reply in onActivityResult.
     */
    public int Take_Photo_CODE = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ny_qr_code);
        StatusBarCompat.setStatusBar(this);
        initView();
    }

    /**
     * Cleared on the first onResume, so returning from the picker or a dialog does not repeat the
     * permission check or restart the camera.
     */
    boolean isFirst = true;

    @Override
    protected void onResume() {
        if (isFirst) {
            isFirst = false;
            checkPermission();
        }
        super.onResume();
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_back:
                    // The camera is stopped and the view released before the activity finishes;
                    // onDestroy repeats the release only when the view exists.
                    mQRCodeView.stopCamera();
                    mQRCodeView.onDestroy();
                    finish();
                    break;
                case R.id.img_tu:
                    checkSelfPermissionStorage("用于访问图片、视频或文件", new ResultBack() {
                        @Override
                        public void onResultBack(Object message) {
                            // The picker opens only for "1", meaning storage access was granted.
                            if (message.toString().equals("1")) {
                                Intent intent = new Intent(Intent.ACTION_PICK);
                                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        "image/*");
                                startActivityForResult(intent, Take_Photo_CODE);
                            }
                        }
                    });
                    break;
            }
        }
    };

    private void initView() {
        findViewById(R.id.rl_back).setOnClickListener(listener);
        findViewById(R.id.img_tu).setOnClickListener(listener);

        mQRCodeView = (ZXingView) findViewById(R.id.zxingview);
        mQRCodeView.setDelegate(this);
    }


    private void checkPermission() {
        checkSelfPermissionCamera("用于扫描二维码", new ResultBack() {
            @Override
            public void onResultBack(Object message) {
                //判断相机权限
                if (message.toString().equals("1")) {
                    // Permission granted: open the preview, then begin recognition.
                    mQRCodeView.startCamera();
                    mQRCodeView.startSpot();
                }
                //判断相机权限
                if (message.toString().equals("-1")) {
                }
                //判断相机权限
                if (message.toString().equals("")) {
                    // An empty answer calls this method again, so the request repeats until a
                    // non-empty answer arrives; a "-1" answer is ignored.
                    checkPermission();
                }
            }
        });
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Vibration marks the read, and the camera stops so no further frames are decoded while
        // this result is handled.
        vibrate();
        mQRCodeView.stopCamera();
        if (StringUtils.isNotBlank(result) && result.contains("nyfqwhszdbh:")) {//判断农药废弃物回收点二维码
             /* 截取二维码内容*/
            String config = result.substring(0, result.indexOf(":"));
            // Everything after the first colon becomes shopId; for example "nyfqwhszdbh:88" gives
            // "88".
            String shopId = result.substring(config.length() + 1, result.length());
            // Stored before the web page starts, so it is already in place when that page opens.
            SharedPreUtil.save("shopId", shopId);
            finish();
            Intent intent = new Intent(NyCastoffQrCodeTwoActivity.this, WebJsActivity.class);
            intent.putExtra("homePage", "recoveryPurchaseRecord");
            startActivity(intent);
        } else {
            invalid("请扫描村屯回收点或农药经营门店二维码！");
        }
    }

    private void invalid(String info) {
        showSureDialogNotCancel(R.color.title, info, new PositiveButtonClick() {
            @Override
            public void onClick() {
                // The dialog cannot be dismissed without its button, which restarts recognition
                // and shows the scan frame.
                mQRCodeView.startSpotAndShowRect();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            /*获取图片路径，解析二维码*/
        if (resultCode == RESULT_OK && requestCode == Take_Photo_CODE) {
            try {
                // The chosen image's Uri is turned into a file path via the MediaStore DATA
                // column, since decodeQRCode needs a path; any exception here, such as one from
                // null data or an empty cursor, is printed and dropped.
                Uri uri = data.getData();
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor actualimagecursor = this.getContentResolver().query(uri, proj, null, null, null);
                actualimagecursor.moveToFirst();
                String img_path = actualimagecursor.getString(actualimagecursor.getColumnIndex(proj[0]));
                File pasfile = new File(img_path);
                // Decodes only a file that exists; the result arrives in onScanQRCodeSuccess just
                // as a camera scan does.
                if (pasfile.exists()) {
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
        // After logging the failure, requests camera permission directly with REQUEST_CODE_CAMERA.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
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
        if (mQRCodeView != null)
            mQRCodeView.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 100 milliseconds.
        vibrator.vibrate(100);
    }
}
