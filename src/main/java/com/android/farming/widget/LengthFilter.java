/*
 * Checks the whole text as it would look after each edit and rejects edits that leave too many
 * digits after the first dot.
 */
package com.android.farming.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制小数位数的输入过滤器，小数点后超过length位的输入不接受。
 */
public class LengthFilter implements InputFilter {

    private int length;

    public LengthFilter(int length) {
        this.length = length;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int dot = result.indexOf(".");
        // With length 2, typing 5 after "3.14" gives "3.145": 5 - 1 - 1 = 3 > 2, so the edit is
        // rejected. Returning the replaced span keeps the text unchanged, and null accepts the
        // edit.
        if (dot >= 0 && result.length() - dot - 1 > length) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
