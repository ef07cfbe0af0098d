/*
 * Opens the local SQLite file dataMonitorTask.db at version 1 through the application context and
 * defines its seven tables. SQLiteOpenHelper calls onCreate the first time the file is opened, and
 * calls onUpgrade when databaseVersion is higher than the stored version. Both paths run initTab.
 */
package com.android.farming.sqlite.cebaodb;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.android.farming.base.App;

public class CebaoDataBaseHelper extends SQLiteOpenHelper {

        public static final String databaseName="dataMonitorTask.db";
        public static final int databaseVersion=1;



        public CebaoDataBaseHelper() {
            super(App.context(), databaseName, null, databaseVersion);

        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            initTab(db);

        }
        private void  initTab(SQLiteDatabase db){
            // No table declares a key or a unique constraint, so inserting the same record twice
            // keeps both rows. Several tables carry a value BLOB beside their text columns.
            String sql="CREATE TABLE IF NOT EXISTS CebaoRuleTab ( netId TEXT,uuid TEXT,TaskTypeName TEXT ,PlantName TEXT," +
                    "TableCharName TEXT, TableName INTEGER ,OnlyOne  TEXT,isInCycle TEXT,value BLOB)";
            db.execSQL(sql);
            String sql2="CREATE TABLE IF NOT EXISTS CebaoRuleMissionTab (netId TEXT,uuid TEXT,TaskTypeName TEXT ,PlantName TEXT," +
                    "TableCharName TEXT, TableName INTEGER ,OnlyOne  TEXT,isInCycle TEXT,value BLOB)";
            db.execSQL(sql2);
            String sql4="CREATE TABLE IF NOT EXISTS myTaskTab ( netId TEXT,PlantName TEXT,Radius TEXT ,Sort TEXT," +
                    " TaskType TEXT ,allCount  INTEGER,ingCount  INTEGER,value BLOB)";
            db.execSQL(sql4);

            String addExtraTaskSQL="CREATE TABLE IF NOT EXISTS addExtraTaskTab (type TEXT,TaskTypeName TEXT ,typeName TEXT,tableName TEXT," +
                    "TabOtherName TEXT,FieldName TEXT,TabType TEXT,IsAddTask TEXT,value BLOB)";
            db.execSQL(addExtraTaskSQL);

            String addDictionaryTaskSQL="CREATE TABLE IF NOT EXISTS DictionaryNew( TypeName TEXT,CanInput TEXT,SelectMore TEXT," +
                    "UseValue TEXT ,isVariety TEXT, name TEXT,id TEXT,remark TEXT, imageUrl TEXT)";
            db.execSQL(addDictionaryTaskSQL);
            String soybeanPointTabSql="CREATE TABLE IF NOT EXISTS soybeanPointTab(netId TEXT,guid TEXT,x TEXT,y TEXT, recordId " +
                    " TEXT, createTime TEXT,value BLOB)";
            db.execSQL(soybeanPointTabSql);
            String regionWholeSql="CREATE TABLE IF NOT EXISTS regionWhole (area TEXT,cityCode TEXT,parent_code TEXT,tierLevel TEXT)";
            db.execSQL(regionWholeSql);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Each creation statement uses IF NOT EXISTS, so re-running them only adds missing
            // tables. An existing table keeps its old columns and rows after a version bump.
            onCreate(db);

        }


}
