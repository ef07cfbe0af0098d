/*
 * Builds a form from an XML field list, checks what was entered and posts it as one JSON record to
 * a save endpoint. onCreate starts a background thread that fills data.listEntity, and a handler
 * message on the UI thread then makes addTabView inflate one row per field. viewList stays
 * index-aligned with data.listEntity for the rest of the class. Grouped fields are handed to
 * addPlantView, whose repeated items reach this class as JSON in data.itemList. On submit the
 * checks run in order, and after confirmation getSubmitJson merges savedMap, the items and
 * unitCode into the request.
 */
package com.android.farming.Activity.pesticidewast;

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
import com.android.farming.entity.pesticidewast.NyRecoveryContent;
import com.android.farming.entity.pesticidewast.NyRecoveryDetails;
import com.android.farming.entity.pesticidewast.NyRecoveryList;
import com.android.farming.entity.pesticidewast.NyRecoveryUser;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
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
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecoveryOfPesticideWasteActivity extends BaseActivity {
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * data holds the field definitions and record state, and viewList holds the row at the same
     * index. setEditTextInputType, bindValue and initWeightVisible all depend on that alignment.
     */
    TaskEntity    data      = new TaskEntity();
    List<ViewEntity> viewList  = new ArrayList<>();
    Map<String, String> map       = new HashMap<>();
    DateTimeTool  dateTimeTool;
    ReadXMLOpt    readXMLOpt;
    AlertDialogUtil         alertDialogUtil;
    /**
     * These are row indices set by addTabView while building rows, and -1 means the form has no
     * such field.
     */
    private int              addressIndex = -1;
    int                      telIndex     = -1;
    int                      personId     = -1;
    /**
     * This list is reused across submit attempts, so getSubmitJson clears it before refilling it.
     */
    List<NyRecoveryContent>  nyRecoveryContentList  = new ArrayList<>();
    NyRecoveryDetails        nyRecoveryDetails   = new NyRecoveryDetails();
    NyRecoveryList nyRecoveryList  = new NyRecoveryList();
    public AddPlantView addPlantView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recovery_of_pesticide_waste);
        ButterKnife.bind(this);
        // initView has to run before loadTab because the background read uses readXMLOpt, which
        // initView creates.
        initView();
        loadTab();
    }

    private void initView() {
        // The stored user is read first so unitCode is known before any submit.
        findRecoveryUser();
        initTileView("回收信息采集");
        dateTimeTool = new DateTimeTool(this);
        readXMLOpt = new ReadXMLOpt(this);
        alertDialogUtil = new AlertDialogUtil(this);
        addPlantView = new AddPlantView(this);
        // The submit button stays hidden until the rows have been built by the handler.
        btnSubmit.setVisibility(View.GONE);
    }

    private void loadTab() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only data.listEntity is written on this thread, and the 1001 message passes
                // control back to the UI thread for the views.
                data.listEntity = readXMLOpt.read("农药废弃物回收", "农药废弃物回收信息.xml", map);
                mHandler.sendEmptyMessage(1001);
            }
        }).start();
    }


    private void addTabView() {
        // A statue of -1 marks a new record, which gets a fresh random guid and the stored user
        // id.
        if (data.statue == -1) {
            data.guid = UUID.randomUUID().toString();
            data.UserId = SharedPreUtil.read("UserId");
        }
        for (int i = 0; i < data.listEntity.size(); i++) {
            final FieldEntity entity = data.listEntity.get(i);
            // The default row is inflated first and then replaced by the longer layout when the
            // field has the length flag.
            View tab_item = View.inflate(this, R.layout.view_item_tab_line, null);
            if (entity.length) {
                tab_item = View.inflate(this, R.layout.view_item_tab_length, null);
            }
            TextView textView = (TextView) tab_item.findViewById(R.id.textview);
            // An empty hint becomes a prompt built from the field name, with the choose prefix for
            // fields that have an arrayName and the input prefix for the rest. A non-empty hint is
            // used as it is.
            String hint = entity.hint.equals("")? (!"".equals(entity.arrayName) ? "请选择" + entity.name : "请输入" + entity.name): entity.hint;
            final EditText editText = (EditText) tab_item.findViewById(R.id.edittext);
            RadioGroup radio_group = (RadioGroup) tab_item.findViewById(R.id.radio_group);
            RadioButton rb_yes = (RadioButton) tab_item.findViewById(R.id.rb_yes);
            RadioButton rb_no = (RadioButton) tab_item.findViewById(R.id.rb_no);

            SpannableString ss = new SpannableString(hint);
            // The true argument makes 14 a dip size, so the hint is sized apart from the typed
            // text.
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
            ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            editText.setHint(new SpannedString(ss));
            // The field whose defaultValue is the marker adress is filled from the device location
            // rather than given that text.
            if (entity.defaultValue.equals("adress")) {
                addressIndex = i;
                upateLocation();
            }
            if (!entity.arrayName.equals("")) {
                // Dictionary-backed fields store ids, so the value is turned into a display name
                // before it is shown.
                entity.textValue = readXMLOpt.getNameById(entity.arrayName, entity.textValue);
            }
            if ("".equals(entity.textValue) && !"".equals(entity.defaultValue) && data.statue == -1 && !entity.defaultValue.equals("adress")) {
                editText.setText(entity.defaultValue);
            }
            // telIndex is the row whose text bindValue checks as a mobile number.
            if (entity.fieldName.equals("recoveryPersonTel")) {
                telIndex = i;
            }
            if (entity.fieldName.equals("recoveryPersonId")) {
                personId = i;
            }
            // The group content is added to llContent before this row, so it appears above it. The
            // group field's own row is hidden further down.
            if(entity.group){
                addPlantView.addItemViewContent(llContent);
            }
            textView.setText(entity.name);
            // This replaces any default written above with textValue. When textValue is empty on a
            // new record, the same default is written again just below.
            editText.setText(entity.textValue);
            // Both notnull and cannull fields get the star icon, and bindValue rejects empty text
            // for both.
            if (entity.compute.equals("notnull") || entity.compute.equals("cannull")) {
                Drawable wenhao = getResources().getDrawable(R.mipmap.star);
                wenhao.setBounds(0, 0, wenhao.getMinimumWidth(), wenhao.getMinimumHeight());
                textView.setCompoundDrawables(wenhao, null, null, null);
            }
            if ("".equals(entity.textValue) && !"".equals(entity.defaultValue) && data.statue == -1 && !entity.defaultValue.equals("adress")) {
                editText.setText(entity.defaultValue);
            }
            if (!"".equals(entity.arrayName)) {
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_down_select);
                // The dropdown arrow is drawn at half its intrinsic width and height.
                drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
                editText.setCompoundDrawables(null, null, drawable, null);
                // Dictionary-backed fields open a picker when clicked.
                editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showArray(entity, editText);
                    }
                });
            }
            // With editenable false the field takes no focus and shows no cursor, so only click
            // listeners such as the picker or date dialog can change it.
            editText.setCursorVisible(entity.editenable);
            editText.setFocusable(entity.editenable);
            editText.setFocusableInTouchMode(entity.editenable);
            if (!entity.visible) {
                tab_item.setVisibility(View.GONE);
            }
            if(entity.group){
                addPlantView.setVisible(true,data);
                tab_item.setVisibility(View.GONE);
            }
            llContent.addView(tab_item);
            ViewEntity viewEntity = new ViewEntity();
            viewEntity.editText = editText;
            viewEntity.textView = textView;
            viewEntity.tabItem = tab_item;
            viewEntity.radioGroup = radio_group;
            viewEntity.radioNo = rb_no;
            viewEntity.radioYes = rb_yes;
            viewList.add(viewEntity);
            // This must come after viewList.add, because setEditTextInputType reads viewList at
            // index i.
            setEditTextInputType(i);
        }
    }

    /**
     * The Handler is built during construction on the main thread, so the loader's message is
     * handled where views may be changed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissDialog();
            if(msg.what == 1001) {
                dismissDialog();
                // The button becomes visible in the same message that builds the rows, so it
                // cannot be tapped while viewList is still empty.
                btnSubmit.setVisibility(View.VISIBLE);
                addTabView();
            }
        }
    };


    private void upateLocation() {
        if (addressIndex == -1) {
            return;
        }
        // Only new records get a location-based address, and saved records keep their stored text.
        if (data.statue != -1) {
            return;
        }
        //请求位置服务
        StrUtil strUtil = new StrUtil();
        strUtil.getAddressByLocation(this, new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                String resultStr = result.toString();
                // An empty lookup result falls back to the address cached in LocationHelper when
                // there is one. Otherwise the empty result is written.
                if (result.toString().equals("") && LocationHelper.Address != null) {//默认使用之前获取的Address
                    resultStr = LocationHelper.Address;
                }
                viewList.get(addressIndex).editText.setText(resultStr);
            }
        });
    }

    private void setEditTextInputType(final int index) {
        // The type string picks the control. Boolean swaps the text box for the radio pair, the
        // numeric types set keyboard flags, DateTime opens a date picker, and any other type keeps
        // plain text input.
        switch (data.listEntity.get(index).type) {
            case "Boolean":
                // A radioButtonValue of 1 checks yes, and any other value, including 0, checks no.
                viewList.get(index).radioYes.setChecked(data.listEntity.get(index).radioButtonValue == 1 ? true : false);
                viewList.get(index).radioNo.setChecked(data.listEntity.get(index).radioButtonValue == 1 ? false : true);
                viewList.get(index).radioGroup.setVisibility(View.VISIBLE);
                viewList.get(index).editText.setVisibility(View.GONE);
                break;
            case "Int32":
                viewList.get(index).editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "Double":
                viewList.get(index).editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case "signDouble":
                viewList.get(index).editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                break;
            case "signInt32":
                viewList.get(index).editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                break;
            case "DateTime":
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_date);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewList.get(index).editText.setCompoundDrawables(null, null, drawable, null);
                viewList.get(index).editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dateTimeTool.setLimit(false);
                        dateTimeTool.showDatePickerDialog(viewList.get(index).editText);
                    }
                });
                break;
            default:
                break;
        }

    }

    public void showArray(FieldEntity entity, EditText editText) {
        // The options are fetched with getDictionary first and then read from the local database,
        // so the list shown is whatever that fetch left stored.
        arrayName = entity.arrayName;
        showDialog("加载中...");
        getDictionary(arrayName, "0", "", new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                dismissDialog();
                SystemDataBaseUtil dataUtil = new SystemDataBaseUtil();
                String[] array = dataUtil.getDictionarys(entity.arrayName);
                dataUtil.close();
                // An empty dictionary shows no dialog, and the loading dialog is already dismissed
                // by then.
                if (array.length == 0) {
                    return;
                }
                alertDialogUtil.showCropVarietiesDialog(editText, entity.arrayName, array, null);
            }
        });
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // The checks stop at the first failure: first the grouped items through addPlantView, then
        // the plain fields in bindValue, then repeated packing type and capacity pairs.
        if (!addPlantView.isTrueValue(data)) {
            return;
        }
        if (!bindValue()) {
            return;
        }
        if (!initSpecifications()) {
            return;
        }

        // New records take the current user id and the submission time, while existing records
        // keep theirs.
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

    /**
     * Each item in data.itemList is keyed by its packing type display name joined with its
     * bottleCapacity text. For example, two items of the same type with capacity 500 give the same
     * name-plus-500 key, so the second one shows that key in a dialog and blocks the submit.
     */
    private boolean initSpecifications() {
        JSONArray array;
        try {
            Map<String, String> specificationMap = new HashMap<>();
            array = new JSONArray(data.itemList);
            for (int i = 0; i < array.length(); i++) {
                String packingType = readXMLOpt.getNameById("农药回收包装类型", array.getJSONObject(i).getString("packingType"));
                String bottleCapacity = array.getJSONObject(i).getString("bottleCapacity");
                String key = packingType + bottleCapacity;
                if (specificationMap.containsKey(key)) {
                    showSureDialog(key + "填写重复,请重新填写");
                    return false;
                }
                specificationMap.put(key, key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return true;
    }

    private void submit() {
        String params = getSubmitJson();
        RequestParams httpParams = new RequestParams();
        httpParams.put("nyRecoveryContentJson", params);
        // The whole record goes as one form parameter that holds the JSON string from
        // getSubmitJson.
        AsyncHttpClientUtil.post("/EntityPackage/ny-recovery-details/saveRecoveryRecord", httpParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                try {
                    String status = response.getString("Code");
                    // Code 0 means saved and closes the screen. Any other code shows Desc and
                    // leaves the form open for another try.
                    if (status.equals("0")) {
                        makeToast("提交成功");
                        finish();
                    } else {
                        String Desc = response.getString("Desc");
                        makeToast("提交失败" + Desc);
                        makeToast(Desc);
                        nyRecoveryContentList.clear();
                        dismissDialog();
                    }
                } catch (Exception e) {
                    // A reply without Code, or a failure without Desc, ends here.
                    makeToast("提交失败");
                    dismissDialog();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // This runs for HTTP error statuses and network failures, and the form stays open.
                dismissDialog();
                makeToast("网络服务异常");
            }
        });
    }

    private String getSubmitJson() {
        String itemStr;
        JSONArray array;
        try {
            Gson gson = new Gson();
            array = new JSONArray(data.itemList);
            NyRecoveryContent entity;
            // drop items left over from an earlier submit attempt
            nyRecoveryContentList.clear();
            for (int i = 0; i < array.length(); i++) {
                itemStr  = array.getJSONObject(i).toString();
                entity = gson.fromJson(itemStr, NyRecoveryContent.class);
                // Items with packingType 2 have their bottleCapacity replaced by the unit text,
                // whatever was entered.
                if ("2".equals(entity.getPackingType()) || "2".equals(entity.getPackingType())) {
                    entity.setBottleCapacity("个");
                }
                nyRecoveryContentList.add(entity);
            }
            JSONObject jsonObject = new JSONObject();

            // savedMap holds only the visible, bound fields from the latest bindValue call, so
            // hidden and group fields are left out of the details object.
            for (Map.Entry<String, String> entry : savedMap.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
            nyRecoveryDetails = gson.fromJson(jsonObject.toString(), NyRecoveryDetails.class);
            // unitCode is null unless the stored recovery user has hasExam 1, as set in
            // findRecoveryUser.
            nyRecoveryDetails.setUnitCode(unitCode);
            nyRecoveryList.setNyRecoveryDetails(nyRecoveryDetails);
            nyRecoveryList.setNyRecoveryContentList(nyRecoveryContentList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nyRecoveryList.toString();
    }

    String          arrayName = "";
    Map<String, String> savedMap  = new HashMap<>();
    String bottleWeight = "bottleWeight";
    String bagWeight = "bagWeight";

    private boolean bindValue() {
        // savedMap is rebuilt on each call, so values from an earlier failed attempt are not
        // carried over.
        savedMap = new HashMap<>();
        for (int i = 0; i < viewList.size(); i++) {
            // Boolean fields store 1 or 0 from the yes radio and skip the text checks. They are
            // saved only when visible.
            if (data.listEntity.get(i).type.equals("Boolean")) {
                data.listEntity.get(i).textValue = viewList.get(i).radioYes.isChecked() ? "1" : "0";
                if(data.listEntity.get(i).visible) savedMap.put(data.listEntity.get(i).fieldName, data.listEntity.get(i).textValue);
                continue;
            }
            // Fields with no fieldName, or that belong to a group, are neither checked nor saved
            // here, because group items are checked by addPlantView.
            if (data.listEntity.get(i).fieldName.equals("") || data.listEntity.get(i).group) { //控件没有绑定数据接口  group 是否为组
                continue;
            }
            String resultValue = viewList.get(i).editText.getText().toString().trim();
            // Hidden fields drop their text. For field type 1 or 2, when convertD of the empty
            // text gives 0, the value becomes "0". Hidden fields are not put in savedMap.
            if (!data.listEntity.get(i).visible) { //控件不可见 判断是数字类型则默认为零
                resultValue = "";
                String type = readXMLOpt.getFieldType(data.listEntity.get(i));
                if ((type.equals("1") || type.equals("2")) && convertD(resultValue) == 0) {
                    resultValue = "0";
                }
            } else {
                // A notnull field rejects empty text. If it is not dictionary-backed and has type
                // 1 or 2, it also rejects text that converts to 0, so 0 or 0.0 fails.
                if (data.listEntity.get(i).compute.equals("notnull") && !data.listEntity.get(i).group) { // 判断非空
                    if (resultValue.equals("")) {
                        makeToast("请填必填项");
                        return false;
                    }
                    if (data.listEntity.get(i).arrayName.equals("")) {
                        String type = readXMLOpt.getFieldType(data.listEntity.get(i));
                        if ((type.equals("1") || type.equals("2")) && convertD(resultValue) == 0) {
                            makeToast("请填必填项");
                            return false;
                        }
                    }
                }
                // A cannull field rejects only empty text, so a value of 0 passes.
                if (data.listEntity.get(i).compute.equals("cannull")) { // 判断非空
                    if (resultValue.equals("") && !data.listEntity.get(i).group) {
                        makeToast("请填必填项");
                        return false;
                    }
                }
                savedMap.put(data.listEntity.get(i).fieldName, resultValue);
            }
            // textValue is updated for both hidden and visible fields that reached this point.
            data.listEntity.get(i).textValue = resultValue;
        }
        // The phone check runs only after every field has passed, and it reads the row text
        // directly.
        if (telIndex != -1) {
            if (!isMobile(viewList.get(telIndex).editText.getText().toString().trim())) {
                makeToast("请填写正确的手机号");
                return false;
            }
        }
        return true;
    }

    String unitCode;
    NyRecoveryUser nyRecoveryUser;

    private void findRecoveryUser() {
        // The stored user is JSON, and unitCode is taken only when hasExam is the string 1.
        String user = SharedPreUtil.read("NyRecoveryUser");
        if (!user.equals("")) {
            Gson gson = new Gson();
            nyRecoveryUser = gson.fromJson(user, NyRecoveryUser.class);
            if ("1".equals(nyRecoveryUser.getHasExam())) {
                unitCode = nyRecoveryUser.getUnitCode();
            }
        }
        if (nyRecoveryUser == null) {
            return;
        }
    }

    /**
     * Collects the packingType text of every grouped item and then sets the visibility of each
     * non-group row. The bottleWeight row shows only when some item's text equals the first label,
     * and the bagWeight row only when some item's text equals the second. Other rows keep their
     * visible flag. The result is written back to data.listEntity, so bindValue then treats hidden
     * weight rows as hidden.
     */
    public void initWeightVisible(List<AddPlantView.DataEntity> list) {
        Map<String, String> packingTypeMap = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            AddPlantView.DataEntity item = list.get(i);
            for (int j = 0; j < item.viewList.size(); j++) {
                // item.viewList and item.entityList are read at the same index, so they must stay
                // the same length and order.
                FieldEntity entity = item.entityList.get(j);
                String value = item.viewList.get(j).editText.getText().toString();
                if (entity.fieldName.equals("packingType")) {
                    // The map works as a set: repeated packing types collapse into one entry, and
                    // only their presence is checked.
                    packingTypeMap.put(value, value);
                }
            }
        }
        for (int i = 0; i < viewList.size(); i++) {
            FieldEntity entity = data.listEntity.get(i);

            if (entity.group) {
                continue;
            }
            boolean isVisible = entity.visible;
            // A weight row's stored visible flag is ignored and replaced by whether a matching
            // packing type is present.
            if (entity.fieldName.equals(bottleWeight)) {
                isVisible = packingTypeMap.containsKey("瓶装");
            }
            if (entity.fieldName.equals(bagWeight)) {
                isVisible = packingTypeMap.containsKey("袋装");
            }
            viewList.get(i).tabItem.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            data.listEntity.get(i).visible = isVisible;
        }
    }
}
