/*
 * Hosts a two-tab pager, with coordinate lookup on the map page and coordinate conversion on the
 * second page. tabIndex is kept in step from two directions: menu clicks set it and move the
 * pager, while page selection writes it back and calls setTab to redraw the tab markers. Location
 * updates from LocationHelper reach the map page through locationCallBack, which is registered in
 * onResume and removed in onDestroy. Both fragments receive this activity before they are added to
 * the adapter.
 */
package com.android.farming.Activity.mine;

import android.location.Location;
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
import com.android.farming.interfaces.LocationCallBack;
import com.android.farming.util.LocationHelper;
import com.android.farming.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class GpsToolActivity extends BaseActivity {
	@BindView(R.id.text1)
	TextView text1;
	@BindView(R.id.line1)
	TextView line1;
	@BindView(R.id.text2)
	TextView text2;
	@BindView(R.id.line2)
	TextView line2;
	@BindView(R.id.rl_menu3)
	RelativeLayout rlMenu3;
	@BindView(R.id.viewpager)
	CustomViewPager mViewPager;
	/**
	 * Index of the selected page, 0 for the map and 1 for conversion. It defaults to 0, so setTab
	 * in initView opens the map page.
	 */
	private int tabIndex;
	private List<Fragment> mFragmentList = new ArrayList<>();
	private ViewPagerFragmentAdapter mViewPagerFragmentAdapter;
	public FragmentManager mFragmentManager;
	GpsMapFragment gpsMapFragment;
	LocationCallBack locationCallBack = new LocationCallBack() {
		@Override
		public void locationChange(Location location) {
			// The map fragment is created in initView. Each location change moves the location
			// mark on its map manager.
			if (gpsMapFragment != null) {
				gpsMapFragment.baseMapManger.updateLocationMark();
			}
		}

		@Override
		public void addLocatoin(Location location) {

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gps_tool);
		ButterKnife.bind(this);
		initView();
	}

	@Override
	protected void onResume() {
		// The callback is set on every resume. Setting it to null on destroy stops LocationHelper
		// from calling into a finished activity.
		LocationHelper.setMapCallBack(locationCallBack);
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		LocationHelper.setMapCallBack(null);
		super.onDestroy();
	}

	private void initView() {
		initTileView(getIntent().getStringExtra("title"));
		rlMenu3.setVisibility(View.GONE);
		text1.setText("坐标查询");
		text2.setText("坐标转换");
		mViewPager.setScanScroll(false);
		gpsMapFragment = new GpsMapFragment();
		// The activity is handed over before the fragments are added, because both fragments use
		// it once their views are created.
		gpsMapFragment.setActivity(this);
		mFragmentList.add(gpsMapFragment);

		GpsConvertFragment gpsConvertFragment = new GpsConvertFragment();
		gpsConvertFragment.setActivity(this);
		mFragmentList.add(gpsConvertFragment);
		mFragmentManager = getSupportFragmentManager();
		mViewPager = (CustomViewPager) findViewById(R.id.viewpager);
		mViewPager.addOnPageChangeListener(pageChangeListener);
		mViewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
		// A limit of 2 keeps both pages in memory, so switching tabs does not rebuild the map.
		mViewPager.setOffscreenPageLimit(2);
		mViewPager.setAdapter(mViewPagerFragmentAdapter);
		setTab();
	}

	@OnClick({R.id.rl_menu1, R.id.rl_menu2})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.rl_menu1:
				// Only a change of tab moves the pager. The page change listener then updates
				// tabIndex and redraws the tab markers.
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
		}
	}

	ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int i, float v, int i1) {

		}

		@Override
		public void onPageSelected(int i) {
			// Swipes and programmatic moves both pass through here, so tabIndex always follows the
			// page that is actually shown.
			tabIndex = i;
			setTab();
		}

		@Override
		public void onPageScrollStateChanged(int i) {

		}
	};

	private void setTab() {
		// Exactly one underline is shown and one label is selected, matching tabIndex.
		line1.setVisibility(tabIndex == 0 ? View.VISIBLE : View.GONE);
		line2.setVisibility(tabIndex == 1 ? View.VISIBLE : View.GONE);
		text1.setSelected(tabIndex == 0);
		text2.setSelected(tabIndex == 1);
		mViewPager.setCurrentItem(tabIndex);
	}
}
