/*
 * Searches notices by keyword through the getAllNotice endpoint and shows the matches in a paged
 * list with pull-to-refresh and load-more. A caller sets the term with setKey. viewLoad and
 * refresh copy it into searhKey, which is what each request sends, and refresh reloads only when
 * key differs from the term last searched. loadData sends the page, the term and the user's city
 * and type; its success callback commits page and parses SendNotice records, and addLoadData
 * merges them into sendNoticeList. setActivity must run before initView, since CommunicateUtil and
 * the adapter are built with that activity.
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
import com.android.farming.monitor.notice.NoticeAdapter;
import com.android.farming.monitor.notice.SendNotice;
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

public class SearchFragmentFive extends BaseFragment{
    private Activity activity;
    RecyclerView recyclerView;
    MaterialRefreshLayout mRefreshLayout;    //刷新对象
    private NoticeAdapter adapter;
    private List<SendNotice> sendNoticeList = new ArrayList<>();
    TextView tvNodata;
    View llNodata;
    ProgressBar loadingProgress;
    CommunicateUtil communicateUtil;

    /**
     * key holds the term requested by the caller and searhKey the term last sent. Keeping both
     * lets refresh skip a reload when the term is unchanged.
     */
    private String key;
    private String searhKey;
    /**
     * Last page committed by a successful response; loadData only reads it.
     */
    private  int page = 1;
    private int size = 10;
    private final int refresh =1;
    private final int loadMore =2;
    private int loadType = 1;
    public final static int SearchFour = 5001;

    @Override
    public void onAttach(Context context) {
        super.onAttach( context);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_recycler_refresh_list, container , false);
    }

    @Override
    protected void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRefreshLayout = (MaterialRefreshLayout) view.findViewById(R.id.refresh);
        tvNodata = (TextView) view.findViewById(R.id.tv_nodata);
        llNodata = view.findViewById(R.id.view_nodata);
        loadingProgress = (ProgressBar) view.findViewById(R.id.loading_progress);
        initView();
    }

    @Override
    protected void viewLoad() {
        // Nothing loads until a key has been set.
        if (key == null) {
            return;
        }
        loadingProgress.setVisibility(View.VISIBLE);
        searhKey = key;
        loadData();
    }

    @Override
    protected void refreshLoad() {
        refresh();
        super.refreshLoad();
    }
    
    public void refresh(){
        if (key == null) {
            return;
        }
        // A new term clears the old results at once, before the response arrives, so stale matches
        // are not shown while loading.
        if (searhKey == null || !searhKey.equals(key)) {
            searhKey = key;
            sendNoticeList.clear();
            adapter.notifyDataSetChanged();
            loadingProgress.setVisibility(View.VISIBLE);
            loadData();
        }
    }

    /**
     * Copies only the read flag into the row at position; position must be a valid index into
     * sendNoticeList.
     */
    public void updtaeDataStatue(SendNotice sendNotice, int position){
    	sendNoticeList.get(position).hasRead = sendNotice.hasRead;
    	adapter.notifyDataSetChanged();
    }

    public void setActivity(Activity activity){
        this.activity = activity;
    }
    
    /**
     * Resetting loadType makes the next loadData request page 1 for the new term.
     */
    public void setKey(String key) {
    		this.loadType = refresh;
        this.key = key;
    }

    private void initView() {
        communicateUtil = new CommunicateUtil(activity);
        tvNodata.setText("无搜索结果");
        adapter = new NoticeAdapter(activity, sendNoticeList,true);
        recyclerView.setAdapter(adapter);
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void initListener() {

    }

    public void loadData() {
        llNodata.setVisibility(View.GONE);
        RequestParams requestParams = new RequestParams();
        int pageTemp = page;
        // Refresh asks for page 1 and load-more for page+1, e.g. a committed page 2 gives a
        // request for 3.
        if (loadType != refresh) {
            pageTemp = pageTemp +1;
        }else {
            pageTemp = 1;
        }
        requestParams.put("pageNum", pageTemp);
        requestParams.put("userId", SharedPreUtil.read("UserId"));
        requestParams.put("pageSize", size);
        // Sends searhKey rather than key, so a setKey call without a later viewLoad or refresh
        // does not change the term sent on pull-to-refresh or load-more.
        requestParams.put("key", searhKey);
        requestParams.put("type", "");
        // An empty stored cityCode is replaced by a fixed default code. userType is nUserType only
        // when isNetUser is "1", and "0" otherwise.
        requestParams.put("cityCode", SharedPreUtil.read("cityCode").equals("")?"0000000":SharedPreUtil.read("cityCode"));
		requestParams.put("userType", SharedPreUtil.read("isNetUser").equals("1")?SharedPreUtil.read("nUserType"):"0");
        AsyncHttpClientUtil.post("/noticeController/getAllNotice", requestParams,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        List<SendNotice> noticeListTemp = new ArrayList<>();
                        try {
                            Gson gson = new Gson();
                            String data = response.getString("Data");
                            JSONObject object = new JSONObject(data);
                            JSONArray array = new JSONArray(object.getString("records"));
                            // page is committed only after "records" parsed, so a malformed
                            // response leaves the next load-more on the same page.
                            if (loadType == refresh) {
                                page = 1;
                            }else {
                                page = page + 1;
                            }

                            for (int i = 0; i < array.length(); i++) {
                                SendNotice sendNotice = gson.fromJson(array.getJSONObject(i).toString(), SendNotice.class);
                                noticeListTemp.add(sendNotice);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The adapter gets the term the results came from before they are added.
                        adapter.setKey(searhKey);
                        // Also reached after a JSONException, with the records parsed so far, so
                        // the indicators and progress bar are settled.
                        addLoadData(noticeListTemp);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        if (loadType == refresh) {
                            mRefreshLayout.finishRefresh();
                        }else {
                            mRefreshLayout.finishRefreshLoadMore();
                        }
                        // On failure the list keeps its previous contents.
                        loadingProgress.setVisibility(View.GONE);
                    }
                });
    }

    private void addLoadData(final List<SendNotice> messageItemDetailList) {
        // Both indicators are finished whatever loadType is, so one method settles either gesture.
        mRefreshLayout.finishRefresh();;
        mRefreshLayout.finishRefreshLoadMore();;

        if (loadType == refresh) {
            sendNoticeList.clear();
        }else {
            recyclerView.smoothScrollBy(0, 50);
        }

        // Load-more is turned off only after a short load-more page; a refresh always turns it
        // back on. With size 10, a first page of 3 still allows load-more, and only a later short
        // load-more page turns it off.
        if (loadType == loadMore && (messageItemDetailList.size() == 0 || messageItemDetailList.size() < size)) {
        		mRefreshLayout.setLoadMore(false);
        }else {
        		mRefreshLayout.setLoadMore(true);
        }
        sendNoticeList.addAll(messageItemDetailList);
        adapter.notifyDataSetChanged();
        if (loadingProgress.getVisibility() == View.VISIBLE) {
            loadingProgress.setVisibility(View.GONE);
        }
        // The no-data view is judged on the whole merged list, so it appears only when that list
        // is empty; loadData hides it again at the start of each request.
        if (sendNoticeList.size() == 0) {
        	llNodata.setVisibility(View.VISIBLE);
        }
    }

}
