/*
 * Shows disease-monitoring points, networked devices and the user's farm fields on an ArcGIS
 * MapView drawn over two TianDiTuLayer base layers. The user can toggle categories, choose a
 * search radius and tap markers for details. loadData and getEquipmentList send the stored city
 * and county, the current location and the radius to the diseases web service. They parse the
 * replies into the shared mapPoint model and pass it to addPoint, which draws markers into one
 * GraphicsLayer per category and zooms to their extent. After the map reports INITIALIZED, a
 * delayed handler message loads farm fields, places the location marker and centres the view. The
 * host MapActivity must be set through setActivity before initView or viewLoad run, because both
 * dereference it.
 */
package com.android.farming.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.farming.Activity.MapActivity;
import com.android.farming.Activity.map.ShowDistancePopupWindow;
import com.android.farming.Activity.map.ShowTabDetailPopupWindow;
import com.android.farming.R;
import com.android.farming.config.Constants;
import com.android.farming.entity.Farming;
import com.android.farming.entity.MapPoint;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.interfaces.WebServiceCallBack;
import com.android.farming.tianditu.TianDiTuLayer;
import com.android.farming.util.BitmapHandle;
import com.android.farming.util.LocationHelper;
import com.android.farming.util.MapUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;
import com.esri.android.map.Callout;
import com.esri.android.map.GraphicsLayer;
import com.esri.android.map.Layer;
import com.esri.android.map.MapOnTouchListener;
import com.esri.android.map.MapView;
import com.esri.android.map.event.OnStatusChangedListener;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.MapGeometry;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polygon;
import com.esri.core.map.Graphic;
import com.esri.core.symbol.MarkerSymbol;
import com.esri.core.symbol.PictureMarkerSymbol;
import com.esri.core.symbol.SimpleFillSymbol;
import com.esri.core.symbol.SimpleLineSymbol;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParser;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapPointFragment extends BaseFragment {
    @BindView(R.id.mapview)
    MapView mMapView;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_distance_title)
    TextView tvDistanceTitle;
    @BindView(R.id.ll_to_distance)
    LinearLayout llToDistance;


    @BindView(R.id.checkbox1)
    CheckBox checkbox1;
    @BindView(R.id.checkbox2)
    CheckBox checkbox2;
    @BindView(R.id.checkbox3)
    CheckBox checkbox3;
    @BindView(R.id.checkbox4)
    CheckBox checkbox4;
    @BindView(R.id.checkbox5)
    CheckBox checkbox5;
    @BindView(R.id.ll_disinfo)
    LinearLayout llDisinfo;
    @BindView(R.id.tv_disinfo)
    TextView tvDisinfo;
    @BindView(R.id.ll_to_dis)
    LinearLayout llToDis;

    @BindView(R.id.rl_get_location)
    RelativeLayout rlGetLocation;
    @BindView(R.id.iv_close)
    ImageView ivClose;


    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Each category has its own GraphicsLayer so the checkboxes can hide one category with
     * setVisible; the hit tests in singleTap and showPopupWindow also read these visibility flags.
     */
    private GraphicsLayer farmingLayer = new GraphicsLayer();
    private GraphicsLayer weatherLayer = new GraphicsLayer();
    private GraphicsLayer deviceLayer = new GraphicsLayer();
    private GraphicsLayer netLayerTrue = new GraphicsLayer();
    private GraphicsLayer netLayerFalse = new GraphicsLayer();
    private GraphicsLayer netLayerFalseSerious = new GraphicsLayer();
    private GraphicsLayer locationLayer = new GraphicsLayer();
    /**
     * Public because the distance popup receives it and draws into it; it is added last in
     * initView, so it sits above every marker layer.
     */
    public GraphicsLayer circleLayer = new GraphicsLayer();
    /**
     * -1 means no location graphic exists yet; afterwards it holds the id from addGraphic, so
     * updateLocation moves one marker instead of stacking new ones.
     */
    private int makerId = -1;
    private MapActivity activity;
    /**
     * Shared model: loadData fills netList and getEquipmentList fills internetDiveceList. A null
     * internetDiveceList means devices have not been fetched yet. addPoint also reassigns this
     * field to its argument.
     */
    private MapPoint mapPoint = new MapPoint();
    /**
     * Fill alpha and outline width that getSymbol applies to fields that carry their own colour.
     */
    int Alpha = 180;
    float width = 0.5f;
    /**
     * radius is sent as the distance parameter on every query; it is 0 until a reply carries
     * MobileKey.DiseasesDistance or the popup returns a new value. maxRadius is handed to the
     * popup as its upper bound.
     */
    double radius = 0, maxRadius = 0;
    /**
     * Keeps at most one fractional digit and drops a trailing zero, e.g. 12.34 gives "12.3" and
     * 5.0 gives "5".
     */
    DecimalFormat df = new DecimalFormat("#.#");
    ShowDistancePopupWindow showDistancePopupWindow;

    /**
     * Fallback fill used by getSymbol when a field has no parseable colour; built in initView.
     */
    private SimpleFillSymbol simpleFillSymbol;
    View rootView;
    Unbinder unbinder;
    /**
     * Name of the disease whose points are on the map; refreshLoad compares it with the activity's
     * current disease to skip a redundant reload.
     */
    String disName = "";
    /**
     * Device picked by the last tap; getDeviceInfo sends its keys and showInternetDeviceCallout
     * anchors at its coordinates.
     */
    MapPoint.InternetDevice selectDevice;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.view_fragment_mappoint, container, false);
        rootView = v;
        // Binding happens before initView runs, so the @BindView fields are ready there; the
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void initView(View v) {
        initView();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void viewLoad() {
        // The link to the disease pager is shown only when the activity already holds disease map
        // entries.
        if (activity.DisMapList.size() > 0) {
            llToDis.setVisibility(View.VISIBLE);
        }
        loadData();
    }

    /**
     * Reloads only when a disease is selected and it differs from disName, so returning to this
     * tab for the same disease keeps the drawn points without a new request.
     */
    @Override
    protected void refreshLoad() {
        if (activity.diseasesInfo == null) {
            return;
        }
        if (activity.diseasesInfo.disName.equals(disName)) {
            return;
        }
        loadData();
        super.refreshLoad();
    }

    public void setActivity(MapActivity activity) {
        this.activity = activity;
    }

    /**
     * Removes the previous disease's monitor points from the model and from the three net layers
     * so the next reply is not drawn on top of them. Nothing is removed when netList is already
     * empty.
     */
    private void clear() {
        llDisinfo.setVisibility(View.GONE);
        if (mapPoint.netList.size() > 0) {
            mapPoint.netList.clear();
            netLayerFalse.removeAll();
            netLayerTrue.removeAll();
            netLayerFalseSerious.removeAll();
        }
    }

    /**
     * Requests monitor points for the activity's current disease and draws them through addPoint
     * with type 1. Returns at once when no disease is selected.
     */
    public void loadData() {
        if (activity.diseasesInfo == null) {
            return;
        }

        // Devices do not depend on the disease, so they are requested only the first time, while
        // the device list is still null.
        if (mapPoint.internetDiveceList == null) {
            getEquipmentList();
        }
        // Recorded before the request completes, so a refreshLoad for the same disease during
        // loading does not start a second request.
        disName = activity.diseasesInfo.disName;
        clear();
        activity.showDialog("加载中...");

        List<WebParam> paramList = new ArrayList<>();
        paramList.add(new WebParam("City", SharedPreUtil.read("City")));
        paramList.add(new WebParam("Country", SharedPreUtil.read("Country")));
        paramList.add(new WebParam("TableName", activity.diseasesInfo.sqlTableName));
        // Without a fix the service receives 0, 0 as the centre.
        if (LocationHelper.location == null) {
            paramList.add(new WebParam("x", "0"));
            paramList.add(new WebParam("y", "0"));
        } else {
            paramList.add(new WebParam("x", LocationHelper.location.getLongitude() + ""));
            paramList.add(new WebParam("y", LocationHelper.location.getLatitude() + ""));
        }
        // On the first call radius is still 0; the reply then supplies the server's default in
        // MobileKey.
        paramList.add(new WebParam("distance", String.valueOf(radius)));
        new WebServiceRequest().webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS_DiseasesService, "getMonitorDiseasesInfo", paramList, new WebServiceCallBack() {
            @Override
            public void webserviceCallSucess(String methodName, String object) {
                // Nearest distance among affected points. 0 doubles as "none yet", so the first
                // candidate is always taken. Example: type 2 at 3.2, type 3 at 1.5, type 1 at 0.4
                // gives 1.5, because type 1 points are skipped.
                double disMin = 0;
                try {
                    JSONObject jsonObject = new JSONObject(object);
                    // When present, MobileKey overwrites the radius and its maximum and reveals
                    // the radius control.
                    if (jsonObject.has("MobileKey")) {
                        JSONObject json = jsonObject.getJSONObject("MobileKey");
                        radius = json.getDouble("DiseasesDistance");
                        maxRadius = json.getDouble("DiseasesMaxDistance");
                        tvDistance.setText(df.format(radius) + "公里以内");
                        llToDistance.setVisibility(View.VISIBLE);
                    }
                    JSONArray jsonArray = jsonObject.getJSONArray("MonitorNetList");
                    Gson gson = new Gson();
                    for (int i = 0; i < jsonArray.length(); i++) {


                        MapPoint.MonitorNet monitorNet = gson.fromJson(jsonArray.getJSONObject(i).toString(), MapPoint.MonitorNet.class);
                        // Points with disInfoType 1 are drawn with the "true" symbol and are
                        // excluded from the nearest-distance figure.
                        if (monitorNet.disInfoType != 1) {
                            if (disMin == 0) {
                                disMin = monitorNet.distance;
                            } else {
                                if (disMin > monitorNet.distance) {
                                    disMin = monitorNet.distance;
                                }
                            }
                        }

                        mapPoint.netList.add(monitorNet);
                    }
                    // The disease details go to the activity after all points have been added to
                    // netList.
                    activity.showDisInfo(jsonObject.getJSONObject("DiseaseInfo"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                activity.dismissDialog();
                // The ButterKnife unbind in onDestroyView sets bound views to null, so a reply
                // that arrives after the view is gone stops here.
                if (llDisinfo == null) {
                    return;
                }
                // A disMin of 0 hides the nearest-distance bar; otherwise MapUtil.getDistance
                // formats the value for display.
                if (disMin == 0) {
                    llDisinfo.setVisibility(View.GONE);
                } else {
                    String disStr = MapUtil.getDistance(disMin);
                    tvDisinfo.setText("最近发生距离: " + disStr);
                    llDisinfo.setVisibility(View.VISIBLE);
                }
                // Type 1 tells addPoint to draw the monitor points in netList.
                addPoint(mapPoint, 1);
            }

            @Override
            public void webserviceCallFailed(String methodName, String strError) {
                activity.dismissDialog();
                activity.makeToastFailure("加载失败");
                if (llDisinfo == null) {
                    return;
                }
                llDisinfo.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Uses the same location and radius parameters as loadData. Each reply replaces the device
     * list and redraws it through addPoint with type 2.
     */
    public void getEquipmentList() {
        List<WebParam> paramList = new ArrayList<>();
        paramList.add(new WebParam("City", SharedPreUtil.read("City")));
        paramList.add(new WebParam("Country", SharedPreUtil.read("Country")));
        if (LocationHelper.location == null) {
            paramList.add(new WebParam("x", "0"));
            paramList.add(new WebParam("y", "0"));
        } else {
            paramList.add(new WebParam("x", LocationHelper.location.getLongitude() + ""));
            paramList.add(new WebParam("y", LocationHelper.location.getLatitude() + ""));
        }
        paramList.add(new WebParam("distance", String.valueOf(radius)));
        new WebServiceRequest().webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS_DiseasesService, "getEquipmentList", paramList, new WebServiceCallBack() {
            @Override
            public void webserviceCallSucess(String methodName, String object) {
                try {
                    JSONObject jsonObject = new JSONObject(object);
                    JSONArray jsonArray = jsonObject.getJSONArray("internetDiveceList");
                    // The first reply creates the list. Later replies clear both the list and
                    // deviceLayer, so a radius change does not leave old device markers behind.
                    if (mapPoint.internetDiveceList == null) {
                        mapPoint.internetDiveceList = new ArrayList<>();
                    } else {
                        mapPoint.internetDiveceList.clear();
                        deviceLayer.removeAll();
                    }
                    Gson gson = new Gson();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        MapPoint.InternetDevice monitorNet = gson.fromJson(jsonArray.getJSONObject(i).toString(), MapPoint.InternetDevice.class);
                        mapPoint.internetDiveceList.add(monitorNet);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even when parsing failed, drawing whatever the list holds.
                addPoint(mapPoint, 2);
            }

            @Override
            public void webserviceCallFailed(String methodName, String strError) {

            }
        });
    }

    private void initView() {
        llToDis.setVisibility(View.GONE);
        llToDistance.setVisibility(View.GONE);
        tvDistance.setText(df.format(radius) + "公里以内");
        // Base tiles go first and category layers after; later layers draw above earlier ones, so
        // the circle layer ends on top.
        mMapView.setMapBackground(Color.WHITE, Color.WHITE, 0, 0);
        Layer[] baseLayers = new Layer[]{
                new TianDiTuLayer("http://t0.tianditu.gov.cn/DataServer?T=img_c&"),
                new TianDiTuLayer("http://t0.tianditu.gov.cn/DataServer?T=cia_c&")
        };
        mMapView.addLayers(baseLayers);
        mMapView.addLayer(farmingLayer);
        mMapView.addLayer(locationLayer);
        mMapView.addLayer(deviceLayer);
        mMapView.addLayer(weatherLayer);
        mMapView.addLayer(netLayerTrue);
        mMapView.addLayer(netLayerFalse);
        mMapView.addLayer(netLayerFalseSerious);
        mMapView.addLayer(circleLayer);
        // Start-up work waits for the map to initialise, because extents and centring need a
        // loaded map.
        mMapView.setOnStatusChangedListener(new OnStatusChangedListener() {
            @Override
            public void onStatusChanged(Object o, STATUS status) {
                if (o == mMapView) {
                    if (status == STATUS.INITIALIZED) {
                        // Message 1001 is handled by the handler field after a 500 ms delay.
                        handler.sendEmptyMessageDelayed(1001, 500);
                    }
                }

            }
        });
        // Taps are handled by the inner MapTouchListener, which forwards single taps to singleTap.
        MapTouchListener mapTouchListener = new MapTouchListener(activity, mMapView);

        mMapView.setOnTouchListener(mapTouchListener);

        // One shared listener tells the five boxes apart by view id.
        checkbox1.setOnCheckedChangeListener(checkedChangeListener);
        checkbox2.setOnCheckedChangeListener(checkedChangeListener);
        checkbox3.setOnCheckedChangeListener(checkedChangeListener);
        checkbox4.setOnCheckedChangeListener(checkedChangeListener);
        checkbox5.setOnCheckedChangeListener(checkedChangeListener);


        // Default field style: a fill with a 1-pixel outline of the same colour, with alpha set to
        // 50.
        simpleFillSymbol = new SimpleFillSymbol(0xffffaa25);
        SimpleLineSymbol line = new SimpleLineSymbol(0xffffaa25, 1);
        simpleFillSymbol.setOutline(line);
        simpleFillSymbol.setAlpha(50);
        Drawable drawable1 = activity.getBaseContext().getResources().getDrawable(R.mipmap.icon_qixiangzhan);
        // Each marker icon goes through BitmapHandle.zoomDrawable with factor 1.5f before it
        // becomes a PictureMarkerSymbol. addPoint reads these symbols, so drawing must come after
        // initView.
        Drawable resizeDrawable1 = BitmapHandle.zoomDrawable(drawable1, 1.5f, 0);
        weatherSymbol = new PictureMarkerSymbol(resizeDrawable1);

        Drawable drawable2 = activity.getBaseContext().getResources().getDrawable(R.mipmap.icon_wulianwang);
        Drawable resizeDrawable2 = BitmapHandle.zoomDrawable(drawable2, 1.5f, 0);
        deviceSymbol = new PictureMarkerSymbol(resizeDrawable2);

        Drawable drawable3 = activity.getBaseContext().getResources().getDrawable(R.mipmap.icon_jiancedian_true);
        Drawable resizeDrawable3 = BitmapHandle.zoomDrawable(drawable3, 1.5f, 0);
        netSymbolTrue = new PictureMarkerSymbol(resizeDrawable3);

        Drawable drawable4 = activity.getBaseContext().getResources().getDrawable(R.mipmap.icon_mild);
        Drawable resizeDrawable4 = BitmapHandle.zoomDrawable(drawable4, 1.5f, 0);
        netSymbolFalse = new PictureMarkerSymbol(resizeDrawable4);

        Drawable drawable5 = activity.getBaseContext().getResources().getDrawable(R.mipmap.icon_jiancedian_false);
        Drawable resizeDrawable5 = BitmapHandle.zoomDrawable(drawable5, 1.5f, 0);
        netSymbolFalseSerious = new PictureMarkerSymbol(resizeDrawable5);
    }

    /**
     * Places or moves the single location marker. The symbol is created lazily on the first call,
     * even when no location is known yet.
     */
    public void updateLocation() {
        if (markerSymbol == null) {
            Drawable drawable = activity.getBaseContext().getResources().getDrawable(R.mipmap.location_point);
            Drawable resizeDrawable = BitmapHandle.zoomDrawable(drawable, 1.5f, 0);
            markerSymbol = new PictureMarkerSymbol(resizeDrawable);
        }
        if (LocationHelper.location == null) {
            return;
        }
        // ArcGIS points are x then y, so longitude comes first.
        Point point = new Point(LocationHelper.location.getLongitude(), LocationHelper.location.getLatitude());
        Graphic graphic = new Graphic(point, markerSymbol);

        if (makerId == -1) {
            makerId = locationLayer.addGraphic(graphic);
        } else {
            locationLayer.updateGraphic(makerId, graphic);
        }

    }

    /**
     * Fetches the user's farm fields into farmingList and draws them once the list is non-empty. A
     * failed request does nothing.
     */
    private void loadFarming() {
        List<WebParam> paramList = new ArrayList<>();
        paramList.add(new WebParam("UserId", SharedPreUtil.read("UserId")));
        new WebServiceRequest().webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS_FarmFieldService, "GetFarmField", paramList, new WebServiceCallBack() {
            @Override
            public void webserviceCallSucess(String methodName, String object) {
                try {
                    Gson gson = new Gson();
                    // The reply is a bare JSON array, unlike the disease replies, which are
                    // objects.
                    JSONArray jsonArray = new JSONArray(object);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Farming farming = gson.fromJson(jsonArray.getJSONObject(i).toString(), Farming.class);
                        farmingList.add(farming);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (farmingList.size() > 0) {
                    addFarmingPolygon();
                }
            }

            @Override
            public void webserviceCallFailed(String methodName, String strError) {

            }
        });
    }


    /**
     * Farm fields from GetFarmField; new replies are appended to this list.
     */
    List<Farming> farmingList = new ArrayList<>();
    /**
     * Holds the bounding box of every drawn field, one rectangle per field, so fullFarmingMap can
     * zoom to all of them at once.
     */
    private Polygon farmingPolygon;
    /**
     * Picks a field fill. An empty string gives the default symbol. A parseable string such as
     * "#33AA55" gives that colour with alpha 180 and a gray outline of width 0.5.
     */
    private SimpleFillSymbol getSymbol(String colorStr) {
        if (colorStr.equals("")) {
            return simpleFillSymbol;
        }
        try {
            // If Color.parseColor throws NumberFormatException, the catch below falls back to the
            // default symbol.
            int color = Color.parseColor(colorStr);
            SimpleFillSymbol simpleFillSymbol = new SimpleFillSymbol(color);
            SimpleLineSymbol line = new SimpleLineSymbol(Color.GRAY, width);
            simpleFillSymbol.setOutline(line);
            simpleFillSymbol.setAlpha(Alpha);
            return simpleFillSymbol;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return simpleFillSymbol;
    }
    /**
     * Each field's geometry string is parsed with a Jackson JsonParser into an ArcGIS geometry,
     * cast to Polygon and drawn. Because one try surrounds the whole loop, a field that fails to
     * parse or cast stops the rest from being drawn.
     */
    private void addFarmingPolygon() {
        try {
            farmingPolygon = new Polygon();
            for (Farming oneFarm :
                    farmingList) {
                JsonFactory jsonFactory = new JsonFactory();
                JsonParser jsonParser = jsonFactory.createJsonParser(oneFarm.geometry);
                MapGeometry geometry = GeometryEngine.jsonToGeometry(jsonParser);
                Polygon polygon = (Polygon) geometry.getGeometry();
                Graphic g = new Graphic(polygon, getSymbol(oneFarm.FieldColor));
                farmingLayer.addGraphic(g);

                // Only the field's bounding rectangle is added to farmingPolygon, as a new ring.
                Envelope envelope = new Envelope();
                polygon.queryEnvelope(envelope);
                farmingPolygon.addEnvelope(envelope, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Extent computed by the last addPoint call that drew at least one point.
     */
    private Envelope showEnvelope;

    /**
     * Does nothing until addFarmingPolygon has built the field outline.
     */
    public void fullFarmingMap() {
        if (farmingPolygon != null) {
            mMapView.setExtent(farmingPolygon);
        }
    }

    /**
     * Draws one category from the model: 1 for monitor points, 2 for devices, 3 for weather
     * stations. While drawing it threads all points into one path. MapUtil.getEnvelope turns that
     * path into the extent the map then zooms to. The work runs on a new thread.
     */
    public void addPoint(MapPoint mapPoint, final int type) {
        this.mapPoint = mapPoint;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Polygon polygon = null;

                // A null device list means devices were never fetched, so nothing is drawn.
                if (type == 2) {
                    if (MapPointFragment.this.mapPoint.internetDiveceList != null) {
                        for (int i = 0; i < MapPointFragment.this.mapPoint.internetDiveceList.size(); i++) {
                            MapPoint.InternetDevice deviceList = MapPointFragment.this.mapPoint.internetDiveceList.get(i);
                            final Point point = new Point(deviceList.X, deviceList.Y);
                            // The first point starts the path and each later point extends it with
                            // lineTo; only the path's extent is used, never the path itself.
                            if (polygon == null) {
                                polygon = new Polygon();
                                polygon.startPath(point);
                            } else {
                                polygon.lineTo(point);
                            }

                            Graphic weatherGraphics = new Graphic(point, deviceSymbol);
                            deviceLayer.addGraphic(weatherGraphics);

                        }
                    }
                }


                if (type == 3) {
                    for (int i = 0; i < MapPointFragment.this.mapPoint.weatherStaListList.size(); i++) {
                        MapPoint.WeatherStation weatherStation = MapPointFragment.this.mapPoint.weatherStaListList.get(i);
                        final Point point = new Point(weatherStation.longitude, weatherStation.latitude);
                        if (polygon == null) {
                            polygon = new Polygon();
                            polygon.startPath(point);
                        } else {
                            polygon.lineTo(point);
                        }
                        Graphic weatherGraphics = new Graphic(point, weatherSymbol);
                        weatherLayer.addGraphic(weatherGraphics);
                    }

                }
                if (type == 1) {
                    for (int i = 0; i < MapPointFragment.this.mapPoint.netList.size(); i++) {
                        MapPoint.MonitorNet monitorNet = MapPointFragment.this.mapPoint.netList.get(i);
                        final Point point = new Point(monitorNet.X, monitorNet.Y);
                        if (polygon == null) {
                            polygon = new Polygon();
                            polygon.startPath(point);
                        } else {
                            polygon.lineTo(point);
                        }
                        Graphic netTrueGraphics;
                        // disInfoType 1 uses the "true" symbol and layer, 2 the mild symbol and
                        // layer, and any other value the serious symbol and layer.
                        if (monitorNet.disInfoType == 1) {
                            netTrueGraphics = new Graphic(point, netSymbolTrue);
                            netLayerTrue.addGraphic(netTrueGraphics);
                        } else if (monitorNet.disInfoType == 2) {
                            netTrueGraphics = new Graphic(point, netSymbolFalse);
                            netLayerFalse.addGraphic(netTrueGraphics);
                        } else {
                            netTrueGraphics = new Graphic(point, netSymbolFalseSerious);
                            netLayerFalseSerious.addGraphic(netTrueGraphics);
                        }
                    }
                }
                // With no points the current extent is kept.
                if (polygon != null) {
                    showEnvelope = MapUtil.getEnvelope(polygon);
                    mMapView.setExtent(showEnvelope);
                }
            }
        }).start();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; async callbacks check llDisinfo for null because of
        // this.
        unbinder.unbind();
    }

    /**
     * Three clickable areas: recentre on the user, switch the activity to pager 0, or open the
     * radius popup.
     */
    @OnClick({R.id.rl_get_location, R.id.ll_to_distance, R.id.ll_to_dis})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_get_location:
                toCurrentLocation();
                break;
            case R.id.ll_to_dis:
                activity.changePager(0);
                break;
            case R.id.ll_to_distance:
                // The popup is built once with the radius and maximum known at that moment; later
                // clicks reuse the same instance.
                if (showDistancePopupWindow == null) {
                    showDistancePopupWindow = new ShowDistancePopupWindow(radius, maxRadius, activity, circleLayer, mMapView, rootView, distanceBack);
                }
                showDistancePopupWindow.showPop();
                break;
        }
    }

    /**
     * Receives the radius chosen in the popup. It updates the label and requeries both monitor
     * points and devices with the new distance.
     */
    ResultBack distanceBack = new ResultBack() {
        @Override
        public void onResultBack(Object ob) {
            // The popup's result is parsed through toString; a value that is not numeric throws
            // NumberFormatException here.
            radius = Double.parseDouble(ob.toString());
            tvDistance.setText(df.format(radius) + "公里以内");
            loadData();
            getEquipmentList();
        }
    };

    /**
     * Centres on the last fix and zooms to the scale from MapUtil.getScale. Without a fix it shows
     * the activity's no-location message; before the map has loaded it returns silently.
     */
    private void toCurrentLocation() {
        if (LocationHelper.location == null) {
            activity.makeToast(activity.getBaseContext().getResources().getString(R.string.noloaction));
            return;
        }
        if (!mMapView.isLoaded()) {
            return;
        }
        Point pointCenter = new Point(LocationHelper.location.getLongitude(), LocationHelper.location.getLatitude());
        mMapView.centerAt(pointCenter, false);
        // Zooms around the new centre, so centring must come first.
        mMapView.zoomToScale(mMapView.getCenter(), MapUtil.getScale(mMapView));
    }


    /* Looks for a visible monitor point, then a device, under the tapped area. */
    private void singleTap(Polygon polygon) {
        if (callout != null) {
            callout.hide();
        }
        if (callout != null) {
            callout.hide();
        }
        // A monitor point counts only if its category layer is visible: type 2 needs
        // netLayerFalse, type 3 needs netLayerFalseSerious. Type 1 passes here and is then checked
        // against netLayerTrue in showPopupWindow.
        boolean isSelect = false;
        for (int i = 0; i < mapPoint.netList.size(); i++) {
            MapPoint.MonitorNet monitorNet = mapPoint.netList.get(i);
            Point point = new Point(monitorNet.X, monitorNet.Y);
            isSelect = GeometryEngine.contains(polygon, point, mMapView.getSpatialReference());
            if (isSelect) {
                if ((netLayerFalse.isVisible() || monitorNet.disInfoType != 2) && (netLayerFalseSerious.isVisible() || monitorNet.disInfoType != 3)) {
                    showPopupWindow(monitorNet);
                    break;
                } else {
                    // A hit on a hidden category is cleared, so the search continues with later
                    // points and then with devices.
                    isSelect = false;
                }
            } else {
                continue;
            }
        }
        if (isSelect) {
            return;
        }
        // Devices are hit-tested only while deviceLayer is visible; the first hit is stored and
        // its details are requested.
        for (int i = 0; mapPoint.internetDiveceList != null && i < mapPoint.internetDiveceList.size(); i++) {
            if (deviceLayer.isVisible()) {
                MapPoint.InternetDevice deviceList = MapPointFragment.this.mapPoint.internetDiveceList.get(i);
                Point point = new Point(deviceList.X, deviceList.Y);
                isSelect = GeometryEngine.contains(polygon, point, mMapView.getSpatialReference());
                if (isSelect) {
                    selectDevice = deviceList;
                    getDeviceInfo();
                    break;
                } else {
                    continue;
                }
            }
        }
        if (isSelect) {
            return;
        }
        if (mapPoint.internetDiveceList != null) {
            for (int i = 0; i < mapPoint.weatherStaListList.size(); i++) {
                if (weatherLayer.isVisible()) {
                    MapPoint.WeatherStation weatherStation = mapPoint.weatherStaListList.get(i);
                    Point point = new Point(weatherStation.longitude, weatherStation.latitude);
                    boolean result = GeometryEngine.contains(polygon, point, mMapView.getSpatialReference());
                    if (result) {
                        break;
                    } else {
                        continue;
                    }
                }
            }
        }
    }

    /**
     * Translates map touches: a single tap becomes a buffer polygon around the touch, and
     * singleTap hit-tests that polygon. The other gestures keep their default behaviour.
     */
    class MapTouchListener extends MapOnTouchListener {

        public MapTouchListener(Context context, MapView view) {
            super(context, view);
        }

        @Override
        public boolean onSingleTap(MotionEvent e) {
            // Taps before the map has loaded are consumed without hit-testing.
            if (!mMapView.isLoaded()) {
                return true;
            }
            mMapView.toMapPoint(new Point(e.getX(), e.getY()));
            // The buffer gives the tap some tolerance, so a marker counts as hit when it falls
            // inside the polygon rather than exactly under the finger.
            Polygon polygon = MapUtil.getEventBufferForTop(e, mMapView);
            singleTap(polygon);
            // Returning false after handling leaves the tap available to other handlers.
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return super.onDoubleTap(e);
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

    /**
     * One map callout is shared by every display method; its offset is set only when it is first
     * fetched, so the offset depends on which method runs first.
     */
    private Callout callout;
    private View calloutWeatherView;
    private View calloutView;
    private TextView textViewRapperName;
    private TextView textViewRapperNum;
    private TextView textViewRapperDis;


    /**
     * Lazily inflates the weather view, then shows the shared callout at the station's longitude
     * and latitude.
     */
    private void showCalloutWeather(MapPoint.WeatherStation weatherStation) {
        if (callout == null) {
            callout = mMapView.getCallout();
            callout.setOffset(0, 30);
        }
        if (calloutWeatherView == null) {
            calloutWeatherView = View.inflate(activity, R.layout.view_weather_pop, null);
        }
        Point point = new Point(weatherStation.longitude, weatherStation.latitude);
        callout.show(point, calloutWeatherView);
    }

    /**
     * Asks getDeviceDetail for the device in selectDevice. The callout opens only when the reply
     * has a non-empty name; a failed request shows a toast.
     */
    private void getDeviceInfo() {
        activity.showDialog("加载中...");
        List<WebParam> paramList = new ArrayList<>();
        paramList.add(new WebParam("TableName ", selectDevice.TableName));
        paramList.add(new WebParam("NetID", selectDevice.NetID));
        paramList.add(new WebParam("GUID ", selectDevice.GUID));
        new WebServiceRequest().webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS_DiseasesService, "getDeviceDetail", paramList, new WebServiceCallBack() {
            @Override
            public void webserviceCallSucess(String methodName, String object) {
                activity.dismissDialog();
                try {
                    JSONObject jsonObject = new JSONObject(object);
                    String name = jsonObject.getString("name");
                    String num = jsonObject.getString("num");
                    // An empty name means no details, so no callout is shown.
                    if (!name.equals("")) {
                        showInternetDeviceCallout(name, num);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void webserviceCallFailed(String methodName, String strError) {
                activity.dismissDialog();
                activity.makeToast("加载失败");
            }
        });
    }

    /**
     * Fills and shows the device callout at selectDevice's position, with the distance formatted
     * by MapUtil.getDistance.
     */
    private void showInternetDeviceCallout(String name, String num) {
        if (callout == null) {
            callout = mMapView.getCallout();
            callout.setOffset(0, 60);
        }
        // The view and its three text fields are inflated and looked up once, then reused for
        // every device.
        if (calloutView == null) {
            calloutView = View.inflate(activity, R.layout.view_device_pop, null);
            textViewRapperName = (TextView) calloutView.findViewById(R.id.tv_trapper_name);
            textViewRapperNum = (TextView) calloutView.findViewById(R.id.tv_trapper_num);
            textViewRapperDis = (TextView) calloutView.findViewById(R.id.tv_trapper_dis);
        }
        Point point = new Point(selectDevice.X, selectDevice.Y);
        callout.show(point, calloutView);
        textViewRapperName.setText(name);
        textViewRapperNum.setText(num);
        // Uses the distance stored with the device from the list reply, not a value from the
        // detail reply.
        String disStr = MapUtil.getDistance(selectDevice.distance);
        textViewRapperDis.setText(disStr);
    }

    private ShowTabDetailPopupWindow showTabDetailPopupWindow;

    @BindView(R.id.view_detail_pop)
    View viewDetailPop;

    /**
     * Opens the detail popup for a monitor point unless its category layer is hidden: type 2 needs
     * netLayerFalse and type 1 needs netLayerTrue. The popup is created on first use and reused
     * afterwards.
     */
    public void showPopupWindow(MapPoint.MonitorNet monitorNet) {
        if (!netLayerFalse.isVisible() && monitorNet.disInfoType == 2) {
            return;
        }
        if (!netLayerTrue.isVisible() && monitorNet.disInfoType == 1) {
            return;
        }

        if (showTabDetailPopupWindow == null) {
            showTabDetailPopupWindow = new ShowTabDetailPopupWindow(activity, mMapView, viewDetailPop);
        }
        showTabDetailPopupWindow.showPopupWindow(monitorNet);
    }

    /**
     * Zooms to the bounding envelope of the polygon from MapUtil.getShowEnvelope; the handler uses
     * this when no location fix exists.
     */
    public void fullMap() {
        Polygon polygon = MapUtil.getShowEnvelope();
        Envelope showEnvelope = new Envelope();
        polygon.queryEnvelope(showEnvelope);
        mMapView.setExtent(showEnvelope);
    }

    /**
     * Box-to-layer mapping: 1 for the true points, 2 for serious, 3 for weather, 4 for devices, 5
     * for mild. Hiding a layer also excludes its points from tap hit-tests.
     */
    CheckBox.OnCheckedChangeListener checkedChangeListener = new CheckBox.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.checkbox1:
                    netLayerTrue.setVisible(isChecked);
                    break;
                case R.id.checkbox2:
                    netLayerFalseSerious.setVisible(isChecked);
                    break;
                case R.id.checkbox3:
                    weatherLayer.setVisible(isChecked);
                    break;
                case R.id.checkbox4:
                    deviceLayer.setVisible(isChecked);
                    break;
                case R.id.checkbox5:
                    netLayerFalse.setVisible(isChecked);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * All symbols except markerSymbol are created in initView; markerSymbol is created lazily in
     * updateLocation.
     */
    private PictureMarkerSymbol markerSymbol;
    private MarkerSymbol weatherSymbol;
    private MarkerSymbol deviceSymbol;
    private MarkerSymbol netSymbolTrue;
    private MarkerSymbol netSymbolFalse;
    private MarkerSymbol netSymbolFalseSerious;

    /**
     * Handles message 1001, posted 500 ms after the map initialises. It loads farm fields, places
     * the location marker, then centres on the user or shows the full map. The handler uses the
     * Looper of the thread that creates the fragment.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1001) {
                loadFarming();
                updateLocation();
                // Without a fix, toCurrentLocation would only show a toast, so the full map is
                // shown instead.
                if (LocationHelper.location == null) {
                    fullMap();
                } else {
                    toCurrentLocation();
                }
            }
            return false;
        }
    });

}
