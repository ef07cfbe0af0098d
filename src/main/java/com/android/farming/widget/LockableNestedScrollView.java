/*
 * Both constructors only pass their arguments on, so it behaves exactly like NestedScrollView.
 */
package com.android.farming.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 相册详情底部弹出面板用的NestedScrollView。
 */
public class LockableNestedScrollView extends NestedScrollView {

    public LockableNestedScrollView(Context context) {
        super(context);
    }

    public LockableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
