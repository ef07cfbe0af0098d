/*
 * Pages through check-photo records fetched from the server ten at a time, with a filter panel
 * (date range, form type, area, group, sort order) and, for survey type "7", a horizontal strip of
 * disease names. setActivity must run before the view is built, because initView and viewLoad read
 * the activity, tableName, cityCode and surveyType it stores. loadData posts a request, and its
 * success handler turns each new record into a CheckPhotoFragment. initPager or initNextPager then
 * rebuilds the pager, appending a LoadingFragment whose callback asks for the next page.
 * Confirming a record or marking it as not happened removes it through updateButtonView, which
 * sets checked so the next load-more request repeats the current page number. The loading flag and
 * loadedMap, shared across requests, keep calls from overlapping and records from being added
 * twice.
 */
package com.android.farming.monitor.manage.examine;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.R;
import com.android.farming.adapter.UpdatePageAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.fragment.BlankFragment;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.util.SelectMoreUserUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.ShowDatePicker;
import com.android.farming.util.viewutil.SelctSecondLevelUtil;
import com.android.farming.widget.CenterLayoutManager;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckPhotoListFragment extends BaseFragment {

    /**
     * Host activity given through setActivity; every helper uses it as context, and every HTTP
     * callback checks it for null or finishing before touching views.
     */
    Activity activity;
    ViewPager viewpager;
    ProgressBar loadingProgress;
    LinearLayout llButton, llSearchView;
    RecyclerView recyclerViewWorm;
    LinearLayout llViewWarm;
    SelectMoreUserUtil selectMoreUserUtil;
    EditText etStart, etEnd, etNetid, etType, etArea;
    TextView tvSearch;
    TextView tvNodata, tv_area_title;
    View llNodata;
    RelativeLayout rl_area;
    View viewTop;
    CenterLayoutManager centerLayoutManager;
    ImageView iv_sort;
    TextView tv_sort;
    /**
     * "1" means ascending. The value is read from and saved to shared preferences and is only sent
     * to the server when it is "1".
     */
    String sortWay = "";
    //请求进行中
    boolean loading;

    CheckPhotoUtil checkPhotoUtil;
    ShowDatePicker showDatePicker;
    SelctSecondLevelUtil selectTypeUtil;//表单类型
    SelctSecondLevelUtil selectAreaUtil;//县市
    DseasesAdapter dseasesAdapter;

    /**
     * Pages currently in the adapter, in order: one CheckPhotoFragment per dataList entry,
     * followed by a LoadingFragment while more pages remain.
     */
    List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Records now shown; entry i matches pager page i, which is why the button handlers index it
     * directly with tabIndex.
     */
    ArrayList<CheckPhoto> dataList = new ArrayList<>();
    UpdatePageAdapter mViewPagerFragmentAdapter;
    /**
     * Page the buttons act on; onPageScrolled, addView and reduceView update it.
     */
    int tabIndex = 0;
    ShowChangeTabName showChangeTabName;//更改表格名称
    /**
     * Both maps use a record guid as key and value. sureMap is filled when confirm or not-happened
     * succeeds, and updateMap by updateBack.
     */
    Map<String, String> updateMap = new HashMap<>();
    Map<String, String> sureMap = new HashMap<>();

    /**
     * Empty means no form is chosen. A non-empty value at initView hides the whole search panel
     * and fixes the form.
     */
    String tableName = "";
    String cityCode = "";
    View rootView;
    String surveyType = "";

    /**
     * Group filter; an empty value or "全部" means no netId parameter is sent with the list request.
     */
    String NetId = "";


    /**
     * 请求刷新
     */
    final int refresh = 1;
    /**
     * 请求加载更多
     */
    final int loadMore = 2;
    /**
     * 请求加载类型
     */
    public int loadType = refresh;
    //当前页码
    int pageNum = 1;
    //单页的数量
    int pageSize = 10;
    //总条数
    int total = 0;
    /**
     * Set once pageSize times the current page reaches total; while it is true no LoadingFragment
     * is appended.
     */
    boolean loadEnd = false;
    //当前页有记录已被审核移除
    boolean checked = false;
    /**
     * Guids added since the last refresh; a record returned again by a later or repeated page is
     * skipped.
     */
    Map<String, String> loadedMap = new HashMap<>();
    /**
     * Disease names from getOtherDiseaseType, with "全部" inserted at index 0 whenever the list is
     * non-empty.
     */
    ArrayList<String> dseasesList = new ArrayList<>();

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_check_photo_detail_new, container, false);
        return rootView;
    }

    @Override
    protected void initView(View view) {
        // Must come first, because every view field used below is looked up there.
        buildView();
        sortWay = SharedPreUtil.read("sortWay");
        iv_sort.setSelected(sortWay.equals("1"));
        tv_sort.setText(sortWay.equals("1") ? "升序" : "降序");
        // Hidden for now; llButton is handed to each page fragment and LoadingFragment.
        llButton.setVisibility(View.GONE);
        tvNodata.setText("无数据");
        checkPhotoUtil = new CheckPhotoUtil(activity);
        showDatePicker = new ShowDatePicker(activity, 1);
        //查询小组
        selectMoreUserUtil = new SelectMoreUserUtil(activity, new ResultBack() {
            @Override
            public void onResultBack(Object o) {
                //回调小组选择的函数
                etNetid.setText(selectMoreUserUtil.getShowName(1));
            }
        });
        showChangeTabName = new ShowChangeTabName(activity);
        // Falls back to the stored city code when setActivity passed an empty one.
        if (cityCode.equals("")) {
            cityCode = SharedPreUtil.read("cityCode");
        }

        // The area row ends up visible only when cityCode is "230000" and no table was given; a
        // given table hides the whole search panel instead.
        tv_area_title.setVisibility(View.GONE);
        rl_area.setVisibility(View.GONE);

        if (cityCode.equals("230000") && tableName.equals("")) {
            tv_area_title.setVisibility(View.VISIBLE);
            rl_area.setVisibility(View.VISIBLE);
        }

        if (!tableName.equals("")) {
            tvSearch.setVisibility(View.GONE);
            llSearchView.setVisibility(View.GONE);
        } else if (!cityCode.equals("230000")) {
            tv_area_title.setVisibility(View.GONE);
            rl_area.setVisibility(View.GONE);
        }

        // Default range from DateTimeTool.getDateList(10). The full strings go into the picker's
        // search fields, while the boxes show them minus their first five characters.
        List<String> dateList = DateTimeTool.getDateList(10);
        String start = dateList.get(0);
        String end = dateList.get(1);
        showDatePicker.searchStart = start;
        showDatePicker.searchEnd = end;
        etStart.setText(start.substring(5, start.length()));
        etEnd.setText(end.substring(5, end.length()));
        showDatePicker.setDefaultDate(start, end);

        // With a fixed table, the group and date range come from the activity's intent and
        // override the defaults just set.
        if (!tableName.equals("")) {
            NetId = activity.getIntent().getStringExtra("netId");
            showDatePicker.searchStart = activity.getIntent().getStringExtra("startTime");
            showDatePicker.searchEnd = activity.getIntent().getStringExtra("endTime");
        }

        // Form type picker. Choosing a different table stores its survey type and hides the
        // disease strip; choosing the same one changes nothing. No reload happens until search is
        // tapped.
        selectTypeUtil = new SelctSecondLevelUtil(activity, 7, "", rootView, new ResultBack() {
            @Override
            public void onResultBack(Object o) {
                //回调选择的函数
                String tableNameTemp = selectTypeUtil.dictionaryEntity.keyId;
                etType.setText(selectTypeUtil.dictionaryEntity.keyName);

                if (!tableName.equals(tableNameTemp)) {
                    tableName = tableNameTemp;
                    surveyType = selectTypeUtil.dictionaryEntity.type;
                    llViewWarm.setVisibility(View.GONE);
                }
            }
        });
        // Area picker. A callback argument of "1" means a group was picked, and its keyName
        // becomes the city code; otherwise the entry's keyId does. When the code changes, the
        // group filter is reset to "全部" so a group picked under the previous area is not sent.
        selectAreaUtil = new SelctSecondLevelUtil(activity, 3, "1", rootView, new ResultBack() {
            @Override
            public void onResultBack(Object o) {
                String cityCodeTemp = "";
                if (o.toString().equals("1")) {
                    cityCodeTemp = selectAreaUtil.dictionaryGroup.keyName;
                    etArea.setText(selectAreaUtil.dictionaryGroup.typeName);
                } else {
                    cityCodeTemp = selectAreaUtil.dictionaryEntity.keyId;
                    etArea.setText(selectAreaUtil.dictionaryEntity.keyName);
                }

                if (!cityCodeTemp.equals(cityCode)) {
                    cityCode = cityCodeTemp;
                    etNetid.setText("全部");
                    NetId = "";
                }
            }
        });

        // ViewPager raises values below 1 to 1, so one page on each side is still kept alive.
        viewpager.setOffscreenPageLimit(0);
        llViewWarm.setVisibility(View.GONE);
        centerLayoutManager = new CenterLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        recyclerViewWorm.setLayoutManager(centerLayoutManager);
        // Tapping a disease name scrolls it to the centre and reloads from page 1; loadData reads
        // the adapter's selectName to pick the endpoint.
        dseasesAdapter = new DseasesAdapter(activity, dseasesList, new ResultBack() {
            @Override
            public void onResultBack(Object o) {
                int index = (int) o;
                centerLayoutManager.smoothScrollToPosition(recyclerViewWorm, new RecyclerView.State(), index);
                loadType = refresh;
                loadData();
            }
        });
        recyclerViewWorm.setAdapter(dseasesAdapter);

    }

    @Override
    protected void initListener() {

    }

    /**
     * Looks up every view field from rootView and routes all listed clickable ids to the single
     * listener below.
     */
    private void buildView() {
        viewpager = rootView.findViewById(R.id.viewpager);
        loadingProgress = rootView.findViewById(R.id.loading_progress);
        llButton = rootView.findViewById(R.id.ll_button);
        tvSearch = rootView.findViewById(R.id.tv_search);
        etStart = rootView.findViewById(R.id.et_start);
        etEnd = rootView.findViewById(R.id.et_end);
        etNetid = rootView.findViewById(R.id.et_netid);
        etType = rootView.findViewById(R.id.et_type);
        etArea = rootView.findViewById(R.id.et_area);
        tv_area_title = rootView.findViewById(R.id.tv_area_title);
        rl_area = rootView.findViewById(R.id.rl_area);

        llSearchView = rootView.findViewById(R.id.ll_search_view);
        tvNodata = rootView.findViewById(R.id.tv_nodata);
        llNodata = rootView.findViewById(R.id.view_nodata);

        recyclerViewWorm = rootView.findViewById(R.id.recycler_view_worm);
        llViewWarm = rootView.findViewById(R.id.ll_view_warm);

        viewTop = rootView.findViewById(R.id.view_top);
        iv_sort = rootView.findViewById(R.id.iv_sort);
        tv_sort = rootView.findViewById(R.id.tv_sort);


        rootView.findViewById(R.id.btn_update).setOnClickListener(listener);
        rootView.findViewById(R.id.btn_no_happen).setOnClickListener(listener);
        rootView.findViewById(R.id.btn_sure).setOnClickListener(listener);
        rootView.findViewById(R.id.btn_update_tab).setOnClickListener(listener);
        rootView.findViewById(R.id.et_type).setOnClickListener(listener);
        rootView.findViewById(R.id.et_area).setOnClickListener(listener);
        rootView.findViewById(R.id.et_start).setOnClickListener(listener);
        rootView.findViewById(R.id.tv_center).setOnClickListener(listener);
        rootView.findViewById(R.id.et_end).setOnClickListener(listener);
        rootView.findViewById(R.id.iv_select).setOnClickListener(listener);
        rootView.findViewById(R.id.et_netid).setOnClickListener(listener);
        rootView.findViewById(R.id.tv_search).setOnClickListener(listener);
        rootView.findViewById(R.id.ll_sort).setOnClickListener(listener);
    }

    @Override
    protected void viewLoad() {
        // Survey type "7" turns on the disease strip; viewTop is shown only when the area row is
        // hidden.
        if (surveyType != null && surveyType.equals("7")) {
            if (rl_area.getVisibility() == View.GONE) {
                viewTop.setVisibility(View.VISIBLE);
            }
            getOtherDiseaseType();
        } else {
            llViewWarm.setVisibility(View.GONE);
        }
        // With "230000" and no table, no request is made, the spinner is hidden and the user is
        // prompted to pick an area or form.
        if (cityCode.equals("230000") && tableName.equals("")) {
            loadingProgress.setVisibility(View.GONE);
            ((BaseActivity) activity).makeToast("请选择地区或表单");
        } else {
            loadData();
        }
    }

    @Override
    protected void refreshLoad() {

    }

    /**
     * True while either the type picker or the area picker has its selection showing.
     */
    public boolean selectShowing() {
        if (selectTypeUtil != null) {
            if (selectTypeUtil.selectShowing()) {
                return true;
            }
        }
        if (selectAreaUtil != null) {
            if (selectAreaUtil.selectShowing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Closes both pickers; either may still be null if the view was never built.
     */
    public void closeSelect() {
        if (selectTypeUtil != null) {
            selectTypeUtil.close();
        }
        if (selectAreaUtil != null) {
            selectAreaUtil.close();
        }
    }

    /**
     * Must be called before the view is created. A null surveyType becomes "" because later code
     * calls equals on it.
     */
    public void setActivity(Activity activity, String table, String cityCode) {
        this.activity = activity;
        tableName = table;
        this.cityCode = cityCode;
        surveyType = activity.getIntent().getStringExtra("surveyType");
        if (surveyType == null) {
            surveyType = "";
        }
    }

    /**
     * Returns paging state to page 1 and empties every list and map it owns. If an adapter exists,
     * the pager drops to a single blank page while the new request runs.
     */
    private void resetRefresh() {
        pageNum = 1;
        total = 0;
        checked = false;
        loadEnd = false;
        loadedMap.clear();
        tabIndex = 0;
        mFragmentList.clear();
        dataList.clear();
        llButton.setVisibility(View.GONE);
        if (mViewPagerFragmentAdapter != null) {
            mViewPagerFragmentAdapter.delAllPage();
            BlankFragment fragment = new BlankFragment();
            mFragmentList.add(fragment);
            mViewPagerFragmentAdapter.addPage(new BlankFragment());
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Same rule as viewLoad: without a table, a specific city other than "230000" is required.
        if (tableName.equals("")) {
            if (cityCode.equals("") || cityCode.equals("230000")) {
                ((BaseActivity) activity).makeToast("请选择地区或表单");
                return;
            }
        }
        // Drops calls made while a request is in flight; both callbacks clear the flag.
        if (loading) {
            return;
        }
        RequestParams requestParams = new RequestParams();
        // "230000" is sent as an empty cityCode.
        if (cityCode.equals("230000")) {
            requestParams.put("cityCode", "");
        } else {
            requestParams.put("cityCode", cityCode);
        }

        requestParams.put("myCityCode", SharedPreUtil.read("cityCode"));
        requestParams.put("tableName", tableName);

        requestParams.put("checkState", "0,1");
        // A refresh starts at page 1. Load-more asks for the next page, but if a record was
        // removed since (checked) it repeats the current page number; records already seen there
        // are then dropped by loadedMap.
        int start = 1;
        if (loadType == refresh) {
            loadingProgress.setVisibility(View.VISIBLE);
            resetRefresh();

        } else {
            start = (checked) ? pageNum : (pageNum + 1);
        }
        requestParams.put("pageNum", start);
        requestParams.put("pageSize", pageSize);
        // The group comes from the multi-select helper when the search panel is shown; with a
        // fixed table the intent value is kept unless it is null.
        if (llSearchView.getVisibility() == View.VISIBLE || NetId == null) {
            NetId = selectMoreUserUtil.getNetIds();
        }
        if (!NetId.equals("") && !NetId.equals("全部")) {
            requestParams.put("netId", NetId);
        }
        // Without a chosen range, the query spans from January 1 of the current year to the end of
        // today.
        if (showDatePicker.searchStart.equals("") || showDatePicker.searchEnd.equals("")) {
            requestParams.put("startTime", DateTimeTool.year.format(new Date()) + "-01-01 00:00:00");
            requestParams.put("endTime", DateTimeTool.dfDate.format(new Date()) + " 23:59:59");
        } else {
            requestParams.put("startTime", showDatePicker.searchStart + " 00:00:00");
            requestParams.put("endTime", showDatePicker.searchEnd + " 23:59:59");
        }
        llNodata.setVisibility(View.GONE);
        String url = "/HappenView/tbUploadRecordBackListForPage";
        // The disease endpoint is used only for survey type "7" with one specific disease
        // selected; otherwise the general list endpoint is used.
        if (surveyType.equals(7 + "") && !dseasesAdapter.selectName.equals("全部")) {
            url = "/HappenView/getOtherDiseaseData";
            requestParams.put("diseaseName", dseasesAdapter.selectName);
        }
        requestParams.put("townshipNetId", SharedPreUtil.read("NetID"));
        if (sortWay.equals("1")) {
            requestParams.put("sortWay", sortWay);
        }
        loading = true;
        AsyncHttpClientUtil.postCb(url, requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                loading = false;
                loadingProgress.setVisibility(View.GONE);
                ArrayList<CheckPhoto> newList = new ArrayList<>();
                List<Fragment> list = new ArrayList<>();
                try {
                    JSONObject data = response.getJSONObject("Data");
                    // Both total and the current page number are taken from the response, so
                    // pageNum follows what the server reports.
                    total = data.getInt("total");
                    pageNum = data.getInt("current");
                    JSONArray arr = data.getJSONArray("records");
                    for (int i = 0; i < arr.length(); i++) {
                        CheckPhoto info = new CheckPhoto();
                        JSONObject object = arr.getJSONObject(i);
                        info.photoInfo.RecordID = object.getString("guid");
                        // Duplicates are skipped, but i still advances, so num counts positions in
                        // the server page.
                        if (loadedMap.containsKey(info.photoInfo.RecordID)) {
                            continue;
                        } else {
                            loadedMap.put(info.photoInfo.RecordID, info.photoInfo.RecordID);
                        }
                        info.photoInfo.NetId = object.getString("netId");
                        // Records without their own tableName inherit the one being queried.
                        if (object.has("tableName")) {
                            info.photoInfo.TableName = object.getString("tableName");
                        } else {
                            info.photoInfo.TableName = tableName;
                        }
                        info.photoInfo.type = object.getString("type");
                        info.photoInfo.typeName = object.getString("typeName");
                        info.photoInfo.uploadTime = object.getString("uploadTime");
                        info.fragment = new CheckPhotoFragment();
                        info.fragment.setActivity(activity, llButton);
                        // Overall position of the record; for example page 2, i = 3 with pageSize
                        // 10 gives (2 - 1) * 10 + 3 = 13.
                        int num = (pageNum - 1) * pageSize + i;
                        info.fragment.setData(info.photoInfo, num, total);
                        list.add(info.fragment);
                        newList.add(info);
                    }

                    // For example, total 25 on page 3 gives 30 >= 25, so this is the last page.
                    if ((pageSize * pageNum) >= total) {
                        loadEnd = true;
                    }
                    // A repeated page that held only records already seen, with more still on the
                    // server: checked is cleared and loadData runs again, now asking for pageNum +
                    // 1. It can proceed because loading was already cleared above.
                    if (!loadEnd && newList.size() == 0 && checked) {
                        checked = false;
                        loadData();
                        return;
                    }

                    // Nothing new: a refresh shows the no-data view, while load-more tells the
                    // trailing LoadingFragment, or toasts if there is none.
                    if (newList.size() == 0) {
                        if (loadType == refresh) {
                            llNodata.setVisibility(View.VISIBLE);
                        } else {
                            int index = mFragmentList.size() - 1;
                            if (mFragmentList.size() > 0 && mFragmentList.get(index) instanceof LoadingFragment) {
                                LoadingFragment loadingFragment = (LoadingFragment) mFragmentList.get(index);
                                loadingFragment.loadNoData();
                            } else {
                                ((BaseActivity) activity).makeToast("无更多数据");
                            }
                        }
                        return;
                    }

                    if (loadType == refresh) {
                        initPager(newList);
                    } else {
                        initNextPager(newList);
                    }
                } catch (Exception e) {
                    if (loadType == loadMore) {
                        int index = mFragmentList.size() - 1;
                        if (mFragmentList.size() > 0 && mFragmentList.get(index) instanceof LoadingFragment) {
                            LoadingFragment loadingFragment = (LoadingFragment) mFragmentList.get(index);
                            loadingFragment.loadFail();
                            return;
                        }
                    }
                    ((BaseActivity) activity).makeToast("加载失败");
                }
                // A processed page means the pending repeat is done.
                checked = false;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                loading = false;

                loadingProgress.setVisibility(View.GONE);

                // Same LoadingFragment handling as a parse error. The toast appears only while the
                // activity is not paused and this fragment is visible.
                if (loadType == loadMore) {
                    int index = mFragmentList.size() - 1;
                    if (mFragmentList.size() > 0 && mFragmentList.get(index) instanceof LoadingFragment) {
                        LoadingFragment loadingFragment = (LoadingFragment) mFragmentList.get(index);
                        loadingFragment.loadFail();
                        return;
                    }
                }
                if (!((BaseActivity) activity).activityIsPause && isVisible) {
                    ((BaseActivity) activity).makeToast(activity.getResources().getString(R.string.service_fail));
                }
            }
        });
    }


    /**
     * After resetRefresh dataList is empty, so it ends up holding just this page. The adapter is
     * created on the first call; later calls replace all its pages.
     */
    private void initPager(ArrayList<CheckPhoto> array) {
        dataList.addAll(array);

        mFragmentList.clear();

        for (int i = 0; i < dataList.size(); i++) {
            mFragmentList.add(dataList.get(i).fragment);
        }

        if (mViewPagerFragmentAdapter == null) {
            mViewPagerFragmentAdapter = new UpdatePageAdapter(getChildFragmentManager(), mFragmentList);
            viewpager.setAdapter(mViewPagerFragmentAdapter);
        } else {
            mViewPagerFragmentAdapter.delAllPage();
            for (Fragment fragment : mFragmentList) {
                mViewPagerFragmentAdapter.addPage(fragment);
            }
        }

        if (!loadEnd) {
            LoadingFragment loadingFragment = new LoadingFragment();
            loadingFragment.setBack(activity, llButton, loadResultBack);
            mFragmentList.add(loadingFragment);
            mViewPagerFragmentAdapter.addPage(loadingFragment);
        }
        viewpager.addOnPageChangeListener(pageChangeListener);

    }


    /**
     * Every page is rebuilt with a fresh CheckPhotoFragment so each shows its current index and
     * total. The pager then jumps to the first newly added record.
     */
    private void initNextPager(ArrayList<CheckPhoto> array) {
        int position = dataList.size();
        dataList.addAll(array);
        mFragmentList.clear();
        mViewPagerFragmentAdapter.delAllPage();
        for (int i = 0; i < dataList.size(); i++) {
            CheckPhotoFragment fragment = new CheckPhotoFragment();
            fragment.setActivity(activity, llButton);
            fragment.setData(dataList.get(i).photoInfo, i, total);
            dataList.get(i).fragment = fragment;
            mFragmentList.add(fragment);
            mViewPagerFragmentAdapter.addPage(fragment);
        }

        if (position > 0 && position < dataList.size()) {
            viewpager.setCurrentItem(position);
        }
        if (!loadEnd) {
            LoadingFragment loadingFragment = new LoadingFragment();
            loadingFragment.setBack(activity, llButton, loadResultBack);
            mFragmentList.add(loadingFragment);
            mViewPagerFragmentAdapter.addPage(loadingFragment);
        }
        viewpager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Tracks the page being dragged from, so tabIndex follows the page on screen.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            tabIndex = position;
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Records the guid, then removes the current record exactly as a confirm does.
     */
    public void updateBack(String guid) {
        if (!updateMap.containsKey(guid)) {
            updateMap.put(guid, guid);
        }
        updateButtonView(tabIndex);
    }

    /**
     * Removes dataList[index], decrements total and rebuilds all pages so numbering stays
     * continuous. Removing the last item steps back one; for example, with 3 records and index 2,
     * 2 remain and the pager shows index 1. If nothing is left and loadEnd is set, only a blank
     * page remains and the buttons are hidden.
     */
    private void updateButtonView(int index) {
        mFragmentList.clear();
        //动态添加与移除viewpager数据及界面的核心代码
        checked = true;
        if (dataList.size() > 0) {
            dataList.remove(index);
        }
        if (dataList.size() == 0 && loadEnd) {
            mViewPagerFragmentAdapter.delAllPage();
            BlankFragment fragment = new BlankFragment();
            mFragmentList.add(fragment);
            mViewPagerFragmentAdapter.addPage(new BlankFragment());
            llButton.setVisibility(View.GONE);
            return;
        }
        total--;
        for (int i = 0; i < dataList.size(); i++) {
            CheckPhotoFragment fragment = new CheckPhotoFragment();
            fragment.setActivity(activity, llButton);
            fragment.setData(dataList.get(i).photoInfo, i, total);
            dataList.get(i).fragment = fragment;
            mFragmentList.add(fragment);
        }

        mViewPagerFragmentAdapter.delAllPage();
        for (Fragment fragment : mFragmentList) {
            mViewPagerFragmentAdapter.addPage(fragment);
        }

        if (index > 0 && index == dataList.size()) {
            index--;
        }

        if (index < dataList.size()) {
            viewpager.setCurrentItem(index);
        }
        if (!loadEnd) {
            LoadingFragment loadingFragment = new LoadingFragment();
            loadingFragment.setBack(activity, llButton, loadResultBack);
            mFragmentList.add(loadingFragment);
            mViewPagerFragmentAdapter.addPage(loadingFragment);
        }
        viewpager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Step the pager by one page and keep tabIndex in step; ViewPager clamps the item it shows to
     * its page range.
     */
    public void reduceView() {
        tabIndex--;
        viewpager.setCurrentItem(tabIndex);
    }

    public void addView() {
        tabIndex++;
        viewpager.setCurrentItem(tabIndex);
    }

    /**
     * Given to each LoadingFragment; reaching it requests the next page.
     */
    ResultBack loadResultBack = new ResultBack() {
        @Override
        public void onResultBack(Object o) {
            loadType = loadMore;
            loadData();
        }
    };

    /**
     * 按钮点击事件监听
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_update://修改
                    // Each record action uses dataList.get(tabIndex), the page currently shown.
                    checkPhotoUtil.seletType(dataList.get(tabIndex).photoInfo);
                    break;
                case R.id.btn_no_happen://未发生
                    // A result of "1" means success: the guid goes into sureMap and the page is
                    // removed; anything else shows a toast.
                    checkPhotoUtil.showNoHappenDialog(dataList.get(tabIndex).photoInfo, new ResultBack() {
                        @Override
                        public void onResultBack(Object o) {
                            ((BaseActivity) activity).dismissDialog();
                            String guid = dataList.get(tabIndex).photoInfo.RecordID;
                            if (o.equals("1")) {
                                if (!sureMap.containsKey(guid)) {
                                    sureMap.put(guid, guid);
                                }
                                updateButtonView(tabIndex);
                            } else {
                                ((BaseActivity) activity).makeToast("请求失败");
                            }
                        }
                    });
                    break;
                case R.id.btn_sure://确认发生
                    ((BaseActivity) activity).showAlertDialog("确认病虫害真实发生?", "确认", R.color.base_color, new PositiveButtonClick() {
                        @Override
                        public void onClick() {
                            ((BaseActivity) activity).showDialog("请稍后...");
                            checkPhotoUtil.sureHappen(dataList.get(tabIndex).photoInfo.RecordID, dataList.get(tabIndex).photoInfo.TableName, new ResultBack() {
                                @Override
                                public void onResultBack(Object o) {

                                    ((BaseActivity) activity).dismissDialog();

                                    String guid = dataList.get(tabIndex).photoInfo.RecordID;
                                    if (o.equals("1")) {
                                        if (!sureMap.containsKey(guid)) {
                                            sureMap.put(guid, guid);
                                        }
                                        updateButtonView(tabIndex);
                                    } else {
                                        ((BaseActivity) activity).makeToast("请求失败");
                                    }
                                }
                            });
                        }
                    });
                    break;
                case R.id.et_start:
                case R.id.et_end:
                case R.id.tv_center:
                case R.id.iv_select:
                    showDatePicker.showDialog(etStart, etEnd);
                    break;
                // There is no break: after toggling and saving the order, control falls into the
                // search case so the list reloads in the new order.
                case R.id.ll_sort:
                    sortWay = sortWay.equals("1") ? "0" : "1";
                    SharedPreUtil.save("sortWay", sortWay);
                    iv_sort.setSelected(sortWay.equals("1"));
                    tv_sort.setText(sortWay.equals("1") ? "升序" : "降序");
                case R.id.tv_search:
                    //搜索按钮
                    loadType = refresh;
                    // A search resets the disease filter to "全部", so loadData uses the general
                    // list endpoint, and refetches names for survey type 7.
                    dseasesList.clear();
                    dseasesAdapter.selectName = "全部";
                    dseasesAdapter.notifyDataSetChanged();
                    if (surveyType.equals("7")) {
                        getOtherDiseaseType();
                    } else {
                        llViewWarm.setVisibility(View.GONE);
                    }
                    // Skips the reload while a refresh spinner is showing.
                    if (loadingProgress.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    loadData();
                    break;
                case R.id.btn_update_tab://更名
                    showChangeTabName.showList(dataList.get(tabIndex).photoInfo);
                    break;
                case R.id.et_type://复查表种
                    // The first tap fetches the type list; later taps just show it.
                    if (selectTypeUtil.typeList.size() == 0) {
                        selectTypeUtil.getTableName();
                    } else {
                        selectTypeUtil.showSelect();
                    }
                    break;
                case R.id.et_area://县市
                    // The area list is fetched for "230000" on the first tap and shown directly
                    // afterwards.
                    if (selectAreaUtil.typeList.size() > 0) {
                        selectAreaUtil.showSelect();
                        return;
                    }
                    selectAreaUtil.getAreaForProvince("230000");
                    break;
                case R.id.et_netid://小组
                    // A group can only be chosen once a specific area is set.
                    if (cityCode.equals("") || cityCode.equals("230000")) {
                        ((BaseActivity) activity).makeToast("请选择区县");
                        return;
                    }
                    selectMoreUserUtil.showSelect();
                    break;
            }
        }
    };

    /**
     * Fetches disease names for the current table, area, group and date range, using the same date
     * fallback as loadData. Names are appended to dseasesList, so callers clear it first, as the
     * search handler does.
     */
    private void getOtherDiseaseType() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("cityCode", cityCode);
        requestParams.put("tableName", tableName);
        if (!NetId.equals("") && !NetId.equals("全部")) {
            requestParams.put("netId", NetId);
        } else {
            requestParams.put("netId", "");
        }
        if (showDatePicker.searchStart.equals("") || showDatePicker.searchEnd.equals("")) {
            requestParams.put("startTime", DateTimeTool.year.format(new Date()) + "-01-01 00:00:00");
            requestParams.put("endTime", DateTimeTool.dfDate.format(new Date()) + " 23:59:59");
        } else {
            requestParams.put("startTime", showDatePicker.searchStart + " 00:00:00");
            requestParams.put("endTime", showDatePicker.searchEnd + " 23:59:59");
        }
        AsyncHttpClientUtil.postCb("/HappenView/getOtherDiseaseType", requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                try {
                    // A parse failure is only logged; names read before it stay in the list.
                    JSONArray array = response.getJSONArray("Data");
                    for (int i = 0; i < array.length(); i++) {
                        dseasesList.add(array.getString(i));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The strip appears only when at least one name came back, with "全部" placed first.
                // Request failures leave the strip hidden.
                if (dseasesList.size() > 0) {
                    dseasesList.add(0, "全部");
                    llViewWarm.setVisibility(View.VISIBLE);
                    dseasesAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
