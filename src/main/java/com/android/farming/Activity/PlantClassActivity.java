/*
 * Shows a three-page plant-protection class screen (encyclopedia, video, prevention technique)
 * with a tab row synced to a ViewPager. tabIndex is the shared state: a tab click sets it, redraws
 * the row and moves the pager, while a swipe sets it from onPageSelected and redraws the row. Each
 * fragment receives this activity through setActivity, and updateData lets other code forward a
 * change to the encyclopedia page.
 */
package com.android.farming.Activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.fragment.EncyclopediaFragment;
import com.android.farming.fragment.TechnologyFragment;
import com.android.farming.fragment.VideoFargment;

import java.util.ArrayList;
import java.util.List;

public class PlantClassActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Selected page, 0 to 2, matching text1..text3 and the order of mFragmentList.
     */
    private int tabIndex = 0;
    private TextView text1, text2, text3;
    private TextView line1, line2, line3;
    public ViewPager mViewPager;
    private ViewPagerFragmentAdapter mViewPagerFragmentAdapter;
    private FragmentManager mFragmentManager;
    private List<Fragment> mFragmentList = new ArrayList<>();
    public EncyclopediaFragment encyclopediaFragment;
    public VideoFargment videoFargment;
    private TechnologyFragment technologyFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plant_class);
        // The pages are built before initView passes the list to the adapter.
        initFragmetList();
        initView();
    }

    private void initView() {
        initTileView("植保课堂");
        text1 = (TextView) findViewById(R.id.text1);
        text2 = (TextView) findViewById(R.id.text2);
        text3 = (TextView) findViewById(R.id.text3);
        line1 = (TextView) findViewById(R.id.line1);
        line2 = (TextView) findViewById(R.id.line2);
        line3 = (TextView) findViewById(R.id.line3);

        text1.setOnClickListener(this);
        text2.setOnClickListener(this);
        text3.setOnClickListener(this);
        text1.setText("百科");
        text2.setText("视频");
        text3.setText("防治技术");
        mFragmentManager = getSupportFragmentManager();
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mViewPager.addOnPageChangeListener(pageChangeListener);
        mViewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        // A limit of 3 is more than the two off-screen pages, so no page is torn down while
        // swiping.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(mViewPagerFragmentAdapter);
        mViewPager.setCurrentItem(tabIndex);

    }

    /**
     * The fragments are created and linked first, then added in the tab order encyclopedia, video,
     * technology, which gives them pager positions 0, 1 and 2.
     */
    public void initFragmetList() {
        encyclopediaFragment = new EncyclopediaFragment();
        encyclopediaFragment.setActivity(this);
        videoFargment = new VideoFargment();
        videoFargment.setActivity(this);
        technologyFragment = new TechnologyFragment();
        technologyFragment.setActivity(this);
        mFragmentList.add(encyclopediaFragment);
        mFragmentList.add(videoFargment);
        mFragmentList.add(technologyFragment);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text1:
                // Reselecting the current tab is ignored. The pager is moved here because setTab
                // in this class only redraws the tab row.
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
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);

        text1.setSelected(tabIndex == 0);
        text2.setSelected(tabIndex == 1);
        text3.setSelected(tabIndex == 2);
        // Exactly one underline is shown; an index outside 0..2 would leave all three hidden.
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

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int arg0) {
            // Keeps tabIndex in step when the page changes by swiping, so the next tab click
            // compares against the real page.
            tabIndex = arg0;
            setTab();
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    /**
     * Forwards the row index p to the encyclopedia page.
     */
    public void updateData(int p) {
        encyclopediaFragment.updateData(p);
    }
}
