/*
 * Defines a second local SQLite database, "dataMonitorData.db". onCreate creates eight tables with
 * CREATE TABLE IF NOT EXISTS. Most hold TEXT keys alongside a BLOB value, while
 * temporaryLocationTab stores numeric REAL and INTEGER columns. onUpgrade simply reruns onCreate,
 * so an upgrade adds missing tables but never changes the columns of tables that already exist.
 */
package com.android.farming.sqlite.cebaodb;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.android.farming.base.App;

public class FileOpenHelper extends SQLiteOpenHelper {
    public static final String databaseName = "dataMonitorData.db";
    /**
     * Raising this triggers onUpgrade on installed databases. Columns added to an existing CREATE
     * statement do not reach those databases, because onUpgrade runs no ALTER TABLE.
     */
    public static final int databaseVersion = 2;

    public FileOpenHelper() {
        super(App.context(), databaseName, null, databaseVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        initTask(db);
        initMedia(db);
        initGps(db);
        initLandInfoTab(db);
        initTabExplanationRecord(db);
        initNoTab(db);
        initAddTab(db);
        initTemporaryLocationTab(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The old and new versions are ignored; whatever the version jump, only tables that are
        // missing get created.
        onCreate(db);
    }

    private void initTask(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS taskTab (guid TEXT,netID TEXT,role TEXT, tabName TEXT," +
                "createTime TEXT, statue TEXT,landId TEXT, value BLOB)";
        db.execSQL(sql);
    }

    private void initMedia(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS media (primaryId TEXT,guid TEXT," +
                "  filelastname TEXT,phototime TEXT, mediatype TEXT, statue TEXT,value BLOB)";
        db.execSQL(sql);
    }

    private void initGps(SQLiteDatabase db) {
        // Coordinates are stored as TEXT here, unlike the REAL columns of temporaryLocationTab.
        String sql = "CREATE TABLE IF NOT EXISTS gpsTab (netId TEXT, dateTime TEXT,x TEXT, y TEXT)";
        db.execSQL(sql);
    }

    private void initLandInfoTab(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS " + "landInfoTab" +
                "( Guid TEXT,NetId TEXT,TabName TEXT,Statue TEXT,DiseaseFieldValue TEXT," +
                "DataGuid TEXT,UploadTime TEXT,value BLOB)";

        db.execSQL(sql);
    }

    private void initTabExplanationRecord(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS " + "explanationRecordTab" +
                "( tableName TEXT,hasRead TEXT)";
        db.execSQL(sql);
    }

    private void initNoTab(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS " + "numberTab" +
                "( tabName TEXT,number TEXT)";
        db.execSQL(sql);
    }

    private void initAddTab(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS " + "addTabTab" +
                "( plant TEXT,value BLOB)";
        db.execSQL(sql);
    }

    private void initTemporaryLocationTab(SQLiteDatabase db) {
        // longitude, latitude, accuracy and altitude are REAL, so they keep their floating-point
        // values. time is INTEGER, so it sorts and compares numerically.
        String sql = "CREATE TABLE IF NOT EXISTS " + "temporaryLocationTab" +
                "( longitude REAL , latitude REAL , accuracy REAL , altitude REAL, " +
                "provider TEXT ,time INTEGER,"+"source"+" TEXT )";
        db.execSQL(sql);
    }

}
