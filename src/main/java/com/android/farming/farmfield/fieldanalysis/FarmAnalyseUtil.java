/*
 * Loads the user's farm fields from the server, checks each one, and groups fields whose extent
 * centres lie within 10 km into shared extents. It then asks for monitoring records for every
 * group in one batch request and matches the records to each field by containment or by a distance
 * buffer, building per-disease summaries. Control runs from loadFarming through combinFarmExtent
 * for each field, then loadData, then a background thread that calls getCombineResult and
 * analyseFarm for each field. It ends in handlerFarmPoint, whose message codes 1001, 1002 and 1003
 * drive the activity's loading view and dialogs. farmingList, combineExtents and the flags are
 * filled by loadFarming and read by the later steps.
 */
package com.android.farming.farmfield.fieldanalysis;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.android.farming.Activity.MapActivity;
import com.android.farming.R;
import com.android.farming.config.SysConfig;
import com.android.farming.entity.Farming;
import com.android.farming.farmfield.fieldanalysis.entity.AnalyseDisInfo;
import com.android.farming.farmfield.fieldanalysis.entity.AnalyseEntity;
import com.android.farming.farmfield.fieldanalysis.entity.CombineExtent;
import com.android.farming.farmfield.fieldanalysis.entity.InternetDevice;
import com.android.farming.farmfield.fieldanalysis.entity.MonitorNet;
import com.android.farming.farmfield.fieldanalysis.entity.WeatherStation;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.MapUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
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
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each instance is tied to one MapActivity and MapView, and its handler runs on the Looper of the
 * thread that constructs it.
 */
public class FarmAnalyseUtil {

    /**
     * Set to true once any analysed field ends up with at least one disease entry, and read by
     * message 1001 to pick which result to show.
     */
    public boolean isHappen;
    MapActivity activity;
    MapView mapView;
    public FarmAnalyseUtil(MapActivity act, MapView mapView) {
        activity = act;
        this.mapView = mapView;
    }

    /**
     * Holds every parsed field with coordinates, including fields that later fail the area or
     * region checks.
     */
    public List<Farming> farmingList = new ArrayList<>();
    /**
     * Groups of nearby fields; each group's id is the string sent in the batch request and matched
     * against the response in getCombineResult.
     */
    List<CombineExtent> combineExtents = new ArrayList<>();
    /**
     * Filled from the analysis thread, with one entry per field, in the same order as farmingList.
     */
    public List<AnalyseEntity> farmingNalyseList = new ArrayList<>();

    public List<WeatherStation> weatherStationList = new ArrayList<>();
    public List<InternetDevice> internetDiveceList = new ArrayList<>();

    /**
     * Built only when drawing the fields added at least one point to the shared collection;
     * otherwise it keeps its previous value.
     */
    public Polygon netPointExtent;
    /**
     * Envelope that covers all grouped fields, set just before loadData runs.
     */
    public Envelope farmExtent;

    /**
     * Each flag makes loadFarming stop with message 1003 instead of running the analysis; when
     * both are set, the area error is reported first.
     */
    boolean farmAreaError = false;
    boolean farmNotInArea =false;
    /**
     * Lets the result dialog for message 1001 appear only once; a failed analysis also clears it.
     */
    boolean firstLoadFarm = true;

    /**
     * Region polygon loaded once on first use and then shared by all instances.
     */
    static Polygon hljPolygon;

    /**
     * 初始化加载地块信息
     */
    public void loadFarming() {
        // Shown here and hidden again by the handler messages or the failure callbacks.
        activity.mapPointFragment.llLoading.setVisibility(View.VISIBLE);
        RequestParams requestParams = new RequestParams();
        String userID = SharedPreUtil.read("UserId");
        requestParams.put("userId",userID);
        AsyncHttpClientUtil.post("/a/FarmField/listData", requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    JSONArray array = response.getJSONArray("Data");
                    Gson gson = new Gson();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        Farming farming = gson.fromJson(jsonObject.toString(), Farming.class);
                        farming.dataValue = jsonObject.toString();
                        // Only a non-null, empty coordinate list skips the record; a null list
                        // still goes on to MapUtil.getFormatted.
                        if (farming.pointCoordinatesList != null && farming.pointCoordinatesList.size() == 0)
                            continue;
                        farming.geometry = MapUtil.getFormatted(farming.pointCoordinatesList);
                        // The field is added before it is checked, so fields that fail the checks
                        // remain in the list.
                        farmingList.add(farming);
                        // A field with an area error is not tested against the region, and only
                        // fields that pass both checks are grouped.
                        if (farmAreaError(farming)) {
                            farmAreaError = true;
                        }else {
                            if (farmNotInArea(farming.geometry)) farmNotInArea = true;
                            else combinFarmExtent(farming);
                        }
                    }
                } catch (Exception e) {
                    // An exception ends the loop early; the fields parsed up to that point are
                    // still used below.
                    e.printStackTrace();
                }

                if (activity == null || activity.isFinishing()) return;

                // One bad field is enough to stop the analysis for every field.
                if (farmAreaError || farmNotInArea) {
                    handlerFarmPoint.sendEmptyMessage(1003);
                    return;
                }

                // Taken when the server returned no field with coordinates.
                if (farmingList.size() <= 0 || combineExtents.size() <= 0) {
                    handlerFarmPoint.sendEmptyMessage(1002);
                } else {
                    List<Geometry> polygons = new ArrayList<>();
                    for (CombineExtent combineExtent : combineExtents) {
                        polygons.add(combineExtent.geometry);
                    }
                    farmExtent = GeometryEngine.combineExtents(polygons);

                    loadData();
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
                super.onFailure(statusCode, headers, throwable, response);
                if (activity == null || activity.isFinishing()) return;
                activity.mapPointFragment.llLoading.setVisibility(View.GONE);
                activity.makeToast("田块加载失败");
            }
        });
    }

    /**
     * 将10km内的田块合并
     *
     * @param farming 待合并的田块
     */
    private void combinFarmExtent(Farming farming) {
        // Assumes the formatted field geometry parses to a Polygon.
        Polygon geometry = (Polygon) Geometry.fromJson(farming.geometry);
        if (combineExtents.size() == 0) {
            combineExtents.add(new CombineExtent(geometry, String.valueOf(combineExtents.size() + 1), farming.guid));
            return;
        }

        boolean isCombin = false;
        // The first group within range takes the field. Groups grow as fields join, so their
        // centres move and the result depends on field order. For example, fields A, B and C with
        // A to B 8 km and B to C 9 km may all share group 1, while the order A, C, B could give C
        // its own group.
        for (int i = 0; i < combineExtents.size(); i++) {
            CombineExtent c = combineExtents.get(i);
            PointCollection pointCollection = new PointCollection(SpatialReferences.getWgs84());
            pointCollection.add(geometry.getExtent().getCenter());
            pointCollection.add(c.geometry.getExtent().getCenter());
            Polyline polyline = new Polyline(pointCollection);

            // Despite its name, this is the geodesic length in metres between the two extent
            // centres.
            double area = GeometryEngine.lengthGeodetic(polyline, new LinearUnit(LinearUnitId.METERS), GeodeticCurveType.GEODESIC);
            if (area < 10000) {
                // The group keeps only an envelope, not the union of the field shapes.
                combineExtents.get(i).geometry = GeometryEngine.combineExtents(c.geometry, geometry);
                combineExtents.get(i).farmingIds.put(farming.guid, farming.fieldName);
                isCombin = true;
                break;
            }
        }
        // New ids count up from the list size: "1", "2", "3", and so on.
        if (!isCombin)
            combineExtents.add(new CombineExtent(geometry, String.valueOf(combineExtents.size() + 1), farming.guid));
    }

    /**
     * 加载环境信息
     */
    private void loadData() {
        JSONArray array = new JSONArray();

        RequestParams requestParams = new RequestParams();
        try {
            for (int i = 0; i < combineExtents.size(); i++) {
                CombineExtent combineExtent = combineExtents.get(i);
                Envelope envelope = combineExtent.geometry.getExtent();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("x", envelope.getCenter().getX());
                jsonObject.put("y", envelope.getCenter().getY());
                // The city code stored under cityCodeNet takes precedence, and the one under
                // cityCode is used when it is missing.
                String cityCode = SharedPreUtil.read("cityCodeNet");
                if (StrUtil.isNull(cityCode))
                    cityCode = SharedPreUtil.read("cityCode");
                jsonObject.put("cityCode", cityCode);
                jsonObject.put("id", combineExtent.id);

                PointCollection pointCollection = new PointCollection(SpatialReferences.getWgs84());
                pointCollection.add(envelope.getCenter());
                pointCollection.add(new Point(envelope.getXMax(), envelope.getYMax()));
                Polyline polyline = new Polyline(pointCollection);

                // The query radius is half the envelope diagonal plus the configured disease
                // distance, so it reaches past every corner of the group. For example, a 1500
                // half-diagonal plus a configured 5000 gives 6500.
                double distance = GeometryEngine.lengthGeodetic(polyline, new LinearUnit(LinearUnitId.METERS), GeodeticCurveType.GEODESIC);
                distance = distance + SysConfig.getDiseasesDistance();
                jsonObject.put("distance", distance);

                array.put(jsonObject);
            }
            } catch (Exception ex) {
            // Any JSON error here aborts the whole call instead of skipping the group.
            throw new RuntimeException(ex);
        }

        requestParams.put("json", array.toString());

        getEquipmentList(array.toString());
        AsyncHttpClientUtil.postCb("/PestTrendManagement/getMonitorDiseasesInfoByBatch", requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // The per-field geometry work runs off the callback thread; results reach the UI
                // thread only through handlerFarmPoint.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONArray array = response.getJSONArray("Data");
                            // Shared by every drawFarming call so that the points for all fields
                            // collect in one place.
                            PointCollection pointCollection = new PointCollection(SpatialReferences.getWgs84());
                            for (Farming farming : farmingList) {
                                AnalyseEntity analyseEntity = new AnalyseEntity();
                                analyseEntity.farming = farming;
                                analyseEntity.geometry = Geometry.fromJson(farming.geometry);
                                // Fields that have no matching group result receive an empty
                                // array, which gives them no disease entries.
                                JSONArray netJSONArray = getCombineResult(farming, array);
                                analyseFarm(analyseEntity, netJSONArray);
                                if (analyseEntity.disInfoMap.size() > 0) isHappen = true;

                                farmingNalyseList.add(analyseEntity);
                                activity.mapPointFragment.drawFarming(analyseEntity, pointCollection);
                            }

                            if (pointCollection.size() > 0) netPointExtent = new Polygon(pointCollection);
                            activity.mapPointFragment.fullMap();
                            handlerFarmPoint.sendEmptyMessage(1001);
                        } catch (Exception ex) {
                            // Sent even after an error, so the loading view is still hidden.
                            handlerFarmPoint.sendEmptyMessage(1001);
                            ex.printStackTrace();
                        }
                    }
                }).start();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
                super.onFailure(statusCode, headers, throwable, response);
                if (activity == null || activity.isFinishing()) return;
                activity.makeToast("分析失败");
                // Clearing the flag keeps a later 1001 message from showing the result dialog.
                firstLoadFarm = false;
                activity.mapPointFragment.llLoading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Finds the group holding this field's guid, then the response item with the same id, and
     * parses the JSON array stored as a string under result. It returns an empty array when
     * nothing matches or parsing fails.
     */
    private JSONArray getCombineResult(Farming farming, JSONArray array) {
        JSONArray netJSONArray = new JSONArray();
        try {
            for (CombineExtent combineExtent : combineExtents) {
                if (combineExtent.farmingIds.containsKey(farming.guid)) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        String id = jsonObject.getString("id");
                        if (id.equals(combineExtent.id)) {
                            // The result value is itself JSON text, so it is parsed a second time.
                            String result = array.getJSONObject(i).getString("result");
                            return new JSONArray(result);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return netJSONArray;
    }


    public void getEquipmentList(String array) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("json", array);
    }

    /**
     * Runs in two passes. Records inside the field are added up per disease name. Records outside
     * the field are tested against a buffer, and only the nearest one is kept for each disease not
     * already found inside. The entity's disInfoType ends as the highest type seen.
     */
    public static void analyseFarm(AnalyseEntity analyseEntity, JSONArray netJSONArray) {
        try {
            List<MonitorNet> distanceNetList = new ArrayList<>();
            Gson gson = new Gson();
            for (int i = 0; i < netJSONArray.length(); i++) {
                JSONObject jsonObject = netJSONArray.getJSONObject(i);
                MonitorNet monitorNet = gson.fromJson(jsonObject.toString(), MonitorNet.class);
                // Keeps only records whose plant matches the field's crop or equals 杂食性.
                if (!(analyseEntity.farming.plantCrop.equals(monitorNet.plant) || monitorNet.plant.equals("杂食性"))) continue;
                Point point = new Point(monitorNet.x, monitorNet.y, SpatialReferences.getWgs84());
                boolean contains = GeometryEngine.contains(analyseEntity.geometry, point);
                if (contains) {
                    AnalyseDisInfo analyseDisInfo = new AnalyseDisInfo();
                    analyseDisInfo.monitorNet = monitorNet;
                    // For a disease already recorded, the earlier entry is reused, so its
                    // monitorNet stays the first record found.
                    if (analyseEntity.disInfoMap.containsKey(monitorNet.disName)) {
                        analyseDisInfo = analyseEntity.disInfoMap.get(monitorNet.disName);
                        analyseEntity.disInfoMap.remove(monitorNet.disName);
                    }
                    // Type 3 values add to targetArea and type 2 values to lightArea. Any
                    // targetArea above 0 wins, so records of 2 with 4 and 3 with 1 give type 3.
                    if (monitorNet.disInfoType == 3)
                        analyseDisInfo.targetArea += monitorNet.happenValue;
                    if (monitorNet.disInfoType == 2)
                        analyseDisInfo.lightArea += monitorNet.happenValue;
                    if (analyseDisInfo.lightArea > 0) analyseDisInfo.disInfoType = 2;
                    if (analyseDisInfo.targetArea > 0) analyseDisInfo.disInfoType = 3;

                    analyseEntity.disInfoMap.put(monitorNet.disName, analyseDisInfo);
                    analyseEntity.monitorNetList.add(monitorNet);
                    analyseEntity.disInfoType = analyseEntity.disInfoType < monitorNet.disInfoType ? monitorNet.disInfoType : analyseEntity.disInfoType;
                    continue;
                }
                // Records outside the field are held for the buffer pass below.
                distanceNetList.add(monitorNet);

            }
            Map<String, AnalyseDisInfo> analyseDisInfoMap = new HashMap<>();
            for (MonitorNet monitorNet : distanceNetList) {
                // A disease found inside the field is never replaced by a nearby record.
                if (analyseEntity.disInfoMap.containsKey(monitorNet.disName)) {
                    continue;
                }
                Point point = new Point(monitorNet.x, monitorNet.y, SpatialReferences.getWgs84());
                double distToFarm = isInBuffer((Polygon) analyseEntity.geometry, point, analyseEntity.farming.plantCrop);
                // Zero means the record is too far away or no vertex qualified, and the record is
                // listed with no disease entry.
                if (distToFarm == 0) {
                    analyseEntity.monitorNetList.add(monitorNet);
                    continue;
                }

                // Only a strictly closer existing record wins. For example, with 200 already
                // stored, a record at 300 is skipped and one at 200 or 150 replaces it.
                if (analyseDisInfoMap.containsKey(monitorNet.disName)) {
                    if (analyseDisInfoMap.get(monitorNet.disName).distanceToFarm < distToFarm) {
                        continue;
                    } else {
                        analyseDisInfoMap.remove(monitorNet.disName);
                    }
                }

                AnalyseDisInfo analyseDisInfo = new AnalyseDisInfo();
                if (monitorNet.disInfoType == 3)
                    analyseDisInfo.targetArea = monitorNet.happenValue;
                if (monitorNet.disInfoType == 2)
                    analyseDisInfo.lightArea = monitorNet.happenValue;
                if (analyseDisInfo.lightArea > 0) analyseDisInfo.disInfoType = 2;
                if (analyseDisInfo.targetArea > 0) analyseDisInfo.disInfoType = 3;

                analyseDisInfo.monitorNet = monitorNet;
                analyseDisInfo.distanceToFarm = distToFarm;

                analyseDisInfoMap.put(monitorNet.disName, analyseDisInfo);
                analyseEntity.monitorNetList.add(monitorNet);
                // Records replaced later still stay in monitorNetList and still count toward the
                // entity type.
                analyseEntity.disInfoType = analyseEntity.disInfoType < analyseDisInfo.disInfoType ? analyseDisInfo.disInfoType : analyseEntity.disInfoType;
            }

            // Merged only after the loop, so disease names found in the buffer pass do not affect
            // one another's skip check above.
            for (String diseasesName : analyseDisInfoMap.keySet()) {
                AnalyseDisInfo analyseDisInfo = analyseDisInfoMap.get(diseasesName);
                analyseEntity.disInfoMap.put(diseasesName, analyseDisInfo);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 田监网点是否在分析距离范围内的缓冲区内
     *
     * @param point       田监网点
     * @return 田监网点到田块的最近距离，不在缓冲区内时为0
     */
    private static double isInBuffer(Polygon farmPolygon, Point point, String plantCrop) {
        // The quick radius check uses the field's extent centre, not its outline.
        Point center = farmPolygon.getExtent().getCenter();
        double netDistance = MapUtil.GetDistince(center.getX(), center.getY(), point.getX(), point.getY());

        double radius = SysConfig.getDiseasesDistance();
        // Points outside the disease radius are reported as 0, the same value as "not in buffer".
        if (netDistance > radius) return 0;

        double distanceToFarm = 0;
        double distance = SysConfig.getBufferDistanceForFarm(plantCrop);
        try {
            JSONObject jsonObject = new JSONObject(farmPolygon.toJson());
            // Only the first ring is examined, and each vertex is compared with the point.
            JSONArray array = jsonObject.getJSONArray("rings");
            if (array.length() > 0) {
                JSONArray ringsArray = array.getJSONArray(0);
                for (int i = 0; i < ringsArray.length(); i++) {
                    double x2 = Double.parseDouble(ringsArray.getJSONArray(i).getString(0));
                    double y2 = Double.parseDouble(ringsArray.getJSONArray(i).getString(1));
                    double d = MapUtil.GetDistince(x2, y2, point.getX(), point.getY());
                    //从第二个点起，同时比较到上一条边中点的距离
                    if (i > 0){
                        Point centerPoint = MapUtil.getCenterPoint(Double.parseDouble(ringsArray.getJSONArray(i - 1).getString(0)),
                                Double.parseDouble(ringsArray.getJSONArray(i - 1).getString(1))
                        , x2, y2);
                        double distToFarm = MapUtil.GetDistince(centerPoint.getX(), centerPoint.getY(), point.getX(), point.getY());
                        d = d < distToFarm ? d : distToFarm;
                    }
                    // Distances of exactly 0 are dropped as well, so a record sitting on a vertex
                    // or an edge midpoint returns 0.
                    if (d == 0 || d > distance) continue;

                    // Keeps the smallest qualifying distance. For example, with a buffer of 500
                    // and distances 800, 450 and 300, the result is 300.
                    if (distanceToFarm == 0 || distanceToFarm >= d) distanceToFarm = d;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return distanceToFarm;
    }

    /**
     * 面积大于20000时视为田块面积错误
     */
    public static boolean farmAreaError(Farming farming) {
        // The limit applies to the value after MapUtil.getAreaWithMuFroD converts it, not to the
        // raw area field.
        double farmMJ = MapUtil.getAreaWithMuFroD(farming.area);

        return farmMJ > 20000;
    }

    /**
     * 田块不在黑龙江省范围内
     */
    public static boolean farmNotInArea(String geometry) {
        Polygon polygon = (Polygon) Geometry.fromJson(geometry);

        if (hljPolygon == null) hljPolygon = MapUtil.getHljEnvelope();

        // A field that only touches the region still counts as inside.
        return !GeometryEngine.intersects(polygon, hljPolygon);
    }

    /**
     * Message codes: 1001 means the analysis has finished, 1002 means there are no fields, and
     * 1003 means a field failed a check.
     */
    private Handler handlerFarmPoint = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Messages that arrive after the activity has closed are dropped.
            if (activity == null || activity.isFinishing()) return false;

            switch (msg.what) {
                case 1001:
                    activity.mapPointFragment.llLoading.setVisibility(View.GONE);
                    // The outcome dialog appears once; later completions only hide the loading
                    // view.
                    if (firstLoadFarm) {
                        firstLoadFarm = false;
                        if (isHappen) {
                            activity.mapPointFragment.showMesage();
                        } else {
                            activity.showSureDialog("截止目前最新测报情况，预测您家田块暂未发生病虫害,请持续关注");
                        }
                    }
                    break;
                case 1002:
                    activity.mapPointFragment.llLoading.setVisibility(View.GONE);
                    activity.showSureDialog("您还没有圈地，圈地之后可查看田间病虫害信息");
                    break;
                case 1003:
                    activity.mapPointFragment.llLoading.setVisibility(View.GONE);
                    // Both flags can be set, but only the area message is shown in that case.
                    if (farmAreaError)
                        activity.showSureDialog(activity.getResources().getString(R.string.false_farm_area));
                    else if(farmNotInArea)
                        activity.showSureDialog(activity.getResources().getString(R.string.farm_notin_area));
                    break;
            }
            return false;
        }
    });

}
