/*
 * Shows service points on a map. Once the map initializes, it marks the device location and posts
 * the location to a paged query. Each returned record becomes an entity in organList. When fewer
 * than maxAddInScreenCount records arrive, all of them are drawn at once. Otherwise each zoom, and
 * each pan of 150 or more, runs MyThread, which flags the records inside the current extent, thins
 * them with reducePoints when too many are new, and hands them to addPoint to draw. The showInMap,
 * showInScreen and graphicId fields on each entity carry this state between passes, and isRuning
 * keeps a second pass from starting while one runs.
 */
package com.android.farming.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.store.StoreOrginEntity;
import com.android.farming.interfaces.LocationCallBack;
import com.android.farming.tianditu.TianDiTuLayer;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.BitmapHandle;
import com.android.farming.util.LocationHelper;
import com.android.farming.util.MapUtil;
import com.bumptech.glide.Glide;
import com.esri.android.map.GraphicsLayer;
import com.esri.android.map.Layer;
import com.esri.android.map.MapOnTouchListener;
import com.esri.android.map.MapView;
import com.esri.android.map.event.OnPanListener;
import com.esri.android.map.event.OnStatusChangedListener;
import com.esri.android.map.event.OnZoomListener;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polygon;
import com.esri.core.map.Graphic;
import com.esri.core.symbol.MarkerSymbol;
import com.esri.core.symbol.PictureMarkerSymbol;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 防治地图
 */
public class PreventionMapActivity extends BaseActivity {
    /**
     * Filled by the generated binding class during ButterKnife.bind; the map view hosts the two
     * tile layers plus layer and locationLayer, which are added on top of them.
     */
    @BindView(R.id.mapview)
    MapView mMapView;
    /**
     * Holds one marker per record whose graphicId is not -1; addPoint is the only place that adds
     * or removes these graphics.
     */
    GraphicsLayer layer = new GraphicsLayer();
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_store)
    ImageView ivStore;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_go)
    ImageView ivGo;
    @BindView(R.id.view_content)
    RelativeLayout viewContent;


    /**
     * 每次前端加载的数据
     */
    List<StoreOrginEntity> organList = new ArrayList<>();

    private MarkerSymbol symbol;
    /**
     * Id of the highlighted-point graphic on locationLayer, or -1 when nothing is selected;
     * singleTap sets it and closeDetail resets it.
     */
    int graphicSelectId = -1;
    private MarkerSymbol locationSymbol;
    /**
     * Shared by the device-location marker and the selection highlight, so both draw above the
     * service points.
     */
    GraphicsLayer locationLayer = new GraphicsLayer();
    /**
     * Id of the device-location graphic; it stays -1 until the first fix, which also centers and
     * zooms the map once.
     */
    private int makerId = -1;
    /**
     * Screen position where the current pan began; 0,0 marks that no start has been recorded for
     * this gesture yet.
     */
    float mStartX = 0;
    float mStartY = 0;

    /**
     * 平移地图
     */
    final int OnPanMap = 1;
    /**
     * 缩小地图
     */
    final int onZoomout = 2;
    /**
     * 放大地图
     */
    final int onZoomIn = 3;

    /**
     * Tells MyThread how to rescan: only onZoomout lets it skip records already flagged
     * showInScreen, while pan and zoom-in recheck every record.
     */
    int ScreenPointType = onZoomIn;
    /**
     * Created with the activity on the main thread, so posting myThread to it runs run() on that
     * thread rather than in a new one.
     */
    Handler handler = new Handler();

    /**
     * Started as a separate thread for the first pass only; later passes post the same object to
     * handler.
     */
    MyThread myThread;
    /**
     * Above this many records, points are drawn only inside the current extent and thinned; below
     * it, every record is drawn.
     */
    int maxAddInScreenCount = 80;
    /**
     * addPoint removes graphics of hidden records only when the list holds more than this many
     * records.
     */
    int maxInMapCount = 2500;

    /**
     * Record shown in the detail panel; it is passed to the detail screen when the panel is
     * clicked.
     */
    StoreOrginEntity selectData;
    /**
     * True from getScreenPoints until MyThread.run finishes, so zoom or pan events that arrive in
     * between skip a pass instead of queuing one.
     */
    boolean isRuning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_socialorg_map);
        // Must follow setContentView, because the binding looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initTileView("防治服务");
        findViewById(R.id.view_menu).setVisibility(View.GONE);
        findViewById(R.id.ll_to_point).setVisibility(View.GONE);
        initMap();
    }

    @Override
    protected void onResume() {
        // Re-registers on every return to the front, so location fixes keep moving the marker on
        // this map.
        LocationHelper.setMapCallBack(locationCallBack);
        super.onResume();
    }

    /**
     * Map scale after the previous zoom; it stays 0 until the first zoom callback, which the map
     * sends once at start.
     */
    double mStarttScale;

    private void initMap() {
        // Both marker symbols are built once here and reused for every graphic, scaled from their
        // drawables by 1.4 and 1.5.
        symbol = new PictureMarkerSymbol(BitmapHandle.zoomDrawable(getBaseContext().getResources().getDrawable(R.mipmap.icon_point_fangzhi), 1.4f, 0));
        locationSymbol = new PictureMarkerSymbol(BitmapHandle.zoomDrawable(getBaseContext().getResources().getDrawable(R.mipmap.location_point), 1.5f, 0));
        mMapView.setMapBackground(Color.WHITE, Color.WHITE, 0, 0);
        mMapView.addLayers(new Layer[]{new TianDiTuLayer("http://t0.tianditu.gov.cn/DataServer?T=img_c&"), new TianDiTuLayer("http://t0.tianditu.gov.cn/DataServer?T=cia_c&")});
        mMapView.addLayer(layer);
        mMapView.addLayer(locationLayer);
        mMapView.setOnTouchListener(new MapTouchListener(this, mMapView));
        mMapView.setOnStatusChangedListener(new OnStatusChangedListener() {
            @Override
            public void onStatusChanged(Object o, STATUS status) {
                // The location marker and the data load wait for initialization, since both move
                // the map and need it ready.
                if (o == mMapView && status == STATUS.INITIALIZED) {
                    LocationHelper.setMapCallBack(locationCallBack);
                    updateLocationMark();
                    load();
                }
            }
        });

        mMapView.setOnZoomListener(new OnZoomListener() {
            @Override
            public void preAction(float x, float y, double factor) {

            }

            @Override
            public void postAction(float x, float y, double factor) {
                if (mMapView.isLoaded()) {
                    //初始时会回调一下。
                    if (mStarttScale == 0) {
                        ScreenPointType = onZoomIn;

                    } else {
                        // A larger scale value means the map shows more area; e.g. going from
                        // 1:50000 to 1:100000 sets onZoomout.
                        if (mMapView.getScale() > mStarttScale) {
                            ScreenPointType = onZoomout;
                        } else {
                            ScreenPointType = onZoomIn;
                        }
                    }
                    // Stored before the scan so the next zoom compares against this one.
                    mStarttScale = mMapView.getScale();
                    getScreenPoints();
                }
            }
        });

        mMapView.setOnPanListener(new OnPanListener() {
            @Override
            public void prePointerMove(float v, float v1, float v2, float v3) {
                // Only the first move of a gesture is recorded, so the start stays fixed while the
                // finger drags.
                if (mStartX == 0 && mStartY == 0) {
                    mStartX = v;
                    mStartY = v1;
                }
            }

            @Override
            public void postPointerMove(float v, float v1, float v2, float v3) {

            }

            @Override
            public void prePointerUp(float v, float v1, float v2, float v3) {

            }

            @Override
            public void postPointerUp(float v, float v1, float v2, float v3) {
                // Straight-line distance from the first move to the lift point; e.g. a start of
                // 100,100 and an end of 190,220 give sqrt(8100+14400)=150, which counts as a pan.
                double length = Math.sqrt((v2 - mStartX) * (v2 - mStartX) + (v3 - mStartY) * (v3 - mStartY));
                if (length < 150) {
                    //移动距离过小，不视为平移
                    mStartX = 0;
                    mStartY = 0;
                    return;
                }
                mStartX = 0;
                mStartY = 0;
                ScreenPointType = OnPanMap;
                getScreenPoints();
            }
        });
    }

    @OnClick({R.id.rl_get_location, R.id.ll_to_point})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //跳转到当前定位点
            case R.id.rl_get_location:
                toCurrentLocation();
                break;
            case R.id.ll_to_point:
                startActivity(new Intent(this, PreventionListActivity.class));
                break;
        }
    }

    /**
     * 跳转到当前坐标
     */
    private void toCurrentLocation() {
        if (LocationHelper.location == null) {
            makeToast(getBaseContext().getResources().getString(R.string.noloaction));
            return;
        }
        if (!mMapView.isLoaded()) {
            return;
        }
        Point point = new Point(LocationHelper.location.getLongitude(), LocationHelper.location.getLatitude());
        mMapView.centerAt(point, false);
        mMapView.zoomToScale(mMapView.getCenter(), MapUtil.getScale(mMapView));
    }

    /**
     * 获取防治服务
     */
    private void load() {
        // The dialog is dismissed in both the success and the failure callback.
        showDialog("加载中...");
        RequestParams params = new RequestParams();
        if (LocationHelper.location == null) {
            // Without a fix, the map is set to a default extent from MapUtil and coordinates of 0
            // are sent.
            Envelope backEnvelope = MapUtil.toCore(MapUtil.getMapShowEnvelope());
            mMapView.setExtent(backEnvelope);
            params.put("X", "0");
            params.put("Y", "0");
        } else {
            params.put("X", String.valueOf(LocationHelper.location.getLongitude()));
            params.put("Y", String.valueOf(LocationHelper.location.getLatitude()));
        }
        params.put("storeType", "3");
        AsyncHttpClientUtil.post("/FangzhifuwuManagement/FarmService/selectPreventionMessageByPage",
                params, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        dismissDialog();
                        Gson gson = new Gson();
                        try {
                            String data = response.getString("Data");
                            JSONArray jsonArray = new JSONArray(data);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                StoreOrginEntity entity = gson.fromJson(jsonObject.toString(), StoreOrginEntity.class);
                                // jsonArray.length() is the same on every step, so either every
                                // record in this response is flagged visible or none is.
                                if (jsonArray.length() < maxAddInScreenCount) {
                                    entity.showInMap = true;
                                }
                                // Records are appended to organList, so anything already held
                                // stays alongside the new ones.
                                organList.add(entity);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Small lists are drawn whole; large ones go through the extent scan,
                        // which uses the map's current view.
                        if (organList.size() < maxAddInScreenCount) {
                            addPoint();
                            return;
                        }
                        getScreenPoints();
                        return;
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        dismissDialog();
                        makeToastFailure("加载失败");
                        return;
                    }
                });
    }

    /**
     * 添加屏幕显示区域点
     */
    private void getScreenPoints() {
        //没有超过屏幕显示的最大值,不做处理
        if (organList.size() < maxAddInScreenCount) {
            return;
        }
        if (isRuning) {
            return;
        }
        // Set here and cleared at the end of MyThread.run.
        isRuning = true;
        // A Thread can be started only once, so later passes post the same Runnable to handler and
        // run on the main thread.
        if (myThread == null) {
            myThread = new MyThread();
            myThread.start();
        } else {
            handler.post(myThread);
        }
    }


    /**
     * 缩减屏幕可见点
     *
     * @param maxAddInScreenCount 屏幕内新增的点数
     */
    private void reducePoints(int maxAddInScreenCount) {
        // Keeps one in every n visible records, where n is the integer ratio of new on-screen
        // points to the limit; e.g. 250 new points with a limit of 80 give n = 3, so the 3rd, 6th,
        // 9th visible records stay and the rest are hidden. With 81 to 159 new points, n is 1 and
        // all visible records stay.
        int n = maxAddInScreenCount / this.maxAddInScreenCount;
        int count = 0;
        for (int i = 0; i < organList.size(); i++) {
            StoreOrginEntity socialOrganDTO = organList.get(i);
            // Records already hidden are not counted, so they stay hidden.
            if (!socialOrganDTO.showInMap) {
                continue;
            }
            count++;
            if (count == n) {
                organList.get(i).showInMap = true;
                count = 0;
            } else {
                organList.get(i).showInMap = false;
            }
        }
    }

    /**
     * 添加点
     */
    private void addPoint() {
        Polygon backGeometry = null;
        for (int i = 0; i < organList.size(); i++) {
            // Small lists show every record regardless of the extent.
            if (organList.size() < maxAddInScreenCount) {
                organList.get(i).showInMap = true;
            }
            StoreOrginEntity socialOrganDTO = organList.get(i);
            //在屏幕显示，并且不存在
            if (socialOrganDTO.showInMap && socialOrganDTO.graphicId == -1) {
                Point point = new Point(socialOrganDTO.X, socialOrganDTO.Y);
                if (backGeometry == null) {
                    backGeometry = new Polygon();
                    backGeometry.startPath(point);
                } else {
                    backGeometry.lineTo(point);
                }
                Graphic graphic = new Graphic(point, symbol);
                // The layer's id is stored so later passes skip this record and removal can target
                // its graphic.
                organList.get(i).graphicId = layer.addGraphic(graphic);
            }


            //超过屏幕显示范围点，需要移除
            if (socialOrganDTO.graphicId != -1 && socialOrganDTO.showInMap == false && organList.size() > maxInMapCount) {
                layer.removeGraphic(socialOrganDTO.graphicId);
                organList.get(i).graphicId = -1;
            }
        }
    }

    /**
     * 更新当前点位
     */
    private void updateLocationMark() {
        if (LocationHelper.location == null) {
            return;
        }
        Point point = new Point(LocationHelper.location.getLongitude(), LocationHelper.location.getLatitude());
        Graphic graphic = new Graphic(point, locationSymbol);
        // The first fix adds the marker and centers the map on it; later fixes only move the
        // marker and leave the view where the user put it.
        if (makerId == -1) {
            makerId = locationLayer.addGraphic(graphic);
            mMapView.centerAt(point, false);
            mMapView.zoomToScale(mMapView.getCenter(), MapUtil.getScale(mMapView));
        } else {
            locationLayer.updateGraphic(makerId, graphic);
        }
    }


    /**
     * Walks visible records in list order and selects the first whose point lies inside the tap
     * buffer; hidden records are skipped even if they sit under the finger.
     */
    private void singleTap(Polygon backGeometry) {
        boolean isContains = false;
        if (organList!=null) {
            for (int i = 0; i < organList.size(); i++) {
                StoreOrginEntity socialOrganDTO = organList.get(i);
                if (!socialOrganDTO.showInMap) {
                    continue;
                }
                Point point = new Point(socialOrganDTO.X, socialOrganDTO.Y);
                isContains = GeometryEngine.contains(backGeometry, point, mMapView.getSpatialReference());
                if (isContains) {
                    // The highlight reuses one graphic id on locationLayer, so only one point is
                    // highlighted at a time.
                    PictureMarkerSymbol selectSymbol = new PictureMarkerSymbol(BitmapHandle.zoomDrawable(getBaseContext().getResources().getDrawable(R.mipmap.icon_point_fangzhi_on), 1.2f, 0));
                    Graphic graphic = new Graphic(point, selectSymbol);
                    if (graphicSelectId == -1) {
                        graphicSelectId = locationLayer.addGraphic(graphic);
                    } else {
                        locationLayer.updateGraphic(graphicSelectId, graphic);
                    }
                    showDetail(socialOrganDTO);
                    break;
                }
            }

        }


        // A tap that hits no visible point closes the panel and removes the highlight.
        if (!isContains) {
            closeDetail();
        }
    }

    private void closeDetail() {
        // The visibility check means the removal and reset run once per opened panel.
        if (viewContent.getVisibility() == View.VISIBLE) {
            viewContent.setVisibility(View.GONE);
            locationLayer.removeGraphic(graphicSelectId);
            graphicSelectId = -1;
        }
    }

    @OnClick(R.id.view_content)
    public void onViewClicked() {
        // selectData stays null until the first point is tapped.
        if (selectData == null) {
            return;
        }
        Intent intent = new Intent(this, FlyingDetailActivity.class);
        intent.putExtra("StoreOrginEntity", selectData);
        startActivity(intent);
    }

    private void showDetail(StoreOrginEntity data) {
        selectData = data;
        if (viewContent.getVisibility() == View.GONE) {
            viewContent.setVisibility(View.VISIBLE);
        }

        ivStore.setVisibility(View.VISIBLE);
        tvScore.setVisibility(View.VISIBLE);


        String name = data.StoresName;
        String address = data.Address;
        double score = data.score;


        tvName.setText(name);
        tvAddress.setText(address);
        // A score of 0 shows the no-score text instead of a number.
        if (score == 0) {
            tvScore.setText(getResources().getString(R.string.noscore));
        } else {
            tvScore.setText(df.format(score) + "分");
        }

        String distanceStr = "暂无定位";
        if (LocationHelper.location != null) {
            Point point = new Point(LocationHelper.location.getLongitude(), LocationHelper.location.getLatitude());
            Point balckAreaPoint = new Point(data.X, data.Y);
            // The distance is stored on the record as well as shown; MapUtil takes latitude before
            // longitude for both points.
            data.distance = MapUtil.getDistance(balckAreaPoint.getY(), balckAreaPoint.getX(), point.getY(), point.getX());
            distanceStr = MapUtil.getDistance(data.distance);
        }
        tvDistance.setText(distanceStr);
        // Glide shows the default image while loading and a half-size thumbnail before the full
        // cover image.
        Glide.with(this).load(data.CoverImg).thumbnail(0.5f).placeholder(R.mipmap.icon_default_image).into(image);
    }

    /**
     * Only single taps are handled here; the other overrides pass straight to the base listener.
     */
    class MapTouchListener extends MapOnTouchListener {

        public MapTouchListener(Context context, MapView mapView) {
            super(context, mapView);
        }

        @Override
        public boolean onSingleTap(MotionEvent event) {
            // Consumes the tap before the map loads; once it has loaded, the tap runs the
            // selection and returns false.
            if (!mMapView.isLoaded()) {
                return true;
            }
            // MapUtil builds a buffer around the tap so a marker can be hit without touching its
            // exact coordinate.
            Polygon polygon = MapUtil.toCore(MapUtil.getEventBuffer(event, mMapView));
            singleTap(polygon);
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent point) {
            return super.onDoubleTap(point);
        }

        @Override
        public boolean onDragPointerMove(MotionEvent from, MotionEvent to) {
            return super.onDragPointerMove(from, to);
        }

        @Override
        public boolean onDragPointerUp(MotionEvent from, MotionEvent to) {
            return super.onDragPointerUp(from, to);
        }

        @Override
        public boolean onPinchPointersUp(MotionEvent event) {
            return super.onPinchPointersUp(event);
        }
    }

    public class MyThread extends Thread {
        public void run() {
            // The extent is read once, so the whole pass tests against the view at its start.
            Polygon maxE = mMapView.getExtent();
            boolean isContains;
            int screenPointCount = 0;
            //统计屏幕显示区域需要显示的点
            for (int i = 0; i < organList.size(); i++) {

                StoreOrginEntity socialOrganDTO = organList.get(i);
                // On zoom-out, records already inside the earlier extent are left as they are,
                // since the wider view still contains them.
                if (ScreenPointType != onZoomout || !socialOrganDTO.showInScreen) {
                    Point point = new Point(socialOrganDTO.X, socialOrganDTO.Y);
                    isContains = GeometryEngine.contains(maxE, point, mMapView.getSpatialReference());

                    // Counts only records that were hidden and are now inside, that is, the points
                    // this pass would newly add.
                    if (!socialOrganDTO.showInMap && isContains) {
                        screenPointCount++;
                    }

                    // Records outside the extent are hidden here; addPoint removes their graphics
                    // only for very large lists.
                    organList.get(i).showInMap = isContains;
                    organList.get(i).showInScreen = isContains;
                }


            }
            if (screenPointCount > maxAddInScreenCount) {
                reducePoints(screenPointCount);
            }
            addPoint();
            // Cleared only after drawing, so the next zoom or pan can start a new pass.
            isRuning = false;
        }

    }

    /**
     * Only locationChange acts: each new fix moves the location marker through updateLocationMark.
     */
    LocationCallBack locationCallBack = new LocationCallBack() {
        @Override
        public void addLocatoin(Location location) {
        }

        @Override
        public void locationChange(Location location) {
            updateLocationMark();
        }
    };
}
