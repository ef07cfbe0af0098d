/*
 * Shows survey tasks grouped by crop in a RecyclerView, each group card holding a collapsible list
 * of task rows built by MyGroupAdapter. On the first view load, loaData posts the user's net id to
 * the server, stores the returned Data array in the local database through DbDataUtil, and then
 * search reads the grouped tasks back from that database into dataList. A failed request still
 * runs search, so whatever the database already holds is shown. Tapping a row checks the report
 * window with canReportTab and the host activity's location, then opens ReportOrUpdateActivity for
 * a result. setActivity has to be called before the view loads, because loaData, the adapter and
 * the date checks all use activity.
 */
package com.android.farming.monitorsc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import anet.channel.util.StringUtils;

import com.android.farming.R;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.monitorsc.MonitorInvestigationActivity;
import com.android.farming.monitorsc.ReportOrUpdateActivity;
import com.android.farming.monitorsc.db.DbDataUtil;
import com.android.farming.monitorsc.eitity.TabTaskEntity;
import com.android.farming.monitorsc.eitity.TabTaskGroup;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TaskFragment extends BaseFragment {

    RecyclerView recyclerView;
    /**
     * Host activity supplying the loading dialog, toasts, the dfTime format, the location check
     * and the context used to inflate rows; it stays null until setActivity runs.
     */
    MonitorInvestigationActivity activity;
    ProgressBar loadingProgress;

    MyGroupAdapter adapter;
    /**
     * Backing list for MyGroupAdapter, one entry per crop group; search fills it.
     */
    List<TabTaskGroup> dataList = new ArrayList<>();
    /**
     * Static, so one flag is shared by every instance of the fragment; refreshLoad acts only while
     * it is true.
     */
    public static boolean needrefresd = false;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_task, container, false);
    }

    @Override
    protected void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        loadingProgress = (ProgressBar) view.findViewById(R.id.loading_progress);
        // The no-argument overload hides the progress bar and attaches the adapter, which has to
        // exist before search calls notifyDataSetChanged.
        initView();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void viewLoad() {
        loaData();
    }

    @Override
    protected void refreshLoad() {
        if (needrefresd) {
            updateData();
        }
    }

    private void initView() {
        loadingProgress.setVisibility(View.GONE);
        adapter = new MyGroupAdapter();
        recyclerView.setAdapter(adapter);
    }

    public void setActivity(MonitorInvestigationActivity activity) {
        this.activity = activity;
    }


    public void loaData() {
        // Clearing the flag here means later refreshLoad calls do nothing until other code sets it
        // again.
        needrefresd = false;
        activity.showDialog("正在加载...");
        RequestParams paramsBase = new RequestParams();
        // Users of type "3" send the stored cityCode as netId; every other type sends NetID.
        if (SharedPreUtil.read("nUserType").equals("3")) {
            paramsBase.put("netId", SharedPreUtil.read("cityCode"));
        } else {
            paramsBase.put("netId", SharedPreUtil.read("NetID"));
        }
        AsyncHttpClientUtil.postCb("/ceBaoFunctionSc/selectTaskByNeId", paramsBase, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Parse or database errors are printed and swallowed, so the dialog is still
                // dismissed and search still shows the stored rows.
                try {
                    JSONArray result = response.getJSONArray("Data");
                    DbDataUtil dbDataUtil = new DbDataUtil();
                    dbDataUtil.insertTask(result);
                    dbDataUtil.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                activity.dismissDialog();
                // Runs after insertTask so the rows just stored are read back.
                search();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                activity.dismissDialog();
                search();
            }
        });
    }

    /**
     * Reads the grouped tasks from the local database, appends them to dataList and redraws the
     * whole adapter.
     */
    public void search() {
        DbDataUtil dbDataUtil = new DbDataUtil();
        ArrayList<TabTaskGroup> groups = dbDataUtil.getTakList();
        dbDataUtil.close();
        dataList.addAll(groups);
        adapter.notifyDataSetChanged();
    }


    public void updateData() {
        // Only clears the flag, and only while the host activity exists and is not finishing.
        if (activity != null && !activity.isFinishing()) {
            needrefresd = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 获得调查时间
     */
    private String getSurveyDate(TabTaskEntity tabTaskEntity) {
        // If either bound contains "1900", the result is the empty string, which onBindViewHolder
        // takes as the signal to hide the date text.
        if (tabTaskEntity.startTime.contains("1900") || tabTaskEntity.endTime.contains("1900")) {
            return "";
        }
        // Both bounds are formatted with DateTimeTool.getMonthTime and joined with " 至 ".
        String startTime = DateTimeTool.getMonthTime(tabTaskEntity.startTime);
        String endTime = DateTimeTool.getMonthTime(tabTaskEntity.endTime);
        return startTime + " 至 " + endTime;
    }


    /**
     * 判断当前时间是否在有效范围内
     */
    private boolean canReportTab(TabTaskEntity tabTaskEntity) {
        // A stored "canReportTab" value of "1" allows reporting without any date check.
        if (SharedPreUtil.read("canReportTab").equals("1")) {
            return true;
        }
        //以下判断调查时间
        if (tabTaskEntity.startTime.contains("1900")) {
            return true;
        }
        if (tabTaskEntity.endTime.contains("1900")) {
            return true;
        }
        //上报有效期判断
        try {
            // The current time is formatted and parsed with the same dfTime, so it keeps only what
            // that format keeps and compares on the same terms as the two bounds.
            String nowTime = activity.dfTime.format(new Date());//当前时间
            Date dateNow = activity.dfTime.parse(nowTime);
            Date dateStart = activity.dfTime.parse(tabTaskEntity.startTime);
            Date dateEnd = activity.dfTime.parse(tabTaskEntity.endTime);
            // Strictly before the start or strictly after the end shows a toast and returns false;
            // a time equal to either bound counts as inside.
            if (dateNow.before(dateStart)) {
                activity.makeToast("调查时间未开始");
                return false;
            }
            if (dateNow.after(dateEnd)) {
                activity.makeToast("调查时间已结束");
                return false;
            }
        } catch (Exception e) {
            // A bound that fails to parse ends up here and falls through to true.
            e.printStackTrace();
        }
        return true;
    }

    /**
     * One card per TabTaskGroup; the rows inside each card are plain inflated views rebuilt on
     * every bind rather than nested view holders.
     */
    class MyGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.group_tab_task, parent, false);
            ViewContentHolder viewContentHolder = new ViewContentHolder(view);
            return viewContentHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
            TabTaskGroup group = dataList.get(position);
            viewContentHolder.tvCrop.setText(group.crop);
            // Selected on the switch icon means collapsed: each tap flips that state and hides or
            // shows llItem. The listener is replaced on every bind, so it always targets this
            // holder.
            viewContentHolder.imageViewSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewContentHolder.imageViewSwitch.isSelected()) {
                        viewContentHolder.llItem.setVisibility(View.VISIBLE);
                        viewContentHolder.imageViewSwitch.setSelected(false);
                    } else {
                        viewContentHolder.imageViewSwitch.setSelected(true);
                        viewContentHolder.llItem.setVisibility(View.GONE);
                    }
                }
            });

            // A recycled holder still carries the rows of the group it showed before, so they are
            // removed before new ones are added.
            viewContentHolder.llItem.removeAllViews();
            for (int i = 0; i < group.tabItemList.size(); i++) {
                TabTaskEntity entity = group.tabItemList.get(i);
                View view = View.inflate(activity, R.layout.item_tab_task, null);

                TextView tvName = view.findViewById(R.id.tv_name);
                TextView tvDate = view.findViewById(R.id.tv_date);
                TextView tvRemark = view.findViewById(R.id.tv_remark);
                View line = view.findViewById(R.id.line);
                // Only the last row hides its divider line.
                if (i == group.tabItemList.size() - 1) {
                    line.setVisibility(View.GONE);
                }
                String name = entity.typeName;
                // For every crop except the literal checked here, the crop name is cut out of the
                // type name; e.g. crop "水稻" with typeName "水稻稻飞虱" shows "稻飞虱".
                if (!group.crop.equals("玉米")) {
                    name = name.replace(group.crop, "");
                }
                tvName.setText(name);
                // A non-blank remark wins; otherwise a non-zero period is shown, e.g. period 7
                // gives "调查周期：7天"; otherwise the remark view is hidden.
                if (StringUtils.isBlank(entity.remark)) {
                    if (entity.period != 0) {
                        tvRemark.setVisibility(View.VISIBLE);
                        tvRemark.setText("调查周期：" + entity.period + "天");
                    } else {
                        tvRemark.setVisibility(View.GONE);
                    }
                } else {
                    tvRemark.setVisibility(View.VISIBLE);
                    tvRemark.setText(entity.remark);
                }
                String date = getSurveyDate(entity);
                tvDate.setText(date);
                if (date.equals("")) {
                    tvDate.setVisibility(View.GONE);
                } else {
                    tvDate.setVisibility(View.VISIBLE);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (canReportTab(entity)) {
                            // When hasLocation returns false, the tap does nothing more and no
                            // screen opens.
                            if (!activity.hasLocation()) {
                                return;
                            }
                            Intent intent = new Intent(activity, ReportOrUpdateActivity.class);
                            intent.putExtra("TabTaskEntity", entity);
                            // The request code updateData lets the activity tell this result apart
                            // from others.
                            activity.startActivityForResult(intent, MonitorInvestigationActivity.updateData);
                        }
                    }
                });
                viewContentHolder.llItem.addView(view);
            }
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        /**
         * Holds the crop title, the container that receives the task rows, and the expand or
         * collapse icon.
         */
        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            TextView tvCrop;
            LinearLayout llItem;
            ImageView imageViewSwitch;


            public ViewContentHolder(View rootView) {
                super(rootView);
                this.rootView = rootView;
                tvCrop = rootView.findViewById(R.id.tv_crop);
                llItem = rootView.findViewById(R.id.ll_item);
                imageViewSwitch = rootView.findViewById(R.id.iv_switch);
            }
        }

    }
}
