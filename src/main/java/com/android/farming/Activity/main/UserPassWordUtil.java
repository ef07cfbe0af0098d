/*
 * Reminds a logged-in user whose saved password still equals a fixed value to change it, at most
 * once per user per day, and posts password changes to the server. remindUpdte reads the login
 * flag and password from SharedPreUtil and calls showDialog. showDialog offers a link to
 * UpdatePasswordActivity. updateByTel reports failures through the host, so the activity passed in
 * must be a BaseActivity for those callbacks.
 */
package com.android.farming.Activity.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.farming.Activity.user.UpdatePasswordActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.Date;

import org.json.JSONObject;

public class UserPassWordUtil {
	
	Activity activity;
	
	public UserPassWordUtil(Activity activity) {
		this.activity = activity;
	}

	public void remindUpdte() {
		String logined = SharedPreUtil.read("logined");
		String password = SharedPreUtil.read("PassWord");
		// Both stored values must match exactly: a logged-in flag of "1" and the unchanged
		// password.
		if(logined.equals("1") && password.equals("123456")){
			showDialog();
		}
	}
	
	AlertDialog alertDialog;
	
	public void showDialog() {
		// The key joins the user id and today's date from dfDate, so user "u1" gets a fresh key
		// each day and is reminded once per day.
		String userKey = SharedPreUtil.read("UserId") + DateTimeTool.dfDate.format(new Date());
		String contains = SharedPreUtil.read(userKey);
		if (contains.equals("1")) {
			return;
		} else {
			// The flag is saved before the isShowing check and before showing, so today counts as
			// reminded even if this call shows nothing.
			SharedPreUtil.save(userKey, "1");
		}

		// Keeps a second tap or call from stacking another dialog over an open one.
		if (alertDialog != null && alertDialog.isShowing()) {
			return;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// The dialog can only be closed through one of its two buttons.
		builder.setCancelable(false);
		View view = LayoutInflater.from(activity).inflate(R.layout.view_asystem_dialog, null);
		builder.setView(view);
		alertDialog = builder.create();
		alertDialog.show();

		TextView tv_title = view.findViewById(R.id.tv_title);
		TextView tv_content = view.findViewById(R.id.tv_content);
		tv_title.setText("提示");
		tv_content.setText(activity.getResources().getString(R.string.password_info));

		TextView btn_negative = view.findViewById(R.id.btn_negative);
		btn_negative.setText("暂不修改");
		TextView btn_positive = view.findViewById(R.id.btn_positive);
		btn_positive.setText("去修改");

		btn_negative.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});
		btn_positive.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				activity.startActivity(new Intent(activity, UpdatePasswordActivity.class));
			}
		});
	}
	
	//修改用户的密码
	public void updateByTel(String judegTelPhone, final String updatePwd) {
		RequestParams params = new RequestParams();
		params.put("telphone", judegTelPhone);
		params.put("newpwd", updatePwd);
		AsyncHttpClientUtil.post("/UserManagement/UserService/updatePassWord", params,new JsonHttpResponseHandler(){

			// The cast to BaseActivity throws ClassCastException if the host activity is any other
			// type.
			@Override
			public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				((BaseActivity) activity).makeToastFailure(activity.getString(R.string.service_fail));
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				// Only a Data string of exactly "true" means success; a missing Data reads as ""
				// and is reported as a failure, while success shows nothing.
				if (!response.optString("Data").equals("true")) {
					((BaseActivity) activity).makeToastFailure("密码修改失败!");
				}
			}
			
			
		});
	}
	
}
