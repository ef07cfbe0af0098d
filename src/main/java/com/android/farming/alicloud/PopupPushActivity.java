/*
 * Inflates activity_popup_push and binds it with ButterKnife. The only behaviour is the back
 * control, which finishes the activity.
 */
package com.android.farming.alicloud;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;

/**
 * Screen a push notification opens from the system tray; rl_back closes it.
 */
public class PopupPushActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup_push);
        ButterKnife.bind(this);
    }

    /**
     * ButterKnife wires this method to rl_back during the bind call in onCreate.
     */
    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
