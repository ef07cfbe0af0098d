/*
 * Shows a paged list of users whose data matches a search key, and lets each row be followed or
 * unfollowed. The host calls setActivity and setKey. viewLoad or refresh then starts loadData,
 * which POSTs the key to /mainController/searchUserMessage. The reply's Data.records become
 * UserEntity objects, and addLoadData either replaces communicateList or appends to it; the
 * adapter shows that same list. Pull-to-refresh and pull-to-load-more set loadType, which picks
 * both the requested page and whether the reply replaces or extends the list.
 */
package com.android.farming.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.util.CommunicateUtil;
import com.android.farming.R;
import com.android.farming.adapter.FansOrFollowAdapter;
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

public class SearchFragmentFour extends BaseFragment {
    public static final int SearchFour = 4001;

    private Activity activity;
    RecyclerView recyclerView;
    MaterialRefreshLayout mRefreshLayout;
    TextView tvNodata;
    View llNodata;
    ProgressBar loadingProgress;
    CommunicateUtil communicateUtil;


    /**
     * The same list instance is handed to the adapter, so rows change by mutating it and calling
     * notifyDataSetChanged; it is never reassigned.
     */
    private List<UserEntity> communicateList = new ArrayList<>();

    /**
     * Last page loaded successfully. Load more asks for page + 1, and only onSuccess changes this
     * value, so a failed request does not advance it.
     */
    private int page = 1;
    /**
     * Sent as pageSize, and used in addLoadData to detect the last page.
     */
    private int size = 10;
    private final int refresh = 1;
    private final int loadMore = 2;
    /**
     * Read again inside the async callbacks, so a reply is handled according to whatever value
     * this holds when it arrives.
     */
    private int loadType = refresh;


    /**
     * Key last sent to the server; refresh compares it with key to skip repeating the same search.
     */
    private String searhKey;
    /**
     * Latest key from setKey; while it is null, viewLoad and refresh do nothing.
     */
    private String key;


    public SearchFragmentFour() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private FansOrFollowAdapter adapter;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_recycler_refresh_list, container, false);
    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        mRefreshLayout = view.findViewById(R.id.refresh);
        tvNodata = view.findViewById(R.id.tv_nodata);
        llNodata = view.findViewById(R.id.view_nodata);
        loadingProgress = (ProgressBar) view.findViewById(R.id.loading_progress);
        initView();

    }

    @Override
    protected void viewLoad() {
        if (key == null) {
            return;
        }
        loadingProgress.setVisibility(View.VISIBLE);
        // Records the key as searched, so a later refresh with the same key does not reload.
        searhKey = key;
        loadData();
    }

    @Override
    protected void refreshLoad() {
        refresh();
        super.refreshLoad();
    }

    @Override
    protected void initListener() {

    }


    public void refresh() {
        if (key == null) {
            return;
        }
        // Reloads only when the key differs from the last one searched. Old rows are cleared first
        // so they don't show while loading. The adapter comes from initView, so this must run
        // after the view exists.
        if ((searhKey == null) || (!searhKey.equals(key))) {
            searhKey = key;
            communicateList.clear();
            adapter.notifyDataSetChanged();
            loadingProgress.setVisibility(View.VISIBLE);
            loadData();
        }
    }

    /**
     * Copies only followType into the row at index; index must be within communicateList or get
     * throws IndexOutOfBoundsException.
     */
    public void updtaeDataStatue(UserEntity data, int index) {
        communicateList.get(index).followType = data.followType;
        adapter.notifyDataSetChanged();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    public void setKey(String key) {
        // Resets to refresh so the next load requests page 1 and replaces the list instead of
        // appending.
        loadType = refresh;
        this.key = key;
    }

    private void initView() {
        // Uses the activity field as it stands, so setActivity must be called before the view is
        // created.
        communicateUtil = new CommunicateUtil(activity);
        tvNodata.setText("\u65e0\u641c\u7d22\u7ed3\u679c");

        adapter = new FansOrFollowAdapter(activity, communicateList, new ItemClick() {
            @Override
            public void onItemClick(int position) {
                //关注或取消关注
                communicateUtil.collectionUser(communicateList.get(position), new ResultBack() {
                    @Override
                    public void onResultBack(Object obj) {
                        if (communicateList.get(position).followType.equals("1")) {
                            communicateList.get(position).followType = "0";
                        } else {
                            communicateList.get(position).followType = "1";
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        recyclerView.setAdapter(adapter);
        // Load more starts enabled; addLoadData turns it off when a short page arrives.
        mRefreshLayout.setLoadMore(true);
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-down and pull-up both reuse searhKey; they differ only in loadType.
                loadType = refresh;
                loadData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                loadType = loadMore;
                loadData();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    public void loadData() {
        llNodata.setVisibility(View.GONE);
        // Refresh always asks for page 1. Load more asks for the next page: after two pages, page
        // is 2, so 3 is requested.
        int setPage = 1;
        if (loadType != refresh) {
            setPage = page + 1;
        }
        RequestParams params = new RequestParams();
        params.put("pageNum", setPage);
        params.put("userId", SharedPreUtil.read("UserId"));
        params.put("pageSize", size);
        params.put("countryOrUserName", searhKey);
        AsyncHttpClientUtil.post("/mainController/searchUserMessage", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                List<UserEntity> list = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    String datatmp = response.getString("Data");
                    JSONObject data = new JSONObject(datatmp);
                    JSONArray jsonArr = new JSONArray(data.getString("records"));
                    // The page counter changes only after Data and records parsed. If parsing
                    // throws before this point, page stays the same and addLoadData receives an
                    // empty list.
                    if (loadType == refresh)
                        page = 1;
                    else {
                        page++;
                    }
                    for (int i = 0; i < jsonArr.length(); i++) {
                        JSONObject temp = jsonArr.getJSONObject(i);
                        UserEntity entity = gson.fromJson(temp.toString(), UserEntity.class);
                        // Both results are discarded. Either call throws JSONException if the
                        // record lacks the field, which ends the loop and keeps only the records
                        // before it.
                        temp.getString("roleid");
                        temp.getString("nuserType");
                        // Joins the three parts with no separator.
                        entity.area = entity.province + entity.city + entity.country;
                        list.add(entity);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Gives the adapter the searched key before the rows change.
                adapter.setKey(searhKey);
                addLoadData(list);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // On failure only the matching indicator stops and the spinner hides. The list and
                // page stay as they were, and the empty view stays hidden because loadData hid it.
                if (loadType == refresh)
                    mRefreshLayout.finishRefresh();
                else {
                    mRefreshLayout.finishRefreshLoadMore();
                }
                loadingProgress.setVisibility(View.GONE);
            }
        });
    }

    private void addLoadData(List<UserEntity> list) {
        // Both indicators are stopped whatever the load type.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishRefreshLoadMore();
        if (loadType == refresh) {
            communicateList.clear();
        } else {
            recyclerView.smoothScrollBy(0, 50);
        }
        if (loadType == loadMore) {
            // A load more that returns fewer rows than size is taken as the last page; with size
            // 10, a reply of 7 rows disables load more.
            if (list.size() == 0 || list.size() < size) {
                mRefreshLayout.setLoadMore(false);
            } else {
                mRefreshLayout.setLoadMore(true);
            }
        } else {
            // A refresh always re-enables load more, even when its first page is short.
            mRefreshLayout.setLoadMore(true);
        }
        communicateList.addAll(list);
        adapter.notifyDataSetChanged();
        if (loadingProgress.getVisibility() == View.VISIBLE) {
            loadingProgress.setVisibility(View.GONE);
        }
        // The empty view appears only when the whole list is empty after the merge, not when a
        // single page is empty.
        if (communicateList.size() == 0) {
            llNodata.setVisibility(View.VISIBLE);
        }
    }
}
