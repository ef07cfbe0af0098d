/*
 * Computes pesticide dilution with two independent forms. The upper form turns a dilution ratio
 * and a dose into the water needed; the lower form turns a ratio and an amount of water into the
 * dose needed. The two inputs of each form share one TextWatcher that recomputes after every edit
 * and writes into result labels that start blank. The two unit tabs affect only the lower form: a
 * switch changes unitType, reselects the tabs and recomputes the dose at once.
 */
package com.android.farming.Activity.tool;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityMixingWaterBinding;

/**
 * 配药兑水计算
 */
public class MixingWaterActivity extends BaseActivity {
    /**
     * Set in onCreate before initView reads any view through it.
     */
    ActivityMixingWaterBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMixingWaterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView(){
        initTileView(getIntent().getStringExtra("title"));
        binding.tvWaterTop1.setText("");
        binding.tvCenter.setText("");
        binding.tvWaterTop2.setText("");
        binding.tvYaoBottom.setText("");
        binding.etBeiTop.addTextChangedListener(textWatcher1);
        binding.etYaoTop.addTextChangedListener(textWatcher1);
        binding.etBeiBottom.addTextChangedListener(textWatcher2);
        binding.etWaterBottom.addTextChangedListener(textWatcher2);
        // Marks the first unit tab as selected to match the starting unitType of 1.
        binding.tvUnit1.setSelected(true);
        //标签1
        binding.tvUnit1.setOnClickListener(listener);
        //标签2
        binding.tvUnit2.setOnClickListener(listener);

    }
    /**
     * 输入变化时计算兑水量
     */
    TextWatcher textWatcher1=new TextWatcher() {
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
    /**
     * 输入变化时计算药量
     */
    TextWatcher textWatcher2=new TextWatcher() {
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
     * With 1, the lower form's water is taken in jin and multiplied by 500 before dividing; with
     * 2, the entered amount is divided as is.
     */
    int unitType=1;//默认毫升和斤的计算方式
    View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_unit1:
                    // Clicking the active tab again does nothing; a real change reselects the tabs
                    // and recomputes.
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
                default:
                    break;
            }
        }
    };
    /**
     * 兑水量=稀释倍数*药量,以毫升和斤显示
     */
    private void computeToWater(){
        String bottomValue1=binding.etBeiTop.getText().toString();
        String topValue1=binding.etYaoTop.getText().toString();
        // An empty field becomes "0", so a cleared input blanks the results through the zero check
        // below.
        if (bottomValue1.equals("")){
            bottomValue1="0";
        }
        if (topValue1.equals("")){
            topValue1="0";
        }
        double Value1=convertD(bottomValue1);
        double Value2=convertD(topValue1);
        // If either value is zero, all three result labels are cleared instead of showing a zero
        // result.
        if (Value1==0 || Value2==0){
            binding.tvWaterTop1.setText("");
            binding.tvCenter.setText("");
            binding.tvWaterTop2.setText("");
            return;
        }
        // The product is the water in millilitres, and dividing by 500 gives jin. For example,
        // ratio 1000 and dose 30 give 30000 and 60.
        double mengCount=Value1*Value2;
        String value1Str = dfTabArea.format(mengCount);
        String value2Str = dfTabArea.format(mengCount/500d);
        // The jin figure comes first, then the "or" label, then the millilitre figure. Each number
        // is followed by its unit in small grey text rendered through Html.fromHtml.
        binding.tvWaterTop1.setText(Html.fromHtml(String.format("%s <font color='#666666'><small>%s</small></font>", value2Str,"(斤)")));
        binding.tvCenter.setText("或");
        binding.tvWaterTop2.setText(Html.fromHtml(String.format("%s <font color='#666666'><small>%s</small></font>", value1Str,"(毫升)")));
    }

    /**
     * 药量=水量(按斤时乘以500)/稀释倍数
     */
    private void computeTopesticy(){
        String bottomValue1=binding.etBeiBottom.getText().toString();
        String topValue1=binding.etWaterBottom.getText().toString();
        if (bottomValue1.equals("")){
            bottomValue1="0";
        }
        if (topValue1.equals("")){
            topValue1="0";
        }
        double Value1=convertD(bottomValue1);
        double Value2=convertD(topValue1);
        // This check also keeps the division below from using a zero ratio.
        if (Value1==0 || Value2==0){
            binding.tvYaoBottom.setText("");
            return;
        }
        double mengCount=0;
        // In jin mode the water is first scaled by 500. For example, 15 at ratio 1000 gives
        // 15*500/1000 = 7.5, while in the other mode the same inputs give 0.015.
        if (unitType==1){//斤数
            mengCount=(Value2*500d)/Value1;
        }else{
            mengCount=Value2/Value1;//毫升数
        }
        String value1Str = dfTabArea.format(mengCount);
        // One label serves both modes, so the unit text reads grams or millilitres whichever tab
        // is selected.
        binding.tvYaoBottom.setText(Html.fromHtml(String.format("%s <font color='#666666'><small>%s</small></font>", value1Str,"(克或毫升)")));
    }
    /**
     * 初始化切换和回填参数
     */
    private void initTab() {
        // Reruns only the lower calculation, because the inputs already entered there now count in
        // a different unit; the upper form does not depend on unitType.
        binding.tvUnit1.setSelected(unitType == 1);
        binding.tvUnit2.setSelected(unitType == 2);
        computeTopesticy();
    }
}
