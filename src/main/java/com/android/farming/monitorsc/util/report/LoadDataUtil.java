/*
 * Fills a ReportEntity, plus per-sub-item field maps and photo lists, for a survey form. The
 * source depends on reportEntity.statue: -1 creates fresh base values, 0 parses a locally saved
 * JSON string, and any other value fetches the record from the server. loadLastData fetches the
 * latest server record of the table for this NetID and saves it locally. It then copies the last
 * stored values of the fixed fields into unalterableMap. Results go to a ResultBack as "1" for
 * success, "0" for failure, and "" from loadLastData.
 */
package com.android.farming.monitorsc.util.report;

import android.app.Activity;

import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.Media;
import com.android.farming.monitorsc.db.DbDataUtil;
import com.android.farming.monitorsc.eitity.ReportEntity;
import com.android.farming.monitorsc.eitity.UnalterableValue;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadDataUtil {
	/**
	 * Filled in step with itemPhotoList, so index i in each list belongs to the same sub-item.
	 */
	public List<Map<String, String>> itemDataMap = new ArrayList<Map<String, String>>();
	public List<List<Media>> itemPhotoList = new ArrayList<List<Media>>();
	Activity activity;
	ReportEntity reportEntity;
	String netId;
	ResultBack resultBack;

	// 不可变制字段
	public Map<String, UnalterableValue> unalterableMap = new HashMap<String, UnalterableValue>();

	/**
	 * NetID is read once here and later used by initBase.
	 */
	public LoadDataUtil(Activity activity, ReportEntity reportEntity) {
		this.activity = activity;
		this.reportEntity = reportEntity;
		netId = SharedPreUtil.read("NetID");

	}

	/**
	 * For statue -1 and 0 the callback fires right away with "1", even if local parsing failed
	 * (parseLocalJson only logs errors). For other values it fires later from the HTTP response.
	 */
	public void loadData(String jsonStr, ResultBack resultBack) {
		this.resultBack = resultBack;
		if (reportEntity.statue == -1) { // statue=-1
											// 表示该表还没有设置guid等字段
			initBase();
			resultBack.onResultBack("1");
		} else if (reportEntity.statue == 0) { // statue=0：表示还没有从后台获取该调查表的值
			parseLocalJson(jsonStr);
			resultBack.onResultBack("1");
		} else { // statue=1；表示已经从后台获取值了
			loaddDetail(resultBack);
		}
	}

	/**
	 * After the request, queryLocal runs on both success and failure. The callback therefore fires
	 * once either way, reading whatever the local store holds.
	 */
	public void loadLastData(final List<UnalterableValue> mUnalterables,
			final ResultBack resultBack) {
		RequestParams params = new RequestParams();
		params.put("netId", SharedPreUtil.read("NetID"));
		params.put("tableName", reportEntity.tableName);
		AsyncHttpClientUtil.postCb("/ceBaoFunctionSc/selectSingleDetailOne",
				params, new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						try {
							JSONObject tempObject = response
									.getJSONObject("Data");
							JSONArray fieldList = tempObject
									.getJSONArray("mFieldList");
							JSONArray mUploadField = new JSONArray();
							ReportEntity mReportEntity = new ReportEntity();
							for (int i = 0; i < fieldList.length(); i++) {
								JSONObject itemObject = new JSONObject();
								String fieldValue = fieldList.getJSONObject(i)
										.getString("FieldValue");
								// Drops a midnight time part from date values, for example
								// "2020-05-01 00:00:00" becomes "2020-05-01". Any value containing
								// "1900" is blanked.
								if (fieldValue.contains(" 00:00:00")) {
									fieldValue = fieldValue.replace(
											" 00:00:00", "");
								}
								if (fieldValue.contains("1900")) {
									fieldValue = "";
								}
								String fieldName = fieldList.getJSONObject(i)
										.getString("FieldName");
								itemObject.put("fieldValue", fieldValue);
								itemObject.put("fieldName", fieldName);
								mUploadField.put(itemObject);
								if (fieldName.equals("guid")) {
									mReportEntity.guid = fieldValue;
								}
								if (fieldName.equals("upload_time")) {
									// Times containing "/" are reformatted with
									// StrUtil.convertTime before being stored as uploadTime.
									if (fieldValue.contains("/")) {
										fieldValue = StrUtil
												.convertTime(fieldValue);
									}
									mReportEntity.uploadTime = fieldValue;
								}
							}
							JSONObject submitObj = new JSONObject();
							submitObj.put("fieldList", mUploadField);
							mReportEntity.netId = SharedPreUtil.read("NetID");
							mReportEntity.crop = reportEntity.crop;
							mReportEntity.typeName = reportEntity.typeName;
							mReportEntity.tableName = reportEntity.tableName;
							mReportEntity.statue = 1;
							DbDataUtil dbUtil = new DbDataUtil();
							// Removes stored tasks with statue "1" before saving the fetched
							// record as a new statue-1 task.
							dbUtil.deleteTaskByStatue("1");
							dbUtil.saveTask(mReportEntity, submitObj);
							dbUtil.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
						queryLocal(mUnalterables, resultBack);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						queryLocal(mUnalterables, resultBack);
					}
				});
	}

	/**
	 * Reads the last saved field list for this NetID and table. For each stored field whose name
	 * matches an entry in mUnalterables, the value is copied into that entry and the entry is put
	 * in unalterableMap. When nothing is stored, the callback fires with "" and nothing is filled.
	 */
	private void queryLocal(List<UnalterableValue> mUnalterables,
			ResultBack resultBack) {
		DbDataUtil dbUtil = new DbDataUtil();
		JSONArray lastArray = dbUtil.queryLastValue(
				SharedPreUtil.read("NetID"), reportEntity.tableName);
		dbUtil.close();
		if (null == lastArray) {
			resultBack.onResultBack("");
			return;
		}
		try {
			for (int i = 0; i < lastArray.length(); i++) {
				String fieldValue = lastArray.getJSONObject(i).getString(
						"fieldValue");
				String fieldName = lastArray.getJSONObject(i).getString(
						"fieldName");
				for (UnalterableValue field : mUnalterables) {
					if (field.fieldName.equals(fieldName)) {
						field.textValue = fieldValue;
						unalterableMap.put(fieldName, field);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		resultBack.onResultBack("");
	}

	/**
	 * Reads the header values first. It then copies every top-level key into mapValue and lets
	 * fieldList entries overwrite keys with the same name. A missing key throws, which ends the
	 * parse: values already set stay, and the exception is only logged.
	 */
	private void parseLocalJson(String jsonStr) {
		try {

			Gson gson = new Gson();
			JSONObject jsonObject = new JSONObject(jsonStr);
			reportEntity.guid = jsonObject.getString("guid");
			reportEntity.netId = jsonObject.getString("netId");
			reportEntity.tableName = jsonObject.getString("tableName");
			reportEntity.uploadTime = jsonObject.getString("uploadTime");
			reportEntity.x = jsonObject.getDouble("x");
			reportEntity.y = jsonObject.getDouble("y");
			reportEntity.missionId = jsonObject.getString("missionId");
			reportEntity.landId = jsonObject.getString("landId");
			setMapData(jsonObject, reportEntity.mapValue);

			JSONArray fieldList = jsonObject.getJSONArray("fieldList");
			for (int i = 0; i < fieldList.length(); i++) {
				JSONObject itemObject = fieldList.getJSONObject(i);
				reportEntity.mapValue.put(itemObject.getString("fieldName"),
						itemObject.getString("fieldValue"));
			}

			JSONArray photoList = jsonObject.getJSONArray("photoList");
			reportEntity.pohtoList = gson.fromJson(photoList.toString(),
					new TypeToken<List<Media>>() {
					}.getType());

			// Each sub-item adds one map and one photo list, keeping the two lists aligned by
			// index.
			JSONArray itemList = jsonObject.getJSONArray("itemList");
			for (int i = 0; i < itemList.length(); i++) {
				JSONObject obj = itemList.getJSONObject(i);
				Map<String, String> itemMapData = new HashMap<String, String>();
				JSONArray itemFieldList = obj.getJSONArray("fieldList");
				JSONObject itemObj;
				for (int j = 0; j < itemFieldList.length(); j++) {
					itemObj = itemFieldList.getJSONObject(j);
					itemMapData.put(itemObj.getString("fieldName"),
							itemObj.getString("fieldValue"));
				}
				itemDataMap.add(itemMapData);
				JSONArray piList = obj.getJSONArray("photoList");
				List<Media> mPhotoList = gson.fromJson(piList.toString(),
						new TypeToken<List<Media>>() {
						}.getType());
				itemPhotoList.add(mPhotoList);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setMapData(JSONObject jsonObject,
			Map<String, String> mapValue2) throws Exception {
		Iterator<String> keys = jsonObject.keys();
		String key;
		while (keys.hasNext()) {
			key = keys.next();
			mapValue2.put(key, jsonObject.getString(key));
		}
	}

	/**
	 * Sets a new guid, the NetID, the current time and, if known, the current location on the
	 * report. landId comes from CheckLandUtil, which may insert a new nearby parcel. The activity
	 * must be a BaseActivity, since its dfTime formats the time. The same values are mirrored into
	 * mapValue under guid, net_id, upload_time, x and y.
	 */
	public void initBase() {
		reportEntity.guid = UUID.randomUUID().toString();
		reportEntity.netId = netId;

		reportEntity.uploadTime = ((BaseActivity) activity).dfTime
				.format(new Date());
		if (null != LocationHelper.location) {
			reportEntity.x = LocationHelper.location.getLongitude();
			reportEntity.y = LocationHelper.location.getLatitude();
		}
		reportEntity.landId = new CheckLandUtil()
				.getLandId(reportEntity.crop);

		reportEntity.mapValue.put("guid", reportEntity.guid);

		reportEntity.mapValue.put("net_id", reportEntity.netId);
		reportEntity.mapValue.put("upload_time", reportEntity.uploadTime);
		reportEntity.mapValue.put("x", String.valueOf(reportEntity.x));
		reportEntity.mapValue.put("y", String.valueOf(reportEntity.y));
	}

	/**
	 * Sends "0" on HTTP failure or on any exception while parsing; parseServiceJson rethrows, so
	 * its errors end up in the catch here. Otherwise it sends "1".
	 */
	private void loaddDetail(final ResultBack resultBack) {
		RequestParams params = new RequestParams();
		params.put("guid", reportEntity.guid);
		params.put("tableName", reportEntity.tableName);

		AsyncHttpClientUtil.postCb("/ceBaoFunctionSc/selectSingleDetail",
				params, new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);

						try {
							String jsonStr = response.getString("Data");
							parseServiceJson(jsonStr);
						} catch (Exception e) {
							e.printStackTrace();
							resultBack.onResultBack("0");
							return;
						}

						resultBack.onResultBack("1");
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						resultBack.onResultBack("0");
					}
				});
	}

	/**
	 * Puts the main record's field values into mapValue. Photos whose recordId equals the report
	 * guid go to the report's own photo list; the others are held and given to the sub-item whose
	 * guid field matches. A held photo that matches no sub-item is not kept. mFieldListSon may be
	 * absent, in which case there are no sub-items.
	 */
	private void parseServiceJson(String jsonStr) {
		try {
			Gson gson = new Gson();
			JSONObject jsonObject = new JSONObject(jsonStr);

			JSONArray mFieldList = jsonObject.getJSONArray("mFieldList");
			for (int i = 0; i < mFieldList.length(); i++) {
				JSONObject itemObject = mFieldList.getJSONObject(i);
				reportEntity.mapValue.put(
						itemObject.getString("FieldName"),
						itemObject.getString("FieldValue"));
			}

			List<Media> itemMedias = new ArrayList<Media>();
			JSONArray photoList = jsonObject.getJSONArray("photoList");
			for (int i = 0; i < photoList.length(); i++) {
				JSONObject obj = photoList.getJSONObject(i);
				Media photo = new Media();
				photo.photoPath = obj.getString("filePath");
				photo.statue = 1;

				photo.primaryId = obj.getString("guid");
				photo.RecordID = obj.getString("recordId");
				if (photo.RecordID.equals(reportEntity.guid)) { // 判断子项以及本身的照片
					reportEntity.pohtoList.add(photo);
				} else {
					itemMedias.add(photo);
				}
			}
			JSONArray mFieldListSon = new JSONArray();
			if (jsonObject.has("mFieldListSon")) {
				mFieldListSon = jsonObject.getJSONArray("mFieldListSon");
			}
			for (int i = 0; i < mFieldListSon.length(); i++) {
				Map<String, String> mapData = new HashMap<String, String>();
				String itemGuid = "";
				JSONArray viList = mFieldListSon.getJSONArray(i);
				for (int j = 0; j < viList.length(); j++) {
					JSONObject objTemp = viList.getJSONObject(j);
					if (objTemp.getString("FieldName").equals("guid")) {
						itemGuid = objTemp.getString("FieldValue");
					}
					mapData.put(objTemp.getString("FieldName"),
							objTemp.getString("FieldValue"));
				}
				itemDataMap.add(mapData);

				List<Media> mMedias = new ArrayList<Media>();
				for (Media media : itemMedias) {
					if (media.RecordID.equals(itemGuid)) {
						mMedias.add(media);
					}
				}
				itemPhotoList.add(mMedias);
			}
		} catch (Exception e) {
			// Wrapped so that loaddDetail reports "0". Data added before the failure stays in
			// reportEntity and the item lists.
			throw new RuntimeException(e);
		}
	}

}
