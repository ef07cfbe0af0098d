/*
 * Builds a form section of repeatable rows, where the task's fields flagged as group serve as a
 * template and each row holds its own clones of them. addItemViewContent must run before
 * setVisible, because setVisible uses the container it creates. The first setVisible call captures
 * the template. Showing the section with no rows restores rows from the task's itemList JSON, or
 * adds one numbered blank row. An icon on each row's first field appends a row or, after
 * confirmation, removes the last one. isTrueValue checks the typed text, copies it into the clones
 * and saves every row as a JSON array in itemList.
 */
package com.android.farming.monitor.report;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.xml.FieldEntity;
import com.android.farming.xml.ReadXMLOpt;
import com.android.farming.xml.TaskEntity;
import com.android.farming.xml.ViewEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * dataEntitys, lineViews and the container's child views are kept in the same row order, which
 * lets removal work on the last entry of each.
 */
public class EggBlockNumberView {

    Activity  activity;
    /**
     * Created lazily in isTrueValue when an empty field needs its type looked up.
     */
    ReadXMLOpt readXMLOpt;
    LinearLayout viewItemContent;
    private TaskEntity taskEntity;
    /**
     * Template fields, filled once from the first task passed to setVisible; every row is built
     * from clones of these.
     */
    List<FieldEntity> baseEntitys = new ArrayList<>();
    public EggBlockNumberView(Activity baseActivity) {
        activity = baseActivity;
    }

    /**
     * The null check makes repeat calls harmless, so the container is added to the layout only
     * once.
     */
    public void addItemViewContent(LinearLayout layout) {
        if (viewItemContent == null) {
            viewItemContent = (LinearLayout) View.inflate(activity, R.layout.view_content_tab, null);
            layout.addView(viewItemContent);
        }
    }

    public void setVisible(boolean isShow, TaskEntity taskEntity) {
        // For this table the call returns before anything else, leaving visibility, template and
        // rows untouched.
        if (taskEntity.SqTabName.equals("TB_LightLarvaNumIvg")) {return;}

        viewItemContent.setVisibility(isShow ? View.VISIBLE : View.GONE);

        // Only the first task passed in supplies the template; later calls with a different task
        // keep the old template.
        if (this.taskEntity == null) {
            this.taskEntity = taskEntity;
            for (FieldEntity fieldEntity : this.taskEntity.listEntity) {
                if (fieldEntity.group) {
                    baseEntitys.add(fieldEntity);
                }
            }
        }
        if (!isShow) return;
        // Rows are built only while none exist, so hiding and showing again keeps the existing
        // rows and their views.
        if (dataEntitys.size() == 0) {
            setItemList();
            if (dataEntitys.size() == 0) {
                addBaseEntity();
            }
            addView(0);
        }
    }
    List<DataEntity> dataEntitys = new ArrayList<>();

    /**
     * Appends a row of template clones; EggNo or GrinNo gets the 1-based row number, e.g. with two
     * rows present the new row's EggNo is "3". If cloning throws, the partly filled row is still
     * added.
     */
    private void addBaseEntity() {
        DataEntity dataEntity = new DataEntity();
        try {
            for (FieldEntity baseEntity : baseEntitys) {
                FieldEntity cloneEntity = (FieldEntity) baseEntity.clone();
                if (cloneEntity.fieldName.equals("EggNo") || cloneEntity.fieldName.equals("GrinNo")) {
                    cloneEntity.textValue = String.valueOf(dataEntitys.size() + 1);
                }
                dataEntity.entityList.add(cloneEntity);
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        dataEntitys.add(dataEntity);
    }

    /**
     * Each object in the itemList array becomes one row; a field whose name is absent from the
     * object keeps the template's textValue. Any parse or clone error ends the loop, keeping the
     * rows added before it.
     */
    private void setItemList() {
        try {
            if (taskEntity.itemList == null || taskEntity.itemList.equals("")) return;
            JSONArray array = new JSONArray(taskEntity.itemList);
            for (int j = 0; j < array.length(); j++) {
                JSONObject jsonObject = array.getJSONObject(j);
                DataEntity dataEntity = new DataEntity();
                for (FieldEntity baseEntity : baseEntitys) {
                    FieldEntity cloneEntity = (FieldEntity) baseEntity.clone();
                    dataEntity.entityList.add(cloneEntity);
                }
                for (int i = 0; i < dataEntity.entityList.size(); i++) {
                    String fieldName = dataEntity.entityList.get(i).fieldName;
                    if (jsonObject.has(fieldName)) {
                        dataEntity.entityList.get(i).textValue = jsonObject.getString(fieldName);
                    }
                }
                dataEntitys.add(dataEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * One separator view per row, in row order, so the last one can be removed with the last row.
     */
    List<View> lineViews = new ArrayList<>();

    /**
     * Renders rows from startIndex to the end; adding a row passes the new last index so existing
     * rows are not inflated twice.
     */
    private void addView(int startIndex) {
        for (int i = startIndex; i < dataEntitys.size(); i++) {
            int position = 0;
            for (FieldEntity entity : dataEntitys.get(i).entityList) {
                position++;
                View taskItem = View.inflate(activity, R.layout.view_item_tab2, null);
                final ImageView imageView = (ImageView) taskItem.findViewById(R.id.icon_add);
                // The row index is the tag the click listener reads: 0 adds, anything else
                // removes.
                imageView.setTag(i);
                imageView.setOnClickListener(listener);
                final TextView textView = (TextView) taskItem.findViewById(R.id.textview);
                final EditText editText = (EditText) taskItem.findViewById(R.id.edittext);
                textView.setText(entity.name);
                // Both notnull and cannull fields get the star, though only notnull is enforced in
                // isTrueValue.
                if (entity.compute.equals("notnull") || entity.compute.equals("cannull")) {
                    Drawable drawable = activity.getResources().getDrawable(R.mipmap.star);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(drawable, null, null, null);
                }
                // position is 1 only for the first field, so each row gets exactly one separator
                // above it.
                if (position == 1) {
                    View viewline = View.inflate(activity, R.layout.view_item_line, null);
                    lineViews.add(viewline);
                    viewItemContent.addView(viewline);
                }
                editText.setText(entity.textValue);
                // A field with a pick list is made read-only and shows a dropdown icon; tapping it
                // hands the field and box to showArray on either of the two known activities.
                if (!"".equals(entity.arrayName)) { // 这里判断是否是数组类型
                    entity.editenable = false;
                    Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_down_select);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
                    editText.setCompoundDrawables(null, null, drawable, null);
                    editText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (activity instanceof TaskTableCollectActivity) {
                                ((TaskTableCollectActivity) activity).showArray(entity, editText);
                            }
                            if (activity instanceof TaskTableUpdateActivity) {
                                ((TaskTableUpdateActivity) activity).showArray(entity, editText);
                            }
                        }
                    });
                }
                // Applied after the pick-list branch, so a cleared editenable takes effect here.
                editText.setCursorVisible(entity.editenable);
                editText.setFocusable(entity.editenable);
                editText.setFocusableInTouchMode(entity.editenable);
                viewItemContent.addView(taskItem);

                setEditTextInputType(entity, editText);
                ViewEntity viewEntity = new ViewEntity();
                viewEntity.editText = editText;
                viewEntity.textView = textView;
                viewEntity.tabItem = taskItem;
                viewEntity.imageView = imageView;
                // viewList is filled in entityList order, which isTrueValue relies on when pairing
                // index j in both lists.
                dataEntitys.get(i).viewList.add(viewEntity);
            }
        }
        setImageStaue();
    }

    /**
     * The tapped row does not matter for removal: the last row is removed. setImageStaue shows the
     * remove icon only on the last row, so the two agree.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            if (position == 0) {
                addBaseEntity();
                // The new row is now last, so only it is rendered.
                addView(dataEntitys.size() - 1);
            } else {
                ((BaseActivity) activity).showAlertDialog("确定移除?", "移除", R.color.base_color, new PositiveButtonClick() {
                    @Override
                    public void onClick() {
                        DataEntity dataEntity = dataEntitys.get(dataEntitys.size() - 1);
                        for (int i = 0; i < dataEntity.viewList.size(); i++) {
                            viewItemContent.removeView(dataEntity.viewList.get(i).tabItem);
                        }
                        // Drops the separator that belonged to the removed last row.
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
     * Only each row's first field shows an icon: row 0 shows add, the last row shows remove, all
     * others are invisible. With a single row the i == 0 branch wins, so only add appears.
     */
    private void setImageStaue() {
        for (int i = 0; i < dataEntitys.size(); i++) {
            for (int j = 0; j < dataEntitys.get(i).viewList.size(); j++) {
                if (i == 0 && j == 0) {
                    dataEntitys.get(i).viewList.get(j).imageView.setVisibility(View.VISIBLE);
                    dataEntitys.get(i).viewList.get(j).imageView.setImageResource(R.mipmap.icon_add_black);
                    dataEntitys.get(i).viewList.get(j).imageView.setVisibility(View.VISIBLE);
                } else if (i == dataEntitys.size() - 1 && j == 0) {
                    dataEntitys.get(i).viewList.get(j).imageView.setImageResource(R.mipmap.icon_reduce);
                    dataEntitys.get(i).viewList.get(j).imageView.setVisibility(View.VISIBLE);
                } else {
                    dataEntitys.get(i).viewList.get(j).imageView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Chooses the keyboard from the field type; unlisted types, and Int32 fields with a pick list,
     * keep the layout's default input type.
     */
    private void setEditTextInputType(FieldEntity entity, EditText et) {
        switch (entity.type) { // 这里判断是否是数字类型输入
            case "signInt32":
                et.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
                break;
            case "signDouble":
                et.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                break;
            case "Int32":// 这里还要判断是否是不可编辑的
                if (entity.arrayName.equals("")) {
                    et.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                break;
            case "Double":
                et.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                break;
        }
    }

    /**
     * Returns true without touching itemList if the section was never added; if it is hidden,
     * itemList is cleared so no rows are saved.
     */
    public boolean isTrueValue(TaskEntity taskEntity) {
        if (viewItemContent == null)// 没加入布局
            return true;
        if (viewItemContent.getVisibility() == View.GONE) {
            taskEntity.itemList = "";
            return true;
        }
        for (int i = 0; i < dataEntitys.size(); i++) {
            DataEntity dataEntity = dataEntitys.get(i);
            for (int j = 0; j < dataEntity.viewList.size(); j++) {
                String com = dataEntity.viewList.get(j).editText.getText().toString().trim();
                // A notnull field fails when empty, and also when its type is "1" or "2" and
                // convertD gives 0, e.g. "0" or "abc".
                if (dataEntity.entityList.get(j).compute.equals("notnull")) {
                    if (com.equals("")) {
                        ((BaseActivity) activity).makeToast("请填必填项");
                        return false;
                    } else {
                        ReadXMLOpt readXMLOpt = new ReadXMLOpt(activity);
                        String type = readXMLOpt.getFieldType(dataEntity.entityList.get(j));
                        if (type.equals("1") || type.equals("2")) {
                            // convertD returns 0 for text it cannot parse, so non-numeric input is
                            // rejected here too.
                            if (convertD(com) == 0) {
                                ((BaseActivity) activity).makeToast("请填必填项");
                                return false;
                            }
                        }
                    }
                }
                // An empty field of type "1" or "2" is saved as "0", not as empty text.
                if (com.equals("")) {
                    if (readXMLOpt == null) readXMLOpt = new ReadXMLOpt(activity);
                    String type = readXMLOpt.getFieldType(dataEntitys.get(i).entityList.get(j));
                    if (type.equals("2") || type.equals("1")) {
                        com = "0";
                    }
                }
                // textValue is updated row by row, so if a later field fails, earlier clones
                // already hold the new text.
                dataEntitys.get(i).entityList.get(j).textValue = com;
            }
        }
        // Runs only after every field has passed, so itemList is written only when all rows are
        // valid.
        taskEntity.itemList = getSaveJson();
        return true;
    }


    /**
     * Each row becomes one object keyed by fieldName, e.g. two rows give
     * [{"EggNo":"1",…},{"EggNo":"2",…}]; on a JSON error the array built so far is returned.
     */
    private String getSaveJson() {
        JSONArray array = new JSONArray();
        try {
            for (int i = 0; i < dataEntitys.size(); i++) {
                JSONObject object = new JSONObject();
                for (FieldEntity fieldEntity : dataEntitys.get(i).entityList) {
                    object.put(fieldEntity.fieldName, fieldEntity.textValue);
                }
                array.put(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array.toString();
    }


    /**
     * Pairs one row's cloned fields with their views at matching indexes.
     */
    class DataEntity {
        public List<ViewEntity> viewList = new ArrayList<>();
        public List<FieldEntity> entityList = new ArrayList<>();
    }


    /**
     * Returns 0.0 for empty or unparseable text, so the caller cannot tell "abc" from "0".
     */
    public double convertD(String a) {
        if (!a.equals(""))
            try {
                return Double.parseDouble(a);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        return 0.0;
    }


}
