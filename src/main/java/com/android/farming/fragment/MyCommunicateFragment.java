/*
 * Shows a paged, pull-to-refresh list of Communicate posts for a user, fetched from the server ten
 * at a time. setActivity must be called before the view is built, because initView hands the
 * activity to the layout manager and adapter, and loadData reads its intent. A refresh or
 * load-more gesture sets loadType and calls loadData. Its response handler parses records into a
 * batch and passes it to addLoadData, which replaces or extends the shared list. The page field
 * advances only after a successful parse, so a failed request asks for the same page again.
 */
package com.android.farming.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.user.MyCollectActivity;
import com.android.farming.R;
import com.android.farming.adapter.CommunicateAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.Communicate;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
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

public class MyCommunicateFragment extends BaseFragment {

    View llNodata;
    TextView tvNodata;

    private View mRootView;
    private MaterialRefreshLayout mRefreshLayout;
    private RecyclerView recyclerView;
    private ProgressBar loadingView;
    private CommunicateAdapter adapter;
    private List<Communicate> list = new ArrayList<>();
    private Activity activity;
    public static final int addCommu = 4001;
    public static final int updateDetail = 4002;
    /**
     * refresh and loadMore are the two values loadType takes; loadType decides both which page is
     * requested and whether a batch replaces or extends the list.
     */
    private int refresh = 1;
    private int loadMore = 2;
    private int loadType = refresh;
    /**
     * page is the last page loaded successfully; size is both the requested page size and the
     * threshold that detects the last page.
     */
    private int page = 1;
    private int size = 10;

    @Override
    protected void viewLoad() {
        loadData();
    }

    @Override
    protected void initView(View rootView) {
        mRootView = rootView;
        initView();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_recycler_refresh_list, container, false);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private void initView() {
        llNodata = mRootView.findViewById(R.id.view_nodata);
        tvNodata = mRootView.findViewById(R.id.tv_nodata);
        tvNodata.setText("暂无收藏的圈子");
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new CommunicateAdapter(activity, list);
        recyclerView.setAdapter(adapter);
        loadingView = (ProgressBar) mRootView.findViewById(R.id.loading_progress);
        // The spinner stays visible until a batch reaches addLoadData or a request fails.
        loadingView.setVisibility(View.VISIBLE);
        //刷新组件
        mRefreshLayout = (MaterialRefreshLayout) mRootView.findViewById(R.id.refresh);
        mRefreshLayout.setLoadMore(true);
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                //刷新
                loadType = refresh;
                loadData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                //加载
                loadType = loadMore;
                loadData();
            }
        });
    }

    private void loadData() {
        llNodata.setVisibility(View.GONE);
        // Uses a local copy so the field stays on the last loaded page until a response succeeds;
        // for example, with page at 2, load-more requests page 3 and refresh requests page 1.
        int page = this.page;
        if (loadType == refresh) {
            page = 1;
        } else {
            page++;
        }
        RequestParams params = new RequestParams();
        params.put("pageNum", page);
        params.put("pageSize", size);
        String url = "/a/QuanZi/listData";
        // An expertUerId extra in the host activity's intent selects whose posts are listed;
        // otherwise the signed-in user's id is sent, and myId is always the signed-in user.
        String expertUerId = activity.getIntent().getStringExtra("expertUerId");
        if (expertUerId != null) {
        params.put("userId", expertUerId);
        }else {
            params.put("userId", SharedPreUtil.read("UserId"));
        }
        params.put("myId", SharedPreUtil.read("UserId"));
        // Inside MyCollectActivity the same paging parameters go to the collection list endpoint
        // instead, with searchType set to "3".
        if (activity instanceof MyCollectActivity) {
            url = "/UserManagement/UserService/getCollectionList";
            params.put("searchType", "3");
        }
        AsyncHttpClientUtil.post(url , params, new JsonHttpResponseHandler() {


            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                ((BaseActivity) activity).dismissDialog();
                List<Communicate> datalist = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    String Data = response.getString("Data");
                    JSONObject jsonObject = new JSONObject(Data);
                    JSONArray array = jsonObject.getJSONArray("records");
                    // The page moves only once records have parsed; a JSONException skips this
                    // step, and an empty batch still goes on to addLoadData.
                    if (loadType == refresh) {
                        MyCommunicateFragment.this.page = 1;
                    } else {
                        MyCommunicateFragment.this.page++;
                    }
                    for (int i = 0; i < array.length(); i++) {
                        Communicate communicate = gson.fromJson(array.getJSONObject(i).toString(), Communicate.class);
                        // Only datetime strings that contain a slash are reformatted through
                        // StrUtil.convertTime; all others are kept as sent.
                        if (communicate.datetime.contains("/")) {
                            communicate.datetime = StrUtil.convertTime(communicate.datetime);
                        }
                        datalist.add(communicate);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                addLoadData(datalist);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // A failure only hides the spinner and ends the active refresh animation; the list
                // and page stay as they were.
                mRootView.findViewById(R.id.loading_progress).setVisibility(View.GONE);
                if (loadType == refresh) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishRefreshLoadMore();
                }
            }
        });
    }

    private void addLoadData(List<Communicate> datalist) {
        boolean isNoData = false;
        // A refresh clears the old rows before the batch is added, so afterwards the list holds
        // only page 1.
        if (loadType == refresh) {
            list.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            // After a load-more finishes, the list scrolls down by 50 pixels.
            recyclerView.smoothScrollBy(0, 50);
        }
        // A load-more batch shorter than size marks the end: with size 10, a batch of 7 disables
        // load-more and tells the adapter there is no more data, while any refresh turns load-more
        // back on.
        if (loadType == loadMore && (datalist.size() == 0 ||datalist.size() < size)) {
            isNoData = true;
            mRefreshLayout.setLoadMore(false);
        } else {
            mRefreshLayout.setLoadMore(true);
        }
        list.addAll(datalist);
        adapter.setNodata(isNoData);
        adapter.notifyDataSetChanged();
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }
        // The empty view appears only when the whole list is empty, for example after a refresh
        // that returns no records.
        if (list.size() == 0) {
            llNodata.setVisibility(View.VISIBLE);
        }
    }

    //返回刷新该页面
    public void updtaeDataStatue(Communicate communicate, int position) {
        // Copies the collection, reply, support and location fields of an edited post onto the row
        // at position, which must be a valid index in the current list.
        list.get(position).collectioned = communicate.collectioned;
        list.get(position).reply = communicate.reply;
        list.get(position).supported = communicate.supported;
        list.get(position).support = communicate.support;
        list.get(position).location = communicate.location;
        adapter.notifyDataSetChanged();
    }

    /**
     * Redraws every row from the current list; position is not read.
     */
    public void cancelCollection(int position) {
        int size = list.size();
        adapter.notifyDataSetChanged();
    }


}
