/*
 * Lets a user try WeChat login, WeChat check-in openID lookup and WeChat payment from one screen.
 * The login and check-in buttons set type, clear the stored sendAuthRespCode and call regToWx on
 * SnsapiUserinfo or SnsapiUserinfo2. Whenever the activity resumes with a non-empty stored code,
 * that code goes to getOpenID of the helper matching type. The prepaid button posts the entered
 * amount to the server and hands the returned order data to the WeChat SDK as a payment request.
 */
package com.android.farming.wxpay;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.farming.Activity.webjs.BridgeTool;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.wxapi.SnsapiUserinfo;
import com.android.farming.wxapi.SnsapiUserinfo2;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;

import org.json.JSONObject;

public class WxTestActivity extends BaseActivity {

	EditText etName;
	EditText etPrice;

	/**
	 * 1代表微信登录，2代表微信签到获取openID
	 */
	int type;

	SnsapiUserinfo snsapiUserinfo;
	SnsapiUserinfo2 snsapiUserinfo2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wx_test);
		initTileView("");
		etName = findViewById(R.id.et_name);
		etPrice = findViewById(R.id.et_price);
		findViewById(R.id.button_zhifuc).setOnClickListener(listener);
		findViewById(R.id.button_zhifuj).setOnClickListener(listener);
		findViewById(R.id.button_JN).setOnClickListener(listener);
		findViewById(R.id.button_QD).setOnClickListener(listener);
		// Clearing the stored code at creation keeps onResume from acting on a code saved by an
		// earlier session.
		SharedPreUtil.save("sendAuthRespCode","");
		snsapiUserinfo = new SnsapiUserinfo(WxTestActivity.this);
		snsapiUserinfo2 = new SnsapiUserinfo2(WxTestActivity.this);
	}

	@Override
	protected void onResume() {
		String code = SharedPreUtil.read("sendAuthRespCode");
		// While type is still 0, as before any button is pressed, a stored code is ignored.
		if(!code.equals("")){
			if(type == 1) {
				//已授权过，直接去获取openId
				snsapiUserinfo.getOpenID(code);
			}
			if(type == 2) {
				snsapiUserinfo2.getOpenID(code);
			}
		}
		super.onResume();
	}

	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.button_JN:
					// 1代表微信登录
					type = 1;
					// Cleared before regToWx so a code left from an earlier request is not passed
					// to the new helper on resume.
					SharedPreUtil.save("sendAuthRespCode","");
					snsapiUserinfo.regToWx();
					break;
				case R.id.button_QD:
					// 2代表是微信签到获取openID
					type = 2;
					SharedPreUtil.save("sendAuthRespCode","");
					snsapiUserinfo2.regToWx();
					break;
				case R.id.button_zhifuj:
					wechatPrepaid();
					break;
				case R.id.button_zhifuc:
					pay();
					break;
			}
		}
	};

	private void pay() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
	}

	/**
	 * 创建微信预付款订单
	 */
	private void wechatPrepaid(){
		// Dismissing first keeps a single progress dialog when the button is tapped again.
		dismissDialog();
		showDialog("正在创建订单..") ;
		RequestParams params = new RequestParams();
		// The amount is sent as typed, only trimmed, with no format check.
		params.put("amount", etPrice.getText().toString().trim());
		AsyncHttpClientUtil.post("/wechatPay/wechatPrepaid1", params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
										  JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						dismissDialog();
						// Any failure reading Data or building the request is caught and ignored
						// after the dialog has already closed.
						try {
							// The server's Data object is wrapped as {"data": ...} and passed as a
							// JSON string to BridgeTool.getPayReq; a null result sends nothing.
							JSONObject jsonResult = new JSONObject();
							JSONObject jsondata = response.getJSONObject("Data");
							jsonResult.put("data", jsondata);

							PayReq request = BridgeTool.getPayReq(WxTestActivity.this, jsonResult.toString());
							if (request != null) {
								// Created without an app ID, then registered with the app ID
								// carried in the order before sendReq.
								IWXAPI api = WXAPIFactory.createWXAPI(
										WxTestActivity.this,null);
								api.registerApp(request.appId);
								api.sendReq(request);
							}

						} catch (Exception e) {

						}
					}

					@Override
					public void onFailure(int response, Header[] headers,
										  Throwable throwable, JSONObject errorResponse) {
						// A server or network failure shows the service_fail string and closes the
						// dialog.
						super.onFailure(response, headers, throwable, errorResponse);
						makeToast(getResources().getString(
								R.string.service_fail));
						dismissDialog();
					}
				});

	}
}
