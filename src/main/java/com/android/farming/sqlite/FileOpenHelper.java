/*
 * Opens a SQLite database file under the app folder, creating the folder and file when they are
 * absent, and makes sure its business tables exist. openDB is the entry point: it prepares the
 * file through initDBFile, opens a connection into the shared db field if none is open, then runs
 * initTab. initTab issues one CREATE TABLE IF NOT EXISTS per table, so repeat calls reuse the open
 * connection and leave existing tables and rows as they are. close acts on that same field and
 * needs openDB to have run first.
 */
package com.android.farming.sqlite;

import android.database.sqlite.SQLiteDatabase;

import com.android.farming.config.SysConfig;

import java.io.File;
import java.io.IOException;

public class FileOpenHelper {

    /**
     * Fixed location of the database file; initDBFile and openDB both read it.
     */
    public String dbPath = SysConfig.appFile + File.separator + "SQLiteData2021.db";
    public SQLiteDatabase db;

    /**
     * 打开数据库文件
     */
    public SQLiteDatabase openDB() {
        boolean isExist = new File(dbPath).exists();
        if (!isExist) {
            initDBFile();
        }
        // A connection that is still open is reused, so calling openDB again does not open a
        // second handle.
        if (db == null || !db.isOpen()) {
            db = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
        }
        // Runs on every open; on a file that already has its tables, each statement does nothing.
        initTab();
        return db;
    }

    /**
     * 关闭数据库
     */
    public void close() {
        // db stays null until openDB runs, so this call needs openDB first.
        db.close();
    }

    /**
     * 初始化数据库文件
     */
    public void initDBFile() {
        File file = new File(SysConfig.appFile);
        if (!file.exists()) {
            file.mkdirs();
        }
        // SQLite opens an empty file created here as a new, empty database.
        file = new File(dbPath);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化表
     */
    private void initTab() {
        // Each step uses IF NOT EXISTS, so on an existing file only missing tables are added, and
        // a changed column list does not alter a table that already exists.
        initTask();
        initMedia();
        initGps();
        initLandInfoTab();
        initTabExplanationRecord();
        initNoTab();
        initAddTab();
        StringBuilder sb;
        sb = new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ").append("OperateRecordTab").append(
                "(userId TEXT,ModuleName TEXT, clickAmount TEXT,browseTime TEXT, startTime TEXT,endTime,activity TEXT)");
        db.execSQL(sb.toString());

    }
    /**
     * 表信息：(taskTab) 业务信息
     */
    private void initTask() {
        String sql = "CREATE TABLE IF NOT EXISTS taskTab (guid TEXT,netID TEXT,role TEXT, tabName TEXT,createTime TEXT, statue TEXT,landId TEXT, value BLOB)";
        db.execSQL(sql);
    }

    /**
     * 表信息：(media) 影像
     */
    private void initMedia() {
        String sql = "CREATE TABLE IF NOT EXISTS media (primaryId TEXT,guid TEXT,  filelastname TEXT,phototime TEXT, mediatype TEXT, statue TEXT,value BLOB)";
        db.execSQL(sql);
    }

    /**
     * 表信息：(gps)
     */
    private void initGps() {
        String sql = "CREATE TABLE IF NOT EXISTS gps (NetID TEXT, RDatetime TEXT,X TEXT, Y TEXT)";
        db.execSQL(sql);
    }
    /**
     * 表信息：(landInfoTab) 地块信息
     */
    private void initLandInfoTab() {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ").append("landInfoTab").append(
                "( Guid TEXT,NetId TEXT,TabName TEXT,Statue TEXT,DiseaseFieldValue TEXT,DataGuid TEXT,UploadTime TEXT,value BLOB)");

        db.execSQL(sb.toString());
    }
    /**
     * 表信息：(TabExplanationRecord)
     */
    private void initTabExplanationRecord() {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ").append("explanationRecordTab").append(
                "( tableName TEXT,hasRead TEXT)");
        db.execSQL(sb.toString());
    }
    /**
     * 表信息：(numberTab) 编号
     */
    private void initNoTab() {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ").append("numberTab").append(
                "( tabName TEXT,number TEXT)");
        db.execSQL(sb.toString());
    }
    /**
     * 表信息：(addTabTab) 新增表
     */
    private void initAddTab() {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ").append("addTabTab").append(
                "( plant TEXT,value BLOB)");
        db.execSQL(sb.toString());

    }

}
