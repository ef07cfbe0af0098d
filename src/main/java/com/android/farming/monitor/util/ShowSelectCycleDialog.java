/*
 * Lets the user pick one reporting period for the current year from a dialog. Months are listed
 * newest first, and each is cut at days 5, 10, 15, 20, 25 and month end. showDialog builds the
 * dialog once and requests the dictionary entries only while nothing has been built; getCycleList
 * takes the entries with id "1" and "2" as the range start and end. setCycleData turns that range
 * into CycleDate months holding CyclePeriod spans in dataList. MyAdapter draws one row per month
 * with a nested MyItemAdapter for its periods, and tapping a period stores it in selectMap, passes
 * it to the ResultBack and closes the dialog.
 */
package com.android.farming.monitor.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.CycleDate;
import com.android.farming.monitor.entity.CyclePeriod;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShowSelectCycleDialog {
    Activity activity;
    AlertDialog dialog;
    RecyclerView recyclerView;
    LinearLayout llData;
    ProgressBar progressBar;
    
    /**
     * Month rows are built once; while the list is non-empty, showDialog reuses them without a new
     * request.
     */
    List<CycleDate> dataList = new ArrayList<>();
    /**
     * Holds at most one entry, display start mapped to display end of the chosen period; rows
     * whose start is a key are drawn as selected.
     */
    public Map<String, String> selectMap = new HashMap<>();
    ResultBack resultBack;
    MyAdapter adapter;

    public ShowSelectCycleDialog(Activity activity, ResultBack resultBack) {
        this.activity = activity;
        this.resultBack = resultBack;
    }

    public void showDialog() {
        if (dialog == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.view_select_cycle, null);
            AlertDialog.Builder ab = new AlertDialog.Builder(activity);
            ab.setView(view);
            dialog = ab.create();
            // Makes the window background transparent, so only the layout's own background shows.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            recyclerView = view.findViewById(R.id.recycler_view);
            llData = view.findViewById(R.id.ll_nodata);
            progressBar = view.findViewById(R.id.loading_progress);
            adapter = new MyAdapter();
            recyclerView.setAdapter(adapter);
            view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else {
            // Re-binding on each later showing refreshes the highlight from selectMap.
            adapter.notifyDataSetChanged();
        }
        dialog.show();
        // Fetches only when nothing was built, so a failed or empty load is retried on the next
        // showing.
        if(dataList.size() == 0) {
            getCycleList();
        }
    }

    private void getCycleList() {
        progressBar.setVisibility(View.VISIBLE);
        llData.setVisibility(View.GONE);
        RequestParams params = new RequestParams();
        params.put("typeName", "测报周期");
        AsyncHttpClientUtil.postCb("/common/selectDictionaryData", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // Only ids "1" and "2" are used, as the start and end strings that
                    // setCycleData prefixes with the year; if either is missing, dataList is left
                    // as it was.
                    JSONArray rows = response.getJSONArray("Data");
                    String start = "";
                    String end = "";
                    for (int i = 0; i < rows.length(); i++) {
                        String name = rows.getJSONObject(i).getString("name");
                        String id = rows.getJSONObject(i).getString("id");
                        if (id.equals("1")) {
                            start = name;
                        }
                        if (id.equals("2")) {
                            end = name;
                        }
                    }
                    if (!start.equals("") && !end.equals("")) {
                        dataList.clear();
                        setCycleData(start, end);
                    }
                    adapter.notifyDataSetChanged();
                    if (dataList.size() == 0) {
                        llData.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
                // Any exception in the block above, including one from setCycleData, skips the
                // notify and the no-data view, but the progress bar is still hidden here.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Hides the progress bar and shows a toast; dataList stays empty, so the next
                // showDialog asks again.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                ((BaseActivity) activity).makeToast("加载失败");
            }
        });
    }

    /**
     * Paired by index into six periods per month: 1–5, 6–10, 11–15, 16–20, 21–25, and 26 to the
     * month's last day, which end value 0 stands for.
     */
    static final Integer[] cycleStart = {1, 6, 11, 16, 21, 26};
    static final Integer[] cycleEnd = {5, 10, 15, 20, 25, 0};

    /**
     * Months run from endMon down to fromMon, so the list is newest first; both month numbers come
     * from DateTimeTool.getMonthByDate on the year-prefixed strings.
     */
    private void setCycleData(String start, String end) throws Exception {
        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);

        String startStr = nowYear + "-" + start;
        Date startDate = DateTimeTool.dfDate.parse(startStr);
        int fromMon = DateTimeTool.getMonthByDate(startStr);

        String endStr = nowYear + "-" + end;
        Date endDate = DateTimeTool.dfDate.parse(endStr);
        int endMon = DateTimeTool.getMonthByDate(endStr);

        for (int i = endMon; i >= fromMon; i--) {
            CycleDate cycle = new CycleDate();
            cycle.moth = i + "月";
            //设置周期
            for (int j = 0; j < cycleStart.length; j++) {
                Date dateStart = getDateByCalendar(nowYear, i, cycleStart[j]);
                Date dateEnd = getDateByCalendar(nowYear, i, cycleEnd[j]);
                // A period is kept only when it lies wholly inside startDate..endDate. Example:
                // with startDate on the 8th, that month's 1–5 and 6–10 are dropped and 11–15 is
                // the first kept; with endDate on the 20th, 21–25 and 26–end are dropped.
                if (!dateStart.before(startDate) && !dateEnd.after(endDate)) {
                    List<String> cycleTimes = DateTimeTool.getCycleTimes();
                    // Periods that start after the date parsed from the first string of
                    // DateTimeTool.getCycleTimes() are also dropped.
                    if (dateStart.after(DateTimeTool.dfDate.parse(cycleTimes.get(0)))) {
                        continue;
                    }
                    CyclePeriod period = new CyclePeriod();
                    // Display strings use showDateTime and the time fields use formater; the
                    // display startDate later keys selectMap.
                    period.startDate = DateTimeTool.showDateTime.format(dateStart);
                    period.startTime = DateTimeTool.formater.format(dateStart);
                    period.endDate = DateTimeTool.showDateTime.format(dateEnd);
                    period.endTime = DateTimeTool.formater.format(dateEnd);
                    cycle.list.add(period);
                }
            }
            // A month with no surviving period gets no row.
            if (cycle.list.size() > 0) {
                dataList.add(cycle);
            }
        }
    }

    //通过年月获取日期
    private Date getDateByCalendar(int year, int month, int day) throws Exception {
        // Month is 1-based here and becomes Calendar's 0-based month; day 0 means the month's last
        // day, so month 2 of a non-leap year gives the 28th. The format-and-parse round trip
        // through dfDate puts the result in the same form as the dates parsed in setCycleData, so
        // the comparisons there match like with like.
        Calendar calendar = Calendar.getInstance();
        // start from the 1st so today's day of month cannot roll the month over
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        int monthMaxDay = day == 0 ? calendar.getActualMaximum(Calendar.DATE) : day;
        calendar.set(Calendar.DAY_OF_MONTH, monthMaxDay);
        String time = DateTimeTool.dfDate.format(calendar.getTime());
        return DateTimeTool.dfDate.parse(time);
    }

    /**
     * One row per month; each bind makes a new MyItemAdapter for that month's periods in the
     * nested list.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            ViewGroup layout = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_select_cycle, viewGroup, false);
            return new ViewContentHolder(layout);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            ViewContentHolder holder = (ViewContentHolder) viewHolder;
            CycleDate data = dataList.get(position);
            holder.tv_moth.setText(data.moth);
            MyItemAdapter itemAdapter = new MyItemAdapter(data.list);
            holder.recyclerView.setAdapter(itemAdapter);
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public TextView tv_moth;
            public RecyclerView recyclerView;

            public ViewContentHolder(View v) {
                super(v);
                rootView = v;
                tv_moth = v.findViewById(R.id.tv_moth);
                recyclerView = v.findViewById(R.id.recycler_view);
            }
        }
    }

    /**
     * Draws one month's periods as "start 至 end" items.
     */
    class MyItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<CyclePeriod> list;

        public MyItemAdapter(List<CyclePeriod> list) {
            this.list = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            ViewGroup layout = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_select_match, viewGroup, false);
            return new ViewContentHolder(layout);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            ViewContentHolder holder = (ViewContentHolder) viewHolder;
            final CyclePeriod period = list.get(position);
            holder.tv_type.setText(period.startDate + " 至 " + period.endDate);
            // Selection is matched by the display start date alone.
            if (selectMap.containsKey(period.startDate)) {
                holder.tv_type.setSelected(true);
                holder.tv_type.setBackgroundResource(R.drawable.box_base_color3);
            } else {
                holder.tv_type.setBackgroundResource(R.drawable.corner_view2);
                holder.tv_type.setSelected(false);
            }
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new pick replaces the old one, so selectMap holds a single period, and
                    // only a new pick reaches the ResultBack; tapping the already selected one
                    // just closes the dialog.
                    if (!selectMap.containsKey(period.startDate)) {
                        selectMap.clear();
                        selectMap.put(period.startDate, period.endDate);
                        resultBack.onResultBack(period);
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public TextView tv_type;

            public ViewContentHolder(View v) {
                super(v);
                rootView = v;
                tv_type = v.findViewById(R.id.tv_type);
            }
        }
    }
}
