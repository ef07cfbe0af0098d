/*
 * Shows one Require record passed as the Serializable "require" extra. Its images go into a grid
 * through MediaShowAdapter, and its plant, variety, disease, area, address and description fields
 * fill the matching text views. Tapping the call row dials the record's TelPhone.
 */
package com.android.farming.Activity;

import android.os.Bundle;
import android.view.View;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityRequireDetailBinding;
import com.android.farming.entity.Require;
import com.android.farming.monitor.adapter.MediaShowAdapter;

public class RequireDetailActivity extends BaseActivity {
    ActivityRequireDetailBinding binding;
    /**
     * Set in onCreate and again in initView from the same extra, then dereferenced with no null
     * check, so the activity needs that extra to be present.
     */
    private Require require;
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_call:
                    callPhone(require.TelPhone);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRequireDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        require = (Require) getIntent().getSerializableExtra("require");
        initView();
    }

    private void initView() {
        initTileView("需求详情");
        require = (Require) getIntent().getSerializableExtra("require");
        // The adapter receives the record's own imgList, not a separate list.
        MediaShowAdapter mediaShowAdapter = new MediaShowAdapter(this, require.imgList);
        binding.gridView.setAdapter(mediaShowAdapter);
        binding.etPlant.setText(require.PlantName);
        binding.etVer.setText(require.VarietyName);
        binding.etDesname.setText(require.DiseasesName);
        binding.etArea.setText(require.Area);
        binding.etAddress.setText(require.Address);
        binding.etDes.setText(require.Description);
        binding.llCall.setOnClickListener(listener);
        binding.llChart.setOnClickListener(listener);
    }
}
