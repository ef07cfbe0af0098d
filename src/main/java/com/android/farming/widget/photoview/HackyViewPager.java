/*
 * ViewPager whose interception step catches an IllegalArgumentException thrown by ViewPager,
 * prints it and declines to intercept that one event. The touch stream then goes on to the
 * children instead of ending the app.
 */
package com.android.farming.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 看图用的ViewPager：多点触摸时ViewPager可能抛出IllegalArgumentException，这里捕获掉。
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }
}
