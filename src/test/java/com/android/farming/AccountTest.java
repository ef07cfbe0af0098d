package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.farming.Activity.user.LoginActivity;
import com.android.farming.server.StandInServer;
import com.android.farming.util.SharedPreUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.android.farming.Activity.user.BoundTelPhoneActivity;
import com.android.farming.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import static org.robolectric.Shadows.shadowOf;

/** Logging in: phone and password, WeChat with a phone to bind. */
public class AccountTest extends AppTestBase {

    @Test
    public void loginSendsTheAccountAndKeepsTheServersUser() {
        LoginActivity activity = logIn("13900000000", "secret");
        waitFor(activity::isFinishing);
        StandInServer.Request request = server.requests("/UserManagement/UserService/userToLogin").get(0);
        assertEquals("13900000000", request.fields.get("userAccount"));
        assertEquals("secret", request.fields.get("passWord"));
        assertEquals("1", SharedPreUtil.read("logined"));
        assertEquals("u0000001", SharedPreUtil.read("UserId"));
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
    }

    @Test
    public void aRefusedLoginShowsTheServersReasonAndStays() {
        server.put("/UserManagement/UserService/userToLogin", "{\"Code\":\"-1\",\"Desc\":\"密码错误\",\"Data\":\"\"}");
        LoginActivity activity = logIn("13900000000", "wrong");
        waitFor(() -> toastTexts().contains("密码错误"));
        assertFalse(activity.isFinishing());
        assertTrue(SharedPreUtil.read("logined").isEmpty());
    }

    @Test
    public void anEmptyPasswordSendsNothing() {
        logIn("13900000000", "");
        waitFor(() -> toastTexts().contains("请输入密码"));
        assertTrue(server.requests("/UserManagement/UserService/userToLogin").isEmpty());
    }

    private static View latestDialog() {
        android.app.Dialog dialog = ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    private LoginActivity tapWeChatLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.img_wx_login).performClick();
        assertTrue(shownTexts(latestDialog()).contains("确定使用微信快捷登录?"));
        clickText(latestDialog(), "确定");
        return login;
    }

    @Test
    public void weChatLoginWithoutWeChatOffersItsDownload() {
        LoginActivity login = tapWeChatLogin();
        assertTrue(shownTexts(latestDialog()).contains("您还未下载安装微信APP，下载安装微信APP后才能登录！是否去下载微信APP？"));
        clickText(latestDialog(), "确定");
        Intent market = shadowOf(login).getNextStartedActivity();
        assertEquals("market://details?id=com.tencent.mm", market.getDataString());
    }

    /** WeChat (not installed here) hands its login answer to WXEntryActivity through the SDK's channel. */
    private void weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // WeChat marks its callbacks with the SDK's token; handleIntent accepts only those.
        answer.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).create().get();
        assertTrue(entry.isFinishing());
    }

    @Test
    public void aWeChatUserWithoutAPhoneBindsOneAndIsLoggedIn() {
        server.put("/UserManagement/UserService/wxUserToLogin",
                "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"appOpenId\":\"open-1\",\"accessToken\":\"token-1\"}}");
        org.robolectric.android.controller.ActivityController<LoginActivity> controller =
                Robolectric.buildActivity(LoginActivity.class).setup().pause();
        LoginActivity login = controller.get();
        weChatAnswers("wx-code-1");
        controller.resume();
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != null && shownTexts(latestDialog()).contains("您还未绑定手机号，否则将无法登录"));
        assertEquals("wx-code-1", server.requests("/UserManagement/UserService/wxUserToLogin").get(0).fields.get("code"));
        clickText(latestDialog(), "绑定");
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals("open-1", next.getStringExtra("appOpenId"));
        BoundTelPhoneActivity bind = Robolectric.buildActivity(BoundTelPhoneActivity.class, next).setup().get();
        ((EditText) bind.findViewById(R.id.et_number)).setText("13900000001");
        bind.findViewById(R.id.btn_send_code).performClick();
        waitFor(() -> toastTexts().contains("验证码已发送"));
        assertEquals("13900000001", server.requests("/UserManagement/UserService/getCode").get(0).fields.get("phone"));
        ((EditText) bind.findViewById(R.id.et_code)).setText("123456");
        bind.findViewById(R.id.btn_login).performClick();
        waitFor(bind::isFinishing);
        StandInServer.Request bound = server.requests("/UserManagement/UserService/boundTelphone").get(0);
        assertEquals("13900000001", bound.fields.get("telPhone"));
        assertEquals("token-1", bound.fields.get("accessToken"));
        assertEquals("1", SharedPreUtil.read("logined"));
        assertEquals("u0000002", SharedPreUtil.read("UserId"));
    }

    @Test
    public void aBindWithAWrongCodeStaysOpen() {
        server.put("/UserManagement/UserService/verifyCode", "{\"Code\":\"-1\",\"Desc\":\"验证码错误\",\"Data\":\"\"}");
        Intent open = new Intent().putExtra("appOpenId", "open-1").putExtra("accessToken", "token-1");
        BoundTelPhoneActivity bind = Robolectric.buildActivity(BoundTelPhoneActivity.class, open).setup().get();
        ((EditText) bind.findViewById(R.id.et_number)).setText("13900000001");
        bind.findViewById(R.id.btn_send_code).performClick();
        waitFor(() -> toastTexts().contains("验证码已发送"));
        ((EditText) bind.findViewById(R.id.et_code)).setText("000000");
        bind.findViewById(R.id.btn_login).performClick();
        waitFor(() -> toastTexts().contains("验证码错误"));
        assertFalse(bind.isFinishing());
        assertTrue(server.requests("/UserManagement/UserService/boundTelphone").isEmpty());
    }
}
