/*
 * Finds or creates a locally stored land parcel record near the device's current location, and
 * keeps local parcels in step with the server. getLandId scans stored parcels of one crop type for
 * one close enough to LocationHelper.location; if none is found, initLandInfo inserts a new parcel
 * marked not uploaded. uploadOrGetLandList starts a download of the server's parcels and then an
 * upload of local pending ones. Both requests are asynchronous, so their callbacks may finish in
 * either order. uploadList is filled by uploadLandInfo and read again later in that method's
 * response callback.
 */
package com.android.farming.monitorsc.util.report;

import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.monitor.entity.LandInfo;
import com.android.farming.monitorsc.db.DbDataUtil;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.esri.arcgisruntime.geometry.GeodeticCurveType;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckLandUtil {
	/**
	 * Distance in meters. getLandId adds 10, so a parcel matches when it is under 110 m away. The
	 * same value is sent as "radius" for every uploaded parcel.
	 */
	double radius = 100;
	SimpleDateFormat dfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Refilled on each uploadLandInfo call and read later by its success callback to mark those
	 * parcels uploaded. A second call made before that callback runs replaces the list the
	 * callback will walk.
	 */
	List<LandInfo> uploadList = new ArrayList<LandInfo>();

	/**
	 * Returns the guid of the first stored parcel of this crop type whose point is within radius +
	 * 10 meters of the current location. If none matches, a new parcel is stored at the current
	 * position and its guid is returned. Without a location fix, IsInCircle returns false for
	 * every parcel, so a new parcel is always created.
	 */
	public String getLandId(String plantStyle) {
		FileDataBaseUtil fileUtil = new FileDataBaseUtil();
		List<LandInfo> list = fileUtil.getLandInfoList(plantStyle);
		LandInfo info = null;
		for (LandInfo landInfo : list) {
			// Comparison is strict. A parcel 105 m away matches (105 < 110); one at exactly 110 m
			// does not.
			if (IsInCircle(landInfo.x, landInfo.y, (radius + 10))) {
				info = landInfo;
				break;
			}
		}
		// Closed before initLandInfo, which opens its own FileDataBaseUtil.
		fileUtil.close();
		if (info == null) {
			info = initLandInfo(plantStyle);

		}

		return info.guid;
	}

	/**
	 * Builds a parcel with a new random guid, the current time, status "0" and radius 100, then
	 * inserts it into the local file database. When there is no location fix, x and y keep
	 * whatever LandInfo starts them with.
	 */
	public LandInfo initLandInfo(String plantStyle) {
		LandInfo mLandInfo = new LandInfo();
		mLandInfo.NetId = SharedPreUtil.read("NetID");
		if (null != LocationHelper.location) {
			mLandInfo.x = LocationHelper.location.getLongitude();
			mLandInfo.y = LocationHelper.location.getLatitude();
		}
		mLandInfo.Statue = "0";// 0:表示未上传 1：表示已经上传
		mLandInfo.plantStyle = plantStyle;// 标记地块的种植类型，例如油菜
		mLandInfo.guid = UUID.randomUUID().toString();
		mLandInfo.createTime = dfTime.format(new Date());
		mLandInfo.radius = 100;
		FileDataBaseUtil fileUtil = new FileDataBaseUtil();
		fileUtil.insertLandInfo(mLandInfo);
		fileUtil.close();
		return mLandInfo;
	}

	public void uploadOrGetLandList() {
		getLandInfo();
		uploadLandInfo();
	}

	/**
	 * Asks the server for the parcels under this NetID and stores each one locally with status
	 * "1". An exception on any entry ends the loop, but entries already inserted stay. Request
	 * failures are passed to the superclass only.
	 */
	private void getLandInfo() {
		RequestParams params = new RequestParams();
		params.put("netId", SharedPreUtil.read("NetID"));
		AsyncHttpClientUtil.postCb("/ceBaoFunctionSc/selectMarkPoint", params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
						try {
							JSONArray Data = response.getJSONArray("Data");
							for (int i = 0; i < Data.length(); i++) {
								JSONObject landObject = Data.getJSONObject(i);
								LandInfo info = new LandInfo();
								info.createTime = landObject
										.getString("uploadTime");
								info.NetId = landObject.getString("netId");
								info.x = landObject.getDouble("x");
								info.y = landObject.getDouble("y");
								info.Statue = "1";
								info.plantStyle = landObject.getString("crop");
								info.guid = landObject.getString("guid");
								fileDataBaseUtil.insertLandOnLine(info);
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
						fileDataBaseUtil.close();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
					}
				});
	}

	/**
	 * Walks every local parcel (an empty crop filter is passed) that still has status "0". Those
	 * for which landHasData is false are deleted locally; the rest are sent to the server in one
	 * JSON array. When the reply's Data text contains "true", each sent parcel is marked uploaded.
	 */
	public void uploadLandInfo() {
		uploadList.clear();
		FileDataBaseUtil fileUtil = new FileDataBaseUtil();
		DbDataUtil dbUtil = new DbDataUtil();
		List<LandInfo> list = fileUtil.getLandInfoList("");
		for (LandInfo info : list) {
			if (info.Statue.equals("0")) {
				if (!dbUtil.landHasData(info.guid)) {
					fileUtil.deleteLandInfo(info.guid);
				} else {
					uploadList.add(info);
				}
			}
		}
		fileUtil.close();
		dbUtil.close();

		// No pending parcel with data remains, so no request is made.
		if (uploadList.size() == 0) {
			return;
		}
		JSONArray jsonArray = new JSONArray();
		try {
			for (LandInfo info : uploadList) {
				JSONObject jsonObj = new JSONObject();
				jsonObj.put("crop", info.plantStyle);
				jsonObj.put("netId", info.NetId);
				jsonObj.put("radius", radius);
				jsonObj.put("uploadTime", info.createTime);
				jsonObj.put("x", info.x);
				jsonObj.put("y", info.y);
				jsonArray.put(jsonObj);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		RequestParams params = new RequestParams();
		params.put("strJson", jsonArray.toString());
		AsyncHttpClientUtil.postCb("/ceBaoFunctionSc/uploadMarkPoint", params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						try {
							String res = response.getString("Data");
							// This is a substring check, so any Data string containing "true"
							// counts as success for the whole batch.
							if (res.contains("true")) {
								for (LandInfo info : uploadList) {
									FileDataBaseUtil fileUtil = new FileDataBaseUtil();
									fileUtil.updateLanInfoStatue(info.guid);
									fileUtil.close();
								}
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
					}
				});
	}

	/**
	 * The radius parameter here hides the field. The method returns false when there is no
	 * location fix. Otherwise it is true only when the geodesic distance in meters is strictly
	 * less than radius.
	 */
	public boolean IsInCircle(double x, double y, double radius) {
		boolean Is = false;
		if (null == LocationHelper.location) {
			return Is;
		}
		double dis = GetDistince(x, y, LocationHelper.location.getLongitude(),
				LocationHelper.location.getLatitude());
		if (dis < (radius)) {
			Is = true;
		}
		return Is;
	}

	/**
	 * Builds a two-point WGS84 polyline and returns its geodesic length in meters. x is longitude
	 * and y is latitude, matching how IsInCircle passes the stored parcel and the current
	 * location.
	 */
	public static double GetDistince(double x1, double y1, double x2, double y2) {
		PointCollection pc = new PointCollection(SpatialReferences.getWgs84());
		pc.add(x1, y1);
		pc.add(x2, y2);
		Polyline plline = new Polyline(pc);
		LinearUnit unit = new LinearUnit(LinearUnitId.METERS);
		double distance = GeometryEngine.lengthGeodetic(plline, unit,
				GeodeticCurveType.GEODESIC);
		return distance;
	}

}
