/*
 * Hosts a ViewPager of device pages under a custom tab strip. With a "title" extra it shows two
 * pages (anomalous devices, repair records); without one it shows three (device list, anomalous
 * devices, repair records). A tab click sets tabIndex, restyles the strip through setTab and moves
 * the pager. Pager scrolling writes tabIndex back the other way, so the strip and the page stay in
 * step whichever way the user navigates. onResume reloads the repair-record page when
 * RepairRecordFragment.needRefresh is set, which RepairActivity does after a successful
 * submission.
 */
package com.android.farming.monitor.manage.equipment.anomaly;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.R;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityAnomalyEquipmentBinding;

import java.util.ArrayList;
import java.util.List;

public class AnomalyEquipmentActivity extends BaseActivity {

    ActivityAnomalyEquipmentBinding binding;
    MyDeviceFargment myDeviceFargment;
    AnomalyDeviceFragment anomalyDeviceFragment;
    public RepairRecordFragment repairRecordFragment;
    /**
     * Index of the highlighted tab (0 to 2). Both the page listener and the click listener write
     * it, and setTab reads it.
     */
    int tabIndex = 0;
    /**
     * The order of this list is the page order, so it must match the order of the tab labels set
     * in initView.
     */
    List<Fragment> mFragmentList = new ArrayList<>();
    FragmentManager mFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAnomalyEquipmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }


    @Override
    protected void onResume() {
        // repairRecordFragment is always created in initView during onCreate, so it is non-null
        // here; records reload only while the fragment's own isVisible flag is set.
        if (RepairRecordFragment.needRefresh) {
            if (repairRecordFragment.isVisible) {
                repairRecordFragment.loadData();
            }
        }
        super.onResume();
    }

    private void initView() {

        // The presence of this extra picks the two-page or the three-page layout below; its value
        // only sets the title.
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            initTileView(title);
        } else {
            initTileView("设备报修");
        }
        // Hides the regular title line and shows the bottom tab menu that the rl_menu listeners
        // drive.
        findViewById(R.id.line_title).setVisibility(View.GONE);
        findViewById(R.id.line_menu_nottom).setVisibility(View.VISIBLE);

        binding.viewMenu.rlMenu1.setOnClickListener(listener);
        binding.viewMenu.rlMenu2.setOnClickListener(listener);
        binding.viewMenu.rlMenu3.setOnClickListener(listener);
        myDeviceFargment = new MyDeviceFargment();
        anomalyDeviceFragment = new AnomalyDeviceFragment();
        repairRecordFragment = new RepairRecordFragment();
        // Each fragment gets the host before the pager creates its views, so their callbacks can
        // use the activity for toasts and adapters.
        anomalyDeviceFragment.setActivity(this);
        myDeviceFargment.setActivity(this);
        repairRecordFragment.setActivity(this);
        // Page 0 is shown first, so its tab starts selected before any scroll callback arrives.
        binding.viewMenu.text1.setSelected(true);

        if (title != null) {
            binding.viewMenu.text1.setText("异常设备");
            binding.viewMenu.text2.setText("报修记录");
            // Only two pages exist in this mode, so hiding the third tab keeps a click from asking
            // the pager for index 2.
            binding.viewMenu.rlMenu3.setVisibility(View.GONE);
            mFragmentList.add(anomalyDeviceFragment);
            mFragmentList.add(repairRecordFragment);

        } else {
            binding.viewMenu.text1.setText("设备列表");
            binding.viewMenu.text2.setText("异常设备");
            binding.viewMenu.text3.setText("报修记录");
            mFragmentList.add(myDeviceFargment);
            mFragmentList.add(anomalyDeviceFragment);
            mFragmentList.add(repairRecordFragment);
        }
        mFragmentManager = getSupportFragmentManager();
        // The listener is registered before the adapter is set, so the first scroll callback after
        // setCurrentItem(0) is also seen.
        binding.viewpager.addOnPageChangeListener(pageChangeListener);
        ViewPagerFragmentAdapter mAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        binding.viewpager.setAdapter(mAdapter);
        binding.viewpager.setCurrentItem(0);
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            // arg0 is the leftmost visible page, so while dragging from page 0 toward 1 the
            // highlight stays on tab 0 until the pager settles on 1.
            tabIndex = arg0;
            setTab();
        }

        @Override
        public void onPageSelected(int arg0) {

        }
    };
    private void setTab() {
        // Each tab's selected state and underline follow tabIndex; in two-page mode the third tab
        // sits in the hidden rlMenu3.
        binding.viewMenu.text1.setSelected(tabIndex == 0);
        binding.viewMenu.text2.setSelected(tabIndex == 1);
        binding.viewMenu.text3.setSelected(tabIndex == 2);
        binding.viewMenu.line1.setVisibility(tabIndex == 0 ? View.VISIBLE : View.GONE);
        binding.viewMenu.line2.setVisibility(tabIndex == 1 ? View.VISIBLE : View.GONE);
        binding.viewMenu.line3.setVisibility(tabIndex == 2 ? View.VISIBLE : View.GONE);
    }
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_menu1:
                    // The guard skips redundant work; setCurrentItem then triggers onPageScrolled,
                    // which writes the same index back.
                    if (tabIndex != 0) {
                        tabIndex = 0;
                        setTab();
                        binding.viewpager.setCurrentItem(tabIndex);
                    }
                    break;

                case R.id.rl_menu2:
                    if (tabIndex != 1) {
                        tabIndex = 1;
                        setTab();
                        binding.viewpager.setCurrentItem(tabIndex);
                    }
                    break;

                case R.id.rl_menu3:
                    if (tabIndex != 2) {
                        tabIndex = 2;
                        setTab();
                        binding.viewpager.setCurrentItem(tabIndex);
                    }
                    break;

                default:
                    break;
            }
        }
    };
}
