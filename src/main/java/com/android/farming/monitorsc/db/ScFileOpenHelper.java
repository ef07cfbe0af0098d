/*
 * Creates the SQLite file behind DbDataUtil. On creation it builds taskTab for saved reports and
 * monitorTaskTab for task lists per NetID.
 */
package com.android.farming.monitorsc.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.android.farming.base.App;

public class ScFileOpenHelper extends SQLiteOpenHelper {
    public final static String monitorTaskTab ="monitorTaskTab";
    public  ScFileOpenHelper() {
        super(App.context(), databaseName, null, databaseVersion);

    }

    public static final int databaseVersion = 1;//数据库版本
    public static final String databaseName = "dataMonitorSc.db";//数据库名称

    @Override
    public void onCreate(SQLiteDatabase db) {
        initData(db);
        initMonitorTask(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Re-runs onCreate; both statements use IF NOT EXISTS, so existing tables and rows are
        // kept and no columns change.
        onCreate(db);
    }


    /**
     * 创建采集数据表
     *
     * @param db
     */
    private void initData(SQLiteDatabase db) {
        // value is declared BLOB, while DbDataUtil writes JSON strings there and reads them back
        // with getBlob. statue is TEXT, so integers put there are stored as text.
        String sql = "CREATE TABLE IF NOT EXISTS taskTab (guid TEXT,netID TEXT,"
                + "role TEXT, crop TEXT,typeName TEXT,tableName TEXT,createTime TEXT, statue TEXT,landId TEXT, value BLOB)";
        db.execSQL(sql);

    }

    private void initMonitorTask(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS "+monitorTaskTab+ " (netId TEXT,crop TEXT,sort TEXT, value BLOB)";
        db.execSQL(sql);

    }


}
