/*
 * Shows the user's farm list by putting a single FarmingFragment in a view pager, and routes the
 * results of child screens back to that fragment. A result with request code 5001 refreshes the
 * list whatever the result code is. With RESULT_OK, code 2001, which FarmUtil.toFarmDetail uses,
 * deletes or updates the entry at the returned position, and code 2002 reruns the search from 0.
 */
package com.android.farming.farmfield;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityFarmListBinding;
import com.android.farming.entity.Farming;
import com.android.farming.fragment.main.FarmingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 田块列表界面
 */

public class FarmListActivity extends BaseActivity {
    ActivityFarmListBinding binding;
    FarmingFragment farmingFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFarmListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume. The fragment always exists here because onCreate builds it
        // in initView.
        if (farmingFragment.isVisible) {
            farmingFragment.dismissNoField();
        }
        super.onResume();
    }

    private void initView() {
        initTileView("我的田块");
        List<Fragment> fragmentList = new ArrayList<>();
        farmingFragment = new FarmingFragment();
        farmingFragment.setActivity(this);
        fragmentList.add(farmingFragment);
        // The adapter holds only the farm fragment, so the pager has a single page.
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList);
        binding.viewpager.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The refresh does not depend on the result code, so it also runs after a cancelled
        // result.
        if (requestCode == 5001) {//刷新列表
            farmingFragment.refresh();
        }
        if (resultCode ==  RESULT_OK) {
            if (requestCode == 2001 && data != null) {
                Bundle bundle = data.getExtras();
                // getInt returns 0 when no position extra is present, so the first entry is
                // affected in that case.
                int position = bundle.getInt("position");
                boolean isDelete = bundle.getBoolean("delete");

                if (isDelete) {
                    farmingFragment.delete(position);
                } else
                {
                    Farming farming = (Farming) bundle.getSerializable("farming");
                    // Without a farming extra, neither a delete nor an update happens.
                    if(farming!=null){
                        farmingFragment.updtaeData(farming,position);
                    }
                }
            }

            if (requestCode == 2002) {
                // A list screen returning OK restarts the search from 0.
                farmingFragment.search(0);
            }
        }
    }
}
