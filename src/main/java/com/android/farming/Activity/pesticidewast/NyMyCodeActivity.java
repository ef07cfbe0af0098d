/*
 * Shows the signed-in recovery user's unit name and QR code. initView hides the card and calls
 * getNyRecoveryUser, which posts the "UserId" preference to the server and caches the returned
 * Data object as "NyRecoveryUser". getNyRecoveryUser calls back after success and after failure
 * alike. The callback hides the progress bar and runs initData on the cached JSON. A
 * server-provided qrCode is joined to a base address and loaded with Glide; otherwise a bitmap
 * encoding "nyfqwhszdbh:" plus recordId is built on a worker thread and handed to the main thread
 * through handler message 1001.
 */
package com.android.farming.Activity.pesticidewast;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.bumptech.glide.Glide;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的二维码页面
 */
public class NyMyCodeActivity extends BaseActivity {
    TextView tvName;
    ImageView imgMyCode;
    /**
     * Written by the worker thread and read on the main thread after message 1001.
     */
    Bitmap qRBitmap;
    ProgressBar loadingProgress;
    CardView cardView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ny_my_code);
        initView();
    }

    private void initView() {
        tvName = findViewById(R.id.tv_name);
        imgMyCode = findViewById(R.id.img_my_code);
        cardView = findViewById(R.id.card_view);
        loadingProgress = findViewById(R.id.loading_progress);

        initTileView(getIntent().getStringExtra("title"));
        // The card stays hidden until a code image is set, so a missing user leaves only the
        // title.
        cardView.setVisibility(View.GONE);
        getNyRecoveryUser(new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                // Views are touched only while the activity is not finishing, since the network
                // reply can arrive after the user has left.
                if (NyMyCodeActivity.this != null && !NyMyCodeActivity.this.isFinishing()) {
                    loadingProgress.setVisibility(View.GONE);
                    try {
                        // A missing JSON key makes getString throw; the exception is printed and
                        // the card stays hidden.
                        initData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void initData() throws JSONException {
        String user = SharedPreUtil.read("NyRecoveryUser");
        // The callback also fires on failure, so this reads whatever was cached earlier; with no
        // cached user, nothing is shown.
        if (StrUtil.isNull(user)) {
            return;
        }
        JSONObject object = new JSONObject(user);
        tvName.setText(object.getString("unitName"));
        String qrCode = object.getString("qrCode");
        String recordId = object.getString("recordId");
        if (!StrUtil.isNull(qrCode)) {
            String nyMyCodeUrl = SharedPreUtil.read("nyMyCodeUrl");
            // An empty stored base falls back to the built-in one; a qrCode of "a.png" becomes
            // that base followed by "a.png".
            if (nyMyCodeUrl.equals("")) {
                nyMyCodeUrl = "https://storage.example/qrcode/";
            }
             qrCode = nyMyCodeUrl+qrCode;
            Glide.with(this).load(qrCode).placeholder(R.mipmap.icon_default_image)
                    .into(imgMyCode);

            cardView.setVisibility(View.VISIBLE);
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Uses the same "nyfqwhszdbh:" prefix the scanner screens look for, followed
                    // by this user's recordId.
                    String s = "nyfqwhszdbh:" + recordId;
                    // Encoded in black at 150 dp converted to pixels.
                    qRBitmap = QRCodeEncoder.syncEncodeQRCode(s, BGAQRCodeUtil.dp2px(NyMyCodeActivity.this, 150), Color.parseColor("#000000"));
                    handler.sendEmptyMessage(1001);
                }
            }).start();
        }
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there and may update
     * views.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1001) {
                // A null bitmap leaves the card hidden.
                if (qRBitmap != null) {
                    imgMyCode.setImageBitmap(qRBitmap);
                    cardView.setVisibility(View.VISIBLE);
                }
            }
            return false;
        }
    });

    public static void getNyRecoveryUser(ResultBack resultBack) {
        RequestParams params = new RequestParams();
        params.put("userId", SharedPreUtil.read("UserId"));
        AsyncHttpClientUtil.post("/EntityPackage/ny-recovery-user/findRecoveryUser", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // Stores the JSON text of "Data"; if that key is missing, the old cache stays
                    // and the callback still runs.
                    SharedPreUtil.save("NyRecoveryUser", response.getJSONObject("Data").toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                resultBack.onResultBack("");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // Failure also calls back with "", so the caller cannot tell success from failure
                // by the message.
                resultBack.onResultBack("");
            }
        });
    }
}
