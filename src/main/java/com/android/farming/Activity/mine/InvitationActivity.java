/*
 * Shows the user's invite code, an invite QR code and how many users they have invited, with
 * actions to copy the code, save the QR image, share it and open the invitee list page. A
 * background thread builds the QR bitmap and posts message 1001 so the handler sets it on the
 * image view. getUserInviteList asks for a one-row page and uses only its total to fill the count
 * text. Save and share wait for qRBitmap, and the share popup chosen depends on whether myCode is
 * empty.
 */
package com.android.farming.Activity.mine;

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

/**
 * 邀请码
 */
public class InvitationActivity extends BaseActivity {
    ActivityInvitationBinding binding;
    ShareAppBitMap shareAppBitMap;
    /**
     * Base link for the QR code when the stored "appCodeUrl" is empty.
     */
    final String url = "https://share.example:8081/dy/file/NTBshare/index.html";
    /**
     * Filled from the stored "inviteCode" in initView; empty selects the generic share popup.
     */
    String myCode = "";
    /**
     * Null until the background thread finishes; save and share return early until then.
     */
    Bitmap qRBitmap;
    /**
     * HTML template whose %s receives the invite total; it is rendered with Html.fromHtml.
     */
    private String hasUser = "您已邀请了<font color='#39d4b8'><big>%s</big></font><font color='#727272'>位 </font>用户<br/>掌上植保感谢您的推广";
    private String noUser = "您还未邀请用户";

    /**
     * The activity is built on the main thread, so this handler runs there and can touch views;
     * the isFinishing check skips the image when the screen is closing.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1001) {
                if (InvitationActivity.this != null && !InvitationActivity.this.isFinishing() && qRBitmap != null) {
                    binding.ivLogo.setImageBitmap(qRBitmap);
                }
            }
            return false;
        }
    });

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
        // When shareType matches a WeChat chat or Moments share, shareIntegral is called with the
        // matching description before the normal resume.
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
        // The details link stays hidden unless the count request reports at least one invitee.
        binding.tvDetail.setVisibility(View.GONE);
        binding.tvDetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        binding.tvDetail.getPaint().setAntiAlias(true); //抗锯齿
        binding.tvDetail.setOnClickListener(listener);
        binding.btnCopy.setOnClickListener(listener);
        binding.btnShare.setOnClickListener(listener);
        binding.btnSave.setOnClickListener(listener);
        initTileView("分享");
        IntegralUtil.clearShareData();

        //二维码
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread: the link becomes base + "?id=" + myCode, e.g.
                // ".../index.html?id=ABC", encoded as a 150dp black QR code with the app logo.
                Bitmap logo = BitmapFactory.decodeResource(InvitationActivity.this.getResources(), R.mipmap.logo);
                String httpUrl = SharedPreUtil.read("appCodeUrl");
                if (httpUrl.equals(""))
                    httpUrl = url;
                httpUrl += "?id=" + myCode;
                qRBitmap = QRCodeEncoder.syncEncodeQRCode(httpUrl, BGAQRCodeUtil.dp2px(InvitationActivity.this, 150), Color.parseColor("#000000"), logo);
                handler.sendEmptyMessage(1001);
            }
        }).start();
    }

    private void getUserInviteList() {
        RequestParams params = new RequestParams();
        // Only the total is read, so a page of one row is enough.
        params.put("pageNum", 1);
        params.put("pageSize", 1);
        params.put("userId", SharedPreUtil.read("UserId"));
        AsyncHttpClientUtil.post("/UserManagement/UserService/getUserInviteList", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // The reply must hold Data.total; a parse error is caught and the count text
                    // stays blank.
                    JSONObject jobj = response.getJSONObject("Data");
                    int total = jobj.getInt("total");
                    if (total > 0) {
                        binding.tvDetail.setVisibility(View.VISIBLE);
                        // A total of 3 inserts " 3 " into the template.
                        binding.tvCount.setText(Html.fromHtml(String.format(hasUser, " " + total + " ")));
                    } else {
                        binding.tvCount.setText(noUser);
                    }
                } catch (Exception e) {
                }
            }

            // On failure nothing on screen changes and the count stays blank.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_copy: // 复制
                    copy();
                    break;
                case R.id.btn_save: // 保存
                    if (isDoubleClick())
                        return;
                    if (qRBitmap == null)
                        return;
                    // The image is written only when the permission callback reports "1".
                    checkSelfPermissionStorage("用于下载图片、视频或文件", new ResultBack() {
                        @Override
                        public void onResultBack(Object msg) {
                            if (msg.toString().equals("1")) {
                                saveCodeImg();
                            }
                        }
                    });
                    break;
                case R.id.btn_share: // 邀请
                    if (qRBitmap == null)
                        return;
                    // With no code, one ShareAppBitMap is created and reused; otherwise a new
                    // invitation popup carrying the code is made on each tap.
                    if (myCode.equals("")) {
                        if (shareAppBitMap == null) {
                            shareAppBitMap = new ShareAppBitMap();
                        }
                        shareAppBitMap.showPopupWindow(InvitationActivity.this, qRBitmap);
                    } else {
                        ShareAppForInvitation shareAppForInvitation = new ShareAppForInvitation();
                        shareAppForInvitation.showPopupWindow(InvitationActivity.this, myCode, qRBitmap);
                    }
                    break;

                case R.id.tv_detail: // 详情
                    if (isDoubleClick())
                        return;
                    Intent intent = new Intent(InvitationActivity.this, WebJsActivity.class);
                    // The "homePage" extra selects the invitee list page in the web screen.
                    intent.putExtra("homePage", "iInviteUsersList");
                    startActivity(intent);
                    break;
            }
        }
    };

    /**
     * Writes qRBitmap as a quality-100 JPEG to SysConfig.download/zszb_share.jpg, replacing any
     * earlier file, then adds it to MediaStore and broadcasts a media scan for it.
     */
    private void saveCodeImg() {
        String path = SysConfig.download;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        File file2 = new File(file, "zszb_share.jpg");

        try {
            FileOutputStream outputStream = new FileOutputStream(file2);
            qRBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The toast is shown when the file exists after the write attempt.
        if (file2.exists()) {
            makeToast("已保存");
        }
        try {
            MediaStore.Images.Media.insertImage(this.getContentResolver(), file2.getAbsolutePath(), "zszb_share.jpg", null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intentBc = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file2);
        intentBc.setData(uri);
        this.sendBroadcast(intentBc);
    }

    /**
     * Puts myCode on the clipboard as plain text; any exception is only printed.
     */
    public void copy() {
        try {
            ClipboardManager clipboard = (ClipboardManager) App.context().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", myCode);
            clipboard.setPrimaryClip(clip);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
