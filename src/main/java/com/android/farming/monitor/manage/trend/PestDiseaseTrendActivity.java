/*
 * Shows a line chart of pest and disease survey values over a date range for a chosen city,
 * county, survey table and indicator. onCreate fills default filters from stored preferences and
 * the user type, then requests trend data; each filter picker rewrites one field and, when the
 * value changes, calls getPestDiseaseTrend again. A successful reply is parsed into mListTrend,
 * which initData turns into two series per date: the reported value and a running total. The first
 * record's field-name list is split into Indicators for the indicator picker, and the al flag
 * makes the chart built after a table change switch the indicator to the first of these.
 */
package com.android.farming.monitor.manage.trend;

import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.farming.Activity.util.DynamicLineChartManagerTwo;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.Constants;
import com.android.farming.entity.CityEntity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.interfaces.WebServiceCallBack;
import com.android.farming.monitor.entity.DictionaryEntity;
import com.android.farming.monitor.entity.PestTrendEntity;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;
import com.android.farming.widget.MyEditText;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 病虫害趋势
 */
public class PestDiseaseTrendActivity extends BaseActivity {

    /**
     * The view fields below are bound by ButterKnife.bind in onCreate and are null before that
     * call.
     */
    @BindView(R.id.tv_area)
    MyEditText tvArea;
    @BindView(R.id.tl_area)
    RelativeLayout tlArea;
    @BindView(R.id.tv_start_time)
    MyEditText tvStartTime;
    @BindView(R.id.rl_stypse)
    RelativeLayout rlStypse;
    @BindView(R.id.tv_end_time)
    MyEditText tvEndTime;
    @BindView(R.id.rl_stsype)
    RelativeLayout rlStsype;
    @BindView(R.id.tv_tab_name)
    MyEditText tvTabName;
    @BindView(R.id.rl_stype)
    RelativeLayout rlStype;
    @BindView(R.id.tv_indicators)
    MyEditText tvIndicators;
    @BindView(R.id.rl_indicators)
    RelativeLayout rlIndicators;
    @BindView(R.id.tv_type)
    MyEditText tvType;
    @BindView(R.id.tv_city)
    MyEditText tvCity;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    /**
     * The chart is filled through dynamicLineChartManager1, which is built in intiView from names
     * and colour; names is later rewritten to relabel the two series.
     */
    private LineChart mChart1;
    private DynamicLineChartManagerTwo dynamicLineChartManager1;
    private AlertDialogUtil alertDialogUtil;
    /**
     * Refilled from scratch by every successful reply; initData takes the unit from the first
     * element and one chart point from each element.
     */
    public List<PestTrendEntity> mListTrend = new ArrayList<PestTrendEntity>();//病虫害集
    /**
     * crops and tabArrays are loaded by getSelectData the first time their picker opens and reused
     * afterwards; tabArrays is emptied when the type changes so the table list is fetched again
     * for the new type.
     */
    ArrayList<DictionaryEntity> crops = new ArrayList<DictionaryEntity>();//类型
    ArrayList<DictionaryEntity> tabArrays = new ArrayList<DictionaryEntity>();//表
    /**
     * Scratch buffer holding one value per series (reported value, running total) for a single
     * addEntry call.
     */
    private List<Float> list = new ArrayList<Float>();
    private List<String> names = new ArrayList<String>();
    /**
     * One colour per series, matched to names by index: cyan for the value, yellow for the
     * cumulative line.
     */
    private List<Integer> colour = new ArrayList<Integer>();
    private DateTimeTool dateTimeTool;
    /**
     * Set when a new survey table is picked; initData then replaces the indicator with the first
     * one in the reply and clears the flag.
     */
    private Boolean al = false;
    /**
     * cityList holds the top-level districts read from the local database, countryList the
     * children of parentId.
     */
    private List<CityEntity> cityList = new ArrayList<>();
    private List<CityEntity> countryList = new ArrayList<>();
    /**
     * Id of the selected city used to fetch its counties; an empty string asks for top-level
     * districts.
     */
    String parentId = "";
    /**
     * Split from the first record's DiseaseFieldName; stays null until a load returns records, and
     * the indicator picker does nothing until then.
     */
    private String[] Indicators;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pest_disease_trend);
        ButterKnife.bind(this);
        intiView();
        // Once the region request for an empty parent id calls back, the top-level districts are
        // read from the local database into cityList, which showArray uses to turn a city name
        // into its id.
        GetRegionById("", new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                SystemDataBaseUtil service = new SystemDataBaseUtil();
                cityList = service.getDistrict("");
                service.close();
            }
        });
        // This load starts at once rather than waiting for the region callback, and only sends a
        // request if intiView filled the area and table fields.
        getPestDiseaseTrend();
    }

    private void intiView() {
        initTileView("病虫害趋势");
        mChart1 = this.findViewById(R.id.dynamic_chart1);
        // Default range is one month back to today; Calendar.add moves the month back and clamps
        // the day to the length of the shorter month.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.MONTH, -1);
        String dayMonthsAgo = sdf.format(c.getTime());
        tvStartTime.setText(dayMonthsAgo);
        tvEndTime.setText(dfDate.format(new Date()));
        // Region defaults come from stored preferences unless the stored city is empty or the
        // placeholder "县"; otherwise the fields stay blank and the first load is skipped.
        if (!SharedPreUtil.read("City").equals("") && !SharedPreUtil.read("City").equals("县")) {
            tvCity.setText(SharedPreUtil.read("City"));
            tvArea.setText(SharedPreUtil.read("Country"));
        }
        // User types 3 and 4 get a preset type, table, indicator and two series labels; other
        // types leave these blank, so the chart manager is built with an empty names list.
        if (SharedPreUtil.read("nUserType").equals("3")) {
            tvType.setText("杂食性");
            tvTabName.setText("黏虫性诱数量记载表");
            tvIndicators.setText("诱虫数量");
            names.add("幼虫数量(头)");
            names.add("累计（头）");
        } else if (SharedPreUtil.read("nUserType").equals("4")) {
            tvType.setText("检疫任务");
            tvTabName.setText("大豆疫病调查表");
            tvIndicators.setText("发生面积");
            names.add("发生面积(亩)");
            names.add("累计（亩）");
        }


        dateTimeTool = new DateTimeTool(this);
        alertDialogUtil = new AlertDialogUtil(this);


        colour.add(Color.CYAN);
        colour.add(Color.YELLOW);
        dynamicLineChartManager1 = new DynamicLineChartManagerTwo(mChart1, names, colour);
    }

    private void getPestDiseaseTrend() {
        // Nothing is sent while area, table or start time is blank, so callers may invoke this
        // after any filter change.
        if (tvArea.getText().toString().equals("")) return;
        if (tvTabName.getText().toString().equals("")) return;
        if (tvStartTime.getText().toString().equals("")) return;
        if (tvStartTime.getText().toString().equals("")) return;
        // Every filter is posted as its displayed text together with the stored network id; table
        // and indicator go out as display names.
        RequestParams params = new RequestParams();
        params.put("netId", SharedPreUtil.read("NetID"));
        params.put("city", tvCity.getText().toString());
        params.put("area", tvArea.getText().toString());
        params.put("tableName", tvTabName.getText().toString());
        params.put("startTime", tvStartTime.getText().toString());
        params.put("endTime", tvEndTime.getText().toString());
        params.put("indicators", tvIndicators.getText().toString());
        showDialog("正在加载...");
        AsyncHttpClientUtil.postCb("/ceBaoFunction/selectPestDiseaseTrend", params, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                dismissDialog();
                mListTrend.clear();//每次清空重新添加

                try {
                    // Data holds the array as a JSON string, so it is read as text and parsed a
                    // second time.
                    String cha = response.getString("Data");
                    JSONArray ja = new JSONArray(cha);
                    Gson gson = new Gson();
                    int i = 0;
                    while (i < ja.length()) {
                        JSONObject jo = ja.getJSONObject(i);
                        PestTrendEntity netBean = gson.fromJson(jo.toString(), PestTrendEntity.class);
                        mListTrend.add(netBean);
                        i++;
                    }
                    // Only the first record is read for the indicator list and unit, so every
                    // record is assumed to share them. An empty Data array makes get(0) throw, and
                    // the catch below reports the failure and clears the previous chart.
                    Indicators = mListTrend.get(0).DiseaseFieldName.split(",");
                    // A null Num on the first record is treated as no reports: every data set and
                    // time label is emptied, the chart shows the placeholder text, and names is
                    // cleared until initData rebuilds it.
                    if (mListTrend.get(0).Num == null) {
                        //清除所有数据集
                        dynamicLineChartManager1.lineData.clearValues();
                        //清除X轴时间
                        dynamicLineChartManager1.timeList.clear();
                        // 清除数据集合
                        for (int j = 0; j < dynamicLineChartManager1.lineDataSets.size(); j++) {
                            dynamicLineChartManager1.lineDataSets.get(j).clear();
                        }

                        if (dynamicLineChartManager1.lineDataSets.size() == 0) {
                            // Data sets are recreated only when none exist, so emptied sets keep
                            // their old labels here.
                            dynamicLineChartManager1.createLineDataSets(names);
                        }
                        mChart1.setNoDataText("暂无上报数据");
                        mChart1.clear();
                        mChart1.invalidate();

                        names.clear();
                    } else {

                        initData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mChart1.clear();
                    makeToastLong("加载失败");
                }
            }

            // On a transport failure the previous chart is left as it was.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable
                    throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                makeToastLong("加载失败");
            }
        });
    }


    public void initData() {
        // After a table change the indicator field switches to the first indicator of the new
        // reply, so the legend names that indicator.
        if (al) {
            tvIndicators.setText(Indicators[0]);
            al = false;
        }
        names.clear();
        // Labels join the indicator and the unit; for example indicator 发生面积 with unit 亩 gives
        // 发生面积亩 and 累计亩.
        names.add(tvIndicators.getText().toString() + mListTrend.get(0).Unit);
        names.add("累计" + mListTrend.get(0).Unit);
        Log.d("曲线图报错信息",tvIndicators.getText().toString() + mListTrend.get(0).Unit);
        Log.d("曲线图报错信息",mListTrend.get(0).Unit);
        Log.d("曲线图报错信息",names.size()+"");



        //清除所有数据集
        dynamicLineChartManager1.lineData.clearValues();
        //清除X轴时间
        dynamicLineChartManager1.timeList.clear();
        // 清除数据集合
        for (int j = 0; j < dynamicLineChartManager1.lineDataSets.size(); j++) {
            dynamicLineChartManager1.lineDataSets.get(j).clear();
        }
        // The data sets are dropped after being emptied, so createLineDataSets below always recreates
        // them with the freshly built names. Without this the legend would keep the previous labels
        // and unit.
        dynamicLineChartManager1.lineDataSets.clear();
        if (dynamicLineChartManager1.lineDataSets.size() == 0) {
            dynamicLineChartManager1.createLineDataSets(names);
        }
        list.clear();

        // f keeps the running total; Num values 3, 5, 2 give the point pairs (3, 3), (5, 8), (2,
        // 10). Float.valueOf throws on a null or non-numeric Num, which the caller's catch
        // handles.
        float f = 0;

        for (int i = 0; i < mListTrend.size(); i++) {
            f += Float.valueOf(mListTrend.get(i).Num);

            list.add(Float.valueOf(mListTrend.get(i).Num));
            list.add(f);
            // Both values go into one addEntry call in the same order as names, with the record's
            // Date as the x label; list is cleared afterwards because it is reused for the next
            // record.
            dynamicLineChartManager1.addEntry(list, mListTrend.get(i).Date);
            list.clear();
        }
        // Replacing the viewport matrix after the data is added resets any pan or zoom left from
        // the previous data.
        Matrix matrix = new Matrix();
        matrix.postScale(0.5f, 0.5f);//传入X , Y方向的缩放比例 ， 可以想象为X , Y轴压缩尺寸
        mChart1.getViewPortHandler().refresh(matrix, mChart1, false);
    }

    /**
     * 点击事件
     */

    @OnClick({R.id.rl_stypse, R.id.rl_stsype, R.id.rl_stype, R.id.rl_type, R.id.rl_indicators, R.id.rl_city, R.id.tl_area})
    public void onViewClicked(View view) {
        // The date pickers reload only when their result reads "true".
        switch (view.getId()) {
            //开始时间
            case R.id.rl_stypse:
                dateTimeTool.showDatePickerDialog(tvStartTime, new ResultBack() {
                    @Override
                    public void onResultBack(Object obj) {
                        if (obj.toString().equals("true"))
                            getPestDiseaseTrend();
                    }
                });
                break;
            //结束时间
            case R.id.rl_stsype:
                dateTimeTool.showDatePickerDialog(tvEndTime, new ResultBack() {
                    @Override
                    public void onResultBack(Object obj) {
                        if (obj.toString().equals("true"))
                            getPestDiseaseTrend();
                    }
                });
                break;

            //类型
            case R.id.rl_stype:
                // The first open fetches the types and opens the picker from the fetch callback;
                // later opens use the cached crops.
                if (crops.size() == 0) {
                    getSelectData("1", "");
                    showDialog("加载中...");
                } else {
                    selectType();
                }
                break;
            //表名
            case R.id.rl_type:
                // The table list depends on the chosen type, so a type must be chosen first.
                String cropName = tvType.getText().toString();
                if (cropName.equals("")) {
                    makeToast("请先选择类型");
                    return;
                }
                if (tabArrays.size() == 0) {
                    showDialog("加载中...");
                    getSelectData("2", cropName);
                } else {
                    selectTabName();
                }


                break;
            case R.id.rl_indicators:
                if (Indicators == null || Indicators.length < 1) {
                    return;
                }
                // Any pick reloads, even when the same indicator is chosen again.
                alertDialogUtil.showDialogCanBack(tvIndicators, "选择指标", Indicators, new ResultBack() {
                    @Override
                    public void onResultBack(Object obj) {
                        tvIndicators.setText(obj.toString());
                        getPestDiseaseTrend();
                    }
                });
                break;
            case R.id.rl_city:
                showArray("1", tvCity);
                break;
            case R.id.tl_area:
                showArray("2", tvArea);
                break;
        }
    }

    /**
     * Type "1" picks a city from the top-level districts, "2" a county of the city shown in
     * tvCity; oldValue lets the callback tell whether the choice changed.
     */
    public void showArray(final String Type, final EditText editText) {
        final String oldValue = editText.getText().toString();
        parentId = "";
        if (Type.equals("2")) {
            String name = tvCity.getText().toString();
            if (name.equals("")) {
                makeToast("请先选择所在城市");
                return;
            }

            // The city id is found by name in cityList; with no match parentId stays empty and the
            // county list is read with the top-level id.
            for (CityEntity cityEntity : cityList) {
                if (cityEntity.cityName.equals(name)) {
                    parentId = cityEntity.id;
                    break;
                }
            }
        }
        showDialog("加载中...");
        GetRegionById(parentId, new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                dismissDialog();
                SystemDataBaseUtil service = new SystemDataBaseUtil();
                // Both lists are read again after the region request returns, so they reflect what
                // that request stored.
                cityList = service.getDistrict("");
                countryList = service.getDistrict(parentId);
                service.close();
                List<CityEntity> list = new ArrayList<>();
                if (Type.equals("1")) {
                    list = cityList;
                } else list = countryList;

                // With no districts no dialog is shown.
                if (list.size() == 0) return;
                String[] strings = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    strings[i] = list.get(i).cityName;
                }

                alertDialogUtil.showCropVarietiesDialog(editText, Type, strings, new ResultBack() {
                    @Override
                    public void onResultBack(Object obj) {
                        // An unchanged choice does nothing; a new city clears the county, which
                        // may not belong to it, and a new county reloads the chart.
                        if (oldValue.equals(editText.getText().toString()))
                            return;
                        if (Type == "1") {
                            tvArea.setText("");
                        } else {
                            getPestDiseaseTrend();
                        }
                    }
                });
            }
        });
    }

    /**
     * selectType "1" asks for survey types, "2" for the tables of type typeName; types are keyed
     * by their own name, tables map display name to SQL table name, and the matching picker opens
     * after parsing.
     */
    public void getSelectData(final String selectType, final String typeName) {
        List<WebParam> params = new ArrayList<>();
        params.add(new WebParam("selectType", selectType));
        params.add(new WebParam("typeName", typeName));
        params.add(new WebParam("nUserType", SharedPreUtil.read("nUserType")));
        params.add(new WebParam("netId", SharedPreUtil.read("NetID")));
        params.add(new WebParam("isMoreManger", SharedPreUtil.read("MultipleRoles")));
        params.add(new WebParam("isDis", "1"));

        new WebServiceRequest().webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS_TabRecordService, "GetTypeOrTabList", params, new WebServiceCallBack() {
            @Override
            public void webserviceCallSucess(String methodName, String result) {
                crops.clear();
                dismissDialog();
                // On a parse error the picker still opens with whatever entries were read before
                // it.
                try {
                    JSONArray ja = new JSONArray(result);
                    for (int i = 0; i < ja.length(); i++) {
                        if (selectType.equals("1")) {
                            String value = ja.getJSONObject(i).getString("type");
                            crops.add(new DictionaryEntity(value, value));
                        } else {
                            String value = ja.getJSONObject(i).getString("TableCharName");
                            String key = ja.getJSONObject(i).getString("TableSqlName");
                            tabArrays.add(new DictionaryEntity(value, key));
                        }


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (selectType.equals("1"))
                    selectType();
                else selectTabName();
            }

            @Override
            public void webserviceCallFailed(String methodName, String result) {
                dismissDialog();
                makeToast("网络服务异常");
            }
        });

    }

    /**
     * 选择类型
     */
    private void selectType() {
        // The preselected row is found by matching the shown type against keyId; -1 means none is
        // selected.
        final String cropName = tvType.getText().toString();
        int cropIndex = -1;
        for (int i = 0; i < crops.size(); i++) {
            String crop = crops.get(i).keyId;
            if (cropName.equals(crop)) {
                cropIndex = i;
                break;
            }
        }
        alertDialogUtil.showEntityList(tvType, cropIndex, "选择类型", crops, new ResultBack() {
            @Override
            public void onResultBack(Object objct) {
                DictionaryEntity dictionaryEntity = (DictionaryEntity) objct;

                // Choosing the same type does nothing; a new type clears indicator, table and the
                // cached tables, and the now blank table field keeps the next load from running.
                if (cropName.equals(dictionaryEntity.keyName))
                    return;

                tvIndicators.setText("");
                tvTabName.setText("");
                tabArrays.clear();

                tvType.setText(dictionaryEntity.keyName);
            }
        });
    }

    /**
     * 选择调查表
     */
    private void selectTabName() {
        // Tables are matched by keyName because the field shows the display name.
        final String tabName = tvTabName.getText().toString();
        int cropIndex = -1;
        for (int i = 0; i < tabArrays.size(); i++) {
            String crop = tabArrays.get(i).keyName;
            if (tabName.equals(crop)) {
                cropIndex = i;
                break;
            }
        }
        alertDialogUtil.showEntityList(tvTabName, cropIndex, "选择调查表", tabArrays, new ResultBack() {
            @Override
            public void onResultBack(Object objct) {
                DictionaryEntity dictionaryEntity = (DictionaryEntity) objct;
                if (tabName.equals(dictionaryEntity.keyName))
                    return;
                // The flag is set before the reload so the chart built from the reply switches the
                // indicator to the new table's first one; the request itself still carries the old
                // indicator text.
                al = true;
                tvTabName.setText(dictionaryEntity.keyName);
                getPestDiseaseTrend();


            }
        });
    }
}
