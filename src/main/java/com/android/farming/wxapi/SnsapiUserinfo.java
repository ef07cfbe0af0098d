/*
 * Runs WeChat's OAuth login in two steps separated by a trip to WeChat. regToWx registers the app
 * id and requests authorisation. Once a code has come back, getOpenID exchanges it for an openid
 * and access token, and getPersonMessage then fetches the nickname. The id and secret are copied
 * from ShareConst at construction, and the progress dialog stays up from getOpenID until one of
 * the callbacks here ends the chain.
 */
package com.android.farming.wxapi;

import android.app.Activity;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.util.AsyncHttpClientUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;

/**
 * 微信授权登录 (snsapi_userinfo) with the app's WeChat app. regToWx asks WeChat for an
 * authorisation; WXEntryActivity stores the code WeChat returns under "sendAuthRespCode", and the
 * screen passes it to getOpenID when it is back.
 */
public class SnsapiUserinfo {

    /**
     * Protected so SnsapiUserinfo2 can replace the id and secret after this constructor has run.
     */
    protected Activity activity;
    protected String appID;
    protected String appSecret;

    public SnsapiUserinfo(Activity activity) {
        this.activity = activity;
        this.appID = ShareConst.appID();
        this.appSecret = ShareConst.appSecret();
    }

    /**
     * Registers the app with WeChat and sends the authorisation request.
     */
    public void regToWx() {
        // The third argument asks the SDK to check the app's signature.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appID, true);
        // Registration runs before the install check, so it happens even when the toast is shown
        // instead.
        api.registerApp(appID);
        if (!api.isWXAppInstalled()) {
            ((BaseActivity) activity).makeToast("未安装微信应用程序,请安装后使用");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope lets the resulting token read the user's profile; WeChat
        // returns state unchanged in its response.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    /**
     * Exchanges the authorisation code for the user's openId and nickname, and shows them.
     */
    public void getOpenID(String code) {
        ((BaseActivity) activity).showDialog("正在获取...");
        // Standard OAuth code exchange, with the app id, secret and code concatenated into the
        // query as given.
        AsyncHttpClientUtil.get("https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + appID + "&secret="
                + appSecret + "&code=" + code + "&grant_type=authorization_code", new RequestParams(), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                String openid = response.optString("openid");
                String accessToken = response.optString("access_token");
                // optString returns an empty string for a missing key, so an error body without
                // openid or access_token counts as failure even on HTTP success.
                if (openid.equals("") || accessToken.equals("")) {
                    ((BaseActivity) activity).dismissDialog();
                    ((BaseActivity) activity).makeToast("获取失败");
                } else {
                    // The dialog stays up; getPersonMessage dismisses it on either outcome.
                    getPersonMessage(openid, accessToken);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Network or HTTP errors end the chain with the generic service failure message.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ((BaseActivity) activity).dismissDialog();
                ((BaseActivity) activity).makeToast(activity.getResources().getString(R.string.service_fail));
            }
        });
    }

    private void getPersonMessage(final String openid, String accessToken) {
        AsyncHttpClientUtil.get("https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken
                + "&openid=" + openid, new RequestParams(), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                ((BaseActivity) activity).dismissDialog();
                String nickname = response.optString("nickname");
                // A body without nickname counts as failure by the same empty-string test.
                if (nickname.equals("")) {
                    ((BaseActivity) activity).makeToast("获取失败");
                } else {
                    ((BaseActivity) activity).makeToast(nickname + " openId:" + openid);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ((BaseActivity) activity).dismissDialog();
                ((BaseActivity) activity).makeToast(activity.getResources().getString(R.string.service_fail));
            }
        });
    }
}
