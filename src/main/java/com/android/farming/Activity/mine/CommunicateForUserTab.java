/*
 * Shows one user's posts in a paged list inside an existing activity, with pull-to-refresh and
 * load-more. The constructor binds views from the activity, attaches an adapter over a shared list
 * and requests the first page. loadData posts a page request, and the response handler parses the
 * records and passes them to addLoadData, which either replaces or extends the list. The fields
 * page, loadTime and loadType carry state between requests: the refresh listener sets loadType
 * before each load, and the handlers read it to decide how to merge results and which indicator to
 * stop.
 */
package com.android.farming.Activity.mine;

import android.app.Activity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.adapter.CommunicateAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.Communicate;
import com.android.farming.entity.UserEntity;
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

public class CommunicateForUserTab {
    Activity activity;
    UserEntity userData;
    private RecyclerView recyclerView;
    private MaterialRefreshLayout mRefreshLayout;
    private CommunicateAdapter communicateAdapter;
    /**
     * The adapter shares this list instance, so it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private List<Communicate> list = new ArrayList<>();
    private ProgressBar loadingView;
    /**
     * After a refresh this holds the datetime of the first record received; it is then sent as
     * startTime on every load-more request, so later pages stay tied to that start.
     */
    private String loadTime = "";
    /**
     * The last page that loaded successfully. It only moves in the success handler, so a failed
     * load-more asks for the same page number again.
     */
    private int page = 1;
    private int size = 10;
    private final int refresh = 1;
    private final int loadMore = 2;
    /**
     * Starts as refresh, so the first load from the constructor replaces the list and resets page
     * and loadTime.
     */
    private int loadType = refresh;
    LinearLayout llNoData;
    TextView tvNoData;
    /**
     * The activity must already show a layout holding these ids. initView runs before loadData
     * because loadData touches llNoData.
     */
    public CommunicateForUserTab(Activity activity, UserEntity userData){
        super();
        this.activity = activity;
        this.userData = userData;
        initView();
        loadData();
    }
    private void initView() {
        recyclerView = activity.findViewById(R.id.recycler_view_com);
        mRefreshLayout = activity.findViewById(R.id.refresh_com);
        loadingView = activity.findViewById(R.id .loading_progress_com);
        llNoData = activity.findViewById(R.id .ll_nodata_com);
        tvNoData = activity.findViewById(R.id .tv_nodata_com);
        // The empty-list message depends on whether the viewed user is the logged-in user, whose
        // id is read from shared preferences under "UserId".
        if(userData.userId.equals(SharedPreUtil.read("UserId"))){
            tvNoData.setText("您还没有发布圈子,快去发布吧!");
        }else{
            tvNoData.setText("Ta还没有发布圈子");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        communicateAdapter = new CommunicateAdapter(activity,list);
        recyclerView.setAdapter(communicateAdapter);
        // Turns on the load-more gesture; each gesture sets loadType before calling loadData.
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

    private void loadData() {
        llNoData.setVisibility(View.GONE);
        RequestParams params = new RequestParams();
        // For example, with page at 3 a load-more requests pageNum 4 and a refresh requests 1.
        int pageAgin = loadType==loadMore?(1+page):1;
        // A refresh sends an empty startTime; a load-more reuses the anchor time taken from the
        // last refresh.
        String timeStr = loadType==refresh?"":loadTime;
        params.put("pageNum",pageAgin);
        params.put("startTime",timeStr);
        params.put("pageSize",size);
        params.put("userId",userData.userId);
        params.put("myId",SharedPreUtil.read("UserId"));
        params.put("searchType","2");
        AsyncHttpClientUtil.post("/a/QuanZi/listData",params,new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                List<Communicate> loadList = new ArrayList<>();
                Gson gson = new Gson();
                JSONArray loadArray;
                try{
                    // "Data" holds a JSON string, not an object, so it is read as text and parsed
                    // a second time to reach "records".
                    String str = response.getString("Data");
                    JSONObject jsonObject = new JSONObject(str);
                    loadArray = jsonObject.getJSONArray("records");
                    // Page and anchor are only reset or advanced once "records" has been read. If
                    // parsing fails earlier, they stay unchanged, but addLoadData still runs with
                    // an empty list; on a refresh this clears the list and shows the no-data view.
                    if(loadType==refresh){
                        page = 1;
                        loadTime = "";
                    }else{
                        page ++;
                    }
                    for(int i=0;i<loadArray.length();i++){
                        Communicate loadEntity = gson.fromJson(loadArray.getJSONObject(i).toString(),Communicate.class);
                        // Datetimes containing "/" are normalised with StrUtil.convertTime; other
                        // formats are kept as they are.
                        if(loadEntity.datetime.contains("/")){
                            loadEntity.datetime = StrUtil.convertTime(loadEntity.datetime);
                        }
                        // Only the first record after a refresh sets the anchor; on load-more,
                        // loadTime is already set and stays.
                        if(loadTime.equals("")){
                            loadTime = loadEntity.datetime;
                        }
                        loadList.add(loadEntity);
                    }
                }catch(JSONException e){
                    e.printStackTrace();
                }
                addLoadData(loadList);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ((BaseActivity)activity).makeToastLongFailure("加载失败");
                // On failure the list is left untouched; only the matching refresh or load-more
                // indicator is stopped, and the initial spinner is hidden.
                if(loadType == refresh){
                    mRefreshLayout.finishRefresh();
                }else{
                    mRefreshLayout.finishRefreshLoadMore();
                }
                if(loadingView.getVisibility() == View.VISIBLE){
                    loadingView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void addLoadData(List<Communicate> loadList) {
        // A refresh replaces the list and shows the no-data view only when the new page is empty.
        // A load-more appends, and an empty page changes nothing visible.
        if(loadType == refresh){
            list.clear();
            mRefreshLayout.finishRefresh();
            if(loadList.size() ==0){
                llNoData.setVisibility(View.VISIBLE);
            }
        }else{
            mRefreshLayout.finishRefreshLoadMore();
            // After appending, the list is scrolled 50 pixels.
            recyclerView.smoothScrollBy(0,50);
        }
        list.addAll(loadList);
        communicateAdapter.notifyDataSetChanged();
        // The spinner is only visible during the first load; hiding it here ends that state.
        if(loadingView.getVisibility() == View.VISIBLE){
            loadingView.setVisibility(View.GONE);
        }
    }

}
