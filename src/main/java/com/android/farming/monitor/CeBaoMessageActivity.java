/*
 * Shows a titled screen whose ViewPager holds one CebaoMessageFragment. onCreate sets the layout
 * and calls initView, which finds the pager, sets the title, builds the fragment list and attaches
 * an adapter over the support FragmentManager.
 */
package com.android.farming.monitor;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.R;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.monitor.fragment.CebaoMessageFragment;

import java.util.ArrayList;
import java.util.List;

public class CeBaoMessageActivity extends BaseActivity {

    /**
     * Backs the pager adapter; initView adds exactly one fragment to it.
     */
    List<Fragment> mFragmentList = new ArrayList<Fragment>();

    ViewPager viewpager;

    FragmentManager mFragmentManager;

    CebaoMessageFragment cebaoMessageFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ce_bao_message);
        initView();
    }


    private void initView() {
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        String strTitle = "测报提醒";
        initTileView(strTitle);

        cebaoMessageFragment = new CebaoMessageFragment();
        mFragmentList.add(cebaoMessageFragment);

        // The fragment receives this activity before the adapter is set, so the reference is
        // already in place when the pager adds the fragment.
        cebaoMessageFragment.setActivity(this);

        mFragmentManager = getSupportFragmentManager();
        ViewPagerFragmentAdapter fragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        viewpager.setAdapter(fragmentAdapter);
    }

}
