/*
 * Shows soybean check points on the map activity's soybean graphics layer and keeps a count badge
 * up to date. loadData first reads the points cached in SQLite. If there are any, it shows the
 * count, draws them with type 1, and the handler then refreshes from the server. If there are
 * none, it goes to the server straight away. A server reply is written to SQLite, read back and
 * drawn with type 2, and the handler then updates the count. Drawn points collect in
 * coloradoCorners for setPointEnvelope, and singleTap opens the collection form for a tapped point
 * that lies close enough to the device.
 */
package com.android.farming.monitor.map.manger;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.Activity.map.arcgisruntime.ArcgisSymbol;
import com.android.farming.R;
import com.android.farming.config.SysConfig;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.SoybeanPoint;
import com.android.farming.monitor.entity.TaskRule;
import com.android.farming.monitor.map.MyMapActivity;
import com.android.farming.monitor.report.TaskTableCollectActivity;
import com.android.farming.monitor.report.help.TabLocationUtil;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.MapUtil;
import com.android.farming.util.SharedPreUtil;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SoybeanPointUtil {

    MyMapActivity activity;
    LinearLayout ll_soybean;
    TextView tv_soybean;
    List<SoybeanPoint> pointList;
    PointCollection coloradoCorners;
    /**
     * Request code given to startActivityForResult in checkSoybean, so the map activity can
     * recognise the form's result.
     */
    public static final int checkSoybean = 40001;

    /**
     * Bound to the looper of the thread that builds this object. drawPoint's worker thread posts
     * here so that follow-up UI work leaves the worker. 1001 follows a draw from cache and starts
     * the server refresh; 1002 follows a draw of server data and updates the badge.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (activity == null || activity.isFinishing()) {
                return false;
            }
            switch (msg.what) {
                case 1001:
                    refreshDataData();
                    break;
                case 1002:
                    setCount();
                    break;
            }
            return false;
        }
    });

    /**
     * The activity's layout must already be set, or both badge views come back null and setCount
     * fails.
     */
    public SoybeanPointUtil(MyMapActivity activity) {
        this.activity = activity;
        ll_soybean = activity.findViewById(R.id.ll_soybean);
        tv_soybean = activity.findViewById(R.id.tv_soybean);
    }

    public void loadData() {
        // An empty collection makes setPointEnvelope return false until drawPoint has added at
        // least one point.
        coloradoCorners = new PointCollection(SpatialReferences.getWgs84());
        SystemDataBaseUtil baseUtil = new SystemDataBaseUtil();
        pointList = baseUtil.searchSoybeanPoint();
        baseUtil.close();
        // For example, 12 cached points show "12" at once, and the server is queried only after
        // drawing ends. With 0 cached points, nothing is drawn and the request goes out now.
        if (pointList.size() > 0) {
            setCount();
            drawPoint(1);
        } else {
            refreshDataData();
        }
    }

    /**
     * Shows the badge with the list size, or hides the whole badge row when the list is empty.
     */
    private void setCount() {
        if (pointList.size() > 0) {
            ll_soybean.setVisibility(View.VISIBLE);
            tv_soybean.setText(pointList.size()+"");
        } else {
            ll_soybean.setVisibility(View.GONE);
        }
    }

    PictureMarkerSymbol symbol;

    /**
     * Sends the network id and city code stored in shared preferences. On success the "Data" array
     * is inserted into SQLite, the full list is read back and redrawn with type 2. Any exception
     * while parsing or storing is swallowed, and onFailure only calls super, so a failed refresh
     * leaves the current markers and count in place.
     */
    public void refreshDataData() {
        RequestParams params = new RequestParams();
        params.put("netId", SharedPreUtil.read("NetID"));
        params.put("cityCode", SharedPreUtil.read("cityCodeNet"));
        AsyncHttpClientUtil.postCb("/PestCeBao/recheckSoybean/getCheckPoint", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                try {
                    JSONArray jsonArray = response.getJSONArray("Data");
                    SystemDataBaseUtil baseUtil = new SystemDataBaseUtil();
                    baseUtil.insertSoybeanPoint(jsonArray);
                    pointList = baseUtil.searchSoybeanPoint();
                    baseUtil.close();
                    drawPoint(2);
                } catch (Exception e) {

                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }

    /**
     * Runs off the main thread. It clears the layer and the point collection, then adds one
     * graphic per point. Until symbol is set, each point goes through createPictureMarker, whose
     * callback stores the symbol and adds that point; once symbol is set, points are added
     * directly. The activity check is repeated for each point so a closing activity stops the
     * loop.
     */
    private void drawPoint(int type) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                coloradoCorners = new PointCollection(SpatialReferences.getWgs84());
                activity.mapManager.shpUtil.soybeanPointLayer.getGraphics().clear();
                for (int i = 0; i < pointList.size(); i++) {
                    SoybeanPoint point = pointList.get(i);
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    if (symbol == null) {
                        ArcgisSymbol.createPictureMarker(activity.getBaseContext().getResources().getDrawable(R.mipmap.icon_yibing), 2.5f, new ResultBack() {
                            @Override
                            public void onResultBack(Object obj) {
                                symbol = (PictureMarkerSymbol) obj;
                                addPoint(point);
                            }
                        });
                    } else {
                        addPoint(point);
                    }
                    // Map zoom and the follow-up message happen only at the last index. With an
                    // empty list the body never runs, so neither fullMap nor any message follows.
                    if (i == pointList.size() - 1) {
                        activity.mapManager.fullMap();
                        if (type == 1) {
                            handler.sendEmptyMessage(1001);
                        } else {
                            handler.sendEmptyMessage(1002);
                        }
                    }
                }
            }
        }).start();
    }

    private void addPoint(SoybeanPoint point) {
        // x is used as longitude and y as latitude in WGS84. Each point is kept in coloradoCorners
        // as well, so the zoom in setPointEnvelope covers exactly what was drawn.
        Point pt = new Point(point.x, point.y, SpatialReferences.getWgs84());
        Graphic pointGraphic = new Graphic(pt, symbol);
        activity.mapManager.shpUtil.soybeanPointLayer.getGraphics().add(pointGraphic);
        coloradoCorners.add(pt);
    }

    /**
     * Tests every point against the tapped polygon. A contained point with no device location, or
     * one beyond the configured distance, ends the whole loop. The loop continues after
     * checkSoybean, so each contained point within range starts its own form.
     */
    public void singleTap(Polygon polygon) {
        for (SoybeanPoint s : pointList) {
            Point p = new Point(s.x, s.y, SpatialReferences.getWgs84());
            if (GeometryEngine.contains(polygon, p)) {
                if(!activity.hasLocation()){
                    return;
                }
                double myX = LocationHelper.location.getLongitude();
                double myY = LocationHelper.location.getLatitude();

                // The result is compared with the configured limit, which the dialog presents in
                // metres. For example, with a limit of 100 and a distance of 150, the dialog reads
                // "距离大于100米,无法核查" and no form opens.
                double distance = TabLocationUtil.GetDistince(s.x, s.y, myX, myY);
                double distanceMeter = SysConfig.getSoybeanDistance();
                if (distance > distanceMeter) {
                    activity.showSureDialog("距离大于" + (int) distanceMeter + "米,无法核查");
                    return;
                }
                checkSoybean(s);
            }
        }
    }

    /**
     * Looks up the task rule for the "TB_SoybeanPhytophthora" table. The form receives that rule
     * and the point's recordId as missionId. Without a rule, only a toast appears.
     */
    private void checkSoybean(SoybeanPoint s) {
        SystemDataBaseUtil baseUtil = new SystemDataBaseUtil();
        TaskRule rule = baseUtil.getTaskRuleBySqlName("TB_SoybeanPhytophthora");
        baseUtil.close();
        if (rule != null) {
            Intent intent = new Intent(activity, TaskTableCollectActivity.class);
            intent.putExtra("taskRule", rule);
            intent.putExtra("missionId", s.recordId);
            activity.startActivityForResult(intent, checkSoybean);
        } else {
            activity.makeToast("无大豆疫病填报任务");
        }
    }

    /**
     * With no points it returns false so the caller can zoom some other way. One point is centred
     * at the map's current scale. Two or more form a polygon whose extent is fitted with 70 units
     * of padding.
     */
    public boolean setPointEnvelope(MapView mapView) {
        if (coloradoCorners == null || coloradoCorners.size() == 0) {
            return false;
        } else if (coloradoCorners.size() == 1) {
            Point pt = coloradoCorners.get(0);
            double scale = MapUtil.getScale(mapView);
            mapView.setViewpointCenterAsync(pt, scale);
            return true;
        } else if (coloradoCorners.size() > 1) {
            Polygon polygon = new Polygon(coloradoCorners);
            mapView.setViewpointGeometryAsync(polygon, 70);
            return true;
        }
        return false;
    }
}
