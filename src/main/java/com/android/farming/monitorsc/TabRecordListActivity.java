/*
 * Lists the records already reported for one table within a date range and opens any of them for
 * editing. The intent supplies the table info, start and end days and a net id; getTabList posts
 * these to the server and fills dataList, which the adapter reads. Tapping a row starts
 * ReportOrUpdateActivity as a submitted record with request code 2001. On return, a deletion
 * removes that row locally, and any other OK result reloads the list.
 */
package com.android.farming.monitorsc;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.monitor.entity.TabReocrdInfo;
import com.android.farming.monitorsc.eitity.ReportDataEntity;
import com.android.farming.monitorsc.eitity.SubmitedRecord;
import com.android.farming.util.AsyncHttpClientUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TabRecordListActivity extends BaseActivity {
    RecyclerView recyclerView;
    MyRecodAdapter recodAdapter;
    TabReocrdInfo tabReocrdInfo;
    TextView tvDate;
    /**
     * Day values from the intent; getTabList adds the times of day that bound the query.
     */
    private String startTime = "", endTime = "", netid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_record_list);
        initView();
        getTabList();
    }

    private void initView() {
        initTileView("上报记录");
        tvDate = findViewById(R.id.tv_date);
        recyclerView = findViewById(R.id.recycler_view);
        tabReocrdInfo = (TabReocrdInfo) getIntent().getSerializableExtra("TabReocrdInfo");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        netid = getIntent().getStringExtra("netid");
        tvDate.setText(startTime + " 至 " + endTime);
        recodAdapter = new MyRecodAdapter();
        recyclerView.setAdapter(recodAdapter);
    }

    /**
     * Filled only by the getTabList callback and read by the adapter; both run on the main thread.
     */
    List<SubmitedRecord> dataList = new ArrayList<>();

    private void getTabList() {
        showDialog("正在加载...");
        RequestParams params = new RequestParams();
        params.put("netId", netid);
        params.put("tableName", tabReocrdInfo.tableName);
        // The range covers whole days, so a start day S is sent as "S 00:00:00" and an end day E
        // as "E 23:59:59".
        params.put("startTime", (startTime + " 00:00:00"));
        params.put("endTime", (endTime + " 23:59:59"));
        AsyncHttpClientUtil.postCb("/ceBaoFunctionSc/selectReportedData", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject responseJson) {
                super.onSuccess(statusCode, headers, responseJson);
                // Parsing goes into a temporary list. A failed reply keeps the rows
                // already shown instead of clearing them.
                List<SubmitedRecord> list = new ArrayList<>();
                boolean parsed = false;
                try {
                    Gson gson = new Gson();
                    // Data holds a JSON array in string form; each element is turned into a
                    // SubmitedRecord with Gson.
                    String data = responseJson.getString("Data");
                    JSONArray jsonArray = new JSONArray(data);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        SubmitedRecord task = gson.fromJson(jsonArray.getJSONObject(i).toString(), SubmitedRecord.class);
                        list.add(task);
                    }
                    parsed = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A fully parsed result replaces the list, even when it is empty.
                if (parsed || list.size() > 0) {
                    dataList.clear();
                    dataList.addAll(list);
                    recodAdapter.notifyDataSetChanged();
                }
                dismissDialog();
            }

            // A failed request keeps the rows already shown and only reports the error.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                makeToastLong("加载失败");
                dismissDialog();
            }
        });
    }

    class MyRecodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(TabRecordListActivity.this).inflate(R.layout.item_tab_record, parent, false);
            return new ViewContentHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // Every row shows the table's type name; only the upload time and the isHappen marker
            // come from the record.
            final SubmitedRecord data = dataList.get(position);
            ViewContentHolder viewHolder = (ViewContentHolder) holder;
            viewHolder.textViewName.setText(tabReocrdInfo.typeName);
            viewHolder.textViewTime.setText(data.uploadTime);

            // The marker image is shown only when isHappen is exactly "1".
            if (data.isHappen.equals("1"))
                viewHolder.bing.setVisibility(View.VISIBLE);
            else
                viewHolder.bing.setVisibility(View.GONE);

            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Remembers which row was opened so it can be removed if the record is deleted
                    // there.
                    deleteIndex = position;
                    ReportDataEntity entity = new ReportDataEntity();
                    entity.guid = data.recordId;
                    entity.crop = tabReocrdInfo.crop;
                    entity.typeName = tabReocrdInfo.typeName;
                    entity.tableName = tabReocrdInfo.tableName;
                    // State 1 makes ReportOrUpdateActivity skip the local database and open in
                    // edit-and-delete mode.
                    entity.state = 1;
                    Intent intent = new Intent(TabRecordListActivity.this, ReportOrUpdateActivity.class);
                    intent.putExtra("ReportDataEntity", entity);
                    startActivityForResult(intent, 2001);
                }
            });

        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        /**
         * Returning the position gives every row its own view type, so holders are not shared
         * between positions.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            TextView textViewName;
            TextView textViewTime;
            ImageView bing;

            public ViewContentHolder(View view) {
                super(view);
                this.rootView = view;
                this.textViewName = (TextView) view.findViewById(R.id.tv_name);
                this.textViewTime = (TextView) view.findViewById(R.id.tv_time);
                this.bing = (ImageView) view.findViewById(R.id.bing);

            }
        }
    }

    private int deleteIndex;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The delete path of ReportOrUpdateActivity returns an intent; a save or submit returns
        // none, which leads to a reload.
        if (requestCode == 2001 && resultCode == RESULT_OK) {
            if (data != null) {
                boolean isDelet = data.getBooleanExtra("delete", false);
                // Passes the change on to whoever opened this list.
                setResult(RESULT_OK);
                if (isDelet) {
                    // The bounds check guards against deleteIndex pointing past a list that has
                    // shrunk; an emptied list closes this screen.
                    if (dataList.size() > deleteIndex) {
                        dataList.remove(deleteIndex);
                        recodAdapter.notifyDataSetChanged();
                    }
                    if (dataList.size() == 0)
                        finish();
                }
            } else {
                setResult(RESULT_OK);
                getTabList();
            }
        }
    }
}
