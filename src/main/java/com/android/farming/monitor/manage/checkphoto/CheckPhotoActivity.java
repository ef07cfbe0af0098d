/*
 * Hosts a two-page ViewPager, with a photo list page at position 0 and a photo-type page at
 * position 1, and tab headers above it that follow the current page. Header clicks set tabIndex,
 * move the pager and redraw the tabs. Pager scrolling writes tabIndex back the same way, so both
 * paths share tabIndex and setTab. Single-photo fragments call reduceView and addView here, and
 * both pass straight to the list page. A result under request code 1001 that carries a guid is
 * also forwarded to the list page.
 */
package com.android.farming.monitor.manage.checkphoto;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.farming.R;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 发生审核
 */
public class CheckPhotoActivity extends BaseActivity {

    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.line2)
    TextView line2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.line3)
    TextView line3;
    @BindView(R.id.rl_menu3)
    RelativeLayout rlMenu3;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Index of the highlighted tab, 0 or 1. It starts at 0, which matches the first pager page
     * selected in initView.
     */
    int tabIndex;
    FragmentManager mFragmentManager;
    CheckPhotoListFragment checkPhotoListFragment;
    CheckTypeFragment checkTypeFragment;
    /**
     * The order in which pages are added fixes their pager positions, and tabIndex and setTab rely
     * on that order.
     */
    List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_photo);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        initTileView("发生审核");

        //隐藏第三个菜单
        rlMenu3.setVisibility(View.GONE);

        text1.setText("图片轮播");
        text1.setSelected(true);
        text2.setText("图片分类");
        text3.setText("修改提醒");

        setTab();

        checkPhotoListFragment = new CheckPhotoListFragment();
        // An empty table name is passed here, while CheckPhotoDetailActivity passes the table
        // named in its intent.
        checkPhotoListFragment.setActivity(this, "");
        mFragmentList.add(checkPhotoListFragment);

        //图片分类
        checkTypeFragment = new CheckTypeFragment();
        checkTypeFragment.setActivity(this);
        mFragmentList.add(checkTypeFragment);


        //获取fragment管理器
        mFragmentManager = getSupportFragmentManager();
        //添加事件监听
        viewpager.addOnPageChangeListener(pageChangeListener);
        //加载适配器
        ViewPagerFragmentAdapter fragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        viewpager.setAdapter(fragmentAdapter);
        //默认选中首页
        viewpager.setCurrentItem(0);
    }

    /**
     * Handles the header tabs. Only menu 1 and menu 2 have cases; rl_menu3 has none and is hidden
     * in initView.
     */
    @OnClick({R.id.rl_menu1, R.id.rl_menu2, R.id.rl_menu3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_menu1:
                // A click on the tab already shown does nothing. Otherwise tabIndex is set first,
                // because setTab reads it, and the pager moves to the same index. For example,
                // from tab 0 a click on menu 2 gives tabIndex 1, shows line2 and moves to page 1.
                if (tabIndex != 0) {
                    tabIndex = 0;
                    viewpager.setCurrentItem(tabIndex);
                    setTab();

                    viewpager.setCurrentItem(tabIndex);
                }
                break;
            case R.id.rl_menu2:
                if (tabIndex != 1) {
                    tabIndex = 1;
                    viewpager.setCurrentItem(tabIndex);
                    setTab();

                    viewpager.setCurrentItem(tabIndex);
                    break;
                }
                break;
        }
    }

    /**
     * Redraws the headers from tabIndex. Both underlines are hidden, then only the current one is
     * shown, and each label is selected exactly when tabIndex equals its index. Any other tabIndex
     * value leaves both underlines hidden.
     */
    private void setTab() {
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        text1.setSelected(tabIndex == 0);
        text2.setSelected(tabIndex == 1);
        switch (tabIndex) {
            case 0:
                line1.setVisibility(View.VISIBLE);
                break;
            case 1:
                line2.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Only onPageScrolled does work. ViewPager calls it repeatedly while a page moves, with
     * position being the first page currently displayed, and each call copies that position into
     * tabIndex and redraws the headers.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        public void onPageSelected(int position) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {//滑动时按当前页位置更新标签
            tabIndex = position;
            setTab();
        }

        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Called from a CheckPhotoFragment's previous arrow; the list page handles it.
     */
    public void reduceView() {
        checkPhotoListFragment.reduceView();
    }

    /**
     * Called from a CheckPhotoFragment's next arrow; the list page handles it.
     */
    public void addView() {
        checkPhotoListFragment.addView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted result for code 1001 with extras and a non-null guid reaches the list
        // page. Every other result stops after the base call.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            Bundle bundle = data.getExtras();
            String recordId = bundle.getString("guid");
            if (recordId != null) {
                checkPhotoListFragment.updateBack(recordId);
            }
        }
    }
}
