/*
 * Shows a full-screen popup for a star rating and comment, checks both, then posts them to the
 * server under a newly generated id. If the reply's Data field is "true", it builds a local
 * Evaluate from the same values and hands it to the caller's ResultBack. Call setData after
 * construction; it stores the target and callback, then opens the popup. The activity must be a
 * BaseActivity, because toasts, the progress dialog and the date format are reached through casts.
 */
package com.android.farming.Activity.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RatingBar;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.Evaluate;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.Date;
import java.util.UUID;

import org.json.JSONObject;

public class EvaluateUtil {

	RatingBar ratingBar;
	EditText editTextContent;
	ResultBack resultBack;
	private String type;
	private String guid;

	public EvaluateUtil(Activity activity) {
		this.activity = activity;
		// The popup's anchor is looked up once here, so the activity's layout must already contain
		// rl_back when this object is built.
		showPopView = activity.findViewById(R.id.rl_back);
	}

	/**
	 * Each call inflates and shows a new popup, so calling it twice stacks two windows.
	 */
	public void setData(String type, String guid, ResultBack resultBack) {
		this.type = type;
		this.guid = guid;
		this.resultBack = resultBack;
		showPopupWindow();
	}

	private View view;
	private View showPopView;
	private Activity activity;

	public void showPopupWindow() {
		view = View.inflate(activity, R.layout.view_pop_score, null);
		// Passing true makes the popup focusable, so the comment field can receive typing while it
		// covers the screen.
		mPopWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, true);
		mPopWindow
				.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		initPopupWindow();
		mPopWindow.showAtLocation(showPopView, Gravity.BOTTOM, 0, 0);
	}

	private PopupWindow mPopWindow;

	private void initPopupWindow() {
		ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
		editTextContent = (EditText) view.findViewById(R.id.et_content);
		// A click on view_pop closes the popup without submitting; both targets share one listener
		// that switches on the view id.
		view.findViewById(R.id.view_pop).setOnClickListener(listener);
		view.findViewById(R.id.btn_submit).setOnClickListener(listener);
	}

	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View clickedView) {
			switch (clickedView.getId()) {
			case R.id.view_pop:
				mPopWindow.dismiss();
				break;
			case R.id.btn_submit:
				submit();
				break;

			default:
				break;
			}
		}

	};

	private void submit() {
		// Disabling the button first blocks a second submit while one is pending; every path
		// below, including both validation failures and both network failures, enables it again.
		view.findViewById(R.id.btn_submit).setEnabled(false);
		final double assess = ratingBar.getRating();
		final String content = editTextContent.getText().toString().trim();
		// A rating of 0 means no star was set, so an unrated entry is rejected with the same toast
		// as an empty comment.
		if (assess == 0) {
			view.findViewById(R.id.btn_submit).setEnabled(true);
			((BaseActivity) activity).makeToast("请完成评价内容");
		} else if (content.equals("")) {
			view.findViewById(R.id.btn_submit).setEnabled(true);
			((BaseActivity) activity).makeToast("请完成评价内容");
		} else {
			RequestParams params = new RequestParams();
			// A fresh id is made for each submission, and the same value is put on the returned
			// Evaluate, so the local item carries the id the server was sent.
			UUID uuid = UUID.randomUUID();
			final String yourGUID=uuid.toString();
			params.put("guid", yourGUID);
			params.put("relatedId", guid);
			params.put("userId", SharedPreUtil.read("UserId"));
			params.put("content", content);
			params.put("scoreType", type);
			params.put("score", assess);
			((BaseActivity) activity).showDialog("正在提交...");
			AsyncHttpClientUtil.post("/FangzhifuwuManagement/FarmService/insertTbFarmdefendevaluate", params,
					new JsonHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers,
								JSONObject response) {
							super.onSuccess(statusCode, headers, response);
							((BaseActivity) activity).dismissDialog();
							view.findViewById(R.id.btn_submit).setEnabled(true);
							try {
								// A reply without a Data key throws into the empty catch, so
								// neither the callback nor a failure toast runs and the popup
								// stays open.
								String status = response.getString("Data");
								if (status.equals("true")) {
									Evaluate evaluate = new Evaluate();
									evaluate.guid = yourGUID;
									evaluate.content = content;
									// The timestamp is the device's current time, formatted with
									// the activity's dfTime, not a time returned by the server.
									evaluate.dateTime =((BaseActivity) activity).dfTime.format(new Date())+ "";
									evaluate.headPath = SharedPreUtil.read("headUrl");
									evaluate.userName = SharedPreUtil.read("Name");
									// The popup closes before the callback runs, so the caller
									// sees the new item only after the window is gone.
									mPopWindow.dismiss();
									resultBack.onResultBack(evaluate);
								} else {
									((BaseActivity) activity).makeToastFailure("提交失败");
								}
							} catch (Exception e) {
							}
						}

						// There are two failure overloads, one for a JSON error body and one for a
						// string body, and both restore the button, close the dialog and show the
						// same service message.
						@Override
						public void onFailure(int statusCode, Header[] headers,
								Throwable throwable, JSONObject errorResponse) {
							super.onFailure(statusCode, headers, throwable,
									errorResponse);
							view.findViewById(R.id.btn_submit).setEnabled(true);
							((BaseActivity) activity).dismissDialog();
							((BaseActivity) activity)
									.makeToastFailure(activity.getResources()
											.getString(R.string.service_fail));
						};

						@Override
						public void onFailure(int statusCode, Header[] headers,
								String responseString, Throwable throwable) {
							super.onFailure(statusCode, headers, responseString,
									throwable);
							view.findViewById(R.id.btn_submit).setEnabled(true);
							((BaseActivity) activity).dismissDialog();
							((BaseActivity) activity)
									.makeToastFailure(activity.getResources()
											.getString(R.string.service_fail));
						}
					});
		}
	}
}
