/*
 * Builds and manages a repeatable group of form rows inside a report screen, where each group
 * holds its own copies of the task's group fields, one of which is the pest name. Groups come from
 * the JSON stored in the task's itemList or from a name picked in a dictionary dialog. Each group
 * is drawn as a separator line followed by one row per field, and all its rows share a random guid
 * that the remove icon uses. The groups in dataEntitys, the separators in lineViews and the rows
 * in viewItemContent are matched by group index. Before saving, isTrueValue copies the edited text
 * back into the fields, requires a non-zero pest count in each group and writes all groups back to
 * itemList as JSON.
 */
package com.android.farming.monitor.report;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.adapter.SelectDialogAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.util.ReportDictionaryUtil;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.xml.FieldEntity;
import com.android.farming.xml.ReadXMLOpt;
import com.android.farming.xml.TaskEntity;
import com.android.farming.xml.ViewEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LightNumView {

    Activity activity;
    /**
     * Template fields taken from the task where group is true; each group gets clones of these,
     * never the templates themselves.
     */
    List<FieldEntity> baseEntitys = new ArrayList<>();
    /**
     * One entry per group on screen, in screen order; the index of a group here is the index of
     * its separator in lineViews.
     */
    List<DataEntity> dataEntitys = new ArrayList<>();
    /**
     * Separator views, one inserted above the first row of each group, in group order.
     */
    List<View> lineViews = new ArrayList<>();
    /**
     * Container that holds every row; once it is non-null, addItemViewContent returns early, so
     * the content is built only once.
     */
    LinearLayout viewItemContent;
    private TaskEntity taskEntity;
    /**
     * Filled on the first add from the PestName template; stays empty if there is none.
     */
    String arrayName = "";//名称字典名
    ReportDictionaryUtil reportDictionaryUtil;//名称字典工具
    ReadXMLOpt readXMLOpt;//字段类型读取工具
    /**
     * Kept so that a second select dialog is not opened while one is still showing.
     */
    private Dialog myDialog;

    /**
     * Field name that marks the pest name field inside each group.
     */
    final String PestName = "PestName";

    public LightNumView(Activity mActivity) {
        this.activity = mActivity;
    }

    /**
     * 获取内容view，并显示界面
     *
     * @param view
     * @param task
     */
    public void addItemViewContent(LinearLayout view, TaskEntity task) {
        // Repeated calls do nothing once the content exists, so groups are never drawn twice.
        if (viewItemContent != null) {
            return;
        }
        viewItemContent = (LinearLayout) View.inflate(activity, R.layout.view_content_tab, null);//java直接获取布局添加到界面内
        view.addView(viewItemContent);
        // The add button view is added first, so every group row appended later appears below it.
        View addView = View.inflate(activity, R.layout.view_add_pest, null);//添加view
        addView.findViewById(R.id.add_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addGroupData();
            }
        });
        viewItemContent.addView(addView);
        // The task must be stored before initData, which reads its listEntity and itemList.
        this.taskEntity = task;
        initData();
    }

    /**
     * 添加新组
     */
    private void addGroupData() {
        // The dictionary name is looked up only while it is still empty.
        if (arrayName.equals("")) {
            arrayName = getArrayName();
        }
        if (reportDictionaryUtil == null) {
            reportDictionaryUtil = new ReportDictionaryUtil(activity);
        }
        ArrayList<ViewEntity> list = new ArrayList<>();
        reportDictionaryUtil.setData(taskEntity, list);
        // When the dictionary is ready, the names are read from the local system database and
        // offered in the select dialog; the chosen name becomes a new group.
        reportDictionaryUtil.setResultBack(new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                SystemDataBaseUtil dataBaseUtils = new SystemDataBaseUtil();
                String[] dictionarys = dataBaseUtils.getDictionarys(arrayName);
                dataBaseUtils.close();
                showSelectDialog(dictionarys, new ResultBack() {
                    @Override
                    public void onResultBack(Object object) {
                        //添加完成，增加一行数据开始操作
                        addBaseEntity(object.toString());
                        // Only the new group is drawn: it is the last entry, so addView starts at
                        // size - 1 and earlier groups keep their views.
                        addView(dataEntitys.size() - 1);
                    }
                });
            }
        });
        // Starts the dictionary fetch; the callback set above runs after it.
        reportDictionaryUtil.getDictionary(arrayName);
    }

    /**
     * 添加默认数据
     */
    public void initData() {
        for (FieldEntity entity : taskEntity.listEntity) {
            if (entity.group) {
                baseEntitys.add(entity);
            }
        }
        // Saved groups are loaded only when no group exists yet, and addView(0) then draws all of
        // them. If itemList is empty, no group is added and addView only refreshes the icons.
        if (dataEntitys.size() == 0) {
            setItemList();
            addView(0);//添加默认数据
        }
    }

    /**
     * 不是初始化方式添加行
     *
     * @param pestName
     */
    private void addBaseEntity(String pestName) {
        // Each template is cloned so that edits to one group never change the templates or other
        // groups. If a clone fails, the group is still added with the fields cloned so far.
        DataEntity entity = new DataEntity();
        try {
            for (FieldEntity base : baseEntitys) {
                FieldEntity clone = (FieldEntity) base.clone();//利用 克隆设置字段初始属性，再对其进行修改，而不影响原对象
                if (clone.fieldName.equals(PestName)) {
                    clone.textValue = pestName;
                }
                entity.entityList.add(clone);
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        dataEntitys.add(entity);
    }

    /**
     * Returns the dictionary name of the first PestName template, or an empty string if there is
     * none.
     */
    private String getArrayName() {
        for (FieldEntity field : baseEntitys) {
            if (field.fieldName.equals(PestName)) {
                return field.arrayName;
            }
        }
        return "";
    }

    /**
     * 获取上报内容，设置字段值
     */
    private void setItemList() {
        // itemList is a JSON array with one object per group, keyed by field name. For example,
        // [{"PestName":"A","sumNum":"3"}] gives one group whose PestName and sumNum clones take
        // those values, while other fields keep their template values. Any exception stops the
        // loading but keeps the groups parsed so far.
        try {
            if (taskEntity.itemList == null || taskEntity.itemList.equals("")) {
                return;
            }
            JSONArray jsonArray = new JSONArray(taskEntity.itemList);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                DataEntity entity = new DataEntity();
                for (FieldEntity base : baseEntitys) {
                    FieldEntity clone = (FieldEntity) base.clone();
                    entity.entityList.add(clone);
                }
                // A field whose name is missing from the object keeps the template's value.
                for (int j = 0; j < entity.entityList.size(); j++) {
                    String fieldName = entity.entityList.get(j).fieldName;
                    if (object.has(fieldName)) {
                        entity.entityList.get(j).textValue = object.getString(fieldName);
                    }
                }
                //添加到 数据集合
                dataEntitys.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加组数据
     *
     * @param startIndex
     */
    private void addView(int startIndex) {
        // For each group from startIndex on, one row is inflated per field, filled with its label
        // and value, given input rules and appended to viewItemContent. The row is recorded in the
        // group's viewList, so viewList and entityList share indexes.
        for (int i = startIndex; i < dataEntitys.size(); i++) {
            DataEntity dataEntity = dataEntitys.get(i);
            // A new guid is set each time a group is drawn; the remove icons below are tagged with
            // this value.
            dataEntitys.get(i).guid = UUID.randomUUID().toString();//设置每组数据唯一id，便于删除
            int j = 0;
            for (final FieldEntity entity : dataEntity.entityList) {
                // Visibility depends on the group's own pest name, see getVisible.
                boolean visible = getVisible(dataEntity, entity);
                j++;
                final View itemView = View.inflate(activity, R.layout.view_item_tab2, null);//添加默认
                ImageView img = (ImageView) itemView.findViewById(R.id.icon_add);
                img.setTag(dataEntitys.get(i).guid);//设置删除id，做为下次删除的依据
                img.setOnClickListener(listener);
                TextView textView = (TextView) itemView.findViewById(R.id.textview);
                final EditText editView = (EditText) itemView.findViewById(R.id.edittext);
                textView.setText(entity.name);
                // Fields whose compute is notnull or cannull get a star before their label.
                if (entity.compute.equals("notnull") || entity.compute.equals("cannull")) {
                    Drawable drawable = activity.getResources().getDrawable(R.mipmap.star);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                            drawable.getMinimumHeight());
                    textView.setCompoundDrawables(drawable, null, null, null);
                }
                // j is 1 only for the first field, so exactly one separator is inserted above each
                // group's first row.
                if (j == 1) {
                    View view = View.inflate(activity, R.layout.view_item_line, null);
                    lineViews.add(view);
                    viewItemContent.addView(view);
                }
                editView.setText(entity.textValue);
                // A field backed by a dictionary cannot be typed into. A field other than PestName
                // opens the dictionary on tap through TaskTableCollectActivity.showArray when the
                // host is that activity. The PestName field gets no tap handler, so its value
                // stays as chosen when the group was created.
                if (!"".equals(entity.arrayName)) {
                    //存在数据字典
                    entity.editenable = false;
                    if (!entity.fieldName.equals(PestName)) {
                        //不是是虫名称的添加click
                        Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_down_select);
                        // The drop-down icon is drawn at half its minimum size.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2,
                                drawable.getMinimumHeight() / 2);
                        //设置图片到EditText的右边
                        editView.setCompoundDrawables(null, null, drawable, null);
                        editView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //显示数据字典使用collectActivity中的方法
                                if (activity instanceof TaskTableCollectActivity) {
                                    ((TaskTableCollectActivity) activity).showArray(entity, editView);
                                    return;
                                }
                            }
                        });
                    }
                }
                // editenable drives cursor and focus; when it is false, the keyboard cannot edit
                // the field.
                editView.setCursorVisible(entity.editenable);
                editView.setFocusable(entity.editenable);
                editView.setFocusableInTouchMode(entity.editenable);
                // Hidden rows still get a ViewEntity, which keeps viewList indexes aligned with
                // entityList.
                itemView.setVisibility(visible ? View.VISIBLE : View.GONE);//隐藏可视属性是否可见
                viewItemContent.addView(itemView);
                // Numeric fields get a numeric keyboard, see setEditTextInputType.
                setEditTextInputType(entity, editView);//根据类型设置输入数字不可输入字符
                ViewEntity viewEntity = new ViewEntity();
                viewEntity.editText = editView;
                viewEntity.textView = textView;
                viewEntity.tabItem = itemView;
                viewEntity.imageView = img;
                dataEntitys.get(i).viewList.add(viewEntity);
            }
        }
        // Icons are refreshed for all groups, not only for the new ones.
        setImageStaue();
    }

    /**
     * 这一层决定，第一个虫名称显示，否则隐藏
     */
    private void setImageStaue() {
        // Only the first row of each group shows the remove icon. The other rows use INVISIBLE
        // rather than GONE, so they keep the icon's space and stay aligned.
        for (int i = 0; i < dataEntitys.size(); i++) {
            for (int j = 0; j < dataEntitys.get(i).viewList.size(); j++) {
                if (j == 0) {
                    dataEntitys.get(i).viewList.get(j).imageView.setImageResource(R.mipmap.icon_reduce);
                    dataEntitys.get(i).viewList.get(j).imageView.setVisibility(View.VISIBLE);
                } else {
                    dataEntitys.get(i).viewList.get(j).imageView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * 设置输入框格式
     *
     * @param field
     * @param editText
     */
    private void setEditTextInputType(FieldEntity field, EditText editText) {
        // Maps the field type to a keyboard. Int32 gets the number keyboard only when it has no
        // dictionary, signDouble accepts values such as -1.5, and any other type keeps the default
        // input.
        switch (field.type) {
            case "Int32":
                if (field.arrayName.equals("")) {
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                break;
            case "Double":
                editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                break;
            case "signDouble":
                editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL
                        | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
                break;
            case "signInt32":
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                break;
            default:
                break;
        }
    }

    /**
     * After the user confirms, the group is found by the guid stored in the icon's tag. Its rows,
     * its separator at the same index and its data are removed, then the icons are refreshed. If
     * no group has that guid, nothing is removed.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            //弹出提示框点击数据
            ((BaseActivity) activity).showAlertDialog("确定移除?", "移除", R.color.base_color, new PositiveButtonClick() {
                @Override
                public void onClick() {
                    String status = v.getTag().toString();
                    int seletTag = -1;
                    for (int i = 0; i < dataEntitys.size(); i++) {
                        if (status.equals(dataEntitys.get(i).guid)) {
                            seletTag = i;
                            break;
                        }
                    }
                    if (seletTag == -1 || seletTag > dataEntitys.size()) {
                        return;
                    }
                    DataEntity entity = dataEntitys.get(seletTag);
                    for (int j = 0; j < entity.viewList.size(); j++) {
                        viewItemContent.removeView(entity.viewList.get(j).tabItem);
                    }
                    if (lineViews.size() > 0) {
                        //移除显示线条
                        viewItemContent.removeView(lineViews.get(seletTag));
                        lineViews.remove(seletTag);
                    }
                    dataEntitys.remove(seletTag);
                    setImageStaue();
                }
            });
        }
    };

    /**
     * 设置信息获取
     *
     * @param taskEntity
     * @return
     */
    public boolean isTrueValue(TaskEntity taskEntity) {
        // Skips every check, returning true, when the content was never built or the table is not
        // TB_LightLarvaNumIvg. A hidden container clears itemList. Otherwise each trimmed text is
        // written into its field, and an empty value becomes "0" when ReadXMLOpt gives field type
        // "1" or "2". MalePestNum, FemalePestNum and sumNum are summed per group. Example: male
        // "2" plus an empty type-"1" female field gives 2, so the group passes. The first group
        // that sums to 0 shows a toast and returns false.
        if (viewItemContent == null) {
            return true;
        }
        if (!taskEntity.SqTabName.equals("TB_LightLarvaNumIvg")) {
            return true;
        }
        if (viewItemContent.getVisibility() == View.GONE) {
            //不可见功能
            taskEntity.itemList = "";
            return true;
        }
        for (int i = 0; i < dataEntitys.size(); i++) {
            DataEntity dataEntity = dataEntitys.get(i);
            double pestNum = 0;
            for (int j = 0; j < dataEntity.viewList.size(); j++) {
                // The same index j reads the row in viewList and the field in entityList.
                String editValue = dataEntity.viewList.get(j).editText.getText().toString().trim();
                if (editValue.equals("")) {
                    // Created on first use and then reused.
                    if (readXMLOpt == null) {
                        readXMLOpt = new ReadXMLOpt(activity);
                    }
                    String fieldType = readXMLOpt.getFieldType(dataEntitys.get(i).entityList.get(j));
                    if (fieldType.equals("2")) {
                        editValue = "0";
                    } else if (fieldType.equals("1")) {
                        editValue = "0";
                    }
                }
                FieldEntity fieldEntity = dataEntitys.get(i).entityList.get(j);
                dataEntitys.get(i).entityList.get(j).textValue = editValue;
                if (fieldEntity.fieldName.equals("MalePestNum") || fieldEntity.fieldName.equals("FemalePestNum") ||
                        fieldEntity.fieldName.equals("sumNum")) {
                    pestNum += ((BaseActivity) activity).convertD(editValue);
                }
            }
            if (pestNum == 0) {
                ((BaseActivity) activity).makeToast("请填写虫数");
                return false;
            }
        }
        // itemList is written only after every group has passed.
        taskEntity.itemList = getSaveJson();
        return true;
    }

    /**
     * Writes one object per group that maps each field name to its text, for example
     * [{"PestName":"A","MalePestNum":"2"}], the same shape setItemList reads. A JSONException ends
     * the loop and returns the groups written so far.
     */
    private String getSaveJson() {
        JSONArray array = new JSONArray();
        try {
            for (int j = 0; j < dataEntitys.size(); j++) {
                JSONObject object = new JSONObject();
                for (int i = 0; i < dataEntitys.get(j).entityList.size(); i++) {
                    FieldEntity field = dataEntitys.get(j).entityList.get(i);
                    object.put(field.fieldName, field.textValue);
                }
                array.put(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array.toString();
    }

    /**
     * double convertD
     *
     * @param input
     * @return
     */
    public double convertD(String input) {
        // An empty or unparsable input gives 0; for example "3.5" gives 3.5 and "abc" gives 0.
        double tryParse = 0;
        if (!input.equals("")) {
            try {
                tryParse = Double.parseDouble(input);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return tryParse;
    }

    public void showSelectDialog(final String[] array, final ResultBack resultBack) {
        // Does nothing while a dialog is already showing or when there are no names to show.
        if (myDialog != null && myDialog.isShowing()) {
            return;
        }
        if (array == null) {
            return;
        }
        final View dialogView = LayoutInflater.from(activity).inflate(R.layout.view_select_dialog, null);
        dialogView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(dialogView);
        // The dialog is stored before it is shown, so the close button and the list click can
        // dismiss it.
        this.myDialog = builder.create();
        this.myDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.myDialog.show();
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_title);
        tvTitle.setText("请选择");
        ListView listView = (ListView) dialogView.findViewById(R.id.list_view);
        SelectDialogAdapter adapter = new SelectDialogAdapter(activity, array, "");
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String strChoose = array[position];
                // A name already used as a pest name keeps the dialog open with a toast. Otherwise
                // the dialog closes and the name goes to resultBack.
                if (nameHasExist(strChoose)) {
                    ((BaseActivity) activity).makeToast("名称已存在");
                    return;
                }
                myDialog.dismiss();
                resultBack.onResultBack(strChoose);
            }
        });
    }

    /**
     * 确定名称是否存在
     *
     * @param chooseString
     * @return
     */
    private boolean nameHasExist(String chooseString) {
        // Compares against the current text of the rows whose field is PestName, not against the
        // stored textValue.
        for (int i = 0; i < dataEntitys.size(); i++) {
            DataEntity dataEntity = dataEntitys.get(i);
            for (int j = 0; j < dataEntity.viewList.size(); j++) {
                String indexString = dataEntity.viewList.get(j).editText.getText().toString().trim();
                if (indexString.equals(chooseString) && dataEntitys.get(i).entityList.get(j).fieldName.equals(PestName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取要显示的字段
     *
     * @return
     */
    private boolean getVisible(DataEntity entity, FieldEntity field) {
        // A field with an empty visibleForValue is always shown. Otherwise only the part after "="
        // is used, as a list of names separated by 、. The field is shown when the group's pest
        // name equals one of these names. Example: "PestName=A、B" with the pest name B is shown. A
        // value that does not split into exactly two parts hides the field.
        String pestName = "";
        for (FieldEntity entity1 : entity.entityList) {
            if (entity1.fieldName.equals(PestName)) {
                pestName = entity1.textValue;
                break;
            }
        }
        if (field.visibleForValue.equals("")) {
            return true;
        }
        String[] strings = field.visibleForValue.split("=");
        if (strings.length == 2) {
            String[] splits = strings[1].split("、");
            for (String splitString : splits) {
                if (pestName.equals(splitString)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * 数据类
     */
    class DataEntity {
        public String guid;
        public List<ViewEntity> viewList = new ArrayList<>();
        public List<FieldEntity> entityList = new ArrayList<>();
    }
}
