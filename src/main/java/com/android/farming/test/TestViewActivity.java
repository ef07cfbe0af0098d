/*
 * Displays the test-view layout and sets its title through the base activity's initTileView, after
 * the layout is in place.
 */
package com.android.farming.test;

import android.os.Bundle;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;

public class TestViewActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_view);
        initTileView("病虫问诊");
    }
}
