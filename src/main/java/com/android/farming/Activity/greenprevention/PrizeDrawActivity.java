/*
 * Sets the prize draw layout and a page title through the BaseActivity title helper and does
 * nothing else.
 */
package com.android.farming.Activity.greenprevention;

import android.os.Bundle;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;

public class PrizeDrawActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize_draw);
        initView();
    }

    private void initView() {
        initTileView("参与抽奖");
    }
}
