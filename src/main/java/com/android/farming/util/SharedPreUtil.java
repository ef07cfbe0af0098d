/*
 * Keeps the signed-in user's profile and network fields as strings in one private
 * SharedPreferences file, opened through App.context() under the name in mFilePath. Every write
 * goes through save, which commits synchronously, so a read straight after a save sees the new
 * value; saveUserInfo(String) relies on this when it derives flags from fields it has just stored.
 * saveUserInfo(String) takes the tbFarmuser object and an optional tbMonitornetinfo object, stores
 * their fields, then computes isCountryManager and regionRole. loginOut and clearNetInfo overwrite
 * chosen keys with empty strings instead of removing them, so read returns "" for them either way.
 */
package com.android.farming.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.farming.base.App;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 存储的小工具
 **/
public class SharedPreUtil {
    /**
     * Every method opens the file by this name, so changing it leaves values already stored
     * unreachable.
     */
    private static String mFilePath = "config";

    /**
     * Stores every top-level key under its own name, using getString so the text form of each
     * value is kept, then sets logined to "1". An exception from getString stops the loop: keys
     * saved before it stay saved and logined is not set.
     */
    public static void saveUserInfo(JSONObject jsonObject) throws Exception{
        Iterator it = jsonObject.keys();
        while (it.hasNext()) {
            String key = (String) it.next();
            SharedPreUtil.save(key,jsonObject.getString(key));
        }
        save("logined","1");
    }

    /**
     * 退出登录
     */
    public static void loginOut() {
        // Only the keys listed here and in the two clear methods are blanked; others, such as
        // UserId, province or cityCode, keep their values after logout.
        save("logined","");
        save("Name","");
        save("headUrl","");
        save("City","");
        save("Country","");
        save("TelPhone","");
        save("PassWord","");
        save("isExpert","");
        save("isStore","");
        save("isPlantVip","");
        save("userAccount","");
        save("NyRecoveryUser","");
        save("FarmPesticideInfo","");
        save("OrganizationInfo","");
        save("inviteCode","");
        save("NozzleRegister","");
        save("roleid","");
        save("sendAuthRespCode","");
        save("tbFarmuser","");
        clearNetInfo();
        clearUnReadMessage();
    }

    public static void saveUserInfo(String userInfoJson) throws Exception{
        // Blanked before any parsing, so it is empty even when the JSON below throws.
        save("sendAuthRespCode","");
        JSONObject resultObject = new JSONObject(userInfoJson);

        // tbFarmuser is required: a missing or non-object value throws here, and nothing after
        // this line runs.
        JSONObject farmerObject = resultObject.getJSONObject("tbFarmuser");
        save("tbFarmuser",farmerObject.toString());
        // Each saveUserJson call stands alone; a field missing from the JSON is skipped and its
        // key keeps whatever it held before.
        saveUserJson("UserId", farmerObject, "userId");
        saveUserJson("Name", farmerObject, "name");
        saveUserJson("headUrl", farmerObject, "headUrl");

        // Read with getString directly, so a missing city throws; a city of exactly "市" is stored
        // as "".
        String city = farmerObject.getString("city");
        save("City",city.equals("市")?"":city);
        saveUserJson("province", farmerObject, "province");
        saveUserJson("Country", farmerObject, "country");
        saveUserJson("TelPhone", farmerObject, "telphone");
        saveUserJson("PassWord", farmerObject, "passWord");
        saveUserJson("isPlantVip", farmerObject, "isPlantVip");
        saveUserJson("isJianYi", farmerObject, "isJianYi");
        saveUserJson("cityCode", farmerObject, "cityCode");
        // cityCode is stored twice: cityCodeFarm keeps the farmer's code, while cityCode may be
        // overwritten by the network's code below.
        saveUserJson("cityCodeFarm", farmerObject, "cityCode");
        saveUserJson("roleid", farmerObject, "roleid");
        saveUserJson("inviteCode", farmerObject, "inviteCode");

        // Must be present or getString throws; a value without "{" takes the no-network branch.
        String netObjectStr = resultObject.getString("tbMonitornetinfo");
        // Default before the branch; the network branch replaces it from nuserType, and
        // clearNetInfo blanks it to "", together with the isJianYi just stored from tbFarmuser.
        save("nUserType", "0");
        if (netObjectStr == null || !netObjectStr.contains("{")) {
            clearNetInfo();
        } else {
            save("tbMonitornetinfo", netObjectStr);
            JSONObject netObject = resultObject.getJSONObject("tbMonitornetinfo");
            save("isNetUser", "1");
            saveUserJson("PointType", netObject, "pointType");
            saveUserJson("nUserType", netObject, "nuserType");
            // Replaces the farmer's cityCode, so regionRole below is derived from the network's
            // code whenever network info exists.
            saveUserJson("cityCode", netObject, "cityCode");
            saveUserJson("countryNet", netObject, "country");
            saveUserJson("cityCodeNet", netObject, "cityCode");
            saveUserJson("NetID", netObject, "netID");
            saveUserJson("netUserName", netObject, "name");
            saveUserJson("netName", netObject, "netName");

            if(netObject.has("albumPermissions")){
                saveUserJson("albumPermissions", netObject, "albumPermissions");
            }

            String country = netObject.getString("country");
            // Reads back nUserType and NetID just committed: "1" when the type is "3" or "4" or
            // the net ID is "Test", and the country is neither "市" nor "省"; otherwise "0". A
            // missing country throws at the line above, after the other network fields were
            // already saved.
            save("isCountryManager", ((read("nUserType").equals("3") || read("nUserType").equals("4") || read("NetID").equals("Test"))
                    && (!country.equals("市") && !country.equals("省"))) ?
                    "1" : "0");
        }

        // Example: cityCode "230000" gives "1", "230100" gives "2" because it ends in "00", and
        // "230102" or an empty code stays "3".
        String regionRole = "3";
        if (read("cityCode").equals("230000")) {//省账号
            regionRole = "1";
        } else if (read("cityCode").endsWith("00")) {//市账号
            regionRole = "2";
        }
        save("regionRole", regionRole);
    }

    /**
     * Catches any failure, so one absent or unreadable field never aborts the surrounding sequence
     * of saves.
     */
    private static void saveUserJson(String saveKey, JSONObject jsonObject, String key) {
        try {
            save(saveKey, jsonObject.getString(key));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blanks every network-derived key; called from loginOut and from saveUserInfo(String) when
     * there is no network object.
     */
    public static void clearNetInfo() {
        save("isNetUser","");
        save("PointType","");
        save("nUserType","");
        save("NetID","");
        save("NetIDList","");
        save("GroupList","");
        save("MultipleRoles","");
        save("isCountryManager","");
        save("isJianYi","");
        save("cityCodeNet","");
        save("tbMonitornetinfo", "");
        save("plantProtectionMember", "");
        save("albumPermissions","");
    }

    public static void clearUnReadMessage(){
        save("unReadFeddBack","");
    }

    /**
     * 存储Map到文件
     * 文件名为mFilePath
     *
     * @param map 要存储的Map
     */
    public static void save(Map<String, String> map) {
        SharedPreferences.Editor edit = null;
        SharedPreferences sharedPreferences = null;

        sharedPreferences = App.context().getSharedPreferences(mFilePath,Context.MODE_PRIVATE);
        edit = sharedPreferences.edit();
        // All entries share one editor and one commit, so the whole map is written in a single
        // disk write.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            edit.putString(entry.getKey(), entry.getValue());
        }
        edit.commit();
    }

    /**
    * 存储String到本地文件
    * @param key 键
    * @param value 键对应的值
    */
    public static void save(String key, String value) {
        SharedPreferences.Editor edit = null;
        SharedPreferences sharedPreferences = null;

        sharedPreferences = App.context().getSharedPreferences(mFilePath, Context.MODE_PRIVATE);
        edit = sharedPreferences.edit();
        edit.putString(key, value);
        // commit is synchronous and its success result is ignored; each call opens its own editor,
        // so a run of saves means one write per key.
        edit.commit();
    }

    /**
     * 从本地文件中读取数据
     *
     * @param key 键
     * @return 如果不为null返回get到的值，否则返回空字符串
     */
    public static String read(String key) {
        SharedPreferences sharedPreferences = null;
        sharedPreferences = App.context().getSharedPreferences(mFilePath,Context.MODE_PRIVATE);
        String defValue = "";

        // Missing keys yield "", and a stored literal "null" is also turned into "", so callers
        // can test equals("") without a null check.
        String getString = sharedPreferences.getString(key, defValue);
        if(getString !=null&& !getString.equals("null")) {
            defValue = getString;
        }
        return defValue;
    }

    /**
     * 从本地文件中读取数据
     *
     * @param keys 键集合
     * @return 键值对的集合
     */
    public static Map<String, String> read(Set<String> keys) {
        Map<String, String> map = new HashMap<String, String>();
        SharedPreferences sharedPreferences = App.context().getSharedPreferences(mFilePath, Context.MODE_PRIVATE);

        for (String key : keys) {
            // Unlike read(String), a stored "null" text is returned as it is; missing keys map to
            // "".
            map.put(key, sharedPreferences.getString(key, ""));
        }

        return map;
    }

    /**
     * 读取存储在本地文件中的所有值
     *
     * @return 存储的所有值
     */
    public static Map<String, ?> readAll() {
        SharedPreferences sharedPreferences = App.context().getSharedPreferences(mFilePath, Context.MODE_PRIVATE);
        // Returns every key in the file, including blanked ones, with the types they were stored
        // as.
        return sharedPreferences.getAll();
    }

    /**
     * 清除文件中的所有数据
     */
    public static void clear() {
        // Removes every key, unlike loginOut, which only blanks chosen ones.
        App.context().getSharedPreferences(mFilePath, Context.MODE_PRIVATE).edit().clear().commit();
    }
}
