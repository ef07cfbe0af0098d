/*
 * Builds and reads back one survey form inside a MultipleCollectActivity. addTabView passes the
 * task, land, rule and the shared viewList to AddDataViewHelper, which fills the layout and
 * records which field indices hold the address and media entries. Afterwards viewList index i
 * matches data.listEntity index i, and bindValue, getWarmMessage, setViewValue and setPublicData
 * rely on that pairing. addTabView must run first, because it sets data and, when a grid and media
 * field exist, photoManger. For a new task (statue -1), the address field is also filled from the
 * device location.
 */
package com.android.farming.monitor.report.help;

import android.content.Intent;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.DictionaryEntity;
import com.android.farming.monitor.entity.LandInfo;
import com.android.farming.monitor.entity.TaskRule;
import com.android.farming.monitor.report.PhotoMangerReport;
import com.android.farming.monitor.report.multiple.MultipleCollectActivity;
import com.android.farming.util.StrUtil;
import com.android.farming.xml.FieldEntity;
import com.android.farming.xml.TaskEntity;
import com.android.farming.xml.ViewEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddMultipleTabUtil {
    String reportName = "";
    /**
     * Filled by AddDataViewHelper in the same order as the task's listEntity, so one index
     * addresses both a field definition and its input view.
     */
    public List<ViewEntity> viewList = new ArrayList<>();

    MultipleCollectActivity activity;
    AddDataViewHelper addDataViewHelper;
    CheckDataHelper checkDatakHelper;
    public PhotoMangerReport photoManger;
    GridView gridView;
    int takeCamera;
    TaskEntity data;

    public AddMultipleTabUtil(MultipleCollectActivity activity, String reportName, int takeCamera, GridView gridView) {
        this.activity = activity;
        this.reportName = reportName;
        this.takeCamera = takeCamera;
        // When no grid is passed, addTabView never creates photoManger, and hanldPhoto must not be
        // called.
        if (gridView != null)
            this.gridView = gridView;
        addDataViewHelper = new AddDataViewHelper(activity);
        checkDatakHelper = new CheckDataHelper(activity);
    }

    public void addTabView(LinearLayout linearLayout, TaskEntity taskEntity, LandInfo landInfo, TaskRule taskRule) {
        this.data = taskEntity;
        addDataViewHelper.setData(taskEntity, landInfo, taskRule, viewList);
        addDataViewHelper.setHelpTool(checkDatakHelper);
        addDataViewHelper.addTabView(linearLayout);

        // Status -1 marks a record not yet saved, so only then is the address prefilled.
        if (taskEntity.statue == -1) {
            upateLocation();
        }

        // mediaNumIndex is -1 when the form has no media field; a photo manager needs both that
        // field and a grid to show photos in.
        if (addDataViewHelper.mediaNumIndex != -1 && gridView != null) {
            String canSelectPhoto = taskEntity.listEntity.get(addDataViewHelper.mediaNumIndex).canSelectPhoto;
            // The media field's canSelectPhoto flag "1" lets the manager pick existing images as
            // well.
            photoManger = new PhotoMangerReport(activity, canSelectPhoto.equals("1"));
            photoManger.setData(gridView, takeCamera, taskEntity.guid);
        }
    }

    /**
     * The address lookup is asynchronous. If it returns an empty string, the last cached
     * LocationHelper.Address is used instead. The result is written only if the address box is
     * still empty, so text the user typed meanwhile is kept.
     */
    private void upateLocation() {
        if (addDataViewHelper.addressIndex == -1) return;
        if (data.statue != -1) return;
        new StrUtil().getAddressByLocation(activity, new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                String address = obj.toString();
                if (obj.toString().equals("") && LocationHelper.Address != null) {
                    address = LocationHelper.Address;
                }
                if (viewList.get(addDataViewHelper.addressIndex).editText.getText().toString().equals(""))
                    viewList.get(addDataViewHelper.addressIndex).editText.setText(address);
            }
        });
    }

    /**
     * Validation runs in two stages, and the photo count comes from photoManger, or 0 without one.
     * The field checks in CheckDataHelper run first, then the sub-item helper's own check if one
     * exists. A missing task or empty field list counts as valid.
     */
    public boolean bindValue(boolean isAutoSave) {
        if (data != null && data.listEntity.size() != 0) {
            int mediaSize = 0;
            if (photoManger != null) {
                mediaSize = photoManger.getPhotoList().size();
            }
            if (!checkDatakHelper.bindValue(data, viewList, mediaSize, false, isAutoSave, reportName)) {
                return false;
            }

            boolean isOk = true;
            if (addDataViewHelper.addDataViewItemHelper != null) {
                isOk = addDataViewHelper.addDataViewItemHelper.bindValue(mediaSize);
                if (isOk == false)
                    return false;
            }

            return true;
        }
        return true;
    }

    public ArrayList<String> getWarmMessage() {
        return checkDatakHelper.getWarmMessage(data, viewList, false, reportName);
    }

    /**
     * Copies non-empty inputs into entityMap keyed by fieldName, and only when fields and views
     * line up one to one. Numeric fields (type "1" or "2") whose value parses to 0, such as "0.0",
     * are skipped. surveyType 0 keeps only fieldType 1, surveyType 1 keeps only fieldType 2, and
     * any other surveyType keeps all fields. A later field with the same fieldName overwrites an
     * earlier one.
     */
    public void setViewValue(Map<String, DictionaryEntity> entityMap) {
        if (data != null && data.listEntity.size() == viewList.size()) {
            for (int i = 0; i < viewList.size(); i++) {
                String viewValue = viewList.get(i).editText.getText().toString().trim();
                if (viewValue.equals("")) {
                    continue;
                }

                FieldEntity fieldEntity = data.listEntity.get(i);
                String fieldType = ParseTabXmlHelper.getFieldType(fieldEntity);
                if (fieldType.equals("2") || fieldType.equals("1")) {
                    if (StrUtil.convertD(viewValue) == 0) {
                        continue;
                    }
                }

                if (activity.surveyType != 0 || fieldEntity.fieldType == 1) {
                    if (activity.surveyType != 1 || fieldEntity.fieldType == 2) {
                        entityMap.put(data.listEntity.get(i).fieldName,
                                new DictionaryEntity(data.listEntity.get(i).name, viewValue));
                    }
                }
            }
        }
    }

    /**
     * Requires photoManger, which exists only after addTabView found a media field and a grid.
     */
    public void hanldPhoto(Intent intent, int resultCode) {
        photoManger.hanld(intent, resultCode);
    }

    public void updateHappenValue() {
        addDataViewHelper.updateHappenValue();
    }

    /**
     * Shares values between fields that have the same fieldName, in two passes. The first pass
     * keeps the first non-empty value per name. The second fills only the empty fields of that
     * name. For example, if fields 0 and 3 share a name and field 0 holds "12" while field 3 is
     * empty, field 3 becomes "12".
     */
    public void setPublicData() {
        if (data == null || data.listEntity.size() != viewList.size()) return;
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < viewList.size(); i++) {
            FieldEntity fieldEntity = data.listEntity.get(i);
            String viewValue = viewList.get(i).editText.getText().toString().trim();
            if (viewValue.equals("")) continue;
            if (map.containsKey(fieldEntity.fieldName)) continue;
            map.put(fieldEntity.fieldName, viewValue);
        }

        for (int i = 0; i < viewList.size(); i++) {
            FieldEntity fieldEntity = data.listEntity.get(i);
            String viewValue = viewList.get(i).editText.getText().toString().trim();
            if (map.containsKey(fieldEntity.fieldName) && viewValue.equals("")) {
                String value = map.get(fieldEntity.fieldName);
                viewList.get(i).editText.setText(value);
            }
        }
    }
}
