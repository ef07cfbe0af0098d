/*
 * Shows counts of records already reported to the server, grouped by the keys of the server's
 * reply, for the current network id and a date range chosen in SearchRecordUtil. viewLoad builds
 * the adapter and the search helper. The helper's result callback and refreshLoad both call
 * loadData, but refreshLoad does so only while the static needrefresd flag is set. loadData posts
 * the range and rebuilds the shared list of groups. Tapping a table inside a group opens
 * TabRecordListActivity with the same range and network id.
 */
package com.android.farming.monitorsc.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.TabReocrdGrop;
import com.android.farming.monitor.entity.TabReocrdInfo;
import com.android.farming.monitorsc.MonitorInvestigationActivity;
import com.android.farming.monitorsc.TabRecordListActivity;
import com.android.farming.monitorsc.util.SearchRecordUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubmitedFragment extends BaseFragment {
    SearchRecordUtil searchRecordUtil;
    MyTabCountAdapter adapter;
    RecyclerView recyclerView;
    View view;
    private MonitorInvestigationActivity activity;
    List<TabReocrdGrop> list = new ArrayList<>();
    /**
     * Static, so it is shared by every instance and can be set from outside. refreshLoad reloads
     * only while it is true, and loadData clears it at the start.
     */
    public static boolean needrefresd;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_submit, container, false);
    }

    @Override
    protected void initView(View view) {
        this.view = view;
        recyclerView = view.findViewById(R.id.recycler_view);
    }

    @Override
    protected void viewLoad() {
        // Builds the adapter and search helper here rather than in initView(View), so loadData
        // needs viewLoad to have run first.
        initView();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void refreshLoad() {
        if (needrefresd) {
            loadData();
        }

    }

    public void setActivity(MonitorInvestigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    private void initView() {
        adapter = new MyTabCountAdapter();
        recyclerView.setAdapter(adapter);
        searchRecordUtil = new SearchRecordUtil();
        // Each time the search helper reports a result, the data is reloaded with its current
        // start and end dates.
        searchRecordUtil.setResultBack(new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                loadData();
            }
        });
        searchRecordUtil.init(activity,view);
    }

    /**
     * Shows a progress dialog and empties the list before sending the request, so old groups never
     * mix with new ones. The day-only dates are widened to whole days: a start value D is sent as
     * "D 00:00:00" and an end value E as "E 23:59:59".
     */
    public void loadData() {
        activity.showDialog("正在查询...");
        if (list.size() > 0) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        needrefresd = false;
        RequestParams params = new RequestParams();
        params.put("startTime", searchRecordUtil.startTime + " 00:00:00");
        params.put("endTime", searchRecordUtil.endTime + " 23:59:59");
        params.put("netId", SharedPreUtil.read("NetID"));
        AsyncHttpClientUtil.postCb("/ceBaoFunctionSc/selectReportedDataCollect", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject obj) {
                super.onSuccess(statusCode, headers, obj);
                try {
                    // Each key of the "Data" object becomes one group, named by that key. Its
                    // array entries become that group's items, and sumCount adds up their totals.
                    // For example, entries with totals 3 and 5 give a group count of 8.
                    JSONObject data = obj.getJSONObject("Data");
                    Iterator<String> key_set = data.keys();
                    while (key_set.hasNext()) {
                        String key = key_set.next();
                        JSONArray array = data.getJSONArray(key);
                        TabReocrdGrop grop = new TabReocrdGrop();
                        grop.type = key;
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            TabReocrdInfo info = new TabReocrdInfo();
                            info.crop = object.getString("crop");
                            info.happenNum = object.getInt("happenTotal");
                            info.tableName = object.getString("tableName");
                            info.sumNum = object.getInt("total");
                            info.type = object.getString("type");
                            info.typeName = object.getString("typeName");
                            // When present, the literal text "null" is stripped from ntype. A
                            // server value of "null" therefore becomes "", and tabOtherName falls
                            // back to typeName. When ntype is absent, whatever value the info
                            // already holds is used.
                            if (object.has("ntype")) {
                                info.ntype = object.getString("ntype");
                                info.ntype = info.ntype.replace("null", "");
                            }
                            info.tabOtherName = info.ntype.equals("") ? info.typeName : info.ntype;
                            grop.sumCount += info.sumNum;
                            grop.itemList.add(info);
                        }
                        list.add(grop);
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                activity.dismissDialog();
            }

            // Handles failures delivered with a JSON error body. It closes the dialog and shows a
            // toast, leaving the list empty.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                activity.dismissDialog();
                activity.makeToast("查询失败");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    class MyTabCountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewGroup rowView = (ViewGroup) LayoutInflater.from(activity).
                    inflate(R.layout.group_tab_record, parent, false);
            return new ViewContentHolder(rowView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final ViewContentHolder viewHolder = (ViewContentHolder) holder;
            final TabReocrdGrop grop = list.get(position);
            viewHolder.tv_name.setText(grop.type);
            viewHolder.tv_num.setText(String.valueOf(grop.sumCount));
            viewHolder.tv_message.setText("共上报" + grop.sumCount + "条");
            viewHolder.cardView.setCardBackgroundColor(Color.rgb(255, 196, 32));
            viewHolder.tv_num.setTextColor(Color.rgb(255, 196, 32));
            // Holders are recycled, so the item rows from the previous group are removed before
            // this group's rows are added.
            viewHolder.ll_item.removeAllViews();
            for (int i = 0; i < grop.itemList.size(); i++) {
                final TabReocrdInfo tabReocrdInfo = grop.itemList.get(i);
                View group = View.inflate(activity, R.layout.item_addtab_record, null);
                TextView tv_name = (TextView) group.findViewById(R.id.tv_name);
                TextView tv_sum_num = (TextView) group.findViewById(R.id.tv_sum_num);
                LinearLayout ll_happen = (LinearLayout) group.findViewById(R.id.ll_happen);
                TextView tv_happen_num = (TextView) group.findViewById(R.id.tv_happen_num);
                group.findViewById(R.id.ll_location).setVisibility(View.GONE);
                // Rows alternate in colour, starting with the tinted one at index 0.
                if (i % 2 == 0) {
                    group.setBackgroundColor(Color.rgb(255, 252, 243));
                } else {
                    group.setBackgroundColor(Color.rgb(255, 255, 255));
                }
                String name = tabReocrdInfo.typeName;
                // Removes every occurrence of the crop name from the table name, except when the
                // crop is 玉米. For example, crop 水稻 with typeName 水稻螟虫 displays as 螟虫.
                if (!tabReocrdInfo.crop.equals("玉米")) {
                    name = name.replace(tabReocrdInfo.crop, "");
                }
                tv_name.setText(name);
                tv_sum_num.setText(String.valueOf(tabReocrdInfo.sumNum));
                // The occurrence row is shown only for a positive count and hidden when the count
                // is zero or negative.
                if (tabReocrdInfo.happenNum > 0) {
                    tv_happen_num.setText(String.valueOf(tabReocrdInfo.happenNum));
                } else {
                    ll_happen.setVisibility(View.GONE);
                }
                group.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (activity.isDoubleClick()) {
                            return;
                        }
                        // Passes the same date range and network id used for the counts, so the
                        // detail list matches this summary. The request code comes from the host
                        // activity, which receives the result.
                        Intent intent = new Intent();
                        intent.setClass(activity, TabRecordListActivity.class);
                        intent.putExtra("TabReocrdInfo", tabReocrdInfo);
                        intent.putExtra("startTime", searchRecordUtil.startTime);
                        intent.putExtra("endTime", searchRecordUtil.endTime);
                        intent.putExtra("netid", SharedPreUtil.read("NetID"));
                        activity.startActivityForResult(intent, MonitorInvestigationActivity.updateData);
                    }
                });
                viewHolder.ll_item.addView(group);
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            TextView tv_name, tv_num, tv_message;
            LinearLayout ll_item;
            CardView cardView;


            public ViewContentHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                tv_name = itemView.findViewById(R.id.tv_name);
                tv_num = itemView.findViewById(R.id.tv_num);
                ll_item = itemView.findViewById(R.id.ll_item);
                cardView = itemView.findViewById(R.id.card_view);
                tv_message = itemView.findViewById(R.id.tv_message);
            }
        }
    }
}
