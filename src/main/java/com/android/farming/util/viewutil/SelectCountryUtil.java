/*
 * Drives a two-level area picker on the host activity. Tapping either text field opens a selection
 * panel in ll_select; the panel's data is loaded from the network on first use and the cached
 * lists are reused afterwards. Two SelctSecondLevelUtil instances share that panel: getArea fills
 * one with areas under 230000, and getWlwZbgcCity fills the other with cities grouped from a
 * server response. Both report picks the same way. The group and entry names go into the two
 * fields, the chosen code is stored in cityCode, and that code is forwarded to the caller's
 * ResultBack. Loading casts the host to BaseActivity for its progress dialog and toasts.
 */
package com.android.farming.util.viewutil;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.CityEntity;
import com.android.farming.entity.DictionaryGroup;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.DictionaryEntity;
import com.android.farming.monitor.manage.equipment.EquipmentActivity;
import com.android.farming.util.AsyncHttpClientUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectCountryUtil {
    Activity activity;
    EditText editText1, editText2;
    ResultBack resultBack;
    SelctSecondLevelUtil selctSecondLevelUtil;
    SelctSecondLevelUtil selctSecondLevelUtilZbgc;
    /**
     * The last code forwarded to resultBack. Entry picks compare against it to skip repeats.
     */
    public String cityCode = "";
    /**
     * Cache filled by getArea. While it is empty, a tap reloads instead of opening the picker.
     */
    public ArrayList<DictionaryGroup> areaList = new ArrayList<>();
    /**
     * Cache filled by getWlwZbgcCity, with the same rule: empty means reload.
     */
    public ArrayList<DictionaryGroup> zbgcList = new ArrayList<>();

    public SelectCountryUtil(Activity activity, final ResultBack resultBack) {
        this.activity = activity;
        this.resultBack = resultBack;
        activity.findViewById(R.id.view_country).setVisibility(View.VISIBLE);
        editText1 = (EditText) activity.findViewById(R.id.et_text1);
        editText2 = (EditText) activity.findViewById(R.id.et_text2);
        editText1.setOnClickListener(listener);
        editText2.setOnClickListener(listener);

        LinearLayout viewSelect = (LinearLayout) activity.findViewById(R.id.ll_select);
        // Both pickers use level 3 and draw into the same ll_select container; listener decides
        // which one opens.
        selctSecondLevelUtil = new SelctSecondLevelUtil(activity, 3, viewSelect, new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                if (selctSecondLevelUtil.dictionaryGroup != null) {
                    editText1.setText(selctSecondLevelUtil.dictionaryGroup.typeName);
                }
                // The value "1" marks a group-level pick. The group's keyName becomes cityCode,
                // both fields show the group name, and the code is forwarded even if it is
                // unchanged.
                if (obj.toString().equals("1")) {
                    cityCode = selctSecondLevelUtil.dictionaryGroup.keyName;
                    editText2.setText(selctSecondLevelUtil.dictionaryGroup.typeName);
                    SelectCountryUtil.this.resultBack.onResultBack(cityCode);
                } else {
                    // Any other value is an entry pick. The second field shows the entry name, and
                    // the code is forwarded only when it differs, so picking the same county twice
                    // reports it once.
                    String code = selctSecondLevelUtil.dictionaryEntity.keyId;
                    editText2.setText(selctSecondLevelUtil.dictionaryEntity.keyName);
                    if (!cityCode.equals(code)) {
                        cityCode = code;
                        SelectCountryUtil.this.resultBack.onResultBack(cityCode);
                    }
                }
            }
        });
        // Same handling as the first picker, but it reads this picker's own group and entity.
        selctSecondLevelUtilZbgc = new SelctSecondLevelUtil(activity, 3, viewSelect, new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                if (selctSecondLevelUtilZbgc.dictionaryGroup != null) {
                    editText1.setText(selctSecondLevelUtilZbgc.dictionaryGroup.typeName);
                }
                if (obj.toString().equals("1")) {

                    cityCode = selctSecondLevelUtilZbgc.dictionaryGroup.keyName;
                    editText2.setText(selctSecondLevelUtilZbgc.dictionaryGroup.typeName);
                    SelectCountryUtil.this.resultBack.onResultBack(cityCode);
                } else {
                    String code = selctSecondLevelUtilZbgc.dictionaryEntity.keyId;
                    editText2.setText(selctSecondLevelUtilZbgc.dictionaryEntity.keyName);
                    if (!cityCode.equals(code)) {
                        cityCode = code;
                        SelectCountryUtil.this.resultBack.onResultBack(cityCode);
                    }
                }
            }
        });
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.et_text1:
                case R.id.et_text2:
                    // EquipmentActivity hosts whose type equals zbgcName, or whose
                    // diseasesInfo.recordId is the string 8, use the zbgc list. Every other host
                    // uses the area list.
                    if(activity instanceof EquipmentActivity && (((EquipmentActivity) activity).type.equals(((EquipmentActivity) activity).zbgcName) || "8".equals(((EquipmentActivity) activity).diseasesInfo.recordId))){
                        if (zbgcList.size() > 0) {
                            selctSecondLevelUtilZbgc.showSelect();
                        } else {
                            getWlwZbgcCity();
                        }
                        // This break keeps the zbgc case from falling through to the area picker.
                        break;
                    }
                    if (areaList.size() > 0) {
                        selctSecondLevelUtil.showSelect();
                    } else {
                        getArea();
                    }
                    break;
            }
        }
    };


    /**
     * Loads in two requests. The children of 230000 become the groups; then only the first group's
     * children are fetched into its itemList. After that the picker opens with that group set as
     * its dictionaryGroup.
     */
    private void getArea() {
        ((BaseActivity) activity).showDialog("正在加载...");
        selctSecondLevelUtil.getArea("230000", new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                ArrayList<CityEntity> dataArray = (ArrayList<CityEntity>) obj;
                // Clearing here keeps a reload from appending to groups left by an earlier
                // attempt.
                areaList.clear();
                for (CityEntity cityEntity : dataArray) {
                    areaList.add(new DictionaryGroup(cityEntity.cityName, cityEntity.id));
                }
                if (areaList.size() > 0) {
                    selctSecondLevelUtil.getArea(areaList.get(0).keyName, new ResultBack() {
                        @Override
                        public void onResultBack(Object obj) {
                            ArrayList<CityEntity> dataArray = (ArrayList<CityEntity>) obj;
                            for (CityEntity cityEntity : dataArray) {
                                areaList.get(0).itemList.add(new DictionaryEntity(cityEntity.cityName, cityEntity.id));
                            }
                            if (areaList.get(0).itemList.size() != 0) {
                                ((BaseActivity) activity).dismissDialog();
                                selctSecondLevelUtil.dictionaryGroup = areaList.get(0);
                                selctSecondLevelUtil.setData(areaList);
                                selctSecondLevelUtil.showSelect();
                            } else {
                                // A first group with no children counts as failure. Clearing
                                // areaList makes the next tap load again.
                                areaList.clear();
                                ((BaseActivity) activity).dismissDialog();
                                ((BaseActivity) activity).makeToast("加载失败");
                            }
                        }
                    });
                } else {
                    ((BaseActivity) activity).dismissDialog();
                    ((BaseActivity) activity).makeToast("加载失败");
                }

            }
        });
    }

    /**
     * Posts an empty request and groups the returned rows by their city value, in first-seen
     * order. Rows {city A, x, 1}, {city A, y, 2} and {city B, z, 3} give groups A[x, y] and B[z].
     */
    private void getWlwZbgcCity() {
        ((BaseActivity) activity).showDialog("正在加载...");
        RequestParams params = new RequestParams();
        AsyncHttpClientUtil.postCb("/EntityPackage/wlw-equipment-type/selectWlwZbgcCity", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // Data holds a JSON array encoded as a string, so it is parsed a second time.
                    String exceptionString = response.getString("Data");
                    JSONArray jsonArray = new JSONArray(exceptionString);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        String province = object.getString("city");//市名称
                        String cityName = object.getString("cityName");//名称
                        String keyId = object.getString("cityCode");//code
                        // Because | binds tighter than ||, a null keyId stops at the first test
                        // and neither equals call runs. Rows without a usable code are dropped.
                        if (keyId == null || keyId.equals("null") | keyId.equals(""))
                            continue;
                        // Rows are grouped by the "city" value; each group uses the city name as
                        // keyName.
                        if (zbgcList.size() != 0) {//不为空
                            int position = -1;
                            // A linear search by typeName. The empty-list branch below builds a
                            // group in the same way as the not-found case does.
                            for (int j = 0; j < zbgcList.size(); j++) {
                                DictionaryGroup dicStu = zbgcList.get(j);
                                if (dicStu.typeName.equals(province)) {
                                    position = j;
                                    break;
                                }
                            }
                            if (position == -1) {
                                DictionaryGroup group = new DictionaryGroup(province, province);
                                group.itemList.add(new DictionaryEntity(cityName,keyId));
                                zbgcList.add(group);
                            } else {
                                zbgcList.get(position).itemList.add(new DictionaryEntity(cityName, keyId));
                            }
                        } else { //刚开始为空
                            DictionaryGroup group = new DictionaryGroup(province, province);
                            group.itemList.add(new DictionaryEntity(cityName, keyId));
                            zbgcList.add(group);
                        }
                    }
                } catch (Exception e) {
                    // A parse error keeps the groups built before it, and the check below then
                    // chooses between the picker and the failure toast.
                    e.printStackTrace();
                }
                ((BaseActivity) activity).dismissDialog();
                // Fails when nothing was grouped or the first group is empty. Otherwise a 全部 group
                // with code 230000 is put in front and set as the picker's dictionaryGroup.
                if (zbgcList.size() == 0 || zbgcList.get(0).itemList.size() == 0) {
                    ((BaseActivity) activity).makeToast("加载失败");
                } else {
                    if (zbgcList.size() > 0) {
                        zbgcList.add(0, new DictionaryGroup("全部", "230000"));
                    }
                    selctSecondLevelUtilZbgc.dictionaryGroup = zbgcList.get(0);
                    selctSecondLevelUtilZbgc.setData(zbgcList);
                    selctSecondLevelUtilZbgc.showSelect();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // zbgcList is left as it was, so if it is still empty the next tap requests again.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ((BaseActivity) activity).dismissDialog();
                ((BaseActivity) activity).makeToast("加载失败...");
            }
        });
    }

}
