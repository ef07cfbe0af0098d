/*
 * Copies the dictionary entries for one TypeName from a bundled SQLite asset into the app's own
 * dictionary store, but only when that store lacks them. checkData first calls DBManager, which
 * copies the asset into the app's database directory once and opens it. It then asks
 * SystemDataBaseUtil.hasDic whether the entries are already present. If they are not, checkData
 * shows a loading dialog and reads the matching rows on a worker thread into a JSONArray. That
 * thread clears and reinserts the type, closes the asset database and posts a message. The handler
 * then dismisses the dialog and fires the ResultBack on the thread that built this object. The
 * Activity passed in must be a BaseActivity.
 */
package com.android.farming.sqlite.cebaodb;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;

import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.sqlite.SystemDataBaseUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class CebaoDataBaseUtil {
    /**
     * Opened by DBManager at the start of each checkData call and closed by the worker thread once
     * a copy finishes.
     */
    SQLiteDatabase assetDb;
    Activity activity;
    /**
     * Kept in a field so that the handler can report completion after the worker thread ends; each
     * checkData call replaces it.
     */
    ResultBack resultBack;

    public CebaoDataBaseUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * 验证本地字典是否一致
     *
     * @param resultBack
     */
    public void checkData(final String TypeName, ResultBack resultBack) {
        // All three outcomes end in resultBack.onResultBack(""): a missing asset database, a type
        // that is already present, and completion of the copy.
        this.resultBack = resultBack;
        DBManager();
        if (assetDb == null) {
            resultBack.onResultBack("");
            return;
        }

        boolean brule = false;
        SystemDataBaseUtil databaseUtil = null;
        try {
            databaseUtil = new SystemDataBaseUtil();
            // brule stays false if hasDic throws, so an error during the check leads to a fresh
            // copy instead of a skip.
            brule = databaseUtil.hasDic(TypeName);
            databaseUtil.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (brule) {
            resultBack.onResultBack("");
            return;
        }
        ((BaseActivity) activity).showDialog("\u52a0\u8f7d\u4e2d...");
        // The read and insert run off the calling thread. No UI call is made here; the thread only
        // signals completion through the handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Cursor cursor;
                    JSONArray array = new JSONArray();
                    // If the asset database lacks any listed column or the DictionaryNew table,
                    // query throws. The catch below then skips the insert, but completion is still
                    // signalled.
                    cursor = assetDb.query("DictionaryNew", new String[]{"TypeName", "CanInput", "SelectMore", "UseValue", "isVariety", "remark", "name", "id","imageUrl"}, "TypeName = ?", new String[]{TypeName}, null, null, null);
                    JSONObject obj;
                    while (cursor.moveToNext()) {
                        obj = new JSONObject();
                        obj.put("TypeName", cursor.getString(cursor.getColumnIndex("TypeName")));
                        obj.put("CanInput", cursor.getString(cursor.getColumnIndex("CanInput")));
                        obj.put("SelectMore", cursor.getString(cursor.getColumnIndex("SelectMore")));
                        obj.put("UseValue", cursor.getString(cursor.getColumnIndex("UseValue")));
                        obj.put("isVariety", cursor.getString(cursor.getColumnIndex("isVariety")));
                        obj.put("remark", cursor.getString(cursor.getColumnIndex("remark")));
                        obj.put("name", cursor.getString(cursor.getColumnIndex("name")));
                        obj.put("id", cursor.getString(cursor.getColumnIndex("id")));
                        obj.put("imageUrl", cursor.getString(cursor.getColumnIndex("imageUrl")));
                        array.put(obj);
                    }
                    cursor.close();

                    SystemDataBaseUtil databaseUtil = null;
                    databaseUtil = new SystemDataBaseUtil();
                    // The type's entries are cleared before the insert, so the store ends up
                    // holding exactly the asset's rows for this TypeName, with no duplicates from
                    // earlier copies.
                    databaseUtil.clearDiationary(TypeName);
                    databaseUtil.insertDiationary(array);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs after the try/catch, so the asset database is closed whether or not
                // the copy succeeded.
                if (null != assetDb && assetDb.isOpen()) {
                    assetDb.close();
                }

                // The what code 1001 is not examined by the handler; any message triggers
                // completion.
                handler.sendEmptyMessage(1001);
            }
        }).start();
    }

    /**
     * Handler(Callback) binds to the Looper of the thread that constructs this object, so the
     * constructor must run on a thread that has one, such as the main thread. Returning false lets
     * the Handler's own handleMessage run as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message arg0) {
            ((BaseActivity) activity).dismissDialog();
            if (resultBack != null) {
                resultBack.onResultBack("");
            }
            return false;
        }
    });

    private void DBManager() {
        // The path is built by hand under the app's private data directory, not asked of the
        // framework.
        String DATABASEPATH = "/data/data/" + activity.getPackageName() + "/databases/";
        String outFileName = DATABASEPATH + "offLine_Data_1.db";
        File f = new File(outFileName);
        // The asset is copied only when the target file is missing, so a changed bundled asset is
        // not picked up while an earlier copy exists.
        if (!f.exists()) {
            InputStream input = null;
            try {
                FileOutputStream output = new FileOutputStream(outFileName);
                input = activity.getAssets().open("offLine_Data.db");
                // Copies in 1024-byte chunks; read returns -1 at end of stream, which ends the
                // loop. For example, a 2500-byte asset is written as 1024 + 1024 + 452 bytes.
                byte[] buffer = new byte[1024];
                int length;
                while ((length = input.read(buffer)) != -1) {
                    output.write(buffer, 0, length);
                }
                input.close();
                output.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }

        }
        // Opens the copied file, or creates an empty database at that path if no file is there.
        assetDb = SQLiteDatabase.openOrCreateDatabase(outFileName, null);
    }
}
