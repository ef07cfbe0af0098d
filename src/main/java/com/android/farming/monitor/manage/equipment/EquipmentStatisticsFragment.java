/*
 * Fetches per-city device statistics for one device type and year from the server, shows them as a
 * per-city list, and adds one summary row that totals every city. setActivity must run before the
 * view is built, because initView reads type and activity. viewLoad calls loadData, whose success
 * callback parses the "Data" array, sorts it by countSum and hands it to refershData, which fills
 * both adapters. Which city rows are collapsed is held in the adapter's selectMap, keyed by city
 * name: an empty map means every row is expanded. For type 3, two tabs switch between equipment
 * and eppo data, each with its own year choice and an all-years option.
 */
package com.android.farming.monitor.manage.equipment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.farming.R;
import com.android.farming.databinding.ViewNetEquipmentBinding;
import com.android.farming.fragment.BaseBindingFragment;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.manage.equipment.entity.EquipmentStatistics;
import com.android.farming.monitor.manage.equipment.entity.EquipmentStatisticsItem;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class EquipmentStatisticsFragment extends BaseBindingFragment<ViewNetEquipmentBinding> {
    EquipmentAllAdapter allAdapter;
    EquipmentStatisticsAdapter equipmentStatisticsAdapter;
    /**
     * Holds the value of typeSex, typeLight or typeZBGC and is set only through setActivity.
     */
    int type;  //设备类型 1性诱 2灯诱
    private EquipmentStatisticsActivity activity;

    DateTimeTool dateTimeTool;

    public final int typeSex = 1;
    public final int typeLight = 2;
    public final int typeZBGC = 3;//资产管理+植保工程二合一
    Handler handler = new Handler();//展开收起后滑动到初始位置

    /**
     * After a load this holds exactly one entity, the summary built in refershData.
     */
    ArrayList<EquipmentStatistics> countList = new ArrayList<>();//第一个适配器
    /**
     * Per-city rows, kept in descending countSum order by loadData.
     */
    ArrayList<EquipmentStatistics> dataList = new ArrayList<>();//第二个适配器
    /**
     * Read only when type is typeZBGC; it picks both the request's equipmentType and the summary
     * row's label.
     */
    public int indexType = 1;//二合一下的 资产管理 或是 设备管理
    public final int indexEquipment = 1;
    public final int indexEppo = 2;//eppo

    @Override
    protected ViewNetEquipmentBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup group) {return ViewNetEquipmentBinding.inflate(inflater, group, false);}

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {return inflater.inflate(R.layout.view_net_equipment, container, false);}

    @Override protected void initView(View root) {initView();}

    @Override protected void viewLoad() {loadData();}

    @Override protected void initListener() {}

    @Override protected void refreshLoad() {}

    /**
     * Call this before the view is created: initView passes activity to DateTimeTool and to both
     * adapters, and reads type to choose which selector row is shown.
     */
    public void setActivity(int type, EquipmentStatisticsActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {super.onCreate(savedInstanceState);}

    private void initView() {
        dateTimeTool = new DateTimeTool(activity);
        dateTimeTool.setLimit(false);

        // The year picker for types other than 3 starts at the current year.
        getBinding().textDateNet.setText(DateTimeTool.year.format(new Date()));

        // 默认选中第一个类型
        getBinding().tvType1.setSelected(true);

        // 默认选中全部年份
        getBinding().tvAllYear.setSelected(true);

        equipmentStatisticsAdapter = new EquipmentStatisticsAdapter(activity, dataList);
        getBinding().recyclerView2.setAdapter(equipmentStatisticsAdapter);

        allAdapter = new EquipmentAllAdapter(activity, countList);
        getBinding().recyclerView1.setAdapter(allAdapter);

        // Type 3 shows the tab-and-year row (llSelect); the other types show only the single year
        // field (llSelectNet).
        if (type == typeZBGC) {//资产+eppo
            getBinding().llSelectNet.setVisibility(View.GONE);
            getBinding().llSelect.setVisibility(View.VISIBLE);
        } else {
            getBinding().llSelectNet.setVisibility(View.VISIBLE);
            getBinding().llSelect.setVisibility(View.GONE);
        }
        getBinding().llArea.setVisibility(View.GONE);
        // No data has loaded yet, so this only clears selectMap and sets the switch to its
        // "collapse all" state.
        openAll();

        getBinding().tvType1.setOnClickListener(listener);
        getBinding().tvType2.setOnClickListener(listener);
        getBinding().textDateNet.setOnClickListener(listener);
        getBinding().textDate.setOnClickListener(listener);
        getBinding().tvAllYear.setOnClickListener(listener);
        getBinding().llSwitch.setOnClickListener(listener);
    }

    /**
     * Empties both lists before a request, so stale rows do not stay on screen while the new
     * request is pending.
     */
    private void clearData() {
        dataList.clear();
        equipmentStatisticsAdapter.notifyDataSetChanged();
        countList.clear();
        allAdapter.notifyDataSetChanged();
        getBinding().llArea.setVisibility(View.GONE);
    }

    /**
     * Every reload goes through here: the first view load, a year change, a tab change and the
     * all-years choice.
     */
    private void loadData() {
        clearData();
        getBinding().loadingProgress.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        // For example, type 3 on the equipment tab sends equipmentType "3" and the year from
        // textDate; on the eppo tab it sends "4"; types 1 and 2 send their own number and the year
        // from textDateNet.
        if (type == typeZBGC) {
            if (indexType == indexEppo) {
                // 如果是eppo传4
                params.put("equipmentType", "4");
            } else {
                // 植保工程设备
                params.put("equipmentType", type + "");
            }
            params.put("years", getBinding().textDate.getText().toString());
        } else {
            params.put("equipmentType", type + "");
            params.put("years", getBinding().textDateNet.getText().toString());
        }
        params.put("cityCode", SharedPreUtil.read("cityCode"));
        AsyncHttpClientUtil.postCb("/PestCeBaoAdmin/ioTDeviceStatistics", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // The response can arrive after the activity has begun finishing, so the method
                // returns before touching any views.
                if (activity == null || activity.isFinishing()) return;
                getBinding().loadingProgress.setVisibility(View.GONE);

                ArrayList<EquipmentStatistics> list = new ArrayList<>();
                // If parsing throws partway, list keeps the entries already parsed and may be left
                // unsorted, but it is still shown; a missing "Data" key leaves list empty.
                try {
                    Gson gson = new Gson();
                    JSONArray json = response.getJSONArray("Data");
                    for (int i = 0; i < json.length(); i++) {
                        EquipmentStatistics observationData = gson.fromJson(json.getJSONObject(i).toString(), EquipmentStatistics.class);
                        list.add(observationData);
                    }
                    Collections.sort(list, new ComparatorByCount());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                refershData(list);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (activity == null || activity.isFinishing()) return;
                getBinding().loadingProgress.setVisibility(View.GONE);
                activity.makeToast("加载失败");
            }
        });
    }

    /**
     * Replaces the per-city rows, expands them all, then derives the single summary row from the
     * same list.
     */
    private void refershData(ArrayList<EquipmentStatistics> list) {
        dataList.clear();
        dataList.addAll(list);
        equipmentStatisticsAdapter.notifyDataSetChanged();
        openAll();

        // Posted with a 200 ms delay rather than run at once, so the scroll to the top happens
        // after the lists have been refreshed.
        handler.postDelayed(runnable, 200);

        countList.clear();
        // Merges device counts by equipmentName across cities. For example, city A {trap: 3} and
        // city B {trap: 5, lamp: 2} give trap 8 and lamp 2, while i adds up every city's countSum.
        Map<String, Integer> map = new HashMap<>();
        int i = 0;
        for (EquipmentStatistics entity : list) {
            i += entity.countSum;
            for (EquipmentStatisticsItem statistics : entity.ioTDeviceStatisticsTwoEntities) {
                int count = statistics.count;
                // Removing the key and then putting it again leaves the map the same as a plain
                // overwrite would.
                if (map.containsKey(statistics.equipmentName)) {
                    count += map.get(statistics.equipmentName);
                    map.remove(statistics.equipmentName);
                }
                map.put(statistics.equipmentName, count);
            }
        }
        EquipmentStatistics entity = new EquipmentStatistics();
        // Types 1 and 2 label the summary with the activity's current tab title; type 3 uses a
        // fixed label for the active tab.
        if (type == typeSex || type == typeLight) {
            entity.cityName = activity.titleList.get(activity.tabIndex);
        }
        if (type == typeZBGC) {
            if (indexType == indexEquipment) {//设备管理
                entity.cityName = "植保工程设备";
            } else {
                entity.cityName = "资产管理";
            }
        }
        entity.countSum = i;
        entity.cityCode = SharedPreUtil.read("cityCode");
        // The order of summary items follows HashMap iteration, not the order the server returned.
        for (String key : map.keySet()) {
            EquipmentStatisticsItem statistics = new EquipmentStatisticsItem();
            statistics.equipmentName = key;
            statistics.count = map.get(key);
            entity.ioTDeviceStatisticsTwoEntities.add(statistics);
        }
        countList.add(entity);
        allAdapter.notifyDataSetChanged();

        // The per-city block is shown only when there are two or more cities; with one city or
        // none, only the summary row remains visible.
        if (dataList.size() > 1) {
            getBinding().llArea.setVisibility(View.VISIBLE);
            getBinding().rlArea.setVisibility(View.VISIBLE);
        } else {
            getBinding().llArea.setVisibility(View.GONE);
            getBinding().rlArea.setVisibility(View.GONE);
        }
    }


    //滑动到初始位置
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getBinding().scrollView.scrollTo(0, 0);
        }
    };

    /**
     * Brings the switch label in line with selectMap. When the map holds as many entries as there
     * are rows, everything is collapsed and the switch offers "expand all". With zero rows and an
     * empty map, it also shows "expand all".
     */
    public void hasOpenAll() {
        if (equipmentStatisticsAdapter.selectMap.size() == dataList.size()) {
            getBinding().tvSwitch.setText("全部展开");
            getBinding().tvSwitch.setSelected(false);
            getBinding().ivSwitch.setImageResource(R.mipmap.icon_shouqi);
        } else {
            getBinding().tvSwitch.setText("全部收起");
            getBinding().tvSwitch.setSelected(true);
            getBinding().ivSwitch.setImageResource(R.mipmap.icon_zhankai);
        }
    }

    //展开所有
    private void openAll() {
        // Clearing selectMap expands every row, because a row counts as collapsed only when its
        // city name is in the map.
        equipmentStatisticsAdapter.selectMap.clear();
        equipmentStatisticsAdapter.notifyDataSetChanged();

        getBinding().tvSwitch.setText("全部收起");
        getBinding().tvSwitch.setSelected(true);
        getBinding().ivSwitch.setImageResource(R.mipmap.icon_zhankai);
    }

    //收起所有
    private void closeAll() {
        // Adds every city name to selectMap so each row is collapsed; rows the user has already
        // collapsed one by one are skipped.
        for (EquipmentStatistics statistics : dataList) {
            if (equipmentStatisticsAdapter.selectMap.containsKey(statistics.cityName)) {
                continue;//本条已合并，不需要再合并了
            } else {
                equipmentStatisticsAdapter.selectMap.put(statistics.cityName, statistics.cityName);
            }
        }
        equipmentStatisticsAdapter.notifyDataSetChanged();

        getBinding().tvSwitch.setText("全部展开");
        getBinding().tvSwitch.setSelected(false);
        getBinding().ivSwitch.setImageResource(R.mipmap.icon_shouqi);
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_switch://全部切换
                    // If every row is collapsed, this expands them all; otherwise it collapses the
                    // rest.
                    if (equipmentStatisticsAdapter.selectMap.size() == dataList.size()) {
                        openAll();
                    } else {
                        closeAll();
                    }
                    break;
                case R.id.tv_type1://植保工程设备
                    // The tab clicks reload only when the tab actually changes.
                    if (indexType != indexEquipment) {
                        indexType = indexEquipment;
                        initIndex();
                    }
                    break;
                case R.id.tv_type2://Eppo
                    if (indexType != indexEppo) {
                        indexType = indexEppo;
                        initIndex();
                    }
                    break;
                case R.id.text_date://选择年份
                    // The picker opens at the current text. Picking the same year does nothing;
                    // picking a different year clears the all-years choice and reloads.
                    dateTimeTool.showYearPickerView(getBinding().textDate.getText().toString(), new ResultBack() {
                        @Override
                        public void onResultBack(Object data) {
                            if (getBinding().textDate.getText().toString().equals(data)) {
                                return;
                            }
                            getBinding().tvAllYear.setSelected(false);
                            getBinding().textDate.setText(data.toString());
                            loadData();
                        }
                    });
                    break;
                case R.id.text_date_net://选择年份
                    dateTimeTool.showYearPickerView(getBinding().textDateNet.getText().toString(), new ResultBack() {
                        @Override
                        public void onResultBack(Object data) {
                            if (getBinding().textDateNet.getText().toString().equals(data)) {
                                return;
                            }
                            getBinding().textDateNet.setText(data.toString());
                            loadData();
                        }
                    });
                    break;
                case R.id.tv_all_year://切换全部年份数据
                    // Already on all years, so there is nothing to reload. Otherwise textDate is
                    // emptied, which makes loadData send an empty years value.
                    if (getBinding().tvAllYear.isSelected()) {
                        return;
                    }
                    getBinding().tvAllYear.setSelected(true);
                    getBinding().textDate.setText("");
                    loadData();
                    break;
            }
        }
    };

    /**
     * Highlights the tab that matches indexType and then reloads for it.
     */
    private void initIndex() {
        getBinding().tvType1.setSelected(indexType == indexEquipment);
        getBinding().tvType2.setSelected(indexType == indexEppo);
        loadData();
    }


    /**
     * 按设备总数降序排序
     */
    class ComparatorByCount implements Comparator {
        /**
         * Sorts rows by countSum, highest first: 12 against 7 returns -1, so 12 comes first. If an
         * element is not an EquipmentStatistics, the caught cast failure returns 0 and the pair is
         * treated as equal.
         */
        @Override
        public int compare(Object lhs, Object rhs) {
            int result = 0;
            try {
                EquipmentStatistics reource0 = (EquipmentStatistics) lhs;
                EquipmentStatistics reource1 = (EquipmentStatistics) rhs;
                if (reource0.countSum > reource1.countSum) {
                    result = -1;
                } else if (reource0.countSum < reource1.countSum) {
                    result = 1;
                } else {
                    result = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }

}
