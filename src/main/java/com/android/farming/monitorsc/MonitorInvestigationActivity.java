/*
 * Hosts three fragments in a ViewPager under a custom tab strip. Both the pager's page listener
 * and the tab clicks update tabIndex and restyle the strip through setTabMenu. Each fragment is
 * handed this activity, and the activity in turn reads savedFragment's and submitedFragment's
 * visibility flags to decide whether to reload them. The saved-tab badge counts local forms from
 * DbDataUtil and is recomputed on every resume, and location is ended when the activity is
 * destroyed.
 */
package com.android.farming.monitorsc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.R;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityMonitorInvestigationBinding;
import com.android.farming.monitor.CeBaoMessageActivity;
import com.android.farming.monitorsc.db.DbDataUtil;
import com.android.farming.monitorsc.fragment.SavedFragment;
import com.android.farming.monitorsc.fragment.SubmitedFragment;
import com.android.farming.monitorsc.fragment.TaskFragment;
import com.android.farming.util.SharedPreUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 监测调查 (四川): three tabs - my tasks, saved forms, submitted records. A form opened from a
 * tab comes back with request code 2001; the saved list and its badge are refreshed on resume and
 * the submitted counts are reloaded. Location keeps running while this screen is in the stack.
 */
public class MonitorInvestigationActivity extends BaseActivity {
    /**
     * Request code used when opening CeBaoMessageActivity.
     */
    public static final int readMessage = 3001;
    /**
     * onActivityResult checks for this code, together with RESULT_OK, before refreshing the
     * submitted records.
     */
    public static final int updateData = 2001;

    ActivityMonitorInvestigationBinding binding;
    List<Fragment> mFragmentList = new ArrayList<>();
    TaskFragment taskFragment;
    SavedFragment savedFragment;
    SubmitedFragment submitedFragment;

    /**
     * Page indexes in the order initView adds the fragments; the tab strip and the pager depend on
     * that order matching.
     */
    final int taskNew = 0;
    final int taskSave = 1;
    final int taskSubmitted = 2;
    int tabIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMonitorInvestigationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A caller may pass a title; without one the default title is used.
        String title = getIntent().getStringExtra("title");
        initTileView(title == null ? "监测调查" : title);
        binding.publicMenu.text1.setText("我的任务");
        binding.publicMenu.text2.setText("已保存");
        binding.publicMenu.text3.setText("已上报");
        initView();
    }

    @Override
    protected void onResume() {
        // Android delivers onActivityResult before onResume, so a form saved on a returning screen
        // is already counted here.
        updateSaveCount();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        endLocation();
        super.onDestroy();
    }

    /**
     * Shows the number of forms saved but not submitted for the user's point on the second tab,
     * and reloads that list when it is on screen.
     */
    public void updateSaveCount() {
        DbDataUtil dbDataUtil = new DbDataUtil();
        // Counts rows for the current NetID with the "0" status argument. A count of zero hides
        // the badge rather than showing 0.
        int count = dbDataUtil.querySaveCount(SharedPreUtil.read("NetID"), "0");
        dbDataUtil.close();
        if (count > 0) {
            binding.publicMenu.bageView.setVisibility(View.VISIBLE);
            binding.publicMenu.bageView.setBadgeCount(count);
        } else {
            binding.publicMenu.bageView.setVisibility(View.GONE);
        }
        // savedFragment is created in onCreate, so it exists whenever onResume reaches this line.
        // A saved tab that is not on screen is not reloaded here.
        if (savedFragment.isVisible) {
            savedFragment.search();
        }
    }

    private void initView() {
        taskFragment = new TaskFragment();
        taskFragment.setActivity(this);
        mFragmentList.add(taskFragment);
        savedFragment = new SavedFragment();
        savedFragment.setActivity(this);
        mFragmentList.add(savedFragment);
        submitedFragment = new SubmitedFragment();
        submitedFragment.setActivity(this);
        mFragmentList.add(submitedFragment);

        // Swiping keeps tabIndex in step with the pager. Only page selection matters, so the
        // scroll callbacks are left empty.
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                tabIndex = i;
                setTabMenu();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // With three pages, a limit of 2 keeps every fragment alive while switching, so their
        // flags and loaded data survive.
        binding.viewpager.setOffscreenPageLimit(2);
        binding.viewpager.setAdapter(new ViewPagerFragmentAdapter(getSupportFragmentManager(), mFragmentList));
        // Styles the strip for the initial tab 0 before any page event arrives.
        setTabMenu();

        binding.publicMenu.rlMenu1.setOnClickListener(listener);
        binding.publicMenu.rlMenu2.setOnClickListener(listener);
        binding.publicMenu.rlMenu3.setOnClickListener(listener);
        binding.rlMessage.setOnClickListener(listener);
        binding.rlMap.setOnClickListener(listener);
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_menu1:
                    selectTab(taskNew);
                    break;
                case R.id.rl_menu2:
                    selectTab(taskSave);
                    break;
                case R.id.rl_menu3:
                    selectTab(taskSubmitted);
                    break;
                case R.id.rl_message:
                    // A tap that isDoubleClick rejects opens nothing, so the screen does not open
                    // twice.
                    if (isDoubleClick())
                        return;
                    startActivityForResult(new Intent(MonitorInvestigationActivity.this, CeBaoMessageActivity.class), readMessage);
                    break;
                case R.id.rl_map:
                    if (isDoubleClick())
                        return;
                    startActivity(new Intent(MonitorInvestigationActivity.this, MonitorMapActivity.class));
                    break;
            }
        }
    };

    private void selectTab(int index) {
        // Tapping the tab already shown does nothing. Otherwise setCurrentItem also fires
        // onPageSelected, which sets tabIndex to the same value again.
        if (tabIndex != index) {
            tabIndex = index;
            setTabMenu();
            binding.viewpager.setCurrentItem(tabIndex);
        }
    }

    private void setTabMenu() {
        // Exactly one title is selected and one underline shown, chosen by tabIndex.
        binding.publicMenu.text1.setSelected(tabIndex == taskNew);
        binding.publicMenu.text2.setSelected(tabIndex == taskSave);
        binding.publicMenu.text3.setSelected(tabIndex == taskSubmitted);
        binding.publicMenu.line1.setVisibility(tabIndex == taskNew ? View.VISIBLE : View.GONE);
        binding.publicMenu.line2.setVisibility(tabIndex == taskSave ? View.VISIBLE : View.GONE);
        binding.publicMenu.line3.setVisibility(tabIndex == taskSubmitted ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The saved list and its badge are refreshed by onResume, which follows.
        if (requestCode == updateData && resultCode == RESULT_OK) {
            // The submitted counts reload now when that tab is showing, otherwise when it is
            // next opened.
            if (submitedFragment.isVisible && submitedFragment.isLoaded) {
                submitedFragment.loadData();
            } else {
                SubmitedFragment.needrefresd = true;
            }
        }
    }
}
