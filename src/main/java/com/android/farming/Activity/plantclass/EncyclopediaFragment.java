/*
 * Shows a two-pane pest encyclopedia browser: a horizontal strip of plant names on the left and a
 * paged list of entries for the selected plant on the right. When the view loads, the plant names
 * are fetched, and one SickPetEntity cache is created per name at the same index. Then the first
 * page for plant 0 is requested. Picking a plant comes in through updateData from the activity,
 * while pull-to-refresh and load-more come from the refresh layout. All three go through loadData,
 * which posts plantName, pageNum and pageSize and passes the parsed records to addLoadData. That
 * method updates the selected plant's cache and copies it into showList for the adapter. Because
 * index and loadType can change while a request is in flight, loadData captures both and drops
 * pages for a plant that is no longer selected.
 */
package com.android.farming.Activity.plantclass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.adapter.EncyclopediaAdapter;
import com.android.farming.adapter.PlantAdapter;
import com.android.farming.entity.SickPetPhoto;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.widget.CenterLayoutManager;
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

public class EncyclopediaFragment extends BaseFragment {
    private PlantClassActivity activity;
    private RecyclerView recyclerViewLeft;
    private RecyclerView recyclerViewRight;
    private ProgressBar loadingProgressBar;
    private PlantAdapter plantAdapter;
    private EncyclopediaAdapter encyclopediaAdapter;
    private List<String> plants = new ArrayList<>();
    /**
     * Longest non-empty plant name seen; handed to PlantAdapter when that adapter is first
     * created.
     */
    String maxHint = "";

    /**
     * Position of the selected plant in both plants and allList, which are built in step.
     */
    private int index = 0;//当前选择

    /**
     * Page size sent to the server and also the threshold for deciding that the last page was
     * reached.
     */
    int size = 10;
    private View mRootView;

    /**
     * One paging cache per plant, parallel to plants, holding every record fetched so far for that
     * plant.
     */
    private List<SickPetEntity> allList = new ArrayList<>();
    /**
     * Backing list of the right-hand adapter; it is always rebuilt as a copy of the selected
     * plant's cache rather than appended to directly.
     */
    private List<SickPetPhoto> showList = new ArrayList<>();

    MaterialRefreshLayout mRefreshLayout;

    private final int refresh = 1;
    private final int loadMore = 2;
    private int loadType = refresh;//1加载 2加载更多


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_fragment_encyclopedia, container, false);
        return view;
    }

    @Override
    protected void initView(View viewRoot) {
        this.mRootView = viewRoot;

        initView();
    }

    @Override
    protected void viewLoad() {
        getPlantList();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Must be called before the view is built, because initView uses activity as the context for
     * the layout manager and the adapter.
     */
    public void setActivity(PlantClassActivity activity) {
        this.activity = activity;
    }

    //获取病虫害植物列表
    private void getPlantList() {
        loadingProgressBar.setVisibility(View.VISIBLE);
        AsyncHttpClientUtil.post("/pestEncyclopedia/selectPlantName", new RequestParams(), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                plants.clear();
                try {
                    String result = response.getString("Data");
                    JSONArray jsonArray = new JSONArray(result);
                    // Empty names are skipped for both lists together, so plants and allList keep
                    // the same length; for example, ["Rice", "", "Wheat"] yields two plants and
                    // two caches.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String str = jsonArray.getString(i);
                        if (!str.equals("")) {
                            //找到最长字段
                            if (maxHint.equals("")) {
                                maxHint = str;
                            }
                            // Keeps the earlier name on a tie: after "Rice" and then "Corn" (both
                            // four letters), maxHint stays "Rice".
                            maxHint = maxHint.length() < str.length() ? str : maxHint;
                            plants.add(str);
                            allList.add(new SickPetEntity());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // With no plant names, no page is requested and plantAdapter is never created, so
                // the left strip stays empty.
                if (plants.size() > 0) {
                    loadData();
                } else {
                    loadingProgressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                loadingProgressBar.setVisibility(View.GONE);
            }
        });
    }


    private void initView() {
        mRefreshLayout = mRootView.findViewById(R.id.refresh);
        mRefreshLayout.setLoadMore(true);
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadType = refresh;
                loadData();
            }


            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                loadType = loadMore;
                loadData();
            }
        });

        recyclerViewLeft = mRootView.findViewById(R.id.rl_view_left);
        // Kept in a field so updateData can scroll the plant strip to the picked position.
        CenterLayoutManager layoutManager = centerLayoutManager = new CenterLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        recyclerViewLeft.setLayoutManager(layoutManager);

        recyclerViewRight = mRootView.findViewById(R.id.rl_view_right);
        encyclopediaAdapter = new EncyclopediaAdapter(activity, showList);
        recyclerViewRight.setAdapter(encyclopediaAdapter);


        loadingProgressBar = mRootView.findViewById(R.id.loading_progress);
    }

    CenterLayoutManager centerLayoutManager;


    /**
     * Called from the activity when a plant tab is picked. A cached list is shown at once. An
     * empty one triggers a refresh request, so the first page of that plant is fetched.
     */
    public void updateData(int index) {
        RecyclerView.State state = new RecyclerView.State();
        centerLayoutManager.smoothScrollToPosition(recyclerViewLeft, state, index);

        EncyclopediaFragment.this.index = index;
        // An empty cache means nothing has been stored for this plant yet, or the last fetch
        // returned nothing, so page 1 is requested again.
        if (allList.get(index).dataList.size() == 0) {
            showList.clear();
            encyclopediaAdapter.notifyDataSetChanged();
            // The dialog is closed in addLoadData or in onFailure.
            activity.showDialog("加载中...");
            loadType = refresh;
            loadData();
        } else {
            showList.clear();
            showList.addAll(allList.get(index).dataList);
            encyclopediaAdapter.notifyDataSetChanged();
            recyclerViewRight.smoothScrollToPosition(0);
        }
    }

    private void loadData() {
        // pageIndex is the last page stored for this plant. For example, after pages 1 and 2 it is
        // 2, so load-more requests page 3, while refresh always requests page 1.
        int pageIndex = allList.get(index).pageIndex;

        int pageNum = 1;
        if (loadType == refresh) {
            pageNum = 1;
        } else {
            pageNum = pageIndex + 1;
        }

        RequestParams params = new RequestParams();
        params.put("plantName", plants.get(index));
        params.put("pageNum", pageNum);
        params.put("pageSize", size);
        // Captured because index and loadType are shared fields that another tap or gesture may
        // change before this response arrives.
        final int requestIndex = index;
        final int requestType = loadType;

        AsyncHttpClientUtil.post("/pestEncyclopedia/selectPestEncyclopediaByPage", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // The selected plant changed while this page was loading, so the page is not kept.
                if (requestIndex != index) {
                    // The spinner that started this request is still stopped, so the refresh
                    // layout is not left in its loading state.
                    if (requestType == refresh) {
                        mRefreshLayout.finishRefresh();
                    } else {
                        mRefreshLayout.finishRefreshLoadMore();
                    }
                    return;
                }
                List<SickPetPhoto> list = new ArrayList<>();
                try {
                    String result = response.getString("Data");
                    JSONObject jsonObject = new JSONObject(result);

                    // Each record is mapped to SickPetPhoto by Gson. If parsing fails part-way,
                    // the list keeps the records parsed so far and pageIndex is not advanced.
                    JSONArray array = jsonObject.getJSONArray("records");
                    Gson gson = new Gson();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject o = array.getJSONObject(i);
                        list.add(gson.fromJson(o.toString(), SickPetPhoto.class));
                    }
                    // The page counter moves only after the records parsed, so a failed page is
                    // requested again on the next load-more.
                    if (loadType == refresh) {
                        allList.get(index).pageIndex = 1;
                    } else {
                        allList.get(index).pageIndex = allList.get(index).pageIndex + 1;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The plant strip adapter is created lazily on the first page that arrives, so the
                // strip appears together with the first results.
                if (plantAdapter == null) {
                    plantAdapter = new PlantAdapter(activity, plants);
                    plantAdapter.setMaxHint(maxHint);
                    recyclerViewLeft.setAdapter(plantAdapter);
                }
                addLoadData(list);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                loadingProgressBar.setVisibility(View.GONE);
                activity.dismissDialog();
                activity.makeToastLong("加载失败");
                if (requestType == refresh) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishRefreshLoadMore();
                }
            }
        });
    }

    private void addLoadData(List<SickPetPhoto> list) {
        // Refresh replaces the plant's cache; load-more appends to it.
        if (loadType == refresh) {
            allList.get(index).dataList.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            // After appending, the list is scrolled down by 50 pixels.
            recyclerViewRight.smoothScrollBy(0, 50);
        }

        //加载更多时返回为空或不足一页，则不能再加载
        if (loadType == loadMore && (list.size() == 0 || list.size() < size)) {
            mRefreshLayout.setLoadMore(false);
        } else {
            // Any refresh turns load-more back on, even a short one. With size 10, a load-more
            // returning 7 items disables it, and a later refresh returning 3 enables it again.
            mRefreshLayout.setLoadMore(true);
        }

        allList.get(index).dataList.addAll(list);
        // Clears whichever indicator started this load: the progress bar from the first load or
        // the dialog from updateData.
        if (loadingProgressBar.getVisibility() == View.VISIBLE) {
            loadingProgressBar.setVisibility(View.GONE);
        }
        if (activity.dialogIsShowing()) {
            activity.dismissDialog();
        }

        showList.clear();
        showList.addAll(allList.get(index).dataList);

        encyclopediaAdapter.notifyDataSetChanged();
        // The list jumps back to the top only on a refresh that produced rows; load-more keeps the
        // current position.
        if (loadType == refresh && allList.get(index).dataList.size() > 0) {
            recyclerViewRight.smoothScrollToPosition(0);
        }
    }

    /**
     * Paging state for one plant: every record fetched so far, and the last page number stored,
     * which starts at 1 to match the first page request.
     */
    class SickPetEntity {
        List<SickPetPhoto> dataList = new ArrayList<>();
        int pageIndex = 1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
