/*
 * ScrollView that declines to take over a gesture once its horizontal travel from the down point
 * exceeds its vertical travel, so a horizontally scrolling child keeps it.
 */
package com.android.farming.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 只拦截竖向滑动的ScrollView，横向滑动留给里面的HorizontalScrollView。
 */
public class VerticalScrollView extends ScrollView {

    private float downX;
    private float downY;

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Ties, including no movement yet, fall through to ScrollView's own decision.
                if (Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
