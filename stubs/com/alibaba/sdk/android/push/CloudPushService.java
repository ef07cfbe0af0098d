// Stands in for Aliyun push's CloudPushService: no push channel here. Registering always succeeds,
// and the device id is a random local id, kept in the app's preferences once register gives a Context.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class CloudPushService {

    private static final String PREFS = "cloud_push_service";
    private static final String KEY_DEVICE_ID = "deviceId";

    private String deviceId;

    public void register(Context context, CommonCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String stored = prefs.getString(KEY_DEVICE_ID, null);
        if (stored != null) {
            deviceId = stored;
        } else {
            prefs.edit().putString(KEY_DEVICE_ID, getDeviceId()).apply();
        }
        if (callback != null) {
            callback.onSuccess(deviceId);
        }
    }

    public String getDeviceId() {
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }
        return deviceId;
    }
}
