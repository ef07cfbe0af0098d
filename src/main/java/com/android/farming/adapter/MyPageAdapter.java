/*
 * Feeds a ViewPager from a mutable list of fragments that can be added, removed one at a time or
 * all cleared. A parallel list assigns each fragment an id from a counter that only grows, so an
 * id is never reused even after deletions. Example: two initial pages get ids 0 and 1, addPage
 * gives 2, delPage(0) leaves [1, 2], and the next addPage gives 3. getItemId returns these ids, so
 * a new fragment at an old position gets a fresh id, and getItemPosition reports removed fragments
 * as gone after notifyDataSetChanged.
 */
package com.android.farming.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();
    public List<Integer> mItemIdList = new ArrayList<Integer>();
    private int id = 0;
    private FragmentManager mFm;

    public MyPageAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        mFm = fm;
        for (Fragment fragment : fragmentList) {
            mFragmentList.add(fragment);
            mItemIdList.add(id++);
        }
    }

    public void addPage(Fragment page) {
        mFragmentList.add(page);
        mItemIdList.add(id++);
        this.notifyDataSetChanged();
    }

    /**
     * Both lists are cleared together after the detaches so fragment and id entries stay aligned.
     */
    public void delAllPage() {
        for (Fragment fragment : mFragmentList) {
            // Each detach is committed so the fragment leaves the container.
            mFm.beginTransaction().detach(fragment).commit();
        }
        mFragmentList.clear();
        mItemIdList.clear();
        this.notifyDataSetChanged();
    }

    public void delPage(int item) {
        // Both remove calls take an int index; for the Integer list this picks List.remove(int),
        // removing by position rather than by value.
        mFragmentList.remove(item);
        mItemIdList.remove(item);
        this.notifyDataSetChanged();
    }

    /**
     * The parameter is a page position, not one of the ids in mItemIdList.
     */
    public Fragment getItem(int id) {
        return mFragmentList.get(id);
    }

    public int getCount() {
        return mFragmentList.size();
    }

    /**
     * Only pages removed from the list are destroyed; pages leaving the offscreen range are kept.
     */
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (!mFragmentList.contains(object)) {
            super.destroyItem(container, position, object);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Fragments still in the list keep their default position, while ones removed by delPage
        // or delAllPage return POSITION_NONE so the pager drops them on the next
        // notifyDataSetChanged.
        if (object instanceof Fragment) {
            if (mFragmentList.contains(object)) {
                return super.getItemPosition(object);
            } else {
                return POSITION_NONE;
            }
        }

        return super.getItemPosition(object);
    }

    public long getItemId(int position) {
        // Returns the stable id for this position.
        return mItemIdList.get(position);
    }

}
