/*
 * Loads the hole records of one rice blast collection point from the server, builds an editable
 * form from a local XML template, and posts the records back once the form passes its checks.
 * Startup is a chain: onCreate reads the point from the intent, getUploadInfo fetches its holes
 * into data.itemList, and loadTab reads the template on a worker thread. The handler then builds
 * the rows on the UI thread. Submission runs the form check, bindValues, then the duplicate hole
 * check, a confirmation dialog, and finally submit. The submitted JSON comes only from
 * data.itemList, each row stamped with the point's guid.
 */
package com.android.farming.Activity.riceBlast;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.Spannable;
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

import com.android.farming.Activity.riceBlast.entity.VarietyCollectPoint;
import com.android.farming.Activity.util.AddTabViewUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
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
 * 叶瘟病病情采集
 */
public class LeafDiseaseActivity extends BaseActivity{
    /**
     * Container that receives every form row and the hole group view, in template order.
     */
    LinearLayout llContent;
    Button btnSubmit;
    /**
     * One entry per data.listEntity item, added in the same order, so an index into one list
     * addresses the same field in the other.
     */
    List<ViewEntity> viewList;//EditText 列表类
    AlertDialogUtil alertDialogUtil;
    AddTabViewUtil addTabView;//TabView构造函数
    DateTimeTool dateTimeTool;//时间组件
    public AddPlantView addPlantView;
    ReadXMLOpt readXMLOpt;//读xml类
    /**
     * Shared by the loader, the form builder and the submit path; itemList holds the hole rows as
     * a JSON array string.
     */
    TaskEntity data = new TaskEntity();//数据类里面包含了表头信息
    /**
     * Passed empty to readXMLOpt.read each time a template is loaded.
     */
    Map<String,String> map = new HashMap<>();
    String PlantField = "Plant";
    String VarietyField = "Variety";
    /**
     * Row index of the variety field; the crop picker clears that row only when this is not -1.
     */
    private int VarietyIndex = -1;
    /**
     * Set by showArray before the dictionary load so the callbacks read the same dictionary name.
     */
    String arrayName = "";//数据字典名称
    Map<String,String> savedMap = new HashMap<>();//需要提交服务端的数据
    VarietyCollectPoint varietyPoint;//病虫害信息

    /**
     * Created on the thread that builds the activity, so handleMessage runs on the UI thread and
     * may touch views that loadTab's worker thread cannot.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs for any message, so the loading dialog from getUploadInfo is always closed
            // here.
            dismissDialog();
            if (msg.what == 1001){
                addTabView = new AddTabViewUtil(LeafDiseaseActivity.this, llContent, data);
                // The rows need both data.listEntity and data.itemList, which exist only after the
                // template read; so the submit button stays hidden until this point.
                addTabView();
                btnSubmit.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaf_disease);
        viewList = new ArrayList<>();
        init();
        // Must follow init, because the request uses varietyPoint.guid.
        getUploadInfo();
    }

    //初始化
    private void init() {
        llContent = (LinearLayout) findViewById(R.id.ll_content);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        //作物品种病虫害采集点
        varietyPoint = (VarietyCollectPoint) this.getIntent().getSerializableExtra("VarietyCollectPoint");
        // Title is the blast name followed by the point name; a missing intent extra fails here.
        initTileView(varietyPoint.blastName+ varietyPoint.pointName);
        dateTimeTool = new DateTimeTool(this);//时间组建
        readXMLOpt = new ReadXMLOpt(this);
        alertDialogUtil = new AlertDialogUtil(this);
        // Hidden until the form is built, so nothing can be submitted against an empty form.
        btnSubmit.setVisibility(View.GONE);
        addPlantView = new AddPlantView(this);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickSubmit();
            }
        });
    }

    /**
     * 获取相关的病虫害信息
     */
    private void getUploadInfo() {
        showDialog("加载中...");
        RequestParams params = new RequestParams();
        // The point's guid is the record id that the server uses to select its hole rows.
        params.put("recordId", varietyPoint.guid);
        com.android.farming.util.AsyncHttpClientUtil.postCb("/tbRiceblastmonitorinfo/getHoleldInfoList", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // A response without a Data array throws and ends in the load failure toast.
                    JSONArray array = response.getJSONArray("Data");
                    //作物品种病虫害信息（即穴数信息）
                    data.itemList = array.toString();
                    // loadTab runs only after itemList is set, so the hole group view always sees
                    // the fetched rows.
                    loadTab();
                } catch (Exception e) {
                    e.printStackTrace();
                    makeToast("加载失败");
                    // Closes the dialog here because loadTab, which would close it through the
                    // handler, is never reached.
                    dismissDialog();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                makeToast(getResources().getString(R.string.service_fail));
                btnSubmit.setEnabled(true);
            }
        });
    }

    private void loadTab() {
        // XML parsing runs off the UI thread; its result reaches the UI only through mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // blastType 0 loads the tillering leaf blast template and 1 loads the panicle neck
                // blast template; each is read from the survey table folder.
                if (varietyPoint.blastType.equals("0")) {
                    //读取分蘖期（叶瘟病）病情采集xml文件
                    data.listEntity = readXMLOpt.read("系统调查表", "叶瘟病病情采集.xml", map);
                } else if (varietyPoint.blastType.equals("1")) {
                    //读取穗颈瘟病情采集xml文件
                    data.listEntity = readXMLOpt.read("系统调查表", "穗颈瘟病情采集.xml", map);
                }
                // A hidden group entry named guid is added after the template fields. addTabView
                // uses it to insert the hole group view, and bindValues skips it in the required
                // check.
                FieldEntity entity = new FieldEntity();
                entity.visible = false;
                entity.fieldName = "guid";
                entity.group = true;
                data.listEntity.add(entity);
                // The template's check list is taken from the same reader after read, so it
                // matches the template just loaded.
                data.listCheck = readXMLOpt.listCheck;
                // 1001 is the only message that builds the form.
                mHandler.sendEmptyMessage(1001);
            }
        }).start();
    }

    /**
     * 添加tab页
     */
    private void addTabView() {
        // statue -1 marks a new record; only then are a random guid and the stored user id
        // assigned.
        if (data.statue == -1) {//只有新增才会有guid
            data.guid = UUID.randomUUID().toString();
            data.UserId = SharedPreUtil.read("UserId");
        }
        //加载界面数据
        for (int index = 0; index < data.listEntity.size(); index++) {
            final FieldEntity entity = data.listEntity.get(index);
            //默认是单行表格
            View itemView = View.inflate(this, R.layout.view_item_tab_line, null);
            // Fields flagged length use the multi-line row layout instead of the single-line one.
            if (entity.length){//多行表格:value值过长,需要折行显示或描述较长或输入内容较长
                itemView = View.inflate(this, R.layout.view_item_tab_length, null);
            }
            TextView tvName = itemView.findViewById(R.id.textview);
            String hint = entity.hint;
            // An empty template hint falls back to a prompt: a select prompt for dictionary
            // fields, an input prompt otherwise.
            if (hint.equals("")) {
                if (!"".equals(entity.arrayName)) {
                    hint = "请选择" + entity.name;
                } else {
                    hint = "请输入" + entity.name;
                }
            }
            final EditText editText = itemView.findViewById(R.id.edittext);
            //是/否
            RadioGroup radioGroup = itemView.findViewById(R.id.radio_group);
            //是单选按钮
            RadioButton radioYes = itemView.findViewById(R.id.rb_yes);
            //否单选按钮
            RadioButton radioNo = itemView.findViewById(R.id.rb_no);
            SpannableString ss = new SpannableString(hint);
            // The hint is drawn at 14 dip, whatever the field's text size.
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
            ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            Spanned sp = new SpannedString(ss);
            editText.setHint(sp);
            // This overwrites textValue with the display name, so the box, and later bindValues,
            // hold the name rather than the id.
            if (!entity.arrayName.equals("")){
                //根据数据字典对应Id，获取对应的数据字典名称（编辑状态下）
                entity.textValue = readXMLOpt.getNameById(entity.arrayName, entity.textValue);
            }
            if ("".equals(entity.textValue) && !"".equals(entity.defaultValue)) {
                if (data.statue == -1 && !entity.defaultValue.equals("adress")) {
                    editText.setText(entity.defaultValue);
                }
            }
            if (entity.group){
                //添加分组视图--（病虫害信息分组）
                addPlantView.addItemViewContent(llContent);
            }
            tvName.setText(entity.name);
            // Shows the stored value; for an empty value on a new record the default is reapplied
            // just below.
            editText.setText(entity.textValue);
            if (entity.compute.equals("notnull") || entity.compute.equals("cannull")) {
                Drawable drawable = getResources().getDrawable(R.mipmap.star);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvName.setCompoundDrawables(drawable, null, null, null);
            }
            // A default is used only when the value is empty, the record is new, and the default
            // is not the marker adress.
            if ("".equals(entity.textValue) && !"".equals(entity.defaultValue)) {
                if (data.statue == -1 && !entity.defaultValue.equals("adress")) {
                    editText.setText(entity.defaultValue);
                }
            }
            if (!"".equals(entity.arrayName)) {//数据字典名称
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_down_select);
                // The dropdown icon is drawn at half its natural size; clicking the box opens the
                // dictionary picker.
                drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
                editText.setCompoundDrawables(null, null, drawable, null);
                editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showArray(entity,editText);
                    }
                });
            }
            //是否可编辑
            editText.setCursorVisible(entity.editenable);
            // Non-editable fields take no focus, so taps reach only click listeners such as the
            // picker or the date dialog.
            editText.setFocusable(entity.editenable);
            editText.setFocusableInTouchMode(entity.editenable);
            if (!entity.visible) {
                itemView.setVisibility(View.GONE);
            }
            // The group entry becomes the hole group view: its own row is hidden and addPlantView
            // shows the group using data.
            if (entity.group) {//显示分组
                addPlantView.setVisible(true, data);
                itemView.setVisibility(View.GONE);
            }
            llContent.addView(itemView);
            ViewEntity viewEntity = new ViewEntity();//创建实体对象
            viewEntity.editText = editText;
            viewEntity.textView = tvName;
            viewEntity.tabItem = itemView;
            //是/否
            viewEntity.radioGroup = radioGroup;
            viewEntity.radioNo = radioNo;
            viewEntity.radioYes = radioYes;
            viewList.add(viewEntity);//添加
            // Called after viewList.add so the index is already valid in both lists.
            setEditTextInputType(index);
        }
    }

    public void showArray(final FieldEntity entity, final EditText editText){
        // Stored in the field so both callbacks below read the same dictionary name.
        arrayName = entity.arrayName;
        //获取编辑框中的文本，去除文本两端的空格，返回为String类型。
        final String oldValue = editText.getText().toString().trim();
        // The dialog is closed in the dictionary callback, whatever the number of options.
        showDialog("加载中...");
        //获取病虫害或某一数据字典对象集合
        getDictionary(arrayName, "0", "", new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                dismissDialog();
                String[] varietyNames;
                SystemDataBaseUtil dataBaseUtil = new SystemDataBaseUtil();
                // Options are read from the local system database after getDictionary has run, not
                // from its callback argument.
                varietyNames = dataBaseUtil.getDictionarys(arrayName);
                dataBaseUtil.close();
                // Two or more options open a picker and lock typing. With zero or one option a
                // variety field is unlocked for free text, and any other field is left as it was.
                if (varietyNames.length > 1){
                    editText.setCursorVisible(false);
                    editText.setFocusable(false);
                    editText.setFocusableInTouchMode(false);
                    //根据病虫害或数据字典的名称，在弹出框中显示相应的选项
                    alertDialogUtil.showCropVarietiesDialog(editText, arrayName, varietyNames, new ResultBack() {
                        @Override
                        public void onResultBack(Object obj) {
                            //判断是否是作物品种字段
                            if (entity.fieldName.equals(PlantField)) {
                                //判断作物品种是否改变，如果改变则清空品种类型数据（因为不同作物对应不同品种）
                                if (!oldValue.equals(obj.toString())){
                                    // For example, if the crop changes from one name to another,
                                    // the variety box is cleared, because the old variety belongs
                                    // to the old crop; choosing the same crop again keeps it.
                                    if (VarietyIndex != -1){
                                        viewList.get(VarietyIndex).editText.setText("");
                                    }
                                }
                            }
                        }
                    });
                }else {
                    if (entity.fieldName.equals(VarietyField)) {
                        editText.setCursorVisible(true);
                        editText.setFocusable(true);
                        editText.setFocusableInTouchMode(true);
                    }
                }
            }
        });
    }

    /**
     * 设置不同类型的EditText节点
     */
    private void setEditTextInputType(final int index) {
        // Maps the template type to a keyboard or widget; unknown types keep the layout's default
        // input type.
        switch (data.listEntity.get(index).type) {//数据类型
            case "Double":
                viewList.get(index).editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case "signDouble":
                // Allows a minus sign and a decimal point, for example -2.5.
                viewList.get(index).editText.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                break;
            case "DateTime":
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_date);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewList.get(index).editText.setCompoundDrawables(null, null, drawable, null);
                viewList.get(index).editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The date picker is opened without its limit, then fills this box.
                        dateTimeTool.setLimit(false);
                        dateTimeTool.showDatePickerDialog(viewList.get(index).editText);
                    }
                });
                break;
            case "Int32":
                viewList.get(index).editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "signInt32":
                viewList.get(index).editText.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
                break;
            case "Boolean":
                // radioButtonValue 1 checks Yes; any other value, 0 included, checks No.
                viewList.get(index).radioYes.setChecked(data.listEntity.get(index).radioButtonValue == 1);
                viewList.get(index).radioNo.setChecked(data.listEntity.get(index).radioButtonValue == 1?false:true);
                viewList.get(index).radioGroup.setVisibility(View.VISIBLE);
                viewList.get(index).editText.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 提交按钮拦截
     */
    private void onclickSubmit() {
        boolean submitFlag;
        try {//判断页面信息填写是否完整
            // A JSONException from the group check aborts the submit without a message.
            submitFlag = addPlantView.isTrueValueTwo(data);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // Checks run in order and stop at the first failure; bindValues must run before the hole
        // check and the request.
        if (!submitFlag){return;}
        //对Value值进行绑定（该实体里fieldName和value相关联即value值对应相应的key）
        if (!bindValues()){return;}
        //校验穴数是否重复
        if (!initSpecifications()){return;}
        // Only new records get the current user and the current time as survey date; edited
        // records keep theirs.
        if (data.statue == -1) {
            data.UserId = SharedPreUtil.read("UserId");//保存用户ID
            data.surveyDate = dfTime.format(new Date()); //当前时间
        }
        // Nothing is sent until the user confirms.
        showAlertDialog("确定提交?", "确定", R.color.base_color, new PositiveButtonClick() {
            @Override
            public void onClick() {
                showDialog("正在提交...");//调用调查表提交方法
                submit();
            }
        });
    }

    /**
     * 对Value值进行绑定
     */
    private boolean bindValues() {
        //MAP对象，用来存放字段名和对应的字段值，相当于json格式
        savedMap = new HashMap<>();
        // Relies on viewList and data.listEntity having the same order and length.
        for (int i = 0; i < viewList.size(); i++) {
            //对EditText的值进行绑定,去除前后的空白字符
            String valueTemp = viewList.get(i).editText.getText().toString().trim();
            // cannull fields must be non-empty after trimming, except the group entry; the loop
            // stops at the first empty one, so earlier fields have already taken their new values.
            if (data.listEntity.get(i).compute.equals("cannull")) {
                if (valueTemp.equals("") && !data.listEntity.get(i).group){//并且不是分组
                    makeToast("请填必填项");
                    return false;
                }
            }
            // Hidden fields are still trimmed and stored in textValue but left out of savedMap.
            if (data.listEntity.get(i).visible) {
                savedMap.put(data.listEntity.get(i).fieldName, valueTemp);//将字段名和值放入MAP对象
            }
            // Writing back to textValue means a rebuild of the form would show the trimmed input.
            data.listEntity.get(i).textValue = valueTemp;
        }
        return true;
    }

    /**
     * 校验穴数是否重复
     */
    private boolean initSpecifications(){
        try {
            Map<String,String> holeMap = new HashMap<>();
            // Rows are read from data.itemList, the same string that getSubmitJson sends.
            JSONArray jsonArray = new JSONArray(data.itemList);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject rowObj = jsonArray.getJSONObject(i);
                // Ids are turned into hole names first, so two rows whose ids map to the same
                // name, for example both to 3, count as a duplicate and give the message for hole
                // 3.
                String holeId = readXMLOpt.getNameById("穴数", rowObj.getString("holeId"));
                //判断穴数是否填写重复
                if (holeMap.containsKey(holeId)){
                    // Only the first repeated hole is reported.
                    showSureDialog("穴数" + holeId + "填写重复,请重新填写");
                    return false;
                }else {
                    holeMap.put(holeId, holeId);
                }
            }
        } catch (JSONException e) {
            // A parse error is only logged, and the check then passes.
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 提交病虫害信息
     */
    private void submit(){
        // Disabled until the request ends, so a second tap cannot post twice; every failure path
        // turns it back on.
        btnSubmit.setEnabled(false);
        String submitStr = getSubmitJson();
        RequestParams params = new RequestParams();
        params.put("riceBlastJson", submitStr);
        AsyncHttpClientUtil.postCb("/tbRiceblastmonitorinfo/addAndUpdateHoleldInfo", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                try {
                    // Code 0 is success: the caller gets RESULT_OK and the screen closes.
                    if (response.getString("Code").equals("0")) {
                        makeToast("提交成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // The server's Desc is shown twice, once with the failure prefix and once
                        // alone.
                        String text = response.getString("Desc");
                        makeToast("提交失败" + text);
                        makeToast(text);
                        dismissDialog();
                        btnSubmit.setEnabled(true);
                    }
                } catch (Exception e) {
                    makeToast("提交失败");
                    dismissDialog();
                    btnSubmit.setEnabled(true);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Covers failed or unreadable requests; the form is kept so the user can try
                // again.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                makeToast(getResources().getString(R.string.service_fail));
                btnSubmit.setEnabled(true);
            }
        });
    }

    private String getSubmitJson() {
        // Result has the form {"riceBlastCropList":[row, ...]}; a parse error leaves it as {} or
        // partly filled.
        JSONObject upJson = new JSONObject();
        try {
            JSONArray resultArr = new JSONArray();
            JSONArray jsonArray = new JSONArray(data.itemList);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject rowObj = jsonArray.getJSONObject(i);//穴位信息
                // Each hole row is tied to this collection point by its guid, overwriting any
                // recordId the row already had.
                rowObj.put("recordId",varietyPoint.guid);//病虫害采集信息Id
                resultArr.put(rowObj);
            }
            upJson.put("riceBlastCropList", resultArr);
        } catch (Exception e) {
            // The error is only logged, and whatever was built so far is still sent.
            e.printStackTrace();
        }
        return upJson.toString();
    }

}
