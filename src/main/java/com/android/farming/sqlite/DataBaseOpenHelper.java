/*
 * Defines the schema of the app's main local SQLite database, "data.db". onCreate calls a series
 * of private init methods, and each runs one or more CREATE TABLE IF NOT EXISTS statements. Many
 * tables pair a few TEXT lookup columns with a BLOB "value" column. onUpgrade reruns the same
 * creation, which adds any tables that are missing. It then uses checkColumnExist to probe a fixed
 * list of table and column pairs, and adds any missing column through ALTER TABLE. Existing tables
 * are never dropped or rebuilt, so data survives an upgrade.
 */
package com.android.farming.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.android.farming.base.App;

public class DataBaseOpenHelper extends SQLiteOpenHelper {
    public static final String databaseName = "data.db";
    /**
     * Raising this number makes the framework call onUpgrade the next time an installed database
     * is opened; a new install goes straight to onCreate.
     */
    public static final int databaseVersion = 45;

    public DataBaseOpenHelper() {
        // The helper always opens through App.context() and passes a null cursor factory, so the
        // default cursor type is used.
        super(App.context(), databaseName, null, databaseVersion);


    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every statement below uses IF NOT EXISTS, so the call order between tables does not
        // matter and rerunning onCreate on an existing database only fills in missing tables;
        // onUpgrade depends on that.
        initDistrict(db);
        initWholeDistrict(db);
        initDictionaryTab(db);
        initsearchHostoryTab(db);//历史搜索
        initPoster(db);
        initFunctionGuide(db);
        initfunctionMenu(db);
        initTemporaryCommunicateTab(db);
        initFileTab(db);
        initCommunicateTagTab(db);
        initIntegralTypeTab(db);
        initTemporaryCommunicateReplyTab(db);
        initTab(db);
        initExtraTaskTab(db);
        initLocations(db);
        initRule(db);
        myTaskTab(db);
        initFarming(db);
        initCityDictionary(db);
    }

    private void initPoster(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS posterTab (imgId TEXT,imgUrl TEXT)";
        db.execSQL(sql);
    }

    private void initFunctionGuide(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS newFunctionGuide (tag TEXT,state TEXT)";
        db.execSQL(sql);
    }

    private void initfunctionMenu(SQLiteDatabase db) {
        // The BLOB column stores whatever bytes callers write; the schema places no structure on
        // it.
        String sql = "CREATE TABLE IF NOT EXISTS functionMenuTab (" +
                "id TEXT," +
                "functionName TEXT," +
                "value BLOB)";
        db.execSQL(sql);
    }

    private void initDistrict(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS region (area TEXT,id TEXT,parentid TEXT)";
        db.execSQL(sql);
    }

    private void initWholeDistrict(SQLiteDatabase db) {
        // All four columns are TEXT, so codes and tier levels are compared as strings, not
        // numbers.
        String sql = "CREATE TABLE IF NOT EXISTS regionWhole (area TEXT,cityCode TEXT,parent_code TEXT,tierLevel TEXT)";
        db.execSQL(sql);
    }

    private void initDictionaryTab(SQLiteDatabase db) {
        // CebaoDataBaseUtil.checkData reads these same column names, including imageUrl, from a
        // bundled database. Because IF NOT EXISTS leaves an older DictionaryNew unchanged,
        // onUpgrade adds imageUrl separately.
        String sql = "CREATE TABLE IF NOT EXISTS " + "DictionaryNew" +
                "( " + "TypeName" + " TEXT," +
                "CanInput" + " TEXT," +
                "SelectMore" + " TEXT," +
                "UseValue" + " TEXT ," +
                "isVariety" + " TEXT, " +
                "name" + " TEXT," + "id" + " TEXT," + "remark" + " TEXT, " +
                "imageUrl TEXT" +
                ")";
        db.execSQL(sql);
    }

    //历史搜索
    private void initsearchHostoryTab(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS " + "searchHistoryTab" +
                "( " + "keyName" + " TEXT," +
                "createTime" + " TEXT,"
                + "keyType" +
                " TEXT" +
                " )";
        db.execSQL(sql);
    }


    private void initTemporaryCommunicateTab(SQLiteDatabase db) {
        // SQLite type names are case-insensitive, so "TExt" gives guid the same text affinity as
        // the other TEXT columns.
        String sql = "CREATE TABLE IF NOT EXISTS " + "communicateTab2" +
                "( guid TExt,userId TEXT," + "createTime" + "  TEXT," +
                "value BLOB )";
        db.execSQL(sql);
    }


    private void initTemporaryCommunicateReplyTab(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS " + "communicateReplyTab" +
                "( userId TEXT," + "createTime" + "  TEXT," +
                "contentid" + "  TEXT," +
                "replyId" + "  TEXT," +
                "value BLOB )";
        db.execSQL(sql);
    }

    private void initFileTab(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS " + "fileTab" +
                "( type TEXT," + "fileTime" + "  TEXT," +
                "value BLOB )";
        db.execSQL(sql);
    }

    private void initCommunicateTagTab(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS " + "communicateTagTab" +
                "( guid TEXT," + "tagId" + "  TEXT," +
                "tagName" + " TEXT,tagSort TEXT, " +
                " value BLOB )";
        db.execSQL(sql);
    }

    private void initIntegralTypeTab(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS " + "integralTypeTab" +
                "( recordId TEXT," + "core" + "  TEXT," +
                " value BLOB )";
        db.execSQL(sql);
    }


    /**
     * Creates several unrelated tables in one method; each statement is passed to execSQL on its
     * own, because execSQL runs a single statement.
     */
    private void initTab(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS " + "wearthInfoTab" +
                "(" +
                "cityCode TEXT," +
                "createTime" + "  TEXT," +
                " value BLOB)";
        db.execSQL(sql);

        sql = "CREATE TABLE IF NOT EXISTS " + "activityTrainingTab" +
                "(" +
                "guid TEXT," +
                "userId TEXT," +
                "userType" + "  TEXT, " +
                "startTime" + "  TEXT," +
                "endTime" + "  TEXT," +
                "value BLOB)";
        db.execSQL(sql);

        sql = "CREATE TABLE IF NOT EXISTS " + "trainingSigninTab" +
                "(" +
                "guid TEXT," +
                "userId TEXT," +
                "activityId" + "  TEXT, " +
                "createTime" + "  TEXT, " +
                "state TEXT," +
                "value BLOB)";
        db.execSQL(sql);

        sql = "CREATE TABLE IF NOT EXISTS " + "soybeanPointTab" +
                "(" +
                "netId TEXT," +
                "guid TEXT," +
                "x TEXT," +
                "y TEXT, " +
                "recordId" + "  TEXT, " +
                "createTime" + " TEXT," +
                "value BLOB)";
        db.execSQL(sql);

        // sort is INTEGER so that ordering by it is numeric. For example, 9 sorts before 10,
        // whereas as text "10" would sort before "9".
        sql = "CREATE TABLE IF NOT EXISTS " + "atlasNameTab" +
                "(" +
                "crop TEXT," +
                "pestName TEXT," +
                "sort INTEGER)";
        db.execSQL(sql);
        // Uses the same crop, pestName and sort keys as atlasNameTab, plus a BLOB for the stored
        // content.
        sql = "CREATE TABLE IF NOT EXISTS " + "atlasImgTab" +
                "(" +
                "crop TEXT," +
                "pestName TEXT," +
                "sort INTEGER," +
                "value BLOB)";
        db.execSQL(sql);

        sql = "CREATE TABLE IF NOT EXISTS " + "dataTabForH5" +
                "(" +
                "guid TEXT," +
                "userId TEXT," +
                "state TEXT," +
                "createTime TEXT," +
                "type TEXT," +
                "value BLOB)";
        db.execSQL(sql);
    }

    //地块
    private void initFarming(SQLiteDatabase db) {
        // Only guid, userid, farmingName, createTime and plant can be filtered in SQL; anything
        // else in a row sits inside the value BLOB.
        String sql = "CREATE TABLE IF NOT EXISTS farming (guid TEXT,userid TEXT,farmingName TEXT,createTime TEXT,plant TEXT,value BLOB)";
        db.execSQL(sql);
    }

    //地区、字典 (DataBaseUtil)
    private void initCityDictionary(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS district (city TEXT,country TEXT)";
        db.execSQL(sql);
        // This table is named Dictionary and is separate from DictionaryNew above, with its own
        // three-column layout.
        sql = "CREATE TABLE IF NOT EXISTS Dictionary (keyName TEXT,valueName TEXT,type TEXT)";
        db.execSQL(sql);
    }

    private void initLocations(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS Locations (netID TEXT,IsIndeceArea TEXT ,x TEXT,y TEXT)";
        db.execSQL(sql);
    }

    private void initExtraTaskTab(SQLiteDatabase db){
        String sql = "CREATE TABLE IF NOT EXISTS addExtraTaskTab " +
                "(" +
                "type TEXT," +"TaskTypeName TEXT ," +
                "typeName TEXT,tableName TEXT,TabOtherName TEXT,FieldName TEXT,TabType TEXT,IsAddTask TEXT,value BLOB)";
        db.execSQL(sql);
    }

    private void initRule(SQLiteDatabase db){
        String sql = "CREATE TABLE IF NOT EXISTS CebaoRuleTab (netId TEXT,uuid TEXT,TaskTypeName TEXT ,PlantName TEXT," +
                "TableCharName TEXT, TableName INTEGER ," +
                "OnlyOne  TEXT,isInCycle TEXT,value BLOB)";
        db.execSQL(sql);

        // CebaoRuleMissionTab declares exactly the same columns as CebaoRuleTab, but onUpgrade
        // only checks CebaoRuleTab for a missing netId.
        String  sql2 = "CREATE TABLE IF NOT EXISTS CebaoRuleMissionTab (netId TEXT,uuid TEXT,TaskTypeName TEXT ,PlantName TEXT," +
                "TableCharName TEXT, TableName INTEGER ," +
                "OnlyOne  TEXT,isInCycle TEXT,value BLOB)";
        db.execSQL(sql2);
    }

    private  void myTaskTab(SQLiteDatabase db){
        // allCount and ingCount are INTEGER, so they compare numerically; the other key columns
        // are TEXT.
        String sql = "CREATE TABLE IF NOT EXISTS myTaskTab (netId TEXT,PlantName TEXT,Radius TEXT ," +
                "Sort TEXT, TaskType TEXT ," +
                "allCount  INTEGER,"+
                "ingCount  INTEGER," +
                "value BLOB)";
        db.execSQL(sql);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // oldVersion and newVersion are ignored, so every upgrade runs the same steps whatever the
        // version jump. onCreate runs first so that tables added since the old version exist
        // before their columns are checked.
        onCreate(db);
        // Each call adds the named column as TEXT only when it is missing, so running these checks
        // again on an up-to-date database changes nothing.
        checkColumnExist(db, "DictionaryNew", "imageUrl");
        checkColumnExist(db, "myTaskTab", "netId");
        checkColumnExist(db, "CebaoRuleTab", "netId");
        checkColumnExist(db,"trainingSigninTab","value");

    }

    /**
     * Returns whether the column existed before the call and, as a side effect, adds it when it
     * did not. If the table is missing or the ALTER fails, the exception is swallowed and the
     * method returns false.
     */
    private boolean checkColumnExist(SQLiteDatabase db, String TableName, String ColumnName) {
        boolean result = false;
        Cursor cursor = null;
        try {
            // LIMIT 0 returns no rows but the cursor still reports the table's column names, so
            // getColumnIndex can test for a column without reading any data.
            String sql = "SELECT * FROM " + TableName + " LIMIT 0";
            cursor = db.rawQuery(sql, null);
            if (cursor != null && cursor.getColumnIndex(ColumnName) != -1) {
                result = true;
            }
            // After a column is added here the method still returns false, because the result
            // reflects the state before the change.
            if (!result) {
                updateSQLiteDatabase(db, TableName, ColumnName, "TEXT");
            }
        } catch (Exception e) {

        } finally {
            // The cursor is closed in finally so that it is released even when the query or the
            // ALTER throws.
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * 在SQLite中修改表（加字段）
     *
     * @param db
     * @param updateTableName
     * @param fieldName
     */
    private void updateSQLiteDatabase(SQLiteDatabase db, String updateTableName, String fieldName, String fieldType) {
        // Table and column names cannot be bound as SQL parameters, so they are concatenated in;
        // in this class, every caller passes fixed literals.
        String sql = "ALTER TABLE " + updateTableName + " ADD COLUMN " + fieldName + " " + fieldType;
        db.execSQL(sql);
    }
}
