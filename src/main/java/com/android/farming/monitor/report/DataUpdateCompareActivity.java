/*
 * Screen that only inflates activity_data_update_compare on creation, with no further logic or
 * state of its own.
 */
package com.android.farming.monitor.report;

import android.os.Bundle;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;

public class DataUpdateCompareActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_update_compare);
    }
}
