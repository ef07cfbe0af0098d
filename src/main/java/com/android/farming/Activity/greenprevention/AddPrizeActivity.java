/*
 * Shows a titled screen with three prize buttons that all open PrizeDrawActivity, routed by view
 * id through one shared click listener.
 */
package com.android.farming.Activity.greenprevention;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityAddPrizeBinding;

public class AddPrizeActivity extends BaseActivity {

    ActivityAddPrizeBinding binding;

    /**
     * All three button ids fall through to the same launch; clicks from any other view match no
     * case and do nothing.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_prize1:
                case R.id.btn_prize2:
                case R.id.btn_prize3:
                    startActivity(new Intent(AddPrizeActivity.this, PrizeDrawActivity.class));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddPrizeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    /**
     * The listener is attached only after onCreate has set the binding root as the content view,
     * so the binding fields already exist.
     */
    private void initView() {
        initTileView("参与活动");
        binding.btnPrize1.setOnClickListener(listener);
        binding.btnPrize2.setOnClickListener(listener);
        binding.btnPrize3.setOnClickListener(listener);
    }
}
