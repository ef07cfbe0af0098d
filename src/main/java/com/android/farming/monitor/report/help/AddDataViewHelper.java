/*
 * Builds a data-entry form at run time from the field list in a TaskEntity. Each field gets one
 * inflated row holding a label, a text box, yes/no radios and a row/column pair, filled from saved
 * values, backups, preferences and defaults. Callers are expected to call setData, then
 * setHelpTool (after setting isNtb) and optionally setBackupMap, then addTabView, since each step
 * reads what the earlier one stored. addTabView appends one ViewEntity per field in order, so
 * later methods address a field and its views by the same position in data.listEntity and
 * viewList. Text watchers and radio listeners then keep field values, visibility rules and
 * dictionary-linked child fields in step with what the user enters.
 */
package com.android.farming.monitor.report.help;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.farming.Activity.addFarmingActivity;
import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.TabUtil;
import com.android.farming.monitor.entity.LandInfo;
import com.android.farming.monitor.entity.TaskRule;
import com.android.farming.monitor.report.multiple.MultipleCollectActivity;
import com.android.farming.monitor.util.ReportDictionaryUtil;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.android.farming.widget.LengthFilter;
import com.android.farming.xml.FieldEntity;
import com.android.farming.xml.TaskEntity;
import com.android.farming.xml.ViewEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddDataViewHelper {


    /**
     * Task definition whose listEntity supplies the fields; the textValue of each entry is written
     * as the form is built and edited.
     */
    TaskEntity data;
    LandInfo landInfo;
    TaskRule taskRule;
    /**
     * Row views, kept at the same positions as data.listEntity once addTabView has run; replaced
     * by the list given to setData.
     */
    private List<ViewEntity> viewList = new ArrayList<>();


    Activity activity;
    /**
     * Backup values keyed by an outer key, which lookups ignore, then by field name;
     * getBackupMapValue reads it while rows are built, so it must be set before addTabView.
     */
    Map<String, Map<String, String>> backupMap = new HashMap<>();

    ReportDictionaryUtil reportDictionaryUtil;
    CheckDataHelper checkDatakHelper;
    public AddDataViewItemHelper addDataViewItemHelper;

    private DateTimeTool dateTimeTool;

    /**
     * Copied into the dictionary helper inside setHelpTool, so it has to be assigned before that
     * call; later changes do not reach the helper.
     */
    public boolean isNtb;

    public AddDataViewHelper(Activity activity) {
        this.activity = activity;
    }

    public void setBackupMap(Map<String, Map<String, String>> backupMap) {
        this.backupMap = backupMap;
    }

    /**
     * Must precede setHelpTool and addTabView, which read these fields; the date tool created here
     * is used by every DateTime row's click handler.
     */
    public void setData(TaskEntity data, LandInfo landInfo, TaskRule taskRule, List<ViewEntity> viewList) {
        this.data = data;
        this.landInfo = landInfo;
        this.taskRule = taskRule;
        this.viewList = viewList;
        dateTimeTool = new DateTimeTool(activity);
        dateTimeTool.setLimit(false);//选择时间是否限制

    }

    /**
     * 设置工具类
     *
     * @param checkDataHelper
     */
    public void setHelpTool(CheckDataHelper checkDataHelper) {
        this.checkDatakHelper = checkDataHelper;

        //初始化数据字典工具类
        reportDictionaryUtil = new ReportDictionaryUtil(activity);
        reportDictionaryUtil.isNtb = isNtb;
        // Reads data, so setData must have run first.
        reportDictionaryUtil.getAppCodeByName(data);
    }


    /**
     * 动态添加页面
     *
     * @param rootView
     */
    public void addTabView(LinearLayout rootView) {

        //初始化分组添加辅助类
        addDataViewItemHelper = new AddDataViewItemHelper(activity, new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                // The group helper reports a new happen value; the first isHappen field gets it in
                // its text box, its textValue and its radios, e.g. "1" checks Yes and anything
                // else checks No.
                String upgrade = result.toString();

                for (int checkInit = 0; checkInit < data.listEntity.size(); checkInit++) {
                    FieldEntity fieldEntity = data.listEntity.get(checkInit);
                    if (fieldEntity.fieldName.equals("isHappen")) {
                        viewList.get(checkInit).editText.setText(upgrade);
                        data.listEntity.get(checkInit).textValue = upgrade;

                        viewList.get(checkInit).radioYes.setChecked(upgrade.equals("1"));
                        viewList.get(checkInit).radioNo.setChecked(!upgrade.equals("1"));
                        break;
                    }
                }
            }
        });

        SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();

        // Comma-separated names of fields in this table whose last stored value is refilled when
        // data.statue is -1.
        String unChangeFeild = systemDataBaseUtil.getUnChangeFeild(data.SqTabName);
        // Stays empty when no list is stored, so the refill loop below does nothing.
        String[] unChangeFields = new String[]{};

        if (!StrUtil.isNull(unChangeFeild)) {
            unChangeFields = unChangeFeild.split(",");
        }

        //查询当前地块任务（疫情）的累计值是否大于0
        String upgradeValue = "";
        // The last cumulative disease value is read only for a known land parcel whose rule has
        // Cumulative 1 and a DiseaseField; otherwise upgradeValue stays empty.
        if (landInfo != null) {
            //累计值判断，累计类型为1时查询上一次的累计值
            if (taskRule != null && taskRule.Cumulative == 1 && !StrUtil.isNull(taskRule.DiseaseField)) {
                FileDataBaseUtil db = new FileDataBaseUtil();
                upgradeValue = db.queryLastDataValue(data.SqTabName, landInfo.guid, "", "", taskRule.DiseaseField);
                db.close();
            }
        }

        // Each pass handles field i and appends exactly one ViewEntity, which keeps viewList
        // aligned with data.listEntity.
        for (int i = 0; i < data.listEntity.size(); i++) {
            FieldEntity cField = data.listEntity.get(i);

            //校验不可变更字段值
            if (data.statue == -1) {

                for (String unChangeField : unChangeFields) {
                    // Empty entries, e.g. from a trailing comma in "a,b,", are skipped.
                    if ("".equals(unChangeField)) {
                        continue;
                    }
                    if (data.listEntity.get(i).fieldName.equals(unChangeField)) {
                        //查询该字段上一次的值，并填充
                        FileDataBaseUtil db = new FileDataBaseUtil();
                        String lastValue = db.getUnChangeLastValue(data.SqTabName, unChangeField);
                        // An empty last value leaves the current textValue in place.
                        if (!lastValue.equals("")) {
                            data.listEntity.get(i).textValue = lastValue;
                        }
                    }
                }

                if (taskRule != null && !StrUtil.isNull(taskRule.DiseaseField)) {
                    // The cumulative value goes only into the field named by both the rule and the
                    // task; when no query was made this writes an empty string.
                    if (cField.fieldName.equals(taskRule.DiseaseField) && cField.fieldName.equals(data.DiseaseField)) {
                        cField.textValue = upgradeValue;
                    }
                }
                //应发生字段检验（疫情是否累计大于0）
                if (StrUtil.convertD(upgradeValue) > 0 && cField.fieldName.equals("isHappen")) {
                    cField.textValue = "1";
                }

                // The address default is cleared so the default-value step below skips it, and its
                // position is kept for upateLocation to fill later.
                if (cField.defaultValue.equals("adress")) {
                    //默认地址单独设置
                    data.listEntity.get(i).defaultValue = "";
                    addressIndex = i;
                } else {
                    // Rows computed as Name or Telphone take the value saved in preferences under
                    // that same key while they are still empty.
                    if (cField.compute.equals("Name") || cField.compute.equals("Telphone")) {
                        String v = cField.textValue;
                        if ("".equals(v)) {
                            v = SharedPreUtil.read(cField.compute);
                        }
                        cField.textValue = v;
                    }
                }
            }

            if (cField.fieldName.equals("mediaNum")) {
                mediaNumIndex = i;
            }

            View tabItem;
            // addFarmingActivity uses its own row layout; both layouts are read through the same
            // view ids below.
            if (activity instanceof addFarmingActivity) {
                tabItem = View.inflate(activity, R.layout.view_item_tab_2, null);
            } else {
                tabItem = View.inflate(activity, R.layout.view_item_tab, null);
            }
            TextView textView = tabItem.findViewById(R.id.textview);
            RelativeLayout view_edit = tabItem.findViewById(R.id.view_edit);
            EditText editText = tabItem.findViewById(R.id.edittext);
            RadioGroup radioGroup = tabItem.findViewById(R.id.radio_group);
            RadioButton radioYes = tabItem.findViewById(R.id.rb_yes);
            RadioButton radioNo = tabItem.findViewById(R.id.rb_no);

            LinearLayout llDensity = tabItem.findViewById(R.id.ll_density);
            EditText editTextRow = tabItem.findViewById(R.id.et_row);
            EditText editTextCol = tabItem.findViewById(R.id.et_col);

            // Rows whose name contains transplantType show the row/column pair instead of the text
            // box; a value like "30*20" splits into row 30 and column 20, any other shape leaves
            // both empty.
            if (cField.fieldName.contains("transplantType")) {
                llDensity.setVisibility(View.VISIBLE);
                view_edit.setVisibility(View.GONE);
                String[] split = cField.textValue.split("\\*");
                if (split != null && split.length == 2) {
                    editTextRow.setText(split[0]);
                    editTextCol.setText(split[1]);
                }

            }

            // Turns a literal backslash-n in the configured name into a real line break.
            textView.setText(cField.name.replace("\\n", "\n"));

            //校验备份数据
            String backupValue = getBackupMapValue(cField);
            // Set when a backup value differs from the current one; such rows get a highlighted
            // background further down.
            boolean backupF = false;
            if (backupValue != null) {
                String typeStr = ParseTabXmlHelper.getFieldType(cField);
                // Types "1" and "2" compare numerically, so "5" and "5.0" count as unchanged;
                // other types compare as exact strings. The backup then replaces textValue either
                // way.
                if (typeStr.equals("2") || (typeStr.equals("1"))) {
                    backupF = StrUtil.convertD(backupValue) != StrUtil.convertD(cField.textValue);
                } else {
                    backupF = !backupValue.equals(cField.textValue);
                }
                cField.textValue = backupValue;
            }
            //给控件设置默认值
            editText.setText(cField.textValue);

            if (!cField.hint.equals("")) {
                SpannableString s = new SpannableString(cField.hint);
                // Hint text is drawn at 13 density-independent pixels whatever the box's own text
                // size.
                AbsoluteSizeSpan aSpan = new AbsoluteSizeSpan(13, true);
                s.setSpan(aSpan, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannedString ss = new SpannedString(s);
                editText.setHint(ss);
            }

            // Defaults apply only to empty fields when data.statue is -1; when setDefaultValue
            // returns false for a key it does not know, the key itself is written as literal text.
            if ("".equals(cField.textValue) && !"".equals(cField.defaultValue) && data.statue == -1) {
                if (!setDefaultValue(cField, editText)) {
                    //非系统值填充默认值
                    editText.setText(cField.defaultValue);
                }
            }
            //设置必填*符号的显示
            if ((cField.compute).equals("notnull") || cField.compute.equals("cannull")) {
                // Rows computed as notnull or cannull get the star icon at the start of their
                // label.
                Drawable drawable = activity.getResources().getDrawable(R.mipmap.star);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
            }

            //判断更新未知字段的标志，如为1，设置该字段可编辑
            if (SharedPreUtil.read("updateUnknownName").equals("1")) {
                if (cField.textValue != null && cField.textValue.contains("未知")) {
                    cField.canInput = "1";
                }
            }

            //给有数据字典的控件添加点击事件
            if (!"".equals(cField.arrayName)) {

                // When typing is allowed the box keeps keyboard input and only the selector icon
                // opens the dictionary.
                if (!cField.canInput.equals("1")) {
                    editText.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            showArray(cField, editText);
                        }
                    });
                }

                ImageView iv_select = tabItem.findViewById(R.id.iv_select);
                iv_select.setVisibility(View.VISIBLE);
                iv_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showArray(cField, editText);
                    }
                });

            }

            // canInput "1" overrides the configured editenable, so the three calls below make the
            // box focusable.
            if (cField.canInput.equals("1")) {
                cField.editenable = true;
            }

            // 设置是否可编辑
            editText.setCursorVisible(cField.editenable);
            editText.setFocusable(cField.editenable);
            editText.setFocusableInTouchMode(cField.editenable);

            // hideForValue rows re-run the visibility rules on every change; orderNumber rows push
            // all values back into the fields and on to CheckDataHelper.
            if (cField.controlForValue.equals("hideForValue")) {
                //添加监听事件，值变动时触发
                editText.addTextChangedListener(textWatcherVisible);
            } else if (cField.controlForValue.equals("orderNumber")) {
                //需要排序的，添加监听事件，更改值时候触发
                editText.addTextChangedListener(textWatcherNo);
            }

            //设置各类型add（控制控件显示联动等操作）到list方便管理Edittext的value的赋值等操作
            ViewEntity cView = new ViewEntity();
            cView.view_edit = view_edit;
            cView.editText = editText;
            cView.textView = textView;
            cView.tabItem = tabItem;
            cView.radioGroup = radioGroup;
            cView.radioNo = radioNo;
            cView.radioYes = radioYes;
            cView.editTextRow = editTextRow;
            cView.editTextCol = editTextCol;

            cView.imageView = tabItem.findViewById(R.id.iv_select);

            // Must be added before setEditTextInputType, which reads viewList.get(i).
            viewList.add(cView);

            //校验指定字段类型，改变键盘类型（Int型，Double型）
            setEditTextInputType(i);

            //添加初始化隐藏控件
            if (!cField.visible) {
                tabItem.setVisibility(View.GONE);
            }

            //数据修改后背景颜色变色
            if (backupF) {
                tabItem.setBackgroundResource(R.color.top_title);
            }

            //如果有分组字段，将分组相同的数据添加到一个页面
            if (cField.group) {
                if (groupIndex == -1) {
                    groupIndex = i;
                    //添加列表页面的内容
                    addDataViewItemHelper.addItemViewContent(rootView);
                }
                tabItem.setVisibility(View.GONE);
            }

            //指定用户类型下禁用发生字段
            if (data.statue == 1) {
                activity.getIntent().getStringExtra("tag");
                boolean f = SharedPreUtil.read("nUserType").equals("1") && cField.fieldName.equals("isHappen");
                if (f) {
                    cView.textView.setTextColor(Color.parseColor("#9e9e9e"));
                    cView.editText.setTextColor(Color.parseColor("#9e9e9e"));
                    cView.radioYes.setTextColor(Color.parseColor("#9e9e9e"));
                    cView.radioYes.setEnabled(false);
                    cView.editText.setEnabled(false);
                }
            }

            //多项采集 ，分别添加不同页面
            LinearLayout parentView = rootView;
            if (activity instanceof MultipleCollectActivity) {
                if (cField.fieldType == 1) {
                    parentView = ((MultipleCollectActivity) activity).binding.viewMultipleCollect.llContentItem;
                } else if (cField.fieldType == 2) {
                    parentView = ((MultipleCollectActivity) activity).binding.viewMultipleCollect1.llContentItem1;
                }
            }

            //有标题添加大标题
            if (!StrUtil.isNull(cField.title)) {
                View llTitle = View.inflate(activity, R.layout.view_title_tab, null);
                TextView tvTitle = llTitle.findViewById(R.id.tv_title);
                tvTitle.setText(cField.title);
                if (cField.title.equals("line")) {
                    tvTitle.setVisibility(View.GONE);
                }
                parentView.addView(llTitle);
            }
            parentView.addView(tabItem);
        }

        //初始化显示隐藏字段
        initVisible();

        //初始化面积
        if (data.statue == -1) {
            // Totals the monitored area over the finished rows, only when data.statue is -1.
            TabUtil tu = new TabUtil(activity);
            tu.CountAllMonitorArea(data, viewList);
        }
        //初始化可编辑数组字段的监听（设置附属string的字段清空功能）
        addTextWatcher();

        // The group helper receives the backups and the row list only after every row exists.
        if (groupIndex != -1) {
            addDataViewItemHelper.setBackupMap(backupMap);
            addDataViewItemHelper.initData(data, viewList);
        }
    }


    /**
     * Returns the value from the first inner map holding this field name; outer keys are ignored,
     * and HashMap order decides between maps sharing a name. Null means no backup, which the
     * caller skips.
     */
    private String getBackupMapValue(FieldEntity cField) {
        String backupValue = null;
        for (String key : backupMap.keySet()) {
            Map<String, String> map = backupMap.get(key);
            if (map.containsKey(cField.fieldName)) {
                backupValue = map.get(cField.fieldName);
                break;
            }
        }
        return backupValue;
    }

    /**
     * 设置默认值
     *
     * @param cField
     */
    private boolean setDefaultValue(FieldEntity cField, EditText et) {
        // True means the box was handled here; the caller writes defaultValue as literal text only
        // on false.
        boolean isSet = true;
        switch (cField.defaultValue) {
            case "date":
                //当前日期
                et.setText(DateTimeTool.dfDate.format(new Date()));
                break;
            case "year":
                //当前年
                et.setText(DateTimeTool.year.format(new Date()));
                break;
            case "telPhone"://电话
                et.setText(SharedPreUtil.read("TelPhone"));
                break;
            case "userName"://姓名
                et.setText(SharedPreUtil.read("Name"));
                break;
            // Returns true without writing, so the key "adress" never appears as text;
            // upateLocation fills that box instead.
            case "adress":
                //默认赋值
                isSet = true;
                break;
            default:
                isSet = false;
                break;
        }
        return isSet;
    }


    /**
     * Re-reads the last cumulative disease value and pushes it into the fields and their views, as
     * addTabView does on a fresh form; it stops when the activity is finishing or the value
     * converts to 0.
     */
    public void updateHappenValue() {

        if (activity == null || activity.isFinishing()) {
            return;
        }

        //查询当前地块任务（疫情）的累计值是否大于0
        String upgradeValue = "";
        if (landInfo != null) {
            //累计值判断，累计类型为1时查询上一次的累计值
            if (taskRule != null && taskRule.Cumulative == 1 && !StrUtil.isNull(taskRule.DiseaseField)) {
                FileDataBaseUtil db = new FileDataBaseUtil();
                upgradeValue = db.queryLastDataValue(data.SqTabName, landInfo.guid, "", "", taskRule.DiseaseField);
                db.close();
            }
        }

        //发生数为0 不需要往下继续执行
        if (StrUtil.convertD(upgradeValue) == 0) {
            return;
        }

        for (int i = 0; i < data.listEntity.size(); i++) {
            FieldEntity cField = data.listEntity.get(i);

            //累计值字段设置
            if (!StrUtil.isNull(taskRule.DiseaseField)) {
                if (cField.fieldName.equals(taskRule.DiseaseField) && cField.fieldName.equals(data.DiseaseField)) {
                    cField.textValue = upgradeValue;
                    viewList.get(i).editText.setText(cField.textValue);
                }
            }
            //应发生字段检验（疫情是否累计大于0）
            if (StrUtil.convertD(upgradeValue) > 0 && cField.fieldName.equals("isHappen")) {
                cField.textValue = "1";
                viewList.get(i).radioYes.setChecked(true);
                viewList.get(i).radioNo.setChecked(false);
            }
        }
        //重新进行判断显示隐藏控件
        initVisible();
    }

    /**
     * Hands the current data and rows to the dictionary helper before each opening, so the picker
     * works from the rows as they are now.
     */
    public void showArray(FieldEntity cField, EditText et) {
        reportDictionaryUtil.setData(data, viewList);
        reportDictionaryUtil.showArray(cField, et);
    }

    /**
     * Position of the row whose default was "adress", or -1; set by addTabView or upateLocation.
     */
    public int addressIndex = -1;//控件用于控制是否自动获取地址

    //是否有媒体数字段
    public int mediaNumIndex = -1;
    //用于定位分组字段位置，显示分组添加内容布局
    public int groupIndex = -1;

    /**
     * 设置录入方式（数字，字符，日期）
     *
     * @param i
     */
    private void setEditTextInputType(int i) {
        // Types not listed keep the layout's default input type.
        switch (data.listEntity.get(i).type) {
            case "Int32":
                //canInput为（1允许手动输入，0：只允许数据字典选择）
                try {
                    // Dictionary-only Int32 fields keep the default input type, since the picker
                    // fills the box.
                    if (!data.listEntity.get(i).arrayName.equals("") && !"1".equals(data.listEntity.get(i).canInput)) {
                        break;
                    }
                    viewList.get(i).editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case "signInt32"://能输入负号
                viewList.get(i).editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                break;
            case "Double":
                //能输入小数点
                viewList.get(i).editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

                // A lengthFilter that converts to 0 or less adds no filter.
                int fLength = StrUtil.convertInt(data.listEntity.get(i).lengthFilter);
                //设置小数位长
                if (fLength > 0) {
                    viewList.get(i).editText.setFilters(new InputFilter[]{new LengthFilter(fLength)});
                }
                break;
            case "signDouble":
                //能输入负号，小数点
                viewList.get(i).editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                int dLength = StrUtil.convertInt(data.listEntity.get(i).lengthFilter);
                if (dLength > 0) {
                    viewList.get(i).editText.setFilters(new InputFilter[]{new LengthFilter(dLength)});
                }
                break;
            case "Boolean":
                // Radios are set before the listener is attached, so this initial state does not
                // write back or re-run the visibility rules.
                viewList.get(i).radioYes.setChecked(data.listEntity.get(i).textValue.equals("1"));
                viewList.get(i).radioNo.setChecked(!data.listEntity.get(i).textValue.equals("1"));

                // The text box is hidden but still carries "1" or "0", which initVisible and
                // initSaveValue read.
                viewList.get(i).radioGroup.setVisibility(View.VISIBLE);
                viewList.get(i).view_edit.setVisibility(View.GONE);
                // The row position travels in the tag so the listener can find its field.
                viewList.get(i).radioGroup.setTag(i);
                viewList.get(i).radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int arg1) {
                        int index = Integer.parseInt(group.getTag().toString());

                        //发生选择是的时候，弹出检疫提醒
                        if (arg1 == R.id.rb_yes && data.listEntity.get(index).fieldName.equals("isHappen")) {
                            if (data.SurveyType == 3) {
                                String ms = SharedPreUtil.read("quarantineReminder");
                                if (!StrUtil.isNull(ms)) {
                                    showQuarantineReminder(index, ms);
                                    return;
                                }
                            }
                        }

                        // Any other checked id, including No, stores "0".
                        boolean isY = arg1 == R.id.rb_yes;

                        data.listEntity.get(index).textValue = isY ? "1" : "0";
                        viewList.get(index).editText.setText(data.listEntity.get(index).textValue);

                        initVisible();
                    }
                });
                break;

            case "DateTime":
                // addFarmingActivity shows the calendar in the selector icon; other activities
                // draw it at the end of the text box.
                if (activity instanceof addFarmingActivity) {
                    viewList.get(i).imageView.setImageResource(R.mipmap.icon_date);
                    viewList.get(i).imageView.setVisibility(View.VISIBLE);
                } else {
                    Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_date);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    viewList.get(i).editText.setCompoundDrawables(null, null, drawable, null);
                }

                viewList.get(i).editText.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The limit is switched off again on every click before the picker opens.
                        dateTimeTool.setLimit(false);
                        dateTimeTool.showDatePickerDialog(viewList.get(i).editText);
                    }
                });
                break;

        }
    }


    /**
     * Recomputes which rows are shown from the current text of the controlling rows, then lets the
     * group helper do the same.
     */
    private void initVisible() {

        // Maps field name to trimmed box text, only for fields with a non-empty controlForValue.
        Map<String, String> activityMap = new HashMap<>();
        for (int i = 0; i < viewList.size(); i++) {
            FieldEntity cField = data.listEntity.get(i);
            if (!cField.controlForValue.equals("")) {
                String text = viewList.get(i).editText.getText().toString().trim();
                activityMap.put(cField.fieldName, text);
            }
        }
        for (int i = 0; i < data.listEntity.size(); i++) {
            FieldEntity cField = data.listEntity.get(i);
            boolean visible;
            // Rows with a visibleForValue rule are evaluated against that map; rows without one
            // keep their current visibility.
            if (!cField.visibleForValue.equals("")) {
                //只有分组字段不影响显示隐藏的操作。不受分组字段控制
                visible = CheckDataHelper.isVisibleValue(activityMap, cField.visibleForValue);

                // Grouped rows are left to the group helper, refreshed after this loop.
                if (!cField.group) {
                    viewList.get(i).tabItem.setVisibility(visible ? View.VISIBLE : View.GONE);
                    data.listEntity.get(i).visible = visible;
                }
            }
        }

        if (groupIndex != -1) {
            addDataViewItemHelper.initVisible();
        }

    }

    /**
     * Attached to hideForValue rows; re-runs initVisible after each edit.
     */
    TextWatcher textWatcherVisible = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            initVisible();
        }
    };

    //需要按照顺序编号的控件值的修改，需要更新整个列表
    TextWatcher textWatcherNo = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            //更新全局变量中的值
            initSaveValue();
        }
    };


    /**
     * For each bracketed arrayName, e.g. "[a+b]", the brackets are dropped and the names split on
     * "+", and every visible field so named gets a TextWatcherArray; a parent named by several
     * rows is listed, and watched, once per reference.
     */
    private void addTextWatcher() {

        //存储需要联动更新界面内容的控件index
        for (int i = 0; i < data.listEntity.size(); i++) {
            FieldEntity cField = data.listEntity.get(i);
            if (cField.arrayName.contains("[")) {
                String[] arrays = cField.arrayName.replace("[", "").replace("]", "").split("\\+");
                for (String array : arrays) {
                    for (int j = 0; j < data.listEntity.size(); j++) {
                        FieldEntity fieldEntity = data.listEntity.get(j);
                        if (fieldEntity.fieldName.equals(array) && fieldEntity.visible) {
                            textWatcherList.add(j);
                        }
                    }
                }
            }
        }

        for (int i = 0; i < textWatcherList.size(); i++) {
            int index = textWatcherList.get(i);
            viewList.get(index).editText.addTextChangedListener(new TextWatcherArray(index));
        }
    }

    /**
     * When the watched row changes, this clears every row whose bracketed parent list in arrayName
     * names the watched field. That way a stale child selection cannot remain.
     */
    public class TextWatcherArray implements TextWatcher {
        /**
         * Position of the watched row in data.listEntity and viewList.
         */
        int index;

        TextWatcherArray(int index) {
            this.index = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String fieldName = data.listEntity.get(index).fieldName;
            for (int i = 0; i < data.listEntity.size(); i++) {
                FieldEntity fieldEntity = data.listEntity.get(i);
                String arrayName = fieldEntity.arrayName;
                // The four patterns match the name alone, first, in the middle or last, e.g. "b"
                // in "[b]", "[b+c]", "[a+b+c]" or "[a+b]", while "[ab]" does not match "a".
                // Clearing a child that is itself watched clears its own children in turn.
                if (arrayName.contains("[" + fieldName + "]") || arrayName.contains("[" + fieldName + "+")
                        || arrayName.contains("+" + fieldName + "+") || arrayName.contains("+" + fieldName + "]")) {
                    //清空其他显示为空
                    viewList.get(i).editText.setText("");
                }
            }
        }
    }

    /**
     * Positions of parent rows that get a TextWatcherArray, filled by addTextWatcher.
     */
    List<Integer> textWatcherList = new ArrayList<>();

    /**
     * Copies every box's trimmed text into textValue, maps fields by name with a later duplicate
     * replacing an earlier one, and passes everything to CheckDataHelper.saveDefaultValue.
     */
    private void initSaveValue() {
        // Returns while viewList and the fields differ in length, e.g. before every row has been
        // appended.
        if (viewList.size() != data.listEntity.size()) {
            return;
        }

        Map<String, FieldEntity> nowField = new HashMap<>();
        for (int i = 0; i < viewList.size(); i++) {
            data.listEntity.get(i).textValue = viewList.get(i).editText.getText().toString().trim();
            nowField.put(data.listEntity.get(i).fieldName, data.listEntity.get(i));
        }

        checkDatakHelper.saveDefaultValue(data, viewList, nowField);
    }

    /**
     * Finds the "adress" row if addTabView did not (it only does so when data.statue is -1) and
     * clears that default, then asks for the current address; nothing happens when no such row
     * exists.
     */
    public void upateLocation() {
        if (addressIndex == -1) {
            for (int i = 0; i < data.listEntity.size(); i++) {
                if (data.listEntity.get(i).defaultValue.equals("adress")) {
                    data.listEntity.get(i).defaultValue = "";
                    addressIndex = i;
                    break;
                }
            }
        }

        if (addressIndex == -1) {
            return;
        }

        StrUtil strUtil = new StrUtil();
        strUtil.getAddressByLocation(activity, new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                String address = result.toString();

                // An empty lookup falls back to LocationHelper.Address when that is set.
                if (result.toString().equals("")) {
                    if (LocationHelper.Address != null) {
                        address = LocationHelper.Address;
                    }
                }
                // Only an empty box is filled, so text typed before the lookup returns stays.
                if (viewList.get(addressIndex).editText.getText().toString().equals("")) {
                    viewList.get(addressIndex).editText.setText(address);
                }
            }
        });

    }

    /**
     * Needs the activity to be a BaseActivity. A result of "1" stores "1" in the field and its
     * hidden box; any other result checks No, which re-fires the radio listener and so stores "0".
     */
    private void showQuarantineReminder(int index, String ms) {
        ((BaseActivity) activity).showMessageDialog("提醒", ms, R.color.red, "取消", "确定", new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                boolean isY = result.toString().equals("1");

                if (!isY) {
                    viewList.get(index).radioNo.setChecked(true);
                } else {
                    data.listEntity.get(index).textValue = isY ? "1" : "0";
                    viewList.get(index).editText.setText(data.listEntity.get(index).textValue);

                    initVisible();
                }
            }
        });
    }
}
