/*
 * Binds the shared header part of a survey form (net ID, survey time, longitude, latitude, remark,
 * photo grid) on a host Activity to a TaskEntity, and evaluates the form's validation and photo
 * rules. The two-argument constructor finds the views, then either fills defaults for a new task
 * (statue -1) or loads the saved values. getData copies the views back into the entity, and
 * getSubmitData turns it into FieldName/FieldType/FieldValue JSON records. checkValue and
 * checkPhoto read rule strings through checkError, getCountValue, getMultiplyValue and
 * getTextValue against a map of field values, and show a dialog for the first rule that matches.
 */
package com.android.farming.monitor.report;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.SickPetPhoto;
import com.android.farming.monitor.entity.TaskRule;
import com.android.farming.sqlite.FileDataBaseUtil;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.LocationHelper;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.widget.MyGridView;
import com.android.farming.xml.CheckEntity;
import com.android.farming.xml.TaskEntity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each form screen makes one instance per TaskEntity; the instance keeps references to that
 * activity's views and to its photo manager.
 */
public class BaseTabView {

    private TaskEntity taskEntity;
    private List<SickPetPhoto> sickPetPhotos;
    private EditText et_netid;
    private EditText et_date;
    private EditText et_lon;
    private EditText et_la;
    private EditText et_mark;
    /**
     * Request code for the camera result; onActivityResult forwards only this code to the photo
     * manager.
     */
    private final int takeCamera = 1001;
    public PhotoMangerReport photoManger;
    private EditText editTextNetID;
    /**
     * Net IDs split from the stored comma-separated NetIDList; set only for user type "2".
     */
    private String[] arrayList;
    private EditText editTextImgCount;
    private MyGridView gridView;
    private AlertDialogUtil alertDialogUtil;
    public final SimpleDateFormat dfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Keeps at most six decimal places, so a longitude of 113.12345678 is shown as 113.123457.
     */
    private final DecimalFormat gpsDf = new DecimalFormat("#.######");
    private final SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");
    private Activity activity;

    /**
     * Only sets the activity. The views, taskEntity and photo manager stay null, so methods that
     * touch them need the two-argument constructor.
     */
    public BaseTabView(Activity baseActivity) {
        activity = baseActivity;
    }

    public BaseTabView(Activity baseActivity, TaskEntity taskEntity) {
        activity = baseActivity;
        this.taskEntity = taskEntity;
        alertDialogUtil = new AlertDialogUtil(baseActivity);
        // initView must run first because initBaseData reads arrayList, which initView fills.
        initView();
        if (taskEntity.statue == -1) {
            initBaseData();
        } else {
            setData();
        }
    }

    /**
     * Replaces the photo manager with one bound to a different image-count field, keeping the same
     * grid, request code and task guid.
     */
    public void updatePhotoManger(EditText editTextImgCount) {
        this.editTextImgCount = editTextImgCount;
        photoManger = new PhotoMangerReport(activity, this.editTextImgCount);
        photoManger.setData(gridView, takeCamera, taskEntity.guid);
        // Saved media are reloaded only for an existing task shown in TaskTableCollectActivity.
        if (taskEntity.statue != -1 && activity instanceof TaskTableCollectActivity) {
            photoManger.queryMedias();
        }
    }

    private void initView() {
        et_netid = activity.findViewById(R.id.et_netid);
        et_date = activity.findViewById(R.id.et_date);
        et_lon = activity.findViewById(R.id.et_lon);
        et_la = activity.findViewById(R.id.et_la);
        et_mark = activity.findViewById(R.id.et_mark);
        // Refers to the same view as et_netid; this reference is used for the picker and the
        // required-value check.
        editTextNetID = activity.findViewById(R.id.et_netid);
        editTextImgCount = activity.findViewById(R.id.tv_img_count);
        gridView = activity.findViewById(R.id.grid_view);
        photoManger = new PhotoMangerReport(activity, editTextImgCount);
        photoManger.setData(gridView, takeCamera, taskEntity.guid);
        if (taskEntity.statue != -1 && activity instanceof TaskTableCollectActivity) {
            photoManger.queryMedias();
        }
        // Users of type "2" with more than one net ID get a drop-down arrow and a picker dialog on
        // the net ID field; a single ID leaves the field as plain text.
        if (SharedPreUtil.read("nUserType").equals("2")) {
            arrayList = SharedPreUtil.read("NetIDList").split(",");
            if (arrayList != null && arrayList.length > 1) {
                Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_down_select);
                // Draws the arrow at half its minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
                editTextNetID.setCompoundDrawables(null, null, drawable, null);

                editTextNetID.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (arrayList != null) {
                            alertDialogUtil.showDialog(editTextNetID, "选择网点编号", arrayList);
                        }
                    }
                });
            }
        }
        // Tapping the title always opens the table explanation (isClick 1), even if it was already
        // marked as read.
        activity.findViewById(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (taskEntity != null) {
                    showTabExplanation(taskEntity, 1);
                }
            }
        });
    }

    private void setData() {
        et_netid.setText(taskEntity.UserId);
        et_date.setText(taskEntity.surveyDate);
        et_lon.setText(taskEntity.longitude);
        et_la.setText(taskEntity.latitude);
        et_mark.setText(taskEntity.mark);
        editTextImgCount.setText(String.valueOf(taskEntity.imgCount));
    }

    /**
     * Fills defaults for a new task: the stored NetID, the current time and the last known GPS
     * fix.
     */
    private void initBaseData() {
        String netId = SharedPreUtil.read("NetID");
        if (SharedPreUtil.read("nUserType").equals("2")) {//如果为用户登录，判断网点是否多个
            if (arrayList != null && arrayList.length > 1) {
                // With several net IDs the field is cleared so that the user must pick one;
                // isTrueValue then rejects an empty value.
                netId = "";
            }
        }
        editTextNetID.setText(netId);
        // The entity and the date field both get the current time.
        taskEntity.surveyDate = dfTime.format(new Date());
        et_date.setText(dfTime.format(new Date()));
        upateLocation();
    }

    /**
     * Does nothing when no fix is available yet, so fields filled earlier keep their values.
     */
    public void upateLocation() {
        if (LocationHelper.location != null) {
            et_lon.setText(gpsDf.format(LocationHelper.location.getLongitude()));
            et_la.setText(gpsDf.format(LocationHelper.location.getLatitude()));
        }
    }

    /**
     * Copies the views into the given entity. A new entity (statue -1) is moved to statue 0, and
     * its survey date is taken from the form only at that point.
     */
    public void getData(TaskEntity taskEntity) {
        if (taskEntity.statue == -1) {
            taskEntity.statue = 0;
            taskEntity.surveyDate = et_date.getText().toString();
        }
        taskEntity.UserId = et_netid.getText().toString();
        taskEntity.longitude = et_lon.getText().toString();
        taskEntity.latitude = et_la.getText().toString();
        taskEntity.mark = et_mark.getText().toString();
        // The image count is read from the count field, which the photo manager is given and
        // updates.
        taskEntity.imgCount = ((BaseActivity) activity).convertInt(editTextImgCount.getText().toString());
    }

    public JSONArray getSubmitData(TaskEntity taskEntity) throws Exception {
        JSONArray arrayJson = new JSONArray();
        arrayJson.put(geJson("Guid", "0", taskEntity.guid));
        arrayJson.put(geJson("RDatetime", "3", taskEntity.surveyDate));
        arrayJson.put(geJson("NetID", "0", taskEntity.UserId));
        arrayJson.put(geJson("X", "2", taskEntity.longitude));
        arrayJson.put(geJson("Y", "2", taskEntity.latitude));
        // MissionId is sent only from TaskTableCollectActivity.
        if (activity instanceof TaskTableCollectActivity) {
            arrayJson.put(geJson("MissionId", "0", taskEntity.missionId));
        }
        return arrayJson;
    }

    /**
     * An empty value with type "1" or "2" is sent as "0", so an empty X becomes FieldValue "0".
     * Other types keep the empty string.
     */
    public JSONObject geJson(String name, String type, Object value) throws Exception {
        if (value.equals("") && (type.equals("2") || type.equals("1"))) {
            value = "0";
        }
        JSONObject objectCounts1 = new JSONObject();
        objectCounts1.put("FieldName", name);
        objectCounts1.put("FieldType", type);
        objectCounts1.put("FieldValue", value);
        return objectCounts1;
    }

    public void onActivityResult(int requestCode, Intent data) {
        if (takeCamera == requestCode) {
            photoManger.hanld(data);
        }
    }

    /**
     * Only user type "2" must have a non-blank net ID; other user types always pass.
     */
    public boolean isTrueValue() {
        if (SharedPreUtil.read("nUserType").equals("2") && editTextNetID.getText().toString().trim().equals("")) {
            ((BaseActivity) activity).makeToastLong("请选择网点编号");
            return false;
        }
        return true;
    }

    /**
     * Checks the rules in listCheck in order and stops at the first one that holds, showing its
     * message with the tab name as a prefix. A name joined by "-and-" holds only if every part
     * holds: the inner loop stops at the first part that does not hold. The result is true when no
     * rule holds.
     */
    public boolean checkValue(Map<String, String> MapValue, TaskEntity taskEntity, String tab) {
        if (!tab.equals("")) tab += ": ";
        for (int i = 0; i < taskEntity.listCheck.size(); i++) {
            CheckEntity checkEntity = taskEntity.listCheck.get(i);
            if (checkEntity.name.contains("-and-")) {
                String[] split = checkEntity.name.split("-and-");
                boolean isError = false;
                for (String s : split) {
                    isError = checkError(s, MapValue);
                    if (!isError) {
                        break;
                    }
                }
                if (isError) {
                    ((BaseActivity) activity).showSureDialog(tab + checkEntity.message);
                    return false;
                }
            } else {
                boolean isError = checkError(checkEntity.name, MapValue);
                if (isError) {
                    ((BaseActivity) activity).showSureDialog(tab + checkEntity.message);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns true when the condition written in key holds. "==" is tested first because a plain
     * "=" test would also match it. For "a>b" with a=5 and b=3, 5 > 3 holds, so the result is
     * true. A missing field (-1 from getCountValue) or a key that is not exactly two operands
     * gives false.
     */
    public boolean checkError(String key, Map<String, String> MapValue) {
        if (key.contains("==")) {
            return checkErrorEquals(key, MapValue);
        }
        String[] split;
        if (key.contains(">")) {
            split = key.split(">");
        } else {
            split = null;
        }
        boolean isEqucal = false;
        // When the key contains "=", the split on "=" replaces any split on ">", and the sides are
        // compared for equality.
        if (key.contains("=")) {
            isEqucal = true;
            split = key.split("=");
        }
        if (split != null && split.length == 2) {
            double zmCount = getCountValue(split[0], MapValue);
            double zxCount = getCountValue(split[1], MapValue);
            if (zmCount == -1 || zxCount == -1) {
                return false;
            }
            if (isEqucal) {
                if (zmCount != zxCount) {
                    return false;
                }
            } else {
                if (zmCount <= zxCount) {
                    return false;
                }
            }

        } else {
            return false;
        }
        return true;
    }

    /**
     * Compares text values. "[a]==[b]" holds when the trimmed values are equal, and a bare side is
     * compared as literal text. A missing bracketed field makes it false.
     */
    private boolean checkErrorEquals(String checkField, Map<String, String> MapValue) {
        String[] split = checkField.split("==");
        if (split.length == 2) {
            String zm = getTextValue(split[0].trim(), MapValue);
            String zx = getTextValue(split[1].trim(), MapValue);
            if (zm != null && zx != null) {
                if (!zm.equals(zx)) {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Adds up "+"-separated terms. "[x]" counts 1 if field x is non-empty and 0 if it is empty.
     * "(n)" is the literal number n. A bare name adds that field's numeric value. With a="x" and
     * b="3", "[a]+b+(2)" gives 1+3+2=6. Any missing field name returns -1.
     */
    public double getCountValue(String key, Map<String, String> MapValue) {
        if (key.contains("*")) {
            return getMultiplyValue(key, MapValue);
        }
        String[] split = key.split("\\+");
        double dCount = 0;
        for (String s : split) {
            String ss = s;
            if (ss.contains("[")) {
                ss = ss.replace("[", "").replace("]", "");
                if (MapValue.containsKey(ss)) {
                    dCount += MapValue.get(ss).equals("") ? 0d : 1d;
                } else {
                    return -1;
                }
            } else if (ss.contains("(")) {
                ss = ss.replace("(", "").replace(")", "");
                dCount += convertD(ss);
            } else {
                if (MapValue.containsKey(ss)) {
                    dCount += convertD(MapValue.get(ss));
                } else {
                    return -1;
                }
            }
        }
        return dCount;
    }

    /**
     * Multiplies field values that are separated by "*". Every operand must be a field name;
     * literals and brackets are not stripped. With a=2 and b=3, "a*b" gives 6. A missing field
     * returns -1.
     */
    public double getMultiplyValue(String key, Map<String, String> MapValue) {
        String[] split = key.split("\\*");
        double dCount = 0;
        for (int i = 0; i < split.length; i++) {
            if (MapValue.containsKey(split[i])) {
                if (i == 0) {
                    dCount = convertD(MapValue.get(split[i]));
                } else {
                    dCount *= convertD(MapValue.get(split[i]));
                }
            } else {
                return -1;
            }
        }
        return dCount;
    }

    /**
     * A key in brackets becomes that field's trimmed value, or null if the field is missing. Any
     * other key is returned as literal text.
     */
    public String getTextValue(String key, Map<String, String> MapValue) {
        String zm = key;
        if (key.contains("[")) {
            zm = key.replace("[", "").replace("]", "");
            if (MapValue.containsKey(zm)) {
                zm = MapValue.get(zm).trim();
            } else {
                zm = null;
            }
        }
        return zm;
    }

    /**
     * Runs the photo rules for one of two cases. For type 1, a rule with photoMast "1" fails when
     * it holds and no photo is attached. For type 2, a rule with photoMast "0" fails when it
     * holds. For the light-trap larva table, the rows in lightNumView are checked first: for type
     * 1, rows with no photo fail; for type 2, no rows fail.
     */
    public boolean checkPhoto(Map<String, String> MapValue, TaskEntity taskEntity, int type) {
        if(taskEntity.SqTabName.equals("TB_LightLarvaNumIvg") && activity instanceof TaskTableCollectActivity){
            int listInsect = ((TaskTableCollectActivity) activity).lightNumView.dataEntitys.size();
            if(type==1 && photoManger.getPhotoList().size()==0 && listInsect>0){
                ((BaseActivity) activity).showSureDialog("发现成虫请上传照片");
                return false;
            }
            if(type==2 && listInsect==0){
                ((BaseActivity) activity).showSureDialog("未发现成虫不需要上传照片");
                return false;
            }
        }

        for (int i = 0; i < taskEntity.listCheckPhoto.size(); i++) {
            CheckEntity checkEntity = taskEntity.listCheckPhoto.get(i);
            boolean isError = checkError(checkEntity.name, MapValue);
            if (checkEntity.photoMast.equals("1") && type == 1 && photoManger.getPhotoList().size() == 0 && isError) {
                ((BaseActivity) activity).showSureDialog(checkEntity.message);
                return false;
            }
            if (checkEntity.photoMast.equals("0") && type == 2 && isError) {
                ((BaseActivity) activity).showSureDialog(checkEntity.message);
                return false;
            }
        }
        return true;
    }

    /**
     * Empty or unparseable text is read as 0, so a field such as "abc" counts as zero in the sums.
     */
    public double convertD(String value) {
        if (!value.equals("")) {
            try {
                return Double.parseDouble(value);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * isClick 0 is the automatic display: it is skipped when this tab's explanation is already
     * marked as read in the file database. Any other value always shows the dialog. Each database
     * helper is closed before the dialog opens.
     */
    public void showTabExplanation(TaskEntity taskEntity, int isClick) {
        if (taskEntity.messageList.size() == 0) {
            return;
        }
        FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
        boolean hasReadTabExplanation = fileDataBaseUtil.hasReadTabExplanation(taskEntity.tabName);
        if (hasReadTabExplanation && isClick == 0) {
            fileDataBaseUtil.close();
            return;
        }
        fileDataBaseUtil.close();

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The dialog cannot be cancelled, so it closes only through the confirm button, which
        // saves the read flag.
        builder.setCancelable(false);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.explanation_dialog, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.show();
        LinearLayout ll_content = dialogView.findViewById(R.id.ll_content);
        for (String message : taskEntity.messageList) {
            View viewItem = View.inflate(activity, R.layout.view_item_tab_explanation, null);
            ((TextView) viewItem.findViewById(R.id.tv_message)).setText(message);
            ll_content.addView(viewItem);
        }
        final CheckBox checkbox = dialogView.findViewById(R.id.checkbox);
        // The checkbox starts in the stored read state. On confirm, checked saves the flag and
        // unchecked deletes it, so the next automatic display follows that choice.
        checkbox.setChecked(hasReadTabExplanation);
        dialogView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
                if (checkbox.isChecked()) {
                    fileDataBaseUtil.setHasRead(taskEntity.tabName);
                } else {
                    fileDataBaseUtil.deleteTabExplanation(taskEntity.tabName);
                }
                fileDataBaseUtil.close();
                dialog.dismiss();
            }
        });
    }

    /**
     * Creates a new entity for a rule, with a random guid and the current NetID, and copies the
     * rule's table names and limits. statue is not set here, so the form code that reads it
     * decides whether the entity counts as new.
     */
    public static TaskEntity getTaskEntityInfo(TaskRule taskRule) {
        TaskEntity taskEntity = new TaskEntity();
        taskEntity.guid = UUID.randomUUID().toString();
        taskEntity.tabType = taskRule.PlantName;
        taskEntity.tabName = taskRule.TableCharName;
        taskEntity.SqTabName = taskRule.TableName;
        taskEntity.UserId = SharedPreUtil.read("NetID");
        taskEntity.missionId = taskRule.missionId;

        taskEntity.tabType = taskRule.PlantName;
        taskEntity.SurveyType = taskRule.SurveyType;
        taskEntity.DiseaseField = taskRule.DiseaseField;
        taskEntity.DiseaseFieldName = taskRule.DiseaseFieldName;
        taskEntity.Unit = taskRule.Unit;
        taskEntity.Cumulative = taskRule.Cumulative;
        taskEntity.UnchangeableField = taskRule.UnchangeableField;

        taskEntity.LimitCount = taskRule.LimitCount;
        taskEntity.LimitDistance = taskRule.LimitDistance;
        taskEntity.DeviationDistance = taskRule.DeviationDistance;
        taskEntity.tabRole = taskRule.tabRole;
        taskEntity.SurveyMultiple = taskRule.SurveyMultiple;
        taskEntity.ExtraTab = taskRule.ExtraTab;
        taskEntity.FieldName = taskRule.FieldName;
        taskEntity.TabOtherName = taskRule.TabOtherName;

        return taskEntity;
    }

    private void showPhotoView() {
    }
}
