/*
 * Lists upload records of one table for a network id, a start-to-end day range and an optional
 * `isHappen` filter, all taken from the launching intent. Pages are loaded through a refresh
 * helper that owns the data list, which the adapter also displays. Tapping a record opens an edit
 * screen with request code 1001. When that screen returns a delete flag, the row is removed, the
 * flag is passed on to this screen's caller, and the screen closes once no rows are left.
 */
package com.android.farming.monitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.adapter.TabRecordDetailAdapter;
import com.android.farming.monitor.entity.SingleTabRecord;
import com.android.farming.monitor.entity.TabReocrdInfo;
import com.android.farming.monitor.report.TaskTableUpdateActivity;
import com.android.farming.util.viewutil.ViewLoadRefreshCeBaoUtil;
import com.cjj.MaterialRefreshLayout;
import com.vorlonsoft.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabRecordActivity extends BaseActivity {

    TextView tvDate;



    /**
     * These defaults are replaced in `initView` by intent extras, which may be null when an extra
     * is missing; only `isHappen` is turned back into an empty string.
     */
    private String startTime = "";
    private String endTime = "";
    private String netid = "";
    private String isHappen="";



    RecyclerView recyclerView;
    ProgressBar loadingProgress;
    MaterialRefreshLayout mRefreshLayout;

    TextView tvNodata;
    View llNodata;

    private TabRecordDetailAdapter adapter;
    ViewLoadRefreshCeBaoUtil refreshDataUtil;

    TabReocrdInfo tabReocrdInfo;
    /**
     * Position of the record last opened for editing, used in `onActivityResult` to remove that
     * row if it was deleted.
     */
    private int deleteIndex;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_record);

        initView();

    }

    private void initView() {
        initTileView("上报记录");

        tabReocrdInfo = (TabReocrdInfo) getIntent().getSerializableExtra("TabReocrdInfo");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        netid = getIntent().getStringExtra("netid");
        isHappen = getIntent().getStringExtra("isHappen");
        isHappen=isHappen==null?"":isHappen;

        tvDate = (TextView) findViewById(R.id.tv_date);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        loadingProgress = (ProgressBar) findViewById(R.id.loading_progress);
        mRefreshLayout = (MaterialRefreshLayout) findViewById(R.id.refresh);
        tvNodata = (TextView) findViewById(R.id.tv_nodata);
        llNodata = findViewById(R.id.view_nodata);



        // Shows the range as start, a separator, then end.
        tvDate.setText(startTime + " 至 " + endTime);



        refreshDataUtil = new ViewLoadRefreshCeBaoUtil(this, recyclerView, mRefreshLayout, loadingProgress, tvNodata, llNodata);
        // Enables paging; the helper calls the `ResultBack` given to `init` when it needs another
        // page.
        refreshDataUtil.canLoadMore = true;

        // The adapter gets the helper's `dataList` itself, so removing from that list in
        // `onActivityResult` changes what the adapter shows.
        adapter = new TabRecordDetailAdapter(this, refreshDataUtil.dataList, new ItemClick() {
            @Override
            public void onItemClick(int index) {

                if (TabRecordActivity.this.isDoubleClick()) {
                    return;
                }

                deleteIndex = index;
                Intent intent = new Intent(TabRecordActivity.this, TaskTableUpdateActivity.class);
                SingleTabRecord tabRecord = (SingleTabRecord) refreshDataUtil.dataList.get(index);
                // `tabType` is set here from `tabReocrdInfo.type`, replacing the `crop` value
                // stored when the record was parsed.
                tabRecord.netId = netid;
                tabRecord.tabType = tabReocrdInfo.type;
                tabRecord.sqlName = tabReocrdInfo.tableName;
                intent.putExtra("singleTabRecord", tabRecord);

                // The first four characters of `startTime` are sent as "year" only if it is longer
                // than four characters; otherwise no "year" extra is added.
                if(startTime!=null&&startTime.length()>4){
                    intent.putExtra("year",startTime.substring(0,4));
                }

                startActivityForResult(intent, 1001);
            }
        });

        refreshDataUtil.init(adapter, new ResultBack() {
            @Override
            public void onResultBack(Object backResult) {
                getTabList();
            }
        });

        // The spinner is shown before the first request; the refresh helper is handed it and the
        // list views at construction.
        loadingProgress.setVisibility(View.VISIBLE);

        getTabList();


    }

    private void getTabList() {
        RequestParams params = new RequestParams();
        params.put("netId", netid);
        params.put("tableName", tabReocrdInfo.tableName);
        // Time-of-day suffixes make the range cover all of the start day through the end of the
        // end day.
        params.put("startTime", startTime + " 00:00:00");
        params.put("endTime", endTime + " 23:59:59");
        params.put("isHappen",isHappen);


        refreshDataUtil.loadData("/ceBaoFunction/selectUploadRecordByTab", params, new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                JSONObject res = (JSONObject) result;
                List<Object> dataList = new ArrayList<>();

                try {
                    // Returning here skips `addLoadData`, so a closed screen gets no new rows.
                    if (TabRecordActivity.this == null || TabRecordActivity.this.isFinishing()) {
                        return;
                    }

                    // "Data" is a JSON string holding an object with `records` and `total`, so it
                    // is parsed again before reading them.
                    String data = res.getString("Data");
                    JSONObject jObj = new JSONObject(data);
                    JSONArray jsonArray = jObj.getJSONArray("records");
                    // The server's overall record count is stored on the helper.
                    refreshDataUtil.total = jObj.getInt("total");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        SingleTabRecord singleTabRecord = new SingleTabRecord();
                        singleTabRecord.guid = jsonObject.getString("guid");
                        singleTabRecord.checkState = jsonObject.getString("checkState");
                        singleTabRecord.dateTime = jsonObject.getString("dateTime");
                        singleTabRecord.tableName = jsonObject.getString("typeName");
                        // `isDis` is true only when `isHappen` is exactly "1"; any other value,
                        // such as "0", gives false.
                        singleTabRecord.isDis = jsonObject.getString("isHappen").equals("1");
                        singleTabRecord.tabType = tabReocrdInfo.crop;
                        singleTabRecord.sqlName = tabReocrdInfo.tableName;
                        singleTabRecord.netId = netid;

                        dataList.add(singleTabRecord);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();

                }
                refreshDataUtil.addLoadData(dataList);

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the edit screen with `RESULT_OK` are handled; a cancelled edit changes
        // nothing.
        if (requestCode == 1001 && resultCode == RESULT_OK) {

            if (data != null) {
                boolean isDelete = data.getBooleanExtra("delete", false);
                // The delete flag is passed back to this screen's caller, so the caller also
                // learns whether a record was removed.
                Intent retIntent = new Intent();
                retIntent.putExtra("delete", isDelete);
                setResult(RESULT_OK, retIntent);

                if (isDelete) {
                    // Checks the size first, so an index past the end of the list does not remove
                    // anything.
                    if (refreshDataUtil.dataList.size() > deleteIndex) {
                        refreshDataUtil.dataList.remove(deleteIndex);
                        adapter.notifyDataSetChanged();
                    }
                    // With no records left the screen closes, leaving the result set just above
                    // for the caller.
                    if (refreshDataUtil.dataList.size() == 0) {
                        finish();
                    }
                }
            } else {
                // With no result data the whole list is requested again and the caller is told
                // only `RESULT_OK`.
                setResult(RESULT_OK);
                getTabList();
            }


        }
    }


}
