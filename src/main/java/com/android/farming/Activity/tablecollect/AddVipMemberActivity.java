/*
 * Loads the signed-in user's stored member record from a web service, builds an entry form from an
 * XML table definition prefilled with that record, and posts the edited form back. onCreate calls
 * getVipInfo, whose reply fills map and the guid, user id and date in data; loadTab then reads the
 * XML on a worker thread and posts message 1001, so mHandler runs addTabView on the main thread.
 * addTabView inflates one row per field, keeps viewList in the same order as data.listEntity, and
 * records the positions of the city, county, member type, member number and telephone fields.
 * Submitting runs bindValue, then isTrueValue, then a confirmation dialog, then checkTel, and
 * finally submit.
 */
package com.android.farming.Activity.tablecollect;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.Constants;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.interfaces.WebServiceCallBack;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;
import com.android.farming.xml.FieldEntity;
import com.android.farming.xml.ReadXMLOpt;
import com.android.farming.xml.TaskEntity;
import com.android.farming.xml.ViewEntity;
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
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddVipMemberActivity extends BaseActivity {

    /**
     * Holds the form fields, record guid, user id, creation date and statue; statue becomes 1 once
     * a stored record is parsed, and the code treats -1 as a new record.
     */
    TaskEntity data = new TaskEntity();

    DateTimeTool dateTimeTool;

    ReadXMLOpt readXMLOpt;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * One ViewEntity per entry of data.listEntity, added in the same order, so index i means the
     * same field in both lists; bindValue, the watchers and setEditTextInputType depend on that.
     */
    List<ViewEntity> viewList = new ArrayList<>();

    /**
     * Raw key/value pairs of the stored record, handed to readXMLOpt.read so the loaded fields
     * come prefilled.
     */
    Map<String, String> map = new HashMap<>();

    AlertDialogUtil alertDialogUtil;

    /**
     * Positions of special fields in viewList and listEntity, set by addTabView; -1 means the form
     * has no such field.
     */
    private int cityIndex = -1;
    private int countryIndex = -1;
    private int VipNumberIndex = -1;
    private int VipTypeIndex = -1;
    private int TelephoneIndex = -1;

    /**
     * 地市、区县列表
     */
    List<AreaEntity> cityList = new ArrayList<>();
    /**
     * cityList is replaced on each non-empty city lookup; countryList is cleared by showArray
     * before each county request and filled from its reply.
     */
    List<AreaEntity> countryList = new ArrayList<>();

    /**
     * Created on the main thread, so it runs there; loadTab sends 1001 after the background XML
     * read, and the rows can only be built here, after which the submit button hidden in initView
     * is shown.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissDialog();

            if (msg.what == 1001) {
                addTabView();
                btnSubmit.setVisibility(View.VISIBLE);
            }

        }
    };

    /**
     * Attached to every field whose controlForValue is "VipNumber"; on each edit it rebuilds the
     * member number as prefix + AreaId + AreaCode + type id, e.g. prefix "ZB", AreaId "52",
     * AreaCode "GZ" and type id "1" give "ZB52GZ1".
     */
    TextWatcher textWatcherNumber = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // If cityIndex or VipTypeIndex is still -1, get throws and the catch ends the update
            // without changing the number.
            try {
                //构成会员卡编号  当前编码+地市Id+地市编码+卡型编码
                String cityName = viewList.get(cityIndex).editText.getText().toString();
                String vipTypeName = viewList.get(VipTypeIndex).editText.getText().toString();

                // The number is left as it is until both a city and a member type are chosen.
                if (cityName.equals("") || vipTypeName.equals("")) {
                    return;
                }

                // The displayed type name is turned back into its id using the option list named
                // by the VipType field.
                String vipTypeId = readXMLOpt.getIdByName(data.listEntity.get(VipTypeIndex).arrayName, vipTypeName);

                // The prefix is the VipNumber field's defaultSaveValue from the XML definition,
                // not its current text.
                String current = data.listEntity.get(VipNumberIndex).defaultSaveValue;

                // Only cities from the latest city lookup can match, so while cityList is empty,
                // for example before the city picker has been opened, the number is not rebuilt.
                for (AreaEntity e : cityList) {

                    if (e.AreaName.equals(cityName)) {

                        String value = current + e.AreaId + e.AreaCode + vipTypeId;

                        viewList.get(VipNumberIndex).editText.setText(value);
                        break;
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }


        }
    };

    TextWatcher telWatcherNumber = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * The order matters: bindValue copies the views into listEntity and checks required fields
     * before the phone length is checked and the user is asked to confirm.
     */
    @OnClick(R.id.btn_submit)
    public void onViewClicked() {

        if (!bindValue()) return;

        if(!isTrueValue(2)){
            return;
        }

        // Only a new record is stamped with the current user and time; an edited record keeps the
        // CreateTime it was loaded with.
        if (data.statue == -1) {
            data.UserId = SharedPreUtil.read("UserId");
            data.surveyDate = dfTime.format(new Date());
        }

        showAlertDialog("确定提交?", "确定", R.color.base_color, new PositiveButtonClick() {
            @Override
            public void onClick() {
                checkTel(2);

            }
        });

    }


    /**
     * Rechecks the phone length, then asks the server whether the number is already used by
     * another record with a different guid; only type 2 shows progress and goes on to submit.
     */
    private void checkTel(final int type) {

        if(!isTrueValue(type)){
            return ;
        }

        if(type==2){
            showDialog("正在提交...");
        }

        // Without a telephone field there is nothing to check, so the form is posted directly.
        if(TelephoneIndex==-1){
            submit();
        }
        else{

            String tel = viewList.get(TelephoneIndex).editText.getText().toString().trim();

            RequestParams params = new RequestParams();

            params.put("telPhone", tel);
            params.put("guid", data.guid);

            // Data in the reply is itself a JSON string holding statue and message.
            AsyncHttpClientUtil.post("/UserManagement/UserService/hasTelphone", params, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);


                    String msg = "";

                    // If the reply cannot be parsed, state stays false and msg may be empty, so
                    // the submit is refused.
                    boolean state = false;
                    try {

                        String json = response.getString("Data");

                        JSONObject obj = new JSONObject(json);

                        state = obj.getBoolean("statue");
                        msg = obj.getString("message");

                    } catch (Exception ex) {
                        ex.printStackTrace();

                    }

                    // A rejected number shows the server's message and stops here.
                    if (!state) {

                        showSureDialog(msg);

                        dismissDialog();

                    } else {

                        if (type == 2) {
                            submit();
                        }

                    }

                }

                // The progress dialog opened for type 2 is closed on network failure as well.
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);

                    if(type==2) {
                        makeToast("提交失败");
                    }
                    dismissDialog();
                }
            });

        }



    }

    /**
     * Passes when there is no telephone field; for type 2 the trimmed number must be exactly 11
     * characters, so "1381234567" (10) is refused. Other types always pass.
     */
    private boolean isTrueValue(int type){
        if(TelephoneIndex==-1){
            return true;
        }

        // 提交时手机号码须为11位
        String tel = viewList.get(TelephoneIndex).editText.getText().toString().trim();

        if(tel.length()!=11 && type==2){

            makeToast("请填写正确的手机号");
            return false;
        }
        return true;

    }


    /**
     * level and parentName are the arguments of the last area lookup; showArea and its callback
     * read level later to pick the list and decide whether to clear the county.
     */
    String level = "";
    String parentName = "";

    /**
     * Opens the right picker for a choice field: a time picker for the birth date, the area web
     * service for City and Country, and otherwise the cached dictionary named by arrayName.
     */
    public void showArray(final FieldEntity entity, final EditText editText) {

        if (entity.arrayName.equals("出生日期")) {

            dateTimeTool.showTimePickerView(editText.getText().toString(), new ResultBack() {
                @Override
                public void onResultBack(Object obj) {
                    editText.setText(obj.toString());
                }
            });

            return;
        }

        boolean ret = false;


        // Reset so a city lookup sends an empty parent.
        parentName = "";

        if (entity.fieldName.equals("City")) {
            level = "1";

            ret = true;
        }

        // If the form has no city field, the county lookup keeps the level of the previous call
        // and an empty parent.
        if (entity.fieldName.equals("Country")) {

            if (cityIndex != -1) {
                level = "2";

                // Cleared before the request so counties of a previously chosen city are not mixed
                // in.
                countryList.clear();

                //区县
                String cityName = viewList.get(cityIndex).editText.getText().toString();

                parentName = cityName;

                if (parentName.equals("")) {
                    makeToast("请先选择所在地市");
                    return;
                }

            }

            ret = true;
        }


        if (ret) {

            showDialog("加载中...");

            final List<WebParam> params = new ArrayList<>();

            params.add(new WebParam("parentName", parentName));
            params.add(new WebParam("level", level));

            // Each reply element is parsed with Gson into an AreaEntity; a JSON error keeps
            // whatever was parsed up to that point.
            new WebServiceRequest().webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS, "getChinaAreaList", params, new WebServiceCallBack() {
                @Override
                public void webserviceCallSucess(String back, String json) {

                    List<AreaEntity> list = new ArrayList<>();
                    try {
                        Gson gson = new Gson();

                        JSONArray array = new JSONArray(json);
                        for(int i=0;i<array.length();i++){
                            JSONObject object = array.getJSONObject(i);

                            AreaEntity areaEntity = gson.fromJson(object.toString(),AreaEntity.class);
                            list.add(areaEntity);

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // An empty reply leaves the earlier list in place, so showArea shows the
                    // previous choices.
                    if (list.size() > 0) {

                        if (level.equals("1")) {
                            cityList.clear();
                            cityList.addAll(list);

                        } else {
                            countryList.addAll(list);
                        }

                    }

                    // showArea is called on success and failure alike, which is where the loading
                    // dialog is closed.
                    showArea(entity, editText);
                }

                @Override
                public void webserviceCallFailed(String back, String message) {
                    showArea(entity, editText);
                }
            });
        }


        // City and county fields end here and never reach the dictionary lookup.
        if (ret) return;

        showDialog("加载中...");

        // getDictionary refreshes the named dictionary, then its entries are read from the local
        // database.
        getDictionary(entity.arrayName, "0", "", new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                dismissDialog();

                SystemDataBaseUtil opt = new SystemDataBaseUtil();

                String[] array = opt.getDictionarys(entity.arrayName);
                opt.close();

                // A picker opens only for two or more entries, and the field is made non-focusable
                // so it can only be set through the picker.
                if (array.length > 1) {
                    editText.setCursorVisible(false);
                    editText.setFocusable(false);
                    editText.setFocusableInTouchMode(false);

                    alertDialogUtil.showCropVarietiesDialog(editText, entity.arrayName, array, null);
                }

            }
        });


    }

    //显示行政区域
    private void showArea(final FieldEntity entity, final EditText editText) {

        List<String> ret = new ArrayList<>();
        if (level.equals("1")) {
            for (AreaEntity e : cityList) {
                ret.add(e.AreaName);
            }
        } else {
            for (AreaEntity e : countryList) {
                ret.add(e.AreaName);
            }
        }

        dismissDialog();

        String[] array = new String[ret.size()];

        ret.toArray(array);
        if (array.length > 1) {

            // Captured before the picker opens so the callback can tell whether the choice
            // actually changed.
            final String oldValue = editText.getText().toString();

            alertDialogUtil.showCropVarietiesDialog(editText, entity.arrayName, array, new ResultBack() {
                @Override
                public void onResultBack(Object obj) {

                    String nowValue = editText.getText().toString();
                    if (oldValue.equals(nowValue)) {

                        return;
                    }
                    // A changed city clears the county, which belonged to the old city.
                    if (level == "1") {
                        viewList.get(countryIndex).editText.setText("");
                    }
                }
            });

        }

    }

    /**
     * Sets the keyboard from the field's declared type; types not listed keep the layout's default
     * input.
     */
    private void setEditTextInputType(final int index) {
        String type = data.listEntity.get(index).type;

        switch (type) {
            case "Int32":
                viewList.get(index).editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "Double":
                viewList.get(index).editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case "signInt32":
                viewList.get(index).editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                break;
            case "signDouble":
                viewList.get(index).editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case "Boolean":

                int checked = data.listEntity.get(index).radioButtonValue;
                // Boolean fields swap the text box for a yes/no group, with yes checked only when
                // radioButtonValue is 1.
                viewList.get(index).radioYes.setChecked(data.listEntity.get(index).radioButtonValue == 1);
                viewList.get(index).radioNo.setChecked(!(data.listEntity.get(index).radioButtonValue == 1));

                viewList.get(index).radioGroup.setVisibility(View.VISIBLE);
                viewList.get(index).editText.setVisibility(View.GONE);

                break;
            case "DateTime":

                // DateTime fields get a calendar icon and open a date picker on click instead of
                // being typed.
                Drawable modifyImage = getResources().getDrawable(R.mipmap.icon_date);
                modifyImage.setBounds(0, 0, modifyImage.getMinimumWidth(), modifyImage.getMinimumHeight());

                viewList.get(index).editText.setCompoundDrawables(null, null, modifyImage, null);

                viewList.get(index).editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The limit is switched off before each opening, since dateTimeTool is
                        // shared with the birth date picker.
                        dateTimeTool.setLimit(false);
                        dateTimeTool.showDatePickerDialog(viewList.get(index).editText);
                    }
                });

                break;
        }
    }

    /**
     * Posts the form as one JSON string; only a Data value of exactly "true" counts as success.
     */
    private void submit() {
        String json = getSubmitJson();

        RequestParams param = new RequestParams();
        param.put("strJson", json);

        AsyncHttpClientUtil.post("/UserManagement/UserService/addVipUser", param, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                dismissDialog();

                String json = "";

                try {
                    json = response.getString("Data");

                    if (json.equals("true")) {
                        makeToast("提交成功");
                    } else {
                        makeToast("提交失败");
                    }

                } catch (Exception ex) {

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);

                makeToast("网络服务异常");

                dismissDialog();
            }
        });
    }


    /**
     * Builds an array of FieldName/FieldType/FieldValue objects: Guid, UserId and CreateTime
     * first, then every field with a non-empty fieldName.
     */
    private String getSubmitJson() {
        //{"FieldName":"VehicleID","FieldValue":"3","FieldType":"1"}。

        JSONArray array = new JSONArray();
        try {

            array.put(getJson("Guid", "0", data.guid));
            array.put(getJson("UserId", "0", data.UserId));
            array.put(getJson("CreateTime", "3", data.surveyDate));

            for (FieldEntity item : data.listEntity) {

                String value = item.textValue;

                // Choice fields send the id that matches the shown name, reversing the name lookup
                // done in addTabView.
                if (!item.arrayName.equals("")) {
                    value = readXMLOpt.getIdByName(item.arrayName, item.textValue);
                }

                if (item.fieldName.equals("")) {
                    continue;
                }

                array.put(getJson(item.fieldName, readXMLOpt.getFieldType(item), value));

            }

        } catch (Exception ex) {
            ex.printStackTrace();

        }

        return array.toString();

    }


    /**
     * ButterKnife must bind before initView, which uses btnSubmit.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_vip_member);

        ButterKnife.bind(this);

        initView();
        getVipInfo();
    }

    private void initView() {

        initTileView("植物保护学会会员信息登记");

        dateTimeTool = new DateTimeTool(this);
        readXMLOpt = new ReadXMLOpt(this);

        alertDialogUtil = new AlertDialogUtil(this);

        // Hidden until mHandler has built the form, so nothing can be submitted before the rows
        // exist.
        btnSubmit.setVisibility(View.GONE);
    }

    /**
     * Fetches the user's record by netId; a non-zero Code shows Desc but parsing still goes on.
     */
    private void getVipInfo() {

        showDialog("加载中...");

        RequestParams param = new RequestParams();

        param.put("netId", SharedPreUtil.read("UserId"));

        AsyncHttpClientUtil.post("/UserManagement/UserService/getVipUser", param, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                dismissDialog();


                try {

                    String json = response.getString("Data");

                    String code = response.getString("Code");

                    if (!code.equals("0")) {

                        String msg = response.getString("Desc");

                        makeToast(msg);

                    }

                    // Only the first record of the Data array is used; every key goes into map,
                    // and Guid, UserId and CreateTime also go into data.
                    JSONArray array = new JSONArray(json);

                    JSONObject item = new JSONObject(array.getString(0));

                    // Set only after the first record parsed; if parsing fails earlier, statue
                    // keeps its value and the form opens as a new record.
                    data.statue = 1;

                    Iterator keys = item.keys();

                    while (keys.hasNext()) {
                        String key = (String) keys.next();

                        String value = item.getString(key);

                        map.put(key, value);

                        switch (key) {
                            case "Guid":
                                data.guid = value;
                                break;
                            case "UserId":
                                data.UserId = value;
                                break;
                            case "CreateTime":

                                data.surveyDate = value;
                                break;

                        }


                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The form is built after any successful reply, even an empty or unparsable one,
                // but never after a network failure.
                loadTab();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);


                makeToast("网络服务异常");

                dismissDialog();

            }
        });

    }

    /**
     * 加载调查表
     */
    private void loadTab() {

        // The XML is read off the main thread, and data.listEntity is assigned before the message
        // that makes mHandler use it.
        new Thread(new Runnable() {
            @Override
            public void run() {

                data.listEntity = readXMLOpt.read("系统调查表", "植保会员登记表.xml", map);

                mHandler.sendEmptyMessage(1001);

            }
        }).start();
    }

    /**
     * 动态添加布局
     */
    private void addTabView() {

        // A new record gets a fresh random guid here, which checkTel and getSubmitJson both send.
        if (data.statue == -1) {
            data.guid = UUID.randomUUID().toString();
            data.UserId = SharedPreUtil.read("UserId");
        }

        //循环遍历
        for (int i = 0; i < data.listEntity.size(); i++) {

            final FieldEntity entity = data.listEntity.get(i);

            // Long fields use a different layout, and their hint gets three newlines so the box
            // starts taller.
            View view = View.inflate(this, R.layout.view_item_tab3, null);

            if (entity.length) {
                view = View.inflate(this, R.layout.view_item_tab_length, null);
            }

            TextView textView = view.findViewById(R.id.textview);
            final EditText editText = view.findViewById(R.id.edittext);

            RadioGroup radioGroup = view.findViewById(R.id.radio_group);
            RadioButton radioYes = view.findViewById(R.id.rb_yes);
            RadioButton radioNo = view.findViewById(R.id.rb_no);

            String hintContent = entity.hint;

            // With no hint given, choice fields read "请选择…" and typed fields "请输入…".
            if (hintContent.equals("")) {
                if (!"".equals(entity.arrayName)) {//数组选择
                    hintContent = "请选择" + entity.name;
                } else {
                    hintContent = "请输入" + entity.name;
                }
            }

            if (entity.length) {
                hintContent += "\n\n\n";
            }

            SpannableString ss = new SpannableString(hintContent);//定义hint的值
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);//设置字体大小 true表示单位是sp
            ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            editText.setHint(new SpannedString(ss));// 一定要进行转换

            // Stored ids are shown as names; getSubmitJson turns them back into ids.
            if (!entity.arrayName.equals("")) {
                entity.textValue = readXMLOpt.getNameById(entity.arrayName, entity.textValue);
            }

            if ("".equals(entity.textValue) && !"".equals(entity.defaultValue) && data.statue == -1 && !entity.defaultValue.equals("adress")) {
                editText.setText(entity.defaultValue);
            }


            textView.setText(entity.name);
            editText.setText(entity.textValue);

            // These positions let the watchers, showArea and the phone checks find their fields
            // without searching.
            if (entity.fieldName.equals("City")) {
                cityIndex = i;
            }
            if (entity.fieldName.equals("Country")) {
                countryIndex = i;
            }
            if (entity.fieldName.equals("VipType")) {
                VipTypeIndex = i;
            }

            if (entity.fieldName.equals("VipNumber")) {
                VipNumberIndex = i;
            }

            // A new record starts with the telephone number saved in shared preferences.
            if (entity.fieldName.equals("Telephone")) {
                //<!--不能为空,必须11位,必须和原表中保持不重复-->
                TelephoneIndex = i;
                editText.addTextChangedListener(telWatcherNumber);

                if (data.statue == -1) {
                    editText.setText(SharedPreUtil.read("TelPhone"));
                }
            }


            // Fields whose compute is "notnull" or "cannull" get a star before the label.
            if (entity.compute.equals("notnull") || entity.compute.equals("cannull")) {

                Drawable nav_up = getResources().getDrawable(R.mipmap.star);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                textView.setCompoundDrawables(nav_up, null, null, null);
            }

            // For a new record, an empty field shows its default value unless the default is
            // "adress".
            if ("".equals(entity.textValue) && !"".equals(entity.defaultValue) && data.statue == -1 && !entity.defaultValue.equals("adress")) {
                editText.setText(entity.defaultValue);
            }

            // Choice fields get a drop-down icon and open showArray on click.
            if (!"".equals(entity.arrayName)) {//数组选择
                Drawable modifyImage = getResources().getDrawable(R.mipmap.icon_down_select);
                modifyImage.setBounds(0, 0, modifyImage.getMinimumWidth() / 2, modifyImage.getMinimumHeight() / 2);

                editText.setCompoundDrawables(null, null, modifyImage, null);

                editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showArray(entity, editText);
                    }
                });

            }

            // Fields that feed the member number rebuild it on each change.
            if (entity.controlForValue.equals("VipNumber")) {
                editText.addTextChangedListener(textWatcherNumber);
            }

            // A field that is not editable cannot take focus, but a click listener still opens its
            // picker.
            editText.setCursorVisible(entity.editenable);
            editText.setFocusable(entity.editenable);
            editText.setFocusableInTouchMode(entity.editenable);


            //是否显示
            if (!entity.visible) {
                view.setVisibility(View.GONE);
            }

            llContent.addView(view);

            ViewEntity viewItem = new ViewEntity();
            viewItem.editText = editText;
            viewItem.textView = textView;
            viewItem.tabItem = view;
            viewItem.radioGroup = radioGroup;
            viewItem.radioNo = radioNo;
            viewItem.radioYes = radioYes;

            viewList.add(viewItem);

            // Must follow viewList.add because it reads viewList.get(i).
            setEditTextInputType(i);


        }
    }


    /**
     * An empty value of type "1" or "2" is sent as "0", so numeric fields never carry an empty
     * string.
     */
    public JSONObject getJson(String fieldName, String fieldType, Object fieldValue) throws Exception {

        if (fieldValue.equals("") && (fieldType.equals("2") || fieldType.equals("1"))) {
            fieldValue = "0";
        }

        JSONObject modelmenu = new JSONObject();
        modelmenu.put("FieldName", fieldName);
        modelmenu.put("FieldType", fieldType);
        modelmenu.put("FieldValue", fieldValue);

        return modelmenu;
    }


    /**
     * Copies every row into listEntity.textValue, with Boolean rows becoming "1" or "0" and other
     * rows their trimmed text, and returns false at the first visible required field that fails.
     */
    private boolean bindValue() {

        Map<String, String> values = new HashMap<String, String>();

        //将listEntity赋值
        for (int i = 0; i < viewList.size(); i++) {

            if (data.listEntity.get(i).type.equals("Boolean")) {
                String value = viewList.get(i).radioYes.isChecked() ? "1" : "0";

                data.listEntity.get(i).textValue = value;


                if (data.listEntity.get(i).visible) {
                    values.put(data.listEntity.get(i).fieldName, data.listEntity.get(i).textValue);
                }
            } else {

                String value = viewList.get(i).editText.getText().toString().trim();

                if (data.listEntity.get(i).visible) {
                    // A visible "notnull" field must not be empty; when it has no option list and
                    // its type is "1" or "2", a value for which convertD returns 0 is refused too.
                    if (data.listEntity.get(i).compute.equals("notnull")) {

                        if (value.equals("")) {
                            makeToast("请填必填项");
                            return false;
                        }

                        if (data.listEntity.get(i).arrayName.equals("")) {
                            String fieldType = readXMLOpt.getFieldType(data.listEntity.get(i));

                            if (fieldType.equals("1") || fieldType.equals("2")) {
                                if (convertD(value) == 0) {
                                    makeToast("请填必填项");
                                    return false;
                                }

                            }

                        }
                    }

                    // "cannull" fields must only be non-empty, without the zero check.
                    if (data.listEntity.get(i).compute.equals("cannull")) {

                        if (value.equals("")) {
                            makeToast("请填必填项");
                            return false;
                        }
                    }

                    values.put(data.listEntity.get(i).fieldName, value);
                }

                // Hidden fields skip the checks but their text is still copied, so they are still
                // submitted.
                data.listEntity.get(i).textValue = value;
            }
        }
        return true;
    }

    /**
     * Filled by Gson from the area service's reply by the key names AreaId, AreaCode and AreaName.
     */
    class AreaEntity {

        public String AreaId;


        public String AreaCode;
        public String AreaName;

    }
}
