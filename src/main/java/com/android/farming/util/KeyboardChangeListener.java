/*
 * Watches every layout pass of the activity's content view and tells a KeyBoardListener when the
 * soft keyboard opens or closes. The height hidden below the visible window frame decides the
 * state. showing remembers the last state, so only changes are reported.
 */
package com.android.farming.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘监听: tells when the soft keyboard of the activity opens or closes, and its height.
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyBoardListener {
        /**
         * @param isShow         true when the keyboard has just opened
         * @param keyboardHeight its height in pixels, 0 when it closed
         */
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    private final View contentView;
    private KeyBoardListener keyBoardListener;
    private boolean showing = false;

    public KeyboardChangeListener(Activity activity) {
        contentView = activity.findViewById(android.R.id.content);
        // Registered at construction, so layout passes before setKeyBoardListener only update
        // showing and are not reported.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyBoardListener(KeyBoardListener keyBoardListener) {
        this.keyBoardListener = keyBoardListener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        contentView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = contentView.getRootView().getHeight();
        // For example, a root height of 2000 and a visible bottom of 1200 give 800, which is above
        // 333, so the keyboard counts as shown; a 120-pixel navigation bar stays below that limit.
        int keyboardHeight = screenHeight - visible.bottom;
        // Less than a sixth of the screen is taken to be the navigation bar, not a keyboard.
        boolean show = keyboardHeight > screenHeight / 6;
        if (show == showing) {
            return;
        }
        showing = show;
        if (keyBoardListener != null) {
            keyBoardListener.onKeyboardChange(show, show ? keyboardHeight : 0);
        }
    }
}
