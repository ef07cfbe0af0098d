/*
 * Dilution calculator screen with two independent calculations. The top pair of fields (bei and
 * yao) feeds computeToWater, which shows a water amount in both 斤 and 毫升. The bottom pair (bei and
 * water) feeds computeTopesticy, which shows an amount in 克或毫升. Each edit fires a TextWatcher that
 * recomputes only its own half. The unitType state, toggled by the two unit tabs, affects only the
 * bottom half, by deciding whether the water figure is first scaled by 500.
 */
package com.android.farming.Activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;

/**
 * 兑水用药计算
 */

public class MixingWaterActivity extends BaseActivity {
    @BindView(R.id.et_bei_top)
    EditText etBeiTop;
    @BindView(R.id.et_yao_top)
    EditText etYaoTop;
    @BindView(R.id.tv_water_top1)
    TextView tvWaterTop1;
    @BindView(R.id.tv_water_top2)
    TextView tvWaterTop2;
    @BindView(R.id.tv_yao_bottom)
    TextView tvYaoBottom;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.et_bei_bottom)
    EditText etBeiBottom;
    @BindView(R.id.et_water_bottom)
    EditText etWaterBottom;
    @BindView(R.id.tv_unit1)
    TextView tvUnit1;
    @BindView(R.id.tv_unit2)
    TextView tvUnit2;

    /**
     * Unit of the bottom water field: 1 selects tv_unit1 (斤) and 2 selects tv_unit2. initView
     * marks tvUnit1 as selected, so this starting value must stay 1 to match it.
     */
    int unitType = 1;// 1斤

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mixing_water);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The caller supplies the screen title as the "title" extra, and ToolActivity passes the
        // tool name here.
        final Intent intent = getIntent();
        initTileView(intent.getStringExtra("title"));
        // Result views start empty, so nothing shows until both inputs of a half are non-zero.
        tvWaterTop1.setText("");
        tvCenter.setText("");
        tvWaterTop2.setText("");
        tvYaoBottom.setText("");

        // Both top fields share one watcher, so editing either one recomputes the top result. The
        // watchers are field initializers, so they already exist when this runs.
        etBeiTop.addTextChangedListener(textWatcher1);
        etYaoTop.addTextChangedListener(textWatcher1);
        etBeiBottom.addTextChangedListener(textWatcher2);
        etWaterBottom.addTextChangedListener(textWatcher2);
        tvUnit1.setSelected(true);
    }

    TextWatcher textWatcher1 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            computeToWater();
        }
    };
    TextWatcher textWatcher2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            computeTopesticy();
        }
    };

    /**
     * 已知倍，要求几斤
     */
    private void computeToWater() {
        final String strBei = etBeiTop.getText().toString();
        final String strYao = etYaoTop.getText().toString();
        // Empty fields become "0" before conversion, so a cleared field yields zero and falls into
        // the blanking branch below.
        String strBei1 = strBei.equals("") ? "0" : strBei;
        String strYao1 = strYao.equals("") ? "0" : strYao;
        double bei = convertD(strBei1);
        double yao = convertD(strYao1);
        if (bei != 0 && yao != 0) {
            // Example: bei 1000 and yao 2 give 2000, which is shown through dfTabArea as 2000 (毫升)
            // and as 2000 / 500 = 4 (斤).
            double valueWater = bei * yao;
            final String str2 = dfTabArea.format(valueWater);
            final String str1 = dfTabArea.format(valueWater / 500f);
            // Html.fromHtml renders the unit suffix smaller and in grey after the number.
            tvWaterTop1.setText(Html.fromHtml(String.format("%s <font color='#666666'><small>%s</small></font>", str1, "(斤)")));
            tvCenter.setText("或");
            tvWaterTop2.setText(Html.fromHtml(String.format("%s <font color='#666666'><small>%s</small></font>", str2, "(毫升)")));
        } else {
            tvWaterTop1.setText("");
            tvCenter.setText("");
            tvWaterTop2.setText("");
        }
    }

    /**
     * 已知倍数和水量，求用药量
     */
    private void computeTopesticy() {
        final String strBei = etBeiBottom.getText().toString();
        final String strWater = etWaterBottom.getText().toString();
        String strBei1 = strBei.equals("") ? "0" : strBei;
        String strWater1 = strWater.equals("") ? "0" : strWater;
        double bei = convertD(strBei1);
        double water = convertD(strWater1);
        if (bei != 0 && water != 0) {
            // With unit 1 the water amount is in 斤 and is scaled by 500 before dividing; unit 2
            // uses the entered number as it is.
            if (unitType == 1) {
                water *= 500;
            }
            // bei is non-zero here, so the division is defined. Example: water 2 with unit 1
            // becomes 1000, and bei 1000 then gives 1 (克或毫升). With unit 2 the same inputs give
            // 0.002 before dfTabArea formatting.
            final double valueWater = water / bei;
            final String str2 = dfTabArea.format(valueWater);
            tvYaoBottom.setText(Html.fromHtml(String.format("%s <font color='#666666'><small>%s</small></font>", str2, "(克或毫升)")));
        } else {
            tvYaoBottom.setText("");
        }
    }

    @OnClick({R.id.tv_unit1, R.id.tv_unit2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_unit1://斤
                // Clicking the tab that is already selected does nothing; only an actual change
                // reruns initTab.
                if (unitType != 1) {
                    unitType = 1;
                    initTab();
                }
                break;
            case R.id.tv_unit2:
                if (unitType != 2) {
                    unitType = 2;
                    initTab();
                }
                break;
        }
    }

    /**
     * Updates the tab highlight to match unitType and recomputes just the bottom result, since the
     * top calculation does not use the unit.
     */
    private void initTab() {
        tvUnit1.setSelected(unitType == 1);
        tvUnit2.setSelected(unitType == 2);
        computeTopesticy();
    }
}
