/*
 * Shows the signed-in user's own replies in a paged list with pull-to-refresh and load-more,
 * fetched from the farmreply listDataByUser endpoint. viewLoad and refresh load only when the
 * stored "logined" flag equals "1". refresh reloads only when the stored login flag or user id
 * differs from the copies cached in userId and isLogin. load sends the next page number, its
 * success callback commits page and parses records, and addLoadData merges them into list and
 * updates the indicators. setActivity must run before initView, because the adapter is built with
 * activity and both callbacks return early while it is null.
 */
package com.android.farming.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.message.entity.MyReplay;
import com.android.farming.R;
import com.android.farming.adapter.MyReplayAdapter;
import com.android.farming.base.BaseActivity;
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

public class MyReplyFragment extends BaseFragment{
    View rootView;

    
	RecyclerView recyclerView;
    
    Activity activity;
    
    MaterialRefreshLayout mRefreshLayout;    //刷新对象
    
    TextView tvNodata;
    
    LinearLayout llNodata;
    
    ProgressBar loadingProgress;
    
    private MyReplayAdapter myReplayAdapter;
    
    /**
     * Codes stored in loadType. The callbacks read loadType when the response arrives, not when
     * the request was sent, so a change in between makes the response be handled as the newer
     * kind.
     */
    private final int refresh =1;
    
    private final int loadMore =2;
    
    /**
     * Last page number committed by a successful response; load derives the requested page from it
     * but never changes it.
     */
    private  int page = 1;  
    
    /**
     * Page size sent to the server, and the threshold addLoadData uses to detect the last page.
     */
    private int size = 10;
    
    private int loadType = 1;
    
    private List<MyReplay> list = new ArrayList<>();

	/**
	 * Snapshots of the stored user id and login flag taken at the last load decision; refresh
	 * compares against them to detect a login or account switch.
	 */
	private String userId = "";
	
	private String isLogin = "";
    
	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.view_recycler_refresh_list, container , false);
		return view;
	}
	
	@Override
	protected void initView(View view) {
		rootView = view;
		recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
		mRefreshLayout = (MaterialRefreshLayout) view.findViewById(R.id.refresh);
		tvNodata = (TextView) view.findViewById(R.id.tv_nodata);
		llNodata = (LinearLayout) view.findViewById(R.id.ll_nodata);
		loadingProgress = (ProgressBar) view.findViewById(R.id.loading_progress);
		initView();
	}
	
	@Override
	protected void initListener() {
		
	}
	
	@Override
	protected void viewLoad() {
		loadingProgress.setVisibility(View.GONE);
		userId = SharedPreUtil.read("UserId");
		isLogin = SharedPreUtil.read("logined");
		// A logged-out user gets no request, so the list stays as it is and the progress bar stays
		// hidden.
		if (!SharedPreUtil.read("logined").equals("1")) {
			return;
		}
		loadType = refresh;
		loadingProgress.setVisibility(View.VISIBLE);
		load();
	}
	
	@Override
	protected void refreshLoad() {
		refresh();
		super.refreshLoad();
	}
	
	public void refresh(){
		// When logged out, the list is emptied and the logged-out values are cached, so a later
		// login no longer matches the snapshot and triggers a reload.
		if (!SharedPreUtil.read("logined").equals("1")) {
			list.clear();
			myReplayAdapter.notifyDataSetChanged();
			userId = SharedPreUtil.read("UserId");
			isLogin = SharedPreUtil.read("logined");
			return;
		}
		
		// Reloads page 1 only on a change, e.g. a switch from user A to user B or from logged out
		// to "1"; otherwise the shown data is kept.
		if (!SharedPreUtil.read("logined").equals(isLogin) || !SharedPreUtil.read("UserId").equals(userId)) {
			loadingProgress.setVisibility(View.VISIBLE);
			userId = SharedPreUtil.read("UserId");
			isLogin = SharedPreUtil.read("logined");
			loadType = refresh;
			load();
		}
	}
	
	/**
	 * Forces a page-1 reload whatever the login state; the null check covers calls made before
	 * initView has found the views.
	 */
	public void update(){
		 if (loadingProgress != null) {
			 loadingProgress.setVisibility(View.VISIBLE);
		}
		 loadType = refresh;
		 load();
	}
	
	public void setActivity(Activity activity){
		this.activity = activity;
	}
	
	private void initView() {
		tvNodata.setText("您还没有发布任何评论");
		myReplayAdapter = new MyReplayAdapter(activity, list);
		recyclerView.setAdapter(myReplayAdapter);
		mRefreshLayout.setLoadMore(true);
		// Pull-to-refresh re-checks login before loading, while load-more does not.
		mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
			@Override
			public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
				if (!SharedPreUtil.read("logined").equals("1")) {
					mRefreshLayout.finishRefresh();
					return;
				}
				loadType = refresh;
				load();
			}

			@Override
			public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
				loadType = loadMore;
				load();
			}
		});
	}

	private void load() {
		llNodata.setVisibility(View.GONE);
		// Refresh always requests page 1; load-more requests one past the committed page, e.g. a
		// committed page 2 becomes a request for 3.
		int pageIn = page;
		if (loadType != refresh) { 
			pageIn = pageIn +1;
		}else {
			pageIn = 1;
		}
		RequestParams requestParams = new RequestParams();
		requestParams.put("userId", SharedPreUtil.read("UserId"));
		requestParams.put("userName", SharedPreUtil.read("Name"));
		requestParams.put("pageNum", pageIn);
		requestParams.put("pageSize", size);
		AsyncHttpClientUtil.post("/a/QuanZi/farmreply/listDataByUser", requestParams,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
										  JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						List<MyReplay> newsList= new ArrayList<>();
						try {
							// If the host activity is gone, the response is dropped here, before
							// page is touched and without calling addLoadData.
							if (activity == null || activity.isFinishing()) {
								return;
							}
							String data = response.getString("Data");
							JSONObject messageData = new JSONObject(data);
							JSONArray jsonArray = messageData.getJSONArray("records");
							// page is committed only after "records" parsed, so a malformed
							// response leaves the next load-more asking for the same page.
							if (loadType == refresh) {
								page = 1;
							}else {
								page = page + 1;
							}
							Gson gson = new Gson();
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject messageJson = jsonArray.getJSONObject(i);
								MyReplay myReplay = gson.fromJson(messageJson.toString(), MyReplay.class);
								myReplay.userName = SharedPreUtil.read("Name");
								if (myReplay.communicate != null) {
									// A nested communicate with an empty Guid is replaced by null,
									// so consumers see no communicate at all.
									if (myReplay.communicate.Guid.equals("")) {
										myReplay.communicate = null;
									}
								}
								newsList.add(myReplay);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						// Also reached after a JSONException, with the records parsed before it,
						// so the refresh indicators still finish.
						addLoadData(newsList);
					}
					
					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable, errorResponse);
						if (activity == null || activity.isFinishing()) {
							return;
						}
						((BaseActivity)activity).makeToastFailure("加载失败");
						if (loadType == refresh) {
							mRefreshLayout.finishRefresh();
						}else {
							mRefreshLayout.finishRefreshLoadMore();
						}
						if (loadingProgress.getVisibility() == View.VISIBLE) {
							loadingProgress.setVisibility(View.GONE);
						}
					}
				});
	}
	
	private void addLoadData(List<MyReplay> myReplayList) {
		// Guards against responses arriving after the views were never bound.
		if (mRefreshLayout == null) {
			return;
		}
		if (loadType == refresh) {
			list.clear();
			mRefreshLayout.finishRefresh();
			// The no-data view is judged on this page alone, which on a refresh is the whole list.
			if (myReplayList.size() == 0) {
				llNodata.setVisibility(View.VISIBLE);
			}
		}else {
			mRefreshLayout.finishRefreshLoadMore();
			// Nudges the list 50 pixels so newly appended rows come into view.
			recyclerView.smoothScrollBy(0, 50);
		}
		
		// A page shorter than size marks the end. With size 10, a page of 7 disables load-more and
		// a full page of 10 keeps it on.
		if (myReplayList.size() == 0 || myReplayList.size() < size) {
			mRefreshLayout.setLoadMore(false);
		}else {
			mRefreshLayout.setLoadMore(true);
		}
		list.addAll(myReplayList);
		myReplayAdapter.notifyDataSetChanged();
		if (loadingProgress.getVisibility() == View.VISIBLE) {
			loadingProgress.setVisibility(View.GONE);
		}
		
	}
	
	@Override
    public void onDestroyView() {
		super.onDestroyView();
		
    }
}
