/*
 * Runs one paged tab of users inside an activity: a fans list when `type` is 1, otherwise a
 * followed list. The constructor finds the tab's views using ids that depend on the type, sets up
 * the adapter and pull-to-refresh, and loads page 1 straight away. `loadData` posts a paged
 * request. On success it parses the records into `UserEntity` objects and hands them to
 * `addLoadData`, which replaces or appends rows. On failure `initFail` shows a toast and stops the
 * indicators. `loadType` is shared state: it is set before each load and read again in the
 * response callbacks to decide the page number and which finish call to make.
 */
package com.android.farming.Activity.mine;

import android.app.Activity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.android.farming.Activity.user.UserHomePageActivity;
import com.android.farming.Activity.util.CommunicateUtil;
import com.android.farming.R;
import com.android.farming.adapter.FansOrFollowAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.UserEntity;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInteractTab{
    /**
     * `initView` overwrites these fields through `findViewById` with the per-type ids; the
     * annotated generic ids are only used by `UserInteractTab_ViewBinding`.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.refresh)
    MaterialRefreshLayout mRefreshLayout;
    Activity activity;
    CommunicateUtil communicateUtil;

    FansOrFollowAdapter adapter;
    final int typeFans = 1;
    final int typeFollew = 2;
    /**
     * The adapter holds this same list, so it is changed in place with `clear` and `addAll` and
     * must not be reassigned.
     */
    List<UserEntity> list = new ArrayList();
    /**
     * Holds the last page that was loaded; a load-more request asks for `page + 1`.
     */
    private int page = 1;
    private int size = 10;

    private final int refresh = 1;//刷新
    private final int loadMore = 2;//加载
    /**
     * The refresh listener sets this before each `loadData`; the response callbacks read it when
     * the response arrives.
     */
    private int loadType = refresh;//是刷新或者加载

    UserEntity userData;
    int type;

    /**
     * @param activity 上下文
     * @param userData  查询方user
     * @param type  类型，1 为粉丝，其他为关注
     */
    public UserInteractTab(Activity activity, UserEntity userData, int type) {
        // Fields are assigned first because `initView` reads `type` and `userData`, and `loadData`
        // needs the views that `initView` finds.
        this.activity = activity;
        this.userData = userData;
        this.type = type;
        initView();
        loadData();
    }

    private void initView() {
        // Each type has its own ids, so a fans tab and a follow tab can sit in the same activity
        // layout without clashing.
        if (type == typeFans) {//粉丝
            recyclerView = (RecyclerView) activity.findViewById(R.id.recycler_view_fans);
            loadingProgress = (ProgressBar) activity.findViewById(R.id.loading_progress_fans);
            tvNodata = (TextView) activity.findViewById(R.id.tv_nodata_fans);
            llNodata = (LinearLayout) activity.findViewById(R.id.ll_nodata_fans);
            mRefreshLayout = (MaterialRefreshLayout) activity.findViewById(R.id.refresh_fans);

        } else {
            recyclerView = (RecyclerView) activity.findViewById(R.id.recycler_view_interact);
            loadingProgress = (ProgressBar) activity.findViewById(R.id.loading_progress_interact);
            tvNodata = (TextView) activity.findViewById(R.id.tv_nodata_interact);
            llNodata = (LinearLayout) activity.findViewById(R.id.ll_nodata_interact);
            mRefreshLayout = (MaterialRefreshLayout) activity.findViewById(R.id.refresh_interact);
        }
        String nickName = "Ta";
        // The second-person wording is used only when the listed user is the signed-in user stored
        // under "UserId".
        if (userData.userId.equals(SharedPreUtil.read("UserId")))
            nickName = "您";
        if (type == typeFans) {
            tvNodata.setText(nickName + "还没有粉丝");
        } else {
            tvNodata.setText(nickName + "还没有关注任何人");
        }
        // The spinner stays visible until the first response reaches either `addLoadData` or
        // `initFail`, which both hide it.
        loadingProgress.setVisibility(View.VISIBLE);
        communicateUtil = new CommunicateUtil(activity);
        adapter = new FansOrFollowAdapter(activity, list, new ItemClick() {
            @Override
            public void onItemClick(final int position) {
                // Toggles the follow state of the tapped user. On success, "1" or "2" becomes "0"
                // and any other value becomes "1", so "2" goes to "0" and "0" goes to "1".
                communicateUtil.collectionUser(list.get(position), new ResultBack() {
                    @Override
                    public void onResultBack(Object object) {
                        //更改状态
                        if (list.get(position).followType.equals("1") || list.get(position).followType.equals("2"))
                            list.get(position).followType = "0";
                        else list.get(position).followType = "1";
                        adapter.notifyDataSetChanged();
                        //更改我的tab
                        if (userData.userId.equals(SharedPreUtil.read("UserId"))) {
                            if (activity instanceof UserHomePageActivity) {//更改我的tab
                                ((UserHomePageActivity) activity).updateMyFollwCount(list.get(position).followType);
                            }
                        }
                    }
                });

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // Turns on the pull-up gesture that calls `onRefreshLoadMore`.
        mRefreshLayout.setLoadMore(true);
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                loadType = refresh;
                loadData();
            }

            @Override
            public void onRefreshLoadMore(final MaterialRefreshLayout materialRefreshLayout) {
                loadType = loadMore;
                loadData();
            }
        });
    }


    /**
     * 获取网络请求
     */
    private void loadData() {
        llNodata.setVisibility(View.GONE);
        int pageNum;
        // A refresh always asks for page 1. A load-more asks for the next page: if pages 1 and 2
        // are loaded, `page` is 2 and page 3 is requested.
        if (loadType == refresh)
            pageNum = 1;
        else pageNum = page + 1;

        RequestParams params = new RequestParams();
        params.put("recordId", userData.userId);//查询用户id
        params.put("userId", SharedPreUtil.read("UserId"));//请求用户id
        params.put("pageNum", pageNum);
        params.put("pageSize",size);

        String url;
        if (type == typeFans)
            url = "/UserManagement/UserService/findFansList";
        else
            url = "/UserManagement/UserService/findFocusList";

        AsyncHttpClientUtil.post(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
                super.onSuccess(i, headers, jsonObject);
                // This local list hides the field; it collects only this response's rows, which
                // `addLoadData` then merges.
                List<UserEntity> list = new ArrayList();
                try {
                    String data = jsonObject.getString("Data");
                    Gson mGson;
                    mGson = new Gson();
                    JSONObject json = new JSONObject(data);
                    JSONArray array = new JSONArray(json.getString("records"));
                    // `page` changes only once "Data" and "records" have parsed, so a response
                    // that fails there leaves `page` where it was and the next load-more asks for
                    // the same page again.
                    if (loadType == refresh) {
                        page = 1;
                    } else {
                        page++;
                    }
                    for (int J = 0; J < array.length(); J++) {
                        JSONObject object = array.getJSONObject(J);
                        UserEntity entity = mGson.fromJson(object.toString(), UserEntity.class);
                        String title = object.getString("roleid");
                        // `roleid` "2" is checked second, so it wins: an entry with both
                        // `nUserType` and `roleid` equal to "2" ends with `userRole` "2".
                        if (object.getString("nUserType").equals("2"))
                            entity.userRole = "1";
                        if (title.equals("2"))
                            entity.userRole = "2";
                        // The user whose list is shown is left out of their own list.
                        if (!entity.userId.equals(userData.userId))
                            list.add(entity);
                    }

                } catch (JSONException e) {
                    // Any JSON error drops the whole response: nothing is added, and the list on
                    // screen stays as it was.
                    e.printStackTrace();
                    initFail();
                    return;
                }
                addLoadData(list);
            }

            @Override
            public void onFailure(int i, Header[] headers, Throwable throwable, JSONObject jsonObject) {
                super.onFailure(i, headers, throwable, jsonObject);
                initFail();
            }
        });
    }

    private void initFail() {
        ((BaseActivity) activity).makeToast("加载失败");
        // The finish call matches the gesture that started the load, so the right refresh
        // indicator stops.
        if (loadType == refresh)
            mRefreshLayout.finishRefresh();
        else
            mRefreshLayout.finishRefreshLoadMore();
        if (loadingProgress.getVisibility() == View.VISIBLE)
            loadingProgress.setVisibility(View.GONE);
    }

    /**
     * 添加
     *
     * @param list 列表
     */
    private void addLoadData(final List<UserEntity> list) {
        // A refresh replaces all rows. A load-more keeps them and scrolls 50 pixels so the newly
        // added rows come into view.
        if (loadType == refresh) {
            this.list.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            recyclerView.smoothScrollBy(0, 50);
        }
        if (list.size() != 0)
            if (list.size() < size) {
            }
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
        if (loadingProgress.getVisibility() == View.VISIBLE)
            loadingProgress.setVisibility(View.GONE);
        // The empty view shows only when no rows are held after merging, so an empty load-more
        // page on a list that has rows shows nothing extra.
        if (this.list.size() == 0)
            llNodata.setVisibility(View.VISIBLE);
    }

}
