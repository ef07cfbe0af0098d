/*
 * Sets up a MapView with a two-layer tiled basemap and keeps it hidden until the first draw
 * finishes. It then either hands control back at once or moves to the device location (or a
 * default envelope) and reports the centre coordinates through the ResultBack. A GraphicsOverlay
 * holds a single location marker, which locationChange, toCurrentLocation and updateLocationMark
 * keep in step with LocationHelper.location. Optional listeners report scale and centre changes,
 * and single taps are forwarded to the SingleMapBack. Every constructor assigns its fields before
 * calling initView, so the callbacks and notSetMapViewpoint are in place before the draw listener
 * can read them.
 */
package com.android.farming.Activity.map;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.Activity.map.arcgisruntime.ArcgisMapHandle;
import com.android.farming.Activity.map.arcgisruntime.ArcgisSymbol;
import com.android.farming.R;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.interfaces.SingleMapBack;
import com.android.farming.tianditu.TianDiTuLayer;
import com.android.farming.util.MapUtil;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.view.BackgroundGrid;
import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener;
import com.esri.arcgisruntime.mapping.view.DrawStatus;
import com.esri.arcgisruntime.mapping.view.DrawStatusChangedEvent;
import com.esri.arcgisruntime.mapping.view.DrawStatusChangedListener;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapScaleChangedEvent;
import com.esri.arcgisruntime.mapping.view.MapScaleChangedListener;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedEvent;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedListener;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;

import java.text.DecimalFormat;

public class BaseMapManger {
    /**
     * Starts false and becomes true on the first completed draw, so the initial viewpoint setup in
     * the draw listener runs only once.
     */
    boolean isFirstIn;
    /**
     * Holds at most one graphic, the location marker at index 0; locationChange uses its emptiness
     * to tell whether the map has been centred on the device yet.
     */
    public GraphicsOverlay locationLayer = new GraphicsOverlay();
    /**
     * Built asynchronously the first time updateLocationMark needs it, and null until that
     * callback returns.
     */
    PictureMarkerSymbol markerSymbol;

    /**
     * Keeps up to six decimal places and drops trailing zeros, e.g. 106.7123400 is formatted as
     * "106.71234".
     */
    DecimalFormat gpsDf = new DecimalFormat("#.######");
    MapView mMapView;
    Activity activity;
    /**
     * Last scale seen by the scale listener; it starts at 0, so the first scale event after
     * loading always fires the callback.
     */
    double mapScale;
    /**
     * Last centre seen by the viewpoint listener; starting at (0,0), the first loaded centre
     * anywhere other than the origin fires the callback.
     */
    Point mapCenterPoint = new Point(0, 0);

    ResultBack resultBack;
    SingleMapBack singleMapBack;
    /**
     * When true, the first completed draw leaves the viewpoint alone and calls resultBack with an
     * empty string instead of coordinates.
     */
    boolean notSetMapViewpoint;

    /**
     * With this constructor singleMapBack stays null, so taps are consumed but not forwarded
     * anywhere.
     */
    public BaseMapManger(Activity activity, MapView mapView, ResultBack resultBack) {
        this.activity = activity;
        this.mMapView = mapView;
        this.resultBack = resultBack;
        initView();
    }

    public BaseMapManger(Activity activity, MapView mapView, ResultBack resultBack, SingleMapBack singleMapBack) {
        this.activity = activity;
        this.mMapView = mapView;
        this.resultBack = resultBack;
        this.singleMapBack = singleMapBack;
        initView();
    }

    public BaseMapManger(Activity activity, MapView mapView, boolean notSetMapViewpoint, ResultBack resultBack) {
        this.activity = activity;
        this.mMapView = mapView;
        this.notSetMapViewpoint = notSetMapViewpoint;
        this.resultBack = resultBack;
        initView();
    }

    public BaseMapManger(Activity activity, MapView mapView, boolean notSetMapViewpoint, ResultBack resultBack, SingleMapBack singleMapBack) {
        this.activity = activity;
        this.mMapView = mapView;
        this.resultBack = resultBack;
        this.notSetMapViewpoint = notSetMapViewpoint;
        this.singleMapBack = singleMapBack;
        initView();
    }

    /**
     * 绑定地图缩放倍数变化事件
     */
    public void setMapScaleChanged(ResultBack resultBack) {
        // Events arriving before the map is loaded are ignored and leave mapScale untouched; after
        // that, the callback fires only when the scale really differs from the stored one.
        mMapView.addMapScaleChangedListener(new MapScaleChangedListener() {
            @Override
            public void mapScaleChanged(MapScaleChangedEvent mapScaleChangedEvent) {
                if (!ArcgisMapHandle.mapIsLoaded(mMapView)) {
                    return;
                }
                if (mapScale != mMapView.getMapScale()) {
                    mapScale = mMapView.getMapScale();
                    resultBack.onResultBack("");
                }
            }
        });
    }

    /**
     * 绑定地图中心点改变事件
     */
    public void setMapOnPanListener(ResultBack resultBack) {
        mMapView.addViewpointChangedListener(new ViewpointChangedListener() {
            @Override
            public void viewpointChanged(ViewpointChangedEvent viewpointChangedEvent) {
                if (!ArcgisMapHandle.mapIsLoaded(mMapView)) {
                    return;
                }
                // Compared by exact coordinate equality, so any movement of the centre, however
                // small, counts as a change and fires the callback.
                Point newMapCenterPoint = ArcgisMapHandle.getMapCenter(mMapView);
                if (mapCenterPoint == null ||
                        mapCenterPoint.getX() != newMapCenterPoint.getX() ||
                        mapCenterPoint.getY() != newMapCenterPoint.getY()) {
                    mapCenterPoint = newMapCenterPoint;
                    resultBack.onResultBack("");
                }
            }
        });
    }

    /**
     * 初始化地图显示视图参数
     */
    private void initView() {
        // Kept invisible until the first draw completes, so the map isn't shown before its tiles
        // render.
        mMapView.setVisibility(View.INVISIBLE);

        // 设置网格背景
        BackgroundGrid backgroundGrid = new BackgroundGrid();
        // White fill with zero-width white lines hides the default grid pattern behind areas that
        // have no tiles yet.
        backgroundGrid.setColor(Color.WHITE); //设置网格背景颜色
        backgroundGrid.setGridLineColor(Color.WHITE); //设置网格线的颜色
        backgroundGrid.setGridLineWidth(0); //设置网格线宽度
        mMapView.setBackgroundGrid(backgroundGrid);

        mMapView.setAttributionTextVisible(false);
        TianDiTuLayer layer = new TianDiTuLayer("http://t0.tianditu.gov.cn/DataServer?T=img_c&");
        TianDiTuLayer labelLayer = new TianDiTuLayer("http://t0.tianditu.gov.cn/DataServer?T=cia_c&");
        ArcGISMap map = new ArcGISMap();
        // The imagery layer is the base, and the label layer is added after it, so labels draw on
        // top of the imagery.
        Basemap basemap = new Basemap(layer);
        basemap.getBaseLayers().add(labelLayer);
        map.setBasemap(basemap);
        mMapView.setMap(map);
        // Limits how far the user can zoom in, to scale 1:4000.
        mMapView.getMap().setMaxScale(4000);

        // Added here so it exists before any marker is placed; updateLocationLayerIndex re-adds it
        // later to keep it above overlays added afterwards.
        mMapView.getGraphicsOverlays().add(locationLayer);

        // Replaces the default touch handling: single taps go to singleMapBack and rotation
        // gestures are dropped.
        MapTouchListener mapTouchListener = new MapTouchListener(activity, mMapView);
        mMapView.setOnTouchListener(mapTouchListener);

        mMapView.addDrawStatusChangedListener(new DrawStatusChangedListener() {
            @Override
            public void drawStatusChanged(DrawStatusChangedEvent drawStatusChangedEvent) {
                // Reacts only to the first COMPLETED status; later redraws are ignored because
                // isFirstIn stays true.
                if (drawStatusChangedEvent.getDrawStatus() == DrawStatus.COMPLETED && !isFirstIn) {
                    isFirstIn = true;
                    mMapView.setVisibility(View.VISIBLE);

                    if (notSetMapViewpoint) {
                        mMapView.setVisibility(View.VISIBLE);
                        resultBack.onResultBack("");
                        return;
                    }

                    // 定位到当前位置
                    if (LocationHelper.location == null) {
                        Envelope envelope = MapUtil.getMapShowEnvelope();
                        Point point = envelope.getCenter();

                        // The done listener runs after the asynchronous viewpoint change finishes,
                        // so the coordinates are reported only once the map has moved.
                        mMapView.setViewpointGeometryAsync(envelope, 0).addDoneListener(new Runnable() {
                            @Override
                            public void run() {
                                mapBack(point);
                            }
                        });

                    } else {
                        // Longitude is used as x and latitude as y.
                        Point point = new Point(LocationHelper.location.getLongitude(), LocationHelper.location.getLatitude());

                        updateLocationMark();
                        mMapView.setViewpointCenterAsync(point, MapUtil.getScale(mMapView)).addDoneListener(new Runnable() {
                            @Override
                            public void run() {
                                mapBack(point);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Reports "x,y" with at most six decimals; e.g. the point (106.5, 26.123456789) gives
     * "106.5,26.123457".
     */
    private void mapBack(Point point) {
        mMapView.setVisibility(View.VISIBLE);
        resultBack.onResultBack(gpsDf.format(point.getX()) + "," + gpsDf.format(point.getY()));
    }

    /**
     * Removing and re-adding moves the overlay to the end of the overlay list, so the marker draws
     * above any overlays added since.
     */
    public void updateLocationLayerIndex() {
        mMapView.getGraphicsOverlays().remove(locationLayer);
        mMapView.getGraphicsOverlays().add(locationLayer);
    }

    /**
     * 定位的位置变化
     */
    public void locationChange() {
        // An empty overlay means no marker has been placed yet, so the first fix also recentres
        // the map; later fixes only move the marker.
        if (locationLayer.getGraphics().size() == 0) {
            toCurrentLocation();
        } else {
            updateLocationMark();
        }
    }

    /**
     * 回到当前定位位置
     */
    public void toCurrentLocation() {
        if (LocationHelper.location == null) {
            return;
        }
        Point point = new Point(LocationHelper.location.getLongitude(), LocationHelper.location.getLatitude());

        // The viewpoint change is not awaited, so the marker update below runs immediately.
        mMapView.setViewpointCenterAsync(point, MapUtil.getScale(mMapView));

        updateLocationMark();
    }

    /**
     * 更新当前位置标记
     */
    public void updateLocationMark() {
        if (LocationHelper.location == null) {
            return;
        }
        // Creating the symbol is asynchronous and the marker is placed in its callback; a second
        // call made before that callback returns starts another creation, because markerSymbol is
        // still null.
        if (markerSymbol == null) {
            ArcgisSymbol.createPictureMarker(activity, R.mipmap.location_point, 1.5f, new ResultBack() {
                @Override
                public void onResultBack(Object obj) {
                    if (obj != null) {
                        markerSymbol = (PictureMarkerSymbol) obj;
                        moveLocationMark();
                    }
                }
            });
        } else {
            moveLocationMark();
        }
    }

    private void moveLocationMark() {
        // Reads LocationHelper.location at the moment it runs, which on the asynchronous path is
        // when the symbol becomes ready.
        Point point = new Point(LocationHelper.location.getLongitude(), LocationHelper.location.getLatitude());

        Graphic graphic = new Graphic(point, markerSymbol);
        // Keeps exactly one graphic: the first call adds it at index 0, and later calls replace
        // index 0.
        if (locationLayer.getGraphics().size() == 0) {
            locationLayer.getGraphics().add(graphic);
        } else {
            Graphic graphic1 = new Graphic(point, markerSymbol);
            locationLayer.getGraphics().set(0, graphic1);
        }
    }

    class MapTouchListener extends DefaultMapViewOnTouchListener {
        public MapTouchListener(Context context, MapView mapView) {
            super(context, mapView);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (singleMapBack != null) {
                singleMapBack.onResultBack(e);
            }
            // Returning true marks every single tap as handled, whether or not a listener is set.
            return true;
        }

        @Override
        public boolean onRotate(MotionEvent motionEvent1, double v) {
            // Not calling super skips the default rotation handling, so rotate gestures do not
            // turn the map.
            return false;
        }
    }
}
