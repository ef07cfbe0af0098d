/*
 * Shows pest and disease identification records from a web service as markers on a tiled map
 * around the user's position, and opens a detail panel for a tapped marker. Once the map reports
 * INITIALIZED, the current-location marker is drawn and load() fetches records into dataList.
 * Small result sets are drawn at once by addPoint(); larger ones go through getScreenPoints().
 * Zoom and pan listeners set ScreenPointType and call getScreenPoints(), which runs MyThread to
 * mark the records inside the visible extent, thin them with reducePoints() and sync the graphics
 * through addPoint(). Each record's showInMap, showInScreen and graphicId flags are the state
 * these steps share, and isRuning keeps a refresh from starting while another is pending.
 */
package com.android.farming.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.app.ActivityCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.farming.R;
import com.android.farming.base.App;
import com.android.farming.base.BaseActivity;
import com.android.farming.camera.CameraActivity;
import com.android.farming.config.Constants;
import com.android.farming.entity.RecognizationRecord;
import com.android.farming.interfaces.LocationCallBack;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.interfaces.WebServiceCallBack;
import com.android.farming.tianditu.TianDiTuLayer;
import com.android.farming.util.BitmapHandle;
import com.android.farming.util.LocationHelper;
import com.android.farming.util.MapUtil;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class IdentifyMapActivity extends BaseActivity {


    @BindView(R.id.mapview)
    MapView mMapView;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.view_content)
    RelativeLayout viewContent;

    /**
     * Marker drawn for each shown record in layer; it is built in initMap() before any record can
     * be drawn.
     */
    private MarkerSymbol symbol;
    /**
     * Holds one graphic per record whose graphicId is not -1; addPoint() is the only method that
     * adds graphics to or removes them from this layer.
     */
    GraphicsLayer layer = new GraphicsLayer();
    List<RecognizationRecord> dataList = new ArrayList<>();
    Polygon polygonFull = null;
    /**
     * Id of the highlighted-record graphic in locationLayer, or -1 when none is shown; singleTap()
     * sets it and closeDetail() resets it.
     */
    int graphicSelectId = -1;
    /**
     * Holds both the current-location marker and the highlighted-record marker, so makerId and
     * graphicSelectId both refer to graphics in this layer.
     */
    GraphicsLayer locationLayer = new GraphicsLayer();
    private MarkerSymbol locationSymbol;
    /**
     * Id of the location marker in locationLayer; it stays -1 until the first fix is drawn.
     */
    private int makerId = -1;
    RecognizationRecord selectData;//选择的记录

    /**
     * Screen position where the current pan began; 0,0 means no pan is being tracked.
     */
    float mStartX = 0, mStartY = 0;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify_map);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initTileView("周边病虫害");
        initMap();
    }

    /**
     * Re-registers the location callback on every resume, so later location changes redraw the
     * marker through updateLocationMark().
     */
    @Override
    protected void onResume() {
        //设置 定位监听
        LocationHelper.setMapCallBack(locationCallBack);
        super.onResume();
    }

    private void initMap() {
        symbol = new PictureMarkerSymbol(BitmapHandle.zoomDrawable(getBaseContext().getResources().getDrawable(R.mipmap.icon_point_bch), 1.4f, 0));
        locationSymbol = new PictureMarkerSymbol(BitmapHandle.zoomDrawable(getBaseContext().getResources().getDrawable(R.mipmap.location_point), 1.5f, 0));//定位的图标

        mMapView.setMapBackground(Color.WHITE, -1, 0, 0);
        mMapView.addLayers(new Layer[]{new TianDiTuLayer("http://t0.tianditu.gov.cn/DataServer?T=img_c&"), new TianDiTuLayer("http://t0.tianditu.gov.cn/DataServer?T=cia_c&")});
        // Layer order sets drawing order: record markers are added after the two tile layers so
        // they draw above them, and locationLayer comes last so the location and highlight markers
        // draw above the record markers.
        mMapView.addLayer(layer);//标记层
        mMapView.addLayer(locationLayer);//定位层

        mMapView.setOnTouchListener(new MapTouchListener(this,mMapView));
        mMapView.setOnStatusChangedListener(new OnStatusChangedListener() {
            @Override
            public void onStatusChanged(Object o, STATUS status) {
                // Marker drawing and loading wait for INITIALIZED, because both may center, zoom
                // or set the extent of the map.
                if (o == mMapView && status == STATUS.INITIALIZED) {
                    LocationHelper.setMapCallBack(locationCallBack);
                    updateLocationMark();
                    load();
                }
            }
        });

        //地图 放大 缩小监听
        mMapView.setOnZoomListener(new OnZoomListener() {
            @Override
            public void preAction(float v, float v1, double v2) {

            }

            @Override
            public void postAction(float v, float v1, double v2) {
                // Zoom events that arrive before the map has loaded are ignored.
                if (mMapView.isLoaded()) {
                    // A stored scale of 0 means no zoom has been seen yet, so the first zoom is
                    // treated as onZoomIn, which rechecks every record.
                    if(mStarttScale==0){
                        ScreenPointType = onZoomIn;
                    }else if (mMapView.getScale() > mStarttScale) {//放大
                        ScreenPointType = onZoomout;
                    } else ScreenPointType = onZoomIn;//缩小

                    mStarttScale = mMapView.getScale();
                    getScreenPoints();
                }
            }
        });

        mMapView.setOnPanListener(new OnPanListener() {
            @Override
            public void prePointerMove(float v, float v1, float v2, float v3) {
                // Only the first move of a gesture is recorded, because the fields are reset to 0
                // when the pointer goes up.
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
                //计算距离
                double distance = Math.sqrt((v2 - mStartX) * (v2 - mStartX) + (v3 - mStartY) * (v3 - mStartY));
                // Short drags do not trigger a refresh. For example, a start at (100,100) and a
                // release at (190,220) give sqrt(90²+120²) = 150, which is not below 150, so the
                // visible points are recomputed.
                if (distance < 150) {//如果滑动距离 小于 150  归零重来
                    mStartX = 0;
                    mStartY = 0;
                    return;
                }
                // The start point is reset before the refresh so the next gesture records a fresh
                // one.
                mStartX = 0;
                mStartY = 0;
                ScreenPointType = OnPanMap;//地图移动
                getScreenPoints();
            }
        });


    }

    @OnClick({R.id.ll_record, R.id.ll_shibie, R.id.rl_get_location, R.id.view_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_record:
                // The record list and the camera both need a logged-in user; when noLogin()
                // returns true the click does nothing.
                if (noLogin()) return;
                Intent intent = new Intent(this, IdentifyRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_shibie:
                if (noLogin()) return;
                // From API 23 the camera permission is checked at runtime, and the camera screen
                // is then started from the ResultBack callback of checkSelfPermissionCamera.
                if (Build.VERSION.SDK_INT >= 23 && ActivityCompat.checkSelfPermission(App.context(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    checkSelfPermissionCamera("用于拍照识别病虫害", new ResultBack() {
                        @Override
                        public void onResultBack(Object classObj) {
                            startActivity(new Intent(IdentifyMapActivity.this, CameraActivity.class));
                        }
                    });
                } else
                    startActivity(new Intent(this, CameraActivity.class));
                break;
            case R.id.rl_get_location:
                toCurrentLocation();

                break;
            case R.id.view_content:
                // Tapping the panel with nothing selected does nothing; otherwise the selected
                // record is passed as the "RecognizationRecord" extra.
                if (selectData == null) return;
                Intent intentDetail = new Intent(this, RecognizationActivity.class);
                intentDetail.putExtra("RecognizationRecord", selectData);
                startActivity(intentDetail);

                break;
        }
    }

    /***
     * 定位到当前位置
     */
    private void toCurrentLocation() {

        // Without a fix a toast is shown, and without a loaded map the tap is ignored.
        if (LocationHelper.location == null) {
            makeToast(getBaseContext().getResources().getString(R.string.noloaction));
            return;
        }
        if (!mMapView.isLoaded())
            return;
        // Point takes longitude as x and latitude as y; the map then zooms to MapUtil's scale
        // around the new center.
        Point p = new Point(LocationHelper.location.getLongitude(), LocationHelper.location.getLatitude());
        mMapView.centerAt(p, false);
        mMapView.zoomToScale(mMapView.getCenter(), MapUtil.getScale(mMapView));
    }

    /***
     * 加载识别记录
     */
    private void load() {
        // The request sends the device position as X and Y. When there is no fix it sends "0" for
        // both, after first setting the map to the full extent from MapUtil.
        showDialog("加载中...");
        List<WebParam> params = new ArrayList<>();
        if (LocationHelper.location == null) {
            Envelope envelope = MapUtil.toCore(MapUtil.getMapShowEnvelope());
            mMapView.setExtent(envelope);//全图显示
            params.add(new WebParam("X", "0"));
            params.add(new WebParam("Y", "0"));
        } else {
            params.add(new WebParam("X", String.valueOf(LocationHelper.location.getLongitude())));
            params.add(new WebParam("Y", String.valueOf(LocationHelper.location.getLatitude())));
        }
        new WebServiceRequest().webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS_DiseasesService, "GetIdentifyForMap", params, new WebServiceCallBack() {
            @Override
            public void webserviceCallSucess(String methodname, String result) {
                dismissDialog();
                Gson gson = new Gson();
                try {
                    // Each array element is parsed into a RecognizationRecord; a parse error stops
                    // the loop but keeps the records already added.
                    JSONArray jsonArray = new JSONArray(result);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        RecognizationRecord data = gson.fromJson(jsonArray.getJSONObject(i).toString(), RecognizationRecord.class);
                        // A response with fewer than 80 records is marked fully shown. For
                        // example, 50 records are all drawn, while 300 start hidden and wait for
                        // the extent check.
                        if (jsonArray.length() < maxAddInScreenCount)
                            data.showInMap = true;
                        dataList.add(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Below 80 records, addPoint() draws them directly, because getScreenPoints()
                // returns early for lists that small.
                if (dataList.size() < maxAddInScreenCount) {
                    addPoint();
                } else {
                    getScreenPoints();
                }
            }

            @Override
            public void webserviceCallFailed(String methodname, String result) {
                dismissDialog();
                makeToastFailure("加载失败");
            }
        });
    }

    /**
     * Created and started on the first refresh. Later refreshes post the same object to handler,
     * so run() then executes on the thread that created handler rather than on a new thread.
     */
    MyThread myThread;

    Handler handler = new Handler();

    /**
     * True while a refresh is pending or running. It is set in getScreenPoints() and cleared at
     * the end of MyThread.run(), so zoom or pan events in between are dropped.
     */
    boolean isRuning;

    /***
     * 求符合条件的集合
     */
    private void getScreenPoints() {
        if(dataList.size()<maxAddInScreenCount)return;
        if (isRuning) return;
        isRuning = true;
        if (myThread == null) {
            myThread = new MyThread();
            myThread.start();
        } else {
            handler.post(myThread);
        }
    }

    /***
     * 求符合条件的数据子集
     * 每h个显示的点只保留1个
     */
    private void reducePoints(int count) {
        // Walks every record with showInMap set and keeps every h-th one. For example, count 200
        // gives h = 200/80 = 2, so shown records alternate between kept and hidden. Callers pass
        // only counts above 80, so h is at least 1; with h = 1 (count 81 to 159) every shown
        // record stays.
        int h = count / maxAddInScreenCount;
        int k = 0;
        for (int i = 0; i < dataList.size(); i++) {

            if (dataList.get(i).showInMap) {
                if (++k == h) {
                    dataList.get(i).showInMap = true;
                    k = 0;
                } else dataList.get(i).showInMap = false;
            }
        }

    }


    /***
     * 添加点到Map
     */
    private void addPoint() {
        Polygon polygon = null;
        for (int i = 0; i < dataList.size(); i++) {
            // Lists under 80 records are always fully shown.
            if (dataList.size()<maxAddInScreenCount)
                dataList.get(i).showInMap = true;

            RecognizationRecord recognizationRecord = dataList.get(i);
            //当条件为真的时候
            if (recognizationRecord.showInMap && recognizationRecord.graphicId == -1) {
                Point point = new Point(recognizationRecord.x, recognizationRecord.y);
                if (polygon == null) {
                    polygon = new Polygon();
                    polygon.startPath(point);
                } else {
                    polygon.lineTo(point);
                }
                //空间点以MapGraphic方式在视图上显示
                Graphic graphic = new Graphic(point, symbol);
                // A graphicId of -1 means no graphic exists yet, so a shown record without one
                // gets a new marker and keeps the id returned by the layer.
                int gid = layer.addGraphic(graphic);
                dataList.get(i).graphicId = gid;
            }
            // Hidden records lose their graphic only once the list exceeds 2500 records; at or
            // below that size, markers stay on the map after they first appear.
            if (recognizationRecord.graphicId != -1 && !recognizationRecord.showInMap&&dataList.size()>maxInMapCount) {
                layer.removeGraphic(recognizationRecord.graphicId);
                dataList.get(i).graphicId = -1;
            }

        }
    }

    /***
     * 更新当前坐标
     */
    private void updateLocationMark() {
        // Nothing happens without a fix.
        if (LocationHelper.location == null) return;
        Point point = new Point(LocationHelper.location.getLongitude(), LocationHelper.location.getLatitude());
        Graphic graphic = new Graphic(point, locationSymbol);

        // The first fix adds the marker and centers the map on it; later fixes only move the
        // existing marker and leave the view where the user put it.
        if (makerId == -1) {
            makerId = locationLayer.addGraphic(graphic);
            mMapView.centerAt(point, false);
            mMapView.zoomToScale(mMapView.getCenter(), MapUtil.getScale(mMapView));
        } else {
            locationLayer.updateGraphic(makerId, graphic);
        }
    }

    /***
     * touch事件
     */
    class MapTouchListener extends MapOnTouchListener {
        public MapTouchListener(Context context, MapView view) {
            super(context, view);
        }

        /**
         * Taps are consumed until the map has loaded. After that, a buffer polygon that MapUtil
         * builds around the tap is handed to singleTap(), and the other gestures keep the default
         * behaviour.
         */
        @Override
        public boolean onSingleTap(MotionEvent p1) {
            if (!mMapView.isLoaded()) {
                return true;
            }
            Polygon eventBuffer = MapUtil.toCore(MapUtil.getEventBuffer(p1, mMapView));

            //点是否在点集合 内
            singleTap(eventBuffer);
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
        public boolean onPinchPointersUp(MotionEvent p) {
            return super.onPinchPointersUp(p);
        }
    }

    /**
     * Only records that are currently shown are hit-tested, and the first one in list order inside
     * the buffer wins. The highlight reuses graphicSelectId, so locationLayer holds at most one
     * highlight marker.
     */
    private void singleTap(Polygon polygon) {
        boolean isFind = false;
        if (dataList != null)
            for (int i = 0; i < dataList.size(); i++) {
                RecognizationRecord recognizationRecord = dataList.get(i);
                if (recognizationRecord.showInMap) {
                    Point point = new Point(recognizationRecord.x, recognizationRecord.y);
                    if (GeometryEngine.contains(polygon, point, mMapView.getSpatialReference())) {
                        isFind = true;
                        PictureMarkerSymbol symbol = new PictureMarkerSymbol(BitmapHandle.zoomDrawable(getBaseContext().getResources().getDrawable(R.mipmap.icon_point_bch_on), 1.2f, 0));//地图标记
                        Graphic graphic = new Graphic(point, symbol);
                        int gid;
                        if (graphicSelectId == -1) {
                            gid = locationLayer.addGraphic(graphic);
                            graphicSelectId = gid;
                        } else {
                            locationLayer.updateGraphic(graphicSelectId, graphic);
                        }
                        showDetail(recognizationRecord);//显示
                        break;
                    }
                }
            }
        // A tap on empty map hides the panel together with its highlight.
        if (!isFind) {
            closeDetail();
        }

    }

    private void closeDetail() {
        // Acts only while the panel is visible, so repeated empty taps do not try to remove a
        // graphic that is already cleared.
        if (viewContent.getVisibility() == View.VISIBLE) {
            viewContent.setVisibility(View.GONE);
            locationLayer.removeGraphic(graphicSelectId);
            graphicSelectId = -1;
        }
    }

    /***
     * 显示详情
     *
     * @param recognizationRecord
     */
    private void showDetail(RecognizationRecord recognizationRecord) {
        this.selectData = recognizationRecord;
        // tvAddress shows the record's DateTime value.
        if (viewContent.getVisibility() == View.GONE) viewContent.setVisibility(View.VISIBLE);
        tvName.setText(recognizationRecord.DiscernName);
        tvAddress.setText(recognizationRecord.DateTime);
        String distance = "暂无定位";
        if (LocationHelper.location != null) {
            Point currentPoint = new Point(LocationHelper.location.getLongitude(), LocationHelper.location.getLatitude());
            Point point = new Point(recognizationRecord.x, recognizationRecord.y);
            // The distance is stored back on the record before it is formatted for display;
            // MapUtil.getDistance takes latitude before longitude for each point.
            recognizationRecord.distance = MapUtil.getDistance(point.getY(), point.getX(), currentPoint.getY(), currentPoint.getX());
            distance = MapUtil.getDistance(recognizationRecord.distance);
        }
        tvDistance.setText(distance);
        //显示图片
        Glide.with(this).load(recognizationRecord.uploadImg)
                .placeholder(R.mipmap.icon_default_image).thumbnail(0.5f).into(image);
    }

    /***
     * 展示类型
     */
    final int OnPanMap = 1, onZoomout = 2, onZoomIn = 3;
    /***
     * 屏幕所有点的类型
     */
    int ScreenPointType = onZoomIn;

    /**
     * Recomputes showInMap and showInScreen against the current map extent, counting the records
     * that were hidden and are now inside it.
     */
    public class MyThread extends Thread {
        @Override
        public void run() {
            //循环满足条件的点 ，
            Polygon polygon = mMapView.getExtent();
            int count = 0;
            for (int i = 0; i < dataList.size(); i++) {
                RecognizationRecord recognizationRecord = dataList.get(i);
                // On zoom-in or pan every record is checked again so points that leave the
                // extent get hidden. On zoom-out only records not already on screen are checked,
                // since those stay inside a larger extent.
                if (ScreenPointType != onZoomout || !recognizationRecord.showInScreen) {
                    // Record positions are tested against the extent in the map's spatial
                    // reference.
                    boolean isShow = GeometryEngine.contains(polygon, new Point(recognizationRecord.x, recognizationRecord.y), mMapView.getSpatialReference());
                    if (!recognizationRecord.showInMap && isShow) {
                        count++;
                    }
                    dataList.get(i).showInMap = isShow;
                    dataList.get(i).showInScreen = isShow;
                }
            }
            // The shown set is thinned only when more than 80 records newly became visible. For
            // example, panning onto 300 new records gives h = 3.
            if (count > maxAddInScreenCount) reducePoints(count);
            addPoint();
            // Cleared last so the next zoom or pan can start another refresh.
            isRuning = false;
        }
    }

  /**
   * Only locationChange is acted on: each update redraws the location marker, and addLocatoin has
   * an empty body.
   */
  LocationCallBack   locationCallBack  = new LocationCallBack() {
        @Override
        public void locationChange(Location location) {
            updateLocationMark();
        }

        @Override
        public void addLocatoin(Location location) {
        }
    };

/***
 * 屏幕中添加点的上限，少于80全部添加，超过则减少
 */
    int maxAddInScreenCount=80;

    /***
     * 地图中显示的最大数量，超过2500移除点集合
     */
    int maxInMapCount=2500;

    /***
     * 地图 层级状态放大 缩小 展示 ，如果放大向下比现在的小，如果缩小大于现在的，重新赋值 等层级改变的时候再查询
     */
    double mStarttScale;

}
