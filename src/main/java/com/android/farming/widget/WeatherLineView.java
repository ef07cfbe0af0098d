/*
 * Custom View that adds nothing to View beyond the constructors used from code and from layout
 * XML.
 */
package com.android.farming.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 天气列表项中的温度折线视图。
 */
public class WeatherLineView extends View {

    public WeatherLineView(Context context) {
        super(context);
    }

    public WeatherLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
