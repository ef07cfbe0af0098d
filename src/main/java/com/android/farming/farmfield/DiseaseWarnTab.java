/*
 * Drives the pest-and-disease warning tab of FarmingDetailActivity. It wires the date fields and
 * search button found in the activity's layout, posts the field's centre point and chosen date
 * range to the monitoringDiseases service, and shows the answer as a table of infection periods
 * plus a three-series weather line chart. The constructor runs init, which computes centerPoint
 * from the field's boundary and fills the series names and colours that later calls use. A search
 * runs clearData, then the async response fills list and weatherList and calls initChartData. The
 * loading flag stops a second search while one is pending.
 */
package com.android.farming.farmfield;

import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.entity.Farming;
import com.android.farming.entity.PointCoordinates;
import com.android.farming.monitor.manage.equipment.entity.AxisData;
import com.android.farming.monitor.manage.equipment.entity.Infect;
import com.android.farming.monitor.manage.equipment.entity.InfectWeather;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.ShowDatePicker;
import com.android.farming.util.StrUtil;
import com.android.farming.util.viewutil.LineChartManager;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 病虫害预警分析
 */
public class DiseaseWarnTab {
    FarmingDetailActivity activity;
    Farming farming;
    EditText et_time, et_time_end;//查询时间
    TextView btn_search, tv_warn_title;//搜素按钮
    /**
     * Set by clearData and reset in the response callbacks; while it is true the search button
     * only shows a toast.
     */
    boolean loading = false;//分析结果
    /**
     * Rows of the result table, shared with InfectAdapter; onSuccess inserts each parsed item at
     * index 0, so the rows appear in reverse of the server's order.
     */
    ArrayList<Infect> list = new ArrayList<>();
    LinearLayout ll_loading_warn, ll_nodata;
    InfectAdapter adapter;
    /**
     * Centre of the bounding box around the field's boundary points, sent as x and y with every
     * search.
     */
    Point centerPoint;

    RecyclerView recyclerView;

    /**
     * Names and colours pair by index and must follow the order initChartData adds values:
     * humidity, temperature, then rain.
     */
    private List<String> names = new ArrayList<>(); //折线名字
    private List<Integer> colour = new ArrayList<>();//折线颜色
    /**
     * Weather samples from the latest response, used only to build the chart.
     */
    List<InfectWeather> weatherList = new ArrayList<>();
    LinearLayout ll_warm_result;
    LineChart lineChart;
    LineChartManager lineChartManager;
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.et_time:
                case R.id.et_time_end:
                    // Both date fields open the same picker, which is handed both fields.
                    showDatePicker.showDialog(et_time, et_time_end);
                    break;
                case R.id.btn_search:
                    // Ignoring clicks while loading keeps two responses from appending to the same
                    // list.
                    if (loading) {
                        activity.makeToast("结果正在分析");
                        return;
                    }
                    String stime = et_time.getText().toString().trim();
                    String etime = et_time_end.getText().toString().trim();
                    // The search runs only when both dates are non-empty.
                    if (!stime.equals("") && !etime.equals("")) {
                        loadData();
                    } else {
                        activity.makeToast("请选择查询时间");
                    }
                    break;
            }
        }
    };
    ShowDatePicker showDatePicker;

    /**
     * init runs here, so the activity's layout must already hold every view id it looks up.
     */
    public DiseaseWarnTab(FarmingDetailActivity activity, Farming farming) {
        this.activity = activity;
        this.farming = farming;
        init();
    }

    private void init() {
        et_time = (EditText) activity.findViewById(R.id.et_time);
        et_time_end = (EditText) activity.findViewById(R.id.et_time_end);
        tv_warn_title = (TextView) activity.findViewById(R.id.tv_warn_title);
        ll_loading_warn = (LinearLayout) activity.findViewById(R.id.ll_loading_warn);
        // The loader and the results panel start hidden until the first search.
        ll_loading_warn.setVisibility(View.GONE);
        recyclerView = (RecyclerView) activity.findViewById(R.id.recycler_view_warn);
        ll_nodata = (LinearLayout) activity.findViewById(R.id.ll_nodata);
        ll_warm_result = (LinearLayout) activity.findViewById(R.id.ll_warm_result);
        btn_search = (TextView) activity.findViewById(R.id.btn_search);
        lineChart = (LineChart) activity.findViewById(R.id.line_chart);
        et_time.setOnClickListener(listener);
        et_time_end.setOnClickListener(listener);
        btn_search.setOnClickListener(listener);
        ll_warm_result.setVisibility(View.GONE);

        showDatePicker = new ShowDatePicker(activity, 1);
        // Only these two crop values change the title; any other crop keeps the layout's own text.
        if (farming.plantCrop.equals("水稻")) {//病虫害预警分析（稻瘟病）
            tv_warn_title.setText("稻瘟病预警分析");
        }
        if (farming.plantCrop.equals("马铃薯")) {
            tv_warn_title.setText("马铃薯晚疫病预警分析");
        }
        adapter = new InfectAdapter();
        recyclerView.setAdapter(adapter);

        // Builds the bounding box of the boundary points. For (106.1, 26.5) and (106.3, 26.2),
        // south_x=106.1, north_x=106.3, south_y=26.2 and north_y=26.5, so the centre is (106.2,
        // 26.35). With no points all four stay 0 and the centre is (0, 0).
        double north_x = 0, north_y = 0, south_x = 0, south_y = 0;
        for (int i = 0; i < farming.pointCoordinatesList.size(); i++) {
            PointCoordinates point = farming.pointCoordinatesList.get(i);
            // A coordinate that is not a number makes parseDouble throw a NumberFormatException,
            // which escapes the constructor.
            double x = Double.parseDouble(point.x);
            double y = Double.parseDouble(point.y);
            if (i == 0) {
                south_x = x;
                north_x = x;
                south_y = y;
                north_y = y;
            } else {
                if (north_x < x) {
                    north_x = x;
                }
                if (north_y < y) {
                    north_y = y;
                }
                if (south_x > x) {
                    south_x = x;
                }
                if (south_y > y) {
                    south_y = y;
                }
            }
        }
        // The envelope is built in WGS84, and its centre is the midpoint of the box.
        centerPoint = new Envelope(south_x, south_y, north_x, north_y, SpatialReferences.getWgs84()).getCenter();
        names.add("空气湿度(%)");
        names.add("空气温度(℃)");
        names.add("降雨(ml)");
        colour.add(0xFFF52D2D);
        colour.add(0xFF03AB46);
        colour.add(0xFF00EEEE);

    }

    //清空先前的数据
    private void clearData() {
        // Shows the loader, hides the no-data notice and raises the loading flag before the table
        // and weather samples are emptied.
        ll_loading_warn.setVisibility(View.VISIBLE);
        ll_nodata.setVisibility(View.GONE);
        loading = true;
        list.clear();
        adapter.notifyDataSetChanged();
        weatherList.clear();
        // The chart is reset only after a manager exists, which happens on the first successful
        // response; the series are recreated from names if none remain.
        if (lineChartManager != null) {
            lineChartManager.lineData.clearValues();
            lineChartManager.xNameList.clear();
            for (int i = 0; i < lineChartManager.lineDataSets.size(); i++) {
                lineChartManager.lineDataSets.get(i).clear();
            }
            if (lineChartManager.lineDataSets.size() == 0) {
                lineChartManager.createLineDataSets(names);
            }
            lineChart.setNoDataText("无数据");
            lineChart.clear();
            lineChart.invalidate();
        }
    }

    //加载数据
    private void loadData() {
        //先清空先前数据
        clearData();
        RequestParams params = new RequestParams();
        // diseasesName is set only for the two known crops; for any other crop the request goes
        // out without it.
        if (farming.plantCrop.equals("水稻")) {
            params.put("diseasesName", "稻瘟病");
        }
        if (farming.plantCrop.equals("马铃薯")) {//晚疫病
            params.put("diseasesName", "马铃薯晚疫病");
        }
        params.put("x", centerPoint.getX());
        params.put("y", centerPoint.getY());
        // The picked dates are widened to cover whole days, from the start of the first to the
        // last second of the end day.
        params.put("startTime", et_time.getText().toString().trim() + " 00:00:00");
        params.put("endTime", et_time_end.getText().toString().trim() + " 23:59:59");
        // The year is the first four characters of the end date, which requires that text to be at
        // least four characters long.
        params.put("year", et_time_end.getText().toString().trim().substring(0, 4));
        AsyncHttpClientUtil.postWlw("/monitoringWarning/monitoringDiseases", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // loading is cleared before the finishing check, so a late response still unblocks
                // searching.
                loading = false;
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                ll_loading_warn.setVisibility(View.GONE);

                try {
                    // Data is a JSON string; its data field is another JSON string whose data
                    // object holds list, while weather sits directly in the outer Data object.
                    JSONObject jsonObject1 = new JSONObject(response.getString("Data"));
                    String data = jsonObject1.getString("data");
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                    JSONArray listArray = jsonObject2.getJSONArray("list");
                    for (int i = 0; i < listArray.length(); i++) {
                        JSONObject item = listArray.getJSONObject(i);
                        Infect infect = new Infect();
                        infect.awsDeg = item.getString("awsDeg");
                        infect.stime = item.getString("sTime");
                        infect.etime = item.getString("eTime");
                        String ciDai = item.getString("ciDai");
                        double awsFen = item.getDouble("awsFen");
                        // ciDai and awsFen are folded into one display string by getInfectStr.
                        infect.infectStr = getInfectStr(ciDai, awsFen);
                        list.add(0, infect);
                    }

                    JSONArray weatherArray = jsonObject1.getJSONArray("weather");
                    Gson gson = new Gson();
                    for (int i = 0; i < weatherArray.length(); i++) {
                        JSONObject item = weatherArray.getJSONObject(i);
                        InfectWeather infectWeather = gson.fromJson(item.toString(), InfectWeather.class);
                        weatherList.add(infectWeather);
                    }
                    // A parse error anywhere stops the loops, and whatever was already parsed is
                    // still shown below.
                    initChartData();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // An empty table shows the no-data notice; otherwise the results panel is made
                // visible.
                if (list.size() == 0) {
                    ll_nodata.setVisibility(View.VISIBLE);
                } else {
                    ll_warm_result.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                loading = false;
                ll_loading_warn.setVisibility(View.GONE);
                activity.makeToast(activity.getResources().getString(R.string.service_fail));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                loading = false;
                ll_loading_warn.setVisibility(View.GONE);
                activity.makeToast(activity.getResources().getString(R.string.service_fail));
            }
        });
    }

    /**
     * Formats a "generation/count" pair and a score. For ciDai "2/3" and awsFen 4.567 it returns
     * "第2代3次4.57分". Any ciDai that does not split into exactly two parts gives "".
     */
    private String getInfectStr(String ciDai, double awsFen) {
        try {
            String[] ciDaiArray = ciDai.split("/");
            if (ciDaiArray.length == 2) {
                String str = "第" + ciDaiArray[0] + "代" + ciDaiArray[1] + "次" + dfFen.format(awsFen) + "分";
                return str;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 初始化图表数据
     */
    public void initChartData() {
        // Empties any existing chart and sets a blank no-data text, so nothing flashes while the
        // new series are built.
        if (lineChartManager != null) {
            lineChartManager.lineData.clearValues();
            lineChartManager.xNameList.clear();
            for (int i = 0; i < lineChartManager.lineDataSets.size(); i++) {
                lineChartManager.lineDataSets.get(i).clear();
            }
            if (lineChartManager.lineDataSets.size() == 0) {
                lineChartManager.createLineDataSets(names);
            }
            lineChart.setNoDataText("");
            lineChart.clear();
            lineChart.invalidate();
        }
        if (lineChartManager == null) {
            // The manager is created on the first call only; later calls re-apply names and
            // colours to the existing one.
            lineChartManager = new LineChartManager(lineChart, names, colour, 20);
        } else {
            lineChartManager.initLineDataSet(names, colour);
        }
        for (int i = 0; i < this.lineChartManager.lineDataSets.size(); i++) {
            this.lineChartManager.lineDataSets.get(i).clear();
        }
        // The series list is emptied and rebuilt from names, so each call starts with a fresh
        // series for every name.
        this.lineChartManager.lineDataSets.clear();
        if (this.lineChartManager.lineDataSets.size() == 0) {
            this.lineChartManager.createLineDataSets(names);
        }

        ArrayList<AxisData> axisDataList = new ArrayList<>();
        // max starts at 0 and takes the largest value across all three series, so values that are
        // all negative leave it at 0; it becomes the left axis maximum.
        float max = 0;
        for (int i = 0; i < weatherList.size(); i++) {
            InfectWeather item = weatherList.get(i);
            List<Float> yAxisList = new ArrayList<>();
            yAxisList.add(item.outsideHum);
            yAxisList.add(item.outsideTemp);
            yAxisList.add(item.rain);
            for (float k : yAxisList) {
                if (max < k) {
                    max = k;
                }
            }
            // The x label is dataTime formatted by DateTimeTool.getMonthToMinute.
            String xAxis = DateTimeTool.getMonthToMinute(item.dataTime);
            AxisData data = new AxisData(yAxisList, xAxis);
            axisDataList.add(data);
        }

        lineChartManager.setLeftAxisMax(max, false);
        for (AxisData data : axisDataList) {
            // Each sample adds one point to each series in the order humidity, temperature, rain.
            lineChartManager.addEntry(data.yAxisList, data.xAxisName);
        }
        Matrix m = new Matrix();
        // Applies a 0.5 scale on both axes to the chart's viewport after the data is added.
        m.postScale(0.5f, 0.5f);// 两个参数分别是x,y轴的缩放比例
        lineChart.getViewPortHandler().refresh(m, lineChart, false);
    }

    /**
     * Keeps at most two decimal places and drops trailing zeros, so 3.0 formats as "3" and 4.567
     * as "4.57".
     */
    public final DecimalFormat dfFen = new DecimalFormat("#.##");

    /**
     * Reads the outer list directly, so every change to that list must be followed by
     * notifyDataSetChanged.
     */
    class InfectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            /**
             * 加载view布局
             */

            ViewGroup customView = null;
            LayoutInflater inflater = LayoutInflater.from(activity);

            customView = (ViewGroup) inflater.inflate(R.layout.view_infect_info2, parent, false);

            // Rice fields replace the default row layout with their own, so the first inflation is
            // thrown away for rice.
            if (farming.plantCrop.equals("水稻")) {
                customView = (ViewGroup) inflater.inflate(R.layout.view_infect_info_rice, parent, false);
            }
            ViewContentHolder holders = new ViewContentHolder(customView);
            return holders;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Infect item = list.get(position);

            //内容
            ViewContentHolder holder3 = ((ViewContentHolder) holder);
            // Only the first row shows the header block, which lives inside each row's layout.
            if (position == 0) {
                holder3.ll_title.setVisibility(View.VISIBLE);
            } else {
                holder3.ll_title.setVisibility(View.GONE);
            }
            // Even rows get the transparent background and odd rows the spacing colour, giving
            // alternating stripes.
            if (position % 2 == 0) {
                holder3.ll_data.setBackgroundColor(activity.getResources().getColor(R.color.all_trans));
            } else {
                holder3.ll_data.setBackgroundColor(activity.getResources().getColor(R.color.tab_spacing));
            }

            holder3.stime.setText(item.stime);
            holder3.etime.setText(item.etime);
            holder3.tv_value2.setText(item.infectStr);
            if (StrUtil.isNull(item.awsDeg)) {
                holder3.tv_value3.setText("");
            } else {
                holder3.tv_value3.setText(item.awsDeg);
                // The default colour matches the one for "轻", so any degree not listed in the
                // switch is shown in that colour.
                int colorId = 0xFF1d953f;
                switch (item.awsDeg) {
                    case "轻":
                        colorId = 0xFF1d953f;
                        break;
                    case "重":
                        colorId = 0xFFf15a22;
                        break;
                    case "中等":
                        colorId = 0xFFffd400;
                        break;
                    case "极重":
                        colorId = 0xFFFD4F59;
                        break;
                }
                holder3.tv_value3.setTextColor(colorId);
            }


        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;

            public TextView stime;
            public TextView etime;
            public TextView tv_value2;
            public TextView tv_value3;
            protected LinearLayout ll_data;
            TextView tv_degree_title;
            public LinearLayout ll_title;

            /**
             * Both row layouts are read through this one holder, so each must define every id
             * looked up here.
             */
            public ViewContentHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                ll_title = (LinearLayout) itemView.findViewById(R.id.ll_title);
                etime = (TextView) itemView.findViewById(R.id.etime);
                stime = (TextView) itemView.findViewById(R.id.stime);
                tv_value2 = (TextView) itemView.findViewById(R.id.tv_value2);
                tv_value3 = (TextView) itemView.findViewById(R.id.tv_value3);
                ll_data = (LinearLayout) itemView.findViewById(R.id.ll_data);
                tv_degree_title = (TextView) itemView.findViewById(R.id.tv_degree_title);

            }


        }

    }


}
