/*
 * Hosts two pages under a custom two-item header: a native list (MyUserInfoFragment) on page 0 and
 * a web page for the assessment route on page 1. Header clicks and pager scrolling both write
 * tabIndex and call setTab to move the underline and the selected text. The web fragment receives
 * the activity's resume and destroy calls, and the back key goes to it while page 1 is shown.
 * updateView lets a caller hide the whole header when the web page moves away from the route it
 * started on.
 */
package com.android.farming.monitor.manage.userinfo;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.R;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.fragment.WebViewFargment;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

public class MyUserForSurveyActivity extends BaseActivity {

    ViewPager viewpager;

    List<Fragment> mFragmentList = new ArrayList<>();//放置fragment
    FragmentManager mFragmentManager;

    int tabIndex = 0;

    TextView line1, line2;
    TextView text1, text2;
    MyUserInfoFragment myUserInfoFragment;
    WebViewFargment webViewFargment;
    /**
     * Route loaded in page 1. updateView compares page names against it with the slashes removed.
     */
    String routePage = "measureReport/assessment";// 考核
    /**
     * viewBar is a spacer sized to the status bar. updateView shows or hides all three views
     * together.
     */
    View viewBar,viewTitle,viewMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nomal_view_pager);
        StatusBarCompat.setStatusBarDark(this);
        initView();
    }

    @Override
    protected void onResume() {
        // Forwarded by hand. onCreate runs initView first, so the web fragment already exists
        // here.
        webViewFargment.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        webViewFargment.onDestroy();
        super.onDestroy();
    }

    private void initView() {
        String title = getIntent().getStringExtra("title");
        if (title == null) {
            title = "我的植保员";
        }
        initTileView(title);
        viewpager = findViewById(R.id.viewpager);
        text1 = findViewById(R.id.text1);
        line1 = findViewById(R.id.line1);
        text2 = findViewById(R.id.text2);
        line2 = findViewById(R.id.line2);
        viewBar = findViewById(R.id.view_bar);
        findViewById(R.id.rl_menu1).setOnClickListener(listener);
        findViewById(R.id.rl_menu2).setOnClickListener(listener);
        text1.setText("数据查询");
        text2.setText("植保员考核");
        // Only two tabs are used, so the third header slot is hidden.
        findViewById(R.id.rl_menu3).setVisibility(View.GONE);
        viewMenu=findViewById(R.id.view_menu);
        viewTitle=findViewById(R.id.view_title);
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });

        // The spacer takes the status bar height so that the header sits below the status bar.
        int h = StatusBarCompat.getStatusBarHeight(this);
        ViewGroup.LayoutParams params01 = viewBar.getLayoutParams();
        params01.height = h;
        viewBar.setLayoutParams(params01);
        myUserInfoFragment = new MyUserInfoFragment();
        myUserInfoFragment.setActivity(this);
        mFragmentList.add(myUserInfoFragment);
        webViewFargment = new WebViewFargment();
        // The saved net ID and type=android are appended to the route as query parameters.
        webViewFargment.setActivity(this, routePage + "?netId=" +
                SharedPreUtil.read("NetID") + "&type=android");
        mFragmentList.add(webViewFargment);
        //申请FragmentManager对象
        mFragmentManager = getSupportFragmentManager();

        viewpager.addOnPageChangeListener(pageChangeListener);

        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(0);
    }

    /**
     * 页面滚动监听
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int index, float arg1, int arg2) {
            // ViewPager reports the left-most visible page here, so the highlight can switch
            // during a drag. Dragging from page 1 back toward 0 reports 0 at once, while dragging
            // from 0 to 1 reports 0 until page 1 settles.
            if (tabIndex == index) {
                return;
            }
            tabIndex = index;
            setTab();
        }

        @Override
        public void onPageSelected(int position) {
        }
    };

    View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.rl_menu1:
                    // Clicking the tab that is already selected does nothing. setTab is called
                    // directly because onPageScrolled will find tabIndex already updated and
                    // return early.
                    if (tabIndex != 0) {
                        tabIndex = 0;
                        viewpager.setCurrentItem(tabIndex);
                        setTab();
                    }
                    break;
                case R.id.rl_menu2:
                    if (tabIndex != 1) {
                        tabIndex = 1;
                        viewpager.setCurrentItem(tabIndex);
                        setTab();
                    }
                    break;
            }
        }
    };

    private void setTab() {
        // Both underlines are reset before the one for tabIndex is shown, so for index 0 or 1
        // exactly one is visible.
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        text1.setSelected(tabIndex == 0);
        text2.setSelected(tabIndex == 1);
        switch (tabIndex) {
            case 0:
                line1.setVisibility(View.VISIBLE);
                break;
            case 1:
                line2.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void updateView(String page) {
        // Removing the slashes turns measureReport/assessment into measureReportassessment, which
        // is the value page must equal.
        if(page.equals(routePage.replace("/","").replace("/",""))){
            // The header and spacer are shown only on the starting route; any other page gets the
            // full screen.
            viewTitle.setVisibility(View.VISIBLE);
            viewMenu.setVisibility(View.VISIBLE);
            viewBar.setVisibility(View.VISIBLE);
        }else{
            viewTitle.setVisibility(View.GONE);
            viewMenu.setVisibility(View.GONE);
            viewBar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to back() instead of the superclass.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            back();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void back() {
        // On page 0 the activity closes. On page 1 the key goes to the web fragment's own back().
        if (tabIndex == 0) {
            finish();
        } else {
            webViewFargment.back();
        }
    }


}
