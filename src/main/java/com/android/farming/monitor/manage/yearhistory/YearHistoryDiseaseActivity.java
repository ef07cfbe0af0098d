/*
 * Shows how a chosen pest or disease occurred year by year, as a bar chart and a table. The
 * selector built by SecondLeveUtil calls back with the picked DiseasesInfo, which triggers
 * loadData. loadData posts the request, maps each element of the response's "Data" array to a
 * HistoryData row, stores the rows as series in dataList and copies the first series into
 * showList. The adapter then redraws, and the number of series picks the chart: one series goes to
 * barChart, two go to the grouped barChartMore. The adapter and both chart methods read the shared
 * lists, and they index the second series by the first series' positions.
 */
package com.android.farming.monitor.manage.yearhistory;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.DiseasesInfo;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.util.SecondLeveUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class YearHistoryDiseaseActivity extends BaseActivity {
    @BindView(R.id.bar_chart)
    BarChart barChart;
    @BindView(R.id.bar_chart_more)
    BarChart barChartMore;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.ll_legend)
    LinearLayout llLegend;
    /**
     * Draws the single-series chart; barChartMoreManager below draws the two-series grouped chart.
     */
    BarChartManager barChartManager;
    MyAdapter adapter;
    @BindView(R.id.recycler_view_left)
    RecyclerView recyclerViewLeft;
    @BindView(R.id.recycler_view_right)
    RecyclerView recyclerViewRight;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    SecondLeveUtil secondLeveUtil;
    BarChartManager barChartMoreManager;
    /**
     * Keeps up to four decimals and drops trailing zeros, so 12.50 prints as "12.5" and 3.0 as
     * "3".
     */
    DecimalFormat mFormat = new DecimalFormat("#.####");
    /**
     * Each inner list is one series across years; index 0 is the primary series and index 1, when
     * present, is a second series aligned by position with the first.
     */
    ArrayList<ArrayList<HistoryData>> dataList = new ArrayList<>();
    /**
     * Holds a copy of the first series; the table's row count and the x axis both come from it.
     */
    ArrayList<HistoryData> showList = new ArrayList<>();
    MyRunnable myRunnable;
    Handler postHandler = new Handler();
    /**
     * Set only by the selector callback; loadData and MyRunnable dereference it, so it must be set
     * before they run.
     */
    DiseasesInfo diseasesInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_year_history_disease);
        // Binding must come first because initView and initBarChart both use the bound view
        // fields.
        ButterKnife.bind(this);
        initView();
        initBarChart();
    }

    private void initView() {
        tvUnit.setText("");
        barChartManager = new BarChartManager(barChart);
        barChartMoreManager = new BarChartManager(barChartMore);
        myRunnable = new MyRunnable();
        initTileView("历年病虫害发生情况");
        // Each selection replaces diseasesInfo and reloads, so the screen always reflects the
        // latest pick.
        secondLeveUtil = new SecondLeveUtil(this, new ResultBack() {
            @Override
            public void onResultBack(Object o) {
                diseasesInfo = (DiseasesInfo) o;
                loadData();
            }
        });
        secondLeveUtil.setData(recyclerViewLeft, recyclerViewRight, llSelect, text1, text2);
        secondLeveUtil.getDisTypeList();
        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void initBarChart() {
        barChart.getDescription().setEnabled(false);
        barChart.setExtraOffsets(20.f, 20.f, 20.f, 20.f);
    }

    private void loadData() {
        // The dialog is dismissed on both the success and failure paths.
        showDialog("加载中...");
        RequestParams params = new RequestParams();
        // The crop type and disease name sent are the ones picked in the selector.
        params.put("cityCode", SharedPreUtil.read("cityCode"));
        params.put("cropType", text1.getText().toString());
        params.put("diseaseName", diseasesInfo.disName);
        AsyncHttpClientUtil.postCb("/PestCeBaoAdmin/occurrenceOfPestsAndDiseasesOverTheYears", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                // Any parse error lands in the catch: dataList and showList are already cleared
                // and listData is not yet added, so the table refreshes to zero rows.
                try {
                    ArrayList<HistoryData> listData = new ArrayList<>();
                    dataList.clear();
                    showList.clear();
                    Gson gson = new Gson();
                    JSONObject jsonObject;
                    // "Data" is read as a string and parsed again as a JSON array; Gson maps each
                    // element's fields onto HistoryData by name.
                    String jsonStr = response.getString("Data");
                    JSONArray jsonArray = new JSONArray(jsonStr);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        HistoryData historyData = gson.fromJson(jsonObject.toString(), HistoryData.class);
                        listData.add(historyData);
                    }
                    // The whole response becomes a single series here.
                    dataList.add(listData);
                    String unit = "";
                    if (dataList.size() > 0) {
                        showList.addAll(dataList.get(0));
                        if (showList.size() > 0) {
                            // The unit label comes from the first row; an empty series leaves the
                            // label as "".
                            unit = "单位: " + showList.get(0).unit;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    dismissDialog();
                    // With two series the second unit is appended after "、", so units "A" and "B"
                    // give "单位: A、B"; this reads the first row of the second series, which must
                    // not be empty.
                    if (dataList.size() > 1) {
                        unit = unit + "、" + dataList.get(1).get(0).unit;
                        showBarChartMore();
                    } else {
                        showBarChartAlong();
                    }
                    tvUnit.setText(unit);
                } catch (Exception e) {
                    e.printStackTrace();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // On failure the previous lists, table and chart stay as they were.
                makeToastLong("加载失败");
                dismissDialog();
            }
        });
    }

    // Fills the lists from local test data instead of the server response
    private class MyRunnable implements Runnable {
        @Override
        public void run() {
            dataList.clear();
            showList.clear();
            // dataList is reassigned to the list testData returns, so the clear above only empties
            // the old list object; every reader goes through the field and sees the new one.
            dataList = new HistoryData().testData(diseasesInfo.disName);
            String unit = "";
            if (dataList.size() > 0) {
                showList.addAll(dataList.get(0));
                if (showList.size() > 0) {
                    unit = "单位: " + showList.get(0).unit;
                }
            }
            adapter.notifyDataSetChanged();
            dismissDialog();
            if (dataList.size() > 1) {
                unit = unit + "、" + dataList.get(1).get(0).unit;
                showBarChartMore();
            } else {
                showBarChartAlong();
            }
            tvUnit.setText(unit);
        }
    }

    /**
     * X positions are indices 0..n-1 labelled by year, so three rows give x = 0, 1, 2. The legend
     * uses the first row's legend with the single colour.
     */
    private void showBarChartAlong() {
        barChartMore.setVisibility(View.GONE);
        barChart.setVisibility(View.VISIBLE);
        ArrayList<String> xAxisValues = new ArrayList<>();
        List<Float> value = new ArrayList<>();
        List<Float> xValues = new ArrayList<>();
        List<String> labelNames = new ArrayList<>();
        List<Integer> colorList = new ArrayList<>();
        for (int i = 0; i < showList.size(); i++) {
            if (i == 0) {
                labelNames.add(showList.get(i).legend);
            }
            xValues.add((float) i);
            value.add((float) showList.get(i).value);
            xAxisValues.add(showList.get(i).year);
        }
        int color = Color.parseColor("#39d4b8");
        colorList.add(color);
        barChartManager.setLabelNames(xAxisValues);
        barChartManager.showBarChart(xValues, value, color);
        initLegend(labelNames, colorList);
    }

    /**
     * Hides the single chart and shows the grouped one. y2 is read at the same index as showList,
     * so the second series must hold at least showList.size() rows or get(i) throws.
     */
    private void showBarChartMore() {
        barChartMore.setVisibility(View.VISIBLE);
        barChart.setVisibility(View.GONE);
        ArrayList<String> xAxisValues = new ArrayList<>();
        List<Float> xValues = new ArrayList<>();
        List<List<Float>> yAllList = new ArrayList<>();
        List<String> labelNames = new ArrayList<>();
        List<Integer> colorList = new ArrayList<>();

        List<Float> y1 = new ArrayList<>();
        List<Float> y2 = new ArrayList<>();
        for (int i = 0; i < showList.size(); i++) {
            if (i == 0) {
                labelNames.add(showList.get(i).legend);
            }
            xValues.add((float) i);
            y1.add((float) showList.get(i).value);
            xAxisValues.add(showList.get(i).year);
            if (dataList.size() > 1) {
                y2.add((float) dataList.get(1).get(i).value);
                if (i == 0) {
                    labelNames.add(dataList.get(1).get(i).legend);
                }
            }
        }
        // Series order matches colorList order: the first series gets the first colour and the
        // second series the second.
        yAllList.add(y1);
        yAllList.add(y2);
        int color1 = Color.parseColor("#39d4b8");
        int color2 = Color.parseColor("#FFA600");
        colorList.add(color1);
        colorList.add(color2);
        barChartMoreManager.setLabelNames(xAxisValues);
        barChartMoreManager.showMoreBarChart(xValues, yAllList, colorList);
        // Fewer than three rows still pass 3 to setXAxis: two rows give (3, 0, 3), while five rows
        // give (5, 0, 5).
        if (showList.size() < 3) {
            barChartMoreManager.setXAxis(3, 0, 3);
        } else {
            barChartMoreManager.setXAxis(showList.size(), 0, showList.size());
        }
        initLegend(labelNames, colorList);
    }


    /**
     * Clears the old entries first, so repeated loads don't stack legends. Labels and colours are
     * paired by index, so colorList must be at least as long as labelNames.
     */
    private void initLegend(List<String> labelNames, List<Integer> colorList) {
        llLegend.removeAllViews();
        for (int i = 0; i < labelNames.size(); i++) {
            View view = View.inflate(YearHistoryDiseaseActivity.this, R.layout.view_legend_item, null);
            ImageView image = (ImageView) view.findViewById(R.id.image);
            image.setBackgroundColor(colorList.get(i));
            TextView text = (TextView) view.findViewById(R.id.text);
            text.setText(labelNames.get(i));
            llLegend.addView(view);
        }
    }

    /**
     * One row per showList entry; the optional third column shows the second series at the same
     * position.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(YearHistoryDiseaseActivity.this).inflate(R.layout.item_hostory, viewGroup, false);
            YearHistoryDiseaseActivity.MyAdapter.ViewContentHolder holder = new YearHistoryDiseaseActivity.MyAdapter.ViewContentHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder rHolder, final int position) {
            final YearHistoryDiseaseActivity.MyAdapter.ViewContentHolder holder = (YearHistoryDiseaseActivity.MyAdapter.ViewContentHolder) rHolder;
            HistoryData data = showList.get(position);

            // A recycled holder can keep the visibility from an earlier bind, so the third column
            // is hidden first and initMoreData shows it again only when a second series exists.
            holder.text3.setVisibility(View.GONE);
            holder.title3.setVisibility(View.GONE);
            // Only the first row carries the header, titled with the first series' legend.
            if (position == 0) {
                holder.llTitle.setVisibility(View.VISIBLE);
                holder.title2.setText(data.legend);
            } else {
                holder.llTitle.setVisibility(View.GONE);
            }
            // Backgrounds alternate by row parity: even rows use all_trans and odd rows use
            // top_title.
            if (position % 2 == 0) {
                holder.rootView.setBackgroundColor(getResources().getColor(R.color.all_trans));
            } else {
                holder.rootView.setBackgroundColor(getResources().getColor(R.color.top_title));
            }
            initMoreData(holder, position);
            holder.text1.setText(data.year);
            // For example, a value of 7.25 shows as "7.25" with the row's unit appended directly.
            holder.text2.setText(mFormat.format(data.value) + data.unit);
        }

        @Override
        public int getItemCount() {
            return showList.size();
        }

        /**
         * Does nothing with one series. With two, it fills the third column from the second series
         * at the same position and titles it on the first row.
         */
        private void initMoreData(YearHistoryDiseaseActivity.MyAdapter.ViewContentHolder holder, int position) {
            if (dataList.size() > 1) {
                HistoryData data = dataList.get(1).get(position);
                if (position == 0) {
                    holder.title3.setVisibility(View.VISIBLE);
                    holder.title3.setText(data.legend);
                    holder.title3.setVisibility(View.VISIBLE);
                }
                holder.text3.setText(mFormat.format(data.value) + data.unit);
                holder.text3.setVisibility(View.VISIBLE);
            }
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            TextView title1, title2, title3, text1, text2, text3;
            LinearLayout llTitle;

            public ViewContentHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                title1 = (TextView) itemView.findViewById(R.id.title1);
                title2 = (TextView) itemView.findViewById(R.id.title2);
                title3 = (TextView) itemView.findViewById(R.id.title3);
                llTitle = (LinearLayout) itemView.findViewById(R.id.ll_title);
                text1 = (TextView) itemView.findViewById(R.id.text1);
                text2 = (TextView) itemView.findViewById(R.id.text2);
                text3 = (TextView) itemView.findViewById(R.id.text3);
            }
        }
    }

    /**
     * Both the crop and the disease views open the selector; tapping ll_select closes it.
     */
    @OnClick({R.id.rl_plantview, R.id.rl_disview, R.id.ll_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_disview:
            case R.id.rl_plantview:
                secondLeveUtil.openSelect();
                break;
            case R.id.ll_select:
                secondLeveUtil.close();
                break;
        }
    }
}
