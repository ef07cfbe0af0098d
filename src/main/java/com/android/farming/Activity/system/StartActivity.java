/*
 * Launch screen that decides whether the user may enter the app. Before any UI is set up, it
 * finishes at once when the launcher brings an existing task to the front. It then checks the app
 * signature against a fixed digest, and on failure shows only a notice and goes no further.
 * First-time users, meaning the stored "isPrivacy" flag is not "1", see a privacy dialog. Agreeing
 * saves the flag and calls toMainPage; cancelling opens a second dialog whose other button quits.
 * Returning users get a LaunchAppUtil instead. toMainPage runs at most once, pauses that helper's
 * video, initializes App and opens MainActivity.
 */
package com.android.farming.Activity.system;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.ProtocolActivity;
import com.android.farming.Activity.util.SignatureUtil;
import com.android.farming.R;
import com.android.farming.base.App;
import com.android.farming.databinding.ActivityStartBinding;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StatusBarCompat;

public class StartActivity extends AppCompatActivity {

    public ActivityStartBinding binding;
    /**
     * Guards toMainPage so a second call, such as a tap on tv_goto after a dialog has already
     * left, cannot start MainActivity twice.
     */
    public boolean enterMainPage = false;
    public int currentMillis;
    LaunchAppUtil launchAppUtil;
    private boolean firstLaunchApp;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This flag is set when the launcher resumes a task that already exists; finishing stops a
        // second splash from opening on top of the running app.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = ActivityStartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarCompat.setStatusBar(this);

        String isPrivacy = SharedPreUtil.read("isPrivacy");
        // Any stored value other than "1", including an empty one, counts as a first launch.
        firstLaunchApp = !isPrivacy.equals("1");

        // On a mismatch, initView is skipped, so no dialog, helper or navigation is set up and the
        // screen only shows tvSignFailed.
        if (!SignatureUtil.verifySignature(this,
                "9c7d346d3a36945f3ac683b7b5e29cfb0eb2f32d"))
        {
            binding.tvSignFailed.setVisibility(View.VISIBLE);
            return;
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        if (launchAppUtil != null) {
            launchAppUtil.onDestroy();
        }
        super.onDestroy();
    }

    private void initView() {
        final int statusBarHeight = StatusBarCompat.getStatusBarHeight(StartActivity.this);
        ViewGroup.LayoutParams topBarParams = binding.viewTopBar.getLayoutParams();
        // Gives the top bar the status bar's exact height so the content below starts under the
        // status bar.
        topBarParams.height = statusBarHeight;
        binding.viewTopBar.setLayoutParams(topBarParams);

        binding.tvGoto.setOnClickListener(listener);
        binding.tvGoto.setVisibility(View.GONE);

        if (firstLaunchApp) {
            binding.defaultView.setVisibility(View.VISIBLE);
            showPrivacyDialog();
        } else {
            // Only returning users get this helper, which is why onDestroy and toMainPage check it
            // for null.
            launchAppUtil = new LaunchAppUtil(this);
        }
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.tv_goto) {
                binding.tvGoto.setVisibility(View.GONE);
                toMainPage();
            }
        }
    };

    public void toMainPage() {
        if (enterMainPage) {
            return;
        }
        enterMainPage = true;

        // firstLaunchApp keeps its onCreate value after the flag is saved, so this extra setup
        // runs only on the launch where the user agrees.
        if (firstLaunchApp) {
            App.initializationEmpower();
        }

        if (launchAppUtil != null) {
            launchAppUtil.pauseVideo();
        }

        App.initialization();

        final Intent intent = new Intent(this, MainActivity.class);
        // The title is forwarded only together with extraMap; a title without extraMap is dropped.
        String extraMap = getIntent().getStringExtra("extraMap");
        if (extraMap != null) {
            intent.putExtra("title", getIntent().getStringExtra("title"));
            intent.putExtra("extraMap", extraMap);
        }

        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back in MainActivity does not
        // return here.
        finish();
    }

    public void showPrivacyDialog() {
        String msg = "《掌上植保用户隐私政策》将帮助您了解如何保护您的个人信息和隐私，以及掌上植保如何获取、处理您的个人信息,特向您说明如下：\n" +
                "\n" +
                "基于您的授权，我们会获取您的位置、MAC地址、设备ID、SD卡数据等信息，您有权拒绝；\n" +
                "\n" +
                "您在使用相应服务时，我们会获取您的相机、麦克风、拨打电话、存储等权限，但需要您的同意；\n" +
                "\n" +
                "未经您同意，我们不会从第三方处获取、共享或向其提供您的信息;\n" +
                "\n" +
                "您可以查询、更正、删除您的个人信息，我们提供账户注销的渠道。";
        AgreementDialog dialog = new AgreementDialog(
                this, generateSp(msg), null, "欢迎使用掌上植保");
        dialog.setBtName("同意", "取消")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.tv_dialog_ok: {
                                // The flag is saved before leaving, so the next launch skips the
                                // dialog.
                                SharedPreUtil.save("isPrivacy", "1");
                                toMainPage();
                            }
                            break;
                            case R.id.tv_dialog_no: {
                                // Cancel does not quit here; it opens a second prompt, and only
                                // that prompt's other button closes the app.
                                showCancel();
                            }
                            break;
                        }
                    }
                }).show();
    }

    private void showCancel() {
        String msg = "温馨提示：\n" +
                "进入掌上植保APP前，需先同意《掌上植保用户隐私政策》否则将退出应用";
        AgreementDialog dialog = new AgreementDialog(
                this, generateSp(msg), null, "欢迎使用掌上植保");

        dialog.setBtName("同意并继续", "退出应用")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.tv_dialog_ok: {
                                SharedPreUtil.save("isPrivacy", "1");
                                toMainPage();
                            }
                            break;
                            case R.id.tv_dialog_no: {
                                finish();
                            }
                            break;
                        }
                    }
                }).show();
    }

    /**
     * Wraps every occurrence of two policy titles in touchable spans. The full title opens
     * ProtocolActivity; the short title's span does nothing when clicked. For example, the full
     * title at the start of the first dialog text covers characters 0 to 12, and the next search
     * begins at 12.
     */
    private SpannableString generateSp(String str) {
        SpannableString sp = new SpannableString(str);
        int mainColor = getResources().getColor(R.color.base_color);
        int red = getResources().getColor(R.color.white);
        //设置部分文字点击事件
        String clickableStr = "《掌上植保用户隐私政策》";
        int searchFrom = 0;
        int start = 0;
        // Moving searchFrom to the end of each match makes the loop end and keeps matches from
        // overlapping.
        while ((start = str.indexOf(clickableStr, searchFrom)) > -1) {
            int end = start + clickableStr.length();
            searchFrom = end;
            ClickableSpan clickableSpan = new QMUITouchableSpan(mainColor, mainColor,
                    red, red) {
                @Override
                public void onSpanClick(View widget) {
                    // 打开隐私政策页面
                    final Intent intent = new Intent();
                    intent.setClass(StartActivity.this, ProtocolActivity.class);
                    startActivity(intent);
                }
            };
            // With INCLUSIVE_EXCLUSIVE, text inserted at the start of the match joins the span and
            // text inserted at its end does not.
            sp.setSpan(clickableSpan, start, end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        //设置部分文字点击事件
        String clickableStr2 = "《隐私政策》";
        int searchFrom2 = 0;
        int start2 = 0;
        while ((start2 = str.indexOf(clickableStr2, searchFrom2)) > -1) {
            int end2 = start2 + clickableStr2.length();
            searchFrom2 = end2;
            ClickableSpan clickableSpan2 = new QMUITouchableSpan(mainColor, mainColor,
                    red, red) {
                @Override
                public void onSpanClick(View widget) {
                }
            };
            sp.setSpan(clickableSpan2, start2, end2,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return sp;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the splash instead of using the default handling, even while a dialog or the
        // launch helper is showing.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
