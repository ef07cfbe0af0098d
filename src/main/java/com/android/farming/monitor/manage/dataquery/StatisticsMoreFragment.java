/*
 * Shows a per-region list of upload counts for a date range, and lets the user narrow it by date,
 * by surveyor and, when the user has two roles, by user type. The host activity must be set
 * through setActivity before the view loads, because it supplies the dialogs, the toasts and the
 * dfDate formatter. Loading builds the adapter and the default dates, then posts the first query.
 * The search button opens a popup, built once, whose listener edits the shared fields defaultDate,
 * defaultEndDate, nUserType and NetId and then reruns the query. Each query result replaces the
 * contents of list, which is the same instance the adapter renders, and tapping a row opens
 * TabRecordActivity for that row.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.farming.R;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.TabRecordActivity;
import com.android.farming.monitor.entity.CountrySum;
import com.android.farming.monitor.entity.DictionaryEntity;
import com.android.farming.monitor.entity.TabReocrdInfo;
import com.android.farming.monitor.manage.manahelp.AllMoreAdapter;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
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

public class StatisticsMoreFragment extends BaseFragment {

        StatisticsActivity activity;

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_title_name)
        TextView tvTitleName;
        @BindView(R.id.ll_title)
        LinearLayout llTitle;
        @BindView(R.id.recycler_view_more)
        RecyclerView recyclerViewMore;
        Unbinder unbinder;
        private AllMoreAdapter allMoreAdapter;
        /**
         * Shared with allMoreAdapter by reference, so it is cleared and refilled in place and
         * followed by notifyDataSetChanged rather than replaced.
         */
        private List<CountrySum> list = new ArrayList<>();
        /**
         * Start date of the range, held as text in the activity's dfDate format together with
         * defaultEndDate; both feed the query parameters, the header text and the extras passed to
         * TabRecordActivity.
         */
        private String defaultDate;
        private String defaultEndDate;

        private DateTimeTool dateTimeTool;
        private EditText editTextDate;
        private EditText editTextDateEnd;
        private EditText editTextUserName;
        private TextView textViewRole1;
        private TextView textViewRole2;
        
        private PopupWindow mPopWindow;
        private AlertDialogUtil alertDialogUtil;
        /**
         * Entries the surveyor selector shows; once filled, index 0 is a 全部 entry with an empty
         * keyId.
         */
        private ArrayList<DictionaryEntity> userNameList = new ArrayList<>();
        /**
         * Surveyors fetched while nUserType was "3" go here, and those fetched while it was "4" go
         * into jianyiNameList, so a role switch can refill userNameList without a new request.
         */
        private ArrayList<DictionaryEntity> cebaoNameList = new ArrayList<>();
        private ArrayList<DictionaryEntity> jianyiNameList = new ArrayList<>();
        /**
         * User type sent with both requests; it is read from preferences in initView and changed
         * by the role toggles.
         */
        String nUserType;
        /**
         * keyId of the chosen surveyor, sent as userNetID; an empty string means no surveyor is
         * chosen and an empty userNetID is sent.
         */
        String NetId = "";

        @Override
        protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                View view = inflater.inflate(R.layout.fragment_more_statis, container, false);
                // After unbinder.unbind runs in onDestroyView the bound fields are null again,
                // which is why the late network callbacks check them before use.
                unbinder = ButterKnife.bind(this, view);

                return view;
        }

        @Override
        protected void viewLoad() {
                initView();
                // initView must run first, because the query reads defaultDate, defaultEndDate and
                // nUserType and notifies allMoreAdapter, all of which are set there.
                getCountryAllUploadSituation();
        }

        @Override
        protected void initListener() {

        }

        @Override
        protected void initView(View view) {

        }

        public void setActivity(StatisticsActivity activity) {
                this.activity = activity;
        }

        private void initView() {
                nUserType = SharedPreUtil.read("nUserType");
                // The click handler reads the row from list at the clicked position, so the
                // position always refers to the latest query result.
                allMoreAdapter = new AllMoreAdapter(activity, list, new ItemClick() {
                        @Override
                        public void onItemClick(int position) {
                                TabReocrdInfo info = new TabReocrdInfo();
                                // sqlName is passed as tableName and TableName as typeName; the
                                // current range and the row's NetID go along as extras, so the
                                // record screen opens with the same filter.
                                info.tableName = list.get(position).sqlName;
                                info.typeName = list.get(position).TableName;
                                Intent i = new Intent();
                                i.setClass(activity, TabRecordActivity.class);
                                i.putExtra("TabReocrdInfo", info);
                                i.putExtra("startTime", defaultDate);
                                i.putExtra("endTime", defaultEndDate);
                                i.putExtra("netid", list.get(position).NetID);

                                startActivityForResult(i, 1001);
                        }
                });
                recyclerViewMore.setAdapter(allMoreAdapter);
                dateTimeTool = new DateTimeTool(activity);
                alertDialogUtil = new AlertDialogUtil(activity);
                //获取默认的起止时间
                if (nUserType.equals("4")) {
                        defaultDate = DateTimeTool.getDayTimes(9).get(0);
                        defaultEndDate = activity.dfDate.format(new Date());
                } else {
                        defaultDate = DateTimeTool.getDayTimes(4).get(0);
                        defaultEndDate = activity.dfDate.format(new Date());
                }
                tvDate.setText(defaultDate + " 至 " + defaultEndDate);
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

        private void selectName() {
                // Preselects the entry whose keyId matches NetId; with NetId empty this is the
                // leading 全部 entry at index 0, and the index stays -1 when nothing matches.
                int netIndex = -1;
                for (int i = 0; i < userNameList.size(); i++) {
                        if (NetId.equals(userNameList.get(i).keyId)) {
                                netIndex = i;
                                break;
                        }
                }
                alertDialogUtil.showEntityList(editTextUserName, netIndex, "选择调查员", userNameList, new ResultBack() {
                        @Override
                        public void onResultBack(Object result) {
                                DictionaryEntity user = (DictionaryEntity) result;
                                // Picking the current entry again changes nothing; otherwise NetId
                                // takes the new keyId and the field shows its name.
                                if (NetId.equals(user.keyId)) {
                                        return;
                                }
                                NetId = user.keyId;
                                editTextUserName.setText(user.keyName);
                        }
                });
        }

        /**
         * A single listener handles every popup control by switching on the view id; clicks on ids
         * not listed here do nothing.
         */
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
                                case R.id.et_name:
                                        // A list with zero or one entry (only 全部) has no surveyors
                                        // to pick from, so they are fetched first; loadData opens
                                        // the selector itself once they arrive.
                                        if (userNameList.size() <= 1) {
                                                loadData();
                                        } else {
                                                selectName();
                                        }
                                        break;
                                case R.id.tv_role1:
                                        // Tapping the role that is already active returns at once
                                        // and keeps the name and the list; a real switch clears
                                        // the chosen surveyor, because that keyId came from the
                                        // other type's list.
                                        if (nUserType.equals("3")) {
                                                return;
                                        } else {
                                                nUserType = "3";
                                        }
                                        textViewRole1.setSelected(true);
                                        textViewRole2.setSelected(false);

                                        NetId = "";
                                        editTextUserName.setText("");
                                        userNameList.clear();
                                        // If no list has been fetched for this type yet,
                                        // userNameList stays empty, so the next tap on the name
                                        // field calls loadData with the new nUserType.
                                        userNameList.addAll(cebaoNameList);
                                        if (!userNameList.isEmpty()) {
                                                userNameList.add(0, new DictionaryEntity("全部", ""));
                                        }
                                        break;
                                case R.id.tv_role2:
                                        if (nUserType.equals("4")) {
                                                return;
                                        } else {
                                                nUserType = "4";
                                        }
                                        textViewRole1.setSelected(false);
                                        textViewRole2.setSelected(true);

                                        NetId = "";
                                        editTextUserName.setText("");
                                        userNameList.clear();
                                        userNameList.addAll(jianyiNameList);
                                        if (!userNameList.isEmpty()) {
                                                userNameList.add(0, new DictionaryEntity("全部", ""));
                                        }
                                        break;
                                case R.id.btn_select://查询
                                        // This check only blocks a start date later than the end
                                        // date; if either text fails to parse, the exception is
                                        // printed and the query still runs with the texts as
                                        // typed.
                                        try {
                                                Date date = activity.dfDate.parse(editTextDate.getText().toString());
                                                Date dateend = activity.dfDate.parse(editTextDateEnd.getText().toString());
                                                if (date.after(dateend)) {
                                                        activity.makeToastLong("开始日期不能大于结束日期");
                                                        return;
                                                }
                                        } catch (Exception e) {
                                                e.printStackTrace();
                                        }
                                        // The trimmed texts become the range for this query and
                                        // for later ones, and they are copied into the header.
                                        defaultDate = editTextDate.getText().toString().trim();
                                        defaultEndDate = editTextDateEnd.getText().toString().trim();
                                        tvDate.setText(defaultDate + " 至 " + defaultEndDate);
                                        // The field text is reset to "全部"; NetId keeps the
                                        // chosen surveyor for this query and is cleared after it.
                                        editTextUserName.setText("全部");
                                        getCountryAllUploadSituation();
                                        NetId = "";
                                        mPopWindow.dismiss();
                                        break;
                                case R.id.rl_pop_view://点击空白处隐藏
                                        mPopWindow.dismiss();
                                        break;
                        }
                }
        };

        private void initPopupWindow(View contentView) {
                editTextDate = (EditText) contentView.findViewById(R.id.et_date);
                editTextDateEnd = (EditText) contentView.findViewById(R.id.et_date_end);
                editTextUserName = (EditText) contentView.findViewById(R.id.et_name);
                textViewRole1 = (TextView) contentView.findViewById(R.id.tv_role1);
                textViewRole2 = (TextView) contentView.findViewById(R.id.tv_role2);
        /*下拉框样式*/
                Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_down_select);
                // Bounds are set to half the drawable's minimum size; the same Drawable instance
                // is set on all three fields.
                drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2); //设置边界
                editTextDate.setCompoundDrawables(null, null, drawable, null);
                editTextDateEnd.setCompoundDrawables(null, null, drawable, null);
                editTextUserName.setCompoundDrawables(null, null, drawable, null);
        /*事件监听*/
                editTextDate.setOnClickListener(listener);
                editTextDateEnd.setOnClickListener(listener);
                editTextUserName.setOnClickListener(listener);
                contentView.findViewById(R.id.btn_select).setOnClickListener(listener);
                contentView.findViewById(R.id.rl_pop_view).setOnClickListener(listener);
                // The crop and table rows of the popup layout are hidden and the user row is
                // shown, so this screen filters only by date, surveyor and role.
                contentView.findViewById(R.id.ll_crop).setVisibility(View.GONE);
                contentView.findViewById(R.id.ll_tab).setVisibility(View.GONE);
                contentView.findViewById(R.id.ll_user).setVisibility(View.VISIBLE);
                // The role listeners are attached only inside this branch; without MultipleRoles
                // "1", nUserType keeps the value read in initView.
                if (SharedPreUtil.read("MultipleRoles").equals("1")) {//同时具备4/3权限
                        contentView.findViewById(R.id.ll_role).setVisibility(View.VISIBLE);//显示角色切换
                        textViewRole1.setSelected(nUserType.equals("3"));
                        textViewRole2.setSelected(nUserType.equals("4"));
                        textViewRole1.setOnClickListener(listener);
                        textViewRole2.setOnClickListener(listener);
                }
        }

        public void showPopupWindow() { /*加载布局*/
                // The popup is built only once, and the field texts are initialised only here, so
                // reopening it shows what was last entered, except for the name field, which a
                // query resets to 全部.
                if (mPopWindow == null) {
                        View contentView = View.inflate(activity, R.layout.view_popup_window_tab_total, null);
                        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                        initPopupWindow(contentView);
                        editTextDate.setText(defaultDate);
                        editTextDateEnd.setText(defaultEndDate);
                        editTextUserName.setText("全部");
                }
                // The popup fills the screen and is centered; recyclerViewMore serves only as the
                // anchor view for showing it.
                mPopWindow.showAtLocation(recyclerViewMore, Gravity.CENTER, 0, 0);
                mPopWindow.update();
        }

        private void getCountryAllUploadSituation() {
                activity.showDialog("加载中...");
                RequestParams params = new RequestParams();
                params.put("cityCode", SharedPreUtil.read("cityCode"));
                // The range is sent as whole days, from 00:00:00 on defaultDate to 23:59:59 on
                // defaultEndDate, so equal start and end dates query one full day.
                params.put("endTime", defaultEndDate + " 23:59:59");
                params.put("nUserType", nUserType);
                params.put("startTime", defaultDate + " 00:00:00");
                params.put("userNetID", NetId);
                AsyncHttpClientUtil.postCb("/PestCeBaoAdmin/findCeBaoCountryAll", params, new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                                super.onSuccess(statusCode, headers, response);
                                activity.dismissDialog();
                                try {
                                        // A response without a Data string lands in the catch and
                                        // shows an error toast, while the previous rows stay on
                                        // screen.
                                        String data = response.getString("Data");
                                        getCountryAllUploadSituationTrue(data);
                                } catch (JSONException e) {
                                        e.printStackTrace();
                                        activity.makeToast("网络服务异常");
                                }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject response) {
                                super.onFailure(statusCode, headers, error, response);
                                activity.dismissDialog();
                                // On failure the old rows are dropped and the header is hidden;
                                // llTitle may already be null if the view was destroyed before the
                                // reply arrived.
                                list.clear();
                                allMoreAdapter.notifyDataSetChanged();
                                if (llTitle != null) {
                                        llTitle.setVisibility(View.GONE);
                                }
                        }
                });
        }

        /**
         * Parses res as a JSON array of CountrySum objects into list and takes the longest Name,
         * padded with one space, as the header hint and as the adapter's setMaxName value.
         * Example: the names "AB", "ABCD" and "WXYZ" give "ABCD ", because only a strictly longer
         * name replaces the current one.
         */
        public void getCountryAllUploadSituationTrue(String res) {
                list.clear();
                String title = "";
                try {
                        Gson gson = new Gson();
                        JSONArray dataJSONArray = new JSONArray(res);
                        for (int i = 0; i < dataJSONArray.length(); i++) {
                                CountrySum addInfo = gson.fromJson(dataJSONArray.getJSONObject(i).toString(), CountrySum.class);
                                list.add(addInfo);
                                if(title.length()<addInfo.Name.length()){
                                     title =  addInfo.Name;
                                }
                        }
                } catch (Exception e) {
                        e.printStackTrace();
                }
                title = title+" ";
                allMoreAdapter.setMaxName(title);
                allMoreAdapter.notifyDataSetChanged();
                // The views are null after onDestroyView unbinds them, so a late reply updates
                // only the adapter data.
                if (tvTitleName == null || llTitle == null) {
                        return;
                }
                tvTitleName.setHint(title);
                // The header row is visible only when at least one row came back.
                if (list.size() > 0) {
                        llTitle.setVisibility(View.VISIBLE);
                } else {
                        llTitle.setVisibility(View.GONE);
                }
        }

        /**
         * Fetches the surveyors for the current nUserType and cityCode, rebuilds userNameList from
         * them and opens the selector.
         */
        private void loadData() {
                activity.showDialog("正在获取调查员信息...");
                RequestParams params = new RequestParams();
                params.put("netId", SharedPreUtil.read("NetID"));
                params.put("nUserType", nUserType);
                params.put("cityCode", SharedPreUtil.read("cityCode"));
                AsyncHttpClientUtil.postCb("/common/selectNetInfoByCode", params, new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                                super.onSuccess(statusCode, headers, response);
                                activity.dismissDialog();
                                userNameList.clear();
                                try {
                                        String data = response.getString("Data");
                                        JSONArray dataJSONArray = new JSONArray(data);
                                        for (int i = 0; i < dataJSONArray.length(); i++) {
                                                JSONObject j = dataJSONArray.getJSONObject(i);
                                                String reportNo = j.getString("NetID");
                                                String reportName = j.getString("Name");
                                                userNameList.add(new DictionaryEntity(reportName, reportNo));
                                                // Each row is also appended to the cache for the
                                                // current type, which later role switches copy from.
                                                if (nUserType.equals("3")) {
                                                        cebaoNameList.add(new DictionaryEntity(reportName, reportNo));
                                                }
                                                if (nUserType.equals("4")) {
                                                        jianyiNameList.add(new DictionaryEntity(reportName, reportNo));
                                                }
                                        }
                                } catch (JSONException e) {
                                        e.printStackTrace();
                                }
                                // 全部 is inserted only when at least one surveyor came back; after
                                // a JSON error, the rows parsed before it are still offered.
                                if (userNameList.size() > 0) {
                                        userNameList.add(0, new DictionaryEntity("全部", ""));
                                        selectName();
                                } else {
                                        activity.makeToastLong("暂无数据");
                                }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject response) {
                                super.onFailure(statusCode, headers, error, response);
                                activity.makeToastLong("获取失败");
                                activity.dismissDialog();
                        }
                });
        }
}
