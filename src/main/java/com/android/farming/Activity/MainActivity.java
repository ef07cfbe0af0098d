/*
 * Hosts the app's five main pages and routes events between them. onCreate builds the fragments
 * before initView, because initView's setTab(tabMain) already calls into mainFragment; it then
 * starts data loading, location and any push the app was opened with. Every tab change goes
 * through setTab, which keeps tabIndex, the pager page and the bottom-bar selection in step. The
 * back key, refreshTab and onActivityResult all read tabIndex to decide which fragment gets the
 * event. Most forwarding first checks the fragment's isLoaded flag, so a page whose view was never
 * built is skipped.
 */
package com.android.farming.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.farming.Activity.main.InitializationMain;
import com.android.farming.Activity.main.MessageUtil;
import com.android.farming.Activity.main.UserInfoUtil;
import com.android.farming.Activity.map.GpsUtil;
import com.android.farming.Activity.util.MainViewUtil;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.alicloud.NotityActivity;
import com.android.farming.alicloud.PushMessagenEntity;
import com.android.farming.alicloud.PushUtil;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityMainBinding;
import com.android.farming.entity.Communicate;
import com.android.farming.entity.UserEntity;
import com.android.farming.fragment.main.CommunicateFragment;
import com.android.farming.fragment.main.InquiryFragment;
import com.android.farming.fragment.main.LocalTreasureFragment;
import com.android.farming.fragment.main.MainFragment;
import com.android.farming.fragment.main.MineFragmentNew;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页
 * The bottom bar switches the pages of a non-swipeable pager; tabIndex is the page shown:
 * 0 首页 (MainFragment), 1 圈子 (CommunicateFragment), 2 the region's local page
 * (LocalTreasureFragment), 3 问诊 (InquiryFragment), 4 我 (MineFragmentNew).
 * Screens the tabs open report back here through onActivityResult.
 */
public class MainActivity extends BaseActivity {
    /**
     * Page indexes in the order initFragmentList adds the fragments; setTab and the bottom-bar
     * listener rely on that order matching.
     */
    public static final int tabMain = 0;
    public static final int tabCommunicate = 1;
    public static final int tabRegion = 2;
    public static final int tabInquiry = 3;
    public static final int tabMine = 4;

    ActivityMainBinding binding;
    public MainFragment mainFragment;
    public CommunicateFragment communicateFragment;
    public LocalTreasureFragment localTreasureFragment;
    public InquiryFragment inquiryFragment;
    public MineFragmentNew mineFragment;
    /**
     * The page on screen; it starts at tabMain, and within this class it changes only in setTab.
     */
    public int tabIndex = tabMain;
    public MessageUtil messageUtil;

    private List<Fragment> mFragmentList = new ArrayList<>();
    InitializationMain initializationMain;
    GpsUtil gpsUtil;
    UserInfoUtil userInfoUtil;
    /**
     * Time of the last back press that showed the exit toast. The starting value of 0 means the
     * first press always shows the toast.
     */
    private long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        messageUtil = new MessageUtil(this);
        userInfoUtil = new UserInfoUtil(this);
        // Must run before initView, whose setTab(tabMain) calls mainFragment.updateBarView().
        initFragmentList();
        initView();
        initializationMain = new InitializationMain(this);
        initializationMain.loadData();
        gpsUtil = new GpsUtil(this);
        // Runs after the main screen is built, so any screen it opens starts on top of it.
        openPush();
    }

    /**
     * Each fragment gets the activity before its view is built.
     */
    private void initFragmentList() {
        mainFragment = new MainFragment();
        mainFragment.setActivity(this);
        mFragmentList.add(mainFragment);
        communicateFragment = new CommunicateFragment();
        communicateFragment.setActivity(this);
        mFragmentList.add(communicateFragment);
        localTreasureFragment = new LocalTreasureFragment();
        localTreasureFragment.setActivity(this);
        mFragmentList.add(localTreasureFragment);
        inquiryFragment = new InquiryFragment();
        inquiryFragment.setActivity(this);
        mFragmentList.add(inquiryFragment);
        mineFragment = new MineFragmentNew();
        mineFragment.setActivity(this);
        mFragmentList.add(mineFragment);
    }

    private void initView() {
        binding.viewpager.setScanScroll(false);
        // A limit equal to the page count keeps all five fragments alive, so switching tabs never
        // rebuilds a page.
        binding.viewpager.setOffscreenPageLimit(mFragmentList.size());
        binding.viewpager.setAdapter(new ViewPagerFragmentAdapter(getSupportFragmentManager(), mFragmentList));

        binding.llMain.setOnClickListener(tabListener);
        binding.llQuanzi.setOnClickListener(tabListener);
        binding.llRegion.setOnClickListener(tabListener);
        binding.llWenzhenCenter.setOnClickListener(tabListener);
        binding.llWo.setOnClickListener(tabListener);
        // 田块功能已移至首页菜单，没有对应的页面
        binding.llFarming.setVisibility(View.GONE);

        //悬浮按钮：反馈、提问、发布
        new MainViewUtil(this, binding.ivMessageFeedback, 1);
        new MainViewUtil(this, binding.ivTiwen, 2);
        // Only this floating button also gets touch handling through setOnTouch.
        new MainViewUtil(this, binding.ivDrag, 3).setOnTouch();

        // Runs before the first setTab, so the local tab shows its stored name and image at once.
        updateRegionImg();
        setTab(tabMain);
    }

    /**
     * One listener serves all five tab views, compared by identity with the binding's views; any
     * other view is ignored.
     */
    View.OnClickListener tabListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == binding.llMain) {
                setTab(tabMain);
            } else if (v == binding.llQuanzi) {
                setTab(tabCommunicate);
            } else if (v == binding.llRegion) {
                setTab(tabRegion);
            } else if (v == binding.llWenzhenCenter) {
                setTab(tabInquiry);
            } else if (v == binding.llWo) {
                setTab(tabMine);
            }
        }
    };

    public void setTab(int index) {
        // Out-of-range indexes are ignored; for example, a tabIndex of 7 sent back by another
        // screen changes nothing, while 0 to 4 are accepted.
        if (index < 0 || index >= mFragmentList.size()) return;
        // 离开本地页时停止其中的播放
        if (tabIndex == tabRegion && index != tabRegion && localTreasureFragment.bridgeWebViewUtil != null) {
            localTreasureFragment.hanlePlay("0");
        }
        tabIndex = index;
        // False switches pages without the sliding animation.
        binding.viewpager.setCurrentItem(index, false);

        // Every tab's views are set, selected only for the new index, so exactly one tab shows as
        // selected.
        binding.ivMian.setSelected(index == tabMain);
        binding.tvMian.setSelected(index == tabMain);
        binding.ivQuanzi.setSelected(index == tabCommunicate);
        binding.tvQuanzi.setSelected(index == tabCommunicate);
        binding.ivRegionImg.setSelected(index == tabRegion);
        binding.ivRegionBg.setSelected(index == tabRegion);
        binding.tvRegion.setSelected(index == tabRegion);
        binding.ivWenzhen.setSelected(index == tabInquiry);
        binding.tvWenzhen.setSelected(index == tabInquiry);
        binding.ivWo.setSelected(index == tabMine);
        binding.tvWo.setSelected(index == tabMine);
        // Called on every tab change, not only when the main page is involved.
        mainFragment.updateBarView();
    }

    /**
     * Shows or hides the bottom bar; the H5 tabs hide it while their page is not the home route.
     */
    public void visibleMenu(boolean visible) {
        binding.llBottom.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.viewLine.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 更新本地页标签的地区名和图片（/nationZone/seleteLocalImg 保存的 regionArea、regionImg）
     */
    public void updateRegionImg() {
        // Both keys are read fresh on each call. A value that StrUtil.isNull rejects leaves the
        // tab's current text or image as it is.
        String area = SharedPreUtil.read("regionArea");
        String img = SharedPreUtil.read("regionImg");
        if (!StrUtil.isNull(area)) {
            binding.tvRegion.setText(area);
        }
        if (!StrUtil.isNull(img)) {
            Glide.with(this).load(img).into(binding.ivRegionImg);
        }
    }

    /**
     * 定位到的区县变化后刷新首页显示
     */
    public void updateLocationCountry() {
        mainFragment.setDistrict();
    }

    /**
     * 再按一次退出
     */
    public void canExitApp() {
        // Example: a press at 10000 ms shows the toast and stores 10000. A second press at 11500
        // ms (1500 ms later) finishes the activity, but one at 12500 ms shows the toast again.
        if (System.currentTimeMillis() - exitTime > 2000) {
            makeToast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    /**
     * 获取地区（顶级区划）
     */
    public void getDistricts(final ResultBack resultBack) {
        // An empty id asks GetRegionById for the top level. The result is passed on unchanged, and
        // a null resultBack simply drops it.
        GetRegionById("", new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                if (resultBack != null) {
                    resultBack.onResultBack(object);
                }
            }
        });
    }

    /**
     * 获取全部字典（typeName 为空时服务器返回全部，本地字典整体替换）
     */
    public void getDictionary() {
        getDictionary("", "0", "", null);
    }

    /**
     * Opens what a push notification points at when the app was started from it (StartActivity
     * passes the notification's title and extraMap on).
     */
    private void openPush() {
        // On a normal launch this extra is absent, so nothing opens.
        String extraMap = getIntent().getStringExtra("extraMap");
        if (StrUtil.isNull(extraMap)) return;
        try {
            // Malformed JSON throws and lands in the catch below, so a bad push opens nothing.
            PushMessagenEntity entity = new Gson().fromJson(extraMap, PushMessagenEntity.class);
            String title = getIntent().getStringExtra("title");
            if (!StrUtil.isNull(title)) {
                entity.title = title;
            }
            // informationType is checked before isJump. An isJump value other than "1" or "0"
            // opens nothing.
            if ("1".equals(entity.informationType)) {
                PushUtil.toKuaiShouApp(this, entity.title, entity.inviteCode, entity.jumpAddress);
            } else if ("1".equals(entity.isJump)) {
                PushUtil.startClass(this, entity.jumpAddress, entity.title);
            } else if ("0".equals(entity.isJump)) {
                Intent intent = new Intent(this, NotityActivity.class);
                intent.putExtra("title", entity.title);
                intent.putExtra("guid", entity.guid);
                // The entity's digest is passed under the key "summary".
                intent.putExtra("summary", entity.digest);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (initializationMain != null) {
            initializationMain.onResume();
        }
        // Runs on every resume, including the first one right after onCreate.
        userInfoUtil.refreshUser();
    }

    @Override
    protected void onDestroy() {
        if (gpsUtil != null) {
            gpsUtil.onDestroy();
        }
        localTreasureFragment.onDestroyMain();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed, so the default back handling never finishes this activity; only
        // canExitApp ends it.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // 本地页先在网页内返回
            if (tabIndex == tabRegion && localTreasureFragment.bridgeWebViewUtil != null
                    && !localTreasureFragment.backMain()) {
                // A false result from backMain() keeps the app on screen for this press; only true
                // falls through to the exit check.
                return true;
            }
            canExitApp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Refreshes the tab on screen (after login, logout or settings).
     */
    private void refreshTab() {
        // Only the page on screen is refreshed, and only if its isLoaded flag is set.
        switch (tabIndex) {
            case tabMain:
                if (mainFragment.isLoaded) mainFragment.refreshData();
                break;
            case tabCommunicate:
                if (communicateFragment.isLoaded) communicateFragment.refresh();
                break;
            case tabRegion:
                if (localTreasureFragment.isLoaded) localTreasureFragment.refresh();
                break;
            case tabInquiry:
                if (inquiryFragment.isLoaded) inquiryFragment.refresh();
                break;
            case tabMine:
                if (mineFragment.isLoaded) mineFragment.refreshUser();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 本地页网页选择或拍摄的视频
        if (localTreasureFragment.isLoaded) {
            localTreasureFragment.onActivityResult(requestCode, resultCode, data);
        }
        switch (requestCode) {
            case loginMine: //登录、设置、日期设置
                userInfoUtil.refreshUser();
                refreshTab();
                break;
            case updateUserinfo: //个人资料
                // Reloads the user details only when MineFragmentNew.needRefreshUser is set.
                // mineFragment redraws once the request answers.
                if (MineFragmentNew.needRefreshUser && mineFragment.isLoaded) {
                    userInfoUtil.getUserDetail(new ResultBack() {
                        @Override
                        public void onResultBack(Object data) {
                            mineFragment.setUserInfo();
                        }
                    });
                }
                break;
            case 6001: //积分
                if (mineFragment.isLoaded) mineFragment.refreshUser();
                // The 积分 screen may send back a tab to switch to. For example, tabIndex 3 shows
                // 问诊, and setTab drops out-of-range values.
                if (resultCode == RESULT_OK && data != null && data.getExtras() != null
                        && data.getExtras().getSerializable("tabIndex") != null) {
                    setTab((Integer) data.getExtras().getSerializable("tabIndex"));
                }
                break;
            case CommunicateFragment.addCommu: //发布
                if (resultCode == RESULT_OK && data != null) {
                    Communicate communicate = (Communicate) data.getSerializableExtra("Communicate");
                    if (communicate == null) break;
                    if (communicateFragment.isLoaded) communicateFragment.addComminite(communicate);
                    // A post with communicateType "1" is also added to the inquiry list, besides
                    // the 圈子 list.
                    if ("1".equals(communicate.communicateType) && inquiryFragment.isLoaded) {
                        inquiryFragment.addComminite();
                    }
                }
                break;
            case CommunicateFragment.updateDetail: //详情
                if (resultCode == RESULT_OK && data != null) {
                    Communicate communicate = (Communicate) data.getSerializableExtra("Communicate");
                    // Defaults to 0 when the extra is missing.
                    int position = data.getIntExtra("position", 0);
                    if (communicate == null) break;
                    // The update goes to whichever of these two lists is on screen; on any other
                    // tab it is dropped.
                    if (tabIndex == tabCommunicate) {
                        communicateFragment.updtaeDataStatue(communicate, position);
                    } else if (tabIndex == tabInquiry) {
                        inquiryFragment.updtaeDataStatue(communicate, position);
                    }
                }
                break;
            case InquiryFragment.updateExpert: //专家主页
                if (resultCode == RESULT_OK && data != null) {
                    UserEntity userEntity = (UserEntity) data.getSerializableExtra("UserEntity");
                    if (userEntity != null) {
                        inquiryFragment.updtaeData(userEntity, data.getIntExtra("position", 0));
                    }
                }
                break;
            case InquiryFragment.searchExpert: //搜索专家
                if (inquiryFragment.isLoaded) inquiryFragment.refresh();
                break;
        }
    }
}
