/*
 * Shows text set in code but never takes focus or touches, so no keyboard appears.
 */
package com.android.farming.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 只用来显示选择结果的EditText：不获取焦点、不弹键盘，点击交给外层布局处理。
 */
public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context) {
        this(context, null);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
        setFocusableInTouchMode(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false means the view does not consume the touch, so it goes up to the parent's
        // listener.
        return false;
    }
}
