/*
 * Binds a phone number to a third-party login whose appOpenId and accessToken arrive as Intent
 * extras. The user requests an SMS code for the number, which is remembered in codeTelphone and
 * starts a 60-second resend countdown; the bind button verifies the entered code through
 * AsyncHttpClientUtil.verifyCode and only then posts the bind request. Binding requires that the
 * number in the field still equals the one the code was requested for. On success the returned
 * user data and login flag are saved, push registration and login points are triggered, and the
 * screen finishes with RESULT_OK; back navigation goes to LoginActivity instead.
 */
package com.android.farming.Activity.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.android.farming.Activity.integral.IntegralUtil;
import com.android.farming.R;
import com.android.farming.alicloud.PushServiceUtil;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityBoundTelPhoneBinding;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.MD5Encoder;
import com.android.farming.util.SharedPreUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * 绑定手机号
 */

public class BoundTelPhoneActivity extends BaseActivity {

    /**
     * View binding inflated in onCreate; the click listener, timer and response handlers all reach
     * the widgets through it, so none of them may run before onCreate.
     */
    ActivityBoundTelPhoneBinding binding;
    //第三方数据
    private String appOpenId;
    private String accessToken;
    /**
     * Number the last code was requested for; empty until sendCode runs, so binding before any
     * code request fails the match check.
     */
    String codeTelphone="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityBoundTelPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        appOpenId=getIntent().getStringExtra("appOpenId");
        accessToken=getIntent().getStringExtra("accessToken");
        // The number field's underline is highlighted on any focus change, gained or lost, while
        // the code field below only switches on gaining focus.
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
                if(hasFocus) {
                    binding.lineCode.setBackgroundColor(getResources().getColor(R.color.base_color));
                    binding.lineTelPhone.setBackgroundColor(getResources().getColor(R.color.line_color));
                }
            }
        });
        initView();
    }
    private void initView(){
        binding.tvTitle.setText("绑定手机号");
        setHintSize(binding.etNumber);
        binding.btnSendCode.setOnClickListener(listener);
        binding.btnLogin.setOnClickListener(listener);
        binding.tvProtocol.setOnClickListener(listener);
        binding.rlBackNew.setOnClickListener(listener);
    }
    /**
     * Replaces the hint with a spanned copy sized 15sp over its full length, leaving the text size
     * of typed input unchanged; the field must already have a hint, since getHint() is converted
     * with toString().
     */
    private void setHintSize(EditText view) {
        SpannableString ss = new SpannableString(view.getHint()
                .toString());// 定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(15, true);// 设置字体大小 true表示单位是sp
        ss.setSpan(ass, 0, ss.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setHint(new SpannedString(ss));
    }
    View.OnClickListener listener =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                // Finishes and opens LoginActivity, the same route as the hardware back key in
                // onKeyDown.
                case R.id.rl_back_new:
                    finish();
                    startActivity(new Intent(BoundTelPhoneActivity.this,LoginActivity.class));
                    break;
                // Only the trimmed length is checked (11 characters), not whether the characters
                // are digits.
                case R.id.btn_send_code:
                    //验证手机号
                    if(binding.etNumber.getText().toString().trim().length()!=11){
                        makeToast("请输入正确的手机号");
                        return;
                    }
                    sendCode();
                    break;
                case R.id.btn_login:
                    if(checkInput()){
                        showDialog("正在绑定...");
                        // The button stays disabled for the whole verify-then-bind chain and is
                        // re-enabled when verification fails or the bind request ends.
                        binding.btnLogin.setEnabled(false);
                        String codeString=binding.etCode.getText().toString().trim();
                        AsyncHttpClientUtil.verifyCode(BoundTelPhoneActivity.this, codeString, codeTelphone, new ResultBack() {
                            @Override
                            public void onResultBack(Object result) {
                                // A result of "1" means the code was accepted; any other value
                                // just re-enables the button.
                                if(result.toString().equals("1")){
                                    boundTelPhone();
                                }else{
                                    binding.btnLogin.setEnabled(true);
                                }
                            }
                        });
                    }
                    break;
                case R.id.tv_protocol:
                    break;
            }
        }
    };
    private boolean checkInput(){
        if(binding.etNumber.getText().toString().trim().equals("")){
            makeToast("请输入手机号");
            return false;
        }
        if(binding.etCode.getText().toString().trim().equals("")){
            makeToast("请输入验证码");
            return false;
        }
        return true;
    }
    private void sendCode() {
        // Recorded before the request is sent, so even a failed send replaces the number that
        // binding will be checked against.
        codeTelphone=binding.etNumber.getText().toString().trim();
        RequestParams requestParams = new RequestParams();
        requestParams.put("phone",codeTelphone);
        requestParams.put("type",4);
        // The request carries a signature: the trimmed number with a fixed suffix appended, hashed
        // by MD5Encoder.encode.
        requestParams.put("code", MD5Encoder.encode(binding.etNumber.getText().toString().trim()+ "YOUR_CODE_SALT"));
        //获取验证码
        AsyncHttpClientUtil.post("/UserManagement/UserService/getCode", requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    if (response.getString("Code").equals("0")) {
                        makeToastLong("验证码已发送");
                        // The countdown starts only when the server reports "Code" "0", so a
                        // rejected request leaves the send button usable at once.
                        timer.start();
                    } else {
                        makeToastLong(response.getString("Desc"));
                    }
                }catch (Exception e){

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
     * Guards against the number being edited after the code was sent: a mismatch undoes the dialog
     * and button state that the login click set up, and sends nothing.
     */
    private void boundTelPhone(){
        String intputMobile=binding.etNumber.getText().toString().trim();
        if(!codeTelphone.equals(intputMobile)){
            makeToast("请填写验证过的手机号");
            binding.btnLogin.setEnabled(true);
            dismissDialog();
            return;
        }
        RequestParams requestParams=new RequestParams();
        requestParams.put("telPhone",intputMobile);
        requestParams.put("appOpenId",appOpenId);
        requestParams.put("accessToken",accessToken);
        AsyncHttpClientUtil.post("/UserManagement/UserService/boundTelphone", requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Re-enabled before the result is examined, so any server response, accepted or
                // not, allows another attempt.
                binding.btnLogin.setEnabled(true);
                try {
                    dismissDialog();
                    if (response.getString("Code").equals("0")) {
                        //绑定成功，
                        SharedPreUtil.saveUserInfo(response.getString("Data"));
                        SharedPreUtil.save("userAccount",intputMobile);
                        SharedPreUtil.save("logined", "1");
                        //注册推送码
                        PushServiceUtil pushServiceUtil=new PushServiceUtil(BoundTelPhoneActivity.this);
                        pushServiceUtil.updateDevice();
                        //登录积分
                        IntegralUtil.loginIntegral();
                        dismissDialog();
                        BoundTelPhoneActivity.this.setResult(RESULT_OK);
                        BoundTelPhoneActivity.this.finish();
                    } else {
                        makeToast(response.getString("Desc"));
                    }
                } catch (Exception ex) {
                    dismissDialog();
                    makeToastFailure("失败");
                    ex.printStackTrace();
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Transport failures show the shared service-failure string rather than a server
                // message.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                binding.btnLogin.setEnabled(true);
                dismissDialog();
                makeToastFailure(getResources().getString(R.string.service_fail));
            }
        });
    }
    /**
     * Runs 60 seconds in 1-second ticks, keeping the send button disabled with a countdown label
     * until onFinish restores it.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            long timerRemain = millisUntilFinished / 1000;
            // A tick that rounds down to 0 seconds leaves the previous label, so the text never
            // shows 0 before onFinish replaces it.
            if (timerRemain != 0) {
                binding.btnSendCode.setText(timerRemain + "秒后重试");
            }
            binding.btnSendCode.setEnabled(false);
        }
        @Override
        public void onFinish() {
            binding.btnSendCode.setEnabled(true);
            binding.btnSendCode.setText("重新获取");
        }
    };
    /**
     * Returns the first clipboard item coerced to text, or an empty string when there is no
     * clipboard service, no clip, no item, no text, or an exception.
     */
    public String getClipboardContent() {
        try {
            ClipboardManager cmb = (ClipboardManager)
                    this.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cmb != null) {
                ClipData clipData = cmb.getPrimaryClip();
                if (clipData != null && clipData.getItemCount() > 0) {
                    // 从数据集中获取（粘贴）第一条文本数据
                    ClipData.Item item = clipData.getItemAt(0);
                    if (item != null) {
                        CharSequence text = item.coerceToText(this);
                        if (text != null) {
                            return text.toString();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }
    /**
     * The back key finishes the screen and opens LoginActivity; super.onKeyDown is not called for
     * that key, so the default back handling does not also run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            startActivity(new Intent(BoundTelPhoneActivity.this,LoginActivity.class));
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
