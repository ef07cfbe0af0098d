/*
 * Keeps the app's locally saved monitoring reports and its downloaded per-crop task lists in the
 * SQLite database opened through ScFileOpenHelper. Each instance opens one writable connection in
 * its constructor, and the methods share that handle until close is called. Reports live in
 * taskTab, keyed by guid, with the record JSON in the value column. saveTask inserts or updates
 * them, the query methods read them back newest first by createTime, and the status and delete
 * methods change them. Task lists are stored per NetID in monitorTaskTab by insertTask and rebuilt
 * into groups by getTakList. Most failures are printed and become default results such as -1, 0,
 * an empty list or null.
 */
package com.android.farming.monitorsc.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.farming.monitorsc.eitity.ReportDataEntity;
import com.android.farming.monitorsc.eitity.ReportEntity;
import com.android.farming.monitorsc.eitity.TabTaskEntity;
import com.android.farming.monitorsc.eitity.TabTaskGroup;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DbDataUtil {
    /**
     * Helper and connection belong to this instance, so each new DbDataUtil opens its own
     * connection.
     */
    ScFileOpenHelper dbFileOpenHelper;
    SQLiteDatabase mDb;
    public DbDataUtil(){
        // Both fields are still null when the constructor runs, so it always creates a helper and
        // calls getWritableDatabase. That call runs ScFileOpenHelper.onCreate when the database
        // file is new, and an error while opening is not caught here.
        if(dbFileOpenHelper==null)dbFileOpenHelper = new ScFileOpenHelper();
        if(mDb==null||!mDb.isOpen())mDb=dbFileOpenHelper.getWritableDatabase();
    }
    /**
     * 关闭数据库
     */
    public void close(){
        // Exceptions are printed, not thrown; mDb is not set back to null, so the instance is not
        // meant to be used after close.
        try {

            if(mDb!=null){
                dbFileOpenHelper.close();
                mDb.close();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 保存采集数据
     * @param task
     * @param infoJson
     * @return
     */
    public long saveTask(ReportEntity task, JSONObject infoJson){
        // Returns the new row id after an insert or the number of rows changed by an update. It
        // stays -1 when there is no connection, when guid is empty, or when any step throws.
        long ret = -1;
        try {
            if(mDb==null)return  ret;


            boolean hasRow = false;

            // The cursor only sets hasRow: any row with this guid switches saveTask from insert to
            // update.
            Cursor cursor = mDb.query("taskTab", new String[]{"guid"}, "guid = ? ",
                    new String[]{task.guid}, null, null, null);
            while (cursor.moveToNext()){
                hasRow = true;
            }
            cursor.close();
            String infoContent = infoJson.toString();
            // An empty guid writes nothing and leaves ret at -1.
            if(task.guid.equals("")){

            }else{
                // A status of -1 is stored as 0; for example, statue -1 is saved as 0, while 1 is
                // saved as 1.
                if(task.statue==-1) task.statue= 0;
                if(!hasRow){
                    // Only a time containing "/" goes through DateTimeTool.convertTime. Any other
                    // string is stored unchanged as createTime, which the queries below sort on as
                    // text.
                    if(task.uploadTime.contains("/")){
                        task.uploadTime = DateTimeTool.convertTime(task.uploadTime);
                    }
                    ContentValues values = new ContentValues();
                    values.put("guid", task.guid);
                    values.put("netID", task.netId);
                    values.put("role",  "");
                    values.put("crop",task.crop);
                    values.put("typeName",task.typeName);
                    values.put("tableName",task.tableName);
                    values.put("createTime",task.uploadTime);
                    values.put("statue", task.statue);
                    values.put("landId", task.landId);
                    values.put("value", infoContent);
                    ret =   mDb.insert("taskTab", null, values);

                }else{
                    // The update path leaves netID, tableName, createTime and landId as they were
                    // at insert.
                    ContentValues values = new ContentValues();
                    values.put("statue",task.statue);
                    values.put("crop", task.crop);
                    values.put("typeName", task.typeName);
                    values.put("value", infoContent);
                    ret =  mDb.update("taskTab", values, "guid = ? ",  new String[]{task.guid});
                }

            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return ret;
    }


    /**
     * 删除指定guid的数据，无匹配数据时返回1
     * @param guid
     * @return
     */
    public int deleteTaskById(String guid){
        // Returns 0 with no connection and 1 when no row matched; otherwise it returns the result
        // of the last delete. If two rows share the guid, the first pass deletes both (2) and the
        // second pass deletes none, so 0 is returned.
        if(mDb==null)return  0;

        int ret = 1;
        Cursor cursor = mDb.query("taskTab", new String[]{"guid"}, "guid = ?", new String[]{guid}, null, null, null);
        while (cursor.moveToNext()){
            ret = mDb.delete("taskTab", "guid = ?", new String[]{guid});
        }
        cursor.close();
        return ret;
    }


    /**
     * 通过状态值删除数据
     * @param statueValue
     */
    public void deleteTaskByStatue(String statueValue){
        // Removes every row with this statue, whatever its netID.
        if(mDb==null)return  ;
        mDb.delete("taskTab", "statue = ?", new String[]{statueValue});
    }


    /**
     * 根据guid将数据的状态置为1
     * @param guid
     */
    public void updateTaskStatue(String guid){
        try {
            if(mDb==null)return  ;

            ContentValues contentValues = new ContentValues();
            // The status is written as the string "1", the same text that callers pass as
            // saveStatue to the count and list queries.
            contentValues.put("statue", "1");
            mDb.update("taskTab", contentValues,
                    "guid = ? ", new String[]{guid});

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 通过状态值和userid 统计采集记录数目
     * @param netId
     * @param saveStatue
     * @return
     */
    public int  querySaveCount(String netId,String saveStatue){
        // Counts rows by stepping through the cursor; the result stays 0 when there is no
        // connection or the query throws.
        int dataCount = 0;
        try {
            if(mDb==null)return  dataCount;
            String select = "netID =? and statue =? ";
            String[] args ={netId,saveStatue};
            Cursor cursor = mDb.query("taskTab", new String[]{"guid"}, select, args, null, null, null);
            while (cursor.moveToNext()){
                dataCount++;
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return dataCount;
    }





    /**
     * 根据用户id和状态值查询数据
     * @param userId
     * @param saveStatue
     * @return
     */
    public ArrayList<ReportDataEntity> queryDataList(String userId, String saveStatue){
        ArrayList<ReportDataEntity> collectList = new ArrayList<ReportDataEntity>();
        try {
            if(mDb==null)return  collectList;
            String select = "netID =? and statue =? ";
            String[] args ={userId,saveStatue};
            String[] fileds = new String[]{"guid","crop", "typeName","tableName","createTime","value"};
            Cursor cursor = mDb.query("taskTab",
                    fileds, select, args, null, null, "createTime DESC");
            // Each row is read inside its own try, so a row that fails is printed and skipped
            // while the other rows are still listed.
            while (cursor.moveToNext()){
                try {
                    int coluIndex = cursor.getColumnIndex("value");
                    byte[] infoBlob = cursor.getBlob(coluIndex);
                    ReportDataEntity entity = new ReportDataEntity();
                    entity.guid = cursor.getString(cursor.getColumnIndex("guid"));
                    entity.crop = cursor.getString(cursor.getColumnIndex("crop"));
                    entity.typeName = cursor.getString(cursor.getColumnIndex("typeName"));
                    entity.tableName= cursor.getString(cursor.getColumnIndex("tableName"));
                    entity.createTime = cursor.getString(cursor.getColumnIndex("createTime"));
                    // The value blob is turned back into text with the platform default charset.
                    entity.value =  new String(infoBlob);
                    // state is set to 0 on every entity, whatever statue the row holds.
                    entity.state = 0;
                    collectList.add(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return collectList;
    }


    /**
     * 根据netId和tableName  返回最近一条数据的字段结构
     * @param netId
     * @return
     */
    public JSONArray queryLastValue(String netId,String tableName){
        JSONArray fieldArray = null;
        try {
            if(mDb==null)return    fieldArray;
            String select = "netID =?   and tableName=?";
            String[] args ={netId,tableName};
            String[] fileds = new String[]{"value"};
            Cursor cursor = mDb.query("taskTab",
                    fileds, select, args, null, null, "createTime DESC");
            // The break comes after getJSONArray, so a row whose value is not JSON or has no
            // fieldList is skipped and the next-newest row is tried. Null is returned if no row
            // qualifies.
            while (cursor.moveToNext()){
                try {
                    int coluIndex = cursor.getColumnIndex("value");
                    byte[] infoBlob = cursor.getBlob(coluIndex);
                    String content =  new String(infoBlob);
                    JSONObject valueObject = new JSONObject(content);
                    fieldArray = valueObject.getJSONArray("fieldList");
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return fieldArray;
    }











    /**
     * 查询最新的一条数据
     * @param userId
     * @return
     */
    public ReportDataEntity queryNewData(String userId){
        // Takes the newest row for this netID, whatever its statue, or returns null when there is
        // none.
        ReportDataEntity entity = null;
        try {
            if(mDb==null)return  entity;
            String select = "netID =? " ;
            String[] args ={userId};
            String[] fileds = new String[]{"guid","crop", "typeName","tableName","createTime","value"};
            Cursor cursor = mDb.query("taskTab",
                    fileds, select, args, null, null, "createTime DESC");
            // If reading a row throws, the loop goes on and the next row replaces entity. A
            // failure on the last row leaves a partly filled entity as the result.
            while (cursor.moveToNext()){
                try {
                    entity = new ReportDataEntity();
                    int coluIndex = cursor.getColumnIndex("value");
                    byte[] infoBlob = cursor.getBlob(coluIndex);


                    entity.guid = cursor.getString(cursor.getColumnIndex("guid"));
                    entity.crop = cursor.getString(cursor.getColumnIndex("crop"));
                    entity.typeName = cursor.getString(cursor.getColumnIndex("typeName"));
                    entity.tableName= cursor.getString(cursor.getColumnIndex("tableName"));
                    entity.createTime = cursor.getString(cursor.getColumnIndex("createTime"));
                    entity.value =  new String(infoBlob);
                    entity.state = 0;
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return entity;
    }


    /**
     * 通过guid 查询数据
     * @param guid
     * @return
     */
    public String queryData(String guid){
        // Stays "" when no row has this guid.
        String infoContent = "";
        try {
            if(mDb==null)return  infoContent;
            String select = "guid =? " ;
            String[] args ={guid};
            Cursor cursor = mDb.query("taskTab",
                    new String[]{"value"}, select, args, null, null, "createTime DESC");

            // There is no break, so each row overwrites infoContent. With several rows for one
            // guid, the row read last, the one with the oldest createTime, wins.
            while (cursor.moveToNext()){
                try {
                    int coluIndex = cursor.getColumnIndex("value");
                    byte[] infoBlob = cursor.getBlob(coluIndex);
                    infoContent = new String(infoBlob);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return infoContent;
    }

    /**
     * 农田是否有本地数据
     * @param landId
     * @return
     */
    public boolean landHasData(String landId){
            // There is no try here, so an error from the query reaches the caller.
            if(mDb==null)return  false;

            boolean ret = false;
            String select = "landId=? " ;
            String[] args ={landId};
            Cursor cursor = mDb.query("taskTab",
                    new String[]{"guid"}, select, args, null, null, null);

            while (cursor.moveToNext()){
                ret = true;
                break;
            }
            cursor.close();

        return ret;
    }



    /**
     *保存采集任务
     * @param cropJsonArray
     */
    public void insertTask(JSONArray cropJsonArray){
        try {
            if(mDb==null)return;
            // sort counts down from 100, so element 0 gets 99 and element 1 gets 98, and
            // getTakList's "sort desc" returns crops in array order. The column is TEXT, so
            // strings are compared; this matches numeric order while sort has two digits, which
            // holds for up to 90 elements.
            int sort = 100;
            // Old tasks for the current NetID are removed only when the new array has entries, so
            // an empty array keeps the stored list.
            if(cropJsonArray.length()>0){
                mDb.delete(ScFileOpenHelper.monitorTaskTab, "netId = ?", new String[]{SharedPreUtil.read("NetID")});

            }
            for (int i = 0; i <cropJsonArray.length() ; i++) {
                sort--;
                // A missing type or tabList throws to the outer catch and ends the loop. Rows
                // already inserted stay, and the deleted rows stay gone.
                String crop = cropJsonArray.getJSONObject(i).getString("type");
                JSONArray tabItem = cropJsonArray.getJSONObject(i).getJSONArray("tabList");
                ContentValues values = new ContentValues();
                values.put("netId",SharedPreUtil.read("NetID"));
                values.put("crop", crop);
                values.put("sort", sort);
                values.put("value", tabItem.toString());
                mDb.insert(ScFileOpenHelper.monitorTaskTab, null, values);

            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return ;
    }


    /**
     * 查询监测表
     * @return
     */
    public ArrayList<TabTaskGroup> getTakList(){
        ArrayList<TabTaskGroup> groupList = new ArrayList<TabTaskGroup>();
        try {
            if(mDb==null)return  groupList;


            // Only rows whose netId equals the NetID value read when this method is called are
            // returned.
            Cursor cursor = mDb.query(ScFileOpenHelper.monitorTaskTab, new String[]{ "crop","value"},
                    "netId =? ", new String[]{SharedPreUtil.read("NetID")},
                    null, null, "sort desc");

            while (cursor.moveToNext()){
                TabTaskGroup group = new TabTaskGroup();
                group.crop = cursor.getString(cursor.getColumnIndex("crop"));
                byte[] value = cursor.getBlob(cursor.getColumnIndex("value"));
                // A tabList entry missing any of the keys read below, or with a non-integer
                // period, throws to the outer catch. The returned list then holds only the groups
                // completed before that entry.
                JSONArray itemArray = new JSONArray(new String(value));

                for (int j = 0; j< itemArray.length(); j++) {
                    JSONObject jsonObj = itemArray.getJSONObject(j);
                    TabTaskEntity entity = new TabTaskEntity();
                    entity.connectTable = jsonObj.getString("connectTable");
                    entity.crop = jsonObj.getString("crop");
                    entity.tableName = jsonObj.getString("tableName");
                    entity.type = jsonObj.getString("type");
                    entity.typeName = jsonObj.getString("typeName");
                    entity.startTime = jsonObj.getString("startTime");
                    entity.endTime = jsonObj.getString("endTime");
                    entity.remark = jsonObj.getString("remark");
                    entity.period = jsonObj.getInt("period");
                    group.tabItemList.add(entity);
                }
                // Crops whose tabList is empty are left out of the result.
                if(group.tabItemList.size()>0){
                    groupList.add(group);
                }
            }

            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return groupList;
    }
}
