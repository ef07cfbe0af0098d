/*
 * Screen with a title, two time text views and an input box. Clicks on the query view go to
 * onClick, which is registered by hand in initView. Clicks on the start and end time views go to
 * onViewClicked through the generated ButterKnife binding.
 */
package com.android.farming.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;

public class NyFeiQiWuHuiShouJiLuActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.et_input)
    EditText etInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ny_fei_qi_wu_hui_shou_ji_lu);
        // Binding must follow setContentView, because the generated binding looks up start_time,
        // end_time and et_input in the inflated layout and throws if any of them is missing.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        initTileView("农药废弃物回收记录");
        // The query view has no @OnClick binding, so its clicks reach onClick below rather than
        // onViewClicked.
        findViewById(R.id.cha_xun).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cha_xun:
                break;
        }
    }

    /**
     * @param view 选择时间
     */
    @OnClick({R.id.start_time, R.id.end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_time:
                break;
            case R.id.end_time:
                break;
        }
    }
}
