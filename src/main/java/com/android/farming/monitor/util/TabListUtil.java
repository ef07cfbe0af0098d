/*
 * Loads survey-table categories and survey tables from the server and lets the user pick them in
 * list dialogs that write into EditText fields. The crops list is filled by whichever loader runs
 * first while it is empty. getTabType adds server types, and selectRelationTableName adds fixed
 * crop names plus server keys and also groups tables by crop in tabMaps. tabArrays holds the
 * tables of one type, fetched by getTabList and dropped when the chosen type changes. Each select
 * or show method fetches only when its cache is empty, then opens a dialog through a shared
 * AlertDialogUtil. The Activity must be a BaseActivity because every loader casts it to show
 * progress and toasts.
 */
package com.android.farming.monitor.util;

import android.app.Activity;
import android.widget.EditText;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.DictionaryEntity;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabListUtil {
    /**
     * Category entries for the type dialog; it is only ever appended to, so once filled every
     * later call reuses it without reloading.
     */
    public ArrayList<DictionaryEntity> crops = new ArrayList<>();
    /**
     * Survey tables keyed by each server record's cropType; filled only by selectRelationTableName
     * and read only by showTabList.
     */
    Map<String, ArrayList<DictionaryEntity>> tabMaps = new HashMap<>();
    /**
     * Tables for the current type; emptied when the type changes so selectTabs refetches.
     */
    public ArrayList<DictionaryEntity> tabArrays = new ArrayList<>();
    /**
     * Last type chosen in the type dialog; selectTabs compares it with its type argument to decide
     * whether tabArrays is stale. It starts empty, so any non-empty first type clears the list.
     */
    String selectType = "";
    /**
     * When it is "1", selectRelationTableName puts an all-crops entry "全部" first in crops.
     */
    String hasAddAll = "";
    Activity act;
    /**
     * Created on the first dialog and shared by all dialogs afterwards.
     */
    AlertDialogUtil alertDialogUtil;
    ResultBack resultBack;

    public TabListUtil(Activity act) {
        this.act = act;
    }

    public TabListUtil(Activity act, ResultBack resultBack) {
        this.act = act;
        this.resultBack = resultBack;
    }

    public TabListUtil(Activity act, String hasAddAll) {
        this.act = act;
        this.hasAddAll = hasAddAll;
    }

    /**
     * 选择水稻、玉米等分类
     */
    public void selectTypeForManger(final String cropName, final EditText txtType, final EditText crop) {
        // Categories are fetched only on first use; the callback opens the dialog once crops is
        // filled. If the request fails, the callback is never invoked and no dialog appears.
        if (crops.size() == 0) {
            getTabType(new ResultBack() {
                @Override
                public void onResultBack(Object object) {
                    selectType(txtType, crop);
                }
            });
        } else {
            selectType(txtType, crop);
        }
    }

    /**
     * 选择水稻、玉米等分类
     */
    public void selectTypeForUser(final String cropName, final EditText txtType, final EditText crop) {
        // Same flow as selectTypeForManger.
        if (crops.size() == 0) {
            getTabType(new ResultBack() {
                @Override
                public void onResultBack(Object object) {
                    selectType(txtType, crop);
                }
            });
        } else {
            selectType(txtType, crop);
        }
    }

    /**
     * 选择调查表
     */
    public void selectTabs(final String txtTab, String type, final EditText tab) {
        // Switching type invalidates the cached tables. For example, with selectType "水稻" and type
        // "玉米" the list is cleared and refetched.
        if (!selectType.equals(type)) {
            tabArrays.clear();
        }
        // The list is empty on first use or after clearing, so the tables are fetched and the
        // dialog opens in the callback.
        if (tabArrays.size() == 0) {
            getTabList(type, new ResultBack() {
                @Override
                public void onResultBack(Object result) {
                    selectTabName(tab);
                }
            });
        } else {
            selectTabName(tab);
        }
    }

    /**
     * 获取调查表类型
     */
    public void getTabType(final ResultBack resultBack) {
        ((BaseActivity) act).showDialog("加载中...");
        // tabRole is always sent as "1".
        RequestParams postData = new RequestParams();
        postData.put("tabRole", "1");
        // Data holds a JSON array string; each item's "type" becomes both fields of a new entry,
        // appended to crops.
        AsyncHttpClientUtil.postCb("/common/selectDisType", postData, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // A parse error keeps the entries added so far and still runs the callback, so the
                // dialog may show a partial or empty list.
                try {
                    String data = response.getString("Data");
                    JSONArray arr = new JSONArray(data);
                    for(int i=0;i<arr.length();i++){
                        String type = arr.getJSONObject(i).getString("type");
                        crops.add(new DictionaryEntity(type,type));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((BaseActivity) act).dismissDialog();
                // Callers ignore this value and read crops directly.
                resultBack.onResultBack("");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONObject errorResponse) {
                // On HTTP failure only a toast is shown; the callback does not run.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ((BaseActivity) act).dismissDialog();
                ((BaseActivity) act).makeToast(act.getResources().getString(R.string.service_fail));

            }
        });
    }

    /**
     * 获取调查表列表
     */
    public void getTabList(String selectType, final ResultBack resultBack) {
        ((BaseActivity) act).showDialog("加载中...");
        RequestParams postData = new RequestParams();
        postData.put("tabRole", "1");
        postData.put("type", selectType);

        // Clearing before the request makes the reply replace the previous type's tables instead
        // of appending to them.
        tabArrays.clear();

        // Each item's typeAliasName, tableName, surveyType and typeName are passed to the
        // four-argument constructor; the dialog and the lookups match the text field against
        // keyName.
        AsyncHttpClientUtil.postCb("/common/selectTableName", postData, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    String data = response.getString("Data");
                    JSONArray arr = new JSONArray(data);
                    for(int i=0;i<arr.length();i++){
                        String typeName = arr.getJSONObject(i).getString("typeName");
                        String sqlName = arr.getJSONObject(i).getString("tableName");
                        String type = arr.getJSONObject(i).getString("surveyType");
                        String name = arr.getJSONObject(i).getString("typeAliasName");
                        tabArrays.add(new DictionaryEntity(name, sqlName, type, typeName));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((BaseActivity) act).dismissDialog();
                // Callers ignore this value and read tabArrays directly.
                resultBack.onResultBack("");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ((BaseActivity) act).dismissDialog();
                ((BaseActivity) act).makeToast(act.getResources().getString(R.string.service_fail));

            }
        });
    }

    /**
     * 选择调查表类型界面
     */
    private void selectType(final EditText txtType, final EditText tab) {
        if (alertDialogUtil == null) {
            alertDialogUtil = new AlertDialogUtil(act);
        }
        // Preselection compares the field text with keyId; select stays -1 when nothing matches,
        // for example when the field is empty.
        final String cropName = txtType.getText().toString();
        int select = -1;
        for (int i = 0; i < crops.size(); i++) {
            if (cropName.equals(crops.get(i).keyId)) {
                select = i;
                break;
            }
        }
        alertDialogUtil.showEntityList(txtType, select, "选择类型", crops, new ResultBack() {

            @Override
            public void onResultBack(Object result) {
                DictionaryEntity entity = (DictionaryEntity) result;
                // Picking the type already shown does nothing, so the table field and cache stay
                // intact.
                if (cropName.equals(entity.keyName)) {
                    return;
                }
                // A new type clears the cached tables and the table field, so a table from the old
                // type cannot remain selected.
                tabArrays.clear();
                tab.setText("");
                txtType.setText(entity.keyName);
                selectType = entity.keyName;
            }
        });
    }

    /**
     * 选择调查表界面
     */
    private void selectTabName(final EditText txtTab) {

        // The current text is matched against keyName to preselect it; -1 means no preselection.
        final String tabName = txtTab.getText().toString();
        int select = -1;
        for (int i = 0; i < tabArrays.size(); i++) {
            if (tabName.equals(tabArrays.get(i).keyName)) {
                select = i;
                break;
            }
        }
        if (alertDialogUtil == null) {
            alertDialogUtil = new AlertDialogUtil(act);
        }
        alertDialogUtil.showEntityList(txtTab, select, "选择调查表", tabArrays, new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                DictionaryEntity entity = (DictionaryEntity) result;
                // Re-picking the shown table does nothing; otherwise the display name goes into
                // the field, and callers resolve it with getSqlName or getDictionaryEntity.
                if (tabName.equals(entity.keyName)) {
                    return;
                }
                txtTab.setText(entity.keyName);
            }
        });

    }

    /**
     * 根据中文获取sql字段
     */
    public String getSqlName(String tabName) {
        // Linear search by display name in the current tabArrays. It returns "" when nothing
        // matches or the tables are not loaded, for example right after a type change cleared
        // them.
        for (DictionaryEntity entity : tabArrays) {
            if (entity.keyName.equals(tabName)) {
                return entity.keyId;
            }
        }
        return "";
    }

    /**
     * 根据中文获取实体
     */
    public DictionaryEntity getDictionaryEntity(String tabName) {
        // Same search, returning the whole entry, or null when nothing matches.
        for (DictionaryEntity entity : tabArrays) {
            if (entity.keyName.equals(tabName)) {
                return entity;
            }
        }
        return null;
    }

    /**
     * 显示调查表类型列表
     */
    public void showTypeList(final EditText type, final ResultBack resultBack) {
        // Unlike selectTypeFor*, this fills crops via selectRelationTableName, which also builds
        // the tabMaps that showTabList needs.
        if (crops.size() > 0) {
            showList(type, crops, resultBack);
        } else {
            selectRelationTableName(new ResultBack() {

                @Override
                public void onResultBack(Object result) {
                    showList(type, crops, resultBack);
                }
            });
        }
    }

    /**
     * 显示调查表列表
     */
    public void showTabList(final EditText tab, String cropType,
                            final ResultBack resultBack) {
        // Reads only tabMaps. If nothing is loaded for cropType, no dialog opens and resultBack is
        // never called.
        ArrayList<DictionaryEntity> list = tabMaps.get(cropType);
        if (list != null && list.size() > 0) {
            showList(tab, list, resultBack);
        }
    }

    /**
     * 显示列表
     */
    private void showList(final EditText txtTab, final ArrayList<DictionaryEntity> entity, final ResultBack resultBack) {
        // The field text preselects the matching keyName, or -1 if none.
        String value = txtTab.getText().toString();
        int select = -1;
        for (int i = 0; i < entity.size(); i++) {
            if (value.equals(entity.get(i).keyName)) {
                select = i;
                break;
            }
        }
        if (alertDialogUtil == null) {
            alertDialogUtil = new AlertDialogUtil(act);
        }
        alertDialogUtil.showEntityList(txtTab, select, "请选择", entity,
                new ResultBack() {

                    @Override
                    public void onResultBack(Object result) {
                        // Unlike the other dialogs, this one writes and forwards the entry even
                        // when the same item is picked again.
                        DictionaryEntity entity = (DictionaryEntity) result;
                        txtTab.setText(entity.keyName);
                        resultBack.onResultBack(entity);
                    }
                });
    }

    /**
     * 获取调查表名和调查表中文
     */
    private void selectRelationTableName(final ResultBack resultBack) {
        ((BaseActivity) act).showDialog("加载中...");
        RequestParams postData = new RequestParams();
        // The request carries no parameters.
        AsyncHttpClientUtil.postCb("/HappenView/selectRelationTableName", postData, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Fixed entries are added before parsing, so they always lead the list in this
                // order, with "全部" at the very top when enabled.
                if (hasAddAll.equals("1")) {
                    crops.add(new DictionaryEntity("全部", ""));
                }
                crops.add(new DictionaryEntity("水稻", ""));
                crops.add(new DictionaryEntity("玉米", ""));
                crops.add(new DictionaryEntity("大豆", ""));
                crops.add(new DictionaryEntity("马铃薯", ""));
                crops.add(new DictionaryEntity("杂食性", ""));
                crops.add(new DictionaryEntity("灯诱性诱", ""));
                crops.add(new DictionaryEntity("蔬菜", ""));

                // Holds the fixed names only to skip duplicates when adding server keys.
                Map<String, String> cropsMap = new HashMap<>();
                cropsMap.put("水稻", "");
                cropsMap.put("玉米", "");
                cropsMap.put("大豆", "");
                cropsMap.put("马铃薯", "");
                cropsMap.put("杂食性", "");
                cropsMap.put("灯诱性诱", "");
                cropsMap.put("蔬菜", "");
                try {
                    JSONObject jsonData = response.getJSONObject("Data");
                    JSONArray jsonListData;
                    // Each key of Data is a crop type whose value is a JSON array string of
                    // tables; keys not in cropsMap are appended after the fixed entries.
                    for (Iterator iterator = jsonData.keys(); iterator.hasNext(); ) {
                        String cropType = (String) iterator.next();
                        if (!cropsMap.containsKey(cropType)) {
                            crops.add(new DictionaryEntity(cropType, ""));
                        }
                        jsonListData = new JSONArray(jsonData.getString(cropType));
                        for (int i = 0; i < jsonListData.length(); i++) {
                            JSONObject json = jsonListData.getJSONObject(i);
                            DictionaryEntity entity = new DictionaryEntity();
                            entity.keyId = json.getString("tableName");
                            entity.keyName = json.getString("typeAliasName");
                            entity.type = json.getString("surveyType");
                            // Grouping uses the record's own cropType, not the outer key, so a
                            // table is filed under the crop its record names.
                            String key = json.getString("cropType");
                            ArrayList<DictionaryEntity> dics = new ArrayList<DictionaryEntity>();
                            // The existing list is taken, removed and re-put, which in effect
                            // appends the entry to that key's list.
                            if (tabMaps.containsKey(key)) {
                                dics = tabMaps.get(key);
                                tabMaps.remove(key);
                            }
                            dics.add(entity);
                            tabMaps.put(key, dics);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((BaseActivity) act).dismissDialog();
                // Success means at least one table was grouped. The fixed entries were added to
                // crops anyway, so later showTypeList calls find crops non-empty and do not
                // reload.
                if (tabMaps.size() > 0) {
                    resultBack.onResultBack("");
                } else {
                    ((BaseActivity) act).makeToast("加载失败");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONObject errorResponse) {
                // Nothing has been added to crops here, so the next showTypeList call tries the
                // load again.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ((BaseActivity) act).makeToast(act.getResources().getString(R.string.service_fail));
                ((BaseActivity) act).dismissDialog();
            }
        });
    }


}
