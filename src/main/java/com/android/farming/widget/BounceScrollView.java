/*
 * Moves the single child by translationY while the user drags past the top or bottom edge, and
 * animates it back on release. The last touch Y is shared between the intercept and touch handlers
 * so each move step sees a fresh delta.
 */
package com.android.farming.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 到顶或到底后继续拖动时内容跟随移动，松手后回弹的ScrollView。
 */
public class BounceScrollView extends ScrollView {

    private float lastY;

    public BounceScrollView(Context context) {
        super(context);
    }

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // ACTION_DOWN often goes to a child rather than to onTouchEvent, so recording Y here keeps
        // the first move after an intercept from using a stale lastY.
        lastY = ev.getY();
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View inner = getChildCount() > 0 ? getChildAt(0) : null;
        if (inner != null) {
            float translation = inner.getTranslationY();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dy = ev.getY() - lastY;
                    lastY = ev.getY();
                    // This is how far the content can scroll, e.g. a 1500px child in a 1000px view
                    // gives 500; it is 0 when the child fits.
                    int maxScroll = Math.max(0, inner.getHeight() - getHeight());
                    if (translation != 0 || (getScrollY() == 0 && dy > 0) || (getScrollY() >= maxScroll && dy < 0)) {
                        // 超出边界时内容只跟随一半的距离，拖回原位后恢复正常滚动
                        float next = translation + dy / 2;
                        // If a drag back crosses the rest position, e.g. translation 10 with dy
                        // -30 gives -5, next is clamped to 0 so the content stops instead of
                        // overshooting to the other edge.
                        if (translation != 0 && Math.signum(next) != Math.signum(translation)) {
                            next = 0;
                        }
                        inner.setTranslationY(next);
                        // While the content is displaced the event is consumed so ScrollView does
                        // not also scroll; at 0 it falls through and normal scrolling resumes.
                        if (next != 0) {
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (translation != 0) {
                        // Releasing from any offset animates back to 0 over 200 ms.
                        inner.animate().translationY(0).setDuration(200).start();
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
