/*
 * Shows a paged list of survey records that carry photos, filtered by survey table, area, date
 * range and sort order, and lets the user select records and submit them in one batch as not
 * happened or as really happened. initView restores the saved sort order, city code and any
 * filters passed in the Intent. viewLoad, the refresh gestures, search and the sort toggle all go
 * through loadData, which posts the filters to /HappenView/getImageList, turns each returned
 * record into a CheckImage and fills the list that CheckImageAdapter displays. The fragment and
 * the adapter share the list and the adapter's checkMap of selected record ids. Paging depends on
 * pageNum, total, checked and loadedMap. After records are checked they are removed locally, total
 * is lowered, and setResult passes the remaining count back to the host activity. setActivity must
 * be called before the view is built, because buildView and initView read views and Intent extras
 * through that activity.
 */
package com.android.farming.monitor.manage.examine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.DictionaryGroup;
import com.android.farming.entity.MapEntity;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.DictionaryEntity;
import com.android.farming.monitor.manage.examine.entity.CheckImage;
import com.android.farming.monitor.report.help.CheckDataHelper;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.ShowDatePicker;
import com.android.farming.util.StrUtil;
import com.android.farming.util.viewutil.SelctSecondLevelUtil;
import com.bumptech.glide.Glide;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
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

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckImageFragment  extends BaseFragment {
    /**
     * Records currently shown. The same instance is handed to the adapter in initView, so clearing
     * or adding items followed by notifyDataSetChanged updates the screen.
     */
    List<CheckImage> list = new ArrayList<>();
    View rootView;
    RecyclerView recyclerView;
    MaterialRefreshLayout mRefresh;
    ProgressBar loadingProgress;
    ImageView iv_sort;
    TextView tv_sort;
    CheckImageAdapter checkImageAdapter;
    Activity activity;
    /**
     * Table chosen in the type picker or passed as the "tableName" extra. viewLoad, loadData and
     * search refuse to request anything while StrUtil.isNull reports it.
     */
    String tableName="";//服务器表名
    /**
     * Starts from the saved "cityCodeNet". The value 230000 shows the search bar and is sent to
     * the server as an empty cityCode.
     */
    String cityCode="";//统计站编号
    String surveyType="";
    String NetId="";
    /**
     * startTime and endTime are filled only from Intent extras. When startTime is not empty, both
     * override the date picker range in loadData.
     */
    String startTime="";
    String endTime="";
    /**
     * "1" means ascending and is the only value sent to the server. Any other value shows as
     * descending and sends no sortWay.
     */
    String sortWay = "";//排序方式

    TextView tvAllCount,tvTrueCount;//全部，真实
    View llNodata;
    TextView tvNodata;
    LinearLayout llBottom;
    LinearLayout llLoadMore;
    LinearLayout llLoadTab;
    ImageView ivLoadTab;


    final int refresh = 1;
    final int loadMore = 2;
    public int loadType = 1;//1刷新，2加载更多
    /**
     * pageNum holds the page the server last reported as current. total is the server's record
     * count, lowered locally as records are checked. It is -1 before the first load and reset to 0
     * on each refresh.
     */
    int pageNum = 1, pageSize = 12, total = -1;
    /**
     * Set once pageSize * pageNum reaches total, meaning no further pages remain.
     */
    boolean loadEnd = false;
    /**
     * True after rows were removed locally. The next load-more then asks for pageNum again instead
     * of pageNum + 1, and ids already in loadedMap are skipped.
     */
    boolean checked = false;
    /**
     * Record ids already appended since the last refresh. A response record whose id is here is
     * dropped, so re-requesting a page does not duplicate rows.
     */
    Map<String, String> loadedMap = new HashMap<>();//检测是否被加载过
    /**
     * JSON key holding the pest name. It is copied to disName as the first display field and kept
     * out of the generic field list.
     */
    String disField="病虫害名称";

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_check_images, container, false);
        return rootView;
    }

    /**
     * buildView must run first, because initView() uses the views it looks up.
     */
    @Override
    protected void initView(View view) {
        buildView();
        initView();
    }

    /**
     * 执行入口
     */
    @Override
    protected void viewLoad() {
        // Shows a toast when no table is chosen. Otherwise it loads with the current loadType,
        // which defaults to refresh.
        if(StrUtil.isNull(tableName)){
            ((BaseActivity)activity).makeToast("请选择病虫害");
        }else{
            loadingProgress.setVisibility(View.VISIBLE);
            loadData();
        }
    }

    @Override
    protected void refreshLoad() {

    }

    @Override
    protected void initListener() {
    }

    public void setActivity(Activity activity) {
        this.activity = activity;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Tells a caller whether the type picker or the area picker has its selection popup open.
     */
    public boolean selectShowing() {
        if(selectTypeUtil!=null&&selectTypeUtil.selectShowing()){
            return true ;
        }
        if(selectAreaUtil!=null&&selectAreaUtil.selectShowing()){
            return true ;
        }
        return false;
    }

    EditText etStart,etEnd,etType,etArea,etNetid;
    /**
     * Looks up the fragment's views and attaches the shared click listener. The sort indicator and
     * the ll_sort button belong to the activity's layout, not rootView, so activity must already
     * be set.
     */
    private void buildView() {
        etStart=rootView.findViewById(R.id.et_start);
        etEnd=rootView.findViewById(R.id.et_end);

        etType=rootView.findViewById(R.id.et_type);
        etArea=rootView.findViewById(R.id.et_area);
        etNetid=rootView.findViewById(R.id.et_netid);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        loadingProgress = (ProgressBar) rootView.findViewById(R.id.loading_progress);
        tvNodata = rootView.findViewById(R.id.tv_nodata);
        llNodata = rootView.findViewById(R.id.view_nodata);
        mRefresh = (MaterialRefreshLayout) rootView.findViewById(R.id.refresh);
        tvAllCount = rootView.findViewById(R.id.tv_all_count);
        tvTrueCount = rootView.findViewById(R.id.tv_true_count);

        llBottom = rootView.findViewById(R.id.ll_bottom);
        llLoadMore = rootView.findViewById(R.id.ll_load_more);
        ivLoadTab = rootView.findViewById(R.id.iv_load_tab);
        llLoadTab = rootView.findViewById(R.id.ll_load_tab);
        iv_sort = activity.findViewById(R.id.iv_sort);
        tv_sort = activity.findViewById(R.id.tv_sort);


        rootView.findViewById(R.id.et_start).setOnClickListener(listener);
        rootView.findViewById(R.id.et_end).setOnClickListener(listener);

        rootView.findViewById(R.id.et_type).setOnClickListener(listener);
        rootView.findViewById(R.id.et_area).setOnClickListener(listener);
        rootView.findViewById(R.id.et_netid).setOnClickListener(listener);
        rootView.findViewById(R.id.tv_search).setOnClickListener(listener);
        rootView.findViewById(R.id.tv_center).setOnClickListener(listener);
        rootView.findViewById(R.id.iv_select).setOnClickListener(listener);
        rootView.findViewById(R.id.tv_sure).setOnClickListener(listener);
        rootView.findViewById(R.id.tv_no_happen).setOnClickListener(listener);
        rootView.findViewById(R.id.ll_select_all).setOnClickListener(listener);
        activity.findViewById(R.id.ll_sort).setOnClickListener(listener);
    }

    ShowDatePicker showDatePicker ;
    /**
     * Restores the saved sort order and city code, sets up the adapter, the default date range,
     * the refresh listener and both pickers, then applies any filters passed in the Intent.
     */
    private void initView() {
        sortWay=SharedPreUtil.read("sortWay") ;
        iv_sort.setSelected(sortWay.equals("1"));
        tv_sort.setText(sortWay.equals("1")?"升序":"降序");
        cityCode=SharedPreUtil.read("cityCodeNet");
        // Only when the saved code is 230000 is the search bar shown. For any other code it is
        // hidden and the filters come from the Intent or the defaults.
        if(cityCode.equals("230000")){
            rootView.findViewById(R.id.ll_search_view).setVisibility(View.VISIBLE);
        }else{
            rootView.findViewById(R.id.ll_search_view).setVisibility(View.GONE);
        }
        llBottom.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.GONE);
        checkImageAdapter = new CheckImageAdapter(activity, list);
        recyclerView.setAdapter(checkImageAdapter);

        showDatePicker=new ShowDatePicker(activity,1);
        // The picker keeps the full start and end strings for the request. The text fields show
        // them with their first five characters cut off by substring(5).
        List<String> dates=DateTimeTool.getDateList(10) ;
        String start=dates.get(0);
        String end=dates.get(1);
        showDatePicker.searchStart=start ;
        showDatePicker.searchEnd=end ;
        etStart.setText(start.substring(5));
        etEnd.setText(end.substring(5));
        showDatePicker.setDefaultDate(start,end);

        Glide.with(activity).load(R.mipmap.icon_loading).into(ivLoadTab);
        mRefresh.setLoadMore(true);
        // Both gestures first check isLoading. If a request is in flight they just end the
        // gesture, so no second request overlaps it.
        mRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                if (isLoading) {
                    mRefresh.finishRefresh();
                    return;
                }
                loadType = refresh;
                loadData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                if (isLoading) {
                    mRefresh.finishRefreshLoadMore();
                    return;
                }
                loadType = loadMore;
                loadData();
            }

        });
        // On a pick, tableName and surveyType change only if the id differs from the current
        // table. Nothing reloads here; the user has to tap search.
        selectTypeUtil=new SelctSecondLevelUtil(activity,7,"",rootView, new ResultBack() {
            @Override
            public void onResultBack(Object o) {
                String surveyID = selectTypeUtil.dictionaryEntity.keyId;
                etType.setText(selectTypeUtil.dictionaryEntity.keyName);
                if(!tableName.equals(surveyID)){
                    tableName =surveyID;

                    surveyType = selectTypeUtil.dictionaryEntity.type;

                }
            }

        });
        // A result of "1" means a group-level pick, whose keyName is used as the area id.
        // Otherwise the entry's keyId is used. A different area resets the net id filter to "全部"
        // and empty.
        selectAreaUtil=new SelctSecondLevelUtil(activity,2,"1",rootView, new ResultBack() {
            @Override
            public void onResultBack(Object o) {
                String areaId="";
                if( o.toString().equals("1")){
                    areaId = selectAreaUtil.dictionaryGroup.keyName;
                    etArea.setText(selectAreaUtil.dictionaryGroup.typeName);
                }else  {
                    areaId = selectAreaUtil.dictionaryEntity.keyId;
                    etArea.setText(selectAreaUtil.dictionaryEntity.keyName);
                }
                if(!areaId.equals(cityCode)){
                    cityCode = areaId;
                    etNetid.setText("全部");
                    NetId=("");
                }
            }

        });

        // When the Intent carries a table, its filters are restored. A DictionaryEntity is built
        // so that keyName and keyId are available to record parsing and to batch submission, which
        // read them from selectTypeUtil. Without an Intent table, tableName becomes empty rather
        // than null.
        tableName=activity.getIntent().getStringExtra("tableName");
        if(tableName != null){
            surveyType = activity.getIntent().getStringExtra("surveyType");
            NetId = activity.getIntent().getStringExtra("netId");
            startTime = activity.getIntent().getStringExtra("startTime");
            endTime = activity.getIntent().getStringExtra("endTime");
            selectTypeUtil.dictionaryEntity=new DictionaryEntity();
            selectTypeUtil.dictionaryEntity.keyName = activity.getIntent().getStringExtra("typeName");
            selectTypeUtil.dictionaryEntity.keyId = tableName;
        }else{
            tableName="";
        }

    }

    /**
     * 列表全选
     */
    private void selectAll() {
        // Stops early when the cap is already reached or every listed row is already selected.
        if(checkImageAdapter.checkMap.size()>=maxSelect){
            return;
        }
        if(checkImageAdapter.checkMap.size()>=list.size()){
            return;
        }
        for(CheckImage result:list){
            if(checkImageAdapter.checkMap.size()>=maxSelect){
                break;
            }
            if(result.errorData){
                continue;
            }
            if(checkImageAdapter.checkMap.containsKey(result.recordId)){
                continue;
            }else{
                checkImageAdapter.checkMap.put(result.recordId,result.recordId);
            }
        }
        // If every record is flagged, nothing is selected and no toast appears. When the list fits
        // under the cap, the toast says all were selected even if flagged rows were skipped.
        if(checkImageAdapter.checkMap.size()==0){
            return;
        }else if(list.size()>maxSelect){
            ((BaseActivity)activity).makeToast("已选择"+ checkImageAdapter.checkMap.size()+"条数据");
        }else{
            ((BaseActivity)activity).makeToast("已选择全部数据");
        }
        checkImageAdapter.notifyDataSetChanged();
        updateCheckCount();
    }

    /**
     * 更新选中数量显示
     */
    public void updateCheckCount() {
        // Shows the number of selected records, read from the adapter's checkMap.
        tvTrueCount.setText(checkImageAdapter.checkMap.size()+"");
    }

    /**
     * 重置刷新数据
     */
    private void resetRefresh() {
        pageNum = 1;
        total = 0;
        checked = false;
        loadEnd = false;
        loadedMap.clear();
        tvAllCount.setText("0");
        tvTrueCount.setText("0");
        checkImageAdapter.checkMap.clear();
    }

    /**
     * Set at the start of loadData and cleared by the success or failure handler. The refresh
     * gestures and the sort toggle check it.
     */
    boolean isLoading = false;

    /**
     * Builds the filter parameters, works out which page to request, posts the request, and merges
     * the response into list.
     */
    private void loadData() {
        isLoading = true;
        if(StrUtil.isNull(tableName)){
            ((BaseActivity)activity).makeToast("请选择病虫害");
            mRefresh.finishRefreshLoadMore();
            mRefresh.finishRefresh();
            loadingProgress.setVisibility(View.GONE);
            isLoading = false;
            return;
        }
        RequestParams params = new RequestParams();
        params.put("checkState", "0,1");
        // The code 230000 is sent as an empty cityCode. Any other area code is sent unchanged.
        params.put("cityCode", cityCode.equals("230000")?"":cityCode);
        // Date choice: Intent dates come first, then the picker range. If either picker end is
        // empty, the range runs from January 1 of the current year to today.
        if(startTime.equals("")){
            if(!showDatePicker.searchStart.equals("")&&!showDatePicker.searchEnd.equals("")){
                params.put("startTime", showDatePicker.searchStart+" 00:00:00");
                params.put("endTime", showDatePicker.searchEnd+" 23:59:59");
            }else{
                params.put("startTime", DateTimeTool.year.format(new Date())+"-01-01 00:00:00");
                params.put("endTime", DateTimeTool.dfDate.format(new Date())+" 23:59:59");
            }

        }else{
            params.put("startTime", startTime+" 00:00:00");
            params.put("endTime", endTime+" 23:59:59");
        }

        // The net id is sent only when one is set and it is not the "全部" placeholder.
        if(!NetId.equals("")&&!NetId.equals("全部")){
            params.put("netId",NetId);
        }
        params.put("tableName",tableName);
        // A refresh always requests page 1. A load-more requests pageNum + 1, or pageNum again
        // when checked is true. Example: pageNum = 2 and three records were just checked, so the
        // load-more asks for page 2 again and skips ids already in loadedMap.
        int page = 1;
        if (loadType == refresh) {
            resetRefresh();
        } else {
            if (checked) {
                page = pageNum;
            } else {
                page = pageNum + 1;
            }
        }
        params.put("pageNum", page);
        params.put("pageSize", pageSize);
        params.put("townshipNetId", SharedPreUtil.read("NetID"));
        if (sortWay.equals("1")){
            params.put("sortWay",sortWay);
        }

        llLoadMore.setVisibility(View.GONE);
        llNodata.setVisibility(View.GONE);
        // The handler ignores responses that arrive after the activity has finished.
        AsyncHttpClientUtil.postCb("/HappenView/getImageList", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject json) {
                super.onSuccess(i, headers, json);
                if (activity == null || activity.isFinishing()) return;
                loadingProgress.setVisibility(View.GONE);
                List<CheckImage> newList = new ArrayList<>();
                try {
                    JSONObject object = json.getJSONObject("Data");
                    // total and pageNum are replaced by the server's values, which drive both the
                    // page count and the end-of-list test.
                    total = object.getInt("total");
                    pageNum = object.getInt("current");
                    JSONArray array = object.getJSONArray("records");
                    Gson gson = new Gson();
                    for (int j = 0; j < array.length(); j++) {
                        CheckImage picDetail = gson.fromJson(array.getJSONObject(j).toString(), CheckImage.class);
                        picDetail.tableName = tableName;
                        picDetail.typeName = selectTypeUtil.dictionaryEntity.keyName;
                        JSONArray imgArray = array.getJSONObject(j).getJSONArray("imgList");
                        // Records with no images, or already loaded, are skipped before loadedMap
                        // is touched.
                        if (imgArray.length()==0||loadedMap.containsKey(picDetail.recordId)) continue;
                        for (int k = 0; k < imgArray.length(); k++) {
                            // The first image path becomes the cover filepath. netId is
                            // overwritten on each pass, so it ends as the last image's netID.
                            String imgUrl ="" + imgArray.getJSONObject(k).getString("filepath");
                            if(k==0){
                                picDetail.filepath =imgUrl;
                            }
                            picDetail.netId=imgArray.getJSONObject(k).getString("netID");
                            picDetail.imageList.add(imgUrl);
                        }
                        if(array.getJSONObject(j).has(disField)){
                            picDetail.disName = array.getJSONObject(j).getString(disField);
                            picDetail.fieldList.add(new MapEntity("病虫害",picDetail.disName,"1"));
                        }
                        // An isRed value of "true" marks the record errorData, so selectAll skips
                        // it. The isRed string is also passed with every generic field.
                        String isRed="false";
                        if(array.getJSONObject(j).has("isRed")){
                            isRed = array.getJSONObject(j).getString("isRed");
                        }
                        if(isRed.equals("true")){
                            picDetail.errorData=true;
                        }
                        JSONObject object1 = array.getJSONObject(j);
                        Iterator itImg = object1.keys();
                        while (itImg.hasNext()) {
                            String key1 = (String) itImg.next();
                            String value1 = object1.getString(key1);
                            // Skips keys that StrUtil.isLetterOrNumberStart accepts, the pest-name
                            // key, and keys starting with an underscore. Each remaining key is
                            // shown under the name CheckDataHelper.getNameNoUnit returns for it.
                            if (StrUtil.isLetterOrNumberStart(key1)||key1.equals(disField)||key1.startsWith("_")) {
                                continue;
                            }
                            String ickey=CheckDataHelper.getNameNoUnit(key1);
                            picDetail.fieldList.add(new MapEntity(ickey,value1,isRed));
                        }
                        loadedMap.put(picDetail.recordId, picDetail.recordId);
                        newList.add(picDetail);
                    }
                    if ((pageSize * pageNum) >= total) {
                        loadEnd = true;
                    }
                    // On a repeated page after checks that brings nothing new while more pages
                    // remain, checked is cleared and loadData runs again. That run requests
                    // pageNum + 1, and isLoading stays true throughout.
                    if(!loadEnd&&newList.size()==0&&checked){
                        checked = false;
                        loadData();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                checked = false;
                // A refresh replaces the list contents and shows the new total. A load-more
                // appends and then scrolls the list 50 pixels.
                if (loadType == refresh) {
                    tvAllCount.setText(total+"");
                    list.clear();
                    mRefresh.finishRefresh();
                } else {
                    mRefresh.finishRefreshLoadMore();
                    recyclerView.smoothScrollBy(0,50);
                }
                // Load-more stays enabled only while pages remain. Example: pageSize 12, pageNum
                // 3, total 30 gives 36 >= 30, so it is turned off.
                if ((pageSize * pageNum) >= total) {
                    mRefresh.setLoadMore(false);
                    llLoadMore.setVisibility(View.GONE);
                } else {
                    mRefresh.setLoadMore(true);
                    llLoadMore.setVisibility(View.VISIBLE);
                }
                list.addAll(newList);
                checkImageAdapter.notifyDataSetChanged();
                // An empty list shows the no-data view and hides the bottom bar that holds the
                // selection actions.
                if (list.size() == 0) {
                    llNodata.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.GONE);
                } else {
                    llBottom.setVisibility(View.VISIBLE);
                    llNodata.setVisibility(View.GONE);
                }

                isLoading = false;
            }


            @Override
            public void onFailure(int i, Header[] headers, Throwable throwable, JSONObject jsonObject) {
                // Ends both gestures and hides the spinner. The failure toast is skipped while the
                // activity is paused.
                super.onFailure(i, headers, throwable, jsonObject);
                if (activity == null || activity.isFinishing()) return;
                mRefresh.finishRefreshLoadMore();
                mRefresh.finishRefresh();
                loadingProgress.setVisibility(View.GONE);
                if (!((BaseActivity)activity).activityIsPause) {
                    ((BaseActivity)activity).makeToast(activity.getResources().getString(R.string.service_fail));
                }
                isLoading = false;
            }
        });
    }

    /**
     * selectAll stops adding records once checkMap reaches this size.
     */
    int maxSelect = 10;

    /**
     * Returns the remaining total and the table name to the caller as RESULT_OK extras. If no
     * records remain, total <= 0, and the activity finishes.
     */
    private void setResult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("count", total);
        bundle.putSerializable("tableName", tableName);
        intent.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, intent);
        if (total<=0) {
            activity.finish();
        }
    }

    /**
     * A single listener handles every clickable view in the fragment and the activity's sort
     * button, dispatching on the view id.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.et_start:
                case R.id.et_end:
                case R.id.iv_select:
                case R.id.tv_center:
                    showDatePicker.showDialog(etStart,etEnd);
                    break;

                case R.id.et_type:
                    // The first tap fetches the table list through getTableName. Later taps open
                    // the already loaded picker.
                    if (selectTypeUtil.typeList.size()==0){
                        selectTypeUtil.getTableName();
                    }else{
                        selectTypeUtil.showSelect();
                    }
                    break;
                case R.id.et_area:
                    if (areaList.size()>0){
                        selectAreaUtil.showSelect();
                    }else{
                        selectAreaUtil.getAreaForProvince("230000");
                    }
                    break;
                case R.id.et_netid:
                    // A net id can only be chosen after a concrete area has been picked; empty or
                    // 230000 shows a toast instead.
                    if(cityCode.equals("")||cityCode.equals("230000")){
                        ((BaseActivity)activity).makeToast("请选择区县");
                        return;
                    }

                    break;
                // Clears the shown rows at once and forces a page-1 refresh with the current
                // filters.
                case R.id.tv_search://查询
                    if (StrUtil.isNull(tableName)){
                        ((BaseActivity)activity).makeToast("请选择调查表单");
                        return;
                    }
                    loadingProgress.setVisibility(View.VISIBLE);
                    list.clear();
                    checkImageAdapter.notifyDataSetChanged();
                    llNodata.setVisibility(View.GONE);
                    loadType = refresh;
                    pageNum = 1;
                    loadData();
                    break;
                case R.id.ll_sort:
                    // The new order is saved and shown even during a load. If a request is in
                    // flight, the reload is skipped, and the order takes effect on the next load.
                    sortWay=sortWay.equals("1")?"0":"1";
                    SharedPreUtil.save("sortWay",sortWay);
                    iv_sort.setSelected(sortWay.equals("1"));
                    tv_sort.setText(sortWay.equals("1")?"升序":"降序");
                    if (isLoading){
                        return;
                    }
                    loadType = refresh;
                    loadingProgress.setVisibility(View.VISIBLE);
                    loadData();
                    break;
                case R.id.tv_no_happen://未发生
                    // Needs a selection and passes the double-click guard. After confirmation,
                    // BatchCheckUtil submits the selected ids with code "3" and the current table.
                    // Its callback removes those rows through updateBatchCheckCount.
                    if(checkImageAdapter.checkMap.size()==0){
                        ((BaseActivity)activity).makeToast("请选择照片");
                        return;
                    }
                    if (((BaseActivity)activity).isDoubleClick()){
                        return;
                    }
                    ((BaseActivity)activity).showAlertDialog("确认所选的"+checkImageAdapter.checkMap.size()+"条数据为未发生数据？", "确认", R.color.red, new PositiveButtonClick() {
                        @Override
                        public void onClick() {
                            new BatchCheckUtil(activity).submit(checkImageAdapter.checkMap, "3", selectTypeUtil.dictionaryEntity.keyName,
                                    selectTypeUtil.dictionaryEntity.keyId, new ResultBack() {
                                        @Override
                                        public void onResultBack(Object o) {
                                            updateBatchCheckCount();
                                        }
                                    });
                        }
                    });

                    break;
                case R.id.tv_sure://全部真实发生
                    // Same flow as the not-happened action, but it submits the selection with code
                    // "2".
                    if(checkImageAdapter.checkMap.size()==0){
                        ((BaseActivity)activity).makeToast("请选择照片");
                        return;
                    }
                    if (((BaseActivity)activity).isDoubleClick()){
                        return;
                    }
                    ((BaseActivity)activity).showAlertDialog("是否确认所选的"+checkImageAdapter.checkMap.size()+"条数据真实发生？", "确认", R.color.base_color, new PositiveButtonClick() {
                        @Override
                        public void onClick() {
                            new BatchCheckUtil(activity).submit(checkImageAdapter.checkMap, "2", selectTypeUtil.dictionaryEntity.keyName,
                                    selectTypeUtil.dictionaryEntity.keyId, new ResultBack() {
                                        @Override
                                        public void onResultBack(Object o) {
                                            updateBatchCheckCount();
                                        }
                                    });
                        }
                    });

                    break;
                case R.id.ll_select_all://全选
                    selectAll();
                    break;
            }
        }
    };


    ArrayList<DictionaryGroup> areaList=new ArrayList<>();
    SelctSecondLevelUtil selectTypeUtil;
    SelctSecondLevelUtil selectAreaUtil;

    /**
     * 更新检测个数
     */
    public void updateBatchCheckCount() {
        Iterator<Map.Entry<String, String>> it = checkImageAdapter.checkMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            String key = entry.getKey();
            for (int i =0;i<list.size();i++){
                if(list.get(i).recordId.equals(key)){
                    list.remove(i);
                    break;
                }
            }
        }
        checkImageAdapter.notifyDataSetChanged();
        // total must be computed before checkMap is cleared, because the subtraction uses the
        // selection size.
        int count = total- checkImageAdapter.checkMap.size();
        total=count<0?0:count;
        tvAllCount.setText("" + total);
        checked = true;
        checkImageAdapter.checkMap.clear();
        tvTrueCount.setText("" + checkImageAdapter.checkMap.size());
        setResult();
        if(list.size()<10&&total>0&&list.size()<total){
            loadingProgress.setVisibility(View.VISIBLE);
            loadType = refresh;
            pageNum = 1;
            loadData();
        }
    }

    /**
     * 核查并更新数量
     *
     * @param position
     */
    public void refreshData(int position) {
        String key = list.get(position).recordId;
        if (checkImageAdapter.checkMap.containsKey(key)) {
            checkImageAdapter.checkMap.remove(key);
            tvTrueCount.setText("" + checkImageAdapter.checkMap.size());
        }
        list.remove(position);
        checkImageAdapter.notifyDataSetChanged();
        total--;
        tvAllCount.setText("" + total);
        checked = true;
        setResult();
    }
}
