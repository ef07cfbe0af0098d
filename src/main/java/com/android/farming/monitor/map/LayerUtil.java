/*
 * Draws and manages the monitoring map's business overlays. It builds the toggleable legend, loads
 * land shapefile feature layers and frames them, draws report points and disease points as
 * graphics, and turns taps into either a detail popup or a form screen. The constructor adds four
 * graphics overlays to the MapView and then runs init, which has to run before downLoadShp because
 * init looks up the loading TextView. Each draw method clears and refills its overlay, keeps the
 * list it drew (tabPositions, tabMorbidityList) and then zooms. The tap handlers hit-test against
 * those same lists, and showLandPoint stores each buffer polygon back on its TabPosition for
 * singleTap to test.
 */
package com.android.farming.monitor.map;

import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.android.farming.Activity.map.arcgisruntime.ArcgisMapHandle;
import com.android.farming.Activity.map.arcgisruntime.ArcgisSymbol;
import com.android.farming.R;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.Layer;
import com.android.farming.monitor.entity.MorbidityEntity;
import com.android.farming.monitor.entity.SingleTabRecord;
import com.android.farming.monitor.entity.TabDetaiCount;
import com.android.farming.monitor.entity.TabPosition;
import com.android.farming.monitor.map.manger.ManagerPointUtil;
import com.android.farming.monitor.report.TaskTableUpdateActivity;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.MapUtil;
import com.android.farming.util.SharedPreUtil;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;
import com.esri.arcgisruntime.symbology.SimpleFillSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol;
import com.esri.arcgisruntime.symbology.TextSymbol;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance is bound to the activity and its MapView. All overlays, symbol caches and drawn
 * lists live here and are read back by the tap handlers.
 */
public class LayerUtil {
    private MyMapActivity activity;
    private MapView mapView;

    /**
     * Legend entries whose selected flags updateLayer applies; their order follows the
     * constructor.
     */
    public List<Layer> layers = new ArrayList<>();//图层
    LoadLandShpUtil landShpUtil;

    /**
     * FeatureLayers currently tracked for each land group; addLadShp replaces them and
     * clearLandShp empties them.
     */
    private List<FeatureLayer> shuitianLayers = new ArrayList<>();
    private List<FeatureLayer> hantianLayers = new ArrayList<>();
    /**
     * Union extent of the matching list's layers, built in WGS84 by addLadShp; it is null when
     * that group has no extent yet.
     */
    private Envelope shuitianEnvelope;
    private Envelope hantianEnvelope;

    private TextView textView;

    /**
     * tabLayer holds circles, buffers, icons, counts and the selection highlight; closeDetail
     * relies on the highlight being its last graphic.
     */
    private GraphicsOverlay tabLayer = new GraphicsOverlay();//测报点
    private GraphicsOverlay tabContentLayer = new GraphicsOverlay();//测报点文字叠加
    private GraphicsOverlay tabMorbidityLayer = new GraphicsOverlay();//卫生虫病
    public GraphicsOverlay soybeanPointLayer = new GraphicsOverlay();//大豆点位

    /**
     * The last morbidity list drawn, kept so MorbidityTap can hit-test it; showMorbidityPoints
     * holds the same coordinates for zooming.
     */
    List<MorbidityEntity> tabMorbidityList = new ArrayList<>();
    List<Point> showMorbidityPoints = new ArrayList<>();

    boolean firstLoad = true;

    public LayerUtil(MyMapActivity activity, MapView mapView) {
        this.activity = activity;
        this.mapView = mapView;
        // Text on tabContentLayer is only drawn once the map is zoomed in past the scale MapUtil
        // picks for this view.
        tabContentLayer.setMinScale(MapUtil.getshowTextScale(mapView));
        // Overlays draw in list order, so the disease and soybean overlays sit above the report
        // points and their labels.
        mapView.getGraphicsOverlays().add(tabLayer);
        mapView.getGraphicsOverlays().add(tabContentLayer);
        mapView.getGraphicsOverlays().add(tabMorbidityLayer);
        mapView.getGraphicsOverlays().add(soybeanPointLayer);

        // The legend depends on nUserType. Type 1 gets the two land entries and type 2 gets the
        // monitoring entry; every user then gets the report point and track entries, so type 1
        // sees four entries, type 2 three and others two.
        layers.clear();
        if (SharedPreUtil.read("nUserType").equals("1")) {
            layers.add(new Layer("旱田", R.drawable.hantian));
            layers.add(new Layer("水田", R.drawable.shuitian));
        }
        if (SharedPreUtil.read("nUserType").equals("2")) {
            layers.add(new Layer("监测点", R.drawable.legend_jy));
        }
        layers.add(new Layer(activity.getResources().getString(R.string.tab_point_name), R.drawable.legend_tab));
        layers.add(new Layer(activity.getResources().getString(R.string.my_track), R.mipmap.icon_legend_track));
        // Runs after the fields are set because init looks up views and colours on the activity.
        init();
    }


// ----------创建测报点样式---------------------------

    PictureMarkerSymbol morbidityPointSymbol;//卫生虫病点
    SimpleMarkerSymbol jianyiMarkerSymbol;//监测点
    SimpleFillSymbol radiusFillSymbol;//范围
    SimpleFillSymbol selectSYS;//选中范围
    /**
     * A value of -1 means no selection highlight is on tabLayer; otherwise showDetail stores the
     * graphic count after adding one.
     */
    int graphicId = -1;

    public void init() {
        // This is the loading label that downLoadShp shows and hides, so it must be found before
        // that method runs.
        textView = (TextView) activity.findViewById(R.id.tv_loading);
        int color = activity.getResources().getColor(R.color.map_nomal);
        // Default buffer symbol; showLandPoint replaces it with one coloured for each point.
        radiusFillSymbol = ArcgisSymbol.createSimpleFillSymbol(color, color, 1f);
        jianyiMarkerSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, color, 18);
    }


// ------------------ 读取显示 Shp文件------------------------------

    public void downLoadShp() {
        // A new loader is made on each call; its hasLocalShp check decides whether the loading
        // text is set.
        landShpUtil = new LoadLandShpUtil(activity);
        if (!landShpUtil.hasLocalShp()) {
            textView.setText("正在加载耕地监测区域...");
        }
        // Result codes are compared as strings. -2 only hides the label; -1 hides it and removes
        // the land layers; 0 adds layers and zooms to them; 1 swaps in fresh layers, zooms only if
        // the label is still visible, then hides it. obj must be non-null because toString is
        // called on it.
        landShpUtil.loadShp(new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                // Skipped when the activity is null or finishing, so views of a closed screen are
                // not touched.
                if (activity != null && !activity.isFinishing()) {
                    if (obj.toString().equals("-2")) {
                        textView.setVisibility(View.GONE);
                    }
                    if (obj.toString().equals("-1")) {
                        textView.setVisibility(View.GONE);
                        clearLandShp();
                    }
                    if (obj.toString().equals("0")) {
                        addLadShp();
                        fullShp();
                    }
                    if (obj.toString().equals("1")) {
                        // Clearing first keeps result 1 from leaving a second copy of each layer
                        // on the map.
                        clearLandShp();
                        addLadShp();

                        // Zooms only while the loading label is still showing; once an earlier
                        // result has hidden it, the current viewpoint is kept.
                        if (textView.getVisibility() == View.VISIBLE) {
                            fullShp();
                        }
                        textView.setVisibility(View.GONE);
                    }

                }
            }
        });

    }

    private void fullShp() {
        // Framing is skipped when neither group has an extent. getEnvelope can still return null
        // when the only loaded group is hidden.
        if (shuitianEnvelope != null || hantianEnvelope != null) {
            Envelope envelope = getEnvelope();
            if (envelope != null) {
                // 15 is the padding around the extent, in device-independent pixels.
                mapView.setViewpointGeometryAsync(envelope, 15);
            }

        }

    }


    private void clearLandShp() {
        // Removes every tracked land FeatureLayer from the map and drops the stored extents, so
        // the next addLadShp rebuilds them from scratch.
        for (FeatureLayer layer : shuitianLayers) {
            mapView.getMap().getOperationalLayers().remove(layer);
            shuitianEnvelope = null;
        }
        for (FeatureLayer layer : hantianLayers) {
            mapView.getMap().getOperationalLayers().remove(layer);
            hantianEnvelope = null;
        }
        shuitianLayers.clear();
        hantianLayers.clear();
    }

    private void addLadShp() {
        // The returned list replaces the field, so layers still on the map from an earlier call
        // are no longer tracked unless clearLandShp ran first.
        shuitianLayers = landShpUtil.addLayer(1);  //水田
        for (FeatureLayer layer : shuitianLayers) {
            mapView.getMap().getOperationalLayers().add(layer);
            // Grows the group extent to cover each layer. For example, (0,0)-(2,2) plus
            // (1,-1)-(3,1) gives (0,-1)-(3,2). The merged envelope is always created in WGS84.
            Envelope envelope = layer.getFullExtent();
            if (shuitianEnvelope == null) {
                shuitianEnvelope = envelope;
            } else {
                double xmin = envelope.getXMin() < shuitianEnvelope.getXMin() ? envelope.getXMin() : shuitianEnvelope.getXMin();
                double ymin = envelope.getYMin() < shuitianEnvelope.getYMin() ? envelope.getYMin() : shuitianEnvelope.getYMin();
                double xmax = envelope.getXMax() > shuitianEnvelope.getXMax() ? envelope.getXMax() : shuitianEnvelope.getXMax();
                double ymax = envelope.getYMax() > shuitianEnvelope.getYMax() ? envelope.getYMax() : shuitianEnvelope.getYMax();
                shuitianEnvelope = new Envelope(xmin, ymin, xmax, ymax, SpatialReferences.getWgs84());
            }
        }

        // Same merge for the second group, kept in its own extent so getEnvelope can honour each
        // group's visibility separately.
        hantianLayers = landShpUtil.addLayer(2); //旱田
        for (FeatureLayer layer : hantianLayers) {
            mapView.getMap().getOperationalLayers().add(layer);
            Envelope envelope = layer.getFullExtent();
            if (hantianEnvelope == null) {
                hantianEnvelope = envelope;
            } else {
                double xmin = envelope.getXMin() < hantianEnvelope.getXMin() ? envelope.getXMin() : hantianEnvelope.getXMin();
                double ymin = envelope.getYMin() < hantianEnvelope.getYMin() ? envelope.getYMin() : hantianEnvelope.getYMin();
                double xmax = envelope.getXMax() > hantianEnvelope.getXMax() ? envelope.getXMax() : hantianEnvelope.getXMax();
                double ymax = envelope.getYMax() > hantianEnvelope.getYMax() ? envelope.getYMax() : hantianEnvelope.getYMax();
                hantianEnvelope = new Envelope(xmin, ymin, xmax, ymax, SpatialReferences.getWgs84());
            }
        }
    }


    /**
     * 获取旱田 水田 总的Envelope
     */
    public Envelope getEnvelope() {
        // A group's visibility is read from its first layer only, since updateLayer gives every
        // layer of a group the same value; an empty list counts as hidden.
        boolean hantianEnable = hantianLayers.size() > 0 ? hantianLayers.get(0).isVisible() : false;
        boolean shuitianEnable = shuitianLayers.size() > 0 ? shuitianLayers.get(0).isVisible() : false;
        // With only one extent known, it is returned only if that group is visible. With both
        // known, the union below is returned without checking visibility.
        if (hantianEnvelope == null && shuitianEnvelope == null) {
            return null;
        } else if ((hantianEnvelope != null && shuitianEnvelope == null)) {
            return hantianEnable ? hantianEnvelope : null;
        } else if ((hantianEnvelope == null && shuitianEnvelope != null)) {
            return shuitianEnable ? shuitianEnvelope : null;
        } else {
            // Picks, edge by edge, whichever envelope reaches further. For example, hantian
            // (0,0)-(4,2) and shuitian (1,-1)-(3,5) give (0,-1)-(4,5).
            Envelope envelope_x_max = hantianEnvelope.getXMax() > shuitianEnvelope.getXMax() ? hantianEnvelope : shuitianEnvelope;
            double xmax = envelope_x_max.getXMax();
            Envelope envelope_x_min = hantianEnvelope.getXMin() < shuitianEnvelope.getXMin() ? hantianEnvelope : shuitianEnvelope;
            double xmin = envelope_x_min.getXMin();
            Envelope envelope_y_max = hantianEnvelope.getYMax() > shuitianEnvelope.getYMax() ? hantianEnvelope : shuitianEnvelope;
            double ymax = envelope_y_max.getYMax();
            Envelope envelope_y_min = hantianEnvelope.getYMin() < shuitianEnvelope.getYMin() ? hantianEnvelope : shuitianEnvelope;
            double ymin = envelope_y_min.getYMin();
            return new Envelope(xmin, ymin, xmax, ymax, SpatialReferences.getWgs84());
        }

    }




// ----------------- 显示图层------------------

    public void updateLayer() {
        // Legend entries are matched by display name, so the names here must equal those added in
        // the constructor for an overlay to follow its entry.
        for (Layer layer : layers) {
            if (layer.layerName.equals("旱田")) {
                for (int i = 0; i < hantianLayers.size(); i++) {
                    FeatureLayer f2 = hantianLayers.get(i);
                    f2.setVisible(layer.selected);
                }
            }
            if (layer.layerName.equals("水田")) {
                for (int i = 0; i < shuitianLayers.size(); i++) {
                    FeatureLayer f2 = shuitianLayers.get(i);
                    f2.setVisible(layer.selected);
                }
            }
            if (layer.layerName.equals(activity.getResources().getString(R.string.tab_point_name))) {
                if (tabLayer != null) {
                    // The label overlay follows the report point overlay, so counts hide and show
                    // with their points.
                    tabLayer.setVisible(layer.selected);
                    tabContentLayer.setVisible(layer.selected);
                }
            }
            if (layer.layerName.equals(activity.getResources().getString(R.string.my_track))) {
                // Track visibility is handed to the activity's map manager.
                activity.mapManager.showLayer(layer.selected);
            }
        }
    }

// ----------------- 显示卫生虫病--------------------

    public void addMorbidityPoints(List<MorbidityEntity> list) {
        // The list is kept by reference for MorbidityTap, and earlier graphics are removed before
        // drawing.
        tabMorbidityList = list;
        tabMorbidityLayer.getGraphics().clear();
        showMorbidityPoints = new ArrayList<>();
        for (int i = 0; i < tabMorbidityList.size(); i++) {
            MorbidityEntity morbidityEntity = tabMorbidityList.get(i);
            // These points carry no spatial reference, unlike the WGS84 points MorbidityTap builds
            // from the same X and Y.
            Point point = new Point(morbidityEntity.X, morbidityEntity.Y);
            showMorbidityPoints.add(point);
            showMorbidityPoint(morbidityEntity);
        }
        // Framing uses only the coordinates, so it works even while the marker symbol is still
        // being created.
        setEnvelope();

    }

    public boolean setEnvelope() {
        // With one point, the view centres on it at MapUtil's scale. With several, it fits the
        // polygon MapUtil builds from them with 20 dp padding. With none, the view is left as is
        // and false is returned.
        if (showMorbidityPoints.size() == 1) {
            Point point = new Point(showMorbidityPoints.get(0).getX(), showMorbidityPoints.get(0).getY());
            mapView.setViewpointCenterAsync(point, MapUtil.getScale(mapView));

            return true;
        } else if (showMorbidityPoints.size() > 1) {
            Polygon envelope = MapUtil.getPolygonByPoints(showMorbidityPoints);
            mapView.setViewpointGeometryAsync(envelope, 20);

            return true;
        }
        return false;
    }


    private void showMorbidityPoint(MorbidityEntity morbidityEntity) {
        Point point = new Point(morbidityEntity.X, morbidityEntity.Y);
        // The picture symbol is created asynchronously on first use and then cached. Until the
        // first callback sets it, each call starts its own creation and adds its graphic in that
        // callback; a null result leaves that point undrawn.
        if (morbidityPointSymbol == null) {
            ArcgisSymbol.createPictureMarker(activity, R.mipmap.icon_dis, 1.0f, new ResultBack() {
                @Override
                public void onResultBack(Object object) {
                    if (object != null) {
                        morbidityPointSymbol = (PictureMarkerSymbol) object;
                        Graphic g = new Graphic(point, morbidityPointSymbol);
                        tabMorbidityLayer.getGraphics().add(g);
                    }
                }
            });
        } else {
            Graphic g = new Graphic(point, morbidityPointSymbol);
            tabMorbidityLayer.getGraphics().add(g);
        }

    }


// ----------------- 显示测报点------------------

    List<TabPosition> tabPositions = new ArrayList<>();
    /**
     * Coordinates of the last drawn report points, used only by setPointEnvelope for framing.
     */
    List<Point> showPoints = new ArrayList<>();

    // model: 1 种植类型, 2 测报点范围, 3 单点
    public void addTabPoints(List<TabPosition> list, int model) {
        // Each TabPosition is drawn according to model: 1 adds a coloured circle and count, 2 adds
        // a radius buffer with labels and records its geometry for tapping, and 3 adds a picture
        // icon. Both report overlays are cleared first, which also removes any highlight left on
        // tabLayer.
        tabPositions = list;
        tabLayer.getGraphics().clear();
        tabContentLayer.getGraphics().clear();
        showPoints = new ArrayList<>();
        for (int i = 0; i < tabPositions.size(); i++) {
            TabPosition tabPosition = tabPositions.get(i);
            Point point = new Point(tabPosition.x, tabPosition.y, SpatialReferences.getWgs84());
            showPoints.add(point);
            if (model == 1) {
                showLandType(tabPosition);
            }
            if (model == 2) {
                showLandPoint(tabPosition, i);
            } else if (model == 3) {
                showSinglePoint(tabPosition);
            }
        }
        if (firstLoad) {
            firstLoad = false;
        }
        // Framing is skipped when the legend has hidden the report point overlay.
        setPointEnvelope();
    }



    public boolean setPointEnvelope() {
        // A hidden overlay leaves the view unchanged and returns false.
        if (!tabLayer.isVisible()) {
            return false;
        }
        // Same framing rules as setEnvelope, but with 50 dp padding for several points.
        if (showPoints.size() == 1) {
            Point point = new Point(showPoints.get(0).getX(), showPoints.get(0).getY());
            mapView.setViewpointCenterAsync(point, MapUtil.getScale(mapView));
            return true;
        } else if (showPoints.size() > 1) {
            Polygon polygon = MapUtil.getPolygonByPoints(showPoints);
            mapView.setViewpointGeometryAsync(polygon, 50);
            return true;
        }
        return false;
    }

    /**
     * 显示种植类型
     */
    private void showLandType(TabPosition tabPosition) {
        Point point = new Point(tabPosition.x, tabPosition.y);
        // The circle colour comes from the plant type. The count is drawn on top only when it is
        // positive, so a zero count shows a bare circle.
        int color = ManagerPointUtil.getColorByPlant(tabPosition.type);
        SimpleMarkerSymbol usualMarker = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, color, 25);
        Graphic pointGraphic = new Graphic(point, usualMarker);
        tabLayer.getGraphics().add(pointGraphic);
        int textColor = activity.getResources().getColor(R.color.black);
        if (tabPosition.count > 0) {
            TextSymbol textSymbol = new TextSymbol(30, tabPosition.count + "", textColor,
                    TextSymbol.HorizontalAlignment.CENTER, TextSymbol.VerticalAlignment.MIDDLE);
            Graphic textN = new Graphic(point, textSymbol);
            tabLayer.getGraphics().add(textN);
        }

    }

    /**
     * 显示测报点
     */
    private void showLandPoint(TabPosition tabPosition, int position) {
        Point point = new Point(tabPosition.x, tabPosition.y, SpatialReferences.getWgs84());
        int numColor = activity.getResources().getColor(R.color.map_num_true);//测报点
        // The colour switches from the normal colour to the disaster colour when disCount is
        // positive; it is used for both the buffer symbol and the count text.
        if (tabPosition.disCount > 0) {
            numColor = activity.getResources().getColor(R.color.map_num_false);  //有灾害
        }
        // The radius in km is looked up by plant type and converted to degrees, then buffered
        // around the WGS84 point. A non-numeric lookup value makes Double.valueOf throw.
        double km = Double.valueOf(new SystemDataBaseUtil().getRadiusByPlant(tabPosition.type));
        Polygon polygon = GeometryEngine.buffer(point, MapUtil.km2Degree(km));
        // Writes the buffer back into the list entry, the same object singleTap later tests taps
        // against.
        tabPositions.get(position).geometry = polygon;
        int viewLine = Color.parseColor("#50ffffff");  //面板颜色
        // A new symbol is made for each point and stored in the shared field, overwriting the
        // default from init.
        radiusFillSymbol = ArcgisSymbol.createSimpleFillSymbol(viewLine, numColor, 1f);
        Graphic graphicField = new Graphic(polygon, radiusFillSymbol);
        tabLayer.getGraphics().add(graphicField);

        TextSymbol textSymbol = new TextSymbol(30, tabPosition.count + "", numColor,
                TextSymbol.HorizontalAlignment.CENTER, TextSymbol.VerticalAlignment.MIDDLE);
        Graphic textN = new Graphic(point, textSymbol);
        tabLayer.getGraphics().add(textN);
        // The red detail label goes on tabContentLayer at the point MapUtil.getBottomLeftPoint
        // returns for the buffer, so it obeys that overlay's minimum scale.
        if (tabPosition.disCount > 0) {
            TextSymbol textSymbol1 = new TextSymbol(16, tabPosition.countDetail + "", Color.RED,
                    TextSymbol.HorizontalAlignment.CENTER, TextSymbol.VerticalAlignment.MIDDLE);
            Graphic textN1 = new Graphic(MapUtil.getBottomLeftPoint(polygon), textSymbol1);
            tabContentLayer.getGraphics().add(textN1);
        }
    }

    /**
     * 显示单点
     */
    private void showSinglePoint(TabPosition tabPosition) {
        Point point = new Point(tabPosition.x, tabPosition.y);
        // The icon uses the disaster image when disCount is positive. Its symbol is created
        // asynchronously and the graphic is added only when the callback gets a non-null symbol,
        // so icons can appear after the zoom.
        int id = tabPosition.disCount > 0 ? R.mipmap.icon_point_false : R.mipmap.icon_point_true;
        ArcgisSymbol.createPictureMarker(activity, id, 1.0f, new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                if (object != null) {
                    PictureMarkerSymbol pictureMarkerSymbol = (PictureMarkerSymbol) object;
                    Graphic g = new Graphic(point, pictureMarkerSymbol);
                    tabLayer.getGraphics().add(g);
                }
            }
        });
    }

// ----------------- 发生量窗口显示----------------------------

    TabCountDetailPopup popup;

    public void dismissPop() {
        // Does nothing until showDetail has created the popup.
        if (popup != null) {
            popup.dismissPop();
        }
    }

    /**
     * 卫生虫病
     */
    public void MorbidityTap(MotionEvent event) {
        // Builds a tap tolerance polygon from the screen event and opens the form for the first
        // disease point inside it; later matches are ignored.
        for (MorbidityEntity morbidityEntity : tabMorbidityList) {
            Point point = new Point(morbidityEntity.X, morbidityEntity.Y, SpatialReferences.getWgs84());
            Polygon polygon = MapUtil.getSingleBufferForTop(event, mapView);
            if (GeometryEngine.contains(polygon, point)) {  //验证点
                Intent intent = new Intent(activity, TaskTableUpdateActivity.class);
                SingleTabRecord singleTabRecord = new SingleTabRecord();
                // Copies the record's identity fields into a SingleTabRecord passed as an intent
                // extra, which requires that type to be Serializable or Parcelable.
                singleTabRecord.guid = morbidityEntity.Guid;
                singleTabRecord.tabType = morbidityEntity.PlantStyle;
                singleTabRecord.sqlName = morbidityEntity.TabName;
                singleTabRecord.tableName = morbidityEntity.TypeName;
                singleTabRecord.netId = morbidityEntity.NetID;
                intent.putExtra("singleTabRecord", singleTabRecord);
                activity.startActivity(intent);
                break;
            }
        }

    }


    private void showDetail(TabPosition tabPosition) {
        // Any previous highlight is removed first, so at most one selection is drawn.
        closeDetail();
        activity.loadingProgress.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("netId", tabPosition.netId);
        // The query uses the selected table and the search dates, padded with start-of-day and
        // end-of-day times so both end dates are included in full.
        params.put("tableName", activity.mapReportSearch.selectTabsUtil.sqlName);
        params.put("startTime", activity.mapReportSearch.startDate + " 00:00:00");
        params.put("endTime", activity.mapReportSearch.endDate + " 23:59:59");
        params.put("landId", tabPosition.guid);
        AsyncHttpClientUtil.postCb("/periodPoint/selectDetail", params, new JsonHttpResponseHandler() {
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (activity != null && !activity.isFinishing()) {
                    activity.loadingProgress.setVisibility(View.GONE);
                    try {
                        Gson gson = new Gson();
                        // The details are rebuilt on every tap. A parse error stops the loop and
                        // keeps the entries parsed so far.
                        tabPosition.tabDetailList.clear();
                        JSONArray jsonArray = response.getJSONArray("Data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String data = jsonObject.toString();
                            TabDetaiCount tabDetaiCount = gson.fromJson(data, TabDetaiCount.class);
                            double d = activity.convertD(tabDetaiCount.happenValue);
                            // The prefix depends on whether the unit contains the checked
                            // character. A converted value above zero gives prefix, value, then
                            // unit; since d is a double, a value of 3 appears as "3.0". Otherwise
                            // the text is the negated prefix.
                            String happenValue = tabDetaiCount.unit.contains("亩") ? "发生" : "发现";
                            if (d > 0) {
                                tabDetaiCount.diseaseInfo = happenValue + d + tabDetaiCount.unit;
                            } else {
                                tabDetaiCount.diseaseInfo = "未" + happenValue;
                            }
                            tabPosition.tabDetailList.add(tabDetaiCount);
                        }
                    } catch (Exception e) {

                    }

                    // The highlight and popup appear only when at least one entry was parsed; an
                    // empty result just hides the spinner.
                    if (tabPosition.tabDetailList.size() > 0) {
                        // The selection symbol is built once and reused.
                        if (selectSYS == null) {
                            int lineColor = activity.getResources().getColor(R.color.all_trans);
                            int fillColor = activity.getResources().getColor(R.color.map_num_select);
                            selectSYS = ArcgisSymbol.createSimpleFillSymbol(lineColor, fillColor, 1);
                        }
                        if (tabPosition.geometry != null) {
                            Graphic gl = new Graphic(tabPosition.geometry, selectSYS);
                            tabLayer.getGraphics().add(gl);
                            // Storing the size after the add records that a highlight now exists
                            // as the last graphic, which closeDetail removes.
                            graphicId = tabLayer.getGraphics().size();
                        }

                        // The popup is created on first use and reused for later taps.
                        if (popup == null) {
                            popup = new TabCountDetailPopup(activity);
                        }
                        popup.showPopupWindow(tabPosition);
                    }
                }
            }

            // On failure, the spinner is hidden and a toast is shown; the highlight and popup are
            // left untouched.
            public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject response) {
                super.onFailure(statusCode, headers, error, response);
                if (activity != null && !activity.isFinishing()) {
                    activity.loadingProgress.setVisibility(View.GONE);
                    activity.makeToast("加载失败");
                }
            }
        });
    }

    public void closeDetail() {
        // There is nothing to remove when no highlight is recorded or the overlay is already
        // empty.
        if (graphicId == -1) {
            return;
        }
        int size = tabLayer.getGraphics().size();
        if (size == 0) {
            return;
        }
        // Removes by position, so the highlight must still be the last graphic on tabLayer.
        tabLayer.getGraphics().remove(size - 1);
        graphicId = -1;
    }

    /**
     * 测报点点击
     */

    public boolean singleTap(MotionEvent event) {
        // Tap location in map coordinates; only used for type 2 hit-tests, since the type 3 branch
        // tests each icon's own point.
        Point point = ArcgisMapHandle.toMapPoint(mapView, event);
        // Entries are checked in list order and the first hit wins. Type 3 tests the icon's point
        // against a tap tolerance polygon, type 2 tests the tap against the stored buffer, and
        // type 1 is never tappable.
        for (TabPosition tabPosition : tabPositions) {
            if (tabPosition.pointType == 3) {
                Point tabPoint = new Point(tabPosition.x, tabPosition.y, SpatialReferences.getWgs84());
                Polygon polygon = MapUtil.getSingleBufferForTop(event, mapView);
                if (GeometryEngine.contains(polygon, tabPoint)) {  //验证点
                    SingleTabRecord singleTabRecord = new SingleTabRecord();
                    singleTabRecord.guid = tabPosition.guid;
                    singleTabRecord.tabType = tabPosition.type;
                    singleTabRecord.sqlName = tabPosition.sqlTabName;
                    singleTabRecord.tableName = tabPosition.tableCharName;
                    // netId comes from the launching intent and falls back to the stored NetID
                    // when it is absent.
                    String netId = activity.getIntent().getStringExtra("netId");
                    singleTabRecord.netId = netId == null ? SharedPreUtil.read("NetID") : netId;
                    Intent intent = new Intent(activity, TaskTableUpdateActivity.class);
                    intent.putExtra("singleTabRecord", singleTabRecord);
                    String startDate = activity.mapReportSearch.startDate;
                    // Passes the first four characters of startDate as year, only when startDate
                    // is longer than four characters.
                    if (startDate != null && startDate.length() > 4) {
                        intent.putExtra("year", startDate.substring(0, 4));
                    }
                    activity.startActivity(intent);
                    return true;
                }
            } else if (tabPosition.pointType == 2) {
                // A type 2 entry has geometry only after showLandPoint drew it; entries without
                // geometry are skipped.
                if (tabPosition.geometry == null) {
                    continue;
                }
                if (GeometryEngine.contains(tabPosition.geometry, point)) {
                    showDetail(tabPosition);
                    return true;
                }
            } else if (tabPosition.pointType == 1) {
                continue;
            }
        }
        // false means no report point took the tap.
        return false;
    }
}
