/*
 * Binds a search panel of date range, keyword, city and county pickers to a host activity and
 * keeps the chosen values in public fields for the host to read. The constructors look up the
 * views and set a default range. The query click checks the dates and stores them with the trimmed
 * keyword. It then calls the ResultBack from setOnback and, for ProjectDeviceDetailActivity, that
 * activity's search. City and county clicks load regions through BaseActivity and open a picker
 * that sets cityCode.
 */
package com.android.farming.Activity.householdPesticides.util;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.CityEntity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.manage.equipment.ProjectDeviceDetailActivity;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.DateTimeTool;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 搜索配置
 */
public class SearchUtil {
    TextView tvStartTime;
    TextView tvEndTime;
    EditText etInput;
    /**
     * Uses the yyyy-MM-dd pattern, e.g. 2021-01-01. It formats the default end date and parses
     * both picked dates in search.
     */
    public final SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");

    Activity activity;
    private AlertDialogUtil alertDialogUtil;
    public String code;
    public String type;
    /**
     * Holds the trimmed keyword from the latest accepted query. It starts empty rather than null.
     */
    public String key = "";
    public String startTime;
    public String endTime;
    LinearLayout ll_time;
    /**
     * Both lists are replaced with fresh database results on every picker load, and each gets a
     * no-selection entry at index 0.
     */
    private List<CityEntity> cityList = new ArrayList<>();// 地市信息
    private List<CityEntity> countryList = new ArrayList<>();// 区县信息
    RelativeLayout rl_city;
    RelativeLayout rl_country;
    TextView tvCity;
    /**
     * Reset on each showArray call. It stays empty when the shown city name matches no entry in
     * cityList.
     */
    String parentId = "";//父类ID [用于区县查询]
    public String city;
    public String country;

    /**
     * A city choice sets its id with 00 appended, and a county choice sets its id unchanged. An
     * entry with an empty id gives an empty code.
     */
    public String cityCode;
    RelativeLayout rl_key;
    DateTimeTool dateTimeTool;
    ResultBack resultBack;
    /**
     * One listener serves every clickable part of the panel. The date picker helper is created on
     * the first date click and then reused for both fields.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.start_time://开始日期
                    if (dateTimeTool == null) {
                        dateTimeTool = new DateTimeTool(activity);
                    }
                    dateTimeTool.showDatePickerDialogPests(tvStartTime);
                    break;
                case R.id.end_time://结束日期
                    if (dateTimeTool == null) {
                        dateTimeTool = new DateTimeTool(activity);
                    }
                    dateTimeTool.showDatePickerDialogPests(tvEndTime);
                    break;
                case R.id.cha_xun://查询
                    search();
                    break;
                case R.id.rl_city:
                    showArray("1",tvCity);
                    break;
                case R.id.rl_country:
                    showArray("2",tvCountry);
                    break;
            }
        }
    };
    Fragment fragment;
    TextView tvCountry;

    /**
     * The query button fires this callback only if it was set beforehand. Without it, only the
     * ProjectDeviceDetailActivity path runs.
     */
    public void setOnback(ResultBack resultBack) {
        this.resultBack = resultBack;
    }

    /**
     * 设置参数
     *
     * @param activity
     * @param type
     */
    public SearchUtil(Activity activity, String type) {
        this.activity = activity;
        this.type = type;
        alertDialogUtil = new AlertDialogUtil(activity);
        tvStartTime = activity.findViewById(R.id.start_time);
        tvEndTime = activity.findViewById(R.id.end_time);
        etInput = activity.findViewById(R.id.et_input);
        ll_time = activity.findViewById(R.id.ll_time);

        rl_city = activity.findViewById(R.id.rl_city);
        rl_country = activity.findViewById(R.id.rl_country);
        tvCity = activity.findViewById(R.id.tv_city);
        tvCountry = activity.findViewById(R.id.tv_country);

        rl_key = activity.findViewById(R.id.rl_key);
        startTime = getOldDate(-30);
        endTime = dfDate.format(new Date());

        // For ProjectDeviceDetailActivity, the range comes from the intent's start and end extras
        // and is shown in the fields. Otherwise startTime becomes six days before today, e.g. day
        // 10 gives day 4, and the fields stay blank with hints, so a query first asks for dates.
        if (activity instanceof ProjectDeviceDetailActivity){
            startTime = activity.getIntent().getStringExtra("start");
            endTime = activity.getIntent().getStringExtra("end");
            tvStartTime.setText(startTime);
            tvEndTime.setText(endTime);
        }else {
            startTime = getOldDate(-6);
            tvStartTime.setHint("开始日期");
            tvEndTime.setHint("结束日期");
        }

        tvCity.setHint("选择市");
        tvCountry.setHint("选择区县");

        tvStartTime.setOnClickListener(listener);
        tvEndTime.setOnClickListener(listener);
        rl_city.setOnClickListener(listener);
        rl_country.setOnClickListener(listener);
        activity.findViewById(R.id.cha_xun).setOnClickListener(listener);

    }

    /**
     * Variant that looks up ids under v. The range runs from a fixed start date to today and is
     * shown at once. Only the date fields and the query button get the listener, so the city and
     * county rows are not wired.
     */
    public SearchUtil(Activity activity, String type, View v) {
        this.activity = activity;
        this.type = type;
        alertDialogUtil = new AlertDialogUtil(activity);
        tvStartTime = v.findViewById(R.id.start_time);
        tvEndTime = v.findViewById(R.id.end_time);
        etInput = v.findViewById(R.id.et_input);
        ll_time = v.findViewById(R.id.ll_time);

        rl_city = v.findViewById(R.id.rl_city);
        rl_country = v.findViewById(R.id.rl_country);
        tvCity = v.findViewById(R.id.tv_city);
        tvCountry = v.findViewById(R.id.tv_country);

        rl_key = v.findViewById(R.id.rl_key);
        startTime = "2021-01-01";
        endTime = dfDate.format(new Date());
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
        tvStartTime.setOnClickListener(listener);
        tvEndTime.setOnClickListener(listener);
        v.findViewById(R.id.cha_xun).setOnClickListener(listener);

    }

    /**
     * A blank field stops the query with a toast. startTime and endTime take the field texts
     * before the order check, so they hold the new range even when that check rejects it.
     */
    private void search() {
        if (tvStartTime.getText().toString().equals("") || tvEndTime.getText().toString().equals("")) {
            ((BaseActivity) activity).makeToast("请选择查询日期");
            return;
        }

        //判断开始时间是否大于结束时间
        startTime = tvStartTime.getText().toString();
        endTime = tvEndTime.getText().toString();

        // Both fields are non-empty at this point. A parse failure is only printed, and the search
        // carries on without the order check.
        if (!tvStartTime.getText().toString().equals("") || !tvEndTime.getText().toString().equals("")) {
            try {
                //开始时间
                Date startDate = dfDate.parse(tvStartTime.getText().toString());

                    Date endDate = dfDate.parse(tvEndTime.getText().toString());
                    //开始时间不能大于结束时间
                    if (startDate.after(endDate)) {
                        ((BaseActivity) activity).makeToast("开始日期不能大于结束日期");
                        return;
                    }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The keyword is read only once the dates pass, so a rejected query keeps the previous
        // key.
        key = etInput.getText().toString().trim();

        // A loading dialog opens, and the callback receives only an empty string, so the search
        // values reach the host through this object's public fields.
        if (resultBack != null) {
            ((BaseActivity) activity).hideSoftInput();
            ((BaseActivity) activity).showDialog("加载中...");
            resultBack.onResultBack("");
        }
        if (activity instanceof ProjectDeviceDetailActivity){
            ((BaseActivity) activity).hideSoftInput();
            ((ProjectDeviceDetailActivity) activity).search();
        }

    }

    /**
     * Returns today moved by distanceDay days as yyyy-MM-dd. Calendar rolls across month and year
     * edges, e.g. -6 from day 3 lands in the previous month. Formatting and then reparsing drops
     * the time of day.
     */
    public static String getOldDate(int distanceDay) {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate = new Date();
        Calendar date = Calendar.getInstance();
        date.setTime(beginDate);
        date.set(Calendar.DATE, date.get(Calendar.DATE) + distanceDay);
        Date endDate = null;
        try {
            endDate = dft.parse(dft.format(date.getTime()));
        } catch (Exception e) {
        }
        return dft.format(endDate);
    }

    /**
     * Type 1 fills the city picker and type 2 the county picker. For counties, the parent id comes
     * from matching the shown city name against cityList from the last load, and with no city
     * shown the user is asked to pick one first. After the host fetches regions for parentId, both
     * lists are reread from SystemDataBaseUtil.
     */
    public void showArray(final String Type,final TextView textView) {
        // Captured before the dialog opens so the choice callback can tell whether the text really
        // changed.
        final String oldValue = textView.getText().toString();
        // 获取到地市值对应的父类ID
        parentId = "";
        if (Type.equals("2")) {
            String city = tvCity.getText().toString();
            if (city.equals("")) {
                ((BaseActivity) activity).makeToast("请先选择所在城市");
                return;
            }
            for (CityEntity ee : cityList) {
                if (ee.cityName.equals(city)) {
                    parentId = ee.id;
                    break;
                }
            }
        }
        ((BaseActivity) activity).showDialog("加载中...");
        ((BaseActivity) activity).GetRegionById(parentId, new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                ((BaseActivity) activity).dismissDialog();
                final List<CityEntity> entityList;
                SystemDataBaseUtil dataTable = new SystemDataBaseUtil();
                cityList = dataTable.getDistrict("");
                countryList = dataTable.getDistrict(parentId);
                // 暂不选择
                CityEntity cityDate = new CityEntity();
                cityDate.cityName = "暂不选择";
                cityList.add(0, cityDate);
                countryList.add(0, cityDate);
                dataTable.close();
                if (Type.equals("1"))
                    entityList = cityList;  //地级市
                else
                    entityList = countryList;
                if (entityList.size() == 0) return;
                String[] items = new String[entityList.size()];
                for (int i = 0; i < entityList.size(); i++) {
                    items[i] = entityList.get(i).cityName;
                }
                alertDialogUtil.showVarietiesDialogByTextView(textView, Type, items, new ResultBack() {
                    @Override
                    public void onResultBack(final Object sNama) {
                        // Picking the value already shown changes nothing, so cityCode and the
                        // county text are kept.
                        if (oldValue.equals(textView.getText().toString())) {
                            return;
                        }
                        // Choosing a city clears the county text and sets cityCode from the
                        // matching entry, e.g. id 52 gives 5200. When several entries share a
                        // name, the last match wins.
                        if (Type == "1") {
                            tvCountry.setText("");
                            for (CityEntity e : cityList) {
                                if (e.cityName.equals(sNama.toString())) {
                                    if (!"".equals(e.id)) {
                                        cityCode = e.id + "00";
                                    } else {
                                        cityCode = "";
                                    }
                                }
                            }
                        }
                        if (Type == "2") {
                            for (CityEntity e : countryList) {
                                if (e.cityName.equals(sNama.toString())) {
                                    if (!"".equals(e.id)) {
                                        cityCode = e.id;
                                    } else {
                                        cityCode = "";
                                    }
                                }
                            }
                        }
                    }
                });
            }
        });


    }

    public void setDateCode(String code) {
        this.code = code;
    }
}
