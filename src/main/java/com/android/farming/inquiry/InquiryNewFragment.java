/*
 * Builds a four-tab inquiry screen. A one-row grid of menu items picks a type: all, my questions,
 * my answers or replies to me. Each type owns a content view and a LoadInquiryUtil that loads it.
 * All four views are stacked in viewContent, and select makes only the chosen one visible and
 * calls its loader's init. initView must run before refresh, which reads menuTopAdapter. init must
 * run before select and loadInquiryStatistics, which need tabEntityList and ll_plant_sta. refresh
 * reloads only when the stored login flag or user id has changed.
 */
package com.android.farming.inquiry;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.farming.R;
import com.android.farming.adapter.MenuTopAdapter;
import com.android.farming.databinding.ViewInquiryFargmentBinding;
import com.android.farming.entity.MineMenu;
import com.android.farming.fragment.BaseBindingFragment;
import com.android.farming.inquiry.entity.InquiryStatistics;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.test.MyTestActivity;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

public class InquiryNewFragment extends BaseBindingFragment<ViewInquiryFargmentBinding> {

    MyTestActivity activity;
    LinearLayout ll_plant_sta;
    MenuTopAdapter menuTopAdapter;
    public static final String all = "全部";
    public static final String my = "我的提问";
    public static final String reply = "我的回答";
    public static final String forMe = "回复我的";
    /**
     * Tab order: positions here match tabEntityList, menus and the menu adapter's select value.
     */
    String[] types = new String[]{all, my, reply, forMe};
    ArrayList<MineMenu> menus = new ArrayList<MineMenu>();
    ArrayList<TabEntity> tabEntityList = new ArrayList<TabEntity>();
    public static final int addInquiry = 9192001;
    /**
     * Request code InquiryAdapter uses when it opens the detail screen for a result.
     */
    public static final int updateDetail = 9192002;

    /**
     * Snapshot of the stored user id and login flag. refresh compares against it to detect an
     * account change.
     */
    private String userId = "";
    private String isLogin = "";

    @Override
    protected ViewInquiryFargmentBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return ViewInquiryFargmentBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_inquiry_fargment, container, false);
    }

    @Override
    protected void initView(View view) {
        initView();
    }

    @Override
    protected void viewLoad() {
        // init creates the tab views first. select(0) then shows the first tab and starts its
        // loader. loadInquiryStatistics fills ll_plant_sta, which only init assigns.
        init();
        select(0);
        loadInquiryStatistics();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void refreshLoad() {
        refresh();
        super.refreshLoad();
    }

    public void setActivity(MyTestActivity activity) {
        this.activity = activity;
    }


    private void init() {
        View view;
        TabEntity tabEntity;
        for (int i = 0; i < types.length; i++) {
            tabEntity = new TabEntity();
            if (types[i].equals(all)) {
                // Only the first tab uses the layout that contains ll_plant_sta, the container for
                // the per-crop statistics rows.
                view = View.inflate(activity, R.layout.view_inquiry_list, null);
                ll_plant_sta = (LinearLayout) view.findViewById(R.id.ll_plant_sta);
            } else {
                view = View.inflate(activity, R.layout.view_recycler_refresh_list_margin7, null);
            }
            // Every tab view starts hidden, and select decides which one shows.
            view.setVisibility(View.GONE);
            tabEntity.view = view;
            tabEntity.loadInquiryUtil = new LoadInquiryUtil(activity, view, types[i]);
            tabEntityList.add(tabEntity);
            getBinding().viewContent.addView(view);
        }
    }


    public void refresh() {
        // Worked case: after a login with a new user id, both reads differ from the snapshot. The
        // snapshot is updated, all four loaders get needRefresh set, and only the selected tab
        // reloads now while the others stay flagged. With no change, nothing happens.
        if (!SharedPreUtil.read("logined").equals(isLogin) ||
                !SharedPreUtil.read("UserId").equals(userId)) {
            userId = SharedPreUtil.read("UserId");
            isLogin = SharedPreUtil.read("logined");
            for (int i = 0; i < tabEntityList.size(); i++) {
                tabEntityList.get(i).loadInquiryUtil.needRefresh = true;
            }
            // The adapter's select value indexes tabEntityList directly, which relies on both
            // lists following the types order.
            int select = menuTopAdapter.select;
            tabEntityList.get(select).loadInquiryUtil.refresh();
        }
    }

    private void initView() {
        userId = SharedPreUtil.read("UserId");
        isLogin = SharedPreUtil.read("logined");
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(activity);
        ViewGroup.LayoutParams layoutParams = getBinding().viewTopBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        getBinding().viewTopBar.setLayoutParams(layoutParams);

        // The span count equals the number of types, placing all four menu items in a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, types.length, GridLayoutManager.VERTICAL, false);
        getBinding().recyclerViewTop.setLayoutManager(gridLayoutManager);
        MineMenu mineMenu;
        for (String type : types) {
            mineMenu = new MineMenu();
            mineMenu.name = type;
            // The reply-to-me entry is built the same way as the others.
            if (type.equals(forMe)) {
            }
            menus.add(mineMenu);
        }

        menuTopAdapter = new MenuTopAdapter(activity, menus, new ItemClick() {
            @Override
            public void onItemClick(int datas) {
                select(datas);
            }
        });
        getBinding().recyclerViewTop.setAdapter(menuTopAdapter);

        getBinding().llExpert.setOnClickListener(listener);
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_expert:
                    startActivity(new Intent(activity, ExpertListActivity.class));
                    break;
            }
        }
    };


    private void select(int select) {
        for (int i = 0; i < tabEntityList.size(); i++) {
            if (i == select) {
                tabEntityList.get(i).view.setVisibility(View.VISIBLE);
                // init is called on every selection, including reselecting the tab already shown.
                tabEntityList.get(i).loadInquiryUtil.init();
            } else {
                tabEntityList.get(i).view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 问诊统计
     */
    private String numFormat = "共发布<font color='#1d953f'>%s</font>条,待回答 <font color='#F52d2d'>%s</font>条";

    private void loadInquiryStatistics() {
        // Cleared first so that another call does not append a second set of rows.
        ll_plant_sta.removeAllViews();
        List<InquiryStatistics> datas = new ArrayList<>();
        // The six crop rows come from literal totals and pending counts in this list.
        datas.add(new InquiryStatistics("水稻", 1323, 44));
        datas.add(new InquiryStatistics("玉米", 2332, 34));
        datas.add(new InquiryStatistics("大豆", 32234, 23));
        datas.add(new InquiryStatistics("马铃薯", 2332, 24));
        datas.add(new InquiryStatistics("蔬菜", 1323, 334));
        datas.add(new InquiryStatistics("其它", 224, 4));

        View view;
        InquiryStatistics inquiryStatistics;
        ImageView iv_plant;
        TextView tv_plant, tv_num;
        View line;
        for (int i = 0; i < datas.size(); i++) {
            inquiryStatistics = datas.get(i);
            view = View.inflate(activity, R.layout.item_inquiry_statistics, null);
            iv_plant = view.findViewById(R.id.iv_plant);
            tv_plant = view.findViewById(R.id.tv_plant);
            tv_num = view.findViewById(R.id.tv_num);
            line = view.findViewById(R.id.line);
            // The divider is hidden only on the last row, index 5 of the 6.
            line.setVisibility(i == datas.size() - 1 ? View.GONE : View.VISIBLE);
            iv_plant.setImageResource(getImg(inquiryStatistics.plant));
            tv_plant.setText(inquiryStatistics.plant);
            // Html.fromHtml turns the font tags in numFormat into colored text.
            tv_num.setText(Html.fromHtml(String.format(numFormat, inquiryStatistics.allCount, inquiryStatistics.noReplyCount)));
            ll_plant_sta.addView(view);
        }
    }

    private int getImg(String pant) {
        int img;
        int normal = R.mipmap.icon_zashi;
        // Each known crop name maps to its own icon. Any other name, such as 其它, falls back to
        // icon_zashi.
        switch (pant) {
            case "水稻":
                img = R.mipmap.icon_rice;
                break;
            case "玉米":
                img = R.mipmap.icon_corn;
                break;
            case "大豆":
                img = R.mipmap.icon_soybeans;
                break;
            case "马铃薯":
                img = R.mipmap.icon_potato;
                break;
            case "蔬菜":
                img = R.mipmap.icon_vegetables;
                break;
            default:
                img = R.mipmap.icon_zashi;
                break;
        }
        return img != -1 ? img : normal;
    }

    class TabEntity {
        View view;
        LoadInquiryUtil loadInquiryUtil;
    }

    @Override
    protected void initListener() {

    }
}
