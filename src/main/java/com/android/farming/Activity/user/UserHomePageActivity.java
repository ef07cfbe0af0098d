/*
 * Shows one user's profile page: a header with name, avatar, counts and a follow button, above
 * four switchable tabs (posts, public album, fans, follows). Each tab is backed by its own
 * ViewLoadDataUtil, which holds its list, adapter, paging state and loaded flag. onCreate takes
 * the profile from the intent, wires the views, selects the first tab through setTab, and that
 * first selection triggers loadData; loadUserInfo then fetches counts and follow state. Both tab
 * strips and the shared pull-to-refresh layout call back into setTab and loadData for whichever
 * tab `index` names, with `loadType` choosing between the first page and the next one. Follow
 * toggles change userData locally once CommunicateUtil reports back, and setResult hands the
 * updated entity to the caller.
 */
package com.android.farming.Activity.user;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.ShowPhotoActivity;
import com.android.farming.Activity.album.PhotoAlbumTab;
import com.android.farming.Activity.album.entity.AlbumDetails;
import com.android.farming.Activity.main.SystemUtil;
import com.android.farming.Activity.util.CommunicateUtil;
import com.android.farming.R;
import com.android.farming.adapter.CommunicateAdapter;
import com.android.farming.adapter.FansOrFollowAdapter;
import com.android.farming.adapter.PhotoGroupAdapter;
import com.android.farming.adapter.TabSelectAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityUserHomePageBinding;
import com.android.farming.entity.Communicate;
import com.android.farming.entity.GroupPhoto;
import com.android.farming.entity.UserEntity;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.GlideUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StatusBarCompat;
import com.android.farming.util.StrUtil;
import com.android.farming.util.viewutil.ViewLoadDataUtil;
import com.android.farming.widget.CenterLayoutManager;
import com.android.farming.widget.MyScrollView;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserHomePageActivity extends BaseActivity {

    ActivityUserHomePageBinding binding;

    /**
     * Position of the album tab in titleList; the `index == 1` checks elsewhere rely on the same
     * position.
     */
    public static final int photoIndex = 1;
    /**
     * The add order in initView fixes the tab positions 0 to 3, and both tab-strip adapters share
     * this one list.
     */
    ArrayList<String> titleList = new ArrayList<>();

    /**
     * The profile on show; loadUserInfo and the follow toggles change it in place, and setResult
     * returns it to the caller.
     */
    UserEntity userData;

    /**
     * Read by loadData when it builds a request and again by that request's callbacks, so the
     * callbacks see whatever value the field holds when the response arrives.
     */
    int loadType = refresh;
    static final int refresh = 1;
    static final int loadMore = 2;

    TabSelectAdapter adapter1;
    TabSelectAdapter adapter2;

    CenterLayoutManager centerLayoutManager1;
    CenterLayoutManager centerLayoutManager2;

    CommunicateUtil communicateUtil;
    /**
     * Starts at -1 so that the first setTab call, even for position 0, passes the `index ==
     * position` guard.
     */
    int index = -1;

    /**
     * One entry per tab, added in tab order by initLoadDataUtil, so the list position equals the
     * tab index.
     */
    List<ViewLoadDataUtil> viewTabPageList = new ArrayList<>();

    final static int submitIndex = 0;
    final static int fansIndex = 2;
    final static int followIndex = 3;

    PhotoAlbumTab photoAlbumTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserHomePageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A Communicate extra wins over a "userData" extra; only its id, name and head path are
        // copied into a new UserEntity.
        Communicate communicate = (Communicate) getIntent().getSerializableExtra("Communicate");
        if (communicate != null) {
            userData = new UserEntity(communicate.userID, communicate.userName, communicate.headPath);
        } else {
            userData = (UserEntity) getIntent().getSerializableExtra("userData");
        }

        // initView has to run before setTab, because setTab needs the adapters, layout managers
        // and viewTabPageList that it creates. photoAlbumTab must also exist before a first
        // selection of tab 1 calls loadPhotoAlbum.
        initView();
        photoAlbumTab = new PhotoAlbumTab(this, userData);
        // Without a "pageIndex" extra the page opens on tab 0.
        setTab(getIntent().getIntExtra("pageIndex", 0));
        loadUserInfo();
    }

    /**
     * Returns an empty string rather than null when no profile is set.
     */
    public String getUserId_2() {
        if (userData != null) {
            return userData.userId;
        } else {
            return "";
        }
    }

    private void initView() {
        initTileView("\u4e2a\u4eba\u4e3b\u9875");
        titleList.add("\u53d1\u5e03");
        titleList.add("\u76f8\u518c");
        titleList.add("\u7c89\u4e1d");
        titleList.add("\u5173\u6ce8");

        communicateUtil = new CommunicateUtil(this);

        String loginUserId = SharedPreUtil.read("UserId");
        // When the viewer opens their own profile, the action area is hidden. This compares
        // against userData.userId, so that id must be non-null here.
        if (userData.userId.equals(loginUserId)) {
            findViewById(R.id.ll_action).setVisibility(View.GONE);
        }

        // Sets each of the three placeholder views to the status-bar height, which keeps the
        // content below the status bar.
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);

        ViewGroup.LayoutParams layoutParams = binding.viewTop.viewTopBar1.getLayoutParams();
        layoutParams.height = statusBarHeight;
        binding.viewTop.viewTopBar1.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = binding.viewTopBar2.getLayoutParams();
        layoutParams2.height = statusBarHeight;
        binding.viewTopBar2.setLayoutParams(layoutParams2);

        ViewGroup.LayoutParams layoutParams3 = binding.viewTopBar3.getLayoutParams();
        layoutParams3.height = statusBarHeight;
        binding.viewTopBar3.setLayoutParams(layoutParams3);

        binding.scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // getHitRect gives the scroll view's bounds, and getLocalVisibleRect returns false
                // once a view lies wholly outside them. When the header background scrolls away,
                // the second title bar appears.
                Rect rect = new Rect();
                binding.scrollView.getHitRect(rect);
                boolean localVisibleRect = binding.viewTop.viewHeightBg.getLocalVisibleRect(rect);
                if (localVisibleRect) {
                    binding.rlTitle2.setVisibility(View.GONE);
                } else {
                    binding.rlTitle2.setVisibility(View.VISIBLE);
                }

                //原标签栏滚出可见区域时显示悬浮标签栏
                localVisibleRect = binding.viewHeight.getLocalVisibleRect(rect);
                if (localVisibleRect) {
                    binding.llTab2.setVisibility(View.GONE);
                } else {
                    binding.llTab2.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.viewTop.tvName.setText(userData.name);
        GlideUtil.thumbHead(this, userData.headUrl, binding.viewTop.ivHead);

        // Runs before the network call, so the counts passed in through the intent show at once;
        // loadUserInfo later overwrites them.
        initData();

        centerLayoutManager1 = new CenterLayoutManager(UserHomePageActivity.this, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerViewTitle.setLayoutManager(centerLayoutManager1);
        // Both strips call setTab, which moves both strips, so they stay on the same tab whichever
        // one was tapped.
        adapter1 = new TabSelectAdapter(this, titleList, 1, "", new ItemClick() {
            @Override
            public void onItemClick(int position) {
                setTab(position);
            }
        });
        binding.recyclerViewTitle.setAdapter(adapter1);

        centerLayoutManager2 = new CenterLayoutManager(UserHomePageActivity.this, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerViewTitle2.setLayoutManager(centerLayoutManager2);
        adapter2 = new TabSelectAdapter(this, titleList, 1, "", new ItemClick() {
            @Override
            public void onItemClick(int position) {
                setTab(position);
            }
        });
        binding.recyclerViewTitle2.setAdapter(adapter2);

        initLoadDataUtil();

        binding.viewTop.ivHead.setOnClickListener(listener);
        binding.viewTop.tvCommunicate.setOnClickListener(listener);
        binding.viewTop.tvFollew.setOnClickListener(listener);
        binding.viewTop.ivBackTrans.setOnClickListener(listener);
        binding.viewTop.tvReport.setOnClickListener(listener);
    }

    /**
     * Builds one ViewLoadDataUtil per tab from views found by id name. The suffix maps tab 0 to
     * "1", tab 1 to "_photo", and tabs 2 and 3 to "2" and "3"; for example, tab 0 uses
     * recycler_view1 and tab 1 uses recycler_view_photo.
     */
    private void initLoadDataUtil() {
        int length = 4;
        for (int i = 0; i < length; i++) {
            String suffix = i + "";
            if (i == 1) {
                suffix = "_photo";
            } else if (i == 0) {
                suffix = (i + 1) + "";
            }

            RecyclerView recyclerView = findViewById(getIdByString("recycler_view" + suffix));
            ProgressBar loadingProgress = findViewById(getIdByString("loading_progress" + suffix));
            TextView tvNodata = findViewById(getIdByString("tv_nodata" + suffix));
            LinearLayout llNodata = findViewById(getIdByString("ll_nodata" + suffix));

            //设置无数据提示
            if (i == 0) {
                // The empty-list text depends on whether the profile belongs to the logged-in
                // user, which is read from SharedPreUtil "UserId".
                if (userData.userId.equals(SharedPreUtil.read("UserId"))) {
                    tvNodata.setText("\u60a8\u8fd8\u6ca1\u6709\u53d1\u5e03\u4efb\u4f55\u5185\u5bb9,\u5feb\u53bb\u53d1\u5e03\u5427!");
                } else {
                    tvNodata.setText("Ta\u8fd8\u6ca1\u6709\u53d1\u5e03\u4efb\u4f55\u5185\u5bb9");
                }
            } else if (i == 1) {
                if (userData.userId.equals(SharedPreUtil.read("UserId"))) {
                    tvNodata.setText("\u60a8\u8fd8\u6ca1\u6709\u4e0a\u4f20\u76f8\u518c,\u5feb\u53bb\u4e0a\u4f20\u5427!");
                } else {
                    tvNodata.setText("Ta\u8fd8\u6ca1\u6709\u4e0a\u4f20\u6216\u516c\u5f00\u7684\u76f8\u518c");
                }
            } else if (i == 2 || i == 3) {
                String name = "Ta";
                if (userData.userId.equals(SharedPreUtil.read("UserId"))) {
                    name = "\u60a8";
                }
                if (i == 2) {
                    tvNodata.setText(name + "\u8fd8\u6ca1\u6709\u7c89\u4e1d");
                } else {
                    tvNodata.setText(name + "\u8fd8\u6ca1\u6709\u5173\u6ce8\u4efb\u4f55\u4eba");
                }
            }

            RecyclerView.Adapter adapter = null;
            // Each adapter is built on this util's own list (communicateList, dataList or
            // userList), so the util's add methods feed the adapter.
            ViewLoadDataUtil viewTabPageUtil = new ViewLoadDataUtil(UserHomePageActivity.this, recyclerView, loadingProgress, tvNodata, llNodata);

            if (i == 0) {
                adapter = new CommunicateAdapter(UserHomePageActivity.this, viewTabPageUtil.communicateList);
            } else if (i == 1) {
                adapter = new PhotoGroupAdapter(UserHomePageActivity.this, viewTabPageUtil.dataList, userData);
            } else if (i == 2 || i == 3) {
                // Tapping a fan or followed user toggles that follow through collectionUser. The
                // callback flips followType on the tab selected at callback time: "1" or "2"
                // becomes "0", and anything else becomes "1".
                adapter = new FansOrFollowAdapter(UserHomePageActivity.this, viewTabPageUtil.userList, new ItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        communicateUtil.collectionUser(viewTabPageUtil.userList.get(position), new ResultBack() {
                            @Override
                            public void onResultBack(Object data) {
                                // The size check guards against the list having shrunk, for
                                // example through a refresh, before the server answered.
                                if (viewTabPageList.get(index).userList.size() > position) {
                                    if (viewTabPageList.get(index).userList.get(position).followType.equals("1")
                                            || viewTabPageList.get(index).userList.get(position).followType.equals("2")) {
                                        viewTabPageList.get(index).userList.get(position).followType = "0";
                                    } else {
                                        viewTabPageList.get(index).userList.get(position).followType = "1";
                                    }
                                }
                                viewTabPageList.get(index).adapter.notifyDataSetChanged();

                                // Only on the viewer's own profile does this change their follow
                                // count, and the new followType decides whether it goes up or
                                // down.
                                if (userData.userId.equals(SharedPreUtil.read("UserId"))
                                        && viewTabPageList.get(index).userList.size() > position) {
                                    // Reads position only while the list still holds it.
                                    updateMyFollwCount(viewTabPageList.get(index).userList.get(position).followType);
                                }
                            }
                        });
                    }
                });
            }

            // Every index from 0 to 3 sets an adapter, so all four utils are added, in tab order.
            if (adapter != null) {
                viewTabPageUtil.init(adapter, binding.refresh, i);
                viewTabPageList.add(viewTabPageUtil);
            }
        }

        binding.refresh.setLoadMore(true);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadType = refresh;
                loadData();

                // A pull-to-refresh on the album tab also reloads the album itself through
                // photoAlbumTab; load-more does not.
                if (index == 1)
                    photoAlbumTab.loadPhotoAlbum();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                loadType = loadMore;
                loadData();
            }
        });
    }

    private int getIdByString(String name) {
        // getIdentifier returns 0 when no id resource has that name.
        int layoutId = getResources().getIdentifier(name, "id", getPackageName());
        return layoutId;
    }

    /**
     * Copies userData's counts and follow state into the header; it is called again after every
     * change to them.
     */
    private void initData() {
        binding.viewTop.tvCommunicateCount.setText(String.valueOf(userData.communicateCount));
        binding.viewTop.tvFollewCount.setText(String.valueOf(userData.follewCount));
        binding.viewTop.tvFansCount.setText(String.valueOf(userData.fansCount));
        setFollowStatue();
    }

    /**
     * Sends recordId as the profile owner and userId as the viewer. The reply's Data carries
     * isFocus, the three counts, roleId and a userInfo object.
     */
    private void loadUserInfo() {
        RequestParams params = new RequestParams();
        params.put("recordId", userData.userId);
        params.put("userId", SharedPreUtil.read("UserId"));
        AsyncHttpClientUtil.post("/UserManagement/UserService/findCircleFocusFans", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // The isFinishing check avoids touching views once the activity is closing. A
                // missing key throws, which skips the remaining steps, but the counts are already
                // shown by then.
                if (UserHomePageActivity.this != null && !UserHomePageActivity.this.isFinishing()) {
                    try {
                        JSONObject obj = response.getJSONObject("Data");
                        userData.followType = obj.getString("isFocus");
                        userData.fansCount = obj.getInt("fansNum");
                        userData.follewCount = obj.getInt("focusNum");
                        userData.communicateCount = obj.getInt("circleNum");
                        initData();

                        String roleId = obj.getString("roleId");
                        SystemUtil.setUserRoleType(UserHomePageActivity.this, roleId, binding.viewTop.llTypeContent);

                        JSONObject userInfo = obj.getJSONObject("userInfo");
                        String province = userInfo.getString("province");
                        String city = userInfo.getString("city");
                        String country = userInfo.getString("country");

                        // The province is followed by city and county unless the province text
                        // already contains the city name. So province "Beijing" with city
                        // "Beijing" gives "Beijing", while "Hubei", "Wuhan", "Hongshan" give
                        // "HubeiWuhanHongshan", with no separators.
                        String area = province;
                        if (!province.contains(city)) {
                            area += city + country;
                        }

                        binding.viewTop.tvArea.setText(area);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //用于跳转到详情界面收藏返回时更新收藏状态
        if (resultCode == RESULT_OK && requestCode == 4002) {
            // The result carries the item position (0 if absent) and the updated Communicate. Its
            // collection, reply and support fields are copied onto tab 0's item only while that
            // position still exists.
            if (data != null) {
                Bundle bundle = data.getExtras();
                int position = bundle.getInt("position");
                Communicate communicate = (Communicate) bundle.getSerializable("Communicate");
                if (communicate != null) {
                    if (viewTabPageList.get(0).communicateList.size() > position) {
                        viewTabPageList.get(0).communicateList.get(position).collectioned = communicate.collectioned;
                        viewTabPageList.get(0).communicateList.get(position).reply = communicate.reply;
                        viewTabPageList.get(0).communicateList.get(position).supported = communicate.supported;
                        viewTabPageList.get(0).communicateList.get(position).support = communicate.support;
                        viewTabPageList.get(0).adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }


    /**
     * Shared by the header views and dispatched on the view id.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent;
            switch (v.getId()) {
                case R.id.iv_head:
                    if (isDoubleClick()) return;
                    // With an empty avatar URL the tap does nothing; otherwise ShowPhotoActivity
                    // opens on a one-item list at position 0.
                    if (!StrUtil.isNull(userData.headUrl)) {
                        ArrayList<String> list = new ArrayList<>();
                        list.add(userData.headUrl);

                        intent = new Intent();
                        Bundle extras = new Bundle();
                        extras.putSerializable("list", list);
                        intent.putExtras(extras);
                        intent.setClass(UserHomePageActivity.this, ShowPhotoActivity.class);
                        intent.putExtra("currentPosition", 0);
                        startActivity(intent);
                    }
                    break;
                case R.id.tv_communicate:
                    if (noLogin()) return;
                    break;
                // Toggles the follow state locally only after the server call reports back. "1"
                // means following and "2" mutual; any other value counts as not
                // following. So unfollowing from mutual sets "0" and lowers fans by one.
                case R.id.tv_follew:
                    if (noLogin()) return;
                    communicateUtil.collectionUser(userData, new ResultBack() {
                        @Override
                        public void onResultBack(Object data) {
                            if (userData.followType.equals("1") || userData.followType.equals("2")) {
                                userData.followType = "0";
                                userData.fansCount = userData.fansCount - 1;
                            } else {
                                userData.followType = "1";
                                userData.fansCount = userData.fansCount + 1;
                            }
                            // setResult runs on every toggle, so the caller always gets the latest
                            // follow state and fan count.
                            setResult();
                            initData();
                        }
                    });
                    break;
                case R.id.iv_back_trans:
                    finish();
                    break;
            }
        }
    };


    /**
     * Echoes the "position" extra this page was opened with (0 if absent) together with the
     * updated UserEntity, so the caller can update the matching row.
     */
    private void setResult() {
        Intent intent = new Intent();
        Bundle extras = new Bundle();
        extras.putInt("position", getIntent().getIntExtra("position", 0));
        extras.putSerializable("UserEntity", userData);
        intent.putExtras(extras);
        setResult(RESULT_OK, intent);
    }

    /**
     * "1" adds one to the follow count, and any other value subtracts one; for example, an
     * unfollow that set "0" lowers the count by one.
     */
    public void updateMyFollwCount(String followType) {
        if (followType.equals("1")) {
            userData.follewCount += 1;
        } else {
            userData.follewCount -= 1;
        }
        initData();
    }

    /**
     * "2" and "1" both show a followed label with the button unselected; any other value shows the
     * follow label with the button selected.
     */
    private void setFollowStatue() {
        if (userData.followType.equals("2")) {
            binding.viewTop.tvFollew.setSelected(false);
            binding.viewTop.tvFollew.setText("\u4e92\u76f8\u5173\u6ce8");
        } else if (userData.followType.equals("1")) {
            binding.viewTop.tvFollew.setSelected(false);
            binding.viewTop.tvFollew.setText("\u5df2\u5173\u6ce8");
        } else {
            binding.viewTop.tvFollew.setText("\u5173\u6ce8");
            binding.viewTop.tvFollew.setSelected(true);
        }
    }

    /**
     * Ignores repeat taps on the current tab. Otherwise it centres both strips on the tab, marks
     * it in both adapters, shows only that tab's container, and loads the tab the first time it is
     * opened.
     */
    private void setTab(int position) {
        if (index == position) return;
        index = position;

        centerLayoutManager1.smoothScrollToPosition(binding.recyclerViewTitle, new RecyclerView.State(), index);
        centerLayoutManager2.smoothScrollToPosition(binding.recyclerViewTitle2, new RecyclerView.State(), index);

        adapter1.setIndex(index);
        adapter1.notifyDataSetChanged();

        adapter2.setIndex(index);
        adapter2.notifyDataSetChanged();

        binding.viewTabList1.viewList1.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        binding.viewTabPhoto.viewPhoto.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        binding.viewTabList2.viewList2.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
        binding.viewTabList3.viewList3.setVisibility(index == 3 ? View.VISIBLE : View.GONE);

        viewTabPageList.get(index).initLoadMore();
        // loaded is set only in loadData's success callback. A tab whose first load failed is
        // therefore loaded again the next time it is selected after switching away.
        if (!viewTabPageList.get(index).loaded) {
            viewTabPageList.get(index).loadingProgress.setVisibility(View.VISIBLE);
            loadType = refresh;
            loadData();

            if (index == 1)
                photoAlbumTab.loadPhotoAlbum();
        }
    }


    //加载列表
    private void loadData() {
        // Builds the request for the selected tab. Only tab 0 forces a page size of 5; the other
        // tabs keep their util's own size.
        RequestParams params = new RequestParams();
        String path = "";
        if (index == 0) {
            params.put("startTime", "");
            params.put("userId", userData.userId);
            params.put("myId", SharedPreUtil.read("UserId"));
            params.put("searchType", "2");
            viewTabPageList.get(index).size = 5;
            path = "/a/QuanZi/listData";
        } else if (index == 1) {
            params.put("time", "");
            params.put("selectUserId", userData.userId);
            params.put("userId", SharedPreUtil.read("UserId"));
            path = "/UserManagement/UserService/selectUserOpenAlbumDetails";
        } else if (index == 2 || index == 3) {
            params.put("recordId", userData.userId);
            params.put("userId", SharedPreUtil.read("UserId"));
            if (index == 2)
                path = "/UserManagement/UserService/findFansList";
            else
                path = "/UserManagement/UserService/findFocusList";
        }

        // Captured so the callbacks write into the tab that sent the request, even if `index`
        // changes before the response arrives.
        final ViewLoadDataUtil viewTabPageUtil = viewTabPageList.get(index);

        viewTabPageUtil.setLoadType(loadType);
        // A load-more is cancelled when initLoadMore returns false, and the spinner is closed
        // without a request.
        if (loadType == loadMore && !viewTabPageUtil.initLoadMore()) {
            binding.refresh.finishRefreshLoadMore();
            return;
        }

        // A refresh always asks for page 1; a load-more asks for the util's page plus one, so
        // after page 2 it requests page 3.
        int pageNum = loadType == refresh ? 1 : viewTabPageUtil.page + 1;
        params.put("pageNum", pageNum);
        params.put("pageSize", viewTabPageUtil.size);
        viewTabPageUtil.llNodata.setVisibility(View.GONE);

        AsyncHttpClientUtil.post(path, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Records are parsed by the util's tabIndex. If parsing throws partway, the items
                // parsed so far are still delivered below.
                List<Object> list = new ArrayList<>();

                try {
                    JSONObject data = response.getJSONObject("Data");

                    JSONArray jsonArray = data.getJSONArray("records");
                    // This writes total to the tab that sent the request.
                    viewTabPageUtil.total = data.getInt("total");

                    Gson gson = new Gson();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        if (viewTabPageUtil.tabIndex == 0) {
                            Communicate communicate = gson.fromJson(jsonArray.getJSONObject(i).toString(), Communicate.class);
                            // Only datetimes containing "/" are passed through
                            // StrUtil.convertTime; others stay as received.
                            if (communicate.datetime.contains("/"))
                                communicate.datetime = StrUtil.convertTime(communicate.datetime);
                            list.add(communicate);
                        }

                        if (viewTabPageUtil.tabIndex == 1) {
                            AlbumDetails albumDetails = gson.fromJson(jsonArray.getJSONObject(i).toString(), AlbumDetails.class);
                            list.add(albumDetails);
                        }

                        if (viewTabPageUtil.tabIndex == 2 || viewTabPageUtil.tabIndex == 3) {
                            UserEntity userEntity = gson.fromJson(jsonArray.getJSONObject(i).toString(), UserEntity.class);
                            // Drops the profile owner from their own fans or follow list.
                            if (!userEntity.userId.equals(userData.userId))
                                list.add(userEntity);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (UserHomePageActivity.this != null && !UserHomePageActivity.this.isFinishing()) {
                    // Album records are grouped under date headers before they reach the tab's
                    // list.
                    if (viewTabPageUtil.tabIndex == 1) {
                        list = groupPhoto(list);
                    }

                    viewTabPageUtil.loaded = true;
                    // Tab 0 goes through both addCommunicateData and addLoadData, because the else
                    // branch below covers tabs 0 and 1.
                    if (viewTabPageUtil.tabIndex == 0) {
                        viewTabPageUtil.addCommunicateData(list);
                    }

                    if (viewTabPageUtil.tabIndex == 2 || viewTabPageUtil.tabIndex == 3) {
                        viewTabPageUtil.addUserEntityData(list);
                    } else {
                        viewTabPageUtil.addLoadData(list);
                    }

                    dismissDialog();

                    viewTabPageUtil.loadingProgress.setVisibility(View.GONE);

                    // The album count is written only on refresh, from the server's total.
                    if (loadType == refresh) {
                        if (viewTabPageUtil.tabIndex == 1) {
                            binding.viewTabPhoto.tvPhotoNum.setText("(" + viewTabPageUtil.total + ")");
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // On failure the tab stays unloaded. The spinner that closes is chosen by
                // loadType, so a refresh and a load-more each end their own indicator.
                if (UserHomePageActivity.this != null && !UserHomePageActivity.this.isFinishing()) {
                    dismissDialog();
                    viewTabPageUtil.loadingProgress.setVisibility(View.GONE);
                    makeToast("\u52a0\u8f7d\u5931\u8d25");

                    if (loadType == refresh) {
                        binding.refresh.finishRefresh();
                    } else {
                        binding.refresh.finishRefreshLoadMore();
                    }
                }
            }
        });
    }


    /**
     * Expects every element to be an AlbumDetails. The output keeps input order and inserts a
     * header item (itemType 1) before the first photo of each date; photos get itemType 2. For
     * example, photos dated A, A, B give header A, A, A, header B, B.
     */
    private List<Object> groupPhoto(List<Object> list) {
        List<Object> TList = new ArrayList<>();
        Map<String, String> markedDates = new HashMap<>();

        for (AlbumDetails details : (List<AlbumDetails>) (List) list) {
            GroupPhoto groupPhoto = new GroupPhoto();

            // If parsing throws, the item keeps no date and no albumDetails; it is still added and
            // grouped under a null key, which HashMap allows.
            try {
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                // parse reads the date from the start of the text and ignores anything after it.
                // The second format then drops leading zeros from month and day.
                Date date1 = simpleDateFormat1.parse(details.getCreateTime());
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-M-d");
                String dateTimeStr = simpleDateFormat2.format(date1);

                groupPhoto.date = dateTimeStr;
                groupPhoto.itemType = 2;
                groupPhoto.albumDetails = details;
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (markedDates.containsKey(groupPhoto.date)) {
                TList.add(groupPhoto);
                continue;
            }

            markedDates.put(groupPhoto.date, groupPhoto.date);

            GroupPhoto groupPhotoTime = new GroupPhoto();
            groupPhotoTime.itemType = 1;
            groupPhotoTime.date = groupPhoto.date;
            TList.add(groupPhotoTime);

            TList.add(groupPhoto);
        }

        return TList;
    }

}
