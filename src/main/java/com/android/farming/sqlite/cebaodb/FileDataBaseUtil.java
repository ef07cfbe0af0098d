/*
 * Keeps the app's local survey data in one SQLite database: filled-in form tasks (taskTab), their
 * photo records (media), survey plots (landInfoTab), GPS track points (gpsTab), form-explanation
 * read markers, per-form serial numbers, added-topic configs and short-lived location fixes.
 * Tasks, media and plots are stored as Gson JSON in a value column, next to plain columns used for
 * filtering and sorting. Readers parse that JSON back into objects and, for tasks and plots,
 * overwrite some fields from the columns, because status and upload fields are later changed in
 * the columns only. Most queries are scoped to the current NetID read from SharedPreUtil. A status
 * of "0" marks data saved locally and "1" marks data uploaded or taken from the server; callers
 * construct an instance, use it and then call close().
 */
package com.android.farming.sqlite.cebaodb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;

import com.android.farming.monitor.entity.AddTab;
import com.android.farming.monitor.entity.AddTabGroup;
import com.android.farming.monitor.entity.LandInfo;
import com.android.farming.monitor.entity.Media;
import com.android.farming.monitor.util.NomalUtil;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.android.farming.xml.FieldEntity;
import com.android.farming.xml.TaskEntity;
import com.esri.arcgisruntime.geometry.Point;
import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 本地表单数据对象管理
 *
 */
public class FileDataBaseUtil {

    /**
     * Most methods check this for null and return an empty or default result instead of querying.
     * It is opened in the constructor and stays open until close(). getUnChangeLastValue, queryNos
     * and insertNo call close() themselves, and any later query on the closed connection fails.
     */
    SQLiteDatabase mDb;// 本地表单数据库操作对象
    FileOpenHelper dbFileOpenHelper;

    /**
     * Opens a writable connection as soon as the object is built, so each instance owns its own
     * helper and connection, and it must be paired with a call to close().
     */
    public FileDataBaseUtil() {
        if (dbFileOpenHelper == null)
            dbFileOpenHelper = new FileOpenHelper();
        if (mDb == null || !mDb.isOpen())// 如果数据库没创建或已关闭，就要建立数据库连接
            mDb = dbFileOpenHelper.getWritableDatabase();
    }

    /**
     * Closes the helper before the connection itself. Any exception while closing is printed and
     * swallowed, so calling close() a second time, as queryNos does after insertNo, does not reach
     * the caller.
     */
    public void close() {
        try {
            if (mDb != null) {
                dbFileOpenHelper.close();
                mDb.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存填报任务
     *
     * @param taskEntity
     * @return
     */
    public long saveTask(TaskEntity taskEntity) {
        long result = -1;

        try {
            if (mDb == null)
                return result;

            // Only whether any row with this guid exists matters here; the loop just drains the
            // cursor.
            boolean hasData = false;
            Cursor c = mDb.query("taskTab", new String[]{"guid"}, "guid = ? ",
                    new String[]{taskEntity.guid}, null, null, null);
            while (c.moveToNext()) {
                hasData = true;
            }
            c.close();

            Gson gson = new Gson();
            String value = gson.toJson(taskEntity);

            // With an empty guid nothing is written and result stays -1.
            if (!taskEntity.guid.equals("")) {
                if (!hasData) {
                    //调查日期统一格式：yyyy-MM-dd HH:mm:ss
                    if (taskEntity.surveyDate.contains("/"))
                        taskEntity.surveyDate = DateTimeTool.convertTime(taskEntity.surveyDate);

                    ContentValues cv = new ContentValues();
                    cv.put("guid", taskEntity.guid);
                    cv.put("landId", taskEntity.landId);
                    // The entity's UserId is stored in the netID column, which the NetID-scoped
                    // queries below filter against the stored NetID preference.
                    cv.put("netID", taskEntity.UserId);
                    // The role is read from preferences at first insert only; later updates
                    // through the else branch never change it.
                    cv.put("role", SharedPreUtil.read( "nUserType"));
                    cv.put("tabName", taskEntity.SqTabName);
                    // Every ordering and range filter on createTime in this class compares
                    // strings. This sorts chronologically only with fixed-width, zero-padded
                    // fields, which is why slash dates are converted first. For example, "...
                    // 09:05:00" sorts before "... 10:00:00".
                    cv.put("createTime", taskEntity.surveyDate);
                    cv.put("statue", taskEntity.statue);
                    cv.put("value", value);
                    result = mDb.insert("taskTab", null, cv);
                } else {
                    ContentValues cv = new ContentValues();
                    cv.put("statue", taskEntity.statue);
                    cv.put("value", value);
                    // Returns the affected row count, normally 1, as the method result.
                    result = mDb.update("taskTab", cv, "guid = ? ", new String[]{taskEntity.guid});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns 1 when no row has this guid, so a task that is already gone counts as deleted.
     * Otherwise it returns the count from the delete, and 0 when there is no connection.
     */
    public int deleteTaskById(String guid) {
        int result = 0;
        if (mDb == null)
            return result;

        boolean hasData = false;
        Cursor c = mDb.query("taskTab", new String[]{"guid"}, "guid = ?",
                new String[]{guid}, null, null, null);
        while (c.moveToNext()) {
            hasData = true;
            result = mDb.delete("taskTab", "guid = ?", new String[]{guid});
        }
        c.close();
        return hasData ? result : 1;
    }

    /**
     * Removes only the plot's tasks with statue "1" (uploaded). Tasks saved with "0" and not yet
     * sent stay, so deleting a plot's data does not drop unsent surveys.
     */
    public void deleteTaskByLandId(String landId) {
        if (mDb == null)
            return;

        try {
            // 删除该地块已上传的任务数据
            mDb.delete("taskTab", "landId = ? and statue = ?", new String[]{landId, "1"});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询表单数据
     *
     * @param tableName
     * @param judge
     * @return
     */
    public ArrayList<TaskEntity> queryTabData(String tableName, String netId, String judge) {
        ArrayList<TaskEntity> array = new ArrayList<>();
        if (mDb == null)
            return array;

        String orderBy = "createTime DESC";
        Cursor cursor = null;
        if (StrUtil.isNull(judge)) {
            cursor = mDb.query("taskTab", new String[]{"value", "statue", "landId"}, " tabName=? and netID = ? ", new String[]{tableName, netId}, null, null, orderBy);
        } else {
            cursor = mDb.query("taskTab", new String[]{"value", "statue", "landId"}, " tabName=? and netID = ? and  statue=?", new String[]{tableName, netId, judge}, null, null, orderBy);
        }
        Gson gson = new Gson();
        while (cursor.moveToNext()) {
            try {
                // The landId and statue columns overwrite the JSON fields because
                // updateTaskStatueById changes only the statue column. The JSON copy can still say
                // 0 after a task was uploaded.
                String statue = cursor.getString(cursor.getColumnIndex("statue"));
                String landid = cursor.getString(cursor.getColumnIndex("landId"));

                // value is read as a blob and decoded with the platform default charset. Going
                // through JSONObject first means text that is not a JSON object throws, and that
                // row alone is skipped by the catch below.
                byte[] byteArray = cursor.getBlob(cursor.getColumnIndex("value"));
                String value = new String(byteArray);

                JSONObject jsObj = new JSONObject(value);

                TaskEntity item = gson.fromJson(jsObj.toString(), TaskEntity.class);
                item.landId = landid;
                // parseInt throws on a null or non-numeric statue, so such a row is skipped rather
                // than added with a wrong status.
                item.statue = Integer.parseInt(statue);
                array.add(item);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return array;
    }

    /**
     * 查询某个表单的所有数据
     *
     * @param tableName
     * @param judge     1为已完成；0为待完成
     * @return
     */
    public ArrayList<String> queryFileValueByTab(String tableName, String netId, String judge, String fieled) {
        ArrayList<String> array = new ArrayList<>();
        if (mDb == null)
            return array;

        Cursor cursor = null;

        String orderBy = "createTime DESC";
        cursor = mDb.query("taskTab", new String[]{"value"}, " tabName=? and netID = ? and  statue=?", new String[]{tableName, netId, judge}, null, null, orderBy);
        Gson gson = new Gson();
        while (cursor.moveToNext()) {
            try {
                byte[] byteArray = cursor.getBlob(cursor.getColumnIndex("value"));
                String value = new String(byteArray);

                JSONObject jsObj = new JSONObject(value);

                TaskEntity item = gson.fromJson(jsObj.toString(), TaskEntity.class);
                // A null listEntity throws here and that task is skipped by the catch.
                for (FieldEntity entity : item.listEntity) {
                    if (entity.fieldName.equals(fieled))
                        array.add(entity.textValue);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return array;
    }

    /**
     * 查询表单数据
     *
     * @param tabName 表名
     * @param judge   已完成/待完成
     * @return
     */
    public ArrayList<TaskEntity> queryTask(String usrID, String judge, String tabName) {
        ArrayList<TaskEntity> array = new ArrayList<>();
        try {
            if (mDb == null)
                return array;

            List<String> args = new ArrayList<>();
            String searhStr = "select * from taskTab where netID=? ";
            args.add(String.valueOf(SharedPreUtil.read("NetID")));
            // A null judge or tabName throws, is caught by the outer catch, and leaves the list
            // empty.
            if (!judge.equals("")) {
                searhStr += " and statue=?";
                args.add(judge);
            }
            if (!tabName.equals("")) {
                searhStr += " and tabName=?";
                args.add(tabName);
            }

            searhStr += " ORDER BY createTime DESC ";

            Cursor c = mDb.rawQuery(searhStr, args.toArray(new String[0]));
            Gson gson = new Gson();
            while (c.moveToNext()) {
                try {
                    // As in queryTabData, the column values replace the JSON's landId and statue.
                    String statue = c.getString(c.getColumnIndex("statue"));
                    String landId = c.getString(c.getColumnIndex("landId"));

                    byte[] byteArray = c.getBlob(c.getColumnIndex("value"));
                    String value = new String(byteArray);

                    JSONObject jsObj = new JSONObject(value);

                    TaskEntity item = gson.fromJson(jsObj.toString(), TaskEntity.class);
                    item.landId = landId;
                    item.statue = Integer.parseInt(statue);
                    array.add(item);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return array;
    }

    /**
     * 查询表单数据
     *
     * @param guid 唯一标识符
     * @return
     */
    public TaskEntity queryTaskEntityById(String guid) {
        TaskEntity item = null;

        Cursor c = mDb.query("taskTab", new String[]{"value"}, " guid=? ", new String[]{guid}, null, null, "createTime DESC");
        try {
            if (mDb == null)
                return item;

            Gson gson = new Gson();
            while (c.moveToNext()) {
                try {
                    byte[] byteArray = c.getBlob(c.getColumnIndex("value"));
                    String value = new String(byteArray);

                    JSONObject jsObj = new JSONObject(value);

                    item = gson.fromJson(jsObj.toString(), TaskEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * 按状态统计当前网点下的填报记录数
     *
     * @return
     */
    public int querySaveCount(String isSave) {
        int SaveCount = 0;
        if (mDb == null)
            return 0;
        try {

            StringBuilder stringBuilder = new StringBuilder();
            List<String> args = new ArrayList<>();
            String[] netArray = NomalUtil.getNetIdList();

            if (netArray.length > 0) {
                // The first placeholder is added without a comma and each later one gets a leading
                // comma, so the IN list stays valid SQL for any length.
                stringBuilder.append("?");
                args.add(String.valueOf(netArray[0]));
                for (int i = 1; i < netArray.length; i++) {
                    stringBuilder.append(",");
                    stringBuilder.append("?");
                    args.add(String.valueOf(netArray[i]));
                }
            } else {
                stringBuilder.append("?");
                args.add(String.valueOf(SharedPreUtil.read("NetID")));
            }

            String searhStr = "select * from taskTab where netID in  (" + stringBuilder.toString() + ")";

            if (!isSave.equals("")) {
                searhStr += " and statue=?";
                args.add(isSave);
            }

            searhStr += " ORDER BY createTime DESC ";

            Cursor c = mDb.rawQuery(searhStr, args.toArray(new String[0]));
            // Counts by stepping through the cursor, so the trailing ORDER BY has no effect on the
            // result.
            while (c.moveToNext()) {
                SaveCount += 1;
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return SaveCount;
    }

    //填报上传成功后更新本地状态为1表示已上传
    public void updateTaskStatueById(String guid) {
        if (mDb == null)
            return;
        try {
            ContentValues values = new ContentValues();
            values.put("statue", "1");
            mDb.update("taskTab", values, "guid = ? ", new String[]{guid});
            deletePhoto(guid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //根据任务guid读取照片数据，照片文件不删除
    private void deletePhoto(String guid) {
        if (mDb == null)
            return;

        Cursor c = mDb.query("media", new String[]{"value"}, "guid =?", new String[]{guid}, null, null, null);
        Gson gson = new Gson();
        while (c.moveToNext()) {
            try {
                byte[] byteArray = c.getBlob(c.getColumnIndex("value"));
                String value = new String(byteArray);

                JSONObject jsObj = new JSONObject(value);
                Media item = gson.fromJson(jsObj.toString(), Media.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        c.close();
    }

    /**
     * Inserts each media record whose primaryId is not stored yet, so saving the same list twice
     * adds no duplicates. A known primaryId is skipped entirely, so changed fields on it are not
     * written here. RecordID goes into the guid column, which links photos to their task for
     * queryMedias.
     */
    public void saveMedia(List<Media> mediaList) {
        if (mDb == null)
            return;

        Gson gson = new Gson();
        for (Media media : mediaList) {
            if (hasMedio(media.primaryId))
                continue;

            String value = gson.toJson(media);
            ContentValues values = new ContentValues();
            values.put("primaryId", media.primaryId);
            values.put("guid", media.RecordID);//任务guid
            values.put("filelastname", media.filelastname);
            values.put("phototime", media.phototime);
            values.put("mediatype", "0");
            values.put("statue", media.statue);
            values.put("value", value);
            mDb.insert("media", null, values);
        }
    }

    /**
     * True as soon as one media row has this primaryId; false when there is no connection.
     */
    private boolean hasMedio(String primaryId) {
        boolean result = false;
        if (mDb == null)
            return result;

        Cursor c = mDb.query("media", new String[]{"primaryId"}, "primaryId = ? ", new String[]{primaryId}, null, null, null);
        while (c.moveToNext()) {
            result = true;
        }
        c.close();
        return result;
    }

    /**
     * 获取记录集合
     *
     * @param guid 任务guid
     * @return
     */
    public ArrayList<Media> queryMedias(String guid) {
        ArrayList<Media> list = new ArrayList<>();
        if (mDb == null)
            return list;

        Cursor c = mDb.query("media", new String[]{"value"}, "guid =?", new String[]{guid}, null, null, "phototime DESC");

        Gson gson = new Gson();
        while (c.moveToNext()) {
            try {
                byte[] byteArray = c.getBlob(c.getColumnIndex("value"));
                String value = new String(byteArray);

                JSONObject jsObj = new JSONObject(value);
                Media item = gson.fromJson(jsObj.toString(), Media.class);
                if (new File(item.photoPath).exists()) {
                    list.add(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        c.close();
        return list;
    }

    /**
     * 填报更新图片个数
     *
     * @param guid 填报guid
     */
    public void updatePhotoCount(String guid, int imgCount) {
        if (mDb == null)
            return;

        TaskEntity entity = null;
        Cursor c = mDb.query("taskTab", new String[]{"value"}, "guid = ? ", new String[]{guid}, null, null, null);
        Gson gson = new Gson();

        try {
            while (c.moveToNext()) {
                byte[] byteArray = c.getBlob(c.getColumnIndex("value"));
                String value = new String(byteArray);

                JSONObject jsObj = new JSONObject(value);

                entity = gson.fromJson(jsObj.toString(), TaskEntity.class);
            }

            if (entity != null) {
                entity.imgCount = imgCount;

                String value = gson.toJson(entity);
                ContentValues values = new ContentValues();
                values.put("value", value);
                mDb.update("taskTab", values, "guid = ? ", new String[]{guid});
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                c.close();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    //上传成功后更新本地状态为已上传
    public void updateMediaStatue(String primaryId) {
        if (mDb == null)
            return;
        try {
            ContentValues values = new ContentValues();
            values.put("statue", "1");
            mDb.update("media", values, "primaryId = ? ", new String[]{primaryId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the statue column of the last matching media row, or "" when there is none or no
     * connection.
     */
    public String queryMediaSatue(String primaryId) {
        String statue = "";
        if (mDb == null)
            return statue;

        Cursor cursor = mDb.query("media", new String[]{"statue"}, " primaryId=?", new String[]{primaryId}, null, null, null);
        while (cursor.moveToNext()) {
            statue = cursor.getString(cursor.getColumnIndex("statue"));
        }
        return statue;
    }

    /**
     * 删除照片记录
     *
     * @param primaryId primaryId
     * @return
     */
    public int deletemedia(String primaryId) {
        if (mDb == null)
            return 0;

        if (!hasMedio(primaryId))
            return 1;
        else
            return mDb.delete("media", "primaryId = ? ", new String[]{primaryId});
    }

    /**
     * 查询上次调查记录值
     *
     * @param tabName
     * @param landId
     * @param guid
     * @param createTime
     * @param FieldName
     * @return
     */
    public String queryLastDataValue(String tabName, String landId, String guid, String createTime, String FieldName) {
        String textValue = "";
        TaskEntity item = queryLastData(tabName, landId, guid, createTime);
        if (item == null)
            return textValue;

        for (FieldEntity entity : item.listEntity) {
            if (entity.fieldName.equals(FieldName)) {
                textValue = entity.textValue;
                break;
            }
        }
        return textValue;
    }

    /**
     * Finds the newest task for this form, plot and current NetID. For a new task (guid "") any
     * row qualifies. For an edit, the task itself is excluded and only rows at or before its
     * createTime count. For example, editing a 10:00 survey with others saved at 09:00 and 11:00
     * yields the 09:00 one. The first row that parses is returned, so a corrupt newest row falls
     * through to the next.
     */
    public TaskEntity queryLastData(String tabName, String landId, String guid, String createTime) {
        if (mDb == null)
            return null;

        String where = "tabName=? and landId=? and netID=?";
        String[] wherePar = new String[]{tabName, landId, SharedPreUtil.read("NetID")};

        //填报修改则查询保存日期之前的最近一条数据
        if (!guid.equals("")) {
            wherePar = new String[]{tabName, landId, SharedPreUtil.read("NetID"), guid, createTime};
            where = "tabName=? and landId=? and netID=? and guid!=? and createTime<=?";
        }

        Cursor cursor = mDb.query("taskTab", new String[]{"value"}, where, wherePar, null, null, "createTime DESC");
        Gson gson = new Gson();
        while (cursor.moveToNext()) {
            try {
                byte[] byteArray = cursor.getBlob(cursor.getColumnIndex("value"));
                String value = new String(byteArray);

                JSONObject jsObj = new JSONObject(value);

                return gson.fromJson(jsObj.toString(), TaskEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        cursor.close();
        return null;
    }

    /**
     * 查询上次调查记录
     *
     * @param landId
     * @return
     */
    public TaskEntity queryLastByLandAndPlant(String gcGuid, String landId) {
        if (mDb == null)
            return null;

        Cursor cursor = mDb.query("taskTab", new String[]{"value"}, "landId =? ", new String[]{landId}, null, null, "createTime DESC");
        Gson gson = new Gson();
        while (cursor.moveToNext()) {
            try {
                byte[] byteArray = cursor.getBlob(cursor.getColumnIndex("value"));
                String value = new String(byteArray);

                JSONObject jsObj = new JSONObject(value);

                return gson.fromJson(jsObj.toString(), TaskEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        cursor.close();
        return null;
    }

    /**
     * 从整合表查询所有数据
     *
     * @param landId
     * @param tabName
     * @return
     */
    public ArrayList<TaskEntity> queryLastByLandId(String landId, String tabName) {
        ArrayList<TaskEntity> array = new ArrayList<>();
        if (mDb == null)
            return array;

        String startTime = DateTimeTool.getCycleTimesByRole().get(0) + " 00:00:00";

        Cursor cursor = mDb.query("taskTab", new String[]{"value"}, "landId =?  and tabName= ? and createTime>?", new String[]{landId, tabName, startTime}, null, null, "createTime DESC");
        Gson gson = new Gson();
        while (cursor.moveToNext()) {
            try {
                byte[] byteArray = cursor.getBlob(cursor.getColumnIndex("value"));
                String value = new String(byteArray);

                JSONObject jsObj = new JSONObject(value);

                TaskEntity item = gson.fromJson(jsObj.toString(), TaskEntity.class);
                array.add(item);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        cursor.close();
        return array;
    }

    //查询某个地块上某个表单上次的调查任务
    public TaskEntity queryLastByLandAndTab(String tabName, String lineID) {
        if (mDb == null)
            return null;

        Cursor cursor = mDb.query("taskTab", new String[]{"value"}, "landId =? and tabName = ?", new String[]{lineID, tabName}, null, null, "createTime DESC");
        Gson gson = new Gson();
        while (cursor.moveToNext()) {
            try {
                byte[] byteArray = cursor.getBlob(cursor.getColumnIndex("value"));
                String value = new String(byteArray);

                JSONObject jsObj = new JSONObject(value);

                return gson.fromJson(jsObj.toString(), TaskEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        cursor.close();
        return null;
    }

    /**
     * Clears DataGuid and UploadTime on every plot whose DataGuid equals this task guid, so no
     * plot keeps pointing at it. The plot rows themselves stay.
     */
    public void updateLastData(String guid) {
        if (mDb == null)
            return;

        try {
            ContentValues cv = new ContentValues();
            cv.put("DataGuid", "");
            cv.put("UploadTime", "");
            mDb.update("landInfoTab", cv, "DataGuid = ? ", new String[]{guid});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询当天填报任务，数量统计
     *
     * @param tabName
     * @return
     */
    public ArrayList<TaskEntity> queryCurrentDayTask(String tabName) {
        String today = new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(new Date());//当天时间

        ArrayList<TaskEntity> array = new ArrayList<>();
        if (mDb == null)
            return array;

        Cursor cursor = mDb.query("taskTab", new String[]{"value"}, " tabName=? and netID = ? and  createTime>=?", new String[]{tabName, SharedPreUtil.read("NetID"), today}, null, null, null);
        Gson gson = new Gson();
        while (cursor.moveToNext()) {
            try {
                byte[] byteArray = cursor.getBlob(cursor.getColumnIndex("value"));
                String value = new String(byteArray);

                JSONObject jsObj = new JSONObject(value);

                TaskEntity item = gson.fromJson(jsObj.toString(), TaskEntity.class);
                array.add(item);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        cursor.close();
        return array;
    }

    /**
     * 查询所有填报任务，数量统计
     *
     * @param tabName
     * @return
     */
    public ArrayList<TaskEntity> queryAlltDayTask(String tabName) {
        ArrayList<TaskEntity> array = new ArrayList<>();
        if (mDb == null)
            return array;

        Cursor cursor = mDb.query("taskTab", new String[]{"value"}, " tabName=? and netID = ? ", new String[]{tabName, SharedPreUtil.read("NetID")}, null, null, null);
        Gson gson = new Gson();
        while (cursor.moveToNext()) {
            try {
                byte[] byteArray = cursor.getBlob(cursor.getColumnIndex("value"));
                String value = new String(byteArray);

                JSONObject jsObj = new JSONObject(value);

                TaskEntity item = gson.fromJson(jsObj.toString(), TaskEntity.class);
                array.add(item);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        cursor.close();
        return array;
    }

    /**
     * 获取不可更改字段值，默认为今年上次填报的值
     *
     * @param tabID     字表ID
     * @param fieldName 字表的字段名称
     * @return
     */
    public String getUnChangeLastValue(String tabID, String fieldName) {
        if (mDb == null)
            return "";

        String year = DateTimeTool.year.format(new Date());
        // This bound has no time part. Any createTime of this year, even one at exactly midnight
        // on the first day, compares greater because it shares the prefix and is longer.
        String startTime = year + "-01-01" ;

        Cursor cursor = mDb.query("taskTab", new String[]{"value", "createTime"}, "tabName=? and netID=?  and createTime>? "
                , new String[]{tabID, SharedPreUtil.read("NetID"), startTime}
                , null, null, "createTime DESC");

        while (cursor.moveToNext()) {
            try {
                byte[] byteArray = cursor.getBlob(cursor.getColumnIndex("value"));
                String value = new String(byteArray);
                JSONObject jsObj = new JSONObject(value);

                Gson gson = new Gson();
                TaskEntity item = gson.fromJson(jsObj.toString(), TaskEntity.class);
                for (FieldEntity entity : item.listEntity) {
                    if (entity.fieldName.equals(fieldName)) {
                        // A value is skipped only if it contains a '0' and also parses to zero. So
                        // "0", "0.0" and "abc0" (unparseable, so 0) are skipped, while "10" and ""
                        // are returned; "" returned that way is indistinguishable from not found.
                        if (!entity.textValue.contains("0") || convertDouble(entity.textValue) != 0){
                            return entity.textValue;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        cursor.close();

        // Only the no-match path closes the connection; a match returns with it still open.
        close();
        return "";
    }

    /**
     * Returns 0 for "" and for unparseable text, after printing the stack trace. Only
     * NumberFormatException is caught, so a null value throws.
     */
    public double convertDouble(String value) {
        double dobule = 0;
        try {
            if (!value.equals(""))
                dobule = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return dobule;
    }

    /**
     * 查询保存的记录
     *
     * @param tabId
     * @return
     */
    public int queryLocaNum(String tabId) {
        int count = 0;
        if (mDb == null)
            return count;

        Cursor c = mDb.query("taskTab", new String[]{"guid"}, "tabName=? and netID=? and statue=?", new String[]{tabId, SharedPreUtil.read("NetID"), "0"}, null, null, null);
        while (c.moveToNext()) {
            count += 1;
        }
        c.close();
        return count;
    }

    /**
     * 插入单条地块数据
     *
     * @param landInfo
     */
    public long insertLandInfo(LandInfo landInfo) {
        long result = 0;
        if (mDb == null)
            return result;

        try {
            Gson gson = new Gson();
            String json = gson.toJson(landInfo);
            ContentValues values = new ContentValues();
            values.put("Guid", landInfo.guid);
            values.put("NetId", landInfo.NetId);
            values.put("TabName", landInfo.tabName);
            values.put("Statue", "0");
            values.put("DiseaseFieldValue", "");
            values.put("DataGuid", landInfo.dataGuid);
            values.put("UploadTime", landInfo.uploadTime);
            values.put("value", json);
            result = mDb.insert("landInfoTab", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 插入地块数据列表
     *
     * @param jsonArray 返回的地块列表json数组
     * @param plant     要插入的地块类型
     */
    public void insertLandInfoList(JSONArray jsonArray, String plant) {
        if (mDb == null)
            return;

        try {
            Map<String, String> tempMap = new HashMap<>();
            // Only online plots (Statue "1") of the current NetID whose plantStyle equals plant
            // become deletion candidates. Local plots with Statue "0" are never removed here.
            Cursor cursor = mDb.query("landInfoTab", new String[]{"value"}, "Statue=?  and NetId = ?", new String[]{"1", SharedPreUtil.read("NetID")}, null, null, null);
            Gson gson = new Gson();
            while (cursor.moveToNext()) {
                byte[] byteArray = cursor.getBlob(cursor.getColumnIndex("value"));
                String value = new String(byteArray);

                JSONObject jsObj = new JSONObject(value);

                LandInfo item = gson.fromJson(jsObj.toString(), LandInfo.class);
                if (!tempMap.containsKey(item.guid) && item.plantStyle.equals(plant)) {
                    tempMap.put(item.guid, item.guid);
                }
            }
            cursor.close();


            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsObj = jsonArray.getJSONObject(i);

                // 返回列表中仍有的地块不删除
                String guid = jsObj.getString("guid");
                // A guid the server still returns is taken out of the deletion candidates.
                if (tempMap.containsKey(guid))
                    tempMap.remove(guid);

                boolean hasData = false;
                // Lowercase "guid" matches the Guid column because SQLite column names are
                // case-insensitive. An existing plot only gets Statue set to "1", and its stored
                // JSON is not refreshed from the server.
                Cursor c = mDb.query("landInfoTab", new String[]{"guid"}, "guid = ? ", new String[]{guid}, null, null, null);
                while (c.moveToNext()) {
                    hasData = true;
                }
                c.close();
                // 更新线上地块状态
                if (hasData) {
                    updateLanInfoStatue(guid);
                    continue;
                }

                // NetId and Statue are also written into the JSON, so the stored value agrees with
                // the columns.
                jsObj.put("NetId", SharedPreUtil.read("NetID"));
                jsObj.put("Statue", "1");

                ContentValues cv = new ContentValues();
                cv.put("Guid", jsObj.getString("guid"));
                cv.put("NetId", SharedPreUtil.read("NetID"));
                cv.put("TabName", jsObj.getString("tabName"));
                cv.put("Statue", "1");
                // getString throws if a server object lacks guid, tabName or diseaseFieldValue.
                // That aborts the rest of the loop through the outer catch and also skips the
                // deletion pass below.
                cv.put("DiseaseFieldValue", jsObj.getString("diseaseFieldValue"));
                cv.put("DataGuid", "");
                cv.put("UploadTime", "");
                cv.put("value", jsObj.toString());
                mDb.insert("landInfoTab", null, cv);
            }

            // Whatever stays in tempMap is an online plot of this plant that the server no longer
            // lists.
            for (String key : tempMap.keySet()) {
                mDb.delete("landInfoTab", "Guid = ?", new String[]{key});
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //插入在线地块
    public void insertLandOnLine(LandInfo landInfo) {
        if (mDb == null)
            return;

        boolean hasData = false;
        Cursor c = mDb.query("landInfoTab", new String[]{"guid"}, "guid = ? ", new String[]{landInfo.guid}, null, null, null);
        while (c.moveToNext()) {
            hasData = true;
        }
        c.close();
        if (!hasData) {
            try {
                Gson gson = new Gson();
                String json = gson.toJson(landInfo);
                ContentValues values = new ContentValues();
                values.put("Guid", landInfo.guid);
                values.put("NetId", landInfo.NetId);
                values.put("TabName", landInfo.tabName);
                values.put("Statue", "1");
                values.put("DiseaseFieldValue", "");
                values.put("DataGuid", landInfo.dataGuid);
                values.put("UploadTime", landInfo.uploadTime);
                values.put("value", json);
                mDb.insert("landInfoTab", null, values);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据地块id获取地块数据
     *
     * @param landId 地块ID
     * @return 返回地块数据对象
     */
    public LandInfo getLandInfoById(String landId) {
        LandInfo item = null;
        if (mDb == null)
            return item;
        Cursor cursor = mDb.query("landInfoTab", new String[]{"Guid,NetId,TabName,Statue,value,DiseaseFieldValue,DataGuid,UploadTime"}, "Guid=? ", new String[]{landId}, null, null, null);
        List<LandInfo> listTemple = new ArrayList<>();
        Gson gson = new Gson();
        while (cursor.moveToNext()) {
            try {
                byte[] byteArray = cursor.getBlob(cursor.getColumnIndex("value"));
                String value = new String(byteArray);

                JSONObject jsObj = new JSONObject(value);

                item = gson.fromJson(jsObj.toString(), LandInfo.class);
                // These columns overwrite the JSON because updateLanInfoStatue,
                // updateLanInfoUpdateTime and updateLastData change only the columns.
                item.Statue = cursor.getString(cursor.getColumnIndex("Statue"));
                item.tabName = cursor.getString(cursor.getColumnIndex("TabName"));
                item.dataGuid = cursor.getString(cursor.getColumnIndex("DataGuid"));
                item.uploadTime = cursor.getString(cursor.getColumnIndex("UploadTime"));
                listTemple.add(item);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        cursor.close();
        return item;
    }

    /**
     * Deletes locally created plots (Statue "0") that have no task in taskTab, keeping any plot
     * that still has saved surveys. The ids are collected first, and the deletes run after the
     * cursor is closed.
     */
    public void deleteLocalLandInfo() {
        if (mDb == null)
            return;
        List<String> landArray = new ArrayList<>();
        Cursor cursor = mDb.query("landInfoTab", new String[]{"Guid"}, "Statue=? ", new String[]{"0"}, null, null, null);
        while (cursor.moveToNext()) {
            try {
                String id = cursor.getString(cursor.getColumnIndex("Guid"));
                //查询本地表单是否有该地块的保存数据
                if (!landHasData(id))
                    landArray.add(id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        cursor.close();

        for (String guid : landArray) {
            mDb.delete("landInfoTab", "Guid = ?", new String[]{guid});
        }
    }

    /**
     * Deletes the plot whatever its Statue or saved tasks, unlike deleteLocalLandInfo.
     */
    public void deleteLandInfo(String guid) {
        mDb.delete("landInfoTab", "Guid = ?", new String[]{guid});
    }

    /**
     * 查询本地表单数据是否有该地块的数据
     *
     * @param landId
     * @return
     */
    public boolean landHasData(String landId) {
        boolean has = false;
        if (mDb == null)
            return has;

        Cursor c = mDb.query("taskTab", new String[]{"guid"}, "landId=? ", new String[]{landId}, null, null, null);
        while (c.moveToNext()) {
            has = true;
        }
        c.close();
        return has;
    }

    /**
     * 更新地块状态
     *
     * @param guid
     */
    public void updateLanInfoStatue(String guid) {
        if (mDb == null)
            return;
        try {
            ContentValues values = new ContentValues();
            values.put("Statue", "1");
            mDb.update("landInfoTab", values, "Guid = ? ", new String[]{guid});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 更新地块上次填报时间
     *
     * @param guid
     */
    public void updateLanInfoUpdateTime(String guid) {
        if (guid.equals(""))
            return;
        if (mDb == null)
            return;
        try {
            TaskEntity item = null;
            Cursor cursor = mDb.query("taskTab", new String[]{"value"}, "landId=?", new String[]{guid}, null, null, "createTime DESC");
            Gson gson = new Gson();
            while (cursor.moveToNext()) {
                try {
                    byte[] byteArray = cursor.getBlob(cursor.getColumnIndex("value"));
                    String value = new String(byteArray);
                    JSONObject jsObj = new JSONObject(value);

                    item = gson.fromJson(jsObj.toString(), TaskEntity.class);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            cursor.close();


            ContentValues values = new ContentValues();
            // With no task left, the fixed early timestamp makes the plot sort last under
            // getLandInfoList's "UploadTime desc".
            if (item == null) {
                values.put("DataGuid", "");
                values.put("UploadTime", "1900-01-01 00:00:00");
            } else {
                values.put("DataGuid", item.guid);
                values.put("UploadTime", item.surveyDate);
            }

            mDb.update("landInfoTab", values, "Guid = ? ", new String[]{guid});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取病情调查的点位信息对象
     *
     * @param plant 种类
     * @return 点位信息列表
     */
    public List<LandInfo> getLandInfoList(String plant) {
        List<LandInfo> listLand = new ArrayList<>();
        if (mDb == null)
            return listLand;

        Cursor cursor = mDb.query("landInfoTab", new String[]{"Guid,NetId,TabName,Statue,value,DiseaseFieldValue,DataGuid,UploadTime"}, "NetId=? ", new String[]{SharedPreUtil.read("NetID")}, null, null, "UploadTime desc");

        Gson gson = new Gson();
        while (cursor.moveToNext()) {
            try {
                byte[] byteArray = cursor.getBlob(cursor.getColumnIndex("value"));
                String value = new String(byteArray);

                JSONObject jsObj = new JSONObject(value);

                LandInfo item = gson.fromJson(jsObj.toString(), LandInfo.class);
                item.Statue = cursor.getString(cursor.getColumnIndex("Statue"));
                item.tabName = cursor.getString(cursor.getColumnIndex("TabName"));
                item.dataGuid = cursor.getString(cursor.getColumnIndex("DataGuid"));
                item.uploadTime = cursor.getString(cursor.getColumnIndex("UploadTime"));
                if (plant.equals("")) {
                    listLand.add(item);
                } else if (plant.equals(item.plantStyle)) {
                    listLand.add(item);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        cursor.close();

        return listLand;
    }

    /**
     * Returns map points for tasks saved in the current cycle under other net ids. The cycle start
     * is built the same way as in queryLastByLandId.
     */
    public List<Point> getOtherNetPointInfoList() {

        String startTime = DateTimeTool.getCycleTimesByRole().get(0) + " 00:00:00";

        List<Point> listLand = new ArrayList<>();
        if (mDb == null)
            return listLand;

        try {
            Cursor cursor = mDb.query("taskTab", new String[]{"value"}, "netID <>? and createTime>?",
                    new String[]{SharedPreUtil.read("NetID"), startTime},
                    null, null, "createTime desc");

            Gson gson = new Gson();
            while (cursor.moveToNext()) {
                try {
                    byte[] byteArray = cursor.getBlob(cursor.getColumnIndex("value"));
                    String value = new String(byteArray);

                    JSONObject jsObj = new JSONObject(value);

                    TaskEntity item = gson.fromJson(jsObj.toString(), TaskEntity.class);
                    // The task's UserId is compared to the current NetID as a second check
                    // alongside the netID column condition.
                    if (item.UserId.equals(SharedPreUtil.read("NetID")))
                        continue;

                    // x is longitude and y is latitude, the same axis order the GPS methods below
                    // use.
                    Point point = new Point(StrUtil.convertD(item.longitude), StrUtil.convertD(item.latitude));
                    listLand.add(point);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listLand;
    }

    //********************************************* 说明记录 ************************************

    //查询表单是否有说明记录
    public boolean hasReadTabExplanation(String tabName) {
        if (mDb == null)
            return false;

        boolean has = false;
        Cursor cursor = mDb.query("explanationRecordTab", new String[]{"tableName"}, " tableName=? ", new String[]{tabName}, null, null, null);
        while (cursor.moveToNext()) {
            has = true;
        }
        cursor.close();
        return has;
    }

    //插入表单说明记录
    public void setHasRead(String tabName) {
        if (mDb == null)
            return;

        ContentValues cv = new ContentValues();
        cv.put("tableName", tabName);
        cv.put("hasRead", "1");
        // There is no existence check, so repeated calls add duplicate rows. hasReadTabExplanation
        // only needs one row, and deleteTabExplanation removes them all.
        mDb.insert("explanationRecordTab", null, cv);
    }

    /**
     * The delete in the first iteration removes every row of that name, so any later iterations
     * delete nothing.
     */
    public void deleteTabExplanation(String tabName) {
        if (mDb == null)
            return;

        Cursor c = mDb.query("explanationRecordTab", new String[]{"tableName"}, "tableName = ?", new String[]{tabName}, null, null, null);
        while (c.moveToNext()) {
            mDb.delete("explanationRecordTab", "tableName = ?", new String[]{tabName});
        }
        c.close();
    }

    //********************************************* 记录调查编号 ************************************

    public String[] queryNos(String tabName) {
        List<String> islist = new ArrayList<>();
        String[] nos = {"1", "2", "3"};

        if (mDb == null)
            return nos;
        try {
            Cursor cursor = mDb.query("numberTab",
                    new String[]{"number"},
                    "tabName = ?",
                    new String[]{tabName}, null, null, null);

            while (cursor.moveToNext()) {
                islist.add(cursor.getString(cursor.getColumnIndex("number")));
            }
            cursor.close();// 关闭游标
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (islist.size() != 0) {
            close();
            return islist.toArray(new String[islist.size()]);
        } else {
            insertNo(tabName, nos);
            close();
            return nos;
        }
    }

    /**
     * Inserts one numberTab row per entry with no duplicate check, then closes the connection.
     */
    public void insertNo(String tabName, String[] nos) {
        if (mDb == null)
            return;
        for (String num : nos) {
            ContentValues values = new ContentValues();
            values.put("tabName", tabName);
            values.put("number", num);
            mDb.insert("numberTab", null, values);
        }
        close();
    }

    /**
     * 插入一条GPS记录
     *
     * @param location GPS记录
     */
    public void insertGps(Location location) {
        if (mDb == null)
            return;
        long time = location.getTime();
        Calendar addedtime = Calendar.getInstance();
        addedtime.setTimeInMillis(time);

        ContentValues values = new ContentValues();
        values.put("netId", SharedPreUtil.read("NetID"));
        values.put("dateTime", dfTime.format(new Date()));
        values.put("x", location.getLongitude());
        values.put("y", location.getLatitude());
        mDb.insert("gpsTab", null, values);
    }

    /**
     * Second-level resolution means two fixes stored within the same second share a dateTime key,
     * and updateGps marks both.
     */
    final SimpleDateFormat dfTime = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");

    /**
     * Midnight today with the same width as dfTime output, used as the day boundary in the GPS
     * queries.
     */
    SimpleDateFormat dfTimeToday = new SimpleDateFormat(
            "yyyy-MM-dd 00:00:00");

    /**
     * 获取当天的GPS记录，相邻重复点只保留一个
     *
     * @return List<Point> 点的列表
     */
    public List<Point> getPoits() {
        List<Point> listPoint = new ArrayList<>();
        if (mDb == null)
            return listPoint;

        String netId = SharedPreUtil.read("NetID");
        // updateGps renames uploaded rows to this suffixed id, so both ids are needed to draw the
        // whole day.
        String usedNetId = SharedPreUtil.read("NetID") + "uploaded";
        String sql = String.format(
                "select x, y from gpsTab where dateTime>=  '%s' and"
                        + " (NetID= '%s' or NetID ='%s') order by dateTime asc",
                dfTimeToday.format(new Date()), netId, usedNetId);
        Cursor cursor = mDb.rawQuery(sql, null);
        Point preP = null;
        Point p = null;
        try {
            while (cursor.moveToNext()) {
                String xVal = cursor
                        .getString(cursor.getColumnIndex("x"));
                String yVal = cursor
                        .getString(cursor.getColumnIndex("y"));
                p = new Point(Double.parseDouble(xVal),
                        Double.parseDouble(yVal));
                // Only consecutive repeats are dropped. For example, (1,1), (1,1), (2,2), (1,1)
                // yields three points, because the last (1,1) differs from its predecessor.
                if (preP == null || preP.getX() != p.getX()
                        || preP.getY() != p.getY()) {
                    preP = new Point(p.getX(), p.getY());
                    listPoint.add(p);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        cursor.close();
        return listPoint;
    }

    /**
     * 更新指定时间的GPS点，标记为已上传
     *
     * @param addTimeList 指定时间列表
     */
    public void updateGps(List<String> addTimeList) {
        if (mDb == null)
            return;

        for (String addedTime : addTimeList) {
            ContentValues v = new ContentValues();
            v.put("netId", SharedPreUtil.read("NetID") + "uploaded");
            mDb.update("gpsTab", v, "dateTime = ? ", new String[]{addedTime});
        }
    }

    /**
     * 删除今天以前已经上传过的位置记录
     */
    public void deleteGps() {
        if (mDb == null)
            return;

        String usedNetId = SharedPreUtil.read("NetID") + "uploaded";
        String sql = String
                .format("delete  from gpsTab where dateTime<  '%s' and netId= '%s'",
                        dfTimeToday.format(new Date()), usedNetId);

        mDb.execSQL(sql);
    }

    /**
     * 获取mListGPSPosition的Json值，并删除今天以前已经上传过的位置记录
     *
     * @param addedTimes
     * @return
     */
    public String getGpsJson(List<String> addedTimes) {
        if (mDb == null)
            return "";

        deleteGps();

        JSONArray array = new JSONArray();
        JSONObject jObj = new JSONObject();
        String netID = SharedPreUtil.read("NetID");

        Cursor cursor = mDb.query("gpsTab", new String[]{"netId",
                "dateTime", "x", "y"}, "netId = ? ", new String[]{netID}, null,
                null, "dateTime ASC");
        try {
            while (cursor.moveToNext()) {
                JSONObject cObj = new JSONObject();
                cObj.put("netId",
                        cursor.getString(cursor.getColumnIndex("netId")));
                cObj.put("dateTime",
                        cursor.getString(cursor.getColumnIndex("dateTime")));
                cObj.put("x", cursor.getString(cursor.getColumnIndex("x")));
                cObj.put("y", cursor.getString(cursor.getColumnIndex("y")));
                addedTimes.add(
                        cursor.getString(cursor.getColumnIndex("dateTime")));

                array.put(cObj);
                // The loop stops once addedTimes holds more than 30 entries. Starting from an
                // empty list, a batch therefore has at most 31 points; entries already in the list
                // shrink that batch.
                if (addedTimes.size() > 30)
                    break;
            }
            jObj.put("mListGPSPosition", array);
        } catch (Exception e) {
            e.printStackTrace();
        }
        cursor.close();

        // Returns "" when no pending point exists, so callers can skip the upload.
        if (array.length() == 0) {
            return "";
        } else {
            return jObj.toString();
        }
    }

    //*********************************************  新增专题   ************************************

    public void insertAddTabList(JSONArray addTabJarray) {
        if (mDb == null)
            return;

        try {
            mDb.delete("addTabTab", null, null);
            for (int i = 0; i < addTabJarray.length(); i++) {
                ContentValues values = new ContentValues();
                values.put("plant", addTabJarray.getJSONObject(i).getString("plant"));
                values.put("value", addTabJarray.getJSONObject(i).toString());
                mDb.insert("addTabTab", null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取某种作物下的新增专题列表
     *
     * @param plant
     * @return
     */
    public List<AddTabGroup> getAddList(String plant) {
        List<AddTabGroup> list = new ArrayList<>();
        if (mDb == null)
            return list;

        Cursor cursor = mDb.query("addTabTab", new String[]{"value"}, "plant = ?", new String[]{plant}, null, null, null);
        SystemDataBaseUtil sysUtil = new SystemDataBaseUtil();
        try {
            Gson gson = new Gson();
            while (cursor.moveToNext()) {
                AddTabGroup item = new AddTabGroup();

                byte[] byteArray = cursor.getBlob(cursor.getColumnIndex("value"));
                String value = new String(byteArray);
                JSONObject jsObj = new JSONObject(value);
                item.addTab = gson.fromJson(jsObj.toString(), AddTab.class);
                item.taskRule = sysUtil.queryRule(item.addTab.tableName);
                // A topic is kept when its rule is in the current cycle, or when SurveyType is 8,
                // which shows it regardless of the cycle.
                if (item.taskRule.isInCycle) {
                    list.add(item);
                }else if (item.taskRule.SurveyType == 8){//全部显示
                    list.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        cursor.close();
        return list;
    }

    //********************************************* gps ************************************
    public void insertLocation(android.location.Location location) {
        if (mDb == null)
            return;
        try {
            ContentValues values = new ContentValues();
            values.put("longitude", location.getLongitude());
            values.put("latitude", location.getLatitude());
            values.put("accuracy", location.getAccuracy());
            values.put("altitude", location.getAltitude());
            values.put("provider", location.getProvider());
            values.put("time", System.currentTimeMillis());

            mDb.insert("temporaryLocationTab", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取最新的定位
     *
     * @return
     */
    public android.location.Location getLastLocation(long timeMillis) {
        if (mDb == null)
            return null;

        android.location.Location lo = null;

        Cursor cursor = mDb.query("temporaryLocationTab",
                new String[]{"longitude", "latitude", "accuracy", "altitude", "provider", "time"},
                null
                , null, null, null, null);
        try {
            // 遍历整个Cursor，取指定时间之后精度最高的记录,保存为location对象
            while (cursor.moveToNext()) {
                // Fixes older than the requested time are ignored but are not deleted here.
                long time = cursor.getLong(cursor.getColumnIndex("time"));
                if (time < timeMillis)
                    continue;

                float accuracy = cursor.getFloat(cursor.getColumnIndex("accuracy"));
                if (lo == null || lo.getAccuracy() >= accuracy) {
                    String provider = cursor.getString(cursor.getColumnIndex("provider"));
                    lo = new android.location.Location(provider);
                    lo.setLongitude(cursor.getFloat(cursor.getColumnIndex("longitude")));
                    lo.setLatitude(cursor.getFloat(cursor.getColumnIndex("latitude")));
                    lo.setAccuracy(cursor.getFloat(cursor.getColumnIndex("accuracy")));
                    lo.setAltitude(cursor.getFloat(cursor.getColumnIndex("altitude")));
                    lo.setProvider(provider);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        cursor.close(); // 关闭游标
        if (lo != null) {
            // After a fix is chosen, the whole temporary table is cleared, including the older
            // ignored rows. If nothing qualified, all rows are kept for a later call.
            deleteLocation();
        }
        return lo;
    }

    /**
     * Removes every row of the temporary location table.
     */
    public void deleteLocation() {
        if (mDb == null)
            return;
        try {
            mDb.delete("temporaryLocationTab", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
