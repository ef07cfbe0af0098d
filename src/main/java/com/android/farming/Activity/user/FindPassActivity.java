/*
 * Resets a password through phone verification. The user requests an SMS code for an 11-digit
 * number, then enters that code and the new password twice; the code is verified before the update
 * is posted. sendCode stores the number in codeTelphone, and update stops unless the number field
 * still matches it. A successful send starts a 60-second countdown that locks the send button. If
 * the user is logged in with a stored phone, the number field is prefilled and locked. On success
 * the new password is saved to preferences and the activity finishes with RESULT_OK.
 */
package com.android.farming.Activity.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityFindBinding;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.MD5Encoder;
import com.android.farming.util.SharedPreUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPassActivity extends BaseActivity {
    protected static final int sendSuccess = 1001;
    protected static final int sendFail = 1002;
    ActivityFindBinding binding;
    /**
     * The number the last code was requested for. It is empty until sendCode runs, so update
     * rejects any attempt made before a code was requested.
     */
    String codeTelphone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFindBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        initTileView("修改密码");
        String telPhone = SharedPreUtil.read("TelPhone");
        // The field is locked only when the "logined" flag is "1" and a stored phone number
        // exists.
        if (SharedPreUtil.read("logined").equals("1") && !telPhone.equals("")) {
            binding.etNumber.setText(telPhone);
            binding.etNumber.setEnabled(false);
        }
        binding.btnSendCode.setOnClickListener(listener);
        binding.btnUpdate.setOnClickListener(listener);
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_send_code:
                    // Only the length is checked, so any 11 characters pass; a 10-digit entry is
                    // rejected here.
                    if (binding.etNumber.getText().toString().trim().length() != 11) {
                        makeToast("请输入正确的手机号");
                        return;
                    }
                    sendCode();
                    break;
                case R.id.btn_update:
                    if (checkInput()) {
                        showDialog("正在修改...");
                        String code = binding.etCode.getText().toString().trim();
                        // The typed code is verified against codeTelphone, the number the code was
                        // sent to, not the current field. Only a result of "1" goes on to update;
                        // any other value does nothing in this callback.
                        AsyncHttpClientUtil.verifyCode(FindPassActivity.this, code, codeTelphone, new ResultBack() {
                            @Override
                            public void onResultBack(Object returnData) {
                                if (returnData.toString().equals("1")) {
                                    update();
                                }
                            }
                        });
                    }
                    break;
            }
        }
    };

    /**
     * Runs 60000 ms in 1000 ms ticks, so the label counts down in seconds. A value of 0 is
     * skipped, so the label never shows "0秒". Each tick keeps the button disabled until onFinish
     * turns it back on with "重新获取".
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        public void onTick(long millisUntilFinished) {
            long l = millisUntilFinished / 1000;
            if (l != 0) {
                binding.btnSendCode.setText(l + "秒后重试");
            }
            binding.btnSendCode.setEnabled(false);
        }

        public void onFinish() {
            binding.btnSendCode.setEnabled(true);
            binding.btnSendCode.setText("重新获取");
        }
    };

    private void sendCode() {
        // Stored before the request is sent, so it is set even when sending fails.
        codeTelphone = binding.etNumber.getText().toString().trim();
        RequestParams params = new RequestParams();
        params.put("phone", binding.etNumber.getText().toString().trim());
        params.put("type", 2);
        // The code parameter is the MD5 of the trimmed phone number with a fixed suffix appended.
        params.put("code", MD5Encoder.encode(binding.etNumber.getText().toString().trim() + "SMS_CODE_SALT_PLACEHOLDER"));
        AsyncHttpClientUtil.post("/UserManagement/UserService/getCode", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    String Code = response.getString("Code");
                    // Only Code "0" counts as sent and starts the timer. Any other code shows the
                    // failure toast and leaves the button enabled for another try.
                    if (Code.equals("0")) {
                        makeToastLong("验证码已发送");
                        timer.start();
                    } else {
                        makeToastLong("验证码发送失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                makeToastLong("验证码发送失败");
            }
        });
    }

    /**
     * Checks run in order: both passwords, then phone, then code, then whether the passwords
     * match; the first failure shows a toast and returns. For example, an empty phone with an
     * empty password reports the password first.
     */
    private boolean checkInput() {
        String tel = binding.etNumber.getText().toString().trim();
        String password = binding.etPassword.getText().toString().trim();
        String password2 = binding.etPasswordSure.getText().toString().trim();
        if (password.equals("") || password2.equals("")) {
            makeToast("请输入密码");
            return false;
        }
        if (tel.equals("")) {
            makeToast("请输入手机号");
            return false;
        }

        if (binding.etCode.getText().toString().trim().equals("")) {
            makeToast("请输入验证码");
            return false;
        }
        if (!password2.equals(password)) {
            makeToast("两次输入密码不一致");
            return false;
        }
        return true;
    }

    private void update() {
        final String newpwd = binding.etPassword.getText().toString().trim();
        String telphone = binding.etNumber.getText().toString().trim();
        // Stops the update if the number was edited after the code was requested. The dialog is
        // closed here because the click handler opened it.
        if (!codeTelphone.equals(telphone)) {
            makeToast("请填写验证过的手机号");
            dismissDialog();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("telphone", telphone);
        params.put("newpwd", newpwd);
        AsyncHttpClientUtil.post("/UserManagement/UserService/updatePassWord", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                try {
                    String Data = response.getString("Data");
                    // "true" saves the new password under "PassWord", sets RESULT_OK and finishes.
                    // Any other value shows a failure toast, and a JSON error is swallowed after
                    // the dialog is already closed.
                    if (Data.equals("true")) {
                        makeToast("已修改!");
                        SharedPreUtil.save("PassWord", newpwd);
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        makeToastFailure("修改失败!");
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                makeToastFailure(getResources().getString(R.string.service_fail));
            }
        });
    }
}
