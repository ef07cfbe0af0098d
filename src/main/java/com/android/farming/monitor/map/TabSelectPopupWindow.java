/*
 * Drives the map's query popup, which holds the current filter: net id, date range, type and
 * survey table. The user sets each value through date pickers and choice dialogs. On confirm, the
 * filter is posted to the server and the parsed points and area summary are handed to the
 * activity's map layer and panel. initData must run before showPopupWindow, since it sets the
 * defaults, the anchor view and the dialog helpers. Users of type 3 and 4 load type and table
 * lists from a web service, and all others load them from the local database.
 */
package com.android.farming.monitor.map;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.config.Constants;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.interfaces.WebServiceCallBack;
import com.android.farming.monitor.entity.TabPosition;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabSelectPopupWindow {

	private PopupWindow mPopWindow;
	private View popView;
	private MyMapActivity activity;
	/**
	 * The fields only mirror the default* values. Those defaults change on confirm, in
	 * setSelectData or in parse, so unconfirmed edits are replaced when the popup reopens.
	 */
	private EditText editTextCrop, editTextTab, editTextDate, editTextDateEnd,
			editTextNetId;
	/**
	 * Dates are text parsed with the activity's dfDate; the request pads them with 00:00:00 and
	 * 23:59:59 to cover whole days.
	 */
	public String defaultDate, defaultEndDate;
	/**
	 * defaultSqlTab comes only from the server response in parse and is copied onto every returned
	 * position.
	 */
	private String netId, defaultCrop, defaultTab, defaultSqlTab;
	private final String all = "";
	private LinearLayout ll_area;
	public TextView tv_tab;
	private TextView tv_area_total, tv_area;
	private AlertDialogUtil alertDialogUtil;
	private DateTimeTool dateTimeTool;
	/**
	 * Net ids split from the comma-separated NetIDList for user type 2; the first becomes netId,
	 * and the net id picker offers all of them.
	 */
	String[] arrayList;
	/**
	 * Suppresses the "no result" and "query failed" toasts for the automatic first query. It is
	 * cleared after a Code "0" response or any failure.
	 */
	private boolean firstIn=true;
	public TabSelectPopupWindow(MyMapActivity activity) {
		super();
		this.activity = activity;
	}

	// 初次进入默认加载
	public void initData() {
		netId = SharedPreUtil.read("NetID");
		List<String> cycleTime = DateTimeTool.getCycleTimesByRole();
		// getCycleTimesByRole must return at least two entries: index 0 is the start date and
		// index 1 the end date.
		defaultDate = cycleTime.get(0);
		defaultEndDate = cycleTime.get(1);
		defaultCrop = "";
		defaultTab = "";

		// Type 2 users query with a net id from their list instead of NetID. If the list is empty,
		// the method returns before popView and the dialog helpers are set.
		if (SharedPreUtil.read("nUserType").equals("2")) {
			arrayList = SharedPreUtil.read("NetIDList").split(",");
			if (arrayList == null || arrayList.length == 0) {
				return;
			}
			netId = arrayList[0];
		}
		popView = activity.findViewById(R.id.view_tab_select);
		dateTimeTool = new DateTimeTool(activity);
		alertDialogUtil = new AlertDialogUtil(activity);

		String type = SharedPreUtil.read("nUserType");
		if (type.equals("3") || type.equals("4")) {
			isManger = true;
		}
	}

	/**
	 * Set in initData for user types 3 and 4; chooses the web service over the local database for
	 * both the type and the table lists.
	 */
	boolean isManger = false;

	public void showPopupWindow() {

		// The popup is inflated and wired once; later calls reuse it and only refresh the field
		// values through setData.
		if (mPopWindow == null) {
			View popupWindowView = View.inflate(activity,
					R.layout.view_popup_window_tab, null);
			mPopWindow = new PopupWindow(popupWindowView,
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);

			// Types 2 and 4 hide the type row and fix the type to a single preset value. Only type
			// 2 users with more than one net id see the net id row.
			if (SharedPreUtil.read("nUserType").equals("2")
					|| SharedPreUtil.read("nUserType").equals("4")) {
				jinayi = true;
				defaultCrop = "全部";
				popupWindowView.findViewById(R.id.ll_crop).setVisibility(
						View.GONE);

				if (SharedPreUtil.read("nUserType").equals("2")) {
					if (arrayList != null && arrayList.length > 1) {
						popupWindowView.findViewById(R.id.ll_netid)
								.setVisibility(View.VISIBLE);
					}
				}
			}
			initPopupWindow(popupWindowView);
		}
		setData();
		int[] location = new int[2];
		popView.getLocationOnScreen(location);
		// x is the anchor's screen x minus the popup's configured width; y is the anchor's screen
		// y.
		mPopWindow.showAtLocation(popView, Gravity.NO_GRAVITY, location[0]
				- mPopWindow.getWidth(), location[1]);
		mPopWindow.update();
	}

	private void setData() {
		editTextDate.setText(defaultDate);
		editTextDateEnd.setText(defaultEndDate);
		editTextCrop.setText(defaultCrop);
		editTextTab.setText(defaultTab);
		editTextNetId.setText(netId);

		// An empty type also empties the table field, because a table is only meaningful within a
		// chosen type.
		if (defaultCrop.equals("")) {
			editTextTab.setText("");
		}
	}

	/**
	 * One listener serves every clickable view in the popup and dispatches on the view id.
	 */
	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.et_date:
				dateTimeTool.showDatePickerDialog(editTextDate);
				break;
			case R.id.et_date_end:
				dateTimeTool.showDatePickerDialog(editTextDateEnd);
				break;
			case R.id.et_crop:

				selectTypeList();
				break;
			case R.id.et_tab:
				String typeName = editTextCrop.getText().toString();
				if (typeName.equals("")) {
					activity.makeToast("请先选择类型");
					break;
				}

				// The table list is fetched again on every click, because it depends on the
				// currently chosen type.
				if (isManger) {
					getSelectData("2", typeName);
				} else {
					SystemDataBaseUtil dataBaseUtil = new SystemDataBaseUtil();
					tabArrays = dataBaseUtil.getTabNameList(typeName);
					dataBaseUtil.close();
					alertDialogUtil.showDialog(editTextTab, "选择调查表",
							tabArrays);
				}
				break;

			// Unlike the other fields, a net id choice updates netId at once, before the query is
			// confirmed; picking the current value is ignored.
			case R.id.et_netid:
				alertDialogUtil.showDialogCanBack(editTextNetId, "选择网点编号",
						arrayList, new ResultBack() {

							@Override
							public void onResultBack(Object data) {
								if (data.toString().equals(
										editTextNetId.getText().toString())) {
									return;
								}
								editTextNetId.setText(data.toString());

								netId = data.toString();
							}
						});
				break;
			case R.id.btn_select:
				// A start date after the end date blocks the query. If either date fails to parse,
				// the error is only logged and the query proceeds.
				try {
					if (activity.dfDate.parse(editTextDate.getText().toString())
							.after(activity.dfDate.parse(editTextDateEnd.getText()
									.toString()))) {
						activity.makeToastLong("开始日期不能大于结束日期");
						return;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				String crop = editTextCrop.getText().toString();
				if (crop.equals("")) {
					activity.makeToastLong("请选择类型");
					return;
				}

				// The fields become the new defaults before the request, because
				// getUploadInfoForPosition reads the defaults and not the fields.
				defaultCrop = editTextCrop.getText().toString();
				defaultEndDate = editTextDateEnd.getText().toString();
				defaultDate = editTextDate.getText().toString();
				defaultTab = editTextTab.getText().toString();

				activity.showDialog("正在查询");
				getUploadInfoForPosition();
				mPopWindow.dismiss();
				break;
			case R.id.rl_pop_view:
				mPopWindow.dismiss();
				break;
			default:
				break;
			}
		}
	};

	private void initPopupWindow(View popView) {

		editTextDate = (EditText) popView.findViewById(R.id.et_date);
		editTextDateEnd = (EditText) popView.findViewById(R.id.et_date_end);
		editTextCrop = (EditText) popView.findViewById(R.id.et_crop);
		editTextTab = (EditText) popView.findViewById(R.id.et_tab);
		editTextNetId = (EditText) popView.findViewById(R.id.et_netid);

		Drawable drawable = activity.getResources().getDrawable(
				R.mipmap.icon_down_select);

		// setCompoundDrawables draws nothing without bounds, so the icon's bounds are set to half
		// its minimum width and height.
		drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2,
				drawable.getMinimumHeight() / 2);

		editTextDate.setCompoundDrawables(null, null, drawable, null);
		editTextCrop.setCompoundDrawables(null, null, drawable, null);
		editTextTab.setCompoundDrawables(null, null, drawable, null);
		editTextDateEnd.setCompoundDrawables(null, null, drawable, null);
		editTextNetId.setCompoundDrawables(null, null, drawable, null);

		editTextDate.setOnClickListener(listener);
		editTextDateEnd.setOnClickListener(listener);
		editTextCrop.setOnClickListener(listener);
		editTextTab.setOnClickListener(listener);
		editTextNetId.setOnClickListener(listener);

		popView.findViewById(R.id.btn_select).setOnClickListener(listener);
		popView.findViewById(R.id.rl_pop_view).setOnClickListener(listener);
	}

	private void selectTypeList() {
		// 非管理员不需要加载网络

		if (crops.length == 0) {

			if (isManger) {
				getSelectData("1", "");
			} else {
				SystemDataBaseUtil dataBaseUtil = new SystemDataBaseUtil();
				crops = dataBaseUtil.getPlantListForMe();
				dataBaseUtil.close();

				selectType();
			}

		} else {
			selectType();
		}
	}

	private void selectType() {
		// Choosing a different type clears the table field; choosing the current type changes
		// nothing.
		alertDialogUtil.showDialogCanBack(editTextCrop, "选择类型", crops,
				new ResultBack() {

					@Override
					public void onResultBack(Object data) {
						if (data.toString().equals(
								editTextCrop.getText().toString())) {
							return;
						}
						editTextCrop.setText(data.toString());

						if (data.toString().equals("")) {
							editTextTab.setText("");
						} else {
							editTextTab.setText("");
						}
					}
				});
	}

	/**
	 * 跳转到我得地图中 显示特定日期的调查表
	 * 
	 * @param defaultCrop
	 * @param defaultTab
	 */
	public void setSelectData(String defaultCrop, String defaultTab) {
		// Used when the map is opened to show a specific table. The date range from the intent
		// replaces the defaults only if both startTime and endTime are present.
		this.defaultCrop = defaultCrop;
		this.defaultTab = defaultTab;

		String date = activity.getIntent().getStringExtra("startTime");
		String endDate = activity.getIntent().getStringExtra("endTime");

		if (date != null && endDate != null) {
			defaultDate = date;
			defaultEndDate = endDate;
		}
	}

	public void getUploadInfoForPosition() {
		activity.mapManager.shpUtil.dismissPop();
		RequestParams params = new RequestParams();

		// A netId intent extra takes priority over the chosen or default net id.
		String jumpNetId = activity.getIntent().getStringExtra("netId");
		if (jumpNetId != null) {
			params.put("netId", jumpNetId);
		} else {
			params.put("netId", netId);
		}

		params.put("startTime", defaultDate + " 00:00:00");
		params.put("endTime", defaultEndDate + " 23:59:59");

		params.put("type", defaultCrop);
		params.put("tableName", defaultTab);
		AsyncHttpClientUtil.postCb("/ceBaoFunction/selectMyMap", params,
				new JsonHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);

						activity.dismissDialog();
						try {
							// Only Code "0" counts as success, with Data holding a JSON string for
							// parse; otherwise the server's Desc text is shown.
							if (response.getString("Code").equals("0")) {
								String data = response.getString("Data");

								parse(data);
								firstIn = false;
							} else {
								activity.makeToast(response.getString("Desc"));
							}
						} catch (Exception e) {

						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						activity.dismissDialog();

						// On failure, an empty point list is passed to the map layer and the area
						// panel is hidden.
						ArrayList<TabPosition> tbPositions = new ArrayList<TabPosition>();
						activity.mapManager.shpUtil.addTabPoints(tbPositions, 0);

						inVisibleArea();

						if(!firstIn){
							activity.makeToast("查询失败");
						}
						firstIn=false;
					}
				});
	}

	public void parse(String data) {
		List<TabPosition> positions = new ArrayList<TabPosition>();
		int pointShapeType = 0;
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(data);

			showAreaInfo(jsonObject.getJSONObject("tabArea"));
			JSONArray array = jsonObject.getJSONArray("resultList");

			// When no table was chosen, the server's type and typeName become the defaults, so a
			// reopened popup shows what was actually queried.
			if (defaultTab.equals("")) {
				defaultCrop = jsonObject.getString("type");
				defaultTab = jsonObject.getString("typeName");
			}

			defaultSqlTab = jsonObject.getString("tableName");
			pointShapeType = jsonObject.getInt("pointType");

			Gson gson = new Gson();

			for (int i = 0; i < array.length(); i++) {
				JSONObject json = array.getJSONObject(i);

				TabPosition position = gson.fromJson(json.toString(),
						TabPosition.class);

				// Results with an empty type inherit defaultCrop; every result gets the current
				// table display name and the server table name.
				if (position.type.equals("")) {
					position.type = defaultCrop;
				}
				position.tableCharName = defaultTab;
				position.sqlTabName = defaultSqlTab;
				positions.add(position);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (positions.size() == 0) {
			if (!firstIn) {
				activity.makeToastLong("无查询结果");
			}
		}

		// Called even with an empty list, so the map layer always receives the latest query
		// result.
		activity.mapManager.shpUtil.addTabPoints(positions, pointShapeType);
	}

	private void inVisibleArea() {
		if (ll_area == null) {
			ll_area = (LinearLayout) activity.findViewById(R.id.ll_area);
		}
		ll_area.setVisibility(View.GONE);
	}

	TextView tv_monitor_area;

	private void showAreaInfo(JSONObject areaInfo) {
		String area, areaMore, addArea, monitorArea;
		// The area views are looked up once, using tv_tab being null as the marker.
		if (tv_tab == null) {
			ll_area = (LinearLayout) activity.findViewById(R.id.ll_area);
			tv_tab = (TextView) activity.findViewById(R.id.tv_tab);
			tv_area_total = (TextView) activity.findViewById(R.id.tv_area_total);
			tv_area = (TextView) activity.findViewById(R.id.tv_area);
			tv_monitor_area = (TextView) activity.findViewById(R.id.tv_monitor_area);
		}

		try {
			area = areaInfo.getString("tabOtherName");
			areaMore = areaInfo.getString("totalArea");
			addArea = areaInfo.getString("addArea");
			
			// The monitor line is hidden first and shown again only when MonitorArea exists and is
			// non-empty, so a stale value never lingers.
			tv_monitor_area.setVisibility(View.GONE);
			if (areaInfo.has("MonitorArea")) {
				monitorArea = areaInfo.getString("MonitorArea");
				if (!monitorArea.equals("")) {
					tv_monitor_area.setVisibility(View.VISIBLE);
					tv_monitor_area.setText(Html.fromHtml(monitorArea));
				}
			}
			

			// The whole panel hides when all three strings are empty; otherwise each line shows
			// only if its string is non-empty, rendered as HTML.
			if (areaMore.equals("") && area.equals("") && addArea.equals("")) {
				ll_area.setVisibility(View.GONE);
				return;
			}

			ll_area.setVisibility(View.VISIBLE);
			tv_tab.setText(Html.fromHtml(area));

			if (areaMore.equals("")) {
				tv_area_total.setVisibility(View.GONE);
			} else {
				tv_area_total.setText(Html.fromHtml(areaMore));
				tv_area_total.setVisibility(View.VISIBLE);
			}

			if (addArea.equals("")) {
				tv_area.setVisibility(View.GONE);
			} else {
				tv_area.setText(Html.fromHtml(addArea));
				tv_area.setVisibility(View.VISIBLE);
			}

		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}

	private boolean jinayi = false;

	/**
	 * selectType "1" fills crops and opens the type dialog, and "2" fills tabArrays with the
	 * tables of typeName and opens the table dialog. The request uses the stored NetID, not the
	 * selected netId.
	 */
	public void getSelectData(final String selectType, String typeName) {
		activity.showDialog("加载中...");
		List<WebParam> params = new ArrayList<WebParam>();

		params.add(new WebParam("selectType", selectType));
		params.add(new WebParam("typeName", typeName));
		params.add(new WebParam("nUserType", SharedPreUtil.read("nUserType")));
		params.add(new WebParam("netId", SharedPreUtil.read("NetID")));
		params.add(new WebParam("isMoreManger", SharedPreUtil
				.read("MultipleRoles")));
		params.add(new WebParam("isDis", "1"));

		WebServiceRequest request = new WebServiceRequest();
		request.webRequest(Constants.WEBSERVICE_NAMESPACE,
				Constants.WEBSERVICE_ADDRESS_TabRecordService,
				"GetTypeOrTabList", params, new WebServiceCallBack() {

					@Override
					public void webserviceCallSucess(String method, String result) {
						activity.dismissDialog();
						try {
							JSONArray jsonArray = new JSONArray(result);

							if (selectType.equals("1")) {
								// Each array is replaced by a new one sized to the response before
								// it is filled.
								crops = new String[jsonArray.length()];

							} else {
								tabArrays = new String[jsonArray.length()];
							}

							for (int i = 0; i < jsonArray.length(); i++) {
								if (selectType.equals("1")) {
									crops[i] = jsonArray.getJSONObject(i)
											.getString("type");
								} else {
									tabArrays[i] = jsonArray.getJSONObject(i)
											.getString("TableCharName");
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

						// The dialog opens even after a JSON error, using whatever the arrays
						// hold.
						if (selectType.equals("1")) {
							selectType();
						} else {
							alertDialogUtil.showDialog(editTextTab, "选择调查表",
									tabArrays);
						}
					}

					@Override
					public void webserviceCallFailed(String method, String msg) {
						activity.dismissDialog();
						activity.makeToast("网络服务异常");
					}
				});
	}

	/**
	 * Both arrays start empty rather than null, so length checks and dialogs work before the first
	 * load.
	 */
	private String[] tabArrays = new String[] {};
	private String crops[] = new String[] {};
}
