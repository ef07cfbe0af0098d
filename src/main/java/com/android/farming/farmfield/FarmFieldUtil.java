/*
 * Loads the signed-in user's fields from the server, fetches monitoring points within a radius
 * around them, then colours and draws the fields on the map by pest severity. loadFarming parses
 * the fields and their bounding box. It sends the box centre and a radius to loadData, which fills
 * netList. Whether or not that request succeeds, addFarmingPolygon is called; it draws on a worker
 * thread and then posts message 1002 to handlerFarmPoint. The handler runs initFarmInfo, which
 * writes the worst severity among the shown fields into tvSummary and tells the map fragment that
 * fields are loaded.
 */
package com.android.farming.farmfield;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.android.farming.Activity.MapActivity;
import com.android.farming.R;
import com.android.farming.entity.Farming;
import com.android.farming.entity.MapPoint;
import com.android.farming.entity.PointCoordinates;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.MapUtil;
import com.android.farming.util.SharedPreUtil;
import com.esri.android.map.MapView;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.LinearUnit;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polygon;
import com.esri.core.geometry.Polyline;
import com.esri.core.geometry.SpatialReference;
import com.esri.core.map.Graphic;
import com.esri.core.symbol.SimpleFillSymbol;
import com.esri.core.symbol.SimpleLineSymbol;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FarmFieldUtil {
    /**
     * Filled by loadFarming and read by the drawing and summary methods. Each Farming also carries
     * per-field results (lightArea, targetArea, disInfoType, hasShowInMap) that each drawing pass
     * recomputes.
     */
    public List<Farming> farmingList = new ArrayList<>();
    /**
     * Monitoring points returned by loadData. getSymbolForAll matches them against each field's
     * polygon.
     */
    public List<MapPoint.MonitorNet> netList = new ArrayList<>();
    MapActivity activity;
    MapView mapView;
    TextView tvSummary;
    /**
     * Search radius in metres sent to loadData, computed from the fields' bounding box.
     */
    double maxDistance;
    /**
     * Gate for initFarmInfo, which returns an empty string while this is false. It is set once
     * drawing finishes or fails, or when the user has no fields.
     */
    boolean hasLoadPoint;

    public FarmFieldUtil(MapActivity activity, MapView mapView, TextView tvSummary) {
        this.activity = activity;
        this.mapView = mapView;
        this.tvSummary = tvSummary;
    }

    /**
     * 加载已圈地块
     */
    public void loadFarming() {
        // Requests the user's fields. The callback runs on the thread the HTTP utility delivers
        // to, and the bounds below are accumulated across every field's points.
        RequestParams params = new RequestParams();
        params.put("userId", SharedPreUtil.read("UserId"));
        AsyncHttpClientUtil.post("/a/FarmField/listData", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                JSONArray data = null;
                // All four bounds start at zero, so the check below seeds them from the first
                // parsed point.
                double maxX = 0, maxY = 0, minX = 0, minY = 0, pointX, pointY;
                try {
                    data = response.getJSONArray("Data");
                    Gson gson = new Gson();
                    for (int i = 0; i < data.length(); i++) {
                        //json转换成bean
                        String farmJson = data.getJSONObject(i).toString();
                        Farming farming = gson.fromJson(farmJson, Farming.class);
                        // A field without coordinates gets no geometry and does not affect the
                        // bounds, but it is still added to farmingList.
                        if (farming.pointCoordinatesList != null) {
                            farming.geometry = MapUtil.getFormatted(farming.pointCoordinatesList);
                        for (int j = 0; j < farming.pointCoordinatesList.size(); j++) {
                            PointCoordinates pointCoordinates = farming.pointCoordinatesList.get(j);
                            pointX = Double.parseDouble(pointCoordinates.x);
                            pointY = Double.parseDouble(pointCoordinates.y);
                            // When the first point is (3, 4), all bounds are still 0, so min and
                            // max both become (3, 4); later points then only widen the box.
                            if (maxX == 0 || maxY == 0 || minX == 0 | minY == 0) {
                                minX = maxX = pointX;
                                minY = maxY = pointY;
                            }
                            if (maxX < pointX) {
                                maxX = pointX;
                            }
                            if (maxY < pointY) {
                                maxY = pointY;
                            }
                            if (minX > pointX) {
                                minX = pointX;
                            }
                            if (minY > pointY) {
                                minY = pointY;
                            }
                        }
                        }
                        farmingList.add(farming);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                if (farmingList.size() > 0) {
                    //计算字段半径
                    Envelope envelope = new Envelope(minX, minY, maxX, maxY);
                    Point pointCenter = envelope.getCenter();
                    // The top-right corner is used as the point on the circle, so the
                    // centre-to-corner length is half the box diagonal.
                    Point pointOnCircle = new Point(maxX, maxY);
                    Polyline polyline = new Polyline();
                    polyline.startPath(pointCenter);
                    polyline.lineTo(pointOnCircle);
                    SpatialReference spatialReference = mapView.getSpatialReference();
                    // Unit 9001 is the metre, and 20 m of margin is added; a corner 500 m from the
                    // centre gives maxDistance = 520.
                    LinearUnit outputLinearUnit = new LinearUnit(9001);
                    //米
                    maxDistance = GeometryEngine.geodesicLength(polyline, spatialReference, outputLinearUnit) + 20;
                    //加载监测网点
                    loadData(pointCenter);
                } else {
                    // With no fields there is nothing to draw, so the summary is produced at once
                    // and shows the no-field message.
                    hasLoadPoint = true;
                    initFarmInfo();
                    activity.mapPointFragment.hasLoadFarm = true;
                    activity.mapPointFragment.showMesage(1);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // On failure hasLoadPoint stays false, so a later initFarmInfo call still returns
                // an empty string; only the fragment is notified here.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                activity.mapPointFragment.hasLoadFarm = true;
                activity.mapPointFragment.showMesage(1);
            }
        });
    }

    /**
     * 加载监测网点数据
     */
    private void loadData(Point point) {
        // Asks for monitoring points within maxDistance metres of the fields' centre. The result
        // is appended to netList, which is never cleared here.
        RequestParams params = new RequestParams();
        params.put("x", point.getX());
        params.put("y", point.getY());
        params.put("distance", maxDistance);
        AsyncHttpClientUtil.postCb("/PestTrendManagement/getMonitorDiseasesInfo", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                JSONArray data = null;
                Gson gson = new Gson();
                try {
                    String datastr = response.getString("Data");
                    data = response.getJSONArray("Data");
                    for (int i = 0; i < data.length(); i++) {
                        //json转换成bean
                        String netJson = data.getJSONObject(i).toString();
                        MapPoint.MonitorNet net = gson.fromJson(netJson, MapPoint.MonitorNet.class);
                        netList.add(net);
                    }
                } catch (Exception e1) {
                    // Any parse error leaves netList with the points read so far, and drawing
                    // still proceeds.
                    e1.printStackTrace();
                }
                // Runs on success; if the request fails, the failure callbacks draw the fields
                // without monitor points.
                addFarmingPolygon();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                addFarmingPolygon();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                addFarmingPolygon();
            }
        });
    }

    //属性分类轮廓绘制
    public void addFarmingPolygon() {
        //新建线程加载地块
        new Thread(new Runnable() {
            @Override
            public void run() {
                // hasLoadPoint is set only on the last index, so an empty list leaves it unchanged
                // and the delayed summary then returns an empty string.
                for (int i = 0; i < farmingList.size(); i++) {
                    try {
                        farmingList.get(i).lightArea = 0;
                        farmingList.get(i).targetArea = 0;
                        farmingList.get(i).disInfoType = 1;
                        farmingList.get(i).hasShowInMap = false;
                        Polygon polygon = MapUtil.getPolygonByList(farmingList.get(i).pointCoordinatesList);
                        Graphic graphic;
                        // "全部" counts against every point in netList. Other choices use only the
                        // points already stored on the field.
                        if (activity.plant.equals("全部")) {
                            SimpleFillSymbol symbol = getSymbolForAll(polygon, i);
                            graphic = new Graphic(polygon, symbol);
                        } else {
                            SimpleFillSymbol symbol = getSymbol(polygon, i);
                            graphic = new Graphic(polygon, symbol);
                        }
                        // A field is drawn when its crop equals the selected crop or when the
                        // selection is "杂食性" or "全部". Only drawn fields count toward the summary.
                        if (farmingList.get(i).plantCrop.equals(activity.plant) || (activity.plant.equals("杂食性")) || (activity.plant.equals("全部"))) {
                            activity.mapPointFragment.farmingLayer.addGraphic(graphic);
                            farmingList.get(i).hasShowInMap = true;
                        }
                        //最后一个地块处理完毕，标记加载完成
                        if (i == farmingList.size() - 1) {
                            hasLoadPoint = true;
                        }
                    } catch (Exception e) {
                        // The first failing field stops the whole loop, so later fields are
                        // neither drawn nor reset. The summary still runs with whatever state they
                        // hold.
                        hasLoadPoint = true;
                        e.printStackTrace();
                        break;
                    }
                }
                // Posted after delayMillis (1000 ms). The handler runs on the looper of the thread
                // that created this object, so initFarmInfo and its view updates run there.
                handlerFarmPoint.sendEmptyMessageDelayed(1002, delayMillis);
            }
        }).start();
    }

    /**
     * Sums happenValue of the points inside field i whose plant matches the field's crop or is
     * "杂食性". Light cases (type 2) go to lightArea and cases at the control threshold (type 3) go
     * to targetArea, and the sums pick the fill colour.
     */
    private SimpleFillSymbol getSymbolForAll(Polygon polygon, int i) {
        int c;
        double targetArea = 0.0, lightArea = 0.0;
        //获取农场关联监测点
        boolean hasWp = farmingList.get(i).monitorNetList.size() > 0 ? true : false;
        Farming farming = farmingList.get(i);
        c = activity.getResources().getColor(R.color.gradeone);
        //遍历所有监测点，统计影响状况
        for (MapPoint.MonitorNet net : netList) {
            // Type 1 points add nothing to either sum and are never attached to the field.
            if (net.disInfoType == 1) continue;
            if (GeometryEngine.contains(polygon, new Point(net.x, net.y), mapView.getSpatialReference())
                    && (farming.plantCrop.equals(net.plant) || (net.plant.equals("杂食性")))) {
                if (net.disInfoType == 3) {
                    targetArea += net.happenValue;
                }
                if (net.disInfoType == 2) {
                    lightArea += net.happenValue;
                }
                //如果当前农场不存在关联监测点，那么将点添加到该农场中
                if (!hasWp && net.disInfoType != 1) {
                    // hasWp is computed once before the loop, so every matching point is attached
                    // when the field started with none. On a later call the list is non-empty and
                    // nothing is added twice.
                    farmingList.get(i).monitorNetList.add(net);
                }
            }
        }
        farmingList.get(i).lightArea = lightArea;
        farmingList.get(i).targetArea = targetArea;
        // Target outranks light because it is checked last. With lightArea 2 and targetArea 3 the
        // field gets gradethree and disInfoType 3; with both at 0 it keeps gradeone and type 1
        // from the reset.
        if (lightArea > 0) {
            c = activity.getResources().getColor(R.color.gradetwo);
            farmingList.get(i).disInfoType = 2;
        }
        if (targetArea > 0) {
            c = activity.getResources().getColor(R.color.gradethree);
            farmingList.get(i).disInfoType = 3;
        }
        SimpleFillSymbol symbol = new SimpleFillSymbol(c);
        // The outline uses the same colour, 0.5 wide, and alpha 90 lets the basemap show through
        // the fill.
        symbol.setOutline(new SimpleLineSymbol(c, 0.5f)).setAlpha(90);
        return symbol;
    }

    /**
     * 获取指定地块的显示样式
     */
    private SimpleFillSymbol getSymbol(Polygon polygon, int i) {
        // Uses only the field's own monitorNetList, which getSymbolForAll fills when it starts
        // empty. A point counts only when its plant equals the field's crop exactly, so "杂食性"
        // points are ignored here.
        int c = activity.getResources().getColor(R.color.gradeone);
        //每更新一次，都重置
        double targetArea = 0.0, lightArea = 0.0;
        //构建点面关系，监测点在当前面上
        Farming farming = farmingList.get(i);
        for (MapPoint.MonitorNet net : farming.monitorNetList) {
            if (GeometryEngine.contains(polygon, new Point(net.x, net.y), mapView.getSpatialReference())
                    && (farming.plantCrop.equals(activity.plant) || (activity.plant.equals("杂食性")) || (activity.plant.equals("全部")))) {
                if (farming.plantCrop.equals(net.plant) && net.disInfoType == 3) {
                    targetArea += net.happenValue;
                }
                if (farming.plantCrop.equals(net.plant) && net.disInfoType == 2) {
                    lightArea += net.happenValue;
                }
            }
        }
        farmingList.get(i).lightArea = lightArea;
        farmingList.get(i).targetArea = targetArea;
        if (lightArea > 0) {
            c = activity.getResources().getColor(R.color.gradetwo);
            farmingList.get(i).disInfoType = 2;
        }
        if (targetArea > 0) {
            c = activity.getResources().getColor(R.color.gradethree);
            farmingList.get(i).disInfoType = 3;
        }
        SimpleFillSymbol symbol = new SimpleFillSymbol(c);
        //设置轮廓线与透明度
        symbol.setOutline(new SimpleLineSymbol(c, 0.5f)).setAlpha(90);
        return symbol;
    }

    /**
     * Shown instead of a severity summary whenever farmingList is empty.
     */
    final String noFarm = "您还没有圈地，圈地之后可查看田块病虫害分析";

    /**
     * The %s slot in each template receives the disease name chosen in initFarmInfo.
     */
    final String nodis = "经全省植保大数据分析，您家田块暂未发现%s";
    final String light = "经全省植保大数据分析，您家田块有轻度%s发生，点击田块可查看详情";
    final String target = "经全省植保大数据分析，您家田块%s发生有达到防治标准，点击田块可查看详情";
    long delayMillis = 1000;

    //农田状态信息判断处理
    private Handler handlerFarmPoint = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only message 1002, sent after drawing, triggers the summary; returning false lets
            // the Handler fall through to its own handleMessage.
            if (msg.what == 1002) {
                initFarmInfo();
            }
            return false;
        }
    });
    final String nodis1 = "您家田块暂未发现%s";
    final String light1 = "，您家田块有轻度%s发生，点击田块可查看详情";
    final String target1 = "您家田块%s发生有达到防治标准，点击田块可查看详情";

    public String initFarmInfo() {
        // Returns early until loading has finished, so an early call neither changes tvSummary nor
        // notifies the fragment.
        if (!hasLoadPoint) {
            return "";
        }
        String summary = "";
        if (farmingList.size() != 0) {
            // Finds the worst severity among drawn fields. Shown types [2, 1, 3] stop at 3; [2, 1]
            // give 2; fields not drawn are ignored, so a hidden type 3 field leaves the result at
            // 1.
            int type = 1;
            for (Farming farming : farmingList) {
                if (farming.hasShowInMap && farming.disInfoType != 1) {
                    type = farming.disInfoType;
                    if (type == 3) {
                        break;
                    }
                }
            }
            String dis = activity.diseasesInfo.disName;
            // An empty disease name is replaced by the generic "病虫害" so the sentence still reads.
            if (dis.equals("")) {
                dis = "病虫害";
            }
            if (type == 1) {
                summary = String.format(nodis, dis);
            } else if (type == 2) {
                summary = String.format(light, dis);
            } else if (type == 3) {
                summary = String.format(target, dis);
            }
        } else {
            summary = this.noFarm;
        }
        tvSummary.setText(summary);
        // Marks fields as loaded on the fragment and has it show message 1, the same signal the
        // no-field and failure paths send.
        activity.mapPointFragment.hasLoadFarm = true;
        activity.mapPointFragment.showMesage(1);
        return summary;
    }

    /**
     * Same severity rule as initFarmInfo but with the shorter templates. It skips the hasLoadPoint
     * check and does not notify the fragment, so it can run before drawing finishes.
     */
    public String getFarmInfo() {
        String s = "";
        if (farmingList.size() != 0) {
            int type = 1;
            for (Farming farming : farmingList) {
                if (farming.hasShowInMap && farming.disInfoType != 1) {
                    type = farming.disInfoType;
                    if (type == 3) {
                        break;
                    }
                }
            }
            String dis = activity.diseasesInfo.disName;
            if (dis.equals("")) {
                dis = "病虫害";
            }
            if (type == 1) {
                s = String.format(nodis1, dis);
            } else if (type == 2) {
                s = String.format(light1, dis);
            } else if (type == 3) {
                s = String.format(target1, dis);
            }
        } else {
            s = noFarm;
        }
        tvSummary.setText(s);
        return s;
    }
}
