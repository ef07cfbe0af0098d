/*
 * Opens a local file in an external office app and, when that app is missing, sends the user to
 * its app-store page. goWpsOffice checks that the package is installed; if it is not, it shows a
 * confirm dialog through BaseActivity whose button calls launchAppDetail. Otherwise it builds a
 * VIEW intent whose MIME type comes from getMimeTypeFromFile and whose Uri depends on the API
 * level. The Activity given to the constructor must be a BaseActivity for the dialog path, and it
 * is also used to start both intents.
 */
package com.android.farming.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.SysConfig;
import com.android.farming.interfaces.PositiveButtonClick;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

public class OpenFileUtil {

    Activity activity;

    public OpenFileUtil(Activity activity) {
        this.activity = activity;
    }

    /**获取任意类型文件的Mime Type**/
    private String getMimeTypeFromFile(File file){
        String mime_type="*/*";
        String fileName = file.getName();
        //获取后缀名前的分隔符"."在fileName中的位置。
        int dotIndex = fileName.lastIndexOf(".");
        if(dotIndex <= 0){
            return mime_type;
        }
        /* 获取文件的后缀名 */
        String end=fileName.substring(dotIndex,fileName.length()).toLowerCase(Locale.getDefault());
        //在MIME和文件类型的匹配表中找到对应的MIME类型。
        HashMap<String, String> mimeMaps = MyMimeMap.getMimeMap();
        if (!TextUtils.isEmpty(end)&&mimeMaps.keySet().contains(end)){
            mime_type=mimeMaps.get(end);
        }
        return mime_type;
    }

    //调用wps
    public void goWpsOffice(String  path,String isFinish){
        if(!SysConfig.isInstalledApp("cn.wps.moffice_eng")){
            ((BaseActivity)activity).showAlertDialog("您还未下载安装WPS，是否去下载", "下载", R.color.base_color, new PositiveButtonClick() {
                @Override
                public void onClick() {
                    launchAppDetail("cn.wps.moffice_eng");
                }
            });

            return;
        }
        File file = new File(path);
        Bundle bundle = new Bundle();
        bundle.putString("OpenMode", "Normal");// 打开模式
        bundle.putBoolean("EnterReviseMode", true);// 进入修订模式
        bundle.putBoolean("SendCloseBroad", true);// 关闭时是否发送广播
        bundle.putBoolean("SendSaveBroad",true);// 保存时是否发送广播
        bundle.putBoolean("HomeKeyDown", true);// 是否响应HOME键
        bundle.putBoolean("BackKeyDown", true);// 是否响应返回键
        bundle.putBoolean("SavePath", true);// 保存文件路径自定义功能
        bundle.putString("ThirdPackage", "cn.wps.moffice_eng");// 第三方包名
        // Android 7.0 及以上需通过 FileProvider 提供文件 Uri
        Uri data;
        Intent docuIntent = new Intent(Intent.ACTION_VIEW);
        // From API 24 the file is shared as a content Uri from a provider whose authority is the
        // app package plus ".fileprovider", and the read grant lets the receiving app open it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = activity.getPackageName() + ".fileprovider";
            data = FileProvider.getUriForFile(activity, authority, file);
            docuIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            data = Uri.fromFile(file);
        }
        // NEW_TASK lets the viewer start in its own task.
        docuIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        docuIntent.setDataAndType(data, getMimeTypeFromFile(file));
        activity.startActivity(docuIntent);
        // The calling activity finishes only when isFinish is the empty string; any other value
        // keeps it open, and null throws.
        if (isFinish.equals(""))
            activity.finish();
    }
    public boolean isMobile_spExist(){
        String path = "/data/data/"+"cn.wps.moffice_eng";
        File file = new File(path);
        boolean isExist=file.exists();
        return isExist;
    }

    /**
     * goMarket
     */
    public void launchAppDetail(String appPkg) {
        try {
            // Builds a market details Uri for the package; for several device brands the intent is
            // pinned to that brand's own store app, and others go to any handler of the Uri.
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Build.BRAND is matched case-sensitively, so three spellings lead to the same store
            // package.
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
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
