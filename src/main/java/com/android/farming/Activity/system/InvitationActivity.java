/*
 * Shows the user's invite code with a QR code that can be shared, copied and saved. onCreate
 * builds the view and starts two asynchronous tasks. A background thread encodes the share address
 * plus the code into a QR bitmap and signals the main thread through handler message 1001. A
 * server request fetches how many users were invited. The share and save buttons do nothing until
 * that thread has set qRBitmap, and onResume reports a completed share scene through
 * IntegralUtil.shareIntegral.
 */
package com.android.farming.Activity.system;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.android.farming.Activity.integral.IntegralUtil;
import com.android.farming.Activity.webjs.WebJsActivity;
import com.android.farming.R;
import com.android.farming.base.App;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.SysConfig;
import com.android.farming.databinding.ActivityInvitationBinding;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.wxapi.ShareAppBitMap;
import com.android.farming.wxapi.ShareAppForInvitation;
import com.android.farming.wxapi.ShareConst;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;

public class InvitationActivity extends BaseActivity {
    ActivityInvitationBinding binding;
    /**
     * Written by the encoding thread and read on the main thread; null until encoding finishes.
     */
    Bitmap qRBitmap;
    /**
     * Created on the first share without an invite code and reused afterwards.
     */
    ShareAppBitMap shareAppBitMap;
    /**
     * 默认分享页地址
     */
    final String url = "https://app.example:8081/dy/file/NTBshare/index.html";
    /**
     * Read from preferences in initView; whether it is empty decides which share popup is used.
     */
    String myCode = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInvitationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        getUserInviteList();
    }
    @Override
    protected void onResume() {
        // Each of the two share scenes reports its own label to IntegralUtil.shareIntegral before
        // the activity resumes.
        if (IntegralUtil.shareType == ShareConst.wxScene) {
            IntegralUtil.shareIntegral("", "分享app到微信");
        }
        if (IntegralUtil.shareType == ShareConst.pyqScene) {
            IntegralUtil.shareIntegral("", "分享app到朋友圈");
        }
        super.onResume();
    }

    private void initView() {
        myCode = SharedPreUtil.read("inviteCode");
        binding.tvCode.setText(myCode);
        binding.tvCount.setText("");
        binding.tvDetail.setVisibility(View.GONE);
        binding.tvDetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvDetail.getPaint().setAntiAlias(true);
        binding.tvDetail.setOnClickListener(listener);
        binding.btnCopy.setOnClickListener(listener);
        binding.btnShare.setOnClickListener(listener);
        binding.btnSave.setOnClickListener(listener);
        initTileView("分享");
        // Resets the share state held by IntegralUtil, which onResume later reads.
        IntegralUtil.clearShareData();
        //生成带logo的二维码----
        new Thread(new Runnable() {
            @Override
            public void run() {
                //logo----
                Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                //----url----
                String url = SharedPreUtil.read("appCodeUrl");
                if(url.equals("")){
                    url = InvitationActivity.this.url;
                }
                // The invite code is appended as the id query parameter, so code AB12 yields the
                // base address followed by ?id=AB12; an empty code still appends ?id=.
                url = url + "?id=" + myCode;
                //----
                qRBitmap = QRCodeEncoder.syncEncodeQRCode(url, BGAQRCodeUtil.dp2px(InvitationActivity.this, 150), Color.parseColor("#000000"), logo);
                handler.sendEmptyMessage(1001);
            }
        }).start();
    }

    public void copy() {
        try {
            // Copies only the invite code as plain text; any failure is printed and otherwise
            // ignored.
            ClipboardManager clipboard = (ClipboardManager) App.context().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", myCode);
            clipboard.setPrimaryClip(clip);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 已邀请字符串
     */
    private String hasUser = "您已邀请了<font color='#39d4b8'><big>%s</big></font><font color='#727272'>位 </font>用户<br/>掌上植保感谢您的推广";
    /**
     * 未邀请字符串
     */
    private String noUser = "您还未邀请用户";

    /**
     * 获取我的邀请用户
     */
    private void getUserInviteList() {
        RequestParams param = new RequestParams();
        // Only the first page with one entry is requested because just the total count is used.
        param.put("pageNum", 1);
        param.put("pageSize", 1);
        param.put("userId", SharedPreUtil.read("UserId"));

        AsyncHttpClientUtil.post("/UserManagement/UserService/getUserInviteList", param, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // Reads Data.total; missing or malformed data throws and is ignored, leaving
                    // the count text empty as set in initView.
                    JSONObject dataObj = response.getJSONObject("Data");
                    int total = dataObj.getInt("total");
                    // For a total of 5 the template receives " 5 " and renders it as highlighted
                    // HTML; the detail link appears only when at least one user was invited.
                    if (total > 0) {
                        binding.tvDetail.setVisibility(View.VISIBLE);
                        binding.tvCount.setText(Html.fromHtml(String.format(hasUser, " " + total + " ")));
                    } else {
                        binding.tvCount.setText(noUser);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                // Failures only reach the default handler, so the count stays empty.
                super.onFailure(statusCode, headers, e, errorResponse);
            }
        });
    }
    /**
     * 保存二维码
     */
    private void saveCodeImg() {
        // Creates the download directory when missing and writes to a fixed file name, so each
        // save replaces the previous image.
        String saveImgPath = SysConfig.download;
        File file = new File(saveImgPath);
        if (!file.exists())
            file.mkdirs();
        File imgFile = new File(file, "zszb_share.jpg");
        try {
            FileOutputStream fos = new FileOutputStream(imgFile); // 新建一个内容为空的文件
            qRBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (imgFile.exists()) {
            makeToast("已保存");
        }
        try {
            // Also inserts a copy into the system media store, and the broadcast below asks the
            // media scanner to index the saved file so galleries can show it.
            MediaStore.Images.Media.insertImage(getContentResolver(), imgFile.getAbsolutePath(), "zszb_share.jpg", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(imgFile);
        intent.setData(uri);
        sendBroadcast(intent);
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_copy:
                    copy();
                    break;
                case R.id.btn_share:
                    if (qRBitmap == null) {
                        return;
                    }
                    // Without an invite code the plain bitmap popup is used and its instance is
                    // kept; with a code a new invitation popup is built each time and receives the
                    // code.
                    if(myCode.equals("")){
                        if(shareAppBitMap == null){
                            shareAppBitMap = new ShareAppBitMap();
                        }
                        shareAppBitMap.showPopupWindow(InvitationActivity.this, qRBitmap);
                    }else{
                        ShareAppForInvitation shareApp = new ShareAppForInvitation();
                        shareApp.showPopupWindow(InvitationActivity.this, myCode,qRBitmap);
                    }
                    break;
                case R.id.btn_save:
                    // Repeated taps are ignored, and saving needs the QR bitmap plus storage
                    // permission; a result of "1" from the permission check starts the save.
                    if (isDoubleClick()) {
                        return;
                    }
                    if (qRBitmap == null) {
                        return;
                    }
                    checkSelfPermissionStorage("用于下载图片、视频或文件", new ResultBack() {
                        @Override
                        public void onResultBack(Object obj) {
                            if (obj.toString().equals("1")) {
                                saveCodeImg();
                            }
                        }
                    });
                    break;
                case R.id.tv_detail: {
                    if (isDoubleClick()) {
                        return;
                    }
                    // Opens the web page listing invited users, chosen by the homePage extra.
                    Intent intent = new Intent(InvitationActivity.this, WebJsActivity.class);
                    intent.putExtra("homePage", "iInviteUsersList");
                    startActivity(intent);
                }
                break;
            }
        }
    };
    //----------------------消息区---------------------------------
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1001) {
                // The activity may have finished while encoding ran, so the image is only set
                // while it is still active.
                if (InvitationActivity.this != null && !InvitationActivity.this.isFinishing()){
                    if (qRBitmap != null)
                        binding.ivLogo.setImageBitmap(qRBitmap);
                }
            }
            // Returning false lets the message continue to the Handler's own handleMessage.
            return false;
        }
    });
}
