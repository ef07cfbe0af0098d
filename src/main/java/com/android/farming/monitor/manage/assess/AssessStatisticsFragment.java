/*
 * Loads the city's score totals and shows one sortable table, for either keyPoint or genericPoint
 * entities. loadData fills importList from keyPoint and nomalList from genericPoint, then calls
 * initSortView, which reaches sort(). sort copies the selected list into dataList, orders it from
 * highest to lowest score, and refreshes MyAdapter. The point-type and sort buttons only change
 * pointType or sortType and then sort again, and the adapter and comparator read those fields.
 * After onDestroyView unbinds, bound views are null, which is why the network callbacks check
 * loadingProgress first.
 */
package com.android.farming.monitor.manage.assess;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.farming.R;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssessStatisticsFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.tv_score_sort1)
    TextView tvScoreSort1;
    @BindView(R.id.tv_score_sort2)
    TextView tvScoreSort2;
    // 主题科技示范场,主体评比(生产场)
    @BindView(R.id.tv_import)
    TextView tvImport;
    @BindView(R.id.tv_nomal)
    TextView tvNomal;
    MyAdapter adapter;
    AssessActivity activity;
    /**
     * Parsed rows from keyPoint (importList) and genericPoint (nomalList). The adapter never reads
     * these directly.
     */
    ArrayList<RankEntity> importList = new ArrayList<>();
    ArrayList<RankEntity> nomalList = new ArrayList<>();
    /**
     * The rows on screen: a sorted copy of one of the two lists, rebuilt by sort().
     */
    List<RankEntity> dataList = new ArrayList<>();


    Unbinder unbinder;

    /**
     * scoreSort orders by sumTotalScore and cycleSort by totalScore. sortType chooses one, and the
     * comparator reads it while comparing.
     */
    final int scoreSort = 1;
    final int cycleSort = 2;
    int sortType = scoreSort;
    final int importPoint = 1;
    final int nomalPoint = 2;
    int pointType = importPoint;
    /**
     * Controls whether the count and rank columns are shown. Nothing in this class changes it from
     * true.
     */
    boolean hasRank = true;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_statics_assess, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView(View view) {
        initView();
    }

    @Override
    protected void viewLoad() {
        loadData();
    }


    private void initView() {
        // The type and sort bars stay hidden until a response arrives.
        llType.setVisibility(View.GONE);
        llSort.setVisibility(View.GONE);
        initPointType();
        // The adapter starts with an empty dataList, so nothing shows until sort() runs.
        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);
    }

    public void setActivity(AssessActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound views, which the null checks in loadData's callbacks depend on.
        unbinder.unbind();
    }

    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup itemView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_assess_statis, parent, false);
            return new ViewContentHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewContentHolder h = (ViewContentHolder) holder;
            final RankEntity data = dataList.get(position);
            // Only the first row shows the column header.
            if (position == 0) {
                h.ll_title.setVisibility(View.VISIBLE);// 头部
            } else {
                h.ll_title.setVisibility(View.GONE);
            }
            // Holders are recycled, so both branches set visibility explicitly.
            if (hasRank) {
                h.tv_count.setVisibility(View.VISIBLE);
                h.tv_rank.setVisibility(View.VISIBLE);
            } else {
                h.tv_count.setVisibility(View.GONE);
                h.tv_rank.setVisibility(View.GONE);
            }
            // 红榜次数/黑榜次数
            h.tv_count.setText(data.redNumbers + "/" + data.blackNumbers);
            // 排名
            h.tv_name.setText(data.name);
            // Rank comes from position because dataList is already sorted. Position 0 shows "1".
            h.tv_num.setText(String.valueOf(position + 1));
            // 周期得分
            h.tv_score_ycle.setText(data.totalScore + "");
            // 总得分
            h.tv_score_all.setText(data.sumTotalScore + "");

            // Colours are reset to black first. Otherwise a recycled holder would keep a top-three
            // highlight on a lower row.
            h.tv_score_ycle.setTextColor(activity.getResources().getColor(R.color.text_color_black));
            h.tv_score_all.setTextColor(activity.getResources().getColor(R.color.text_color_black));

            // Only the column that matches the active sort gets the top-three colours.
            if (sortType == scoreSort) {
                setSortText(position, h.tv_score_all);
            }
            if (sortType == cycleSort) {
                setSortText(position, h.tv_score_ycle);
            }

            h.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 打开评估详情
                    Intent intent = new Intent(activity, AssessDetailActivity.class);
                    // putExtra accepts an object only if it is Serializable or Parcelable, so
                    // RankEntity must be one of those.
                    intent.putExtra("RankEntity", data);
                    activity.startActivity(intent);
                }
            });
            // Even rows are transparent and odd rows use the tab_spacing colour, which gives a
            // striped table.
            if (position % 2 == 0) {
                h.rootView.setBackgroundColor(activity.getResources().getColor(R.color.all_trans));
            } else {
                h.rootView.setBackgroundColor(activity.getResources().getColor(R.color.tab_spacing));
            }
        }

        /**
         * Colours the first three positions differently. Any later row keeps the black set in
         * onBindViewHolder.
         */
        private void setSortText(int position, TextView tv) {
            if (position == 0) tv.setTextColor(Color.parseColor("#FD4F59"));
            if (position == 1) tv.setTextColor(Color.parseColor("#F58346"));
            if (position == 2) tv.setTextColor(Color.parseColor("#FCB746"));
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public LinearLayout ll_title;
            public TextView tv_rank;
            TextView tv_num;
            public TextView tv_name;
            public TextView tv_count;
            public TextView tv_score_ycle;
            public TextView tv_score_all;

            public ViewContentHolder(View rootView) {
                super(rootView);
                this.rootView = rootView;
                ll_title = (LinearLayout) rootView.findViewById(R.id.ll_title);
                tv_rank = (TextView) rootView.findViewById(R.id.tv_rank);
                tv_num = (TextView) rootView.findViewById(R.id.tv_num);
                tv_name = (TextView) rootView.findViewById(R.id.tv_name);
                tv_count = (TextView) rootView.findViewById(R.id.tv_count);
                tv_score_ycle = (TextView) rootView.findViewById(R.id.tv_score_ycle);
                tv_score_all = (TextView) rootView.findViewById(R.id.tv_score_all);
            }
        }
    }

    /**
     * 加载分数评比的数据
     */
    private void loadData() {
        loadingProgress.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("cityCode", SharedPreUtil.read("cityCode"));
        AsyncHttpClientUtil.postCb("/EntityPackage/net-rank-table/getCityTotalList", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(final int statusCode, Header[] headers, final JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // loadingProgress is null once onDestroyView has unbound the views. The callback
                // then stops, because every bound view is gone.
                if (loadingProgress == null) {
                    return;
                }
                loadingProgress.setVisibility(View.GONE);
                try {
                    // Data is a JSON string that is parsed a second time.
                    String Data = response.getString("Data");
                    try {
                        Gson gson = new Gson();
                        // json格式: {keyPoint:...,genericPoint:...}
                        JSONObject Data1 = new JSONObject(Data);
                        // Here keyPoint and genericPoint are plain arrays, not objects holding red
                        // and black lists.
                        JSONArray keyPointJsonArray = Data1.getJSONArray("keyPoint");
                        for (int i = 0; i < keyPointJsonArray.length(); i++) {
                            RankEntity entity = gson.fromJson(keyPointJsonArray.getJSONObject(i).toString(), RankEntity.class);
                            importList.add(entity);
                        }
                        // If genericPoint is missing or malformed, the keyPoint rows already added
                        // stay in importList.
                        JSONArray genericPointJsonArray = Data1.getJSONArray("genericPoint");
                        for (int i = 0; i < genericPointJsonArray.length(); i++) {
                            RankEntity entity = gson.fromJson(genericPointJsonArray.getJSONObject(i).toString(), RankEntity.class);
                            nomalList.add(entity);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                // These calls run even after a parse error, so the table shows whatever was
                // parsed, possibly nothing.
                initPointType();
                // initSortView ends in sort(), which is what first fills dataList.
                initSortView();
                llType.setVisibility(View.VISIBLE);
                llSort.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                activity.makeToast("加载失败");
                if (loadingProgress == null) {
                    return;
                }
                loadingProgress.setVisibility(View.GONE);
            }
        });
    }

    private void initPointType() {
        tvImport.setSelected(pointType == importPoint);
        tvNomal.setSelected(pointType == nomalPoint);
    }

    private void initSortView() {
        tvScoreSort1.setSelected(sortType == scoreSort);
        tvScoreSort2.setSelected(sortType == cycleSort);
        sort();
    }

    /**
     * Copying into dataList keeps importList and nomalList in server order. Only the copy is
     * sorted.
     */
    private void sort() {
        if (pointType == importPoint) {
            dataList.clear();
            dataList.addAll(importList);
        } else {
            dataList.clear();
            dataList.addAll(nomalList);
        }
        ComparatorByType type = new ComparatorByType();
        Collections.sort(dataList, type);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_score_sort1, R.id.tv_score_sort2, R.id.tv_import, R.id.tv_nomal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_import:
                // Reselecting the active type does nothing, which avoids a needless re-sort.
                if (pointType != importPoint) {
                    pointType = importPoint;
                    initPointType();
                    sort();
                }
                break;
            case R.id.tv_nomal:
                if (pointType != nomalPoint) {
                    pointType = nomalPoint;
                    initPointType();
                    sort();
                }
                break;
            case R.id.tv_score_sort1:
                if (sortType != scoreSort) {
                    sortType = scoreSort;
                    // initSortView updates the sort buttons and then re-sorts using the new
                    // sortType.
                    initSortView();
                }
                break;
            case R.id.tv_score_sort2:
                if (sortType != cycleSort) {
                    sortType = cycleSort;
                    initSortView();
                }
                break;
        }
    }

    /**
     * Sorts from highest to lowest. For a=80 and b=90 it returns 1, so o2 (90) comes first. Equal
     * scores return 0, and Collections.sort keeps equal rows in their prior order. Any exception,
     * such as a failed cast, also returns 0.
     */
    class ComparatorByType implements Comparator {
        public int compare(Object o1, Object o2) {//比较两个对象，按分数降序，返回1、0或-1
            try {
                double a = 0;
                double b = 0;
                RankEntity c = (RankEntity) o1;
                RankEntity d = (RankEntity) o2;
                // sortType is read on every comparison, so it must not change during a sort.
                switch (sortType) {
                    case scoreSort:
                        a = c.sumTotalScore;
                        b = d.sumTotalScore;
                        break;
                    case cycleSort:
                        a = c.totalScore;
                        b = d.totalScore;
                        break;
                }
                if (a < b) {
                    return 1;
                } else if (b < a) {
                    return -1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }
}
