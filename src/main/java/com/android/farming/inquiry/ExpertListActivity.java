/*
 * Shows a titled screen whose ViewPager holds a single ExpertFragment, reusing the generic
 * one-pager layout. The fragment receives this activity through setActivity before it goes into
 * the list. The list is filled before ViewPagerFragmentAdapter is built from it, so the pager's
 * only page is that fragment.
 */
package com.android.farming.inquiry;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.R;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.fragment.main.ExpertFragment;

import java.util.ArrayList;
import java.util.List;

public class ExpertListActivity extends BaseActivity {

    ViewPager mViewPager;
    ExpertFragment expertFragment;
    FragmentManager mFragmentManager;
    List<Fragment> mFragmentList = new ArrayList<Fragment>();
    ViewPagerFragmentAdapter mViewPagerFragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_viewpager);
        initView();
    }

    private void initView(){
        // The title is set before the fragment and pager are created.
        initTileView("专家");
        expertFragment = new ExpertFragment();
        expertFragment.setActivity(this);
        mFragmentList.add(expertFragment);

        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mFragmentManager = getSupportFragmentManager();
        mViewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mViewPagerFragmentAdapter);
    }
}
