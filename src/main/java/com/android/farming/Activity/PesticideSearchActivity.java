/*
 * Hosts five search filter pages in a ViewPager under a row of five tab headers, and keeps the
 * highlighted header and the visible page in step. initFragmetList must run before initView,
 * because the pager adapter is built over mFragmentList. tabIndex is the shared state: a header
 * click sets it and calls setTabView, which recolours the headers and moves the pager. A swipe
 * reaches onPageSelected, which sets it and calls the same method.
 */
package com.android.farming.Activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.farming.R;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.fragment.pesticideSearch.DosageFormFragment;
import com.android.farming.fragment.pesticideSearch.DrugClassesFragment;
import com.android.farming.fragment.pesticideSearch.EffectiveDateFragment;
import com.android.farming.fragment.pesticideSearch.HolderFragment;
import com.android.farming.fragment.pesticideSearch.MedicinesFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 农药查询
 *
 */

public class PesticideSearchActivity extends BaseActivity {
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    @BindView(R.id.tv_chongzhi)
    TextView tvChongzhi;
    @BindView(R.id.tv_chaxun)
    TextView tvChaxun;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.v4)
    View v4;
    @BindView(R.id.v5)
    View v5;
    private MedicinesFragment medicinesFragment;
    private DrugClassesFragment drugClassesFragment;
    private DosageFormFragment dosageFormFragment;
    private HolderFragment holderFragment;
    /**
     * Public, unlike the other four page fields, so code outside this class can reach this page
     * directly.
     */
    public EffectiveDateFragment effectiveDateFragment;

    private ViewPager mViewPager;
    private FragmentManager mFragmentManager;
    private ViewPagerFragmentAdapter mViewPagerFragmentAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Each constant is both a tab index and a position in mFragmentList, so the add order in
     * initFragmetList must match: medicinesFragment 0, drugClassesFragment 1, dosageFormFragment
     * 2, holderFragment 3, effectiveDateFragment 4.
     */
    private final int nameIndex = 0, leixingIndex = 1, jixingIndex = 2, chiyouIndex = 3, riqiIndex = 4;
    private int tabIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pesticide_recog_search);
        ButterKnife.bind(this);
        initFragmetList();
        initView();
    }

    public void initFragmetList() {
        medicinesFragment = new MedicinesFragment();
        // Each page gets a reference back to this activity before it is added, in the order the
        // index constants assume.
        medicinesFragment.setActivity(PesticideSearchActivity.this);
        mFragmentList.add(medicinesFragment);
        drugClassesFragment = new DrugClassesFragment();
        drugClassesFragment.setActivity(PesticideSearchActivity.this);
        mFragmentList.add(drugClassesFragment);
        dosageFormFragment = new DosageFormFragment();
        dosageFormFragment.setActivity(PesticideSearchActivity.this);
        mFragmentList.add(dosageFormFragment);
        holderFragment = new HolderFragment();
        holderFragment.setActivity(PesticideSearchActivity.this);
        mFragmentList.add(holderFragment);
        effectiveDateFragment = new EffectiveDateFragment();
        effectiveDateFragment.setActivity(PesticideSearchActivity.this);
        mFragmentList.add(effectiveDateFragment);
    }

    private void initView() {
        initTileView("农药查询筛选");

        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mFragmentManager = getSupportFragmentManager();
        mViewPager.addOnPageChangeListener(pageChangeListener);
        mViewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        // A limit of 5 covers the four pages beside the current one, so all five fragments stay
        // created and keep their state while the user switches tabs.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(mViewPagerFragmentAdapter);
        mViewPager.setCurrentItem(tabIndex);
    }

    /**
     * Exactly one header, the one at tabIndex, gets a half_base background and a button_press
     * marker view; the other four go white. Example: tabIndex 2 highlights ll3 and v3.
     */
    private void setTabView() {
        //农药名称
        if (tabIndex == nameIndex) {
            ll1.setBackgroundResource(R.color.half_base);
            v1.setBackgroundResource(R.color.button_press);
        } else {
            ll1.setBackgroundResource(R.color.white);
            v1.setBackgroundResource(R.color.white);
        }
        //农药类别
        if (tabIndex == leixingIndex) {
            ll2.setBackgroundResource(R.color.half_base);
            v2.setBackgroundResource(R.color.button_press);
        } else {
            ll2.setBackgroundResource(R.color.white);
            v2.setBackgroundResource(R.color.white);
        }
        //剂型
        if (tabIndex == jixingIndex) {
            ll3.setBackgroundResource(R.color.half_base);
            v3.setBackgroundResource(R.color.button_press);
        } else {
            ll3.setBackgroundResource(R.color.white);
            v3.setBackgroundResource(R.color.white);
        }
        //持有人
        if (tabIndex == chiyouIndex) {
            ll4.setBackgroundResource(R.color.half_base);
            v4.setBackgroundResource(R.color.button_press);
        } else {
            ll4.setBackgroundResource(R.color.white);
            v4.setBackgroundResource(R.color.white);
        }

        //有效日期
        if (tabIndex == riqiIndex) {
            ll5.setBackgroundResource(R.color.half_base);
            v5.setBackgroundResource(R.color.button_press);
        } else {
            ll5.setBackgroundResource(R.color.white);
            v5.setBackgroundResource(R.color.white);
        }
        // When reached from onPageSelected, tabIndex already equals the page being shown, so this
        // targets the page that is already selected.
        mViewPager.setCurrentItem(tabIndex);
    }

    @OnClick({R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.tv_chongzhi, R.id.tv_chaxun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_1:
                //农药名称
                if (tabIndex != nameIndex) {
                    tabIndex = nameIndex;
                    setTabView();
                }
                break;
            case R.id.ll_2:
                //农药类别
                if (tabIndex != leixingIndex) {
                    tabIndex = leixingIndex;
                    setTabView();
                }
                break;
            case R.id.ll_3:
                //剂型
                if (tabIndex != jixingIndex) {
                    tabIndex = jixingIndex;
                    setTabView();
                }
                break;
            case R.id.ll_4:
                //持有人
                if (tabIndex != chiyouIndex) {
                    tabIndex = chiyouIndex;
                    setTabView();
                }
                break;
            case R.id.ll_5:
                //有效日期
                if (tabIndex != riqiIndex) {
                    tabIndex = riqiIndex;
                    setTabView();
                }
                break;
            case R.id.tv_chongzhi://重置
                break;
            case R.id.tv_chaxun://查询
                break;
        }
    }

    /**
     * Only page selection matters here; the scroll callbacks are left empty.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
            tabIndex = i;
            setTabView();
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };
}
