/*
 * Keeps app-level settings in a second SQLite file: startup poster entries, function menu entries
 * and function-guide tags. The field initializer calls openDB as the object is built, so mDb and
 * db share one connection and the tables exist before any method runs. Insert methods replace a
 * table's rows from a JSON array, and read methods turn rows back into StartPoster and
 * FunctionMenu objects or a flag string. The insert and read methods call close after their work,
 * which shuts that shared connection, so an instance serves one such call and a new instance opens
 * the file again.
 */
package com.android.farming.sqlite;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.farming.config.SysConfig;
import com.android.farming.entity.FunctionMenu;
import com.android.farming.entity.StartPoster;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 系统配置数据库（启动海报、功能菜单、新功能标识）
 */
public class SysFileHelper {

    public String dbPath = SysConfig.appFile + File.separator + "data.db";
    public SQLiteDatabase db;
    /**
     * Field initializers run in textual order, so dbPath is already set when openDB runs here; mDb
     * then points to the same connection as db, or is null if opening failed before the connection
     * was made.
     */
    SQLiteDatabase mDb = openDB();


    public SQLiteDatabase openDB() {
        try {
            boolean isExist = new File(dbPath).exists();
            if (!isExist) {
                initDBFile();
            }
            if (db == null || !db.isOpen()) {
                db = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
            }
            // Runs on every open; IF NOT EXISTS makes it a no-op for tables already present.
            initTab();
        }catch (Exception e){
            e.printStackTrace();
        }
        return db;
    }

    public void close() {
        if (db != null) {
            db.close();
        }
    }

    public void initDBFile() {
        File file = new File(SysConfig.appFile);
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(dbPath);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void initTab() {
        initPoster();
        initfunctionMenu();
        initFunctionGuide();
    }

    /**
     * 表信息：(启动海报)
     */
    private void initPoster() {
        db.execSQL("CREATE TABLE IF NOT EXISTS posterTab (imgId TEXT,imgUrl TEXT)");
    }

    /**
     * 表信息：(新功能开放标识)
     */
    private void initFunctionGuide() {
        db.execSQL("CREATE TABLE IF NOT EXISTS newFunctionGuide (tag TEXT,state TEXT)");
    }

    /**
     * 表信息：(功能菜单)
     */
    private void initfunctionMenu() {
        db.execSQL("CREATE TABLE IF NOT EXISTS functionMenuTab (id TEXT,functionName TEXT,value BLOB)");
    }


    //启动海报
    public void insertPoster(JSONArray jsonArray) {
        try {
            // An empty array leaves the stored posters untouched; otherwise all old rows are
            // removed before the new ones are added.
            if (jsonArray.length() > 0) {
                mDb.delete("posterTab", null, null);
                JSONObject addJson;
                for (int i = 0; i < jsonArray.length(); i++) {
                    // A missing key or a bad entry throws and ends the loop after the old rows
                    // were deleted, so the entries before it stay stored and the rest are dropped.
                    addJson = jsonArray.getJSONObject(i);
                    // The logo settings are packed as a JSON string into the imgId column, and
                    // getPosterList unpacks the same keys.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("logoUrl", addJson.getString("logoUrl"));
                    jsonObject.put("logoPosition", addJson.getString("logoPosition"));
                    jsonObject.put("scaleType", addJson.getString("scaleType"));
                    jsonObject.put("ratio", addJson.getString("ratio"));
                    jsonObject.put("showTime", addJson.getInt("showTime"));
                    ContentValues values = new ContentValues();
                    values.put("imgId", jsonObject.toString());
                    values.put("imgUrl", addJson.getString("imgUrl"));
                    mDb.insert("posterTab", null, values);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        close();
    }

    public ArrayList<StartPoster> getPosterList() {
        ArrayList<StartPoster> list = new ArrayList<>();
        try {
            Cursor cursor = mDb.query("posterTab", new String[]{"imgUrl", "imgId"}, null, null, null, null, null);
            while (cursor.moveToNext()) {
                StartPoster functionMenu = new StartPoster();
                functionMenu.imgUrl = cursor.getString(cursor.getColumnIndex("imgUrl"));
                String imgId = cursor.getString(cursor.getColumnIndex("imgId"));
                // If imgId fails to parse, the poster is still added with only imgUrl set.
                try {
                    JSONObject jsonObject = new JSONObject(imgId);
                    functionMenu.logoPosition = jsonObject.getString("logoPosition");
                    functionMenu.scaleType = jsonObject.getString("scaleType");
                    functionMenu.logoUrl = jsonObject.getString("logoUrl");
                    functionMenu.ratio = jsonObject.getString("ratio");
                    // Rows saved without showTime get 2; the other four keys are required.
                    if (jsonObject.has("showTime"))
                        functionMenu.showTime = jsonObject.getInt("showTime");
                    else
                        functionMenu.showTime = 2;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                list.add(functionMenu);
            }
            cursor.close();
            close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    //功能菜单
    public void insertFunction(JSONArray jsonArray, Activity activity) {
        try {
            if (jsonArray.length() > 0) {
                mDb.delete("functionMenuTab", null, null);
                JSONObject addJson;
                for (int i = 0; i < jsonArray.length(); i++) {
                    addJson = jsonArray.getJSONObject(i);
                    String tableName = addJson.getString("resIcon");
                    // An entry is kept only if resIcon names a mipmap resource in this app's
                    // package (getIdentifier returns nonzero) or begins with "http"; other entries
                    // are skipped without notice.
                    if (activity.getResources().getIdentifier(tableName, "mipmap", activity.getPackageName())!=0 ||tableName.startsWith("http")) {
                        ContentValues values = new ContentValues();
                        // The function name fills both id and functionName, and the whole source
                        // object is stored as value so that getFunctionList can rebuild it.
                        values.put("id", addJson.getString("functionName"));
                        values.put("functionName", addJson.getString("functionName"));
                        values.put("value", addJson.toString());
                        mDb.insert("functionMenuTab", null, values);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        close();
    }

    public ArrayList<FunctionMenu> getFunctionList(String name) {
        ArrayList<FunctionMenu> list = new ArrayList<>();
        try {
            // Only rows whose functionName equals name are read; with no match the list comes back
            // empty.
            Cursor cursor = mDb.query("functionMenuTab", new String[]{"value"}, "functionName = ?", new String[]{name}, null, null, null);
            Gson gson = new Gson();
            while (cursor.moveToNext()) {
                try {
                    byte[] b2 = cursor.getBlob(cursor.getColumnIndex("value"));
                    // The blob bytes are decoded with the platform's default charset.
                    String valueStr = new String(b2);
                    FunctionMenu task = gson.fromJson(new JSONObject(valueStr).toString(), FunctionMenu.class);
                    // Short activity names get the package prefix, e.g. "MainActivity" becomes
                    // "com.android.farming.MainActivity", while full names stay as they are; an
                    // entry that fails to parse is skipped and the rest still load.
                    if (!task.activity.startsWith("com.android.farming."))
                        task.activity = "com.android.farming." + task.activity;
                    list.add(task);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            cursor.close();
            close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    //功能开放
    public void insertNewFunctionGuide(String tag) {
        // No duplicate check is made, so repeated calls for one tag add one row each;
        // hasNewFunctionGuide only tests whether a row exists.
        ContentValues values = new ContentValues();
        values.put("tag", tag);//功能模块
        values.put("state", "1");
        mDb.insert("newFunctionGuide", null, values);
        close();
    }
    /**
     * Returns "1" when at least one row has this tag, and an empty string otherwise, including
     * when the query fails.
     */
    public String hasNewFunctionGuide(String tag) {
        String state = "";
        try {
            Cursor cursor = mDb.query("newFunctionGuide", new String[]{"tag"}, "tag = ?", new String[]{tag}, null, null, null);
            while (cursor.moveToNext()) {
                state = "1";
            }
            cursor.close();
            close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return state;
    }


}
