/*
 * Holds paging state and the backing lists for a RecyclerView whose data is fetched elsewhere, and
 * updates the list, the empty view and the pull-to-load control when a page arrives. The caller
 * builds it with the views, calls init with an adapter and refresh layout, sets the load type
 * before each request, then passes the fetched page to one of the add methods. Each add method
 * either resets to page 1 for a refresh or advances the page counter for load more, adds the
 * items, notifies the adapter and then recomputes whether another page may be requested. init must
 * run before any add method, because they use the refresh layout and the adapter it stores.
 */
package com.android.farming.util.viewutil;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.user.UserHomePageActivity;
import com.android.farming.entity.Communicate;
import com.android.farming.entity.UserEntity;
import com.cjj.MaterialRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewLoadDataUtil {
	public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
	public boolean loaded;//数据请求是否完成
	public int tabIndex;
	public ProgressBar loadingProgress;
	RecyclerView recyclerView;
	public LinearLayout llNodata;
	TextView tvNodata;
	MaterialRefreshLayout mRefreshLayout;
	Activity activity;
	/**
	 * Any value other than 1, including the default 0, is handled as load more by the add methods.
	 */
	int loadType;//1刷新2加载更多
	public int page = 1;
	public int total = 0;
	public int size = 10;
	public List<Object> dataList = new ArrayList<>();
	public boolean canLoadMore = true;//是否允许翻页
	int spanCount = 3;
	public List<Communicate> communicateList=new ArrayList<>();
	public List<UserEntity> userList=new ArrayList<>();

	public ViewLoadDataUtil(Activity activity, RecyclerView recyclerView, ProgressBar loadingProgress,
							TextView tvNodata, LinearLayout llNodata) {
		this.activity = activity;
		this.recyclerView = recyclerView;
		this.loadingProgress = loadingProgress;
		this.tvNodata = tvNodata;
		this.llNodata = llNodata;
	}

	public void init(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter,
					 MaterialRefreshLayout mRefreshLayout, int tabIndex) {
		this.adapter = adapter;
		this.tabIndex=tabIndex;
		this.mRefreshLayout = mRefreshLayout;
		// Only the user home page activity on tab 1 gets a three-column grid; in every other case
		// the RecyclerView keeps whatever layout manager it already has.
		if (activity instanceof UserHomePageActivity
				&&  tabIndex==1
		) {
			GridLayoutManager manager = new GridLayoutManager(
					activity, spanCount, LinearLayoutManager.VERTICAL, false);
			manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(int position) {
					// 类型为1的条目占满整行
					if (adapter.getItemViewType(position) == 1) {
						return spanCount;
					} else {
						// Other item types take one column, so three of them share a row.
						return 1;
					}
				}
			});
			recyclerView.setLayoutManager(manager);
		}
		recyclerView.setAdapter(adapter);
	}

	public void setLoadType(int loadType) {
		this.loadType = loadType;
	}


	public boolean initLoadMore() {
		if (!canLoadMore) {//不允许上拉加载
			mRefreshLayout.setLoadMore(false);
			return false;
		}

		// Paging stops once the loaded pages cover the total; e.g. with total 25 and size 10, page
		// 2 gives 20 so more is allowed, and page 3 gives 30 so load more is turned off. A total
		// of 0 is treated as not yet known and leaves paging on.
		if (total != 0 && total <= page * size) {
			mRefreshLayout.setLoadMore(false);
			return false;
		}
		mRefreshLayout.setLoadMore(true);
		return true;
	}


	/**
	 * The page counter moves before the items are added, so after the first load-more call page is
	 * 2 and initLoadMore compares total against 20.
	 */
	public void addLoadData(List<Object> list) {
		if (loadType == 1) {
			mRefreshLayout.finishRefresh();
			dataList.clear();
			page = 1;
		} else {
			page++;
			mRefreshLayout.finishRefreshLoadMore();
			// When paging is disabled, a load-more result replaces the list instead of being
			// appended to it.
			if (!canLoadMore){
				dataList.clear();
			}
		}
		dataList.addAll(list);
		// The empty view is only made visible here; nothing in this class hides it again.
		if (dataList.size()==0){
			llNodata.setVisibility(View.VISIBLE);
		}
		adapter.notifyDataSetChanged();
		initLoadMore();
	}

	/**
	 * Same flow as addLoadData but for communicateList; each element is cast, so an item that is
	 * not a Communicate throws ClassCastException.
	 */
	public void addCommunicateData(List<Object> list) {
		if (loadType == 1) {
			mRefreshLayout.finishRefresh();
			communicateList.clear();
			page = 1;
		} else {
			page++;
			mRefreshLayout.finishRefreshLoadMore();
			if (!canLoadMore){
				communicateList.clear();
			}
		}
		for (Object object:list){
			communicateList.add((Communicate)object);
		}
		if (communicateList.size()==0){
			llNodata.setVisibility(View.VISIBLE);
		}
		adapter.notifyDataSetChanged();
		initLoadMore();
	}

	/**
	 * Same flow for userList, with a cast to UserEntity. All three add methods share one page
	 * counter, so calling more than one of them on the same instance mixes their paging.
	 */
	public void addUserEntityData(List<Object> list) {
		if (loadType == 1) {
			mRefreshLayout.finishRefresh();
			userList.clear();
			page = 1;
		} else {
			page++;
			mRefreshLayout.finishRefreshLoadMore();
			if (!canLoadMore){
				userList.clear();
			}
		}
		for (Object object:list){
			userList.add((UserEntity)object);
		}
		if (userList.size()==0){
			llNodata.setVisibility(View.VISIBLE);
		}
		adapter.notifyDataSetChanged();
		initLoadMore();
	}
}
