/*
 * Top-sliding drawer container: the last child is hidden once inflation ends, slides down from
 * above its own top edge when opened, and slides back up before being hidden again. isOpen changes
 * before each animation starts. That makes repeated open or close calls no-ops and lets the close
 * end action detect a reopen. A touch-down below the open drawer closes it.
 */
package com.android.farming.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 从顶部滑下的抽屉布局：最后一个子View是抽屉，开始时收起；
 * openDrawerView()滑出，closeDrawer()或点击抽屉外区域收回。
 */
public class VerticalDrawerLayout extends FrameLayout {

    private static final int DURATION = 250;
    private boolean isOpen = false;

    public VerticalDrawerLayout(Context context) {
        super(context);
    }

    public VerticalDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View drawer = getDrawerView();
        if (drawer != null) {
            drawer.setVisibility(GONE);
        }
    }

    /**
     * The child with the highest index, which FrameLayout draws on top, or null when the layout
     * has no children.
     */
    private View getDrawerView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    public void openDrawerView() {
        final View drawer = getDrawerView();
        if (drawer == null || isOpen) return;
        isOpen = true;
        drawer.setVisibility(VISIBLE);
        // The drawer was GONE, so it has no height until the next layout pass. Posting delays
        // reading getHeight until then; reading it now would give a start offset of 0 and no
        // visible slide.
        drawer.post(new Runnable() {
            @Override
            public void run() {
                drawer.setTranslationY(-drawer.getHeight());
                drawer.animate().translationY(0).setDuration(DURATION).start();
            }
        });
    }

    public void closeDrawer() {
        final View drawer = getDrawerView();
        if (drawer == null || !isOpen) return;
        isOpen = false;
        drawer.animate().translationY(-drawer.getHeight()).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                // If openDrawerView ran during the slide-up, isOpen is true again and the drawer
                // stays visible.
                if (!isOpen) {
                    drawer.setVisibility(GONE);
                }
            }
        }).start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View drawer = getDrawerView();
        // getBottom is the drawer's laid-out edge and ignores translationY. Any tap below it
        // counts, and returning true keeps that down event from reaching the children.
        if (isOpen && drawer != null && event.getAction() == MotionEvent.ACTION_DOWN
                && event.getY() > drawer.getBottom()) {
            closeDrawer();
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }
}
