/*
 * Hosts two StatisticsCountryFragment pages in a ViewPager and keeps a shared tabIndex in step
 * with both input paths, taps on the two menu headers and swipes of the pager. Each path writes
 * tabIndex first and then calls setTab, which updates the header selection and underline and asks
 * every fragment to run selectShowing. The back key is offered to the fragment of the current tab
 * before the activity finishes.
 */
package com.android.farming.monitor.manage.dataquery;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.R;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.monitor.manage.dataquery.fragment.StatisticsCountryFragment;

import java.util.ArrayList;
import java.util.List;

public class OverallStatisticsActivity extends BaseActivity {
    ViewPager viewpager;
    TextView text1;
    TextView text2;
    TextView line1;
    TextView line2;
    FragmentManager mFragmentManager;
    /**
     * Page order is the order of add in initView: index 0 is fragmentCb and index 1 is fragmentJy,
     * matching tabIndex 0 and 1 and the headers text1 and text2.
     */
    List<Fragment> mFragmentList = new ArrayList<Fragment>();
    StatisticsCountryFragment fragmentCb;
    StatisticsCountryFragment fragmentJy;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nomal_view_pager);
        initView();
    }

    private void initView() {
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        text1 = (TextView) findViewById(R.id.text1);
        line1 = (TextView) findViewById(R.id.line1);
        text2 = (TextView) findViewById(R.id.text2);
        line2 = (TextView) findViewById(R.id.line2);

        findViewById(R.id.rl_menu1).setOnClickListener(listener);
        findViewById(R.id.rl_menu2).setOnClickListener(listener);
        initTileView(getIntent().getStringExtra("title"));
        // The title divider and the third menu slot are hidden, so only two headers show.
        findViewById(R.id.line_title).setVisibility(View.GONE);
        findViewById(R.id.rl_menu3).setVisibility(View.GONE);

        text1.setText("测报");
        text2.setText("检疫");
        // The first header is marked selected here because setTab runs only after the page or tab
        // first changes.
        text1.setSelected(true);

        fragmentCb = new StatisticsCountryFragment();
        fragmentCb.setActivity(this, 2);
        mFragmentList.add(fragmentCb);

        fragmentJy = new StatisticsCountryFragment();
        fragmentJy.setActivity(this, 1);
        mFragmentList.add(fragmentJy);


        mFragmentManager = getSupportFragmentManager();
        viewpager.addOnPageChangeListener(pageChangeListener);
        ViewPagerFragmentAdapter fragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        viewpager.setAdapter(fragmentAdapter);

        viewpager.setCurrentItem(0);
    }

    /**
     * Index of the current tab, 0 or 1; both listeners compare against it to skip updates when
     * nothing changed.
     */
    int tabIndex = 0;

    private void setTab() {
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        text1.setSelected(tabIndex == 0);
        text2.setSelected(tabIndex == 1);
        // selectShowing is called on every page, not only the current one, and its result is
        // ignored here.
        for (int i=0;i<mFragmentList.size();i++) {
            StatisticsCountryFragment fragment =(StatisticsCountryFragment) mFragmentList.get(i);
            fragment.selectShowing();
        }

        switch (tabIndex) {
            case 0:
                line1.setVisibility(View.VISIBLE);
                break;
            case 1:
                line2.setVisibility(View.VISIBLE);
                break;
        }
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // onPageScrolled reports the page at the left edge of the viewport, so tabIndex
            // follows that page while a drag is in progress, not only after it settles; the guard
            // limits setTab to calls where the position actually differs.
            if (tabIndex == position) return;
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
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_menu1:
                    if (tabIndex == 0) return;
                    // tabIndex is set before setCurrentItem so the scroll callbacks that the move
                    // fires see an equal index and return early, leaving setTab to run once.
                    tabIndex = 0;
                    viewpager.setCurrentItem(tabIndex);
                    setTab();
                    break;
                case R.id.rl_menu2:
                    if (tabIndex == 1) return;
                    tabIndex = 1;
                    viewpager.setCurrentItem(tabIndex);
                    setTab();
                    break;
            }
        }
    };
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the current tab's fragment is asked; if its selectShowing returns true, back is
        // treated as handled and the activity stays open, otherwise the activity finishes. Both
        // paths return false.
        if (KeyEvent.KEYCODE_BACK == keyCode) {

            for (int i = 0; i < mFragmentList.size(); i++) {
                StatisticsCountryFragment fragment =  (StatisticsCountryFragment)mFragmentList.get(i);
                if (tabIndex==i) {
                    if (fragment.selectShowing()) {
                        return false;
                    }
                }
            }
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
