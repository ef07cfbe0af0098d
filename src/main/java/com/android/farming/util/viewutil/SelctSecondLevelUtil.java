/*
 * Drives a two-column drop-down picker: a left RecyclerView lists groups (typeList) and a right
 * one lists the items of the chosen group (itemList), inside a panel that slides open and closed.
 * Groups come from setData or from one of three loaders that post to a server, build
 * DictionaryGroup and DictionaryEntity lists, may prepend a "全部" group, hide the loading view and
 * open the panel through setNomalData. Taps in the adapters store the choice in the public
 * dictionaryGroup and dictionaryEntity fields and report only "1" (the "全部" choice) or "2" (a
 * specific item) through the ResultBack given at construction. getArea is separate: it refreshes a
 * local district cache and hands the resulting CityEntity list to its own callback.
 */
package com.android.farming.util.viewutil;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.config.AnimationConst;
import com.android.farming.entity.CityEntity;
import com.android.farming.entity.DictionaryGroup;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.DictionaryEntity;
import com.android.farming.monitor.util.SelectTabsUtil;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelctSecondLevelUtil {

    /**
     * Used to inflate rows, resolve ids and colours, and to drop server callbacks once the
     * activity is null or finishing.
     */
    Activity activity;
    /**
     * Mode set only by the four-argument constructor; in the shown code only getArea reads it.
     */
    int type;
    
    /**
     * Root of the picker panel; stays null with the four-argument constructor, which is why close
     * checks it.
     */
    LinearLayout llSelect;
    /**
     * Loading indicator; its visibility doubles as the in-flight flag that stops a second loader
     * request from starting.
     */
    View llLoadData;
    RelativeLayout rlTitleView;
    RecyclerView recyclerViewLeft, recyclerViewRight;

    ResultBack resultBack;

    SelectTypeAdapter selectTypeAdapter;
    SelectItemAdapter selectItemAdapter;

    /**
     * Mode codes passed to the constructors; the shown code branches on areaForAll,
     * cebaoTabForAll, cebaoTab, checkTab and disTab.
     */
    public static final int nomalMenu = 1;// 通用
    public static final int areaForAll = 2;// 页面需要显示全部
    public static final int areaForCountry = 3;
    public static final int areaForZbgc = 4;
    public static final int cebaoTabForAll = 5;
    public static final int cebaoTab = 6;
    public static final int checkTab = 7;
    public static final int disTab = 8;

    /**
     * Mode set only by the five-argument constructor; the loaders read it to pick the endpoint and
     * whether to prepend "全部".
     */
    int selectType;

    /**
     * Left-column data, replaced by setData and appended to by the loaders.
     */
    public ArrayList<DictionaryGroup> typeList = new ArrayList<>();
    /**
     * Right-column data: a copy of the chosen group's items, refilled by updateItem and
     * setNomalData and cleared when "全部" is picked.
     */
    public List<DictionaryEntity> itemList = new ArrayList<>();
    /**
     * Current selections, matched by keyName (group) and keyId (item) when rows are bound; callers
     * read them after ResultBack fires.
     */
    public DictionaryGroup dictionaryGroup;
    public DictionaryEntity dictionaryEntity;
    
    /**
     * Keeps no views, so of the public methods only getArea and close work with this instance;
     * close returns at once because llSelect stays null.
     */
    public SelctSecondLevelUtil(Activity context, int typ, View v, ResultBack mResultBack) {
        activity = context;
        type = typ;
        resultBack = mResultBack;
    }

    /**
     * Looks up every view by name: each id is a base name plus the suffix string, e.g. suffix "2"
     * resolves "ll_select2", so one layout can hold several pickers. The title bar starts hidden
     * until setNomalData finds more than five groups.
     */
    public SelctSecondLevelUtil(Activity context, int tye, String string, View v,
                    ResultBack mResultBack) {
        activity = context;
        selectType = tye;
        resultBack = mResultBack;
        llSelect = (LinearLayout) v.findViewById(getIdByString("ll_select" + string));
        rlTitleView = (RelativeLayout) v.findViewById(getIdByString("rl_title_view" + string));
        rlTitleView.setVisibility(View.GONE);
        recyclerViewLeft =
                        (RecyclerView) v.findViewById(getIdByString("recycler_view_left" + string));
        recyclerViewRight = (RecyclerView) v
                        .findViewById(getIdByString("recycler_view_right" + string));
        llLoadData = v.findViewById(getIdByString("ll_load_data" + string));
        // Tapping the panel background closes it just like the close button.
        llSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });
        v.findViewById(getIdByString("close_select" + string))
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                close();
                            }
                        });
    }

    /**
     * getIdentifier returns 0 when no id of that name exists in the app package.
     */
    private int getIdByString(String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /**
     * data must hold at least one group, because updateItem(0) reads index 0 to fill the right
     * column. Unlike setNomalData, this neither opens the panel nor sets dictionaryGroup.
     */
    public void setData(ArrayList<DictionaryGroup> data) {
        typeList.clear();
        typeList.addAll(data);
        selectTypeAdapter = new SelectTypeAdapter();
        recyclerViewLeft.setAdapter(selectTypeAdapter);
        
        updateItem(0);
    }

    public void showSelect() {
        llSelect.setVisibility(View.VISIBLE);
        // Duration is set on the shared AnimationConst instance before each use.
        AnimationConst.topOpen.setDuration(200);
        llSelect.startAnimation(AnimationConst.topOpen);
    }

    /**
     * Shared tail of the loaders: marks the first group selected and shows its items; if that
     * group has no items, itemList keeps whatever it held before. Both adapters are created on the
     * first call and only refreshed afterwards.
     */
    private void setNomalData() {
        if (typeList.size() > 0) {
            dictionaryGroup = typeList.get(0);
            if (typeList.get(0).itemList.size() > 0) {
                itemList.clear();
                itemList.addAll(typeList.get(0).itemList);
            }
        }
        if (selectTypeAdapter == null) {
            selectTypeAdapter = new SelectTypeAdapter();
            recyclerViewLeft.setAdapter(selectTypeAdapter);
            selectItemAdapter = new SelectItemAdapter();
            recyclerViewRight.setAdapter(selectItemAdapter);
        } else {
            selectTypeAdapter.notifyDataSetChanged();
            selectItemAdapter.notifyDataSetChanged();
        }
        // Title bar appears only past five groups: six show it, five hide it.
        if (typeList.size() > 5) {
            rlTitleView.setVisibility(View.VISIBLE);
        } else {
            rlTitleView.setVisibility(View.GONE);
        }
        
        showSelect();
    }

    /**
     * Returns early when there are no views or the panel is already hidden, so the close animation
     * never replays on a hidden panel.
     */
    public void close() {
        if (llSelect == null) {
            return;
        }
        if (llSelect.getVisibility() == View.GONE) {
            return;
        }
        llSelect.setVisibility(View.GONE);
        AnimationConst.topClose.setDuration(200);
        llSelect.startAnimation(AnimationConst.topClose);
    }

    /**
     * Closes an open panel and returns true so the caller can treat the event as handled; returns
     * false when hidden. Needs llSelect, so it is not for the view-less constructor.
     */
    public boolean selectShowing() {
        if (llSelect.getVisibility() == View.VISIBLE) {
            close();
            return true;
        } else {
            return false;
        }
    }

    /**
     * postion must be a valid index into typeList.
     */
    private void updateItem(int postion) {
        itemList.clear();
        itemList.addAll(typeList.get(postion).itemList);
        if (selectItemAdapter == null) {
            selectItemAdapter = new SelectItemAdapter();
            recyclerViewRight.setAdapter(selectItemAdapter);
        } else {
            selectItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Posts parentCode; on success the server list replaces the cached districts for that code,
     * then the list is read back from the database, so an empty reply or a parse error still
     * yields the cached rows. On failure only the cache is read. The callback is skipped when
     * activity is null or finishing.
     */
    public void getArea(final String parentCode, final ResultBack callBack) {
        RequestParams params = new RequestParams();
        params.put("parentCode", parentCode);
        AsyncHttpClientUtil.post("/mainController/selectArea", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                SystemDataBaseUtil sqLiteUtil = new SystemDataBaseUtil();
                try {
                    String data = response.getString("Data");
                    JSONArray jsonArray = new JSONArray(data);
                    // An empty reply leaves the cache untouched instead of wiping it.
                    if (jsonArray.length() > 0) {
                        sqLiteUtil.clearDistrict(parentCode);
                        sqLiteUtil.insertDistrictWhole(jsonArray, parentCode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The write helper is closed before a new one is opened for the read.
                    sqLiteUtil.close();
                }
                
                sqLiteUtil = new SystemDataBaseUtil();
                List<CityEntity> wholeDistrictList =
                                sqLiteUtil.getWholeDistrict(parentCode);
                // Example: type areaForAll, parentCode "230100" and three cached districts give
                // four entries, with "全部" coded as parentCode itself first; code "230000" or an
                // empty list gets no such entry.
                if (wholeDistrictList.size() > 0 && !parentCode.equals("230000")
                                && type == areaForAll) {
                    wholeDistrictList.add(0, new CityEntity("全部", parentCode));
                }
                sqLiteUtil.close();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                callBack.onResultBack(wholeDistrictList);
            }
            
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                            JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                SystemDataBaseUtil sqLiteUtil = new SystemDataBaseUtil();
                // Same cache read and "全部" rule as the success path, without refreshing the cache.
                List<CityEntity> wholeDistrictList = sqLiteUtil.getWholeDistrict(parentCode);
                sqLiteUtil.close();
                if (wholeDistrictList.size() > 0 && !parentCode.equals("230000")
                                && type == areaForAll) {
                    wholeDistrictList.add(0, new CityEntity("全部", parentCode));
                }
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                callBack.onResultBack(wholeDistrictList);
            }
        });
    }

    /**
     * Builds one group per top-level entry with its children as items, appending to typeList
     * without clearing it, then opens the panel via setNomalData.
     */
    public void getAreaForProvince(final String provinceCode) {
        // Ignores the call while a request is still loading.
        if (llLoadData.getVisibility() == View.VISIBLE) {
            return;
        }
        llLoadData.setVisibility(View.VISIBLE);
        
        RequestParams params = new RequestParams();
        params.put("cityCode", provinceCode);
        AsyncHttpClientUtil.postCb("/zoneCityCode/zoneNetList", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    JSONArray data = response.getJSONArray("Data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject obj = data.getJSONObject(i);
                        DictionaryGroup group = new DictionaryGroup();
                        group.typeName = obj.getString("area");
                        group.keyName = obj.getString("id");
                        
                        JSONArray children = obj.getJSONArray("children");
                        for (int i1 = 0; i1 < children.length(); i1++) {
                            JSONObject obj1 = children.getJSONObject(i1);
                            
                            DictionaryEntity entity = new DictionaryEntity(
                                            obj1.getString("area"), obj1.getString("id"), "0");
                            group.itemList.add(entity);
                        }
                        // Entries with no children are dropped, so every group added here has
                        // items for the right column.
                        if (group.itemList.size() > 0) {
                            typeList.add(group);
                        }
                        
                    }
                } catch (Exception e) {
                    // A parse error keeps the groups built so far, and the panel still opens with
                    // them.
                    e.printStackTrace();
                }
                
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // Only in areaForAll mode, and only when something loaded, is a "全部" group with an
                // empty key placed first; setNomalData then selects it.
                if (typeList.size() > 0) {
                    if (selectType == areaForAll) {
                        typeList.add(0, new DictionaryGroup("全部", ""));
                    }
                }
                
                llLoadData.setVisibility(View.GONE);
                
                setNomalData();
            }
            
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                            JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // On failure the loader is hidden but the panel is not opened.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                llLoadData.setVisibility(View.GONE);
                
            }
        });
    }

    /**
     * Lists survey tables grouped by crop; selectType picks the endpoint: checkTab, disTab, or
     * either cebao mode.
     */
    public void getTableName() {
        if (llLoadData.getVisibility() == View.VISIBLE) {
            return;
        }
        llLoadData.setVisibility(View.VISIBLE);
        
        String path = "";
        if (selectType == checkTab) {
            path = "/HappenView/selectRelationTableNameNew";
        } else if (selectType == disTab) {
            path = "/HappenView/selectRelationTableName";
        } else if (selectType == cebaoTabForAll || selectType == cebaoTab) {
            path = "/common/selectDisTypeNew";
        }
        AsyncHttpClientUtil.postCb(path, new RequestParams(), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Crop order is the preset sort list first, then any extra Data keys in iteration
                // order. Example: sort list [A, B] and keys {C, A} give [A, B, C]; B has no data
                // and is skipped, so the groups come out A then C.
                List<String> crops = SelectTabsUtil.getSortPlants();
                
                try {
                    JSONObject dataObj = response.getJSONObject("Data");
                    Iterator it = dataObj.keys();
                    while (it.hasNext()) {
                        String key = (String) it.next();
                        if (!crops.contains(key)) {
                            crops.add(key);
                        }
                    }
                    
                    for (String crop : crops) {
                        if (!dataObj.has(crop)) {
                            continue;
                        }
                        // Each crop's value is read as a string and then parsed as a JSON array.
                        JSONArray array = new JSONArray(dataObj.getString(crop));
                        
                        DictionaryGroup group = new DictionaryGroup(crop, crop);
                        for (int j = 0; j < array.length(); j++) {
                            JSONObject obj = array.getJSONObject(j);
                            
                            // Maps tableName to keyId, typeAliasName to keyName (the shown text),
                            // surveyType to type and masterTable to otherIdName.
                            DictionaryEntity entity = new DictionaryEntity();
                            entity.keyId = obj.getString("tableName");
                            entity.keyName = obj.getString("typeAliasName");
                            entity.type = obj.getString("surveyType");
                            entity.otherIdName = obj.getString("masterTable");
                            
                            group.itemList.add(entity);
                        }
                        // Groups are added even when their array is empty.
                        typeList.add(group);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (typeList.size() > 0) {
                    // Only cebaoTabForAll gets the leading "全部" group.
                    if (selectType == cebaoTabForAll) {
                        typeList.add(0, new DictionaryGroup("全部", ""));
                    }
                }
                
                llLoadData.setVisibility(View.GONE);
                setNomalData();
            }
            
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                            JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                llLoadData.setVisibility(View.GONE);
                
            }
        });
    }
    
    /**
     * Groups cities under the value of their "city" field, keeping server order for both the
     * groups and the cities inside them.
     */
    public void getWlwZbgcCity() {
        if (llLoadData.getVisibility() == View.VISIBLE) {
            return;
        }
        llLoadData.setVisibility(View.VISIBLE);
        
        AsyncHttpClientUtil.postCb("/EntityPackage/wlw-equipment-type/selectWlwZbgcCity", new RequestParams(), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    String data = response.getString("Data");
                    JSONArray array = new JSONArray(data);
                    for (int j = 0; j < array.length(); j++) {
                        JSONObject object = array.getJSONObject(j);
                        String province = object.getString("city");
                        String city = object.getString("cityName");
                        String code = object.getString("cityCode");
                        
                        // Rows whose cityCode is empty or the text "null" are skipped.
                        if (code != null && !(code.equals("null") | code.equals(""))) {
                            
                            // The first kept row always starts a new group.
                            if (typeList.size() == 0) {
                                DictionaryGroup group = new DictionaryGroup(province, province);
                                group.itemList.add(new DictionaryEntity(city, code));
                                typeList.add(group);
                                continue;
                            }
                            // Linear search by typeName: the row joins the first matching group,
                            // else starts a new one. Example: rows (P1,c1), (P2,c2), (P1,c3) give
                            // P1 [c1, c3] and P2 [c2].
                            int index = -1;
                            for (int i1 = 0; i1 < typeList.size(); i1++) {
                                if (typeList.get(i1).typeName.equals(province)) {
                                    index = i1;
                                    typeList.get(i1).itemList.add(new DictionaryEntity(city, code));
                                    break;
                                }
                            }
                            if (index == -1) {
                                DictionaryGroup group = new DictionaryGroup(province, province);
                                group.itemList.add(new DictionaryEntity(city, code));
                                typeList.add(group);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (typeList.size() > 0) {
                    // Unlike the other loaders, the "全部" group is added whatever selectType is,
                    // keyed "230000".
                    typeList.add(0, new DictionaryGroup("全部", "230000"));
                }
                
                llLoadData.setVisibility(View.GONE);
                setNomalData();
            }
            
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                            JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                llLoadData.setVisibility(View.GONE);
                
            }
        });
    }

    /**
     * Right column: renders itemList; the chosen entry, matched by keyId, shows a check icon and
     * selected text.
     */
    class SelectItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        
        public SelectItemAdapter() {}

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            View view = LayoutInflater.from(activity).inflate(R.layout.item_select, parent, false);
            holder = new ViewContentHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewContentHolder contentHolder = (ViewContentHolder) holder;
            final DictionaryEntity data = itemList.get(position);
            contentHolder.textView.setText(data.keyName);
            if (dictionaryEntity != null && dictionaryEntity.keyId.equals(data.keyId)) {
                contentHolder.imageView.setImageResource(R.mipmap.icon_gou);
                contentHolder.textView.setSelected(true);
            } else {
                // Resource 0 clears the icon so recycled rows do not keep a stale check.
                contentHolder.imageView.setImageResource(0);
                contentHolder.textView.setSelected(false);
            }
            
            // Rows with an empty keyName hide their divider and ignore taps.
            if (data.keyName.equals("")) {
                contentHolder.line.setVisibility(View.GONE);
            } else {
                contentHolder.line.setVisibility(View.VISIBLE);
            }
            contentHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (data.keyName.equals("")) {
                        return;
                    }
                    // Selection is stored before closing and calling back, so the callback can
                    // read dictionaryEntity.
                    dictionaryEntity = data;
                    notifyDataSetChanged();
                    close();
                    // "1" means the "全部" entry, "2" any other item.
                    if (dictionaryEntity.keyName.equals("全部")) {
                        resultBack.onResultBack("1");
                    } else {
                        resultBack.onResultBack("2");
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return itemList.size();
        }
        
        public class ViewContentHolder extends RecyclerView.ViewHolder {
            View rootView;
            public TextView textView;
            public ImageView imageView;
            public View line;
            
            public ViewContentHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                textView = (TextView) itemView.findViewById(R.id.text);
                imageView = (ImageView) itemView.findViewById(R.id.radiobutton);
                line = itemView.findViewById(R.id.line);
            }
        }
    }

    /**
     * Left column: the selected group, matched by keyName, gets a white background; the others are
     * transparent.
     */
    class SelectTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        
        public SelectTypeAdapter() {}

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            View view = LayoutInflater.from(activity).inflate(R.layout.item_select_type, parent,
                            false);
            holder = new ViewContentHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ViewContentHolder contentHolder = (ViewContentHolder) holder;
            final DictionaryGroup data = typeList.get(position);
            contentHolder.textView.setText(data.typeName);
            if (dictionaryGroup != null && dictionaryGroup.keyName.equals(data.keyName)) {
                contentHolder.rootView.setBackgroundColor(activity.getResources()
                                .getColor(R.color.white));
                contentHolder.textView.setSelected(true);
            } else {
                contentHolder.rootView.setBackgroundColor(activity.getResources()
                                .getColor(R.color.all_trans));
                contentHolder.textView.setSelected(false);
            }
            contentHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Choosing "全部" clears the item choice and list, closes and reports "1"; any
                    // other group only fills the right column and leaves the panel open.
                    dictionaryGroup = data;
                    notifyDataSetChanged();
                    if (data.typeName.equals("全部")) {
                        dictionaryEntity = null;
                        itemList.clear();
                        selectItemAdapter.notifyDataSetChanged();
                        close();
                        resultBack.onResultBack("1");
                    } else {
                        updateItem(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return typeList.size();
        }
        
        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public TextView textView;
            
            public ViewContentHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                textView = (TextView) itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
