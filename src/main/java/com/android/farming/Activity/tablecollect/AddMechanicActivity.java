/*
 * Shows, fills and submits a survey form whose fields come from an XML template: the first
 * template when tabType is "1", the second otherwise. onCreate first asks the server whether the
 * user already has a record. Stored values go into map, and the record's guid, user and time go
 * into data. loadTab then reads the template on a worker thread, using map to prefill fields, and
 * hands off to the main-thread Handler, which builds one row per field. viewList and
 * data.listEntity share indexes, and setEditTextInputType, bindValue and the address callback rely
 * on this. Submitting validates through addPlantView, addMechanicView and bindValue, asks for
 * confirmation and posts the fields as JSON.
 */
package com.android.farming.Activity.tablecollect;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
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
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.report.AddMechanicView;
import com.android.farming.monitor.report.AddPlantView;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.LocationHelper;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.android.farming.xml.FieldEntity;
import com.android.farming.xml.ReadXMLOpt;
import com.android.farming.xml.TaskEntity;
import com.android.farming.xml.ViewEntity;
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
import org.json.JSONObject;

/**
 * 村级植保机械调查
 */
public class AddMechanicActivity extends BaseActivity {

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    String tabType;
    ReadXMLOpt readXMLOpt;
    /**
     * Holds the record being edited: its guid, user, survey time, statue, field list and the two
     * item list strings. Throughout the class, a statue of -1 is treated as a new record.
     */
    TaskEntity data = new TaskEntity();
    List<ViewEntity> viewList = new ArrayList<>();
    DateTimeTool dateTimeTool;

    /**
     * Column values of the stored record, keyed by column name. getUploadInfo fills this map and
     * loadTab passes it to ReadXMLOpt.read so the template fields start with those values.
     */
    Map<String, String> map = new HashMap<>();
    /**
     * Index of the field whose defaultValue is "adress", or -1 when the template has none.
     * upateLocation writes the looked-up address into that row.
     */
    private int addressIndex = -1;
    String tableName = "TB_VillagePlantMechanicIvg";
    public AddPlantView addPlantView;
    public AddMechanicView addMechanicView;
    /**
     * Index of the TelPhone field, or -1. bindValue checks the phone length only when this is set.
     */
    int telIndex = -1;

    AlertDialogUtil alertDialogUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_vip_member);
        ButterKnife.bind(this);
        initView();
        getUploadInfo();
    }

    private void initView() {
        tabType = getIntent().getStringExtra("tabType");
        // tabType must be present in the intent, or equals throws. "1" selects the first title and
        // template, and any other value selects the second.
        if (tabType.equals("1")) {
            initTileView(getString(R.string.village_caiji));
        } else {
            initTileView(getString(R.string.mechanic_caiji));
        }
        dateTimeTool = new DateTimeTool(this);
        readXMLOpt = new ReadXMLOpt(this);
        alertDialogUtil = new AlertDialogUtil(this);
        // The button stays hidden until the template rows exist, so a submit cannot run before
        // data.listEntity and viewList are filled.
        btnSubmit.setVisibility(View.GONE);
        addPlantView = new AddPlantView(this);
        addMechanicView = new AddMechanicView(this);
    }

    private void getUploadInfo() {
        showDialog("加载中...");
        RequestParams params = new RequestParams();
        params.put("tableName", tableName);
        params.put("userId", SharedPreUtil.read("UserId"));
        // The where clause limits the lookup to records of this collection type, so the two
        // templates never load each other's record.
        params.put("where", "CollectType=" + tabType);
        AsyncHttpClientUtil.post("/ReportedDataManagement/ReportedData/getUploadInfo", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    String data1 = response.getString("Data");
                    JSONObject object = new JSONObject(data1);
                    // When hasAdd is true the user already has a record. Its values are loaded so
                    // the form edits that record instead of creating a new one.
                    boolean hasAdd = object.getBoolean("hasAdd");
                    if (hasAdd) {
                        data.statue = 1;
                        // This local variable shadows the data field, so the field is reached
                        // through AddMechanicActivity.this below. The statue assignment above
                        // still sets the field, because it runs before this declaration.
                        JSONObject data = object.getJSONObject("data");
                        AddMechanicActivity.this.data.itemList = object.getString("itemList");
                        if (object.has("itemList2")) {
                            AddMechanicActivity.this.data.itemList2 = object.getString("itemList2");
                        }
                        Iterator<String> iterator = data.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            String value = data.getString(key);
                            // Every column goes into map for prefilling. The three system columns
                            // are also copied into data, because getSubmitJson sends them
                            // separately.
                            map.put(key, value);
                            switch (key) {
                                case "Guid":
                                    AddMechanicActivity.this.data.guid = value;
                                    break;
                                case "UserId":
                                    AddMechanicActivity.this.data.UserId = value;
                                    break;
                                case "CreateTime":
                                    AddMechanicActivity.this.data.surveyDate = value;
                                    break;
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs even when parsing failed, so the form still loads with whatever was
                // read before the exception.
                loadTab();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                makeToast("网络服务异常");
                // On a network failure the form is never built and the submit button stays hidden.
                dismissDialog();
            }
        });
    }

    private void loadTab() {
        // The template is parsed off the main thread. The views are built only when message 1001
        // reaches mHandler.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (tabType.equals("1")) {
                    data.listEntity = readXMLOpt.read("系统调查表", "种田大户信息.xml", map);
                } else {
                    data.listEntity = readXMLOpt.read("系统调查表", "施药机械信息.xml", map);
                }
                mHandler.sendEmptyMessage(1001);
            }
        });
        thread.start();
    }

    /**
     * The Handler is created as a field of the activity, so it is bound to the main looper and
     * handleMessage may touch views. It closes the loading dialog from getUploadInfo for any
     * message, but only 1001 builds the form.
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

    private void addTabView() {
        // A record not loaded from the server gets a new random guid and the current user id.
        if (data.statue == -1) {
            data.guid = UUID.randomUUID().toString();
            data.UserId = SharedPreUtil.read("UserId");
        }
        for (int i = 0; i < data.listEntity.size(); i++) {
            final FieldEntity entity = data.listEntity.get(i);
            View view = View.inflate(this, R.layout.view_item_tab_line, null);
            // Fields flagged with length use a different row layout.
            if (entity.length) {
                view = View.inflate(this, R.layout.view_item_tab_length, null);
            }
            TextView textview = (TextView) view.findViewById(R.id.textview);
            String hintStr = entity.hint;
            // When the template gives no hint, dictionary fields (non-empty arrayName) get a
            // "choose" prompt and other fields an "input" prompt, each followed by the field name.
            if (hintStr.equals("")) {
                if (!"".equals(entity.arrayName)) {
                    hintStr = "请选择" + entity.name;
                } else {
                    hintStr = "请输入" + entity.name;
                }
            }
            final EditText editText = (EditText) view.findViewById(R.id.edittext);
            RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
            RadioButton radioYes = (RadioButton) view.findViewById(R.id.rb_yes);
            RadioButton radioNo = (RadioButton) view.findViewById(R.id.rb_no);
            SpannableString ss = new SpannableString(hintStr);//定义hint的值
            ss.setSpan(new AbsoluteSizeSpan(14, true), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小 true表示单位是sp
            editText.setHint(new SpannedString(ss));
            // This marks the address row. For a new record, upateLocation fills it later through
            // viewList, whose entry for this index is added further down in the same loop pass.
            if (entity.defaultValue.equals("adress")) {
                addressIndex = i;
                upateLocation();
            }
            if (!entity.arrayName.equals("")) {
                // Dictionary fields store ids but are shown by name. getSubmitJson converts the
                // name back to an id.
                entity.textValue = readXMLOpt.getNameById(entity.arrayName, entity.textValue);
            }
            if ("".equals(entity.textValue) && !"".equals(entity.defaultValue)) {
                if (data.statue == -1 && !entity.defaultValue.equals("adress")) {
                    editText.setText(entity.defaultValue);
                }
            }
            if (entity.fieldName.equals("TelPhone")) {
                telIndex = i;
            }
            // Grouped fields hand their content to the helper views, which add their own layouts
            // to llContent. The plain row for such a field is hidden further down.
            if (entity.group) {
                addPlantView.addItemViewContent(llContent);
            }
            if (!entity.groupNum.equals("")) {
                addMechanicView.addItemViewContent(llContent);
            }
            textview.setText(entity.name);
            // This writes textValue over any default set above, which is why the default is
            // applied again in the next block.
            editText.setText(entity.textValue);
            if (entity.compute.equals("notnull") || entity.compute.equals("cannull")) {
                Drawable nav_up = getResources().getDrawable(R.mipmap.star);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                textview.setCompoundDrawables(nav_up, null, null, null);
            }
            // A template default fills an empty field only on new records. The address default is
            // excluded, because its value comes from the location lookup.
            if ("".equals(entity.textValue) && !"".equals(entity.defaultValue)) {
                if (data.statue == -1 && !entity.defaultValue.equals("adress")) {
                    editText.setText(entity.defaultValue);
                }
            }

            // Dictionary fields open a choice dialog when tapped instead of taking free input.
            if (!"".equals(entity.arrayName)) {
                Drawable nav_up = getResources().getDrawable(R.mipmap.icon_down_select);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth() / 2, nav_up.getMinimumHeight() / 2);
                editText.setCompoundDrawables(null, null, nav_up, null);
                editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showArray(entity, editText);
                    }
                });
            }
            // When editenable is false, the text cannot take focus. The click listeners of
            // dictionary and date fields are then the only way to change it.
            editText.setCursorVisible(entity.editenable);
            editText.setFocusable(entity.editenable);
            editText.setFocusableInTouchMode(entity.editenable);
            if (!entity.visible) {
                view.setVisibility(View.GONE);
            }
            if (entity.group) {
                addPlantView.setVisible(true, data);
                view.setVisibility(View.GONE);
            }
            if (!entity.groupNum.equals("")) {
                addMechanicView.setVisible(true, data);
                view.setVisibility(View.GONE);
            }
            llContent.addView(view);

            ViewEntity viewEntity = new ViewEntity();
            viewEntity.editText = editText;
            viewEntity.textView = textview;
            viewEntity.tabItem = view;
            viewEntity.radioGroup = radioGroup;
            viewEntity.radioNo = radioNo;
            viewEntity.radioYes = radioYes;
            viewList.add(viewEntity);
            // This is called after viewList.add, so index i already points to this row's
            // ViewEntity.
            setEditTextInputType(i);
        }
    }

    private void upateLocation() {
        if (addressIndex != -1) {
            // Existing records keep their stored address instead of the current location.
            if (data.statue != -1) {
                return;
            }
            StrUtil strUtil = new StrUtil();
            strUtil.getAddressByLocation(this, new ResultBack() {
                @Override
                public void onResultBack(Object strings) {
                    String address = strings.toString();
                    // An empty lookup result falls back to LocationHelper.Address when that is not
                    // null. Otherwise the row is set to the empty string.
                    if (strings.toString().equals("") && LocationHelper.Address != null) {
                        address = LocationHelper.Address;
                    }
                    viewList.get(addressIndex).editText.setText(address);
                }
            });
        }
    }

    private void setEditTextInputType(final int index) {
        String type = data.listEntity.get(index).type;
        // Maps the template type to an input mode, and types without a case keep the layout's
        // input type. Boolean rows swap the text box for yes and no buttons, with yes checked only
        // when radioButtonValue is 1.
        switch (type) {
            case "Boolean":
                viewList.get(index).radioYes.setChecked(data.listEntity.get(index).radioButtonValue == 1);
                viewList.get(index).radioNo.setChecked(data.listEntity.get(index).radioButtonValue != 1);
                viewList.get(index).radioGroup.setVisibility(View.VISIBLE);
                viewList.get(index).editText.setVisibility(View.GONE);
                break;
            case "Int32":
                viewList.get(index).editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "Double":
                viewList.get(index).editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                break;
            case "signDouble":
                viewList.get(index).editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
                break;
            case "signInt32":
                viewList.get(index).editText.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
                break;
            case "DateTime":
                Drawable nav_up = getResources().getDrawable(R.mipmap.icon_date);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                viewList.get(index).editText.setCompoundDrawables(null, null, nav_up, null);
                // Dates are picked through a dialog that writes into the row's text box, instead
                // of being typed.
                viewList.get(index).editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dateTimeTool.setLimit(false);
                        dateTimeTool.showDatePickerDialog(viewList.get(index).editText);
                    }
                });
                break;
        }
    }

    String arrayName = "";

    public void showArray(final FieldEntity entity, final EditText editText) {
        arrayName = entity.arrayName;
        showDialog("加载中...");
        // Once getDictionary reports back, the choices are read from the local dictionary
        // database. If there are no entries, no dialog appears.
        getDictionary(arrayName, "0", "", new ResultBack() {
            @Override
            public void onResultBack(Object strings) {
                dismissDialog();
                SystemDataBaseUtil baseUtil = new SystemDataBaseUtil();
                String[] arrays = baseUtil.getDictionarys(entity.arrayName);
                baseUtil.close();
                if (arrays.length == 0) {
                    return;
                }
                alertDialogUtil.showCropVarietiesDialog(editText, entity.arrayName, arrays, null);
            }
        });

    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Validation runs in order and stops at the first failing step, which shows its own
        // message. The confirmation dialog appears only when all three steps pass.
        boolean trueValue = addPlantView.isTrueValue(data);
        if (!trueValue) {
            return;
        }
        trueValue = addMechanicView.isTrueValue(data);
        if (!trueValue) {
            return;
        }
        trueValue = bindValue();
        if (!trueValue) {
            return;
        }
        // New records are stamped with the current user and the submit time, formatted with
        // dfTime.
        if (data.statue == -1) {
            data.UserId = SharedPreUtil.read("UserId");
            data.surveyDate = dfTime.format(new Date());
        }
        showAlertDialog("确定提交?", "确定", R.color.base_color, new PositiveButtonClick() {
            @Override
            public void onClick() {
                showDialog("正在提交...");
                submit();
            }
        });
    }

    private void submit() {
        String json = getSubmitJson();
        RequestParams params = new RequestParams();
        params.put("strJson", json);
        params.put("tableName", readXMLOpt.SqTabName);
        AsyncHttpClientUtil.post("/ReportedDataManagement/ReportedData/addOrUpdateTabInfo", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                try {
                    // The server reports success with a Data value equal to the string "true". A
                    // response without Data throws, and that exception is ignored after the
                    // progress dialog has already closed.
                    boolean data1 = response.getString("Data").equals("true");
                    if (data1) {
                        makeToast("提交成功");
                    } else {
                        makeToast("提交失败");
                    }
                } catch (Exception e) {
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

    private String getSubmitJson() {
        JSONObject mainJson = new JSONObject();
        try {
            JSONArray contactJson = new JSONArray();
            // Three system columns lead the list: Guid and UserId with type "0", and CreateTime
            // with type "3".
            contactJson.put(getJson("Guid", "0", data.guid));
            contactJson.put(getJson("UserId", "0", data.UserId));
            contactJson.put(getJson("CreateTime", "3", data.surveyDate));
            for (FieldEntity entity : data.listEntity) {
                String valueString = entity.textValue;
                // Dictionary fields are sent as the id looked up from the displayed name.
                if (!entity.arrayName.equals("")) {
                    valueString = readXMLOpt.getIdByName(entity.arrayName, entity.textValue);
                }
                if (!entity.fieldName.equals("")) {
                    // Fields without a column name, and grouped fields, are left out of
                    // mFieldList. itemList and itemList2 are added as separate keys below.
                    if (!entity.group && entity.groupNum.equals("")) {
                        contactJson.put(getJson(entity.fieldName, readXMLOpt.getFieldType(entity), valueString));
                    }
                }
            }
            // mFieldList holds the array as a JSON string, not as a nested array.
            mainJson.put("mFieldList", contactJson.toString());
            mainJson.put("itemList", data.itemList);
            mainJson.put("itemList2", data.itemList2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mainJson.toString();
    }

    public JSONObject getJson(String key, String type, Object value) throws Exception {
        // Empty values of types "1" and "2", which bindValue treats as numbers, are sent as "0".
        // For example, getJson("X", "2", "") yields a FieldValue of "0". value must not be null,
        // or equals throws.
        if (value.equals("") && (type.equals("2") || type.equals("1"))) value = "0";
        JSONObject json = new JSONObject();
        json.put("FieldName", key);
        json.put("FieldType", type);
        json.put("FieldValue", value);
        return json;
    }

    private boolean bindValue() {
        Map<String, String> hashMap = new HashMap<>();
        // Copies each row's input into data.listEntity by shared index and validates only the
        // visible rows. It returns false, with a message, at the first problem.
        for (int i = 0; i < viewList.size(); i++) {
            // Boolean rows store "1" or "0" from the yes button and are never checked as required.
            if (data.listEntity.get(i).type.equals("Boolean")) {
                data.listEntity.get(i).textValue = viewList.get(i).radioYes.isChecked() ? "1" : "0";
                if (data.listEntity.get(i).visible) {
                    hashMap.put(data.listEntity.get(i).fieldName, data.listEntity.get(i).textValue);
                }
                continue;
            }
            String value = viewList.get(i).editText.getText().toString().trim();
            if (data.listEntity.get(i).visible) {
                // notnull requires text and, for numeric fields that are not dictionaries, a
                // non-zero value. For example, "0" and "0.00" fail while "-2" passes.
                if (data.listEntity.get(i).compute.equals("notnull")) {
                    if (value.equals("")) {
                        makeToast("请填必填项");
                        return false;
                    }
                    if (data.listEntity.get(i).arrayName.equals("")) {
                        String type = readXMLOpt.getFieldType(data.listEntity.get(i));
                        if (type.equals("1") || type.equals("2")) {
                            double value_d = convertD(value);
                            if (value_d == 0) {
                                makeToast("请填必填项");
                                return false;
                            }
                        }
                    }
                }
                // cannull only requires some text, so a zero is accepted.
                if (data.listEntity.get(i).compute.equals("cannull")) {
                    if (value.equals("")) {
                        makeToast("请填必填项");
                        return false;
                    }
                }
                hashMap.put(data.listEntity.get(i).fieldName, value);
            }
            // Hidden rows are stored as well, without any validation.
            data.listEntity.get(i).textValue = value;
        }
        // The phone must be exactly 11 characters after trimming. An empty phone fails too, and
        // the check runs even when the row is hidden.
        if (telIndex != -1) {
            String value = viewList.get(telIndex).editText.getText().toString().trim();
            if (value.length() != 11) {
                makeToast("请填写正确的手机号");
                return false;
            }
        }
        return true;
    }


}
