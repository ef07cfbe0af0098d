/*
 * Shows a summary of upload counts per DPName for one chosen survey table and date range, with a
 * full-screen filter popup for choosing the criteria. Tapping btn_search builds the popup once.
 * The popup's type and table pickers load their lists from GetTypeOrTabList through getSelectData,
 * and btn_select sends the chosen filters to GetManagerUploadSUMInfo. pareseResult refills
 * totalList in place, and both adapters share that list, so both RecyclerViews redraw from the
 * same rows. The popup's EditTexts are created only when the popup is first built, so the query
 * and parse methods depend on the popup having been shown first.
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
import com.android.farming.monitor.manage.StatisticsActivity;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户上报数—总汇统计
 */
public class StatisticsSingleFragment extends BaseFragment {

    /**
     * Host activity. It must be set through setActivity before viewLoad runs, because initView
     * hands it to every helper and adapter, and the dialogs, toasts and dfDate formatter all come
     * from it.
     */
    StatisticsActivity activity;

    DateTimeTool dateTimeTool;
    AlertDialogUtil alertDialogUtil;
    @BindView(R.id.recycler_view_total_list)
    RecyclerView recyclerViewTotalList;
    @BindView(R.id.recycler_view_total_statis)
    RecyclerView recyclerViewTotalStatis;
    @BindView(R.id.tv_tab_info)
    TextView tvTabInfo;
    @BindView(R.id.tv_single_date)
    TextView tvSingleDate;
    private TotalAdapter totalAdapter;
    private TotalStatisAdapter totalStatisAdapter;
    /**
     * One list shared by totalAdapter and totalStatisAdapter. It is cleared and refilled but never
     * replaced, so both adapters always see the current rows.
     */
    private List<TotalEntity> totalList = new ArrayList<>();
    Unbinder unbinder;

    private PopupWindow mPopWindow;
    /**
     * Role code sent with every request. It starts from the stored value, and the role buttons
     * switch it between "3" and "4".
     */
    String nUserType;
    /**
     * Entries shown in the type picker. getSelectData fills it, and it is swapped for cebaoCrops
     * or jianyiCrops when the role changes.
     */
    ArrayList<DictionaryEntity> crops = new ArrayList<>();
    /**
     * Survey tables for the type currently chosen. It is emptied when a different type is picked,
     * so the next tap fetches it again.
     */
    ArrayList<DictionaryEntity> tabArrays = new ArrayList<>();
    /**
     * Per-role caches of type entries, filled alongside crops according to nUserType at fetch
     * time, so switching roles can restore a list without a new request.
     */
    ArrayList<DictionaryEntity> cebaoCrops = new ArrayList<>();
    ArrayList<DictionaryEntity> jianyiCrops = new ArrayList<>();

    /**
     * The popup's filter fields. They stay null until showPopupWindow first builds the popup.
     */
    private EditText editTextDate;
    private EditText editTextDateEnd;
    private EditText editTextCrop;
    private EditText editTextTab;
    private TextView textViewRole1, textViewRole2;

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

        nUserType = SharedPreUtil.read("nUserType");
        dateTimeTool = new DateTimeTool(activity);
        alertDialogUtil = new AlertDialogUtil(activity);
        // Tapping a summary row opens that row's records, but rows with an empty NetID do nothing.
        // The intent carries the row's sqlName, the chosen table text, the date range and the
        // row's NetID, with request code 1001.
        totalAdapter = new TotalAdapter(activity, totalList, new ItemClick() {
            @Override
            public void onItemClick(int position) {
                if (totalList.get(position).NetID.equals("")) {
                    return;
                }
                TabReocrdInfo info = new TabReocrdInfo();
                info.tableName = totalList.get(position).sqlName;
                info.typeName = editTextTab.getText().toString();
                Intent intent = new Intent();
                intent.setClass(activity, TabRecordActivity.class);
                intent.putExtra("TabReocrdInfo", info);
                intent.putExtra("startTime", editTextDate.getText().toString());
                intent.putExtra("endTime", editTextDateEnd.getText().toString());
                intent.putExtra("netid", totalList.get(position).NetID);
                startActivityForResult(intent, 1001);
            }
        });
        recyclerViewTotalList.setAdapter(totalAdapter);
        // Both adapters get the same totalList instance.
        totalStatisAdapter = new TotalStatisAdapter(activity, totalList);
        recyclerViewTotalStatis.setAdapter(totalStatisAdapter);

    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields and the btn_search listener bound in createView.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_search)
    public void onViewClicked() {
        showPopupWindow();
    }

    // 获取统计总汇信息
    private void getManagerUploadSUMInfo() {
        // Both callbacks dismiss the loading dialog. On failure nothing else happens and the
        // previous rows stay on screen.
        activity.showDialog("正在加载...");
        List<WebParam> webParams = new ArrayList<>();
        webParams.add(new WebParam("strNetID", SharedPreUtil.read("NetID")));
        webParams.add(new WebParam("nUserType", nUserType));
        webParams.add(new WebParam("strTableName", editTextTab.getText().toString()));
        // The date-only texts are widened to whole days: the start gets 00:00:00 and the end gets
        // 23:59:59, so records from the end date are included.
        webParams.add(new WebParam("starttime", editTextDate.getText().toString() + " " + "00:00:00"));
        webParams.add(new WebParam("endtime", editTextDateEnd.getText().toString() + " " + "23:59:59"));
        new WebServiceRequest().webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS, "GetManagerUploadSUMInfo", webParams, new WebServiceCallBack() {
            @Override
            public void webserviceCallSucess(String methodName, String result) {
                activity.dismissDialog();
                pareseResult(result);
            }

            @Override
            public void webserviceCallFailed(String methodName, String error) {
                activity.dismissDialog();
            }
        });
    }

    /**
     * Sets the headers from the current filters, then rebuilds totalList from mListTotalNum.
     * Whitespace is stripped from each DPName, and the loop tracks the longest name and the
     * largest nSum for totalStatisAdapter. For rows "A B"/5 and "CDE"/12, the names become "AB"
     * and "CDE", giving dpName "CDE" and totalNum 12. The strict comparisons keep the first value
     * when two are equal.
     */
    public void pareseResult(String result) {

        tvTabInfo.setText(editTextTab.getText().toString());
        tvSingleDate.setText(editTextDate.getText().toString() + "至" + editTextDateEnd.getText().toString().trim());
        totalList.clear();
        String dpName = "";
        int totalNum = 0;
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.getJSONArray("mListTotalNum");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                TotalEntity totalEntity = new TotalEntity();
                totalEntity.DPName = item.getString("DPName").replaceAll("\\s+", "");
                totalEntity.nSum = item.getInt("nSum");
                // NetID and sqlName are optional. When one is missing, the entity keeps its
                // default value.
                if (item.has("NetID")) {
                    totalEntity.NetID = item.getString("NetID");
                }
                if (item.has("sqlName")) {
                    totalEntity.sqlName = item.getString("sqlName");
                }
                if (dpName.length() < totalEntity.DPName.length()) {
                    dpName = totalEntity.DPName;
                }
                if (totalNum < totalEntity.nSum) {
                    totalNum = totalEntity.nSum;
                }
                totalList.add(totalEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty result still refreshes both adapters, with dpName empty and totalNum 0.
        if (totalList.size() == 0) {
            activity.makeToastLong("无测报信息");
        }
        totalStatisAdapter.setData(dpName, totalNum);
        totalStatisAdapter.notifyDataSetChanged();
        totalAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the popup only on the first call. Later calls show it again with the filters as the
     * user left them, since setData runs only here.
     */
    public void showPopupWindow() {
        if (mPopWindow == null) {
            // The activity's scrollView is the anchor for showAtLocation.
            popView = activity.findViewById(R.id.scrollView);
            View popupWindow = View.inflate(activity, R.layout.view_popup_window_tab_total, null);
            mPopWindow = new PopupWindow(popupWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            initPopupWindow(popupWindow);
            setData();
        }
        mPopWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
        mPopWindow.update();
    }

    /**
     * Anchor for the popup. The parameter of the same name in initPopupWindow hides it inside that
     * method.
     */
    private View popView;

    private void initPopupWindow(View popView) {
        editTextDate = popView.findViewById(R.id.et_date);
        editTextDateEnd = popView.findViewById(R.id.et_date_end);
        editTextCrop = popView.findViewById(R.id.et_crop);
        editTextTab = popView.findViewById(R.id.et_tab);
        textViewRole1 = popView.findViewById(R.id.tv_role1);
        textViewRole2 = popView.findViewById(R.id.tv_role2);
        //获取右边自己定义好的图片
        Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_down_select);
        // The icon is drawn at half its minimum size, so 48 by 48 becomes 24 by 24.
        // setCompoundDrawables needs these bounds to be set first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
        editTextDate.setCompoundDrawables(null, null, drawable, null);
        editTextCrop.setCompoundDrawables(null, null, drawable, null);
        editTextTab.setCompoundDrawables(null, null, drawable, null);
        editTextDateEnd.setCompoundDrawables(null, null, drawable, null);
        editTextDate.setOnClickListener(listener);
        editTextDateEnd.setOnClickListener(listener);
        editTextCrop.setOnClickListener(listener);
        editTextTab.setOnClickListener(listener);
        // The role row is shown only when MultipleRoles is "1", with the first role preselected.
        // Otherwise the role taps are never wired.
        if (SharedPreUtil.read("MultipleRoles").equals("1")) {
            popView.findViewById(R.id.ll_role).setVisibility(View.VISIBLE);
            textViewRole1.setSelected(true);
            textViewRole1.setOnClickListener(listener);
            textViewRole2.setOnClickListener(listener);
        }

        popView.findViewById(R.id.btn_select).setOnClickListener(listener);
        // Tapping rl_pop_view closes the popup.
        popView.findViewById(R.id.rl_pop_view).setOnClickListener(listener);
    }

    /**
     * 条件赋值
     */
    private void setData() {
        // The default range ends today. It starts at the first entry of DateTimeTool.getDayTimes,
        // which is asked for 9 when the stored nUserType is "4" and 4 otherwise. Type and table
        // start empty.
        String startdate = "", enddate = "";
        if (SharedPreUtil.read("nUserType").equals("4")) {
            startdate = DateTimeTool.getDayTimes(9).get(0);
            enddate = activity.dfDate.format(new Date());
        } else {
            startdate = DateTimeTool.getDayTimes(4).get(0);
            enddate = activity.dfDate.format(new Date());
        }
        editTextDate.setText(startdate);
        editTextDateEnd.setText(enddate);
        editTextCrop.setText("");
        editTextTab.setText("");
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_pop_view:
                    mPopWindow.dismiss();
                    break;
                case R.id.et_date:
                    dateTimeTool.showDatePickerDialog(editTextDate);
                    break;
                case R.id.et_date_end:
                    dateTimeTool.showDatePickerDialog(editTextDateEnd);
                    break;
                case R.id.et_crop:
                    // The type list is fetched on first use, and getSelectData opens the picker
                    // once it has loaded.
                    if (crops.size() == 0) {
                        getSelectData("1", "");
                    } else {
                        selectType();
                    }
                    break;
                case R.id.et_tab:
                    String cropName = editTextCrop.getText().toString();
                    // The table list depends on the type, so a type must be chosen first.
                    if (cropName.equals("")) {
                        activity.makeToast("请先选择类型");
                        return;
                    }
                    if (tabArrays.size() == 0) {
                        getSelectData("2", cropName);
                    } else {
                        selectTabName();
                    }
                    break;
                case R.id.tv_role1:
                    // Tapping the role that is already active does nothing. Otherwise the role,
                    // the button states and the type list switch together, and both choices are
                    // cleared because they belonged to the other role.
                    if (nUserType.equals("3")) {
                        return;
                    }
                    nUserType = "3";
                    textViewRole1.setSelected(true);
                    textViewRole2.setSelected(false);
                    crops.clear();
                    crops.addAll(cebaoCrops);
                    editTextCrop.setText("");
                    editTextTab.setText("");
                    break;
                case R.id.tv_role2:
                    // Same as tv_role1, for role "4", restoring jianyiCrops.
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
                case R.id.btn_select:
                    try {
                        // Equal start and end dates pass, because only a start after the end is
                        // rejected. If either date fails to parse, the check is skipped and the
                        // search goes ahead.
                        if (activity.dfDate.parse(editTextDate.getText().toString()).after(activity.dfDate.parse(editTextDateEnd.getText().toString()))) {
                            activity.makeToastLong("开始日期不能大于结束日期");
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A survey table is required; choosing only a type is not enough.
                    if (editTextTab.getText().toString().equals("")) {
                        activity.makeToastLong("请选择调查表");
                        return;
                    }
                    getManagerUploadSUMInfo();
                    mPopWindow.dismiss();
                    break;
            }
        }
    };

    // 选择类型
    private void selectType() {
        // Preselects the entry whose keyId equals the current text, and passes -1 when none
        // matches.
        final String cropName = editTextCrop.getText().toString();
        int selectedPosition = -1;
        for (int i = 0; i < crops.size(); i++) {
            if (cropName.equals(crops.get(i).keyId)) {
                selectedPosition = i;
                break;
            }
        }
        alertDialogUtil.showEntityList(editTextCrop, selectedPosition, "选择类型", crops, new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                DictionaryEntity entity = (DictionaryEntity) object;
                // Picking the same type again keeps tabArrays. A new type empties it, so the table
                // list is fetched again for that type.
                if (cropName.equals(entity.keyName)) {
                    return;
                }
                tabArrays.clear();
                editTextCrop.setText(entity.keyName);
            }
        });
    }

    // 选择调查表
    private void selectTabName() {
        final String tabName = editTextTab.getText().toString();
        int selectedPosition = -1;
        for (int i = 0; i < tabArrays.size(); i++) {
            // Unlike the type picker, this matches the current text against keyName.
            if (tabName.equals(tabArrays.get(i).keyName)) {
                selectedPosition = i;
                break;
            }
        }
        alertDialogUtil.showEntityList(editTextTab, selectedPosition, "选择调查表", tabArrays, new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                DictionaryEntity entity = (DictionaryEntity) object;
                // Picking the current table again leaves the field unchanged.
                if (tabName.equals(entity.keyName)) {
                    return;
                }
                editTextTab.setText(entity.keyName);
            }
        });
    }

    /**
     * 获取数据
     * 1 获取类型
     * 2 获取调查表
     */
    public void getSelectData(final String selectType, String typeName) {

        // A selectType of "1" loads types and "2" loads tables for typeName. Results are appended,
        // not replaced, so callers fetch only when the target list is empty.
        activity.showDialog("加载中...");
        List<WebParam> webParams = new ArrayList<>();
        webParams.add(new WebParam("selectType", selectType));
        webParams.add(new WebParam("typeName", typeName));
        webParams.add(new WebParam("nUserType", nUserType));
        webParams.add(new WebParam("netId", SharedPreUtil.read("NetID")));
        webParams.add(new WebParam("isMoreManger", ""));
        webParams.add(new WebParam("isDis", "0"));
        new WebServiceRequest().webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS_TabRecordService,
                "GetTypeOrTabList", webParams, new WebServiceCallBack() {
                    @Override
                    public void webserviceCallSucess(String methodName, String result) {
                        activity.dismissDialog();
                        try {
                            JSONArray jsonArray = new JSONArray(result);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Types are stored with the same value in both fields and also
                                // cached for the role active now. Tables keep both their display
                                // name and their SQL name.
                                if (selectType.equals("1")) {
                                    String type = jsonArray.getJSONObject(i).getString("type");
                                    crops.add(new DictionaryEntity(type, type));
                                    if (nUserType.equals("3")) {
                                        cebaoCrops.add(new DictionaryEntity(type, type));
                                    }
                                    if (nUserType.equals("4")) {
                                        jianyiCrops.add(new DictionaryEntity(type, type));
                                    }
                                } else {
                                    String TableCharName = jsonArray.getJSONObject(i).getString("TableCharName");
                                    String TableSqlName = jsonArray.getJSONObject(i).getString("TableSqlName");
                                    tabArrays.add(new DictionaryEntity(TableCharName, TableSqlName));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (selectType.equals("1")) {
                            selectType();
                        } else {
                            selectTabName();
                        }
                    }

                    @Override
                    public void webserviceCallFailed(String methodName, String error) {
                        // On failure no picker opens and the lists stay as they were, so an empty
                        // list is fetched again on the next tap.
                        activity.dismissDialog();
                        activity.makeToast("网络服务异常");
                    }
                });
    }

}
