/*
 * Robolectric tests that drive the account screens through their views and check two things: what
 * was posted to the test server and what SharedPreUtil keeps afterwards. Each next screen is built
 * from the Intent the previous one started, read with shadowOf(...).getNextStartedActivity().
 * Input is typed into EditTexts and buttons are clicked by their visible text. Before checking
 * anything, a test waits with waitFor for a visible outcome: a toast, a dialog text or the
 * activity finishing. server.put sets the JSON answer for one path, and server.requests lists the
 * form fields posted to that path, in order.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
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

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.user.BoundTelPhoneActivity;
import com.android.farming.Activity.user.FindPassActivity;
import com.android.farming.Activity.user.RegisterActivity;
import com.android.farming.Activity.user.TelPhoneAuthCodeLoginActivity;
import com.android.farming.Activity.user.UpdatePasswordActivity;
import com.android.farming.base.App;
import com.android.farming.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import static org.robolectric.Shadows.shadowOf;

/** Registering, logging in (phone and password, SMS code, WeChat with a phone to bind) and the password. */
public class AccountTest extends AppTestBase {

    @Test
    public void loginSendsTheAccountAndKeepsTheServersUser() {
        // logIn fills in the phone and password and submits, and the test waits for the screen to
        // close.
        LoginActivity activity = logIn("13900000000", "secret");
        waitFor(activity::isFinishing);
        StandInServer.Request request = server.requests("/UserManagement/UserService/userToLogin").get(0);
        assertEquals("13900000000", request.fields.get("userAccount"));
        assertEquals("secret", request.fields.get("passWord"));
        // A successful login stores logined "1" and the server's user id, and returns RESULT_OK to
        // the caller.
        assertEquals("1", SharedPreUtil.read("logined"));
        assertEquals("u0000001", SharedPreUtil.read("UserId"));
        // The saved password must not be the text that was typed.
        assertNotEquals("secret", SharedPreUtil.read("pws"));
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
    }

    @Test
    public void aRefusedLoginShowsTheServersReasonAndStays() {
        // A Code of "-1" with a Desc must be shown as a toast, keep the screen open and leave
        // logined empty.
        server.put("/UserManagement/UserService/userToLogin", "{\"Code\":\"-1\",\"Desc\":\"密码错误\",\"Data\":\"\"}");
        LoginActivity activity = logIn("13900000000", "wrong");
        waitFor(() -> toastTexts().contains("密码错误"));
        assertFalse(activity.isFinishing());
        assertTrue(SharedPreUtil.read("logined").isEmpty());
    }

    @Test
    public void anEmptyPasswordSendsNothing() {
        // An empty password is refused on the device, so the login path receives no request at
        // all.
        logIn("13900000000", "");
        waitFor(() -> toastTexts().contains("请输入密码"));
        assertTrue(server.requests("/UserManagement/UserService/userToLogin").isEmpty());
    }

    /**
     * Fails unless a dialog is showing, then returns its decor view so helpers can read and click
     * its texts.
     */
    private static View latestDialog() {
        android.app.Dialog dialog = ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /**
     * The agreement checkbox is ticked first; the WeChat button then asks for confirmation, and
     * this helper confirms it.
     */
    private LoginActivity tapWeChatLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.img_wx_login).performClick();
        assertTrue(shownTexts(latestDialog()).contains("确定使用微信快捷登录?"));
        clickText(latestDialog(), "确定");
        return login;
    }

    /**
     * WeChat is not installed under Robolectric, so a second dialog offers the download;
     * confirming starts a market Intent for the WeChat package.
     */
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
        // Builds an OK SendAuth.Resp carrying the code and sends it through the SDK's channel,
        // which starts WXEntryActivity; that started Intent is then used to create the activity.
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
        // WXEntryActivity closes itself once it has handled the answer.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void aWeChatUserWithoutAPhoneBindsOneAndIsLoggedIn() {
        // The WeChat login answer carries only an openId and an access token, with no user, so the
        // app asks the user to bind a phone.
        server.put("/UserManagement/UserService/wxUserToLogin",
                "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"appOpenId\":\"open-1\",\"accessToken\":\"token-1\"}}");
        // LoginActivity is paused while the WeChat answer is delivered and resumed afterwards; the
        // test then waits for the bind dialog.
        org.robolectric.android.controller.ActivityController<LoginActivity> controller =
                Robolectric.buildActivity(LoginActivity.class).setup().pause();
        LoginActivity login = controller.get();
        weChatAnswers("wx-code-1");
        controller.resume();
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != null && shownTexts(latestDialog()).contains("您还未绑定手机号，否则将无法登录"));
        // The code from weChatAnswers must be the one posted to the WeChat login path.
        assertEquals("wx-code-1", server.requests("/UserManagement/UserService/wxUserToLogin").get(0).fields.get("code"));
        clickText(latestDialog(), "绑定");
        Intent next = shadowOf(login).getNextStartedActivity();
        // The bind screen receives the openId from the WeChat answer.
        assertEquals("open-1", next.getStringExtra("appOpenId"));
        BoundTelPhoneActivity bind = Robolectric.buildActivity(BoundTelPhoneActivity.class, next).setup().get();
        ((EditText) bind.findViewById(R.id.et_number)).setText("13900000001");
        bind.findViewById(R.id.btn_send_code).performClick();
        waitFor(() -> toastTexts().contains("验证码已发送"));
        assertEquals("13900000001", server.requests("/UserManagement/UserService/getCode").get(0).fields.get("phone"));
        ((EditText) bind.findViewById(R.id.et_code)).setText("123456");
        bind.findViewById(R.id.btn_login).performClick();
        waitFor(bind::isFinishing);
        // The bind request carries the typed phone and the access token from the WeChat answer,
        // and afterwards the user is logged in.
        StandInServer.Request bound = server.requests("/UserManagement/UserService/boundTelphone").get(0);
        assertEquals("13900000001", bound.fields.get("telPhone"));
        assertEquals("token-1", bound.fields.get("accessToken"));
        assertEquals("1", SharedPreUtil.read("logined"));
        assertEquals("u0000002", SharedPreUtil.read("UserId"));
    }

    @Test
    public void aBindWithAWrongCodeStaysOpen() {
        // Refusing the code at verifyCode must stop the flow before boundTelphone is called, so
        // the bind screen stays open.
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

    /**
     * Sets the text of the EditText with the given id on the given screen.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void anSmsCodeLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        clickText(login.getWindow().getDecorView(), "验证码登录");
        Intent next = shadowOf(login).getNextStartedActivity();
        TelPhoneAuthCodeLoginActivity sms = Robolectric.buildActivity(TelPhoneAuthCodeLoginActivity.class, next).setup().get();
        ((CheckBox) sms.findViewById(R.id.checkbox)).setChecked(true);
        // A 7-digit number is refused on the device with a toast; the 11-digit one is sent to
        // getCode with type "3".
        type(sms, R.id.et_number, "1390000");
        clickText(sms.getWindow().getDecorView(), "获取验证码");
        waitFor(() -> toastTexts().contains("请输入正确的手机号"));
        type(sms, R.id.et_number, "13900000000");
        clickText(sms.getWindow().getDecorView(), "获取验证码");
        waitFor(() -> toastTexts().contains("验证码已发送"));
        assertEquals("3", server.requests("/UserManagement/UserService/getCode").get(0).fields.get("type"));
        type(sms, R.id.et_code, "123456");
        clickText(sms.getWindow().getDecorView(), "登录");
        waitFor(sms::isFinishing);
        StandInServer.Request sent = server.requests("/UserManagement/UserService/userToLogin").get(0);
        // SMS login posts the code to the same login path as password login.
        assertEquals("123456", sent.fields.get("code"));
        assertEquals("u0000001", SharedPreUtil.read("UserId"));
    }

    @Test
    public void agreeingAtLoginLogsInWithoutANewCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        clickText(login.getWindow().getDecorView(), "验证码登录");
        TelPhoneAuthCodeLoginActivity sms = Robolectric.buildActivity(TelPhoneAuthCodeLoginActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((CheckBox) sms.findViewById(R.id.checkbox)).setChecked(true);
        type(sms, R.id.et_number, "13900000000");
        clickText(sms.getWindow().getDecorView(), "获取验证码");
        waitFor(() -> toastTexts().contains("验证码已发送"));
        type(sms, R.id.et_code, "123456");
        ((CheckBox) sms.findViewById(R.id.checkbox)).setChecked(false);
        clickText(sms.getWindow().getDecorView(), "登录");
        clickText(latestDialog(), "是");
        waitFor(sms::isFinishing);
        assertEquals("123456", server.requests("/UserManagement/UserService/userToLogin").get(0).fields.get("code"));
        assertEquals(1, server.requests("/UserManagement/UserService/getCode").size());
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCode() {
        server.put("/UserManagement/UserService/updatePassWord", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"true\"}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        clickText(login.getWindow().getDecorView(), "忘记密码");
        FindPassActivity find = Robolectric.buildActivity(FindPassActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        type(find, R.id.et_number, "13900000000");
        clickText(find.getWindow().getDecorView(), "获取验证码");
        waitFor(() -> toastTexts().contains("验证码已发送"));
        type(find, R.id.et_code, "123456");
        type(find, R.id.et_password, "abc123");
        // Mismatched passwords are refused on the device; only the second attempt reaches
        // updatePassWord.
        type(find, R.id.et_password_sure, "abc124");
        clickText(find.getWindow().getDecorView(), "修改");
        waitFor(() -> toastTexts().contains("两次输入密码不一致"));
        type(find, R.id.et_password_sure, "abc123");
        clickText(find.getWindow().getDecorView(), "修改");
        waitFor(find::isFinishing);
        assertTrue(toastTexts().contains("已修改!"));
        StandInServer.Request sent = server.requests("/UserManagement/UserService/updatePassWord").get(0);
        assertEquals("13900000000", sent.fields.get("telphone"));
        assertEquals("abc123", sent.fields.get("newpwd"));
    }

    @Test
    public void theDefaultPasswordIsRemindedAndChanged() {
        // The login answer carries passWord "123456", which is the case in which the main screen
        // shows the password reminder.
        server.put("/UserManagement/UserService/userToLogin", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"tbFarmuser\":"
                + "{\"userId\":\"u0000001\",\"name\":\"测试用户\",\"headUrl\":\"\",\"province\":\"黑龙江省\",\"city\":\"哈尔滨市\",\"country\":\"道里区\","
                + "\"telphone\":\"13900000000\",\"passWord\":\"123456\",\"isPlantVip\":\"0\",\"isJianYi\":\"0\",\"cityCode\":\"230102\",\"roleid\":\"0\",\"inviteCode\":\"\"},"
                + "\"tbMonitornetinfo\":\"\"}}");
        server.put("/UserManagement/UserService/updatePassWord", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"true\"}");
        logIn();
        App.initialization();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_wo).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != null);
        View reminder = latestDialog();
        assertTrue(shownTexts(reminder).contains("密码为6到16位，由字母和数字组成。"));
        clickText(reminder, "去修改");
        Intent next = shadowOf(main).getNextStartedActivity();
        UpdatePasswordActivity update = Robolectric.buildActivity(UpdatePasswordActivity.class, next).setup().get();
        type(update, R.id.et_jpassword, "654321");
        type(update, R.id.et_password, "abc123");
        type(update, R.id.et_password_sure, "abc123");
        clickText(update.getWindow().getDecorView(), "修改");
        // A wrong old password is refused with a toast before any request, so the first
        // updatePassWord request already carries the new password.
        waitFor(() -> toastTexts().contains("旧密码错误,请重新填写"));
        type(update, R.id.et_jpassword, "123456");
        clickText(update.getWindow().getDecorView(), "修改");
        waitFor(update::isFinishing);
        assertEquals("abc123", server.requests("/UserManagement/UserService/updatePassWord").get(0).fields.get("newpwd"));
    }

    /**
     * Builds a selectArea answer from code/name pairs. For example, areas("86", "230000", "黑龙江省")
     * gives one entry with parent_code 86. An odd number of strings throws, because codeAndName[i
     * + 1] would be read past the end.
     */
    private static String areas(String parent, String... codeAndName) {
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < codeAndName.length; i += 2) {
            data.append(i == 0 ? "" : ",").append("{\"cityCode\":\"").append(codeAndName[i]).append("\",\"area\":\"")
                    .append(codeAndName[i + 1]).append("\",\"parent_code\":\"").append(parent).append("\",\"tierLevel\":\"\"}");
        }
        return "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":[" + data + "]}";
    }

    @Test
    public void aNewUserRegistersWithAnInviteCode() {
        // There is one answer per parentCode, so each level of the region picker gets its own
        // list.
        server.put("/mainController/selectArea[parentCode=86]", areas("86", "230000", "黑龙江省"));
        server.put("/mainController/selectArea[parentCode=230000]", areas("230000", "230100", "哈尔滨市"));
        server.put("/mainController/selectArea[parentCode=230100]", areas("230100", "230102", "道里区", "230103", "南岗区"));
        server.put("/UserManagement/UserService/registerUsers", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"tbFarmuser\":"
                + "{\"userId\":\"u0000009\",\"name\":\"新用户\",\"headUrl\":\"\",\"province\":\"黑龙江省\",\"city\":\"哈尔滨市\",\"country\":\"南岗区\","
                + "\"telphone\":\"13900000009\",\"passWord\":\"abc123\",\"isPlantVip\":\"0\",\"isJianYi\":\"0\",\"cityCode\":\"230103\",\"roleid\":\"0\",\"inviteCode\":\"\"},"
                + "\"tbMonitornetinfo\":\"\"}}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        clickText(login.getWindow().getDecorView(), "注册");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        type(register, R.id.et_number, "13900000009");
        clickText(register.getWindow().getDecorView(), "获取验证码");
        waitFor(() -> toastTexts().contains("验证码已发送"));
        type(register, R.id.et_code, "123456");
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_password_confirm, "abc123");
        type(register, R.id.et_invitation_code, "INV0001");
        clickText(register.getWindow().getDecorView(), "注册");
        // Registering without an address is refused on the device with a toast.
        waitFor(() -> toastTexts().contains("请输入注册信息"));
        // The address: province, city, county, then no township and no village.
        register.findViewById(R.id.et_address).performClick();
        View region = shadowOf(register.getApplication()).getLatestPopupWindow().getContentView();
        // Each picker level loads on its own, so the test waits for each name before clicking it.
        // Choosing "暂不选择" twice skips the township and the village.
        for (String place : new String[]{"黑龙江省", "哈尔滨市", "南岗区", "暂不选择", "暂不选择"}) {
            waitFor(() -> shownTexts(region).contains(place));
            clickText(region, place);
        }
        assertEquals("哈尔滨市南岗区", ((EditText) register.findViewById(R.id.et_address)).getText().toString());
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        clickText(register.getWindow().getDecorView(), "注册");
        waitFor(register::isFinishing);
        StandInServer.Request sent = server.requests("/UserManagement/UserService/registerUsers").get(0);
        assertEquals("INV0001", sent.fields.get("inviteCode"));
        // The registered cityCode is that of the chosen county, 230103, not that of the city or
        // the province.
        assertEquals("230103", sent.fields.get("cityCode"));
        assertEquals("13900000009", sent.fields.get("telphone"));
        assertEquals("u0000009", SharedPreUtil.read("UserId"));
    }
}
