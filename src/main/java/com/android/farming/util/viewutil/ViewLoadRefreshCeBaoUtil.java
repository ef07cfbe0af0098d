/*
 * Drives a pull-to-refresh and load-more RecyclerView backed by a paged POST endpoint, and leaves
 * parsing the response to the caller. init attaches the adapter and turns pull gestures into
 * loadType 1 or 2 plus a callback carrying "1" or "2". The caller then calls loadData, which adds
 * the page number and size to the params and posts through postCb. The raw JSON response goes back
 * through a callback, and addLoadData applies the resulting items to dataList, the page counter
 * and the load-more state. Nothing in this class sets total, so the page limit only takes effect
 * once the caller assigns it.
 */
package com.android.farming.util.viewutil;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import org.json.JSONObject;

public class ViewLoadRefreshCeBaoUtil {
	public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
	public int loadType = 1;
	public final static int refresh = 1;
	public final static int loadMore = 2;
	int page = 1;
	public int size = 10;
	public int total = 0;
	public ArrayList<Object> dataList = new ArrayList<>();
	/**
	 * Defaults to false, so until the caller sets it, initLoadMore turns load more off and
	 * loadData returns early whenever loadType is 2.
	 */
	public boolean canLoadMore;
	Activity activity;
	RecyclerView recyclerView;
	MaterialRefreshLayout mRefreshLayout;
	ProgressBar loadingProgress;
	TextView tvNodata;
	View llNodata;
	public boolean loaded;//数据请求是否完成

	public ViewLoadRefreshCeBaoUtil(Activity activity, RecyclerView recyclerView,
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
		// Load more starts enabled and is re-evaluated by initLoadMore each time a page is added.
		mRefreshLayout.setLoadMore(true);
		mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
			@Override
			public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
				loadType = 1;
				resultBack.onResultBack("1");
			}

			@Override
			public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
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
		if (total != 0 && total <= page * size) {
			mRefreshLayout.setLoadMore(false);
			return false;
		}
		mRefreshLayout.setLoadMore(true);
		return true;
	}

	public void loadData(String url, RequestParams params, final ResultBack resultBack) {
		// A load-more gesture past the last page only closes the spinner; no request is sent.
		if (loadType == 2&&!initLoadMore()){
			mRefreshLayout.finishRefreshLoadMore();
			return;
		}

		// A refresh always asks for page 1, while load more asks for the page after the last one
		// applied, e.g. page 2 gives pageNum 3. page itself only advances in addLoadData, once the
		// result arrives.
		int pageIndex = 1;
		if (loadType != 1) {
			pageIndex = page + 1;
		}
		params.put("pageNum", pageIndex);// 查询第几页
		params.put("pageSize", size);
		// Hides the empty view before the request so an earlier empty state does not linger;
		// addLoadData shows it again if the new result is empty.
		llNodata.setVisibility(View.GONE);

		AsyncHttpClientUtil.postCb(url, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				resultBack.onResultBack(response);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				// Failure UI is skipped once the activity is finishing; the casts require the
				// activity to be a BaseActivity.
				if (activity != null && !activity.isFinishing()) {
					((BaseActivity) activity).dismissDialog();
					((BaseActivity) activity).makeToast("加载失败");
					loadingProgress.setVisibility(View.GONE);
					// loadType decides which spinner is closed.
					if (loadType == 1) {
						mRefreshLayout.finishRefresh();
					} else {
						mRefreshLayout.finishRefreshLoadMore();
					}

				}
			}
		});
	}

	/**
	 * A refresh resets to page 1 and replaces the list; load more increments page and appends, or
	 * replaces when canLoadMore is false. It then hides the progress bar and recomputes whether
	 * another page is allowed.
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
