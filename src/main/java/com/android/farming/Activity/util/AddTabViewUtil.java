/*
 * Turns the field list of a TaskEntity into one row view per field and keeps viewList
 * index-aligned with data.listEntity, which bindValue, initVisible and setEditTextInputType all
 * rely on. addTabView must run first: it converts dictionary ids to names in the entities, wires
 * pickers and visibility listeners, and records the address and region rows. Taps on dictionary,
 * region, date and location fields open pickers whose results are written into the edit texts or
 * cityCode. Before saving, bindValue copies the screen back into the entities and turns names back
 * into ids. getDataMap then reads the entities into the map that is sent.
 */
package com.android.farming.Activity.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.farming.Activity.WebViewAddressActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.xml.FieldEntity;
import com.android.farming.xml.ReadXMLOpt;
import com.android.farming.xml.TaskEntity;
import com.android.farming.xml.ViewEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 表单控件: builds the rows of an XML form (TaskEntity.listEntity, read by ReadXMLOpt) into a
 * LinearLayout, for the registration screens (law enforcement, organisations, pesticide packaging
 * recycling, rice blast). Dictionary fields show names and keep ids in textValue; a region field
 * (fieldName ending in "cityCode", or a maxLevel in the XML) is picked with RegionPopWindow and
 * keeps the region id in cityCode; the address field (default "adress") has the red location icon,
 * which opens WebViewAddressActivity under request 1002 and is filled through upateLocation.
 */
public class AddTabViewUtil {
    /**
     * Request code the hosting activity must check in onActivityResult before passing the address
     * to upateLocation.
     */
    public static final int addLocationCode = 1002;

    Activity activity;
    LinearLayout llContent;
    TaskEntity data;
    /**
     * One entry per row built by addTabView, in the same order as data.listEntity; empty until
     * then.
     */
    List<ViewEntity> viewList = new ArrayList<>();
    ReadXMLOpt readXMLOpt;
    DateTimeTool dateTimeTool;
    AlertDialogUtil alertDialogUtil;
    /**
     * Created on the first region tap and reused, so only that first call's region settings take
     * effect.
     */
    RegionPopWindow regionPopWindow;

    /**
     * Id of the region picked for the region field; callers preset it when editing a saved record.
     */
    public String cityCode = "";
    /**
     * Row of the address field with the location icon; -1 when the form has none.
     */
    public int pointIndex = -1;
    /**
     * Row of the region field; -1 when the form has none.
     */
    int regionIndex = -1;

    public AddTabViewUtil(Activity activity, LinearLayout llContent, TaskEntity data) {
        this.activity = activity;
        this.llContent = llContent;
        this.data = data;
        readXMLOpt = new ReadXMLOpt(activity);
        dateTimeTool = new DateTimeTool(activity);
        alertDialogUtil = new AlertDialogUtil(activity);
    }

    /**
     * Editable form. viewList and data.listEntity stay index-aligned.
     */
    public void addTabView() {
        for (int i = 0; i < data.listEntity.size(); i++) {
            final FieldEntity entity = data.listEntity.get(i);
            final int index = i;
            // The address row is marked by the defaultValue "adress", which is therefore never
            // copied in as a starting value below.
            boolean isAddress = entity.defaultValue.equals("adress");
            View view;
            if (isAddress) {
                view = View.inflate(activity, R.layout.view_item_tab_address, null);
            } else if (entity.length) {
                view = View.inflate(activity, R.layout.view_item_tab_length, null);
            } else {
                view = View.inflate(activity, R.layout.view_item_tab_line, null);
            }
            TextView textView = (TextView) view.findViewById(R.id.textview);
            final EditText editText = (EditText) view.findViewById(R.id.edittext);
            RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
            RadioButton radioYes = (RadioButton) view.findViewById(R.id.rb_yes);
            RadioButton radioNo = (RadioButton) view.findViewById(R.id.rb_no);

            textView.setText(entity.name);
            // Both notnull and cannull get the star, and bindValue treats both as required.
            if (entity.compute.equals("notnull") || entity.compute.equals("cannull")) {
                Drawable star = activity.getResources().getDrawable(R.mipmap.star);
                star.setBounds(0, 0, star.getMinimumWidth(), star.getMinimumHeight());
                textView.setCompoundDrawables(star, null, null, null);
            }
            String hintStr = entity.hint;
            if (hintStr.equals("")) {
                // Derived hint, e.g. a field named 品种 with an arrayName gets 请选择品种, and a plain
                // text field gets 请输入品种.
                hintStr = (!"".equals(entity.arrayName) || isRegion(entity) ? "请选择" : "请输入") + entity.name;
            }
            SpannableString ss = new SpannableString(hintStr);
            // The hint is fixed at 14dp, independent of the edit text's own text size.
            ss.setSpan(new AbsoluteSizeSpan(14, true), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            editText.setHint(new SpannedString(ss));

            // Dictionary fields arrive as ids and are shown by name; getDataMap turns them back.
            if (!entity.arrayName.equals("")) {
                // This overwrites entity.textValue with the display name, so the entity holds
                // names until bindValue maps them back to ids.
                entity.textValue = readXMLOpt.getNameById(entity.arrayName, entity.textValue);
            }
            // The XML default fills only an empty field of a new record (statue -1), never an
            // edited one.
            if ("".equals(entity.textValue) && !"".equals(entity.defaultValue) && !isAddress && data.statue == -1) {
                entity.textValue = entity.defaultValue;
            }
            editText.setText(entity.textValue);

            // Non-editable fields refuse focus, so no keyboard appears; the click listeners added
            // below still fire.
            editText.setCursorVisible(entity.editenable);
            editText.setFocusable(entity.editenable);
            editText.setFocusableInTouchMode(entity.editenable);

            // A dictionary takes precedence, so a field with both an arrayName and a region marker
            // opens the dictionary list.
            if (!entity.arrayName.equals("")) {
                setRightIcon(editText, R.mipmap.icon_down_select, 2);
                editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showArray(entity, editText);
                    }
                });
            } else if (isRegion(entity)) {
                // The region field is made non-focusable whatever editenable says, so a tap opens
                // the picker instead of the keyboard; with several region fields regionIndex keeps
                // the last.
                regionIndex = i;
                editText.setCursorVisible(false);
                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
                setRightIcon(editText, R.mipmap.icon_down_select, 2);
                editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showRegion(entity, editText);
                    }
                });
            }
            if (isAddress) {
                // With more than one address field only the last one receives upateLocation
                // results.
                pointIndex = i;
                view.findViewById(R.id.iv_add_location).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivityForResult(new Intent(activity, WebViewAddressActivity.class), addLocationCode);
                    }
                });
            }
            // Only fields that control others re-run the visibility rules on every text change.
            if (entity.controlForValue.equals("hideForValue")) {
                editText.addTextChangedListener(textWatcher);
            }
            // Initial visibility comes from the XML; initVisible at the end overrides it for
            // fields that have a visibleForValue rule.
            if (!entity.visible) {
                view.setVisibility(View.GONE);
            }
            llContent.addView(view);

            ViewEntity viewEntity = new ViewEntity();
            viewEntity.tabItem = view;
            viewEntity.textView = textView;
            viewEntity.editText = editText;
            viewEntity.radioGroup = radioGroup;
            viewEntity.radioYes = radioYes;
            viewEntity.radioNo = radioNo;
            viewList.add(viewEntity);
            // Must follow viewList.add because setEditTextInputType looks the row up by index.
            setEditTextInputType(index);
        }
        // Runs once all rows exist, since initVisible does nothing while viewList and listEntity
        // differ in size.
        initVisible();
    }

    /**
     * Read-only form: one title/value row per visible field.
     */
    public void addDetailView() {
        for (FieldEntity entity : data.listEntity) {
            // Rows hidden at this time, or without a fieldName, are left out entirely.
            if (!entity.visible || entity.fieldName.equals("")) {
                continue;
            }
            View view = View.inflate(activity, R.layout.item_detail_fortab, null);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            TextView tvValue = (TextView) view.findViewById(R.id.tv_value);
            String value = entity.textValue;
            if (entity.type.equals("Boolean")) {
                // radioButtonValue 1 shows 是; any other value, including 0, shows 否.
                value = entity.radioButtonValue == 1 ? "是" : "否";
            } else if (!entity.arrayName.equals("")) {
                // Reads textValue as an id and shows its dictionary name; the entity itself is not
                // changed, unlike in addTabView.
                value = readXMLOpt.getNameById(entity.arrayName, entity.textValue);
            }
            tvTitle.setText(entity.name);
            tvValue.setText(value);
            llContent.addView(view);
        }
    }

    private boolean isRegion(FieldEntity entity) {
        // Either a non-empty maxLevel, or a fieldName ending in citycode in any case: e.g.
        // plantCityCode lowercases to plantcitycode and matches.
        return !entity.maxLevel.equals("") || entity.fieldName.toLowerCase().endsWith("citycode");
    }

    private void setRightIcon(EditText editText, int resId, int scale) {
        Drawable drawable = activity.getResources().getDrawable(resId);
        // The icon is shrunk by scale, e.g. 2 halves both sides of its minimum size; any left, top
        // or bottom drawable on the edit text is cleared.
        drawable.setBounds(0, 0, drawable.getMinimumWidth() / scale, drawable.getMinimumHeight() / scale);
        editText.setCompoundDrawables(null, null, drawable, null);
    }

    private void setEditTextInputType(final int index) {
        final FieldEntity entity = data.listEntity.get(index);
        final ViewEntity viewEntity = viewList.get(index);
        // Types not listed here, such as plain text, keep the input type set by the inflated
        // layout.
        switch (entity.type) {
            case "Boolean":
                // Only 1 checks Yes; 0 or any other value checks No.
                viewEntity.radioYes.setChecked(entity.radioButtonValue == 1);
                viewEntity.radioNo.setChecked(entity.radioButtonValue != 1);
                viewEntity.radioGroup.setVisibility(View.VISIBLE);
                // Boolean rows hide the edit text and keep their value in radioButtonValue, which
                // bindValue and getDataMap read instead of text.
                viewEntity.editText.setVisibility(View.GONE);
                viewEntity.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        entity.radioButtonValue = checkedId == R.id.rb_yes ? 1 : 0;
                        // Boolean values can feed visibility rules, so every change re-evaluates
                        // them.
                        initVisible();
                    }
                });
                break;
            case "Int32":
                // A dictionary-backed Int32 shows names, so it keeps the layout's text input type.
                if (entity.arrayName.equals(""))
                    viewEntity.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "signInt32":
                viewEntity.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                break;
            case "Double":
                viewEntity.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case "signDouble":
                viewEntity.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                break;
            case "DateTime":
            case "DateTimeYear":
                setRightIcon(viewEntity.editText, R.mipmap.icon_date, 1);
                viewEntity.editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reset before every opening because dateTimeTool is shared by all date
                        // fields of the form.
                        dateTimeTool.setLimit(false);
                        if (entity.type.equals("DateTimeYear"))
                            dateTimeTool.showDatePickerDialogByYear(viewEntity.editText);
                        else
                            dateTimeTool.showDatePickerDialog(viewEntity.editText);
                    }
                });
                break;
        }
    }

    /**
     * Loads the dictionary from the server into the local table, then offers its entries.
     */
    private void showArray(final FieldEntity entity, final EditText editText) {
        // The hosting activity must be a BaseActivity, or this cast throws.
        final BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showDialog("加载中...");
        // An empty isVariety is sent as "0".
        baseActivity.getDictionary(entity.arrayName, entity.isVariety.equals("") ? "0" : entity.isVariety, "", new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                // The loading dialog is closed first, so it also goes away when the dictionary
                // turns out to be empty and nothing is shown.
                baseActivity.dismissDialog();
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

    /**
     * Region tree from the XML (parentRegionCoode, maxLevel, regionIndex) when given, otherwise
     * the whole tree; the chosen names are shown and the last region id goes to cityCode.
     */
    private void showRegion(FieldEntity entity, final EditText editText) {
        if (regionPopWindow == null) {
            regionPopWindow = new RegionPopWindow(activity);
            // Default settings apply only when both parentRegionCoode and maxLevel are non-empty.
            if (!entity.parentRegionCoode.equals("") && !entity.maxLevel.equals("")) {
                BaseActivity baseActivity = (BaseActivity) activity;
                regionPopWindow.setDefault(entity.parentRegionCoode, baseActivity.convertInt(entity.maxLevel),
                        baseActivity.convertInt(entity.regionIndex));
            }
        }
        regionPopWindow.showPopupWindow("", new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                com.android.farming.entity.RegionSelect select = regionPopWindow.regionSelect;
                String code = select.lastCityCode;
                // The most specific level wins: villageCode, then townshipCode, else lastCityCode;
                // e.g. a township without a village stores townshipCode.
                if (!select.villageCode.equals(""))
                    code = select.villageCode;
                else if (!select.townshipCode.equals(""))
                    code = select.townshipCode;
                cityCode = code;
                // Names are joined with no separator between the levels.
                editText.setText(select.city + select.country + select.township + select.village);
            }
        });
    }

    /**
     * Fills the address field with the address returned by the location picker.
     */
    public void upateLocation(String address) {
        // Ignored when the form has no address field or addTabView has not built it yet.
        if (pointIndex == -1 || pointIndex >= viewList.size())
            return;
        viewList.get(pointIndex).editText.setText(address);
    }

    /**
     * Shows a region name returned by another picker in the region field.
     */
    public void updateName(String name) {
        if (regionIndex == -1 || regionIndex >= viewList.size())
            return;
        // Only the shown text changes; cityCode is left as it was.
        viewList.get(regionIndex).editText.setText(name);
    }

    /**
     * Copies the screen into the entities; false (after a message) when a shown required field is
     * empty.
     */
    public boolean bindValue() {
        // When addTabView has not built the rows there is nothing to check, so it reports success
        // without touching the entities.
        if (viewList.size() != data.listEntity.size())
            return true;
        for (int i = 0; i < viewList.size(); i++) {
            FieldEntity entity = data.listEntity.get(i);
            if (entity.type.equals("Boolean")) {
                // Stored as the text of radioButtonValue, e.g. "1".
                entity.textValue = entity.radioButtonValue + "";
                continue;
            }
            String value = viewList.get(i).editText.getText().toString().trim();
            // A required field hidden by the XML or a rule is not checked; the first empty shown
            // one stops the loop, and entities before it are already updated.
            if (entity.visible && value.equals("")
                    && (entity.compute.equals("notnull") || entity.compute.equals("cannull"))) {
                String tip = !"".equals(entity.arrayName) || isRegion(entity) ? "请选择" : "请填写";
                ((BaseActivity) activity).makeToast(tip + entity.name);
                return false;
            }
            // Dictionary fields go back to their ids, as they came from ReadXMLOpt.
            entity.textValue = entity.arrayName.equals("") ? value : readXMLOpt.getIdByName(entity.arrayName, value);
        }
        return true;
    }

    /**
     * Field name to value (dictionary fields as ids) after bindValue, or as loaded for a detail
     * view; fields hidden by a visibility rule are sent empty.
     */
    public Map<String, String> getDataMap() {
        Map<String, String> map = new HashMap<>();
        for (FieldEntity entity : data.listEntity) {
            // Fields without a fieldName are not sent; two fields with the same fieldName leave
            // the later value.
            if (entity.fieldName.equals(""))
                continue;
            String value = entity.type.equals("Boolean") ? entity.radioButtonValue + "" : entity.textValue;
            // Only fields hidden by a visibleForValue rule are blanked; a field hidden by the XML
            // alone keeps its value.
            if (!entity.visible && !entity.visibleForValue.equals("")) {
                value = "";
            }
            map.put(entity.fieldName, value);
        }
        return map;
    }

    /**
     * One watcher shared by every controlling field; any edit re-runs all rules.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            initVisible();
        }
    };

    /**
     * visibleForValue rules, e.g. "userType=A、B+hasLicence!=0": every term must hold; a value list
     * separated by "、" matches any of its entries.
     */
    private void initVisible() {
        // Also guards calls from listeners that fire before all rows exist.
        if (viewList.size() != data.listEntity.size())
            return;
        Map<String, String> values = new HashMap<>();
        for (int i = 0; i < viewList.size(); i++) {
            FieldEntity entity = data.listEntity.get(i);
            if (entity.controlForValue.equals(""))
                continue;
            // Values are collected only from fields with a controlForValue, read live from the
            // screen rather than from the entities.
            String value = entity.type.equals("Boolean") ? entity.radioButtonValue + ""
                    : viewList.get(i).editText.getText().toString().trim();
            if (!entity.arrayName.equals("")) {
                // Dictionary values are turned into ids, so rules compare against ids, not names.
                value = readXMLOpt.getIdByName(entity.arrayName, value);
            }
            values.put(entity.fieldName, value);
        }
        for (int i = 0; i < data.listEntity.size(); i++) {
            FieldEntity entity = data.listEntity.get(i);
            if (entity.visibleForValue.equals(""))
                continue;
            boolean isVisible = true;
            for (String term : entity.visibleForValue.split("\\+")) {
                // "!=" is tested first because such a term also contains "="; e.g. hasLicence!=0
                // with value 1 gives has false, so the term holds.
                boolean negate = term.contains("!=");
                String[] parts = term.split(negate ? "!=" : "=");
                // A term that does not split into exactly two parts, e.g. a=b=c, is skipped and
                // leaves the result of earlier terms.
                if (parts.length != 2)
                    continue;
                boolean has = false;
                // A field that is not a controller gives null here, which matches no option, so =
                // fails and != holds.
                String current = values.get(parts[0]);
                for (String option : parts[1].split("、")) {
                    if (option.equals(current)) {
                        has = true;
                        break;
                    }
                }
                isVisible = negate ? !has : has;
                if (!isVisible)
                    break;
            }
            // Writing entity.visible lets bindValue skip the hidden field and getDataMap blank it.
            entity.visible = isVisible;
            viewList.get(i).tabItem.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }
}
