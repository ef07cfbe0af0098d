/*
 * Wraps the cloud push service and posts its device id, together with the stored UserId, to the
 * updateDevice endpoint. The no-argument constructor does this at once when the stored logined
 * flag is "1". The Activity constructor only prepares the service and leaves the updateDevice call
 * to its caller.
 */
package com.android.farming.alicloud;

import android.app.Activity;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * 推送设备号: keeps the push device id of this phone on the signed-in user's record, so pushes
 * reach the user on the phone they last signed in on.
 */
public class PushServiceUtil {
    private Activity activity;
    private CloudPushService cloudPushService;

    /**
     * Used when the main screen starts: a signed-in user's device id is sent again.
     */
    public PushServiceUtil() {
        cloudPushService = PushServiceFactory.getCloudPushService();
        // Checked before calling updateDevice, which itself also returns early when no UserId is
        // stored.
        if (SharedPreUtil.read("logined").equals("1")) {
            updateDevice();
        }
    }

    public PushServiceUtil(Activity activity) {
        this.activity = activity;
        cloudPushService = PushServiceFactory.getCloudPushService();
    }

    /**
     * 更新设备号
     */
    public void updateDevice() {
        String userId = SharedPreUtil.read("UserId");
        // No request goes out without a user id, so the device id is only ever sent paired with an
        // account.
        if (userId.equals("")) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        // The id is read from the push service at the moment of the call.
        params.put("deviceId", cloudPushService.getDeviceId());
        AsyncHttpClientUtil.post("/UserManagement/UserService/updateDevice", params, new JsonHttpResponseHandler() {
            // Both handlers only pass through to the base class. The result is neither checked nor
            // retried, so a failed update stays failed until the next call.
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }
}
