/*
 * Shows text with every occurrence of a search key colored red, treating null text as empty.
 */
package com.android.farming.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可把文字中的搜索关键字标红的TextView。
 */
public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 显示text，并把其中出现的每处key标红
     */
    public void setSpecifiedTextsColor(String text, String key) {
        if (text == null) text = "";
        SpannableString spannable = new SpannableString(text);
        // A null or empty key leaves the text plain; an empty key would also stop the loop below
        // from advancing.
        if (key != null && key.length() > 0) {
            int index = text.indexOf(key);
            while (index >= 0) {
                spannable.setSpan(new ForegroundColorSpan(Color.RED), index, index + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Matches do not overlap: "apple pie apple" with key "apple" is marked at 0..5 and
                // 10..15.
                index = text.indexOf(key, index + key.length());
            }
        }
        setText(spannable);
    }
}
