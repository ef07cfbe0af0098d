/*
 * Fetches the logged-in user's organization from the server and caches its JSON in shared
 * preferences under "OrganizationInfo". That cache is the state the two methods share:
 * getSocialByUserId writes it and findOrganizationUser reads it back. findOrganizationUser
 * therefore returns null until a fetch has stored an organization.
 */
package com.android.farming.Activity.organization;

import com.android.farming.Activity.organization.entity.Organization;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class OrganizationUtil {

    public static void getSocialByUserId(final ResultBack resultBack) {
        //读取全局变量是否已登录
        if (!SharedPreUtil.read("logined").equals("1")) {
            // When not logged in, nothing is posted and resultBack is never called.
            return;
        }
        RequestParams params = new RequestParams();
        params.put("userId", SharedPreUtil.read("UserId"));
        params.put("type", "1");
        AsyncHttpClientUtil.post("/socialOrganization/getSocialByUserId", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                String code = "";
                Organization organization = null;
                try {
                    // "Data" is read before "Code", so a response without "Data" leaves code as ""
                    // and organization null.
                    String data = response.getString("Data");
                    code = response.getString("Code");
                    Gson gson = new Gson();
                    organization = gson.fromJson(data, Organization.class);
                    if (organization != null) {
                        SharedPreUtil.save("OrganizationInfo", data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Clearing the cache whenever parsing fails or yields null makes
                // findOrganizationUser return null instead of a stale organization.
                if (organization == null) {
                    SharedPreUtil.save("OrganizationInfo", "");
                }

                if (resultBack != null) {
                    resultBack.onResultBack(code);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (resultBack != null) {
                    // A failed request reports "" to the callback and leaves the cache unchanged.
                    resultBack.onResultBack("");
                }
            }
        });
    }

    /**
     * Returns null when the cached string is "" or its JSON cannot be parsed into an Organization.
     */
    public static Organization findOrganizationUser() {
        Organization organization = null;
        try {
            String data = SharedPreUtil.read("OrganizationInfo");
            if (!data.equals("")) {
                Gson gson = new Gson();
                organization = gson.fromJson(data, Organization.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return organization;
    }
}
