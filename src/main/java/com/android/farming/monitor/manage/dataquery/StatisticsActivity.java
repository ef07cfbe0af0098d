/*
 * Presents two query pages in a ViewPager under a three-slot menu whose third slot is hidden. A
 * shared tabIndex drives the header selection, the underline and the pager position through
 * initTab. Taps set tabIndex and call initTab, which moves the pager; swipes arrive through
 * onPageSelected, which sets tabIndex and calls the same method, and the equality guards on both
 * sides keep the two paths from calling each other in a loop.
 */
package com.android.farming.monitor.manage.dataquery;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.R;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityStatisticsBinding;
import com.android.farming.monitor.manage.dataquery.fragment.PointSelectFragment;
import com.android.farming.monitor.manage.dataquery.fragment.TabSelectFragment;

import java.util.ArrayList;
import java.util.List;

public class StatisticsActivity extends BaseActivity {
    ActivityStatisticsBinding binding;
    FragmentManager mFragmentManager;
    List<Fragment> mFragmentList = new ArrayList<Fragment>();
    PointSelectFragment pointSelectFragment;
    TabSelectFragment tabSelectFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStatisticsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        initTileView("测报查询");
        binding.viewMenu.text2.setText("上报数据");
        binding.viewMenu.text1.setText("周期点位");

        binding.viewMenu.text1.setSelected(true);
        binding.viewMenu.rlMenu1.setOnClickListener(listener);
        binding.viewMenu.rlMenu2.setOnClickListener(listener);
        binding.viewMenu.rlMenu3.setOnClickListener(listener);

        findViewById(R.id.line_title).setVisibility(View.GONE);
        // Only the first two headers stay on screen; rl_menu3 still gets a listener, but its view
        // is gone.
        findViewById(R.id.line_menu_nottom).setVisibility(View.VISIBLE);
        findViewById(R.id.rl_menu3).setVisibility(View.GONE);

        tabSelectFragment = new TabSelectFragment();
        tabSelectFragment.setActivity(this);

        pointSelectFragment = new PointSelectFragment();
        // PointSelectFragment uses this activity while building its adapter and dialogs, so it
        // must be set before the pager creates the fragment's view.
        pointSelectFragment.setActivity(this);
        // The order of add fixes the pages: pointSelectFragment is page 0 under text1 and
        // tabSelectFragment is page 1 under text2, even though the latter was created first.
        mFragmentList.add(pointSelectFragment);

        mFragmentList.add(tabSelectFragment);

        mFragmentManager = getSupportFragmentManager();
        binding.viewpager.addOnPageChangeListener(pageChangeListener);
        ViewPagerFragmentAdapter fragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        // A limit of 2 keeps both pages' fragments in place while the other page is shown.
        binding.viewpager.setOffscreenPageLimit(2);
        binding.viewpager.setAdapter(fragmentAdapter);
        binding.viewpager.setCurrentItem(tabIndex);
    }

    /**
     * Current page and header, 0 to 2; it starts at 0, so initView opens the first page.
     */
    int tabIndex = 0;

    private void initTab() {
        binding.viewMenu.line1.setVisibility(View.GONE);
        binding.viewMenu.line2.setVisibility(View.GONE);
        binding.viewMenu.line3.setVisibility(View.GONE);

        binding.viewMenu.text1.setSelected(tabIndex == 0);
        binding.viewMenu.text2.setSelected(tabIndex == 1);
        binding.viewMenu.text3.setSelected(tabIndex == 2);

        if (tabIndex == 0) binding.viewMenu.line1.setVisibility(View.VISIBLE);
        if (tabIndex == 1) binding.viewMenu.line2.setVisibility(View.VISIBLE);
        if (tabIndex == 2) binding.viewMenu.line3.setVisibility(View.VISIBLE);
        // When called from onPageSelected, the pager is already on tabIndex. When called from a
        // tap, this moves the pager, and the onPageSelected that follows sees an equal tabIndex
        // and returns.
        binding.viewpager.setCurrentItem(tabIndex);
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (tabIndex == position) return;
            tabIndex = position;
            initTab();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_menu1:
                    if (tabIndex == 0) return;
                    tabIndex = 0;
                    initTab();
                    break;
                case R.id.rl_menu2:
                    if (tabIndex == 1) return;
                    tabIndex = 1;
                    initTab();
                    break;
                case R.id.rl_menu3:
                    if (tabIndex == 2) return;
                    tabIndex = 2;
                    initTab();
                    break;
            }
        }
    };


}
