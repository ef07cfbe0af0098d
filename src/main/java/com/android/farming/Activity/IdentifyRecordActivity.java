/*
 * Shows the current user's identification records as a paged list from the web service, with
 * pull-to-refresh and load-more. The refresh listener and the first call in onCreate set loadType,
 * and loadData uses it to request page 1 or page + 1. The success callback updates page, turns the
 * JSON array into records and hands them to addLoadData, which replaces or appends to the list
 * shared with the adapter. Both paths finish the matching refresh indicator and hide the
 * first-load progress bar.
 */
package com.android.farming.Activity;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.farming.R;
import com.android.farming.adapter.RecognizationRecordAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.Constants;
import com.android.farming.entity.RecognizationRecord;
import com.android.farming.interfaces.WebServiceCallBack;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class IdentifyRecordActivity extends BaseActivity {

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
    RecognizationRecordAdapter recordAdapter;
    /**
     * The adapter holds this list itself, so it is cleared and refilled in place and followed by
     * notifyDataSetChanged rather than being replaced.
     */
    List<RecognizationRecord> list = new ArrayList<>();

    /**
     * Values for loadType. Every callback reads loadType, so it must keep the value set by the
     * request that is running.
     */
    private final int refresh = 1;
    private final int loadMore = 2;
    private int loadType = refresh;
    /**
     * Last page number the success callback recorded. It starts at 1, so the first load-more asks
     * for page 2.
     */
    private int page = 1;
    /**
     * Page size sent as "Size". It is also the count below which a load-more page turns load-more
     * off.
     */
    private int size = 10;



    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    /**
     * Views must be bound before initView uses them, and initView must create the adapter before
     * loadData can deliver results. loadType starts as refresh, so the first request is for page
     * 1.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify_record);
        ButterKnife.bind(this);
        initView();
        loadData();
    }

    private void initView() {
        initTileView("识别记录");
        tvNodata.setText("无识别记录");
        recordAdapter = new RecognizationRecordAdapter(this, list);
        recyclerView.setAdapter(recordAdapter);
        // Stays visible until the first response; addLoadData or loadFailure hides it.
        loadingProgress.setVisibility(View.VISIBLE);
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
    }

    private void loadData(){
        // A refresh always asks for page 1. For load-more with page = 2, this asks for page 3.
        int requestPage = loadType == refresh?1:page + 1;
        List<WebParam> paramList = new ArrayList<>();
        paramList.add(new WebParam("userId", SharedPreUtil.read("UserId")));
        paramList.add(new WebParam("Page", requestPage));
        paramList.add(new WebParam("Size", size));
        new WebServiceRequest().webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS_DiseasesService, "GetIdentifyRecord", paramList, new WebServiceCallBack() {
            @Override
            public void webserviceCallSucess(String methodName, String datas) {
                dismissDialog();
                try{
                    List<RecognizationRecord> categoryList = new ArrayList<>();
                    // Brings page in line with the page just requested: back to 1 on refresh, one
                    // higher on load-more.
                    if(loadType == refresh){
                        page = 1;
                    }else{
                        page += 1;
                    }
                    JSONArray array = new JSONArray(datas);
                    Gson gson = new Gson();
                    for (int i = 0; i < array.length(); i++) {
                        // Each array element is turned back into a string and parsed by Gson into
                        // a record.
                        RecognizationRecord record = gson.fromJson(array.getJSONObject(i).toString(),RecognizationRecord.class);
                        categoryList.add(record);
                    }
                    // The no-data view follows each refresh result. An empty load-more page just
                    // adds nothing.
                    if(loadType == refresh){
                        llNodata.setVisibility(categoryList.size() == 0 ? View.VISIBLE : View.GONE);
                    }
                    addLoadData(categoryList);
                }catch (JSONException e) {
                    loadFailure();
                    e.printStackTrace();
                }
            }

            @Override
            public void webserviceCallFailed(String methodName, String result) {
                loadFailure();
            }
        });
    }

    /**
     * 加载失败
     */
    private void loadFailure() {
        // Stops the indicator for the kind of load that failed. The other one was not started by
        // this request.
        if(loadType == refresh){
            mRefreshLayout.finishRefresh();
        }else{
            mRefreshLayout.finishRefreshLoadMore();
        }
        if(loadingProgress.getVisibility() == View.VISIBLE){
            loadingProgress.setVisibility(View.GONE);
        }
        makeToastFailure("加载失败");
    }

    /**
     * Merges one response into the shown list. A refresh clears the list first and a load-more
     * appends to it, and the load-more option is then set from the page's size.
     */
    private void addLoadData(List<RecognizationRecord> categoryList) {
        if(loadType == refresh){
            list.clear();
            mRefreshLayout.finishRefresh();
        }else{
            mRefreshLayout.finishRefreshLoadMore();
            // Moves the list by 50 pixels so some of the newly appended rows come into view.
            recyclerView.smoothScrollBy(0,50);
        }
        if(loadingProgress.getVisibility() == View.VISIBLE){
            loadingProgress.setVisibility(View.GONE);
        }
        if(loadType == loadMore){
            // With size 10, a load-more returning 7 records turns load-more off and one returning
            // 10 leaves it on. An empty page also turns it off, because 0 is less than 10.
            if(categoryList.size() == 0 || categoryList.size() < size){
                mRefreshLayout.setLoadMore(false);
            }else{
                mRefreshLayout.setLoadMore(true);
            }
        }else{
            // A refresh always turns load-more back on, even after an earlier short page had
            // turned it off.
            mRefreshLayout.setLoadMore(true);
        }
        // The adapter is notified even for an empty result, so a refresh that comes back empty
        // redraws the cleared list.
        if(categoryList.size() > 0){
            list.addAll(categoryList);
        }
        recordAdapter.notifyDataSetChanged();
    }

}
