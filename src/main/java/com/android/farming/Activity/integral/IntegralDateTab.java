/*
 * Drives the by-time points tab inside IntegralDetailActivity. Three selector views pick a window:
 * index 1, 2 or 3, passed to DateTimeTool.getDateList as 7, 30 or 60. The window sets startTime
 * and endTime and triggers a POST to /integral/getRecentIntegral. The reply's "Data" array is
 * parsed into dataList, which MyAdapter renders as one row per entry, and tapping a row opens
 * IntegralDetailForDateActivity for that day. The tab finds all its views through the host
 * activity, so it must be built after the host has set its content view, and the host makes the
 * first getRecentIntegral call after construction.
 */
package com.android.farming.Activity.integral;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class IntegralDateTab {

    IntegralDetailActivity activity;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    LinearLayout llNoData;

    MyAdapter adapter;

    String startTime = "";
    String endTime = "";
    TextView tv_type1, tv_type2, tv_type3;
    /**
     * Selected window, 1, 2 or 3. It starts at 1, so the first load uses the getDateList(7) range.
     */
    int index = 1;
    /**
     * Filled by the network callback and read directly by MyAdapter. Each change is followed by
     * notifyDataSetChanged so the list and the adapter stay in step.
     */
    ArrayList<IntegralDetail> dataList = new ArrayList<>();
    /**
     * Incremented by every getRecentIntegral call. Callbacks compare it with the value they
     * captured to tell whether a newer request has been sent since.
     */
    int requestSeq = 0;

    /**
     * Tapping the window that is already active is ignored, so only a real change clears the list
     * and fetches again.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_type1:
                    if (index != 1) {
                        index = 1;
                        initTab();
                    }
                    break;
                case R.id.tv_type2:
                    if (index != 2) {
                        index = 2;
                        initTab();
                    }
                    break;
                case R.id.tv_type3:
                    if (index != 3) {
                        index = 3;
                        initTab();
                    }
                    break;
            }
        }
    };

    public IntegralDateTab(IntegralDetailActivity activity) {
        this.activity = activity;
        initView();
    }

    /**
     * Applies the current index: it marks the matching selector and recomputes the range. It also
     * empties the list before the new request, so rows of the old range are not shown while the
     * new one loads.
     */
    private void initTab() {
        tv_type1.setSelected(index == 1);
        tv_type2.setSelected(index == 2);
        tv_type3.setSelected(index == 3);

        List<String> dateList = new ArrayList<String>();
        if (index == 1) {
            dateList = DateTimeTool.getDateList(7);
        } else if (index == 2) {
            dateList = DateTimeTool.getDateList(30);
        } else if (index == 3) {
            dateList = DateTimeTool.getDateList(60);
        }
        // The range is only replaced when exactly two dates come back, start then end. Any other
        // size keeps the previous startTime and endTime, so the request repeats the old range.
        if (dateList.size() == 2) {
            startTime = dateList.get(0);
            endTime = dateList.get(1);
        }
        dataList.clear();
        adapter.notifyDataSetChanged();
        getRecentIntegral();
    }

    /**
     * Sets the initial selector state and date range without fetching; the first request is left
     * to the caller.
     */
    private void initView() {
        tv_type1 = activity.findViewById(R.id.tv_type1);
        tv_type2 = activity.findViewById(R.id.tv_type2);
        tv_type3 = activity.findViewById(R.id.tv_type3);
        tv_type1.setSelected(index == 1);
        tv_type2.setSelected(index == 2);
        tv_type3.setSelected(index == 3);
        List<String> dateList = new ArrayList<String>();
        if (index == 1) {
            dateList = DateTimeTool.getDateList(7);
        } else if (index == 2) {
            dateList = DateTimeTool.getDateList(30);
        } else if (index == 3) {
            dateList = DateTimeTool.getDateList(60);
        }
        if (dateList.size() == 2) {
            startTime = dateList.get(0);
            endTime = dateList.get(1);
        }

        recyclerView = activity.findViewById(R.id.recycler_view1);
        progressBar = activity.findViewById(R.id.loading_progress1);
        llNoData = activity.findViewById(R.id.ll_nodata1);

        tv_type1 = activity.findViewById(R.id.tv_type1);
        tv_type2 = activity.findViewById(R.id.tv_type2);
        tv_type3 = activity.findViewById(R.id.tv_type3);
        tv_type1.setOnClickListener(listener);
        tv_type2.setOnClickListener(listener);
        tv_type3.setOnClickListener(listener);

        // onBindViewHolder and getItemCount read dataList directly, so the adapter needs no data
        // of its own.
        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * One row of the reply; getRecentIntegral fills only datetime and integral.
     */
    class IntegralDetail {
        public String guid;
        public String datetime;
        public int integral;
    }

    /**
     * Posts the current startTime and endTime, then fills dataList from the "Data" array. Only the
     * reply to the latest request replaces the list; replies that arrive late for an older range
     * are ignored.
     */
    public void getRecentIntegral() {
        progressBar.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        // Captured per request. Example: the user taps the 7-day selector (seq 2), then the 30-day
        // one (seq 3). If the 7-day reply arrives last, 2 != 3 and it is dropped, leaving the
        // 30-day list on screen.
        final int seq = ++requestSeq;

        RequestParams params = new RequestParams();
        params.put("userId", SharedPreUtil.read("UserId"));
        params.put("startTime", startTime);
        params.put("endTime", endTime);

        AsyncHttpClientUtil.post("/integral/getRecentIntegral", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject Data) {
                super.onSuccess(statusCode, headers, Data);
                // The host may have been closed while the request was in flight; its views are not
                // touched then.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (seq != requestSeq) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                try {
                    // Cleared before parsing so the reply replaces the list rather than appending
                    // to it. If parsing throws partway, the rows read before the failure stay and
                    // a toast is shown.
                    dataList.clear();
                    JSONArray jsonArray = Data.getJSONArray("Data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        IntegralDetail model = new IntegralDetail();
                        model.datetime = jsonArray.getJSONObject(i).getString("datetime");
                        model.integral = jsonArray.getJSONObject(i).getInt("integral");
                        dataList.add(model);
                    }
                } catch (Exception e) {
                    activity.makeToast("加载失败");
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject Data) {
                super.onFailure(statusCode, headers, throwable, Data);
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // A stale failure neither toasts nor hides the spinner, since the newer request
                // still owns them.
                if (seq != requestSeq) {
                    return;
                }
                activity.makeToast("加载失败");
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_integral_detail, parent, false);
            return new ViewContentHolder(viewGroup);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyAdapter.ViewContentHolder contentHolder = (MyAdapter.ViewContentHolder) holder;
            // The click listener below captures this entry, so a tap opens the day that was bound
            // to this holder most recently.
            IntegralDetail model = dataList.get(position);
            contentHolder.tv_name.setText(model.datetime);
            contentHolder.tv_num.setText("+" + model.integral);

            contentHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap is ignored when the host reports a double click, so quick repeated
                    // taps do not start the detail screen twice.
                    if (activity.isDoubleClick()) {
                        return;
                    }
                    Intent intent = new Intent(activity, IntegralDetailForDateActivity.class);
                    // IntegralDetailForDateActivity reads these two extras as its date and header
                    // total.
                    intent.putExtra("datetime", model.datetime);
                    intent.putExtra("integral", model.integral);
                    activity.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            TextView tv_name, tv_num;
            public View rootView;

            public ViewContentHolder(View itemView) {
                super(itemView);
                this.rootView = itemView;
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            }
        }
    }

}
