/*
 * Displays imported coordinate sets on an ArcGIS map view and lets the user measure distances and
 * areas by tapping. Once the base map is ready, three measurement overlays are added. The server's
 * point and polygon sets are then fetched into allDataList, and the first few are drawn as
 * GraphicsOverlays tracked in layerList. The user's saved mark points are fetched and merged into
 * the entry keyed by remarkGuid. allDataList holds every entry, dataList the slice the adapter
 * shows, and adapter.hasShow the guids whose layers are visible; each editing method keeps these,
 * layerList and the map overlays in step by matching guid. Excel imports arrive through
 * onActivityResult, SelectExcel and UpdatePointInfoTwo, and are inserted below the mark entry.
 */
package com.android.farming.monitor.map;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.documentfile.provider.DocumentFile;

import com.android.farming.Activity.map.BaseMapManger;
import com.android.farming.Activity.map.arcgisruntime.ArcgisMapHandle;
import com.android.farming.Activity.map.arcgisruntime.ArcgisSymbol;
import com.android.farming.R;
import com.android.farming.base.App;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityReportMapBinding;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.interfaces.SingleMapBack;
import com.android.farming.monitor.adapter.ImportLayerAdapter;
import com.android.farming.monitor.importpoint.AddRemarkStyleUtil;
import com.android.farming.monitor.importpoint.AddRemarkUtil;
import com.android.farming.monitor.importpoint.SelectExcel;
import com.android.farming.monitor.importpoint.ShowAttributeDialog;
import com.android.farming.monitor.importpoint.UpdatePointInfoTwo;
import com.android.farming.monitor.importpoint.entity.ImportEntity;
import com.android.farming.monitor.importpoint.entity.ImportLayer;
import com.android.farming.monitor.importpoint.entity.ImportPoint;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.BitmapHandle;
import com.android.farming.util.FileUtilNew;
import com.android.farming.util.MapUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.GeodeticCurveType;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.symbology.MarkerSymbol;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;
import com.esri.arcgisruntime.symbology.SimpleFillSymbol;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol;
import com.esri.arcgisruntime.symbology.TextSymbol;
import com.esri.arcgisruntime.util.ListenableList;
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
 * Single-tap handling depends on which bar is visible: the action bar means measuring, the
 * exit-mark bar means placing marks, and neither means looking up attributes.
 */
public class ReportMapActivity extends BaseActivity {
    ActivityReportMapBinding binding;
    AddRemarkStyleUtil addRemarkStyleUtil;
    AddRemarkUtil addRemarkUtil;

    ImportLayerAdapter adapter;
    public SelectExcel selectExcel;
    public UpdatePointInfoTwo updatePointInfo;
    Dialog myDialog;
    /**
     * dataList is the leading part of allDataList that the adapter lists, so an entry has the same
     * index in both lists while it is shown; deleteLayer and updateLayer rely on this.
     */
    ArrayList<ImportEntity> dataList = new ArrayList<>();
    ArrayList<ImportEntity> allDataList = new ArrayList<>();
    /**
     * Caps both the collapsed list length in initData and how many entries drawLayer draws at load
     * time.
     */
    int showMaxCount = 3;
    BaseMapManger baseMapManger;
    /**
     * Guid of the entry holding the user's own mark points; that entry is kept at index 0 of
     * allDataList, dataList and layerList.
     */
    public final String remarkGuid = "标记";

    /**
     * One ImportLayer per entry that has been drawn, found by guid; entries beyond the first few
     * get one only when first made visible.
     */
    ArrayList<ImportLayer> layerList = new ArrayList<>();

    private PictureMarkerSymbol pointSymbol;
    private SimpleLineSymbol simpleLineSymbol;

    /**
     * labelLayer holds the measurement line as a single graphic at index 0, pointLayer one marker
     * per tapped point, and pointMeasureLayer the distance or area text labels.
     */
    private GraphicsOverlay labelLayer = new GraphicsOverlay(),
            pointLayer = new GraphicsOverlay(),
            pointMeasureLayer = new GraphicsOverlay();

    /**
     * Measurement vertices in tap order; drawPolyline rebuilds both the line and the polygon field
     * from them, and showArea reads the polygon.
     */
    private List<Point> points = new ArrayList<>();
    private Polygon polygon;
    ShowAttributeDialog showAttributeDialog;
    /**
     * False makes singlePoint label each new segment with its length; true leaves labelling to the
     * complete button, which shows the enclosed area.
     */
    boolean measureArea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReportMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        // Layer list, measurement bar and exit-mark bar all start hidden; later data loads and
        // user actions reveal them.
        initTileView("坐标导入");
        binding.llLayerView.setVisibility(View.GONE);
        binding.llAction.setVisibility(View.GONE);
        binding.llExitRemark.setVisibility(View.GONE);
        adapter = new ImportLayerAdapter(this, dataList);
        binding.recyclerViewLayer.setAdapter(adapter);
        updatePointInfo = new UpdatePointInfoTwo(this);
        addRemarkStyleUtil = new AddRemarkStyleUtil(this);
        addRemarkUtil = new AddRemarkUtil(this);
        showAttributeDialog = new ShowAttributeDialog(this);
        // Markers and line used only for the user's own measurement, separate from the per-entry
        // symbols in symbolMap.
        pointSymbol = ArcgisSymbol.createPictureMarker(this, R.mipmap.icon_point_green, 1.12f);
        simpleLineSymbol = ArcgisSymbol.createSimpleLineSymbol(Color.RED, 1f);
        // The first callback finishes setup by adding the overlays and starting both requests; the
        // second receives every single tap on the map.
        baseMapManger = new BaseMapManger(this, binding.mapview, new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                // The three measurement overlays are added before any imported layers, which
                // addLayer then inserts below them.
                binding.mapview.getGraphicsOverlays().add(labelLayer);
                binding.mapview.getGraphicsOverlays().add(pointLayer);
                binding.mapview.getGraphicsOverlays().add(pointMeasureLayer);
                // loadList and getRemarkPoints run concurrently and their replies can arrive in
                // either order; getRemarkPoints checks hasAddReMark, and drawLayer skips the mark
                // entry, so neither reply duplicates the other's work.
                loadList();

                getRemarkPoints();
            }
        }, new SingleMapBack() {
            @Override
            public void onResultBack(MotionEvent motionEvent) {
                // While measuring, a tap first snaps to a visible imported point inside the tap
                // buffer (mode 2 returns it); if none is hit, the raw tapped map point is used.
                if (binding.llAction.getVisibility() == View.VISIBLE) {
                    Point point = singleMap(motionEvent, 2);
                    if (point == null)
                        point = ArcgisMapHandle.toMapPoint(binding.mapview, motionEvent);
                    singlePoint(point);
                } else {
                    // Mode 1 either opens the mark dialog, when mark mode is on, or shows the
                    // attributes of a hit point or polygon.
                    singleMap(motionEvent, 1);
                }
            }
        });

        selectExcel = new SelectExcel(this, new ResultBack() {
            @Override
            public void onResultBack(Object o) {
                // The callback hands over the points read from the sheet; the entity is named
                // after the picked file and passed to UpdatePointInfoTwo with type 2 for
                // completion.
                ArrayList<ImportPoint> pointList = (ArrayList<ImportPoint>) o;
                ImportEntity entity = new ImportEntity();
                entity.tbPointlocationbyxyList = pointList;
                entity.coordinatesName = selectExcel.fileName;
                updatePointInfo.setData(entity, 2, new ResultBack() {
                    @Override
                    public void onResultBack(Object obj) {
                        ImportEntity data = (ImportEntity) obj;
                        // Inserting at index 1 when a mark entry exists keeps the mark entry
                        // first; otherwise the import becomes the first entry.
                        if (hasAddReMark()) {
                            allDataList.add(1, data);
                            dataList.add(1, data);
                        } else {
                            allDataList.add(0, data);
                            dataList.add(0, data);
                        }
                        // Recording the guid in hasShow before addLayer makes the new layer
                        // visible and lets initEnvelope include it in the zoom.
                        adapter.hasShow.put(data.guid, data.guid);
                        addLayer(data);
                        initEnvelope();
                        initData(2);
                    }
                });
            }
        });
        binding.btnMearure.setOnClickListener(listener);
        binding.rlFullMap.setOnClickListener(listener);
        binding.rlGetLocation.setOnClickListener(listener);
        binding.ivShowMore.setOnClickListener(listener);
        binding.btnImport.setOnClickListener(listener);
        binding.llPrevious.setOnClickListener(listener);
        binding.llClear.setOnClickListener(listener);
        binding.llExit.setOnClickListener(listener);
        binding.llComplete.setOnClickListener(listener);
        binding.rlExplain.setOnClickListener(listener);
        binding.btnRemark.setOnClickListener(listener);
        binding.llExitRemark.setOnClickListener(listener);
    }

    /**
     * Mark mode and measuring both consume map taps, so any measurement in progress is erased and
     * its bar hidden.
     */
    public void startRemark() {
        makeToast("请点击地图添加标记点");
        binding.llExitRemark.setVisibility(View.VISIBLE);
        if (binding.llAction.getVisibility() == View.VISIBLE) {
            clear();
            binding.llAction.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds dataList from allDataList. For example, with 5 entries and showMaxCount 3, the
     * collapsed list shows the first 3 and the expand icon appears; once the icon is selected, all
     * 5 are shown.
     */
    private void initData(int type) {
        dataList.clear();
        // With no entries at all, the layer panel and expand icon are hidden and the adapter is
        // refreshed on the now empty list.
        if (allDataList.size() == 0) {
            adapter.notifyDataSetChanged();
            binding.ivShowMore.setVisibility(View.GONE);
            binding.llLayerView.setVisibility(View.GONE);
            return;
        } else {
            dataList.clear();
            binding.llLayerView.setVisibility(View.VISIBLE);
        }
        if (allDataList.size() <= showMaxCount) {
            binding.ivShowMore.setVisibility(View.GONE);
            dataList.addAll(allDataList);
        } else {
            binding.ivShowMore.setVisibility(View.VISIBLE);
            int max = showMaxCount;
            if (binding.ivShowMore.isSelected()) {
                max = allDataList.size();
            }
            for (int i = 0; i < max; i++) {
                dataList.add(allDataList.get(i));
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void getRemarkPoints() {
        RequestParams params = new RequestParams();
        // The request id comes from NetID when isNetUser is "1", otherwise from UserId; loadList
        // chooses its id the same way.
        if (SharedPreUtil.read("isNetUser").equals("1")) {
            params.put("recordId", SharedPreUtil.read("NetID"));
        } else {
            params.put("recordId", SharedPreUtil.read("UserId"));
        }
        AsyncHttpClientUtil.postCb("/common/selectGaugePointList", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                ArrayList<ImportPoint> bys = new ArrayList<>();
                try {
                    Gson gs = new Gson();
                    // A failure while parsing ends the loop silently, but any points parsed before
                    // it are still added below.
                    JSONArray array = new JSONArray(response.getString("Data"));
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        ImportPoint entity = gs.fromJson(object.toString(), ImportPoint.class);
                        bys.add(entity);
                    }
                } catch (Exception e) {
                }
                // The reply can arrive after the user has left the screen, so nothing is drawn on
                // a finishing activity.
                if (ReportMapActivity.this == null || ReportMapActivity.this.isFinishing())
                    return;
                if (bys.size() > 0) {
                    // If the mark entry already exists, each point is appended through addPoint.
                    // Otherwise a point-type entry is created whose non-numeric color names a
                    // mipmap image that getSymbolImage resolves.
                    if (hasAddReMark()) {
                        for (ImportPoint point : bys) {
                            addPoint(point, remarkGuid);
                        }
                    } else {
                        ImportEntity entity = new ImportEntity();
                        entity.pointType = 1;
                        entity.guid = remarkGuid;
                        entity.color = "point_remark";
                        entity.coordinatesName = "我的标记";
                        entity.tbPointlocationbyxyList = bys;
                        AddReMarkLayer(entity);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
                super.onFailure(statusCode, headers, throwable, response);
            }
        });
    }

    /**
     * Each element of Data pairs a tbPointlocationinformation object with its
     * tbPointlocationbyxyList array; entries without points are dropped. The loading dialog stays
     * up until drawLayer's handler message dismisses it.
     */
    private void loadList() {
        showDialog("加载中...");
        RequestParams params = new RequestParams();
        if (SharedPreUtil.read("isNetUser").equals("1")) {
            params.put("netId", SharedPreUtil.read("NetID"));
        } else {
            params.put("netId", SharedPreUtil.read("UserId"));
        }
        AsyncHttpClientUtil.postCb("/common/selectTbPointlocationinformation", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    Gson gs = new Gson();
                    JSONArray array = new JSONArray(response.getString("Data"));
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject json = array.getJSONObject(i);
                        JSONObject object = json.getJSONObject("tbPointlocationinformation");
                        ImportEntity entity = gs.fromJson(object.toString(), ImportEntity.class);
                        JSONArray pointArray = json.getJSONArray("tbPointlocationbyxyList");
                        for (int j = 0; j < pointArray.length(); j++) {
                            JSONObject pointObject = pointArray.getJSONObject(j);
                            ImportPoint pointEntity = gs.fromJson(pointObject.toString(), ImportPoint.class);
                            entity.tbPointlocationbyxyList.add(pointEntity);
                        }
                        // Empty sets are skipped so that every listed entry has at least one
                        // point, which singleMap's polygon lookup reads at index 0.
                        if (entity.tbPointlocationbyxyList.size() > 0)
                            allDataList.add(entity);
                    }
                    drawLayer();
                } catch (Exception e) {
                    dismissDialog();
                    makeToast("加载失败");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
                super.onFailure(statusCode, headers, throwable, response);
                dismissDialog();
                makeToast(getResources().getString(R.string.service_fail));
            }
        });
    }

    /**
     * index is the row position in the adapter, which matches allDataList for shown rows. The
     * entry's overlay is cleared and removed from the map, then the list is rebuilt and the view
     * zooms to what remains.
     */
    public void deleteLayer(ImportEntity item, int index) {
        allDataList.remove(index);
        dataList.remove(index);
        adapter.notifyDataSetChanged();
        if (allDataList.size() == 0) {
            binding.llLayerView.setVisibility(View.GONE);
        }
        int layerIndex = -1;
        // The loop does not break, so if several layers shared a guid the last one would be
        // removed.
        for (int i = 0; i < layerList.size(); i++) {
            if (item.guid.equals(layerList.get(i).guid)) {
                layerIndex = i;
            }
        }
        if (layerIndex != -1) {
            layerList.get(layerIndex).layer.getGraphics().clear();
            binding.mapview.getGraphicsOverlays().remove(layerList.get(layerIndex).layer);
            layerList.remove(layerIndex);
        }
        initData(2);
        initEnvelope();
    }

    /**
     * Visibility follows whether the guid is in adapter.hasShow. An entry that was never drawn
     * gets its layer built here on first display, so loading does not build layers for every entry
     * up front.
     */
    public void updateLayerVisible(ImportEntity item) {
        boolean hasShow = adapter.hasShow.containsKey(item.guid);
        int layerIndex = -1;
        for (int i = 0; i < layerList.size(); i++) {
            if (item.guid.equals(layerList.get(i).guid)) {
                layerList.get(i).layer.setVisible(hasShow);
                layerIndex = i;
            }
        }
        if (layerIndex == -1) {
            addLayer(item);
        }
        initEnvelope();
    }

    /**
     * Point layers are always rebuilt, and a layer whose point type changed is rebuilt as the new
     * type. Only a polygon that stays a polygon is updated in place through updatePolygon.
     */
    public void updateLayer(ImportEntity entity, int index) {
        allDataList.set(index, entity);
        dataList.set(index, entity);
        adapter.notifyDataSetChanged();
        int layerIndex = -1;
        for (int i = 0; i < layerList.size(); i++) {
            if (entity.guid.equals(layerList.get(i).guid)) {
                layerIndex = i;
                break;
            }
        }
        if (layerIndex == -1) {
            addLayer(entity);
        } else if (entity.pointType != layerList.get(layerIndex).pointType) {
            layerList.get(layerIndex).layer.getGraphics().clear();
            layerList.remove(layerIndex);
            addLayer(entity);
        } else {
            if (entity.pointType == 1) {
                layerList.get(layerIndex).layer.getGraphics().clear();
                layerList.remove(layerIndex);
                addLayer(entity);
            } else {
                updatePolygon(entity, layerIndex);
            }
        }
        initEnvelope();
    }

    /**
     * Rebuilds the polygon from the entity's points, which must have a numeric color string.
     * Envelope and visibility are updated before the symbol check, so a null fill symbol still
     * leaves the extent current.
     */
    private void updatePolygon(ImportEntity entity, int index) {
        boolean hasShow = adapter.hasShow.containsKey(entity.guid);
        ImportLayer layer = layerList.get(index);
        PointCollection pointCollection = new PointCollection(SpatialReferences.getWgs84());
        for (ImportPoint point : entity.tbPointlocationbyxyList) {
            pointCollection.add(new Point(point.x, point.y));
        }
        Polygon polygon = new Polygon(pointCollection);
        layer.envelope = polygon.getExtent();
        layer.layer.setVisible(hasShow);
        SimpleFillSymbol simpleFillSymbol = ArcgisSymbol.createSimpleFillSymbol(
                Color.parseColor("#50ffffff"), Integer.parseInt(entity.color), 2f);
        if (simpleFillSymbol == null)
            return;
        Graphic pointGraphic = new Graphic(polygon, simpleFillSymbol);
        // Each polygon layer holds its shape as graphic 0, so it is replaced rather than appended.
        if (layer.layer.getGraphics().size() == 0) {
            layer.layer.getGraphics().add(pointGraphic);
        } else {
            layer.layer.getGraphics().set(0, pointGraphic);
        }
    }

    /**
     * The mark entry goes first in both lists and is marked shown so that addLayer makes it
     * visible.
     */
    public void AddReMarkLayer(ImportEntity entity) {
        allDataList.add(0, entity);
        dataList.add(0, entity);
        adapter.hasShow.put(entity.guid, entity.guid);
        adapter.notifyDataSetChanged();
        addLayer(entity);
        initEnvelope();
        initData(2);
    }

    public boolean hasAddReMark() {
        for (int i = 0; i < allDataList.size(); i++) {
            if (allDataList.get(i).guid.equals(remarkGuid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the first showMaxCount entries get layers and are marked shown; the mark entry is
     * skipped because getRemarkPoints adds it itself. For example, with 10 entries only entries 0
     * to 2 are drawn now.
     */
    private void drawLayer() {
        try {
            // Layers are built on the main thread through the handler, since layerList, hasShow
            // and the map overlays are also changed there. When done, it posts 1001 so that the
            // envelope and list refresh, and dismissing the loading dialog, follow.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < showMaxCount; i++) {
                        if (i < allDataList.size()) {
                            if (allDataList.get(i).guid.equals(remarkGuid))
                                continue;
                            adapter.hasShow.put(allDataList.get(i).guid, allDataList.get(i).guid);
                            addLayer(allDataList.get(i));
                        }
                    }
                    handler.sendEmptyMessage(1001);
                }
            });
        } catch (Exception e) {
            handler.sendEmptyMessage(1001);
            e.printStackTrace();
        }
    }


    /**
     * Builds a fresh overlay for the entity. For point entries each point gets a marker; otherwise
     * one outlined polygon is drawn through all the points. The layer's extent is stored for
     * initEnvelope.
     */
    private void addLayer(ImportEntity entity) {
        boolean hasShow = adapter.hasShow.containsKey(entity.guid);
        ImportLayer layer = new ImportLayer();
        layer.guid = entity.guid;
        layer.pointType = entity.pointType;
        layer.layer.getGraphics().clear();
        PointCollection pointCollection = new PointCollection(SpatialReferences.getWgs84());
        for (int i = 0; i < entity.tbPointlocationbyxyList.size(); i++) {
            ImportPoint p = entity.tbPointlocationbyxyList.get(i);
            Point point = new Point(p.x, p.y, SpatialReferences.getWgs84());
            pointCollection.add(point);
            if (entity.pointType == 1) {
                // A numeric color gives a cached circle marker at once. An image color is
                // converted asynchronously, so those graphics may be added after this method
                // returns, and in a different order from the points.
                MarkerSymbol markerSymbol = getSymbolById(entity);
                if (markerSymbol != null) {
                    Graphic pointGraphic = new Graphic(point, markerSymbol);
                    layer.layer.getGraphics().add(pointGraphic);
                } else {
                    Drawable drawable = getSymbolImage(entity);
                    if (drawable != null) {
                        ArcgisSymbol.createPictureMarker(drawable, 0f, new ResultBack() {
                            @Override
                            public void onResultBack(Object obj) {
                                if (obj != null) {
                                    PictureMarkerSymbol pointSymbol = (PictureMarkerSymbol) obj;
                                    // Caching the converted symbol by color lets later points and
                                    // entries with the same color skip the asynchronous
                                    // conversion.
                                    symbolMap.put(entity.color, pointSymbol);
                                    Graphic pointGraphic = new Graphic(point, pointSymbol);
                                    layer.layer.getGraphics().add(pointGraphic);
                                }
                            }
                        });
                    }
                }
                pointCollection.add(point);
            }
        }
        // For point entries the polygon is used only for its extent. For example, points (106, 26)
        // and (107, 27) give an envelope spanning x 106 to 107 and y 26 to 27.
        Polygon polygon = new Polygon(pointCollection);
        if (entity.pointType != 1) {
            SimpleFillSymbol simpleFillSymbol = ArcgisSymbol.createSimpleFillSymbol(
                    Color.parseColor("#50ffffff"), Integer.parseInt(entity.color), 2f);
            // If no fill symbol can be made, the method returns before the layer is stored or
            // added to the map, so the entry stays undrawn.
            if (simpleFillSymbol == null)
                return;
            Graphic pointGraphic = new Graphic(polygon, simpleFillSymbol);
            layer.layer.getGraphics().add(pointGraphic);
        }
        layer.envelope = polygon.getExtent();
        layer.layer.setVisible(hasShow);
        // The mark layer goes first in layerList, matching its index 0 in allDataList.
        if (entity.guid.equals(remarkGuid)) {
            layerList.add(0, layer);
        } else {
            layerList.add(layer);
        }
        // Imported layers go in directly below the label, point and measure overlays added when
        // the map loaded, so measurement graphics stay drawn above every imported layer. Before
        // those overlays exist, the layer is simply appended, and they are added above it later.
        int index = binding.mapview.getGraphicsOverlays().indexOf(labelLayer);
        if (index >= 0) {
            binding.mapview.getGraphicsOverlays().add(index, layer.layer);
        } else {
            binding.mapview.getGraphicsOverlays().add(layer.layer);
        }
    }

    /**
     * Kept as fields because addPoint's asynchronous symbol callbacks read them when they fire,
     * not when they were created.
     */
    ImportEntity adEntity = null;
    int layerIndex = -1;

    /**
     * Appends the point to the entry with the given guid, then redraws all of that entry's markers
     * and recomputes its extent and the zoom. Nothing happens if no entry has the guid.
     */
    public void addPoint(ImportPoint point, String guid) {
        adEntity = null;
        layerIndex = -1;
        for (int i = 0; i < allDataList.size(); i++) {
            if (allDataList.get(i).guid.equals(guid)) {
                allDataList.get(i).tbPointlocationbyxyList.add(point);
                adEntity = allDataList.get(i);
                layerIndex = i;
                break;
            }
        }
        if (adEntity == null)
            return;
        if (layerIndex == -1)
            return;
        adapter.notifyDataSetChanged();
        // The position found in allDataList is also used to index layerList, which lines up for
        // the mark entry since both keep it at index 0.
        PointCollection pointCollection = new PointCollection(SpatialReferences.getWgs84());
        layerList.get(layerIndex).layer.getGraphics().clear();
        for (int i = 0; i < adEntity.tbPointlocationbyxyList.size(); i++) {
            ImportPoint p = adEntity.tbPointlocationbyxyList.get(i);
            Point point2 = new Point(p.x, p.y, SpatialReferences.getWgs84());

            MarkerSymbol markerSymbol = getSymbolById(adEntity);
            if (markerSymbol != null) {
                Graphic pointGraphic = new Graphic(point2, markerSymbol);
                layerList.get(layerIndex).layer.getGraphics().add(pointGraphic);
            } else {
                Drawable drawable = getSymbolImage(adEntity);
                if (drawable != null) {
                    ArcgisSymbol.createPictureMarker(drawable, 0f, new ResultBack() {
                        @Override
                        public void onResultBack(Object obj) {
                            PictureMarkerSymbol pictureMarkerSymbol = (PictureMarkerSymbol) obj;
                            symbolMap.put(adEntity.color, pictureMarkerSymbol);
                            Graphic pointGraphic = new Graphic(point2, pictureMarkerSymbol);
                            layerList.get(layerIndex).layer.getGraphics().add(pointGraphic);
                        }
                    });
                }
            }
            pointCollection.add(point2);
        }
        polygon = new Polygon(pointCollection);
        layerList.get(layerIndex).envelope = polygon.getExtent();
        initEnvelope();
    }

    /**
     * Removes the point with the matching guid from the entity, then removes the layer graphic at
     * the same position, so graphic i is taken to belong to point i.
     */
    public void delete(ImportEntity entity, ImportPoint importPoint) {
        int pointIndex = -1;
        int layerIndex = -1;
        for (int i = 0; i < allDataList.size(); i++) {
            ImportEntity entity2 = allDataList.get(i);
            if (entity.guid.equals(entity2.guid)) {
                for (int j = 0; j < entity2.tbPointlocationbyxyList.size(); j++) {
                    if (entity2.tbPointlocationbyxyList.get(j).guid.equals(importPoint.guid)) {
                        pointIndex = j;
                        allDataList.get(i).tbPointlocationbyxyList.remove(j);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
                break;
            }
        }
        for (int i = 0; i < layerList.size(); i++) {
            ImportLayer layer = layerList.get(i);
            if (entity.guid.equals(layer.guid)) {
                layerIndex = i;
                break;
            }
        }
        if (pointIndex != -1 && layerIndex != -1) {
            layerList.get(layerIndex).layer.getGraphics().remove(pointIndex);
        }
    }

    /**
     * A numeric color gives a circle of entity.size. Any other color names a mipmap image, scaled
     * 1.2 when the name contains 16, 17, 18 or 19 and 1.4 otherwise. For example, a name ending in
     * 17 gets 1.2. Any failure returns null.
     */
    private Graphic getGraphic(ImportEntity entity, Point point) {
        Graphic pointGraphic = null;
        try {
            if (StrUtil.isNumeric(entity.color)) {
                SimpleMarkerSymbol pointSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Integer.parseInt(entity.color), entity.size);
                pointGraphic = new Graphic(point, pointSymbol);
            } else {
                float xzh = 1.4f;
                int id = getResources().getIdentifier(entity.color, "mipmap", getPackageName());
                for (int j = 16; j < 20; j++) {
                    if (entity.color.contains(j + ""))
                        xzh = 1.2f;
                }
                PictureMarkerSymbol pointSymbol = ArcgisSymbol.createPictureMarker(this, id, xzh);
                pointGraphic = new Graphic(point, pointSymbol);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pointGraphic;
    }

    /**
     * Merges the extents of visible layers and pads them by a quarter of their width and height on
     * each side. For example, x 106 to 108 and y 26 to 27 give padding 0.5 and 0.25, and a view of
     * 105.5 to 108.5 by 25.75 to 27.25.
     */
    private void initEnvelope() {
        double constantX = 0;
        double minConstantX = 0;
        double constantY = 0;
        double minConstantY = 0;

        for (ImportLayer layer : layerList) {
            if (!layer.layer.isVisible())
                continue;
            Envelope envelope = layer.envelope;
            if (envelope == null)
                continue;
            double maxX = envelope.getXMax();
            if (maxX > constantX) {
                constantX = maxX;
            }
            double maxY = envelope.getYMax();
            if (maxY > constantY) {
                constantY = maxY;
            }
            // A zero minimum Y marks the first visible extent, whose minimums are taken as they
            // are.
            if (minConstantY == 0) {
                minConstantX = envelope.getXMin();
                minConstantY = envelope.getYMin();
                continue;
            }
            double minX = envelope.getXMin();
            if (minX < minConstantX) {
                minConstantX = minX;
            }
            double minY = envelope.getYMin();
            if (minY < minConstantY) {
                minConstantY = minY;
            }
        }
        // The zoom happens only when all four bounds are positive, so with no visible layers, or
        // bounds at zero or below, the current view is left unchanged.
        if (constantX > 0 && constantY > 0 && minConstantX > 0 && minConstantY > 0) {
            double conY = (constantY - minConstantY) / 4;
            double conX = (constantX - minConstantX) / 4;
            Envelope envelope = new Envelope(minConstantX - conX, minConstantY - conY, constantX + conX, constantY + conY, SpatialReferences.getWgs84());
            binding.mapview.setViewpointGeometryAsync(envelope, 20);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request SelectExcel.selectFile returns a picked document URI. Request 6007 returns a
        // file path in the "filePath" extra and is used only on RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);
        // Request SelectExcel.selectFile returns a picked document URI. Request 6007 returns a file
        // path in the "filePath" extra and is used only on RESULT_OK.
        if (requestCode == SelectExcel.selectFile) {
            if (data != null) {
                initFileResult(data);
            }
        }
        if (requestCode == 6007) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    String sdCardPath = bundle.getString("filePath");
                    selectExcel.readExcel(sdCardPath);
                }
            }
        }
    }

    /**
     * Accepts only .xlsx or .xls names, then obtains a local path in the temporary cache for the
     * picked URI before SelectExcel reads it. Any failure is only logged.
     */
    public void initFileResult(Intent data) {
        try {
            Uri uri = data.getData();
            if (uri == null) {
                return;
            }
            DocumentFile temp = DocumentFile.fromSingleUri(App.context(), uri);
            if (temp == null || !temp.exists()) {
                return;
            }
            String virtualName = temp.getName();
            if (!(virtualName.endsWith(".xlsx") || virtualName.endsWith(".xls"))) {
                makeToast("请选择excel文件");
                return;
            }
            String picturePath = FileUtilNew.getFilePathByUri(uri, FileUtilNew.getTemporaryCachePath());
            if (!StrUtil.isNull(picturePath))
                selectExcel.readExcel(picturePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hit-tests a tap against the visible entries. Mode 1 opens the mark dialog in mark mode,
     * otherwise it shows attributes for the first point inside the tap buffer or the first polygon
     * containing the tap, and returns null. Mode 2 returns the first point inside the buffer, or
     * null.
     */
    private Point singleMap(MotionEvent motionEvent, int nn) {
        Polygon p = MapUtil.getSingleBufferForTop(motionEvent, binding.mapview);
        Point mapPoint = ArcgisMapHandle.toMapPoint(binding.mapview, motionEvent);
        if (nn == 1) {
            if (binding.llExitRemark.getVisibility() == View.VISIBLE) {
                addRemarkUtil.point = mapPoint;
                addRemarkUtil.showDialog();
                return null;
            }
        }
        boolean hasPoint = false;
        // Points are searched in allDataList, so every shown point layer is tested, including ones
        // whose rows are collapsed out of the list.
        for (ImportEntity entity : allDataList) {
            if (!adapter.hasShow.containsKey(entity.guid))
                continue;
            if (entity.pointType != 1)
                continue;
            for (ImportPoint point : entity.tbPointlocationbyxyList) {
                Point point2 = new Point(point.x, point.y, SpatialReferences.getWgs84());
                hasPoint = GeometryEngine.contains(p, point2);
                if (hasPoint) {
                    if (nn == 1) {
                        showAttributeDialog.setData(entity, point, null);
                        return null;
                    } else
                        return point2;
                }
            }
        }
        if (!hasPoint) {
            // Polygons are searched in dataList, so only polygon entries currently listed can be
            // picked, and only in mode 1.
            if (nn == 1) {
                for (ImportEntity entity : dataList) {
                    if (!adapter.hasShow.containsKey(entity.guid))
                        continue;
                    if (entity.pointType == 1)
                        continue;
                    PointCollection pointCollection = new PointCollection(SpatialReferences.getWgs84());
                    for (ImportPoint point : entity.tbPointlocationbyxyList) {
                        pointCollection.add(point.x, point.y);
                    }
                    Polygon polygon = new Polygon(pointCollection);
                    boolean hasSingle = false;
                    // Entries without points are skipped before the containment test and before
                    // their first point is read.
                    if (pointCollection.size() == 0)
                        continue;
                    hasSingle = GeometryEngine.contains(polygon, mapPoint);
                    if (hasSingle) {
                        showAttributeDialog.setData(entity, entity.tbPointlocationbyxyList.get(0), polygon);
                        return null;
                    }
                }
            }
        }
        return null;
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_get_location:
                    // The current-location button does nothing unless hasLocation allows it.
                    if (!hasLocation()) {
                        return;
                    }
                    baseMapManger.toCurrentLocation();
                    break;
                case R.id.rl_full_map:
                    initEnvelope();
                    break;
                case R.id.iv_show_more:
                    binding.ivShowMore.setSelected(!binding.ivShowMore.isSelected());
                    initData(2);
                    break;
                case R.id.btn_import:
                    // The file picker opens only when the permission callback reports the string
                    // "1".
                    checkSelfPermissionStorage("用于访问图片、视频或文件", new ResultBack() {
                        @Override
                        public void onResultBack(Object obj) {
                            if (obj.toString().equals("1")) {
                                selectExcel.select();
                            }
                        }
                    });
                    break;
                case R.id.ll_previous:
                    previous();
                    break;
                case R.id.ll_clear:
                    clear();
                    break;
                case R.id.ll_exit:
                    clear();
                    binding.llAction.setVisibility(View.GONE);
                    break;
                case R.id.ll_complete:
                    // An area needs at least three vertices. Re-adding the first point closes the
                    // ring in the drawn line before the area label is placed; singlePoint ignores
                    // it if the last tap was already at that point.
                    if (points.size() < 3) {
                        makeToast("采集点数过少，无法计算面积");
                        return;
                    }
                    singlePoint(points.get(0));
                    showArea();
                    break;
                case R.id.btn_mearure:
                    select();
                    break;
                case R.id.rl_explain:
                    // isDoubleClick guards against opening the explanation screen twice from rapid
                    // taps.
                    if (isDoubleClick()) {
                        return;
                    }
                    startActivity(new Intent(ReportMapActivity.this, ReportExplainActivity.class));
                    break;
                case R.id.btn_remark:
                    addRemarkStyleUtil.showDialog();
                    break;
                case R.id.ll_exit_remark:
                    binding.llExitRemark.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * This runs on the main thread. It receives message 1001 from drawLayer after its layers are
     * built, and skips the work if the activity is finishing.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (ReportMapActivity.this != null && !ReportMapActivity.this.isFinishing()) {
                dismissDialog();
                if (msg.what == 1001) {
                    dismissDialog();
                    initEnvelope();
                    initData(1);
                }
            }
            return false;
        }
    });

    /**
     * Offers distance or area measurement; either choice shows the measurement bar and leaves mark
     * mode. The complete button is shown only for area, since distance labels appear per segment.
     */
    public void select() {
        View dialogPoint = LayoutInflater.from(this).inflate(R.layout.view_select_dialog_photo, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogPoint);
        myDialog = builder.create();
        myDialog.show();
        ((TextView) dialogPoint.findViewById(R.id.tv_camera)).setText("测量距离");
        dialogPoint.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.llExitRemark.setVisibility(View.GONE);
                measureArea = false;
                binding.llAction.setVisibility(View.VISIBLE);
                binding.llComplete.setVisibility(View.GONE);
                makeToast("点击地图开始测量");
                myDialog.dismiss();
            }
        });
        ((TextView) dialogPoint.findViewById(R.id.tv_photo)).setText("测量面积");
        dialogPoint.findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                measureArea = true;
                binding.llComplete.setVisibility(View.VISIBLE);
                binding.llAction.setVisibility(View.VISIBLE);
                makeToast("点击地图开始测量");
                myDialog.dismiss();
                binding.llExitRemark.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Adds a measurement vertex unless it exactly equals the previous one, then redraws the line.
     * In distance mode the newest segment is labelled at its midpoint with its geodesic length in
     * metres, formatted by MapUtil.getLength2.
     */
    public void singlePoint(Point point) {
        Point lastPoint = null;
        if (points.size() > 0) {
            lastPoint = points.get(points.size() - 1);
        }
        if (lastPoint != null) {
            if (lastPoint.getY() == point.getY() && lastPoint.getX() == point.getX()) {
                return;
            }
        }

        points.add(point);
        Graphic pointGraphic = new Graphic(point, pointSymbol);
        pointLayer.getGraphics().add(pointGraphic);
        drawPolyline();
        if (!measureArea && points.size() > 1) {
            PointCollection collection = new PointCollection(SpatialReferences.getWgs84());
            collection.add(points.get(points.size() - 1));
            collection.add(points.get(points.size() - 2));
            Polyline polyLine = new Polyline(collection);
            // Geodesic length follows the earth's curvature, so segments in WGS84 degrees come out
            // in real metres.
            double len = GeometryEngine.lengthGeodetic(polyLine, new LinearUnit(LinearUnitId.METERS), GeodeticCurveType.GEODESIC);
            String len2 = MapUtil.getLength2(len);
            Envelope envelope = polyLine.getExtent();
            TextSymbol textSymbol = new TextSymbol(15, len2, Color.GREEN,
                    TextSymbol.HorizontalAlignment.CENTER, TextSymbol.VerticalAlignment.MIDDLE);
            Graphic textGraphic = new Graphic(envelope.getCenter(), textSymbol);
            pointMeasureLayer.getGraphics().add(textGraphic);
        }
    }

    /**
     * The label sits at the centre of the extent of the polygon last built by drawPolyline; the
     * area comes from MapUtil.getArea on the same points and is shown with a mu suffix.
     */
    private void showArea() {
        Point geometry = polygon.getExtent().getCenter();
        double area = MapUtil.getArea(points, binding.mapview);

        String text = MapUtil.df.format(area) + "亩";
        TextSymbol textSymbol = new TextSymbol(15, text, Color.GREEN,
                TextSymbol.HorizontalAlignment.CENTER, TextSymbol.VerticalAlignment.MIDDLE);
        Graphic textGraphic = new Graphic(geometry, textSymbol);
        pointMeasureLayer.getGraphics().add(textGraphic);
    }

    /**
     * Rebuilds line and polygon from every vertex, so the single line graphic in labelLayer is
     * replaced rather than stacked.
     */
    private void drawPolyline() {
        PointCollection collection = new PointCollection(SpatialReferences.getWgs84());
        for (int i = 0; i < points.size(); i++) {
            collection.add(points.get(i));
        }
        Polyline polyLine = new Polyline(collection);
        polygon = new Polygon(collection);
        Graphic lineGraphic = new Graphic(polyLine, simpleLineSymbol);
        if (labelLayer.getGraphics().size() == 0)
            labelLayer.getGraphics().add(lineGraphic);
        else {
            labelLayer.getGraphics().set(0, lineGraphic);
        }
    }

    /**
     * Resets all measurement state: vertices, markers, text labels and the line.
     */
    private void clear() {
        points.clear();
        pointLayer.getGraphics().clear();
        pointMeasureLayer.getGraphics().clear();
        labelLayer.getGraphics().clear();
    }

    /**
     * Undoes the last vertex by removing the last marker and the last text label. With fewer than
     * two vertices left, no line can be drawn, so it is cleared.
     */
    public void previous() {
        if (points.size() == 0) {
            return;
        }
        points.remove(points.size() - 1);
        ListenableList<Graphic> lt = pointLayer.getGraphics();
        if (lt.size() > 0) {
            pointLayer.getGraphics().remove(lt.size() - 1);
        }
        ListenableList<Graphic> lt2 = pointMeasureLayer.getGraphics();
        if (lt2.size() > 0) {
            pointMeasureLayer.getGraphics().remove(lt2.size() - 1);
        }

        if (points.size() > 1) {
            drawPolyline();
        } else {
            labelLayer.getGraphics().clear();
        }
    }

    /**
     * Shared symbol cache keyed by color string, so entries with the same color reuse one symbol;
     * picture symbols are added from asynchronous callbacks.
     */
    Map<String, MarkerSymbol> symbolMap = new HashMap<>();

    /**
     * Returns a cached symbol, or makes and caches a circle marker for a numeric color. An image
     * color not yet cached returns null, which tells callers to build a picture marker from
     * getSymbolImage.
     */
    private MarkerSymbol getSymbolById(ImportEntity entity) {
        if (symbolMap.containsKey(entity.color)) {
            return symbolMap.get(entity.color);
        } else if (StrUtil.isNumeric(entity.color)) {
            SimpleMarkerSymbol markerSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Integer.parseInt(entity.color), entity.size);
            symbolMap.put(entity.color, markerSymbol);
            return markerSymbol;
        }
        return null;
    }

    /**
     * Loads the mipmap image named by the color and scales it by 1.4, or by 1.2 when the name
     * contains 16 to 19. A missing resource yields null, and callers then skip that point.
     */
    private Drawable getSymbolImage(ImportEntity entity) {
        Drawable drawable = null;
        float xzh = 1.4f;
        try {
            int id = getResources().getIdentifier(entity.color, "mipmap", getPackageName());
            for (int j = 16; j < 20; j++) {
                if (entity.color.contains(j + ""))
                    xzh = 1.2f;
            }
            drawable = getBaseContext().getResources().getDrawable(id);
            drawable = BitmapHandle.zoomDrawable(drawable, xzh, 0);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return drawable;
    }

}
