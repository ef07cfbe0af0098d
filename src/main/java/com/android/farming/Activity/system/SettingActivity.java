/*
 * Shows a settings menu built from five fixed entries. initData filters allList into menuList by
 * login state and stored account flags; it runs on creation, on every resume and after each logout
 * path. Clicks are dispatched by entry name, the update check reports back through handler, and
 * both local logout and server-side account deletion clear the login and set RESULT_OK for the
 * caller.
 */
package com.android.farming.Activity.system;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.user.UpdatePasswordActivity;
import com.android.farming.R;
import com.android.farming.adapter.MineMenuAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.MineMenu;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.util.ApkCheckUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DataCleanManager;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public class SettingActivity extends BaseActivity {
    RecyclerView recyclerView;
    MineMenuAdapter adapter;
    /**
     * Visible entries; the adapter holds this same list, so it is cleared and refilled in place
     * rather than replaced.
     */
    ArrayList<MineMenu> menuList = new ArrayList<>();
    /**
     * Every possible entry, built once in initView; entries with needLogin set are hidden when
     * logged out.
     */
    ArrayList<MineMenu> allList = new ArrayList<>();
    AlertDialog logoutDialog;
    TextView tvButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();

    }

    private void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        tvButton = findViewById(R.id.tv_button);
        addHostUint(this, null);
        initTileView("设置");
        // Read once here; deleteCache overwrites it with "0 KB", which the clear-cache click
        // checks.
        fileSize = DataCleanManager.getTotalCacheSize();
        apkCheckUtil = new ApkCheckUtil(this, handler);

        allList.add(new MineMenu("修改密码", R.mipmap.icon_update_pass, UpdatePasswordActivity.class, true));
        allList.add(new MineMenu("关于掌上植保", R.mipmap.iocn_about, AboutActivity.class, false));
        allList.add(new MineMenu("检查更新", R.mipmap.icon_version, null, false));
        allList.add(new MineMenu("清除缓存", R.mipmap.icon_delete_cache, null, false));
        // Needs login, and initData also hides it unless logoutUser is "1" and isNetUser is not
        // "1".
        allList.add(new MineMenu("注销用户", R.mipmap.icon_logout, null, true));
        initData();
        //退出登录
        findViewById(R.id.ll_login_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDoubleClick()) return;
                // Logged in means the stored logined value is exactly "1"; otherwise the base
                // class's noLogin handles it.
                if (SharedPreUtil.read("logined").equals("1")) {
                    showAlertDialog("确定退出登录?", "退出", R.color.base_color, new PositiveButtonClick() {
                        @Override
                        public void onClick() {
                            SharedPreUtil.loginOut();
                            // RESULT_OK tells the caller that login state changed.
                            setResult(RESULT_OK);
                            initData();
                        }
                    });
                } else {
                    noLogin();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        // Refreshes on every return, so a login finished in another screen updates the menu and
        // button text.
        initData();
        super.onResume();
    }

    private void initData() {
        menuList.clear();
        boolean logined = SharedPreUtil.read("logined").equals("1");
        for (MineMenu menu : allList) {

            if (menu.needLogin && !logined) continue;

            if (menu.name.equals("注销用户")) {
                // isNetUser 为 1 时不显示
                if (SharedPreUtil.read("isNetUser").equals("1")) continue;
                // logoutUser 不为 1 时不显示
                if (!SharedPreUtil.read("logoutUser").equals("1")) continue;
            }

            menuList.add(menu);
        }

        // The adapter is created on the first call only; later calls just notify it, which works
        // because menuList is the same object.
        if (adapter != null) adapter.notifyDataSetChanged();
        else {
            adapter = new MineMenuAdapter(this, menuList, itemClick);
            recyclerView.setAdapter(adapter);
        }

        if (logined) tvButton.setText("退出登录");
        else tvButton.setText("登录");
    }


    private void logout() {
        showDialog("正在注销...");
        RequestParams params = new RequestParams();

        // Sends the stored UserId; only a Data value equal to the string "true" counts as deleted.
        params.put("userId", SharedPreUtil.read("UserId"));
        AsyncHttpClientUtil.post("/UserManagement/UserService/deleteUserInfo", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Dismissed before parsing, so if reading Data throws, the catch leaves no message
                // and the logout dialog stays open.
                dismissDialog();

                try {
                    String statusFlag = response.getString("Data");
                    // Mirrors the local logout path: close the dialog, clear login, set RESULT_OK,
                    // rebuild the menu.
                    if (statusFlag.equals("true")) {
                        logoutDialog.dismiss();
                        makeToast("已注销");
                        SharedPreUtil.loginOut();
                        setResult(RESULT_OK);
                        initData();
                    } else {
                        makeToast("注销失败");
                    }
                } catch (Exception exception) {

                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                makeToast("注销失败");
            }
        });
    }

    ItemClick itemClick = new ItemClick() {
        @Override
        public void onItemClick(int position) {
            // position indexes the filtered menuList; e.g. when logged out the password entry is
            // hidden, so the about entry is at 0 and API_TYPE receives 0.
            MineMenu menu = menuList.get(position);
            if (menu.name.equals("清除缓存")) {
                // Nothing to clear once the size reads "0 KB", including right after deleteCache.
                if (fileSize.equals("0 KB")) return;
                showAlertDialog("确定清除?", "清除", R.color.button_yellow, new PositiveButtonClick() {
                    @Override
                    public void onClick() {
                        deleteCache();
                    }
                });
            } else if (menu.name.equals("检查更新")) {
                // The progress dialog is closed by handler, which dismisses it on every message.
                showDialog("检查更新...");
                apkCheckUtil.check();
            } else if (menu.name.equals("注销用户")) {
                showLogoutDialog();
            } else if (menu.clz != null) {
                Intent intent = new Intent();
                intent.setClass(SettingActivity.this, menu.clz);
                intent.putExtra("API_TYPE", position);
                startActivity(intent);
            }
        }
    };


    public String fileSize = "";

    //删除本地缓存
    private void deleteCache() {
        // Records the clearing time in h5UpdateTime before removing files.
        SharedPreUtil.save("h5UpdateTime", DateTimeTool.dfTime.format(new Date()));
        DataCleanManager.clearAllCache(this);
        fileSize = "0 KB";
        // Redraws the list after fileSize changed.
        adapter.notifyDataSetChanged();
    }

    private ApkCheckUtil apkCheckUtil;

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Every message closes the loading dialog first, including each download progress
            // message.
            dismissDialog();
            switch (msg.what) {
                case ApkCheckUtil.hasNewVersion: //有新版本
                    apkCheckUtil.showDownLoadDialog(msg.obj.toString());
                    break;
                case ApkCheckUtil.isNewVersion: //已经是最新版本
                    showSureDialog("已是最新版本!");
                    break;
                case ApkCheckUtil.downloadSuccess: //下载成功
                    dismissProgressDialog();
                    apkCheckUtil.installApk();
                    break;
                case ApkCheckUtil.downloadFailed: //下载失败
                    dismissProgressDialog();
                    showSureDialog("下载失败!");
                    break;
                case ApkCheckUtil.downloading:// 下载中
                    // For downloading, obj must carry the progress as a decimal integer string, or
                    // parseInt throws here.
                    int progress = Integer.parseInt(msg.obj.toString());
                    updateProgress(progress);
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // for a plain Handler.
            return false;
        }
    });

    public void showLogoutDialog() {
        // The dialog is built once and reused; a second tap while it is open does nothing.
        if (logoutDialog != null && logoutDialog.isShowing()) return;
        if (logoutDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_logout, null);
            view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {      //关闭
                @Override
                public void onClick(View v) {
                    logoutDialog.dismiss();
                }
            });

            view.findViewById(R.id.logoff).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes the account on the server; the dialog is closed only when that
                    // reports success.
                    logout();
                }
            });

            view.findViewById(R.id.logout).setOnClickListener(new View.OnClickListener() {      //退出登录
                @Override
                public void onClick(View v) {
                    // Local logout only, with no server call.
                    SharedPreUtil.loginOut();
                    setResult(RESULT_OK);
                    initData();
                    logoutDialog.dismiss();
                }
            });
            builder.setView(view);
            logoutDialog = builder.create();
        }
        logoutDialog.show();
        // The transparent window background is applied after show, on each display.
        logoutDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
