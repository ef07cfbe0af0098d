/*
 * Lets the user outline a farm plot on a satellite tile map, by tapping vertices or by following
 * GPS fixes, and then saves it as a new plot or returns an edited one to the caller. Taps arrive
 * through BaseMapManger and location fixes through LocationHelper; both go to singlePoint and
 * addPoint, which keep the vertex list, the marker ids and the single outline graphic in step.
 * Closing a shape re-adds the first vertex and sets canComplete, after which taps are ignored and
 * the outline is drawn filled. Saving geocodes the plot's envelope centre before handing the plot
 * on. An existing plot passed in the intent is drawn as already closed once the map has
 * initialised.
 */
package com.android.farming.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.farming.Activity.map.BaseMapManger;
import com.android.farming.Activity.map.FarmingMapManager;
import com.android.farming.Activity.util.FarmingDetailPopWindow;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.Farming;
import com.android.farming.interfaces.LocationCallBack;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.interfaces.SingleMapBack;
import com.android.farming.tianditu.TianDiTuLayer;
import com.android.farming.util.BitmapHandle;
import com.android.farming.util.LocationHelper;
import com.android.farming.util.MapUtil;
import com.android.farming.util.SharedPreUtil;
import com.esri.android.map.GraphicsLayer;
import com.esri.android.map.Layer;
import com.esri.android.map.MapView;
import com.esri.android.map.event.OnStatusChangedListener;
import com.esri.android.map.event.OnZoomListener;
import com.esri.core.geometry.AreaUnit;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.LinearUnit;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polygon;
import com.esri.core.geometry.Polyline;
import com.esri.core.geometry.SpatialReference;
import com.esri.core.map.Graphic;
import com.esri.core.symbol.PictureMarkerSymbol;
import com.esri.core.symbol.SimpleFillSymbol;
import com.esri.core.symbol.SimpleLineSymbol;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParser;
import org.json.JSONArray;
import org.json.JSONObject;

public class FarmingMapActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout ll_previous, ll_exit, ll_add_map;
    private LinearLayout ll_clear, ll_complete, ll_complete_gps;
    private MapView mMapView;
    private TextView textViewShow, textViewLegth, textViewArea;
    private LinearLayout ll_measure;
    public Farming farming;
    private FarmingMapManager mapManager;
    private SimpleFillSymbol simpleFillSymbol;
    private SimpleLineSymbol simpleLineSymbol;
    private PictureMarkerSymbol pointSymbol, startSymbol;
    /**
     * Values for drawing: 1 means vertices come from taps, 2 from GPS fixes, and 0 means neither,
     * as when idle or during the GPS countdown.
     */
    public final int drawBySingle = 1;
    public final int drawByGps = 2;
    public int drawing = 0;// 正在测量

    /**
     * Holds only the outline of a plot picked by tapping, kept as one graphic whose id is
     * farmingMakerId.
     */
    public GraphicsLayer locationLayer = new GraphicsLayer();
    // The plots, their centre markers and crop labels are drawn by FarmingMapManager with runtime
    // graphics, so these three are runtime overlays; baseMapManger gives it location and taps.
    public GraphicsOverlay farmingLayer = new GraphicsOverlay();
    public GraphicsOverlay farmingPointLayer = new GraphicsOverlay();
    public GraphicsOverlay farmingTextLayer = new GraphicsOverlay();
    public BaseMapManger baseMapManger;
    /**
     * Viewpoint handed over by a caller; none passes one, so all stay 0 and the plots are fitted.
     */
    public double intentScal, intentX, intentY;
    /**
     * Holds the one line or fill graphic for the shape being drawn; its id is graphicId.
     */
    private GraphicsLayer labelLayer = new GraphicsLayer();
    /**
     * Holds the vertex markers, whose ids are kept in pointIdList so that previous can remove the
     * newest one.
     */
    private GraphicsLayer pointLayer = new GraphicsLayer();

    Dialog myDialog;

    /**
     * Vertices in drawing order; once the shape is closed, the last entry repeats the first.
     */
    private List<Point> points = new ArrayList<Point>();
    /**
     * -1 means labelLayer has no outline graphic yet, so the next drawPolyline adds one instead of
     * updating it.
     */
    private int graphicId = -1;
    private List<Integer> pointIdList = new ArrayList<Integer>();
    private Polygon polygon;
    /**
     * True once the shape is closed; further taps are then ignored, the outline is filled, and the
     * next press of the complete button saves.
     */
    private boolean canComplete = false;

    FarmingDetailPopWindow farmingDetailPopWindow;
    private int farmingMakerId = -1;

    @BindView(R.id.tv_show_gps)
    TextView tvShowGps;
    TextView textViewSave;
    /**
     * Set only when an existing plot is passed in, so that the first closed state shows the edit
     * text instead of the finished text.
     */
    private boolean updateFirstToMap = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_farming);
        ButterKnife.bind(this);
        // Null for a new plot; when present, the screen edits this plot and returns it through
        // setResult.
        farming = (Farming) getIntent().getSerializableExtra("farming");
        initView();
        initMap();
    }

    /**
     * Centre markers are visible only while the scale denominator exceeds MapUtil's threshold,
     * which means while the map is zoomed out further than that threshold.
     */
    public void isShoFramPoint() {
        double currScale = MapUtil.getScale(mMapView);
        double scale = mMapView.getScale();
        farmingPointLayer.setVisible(scale > currScale);
    }


    /**
     * Smallest area, as MapUtil.getArea measures it, that the complete button accepts.
     */
    final double minArea = 0.01;

    /**
     * Message 1001 is posted 500 ms after the map view initialises, and only then is the map
     * shown. The plot being edited is drawn only if the map has loaded by then.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            if (msg.what == 1001) {
                mMapView.setVisibility(View.VISIBLE);
                if (farming != null && mMapView.isLoaded()) {
                    showUpdatePolygon();
                }
            }
            return false;
        }
    });

    private void initView() {
        if (farming != null) {
            // An existing plot gets the edit title and a new one gets the quick-outline title.
            initTileView("编辑地块");
            this.updateFirstToMap = true;
        } else {
            initTileView("快速圈地");
        }
        farmingDetailPopWindow = new FarmingDetailPopWindow(this);
        mMapView = (MapView) findViewById(R.id.mapview);
        mMapView.setMapBackground(Color.WHITE, Color.WHITE, 0, 0);
        mapManager = new FarmingMapManager(this, mMapView);
        baseMapManger = new BaseMapManger(this, mMapView, true, new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
            }
        }, new SingleMapBack() {
            @Override
            public void onResultBack(MotionEvent e) {
                // A tap adds a vertex while drawing by hand, otherwise it may pick a plot.
                if (drawing == drawBySingle) {
                    singlePoint(mMapView.toMapPoint(e.getX(), e.getY()));
                } else {
                    mapManager.onSingleTap(e);
                }
            }
        });
        ll_previous = (LinearLayout) findViewById(R.id.ll_previous);
        ll_clear = (LinearLayout) findViewById(R.id.ll_clear);
        ll_exit = (LinearLayout) findViewById(R.id.ll_exit);
        ll_add_map = (LinearLayout) findViewById(R.id.ll_add_map);
        ll_complete = (LinearLayout) findViewById(R.id.ll_complete);
        ll_complete_gps = (LinearLayout) findViewById(R.id.ll_complete_gps);
        ll_previous.setOnClickListener(this);
        ll_clear.setOnClickListener(this);
        ll_exit.setOnClickListener(this);
        ll_add_map.setOnClickListener(this);
        ll_complete.setOnClickListener(this);
        ll_complete_gps.setOnClickListener(this);
        textViewShow = (TextView) findViewById(R.id.tv_show);
        textViewLegth = (TextView) findViewById(R.id.tv_leagth);
        textViewArea = (TextView) findViewById(R.id.tv_area);
        ll_measure = (LinearLayout) findViewById(R.id.ll_measure);
        textViewSave = (TextView) findViewById(R.id.tv_save);
        // The open outline is drawn as a thin red line. A closed outline uses a red fill with
        // alpha 50 out of 255, so the imagery shows through.
        simpleLineSymbol = new SimpleLineSymbol(Color.RED, 1);
        simpleFillSymbol = new SimpleFillSymbol(Color.RED);
        simpleFillSymbol.setOutline(new SimpleLineSymbol(Color.RED, 1));
        simpleFillSymbol.setAlpha(50);

        Drawable drawable = getBaseContext().getResources().getDrawable(R.mipmap.icon_red_point);
        drawable = BitmapHandle.zoomDrawable(drawable, 1.2f, 0);
        pointSymbol = new PictureMarkerSymbol(drawable);

        drawable = getBaseContext().getResources().getDrawable(R.mipmap.icon_point_green);
        drawable = BitmapHandle.zoomDrawable(drawable, 1.12f, 0);
        startSymbol = new PictureMarkerSymbol(drawable);


    }

    private void initMap() {
        // Two tile layers are added before any overlay or graphics layer, so the plots and the
        // drawn shape lie above the imagery.
        Layer[] layers = new Layer[2];
        layers[0] = new TianDiTuLayer("http://t0.tianditu.gov.cn/DataServer?T=img_c&");
        layers[1] = new TianDiTuLayer("http://t0.tianditu.gov.cn/DataServer?T=cia_c&");
        mMapView.addLayers(layers);

        mMapView.getGraphicsOverlays().add(farmingLayer);
        mMapView.getGraphicsOverlays().add(farmingPointLayer);
        mMapView.getGraphicsOverlays().add(farmingTextLayer);
        mMapView.addLayer(locationLayer);
        mMapView.addLayer(labelLayer);
        mMapView.addLayer(pointLayer);
        mMapView.setOnStatusChangedListener(new OnStatusChangedListener() {
            private static final long serialVersionUID = 1L;

            public void onStatusChanged(Object source, STATUS status) {
                // Plots are loaded only when the map view itself reports INITIALIZED, because
                // mapManager needs an initialised map.
                if ((source == mMapView) && (status == STATUS.INITIALIZED)) {
                    mapManager.initMap();
                    mapManager.loadFarming();
                    handler.sendEmptyMessageDelayed(1001, 500);
                }
            }
        });
        mMapView.setOnZoomListener(new OnZoomListener() {
            public void preAction(float v, float v1, double v2) {
            }

            public void postAction(float v, float v1, double v2) {
                if (mMapView.isLoaded()) {
                    // Marker visibility is rechecked after each zoom, since the scale test in
                    // isShoFramPoint depends on the current zoom.
                    isShoFramPoint();
                }
            }
        });
    }

    private void showUpdatePolygon() {
        // Hand mode is set first so that the vertices added below get tap markers and the controls
        // for editing by tap are shown.
        this.drawing = drawBySingle;
        start();

        try {
            // The geometry JSON is parsed twice. GeometryEngine reads it to fit the view to the
            // plot, and org.json reads it to replay the first ring's coordinate pairs as vertices.
            JsonParser jsonParser = new JsonFactory().createJsonParser(farming.geometry);
            Polygon geometry = (Polygon) (GeometryEngine.jsonToGeometry(jsonParser).getGeometry());
            mMapView.setExtent(geometry);

            JSONObject jsonObject = new JSONObject(farming.geometry);
            JSONArray jsonArray = jsonObject.getJSONArray("rings");
            if (jsonArray.length() > 0) {
                JSONArray s = jsonArray.getJSONArray(0);
                for (int i = 0; i < s.length(); i++) {
                    JSONArray son = s.getJSONArray(i);
                    // Entries that are not an x,y pair are skipped.
                    if (son.length() == 2) {
                        double x = son.getDouble(0);
                        double y = son.getDouble(1);
                        Point point = new Point(x, y);
                        // canComplete is raised before the ring's last pair is added, so that
                        // addPoint draws the closed fill and drawPolyline leaves out that last,
                        // closing vertex. For example, a ring of five pairs, four corners plus the
                        // repeated first, draws a polygon from the first four.
                        if (i == s.length() - 1) {
                            this.canComplete = true;
                        }
                        addPoint(point);
                    }
                }

            }

        } catch (Exception es) {
            es.printStackTrace();
        }

    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_previous:
                previous();
                break;
            case R.id.ll_clear:
                // In hand mode the shape is simply emptied. In any other mode the GPS countdown
                // starts again from 3 seconds.
                if (drawing == this.drawBySingle) {
                    clear();
                    showText();
                } else {
                    clear();
                    startGps();
                }
                break;
            case R.id.ll_exit:
                // Asks for confirmation only when vertices would be lost.
                if (points.size() > 0) {
                    showAlertDialog("地块正在采集,确定退出?", "退出", R.color.base_color, new PositiveButtonClick() {
                        @Override
                        public void onClick() {
                            exit();
                        }
                    });
                } else {
                    exit();
                }
                break;
            case R.id.ll_add_map:
                select();
                break;
            case R.id.ll_complete:
                // The first press closes the shape and the second press saves it.
                if (canComplete) {
                    save();
                } else {
                    if (points.size() < 3) {
                        makeToast("请采集完整的坐标点");
                        return;
                    }
                    // The area check runs before closing, so a shape with at least 3 vertices but
                    // too small an area stays open and is not closed.
                    double area = MapUtil.getArea(MapUtil.toRuntime(points), mMapView);
                    if (area < minArea) {
                        makeToast("测量的面积过小,请重新测量");
                        return;
                    }
                    canComplete = true;
                    textViewSave.setText("完成");
                    // Closing re-adds the first vertex. For example, taps A, B and C give the
                    // vertex list A, B, C, A, and the polygon is drawn from A, B and C.
                    addPoint(points.get(0));
                }
                break;
        }
    }


    public void singlePoint(Point point) {
        // Once the shape is closed, no vertex is added until previous or clear reopens it.
        if (canComplete) {
            return;
        }
        Point lastPoint = null;
        if (points.size() > 0) {
            lastPoint = points.get(points.size() - 1);
        }
        // A point equal in both x and y to the last vertex is dropped, so a repeated tap or an
        // unchanged fix adds nothing.
        if (lastPoint == null || (!(lastPoint.getY() == point.getY() && lastPoint.getX() == point.getX()))) {

            addPoint(point);
        }
    }

    /***
     * 增加一个点
     */
    private void addPoint(Point point) {
        this.points.add(point);
        Graphic graphic = null;
        // The first vertex always gets the green start marker. Later vertices get a red marker
        // only in hand mode, so in GPS mode pointIdList holds just the start marker.
        if (points.size() == 1) {
            graphic = new Graphic(point, startSymbol);
        } else if (drawing == drawBySingle) {
            graphic = new Graphic(point, pointSymbol);
        }
        if (graphic != null) {
            int id = pointLayer.addGraphic(graphic);
            pointIdList.add(id);
        }
        drawPolyline();
        showText();
    }





    /***
     * 显示文字说明
     */
    private void showText() {
        // The save label defaults to the finish text and changes to the save text only when the
        // shape is closed.
        textViewSave.setText("完成");
        if (canComplete) {
            textViewSave.setText("保存");
            if (updateFirstToMap) {
                textViewShow.setText("修改地块");
                updateFirstToMap = false;
            } else {
                textViewShow.setText("圈地完成");
                tvShowGps.setText("圈地完成");
            }
        } else {
            // The measurement panel is hidden with no vertices. The hint moves from start, to add
            // a point while there are fewer than 3 vertices, to end once there are 3 or more.
            if (points.size() == 0) {
                ll_measure.setVisibility(View.GONE);
                textViewShow.setText(this.getResources().getString(R.string.start_point));
            } else if (points.size() < 3) {
                ll_measure.setVisibility(View.VISIBLE);
                textViewShow.setText(this.getResources().getString(R.string.add_point));
            } else {
                ll_measure.setVisibility(View.VISIBLE);
                textViewShow.setText(this.getResources().getString(R.string.end_point));
            }
        }
    }

    /***
     * 绘制面
     */
    private void drawPolyline() {
        // Both shapes are rebuilt from scratch on each call. The polygon is kept in a field
        // because save and getAddress use it.
        Polyline polyline = new Polyline();
        polygon = new Polygon();

        int size = points.size();
        // When the shape is closed, the repeated first vertex is left out, so the polygon is not
        // given a duplicate closing point.
        if (canComplete) {
            size = points.size() - 1;
        }
        for (int i = 0; i < size; i++) {
            Point point = points.get(i);
            if (i == 0) {
                polyline.startPath(point);
                polygon.startPath(point);
            } else {
                polyline.lineTo(point);
                polygon.lineTo(point);
            }


        }
        Graphic graphic = null;
        if (canComplete) {
            graphic = new Graphic(polygon, simpleFillSymbol);
        } else {
            graphic = new Graphic(polyline, simpleLineSymbol);
        }
        // One graphic in labelLayer is reused: it is added once and then updated in place,
        // switching between line and fill.
        if (graphicId == -1) {
            graphicId = labelLayer.addGraphic(graphic);
        } else {
            labelLayer.updateGraphic(graphicId, graphic);
        }

        SpatialReference spatialReference = mMapView.getSpatialReference();
        // 9001: meter, 109404: square meter
        double lenght = MapUtil.geodesicLength(polyline);
        AreaUnit areaUnit = new AreaUnit(109404);
        double area = MapUtil.geodesicArea(polygon);

        textViewLegth.setText(MapUtil.getLength(lenght));

        if (canComplete) {
            textViewArea.setText(MapUtil.getAreaWithMu(area));
        } else {
            textViewArea.setText("");
        }
    }

    /***
     * 上一步操作
     */

    public void previous() {
        // Undo always reopens the shape. Undoing right after closing removes the repeated first
        // vertex and returns to the open path.
        canComplete = false;
        if (points.size() == 0) {
            return;
        }
        points.remove(points.size() - 1);
        if (pointIdList.size() > 0) {
            Integer integer = pointIdList.get(pointIdList.size() - 1);
            pointIdList.remove(pointIdList.size() - 1);
            pointLayer.removeGraphic(integer);
        }
        // With one vertex or none left there is nothing to draw, so the outline is removed and
        // graphicId reset, and the next drawPolyline adds a fresh graphic.
        if (points.size() > 1) {
            drawPolyline();
        } else {
            labelLayer.removeAll();
            graphicId = -1;
        }
        showText();
    }

    /***
     * 开始测量
     */
    private void start() {
        // The undo button is shown only in hand mode. Clear, exit and complete are shown in both
        // modes.
        ll_add_map.setVisibility(View.GONE);
        if(drawing == this.drawBySingle){
            textViewShow.setText(this.getResources().getString(R.string.start_point));
            textViewShow.setVisibility(View.VISIBLE);
            ll_previous.setVisibility(View.VISIBLE);
        }else{
            textViewShow.setText(this.getResources().getString(R.string.start_point));
        }
        ll_clear.setVisibility(View.VISIBLE);
        ll_exit.setVisibility(View.VISIBLE);
        ll_complete.setVisibility(View.VISIBLE);
    }

    /***
     * 退出
     */
    private void exit() {
        // The pending GPS countdown is cancelled first, so it cannot start drawing again after
        // exit.
        postHandler.removeCallbacks(myRunnable);
        drawing = 0;
        canComplete = false;
        ll_previous.setVisibility(View.GONE);
        ll_clear.setVisibility(View.GONE);
        ll_complete.setVisibility(View.GONE);
        ll_exit.setVisibility(View.GONE);
        textViewSave.setText("完成");
        ll_add_map.setVisibility(View.VISIBLE);
        ll_complete_gps.setVisibility(View.GONE);
        textViewShow.setVisibility(View.GONE);
        tvShowGps.setVisibility(View.GONE);
        clear();

    }

    /***
     * 清除所有数据
     */
    private void clear() {
        points.clear();
        pointIdList.clear();
        pointLayer.removeAll();
        labelLayer.removeAll();
        // Resetting graphicId together with removeAll keeps drawPolyline from updating a graphic
        // that no longer exists.
        graphicId = -1;
        canComplete = false;
        showText();
        textViewLegth.setText("");
        textViewArea.setText("");
    }


    @Override
    protected void onResume() {
        // The location callback is registered on each resume. It is cleared in onDestroy, not in
        // onPause.
        LocationHelper.setMapCallBack(locationCallBack);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // isStop makes a countdown tick that is already queued return without acting once the
        // screen is destroyed.
        isStop = true;
        LocationHelper.setMapCallBack(null);
        super.onDestroy();
    }

    private void save() {
        if (farming == null) {
            getAddress(false);
        } else {
            // An edited plot whose geometry JSON is unchanged closes the screen without geocoding
            // or setting a result.
            String geometry = GeometryEngine.geometryToJson(mMapView.getSpatialReference(), polygon);
            if (geometry.equals(farming.geometry)) {
                finish();
            } else {
                getAddress(true);
            }
        }
    }


    /***
     * 地址解析当前点
     */
    private void getAddress(boolean update) {

        // The address is looked up for the centre of the polygon's bounding envelope, converted to
        // a runtime point.
        Envelope envelope = new Envelope();
        polygon.queryEnvelope(envelope);
        Point point = envelope.getCenter();
        MapUtil.getAddressByLocation(this, new ResultBack() {

            @Override
            public void onResultBack(Object obj) {
                // In update mode the current plot is updated in place, keeping its other fields; a
                // new plot gets a new Farming.
                Farming farming = update ? FarmingMapActivity.this.farming : new Farming();
                // The plot is stamped with the stored user id, the geocoded address, the polygon
                // as JSON in the map's spatial reference, and its geodesic area.
                farming.userId = SharedPreUtil.read("UserId");
                farming.address = obj.toString();
                farming.geometry = GeometryEngine.geometryToJson(mMapView.getSpatialReference(), polygon);
                AreaUnit areaUnit = new AreaUnit(109404);
                farming.area = MapUtil.geodesicArea(polygon);
                if (update) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("farming", farming);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);

                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // A new plot goes to addFarmingActivity with request code 2002, and
                    // onActivityResult closes this screen when that one succeeds.
                    Intent intent = new Intent(FarmingMapActivity.this, addFarmingActivity.class);
                    intent.putExtra("farming", farming);
                    startActivityForResult(intent, 2002);
                }
            }
        }, MapUtil.toRuntime(point));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from request 2002 is passed on as RESULT_OK, followed by
        // closing this screen; other results leave the screen open.
        if (resultCode == RESULT_OK && requestCode == 2002) {
            setResult(RESULT_OK);
            finish();
        }
    }


    public void select() {
        // A two-option dialog layout is reused, with its buttons relabelled for hand drawing and
        // GPS drawing.
        View view = LayoutInflater.from(this).inflate(R.layout.view_select_dialog_photo, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        myDialog = builder.create();
        myDialog.show();
        TextView cameraBtn = ((TextView) view.findViewById(R.id.tv_camera));
        cameraBtn.setText("手动圈地");
        cameraBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                farmingDetailPopWindow.dismissPopWindow();
                drawing = drawBySingle;
                start();
                myDialog.dismiss();
            }
        });
        ((TextView) view.findViewById(R.id.tv_photo)).setText("自动圈地");
        view.findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GPS drawing needs a location fix; a fix whose longitude or latitude is exactly 0
                // is treated as no fix.
                if (LocationHelper.location == null || LocationHelper.location.getLongitude() == 0 || LocationHelper.location.getLatitude() == 0) {
                    makeToast("未获取到位置信息,无法自动圈地");
                } else {
                    ll_add_map.setVisibility(View.GONE);
                    farmingDetailPopWindow.dismissPopWindow();
                    myDialog.dismiss();
                    startGps();
                }
            }
        });

    }

    /**
     * postHandler runs the start countdown for GPS drawing, with time holding the seconds left.
     */
    private Handler postHandler = new Handler();
    private int time = 3;
    private MyRunnable myRunnable = new MyRunnable();
    boolean isStop;

    /***
     * 开始自动圈地
     */
    private void startGps() {
        // drawing stays 0 during the countdown, so location fixes that arrive in this time add no
        // vertices.
        drawing = 0;
        time = 3;
        tvShowGps.setVisibility(View.VISIBLE);
        tvShowGps.setText(time + "秒后开始圈地");
        // Any earlier countdown is cancelled first, so pressing clear again never runs two
        // countdowns at once.
        postHandler.removeCallbacks(myRunnable);
        postHandler.postDelayed(myRunnable, 1000);
    }

    private class MyRunnable implements Runnable {

        @Override
        public void run() {
            if (isStop) {
                return;
            }
            // Each tick comes one second after the last. Starting from 3, the ticks give 2, then
            // 1, then 0, so the first vertex is taken about 3 seconds after startGps.
            time--;
            if (time == 0) {
                // The current fix becomes the first vertex, with longitude as x and latitude as y.
                // Only then does GPS mode begin, so later fixes extend the path.
                Point point = new Point(LocationHelper.location.getLongitude(), LocationHelper.location.getLatitude());
                singlePoint(point);
                tvShowGps.setText("请从田块边缘移动");
                drawing = drawByGps;
                start();
            } else {
                tvShowGps.setText(time + "秒后开始圈地");
                postHandler.postDelayed(myRunnable, 1000);
            }
        }
    }

    LocationCallBack locationCallBack = new LocationCallBack() {
        @Override
        public void locationChange(Location location) {
            // The base map is told of every fix. A vertex is added only in GPS mode.
            baseMapManger.locationChange();
            if (drawing == drawByGps) {
                //画点
                Point point = new Point(LocationHelper.location.getLongitude(), LocationHelper.location.getLatitude());
                if(points.size()>0){

                    Point p = points.get(points.size() - 1);

                    // MapUtil.getDistance takes latitude and longitude for each point. A fix
                    // closer than 2 to the last vertex by that measure is dropped, so standing
                    // still does not pile up vertices.
                    double distance = MapUtil.getDistance(point.getY(),point.getX(),p.getY(),p.getX());
                    if(distance<2){
                        return;
                    }
                }


                singlePoint(point);
            }


        }

        @Override
        public void addLocatoin(Location location) {

        }
    };

    /***
     * 展示田块详情
     */
    public void showFarmingDetail(Farming farming, com.esri.arcgisruntime.geometry.Polygon polygon) {
        // The tapped plot's runtime polygon is converted to a core geometry so it can be drawn in
        // the core locationLayer. Only one outline is kept there, replaced on each tap.
        Graphic graphic = new Graphic(MapUtil.toCore(polygon), simpleLineSymbol);
        if (farmingMakerId == -1) {
            farmingMakerId = locationLayer.addGraphic(graphic);
        } else {
            locationLayer.updateGraphic(farmingMakerId, graphic);
        }
        farmingDetailPopWindow.showPopupWindow(farming);
    }

    /**
     * The map was moved. Here vertices come from taps and GPS fixes, not from the map centre, so
     * nothing follows the pan.
     */
    public void updateNextPoint() {
    }

    /***
     * 去除点击的田块
     */
    public void removeFarming() {
        // Removes the picked plot's outline, if any, and resets its id so the next pick adds a new
        // graphic.
        if(farmingMakerId !=-1 ){
            locationLayer.removeGraphic(farmingMakerId);
            farmingMakerId = -1;
        }
    }
}
