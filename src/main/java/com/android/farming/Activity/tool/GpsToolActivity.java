/*
 * Hosts a two-page pager that cannot be swiped, with a coordinate-query map page and a
 * coordinate-conversion page switched by two header tabs. The shared state is tabIndex. A tab
 * click sets it and moves the pager, and the pager's page-selected callback copies the position
 * back and calls setTab to redraw the tab header. Each time the activity resumes, it registers its
 * location callback with LocationHelper, so location updates refresh the map fragment's location
 * mark.
 */
package com.android.farming.Activity.tool;

import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.R;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.LocationCallBack;
import com.android.farming.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class GpsToolActivity extends BaseActivity {
    CustomViewPager mViewPager;

    RelativeLayout rlMenu3;
    TextView text1;
    TextView line1;
    TextView text2;
    TextView line2;
    public FragmentManager mFragmentManager;
    private ViewPagerFragmentAdapter mViewPagerFragmentAdapter;
    /**
     * Index of the page shown: 0 is the query map and 1 is conversion. It starts at 0, so the
     * first setTab call marks the first tab.
     */
    private int tabIndex;
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();
    /**
     * Kept as a field, unlike the conversion fragment, because the location callback forwards
     * every update to it.
     */
    GpsMapFragment gpsMapFragment;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gps_tool);
        initView();
    }

    @Override
    protected void onResume() {
        // Registered here rather than in onCreate, so the callback is set again each time the
        // activity comes back to the foreground.
        LocationHelper.setUpdateLocationCallBack(locationCallBack);
        super.onResume();
    }

    LocationCallBack locationCallBack = new LocationCallBack() {
        @Override
        public void locationChange(Location location) {
            // Drops updates once the activity is finishing or before initView has created the map
            // fragment.
            if (GpsToolActivity.this ==null || GpsToolActivity.this.isFinishing() || gpsMapFragment ==null){
                return;
            }
            gpsMapFragment.baseMapManger.updateLocationMark();
        }

        @Override
        public void addLocatoin(Location location) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化UI
     */
    private void initView() {
        findViewById(R.id.rl_menu1).setOnClickListener(listener);
        findViewById(R.id.rl_menu2).setOnClickListener(listener);
        text1 = findViewById(R.id.text1);
        line1 = findViewById(R.id.line1);
        text2 = findViewById(R.id.text2);
        line2 = findViewById(R.id.line2);
        rlMenu3 = findViewById(R.id.rl_menu3);
        mViewPager = findViewById(R.id.viewpager);
        initTileView(getIntent().getStringExtra("title"));
        rlMenu3.setVisibility(View.GONE);
        text1.setText("坐标查询");
        text2.setText("坐标转换");
        // Turns off swiping, so pages change only through the tab clicks.
        mViewPager.setScanScroll(false);
        gpsMapFragment = new GpsMapFragment();
        gpsMapFragment.setActivity(this);
        mFragmentList.add(gpsMapFragment);
        GpsConvertFragment gpsConvertFragment = new GpsConvertFragment();
        gpsConvertFragment.setActivity(this);
        mFragmentList.add(gpsConvertFragment);

        mFragmentManager = getSupportFragmentManager();
        mViewPager = findViewById(R.id.viewpager);
        mViewPager.addOnPageChangeListener(pageChangeListener);
        mViewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        // A limit of 2 keeps both pages loaded when switching, so the map page stays available for
        // location updates while conversion is shown.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mViewPagerFragmentAdapter);
        // Runs once with tabIndex 0 to mark the first tab before any page-change event arrives.
        setTab();
    }

    View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_menu1:
                    // Skips setCurrentItem when this tab is already showing; otherwise the page
                    // change triggers onPageSelected, which calls setTab.
                    if (tabIndex != 0) {
                        tabIndex = 0;
                        mViewPager.setCurrentItem(tabIndex);
                    }
                    break;
                case R.id.rl_menu2:
                    if (tabIndex != 1) {
                        tabIndex = 1;
                        mViewPager.setCurrentItem(tabIndex);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps tabIndex in step with the pager. setTab then calls setCurrentItem with the
            // index that is already shown.
            tabIndex = position;
            setTab();
        }
    };

    /**
     * Redraws the header from tabIndex: only the selected tab's underline is visible and only its
     * label is selected. For example, tabIndex 1 hides line1, shows line2 and selects text2.
     */
    private void setTab() {
        line1.setVisibility(tabIndex == 0 ? View.VISIBLE : View.GONE);
        line2.setVisibility(tabIndex == 1 ? View.VISIBLE : View.GONE);

        text1.setSelected(tabIndex == 0);
        text2.setSelected(tabIndex == 1);
        mViewPager.setCurrentItem(tabIndex);
    }

}
