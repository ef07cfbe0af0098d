/*
 * A ScrollView that claims every touch gesture for itself, so its child views never receive touch
 * events, starting from the first down event.
 */
package com.android.farming.test;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class InterceptScrollView extends ScrollView {
    

    public InterceptScrollView(Context context) {
		super(context);
	}

	public InterceptScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public InterceptScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The superclass call still runs so ScrollView keeps its own drag tracking up to date; its
		// return value is discarded.
		super.onInterceptTouchEvent(ev);
        return true;
    }

}
