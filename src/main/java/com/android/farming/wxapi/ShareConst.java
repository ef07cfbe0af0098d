/*
 * Static WeChat settings read through accessor methods: two app id and secret pairs, the share
 * page prefixes that callers join with a guid, and the SDK's friends and Moments scene values.
 */
package com.android.farming.wxapi;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * 微信分享与登录的设置. The app ids, secrets and share page addresses are settings of the
 * deployment: none is known here, so they start empty and are set before WeChat is used.
 * appID/appSecret: the app's WeChat login and share; appQDID/appSecretQD: the second WeChat app
 * used to get an openId for 签到 (sign-in).
 */
public class ShareConst {

    public static String appId = "";
    public static String appSecret = "";
    public static String appQDId = "";
    public static String appSecretQD = "";
    /**
     * Share page addresses; the news or post guid is appended.
     */
    public static String newsShareUrl = "";
    public static String comShareUrl = "";

    /**
     * 微信好友、朋友圈
     */
    public static int wxScene = SendMessageToWX.Req.WXSceneSession;
    public static int pyqScene = SendMessageToWX.Req.WXSceneTimeline;

    /**
     * The accessors return the fields as they are at call time, so later assignments reach later
     * callers. SnsapiUserinfo copies its pair once, at construction.
     */
    public static String appID() {
        return appId;
    }

    public static String appSecret() {
        return appSecret;
    }

    public static String appQDID() {
        return appQDId;
    }

    public static String appSecretQD() {
        return appSecretQD;
    }

    public static String newsUrl() {
        return newsShareUrl;
    }

    public static String comUrl() {
        return comShareUrl;
    }
}
