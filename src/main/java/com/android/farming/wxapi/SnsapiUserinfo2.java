/*
 * Same login flow as its parent but with the second app id and secret, which overwrite the first
 * pair right after the parent constructor copies it.
 */
package com.android.farming.wxapi;

import android.app.Activity;

/**
 * 微信签到获取openID: the same authorisation as SnsapiUserinfo, with the sign-in (签到) WeChat
 * app.
 */
public class SnsapiUserinfo2 extends SnsapiUserinfo {

    public SnsapiUserinfo2(Activity activity) {
        super(activity);
        this.appID = ShareConst.appQDID();
        this.appSecret = ShareConst.appSecretQD();
    }
}
