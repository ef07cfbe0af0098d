/*
 * Hosts one CheckImageFragment in a ViewPager and takes its title from the typeName intent extra.
 * When a screen started with request code 1002 returns RESULT_OK, the checkIndex it reports is
 * passed to the fragment's refreshData.
 */
package com.android.farming.monitor.manage.examine;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.R;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

// 批量考核
public class BatchCheckActivity extends BaseActivity {

    ViewPager viewpager;
    FragmentManager mFragmentManager;
    /**
     * Created in initView before the pager adapter, and kept as a field so that onActivityResult
     * can reach it.
     */
    public CheckImageFragment checkImageFragment;
    List<Fragment> mFragmentList = new ArrayList<Fragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_check);
        initView();
    }

    private void initView() {
        String typeName = getIntent().getStringExtra("typeName");
        initTileView(typeName);

        viewpager = findViewById(R.id.viewpager);

        checkImageFragment  = new CheckImageFragment();
        // The fragment is given this activity before it is attached through the adapter.
        checkImageFragment.setActivity(this);
        mFragmentList.add(checkImageFragment);

        mFragmentManager = getSupportFragmentManager();
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(0);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1002 with RESULT_OK and non-null data refreshes the fragment; a
        // missing checkIndex extra reads as 0.
        if (resultCode == RESULT_OK && requestCode == 1002) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                int checkIndex = bundle.getInt("checkIndex");
                checkImageFragment.refreshData(checkIndex);
            }
        }
    }


}
