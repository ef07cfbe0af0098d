/*
 * Keeps the survey app's local SQLite data: task records, their media, land records, GPS track
 * points, per-table number lists, explanation-read flags and add-tab entries. Tasks, media, lands
 * and add-tab entries are stored as JSON text in a value column, next to a few plain columns used
 * for filtering and sorting. Readers parse that JSON back, and several of them overwrite entity
 * fields with the column values. A statue (or Statue) column holding "0" or "1" separates local
 * rows from marked or synced ones. The current user is the NetID read through SharedPreUtil. GPS
 * points move from pending to uploaded when their NetID is rewritten.
 */
package com.android.farming.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;

import com.android.farming.monitor.entity.AddTab;
import com.android.farming.monitor.entity.AddTabGroup;
import com.android.farming.monitor.entity.LandInfo;
import com.android.farming.monitor.entity.Media;
import com.android.farming.monitor.util.NomalUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.xml.FieldEntity;
import com.android.farming.xml.TaskEntity;
import com.esri.core.geometry.Point;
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

public class FileDataBaseUtil {

    final SimpleDateFormat dfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * The 00:00:00 part contains no pattern letters, so it is copied literally. The result is the
     * start of the current day in the same layout as dfTime, and getPoits and deleteGps use it as
     * a bound on RDatetime.
     */
    SimpleDateFormat dfTimeToday = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
    FileOpenHelper dbFileOpenHelper;
    SQLiteDatabase mDb;

    /**
     * Opens the database at construction, so each instance holds a live connection until close()
     * runs. After that, calls on mDb hit a closed SQLiteDatabase and fail with
     * IllegalStateException.
     */
    public FileDataBaseUtil() {
        dbFileOpenHelper = new FileOpenHelper();
        mDb = dbFileOpenHelper.openDB();
    }

    /**
     * queryNos and insertNo always call this, and getUnChangeLastValue calls it when it finds no
     * value. Each of those calls leaves the instance unable to run later queries.
     */
    public void close() {
        dbFileOpenHelper.close();
        mDb.close();
    }

    /**
     * Inserts the task or, if a row with its guid already exists, updates its statue and value.
     */
    public long saveTask(TaskEntity task) {
        // Returns -1 when the guid is empty, when an exception is caught, or when insert itself
        // fails. Otherwise it returns the new row id for an unknown guid, or the number of rows
        // update changed for a known one.
        long result = -1;
        try {
            Cursor taskCur = mDb.query("taskTab", new String[]{"guid"}, "guid = ? ", new String[]{task.guid}, null,
                    null, null);
            boolean taskHas = false;
            while (taskCur.moveToNext()) {
                taskHas = true;
            }
            taskCur.close();
            Gson gson = new Gson();
            // The JSON is built here, before the surveyDate conversion below. On the insert path
            // the value column therefore keeps surveyDate as passed in, and only the createTime
            // column receives the converted form.
            String json = gson.toJson(task);
            // An empty guid writes nothing and leaves result at -1.
            if (task.guid.equals("")) ;
            else {
                if (!taskHas) {
                    // dates written with "/" are normalised before storing
                    if (task.surveyDate.contains("/")) {
                        task.surveyDate = DateTimeTool.convertTime(task.surveyDate);
                    }
                    ContentValues cv = new ContentValues();
                    cv.put("guid", task.guid);
                    cv.put("landId", task.landId);
                    // The entity's UserId goes into the netID column, which the user-filtered
                    // queries in this class match against.
                    cv.put("netID", task.UserId);
                    cv.put("role", SharedPreUtil.read("nUserType"));
                    cv.put("tabName", task.SqTabName);
                    // createTime is the sort key for every createTime DESC reader. It is also
                    // compared as text with surveyDate and with the start-of-day string, so those
                    // comparisons follow time order only while it keeps the dfTime layout.
                    cv.put("createTime", task.surveyDate);
                    cv.put("statue", task.statue);
                    cv.put("value", json);
                    result = mDb.insert("taskTab", null, cv);
                } else {
                    // The update path rewrites only statue and value. landId, netID, role, tabName
                    // and createTime keep their first-inserted values, so SQL filters on an
                    // existing task do not see later changes to those fields.
                    ContentValues cv = new ContentValues();
                    cv.put("statue", task.statue);
                    cv.put("value", json);
                    result = mDb.update("taskTab", cv, "guid = ? ", new String[]{task.guid});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns 1 when no row with this guid exists, so a missing task looks the same as a single
     * successful delete.
     */
    public int deleteTaskById(String id) {
        int result = 1;
        Cursor cursor = mDb.query("taskTab", new String[]{"guid"}, "guid = ?", new String[]{id}, null, null, null);
        while (cursor.moveToNext()) {
            result = mDb.delete("taskTab", "guid = ?", new String[]{id});
        }
        cursor.close();
        return result;
    }

    /**
     * Deletes the uploaded tasks of a land.
     */
    public void deleteTaskByLandId(String landId) {
        try {
            // Only rows with statue "1" are removed, and statue "0" rows of the same land stay. A
            // failure is printed and swallowed.
            mDb.delete("taskTab", "landId = ? and statue = ?", new String[]{landId, "1"});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the tasks of one table, user and statue, newest createTime first. landId and statue
     * come from the columns rather than the JSON. A row whose JSON or statue cannot be parsed is
     * logged and skipped.
     */
    public ArrayList<TaskEntity> queryTabData(String type, String username, String queryType) {
        ArrayList<TaskEntity> list = new ArrayList<TaskEntity>();

        Cursor taskCursor = mDb.query("taskTab", new String[]{"value", "statue", "landId"},
                " tabName=? and netID = ? and  statue=?",
                new String[]{type, username, queryType}, null, null, "createTime DESC");

        Gson task = new Gson();
        while (taskCursor.moveToNext()) {
            try {
                String Statue = taskCursor.getString(taskCursor.getColumnIndex("statue"));
                String landId = taskCursor.getString(taskCursor.getColumnIndex("landId"));
                byte[] temp = taskCursor.getBlob(taskCursor.getColumnIndex("value"));
                String str1 = new String(temp);
                // Going through JSONObject first means text that is not a JSON object throws here,
                // and the row is skipped rather than handed to Gson.
                TaskEntity tempTask = task.fromJson(new JSONObject(str1).toString(), TaskEntity.class);
                tempTask.landId = landId;
                tempTask.statue = Integer.parseInt(Statue);
                list.add(tempTask);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Works like queryTabData, but covers every table and every id from NomalUtil.getNetIdList.
     * username is used only when that list is empty, and an empty statue matches any statue. Any
     * exception yields the rows gathered so far.
     */
    public ArrayList<TaskEntity> queryTask(String username, String statue) {
        ArrayList<TaskEntity> list = new ArrayList<TaskEntity>();
        try {
            StringBuilder netIdStr = new StringBuilder();
            List<String> args = new ArrayList<>();
            String[] netIdList = NomalUtil.getNetIdList();
            // Builds one placeholder per id: three ids give "?,?,?" and three bound args, so the
            // ids are never spliced into the SQL text.
            if (netIdList.length > 0) {
                netIdStr.append("?");
                args.add(String.valueOf(netIdList[0]));
                for (int i = 1; i < netIdList.length; i++) {
                    netIdStr.append(",");
                    netIdStr.append("?");
                    args.add(String.valueOf(netIdList[i]));
                }

            } else {
                netIdStr.append("?");
                args.add(String.valueOf(username));
            }
            String whereClause = "netID in  (" + netIdStr.toString() + ")";
            // An empty statue adds no filter; otherwise statue is bound after the ids.
            if (!statue.equals("")) {
                whereClause += " and statue=?";
                args.add(statue);
            }
            String query = "select * from taskTab where " + whereClause
                    + " ORDER BY createTime DESC ";
            Cursor taskCursor = mDb.rawQuery(query, args.toArray(new String[args.size()]));
            Gson task = new Gson();
            while (taskCursor.moveToNext()) {
                try {
                    String Statue = taskCursor.getString(taskCursor.getColumnIndex("statue"));
                    String landId = taskCursor.getString(taskCursor.getColumnIndex("landId"));
                    byte[] temp = taskCursor.getBlob(taskCursor.getColumnIndex("value"));
                    String str1 = new String(temp);
                    TaskEntity tempTask = task.fromJson(new JSONObject(str1).toString(), TaskEntity.class);
                    tempTask.landId = landId;
                    tempTask.statue = Integer.parseInt(Statue);
                    list.add(tempTask);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            taskCursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Counts rows with the same filter as queryTask, except that the stored NetID replaces
     * username when the id list is empty. An exception returns the count reached so far, 0 at
     * worst.
     */
    public int querySaveCount(String statue) {
        int saveCount = 0;
        try {
            StringBuilder netIdStr = new StringBuilder();
            List<String> args = new ArrayList<>();
            String[] netIdList = NomalUtil.getNetIdList();
            if (netIdList.length > 0) {
                netIdStr.append("?");
                args.add(String.valueOf(netIdList[0]));
                for (int i = 1; i < netIdList.length; i++) {
                    netIdStr.append(",");
                    netIdStr.append("?");
                    args.add(String.valueOf(netIdList[i]));
                }

            } else {
                netIdStr.append("?");
                args.add(String.valueOf(SharedPreUtil.read(("NetID"))));
            }
            String whereClause = "netID in  (" + netIdStr.toString() + ")";
            if (!statue.equals("")) {
                whereClause += " and statue=?";
                args.add(statue);
            }
            String query = "select * from taskTab where " + whereClause
                    + " ORDER BY createTime DESC ";
            Cursor taskCursor = mDb.rawQuery(query, args.toArray(new String[args.size()]));

            while (taskCursor.moveToNext()) {
                saveCount++;

            }
            taskCursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return saveCount;
    }

    /**
     * Sets statue "1" on the task's row. Only task.guid is read, and a guid with no row changes
     * nothing.
     */
    public void updateTaskStatue(TaskEntity task) {
        try {
            ContentValues cv = new ContentValues();
            cv.put("statue", "1");
            mDb.update("taskTab", cv, "guid = ? ", new String[]{task.guid});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void updateTaskStatueById(String guid) {
        try {
            ContentValues cv = new ContentValues();
            cv.put("statue", "1");
            mDb.update("taskTab", cv, "guid = ? ", new String[]{guid});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /* Stores the media that are not in the table yet. */
    public void saveMedia(List<Media> mediaList) {
        // Media whose primaryId already exists are left untouched, so repeating the same list
        // inserts nothing twice. RecordID is stored in the guid column, which is the key
        // queryMedias filters on.
        Gson task = new Gson();
        for (Media media : mediaList) {
            if (hasMedio(media.primaryId)) ;
            else {
                String tempTask = task.toJson(media);
                ContentValues cv = new ContentValues();
                cv.put("primaryId", media.primaryId);
                cv.put("guid", media.RecordID);
                cv.put("filelastname", media.filelastname);
                cv.put("phototime", media.phototime);
                // mediatype is stored as "0" whatever the Media holds.
                cv.put("mediatype", "0");
                cv.put("statue", media.statue);
                cv.put("value", tempTask);
                mDb.insert("media", null, cv);
            }
        }
    }

    private boolean hasMedio(String primaryId) {
        boolean hasMedia = false;
        Cursor media = mDb.query("media", new String[]{"primaryId"}, "primaryId = ? ",
                new String[]{primaryId}, null, null, null);
        while (media.moveToNext()) {
            hasMedia = true;
        }
        media.close();
        return hasMedia;
    }

    /* Media of a record whose files still exist, newest first. */
    public ArrayList<Media> queryMedias(String guid) {
        // Rows are matched on the guid column that saveMedia fills from Media.RecordID, and they
        // are read newest phototime first.
        ArrayList<Media> list = new ArrayList<Media>();
        StringBuilder whereClause = new StringBuilder();
        List<String> pars = new ArrayList<String>();
        whereClause.append("guid =?");
        pars.add(guid);
        String[] params = (String[]) pars.toArray(new String[pars.size()]);
        Cursor medias = mDb.query("media", new String[]{"value"}, whereClause.toString(), params, null, null, "phototime DESC");
        Gson task = new Gson();
        while (medias.moveToNext()) {
            try {
                byte[] temp = medias.getBlob(medias.getColumnIndex("value"));
                String str = new String(temp);
                Media tempMedia = task.fromJson(new JSONObject(str).toString(), Media.class);
                // A row whose photoPath file no longer exists is left out of the result but stays
                // in the table.
                if (new File(tempMedia.photoPath).exists()) {
                    list.add(tempMedia);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        medias.close();
        return list;
    }

    /**
     * Rewrites imgCount inside the stored task JSON. If several rows share the guid, the last one
     * read wins. With no row, or on a parse failure, nothing is written. Only the value column
     * changes.
     */
    public void updatePhotoCount(String guid, int count) {
        Cursor media = mDb.query("taskTab", new String[]{"value"}, "guid = ? ",
                new String[]{guid}, null, null, null);
        Gson task = new Gson();
        TaskEntity tempTask = null;
        try {
            while (media.moveToNext()) {
                byte[] temp = media.getBlob(media.getColumnIndex("value"));
                String str1 = new String(temp);
                tempTask = task.fromJson(new JSONObject(str1).toString(), TaskEntity.class);
            }
            if (tempTask != null) {
                tempTask.imgCount = count;
                String finaljson = task.toJson(tempTask);
                ContentValues cv = new ContentValues();
                cv.put("value", finaljson);
                mDb.update("taskTab", cv, "guid = ? ", new String[]{guid});
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                media.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void updateMediaStatue(String primaryId) {
        try {
            ContentValues cv = new ContentValues();
            cv.put("statue", "1");
            mDb.update("media", cv, "primaryId = ? ", new String[]{primaryId});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the statue of the last matching row, or "" when no media row has this primaryId.
     */
    public String queryMediaSatue(String primaryId) {
        String statue = "";
        Cursor media = mDb.query("media", new String[]{"statue"}, " primaryId=?",
                new String[]{primaryId}, null, null, null);
        while (media.moveToNext()) {
            statue = media.getString(media.getColumnIndex("statue"));
        }
        return statue;
    }

    /**
     * Returns 1 when the primaryId is absent, otherwise the count that delete removed.
     */
    public int deletemedia(String primaryId) {
        if (!hasMedio(primaryId)) {
            return 1;
        }
        return mDb.delete("media", "primaryId = ? ", new String[]{primaryId});
    }

    /* Newest task of the land; with a guid, the newest other task not later than surveyDate. */
    public TaskEntity queryLastData(String type, String landId, String guid, String surveyDate) {
        // Both branches limit the search to the current NetID, this table and this land.
        String whereClause = "tabName=? and landId=? and netID=?";
        String[] whereArgs = new String[]{type, landId, SharedPreUtil.read("NetID")};
        // With a guid, that task is excluded and createTime is compared as text with surveyDate.
        // For a task G, the result is the newest other task of the land created at or before G's
        // survey time.
        if (!guid.equals("")) {
            whereClause = "tabName=? and landId=? and netID=? and guid!=? and createTime<=?";
            whereArgs = new String[]{type, landId, SharedPreUtil.read("NetID"), guid, surveyDate};
        }

        Cursor taskCursor = mDb.query("taskTab", new String[]{"value"},
                whereClause, whereArgs, null, null, "createTime DESC");

        Gson task = new Gson();
        // Returns the first row whose JSON parses; a broken row is logged and the next older one
        // is tried. null means no row parsed.
        while (taskCursor.moveToNext()) {
            try {
                byte[] temp = taskCursor.getBlob(taskCursor.getColumnIndex("value"));
                String str1 = new String(temp);
                TaskEntity tempTask = task.fromJson(new JSONObject(str1).toString(), TaskEntity.class);
                return tempTask;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        taskCursor.close();
        return null;
    }

    /**
     * Scans the land's tasks newest first and returns the first whose stored tabType equals
     * tabType. The tab is checked on the parsed JSON, not in SQL, so every row of the land may be
     * read before null is returned.
     */
    public TaskEntity queryLastByLandAndPlant(String tabType, String landId) {
        Cursor taskCursor = mDb.query("taskTab", new String[]{"value"},
                "landId =? ", new String[]{landId}, null, null, "createTime DESC");

        Gson task = new Gson();
        while (taskCursor.moveToNext()) {
            try {
                byte[] temp = taskCursor.getBlob(taskCursor.getColumnIndex("value"));
                String str1 = new String(temp);
                TaskEntity tempTask = task.fromJson(new JSONObject(str1).toString(), TaskEntity.class);
                if (tempTask.tabType.equals(tabType))
                    return tempTask;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        taskCursor.close();
        return null;
    }

    /**
     * Unlike queryLastByLandAndPlant, the table name is matched in SQL. Unlike queryLastData, no
     * user filter is applied.
     */
    public TaskEntity queryLastByLandAndTab(String tab, String landId) {
        Cursor taskCursor = mDb.query("taskTab", new String[]{"value"},
                "landId =? and tabName = ?", new String[]{landId, tab}, null, null, "createTime DESC");

        Gson task = new Gson();
        while (taskCursor.moveToNext()) {
            try {
                byte[] temp = taskCursor.getBlob(taskCursor.getColumnIndex("value"));
                String str1 = new String(temp);
                TaskEntity tempTask = task.fromJson(new JSONObject(str1).toString(), TaskEntity.class);
                return tempTask;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        taskCursor.close();
        return null;
    }

    /**
     * Unlinks every land whose DataGuid points at this task guid by blanking both DataGuid and
     * UploadTime.
     */
    public void updateLastData(String guid) {
        try {
            ContentValues cv = new ContentValues();
            cv.put("DataGuid", "");
            cv.put("UploadTime", "");
            mDb.update("landInfoTab", cv, "DataGuid = ? ", new String[]{guid});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns tasks of this table and user created since the start of today, using the same
     * literal-midnight format as dfTimeToday. createTime is compared as text, and no ordering is
     * requested.
     */
    public ArrayList<TaskEntity> queryCurrentDayTask(String type) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
        String startTime = format.format(new Date());
        ArrayList<TaskEntity> list = new ArrayList<TaskEntity>();
        Cursor taskCursor = mDb.query("taskTab", new String[]{"value"}, " tabName=? and netID = ? and  createTime>=?",
                new String[]{type, SharedPreUtil.read("NetID"), startTime}, null, null, null);

        Gson task = new Gson();
        while (taskCursor.moveToNext()) {
            try {
                byte[] temp = taskCursor.getBlob(taskCursor.getColumnIndex("value"));
                String str1 = new String(temp);
                TaskEntity tempTask = task.fromJson(new JSONObject(str1).toString(), TaskEntity.class);
                list.add(tempTask);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        taskCursor.close();
        return list;
    }

    /**
     * No ORDER BY is given, so rows come back in whatever order SQLite returns them.
     */
    public ArrayList<TaskEntity> queryAlltDayTask(String type) {

        ArrayList<TaskEntity> list = new ArrayList<TaskEntity>();
        Cursor taskCursor = mDb.query("taskTab", new String[]{"value"}, " tabName=? and netID = ? ",
                new String[]{type, SharedPreUtil.read("NetID")}, null, null, null);

        Gson task = new Gson();
        while (taskCursor.moveToNext()) {
            try {
                byte[] temp = taskCursor.getBlob(taskCursor.getColumnIndex("value"));
                String str1 = new String(temp);
                TaskEntity tempTask = task.fromJson(new JSONObject(str1).toString(), TaskEntity.class);
                list.add(tempTask);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        taskCursor.close();
        return list;
    }

    /* Latest non-empty, non-zero value of the field in the tasks of this table. */
    public String getUnChangeLastValue(String type, String fieldName) {
        // Walks the user's tasks of this table newest first and returns the first textValue of
        // fieldName that is non-empty and not numerically zero. For example, if the newest task
        // holds "0" and the next holds "12.5", the result is "12.5". Text such as "abc" converts
        // to 0 and is skipped too. Returns "" when no task qualifies.
        Cursor taskCursor = mDb.query("taskTab", new String[]{"value", "createTime"}, "tabName=? and netID=?",
                new String[]{type, SharedPreUtil.read("NetID")}, null, null, "createTime DESC");

        while (taskCursor.moveToNext()) {
            try {
                byte[] temp = taskCursor.getBlob(taskCursor.getColumnIndex("value"));
                String str1 = new String(temp);
                JSONObject json = new JSONObject(str1);
                Gson task = new Gson();
                TaskEntity tempTask = task.fromJson(json.toString(), TaskEntity.class);
                for (FieldEntity field : tempTask.listEntity) {
                    if (field.fieldName.equals(fieldName) && !field.textValue.equals("") && convertDouble(field.textValue) != 0
                            ) {
                        return field.textValue;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        taskCursor.close();
        // The connection closes before the empty result is returned, so an instance that yields ""
        // cannot be queried again.
        close();
        return "";
    }

    /**
     * Gives 0 for "" and also for text that Double.parseDouble rejects, after printing the trace.
     * A null argument throws NullPointerException from equals, and that exception is not caught.
     */
    public double convertDouble(String variable) {
        double result = 0;
        try {
            if (!variable.equals(""))
                result = Double.parseDouble(variable);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Number of local (not uploaded) tasks of the table.
     */
    public int queryLocaNum(String tabName) {
        // Counts statue "0" rows of this table for the current NetID by stepping through the
        // cursor.
        int count = 0;
        Cursor cursor = mDb.query("taskTab", new String[]{"guid"}, "tabName=? and netID=? and statue=?",
                new String[]{tabName, SharedPreUtil.read("NetID"), "0"}, null, null, null);
        while (cursor.moveToNext()) {
            count++;
        }
        cursor.close();

        return count;
    }

    /**
     * Stores a new land as local with Statue "0", without checking whether the guid already
     * exists. Returns the insert row id, -1 if insert fails, or 0 when an exception is caught.
     */
    public long insertLandInfo(LandInfo landInfo) {
        long result = 0;
        Gson gson = new Gson();
        try {
            String jsonValue = gson.toJson(landInfo);
            ContentValues cv = new ContentValues();
            cv.put("Guid", landInfo.guid);
            cv.put("NetId", landInfo.NetId);
            cv.put("TabName", landInfo.tabName);
            cv.put("Statue", "0");
            cv.put("DiseaseFieldValue", landInfo.diseaseFieldValue);
            cv.put("DataGuid", landInfo.dataGuid);
            cv.put("UploadTime", landInfo.uploadTime);
            cv.put("value", jsonValue);
            result = mDb.insert("landInfoTab", null, cv);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Merges a land array for the current NetID. It first collects the user's Statue "1" land
     * guids whose plantStyle equals pestName. Each array element removes its guid from that set
     * and is then marked synced or inserted. The guids left over are deleted. Example: synced A
     * and B with an array of B and C deletes A, keeps B and inserts C.
     */
    public void insertLandInfoList(JSONArray array, String pestName) {
        try {
            Map<String, String> mLands = new HashMap<>();
            Cursor cursor = mDb.query("landInfoTab", new String[]{"value"}, "Statue=?  and NetId = ?",
                    new String[]{"1", SharedPreUtil.read("NetID")}, null, null, null);
            Gson gson = new Gson();
            while (cursor.moveToNext()) {
                byte[] temp = cursor.getBlob(cursor.getColumnIndex("value"));
                String str = new String(temp);
                LandInfo landInfo = gson.fromJson(new JSONObject(str).toString(), LandInfo.class);
                // A stored land with no plantStyle throws here and aborts the whole merge through
                // the outer catch.
                if (!mLands.containsKey(landInfo.guid) && landInfo.plantStyle.equals(pestName))
                    mLands.put(landInfo.guid, landInfo.guid);
            }
            cursor.close();
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                String guid = json.getString("guid");
                if (mLands.containsKey(guid))
                    mLands.remove(guid);
                Cursor landCur = mDb.query("landInfoTab", new String[]{"guid"}, "guid = ? ", new String[]{guid}, null,
                        null, null);
                boolean landHas = false;
                while (landCur.moveToNext()) {
                    landHas = true;
                }
                landCur.close();
                // An existing row, even a local Statue "0" one, only has Statue set to "1"; its
                // JSON and other columns keep their old content.
                if (landHas) {
                    updateLanInfoStatue(guid);
                } else {
                    // NetId and Statue are also written into the JSON, so the stored value copy
                    // carries them.
                    json.put("NetId", SharedPreUtil.read("NetID"));
                    json.put("Statue", "1");
                    ContentValues cv = new ContentValues();
                    cv.put("Guid", json.getString("guid"));
                    cv.put("NetId", SharedPreUtil.read("NetID"));
                    cv.put("TabName", json.getString("tabName"));
                    cv.put("Statue", "1");
                    // getString throws JSONException for an absent key. The outer catch then
                    // abandons the remaining elements and the deletion pass.
                    cv.put("DiseaseFieldValue", json.getString("diseaseFieldValue"));
                    cv.put("DataGuid", "");
                    cv.put("UploadTime", "");
                    cv.put("value", json.toString());
                    mDb.insert("landInfoTab", null, cv);
                }
            }
            // synced lands missing from the server list are removed
            for (String k : mLands.keySet()) {
                // Deletion runs only after every element has been processed, so a land present in
                // the array is never removed here.
                mDb.delete("landInfoTab", "Guid = ?", new String[]{k});
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the land from its JSON and overwrites Statue, tabName, diseaseFieldValue, dataGuid
     * and uploadTime from the columns. If several rows match, the last parsed one is returned;
     * null means none matched or none parsed.
     */
    public LandInfo getLandInfoById(String landGuid) {

        // The projection is a single comma-joined string that SQLiteDatabase places in the select
        // list as written, so all eight columns are selected.
        Cursor cursor = mDb.query("landInfoTab", new String[]{"Guid,NetId,TabName,Statue,value,DiseaseFieldValue,DataGuid,UploadTime"},
                "Guid=? ", new String[]{landGuid}, null, null, null);
        List<LandInfo> list = new ArrayList<>();
        Gson gson = new Gson();
        LandInfo landInfo = null;
        while (cursor.moveToNext()) {
            try {
                byte[] temp = cursor.getBlob(cursor.getColumnIndex("value"));
                String str1 = new String(temp);
                landInfo = gson.fromJson(new JSONObject(str1).toString(), LandInfo.class);
                landInfo.Statue = cursor.getString(cursor.getColumnIndex("Statue"));
                landInfo.tabName = cursor.getString(cursor.getColumnIndex("TabName"));
                landInfo.diseaseFieldValue = cursor.getDouble(cursor.getColumnIndex("DiseaseFieldValue"));
                landInfo.dataGuid = cursor.getString(cursor.getColumnIndex("DataGuid"));
                landInfo.uploadTime = cursor.getString(cursor.getColumnIndex("UploadTime"));
                list.add(landInfo);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        cursor.close();
        return landInfo;
    }


    /**
     * Deletes local lands that have no task data.
     */
    public void deleteLocalLandInfo() {
        // Looks only at Statue "0" lands, across all users. It collects candidates first and
        // deletes them after the cursor is closed.
        List<String> mLands = new ArrayList<>();
        Cursor cursor = mDb.query("landInfoTab", new String[]{"Guid"}, "Statue=? ",
                new String[]{"0"}, null, null, null);
        while (cursor.moveToNext()) {
            try {
                String guid = cursor.getString(cursor.getColumnIndex("Guid"));
                if (!landHasData(guid)) {
                    mLands.add(guid);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        cursor.close();
        for (String guid : mLands) {
            mDb.delete("landInfoTab", "Guid = ?", new String[]{guid});
        }
    }

    /**
     * Returns true when any task row references this land; reaching the first row is enough.
     */
    public boolean landHasData(String landId) {
        Cursor taskCur = mDb.query("taskTab", new String[]{"guid"}, "landId=? ",
                new String[]{landId}, null, null, null);
        boolean result = taskCur.moveToNext();
        taskCur.close();
        return result;
    }

    public void updateLanInfoStatue(String guid) {
        try {
            ContentValues cv = new ContentValues();
            cv.put("Statue", "1");
            mDb.update("landInfoTab", cv, "Guid = ? ", new String[]{guid});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Links the land to its newest task by setting DataGuid to that task's guid and UploadTime to
     * its surveyDate. An empty guid returns at once.
     */
    public void updateLanInfoUpdateTime(String guid) {
        if (guid.equals(""))
            return;
        try {
            TaskEntity lastData = null;
            Cursor tempTable = mDb.query("taskTab", new String[]{"value"}, "landId=?", new String[]{guid},
                    null, null, "createTime DESC");

            Gson task = new Gson();
            while (tempTable.moveToNext()) {
                try {
                    byte[] temp = tempTable.getBlob(tempTable.getColumnIndex("value"));
                    String str1 = new String(temp);
                    TaskEntity tempTask = task.fromJson(new JSONObject(str1).toString(), TaskEntity.class);
                    lastData = tempTask;
                    // Stops at the first row that parses, which is the newest by createTime; a
                    // broken row lets the loop move on to the next older one.
                    break;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            tempTable.close();
            ContentValues cv = new ContentValues();
            // With no task, the link is cleared and UploadTime gets a fixed early timestamp, which
            // sorts below real survey times in getLandInfoList's descending order.
            if (lastData == null) {
                cv.put("DataGuid", "");
                cv.put("UploadTime", "1900-01-01 00:00:00");
            } else {
                cv.put("DataGuid", lastData.guid);
                cv.put("UploadTime", lastData.surveyDate);
            }
            mDb.update("landInfoTab", cv, "Guid = ? ", new String[]{guid});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the current user's lands with column values copied over the JSON, keeping those
     * whose plantStyle equals pestName. pestName is the receiver of equals, so a land with no
     * plantStyle is excluded rather than throwing.
     */
    public List<LandInfo> getLandInfoList(String pestName) {
        Cursor cursor = mDb.query("landInfoTab", new String[]{"Guid,NetId,TabName,Statue,value,DiseaseFieldValue,DataGuid,UploadTime"},
                "NetId=? ", new String[]{SharedPreUtil.read("NetID")}, null, null, "UploadTime desc");
        List<LandInfo> list = new ArrayList<>();
        Gson gson = new Gson();
        while (cursor.moveToNext()) {
            try {
                byte[] temp = cursor.getBlob(cursor.getColumnIndex("value"));
                String str1 = new String(temp);
                LandInfo landInfo = gson.fromJson(new JSONObject(str1).toString(), LandInfo.class);
                landInfo.Statue = cursor.getString(cursor.getColumnIndex("Statue"));
                landInfo.tabName = cursor.getString(cursor.getColumnIndex("TabName"));
                landInfo.diseaseFieldValue = cursor.getDouble(cursor.getColumnIndex("DiseaseFieldValue"));
                landInfo.dataGuid = cursor.getString(cursor.getColumnIndex("DataGuid"));
                landInfo.uploadTime = cursor.getString(cursor.getColumnIndex("UploadTime"));
                if (pestName.equals(landInfo.plantStyle))
                    list.add(landInfo);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        cursor.close();
        return list;
    }

    /**
     * Whether the explanation of the table has been read.
     */
    public boolean hasReadTabExplanation(String tableName) {
        // Only the presence of a row counts; the hasRead column is never read.
        boolean hasRead = false;
        Cursor tempTable = mDb.query("explanationRecordTab", new String[]{"tableName"}, " tableName=? ",
                new String[]{tableName}, null, null, null);
        while (tempTable.moveToNext()) {
            hasRead = true;
        }
        tempTable.close();
        return hasRead;
    }

    /**
     * No existence check is made, so repeated calls add repeated rows, which hasReadTabExplanation
     * treats as one.
     */
    public void setHasRead(String tableName) {
        ContentValues cv = new ContentValues();
        cv.put("tableName", tableName);
        cv.put("hasRead", "1");
        mDb.insert("explanationRecordTab", null, cv);
    }

    /**
     * The delete removes every row for this table, and it runs only when the query found at least
     * one.
     */
    public void deleteTabExplanation(String tableName) {
        Cursor explatations = mDb.query("explanationRecordTab", new String[]{"tableName"}, "tableName = ?",
                new String[]{tableName}, null, null, null);
        while (explatations.moveToNext()) {
            mDb.delete("explanationRecordTab", "tableName = ?", new String[]{tableName});
        }
        explatations.close();
    }

    /* Numbers of the table; the defaults are stored when none exist. Closes the database. */
    public String[] queryNos(String tabName) {
        // A failing query is logged and treated as if the table had no numbers.
        List<String> nos = new ArrayList<>();
        String[] defaultvalue = {"1", "2", "3"};
        try {
            Cursor numbers = mDb.query("numberTab", new String[]{"number"}, "tabName = ?",
                    new String[]{tabName}, null, null, null);
            while (numbers.moveToNext()) {
                nos.add(numbers.getString(numbers.getColumnIndex("number")));
            }
            numbers.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Example: a table with no rows stores "1", "2" and "3" through insertNo and returns them,
        // and a later call on a new instance reads those three back.
        if (nos.size() != 0) {
            close();
            return nos.toArray(new String[nos.size()]);
        } else {
            insertNo(tabName, defaultvalue);
            close();
            return defaultvalue;
        }
    }

    /**
     * Inserts one numberTab row per entry with no duplicate check, then closes the connection.
     */
    public void insertNo(String tabName, String[] numbers) {
        for (String number : numbers) {
            ContentValues cv = new ContentValues();
            cv.put("tabName", tabName);
            cv.put("number", number);
            mDb.insert("numberTab", null, cv);
        }
        close();
    }


    /**
     * Records one point for the current NetID, with longitude as X and latitude as Y. RDatetime is
     * the current time from new Date() formatted by dfTime, and it is the key that updateGps
     * matches on.
     */
    public void insertGps(Location location) {

        long gettime = location.getTime();
        Calendar mCal = Calendar.getInstance();
        mCal.setTimeInMillis(gettime);
        ContentValues cv = new ContentValues();
        cv.put("NetID", SharedPreUtil.read("NetID"));
        cv.put("RDatetime", dfTime.format(new Date()));
        cv.put("X", location.getLongitude());
        cv.put("Y", location.getLatitude());
        mDb.insert("gps", null, cv);
    }

    /* Today's track points of the user, skipping consecutive duplicates. */
    public List<Point> getPoits() {
        // Returns today's points, oldest first, under both the pending NetID and its uploaded
        // label. A point equal to the one just before it is skipped, so the sequence A, A, B, A
        // gives A, B, A.
        List<Point> points = new ArrayList<>();
        String netId = SharedPreUtil.read("NetID");
        // Uploaded points carry NetID with "uploaded" appended, so both labels are queried to
        // cover the whole day.
        String uploadedNetId = SharedPreUtil.read("NetID") + "uploaded";
        String query = "select X, Y from gps where RDatetime>=  ? and (NetID= ? or NetID =?) order by Rdatetime asc";
        Cursor cursor = mDb.rawQuery(query, new String[]{dfTimeToday.format(new Date()), String.valueOf(netId), uploadedNetId});
        Point lastPoint = null;
        try {
            while (cursor.moveToNext()) {
                String x = cursor.getString(cursor.getColumnIndex("X"));
                String y = cursor.getString(cursor.getColumnIndex("Y"));
                Point point = new Point(Double.parseDouble(x), Double.parseDouble(y));
                if (lastPoint == null || lastPoint.getX() != point.getX() || lastPoint.getY() != point.getY()) {
                    lastPoint = new Point(point.getX(), point.getY());
                    points.add(point);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        cursor.close();
        return points;
    }

    /**
     * Relabels every gps row whose RDatetime equals one of the given values to the uploaded NetID,
     * whatever its current NetID. This removes those rows from the pending set that getGpsJson
     * reads.
     */
    public void updateGps(List<String> guids) {
        for (String id : guids) {
            ContentValues cv = new ContentValues();
            cv.put("NetID", SharedPreUtil.read("NetID") + "uploaded");
            mDb.update("gps", cv, "RDatetime = ? ", new String[]{id});
        }
    }

    /* Removes uploaded points recorded before today. */
    public void deleteGps() {
        // Only rows under the uploaded label are deleted; pending points of any age stay until
        // they are relabelled.
        String uploadedNetId = SharedPreUtil.read("NetID") + "uploaded";
        String query = "delete  from gps where RDatetime<  ? and NetID= ?";
        mDb.execSQL(query, new Object[]{dfTimeToday.format(new Date()), uploadedNetId});
    }

    /* Builds the upload JSON of pending points; their RDatetime values are added to guids. */
    public String getGpsJson(List<String> guids) {
        // Prunes old uploaded points, then reads the user's pending points oldest first into an
        // mListGPSPosition array. Each RDatetime is added to guids for updateGps. Returns "" when
        // nothing is pending.
        deleteGps();
        JSONArray mArray = new JSONArray();
        JSONObject mJson = new JSONObject();
        String netId = SharedPreUtil.read("NetID");
        Cursor cursor = mDb.query("gps", new String[]{"NetID", "RDatetime", "X", "Y"},
                "NetID = ? ", new String[]{netId}, null, null, "RDatetime ASC");
        try {
            while (cursor.moveToNext()) {
                JSONObject mData = new JSONObject();
                mData.put("NetID", cursor.getString(cursor.getColumnIndex("NetID")));
                mData.put("RDatetime", cursor.getString(cursor.getColumnIndex("RDatetime")));
                mData.put("X", cursor.getString(cursor.getColumnIndex("X")));
                mData.put("Y", cursor.getString(cursor.getColumnIndex("Y")));
                // guids is appended to, never cleared, so values already in the list count toward
                // the limit below.
                guids.add(cursor.getString(cursor.getColumnIndex("RDatetime")));
                mArray.put(mData);
                // The check runs after adding, so with an empty guids list the batch stops at 31
                // points.
                if (guids.size() > 30)
                    break;
            }
            mJson.put("mListGPSPosition", mArray);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        cursor.close();
        if (mArray.length() == 0)
            return "";
        return mJson.toString();
    }

    /* Replaces the add-tab entries of the plant. */
    public void insertAddTabList(JSONArray value, String plantStyle) {
        // The delete runs before any insert, with no transaction. An exception partway, such as a
        // non-object element, leaves the plant's old entries gone and only the earlier new ones
        // stored.
        try {
            mDb.delete("addTabTab", "plant = ?", new String[]{plantStyle});
            Gson gson = new Gson();
            for (int i = 0; i < value.length(); i++) {
                ContentValues cv = new ContentValues();
                cv.put("plant", plantStyle);
                cv.put("value", value.getJSONObject(i).toString());
                mDb.insert("addTabTab", null, cv);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /* Add-tab entries of the plant whose rule is in cycle. */
    public List<AddTabGroup> getAddList(String plantStyle) {
        // Parses each entry for the plant, looks up its rule by tableName through
        // SystemDataBaseUtil, and keeps only entries whose rule reports isInCycle. An exception on
        // any row ends the scan and returns the entries kept so far.
        List<AddTabGroup> list = new ArrayList<>();
        Cursor cursor = mDb.query("addTabTab", new String[]{"value"}, "plant = ?", new String[]{plantStyle},
                null, null, null);
        SystemDataBaseUtil sd = new SystemDataBaseUtil();
        try {
            Gson gson = new Gson();
            while (cursor.moveToNext()) {
                AddTabGroup addGroup = new AddTabGroup();
                byte[] temp = cursor.getBlob(cursor.getColumnIndex("value"));
                String str = new String(temp);
                addGroup.addTab = gson.fromJson(new JSONObject(str).toString(), AddTab.class);
                addGroup.taskRule = sd.queryRule(addGroup.addTab.tableName);
                if( addGroup.taskRule.isInCycle)
                    list.add(addGroup);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        cursor.close();
        return list;
    }
}
