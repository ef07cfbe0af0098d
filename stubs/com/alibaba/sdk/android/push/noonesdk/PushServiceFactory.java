// Stands in for Aliyun push's PushServiceFactory: hands out the one local CloudPushService.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {

    private static CloudPushService cloudPushService;

    /**
     * Nothing to start: there is no push channel.
     */
    public static void init(Context context) {
        getCloudPushService();
    }

    public static synchronized CloudPushService getCloudPushService() {
        if (cloudPushService == null) {
            cloudPushService = new CloudPushService();
        }
        return cloudPushService;
    }
}
