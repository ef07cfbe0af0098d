/*
 * Shows three swipeable pages, held by the flying, farm-resources and require fragments, and keeps
 * a row of three tab labels with underline views in step with the pager. The fragment list is
 * built first and handed to the pager adapter in initView, so the order of that list defines tab
 * indices 0 to 2. Taps and swipes both end in setTab, which reads the shared tabIndex field.
 * Results coming back from request screens are routed into the require page.
 */
package com.android.farming.Activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.Require;
import com.android.farming.fragment.FarmResourcesFragment;
import com.android.farming.fragment.FlyingFragment;
import com.android.farming.fragment.RequireFragment;

import java.util.ArrayList;
import java.util.List;

public class DefendControlActivty extends BaseActivity implements View.OnClickListener {

    private TextView text1;
    private TextView text2;
    private TextView text3;

    private TextView line1;
    private TextView line2;
    private TextView line3;

    /**
     * Index of the visible page, 0 to 2, matching the order fragments are added in
     * initFragmetList; it is written by both the tap handler and the page listener.
     */
    private int tabIndex = 0;
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();
    private ViewPagerFragmentAdapter mViewPagerFragmentAdapter;
    public ViewPager mViewPager;
    private FragmentManager mFragmentManager;
    /**
     * Swipes land here: onPageSelected copies the new page into tabIndex before calling setTab, so
     * the underline and selected label follow a swipe and not only a tap.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            tabIndex = i;
            setTab();
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    public FlyingFragment flyingFragment;
    private FarmResourcesFragment farmResourcesFragment;
    private RequireFragment requireFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_defend_control_activty);
        // Must run before initView, because the adapter is created from mFragmentList there and
        // would otherwise start with no pages.
        initFragmetList();
        initView();
    }

    private void initView() {
        initTileView("防治服务");
        text1 = (TextView) findViewById(R.id.text1);
        text2 = (TextView) findViewById(R.id.text2);
        text3 = (TextView) findViewById(R.id.text3);

        line1 = (TextView) findViewById(R.id.line1);
        line2 = (TextView) findViewById(R.id.line2);
        line3 = (TextView) findViewById(R.id.line3);

        text1.setOnClickListener(this);
        text2.setOnClickListener(this);
        text3.setOnClickListener(this);

        text1.setText("飞防组织");
        text2.setText("农药");
        text3.setText("我的需求");

        mFragmentManager = getSupportFragmentManager();

        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mViewPager.addOnPageChangeListener(pageChangeListener);
        mViewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        // A limit of 3 with three pages keeps every fragment's view alive off screen, so switching
        // tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(mViewPagerFragmentAdapter);
        // tabIndex is still 0 here, so the first page shows; setTab is not called, so label
        // selection and underlines stay as the layout defines until the first tap or swipe.
        mViewPager.setCurrentItem(tabIndex);
    }

    /**
     * Each fragment gets this activity through setActivity, and the add order fixes page
     * positions: flying 0, farm resources 1, require 2.
     */
    public void initFragmetList() {
        flyingFragment = new FlyingFragment();
        flyingFragment.setActivity(this);
        mFragmentList.add(flyingFragment);

        farmResourcesFragment = new FarmResourcesFragment();
        farmResourcesFragment.setActivity(this);
        mFragmentList.add(farmResourcesFragment);

        requireFragment = new RequireFragment();
        requireFragment.setActivity(this);
        mFragmentList.add(requireFragment);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text1:
                if (tabIndex != 0) {
                    tabIndex = 0;
                    setTab();
                    mViewPager.setCurrentItem(tabIndex);
                }
                break;
            case R.id.text2:
                if (tabIndex != 1) {
                    tabIndex = 1;
                    setTab();
                    mViewPager.setCurrentItem(tabIndex);
                }
                break;
            case R.id.text3:
                if (tabIndex != 2) {
                    tabIndex = 2;
                    setTab();
                    mViewPager.setCurrentItem(tabIndex);
                }
                break;

        }
    }

    private void setTab() {
        // All three underlines are hidden first so that exactly one is shown after the switch
        // below; an index outside 0 to 2 would leave none visible.
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);

        text1.setSelected(tabIndex == 0);
        text2.setSelected(tabIndex == 1);
        text3.setSelected(tabIndex == 2);

        // Moving the pager here means any caller that only changes tabIndex still gets the
        // matching page.
        mViewPager.setCurrentItem(tabIndex);

        switch (tabIndex) {
            case 0:
                line1.setVisibility(View.VISIBLE);
                break;
            case 1:
                line2.setVisibility(View.VISIBLE);
                break;
            case 2:
                line3.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 3002 returns an edited Require with its list position for an update. 3001
        // (AddRequireActivity) returns the deleted row's position, or nothing after a post or an
        // edit, which reloads the list (as PreventionListActivity does).
        if (resultCode == RESULT_OK) {
            // Position and Require both come from the result extras; the edited item replaces the
            // entry at that position in the require list.
            if (requestCode == 3002) {
                Bundle bundle = data.getExtras();
                int Position = bundle.getInt("position");
                Require requires = (Require) bundle.getSerializable("Require");
                if (requires != null) {
                    requireFragment.updateData(requires, Position);
                }
            }
            if (requestCode == 3001) {
                // Three outcomes: a returned Require is passed to addData, extras without one
                // remove the row at the given position, and no data at all reloads the list.
                if (data != null) {
                    Require requires = (Require) data.getExtras().getSerializable("Require");
                    if (requires != null) {
                        requireFragment.addData(requires);
                    } else requireFragment.removeData(data.getExtras().getInt("position"));
                } else requireFragment.refreshNewData();
            }
        }
    }
}
