/*
 * Feeds a FragmentPagerAdapter from a fixed list of fragments and a parallel list of tab titles. A
 * null fragment list is replaced with an empty one, giving zero pages. titleList needs an entry
 * for every page index, because getPageTitle reads it by position without a check.
 */
package com.android.farming.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 基本的fragmentAdapter
 *
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter{

    protected List<Fragment> mFragmentList;

    ArrayList<String> titleList;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList,ArrayList<String> titleList) {
        super(fm);
        mFragmentList = fragmentList == null ? new ArrayList<Fragment>() : fragmentList;
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the fragment instance held in the list; the pager takes the same object each
        // time this position is asked for.
        return isEmpty() ? null : mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return isEmpty() ? 0 : mFragmentList.size();
    }

    public boolean isEmpty() {
        return mFragmentList == null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
