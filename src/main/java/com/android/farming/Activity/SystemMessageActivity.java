/*
 * Shows system messages in a ViewPager that holds a single TopicMessageFragment. initView sets the
 * title, gives the fragment this activity through setActivity, and passes the one-element fragment
 * list to ViewPagerFragmentAdapter with the support fragment manager.
 */
package com.android.farming.Activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.R;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.fragment.TopicMessageFragment;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageActivity extends BaseActivity {
    ViewPager viewpager;
    TopicMessageFragment topicMessageFragment;
    List<Fragment> mFragmentList = new ArrayList<>();
    FragmentManager mFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        initView();
    }

    private void initView() {
        initTileView("系统消息");
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        topicMessageFragment = new TopicMessageFragment();
        // setActivity runs before the adapter is attached, so the fragment holds this activity by
        // the time the pager creates its view.
        topicMessageFragment.setActivity(this);
        mFragmentList.add(topicMessageFragment);
        mFragmentManager = getSupportFragmentManager();
        ViewPagerFragmentAdapter vpAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        viewpager.setAdapter(vpAdapter);
    }
}
