/*
 * Lists survey points for a chosen cycle period, loaded from the server and ranked by count, with
 * an optional filter by selected net ids. loadData fetches the full set into allList and sorts it,
 * then search copies the matching entries into dataList, which the adapter shows. Changing the
 * period triggers a reload, while changing the user selection only refilters. A loading flag and a
 * snapshot of the requested period keep one request in flight at a time and make the list end on
 * the latest period. Tapping a row opens a map screen for that point.
 */
package com.android.farming.monitor.manage.dataquery.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ViewPointFargmentBinding;
import com.android.farming.fragment.BaseBindingFragment;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.CyclePeriod;
import com.android.farming.monitor.entity.SurveyPoint;
import com.android.farming.monitor.manage.dataquery.StatisticsActivity;
import com.android.farming.monitor.map.MyMapActivity;
import com.android.farming.monitor.util.SelectMoreUserUtil;
import com.android.farming.monitor.util.ShowSelectCycleDialog;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PointSelectFragment extends BaseBindingFragment<ViewPointFargmentBinding> {
    /**
     * allList holds every point from the last load in ranked order; dataList is the filtered
     * subset the adapter reads, rebuilt by search.
     */
    ArrayList<SurveyPoint> allList = new ArrayList<>();
    ArrayList<SurveyPoint> dataList = new ArrayList<>();
    /**
     * Set just before the request is posted and cleared in the response callbacks.
     */
    boolean loading;
    MyAdapter myAdapter;
    Activity activity;
    SelectMoreUserUtil selectMoreUserUtil;
    ShowSelectCycleDialog showSelectCycleDialog;
    /**
     * Cycle bounds as date strings; loadData widens them to whole days.
     */
    String startTime = "";
    String endTime = "";

    @Override
    protected ViewPointFargmentBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return ViewPointFargmentBinding.inflate(inflater, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_point_fargment, container, false);
    }

    @Override
    protected void initView(View view) {
        // Hooks the two filter fields, then builds the adapter and dialogs; activity must already
        // be set through setActivity, because the adapter and both dialogs use it.
        getBinding().etUser.setOnClickListener(listener);
        getBinding().etDate.setOnClickListener(listener);
        initView();
    }

    @Override
    protected void viewLoad() {
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initView() {
        myAdapter = new MyAdapter();
        getBinding().listView.recyclerView.setAdapter(myAdapter);
        List<String> times = DateTimeTool.getCycleTimes();
        // The first two entries of getCycleTimes become the default cycle's start and end.
        startTime = times.get(0);
        endTime = times.get(1);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The label drops the current-year prefix: with year Y, a start of "Y-MM-DD" shows as
        // "MM-DD", while dates in other years keep their year.
        getBinding().etDate.setText(startTime.replace(year + "-", "") + " 至 " + endTime.replace(year + "-", ""));

        selectMoreUserUtil = new SelectMoreUserUtil(activity, new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                // A change of selected users only refilters the list already loaded; no request is
                // made.
                search();
                getBinding().etUser.setText(selectMoreUserUtil.getShowName(3));
            }
        });

        showSelectCycleDialog = new ShowSelectCycleDialog(activity, new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                CyclePeriod period = (CyclePeriod) result;
                // Picking the cycle that is already active, judged by start time alone, is
                // ignored.
                if (startTime.equals(period.startTime)) return;
                startTime = period.startTime;
                endTime = period.endTime;
                getBinding().etDate.setText(period.startDate + " 至 " + period.endDate);
                loadData();
            }
        });
        // Seeds the dialog's selection with the current cycle, keyed in the same year-stripped
        // form as the label.
        showSelectCycleDialog.selectMap.put(startTime.replace(year + "-", ""), "");
    }

    public void setActivity(StatisticsActivity activity) {
        this.activity = activity;
    }

    protected void initListener() {
    }

    private void search() {
        dataList.clear();

        // An empty user selection means no filter, so every loaded point is shown. Otherwise a
        // point is kept only when its netid is a key of selectMap, and order follows allList, so
        // the ranking survives filtering.
        if (selectMoreUserUtil.selectMap.size() == 0) dataList.addAll(allList);
        else {
            for (SurveyPoint up : allList) {
                if (selectMoreUserUtil.selectMap.containsKey(up.netid)) {
                    dataList.add(up);
                }
            }
        }

        myAdapter.notifyDataSetChanged();
    }

    /**
     * Orders points by num from high to low; equal counts, or a failed cast (which is logged),
     * compare as 0. For nums 3, 7 and 5 the result is 7, 5, 3.
     */
    class ComparatorByCount implements Comparator {
        public int compare(Object object1, Object object2)// 实现接口中的方法
        {
            try {
                SurveyPoint p1 = (SurveyPoint) object1; // 强制转换
                SurveyPoint p2 = (SurveyPoint) object2;
                if (p1.num > p2.num)
                    return -1;
                else if (p1.num < p2.num) return 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

    private void loadData() {
        // Only one request can be in flight at a time; a cycle change made during loading is
        // loaded once the current request finishes.
        if (loading) return;
        // Snapshot of the period this request asks for; the callbacks compare it with the fields
        // to detect a change made in the meantime.
        final String reqStart = startTime;
        final String reqEnd = endTime;
        getBinding().listView.loadingProgress.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        // The request spans whole days, from 00:00:00 on the start date to 23:59:59 on the end
        // date.
        params.put("startTime", startTime + " 00:00:00");
        params.put("endTime", endTime + " 23:59:59");
        params.put("cityCode", SharedPreUtil.read("cityCode"));
        params.put("netId", SharedPreUtil.read("NetID"));
        getBinding().llTitle.setVisibility(View.GONE);
        // Old results are cleared and the title row is hidden right away, so the list stays empty
        // while loading.
        allList.clear();
        dataList.clear();
        myAdapter.notifyDataSetChanged();
        loading = true;
        AsyncHttpClientUtil.postCb("/periodPoint/selectFiltrateByCityCode", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Once the activity is gone or finishing, the response is dropped before any view
                // is touched.
                if (activity == null || activity.isFinishing()) return;
                loading = false;
                // If the period changed while this request ran, the response is discarded and a
                // new load starts for the current period; loading was cleared just above, so that
                // call is not blocked.
                if (!reqStart.equals(startTime) || !reqEnd.equals(endTime)) {
                    loadData();
                    return;
                }
                getBinding().listView.loadingProgress.setVisibility(View.GONE);
                allList.clear();
                try {
                    Gson gson = new Gson();
                    // Data holds a JSON array as a string, and each element is mapped to a
                    // SurveyPoint with Gson. A parse error is logged and leaves allList with
                    // whatever was added before it, possibly unsorted.
                    final String data = response.getString("Data");
                    JSONArray jsonArray = new JSONArray(data);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        SurveyPoint surveyPoint = gson.fromJson(jsonArray.getJSONObject(i).toString(), SurveyPoint.class);
                        allList.add(surveyPoint);
                    }
                    ComparatorByCount ccp = new ComparatorByCount();
                    Collections.sort(allList, ccp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (allList.size()>0) {
                    getBinding().llTitle.setVisibility(View.VISIBLE);
                }
                // Applies the current user selection to the new list.
                search();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (activity == null || activity.isFinishing()) return;
                loading = false;
                if (!reqStart.equals(startTime) || !reqEnd.equals(endTime)) {
                    loadData();
                    return;
                }
                // The failure toast appears only when isVisible is set.
                if (isVisible)
                    ((BaseActivity) activity).makeToastLong("加载失败");
                getBinding().listView.loadingProgress.setVisibility(View.GONE);
            }
        });
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.et_user:
                    // User selection is blocked while the progress view shows, because the filter
                    // works on allList, which is empty until the load finishes.
                    if (getBinding().listView.loadingProgress.getVisibility() == View.VISIBLE) {
                        ((BaseActivity) activity).makeToast(activity.getResources().getString(R.string.loading_result));
                        return;
                    }
                    selectMoreUserUtil.showSelect();

                    break;
                case R.id.et_date:
                    // The period can be changed at any time; a change made during loading is
                    // picked up by the checks in the callbacks.
                    showSelectCycleDialog.showDialog();
                    break;
            }
        }
    };

    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_point_statis, viewGroup, false);
            return new ViewContentHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
            ViewContentHolder holder = (ViewContentHolder) viewHolder;
            final SurveyPoint data = dataList.get(i);
            holder.tv_count.setText(data.num + "");
            holder.tv_name.setText(data.name);
            // The rank shown is the 1-based position in the filtered list, not in allList.
            holder.tv_num.setText(String.valueOf(i + 1));
            holder.tv_netid.setText(data.netid);
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((BaseActivity) activity).isDoubleClick()) return;
                    Intent intent = new Intent(activity, MyMapActivity.class);
                    // The currently selected cycle bounds are written into this SurveyPoint before
                    // it goes into the intent as the SurveyPoint extra, so the map screen receives
                    // that period.
                    data.startTime = startTime;
                    data.endTime = endTime;;
                    intent.putExtra("SurveyPoint", data);
                    intent.putExtra("name", data.name);
                    activity.startActivity(intent);
                }
            });

            // Rows alternate backgrounds: even positions use all_trans and odd positions use
            // tab_spacing.
            if (i % 2 == 0) {
                holder.rootView.setBackgroundColor(activity.getResources().getColor(R.color.all_trans));
            } else {
                holder.rootView.setBackgroundColor(activity.getResources().getColor(R.color.tab_spacing));
            }
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            TextView tv_num;
            TextView tv_name;
            TextView tv_count;
            TextView tv_netid;
            View rootView;

            public ViewContentHolder(View itemView) {
                super(itemView);
                this.tv_num = itemView.findViewById(R.id.tv_num);
                this.tv_name = itemView.findViewById(R.id.tv_name);
                this.tv_count = itemView.findViewById(R.id.tv_count);
                this.tv_netid = itemView.findViewById(R.id.tv_netid);
                rootView = itemView;
            }
        }
    }

}
