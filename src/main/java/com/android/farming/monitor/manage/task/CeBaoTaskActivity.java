/*
 * A screen with two tabs of survey tasks for one net ID. Each tab is a UserTaskFragment page in a
 * ViewPager: the first is built with type 1 and the second with type 2, and each page requests its
 * own list. A tab click sets tabIndex, redraws the header and moves the pager. A swipe arrives
 * through onPageSelected, which updates tabIndex and redraws the header. The header and the pager
 * therefore always agree on the current position. The intent extras are read in initView before
 * initFragment runs, because the pages are handed netId when they are built.
 */
package com.android.farming.monitor.manage.task;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.R;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CeBaoTaskActivity extends BaseActivity {
    ViewPager viewpager;
    TextView text1, line1, text2, line2;
    RelativeLayout rlMenu3;
    FragmentManager mFragmentManager;
    /**
     * Pager positions of the two pages; tabIndex holds the current one and starts at 0, so the
     * first page shows first.
     */
    int indexImport = 0;
    int indexNomal = 1;
    int tabIndex = 0;
    UserTaskFragment imporFragment = null;
    UserTaskFragment nomalFragment = null;
    List<Fragment> mFragmentList = new ArrayList<>();
    String netId = "";
    String name = "";
    int pointType = indexImport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ce_bao_task);
        // The order matters: initView fills netId from the intent, and initFragment then passes it
        // to both pages.
        initView();
        initFragment();
    }

    private void initView() {
        // This title is replaced further down by name plus a suffix when the "name" extra is
        // present.
        initTileView(getIntent().getStringExtra("title"));
        viewpager = findViewById(R.id.viewpager);
        text1 = findViewById(R.id.text1);
        line1 = findViewById(R.id.line1);
        text2 = findViewById(R.id.text2);
        line2 = findViewById(R.id.line2);
        rlMenu3 = findViewById(R.id.rl_menu3);
        findViewById(R.id.rl_menu1).setOnClickListener(listener);
        findViewById(R.id.rl_menu2).setOnClickListener(listener);
        text1.setText("重点点");
        text2.setText("普通点");
        text1.setSelected(true);
        // Only two pages exist, so the third header slot is hidden.
        rlMenu3.setVisibility(View.GONE);
        if (getIntent() != null) {
            netId = getIntent().getStringExtra("netId");
            name = getIntent().getStringExtra("name");
            // When the extra is missing, pointType becomes -1.
            pointType = getIntent().getIntExtra("pointType", -1);
            if (name != null)
                initTileView(name + "调查任务");
            // A missing extra becomes an empty string, so the pages send "" as netId instead of
            // null.
            if (netId == null)
                netId = "";
        }

    }

    private void initFragment() {
        imporFragment = new UserTaskFragment();
        // Type 1 makes the page read importantList from the response; type 2 below makes it read
        // nomalList.
        imporFragment.setActivity(this, 1, netId);
        mFragmentList.add(imporFragment);
        nomalFragment = new UserTaskFragment();
        nomalFragment.setActivity(this, 2, netId);
        mFragmentList.add(nomalFragment);
        initViewPager();
    }

    /**
     * Redraws the header from tabIndex: 0 highlights the first tab and its underline, and any
     * other value highlights the second.
     */
    private void initTab() {
        text1.setSelected(tabIndex == 0);
        text2.setSelected(tabIndex == 1);
        if (tabIndex == 0) {
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
        } else {
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
        }
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_menu1:
                    // Clicking the tab that is already current does nothing, which avoids a
                    // redundant header redraw and page change.
                    if (tabIndex == indexImport) {
                        return;
                    }
                    tabIndex = indexImport;
                    initTab();
                    // This fires onPageSelected, which returns early because tabIndex already
                    // equals the new position.
                    viewpager.setCurrentItem(tabIndex);
                    break;
                case R.id.rl_menu2:
                    if (tabIndex == indexNomal) {
                        return;
                    }
                    tabIndex = indexNomal;
                    initTab();
                    viewpager.setCurrentItem(tabIndex);
                    break;
            }

        }
    };

    private void initViewPager() {
        mFragmentManager = getSupportFragmentManager();
        viewpager.addOnPageChangeListener(pageChangeListener);
        ViewPagerFragmentAdapter mAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        // A limit of 2 covers both pages, so the pager keeps both of them created while switching.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(mAdapter);
        // tabIndex is 0 here, so the pager opens on the first page.
        viewpager.setCurrentItem(tabIndex);
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Clicks have already set tabIndex before moving the pager, so only swipes get past
            // this check.
            if (tabIndex == position)
                return;
            tabIndex = position;
            initTab();
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };
}
