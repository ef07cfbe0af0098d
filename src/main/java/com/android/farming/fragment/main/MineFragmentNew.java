/*
 * Shows the "mine" tab: the user header, points totals, a membership card and a grouped function
 * menu with unread badges. initView binds the views, creates the adapter, sizes the status-bar
 * spacers and snapshots the stored login flag and user id. viewLoad then builds the menu groups
 * from the local database and fills the header. refreshUser compares that snapshot with current
 * storage and does a full reload only when login state or user changed. The points and membership
 * requests finish asynchronously: they update IntegralUtil statics or SharedPreUtil, then redraw
 * only if the activity is still alive. setActivity must be called before the view is created,
 * since initView and the listeners use activity.
 */
package com.android.farming.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.integral.IntegralActivity;
import com.android.farming.Activity.integral.IntegralUtil;
import com.android.farming.Activity.main.MainMenuUtil;
import com.android.farming.Activity.main.MessageUtil;
import com.android.farming.Activity.main.SystemUtil;
import com.android.farming.Activity.main.UserPassWordUtil;
import com.android.farming.Activity.user.UserHomePageActivity;
import com.android.farming.Activity.webjs.WebJsActivity;
import com.android.farming.R;
import com.android.farming.adapter.MyMenuAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.FunctionMenu;
import com.android.farming.entity.FunctionMenuGoup;
import com.android.farming.entity.UserEntity;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.GlideUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StatusBarCompat;
import com.android.farming.widget.MyScrollView;
import com.bumptech.glide.Glide;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MineFragmentNew extends BaseFragment {
    /**
     * Static flag shared across instances. In this class it is only cleared, in setUserInfo.
     */
    public static boolean needRefreshUser = false;
    private MainActivity activity;

    /**
     * Built by updateMenu as consecutive runs of menu items with the same typeName. The list is
     * handed to each new MyMenuAdapter.
     */
    List<FunctionMenuGoup> dataList = new ArrayList<>();
    MyMenuAdapter adapter;

    ImageView ivHead;
    TextView tvName, tvCity, tvCardType, tvCardNum;
    LinearLayout llCardData;
    View viewBar, viewLineTop, viewHeightBar;

    RecyclerView recyclerView;
    MainMenuUtil mainMenuUtil;
    MyScrollView scrollView;
    LinearLayout llUserpage, llToIntegral;
    LinearLayout llIntegralView, llIntegralCanUseView;
    TextView tvNumIntegral, tvUseIntegral;

    /**
     * Login flag and user id as last loaded. refreshUser compares them with storage to decide
     * whether to rebuild the header.
     */
    private String userId = "", isLogin = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_fragment_mine, container, false);
    }

    @Override
    protected void initView(View parentView) {
        buildView(parentView);
        initView();
    }

    private void buildView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);

        ivHead = view.findViewById(R.id.iv_head);
        tvName = view.findViewById(R.id.tv_name);
        tvCity = view.findViewById(R.id.tv_city);
        tvCardType = view.findViewById(R.id.tv_card_type);
        tvCardNum = view.findViewById(R.id.tv_card_num);
        llCardData = view.findViewById(R.id.ll_card_data);

        viewBar = view.findViewById(R.id.view_bar);
        viewLineTop = view.findViewById(R.id.view_line_top);

        viewHeightBar = view.findViewById(R.id.view_height_bar);
        scrollView = view.findViewById(R.id.scrollView);

        llUserpage = view.findViewById(R.id.ll_userpage);
        tvNumIntegral = view.findViewById(R.id.tv_num_integral);
        llToIntegral = view.findViewById(R.id.ll_to_integral);
        tvUseIntegral = view.findViewById(R.id.tv_use_integral);

        tvName.setOnClickListener(listener);
        view.findViewById(R.id.ll_user).setOnClickListener(listener);
        ivHead.setOnClickListener(listener);
        llUserpage.setOnClickListener(listener);
        llToIntegral.setOnClickListener(listener);
        view.findViewById(R.id.ll_to_integral_store).setOnClickListener(listener);

        llIntegralView = view.findViewById(R.id.ll_integral);
        llIntegralCanUseView = view.findViewById(R.id.ll_integral_keyong);
        // Both points rows stay hidden until initUserData shows them for a logged-in user in a
        // matching city.
        llIntegralView.setVisibility(View.GONE);
        llIntegralCanUseView.setVisibility(View.GONE);
    }

    @Override
    protected void viewLoad() {
        updateMenu();
        initUserData();
        new UserPassWordUtil(activity).remindUpdte();
    }

    @Override
    protected void refreshLoad() {
        refreshUser();
        super.refreshLoad();
    }

    @Override
    protected void initListener() {

    }

    private void initView() {

        // Clears the shared static total, so the points label reads 0 until a getTotalIntegral
        // callback stores a new value.
        IntegralUtil.totalIntegral = 0;

        adapter = new MyMenuAdapter(activity, dataList);
        recyclerView.setAdapter(adapter);

        // Both spacer views are set to the status bar height. viewBar is a separate bar that the
        // scroll listener shows or hides.
        int statusH = StatusBarCompat.getStatusBarHeight(activity);
        ViewGroup.LayoutParams layoutParams = viewBar.getLayoutParams();
        layoutParams.height = statusH;
        viewBar.setLayoutParams(layoutParams);

        layoutParams = viewHeightBar.getLayoutParams();
        layoutParams.height = statusH;
        viewHeightBar.setLayoutParams(layoutParams);

        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                Rect rect = new Rect();
                scrollView.getHitRect(rect);
                // getLocalVisibleRect returns true while any part of viewLineTop is on screen,
                // which hides viewBar. Once that line scrolls fully out of view, viewBar appears.
                if (viewLineTop.getLocalVisibleRect(rect)) {
                    viewBar.setVisibility(View.GONE);
                } else viewBar.setVisibility(View.VISIBLE);

            }
        });

        userId = SharedPreUtil.read("UserId");
        isLogin = SharedPreUtil.read("logined");
    }


    public void refreshUser() {
        // Shows the cached static totals at once, before any network refresh.
        tvNumIntegral.setText("" + IntegralUtil.totalIntegral);
        tvUseIntegral.setText("" + IntegralUtil.userIntegral);
        // A full reload happens when the login flag or user id differs from the snapshot, or when
        // no login flag was ever stored. Example: switching accounts changes "UserId", so the
        // header reloads and unread messages are cleared. Otherwise only the points are fetched
        // again.
        if (!SharedPreUtil.read("logined").equals(isLogin) || !SharedPreUtil.read("UserId").equals(userId) || isLogin.equals("")) {
            initUserData();
            new UserPassWordUtil(activity).remindUpdte();
            activity.messageUtil.clearUnReadMsg();
        } else {
            getTotalIntegral();
        }
        // Runs on both branches, so the message view is redrawn even when nothing about the user
        // changed.
        activity.messageUtil.refreshMessageView();
    }

    public void setActivity(MainActivity activity) {
        this.activity = activity;
    }

    public void initUserData() {
        userId = SharedPreUtil.read("UserId");
        isLogin = SharedPreUtil.read("logined");
        // Only the exact value "1" counts as logged in. Any other stored value takes the
        // logged-out branch.
        if (isLogin.equals("1")) {

            tvCity.setVisibility(View.VISIBLE);
            llUserpage.setVisibility(View.VISIBLE);
            llToIntegral.setVisibility(View.VISIBLE);
            // Points rows appear only when the stored cityCode starts with "23". For example,
            // "230100" shows them and "110000" hides them.
            if (SharedPreUtil.read("cityCode").startsWith("23")) {
                llIntegralView.setVisibility(View.VISIBLE);
                llIntegralCanUseView.setVisibility(View.VISIBLE);
            } else {
                llIntegralView.setVisibility(View.GONE);
                llIntegralCanUseView.setVisibility(View.GONE);

            }
            // Shows the cached membership card first. getPlantProtectionMember then replaces the
            // cache from the server and redraws the card.
            initVipNumberView();
            setUserInfo();
            getTotalIntegral();
            getPlantProtectionMember();
        } else {
            llUserpage.setVisibility(View.GONE);
            tvName.setText("点击登录");
            tvCity.setText("登录后体验更多功能");
            llCardData.setVisibility(View.GONE);
            llToIntegral.setVisibility(View.GONE);
            Glide.with(activity).load(R.mipmap.icon_user_head).placeholder(R.mipmap.icon_user_head).into(ivHead);
            tvNumIntegral.setText("0");
            tvUseIntegral.setText("0");
            llIntegralView.setVisibility(View.GONE);
            llIntegralCanUseView.setVisibility(View.GONE);
        }
        // Runs for both logged-in and logged-out users.
        loadMenu();
    }

    public void setUserInfo() {
        needRefreshUser = false;
        tvName.setText(SharedPreUtil.read("Name"));
        tvCity.setText(SystemUtil.setUserArea());
        GlideUtil.thumbHead(activity, SharedPreUtil.read("headUrl"), ivHead);
    }


    public void loadMenu() {
        // The first call constructs MainMenuUtil for the "我的" menu and this recyclerView. Later
        // calls reuse it and only reload its list.
        if (mainMenuUtil == null) {
            mainMenuUtil = new MainMenuUtil(activity, "我的", recyclerView);
        } else
            mainMenuUtil.loadMenuList();

    }

    public void updateMenu() {
        SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
        List<FunctionMenu> list = systemDataBaseUtil.getFunctionList("我的");
        dataList.clear();
        // Only adjacent items merge. For example, type names A, A, B, A in database order give
        // three groups: A with 2 items, B with 1, then A with 1.
        for (int i = 0; i < list.size(); i++) {
            FunctionMenu mMenu = list.get(i);
            if (dataList.size() == 0) {
                FunctionMenuGoup goup = new FunctionMenuGoup(mMenu.typeName);
                goup.list.add(mMenu);
                dataList.add(goup);
            } else if (dataList.get(dataList.size() - 1).groupName.equals(mMenu.typeName)) {
                dataList.get(dataList.size() - 1).list.add(mMenu);
            } else {
                FunctionMenuGoup goup = new FunctionMenuGoup(mMenu.typeName);
                goup.list.add(mMenu);
                dataList.add(goup);
            }
        }

        // Applies the badge counts and rebinds the adapter, so every rebuild of the menu also
        // refreshes its badges.
        updateMineStatue();

    }

    private void toUserPage(int pageIndex) {
        // noLogin returns true when the user is not logged in, and then nothing is opened.
        if (activity.noLogin()) return;
        Intent intent = new Intent(activity, UserHomePageActivity.class);
        String userId = SharedPreUtil.read("UserId");
        String Name = SharedPreUtil.read("Name");
        String headUrl = SharedPreUtil.read("headUrl");
        UserEntity userEntity = new UserEntity(userId, Name, headUrl);
        intent.putExtra("userData", userEntity);
        intent.putExtra("pageIndex", pageIndex);
        activity.startActivity(intent);
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The double-click guard runs before any branch, so quick repeated taps on any of
            // these views are ignored.
            if (activity.isDoubleClick()) return;
            switch (v.getId()) {
                case R.id.ll_to_integral:
                    if (activity.noLogin()) return;
                    // Started with request code 6001 through the activity, so the result is
                    // delivered to the activity.
                    activity.startActivityForResult(new Intent(activity, IntegralActivity.class), 6001);
                    break;
                case R.id.ll_userpage:
                    toUserPage(0);
                    break;
                case R.id.tv_name:
                // The name, the user row and the avatar all open the same "myUserInfo" web page,
                // using the activity's updateUserinfo request code.
                case R.id.ll_user:
                case R.id.iv_head:
                    if (activity.noLogin()) return;
                    Intent intent = new Intent(activity, WebJsActivity.class);
                    intent.putExtra("homePage", "myUserInfo");
                    activity.startActivityForResult(intent, BaseActivity.updateUserinfo);
                    break;
                case R.id.ll_to_integral_store:
                    if (activity.noLogin()) return;
                    intent = new Intent(activity, WebJsActivity.class);
                    intent.putExtra("homePage", "pointsMall");
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };

    public void onDestroyView() {
        super.onDestroyView();
    }


    private void getTotalIntegral() {
        IntegralUtil.getTotalIntegral(new ResultBack() {
            @Override
            public void onResultBack(Object o) {
                // The callback can arrive after the activity has finished, so the labels are
                // updated only while it is alive. It reads the statics that IntegralUtil has just
                // set.
                if (activity == null || activity.isFinishing()) return;
                tvNumIntegral.setText("" + IntegralUtil.totalIntegral);
                tvUseIntegral.setText("" + IntegralUtil.userIntegral);
            }
        });
    }


    public void updateMineStatue() {
        for (int i = 0; i < dataList.size(); i++) {
            for (int k = 0; k < dataList.get(i).list.size(); k++) {
                FunctionMenu menu = dataList.get(i).list.get(k);
                // Menu entries are matched by a substring of their activity class name. Each badge
                // value is copied from MessageUtil static counters, so it is only as fresh as
                // those counters.
                if (menu.activity.contains("NyFeiQiWuActivity")) {
                    dataList.get(i).list.get(k).readCount = MessageUtil.unReadZhuanYunJieShou + MessageUtil.unReadZhuanYunBoHui;
                }
                if (menu.activity.contains("NyBeiAnJiLuActivity")) {
                    dataList.get(i).list.get(k).readCount = MessageUtil.unReadBeiAnShenHe;
                }
                if (menu.activity.contains("PesticideWastRegisterActivity")) {//农药废弃物申请
                    dataList.get(i).list.get(k).readCount = MessageUtil.unReadBeiAnBoHui;
                }

                if (menu.activity.contains("ApplyExprertActivity")) {
                    // hasNew is the string "1" when any matching unread item exists and "0"
                    // otherwise. This is unlike readCount, which holds a count.
                    dataList.get(i).list.get(k).hasNew = MessageUtil.unReadapplyAxpert > 0 ? "1" : "0";
                }
                if (menu.activity.contains("ApplyStoreActivity")) {
                    dataList.get(i).list.get(k).hasNew = MessageUtil.unReadApplyStore > 0 ? "1" : "0";
                }

                // This entry is matched by its web page name, not by its activity.
                if (menu.webPageName.equals("administratives")) {
                    dataList.get(i).list.get(k).readCount = MessageUtil.unReadDepot;
                }
                if (menu.activity.contains("TrainSigninActivity")) {
                    dataList.get(i).list.get(k).readCount = MessageUtil.signIn;
                }
                if (menu.activity.contains("MessageActivity")) {
                    dataList.get(i).list.get(k).readCount = MessageUtil.unReadReply + MessageUtil.unReadSuport;
                }
            }
        }
        // A new adapter is created on every call rather than notifying the old one, so the
        // RecyclerView rebinds all groups.
        adapter = new MyMenuAdapter(activity, dataList);
        recyclerView.setAdapter(adapter);

    }

    /**
     * 获取植保会员信息
     */
    private void getPlantProtectionMember() {

        // Asks for page 1 with one record where state is "1", so at most the first matching
        // membership record is used.
        final RequestParams params = new RequestParams();
        params.put("userId", SharedPreUtil.read("UserId"));
        params.put("pageNum", "1");
        params.put("pageSize", "1");
        params.put("state", "1");
        AsyncHttpClientUtil.post("/plantprotectionvipuser/vipUsersList", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // The cache is cleared first, so an empty "records" array, or a missing "Data"
                    // or "records", leaves the card hidden after the redraw below.
                    SharedPreUtil.save("plantProtectionMember", "");
                    JSONArray jsonArray = response.getJSONObject("Data").getJSONArray("records");
                    if(jsonArray.length()>0) {
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        SharedPreUtil.save("plantProtectionMember", jsonObject.toString());
                        SharedPreUtil.save("memberType", SystemUtil.getMemberType(jsonObject.getString("vipType")));
                        SharedPreUtil.save("memberNumber", jsonObject.getString("vipNumber"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even when parsing failed, so the card always reflects what is now stored.
                if (activity != null && !activity.isFinishing())
                    initVipNumberView();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // A failed request leaves the cached membership values untouched, so the card
                // keeps its last state.
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }

    private void initVipNumberView() {
        // An empty stored record means no membership, and the card is hidden. Otherwise the stored
        // number and type are shown.
        if (SharedPreUtil.read("plantProtectionMember").equals("")) {
            llCardData.setVisibility(View.GONE);
        } else {
            llCardData.setVisibility(View.VISIBLE);
            tvCardNum.setText("会员号: " + SharedPreUtil.read("memberNumber"));
            tvCardType.setText(SharedPreUtil.read("memberType"));
        }

    }
}
