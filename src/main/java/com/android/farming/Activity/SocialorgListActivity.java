/*
 * Lists service providers in three ViewPager pages, each a StoreFragment, under a tab row and a
 * horizontal strip of areas. The chosen area lives in City, Country and CityCode; refresh pushes
 * it to all three fragments but reloads only the visible one. The strip is filled from the local
 * database and can be replaced from a drawer picker, and a pick in either place updates the area
 * and refreshes. tabIndex tracks the ViewPager page through setTab, both on tab clicks and on
 * swipes. Returned results are routed to a fragment by request code.
 */
package com.android.farming.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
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
import com.android.farming.entity.store.StoreOrginEntity;
import com.android.farming.entity.store.TbSocialorganization;
import com.android.farming.fragment.StoreFragment;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.interfaces.ItemClickSocial;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.widget.CenterLayoutManager;
import com.android.farming.widget.VerticalDrawerLayout;

import java.util.ArrayList;
import java.util.List;

//社会化服务站
public class SocialorgListActivity extends BaseActivity {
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
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.ll_top)
    VerticalDrawerLayout llTop;
    /**
     * Created in initFragmetList; their order in mFragmentList is what makes the index constants
     * below match the pages.
     */
    StoreFragment flyFragment, storeFragment,organFragment;
    public SocialOrgCityAdapter socialOrgCityAdapter;
    CenterLayoutManager centerLayoutManager;

    /**
     * Page positions used by refresh and the tab code: fly at 0, store at 1, organ at 2.
     */
    final int organIndex = 2;
    final int storeIndex = 1;
    final int flyingIndex = 0;
    private int tabIndex = flyingIndex;

    /**
     * Shared by reference with socialOrgCityAdapter and the drawer picker, so it is changed in
     * place (addAll, clear) and followed by notifyDataSetChanged rather than reassigned.
     */
    private List<CityEntity> areaList = new ArrayList<>();
    SocialOrgCity socialOrgCity;
    /**
     * Current area filter; it starts on the all-areas entry with empty Country and CityCode,
     * matching the entry prepended in GetRegionById.
     */
    String City = "全部";
    String Country = "";
    String CityCode = "";

    public FragmentManager mFragmentManager;
    private ViewPagerFragmentAdapter mViewPagerFragmentAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_socialorg_list);
        ButterKnife.bind(this);
        // Must run before initView, which builds the pager adapter from mFragmentList; refresh
        // also assumes the three fragments exist.
        initFragmetList();
        initView();
        // Runs after initView because its callback notifies socialOrgCityAdapter.
        GetRegionById("");
    }

    private void initView() {
        initTileView("防治服务");
        text1.setSelected(true);
        text1.setText("防治组织");
        text2.setText("农资店");
        text3.setText("社会化服务站");
        mFragmentManager = getSupportFragmentManager();
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mViewPager.addOnPageChangeListener(pageChangeListener);
        mViewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        // With three pages, a limit of 2 keeps both other pages retained alongside the current
        // one, so all three fragments stay in memory.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mViewPagerFragmentAdapter);
        // tabIndex starts at flyingIndex, matching text1 being marked selected above.
        mViewPager.setCurrentItem(tabIndex);
        socialOrgCityAdapter = new SocialOrgCityAdapter(this, areaList, new ItemClick() {

            @Override
            public void onItemClick(int index) {
                // Tapping a level-1 entry sets City and clears Country. Any other level
                // sets Country only.
                centerLayoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), index);
                // Example: tapping index 0, the prepended entry (level 1, empty id), gives City
                // "全部", Country "" and CityCode "". Tapping an entry of another level keeps City
                // and sets Country to its name and CityCode to its id.
                CityEntity cityEntity = areaList.get(index);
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
        // Assigned after the click callback above is created but before the strip can be tapped,
        // so the callback's use of it is valid.
        centerLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(centerLayoutManager);
        recyclerView.setAdapter(socialOrgCityAdapter);
    }

    /**
     * The second setActivity argument runs opposite to page position: 3 for page 0, 2 for page 1,
     * 1 for page 2.
     */
    public void initFragmetList() {
        flyFragment = new StoreFragment();
        flyFragment.setActivity(this, 3);
        mFragmentList.add(flyFragment);

        storeFragment = new StoreFragment();
        storeFragment.setActivity(this, 2);
        mFragmentList.add(storeFragment);

        organFragment = new StoreFragment();
        organFragment.setActivity(this, 1);
        mFragmentList.add(organFragment);
    }


    private void GetRegionById(String RegionCode) {
        // The two-argument GetRegionById is not declared in this class; this overload passes the
        // code through and ignores the object the callback receives.
        GetRegionById(RegionCode, new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                SystemDataBaseUtil ds = new SystemDataBaseUtil();
                // Districts come from getDistrict("") on a local database handle that is closed
                // right after reading.
                areaList.addAll(ds.getDistrict(""));
                ds.close();
                CityEntity cityEntity = new CityEntity("全部", "", 1);
                // Inserting at 0 after addAll keeps the all-areas entry first, matching City's
                // initial value.
                areaList.add(0, cityEntity);
                socialOrgCityAdapter.notifyDataSetChanged();
            }
        });
    }


    @OnClick({R.id.rl_menu1, R.id.rl_menu2, R.id.rl_menu3, R.id.image_tank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_menu1:
                // Each tab click acts only when the tab changes; setTab already moves the pager,
                // and the setCurrentItem after it repeats the same move.
                if (tabIndex != 0) {
                    tabIndex = 0;
                    setTab();
                    mViewPager.setCurrentItem(tabIndex);
                }
                break;
            case R.id.rl_menu2:
                if (tabIndex != 1) {
                    tabIndex = 1;
                    setTab();
                    mViewPager.setCurrentItem(tabIndex);
                }
                break;
            case R.id.rl_menu3:
                if (tabIndex != 2) {
                    tabIndex = 2;
                    setTab();
                    mViewPager.setCurrentItem(tabIndex);
                }
                break;
            case R.id.image_tank:
                // The picker is created once and reused, while setData hands it the current
                // selection on every opening.
                if (socialOrgCity == null) {
                    socialOrgCity = new SocialOrgCity(this, areaList, new ItemClickSocial() {
                        @Override
                        public void onItemClick(String city, String country, String cityCode, int index, List<CityEntity> coutryList) {
                            // Replaces the strip's contents with coutryList and highlights index,
                            // then closes the drawer, scrolls to that entry and refreshes with the
                            // chosen area.
                            City = city;
                            CityCode = cityCode;
                            Country = country;
                            areaList.clear();
                            areaList.addAll(coutryList);
                            socialOrgCityAdapter.setIndex(index);
                            socialOrgCityAdapter.notifyDataSetChanged();
                            llTop.closeDrawer();
                            centerLayoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), index);
                            refresh();
                        }
                    });
                }
                socialOrgCity.setData(City, Country, CityCode);
                llTop.openDrawerView();

                break;
        }
    }

    /**
     * All three fragments receive the area, so a page switched to later already holds it; tabIndex
     * values other than 1 and 2 fall through to flyFragment.
     */
    private void refresh() {
        organFragment.setArea(City, Country, CityCode);
        storeFragment.setArea(City, Country, CityCode);
        flyFragment.setArea(City, Country, CityCode);
        if (tabIndex == organIndex) {
            organFragment.refresh();
        } else if (tabIndex == storeIndex) {
            storeFragment.refresh();
        } else {
            flyFragment.refresh();
        }
    }

    /**
     * Hides all three underlines, then shows only the current one; it also moves the pager, so
     * tabs and page stay in step whether called from a click or a swipe.
     */
    private void setTab() {
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);
        text1.setSelected(tabIndex == 0);
        text2.setSelected(tabIndex == 1);
        text3.setSelected(tabIndex == 2);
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

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int index) {
            // Swipes arrive here as well, so tabIndex follows the page however it changes.
            tabIndex = index;
            setTab();
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with non-null data is handled. Request codes map to fragments, the
        // reverse of page order: 3001 to organFragment, 3002 to storeFragment, 3003 to
        // flyFragment. Each receives the returned item and its position, which getInt reads as 0
        // if the key is absent.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3001 && data != null) {
                Bundle bundle = data.getExtras();
                int position = bundle.getInt("position");
                TbSocialorganization mo = (TbSocialorganization) bundle.getSerializable("StoreOrginEntity");
                if (mo != null) {
                    organFragment.updtaeDataStatue(mo, position);
                }
            }

            if (requestCode == 3002 && data != null) {
                Bundle bundle = data.getExtras();
                int position = bundle.getInt("position");
                TbSocialorganization mo = (TbSocialorganization) bundle.getSerializable("StoreOrginEntity");
                if (mo != null) {
                    storeFragment.updtaeDataStatue(mo, position);
                }
            }
            if (requestCode == 3003 && data != null) {
                Bundle bundle = data.getExtras();
                int position = bundle.getInt("position");
                TbSocialorganization mo = (TbSocialorganization) bundle.getSerializable("StoreOrginEntity");
                if (mo != null) {
                    flyFragment.updtaeDataStatue(mo, position);
                }
            }
        }
    }
}
