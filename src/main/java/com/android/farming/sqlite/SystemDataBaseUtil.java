/*
 * Keeps one SQLite connection in static fields, opened by the constructor when none is open, and
 * caches server data in many local tables: dictionary entries, search history, regions, crop task
 * types and survey rules, community drafts and tags, points types, start posters, function menus,
 * weather, training activities and sign-ins, soybean points, the image atlas and H5 form data.
 * Most writers delete a scope of rows and then insert the new rows. That scope is the whole table,
 * the current "NetID" or "UserId" read from SharedPreUtil, or one key. Readers rebuild entities
 * from indexed columns or from the JSON kept in a "value" column, using Gson or org.json. Task
 * screens chain calls: searchMyTask uses getPlant and getDictionaryList, and searchTaskListTask
 * uses getTabList, getExtraTasks and queryRule. Each delete and insert runs as its own statement,
 * so a failure partway through a batch keeps the rows already written.
 */
package com.android.farming.sqlite;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.farming.Activity.integral.entity.IntegralTask;
import com.android.farming.Activity.integral.entity.IntegralType;
import com.android.farming.Activity.train.Train;
import com.android.farming.entity.CityEntity;
import com.android.farming.entity.Communicate;
import com.android.farming.entity.CommunicateTag;
import com.android.farming.entity.DictionaryData;
import com.android.farming.entity.FileEntity;
import com.android.farming.entity.FunctionMenu;
import com.android.farming.entity.Reply;
import com.android.farming.entity.StartPoster;
import com.android.farming.monitor.entity.AddTabGroup;
import com.android.farming.monitor.atlas.AtlasTypeImgAdapter;
import com.android.farming.monitor.entity.Atlas;
import com.android.farming.monitor.entity.AtlasGroup;
import com.android.farming.monitor.entity.DictionaryEntity;
import com.android.farming.monitor.entity.MyTaskType;
import com.android.farming.monitor.entity.SoybeanPoint;
import com.android.farming.monitor.entity.TabListEntity;
import com.android.farming.monitor.entity.TaskRule;
import com.android.farming.monitor.notice.NoticeType;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class SystemDataBaseUtil {

	/**
	 * Static, so every instance shares this helper and the connection it opens; the constructor
	 * creates it only the first time.
	 */
	public static DataBaseOpenHelper helper;
	/**
	 * Shared writable connection used by every method; a new instance reopens it when a previous
	 * one was closed.
	 */
	public static SQLiteDatabase mDb;
	public static SystemDataBaseUtil systemDataBaseUtil;
	/**
	 * Fixed-width, zero-padded pattern, so stored createTime strings sort in time order as plain
	 * text. Each instance has its own formatter; SimpleDateFormat is not thread-safe, so one
	 * instance must not format on several threads at once.
	 */
	public final SimpleDateFormat dfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Creating an instance is what opens the database; methods of the class read mDb directly, so
     * at least one instance must be built before any query.
     */
    public SystemDataBaseUtil(){
        if(helper == null)
            helper = new DataBaseOpenHelper();
        if (mDb == null || !mDb.isOpen())
            mDb = helper.getWritableDatabase();
    }

    /**
     * Has no body, so the shared mDb stays open after the many methods below that call close()
     * when they finish, and later calls keep working on the same connection.
     */
    public void close(){
    }

    /**
     * An empty typeNames clears the whole dictionary; otherwise only the listed types go. For
     * example "crop,pest" deletes rows of "crop" and then rows of "pest", one delete per name.
     */
    public void clearDiationary(String typeNames) {
        if(typeNames.equals("")){
            mDb.delete("DictionaryNew", null, null);
        }else{
            if(typeNames.contains(",")){
                String[] vs = typeNames.split(",");
                if(vs != null && vs.length > 0){
                    for(String v : vs){
                        mDb.delete("DictionaryNew", "TypeName = ? ", new String[]{v});
                    }
                }

            }else{
                mDb.delete("DictionaryNew", "TypeName = ? ", new String[]{typeNames});
            }
        }
    }

    /**
     * Stores variety rows under the caller's tName rather than a type from the JSON. CanInput,
     * SelectMore and UseValue default to "" when absent, while varietyName and id are required, so
     * a missing one throws and stops the loop after the rows already inserted.
     */
    public void insertVarietyList(JSONArray results,String tName) throws Exception {

        for (int i = 0; i < results.length(); i++) {
            JSONObject jsonObject = results.getJSONObject(i);
            ContentValues cv = new ContentValues();
            cv.put("TypeName", tName);
            String CanInput = jsonObject.has("CanInput") ? jsonObject
                    .getString("CanInput") : "";
            cv.put("CanInput", CanInput);
            String SelectMore = jsonObject.has("SelectMore") ? jsonObject
                    .getString("SelectMore") : "";
            cv.put("SelectMore", SelectMore);
            String UseValue = jsonObject.has("UseValue") ? jsonObject
                    .getString("UseValue") : "";
            cv.put("UseValue", UseValue);
            // isVariety and imageUrl are put only when present, leaving the column's default in
            // the table for other rows.
            if(jsonObject.has("isVariety"))
                cv.put("isVariety", jsonObject.getString("isVariety"));
            cv.put("name", jsonObject.getString("varietyName"));
            cv.put("id", jsonObject.getString("id"));
            if(jsonObject.has("imageUrl"))
            cv.put("imageUrl", jsonObject.getString("imageUrl"));
            mDb.insert("DictionaryNew", null, cv);
        }
    }

    /**
     * True as soon as one row of the type exists; any query error is printed and reported as
     * false.
     */
    public boolean hasDic(String typeName){
        boolean canHas = false;
        try {
            Cursor c = mDb.query("DictionaryNew", new String[]{"name"}, "TypeName = ?", new String[]{typeName}, null, null, null);
            if (c.moveToNext()) {
                canHas = true;
            }
            c.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return canHas;
    }

    /**
     * Unlike insertVarietyList, every item must carry TypeName, CanInput, SelectMore, UseValue,
     * name and id; getString throws on a missing key and the rows inserted before it remain.
     */
    public void insertDiationary(JSONArray results) throws Exception {

        for (int i = 0; i < results.length(); i++) {
            JSONObject jsonObject = results.getJSONObject(i);
            ContentValues cv = new ContentValues();
            cv.put("TypeName", jsonObject.getString("TypeName"));
            cv.put("CanInput", jsonObject.getString("CanInput"));
            cv.put("SelectMore", jsonObject.getString("SelectMore"));
            cv.put("UseValue", jsonObject.getString("UseValue"));
            if(jsonObject.has("isVariety"))
            cv.put("isVariety", jsonObject.getString("isVariety"));
            if(jsonObject.has("remark"))
            cv.put("remark", jsonObject.getString("remark"));
            cv.put("name", jsonObject.getString("name"));
            cv.put("id", jsonObject.getString("id"));
            if(jsonObject.has("imageUrl"))
            cv.put("imageUrl", jsonObject.getString("imageUrl"));
            mDb.insert("DictionaryNew", null, cv);
        }
    }

    /**
     * Returns 1 when a new history row is inserted and 0 when an existing one only had its
     * createTime refreshed. The existence check matches keyName alone, so a key already saved
     * under another keyType is moved to the top of that type's list instead of being added to this
     * one.
     */
    public long insertSearchKey(String keyName, String keyType) {
        String sql = "keyName = ? ";
        Cursor c = mDb.query("searchHistoryTab", new String[]{"keyName"}, sql, new String[]{keyName}, null, null, null);
        boolean hasKey = false;
        if(c.moveToNext()){
            hasKey = true;
        }
        c.close();
        if(!hasKey){
            ContentValues cv = new ContentValues();
            cv.put("keyName", keyName);
            cv.put("createTime", dfTime.format(new Date()));
            cv.put("keyType", keyType);
            mDb.insert("searchHistoryTab", null, cv);
            return 1;
        }else{
            ContentValues cv = new ContentValues();
            cv.put("createTime", dfTime.format(new Date()));
            mDb.update("searchHistoryTab", cv, sql,  new String[]{keyName});
        }

        return 0;
    }

    /**
     * Returns the number of deleted rows. With isDeleteAll the keyName argument is ignored and the
     * whole history of keyType is removed.
     */
    public int deleteSearchHistory(String keyName,boolean isDeleteAll, String keyType) {
        int rs = 0;
        if(isDeleteAll)
            rs = mDb.delete("searchHistoryTab", " keyType = ?", new String[]{keyType});
        else
            rs = mDb.delete("searchHistoryTab", "keyName = ? and keyType = ?", new String[]{keyName,keyType});
        return rs;
    }

    /**
     * Newest first, since createTime is the fixed-width dfTime text. An empty keyName lists the
     * whole type; otherwise the name is wrapped in % for a substring LIKE match, so typing "ri"
     * also returns "rice" and "fried".
     */
    public List<String> searchHistoryList(String keyName, String keyType) {
        List<String> lists = new ArrayList<String>();
        Cursor c;
        try {
            if(keyName.equals(""))
                c = mDb.query("searchHistoryTab", new String[]{"keyName"}, " keyType = ?", new String[]{keyType}, null, null, "createTime desc");
            else
                c = mDb.query("searchHistoryTab", new String[]{"keyName"}, "keyName like?  and keyType = ?", new String[]{"%"+keyName+"%",keyType}, null, null, "createTime desc");
            while(c.moveToNext()){
                String key = c.getString(c.getColumnIndex("keyName"));
                lists.add(key);
            }
            c.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return lists;
    }

    /**
     * An empty parentcode wipes the region table; either way the regionWhole rows whose
     * parent_code equals parentcode (including "") are deleted too.
     */
    public void clearDistrict(String parentcode) {
        if(parentcode.equals("")){
            mDb.delete("region", null, null);
        }else{
            mDb.delete("region", "parentid = ?", new String[]{parentcode});
        }
        mDb.delete("regionWhole", "parent_code = ?", new String[]{parentcode});
    }

    /**
     * Every row gets the caller's parentcode as parentid, which is the key getDistrict later
     * filters on.
     */
    public void insertDistrict(JSONArray results,String parentcode) throws Exception {
        for (int i = 0; i < results.length(); i++) {
            JSONObject jsonObject = results.getJSONObject(i);
            ContentValues cv = new ContentValues();
            cv.put("area", jsonObject.getString("Area"));
            cv.put("id", jsonObject.getString("id"));
            cv.put("parentid", parentcode);
            mDb.insert("region", null, cv);
        }
    }

    /**
     * Unlike insertDistrict, parent_code comes from each JSON item, so one call can fill several
     * levels at once.
     */
    public void insertDistrictWhole(JSONArray results,String parentcode) throws Exception {
        for (int i = 0; i < results.length(); i++) {
            JSONObject jsonObject = results.getJSONObject(i);
            ContentValues cv = new ContentValues();
            cv.put("area", jsonObject.getString("area"));
            cv.put("cityCode", jsonObject.getString("cityCode"));
            cv.put("parent_code", jsonObject.getString("parent_code"));
            cv.put("tierLevel", jsonObject.getString("tierLevel"));
            mDb.insert("regionWhole", null, cv);
        }
    }

    /**
     * The projection is one string holding three comma-separated names; SQLite accepts it as three
     * columns, so getColumnIndex finds each of them.
     */
    public List<CityEntity> getWholeDistrict(String parent_code) {
        List<CityEntity> lists = new ArrayList<CityEntity>();
        Cursor c = mDb.query("regionWhole", new String[]{"area,cityCode,tierLevel"}, "parent_code = ?", new String[]{parent_code}, null, null, null);
        while(c.moveToNext()){
            CityEntity areaEntity = new CityEntity();
            areaEntity.cityName = c.getString(c.getColumnIndex("area"));
            areaEntity.id = c.getString(c.getColumnIndex("cityCode"));
            areaEntity.tierLevel = c.getString(c.getColumnIndex("tierLevel"));
            lists.add(areaEntity);
        }
        c.close();
        return lists;
    }
    /**
     * Grouping by area collapses rows that share an area name under one parent into a single
     * entry.
     */
    public List<CityEntity> getDistrict(String parentcode) {
        List<CityEntity> lists = new ArrayList<CityEntity>();
        Cursor c = mDb.query("region", new String[]{"area,id"}, "parentid = ?", new String[]{parentcode}, "area", null, null);
        while(c.moveToNext()){
            String area = c.getString(c.getColumnIndex("area"));
            String id = c.getString(c.getColumnIndex("id"));
            CityEntity areaEntity = new CityEntity(area, id);
            lists.add(areaEntity);
        }
        c.close();
        return lists;
    }

    /**
     * Returns "" when the name is unknown; the loop keeps the id of the last row read, and
     * grouping by area leaves one row per name.
     */
    public String getRegionIdByName(String areaName) {
        String id = "";
        Cursor c = mDb.query("region", new String[]{"id"}, "area = ?", new String[]{areaName}, "area", null, null);
        while(c.moveToNext()){
            id = c.getString(c.getColumnIndex("id"));
        }
        c.close();
        return id;
    }

    /**
     * True if any row of the type has UseValue "1"; one such row is enough to mark the whole type
     * as value-based.
     */
    public boolean useValue(String typeName) {
        boolean useValue = false;
        Cursor c = mDb.query("DictionaryNew", new String[]{"name","id","UseValue"}, "TypeName = ? ", new String[]{typeName}, null, null, null);
        while(c.moveToNext()){
            String usevalue = c.getString(c.getColumnIndex("UseValue"));
            if(usevalue.equals("1")){
                useValue = true;
            }
        }
        c.close();
        return useValue;
    }

    /**
     * Falls back to returning name itself when no row matches, so callers get either the id or the
     * text they passed. Only rows with UseValue "1" are considered; for example ("crop", "rice")
     * returns the id of the first "rice" row with UseValue "1".
     */
    public String getIdByName(String typeName,String name) {
        String id = name;
        Cursor c = mDb.query("DictionaryNew", new String[]{"name","id","UseValue"}, "TypeName = ? ", new String[]{typeName}, null, null, null);
        while(c.moveToNext()){
            String names = c.getString(c.getColumnIndex("name"));
            String ids = c.getString(c.getColumnIndex("id"));
            String usevalue = c.getString(c.getColumnIndex("UseValue"));
            if(usevalue.equals("1")){
                if(names.equals(name)){
                    id = ids;
                    break;
                }
            }
        }
        c.close();
        return id;
    }

    /**
     * Same lookup as getIdByName but without the UseValue filter: the first row of the type whose
     * name matches wins, otherwise name is returned.
     */
    public String getIdByName2(String typeName,String name) {
        String id = name;
        Cursor c = mDb.query("DictionaryNew", new String[]{"name","id","UseValue"}, "TypeName = ? ", new String[]{typeName}, null, null, null);
        while(c.moveToNext()){
            String names = c.getString(c.getColumnIndex("name"));
            String ids = c.getString(c.getColumnIndex("id"));
            String usevalue = c.getString(c.getColumnIndex("UseValue"));
            if(names.equals(name)){
                id = ids;
                break;
            }
        }
        c.close();
        return id;
    }

    /**
     * True if any row of the type has SelectMore "1".
     */
    public boolean canSelectMore(String typeName) {
        boolean canSelectMore = false;
        Cursor c = mDb.query("DictionaryNew", new String[]{"SelectMore"}, "TypeName = ? ", new String[]{typeName}, null, null, null);
        while(c.moveToNext()){
            String id = c.getString(c.getColumnIndex("SelectMore"));
            if(id.equals("1")){
                canSelectMore = true;
            }
        }
        c.close();
        return canSelectMore;
    }

    /**
     * An empty keyName returns "" without a query. An empty tName searches every type; otherwise
     * the match is limited to that type. The first matching row's id is returned, or keyName when
     * none matches.
     */
    public String getIdValueByName(String tName, String keyName) {
        if(keyName.equals("")) return "";
        String id = keyName;
        Cursor c ;
        if(tName.equals(""))
            c = mDb.query("DictionaryNew", new String[]{"id"}, "name = ? ", new String[]{keyName}, null, null, null);
        else
            c = mDb.query("DictionaryNew", new String[]{"id"}, "name = ? and TypeName = ? ", new String[]{keyName,tName}, null, null, null);
        if(c.moveToNext()){
            id = c.getString(c.getColumnIndex("id"));
        }
        c.close();
        return id;
    }

    /**
     * Searches all types and returns the first matching row's name, or id itself when nothing
     * matches.
     */
    public String getNameById(String id) {
        String name = id;
        Cursor c = mDb.query("DictionaryNew", new String[]{"name"}, "id = ? ", new String[]{id}, null, null, null);
        if(c.moveToNext()){
            name = c.getString(c.getColumnIndex("name"));
        }
        c.close();
        return name;
    }

    /**
     * Reverse of getIdByName: inside one type, only rows with UseValue "1" are checked, and id is
     * returned unchanged when none of them has it.
     */
    public String getNameById(String type, String id) {
        String names = id;
        Cursor c = mDb.query("DictionaryNew", new String[]{"name","id","UseValue"}, "TypeName = ? ", new String[]{type}, null, null, null);
        while(c.moveToNext()){
            String name = c.getString(c.getColumnIndex("name"));
            String ids = c.getString(c.getColumnIndex("id"));
            String usevalue = c.getString(c.getColumnIndex("UseValue"));
            if(usevalue.equals("1")){
                if(ids.equals(id)){
                    names = name;
                    break;
                }
            }
        }
        c.close();
        return names;
    }

    /**
     * Names in id order. canInput ends up holding the flag of the last row read; when it is "1"
     * and there is at least one row, the marker entry is put at index 0, so callers see it ahead
     * of the names.
     */
    public String[] getDictionarys(String typeName) {
        List<String> lists = new ArrayList<String>();
        String canInput = "0";
        try {
            Cursor c = mDb.query("DictionaryNew", new String[]{"name", "CanInput"}, "TypeName = ? ", new String[]{typeName}, null, null, "id asc");
            while (c.moveToNext()) {
                String name = c.getString(c.getColumnIndex("name"));
                canInput = c.getString(c.getColumnIndex("CanInput"));
                lists.add(name);
            }
            c.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        if(lists.size() > 0){
            if(canInput.equals("1"))
                lists.add(0, "输入其它@");
        }
        String[] array = new String[lists.size()];
        array = lists.toArray(array);
        return array;
    }

    /**
     * Accepts one type or several joined by commas. For "a,b" the where clause becomes " TypeName
     * = ?  or  TypeName = ? " with arguments ["a","b"], so each name binds to its own placeholder.
     * Rows are ordered by type and then id, and the marker entry depends on the last row's
     * CanInput as in getDictionarys.
     */
    public List<String> getDictionarysToList(String typeNames) {
        List<String> lists = new ArrayList<String>();
        String canInput = "0";
        String[] where;
        StringBuffer tNames = new StringBuffer();
        String[] names = {typeNames};
        if(typeNames.contains(",")){
            names = typeNames.split(",");
            for (int i = 0; i < names.length; i++) {
                if(i != 0)
                    tNames.append(" or ");
                tNames.append(" TypeName = ? ");
            }
        }else{
            tNames.append("TypeName = ? ");
        }
        where = names;
        try {
            Cursor c = mDb.query("DictionaryNew", new String[]{"name", "CanInput"}, tNames.toString(), where, null, null, "TypeName asc,id asc");
            while (c.moveToNext()) {
                String name = c.getString(c.getColumnIndex("name"));
                canInput = c.getString(c.getColumnIndex("CanInput"));
                lists.add(name);
            }
            c.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        if(lists.size() > 0){
            if(canInput.equals("1"))
                lists.add(0, "输入其它@");
        }
        return lists;
    }

    /**
     * Builds one DictionaryData per row of the type in id order; a query error is printed and the
     * list built so far is returned.
     */
    public List<DictionaryData> getDictionaryList(String typeName) {
        List<DictionaryData> lists = new ArrayList<DictionaryData>();
        try {
            Cursor c = mDb.query("DictionaryNew", new String[]{"TypeName", "CanInput", "SelectMore", "UseValue", "isVariety", "name", "id", "imageUrl"}, "TypeName = ? ", new String[]{typeName}, null, null, "id asc");
            while (c.moveToNext()) {
                DictionaryData dictionaryData = new DictionaryData();
                dictionaryData.CanInput = c.getString(c.getColumnIndex("CanInput"));
                dictionaryData.SelectMore = c.getString(c.getColumnIndex("SelectMore"));
                dictionaryData.TypeName = c.getString(c.getColumnIndex("TypeName"));
                dictionaryData.UseValue = c.getString(c.getColumnIndex("UseValue"));
                dictionaryData.id = c.getString(c.getColumnIndex("id"));
                dictionaryData.imageUrl = c.getString(c.getColumnIndex("imageUrl"));
                dictionaryData.name = c.getString(c.getColumnIndex("name"));
                lists.add(dictionaryData);
            }
            c.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return lists;
    }

    /**
     * Substring match on name inside one type, sorted by name; LIKE treats % and _ in where as
     * wildcards.
     */
    public String[] searchDictionarys(String typeName,String where) {
        List<String> lists = new ArrayList<String>();
        try {
            Cursor c = mDb.query("DictionaryNew", new String[]{"name"}, "TypeName = ? and name like? ", new String[]{typeName, "%" + where + "%"}, null, null, "name asc");

            while (c.moveToNext()) {
                String name = c.getString(c.getColumnIndex("name"));
                lists.add(name);
            }
            c.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        String[] array = new String[lists.size()];
        array = lists.toArray(array);
        return array;
    }

    /**
     * Same query as searchDictionarys, returning entities with only keyName set.
     */
    public List<DictionaryEntity> searchEntityDictionarys(String typeName, String where) {
        List<DictionaryEntity> lists = new ArrayList<DictionaryEntity>();
        try {
            Cursor c = mDb.query("DictionaryNew", new String[]{"name"}, "TypeName = ? and name like? ", new String[]{typeName, "%" + where + "%"}, null, null, "name asc");
            while (c.moveToNext()) {
                DictionaryEntity mm = new DictionaryEntity();
                mm.keyName = c.getString(c.getColumnIndex("name"));
                lists.add(mm);
            }
            c.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return lists;
    }



    /**
     * Returns null, not an empty array, when myTaskTab has no rows. Plants are grouped by name
     * across all NetIDs and ordered by Sort.
     */
    public String[] getPlantListAll() {
        List<String> lists = new ArrayList<String>();
        String sql = "select PlantName from myTaskTab  group by PlantName  order by Sort ASC";
        Cursor c = mDb.rawQuery(sql,null);
        while (c.moveToNext()) {
            String plantName = c.getString(c.getColumnIndex("PlantName"));
            lists.add(plantName);

        }
        if(lists.size() == 0) return null;
        String[] array = new String[lists.size()];
        array = lists.toArray(array);
        return array;
    }

    /**
     * Each item is stamped with the current NetID before being serialized, so the JSON in value
     * carries the owner that searchMyTask later compares.
     */
    public void insertMyTask(List<MyTaskType> list) {
        //先删除同一个用户的数据
        mDb.delete("myTaskTab"," netId=? ", new String[]{SharedPreUtil.read("NetID")});

        // Indexed columns hold fields for querying, while value keeps the whole object for
        // getPlant to rebuild it.
        Gson gson = new Gson();
        for (MyTaskType myTaskType : list) {
            myTaskType.netID = SharedPreUtil.read("NetID");
            ContentValues cv = new ContentValues();
            cv.put("netId",myTaskType.netID);
            cv.put("PlantName",myTaskType.PlantName);
            cv.put("Radius",myTaskType.Radius);
            cv.put("Sort",myTaskType.Sort);
            cv.put("TaskType",myTaskType.TaskType);
            cv.put("allCount",myTaskType.allCount);
            cv.put("ingCount",myTaskType.ingCount);
            cv.put("value",gson.toJson(myTaskType));
            mDb.insert("myTaskTab",null,cv);
        }
    }

    /**
     * One MyTaskType per plant of the current NetID, in Sort order. Each stored entry is reloaded
     * with getPlant and its allCount and ingCount are raised by the add-tab groups of
     * FileDataBaseUtil.getAddList, on top of the counts saved at insert time.
     */
    public List<MyTaskType> searchMyTask() {
        List<MyTaskType> lists = new ArrayList<>();
        String sql = "select PlantName from myTaskTab where  netId=?  group by PlantName order by Sort ASC";
        Cursor c = mDb.rawQuery(sql,new String[]{String.valueOf(SharedPreUtil.read("NetID"))});
        while (c.moveToNext()) {
            String plantName = c.getString(c.getColumnIndex("PlantName"));
            MyTaskType myTaskType = getPlant(plantName);
            if (myTaskType != null) {
                // Compares the NetID stored inside the JSON with the current one, so an entry is
                // listed only when its serialized owner matches.
                if(myTaskType.netID.equals(SharedPreUtil.read("NetID"))) {
                    FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
                    List<AddTabGroup> addLists = fileDataBaseUtil.getAddList(plantName);
                    fileDataBaseUtil.close();
                    for (AddTabGroup addTab : addLists){
                        // Only groups with isAddTask above 0 add counts.
                        if(addTab.addTab.isAddTask > 0) {
                            List<DictionaryData> dictionaryDataList = getDictionaryList(addTab.addTab.dictionaries);
                            // A group counts once per dictionary entry, or once when its
                            // dictionary is empty. For example 3 entries in cycle add 3 to
                            // allCount and 3 to ingCount; 0 entries in cycle add 1 and 1; out of
                            // cycle, ingCount gets 0 either way.
                            int count = dictionaryDataList.size() == 0 ? 1 : dictionaryDataList.size();
                            int ingCount = addTab.taskRule.isInCycle ? 1 : 0;
                            if(dictionaryDataList.size() > 0) {
                                ingCount = addTab.taskRule.isInCycle ? dictionaryDataList.size() : 0;
                            }

                            myTaskType.allCount += count;
                            myTaskType.ingCount += ingCount;
                        }
                    }
                    lists.add(myTaskType);
                }
            }
        }
        c.close();
        return lists;
    }

    /**
     * Counts the extra tasks of a plant whose IsAddTask is "1" and whose rule, found through
     * queryRule, is in cycle; rows without a stored rule and rows that throw are skipped.
     */
    private int getAddTaskCount(String plantName) {
        int addTaskCount = 0;
        List<TaskRule> lists = new ArrayList<TaskRule>();
        Cursor c = mDb.query("addExtraTaskTab", new String[]{"tableName" ,"IsAddTask" }, "type = ? ", new String[]{plantName}, null, null, null);
        while (c.moveToNext()) {
            try {
                String tableName = c.getString(c.getColumnIndex("tableName"));
                String IsAddTask= c.getString(c.getColumnIndex("IsAddTask"));
                TaskRule taskRule = queryRule(tableName);
                if (taskRule == null) continue;
                if(IsAddTask.equals("1") && taskRule.isInCycle) {
                    addTaskCount++;
                }
                lists.add(taskRule);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        c.close();
        return addTaskCount;
    }

    /**
     * Defaults to 100 when no row parses; with several rows the last parsed Radius wins. The
     * lookup is by plant name only, over every NetID.
     */
    public double getRadiusByPlant(String plantName) {
        Cursor c = mDb.query("myTaskTab", new String[]{"value"}, " PlantName= ? ", new String[]{plantName}, null, null, null);
        double radius = 100;
        while (c.moveToNext()) {
            try {
                byte[] obj = c.getBlob(c.getColumnIndex("value"));
                String str = new String(obj);
                JSONObject value = new JSONObject(str);
                radius = value.getDouble("Radius");
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        c.close();
        close();
        return radius;
    }

    /**
     * Returns the UnchangeableField of the last parsed rule with that table name, or "" when there
     * is none.
     */
    public String getUnChangeFeild(String tableName) {
        Cursor c = mDb.query("CebaoRuleTab", new String[]{"value"}, " TableName= ? ", new String[]{tableName}, null, null, null);
        String unchangeFeild = "";
        while (c.moveToNext()) {
            try {
                byte[] obj = c.getBlob(c.getColumnIndex("value"));
                String str = new String(obj);
                JSONObject value = new JSONObject(str);
                TaskRule taskRule = new Gson().fromJson(value.toString(),TaskRule.class);
                unchangeFeild = taskRule.UnchangeableField;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        c.close();
        close();
        return unchangeFeild;
    }

    /**
     * Scans the current NetID's rules and returns the first whose TableName equals sqlName, or
     * null.
     */
    public TaskRule getTaskRuleBySqlName(String sqlName) {
        Cursor c = mDb.query("CebaoRuleTab", new String[]{"value"}, "netId = ?", new String[]{SharedPreUtil.read("NetID")}, null, null, null);
        Gson gson = new Gson();
        TaskRule taskRule = null;
        while (c.moveToNext()) {
            String value = c.getString(c.getColumnIndex("value"));
            TaskRule rule = gson.fromJson(value,TaskRule.class);
            if(rule.TableName.equals(sqlName)){
                taskRule = rule;
                break;
            }
        }
        c.close();
        return taskRule;
    }

    /**
     * Rebuilds the first stored entry for this plant and the current NetID, or returns null when
     * there is none.
     */
    private MyTaskType getPlant(String plantName) {
        MyTaskType plant = null;
        Gson gson = new Gson();
        String sql = "select * from myTaskTab where PlantName =?   and  netId=?";
        Cursor c = mDb.rawQuery(sql,new String[]{String.valueOf(plantName), String.valueOf(SharedPreUtil.read("NetID"))});
        while (c.moveToNext()) {
            String value = c.getString(c.getColumnIndex("value"));
            plant = gson.fromJson(value,MyTaskType.class);
            break;
        }
        c.close();
        return plant;
    }

    /**
     * One tab per task type of the plant, in Sort order. Each tab's rules come from getTabList;
     * ingCount counts rules in cycle, and any rule with SurveyMultiple 1 marks the tab as
     * multi-survey. Tabs whose rule list is empty are left out.
     */
    public List<TabListEntity> searchTaskListTask(String plantName) {
        String sql = "select TaskType from  myTaskTab where PlantName = ? group by TaskType order by Sort ASC";
        List<TabListEntity> lists = new ArrayList<TabListEntity>();
        Cursor c = mDb.rawQuery(sql,new String[]{String.valueOf(plantName)});
        while (c.moveToNext()) {
            TabListEntity tabListEntity = new TabListEntity();
            tabListEntity.PlantName = plantName;
            tabListEntity.TaskName = c.getString(c.getColumnIndex("TaskType"));
            tabListEntity.taskList = getTabList(tabListEntity.TaskName,plantName);
            tabListEntity.canSurveyMultiple = false;
            for (TaskRule taskRule : tabListEntity.taskList){
                if(taskRule.isInCycle)
                    tabListEntity.ingCount++;
                if(taskRule.SurveyMultiple == 1)
                    tabListEntity.canSurveyMultiple = true;
            }
            if(tabListEntity.taskList.size() > 0)
                lists.add(tabListEntity);
        }
        c.close();
        return lists;
    }

    /**
     * True as soon as any rule of the current NetID is in cycle; rows that fail to parse are
     * printed and skipped.
     */
    public boolean hasInCycleTask() {
        boolean notComplete = false;
        Cursor c = mDb.query("CebaoRuleTab", new String[]{"value"}, " netId = ? ", new String[]{SharedPreUtil.read("NetID")}, null, null, null);
        Gson gson = new Gson();
        while (c.moveToNext()) {
            try {
                String json = c.getString(c.getColumnIndex("value"));
                TaskRule rule = gson.fromJson(json, TaskRule.class);
                if (rule.isInCycle ) {
                    notComplete= true;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        c.close();
        return notComplete;
    }

    /**
     * Expands every add-tab group with isAddTask set into one rule per dictionary entry. For
     * example a group with entries "A" and "B" yields two rules with TabOtherName "A" and "B",
     * while a group with an empty dictionary yields none.
     */
    public List<TaskRule> searchTaskListTaskForAdd(String plantName) {
        List<TaskRule> lists = new ArrayList<>();
        try {
            FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
            List<AddTabGroup> addLists = fileDataBaseUtil.getAddList(plantName);
            fileDataBaseUtil.close();
            for (AddTabGroup addTab : addLists){
                if (addTab.addTab.isAddTask == 0) continue;
                Gson gson = new Gson();
                List<DictionaryData> dictionaryDataList = getDictionaryList(addTab.addTab.dictionaries);
                for (int i = 0; i <dictionaryDataList.size(); i++) {
                    // Serializing and parsing again gives each entry its own TaskRule copy, so
                    // setting TabOtherName does not change addTab.taskRule or the other copies.
                    String json = gson.toJson(addTab.taskRule);
                    TaskRule taskRule = gson.fromJson(json, TaskRule.class);
                    taskRule.TabOtherName = dictionaryDataList.get(i).name;
                    taskRule.SurveyMultiple = 1;
                    taskRule.isAddTab = true;
                    lists.add(taskRule);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return lists;
    }

    /**
     * With a type the query is "... where TaskTypeName =? and PlantName=? and netId =? order by
     * isInCycle desc" with arguments [type, plant, netId]; with an empty type the first condition
     * is dropped and the arguments become [plant, netId]. The arguments are added in the same
     * order as the placeholders.
     */
    private List<TaskRule> getTabList(String TaskTypeName,String plantName) {
        String sql ="select * from CebaoRuleTab where TaskTypeName =? and PlantName=?";
        List<String> args = new ArrayList<String>();
        if(TaskTypeName.equals(""))
            sql ="select * from CebaoRuleTab where PlantName =?";
        else
            args.add(TaskTypeName);
        args.add(String.valueOf(plantName));
        sql+=" and netId =? ";
        args.add(String.valueOf(SharedPreUtil.read("NetID")));
        // isInCycle is stored as 1 or 0, so rules in cycle come first, which the loop below relies
        // on.
        sql+=" order by isInCycle desc";

        Cursor c = mDb.rawQuery(sql,args.toArray(new String[args.size()]));
        List<TaskRule> lists = new ArrayList<TaskRule>();
        Gson gson = new Gson();
        boolean isAdd = false;
        while (c.moveToNext()) {
            try {
                String json = c.getString(c.getColumnIndex("value"));
                TaskRule rule = gson.fromJson(json, TaskRule.class);
                // This table's rule is never listed, and skipping it before the check below means
                // it cannot trigger the extra-task insertion.
                if(rule.TableName.equals("tb_submitted_sample_info")) continue;
                // At the first rule that is out of cycle, the extra tasks are added just before
                // it. For rules A and B in cycle and C out of cycle the list becomes A, B, extras,
                // C.
                if(!rule.isInCycle && !isAdd){
                    isAdd = true;
                    List<TaskRule> taskRuleList = getExtraTasks(plantName,TaskTypeName);
                    if(taskRuleList.size() > 0)
                        lists.addAll(taskRuleList);
                }
                lists.add(rule);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // If every rule was in cycle, or none was read, the extra tasks are appended at the end
        // instead, so they appear exactly once.
        if(!isAdd){
            List<TaskRule> taskRuleList = getExtraTasks(plantName,TaskTypeName);
            if(taskRuleList.size() > 0)
                lists.addAll(taskRuleList);
        }
        c.close();
        return lists;
    }

    /**
     * Returns the first current-NetID rule whose SurveyType is 10 and whose masterTable equals
     * basicLandId, or null.
     */
    public TaskRule getBaseLandPointTab(String basicLandId) {
        TaskRule taskRule = null;
        Cursor c = mDb.query("CebaoRuleTab", new String[]{"value"}, " netId=? ", new String[]{SharedPreUtil.read("NetID")}, null, null, null);
        Gson gson = new Gson();
        while (c.moveToNext()) {
            try {
                String json = c.getString(c.getColumnIndex("value"));
                TaskRule rule = gson.fromJson(json, TaskRule.class);
                if(rule.SurveyType != 10) continue;
                if(!rule.masterTable.equals(basicLandId)) continue;
                taskRule = rule;
                break;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        c.close();
        return taskRule;
    }

    /**
     * Replaces only the current NetID's rules; the copied columns serve the where clauses of the
     * other lookups, and value holds the whole rule as JSON.
     */
    public void insertRules(List<TaskRule> taskRules) {
        Gson gson = new Gson();
        mDb.delete("CebaoRuleTab","netId = ?",new String[]{SharedPreUtil.read("NetID")});
        for (TaskRule taskRule : taskRules) {
            ContentValues cv = new ContentValues();
            cv.put("netId",SharedPreUtil.read("NetID"));
            cv.put("uuid",taskRule.uuid);
            cv.put("TaskTypeName",taskRule.TaskTypeName);
            cv.put("PlantName",taskRule.PlantName);
            cv.put("TableCharName",taskRule.TableCharName);
            cv.put("TableName",taskRule.TableName);
            cv.put("OnlyOne",taskRule.OnlyOne);
            cv.put("isInCycle",taskRule.isInCycle);
            cv.put("value",gson.toJson(taskRule));
            mDb.insert("CebaoRuleTab",null,cv);
        }
    }

    /**
     * Reads value as bytes and parses it twice (org.json, then Gson). With several matching rows
     * the last parsed one is returned; null when none.
     */
    public TaskRule queryRule(String tableName){
        Gson gson = new Gson();
        Cursor c = mDb.query("CebaoRuleTab", new String[]{"value"}, "TableName = ? and netId = ? ", new String[]{tableName,SharedPreUtil.read("NetID")}, null, null, null);
        TaskRule taskRule = null;
        while (c.moveToNext()) {
            try {
                byte[] obj = c.getBlob(c.getColumnIndex("value"));
                String str = new String(obj);
                JSONObject value = new JSONObject(str);
                taskRule = gson.fromJson(value.toString(), TaskRule.class);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        c.close();
        return taskRule;
    }


    /**
     * The array is parsed before anything is deleted, so malformed JSON leaves the table as it
     * was. An empty TaskTypeName clears the whole table; otherwise only rows whose type equals
     * plantName and whose TaskTypeName matches are removed. Inserted rows take type from each JSON
     * item, and a missing key stops the loop with earlier rows kept.
     */
    public void insertExtraTasks(String plantName,String TaskTypeName, String value) {
        try {
        JSONArray jsonArray = new JSONArray(value);
            if(TaskTypeName.equals("")){
                mDb.delete("addExtraTaskTab",null,null);
            }else{
                mDb.delete("addExtraTaskTab","type = ? and TaskTypeName= ?",new String[]{plantName,TaskTypeName});
            }
        for (int i=0 ; i <jsonArray.length();i++){
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            ContentValues cv = new ContentValues();
            cv.put("type",jsonObject.getString("type"));
            cv.put("TaskTypeName",jsonObject.getString("TaskTypeName"));
            cv.put("typeName",jsonObject.getString("typeName"));
            cv.put("tableName",jsonObject.getString("tableName"));
            cv.put("TabOtherName",jsonObject.getString("TabOtherName"));
            cv.put("FieldName",jsonObject.getString("FieldName"));
            cv.put("TabType",jsonObject.getString("TabType"));
            cv.put("IsAddTask",jsonObject.getString("IsAddTask"));
            cv.put("value",jsonObject.toString());
            mDb.insert("addExtraTaskTab", null, cv);
        }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Each matching row is resolved to its stored rule; rows without one are skipped. Every
     * returned rule has SurveyMultiple forced to 1, and a rule is kept when IsAddTask is "1" or
     * when it is in cycle.
     */
    private List<TaskRule> getExtraTasks(String plantName, String TaskTypeName) {
        List<TaskRule> lists = new ArrayList<TaskRule>();
        Cursor c = mDb.query("addExtraTaskTab", new String[]{"tableName" ,"FieldName" ,"IsAddTask"}, "type = ? and TaskTypeName = ?", new String[]{plantName,TaskTypeName}, null, null, null);
        while (c.moveToNext()) {
            try {
                String tableName = c.getString(c.getColumnIndex("tableName"));
                String FieldName = c.getString(c.getColumnIndex("FieldName"));
                String IsAddTask= c.getString(c.getColumnIndex("IsAddTask"));
                TaskRule taskRule = queryRule(tableName);
                if (taskRule == null) continue;
                taskRule.SurveyMultiple = 1;
                if(IsAddTask.equals("1") || taskRule.isInCycle)
                    lists.add(taskRule);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        c.close();
        return lists;
    }


    /**
     * Deletes the mission rules of every NetID but stamps the new rows with the current one, so
     * getMissionRules returns them only while that NetID stays current.
     */
    public void insertMissionRules(List<TaskRule> taskRules) {
        Gson gson = new Gson();
        mDb.delete("CebaoRuleMissionTab",null,null);
        for (TaskRule taskRule : taskRules) {
            ContentValues cv = new ContentValues();
            cv.put("netId",SharedPreUtil.read("NetID"));
            cv.put("uuid",taskRule.uuid);
            cv.put("TaskTypeName",taskRule.TaskTypeName);
            cv.put("PlantName",taskRule.PlantName);
            cv.put("TableCharName",taskRule.TableCharName);
            cv.put("TableName",taskRule.TableName);
            cv.put("OnlyOne",taskRule.OnlyOne);
            cv.put("isInCycle",taskRule.isInCycle);
            cv.put("value",gson.toJson(taskRule));
            mDb.insert("CebaoRuleMissionTab",null,cv);
        }
    }


    /**
     * Rows that fail to parse are printed and left out; the rest come back in query order.
     */
    public List<TaskRule> getMissionRules() {
        String sql ="select value from CebaoRuleMissionTab where netId =?";
        Cursor c = mDb.rawQuery(sql,new String[]{String.valueOf(SharedPreUtil.read("NetID"))});
        List<TaskRule> lists = new ArrayList<TaskRule>();
        Gson gson = new Gson();
        while (c.moveToNext()) {
            try {
                String json = c.getString(c.getColumnIndex("value"));
                TaskRule rule = gson.fromJson(json, TaskRule.class);
                lists.add(rule);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        c.close();
        return lists;
    }

    /**
     * Rows are read newest first; one that fails to parse is skipped with continue, and the first
     * parseable reply ends the loop. Null when none parse.
     */
    public Reply getTemporaryCommunicateReply(String id, String replayId) {
        Reply reply = null;
        try {
            Cursor c = mDb.query("communicateReplyTab", new String[]{"value"}, "userId = ? and contentid = ? and replyId = ?", new String[]{SharedPreUtil.read("UserId"),id,replayId}, null, null, "createTime desc ");
            while (c.moveToNext()) {
                try {
                    byte[] obj = c.getBlob(c.getColumnIndex("value"));
                    String str = new String(obj);
                    JSONObject value = new JSONObject(str);
                    reply = new Gson().fromJson(value.toString(), Reply.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    continue;
                }
                break;
            }
            c.close();
            close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reply;
    }

    /** The current user's newest post draft of this type (communicateType), or null. */
    public Communicate getTemporaryCommunicate(String tagId) {
        // Scans the current user's drafts newest first; only the value column is projected, so
        // column 0 is that JSON.
        Communicate data = null;
        Cursor c = mDb.query("communicateTab2", new String[]{"value"}, "userId = ?", new String[]{SharedPreUtil.read("UserId")}, null, null, "createTime desc ");
        while (c.moveToNext()) {
            Communicate draft = new Gson().fromJson(new String(c.getBlob(0)), Communicate.class);
            // The match is on communicateType; drafts of other types are passed over, and the
            // first match is the newest of its type.
            if (draft != null && tagId.equals(draft.communicateType)) {
                data = draft;
                break;
            }
        }
        c.close();
        return data;
    }

    /**
     * Scoped to the current user, so another user's draft with the same guid stays.
     */
    public void deleteCom(String guid) {
        mDb.delete("communicateTab2", "userId = ? and guid = ?", new String[]{SharedPreUtil.read("UserId"), guid});
    }

    /** Keeps one draft per post: an earlier row with the same guid is replaced. */
    public void insertCommunicate(Communicate data) {
        deleteCom(data.Guid);
        ContentValues cv = new ContentValues();
        cv.put("guid", data.Guid);
        cv.put("userId", SharedPreUtil.read("UserId"));
        // createTime is copied from data.datetime, so the newest-first order in
        // getTemporaryCommunicate is the text order of that field.
        cv.put("createTime", data.datetime);
        cv.put("value", new Gson().toJson(data).getBytes());
        mDb.insert("communicateTab2", null, cv);
    }

    /**
     * Removes the current user's draft for one content and reply pair.
     */
    public void deleteComReply(String id, String replayId) {
        mDb.delete("communicateReplyTab", "userId = ? and contentid = ? and replyId = ?", new String[]{SharedPreUtil.read("UserId"),id,replayId});
    }

    /**
     * Deleting first keeps one draft per user, content and reply; the delete runs outside the try,
     * so an error there skips the insert.
     */
    public void insertCommunicateReply(Reply data) {
        deleteComReply(data.contentid,data.replyId);
        try {
            ContentValues cv = new ContentValues();
            Gson gson = new Gson();
            String value = gson.toJson(data);
            cv.put("contentid", data.contentid);
            cv.put("userId", SharedPreUtil.read("UserId"));
            cv.put("replyId", data.replyId);
            cv.put("createTime", data.datetime);
            cv.put("value", value);
            mDb.insert("communicateReplyTab", null, cv);
        }catch (Exception e){
            e.printStackTrace();
        }
        close();
    }

    /**
     * Only rows of type "1", newest fileTime first; an item that fails to parse is printed and
     * skipped.
     */
    public ArrayList<FileEntity> getFileList() {
        ArrayList<FileEntity> lists = new ArrayList<FileEntity>();
        try {
            Cursor c = mDb.query("fileTab", new String[]{"value"}, "type = ? ", new String[]{"1"}, null, null, "fileTime desc ");
            while (c.moveToNext()) {
                try {
                    byte[] obj = c.getBlob(c.getColumnIndex("value"));
                    String str = new String(obj);
                    JSONObject value = new JSONObject(str);
                    Gson gson = new Gson();
                    FileEntity entity = gson.fromJson(value.toString(), FileEntity.class);
                    lists.add(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            c.close();
            close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return lists;
    }

    /**
     * Replaces every type "1" row. The delete runs before the try, and a failure during the loop
     * keeps the rows already inserted.
     */
    public void insertFileTab(ArrayList<FileEntity> fileEntities){
        mDb.delete("fileTab", "type = ? ", new String[]{"1"});
        try {
            for(FileEntity entity: fileEntities) {
                ContentValues cv = new ContentValues();
                Gson gson = new Gson();
                String value = gson.toJson(entity);
                cv.put("type","1");
                cv.put("fileTime", entity.fileTime);
                cv.put("value", value);
                mDb.insert("fileTab", null, cv);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        close();
    }

    /**
     * Replaces the stored community tags with the rows of jsonArray.
     */
    public void insertCommunicateTag(JSONArray jsonArray) {
        // optString writes "" for any missing key, so a partial item is still stored instead of
        // aborting the loop.
        mDb.delete("communicateTagTab", null, null);
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ContentValues cv = new ContentValues();
                cv.put("guid", jsonObject.optString("guid"));
                cv.put("tagId", jsonObject.optString("tagId"));
                cv.put("tagName", jsonObject.optString("tagName"));
                cv.put("tagSort", jsonObject.optString("tagSort"));
                cv.put("value", jsonObject.toString());
                mDb.insert("communicateTagTab", null, cv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        close();
    }

    /**
     * The stored tags of one group (the "type" of each row), in the server's order.
     */
    public ArrayList<CommunicateTag> getCommunicateTagList(int type) {
        ArrayList<CommunicateTag> lists = new ArrayList<CommunicateTag>();
        try {
            // The type filter is applied in Java on the stored JSON. optString turns a number into
            // text, so type 2 matches both "2" and 2 in the JSON.
            Cursor c = mDb.query("communicateTagTab", new String[]{"value"}, null, null, null, null, "rowid");
            while (c.moveToNext()) {
                try {
                    JSONObject value = new JSONObject(new String(c.getBlob(c.getColumnIndex("value"))));
                    if (value.optString("type").equals(String.valueOf(type))) {
                        lists.add(new CommunicateTag(value.optString("guid"), value.optString("tagName"),
                                value.optString("tagId"), value.optString("color")));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            c.close();
            close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lists;
    }

    /**
     * Replaces all types; recordId and core are required, and a missing one stops the loop after
     * the rows already inserted.
     */
    public void insertIntegralTypeTab(JSONArray jsonArray) {
        mDb.delete("integralTypeTab", null, null);
        try {
            for (int i=0 ; i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ContentValues cv = new ContentValues();
                cv.put("recordId",jsonObject.getString("recordId"));
                cv.put("core",jsonObject.getString("core"));
                cv.put("value",jsonObject.toString());
                mDb.insert("integralTypeTab", null, cv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        close();
    }

    /**
     * Looks up by the core column and returns the last matching recordId, or "" when none.
     */
    public String getIntegralIdByName(String integralName) {
        String id = "";
        try {
            Cursor c = mDb.query("integralTypeTab", new String[]{"recordId"}, "core =? ", new String[]{integralName}, null, null, null);
            while (c.moveToNext()) {
                try {
                    id = c.getString(c.getColumnIndex("recordId"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            c.close();
            close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Returns null, not an empty map, when the table has no rows. Keys are recordId, so a repeated
     * id keeps the last row, and null operate, operateName and integralDetail become "".
     */
    public Map<String, IntegralType> getIntegralList() {
        Map<String,IntegralType> lists = null;
        try {
            Gson gson = new Gson();
            Cursor c = mDb.query("integralTypeTab", new String[]{"value"}, null, null, null, null, null);
            while (c.moveToNext()) {
                try {
                    if(lists == null )
                        lists = new HashMap<>();
                    byte[] obj = c.getBlob(c.getColumnIndex("value"));
                    String str = new String(obj);
                    JSONObject value = new JSONObject(str);
                    IntegralType entity = gson.fromJson(value.toString(), IntegralType.class);
                    entity.operate = entity.operate == null ? "":entity.operate;
                    entity.operateName = entity.operateName == null ? "":entity.operateName;
                    entity.integralDetail = entity.integralDetail == null ? "":entity.integralDetail;
                    lists.put(entity.recordId,entity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            c.close();
            close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return lists;
    }


    /**
     * Groups types by their type field in the order each is first seen; a group's header is its
     * first entity, which is also the first item of its itemList.
     */
    public ArrayList<IntegralTask> getIntegralForList() {
        ArrayList<IntegralTask> lists = new ArrayList<IntegralTask>();
        Map<String,String> map = new HashMap<>();
        try {
            Gson gson = new Gson();
            Cursor c = mDb.query("integralTypeTab", new String[]{"value"}, null, null, null, null, null);
            while (c.moveToNext()) {
                try {
                    byte[] obj = c.getBlob(c.getColumnIndex("value"));
                    String str = new String(obj);
                    JSONObject value = new JSONObject(str);
                    IntegralType entity = gson.fromJson(value.toString(), IntegralType.class);
                    // Appends the score to the detail text, e.g. detail "x" with score 5 becomes
                    // "x+5" followed by the suffix character.
                    entity.integralDetail = entity.integralDetail +"+"+entity.score+"分";
                    // The map only records which types already have a group; the inner loop then
                    // finds that group and appends the entity.
                    if (map.containsKey(entity.type)) {
                        for (int i = 0; i < lists.size(); i++) {
                            if(lists.get(i).integralType.type.equals(entity.type)) {
                                lists.get(i).itemList.add(entity);
                            }
                        }
                    }else{
                        map.put(entity.type,entity.type);
                        IntegralTask taskListGroup = new IntegralTask();
                        taskListGroup.integralType = entity;
                        taskListGroup.itemList.add(entity);
                        lists.add(taskListGroup);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            c.close();
            close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return lists;
    }

    /**
     * Returns every row of the type as a NoticeType with id and name, regardless of UseValue.
     */
    public List<NoticeType> getIdByNames(String typeName) {
        List<NoticeType> lists = new ArrayList<NoticeType>();
        Cursor c = mDb.query("DictionaryNew", new String[]{"name","id","UseValue"}, "TypeName = ? ", new String[]{typeName}, null, null, null);
        while(c.moveToNext()){
            String name = c.getString(c.getColumnIndex("name"));
            String id = c.getString(c.getColumnIndex("id"));
            String  usevalue = c.getString(c.getColumnIndex("UseValue"));
            NoticeType notice = new NoticeType();
            notice.id = id;
            notice.name = name;
            lists.add(notice);
        }
        c.close();
        return lists;
    }

    /**
     * The old posters are cleared only when new ones arrive, so an empty response keeps the
     * previous posters. The full JSON of each item goes into the imgId column, which getPosterList
     * parses back.
     */
    public void insertPoster(JSONArray jsonArray) {
        try {
            if(jsonArray.length() > 0)
                mDb.delete("posterTab",null,null);
        for (int i=0 ; i <jsonArray.length();i++){
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            ContentValues cv = new ContentValues();
            cv.put("imgId", jsonObject.toString());
            cv.put("imgUrl",jsonObject.getString("imgUrl"));
            mDb.insert("posterTab", null, cv);
        }
        }catch (Exception e){
            e.printStackTrace();
        }
        close();
    }

    /**
     * A poster is listed even when its JSON fails to parse; it keeps imgUrl and any fields set
     * before the failing key.
     */
    public ArrayList<StartPoster> getPosterList() {
        ArrayList<StartPoster> lists = new ArrayList<StartPoster>();
        try {
            Cursor c = mDb.query("posterTab", new String[]{"imgUrl", "imgId"}, null, null, null, null, null);
            while (c.moveToNext()) {
                StartPoster startPoster = new StartPoster();
                startPoster.imgUrl = c.getString(c.getColumnIndex("imgUrl"));
                String imgId = c.getString(c.getColumnIndex("imgId"));
                try {
                    JSONObject obj = new JSONObject(imgId);
                    startPoster.logoPosition = obj.getString("logoPosition");
                    startPoster.scaleType = obj.getString("scaleType");
                    startPoster.logoUrl = obj.getString("logoUrl");
                    startPoster.ratio = obj.getString("ratio");
                    startPoster.showTime = obj.getInt("showTime");
                    if(obj.has("showVideoNum")){
                        startPoster.showVideoNum = obj.getInt("showVideoNum");
                        // isVideo is true only when showVideoNum is present and above 0.
                        startPoster.isVideo = startPoster.showVideoNum > 0;
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

                lists.add(startPoster);
            }
            c.close();
            close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return lists;
    }

    /**
     * Deletes the rows whose functionName equals versionName and inserts each item keyed by its
     * own functionName. getIdentifier returns 0 when no mipmap of that name exists in the app, so
     * an item is stored only when its icon is a bundled resource or an http address.
     */
    public void insertFunction(JSONArray jsonArray,Activity activity,String versionName) {
        try {
            mDb.delete("functionMenuTab","functionName = ?",new String[]{versionName});
        for (int i=0 ; i <jsonArray.length();i++){
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            String resIcon = jsonObject.getString("resIcon");
            int resId = activity.getResources().getIdentifier(resIcon, "mipmap", activity.getPackageName());
            if(resId != 0 || resIcon.startsWith("http")) {
                ContentValues cv = new ContentValues();
                cv.put("id", jsonObject.getString("functionName"));
                cv.put("functionName", jsonObject.getString("functionName"));
                cv.put("value", jsonObject.toString());
                mDb.insert("functionMenuTab", null, cv);
            }
        }
        }catch (Exception e){
            e.printStackTrace();
        }
        close();
    }

    /**
     * Rows are read where functionName equals versionName. A null typeName becomes "", and an
     * activity without the app package prefix gets it, e.g. "monitor.MapActivity" becomes
     * "com.android.farming.monitor.MapActivity".
     */
    public ArrayList<FunctionMenu> getFunctionList(String versionName) {
        ArrayList<FunctionMenu> lists = new ArrayList<FunctionMenu>();
        try {
            Cursor c = mDb.query("functionMenuTab", new String[]{"value"},"functionName = ?",new String[]{versionName}, null, null, null);
            Gson gson = new Gson();
            while (c.moveToNext()) {
                try {
                    byte[] obj = c.getBlob(c.getColumnIndex("value"));
                    String str = new String(obj);
                    JSONObject value = new JSONObject(str);
                    FunctionMenu entity = gson.fromJson(value.toString(), FunctionMenu.class);
                    entity.typeName = entity.typeName == null? "":entity.typeName;
                    if(!entity.activity.startsWith("com.android.farming.")){
                        entity.activity = "com.android.farming." + entity.activity;
                    }
                    lists.add(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            c.close();
            close();
        }catch (Exception e){
            e.printStackTrace();
        }

        return lists;
    }

    /**
     * Records that a guide tag was shown; repeated calls add more rows, which hasNewFunctionGuide
     * treats the same as one.
     */
    public void insertNewFunctionGuide(String tag) {
        ContentValues cv = new ContentValues();
        cv.put("tag", tag);
        cv.put("state","1");
        mDb.insert("newFunctionGuide", null, cv);
        close();
    }
    /**
     * Returns "1" when the tag has been recorded and "" otherwise, including on a query error.
     */
    public String hasNewFunctionGuide(String tag) {
        String hasNew = "";
        try {
            Cursor c = mDb.query("newFunctionGuide", new String[]{"tag"},"tag = ?",new String[]{tag}, null, null, null);
            while (c.moveToNext()) {
                hasNew = "1";
            }
            c.close();
            close();
        }catch (Exception e){
            e.printStackTrace();
        }

        return hasNew;
    }

    /**
     * 60*60*1000 = 3,600,000, the freshness limit that getWeather compares against the difference
     * of two DateTimeTool.dateToStamp values.
     */
    long timeTnterval = 60*60*1000;

    /**
     * Keeps one cached entry per city by deleting the old one before inserting, and stamps it with
     * the current time.
     */
    public void insertWeather(String cityCode, JSONObject job) {
        try {
            mDb.delete("wearthInfoTab","cityCode = ?",new String[]{cityCode});
            ContentValues cv = new ContentValues();
            cv.put("cityCode", cityCode);
            cv.put("createTime", dfTime.format(new Date()));
            cv.put("value", job.toString());
            mDb.insert("wearthInfoTab", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" when there is no entry or it is too old. For example a stamp difference of
     * 3,599,000 is below the limit and the cached JSON is returned, while 3,600,000 is not.
     */
    public String getWeather(String cityCode) {
        String saveValue = "";
        String nowTime = dfTime.format(new Date());
        try {
            Cursor c = mDb.query("wearthInfoTab", new String[]{"createTime,value"}, "cityCode = ?", new String[]{cityCode}, null, null, null);
            while (c.moveToNext()) {
                try {
                    byte[] obj = c.getBlob(c.getColumnIndex("value"));
                    String value = c.getString(c.getColumnIndex("createTime"));
                    long saveTime = DateTimeTool.dateToStamp(value);
                    long nowLongTime = DateTimeTool.dateToStamp(nowTime);
                    if(nowLongTime - saveTime < timeTnterval)
                        saveValue = new String(obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            c.close();
        }catch (Exception c){
            c.printStackTrace();
        }

        return saveValue;
    }

    /**
     * type 1 clears every stored activity first. Each element is cast to Train, so one of another
     * class throws, is caught once for the whole loop, and stops the remaining elements. Rows are
     * matched on guid = recordId and updated or inserted.
     */
    public void insertActivity(List<Object> strv, int type) {
        try {
            if(type == 1)
                mDb.delete("activityTrainingTab",null,null);
            Gson gson = new Gson();
            for(int i = 0; i < strv.size();i++) {
                Train train = (Train)strv.get(i);
                String sql = "guid = ? ";
                Cursor c = mDb.query("activityTrainingTab", new String[]{"guid"}, sql, new String[]{train.recordId}, null, null, null);
                boolean hasKey = false;
                if (c.moveToNext()) {
                    hasKey = true;
                }
                c.close();

                if (!hasKey) {
                    ContentValues cv = new ContentValues();
                    cv.put("guid", train.recordId);
                    cv.put("userId",SharedPreUtil.read("UserId"));
                    cv.put("userType",train.userType);
                    cv.put("startTime",train.startTime);
                    cv.put("endTime",train.endTime);
                    cv.put("value", gson.toJson(train));
                    mDb.insert("activityTrainingTab",null,cv);
                }else{
                    // The update leaves userId unchanged, so an activity keeps the owner it was
                    // first saved under.
                    ContentValues cv = new ContentValues();
                    cv.put("userType",train.userType);
                    cv.put("startTime",train.startTime);
                    cv.put("endTime",train.endTime);
                    cv.put("value", gson.toJson(train));
                    mDb.update("activityTrainingTab", cv, sql,  new String[]{train.recordId});
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same insert-or-update by recordId as the list version, for one activity.
     */
    public void insertActivity(Train strv) {
        try {
            String sql = "guid = ? ";
            Cursor c = mDb.query("activityTrainingTab", new String[]{"guid"}, sql, new String[]{strv.recordId}, null, null, null);
            boolean hasKey = false;
            if (c.moveToNext()) {
                hasKey = true;
            }
            c.close();
            Gson gson = new Gson();
            if (!hasKey) {
                ContentValues cv = new ContentValues();
                cv.put("guid", strv.recordId);
                cv.put("userId",SharedPreUtil.read("UserId"));
                cv.put("userType",strv.userType);
                cv.put("startTime",strv.startTime);
                cv.put("endTime",strv.endTime);
                cv.put("value", gson.toJson(strv));
                mDb.insert("activityTrainingTab",null,cv);
            }else{
                ContentValues cv = new ContentValues();
                cv.put("userType",strv.userType);
                cv.put("startTime",strv.startTime);
                cv.put("endTime",strv.endTime);
                cv.put("value", gson.toJson(strv));
                mDb.update("activityTrainingTab", cv, sql,  new String[]{strv.recordId});
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The current user's activities, latest startTime first by text order; rows that fail to parse
     * are skipped.
     */
    public List<Train> getTrainingTabList() {
        List<Train> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            Cursor c = mDb.query("activityTrainingTab",
                    new String[]{"value"},
                    "userId =? ",
                    new String[]{SharedPreUtil.read("UserId")},
                    null, null,
                    "startTime desc");
            while (c.moveToNext()) {
                try {
                    byte[] obj = c.getBlob(c.getColumnIndex("value"));
                    String str = new String(obj);
                    JSONObject value = new JSONObject(str);
                    Train Train = gson.fromJson(value.toString(), Train.class);
                    list.add(Train);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            c.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Saves a pending sign-in (state "0") only when this user has none for the activity, so
     * repeated sign-ins keep the first row and its createTime.
     */
    public void signin(Train train, String value) {
        try {
            String sql = "activityId = ? and userId=? ";
            Cursor c = mDb.query("trainingSigninTab", new String[]{"guid"}, sql, new String[]{train.recordId,SharedPreUtil.read("UserId")
            }, null, null, null);
            boolean hasKey = false;
            if (c.moveToNext()) {
                hasKey = true;
            }
            c.close();

            if (!hasKey) {
                ContentValues cv = new ContentValues();
                cv.put("guid", UUID.randomUUID().toString());
                cv.put("userId",SharedPreUtil.read("UserId"));
                cv.put("activityId",train.recordId);
                cv.put("createTime",dfTime.format(new Date()));
                cv.put("state","0");
                cv.put("value", value);
                mDb.insert("trainingSigninTab", null, cv);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Marks every sign-in of this user for the activity as "1".
     */
    public void updateSigninState(String activityId) {
        try {
            ContentValues cv = new ContentValues();
            cv.put("state","1");
            mDb.update("trainingSigninTab", cv, "activityId = ? and userId =?", new String[]{activityId, SharedPreUtil.read("UserId")});
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Returns "" when there is no sign-in; otherwise "1" if any row is "1", else the state of the
     * last row read.
     */
    public String getSigninState(String activityId) {
        String state = "";
        try {
            Cursor c = mDb.query("trainingSigninTab", new String[]{"state"}, " activityId=? and userId =?", new String[]{activityId, SharedPreUtil.read("UserId")}, null, null, null);
            while (c.moveToNext()) {
                state = c.getString(c.getColumnIndex("state"));
                if(state.equals("1")) break;
            }
            c.close();
        }catch (Exception e){
            e.printStackTrace();
        }

        return state;
    }

    /**
     * Collects pending sign-ins of every user whose createTime falls on today's date according to
     * DateTimeTool.convertDate; pending rows from other days are skipped and stay in the table.
     * Each entry has activityId, userId and the stored value as text.
     */
    public JSONArray getOffLineSigninList() {
        JSONArray jsonArray = new JSONArray();
        try {
        Cursor c = mDb.query("trainingSigninTab", new String[]{"value","activityId","userId","createTime"}, "state=?", new String[]{"0"}, null, null, null);
        while(c.moveToNext()){
            String createDate = c.getString(c.getColumnIndex("createTime"));
            String today = DateTimeTool.convertDate(createDate);
            String now = DateTimeTool.convertDate(DateTimeTool.dfTime.format(new Date()));
            if(!today.equals(now)) continue;
            byte [] obj = c.getBlob(c.getColumnIndex("value"));
            String str = new String(obj);
            String activityId = c.getString(c.getColumnIndex("activityId"));
            String userId = c.getString(c.getColumnIndex("userId"));
            JSONObject object = new JSONObject();
            object.put("activityId",activityId);
            object.put("userId",userId);
            object.put("value",str);
            jsonArray.put(object);
        }
        c.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * Replaces the current NetID's points; createTime is the insert time, which searchSoybeanPoint
     * filters on.
     */
    public void insertSoybeanPoint(JSONArray results) {
        try {
            mDb.delete("soybeanPointTab",  " netId=? ", new String[]{SharedPreUtil.read("NetID")});
            for (int i = 0; i < results.length(); i++) {
                JSONObject jsonObject = results.getJSONObject(i);
                ContentValues cv = new ContentValues();
                cv.put("netId", SharedPreUtil.read("NetID"));
                cv.put("guid", jsonObject.getString("guid"));
                cv.put("x", jsonObject.getString("x"));
                cv.put("y", jsonObject.getString("y"));
                cv.put("recordId", jsonObject.getString("recordId"));
                cv.put("createTime", dfTime.format(new Date()));
                cv.put("value", jsonObject.toString());
                mDb.insert("soybeanPointTab", null, cv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the current NetID's points whose createTime is later than the thisYearTime text for
     * now, dropping any with x or y equal to 0. A row that fails to parse ends the scan and
     * returns the points collected so far.
     */
    public List<SoybeanPoint> searchSoybeanPoint() {
        List<SoybeanPoint> list = new ArrayList<>();
        try {
            String sql = "select value from soybeanPointTab where  netId=? and createTime > ?";
            Cursor c = mDb.rawQuery(sql, new String[]{String.valueOf(SharedPreUtil.read("NetID")), DateTimeTool.thisYearTime.format(new Date())});
            Gson gson = new Gson();
            while (c.moveToNext()) {
                byte[] obj = c.getBlob(c.getColumnIndex("value"));
                String str = new String(obj);
                JSONObject value = new JSONObject(str);
                SoybeanPoint mm = gson.fromJson(value.toString(), SoybeanPoint.class);
                if(mm.x == 0 || mm.y == 0) continue;
                list.add(mm);
            }
            c.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }

    /**
     * One group per crop in sort order; crops with no images are left out.
     */
    public ArrayList<AtlasGroup> getAtlasList() {
        ArrayList<AtlasGroup> listGroup = new ArrayList<>();
        try {
            String sql = "select crop from atlasNameTab  group by crop order by sort ASC";
            Cursor c = mDb.rawQuery(sql, null);
            while (c.moveToNext()) {
                AtlasGroup atlasGroup = new AtlasGroup();
                atlasGroup.crop = c.getString(c.getColumnIndex("crop"));
                atlasGroup.imgList = getPestNameList(atlasGroup.crop);
                if(atlasGroup.imgList.size() > 0)
                    listGroup.add(atlasGroup);
            }
            c.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return listGroup;
    }

    /**
     * Builds a flat list for one crop: a name header of TYPE_NAME for each pest, followed by its
     * images. Pests with no images are skipped, so pests P1 with 2 images and P2 with none give
     * [P1 header, image, image].
     */
    public ArrayList<Atlas> getPestNameList(String crop) {
        ArrayList<Atlas> list = new ArrayList<>();
        try {
            Map<String, ArrayList<Atlas>> atlasImgList = getAtlasImgList(crop);
            String sql = "select pestName from  atlasNameTab where crop = ? group by pestName order by sort ASC";
            Cursor c = mDb.rawQuery(sql, new String[]{String.valueOf(crop)});
            while (c.moveToNext()) {
                String pestName = c.getString(c.getColumnIndex("pestName"));
                Atlas atlas = new Atlas(pestName,AtlasTypeImgAdapter.TYPE_NAME);
                ArrayList<Atlas> atlasImg = atlasImgList.get(pestName);
                if(atlasImg == null || atlasImg.size() < 0 ) continue;;
                list.add(atlas);
                list.addAll(atlasImg);
            }
            c.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Groups image rows by pestName, keeping sort order inside each list, and marks each as
     * itemType 2.
     */
    public Map<String, ArrayList<Atlas>> getAtlasImgList(String crop) {
        Gson gson = new Gson();
        Map<String, ArrayList<Atlas>> map = new HashMap<>();
        try {
            Cursor c = mDb.query("atlasImgTab", new String[]{"value"}, "crop=?", new String[]{crop}, null, null, "sort ASC");
            while (c.moveToNext()) {
                byte[] obj = c.getBlob(c.getColumnIndex("value"));
                String str = new String(obj);
                JSONObject value = new JSONObject(str);
                Atlas atlas = gson.fromJson(value.toString(), Atlas.class);
                atlas.itemType = 2;
                ArrayList<Atlas> list = new ArrayList<Atlas>();
                if (map.containsKey(atlas.pestName)) {
                    list = map.get(atlas.pestName);
                    map.remove(atlas.pestName);
                }
                list.add(atlas);
                map.put(atlas.pestName, list);
            }
            c.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Replaces the whole table with one row per map entry, using each entry's own sort value for
     * the ordering in getAtlasList and getPestNameList.
     */
    public void insertAtlasName(Map<String, Atlas> atlass) {
        try {
            mDb.delete("atlasNameTab",null,null);
            for (Map.Entry<String, Atlas> value : atlass.entrySet()) {
                Atlas atlas = value.getValue();
                ContentValues cv = new ContentValues();
                cv.put("crop", atlas.cropName);
                cv.put("pestName", atlas.pestName);
                cv.put("sort", atlas.sort);
                mDb.insert("atlasNameTab", null, cv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces all images; sort is the list index, so getAtlasImgList returns each pest's images
     * in the order of this list.
     */
    public void insertAtlasImg(ArrayList<Atlas> list) {
        try {
            Gson gson = new Gson();
            mDb.delete("atlasImgTab",null,null);
            for(int i = 0; i <list.size();i++) {
                Atlas info = list.get(i);
                ContentValues cv = new ContentValues();
                cv.put("crop", info.cropName);
                cv.put("pestName", info.pestName);
                cv.put("sort", i);
                cv.put("value", gson.toJson(info));
                mDb.insert("atlasImgTab", null, cv);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Insert-or-update by guid; both paths set state back to "0" and replace value. Returns the
     * number of updated rows on update, the new row id on insert, or -1 when an error is caught.
     */
    public long insertH5Data(String guid,String type, String values) {
        long rs = -1;
        try {
            String sql = "guid = ? ";
            Cursor c = mDb.query("dataTabForH5", new String[]{"guid"}, sql, new String[]{guid}, null, null, null);
            boolean hasKey = false;
            if (c.moveToNext()) {
                hasKey = true;
            }
            c.close();
            ContentValues cv = new ContentValues();
            cv.put("state", "0");
            cv.put("value", values);
            if (hasKey) {
                rs = mDb.update("dataTabForH5", cv, sql,  new String[]{guid});
            }else{
                cv.put("guid", guid);
                cv.put("userId", SharedPreUtil.read("UserId"));
                cv.put("createTime", dfTime.format(new Date()));
                cv.put("type", type);
                rs = mDb.insert("dataTabForH5", null, cv);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return rs;
    }

    /**
     * Only pending (state 0) data is returned, re-serialized through JSONObject; "" when the guid
     * is unknown, already marked done, or not valid JSON.
     */
    public String getH5Data(String guid) {
        String value = "";
        try {
            Cursor c = mDb.query("dataTabForH5", new String[]{"value"}, "guid=?  and state=0", new String[]{guid}, null, null, null);
            while (c.moveToNext()) {
                byte[] obj = c.getBlob(c.getColumnIndex("value"));
                String str = new String(obj);
                JSONObject jsonObject = new JSONObject(str);
                value = jsonObject.toString();
            }
            c.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Returns quietly when the shared connection was never opened; otherwise marks the guid as
     * done, which hides it from getH5Data and the two list methods.
     */
    public void updateH5DataStatue(String guid) {
        try {
            if(mDb == null) return;
            //跟新采集状态
            ContentValues cv = new ContentValues();
            cv.put("state","1");
            mDb.update("dataTabForH5", cv, "guid = ? ", new String[]{guid});
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * JSON array text of pending guids of one type across all users, "[]" when there are none.
     */
    public String getSaveH5DataIdList(String type) {
        JSONArray jsonArray = new JSONArray();
        try {
            Cursor c = mDb.query("dataTabForH5", new String[]{"guid"}, "state=0 and type = ?", new String[]{type}, null, null, null);
            while (c.moveToNext()) {
                jsonArray.put(c.getString(c.getColumnIndex("guid")));
            }
            c.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonArray.toString();
    }

    /**
     * The current user's pending entries of one type as JSON array text, each object holding guid,
     * createTime and the parsed data.
     */
    public String getSaveH5DataList(String type) {
        JSONArray jsonArray = new JSONArray();
        try {
            Cursor c = mDb.query("dataTabForH5", new String[]{"guid", "createTime","userId", "value"}, "state=0 and type = ? and userId= ?", new String[]{type, SharedPreUtil.read("UserId")}, null, null, null);
            while (c.moveToNext()) {
                String guid = c.getString(c.getColumnIndex("guid"));
                String createTime = c.getString(c.getColumnIndex("createTime"));
                byte[] obj = c.getBlob(c.getColumnIndex("value"));
                String str = new String(obj);
                JSONObject jsonObject = new JSONObject(str);
                JSONObject object = new JSONObject();
                object.put("guid", guid);
                object.put("createTime", createTime);
                object.put("data", jsonObject);
                jsonArray.put(object);
            }
            c.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonArray.toString();
    }
}
