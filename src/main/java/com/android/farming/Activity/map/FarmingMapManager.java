/*
 * Draws the user's farm fields on the layers of a FarmingMapActivity and handles the full-view and
 * go-to-location buttons and map taps. loadFarming posts the user id and parses the Data array
 * into farmingList. addFarmingPolygon then draws each field as a translucent polygon tagged with
 * its guid, plus a marker and a crop label at the centre of its extent, and combines the extents
 * for fullMap to zoom to. deleteFarming and updateFarming keep farmingList and the polygon layer
 * in step by finding graphics through their guid. onSingleTap hit-tests the list against the
 * tapped point, and only while the activity is not drawing.
 */
package com.android.farming.Activity.map;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.Activity.map.arcgisruntime.ArcgisMapHandle;
import com.android.farming.Activity.map.arcgisruntime.ArcgisSymbol;
import com.android.farming.R;
import com.android.farming.entity.Farming;
import com.android.farming.Activity.FarmingMapActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.MapUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;
import com.esri.arcgisruntime.symbology.SimpleFillSymbol;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 农田地图
 */
public class FarmingMapManager {
    private MapView mMapView;
    private FarmingMapActivity activity;
    PictureMarkerSymbol farmMarker;
    /**
     * When set, fullMap fits this polygon instead of the extent of all fields.
     */
    private Polygon farmPolyGon;
    /**
     * Combined extent of the drawn field polygons; it stays null until at least one polygon has
     * been drawn.
     */
    private Envelope fullPolygon;
    private int makerId = -1;
    private List<Farming> farmingList = new ArrayList<>();

    /**
     * Outline width passed to every field fill symbol.
     */
    float width = 0.5f;

    final View.OnClickListener onClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            switch (view.getId()) {
                default:
                    break;
                case R.id.rl_full_map:
                    fullMap();
                    break;
                case R.id.rl_get_location:
                    // The location button does nothing while the activity has no location.
                    if (!activity.hasLocation()) {
                        return;
                    }
                    activity.baseMapManger.toCurrentLocation();
                    break;
            }
        }
    };

    public FarmingMapManager(FarmingMapActivity activity, MapView mMapView) {
        this.activity = activity;
        this.mMapView = mMapView;
        initView();
    }

    private void initView() {
        activity.findViewById(R.id.rl_full_map).setOnClickListener(onClickListener);
        activity.findViewById(R.id.rl_get_location).setOnClickListener(onClickListener);
        // Uses the synchronous overload, which returns the symbol directly, so farmMarker is ready
        // before any field is drawn.
        farmMarker = ArcgisSymbol.createPictureMarker(activity, R.mipmap.point_farm, 1.3f);
    }

    public void setFarmPolyGon(Polygon farmPolyGon) {
        this.farmPolyGon = farmPolyGon;
    }

    public void setFullMap() {
        // Centres on the device only when makerId is -1, a location fix exists and no fields are
        // loaded; every other case zooms through fullMap.
        if (makerId == -1 && LocationHelper.location != null && farmingList.size() == 0) {
            activity.baseMapManger.toCurrentLocation();
        } else {
            fullMap();
        }
    }

    public void initMap() {
        // Each centre change calls activity.updateNextPoint. Every call to initMap registers
        // another listener, so calling it twice doubles the callbacks.
        activity.baseMapManger.setMapOnPanListener(new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                activity.updateNextPoint();
            }
        });
    }

    /**
     * 加载农田列表
     */
    public void loadFarming() {
        RequestParams params = new RequestParams();
        params.put("userId", SharedPreUtil.read("UserId"));
        AsyncHttpClientUtil.post("/a/FarmField/listData", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
                super.onSuccess(i, headers, jsonObject);
                // The response can arrive after the activity has closed, in which case nothing is
                // touched.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // The list is cleared before parsing; if a JSONException occurs midway, the
                // entries parsed before it stay in the list and are still drawn.
                farmingList.clear();
                try {
                    Gson gson = new Gson();
                    String data = jsonObject.getString("Data");
                    JSONArray array = new JSONArray(data);
                    for (int i1 = 0; i1 < array.length(); i1++) {
                        JSONObject obj1 = array.getJSONObject(i1);
                        Farming farming = gson.fromJson(obj1.toString(), Farming.class);
                        // Each entry keeps its raw JSON in dataValue and gets geometry JSON built
                        // from its coordinate list, which onSingleTap and updateFarming read
                        // later.
                        farming.dataValue = obj1.toString();
                        // Entries with an empty coordinate list are dropped.
                        if (farming.pointCoordinatesList == null || farming.pointCoordinatesList.size() != 0) {
                            farming.geometry = MapUtil.getFormatted(farming.pointCoordinatesList);
                            farmingList.add(farming);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Drawing happens only when at least one field was kept.
                if (farmingList.size() > 0) {
                    addFarmingPolygon();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, Throwable throwable, JSONObject jsonObject) {
                super.onFailure(i, headers, throwable, jsonObject);
            }
        });
    }

    private void addFarmingPolygon() {
        activity.farmingLayer.getGraphics().clear();
        try {
            if (farmingList.size() == 0) {
                return;
            }
            List<Geometry> geometries = new ArrayList<>();
            PointCollection pointCollection = new PointCollection(SpatialReferences.getWgs84());

            for (Farming farming : farmingList) {
                // The field currently open in the activity, matched by guid, is neither drawn nor
                // counted in the combined extent.
                if (activity.farming != null && farming.guid.equals(activity.farming.guid)) {
                    continue;
                }
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                Polygon polygon = MapUtil.getPolygonByList(farming.pointCoordinatesList);
                if (StrUtil.isNull(farming.fieldColor)) {
                    // The default colour is also written back into the Farming object, so
                    // updateFarming later reuses it.
                    farming.fieldColor = "#C168FA";
                }
                // Replacing "#" with "#70" turns "#RRGGBB" into "#70RRGGBB", which
                // Color.parseColor reads as ARGB with alpha 0x70, giving a partly transparent
                // fill; fieldColor is therefore expected in six-digit form.
                SimpleFillSymbol simpleFillSymbol = ArcgisSymbol.createSimpleFillSymbol(Color.parseColor(farming.fieldColor.replace("#", "#70")), Color.GRAY, width);
                Graphic graphic = new Graphic(polygon, simpleFillSymbol);
                // The guid attribute is how getFarmingGraphicIndex finds this graphic later.
                graphic.getAttributes().put("guid", farming.guid);

                activity.farmingLayer.getGraphics().add(graphic);

                Envelope envelope = polygon.getExtent();
                Point point = envelope.getCenter();

                Graphic graphic2 = new Graphic(point, farmMarker);
                activity.farmingPointLayer.getGraphics().add(graphic2);

                geometries.add(polygon);

                // Label symbols are cached by crop name. The first field with a given crop renders
                // a bitmap and creates its symbol asynchronously; other fields with the same crop
                // that are drawn before that callback returns render their own.
                if (textSymbols.containsKey(farming.plantCrop)) {
                    PictureMarkerSymbol textSymbol = textSymbols.get(farming.plantCrop);
                    Graphic graphic1 = new Graphic(envelope.getCenter(), textSymbol);
                    activity.farmingTextLayer.getGraphics().add(graphic1);
                } else {

                    int color = activity.getResources().getColor(R.color.white);
                    Bitmap bitmap = MapUtil.getGraphicDrawable(activity, farming.plantCrop, color);
                    // The callback captures this iteration's farming and envelope, so the label
                    // lands on the right field even though it is added later.
                    ArcgisSymbol.createPictureMarker(new BitmapDrawable(null, bitmap), 0f, new ResultBack() {
                        @Override
                        public void onResultBack(Object obj) {
                            if (obj != null) {
                                PictureMarkerSymbol textSymbol = (PictureMarkerSymbol) obj;
                                textSymbols.put(farming.plantCrop, textSymbol);

                                Graphic graphic1 = new Graphic(envelope.getCenter(), textSymbol);
                                activity.farmingTextLayer.getGraphics().add(graphic1);
                            }
                        }
                    });
                }
            }
            // The extent covers only the fields drawn in this pass.
            if (geometries.size() > 0) {
                fullPolygon = GeometryEngine.combineExtents(geometries);
            }

            // Zooms to the fields unless the activity supplied a scale and centre; any of these
            // values being 0 counts as not supplied.
            if (activity.intentScal == 0 || activity.intentX == 0 || activity.intentY == 0) {
                fullMap();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示所有地块
     */
    public void fullMap() {
        // Tries the single field polygon first, then the all-fields extent (both with padding 50),
        // then falls back to the default envelope.
        if (farmPolyGon != null) {
            mMapView.setViewpointGeometryAsync(farmPolyGon, 50);
        } else if (fullPolygon != null) {
            mMapView.setViewpointGeometryAsync(fullPolygon, 50);
        } else {
            mMapView.setViewpointGeometryAsync(MapUtil.getMapShowEnvelope());
        }
    }

    public void deleteFarming(Farming farming) {
        // Matches by guid, removes only the first matching entry and its polygon graphic, and
        // stops.
        for (int i = 0; i < farmingList.size(); i++) {
            if (farmingList.get(i).guid.equals(farming.guid)) {
                farmingList.remove(i);
                // The graphic is found by the field guid stored in its attributes, so fields
                // skipped while drawing do not shift the layer index.
                int index = getFarmingGraphicIndex(farming.guid);
                if (index >= 0) {
                    activity.farmingLayer.getGraphics().remove(index);
                }
                break;
            }
        }
    }

    /**
     * Replaces the list entry and its polygon graphic in place, keeping the graphic's position in
     * the layer; farming.geometry must hold polygon JSON for the cast below.
     */
    public void updateFarming(Farming farming) {
        for (int i = 0; i < farmingList.size(); i++) {
            if (farmingList.get(i).guid.equals(farming.guid)) {
                farmingList.set(i, farming);
                int index = getFarmingGraphicIndex(farming.guid);
                if (index >= 0) {
                    Polygon polygon = (Polygon) Geometry.fromJson(farming.geometry);
                    SimpleFillSymbol simpleFillSymbol = ArcgisSymbol.createSimpleFillSymbol(Color.parseColor(farming.fieldColor.replace("#", "#70")), Color.GRAY, width);
                    Graphic graphic = new Graphic(polygon, simpleFillSymbol);
                    graphic.getAttributes().put("guid", farming.guid);
                    activity.farmingLayer.getGraphics().set(index, graphic);
                }
                break;
            }
        }
    }

    /**
     * Linear scan that returns the index of the first graphic whose guid attribute equals the
     * given guid, or -1 if none matches.
     */
    private int getFarmingGraphicIndex(Object guid) {
        List<Graphic> graphics = activity.farmingLayer.getGraphics();
        for (int j = 0; j < graphics.size(); j++) {
            if (guid.equals(graphics.get(j).getAttributes().get("guid"))) {
                return j;
            }
        }
        return -1;
    }

    /**
     * Crop label symbols keyed by plantCrop; the cache is shared across redraws, so each crop's
     * bitmap is normally built once.
     */
    Map<String, PictureMarkerSymbol> textSymbols = new HashMap<>();

    /**
     * 点击地图事件
     */
    public void onSingleTap(MotionEvent e) {
        if (!ArcgisMapHandle.mapIsLoaded(mMapView)) {
            return;
        }
        // Touch coordinates are rounded to whole pixels because screenToLocation takes an integer
        // screen point.
        android.graphics.Point screenPoint = new android.graphics.Point(Math.round(e.getX()), Math.round(e.getY()));
        Point mapPoint = mMapView.screenToLocation(screenPoint);

        // 0: 当前未在绘制
        if (activity instanceof FarmingMapActivity && activity.drawing == 0) {
            for (Farming farming : farmingList) {
                // Geometry is re-parsed from JSON on every tap, and fields whose geometry does not
                // parse are skipped.
                Polygon polygon = MapUtil.jsonToGeometry(farming.geometry);
                if (polygon == null) {
                    continue;
                }
                if (GeometryEngine.contains(polygon, mapPoint)) {
                    activity.showFarmingDetail(farming, polygon);
                    return;
                }
            }
        }
    }
}
