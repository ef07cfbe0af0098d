/*
 * Holds the root, title and value views of one overlay row.
 */
package com.android.farming.Activity.tool.watermark;

import android.view.View;
import android.widget.TextView;

public class WaterMarkView {
    public TextView textViewTitle;
    public TextView textViewValue;
    public View view;
}
