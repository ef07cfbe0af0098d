/*
 * Builds one form row per field of a TaskEntity into a LinearLayout, sets up each row's input by
 * field type, and keeps row visibility, linked selections and composed save values in step as text
 * and radio choices change. addTabView must run first: it sets data and fills viewList in the same
 * order as data.listEntity, and every later method reads both lists by the same position. Text
 * watchers re-run initVisible for visibility rules, initSaveValue for composed values, or
 * initResetData to clear dependent picker rows. bindValue copies the rows back into the entities
 * and savedMap, applies the required-field rules and returns false on the first failed check.
 * checkPhoto and setViewValue read that same state afterwards.
 */
package com.android.farming.monitor.report.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.TabUtil;
import com.android.farming.monitor.entity.DictionaryEntity;
import com.android.farming.monitor.report.BaseTabView;
import com.android.farming.monitor.report.PhotoMangerReport;
import com.android.farming.monitor.util.ReportDictionaryUtil;
import com.android.farming.sqlite.FileDataBaseUtil;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.LocationHelper;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.android.farming.xml.CheckEntity;
import com.android.farming.xml.FieldEntity;
import com.android.farming.xml.ReadXMLOpt;
import com.android.farming.xml.TaskEntity;
import com.android.farming.xml.ViewEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 封装的报表的view工具类
 *
 */
public class AddReportTabUtil {
    //各项的视图
    public List<ViewEntity> viewList = new ArrayList<ViewEntity>();
    /**
     * Position of the visible row whose defaultValue is the "adress" marker. It stays -1 when
     * there is none, and then upateLocation and the address check in bindValue both skip.
     */
    private int addressIndex = -1;
    /**
     * Position of the row whose fieldName is MediaNum. The photo manager is only built when this
     * is set and a gridView was given.
     */
    private int MediaNumIndex = -1;
    /**
     * Set by addTabView and null until then; bindValue and setViewValue test for that.
     */
    TaskEntity data;
    public PhotoMangerReport photoManger;
    public ReportDictionaryUtil reportDictionaryUtil;
    Activity activity;
    DateTimeTool dateTimeTool;
    ReadXMLOpt readXMLOpt;
    BaseTabView baseTabView;
    public AddReportItemUtil addReportItemUtil;
    String reportName = "";
    GridView gridView;
    /**
     * Passed unchanged to photoManger.setData together with the grid.
     */
    int takeCamera;
    List<Integer> textWatcherList = new ArrayList<Integer>();

    /**
     * gridView is stored only when not null, so with no grid the field stays null and addTabView
     * creates no photo manager.
     */
    public AddReportTabUtil(Activity activity, String reportName, int takeCamera, GridView gridView) {
        this.activity = activity;
        this.reportName = reportName;
        this.takeCamera = takeCamera;
        if (gridView != null) {
            this.gridView = gridView;
        }
        // These helpers are created once per instance and shared by every row that addTabView
        // builds.
        reportDictionaryUtil = new ReportDictionaryUtil(activity);
        dateTimeTool = new DateTimeTool(activity);
        addReportItemUtil = new AddReportItemUtil(activity);
    }

    /**
     * Inflates a row for each entity in order and appends it to viewGroup, so row i in viewList
     * always matches entity i. Rows are added even when hidden, which keeps those positions
     * aligned.
     */
    public void addTabView(LinearLayout viewGroup, TaskEntity data) {
        this.data = data;

        // Returns a comma-separated list of field names for this table. Empty entries produced by
        // the split are skipped below.
        String fieldName = new SystemDataBaseUtil().getUnChangeFeild(data.SqTabName);
        String[] unChangeFiled = fieldName.split(",");

        for (int i = 0; i < data.listEntity.size(); i++) {

            if (unChangeFiled != null) {
                for (String field : unChangeFiled) {
                    if (!"".equals(field)) {
                        FieldEntity fieldEntity = data.listEntity.get(i);
                        if (fieldEntity.fieldName.equals(field)) {
                            FileDataBaseUtil dataBaseUtil = new FileDataBaseUtil();
                            String value = dataBaseUtil.getUnChangeLastValue(
                                    data.SqTabName, field);
                            // Only in new mode (statue -1) is a non-empty last stored value copied
                            // into the entity. Edit mode keeps the loaded value.
                            if (!value.equals("") && data.statue == -1) {//新增模式
                                data.listEntity.get(i).textValue = value;
                            }
                        }
                    }
                }

            }

            // Read after the prefill above, so the row shows the updated textValue.
            final FieldEntity entity = data.listEntity.get(i);
            View child = View.inflate(activity, R.layout.view_item_tab, null);
            TextView textView = (TextView) child.findViewById(R.id.textview);//项目
            final EditText editText = (EditText) child.findViewById(R.id.edittext);//值

            RadioGroup radioGroup = (RadioGroup) child.findViewById(R.id.radio_group);//值
            RadioButton rb_yes = (RadioButton) child.findViewById(R.id.rb_yes);//值
            RadioButton rb_no = (RadioButton) child.findViewById(R.id.rb_no);//值
            LinearLayout llDensity = (LinearLayout) child.findViewById(R.id.ll_density);//插秧密度
            EditText etRow = (EditText) child.findViewById(R.id.et_row);//插秧密度
            EditText etCol = (EditText) child.findViewById(R.id.et_col);//插秧密度

            if (entity.name.contains("插秧密度")) {
                llDensity.setVisibility(View.VISIBLE);
                editText.setVisibility(View.GONE);
                // The density value is stored as "row*col": "30*15" fills the boxes with 30 and
                // 15. Any other number of parts leaves both boxes empty.
                String[] sizes = entity.textValue.split("\\*");
                if (sizes != null && sizes.length == 2) {
                    etRow.setText(sizes[0]);
                    etCol.setText(sizes[1]);
                }
            }
            // A literal backslash-n in the configured name becomes a real line break in the label.
            textView.setText(entity.name.replace("\\n", "\n"));
            editText.setText(entity.textValue);
            if (!entity.hint.equals("")) {
                SpannableString ss = new SpannableString(entity.hint);
                // The hint text is drawn at 13 dp, because the span's second argument marks the
                // size as device-independent.
                AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
                ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                editText.setHint(new SpannedString(ss));
            }
            // A default is used only when the row has no value yet, in new mode, and when it is
            // not the address marker. A Boolean default of "1" also preselects yes.
            if ("".equals(entity.textValue) && !"".equals(entity.defaultValue)) {
                if (data.statue == -1 && !entity.defaultValue.equals("adress")) {//新增模式
                    editText.setText(entity.defaultValue);//地址特殊处理
                    if (entity.type.equals("Boolean") && entity.defaultValue.equals("1")) {
                        entity.radioButtonValue = 1;
                    }
                }
            }
            // Both notnull and cannull rows get the star icon, although bindValue checks them
            // differently.
            if (entity.compute.equals("notnull") || entity.compute.equals("cannull")) {
                Drawable drawable = activity.getResources().getDrawable(R.mipmap.star);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
            }
            if (!"".equals(entity.arrayName)) {//有数组选择 设置图片
                Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_down_select);
                // The dropdown icon is drawn at half its intrinsic size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
                editText.setCompoundDrawables(null, null, drawable, null);
                editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showArray(entity, editText);
                    }
                });

            }
            // A row that can't be edited still takes clicks. The tap goes straight to the picker
            // or date listener instead of placing a cursor.
            if (entity.editenable) {//是否可编辑
                editText.setCursorVisible(true);// 光标可见
                editText.setFocusable(true);// 可获取焦点
                editText.setFocusableInTouchMode(true);// 触摸时可获取焦点
            } else {
                editText.setCursorVisible(false);// 设置输入框中的光标不可见
                editText.setFocusable(false);// 无焦点
                editText.setFocusableInTouchMode(false);// 触摸时也得不到焦点
            }
            //基层用户隐藏调查单位项目
            if (entity.name.equals("调查单位") &&
                    (data.SqTabName.equals("TB_PotatoBeetleIvg") )
                    && SharedPreUtil.read("nUserType").equals("2")) {
                // In TB_PotatoBeetleIvg, user type "2" hides the 调查单位 row. If that field also has
                // a visibleForValue rule, initVisible can show it again later.
                child.setVisibility(View.GONE);
            }
            // At most one watcher is attached per row. It is attached after the initial setText
            // calls, so those don't fire it. Watchers that run while rows are still being built do
            // nothing, because of the size guards in initVisible and initSaveValue.
            if (entity.controlForValue.equals("hideForValue"))
                editText.addTextChangedListener(textWatcher);
            else if (entity.controlForValue.equals("OrderNumber"))
                editText.addTextChangedListener(textWatcherNo);
            else if (entity.controlForValue.equals("array"))
                editText.addTextChangedListener(new TextWatcherArray(i));
            // Holds all the widgets of one row; only the controls matching the entity type are
            // shown.
            ViewEntity viewEntity = new ViewEntity();
            viewEntity.editText = editText;
            viewEntity.textView = textView;
            viewEntity.tabItem = child;
            viewEntity.radioGroup = radioGroup;
            viewEntity.radioNo = rb_no;
            viewEntity.radioYes = rb_yes;
            viewEntity.editTextRow = etRow;
            viewEntity.editTextCol = etCol;
            if (entity.type.equals("Boolean")) {
                radioGroup.setVisibility(View.VISIBLE);
                editText.setVisibility(View.GONE);
            }
            viewList.add(viewEntity);
            // Must run after viewList.add, because setEditTextInputType reaches the row through
            // viewList.get(index).
            setEditTextInputType(i);
            if (entity.fieldName.equals("MediaNum"))
                MediaNumIndex = i;

            //设置用户名和电话，地址
            if (entity.defaultValue.equals("adress") && entity.visible) {
                addressIndex = i;
                upateLocation();
            } else if (entity.compute.equals("Name") || entity.compute.equals("Telphone")) {
                if ("".equals(entity.textValue))
                    editText.setText(SharedPreUtil.read(entity.compute));
            }
            if (!entity.visible)
                child.setVisibility(View.GONE);
            // Each group row adds the AddReportItemUtil content to viewGroup and hides its own
            // row.
            if (entity.group) {//分组
                addReportItemUtil.addItemViewContent(viewGroup);
                addReportItemUtil.setVisible(true, data);
                child.setVisibility(View.GONE);
            }
            viewGroup.addView(child);
        }
        // Runs after the loop because its guard needs viewList and listEntity to be the same size.
        initVisible();
        new TabUtil(activity).CountAllMonitorArea(data, viewList);
        if (MediaNumIndex != -1 && gridView != null) {
            // Photos are tied to the MediaNum row's text box and the task guid.
            photoManger = new PhotoMangerReport(activity, viewList.get(MediaNumIndex).editText);
            photoManger.setData(gridView, takeCamera, data.guid);
        }
    }

    //清空依赖该字段的联动项
    private void addTextWatcher(String fieldName) {
        // Clears every row whose arrayName contains the exact token "[fieldName]".
        for (int j = 0; j < data.listEntity.size(); j++) {
            if (data.listEntity.get(j).arrayName.contains("[" + fieldName + "]")) {
                viewList.get(j).editText.setText("");
            }
        }
    }

    /**
     * 联动设置：清空依赖该项的联动项
     */
    private void initResetData(int index) {
        // Matches the field name as a bracketed or plus-joined token in other rows' arrayName. For
        // arrayName "[Province+City]", an edit to City matches "+City]" and clears that row, and
        // the setText can fire that row's own watcher in turn.
        String fieldName = data.listEntity.get(index).fieldName;
        for (int j = 0; j < data.listEntity.size(); j++) {
            String arrayName = data.listEntity.get(j).arrayName;
            if (arrayName.contains("[" + fieldName + "]") || arrayName.contains("[" + fieldName + "+")
                    || arrayName.contains("+" + fieldName + "+") || arrayName.contains("+" + fieldName + "]")) {
                viewList.get(j).editText.setText("");
            }
        }
    }

    /**
     * Sets the keyboard and click behaviour for row index by entity type. Unknown types keep the
     * layout's defaults.
     */
    private void setEditTextInputType(final int index) {
        final FieldEntity entity = data.listEntity.get(index);
        switch (entity.type) {
            case "Double":
                viewList.get(index).editText.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case "Int32":
                // An Int32 row with a picker keeps its default input type, because its value comes
                // from the array selection.
                if (entity.arrayName.equals(""))//联动另外设置
                    viewList.get(index).editText.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
                break;
            case "signDouble":
                viewList.get(index).editText.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_SIGNED | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case "signInt32":
                viewList.get(index).editText.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_SIGNED);
                break;
            case "DateTime":
                Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_date);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewList.get(index).editText.setCompoundDrawables(null, null, drawable, null);
                viewList.get(index).editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The limit is switched off before every showing, so no earlier setting
                        // carries over.
                        dateTimeTool.setLimit(false);
                        dateTimeTool.showDatePickerDialog(viewList.get(index).editText);
                    }
                });
                break;
            case "Boolean":
                viewList.get(index).radioYes.setChecked(entity.radioButtonValue == 1);
                viewList.get(index).radioNo.setChecked(entity.radioButtonValue != 1);
                viewList.get(index).radioGroup.setVisibility(View.VISIBLE);
                viewList.get(index).editText.setVisibility(View.GONE);
                // The row position is kept in the tag, and the listener reads it from there to
                // find its entity.
                viewList.get(index).radioGroup.setTag(index);
                viewList.get(index).radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        int in = Integer.parseInt(radioGroup.getTag().toString());
                        // Any checked id other than rb_yes counts as 0. After storing it, the
                        // visibility rules are run again, since radio changes fire no text
                        // watcher.
                        int value = i == R.id.rb_yes ? 1 : 0;
                        data.listEntity.get(in).radioButtonValue = value;
                        initVisible();
                    }
                });
                break;
        }
    }

    /**
     * Fills the address row only in new mode. The callback may arrive later and writes to the row
     * at addressIndex.
     */
    private void upateLocation() {
        if (addressIndex == -1)
            return;
        if (data.statue != -1)
            return;
        StrUtil strUtil = new StrUtil();
        strUtil.getAddressByLocation(activity, new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                String address = object.toString();
                //定位结果为空时使用已缓存的地址
                if (object.toString().equals("") && LocationHelper.Address != null) {
                    address = LocationHelper.Address;
                }
                viewList.get(addressIndex).editText.setText(address);
            }
        });
    }

    /**
     * The current data and rows are handed over before every showing, so the picker sees the
     * latest values.
     */
    public void showArray(FieldEntity entity, EditText editText) {
        reportDictionaryUtil.setData(data, viewList);
        reportDictionaryUtil.showArray(entity, editText);
    }

    /**
     * 改变文本的监听
     */
    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Fired after every edit of a hideForValue row.
            initVisible();// 刷新可见性
        }
    };

    /**
     * 改变文本的监听
     */
    TextWatcher textWatcherNo = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Fired after every edit of an OrderNumber row, to rebuild the composed save values.
            initSaveValue();// 按保存规则设置值
        }
    };


    /**
     * Shows or hides each row that has a visibleForValue rule, based on the current values of the
     * controlling fields.
     */
    private void initVisible() {
        if (viewList.size() != data.listEntity.size())
            return;
        // Only fields with a non-empty controlForValue go into the map. Boolean fields give "0" or
        // "1" from the radio value instead of their hidden text box.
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
        for (int i = 0; i < data.listEntity.size(); i++) {//可见判断

            FieldEntity fieldEntity = data.listEntity.get(i);
            if (fieldEntity.visibleForValue.equals(""))
                continue;
            boolean isVisible = false;
            // Conditions are joined by "+", and every one must hold. "Kind=1+Stage!=2" shows the
            // row only when Kind is 1 and Stage is not 2. A condition that doesn't split into
            // exactly two parts is skipped, and if all are skipped the row stays hidden.
            String[] values = fieldEntity.visibleForValue.split("\\+");
            for (int k = 0; k < values.length; k++) {
                String value = values[k];
                // "!=" is tested first because any such condition also contains "=".
                if (value.contains("!=")) {
                    String[] strings = value.split("!=");
                    if (strings.length != 2)
                        continue;
                    isVisible = !isHasValue(strings[0], strings[1], map);
                    if (!isVisible)
                        break;
                } else {
                    String[] strings = value.split("=");
                    if (strings.length != 2)
                        continue;
                    isVisible = isHasValue(strings[0], strings[1], map);
                    if (!isVisible)
                        break;
                }

            }
            // Group and base-field rows keep the visibility they already have, even though their
            // rule was evaluated.
            if (fieldEntity.group || fieldEntity.baseField)
                continue;
            // A non-empty nUserType also requires the stored user type to match before the row can
            // show.
            if (isVisible && !fieldEntity.nUserType.equals("")) {
                isVisible = fieldEntity.nUserType.equals(SharedPreUtil.read("nUserType"));
            }
            viewList.get(i).tabItem.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            // bindValue reads this flag to decide whether the row is saved and validated.
            data.listEntity.get(i).visible = isVisible;
        }
    }

    /**
     * listValue may list alternatives split by "、": "1、2" matches when the field's value is "1" or
     * "2". With "!=", a missing field therefore counts as visible.
     */
    private boolean isHasValue(String fieldName, String listValue, Map<String, String> map) {
        boolean isVisible = false;
        // A field that is not in the map does not match.
        if (listValue.contains("、")) {
            for (String str : listValue.split("、")) {
                isVisible = map.containsKey(fieldName) && map.get(fieldName).equals(str);
                if (isVisible)
                    break;
            }
        } else {
            if (map.containsKey(fieldName))
                isVisible = map.get(fieldName).equals(listValue);
            else
                isVisible = false;
        }
        return isVisible;
    }

    //主要为了保存按照保存规则设置值
    private void initSaveValue() {
        // Unlike initVisible, every row goes into the map, with Boolean rows again taking their
        // radio value.
        if (viewList.size() != data.listEntity.size())
            return;
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < viewList.size(); i++) {
            String value = viewList.get(i).editText.getText().toString().trim();
            if (data.listEntity.get(i).type.equals("Boolean")) {
                value = data.listEntity.get(i).radioButtonValue + "";
            }

            map.put(data.listEntity.get(i).fieldName, value);
        }
        saveDefaultValue(map);
    }

    /**
     * Rebuilt by each bindValue call. It holds only the rows that are actually saved: base fields,
     * Boolean and other rows that are visible or unconditional.
     */
    public Map<String, String> savedMap = new HashMap<>();

    /**
     * Builds each defaultSaveValue row from "+"-joined tokens. "[Key]" inserts the map value,
     * "[NetId]" inserts data.UserId, and any other token is copied literally. "[NetId]+-+[Code]"
     * with UserId 7 and Code 12 gives "7-12". A key missing from the map adds nothing.
     */
    private void saveDefaultValue(Map<String, String> map) {
        for (int i = 0; i < data.listEntity.size(); i++) {
            if (!data.listEntity.get(i).defaultSaveValue.equals("")) {//按保存规则拼接值
                // A visible row whose name contains 面积 keeps what the user typed instead of a
                // composed value.
                if(data.listEntity.get(i).name.contains("面积")&&data.listEntity.get(i).visible)
                    continue;
                String[] datas = data.listEntity.get(i).defaultSaveValue.split("\\+");
                String fileName="";
                for (String key : datas) {
                    if (key.contains("[")) {
                        key = key.replace("[", "").replace("]", "");
                        if (key.equals("NetId")) {
                            fileName+=data.UserId;
                        } else if (map.containsKey(key)) {
                            String id = map.get(key);
                            // Only for EquipmentNo in TB_LightEquipment is the EquipmentType name
                            // replaced by its id from the system database before joining.
                            if(data.listEntity.get(i).fieldName.equals("EquipmentNo")&&key.equals("EquipmentType")&&data.SqTabName.equals("TB_LightEquipment")){
                                //根据设备类型名称获取id
                                SystemDataBaseUtil systemDataBaseUtil=new SystemDataBaseUtil();
                                id=systemDataBaseUtil.getIdByName(id);
                                systemDataBaseUtil.close();
                            }
                            // An empty id leaves the whole method, so this row and all later rows
                            // keep their current values.
                            if (id.equals("")) {
                                return;
                            }
                            fileName+=id;
                        }
                    } else {
                        fileName += key;
                    }
                }
                data.listEntity.get(i).textValue = fileName;
                // Writes both the entity and the view. The setText can fire that row's watcher.
                viewList.get(i).editText.setText(fileName);

            }

        }

    }

    /**
     * Returns true at once when there are no fields. Otherwise it returns false when the address
     * is rejected, a required value fails, or the group or table checks fail.
     */
    public boolean bindValue() {
        if (data == null || data.listEntity.size() == 0)
            return true;
        if (readXMLOpt == null) readXMLOpt = new ReadXMLOpt(activity);
        if (baseTabView == null) baseTabView = new BaseTabView(activity);
        if (addressIndex != -1) {
            String address = viewList.get(addressIndex).editText.getText().toString().trim();
            // ReportUtil.isTruePlace decides whether the typed address is accepted; a rejection
            // stops the save.
            if (!ReportUtil.isTruePlace(address, activity)) {
                return false;
            }
        }
        savedMap = new HashMap<>();
        for (int i = 0; i < viewList.size(); i++) {
            final FieldEntity entity = data.listEntity.get(i);
            // Group rows are skipped here and checked as a whole by addReportItemUtil.isTrueValue
            // further down.
            if (entity.group)
                continue;
            // Boolean rows always take their radio value as text. They enter savedMap only when
            // visible or when they have no visibility rule.
            if (entity.type.equals("Boolean")) {
                data.listEntity.get(i).textValue = data.listEntity.get(i).radioButtonValue + "";
                if (entity.visible||entity.visibleForValue.equals(""))
                    savedMap.put(data.listEntity.get(i).fieldName, data.listEntity.get(i).textValue);
                continue;
            }
            String value = viewList.get(i).editText.getText().toString().trim();
            String fieldType = readXMLOpt.getFieldType(data.listEntity.get(i));
            // An empty value of field type "1" or "2" becomes "0". The empty check can't fire for
            // those types, so the zero check below is what rejects them.
            if ((fieldType.equals("1") || fieldType.equals("2")) && value.equals(""))
                value = "0";

            // Base fields are saved with no visibility or required checks.
            if (entity.baseField) {//基础字段直接保存
                savedMap.put(entity.fieldName, value);
                data.listEntity.get(i).textValue = value;
                continue;
            }
            // Rows that are visible or unconditional are saved. A hidden conditional row is
            // cleared to "" unless it holds "0", and it is left out of savedMap.
            if (entity.visible || entity.visibleForValue.equals("")) {
                if (entity.visible) {
                    if (entity.compute.equals("notnull")) {
                        if (value.equals("")) {
                            ((BaseActivity) activity).makeToast("请填写" + reportName + "必填项");
                            return false;
                        } else {
                            // The zero check only covers rows without a picker whose field type is
                            // "1" or "2"; convertD giving 0 counts as missing.
                            if (entity.arrayName.equals("") && (fieldType.equals("1") || fieldType.equals("2"))) {
                                //判断非0
                                if (((BaseActivity) activity).convertD(value) == 0) {
                                    ((BaseActivity) activity).makeToast("请填写" + reportName + "必填项");
                                    return false;
                                }
                            }
                        }
                    }
                    // cannull rejects only an empty value, so "0" passes.
                    if (entity.compute.equals("cannull")) {
                        if (value.equals("")) {
                            ((BaseActivity) activity).makeToast("请填写" + reportName + "必填项");
                            return false;
                        }
                    }
                }
                savedMap.put(data.listEntity.get(i).fieldName, value);
            } else {
                if (!value.equals("0"))
                    value = "";
            }
            data.listEntity.get(i).textValue = value;
        }
        // Composed values are rebuilt from savedMap, so keys that point at unsaved rows add
        // nothing.
        saveDefaultValue(savedMap);
        //校验
        boolean fag = false;
        // The group check runs first; baseTabView.checkValue is only reached when it passes.
        if(fag= addReportItemUtil.isTrueValue(data, reportName)) {//相互关联的组
            return baseTabView.checkValue(savedMap, data, reportName);
        }else
            return fag;
    }

    /**
     * Returns true when no photo manager exists. Each entry of listCheckPhoto is tested in order,
     * and the first failing one shows its message and stops.
     */
    public boolean checkPhoto(Map<String, String> map, TaskEntity data, int fag) {
        if (photoManger == null)
            return true;
        for (int i = 0; i < data.listCheckPhoto.size(); i++) {
            CheckEntity check = data.listCheckPhoto.get(i);
            BaseTabView baseTabView = new BaseTabView(activity);
            boolean checkError = baseTabView.checkError(check.name, map);
            // With photoMast "1" and fag 1, the check fails only when no photo was taken and
            // checkError is true for this map.
            if (check.photoMast.equals("1") && fag == 1 && photoManger.getPhotoList().size() == 0 && checkError) {
                ((BaseActivity) activity).showSureDialog(reportName + ":" + check.message);
                return false;
            }
            // With photoMast "0" and fag 2, the check fails whenever checkError is true, whatever
            // photos exist.
            if (check.photoMast.equals("0") && fag == 2 && checkError) {
                ((BaseActivity) activity).showSureDialog(reportName + ":" + check.message);
                return false;
            }
        }
        return true;
    }

    /**
     * Forwards the result intent to the photo manager. photoManger is only set when addTabView
     * found a MediaNum row and a grid was given.
     */
    public void hanldPhoto(Intent data) {
        photoManger.hanld(data);
    }

    /**
     * Puts every row's label and current value into adapterDatas under its fieldName, replacing
     * existing keys. Boolean rows report "0" or "1".
     */
    public void setViewValue(Map<String, DictionaryEntity> adapterDatas) {
        if (data == null || data.listEntity.size() != viewList.size())
            return;
        for (int i = 0; i < viewList.size(); i++) {
            String value = "";
            if (data.listEntity.get(i).type.equals("Boolean")) {
                value = data.listEntity.get(i).radioButtonValue + "";
            } else {
                value = viewList.get(i).editText.getText().toString().trim();
            }
            adapterDatas.put(data.listEntity.get(i).fieldName, new DictionaryEntity(data
                    .listEntity.get(i).name, value));
        }
    }

    //添加文字监听数组的实现联动
    public class TextWatcherArray implements TextWatcher {
        /**
         * Row position whose edits clear the picker rows that depend on it.
         */
        int index = 0;

        TextWatcherArray(int index) {
            this.index = index;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after each edit of an "array" row.
            initResetData(index);// 清空联动项
        }
    }

}
