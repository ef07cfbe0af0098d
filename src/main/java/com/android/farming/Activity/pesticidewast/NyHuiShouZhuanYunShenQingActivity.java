/*
 * Lets a recovery user move stored pesticide-waste packaging to another unit. It fetches the
 * unit's stock, shows it, builds a form from an XML field definition, checks the entries against
 * the stock and posts them to the server. Control runs from onCreate to findStockContent. When
 * nothing is stocked, the screen closes. Otherwise the stock rows are shown and loadTab reads the
 * fields on a worker thread, then hands back to mHandler, which runs addTabView. The data entity,
 * viewList and stock are shared state, and submitting runs isTrueValue, bindValue and
 * initSpecifications in turn before a confirm dialog calls submit.
 */
package com.android.farming.Activity.pesticidewast;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.cardview.widget.CardView;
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

import com.android.farming.Activity.pesticidewast.entity.Stock;
import com.android.farming.Activity.pesticidewast.util.NyRecoveryUserUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.pesticidewast.NyRecoveryUser;
import com.android.farming.entity.pesticidewast.NyTransportDetails;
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

/**
 * 库存转运
 */
public class NyHuiShouZhuanYunShenQingActivity extends BaseActivity {
    /**
     * Holds one row per stocked packing kind, filled by addStock.
     */
    @BindView(R.id.ll_kucun)
    LinearLayout llKucun;
    /**
     * Hidden in initView and shown, together with the submit button, only once the form rows are
     * built.
     */
    @BindView(R.id.view_content)
    CardView viewContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Receives one inflated row per field, plus the packing-row view added for a group field.
     */
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Form state: listEntity holds the fields read from XML and itemList the packing rows as a
     * JSON array string. A statue of -1 marks a new record, which gets a fresh guid, the user id,
     * default values and the current address.
     */
    TaskEntity data = new TaskEntity();
    /**
     * Parallel to data.listEntity: entry i holds the views for field i. bindValue, initVisible and
     * setEditTextInputType rely on this index match.
     */
    List<ViewEntity> viewList = new ArrayList<>();
    AlertDialogUtil alertDialogUtil;

    /**
     * Parameters passed to the XML reader; initView stores the transport user's userType here.
     */
    Map<String, String> map = new HashMap<>();
    /**
     * Index of the field whose default is "adress", or -1 when there is none; upateLocation writes
     * the looked-up address into that row.
     */
    private int addressIndex = -1;
    /**
     * These hold the positions of the phone, id and car-number fields, or -1 when absent; telIndex
     * drives the phone check in bindValue.
     */
    int telIndex = -1;
    int personId = -1;
    int carNumber = -1;
    DateTimeTool dateTimeTool;
    NyRecoveryUser nyRecoveryUser = new NyRecoveryUser();
    ReadXMLOpt readXMLOpt;
    NyTransportDetails nyTransportDetails = new NyTransportDetails();

    /**
     * Draws and checks the packing rows tied to a group field.
     */
    public AddPlantView addPlantView;

    /**
     * Replaced by the server result in findStockContent; until then it is a freshly constructed
     * Stock.
     */
    Stock stock = new Stock();
    /**
     * 1001 初始化tab数据
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissDialog();
            // The handler is created along with the activity, so it runs on the main thread.
            // Message 1001 arrives from loadTab once the field list is read, and it is safe to
            // build views here.
            switch (msg.what) {
                case 1001:
                    dismissDialog();
                    btnSubmit.setVisibility(View.VISIBLE);
                    viewContent.setVisibility(View.VISIBLE);
                    addTabView();
                    break;
            }
        }
    };
    /**
     * Dictionary name of the last dropdown opened by showArray.
     */
    String arrayName = "";
    /**
     * Maps field name to trimmed value for each visible field. It is rebuilt by every bindValue
     * call and read by getSubmitJson.
     */
    Map<String, String> savedMap = new HashMap<>();
    /**
     * The unit receiving the transfer, taken from the intent: its userType selects the XML fields
     * and its unit code becomes transportUnit.
     */
    NyRecoveryUser transportNyRecoveryUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ny_hui_shou_zhuan_yun_shen_qing);
        ButterKnife.bind(this);
        // The intent must carry this extra, since initView reads its userType right away.
        transportNyRecoveryUser = (NyRecoveryUser) getIntent().getSerializableExtra("transportNyRecoveryUser");
        initView();
        // Runs after initView because the stock request uses the unit code of the nyRecoveryUser
        // set there.
        findStockContent();

    }

    private void initView() {
        // The current user: its unit code is used for the stock query and as unitCode on submit.
        nyRecoveryUser = NyRecoveryUserUtil.findRecoveryUser();
        map.put("userType", transportNyRecoveryUser.getUserType());
        initTileView("库存转运");
        dateTimeTool = new DateTimeTool(this);
        readXMLOpt = new ReadXMLOpt(this);
        alertDialogUtil = new AlertDialogUtil(this);
        addPlantView = new AddPlantView(this);
        // The button and the form stay hidden until the stock is known and the fields are built.
        btnSubmit.setVisibility(View.GONE);
        viewContent.setVisibility(View.GONE);
    }

    private void loadTab() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The XML is read off the main thread, and the result is handed over through
                // message 1001.
                data.listEntity = readXMLOpt.read("农药废弃物回收", "农药废弃物转运信息.xml", map);
                mHandler.sendEmptyMessage(1001);
            }
        }).start();
    }

    private void addTabView() {
        // A new record gets a fresh guid and the stored user id.
        if (data.statue == -1) {
            data.guid = UUID.randomUUID().toString();
            data.UserId = SharedPreUtil.read("UserId");
        }
        // The packing rows start from the stock; they must be in itemList before the group rows are drawn.
        initDefaultData(stock);
        for (int i = 0; i < data.listEntity.size(); i++) {
            final FieldEntity entity = data.listEntity.get(i);
            View tab_view = View.inflate(this, R.layout.view_item_tab_line, null);
            if (entity.length) {
                tab_view = View.inflate(this, R.layout.view_item_tab_length, null);
            }
            TextView textView = tab_view.findViewById(R.id.textview);
            String hintString = entity.hint;
            // Without an XML hint, dictionary fields show "请选择" and typed fields show "请输入", each
            // followed by the field name.
            if (hintString.equals("")) {
                if (!"".equals(entity.arrayName)) {
                    hintString = "请选择" + entity.name;
                } else {
                    hintString = "请输入" + entity.name;
                }
            }
            final EditText editText = tab_view.findViewById(R.id.edittext);
            RadioGroup radioGroup = tab_view.findViewById(R.id.radio_group);
            RadioButton radioButtonYes = tab_view.findViewById(R.id.rb_yes);
            RadioButton radioButtonNo = tab_view.findViewById(R.id.rb_no);
            SpannableString ss = new SpannableString(hintString);//定义hint的值
            // A size of 14 with dip set to true draws the hint at 14dp.
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
            ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            editText.setHint(new SpannedString(ss));
            // Only one address field is tracked; a later one would replace addressIndex.
            if (entity.defaultValue.equals("adress")) {
                addressIndex = i;
                upateLocation();
            }
            // Dictionary fields store an id, so the row shows the matching name instead.
            if (!entity.arrayName.equals("")) {
                entity.textValue = readXMLOpt.getNameById(entity.arrayName, entity.textValue);
            }
            if ("".equals(entity.textValue) && !"".equals(entity.defaultValue) && data.statue == -1 && !entity.defaultValue.equals("adress")) {
                editText.setText(entity.defaultValue);
            }
            // Records where the contact fields sit, so bindValue can reach the phone row by index.
            if (entity.fieldName.equals("transportPersonTel")) {
                telIndex = i;
            }
            if (entity.fieldName.equals("transportPersonId")) {
                personId = i;
            }
            if (entity.fieldName.equals("transportCarNumber")) {
                carNumber = i;
            }

            // A group field adds the packing-row view to llContent ahead of its own row, which is
            // hidden further down.
            if (entity.group) {
                addPlantView.addItemViewContent(llContent);
            }

            textView.setText(entity.name);
            editText.setText(entity.textValue);
            // Both notnull and cannull fields get a star, and bindValue rejects either one when
            // left empty.
            if (entity.compute.equals("notnull") || entity.compute.equals("cannull")) {
                Drawable drawable = getResources().getDrawable(R.mipmap.star);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
            }
            // Runs after the field's own value has been written above. It puts the default into an
            // empty field of a new record, except for the address field.
            if ("".equals(entity.textValue) && !"".equals(entity.defaultValue) && data.statue == -1 && !entity.defaultValue.equals("adress")) {
                editText.setText(entity.defaultValue);
            }
            // Dictionary fields show a down arrow at half size and open the choice dialog on tap.
            if (!"".equals(entity.arrayName)) {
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
            // Non-editable fields take no focus or cursor but still receive taps, so dictionary
            // and date pickers work on them.
            editText.setCursorVisible(entity.editenable);
            editText.setFocusable(entity.editenable);
            editText.setFocusableInTouchMode(entity.editenable);

            if (!entity.visible) {
                tab_view.setVisibility(View.GONE);
            }
            // Group fields are always hidden as rows, because their input lives in addPlantView.
            if (entity.group) {
                addPlantView.setVisible(true, data);
                tab_view.setVisibility(View.GONE);
            }

            llContent.addView(tab_view);
            ViewEntity viewEntity = new ViewEntity();
            viewEntity.editText = editText;
            viewEntity.textView = textView;
            viewEntity.tabItem = tab_view;
            viewEntity.radioGroup = radioGroup;
            viewEntity.radioNo = radioButtonNo;
            viewEntity.radioYes = radioButtonYes;
            // Added before setEditTextInputType runs, since it reads this row back by index i.
            viewList.add(viewEntity);
            setEditTextInputType(i);
        }
        // Runs once all rows exist, because the visibility rules read values from other rows.
        initVisible();
    }

    /**
     * One packing row per stocked kind (bottles, then bags as type "2"), carrying the stocked
     * number and weight, unless rows are already there. The type is stored by its dictionary id.
     */
    private void initDefaultData(Stock stock) {
        // Existing rows are kept; only an absent or empty itemList is filled.
        if (data.itemList != null && !data.itemList.equals(""))
            return;
        JSONArray rows = new JSONArray();
        try {
            // Example: bottleNum 5 and bagNum 0 give one row of type "1" with numbers "5" and the
            // stocked bottle weight.
            if (stock.bottleNum > 0) {
                JSONObject row = new JSONObject();
                row.put("packingType", "1");
                row.put("numbers", String.valueOf(stock.bottleNum));
                row.put("transportWeight", String.valueOf(stock.bottleWeight));
                rows.put(row);
            }
            if (stock.bagNum > 0) {
                JSONObject row = new JSONObject();
                row.put("packingType", "2");
                row.put("numbers", String.valueOf(stock.bagNum));
                row.put("transportWeight", String.valueOf(stock.bagWeight));
                rows.put(row);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With no stocked kind, itemList is left as it was.
        if (rows.length() > 0)
            data.itemList = rows.toString();
    }

    private void upateLocation() {
        // Only a new record that has an address field gets the current location.
        if (addressIndex == -1) {
            return;
        }
        if (data.statue != -1) {
            return;
        }
        new StrUtil().getAddressByLocation(this, new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                String value = result.toString();
                // An empty lookup result falls back to the address LocationHelper last stored, if
                // there is one.
                if (value.toString().equals("") && LocationHelper.Address != null) {
                    value = LocationHelper.Address;
                }
                // The row at addressIndex must already be in viewList by the time this callback
                // runs.
                viewList.get(addressIndex).editText.setText(value);
            }
        });
    }

    private void setEditTextInputType(final int j) {

        // Input types follow the XML type name; types not listed keep the layout's input type.
        switch (data.listEntity.get(j).type) {
            case "Boolean":
                // For Boolean fields, Yes is checked only when radioButtonValue is 1, otherwise
                // No, and the radio group replaces the text box.
                viewList.get(j).radioYes.setChecked(data.listEntity.get(j).radioButtonValue == 1);
                viewList.get(j).radioNo.setChecked(!(data.listEntity.get(j).radioButtonValue == 1));
                viewList.get(j).radioGroup.setVisibility(View.VISIBLE);
                viewList.get(j).editText.setVisibility(View.GONE);
                break;
            case "Int32":
                viewList.get(j).editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "Double":
                // Double allows a decimal point, and the sign variants also allow a leading minus.
                viewList.get(j).editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                break;
            case "signDouble":
                viewList.get(j).editText.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                break;
            case "signInt32":
                viewList.get(j).editText.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
                break;
            case "DateTime":
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_date);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewList.get(j).editText.setCompoundDrawables(null, null, drawable, null);
                viewList.get(j).editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a date field opens the date picker, which writes into this
                        // row's text box.
                        dateTimeTool.setLimit(false);
                        dateTimeTool.showDatePickerDialog(viewList.get(j).editText);
                    }
                });
                break;
        }
    }

    public void showArray(final FieldEntity entity, final EditText editText) {
        arrayName = entity.arrayName;
        showDialog("加载中...");
        // The dictionary is fetched first, then read back from the local system database once the
        // callback returns.
        getDictionary(arrayName, "0", "", new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                dismissDialog();
                SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
                String[] strings = systemDataBaseUtil.getDictionarys(entity.arrayName);
                systemDataBaseUtil.close();
                // An empty dictionary leaves the field as it is and shows no dialog.
                if (strings.length == 0) {
                    return;
                }
                alertDialogUtil.showCropVarietiesDialog(editText, entity.arrayName, strings, null);
            }
        });
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // The order matters: bindValue copies the typed text into each entity's textValue and into
        // savedMap, and initSpecifications then reads realWeight from textValue.
        if (!addPlantView.isTrueValue(data)) {
            return;
        }
        if (!bindValue()) {
            return;
        }
        if (!initSpecifications()) {
            return;
        }
        // Only a new record is stamped with the user id and the current time as surveyDate.
        if (data.statue == -1) {
            data.UserId = SharedPreUtil.read("UserId");
            data.surveyDate = dfTime.format(new Date());
        }
        // Nothing is sent until the user confirms.
        showAlertDialog("确定提交?", "确定", R.color.base_color, new PositiveButtonClick() {
            @Override
            public void onClick() {
                showDialog("正在提交...");
                submit();
            }
        });
    }

    private boolean initSpecifications() {
        JSONArray jsonArray = null;
        try {
            Map<String, String> temp = new HashMap<>();
            jsonArray = new JSONArray(data.itemList);
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each packing row is checked in turn, and the first failure stops with its
                // message.
                String packingType = jsonArray.getJSONObject(i).getString("packingType");
                String packingName = readXMLOpt.getNameById("农药回收包装类型", packingType);
                String numbers = jsonArray.getJSONObject(i).getString("numbers");
                String transportWeight = jsonArray.getJSONObject(i).getString("transportWeight");
                int number = convertInt(numbers);
                int weights = convertInt(transportWeight);
                // Rows are keyed by the dictionary name of their type, so two rows of the same
                // type are rejected.
                if (temp.containsKey(packingName)) {
                    showSureDialog(packingName + "填写重复,请重新填写");
                    return false;
                }
                temp.put(packingName, packingName);
                // Type "2" is checked against bag stock and any other type against bottle stock.
                // For example, a bag row whose count converts to 12 fails the count check when
                // bagNum is 10. With no bags in stock at all, any bag row fails first.
                if (packingType.equals("2")) {
                    if (stock.bagNum == 0) {
                        showSureDialog("库存不存在袋装,请重新填写");
                        return false;
                    } else if (number > stock.bagNum) {
                        showSureDialog("袋装数量超出库存,请重新填写");
                        return false;
                    } else if (weights > stock.bagWeight) {
                        showSureDialog("袋装重量超出库存,请重新填写");
                        return false;
                    }
                } else {
                    if (stock.bottleNum == 0) {
                        showSureDialog("库存不存在瓶装,请重新填写");
                        return false;
                    } else if (number > stock.bottleNum) {
                        showSureDialog("瓶装数量超出库存,请重新填写");
                        return false;
                    } else if (weights > stock.bottleWeight) {
                        showSureDialog("瓶装重量超出库存,请重新填写");
                        return false;
                    }
                }
            }

            JSONArray list = new JSONArray(data.listEntity);
            for (int i = 0; i < data.listEntity.size(); i++) {
                FieldEntity entity = data.listEntity.get(i);
                if ("realWeight".equals(entity.fieldName)) {
                    // The weight text is converted without throwing, so empty text is compared
                    // as a number as well.
                    if (convertDouble(entity.textValue) > stock.bagWeight + stock.bottleWeight) {
                        showSureDialog("总转运重量超出库存或重量填写有误,请重新填写");
                        return false;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return true;
    }

    private void submit() {
        // The request carries one form parameter, nyTransportContentJson, holding the JSON built
        // by getSubmitJson.
        String params = getSubmitJson();

        RequestParams requestParams = new RequestParams();

        requestParams.put("nyTransportContentJson", params);
        AsyncHttpClientUtil.post("/EntityPackage/ny-transport-details/saveTransportDetails", requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                try {
                    // The server reports success with Code "0". Any other code shows Desc, and a
                    // response missing these keys shows a plain failure.
                    if (response.getString("Code").equals("0")) {
                        makeToast("提交成功");
                        finish();
                    } else {
                        String msg = response.getString("Desc");
                        makeToast("提交失败" + msg);
                        dismissDialog();
                    }
                } catch (Exception e) {
                    makeToast("提交失败");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // HTTP or network errors only show a toast, and the form stays open for another
                // try.
                makeToast("网络服务异常");
                dismissDialog();
            }
        });
    }

    private String getSubmitJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject object = new JSONObject();
            try {
                // savedMap keys are XML field names, and Gson fills the NyTransportDetails fields
                // whose names match them.
                for (Map.Entry<String, String> entry : savedMap.entrySet()) {
                    object.put(entry.getKey(), entry.getValue());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            nyTransportDetails = new Gson().fromJson(object.toString(), NyTransportDetails.class);

            // Counts and weights come from the packing rows, not from form fields. Type "1" sets
            // the bottle values and type "2" the bag values; a later row of the same type would
            // replace an earlier one.
            JSONArray jsonArray = new JSONArray(data.itemList);
            for (int i = 0; i < jsonArray.length(); i++) {
                String packingType = jsonArray.getJSONObject(i).getString("packingType");
                String numbers = jsonArray.getJSONObject(i).getString("numbers");
                String transportWeight = jsonArray.getJSONObject(i).getString("transportWeight");

                if (packingType.equals("1")) {
                    nyTransportDetails.bottleNumber = convertInt(numbers);
                    nyTransportDetails.bottleWeight = convertDouble(transportWeight);
                }
                if (packingType.equals("2")) {
                    nyTransportDetails.bagNumber = convertInt(numbers);
                    nyTransportDetails.bagWeight = convertDouble(transportWeight);
                }
            }
            // The sending unit is the current user's unit, and the receiving unit is the one
            // passed in the intent.
            nyTransportDetails.setUnitCode(nyRecoveryUser.getUnitCode());
            nyTransportDetails.setTransportUnit(transportNyRecoveryUser.getUnitCode());
            jsonObject.put("nyTransportDetails", new JSONObject(new Gson().toJson(nyTransportDetails)));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    private boolean bindValue() {
        // A fresh map is built on each attempt, so fields hidden since the last attempt are not
        // sent.
        savedMap = new HashMap<>();
        for (int i = 0; i < viewList.size(); i++) {
            if (data.listEntity.get(i).type.equals("Boolean")) {
                // Boolean answers are stored as "1" or "0".
                data.listEntity.get(i).textValue = viewList.get(i).radioYes.isChecked() ? "1" : "0";
                if (data.listEntity.get(i).visible) {
                    savedMap.put(data.listEntity.get(i).fieldName, data.listEntity.get(i).textValue);
                }

            } else {
                String s = viewList.get(i).editText.getText().toString().trim();
                if (data.listEntity.get(i).visible) {
                    // Required non-group fields must not be empty. For those without a dictionary
                    // whose field type is "1" or "2", a value that converts to 0 is rejected as
                    // well.
                    if (data.listEntity.get(i).compute.equals("notnull")) {
                        if (!data.listEntity.get(i).group) {
                            if (s.equals("")) {
                                makeToast("请填必填项");
                                return false;
                            } else if (data.listEntity.get(i).arrayName.equals("")) {
                                String fieldType = readXMLOpt.getFieldType(data.listEntity.get(i));
                                if (fieldType.equals("1") || fieldType.equals("2")) {
                                    if (convertD(s) == 0) {
                                        makeToast("请填必填项");
                                        return false;
                                    }
                                }
                            }
                        }
                    }
                    // cannull fields that are not group fields are also rejected when empty.
                    if (data.listEntity.get(i).compute.equals("cannull")) {
                        if (s.equals("")) {
                            if (!data.listEntity.get(i).group) {
                                makeToast("请填必填项");
                                return false;
                            }
                        }
                    }

                    // Only visible fields go into savedMap, though every field's textValue is
                    // updated.
                    savedMap.put(data.listEntity.get(i).fieldName, s);
                }

                data.listEntity.get(i).textValue = s;
            }
        }
        // The phone field must pass isMobile, but only while it is visible.
        if (telIndex != -1) {
            if (!isMobile(viewList.get(telIndex).editText.getText().toString().trim())) {
                if (data.listEntity.get(telIndex).visible) {
                    makeToast("请填写正确的手机号");
                    return false;
                }
            }
        }
        return true;
    }

    private void initVisible() {
        // Only fields marked with controlForValue are collected. A Boolean field contributes its
        // stored radioButtonValue rather than the current radio state.
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < viewList.size(); i++) {
            if (!data.listEntity.get(i).controlForValue.equals("")) {
                String value;
                if (data.listEntity.get(i).type.equals("Boolean")) {
                    value = data.listEntity.get(i).radioButtonValue + "";
                } else {
                    value = viewList.get(i).editText.getText().toString().trim();
                }
                map.put(data.listEntity.get(i).fieldName, value);
            }
        }
        for (int i = 0; i < data.listEntity.size(); i++) {
            FieldEntity entity = data.listEntity.get(i);
            if (!entity.visibleForValue.equals("")) {
                String visibleValue = entity.visibleForValue;
                // Conditions joined by "+" must all hold, since the loop stops at the first false
                // one. "!=" is tested before "=" because a "!=" condition also contains "=", and a
                // condition that does not split into two parts is skipped. Example: "a=1+b!=2"
                // with a as "1" and b as "3" shows the row; with b as "2" it is hidden. A field
                // missing from the map fails "=" and passes "!=".
                String[] values = visibleValue.split("\\+");
                boolean visible = false;
                for (String value : values) {
                    String[] split = null;
                    if (value.contains("!=")) {
                        split = value.split("!=");
                        if (split.length == 2) {
                            visible = !isHasValue(split[0], split[1], map);
                            if (!visible) {
                                break;
                            }
                        }
                    } else {
                        split = value.split("=");
                        if (split.length == 2) {
                            visible = isHasValue(split[0], split[1], map);
                            if (!visible) {
                                break;
                            }
                        }
                    }
                }
                // Group rows stay hidden whatever the rule says.
                if (entity.group) {
                    visible = false;
                }
                viewList.get(i).tabItem.setVisibility(visible ? View.VISIBLE : View.GONE);
                // The result is also stored on the entity, so bindValue leaves hidden fields out
                // of savedMap.
                data.listEntity.get(i).visible = visible;
            }
        }

    }

    /**
     * Returns true if map[s] equals s1, or equals any one of the values in s1 separated by "、".
     * A field that is not in map does not match.
     */
    private boolean isHasValue(String s, String s1, Map<String, String> map) {
        boolean visible = false;
        if (!map.containsKey(s))
            return false;
        if (s1.contains("、")) {
            String[] txts = s1.split("、");
            for (String txt : txts) {
                visible = map.get(s).equals(txt);
                if (visible) {
                    return true;
                }
            }
        } else {
            String s2 = map.get(s);
            visible = map.get(s).equals(s1);
        }
        return visible;
    }


    private void findStockContent() {
        showDialog("正在获取库存...");
        RequestParams requestParams = new RequestParams();
        // Stock is requested for the current user's unit.
        requestParams.put("unitCode", nyRecoveryUser.getUnitCode());
        AsyncHttpClientUtil.post("/EntityPackage/ny-stock-info/findStockContent", requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                try {
                    // A missing Data key throws here, which leaves stock as it was, so the count
                    // check below still runs.
                    response.getString("Data");
                    JSONObject jsonObject = response.getJSONObject("Data");
                    stock = new Gson().fromJson(jsonObject.toString(), Stock.class);
                } catch (Exception e) {
                    dismissDialog();
                }
                // With nothing stocked, the only choice closes the screen. Otherwise the stock
                // rows are shown and the form is loaded.
                if (stock.bagNum + stock.bottleNum <= 0) {
                    showSureDialogNotCancel(R.color.title, "暂无库存，无法转运!", new PositiveButtonClick() {
                        @Override
                        public void onClick() {
                            finish();
                        }
                    });
                } else {
                    addStock();
                    loadTab();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // A failed request leaves the form hidden, because loadTab runs only on success.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                makeToast("网络服务异常");
                dismissDialog();
            }
        });
    }

    //添加库存
    private void addStock() {
        int num = 1;
        // num is 2 only when both kinds are stocked, and then the bottle row shows its divider
        // above the bag row. Example: bottleNum 3 and bagNum 0 give num 1 and no divider.
        if (stock.bottleNum > 0 && stock.bagNum > 0) {
            num = 2;
        }
        if (stock.bottleNum > 0) {
            View inflate = View.inflate(this, R.layout.item_stock, null);
            TextView name = inflate.findViewById(R.id.name);
            TextView tv_weight = inflate.findViewById(R.id.tv_weight);
            TextView tv_count = inflate.findViewById(R.id.tv_count);
            TextView tv_unit = inflate.findViewById(R.id.tv_unit);
            name.setText("瓶装");
            tv_weight.setText(String.valueOf(stock.bottleWeight));
            tv_count.setText(String.valueOf(stock.bottleNum));
            tv_unit.setText("瓶");
            llKucun.addView(inflate);
            View view = inflate.findViewById(R.id.view_line);
            view.setVisibility(num == 2 ? View.VISIBLE : View.GONE);
        }
        if (stock.bagNum > 0) {
            View inflate = View.inflate(this, R.layout.item_stock, null);
            TextView name = inflate.findViewById(R.id.name);
            TextView tv_weight = inflate.findViewById(R.id.tv_weight);
            TextView tv_count = inflate.findViewById(R.id.tv_count);
            TextView tv_unit = inflate.findViewById(R.id.tv_unit);
            name.setText("袋装");
            tv_weight.setText(String.valueOf(stock.bagWeight));
            tv_count.setText(String.valueOf(stock.bagNum));
            tv_unit.setText("袋");
            llKucun.addView(inflate);
            View view = inflate.findViewById(R.id.view_line);
            // The bag row is always last, so it never shows a divider.
            view.setVisibility(View.GONE);
        }
    }
}
