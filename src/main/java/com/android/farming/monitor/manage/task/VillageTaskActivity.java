/*
 * A screen with two tabs for one net: a UserTaskFragment built with the pointType extra, and a
 * VillageTaskFragment with the net's villages and crop areas. Both sit in a ViewPager with a
 * two-tab header. A click sets tabIndex, redraws the header and moves the pager. A swipe updates
 * tabIndex through onPageSelected. The intent is read before the pages are built, because both
 * take netId and the first also takes pointType.
 */
package com.android.farming.monitor.manage.task;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.R;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class VillageTaskActivity extends BaseActivity {

    ViewPager viewpager;
    TextView text1, line1, text2, line2;
    FragmentManager mFragmentManager;
    int indexImport = 0;
    int indexNomal = 1;
    int tabIndex = 0;
    UserTaskFragment userTaskFragment = null;
    VillageTaskFragment villageTaskFragment = null;
    List<Fragment> mFragmentList = new ArrayList<>();

    String netId = "";
    String name = "";
    /**
     * Stays -1 when the extra is missing; UserTaskFragment treats any value other than 1 as the
     * normal list.
     */
    int pointType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village_task);
        initView();
        initFragment();
    }

    private void initView() {
        // Default title, replaced below by name plus a suffix when the "name" extra is present.
        initTileView("植保员任务");

        text1 = findViewById(R.id.text1);
        line1 = findViewById(R.id.line1);
        text2 = findViewById(R.id.text2);
        line2 = findViewById(R.id.line2);
        viewpager = findViewById(R.id.viewpager);
        findViewById(R.id.ll_menu1).setOnClickListener(listener);
        findViewById(R.id.ll_menu2).setOnClickListener(listener);
        // Runs with tabIndex 0 before the pager exists, so the first underline shows and the
        // second is hidden from the start.
        initTab();
        text1.setSelected(true);
        if (getIntent() != null) {
            netId = getIntent().getStringExtra("netId");
            name = getIntent().getStringExtra("name");
            pointType = getIntent().getIntExtra("pointType", -1);
            if (name != null)
                initTileView(name + "调查任务");
            // netId must not be null, because VillageTaskFragment reads this field directly when
            // it is restored.
            if (netId == null)
                netId = "";
        }

    }

    private void initFragment() {
        userTaskFragment = new UserTaskFragment();
        // The extra is passed on as it is, so a missing extra reaches the page as -1.
        userTaskFragment.setActivity(this, pointType, netId);
        mFragmentList.add(userTaskFragment);
        villageTaskFragment = new VillageTaskFragment();
        // This page also takes netId from this activity's netId field if it is re-created without
        // this call.
        villageTaskFragment.setActivity(this, netId);
        mFragmentList.add(villageTaskFragment);
        initViewPager();
    }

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
                case R.id.ll_menu1:
                    if (tabIndex == indexImport) {
                        return;
                    }
                    tabIndex = indexImport;
                    initTab();
                    // Triggers onPageSelected, which returns early because tabIndex already
                    // matches.
                    viewpager.setCurrentItem(tabIndex);
                    break;
                case R.id.ll_menu2:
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
        // Both pages are within the limit, so the pager keeps them created.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(mAdapter);
        viewpager.setCurrentItem(tabIndex);
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Clicks set tabIndex before moving the pager, so only swipes change it here.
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
