/*
 * Drives the report search on the map screen, with two query modes: survey points filtered by
 * type, or the records of one chosen survey table. On creation it binds the result panel from the
 * activity layout and takes a default date range. `loadData` runs the first query from intent
 * extras, and later queries come from the lazily built dialog or from `refreshData`. Each of the
 * three query methods posts its request, turns the "Data" array into `TabPosition` objects tagged
 * 1, 2 or 3, and passes that list with the same tag to the map layer and to `updateShowInfoView`.
 * The fields hold the last accepted criteria, shared by the dialog, the requests and the panel.
 */
package com.android.farming.monitor.map.manger;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.android.farming.R;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.SurveyPoint;
import com.android.farming.monitor.entity.TabPosition;
import com.android.farming.monitor.entity.TabReocrdInfo;
import com.android.farming.monitor.map.MyMapActivity;
import com.android.farming.monitor.report.help.TabLocationUtil;
import com.android.farming.monitor.util.SelectTabsUtil;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Not thread-aware: every response handler touches views directly, so it relies on the HTTP
 * callbacks arriving on the UI thread.
 */
public class MapReportSearch {

    /**
     * Read by `refreshData` and `initData` before the dialog exists, and rewritten by `setData`
     * when a search is accepted.
     */
    int searchType = 1;    // 1按点位类型查询、2按表格查询
    /**
     * "全部" means no type filter; `selectFiltrate` sends an empty type for it.
     */
    String pointType = "全部";
    /**
     * Display name of the chosen table, copied into each result's `tableCharName`.
     */
    String tabType = "";
    MyMapActivity activity;
    DateTimeTool dateTimeTool;
    AlertDialogUtil alertDialogUtil;
    public SelectTabsUtil selectTabsUtil;  // 查询表工具栏



    /**
     * Built once in `showDialog` and reused, so its widgets keep their last state between
     * openings.
     */
    AlertDialog dialog;
    EditText etStart, etEnd, etPoint, etTab;
    TextView tvSearchPoint, tvSearchTab;
    RelativeLayout rlPoint, rlTab;

    /**
     * The visibility of these loading rows also acts as a "request pending" flag, which the async
     * callbacks check.
     */
    LinearLayout ll_load_point, ll_load_tab;
    ImageView iv_load_point, iv_load_tab;


    RelativeLayout ll_search_info; // 查询结果信息布局
    TextView tv_point_title;  //标题
    TextView tv_date;  //日期
    LinearLayout ll_point;  // 添加点位信息
    LinearLayout ll_point_count;  // 点位总数
    TextView tv_count;  // 点位总数

    LinearLayout ll_switch, ll_data_info;
    ImageView iv_switch;
    TextView tv_switch;

    /**
     * Day strings without a time part; each request adds the time of day itself.
     */
    public String startDate;
    public String endDate;
    /**
     * Network id sent with every query; it starts from the stored "NetID" preference and may be
     * replaced from intent extras.
     */
    String netId;

    /**
     * Must be built after the activity's content view is set, because every panel view is looked
     * up on the activity here.
     */
    public MapReportSearch(MyMapActivity mapActivity){
        activity = mapActivity;
        this.dateTimeTool = new DateTimeTool(activity);
        alertDialogUtil = new AlertDialogUtil(activity);
        selectTabsUtil = new SelectTabsUtil(activity, false, SelectTabsUtil.allTab);

        ll_search_info = (RelativeLayout) activity.findViewById(R.id.ll_search_info);
        tv_point_title = (TextView) activity.findViewById(R.id.tv_point_title);
        tv_date = (TextView) activity.findViewById(R.id.tv_date);
        ll_point = (LinearLayout) activity.findViewById(R.id.ll_point);
        ll_point_count = (LinearLayout) activity.findViewById(R.id.ll_point_count);
        tv_count = (TextView) activity.findViewById(R.id.tv_count);
        ll_switch = (LinearLayout) activity.findViewById(R.id.ll_switch);
        iv_switch = (ImageView) activity.findViewById(R.id.iv_switch);
        tv_switch = (TextView) activity.findViewById(R.id.tv_switch);
        ll_data_info = (LinearLayout) activity.findViewById(R.id.ll_data_info);

        // The same shared listener serves the dialog controls and this expand/collapse toggle.
        ll_switch.setOnClickListener(listener);

        // The default range is the first two entries of the role-based cycle, taken as start and
        // end.
        List<String> tempList = DateTimeTool.getCycleTimesByRole();
        startDate = tempList.get(0);
        endDate = tempList.get(1);
        netId = SharedPreUtil.read("NetID");
    }

    /**
     * Picks the first query from the launching intent: a table record wins over a survey point,
     * and with neither the point query runs on the defaults.
     */
    public void loadData(){
        TabReocrdInfo tabReocrdInfo = (TabReocrdInfo) activity.getIntent().getSerializableExtra("TabReocrdInfo");
        SurveyPoint surveyPoint = (SurveyPoint) activity.getIntent().getSerializableExtra("SurveyPoint");

        if(tabReocrdInfo != null){
            setIntentInfo(tabReocrdInfo);
        }else if(surveyPoint != null){
            // A survey point brings its own network and time range, but the point query still uses
            // the current `pointType`.
            netId = surveyPoint.netid;
            startDate = surveyPoint.startTime;
            endDate = surveyPoint.endTime;
            selectFiltrate();
        }else {
            selectFiltrate();
        }
    }

    // 信息表带入的查询界面
    private void setIntentInfo(TabReocrdInfo tabReocrdInfo){
        // Network and dates come from separate string extras, not from the record itself.
        netId = activity.getIntent().getStringExtra("netId");
        startDate = activity.getIntent().getStringExtra("startTime");
        endDate = activity.getIntent().getStringExtra("endTime");
        tabType = tabReocrdInfo.typeName;
        // The table identifiers go into `selectTabsUtil`, because `refreshData`, `search` and the
        // result builders read them from there.
        selectTabsUtil.sqlName = tabReocrdInfo.tableName;
        selectTabsUtil.tabOtherName = tabReocrdInfo.tabOtherName;
        selectTabsUtil.surveyType = tabReocrdInfo.surveyType;
        // Switches to table mode, so a later dialog opens with the table tab selected.
        searchType = 2;

        // Tables whose survey type has land go through the per-guid aggregation query, and the
        // rest use the point-record query.
        if(TabLocationUtil.tabHasLand(StrUtil.convertInt(tabReocrdInfo.surveyType))){
            selectLandInfo();
        }else {
            selectTabInfo();
        }
    }

    /**
     * Copies the remembered criteria into the dialog widgets; it runs only once, when the dialog
     * is first built.
     */
    private void initData(){
        etStart.setText(startDate);
        etEnd.setText(endDate);

        tvSearchPoint.setSelected(searchType == 1);
        tvSearchTab.setSelected(searchType == 2);
        etPoint.setText(pointType);
        etTab.setText(tabType);
        rlPoint.setVisibility(searchType == 1 ? View.VISIBLE : View.GONE);
        rlTab.setVisibility(searchType == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Inverse of `initData`, called only from `search` after validation, so edits in a cancelled
     * dialog stay in the widgets but never reach the fields.
     */
    private void setData(){
        startDate = etStart.getText().toString().trim();
        endDate = etEnd.getText().toString().trim();
        // The mode follows the selected state of the point tab; anything else counts as table mode
        // (2).
        if(tvSearchPoint.isSelected()){
            searchType = 1;
        }else {
            searchType = 2;
        }
        pointType = etPoint.getText().toString().trim();
        tabType = etTab.getText().toString().trim();
    }

    /**
     * Builds the dialog on first call and only reshows it afterwards.
     */
    public void showDialog(){
        if(dialog == null){
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View view = activity.getLayoutInflater().inflate(R.layout.view_mapreport_search, null);
            etStart = (EditText) view.findViewById(R.id.et_start);
            etEnd = (EditText) view.findViewById(R.id.et_end);
            tvSearchPoint = (TextView) view.findViewById(R.id.tv_search_point);
            tvSearchTab = (TextView) view.findViewById(R.id.tv_search_tab);
            etPoint = (EditText) view.findViewById(R.id.et_point);
            rlPoint = (RelativeLayout) view.findViewById(R.id.rl_point);
            etTab = (EditText) view.findViewById(R.id.et_tab);
            rlTab = (RelativeLayout) view.findViewById(R.id.rl_tab);

            ll_load_point = (LinearLayout) view.findViewById(R.id.ll_load_point);
            iv_load_point = (ImageView) view.findViewById(R.id.iv_load_point);
            ll_load_tab = (LinearLayout) view.findViewById(R.id.ll_load_tab);
            iv_load_tab = (ImageView) view.findViewById(R.id.iv_load_tab);
            // The loading icon is loaded through Glide, so it can animate inside the loading rows.
            Glide.with(activity).load(R.mipmap.icon_loading).into(iv_load_point);
            Glide.with(activity).load(R.mipmap.icon_loading).into(iv_load_tab);

            view.findViewById(R.id.btn_select).setOnClickListener(listener);
            view.findViewById(R.id.et_start).setOnClickListener(listener);
            view.findViewById(R.id.et_end).setOnClickListener(listener);
            view.findViewById(R.id.tv_search_point).setOnClickListener(listener);
            view.findViewById(R.id.tv_search_tab).setOnClickListener(listener);
            view.findViewById(R.id.et_point).setOnClickListener(listener);
            view.findViewById(R.id.et_tab).setOnClickListener(listener);

            initData();
            builder.setView(view);
            dialog = builder.create();
            // Hiding the loading rows on dismiss is what lets pending callbacks see that the user
            // left the dialog.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ll_load_point.setVisibility(View.GONE);
                    ll_load_tab.setVisibility(View.GONE);
                }
            });
        }

        //怕用户在选择过程中没有点确定。
        ll_load_point.setVisibility(View.GONE);
        // Also clears any row left visible from a request made during an earlier opening.
        ll_load_tab.setVisibility(View.GONE);
        dialog.show();
    }

    /***点击选择表***/
    private void seletTab(){
        // Marks the table list as loading before asking `selectTabsUtil` to fill `etTab`.
        ll_load_tab.setVisibility(View.VISIBLE);
        selectTabsUtil.showSelectTabs(etTab, new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                // The callback can arrive after the activity has closed, so it does nothing then.
                if(activity ==null || activity.isFinishing()){
                    return;
                }

                if(ll_load_tab.getVisibility() == View.GONE){ // 用户选择过程中取消了对话框
                    return;
                }

                ll_load_tab.setVisibility(View.GONE);
                // Acts only if table mode is still selected; a result of "0" is treated as a
                // failed load, and anything else opens the type selection.
                if(tvSearchTab.isSelected()) {
                    if (result.toString().equals("0")) {
                        activity.makeToast("加载失败");
                    } else {
                        selectTabsUtil.selectType();
                    }
                }
            }
        });
    }

    /**
     * Cache of point types from the server, filled once; a non-empty cache means later taps skip
     * the request.
     */
    ArrayList<String> points = new ArrayList<>();
    private void selectPoints(){
        // Cache hit: show the picker at once and write the choice into `etPoint`.
        if(points.size() > 0){
            String[] typeStr = points.toArray(new String[points.size()]);
            alertDialogUtil.showDialog(etPoint, "选择类型", typeStr);
            return;
        }

        // A visible loading row means a request is already in flight, so a second tap does not
        // start another one.
        if(ll_load_point.getVisibility() == View.VISIBLE){
            return;
        }

        ll_load_point.setVisibility(View.VISIBLE);
        // The request takes no parameters and expects the type names as strings under "Data".
        AsyncHttpClientUtil.postCb("/periodPoint/findType", new RequestParams(), new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if(activity == null || activity.isFinishing()){
                    return;
                }

                ll_load_point.setVisibility(View.GONE);
                try {
                    JSONArray dataArray = response.getJSONArray("Data");
                    for (int i = 0; i < dataArray.length(); i++) {
                        String str = dataArray.getString(i);
                        points.add(str);
                    }
                }catch (Exception e){}

                // "全部" goes first only when the server returned something; an empty result leaves
                // the cache empty, so the next tap asks again.
                if(points.size() > 0){
                    points.add(0, "全部");

                    // 防止用户等待过程中，点击了按表格查，此时不提示对话框。等切换回来在点击的时候提示
                    if(tvSearchPoint.isSelected()){
                        String[] typeStr = points.toArray(new String[points.size()]);
                        alertDialogUtil.showDialog(etPoint, "选择类型", typeStr);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // The failure toast appears only while the loading row is still visible, which
                // means the dialog was not dismissed in the meantime.
                if(activity != null && !activity.isFinishing() && ll_load_point.getVisibility() == View.VISIBLE) {
                    activity.makeToast("加载失败");
                    ll_load_point.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * One listener for every clickable view in this class, dispatched on the view id.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_select:
                    search();
                    break;
                case R.id.et_start:
                    dateTimeTool.showDatePickerDialog(etStart);
                    break;
                case R.id.et_end:
                    dateTimeTool.showDatePickerDialog(etEnd);
                    break;
                // The tabs only flip the selected state and visibility; the mode is committed by
                // `setData` when the search is confirmed.
                case R.id.tv_search_point:
                    tvSearchPoint.setSelected(true);
                    tvSearchTab.setSelected(false);
                    updateView();
                    break;
                case R.id.tv_search_tab:
                    tvSearchPoint.setSelected(false);
                    tvSearchTab.setSelected(true);
                    updateView();
                    break;
                case R.id.et_point:
                    selectPoints();
                    break;
                case R.id.et_tab:
                    seletTab();
                    break;
                case R.id.ll_switch:
                    // The toggle's label doubles as its state: "收起" means the panel is open now.
                    if(tv_switch.getText().toString().equals("收起")){
                        close();
                    }else{
                        open();
                    }
                    break;
            }
        }
    };

    /**
     * Shows only the input row of the selected mode.
     */
    private void updateView(){
        rlPoint.setVisibility(tvSearchPoint.isSelected() ? View.VISIBLE : View.GONE);
        rlTab.setVisibility(tvSearchTab.isSelected() ? View.VISIBLE : View.GONE);
    }

    public void refreshData(){
        // Before the dialog has ever been shown tvSearchPoint is null, and refresh follows the
        // remembered searchType.
        if(tvSearchPoint == null ? searchType == 1 : tvSearchPoint.isSelected()){
            selectFiltrate();
        }else {  // 从表格过来的查询
            // Uses the survey type already held in `selectTabsUtil`, so a refresh repeats the last
            // table query.
            if(TabLocationUtil.tabHasLand(StrUtil.convertInt(selectTabsUtil.surveyType))){
                selectLandInfo();
            }else {
                selectTabInfo();
            }
        }
    }

    /***查询***/
    private void search(){
        // Before any query the dates must be ordered and in one calendar year.
        try {
            Date startDate = activity.dfDate.parse(etStart.getText().toString());
            Date endDate = activity.dfDate.parse(etEnd.getText().toString());
            // Equal start and end dates are allowed, since only a start strictly after the end is
            // rejected.
            if(startDate.after(endDate)){
                activity.makeToastLong("开始日期不能大于结束日期");
                return;
            }

            // The year check compares both dates formatted by the year-only formatter, so a range
            // crossing New Year is refused even if it is short.
            if(!DateTimeTool.dfForYear.format(startDate).equals(DateTimeTool.dfForYear.format(endDate))){
                activity.makeToast("请勿跨年份查询");
                return;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Point mode needs no other input, because `pointType` falls back to "全部".
        if(tvSearchPoint.isSelected()){
            setData();
            dialog.dismiss();
            selectFiltrate();
        }else {
            // Table mode stops here while no table name is filled in, and the dialog stays open.
            if(etTab.getText().toString().trim().equals("")){
                activity.makeToast("请选择调查表单");
                return;
            }

            // The fields must be committed before the query methods run, because those methods
            // read the fields and not the widgets.
            setData();
            dialog.dismiss();

            // Same land / point split as in `setIntentInfo`, driven by the survey type of the
            // table that was last picked.
            if(TabLocationUtil.tabHasLand(StrUtil.convertInt(selectTabsUtil.surveyType))){
                selectLandInfo();
            }else {
                selectTabInfo();
            }
        }
    }

    /***调查点位***/
    private void selectFiltrate(){
        // Survey-point query: each returned object becomes one marker of kind 1.
        activity.loadingProgress.setVisibility(View.VISIBLE);

        RequestParams params = new RequestParams();
        params.put("netId", netId);
        // Maps the "全部" choice to an empty type, so the server applies no type filter.
        params.put("type", pointType.equals("全部") ? "" : pointType);
        // Dates are widened to whole days: start at 00:00:00 and end at 23:59:59, so the end day
        // is included.
        params.put("startTime", startDate + " 00:00:00");
        params.put("endTime", endDate + " 23:59:59");
        activity.loadingProgress.setVisibility(View.VISIBLE);
        AsyncHttpClientUtil.postCb("/periodPoint/selectFiltrate", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if(activity == null || activity.isFinishing()){
                    return;
                }

                activity.loadingProgress.setVisibility(View.GONE);
                List<TabPosition> list = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    JSONArray dataArray = response.getJSONArray("Data");
                    for (int i = 0; i <dataArray.length() ; i++) {
                        JSONObject jsonObject = dataArray.getJSONObject(i);
                        // Gson fills the `TabPosition` from the JSON, and the lines after it
                        // overwrite the query context fields.
                        TabPosition tabPosition = gson.fromJson(jsonObject.toString(), TabPosition.class);
                        // Kind 1 is the tag that `addTabPoints` and `updateShowInfoView` both get
                        // below.
                        tabPosition.pointType = 1;
                        tabPosition.netId = netId;
                        // Table fields are stamped here as well, even though this query does not
                        // use a table.
                        tabPosition.tableCharName = tabType;
                        tabPosition.sqlTabName = selectTabsUtil.sqlName;
                        list.add(tabPosition);
                    }
                }catch (Exception e){}
                // The map layer is replaced even for an empty list, so old markers go away.
                activity.mapManager.shpUtil.addTabPoints(list, 1);
                updateShowInfoView(list, 1);

                // Only this query opens the panel by itself, and only when something was found.
                if(list.size() > 0){
                    open();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if(activity == null || activity.isFinishing()){
                    return;
                }
                loadFail();
            }
        });
    }



    /***土地类的点位***/
    private void selectLandInfo(){
        // Land-type tables: the server returns one row per record, and rows that share a `guid`
        // are folded into one marker of kind 2.
        RequestParams params = new RequestParams();
        params.put("netId", netId);
        params.put("tableName", selectTabsUtil.sqlName);
        params.put("startTime", startDate + " 00:00:00");
        params.put("endTime", endDate + " 23:59:59");

        activity.loadingProgress.setVisibility(View.VISIBLE);
        AsyncHttpClientUtil.postCb("/periodPoint/selectInfoByTableName", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if(activity == null || activity.isFinishing()){
                    return;
                }

                activity.loadingProgress.setVisibility(View.GONE);
                List<TabPosition> list = new ArrayList<>();
                try {
                    // Fails early into the catch when "Data" is missing, which leaves the list
                    // empty.
                    response.getString("Data");
                    JSONArray dataArray = response.getJSONArray("Data");

                    // Keyed by `guid`, so one location with several reports becomes a single
                    // `TabPosition`.
                    Map<String, TabPosition> map = new HashMap<String, TabPosition>();
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject jsonObject = dataArray.getJSONObject(i);
                        String guid = jsonObject.getString("guid");

                        // A row without "isHappen" counts as not occurred; only the string "1"
                        // counts as occurred.
                        String type = "0";
                        if(jsonObject.has("isHappen")){
                            type = jsonObject.getString("isHappen");
                        }
                        TabPosition tempPosition = new TabPosition();
                        // On a repeat `guid`, the first row's coordinates are kept and only the
                        // counters grow.
                        if(map.containsKey(guid)){
                            tempPosition = map.get(guid);
                            tempPosition.count++;
                            if(type.equals("1")){
                                tempPosition.disCount++;
                            }
                            // Removing and then putting back the same key leaves the map with the
                            // updated entry for that `guid`.
                            map.remove(guid);
                        }else {
                            // First row for this `guid`: its coordinates and the query context are
                            // recorded once.
                            tempPosition.count = 1;
                            if(type.equals("1")){
                                tempPosition.disCount = 1;
                            }
                            tempPosition.x = jsonObject.getDouble("x");
                            tempPosition.y = jsonObject.getDouble("y");
                            tempPosition.guid = guid;
                            tempPosition.pointType = 2;
                            tempPosition.netId = netId;
                            tempPosition.tableCharName = tabType;
                            tempPosition.sqlTabName = selectTabsUtil.sqlName;
                        }

                        map.put(guid, tempPosition);
                    }

                    // HashMap order is unspecified, so the marker order in the list can differ
                    // from the response order.
                    Set<String> guids = map.keySet();
                    for (String guid: guids) {
                        TabPosition tempPosition = map.get(guid);
                        // Example: three rows for one `guid` with "isHappen" of "1", "0" and "1"
                        // give count 3 and disCount 2, so the detail reads "正常:1 发生:2"; with no
                        // occurrence the detail stays unset.
                        if(tempPosition.disCount > 0){
                            tempPosition.countDetail = "正常:" + (tempPosition.count - tempPosition.disCount) + " 发生:" + tempPosition.disCount;
                        }
                        list.add(tempPosition);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Any exception is printed, and whatever was collected before it is still shown.
                activity.mapManager.shpUtil.addTabPoints(list, 2);
                updateShowInfoView(list, 2);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if(activity == null || activity.isFinishing()){
                    return;
                }

                loadFail();
            }
        });
    }

    /***点状的点位***/
    private void selectTabInfo(){
        // Point-type tables: every returned record becomes its own marker of kind 3.
        RequestParams params = new RequestParams();
        params.put("netId", netId);
        params.put("tableName", selectTabsUtil.sqlName);
        params.put("startTime", startDate + " 00:00:00");
        params.put("endTime", endDate + " 23:59:59");

        activity.loadingProgress.setVisibility(View.VISIBLE);
        AsyncHttpClientUtil.postCb("/periodPoint/selectPoint", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if(activity == null || activity.isFinishing()){
                    return;
                }

                activity.loadingProgress.setVisibility(View.GONE);

                List<TabPosition> list = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    JSONArray dataArray = response.getJSONArray("Data");
                    for (int i = 0; i <dataArray.length() ; i++) {
                        JSONObject jsonObject = dataArray.getJSONObject(i);
                        TabPosition tabPosition = gson.fromJson(jsonObject.toString(), TabPosition.class);

                        // Unlike the land query, "isHappen" is required here; a record without it
                        // throws and ends the parsing loop.
                        String type = jsonObject.getString("isHappen");
                        // A value that converts to more than zero marks the record as occurred
                        // (disCount 1).
                        if(activity.convertD(type) > 0){
                            tabPosition.disCount = 1;
                        }
                        tabPosition.netId = netId;
                        tabPosition.pointType = 3;
                        tabPosition.tableCharName = tabType;
                        tabPosition.sqlTabName = selectTabsUtil.sqlName;
                        list.add(tabPosition);
                    }
                }catch (Exception e){}
                activity.mapManager.shpUtil.addTabPoints(list, 3);
                updateShowInfoView(list, 3);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if(activity == null || activity.isFinishing()){
                    return;
                }
                loadFail();
            }
        });
    }

    /**
     * On failure the map layer is cleared with an empty list and kind 0, and the empty list also
     * hides the result panel.
     */
    private void loadFail(){
        activity.loadingProgress.setVisibility(View.GONE);
        activity.makeToast("加载失败");
        // Guarded because a failure can arrive before the map manager or its layer helper exists.
        if(activity.mapManager !=null && activity.mapManager.shpUtil != null){
            activity.mapManager.shpUtil.addTabPoints(new ArrayList<TabPosition>(), 0);
        }
        updateShowInfoView(new ArrayList<TabPosition>(), 0);
    }

    // 更新显示点位信息
    private void updateShowInfoView(List<TabPosition> list, int pointType){
        // An empty result hides the whole panel instead of showing zero counts.
        if(list.size() == 0){
            ll_search_info.setVisibility(View.GONE);
            return;
        }
        ll_search_info.setVisibility(View.VISIBLE);
        // Old rows are cleared first, because each builder below only adds rows.
        ll_point.removeAllViews();

        tv_date.setText(startDate + " 至 " + endDate);
        // Kind 1 selects the per-type breakdown, and kinds 2 and 3 use the table's other name in
        // the title.
        if(pointType == 1){
            ll_point_count.setVisibility(View.VISIBLE);
            tv_point_title.setText("调查点位信息");
            showLand(list);
        }

        if (pointType == 2){
            ll_point_count.setVisibility(View.GONE);
            tv_point_title.setText(selectTabsUtil.tabOtherName + "上报情况");
            showTabLand(list);
        }
        if(pointType == 3){
            ll_point_count.setVisibility(View.GONE);
            tv_point_title.setText(selectTabsUtil.tabOtherName + "上报情况");
            showTabPoint(list);
        }
    }

    /***调查点位的显示***/
    private void showLand(List<TabPosition> list){
        // Hides the total row that `updateShowInfoView` just showed; it comes back only when there
        // is more than one type.
        ll_point_count.setVisibility(View.GONE);
        int totalCount = 0;
        Map<String, Integer> map = new HashMap<>();
        // The longest type name is used as each title's hint, so all rows get the same width.
        String longestName = "";   // 作用来撑起显示的区域

        for (TabPosition tabPosition: list) {
            if(tabPosition.type.length() > longestName.length())
            {longestName= tabPosition.type;}

            // Counts markers per type; `put` overwrites the earlier count for the same key.
            int typeCount = 1;
            if(map.containsKey(tabPosition.type)){
                typeCount = map.get(tabPosition.type) + 1;
                map.remove(typeCount);
            }
            map.put(tabPosition.type, typeCount);
        }

        // Example: types A, A, B give A=2 and B=1, a total of 3, and a typeIndex of 2, so the
        // total row is shown.
        int typeIndex = 0;
        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            typeIndex++;
            String type = iterator.next();
            int count = map.get(type);  // 类型的统计个数
            totalCount += count;

            View view = View.inflate(activity, R.layout.view_point_count, null);
            CardView cardView = view.findViewById(R.id.card_view);
            // Each type row's card takes the color that `ManagerPointUtil` gives for that type
            // name.
            cardView.setCardBackgroundColor(ManagerPointUtil.getColorByPlant(type));

            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_count = view.findViewById(R.id.tv_count);
            TextView tv_unit = view.findViewById(R.id.tv_unit);

            tv_title.setText(type);
            tv_title.setHint(longestName);
            tv_count.setText(String.valueOf(count));
            tv_unit.setText("个");
            ll_point.addView(view);
        }

        // The total is written even when the row stays hidden because only one type was found.
        tv_count.setText(totalCount + "");
        if(typeIndex > 1){
            ll_point_count.setVisibility(View.VISIBLE);
        }
    }

    /***土地上报点***/
    private void showTabLand(List<TabPosition> list){
        // Totals over the aggregated markers; the number of markers is the number of distinct
        // locations.
        int totalCount = 0;
        int disTotalCount  = 0;
        for (TabPosition tabPosition: list) {
            // Example: markers with count/disCount of 3/2 and 1/0 give 2 points, 4 reports and 2
            // occurrences.
            totalCount += tabPosition.count;
            disTotalCount += tabPosition.disCount;
        }

        View view = View.inflate(activity, R.layout.view_point_count, null);
        CardView cardView = view.findViewById(R.id.card_view);
        // The colored card is only for per-type rows, so it is hidden in these summary rows.
        cardView.setVisibility(View.GONE);

        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_count = view.findViewById(R.id.tv_count);
        TextView tv_unit = view.findViewById(R.id.tv_unit);
        tv_title.setText("点位个数");
        tv_count.setText(list.size() + "");
        tv_unit.setText("个");
        ll_point.addView(view);

        View view1 = View.inflate(activity, R.layout.view_point_count, null);
        CardView cardView1 = view1.findViewById(R.id.card_view);
        cardView1.setVisibility(View.GONE);

        TextView tv1_title = view1.findViewById(R.id.tv_title);
        TextView tv1_count = view1.findViewById(R.id.tv_count);
        TextView tv1_unit = view1.findViewById(R.id.tv_unit);
        tv1_title.setText("上报条数");
        tv1_count.setText(totalCount + "");
        tv1_unit.setText("条");
        ll_point.addView(view1);

        View view2 = View.inflate(activity, R.layout.view_point_count, null);
        CardView cardView2 = view2.findViewById(R.id.card_view);
        cardView2.setVisibility(View.GONE);

        TextView tv2_title = view2.findViewById(R.id.tv_title);
        TextView tv2_count = view2.findViewById(R.id.tv_count);
        TextView tv2_unit = view2.findViewById(R.id.tv_unit);
        tv2_title.setText("发生条数");
        // The selected state highlights the occurrence count only when it is above zero.
        tv2_count.setSelected(disTotalCount > 0);
        tv2_count.setText(disTotalCount + "");
        tv2_unit.setText("条");
        ll_point.addView(view2);
    }

    /**
     * Expands the detail area, then sets the icon and the "收起" label that the toggle reads as its
     * state.
     */
    private void open(){
        ll_data_info.setVisibility(View.VISIBLE);
        iv_switch.setImageResource(R.mipmap.icon_to_top);
        tv_switch.setText("收起");
    }

    /**
     * Collapses the detail area and sets the label back to "展开".
     */
    private void close(){
        ll_data_info.setVisibility(View.GONE);
        iv_switch.setImageResource(R.mipmap.icon_to_bottom);
        tv_switch.setText("展开");
    }

    // 点状点的显示
    private void showTabPoint(List<TabPosition> list){
        // Each marker here is one record, so the report total equals the list size.
        int disTotalCount = 0;
        int totalCount = 0;
        for (TabPosition tabPosition: list) {
            totalCount++;
            // disCount is 0 or 1 per record, so this sum is the number of records that occurred.
            disTotalCount += tabPosition.disCount;
        }

        View view = View.inflate(activity, R.layout.view_point_count, null);
        CardView cardView = view.findViewById(R.id.card_view);
        cardView.setVisibility(View.GONE);

        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_count = view.findViewById(R.id.tv_count);
        TextView tv_unit = view.findViewById(R.id.tv_unit);
        tv_title.setText("上报条数");
        tv_count.setText(totalCount + "");
        tv_unit.setText("条");
        ll_point.addView(view);

        // 调查类型为1、2的表不显示发生条数
        if (this.selectTabsUtil == null || selectTabsUtil.surveyType.equals("2") || selectTabsUtil.surveyType.equals("1")) {
            return;
        }

        // The occurrence row is built only for survey types other than 1 and 2.
        View view_1 = View.inflate(activity, R.layout.view_point_count, null);
        CardView cardView_1 = view_1.findViewById(R.id.card_view);
        cardView_1.setVisibility(View.GONE);

        TextView tv_title_1 = view_1.findViewById(R.id.tv_title);
        TextView tv_count_1 = view_1.findViewById(R.id.tv_count);
        TextView tv_unit_1 = view_1.findViewById(R.id.tv_unit);
        tv_title_1.setText("发生条数");
        // Here the highlight goes on the title, while the land summary highlights the count.
        tv_title_1.setSelected(disTotalCount > 0);
        tv_count_1.setText(disTotalCount + "");
        tv_unit_1.setText("条");
        ll_point.addView(view_1);
    }
}
