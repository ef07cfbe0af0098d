/*
 * Hosts the system-message screen as a ViewPager whose only page is a TopicMessageFragment,
 * supplied through ViewPagerFragmentAdapter.
 */
package com.android.farming.Activity.message;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.R;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageActivity extends BaseActivity {

    ViewPager viewpager;

    /**
     * Page list for the adapter; it holds just this one fragment.
     */
    List<Fragment> mFragmentList = new ArrayList<Fragment>();
    TopicMessageFragment topicMessageFragment;
    FragmentManager mFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        initView();
    }

    private void initView() {
        initTileView("系统消息");
        viewpager = findViewById(R.id.viewpager);

        topicMessageFragment = new TopicMessageFragment();
        // The fragment needs this reference before it loads. Its viewLoad passes the activity to
        // its data helper and adapter, and its response callback checks it.
        topicMessageFragment.setActivity(this);

        mFragmentList.add(topicMessageFragment);

        mFragmentManager = getSupportFragmentManager();
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        viewpager.setAdapter(adapter);
    }
}
