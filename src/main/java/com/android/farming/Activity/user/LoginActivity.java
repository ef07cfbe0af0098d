/*
 * Runs the sign-in screen, which offers two ways to log in, both gated by the user-agreement
 * checkbox. Password login posts the trimmed account and password plus the push device id to the
 * server. On a "0" code it stores the returned user data in shared preferences, triggers the push
 * and points side effects, and finishes with RESULT_OK. WeChat login first clears the shared
 * "sendAuthRespCode" preference and starts authorization through SnsapiUserinfo. onResume then
 * picks up any non-blank value under that key and exchanges it with the server. Every server reply
 * clears that key again, so each code is sent at most once per successful pickup.
 */
package com.android.farming.Activity.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import anet.channel.util.StringUtils;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.android.farming.Activity.ProtocolActivity;
import com.android.farming.Activity.integral.IntegralUtil;
import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.Activity.main.FuctionUseRecordUtil;
import com.android.farming.R;
import com.android.farming.alicloud.PushServiceUtil;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.SysConfig;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.MD5Encoder;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.wxapi.SnsapiUserinfo;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    /**
     * Account and password inputs; login() reads both and trims them before validating.
     */
    private EditText editTextTel, editTextPass;
    CheckBox checkbox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initView();
    }

    /**
     * Eye icon that toggles password visibility; its image is swapped by showPass() to match the
     * current state.
     */
    private ImageView imageViewPass;

    /**
     * Binds the views and routes every clickable control through the single shared listener below.
     */
    private void initView() {
        initTileView("登录");
        editTextTel = (EditText) findViewById(R.id.et_tel);
        editTextPass = (EditText) findViewById(R.id.et_password);
        imageViewPass = (ImageView) findViewById(R.id.iv_password);
        checkbox = (CheckBox) findViewById(R.id.checkbox);
        findViewById(R.id.rl_register).setOnClickListener(listener);
        findViewById(R.id.tv_find_pass).setOnClickListener(listener);
        findViewById(R.id.btn_login).setOnClickListener(listener);
        findViewById(R.id.tv_auth_code).setOnClickListener(listener);
        findViewById(R.id.img_wx_login).setOnClickListener(listener);
        findViewById(R.id.tv_protocol).setOnClickListener(listener);
        imageViewPass.setOnClickListener(listener);
        addHostUint(this, null);
    }

    /**
     * Password display state, flipped on each eye-icon tap and read by showPass(); false means the
     * text starts masked.
     */
    private boolean visible = false;
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks the base class reports as double clicks are dropped, so a quick second tap
            // cannot start a second request or screen.
            if (isDoubleClick()) {
                return;
            }
            switch (v.getId()) {
                case R.id.iv_password:
                    visible = !visible;
                    showPass();
                    break;
                case R.id.rl_register:
                    // Request code 5001 is the one onActivityResult checks to pass a successful
                    // registration back to this screen's caller.
                    finish();
                    startActivityForResult(new Intent(LoginActivity.this, RegisterActivity.class), 5001);
                    break;
                case R.id.tv_find_pass:
                    startActivity(new Intent(LoginActivity.this, FindPassActivity.class));
                    break;
                case R.id.tv_auth_code:
                    // Switches to SMS-code login and closes this screen rather than stacking on
                    // top of it.
                    finish();
                    startActivity(new Intent(LoginActivity.this, TelPhoneAuthCodeLoginActivity.class));
                    break;
                case R.id.tv_protocol:
                    startActivity(new Intent(LoginActivity.this, ProtocolActivity.class));
                    break;
                case R.id.btn_login:
                    // Login proceeds only when the agreement box is ticked. Otherwise the dialog's
                    // "yes" button ticks the box, and the user must tap login again.
                    if (checkbox.isChecked()) {
                        login();
                    } else {
                        showAlertDialog(new PositiveButtonClick() {
                            @Override
                            public void onClick() {
                                checkbox.setChecked(true);
                            }
                        });
                    }
                    break;
                case R.id.img_wx_login:
                    if (checkbox.isChecked()) {
                        showAlertDialog("确定使用微信快捷登录?", "确定", R.color.base_color, new PositiveButtonClick() {
                            @Override
                            public void onClick() {
                                // Clears any earlier authorization code first, so onResume cannot
                                // replay a stale code while the new authorization is pending.
                                SharedPreUtil.save("sendAuthRespCode","");
                                // Authorization needs the WeChat client. Without it, the user is
                                // offered its app-store page instead.
                                if (SysConfig.isInstalledApp("com.tencent.mm")) {
                                    new SnsapiUserinfo(LoginActivity.this).regToWx();
                                } else {
                                    showAlertDialog("您还未下载安装微信APP，下载安装微信APP后才能登录！是否去下载微信APP？", "确定", R.color.base_color, new PositiveButtonClick() {
                                        @Override
                                        public void onClick() {
                                            launchAppDetail("com.tencent.mm");
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        // Same agreement gate as the password path. Accepting only ticks the box
                        // and does not start WeChat login.
                        showAlertDialog(new PositiveButtonClick() {
                            @Override
                            public void onClick() {
                                checkbox.setChecked(true);
                            }
                        });
                    }
                    break;
            }
        }
    };

    /**
     * Eye icon and transformation method change together. HideReturnsTransformationMethod shows
     * the plain text, and PasswordTransformationMethod masks it.
     */
    private void showPass() {
        if (visible) {
            imageViewPass.setImageResource(R.mipmap.icon_pass_visible);
            editTextPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            imageViewPass.setImageResource(R.mipmap.icon_pass_gone);
            editTextPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * 登录
     */
    private void login() {
        // Leading and trailing spaces are trimmed, so input made only of spaces counts as empty
        // and is rejected below.
        final String tel = editTextTel.getText().toString().trim();
        String pws = editTextPass.getText().toString().trim();
        if (tel.equals("")) {
            makeToast("请输入账号");
            return;
        }
        if (pws.equals("")) {
            makeToast("请输入密码");
            return;
        }
        showDialog("正在登录...");
        // The push device id goes along with the login so the server can link this install to the
        // account.
        String deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
        // The account and the MD5 hash of the password are written before the request, so they are
        // stored whatever the server replies.
        SharedPreUtil.save("user", tel);
        SharedPreUtil.save("pws", MD5Encoder.encode(pws));
        RequestParams params = new RequestParams();
        params.put("userAccount", tel);
        params.put("passWord", pws);
        params.put("deviceId", deviceId);
        // The handler's callbacks drive all further UI: the progress dialog from showDialog stays
        // up until a branch below dismisses it.
        AsyncHttpClientUtil.post("/UserManagement/UserService/userToLogin", params,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        try {
                            // "Code" of "0" means success. Any other value shows the server's
                            // "Desc" text and leaves the user on this screen.
                            String code = response.getString("Code");
                            if (!code.equals("0")) {
                                dismissDialog();
                                makeToast(response.getString("Desc"));
                            } else {
                                String data = response.getString("Data");
                                if (code.equals("0")) {
                                    // The whole "Data" string is stored as the user profile, and
                                    // later reads of user info rely on it.
                                    SharedPreUtil.saveUserInfo(data);
                                    setResult(RESULT_OK);
                                }
                                SharedPreUtil.save("userAccount", tel);
                                SharedPreUtil.save("logined", "1");
                                // After a successful login the device is registered for push, the
                                // login points action runs, the use of the function is recorded
                                // and the points list is refreshed.
                                PushServiceUtil pushServiceUtil = new PushServiceUtil(LoginActivity.this);
                                pushServiceUtil.updateDevice();
                                IntegralUtil.loginIntegral();
                                FuctionUseRecordUtil.saveFunctionNameUse("登录");
                                IntegralUtil.getIntegralList(null);
                                dismissDialog();
                                // RESULT_OK tells the screen that launched login that the user is
                                // now signed in.
                                setResult(RESULT_OK);
                                finish();
                            }
                        } catch (Exception e) {
                            dismissDialog();
                            makeToastFailure("登录失败!");
                            e.printStackTrace();
                        }
                    }

                    // HTTP errors and unreachable servers land here. The shared service-failure
                    // string is shown instead of a server message.
                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable,
                                errorResponse);
                        dismissDialog();
                        makeToastFailure(getResources().getString(R.string.service_fail));
                    }
                });
    }

    /**
     * Only a RESULT_OK from the 5001 registration request is forwarded. That way, a user who
     * registers successfully comes back to the caller as logged in.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 5001) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        // Runs each time the screen returns to the foreground. A non-blank stored authorization
        // code means the WeChat step finished and the code must be exchanged.
        if (StringUtils.isNotBlank(SharedPreUtil.read("sendAuthRespCode"))) {
            wxToLogin();
        }
        super.onResume();
    }

    /**
     * Kept in fields so the bind-phone dialog's callback can pass them on after the server
     * response has been handled.
     */
    private String accessToken;
    private String appOpenId;

    /**
     * 微信登录
     */
    private void wxToLogin() {
        showDialog("正在登录...");
        RequestParams params = new RequestParams();
        // Location is optional. When known, latitude goes as "y" and longitude as "x"; otherwise
        // both are omitted.
        if (LocationHelper.location != null) {
            params.put("y",LocationHelper.location.getLatitude());
            params.put("x",LocationHelper.location.getLongitude());
        }
        params.put("code",SharedPreUtil.read("sendAuthRespCode"));
        AsyncHttpClientUtil.post("/UserManagement/UserService/wxUserToLogin", params,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        try {
                            dismissDialog();
                            // The code is cleared as soon as any reply arrives, so the next
                            // onResume does not send it again.
                            SharedPreUtil.save("sendAuthRespCode","");
                            String code = response.getString("Code");
                            if (code.equals("0")) {
                                //用户微信已登录本系统
                                String data = response.getString("Data");
                                JSONObject jsonObject = new JSONObject(data);
                                // A reply without "tbFarmuser" means the WeChat account has no
                                // phone number bound. The user is sent to bind one, carrying the
                                // appOpenId and accessToken from the reply.
                                if(!jsonObject.has("tbFarmuser")){
                                    //用户微信未绑定手机号
                                    appOpenId = jsonObject.getString("appOpenId");
                                    accessToken = jsonObject.getString("accessToken");
                                    showAlertDialog("您还未绑定手机号，否则将无法登录","绑定", R.color.base_color, new PositiveButtonClick() {
                                        @Override
                                        public void onClick() {
                                            finish();
                                            Intent intent = new Intent();
                                            intent.putExtra("appOpenId",appOpenId);
                                            intent.putExtra("accessToken",accessToken);
                                            intent.setClass(LoginActivity.this, BoundTelPhoneActivity.class);
                                            startActivity(intent);
                                        }
                                    });
                                }else {
                                    //用户微信登录成功
                                    SharedPreUtil.saveUserInfo(data);
                                    // The stored account is the phone number from the server
                                    // reply, since no account was typed on this path.
                                    SharedPreUtil.save("userAccount", new JSONObject(data).getJSONObject("tbFarmuser").getString("telphone"));//使用登录返回的手机号
                                    SharedPreUtil.save("logined", "1");
                                    new PushServiceUtil(LoginActivity.this).updateDevice();
                                    IntegralUtil.loginIntegral();
                                    dismissDialog();
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            } else {
                                // Non-zero codes also clear the stored authorization code before
                                // showing the server's "Desc" message.
                                SharedPreUtil.save("sendAuthRespCode","");
                                makeToast(response.getString("Desc"));
                            }
                        } catch (Exception e) {
                            // Parse errors clear the code too, so a malformed reply cannot trigger
                            // an endless retry on every resume.
                            dismissDialog();
                            makeToastFailure("登录失败!");
                            e.printStackTrace();
                            SharedPreUtil.save("sendAuthRespCode","");
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable,
                                errorResponse);
                        dismissDialog();
                        makeToastFailure(getResources().getString(R.string.service_fail));
                        // Network failures clear the code as well; the user must authorize again
                        // to retry.
                        SharedPreUtil.save("sendAuthRespCode","");
                    }
                });
    }

    /**
     * Holds the current agreement dialog so repeated taps reuse the showing check instead of
     * stacking dialogs.
     */
    AlertDialog alertDialog;

    public void showAlertDialog(PositiveButtonClick positiveButtonClick) {
        // If an agreement dialog is already visible, the call does nothing and the new callback is
        // discarded.
        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                return;
            }
        }
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        View alertDialogView = getLayoutInflater().inflate(R.layout.view_alertdialog, null);
        alertDialogBuilder.setView(alertDialogView);
        alertDialog = alertDialogBuilder.create();
        // Transparent window background lets the custom layout's own shape and corners show
        // instead of the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        TextView tv_message = (TextView) alertDialogView.findViewById(R.id.tv_message);
        TextView btn_negative = (TextView) alertDialogView.findViewById(R.id.btn_negative);
        TextView btn_positive = (TextView) alertDialogView.findViewById(R.id.btn_positive);
        // Context.getColor exists from API 23. Older devices resolve the same color through
        // ContextCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            btn_positive.setTextColor(getColor(R.color.base_color));
        } else {
            btn_positive.setTextColor(ContextCompat.getColor(this, R.color.base_color));
        }
        btn_negative.setText("否");
        btn_positive.setText("是");
        // The question text is built from the protocol name resource, so renaming the agreement
        // only needs the string resource changed.
        tv_message.setText("是否已阅读并同意" + getResources().getString(R.string.protocol));
        btn_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // The dialog is dismissed before the callback runs, so a callback that opens another
        // dialog is not blocked by the isShowing check.
        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                positiveButtonClick.onClick();
            }
        });
    }

    /**
     * Opens the app's page through a market: URI. For known device brands it pins that brand's
     * store package, and otherwise the system picks a handler.
     */
    public void launchAppDetail(String appPkg) {
        try {
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            // Build.BRAND is matched case-sensitively, which is why several spellings of one brand
            // each map to the same store.
            switch (Build.BRAND) {
                case "xiaomi":
                    intent.setPackage("com.xiaomi.market");
                    break;
                case "Huawei":
                    intent.setPackage("com.huawei.appmarket");
                    break;
                case "HUAWEI":
                    intent.setPackage("com.huawei.appmarket");
                    break;
                case "HONOR":
                    intent.setPackage("com.huawei.appmarket");
                    break;
                case "Meizu":
                    intent.setPackage("com.meizu.mstore");
                    break;
                case "OPPO":
                    intent.setPackage("com.oppo.market");
                    break;
                case "vivo":
                    intent.setPackage("com.bbk.appstore");
                    break;
                case "SMARTISAN":
                    intent.setPackage("com.smartisan.appstore");
                    break;
                default:
                    break;
            }
            // FLAG_ACTIVITY_NEW_TASK opens the store in its own task, separate from this app's
            // back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception anfe) {
            anfe.printStackTrace();
        }
    }
}
