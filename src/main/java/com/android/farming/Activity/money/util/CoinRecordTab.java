/*
 * Drives the coin-record tab of IntegralCurrencyActivity. It binds the activity's list, spinner
 * and empty view to a CoinRecordAdapter. It posts the user id to the coin record endpoint and
 * refills the shared list from the Data array with Gson. The needRefresh flag makes refreshData
 * load only once, until a caller sets the flag back to true.
 */
package com.android.farming.Activity.money.util;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.money.IntegralCurrencyActivity;
import com.android.farming.Activity.money.adapter.CoinRecordAdapter;
import com.android.farming.Activity.money.entity.CoinRecord;
import com.android.farming.R;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoinRecordTab {

	/**
	 * Public so the owning screen can make the next refreshData call reload.
	 */
	public boolean needRefresh=true;

	IntegralCurrencyActivity activity;
	RecyclerView recyclerView;
	ProgressBar progressBar;
	CoinRecordAdapter adapter;

	LinearLayout llNoData;

	ArrayList<CoinRecord> list=new ArrayList<>();

	public CoinRecordTab(IntegralCurrencyActivity activity) {
		this.activity = activity;
		// The views are looked up here once, so they must already exist in the activity's layout
		// when the tab is constructed.
		initView();
	}

	private void initView() {

		recyclerView=activity.findViewById(R.id.recycler_view1);
		progressBar=activity.findViewById(R.id.loading_progress1);
		llNoData=activity.findViewById(R.id.ll_nodata1);

		adapter = new CoinRecordAdapter(activity,list);
		recyclerView.setAdapter(adapter);
	}

	public void refreshData(){
		if(needRefresh) {
			getCoinRecordList();
		}
	}

	public void getCoinRecordList() {

		// Cleared before the request goes out, so a failed or still-running load does not trigger
		// another one through refreshData.
		needRefresh=false;
		progressBar.setVisibility(View.VISIBLE);
		llNoData.setVisibility(View.GONE);

		RequestParams params = new RequestParams();
		params.put("userId", SharedPreUtil.read("UserId"));

		AsyncHttpClientUtil.post("/integralMall/getCoinRecordList", params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);

				// The callback may arrive after the screen has closed; all view work is skipped in
				// that case.
				if (activity != null && !activity.isFinishing()) {
					JSONArray jsonList;
					try {
						jsonList = response.getJSONArray("Data");
						list.clear();
						Gson gson = new Gson();
						CoinRecord item;
						for (int i = 0; i < jsonList.length(); i++) {
							item = gson.fromJson(jsonList.getJSONObject(i).toString(), CoinRecord.class);
							list.add(item);
						}
						// An empty Data array shows the no-data view. The spinner is hidden after
						// the try block, so it also goes away when parsing throws.
						if(list.size()==0){
							llNoData.setVisibility(View.VISIBLE);
						}
						adapter.notifyDataSetChanged();
					} catch (JSONException e) {
						e.printStackTrace();
					}
					progressBar.setVisibility(View.GONE);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				if (activity != null && !activity.isFinishing()) {
					progressBar.setVisibility(View.GONE);
				}
			}
		});
	}
}
