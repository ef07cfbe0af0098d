/*
 * Shows a filterable, paged list of audit records fetched from /HappenView/selectAuditRecord,
 * filtered by date range, event table, user and check state. initView sets the default filters and
 * wires ViewLoadRefreshCeBaoUtil, whose paging callback and the first load both go through
 * loadData. search checks the dates, resets the list and reloads. loadData reads the state text
 * and the selected user live, but reads the dates only from startTime and endTime, which search
 * copies from the fields. The loading and reloadPending flags keep one request at a time and make
 * a filter change during a request end in a fresh request.
 */
package com.android.farming.monitor.manage.examine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityCheckRecordListBinding;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.CheckMessage;
import com.android.farming.monitor.entity.DictionaryEntity;
import com.android.farming.monitor.util.SelectTabsUtil;
import com.android.farming.monitor.util.SelectUserUtil;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.viewutil.ViewLoadRefreshCeBaoUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.RequestParams;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//已审核记录
public class CheckRecordListActivity extends BaseActivity
{
    ActivityCheckRecordListBinding binding;
    ViewLoadRefreshCeBaoUtil refreshDataUtil;
    CheckRecordAdapter adapter;
    /**
     * Parallel to stateIdS: the label at index i is sent as the checkState at the same index, so
     * "全部" sends an empty value and the default label states[2] sends "3".
     */
    String[] states = new String[]{"全部", "已通过", "已驳回", "已修改"};//审核 2 通过 3驳回 4已调整
    String[] stateIdS = new String[]{"", "2", "3", "4"};//审核 2 通过 3驳回 4已调整
    /**
     * True from the moment loadData sends a request until its callback runs; loadData returns at
     * once while it is set.
     */
    boolean loading;
    /**
     * Set by search and onActivityResult when a request is already in flight, so that request's
     * callback drops its now outdated response and calls loadData again with the current filters.
     */
    boolean reloadPending;
    SelectUserUtil selectMoreUtil;
    AlertDialogUtil alertDialogUtil;
    SelectTabsUtil selectTabsUtil;
    DateTimeTool dateTimeTool;
    /**
     * Dates actually sent by loadData; they change only in initView and search, so picking a new
     * date without tapping search affects neither paging nor the reload in onActivityResult.
     */
    String startTime = "", endTime = "";
    /**
     * Null until a user is picked; while null, loadData sends an empty netId.
     */
    DictionaryEntity selectUser;//选中的
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityCheckRecordListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }
    private void initView()
    {
        initTileView("审核记录");
        binding.etStart.setOnClickListener(listener);
        binding.etEnd.setOnClickListener(listener);
        binding.etTab.setOnClickListener(listener);
        binding.etUser.setOnClickListener(listener);
        binding.etState.setOnClickListener(listener);
        binding.btnSearch.setOnClickListener(listener);
        // The default filter is the rejected state, so the first load asks for checkState "3".
        binding.etState.setText(states[2]);
        dateTimeTool = new DateTimeTool(this);
        dateTimeTool.setLimit(true);
        alertDialogUtil = new AlertDialogUtil(this);
        selectTabsUtil = new SelectTabsUtil(this, true, 2);
        Glide.with(this).load(R.mipmap.icon_loading).into(binding.ivLoadTab);
        Glide.with(this).load(R.mipmap.icon_loading).into(binding.ivLoadUser);
        selectMoreUtil = new SelectUserUtil(this, binding.llLoadUser, new ResultBack()
        {
            @Override
            public void onResultBack(Object responseData)
            {
                selectUser = (DictionaryEntity) responseData;
                binding.etUser.setText(selectUser.keyName);
            }
        });
        // The first two entries become the default start and end dates and are copied into
        // startTime and endTime, so the first load already uses them.
        List<String> dateList = DateTimeTool.getDateList(4);
        binding.etStart.setText(dateList.get(0));
        binding.etEnd.setText(dateList.get(1));
        startTime = binding.etStart.getText().toString();
        endTime = binding.etEnd.getText().toString();
        binding.loadingProgress.setVisibility(View.VISIBLE);
        refreshDataUtil = new ViewLoadRefreshCeBaoUtil(this, binding.recyclerView, binding.refresh, binding.loadingProgress, binding.viewNodata.tvNodata, binding.viewNodata.llNodata);
        refreshDataUtil.canLoadMore = true;
        // The adapter is built on refreshDataUtil.dataList itself, which is why search and
        // onActivityResult clear that list and then notify the adapter.
        adapter = new CheckRecordAdapter(this, refreshDataUtil.dataList);
        // The refresh util calls back into loadData for further pages and refreshes, so every
        // request passes the same in-flight guard.
        refreshDataUtil.init(adapter, new ResultBack()
        {
            @Override
            public void onResultBack(Object responseData)
            {
                loadData();
            }
        });
        loadData();
    }
    View.OnClickListener listener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            switch (view.getId())
            {
                case R.id.et_start:
                    dateTimeTool.showDatePickerDialog(binding.etStart);
                    break;
                case R.id.et_end:
                    dateTimeTool.showDatePickerDialog(binding.etEnd);
                    break;
                case R.id.btn_search:
                    search();
                    break;
                case R.id.et_state:
                    alertDialogUtil.showDialog(binding.etState, "请选择", states);
                    break;
                case R.id.et_tab:
                    // The loading row stays visible until the tab list callback arrives.
                    binding.llLoadTab.setVisibility(View.VISIBLE);
                    selectTabsUtil.showSelectTabs(binding.etTab, new ResultBack()
                    {
                        @Override
                        public void onResultBack(Object responseData)
                        {
                            if (CheckRecordListActivity.this == null)
                            {
                                return;
                            }
                            if (isFinishing())
                            {
                                return;
                            }
                            // A hidden loading row means this result was already handled, so a
                            // repeated callback does nothing.
                            if (binding.llLoadTab.getVisibility() == View.GONE)
                            {
                                return;
                            }
                            binding.llLoadTab.setVisibility(View.GONE);
                            // "0" leads to the load-failed toast; any other result goes on to
                            // selectType.
                            if (responseData.toString().equals("0"))
                            {
                                makeToast("加载失败");
                            } else
                            {
                                selectTabsUtil.selectType();
                            }
                        }
                    });
                    break;
                case R.id.et_user:
                    // The chosen user comes back through the callback given to SelectUserUtil in
                    // initView, which stores it in selectUser and shows its keyName.
                    selectMoreUtil.selectUsers(SharedPreUtil.read("nUserType"), SharedPreUtil.read("cityCode"), "1");
                    break;
            }
        }
    };
    private void search()
    {
        try
        {
            String start = binding.etStart.getText().toString();
            String end = binding.etEnd.getText().toString();
            // One date without the other is refused; with both empty the date checks are skipped
            // and the load has no time range.
            if (start.equals("") && !end.equals(""))
            {
                makeToast("请选择上报开始时间");
                return;
            }
            if (!start.equals("") && end.equals(""))
            {
                makeToast("请选择上报结束时间");
                return;
            }
            if (!start.equals("") && !end.equals(""))
            {
                Date startData = dfDate.parse(start);
                Date endData = dfDate.parse(binding.etEnd.getText().toString());
                if (startData.after(endData))
                {
                    makeToast("开始时间不能大于结束时间");
                    return;
                }
                // The start date string must contain the current year; together with the same-year
                // check below, this keeps both dates in the current year.
                if (start.contains(DateTimeTool.year.format(new Date())))
                {
                } else
                {
                    makeToast("请选择今年的时间");
                    return;
                }
                // Start and end are compared by year, so a range running from one year into the
                // next is refused.
                if (DateTimeTool.dfForYear.format(startData).equals(DateTimeTool.dfForYear.format(endData)))
                {
                } else
                {
                    makeToast("请勿跨年份查询");
                    return;
                }
            }

        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // Clearing the list and setting loadType to refresh makes the next load replace results
        // instead of appending a page.
        refreshDataUtil.loadType = ViewLoadRefreshCeBaoUtil.refresh;
        startTime = binding.etStart.getText().toString();
        endTime = binding.etEnd.getText().toString();
        refreshDataUtil.dataList.clear();
        adapter.notifyDataSetChanged();
        binding.loadingProgress.setVisibility(View.VISIBLE);
        // If a request is running, loadData below returns at once, and this flag makes that
        // request's callback issue the reload instead.
        reloadPending = loading;
        loadData();
    }
    private void loadData()
    {
        if (loading)
        {
            return;
        }
        RequestParams requestParams = new RequestParams();
        // Time bounds are sent only when both dates are set, and each is widened to a whole day: a
        // start day d is sent as "d 00:00:00" and an end day d as "d 23:59:59".
        if (!startTime.equals("") && !endTime.equals(""))
        {
            requestParams.put("startTime", startTime + " 00:00:00");
            requestParams.put("endTime", endTime + " 23:59:59");
        }
        requestParams.put("netId", selectUser != null ? selectUser.keyId : "");
        requestParams.put("tableName", selectTabsUtil.sqlName);//事件表名
        String checkStateName = binding.etState.getText().toString();//2 通过 3驳回
        // Matches the label currently shown in etState; a label not found in states adds no
        // checkState parameter.
        for (int j = 0; j < states.length; j++)
        {
            if (states[j].equals(checkStateName))
            {
                requestParams.put("checkState", stateIdS[j]);
            }
        }
        requestParams.put("cityCode", SharedPreUtil.read("cityCodeNet"));
        requestParams.put("userId", SharedPreUtil.read("UserId"));
        loading = true;
        refreshDataUtil.loadData("/HappenView/selectAuditRecord", requestParams, new ResultBack()
        {
            @Override
            public void onResultBack(Object responseData)
            {
                // Cleared first so that the reload below and later page requests are not blocked.
                loading = false;
                JSONObject response = (JSONObject) responseData;
                List listData = new ArrayList();
                try
                {
                    if (CheckRecordListActivity.this == null)
                    {
                        return;
                    }
                    if (isFinishing())
                    {
                        return;
                    }
                    // The response belongs to filters that changed while it was in flight, so it
                    // is dropped without adding rows and a new request is sent.
                    if (reloadPending)
                    {
                        reloadPending = false;
                        loadData();
                        return;
                    }
                    Gson gson = new Gson();
                    // Data holds the page as a JSON string, which is parsed again to reach records
                    // and total.
                    JSONObject jsonObject = new JSONObject(response.getString("Data"));
                    JSONArray dataArray = jsonObject.getJSONArray("records");
                    refreshDataUtil.total = jsonObject.getInt("total");
                    for (int i = 0; i < dataArray.length(); i++)
                    {
                        CheckMessage checkMessage = gson.fromJson(dataArray.getJSONObject(i).toString(), CheckMessage.class);
                        listData.add(checkMessage);
                    }
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
                // Also runs after a JSONException, passing only the records parsed before the
                // failure, possibly none.
                refreshDataUtil.addLoadData(listData);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of a screen started with request code 1001; on success the list is reset and
        // reloaded as in search, but with the dates of the last search rather than the current
        // field text.
        if (requestCode == 1001 && resultCode == RESULT_OK)
        {
            refreshDataUtil.loadType = ViewLoadRefreshCeBaoUtil.refresh;
            refreshDataUtil.dataList.clear();
            adapter.notifyDataSetChanged();
            binding.loadingProgress.setVisibility(View.VISIBLE);
            reloadPending = loading;
            loadData();
        }
    }
}
