/*
 * Launch screen that decides whether the user may enter MainActivity. onCreate checks the app
 * signature and runs initView only when that check passes. On a first launch, meaning no
 * "isPrivacy" value of "1" has been saved, initView shows a privacy dialog, and declining it opens
 * a second dialog. Otherwise it hands the screen to LaunchAppUtil. Every way into the app ends in
 * toMainPage, which the enterMainPage flag limits to one run; it initializes App, forwards
 * notification extras and finishes this activity.
 */
package com.android.farming.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.android.farming.Activity.main.AgreementDialog;
import com.android.farming.Activity.main.LaunchAppUtil;
import com.android.farming.Activity.main.QMUITouchableSpan;
import com.android.farming.Activity.util.SignatureUtil;
import com.android.farming.R;
import com.android.farming.base.App;
import com.android.farming.databinding.ActivityStartBinding;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StatusBarCompat;

public class StartActivity extends AppCompatActivity {
    public ActivityStartBinding binding;
    public int currentMillis;
    public boolean enterMainPage = false;
    private boolean firstLaunchApp;
    LaunchAppUtil launchAppUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launch intent only brings an existing task to the front, this extra instance
        // closes at once, so the running stack is shown instead of a second splash.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // A window feature has to be requested before setContentView; requesting it afterwards
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = ActivityStartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarCompat.setStatusBar(this);
        String str = SharedPreUtil.read("isPrivacy");
        // Any stored value other than "1" counts as a first launch, so the privacy dialog keeps
        // appearing until the user agrees once.
        firstLaunchApp = str.equals("1") ? false : true;
        // SignatureUtil checks the installed package against this fixed string. On a mismatch only
        // the failure text is made visible, and no button, dialog or navigation is wired up.
        boolean flag = SignatureUtil.verifySignature(
            this,
            "9c7d346d3a36945f3ac683b7b5e29cfb0eb2f32d");
        if (flag) {
            initView();
        } else {
            binding.tvSignFailed.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        if (launchAppUtil != null) {
            launchAppUtil.onDestroy();
        }
        super.onDestroy();
    }

    private void initView() {
        // The top spacer is given the status bar height, so the layout content starts below the
        // status bar area.
        int height = StatusBarCompat.getStatusBarHeight(this);
        ViewGroup.LayoutParams params = binding.viewTopBar.getLayoutParams();
        params.height = height;
        binding.viewTopBar.setLayoutParams(params);
        binding.tvGoto.setOnClickListener(listener);
        // The listener is attached even though the button starts hidden, so showing it later is
        // enough to make it lead to toMainPage.
        binding.tvGoto.setVisibility(View.GONE);
        if (firstLaunchApp) {
            binding.defaultView.setVisibility(View.VISIBLE);
            // 首次进入
            showPrivacyDialog();
        } else {
            // Returning users skip the dialog. The instance is kept so toMainPage can pause its
            // video and onDestroy can release it.
            launchAppUtil = new LaunchAppUtil(this);
        }
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_goto:
                    // The button is hidden before navigating, so it cannot be tapped again while
                    // MainActivity starts.
                    binding.tvGoto.setVisibility(View.GONE);
                    toMainPage();
                    break;
            }
        }
    };

    public void toMainPage() {
        // The go button and both dialogs' agree buttons all call this method, and only the first
        // call gets past this check.
        if (enterMainPage) {
            return;
        }
        enterMainPage = true;
        // App.initializationEmpower runs only on a first launch, and only after the user has
        // agreed. App.initialization then runs on every entry.
        if (firstLaunchApp) {
            // 用户确认使用才做初始化
            App.initializationEmpower();
        }
        if (launchAppUtil != null) {
            launchAppUtil.pauseVideo();
        }
        App.initialization();
        Intent intent = new Intent(this, MainActivity.class);
        // "title" and "extraMap" are copied to MainActivity only when "extraMap" is present.
        // Without it, MainActivity starts with no extras.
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
        // The dialog text goes through generateSp, so the policy title inside it becomes a
        // tappable link to ProtocolActivity.
        AgreementDialog dialog = new AgreementDialog(this,
            generateSp(
                "《掌上植保用户隐私政策》将帮助您了解如何保护您的个人信息和隐私，以及掌上植保如何获取、处理您的个人信息,特向您说明如下：\n\n" +
                    "基于您的授权，我们会获取您的位置、MAC地址、设备ID、SD卡数据等信息，您有权拒绝；\n\n" +
                    "您在使用相应服务时，我们会获取您的相机、麦克风、拨打电话、存储等权限，但需要您的同意；\n\n" +
                    "未经您同意，我们不会从第三方处获取、共享或向其提供您的信息;\n\n" +
                    "您可以查询、更正、删除您的个人信息，我们提供账户注销的渠道。"), null, "欢迎使用掌上植保");
        dialog.setBtName("同意", "取消");
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_dialog_ok:
                        // Saving "1" records consent, so the next onCreate treats the launch as
                        // not first and skips the dialog.
                        SharedPreUtil.save("isPrivacy", "1");
                        toMainPage();
                        break;
                    case R.id.tv_dialog_no:
                        // Declining does not exit directly. It opens a second dialog that offers
                        // either agreeing or quitting.
                        showCancel();
                        break;
                }
            }
        });
        dialog.show();
    }

    private void showCancel() {
        AgreementDialog dialog = new AgreementDialog(this,
            generateSp(
                "温馨提示：\n进入掌上植保APP前，需先同意《掌上植保用户隐私政策》否则将退出应用"), null, "欢迎使用掌上植保");
        dialog.setBtName("同意并继续", "退出应用");
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_dialog_ok:
                        SharedPreUtil.save("isPrivacy", "1");
                        toMainPage();
                        break;
                    case R.id.tv_dialog_no:
                        // Quitting here saves no consent, so the privacy dialog appears again on
                        // the next launch.
                        finish();
                        break;
                }
            }
        });
        dialog.show();
    }

    //standard text 为完整解释说明
    private SpannableString generateSp(String standardText) {
        // A span is added at every occurrence of two keywords. Tapping the full policy title opens
        // ProtocolActivity; the short title gets the same colors, but tapping it does nothing.
        SpannableString spannableString = new SpannableString(standardText);
        String keyWord1 = "《掌上植保用户隐私政策》";
        String keyWord2 = "《隐私政策》";
        int keyColor1 = getResources().getColor(R.color.base_color);
        //可设置关键字背后高亮颜色
        int keyBackgroundColor1 = getResources().getColor(R.color.base_color);

        int index1 = 0;
        // Each pass searches from the current index and then moves the index past the match, so
        // the same match is never found twice; indexOf returning -1 ends the loop. Example: the
        // 12-character title found at 0 gets a span over [0, 12), and the search resumes at 12.
        while (index1 > -1) {
            index1 = standardText.indexOf(keyWord1, index1);
            if (index1 > -1) {
                //隐私政策 可点击内容
                QMUITouchableSpan span1 = new QMUITouchableSpan(keyColor1, keyBackgroundColor1, getResources()
                    .getColor(R.color.white), getResources()
                    .getColor(R.color.white)) {
                    @Override
                    public void onSpanClick(View widget) {
                        Intent intent = new Intent();
                        intent.setClass(StartActivity.this, ProtocolActivity.class);
                        startActivity(intent);
                    }
                };
                int keyLen1 = keyWord1.length();
                index1 = index1 + keyLen1;
                spannableString.setSpan(span1, index1 - keyLen1, index1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        int index2 = 0;
        // The same scan as above, for the shorter keyword; its spans have an empty onSpanClick.
        while (index2 > -1) {
            index2 = standardText.indexOf(keyWord2, index2);
            if (index2 > -1) {
                //隐私政策 可点击内容
                QMUITouchableSpan span2 = new QMUITouchableSpan(keyColor1, keyBackgroundColor1, getResources()
                    .getColor(R.color.white), getResources()
                    .getColor(R.color.white)) {
                    @Override
                    public void onSpanClick(View widget) {
                        //不做任何处理
                    }
                };
                int keyLen2 = keyWord2.length();
                index2 = index2 + keyLen2;
                spannableString.setSpan(span2, index2 - keyLen2, index2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableString;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the splash without entering the main page. Returning false skips the default
        // key handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
