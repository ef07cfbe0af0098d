/*
 * Hosts the points statistics screen, with two tabs sharing one layout. Tab 1 (by type) is an
 * IntegralRecordTab, filtered either by the start and end date fields or by the all selector. Tab
 * 2 (by time) is an IntegralDateTab. Each tab object is created and loaded the first time its tab
 * is shown and afterwards is only shown or hidden, so switching back keeps the data loaded
 * earlier.
 */
package com.android.farming.Activity.integral;

import android.os.Bundle;
import android.view.View;

import com.android.farming.Activity.money.util.IntegralRecordTab;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityIntegralDetailBinding;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.ShowDatePicker;

import java.util.Date;

public class IntegralDetailActivity extends BaseActivity {

    public ActivityIntegralDetailBinding binding;

    ShowDatePicker showDatePicker;
    int index = 1;
    IntegralRecordTab integralRecordTab;
    IntegralDateTab integralDateTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIntegralDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_menu1:
                    if (index != 1) {
                        index = 1;
                        initTab();
                    }
                    break;
                case R.id.rl_menu2:
                    if (index != 2) {
                        index = 2;
                        initTab();
                    }
                    break;
                case R.id.tv_all:
                    // The all selector only acts when it is not already on. It empties both date
                    // fields before refreshing the record tab; picking a date through the dialog
                    // turns it off again.
                    if (!binding.tvAll.isSelected()) {
                        binding.tvAll.setSelected(true);
                        binding.etStart.setText("");
                        binding.etEnd.setText("");
                        integralRecordTab.refreshData();
                    }
                    break;
                case R.id.et_start:
                case R.id.tv_center:
                case R.id.et_end:
                case R.id.iv_select:
                case R.id.rl_date:
                    showDatePicker.showDialog(binding.etStart, binding.etEnd);
                    break;
            }
        }
    };

    private void initView() {
        initTileView("积分统计");
        findViewById(R.id.line_title).setVisibility(View.GONE);
        findViewById(R.id.rl_menu3).setVisibility(View.GONE);
        binding.publicMenu.text1.setText("按类型统计");
        binding.publicMenu.text2.setText("按时间统计");

        // After a date is picked, the all selector is turned off and the type tab is refreshed.
        // This assumes integralRecordTab already exists, which holds because initTab below creates
        // it while index is 1.
        showDatePicker = new ShowDatePicker(this, 3, new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                binding.tvAll.setSelected(false);
                integralRecordTab.refreshData();
            }
        });

        // The default range runs from January 1 of the current year to getAppointDate(-1). The
        // same strings are handed to the picker as its starting dates.
        binding.etStart.setText(DateTimeTool.year.format(new Date()) + "-01-01");
        binding.etEnd.setText(DateTimeTool.getAppointDate(-1));
        showDatePicker.setDefaultDate(binding.etStart.getText().toString(), binding.etEnd.getText().toString());
        // Runs before the listeners are attached. Because index is 1, it builds and loads the type
        // tab straight away.
        initTab();

        binding.publicMenu.rlMenu1.setOnClickListener(listener);
        binding.publicMenu.rlMenu2.setOnClickListener(listener);
        binding.publicMenu.rlMenu3.setOnClickListener(listener);
        binding.tvAll.setOnClickListener(listener);

        binding.etStart.setOnClickListener(listener);
        binding.tvCenter.setOnClickListener(listener);
        binding.etEnd.setOnClickListener(listener);
        binding.ivSelect.setOnClickListener(listener);
        binding.rlDate.setOnClickListener(listener);
    }

    private void initTab() {
        binding.publicMenu.text1.setSelected(index == 1);
        binding.publicMenu.text2.setSelected(index == 2);

        binding.publicMenu.line1.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        binding.publicMenu.line2.setVisibility(index == 2 ? View.VISIBLE : View.GONE);

        binding.viewType.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        binding.viewDate.setVisibility(index == 2 ? View.VISIBLE : View.GONE);

        // The null checks make each tab load only once; later switches only change visibility.
        if (index == 1 && integralRecordTab == null) {
            integralRecordTab = new IntegralRecordTab(this);
            integralRecordTab.refreshData();
        }

        // IntegralDateTab's constructor only sets up views and the date range, so its first fetch
        // is started here.
        if (index == 2 && integralDateTab == null) {
            integralDateTab = new IntegralDateTab(this);
            integralDateTab.getRecentIntegral();
        }
    }

}
