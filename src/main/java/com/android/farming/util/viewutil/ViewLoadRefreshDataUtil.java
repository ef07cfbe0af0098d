/*
 * Runs a paged list screen end to end: pull gestures become refresh or load-more callbacks,
 * loadData posts the page request and parses the reply, and addLoadData applies the page to
 * dataList and the adapter. The success handler reads the JSON under Data, takes its records array
 * and total, and hands the array to the caller, who converts it and calls addLoadData. An
 * isLoading flag, set when a request is sent and cleared on success or failure, makes gestures
 * during a request close their spinner without starting another. A failure callback can be
 * registered to react after the failure UI has been reset.
 */
package com.android.farming.util.viewutil;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.train.TrainSigninActivity;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 需要加载和刷新的列表
public class ViewLoadRefreshDataUtil {
	public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;//需要初始化adapter数据
	public int loadType = 1;
	public final static int refresh = 1;
	public final static int loadMore = 2;
	/**
	 * Last page applied by addLoadData; the next load-more request asks for page + 1.
	 */
	int page = 1;
	int size = 10;
	public int total = 0;
	public ArrayList<Object> dataList = new ArrayList<>();
	/**
	 * Defaults to false, so load more stays off until the caller enables it.
	 */
	public boolean canLoadMore;
	Activity activity;
	RecyclerView recyclerView;
	MaterialRefreshLayout mRefreshLayout;
	public ProgressBar loadingProgress;
	TextView tvNodata;
	View llNodata;
	public boolean loaded;//数据请求是否完成
	ResultBack loadFailBack;
	boolean isLoading = false;

	public ViewLoadRefreshDataUtil(Activity activity, RecyclerView recyclerView,
								   MaterialRefreshLayout mRefreshLayout, ProgressBar loadingProgress,
								   TextView tvNodata, View llNodata) {
		this.activity = activity;
		this.recyclerView = recyclerView;
		this.mRefreshLayout = mRefreshLayout;
		this.loadingProgress = loadingProgress;
		this.tvNodata = tvNodata;
		this.llNodata = llNodata;
	}

	public void init(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, final ResultBack resultBack) {
		this.adapter = adapter;
		recyclerView.setAdapter(adapter);
		mRefreshLayout.setLoadMore(true);
		mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
			@Override
			public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
				// A refresh gesture while a request is pending is closed at once instead of being
				// queued.
				if (isLoading) {
					mRefreshLayout.finishRefresh();
					return;
				}
				loadType = 1;
				resultBack.onResultBack("1");
			}

			@Override
			public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
				if (isLoading) {
					mRefreshLayout.finishRefreshLoadMore();
					return;
				}
				loadType = 2;
				resultBack.onResultBack("2");
			}
		});
	}

	private boolean initLoadMore() {
		if (!canLoadMore) {//不允许上拉加载
			mRefreshLayout.setLoadMore(false);
			return false;
		}
		// A total of 0 means no reply has set it yet, so paging stays on; e.g. with total 15 and
		// size 10, page 1 allows more and page 2 (20 >= 15) stops it.
		if (total != 0 && total <= page * size) {
			mRefreshLayout.setLoadMore(false);
			return false;
		}
		mRefreshLayout.setLoadMore(true);
		return true;
	}

	/**
	 * 加载失败时的回调
	 *
	 * @param loadFailBack
	 */
	public void setLoadFailBack(ResultBack loadFailBack) {
		this.loadFailBack = loadFailBack;
	}

	public void loadData(String url, RequestParams params, final ResultBack resultBack) {
		// A load-more gesture past the last page only closes the spinner and sends nothing.
		if (loadType == 2 && !initLoadMore()) {
			mRefreshLayout.finishRefreshLoadMore();
			return;
		}

		int pageIndex = 1;
		if (loadType != 1) {
			pageIndex = page + 1;
		}
		params.put("pageNum", pageIndex);// 查询第几页
		params.put("pageSize", size);
		llNodata.setVisibility(View.GONE);
		// Set before posting so any gesture that arrives while the request is pending is dropped.
		isLoading = true;
		AsyncHttpClientUtil.post(url, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				isLoading = false;
				// isLoading is cleared before this check, so a finishing activity does not leave
				// the flag stuck on.
				if (activity == null || activity.isFinishing()) {
					return;
				}
				// Starts as an empty array so a malformed reply still reaches the caller as zero
				// records; total keeps its previous value if parsing fails before it is read.
				JSONArray jsonArray = new JSONArray();
				try {
					// Data is read as text and parsed a second time into an object holding records
					// and total.
					String dataStr = response.getString("Data");
					JSONObject jsonObject = new JSONObject(dataStr);
					jsonArray = jsonObject.getJSONArray("records");
					total = jsonObject.getInt("total");
				} catch (JSONException e) {
					e.printStackTrace();
				}

				resultBack.onResultBack(jsonArray);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				isLoading = false;
				if (activity == null || activity.isFinishing()) {
					return;
				}
				((BaseActivity) activity).dismissDialog();
				// The sign-in screen gets no failure toast; the dialog and the spinners are still
				// reset.
				if (!(activity instanceof TrainSigninActivity)) {
					((BaseActivity) activity).makeToast("加载失败");
				}
				loadingProgress.setVisibility(View.GONE);
				if (loadType == 1) {
					mRefreshLayout.finishRefresh();
				} else {
					mRefreshLayout.finishRefreshLoadMore();
				}
				// Called with an empty string after the spinners are closed, and only when one has
				// been registered.
				if (loadFailBack != null) {
					loadFailBack.onResultBack("");
				}

			}
		});
	}


	/**
	 * Refresh resets to page 1 and replaces the list; load more increments page and appends, or
	 * replaces when canLoadMore is false. The empty view and progress bar are then updated and
	 * load more is recomputed.
	 */
	public void addLoadData(List<Object> list) {
		if (loadType == 1) {
			mRefreshLayout.finishRefresh();
			dataList.clear();
			page = 1;
		} else {
			page++;
			mRefreshLayout.finishRefreshLoadMore();
			if (!canLoadMore) {
				dataList.clear();
			}
		}
		dataList.addAll(list);
		adapter.notifyDataSetChanged();
		if (dataList.size() == 0) {
			llNodata.setVisibility(View.VISIBLE);
		}
		loadingProgress.setVisibility(View.GONE);
		initLoadMore();
	}


}
