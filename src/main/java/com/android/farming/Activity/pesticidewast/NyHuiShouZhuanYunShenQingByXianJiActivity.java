/*
 * Builds a stock-transfer request form, filled in at county level, from an XML field template,
 * checks the entries and posts them to the server as JSON. onCreate reads the transporting
 * recovery user from the intent. initView then loads the current user and puts the transporter's
 * userType into map, which is the parameter set for the template read. loadTab reads the template
 * on a worker thread and signals mHandler, and the handler reveals the form and calls addTabView.
 * addTabView inflates one row per FieldEntity and appends its views to viewList at the same index,
 * so data.listEntity and viewList stay aligned. On submit, bindValue validates the rows and
 * collects the visible values into savedMap, and getSubmitJson merges them with both users' unit
 * codes for submit.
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
import com.android.farming.util.SharedPreUtil;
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

import org.json.JSONObject;

public class NyHuiShouZhuanYunShenQingByXianJiActivity extends BaseActivity {

    @BindView(R.id.view_content)
    CardView viewContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    DateTimeTool dateTimeTool;
    ReadXMLOpt readXMLOpt;
    AlertDialogUtil alertDialogUtil;
    public AddPlantView addPlantView;
    /**
     * Replaced in onCreate by the intent extra; its userType selects the template contents and its
     * unit code becomes the transport unit.
     */
    NyRecoveryUser transportNyRecoveryUser = new NyRecoveryUser();
    /**
     * The logged-in side of the transfer; its unit code becomes unitCode in the submitted record.
     */
    NyRecoveryUser nyRecoveryUser = new NyRecoveryUser();

    /**
     * Parameters handed to readXMLOpt.read; only userType is put in it.
     */
    Map<String, String> map = new HashMap<>();
    TaskEntity data = new TaskEntity();
    /**
     * Entry i holds the row views for data.listEntity entry i, and bindValue and
     * setEditTextInputType index both lists with the same i.
     */
    List<ViewEntity> viewList = new ArrayList<>();

    /**
     * viewList index of a phone-number row; while -1 the mobile check in bindValue is skipped.
     */
    int telIndex = -1;

    NyTransportDetails nyTransportDetails = new NyTransportDetails();

    /**
     * Dictionary name of the dropdown most recently opened by showArray.
     */
    String arrayName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ny_hui_shou_zhuan_yun_shen_qing_by_xian_ji);
        ButterKnife.bind(this);
        // The caller must pass this extra, because initView calls getUserType on it straight away.
        transportNyRecoveryUser = (NyRecoveryUser) getIntent().getSerializableExtra("transportNyRecoveryUser");
        initView();
        // initView must run first, since the worker thread in loadTab uses map and readXMLOpt,
        // which initView sets up.
        loadTab();
    }

    private void initView() {
        nyRecoveryUser = NyRecoveryUserUtil.findRecoveryUser();

        map.put("userType", transportNyRecoveryUser.getUserType());
        initTileView("库存转运");
        dateTimeTool = new DateTimeTool(this);
        readXMLOpt = new ReadXMLOpt(this);
        alertDialogUtil = new AlertDialogUtil(this);
        addPlantView = new AddPlantView(this);

        // The form stays hidden until the template has been read and the rows have been added.
        btnSubmit.setVisibility(View.GONE);
        viewContent.setVisibility(View.GONE);
    }

    //加载tab内容（提示框）
    private void loadTab() {
        // The XML read runs off the main thread, and its result reaches the UI only through
        // mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 标签集合赋值
                data.listEntity = readXMLOpt.read("农药废弃物回收", "农药废弃物转运信息县级.xml", map);
                // 1001 is the only message code handleMessage acts on.
                mHandler.sendEmptyMessage(1001);
            }
        }).start();
    }


    /**
     * Created during construction without a looper argument, so the handler runs messages on the
     * thread that built the activity, which lets it touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissDialog();
            if (msg.what == 1001) {
                dismissDialog();
                btnSubmit.setVisibility(View.VISIBLE);
                viewContent.setVisibility(View.VISIBLE);
                addTabView();
            }
        }

    };


    // 添加tab内容（提示框）
    private void addTabView() {

        // statue -1 marks a new record, which gets a fresh random guid and the stored UserId.
        if (data.statue == -1) {
            data.guid = UUID.randomUUID().toString();
            data.UserId = SharedPreUtil.read("UserId");
        }

        for (int i = 0; i < data.listEntity.size(); i++) {
            final FieldEntity entity = data.listEntity.get(i);

            // 根据length选择不同的控件模板
            View rootView = View.inflate(this, R.layout.view_item_tab_line, null);
            // A true length flag swaps in the taller row layout in place of the single-line one.
            if (entity.length) {
                rootView = View.inflate(this, R.layout.view_item_tab_length, null);
            }

            TextView tv = rootView.findViewById(R.id.textview);
            String placeholder = entity.hint;
            // With no hint from the template, a dropdown field gets a select prompt and any other
            // field an input prompt, each followed by the field name.
            if (placeholder.equals("")) {
                if (!"".equals(entity.arrayName)) {
                    placeholder = "请选择" + entity.name;
                } else {
                    placeholder = "请输入" + entity.name;
                }
            }
            final EditText editText = rootView.findViewById(R.id.edittext);
            final RadioGroup radioGroup = rootView.findViewById(R.id.radio_group);
            final RadioButton rb_yes = rootView.findViewById(R.id.rb_yes);
            final RadioButton rb_no = rootView.findViewById(R.id.rb_no);

            // 设置hint占位符字体大小
            SpannableString hint = new SpannableString(placeholder);
            // The second argument makes the size 14 dip rather than 14 pixels, and the span covers
            // the whole hint.
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
            hint.setSpan(ass, 0, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            editText.setHint(new SpannedString(hint));

            // 如果是数组，则初始化对应的数组值
            if (!entity.arrayName.equals("")) {
                // Dropdown fields store an id, and the template value is turned into its display
                // name before it is shown.
                entity.textValue = readXMLOpt.getNameById(entity.arrayName, entity.textValue);
            }

            // A default applies only to a new record whose value is empty and whose default is not
            // the literal "adress".
            if ("".equals(entity.textValue) && !"".equals(entity.defaultValue) && data.statue == -1 && !entity.defaultValue.equals("adress")) {
                editText.setText(entity.defaultValue);
            }

            tv.setText(entity.name);
            editText.setText(entity.textValue);

            //判断有无"*"
            if (entity.compute.equals("notnull") || entity.compute.equals("cannull")) {
                Drawable drawable = getResources().getDrawable(R.mipmap.star);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv.setCompoundDrawables(drawable, null, null, null);
            }

            if ("".equals(entity.textValue) && !"".equals(entity.defaultValue) && data.statue == -1 && !entity.defaultValue.equals("adress")) {
                editText.setText(entity.defaultValue);
            }
            // 设置下拉箭头样式，并添加点击响应事件
            if (!"".equals(entity.arrayName)) {
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_down_select);
                // The arrow is drawn at half of its intrinsic width and height.
                drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
                editText.setCompoundDrawables(null, null, drawable, null);

                editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showArray(entity, editText);
                    }
                });
            }

            // 根据enable设置输入框的可编辑状态
            editText.setCursorVisible(entity.editenable);
            editText.setFocusable(entity.editenable);
            editText.setFocusableInTouchMode(entity.editenable);

            // 根据visible设置根view的显示状态
            if (!entity.visible) {
                rootView.setVisibility(View.GONE);
            }

            // 添加根view
            llContent.addView(rootView);

            // 添加views
            ViewEntity model = new ViewEntity();
            model.editText = editText;
            model.textView = tv;
            model.tabItem = rootView;
            model.radioGroup = radioGroup;
            model.radioNo = rb_no;
            model.radioYes = rb_yes;
            viewList.add(model);

            // 根据文本类型设置EditText的输入类型

            setEditTextInputType(i);
        }

    }

    /**
     * Shows a loading dialog while getDictionary runs. The callback then reads the dictionary
     * names from the local database and opens the picker on editText. If the list is empty it only
     * closes the loading dialog.
     */
    public void showArray(final FieldEntity entity, final EditText editText) {
        arrayName = entity.arrayName;
        showDialog("加载中...");
        getDictionary(arrayName, "0", "", new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                dismissDialog();
                SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
                String[] names = systemDataBaseUtil.getDictionarys(entity.arrayName);
                systemDataBaseUtil.close();
                if (names.length == 0) {
                    return;
                }
                alertDialogUtil.showCropVarietiesDialog(editText, entity.arrayName, names, null);
            }
        });
    }

    private void setEditTextInputType(final int i) {
        // Chooses the input widget by the template type string; any other type keeps the layout's
        // default input.
        switch (data.listEntity.get(i).type) {
            case "Boolean":
                // radioButtonValue 1 checks yes, and any other value, 0 or -1 for example, checks
                // no; the edit text is hidden in favour of the radio group.
                viewList.get(i).radioYes.setChecked(data.listEntity.get(i).radioButtonValue == 1);
                viewList.get(i).radioNo.setChecked(data.listEntity.get(i).radioButtonValue == 1 ? false : true);
                viewList.get(i).radioGroup.setVisibility(View.VISIBLE);
                viewList.get(i).editText.setVisibility(View.GONE);
                break;
            case "Int32":
                viewList.get(i).editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "Double":
                viewList.get(i).editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                break;
            case "signDouble":
                viewList.get(i).editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
                break;
            case "signInt32":
                viewList.get(i).editText.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
                break;
            // Date rows get a calendar icon, and a click opens an unrestricted date picker that
            // writes into that row's edit text.
            case "DateTime":
                Drawable drawable2 = getResources().getDrawable(R.mipmap.icon_date);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                viewList.get(i).editText.setCompoundDrawables(null, null, drawable2, null);

                viewList.get(i).editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dateTimeTool.setLimit(false);
                        dateTimeTool.showDatePickerDialog(viewList.get(i).editText);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Runs the template check, then bindValue, then stamps user and survey time on a new record,
     * and posts only after the user confirms.
     */
    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        if (!addPlantView.isTrueValue(data)) {
            return;
        }
        if (!bindValue()) return;

        if (data.statue == -1) {//获取用户及最新时间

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


    // 将数据绑定到data
    Map<String, String> savedMap = new HashMap<>();

    private boolean bindValue() {
        // A new map on each attempt keeps values from an earlier failed attempt out of the
        // request.
        savedMap = new HashMap<>();
        for (int i = 0; i < viewList.size(); i++) {
            if (data.listEntity.get(i).type.equals("Boolean")) {
                // A Boolean row is stored as "1" when yes is checked and "0" otherwise.
                data.listEntity.get(i).textValue = viewList.get(i).radioYes.isChecked() ? "1" : "0";
                if (data.listEntity.get(i).visible) {
                    savedMap.put(data.listEntity.get(i).fieldName, data.listEntity.get(i).textValue);
                }
            } else {
                String v = viewList.get(i).editText.getText().toString().trim();
                if (data.listEntity.get(i).visible) {
                    // A visible notnull row outside a group fails when empty. If it is not a
                    // dropdown and getFieldType returns "1" or "2", it also fails when convertD
                    // gives 0.
                    if (data.listEntity.get(i).compute.equals("notnull") && !data.listEntity.get(i).group) {
                        if (v.equals("")) {
                            makeToast("请填必填项");
                            return false;
                        }
                        if (data.listEntity.get(i).arrayName.equals("")) {
                            String type = readXMLOpt.getFieldType(data.listEntity.get(i));
                            if (type.equals("1") || type.equals("2")) {
                                if (convertD(v) == 0) {
                                    makeToast("请填必填项");
                                    return false;
                                }
                            }
                        }
                    }
                    // cannull rows are rejected only when empty.
                    if (data.listEntity.get(i).compute.equals("cannull") && v.equals("") && !data.listEntity.get(i).group) {
                        makeToast("请填必填项");
                        return false;
                    }
                    savedMap.put(data.listEntity.get(i).fieldName, v);
                }
                // textValue is updated for every row, visible or not, while savedMap keeps only
                // the visible ones.
                data.listEntity.get(i).textValue = v;
            }
        }

        // 判断手机号是否有效
        if (telIndex != -1) {
            // The mobile-number check applies only while that row is visible.
            if (!isMobile(viewList.get(telIndex).editText.getText().toString().trim()) && data.listEntity.get(telIndex).visible) {
                makeToast("请填写正确的手机号");
                return false;
            }
        }
        return true;
    }

    // 上传数据
    private void submit() {

        // The request body is built from savedMap as left by the latest bindValue.
        String result = getSubmitJson();

        RequestParams params = new RequestParams();
        params.put("nyTransportContentJson", result);

        AsyncHttpClientUtil.post("/EntityPackage/ny-transport-details/saveTransportDetails", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                try {
                    // Code "0" means success and closes the screen. Any other code shows the
                    // server's Desc, and a response without these keys falls to the generic
                    // failure toast.
                    if (response.getString("Code").equals("0")) {

                        makeToast("提交成功");
                        finish();
                    } else {
                        String varOldLocate = response.getString("Desc");
                        makeToast("提交失败" + varOldLocate);

                        dismissDialog();
                    }
                } catch (Exception ex) {
                    makeToast("提交失败");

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
        JSONObject requestObject = new JSONObject();
        try {

            JSONObject requestObjectAdd = new JSONObject();
            try {
                // Copying savedMap into a JSON object lets Gson map each template fieldName onto
                // the NyTransportDetails property with the same name; keys with no such property
                // are ignored.
                for (Map.Entry<String, String> entry : savedMap.entrySet()) {
                    String  mapKey=entry.getKey();
                    String  mapValue=entry.getValue();
                    requestObjectAdd.put(mapKey,mapValue);

                }
            } catch (Exception ex){
              ex.printStackTrace();
            }

            nyTransportDetails  = new Gson().fromJson(requestObjectAdd.toString(),NyTransportDetails.class);
            // The two unit codes come from the users, not from the form: unitCode from the
            // logged-in user and transportUnit from the intent user.
            nyTransportDetails.setUnitCode(nyRecoveryUser.getUnitCode());
            nyTransportDetails.setTransportUnit(transportNyRecoveryUser.getUnitCode());


            JSONObject requestObject2 = new JSONObject(new Gson().toJson(nyTransportDetails));
            // The record is wrapped under the single key nyTransportDetails, for example
            // {"nyTransportDetails":{...}}.
            requestObject.put("nyTransportDetails", requestObject2);


        } catch (Exception ex) {
            // On an error the body is whatever was built so far, down to an empty JSON object.
            ex.printStackTrace();
        }

        return requestObject.toString();
    }
}
