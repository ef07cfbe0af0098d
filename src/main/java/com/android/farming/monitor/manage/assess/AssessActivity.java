/*
 * Shows the assessment screen as two swipeable pages, a ranking fragment and a statistics
 * fragment, in a ViewPager under a two-item tab header. tabIndex is the shared state: the
 * page-change listener and the header click handler both write it, and setTab reads it to select
 * the matching label and show its underline. initView uses the views bound by ButterKnife.bind, so
 * it must run after that call.
 */
package com.android.farming.monitor.manage.assess;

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

import java.util.ArrayList;
import java.util.List;

public class AssessActivity extends BaseActivity {

    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.line2)
    TextView line2;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.rl_menu2)
    RelativeLayout rlMenu2;
    @BindView(R.id.rl_menu3)
    RelativeLayout rlMenu3;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * 0 is the ranking page and 1 the statistics page, matching the order in which the fragments
     * are added to mFragmentList.
     */
    int tabIndex = 0;
    FragmentManager mFragmentManager;
    AssessRankFragment assessRankFragment;//考核红黑榜
    AssessStatisticsFragment assessStatisticsFragment;//考核统计
    List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assess);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        initTileView("测报考核");

        text1.setText("红黑榜");
        text2.setText("考核统计");
        text1.setSelected(true);
        // The header has a third menu slot, hidden here because only two pages are added.
        rlMenu3.setVisibility(View.GONE);
        setTab();

        assessRankFragment = new AssessRankFragment();
        assessRankFragment.setActivity(this);
        mFragmentList.add(assessRankFragment);

        assessStatisticsFragment = new AssessStatisticsFragment();
        assessStatisticsFragment.setActivity(this);
        mFragmentList.add(assessStatisticsFragment);
        mFragmentManager = getSupportFragmentManager();
        viewpager.addOnPageChangeListener(pageChangeListener);
        ViewPagerFragmentAdapter mAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        viewpager.setAdapter(mAdapter);//给ViewPager设置适配器
        viewpager.setCurrentItem(0);//设置当前显示标签页为第一页
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the page at the left edge of the visible area, so tabIndex follows the
            // swipe while it is in progress; dragging back from page 1 already reports 0 before
            // the page settles.
            tabIndex = position;
            setTab();
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @OnClick({R.id.rl_menu1, R.id.rl_menu2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_menu1:
                // Tapping the current tab does nothing. This branch does not call setTab itself;
                // the header changes when setCurrentItem scrolls the pager and onPageScrolled runs
                // setTab.
                if (tabIndex != 0) {
                    tabIndex = 0;
                    viewpager.setCurrentItem(tabIndex);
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

    /**
     * Hides both underlines, then shows only the one for tabIndex; a value other than 0 or 1
     * leaves both hidden and neither label selected.
     */
    private void setTab() {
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
            default:
                break;
        }
    }

}
