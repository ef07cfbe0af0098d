/*
 * Handles region pickers for the township and village fields of a form. setData caches the task's
 * current region codes, points a RegionPopWindow at a starting region and shows it, and the
 * popup's callback writes the pick back into the form. A pick sets the display field (matched by
 * arrayName) to the region name and the code field (matched by fieldName) to its code, in both the
 * view and the task, so viewList must line up index for index with the task's listEntity. Changing
 * a township that was already set clears the village fields.
 */
package com.android.farming.monitor.report.help;

import android.app.Activity;

import com.android.farming.Activity.util.RegionPopWindow;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.xml.FieldEntity;
import com.android.farming.xml.TaskEntity;
import com.android.farming.xml.ViewEntity;

import java.util.List;

public class SelectSurveyPlace {

    Activity activity;

    RegionPopWindow regionPopWindow;

    public String cityCode = "";
    public String countryCode = "";
    public String townshipCode = "";
    public String villageCode = "";

    /**
     * These are the arrayName values that isRegionSelect treats as region pickers.
     */
    String[] regionCodes = {"cityCode", "countryCode", "townshipCode", "villageCode"};

    /**
     * Set by setData and read by the popup callback, so the callback acts on the most recent
     * setData call.
     */
    TaskEntity data;
    FieldEntity fieldEntity;
    List<ViewEntity> viewList;

    public SelectSurveyPlace(Activity activity) {
        this.activity = activity;

        regionPopWindow = new RegionPopWindow(activity);

    }

    public boolean isRegionSelect(FieldEntity fieldEntity) {
        for (String code : regionCodes) {
            if (fieldEntity.arrayName.equals(code)) {
                return true;
            }
        }
        return false;
    }

    public void setData(TaskEntity data, FieldEntity fieldEntity, List<ViewEntity> viewEntities) {

        this.data = data;
        this.fieldEntity = fieldEntity;
        this.viewList = viewEntities;

        // Codes are refreshed from the task on each call, so a code the form lacks keeps its value
        // from an earlier call.
        for (FieldEntity fieldEntity1 : this.data.listEntity) {

            switch (fieldEntity1.fieldName) {
                case "cityCode":
                    cityCode = fieldEntity1.textValue;
                    break;
                case "countryCode":
                    countryCode = fieldEntity1.textValue;
                    break;
                case "townshipCode":
                    townshipCode = fieldEntity1.textValue;
                    break;

                case "villageCode":
                    villageCode = fieldEntity1.textValue;
                    break;
            }

        }


        // Example: a stored cityCode of 520000 ends in 0000 and gives 1; 520100 ends in 00 only
        // and gives 2; 520123 gives 3.
        int defOpen = 2;

        String userCityCode = SharedPreUtil.read("cityCode");
        // default open level depends on how specific the user's region code is
        if (!userCityCode.endsWith("00")) {
            defOpen = 3;
        }
        if (userCityCode.endsWith("0000")) {
            defOpen = 1;
        }

        // For any other arrayName no new default is set, the popup still opens, and the callback
        // ignores its result.
        switch (fieldEntity.arrayName) {
            case "townshipCode":

                regionPopWindow.setDefault(SharedPreUtil.read("cityCode"), 4, defOpen);
                break;
            case "villageCode":

                // The village list starts from the chosen township, so without one a toast is
                // shown and no popup opens.
                if (this.townshipCode.equals("")) {
                    ((BaseActivity) activity).makeToast("\u8bf7\u5148\u9009\u62e9\u4e61\u9547");
                    return;
                }
                regionPopWindow.setDefault(this.townshipCode, 5, 4);
                break;
        }
        showPopup();
    }

    private void showPopup() {
        regionPopWindow.showPopupWindow("", new ResultBack() {

            @Override
            public void onResultBack(Object result) {
                switch (fieldEntity.arrayName) {
                    case "townshipCode":
                        setTownshipData();
                        break;
                    case "villageCode":
                        setVillageData();
                        break;
                }
            }
        });
    }


    private void setTownshipData() {

        townshipCode = regionPopWindow.regionSelect.townshipCode;

        // Set only when the code field already held a different non-empty code, so a first pick,
        // or picking the same township again, leaves the village fields alone.
        boolean isCancel = false;

        for (int i = 0; i < data.listEntity.size(); i++) {
            FieldEntity fieldEntity = data.listEntity.get(i);
            if (fieldEntity.arrayName.equals("townshipCode")) {
                viewList.get(i).editText.setText(regionPopWindow.regionSelect.township);
            }

            if (fieldEntity.fieldName.equals("townshipCode")) {
                // This has to be read before the setText below overwrites it.
                String textValue = viewList.get(i).editText.getText().toString();
                if (!textValue.equals("") && !textValue.equals(regionPopWindow.regionSelect.townshipCode)) {
                    isCancel = true;
                }
                viewList.get(i).editText.setText(regionPopWindow.regionSelect.townshipCode);
                data.listEntity.get(i).textValue = regionPopWindow.regionSelect.townshipCode;

            }
        }

        if (isCancel == false) {
            return;
        }

        // township changed, so clear the village fields
        villageCode = "";
        // Both the views and the villageCode textValue in listEntity are cleared here.
        for (int j = 0; j < data.listEntity.size(); j++) {
            FieldEntity fieldEntity = data.listEntity.get(j);
            if (fieldEntity.arrayName.equals("villageCode") || fieldEntity.fieldName.equals("villageCode")) {
                viewList.get(j).editText.setText("");
                fieldEntity.textValue = "";
            }

        }

    }

    private void setVillageData() {

        // Works like setTownshipData but clears nothing.
        for (int i = 0; i < data.listEntity.size(); i++) {
            FieldEntity fieldEntity = data.listEntity.get(i);
            if (fieldEntity.arrayName.equals("villageCode")) {
                viewList.get(i).editText.setText(regionPopWindow.regionSelect.village);
            }

            if (fieldEntity.fieldName.equals("villageCode")) {

                viewList.get(i).editText.setText(regionPopWindow.regionSelect.villageCode);
                data.listEntity.get(i).textValue = regionPopWindow.regionSelect.villageCode;
            }

        }
    }
}
