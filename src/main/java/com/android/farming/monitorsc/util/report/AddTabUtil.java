/*
 * Builds a report form inside llContent from reportEntity's field definitions and keeps each row's
 * views on its TabFieldEntity. Fields with an empty tabName become rows directly; each field with
 * a tabName takes the next entry of reportEntity.itemList and becomes a collapsible section
 * holding that entry's own fields and photo grid. Each row is set up from string flags (visible,
 * editenable, type, compute, arrayName) and can be overridden by the activity's unalterableMap.
 * initVisible gathers the values of control fields and shows or hides fields with a
 * visibleForValue rule; it reruns on text changes of control fields and on Boolean radio changes.
 * init must run before addView, and camera results come back through hanldPhoto by request code.
 */
package com.android.farming.monitorsc.util.report;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.R;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.report.PhotoMangerReport;
import com.android.farming.monitorsc.ReportOrUpdateActivity;
import com.android.farming.monitorsc.eitity.ReportEntity;
import com.android.farming.monitorsc.eitity.ReportItemEntity;
import com.android.farming.monitorsc.eitity.TabFieldEntity;
import com.android.farming.monitorsc.eitity.UnalterableValue;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.StrUtil;
import com.android.farming.widget.MyGridView;

import java.util.Date;
import java.util.HashMap;

public class AddTabUtil {

    /**
     * dataName of the field that getAddressByLocation fills from the device location.
     */
    public static final String address = "address";
    /**
     * dataName of fields that get an info icon opening ShowExplainDialog.
     */
    public static final String explain = "explain";

    ReportOrUpdateActivity activity;
    public LinearLayout llContent;
    public MyGridView gridView;
    ReportEntity reportEntity;
    ShowArrayUtil showArrayUtil;
    DateTimeTool dateTimeTool;
    ShowExplainDialog showExplainDialog;
    /**
     * Index in reportEntity.fieldList of the address field; -1 means none was found, and with
     * several matches the last one wins.
     */
    private int addressIndex = -1;
    /**
     * Request code of the main photo grid; section i uses takeCamera + i + 1, so the second
     * section (i = 1) uses 202.
     */
    final int takeCamera = 200;

    public AddTabUtil(ReportOrUpdateActivity activity, MyGridView gridView, LinearLayout llContent) {
        this.activity = activity;
        this.gridView = gridView;
        this.llContent = llContent;
    }

    /**
     * Must run before addView: addItemView and its listeners use reportEntity and the three
     * helpers created here. The date limit starts off and is turned on only when a DateTime field
     * is clicked.
     */
    public void init(ReportEntity reportEntity) {
        this.reportEntity = reportEntity;
        showArrayUtil = new ShowArrayUtil(activity);
        dateTimeTool = new DateTimeTool(activity);
        dateTimeTool.setLimit(false);
        showExplainDialog = new ShowExplainDialog(activity, reportEntity);
    }

    public void addView() {
        // When sections exist, the main photo grid is hidden and photos are taken in each
        // section's own grid.
        if (reportEntity.itemList.size() > 0) {
            gridView.setVisibility(View.GONE);
        }
        reportEntity.gridView = gridView;
        reportEntity.photoMangerReport = new PhotoMangerReport(activity);
        reportEntity.takeCamera = takeCamera;
        reportEntity.photoMangerReport.setData(reportEntity.gridView, takeCamera, reportEntity.guid);
        reportEntity.photoMangerReport.addPhotList(reportEntity.pohtoList);
        // Counts sections used; each field with a tabName uses the next one.
        int position = 0;
        for (int i = 0; i < reportEntity.fieldList.size(); i++) {
            TabFieldEntity tfe = reportEntity.fieldList.get(i);
            if (tfe.dataName.equals(address)) {
                addressIndex = i;
            }
            if (tfe.tabName.equals("")) {
                addItemView(tfe, llContent);
            } else {
                // Once every section is used, further fields with a tabName add nothing, and the
                // field itself is never rendered as a row.
                if (position < reportEntity.itemList.size()) {
                    //tab
                    ReportItemEntity itemEntity = reportEntity.itemList.get(position);
                    View itemView = View.inflate(activity, R.layout.view_collect_tabitem2, null);
                    itemEntity.gridView = (GridView) itemView.findViewById(R.id.grid_view);
                    itemEntity.photoMangerReport = new PhotoMangerReport(activity);
                    itemEntity.takeCamera = takeCamera + position + 1;
                    itemEntity.photoMangerReport.setData(itemEntity.gridView, itemEntity.takeCamera, itemEntity.guid);

                    // Photos come from the activity's per-section list by index when one exists;
                    // otherwise the entity's own pohtoList is kept.
                    if (activity.loadDataUtil.itemPhotoList.size() > position) {
                        itemEntity.pohtoList = activity.loadDataUtil.itemPhotoList.get(position);
                    }
                    itemEntity.photoMangerReport.addPhotList(itemEntity.pohtoList);

                    ImageView imageViewSwitch = (ImageView) itemView.findViewById(R.id.iv_switch);
                    TextView textView = (TextView) itemView.findViewById(R.id.tv_name);
                    textView.setText(itemEntity.title);
                    LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.ll_content);
                    LinearLayout ll_view = (LinearLayout) itemView.findViewById(R.id.ll_view);
                    View view_line_bottom = itemView.findViewById(R.id.line_bottom);
                    // Only the last section shows its bottom line.
                    if (position == reportEntity.itemList.size() - 1) {
                        view_line_bottom.setVisibility(View.VISIBLE);
                    }
                    for (TabFieldEntity tabFieldEntity : itemEntity.fieldList) {
                        addItemView(tabFieldEntity, layout);
                    }
                    llContent.addView(itemView);
                    // Selected means collapsed: the first tap hides the section body, the next
                    // shows it again.
                    imageViewSwitch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (imageViewSwitch.isSelected()) {
                                ll_view.setVisibility(View.VISIBLE);
                                imageViewSwitch.setSelected(false);
                            } else {
                                imageViewSwitch.setSelected(true);
                                ll_view.setVisibility(View.GONE);
                            }
                        }
                    });
                    position++;
                }
            }
        }
        // Runs after every row exists, because initVisible reads each control field's editText and
        // sets each field's view; the address lookup comes last so it only fills a row that is
        // already built.
        initVisible();
        getAddressByLocation();
    }

    /**
     * Sets up one row and stores its views on fieldValue. When statue is -1, textValue takes
     * defaultValue, a "date" field then takes today's date instead, and later an unalterableMap
     * entry can replace the shown text.
     */
    public void addItemView(TabFieldEntity fieldValue, LinearLayout layout) {

        if (!fieldValue.defaultValue.equals("") && reportEntity.statue == -1) {
            fieldValue.textValue = fieldValue.defaultValue;
        }
        if (fieldValue.dataName.equals("date") && reportEntity.statue == -1) {
            fieldValue.textValue = DateTimeTool.dfDate.format(new Date());
        }

        // The inflated row is stored so initVisible can show or hide it later.
        final View view = View.inflate(activity, R.layout.view_item_tab1, null);
        fieldValue.view = view;
        fieldValue.textView = (TextView) view.findViewById(R.id.textview);
        fieldValue.editText = (EditText) view.findViewById(R.id.edittext);

        fieldValue.radioGroup = view.findViewById(R.id.radio_group);
        fieldValue.radioYes = view.findViewById(R.id.rb_yes);
        fieldValue.radioNo = view.findViewById(R.id.rb_no);

        ImageView iv_explain = (ImageView) view.findViewById(R.id.iv_explain);

        fieldValue.textView.setText(fieldValue.name);
        fieldValue.editText.setText(fieldValue.textValue);

        // Only fields flagged "1" as controls recompute visibility on every text change.
        if (fieldValue.controlForValue.equals("1")) {
            fieldValue.editText.addTextChangedListener(textWatcher);
        }
        if (fieldValue.dataName.equals(explain)) {
            iv_explain.setVisibility(View.VISIBLE);
            iv_explain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showExplainDialog.showPopupWindow(fieldValue);
                }
            });
        }
        // Only "0" hides the row; any other value shows it.
        view.setVisibility(fieldValue.visible.equals("0") ? View.GONE : View.VISIBLE);

        // editenable "0" removes focus and cursor so the keyboard cannot type into it; any other
        // value allows typing.
        fieldValue.editText.setCursorVisible(!fieldValue.editenable.equals("0"));
        fieldValue.editText.setFocusable(!fieldValue.editenable.equals("0"));
        fieldValue.editText.setFocusableInTouchMode(!fieldValue.editenable.equals("0"));

        // Boolean fields show radio buttons instead of the text row; textValue "1" checks yes and
        // any other value, empty included, checks no.
        if (fieldValue.type.equals("Boolean")) {
            fieldValue.radioGroup.setVisibility(View.VISIBLE);
            fieldValue.radioYes.setChecked(fieldValue.textValue.equals("1"));
            fieldValue.radioNo.setChecked(!fieldValue.textValue.equals("1"));

            view.findViewById(R.id.ll_edit).setVisibility(View.GONE);
        }

        //是否必填
        if (fieldValue.compute.equals("1") || fieldValue.compute.equals("2")) {
            // Both compute codes get the same star left of the label, drawn at the image's minimum
            // size.
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.star);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            fieldValue.textView.setCompoundDrawables(drawable, null, null, null);
        }


        // A non-empty arrayName turns the field into a picker with a half-size arrow;
        // setEditTextInputType then returns early, so type settings do not apply to it.
        if (!"".equals(fieldValue.arrayName)) {
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_down_select);
            drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
            fieldValue.editText.setCompoundDrawables(null, null, drawable, null);
            fieldValue.editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showArrayUtil.showArray(fieldValue, fieldValue.editText);
                }
            });
        }
        // Runs after the radios got their first checked state, so building the row does not fire
        // the Boolean listener.
        setEditTextInputType(fieldValue);

        // Entries are keyed by fieldName and only restrict: they can set the text (when statue is
        // -1), hide the row or disable the field, never show or enable it. initVisible may later
        // show a row again if it has a visibleForValue rule.
        if (activity.loadDataUtil.unalterableMap.containsKey(fieldValue.fieldName)) {
            UnalterableValue value = activity.loadDataUtil.unalterableMap.get(fieldValue.fieldName);
            if (reportEntity.statue == -1) {
                fieldValue.editText.setText(value.textValue);
            }
            if (value.visible.equals("0")) {
                view.setVisibility(View.GONE);
            }
            if (value.editenable.equals("0")) {
                fieldValue.editText.setEnabled(false);
            }
        }
        layout.addView(view);
    }

    /**
     * 根据字段类型设置输入方式
     *
     * @param fieldValue 数据
     */
    public void setEditTextInputType(TabFieldEntity fieldValue) {
        if (!fieldValue.arrayName.equals("")) {
            return;
        }
        // Types not listed here keep the layout's input type.
        switch (fieldValue.type) {
            case "Int32":
                fieldValue.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "signInt32":
                fieldValue.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                break;
            // DateTime keeps its input type; a click turns the date limit on and opens the picker,
            // which writes into the field.
            case "DateTime":
                Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_date);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                fieldValue.editText.setCompoundDrawables(null, null, drawable, null);

                fieldValue.editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dateTimeTool.setLimit(true);
                        dateTimeTool.showDatePickerDialog(fieldValue.editText);
                    }
                });
                break;
            case "Double":
                fieldValue.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case "signDouble":
                fieldValue.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                break;
            case "Boolean":
                // A change writes "1" or "0" into textValue and the hidden editText. For a control
                // field that setText already fires textWatcher, and initVisible then runs once
                // more.
                fieldValue.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        boolean isYes = i == R.id.rb_yes;
                        fieldValue.textValue = isYes ? "1" : "0";
                        fieldValue.editText.setText(fieldValue.textValue);
                        if (fieldValue.controlForValue.equals("1")) {
                            initVisible();
                        }
                    }
                });
                break;
        }
    }

    /**
     * 根据坐标取得地址
     */
    public void getAddressByLocation() {
        // Nothing to do without an address field, or when statue is not -1.
        if (addressIndex==-1) {
            return;
        }
        if (reportEntity.statue!=-1) {
            return;
        }
        StrUtil strUtil = new StrUtil();
        strUtil.getAddressByLocation(activity, new ResultBack() {
            @Override
            public void onResultBack(Object data) {

                // An empty result falls back to LocationHelper.Address when that is set.
                String address = data.toString();
                if (data.toString().equals("") && LocationHelper.Address != null) {
                    address = LocationHelper.Address;
                }
                // Only an empty field is filled, so a default, an unalterable value or user input
                // is kept.
                if (reportEntity.fieldList.get(addressIndex).editText.getText().toString().equals("")) {
                    reportEntity.fieldList.get(addressIndex).editText.setText(address);
                }
            }
        });
    }

    /**
     * 处理选择照片
     *
     * @param requestCode 请求代码
     * @param resultCode  结果代码
     * @param data        回调数据
     */
    public void hanldPhoto(int requestCode, int resultCode, Intent data) {
        // Request code 200 goes to the main grid, 201 to section 0, 202 to section 1; codes that
        // match nothing are ignored.
        if (requestCode == takeCamera) {
            reportEntity.photoMangerReport.hanld(data, resultCode);
        } else {
            for (int i = 0; i < reportEntity.itemList.size(); i++) {
                if (requestCode == takeCamera + i + 1) {
                    reportEntity.itemList.get(i).photoMangerReport.hanld(data, resultCode);
                    break;
                }
            }
        }
    }


    /**
     * 根据控制字段的值刷新各字段的显示
     */
    public void initVisible() {
        // Rebuilt on every call: first the values of top-level control fields, keyed by fieldName.
        reportEntity.mapValue = new HashMap<String, String>();
        for (int i = 0; i < reportEntity.fieldList.size(); i++) {
            TabFieldEntity fieldValue = reportEntity.fieldList.get(i);
            if (fieldValue.tabName.equals("") && fieldValue.controlForValue.equals("1")) {
                reportEntity.mapValue.put(fieldValue.fieldName, fieldValue.editText.getText().toString());
            }
        }
        for (int i = 0; i < reportEntity.itemList.size(); i++) {
            // Each section starts from a copy of the top-level values, then adds its own control
            // fields, which replace a top-level value with the same fieldName.
            reportEntity.itemList.get(i).mapValue = new HashMap<>();
            for (String field : reportEntity.mapValue.keySet()) {
                reportEntity.itemList.get(i).mapValue.put(field, reportEntity.mapValue.get(field));
            }
            for (int j = 0; j < reportEntity.itemList.get(i).fieldList.size(); j++) {
                TabFieldEntity fieldValue = reportEntity.itemList.get(i).fieldList.get(j);
                if (fieldValue.controlForValue.equals("1")) {
                    reportEntity.itemList.get(i).mapValue.put(fieldValue.fieldName, fieldValue.editText.getText().toString());
                }
            }
        }

        for (int i = 0; i < reportEntity.fieldList.size(); i++) {
            TabFieldEntity fieldValue = reportEntity.fieldList.get(i);
            if (fieldValue.visibleForValue.equals("")) {
                continue;
            }
            // Only fields with a rule are touched; CheckUtil.isVisible judges the rule against the
            // top-level map, and the result is written both to the view and to the visible flag as
            // "1" or "0".
            boolean visibleFlage = CheckUtil.isVisible(fieldValue.visibleForValue, reportEntity.mapValue);
            fieldValue.view.setVisibility(visibleFlage ? View.VISIBLE : View.GONE);
            fieldValue.visible = visibleFlage ? "1" : "0";
        }

        for (int i = 0; i < reportEntity.itemList.size(); i++) {
            for (int j = 0; j < reportEntity.itemList.get(i).fieldList.size(); j++) {
                TabFieldEntity fieldValue = reportEntity.itemList.get(i).fieldList.get(j);
                if (fieldValue.visibleForValue.equals("")) {
                    continue;
                }
                // Section fields are judged against their own section's map, so they see top-level
                // values and their section's values.
                boolean visibleFlage = CheckUtil.isVisible(fieldValue.visibleForValue, reportEntity.itemList.get(i).mapValue);
                fieldValue.view.setVisibility(visibleFlage ? View.VISIBLE : View.GONE);
                fieldValue.visible = visibleFlage ? "1" : "0";
            }
        }
    }

    /**
     * 监听输入变换
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            initVisible();
        }
    };

}
