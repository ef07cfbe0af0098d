/*
 * Keeps login-dependent data in shared preferences up to date from the server. A constructed
 * instance remembers the user id and login flag. refreshUser compares them with the current
 * preferences and reloads the region image when they differ, and getUserDetail always reloads it
 * before fetching profile details. Role flags and recovery-user data are fetched by separate calls
 * that always report back once through ResultBack.
 */
package com.android.farming.Activity.main;

import android.app.Activity;

import com.android.farming.Activity.MainActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取用户个人信息
 */

public class UserInfoUtil {

    /**
     * Also used to notify MainActivity when a new region image has been saved.
     */
    Activity activity;

    /**
     * Snapshots the login state so refreshUser can later detect a login, logout or account switch.
     */
    public UserInfoUtil(Activity activity) {
        this.activity = activity;
        userId = SharedPreUtil.read("UserId");
        isLogin = SharedPreUtil.read("logined");
    }

    /**
     * For example, a snapshot of logined "1" and UserId "7" against current values "1" and "8"
     * triggers a region image reload and a new snapshot.
     */
    public void refreshUser() {
        if (!SharedPreUtil.read("logined").equals(isLogin)
                || !SharedPreUtil.read("UserId").equals(userId)) {
            userId = SharedPreUtil.read("UserId");
            isLogin = SharedPreUtil.read("logined");
            getRegionImg();
        }
    }

    //获取个人详细资料信息---------------------------------------------------------------------------------------------------------------------------
    String userId;
    /**
     * Snapshot values compared by refreshUser; they change only in the constructor and
     * refreshUser.
     */
    String isLogin;

    public void getUserDetail(final ResultBack resultBack) {
        // The region image reload runs even when the user is not logged in, before the login
        // checks below.
        getRegionImg();
        if (!SharedPreUtil.read("logined").equals("1")) {
            return;
        }
        // No profile request is sent for this particular phone number.
        if (SharedPreUtil.read("TelPhone").equals("13800000000")) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("telPhone", SharedPreUtil.read("TelPhone"));
        params.put("userId", SharedPreUtil.read("UserId"));
        AsyncHttpClientUtil.post("/UserManagement/UserService/getUserInfo",
                params, new JsonHttpResponseHandler() {

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);


                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        // Data is saved only when Code is "0", but resultBack still receives ""
                        // for any other code. On network failure or a parse error it is not called
                        // at all.
                        super.onSuccess(statusCode, headers, response);
                        try {
                            String code = response.getString("Code");
                            String data = response.getString("Data");
                            if (code.equals("0")) {
                                SharedPreUtil.saveUserInfo(data);
                            }
                            if (resultBack != null) {
                                resultBack.onResultBack("");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void getUserRole(final ResultBack resultBack) {
        // Logged-out users get the callback at once with no request, so callers always continue.
        if (!SharedPreUtil.read("logined").equals("1")) {
            resultBack.onResultBack("");
            return;
        }

        RequestParams params = new RequestParams();
        params.put("userId", SharedPreUtil.read("UserId"));
        AsyncHttpClientUtil.post("/UserManagement/UserService/gerUserRole", params, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        try {
                            String code = response.getString("Code");
                            JSONObject jsonObject = response.getJSONObject("Data");
                            String role = jsonObject.getString("role");
                            // Both flags are reset before applying the reply, so roles taken away
                            // since the last call are dropped. If Data or role fails to parse,
                            // they keep their old values.
                            SharedPreUtil.save("isExpert", "");
                            SharedPreUtil.save("isStore", "");
                            if (code.equals("0")) {
                                // For example, role "1,3" sets both isExpert and isStore to "1",
                                // and "2" leaves both empty.
                                String[] roles = role.split(",");
                                for (String s : roles) {
                                    if (s.equals("1")) {
                                        SharedPreUtil.save("isExpert", "1");
                                    }
                                    if (s.equals("3")) {
                                        SharedPreUtil.save("isStore", "1");
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        resultBack.onResultBack("");
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        resultBack.onResultBack("");
                    }
                }
        );
    }

    /**
     * Guard set while a region request is in flight, so repeated calls from refreshUser and
     * getUserDetail send only one request.
     */
    boolean getRegionImgIng = false;

    public void getRegionImg() {
        if (getRegionImgIng) {
            return;
        }
        getRegionImgIng = true;
        RequestParams params = new RequestParams();
        String cityCode = SharedPreUtil.read("cityCode");
        // A chosen cityCode is preferred, and the located city code is used only when none is
        // saved.
        if (cityCode.equals("")) {
            params.put("cityCode", SharedPreUtil.read("locationCityCode"));
        } else {
            params.put("cityCode", cityCode);
        }
        AsyncHttpClientUtil.post("/nationZone/seleteLocalImg", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // The guard is cleared before parsing, so a malformed response does not block
                // later requests.
                getRegionImgIng = false;
                try {
                    String code = response.getString("Code");
                    if (code.equals("0")) {
                        String data = response.getString("Data");
                        JSONObject jsonObject = new JSONObject(data);
                        String area = jsonObject.getString("area");
                        String img = jsonObject.getString("img");
                        SharedPreUtil.save("regionArea", area);
                        SharedPreUtil.save("regionImg", img);
                        // Only MainActivity is told to redraw; other callers see the new values on
                        // their next read.
                        if (activity instanceof MainActivity) {
                            ((MainActivity) activity).updateRegionImg();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                getRegionImgIng = false;
            }
        });
    }

    /**
     * Stores the reply's Data object as a JSON string under "NyRecoveryUser". If Data is missing,
     * the earlier stored value is kept; resultBack always gets "" once, on success or failure.
     */
    public static void getNyRecoveryUser(final ResultBack resultBack) {
        RequestParams params = new RequestParams();
        params.put("userId", SharedPreUtil.read("UserId"));
        AsyncHttpClientUtil.post("/EntityPackage/ny-recovery-user/findRecoveryUser", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    JSONObject jsonObject = response.getJSONObject("Data");
                    SharedPreUtil.save("NyRecoveryUser", jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                resultBack.onResultBack("");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                resultBack.onResultBack("");
            }
        });
    }
}
