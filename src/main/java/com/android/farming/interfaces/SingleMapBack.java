/*
 * Callback that hands one MotionEvent back to its caller.
 */
package com.android.farming.interfaces;

import android.view.MotionEvent;

public interface SingleMapBack {
    void onResultBack(MotionEvent e);
}
