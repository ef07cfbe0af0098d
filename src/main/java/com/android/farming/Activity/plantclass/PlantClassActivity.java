/*
 * Hosts the plant-protection class screen: three text tabs with underline views above a ViewPager
 * holding the encyclopedia, video and technology fragments in that order. initFragmetList runs
 * before initView, so the fragment list is already filled when the pager adapter is built. A tap
 * on a tab sets tabIndex, redraws the tabs and moves the pager, while a swipe reaches
 * onPageSelected, which updates tabIndex and redraws; both paths keep the tabs and the page in
 * step. updateData forwards a plant position to the encyclopedia fragment.
 */
package com.android.farming.Activity.plantclass;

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

/*
 * 植保课堂
 */
public class PlantClassActivity extends BaseActivity implements View.OnClickListener {
    private TextView text1;
    private TextView text2;
    private TextView text3;
    private TextView line1;
    private TextView line2;
    private TextView line3;

    /**
     * Selected tab, 0 to 2, matching the fragment order in mFragmentList.
     */
    private int tabIndex = 0;
    private FragmentManager mFragmentManager;
    public ViewPager mViewPager;

    private ViewPagerFragmentAdapter mViewPagerFragmentAdapter;
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();

    public EncyclopediaFragment encyclopediaFragment;
    public VideoFargment videoFargment;
    private TechnologyFragment technologyFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plant_class);

        initFragmetList();

        initView();
    }

    @Override
    protected void onDestroy() {
        if (technologyFragment != null) {
            // Only the technology fragment gets an explicit onDestroy call here, before the
            // activity's own teardown.
            technologyFragment.onDestroy();
        }
        super.onDestroy();
    }

    private void initView() {
        initTileView("植保课堂");

        text1 = findViewById(R.id.text1);
        text2 = findViewById(R.id.text2);
        text3 = findViewById(R.id.text3);

        line1 = findViewById(R.id.line1);
        line2 = findViewById(R.id.line2);
        line3 = findViewById(R.id.line3);


        // setTab is not run at startup, so the underlines start as the layout defines them until
        // the first tab change.
        text1.setSelected(true);
        text1.setOnClickListener(this);
        text2.setOnClickListener(this);
        text3.setOnClickListener(this);
        text1.setText("百科");
        text2.setText("视频");
        text3.setText("防治技术");

        //ViewPager初始化
        mFragmentManager = getSupportFragmentManager();
        mViewPager = findViewById(R.id.viewpager);
        mViewPager.addOnPageChangeListener(pageChangeListener);
        mViewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        // With three pages, a limit of 3 keeps every fragment alive, so swiping between tabs does
        // not rebuild their views.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(mViewPagerFragmentAdapter);

        // tabIndex is still 0 here, so the pager opens on the encyclopedia page.
        mViewPager.setCurrentItem(tabIndex);


    }

    /**
     * The order of the adds fixes the page positions 0, 1 and 2 that onClick and setTab rely on.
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
                // Tapping the tab that is already selected does nothing.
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

    /**
     * The encyclopedia fragment must have finished its view setup, because its updateData uses the
     * layout manager, adapters and cached lists built there.
     */
    public void updateData(int position) {
        encyclopediaFragment.updateData(position);
    }

    private void setTab() {
        // All underlines are hidden first and then only the selected one is shown, so exactly one
        // is visible for any index from 0 to 2.
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);

        text1.setSelected(tabIndex == 0);
        text2.setSelected(tabIndex == 1);
        text3.setSelected(tabIndex == 2);

        switch (tabIndex) {
            case 0:
                line1.setVisibility(View.VISIBLE);
                break;
            case 1:
                line2.setVisibility(View.VISIBLE);
                break;
            case 2:
                line3.setVisibility(View.VISIBLE);
        }
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageSelected(int position) {
            // Reached by swipes, and also by tab taps through setCurrentItem when the page
            // changes, so one tap can run setTab twice with the same result.
            tabIndex = position;
            setTab();
        }
    };

}
