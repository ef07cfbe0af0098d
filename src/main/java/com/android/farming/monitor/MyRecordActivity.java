/*
 * Shows saved and uploaded task records as two fragment pages in a ViewPager. text1 and text2 act
 * as clickable tab headers, with line1 and line2 as their underlines. tabIndex is the one shared
 * selection: a swipe sets it through pageChangeListener, a header tap sets it and moves the pager,
 * and setTab redraws both headers from it. The fragment list must be built before initView,
 * because the adapter is created from it. Returning to the activity refreshes the saved page, and
 * a result for request 1001 refreshes the uploaded page.
 */
package com.android.farming.monitor;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.farming.R;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.monitor.fragment.SavedTaskFragment;
import com.android.farming.monitor.fragment.SubmitedTaskFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity类名: MyRecordActivity<br>
 * 功能描述: 记录查询<br>
 */

public class MyRecordActivity extends BaseActivity {


    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.line2)
    TextView line2;

    @BindView(R.id.rl_menu3)
    RelativeLayout rlMenu3;

    private FragmentManager mFragmentManager;
    private ViewPagerFragmentAdapter mViewPagerFragmentAdapter;
    public SavedTaskFragment savedTaskFragment;
    SubmitedTaskFragment submitedTaskFragment;

    /**
     * Page positions; they must match the order in which initFragmetList adds the fragments.
     */
    private final int taskSaved = 0;
    private final int taskSubmited = 1;

    int tabIndex = 0;
    /**
     * Skips the refresh on the first onResume, which follows onCreate right after the saved page
     * is built.
     */
    boolean fisrtIn = true;
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_record);
        ButterKnife.bind(this);

        initFragmetList();
        initView();
    }

    @Override
    protected void onResume() {
        // On later resumes only the saved page is searched again, and only while it is the current
        // tab.
        if (fisrtIn) {
            fisrtIn = false;
        } else if (tabIndex == taskSaved) {
            savedTaskFragment.search();
        }
        super.onResume();
    }

    /**
     * Title: initFragmetList<br>
     * Description: 填充页面列表<br>
     */
    public void initFragmetList() {
        savedTaskFragment = new SavedTaskFragment();
        savedTaskFragment.setActivity(this);
        mFragmentList.add(savedTaskFragment);
        submitedTaskFragment = new SubmitedTaskFragment();
        submitedTaskFragment.setActivity(this);
        mFragmentList.add(submitedTaskFragment);
    }


    private void initView() {
        initTileView("记录查询");
        text1.setSelected(true);
        text1.setText("已保存");
        text2.setText("已上传");
        rlMenu3.setVisibility(View.GONE);

        mFragmentManager = getSupportFragmentManager();
        viewpager = findViewById(R.id.viewpager);
        viewpager.addOnPageChangeListener(pageChangeListener);
        mViewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager,
                mFragmentList);
        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild a fragment.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(mViewPagerFragmentAdapter);
        viewpager.setCurrentItem(tabIndex);
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int index) {
            // Keeps tabIndex in step when the user swipes instead of tapping a header.
            tabIndex = index;
            setTab();
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };


    private void setTab() {

        text1.setSelected(tabIndex == taskSaved);
        text2.setSelected(tabIndex == taskSubmited);
        line1.setVisibility(tabIndex == taskSaved ? View.VISIBLE : View.GONE);
        line2.setVisibility(tabIndex == taskSubmited ? View.VISIBLE : View.GONE);
        hideSoftInput();

    }

    @OnClick({R.id.text1, R.id.text2})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.text1:
                // Does nothing if the tapped tab is already selected. setTab runs before
                // setCurrentItem, and the page listener then calls it again with the same index.
                if (tabIndex != taskSaved) {
                    tabIndex = taskSaved;
                    setTab();
                    viewpager.setCurrentItem(tabIndex);
                }
                break;
            case R.id.text2:
                if (tabIndex != taskSubmited) {
                    tabIndex = taskSubmited;
                    setTab();
                    viewpager.setCurrentItem(tabIndex);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
                if (resultCode == RESULT_OK) {
                    // A RESULT_OK for request 1001 reloads the uploaded list through
                    // getCeBaoUploadInfo; other request codes and results are ignored.
                    submitedTaskFragment.getCeBaoUploadInfo();
                }
                break;
        }
    }
}
