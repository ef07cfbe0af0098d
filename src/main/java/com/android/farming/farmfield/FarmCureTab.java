/*
 * Builds the prevention and cure analysis view for one farm. init chooses a path: when the intent
 * carries both plant and disName, the analysis is built from the disease map passed in the intent,
 * with no network call. Otherwise the farm area and region are checked through FarmAnalyseUtil,
 * and a no-data message is shown on failure. If the checks pass, loadData runs. loadData builds
 * the farm polygon, calls getCenterPoint to get the centre and search radius, posts them to
 * getMonitorDiseasesInfo and renders the returned Data array with FarmAnalysisView. Each exit path
 * hides llLoading.
 */
package com.android.farming.farmfield;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.config.SysConfig;
import com.android.farming.entity.Farming;
import com.android.farming.farmfield.fieldanalysis.FarmAnalyseUtil;
import com.android.farming.farmfield.fieldanalysis.entity.AnalyseDisInfo;
import com.android.farming.farmfield.fieldanalysis.entity.AnalyseEntity;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.MapUtil;
import com.android.farming.util.SharedPreUtil;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.GeodeticCurveType;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FarmCureTab {
    /**
     * Holds the farm given to the constructor as its single entry.
     */
    List<Farming> farmingList = new ArrayList<>();
    FarmingDetailActivity activity;
    Farming farming;
    Polygon farmingPolygon;
    MapView mapView;
    View view;
    /**
     * Set as a side effect of getCenterPoint and stays zero until that method has run.
     */
    double maxDistance;//距离田块外接矩形中心点的最大距离（一定范围内）
    ProgressBar progressBar;
    TextView tv_nodata;
    LinearLayout llLoading;

    public FarmCureTab(FarmingDetailActivity activity, Farming farming, MapView mapView, View view) {
        this.activity = activity;
        this.farming = farming;
        this.mapView = mapView;
        this.view = view;
        progressBar = activity.findViewById(R.id.loading_progress1);
        llLoading = activity.findViewById(R.id.ll_loading);
        tv_nodata = activity.findViewById(R.id.tv_nodata);
        farmingList.add(farming);
        init();
    }

    private void init() {
        // Both extras must be present to take the precomputed path; if either is missing, the farm
        // is analysed from server data instead.
        String plant = activity.getIntent().getStringExtra("plant");
        String disName = activity.getIntent().getStringExtra("disName");
        if (plant != null && disName != null) {
            activity.initTileView(activity.getResources().getString(R.string.cure_title));
            AnalyseEntity analyseEntity = new AnalyseEntity();
            analyseEntity.farming = farming;
            Gson gson = new Gson();
            Type type = new TypeToken<HashMap<String, AnalyseDisInfo>>() {
            }.getType();
            // The JSON is parsed into a map keyed by string; if the disInfoMap extra is absent,
            // Gson gets null and the map is null.
            analyseEntity.disInfoMap = gson.fromJson(activity.getIntent().getStringExtra("disInfoMap"), type);
            FarmAnalysisView farmAnalysisView = new FarmAnalysisView(activity, analyseEntity, progressBar);
            farmAnalysisView.setDataFarmAnalysisView(plant, disName);
            farmAnalysisView.init();
            // No request is made on this path, so the loading panel is hidden at once.
            llLoading.setVisibility(View.GONE);
            return;
        }
        // The area check runs before the region check, so a farm failing both shows only the area
        // message.
        if (FarmAnalyseUtil.farmAreaError(farming)) {//田块范围不合法
            tv_nodata.setVisibility(View.VISIBLE);
            tv_nodata.setText(activity.getResources().getString(R.string.false_farm_area));
            llLoading.setVisibility(View.GONE);
            return;
        }
        if (FarmAnalyseUtil.farmNotInArea(farming.geometry)) {//田块不在区域内
            tv_nodata.setVisibility(View.VISIBLE);
            tv_nodata.setText(activity.getResources().getString(R.string.farm_notin_area));
            llLoading.setVisibility(View.GONE);

        } else
            loadData();
    }

    private void loadData() {
        String basicURl = "/PestTrendManagement/";
        farmingPolygon = MapUtil.getPolygonByList(farming.pointCoordinatesList);
        // When no polygon can be built from the point list, the loading panel is hidden and no
        // message is shown.
        if (farmingPolygon == null) {
            llLoading.setVisibility(View.GONE);
            return;
        }
        llLoading.setVisibility(View.VISIBLE);

        // Must run before the distance parameter is added, because it computes maxDistance.
        Point centerPoint = getCenterPoint();
        RequestParams params = new RequestParams();
        params.put("x", Double.valueOf(centerPoint.getX()));
        params.put("y", Double.valueOf(centerPoint.getY()));
        params.put("distance", Double.valueOf(maxDistance));
        params.put("cropType", farming.plantCrop);
        params.put("cityCode", SharedPreUtil.read("cityCodeNet"));
        AsyncHttpClientUtil.postCb(basicURl + "getMonitorDiseasesInfo", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // The response may arrive after the screen has closed, so no views are touched for
                // a finishing activity.
                if (activity == null || activity.isFinishing())
                    return;
                try {
                    JSONArray jsonArray = response.getJSONArray("Data");
                    //处理测报灾数据
                    AnalyseEntity analyseEntity = new AnalyseEntity();
                    analyseEntity.farming = farming;
                    // A geometry or analysis exception is caught below, and the loading panel is
                    // still hidden afterwards.
                    analyseEntity.geometry = Geometry.fromJson(farming.geometry);
                    FarmAnalyseUtil.analyseFarm(analyseEntity, jsonArray);
                    new FarmAnalysisView(activity, analyseEntity, progressBar).init();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Checked again because the analysis and view building run between the first check
                // and this one.
                if (activity == null || activity.isFinishing())
                    return;
                llLoading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (activity == null || activity.isFinishing())
                    return;
                llLoading.setVisibility(View.GONE);
                activity.makeToast(activity.getResources().getString(R.string.service_fail));

            }
        });
    }

    /**
     * Treats the extent coordinates as WGS84 so the geodesic distance comes out in metres. For
     * example, with a 150 m centre-to-corner distance and a 30 m crop buffer, maxDistance = 150 +
     * 20 + 30 = 200 m.
     */
    private Point getCenterPoint() {//矩形中心到矩形右上顶点的半径
        Envelope envelope = farmingPolygon.getExtent();
        double xmax = envelope.getXMax();
        double ymax = envelope.getYMax();
        double xmin = envelope.getXMin();
        double ymin = envelope.getYMin();
        // The extent is rebuilt with an explicit WGS84 reference, and the points below are placed
        // in WGS84 as well.
        Envelope calulateEnvelope = new Envelope(xmin, ymin, xmax, ymax, SpatialReferences.getWgs84());//矩形
        Point centerPoint = calulateEnvelope.getCenter();
        Point rightTop = new Point(xmax, ymax);//右上顶点
        PointCollection pointCollection = new PointCollection(SpatialReferences.getWgs84());
        pointCollection.add(centerPoint);
        pointCollection.add(rightTop);
        Polyline polyline = new Polyline(pointCollection);
        // The radius is half the box diagonal, plus a fixed 20 m, plus the crop-specific buffer
        // from SysConfig.
        maxDistance = GeometryEngine.lengthGeodetic(polyline, new LinearUnit(LinearUnitId.METERS), GeodeticCurveType.GEODESIC) + 20 + SysConfig.getBufferDistanceForFarm(farming.plantCrop);//加上边界缓冲区距离
        return centerPoint;
    }
}
