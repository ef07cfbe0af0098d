/*
 * Shows an InquiryNewFragment as the only page of a ViewPager, using the shared view-pager layout
 * with its title view hidden and a dark status bar. onCreate sets the layout before initView,
 * because initView looks up the title and pager views in that layout and builds the adapter over
 * the one-item fragment list.
 */
package com.android.farming.test;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.R;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.inquiry.InquiryNewFragment;
import com.android.farming.util.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

public class MyTestActivity extends BaseActivity {
    ViewPager mViewPager;
    List<Fragment> mFragmentList = new ArrayList<>();
    FragmentManager mFragmentManager;
    InquiryNewFragment inquiryNewFragment;
    ViewPagerFragmentAdapter mViewPagerFragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_viewpager);
        StatusBarCompat.setStatusBarDark(this);
        initView();
    }

    private void initView() {
        findViewById(R.id.title).setVisibility(View.GONE);
        inquiryNewFragment = new InquiryNewFragment();
        // The fragment is handed this activity directly, before the pager adapter attaches it.
        inquiryNewFragment.setActivity(this);
        mFragmentList.add(inquiryNewFragment);

        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mFragmentManager = getSupportFragmentManager();
        mViewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        // Keeps one page on each side alive; with a single fragment in the list there is nothing
        // else to retain.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mViewPagerFragmentAdapter);
    }
}
