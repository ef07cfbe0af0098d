/*
 * Binds a phone number to an account identified by the appOpenId and accessToken passed in the
 * intent. Requesting a code checks for an 11-character number, starts a 60-second countdown and
 * posts getCode, remembering the number in codeTelphone. Pressing login checks both fields,
 * verifies the code against that remembered number, and boundTelPhone then requires the field to
 * still hold the same number before posting boundTelphone. Code "0" stores the user info, account
 * and logged-in flag, updates the push device, awards login points and finishes with RESULT_OK;
 * "-1" shows the server's message; "-999" prompts the user and opens RegisterActivity with the
 * same ids. Back, by key or button, closes this screen and opens LoginActivity.
 */
package com.android.farming.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.android.farming.Activity.user.LoginActivity;
import com.android.farming.Activity.integral.IntegralUtil;
import com.android.farming.R;
import com.android.farming.alicloud.PushServiceUtil;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityBoundTelPhoneBinding;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class BoundTelPhoneActivity extends BaseActivity
{
    ActivityBoundTelPhoneBinding binding;
    /**
     * Read from the launching intent and forwarded unchanged to boundTelphone and to
     * RegisterActivity.
     */
    private String appOpenId, accessToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBoundTelPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        appOpenId = getIntent().getStringExtra("appOpenId");
        accessToken = getIntent().getStringExtra("accessToken");
        
        // The phone field's underline gets the highlight on any focus change, whether gained or
        // lost, while the code field switches it only when gaining focus.
        binding.etNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                binding.lineCode.setBackgroundColor(getResources().getColor(R.color.line_color));
                binding.lineTelPhone.setBackgroundColor(getResources().getColor(R.color.base_color));
            }
        });
        binding.etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.lineCode.setBackgroundColor(getResources().getColor(R.color.base_color));
                    binding.lineTelPhone.setBackgroundColor(getResources().getColor(R.color.line_color));
                }
            }
        });
        initView();
    }

    private void initView() {
        binding.tvTitle.setText("绑定手机号");
        setHintSize(binding.etNumber);
        binding.btnSendCode.setOnClickListener(listener);
        binding.btnLogin.setOnClickListener(listener);
        binding.tvProtocol.setOnClickListener(listener);
        binding.rlBackNew.setOnClickListener(listener);
    }

    /**
     * Wraps the hint in a 15dp absolute-size span (true means the size is in dip) so the hint
     * keeps that size whatever the field's text size is.
     */
    private void setHintSize(EditText mEditText) {
        SpannableString ss = new SpannableString(mEditText.getHint().toString());
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(15, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mEditText.setHint(new SpannedString(ss));
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_send_code:
                    // Only the length after trimming is checked, so a 10-character entry is
                    // rejected but any 11 characters pass.
                    if (binding.etNumber.getText().toString().trim().length() != 11) {
                        makeToast("请输入正确的手机号");
                        return;
                    }
                    // The countdown starts before the request, so the button stays disabled for 60
                    // seconds even if sending fails.
                    timer.start();
                    sendCode();
                    break;
                case R.id.btn_login://登录
                    if (checkInput()) {
                        showDialog("正在绑定...");
                        // Disabled while the bind is in progress; each failure path and the bind
                        // response enable it again.
                        binding.btnLogin.setEnabled(false);
                        String code = binding.etCode.getText().toString().trim();
                        // The code is checked against codeTelphone, the number it was sent to, not
                        // the current field; a result of "1" means it matched.
                        AsyncHttpClientUtil.verifyCode(BoundTelPhoneActivity.this, code, codeTelphone, new ResultBack() {
                            @Override
                            public void onResultBack(Object object) {
                                if (object.toString().equals("1"))
                                    boundTelPhone();
                                else {
                                    binding.btnLogin.setEnabled(true);
                                    dismissDialog();
                                }
                            }
                        });
                    }
                    break;
                case R.id.rl_back_new:
                    finish();
                    startActivity(new Intent(BoundTelPhoneActivity.this, LoginActivity.class));
                    break;
            }
        }
    };

    /**
     * Only checks that both fields are non-empty after trimming; the number's length is checked
     * only when a code is requested.
     */
    private boolean checkInput() {
        if (binding.etNumber.getText().toString().trim().equals("")) {
            makeToast("请输入手机号");
            return false;
        } else if (binding.etCode.getText().toString().trim().equals("")) {
            makeToast("请输入验证码");
            return false;
        }
        return true;
    }

    //倒计时
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            long time = millisUntilFinished / 1000;
            if (time != 0) {
                binding.btnSendCode.setText(time + "秒后重试");
            }
            binding.btnSendCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // At the end the button is usable again and its label becomes the retry text.
            binding.btnSendCode.setEnabled(true);
            binding.btnSendCode.setText("重新获取");
        }
    };
    /**
     * The number the last code was requested for; empty until a code is sent.
     */
    String codeTelphone = "";

    private void sendCode() {
        // Captured at send time so boundTelPhone can detect a number edited afterwards.
        codeTelphone = binding.etNumber.getText().toString().trim();
        RequestParams params = new RequestParams();
        params.put("phone", codeTelphone);
        params.put("type", 4);
        AsyncHttpClientUtil.post("/UserManagement/UserService/getCode", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // "Code" equal to "0" means the SMS was sent; otherwise the server's "Desc" is
                    // shown, and a response that cannot be parsed is ignored.
                    if (response.getString("Code").equals("0")) {
                        makeToastLong("验证码已发送");
                    } else {
                        makeToastLong(response.getString("Desc"));
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                makeToastLong("验证码发送失败");
            }
        });
    }

    protected static final int sendSuccess = 1001;
    protected static final int sendFail = 1002;

    private void boundTelPhone() {
        final String intputMobile = binding.etNumber.getText().toString().trim();
        // If a code was sent to one number and the field now holds another, binding stops here
        // with no network call.
        if (!codeTelphone.equals(intputMobile)) {
            makeToast("请填写验证过的手机号");
            binding.btnLogin.setEnabled(true);
            dismissDialog();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("telPhone", intputMobile);
        params.put("appOpenId", appOpenId);
        params.put("accessToken", accessToken);

        AsyncHttpClientUtil.post("/UserManagement/UserService/boundTelphone", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                binding.btnLogin.setEnabled(true);
                try {
                    dismissDialog();
                    String code = response.getString("Code");
                    // "-1" shows the server message, "0" completes the login and "-999" means the
                    // account must be registered first.
                    if (code.equals("-1"))
                        makeToast(response.getString("Desc"));
                    else if (code.equals("0")) {
                        // "Data" holds the user-info JSON string handed to
                        // SharedPreUtil.saveUserInfo.
                        String userinfoJson = response.getString("Data");
                        if (code.equals("0"))
                            SharedPreUtil.saveUserInfo(userinfoJson);
                        //保存手机号
                        SharedPreUtil.save("userAccount", intputMobile);
                        SharedPreUtil.save("logined", "1");
                        // After the login values are saved, the push device is updated and login
                        // points are awarded before the screen closes.
                        new PushServiceUtil(BoundTelPhoneActivity.this).updateDevice();//更新设备号
                        IntegralUtil.loginIntegral();
                        dismissDialog();
                        setResult(RESULT_OK);
                        finish();
                    } else if (code.equals("-999")) {
                        // Confirming the dialog closes this screen and opens RegisterActivity with
                        // the open id, token and verified number.
                        showAlertDialog("请填写相关信息完成注册！", "确定", R.color.base_color, new PositiveButtonClick() {
                            @Override
                            public void onClick() {
                                finish();
                                Intent kk = new Intent();
                                kk.putExtra("appOpenId", appOpenId);
                                kk.putExtra("accessToken", accessToken);
                                kk.putExtra("telPhone", intputMobile);
                                kk.setClass(BoundTelPhoneActivity.this, RegisterActivity.class);
                                startActivityForResult(kk, 5001);
                            }
                        });
                    }
                } catch (Exception e) {
                    // A response missing the expected keys ends here with a failure toast.
                    dismissDialog();
                    makeToastFailure("失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // A failed request enables the button again and shows the shared service-failure
                // string.
                binding.btnLogin.setEnabled(true);
                dismissDialog();
                makeToastFailure(getResources().getString(R.string.service_fail));
            }
        });
    }

    //获取剪切板的内容
    public String getClipboardContent() {
        try {
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            if (cmb != null) {
                ClipData cd = cmb.getPrimaryClip();
                if (cd != null && cd.getItemCount() > 0) {
                    ClipData.Item item = cd.getItemAt(0);
                    if (item != null) {
                        CharSequence text = item.coerceToText(this);
                        if (text != null) {
                            return text.toString();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key gets the same handling as the back button; other keys go to the default
        // handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            startActivity(new Intent(BoundTelPhoneActivity.this, LoginActivity.class));
        } else return super.onKeyDown(keyCode, event);
        return false;
    }
}
