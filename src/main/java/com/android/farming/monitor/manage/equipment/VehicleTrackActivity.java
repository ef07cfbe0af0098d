/*
 * Shows one vehicle's details and replays its recorded route for a chosen day on an ArcGIS map.
 * Once the base map reports ready, loadTrack posts the vehicle id and a whole-day time window. It
 * turns the reply into a red polyline and a list of TrackPoint entries with headings, drops a
 * start marker and zooms to the route. When the zoom finishes, MyRunnable walks pointList on the
 * main-thread Handler, moving a rotated arrow one point every period milliseconds. Picking another
 * date clears the map and reloads, with loadSeq, isStop and index as the shared state that keeps
 * stale replies and old animations from drawing.
 */
package com.android.farming.monitor.manage.equipment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.android.farming.Activity.map.BaseMapManger;
import com.android.farming.Activity.map.arcgisruntime.ArcgisSymbol;
import com.android.farming.R;
import com.android.farming.base.AppManager;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityVehicleTrackBinding;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.TrackPoint;
import com.android.farming.monitor.entity.Vehicle;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.MapUtil;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VehicleTrackActivity extends BaseActivity {

    ActivityVehicleTrackBinding binding;
    BaseMapManger baseMapManger;

    /**
     * trackLayer holds only the route polyline at slot 0; trackPointLayer holds the start marker
     * at slot 0 and the moving arrow at slot 1.
     */
    GraphicsOverlay trackLayer=new GraphicsOverlay();
    GraphicsOverlay trackPointLayer=new GraphicsOverlay();
    SimpleLineSymbol simpleLineSymbol;
    int startPointId=-1;
    int arrowId=-1;
    int trackId=-1;

    /**
     * Day being shown, in the dfDate format; loadTrack appends the start and end clock times to
     * it.
     */
    String dateTime;
    DateTimeTool dateTimeTool;

    PictureMarkerSymbol startMarkerSymbol;

    /**
     * Vehicle passed in under the "Vehicle" extra; initData reads its fields without a null check,
     * so the extra is required.
     */
    Vehicle data;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVehicleTrackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView must run first because it reads the Vehicle extra that initData displays.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Makes any tick still queued on postHandler return without drawing once the screen is
        // gone.
        isStop=true;
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    private void initView() {
        initTileView("车辆信息");
        data= (Vehicle)getIntent().getSerializableExtra("Vehicle");

        dateTime=dfDate.format(new Date());
        dateTimeTool=new DateTimeTool(this);

        simpleLineSymbol = ArcgisSymbol.createSimpleLineSymbol(Color.RED,3);

        // The callback fires once the base map is ready; the overlays are attached and the track
        // is requested only then, so graphics are never added before the map is set up.
        baseMapManger=new BaseMapManger(this, binding.mapview, new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                binding.mapview.getGraphicsOverlays().add(trackLayer);
                binding.mapview.getGraphicsOverlays().add(trackPointLayer);

                Envelope reginon = MapUtil.getMapShowEnvelope();
                binding.mapview.setViewpointGeometryAsync(reginon);
                loadTrack();
            }
        });

        binding.tvDate.setOnClickListener(listener);
        binding.llDate.setOnClickListener(listener);
    }

    private void initData(){
        binding.tvValue1.setText(data.name);
        binding.tvValue2.setText(data.carStatus);
        binding.tvValue3.setText(data.model);
        binding.tvValue4.setText(data.speed);
        // Keeps up to three decimals and drops trailing zeros, e.g. 12.34567 becomes "12.346" and
        // 5.0 becomes "5".
        DecimalFormat df = new DecimalFormat("#.###");
        binding.tvValue5.setText(df.format(data.distance));

        // A status matching no case leaves an empty label in white; a null status would throw,
        // since a Java switch on a String calls its hashCode.
        int color= getResources().getColor(R.color.white);
        String status="";
        switch (data.status) {
            case "Move":
                status="运行";
                color=getResources().getColor(R.color.gradeone);
                break;
            case "Stop":
                status="停止";
                color = getResources().getColor(R.color.text_color_black);
                break;
            case "Offline":
                status="离线";
                color = getResources().getColor(R.color.button_yellow);
                break;
            case "LoggedOff":
                status="设备异常";
                color = getResources().getColor(R.color.red);
                break;
        }
        binding.tvValue6.setText(status);
        binding.tvValue6.setTextColor(color);

        binding.tvDate.setText(dateTime);
    }

    private void loadTrack() {
        // Each call takes a new sequence number, and a reply whose number is no longer the latest
        // is ignored, so a slow reply for an earlier day cannot overwrite the current one.
        final int requestSeq = ++loadSeq;
        binding.loadingProgress.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("DeviceID",data.id);
        // The query window is the whole selected day: a day D is sent as D 00:00:00 to D 23:59:59.
        params.put("StartTime", dateTime + " 00:00:00");
        params.put("EndTime", dateTime + " 23:59:59");

        // Clearing before the request makes the old route and arrow disappear and stops the
        // animation while the new day loads.
        clearMap();
        AsyncHttpClientUtil.postCb("/wlwCarController/carRecord", params,new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (requestSeq != loadSeq) {
                    return;
                }
                PointCollection trackCollection = new PointCollection(SpatialReferences.getWgs84());
                try {
                    JSONArray jsonArray=response.getJSONArray("Data");
                    Gson gson=new Gson();
                    // i is advanced inside the body so it points at the following entry, and a
                    // heading toward that entry is computed only when it is not the last one; with
                    // four points, entries 0 and 1 get headings while entries 2 and 3 keep the
                    // TrackPoint default.
                    for (int i=0;i<jsonArray.length();){
                        TrackPoint wlwTrackPoint=gson.fromJson(jsonArray.getJSONObject(i).toString(), TrackPoint.class);
                        Point point1 = new Point(wlwTrackPoint.lng, wlwTrackPoint.lat);
                        trackCollection.add(point1);

                        i++;
                        if (i < jsonArray.length() - 1) {
                            TrackPoint wlwTrackPoint1=gson.fromJson(jsonArray.getJSONObject(i).toString(), TrackPoint.class);
                            Point point2 =new Point(wlwTrackPoint1.lng, wlwTrackPoint1.lat);
                            wlwTrackPoint.anagle = MapUtil.calulateXYAnagle(point1.getX(), point1.getY(), point2.getX(), point2.getY());
                        }
                        pointList.add(wlwTrackPoint);
                    }
                } catch (JSONException e) {
                    // A malformed entry stops parsing, but points read before it are still drawn.
                    e.printStackTrace();
                }

                if (VehicleTrackActivity.this == null || isFinishing()) {
                    return;
                }
                binding.loadingProgress.setVisibility(View.GONE);

                // Built even when empty; it is only drawn below when at least one point was
                // parsed.
                polyline =new Polyline(trackCollection);

                if (pointList.size()>0){
                    Graphic pointGraphic = new Graphic(polyline, simpleLineSymbol);
                    // Slot 0 of trackLayer is the route, so replacing it keeps a single polyline
                    // on the layer.
                    if (trackLayer.getGraphics().size()==0){
                        trackLayer.getGraphics().add(pointGraphic);
                    }else {
                        trackLayer.getGraphics().set(0, pointGraphic);
                    }

                    //添加起始点
                    addStartPoint();

                    //缩放到轨迹整体范围
                    if (trackCollection.size()==1){
                        // A single point has no extent to fit, so the map centres on it at
                        // MapUtil's scale; otherwise it fits the whole polyline with a padding of
                        // 20.
                        binding.mapview.setViewpointCenterAsync(trackCollection.get(0), MapUtil.getScale(binding.mapview)).addDoneListener(new Runnable() {
                            @Override
                            public void run() {
                                // Re-enables the animation that clearMap stopped; the first arrow
                                // appears 1000 ms after the viewpoint change completes.
                                isStop=false;
                                postHandler.postDelayed(myRunnable, 1000);
                            }
                        });
                    }else {
                        binding.mapview.setViewpointGeometryAsync(polyline,20).addDoneListener(new Runnable() {
                            @Override
                            public void run() {
                                isStop=false;
                                postHandler.postDelayed(myRunnable, 1000);
                            }
                        });
                    }
                }else {
                    // Reached when the reply held no usable points, including when parsing failed
                    // on the first entry.
                    makeToast("无轨迹数据");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // Unlike onSuccess, this path does not compare loadSeq; any failed request hides
                // the spinner and shows the toast.
                if (VehicleTrackActivity.this == null || isFinishing()) {
                    return;
                }
                binding.loadingProgress.setVisibility(View.GONE);
                makeToast("加载失败");
            }

        });
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.ll_date:
                case R.id.tv_date:
                    // The picker writes the chosen date into tvDate before calling back; the
                    // callback compares that text with dateTime and reloads only when the day
                    // changed.
                    dateTimeTool.showDatePickerDialog(binding.tvDate, new ResultBack() {
                        @Override
                        public void onResultBack(Object object) {
                            if (dateTime.equals(binding.tvDate.getText().toString())){
                                return;
                            }
                            // The trimmed text becomes the day for loadTrack's query window.
                            dateTime=binding.tvDate.getText().toString().trim();
                            loadTrack();
                        }
                    });
                    break;
            }
        }
    };

    //移动轨迹集合
    private List<TrackPoint> pointList=new ArrayList<>();
    private int loadSeq=0;//最新轨迹请求序号
    private MyRunnable myRunnable = new MyRunnable();
    /**
     * At 200 ms per step, a 50-point route plays for about 10 seconds after the initial 1-second
     * delay.
     */
    private int period=200;//移动间隔 ms
    /**
     * Created on the UI thread, so ticks and graphic updates run on the main looper.
     */
    private Handler postHandler=new Handler();
    Polyline polyline;//移动轨迹线
    /**
     * Set by clearMap and onDestroy and cleared only after a zoom completes; MyRunnable checks it
     * on every tick.
     */
    boolean isStop;//是否停止


    /**
     * Each tick draws the arrow at pointList[index], advances index and posts itself again, so
     * playback ends on its own after the last point or as soon as isStop is set.
     */
    private class MyRunnable implements Runnable {
        @Override
        public void run() {
            if (VehicleTrackActivity.this == null || isFinishing()) {
                return;
            }
            if (isStop) {
                return;
            }

            // With 3 points, ticks run for index 0, 1 and 2; the fourth tick finds index 3 and
            // stops reposting.
            if (index >= pointList.size() || pointList.size() == 0) {
                return;
            }

            try {
                if (arrowMarkerSymbol!=null){
                    addArrowPoint();
                }else {
                    // The first tick builds the arrow symbol asynchronously; the callback draws at
                    // whatever index is current when it arrives, and the bounds check keeps that
                    // inside pointList.
                    ArcgisSymbol.createPictureMarker(VehicleTrackActivity.this, R.mipmap.map_go, 1.5f, new ResultBack() {
                        @Override
                        public void onResultBack(Object object) {
                            if (object!=null){
                                arrowMarkerSymbol=(PictureMarkerSymbol)object;
                                if (index < pointList.size()) {
                                    addArrowPoint();
                                }
                            }
                        }
                    });
                }
                // index advances whether or not the arrow was drawn on this tick.
                index++;

                postHandler.postDelayed(myRunnable, period);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Resets all playback state for a new load; setting isStop makes any tick already queued exit.
     */
    private void clearMap(){
        pointList.clear();
        polyline=null;

        index=0;
        arrowId=-1;
        trackId=-1;
        startPointId=-1;
        isStop=true;
        trackPointLayer.getGraphics().clear();
        trackLayer.getGraphics().clear();
    }

    PictureMarkerSymbol arrowMarkerSymbol;
    int index=0;

    /**
     * Marks the first parsed point and relies on clearMap having emptied trackPointLayer so the
     * marker takes slot 0; a cached symbol is used at once, otherwise it is created, cached in the
     * callback and then drawn.
     */
    private void addStartPoint(){
        Point mapPoint=new Point(pointList.get(0).lng,pointList.get(0).lat);
        if (startMarkerSymbol!=null){
            Graphic graphic=new Graphic(mapPoint,startMarkerSymbol);
            trackPointLayer.getGraphics().add(graphic);
        }else {
            ArcgisSymbol.createPictureMarker(this,R.mipmap.icon_start_point,1.2f,new ResultBack(){
                @Override
                public void onResultBack(Object object) {
                    if (object!=null){
                        startMarkerSymbol=(PictureMarkerSymbol)object;

                        Graphic graphic=new Graphic(mapPoint,startMarkerSymbol);
                        trackPointLayer.getGraphics().add(graphic);
                    }
                }
            });
        }
    }

    /**
     * Moves the arrow by replacing slot 1 of trackPointLayer, or by adding it when only the start
     * marker is there.
     */
    private void addArrowPoint(){
        Point mapPoint=new Point(pointList.get(index).lng,pointList.get(index).lat);

        // The one shared symbol is rotated in place, so the last point and any point with a NaN
        // heading keep the rotation set by an earlier point.
        if (index != pointList.size() - 1) {
            if (!Double.isNaN(pointList.get(index).anagle)){
                // A heading of exactly 0 is applied as it is; any other heading gets 90 added,
                // e.g. 45 becomes 135.
                if (pointList.get(index).anagle == 0) {
                    arrowMarkerSymbol.setAngle(pointList.get(index).anagle);
                }else {
                    // rotate the arrow icon by an extra 90 degrees
                    arrowMarkerSymbol.setAngle(90+pointList.get(index).anagle);
                }
            }
        }

        Graphic newGraphic=new Graphic(mapPoint,arrowMarkerSymbol);
        if (trackPointLayer.getGraphics().size()>1){
            trackPointLayer.getGraphics().set(1,newGraphic);
        }else {
            trackPointLayer.getGraphics().add(newGraphic);
        }
    }

}
