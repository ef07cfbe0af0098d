/*
 * Shows the activity_variety_reserve layout, with no data loading or event handling.
 */
package com.android.farming.Activity.query;

import android.os.Bundle;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;

public class VarietyReserveActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_variety_reserve);
    }

}
