/*
 * Keeps one writable SQLite connection, opened in the constructor, and offers helpers over three
 * tables: farming records, city/country district pairs, and a keyName/valueName/type dictionary.
 * Farming rows store a few lookup columns plus the whole object as Gson JSON in "value". Searches
 * filter on those columns and rebuild objects from that JSON. District and dictionary tables are
 * filled in bulk and then read back as filtered or distinct value lists. Every method shares mDb,
 * so none may run after close().
 */
package com.android.farming.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.farming.entity.CityEntity;
import com.android.farming.entity.Farming;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataBaseUtil {
  DataBaseOpenHelper helper;
  SQLiteDatabase mDb;

  public DataBaseUtil() {
    helper = new DataBaseOpenHelper();
    // The handle is opened once here and reused by every method until close() releases it.
    mDb = helper.getWritableDatabase();
  }

  public void close() {
    helper.close();
    mDb.close();

  }

  /**
   * Works as an upsert keyed by guid, checking for the row before writing. A new guid returns the
   * insert row id, or -1 if the insert fails. An existing guid returns the number of updated rows,
   * for example 1.
   */
  public long insertFarming(Farming item) {
    long result = 0;
    Cursor c = mDb.query("farming", new String[]{"guid"}, "guid = ? ",
        new String[]{item.guid}, null, null, null);
    boolean isExist = c.moveToNext();
    c.close();
    Gson g = new Gson();
    String value = g.toJson(item);
    if (!isExist) {

      ContentValues values = new ContentValues();
      values.put("guid", item.guid);
      values.put("userid", item.userId);
      values.put("farmingName", item.fieldName);
      values.put("createTime", item.dateTime);
      values.put("plant", item.plantCrop);
      values.put("value", value);
      result = mDb.insert("farming", null, values);
    } else {
      // On update, guid, userid and createTime are left as first stored; only the name, crop and
      // JSON snapshot are refreshed.
      ContentValues values = new ContentValues();
      values.put("farmingName", item.fieldName);
      values.put("plant", item.plantCrop);
      values.put("value", value);
      result = mDb.update("farming", values, "guid = ? ",
          new String[]{item.guid});
    }
    return result;
  }

  /**
   * Inserts only when the guid is absent and never touches an existing row. It returns 1 whether
   * or not anything was written.
   */
  public long insertFarmingTest(Farming item) {
    Cursor c = mDb.query("farming", new String[]{"guid"}, "guid = ? ",
        new String[]{item.guid}, null, null, null);
    boolean isExist = c.moveToNext();
    c.close();

    String value = new Gson().toJson(item);
    if (!isExist) {
      ContentValues values = new ContentValues();
      values.put("guid", item.guid);
      values.put("userid", item.userId);
      values.put("farmingName", item.fieldName);
      values.put("createTime", item.dateTime);
      values.put("plant", item.plantCrop);
      values.put("value", value);
      mDb.insert("farming", null, values);
    }
    return 1;
  }

  public int deleteFarming(String guid) {
    return mDb.delete("farming", "guid = ? ", new String[]{guid});
  }

  /**
   * Returns the user's records newest first by createTime. If any row fails to parse, the rows
   * read before it are still returned.
   */
  public List<Farming> searchFarmings(String userid) {
    List<Farming> results = new ArrayList<Farming>();

    try {
      Gson g =new Gson();
      Cursor cursor = mDb.query("farming", new String[]{"value"}, "userid = ? ", new String[]{userid}, null, null, "createTime desc");

      while (cursor.moveToNext()) {
          // The JSON text is read as bytes, decoded with the default charset, and passed through
          // JSONObject before Gson maps it to Farming.
          byte[] bytearr = cursor.getBlob(cursor.getColumnIndex("value"));
          JSONObject job = new JSONObject(new String(bytearr));
          Farming item = g.fromJson(job.toString(), Farming.class);
        results.add(item);
      }
      cursor.close();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return results;
  }

 

  /**
   * True when the district table holds at least one row.
   */
  public boolean hastDistrict() {
    Cursor c = mDb.query("district", new String[]{"city"}, null, null, null, null, null);

    boolean isExist = c.moveToNext();
    c.close();
    return isExist;
  }


  /**
   * Replaces the whole table: the old rows are deleted first, then one row is added per array
   * element. If an element lacks a key, getString throws, and the rows added before it stay.
   */
  public void insertDistrict(JSONArray array) throws Exception {
    mDb.delete("district", null, null);
    for (int i = 0; i < array.length(); i++) {
      JSONObject temp = array.getJSONObject(i);
      ContentValues values = new ContentValues();
      values.put("city", temp.getString("city"));
      // The JSON key is "Country" with a capital C, while the column is lowercase.
      values.put("country", temp.getString("Country"));
      mDb.insert("district", null, values);
    }
  }

  public List<CityEntity> getDistrict() {
    List<CityEntity> cityEntityList = new ArrayList<CityEntity>();
    // Grouping by city returns each city once, however many country rows it has.
    Cursor cursor = mDb.query("district", new String[]{"city"}, null, null,
        "city", null, null);
    String city = "";
    while (cursor.moveToNext()) {
      city = cursor.getString(cursor.getColumnIndex("city"));
      CityEntity cityEntity = new CityEntity(city);
      cityEntityList.add(cityEntity);
    }
    cursor.close();
    return cityEntityList;
  }

  public List<String> getCountryList(String city) {
    List<String> cityEntityList = new ArrayList<String>();
    // Grouping by country returns the distinct countries for that one city.
    Cursor cursor = mDb.query("district", new String[]{"country"}, "city=?",
        new String[]{city}, "country", null, null);
    String country = "";
    while (cursor.moveToNext()) {
      country = cursor.getString(cursor.getColumnIndex("country"));
      cityEntityList.add(country);
    }
    cursor.close();
    return cityEntityList;
  }

  /**
   * Removes every dictionary row, so hasDiationary() returns false until new rows are inserted.
   */
  public void clearDiationary() {
    mDb.delete("Dictionary", null, null);
  }

  public void insertDiationary(String keyName, String valueName, String type) {
    ContentValues values = new ContentValues();
    values.put("keyName", keyName);
    values.put("valueName", valueName);
    values.put("type", type);

    mDb.insert("Dictionary", null, values);
  }

  public boolean hasDiationary() {
    Cursor c = mDb.query("Dictionary", new String[]{"keyName"}, null, null, null,
        null, null);
    boolean isExist = c.moveToNext();
    c.close();
    return isExist;
  }

  /**
   * Returns the valueName of rows matching both keyName and type. The array is empty when nothing
   * matches or the query throws.
   */
  public String[] getDictionarys(String keyName, String type) {
    List<String> draugList = new ArrayList<String>();
    try {

      Cursor cursor = mDb.query("Dictionary", new String[]{"valueName"},
          "keyName = ? and type = ?", new String[]{keyName, type}, null, null,
          null);
      while (cursor.moveToNext()) {
        draugList.add(cursor.getString(cursor.getColumnIndex("valueName")));
      }
      cursor.close();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return draugList.toArray(new String[draugList.size()]);
  }

  public String[] searchDictionarys(String keyName, String name) {
    List<String> draugList = new ArrayList<String>();

    try {
      // The name becomes a substring pattern, so "ab" turns into %ab%. Any % or _ inside name also
      // act as LIKE wildcards.
      Cursor cursor = mDb.query("Dictionary", new String[]{"valueName"},
          "keyName = ? and valueName like? ", new String[]{keyName,
              "%" + name + "%"}, null, null, null);
      while (cursor.moveToNext()) {
        draugList.add(cursor.getString(cursor.getColumnIndex("valueName")));
      }
      cursor.close();
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    return draugList.toArray(new String[draugList.size()]);
  }


}
