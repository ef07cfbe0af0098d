/*
 * Scroller that ignores the duration its caller passes and always uses mScrollDuration, 1000 ms
 * until changed. initViewPagerScroll installs it into a ViewPager so that every page change
 * animates with that duration.
 */
package com.android.farming.widget;

import android.content.Context;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * 设置ViewPager翻页动画时长的Scroller。
 */
public class ViewPagerScroller extends Scroller {

    private int mScrollDuration = 1000;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public void setScrollDuration(int duration) {
        this.mScrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    /**
     * 用本Scroller替换ViewPager内部的mScroller
     */
    public void initViewPagerScroll(ViewPager viewPager) {
        try {
            // Reaches the pager's private field by reflection. On any failure the stack trace is
            // printed and the pager keeps its own Scroller.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
