package com.android.farming.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

/**
 * 系统相关: opens an app's page in the phone maker's own app market.
 */
public class OSUtil {

    /**
     * 跳转到应用市场详情页. Phones of the known brands open their own market; others let the
     * system choose. Nothing happens when no market can open the link.
     */
    public static void launchAppDetail(Context context, String appPkg) {
        try {
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            switch (Build.BRAND) {
                case "Huawei":
                case "HUAWEI":
                case "HONOR":
                    intent.setPackage("com.huawei.appmarket");
                    break;
                case "vivo":
                    intent.setPackage("com.bbk.appstore");
                    break;
                case "OPPO":
                    intent.setPackage("com.oppo.market");
                    break;
                case "Meizu":
                    intent.setPackage("com.meizu.mstore");
                    break;
                case "xiaomi":
                    intent.setPackage("com.xiaomi.market");
                    break;
                case "SMARTISAN":
                    intent.setPackage("com.smartisan.appstore");
                    break;
                default:
                    break;
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
