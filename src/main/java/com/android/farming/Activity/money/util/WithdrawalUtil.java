/*
 * Posts the current user id to the coin authority endpoint and hands the answer to a ResultBack. A
 * successful response passes the whole JSON object through. A failure passes the string "0"
 * instead, so the callback must handle both forms.
 */
package com.android.farming.Activity.money.util;

import android.app.Activity;

import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class WithdrawalUtil {

	Activity activity;

	public WithdrawalUtil(Activity activity) {
		this.activity=activity;
	}

	public void getWithdrawalRole(ResultBack resultBack){
		RequestParams params=new RequestParams();
		params.put("userId",SharedPreUtil.read("UserId"));
		AsyncHttpClientUtil.post("/integralMall/getCoinAuthority", params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				// No status or field checks happen here; interpreting the JSON is left to the
				// callback.
				resultBack.onResultBack(response);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				resultBack.onResultBack("0");
			}
		});
	}
}
