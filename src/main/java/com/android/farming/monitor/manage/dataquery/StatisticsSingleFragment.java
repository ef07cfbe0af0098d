/*
 * Shows how many reports were uploaded for one chosen survey table over a date range, both as a
 * list and as a chart. Tapping the search button opens a filter popup that is built once and then
 * reused. In it the user picks a start date, an end date, a type and a table, and the query button
 * posts these to an HTTP endpoint. The JSON reply rebuilds totalList, which both adapters share,
 * so one parse refreshes both views. Tapping a row that has a non-empty NetID opens the record
 * list for that unit. setActivity must be called before the view loads, because initView and every
 * callback use activity.
 */
package com.android.farming.monitor.manage.dataquery;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.android.farming.monitor.entity.DictionaryEntity;
import com.android.farming.monitor.entity.TabReocrdInfo;
import com.android.farming.monitor.entity.TotalEntity;
import com.android.farming.monitor.manage.manahelp.TotalAdapter;
import com.android.farming.monitor.manage.manahelp.TotalStatisAdapter;
import com.android.farming.monitor.util.TabListUtil;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单个调查表统计
 */
public class StatisticsSingleFragment extends BaseFragment {
    @BindView(R.id.recycler_view_total_list)
    RecyclerView recyclerViewTotalList;
    @BindView(R.id.recycler_view_total_statis)
    RecyclerView recyclerViewTotalStatis;
    @BindView(R.id.tv_tab_info)
    TextView tvTabInfo;
    @BindView(R.id.tv_single_date)
    TextView tvSingleDate;
    /**
     * Set in createView and released in onDestroyView, which clears the bound views.
     */
    Unbinder unbinder;

    /**
     * The same list instance is given to both adapters. pareseResult clears and refills it rather
     * than replacing it, so the adapters keep seeing the current rows.
     */
    private List<TotalEntity> totalList = new ArrayList<>();
    private TotalAdapter totalAdapter;
    private TotalStatisAdapter totalStatisAdapter;

    StatisticsActivity activity;
    DateTimeTool dateTimeTool;
    TabListUtil tabListUtil;
    /**
     * Role code sent with every request. It starts from the stored preference and is changed to
     * "3" or "4" by the role buttons.
     */
    String nUserType;
    AlertDialogUtil alertDialogUtil;
    /**
     * crops is the list shown by selectType. cebaoCrops and jianyiCrops cache the types loaded by
     * getSelectData for roles "3" and "4", and a role switch copies one of them into crops.
     */
    ArrayList<DictionaryEntity> crops = new ArrayList<>();
    ArrayList<DictionaryEntity> tabArrays = new ArrayList<>();
    ArrayList<DictionaryEntity> cebaoCrops = new ArrayList<>();
    ArrayList<DictionaryEntity> jianyiCrops = new ArrayList<>();

    /**
     * These popup views stay null until showPopupWindow first runs. The query, pareseResult and
     * the row click all read them, and those only run after the popup has been shown.
     */
    private EditText editTextDate;
    private EditText editTextDateEnd;
    private EditText editTextCrop;
    private EditText editTextTab;
    private View popView;
    private PopupWindow mPopWindow;
    private TextView textViewRole1;
    private TextView textViewRole2;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_statis, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void viewLoad() {
        initView();
    }

    public void setActivity(StatisticsActivity activity) {
        this.activity = activity;
    }

    private void initView() {
        tabListUtil = new TabListUtil(activity);
        nUserType = SharedPreUtil.read("nUserType");
        dateTimeTool = new DateTimeTool(activity);
        alertDialogUtil = new AlertDialogUtil(activity);
        totalAdapter = new TotalAdapter(activity, totalList, new ItemClick() {
            @Override
            public void onItemClick(int position) {
                // Rows whose NetID is empty cannot be opened.
                if (totalList.get(position).NetID.equals(""))
                    return;
                TabReocrdInfo info = new TabReocrdInfo();
                // Reads the popup's current table and dates, not necessarily those of the last
                // query, if the user changed them without searching again.
                info.tableName = tabListUtil.getSqlName(editTextTab.getText().toString());
                info.typeName = editTextTab.getText().toString();
                info.type = tabListUtil.getSqlName(editTextTab.getText().toString());

                Intent intent = new Intent();
                intent.setClass(activity, TabRecordActivity.class);
                intent.putExtra("TabReocrdInfo", info);
                intent.putExtra("startTime", editTextDate.getText().toString());
                intent.putExtra("endTime", editTextDateEnd.getText().toString());
                intent.putExtra("netid",totalList.get(position).NetID);
                startActivityForResult(intent, 1001);
            }
        });
        recyclerViewTotalList.setAdapter(totalAdapter);

        totalStatisAdapter = new TotalStatisAdapter(activity, totalList);
        recyclerViewTotalStatis.setAdapter(totalStatisAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btn_search)
    public void onViewClicked() {
        showPopupWindow();
    }

    /**
     * 查询所选调查表的上报数量统计
     */
    private void getManagerUploadSUMInfo() {
        // The dialog is dismissed once any response arrives. If the response has no "Data",
        // getString throws and the catch shows a toast.
        activity.showDialog("正在加载...");
        /**
         * @param cityCode
         * @param netID
         * @param nUserType
         * @param startTime
         * @param endTime
         * @param tableName 调查表表名
         */
        RequestParams params = new RequestParams();
        // The city code and NetID come from stored preferences. The role comes from the field, so
        // a role switch in the popup changes the query.
        params.put("cityCode", SharedPreUtil.read("cityCode"));
        params.put("netID", SharedPreUtil.read("NetID"));
        params.put("nUserType", nUserType);
        params.put("tableName", tabListUtil.getSqlName(editTextTab.getText().toString()));
        // Appending " 00:00:00" to the start and " 23:59:59" to the end makes the range cover both
        // whole days, from the start day's midnight to the end day's last second.
        params.put("startTime", editTextDate.getText().toString() + " 00:00:00");
        params.put("endTime", editTextDateEnd.getText().toString() + " 23:59:59");
        AsyncHttpClientUtil.postCb("/PestCeBaoAdmin/findCeBaoSingleTable", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Dismissed before parsing, so the loading dialog closes even when reading "Data"
                // throws.
                activity.dismissDialog();
                try {
                    String result = response.getString("Data");
                    pareseResult(result);
                } catch (Exception e) {
                    activity.makeToast("网络服务异常");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // A failed request only closes the dialog; the list keeps its previous rows.
                activity.dismissDialog();
            }
        });
    }

    /**
     * 显示相关的统计信息
     */
    public void pareseResult(String result) {
        // The header text is taken from the popup fields at the time the reply arrives.
        tvTabInfo.setText(editTextTab.getText().toString());
        tvSingleDate.setText(editTextDate.getText().toString() + "至" + editTextDateEnd.getText().toString().trim());
        // Cleared before parsing, so a malformed or empty reply leaves an empty list and shows the
        // "no data" toast.
        totalList.clear();
        int maxNum = 0;
        String maxName = "";
        try {
            //将某个调查表的统计结果转换为数据集合
            JSONArray jsonArray = new JSONArray(result);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                TotalEntity entity = new TotalEntity();
                // All whitespace is removed from the name, so "North Hill " becomes "NorthHill"
                // before its length is compared.
                entity.DPName = object.getString("DPName").replaceAll("\\s+", "");
                entity.nSum = object.getInt("numbers");

                if (object.has("NetID")) {
                    entity.NetID = object.getString("NetID");
                }
                if (object.has("sqlName")) {
                    entity.sqlName = object.getString("sqlName");
                }
                // Tracks the longest name by character count and the largest count, for the chart
                // adapter. For example, rows ("East", 5) and ("North Hill", 12) give maxName
                // "NorthHill" and maxNum 12.
                if (maxName.length() < entity.DPName.length()) {
                    maxName = entity.DPName;
                }
                if (maxNum < entity.nSum) {
                    maxNum = entity.nSum;
                }
                totalList.add(entity);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (totalList.size() == 0) {
            activity.makeToastLong("无测报信息");
        }

        //一个总统计列表，一个是图表
        totalStatisAdapter.setData(maxName, maxNum);
        totalStatisAdapter.notifyDataSetChanged();
        totalAdapter.notifyDataSetChanged();
    }

    public void showPopupWindow() {
        // The popup is built only on the first call. Later calls reuse it with the previous
        // selections intact, because setData runs only here.
        if (mPopWindow == null) {
            popView = activity.findViewById(R.id.scrollView);
            View view = View.inflate(activity, R.layout.view_popup_window_tab_total, null);
            // Full-screen and focusable, so the EditTexts in it can take focus.
            mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            initPopupWindow(view);
            setData();
        }
        // Anchored to the activity's scroll view and centered.
        mPopWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
        mPopWindow.update();
    }

    private void initPopupWindow(View view) {
        editTextDate = (EditText) view.findViewById(R.id.et_date);
        editTextDateEnd = (EditText) view.findViewById(R.id.et_date_end);
        editTextCrop = (EditText) view.findViewById(R.id.et_crop);
        editTextTab = (EditText) view.findViewById(R.id.et_tab);

        textViewRole1 = (TextView) view.findViewById(R.id.tv_role1);
        textViewRole2 = (TextView) view.findViewById(R.id.tv_role2);

        // setCompoundDrawables draws with the bounds as given, so they are set first, here to half
        // the icon's minimum size.
        Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_down_select);
        drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
        editTextDate.setCompoundDrawables(null, null, drawable, null);
        editTextCrop.setCompoundDrawables(null, null, drawable, null);
        editTextTab.setCompoundDrawables(null, null, drawable, null);
        editTextDateEnd.setCompoundDrawables(null, null, drawable, null);

        editTextDate.setOnClickListener(listener);
        editTextDateEnd.setOnClickListener(listener);
        editTextCrop.setOnClickListener(listener);
        editTextTab.setOnClickListener(listener);

        // The role row is shown only for multi-role users, with the first role marked as selected.
        // For other users the role buttons have no listener.
        if (SharedPreUtil.read("MultipleRoles").equals("1")) {    // 多个角色
            view.findViewById(R.id.ll_role).setVisibility(View.VISIBLE);
            textViewRole1.setSelected(true);

            textViewRole1.setOnClickListener(listener);
            textViewRole2.setOnClickListener(listener);
        }
        view.findViewById(R.id.btn_select).setOnClickListener(listener);
        // Tapping rl_pop_view closes the popup without querying.
        view.findViewById(R.id.rl_pop_view).setOnClickListener(listener);
    }

    private void setData() {
        String startDate, endDate;
        // Reads the stored role rather than the field. The start date is the first entry of
        // getDayTimes(9) for role "4" and of getDayTimes(4) otherwise, and the end date is today
        // formatted with activity.dfDate.
        if (SharedPreUtil.read("nUserType").equals("4")) {
            startDate = DateTimeTool.getDayTimes(9).get(0);
            endDate = activity.dfDate.format(new Date());
        } else {
            startDate = DateTimeTool.getDayTimes(4).get(0);
            endDate = activity.dfDate.format(new Date());
        }
        editTextDate.setText(startDate);
        editTextDateEnd.setText(endDate);
        editTextCrop.setText("");
        editTextTab.setText("");
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.et_date:
                    dateTimeTool.showDatePickerDialog(editTextDate);
                    break;
                case R.id.et_date_end:
                    dateTimeTool.showDatePickerDialog(editTextDateEnd);
                    break;
                case R.id.rl_pop_view:
                    mPopWindow.dismiss();
                    break;
                case R.id.et_crop:
                    // The type picker is handled by TabListUtil for the current role; both fields
                    // are passed to it.
                    tabListUtil.selectTypeForManger(nUserType, editTextCrop, editTextTab);
                    break;
                //调查表
                case R.id.et_tab:
                    // The table list depends on the chosen type, so a table cannot be picked while
                    // the type is empty.
                    String cropName = editTextCrop.getText().toString();
                    if (cropName.equals("")) {
                        activity.makeToast("请先选择类型");
                        return;
                    }
                    tabListUtil.selectTabs(nUserType, cropName, editTextTab);
                    break;
                case R.id.btn_select:
                    // If either date fails to parse, the exception is printed and the order check
                    // is skipped, so the flow goes on to the table check.
                    try {
                        Date start = activity.dfDate.parse(editTextDate.getText().toString());
                        Date end = activity.dfDate.parse(editTextDateEnd.getText().toString());
                        if (start.after(end)) {
                            activity.makeToastLong("开始日期不能大于结束日期");
                            return;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    if (editTextTab.getText().toString().equals("")) {
                        activity.makeToastLong("请选择调查表");
                        return;
                    }
                    //先向后台请求数据，然后再显示统计数据
                    getManagerUploadSUMInfo();
                    mPopWindow.dismiss();
                    break;
                case R.id.tv_role1:
                    // Tapping the role that is already active does nothing, so the current
                    // selections are kept.
                    if (nUserType.equals("3")) {
                        return;
                    }
                    nUserType = "3";
                    textViewRole1.setSelected(true);
                    textViewRole2.setSelected(false);

                    // Types are reloaded from this role's cache, and the type and table are
                    // cleared because they belonged to the other role.
                    crops.clear();
                    crops.addAll(cebaoCrops);
                    editTextCrop.setText("");
                    editTextTab.setText("");
                    break;

                case R.id.tv_role2:
                    if (nUserType.equals("4")) {
                        return;
                    }
                    nUserType = "4";
                    textViewRole1.setSelected(false);
                    textViewRole2.setSelected(true);

                    crops.clear();
                    crops.addAll(jianyiCrops);
                    editTextCrop.setText("");
                    editTextTab.setText("");
                    break;
            }
        }
    };

    /**
     * 分类名称
     */
    private void selectType() {
        // A type is preselected by matching keyId, while selectTabName matches keyName. A position
        // of -1 means nothing is preselected.
        final String cropName = editTextCrop.getText().toString();
        int position = -1;
        for (int i = 0; i < crops.size(); i++) {
            if (cropName.equals(crops.get(i).keyId)) {
                position = i;
                break;
            }
        }
        alertDialogUtil.showEntityList(editTextCrop, position, "选择类型", crops, new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                // Picking the same name returns early. Otherwise tabArrays is cleared, because the
                // loaded tables belonged to the previous type.
                final DictionaryEntity item = (DictionaryEntity) obj;
                if (cropName.equals(item.keyName)) {
                    return;
                }
                tabArrays.clear();
                //设置类型
                editTextCrop.setText(item.keyName);
            }
        });
    }

    /**
     * 选择调查表
     */
    private void selectTabName() {
        // A table is preselected by comparing the current text with each entry's keyName; -1 marks
        // no match.
        final String tabName = editTextTab.getText().toString();
        int position = -1;
        for (int i = 0; i < tabArrays.size(); i++) {
            if (tabName.equals(tabArrays.get(i).keyName)) {
                position = i;
                break;
            }
        }
        alertDialogUtil.showEntityList(editTextTab, position, "选择调查表", tabArrays, new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                // Re-picking the current table leaves the field unchanged.
                final DictionaryEntity item = (DictionaryEntity) obj;
                if (tabName.equals(item.keyName)) {
                    return;
                }
                //设置调查表
                editTextTab.setText(item.keyName);
            }
        });
    }

    /**
     * 查询调查表类别和/或调查表
     */
    public void getSelectData(final String selectType, String typeName) {
        // A selectType of "1" loads types into crops; any other value loads tables into tabArrays.
        // The per-role caches are filled only when nUserType is "3" or "4".
        activity.showDialog("加载中...");
        List<WebParam> webParamList = new ArrayList<WebParam>();
        webParamList.add(new WebParam("selectType", selectType));
        webParamList.add(new WebParam("typeName", typeName));
        webParamList.add(new WebParam("nUserType", nUserType));
        webParamList.add(new WebParam("netId", SharedPreUtil.read("NetID")));
        webParamList.add(new WebParam("isMoreManger", ""));
        webParamList.add(new WebParam("isDis", "0"));

        WebServiceRequest request = new WebServiceRequest();
        request.webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS_TabRecordService, "GetTypeOrTabList", webParamList, new WebServiceCallBack() {
            @Override
            public void webserviceCallSucess(String methodName, String value) {
                activity.dismissDialog();
                try {
                    JSONArray array = new JSONArray(value);
                    for (int i = 0; i < array.length(); i++) {
                        if (selectType.equals("1")) {
                            String typeName = array.getJSONObject(i).getString("type");
                            crops.add(new DictionaryEntity(typeName, typeName));
                            if (nUserType.equals("3")) {
                                cebaoCrops.add(new DictionaryEntity(typeName, typeName));
                            }
                            if (nUserType.equals("4")) {
                                jianyiCrops.add(new DictionaryEntity(typeName, typeName));
                            }
                        } else {
                            String charName = array.getJSONObject(i).getString("TableCharName");
                            String sqlName = array.getJSONObject(i).getString("TableSqlName");
                            tabArrays.add(new DictionaryEntity(charName, sqlName));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The picker opens after parsing even if the JSON failed, and then shows whatever
                // the list already holds.
                if (selectType.equals("1"))
                    selectType();
                else
                    selectTabName();
            }

            @Override
            public void webserviceCallFailed(String methodName, String errorResult) {
                activity.dismissDialog();
                activity.makeToast("网络服务异常");
            }
        });
    }

    /**
     * The view is set up in createView and viewLoad, so this override is empty.
     */
    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initListener() {

    }
}
