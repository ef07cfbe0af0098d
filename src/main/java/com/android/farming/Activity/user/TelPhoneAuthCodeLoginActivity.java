/*
 * Runs an SMS-code login screen. The user enters a mobile number, requests a code, then submits
 * the code to be verified and logged in. The send and login buttons both require the consent
 * checkbox first. If it is unchecked, a yes/no dialog offers to tick it and then replays the same
 * button click. Sending stores the trimmed number in codeTelphone and starts a 60-second countdown
 * that locks the send button; login verifies the code against that stored number, and login()
 * stops if the number field no longer matches it. On success the user data and a logged-in flag
 * are saved, push and login points are updated, and the activity finishes with RESULT_OK; backing
 * out instead opens LoginActivity.
 */
package com.android.farming.Activity.user;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.farming.Activity.ProtocolActivity;
import com.android.farming.Activity.integral.IntegralUtil;
import com.android.farming.R;
import com.android.farming.alicloud.PushServiceUtil;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityTelPhoneAuthCodeLoginBinding;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.MD5Encoder;
import com.android.farming.util.SharedPreUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class TelPhoneAuthCodeLoginActivity extends BaseActivity {
    ActivityTelPhoneAuthCodeLoginBinding binding;
    /**
     * Holds the number the last code was requested for and stays empty until sendCode runs. Login
     * compares the current field against it, so editing the number after requesting a code blocks
     * login.
     */
    String codeTelphone = "";
    /**
     * Kept so that showAlertDialog can skip opening a second consent dialog while one is still
     * showing, and so the dialog's buttons can dismiss it.
     */
    AlertDialog alertDialog;
    /**
     * One listener serves all four clickable views and dispatches on view id. The consent branches
     * rely on performClick routing back into this same method.
     */
    View.OnClickListener listener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_back_new:
                    // Returns early when isDoubleClick reports a repeated tap, so LoginActivity is
                    // not started twice.
                    if (isDoubleClick()) {
                        return;
                    }
                    // Finishes this screen before starting LoginActivity, so this screen is not
                    // left underneath it.
                    finish();
                    startActivity(new Intent(TelPhoneAuthCodeLoginActivity.this, LoginActivity.class));
                    break;
                case R.id.btn_send_code:
                    if (binding.checkbox.isChecked()) {
                        // Only the trimmed length is checked, so any 11-character entry passes.
                        // For example, 13800000000 sends, while a 10-digit number only shows the
                        // toast.
                        if (binding.etNumber.getText().toString().trim().length() != 11) {
                            makeToast("请输入正确的手机号");
                        } else {
                            sendCode();
                        }
                    } else {
                        // Without consent, the dialog's Yes ticks the box and clicks the send
                        // button again. That click now takes the checked branch and repeats the
                        // length check.
                        showAlertDialog(new PositiveButtonClick() {
                            @Override
                            public void onClick() {
                                binding.checkbox.setChecked(true);
                                binding.btnSendCode.performClick();
                            }
                        });
                    }
                    break;
                case R.id.tv_protocol:
                    if (isDoubleClick()) {
                        return;
                    }
                    startActivity(new Intent(TelPhoneAuthCodeLoginActivity.this, ProtocolActivity.class));
                    break;
                case R.id.btn_login:
                    if (binding.checkbox.isChecked()) {
                        if (checkInput()) {
                            showDialog("正在登录...");
                            final String code=binding.etCode.getText().toString().trim();
                                // verifyCode is given codeTelphone, the number the code was sent
                                // to, not the current field. Only a result of "1" moves on to
                                // login(), which then checks that the field still matches.
                                AsyncHttpClientUtil.verifyCode(TelPhoneAuthCodeLoginActivity.this, code, codeTelphone, new ResultBack() {
                                    @Override
                                    public void onResultBack(Object result) {
                                        if(result.toString().equals("1")){
                                            login();
                                        }
                                    }
                                });
                        }
                    } else {
                        showAlertDialog(new PositiveButtonClick() {
                            @Override
                            public void onClick() {
                                binding.checkbox.setChecked(true);
                                binding.btnLogin.performClick();
                            }
                        });
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityTelPhoneAuthCodeLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Whenever the number field's focus changes, this highlights the phone underline and dims
        // the code underline; the code field's listener below does the reverse only when it gains
        // focus.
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
                if(hasFocus){
                    binding.lineCode.setBackgroundColor(getResources().getColor(R.color.base_color));
                    binding.lineTelPhone.setBackgroundColor(getResources().getColor(R.color.line_color));
                }
            }
        });
        initView();
    }

    private void initView() {
        binding.tvTitle.setText("短信验证登录");
        setHintSize(binding.etNumber);
        binding.btnSendCode.setOnClickListener(listener);
        binding.btnLogin.setOnClickListener(listener);
        binding.tvProtocol.setOnClickListener(listener);
        binding.rlBackNew.setOnClickListener(listener);
    }

    /**
     * Shrinks only the hint text to 15 dp by wrapping it in a size span, leaving typed text at the
     * view's own size; it expects the field to already have a hint.
     */
    private void setHintSize(EditText ed) {
        // 新建一个可以添加属性的文本对象
        SpannableString ss = new SpannableString(ed.getHint().toString());
        // 新建一个属性对象,设置文字的大小
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(15, true);
        // 附加属性到文本
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置hint
        ed.setHint(new SpannedString(ss));
    }

    /**
     * Rejects an empty number or code with a toast. The number's length is checked only in the
     * send branch, and login() separately requires the number to equal codeTelphone.
     */
    private boolean checkInput() {
        if (binding.etNumber.getText().toString().trim().equals("")) {
            makeToast("请输入手机号");
            return false;
        }
        if (binding.etCode.getText().toString().trim().equals("")) {
            makeToast("请输入验证码");
            return false;
        }
        return true;
    }
    /**
     * Counts down 60 seconds in 1-second ticks once a code has been sent. The send button stays
     * disabled until onFinish re-enables it as a retry.
     */
    private CountDownTimer timer=new CountDownTimer(60000,1000) {
        @Override
        public void onTick(long l) {
            // Converts the remaining milliseconds to whole seconds, so 59,400 ms shows "59秒后重试".
            // In the last second the value is 0 and the previous label is left unchanged.
            long l1 = l / 1000;
            if(l1 !=0){
                binding.btnSendCode.setText(l1+"秒后重试");
            }

            binding.btnSendCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            binding.btnSendCode.setEnabled(true);
            binding.btnSendCode.setText("重新获取");
        }
    };
    private void sendCode() {
        // The number is recorded before the request is made, so codeTelphone changes even when
        // sending fails.
        codeTelphone = binding.etNumber.getText().toString().trim();
        RequestParams params = new RequestParams();
        params.put("phone", codeTelphone);
        params.put("type", 3);
        // The code parameter is an MD5 of the trimmed number joined to a fixed string, sent
        // alongside the number, with type fixed at 3.
        params.put("code", MD5Encoder.encode(binding.etNumber.getText().toString().trim() + "YOUR_SMS_CODE_SALT"));
        AsyncHttpClientUtil.post("/UserManagement/UserService/getCode", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // A Code of "0" means the SMS was sent: a toast confirms it and the countdown
                    // starts. Any other code shows the server's Desc text instead.
                    if (response.getString("Code").equals("0")) {
                        makeToastLong("验证码已发送");
                        timer.start();
                    } else {
                        makeToastLong(response.getString("Desc"));
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                makeToastLong("验证码发送失败");
            }

        });
    }

    private void login() {
        final String intputMobile=binding.etNumber.getText().toString().trim();
        // Catches a number edited after the code was requested, and closes the progress dialog
        // opened by the login button before returning.
        if(!codeTelphone.equals(intputMobile)){
            makeToast("请填写验证过的手机号");
            dismissDialog();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("userAccount", intputMobile);
        params.put("code", binding.etCode.getText().toString().trim());
        AsyncHttpClientUtil.post("/UserManagement/UserService/userToLogin", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // Closing the dialog first means the success and server-error branches below
                    // both leave no spinner.
                    dismissDialog();
                    if (response.getString("Code").equals("0")) {
                        // Stores the Data payload, the account and a "1" logged-in flag. It then
                        // updates push registration and awards login points before returning
                        // RESULT_OK to the caller.
                        SharedPreUtil.saveUserInfo(response.getString("Data"));
                        SharedPreUtil.save("userAccount",intputMobile);
                        SharedPreUtil.save("logined","1");
                        new PushServiceUtil(TelPhoneAuthCodeLoginActivity.this).updateDevice();
                        IntegralUtil.loginIntegral();
                        dismissDialog();
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        makeToast(response.getString("Desc"));
                    }
                } catch (Exception e) {
                    // Reached when a response field is missing or a save step throws; it shows a
                    // generic login failure.
                    dismissDialog();
                    makeToastFailure("登录失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();

                // A transport or HTTP failure shows the shared service-failure string rather than
                // a server message.
                makeToast(getResources().getString(R.string.service_fail));
            }
        });
    }
    /**
     * Builds the consent dialog from a custom layout on a transparent window, so the layout's own
     * background shows through. No just closes it; Yes closes it and then runs the given callback.
     */
    public void showAlertDialog(PositiveButtonClick click) {
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(TelPhoneAuthCodeLoginActivity.this);
        View inflate = getLayoutInflater().inflate(R.layout.view_alertdialog, null);
        builder.setView(inflate);
        alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        TextView tv_message = (TextView) inflate.findViewById(R.id.tv_message);
        TextView btn_negative = (TextView) inflate.findViewById(R.id.btn_negative);
        TextView btn_positive = (TextView) inflate.findViewById(R.id.btn_positive);
        // Context.getColor needs API 23, so older devices go through ContextCompat for the same
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            btn_positive.setTextColor(getColor(R.color.base_color));
        } else {
            btn_positive.setTextColor(ContextCompat.getColor(this,R.color.base_color));
        }
        btn_negative.setText("否");
        btn_positive.setText("是");
        tv_message.setText("是否已阅读并同意" + getResources().getString(R.string.protocol));
        btn_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });
        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                click.onClick();
            }
        });
    }
    /**
     * Returns the first clipboard item coerced to text. It returns an empty string when there is
     * no clipboard service, no clip, no item or any exception.
     */
    public String getClipboardContent() {
        String clipboard_string = "";//新建返回内容
        try {
            ClipboardManager cbm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);//获取剪贴板管理器
            if (cbm != null) {
                // 获取剪贴板的剪贴数据集
                ClipData clipData = cbm.getPrimaryClip();
                if (clipData != null && clipData.getItemCount() > 0) {
                    // 从数据集中获取（粘贴）第一条文本数据
                    ClipData.Item item = clipData.getItemAt(0);
                    if (item != null) {
                        CharSequence text = item.coerceToText(TelPhoneAuthCodeLoginActivity.this);
                        if (text != null) {
                            clipboard_string = text.toString();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return clipboard_string;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key mirrors the back button: it finishes, opens LoginActivity and returns false
        // without calling super, so the default back handling is skipped.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            startActivity(new Intent(this, LoginActivity.class));
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
