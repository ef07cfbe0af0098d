/*
 * Drives the map screen of MyMapActivity. It binds the screen's buttons and builds BaseMapManger;
 * once that reports the map loaded, it adds two track overlays, creates the LayerUtil kept in
 * shpUtil and calls the caller's ResultBack. loadMapData must come after that callback, since it
 * uses shpUtil. It starts the shapefile download for user type "1" and draws the stored track,
 * which is read on a worker thread. addLocatoin drops live fixes until that drawing ends, then
 * extends the track line with each one. fullMap picks the extent to show, and sinleMap routes taps
 * to the layer panel, shpUtil and the activity's soybeanPointUtil.
 */
package com.android.farming.monitor.map;

import android.content.Intent;
import android.location.Location;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.Activity.map.BaseMapManger;
import com.android.farming.Activity.map.arcgisruntime.ArcgisMapHandle;
import com.android.farming.Activity.map.arcgisruntime.ArcgisSymbol;
import com.android.farming.R;
import com.android.farming.Activity.FarmingMapActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.interfaces.SingleMapBack;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;
import com.android.farming.util.MapUtil;
import com.android.farming.util.SharedPreUtil;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;

import java.util.List;

/**
 * 使用到图层的逻辑
 */
public class MapManager {
    /**
     * 图层工具
     */
    public LayerUtil shpUtil;
    public MapView mMapView;
    BaseMapManger baseMapManger;
    /**
     * Holds a single line graphic at index 0, rebuilt from trackPoints; addLocatoin replaces it in
     * place.
     */
    public GraphicsOverlay trackLayer = new GraphicsOverlay();
    /**
     * One marker graphic per track point, both stored and live.
     */
    private GraphicsOverlay trackPointLayer = new GraphicsOverlay();
    private MyMapActivity activity;
    private LayerFragment layerFragment;
    private TextView textViewMap;
    private final int mapLoaded = 1001;
    ResultBack resultBack;
    /**
     * True until drawTrackData has drawn the stored track or found none; while true, addLocatoin
     * ignores fixes so live points never precede stored ones.
     */
    private boolean drawing = true;

    private Polyline polyline;

    /**
     * WGS84 points in track order, with x as longitude and y as latitude; the source every rebuilt
     * polyline is made from.
     */
    PointCollection trackPoints = new PointCollection(SpatialReferences.getWgs84());
    private PictureMarkerSymbol pointSymbol;
    private SimpleLineSymbol simpleLineSymbol;


    /**
     * The activity's layout must already hold the views initView looks up, because they are bound
     * here at once.
     */
    public MapManager(MyMapActivity activity, ResultBack resultBack) {
        this.activity = activity;
        this.resultBack = resultBack;
        init();
    }

    private void init() {
        initView();
        // The first callback fires when the map has loaded; the second gets single taps.
        baseMapManger = new BaseMapManger(activity, mMapView, new ResultBack() {
            @Override
            public void onResultBack(Object s) {
                initMap();
                // Runs only after initMap has added the two track overlays.
                baseMapManger.updateLocationLayerIndex();
                // Tells the caller the map and shpUtil are ready, which is when loadMapData may be
                // called.
                resultBack.onResultBack("");
            }
        }, new SingleMapBack() {
            @Override
            public void onResultBack(MotionEvent e) {
                sinleMap(e);
            }
        });

    }

    private void initMap() {
        //轨迹添加了两个图层
        mMapView.getGraphicsOverlays().add(trackLayer);
        mMapView.getGraphicsOverlays().add(trackPointLayer);
        // shpUtil stays null until this runs, so code that may run earlier checks it for null.
        shpUtil = new LayerUtil(activity, mMapView);
        // The placeholder view is hidden once the map is ready.
        textViewMap.setVisibility(View.GONE);
        //弹出框有用到该地图
        activity.trackPopupWindow.setMapView(mMapView);
    }

    public void loadMapData() {
        // Only user type "1" gets the legend and the land shapefile download; every user gets the
        // stored track.
        if (SharedPreUtil.read("nUserType").equals("1")) {
            activity.findViewById(R.id.ll_tuli).setVisibility(View.VISIBLE);
            shpUtil.downLoadShp();
        }
        drawTrackData();
    }

    private void initView() {
        mMapView = activity.findViewById(R.id.mapview);
        textViewMap = activity.findViewById(R.id.view_map);
        activity.findViewById(R.id.rl_full_map).setOnClickListener(onClickListener);
        activity.findViewById(R.id.rl_get_location).setOnClickListener(onClickListener);
        activity.findViewById(R.id.btn_layers).setOnClickListener(onClickListener);
        activity.findViewById(R.id.btn_mearure).setOnClickListener(onClickListener);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_layers:
                    // The layer panel opens only if shpUtil exists and holds at least one layer;
                    // otherwise a toast is shown.
                    if (shpUtil == null || shpUtil.layers.size() == 0) {
                        activity.makeToast("无信息");
                        return;
                    }
                    FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                    // The first press adds the fragment; later presses toggle the same instance
                    // between shown and hidden.
                    if (layerFragment == null) {
                        layerFragment = new LayerFragment();
                        layerFragment.setActivity(activity);
                        fragmentTransaction.add(R.id.fl_content, layerFragment);
                    } else {
                        if (layerFragment.isHidden()) {
                            fragmentTransaction.show(layerFragment);
                        } else {
                            fragmentTransaction.hide(layerFragment);
                        }
                    }
                    fragmentTransaction.commit();
                    break;
                case R.id.rl_full_map:
                    fullMap();
                    break;
                case R.id.rl_get_location:
                    if (!activity.hasLocation()) {
                        return;
                    }
                    toCurrentLocation();
                    break;
                case R.id.btn_mearure:
                    try {
                        // Passes the current scale and the center x and y to FarmingMapActivity;
                        // any failure is only logged.
                        Point center=ArcgisMapHandle.getMapCenter(mMapView);
                        //打开测量工具，并传入当前地图中心
                        Intent intent = new Intent(activity, FarmingMapActivity.class);
                        intent.putExtra("tag", "fromCebaoMap");
                        //当前地图的比例尺
                        intent.putExtra("scal",mMapView.getMapScale());
                        intent.putExtra("x",center.getX());
                        intent.putExtra("y",center.getY());
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    hideLayerFragment();
                    break;
            }
        }

    };

    /**
     * Returns true only when a visible panel was actually hidden, which lets sinleMap treat that
     * tap as closing the panel.
     */
    private Boolean hideLayerFragment() {
        if (layerFragment == null) {
            return false;
        }
        if (!layerFragment.isHidden()) {
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.hide(layerFragment);
            fragmentTransaction.commit();
            return true;
        }
        return false;
    }

    /**
     * Tries extents in order: shpUtil's point envelope, then soybeanPointUtil's, then shpUtil's
     * envelope, then the track line, and finally MapUtil's default envelope. It stops at the first
     * that applies.
     */
    public void fullMap() {
        if (shpUtil != null) {
            if (shpUtil.setPointEnvelope()) {
                return;
            }
        }
        if (activity.soybeanPointUtil != null) {
            if (activity.soybeanPointUtil.setPointEnvelope(mMapView)) {
                return;
            }
        }
        Envelope envelope = shpUtil != null ? shpUtil.getEnvelope() : null;
        if (envelope != null) {
            mMapView.setViewpointGeometryAsync(envelope);
        } else {
            if (!toTrackMap()) {
                mMapView.setViewpointGeometryAsync(MapUtil.getMapShowEnvelope());
            }
        }
    }

    /**
     * Does nothing until the map is loaded and a fix exists; it recenters at the scale from
     * MapUtil.getScale and refreshes the location mark.
     */
    private void toCurrentLocation() {
        if (!ArcgisMapHandle.mapIsLoaded(mMapView)) {
            return;
        }
        if (LocationHelper.location == null) {
            return;
        }
        Point centerPoint = new Point(LocationHelper.location.getLongitude(), LocationHelper.location.getLatitude());
        mMapView.setViewpointCenterAsync(centerPoint, MapUtil.getScale(mMapView));
        baseMapManger.updateLocationMark();
    }

    /**
     * 定位变化定位相关的逻辑在baseMap里面有，
     */
    boolean fistLocation = true;

    /**
     * The first fix moves the view to the user; later fixes only move the mark, leaving the view
     * where the user put it.
     */
    public void locationChange(Location location) {
        if (fistLocation) {
            //这个方法已经定位了就移动到自己的位置
            baseMapManger.toCurrentLocation();
        } else {
            baseMapManger.updateLocationMark();
        }
        fistLocation = false;
    }

    /**
     * 地图事件,都用到了Shputil这个工具
     */
    private void sinleMap(MotionEvent event) {
        // Taps before the map has loaded are ignored.
        if (!ArcgisMapHandle.mapIsLoaded(mMapView)) {
            return;
        }
        // A tap that closes the layer panel does nothing else.
        if (hideLayerFragment()) {
            //地图关闭图层界面
            return;
        }
        ArcgisMapHandle.toMapPoint(mMapView, event);
        //单击到矢量图时不再查询点位
        if (shpUtil != null && !shpUtil.singleTap(event)) {
            //获取点击区域的缓冲面
            Polygon polygon = MapUtil.getSingleBufferForTop(event, mMapView);
            activity.soybeanPointUtil.singleTap(polygon);
        }
        // Called whatever singleTap returned, so every tap reaching here also goes to
        // MorbidityTap.
        shpUtil.MorbidityTap(event);
    }

    /**
     * Symbols are built on the caller's thread before the worker starts, so the UI runnable and
     * addLocatoin find them set.
     */
    public void drawTrackData() {
        trackPoints.clear();
        pointSymbol = ArcgisSymbol.createPictureMarker(activity, R.mipmap.icon_track_point, 2);
        simpleLineSymbol = ArcgisSymbol.createSimpleLineSymbol
                (activity.getResources().getColor(R.color.track_color), 2.5f);
        // Reading the stored track is done off the main thread; overlays are filled and fullMap
        // is called back on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
                List<Point> poits = fileDataBaseUtil.getPoits();
                fileDataBaseUtil.close();
                // With no stored points, clearing drawing lets addLocatoin start at once, and its
                // first fix adds the line graphic.
                if (poits.size() == 0) {
                    drawing = false;
                    return;
                }
                // Overlay and geometry changes, and the fullMap call, are made on the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < poits.size(); i++) {
                            Point point = poits.get(i);
                            trackPoints.add(point);
                            Graphic pointGra = new Graphic(point, pointSymbol);
                            trackPointLayer.getGraphics().add(pointGra);
                        }
                        polyline = new Polyline(trackPoints);
                        Graphic polGra = new Graphic(polyline, simpleLineSymbol);
                        trackLayer.getGraphics().add(polGra);
                        // Cleared only after every stored point is in trackPoints, so later fixes
                        // append after them.
                        drawing = false;
                        fullMap();
                    }
                });
            }
        }).start();
    }

    /**
     * 转换到轨迹图层
     */
    private boolean toTrackMap() {
        // No polyline exists until a stored track was drawn or a live fix was added.
        if (polyline == null) {
            return false;
        }
        String json = polyline.toJson();
        Geometry geometry2 = Geometry.fromJson(json);
        // The track extent is used only when the copied line is non-empty and trackLayer is shown;
        // 20 is the padding passed with it.
        if (!geometry2.isEmpty() && trackLayer.isVisible()) {
            mMapView.setViewpointGeometryAsync(geometry2, 20);
            return true;
        }
        return false;
    }

    /**
     * Example: with a stored 5-point track, the next fix makes trackPoints 6 long and replaces
     * graphic 0, the line drawTrackData added. With no stored track, the first fix makes size 1
     * and adds the line instead.
     */
    public void addLocatoin(Location location) {
        Point point = new Point(location.getLongitude(), location.getLatitude());
        if (drawing) {
            return;
        }
        trackPoints.add(point);
        polyline = new Polyline(trackPoints);
        Graphic polGra = new Graphic(polyline, simpleLineSymbol);
        if (trackPoints.size() == 1) {
            trackLayer.getGraphics().add(polGra);
        } else {
            trackLayer.getGraphics().set(0, polGra);
        }
        Graphic pointGra = new Graphic(point, pointSymbol);
        trackPointLayer.getGraphics().add(pointGra);
    }

    /**
     * Hiding the track also makes fullMap skip the track extent, since toTrackMap checks
     * trackLayer's visibility.
     */
    public void showLayer(boolean b) {
        trackLayer.setVisible(b);
        trackPointLayer.setVisible(b);
    }
}
