/*
 * Feeds a ViewPager from a list of fragments that can be added or removed at runtime. Each
 * fragment is paired with an id from a counter that only grows, and getItemId returns that id.
 * FragmentPagerAdapter uses the id to tag and find fragments, so a new fragment at a reused
 * position is not mixed up with the old one. getItemPosition returns POSITION_NONE, so each
 * notifyDataSetChanged makes the pager rebuild all its pages.
 */
package com.android.farming.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 动态修改fragment内容
 */

public class UpdatePageAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Kept in step with mFragmentList: index i holds the id of the fragment at position i.
     */
    public List<Integer> mItemIdList = new ArrayList<>();
    private FragmentManager mFm;
    /**
     * Not reset by delAllPage, so within one adapter an id is never handed out twice.
     */
    private int id = 0;

    public UpdatePageAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        mFm = fm;
        for (Fragment fragment : list) {
            mFragmentList.add(fragment);
            mItemIdList.add(Integer.valueOf(id++));
        }

    }

    /** 增加页面*/
    public void addPage(Fragment fragment) {
        mFragmentList.add(fragment);
        mItemIdList.add(Integer.valueOf(id++));
        notifyDataSetChanged();
    }

    /** 删除所有页面 */
    public void delAllPage() {
        for (Fragment fragment : mFragmentList) {
            mFm.beginTransaction().detach(fragment);
        }
        mFragmentList.clear();
        mItemIdList.clear();
        notifyDataSetChanged();
    }

    /** 删除某页面 */
    public void delPage(int position) {
        mFragmentList.remove(position);
        // remove(int) removes by index here, not by Integer value, so both lists drop the same
        // position.
        mItemIdList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {

        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public long getItemId(int position) {
        return mItemIdList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
