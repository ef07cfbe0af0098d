/*
 * Shows a prevention-and-control demand list in a ViewPager under a two-tab header, with a
 * horizontal strip of regions above it that filters the list. onCreate binds the views, builds the
 * fragment list and tab state, wires the pager and region strip, and then requests region data;
 * the callback fills the shared areaList from the local district table. Picking a region, either
 * in the strip or in the pull-down SocialOrgCity panel, updates City, Country and CityCode and
 * then calls refresh, which passes them to the fragments and reloads them. Results from child
 * screens with request codes 3001 and 5001 update the demand fragment in place.
 */
package com.android.farming.Activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.farming.Activity.main.SocialOrgCity;
import com.android.farming.R;
import com.android.farming.adapter.SocialOrgCityAdapter;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.CityEntity;
import com.android.farming.fragment.RequireFragment;
import com.android.farming.fragment.StoreFragment;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.interfaces.ItemClickSocial;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.widget.CenterLayoutManager;
import com.android.farming.widget.VerticalDrawerLayout;

import java.util.ArrayList;
import java.util.List;

public class PreventionListActivity extends BaseActivity {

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
    ViewPager mViewPager;
    @BindView(R.id.ll_top)
    VerticalDrawerLayout llTop;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.lin_shaixuan)
    RelativeLayout linShaixuan;
    public boolean isStore;


    /**
     * The order matters. Views are bound before initFragmetList because setTab touches them.
     * initView runs after the fragment list is filled so the pager adapter gets it. GetRegionById
     * comes last because its callback notifies the strip adapter that initView creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_socialorg_list);
        ButterKnife.bind(this);
        initFragmetList();
        initView();

        GetRegionById("");
    }

    /**
     * Page positions in the pager. Because they are constant-initialised finals, setTab can use
     * them as switch case labels.
     */
    final int organIndex = 0;
    final int requireIndex = 1;

    /**
     * Starts at 1, so the demand tab is the one selected first.
     */
    private int tabIndex = 1;
    /**
     * One list object is shared by the strip adapter and the SocialOrgCity panel. It is only
     * cleared and refilled, never reassigned, so both always see the same contents.
     */
    private List<CityEntity> areaList = new ArrayList<>();

    private void initView() {
        findViewById(R.id.view_menu).setVisibility(View.GONE);
        initTileView("防治需求");
        rlMenu3.setVisibility(View.GONE);
        text1.setText("防治组织");
        text2.setText("防治需求");

        // Store mode is on only when the saved value is exactly the string "1".
        isStore = SharedPreUtil.read("isStore").equals("1");

        if (isStore) {
            text2.setText("防治需求");
        }

        mFragmentManager = getSupportFragmentManager();
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mViewPager.addOnPageChangeListener(pageChangeListener);
        // The pages come from mFragmentList, which initFragmetList has already filled with the
        // single RequireFragment.
        mViewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mViewPagerFragmentAdapter);
        mViewPager.setCurrentItem(tabIndex);
        // A tapped level-1 entry sets City and clears Country. For example, the "全部" entry sets
        // CityCode "", City "全部" and Country "". A deeper entry changes only Country and CityCode
        // and keeps the City already chosen.
        socialOrgCityAdapter = new SocialOrgCityAdapter(this, areaList, new ItemClick() {
            @Override
            public void onItemClick(int position) {
                centerLayoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), position);
                CityEntity cityEntity = areaList.get(position);
                CityCode = cityEntity.id;
                if (cityEntity.level == 1) {
                    City = cityEntity.cityName;
                    Country = "";
                } else {
                    Country = cityEntity.cityName;
                }
                refresh();
            }
        });
        centerLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        //设置layoutManager
        recyclerView.setLayoutManager(centerLayoutManager);
        recyclerView.setAdapter(socialOrgCityAdapter);
    }

    public FragmentManager mFragmentManager;
    private ViewPagerFragmentAdapter mViewPagerFragmentAdapter;

    RequireFragment requireFragment;////防治需求
    SocialOrgCity socialOrgCity;
    StoreFragment organFragment;
    public SocialOrgCityAdapter socialOrgCityAdapter;

    CenterLayoutManager centerLayoutManager;

    /**
     * setTab runs here before initView. At that point isStore still holds its default false and
     * the pager has no adapter, so the initial tabIndex 1 hides linShaixuan. Only the demand
     * fragment is created, which leaves organFragment null.
     */
    public void initFragmetList() {
        setTab();
        requireFragment = new RequireFragment();
        requireFragment.setActivity(this);
        mFragmentList.add(requireFragment);
    }

    /**
     * Forwards to the inherited two-argument overload. The callback ignores its result object and
     * reads the districts from the local SQLite helper, closing it right after the read.
     */
    private void GetRegionById(String id) {
        GetRegionById(id, new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
                areaList.addAll(systemDataBaseUtil.getDistrict(""));
                systemDataBaseUtil.close();
                // The "全部" entry goes in at position 0 with an empty id and level 1. Tapping it
                // therefore takes the level-1 branch and resets the filter to all regions.
                CityEntity cityEntity = new CityEntity("全部", "", 1);
                areaList.add(0, cityEntity);
                socialOrgCityAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Current region filter, shared by both selection paths and read by refresh. It defaults to
     * all regions.
     */
    String City = "全部";
    String Country = "";
    String CityCode = "";

    @OnClick({R.id.rl_menu1, R.id.rl_menu2, R.id.image_tank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_tank:

                // The panel is built once and reused. It is handed the areaList reference itself.
                if (socialOrgCity == null) {

                    socialOrgCity = new SocialOrgCity(this
                            , areaList, new ItemClickSocial() {
                        @Override
                        public void onItemClick(String city, String country, String cityCode, int select, List<CityEntity> cityEntityList) {
                            // The panel's choice replaces the strip's contents with its list. The
                            // entry at index select is highlighted and scrolled to, and the drawer
                            // closes before the data reloads.
                            City = city;
                            CityCode = cityCode;
                            Country = country;
                            areaList.clear();
                            areaList.addAll(cityEntityList);
                            socialOrgCityAdapter.setIndex(select);
                            socialOrgCityAdapter.notifyDataSetChanged();
                            llTop.closeDrawer();
                            centerLayoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), select);
                            refresh();
                        }
                    });
                }

                // Passed in on every open so the panel reflects the current choice, even when it
                // was last changed from the strip.
                socialOrgCity.setData(City, Country, CityCode);
                llTop.openDrawerView();
                break;
            case R.id.rl_menu1:

                // Tapping the tab that is already selected does nothing.
                if (tabIndex != organIndex) {
                    tabIndex = organIndex;
                    setTab();
                    mViewPager.setCurrentItem(tabIndex);
                }
                break;
            case R.id.rl_menu2:

                if (tabIndex != requireIndex) {
                    tabIndex = requireIndex;
                    setTab();
                    mViewPager.setCurrentItem(tabIndex);
                }
                break;
        }
    }

    /**
     * RequireFragment receives only City and Country, while CityCode goes only to organFragment.
     * The organisation list reloads only while its tab is showing, but the demand list reloads on
     * every call.
     */
    private void refresh() {

        // the organisation tab is never created here, so it may be absent
        if (organFragment != null) {
            organFragment.setArea(City, Country, CityCode);
        }
        requireFragment.setArea(City, Country);

        if (tabIndex == organIndex && organFragment != null) {
            organFragment.refresh();
        }
        requireFragment.refreshCityData();
    }

    private List<Fragment> mFragmentList = new ArrayList<>();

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

    /**
     * Shows the underline under the selected tab and marks only that label as selected.
     */
    private void setTab() {
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        text1.setSelected(tabIndex == organIndex);
        text2.setSelected(tabIndex == requireIndex);
        mViewPager.setCurrentItem(tabIndex);
        switch (tabIndex) {
            case organIndex:
                line1.setVisibility(View.VISIBLE);
                break;
            case requireIndex:
                line2.setVisibility(View.VISIBLE);
                break;

        }
        // In store mode the filter bar's visibility is left as it was. Otherwise it shows only on
        // the organisation tab.
        if (!isStore) {
            if (tabIndex == organIndex) {
                linShaixuan.setVisibility(View.VISIBLE);
            } else {

                linShaixuan.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A result carrying a "position" extra removes that item from the demand list. A
            // result with no data reloads the whole list instead.
            if (requestCode == 3001) {
                if (data != null) {
                    int position = data.getExtras().getInt("position");

                    requireFragment.removeData(position);
                } else {
                    requireFragment.refreshNewData();
                }
            }

            // This result reloads the demand list only when its tab is the one showing.
            if (requestCode == 5001) {
                if (tabIndex == requireIndex) {
                    requireFragment.refreshNewData();
                }
            }
        }
    }
}
