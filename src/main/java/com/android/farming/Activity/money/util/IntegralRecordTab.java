/*
 * Loads a user's points history and groups it for IntegralRecordAdapter. refreshData shows the
 * spinner and calls getIntegralHistory. That method posts the user id, plus a start and end time
 * when the host is IntegralDetailActivity, and empties the shared list. On success it rebuilds the
 * list with one IntegralEntity per distinct type. Within a type, rows with the same recordId are
 * merged by adding their integral values, and other rows become new items.
 */
package com.android.farming.Activity.money.util;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.integral.IntegralDetailActivity;
import com.android.farming.Activity.integral.entity.IntegralEntity;
import com.android.farming.Activity.integral.entity.IntegralItem;
import com.android.farming.Activity.money.adapter.IntegralRecordAdapter;
import com.android.farming.R;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IntegralRecordTab {

	Activity activity;
	RecyclerView recyclerView;
	ProgressBar progressBar;
	IntegralRecordAdapter adapter;

	LinearLayout llNoData;

	ArrayList<IntegralEntity> dataList=new ArrayList<>();

	public IntegralRecordTab(Activity activity) {
		this.activity = activity;
		initView();
	}

	private void initView() {

		// Uses the second set of tab view ids, so the host layout must define these ids.
		recyclerView=activity.findViewById(R.id.recycler_view2);
		progressBar=activity.findViewById(R.id.loading_progress2);
		llNoData=activity.findViewById(R.id.ll_nodata2);

		adapter = new IntegralRecordAdapter(activity,dataList);
		recyclerView.setAdapter(adapter);

	}

	public void refreshData(){
		progressBar.setVisibility(View.VISIBLE);
		llNoData.setVisibility(View.GONE);
		getIntegralHistory();
	}



	public void getIntegralHistory() {

		RequestParams params = new RequestParams();
		params.put("userId", SharedPreUtil.read("UserId"));

		// Only IntegralDetailActivity supplies a date range; other hosts send the user id alone.
		if(activity instanceof IntegralDetailActivity){
			String startTime=((IntegralDetailActivity)activity).binding.etStart.getText().toString();//开始时间
			String endTime=((IntegralDetailActivity)activity).binding.etEnd.getText().toString();//结束时间
			// Widens each date to a whole day: a start text X is sent as "X 00:00:00" and an end
			// text Y as "Y 23:59:59". Blank fields stay blank.
			startTime=startTime.equals("")?"":(startTime+" 00:00:00");
			endTime=endTime.equals("")?"":(endTime+" 23:59:59");
			params.put("startTime", startTime);
			params.put("endTime", endTime);
		}

		// Emptied and announced before the request, so the old rows disappear while the new ones
		// load.
		dataList.clear();
		adapter.notifyDataSetChanged();

		AsyncHttpClientUtil.post("/integralMall/getIntegralHistoryList", params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				try {
					// Returns before touching any view when the screen is closing or gone.
					if (activity == null || activity.isFinishing()) {
						return;
					}
					// Its keys are the types that already have an entity in dataList.
					Map<String,String> map=new HashMap<>();
					JSONArray list = response.getJSONArray("Data");
					for (int i = 0; i < list.length(); i++) {
						JSONObject data = list.getJSONObject(i);
						String integralType=data.getString("integralType");
						int integral=data.getInt("integral");
						String type=data.getString("type");
						String name=data.getString("name");

						IntegralEntity entity=new IntegralEntity(type,integral,0);
						IntegralItem item=new IntegralItem(name,integral,0,integralType);

						// For example, two rows of type A with recordId r and integrals 5 and 3
						// become one entity holding a single item of 8. A third type A row with a
						// different recordId becomes a second item.
						if(map.containsKey(type)){
							//查找相同名称的项，合并到一起
							for(int j=0;j<dataList.size();j++) {
								IntegralEntity entity1 = dataList.get(j);
								if(entity1.type.equals(type)) {
									int index=-1;//判断相同action名称中是否还有相同recordId的项
									for(int k=0;k<entity1.itemList.size();k++){
										// index keeps the last matching position. Merging leaves
										// at most one item per recordId, so at most one match is
										// expected.
										if(item.recordId.equals(entity1.itemList.get(k).recordId)){
											index=k;
										}
									}
									if(index==-1) {
										dataList.get(j).itemList.add(item);
									}else {
										dataList.get(j).itemList.get(index).integral=dataList.get(j).itemList.get(index).integral+item.integral;
									}
								}
							}
						}else {
							map.put(type,type);
							entity.itemList.add(item);
							dataList.add(entity);
						}

					}

					// An empty result shows the no-data view. The spinner is hidden after the try
					// block, so it also clears when parsing throws.
					if(dataList.size()==0){
						llNoData.setVisibility(View.VISIBLE);
					}
					adapter.notifyDataSetChanged();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				progressBar.setVisibility(View.GONE);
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
