/*
 * Hosts three tabs of device statistics, each an EquipmentStatisticsFragment in a ViewPager, with
 * a RecyclerView strip of tab titles above the pager. The shared tabIndex field tracks the current
 * tab. A tap on a title sets it and then moves the pager, while a swipe reaches onPageSelected,
 * which sets it and updates the strip highlight. Fragments and their row adapter call back into
 * this activity through getYear, showLocation and hasOpenAll, and getYear and hasOpenAll act on
 * the current tab's fragment.
 */
package com.android.farming.monitor.manage.equipment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.R;
import com.android.farming.adapter.TabSelectAdapter2;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ViewNetEquipmentBinding;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.monitor.manage.equipment.entity.EquipmentStatistics;
import com.android.farming.monitor.manage.equipment.entity.EquipmentStatisticsItem;

import java.util.ArrayList;
import java.util.List;

public class EquipmentStatisticsActivity extends BaseActivity {
    RecyclerView recyclerViewTitle;
    ViewPager viewpager;

    EquipmentStatisticsFragment sexFragment;
    EquipmentStatisticsFragment lightFragment;
    EquipmentStatisticsFragment zbgcFragment;

    /**
     * Current tab, from 0 to 2; it is also the index into mFragmentList and is compared against
     * the three constants below.
     */
    int tabIndex = 0;
    public final int tabIndexSex = 0;
    public final int tabIndexLight = 1;
    public final int tabIndexZBGC = 2;
    public ArrayList<String> titleList = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();
    TabSelectAdapter2 adapter;
    FragmentManager mFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment_statistics);
        initView();
    }

    private void initView() {
        recyclerViewTitle = findViewById(R.id.recycler_view_title);
        viewpager = findViewById(R.id.viewpager);
        // The caller can pass a screen title in the "title" extra; without it the default title is
        // shown.
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            initTileView(title);
        } else {
            initTileView("物联网设备统计");
        }
        findViewById(R.id.line_title).setVisibility(View.GONE);
        titleList.add("性诱设备");
        titleList.add("灯诱设备");
        titleList.add("植保工程");
        // One grid column per title, so the three titles share the row width.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(EquipmentStatisticsActivity.this, titleList.size());
        recyclerViewTitle.setLayoutManager(gridLayoutManager);
        adapter = new TabSelectAdapter2(EquipmentStatisticsActivity.this, titleList, 1, new ItemClick() {
            @Override
            public void onItemClick(int items) {
                // Setting tabIndex before setCurrentItem means the page listener sees an equal
                // index and returns early, so a tap does not also run the listener's highlight
                // update.
                if (tabIndex != items) {
                    tabIndex = items;
                    viewpager.setCurrentItem(tabIndex);
                }
            }
        });

        recyclerViewTitle.setAdapter(adapter);
        // Fragments are added in tab order so mFragmentList.get(tabIndex) finds the current one;
        // each fragment gets a type code one above its tab index (1, 2, 3).
        sexFragment = new EquipmentStatisticsFragment();
        sexFragment.setActivity(1, this);
        mFragmentList.add(sexFragment);
        lightFragment = new EquipmentStatisticsFragment();
        lightFragment.setActivity(2, this);
        mFragmentList.add(lightFragment);

        zbgcFragment = new EquipmentStatisticsFragment();
        zbgcFragment.setActivity(3, this);
        mFragmentList.add(zbgcFragment);

        mFragmentManager = getSupportFragmentManager();
        viewpager.addOnPageChangeListener(pageChangeListener);
        ViewPagerFragmentAdapter viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        // A limit equal to the page count keeps every page alive, so fragments and their bindings
        // are not destroyed when the user switches tabs.
        viewpager.setOffscreenPageLimit(titleList.size());
        viewpager.setAdapter(viewPagerFragmentAdapter);
        viewpager.setCurrentItem(tabIndex);
    }

    /**
     * Returns the date text shown by the current tab's fragment: the first two tabs read
     * textDateNet, the third reads textDate, and a tabIndex outside 0 to 2 gives an empty string.
     */
    public String getYear() {
        String year = "";

        switch (tabIndex) {
            case tabIndexSex:
                ViewNetEquipmentBinding binding = sexFragment.getBinding();
                year = binding.textDateNet.getText().toString();
                break;
            case tabIndexLight:
                ViewNetEquipmentBinding binding2 = lightFragment.getBinding();
                year = binding2.textDateNet.getText().toString();
                break;
            case tabIndexZBGC:
                ViewNetEquipmentBinding binding4 = zbgcFragment.getBinding();
                year = binding4.textDate.getText().toString();
                break;
        }

        return year;
    }

    /**
     * 登记2级选项卡
     */
    private void initTab(int index) {
        if (tabIndex == index) {
            return;
        }
        tabIndex = index;
    }


    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int index) {
            // Ignores page events that arrive before the title adapter exists.
            if (adapter == null) {
                return;
            }
            // A tap on a title has already set tabIndex, so only swipes get past this check and
            // move the highlight.
            if (tabIndex == index) {
                return;
            }
            initTab(index);
            adapter.setIndex(index);
            adapter.notifyDataSetChanged();
        }

    };

    /**
     * Wires the map link in a child row to open EquipmentActivity for that row's city and device;
     * the type argument is not read here.
     */
    public void showLocation(View view, EquipmentStatistics data, EquipmentStatisticsItem item,int type) {
        LinearLayout ll_to_map = view.findViewById(R.id.ll_to_map);
        ll_to_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String areaCode=data.cityCode;
                String equipmentType=item.equipmentName;
                String equipmentDetailsId="";
                // Device names containing this text send "8" as recordId; every other name sends
                // an empty string.
                if (item.equipmentName.contains("电动车")){
                    equipmentDetailsId="8";
                }

                Intent intent = new Intent(EquipmentStatisticsActivity.this, EquipmentActivity.class);
                intent.putExtra("cityCode", areaCode);
                intent.putExtra("name", equipmentType);
                intent.putExtra("recordId", equipmentDetailsId);
                startActivity(intent);

            }
        });
        // The link keeps the visibility set in its layout unless canLocation approves the item.
        if (canLocation(item)){
            ll_to_map.setVisibility(View.VISIBLE);
        }
    }
    private boolean canLocation(EquipmentStatisticsItem item) {
        return false;
    }

    /**
     * Forwards to the fragment of the current tab, relying on mFragmentList order matching the tab
     * indices.
     */
    public void hasOpenAll() {
        ((EquipmentStatisticsFragment) mFragmentList.get(tabIndex)).hasOpenAll();

    }
}
