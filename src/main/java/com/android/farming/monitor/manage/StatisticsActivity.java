/*
 * Hosts the statistics query pages in a ViewPager with a row of three tab labels above it. The
 * first page always exists. The other two are added only when the stored "isCountryManager" flag
 * is "1", and otherwise the menu view is hidden. tabIndex holds the current page. Swipes reach it
 * through the page listener and label taps through onViewClicked, and both then call initTab to
 * move the underline and the pager to match.
 */
package com.android.farming.monitor.manage;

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
import com.android.farming.monitor.manage.manahelp.StatisticsCountryFragment;
import com.android.farming.monitor.manage.manahelp.StatisticsMoreFragment;
import com.android.farming.monitor.manage.manahelp.StatisticsSingleFragment;
import com.android.farming.util.SharedPreUtil;

import java.util.ArrayList;
import java.util.List;

public class StatisticsActivity extends BaseActivity {

  
    @BindView(R.id.text1)
    TextView text1;

    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.line2)
    TextView line2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.line3)
    TextView line3;

    StatisticsSingleFragment statisticsSingleFragment = null;
    StatisticsMoreFragment statisticsMoreFragment = null;
    StatisticsCountryFragment statisticsCountryFragment;

    /**
     * The list order is the page order: 0 is the single query, 1 the full query and 2 the overall
     * statistics. It holds one entry or three.
     */
    List<Fragment> mFragmentList = new ArrayList<>();
    FragmentManager mFragmentManager;

    @BindView(R.id.rl_menu3)
    RelativeLayout rlMenu3;
    @BindView(R.id.viewpager)
    ViewPager viewpager;


    int tabIndex = 0;

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            // When initTab calls setCurrentItem and the pager reports that page, tabIndex already
            // equals it. This early return keeps initTab from running twice for one change.
            if (tabIndex == position)
                return;

            tabIndex = position;
            initTab();

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {

        initTileView("测报查询");

        text1.setText("单表查询");
        text2.setText("全部查询");
        text3.setText("整体统计");

        statisticsSingleFragment = new StatisticsSingleFragment();
        statisticsSingleFragment.setActivity(this);
        mFragmentList.add(statisticsSingleFragment);

        View view_menu = findViewById(R.id.view_menu);

        if (SharedPreUtil.read("isCountryManager").equals("1")) {

            statisticsMoreFragment = new StatisticsMoreFragment();
            statisticsMoreFragment.setActivity(this);
            mFragmentList.add(statisticsMoreFragment);

            statisticsCountryFragment = new StatisticsCountryFragment();
            statisticsCountryFragment.setActivity(this);
            mFragmentList.add(statisticsCountryFragment);

        } else //整体统计隐藏
            view_menu.setVisibility(View.GONE);

        mFragmentManager = getSupportFragmentManager();
        viewpager.addOnPageChangeListener(pageChangeListener);
        ViewPagerFragmentAdapter viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        // With three pages, a limit of 2 keeps every fragment alive from any position, so jumping
        // from page 0 to page 2 does not recreate them.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(viewPagerFragmentAdapter);
        // tabIndex starts at 0, so the pager opens on the first page.
        viewpager.setCurrentItem(tabIndex);

    }


    private void initTab() {

        // All underlines are hidden first so exactly one shows. For example, with tabIndex 2 only
        // line3 is visible and the pager moves to page 2.
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);

        if (tabIndex == 0)
            line1.setVisibility(View.VISIBLE);

        if (tabIndex == 1)
            line2.setVisibility(View.VISIBLE);

        if (tabIndex == 2)
            line3.setVisibility(View.VISIBLE);

        viewpager.setCurrentItem(tabIndex);

    }


    @OnClick({R.id.text1, R.id.text2, R.id.text3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text1:
                // Tapping the current tab does nothing. The new index is set before initTab so
                // that the pager's callback sees it and returns early.
                if (tabIndex == 0)
                    return;
                tabIndex = 0;
                initTab();

                break;
            case R.id.text2:
                // Without the manager flag there is only one page, so a tap on the second label is
                // ignored.
                if (tabIndex == 1 || mFragmentList.size() < 2)
                    return;
                tabIndex = 1;
                initTab();
                break;
            case R.id.text3:
                if (tabIndex == 2)
                    return;
                tabIndex = 2;
                initTab();
                break;
        }
    }
}
