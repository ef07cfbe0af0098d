/*
 * Routes a push target to where it should open. startClass trims jumpAddress and checks it for an
 * http prefix; otherwise it qualifies the name with the app package and loads the class by
 * reflection. toKuaiShouApp falls back to startClass when there is no invite code. Otherwise it
 * hands the code to the first installed package from SysConfig's list through
 * toKuaiShouForPassWord, or offers the store page when none is installed.
 */
package com.android.farming.alicloud;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.android.farming.R;
import com.android.farming.base.App;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.SysConfig;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.util.OSUtil;
import com.android.farming.util.StrUtil;

/**
 * Opens what a push message points at: a screen of this app, a web page, or a live room in the
 * Kuaishou app.
 */
public class PushUtil {

    /**
     * jumpAddress is a web address (opened in NotityWebViewActivity) or a screen's class name; a
     * short name such as "monitor.X" gets the "com.android.farming." prefix.
     */
    public static void startClass(Activity activity, String jumpAddress, String title) {
        // Targets that StrUtil treats as empty do nothing.
        if (StrUtil.isNull(jumpAddress)) {
            return;
        }
        jumpAddress = jumpAddress.trim();
        // Both http and https start with these letters, so either scheme opens in
        // NotityWebViewActivity.
        if (jumpAddress.startsWith("http") || jumpAddress.startsWith("HTTP")) {
            Intent intent = new Intent(activity, NotityWebViewActivity.class);
            intent.putExtra("url", jumpAddress);
            intent.putExtra("title", title);
            activity.startActivity(intent);
            return;
        }
        // A name that already carries the prefix is used as it is, so the prefix is never doubled.
        if (!jumpAddress.startsWith("com.android.farming.")) {
            jumpAddress = "com.android.farming." + jumpAddress;
        }
        Class cls = null;
        // A name with no matching class leaves cls null. The call then does nothing beyond
        // printing the stack trace.
        try {
            cls = Class.forName(jumpAddress);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cls != null) {
            Intent intent = new Intent(activity, cls);
            intent.putExtra("title", title);
            activity.startActivity(intent);
        }
    }

    /**
     * 进入快手直播间: the invite code opens the room in the first installed Kuaishou app; a
     * message with no code opens its jumpAddress instead. Without the app the user is offered the
     * app store.
     */
    public static void toKuaiShouApp(final Activity activity, String title, String inviteCode, String jumpAddress) {
        // When a code is present, activity must be a BaseActivity, because the no-app path casts
        // it to show the dialog.
        if (StrUtil.isNull(inviteCode)) {
            startClass(activity, jumpAddress, title);
            return;
        }
        // Packages are tried in SysConfig order, and only the first installed one is used.
        for (String packageName : SysConfig.kuaishouPackages) {
            if (SysConfig.isInstalledApp(packageName)) {
                toKuaiShouForPassWord(inviteCode, packageName);
                return;
            }
        }
        ((BaseActivity) activity).showAlertDialog("您还未下载安装快手APP，下载安装快手APP后才能进入直播间,是否去下载？",
                "确定", R.color.base_color, new PositiveButtonClick() {
                    @Override
                    public void onClick() {
                        // Reached only when no listed package is installed. The store entry opened
                        // is always com.smile.gifmaker.
                        OSUtil.launchAppDetail(activity, "com.smile.gifmaker");
                    }
                });
    }

    /**
     * 暗码进入: the code is put on the clipboard, where the Kuaishou app reads it when it opens.
     * app is a package name, or "1" for com.smile.gifmaker and "2" for com.kuaishou.nebula.
     */
    public static void toKuaiShouForPassWord(String code, String app) {
        // Any other value of app is taken as the package name itself, which is how toKuaiShouApp
        // passes the installed package.
        String packageName = app;
        if ("1".equals(app)) {
            packageName = "com.smile.gifmaker";
        } else if ("2".equals(app)) {
            packageName = "com.kuaishou.nebula";
        }
        // Uses the application context rather than an activity, which is why the launch below
        // needs FLAG_ACTIVITY_NEW_TASK.
        Context context = App.context();
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The code is placed before launching, so it is already on the clipboard when the other
        // app comes up.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("kuaishou", code));
        }
        // A null launch intent means the package is missing or has no launcher entry. In that case
        // only the clipboard is set.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
