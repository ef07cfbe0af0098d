/*
 * Hosts a single CommunicateMeFragment in a ViewPager and forwards returned posts to it. The
 * fragment is kept in meFragment so onActivityResult can reach it directly rather than through the
 * pager. setActivity(this) hands it this activity, and results are routed by request code.
 */
package com.android.farming.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityCommunicateForMeBinding;
import com.android.farming.entity.Communicate;
import com.android.farming.fragment.main.CommunicateMeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布: the signed-in user's own posts (CommunicateMeFragment, which shows its add button only
 * here). A new post (4001) reloads the list, a changed post (4002) is updated in place.
 */
public class CommunicateForMeActivity extends BaseActivity {
    ActivityCommunicateForMeBinding binding;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private CommunicateMeFragment meFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCommunicateForMeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initTileView("我的发布");
        meFragment = new CommunicateMeFragment();
        meFragment.setActivity(this);
        mFragmentList.add(meFragment);
        binding.viewPager.setAdapter(new ViewPagerFragmentAdapter(getSupportFragmentManager(), mFragmentList));
        binding.viewPager.setCurrentItem(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, or ones without extras or without a Communicate, change nothing.
        if (resultCode != RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        Communicate communicate = (Communicate) bundle.getSerializable("Communicate");
        if (communicate == null) {
            return;
        }
        switch (requestCode) {
            case 4001:
                meFragment.addComminite(communicate);
                break;
            case 4002:
                // position comes from the extras and reads as 0 when missing, so the post at index
                // 0 would be updated.
                meFragment.updtaeDataStatue(communicate, bundle.getInt("position"));
                break;
        }
    }
}
