/*
 * Styles itself entirely in code as a rounded red label with centered white text, and
 * setBadgeCount updates text and visibility together in one call.
 */
package com.android.farming.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 未读数角标：红底白字的小圆标，数量为0时隐藏。
 */
public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        // The 9dp radius is half the 18dp minimum height, so the smallest badge is a full circle
        // and longer text stretches it into a pill.
        background.setCornerRadius(dp(9));
        background.setColor(Color.RED);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setMinWidth(dp(18));
        setMinHeight(dp(18));
        setPadding(dp(4), 0, dp(4), 0);
        setSingleLine(true);
    }

    public void setBadgeCount(int count) {
        // Counts above 99 read "99+"; zero or negative counts hide the view, although the text is
        // still set.
        setText(count > 99 ? "99+" : String.valueOf(count));
        setVisibility(count > 0 ? VISIBLE : GONE);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel, e.g. dp(9) at density 2.75 gives 24.75 + 0.5 = 25.25, which
        // becomes 25.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
