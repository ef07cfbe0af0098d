/*
 * Adds nothing to AppCompatRadioButton and only forwards the three standard view constructors; the
 * Context and AttributeSet one is the one layout inflation uses.
 */
package com.android.farming.entity;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * Radio button declared in custom form layouts (view_item_tab5).
 */
public class RadioButtonByCustom extends AppCompatRadioButton {

    public RadioButtonByCustom(Context context) {
        super(context);
    }

    public RadioButtonByCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadioButtonByCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
