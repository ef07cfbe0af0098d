/*
 * Draws a tap-to-focus marker. startFocus moves the square view so its center sits on the touch
 * point and shows the parent container. A Handler chain then runs a 600 ms zoom-in and a 600 ms
 * zoom-out, swaps to the focused icon, and hides the container 300 ms later, 1.5 s in all.
 * setFrameLayout must be called before startFocus, and the view's layout params must be
 * FrameLayout.LayoutParams.
 */
package com.android.farming.Activity.tool.watermark.camera;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.android.farming.R;

public class FocusImageView extends AppCompatImageView {
    public FocusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusImageView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 保持对焦区域View为正方形
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    long delayMillis = 600;
    FrameLayout frameLayout;

    public void setFrameLayout(FrameLayout frameLayout) {
        this.frameLayout = frameLayout;
    }

    public void startFocus(float x, float y) {
        // Margins use the current size: a touch at x 500 with width 120 gives leftMargin 440.
        // Before the first layout the size is 0, so the corner lands on the touch point.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();

        // 使对焦区域中心放在触摸点
        params.topMargin = (int) (y - getHeight() / 2);
        params.leftMargin = (int) (x - getWidth() / 2);
        setLayoutParams(params);
        frameLayout.setVisibility(VISIBLE);
        setImageResource(R.mipmap.icon_focus);
        // Created on the first focus and reused; zoomIn, zoomOut and setFocusOn all post through
        // it.
        if(mHandler == null)
            mHandler = new Handler();
        zoomIn();
    }

    private Handler mHandler;

    private void zoomIn() {
        ScaleAnimation animation = new ScaleAnimation(
                0.5f, 1f,
                0.5f, 1f,
                getWidth() / 2f, getHeight() / 2f);
        animation.setDuration(delayMillis);
        // fillAfter keeps the end scale until the next animation starts, so the marker stays full
        // size between the two steps.
        animation.setFillAfter(true);
        startAnimation(animation);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                zoomOut();
            }
        }, delayMillis);
    }

    private void zoomOut() {
        ScaleAnimation animation = new ScaleAnimation(
                1, 0.5f,
                1, 0.5f,
                getWidth() / 2f, getHeight() / 2f);
        animation.setDuration(delayMillis);
        animation.setFillAfter(true);
        startAnimation(animation);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setFocusOn();
            }
        }, delayMillis);
    }

    private void setFocusOn() {
        setImageResource(R.mipmap.icon_focus_on);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                frameLayout.setVisibility(GONE);
            }
        },300);
    }
}
