/*
 * Builds and submits a survey form for the TB_VillagePlantIvg table. On creation it asks the web
 * service whether this user has already submitted, and copies any returned values into map and
 * data. It then reads field definitions through readXMLOpt on a worker thread, prefilled from map.
 * Back on the main thread, through mHandler, it inflates one row per field into llContent.
 * data.listEntity and viewList stay index-aligned, so input types, pickers and bindValue find a
 * field's widgets by position. The crop and variety rows are linked, and submit validates the
 * rows, copies their text back into the field entities and posts them as a JSON field list.
 */
package com.android.farming.Activity.tablecollect;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.android.farming.config.Constants;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.interfaces.WebServiceCallBack;
import com.android.farming.monitor.report.AddPlantView;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;
import com.android.farming.xml.FieldEntity;
import com.android.farming.xml.ReadXMLOpt;
import com.android.farming.xml.TaskEntity;
import com.android.farming.xml.ViewEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddVillagePlantActivity extends BaseActivity {
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    DateTimeTool dateTimeTool;
    ReadXMLOpt readXMLOpt;
    public AddPlantView addPlantView;
    /**
     * Record being edited: guid, user, survey time, itemList and the field list. statue becomes 1
     * only when the server reports an earlier submission, and the code below treats -1 as a new
     * record.
     */
    TaskEntity data = new TaskEntity();
    /**
     * One entry per row built by addTabView, in the same order as data.listEntity, so index i in
     * both lists refers to the same field.
     */
    List<ViewEntity> viewList = new ArrayList<>();
    /**
     * Field name to value pairs from the earlier submission, filled before loadTab runs and passed
     * to readXMLOpt.read to prefill the form; it stays empty when the server reports nothing to
     * prefill.
     */
    Map<String, String> map = new HashMap<>();
    AlertDialogUtil alertDialogUtil;
    /**
     * Row positions of the fields named by PlantField and VarietyField, found while building the
     * form. -1 means the form has no such field, and showArray then does not link the two.
     */
    private int PlantIndex = -1;
    private int VarietyIndex = -1;
    String PlantField = "Plant";
    String VarietyField = "Variety";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_vip_member);
        ButterKnife.bind(this);
        // initView must run first because the web callback ends in addTabView, which uses
        // readXMLOpt, addPlantView and the other helpers created there.
        initView();
        getUploadInfo();
    }

    private void initView() {
        initTileView(getString(R.string.village_caiji));
        dateTimeTool = new DateTimeTool(this);
        readXMLOpt = new ReadXMLOpt(this);
        alertDialogUtil = new AlertDialogUtil(this);
        // Submit stays hidden until the rows exist; only message 1001 shows it, so a failed
        // request leaves it hidden.
        btnSubmit.setVisibility(View.GONE);
        addPlantView = new AddPlantView(this);
    }

    /**
     * 获取之前已提交的信息
     */
    private void getUploadInfo() {
        showDialog("加载中...");
        List<WebParam> params = new ArrayList<>();
        // The loading dialog opened above is closed either in webserviceCallFailed or by mHandler
        // once the form is built.
        params.add(new WebParam("TableName", "TB_VillagePlantIvg"));
        params.add(new WebParam("userId", SharedPreUtil.read("UserId")));
        new WebServiceRequest().webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS_MainServiceService,
                "getUploadInfo", params, new WebServiceCallBack() {
                    @Override
                    public void webserviceCallSucess(String methodName, String result) {
                        //解析
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // When hasAdd is true, every key of data is copied into map for
                            // prefilling. Guid, UserId and CreateTime are also kept on data, so a
                            // resubmission carries the same identifiers; otherwise data keeps its
                            // defaults.
                            if (jsonObject.getBoolean("hasAdd")) {
                                data.statue = 1;
                                JSONObject jsonObjData = jsonObject.getJSONObject("data");
                                data.itemList = jsonObject.getString("itemList");
                                Iterator<String> iterator = jsonObjData.keys();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    String value = jsonObjData.getString(key);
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
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // loadTab runs even when parsing throws, so a malformed reply still
                        // produces the form instead of leaving the loading dialog open.
                        loadTab();
                    }

                    @Override
                    public void webserviceCallFailed(String methodName, String error) {
                        // On a network failure the form is never built and submit stays hidden.
                        makeToast("网络服务异常");
                        dismissDialog();
                    }
                });
    }

    private void loadTab() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // readXMLOpt.read runs on a plain worker thread. Views may only be touched on the
                // main thread, so the result is handed over by posting message 1001 to mHandler.
                data.listEntity = readXMLOpt.read("系统调查表", "种植大户基本情况调查.xml", map);
                mHandler.sendEmptyMessage(1001);
            }
        }).start();
    }

    /**
     * Created with the no-argument constructor while the activity is constructed, so it runs on
     * the main thread's looper. Every message closes the loading dialog, but only 1001 builds the
     * rows and shows submit.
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
        // A new record gets a fresh random Guid and the stored user id here, once per activity, so
        // repeated submits from this screen send the same Guid.
        if (data.statue == -1) {
            data.guid = UUID.randomUUID().toString();
            data.UserId = SharedPreUtil.read("UserId");
        }
        for (int i = 0; i < data.listEntity.size(); i++) {
            final FieldEntity entity = data.listEntity.get(i);
            // Rows flagged length use view_item_tab_length instead. Both layouts must contain
            // textview and edittext; the radio ids are used only for Boolean fields.
            View view = View.inflate(this, R.layout.view_item_tab_line, null);
            if (entity.length) {
                view = View.inflate(this, R.layout.view_item_tab_length, null);
            }
            TextView textView = view.findViewById(R.id.textview);
            String hint = entity.hint;
            // An empty hint becomes a choose prompt for list-backed fields (non-empty arrayName)
            // or an input prompt otherwise, each followed by the field name.
            if (hint.equals("")) {
                if (!"".equals(entity.arrayName)) {
                    hint = "请选择" + entity.name;
                } else {
                    hint = "请输入" + entity.name;
                }
            }
            final EditText editText = view.findViewById(R.id.edittext);
            RadioGroup radioGroup = view.findViewById(R.id.radio_group);
            RadioButton radioYes = view.findViewById(R.id.rb_yes);
            RadioButton radioNo = view.findViewById(R.id.rb_no);
            SpannableString hintSpanText = new SpannableString(hint);
            // The second argument makes 14 a dp size, so the hint has a fixed size whatever the
            // edit text's own text size is.
            AbsoluteSizeSpan spanSize = new AbsoluteSizeSpan(14, true);
            hintSpanText.setSpan(spanSize, 0, hintSpanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            editText.setHint(new SpannedString(hintSpanText));
            if (!entity.arrayName.equals("")) {
                // List-backed fields hold an id; it is turned into its display name here, and
                // getSubmitJson turns it back with getIdByName before sending.
                entity.textValue = readXMLOpt.getNameById(entity.arrayName, entity.textValue);
            }
            if ("".equals(entity.textValue) && !"".equals(entity.defaultValue) && data.statue == -1
                    && !entity.defaultValue.equals("adress")) {
                editText.setText(entity.defaultValue);
            }
            // Remembered for showArray, which needs the crop row to pick the variety list and to
            // clear the variety when the crop changes.
            if (entity.fieldName.equals(PlantField)) {
                PlantIndex = i;
            }
            if (entity.fieldName.equals(VarietyField)) {
                VarietyIndex = i;
            }
            if (entity.group) {
                // addPlantView's content is added to llContent before this row, so it appears
                // above the row, which is hidden further down.
                addPlantView.addItemViewContent(llContent);
            }
            textView.setText(entity.name);
            editText.setText(entity.textValue);
            // notnull and cannull fields get a star left of their label; bindValue enforces both.
            if (entity.compute.equals("notnull") || entity.compute.equals("cannull")) {
                Drawable drawable = getResources().getDrawable(R.mipmap.star);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
            }
            //当前记录为新增，并且字段有默认值，并不为取当前位置时，则设置默认值
            if ("".equals(entity.textValue) && !"".equals(entity.defaultValue)
                    && data.statue == -1 && !entity.defaultValue.equals("adress")) {
                editText.setText(entity.defaultValue);
            }
            //添加选择数组
            if (!"".equals(entity.arrayName)) {
                // The down arrow is drawn at half its natural size, and tapping the field opens
                // showArray instead of typing.
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_down_select);
                drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
                editText.setCompoundDrawables(null, null, drawable, null);
                editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showArray(entity, editText);
                    }
                });
            }
            // A field that is not editable cannot take focus, so a single tap goes straight to its
            // click listener rather than only focusing it.
            editText.setCursorVisible(entity.editenable);
            editText.setFocusable(entity.editenable);
            editText.setFocusableInTouchMode(entity.editenable);
            if (!entity.visible) {
                view.setVisibility(View.GONE);
            }
            if (entity.group) {
                // The group row itself is hidden; addPlantView.setVisible is given data, and
                // isTrueValue checks it on submit.
                addPlantView.setVisible(true, data);
                view.setVisibility(View.GONE);
            }
            llContent.addView(view);
            ViewEntity viewEntity = new ViewEntity();
            viewEntity.editText = editText;
            viewEntity.textView = textView;
            viewEntity.tabItem = view;
            viewEntity.radioGroup = radioGroup;
            viewEntity.radioNo = radioNo;
            viewEntity.radioYes = radioYes;
            viewList.add(viewEntity);
            // setEditTextInputType reads viewList by index, so it must be called after this row
            // has been added.
            setEditTextInputType(i);
        }
    }

    /**
     * Kept in a field because the dictionary callbacks read it; it holds the list name set by the
     * most recent showArray call.
     */
    String arrayName = "";

    /**
     * 加载选择内容
     *
     * @param entity
     * @param editText
     */
    public void showArray(final FieldEntity entity, final EditText editText) {
        String type = "0";
        arrayName = entity.arrayName;
        final String oldValue = editText.getText().toString().trim();
        // For the variety field, type becomes 1 and the list name is the crop currently in the
        // crop row; with an empty crop the picker is refused with a toast. If the form has no crop
        // row, the field's own arrayName is used.
        if (entity.fieldName.equals(VarietyField)) {
            type = "1";
            if (PlantIndex != -1) {
                arrayName = viewList.get(PlantIndex).editText.getText().toString().trim();
                if (arrayName.equals("")) {
                    makeToast("请先选择作物");
                    return;
                }
            }
        }
        showDialog("加载中...");
        // The callback ignores its argument and reads the entries for arrayName from
        // SystemDataBaseUtil, closing it right after.
        getDictionary(arrayName, type, "", new ResultBack() {
            @Override
            public void onResultBack(Object o) {
                dismissDialog();
                SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
                String[] dictionarys = systemDataBaseUtil.getDictionarys(arrayName);
                systemDataBaseUtil.close();
                // With more than one entry the field is locked and a chooser is shown. With one
                // entry or none, only the variety field is unlocked so a variety can be typed by
                // hand; other fields are left as they were.
                if (dictionarys.length > 1) {
                    editText.setCursorVisible(false);
                    editText.setFocusable(false);
                    editText.setFocusableInTouchMode(false);
                    alertDialogUtil.showCropVarietiesDialog(editText, arrayName, dictionarys, new ResultBack() {
                        @Override
                        public void onResultBack(Object o) {
                            //选择作物改变，则清空品种
                            if (entity.fieldName.equals(PlantField) && !oldValue.equals(o.toString())) {
                                if (VarietyIndex != -1) {
                                    viewList.get(VarietyIndex).editText.setText("");
                                }
                            }
                        }
                    });
                } else if (entity.fieldName.equals(VarietyField)) {
                    editText.setCursorVisible(true);
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                }
            }
        });
    }

    private void setEditTextInputType(final int index) {
        // Picks the input style from the field's type string; any type not listed keeps the
        // layout's default text input.
        switch (data.listEntity.get(index).type) {
            case "Boolean":
                // Boolean fields swap the edit text for the yes/no radio group; radioButtonValue 1
                // checks yes, and any other value checks no.
                viewList.get(index).radioYes.setChecked(
                        data.listEntity.get(index).radioButtonValue == 1);
                viewList.get(index).radioNo.setChecked(
                        data.listEntity.get(index).radioButtonValue == 1 ? false : true);
                viewList.get(index).radioGroup.setVisibility(View.VISIBLE);
                viewList.get(index).editText.setVisibility(View.GONE);
                break;
            case "Int32":
                viewList.get(index).editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "Double":
                viewList.get(index).editText.setInputType(InputType.TYPE_CLASS_NUMBER
                        | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case "signDouble":
                viewList.get(index).editText.setInputType(InputType.TYPE_CLASS_NUMBER
                        | InputType.TYPE_NUMBER_FLAG_DECIMAL
                        | InputType.TYPE_NUMBER_FLAG_SIGNED);
                break;
            case "signInt32":
                viewList.get(index).editText.setInputType(InputType.TYPE_CLASS_NUMBER
                        | InputType.TYPE_NUMBER_FLAG_SIGNED);
                break;
            case "DateTime":
                // Date fields open a date picker with limits turned off; the listener looks up its
                // row by index when tapped.
                Drawable startDrawable = getResources().getDrawable(R.mipmap.icon_date);
                startDrawable.setBounds(0, 0, startDrawable.getMinimumWidth(), startDrawable.getMinimumHeight());
                viewList.get(index).editText.setCompoundDrawables(null, null, startDrawable, null);
                viewList.get(index).editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dateTimeTool.setLimit(false);
                        dateTimeTool.showDatePickerDialog(viewList.get(index).editText);
                    }
                });
                break;
        }
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Order matters: addPlantView checks its own content first, then bindValue validates and
        // copies row values into data.listEntity, and only then is the confirm dialog shown.
        if (!addPlantView.isTrueValue(data)) {
            return;
        }
        if (!bindValue()) {
            return;
        }
        // For a new record the user id and survey time are set at submit time; an existing record
        // keeps the CreateTime returned by the server.
        if (data.statue == -1) {
            data.UserId = SharedPreUtil.read("UserId");
            data.surveyDate = dfTime.format(new Date());
        }
        showAlertDialog("确定提交?", "确定",R.color.base_color, new PositiveButtonClick() {
            @Override
            public void onClick() {
                showDialog("正在提交...");
                submit();
            }
        });

    }

    private void submit() {
        String submitJson = getSubmitJson();
        List<WebParam> params = new ArrayList<>();
        params.add(new WebParam("strJson", submitJson));
        params.add(new WebParam("tableName", "TB_VillagePlantIvg"));
        new WebServiceRequest().webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS_MainServiceService,
                "AddOrUpdateTabInfo", params, new WebServiceCallBack() {
                    @Override
                    public void webserviceCallSucess(String methodName, String result) {
                        dismissDialog();
                        // Only the exact reply true counts as success; the screen stays open
                        // either way and data.statue is not changed.
                        if (result.equals("true")) {
                            makeToast("提交成功");
                        } else {
                            makeToast("提交失败");
                        }
                    }

                    @Override
                    public void webserviceCallFailed(String methodName, String error) {
                        makeToast("网络服务异常");
                        dismissDialog();
                    }
                });
    }


    /**
     * 构造提交的JSON
     */
    private String getSubmitJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            // The array always starts with Guid, UserId and CreateTime, typed 0, 0 and 3. One
            // entry follows for each field with a non-empty fieldName, typed by
            // readXMLOpt.getFieldType.
            jsonArray.put(getJson("Guid", "0", data.guid));
            jsonArray.put(getJson("UserId", "0", data.UserId));
            jsonArray.put(getJson("CreateTime", "3", data.surveyDate));
            for (FieldEntity entity : data.listEntity) {
                String value = entity.textValue;
                // List-backed fields send the id that matches the chosen display name, not the
                // name shown on screen.
                if (!entity.arrayName.equals("")) {
                    value = readXMLOpt.getIdByName(entity.arrayName, entity.textValue);
                }
                if (entity.fieldName.equals("")) {
                    continue;
                }
                jsonArray.put(getJson(entity.fieldName, readXMLOpt.getFieldType(entity), value));
            }
            // mFieldList holds the array as a JSON string nested in the object, not as a JSON
            // array. itemList is sent back as it came from getUploadInfo.
            jsonObject.put("mFieldList", jsonArray.toString());
            jsonObject.put("itemList", data.itemList);
        } catch (Exception e) {
            // If building fails, the object built so far is still returned and sent.
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    public JSONObject getJson(String FieldName, String FieldType, Object FieldValue) throws Exception {
        // Empty values of field type 1 or 2 are sent as 0. For example, a type 2 field with value
        // "" becomes FieldValue "0", while an empty type 0 field stays "".
        if (FieldValue.equals("") && (FieldType.equals("2") || FieldType.equals("1"))) {
            FieldValue = "0";
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("FieldName", FieldName);
        jsonObject.put("FieldType", FieldType);
        jsonObject.put("FieldValue", FieldValue);
        return jsonObject;
    }


    private boolean bindValue() {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < viewList.size(); i++) {
            // Boolean rows always store 1 or 0 from the yes button, whether visible or not.
            if (data.listEntity.get(i).type.equals("Boolean")) {
                data.listEntity.get(i).textValue = viewList.get(i).radioYes.isChecked() ? "1" : "0";
                if (data.listEntity.get(i).visible) {
                    map.put(data.listEntity.get(i).fieldName, data.listEntity.get(i).textValue);
                }
            } else {
                String text = viewList.get(i).editText.getText().toString().trim();
                // Hidden rows skip every check but still have their text copied into textValue
                // below.
                if (data.listEntity.get(i).visible) {
                    //值限定为非空
                    if (data.listEntity.get(i).compute.equals("notnull")) {
                        if (text.equals("")) {
                            makeToast("请填必填项");
                            // Validation stops at the first failing row, and earlier rows have
                            // already had textValue overwritten.
                            return false;
                        }
                        // For a notnull field that is not list-backed and has field type 1 or 2,
                        // text that convertD turns into 0, such as 0 or 0.00, is rejected like
                        // empty text.
                        if (data.listEntity.get(i).arrayName.equals("")) {
                            String fieldType = readXMLOpt.getFieldType(data.listEntity.get(i));
                            if (fieldType.equals("1") || fieldType.equals("2")) {
                                //判断取值不为0
                                double value = convertD(text);
                                if (value == 0) {
                                    makeToast("请填必填项");
                                    return false;
                                }
                            }
                        }
                    }
                    //值限定不为空
                    if (data.listEntity.get(i).compute.equals("cannull")) {
                        // cannull rejects only empty text, so a value of 0 passes.
                        if (text.equals("")) {
                            makeToast("请填必填项");
                            return false;
                        }
                    }
                    //当前可见时才绑定值
                    map.put(data.listEntity.get(i).fieldName, text);
                }
                data.listEntity.get(i).textValue = text;
            }
        }
        // Reached only after every row has passed its checks and been copied.
        return true;
    }
}
