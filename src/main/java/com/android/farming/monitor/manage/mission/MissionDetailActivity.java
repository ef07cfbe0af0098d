/*
 * Shows one mission passed as the "Mission" intent extra: a header with table name, date range,
 * description and send counts, then a two-page ViewPager holding the reported and unreported
 * lists. Both fragments get this activity and the Mission through setActivity before they are
 * added. The field type holds the current page index; swipes (onPageSelected) and header taps
 * (onViewClicked) both set it and call initTab, which keeps the header highlight, the underline
 * and the pager in step.
 */
package com.android.farming.monitor.manage.mission;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.text.Html;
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
 * 定制任务详情
 */

public class MissionDetailActivity extends BaseActivity {
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_all_count)
    TextView tvAllCount;
    @BindView(R.id.tv_sub_count)
    TextView tvSubCount;
    @BindView(R.id.tv_nosub_count)
    TextView tvNosubCount;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.line2)
    TextView line2;
    @BindView(R.id.rl_menu3)
    RelativeLayout rlMenu3;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    Mission data;

    MissionSubFragment missionSubFragment;
    MissionNoSubFragment missionNoSubFragment;

    FragmentManager mFragmentManager;
    ViewPagerFragmentAdapter mViewPagerFragmentAdapter;
    List<Fragment> mFragmentList = new ArrayList<>();

    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mission_detail);
        ButterKnife.bind(this);
        // initView reads data's fields without a null check, so the extra must be present.
        data = (Mission) getIntent().getSerializableExtra("Mission");
        initView();
    }

    private void initView() {
        initTileView("定制任务详情");

        // Only two tabs are used, so the third menu entry is hidden.
        rlMenu3.setVisibility(View.GONE);
        text1.setText("已上报");
        text2.setText("未上报");

        // type starts at 0 and the pager opens on page 0, so the first tab is highlighted to
        // match.
        text1.setSelected(true);
        tvTab.setText(data.missionTableName);
        tvDate.setText(data.missionStartDatetime + " 至 " + data.missionEndDatetime);
        tvDescription.setText(data.missionDescription);
        // An empty or null description hides the row instead of leaving a blank line.
        if (data.missionDescription == null || data.missionDescription.equals(""))
            tvDescription.setVisibility(View.GONE);
        else
            tvDescription.setVisibility(View.VISIBLE);

        //发送总人数
        tvAllCount.setText(Html.fromHtml(String.format("%s <font color='#27B28B'><big>%s</big></font>",
                "发送", data.all)));

        tvSubCount.setText(Html.fromHtml(String.format("%s <font color='#27B28B'><big>%s</big></font>",
                "已报", data.report)));

        // A positive unreported count is shown large and red; zero falls back to plain text, e.g.
        // "未报 0".
        if (data.noReport > 0)
            tvNosubCount.setText(Html.fromHtml(String.format("%s <font color='#f75353'><big>%s</big></font>",
                    "未报", data.noReport)));
        else
            tvNosubCount.setText("未报 " + String.valueOf(data.noReport));


        //初始化列表Fragment
        missionSubFragment = new MissionSubFragment();
        missionSubFragment.setActivity(this, data);
        mFragmentList.add(missionSubFragment);

        missionNoSubFragment = new MissionNoSubFragment();
        missionNoSubFragment.setActivity(this, data);
        mFragmentList.add(missionNoSubFragment);


        mFragmentManager = getSupportFragmentManager();
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Runs after swipes and after setCurrentItem, so type stays equal to the page
                // actually shown.
                type = position;
                initTab();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mViewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        // A limit of 2 keeps both list fragments alive, so switching tabs does not recreate or
        // reload them.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(mViewPagerFragmentAdapter);

    }

    /**
     * 监听事件
     */
    @OnClick({R.id.rl_menu1, R.id.rl_menu2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_menu1:
                // Tapping the active tab does nothing, which avoids calling initTab again for the
                // same page.
                if (type != 0) {
                    type = 0;
                    initTab();
                }
                break;
            case R.id.rl_menu2:
                if (type != 1) {
                    type = 1;
                    initTab();
                }
                break;
        }
    }

    /**
     * 切换加载不同列表
     */
    private void initTab() {
        // Indices 0 and 1 match the order in which the two fragments were added to mFragmentList.
        text1.setSelected(type == 0);
        text2.setSelected(type == 1);

        line1.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        line2.setVisibility(type == 1 ? View.VISIBLE : View.GONE);

        viewpager.setCurrentItem(type);
    }
}
