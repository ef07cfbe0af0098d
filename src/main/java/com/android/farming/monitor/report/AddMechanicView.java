/*
 * Builds and manages a repeatable group of form rows inside an activity, each row holding one copy
 * of every task field whose groupNum is non-empty, and converts them to and from the JSON array
 * kept in the task's itemList2. addItemViewContent must run first to create the container.
 * setVisible then captures the field templates once, loads saved rows or one blank row, and
 * inflates their views through addView. The add and reduce icons grow or shrink the row list at
 * its end, picker fields fetch dictionaries through showArray, and isTrueValue validates inputs
 * and writes itemList2 back. dataEntitys, lineViews and the container are shared by all these
 * steps and kept in step by index.
 */
package com.android.farming.monitor.report;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.xml.FieldEntity;
import com.android.farming.xml.ReadXMLOpt;
import com.android.farming.xml.TaskEntity;
import com.android.farming.xml.ViewEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddMechanicView {

    /**
     * Field templates taken from the task; every row is built by cloning these in list order.
     */
    List<FieldEntity> baseEntitys = new ArrayList<>();
    /**
     * One entry per row in display order; each row's views follow its separator line in
     * viewItemContent.
     */
    List<DataEntity> dataEntitys = new ArrayList<>();
    LinearLayout viewItemContent;
    AlertDialogUtil alertDialogUtil;
    /**
     * Separator lines, one appended per row by addView, so the reduce action can drop the last one
     * together with the last row.
     */
    List<View> lineViews = new ArrayList<>();
    Activity activity;
    /**
     * Dictionary name of the picker last opened; the getDictionary callback reads it to look
     * entries up in the local database.
     */
    String arrayName = "";


    public AddMechanicView(Activity activity) {
        this.activity = activity;

    }

    String AgriculturalField = "AgriculturalInfo";//作物类型字段
    String PlantField = "Plant";//作物名称
    String VarietyField = "Variety";//品种名称

    /**
     * Creates the container on the first call only, adding a spacer and then the container to the
     * given parent; repeat calls leave the parent unchanged. setVisible dereferences
     * viewItemContent without a null check, so this must run before it.
     */
    public void addItemViewContent(LinearLayout addView) {
        if (viewItemContent == null) {
            viewItemContent = (LinearLayout) View.inflate(activity, R.layout.view_content_tab, null);
            addView.addView(View.inflate(activity, R.layout.view_tab_item_height, null));
            addView.addView(viewItemContent);//添加到父view的第二行
        }
    }

    private TaskEntity taskEntity;

    public void setVisible(boolean visible, TaskEntity task) {
        viewItemContent.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The task and its templates are captured on the first call only; later calls with another
        // task reuse the first task's fields and rows.
        if (this.taskEntity == null) {
            this.taskEntity = task;
            for (FieldEntity entity : task.listEntity) {
                if (!entity.groupNum.equals("")) {
                    baseEntitys.add(entity);
                }
            }
        }
        if (!visible) return;
        // Rows are loaded and inflated once; afterwards visibility changes only show or hide
        // existing views. If itemList2 yields no row, one blank row is added so the add icon has a
        // row to sit on.
        if (dataEntitys.size() == 0) {
            setItemList();
            if (dataEntitys.size() == 0) {
                addBaseEntity();
            }
            addView(0);
        }
    }

    /**
     * If cloning fails partway, the row still gets the fields cloned so far and is appended.
     */
    private void addBaseEntity() {
        DataEntity add = new DataEntity();
        try {
            for (FieldEntity field : baseEntitys) {
                FieldEntity newField = (FieldEntity) field.clone();
                newField.textValue = "";
                add.entityList.add(newField);
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        dataEntitys.add(add);
    }

    /**
     * Each JSON object becomes one row of template clones, with textValue replaced for every
     * fieldName the object has; keys it lacks keep the clone's value and unknown keys are ignored.
     * For example [{"Plant":"a"},{"Plant":"b"}] gives two rows. Any error stops the loop but keeps
     * rows added before it.
     */
    private void setItemList() {
        try {
            if (taskEntity.itemList2 != null && !taskEntity.itemList2.equals("")) {
                JSONArray array = new JSONArray(taskEntity.itemList2);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    DataEntity adds = new DataEntity();
                    for (FieldEntity field : baseEntitys) {
                        FieldEntity newField = (FieldEntity) field.clone();
                        adds.entityList.add(newField);
                    }
                    for (int y = 0; y < adds.entityList.size(); y++) {
                        String key = adds.entityList.get(y).fieldName;
                        if (jsonObject.has(key)) {
                            adds.entityList.get(y).textValue = jsonObject.getString(key);
                        }
                    }
                    dataEntitys.add(adds);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Inflates views for rows from startIndex to the end, so it is called with 0 on first display
     * and with the last index after a row is added. Each field adds one ViewEntity to its row,
     * keeping viewList index-aligned with entityList.
     */
    private void addView(int startIndex) {
        for (int i = startIndex; i < dataEntitys.size(); i++) {
            DataEntity dataEntity = dataEntitys.get(i);
            int lineSize = 0;
            for (FieldEntity entity : dataEntity.entityList) {
                entity.visible = getVisible(dataEntity, entity);
                lineSize++;
                View view = View.inflate(activity, R.layout.view_item_tab2, null);
                ImageView add = view.findViewById(R.id.icon_add);
                // The tag is the row index; the click listener treats 0 as add and any other value
                // as remove.
                add.setTag(i);
                add.setOnClickListener(listener);
                TextView tv = view.findViewById(R.id.textview);
                EditText et = view.findViewById(R.id.edittext);
                String placHold = entity.hint;
                // With no hint, picker fields get a "select" prompt and typed fields an "enter"
                // prompt built from the field name.
                if (placHold.equals("")) {
                    if (!"".equals(entity.arrayName))
                        placHold = "请选择" + entity.name;
                    else
                        placHold = "请输入" + entity.name;
                }
                SpannableString ss = new SpannableString(placHold);
                AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
                ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                tv.setText(entity.name);
                if (entity.compute.equals("notnull") || entity.compute.equals("cannull")) {
                    Drawable drawable = activity.getResources().getDrawable(R.mipmap.star);
                    // setCompoundDrawables draws using the drawable's existing bounds, so the
                    // star's intrinsic size is set first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv.setCompoundDrawables(drawable, null, null, null);
                }
                // Only the first field of each row adds a separator, so lineViews gets one entry
                // per row built here.
                if (lineSize == 1) {//添加横线
                    View line = View.inflate(activity, R.layout.view_item_line, null);
                    lineViews.add(line);
                    viewItemContent.addView(line);
                }
                et.setText(entity.textValue);
                if (!"".equals(entity.arrayName)) {//数组选中
                    // Picker fields are not typed into; the down arrow is drawn at half its
                    // intrinsic size and a tap opens the dictionary dialog for this row.
                    entity.editenable = false;
                    Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_down_select);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
                    et.setCompoundDrawables(null, null, drawable, null);
                    et.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showArray(entity, et, dataEntity);
                        }
                    });
                }
                et.setCursorVisible(entity.editenable);
                et.setFocusable(entity.editenable);
                et.setFocusableInTouchMode(entity.editenable);
                view.setVisibility(entity.visible ? View.VISIBLE : View.GONE);
                viewItemContent.addView(view);
                // Types not handled in setEditTextInputType keep the layout's input type.
                setEditTextInputType(entity, et);
                ViewEntity viewEntity = new ViewEntity();
                viewEntity.editText = et;
                viewEntity.textView = tv;
                viewEntity.tabItem = view;
                viewEntity.imageView = add;
                dataEntitys.get(i).viewList.add(viewEntity);
            }
        }
        // Icons are recomputed over all rows because the previous last row loses its reduce icon
        // when a new row is appended.
        setImageStaue();
    }

    /**
     * 修改可见属性
     */
    private void updateVisible(FieldEntity lastField) {
        // Only a change to the crop-type field can change visibility, and then every row is
        // re-evaluated, not just the edited one.
        if (!lastField.fieldName.equals(AgriculturalField))
            return;
        for (int x = 0; x < dataEntitys.size(); x++) {
            DataEntity dataEntity = dataEntitys.get(x);
            String typeValue = "";
            // Walks fields in list order and reads live EditText text rather than textValue.
            // typeValue is filled in when the loop reaches the crop-type field, so only fields
            // after it compare against its current text; fields before it compare against an empty
            // string.
            for (int i = 0; i < dataEntity.viewList.size(); i++) {
                FieldEntity field = dataEntity.entityList.get(i);
                if (field.fieldName.equals(AgriculturalField)) {
                    typeValue = dataEntity.viewList.get(i).editText.getText().toString().trim();
                }
                if (!field.visibleForValue.equals("")) {//判断可见值
                    if (field.visibleForValue.equals(typeValue)) {
                        dataEntity.viewList.get(i).tabItem.setVisibility(View.VISIBLE);
                        dataEntity.entityList.get(i).visible = true;
                    } else {
                        dataEntity.viewList.get(i).tabItem.setVisibility(View.GONE);
                        dataEntity.entityList.get(i).visible = false;
                    }
                }
            }
        }
    }

    /**
     * Fields without visibleForValue keep their current flag; others are visible only when the
     * row's crop-type textValue matches exactly, e.g. visibleForValue "A" with crop type "A" gives
     * true and "B" gives false.
     */
    private boolean getVisible(DataEntity dataEntity, FieldEntity field) {
        if (field.visibleForValue.equals(""))
            return field.visible;
        String typeValue = "";
        for (FieldEntity entity : dataEntity.entityList) {
            if (entity.fieldName.equals(AgriculturalField)) {
                typeValue = entity.textValue;
                break;
            }
        }
        if (field.visibleForValue.equals(typeValue))
            return true;
        return false;
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the first row's first icon shows the add image and its tag is 0, so tag 0
            // appends a blank row and inflates just that row.
            if ((int) v.getTag() == 0) {//添加项
                addBaseEntity();
                addView(dataEntitys.size() - 1);
            } else {
                ((BaseActivity) activity).showAlertDialog("确定移除?", "移除", R.color.base_color, new PositiveButtonClick() {
                    @Override
                    public void onClick() {
                        // Removal always takes the last row, the only row whose reduce icon
                        // setImageStaue shows; its views, separator and data entry are dropped
                        // together so indexes stay aligned.
                        DataEntity last = dataEntitys.get(dataEntitys.size() - 1);
                        for (int i = 0; i < last.viewList.size(); i++) {
                            viewItemContent.removeView(last.viewList.get(i).tabItem);
                        }
                        if (lineViews.size() > 0) {
                            viewItemContent.removeView(lineViews.get(lineViews.size() - 1));
                            lineViews.remove(lineViews.size() - 1);
                        }
                        dataEntitys.remove(dataEntitys.size() - 1);
                        setImageStaue();
                    }
                });

            }
        }
    };

    /**
     * For the variety field the dictionary name comes from the text of the row's first field and
     * shorArr becomes "1"; other fields use their own arrayName with "0". The dictionary is
     * requested through the activity, then read from the local database by name when the callback
     * fires.
     */
    public void showArray(FieldEntity fieldEntity, EditText tvvalue, DataEntity dataEntity) {
        if (alertDialogUtil == null)
            alertDialogUtil = new AlertDialogUtil(activity);
        arrayName = fieldEntity.arrayName;
        String shorArr = "0";
        String oldValue = tvvalue.getText().toString().trim();
        if (fieldEntity.fieldName.equals(VarietyField)) {
            arrayName = dataEntity.viewList.get(0).editText.getText().toString().trim();
            // Variety entries depend on the crop in the first field, so an empty crop stops here
            // with a prompt.
            if (arrayName.equals("")) {
                ((BaseActivity) activity).makeToast("请先选择作物");
                return;
            }
            shorArr = "1";
        }
        ((BaseActivity) activity).showDialog("加载中...");
        ((BaseActivity) activity).getDictionary(arrayName, shorArr, "", new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                ((BaseActivity) activity).dismissDialog();
                SystemDataBaseUtil dataBaseUtil = new SystemDataBaseUtil();
                String[] array = dataBaseUtil.getDictionarys(arrayName);
                dataBaseUtil.close();
                // A dictionary with no entries opens no picker; for the variety field a
                // free-text input opens instead, and other fields keep their current value.
                if (array.length > 0) {
                    tvvalue.setCursorVisible(false);
                    tvvalue.setFocusable(false);//不能编辑
                    tvvalue.setFocusableInTouchMode(false);
                    alertDialogUtil.showDialogCanBack(tvvalue, arrayName, array, new ResultBack() {
                        @Override
                        public void onResultBack(Object obj) {
                            // Picking a different plant clears the row's second field so a variety
                            // chosen for the old plant is not kept; picking the same plant keeps
                            // it.
                            if (fieldEntity.fieldName.equals(PlantField)) {
                                if (!oldValue.equals(obj.toString())) {
                                    dataEntity.viewList.get(1).editText.setText("");
                                }
                            }
                            tvvalue.setText(obj.toString());
                            // A new crop-type value can change which fields are shown.
                            updateVisible(fieldEntity);
                        }
                    });
                } else {
                    if (fieldEntity.fieldName.equals(VarietyField)) {
                        alertDialogUtil.showInputDialog(tvvalue, "暂无数据,可手动输入", null);
                    }
                }
            }
        });
    }

    /**
     * Row 0 field 0 shows the add icon, field 0 of the last row shows the reduce icon when there
     * is more than one row, and all other icons are hidden but keep their space. With one row only
     * the add icon appears, so the sole row cannot be removed.
     */
    private void setImageStaue() {
        for (int x = 0; x < dataEntitys.size(); x++) {
            for (int i = 0; i < dataEntitys.get(x).viewList.size(); i++) {
                if (x == 0 && i == 0) {
                    dataEntitys.get(x).viewList.get(i).imageView.setVisibility(View.VISIBLE);
                    dataEntitys.get(x).viewList.get(i).imageView.setImageResource(R.mipmap.icon_add_black);
                    dataEntitys.get(x).viewList.get(i).imageView.setVisibility(View.VISIBLE);
                } else if (x == dataEntitys.size() - 1 && i == 0) {
                    dataEntitys.get(x).viewList.get(i).imageView.setImageResource(R.mipmap.icon_reduce);
                    dataEntitys.get(x).viewList.get(i).imageView.setVisibility(View.VISIBLE);
                } else {
                    dataEntitys.get(x).viewList.get(i).imageView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Maps the type string to a numeric keyboard: "Double" allows decimals, "signInt32" a sign,
     * "signDouble" both, and "Int32" digits only, but only when no dictionary array backs the
     * field.
     */
    private void setEditTextInputType(FieldEntity entity, EditText edittext) {
        switch (entity.type) {
            case "Double":
                edittext.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case "signInt32":
                edittext.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                break;
            case "signDouble":
                edittext.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case "Int32":
                if (entity.arrayName.equals(""))//没有数组表示手动输入
                    edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
        }
    }

    /**
     * Created lazily by isTrueValue and reused for the empty-field type lookups.
     */
    ReadXMLOpt readXMLOpt;

    /**
     * Returns true without writing when the container was never built, and clears itemList2 when
     * it is hidden. Returns false at the first empty required field or required numeric field
     * equal to zero; textValue of fields checked before that point is already overwritten, but
     * itemList2 keeps its old value.
     */
    public boolean isTrueValue(TaskEntity taskEntity) {
        if (viewItemContent == null)
            return true;
        if (viewItemContent.getVisibility() == View.GONE) {//没有组件不显示
            taskEntity.itemList2 = "";
            return true;
        }
        for (int x = 0; x < dataEntitys.size(); x++) {
            DataEntity dataEntity = dataEntitys.get(x);
            for (int i = 0; i < dataEntity.viewList.size(); i++) {
                String edStr = dataEntity.viewList.get(i).editText.getText().toString().trim();
                // Hidden fields are saved as empty strings whatever they show.
                if (!dataEntity.entityList.get(i).visible) {//不可见
                    edStr = "";
                } else {
                    if (dataEntity.entityList.get(i).compute.equals("notnull")) {//必填，检测是否为空
                        if (edStr.equals("")) {
                            ((BaseActivity) activity).makeToast("请填必填项");
                            return false;
                        }
                        String fieldType = new ReadXMLOpt(activity).getFieldType(dataEntity.entityList.get(i));
                        // For field types "1" and "2", convertD turns unparseable text into 0, so
                        // "abc" and "0" fail the required check like an empty field.
                        if ((fieldType.equals("1") || fieldType.equals("2"))) {
                            double value = convertD(edStr);
                            if (value == 0) {
                                ((BaseActivity) activity).makeToast("请填必填项");
                                return false;
                            }
                        }
                    }
                    // Empty optional fields of type "1" or "2" are saved as "0" so the stored
                    // value stays numeric.
                    if (edStr.equals("")) {//字段类型为1，2 需要赋值0
                        if (readXMLOpt == null)
                            readXMLOpt = new ReadXMLOpt(activity);
                        String fieldType = readXMLOpt.getFieldType(dataEntitys.get(x).entityList.get(i));
                        if (fieldType.equals("2") || fieldType.equals("1")) {
                            edStr = "0";
                        }
                    }
                }
                dataEntitys.get(x).entityList.get(i).textValue = edStr;
            }
        }
        taskEntity.itemList2 = getSaveJson();
        return true;
    }

    /**
     * Builds one JSON object per row keyed by fieldName with textValue, in row order; two rows
     * give [{...},{...}]. Fields sharing a fieldName within a row keep only the last value.
     */
    private String getSaveJson() {
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < dataEntitys.size(); i++) {
                JSONObject object = new JSONObject();
                List<FieldEntity> fieldEntitys = dataEntitys.get(i).entityList;
                for (FieldEntity entity : fieldEntitys) {
                    String value = entity.textValue;
                    object.put(entity.fieldName, value);
                }
                jsonArray.put(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray.toString();
    }

    /**
     * Returns 0.0 for an empty or unparseable string, e.g. "1.5" gives 1.5 and "x" gives 0.0, so
     * callers cannot tell zero from bad input.
     */
    public double convertD(String values) {
        if (!values.equals("")) {
            try {
                return Double.parseDouble(values);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return 0.0;
    }

    /**
     * One form row: viewList.get(i) holds the views for entityList.get(i), filled together in
     * addView; updateVisible, isTrueValue and removal rely on that alignment.
     */
    class DataEntity {
        public List<ViewEntity> viewList = new ArrayList<>();
        public List<FieldEntity> entityList = new ArrayList<>();
    }
}
