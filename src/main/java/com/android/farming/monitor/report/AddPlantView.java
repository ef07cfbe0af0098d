/*
 * Builds and manages a repeatable block of form rows inside an activity: each block is a copy of
 * the TaskEntity fields whose group flag is set, shown as label and edit-text rows in one
 * LinearLayout. setVisible must run first; it fixes the TaskEntity and the templates, then fills
 * blocks from the saved itemList JSON, or adds one blank block when nothing was saved. Blocks live
 * in dataEntitys with the newest at index 0, and the add and remove icons, the picker dialogs and
 * initVisible's show and hide rules all act on that list. isTrueValue or isTrueValueTwo checks the
 * visible rows, turns picker names back into ids and writes the blocks as a JSON array into the
 * given TaskEntity's itemList.
 */
package com.android.farming.monitor.report;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.farming.Activity.riceBlast.LeafDiseaseActivity;
import com.android.farming.Activity.riceBlast.entity.RiceBlastCrop;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.xml.FieldEntity;
import com.android.farming.xml.ReadXMLOpt;
import com.android.farming.xml.TaskEntity;
import com.android.farming.xml.ViewEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the state of one repeating form block. The Activity passed in is cast to BaseActivity for
 * dialogs, toasts and dictionary loads, so it must be one.
 */
public class AddPlantView {
    /**
     * Container for every row of every group. It is null until addItemViewContent runs, and
     * isTrueValue treats null as nothing to save.
     */
    LinearLayout viewItemContent;
    /**
     * Templates: the task's fields whose group flag is set, in task order. Each new group clones
     * them.
     */
    List<FieldEntity> baseEntitys = new ArrayList<>();//基本项集合
    /**
     * One DataEntity per group. Index 0 is the most recently added group, and its rows sit at the
     * top of viewItemContent.
     */
    List<DataEntity> dataEntitys = new ArrayList<>();
    public boolean change = false;//元素是否有变化
    Activity activity;
    private TaskEntity taskEntity;
    ReadXMLOpt readXMLOpt;
    AlertDialogUtil alertDialogUtil;
    /**
     * Dictionary name for the current picker. Each showArray call overwrites it, and the async
     * dictionary callback reads the field back, so it sees whatever the latest call set.
     */
    String arrayName = "";//弹框显示的数据
    /**
     * fieldName of the crop picker. A group counts in the duplicate-crop check only when its first
     * field has this name.
     */
    String PlantField = "Plant";//作物名称
    /**
     * fieldName of the variety picker. Its dictionary is named after the crop shown in the first
     * row of the same group.
     */
    String VarietyField = "Variety";//品种名称

    /**
     * One group. viewList and entityList are parallel, so index j in both names the same row, and
     * the methods below index them together.
     */
    public class DataEntity {
        public List<ViewEntity> viewList = new ArrayList<>();
        public List<FieldEntity> entityList = new ArrayList<>();
    }

    public AddPlantView(Activity activity) {
        this.activity = activity;
    }

    //动态添加内容布局
    public void addItemViewContent(LinearLayout mainLayout) {
        // Runs only once, so later calls neither re-inflate nor add a second spacer and content
        // area to mainLayout.
        if (viewItemContent == null) {
            viewItemContent = (LinearLayout) View.inflate(activity, R.layout.view_content_tab, null);
            mainLayout.addView(View.inflate(activity, R.layout.view_tab_item_height, null));
            mainLayout.addView(viewItemContent);
        }
    }

    //默认获取一条
    public void setVisible(boolean visible, TaskEntity item) {
        viewItemContent.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Only the first TaskEntity passed in is kept. On later calls item only affects nothing
        // but visibility, so the templates are collected once.
        if (taskEntity == null) {
            taskEntity = item;
            for (FieldEntity entity : item.listEntity) {
                if (entity.group)
                    baseEntitys.add(entity);
            }
        }
        // Hiding keeps the built groups and their values. isTrueValue then saves an empty itemList
        // because the container is GONE.
        if (!visible)
            return;
        // Groups are built lazily on the first visible call: saved groups from itemList first, and
        // one blank group only when nothing was loaded.
        if (dataEntitys.size() == 0) {
            setItemList();
            if (dataEntitys.size() == 0) {
                addBaseEntity();
                addView();
            }
        }
    }

    /**
     * Builds a blank group from the templates with textValue cleared. If cloning fails partway,
     * the group keeps only the fields cloned so far.
     */
    private void addBaseEntity() {
        DataEntity entity = new DataEntity();
        try {
            for (FieldEntity entity1 : baseEntitys) {
                FieldEntity entity2 = (FieldEntity) entity1.clone();
                entity2.textValue = "";
                entity.entityList.add(entity2);
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // addView lays out whatever sits at index 0, so the group must be inserted here before
        // addView is called.
        dataEntitys.add(0, entity);
    }

    //添加保存的数据
    private void setItemList() {
        try {
            // A null or empty itemList leaves dataEntitys empty, so setVisible adds a blank group
            // instead.
            if (taskEntity.itemList == null || taskEntity.itemList.equals("")) {
                return;
            }
            // Each array element is one saved group: an object keyed by fieldName.
            JSONArray jsonArray = new JSONArray(taskEntity.itemList);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                DataEntity dataEntity = new DataEntity();
                for (FieldEntity entity : baseEntitys) {
                    FieldEntity entity2 = (FieldEntity) entity.clone();
                    dataEntity.entityList.add(entity2);
                }
                for (int j = 0; j < dataEntity.entityList.size(); j++) {
                    String key = dataEntity.entityList.get(j).fieldName;
                    // A field whose key is missing from the object keeps the template's textValue.
                    if (jsonObject.has(key)) {
                        dataEntity.entityList.get(j).textValue = jsonObject.getString(key);
                    }
                    // Selection values are saved as ids (see isTrueValue) and shown by name.
                    if (!dataEntity.entityList.get(j).arrayName.equals("")) {
                        if (readXMLOpt == null)
                            readXMLOpt = new ReadXMLOpt(activity);
                        dataEntity.entityList.get(j).textValue = readXMLOpt.getNameById(dataEntity.entityList.get(j).arrayName, dataEntity.entityList.get(j).textValue);
                    }
                }
                // Each saved group goes to index 0 and is laid out at once, so the last array
                // element ends up first. For example, saved [A, B] gives dataEntitys [B, A], and
                // getSaveJson writes them in that order.
                dataEntitys.add(0, dataEntity);
                addView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lays out only group 0, inserting row j at position j of the container so the group stacks
     * above the existing groups. Call it right after a group is inserted at index 0.
     */
    private void addView() {
        DataEntity dataEntity = dataEntitys.get(0);
        for (int j = 0; j < dataEntity.entityList.size(); j++) {
            FieldEntity entity = dataEntity.entityList.get(j);
            View tabItem = View.inflate(activity, R.layout.view_item_tab2, null);
            ImageView imageView = tabItem.findViewById(R.id.icon_add);
            View line = tabItem.findViewById(R.id.line);
            // The divider shows only under a group's last row. For example, with four fields only
            // j = 3 shows it.
            if(j== (dataEntity.entityList.size())-1){
                line.setVisibility(View.VISIBLE);
            }else {
                line.setVisibility(View.GONE);
            }
            // Every row's icon gets the listener; setImageStaue decides which icons show and gives
            // them their tags.
            imageView.setOnClickListener(listener);
            TextView textView = tabItem.findViewById(R.id.textview);
            EditText editText = tabItem.findViewById(R.id.edittext);
            String hint = entity.hint;
            if (hint.equals("")) {
                if (!"".equals(entity.arrayName))
                    hint = "请选择" + entity.name;
                else
                    hint = "请输入" + entity.name;
            }
            SpannableString ss = new SpannableString(hint);//定义hint的值
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);//设置字体大小 true表示单位是sp
            ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(entity.name);
            // Both notnull and cannull rows get a star. notnull is enforced by isTrueValue and
            // cannull by isTrueValueTwo.
            if (entity.compute.equals("notnull") || entity.compute.equals("cannull")) {
                Drawable drawable = activity.getResources().getDrawable(R.mipmap.star);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
            }
            // The default shows only when there is no value. For example, textValue "" with
            // defaultValue "5" shows 5, while textValue "3" shows 3.
            if ("".equals(entity.textValue) && !"".equals(entity.defaultValue)) {
                editText.setText(entity.defaultValue);
            } else {
                // Without a default to show, the edit text takes textValue, even when it is empty.
                editText.setText(entity.textValue);
            }
            // Dictionary-backed rows become pickers: editenable is cleared to block typing, and a
            // tap opens showArray with this row's entity, edit text and group.
            if (!"".equals(entity.arrayName)) {
                entity.editenable = false;
                Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_down_select);
                drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
                editText.setCompoundDrawables(null, null, drawable, null);
                editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showArray(entity, editText, dataEntity);
                    }
                });
            }
            // These calls read editenable after the picker branch may have cleared it, so picker
            // rows get no cursor or focus.
            editText.setCursorVisible(entity.editenable);
            editText.setFocusable(entity.editenable);
            editText.setFocusableInTouchMode(entity.editenable);

            // Starting visibility comes from the field's visible flag. initVisible at the end
            // overrides it for fields that have a visibleForValue rule.
            tabItem.setVisibility(entity.visible ? View.VISIBLE : View.GONE);
            viewItemContent.addView(tabItem, j);

            // Picker rows of type Int32 keep the layout's input type; see setEditTextInputType.
            setEditTextInputType(entity, editText);

            ViewEntity viewEntity = new ViewEntity();
            viewEntity.editText = editText;
            viewEntity.textView = textView;
            viewEntity.tabItem = tabItem;
            viewEntity.imageView = imageView;
            // The ViewEntity is appended in entityList order, which keeps the two lists parallel.
            dataEntitys.get(0).viewList.add(viewEntity);
        }
        // Adding a group at index 0 shifts every other group's index by one, so the icons are
        // retagged. The visibility rules are then re-run with the new rows present.
        setImageStaue();
        initVisible();
    }

    /**
     * Same layout steps as addView, but each row also has a yes/no radio group that reports to
     * radioCheckChangeListener.
     */
    private void addView2() {
        DataEntity dataEntity = dataEntitys.get(0);
        for (int j = 0; j < dataEntity.entityList.size(); j++) {
            FieldEntity entity = dataEntity.entityList.get(j);
            View tabItem = View.inflate(activity, R.layout.view_item_tab5, null);
            ImageView imageView = tabItem.findViewById(R.id.icon_add);
            RadioGroup radioGroup = tabItem.findViewById(R.id.radio_group);
            RadioButton radioYes = tabItem.findViewById(R.id.rb_yes);
            RadioButton radioNo = tabItem.findViewById(R.id.rb_no);
            View line = tabItem.findViewById(R.id.line);
            if(j== (dataEntity.entityList.size())-1){
                line.setVisibility(View.VISIBLE);
            }else {
                line.setVisibility(View.GONE);
            }
            imageView.setOnClickListener(listener);
            radioGroup.setOnCheckedChangeListener(radioCheckChangeListener);
            TextView textView = tabItem.findViewById(R.id.textview);
            EditText editText = tabItem.findViewById(R.id.edittext);
            String hint = entity.hint;
            if (hint.equals("")) {
                if (!"".equals(entity.arrayName))
                    hint = "请选择" + entity.name;
                else
                    hint = "请输入" + entity.name;
            }
            SpannableString ss = new SpannableString(hint);//定义hint的值
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);//设置字体大小 true表示单位是sp
            ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(entity.name);
            if (entity.compute.equals("notnull") || entity.compute.equals("cannull")) {
                Drawable drawable = activity.getResources().getDrawable(R.mipmap.star);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
            }
            if ("".equals(entity.textValue) && !"".equals(entity.defaultValue)) {
                editText.setText(entity.defaultValue);
            }
            editText.setText(entity.textValue);
            if (!"".equals(entity.arrayName)) {
                entity.editenable = false;
                Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_down_select);
                drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
                editText.setCompoundDrawables(null, null, drawable, null);
                editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showArray(entity, editText, dataEntity);
                    }
                });
            }
            editText.setCursorVisible(entity.editenable);
            editText.setFocusable(entity.editenable);
            editText.setFocusableInTouchMode(entity.editenable);

            tabItem.setVisibility(entity.visible ? View.VISIBLE : View.GONE);
            viewItemContent.addView(tabItem, j);

            ViewEntity viewEntity = new ViewEntity();
            viewEntity.editText = editText;
            viewEntity.textView = textView;
            viewEntity.tabItem = tabItem;
            viewEntity.imageView = imageView;
            viewEntity.radioGroup = radioGroup;
            viewEntity.radioNo = radioNo;
            viewEntity.radioYes = radioYes;
            dataEntitys.get(0).viewList.add(viewEntity);

            // Must come after the ViewEntity is stored at 277, because this overload looks the
            // views up by index in group 0.
            setEditTextInputType(j);
        }
        setImageStaue();
        initVisible();
    }

    //addview监听事件
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int index = (Integer) v.getTag();
            if (index == 0) {
                addBaseEntity();
                addView();
            } else {
                ((BaseActivity) activity).showAlertDialog("确定移除?", "移除", R.color.base_color, new PositiveButtonClick() {
                    @Override
                    public void onClick() {
                        // The index is captured at click time and used only when the user
                        // confirms.
                        DataEntity dataEntity = dataEntitys.get(index);
                        for (int i = 0; i < dataEntity.viewList.size(); i++) {
                            viewItemContent.removeView(dataEntity.viewList.get(i).tabItem);
                        }
                        dataEntitys.remove(index);
                        // Later groups move down by one after a removal, so the icons are
                        // retagged. For example, removing group 1 from [0, 1, 2] makes the old
                        // group 2 carry tag 1.
                        setImageStaue();
                    }
                });
            }
        }
    };

    /**
     * Acts on a group whose radio group carries an Integer tag giving its index in dataEntitys.
     * For a Boolean defraymentType row, yes shows recycleWeight and unitPrice, no hides
     * recycleWeight but shows unitPrice, and no selection hides both. Each change updates both the
     * row view and the field's visible flag.
     */
    RadioGroup.OnCheckedChangeListener radioCheckChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Without a tag the group index is unknown, so nothing changes.
            if (group.getTag() == null) {
                return;
            }
            int index = (int) group.getTag();
            DataEntity dataEntity = dataEntitys.get(index);
            for (int j = 0; j < dataEntity.entityList.size(); j++) {
                if ("defraymentType".equals(dataEntity.entityList.get(j).fieldName) && "Boolean".equals(dataEntity.entityList.get(j).type)) {
                    switch (checkedId) {
                        case R.id.rb_yes:
                            if (dataEntity.viewList.get(j).radioYes.isChecked()) {
                                for (int i = 0; i < dataEntity.entityList.size(); i++) {
                                    if (dataEntity.entityList.get(i).fieldName.equals("recycleWeight") || dataEntity.entityList.get(i).fieldName.equals("unitPrice")) {
                                        dataEntity.viewList.get(i).tabItem.setVisibility(View.VISIBLE);
                                        dataEntity.entityList.get(i).visible = true;
                                    }
                                }
                            }
                            break;
                        case R.id.rb_no:
                            if (dataEntity.viewList.get(j).radioNo.isChecked()) {
                                for (int i = 0; i < dataEntity.entityList.size(); i++) {
                                    if (dataEntity.entityList.get(i).fieldName.equals("recycleWeight")) {
                                        dataEntity.viewList.get(i).tabItem.setVisibility(View.GONE);
                                        dataEntity.entityList.get(i).visible = false;
                                    }
                                   if (dataEntity.entityList.get(i).fieldName.equals("unitPrice")){
                                       dataEntity.viewList.get(i).tabItem.setVisibility(View.VISIBLE);
                                       dataEntity.entityList.get(i).visible = true;
                                    }
                                }
                            }
                            break;
                        default:
                            // Reached for any other checkedId. Both fields are hidden only when
                            // neither button is checked.
                            if(!(dataEntity.viewList.get(j).radioNo.isChecked() || dataEntity.viewList.get(j).radioYes.isChecked())){
                                for (int i = 0; i < dataEntity.entityList.size(); i++) {
                                    if (dataEntity.entityList.get(i).fieldName.equals("recycleWeight") || dataEntity.entityList.get(i).fieldName.equals("unitPrice")) {
                                        dataEntity.viewList.get(i).tabItem.setVisibility(View.GONE);
                                        dataEntity.entityList.get(i).visible = false;
                                    }
                                }
                            }
                            break;
                    }
                }
            }
        }
    };

    /**
     * Opens a picker for a dictionary-backed row, either as a hole-number list or as a dictionary
     * list loaded through the activity.
     */
    public void showArray(final FieldEntity entity, final EditText editText, DataEntity dataEntity) {
        if (alertDialogUtil == null)
            alertDialogUtil = new AlertDialogUtil(activity);
        arrayName = entity.arrayName;
        // This path runs only in LeafDiseaseActivity when the array name matches. It passes
        // editText, the numbers queried for the field name plus that suffix, and a map of the text
        // of all rows in all groups (as keys) to showNoDialogNoRepeat. No dictionary is loaded on
        // this path.
        if (arrayName.equals("穴数") && activity instanceof LeafDiseaseActivity) {
            Map<String, String> diseaseMap = new HashMap<>();
            String oldText = editText.getText().toString().trim();
            for (DataEntity dd : dataEntitys) {
                for (ViewEntity vv : dd.viewList) {
                    // Rows whose text equals this row's current text are left out of the map,
                    // including this row itself.
                    if (oldText.equals(vv.editText.getText().toString().trim())) {
                        continue;
                    }
                    diseaseMap.put(vv.editText.getText().toString().trim(), "");
                }
            }
            String fieldName = entity.fieldName + "穴数";
            String[] holeIds = new FileDataBaseUtil().queryNos(fieldName);
            alertDialogUtil.showNoDialogNoRepeat(fieldName, editText, holeIds, diseaseMap);
            return;
        }
        // Captured before the dialog opens so the crop handler can tell whether the pick changed
        // the value.
        final String oldValue = editText.getText().toString().trim();
        String bidType = "0";
        // Variety lists depend on the chosen crop. The dictionary name becomes the text of the
        // group's first row and bidType changes to "1"; an empty crop stops with a toast.
        if (entity.fieldName.equals(VarietyField)) {
            arrayName = dataEntity.viewList.get(0).editText.getText().toString().trim();
            if (arrayName.equals("")) {
                ((BaseActivity) activity).makeToast("请先选择作物");
                return;
            }
            bidType = "1";
        }
        ((BaseActivity) activity).showDialog("加载中...");
        ((BaseActivity) activity).getDictionary(arrayName, bidType, "", new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                ((BaseActivity) activity).dismissDialog();
                SystemDataBaseUtil dataBaseUtil = new SystemDataBaseUtil();
                final String[] name = dataBaseUtil.getDictionarys(arrayName);
                dataBaseUtil.close();
                // An empty dictionary opens no picker. Only the variety field then
                // falls back to free text input.
                if (name.length > 0) {
                    // Cursor and focus are switched off again before the list shows, so the row
                    // stays a picker.
                    editText.setCursorVisible(false);
                    editText.setFocusable(false);
                    editText.setFocusableInTouchMode(false);
                    alertDialogUtil.showDialogCanBack(editText, arrayName, name, new ResultBack() {
                        @Override
                        public void onResultBack(Object object) {
                            // Picking a different crop clears the group's second row, expected to
                            // be the variety. This runs before the duplicate check below, so a
                            // rejected duplicate still clears it.
                            if (entity.fieldName.equals(PlantField)) {
                                if (!oldValue.equals(object.toString())) {
                                    dataEntity.viewList.get(1).editText.setText("");
                                }
                            }
                            // A crop may appear in only one group. If any group's first Plant row
                            // already shows the picked value, a toast appears and the value is not
                            // set. For example, with groups showing A and B, picking B in the A
                            // group is rejected, and so is picking A again, since the row's own
                            // text matches.
                            if (entity.fieldName.equals(PlantField)) {
                                for (int i = 0; i < dataEntitys.size(); i++) {
                                    DataEntity entity = dataEntitys.get(i);
                                    String newValue = entity.viewList.get(0).editText.getText().toString().trim();
                                    if (entity.entityList.get(0).fieldName.equals(PlantField)) {
                                        if (object.toString().equals(newValue)) {
                                            ((BaseActivity) activity).makeToast("该选项已存在");
                                            return;
                                        }
                                    }
                                }
                            }
                            editText.setText(object.toString());
                            // The new text may change values that visibility rules depend on, so
                            // the rules are re-run.
                            initVisible();
                        }
                    });
                } else if (entity.fieldName.equals(VarietyField)) {
                    // An empty variety list falls back to a free-text dialog writing into the same
                    // edit text.
                    alertDialogUtil.showInputDialog(editText, "暂无数据,可手动输入", null);
                }
            }
        });
    }

    //处理addview显示状态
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

    //设置输入模式
    private void setEditTextInputType(FieldEntity entity, EditText editText) {
        // Picks the keyboard from the field type. Int32 gets a number keyboard only when the row
        // is not a picker, and unlisted types keep the layout's input type.
        switch (entity.type) {
            case "Int32":
                if (entity.arrayName.equals("")) {
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                break;
            case "Double":
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case "signInt32":
                editText.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED);
                break;
            case "signDouble":
                editText.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED| InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
        }
    }

    //确认提交信息
    public boolean isTrueValue(TaskEntity head) {
        // Never laid out, so there is nothing to check and head.itemList is left untouched.
        if (viewItemContent == null)
            return true;
        // A hidden block saves an empty itemList, which setItemList reads on a later load as no
        // saved groups.
        if (viewItemContent.getVisibility() == View.GONE) {
            head.itemList = "";
            return true;
        }
        for (int i = 0; i < dataEntitys.size(); i++) {
            DataEntity dataEntity = dataEntitys.get(i);
            for (int j = 0; j < dataEntity.viewList.size(); j++) {
                String text = dataEntity.viewList.get(j).editText.getText().toString().trim();
                boolean visible = dataEntity.entityList.get(j).visible;
                // Hidden rows with no default are saved empty, except guid, whose value is kept
                // even when hidden.
                if (!visible && dataEntity.entityList.get(j).defaultValue.equals("") && !dataEntity.entityList.get(j).fieldName.equals("guid")) {
                    text = "";
                }
                // notnull applies only to visible rows. For field types "1" and "2", text that
                // convertD reads as 0 also fails, for example "0", "0.0" or "abc". The first
                // failure returns false with a toast, after the textValue of earlier rows has
                // already been overwritten.
                if (dataEntity.entityList.get(j).compute.equals("notnull") && visible) {
                    if (text.equals("")) {
                        ((BaseActivity) activity).makeToast("请填必填项");
                        return false;
                    } else {
                        ReadXMLOpt readXMLOpt = new ReadXMLOpt(activity);
                        String type = readXMLOpt.getFieldType(dataEntity.entityList.get(j));
                        if ((type.equals("1") || type.equals("2")) && convertD(text) == 0 && visible) {
                            ((BaseActivity) activity).makeToast("请填必填项");
                            return false;
                        }
                    }
                }
                // Empty values of field type "2" or "1" are stored as "0".
                if (text.equals("")) {
                    if (readXMLOpt == null)
                        readXMLOpt = new ReadXMLOpt(activity);
                    String type = readXMLOpt.getFieldType(dataEntitys.get(i).entityList.get(j));
                    if (type.equals("2") || type.equals("1")) {
                        text = "0";
                    }
                }
                // Picker rows show names but store ids, the reverse of the mapping in setItemList.
                if (!dataEntitys.get(i).entityList.get(j).arrayName.equals("")) {
                    if (readXMLOpt == null)
                        readXMLOpt = new ReadXMLOpt(activity);
                    text = readXMLOpt.getIdByName(dataEntitys.get(i).entityList.get(j).arrayName, text);
                }
                // textValue now holds the value to save, which getSaveJson reads.
                dataEntitys.get(i).entityList.get(j).textValue = text;
            }
        }
        head.itemList = getSaveJson();
        return true;
    }

    /**
     * Writes one JSON object per group, in dataEntitys order, with fieldName keys and textValue
     * strings. A repeated fieldName in one group keeps the last value, and on JSONException the
     * array built so far is returned.
     */
    private String getSaveJson() {
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < dataEntitys.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                for (FieldEntity entity : dataEntitys.get(i).entityList) {
                    jsonObject.put(entity.fieldName, entity.textValue);
                }
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray.toString();
    }

    /**
     * Returns 0 for empty or unparsable text, so callers cannot tell "0" from bad input. For
     * example, "2.5" gives 2.5 and "x" gives 0.
     */
    public double convertD(String string) {
        if (!string.equals(""))
            try {
                return Double.parseDouble(string);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        return 0;
    }

    /**
     * Evaluates each field's visibleForValue rule against the values of its own group only, then
     * sets both the row view and the field's visible flag.
     */
    private void initVisible() {
        for (int i = 0; i < dataEntitys.size(); i++) {
            Map<String, String> valueMap = new HashMap<>();
            for (int j = 0; j < dataEntitys.get(i).viewList.size(); j++) {
                // Only fields with a controlForValue go into valueMap. A rule that names any other
                // field does not match in isHasValue.
                if (dataEntitys.get(i).entityList.get(j).controlForValue.equals("")) {
                    continue;
                }
                String value = "";
                // Boolean controllers contribute their radioButtonValue as text, so 1 becomes "1".
                // Other fields use the trimmed edit text.
                if (dataEntitys.get(i).entityList.get(j).type.equals("Boolean")) {
                    value += dataEntitys.get(i).entityList.get(j).radioButtonValue;
                } else {
                    value = dataEntitys.get(i).viewList.get(j).editText.getText().toString().trim();
                }
                valueMap.put(dataEntitys.get(i).entityList.get(j).fieldName, value);
            }
            for (int k = 0; k < dataEntitys.get(i).entityList.size(); k++) {
                FieldEntity entity = dataEntitys.get(i).entityList.get(k);
                if (entity.visibleForValue.equals("")) {
                    continue;
                }
                boolean visible = false;
                // A rule is a set of conditions joined by "+", all of which must hold. Each is
                // field!=value or field=value, and value may list alternatives separated by "、".
                // For example, "A=x、y+B!=z" with A "y" and B "w": the first condition is true, and
                // isHasValue(B, z) is false, so the != holds and the row shows.
                String[] s = entity.visibleForValue.split("\\+");
                for (String s1 : s) {
                    // The "!=" test must come first: such a condition also contains "=", and
                    // splitting it on "=" would give a field name ending in "!".
                    if (s1.contains("!=")) {
                        String[] s2 = s1.split("!=");
                        // A condition without exactly two parts is skipped. If every condition is
                        // skipped, the row stays hidden because visible starts false.
                        if (s2.length == 2) {
                            visible = !isHasValue(s2[0], s2[1], valueMap);
                            if (!visible)
                                break;
                        }
                    } else {
                        String[] s2 = s1.split("=");
                        if (s2.length == 2) {
                            visible = isHasValue(s2[0], s2[1], valueMap);
                            if (!visible)
                                break;
                        }
                    }
                }
                // Rows with a rule are set here every time, replacing any earlier visible flag,
                // including changes made by radioCheckChangeListener.
                dataEntitys.get(i).viewList.get(k).tabItem.setVisibility(visible ? View.VISIBLE : View.GONE);
                dataEntitys.get(i).entityList.get(k).visible = visible;
            }
        }
    }

    private boolean isHasValue(String fieldName, String value, Map<String, String> valueMap) {
        boolean visible;
        // A field missing from the map never matches, so an "=" condition on it hides the row and
        // a "!=" condition shows it.
        if (!valueMap.containsKey(fieldName))
            return false;
        // With alternatives, the result is true as soon as any one equals the field's value.
        if (value.contains("、")) {
            String[] s3 = value.split("、");
            visible = false;
            for (String s4 : s3) {
                visible = valueMap.get(fieldName).equals(s4);
                if (visible)
                    break;
            }
        } else {
            String valuet = valueMap.get(fieldName);
            visible = (valueMap.get(fieldName).equals(value));
        }
        return visible;
    }

    /**
     * Same pass as isTrueValue, but the required check uses cannull, with no zero check and no "0"
     * filling. After saving, each group is read as a RiceBlastCrop through Gson, and its ten
     * counts getZero through getNine must sum above 0.
     */
    public boolean isTrueValueTwo(TaskEntity head) throws JSONException {
        if (viewItemContent == null)
            return true;
        if (viewItemContent.getVisibility() == View.GONE) {
            head.itemList = "";
            return true;
        }
        for (int i = 0; i < dataEntitys.size(); i++) {
            DataEntity dataEntity = dataEntitys.get(i);
            for (int j = 0; j < dataEntity.viewList.size(); j++) {
                String text = dataEntity.viewList.get(j).editText.getText().toString().trim();
                boolean visible = dataEntity.entityList.get(j).visible;
                if (!visible && dataEntity.entityList.get(j).defaultValue.equals("") && !dataEntity.entityList.get(j).fieldName.equals("guid")) {
                    text = "";
                }
                if (dataEntity.entityList.get(j).compute.equals("cannull") && visible) {
                    if (text.equals("")) {
                        ((BaseActivity) activity).makeToast("请填必填项");
                        return false;
                    }
                }
                if (text.equals("")) {
                    // This only creates the helper; no value is filled in here.
                    if (readXMLOpt == null)
                        readXMLOpt = new ReadXMLOpt(activity);
                }
                if (!dataEntitys.get(i).entityList.get(j).arrayName.equals("")) {
                    if (readXMLOpt == null)
                        readXMLOpt = new ReadXMLOpt(activity);
                    text = readXMLOpt.getIdByName(dataEntitys.get(i).entityList.get(j).arrayName, text);
                }
                dataEntitys.get(i).entityList.get(j).textValue = text;
            }
        }
        // itemList is written before the count check, so head keeps the new JSON even when false
        // is returned.
        head.itemList = getSaveJson();
        try {
            JSONArray jsonArray = new JSONArray(head.itemList);
            Gson gson = new Gson();
            int sum = 0;
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject jsonObject = jsonArray.getJSONObject(j);
                String s = jsonObject.toString();
                RiceBlastCrop crop = gson.fromJson(s, RiceBlastCrop.class);
                // For example, counts 0, 2, 0, …, 0 sum to 2 and pass. All zeros fail with a toast
                // naming the group's hole id.
                sum = crop.getZero() + crop.getOne() + crop.getTwo() + crop.getThree() + crop.getFour() + crop.getFive() + crop.getSix() + crop.getSeven() + crop.getEight() + crop.getNine();
                if (sum <= 0) {
                    ((BaseActivity) activity).makeToast("穴数" + crop.getHoleId() + "总病数必须大于0");
                    return false;
                }

            }

            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            // A failure to re-parse the saved JSON also returns false.
            return false;
        }
    }

    //设置输入模式
    private void setEditTextInputType(int para) {
        switch (dataEntitys.get(0).entityList.get(para).type) {
            case "Int32":
                dataEntitys.get(0).viewList.get(para).editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "Double":
                dataEntitys.get(0).viewList.get(para).editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case "signInt32":
                dataEntitys.get(0).viewList.get(para).editText.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED);
                break;
            case "signDouble":
                dataEntitys.get(0).viewList.get(para).editText.setInputType(InputType.TYPE_CLASS_NUMBER |InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case "Boolean":
                dataEntitys.get(0).viewList.get(para).radioGroup.check(0);
                dataEntitys.get(0).viewList.get(para).radioYes.setChecked(dataEntitys.get(0).entityList.get(para).radioButtonValue == 1);
                dataEntitys.get(0).viewList.get(para).radioNo.setChecked(dataEntitys.get(0).entityList.get(para).radioButtonValue == 1);
                dataEntitys.get(0).viewList.get(para).radioGroup.setVisibility(View.VISIBLE);
                dataEntitys.get(0).viewList.get(para).editText.setVisibility(View.GONE);
                break;
        }
    }
}
