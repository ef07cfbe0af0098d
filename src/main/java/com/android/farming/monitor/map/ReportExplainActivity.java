/*
 * Shows an explanation screen for coordinate import that only sets its layout and the title
 * 坐标导入说明.
 */
package com.android.farming.monitor.map;

import android.os.Bundle;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;

public class ReportExplainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_explain_activity);
        initView();
    }

    private void initView() {
        initTileView("坐标导入说明");
    }
}
