/*
 * Loads crop types and each crop's forms from the server once, then lets the user pick a crop and
 * then a form through two list dialogs. The choice is stored in sqlName, tabOtherName and
 * surveyType. showSelectTabs must be called first: it stores the target EditText and callback, and
 * it loads when crops is empty. It reports "1" when forms were found or already cached, and "0"
 * otherwise. selectType shows the crops, and a chosen crop opens selectTab with that crop's forms
 * from tabMaps.
 */
package com.android.farming.monitor.util;

import android.app.Activity;
import android.widget.EditText;

import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.DictionaryEntity;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectTabsUtil {

    /**
     * Created lazily in selectType. selectTab uses it, so selectTab depends on selectType having
     * run first.
     */
    AlertDialogUtil alertDialogUtil;
    ResultBack resultBack;

    /**
     * Receives the chosen form name. Set by showSelectTabs.
     */
    EditText editTab;

    /**
     * Entries for the first dialog, with keyName holding the crop and an empty keyId. A non-empty
     * list means the data is already loaded.
     */
    public ArrayList<DictionaryEntity> crops = new ArrayList<>();
    // key 为作物类型，值为该类型下的表单
    Map<String, ArrayList<DictionaryEntity>> tabMaps = new HashMap<>();

    // 表单id
    public String sqlName = "";
    // 其他表单名字
    public String tabOtherName = "";

    public String surveyType = "";


    /**
     * Values of selectTabType that choose the request path in loadTabs. checkTab shares the value
     * 2 with disTab.
     */
    public static final int allTab = 1, disTab = 2;
    public static final int checkTab = 2;


    Activity activity;

    /**
     * When true, loadTabs puts an entry named "全部" with an empty id at the head of crops.
     */
    boolean addAll;

    int selectTabType;

    public SelectTabsUtil(Activity activity, boolean addAll, int selectTabType) {
        this.activity = activity;
        this.addAll = addAll;
        this.selectTabType = selectTabType;
    }

    /**
     * With cached crops, this answers "1" at once without a request.
     */
    public void showSelectTabs(EditText editTab, final ResultBack resultBack) {
        this.resultBack = resultBack;
        this.editTab = editTab;
        if (crops.size() == 0) {
            // 获取作物类型 和 获取表单


            loadTabs();
        } else {
            resultBack.onResultBack("1");
        }
    }

    // 获取作物类型 和 获取表单
    private void loadTabs() {
        RequestParams params = new RequestParams();
        // When the stored nUserType is "1", the request adds tabRole and the stored PointType.
        if (SharedPreUtil.read("nUserType").equals("1")) {
            params.put("tabRole", "1");
            params.put("pointType", SharedPreUtil.read("PointType"));
        }
        // allTab uses selectDisTypeNew. For disTab, the later assignment wins, so
        // selectRelationTableNameNew is used. Any other value leaves the path empty and reports
        // "0".
        String path = "";
        if (selectTabType == allTab) {
            path = "/common/selectDisTypeNew";
        }
        if (selectTabType == disTab) {
            path = "/HappenView/selectRelationTableName";
        }
        if (selectTabType == disTab) {
            path = "/HappenView/selectRelationTableNameNew";
        }


        if (path.equals("")) {
            resultBack.onResultBack("0");
            return;
        }
        AsyncHttpClientUtil.postCb(path, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                try {

                    if (addAll) {
                        crops.add(new DictionaryEntity("全部", ""));
                    }

                    // Known crop names come first, in a fixed order, and Data keys not in that
                    // list are appended in iterator order. Example: Data keys {B, X}, with B in
                    // the list and X not, give crops B then X; known names absent from Data are
                    // skipped.
                    List<String> plants = getSortPlants();//用来排序

                    JSONObject data = response.getJSONObject("Data");

                    String type, name;
                    JSONArray jsonArray;

                    Iterator iterator = data.keys();
                    while (iterator.hasNext()) {  // 集合往后移动的方法
                        type = (String) iterator.next();
                        if (!plants.contains(type)) {
                            plants.add(type);

                        }
                    }

                    for (String key : plants) {
                        if (!data.has(key)) {
                            continue;
                        }
                        crops.add(new DictionaryEntity(key, ""));

                        // Each crop's value is read as a string and parsed as an array. Each item
                        // maps tableName, typeAliasName and surveyType to keyId, keyName and type.
                        jsonArray = new JSONArray(data.getString(key));
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject joTab = jsonArray.getJSONObject(i);
                            DictionaryEntity dictionaryEntity = new DictionaryEntity();

                            dictionaryEntity.keyId = joTab.getString("tableName");
                            dictionaryEntity.keyName = joTab.getString("typeAliasName");
                            dictionaryEntity.type = joTab.getString("surveyType");

                            // Appends to the crop's existing list, or starts one. The
                            // remove-then-put leaves a single list per crop.
                            ArrayList<DictionaryEntity> list = new ArrayList<>();
                            if (tabMaps.containsKey(key)) {
                                list = tabMaps.get(key);
                                tabMaps.remove(key);
                            }
                            list.add(dictionaryEntity);
                            tabMaps.put(key, list);

                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A JSONException ends parsing early, and the result then depends only on whether
                // any form was stored before it.
                if (tabMaps.size() == 0) {
                    resultBack.onResultBack("0");
                } else {
                    resultBack.onResultBack("1");
                }
            }

            // Only this failure overload reports "0". Other failure forms do not call resultBack.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject jsonObject) {
                super.onFailure(statusCode, headers, throwable, jsonObject);
                resultBack.onResultBack("0");
            }

        });
    }

    /**
     * Returns a new mutable list on each call, so loadTabs can append to it without touching later
     * calls.
     */
    public static List<String> getSortPlants() {
        //创建集合对象
        List<String> plants = new ArrayList<>();
        //添加元素
        plants.add("水稻");
        plants.add("玉米");
        plants.add("大豆");
        plants.add("马铃薯");
        plants.add("蔬菜");
        plants.add("杂食性");
        plants.add("灯诱性诱");
        return plants;

    }

    // 选择类型弹窗
    public void selectType() {
        if (alertDialogUtil == null) {
            alertDialogUtil = new AlertDialogUtil(activity);
        }
        // A throwaway EditText is given to the dialog, so choosing a crop does not write into
        // editTab.
        EditText editText = new EditText(activity);
        alertDialogUtil.showEntityList(editText, -1, "选择类型", crops, new ResultBack() {
            @Override
            public void onResultBack(Object object) {

                DictionaryEntity dictionaryEntity = (DictionaryEntity) object;
                // The "全部" entry sets the fields straight from itself, with no second dialog.
                if (dictionaryEntity.keyName.equals("全部")) {
                    editTab.setText(dictionaryEntity.keyName);
                    sqlName = dictionaryEntity.keyId;
                    tabOtherName = dictionaryEntity.keyName;
                    surveyType = dictionaryEntity.type;
                } else {

                    // For a crop with no forms, nothing changes and no form dialog opens.
                    ArrayList<DictionaryEntity> list = tabMaps.get(dictionaryEntity.keyName);
                    if (list == null || list.size() == 0) {

                        return;
                    }
                    selectTab(list);
                }
            }
        });
    }

    // 选择表单弹窗
    private void selectTab(ArrayList<DictionaryEntity> list) {
        // Looks up editTab's text among the crops' keyIds and passes the matching index to the
        // list dialog, or -1 when none matches.
        String selecName = editTab.getText().toString();
        int index = -1;
        for (int i = 0; i < crops.size(); i++) {
            if (selecName.equals(crops.get(i).keyId)) {
                index = i;
                break;
            }
        }
        alertDialogUtil.showEntityList(editTab, index, "选择表单", list, new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                DictionaryEntity dictionaryEntity = (DictionaryEntity) object;

                editTab.setText(dictionaryEntity.keyName);
                sqlName = dictionaryEntity.keyId;
                tabOtherName = dictionaryEntity.keyName;
                surveyType = dictionaryEntity.type;
            }
        });
    }
}
