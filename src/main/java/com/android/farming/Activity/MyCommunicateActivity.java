package com.android.farming.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.R;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.Communicate;
import com.android.farming.fragment.MyCommunicateFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts a single MyCommunicateFragment in a ViewPager and forwards edit results to it.
 */
public class MyCommunicateActivity extends BaseActivity{
    private FragmentManager mFragmentManager;
    private ViewPager mViewPager;
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();
    private ViewPagerFragmentAdapter mViewPagerFragmentAdapter;
    private MyCommunicateFragment communicateFragment;
    private String expertUerId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_communicate);
        initFragmetList();
        intiView();
    }
    public void initFragmetList() {
        communicateFragment = new MyCommunicateFragment();
        // The fragment gets this activity reference before it is added to the pager list.
        communicateFragment.setActivity(this);
        mFragmentList.add(communicateFragment);

    }

    private void intiView(){
        // A non-null "expertUerId" extra means another user's circle is shown; only the title
        // depends on it here.
        expertUerId = getIntent().getStringExtra("expertUerId");
        if (expertUerId != null){
            initTileView("他的圈子");
        }else {
            initTileView("我的圈子");
        }
        mFragmentManager = getSupportFragmentManager();
        mViewPager = (ViewPager)findViewById(R.id.viewpager);
        mViewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager,mFragmentList);
        // With a single page the off-screen limit has no effect yet; it matters only if more
        // fragments are added.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mViewPagerFragmentAdapter);

        mViewPager.setCurrentItem(0);



    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            switch (requestCode) {
                // 4002 is the request code whose result carries the changed Communicate and its
                // list position.
                case 4002:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        // getExtras() is not null-checked; a result Intent without extras would
                        // throw here.
                        int position = bundle.getInt("position");
                        Communicate communicate = (Communicate) bundle.getSerializable("Communicate");
                        // A missing Communicate is ignored so the fragment is never updated with
                        // null.
                        if (communicate != null)
                        communicateFragment.updtaeDataStatue(communicate, position);
                    }
                    break;
            }
        }
    }
}
