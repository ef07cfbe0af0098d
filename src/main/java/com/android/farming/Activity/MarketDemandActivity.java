/*
 * Runs the 市场 screen as four tabs on one pager. A custom menu row and the pager stay in step
 * through the shared tabIndex: a menu click or a swipe sets tabIndex, then setTab marks the menu
 * and moves the pager. On every resume the three list tabs reload if their views exist. Results
 * from publishing or from a detail screen are routed to the list on screen.
 */
package com.android.farming.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityNomalViewPagerBinding;
import com.android.farming.entity.MarkeEntity;
import com.android.farming.fragment.MarketFargment;
import com.android.farming.fragment.MarketTrendFragment;
import com.android.farming.fragment.MyMarketDemandFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 市场: supply offers, purchase requests, the price trend and the user's own offers, one tab each.
 * Publishing (AddMarketSupplyActivity) sets SupplyRefres or LookingRefres; the list of that kind
 * reloads when this screen shows again. A detail screen (4001) sends back the changed entry.
 */
public class MarketDemandActivity extends BaseActivity {

    /**
     * Set after a supply (SupplyRefres) or purchase (LookingRefres) offer was published; the list of
     * that kind clears the flag when it reloads.
     */
    public static boolean SupplyRefres = false;
    public static boolean LookingRefres = false;

    /**
     * Pager positions, matching the order of initFragmentList and of the menu names.
     */
    private final int supplyIndex = 0, lookingIndex = 1, trendIndex = 2, mineIndex = 3;

    ActivityNomalViewPagerBinding binding;
    private int tabIndex = supplyIndex;
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Two instances of one list class. The second argument of setActivity tells them apart: 1 on
     * the supply tab and 2 on the purchase tab.
     */
    private MarketFargment supplyFragment, lookingFragment;
    private MarketTrendFragment trendFragment;
    private MyMarketDemandFragment mineFragment;
    private TextView[] texts;
    private TextView[] lines;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNomalViewPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initTileView("市场");
        initFragmentList();
        initView();
    }

    private void initFragmentList() {
        supplyFragment = new MarketFargment();
        supplyFragment.setActivity(this, 1);
        mFragmentList.add(supplyFragment);
        lookingFragment = new MarketFargment();
        lookingFragment.setActivity(this, 2);
        mFragmentList.add(lookingFragment);
        trendFragment = new MarketTrendFragment();
        trendFragment.setActivity(this);
        mFragmentList.add(trendFragment);
        mineFragment = new MyMarketDemandFragment();
        mineFragment.setActivity(this, "1");
        mFragmentList.add(mineFragment);
    }

    private void initView() {
        // texts, lines and menus are parallel arrays indexed by tab, 0 to 3.
        texts = new TextView[]{binding.viewMenu.text1, binding.viewMenu.text2, binding.viewMenu.text3, binding.viewMenu.text4};
        lines = new TextView[]{binding.viewMenu.line1, binding.viewMenu.line2, binding.viewMenu.line3, binding.viewMenu.line4};
        String[] names = {"供应", "求购", "行情", "我的"};
        View[] menus = {binding.viewMenu.rlMenu1, binding.viewMenu.rlMenu2, binding.viewMenu.rlMenu3, binding.viewMenu.rlMenu4};
        for (int i = 0; i < menus.length; i++) {
            texts[i].setText(names[i]);
            // Copied into a final local so each listener keeps its own tab index.
            final int index = i;
            menus[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click on the tab already shown does nothing.
                    if (tabIndex != index) {
                        tabIndex = index;
                        setTab();
                    }
                }
            });
        }
        // The shared menu layout has a fifth slot, which this screen leaves unused.
        binding.viewMenu.rlMenu5.setVisibility(View.GONE);
        // With four pages, a limit of 3 keeps every fragment alive.
        binding.viewpager.setOffscreenPageLimit(3);
        binding.viewpager.setAdapter(new ViewPagerFragmentAdapter(getSupportFragmentManager(), mFragmentList));
        binding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe also updates tabIndex. setTab's setCurrentItem then targets the page
                // already shown.
                tabIndex = position;
                setTab();
            }
        });
        setTab();
    }

    private void setTab() {
        for (int i = 0; i < texts.length; i++) {
            texts[i].setSelected(i == tabIndex);
            lines[i].setVisibility(i == tabIndex ? View.VISIBLE : View.GONE);
        }
        binding.viewpager.setCurrentItem(tabIndex);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The lists exist once their views were built; before that they load on first show.
        if (supplyFragment.getView() != null) {
            supplyFragment.refresh();
        }
        // The trend tab is not reloaded here; only the three lists are.
        if (lookingFragment.getView() != null) {
            lookingFragment.refresh();
        }
        if (mineFragment.getView() != null) {
            mineFragment.refresh();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 3001: published from the user's own list.
        if (requestCode == 3001) {
            mineFragment.Refresh();
        }
        // 4001: back from a detail screen with the entry and its position in the list shown.
        if (requestCode == 4001 && data != null && data.getExtras() != null) {
            Bundle bundle = data.getExtras();
            MarkeEntity entity = (MarkeEntity) bundle.getSerializable("MarkeEntity");
            // Defaults to 0 when the bundle has no position.
            int position = bundle.getInt("position");
            if (entity == null) {
                return;
            }
            // Sent to the list on screen; on the trend tab the entry is dropped.
            if (tabIndex == supplyIndex) {
                supplyFragment.updtaeDataStatue(entity, position);
            } else if (tabIndex == lookingIndex) {
                lookingFragment.updtaeDataStatue(entity, position);
            } else if (tabIndex == mineIndex) {
                mineFragment.updtaeDataStatue(entity, position);
            }
        }
    }
}
