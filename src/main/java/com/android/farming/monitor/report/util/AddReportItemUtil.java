/*
 * Builds and manages a repeatable group of report input rows. Fields flagged as group in a
 * TaskEntity act as a template, and each copy of that template is one MultiIItemData holding
 * cloned FieldEntity objects and the ViewEntity rows shown for them. addItemViewContent must run
 * first to create the container. setVisible then captures the task, loads saved groups from the
 * task's itemList JSON (or one blank group) and renders them. The add and reduce icons let the
 * user insert a blank group at the top or remove one, and each render re-tags the icons and
 * re-applies the field visibility rules. isTrueValue reads the rows back, validates them, and
 * writes the groups into itemList as a JSON array.
 */
package com.android.farming.monitor.report.util;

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
import com.android.farming.monitor.entity.MultiIItemData;
import com.android.farming.monitor.report.BaseTabView;
import com.android.farming.monitor.util.ReportDictionaryUtil;
import com.android.farming.xml.FieldEntity;
import com.android.farming.xml.ReadXMLOpt;
import com.android.farming.xml.TaskEntity;
import com.android.farming.xml.ViewEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddReportItemUtil {
    BaseTabView baseTabView;
    /**
     * Template fields, those of the first captured task with group set; every group is cloned from
     * this list, in its order.
     */
    List<FieldEntity> baseEntitys = new ArrayList<>();
    /**
     * One entry per group, in display order from top to bottom; index 0 is the group whose first
     * row carries the add icon. Each group's viewList is filled in the same order as its
     * entityList, which isTrueValue and initVisible rely on when they index both lists by j.
     */
    List<MultiIItemData> dataEntitys = new ArrayList<>();
    LinearLayout viewItemContent;
    /**
     * Set only on the first setVisible call; later calls keep this task even if a different one is
     * passed.
     */
    private TaskEntity taskEntity;
    ReportDictionaryUtil reportDictionaryUtil;
    Activity activity;

    public AddReportItemUtil(Activity activity) {
        this.activity = activity;
        baseTabView = new BaseTabView(activity);
        reportDictionaryUtil = new ReportDictionaryUtil(activity);
    }

    /**
     * Does its work only once: it inflates the container and adds a spacer view and the container
     * to linearLayout, so repeated calls don't stack extra containers. setVisible and isTrueValue
     * return early until this has run.
     */
    public void addItemViewContent(LinearLayout linearLayout) {
        if (viewItemContent == null) {
            viewItemContent = (LinearLayout) View.inflate(activity, R.layout.view_content_tab, null);
            linearLayout.addView(View.inflate(activity, R.layout.view_tab_item_height, null));
            linearLayout.addView(viewItemContent);
        }
    }

    public void setVisible(boolean isShow, TaskEntity taskEntity) {
        if (viewItemContent == null) return;
        viewItemContent.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // The template is built only once, from the first task seen.
        if (this.taskEntity == null) {
            this.taskEntity = taskEntity;
            for (FieldEntity f : this.taskEntity.listEntity) {
                if (f.group) {
                    baseEntitys.add(f);
                }
            }
        }
        if (!isShow) return;
        // Groups are loaded and rendered only the first time the section is shown; later calls
        // just toggle visibility.
        if (dataEntitys.size() == 0) {
            setItemList();
            if (dataEntitys.size() == 0) {
                //加载默认一项
                addBaseEntity();
                for (int i = 0; i < dataEntitys.size(); i++) {
                    addView(dataEntitys.get(i), i);
                }
            } else {
                // addView inserts each group's rows at positions 0..n-1 of the container, pushing
                // rows already there down, so rendering from the last group back to the first
                // leaves group 0 at the top. For groups A and B, B's rows go in first and A's rows
                // then land above them.
                for (int i = dataEntitys.size() - 1; i >= 0; i--) {
                    addView(dataEntitys.get(i), i);
                }
            }
        }
    }

    //添加基本项
    private void addBaseEntity() {
        // Creates a blank group from the template with textValue cleared and inserts it at index
        // 0, shifting every other group's index up by one. If a clone throws, the error is printed
        // and the group keeps only the fields cloned before it.
        MultiIItemData itemData = new MultiIItemData();
        try {
            for (FieldEntity f : baseEntitys) {
                FieldEntity entity = (FieldEntity) f.clone();
                entity.textValue = "";
                itemData.entityList.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dataEntitys.add(0, itemData);
    }

    //初始化多条数据
    private void setItemList() {
        // Each JSON object becomes one group, appended in array order; a template field whose
        // fieldName is absent from the object keeps the textValue cloned from the template. A
        // parse failure is printed and stops loading, leaving the groups built so far.
        try {
            if (taskEntity.itemList == null || taskEntity.itemList.equals("")) {
                return;
            }
            JSONArray array = new JSONArray(taskEntity.itemList);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                MultiIItemData itemData = new MultiIItemData();
                for (FieldEntity f : baseEntitys) {
                    FieldEntity entity = (FieldEntity) f.clone();
                    itemData.entityList.add(entity);
                }
                for (int j = 0; j < itemData.entityList.size(); j++) {
                    String nameKey = itemData.entityList.get(j).fieldName;
                    if (o.has(nameKey)) {
                        itemData.entityList.get(j).textValue = o.getString(nameKey);
                    }
                }
                dataEntitys.add(itemData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag is the group index written by setImageStaue; only the first row of each
            // group shows its icon, and group 0's icon is the add icon.
            int index = (int) view.getTag();
            if (index == 0) {
                // The new blank group becomes index 0 and its rows are inserted at the top of the
                // container.
                addBaseEntity();
                MultiIItemData itemData = dataEntitys.get(0);
                addView(itemData, 0);
            } else {
                ((BaseActivity) activity).showAlertDialog("确定移除?", "移除", R.color.base_color, new PositiveButtonClick() {
                    @Override
                    public void onClick() {
                        // Only this group's rows are removed; setImageStaue then renumbers the
                        // remaining groups' tags so later clicks map to their new indexes.
                        MultiIItemData itemData = dataEntitys.get(index);
                        for (int j = 0; j < itemData.viewList.size(); j++) {
                            viewItemContent.removeView(itemData.viewList.get(j).tabItem);
                        }
                        dataEntitys.remove(index);
                        setImageStaue();
                    }
                });
            }
        }
    };

    /**
     * Inflates one row per field of dataEntity and inserts the rows at the top of the container in
     * field order. index must be the position of dataEntity in dataEntitys, because the row views
     * are appended to that group's viewList.
     */
    private void addView(final MultiIItemData dataEntity, int index) {
        for (int i = 0; i < dataEntity.entityList.size(); i++) {
            final FieldEntity entity = dataEntity.entityList.get(i);
            View view = View.inflate(activity, R.layout.view_item_tab2, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.icon_add);
            View line = view.findViewById(R.id.line);
            // Only the last row of a group shows its divider line, separating it from the next
            // group.
            if (i == dataEntity.entityList.size() - 1) {
                line.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
            }
            imageView.setOnClickListener(listener);
            TextView textView = (TextView) view.findViewById(R.id.textview);
            final EditText editText = (EditText) view.findViewById(R.id.edittext);
            String str = entity.hint;
            // An empty hint falls back to a select prompt for dictionary fields (arrayName set)
            // and to an input prompt for the rest.
            if (str.equals("")) {
                if (!"".equals(entity.arrayName)) {
                    str = "请选择" + entity.name;
                } else {
                    str = "请输入" + entity.name;
                }
            }
            final SpannableString ss = new SpannableString(str);
            ss.setSpan(new AbsoluteSizeSpan(14, true), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(entity.name);
            // A star is drawn before the label for fields whose compute is notnull or cannull.
            if (entity.compute.equals("notnull") || entity.compute.equals("cannull")) {
                Drawable drawable = activity.getResources().getDrawable(R.mipmap.star);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
            }
            // The default value fills the field only when no value was stored.
            if ("".equals(entity.textValue) && !"".equals(entity.defaultValue)) {
                editText.setText(entity.defaultValue);
            } else {
                editText.setText(entity.textValue);
            }
            // Dictionary fields can't be typed into; tapping opens the choice list for this group,
            // and the arrow icon is drawn at half its size.
            if (!"".equals(entity.arrayName)) {
                entity.editenable = false;
                Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_down_select);
                drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
                editText.setCompoundDrawables(null, null, drawable, null);
                editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showArray(entity, editText, dataEntity);
                    }
                });
            }
            editText.setCursorVisible(entity.editenable);
            editText.setFocusable(entity.editenable);
            editText.setFocusableInTouchMode(entity.editenable);
            // Adding at i rather than appending is what puts this group above the rows already
            // present.
            viewItemContent.addView(view, i);
            setEditTextInputType(entity, editText);
            ViewEntity viewEntity = new ViewEntity();
            viewEntity.editText = editText;
            viewEntity.textView = textView;
            viewEntity.tabItem = view;
            viewEntity.imageView = imageView;
            dataEntitys.get(index).viewList.add(viewEntity);
        }
        // Re-tags icons and re-evaluates visibility for all groups, since indexes shift whenever a
        // group is inserted.
        setImageStaue();
        initVisible();
    }

    /**
     * The dictionary helper is given only this group's rows, so a choice made here acts within the
     * same group.
     */
    public void showArray(FieldEntity entity, EditText editText, MultiIItemData data) {
        reportDictionaryUtil.setData(taskEntity, data.viewList);
        reportDictionaryUtil.showArray(entity, editText);
    }

    /**
     * Tags each row icon with its group index. The first row of group 0 shows the add icon, the
     * first row of every other group shows the reduce icon, and all other icons are INVISIBLE so
     * the rows stay aligned. With three groups, three icons show, tagged 0, 1 and 2.
     */
    private void setImageStaue() {
        for (int i = 0; i < dataEntitys.size(); i++) {
            for (int j = 0; j < dataEntitys.get(i).viewList.size(); j++) {
                dataEntitys.get(i).viewList.get(j).imageView.setTag(i);
                if (i == 0 && j == 0) {
                    dataEntitys.get(i).viewList.get(j).imageView.setVisibility(View.VISIBLE);
                    dataEntitys.get(i).viewList.get(j).imageView.setImageResource(R.mipmap.icon_add_black);
                    dataEntitys.get(i).viewList.get(j).imageView.setVisibility(View.VISIBLE);
                } else if (j == 0) {
                    dataEntitys.get(i).viewList.get(j).imageView.setImageResource(R.mipmap.icon_reduce);
                    dataEntitys.get(i).viewList.get(j).imageView.setVisibility(View.VISIBLE);
                } else {
                    dataEntitys.get(i).viewList.get(j).imageView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Types not listed keep the layout's input type; Int32 switches to a number keyboard only for
     * fields without a dictionary, because dictionary values come from the choice list.
     */
    private void setEditTextInputType(FieldEntity entity, EditText editText) {
        switch (entity.type) {
            case "signDouble":
                editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                break;
            case "Double":
                editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                break;
            case "Int32":
                if (entity.arrayName.equals("")) {
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                break;
            case "signInt32":
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                break;
        }
    }

    /**
     * Returns true without checks when the container was never added; when the section is hidden,
     * it clears itemList so no groups are saved.
     */
    public boolean isTrueValue(TaskEntity taskEntity, String name) {
        if (viewItemContent == null) return true;
        if (viewItemContent.getVisibility() == View.GONE) {
            taskEntity.itemList = "";
            return true;
        }
        // Each group is read row by row and checked as it goes, and textValue is overwritten per
        // row, so an early false return leaves the groups already processed holding converted
        // values.
        for (int i = 0; i < dataEntitys.size(); i++) {
            Map<String, String> map = new HashMap<>();
            MultiIItemData itemData = dataEntitys.get(i);
            for (int j = 0; j < itemData.viewList.size(); j++) {
                String value = itemData.viewList.get(j).editText.getText().toString().trim();
                boolean visible = itemData.entityList.get(j).visible;
                // A hidden row without a default is treated as empty, so hidden values are not
                // saved.
                if (!visible && itemData.entityList.get(j).defaultValue.equals("")) {
                    value = "";
                }
                // Required visible rows fail when empty. They also fail when their field type is 1
                // or 2 and the value parses to 0; convertD gives 0 for unparsable text too, so
                // "abc" fails like "0".
                if (itemData.entityList.get(j).compute.equals("notnull") && visible) {
                    if (value.equals("")) {
                        ((BaseActivity) activity).makeToast("请填写" + name + "必填项");
                        return false;
                    } else {
                        ReadXMLOpt readXMLOpt = new ReadXMLOpt(activity);
                        FieldEntity fe = itemData.entityList.get(j);

                        String type = readXMLOpt.getFieldType(fe);
                        if ((type.equals("1") || type.equals("2")) && convertD(value) == 0 && visible) {
                            ((BaseActivity) activity).makeToast("请填写" + name + "必填项");
                            return false;
                        }
                    }
                }
                // Empty rows of type 1 or 2 are saved as "0".
                if (value.equals("")) {
                    if (readXMLOpt == null) {
                        readXMLOpt = new ReadXMLOpt(activity);
                    }
                    String type = readXMLOpt.getFieldType(dataEntitys.get(i).entityList.get(j));
                    if (type.equals("2") || type.equals("1")) {
                        value = "0";
                    }
                }
                // For dictionary fields, the displayed name is swapped before saving for the id
                // that getIdByName returns.
                if (!dataEntitys.get(i).entityList.get(j).arrayName.equals("")) {
                    if (readXMLOpt == null) {
                        readXMLOpt = new ReadXMLOpt(activity);
                    }
                    String idTemp = readXMLOpt.getIdByName(dataEntitys.get(i).entityList.get(j).arrayName, value);
                    value = idTemp;
                }
                dataEntitys.get(i).entityList.get(j).textValue = value;
                map.put(dataEntitys.get(i).entityList.get(j).fieldName, value);
            }
            // Each group's name-to-value map goes through the same checkValue rules as single
            // fields.
            if (!baseTabView.checkValue(map, taskEntity, name)) {
                return false;
            }
        }
        // itemList is written only after every group passes, and the table-specific check runs
        // after that.
        taskEntity.itemList = getSaveJson();
        return initSpecialData(taskEntity, name);
    }

    /**
     * Produces one JSON object per group, in display order, mapping fieldName to textValue; a
     * JSONException is printed and the array built so far is returned.
     */
    private String getSaveJson() {
        JSONArray array = new JSONArray();
        try {
            for (int i = 0; i < dataEntitys.size(); i++) {
                JSONObject object = new JSONObject();
                MultiIItemData itemData = dataEntitys.get(i);
                for (FieldEntity f : itemData.entityList) {
                    object.put(f.fieldName, f.textValue);
                }
                array.put(object);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array.toString();
    }

    /**
     * Created lazily by isTrueValue and reused across calls.
     */
    ReadXMLOpt readXMLOpt;

    /**
     * Empty or unparsable strings give 0: "" and "x" both give 0, while "2.5" gives 2.5.
     */
    public double convertD(String str) {
        if (!str.equals(""))
            try {
                return Double.parseDouble(str);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        return 0;
    }


    //初始化所有控制显示与隐藏
    private void initVisible() {
        // Applies visibleForValue rules within each group. Controlling fields (controlForValue
        // set) contribute their current value: Boolean ones their radioButtonValue, the rest their
        // trimmed text. Each rule is judged only against its own group's values.
        for (int i = 0; i < dataEntitys.size(); i++) {
            Map<String, String> map = new HashMap<>();
            for (int j = 0; j < dataEntitys.get(i).viewList.size(); j++) {
                if (!dataEntitys.get(i).entityList.get(j).controlForValue.equals("")) {
                    String value = dataEntitys.get(i).entityList.get(j).type.equals("Boolean") ? ("" + dataEntitys.get(i).entityList.get(j).radioButtonValue) : dataEntitys.get(i).viewList.get(j).editText.getText().toString().trim();
                    map.put(dataEntitys.get(i).entityList.get(j).fieldName, value);
                }
            }
            for (int j = 0; j < dataEntitys.get(i).entityList.size(); j++) {
                boolean visible;
                FieldEntity entity = dataEntitys.get(i).entityList.get(j);
                if (entity.visibleForValue.equals("")) {
                    continue;
                }
                boolean isHasValue;
                // Groups whose rows are not all created yet are skipped, as happens while
                // setVisible renders groups one by one.
                if (dataEntitys.get(i).entityList.size() != dataEntitys.get(i).viewList.size()) {
                    continue;
                }
                // A rule is clauses joined by +, each either key=value or key!=value, and all
                // clauses must hold; the first false clause stops the loop. For A=1+B!=2, the row
                // shows only when A is 1 and B is not 2. A clause that doesn't split into exactly
                // two parts is ignored and leaves visible as it was.
                String[] valueArr = entity.visibleForValue.split("\\+");
                visible = false;
                for (String value : valueArr) {
                    if (value.contains("!=")) {
                        String[] vList = value.split("!=");
                        if (vList.length == 2) {
                            isHasValue = isHasValue(vList[0], vList[1], map);
                            visible = !isHasValue;
                            if (!visible) {
                                break;
                            }
                        }
                    } else {
                        String[] vList = value.split("=");
                        if (vList.length == 2) {
                            isHasValue = isHasValue(vList[0], vList[1], map);
                            visible = isHasValue;
                            if (!visible) {//只有有一个false，直接跳出
                                break;
                            }
                        }
                    }
                }
                dataEntitys.get(i).viewList.get(j).tabItem.setVisibility(visible ? View.VISIBLE : View.GONE);
                dataEntitys.get(i).entityList.get(j).visible = visible;
            }
        }
    }

    /**
     * A value list separated by 、 matches if any entry equals the key's value. A key missing from
     * the map counts as a match, so an = clause on it shows the row and a != clause hides it.
     */
    private boolean isHasValue(String key, String valueTemp, Map<String, String> map) {
        boolean isHasValue;
        if (valueTemp.contains("、")) {
            String[] vs = valueTemp.split("、");
            isHasValue = false;
            for (String s : vs) {
                if (!map.containsKey(key)) {
                    return true;
                }
                isHasValue = map.get(key).equals(s);
                if (isHasValue) {
                    return true;
                }
            }
        } else {
            if (!map.containsKey(key)) {
                return true;
            }
            isHasValue = map.get(key).equals(valueTemp);
        }
        return isHasValue;
    }

    //初始化特殊数据
    private boolean initSpecialData(TaskEntity taskEntity, String name) {
        // Only the TB_PotatoLateLightPointIvg table gets an extra check; every other table passes.
        if (taskEntity.SqTabName.equals("TB_PotatoLateLightPointIvg")) {
            return initPotatoLatePointIvg(taskEntity, name);
        }
        return true;
    }

    //马铃薯晚疫病病斑添加验证发病株数是否等于集合大小
    private boolean initPotatoLatePointIvg(TaskEntity taskEntity, String name) {
        // DNum is read from the task captured in setVisible, not from the taskEntity parameter,
        // and a DNum of 0 skips the count check. DNum 3 with two groups shows a dialog and returns
        // false.
        int DNum = 0;
        for (FieldEntity fieldEntity : this.taskEntity.listEntity) {
            if (fieldEntity.fieldName.equals("DNum")) {
                DNum = ((BaseActivity) activity).convertInt(fieldEntity.textValue);
                break;
            }
        }
        if (DNum != dataEntitys.size() && DNum != 0) {
            ((BaseActivity) activity).showSureDialog("您填写的" + name + "发病株数为" + DNum + "株，请添加完整" + DNum + "株的发病株数序号");
            return false;
        }
        // INo must be unique across groups; two groups with an equal INo, including two empty
        // ones, fail.
        Map<String, String> map = new HashMap<>();
        for (int j = 0; j < dataEntitys.size(); j++) {
            MultiIItemData itemData = dataEntitys.get(j);
            for (int k = 0; k < itemData.entityList.size(); k++) {
                FieldEntity entity = itemData.entityList.get(k);
                if (entity.fieldName.equals("INo")) {
                    String value = entity.textValue;
                    if (map.containsKey(value)) {
                        ((BaseActivity) activity).makeToast(name + entity.name + "填写重复");
                        return false;
                    } else {
                        map.put(value, value);
                    }
                }
            }
        }
        return true;
    }
}
