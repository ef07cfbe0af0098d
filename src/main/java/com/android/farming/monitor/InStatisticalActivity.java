/*
 * Lists morbidity statistics for one type and date range. onCreate reads TypeName, startTime and
 * endTime from the intent extras, binds an adapter to mListMor, and immediately sends the query.
 * The success handler refills that same list from the response's Data array and notifies the
 * adapter, so the adapter and the request share a single list instance.
 */
package com.android.farming.monitor;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.monitor.entity.MorbidityEntity;
import com.android.farming.monitor.manage.manahelp.InStatisticalAdapter;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InStatisticalActivity extends BaseActivity {

    /**
     * The adapter keeps this reference, so the list has to be cleared and refilled in place rather
     * than replaced.
     */
    public List<MorbidityEntity> mListMor = new ArrayList<MorbidityEntity>();

    RecyclerView recyclerView;

    public InStatisticalAdapter inStatisticalAdapter;

    public String TypeName;

    public String startTime;

    public String endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_statistical);

        // getExtras() must not be null. The starting intent is expected to carry all three values;
        // a missing one is sent as null in the query.
        TypeName = getIntent().getExtras().getString("TypeName");
        startTime = getIntent().getExtras().getString("startTime");
        endTime = getIntent().getExtras().getString("endTime");

        initView();
        getMorbidityReportStatistics();
    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        String strTitle = "发病统计";
        initTileView(strTitle);

        inStatisticalAdapter = new InStatisticalAdapter(InStatisticalActivity.this, mListMor);
        recyclerView.setAdapter(inStatisticalAdapter);
    }

    public void getMorbidityReportStatistics() {
        showDialog("加载中");
        RequestParams params = new RequestParams();
        // Besides the intent values, the query is limited by the network id, user type and city
        // code saved in shared preferences.
        params.put("netId", SharedPreUtil.read("NetID"));
        params.put("managerType", SharedPreUtil.read("nUserType"));
        params.put("typeName", TypeName);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("cityCode",SharedPreUtil.read("cityCode"));
        AsyncHttpClientUtil.postCb("/PestCeBaoAdmin/selectMorbidityStatistics",
                params, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        dismissDialog();
                        try {
                            mListMor.clear();
                            // Data holds a JSON array encoded as a string, so it is read as text
                            // and parsed again. Gson maps each element to MorbidityEntity by
                            // matching field names.
                            String jsonstring=response.getString("Data");
                            JSONArray jsonarray = new JSONArray(jsonstring);
                            Gson gson=new Gson();
                            for(int i=0;i<jsonarray.length();i++){
                                JSONObject o= jsonarray.getJSONObject(i);
                                MorbidityEntity morbidityEntity=gson.fromJson(o.toString(),MorbidityEntity.class);
                                mListMor.add(morbidityEntity);
                            }
                            inStatisticalAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        // The loading dialog opened by showDialog is dismissed on both the success
                        // and failure paths.
                        dismissDialog();
                        makeToast("查询失败");
                    }
                });
    }


}
