/*
 * Shows the settings menu: change password, check for an app update, about, and log out. The
 * update check runs asynchronously. ApkCheckUtil is given the handler and posts result, progress
 * and download messages back to it, and the handler closes the waiting dialog and reacts to each
 * one. The log-out row and the password row depend on the stored "logined" flag being "1".
 */
package com.android.farming.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import cn.jpush.im.android.api.JMessageClient;

import com.android.farming.Activity.user.LoginActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.util.ApkCheckUtil;
import com.android.farming.util.SharedPreUtil;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private ApkCheckUtil apkCheckUtil;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
    }
    private void initView() {
        initTileView("设置");
        // handler is a field initialised when the activity is constructed, so it already exists
        // when it is passed here from onCreate.
        apkCheckUtil=new ApkCheckUtil(this,handler);
        findViewById(R.id.ll_update_pass).setOnClickListener(this);
        findViewById(R.id.ll_update_version).setOnClickListener(this);
        findViewById(R.id.ll_about).setOnClickListener(this);
        findViewById(R.id.ll_login_out).setOnClickListener(this);
        // Only a stored value of exactly "1" counts as logged in; otherwise the log-out row and
        // the views around it are hidden.
        if(!SharedPreUtil.read("logined").equals("1")){
            findViewById(R.id.ll_login_out).setVisibility(View.GONE);
            findViewById(R.id.login_bottom).setVisibility(View.GONE);
            findViewById(R.id.login_top).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if(isDoubleClick())return;
        switch (v.getId()){
            case R.id.ll_update_pass:
                // A logged-out user is sent to login first, using the loginMine request code,
                // instead of going to the password screen.
                if(!SharedPreUtil.read("logined").equals("1")){
                    Intent intent=new Intent(this,LoginActivity.class);
                    startActivityForResult(intent, loginMine);

                }else {
                    Intent update=new Intent(this,UpdatePasswordActivity.class);
                    startActivity(update);
                }
                break;
            case R.id.ll_update_version:
                // The waiting dialog stays up until the handler receives any message from the
                // check.
                showDialog("检查更新...");
                apkCheckUtil.check();
                break;
            case R.id.ll_about:
                Intent about=new Intent(this, AboutActivity.class);
                startActivity(about);
                break;
            case R.id.ll_login_out:
                showAlertDialog("确定退出登录?", "退出", R.color.base_color, new PositiveButtonClick() {
                    @Override
                    public void onClick() {
                        // Log-out clears the stored session and sets RESULT_OK so the caller can
                        // react to the change. It then signs out of the JMessage account and
                        // closes the screen.
                        SharedPreUtil.loginOut();
                        setResult(RESULT_OK);
                        JMessageClient.logout();//极光退出
                        Log.d("JGMessage", "退出极光账户");
                        finish();
                    }
                });
                break;
        }
    }
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Every message closes the check dialog first, whichever outcome it reports.
            dismissDialog();
            switch (msg.what) {
                case ApkCheckUtil.hasNewVersion:
                    // 有新版本
                    apkCheckUtil.showDownLoadDialog(msg.obj.toString());
                    break;
                case ApkCheckUtil.isNewVersion:
                    // 已是最新版本
                    showSureDialog("已是最新版本!");
                    break;
                case ApkCheckUtil.downloadSuccess:
                    // 下载完成
                    dismissProgressDialog();
                    apkCheckUtil.installApk();
                    break;
                case ApkCheckUtil.downloadFailed:
                    dismissProgressDialog();
                    showSureDialog("下载失败!");
                    break;
                case ApkCheckUtil.downloading:
                    // 下载进度
                    int p = Integer.parseInt(msg.obj.toString());
                    updateProgress(p);
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well, as the
            // Handler.Callback contract defines.
            return false;
        }
    });
}
