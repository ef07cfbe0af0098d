/*
 * Renders one submitted survey record as read-only rows: a name row when a name is present, net ID
 * and time rows, one row per task field, then one block per entry of a JSON list of grouped items.
 * addView builds the field rows, applies value-driven visibility through initVisible, then calls
 * addGroupItem, which parses taskEntity.itemTabList and calls addGroupData once per object. Group
 * fields are hidden in the main list and shown instead inside each block, which addGroupData
 * attaches to the shared viewItemContent container that addView created. Boolean fields show a
 * yes/no radio pair, and Double values are reformatted by covert.
 */
package com.android.farming.monitor.manage.examine;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.monitor.report.help.CheckDataHelper;
import com.android.farming.util.StrUtil;
import com.android.farming.xml.FieldEntity;
import com.android.farming.xml.TaskEntity;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

// 调查内容数据
public class AddTabDetailView {

    /**
     * Index of the first grouped field; -1 means the shared group container has not been created
     * yet. It is reset at the start of each addView call, so each call makes its own container.
     */
    int groupIndex = -1;
    /**
     * Container for all group blocks; addView creates it on the first group field and addGroupData
     * fills it.
     */
    LinearLayout viewItemContent;
    Activity activity;

    public AddTabDetailView(Activity activity) {
        this.activity = activity;
    }

    /**
     * Clears viewContnet and rebuilds it; returns at once and leaves the container untouched when
     * the record has no task entity.
     */
    public void addView(CheckPhoto.CheckPhotoInfo answerInfo, LinearLayout viewContnet) {
        if (answerInfo.taskEntity == null) return;
        // Holds only per-field rows, never base rows, so index i here matches
        // taskEntity.listEntity index i, which initVisible relies on.
        List<TabView> tabViewList = new ArrayList<>();
        viewContnet.removeAllViews();
        groupIndex = -1;
        // The name row is optional, but the net ID and upload time rows are added whatever their
        // values.
        if (!StrUtil.isNull(answerInfo.Name)) {
            addBaseData("姓名", answerInfo.Name, viewContnet);
        }

        addBaseData("网点编号", answerInfo.NetId, viewContnet);
        addBaseData("调查时间", answerInfo.uploadTime, viewContnet);

        for (int i = 0; i < answerInfo.taskEntity.listEntity.size(); i++) {
            final FieldEntity fieldEntity = answerInfo.taskEntity.listEntity.get(i);

            View viewItem = View.inflate(activity, R.layout.view_item_tabinfo, null);
            TextView tvTitle = viewItem.findViewById(R.id.textview);
            TextView tvValue = viewItem.findViewById(R.id.textvalue);

            RadioGroup radioGroup = viewItem.findViewById(R.id.radio_group);
            RadioButton rbYes = viewItem.findViewById(R.id.rb_yes);//有
            RadioButton rbNo = viewItem.findViewById(R.id.rb_no);//没有

            // The first group field places the shared container where that field would appear;
            // each group field's own row stays hidden because its values show per item in
            // addGroupData.
            if (fieldEntity.group) {
                if (groupIndex == -1) {
                    groupIndex = i;
                    viewItemContent = (LinearLayout) View.inflate(activity, R.layout.view_content_tab, null);
                    viewItemContent.setBackgroundResource(R.color.white);
                    viewContnet.addView(viewItemContent);
                }
                viewItem.setVisibility(View.GONE);
            }

            // Fields that are not visible, and the isHappen field, start hidden, though
            // initVisible can still show a non-group one whose visibleForValue rule matches.
            if (!fieldEntity.visible || fieldEntity.fieldName.equals("isHappen")) {
                viewItem.setVisibility(View.GONE);
            }

            // Yes is checked only when the text is exactly "1"; any other value, including empty,
            // checks no. textValue must be non-null here.
            if (fieldEntity.type.equals("Boolean")) {
                radioGroup.setVisibility(View.VISIBLE);
                tvValue.setVisibility(View.GONE);
                rbYes.setChecked(fieldEntity.textValue.equals("1") ? true : false);
                rbNo.setChecked(fieldEntity.textValue.equals("1") ? false : true);
            }

            // Titles store line breaks as a backslash followed by n; replace turns them into real
            // newlines.
            tvTitle.setText(fieldEntity.name.replace("\\n", "\n"));

            String strValue = fieldEntity.textValue;
            // Only Double fields are reformatted; other types show textValue as stored.
            if (fieldEntity.type.equals("Double")) {
                strValue = covert(strValue);
            }
            tvValue.setText(strValue);
            viewContnet.addView(viewItem);

            // Keeps the row and its value view so that visibility rules can read the shown text
            // and toggle the row.
            TabView tabView = new TabView();
            tabView.view = viewItem;
            tabView.textView = tvValue;
            tabViewList.add(tabView);
        }

        // Visibility runs only after every row exists, because a field's rule can depend on a
        // field later in the list; the group blocks are built last, into the container placed
        // earlier.
        initVisible(answerInfo.taskEntity, tabViewList);
        addGroupItem(answerInfo.taskEntity);
    }

    /**
     * Drops trailing zeros and keeps at most six decimals, e.g. "12.5000" gives "12.5" and
     * "3.14159265" gives "3.141593"; null or unparseable text, including empty, is returned
     * unchanged.
     */
    private String covert(String strValue) {

        try {
            DecimalFormat df = new DecimalFormat("0.######");
            strValue = df.format(new BigDecimal(strValue));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strValue;
    }

    /**
     * Adds a plain title and value row; these rows stay out of tabViewList, so visibility rules
     * never touch them.
     */
    private void addBaseData(String title, String value, LinearLayout viewContnet) {
        View viewItem = View.inflate(activity, R.layout.view_item_tabinfo, null);
        TextView tvTitle = viewItem.findViewById(R.id.textview);
        TextView tvValue = viewItem.findViewById(R.id.textvalue);
        tvTitle.setText(title);
        tvValue.setText(value);
        viewContnet.addView(viewItem);

        TabView tabView = new TabView();
        tabView.view = viewItem;
        tabView.textView = tvTitle;
    }

    // 初始可见性
    private void initVisible(TaskEntity taskEntity, List<TabView> tabViewList) {
        // First pass maps each controlling field (non-empty controlForValue) by fieldName to its
        // trimmed shown text; Boolean fields supply their hidden value view's text, which is the
        // raw textValue, and a repeated fieldName keeps the later value.
        Map<String, String> visibleMap = new HashMap<>();
        for (int i = 0; i < tabViewList.size(); i++) {
            if (!taskEntity.listEntity.get(i).controlForValue.equals("")) {
                String value = tabViewList.get(i).textView.getText().toString().trim();
                visibleMap.put(taskEntity.listEntity.get(i).fieldName, value);// 字段名: 字段值
            }
        }

        // Second pass checks each field's visibleForValue rule against that map; group fields are
        // skipped, so their main-list rows stay hidden.
        for (int i = 0; i < taskEntity.listEntity.size(); i++) {
            FieldEntity fieldEntity = taskEntity.listEntity.get(i);
            if (!fieldEntity.visibleForValue.equals("")) {
                boolean isVisible = CheckDataHelper.isVisibleValue(visibleMap, fieldEntity.visibleForValue);
                if (!fieldEntity.group) {
                    tabViewList.get(i).view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    /**
     * Same two passes as initVisible, but for one group block and updating only group fields,
     * since the non-group rows in a block are hidden copies that only supply controlling values.
     */
    private void initItemVisible(TaskEntity taskEntity, List<TabView> tabViewList) {
        Map<String, String> visibleMap = new HashMap<>();
        for (int i = 0; i < tabViewList.size(); i++) {
            if (!taskEntity.listEntity.get(i).controlForValue.equals("")) {
                String value = tabViewList.get(i).textView.getText().toString().trim();
                visibleMap.put(taskEntity.listEntity.get(i).fieldName, value);// 字段名: 字段值
            }
        }

        for (int i = 0; i < taskEntity.listEntity.size(); i++) {
            FieldEntity fieldEntity = taskEntity.listEntity.get(i);
            if (!fieldEntity.visibleForValue.equals("")) {
                if (fieldEntity.group) {
                    boolean isVisible = CheckDataHelper.isVisibleValue(visibleMap, fieldEntity.visibleForValue);

                    tabViewList.get(i).view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                }
            }
        }

    }

    /**
     * Turns each object of the itemTabList JSON array into a key-to-string map and builds one
     * block per object, in array order. Any exception, from parsing or from building a block, is
     * printed and ends the loop, and blocks already added remain.
     */
    private void addGroupItem(TaskEntity taskEntity) {

        try {

            JSONArray jsonArray = new JSONArray(taskEntity.itemTabList);
            for (int i = 0; i < jsonArray.length(); i++) {

                Map<String, String> dataMap = new HashMap<>();

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = jsonObject.getString(key);
                    dataMap.put(key, value);
                }

                addGroupData(taskEntity, dataMap);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one block from a fresh TaskEntity in taskEntity1's field order: non-group fields go
     * in as the same objects, and group fields go in as clones whose textValue comes from dataMap
     * when the key is present, otherwise from the template.
     */
    private void addGroupData(TaskEntity taskEntity1, Map<String, String> dataMap) {

        TaskEntity taskEntity = new TaskEntity();
        View groupView = View.inflate(activity, R.layout.view_tab_item_group2, null);
        LinearLayout viewItemContent1 = groupView.findViewById(R.id.ll_item_content);
        // Relies on viewItemContent from addView; blocks are appended in call order.
        viewItemContent.addView(groupView);

        for (int i = 0; i < taskEntity1.listEntity.size(); i++) {
            final FieldEntity fieldEntity = taskEntity1.listEntity.get(i);
            if (!fieldEntity.group) {
                taskEntity.listEntity.add(fieldEntity);
            } else {
                // If cloning fails, that field is left out and the block is built without it.
                try {
                    FieldEntity fieldEntity1 = (FieldEntity) fieldEntity.clone();
                    if (dataMap.containsKey(fieldEntity1.fieldName)) {
                        fieldEntity1.textValue = dataMap.get(fieldEntity1.fieldName);
                    }
                    taskEntity.listEntity.add(fieldEntity1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        List<TabView> tabViewList = new ArrayList<>();
        for (int i = 0; i < taskEntity.listEntity.size(); i++) {
            final FieldEntity fieldEntity = taskEntity.listEntity.get(i);
            View viewItem = View.inflate(activity, R.layout.view_item_tabinfo, null);
            TextView tvTitle = viewItem.findViewById(R.id.textview);
            TextView tvValue = viewItem.findViewById(R.id.textvalue);

            RadioGroup radioGroup = viewItem.findViewById(R.id.radio_group);
            RadioButton rbYes = viewItem.findViewById(R.id.rb_yes);//有
            RadioButton rbNo = viewItem.findViewById(R.id.rb_no);//没有

            // The reverse of addView: here only group fields show, while non-group rows stay
            // hidden but still feed controlling values to initItemVisible.
            if (!fieldEntity.group) {
                viewItem.setVisibility(View.GONE);
            }

            if (fieldEntity.type.equals("Boolean")) {
                radioGroup.setVisibility(View.VISIBLE);
                tvValue.setVisibility(View.GONE);
                rbYes.setChecked(fieldEntity.textValue.equals("1") ? true : false);
                rbNo.setChecked(fieldEntity.textValue.equals("1") ? false : true);
            }

            tvTitle.setText(fieldEntity.name.replace("\\n", "\n"));

            String strValue = fieldEntity.textValue;
            if (fieldEntity.type.equals("Double")) {
                strValue = covert(strValue);
            }
            tvValue.setText(strValue);
            viewItemContent1.addView(viewItem);

            TabView tabView = new TabView();
            tabView.view = viewItem;
            tabView.textView = tvValue;
            tabViewList.add(tabView);
        }

        initItemVisible(taskEntity, tabViewList);
    }

    /**
     * Pairs a row with the TextView whose text the visibility rules read.
     */
    class TabView {
        View view;
        TextView textView;
    }
}
