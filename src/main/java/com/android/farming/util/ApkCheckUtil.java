/*
 * Runs an in-app update. check() downloads a small XML descriptor, and parseXml() fills
 * versionCode, versionName and apkUrl as a side effect; the results reach the caller only as
 * Handler messages. The caller's handler is expected to call showDownLoadDialog() on 1001 and
 * installApk() on 2001. The dialog's positive button starts downLoadApk(), which stores apkFile
 * for installApk() to find. Because these fields are shared instance state, the same object must
 * be used for the check, the dialog and the install.
 */
package com.android.farming.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Xml;
import android.view.View;

import androidx.core.content.FileProvider;

import com.android.farming.base.BaseActivity;
import com.android.farming.config.Constants;
import com.android.farming.databinding.ItemVersionContentBinding;
import com.android.farming.databinding.VersionDialogBinding;
import com.vorlonsoft.android.http.FileAsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

/**
 * 版本检查与更新
 * check() reads the update description at Constants.checkUrl, an XML file of the form
 * <update><version>versionCode</version><name>versionName</name><url>apk address</url>
 * <content>what is new, one point a line</content></update>, and tells the handler:
 * 1001 (obj = the content) when its version code is higher than the installed one, 1002 when it
 * is not, 1003 when the check failed. The download started from the dialog reports 2003 (obj =
 * percent), then 2001 when done or 2002 when it failed; installApk() then opens the installer.
 */
public class ApkCheckUtil {

    public static final int hasNewVersion = 1001;
    public static final int isNewVersion = 1002;
    public static final int checkFailed = 1003;
    public static final int downloadSuccess = 2001;
    public static final int downloadFailed = 2002;
    public static final int downloading = 2003;

    Activity activity;
    Handler handler;
    /**
     * Stays 0 until a version tag is read, so a descriptor without one never counts as newer than
     * an installed app that has a positive code.
     */
    int versionCode = 0;
    String versionName = "";
    /**
     * This default address is replaced only by a non-empty url tag.
     */
    String apkUrl = Constants.downLoadAppUrl;
    /**
     * Set by downLoadApk; installApk does nothing while it is still null.
     */
    File apkFile;
    /**
     * Kept so showDownLoadDialog can refuse to stack a second dialog and the button listeners can
     * dismiss this one.
     */
    AlertDialog dialog;

    public ApkCheckUtil(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    /**
     * 检查新版本
     */
    public void check() {
        // The file name in the cache folder is fixed, so each check overwrites the previous
        // descriptor.
        File xmlFile = new File(activity.getCacheDir(), "update_farming.xml");
        AsyncHttpClientUtil.downloadFile(Constants.checkUrl, new FileAsyncHttpResponseHandler(xmlFile) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                String content;
                try {
                    // A malformed file or a non-numeric version tag throws here and is reported as
                    // a failed check, not as up to date.
                    content = parseXml(file);
                } catch (Exception e) {
                    e.printStackTrace();
                    send(checkFailed, "");
                    return;
                }
                // Integer version codes are compared, not names; for example, a server code of 12
                // against an installed 11 sends 1001 with the content text.
                if (versionCode > getVersionCode()) {
                    send(hasNewVersion, content);
                } else {
                    send(isNewVersion, "");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                send(checkFailed, "");
            }
        });
    }

    private String parseXml(File file) throws Exception {
        String content = "";
        InputStream inputStream = new FileInputStream(file);
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(inputStream, "UTF-8");
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    if ("version".equals(name)) {
                        // Integer.parseInt throws NumberFormatException on text such as "1.2",
                        // which check() turns into checkFailed.
                        versionCode = Integer.parseInt(parser.nextText().trim());
                    } else if ("name".equals(name)) {
                        versionName = parser.nextText().trim();
                    } else if ("url".equals(name)) {
                        String url = parser.nextText().trim();
                        if (!url.equals("")) apkUrl = url;
                    } else if ("content".equals(name)) {
                        content = parser.nextText().trim();
                    }
                }
                // nextText() leaves the parser on the END_TAG, so next() moves on to the following
                // event.
                eventType = parser.next();
            }
        } finally {
            // The stream is closed even when parsing throws, before the exception reaches check().
            inputStream.close();
        }
        return content;
    }

    private int getVersionCode() {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            // If the package lookup fails, this method returns 0, so any positive server code then
            // counts as newer.
            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private void send(int what, Object obj) {
        // The message is delivered on the thread of the handler's Looper, so the caller's handler
        // decides where the UI work runs.
        Message message = handler.obtainMessage(what, obj);
        handler.sendMessage(message);
    }

    /**
     * 新版本提示
     */
    public void showDownLoadDialog(String content) {
        // A dialog cannot be shown on an activity that is finishing.
        if (activity.isFinishing()) return;
        if (dialog != null && dialog.isShowing()) return;
        VersionDialogBinding binding = VersionDialogBinding.inflate(activity.getLayoutInflater());
        binding.tvMessage.setText("发现新版本" + versionName);
        // Each non-blank line of content becomes one row; for example, "add A\n\nadd B" gives two
        // rows.
        for (String line : content.split("\n")) {
            if (line.trim().equals("")) continue;
            ItemVersionContentBinding item = ItemVersionContentBinding.inflate(activity.getLayoutInflater(), binding.llContent, false);
            item.tvName.setText(line.trim());
            binding.llContent.addView(item.getRoot());
        }
        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This reads the dialog field, which holds this dialog by the time any button can
                // be clicked.
                dialog.dismiss();
            }
        };
        binding.btnCancel.setOnClickListener(closeListener);
        binding.btnClose.setOnClickListener(closeListener);
        binding.llClose.setOnClickListener(closeListener);
        binding.btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                downLoadApk();
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(binding.getRoot());
        // Because the dialog is not cancelable, only the three close views or the positive button
        // dismiss it.
        builder.setCancelable(false);
        dialog = builder.create();
        // A transparent window background lets the custom layout's own shape show instead of the
        // default frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * 下载新版本
     */
    private void downLoadApk() {
        ((BaseActivity) activity).showProgressDialog("正在下载新版本...");
        // The file has the same fixed name every time, in the app's own Downloads folder. The old
        // file is deleted first, so a previous or partial APK is not taken for the new one.
        apkFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "farming.apk");
        if (apkFile.exists()) {
            apkFile.delete();
        }
        AsyncHttpClientUtil.downloadFile(apkUrl, new FileAsyncHttpResponseHandler(apkFile) {
            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                super.onProgress(bytesWritten, totalSize);
                // When the server sends no length, totalSize is not positive and the update is
                // skipped rather than dividing by zero. For example, 3,000,000 of 12,000,000 bytes
                // sends the String "25".
                if (totalSize > 0) {
                    send(downloading, "" + (int) (bytesWritten * 100 / totalSize));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                send(downloadSuccess, "");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                send(downloadFailed, "");
            }
        });
    }

    /**
     * 安装下载的新版本
     */
    public void installApk() {
        if (apkFile == null || !apkFile.exists()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        // NEW_TASK lets the installer start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }
}
