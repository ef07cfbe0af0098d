/*
 * Runs a multi-select dialog for choosing users by NetID from two tabs. The "all" list comes from
 * one of two endpoints chosen by nuserType, and the "my" list comes from a paged endpoint. search
 * filters the active tab's list by keyword into showList. MyAdapter renders showList and toggles
 * entries in the working map, while isSelectAll and showSelectCount keep the select-all icon and
 * the counter in step. Pressing sure copies map into selectMap and notifies resultBack, after
 * which callers read the committed choice through getShowName and getNetIds. Passing a new type to
 * setNuserType discards loaded all-users data and every selection.
 */
package com.android.farming.monitor.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.MyUser;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectMoreUserUtil {

    /**
     * Receives an empty string only when sure is pressed; cancel does not call it.
     */
    ResultBack resultBack;
    Activity activity;
    ProgressBar loadingProgress;

    TextView tv_select, line1, line2, text1, text2, tvSelectNum;
    TextView tvNodata;
    EditText etKey;
    RecyclerView recyclerView;
    MyAdapter adapter;

    /**
     * Both flags are recomputed by isSelectAll, and the flag for the active tab decides whether
     * the select-all click selects or clears the shown rows.
     */
    boolean selectAllForAllUser;//是否已经全选了所有用户
    boolean selectAllForMyUser;//是否已经全选了我的用户

    ImageView iv_clear, iv_select;
    LinearLayout llSelectAll;
    LinearLayout llSearch;
    LinearLayout llNothing;
    View view;

    /**
     * An empty list means the all tab is not yet loaded, so initData fetches it; only a type
     * change empties it again.
     */
    ArrayList<MyUser> allUserList = new ArrayList<>();
    /**
     * Null means not yet loaded, while an empty list means loaded with no users, which initData
     * reports with its own message.
     */
    ArrayList<MyUser> myUserList;//从服务器获取的我的用户
    /**
     * Rows currently shown, a filtered view of the active tab's list; the adapter reads it by
     * position.
     */
    ArrayList<MyUser> showList = new ArrayList<>();
    /**
     * Committed selection keyed by NetID, changed only by the sure button and by setNuserType.
     */
    public Map<String, MyUser> selectMap = new HashMap<>();
    /**
     * Working selection edited while the dialog is open. Both tabs share it, so a user who appears
     * in both lists is counted once.
     */
    Map<String, MyUser> map = new HashMap<>();

    /**
     * select only ever holds one of these two values and names the active tab.
     */
    int allIndex = 1;
    int myIndex = 2;
    int select = allIndex;//默认全部植保员
    /**
     * Type "1" selects the city-wide list in loadAllData, any other value selects the partition
     * list, and "3" also hides the tab row.
     */
    String nuserType = "1";
    View ll_type;
    private Dialog myDialog;

    public SelectMoreUserUtil(Activity activity, ResultBack resultBack) {
        this.activity = activity;
        this.resultBack = resultBack;
    }

    public void showSelect() {
        // The dialog and its views are built once and reused. initDialogView runs after the first
        // show, and later openings only show the dialog again before the working copy is reset
        // below.
        if (myDialog == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.view_select_more_user, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(view);
            myDialog = builder.create();
            myDialog.show();
            initDialogView(view);
        } else {
            myDialog.show();
        }
        // The tab row is hidden when the type is "3" or when the stored nUserType is "5";
        // otherwise both tabs are offered.
        if (nuserType.equals("3")) {
            ll_type.setVisibility(View.GONE);
        } else if (SharedPreUtil.read("nUserType").equals("5")) {
            ll_type.setVisibility(View.GONE);
        } else {
            ll_type.setVisibility(View.VISIBLE);
        }
        // Each opening edits a copy of the committed selection, so cancel discards the edits.
        map = new HashMap<>(selectMap);
        initData();
    }

    public void setNuserType(String nuserType) {
        //类型变化时，之前的信息将全部清除
        if (!this.nuserType.equals(nuserType)) {
            allUserList.clear();
            selectMap.clear();
            map.clear();
            // Without a dialog there are no views yet, so only the lists are reset. When leaving
            // type "3", whose tab row was hidden, the all tab is made active again.
            if (myDialog != null) {
                if (this.nuserType.equals("3")) {
                    select = allIndex;
                    initTab();
                }
                // map is already empty here, so cancelAll mainly clears the active tab's
                // select-all flag and icon and resets the counter text. myUserList is kept, since
                // loadMyData does not send nuserType.
                cancelAll();
            }
        }
        this.nuserType = nuserType;
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_menu1:
                    // Clicking the tab that is already active does nothing, so no reload or search
                    // runs.
                    if (select == allIndex) {
                        return;
                    }
                    select = allIndex;
                    initTab();
                    initData();
                    break;
                case R.id.rl_menu2:
                    if (select == myIndex) {
                        return;
                    }
                    select = myIndex;
                    initTab();
                    initData();
                    break;
                case R.id.iv_clear:
                    etKey.setText("");
                    break;
                // Cancel only hides the dialog; the next showSelect copies selectMap again,
                // discarding the edits made in map.
                case R.id.btn_cancel:
                    myDialog.dismiss();
                    break;
                case R.id.btn_sure:
                    // selectMap takes a copy of map, so later edits in the dialog stay apart from
                    // it until the sure button is pressed again.
                    selectMap = new HashMap<>(map);
                    // After dismissing, activity is cast to BaseActivity to hide the keyboard, so
                    // this class must be given a BaseActivity.
                    myDialog.dismiss();
                    ((BaseActivity) activity).hideSoftInput();
                    if (resultBack != null) {
                        // The empty string carries no data; the caller reads the result through
                        // getShowName and getNetIds.
                        resultBack.onResultBack("");
                    }
                    break;
                //全选或取消全选
                case R.id.ll_select_all:
                    // Only one of these two branches runs, since select holds one value at a time.
                    if (select == allIndex) {
                        if (selectAllForAllUser) {
                            cancelAll();
                        } else {
                            selectAll();
                        }
                    }
                    if (select == myIndex) {
                        if (selectAllForMyUser) {
                            cancelAll();
                        } else {
                            selectAll();
                        }
                    }
                    break;
            }
        }
    };

    private void initData() {
        // map already holds the working copy made in showSelect, so edits survive tab switches.
        tvNodata.setText("无搜索结果");
        // The no-data text is reset because the my tab may have replaced it. Clearing showList and
        // then calling isSelectAll clears the select-all icon, so the previous tab's state is not
        // shown while data loads.
        showList.clear();
        adapter.notifyDataSetChanged();
        isSelectAll();
        if (select == allIndex) {
            //如果没有已经加载的数据，那么加载一次
            if (allUserList.size() == 0) {
                loadAllData();
            } else {
                search();
            }
        }
        if (select == myIndex) {
            // Null triggers a fetch; an empty loaded list gets its own message instead of a second
            // fetch.
            if (myUserList == null) {
                loadMyData();
            } else if (myUserList.size() == 0) {
                llNothing.setVisibility(View.VISIBLE);
                tvNodata.setText("您还未设置分管的植保员");
                //也调一次搜索方法，隐藏全选布局
                search();
            } else {
                search();
            }
        }
    }

    /**
     * Finds the dialog views and wires the tab, button, select-all and clear views to the shared
     * listener. The third tab is hidden, so only the all and my tabs remain.
     */
    private void initDialogView(View view) {
        tvSelectNum = view.findViewById(R.id.tv_select_num);
        text1 = view.findViewById(R.id.text1);
        line1 = view.findViewById(R.id.line1);
        text2 = view.findViewById(R.id.text2);
        line2 = view.findViewById(R.id.line2);
        etKey = view.findViewById(R.id.et_key);
        tvNodata = view.findViewById(R.id.tv_nodata);
        llNothing = view.findViewById(R.id.ll_nothing);
        llSearch = view.findViewById(R.id.ll_search);
        tv_select = view.findViewById(R.id.tv_select);
        iv_select = view.findViewById(R.id.iv_select);
        llSelectAll = view.findViewById(R.id.ll_select_all);
        iv_clear = view.findViewById(R.id.iv_clear);
        ll_type = view.findViewById(R.id.ll_type);
        loadingProgress = view.findViewById(R.id.loading_progress);
        view.findViewById(R.id.rl_menu3).setVisibility(View.GONE);
        view.findViewById(R.id.rl_menu1).setOnClickListener(listener);
        view.findViewById(R.id.rl_menu2).setOnClickListener(listener);
        view.findViewById(R.id.btn_sure).setOnClickListener(listener);
        view.findViewById(R.id.btn_cancel).setOnClickListener(listener);
        view.findViewById(R.id.ll_select_all).setOnClickListener(listener);
        view.findViewById(R.id.iv_clear).setOnClickListener(listener);

        text1.setText("全部植保员");
        text2.setText("我的植保员");
        recyclerView = view.findViewById(R.id.recycler_view);
        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);
        // Every keystroke reruns search, so filtering is immediate and also recomputes the
        // select-all state.
        etKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter == null) {
                    return;
                }
                search();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Rebuilds showList from the active tab's list and the current keyword, then refreshes the
     * adapter and the select-all icon.
     */
    private void search() {
        showList.clear();
        adapter.notifyDataSetChanged();
        ArrayList<MyUser> listAll;
        if (select == allIndex) {
            listAll = allUserList;
        } else {
            listAll = myUserList;
            // The my list is still loading, so nothing is shown; loadMyData calls search again
            // when it answers.
            if (listAll == null) {
                return;
            }
        }
        // An empty source hides both the select-all bar and the search bar, then returns before
        // the no-data view is touched, so any message initData set stays visible.
        if (listAll.size() == 0) {
            llSelectAll.setVisibility(View.GONE);
            llSearch.setVisibility(View.GONE);
            return;
        } else {
            llSelectAll.setVisibility(View.VISIBLE);
            llSearch.setVisibility(View.VISIBLE);
            // The search bar is shown only for eight or more users: a list of 5 hides it, and a
            // list of 8 shows it.
            if (listAll.size() < 8) {
                llSearch.setVisibility(View.GONE);
            }
        }
        // The trimmed keyword is matched as a case-sensitive substring of NetID, Name or NetName;
        // for example "12" matches a NetID of "A123".
        String key = etKey.getText().toString().trim();
        //没输入关键字时，展示所有数据
        if (key.equals("")) {
            iv_clear.setVisibility(View.GONE);
            llSelectAll.setVisibility(View.VISIBLE);
            showList.addAll(listAll);
        } else {
            iv_clear.setVisibility(View.VISIBLE);
            //输入了关键字时，展示筛选结果，隐藏全选布局
            llSelectAll.setVisibility(View.GONE);
            for (MyUser userInfo : listAll) {
                if (!(userInfo.NetID.contains(key) || userInfo.Name.contains(key) || userInfo.NetName.contains(key))) {
                    continue;
                }
                showList.add(userInfo);
            }
        }
        //没有数据时显示缺省页
        if (showList.size() == 0) {
            llNothing.setVisibility(View.VISIBLE);
        } else {
            llNothing.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        //展示完成后判断是否全选了所有数据
        isSelectAll();
    }

    //切换tab页
    private void initTab() {
        // Marks the active tab's text and shows only that tab's underline; callers set select
        // before calling.
        text1.setSelected(select == allIndex);
        text2.setSelected(select == myIndex);
        line1.setVisibility(select == allIndex ? View.VISIBLE : View.GONE);
        line2.setVisibility(select == myIndex ? View.VISIBLE : View.GONE);
    }

    /**
     * Starts the all-users request and shows the spinner until an answer arrives; the parsed list
     * goes into allUserList and then through search.
     */
    private void loadAllData() {
        loadingProgress.setVisibility(View.VISIBLE);
        String url;
        RequestParams params = new RequestParams();
        params.put("cityCode", SharedPreUtil.read("cityCode"));
        // Type "1" asks for the city's users of type 1. Every other type asks the partition
        // endpoint for type 3 users, with type set to 1 and an empty name filter. cityCode and
        // netId are sent either way.
        if (nuserType.equals("1")) {
            //获取本市全部植保员
            params.put("nUserType", "1");
            url = "/common/selectNetInfoByCode";
        } else {
            //获取片区的全部人员
            params.put("nUserType", "3");
            params.put("type", "1");
            params.put("getName", "");
            url = "/PartitionedManagement/selectAdminAndPlantProtector";
        }
        params.put("netId", SharedPreUtil.read("NetID"));
        AsyncHttpClientUtil.postCb(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Answers that arrive after the activity is gone or finishing are dropped, and
                // every view is left unchanged.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                loadingProgress.setVisibility(View.GONE);
                try {
                    JSONArray array = response.getJSONArray("Data");
                    Gson gson = new Gson();
                    // A load started again (tab switched back before the answer) replaces the list.
                    allUserList.clear();
                    for (int i = 0; i < array.length(); i++) {
                        // Each Data item is mapped to MyUser by Gson. If one item fails, the items
                        // parsed before it stay in the list and search still runs.
                        JSONObject item = array.getJSONObject(i);
                        MyUser userInfo = gson.fromJson(item.toString(), MyUser.class);
                        allUserList.add(userInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                search();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                loadingProgress.setVisibility(View.GONE);
                // The failure toast appears only while the dialog is open; either way the spinner
                // is hidden and the list stays as it was.
                if (myDialog.isShowing()) {
                    ((BaseActivity) activity).makeToast("加载失败");
                }
            }
        });
    }

    /**
     * Builds a label for the committed selection. It returns "全部" when nothing is selected, or
     * when the selection is as large as the all list; otherwise it joins up to shu names with
     * commas. Example with A, B and C selected and shu 2: the loop builds "A,B", then count
     * reaches 2 while 3 > 2, giving "A,B...共3人". With shu 1 it gives "共3人", and with shu 3 or more
     * it gives "A,B,C". Names follow HashMap iteration order, not selection order.
     */
    public String getShowName(int shu) {
        if (selectMap.size() == 0) {
            return "全部";
        }
        if (allUserList.size() == selectMap.size()) {
            return "全部";
        }
        String name = "";
        int count = 0;
        for (String key : selectMap.keySet()) {
            count++;
            MyUser entity = selectMap.get(key);
            if (name.equals("")) {
                name += entity.Name;
            } else {
                name += "," + entity.Name;
            }
            if (selectMap.size() > shu && count == shu) {
                if (shu == 1) {
                    name = "共" + (selectMap.size()) + "人";
                } else {
                    name = name + "..." + "共" + (selectMap.size()) + "人";
                }
                break;
            }
        }
        return name;
    }

    /**
     * Returns the committed NetIDs joined by commas, such as "n1,n2". It returns an empty string
     * both when none are selected and when the count equals the all list's size, matching the "全部"
     * cases of getShowName.
     */
    public String getNetIds() {
        if (selectMap.size() == 0) {
            return "";
        }
        if (allUserList.size() == selectMap.size()) {
            return "";
        }
        String netId = "";
        for (String key : selectMap.keySet()) {
            if (netId.equals("")) {
                netId += key;
            } else {
                netId += "," + key;
            }
        }
        return netId;
    }

    //加载我的数据
    private void loadMyData() {
        loadingProgress.setVisibility(View.VISIBLE);
        // Fetches a single page of up to 500 records, so at most 500 entries are ever loaded into
        // this tab.
        String url = "/PartitionedManagement/selectDetailsList";
        RequestParams params = new RequestParams();
        params.put("netId", SharedPreUtil.read("NetID"));
        params.put("pageNum", 1);
        params.put("pageSize", 500);
        AsyncHttpClientUtil.postCb(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                loadingProgress.setVisibility(View.GONE);
                try {
                    JSONArray array = response.getJSONArray("records");
                    // The list is created before parsing, so a failed item leaves a non-null
                    // partial list that is not fetched again. Only a missing records array keeps
                    // the list null, which allows a retry on the next initData.
                    myUserList = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        MyUser entity = new MyUser();
                        // Fields are copied by hand from the camel-case keys, and every entry gets
                        // nUserType "1".
                        entity.nUserType = "1";
                        entity.NetID = item.getString("netId");
                        entity.NetName = item.getString("netName");
                        entity.Name = item.getString("name");
                        myUserList.add(entity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                search();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                loadingProgress.setVisibility(View.GONE);
                if (myDialog.isShowing()) {
                    ((BaseActivity) activity).makeToast("加载失败");
                }
            }
        });
    }

    //全选
    private void selectAll() {
        // Adds only the rows in showList. That is the whole tab, because the select-all bar is
        // hidden while a keyword filters the list.
        for (MyUser userInfo : showList) {
            if (!map.containsKey(userInfo.NetID)) {
                map.put(userInfo.NetID, userInfo);
            }
        }
        adapter.notifyDataSetChanged();
        if (select == allIndex) {
            selectAllForAllUser = true;
            iv_select.setSelected(true);
        }
        if (select == myIndex) {
            selectAllForMyUser = true;
            iv_select.setSelected(true);
        }
        showSelectCount();
    }

    //取消全选
    private void cancelAll() {
        // Removes only the shown rows from map, so selections made on the other tab stay.
        for (MyUser userInfo : showList) {
            if (map.containsKey(userInfo.NetID)) {
                map.remove(userInfo.NetID);
            }
        }
        if (select == allIndex) {
            selectAllForAllUser = false;
            iv_select.setSelected(selectAllForAllUser);
        }
        if (select == myIndex) {
            selectAllForMyUser = false;
            iv_select.setSelected(selectAllForMyUser);
        }
        adapter.notifyDataSetChanged();
        showSelectCount();
    }

    //判断是否全选
    private void isSelectAll() {
        // The active tab's flag is true only when showList is non-empty and every shown NetID is
        // in map; with 3 rows shown and 2 of them selected it is false.
        if (select == allIndex) {
            selectAllForAllUser = true;
            if (showList.size() == 0) {
                selectAllForAllUser = false;
            }
            for (MyUser userInfo : showList) {
                if (!map.containsKey(userInfo.NetID)) {
                    selectAllForAllUser = false;
                    break;
                }
            }
            iv_select.setSelected(selectAllForAllUser);
        }
        if (select == myIndex) {
            selectAllForMyUser = true;
            if (showList.size() == 0) {
                selectAllForMyUser = false;
            }
            for (MyUser userInfo : showList) {
                if (!map.containsKey(userInfo.NetID)) {
                    selectAllForMyUser = false;
                    break;
                }
            }
            iv_select.setSelected(selectAllForMyUser);
        }
    }

    private void showSelectCount() {
        // map spans both tabs, so the count includes users picked on either one.
        int num = map.size();
        if (num == 0) {
            tvSelectNum.setText("未选择");
        } else {
            tvSelectNum.setText("已选择" + num + "人");
        }
    }

    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            ViewGroup vg = (ViewGroup) inflater.inflate(R.layout.item_select_more_user, parent, false);
            return new ViewContentHolder(vg);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
            // Rows are bound from showList by position, and the tick reflects membership in map at
            // bind time.
            MyUser data = showList.get(position);
            viewContentHolder.tv_name.setText(data.Name);
            viewContentHolder.tv_netid.setText(data.NetID);
            viewContentHolder.tv_netname.setText(data.NetName);
            if (map.containsKey(data.NetID)) {
                viewContentHolder.radiobutton.setSelected(true);
            } else {
                viewContentHolder.radiobutton.setSelected(false);
            }
            viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click toggles the row in map and sets its tick directly without rebinding,
                    // then refreshes the select-all icon and the counter.
                    if (map.containsKey(data.NetID)) {
                        viewContentHolder.radiobutton.setSelected(false);
                        map.remove(data.NetID);
                    } else {
                        viewContentHolder.radiobutton.setSelected(true);
                        map.put(data.NetID, data);
                    }
                    isSelectAll();
                    showSelectCount();
                }
            });
        }

        @Override
        public int getItemCount() {
            return showList.size();
        }

        /**
         * Holds the views of one row; the root view takes the click that toggles selection.
         */
        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public TextView tv_name;
            public TextView tv_netid;
            public TextView tv_netname;
            public View line;
            public ImageView radiobutton;

            public ViewContentHolder(View itemView) {
                super(itemView);
                this.rootView = itemView;
                this.tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                this.tv_netid = (TextView) itemView.findViewById(R.id.tv_netid);
                this.tv_netname = (TextView) itemView.findViewById(R.id.tv_netname);
                this.line = itemView.findViewById(R.id.line);
                this.radiobutton = itemView.findViewById(R.id.radiobutton);
            }
        }
    }
}
