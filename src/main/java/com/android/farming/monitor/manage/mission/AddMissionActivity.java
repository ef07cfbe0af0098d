/*
 * Collects a custom mission form (crop, record table, recipients, start and end dates,
 * description) and posts it to the server. The helpers created in initView fill the fields.
 * TabListUtil fills crop and table, SelectMoreUtil keeps the chosen recipients in its selectMap
 * and calls back into setName, and DateTimeTool fills the two date fields. onViewClicked routes
 * each tap, handing the current nUserType to the pickers, so a role switch clears what was picked
 * for the other role. submit validates the text, builds the request from the fields plus the
 * selectMap keys, and finishes with RESULT_OK when the server answers Code "0".
 */
package com.android.farming.monitor.manage.mission;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.util.SelectMoreUtil;
import com.android.farming.monitor.util.TabListUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新增定制任务
 */

public class AddMissionActivity extends BaseActivity {
    @BindView(R.id.et_type)
    EditText etType;            //种植作物
    @BindView(R.id.et_tab)
    EditText etTab;             //对应记录表
    @BindView(R.id.et_name)
    EditText etName;            //报告人
    @BindView(R.id.et_start)
    EditText etStart;           //起始时间
    @BindView(R.id.et_end)
    EditText etEnd;             //结束时间
    @BindView(R.id.et_description)
    EditText etDescription;     //任务说明
    @BindView(R.id.btn_send)
    Button btnSend;             //发送按钮

    @BindView(R.id.tv_role1)
    TextView tvRole1;
    @BindView(R.id.tv_role2)
    TextView tvRole2;
    @BindView(R.id.ll_role)
    LinearLayout llRole;


    TabListUtil tabListUtil;                    //记录表选择工具类
    SelectMoreUtil selectMoreUtil;              //多选联系人工具类
    DateTimeTool dateTimeTool;                  //日期选择工具类
    /**
     * Starts as the value read from shared preferences; the role taps set it to "3" or "4", and
     * every picker call receives it, so the lists offered follow the active role.
     */
    String nUserType;                           //服务端用户类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_mission);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        initTileView("发送定制任务");

        tabListUtil = new TabListUtil(this);
        dateTimeTool = new DateTimeTool(this);
        dateTimeTool.setLimit(false);


        // Runs after the user confirms recipients, so the name field is rebuilt from selectMap
        // each time rather than edited by hand.
        selectMoreUtil = new SelectMoreUtil(this, editText -> setName());

        nUserType = SharedPreUtil.read("nUserType");
        llRole.setVisibility(View.GONE);
        // The role row stays hidden unless MultipleRoles reads "1"; then the first role is
        // highlighted, while nUserType keeps the value read from preferences until a role is
        // tapped.
        if (SharedPreUtil.read("MultipleRoles").equals("1"))      //多角色用户可以选择
        {
            llRole.setVisibility(View.VISIBLE);
            tvRole1.setSelected(true);
            tvRole2.setSelected(false);
        }

        //输入框右侧图标修改
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_down_select);
        // The bounds are half the drawable's minimum size, and setCompoundDrawables draws at these
        // bounds; the one Drawable instance is shared by all five fields.
        drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
        etType.setCompoundDrawables(null, null, drawable, null);
        etTab.setCompoundDrawables(null, null, drawable, null);
        etName.setCompoundDrawables(null, null, drawable, null);
        etStart.setCompoundDrawables(null, null, drawable, null);
        etEnd.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 显示已选联系人名字
     */
    private void setName() {
        List<String> nList = new ArrayList<>();
        // Names come out in the key iteration order of selectMap, so the display order depends on
        // that map's type.
        for (String key : selectMoreUtil.selectMap.keySet()) {
            nList.add(selectMoreUtil.selectMap.get(key).keyName);
        }

        // With nothing selected the field is emptied.
        if (nList.size() == 0) {
            etName.setText("");
            return;
        }
        String userNameString = "";

        // For example, three names A, B, C show as "A,B,C", while five names show the first two
        // plus the total, "A,B...共5人".
        if (nList.size() < 4) {
            for (String name : nList) {
                if (userNameString.equals("")) userNameString += name;
                else userNameString += "," + name;
            }
        } else //4个及以上名字省略显示
        {
            for (int i = 0; i < 2; i++) {
                if (userNameString.equals("")) userNameString += nList.get(i);
                else userNameString += "," + nList.get(i);
            }

            userNameString += "...共" + nList.size() + "人";
        }

        etName.setText(userNameString);
    }


    /**
     * 输入框监听事件
     */
    @OnClick({R.id.et_type, R.id.et_tab, R.id.et_name,
            R.id.et_start, R.id.et_end, R.id.et_description, R.id.btn_send, R.id.tv_role1, R.id.tv_role2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_type:           //选择种植作物
                tabListUtil.selectTypeForManger(nUserType, etType, etTab);
                break;
            case R.id.et_tab:             //选择对应记录表
                // The table list depends on the chosen crop, so without a crop the user is told to
                // pick one first and nothing opens.
                String type = etType.getText().toString();
                if (type.equals("")) {
                    makeToast("请先选择类型");
                    return;
                }
                tabListUtil.selectTabs(nUserType, type, etTab);
                break;
            case R.id.et_name:
                selectMoreUtil.selectUsers(nUserType, SharedPreUtil.read("cityCode"));
                break;
            case R.id.et_start:          //选择起始时间
                dateTimeTool.showDatePickerDialog(etStart);
                break;
            case R.id.et_end:            //选择结束时间
                dateTimeTool.showDatePickerDialog(etEnd);
                break;

            case R.id.btn_send:            //发送
                submit();
                break;

            case R.id.tv_role1:
                // Tapping the role already active returns early and keeps the form; otherwise
                // clear() drops the crop, table, names and selection because they were picked
                // under the other role.
                if (nUserType.equals("3")) return;
                nUserType = "3";
                clear();
                tvRole1.setSelected(true);
                tvRole2.setSelected(false);
                break;
            case R.id.tv_role2:
                if (nUserType.equals("4")) return;
                clear();
                nUserType = "4";
                tvRole1.setSelected(false);
                tvRole2.setSelected(true);
                break;
        }
    }

    /**
     * Resets only the role-dependent fields and the recipient map; the dates and description are
     * kept.
     */
    private void clear() {
        selectMoreUtil.selectMap.clear();
        etType.setText("");
        etTab.setText("");
        etName.setText("");
    }

    /**
     * 发送数据
     */
    private void submit() {

        String typeString = etType.getText().toString().trim();
        String tabString = etTab.getText().toString();
        String nameString = etName.getText().toString();
        String startString = etStart.getText().toString();
        String endString = etEnd.getText().toString();

        // Every field but the description is required; any empty one stops the send with a toast.
        if (typeString.equals("") || tabString.equals("") ||
                nameString.equals("") || startString.equals("") || endString.equals("")) {
            makeToast("请填写必填信息");
            return;
        }

        //判断时间是否出错
        try {
            // Uses a strict after(), so equal start and end dates pass. If parsing throws, the
            // exception is only printed and the send goes on.
            if (dfDate.parse(etStart.getText().toString())
                    .after(dfDate.parse(etEnd.getText().toString()))) {
                makeToastLong("开始日期不能大于结束日期");
                return;
            }
            if (DateTimeTool.beforeToday(etStart.getText().toString()) ||
                    DateTimeTool.beforeToday(etStart.getText().toString())) {
                makeToast("开始和结束时间不得小于今天");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Turns the displayed table name into the name sent as tableName, alongside the displayed
        // name in missionTableName.
        String tableName = tabListUtil.getSqlName(tabString);     //对应表格名
        JSONArray nameListArray = new JSONArray();        //报告人列表
        try {
            // Each selected recipient key becomes one entry {"id": key, "type": "1"} in
            // netInfoList.
            for (String key : selectMoreUtil.selectMap.keySet()) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", key);
                jsonObject.put("type", "1");
                nameListArray.put(jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Disabling the button and showing the dialog blocks a second send until one of the
        // callbacks below re-enables it.
        btnSend.setEnabled(false);
        showDialog("正在发送...");
        RequestParams params = new RequestParams();
        params.put("missionCropName", typeString);
        params.put("missionDescription", etDescription.getText().toString().trim());
        // The times widen the range to whole days: the start date gets 00:00:00 and the end date
        // 23:59:59, so a one-day mission has the same date on both.
        params.put("missionEndDatetime", endString + " 23:59:59");
        params.put("missionName","");
        params.put("missionStartDatetime", startString + " 00:00:00");
        params.put("missionTableName", tabString);
        params.put("netInfoList", nameListArray);
        params.put("tableName", tableName);


        AsyncHttpClientUtil.postCb("/tbMissonnew/insertInfo", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                btnSend.setEnabled(true);
                try {
                    // Only Code "0" closes the screen with RESULT_OK; any other code just
                    // re-enables the form with no message, and a missing Code key throws
                    // JSONException, which is printed.
                    if (response.getString("Code").equals("0")) {
                        makeToast("发送成功");
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // A transport or HTTP failure leaves the form filled so the user can send again.
                makeToast("发送失败");
                dismissDialog();
                btnSend.setEnabled(true);
            }
        });
    }
}
