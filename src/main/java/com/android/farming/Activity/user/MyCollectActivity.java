/*
 * Shows the user's collected items in four tabs, each a fragment page in a ViewPager, with text
 * labels and underline views kept in step with the page. tabIndex is the shared state: label taps
 * set it and move the pager, swipes set it from onPageSelected, and setTab redraws the labels and
 * underlines from it. Results from detail screens (requests 4002 and 3001) are routed to the
 * community and notice fragments to update or drop a collected row. The back key goes to the
 * technology fragment while it reports itself visible, otherwise it closes the screen.
 */
package com.android.farming.Activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.Activity.plantclass.TechnologyFragment;
import com.android.farming.R;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.Communicate;
import com.android.farming.fragment.MyCommunicateFragment;
import com.android.farming.fragment.MyNoticeFragment;
import com.android.farming.fragment.NewsFragment;
import com.android.farming.monitor.notice.SendNotice;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity implements View.OnClickListener {
    private MyCommunicateFragment myCommunicateFragment;
    public NewsFragment newsFragment;
    private MyNoticeFragment myNoticeFragment;
    private TechnologyFragment technologyFragment;
    private FragmentManager mFragmentManager;
    public ViewPager mViewPager;
    /**
     * Order in this list fixes the tab mapping: page indexes 0 to 3 must line up with text1 to
     * text4 and with the tabIndex cases in setTab and getVisibleFragment.
     */
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();
    private ViewPagerFragmentAdapter mViewPagerFragmentAdapter;
    private int tabIndex = 0;//0圈子，1资讯，2通知公告，3植保技术
    private TextView text1;
    private TextView text2;
    private TextView text3;
    private TextView text4;
    private RelativeLayout rl_menu4;
    private TextView line1;
    private TextView line2;
    private TextView line3;
    private TextView line4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        // Fragments must exist before initView, because the adapter there is built from
        // mFragmentList.
        initFragmetList();
        initView();
    }

    View viewMenu;
    View titleView;

    private void initView() {
        initTileView("我的收藏");
        text1 = (TextView) findViewById(R.id.text1);
        text2 = (TextView) findViewById(R.id.text2);
        text3 = (TextView) findViewById(R.id.text3);
        text4 = (TextView) findViewById(R.id.text4);
        line1 = (TextView) findViewById(R.id.line1);
        line2 = (TextView) findViewById(R.id.line2);
        line3 = (TextView) findViewById(R.id.line3);
        line4 = (TextView) findViewById(R.id.line4);
        rl_menu4 = (RelativeLayout) findViewById(R.id.rl_menu4);
        viewMenu = findViewById(R.id.view_menu);
        titleView = findViewById(R.id.view_title);
        text1.setOnClickListener(this);
        text2.setOnClickListener(this);
        text3.setOnClickListener(this);
        text4.setOnClickListener(this);
        text1.setText("圈子");
        text2.setText("资讯");
        text3.setText("通知公告");
        text4.setText("植保技术");
        // Makes the fourth tab slot, used for the technology page, visible.
        rl_menu4.setVisibility(View.VISIBLE);
        // Only the first label is marked selected here; underline visibility stays as the layout
        // defines it until setTab first runs.
        text1.setSelected(true);
        mFragmentManager = getSupportFragmentManager();
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mViewPager.addOnPageChangeListener(pageChangeListener);
        mViewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        // With four pages, any selected page keeps at least two others alive; from page 0 that is
        // pages 1 and 2, so page 3 can be destroyed and rebuilt when it comes back into range.
        mViewPager.setOffscreenPageLimit(2);// 保留当前页两侧各2个页面，不重新执行生命周期
        mViewPager.setAdapter(mViewPagerFragmentAdapter);
        mViewPager.setCurrentItem(tabIndex);
    }

    public void initFragmetList() {
        myCommunicateFragment = new MyCommunicateFragment();
        myCommunicateFragment.setActivity(this);
        mFragmentList.add(myCommunicateFragment);
        newsFragment = new NewsFragment();
        newsFragment.setActivity(this);
        mFragmentList.add(newsFragment);
        myNoticeFragment = new MyNoticeFragment();
        myNoticeFragment.setActivity(this);
        mFragmentList.add(myNoticeFragment);
        technologyFragment = new TechnologyFragment();
        technologyFragment.setActivity(this);
        mFragmentList.add(technologyFragment);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text1:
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

    /**
     * Hides all four underlines, then shows the one matching tabIndex and marks the matching label
     * selected; an index outside 0 to 3 leaves every underline hidden and no label selected.
     */
    private void setTab() {
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);
        line4.setVisibility(View.GONE);
        text1.setSelected(tabIndex == 0);
        text2.setSelected(tabIndex == 1);
        text3.setSelected(tabIndex == 2);
        text4.setSelected(tabIndex == 3);
        // Also moves the pager, so redrawing from a label tap and from a swipe ends on the same
        // page.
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

    /**
     * Swipes feed the new page index back into tabIndex, so the tab bar follows the pager
     * whichever side started the change.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            tabIndex = position;
            setTab();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request 4002 returns a Communicate plus its list position: if it is still collected
            // that row is updated, otherwise the row is removed from myCommunicateFragment.
            if (requestCode == 4002) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    int position = bundle.getInt("position");
                    Communicate communicate = (Communicate) bundle.getSerializable("Communicate");
                    // A result without a Communicate extra is ignored.
                    if (communicate != null) {
                        if (communicate.collectioned) {
                            myCommunicateFragment.updtaeDataStatue(communicate, position);
                        } else {
                            myCommunicateFragment.cancelCollection(position);
                        }
                    }
                }
            }
            if (requestCode == 3001) {//更新通知公告收藏状态
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    int position = bundle.getInt("position");
                    SendNotice sendNotice = (SendNotice) bundle.getSerializable("sendNotice");
                    if (sendNotice != null) {
                        // Unlike 4002, the notice row is always updated and never removed,
                        // whatever its collection state.
                        myNoticeFragment.updtaeDataStatue(sendNotice, position);
                    }
                }
            }
        }
    }

    /**
     * Lets other code remove the community row at index p without holding a reference to the
     * fragment.
     */
    public void cancelCollection(int p) {
        myCommunicateFragment.cancelCollection(p);
    }

    /**
     * Maps tabIndex to its fragment; returns null only when tabIndex is outside 0 to 3.
     */
    public Fragment getVisibleFragment() {
        switch (tabIndex) {
            case 0:
                return myCommunicateFragment;
            case 1:
                return newsFragment;
            case 2:
                return myNoticeFragment;
            case 3:
                return technologyFragment;
        }
        return null;
    }

    /**
     * Passing true sets both the tab menu and the title view VISIBLE; false sets both GONE.
     */
    public void hideOrShowTab(boolean isHide) {
        viewMenu.setVisibility(isHide ? View.VISIBLE : View.GONE);
        titleView.setVisibility(isHide ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to technologyFragment.back() while its isVisible flag is set, otherwise the
        // screen finishes; returning false without calling super bypasses the base handling for
        // the back key.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (technologyFragment.isVisible) {
                technologyFragment.back();
            } else {
                finish();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
