/*
 * Confirms a login requested by scanning a QR code, using the guid and title passed in the
 * launching intent. The login button posts that guid and the phone number stored under "TelPhone"
 * to the login-by-picture service. If the Data field of the JSON reply is "true", the screen
 * closes. Any other Data value shows a no-permission failure toast, and a transport failure shows
 * the service-failure string. The cancel and close views just finish the activity.
 */
package com.android.farming.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class QrCodeLoginActivity extends BaseActivity {
    /**
     * Read from the "guid" extra and sent unchanged as the GUID parameter, so it is null if the
     * extra is missing.
     */
    private String guid;
    TextView tvTitle;

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_login:
                    confirmLogin();
                    break;
                case R.id.tv_quxiao:
                case R.id.view_close:
                    finish();
                    break;
            }
            // Runs for every click, including the login button, not only for the clicks that
            // finish the activity.
            overridePendingTransition(R.anim.album_bottom_silent,
                    R.anim.album_bottom_out);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_login);
        String name = getIntent().getStringExtra("name");
        tvTitle = findViewById(R.id.tv_title);
        if (StrUtil.isNull(name)) {
            tvTitle.setText("");
        } else {
            tvTitle.setText(name);
        }
        guid = getIntent().getStringExtra("guid");
        findViewById(R.id.btn_login).setOnClickListener(listener);
        findViewById(R.id.tv_quxiao).setOnClickListener(listener);
        findViewById(R.id.view_close).setOnClickListener(listener);
    }

    /**
     * Guards against a second submission: it is set before the request and cleared in both
     * callbacks, so taps made while a request is pending are ignored.
     */
    boolean confirmLoginIng = false;

    private void confirmLogin() {
        if (confirmLoginIng) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("GUID", guid);
        params.put("phone", SharedPreUtil.read("TelPhone"));
        confirmLoginIng = true;
        showDialog("正在登录...");
        AsyncHttpClientUtil.post("/UserManagement/UserService/loginByPic", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                confirmLoginIng = false;
                try {
                    // If the reply has no Data string, this throws into the empty catch, so the
                    // dialog is already gone and the screen stays open with no message.
                    if (response.getString("Data").equals("true")){
                        finish();
                    }else{
                        makeToastLongFailure("无权限登录");
                    }
                } catch (Exception e) {
                    // a malformed response is ignored
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject response) {
                super.onFailure(statusCode, headers, e, response);
                dismissDialog();
                makeToast(getResources().getString(R.string.service_fail));
                confirmLoginIng = false;
            }
        });
    }
}
