/*
 * Shows the consultation feed in a pull-to-refresh RecyclerView. loadData posts a page request,
 * the callback parses the records, and addLoadData either replaces or extends the list the adapter
 * draws. page, loadTime, loadType and isLoading carry the paging state from a request to its
 * response, and isLoading keeps a swipe from starting a second request while one is running.
 * setActivity should be called before the view is created, because the layout manager, the adapter
 * and the add button all use that activity.
 */
package com.android.farming.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.AddCommunicateActivity;
import com.android.farming.Activity.MainActivity;
import com.android.farming.adapter.CommunicateForInquiryAdapter;
import com.android.farming.databinding.ViewFragmentCommunInquiryBinding;
import com.android.farming.entity.Communicate;
import com.android.farming.fragment.BaseFragment;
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
import org.json.JSONObject;

/**
 * 问诊列表（问诊页第一页）
 * The consultation posts (communicateType "1"), loaded page by page like the community list; the
 * add button starts a new consultation (tagId "1"), whose result comes back to MainActivity with
 * request code 4001.
 */
public class CommunicateInquiryFragment extends BaseFragment {
    private MainActivity activity;
    private ViewFragmentCommunInquiryBinding binding;
    /**
     * The adapter draws this same list object, so it is cleared and filled in place and never
     * replaced.
     */
    private List<Communicate> list = new ArrayList<>();
    private CommunicateForInquiryAdapter adapter;

    /**
     * Time of the first record of the latest refresh page; it is sent as startTime with every
     * load-more request and reset to empty by each successful refresh.
     */
    private String loadTime = "";
    /**
     * Number of the last page that loaded successfully. A load-more asks for page + 1, and only a
     * successful response advances it, so a failed load-more asks for the same number again.
     */
    private int page = 1;
    /**
     * Page size, and also the threshold for keeping load-more enabled.
     */
    private int size = 5;

    private final int refresh = 1;
    private final int loadMore = 2;
    /**
     * Kind of the latest request; the response callbacks read it as it is when the response
     * arrives to decide between replacing and appending.
     */
    private int loadType = refresh;

    private String userId = "";
    private String isLogin = "";
    /**
     * Starts true, so swipes made before the first response arrives are ended at once instead of
     * sending a second request.
     */
    boolean isLoading = true;

    public CommunicateInquiryFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ViewFragmentCommunInquiryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initView(View view) {
        // The user seen when the view is created is stored so that refresh() can later tell
        // whether the user changed.
        userId = SharedPreUtil.read("UserId");
        isLogin = SharedPreUtil.read("logined");
        initView();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void viewLoad() {
        loadData();
    }

    @Override
    protected void refreshLoad() {
        // Runs before the base refreshLoad, so the reload check happens first.
        refresh();
        super.refreshLoad();
    }

    public void setActivity(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Reloads only when the login state or the user changed since the last load.
     */
    public void refresh() {
        // binding is null until the view is created, so earlier calls do nothing.
        if (binding == null) return;
        // For example, after a logout the stored logined no longer matches, so both stored values
        // are updated and the list reloads from page 1; with no change, nothing is requested.
        if (!SharedPreUtil.read("logined").equals(isLogin) || !SharedPreUtil.read("UserId").equals(userId)) {
            userId = SharedPreUtil.read("UserId");
            isLogin = SharedPreUtil.read("logined");
            refreshCommunicateForAdd();
        }
    }

    /**
     * 发布问诊后刷新列表
     */
    public void refreshCommunicateForAdd() {
        if (binding == null) return;
        // Shows the loading view; addLoadData or onFailure hides it again.
        binding.loading.setVisibility(View.VISIBLE);
        loadType = refresh;
        loadData();
    }

    private void initView() {
        binding.addCom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.noLogin()) {
                    return;
                }
                Intent intent = new Intent(activity, AddCommunicateActivity.class);
                intent.putExtra("tagId", "1");
                activity.startActivityForResult(intent, CommunicateFragment.addCommu);
            }
        });
        binding.toTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.recyclerView.smoothScrollToPosition(0);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CommunicateForInquiryAdapter(activity, list);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked only when scrolling stops; the button is hidden while item 0 is the top
                // visible child.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
                    binding.toTop.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
                }
            }
        });
        binding.refresh.setLoadMore(true);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull made while a request is running just ends the indicator, so no second
                // request starts.
                if (isLoading) {
                    binding.refresh.finishRefresh();
                } else {
                    loadType = refresh;
                    loadData();
                }
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                if (isLoading) {
                    binding.refresh.finishRefreshLoadMore();
                } else {
                    loadType = loadMore;
                    loadData();
                }
            }
        });
    }

    /**
     * Copies the fields the detail screen can change into the listed post.
     */
    public void updtaeDataStatue(Communicate communicate, int position) {
        // Positions outside the current list, for example after a refresh shortened it, are
        // ignored.
        if (position < 0 || position >= list.size()) return;
        list.get(position).collectioned = communicate.collectioned;
        list.get(position).reply = communicate.reply;
        list.get(position).supported = communicate.supported;
        list.get(position).support = communicate.support;
        list.get(position).location = communicate.location;
        // Redraws the whole list, not only the changed row.
        adapter.notifyDataSetChanged();
    }

    private void loadData() {
        RequestParams params = new RequestParams();
        // A refresh asks for page 1 with an empty startTime; after two pages have loaded, page is
        // 2, so a load-more asks for page 3 with the stored loadTime.
        int pageNum = loadType == refresh ? 1 : page + 1;
        params.put("pageNum", pageNum);
        params.put("startTime", loadType == refresh ? "" : loadTime);
        params.put("pageSize", size);
        // The user id is read again for each request rather than taken from the userId field, and
        // the same value is sent as both userId and myId.
        params.put("userId", SharedPreUtil.read("UserId"));
        params.put("myId", SharedPreUtil.read("UserId"));
        params.put("communicateType", "1");
        isLoading = true;
        AsyncHttpClientUtil.post("/a/QuanZi/listData", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                List<Communicate> dataList = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    // Data holds JSON as a string, so it is parsed again into an object before
                    // records are read.
                    JSONObject jsonObject = new JSONObject(response.getString("Data"));
                    JSONArray jsonArray = jsonObject.getJSONArray("records");
                    // Paging state changes only after Data and records have been read, so a
                    // response without them leaves page and loadTime as they were.
                    if (loadType == refresh) {
                        page = 1;
                        loadTime = "";
                    } else {
                        page++;
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Communicate communicate = gson.fromJson(jsonArray.getJSONObject(i).toString(), Communicate.class);
                        // Times that contain a slash are converted with StrUtil.convertTime before
                        // they can become loadTime.
                        if (communicate.datetime.contains("/")) {
                            communicate.datetime = StrUtil.convertTime(communicate.datetime);
                        }
                        // After a refresh loadTime is empty, so the first record's time is kept;
                        // during load-more it is already set and stays unchanged, and an empty
                        // refresh page leaves it empty.
                        if (loadTime.equals("")) {
                            loadTime = communicate.datetime;
                        }
                        dataList.add(communicate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached even after a parse error, so a refresh whose response had no readable
                // records empties the list.
                addLoadData(dataList);
                isLoading = false;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // The toast is skipped when the activity is gone or finishing.
                if (activity != null && !activity.isFinishing()) {
                    activity.makeToastLongFailure("加载失败");
                }
                // Only the indicator that matches the request is stopped; the list and paging
                // state are left as they were.
                if (loadType == refresh) {
                    binding.refresh.finishRefresh();
                } else {
                    binding.refresh.finishRefreshLoadMore();
                }
                binding.loading.setVisibility(View.GONE);
                isLoading = false;
            }
        });
    }

    private void addLoadData(List<Communicate> dataList) {
        // A refresh replaces the list, and a load-more appends to it.
        if (loadType == refresh) {
            list.clear();
            binding.refresh.finishRefresh();
        } else {
            binding.refresh.finishRefreshLoadMore();
        }
        // With size 5, a page of 5 keeps load-more on and a page of 0 to 4 turns it off, since a
        // short page is taken as the last one.
        binding.refresh.setLoadMore(dataList.size() >= size);
        list.addAll(dataList);
        adapter.notifyDataSetChanged();
        binding.loading.setVisibility(View.GONE);
    }
}
