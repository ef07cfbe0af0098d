/*
 * Every public check funnels into check(), which records the permission set, purpose text and
 * callback in fields. It answers at once when all are already granted; otherwise it starts a
 * system request with code 9. The host must forward onRequestPermissionsResult and, for code 8,
 * onActivityResult, which resolve the stored request. back() clears the callback before calling
 * it, so each request is answered at most once. A new check started from inside the callback keeps
 * its own callback.
 */
package com.android.farming.base;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.farming.interfaces.ResultBack;

/**
 * 运行时权限检查
 * Each check answers its ResultBack with "1" when every permission it asks for is granted, "-1"
 * when the user refuses, and "" when the user comes back from the settings page without granting
 * (callers ask again). Only the latest request's callback is kept. When a permission was refused,
 * a dialog shows the purpose text and offers the app's system settings page, which is opened with
 * request code 8; BaseActivity hands that result back through onActivityResult().
 */
public class PermissionUtil {

    /**
     * Public so the host can match it in onActivityResult. It differs from requestCode, so
     * settings results and permission results never mix.
     */
    public static final int settingCode = 8;
    private static final int requestCode = 9;

    Activity activity;
    ResultBack resultBack;
    String[] permissions;
    /**
     * The empty default keeps the dialog text from reading "null".
     */
    String message = "";

    public PermissionUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * 相机权限
     */
    public void checkSelfPermissionCamera(String msg, ResultBack resultBack) {
        check(new String[]{Manifest.permission.CAMERA}, msg, resultBack);
    }

    /**
     * 拨号权限
     */
    public void checkSelfPermissionCall(ResultBack resultBack) {
        check(new String[]{Manifest.permission.CALL_PHONE}, "用于拨打电话", resultBack);
    }

    /**
     * 存储权限
     */
    public void checkSelfPermissionStorage(String msg, ResultBack resultBack) {
        check(storagePermissions(), msg, resultBack);
    }

    /**
     * 位置权限
     */
    public void checkSelfPermissionLocation(String msg, ResultBack resultBack) {
        check(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, msg, resultBack);
    }

    /**
     * 麦克风权限
     */
    public void checkSelfPermissionRecord(String msg, ResultBack resultBack) {
        check(new String[]{Manifest.permission.RECORD_AUDIO}, msg, resultBack);
    }

    /**
     * 存储和相机权限
     */
    public void checkSelfPermissionStorageAndCamera(ResultBack resultBack) {
        // Example: on Android 13 and later this gives READ_MEDIA_IMAGES, READ_MEDIA_VIDEO and
        // CAMERA. Earlier versions get the two external-storage permissions plus CAMERA.
        String[] storage = storagePermissions();
        String[] all = new String[storage.length + 1];
        System.arraycopy(storage, 0, all, 0, storage.length);
        all[storage.length] = Manifest.permission.CAMERA;
        check(all, "用于拍摄和选择照片、视频", resultBack);
    }

    /**
     * 录音和相机权限
     */
    public void checkSelfPermissionRecordAndCamera(ResultBack resultBack) {
        check(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, "用于拍摄视频和录音", resultBack);
    }

    /**
     * Storage access is granted through the media permissions from Android 13 on, where the old
     * external-storage permissions can no longer be granted.
     */
    private String[] storagePermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    private void check(String[] permissions, String msg, ResultBack resultBack) {
        // Each call overwrites these fields. A caller whose request was still open when another
        // check started gets no answer.
        this.permissions = permissions;
        this.message = msg == null ? "" : msg;
        this.resultBack = resultBack;
        if (hasPermissions()) {
            // Answered synchronously, inside the caller's own call to check.
            back("1");
            return;
        }
        // The answer arrives later, through onRequestPermissionsResult.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    private boolean hasPermissions() {
        // One missing permission is enough to fail. Example: CAMERA granted but RECORD_AUDIO not
        // makes the pair check false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void back(String result) {
        if (resultBack != null) {
            // Cleared before the call, so a repeat result, such as a return from settings after an
            // answer, finds no callback and does nothing.
            ResultBack back = resultBack;
            resultBack = null;
            back.onResultBack(result);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Ignores other request codes, and results that arrive before any check has set
        // permissions.
        if (requestCode != PermissionUtil.requestCode || this.permissions == null) {
            return;
        }
        // An empty result array, which Android gives when a request is interrupted, counts as
        // refused.
        boolean granted = grantResults.length > 0;
        // Decided from the system's results rather than hasPermissions(), so every entry must be
        // granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            back("1");
        } else {
            // Any refusal, even of one permission in a set, leads to the settings dialog rather
            // than straight to "-1".
            showSettingDialog();
        }
    }

    /**
     * 从设置页面返回
     */
    public void onActivityResult() {
        if (permissions == null) {
            return;
        }
        // Rechecked against the system, because the user may have changed any or none of the
        // switches.
        back(hasPermissions() ? "1" : "");
    }

    private void showSettingDialog() {
        // The dialog is not shown on a finishing activity; the request is answered as refused
        // instead.
        if (activity.isFinishing()) {
            back("-1");
            return;
        }
        // Not cancelable, so the request ends only through one of the two buttons.
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(message + "\n请在设置中开启相关权限")
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        back("-1");
                    }
                })
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This path leaves the callback pending. It is answered in
                        // onActivityResult once the user comes back.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivityForResult(intent, settingCode);
                    }
                })
                .show();
    }
}
