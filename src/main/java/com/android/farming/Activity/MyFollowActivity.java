/*
 * Shows a four-page swipe screen of the user's followed items (circle, expert, news and market)
 * with a tab row kept in step with the pager. tabIndex is the shared state: a tab click sets it
 * and moves the pager, a swipe sets it from onPageSelected, and setTab redraws the row from it.
 * Each fragment gets this activity through setActivity. Results from detail screens come back
 * through onActivityResult, which patches one row of the matching fragment by list position.
 */
package com.android.farming.Activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.Communicate;
import com.android.farming.entity.Expert;
import com.android.farming.entity.MarkeEntity;
import com.android.farming.fragment.FollowExpertFragment;
import com.android.farming.fragment.MyCommunicateFragment;
import com.android.farming.fragment.MySupplyFragment;
import com.android.farming.fragment.NewsFragment;

import java.util.ArrayList;
import java.util.List;

public class MyFollowActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Index of the selected page, 0 to 3, which matches both the tab views text1..text4 and the
     * order of mFragmentList.
     */
    private int tabIndex = 0;
    private TextView text1, text2, text3, text4;
    /**
     * Underline indicators under each tab; setTab keeps exactly one of them visible.
     */
    private TextView line1, line2, line3, line4;
    public ViewPager mViewPager;
    private ViewPagerFragmentAdapter mViewPagerFragmentAdapter;
    private FragmentManager mFragmentManager;
    /**
     * Pages in adapter order; the pager position and tabIndex both index this list, so its order
     * must match the tab labels.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    public NewsFragment newsFragment;
    public FollowExpertFragment followExpertFragment;
    private MyCommunicateFragment myCommunicateFragment;
    private MySupplyFragment mySupplyFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_follow);
        // The list is filled before initView hands it to the adapter, so all four pages exist when
        // the pager is attached.
        initFragmetList();
        initView();
    }
    private void initView() {
        initTileView("我的关注");
        text1 = (TextView) findViewById(R.id.text1);
        text2 = (TextView) findViewById(R.id.text2);
        text3 = (TextView) findViewById(R.id.text3);
        text4 = (TextView) findViewById(R.id.text4);

        line1 = (TextView) findViewById(R.id.line1);
        line2 = (TextView) findViewById(R.id.line2);
        line3 = (TextView) findViewById(R.id.line3);
        line4 = (TextView) findViewById(R.id.line4);

        text1.setOnClickListener(this);
        text2.setOnClickListener(this);
        text3.setOnClickListener(this);
        text4.setOnClickListener(this);
        text1.setText("圈子");
        text2.setText("专家");
        text3.setText("资讯");
        text4.setText("市场");
        findViewById(R.id.rl_menu3).setVisibility(View.GONE);
        mFragmentManager = getSupportFragmentManager();
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mViewPager.addOnPageChangeListener(pageChangeListener);
        mViewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        // With four pages, a limit of 3 keeps every other page alive, so the fragment fields stay
        // attached and keep their state while the user swipes.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(mViewPagerFragmentAdapter);
        mViewPager.setCurrentItem(tabIndex);

    }

    /**
     * Creates the four pages in tab order (circle, expert, news, market) and gives each a
     * reference back to this activity; it is called once from onCreate, before initView.
     */
    public void initFragmetList() {
        myCommunicateFragment = new MyCommunicateFragment();
        myCommunicateFragment.setActivity(this);
        mFragmentList.add(myCommunicateFragment);
        followExpertFragment = new FollowExpertFragment();
        followExpertFragment.setActivity(this);
        mFragmentList.add(followExpertFragment);
        newsFragment = new NewsFragment();
        newsFragment.setActivity(this);
        mFragmentList.add(newsFragment);
        mySupplyFragment = new MySupplyFragment();
        mySupplyFragment.setActivity(this);
        mFragmentList.add(mySupplyFragment);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text1:
                // Clicking the tab that is already selected does nothing; otherwise the index is
                // updated, the row is redrawn and the pager is moved.
                if (tabIndex != 0) {
                    tabIndex = 0;
                    setTab();
                    mViewPager.setCurrentItem(tabIndex);
                }
                break;
            case R.id.text2:
                if (tabIndex != 1) {
                    tabIndex = 1;
                    setTab();
                    mViewPager.setCurrentItem(tabIndex);
                }
                break;
            case R.id.text3:
                if (tabIndex != 2) {
                    tabIndex = 2;
                    setTab();
                    mViewPager.setCurrentItem(tabIndex);
                }
                break;
            case R.id.text4:
                if (tabIndex != 3) {
                    tabIndex = 3;
                    setTab();
                    mViewPager.setCurrentItem(tabIndex);
                }
                break;
        }
    }

    private void setTab() {
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);
        line4.setVisibility(View.GONE);

        // setSelected drives the selected look of each tab label; for an index in 0..3 exactly one
        // of them is true.
        text1.setSelected(tabIndex == 0);
        text2.setSelected(tabIndex == 1);
        text3.setSelected(tabIndex == 2);
        text4.setSelected(tabIndex == 3);
        // setTab also moves the pager, so the same method serves clicks and swipes; on a swipe the
        // pager is already at tabIndex.
        mViewPager.setCurrentItem(tabIndex);
        switch (tabIndex) {
            case 0:
                line1.setVisibility(View.VISIBLE);
                break;
            case 1:
                line2.setVisibility(View.VISIBLE);
                break;
            case 2:
                line3.setVisibility(View.VISIBLE);
                break;
            case 3:
                line4.setVisibility(View.VISIBLE);
                break;
        }

    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int arg0) {
            // A swipe is the other way tabIndex changes, so the row is redrawn here to make the
            // underline follow the page.
            tabIndex = arg0;
            setTab();
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only successful results are handled; a cancelled detail screen leaves the lists
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 3002) {
                if (intent != null) {
                    Bundle bundle = intent.getExtras();
                    // position is the row index the detail screen was opened from; Bundle.getInt
                    // returns 0 if it is missing.
                    int p = bundle.getInt("position");
                    Communicate communicate = (Communicate) bundle.getSerializable("Communicate");
                    if (communicate != null) {
                        // The returned item's collectioned flag decides the outcome: if it is
                        // still collected, row p is refreshed with it; if it is no longer
                        // collected, row p is handed to cancelCollection.
                        if (communicate.collectioned) {//收藏
                            myCommunicateFragment.updtaeDataStatue(communicate, p);
                        } else {//取消收藏
                            myCommunicateFragment.cancelCollection(p);
                        }
                    }
                }
            }
            // Request code 4001 is shared by the expert and market results, so both blocks run for
            // it. Each reads its own extra key and acts only if that object is present. For
            // example, a result carrying only "expert" updates the expert page and skips the
            // market one.
            if (requestCode == 4001) {
                if (intent != null) {
                    Bundle bundle = intent.getExtras();
                    int p = bundle.getInt("position");
                    Expert expert = (Expert) bundle.getSerializable("expert");
                    if (expert != null) {
                        followExpertFragment.updtaeData(expert, p);
                    }
                }
            }
            if (requestCode == 4001) {
                if (intent != null) {
                    Bundle bundle = intent.getExtras();
                    int p = bundle.getInt("position");
                    MarkeEntity markeEntity = (MarkeEntity) bundle.getSerializable("MarkeEntity");
                    if (markeEntity != null) {
                        mySupplyFragment.updtaeDataStatue(markeEntity, p);
                    }
                }
            }
        }
    }

    /**
     * Lets code holding this activity forward an un-collect of row p to the circle page.
     */
    public void cancelCollection(int p) {
        myCommunicateFragment.cancelCollection(p);
    }

}
