/*
 * Shows per-table upload totals for a date range in a RecyclerView and lets the user narrow the
 * query in a popup by dates, role and surveyor. viewLoad sets default dates from the stored role
 * and sends the first QueryCountryAllUploadSituation2020 request, and the popup's search button
 * sends it again with the edited values. The surveyor list is fetched on demand through
 * GetManageUsers and cached separately for each role, so switching roles can reuse it. Tapping a
 * row opens TabRecordActivity with that row's table, the current date range and the row's NetID.
 * setActivity must be called before the view loads, because the activity supplies dialogs, toasts
 * and date formatting.
 */
package com.android.farming.monitor.manage.manahelp;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.farming.R;
import com.android.farming.config.Constants;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.interfaces.WebServiceCallBack;
import com.android.farming.monitor.TabRecordActivity;
import com.android.farming.monitor.entity.CountrySum;
import com.android.farming.monitor.entity.DictionaryEntity;
import com.android.farming.monitor.entity.TabReocrdInfo;
import com.android.farming.monitor.manage.StatisticsActivity;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsMoreFragment extends BaseFragment{
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    Unbinder unbinder;
    /**
     * Set through setActivity and used for dialogs, toasts and activity.dfDate, so it must be
     * non-null before viewLoad runs.
     */
    StatisticsActivity activity;
    private PopupWindow mPopWindow;
    /**
     * The same list instance is passed to AllMoreAdapter, so it is always cleared and refilled in
     * place and then followed by notifyDataSetChanged.
     */
    private List<CountrySum> list = new ArrayList<>();

    /**
     * Start and end of the queried range as date text in activity.dfDate format; the request adds
     * the time of day to each.
     */
    private String defaultDate;
    private String defaultEndDate;
    public void setActivity(StatisticsActivity activity) {
        this.activity = activity;
    }

    private EditText editTextDate;
    private EditText editTextDateEnd;
    private EditText editTextUserName;
    private TextView textViewRole1;
    private TextView textViewRole2;
    private DateTimeTool dateTimeTool;
    private AlertDialogUtil alertDialogUtil;

    private ArrayList<DictionaryEntity> userNameList = new ArrayList<>();  //调查人员信息
    private ArrayList<DictionaryEntity> cebaoNameList = new ArrayList<>();  //角色3的调查人员信息
    private ArrayList<DictionaryEntity> jianyiNameList = new ArrayList<>();  //角色4的调查人员信息
    /**
     * Role code sent with both requests; the popup's role buttons change it, and the change takes
     * effect on the next search or surveyor fetch.
     */
    String nUserType;
    private AllMoreAdapter allMoreAdapter;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_statis, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void viewLoad() {
        // viewLoad calls the private no-argument initView, not the empty initView(View) override.
        initView();
        getCountryAllUploadSituation();
    }

    @Override
    protected void initListener() {

    }

    private void initView() {
        nUserType = SharedPreUtil.read("nUserType"); // 角色类型 ( 3 或 4 )
        // The click handler reads the row at position from list at click time, so it always opens
        // the row as it is after the latest refresh.
        allMoreAdapter = new AllMoreAdapter(activity, list, new ItemClick() {
            @Override
            public void onItemClick(int position) {
                TabReocrdInfo tabReocrdInfo = new TabReocrdInfo();
                tabReocrdInfo.tableName = list.get(position).sqlName;
                tabReocrdInfo.typeName = list.get(position).TableName;
                Intent intent = new Intent();
                intent.setClass(activity, TabRecordActivity.class);
                intent.putExtra("TabReocrdInfo", tabReocrdInfo);
                intent.putExtra("startTime", defaultDate);
                intent.putExtra("endTime", defaultEndDate);
                intent.putExtra("netid", list.get(position).NetID);
                startActivityForResult(intent, 1001);
            }
        });
        recyclerViewMore.setAdapter(allMoreAdapter);
        dateTimeTool = new DateTimeTool(activity);
        alertDialogUtil = new AlertDialogUtil(activity);
        if (nUserType.equals("4")) {     //角色类型为4，获取近9天的时间
            defaultDate = DateTimeTool.getDayTimes(9).get(0);  // 默认开始时间
            defaultEndDate = activity.dfDate.format(new Date());
        } else {   //其他角色，获取近4天的时间
            defaultDate = DateTimeTool.getDayTimes(4).get(0);  // 默认开始时间
            defaultEndDate = activity.dfDate.format(new Date());
        }
        // tvDate shows the active range as "start 至 end", and it is updated again whenever a
        // search is confirmed.
        tvDate.setText(defaultDate + " 至 " + defaultEndDate);
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Clearing the bindings here sets tvTitleName and llTitle to null, which is why the web
        // callbacks check them before use.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_search)
    public void onViewClicked() {
        showPopupWindow();
    }

    /**
     * keyId of the chosen surveyor, or empty for no filter; the "全部" entry carries an empty key,
     * so choosing it also resets this to "".
     */
    String NetId = "";
    /**
     * Finds the position of the current NetId in userNameList so the picker opens on it, or passes
     * -1 when there is no match. Picking the entry that is already selected changes nothing; any
     * other pick stores its keyId and shows its name.
     */
    private void selectName() {
        int index = -1;
        for (int i = 0; i < userNameList.size(); i++) {
            if (NetId.equals(userNameList.get(i).keyId)) {
                index = i;
                break;
            }
        }
        alertDialogUtil.showEntityList(editTextUserName, index, "选择调查员", userNameList, new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                DictionaryEntity dictionaryEntity = (DictionaryEntity) result;
                if (NetId.equals(dictionaryEntity.keyId)) {
                    return;
                }
                NetId = dictionaryEntity.keyId;
                editTextUserName.setText(dictionaryEntity.keyName);
            }
        });

    }
    /**
     * One listener serves every clickable view in the popup and dispatches on the view id.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // rl_pop_view is the popup's outer layout, so a tap on it closes the popup without
                // searching.
                case R.id.rl_pop_view:
                    mPopWindow.dismiss();
                    break;
                case R.id.btn_select:
                    // A start date later than the end date shows a toast and keeps the popup open.
                    // If either text fails to parse, the exception is only printed and the search
                    // goes on with the raw text.
                    try {
                        if (activity.dfDate.parse(editTextDate.getText().toString()).after(activity.dfDate.parse(editTextDateEnd.getText().toString()))) {
                            activity.makeToastLong("开始日期不能大于结束日期");
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The trimmed texts become the new range, so the popup fields and tvDate stay
                    // in step for the next opening.
                    defaultDate = editTextDate.getText().toString().trim();
                    defaultEndDate = editTextDateEnd.getText().toString().trim();
                    tvDate.setText(defaultDate + " 至 " + defaultEndDate);
                    // The name field is reset to "全部" and NetId is cleared once the query is
                    // sent, so only this query filters by the chosen surveyor.
                    editTextUserName.setText("全部");
                    getCountryAllUploadSituation();
                    NetId = "";
                    mPopWindow.dismiss();
                    break;
                case R.id.et_date:
                    dateTimeTool.showDatePickerDialog(editTextDate);
                    break;
                case R.id.et_date_end:
                    dateTimeTool.showDatePickerDialog(editTextDateEnd);
                    break;
                case R.id.et_name:
                    // When no surveyors are cached for the current role, the list is fetched and
                    // the picker opens only after the response; otherwise the picker opens at
                    // once. A filled list always starts with "全部", so it holds at least two
                    // entries.
                    if (userNameList.size() <= 1) {
                        loadData();
                    } else {
                        selectName();
                    }
                    break;
                // Switching role resets the surveyor filter and fills the list from that role's
                // cache, putting "全部" first only when the cache has entries. An empty cache makes
                // the next tap on the name field fetch the list.
                case R.id.tv_role1:     //选择角色3
                    if (nUserType.equals("3")) {
                        return;
                    }
                    nUserType = "3";
                    textViewRole1.setSelected(true);
                    textViewRole2.setSelected(false);
                    NetId = "";
                    editTextUserName.setText("");
                    userNameList.clear();
                    userNameList.addAll(cebaoNameList);
                    if (!userNameList.isEmpty()) {
                        userNameList.add(0, new DictionaryEntity("全部", ""));
                    }
                    break;
                case R.id.tv_role2:     //选择角色4
                    if (nUserType.equals("4")) {
                        return;
                    } else {
                        nUserType = "4";
                        textViewRole1.setSelected(false);
                        textViewRole2.setSelected(true);
                        NetId = "";
                        editTextUserName.setText("");
                        userNameList.clear();
                        userNameList.addAll(jianyiNameList);
                        if (!userNameList.isEmpty()) {
                            userNameList.add(0, new DictionaryEntity("全部", ""));
                        }
                    }
                    break;
            }

        }
    };
    /**
     * Finds the popup's input views and gives each field the same down-arrow icon, scaled to half
     * its minimum size and placed on the right. It hides the crop and table rows and shows only
     * the surveyor row.
     */
    private void initPopupWindow(View popupWindow) {
        editTextDate = popupWindow.findViewById(R.id.et_date);
        editTextDateEnd = popupWindow.findViewById(R.id.et_date_end);
        editTextUserName = popupWindow.findViewById(R.id.et_name);
        textViewRole1 = popupWindow.findViewById(R.id.tv_role1);
        textViewRole2 = popupWindow.findViewById(R.id.tv_role2);

        Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_down_select);
        drawable.setBounds(0, 0, drawable.getMinimumWidth()/2, drawable.getMinimumHeight()/2);
        editTextDate.setCompoundDrawables(null, null, drawable, null);
        editTextDateEnd.setCompoundDrawables(null, null, drawable, null);
        editTextUserName.setCompoundDrawables(null, null, drawable, null);

        editTextDate.setOnClickListener(listener);
        editTextDateEnd.setOnClickListener(listener);
        editTextUserName.setOnClickListener(listener);
        popupWindow.findViewById(R.id.btn_select).setOnClickListener(listener);
        popupWindow.findViewById(R.id.rl_pop_view).setOnClickListener(listener);
        popupWindow.findViewById(R.id.ll_crop).setVisibility(View.GONE);
        popupWindow.findViewById(R.id.ll_tab).setVisibility(View.GONE);
        popupWindow.findViewById(R.id.ll_user).setVisibility(View.VISIBLE);
        // The role row is shown only for users with several roles, and the current role starts
        // selected; nUserType itself is not changed here.
        if (SharedPreUtil.read("MultipleRoles").equals("1")) {
            popupWindow.findViewById(R.id.ll_role).setVisibility(View.VISIBLE);
            textViewRole1.setSelected(nUserType.equals("3"));
            textViewRole2.setSelected(nUserType.equals("4"));
            textViewRole1.setOnClickListener(listener);
            textViewRole2.setOnClickListener(listener);
        }
    }

    /**
     * The popup is built once and reused. The fields are filled from the defaults only on first
     * creation, so later openings show the values entered last time. The fourth constructor
     * argument makes the popup focusable so its fields can take input.
     */
    public void showPopupWindow() {
        if (mPopWindow == null) {
            View popupWindow = View.inflate(activity, R.layout.view_popup_window_tab_total, null);
            mPopWindow = new PopupWindow(popupWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            initPopupWindow(popupWindow);
            editTextDate.setText(defaultDate);
            editTextDateEnd.setText(defaultEndDate);
            editTextUserName.setText("全部");
        }
        mPopWindow.showAtLocation(recyclerViewMore, Gravity.CENTER, 0, 0);
        mPopWindow.update();
    }



    /**
     * Sends the query for the current range, role and surveyor while a loading dialog is shown; a
     * success refills the table through getCountryAllUploadSituationTrue.
     */
    private void getCountryAllUploadSituation() {
        List<WebParam> paraValues = new ArrayList();
        paraValues.add(new WebParam("netId", SharedPreUtil.read("NetID")));
        paraValues.add(new WebParam("Country", SharedPreUtil.read("Country")));
        paraValues.add(new WebParam("nUserType", nUserType));
        // Adding " 00:00:00" and " 23:59:59" makes the range cover whole days: a start of D
        // becomes "D 00:00:00" and an end of E becomes "E 23:59:59".
        paraValues.add(new WebParam("startTime", defaultDate + " 00:00:00"));
        paraValues.add(new WebParam("endTime", defaultEndDate + " 23:59:59"));
        // NetId is empty unless a surveyor was chosen before the search, because the search
        // handler clears it right after sending.
        paraValues.add(new WebParam("userNetID", NetId));
        activity.showDialog("正在加载...");
        WebServiceRequest request = new WebServiceRequest();
        request.webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS,
                "QueryCountryAllUploadSituation2020", paraValues, new WebServiceCallBack() {
                    @Override
                    public void webserviceCallSucess(String methodName, String result) {
                        activity.dismissDialog();
                        getCountryAllUploadSituationTrue(result);
                    }

                    @Override
                    public void webserviceCallFailed(String error, String result) {
                        activity.dismissDialog();
                        // On failure the table is emptied and the header row is hidden; llTitle
                        // can already be null if the view was unbound before the response arrived.
                        list.clear();
                        allMoreAdapter.notifyDataSetChanged();
                        if (llTitle != null) {
                            llTitle.setVisibility(View.GONE);
                        }
                    }
                });
    }
    /**
     * Parses the mListCountrySumTotal array into CountrySum rows with Gson while tracking the
     * longest Name. If parsing fails partway, the rows added so far are kept. For names "AB" and
     * "ABCD", maxName ends up as "ABCD " with a trailing space, and the adapter and the header
     * hint both use it.
     */
    public void getCountryAllUploadSituationTrue(String result) {
        String maxName = "";
        list.clear();
        try {
            JSONObject jsonObject = new JSONObject(result);
            Gson gson = new Gson();
            JSONArray objects = jsonObject.getJSONArray("mListCountrySumTotal");
            for (int i = 0; i < objects.length(); i++) {
                CountrySum countrySum = gson.fromJson(objects.getJSONObject(i).toString(), CountrySum.class);
                list.add(countrySum);
                if (maxName.length() < countrySum.Name.length()) {
                    maxName = countrySum.Name;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        maxName = maxName + " ";
        allMoreAdapter.setMaxName(maxName);
        allMoreAdapter.notifyDataSetChanged();
        // The adapter is refreshed even if the view is gone; only the header updates need the
        // bound views.
        if (tvTitleName == null || llTitle == null) {
            return;
        }
        // 设置文本控件的宽度等于最长的文本控件的宽度
        tvTitleName.setHint(maxName);
        // The header row is shown only when at least one row came back.
        if (list.size()>0) {
            llTitle.setVisibility(View.VISIBLE);
        }else{
            llTitle.setVisibility(View.GONE);
        }
    }

    // 获取调查员列表
    private void loadData() {
        // Fetches the surveyors for the current role and replaces userNameList with them. Each one
        // is also appended to that role's cache, so a later role switch needs no new request. When
        // any surveyors arrive, "全部" is put first and the picker opens; an empty result opens
        // nothing, and a failure shows a toast.
        activity.showDialog("正在获取调查员信息...");
        List<WebParam> paraValues = new ArrayList<>();
        paraValues.add(new WebParam("NetId", SharedPreUtil.read("NetID")));
        paraValues.add(new WebParam("UserType", nUserType));
        WebServiceRequest request = new WebServiceRequest();
        request.webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS,
                "GetManageUsers", paraValues, new WebServiceCallBack() {
                    @Override
                    public void webserviceCallSucess(String methodName, String result) {
                        activity.dismissDialog();
                        userNameList.clear();
                        try {
                            JSONArray jsonArray = new JSONArray(result);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String netId = jsonObject.getString("NetID");
                                String name = jsonObject.getString("name");
                                userNameList.add(new DictionaryEntity(name, netId));
                                // Only roles "3" and "4" have a cache; for any other value the
                                // fetched names go into userNameList alone.
                                if (nUserType.equals("3")) {
                                    cebaoNameList.add(new DictionaryEntity(name, netId));
                                }
                                if (nUserType.equals("4")) {
                                    jianyiNameList.add(new DictionaryEntity(name, netId));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (userNameList.size()>0) {
                            userNameList.add(0,new DictionaryEntity("全部", ""));
                            selectName();
                        }
                    }

                    @Override
                    public void webserviceCallFailed(String error, String result) {
                        activity.makeToastLong("获取失败");
                        activity.dismissDialog();
                    }
                });

    }

}
