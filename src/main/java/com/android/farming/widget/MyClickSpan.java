/*
 * A ClickableSpan that draws in a given color without underline and reports its own text to a
 * callback. The static helper applies one span to each occurrence of each key.
 */
package com.android.farming.widget;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.android.farming.interfaces.ResultBack;

/**
 * 可点击的高亮文字，点击时回传被点的文字。
 */
public class MyClickSpan extends ClickableSpan {

    private String text;
    private int color;
    private ResultBack resultBack;

    public MyClickSpan(String text, int color, ResultBack resultBack) {
        this.text = text;
        this.color = color;
        this.resultBack = resultBack;
    }

    @Override
    public void onClick(View widget) {
        if (resultBack != null) {
            resultBack.onResultBack(text);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        // The color replaces the default link color.
        ds.setUnderlineText(false);
    }

    /**
     * 把text中出现的每个keys设为color颜色并可点击，点击时回传该key
     */
    public static void setTextHighLightWithClick(TextView textView, String text, String[] keys, int color, ResultBack resultBack) {
        SpannableString spannable = new SpannableString(text);
        for (String key : keys) {
            // Empty keys are skipped because indexOf("") returns the same index every time, so the
            // loop would never advance.
            if (key == null || key.length() == 0) continue;
            int index = text.indexOf(key);
            while (index >= 0) {
                spannable.setSpan(new MyClickSpan(key, color, resultBack), index, index + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search restarts after the match, so occurrences do not overlap: "aa" in
                // "aaa" is marked only at 0.
                index = text.indexOf(key, index + key.length());
            }
        }
        textView.setText(spannable);
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
