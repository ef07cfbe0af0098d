/*
 * Drives the task-type screen: a two-column staggered grid of task types cached in the local
 * database, and a grid menu of functions for "监测调查". initData first shows the cached tasks through
 * searchTask, then may call "/myTask/selectPlantInfo" and getTbAddtab. parse writes the server's
 * rules and task types to the database on a worker thread and posts 1001 or 1002 to mHandler,
 * which rereads the database on the thread that owns the handler. getIsAdmin stores whether the
 * user is a manager and rebuilds the menu, which hides or shows one entry. setActivity must run
 * before initView, since getIsAdmin reads netId there and the later steps use activity.
 */
package com.android.farming.monitor.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.farming.Activity.main.MainMenuUtil;
import com.android.farming.R;
import com.android.farming.adapter.GridMenuAdapter;
import com.android.farming.entity.FunctionMenu;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.TabUtil;
import com.android.farming.monitor.TaskTypeActivity;
import com.android.farming.monitor.adapter.TaskTypeAdapter;
import com.android.farming.monitor.entity.MyTaskType;
import com.android.farming.monitor.entity.TaskRule;
import com.android.farming.monitor.util.TaskListUtil;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyTaskFargment extends BaseFragment {

    RecyclerView recyclerView;
    TaskTypeActivity activity;
    TaskTypeAdapter taskTypeAdapter;

    String netId;
    ProgressBar loadingProgress;
    LinearLayout refreshView;
    RecyclerView recyclerViewMenu;
    MainMenuUtil mainMenuUtil;
    GridMenuAdapter menuAdapter;
    MaterialRefreshLayout refreshLayout;
    /**
     * Set to true by getMyTask and cleared by mHandler or by the failure paths; while it is true,
     * a pull-down only ends the refresh animation.
     */
    boolean isLoading;

    /**
     * Written by parse on the worker thread and read by searchTask; a value above zero adds an
     * extra "定制任务" row to the list.
     */
    int missionCount = 0;

    /**
     * The adapter's backing list; searchTask clears and refills it in place so the adapter keeps
     * the same reference.
     */
    List<MyTaskType> taskList = new ArrayList<>();
    /**
     * Key for both getFunctionList and MainMenuUtil.
     */
    String fuctionName = "监测调查";

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_task_new, container, false);
        return rootView;
    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void initView(View rootView) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        loadingProgress = (ProgressBar) rootView.findViewById(R.id.loading_progress);
        refreshView = (LinearLayout) rootView.findViewById(R.id.refresh_view);
        recyclerViewMenu = (RecyclerView) rootView.findViewById(R.id.recycler_view_menu);

        refreshLayout = (MaterialRefreshLayout) rootView.findViewById(R.id.refresh);
        // Only pull-down refresh is enabled; this list has no load-more.
        refreshLayout.setLoadMore(false);

        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                if (isLoading) {
                    refreshLayout.finishRefresh();
                    return;
                }
                getMyTask();
            }
        });

        initView();

        //是否测报的负责人
        getIsAdmin();
    }

    @Override
    protected void refreshLoad() {
    }

    @Override
    protected void viewLoad() {
        initData();
        //查看功能菜单
        SystemDataBaseUtil dataBaseUtil = new SystemDataBaseUtil();
        // The menu is built at once from local data, using whatever isCebaoManager is stored now;
        // getIsAdmin rebuilds it when the server answers.
        List<FunctionMenu> menuList = dataBaseUtil.getFunctionList(fuctionName);
        updateMenuData(menuList);
        mainMenuUtil = new MainMenuUtil(activity, fuctionName, recyclerViewMenu);


    }

    private void initData() {
        taskTypeAdapter = new TaskTypeAdapter(activity, taskList);
        recyclerView.setAdapter(taskTypeAdapter);
        // taskList is filled from the database before the size check, so cached rows show without
        // the loading spinner.
        searchTask();
        if (taskList.size() <= 0) {
            loadingProgress.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.GONE);
        }

        // With stored data the server is only asked again when TabUtil allows refreshTask for
        // the current NetID; with no stored data it is always asked.
        if (taskList.size() > 0) {
            if (TabUtil.canLoadData(TabUtil.refreshTask, SharedPreUtil.read("NetID"))) {
                getMyTask();
                getTbAddtab();
            }
        } else {
            getMyTask();
            getTbAddtab();
        }
    }

    /**
     * 接口请求tb_addtab
     */
    private void getTbAddtab() {
        TaskListUtil.selectTbAddtab(new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                // The result is a JSONArray with one object per row, each carrying "isAddTask" and
                // "dictionaries".
                JSONArray tabList = (JSONArray) result;
                try {
                    if (tabList.length() > 0) {
                        //刷新静态列表
                        searchTask();

                        // Every row with isAddTask above zero and a non-empty dictionaries value
                        // starts its own geAddTabDic request. For example, three such rows lead to
                        // three more searchTask calls as they complete.
                        for (int i = 0; i < tabList.length(); i++) {
                            int isAddTask = tabList.getJSONObject(i).getInt("isAddTask");
                            String dictionaries = tabList.getJSONObject(i).getString("dictionaries");
                            if (isAddTask > 0 && !StrUtil.isNull(dictionaries)) {
                                TaskListUtil.geAddTabDic(dictionaries, new ResultBack() {
                                    @Override
                                    public void onResultBack(Object result) {
                                        //多任务更新列表
                                        searchTask();
                                    }
                                });
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A JSONException stops the loop, but requests already started still finish
                    // and refresh the list.
                    e.printStackTrace();
                }
            }
        });
    }

    private void initView() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    //更新菜单
    public void updateMenuData(List<FunctionMenu> menuList) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        List<FunctionMenu> allList = new ArrayList<>();
        for (FunctionMenu menu : menuList) {
            // Entries whose activity name contains "MyUserForSurveyActivity" are kept only when
            // isCebaoManager is "1"; all other entries are always kept.
            if (menu.activity.contains("MyUserForSurveyActivity")) {
                if (SharedPreUtil.read("isCebaoManager").equals("1")) {
                    allList.add(menu);
                }
            } else {
                allList.add(menu);
            }
        }
        setMenuData(allList);
    }

    private void setMenuData(List<FunctionMenu> menus) {
        // An empty list returns early, so any menu already on screen is left as it was.
        if (menus.size() == 0) {
            return;
        }
        int spanCount = MainMenuUtil.getSpanCount(menus.size());
        GridLayoutManager manager = new GridLayoutManager(activity, spanCount, GridLayoutManager.VERTICAL, false);
        menuAdapter = new GridMenuAdapter(activity, menus, new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                FunctionMenu menu = (FunctionMenu) result;
                // When the hosting activity was opened with an "isMap" extra, tapping any entry
                // closes it instead of opening the entry's screen.
                if (activity.getIntent().getStringExtra("isMap") != null) {
                    activity.finish();//弹出页面
                } else {
                    MainMenuUtil.classJump(menu, activity);
                }
            }
        });
        recyclerViewMenu.setLayoutManager(manager);
        recyclerViewMenu.setAdapter(menuAdapter);
    }

    /**
     * Built with the looper of the thread that creates the fragment, so messages from parse's
     * worker thread are handled on that thread, where views may be touched.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // isLoading is cleared before the activity check, so a later refresh is not blocked
            // even when the message is dropped.
            isLoading = false;
            if (activity == null || activity.isFinishing()) {
                return false;
            }
            switch (msg.what) {
                // 1001 means parse stored its data, so the list is reread from the database; 1002
                // means parse failed, and only the progress views are hidden.
                case 1001:
                    try {
                        searchTask();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    loadingProgress.setVisibility(View.GONE);
                    refreshView.setVisibility(View.GONE);
                    refreshLayout.finishRefresh();
                    break;
                case 1002:
                    loadingProgress.setVisibility(View.GONE);
                    refreshView.setVisibility(View.GONE);
                    break;
            }
            return false;
        }
    });

    public void setActivity(TaskTypeActivity activity, String netId) {
        this.activity = activity;
        this.netId = netId;
    }

    private void getMyTask() {
        isLoading = true;
        RequestParams params = new RequestParams();
        params.put("PointType", SharedPreUtil.read("PointType"));
        params.put("cityCode", SharedPreUtil.read("cityCode"));
        params.put("nUserType", SharedPreUtil.read("nUserType"));
        // netId comes from setActivity, while the TabUtil mark below uses the NetID stored in
        // preferences.
        params.put("netId", netId);

        AsyncHttpClientUtil.postCb("/myTask/selectPlantInfo", params,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        // Errors during parsing end the load here, and TabUtil is then not marked
                        // as loaded, so the next visit asks the server again.
                        try {
                            // parse returns as soon as its worker starts, so loadedData marks the
                            // data as loaded before parsing ends. A failure on the worker is
                            // reported only through 1002 and does not undo that mark.
                            String data = response.getString("Data");
                            parse(data);
                            TabUtil.loadedData(TabUtil.refreshTask, SharedPreUtil.read("NetID"));
                        } catch (Exception e) {
                            // Reached when "Data" is missing or not a string, and parse is then
                            // never started.
                            loadingProgress.setVisibility(View.GONE);
                            refreshView.setVisibility(View.GONE);
                            refreshLayout.finishRefresh();
                            isLoading = false;
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        loadingProgress.setVisibility(View.GONE);
                        refreshView.setVisibility(View.GONE);
                        refreshLayout.finishRefresh();
                        isLoading = false;
                    }

                });
    }

    private void parse(final String data) {
        // Runs on a new thread so the JSON work and database writes stay off the thread that owns
        // mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                SystemDataBaseUtil db = new SystemDataBaseUtil();
                Gson gson = new Gson();
                try {
                    JSONObject result = new JSONObject(data);
                    JSONArray standardList = result.getJSONArray("StandardList");
                    List<TaskRule> newList = new ArrayList<>();
                    for (int i = 0; i < standardList.length(); i++) {
                        JSONObject itemObject = standardList.getJSONObject(i);
                        // Entries that lack cropName copy it from PlantName. If PlantName is also
                        // absent, getString throws and the whole parse ends with 1002.
                        if (!itemObject.has("cropName")) {
                            itemObject.put("cropName", itemObject.getString("PlantName"));
                        }
                        TaskRule rule = gson.fromJson(itemObject.toString(), TaskRule.class);
                        // Rules with a null PlantName are dropped. The database is written only
                        // when at least one rule is left, so an empty list leaves it untouched by
                        // this call.
                        if (rule.PlantName != null)
                            newList.add(rule);
                    }
                    if (newList.size() > 0)
                        db.insertRules(newList);
                    // Without "missionCount" in the response, the previous value is kept.
                    if (result.has("missionCount")) {
                        missionCount = result.getInt("missionCount");
                    }

                    JSONArray taskTypeArray = result.getJSONArray("TaskTypeList");
                    List<MyTaskType> myTaskList = new ArrayList<>();
                    for (int i = 0; i < taskTypeArray.length(); i++) {
                        MyTaskType myTaskType = gson.fromJson(taskTypeArray.getJSONObject(i).toString(), MyTaskType.class);
                        // Every task type is stamped with the same count, so searchTask can
                        // recover it later from the first cached row.
                        myTaskType.missionCount = missionCount;
                        myTaskList.add(myTaskType);
                    }
                    if (myTaskList.size() > 0)
                        db.insertMyTask(myTaskList);
                    db.close();
                    mHandler.sendEmptyMessage(1001);
                } catch (Exception e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(1002);
                }

            }
        }).start();

    }

    /**
     * 查询多任务数据
     */
    private void searchTask() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        SystemDataBaseUtil db = new SystemDataBaseUtil();
        List<MyTaskType> tempList = db.searchMyTask();
        // Clearing and refilling in place means the appended "定制任务" row, which is never stored in
        // the database, is rebuilt on every read.
        taskList.clear();
        taskList.addAll(tempList);

        if (taskList.size() > 0) {
            // A zero count falls back to the first cached row. For example, a new fragment with
            // cached rows stamped 5 gets a "定制任务" row with count 5.
            if (missionCount == 0) {
                missionCount = taskList.get(0).missionCount;
            }
            if (missionCount > 0) {
                taskList.add(new MyTaskType("定制任务", true, missionCount));
            }
        }
        db.close();

        // Must run where the views live; here it is called from initData, mHandler and the
        // tb_addtab callbacks.
        taskTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * 是否测报的后台管理负责人
     */
    private void getIsAdmin() {
        // Only users whose nUserType is "1" are checked; for everyone else the stored
        // isCebaoManager value is left as it is.
        if (!SharedPreUtil.read("nUserType").equals("1")) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("netId", netId);
        AsyncHttpClientUtil.postCb("/PartitionedManagement/getIsAdmin", params,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        try {
                            int Data = response.getInt("Data");
                            // Any positive Data marks the user as a manager; zero or a negative
                            // value clears the flag to an empty string.
                            if (Data > 0) {
                                //测报负责人
                                SharedPreUtil.save("isCebaoManager", "1");
                            } else {
                                SharedPreUtil.save("isCebaoManager", "");
                            }

                            // The menu is rebuilt from local data so that the manager-only entry
                            // appears or disappears at once.
                            SystemDataBaseUtil dataBaseUtil = new SystemDataBaseUtil();
                            List<FunctionMenu> menuList = dataBaseUtil.getFunctionList(fuctionName);
                            updateMenuData(menuList);

                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                    }

                });
    }
}
