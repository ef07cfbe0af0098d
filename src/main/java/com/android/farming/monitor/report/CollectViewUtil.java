/*
 * Builds a survey data-entry form inside a LinearLayout from a TaskEntity's field list, keeping
 * one ViewEntity per field in viewList at the same index as its entry in data.listEntity. init
 * must run first: it creates the helpers, adds one row per field through addTabView, then appends
 * a photo grid whose PhotoMangerReport callback writes the photo count into the MediaNum row. Text
 * watchers and radio listeners re-run the visibility rules, rebuild templated values or clear
 * dependent dictionary fields as the user edits. isTrueValue copies widget contents back into
 * data.listEntity and savedMap and applies the required-field and check rules, and save then
 * writes media and the task through FileDataBaseUtil. Rule strings are parsed by small helpers:
 * "+" joins terms, "[name]" refers to a field, "、" separates alternatives, and "==", "=" and ">"
 * compare.
 */
package com.android.farming.monitor.report;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.TabUtil;
import com.android.farming.monitor.entity.LandInfo;
import com.android.farming.monitor.entity.Media;
import com.android.farming.monitor.util.ReportDictionaryUtil;
import com.android.farming.sqlite.FileDataBaseUtil;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.LocationHelper;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.android.farming.widget.MyGridView;
import com.android.farming.xml.CheckEntity;
import com.android.farming.xml.FieldEntity;
import com.android.farming.xml.ReadXMLOpt;
import com.android.farming.xml.TaskEntity;
import com.android.farming.xml.ViewEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectViewUtil {
    DateTimeTool dateTimeTool;
    ReadXMLOpt readXMLOpt;
    private LinearLayout viewContent;
    MultipleCollectActivity activity;
    public PhotoMangerReport photoManger;
    EggBlockNumberView eggBlockNumberView;
    LightNumView lightNumView;
    public ReportDictionaryUtil reportDictionaryUtil;
    private MyGridView gridView;
    TabLocationUtil tabLocationUtil;
    /**
     * Formats with at most two decimals and no trailing zeros, for example 3.14159 becomes "3.14"
     * and 2.0 becomes "2".
     */
    public final DecimalFormat dfTabArea = new DecimalFormat("#.##");
    /**
     * Entry i holds the widgets for data.listEntity.get(i); most methods index both lists with the
     * same i, so rows must be added in field order and never reordered.
     */
    List<ViewEntity> viewList = new ArrayList<>();
    /**
     * Field name to bound value, filled by bindValue and then fed to saveDefaultValue and
     * checkValue; it is not cleared between calls.
     */
    public Map<String, String> savedMap = new HashMap<>();

    /**
     * Only stores the host and container; every helper field stays null until init is called.
     */
    public CollectViewUtil(MultipleCollectActivity activity, LinearLayout viewContent) {
        this.activity = activity;
        this.viewContent = viewContent;
    }

    /**
     * Set by init; dataIndex doubles as the request code that onActivityResult matches, and -1
     * means no photo data is bound to the grid.
     */
    LandInfo landInfo;
    TaskEntity data;
    int dataIndex;

    /**
     * Helpers are created before addTabView because building rows uses the group views, the date
     * tool and the dictionary helper; the photo grid is added after the rows so it sits below
     * them.
     */
    public void init(final LandInfo landInfo, final TaskEntity data, final int dataIndex) {
        this.landInfo = landInfo;
        this.data = data;
        this.dataIndex = dataIndex;
        dateTimeTool = new DateTimeTool(activity);
        reportDictionaryUtil = new ReportDictionaryUtil(activity);
        eggBlockNumberView = new EggBlockNumberView(activity);
        lightNumView = new LightNumView(activity);
        readXMLOpt = new ReadXMLOpt(activity);
        tabLocationUtil = new TabLocationUtil(activity);
        addTabView();
        View view = View.inflate(activity, R.layout.view_gridview, null);
        gridView = (MyGridView) view.findViewById(R.id.grid_view);
        viewContent.addView(view);
        // addTabView has already run here, so imgCountIndex is known when the callback fires after
        // a photo change.
        photoManger = new PhotoMangerReport(activity, new ResultBack() {
            @Override
            public void onResultBack(Object msg) {
                if (imgCountIndex != -1) {
                    viewList.get(imgCountIndex).editText.setText("" + photoManger.getPhotoCount());
                }
            }
        });
        // With dataIndex -1 the grid is added but never bound to this record's guid.
        if (dataIndex != -1) {
            photoManger.setData(gridView, dataIndex, data.guid);
        }

    }

    /**
     * Results whose request code differs from this form's dataIndex are ignored.
     */
    public void onActivityResult(int requestCode, Intent data) {
        if (dataIndex == requestCode) {
            photoManger.hanld(data);
        }
    }

    /**
     * Row index of the field whose defaultValue is the marker "adress", or -1 when there is none;
     * read by upateLocation and isTrueValue.
     */
    public int addressIndex = -1;
    /**
     * Row index of the MediaNum field, or -1 when the form has none, in which case the photo
     * callback changes nothing.
     */
    int imgCountIndex = -1;
    StrUtil util = new StrUtil();

    /**
     * For each field: carry over the last saved value for fields listed as unchanging, insert any
     * group block, inflate and configure a row by name, type and flags, record its ViewEntity and
     * add it to the container. After the loop the visibility rules are applied once and TabUtil
     * computes the monitored area from the finished rows.
     */
    private void addTabView() {
        SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
        // Comma-separated names of fields whose last stored value is carried into new entries;
        // empty names produced by the split are skipped below.
        String tempId = systemDataBaseUtil.getUnChangeFeild(data.SqTabName);
        String[] arr = tempId.split(",");
        for (int i = 0; i < data.listEntity.size(); i++) {
            if (arr != null) {
                for (String s : arr) {
                    if ("".equals(s)) {
                        continue;
                    }
                    if (data.listEntity.get(i).fieldName.equals(s)) {
                        FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
                        String ss = fileDataBaseUtil.getUnChangeLastValue(data.SqTabName, s);
                        // Only a new entry (statue -1) takes the carried value, and only when the
                        // stored value is non-empty.
                        if (!ss.equals("") && data.statue == -1)
                            data.listEntity.get(i).textValue = ss;
                    }
                }
            }
            final FieldEntity entity = data.listEntity.get(i);
            // Group fields insert an extra block ahead of their own row: the light-count view for
            // TB_LightLarvaNumIvg, the egg-block view for every other table.
            if (entity.group) {
                if (data.SqTabName.equals("TB_LightLarvaNumIvg")) {//统测控制显隐
                    lightNumView.addItemViewContent(viewContent, data);
                } else {
                    eggBlockNumberView.addItemViewContent(viewContent);//统测控制显隐
                }
            }

            if (entity.fieldName.equals(data.DiseaseField) && data.statue == -1) {
                if (landInfo != null && landInfo.diseaseFieldValue > 0) {
                    int cumulative = landInfo.cumulative;
                }
            }

            if (entity.type.equals("Boolean")) {
                if (landInfo != null && landInfo.diseaseFieldValue > 0) {
                    int cumulative = landInfo.cumulative;
                }
            }

            final View view = View.inflate(activity, R.layout.view_item_tab, null);
            final TextView textView = (TextView) view.findViewById(R.id.textview);
            final EditText editText = (EditText) view.findViewById(R.id.edittext);
            final RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
            final RadioButton radioYes = (RadioButton) view.findViewById(R.id.rb_yes);
            final RadioButton radioNo = (RadioButton) view.findViewById(R.id.rb_no);
            LinearLayout llDensity = (LinearLayout) view.findViewById(R.id.ll_density);//插秧密度布局
            EditText etRow = (EditText) view.findViewById(R.id.et_row);//行数
            EditText etCol = (EditText) view.findViewById(R.id.et_col);//列数

            // Density is entered as rows and columns and stored as "row*col"; a stored "30*20"
            // fills row 30 and column 20, while any value that does not split into exactly two
            // parts leaves both boxes empty.
            if (entity.name.contains("插秧密度")) {//设置密度
                llDensity.setVisibility(View.VISIBLE);
                editText.setVisibility(View.GONE);

                String[] s = entity.textValue.split("\\*");
                if (s != null && s.length == 2) {
                    etRow.setText(s[0]);
                    etCol.setText(s[1]);
                }
            }

            // Field names carry a literal backslash-n, which is turned into a real line break for
            // the label.
            textView.setText(entity.name.replace("\\n", "\n"));
            editText.setText(entity.textValue);
            // The hint is shown at 13dp, because AbsoluteSizeSpan's second argument marks the size
            // as density-independent.
            if (!entity.hint.equals("")) {
                SpannableString ss = new SpannableString(entity.hint);
                AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
                ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannedString sp = new SpannedString(ss);
                editText.setHint(sp);
            }

            // Defaults apply only to new entries with an empty value; "adress" is excluded because
            // it marks the row to fill with the location instead. For Boolean fields only a
            // default of "1" preselects yes.
            if ("".equals(entity.textValue) && !"".equals(entity.defaultValue) && data.statue == -1 && !entity.defaultValue.equals("adress")) {
                editText.setText(entity.defaultValue);
                if (entity.type.equals("Boolean")) {
                    if (entity.defaultValue.equals("1"))
                        entity.radioButtonValue = 1;
                }

            }
            // The star marks both notnull and cannull fields, which bindValue enforces as
            // required.
            if (entity.compute.equals("notnull") || entity.compute.equals("cannull")) {
                Drawable nav_up = activity.getResources().getDrawable(R.mipmap.star);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                textView.setCompoundDrawables(nav_up, null, null, null);
            }
            // Fields with an arrayName get a half-size drop-down icon, and tapping them opens the
            // dictionary picker instead of typing.
            if (!"".equals(entity.arrayName)) {
                Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_down_select);
                drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
                editText.setCompoundDrawables(null, null, drawable, null);
                editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showArray(entity, editText);
                    }
                });
            }
            // When editenable is false the box cannot take focus or show a cursor, so its value
            // only changes through code or click handlers.
            editText.setCursorVisible(entity.editenable);
            editText.setFocusable(entity.editenable);
            editText.setFocusableInTouchMode(entity.editenable);

            //植保调查是否有调查单位
            if (entity.name.equals("调查单位")) {
                if (data.SqTabName.equals("TB_PotatoBeetleIvg")) {
                    boolean isWWD = SharedPreUtil.read("nUserType").equals("2");
                    if (isWWD) {
                        view.setVisibility(View.GONE);
                    }
                }
            }

            // controlForValue picks one watcher: hideForValue re-runs the visibility rules,
            // OrderNumber rebuilds templated values, and array clears fields whose dictionary
            // depends on this one. The first two share a single watcher instance across rows.
            if (entity.controlForValue.equals("hideForValue")) {//有值控制显隐的
                editText.addTextChangedListener(textWatcher);
            } else if (entity.controlForValue.equals("OrderNumber")) {
                editText.addTextChangedListener(textWatcherNo);
            } else if (entity.controlForValue.equals("array")) {
                // Each array watcher keeps its own row index so it knows which field changed.
                TextWatcherArray watcherArray = new TextWatcherArray(i);
                editText.addTextChangedListener(watcherArray);
            }
            ViewEntity viewEntity = new ViewEntity();
            viewEntity.editText = editText;
            viewEntity.textView = textView;
            viewEntity.tabItem = view;
            viewEntity.radioGroup = radioGroup;
            viewEntity.radioNo = radioNo;
            viewEntity.radioYes = radioYes;
            viewEntity.editTextRow = etRow;
            viewEntity.editTextCol = etCol;

            // The entity is added before setEditTextInputType because that method reads
            // viewList.get(i).
            viewList.add(viewEntity);
            setEditTextInputType(i);
            if (entity.fieldName.equals("MediaNum")) {
                imgCountIndex = i;
            }

            // On new entries the marked row is filled asynchronously with the current address.
            if (entity.defaultValue.equals("adress")) {
                addressIndex = i;
                if (data.statue == -1) {//当前为录入
                    upateLocation();
                }
            }
            // The initial hidden state comes from the field definition; initVisible below may
            // override it for fields that have a visibleForValue rule.
            if (!entity.visible) {
                view.setVisibility(View.GONE);
            }
            viewContent.addView(view);
        }
        // Runs once after all rows exist so every controlling field's value is readable.
        initVisible();
        TabUtil tabUtil = new TabUtil(activity);
        tabUtil.CountAllMonitorArea(data, viewList);
    }

    /**
     * When the field at index changes, clears every field whose arrayName names it as a bracketed
     * or plus-joined term. With arrayName "[Province+City]", a change to Province matches
     * "[Province+" and a change to City matches "+City]", so the dependent selection is emptied.
     */
    public class TextWatcherArray implements TextWatcher {
        int index;

        TextWatcherArray(int index) {
            this.index = index;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String fieldName = data.listEntity.get(index).fieldName;
            for (int i = 0; i < data.listEntity.size(); i++) {
                String arrayName = data.listEntity.get(i).arrayName;
                if (arrayName.contains("[" + fieldName + "]") || arrayName.contains("[" + fieldName + "+")
                        || arrayName.contains("+" + fieldName + "+") || arrayName.contains("+" + fieldName + "]")) {
                    // Clearing that text can in turn fire that row's own watcher.
                    viewList.get(i).editText.setText("");
                }
            }
        }
    }

    /**
     * Shared by every hideForValue row; any edit re-evaluates all visibility rules.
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
    /**
     * Shared by every OrderNumber row; any edit rebuilds the templated values.
     */
    TextWatcher textWatcherNo = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            initSaveValue();
        }
    };

    /**
     * 当值改变的时候，控制显隐
     */
    private void initVisible() {
        // Collects the current value of each controlling field (controlForValue set), using "1" or
        // "0" for Boolean fields, then shows a field with a visibleForValue rule only when every
        // "+"-separated condition holds. "Crop=1、2+Stage!=0" shows the row when Crop is 1 or 2 and
        // Stage is not 0.
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < viewList.size(); i++) {
            if (!data.listEntity.get(i).controlForValue.equals("")) {
                String s = viewList.get(i).editText.getText().toString().trim();
                if (data.listEntity.get(i).type.equals("Boolean")) {
                    s = data.listEntity.get(i).radioButtonValue + "";
                }
                map.put(data.listEntity.get(i).fieldName, s);
            }
        }
        // Indexes viewList with the field position, so the two lists must have the same length
        // here.
        for (int j = 0; j < data.listEntity.size(); j++) {
            FieldEntity entity = data.listEntity.get(j);
            if (!entity.visibleForValue.equals("")) {
                String[] ss = entity.visibleForValue.split("\\+");

                // 所有条件都满足才显示
                boolean isSH = false;
                // A condition that does not split into exactly two parts is skipped; if every
                // condition is skipped the row stays hidden. Because isHasValue treats an unknown
                // field as a match, "X=..." passes and "X!=..." fails when X has no
                // controlForValue.
                for (String s : ss) {
                    if (s.contains("!=")) {
                        String[] sss = s.split("!=");
                        if (sss.length != 2)
                            continue;
                        if (!isHasValue(sss[0], sss[1], map)) {
                            isSH = true;
                        } else {
                            isSH = false;
                            break;
                        }
                    } else {
                        String[] sss = s.split("=");
                        if (sss.length != 2)
                            continue;
                        if (isHasValue(sss[0], sss[1], map)) {
                            isSH = true;
                        } else {
                            isSH = false;
                            break;
                        }
                    }
                }
                // Group fields are evaluated but their visibility is left untouched.
                if (entity.group) {
                    continue;
                }
                if (isSH) {
                    // A non-empty nUserType further limits the row to users whose stored type
                    // matches exactly.
                    if (!entity.nUserType.equals("")) {
                        if (entity.nUserType.equals(SharedPreUtil.read("nUserType"))) {
                            isSH = true;
                        } else {
                            isSH = false;
                        }
                    }
                }
                // Disabled fields are always hidden and marked invisible, whatever the conditions
                // say.
                if (!data.listEntity.get(j).Disable) {
                    viewList.get(j).tabItem.setVisibility(isSH ? View.VISIBLE : View.GONE);
                    data.listEntity.get(j).visible = isSH;
                } else {
                    viewList.get(j).tabItem.setVisibility(View.GONE);
                    data.listEntity.get(j).visible = false;
                }
            }
        }
    }

    /**
     * 更新位置
     */
    private void upateLocation() {
        // Asks the host activity to refresh its location before looking up the address.
        if (activity instanceof MultipleCollectActivity) {
            activity.upateLocation();
        }
        // The address lookup is asynchronous; an empty result falls back to the cached
        // LocationHelper.Address, a non-empty one replaces that cache, and if both are empty the
        // row gets an empty string.
        if (addressIndex != -1) {
            util.getAddressByLocation(activity, new ResultBack() {
                @Override
                public void onResultBack(Object msg) {
                    String str = msg.toString();
                    if (msg.toString().equals("")) {
                        if (LocationHelper.Address != null) {
                            str = LocationHelper.Address;
                        }
                    } else {
                        LocationHelper.Address = str;
                    }
                    viewList.get(addressIndex).editText.setText(str);
                }
            });
        }
    }

    /**
     * 将每次输入暂存
     */
    private void initSaveValue() {
        // Returns early while the two lists differ in size, because the loop and saveDefaultValue
        // index viewList by field position. Unlike addPhotoCheck, hidden fields are included in
        // the map.
        if (viewList.size() != data.listEntity.size()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < viewList.size(); i++) {
            String s = viewList.get(i).editText.getText().toString().trim();
            if (data.listEntity.get(i).type.equals("Boolean")) {
                s = data.listEntity.get(i).radioButtonValue + "";
            }
            map.put(data.listEntity.get(i).fieldName, s);
        }
        saveDefaultValue(map);
    }

    /**
     * 对比map<key>的值是否与condition相等
     */
    private boolean isHasValue(String key, String condition, Map<String, String> map) {
        // A key absent from the map counts as a match. Alternatives separated by "、" match any
        // one, so "1、3" matches "1" or "3"; comparison is by exact string, so "1.0" does not match
        // "1".
        if (!map.containsKey(key))
            return true;

        boolean isSH = false;
        if (condition.contains("、")) {
            String[] arr = condition.split("、");
            for (String s : arr) {
                if (map.get(key).equals(s)) {
                    isSH = true;
                    break;
                }
            }

        } else {
            if (map.get(key).equals(condition))
                isSH = true;
        }
        return isSH;
    }

    /**
     * 控制默认值
     *
     * @param map 保存的值
     */
    private void saveDefaultValue(Map<String, String> map) {
        // For each field with a defaultSaveValue template, concatenates its "+"-separated pieces:
        // "[NetId]" gives data.UserId, "[Field]" gives that field's value from the map, anything
        // else is kept literally. "[NetId]+-+[Seq]" with UserId "U7" and Seq "12" produces
        // "U7-12".
        for (int i = 0; i < data.listEntity.size(); i++) {
            if (data.listEntity.get(i).defaultSaveValue.equals("")) {
                continue;
            }
            // Fields whose name contains 面积 are only templated while hidden, so a visible area
            // value typed by the user is not overwritten.
            if (!data.listEntity.get(i).name.contains("面积") || !data.listEntity.get(i).visible) {
                String[] arrayName = data.listEntity.get(i).defaultSaveValue.split("\\+");
                String fullName = "";
                for (String s : arrayName) {
                    if (s.contains("[")) {
                        String s1 = s.replace("[", "").replace("]", "");
                        if (s1.equals("NetId"))
                            fullName += data.UserId;
                        else {
                            // A referenced field missing from the map is skipped silently and the
                            // rest of the template still joins.
                            if (map.containsKey(s1)) {
                                String value = map.get(s1);
                                // For the equipment number on TB_LightEquipment the type's name is
                                // swapped for its id from the system database before joining.
                                if (data.listEntity.get(i).fieldName.equals("EquipmentNo") && s1.equals("EquipmentType") && data.SqTabName.equals("TB_LightEquipment")) {//灯的编号需要类别ID
                                    SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
                                    value = systemDataBaseUtil.getIdByName(value);
                                    systemDataBaseUtil.close();
                                }
                                // An empty referenced value stops the whole method, leaving this
                                // field and every later templated field unchanged.
                                if (value.equals("")) {//有一项是"",不进行拼接
                                    return;
                                } else
                                    fullName += value;
                            }
                        }
                    } else
                        fullName += s;
                }
                data.listEntity.get(i).textValue = fullName;
                // Setting the text can fire that row's own watcher.
                viewList.get(i).editText.setText(fullName);
            }
        }
    }

    private void setEditTextInputType(final int index) {
        // Types not listed keep the layout's default input type.
        switch (data.listEntity.get(index).type) {
            case "Int32":
                // Int32 fields with a dictionary are picked, not typed, so they keep the default
                // input type.
                if (data.listEntity.get(index).arrayName.equals("")) {
                    viewList.get(index).editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                break;
            case "Double":
                viewList.get(index).editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                break;
            case "signDouble":
                viewList.get(index).editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case "signInt32":
                viewList.get(index).editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                break;
            case "DateTime":
                Drawable nav_up = activity.getResources().getDrawable(R.mipmap.icon_date);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                viewList.get(index).editText.setCompoundDrawables(null, null, nav_up, null);
                // Tapping a date field opens the date picker without a range limit and writes the
                // chosen date into the box.
                viewList.get(index).editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dateTimeTool.setLimit(false);
                        dateTimeTool.showDatePickerDialog(viewList.get(index).editText);
                    }
                });
                break;
            case "Boolean":
                // Boolean rows swap the text box for the yes/no radio group; yes is checked only
                // when radioButtonValue is 1.
                viewList.get(index).radioYes.setChecked(data.listEntity.get(index).radioButtonValue == 1);
                viewList.get(index).radioNo.setChecked(data.listEntity.get(index).radioButtonValue != 1);
                viewList.get(index).radioGroup.setVisibility(View.VISIBLE);
                viewList.get(index).editText.setVisibility(View.GONE);
                // The row index is stored as the group's tag and read back in the listener, which
                // records 1 for yes and 0 otherwise and then re-runs the visibility rules.
                viewList.get(index).radioGroup.setTag(index);
                viewList.get(index).radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        int p = Integer.parseInt(radioGroup.getTag().toString());
                        int s = i == R.id.rb_yes ? 1 : 0;
                        data.listEntity.get(p).radioButtonValue = s;
                        initVisible();
                    }
                });
                break;
        }
    }

    public void showArray(FieldEntity entity, EditText editText) {
        // Passes the current task and rows first so the picker sees the latest field values.
        reportDictionaryUtil.setData(data, viewList);
        reportDictionaryUtil.showArray(entity, editText);
    }

    public boolean addPhotoCheck() {
        // Passes when rows are not yet built. Otherwise only visible fields go into the map, and
        // the flag-2 photo rules run: an optional-photo rule whose condition holds shows its
        // message and fails the check.
        if (viewList.size() != data.listEntity.size()) {
            return true;
        }
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < viewList.size(); i++) {
            String s = viewList.get(i).editText.getText().toString().trim();
            if (data.listEntity.get(i).type.equals("Boolean")) {
                s = data.listEntity.get(i).radioButtonValue + "";
            }
            if (data.listEntity.get(i).visible)
                map.put(data.listEntity.get(i).fieldName, s);
        }
        if (!checkPhoto(map, 2))
            return false;
        return true;
    }

    public long save(LandInfo landInfo) {
        // Media rows are written before the task itself, whatever saveTask returns.
        FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
        List<Media> medias = photoManger.getPhotoList();
        if (medias.size() > 0)
            fileDataBaseUtil.saveMedia(medias);
        // A land record given to init wins; the argument is used only when init received none.
        if (this.landInfo == null) {
            this.landInfo = landInfo;
        }
        // For survey type 0 the task is linked to the land record and the land's upload time is
        // set to the survey date.
        if (data.SurveyType == 0) {
            data.landId = this.landInfo.guid;
            this.landInfo.uploadTime = data.surveyDate;
        }
        long result = fileDataBaseUtil.saveTask(data);
        if (this.landInfo != null)
            fileDataBaseUtil.updateLanInfoUpdateTime(this.landInfo.guid);
        fileDataBaseUtil.close();
        // Marks the host activity's result OK; the returned value is whatever saveTask reports.
        activity.setResult(Activity.RESULT_OK);
        return result;
    }

    public void clearTabView() {
        // Removes only the field rows; group blocks and the photo grid stay in the container,
        // while the photo list is emptied.
        for (ViewEntity entity : viewList) {
            viewContent.removeView(entity.tabItem);
        }
        viewList.clear();
        photoManger.clearPhoto();
    }

    /**
     * 是否正确的值
     */
    public boolean isTrueValue() {
        // Checks run in order and stop at the first failure: group block values, then binding with
        // required-field and rule checks, then the address place check for the marked row.
        if (!eggBlockNumberView.isTrueValue(data)) {
            return false;
        }
        if (!lightNumView.isTrueValue(data)) {
            return false;
        }
        if (!bindValue()) {
            return false;
        }
        if (addressIndex != -1) {
            if (!ReportUtil.isTruePlace(viewList.get(addressIndex).editText.getText().toString().trim(), activity)) {
                return false;
            }
        }

        return true;
    }


    private boolean bindValue() {
        // The activity fills base data into the task before the field values are bound.
        activity.getBaseData(data);
        for (int i = 0; i < viewList.size(); i++) {
            // Boolean values are stored as "1" or "0"; they stay in savedMap when visible or
            // disabled and are removed otherwise.
            if (data.listEntity.get(i).type.equals("Boolean")) {
                data.listEntity.get(i).textValue = data.listEntity.get(i).radioButtonValue + "";
                if (data.listEntity.get(i).visible) {//不显示的不添加到保存字典中
                    savedMap.put(data.listEntity.get(i).fieldName, data.listEntity.get(i).textValue);
                } else if (data.listEntity.get(i).Disable) {
                    savedMap.put(data.listEntity.get(i).fieldName, data.listEntity.get(i).textValue);
                } else {
                    savedMap.remove(data.listEntity.get(i).fieldName);
                }
            } else if (data.listEntity.get(i).name.contains("插秧密度")) {
                // Density needs both row and column to convert to non-zero integers, and it is
                // stored as "row*col" without going into savedMap.
                String row = viewList.get(i).editTextRow.getText().toString().trim();
                String col = viewList.get(i).editTextCol.getText().toString().trim();
                if (StrUtil.convertInt(row) == 0 || StrUtil.convertInt(col) == 0) {
                    activity.makeToast("请填写密度");
                    return false;
                }
                data.listEntity.get(i).textValue = row + "*" + col;
            } else {
                String s = viewList.get(i).editText.getText().toString().trim();
                // Hidden fields are bound as empty and dropped from savedMap so the rules cannot
                // see them.
                if (!data.listEntity.get(i).visible) {//不显示的不添加到保存字典中
                    s = "";
                    savedMap.remove(data.listEntity.get(i).fieldName);
                } else {
                    // notnull needs a non-empty value, and for non-dictionary fields whose field
                    // type is "1" or "2" also a non-zero number; cannull needs only a non-empty
                    // value.
                    if (data.listEntity.get(i).compute.equals("notnull")) {
                        if (s.equals("")) {
                            activity.makeToast("请填必填项");
                            return false;
                        } else if (data.listEntity.get(i).arrayName.equals("")) {//数组已经设置空了，不用在判空
                            String type = readXMLOpt.getFieldType(data.listEntity.get(i));
                            if (type.equals("1") || type.equals("2")) {
                                if (StrUtil.convertD(s) == 0) {
                                    activity.makeToast("请填必填项");
                                    return false;
                                }
                            }
                        }
                    }
                    if (data.listEntity.get(i).compute.equals("cannull")) {
                        if (s.equals("")) {
                            activity.makeToast("请填必填项");
                            return false;
                        }
                    }
                    savedMap.put(data.listEntity.get(i).fieldName, s);
                }
                // A disabled field keeps its existing textValue, which is put into savedMap when
                // no value is there, including when it was just removed for being hidden.
                if (!data.listEntity.get(i).Disable) {
                    data.listEntity.get(i).textValue = s;
                } else {//当Disable为True，textValue存暂存值。
                    if (!savedMap.containsKey(data.listEntity.get(i).fieldName)) {
                        savedMap.put(data.listEntity.get(i).fieldName, data.listEntity.get(i).textValue);
                    }
                }
            }
        }
        // Templates and rules use the bound values, so this runs after the loop. savedMap is never
        // cleared; hidden rows are removed from it above.
        saveDefaultValue(savedMap);
        if (!checkValue(savedMap, data))
            return false;
        return true;
    }

    public boolean checkValue(Map<String, String> map, TaskEntity entity) {
        // Each check's name is an error condition. Parts joined by "-and-" must all hold, and
        // evaluation stops at the first part that does not. The first check whose condition holds
        // shows its message and the method returns false.
        for (int i = 0; i < entity.listCheck.size(); i++) {
            CheckEntity checkEntity = entity.listCheck.get(i);
            boolean isAdd = false;
            if (checkEntity.name.contains("-and-")) {
                String[] ss = checkEntity.name.split("-and-");
                for (String s : ss) {
                    isAdd = checkError(s, map);
                    if (!isAdd)
                        break;
                }
            } else {
                isAdd = checkError(checkEntity.name, map);
            }
            if (isAdd) {
                activity.showSureDialog(checkEntity.message);
                return false;
            }
        }
        return true;
    }

    public boolean checkPhoto(Map<String, String> map, int flag) {
        // Flag 1 applies only mandatory-photo rules ("1"), failing when no photo was taken and the
        // condition holds; flag 2 applies only optional rules ("0"), failing whenever the
        // condition holds. Other combinations are ignored.
        for (int i = 0; i < data.listCheckPhoto.size(); i++) {
            CheckEntity entity = data.listCheckPhoto.get(i);
            boolean result = checkError(entity.name, map);
            if (entity.photoMast.equals("1") && flag == 1)//只校验强制拍照时是否不拍
            {
                if (photoManger.getPhotoList().size() == 0 && result) {
                    activity.showSureDialog(entity.message);
                    return false;
                }
            }
            if (entity.photoMast.equals("0") && flag == 2)//只校验不强制拍照时是否拍了
            {
                if (result) {
                    activity.showSureDialog(entity.message);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 判断是否错误
     *
     * @param s   条件
     * @param map 字典存储条件值
     * @return 是否错误
     */
    private boolean checkError(String s, Map<String, String> map) {

        // Returns true when the condition describes an error. "==" compares text; otherwise "=" or
        // ">" compares computed numbers, and when both are present the "=" split replaces the ">"
        // one.
        if (s.contains("==")) {
            return checkErrorEquals(s, map);
        }
        String[] ss = null;
        if (s.contains(">")) {
            ss = s.split(">");
        }
        boolean isError = false;
        if (s.contains("=")) {
            ss = s.split("=");
            isError = true;
        }
        if (ss == null || ss.length != 2)
            return false;
        double v1 = getCountValue(ss[0], map);
        double v2 = getCountValue(ss[1], map);
        // A side that refers to a field missing from the map yields -1, and the rule is then
        // treated as not violated.
        if (v1 == -1 || v2 == -1)
            return false;
        // "Dead>Total" with Dead 12 and Total 10 gives 12 > 10, so it reports an error; with "="
        // only equal values report one.
        if ((isError && v1 != v2) || (!isError && !(v1 > v2))) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * 判断是否错误
     *
     * @param s   校验条件
     * @param map 条件值
     */
    private boolean checkErrorEquals(String s, Map<String, String> map) {
        // Each side is trimmed and resolved through getTextValue; a missing field means no error.
        // "[Result]==0" is an error only when Result's text is exactly "0".
        String[] ss = s.split("==");
        if (ss.length == 2) {
            String str1 = getTextValue(ss[0].trim(), map);
            String str2 = getTextValue(ss[1].trim(), map);
            if (str1 == null || str2 == null)
                return false;
            if (str1.equals(str2))
                return true;
        }
        return false;
    }

    /**
     * 获取计算的值，含乘号时按乘积计算
     *
     * @param str 校验条件
     */
    public double getCountValue(String str, Map<String, String> map) {
        // Any "*" hands the whole string to getMultiplyValue. Otherwise "+"-separated terms are
        // summed: "[name]" adds 1 when that field is non-empty and 0 otherwise, "(n)" adds the
        // literal n, and a bare name adds the field's number. "[A]+[B]" with A "3" and B "" gives
        // 1; "X+(5)" with X "2.5" gives 7.5.
        if (str.contains("*"))
            return getMultiplyValue(str, map);
        String[] ss = str.split("\\+");
        double result = 0;
        for (String s : ss) {
            if (s.contains("[")) {
                s = s.replace("[", "").replace("]", "");
                if (!map.containsKey(s))
                    return -1;
                result += (map.get(s).equals("") ? 0 : 1);
                continue;
            }
            if (s.contains("(")) {
                result += StrUtil.convertD(s.replace("(", "").replace(")", ""));
                continue;
            }

            // Any unknown field makes the whole sum -1.
            if (!map.containsKey(s)) {
                return -1;
            }
            double value = StrUtil.convertD(map.get(s));
            result += value;
        }
        return result;
    }

    /**
     * 获取对应字典项的值
     */
    public String getTextValue(String str, Map<String, String> map) {
        // Bracketed names resolve to the trimmed map value, or null when the field is absent;
        // anything else is returned as a literal.
        if (str.contains("[")) {
            str = str.replace("[", "").replace("]", "");
            return map.containsKey(str) ? map.get(str).trim() : null;
        }
        return str;
    }

    /**
     * 获取乘积
     *
     * @param str 校验条件
     */
    public double getMultiplyValue(String str, Map<String, String> map) {
        // Every factor must be a bare field name; brackets or literals are not resolved, so such a
        // factor is not found and returns -1. "Row*Col" with 30 and 20 gives 600.
        String[] ss = str.split("\\*");
        double value = 0;
        for (int i = 0; i < ss.length; i++) {
            if (!map.containsKey(ss[i])) {
                return -1;
            }
            double temp = StrUtil.convertD(map.get(ss[i]));
            if (i == 0)
                value = temp;
            else
                value *= temp;
        }
        return value;
    }
}
