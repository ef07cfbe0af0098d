/*
 * Drives a statistics query screen with two tabs: a paged list of per-table record counts from
 * findCeBaoCountryAllNew, and an unpaged list of users who have not reported, from notReportNet.
 * Filter values (date range, survey table, user type, happened flag, chosen users) sit in fields
 * and edit texts and are read only when a request is built, so changing a filter does nothing
 * until Search or a reload. Record loads share page, total, loadType and the loading and reload
 * flags, so at most one record request is in flight, and a refresh asked for meanwhile is replayed
 * after the reply. refreshSubmit and refreshNoSubmit mark which tab must be fetched again when it
 * is next shown.
 */
package com.android.farming.monitor.manage.dataquery.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.farming.R;
import com.android.farming.databinding.ViewTabFragmentBinding;
import com.android.farming.fragment.BaseBindingFragment;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.TabRecordActivity;
import com.android.farming.monitor.entity.CountrySum;
import com.android.farming.monitor.entity.DictionaryEntity;
import com.android.farming.monitor.entity.MyUser;
import com.android.farming.monitor.entity.TabReocrdInfo;
import com.android.farming.monitor.manage.dataquery.StatisticsActivity;
import com.android.farming.monitor.manage.manahelp.AllMoreAdapter;
import com.android.farming.monitor.manage.manahelp.UnRepoertUserAdapter;
import com.android.farming.monitor.util.SelectMoreUserUtil;
import com.android.farming.monitor.util.SelectTabsUtil;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.bumptech.glide.Glide;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabSelectFragment extends BaseBindingFragment<ViewTabFragmentBinding> {
    /**
     * Host screen that supplies toasts, the date format used by Search and the double-click guard;
     * callbacks check it so that replies arriving after it finishes are dropped.
     */
    StatisticsActivity activity;
    DateTimeTool dateTimeTool;
    SelectTabsUtil selectTabsUtil;//农林业分类
    SelectMoreUserUtil selectMoreUserUtil;
    UnRepoertUserAdapter unRepoertUserAdapter;
    AlertDialogUtil alertDialogUtil;
    String isHappen = "";//是否发生：全部为空，已发生为1
    /**
     * Choices for the happened dialog and the user-type dialog, filled once in initView; the
     * chosen keyId is the value sent to the server.
     */
    ArrayList<DictionaryEntity> happenList = new ArrayList<>();
    ArrayList<DictionaryEntity> userTypeList = new ArrayList<>();
//记录
    private List<CountrySum> list = new ArrayList<>();
    /**
     * Not-reported users, filled by loadNotReportNet, which only appends, so the list is emptied
     * beforehand by clear() or is still empty from startup.
     */
    private List<MyUser> userList = new ArrayList<>();

    public String startDate="",endDate="";//开始结束时间
    /**
     * page counts the record pages already shown, size is sent as pageSize, and loadType says
     * whether the next record request replaces the list (refresh) or appends to it (loadMore).
     */
    private int page = 1, size = 15, loadType = 1;
    private final int refresh = 1, loadMore = 2;
    /**
     * loading is true while a record request is out; reload records that loadData was called
     * during it, so reloadIfAsked can run one refresh afterwards.
     */
    boolean loading, reload;
    /**
     * Total record count from the last successful reply, compared with page * size to decide
     * whether more pages exist.
     */
    int total = 0;
    /**
     * Starts at -1 so the first initTab(1) is not skipped by its same-index check; 1 is the
     * records tab and 2 the not-reported tab.
     */
    int typeIndex=-1;//当前类型下标
    String nuserType="1";//默认选中植保员  DictionaryEntity(keyName=植保员, keyId=1)，DictionaryEntity(keyName=植保站, keyId=3)
    private AllMoreAdapter allMoreAdapter;//记录
    /**
     * True means that tab's data is stale and must be fetched the next time its tab is clicked;
     * clear() sets both and each loader resets its own.
     */
    boolean refreshSubmit = true, refreshNoSubmit = true;


    @Override
    protected ViewTabFragmentBinding onCreateViewBinding(final LayoutInflater inflater, final ViewGroup container) {
        return ViewTabFragmentBinding.inflate(inflater, container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_tab_fragment, container, false);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(View rootView) {
        initView();
    }

    @Override
    protected void viewLoad() {
        // loadType starts as refresh, so this first call fetches page 1 with the default range set
        // up in initView.
        loadData();
    }

    private void initView() {
        getBinding().tvType1.setSelected(true);
        getBinding(). llLoadMore.setVisibility(View.GONE);
        // Index 0 is the start and index 1 the end; both are written into the edit texts because
        // every load rereads the texts rather than these fields.
        List<String> cycleTimesByRole = DateTimeTool.getCycleTimesByRole();
        startDate = cycleTimesByRole.get(0);
        endDate = cycleTimesByRole.get(1);

        getBinding().etStart.setText(startDate);
        getBinding().etEnd.setText(endDate);
        if (SharedPreUtil.read("nUserType").equals("5")) {
            //用户类型为5时不显示用户类型选择
            getBinding().tvRole.setVisibility(View.GONE);
            getBinding().rlUserType.setVisibility(View.GONE);
            getBinding().tvWidth.setVisibility(View.GONE);
        }
        Glide.with(activity).load(R.mipmap.icon_loading).into(getBinding().ivLoadTab);

        dateTimeTool = new DateTimeTool(activity);
        alertDialogUtil=new AlertDialogUtil(activity);
        selectTabsUtil = new SelectTabsUtil(activity, true,SelectTabsUtil.allTab);
        // The callback only updates the label; the netIds picked here take effect at the next
        // Search or load.
        selectMoreUserUtil = new SelectMoreUserUtil(activity, new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                //选择人员结束
                getBinding().etUser.setText(selectMoreUserUtil.getShowName(1));
            }
        });
        unRepoertUserAdapter = new UnRepoertUserAdapter(activity, userList);
        getBinding().recyclerViewNosubmit.setAdapter(unRepoertUserAdapter);

        //记录
        allMoreAdapter = new AllMoreAdapter(activity, list, new ItemClick() {
            @Override
            public void onItemClick(int pos) {
                // Ignores rapid repeated taps so that only one detail screen is started.
                if (activity.isDoubleClick()) return;
                // The detail screen gets the row's sqlName as tableName and TableName as typeName,
                // plus the dates from the most recent load and the current isHappen value.
                TabReocrdInfo info = new TabReocrdInfo();
                info.tableName = list.get(pos).sqlName;
                info.typeName = list.get(pos).TableName;
                Intent intent = new Intent();
                intent.setClass(activity, TabRecordActivity.class);
                intent.putExtra("TabReocrdInfo", info);
                intent.putExtra("startTime", startDate);
                intent.putExtra("endTime", endDate);
                intent.putExtra("netid", list.get(pos).NetID);
                intent.putExtra("isHappen", isHappen);
                startActivityForResult(intent, 1001);
            }
        });
        getBinding().recyclerView.setAdapter(allMoreAdapter);
        // In both lists a keyId of "" stands for 全部; for the user type it blocks opening the user
        // picker.
        happenList.add(new DictionaryEntity("全部", ""));
        happenList.add(new DictionaryEntity("已发生", "1"));

        userTypeList.add(new DictionaryEntity("全部", ""));
        userTypeList.add(new DictionaryEntity("植保员", "1"));
        userTypeList.add(new DictionaryEntity("植保站", "3"));

        getBinding().refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // finishRefresh is called at once so the pull indicator does not wait for the
                // network; loadData shows loadingProgress for the refresh instead.
                loadType = refresh;
                getBinding().refresh.finishRefresh();
                loadData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The not-reported list on tab 2 is not paged, and a page cannot be asked while a
                // request runs, so pulling up then only ends the gesture.
                if (typeIndex == 2 || loading) {
                    getBinding().refresh.finishRefreshLoadMore();
                    return;
                }
                loadType = loadMore;
                loadData();
            }
        });
        // Runs after the adapters are set up; shows the records view and hides the not-reported
        // view.
        initTab(1);

        // All filter and tab views share one listener, which dispatches on the view id.
        getBinding(). rlStart.setOnClickListener(listener);
        getBinding().rlEnd.setOnClickListener(listener);
        getBinding(). etUser.setOnClickListener(listener);
        getBinding().etPlant.setOnClickListener(listener);
        getBinding().etUserType.setOnClickListener(listener);
        getBinding().etHappen.setOnClickListener(listener);
        getBinding().btnSearch.setOnClickListener(listener);
        getBinding().tvType1.setOnClickListener(listener);
        getBinding().tvType2.setOnClickListener(listener);
        getBinding().etStart.setOnClickListener(listener);
        getBinding().etEnd.setOnClickListener(listener);
    }

    /**
     * Must be called before the view is initialized, since initView passes activity to Glide and
     * to every helper constructor.
     */
    public void setActivity(StatisticsActivity activity) {
        this.activity = activity;
    }

    //清空数据并切换到记录
    private void clear() {
        refreshSubmit = true;//记录标记
        refreshNoSubmit = true;
        list.clear();
        allMoreAdapter.notifyDataSetChanged();
        userList.clear();
        unRepoertUserAdapter.notifyDataSetChanged();
        // With specific users chosen, the tab bar is hidden and tab 1 is forced, so a search for
        // chosen users fetches only records.
        if (!selectMoreUserUtil.getNetIds().equals("")) {
            getBinding().llType.setVisibility(View.GONE);
            initTab(1);
        } else {
            getBinding().llType.setVisibility(View.VISIBLE);
        }
    }

    void initTab(int index) {
        if (typeIndex == index) return;
        typeIndex = index;
        getBinding().tvType1.setSelected(typeIndex == 1);
        getBinding().tvType2.setSelected(typeIndex == 2);
        getBinding().viewSubmit.setVisibility(typeIndex == 1 ? View.VISIBLE : View.GONE);
        getBinding().viewNosubmit.setVisibility(typeIndex == 2 ? View.VISIBLE : View.GONE);
        getBinding().llLoadMore.setVisibility(View.GONE);
        //记录时区分有没有加载完，要提示加载更多
        if (typeIndex == 1 && list.size() > 0 && page * size < total) {
            getBinding().llLoadMore.setVisibility(View.VISIBLE);
        }
    }

    //加载记录
    private void loadData() {
        // Only one record request runs at a time; a refresh asked meanwhile runs after its reply.
        // The flag is cleared in both callbacks, but only after the activity check, so a reply
        // that arrives after the activity is gone leaves it set.
        if (loading) {
            reload = true;
            return;
        }
        // loadType is a shared field that onRefresh, Search or reloadIfAsked may set while this
        // request is out, so this request's type is kept here and written back in the callbacks
        // before the reply is applied.
        final int requestType = loadType;
        if (loadType == refresh) {
            getBinding().llLoadMore.setVisibility(View.GONE);
        }
        // Dates are reread from the text fields on every load, so a newly picked date applies only
        // from the next request.
        startDate = getBinding(). etStart.getText().toString().trim();
        endDate = getBinding().etEnd.getText().toString().trim();
        // The year test is a substring match of the formatted current year against the start date
        // text; if it fails, the not-reported tab is hidden and tab 1 forced.
        if (nuserType.equals("1") && startDate.contains(DateTimeTool.year.format(new Date()))) {
            //1：植保员，当前为今年，显示Tab
            getBinding().llType.setVisibility(View.VISIBLE);
        } else {
            //不是植保员发生情况为空记录，时间不为今年发生情况为空记录
            getBinding().llType.setVisibility(View.GONE);
            initTab(1);
        }
        RequestParams params = new RequestParams();
        params.put("cityCode", SharedPreUtil.read("cityCodeNet"));
        params.put("endTime", endDate + " 23:59:59");
        params.put("nUserType", nuserType);
        params.put("startTime", startDate + " 00:00:00");
        params.put("userNetID", selectMoreUserUtil.getNetIds());
        params.put("isHappen", isHappen);
        // Refresh always asks for page 1; load-more asks for the page after the last one shown,
        // e.g. page 2 after one page of 15 rows.
        params.put("pageNum", (loadType == refresh) ? 1 : page + 1);
        params.put("pageSize", size);
        params.put("tableName", selectTabsUtil.sqlName);//执行调查表名称
        params.put("netId", SharedPreUtil.read("NetID"));
        if (loadType == refresh) {
            getBinding().loadingProgress.setVisibility(View.VISIBLE);
        }
        refreshSubmit = false;//标记已加载
        loading = true;
        AsyncHttpClientUtil.postCb("/PestCeBaoAdmin/findCeBaoCountryAllNew", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (activity == null || activity.isFinishing()) return;
                loading = false;
                // Restores this request's type, which the page update and addLoadData below read.
                loadType = requestType;
                try {
                    List<CountrySum> groupList = new ArrayList<>();
                    String data= response.getString("Data");
                    JSONObject jsonObject=new JSONObject(data);
                    total = jsonObject.getInt("total");
                    JSONArray reorder = jsonObject.getJSONArray("records");

                    Gson g = new Gson();
                    // page changes only on a parsed success, so a failed load-more asks for the
                    // same page again next time.
                    if (loadType == refresh) {
                        page = 1;
                    } else {
                        page++;
                    }
                    // Each record is turned back into a string and parsed by Gson into CountrySum;
                    // a JSONException at any step skips addLoadData, but the progress is still
                    // hidden and a pending refresh still replayed.
                    for (int i = 0; i < reorder.length(); i++) {
                        groupList.add(g.fromJson(reorder.getJSONObject(i).toString(), CountrySum.class));
                    }
                    addLoadData(groupList);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                // Checked again because the view is touched below.
                if (activity == null || activity.isFinishing()) return;
                getBinding().loadingProgress.setVisibility(View.GONE);
                reloadIfAsked();
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (activity == null || activity.isFinishing()) return;
                loading = false;
                loadType = requestType;
                getBinding().loadingProgress.setVisibility(View.GONE);
                // A failed refresh empties the list instead of leaving rows from an older query; a
                // failed load-more keeps what is shown.
                if (loadType == refresh) {
                    //加载失败删除原有的
                    list.clear();
                    allMoreAdapter.notifyDataSetChanged();
                    getBinding(). llLoadMore.setVisibility(View.GONE);
                }
                if(isVisible) activity.makeToastLong("加载失败");
                reloadIfAsked();
            }
        });
    }

    /**
     * Runs one refresh if loadData was called while a request was out; several such calls collapse
     * into this single reload.
     */
    private void reloadIfAsked() {
        if (!reload) return;
        reload = false;
        loadType = refresh;
        loadData();
    }

    /**
     * Returns whether more record pages remain and sets the pull-up and the hint to match. E.g.
     * with total 40 and size 15, page 2 gives 30 < 40, so more remain; page 3 gives 45, so none
     * remain. A total of 0 also counts as more remaining.
     */
    public boolean initLoadMore() {
        if (total == 0 || total > page * size) {
            //未加载完
            getBinding().refresh.setLoadMore(true);
            if (list.size() > 0 && typeIndex == 1) {
                getBinding().llLoadMore.setVisibility(View.VISIBLE);
            }
            return true;
        }
        //加载完了
        getBinding().refresh.setLoadMore(false);
        getBinding(). llLoadMore.setVisibility(View.GONE);
        return false;
    }

    private void addLoadData(List<CountrySum> groupList) {
        // Refresh replaces the list; load-more appends and scrolls the list 50 pixels.
        if (loadType == refresh) {
            list.clear();
            getBinding().refresh.finishRefresh();
        } else {
            getBinding().refresh.finishRefreshLoadMore();
            getBinding().recyclerView.smoothScrollBy(0, 50);
        }
        // A short page turns pull-up off, but initLoadMore at the end sets it again from total and
        // page, so its decision is the one that stays.
        if (loadType == loadMore && (groupList.size() == 0 || groupList.size() < size)) {
            //滑到最底部后的处理
            getBinding().refresh.setLoadMore(false);
        } else {
            getBinding().refresh.setLoadMore(true);
        }
        list.addAll(groupList);
        allMoreAdapter.notifyDataSetChanged();
        if (list.size() > 0 && typeIndex == 1) {
            //有数据才显示加载更多
            getBinding(). llLoadMore.setVisibility(View.VISIBLE);
        } else {
            getBinding(). llLoadMore.setVisibility(View.GONE);
        }
        initLoadMore();
    }

    //调查类型选择
    private void seletTab() {
        //加载动画
        getBinding().llLoadTab.setVisibility(View.VISIBLE);
        // The overlay shown above also acts as a guard: the callback does anything only while it
        // is visible, so callbacks after the first are ignored. A result of "0" means the table
        // list failed to load.
        selectTabsUtil.showSelectTabs(getBinding().etPlant, new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                if (activity == null || activity.isFinishing()) return;
                if (getBinding().llLoadTab.getVisibility() == View.GONE) return;
                getBinding().llLoadTab.setVisibility(View.GONE);//取消加载动画
                if (object.toString().equals("0")) {
                    activity.makeToast("加载失败");
                } else {
                    selectTabsUtil.selectType();
                }
            }
        });
    }
    View.OnClickListener listener = new View.OnClickListener() {//页面中的点击事件
        @Override
        public void onClick(View view) {
            // Tab buttons stay usable during a load; only the records spinner loadingProgress is
            // checked, not loadingProgress2.
            if (view.getId() != R.id.tv_type1 && view.getId() != R.id.tv_type2) {
                if (getBinding().loadingProgress.getVisibility() == View.VISIBLE) return;//正在加载
            }
            switch (view.getId()) {
                case R.id.btn_search:
                    // Both dates must parse, the start must not be after the end, and both must
                    // fall in the same year; if parsing throws, the checks are skipped and the
                    // search still goes ahead.
                    try {
                        Date date = activity.dfDate.parse(getBinding(). etStart.getText().toString());
                        Date date2 = activity.dfDate.parse(getBinding().etEnd.getText().toString());
                        if (date.after(date2)) {
                            activity.makeToast("开始日期不能大于结束日期");
                            return;
                        }
                        if (!DateTimeTool.dfForYear.format(date).equals(DateTimeTool.dfForYear.format(date2))) {
                            activity.makeToast("请勿跨年份查询");
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // clear() must run first because it may force tab 1 when users are chosen, and
                    // that decides the branch below.
                    clear();
                    loadType = refresh;
                    //当前在记录时加载记录，否则加载未填报人员
                    if (typeIndex == 1) {
                        loadData();
                    } else {
                        loadNotReportNet();
                    }
                    break;
                case R.id.et_start://开始时间
                case R.id.rl_start:
                    dateTimeTool.showDatePickerDialog(getBinding().etStart);
                    break;
                case R.id.et_end://结束时间
                case R.id.rl_end:
                    dateTimeTool.showDatePickerDialog(getBinding().etEnd);
                    break;
                case R.id.et_plant://调查类型
                    seletTab();
                    break;
                case R.id.et_user://调查用户
                    // An empty nuserType is the 全部 choice; the user picker opens only for a
                    // specific role.
                    if (nuserType.equals("")) {
                        activity.makeToast("请选择角色");
                        return;
                    }
                    selectMoreUserUtil.setNuserType(nuserType);
                    selectMoreUserUtil.showSelect();
                    break;
                case R.id.et_happen://是否发生
                    selectHappen();
                    break;
                case R.id.et_user_type://用户类型
                    selectUserType();
                    break;

                case R.id.tv_type1:
                    initTab(1);
                    // Reloads only if clear() or startup left the records stale; otherwise
                    // switching back just shows the kept list.
                    if (refreshSubmit) {
                        //切换到填写数量记录时，未加载的话进行加载
                        loadType = refresh;
                        loadData();
                    }
                    break;
                case R.id.tv_type2:
                    initTab(2);
                    // refreshNoSubmit is cleared when the request starts, so repeated clicks
                    // during a load do not send it again.
                    if (refreshNoSubmit) {
                        //未填写时加载
                        loadNotReportNet();
                    }
                    break;
            }
        }
    };
    //是否发生
    private void selectHappen() {
        // Finds the current choice so the dialog can preselect it; -1 means nothing matches.
        int indexHappen = -1;
        for (int i = 0; i < happenList.size(); i++) {
            if (isHappen.equals(happenList.get(i).keyId)) {
                indexHappen = i;
                break;
            }
        }
        alertDialogUtil.showEntityList(getBinding().etHappen,indexHappen, "选择发生类型", happenList, new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                DictionaryEntity entity = (DictionaryEntity) object;
                // Picking the same option changes nothing; a new choice is stored but only sent at
                // the next load.
                if (isHappen.equals(entity.keyId)) return;
                isHappen = entity.keyId;
                getBinding().etHappen.setText(entity.keyName);
            }
        });
    }

    //用户类型
    private void selectUserType() {
        int indexUser = -1;
        for (int i = 0; i < userTypeList.size(); i++) {
            if (nuserType.equals(userTypeList.get(i).keyId)) {
                indexUser = i;
                break;
            }
        }
        alertDialogUtil.showEntityList(getBinding().etUser,indexUser, "请选择", userTypeList, new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                DictionaryEntity entity = (DictionaryEntity) object;
                // Changing the role passes the new role to the user picker and resets the user
                // label to 全部.
                if (nuserType.equals(entity.keyId)) return;
                nuserType = entity.keyId;
                getBinding().etUserType.setText(entity.keyName);
                selectMoreUserUtil.setNuserType(nuserType);//同时修改另一个util类型
                getBinding().etUser.setText("全部");
            }
        });
    }

    //加载未填报记录的人员
    private void loadNotReportNet() {
        // Shares startDate and endDate with loadData, so the detail screen opened later uses
        // whichever load ran last.
        startDate = getBinding().etStart.getText().toString().trim();
        endDate = getBinding().etEnd.getText().toString().trim();
        RequestParams params = new RequestParams();
        // Unlike the record query, the city code comes from the cityCode key, and no user type,
        // user or happened filter is sent.
        params.put("cityCode", SharedPreUtil.read("cityCode"));
        params.put("endTime", endDate + " 23:59:59");
        params.put("startTime", startDate + " 00:00:00");
        params.put("tableName", selectTabsUtil.sqlName);
        params.put("netId", SharedPreUtil.read("NetID"));
        getBinding().loadingProgress2.setVisibility(View.VISIBLE);
        refreshNoSubmit = false;//标记已加载
        AsyncHttpClientUtil.postCb("/PestCeBaoAdmin/notReportNet", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (activity == null || activity.isFinishing()) return;
                try {
                    JSONArray array = response.getJSONArray("Data");
                    // Each entry needs netId, Name and netName; a missing key throws and is
                    // caught, which keeps the rows added so far and skips notifying the adapter.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        MyUser myUser = new MyUser();
                        myUser.NetID = object.getString("netId");
                        myUser.Name = object.getString("Name");
                        myUser.NetName = object.getString("netName");
                        userList.add(myUser);
                    }
                    unRepoertUserAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getBinding().loadingProgress2.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // Failure only hides the spinner; refreshNoSubmit stays false, so clicking tab 2
                // again does not retry until the next Search.
                getBinding().loadingProgress2.setVisibility(View.GONE);
            }
        });
    }

}
