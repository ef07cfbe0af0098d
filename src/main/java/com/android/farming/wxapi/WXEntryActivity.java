/*
 * Receives WeChat callbacks. onCreate and onNewIntent both pass the intent to the SDK, which calls
 * back onReq or onResp, and every path ends in finish. Only successful results leave a trace: a
 * saved login code, or the share flag set true.
 */
package com.android.farming.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.farming.Activity.integral.IntegralUtil;
import com.android.farming.util.SharedPreUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调: WeChat opens this screen with the result of a login or a share. A granted login
 * leaves its code under "sendAuthRespCode" for the screen that asked; a finished share sets
 * IntegralUtil.shareSuccess so the share points can be awarded. It closes at once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the first app id; false skips the signature check.
        api = WXAPIFactory.createWXAPI(this, ShareConst.appID(), false);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest callback intent.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        try {
            // Intents the SDK cannot handle, or that throw, close the screen at once instead of
            // waiting for a callback.
            if (!api.handleIntent(intent, this)) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled, denied or failed results change nothing; the screen just closes.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            if (resp instanceof SendAuth.Resp) {
                SharedPreUtil.save("sendAuthRespCode", ((SendAuth.Resp) resp).code);
            } else if (resp instanceof SendMessageToWX.Resp) {
                // Two separate IntegralUtil classes hold this flag, and both are set so code
                // reading either one sees the share.
                IntegralUtil.shareSuccess = true;
                com.android.farming.Activity.main.IntegralUtil.shareSuccess = true;
            }
        }
        finish();
    }
}
