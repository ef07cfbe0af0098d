/*
 * Shows yearly report statistics for a chosen area and date range, grouped by crop type, and lets
 * the user switch between all groups and only groups with occurrences. initView builds the year
 * list, per-year date pickers and click handlers, and reads the account's area code; viewLoad then
 * clears the screen and starts loadData unless that code is exactly "230000". loadData posts year,
 * date range, area code and isCity, fills the four summary counters, and merges the result rows
 * into allList by cropType. initData copies or filters allList into showList, which MyAdapter
 * renders as one card per crop type with one sub-row per table. Area choices come either from
 * SelctSecondLevelUtil or from a list fetched once by getAreaForCountry and shown by selectArea;
 * both only change cityCode and isCity, and the next search uses them.
 */
package com.android.farming.monitor.manage.dataquery.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.databinding.ViewStaticsCountryBinding;
import com.android.farming.fragment.BaseBindingFragment;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.DictionaryEntity;
import com.android.farming.monitor.manage.dataquery.OverallStatisticsActivity;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.ShowDatePicker;
import com.android.farming.util.StrUtil;
import com.android.farming.util.viewutil.SelctSecondLevelUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * setActivity has to run before the view is built, because AlertDialogUtil, ShowDatePicker,
 * SelctSecondLevelUtil and the adapter's inflater all receive the activity field at that point.
 */
public class StatisticsCountryFragment extends BaseBindingFragment<ViewStaticsCountryBinding> {
    View rootView;
    OverallStatisticsActivity activity;
    int type = 1;       //type 数据类容分类 1->全部 2->只看有数据
    MyAdapter myAdapter;
    /**
     * Set by setActivity; sent as the "types" parameter and, with the year, decides which query
     * URL loadData uses.
     */
    int dataType;
    // 全部的数据
    ArrayList<ResultEntity> allList = new ArrayList<>();
    // 显示的数据
    ArrayList<ResultEntity> showList = new ArrayList<>();
    AlertDialogUtil alertDialogUtil;
    String[] array;          // 年
    int startYear = 2020;    // 开始年
    List<SelectDateEntity> dateList = new ArrayList<>();    // 日期选择

    String myCityCode;       // 当前账号的地区代码
    String cityCode;         // 查询的地区代码
    String isCity = "0";            // 1-> 查询市
    /**
     * Area picker used only when myCityCode is "230000"; its callback writes the picked code into
     * cityCode.
     */
    SelctSecondLevelUtil selectAreaUtil;
    /**
     * Filled once by getAreaForCountry and reused afterwards; when it is not empty, index 0 is the
     * "全部" entry for the account's own code.
     */
    ArrayList<DictionaryEntity> countryList = new ArrayList<>();

    @Override
    protected ViewStaticsCountryBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return ViewStaticsCountryBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View v,  Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_statics_country, container, false);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(View mView) {
        // Stored before initView() because SelctSecondLevelUtil is constructed with rootView.
        rootView = mView;
        initView();
        initTypeView();
    }

    @Override
    protected void viewLoad() {
        clearData();
        // Relies on myCityCode, which initView reads from preferences, so initView must have run
        // before this.
        if(!myCityCode.equals("230000")) {
            loadData();
        }
    }

    private void initView() {
        // Starts as the account's own code; it differs from myCityCode only after an area has been
        // picked.
        cityCode = SharedPreUtil.read("cityCodeNet");
        alertDialogUtil = new AlertDialogUtil(activity);
        myAdapter = new MyAdapter();
        getBinding().recyclerView.setAdapter(myAdapter);
        // Example: in 2024, if afterToday reports true for "2024-04-01", the year box shows 2023;
        // otherwise it shows 2024.
        int curYear = StrUtil.convertInt(DateTimeTool.year.format(new Date()));
        // 判断是否超过4月
        if(DateTimeTool.afterToday(curYear + "-04-01")) {
            getBinding().etYear.setText(String.valueOf(curYear - 1));
        } else {
            getBinding().etYear.setText(String.valueOf(curYear));
        }
        // With startYear 2020 and curYear 2024, len is 5 and both array and dateList hold 2020 to
        // 2024 in order. When curYear equals 2020, both stay empty: the year click returns early
        // and refreshDate finds no match.
        if(curYear > startYear) {
            int len = curYear - startYear + 1;
            array = new String[len];
            for(int j = 0; j < len; j++) {
                array[j] = "" + (startYear +j);
                SelectDateEntity select = new SelectDateEntity(startYear +j);
                dateList.add(select);
            }
        }
        // Copies the selected year's default range into etStart and etEnd.
        refreshDate();
        getBinding().tvType1.setOnClickListener(listener);
        getBinding().tvType2.setOnClickListener(listener);
        getBinding().etYear.setOnClickListener(listener);
        getBinding().tvSearch.setOnClickListener(listener);
        getBinding().tvSearch2.setOnClickListener(listener);
        getBinding().etStart.setOnClickListener(listener);
        getBinding().tvCenter.setOnClickListener(listener);
        getBinding().etEnd.setOnClickListener(listener);
        getBinding().ivSelect.setOnClickListener(listener);
        getBinding().etArea.setOnClickListener(listener);
        // 以 00 结尾的地区代码可选择下级地区
        myCityCode = SharedPreUtil.read("cityCodeNet");
        // Only codes ending in "00" show the area row. The "230000" account keeps the row's text
        // empty, while any other such account starts with the stored area name.
        if(myCityCode.endsWith("00")) {
            getBinding().llArea.setVisibility(View.VISIBLE);
            getBinding().tvSearch.setVisibility(View.GONE);
            if(!myCityCode.equals("230000")) {
                getBinding().etArea.setText(SharedPreUtil.read("countryNet"));
            }
        }
        // The callback always resets isCity to "0" because this picker has no entry for the
        // account's own whole area.
        selectAreaUtil = new SelctSecondLevelUtil(activity, 3, "", rootView, new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                String nCityCode = selectAreaUtil.dictionaryEntity.keyId;
                getBinding().etArea.setText(selectAreaUtil.dictionaryEntity.keyName);
                isCity = "0";
                // Equivalent to a plain assignment; no reload happens here, so the new area is
                // used on the next search.
                if(!nCityCode.equals(cityCode)) {
                    cityCode = nCityCode;
                }
            }
        });
    }

    /**
     * Leaves the fields unchanged when the selected year has no SelectDateEntity.
     */
    private void refreshDate() {
        String selectYear = getBinding().etYear.getText().toString();
        for(SelectDateEntity select : dateList) {
            if(selectYear.equals("" + select.year)) {
                getBinding().etStart.setText(select.start);
                getBinding().etEnd.setText(select.end);
                break;
            }
        }
    }

    /**
     * Must be called before the fragment's view is created.
     */
    public void setActivity(OverallStatisticsActivity activity, int dataType) {
        this.activity = activity;
        this.dataType = dataType;
    }


    /**
     * Lets callers outside the fragment check whether the area selector is currently shown.
     */
    public boolean selectShowing() {
        return selectAreaUtil.selectShowing();
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every click is ignored while a query is running, so the year, range, area and filter
            // cannot change mid-request.
            if(getBinding().loadingProgress.getVisibility() == View.VISIBLE) {
                activity.makeToast(activity.getResources().getString(R.string.loading_result));
                return;
            }
            switch (v.getId()) {
                case R.id.et_start:
                case R.id.et_end:
                case R.id.iv_select:
                case R.id.tv_center:
                    // All four views open the same picker, the one belonging to the selected year,
                    // which writes both ends of the range into etStart and etEnd.
                    String selectYear = getBinding().etYear.getText().toString();
                    for(int j = 0; j < dateList.size(); j++) {
                        SelectDateEntity select = dateList.get(j);
                        if(selectYear.equals("" + select.year)) {
                            select.showDatePicker.showDialog(getBinding().etStart, getBinding().etEnd);
                            break;
                        }
                    }
                    break;
                case R.id.et_area:
                    if(myCityCode.equals("230000")) {
                        // 省级账号选择下级地区
                        if(selectAreaUtil.typeList.size() > 0) {
                            selectAreaUtil.showSelect();
                        } else {
                            selectAreaUtil.getAreaForProvince("230000");
                        }
                        break;
                    }
                    // 地区
                    if(countryList.size() > 0) {
                        selectArea();
                    } else {
                        getAreaForCountry();
                    }
                    break;
                case R.id.tv_type1:
                    // Re-clicking the active filter does nothing; switching filters only
                    // re-filters allList and makes no request.
                    if(type == 1) return;
                    type = 1;
                    initTypeView();
                    initData();
                    break;
                case R.id.tv_type2:
                    if(type == 2) return;
                    type = 2;
                    initTypeView();
                    initData();
                    break;
                case R.id.tv_search:
                case R.id.tv_search2:
                    loadData();
                    break;
                case R.id.et_year:
                    // array is null when curYear is not after startYear.
                    if(array == null || array.length == 0) return;
                    String tempYear = getBinding().etYear.getText().toString();
                    alertDialogUtil.showCropVarietiesDialog(getBinding().etYear, "选择年份", array, new ResultBack() {
                        @Override
                        public void onResultBack(Object object) {
                            String select = getBinding().etYear.getText().toString();
                            // The range is reset only when a different year is chosen, so a range
                            // the user edited survives re-picking the same year.
                            if(!select.equals(tempYear)) {
                                refreshDate();
                            }
                        }
                    });
                    break;
            }
        }
    };

    /**
     * In filter mode 2, groups with disCount 0 are dropped, and inside the remaining groups only
     * items whose disCount converts to more than 0 are kept. The copy keeps the group's original
     * totals: a group with count 5, disCount 1 and two items keeps one item but still shows 5 and
     * 1.
     */
    private void initData() {
        showList.clear();
        if(type == 1) {
            showList.addAll(allList);
        } else {
            for(ResultEntity result : allList) {
                if(result.disCount == 0) continue;
                ArrayList<ItemEntity> itemList = new ArrayList<>();
                for(ItemEntity item : result.tabList) {
                    if(StrUtil.convertInt(item.disCount) > 0) itemList.add(item);
                }
                if(itemList.size() > 0) {
                    ResultEntity aResult = new ResultEntity(result.cropType, result.count, result.disCount);
                    aResult.tabList = itemList;
                    showList.add(aResult);
                }
            }
        }
        myAdapter.notifyDataSetChanged();
    }

    private void initTypeView() {
        getBinding().tvType1.setSelected(type == 1);
        getBinding().tvType2.setSelected(type == 2);
    }

    /**
     * Also used at the start of every load, so old numbers never mix with a new result.
     */
    private void clearData() {
        getBinding().tvAllCount.setText("");
        getBinding().tvDisCount.setText("");
        getBinding().tvTabCount.setText("");
        getBinding().tvPhotoCount.setText("");
        allList.clear();
        showList.clear();
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Results are shown only through initData in the success handler; every failure path just
     * hides the progress bar and shows a toast.
     */
    private void loadData() {
        clearData();
        getBinding().loadingProgress.setVisibility(View.VISIBLE);
        String nYear = getBinding().etYear.getText().toString().trim();
        int curYear = StrUtil.convertInt(nYear);
        RequestParams params = new RequestParams();
        String url = "/PestCeBaoAdmin/allForwardsToQuery";
        // 2023 年起 dataType 为 1 时使用检疫查询接口
        if(curYear >= 2023 && dataType == 1) {
            url = "/PestCeBaoAdmin/allQuarantineQuery";
        }
        params.put("year", getBinding().etYear.getText().toString().trim());
        params.put("types", dataType);
        params.put("cityCode", cityCode);
        params.put("isCity", isCity);
        // The picker fields hold only month and day, so the year is added in front: "01-01" in
        // 2024 becomes "2024-01-01 00:00:00", and the end gets " 23:59:59" to include the whole
        // last day.
        String start = getBinding().etYear.getText().toString().trim() + "-" + getBinding().etStart.getText().toString();
        String end = getBinding().etYear.getText().toString().trim() + "-" + getBinding().etEnd.getText().toString();
        params.put("startTime", start + " 00:00:00");
        params.put("endTime", end + " 23:59:59");
        // The JSONArray success and string failure overrides below both route to the JSON failure
        // handler, so any unexpected response shape ends in the same toast.
        AsyncHttpClientUtil.postCb(url, params, new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject response) {
                super.onSuccess(i, headers, response);
                try {
                    JSONObject dataObj = response.getJSONObject("Data");
                    String disCount = "0", tableCount = "0", photoCount = "0", allCount = "0";
                    // Only happenNum may be absent. If any other key is missing, getString throws
                    // and the catch skips all later parsing, including the counters, although
                    // initData still runs on whatever allList already holds.
                    disCount = dataObj.has("happenNum") ? dataObj.getString("happenNum") : "0";
                    tableCount = dataObj.getString("involveTableNum");
                    photoCount = dataObj.getString("pictureNum");
                    allCount = dataObj.getString("reportedNum");
                    allCount = StrUtil.isNull(allCount) ? "0" : allCount;
                    tableCount = StrUtil.isNull(tableCount) ? "0" : tableCount;
                    photoCount = StrUtil.isNull(photoCount) ? "0" : photoCount;
                    disCount = StrUtil.isNull(disCount) ? "0" : disCount;
                    JSONArray resultList = dataObj.getJSONArray("resultList");
                    // Used only as a set of crop types already seen; the stored value is never
                    // read.
                    Map<String,ItemEntity> typeMap = new HashMap<>();
                    Gson gson = new Gson();
                    for(int j = 0; j < resultList.length();j++) {
                        JSONObject object = resultList.getJSONObject(j);
                        ItemEntity item = gson.fromJson(object.toString(), ItemEntity.class);
                        // Later items of a known type are added to that type's group and their
                        // counts are summed. Example: (A, count 3, disCount "1") then (A, 2, "0")
                        // give group A with count 5, disCount 1 and two items.
                        if(typeMap.containsKey(item.cropType)) {
                            for(int k = 0; k < allList.size();k++) {
                                if(allList.get(k).cropType.equals(item.cropType)) {
                                    allList.get(k).tabList.add(item);
                                    allList.get(k).count += item.count;
                                    allList.get(k).disCount += StrUtil.convertInt(item.disCount);
                                }
                            }
                        } else {
                            typeMap.put(item.cropType, item);
                            ResultEntity result = new ResultEntity(item.cropType, item.count, StrUtil.convertInt(item.disCount));
                            result.tabList.add(item);
                            allList.add(result);
                        }
                    }
                    // Each counter shows the number followed by a smaller grey unit.
                    getBinding().tvAllCount.setText(Html.fromHtml(String.format("%s <font color='#666666'><small>%s</small></font>", allCount,"条")));
                    getBinding().tvDisCount.setText(Html.fromHtml(String.format("%s <font color='#666666'><small>%s</small></font>", disCount,"条")));
                    getBinding().tvTabCount.setText(Html.fromHtml(String.format("%s <font color='#666666'><small>%s</small></font>", tableCount,"张")));
                    getBinding().tvPhotoCount.setText(Html.fromHtml(String.format("%s <font color='#666666'><small>%s</small></font>", photoCount,"张")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The progress bar stays visible if the activity is gone or finishing, because the
                // binding is touched only while it is alive.
                if(activity != null && !activity.isFinishing()) {
                    getBinding().loadingProgress.setVisibility(View.GONE);
                    initData();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if(activity != null && !activity.isFinishing()) {
                    getBinding().loadingProgress.setVisibility(View.GONE);
                    activity.makeToast("加载失败");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                onFailure(statusCode, headers, throwable, (JSONObject) null);
            }

            @Override
            public void onSuccess(int i, Header[] headers, JSONArray response) {
                onFailure(i, headers, (Throwable) null, (JSONObject) null);
            }
        });
    }

    /**
     * Each row is one ResultEntity from showList. Its items are inflated as new child views on
     * every bind instead of being recycled.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        final String typeCountHtmlText = "上报条数 <font color='#39D386'>%s</font>条";
        final String typeDisCountHtmlText = "上报 <font color='#39D386'>%s</font>条, 发生 <font color='#f75353'>%s</font>条";

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_country_statis, parent, false);
            return new ViewContentHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int p) {
            ViewContentHolder holder = (ViewContentHolder) viewHolder;
            ResultEntity result = showList.get(p);
            holder.tv_type.setText(result.cropType);
            String text;
            // Groups with occurrences show both reported and occurred counts; other groups show
            // only the reported count.
            if(result.disCount > 0) {
                text = String.format(typeDisCountHtmlText, result.count, result.disCount);
            } else {
                text = String.format(typeCountHtmlText, result.count);
            }
            holder.tv_all_count.setText(Html.fromHtml(text));
            // A recycled holder still has the children of its previous row, so they are removed
            // before adding this row's items.
            holder.ll_content.removeAllViews();
            for(int j=0;j < result.tabList.size();j++) {
                ItemEntity item = result.tabList.get(j);
                View aView = View.inflate(activity, R.layout.item_country_statis_item, null);
                TextView tv_tab_name = aView.findViewById(R.id.tv_tab_name);
                TextView tv_all_count = aView.findViewById(R.id.tv_all_count);
                TextView tv_dis_count = aView.findViewById(R.id.tv_dis_count);
                TextView tv_happen_name = aView.findViewById(R.id.tv_happen_name);
                TextView tv_happen_value = aView.findViewById(R.id.tv_happen_value);
                LinearLayout ll_happen_view = aView.findViewById(R.id.ll_happen_view);
                View line = aView.findViewById(R.id.line);
                // The divider is hidden only under the last item of a group.
                if(j == result.tabList.size()-1) {
                    line.setVisibility(View.GONE);
                }
                tv_tab_name.setText(item.tableName);
                tv_all_count.setText(Html.fromHtml(String.format("%s <font color='#666666'><small>%s</small></font>", item.count,"条")));
                // 无发生数据时隐藏发生信息
                if(StrUtil.convertInt(item.disCount) == 0) {
                    ll_happen_view.setVisibility(View.GONE);
                }
                // disCount is a string from JSON, so it is shown as received even though the hide
                // test above converts it.
                tv_dis_count.setText("" + item.disCount);
                tv_happen_name.setText(item.happenName + ":");
                tv_happen_value.setText(Html.fromHtml(String.format("%s <font color='#666666'><small>%s</small></font>", item.happenValue, item.happenUnit)));
                holder.ll_content.addView(aView);
            }
        }

        @Override
        public int getItemCount() {
            return showList.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            TextView tv_type;
            TextView tv_all_count;
            public View rootView;
            LinearLayout ll_content;

            public ViewContentHolder(View view) {
                super(view);
                rootView = view;
                tv_type = rootView.findViewById(R.id.tv_type);
                tv_all_count = rootView.findViewById(R.id.tv_all_count);
                ll_content = rootView.findViewById(R.id.ll_content);
            }
        }
    }

    /**
     * One crop-type group: count and disCount are sums over tabList, built in loadData and copied
     * with filtered items in initData.
     */
    class ResultEntity implements Serializable {
        String cropType = "";  // 类型
        int count;         // 上报总数
        int disCount;      // 发生总数
        ArrayList<ItemEntity> tabList = new ArrayList<>();

        public ResultEntity(String cropType, int count, int disCount) {
            this.cropType = cropType;
            this.count = count;
            this.disCount = disCount;
        }
    }

    /**
     * Filled by Gson, so field names must match the JSON keys of resultList entries; disCount is
     * kept as a string and converted wherever it is compared or summed.
     */
    static class ItemEntity implements Serializable {
        String tableName = "";
        String cropType = "";
        String value = "";
        int    count ;
        String disCount;
        String happenName;
        String happenUnit;
        String happenValue;
    }

    private void selectArea() {
        String selectCode = getBinding().etArea.getText().toString();
        // Stays -1 when the shown name matches no entry, for example while the area field is still
        // empty.
        int curPosition = -1;
        for(int j= 0;j < countryList.size();j++) {
            DictionaryEntity entity = countryList.get(j);
            if(selectCode.equals(entity.keyName)) {
                curPosition = j;
                break;
            }
        }
        alertDialogUtil.showEntityList(getBinding().etArea, curPosition, "请选择地区", countryList, new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                DictionaryEntity entity = (DictionaryEntity) object;
                String nCityCode = entity.keyId;
                String nis_city = entity.type;
                // Picking "全部" gives the account's own code with isCity "1", while a child area
                // gives its id with "0". The field is updated only when either value actually
                // changes.
                if(!nCityCode.equals(cityCode) || !isCity.equals(nis_city)) {
                    cityCode = nCityCode;
                    isCity = nis_city;
                    getBinding().etArea.setText(entity.keyName);
                }
            }
        });
    }

    public void getAreaForCountry() {
        // The visible loading row doubles as a guard against starting a second fetch while one is
        // running.
        if(getBinding().llLoadData.getVisibility() == View.VISIBLE) return;
        getBinding().llLoadData.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("cityCode", myCityCode);
        AsyncHttpClientUtil.postCb("/zoneCityCode/zoneNetList", params, new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject response) {
                super.onSuccess(i, headers, response);
                try {
                    JSONArray childArray = new JSONArray();
                    JSONArray array = response.getJSONArray("Data");
                    if(array.length() > 0) {
                        // Only the children of the first element of Data become choices; an empty
                        // Data leaves the list empty.
                        childArray = array.getJSONObject(0).getJSONArray("children");
                    }
                    for(int j =0;j<childArray.length();j++) {
                        JSONObject object = childArray.getJSONObject(j);
                        DictionaryEntity entity = new DictionaryEntity(object.getString("area"), object.getString("id"), "0");
                        countryList.add(entity);
                    }
                    // 全部
                    if(countryList.size() > 0) {
                        // Inserted only when at least one child exists, so an empty response gives
                        // an empty list and no "全部" entry.
                        countryList.add(0, new DictionaryEntity("全部", myCityCode, "1"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The selector opens even after a parse error, showing whatever countryList holds.
                if(activity != null && !activity.isFinishing()) {
                    getBinding().llLoadData.setVisibility(View.GONE);
                    selectArea();
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Failure only hides the loading row without a message, so a later click tries the
                // fetch again.
                super.onFailure(statusCode, headers, throwable, errorResponse);if(activity != null && !activity.isFinishing()) {
                    getBinding().llLoadData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                onFailure(statusCode, headers, throwable, (JSONObject) null);
            }
        });
    }

    /**
     * Default date range and picker for one selectable year, created once per year in initView.
     */
    class SelectDateEntity {
        int year;
        String start;
        String end;
        ShowDatePicker showDatePicker;
        public SelectDateEntity(int year) {
            this.year = year;
            this.start = "01-01";
            int curYear = Integer.parseInt(DateTimeTool.year.format(new Date()));
            // For the current year the range ends at today as formatted by
            // DateTimeTool.showDateTime; loadData puts the year and a dash in front of it, as it
            // does for the "12-31" default.
            this.end = year == curYear ? DateTimeTool.showDateTime.format(new Date()) : "12-31";
            // Needs activity to be set already, since these are created during initView.
            showDatePicker = new ShowDatePicker(activity, 2);
            showDatePicker.setDefaultDate(year +"-"+ start, year + "-"+ end);
            showDatePicker.year = year;
        }
    }
}
