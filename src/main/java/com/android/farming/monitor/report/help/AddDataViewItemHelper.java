/*
 * Builds and manages a block of repeatable field groups inside one report tab. Each group is a
 * card of rows cloned from the parent task's group fields. Groups come from the task's saved JSON
 * merged with backup rows, or from an add button that opens a picker whose options come from a
 * dictionary, a stored order-number table or a count typed in the parent form. initData must run
 * after addItemViewContent, because it adds to viewContent, and it creates the helpers the other
 * methods use. itemEntity, addArrayName, array and map are shared by the picker, the visibility
 * rules and bindValue, which validates every group and writes them back to itemTabList as a JSON
 * array.
 */
package com.android.farming.monitor.report.help;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.android.farming.R;
import com.android.farming.adapter.SelectDialogAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.report.multiple.MultipleCollectActivity;
import com.android.farming.monitor.util.ReportDictionaryUtil;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.sqlite.cebaodb.CebaoDataBaseUtil;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.android.farming.widget.LengthFilter;
import com.android.farming.xml.FieldEntity;
import com.android.farming.xml.TaskEntity;
import com.android.farming.xml.ViewEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves one parent task's repeatable groups. The expected order is: construct,
 * addItemViewContent, optionally setBackupMap, then initData; bindValue is called later to save
 * the groups back into the task.
 */
public class AddDataViewItemHelper {

    Activity activity;
    TaskEntity parentData;

    LinearLayout viewContent;

    /**
     * Backup values keyed first by a group's primaryId, then by field name. setBackupMap replaces
     * the whole map, so it must be called before initData for the backups to be merged and
     * highlighted.
     */
    Map<String, Map<String, String>> backupMap = new HashMap<>();

    /**
     * One entry per group card, newest first. addGroupData inserts here at index 0 just as it
     * inserts the card at index 1 below the add header, so this order equals the on-screen order.
     */
    List<MultiItemData> itemEntity = new ArrayList<>();

    public AddDataViewItemHelper(Activity activity, ResultBack resultBack) {
        this.activity = activity;
        this.resultBack = resultBack;
    }

    public void addItemViewContent(LinearLayout layoutTab) {
        // Child 0 of this container becomes the add header in initData, and every group card is
        // inserted at index 1, under it.
        viewContent = (LinearLayout) View.inflate(activity, R.layout.view_content_tab, null);
        viewContent.setBackgroundResource(R.color.white);
        layoutTab.addView(viewContent);
    }

    public void setBackupMap(Map<String, Map<String, String>> backupMap) {
        this.backupMap = backupMap;
    }

    public void initData(TaskEntity taskEntity, List<ViewEntity> viewEntityList) {
        this.parentData = taskEntity;
        this.parentViewList = viewEntityList;
        reportDictionaryUtil = new ReportDictionaryUtil(activity);
        checkDatakHelper = new CheckDataHelper(activity);
        dateTimeTool = new DateTimeTool(activity);
        dateTimeTool.setLimit(false);

        View add = View.inflate(activity, R.layout.view_add_pest, null);
        // For statue 1 and user type "1", the add button shows only when the parent's isHappen
        // field holds "1". If several fields share that name the last one wins, and with no such
        // field the value stays "" and the button is hidden. In every other case the layout's own
        // visibility is kept.
        if (taskEntity.statue == 1 && SharedPreUtil.read("nUserType").equals("1")) {
            String isHappen = "";
            for (FieldEntity fieldEntity : parentData.listEntity) {
                if (fieldEntity.fieldName.equals("isHappen")) {
                    isHappen = fieldEntity.textValue;
                }
            }
            add.setVisibility(isHappen.equals("1") ? View.VISIBLE : View.GONE);
        }
        ((TextView) add.findViewById(R.id.tv_add_name)).setText(taskEntity.groupTitle);
        add.findViewById(R.id.add_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addHappenValue();
            }
        });
        viewContent.addView(add);

        // itemTabList is parsed only when it contains "["; otherwise merging starts from an empty
        // array.
        JSONArray jsonArray = new JSONArray();
        try {
            if (!StrUtil.isNull(taskEntity.itemTabList) && taskEntity.itemTabList.contains("[")) {
                jsonArray = new JSONArray(taskEntity.itemTabList);
            }

            //把备份的也加进去
            for (String key : backupMap.keySet()) {
                Map<String, String> map = backupMap.get(key);
                Iterator<String> iterator = map.keySet().iterator();

                JSONObject jsonObject = new JSONObject();
                while (iterator.hasNext()) {
                    String taskPrimaryId = iterator.next();
                    String value = map.get(taskPrimaryId);
                    jsonObject.put(taskPrimaryId, value);
                }

                // The last row whose primaryId equals the backup key is replaced in place, and a
                // key with no match is appended. Example: saved rows A, B with backups for B and C
                // give A, backup B, C. A saved row without "primaryId" makes getString throw, and
                // the catch then ends merging, keeping whatever was merged so far.
                int backUpIndex = -1;
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonData = jsonArray.getJSONObject(i);
                    String primary1 = jsonData.getString("primaryId");
                    if (primary1.equals(key)) {
                        backUpIndex = i;
                    }
                }

                if (backUpIndex == -1) {
                    jsonArray.put(jsonObject);
                } else {
                    jsonArray.put(backUpIndex, jsonObject);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only a non-empty result is written back and rebuilt; with nothing saved the tab shows
        // just the add header and itemTabList is left as it was.
        if (jsonArray.length() > 0) {
            taskEntity.itemTabList = jsonArray.toString();
            addSaveData();
        }

    }

    /**
     * Rebuilds group cards from itemTabList. The first group field supplies both addArrayName (the
     * picker's source) and the field whose value identifies a row. Each JSON row becomes the
     * valueMap of one group; because each group is inserted at the top, the last JSON row ends up
     * first on screen.
     */
    private void addSaveData() {

        // With no group field, arrayName stays "", so every row's arrayValue is "". The first row
        // is added and the buffer becomes ","; the next check tests ",," for ",," and skips it, so
        // only one row is rebuilt.
        String arrayName = "";
        for (int i = 0; i < parentData.listEntity.size(); i++) {
            FieldEntity fieldEntity = parentData.listEntity.get(i);
            if (fieldEntity.group) {
                addArrayName = fieldEntity.arrayName;
                arrayName = fieldEntity.fieldName;
                break;
            }
        }

        try {
            StringBuffer stringBuffer = new StringBuffer();
            JSONArray jsonArray = new JSONArray(parentData.itemTabList);

            for (int i = 0; i < jsonArray.length(); i++) {
                Map<String, String> value = new HashMap<>();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Iterator<String> iterator = jsonObject.keys();
                String arrayValue = "";
                String primaryId = "";
                while (iterator.hasNext()) {
                    String taskPrimaryId = iterator.next();
                    String entityValue = jsonObject.getString(taskPrimaryId);
                    value.put(taskPrimaryId, entityValue);
                    if (taskPrimaryId.equals("primaryId")) {
                        primaryId = entityValue;
                    }
                    if (taskPrimaryId.equals(arrayName)) {
                        arrayValue = entityValue;
                    }
                }

                // A row is kept only if the buffer is still empty or its group value is not
                // already one of the comma-separated values collected so far. This is an exact
                // match on whole values. The first row is always added.
                if (stringBuffer.toString().equals("") || !(stringBuffer.toString() + ",").contains("," + arrayValue + ",")) {
                    // Example: group values 3, 5, 3 leave the buffer ",3", then ",3,5"; for the
                    // third row ",3,5," contains ",3,", so it is skipped.
                    stringBuffer.append("," + arrayValue);
                    // Rows whose primaryId is a backup key are built with the highlighted card.
                    if (backupMap.containsKey(primaryId)) {
                        addGroupData("", value, true);
                    } else {
                        addGroupData("", value, false);
                    }

                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Views of the parent form. Other methods index this list with the same position they use in
     * parentData.listEntity, so the two lists must stay aligned.
     */
    List<ViewEntity> parentViewList = new ArrayList<>();

    /**
     * Builds one group from the parent's field list. nouNum is the value picked in the select
     * dialog, or "" when restoring saved data. valueMap holds saved values keyed by field name,
     * plus "primaryId".
     */
    private void addGroupData(String nouNum, Map<String, String> valueMap, boolean isBackup) {

        // The listener gets "1" every time a group is added, before the card is built;
        // deleteGroupData sends "0" when the last one is removed.
        resultBack.onResultBack("1");

        MultiItemData multiItemData = new MultiItemData();
        multiItemData.taskEntity.guid = parentData.guid;
        multiItemData.taskEntity.SurveyType = parentData.SurveyType;
        multiItemData.taskEntity.SqTabName = parentData.SqTabName;
        multiItemData.taskEntity.statue = parentData.statue;
        multiItemData.taskEntity.UserId = parentData.UserId;
        multiItemData.taskEntity.masterTab = parentData.masterTab;
        multiItemData.taskEntity.surveyDate = parentData.surveyDate;
        // A restored row keeps its id, so bindValue writes the same primaryId back and backups
        // keep matching it; a new group gets a random UUID.
        if (valueMap.containsKey("primaryId")) {
            multiItemData.taskEntity.primaryId = valueMap.get("primaryId");
        } else {
            multiItemData.taskEntity.primaryId = UUID.randomUUID().toString();
        }

        View view = View.inflate(activity,R.layout.view_tab_item_group,null);
        multiItemData.grouView = view;
        CardView cardView = (CardView) view.findViewById(R.id.card_view);
        // 备份数据高亮显示
        if (isBackup) {
            cardView.setBackgroundColor(activity.getResources().getColor(R.color.top_title));
        }

        LinearLayout contentListLayout = (LinearLayout) view.findViewById(R.id.ll_item_content);
        // Index 1 keeps the add header at position 0 and places the newest card directly under it.
        viewContent.addView(view,1);

        for (int j = 0; j < parentData.listEntity.size(); j++) {
            FieldEntity fieldEntity = parentData.listEntity.get(j);
            // Non-group fields are added as the same FieldEntity object the parent and every other
            // group hold, not a copy. addView hides their rows, but getItemFiled still serializes
            // them.
            if (!fieldEntity.group) {
                multiItemData.taskEntity.listEntity.add(fieldEntity);
                continue;
            }
            try {
                // Group fields are cloned so each group keeps its own textValue.
                FieldEntity fieldEntity1 = (FieldEntity) fieldEntity.clone();

                if (valueMap.containsKey(fieldEntity1.fieldName)) {
                    fieldEntity1.textValue = valueMap.get(fieldEntity1.fieldName);
                }

                // The field tied to the picker takes the picked value, or keeps its saved value
                // when nouNum is "", and is locked. This keeps one group per picked value, and
                // addView gives this field no dropdown.
                if (!addArrayName.equals("") && fieldEntity1.arrayName.equals(addArrayName)) {
                    fieldEntity1.textValue = nouNum.equals("") ? fieldEntity1.textValue : nouNum;
                    fieldEntity1.editenable = false;
                }

                multiItemData.taskEntity.listEntity.add(fieldEntity1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Check lists are shared with the parent by reference.
        multiItemData.taskEntity.listCheck = parentData.listCheck;
        multiItemData.taskEntity.listCheckPhoto = parentData.listCheckPhoto;

        // Inserted at the front to match the card inserted at index 1 above.
        itemEntity.add(0,multiItemData);

        addView(contentListLayout,multiItemData);

    }

    /**
     * Options shown in the select dialog. showSelectDialog and setArray rebuild it, the adapter
     * callback in setAdapter grows it, and item clicks index into it by position.
     */
    String[] array;

    /**
     * arrayName of the first group field, "" until addSaveData or addHappenValue resolves it. Its
     * form selects the option source: "orderNumber" for the stored number table, a name containing
     * "[" for a count from a parent field, one containing "(" for a dictionary keyed by a parent
     * field's value, and anything else for a named dictionary.
     */
    String addArrayName = "";

    /**
     * Runs when the add button is tapped.
     */
    private void addHappenValue() {

        if (addArrayName.equals("")) {
            for (int i = 0; i < parentData.listEntity.size(); i++) {
                FieldEntity fieldEntity = parentData.listEntity.get(i);
                if (fieldEntity.group) {
                    addArrayName = fieldEntity.arrayName;
                    break;
                }
            }
        }

        // With no group field, an empty group is added at once and no dialog opens.
        if (addArrayName.equals("")) {
            addGroupData("",new HashMap<String, String>(), false);
            return;
        }

        //有特定数组 则需要选择显示
        if (addArrayName.equals("orderNumber") || addArrayName.contains("[")) {
            showSelectDialog(1);
            return;
        }

        // Default callback for a dictionary load: refresh an open dialog through flag 2. The "("
        // branch below replaces it.
        reportDictionaryUtil.setResultBack(new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                showSelectDialog(2);
            }
        });

        //从上一个界面获取
        if (addArrayName.contains("(")) {
            // The parent field whose name is a substring of addArrayName is used, the first match
            // in list order. Its current text in the parent form becomes the dictionary key; when
            // it is empty a prompt asks for it and nothing opens.
            for (int j = 0; j < parentData.listEntity.size(); j++) {
                FieldEntity fieldEntity = parentData.listEntity.get(j);
                if (addArrayName.contains(fieldEntity.fieldName)) {
                    ViewEntity viewEntity = parentViewList.get(j);
                    String value = viewEntity.editText.getText().toString().trim();

                    if (value.equals("")) {
                        String name = CheckDataHelper.getNameNoUnit(fieldEntity.name);
                        ((BaseActivity) activity).showSureDialog("请填写" + name);
                    } else {
                        reportDictionaryUtil.setResultBack(new ResultBack() {
                            @Override
                            public void onResultBack(Object obj) {
                                showSelectDialog(1);
                            }
                        });
                        reportDictionaryUtil.getDictionary(value);
                    }
                    break;
                }
            }
        } else {
            // After the database check, the dialog opens, possibly empty with its spinner, and a
            // dictionary load starts. That load's callback, flag 2 from above, fills the list when
            // the data arrives.
            new CebaoDataBaseUtil(activity).checkData(addArrayName, new ResultBack() {
                @Override
                public void onResultBack(Object obj) {
                    showSelectDialog(1);
                    reportDictionaryUtil.getDictionary(addArrayName);
                }
            });
        }
    }

    ReportDictionaryUtil reportDictionaryUtil;

    /**
     * Computes array from the source that addArrayName names.
     */
    private void setArray() {
        //有特定数组 则需要选择显示
        if (addArrayName.contains("[")) {
            for (int j = 0; j < parentData.listEntity.size(); j++) {
                FieldEntity fieldEntity = parentData.listEntity.get(j);
                if (!addArrayName.contains(fieldEntity.fieldName)) {
                    continue;
                }
                ViewEntity viewEntity = parentViewList.get(j);
                String value = viewEntity.editText.getText().toString().trim();
                // Example: a parent field holding "3" gives options "1", "2", "3". A count of 0
                // shows a prompt and leaves array as it was before the call.
                int length = StrUtil.convertInt(value);
                if (length == 0) {
                    String name = CheckDataHelper.getNameNoUnit(fieldEntity.name);
                    ((BaseActivity) activity).showSureDialog("请填写" + name);
                } else {
                    array = new String[length];
                    for (int k = 0; k < length; k++) {
                        array[k] = "" + (k + 1);
                    }
                }
                break;
            }
        } else if (addArrayName.equals("orderNumber")) {
            // Numbers are stored per table name SqTabName + "orderNumber", the same name
            // setAdapter's callback inserts into.
            String tableName = parentData.SqTabName + "orderNumber";
            FileDataBaseUtil baseUtil = new FileDataBaseUtil();
            array = baseUtil.queryNos(tableName);
        } else {
            SystemDataBaseUtil baseUtil = new SystemDataBaseUtil();
            array = baseUtil.getDictionarys(addArrayName);
            baseUtil.close();
        }
    }

    ListView listView;
    ProgressBar loading_progress;
    SelectDialogAdapter adapter;
    /**
     * Values already taken by existing groups, each stored as key and value. The initializer runs
     * at construction after itemEntity, since field initializers run in declaration order, so it
     * starts empty.
     */
    Map<String, String> map = getSelectMap();
    DateTimeTool dateTimeTool;
    CheckDataHelper checkDatakHelper;

    private Dialog myDialog;

    /**
     * Flag 1 opens the dialog on a tap; flag 2 comes back after a dictionary load.
     */
    public void showSelectDialog(int nFlag) {

        // Flag 2 with a dialog that exists but is closed means the user dismissed it, so nothing
        // happens. If no dialog was ever created, flag 2 falls through and opens one.
        if (nFlag == 2) {
            if (myDialog != null && !myDialog.isShowing()) {
                return;
            }
        }

        // The dictionary is queried first on both paths; a null result ends the call.
        SystemDataBaseUtil baseUtil = new SystemDataBaseUtil();
        array = baseUtil.getDictionarys(addArrayName);
        baseUtil.close();

        if (array == null) {
            return;
        }

        // When the dialog is already open, flag 2 hides the spinner and rebinds the list to the
        // fresh array, while flag 1 returns without reopening it.
        if (myDialog != null && myDialog.isShowing()) {
            if (nFlag == 2) {
                loading_progress.setVisibility(View.GONE);
                setAdapter();
            }
            return;
        }

        // Each opening recomputes the options from addArrayName's source and the values already
        // used.
        map.clear();
        setArray();
        map = getSelectMap();

        // The dialog is built once and reused; the close button only dismisses it.
        if (myDialog == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.view_select_dialog, null);
            listView = view.findViewById(R.id.list_view);
            loading_progress = view.findViewById(R.id.loading_progress);
            view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myDialog.dismiss();
                }
            });

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(view);
            myDialog = builder.create();
        }
        myDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        myDialog.show();

        // Empty options show the spinner until a flag 2 call refreshes the list.
        if (array.length == 0) {
            loading_progress.setVisibility(View.VISIBLE);
        }

        setAdapter();
        listView.setAdapter(adapter);
        listView.setSelection(-1);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                String value = array[position];
                if (map.containsKey(value)) {
                    return;
                }
                myDialog.dismiss();
                addGroupData(value,new HashMap<String, String>(), false);
            }
        });
    }

    /**
     * A new adapter is built each time from the current array and map. When the adapter fires its
     * callback, the next number is appended: an array of 4 gains "5", which is also stored in the
     * order-number table before the adapter is rebuilt.
     */
    private void setAdapter() {
        adapter = new SelectDialogAdapter(activity, array, map, addArrayName, new ResultBack() {
            @Override
            public void onResultBack(Object o) {
                //存取
                String newVal = String.valueOf(array.length + 1);
                FileDataBaseUtil baseUtil = new FileDataBaseUtil();
                baseUtil.insertNo(parentData.SqTabName + "orderNumber", new String[]{newVal});
                List<String> mArrayList = new ArrayList<String>(Arrays.asList(array));
                mArrayList.add(newVal);//添加数据
                array = mArrayList.toArray(new String[mArrayList.size()]);

                setAdapter();

            }
        });
        listView.setAdapter(adapter);
    }

    /**
     * Collects the group value of each existing group; duplicates collapse into one key.
     */
    private Map<String, String> getSelectMap() {

        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < itemEntity.size(); i++) {
            MultiItemData multiData = itemEntity.get(i);
            String value = getSelectData(multiData);
            map.put(value, value);
        }
        return map;
    }

    /**
     * Reads the live text of the item's first group field, not its textValue. It relies on
     * viewList being index-aligned with listEntity, as addView builds it, and returns "" when
     * there is no group field.
     */
    private String getSelectData(MultiItemData multiItemData) {

        for (int j = 0; j < multiItemData.taskEntity.listEntity.size(); j++) {
            FieldEntity fieldEntity = multiItemData.taskEntity.listEntity.get(j);
            if (fieldEntity.group) {
                ViewEntity viewEntity = multiItemData.viewList.get(j);

                String value = viewEntity.editText.getText().toString().trim();

                return value;

            }
        }

        return "";
    }

    private void deleteGroupData(View view) {

        // The tag is the primaryId that addView set on the delete icon. The first group with that
        // id loses its card and its entry; with no match, nothing but the empty check below runs.
        String primaryId = (String)view.getTag();

        int delIndex = -1;
        for (int i=0;i<itemEntity.size();i++){
            MultiItemData data = itemEntity.get(i);
            if (data.taskEntity.primaryId.equals(primaryId)){
                viewContent.removeView(data.grouView);
                delIndex = i;
                break;
            }
        }
        if (delIndex!=-1){
            itemEntity.remove(delIndex);
        }
        if (itemEntity.size()==0){
            resultBack.onResultBack("0");
        }
    }


    /**
     * Attached in addView to fields whose controlForValue is "hideForValue"; any edit re-runs
     * initVisible for every group.
     */
    TextWatcher textWatcherVisible = new TextWatcher() {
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

    public void initVisible() {

        //存起字段和值
        Map<String, String> fieldForValue = new HashMap<>();
        // The loop runs over parentViewList's size but reads parentData.listEntity at the same k,
        // so the two lists must be aligned.
        for (int k = 0; k < parentViewList.size(); k++) {
            FieldEntity fieldEntity = parentData.listEntity.get(k);
            if (fieldEntity.controlForValue.equals("")) {
                continue;
            }
            ViewEntity viewEntity = parentViewList.get(k);
            String value = viewEntity.editText.getText().toString().trim();
            fieldForValue.put(fieldEntity.fieldName, value);
        }

        // The map is shared across groups. Each group's own rows, hidden non-group rows included,
        // overwrite entries of the same name before its rules are checked, so a group's rules see
        // that group's values for the fields it carries.
        for (int i = 0; i < itemEntity.size(); i++) {
            MultiItemData multiItemData = itemEntity.get(i);
            //存起字段和值
            for (int k = 0; k < multiItemData.viewList.size(); k++) {
                FieldEntity fieldEntity = multiItemData.taskEntity.listEntity.get(k);
                if (fieldEntity.controlForValue.equals("")) {
                    continue;
                }
                ViewEntity viewEntity = multiItemData.viewList.get(k);
                String value = viewEntity.editText.getText().toString().trim();
                fieldForValue.put(fieldEntity.fieldName, value);
            }

            for (int k = 0; k < multiItemData.taskEntity.listEntity.size(); k++) {
                FieldEntity fieldEntity = multiItemData.taskEntity.listEntity.get(k);
                if (fieldEntity.visibleForValue.equals("")) {
                    continue;
                }

                // The rule is evaluated by CheckDataHelper.isVisibleValue against the collected
                // values. Only group rows are shown or hidden and flagged; non-group rows stay
                // hidden.
                boolean needInput = CheckDataHelper.isVisibleValue(fieldForValue, fieldEntity.visibleForValue);

                if (fieldEntity.group) {
                    itemEntity.get(i).viewList.get(k).tabItem.setVisibility(needInput ? View.VISIBLE : View.GONE);
                    itemEntity.get(i).taskEntity.listEntity.get(k).visible = needInput;
                }
            }
        }
    }

    private void addView(LinearLayout contentLayout, MultiItemData multiItemData) {

        // Builds one row per field of the group, in listEntity order, and records each row's views
        // in viewList at the same index.
        boolean isFirst = false;
        for (int j = 0; j < multiItemData.taskEntity.listEntity.size(); j++) {
            FieldEntity fieldEntity1 = multiItemData.taskEntity.listEntity.get(j);

            View view = View.inflate(activity, R.layout.view_item_tab_1, null);
            ImageView imageView = view.findViewById(R.id.iv_reduce);
            // Only the first group row gets the delete icon, tagged with the group's primaryId.
            // Later group rows set it INVISIBLE, which still keeps the space it takes.
            if (fieldEntity1.group) {
                if (isFirst==false){
                    isFirst = true;
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setTag(multiItemData.taskEntity.primaryId);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            deleteGroupData(view);
                        }
                    });
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }
            }
            TextView textView = view.findViewById(R.id.textview);
            EditText editText = view.findViewById(R.id.edittext);
            RadioGroup radioGroup = view.findViewById(R.id.radio_group);
            RadioButton yes = view.findViewById(R.id.rb_yes);
            RadioButton no = view.findViewById(R.id.rb_no);
            LinearLayout layout = view.findViewById(R.id.ll_density);
            EditText editText1 = view.findViewById(R.id.et_row);
            EditText editText2 = view.findViewById(R.id.et_col);

            // Fields whose name contains "transplantType" show a row by column pair instead:
            // "30*20" fills 30 and 20, and any other shape leaves both boxes empty. The main
            // EditText is hidden but still receives textValue below.
            if (fieldEntity1.fieldName.contains("transplantType")) {
                layout.setVisibility(View.VISIBLE);
                editText.setVisibility(View.GONE);

                String[] density = fieldEntity1.textValue.split("\\*");
                if (density != null && density.length == 2) {
                    editText1.setText(density[0]);
                    editText2.setText(density[1]);
                }

            }

            // Literal backslash-n sequences in the name become line breaks.
            String textNme = fieldEntity1.name.replace("\\n", "\n");
            textView.setText(textNme);
            editText.setText(fieldEntity1.textValue);

            if (!fieldEntity1.hint.equals("")) {
                SpannableString ss = new SpannableString(fieldEntity1.hint);
                // The hint is drawn at 13 dip, whatever the EditText's own text size.
                AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
                ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                editText.setHint(new SpannedString(ss));
            }

            // The default fills in only when the value is empty, a default exists, the parent's
            // statue is -1, and the default is not the marker "adress".
            if ("".equals(fieldEntity1.textValue) && !"".equals(fieldEntity1.defaultValue) && parentData.statue == -1 && !fieldEntity1.defaultValue.equals("adress")) {
                editText.setText(fieldEntity1.defaultValue);
            }

            if (fieldEntity1.compute.equals("notnull") || fieldEntity1.compute.equals("cannull")) {
                Drawable nav_up = activity.getResources().getDrawable(R.mipmap.star);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                textView.setCompoundDrawables(nav_up, null, null, null);
            }

            // Every dictionary field except the picker field gets a dropdown. Before the list
            // opens, reportDictionaryUtil is pointed at this group's entity and views, and an
            // empty callback replaces any earlier one, such as the one from addHappenValue.
            if (!"".equals(fieldEntity1.arrayName) && !addArrayName.equals(fieldEntity1.arrayName)) {

                Drawable nav_up = activity.getResources().getDrawable(R.mipmap.icon_down_select);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth()/2, nav_up.getMinimumHeight()/2);
                editText.setCompoundDrawables(null, null, nav_up, null);
                editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { //下拉选择
                        reportDictionaryUtil.setData(multiItemData.taskEntity,multiItemData.viewList);
                        reportDictionaryUtil.setResultBack(new ResultBack() {
                            @Override
                            public void onResultBack(Object obj) {
                            }
                        });

                        reportDictionaryUtil.showArray(fieldEntity1,editText);
                    }
                });

            }

            // Locked fields can take neither focus nor a cursor; their click listeners, such as
            // the dropdown or the date picker, still work.
            editText.setCursorVisible(fieldEntity1.editenable);
            editText.setFocusable(fieldEntity1.editenable);
            editText.setFocusableInTouchMode(fieldEntity1.editenable);

            if (fieldEntity1.controlForValue.equals("hideForValue")) {
                editText.addTextChangedListener(textWatcherVisible);
            }

            // The ViewEntity is added before setEditTextInputType because that method looks it up
            // by index j.
            ViewEntity viewEntity = new ViewEntity();
            viewEntity.editText = editText;
            viewEntity.textView = textView;
            viewEntity.tabItem = view;
            viewEntity.radioGroup = radioGroup;
            viewEntity.radioNo = no;
            viewEntity.radioYes = yes;
            viewEntity.editTextRow = editText1;
            viewEntity.editTextCol = editText2;

            multiItemData.viewList.add(viewEntity);

            setEditTextInputType(j, multiItemData);

            if (!fieldEntity1.visible) {
                view.setVisibility(View.GONE);
            }

            // Non-group rows are built but hidden, so their EditTexts can still be read by
            // initVisible and validation.
            if (!fieldEntity1.group) {
                view.setVisibility(View.GONE);
            }

            contentLayout.addView(view);

        }

        // Re-runs visibility for all groups once this group's rows exist.
        initVisible();


    }

    /**
     * Adjusts the row at index by field type; types not listed keep the layout's input settings.
     */
    private void setEditTextInputType(final int index, final MultiItemData multiItemData) {

        switch (multiItemData.taskEntity.listEntity.get(index).type) {
            case "signInt32":
                multiItemData.viewList.get(index).editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                break;
            // The date tool is shared, so its limit is turned off again on each click before the
            // picker shows.
            case "DateTime": {
                Drawable nav_up = activity.getResources().getDrawable(R.mipmap.icon_date);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                multiItemData.viewList.get(index).editText.setCompoundDrawables(null, null, nav_up, null);

                multiItemData.viewList.get(index).editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dateTimeTool.setLimit(false);
                        dateTimeTool.showDatePickerDialog(multiItemData.viewList.get(index).editText);
                    }
                });
                break;
            }
            // The radio group replaces the EditText, which stays hidden and holds "1" or "0" for
            // code that reads it. Any textValue other than "1", including "", checks No. Checking
            // happens before the listener is set, so restoring a value does not trigger it.
            case "Boolean":
                multiItemData.viewList.get(index).radioYes.setChecked(multiItemData.taskEntity.listEntity.get(index).textValue.equals("1"));
                multiItemData.viewList.get(index).radioNo.setChecked(!multiItemData.taskEntity.listEntity.get(index).textValue.equals("1"));
                multiItemData.viewList.get(index).radioGroup.setVisibility(View.VISIBLE);
                multiItemData.viewList.get(index).editText.setVisibility(View.GONE);
                multiItemData.viewList.get(index).radioGroup.setTag(index);
                multiItemData.viewList.get(index).radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        // The field index comes back from the tag set above.
                        int indexSelect = Integer.parseInt(radioGroup.getTag().toString());
                        boolean bYes = i == R.id.rb_yes ? true : false;
                        multiItemData.taskEntity.listEntity.get(indexSelect).textValue = bYes ? "1" : "0";
                        multiItemData.viewList.get(indexSelect).editText.setText(multiItemData.taskEntity.listEntity.get(indexSelect).textValue);
                        initVisible();
                    }
                });
                break;
            case "Int32":
                // Dictionary-backed Int32 fields keep the default input unless canInput is "1".
                if (multiItemData.taskEntity.listEntity.get(index).arrayName.equals("") || multiItemData.taskEntity.listEntity.get(index).canInput.equals("1")) {
                    multiItemData.viewList.get(index).editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                break;
            case "Double": {
                multiItemData.viewList.get(index).editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                // A lengthFilter of zero or less adds no filter.
                int lengthFilter1 = StrUtil.convertInt(multiItemData.taskEntity.listEntity.get(index).lengthFilter);
                if (lengthFilter1 > 0) {
                    InputFilter[] filters = {new LengthFilter(lengthFilter1)};
                    multiItemData.viewList.get(index).editText.setFilters(filters);
                }
                break;
            }
            case "signDouble": {
                multiItemData.viewList.get(index).editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                int lengthFilter = StrUtil.convertInt(multiItemData.taskEntity.listEntity.get(index).lengthFilter);
                if (lengthFilter > 0) {
                    InputFilter[] filters = {new LengthFilter(lengthFilter)};
                    multiItemData.viewList.get(index).editText.setFilters(filters);
                }
                break;
            }
        }
    }

    /**
     * Told "1" each time a group is added and "0" when the last one is removed.
     */
    ResultBack resultBack;

    /**
     * Validates each group and stores all of them in parentData.itemTabList; false means a group
     * failed validation.
     */
    public boolean bindValue(int nSurveyType) {


        // Before initData there is nothing to save, so success is reported.
        if (parentData == null) {
            return true;
        }

        String arrayName = "";
        // TabOtherName is passed to validation only inside MultipleCollectActivity; otherwise ""
        // is passed.
        if (activity instanceof MultipleCollectActivity) {
            arrayName = parentData.TabOtherName;
        }


        // With no groups left, the saved JSON is cleared.
        if (itemEntity.size() == 0) {
            if (parentData != null) {
                parentData.itemTabList = "";
            }
            return true;
        }

        JSONArray array = new JSONArray();
        for (int i = 0; i < itemEntity.size(); i++) {

            MultiItemData multiItemData = itemEntity.get(i);

            // Groups are checked in on-screen order, and the first failure returns false with
            // itemTabList left as it was.
            boolean isWork = checkDatakHelper.bindValue(multiItemData.taskEntity, multiItemData.viewList, nSurveyType, true, false, arrayName);
            if (!isWork) {
                return false;
            }

            // An item that fails to serialize is left out, and the method still returns true.
            try {
                JSONObject object = getItemFiled(multiItemData.taskEntity);
                array.put(object);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Groups are written newest first. On a rebuild, addSaveData inserts each row at the top,
        // so [C,B,A] comes back on screen as A, B, C.
        parentData.itemTabList = array.toString();
        return true;

    }

    /**
     * Holds "primaryId" plus every field's name and textValue, shared non-group fields included; a
     * later field with the same name overwrites an earlier one.
     */
    private JSONObject getItemFiled(TaskEntity taskEntity) throws Exception {
        JSONObject object = new JSONObject();
        object.put("primaryId", taskEntity.primaryId);
        for (FieldEntity fieldEntity : taskEntity.listEntity) {
            object.put(fieldEntity.fieldName, fieldEntity.textValue);
        }
        return object;
    }

    /**
     * One group: its own TaskEntity, the row views index-aligned with that entity's listEntity,
     * and the card that deleteGroupData removes.
     */
    class MultiItemData {
        TaskEntity taskEntity = new TaskEntity();
        List<ViewEntity> viewList = new ArrayList<>();
        View grouView;
    }

}
