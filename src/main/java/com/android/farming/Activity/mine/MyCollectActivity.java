/*
 * Shows the user's four collection lists (circle posts, news, notices and plant-protection
 * technology) as ViewPager pages under a row of four tab labels with underline views. tabIndex is
 * the shared state: tab taps and page swipes both set it and call setTab, which syncs label
 * selection, underline and page. Results returned from detail screens go to the circle or notice
 * fragment, and the back key goes to the technology fragment first when it reports itself visible.
 */
package com.android.farming.Activity.mine;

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

    /**
     * Current tab, 0 to 3, in the order of mFragmentList.
     */
    private int tabIndex = 0;
    public ViewPager mViewPager;

    private TextView text1, text2, text3, text4;
    private TextView line1, line2, line3, line4;
    private RelativeLayout rl_menu4;
    private FragmentManager mFragmentManager;
    private ViewPagerFragmentAdapter mViewPagerFragmentAdapter;

    /**
     * Order is set in initFragmetList and must match text1 to text4 and the index switches below.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    private TechnologyFragment technologyFragment;
    private MyCommunicateFragment myCommunicateFragment;
    private MyNoticeFragment myNoticeFragment;
    View viewMenu, titleView;
    public NewsFragment newsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        // The list must be filled first because initView builds the pager adapter from it.
        initFragmetList();
        initView();
    }

    private void initView() {
        initTileView("我的收藏");

        text1 = findViewById(R.id.text1);
        text2 = findViewById(R.id.text2);
        text3 = findViewById(R.id.text3);
        text4 = findViewById(R.id.text4);
        line1 = findViewById(R.id.line1);
        line2 = findViewById(R.id.line2);
        line3 = findViewById(R.id.line3);
        line4 = findViewById(R.id.line4);
        rl_menu4 = findViewById(R.id.rl_menu4);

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
        // The fourth tab's container is made visible so four tabs show.
        rl_menu4.setVisibility(View.VISIBLE);

        text1.setSelected(true);

        mFragmentManager = getSupportFragmentManager();
        mViewPager = findViewById(R.id.viewpager);
        mViewPager.addOnPageChangeListener(pageChangeListener);
        mViewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        // Keeps pages within two positions of the current one alive.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mViewPagerFragmentAdapter);
        mViewPager.setCurrentItem(tabIndex);
    }

    public void initFragmetList() {
        //圈子
        myCommunicateFragment = new MyCommunicateFragment();
        myCommunicateFragment.setActivity(this);
        mFragmentList.add(myCommunicateFragment);

        //资讯
        newsFragment = new NewsFragment();
        newsFragment.setActivity(this);
        mFragmentList.add(newsFragment);

        //公告
        myNoticeFragment = new MyNoticeFragment();
        myNoticeFragment.setActivity(this);
        mFragmentList.add(myNoticeFragment);

        //植保技术
        technologyFragment = new TechnologyFragment();
        technologyFragment.setActivity(this);
        mFragmentList.add(technologyFragment);

    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Swipe path; setTab's setCurrentItem asks for the page already shown, so the pager
            // stays put.
            tabIndex = position;
            setTab();
        }

    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text1:
                // Tapping the current tab does nothing; otherwise setTab already moves the pager,
                // and the next setCurrentItem repeats that.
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
     * Hides every underline, marks only the label for tabIndex as selected, moves the pager, then
     * shows the one matching underline.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 4002 returns an edited circle post: if it is still collected
        // the row is updated, otherwise the row is removed from the list. Request 3001 returns an
        // updated notice.
        if (resultCode == RESULT_OK) {
            //圈子更新
            if (requestCode == 4002 && data != null) {
                Bundle bundle = data.getExtras();
                // A missing "position" reads as 0.
                int pos = bundle.getInt("position");
                Communicate c = (Communicate) bundle.getSerializable("Communicate");
                if (c != null) {
                    if (c.collectioned) {
                        myCommunicateFragment.updtaeDataStatue(c, pos);
                    } else {
                        myCommunicateFragment.cancelCollection(pos);
                    }
                }
            }

            //公告更新
            if (requestCode == 3001 && data != null) {
                Bundle bundle = data.getExtras();
                int pos = bundle.getInt("position");
                SendNotice sendNotice = (SendNotice) bundle.getSerializable("sendNotice");
                if (sendNotice != null) {
                    myNoticeFragment.updtaeDataStatue(sendNotice, pos);
                }
            }

        }
    }

    /**
     * Lets other code drop a row from the circle list at the given position.
     */
    public void cancelCollection(int pos) {
        myCommunicateFragment.cancelCollection(pos);
    }

    /**
     * Returns the fragment for tabIndex; null only for a value outside 0–3, which the tab code
     * never sets.
     */
    public Fragment getVisibleFragment() {
        switch (tabIndex) {
            case 0:
                return myCommunicateFragment;
            case 1: //资讯
                return newsFragment;
            case 2: //公告
                return myNoticeFragment;
            case 3: //植保技术
                return technologyFragment;
        }
        return null;
    }

    /**
     * Shows or hides the tab row and the title bar together.
     */
    public void hideOrShowTab(boolean isShow) {
        viewMenu.setVisibility(isShow ? View.VISIBLE : View.GONE);
        titleView.setVisibility(isShow ? View.VISIBLE : View.GONE);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to technologyFragment.back() when that fragment reports itself visible,
        // otherwise the activity finishes; either way the default back handling is skipped, while
        // other keys use the default.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (technologyFragment.isVisible) {
                technologyFragment.back();
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
