/*
 * Draws a GPS track on an ArcGIS MapView using two graphics overlays: one holds a picture marker
 * for each point and the other holds a single polyline through all of them. init adds both
 * overlays, then drawTrackData creates the symbols, reads stored points from FileDataBaseUtil on a
 * background thread and draws them on the UI thread before zooming to the line. addLocatoin
 * appends live fixes to the same PointCollection, but it ignores them while the drawing flag is
 * set, so live points only join after the stored track is drawn. Because addLocatoin uses the
 * symbols, init has to run before it.
 */
package com.android.farming.monitorsc.util;

import android.location.Location;

import com.android.farming.Activity.map.arcgisruntime.ArcgisSymbol;
import com.android.farming.R;
import com.android.farming.monitorsc.MonitorMapActivity;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;

import java.util.List;

public class MapManagerUtil {
    public MapView mMapView;
    private MonitorMapActivity activity;
    public GraphicsOverlay trackLayer = new GraphicsOverlay();
    private GraphicsOverlay trackPointLayer = new GraphicsOverlay();
    /**
     * Shared by the initial load and the live additions; it is in WGS84, so longitude and latitude
     * go in without any projection.
     */
    PointCollection trackPoints = new PointCollection(SpatialReferences.getWgs84());
    private PictureMarkerSymbol pointSymbol;
    private SimpleLineSymbol simpleLineSymbol;
    private final int mapLoaded = 1001;
    private int trackId = -1;
    private Polyline polyline;

    public MapManagerUtil(MonitorMapActivity activity, MapView mMapView) {
        this.activity = activity;
        this.mMapView = mMapView;
    }

    public void init() {
        initMap();
        drawTrackData();
    }

    private void initMap() {
        //轨迹点
        mMapView.getGraphicsOverlays().add(trackPointLayer);
        //轨迹线
        mMapView.getGraphicsOverlays().add(trackLayer);
    }

    /**
     * Starts true and is cleared only when the load finds no points or when the stored points have
     * been drawn.
     */
    private boolean drawing = true;//是否正在加载轨迹点

    public void drawTrackData() {
        pointSymbol = ArcgisSymbol.createPictureMarker(activity, R.mipmap.icon_track_point, 2.0f);
        simpleLineSymbol = ArcgisSymbol.createSimpleLineSymbol(activity.getResources().getColor(R.color.track_color), 2.5f);
        // Points are read from the database off the UI thread; graphics are added to the overlays
        // back on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileDataBaseUtil dataBaseUtil = new FileDataBaseUtil();
                List<Point> pointList = dataBaseUtil.getPoits();
                dataBaseUtil.close();
                // With no stored points, no polyline graphic is added, so the first later
                // addLocatoin call adds it instead.
                if (pointList.size() == 0) {
                    drawing = false;
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < pointList.size(); i++) {
                            //绘制轨迹点
                            Point point = pointList.get(i);
                            Graphic gPoint = new Graphic(point, pointSymbol);
                            trackPointLayer.getGraphics().add(gPoint);
                            //绘制轨迹线
                            trackPoints.add(point);
                        }
                        // 折线
                        polyline = new Polyline(trackPoints);
                        Graphic gPolyLine = new Graphic(polyline, simpleLineSymbol);
                        trackLayer.getGraphics().add(gPolyLine);
                        drawing = false;
                        if (trackPoints.size() > 0) {
                            // Fits the view to the whole track, with 20 as padding around the
                            // line.
                            mMapView.setViewpointGeometryAsync(polyline, 20);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 添加轨迹点
     *
     * @param location
     */
    public void addLocatoin(Location location) {
        Point point = new Point(location.getLongitude(), location.getLatitude());
        // While the stored track is still loading, the fix is dropped and nothing is drawn.
        if (drawing == true) {
            return;
        }
        trackPoints.add(point);
        polyline = new Polyline(trackPoints);
        Graphic gPolyLine = new Graphic(polyline, simpleLineSymbol);
        // Assumes the line graphic sits at index 0: the first point adds it and later points
        // replace it. With 5 stored points, the first live fix gives size 6, so set(0) replaces
        // the line drawn by drawTrackData.
        if (trackPoints.size() == 1) {
            trackLayer.getGraphics().add(gPolyLine);
        } else {
            trackLayer.getGraphics().set(0, gPolyLine);
        }
        Graphic gPoint = new Graphic(point, pointSymbol);
        trackPointLayer.getGraphics().add(gPoint);
    }
}
