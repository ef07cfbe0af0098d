/*
 * Generates a QR code of the app's share address on a worker thread and shows it once it is ready.
 * The encoded address is the stored "appCodeUrl" value, or the built-in default when that value is
 * empty. The finished bitmap is handed to the UI thread through message 1001. Both buttons ignore
 * taps until the bitmap exists. Share opens a popup with the bitmap; save asks for storage
 * permission, writes a JPEG to the download folder and registers it with the gallery. onResume
 * awards share points through IntegralUtil when the recorded share type matches one of the two
 * WeChat scenes.
 */
package com.android.farming.Activity.system;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.android.farming.Activity.integral.IntegralUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.SysConfig;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.wxapi.ShareAppBitMap;
import com.android.farming.wxapi.ShareConst;

import java.io.File;
import java.io.FileOutputStream;

public class ShareAppActivity extends BaseActivity {
    /**
     * Written by the worker thread and read on the UI thread; stays null until encoding finishes,
     * which is why both buttons return early on null.
     */
    Bitmap qRBitmap;
    ImageView ivLogo;
    ShareAppBitMap shareAppBitMap;
    /**
     * Address encoded when the stored "appCodeUrl" value is empty.
     */
    final String url = "https://share.example:8081/dy/file/NTBshare/index.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_app);
        initView();
    }

    @Override
    protected void onResume() {
        // Checked every time the screen comes back to the foreground, such as after returning from
        // a share target; each scene passes its own label to shareIntegral.
        if (IntegralUtil.shareType == ShareConst.wxScene) {
            IntegralUtil.shareIntegral("", "分享app到微信");
        }
        if (IntegralUtil.shareType == ShareConst.pyqScene) {
            IntegralUtil.shareIntegral("", "分享app到朋友圈");
        }
        super.onResume();
    }

    private void initView() {
        ivLogo = findViewById(R.id.iv_logo);
        findViewById(R.id.btn_share).setOnClickListener(listener);
        findViewById(R.id.btn_save).setOnClickListener(listener);
        initTileView("分享");
        // Resets the share state when the screen is built, so a share type left over from earlier
        // does not award points on the first onResume.
        IntegralUtil.clearShareData();
        new Thread(new Runnable() {
            @Override
            public void run() {
                //二维码的logo图片
                Bitmap logoBitmap= BitmapFactory.decodeResource(getResources(),R.mipmap.logo);
                // 二维码内容地址，未配置时使用默认地址
                String codeUrl = SharedPreUtil.read("appCodeUrl");
                // An empty stored value falls back to the built-in address.
                if(codeUrl.equals("")) {
                    codeUrl = url;
                }
                // Size is 150 dp converted to pixels (for example 450 px at density 3), with a
                // black foreground and the app logo drawn in the middle.
                qRBitmap = QRCodeEncoder.syncEncodeQRCode(codeUrl, BGAQRCodeUtil.dp2px(ShareAppActivity.this, 150), Color.parseColor("#000000"), logoBitmap);
                // Views may only be touched on the UI thread, so the worker only signals and the
                // handler sets the image.
                handler.sendEmptyMessage(1001);
            }
        }).start();
    }
    /**
     * Created during construction on the main thread, so it runs on the main looper; returning
     * false lets the Handler's own handleMessage run as well.
     */
    private Handler handler = new Handler(new Handler.Callback(){
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case 1001:{
                    if(qRBitmap != null){
                        ivLogo.setImageBitmap(qRBitmap);
                    }
                }
            }
            return false;
        }
    });
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_save:{
                    if(qRBitmap == null){
                        return;
                    }
                    // Saving continues only when the callback's result reads as "1"; any other
                    // result does nothing.
                    checkSelfPermissionStorage("用于下载图片、视频或文件", new ResultBack() {
                        @Override
                        public void onResultBack(Object result) {
                            if(result.toString().equals("1")) {
                                saveCodeImg();
                            }
                        }
                    });
                }
                break;
                case R.id.btn_share:{
                    if(qRBitmap == null){
                        return;
                    }
                    // Created on first share and reused for later taps.
                    if(shareAppBitMap == null){
                        shareAppBitMap = new ShareAppBitMap();
                    }
                    shareAppBitMap.showPopupWindow(ShareAppActivity.this,qRBitmap);
                }
                    break;
            }
        }
    };

    private void saveCodeImg() {

        String folderPath = SysConfig.download;
        File folderFile = new File(folderPath);
        if (!folderFile.exists()) {
            folderFile.mkdirs();
        }

        // The millisecond timestamp gives each save its own file instead of overwriting the last
        // one.
        String fileName = "ntb_" + System.currentTimeMillis()+".jpg";

        File file = new File(folderFile,fileName);
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            qRBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The toast depends on whether the file exists, not on whether the write succeeded, so a
        // partly written file still counts.
        if(file.exists()){
            makeToast("已保存");
        }

        try {
            // Also copies the image into the system media store; a failure is only logged and the
            // scan broadcast is still sent.
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        sendBroadcast(intent);//这个广播的目的就是更新图库，发了这个广播进入相册就可以找到你保存的图片了！，记得要传你更新的file哦
    }
}
