/*
 * Hosts two child pages in a pager: a communication inquiry list at position 0 and an expert list
 * at position 1. Two header tabs switch between them. The public index field records which page is
 * shown. refresh and the update methods forward only to the child that matches index, and calls
 * meant for the other page are dropped. setActivity must come before initView(View), because the
 * child fragments and the status bar sizing use that activity. The private initView then binds the
 * header and pager from the view that initView(View) stored.
 */
package com.android.farming.fragment.main;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.farming.Activity.MainActivity;
import com.android.farming.R;
import com.android.farming.adapter.MyPageAdapter;
import com.android.farming.entity.Communicate;
import com.android.farming.entity.UserEntity;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.util.StatusBarCompat;
import com.android.farming.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class InquiryFragment extends BaseFragment {
    /**
     * Selected page: 0 for CommunicateInquiryFragment, 1 for ExpertFragment. Only the tab click
     * listener changes it, and setTab reads it.
     */
    public int index = 0;
    private MainActivity activity;
    public String tagId = "";
    public CommunicateInquiryFragment communicateInquiryFragment;
    public ExpertFragment expertFragment;
    LinearLayout llLeft;
    TextView tvLeft;
    LinearLayout llRight;
    TextView tvRight;
    CustomViewPager viewCommunPager;
    View viewTopBar;
    View view;
    public static boolean refresh = false;

    private MyPageAdapter mViewPagerFragmentAdapter;
    /**
     * Order matters here: the pager shows entry 0 for index 0 and entry 1 for index 1, so the
     * insertion order in initFragmetList must follow those values.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    public static final int updateExpert = 3001;//专家刷新
    public static final int addInquiry = 3002;//刷新问诊
    public static final int searchExpert = 3003;//搜索专家
    public static final int readRmindInfo = 3004;//阅读提醒消息

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_fragment_expert_tab,container,false);
    }

    @Override
    protected void initView(final View view) {
        // Kept so that viewLoad can look up the header and pager views later.
        this.view = view;
        initFragmetList();
    }

    @Override
    protected void viewLoad() {
        initView();
    }

    @Override
    protected void refreshLoad() {
        // The visible child is refreshed before the base class refresh handling runs.
        refresh();
        super.refreshLoad();
    }

    public void setActivity(MainActivity activity) {
        this.activity = activity;
    }

    private void initFragmetList() {
        communicateInquiryFragment = new CommunicateInquiryFragment();
        // Each child gets the activity value held at this moment, so setActivity must have been
        // called before initView(View).
        communicateInquiryFragment.setActivity(activity);
        mFragmentList.add(communicateInquiryFragment);

        expertFragment = new ExpertFragment();
        expertFragment.setActivity(activity);
        mFragmentList.add(expertFragment);
    }

    public void refresh(){
        // Only the visible page is refreshed. Any other index value does nothing.
        if (index == 0){
            communicateInquiryFragment.refresh();
        }else if (index == 1){
            expertFragment.refresh();
        }
    }

    private void initView(){
        viewCommunPager = (CustomViewPager) view.findViewById(R.id.view_commun_pager);
        viewTopBar = view.findViewById(R.id.view_top_bar);
        tvLeft = (TextView) view.findViewById(R.id.tv_left);
        llLeft = (LinearLayout) view.findViewById(R.id.ll_left);
        tvRight = (TextView) view.findViewById(R.id.tv_right);
        llRight = (LinearLayout) view.findViewById(R.id.ll_right);
        llLeft.setOnClickListener(listener);
        llRight.setOnClickListener(listener);


        // The top bar spacer takes the status bar height, so the tab header sits below the status
        // bar.
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(activity);
        ViewGroup.LayoutParams layoutParams = viewTopBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        viewTopBar.setLayoutParams(layoutParams);
        // This matches setTab for index 0: the right tab's text is marked selected while the left
        // page shows, so the selected state marks the inactive tab.
        tvRight.setSelected(true);

        viewCommunPager.setScanScroll(false);
        mViewPagerFragmentAdapter = new MyPageAdapter(getChildFragmentManager(), mFragmentList);
        viewCommunPager.setAdapter(mViewPagerFragmentAdapter);
        // Starts on page 0 to match the initial index, but setTab is not called, so backgrounds
        // and text sizes are only set on the first tab switch.
        viewCommunPager.setCurrentItem(0);
    }
    @Override
    protected void initListener() {

    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_left:
                    // Tapping the tab already shown returns early, so setTab and the pager move
                    // run only on a real change.
                    if (index == 0){
                        return;
                    }
                    index = 0;
                    setTab();
                    break;
                case R.id.ll_right:
                    if (index == 1){
                        return;
                    }
                    index = 1;
                    setTab();
                    break;
            }
        }
    };


    /**
     * 刷新单条数据
     * @param data
     * @param position
     */
    public void updtaeDataStatue(Communicate data , int position){
        // Single-item updates reach the inquiry list only while it is the shown page. Otherwise
        // they are ignored.
        if (index==0){
            communicateInquiryFragment.updtaeDataStatue(data ,position);
        }
    }


    public void updtaeData(UserEntity userEntity , int position){
        // Expert updates are forwarded only while index is 1.
        if (index==1){
            expertFragment.updtaeData(userEntity ,position);
        }
    }



    public void addComminite(){
        // A new-post refresh reaches the inquiry list only while it is shown.
        if (index == 0){
            communicateInquiryFragment.refreshCommunicateForAdd();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setTab() {
        // Worked case for index 1: tvLeft is selected and tvRight is not. The right tab gets
        // bg_white_topleft and the left gets base_color, with text at 17sp left and 19sp right.
        // Index 0 is the mirror image, with 19sp on the left.
        tvLeft.setSelected(index != 0);
        tvRight.setSelected(index == 0);
        if (index == 0){
            llLeft.setBackgroundResource(R.drawable.bg_white_topright);
            llRight.setBackgroundResource(R.color.base_color);
        }else {
            llRight.setBackgroundResource(R.drawable.bg_white_topleft);
            llLeft.setBackgroundResource(R.color.base_color);
        }
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, index == 0 ? 19 : 17);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, index == 0 ? 17 : 19);
        // The pager moves last, after the header already reflects the new index.
        viewCommunPager.setCurrentItem(index);
    }
}
