/*
 * Runs an SMS verification-code login screen: the user types a phone number, requests a code, then
 * submits the code, and the agreement checkbox must be ticked before either step. Sending stores
 * the number in codeTelphone and starts a 60-second countdown on the send button. Login first
 * checks the code with AsyncHttpClientUtil.verifyCode, then login() only proceeds if the current
 * number still equals codeTelphone, posts to the login endpoint and branches on the returned Code.
 * The screen ends by saving the session and finishing with RESULT_OK, by moving to registration,
 * or by going back to LoginActivity.
 */
package com.android.farming.Activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.farming.Activity.user.LoginActivity;
import com.android.farming.Activity.integral.IntegralUtil;
import com.android.farming.R;
import com.android.farming.alicloud.PushServiceUtil;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityTelPhoneAuthCodeLoginBinding;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class TelPhoneAuthCodeLoginActivity extends BaseActivity {

    /**
     * Set in onCreate before any listener or the timer touches it, so every callback below depends
     * on that order.
     */
    ActivityTelPhoneAuthCodeLoginBinding binding;

    /**
     * Kept as a field so showAlertDialog can ignore a second request while one is already on
     * screen.
     */
    AlertDialog alertDialog;
    //发送验证码---手机号
    String codeTelphone = "";

    protected static final int sendSuccess = 1001;
    protected static final int sendFail = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTelPhoneAuthCodeLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Runs on every focus change, including loss of focus, so the phone underline is
        // highlighted whenever this field's focus changes; the code-field listener below only
        // reacts when it gains focus.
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
        binding.tvTitle.setText("短信验证登录");
        setHintSize(binding.etNumber);
        binding.btnSendCode.setOnClickListener(listener);
        binding.btnLogin.setOnClickListener(listener);
        binding.tvProtocol.setOnClickListener(listener);
        binding.rlBackNew.setOnClickListener(listener);
    }

    /**
     * Re-wraps the existing hint in a span covering its whole length, e.g. a 7-character hint gets
     * a 15dp size span over 0..7, so the hint keeps a fixed size independent of the typed text
     * style.
     */
    private void setHintSize(EditText editText) {
        SpannableString ss = new SpannableString(editText.getHint().toString());//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(15, true);//设置字体大小 true表示单位是dp
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }


    /**
     * One listener serves all four clickable views and dispatches on the view id.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_protocol://协议
                    if (isDoubleClick()) {
                        return;
                    }
                    startActivity(new Intent(TelPhoneAuthCodeLoginActivity.this, ProtocolActivity.class));
                    break;
                case R.id.rl_back_new:
                    if (isDoubleClick()) {
                        return;
                    }
                    // Finishing before opening LoginActivity replaces this screen instead of
                    // stacking it, matching the hardware back key handling in onKeyDown.
                    finish();
                    startActivity(new Intent(TelPhoneAuthCodeLoginActivity.this, LoginActivity.class));
                    break;
                case R.id.btn_send_code:
                    // If unchecked, the agreement dialog is shown; its positive button ticks the
                    // box through the callback and then repeats the length check and send itself.
                    if(binding.checkbox.isChecked()){

                        String phoneNum = binding.etNumber.getText().toString().trim();
                        // Length is the only check; "13800000000" (11 characters) passes, while a
                        // 10-character entry shows the toast and neither starts the timer nor
                        // sends.
                        if(phoneNum.length() != 11) {
                            makeToast("请输入正确的手机号");
                            return;
                        }
                        // The countdown starts before the request, so the button is disabled at
                        // once even if sending later fails.
                        timer.start();
                        sendCode();
                    }else{
                        showAlertDialog(new PositiveButtonClick() {
                            @Override
                            public void onClick() {
                                binding.checkbox.setChecked(true);
                            }
                        });
                    }
                    break;
                case R.id.btn_login:
                    if(binding.checkbox.isChecked()) {
                        if (checkInput()) {
                            // The loading dialog opened here is dismissed inside login() on each
                            // of its outcomes.
                            showDialog("正在登录...");
                            String code = binding.etCode.getText().toString().trim();
                            //验证验证码是否正确
                            AsyncHttpClientUtil.verifyCode(TelPhoneAuthCodeLoginActivity.this, code, codeTelphone, new ResultBack() {
                                @Override
                                public void onResultBack(Object result) {
                                    // login() runs only when the verify result's string form is
                                    // "1"; any other result leaves the flow to verifyCode's own
                                    // handling.
                                    if (result.toString().equals("1")) {
                                        login();
                                    }
                                }
                            });
                        }
                    }else{
                        showAlertDialog(new PositiveButtonClick() {
                            @Override
                            public void onClick() {
                                binding.checkbox.setChecked(true);
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Total 60 s with 1 s ticks; a tick at 59500 ms left gives 59 and the text "59秒后重试", and a
     * zero value is skipped so the button never reads "0秒".
     */
    private CountDownTimer timer = new CountDownTimer( 60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            long seconds = millisUntilFinished / 1000;
            if (seconds != 0) {
                binding.btnSendCode.setText(seconds + "秒后重试");
            }
            // Disabled again on each tick so the button stays unusable for the whole countdown.
            binding.btnSendCode.setEnabled(false);//设置不能点击
        }

        @Override
        public void onFinish() {
            // Re-enables sending once the countdown has fully elapsed.
            binding.btnSendCode.setEnabled(true);
            binding.btnSendCode.setText("重新获取");
        }
    };


    /**
     * 检测输入
     */
    private boolean checkInput() {
        // Fields are checked in order, so only the first empty one is reported.
        if (binding.etNumber.getText().toString().trim().equals("")) {
            makeToast("请输入手机号");
            return false;
        } else if (binding.etCode.getText().toString().trim().equals("")) {
            makeToast("请输入验证码");
            return false;
        }
        return true;
    }


    /**
     * 发送验证码
     */
    private void sendCode() {

        // Snapshot of the number the code was sent to; login() later compares against it, and the
        // login button also passes it to verifyCode.
        codeTelphone = binding.etNumber.getText().toString().trim();

        RequestParams params = new RequestParams();
        params.put("phone", codeTelphone);
        // Sent as a fixed request parameter alongside the phone number.
        params.put("type", 3);
        AsyncHttpClientUtil.post("/UserManagement/UserService/getCode", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // Code "0" means sent; any other Code shows the server's Desc, and a malformed
                    // response is silently ignored.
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


    /**
     * 登录
     **/
    private void login() {

        final String intputMobile = binding.etNumber.getText().toString().trim();

        //判断发送手机号和验证手机号是否一样
        if (!this.codeTelphone.equals(intputMobile)) {
            makeToast("请填写验证过的手机号");
            dismissDialog();
            return;
        }

        RequestParams params = new RequestParams();
        params.put("userAccount", intputMobile);
        params.put("code", binding.etCode.getText().toString().trim());
        //调用登录接口
        AsyncHttpClientUtil.post("/UserManagement/UserService/userToLogin", params, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    dismissDialog();
                    String code = response.getString("Code");
                    // "-1" shows the server message, "1" offers registration, and every other Code
                    // is treated as a completed login.
                    if (code.equals("-1")) {
                        makeToast(response.getString("Desc"));
                    } else if (code.equals("1")) {
                        //跳到注册页面,带手机号过去
                        showAlertDialog(response.getString("Desc"), "确定", R.color.base_color, new PositiveButtonClick() {
                            @Override
                            public void onClick() {
                                finish();
                                Intent intent = new Intent(TelPhoneAuthCodeLoginActivity.this, RegisterActivity.class);
                                intent.putExtra("telPhone", intputMobile);
                                startActivityForResult(intent, 5001);
                            }
                        });
                    } else {
                        // Reading Data throws if the field is absent, which lands in the catch
                        // below; user info is stored only for Code "0", but the account and
                        // logged-in flag are stored for every other Code reaching here.
                        String data = response.getString("Data");
                        //保存用户信息
                        if (code.equals("0")) {
                            SharedPreUtil.saveUserInfo(data);
                        }
                        SharedPreUtil.save("userAccount", intputMobile);
                        SharedPreUtil.save("logined", "1");
                        //更新推送设备信息
                        new PushServiceUtil(TelPhoneAuthCodeLoginActivity.this).updateDevice();
                        IntegralUtil.loginIntegral();
                        dismissDialog();
                        setResult(RESULT_OK);
                        finish();
                    }
                } catch (Exception e) {
                    dismissDialog();
                    makeToastFailure("登录失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                makeToast(getResources().getString(R.string.service_fail));
            }
        });
    }


    /**
     * Returns early while a dialog is still showing, so repeated taps never stack dialogs.
     */
    public void showAlertDialog(PositiveButtonClick click) {
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(TelPhoneAuthCodeLoginActivity.this);
        View view = getLayoutInflater().inflate(R.layout.view_alertdialog, null, false);
        builder.setView(view);
        alertDialog = builder.create();
        //取消dialog背景
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();

        TextView tvContent = view.findViewById(R.id.tv_message);
        TextView btnNegative = view.findViewById(R.id.btn_negative);
        TextView btnPositive = view.findViewById(R.id.btn_positive);

        // Context.getColor(int) exists only from API 23; older devices go through ContextCompat
        // for the same color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            btnPositive.setTextColor(getColor(R.color.base_color));
        } else {
            btnPositive.setTextColor(ContextCompat.getColor(this, R.color.base_color));
        }

        btnNegative.setText("否");
        btnPositive.setText("是");
        String content = "是否已阅读并同意" + getResources().getString(R.string.protocol);
        tvContent.setText(content);

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        // Whichever button opened the dialog, confirming ticks the checkbox via the callback and
        // then validates and sends a code.
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                click.onClick();

                String phoneNum = binding.etNumber.getText().toString().trim();
                if(phoneNum.length() != 11) {
                    makeToast("请输入正确的手机号");
                    return;
                }
                timer.start();
                sendCode();
            }
        });
    }

    /**
     * 获取剪贴板内容。
     *
     * @return 剪贴板上次复制的内容，如果未复制内容则返回空字符串
     */
    public String getClipboardContent() {
        // Returns the first clip item coerced to text; no service, an empty clip, a null item or
        // text, or any exception all yield "".
        try {
            // 获取剪贴板服务
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager != null) {
                // 获取剪贴板的内容
                final ClipData clipData = clipboardManager.getPrimaryClip();
                if (clipData != null && clipData.getItemCount() > 0) {
                    // 获取剪贴板数据中的第一项
                    final ClipData.Item item = clipData.getItemAt(0);
                    if (item != null) {
                        // 将该项内容强制转换为字符串
                        final CharSequence textCS = item.coerceToText(this);
                        if (textCS != null) {
                            return textCS.toString();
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
        // Back closes this screen and reopens LoginActivity, the same as the on-screen back
        // control; other keys go to the default handling.
        if ((KeyEvent.KEYCODE_BACK == keyCode)) {
            finish();
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
