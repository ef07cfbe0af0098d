/*
 * Shows the user's profile page: a header with name, city, head image, role badge and fan, follow
 * and circle counts, plus three menu lists. Every value shown comes from SharedPreUtil keys such
 * as logined, UserId, Name, headUrl and the role flags. initUserData paints the header and
 * rebuilds the lists from those keys. When logged in, it also posts a request whose reply fills
 * the three counts. refreshUser compares the cached login flag and user id with the stored ones
 * and repaints only when one differs. setActivity has to run before initView, because the
 * adapters, the status bar height, Glide and navigation all use the held MainActivity.
 */
package com.android.farming.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.farming.Activity.user.LoginActivity;
import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.main.SystemUtil;
import com.android.farming.Activity.main.UserPassWordUtil;
import com.android.farming.Activity.mine.UserDetailctivity;
import com.android.farming.Activity.user.UserHomePageActivity;
import com.android.farming.Activity.pesticidewast.util.NyRecoveryUserUtil;
import com.android.farming.R;
import com.android.farming.adapter.WoDeAdapter;
import com.android.farming.entity.MineMenu;
import com.android.farming.entity.UserEntity;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StatusBarCompat;
import com.android.farming.widget.MyScrollView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONObject;

public class MineFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    WoDeAdapter adapter;
    /**
     * The adapter keeps a reference to this list object, so updateMineStatue refills it in place
     * rather than assigning a new list; the register and fqw lists below follow the same rule.
     */
    ArrayList<MineMenu> menuList = new ArrayList<>();

    @BindView(R.id.recycler_view_register)
    RecyclerView recyclerViewRegister;
    WoDeAdapter adapterRegister;
    ArrayList<MineMenu> registerList = new ArrayList<>();


    @BindView(R.id.recycler_view_fqw)
    RecyclerView recyclerViewFqw;
    WoDeAdapter adapterFqw;
    ArrayList<MineMenu> fqwList = new ArrayList<>();

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_v)
    ImageView ivV;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_city)
    TextView tvCity;

    @BindView(R.id.tv_num_fans)
    TextView tvNumFans;
    @BindView(R.id.tv_num_follew)
    TextView tvNumFollew;
    @BindView(R.id.tv_quanzi)
    TextView tvQuanzi;

    @BindView(R.id.rl_user_info)
    RelativeLayout rlUserInfo;

    @BindView(R.id.view_bar)
    View viewBar;
    @BindView(R.id.view_line_top)
    View viewLineTop;
    @BindView(R.id.view_height_bar)
    View viewHeightBar;

    @BindView(R.id.scrollView)
    MyScrollView scrollView;

    @BindView(R.id.ll_userpage)
    LinearLayout llUserpage;

    /**
     * Set only through setActivity and never from onAttach, so it stays null until the host calls
     * setActivity.
     */
    private MainActivity activity;

    Unbinder unbinder;

    /**
     * Snapshot of UserId and logined taken by the last initUserData, which refreshUser compares
     * against the stored values.
     */
    private String userId = "";
    private String isLogin = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_fragment_mine, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView(View view) {
        initView();
    }

    @Override
    protected void viewLoad() {
        NyRecoveryUserUtil.findRecoveryUser(null);
        initUserData();
    }

    @Override
    protected void refreshLoad() {
        // Refreshes this page's user state before the base class's refresh handling.
        refreshUser();
        super.refreshLoad();
    }

    @Override
    protected void initListener() {
    }

    private void initView() {
        adapter = new WoDeAdapter(activity, menuList);
        recyclerView.setAdapter(adapter);

        adapterRegister = new WoDeAdapter(activity, registerList);
        recyclerViewRegister.setAdapter(adapterRegister);


        adapterFqw = new WoDeAdapter(activity, fqwList);
        recyclerViewFqw.setAdapter(adapterFqw);

        // Both spacer views take the status bar's height, so the header content starts below the
        // status bar.
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(activity);
        ViewGroup.LayoutParams layoutParams = viewBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        viewBar.setLayoutParams(layoutParams);

        layoutParams = viewHeightBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        viewHeightBar.setLayoutParams(layoutParams);

        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // getLocalVisibleRect writes into the Rect it is given and returns true while any
                // part of viewLineTop is on screen. The top bar is therefore hidden while that
                // line shows and appears once the line scrolls out of view.
                Rect scrollBounds = new Rect();
                scrollView.getHitRect(scrollBounds);
                if (viewLineTop.getLocalVisibleRect(scrollBounds)) {
                    viewBar.setVisibility(View.GONE);
                } else {
                    viewBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void refreshUser() {
        // Repaints only when the login flag or user id has changed, for example "1" becoming
        // something else after a logout. The message view is refreshed on every call.
        if (!SharedPreUtil.read("logined").equals(isLogin) || !SharedPreUtil.read("UserId").equals(userId)) {
            initUserData();
        }
        activity.messageUtil.refreshMessageView();
    }

    public void setActivity(MainActivity activity) {
        this.activity = activity;
    }

    public void initUserData() {
        userId = SharedPreUtil.read("UserId");
        isLogin = SharedPreUtil.read("logined");
        // Only the exact value "1" counts as logged in; any other stored value takes the
        // logged-out branch.
        if (isLogin.equals("1")) {
            tvCity.setVisibility(View.VISIBLE);
            llUserpage.setVisibility(View.VISIBLE);
            tvName.setText(SharedPreUtil.read("Name"));
            tvCity.setText(SharedPreUtil.read("City") + SharedPreUtil.read("Country"));

            // Memory and disk caching are both off, so each load fetches headUrl again and a
            // changed image at the same URL is shown.
            Glide.with(activity)
                    .load(SharedPreUtil.read("headUrl"))
                    .placeholder(R.mipmap.icon_user_head)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply( RequestOptions.bitmapTransform(new CircleCrop()) ).into(ivHead);

            // Role priority: expert beats store, which beats plant VIP. For example, isExpert "0"
            // and isStore "1" give "2", and no flag set gives "".
            String roleType = "";
            if (SharedPreUtil.read("isExpert").equals("1")) {
                roleType = "1";
            } else if (SharedPreUtil.read("isStore").equals("1")) {
                roleType = "2";
            } else if (SharedPreUtil.read("isPlantVip").equals("1")) {
                roleType = "3";
            }
            SystemUtil.setHeadRoleImg(activity, roleType, ivV);
            // The counts arrive asynchronously, so until the reply lands they keep whatever text
            // they had.
            loadUserInfo();
        } else {
            // In the logged-out state the badge and user page row are hidden, a login prompt
            // replaces the name, and all three counts reset to 0.
            ivV.setVisibility(View.GONE);
            llUserpage.setVisibility(View.GONE);
            tvName.setText("点击登录,体验更多功能");
            tvCity.setVisibility(View.INVISIBLE);
            Glide.with(activity).load(R.mipmap.icon_user_head).placeholder(R.mipmap.icon_user_head).into(ivHead);
            tvNumFans.setText(String.valueOf(0));
            tvNumFollew.setText(String.valueOf(0));
            tvQuanzi.setText(String.valueOf(0));
        }
        // These two steps run on both branches, so the menus are rebuilt and the password reminder
        // check runs on every call.
        updateMineStatue();
        UserPassWordUtil userPassWordUtil = new UserPassWordUtil(activity);
        userPassWordUtil.remindUpdte();
    }

    /**
     * Each list is cleared and refilled from MineMenu and then its adapter is notified; the lists
     * are the same instances the adapters received in initView.
     */
    public void updateMineStatue() {
        ArrayList<MineMenu> menuArrayList = new MineMenu().getMenuList(activity);
        menuList.clear();//先清空后添加
        menuList.addAll(menuArrayList);
        adapter.notifyDataSetChanged();

        ArrayList<MineMenu> registerArrayList = new MineMenu().getRegisterMenuList(activity);
        registerList.clear();//先清空后添加
        registerList.addAll(registerArrayList);
        adapterRegister.notifyDataSetChanged();

        ArrayList<MineMenu> fqwArrayList = new MineMenu().getFQWMenuList(activity);
        fqwList.clear();//先清空后添加
        fqwList.addAll(fqwArrayList);
        adapterFqw.notifyDataSetChanged();
    }

    @OnClick({R.id.rl_user_info, R.id.iv_head, R.id.ll_userpage, R.id.ll_type1, R.id.ll_type2, R.id.ll_type3})
    public void onViewClicked(View view) {
        // A click the host activity reports as a double click is dropped.
        if(activity.isDoubleClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.iv_head:
            case R.id.rl_user_info:
                // Reads the stored login flag directly rather than the cached isLogin. The request
                // goes through the activity, so result code 5001 is delivered to MainActivity
                // rather than to this fragment.
                if (SharedPreUtil.read("logined").equals("1")) {
                    activity.startActivityForResult(new Intent(activity, UserDetailctivity.class), 5001);
                } else {
                    activity.startActivityForResult(new Intent(activity, LoginActivity.class), 5001);
                }
                break;
            // ll_type1 and ll_userpage both open page 0, ll_type2 opens page 2 and ll_type3 opens
            // page 3; no click here opens index 1.
            case R.id.ll_type1:
            case R.id.ll_userpage:
                toUserPage(0);
                break;
            case R.id.ll_type2:
                toUserPage(2);
                break;
            case R.id.ll_type3:
                toUserPage(3);
                break;
        }
    }

    /**
     * Builds a UserEntity from the stored user, using the same role priority as initUserData, and
     * opens the user home page at the given tab index.
     */
    private void toUserPage(int pageIndex) {
        Intent userIntent = new Intent(activity, UserHomePageActivity.class);
        String id = SharedPreUtil.read("UserId");
        String name = SharedPreUtil.read("Name");
        String headImg = SharedPreUtil.read("headUrl");
        String isVip = "";
        if (SharedPreUtil.read("isExpert").equals("1")) {
            isVip = "1";
        } else if (SharedPreUtil.read("isStore").equals("1")) {
            isVip = "2";
        } else if (SharedPreUtil.read("isPlantVip").equals("1")) {
            isVip = "3";
        }
        UserEntity userEntity = new UserEntity(id, name, headImg, isVip);
        userIntent.putExtra("userData", userEntity);
        userIntent.putExtra("pageIndex", pageIndex);
        activity.startActivity(userIntent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, every bound view field is null.
        this.unbinder.unbind();
    }


    /**
     * Sends the stored UserId as both recordId and userId. It expects a reply whose Data object
     * holds integer fansNum, focusNum and circleNum.
     */
    private void loadUserInfo() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("recordId", SharedPreUtil.read("UserId"));
        requestParams.put("userId", SharedPreUtil.read("UserId"));

        AsyncHttpClientUtil.post("/UserManagement/UserService/findCircleFocusFans", requestParams, new
                JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        // If Data or any of the three keys is missing or has the wrong type, an
                        // exception is caught before any count is set, so all three counts keep
                        // their previous text.
                        try {
                            JSONObject jsonObject = response.getJSONObject("Data");
                            int fansNum = jsonObject.getInt("fansNum");
                            int focusNum = jsonObject.getInt("focusNum");
                            int circleNum = jsonObject.getInt("circleNum");
                            tvNumFans.setText(String.valueOf(fansNum));
                            tvNumFollew.setText(String.valueOf(focusNum));
                            tvQuanzi.setText(String.valueOf(circleNum));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    // A failed request changes nothing on screen.
                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject
                            errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                    }
                });
    }
}
