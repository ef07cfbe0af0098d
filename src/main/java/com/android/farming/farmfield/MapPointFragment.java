/*
 * Displays a map of the user's farm fields shaded by pest-risk grade, with monitor points,
 * optional disease-name labels, IoT devices and weather stations, and a function menu list
 * underneath. The activity must be supplied through setActivity before the view is set up, because
 * view setup passes it to FarmAnalyseUtil, BaseMapManger and MainMenuUtil. When the base map
 * reports ready, initMap adds the overlays, wires the layer checkboxes and creates the marker
 * symbols; then the farm data loads and the view zooms. updateLoadPoint and drawPoint fill the
 * overlays from the lists held in farmAnalyseUtil. Taps walk those same lists to open
 * monitor-point, device or field details.
 */
package com.android.farming.farmfield;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.MapActivity;
import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.Activity.main.MainMenuUtil;
import com.android.farming.Activity.map.BaseMapManger;
import com.android.farming.Activity.map.arcgisruntime.ArcgisMapHandle;
import com.android.farming.Activity.map.arcgisruntime.ArcgisSymbol;
import com.android.farming.R;
import com.android.farming.entity.Farming;
import com.android.farming.entity.FunctionMenu;
import com.android.farming.farmfield.fieldanalysis.FarmAnalyseUtil;
import com.android.farming.farmfield.fieldanalysis.entity.AnalyseDisInfo;
import com.android.farming.farmfield.fieldanalysis.entity.AnalyseEntity;
import com.android.farming.farmfield.fieldanalysis.entity.InternetDevice;
import com.android.farming.farmfield.fieldanalysis.entity.MonitorNet;
import com.android.farming.farmfield.fieldanalysis.entity.WeatherStation;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.interfaces.SingleMapBack;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.MapUtil;
import com.bumptech.glide.Glide;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.view.Callout;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.MarkerSymbol;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;
import com.esri.arcgisruntime.symbology.SimpleFillSymbol;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment that owns the map overlays and the forecast dialog, and reads the activity's current
 * plant and disease selection while drawing.
 */
public class MapPointFragment extends BaseFragment {
    private MapActivity activity;
    /**
     * Shared data source for drawing, tap tests and zooming: the analysed field list, device,
     * station and field lists, the two extents and the isHappen flag.
     */
    FarmAnalyseUtil farmAnalyseUtil;
    CheckBox checkboxNet, checkboxNetSerious, checkboxWeather, checkboxEquipment;
    RelativeLayout rlShowDialog;
    RecyclerView recyclerView;
    MyAdapter adapter;
    PictureMarkerSymbol farmMarker;
    /**
     * Marker symbols stay null until initMap runs in the map-ready callback, so anything that
     * draws points has to run after that callback.
     */
    private MarkerSymbol weatherSymbol, deviceSymbol, netSymbolFalse, netSymbolFalseSerious;

    /**
     * Backing list for MyAdapter; updateData changes its contents in place, so the adapter always
     * reads this same list object.
     */
    List<FunctionMenu> menuList = new ArrayList<>();
    MapView mMapView;
    MainMenuUtil mainMenuUtil;

    BaseMapManger baseMapManger;
    /**
     * Seven overlays are added to the map in initMap; the order in which they are added sets the
     * drawing order, so the point layers sit above the field fills.
     */
    public GraphicsOverlay farmingLayer = new GraphicsOverlay();
    private GraphicsOverlay weatherLayer = new GraphicsOverlay();
    private GraphicsOverlay deviceLayer = new GraphicsOverlay();
    private GraphicsOverlay netLayerFalse = new GraphicsOverlay();
    private GraphicsOverlay netLayerFalseSerious = new GraphicsOverlay();
    /**
     * Label overlays for disease-name markers, split by grade so that each checkbox can hide the
     * labels of its grade together with that grade's points.
     */
    public GraphicsOverlay disTextLayerFalseSerious = new GraphicsOverlay();
    public GraphicsOverlay disTextLayerFalse = new GraphicsOverlay();

    private TextView textViewRapperNum, textViewRapperName, textViewRapperDis;

    /**
     * Used as the minimum scale of both label overlays, so the labels only show once the map is
     * zoomed in past this scale.
     */
    double locationScal = 45301.28021024715;
    /**
     * Set by singleTap and read later by getDeviceInfo and by showInternetDeviceCallout when the
     * HTTP response arrives.
     */
    InternetDevice selectDevice;
    View rootView;
    private View calloutView;
    /**
     * Taken from the MapView the first time a device callout is shown, and reused after that;
     * singleTap dismisses it on every tap.
     */
    private Callout callout;

    /*透明背景信息框*/
    public LinearLayout llLoading;
    /**
     * Built once in showMesage and reused; ll_content and tv_title_message point into its view.
     */
    AlertDialog dialog;
    LinearLayout ll_content;
    TextView tv_title_message;
    String message = "截止目前最新测报情况，预测您家田块病虫害发生情况如下：";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_fragment_mappoint, container, false);
        return rootView;
    }

    @Override
    protected void initView(View view) {
        // Views are looked up before the private initView runs, because its map-ready callback
        // uses the checkboxes and updateData needs recyclerView.
        mMapView = (MapView) view.findViewById(R.id.mapview);
        checkboxNet = (CheckBox) view.findViewById(R.id.checkbox_net);
        checkboxNetSerious = (CheckBox) view.findViewById(R.id.checkbox_net_serious);
        checkboxWeather = (CheckBox) view.findViewById(R.id.checkbox_weather);
        checkboxEquipment = (CheckBox) view.findViewById(R.id.checkbox_equipment);
        rlShowDialog = (RelativeLayout) view.findViewById(R.id.rl_show_dialog);
        llLoading = (LinearLayout) view.findViewById(R.id.ll_loading);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_menu);

        view.findViewById(R.id.rl_get_location).setOnClickListener(listener);
        view.findViewById(R.id.ll_to_distance).setOnClickListener(listener);
        view.findViewById(R.id.rl_full_map).setOnClickListener(listener);
        view.findViewById(R.id.rl_show_dialog).setOnClickListener(listener);
        initView();
        SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
        // Menu entries come from the local database under the "病虫预报" category and fill the list
        // before MainMenuUtil is created for the same RecyclerView.
        List<FunctionMenu> functionList = systemDataBaseUtil.getFunctionList("病虫预报");
        updateData(functionList);
        mainMenuUtil = new MainMenuUtil(activity, "病虫预报", recyclerView);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void viewLoad() {

    }

    @Override
    protected void refreshLoad() {
        super.refreshLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The first call creates the adapter and attaches it, and later calls only notify a change.
     * The entries are copied, so later edits to the caller's list are not seen.
     */
    public void updateData(List<FunctionMenu> menuList) {
        this.menuList.clear();
        this.menuList.addAll(menuList);
        if (adapter == null) {
            adapter = new MyAdapter();
            recyclerView.setAdapter(adapter);
        } else adapter.notifyDataSetChanged();
    }

    public void setActivity(MapActivity activity) {
        this.activity = activity;
    }

    /**
     * Creates the analysis helper and the base map manager, which is given two callbacks: one for
     * when the map is ready and one for single taps.
     */
    private void initView() {
        farmAnalyseUtil = new FarmAnalyseUtil(activity, mMapView);
        baseMapManger = new BaseMapManger(activity, mMapView, new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                // initMap runs first so that the overlays and symbols exist before any farm data
                // is loaded and drawn. With no location fix the view zooms to the data extent;
                // with one it centres on the user.
                initMap();
                farmAnalyseUtil.loadFarming();
                updateLocation();
                if (LocationHelper.location == null) fullMap();
                else baseMapManger.toCurrentLocation();
            }
        }, new SingleMapBack() {
            @Override
            public void onResultBack(MotionEvent e) {
                // Converts the screen event into a map point for the field test and a buffer
                // polygon for the point-marker tests, so small markers can be hit without an exact
                // touch.
                Point mapPoint = ArcgisMapHandle.toMapPoint(mMapView, e);
                com.esri.arcgisruntime.geometry.Polygon polygon = MapUtil.getEventBufferForTop(e, mMapView);
                singleTap(polygon, mapPoint);
            }
        });
    }

    private void initMap() {
        // Field fills are added first, then the labels, devices, stations and the two
        // monitor-point layers, each drawn above the ones before it.
        mMapView.getGraphicsOverlays().add(farmingLayer);
        mMapView.getGraphicsOverlays().add(disTextLayerFalseSerious);
        mMapView.getGraphicsOverlays().add(disTextLayerFalse);

        mMapView.getGraphicsOverlays().add(deviceLayer);
        mMapView.getGraphicsOverlays().add(weatherLayer);
        mMapView.getGraphicsOverlays().add(netLayerFalse);
        mMapView.getGraphicsOverlays().add(netLayerFalseSerious);

        disTextLayerFalse.setMinScale(locationScal);
        disTextLayerFalseSerious.setMinScale(locationScal);

        // Listeners are attached only here, after the overlays are on the map, so toggling a box
        // always acts on a live layer.
        checkboxNet.setOnCheckedChangeListener(checkedChangeListener);
        checkboxNetSerious.setOnCheckedChangeListener(checkedChangeListener);
        checkboxWeather.setOnCheckedChangeListener(checkedChangeListener);
        checkboxEquipment.setOnCheckedChangeListener(checkedChangeListener);

        // The float argument is a scale factor for each icon; the field marker is created here but
        // not used by the drawing code below.
        farmMarker = ArcgisSymbol.createPictureMarker(activity, R.mipmap.point_farm, 1.3f);

        weatherSymbol = ArcgisSymbol.createPictureMarker(activity, R.mipmap.icon_qixiangzhan, 1.5f);
        deviceSymbol = ArcgisSymbol.createPictureMarker(activity, R.mipmap.icon_wulianwang, 1.4f);
        netSymbolFalse = ArcgisSymbol.createPictureMarker(activity, R.mipmap.icon_mild, 1.5f);
        netSymbolFalseSerious = ArcgisSymbol.createPictureMarker(activity, R.mipmap.icon_jiancedian_false, 1.5f);

    }

    public void updateLocation() {
        // baseMapManger only exists after initView, so calls made before then do nothing.
        if (baseMapManger != null) baseMapManger.updateLocationMark();
    }

    /**
     * Rebuilds the risk layers from farmAnalyseUtil.farmingNalyseList. The five overlays are cleared
     * first so repeated calls never stack duplicate graphics. deviceLayer and weatherLayer are
     * left alone because drawPoint fills them separately.
     */
    public void updateLoadPoint() {
        netLayerFalse.getGraphics().clear();
        netLayerFalseSerious.getGraphics().clear();
        farmingLayer.getGraphics().clear();
        disTextLayerFalseSerious.getGraphics().clear();
        disTextLayerFalse.getGraphics().clear();

        // Reset so that a redraw which draws no monitor points leaves the extent null, and fullMap
        // then falls back to farmExtent or the default envelope.
        farmAnalyseUtil.netPointExtent = null;
        // farmAnalyseUtil is dereferenced on the line above, so this check cannot catch a null
        // farmAnalyseUtil.
        if (farmAnalyseUtil != null) {
            // Collects every monitor point that gets drawn, in WGS84, to become the polygon that
            // fullMap zooms to.
            PointCollection pointCollection = new PointCollection(SpatialReferences.getWgs84());
            for (AnalyseEntity analyseEntity : farmAnalyseUtil.farmingNalyseList) {
                drawFarming(analyseEntity, pointCollection);
            }
            // For example, three fields with two matching points each give six points and an
            // extent polygon; with zero points the extent stays null and the view does not move.
            if (pointCollection.size() > 0) {
                farmAnalyseUtil.netPointExtent = new Polygon(pointCollection);
                fullMap();
            }
        }
    }

    /**
     * Fills one field polygon in the colour of its risk grade, then draws its monitor points.
     * Grade 2 uses half_gradetwo, grade 3 uses half_gradethree, and anything else keeps
     * half_gradeone. When a plant and a single disease are selected, the grade comes from the
     * entry for that disease in disInfoMap; otherwise the field's own grade is used. If that entry is missing, the grade stays 0 and the field draws in
     * the first colour.
     */
    public void drawFarming(final AnalyseEntity entity, PointCollection pointCollection) {
        // An empty disNameCure means no single disease is selected, either because diseasesInfo is
        // null or because its name is "全部".
        String disNameCure = "";
        if (activity.diseasesInfo != null) {
            if (!activity.diseasesInfo.disName.equals("全部"))
                disNameCure = activity.diseasesInfo.disName;
        }
        int disInfoType = 0;
        int color = activity.getResources().getColor(R.color.half_gradeone);
        // The per-disease grade is used only when a plant is chosen and a single disease is
        // selected; otherwise the grade summarised on the field itself is used.
        if (activity.plant.equals("全部") || activity.plant.equals("") || disNameCure.equals("")) disInfoType = entity.disInfoType;
        else {
            AnalyseDisInfo analyseDisInfo = entity.disInfoMap.get(disNameCure);
            if (analyseDisInfo != null) {
                disInfoType = analyseDisInfo.disInfoType;
            }
        }
        if (disInfoType == 2) {
            color = activity.getResources().getColor(R.color.half_gradetwo);
        }
        if (disInfoType == 3) {
            color = activity.getResources().getColor(R.color.half_gradethree);
        }

        // Fill and outline share the grade colour, with an outline width of 0.5.
        SimpleFillSymbol simpleFillSymbol = ArcgisSymbol.createSimpleFillSymbol(color, color, 0.5f);
        Graphic graphic = new Graphic(entity.geometry, simpleFillSymbol);
        // The fill goes into farmingLayer, reached through the activity's mapPointFragment field.
        activity.mapPointFragment.farmingLayer.getGraphics().add(graphic);
        for (int j = 0; j < entity.monitorNetList.size(); j++) {

            final MonitorNet data = entity.monitorNetList.get(j);
            // With a single disease selected, monitor points for other diseases are skipped: they
            // are neither drawn nor counted in the extent.
            if (!disNameCure.equals("")) {
                if (!data.disName.equals(disNameCure)) continue;
            }
            Point point = new Point(data.x, data.y, SpatialReferences.getWgs84());
            // The point joins the extent before its grade is checked, so points of other grades
            // also widen the zoom area even though they get no marker.
            pointCollection.add(point);
            // Grade 3 goes to the serious layer and grade 2 to the mild layer; any other grade
            // draws no marker.
            if (data.disInfoType == 3) {
                Graphic graphic1 = new Graphic(point, netSymbolFalseSerious);
                netLayerFalseSerious.getGraphics().add(graphic1);
            }
            if (data.disInfoType == 2) {
                Graphic graphic1 = new Graphic(point, netSymbolFalse);
                netLayerFalse.getGraphics().add(graphic1);
            }
            // Name labels are drawn only when all diseases are shown, placed on the same point and
            // in the label layer that matches the grade.
            if (disNameCure.equals("")) {
                // A cached symbol for this disease name is reused, so each name's bitmap is only
                // built once while the cache holds it.
                if (textSymbols.containsKey(data.disName)) {
                    PictureMarkerSymbol symbol = textSymbols.get(data.disName);
                    Graphic graphic1 = new Graphic(point, symbol);
                    if (data.disInfoType == 2) disTextLayerFalse.getGraphics().add(graphic1);
                    if (data.disInfoType == 3)
                        disTextLayerFalseSerious.getGraphics().add(graphic1);
                } else {
                    int textColor = activity.getResources().getColor(R.color.white);
                    // On a cache miss a white-text bitmap of the name is turned into a picture
                    // symbol asynchronously; the callback caches it and adds the graphic.
                    Bitmap bitmap = MapUtil.getGraphicDrawable(activity, data.disName, textColor);
                    BitmapDrawable drawable = new BitmapDrawable(null, bitmap);
                    ArcgisSymbol.createPictureMarker(drawable, 0f, new ResultBack() {
                        @Override
                        public void onResultBack(Object obj) {
                            // A null result skips the label for this point, and nothing is cached
                            // for the name.
                            if (obj != null) {
                                PictureMarkerSymbol symbolNew = (PictureMarkerSymbol) obj;
                                textSymbols.put(data.disName, symbolNew);
                                Graphic graphic2 = new Graphic(point, symbolNew);
                                if (data.disInfoType == 2) disTextLayerFalse.getGraphics().add(graphic2);
                                if (data.disInfoType == 3)
                                    disTextLayerFalseSerious.getGraphics().add(graphic2);
                            }
                        }
                    });
                }
            }
        }
    }


    /**
     * Label symbols keyed by disease name; the map is never cleared here, so entries persist
     * across redraws.
     */
    Map<String, PictureMarkerSymbol> textSymbols = new HashMap<>();

    /**
     * Type 2 adds device markers and type 3 adds weather-station markers on a new thread; any
     * other type adds nothing. The points are built without a spatial reference.
     */
    public void drawPoint(final int type) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only the device list is checked for null; the station branch reads
                // weatherStationList directly.
                if (type == 2 && farmAnalyseUtil.internetDiveceList != null) {
                    for (int j = 0; j < farmAnalyseUtil.internetDiveceList.size(); j++) {
                        InternetDevice data = farmAnalyseUtil.internetDiveceList.get(j);
                        Point point = new Point(data.X, data.Y);
                        Graphic graphic = new Graphic(point, deviceSymbol);
                        deviceLayer.getGraphics().add(graphic);
                    }
                }
                if (type == 3) {
                    for (int i = 0; i < farmAnalyseUtil.weatherStationList.size(); i++) {
                        WeatherStation data = farmAnalyseUtil.weatherStationList.get(i);
                        Point point = new Point(data.longitude, data.latitude);
                        Graphic graphic = new Graphic(point, weatherSymbol);
                        weatherLayer.getGraphics().add(graphic);
                    }
                }
            }
        }).start();
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Rapid repeat clicks are ignored for every button handled here.
            if (activity.isDoubleClick()) return;
            switch (view.getId()) {
                case R.id.rl_get_location: //定位
                    // Centring on the user needs a location, as reported by the activity.
                    if (!activity.hasLocation()) return;
                    baseMapManger.toCurrentLocation();
                    break;
                case R.id.rl_full_map: //展示全图
                    fullMap();
                    break;
                case R.id.rl_show_dialog:
                    showMesage();
                    break;
            }
        }
    };

    /**
     * Each monitor-point checkbox toggles its point layer together with the matching label layer;
     * the weather and equipment boxes each toggle a single layer.
     */
    CheckBox.OnCheckedChangeListener checkedChangeListener = new CheckBox.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean visibility) {
            switch (compoundButton.getId()) {
                case R.id.checkbox_net:
                    netLayerFalse.setVisible(visibility);
                    disTextLayerFalse.setVisible(visibility);
                    break;
                case R.id.checkbox_net_serious:
                    netLayerFalseSerious.setVisible(visibility);
                    disTextLayerFalseSerious.setVisible(visibility);
                    break;
                case R.id.checkbox_weather:
                    weatherLayer.setVisible(visibility);
                    break;
                case R.id.checkbox_equipment:
                    deviceLayer.setVisible(visibility);
                    break;
            }
        }
    };

    /**
     * Adapter for the function menu, reading menuList and opening each entry's target through
     * MainMenuUtil.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            ViewGroup view = (ViewGroup) inflater.inflate(R.layout.item_cure_map, parent, false);
            RecyclerView.ViewHolder holder = new ViewContentHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewContentHolder viewHolder = (ViewContentHolder) holder;
            final FunctionMenu data = menuList.get(position);
            viewHolder.tv_name.setText(data.menuName);

            // getIdentifier returns 0 when no mipmap has that name, in which case resIcon is
            // treated as a URL or path and loaded with Glide.
            int resImage = activity.getResources().getIdentifier(data.resIcon, "mipmap", activity.getPackageName());
            if (resImage != 0) viewHolder.iv_image.setImageResource(resImage);
            else Glide.with(activity).load(data.resIcon).into(viewHolder.iv_image);
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainMenuUtil.classJump(data, activity);
                }
            });
        }

        @Override
        public int getItemCount() {
            return menuList.size();
        }

        /**
         * Holds the row root for the click listener plus the name and icon views.
         */
        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            TextView tv_name;
            ImageView iv_image;

            public ViewContentHolder(View view) {
                super(view);
                rootView = view;
                tv_name = (TextView) view.findViewById(R.id.tv_name);
                iv_image = (ImageView) view.findViewById(R.id.iv_image);
            }
        }
    }

    /**
     * Tests targets in a fixed order: monitor points, then devices, then weather stations, then
     * fields. The first point hit ends the search.
     */
    private void singleTap(com.esri.arcgisruntime.geometry.Polygon polygon, Point point) {
        if (callout != null && callout.isShowing()) {
            callout.dismiss();
        }
        //是否点击到监测点
        for (AnalyseEntity entity : farmAnalyseUtil.farmingNalyseList) {
            for (int i = 0; i < entity.monitorNetList.size(); i++) {
                MonitorNet netData = entity.monitorNetList.get(i);
                // Points whose grade layer is hidden cannot be tapped, matching what is on screen.
                if (!netLayerFalse.isVisible() && netData.disInfoType == 2) continue;
                if (!netLayerFalseSerious.isVisible() && netData.disInfoType == 3) continue;

                Point netPoint = new Point(netData.x, netData.y, SpatialReferences.getWgs84());
                // The hit test is against the touch buffer polygon, not the exact tap point.
                if (GeometryEngine.contains(polygon, netPoint)) {
                    Intent intent = new Intent(activity, DiseasesInsectActivity.class);
                    intent.putExtra("monitorNet", netData);
                    startActivity(intent);
                    return;
                }
            }
        }
        //是否点击到互联网设备
        for (int i = 0; i < farmAnalyseUtil.internetDiveceList.size(); i++) {
            // When the device layer is hidden this check skips every device, so the loop finds
            // nothing.
            if (!deviceLayer.isVisible()) continue;
            InternetDevice data = farmAnalyseUtil.internetDiveceList.get(i);
            Point netPoint = new Point(data.X, data.Y, SpatialReferences.getWgs84());
            if (GeometryEngine.contains(polygon, netPoint)) {
                // The device is remembered before the request is sent, because the response
                // handler reads it to place the callout.
                selectDevice = data;
                getDeviceInfo();
                return;
            }
        }
        //是否点击到气象站
        for (int i = 0; i < farmAnalyseUtil.weatherStationList.size(); i++) {
            if (!weatherLayer.isVisible()) continue;
            WeatherStation data = farmAnalyseUtil.weatherStationList.get(i);
            Point netPoint = new Point(data.longitude, data.latitude, SpatialReferences.getWgs84());
            // A hit on a visible station ends the tap, so a field under the station is not opened.
            if (GeometryEngine.contains(polygon, netPoint)) {
                return;
            }
        }
        //是否点击到农田
        for (Farming farming : farmAnalyseUtil.farmingList) {
            // Field polygons are rebuilt from their coordinate JSON on every tap. This loop does
            // not return, so each field that contains the exact tap point opens its detail.
            Polygon myPolygon = (Polygon) Geometry.fromJson(MapUtil.getFormatted(farming.pointCoordinatesList));
            if (GeometryEngine.contains(myPolygon, point)) {
                FarmUtil.toFarmDetail(activity, farming);
            }
        }
    }

    public void fullMap() {
        // Zoom priority: the monitor-point extent with 70 padding, else the farm extent with 40,
        // else the default envelope from MapUtil.
        if (farmAnalyseUtil.netPointExtent != null) {
            mMapView.setViewpointGeometryAsync(farmAnalyseUtil.netPointExtent, 70);
        } else if (farmAnalyseUtil.farmExtent != null) {
            mMapView.setViewpointGeometryAsync(farmAnalyseUtil.farmExtent, 40);
        } else mMapView.setViewpointGeometryAsync(MapUtil.getShowEnvelope());
    }

    //弹出窗体
    private void getDeviceInfo() {
        // A loading dialog shows while the request runs, and every success and failure handler
        // dismisses it.
        activity.showDialog("加载中...");
        RequestParams params = new RequestParams();
        params.put("tableName", selectDevice.TableName);
        params.put("netID", selectDevice.NetID);
        params.put("guid", selectDevice.GUID);
        AsyncHttpClientUtil.postCb("/PestTrendManagement/getDeviceDetail", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                activity.dismissDialog();
                try {
                    // Reads Data.name and Data.num; an empty name shows no callout, and a missing
                    // key throws and is only printed.
                    JSONObject jsonObject = response.getJSONObject("Data");
                    String name = jsonObject.getString("name");
                    String num = jsonObject.getString("num");
                    if (!name.equals("")) showInternetDeviceCallout(name, num);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                activity.dismissDialog();
                activity.makeToast("加载失败");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                activity.dismissDialog();
                activity.makeToast("加载失败");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                activity.dismissDialog();
                activity.makeToast("加载失败");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                // Array and plain-string replies only close the loader and show nothing.
                super.onSuccess(statusCode, headers, response);
                activity.dismissDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                activity.dismissDialog();
            }
        });
    }

    private void showInternetDeviceCallout(String name, String num) {
        // Callout, content view and text fields are created on first use and reused after that.
        if (callout == null) callout = mMapView.getCallout();
        if (calloutView == null) {
            calloutView = View.inflate(activity, R.layout.view_device_pop, null);
            textViewRapperName = calloutView.findViewById(R.id.tv_trapper_name);
            textViewRapperNum = calloutView.findViewById(R.id.tv_trapper_num);
            textViewRapperDis = calloutView.findViewById(R.id.tv_trapper_dis);
        }

        // Placed at the device's X and Y without a spatial reference, the same way drawPoint
        // places device markers.
        Point selectPoint = new Point(selectDevice.X, selectDevice.Y);
        callout.setContent(calloutView);
        callout.setLocation(selectPoint);
        callout.show();
        textViewRapperName.setText(name);
        textViewRapperNum.setText(num);
        // selectDevice.distance is formatted by MapUtil for display.
        String dis = MapUtil.getDistance(selectDevice.distance);
        textViewRapperDis.setText(dis);
    }


    /**
     * Shows the forecast dialog only if there are analysed fields and farmAnalyseUtil.isHappen is
     * set. The dialog is built once, and its content is rebuilt on each call. Fields with an empty
     * disInfoMap are left out. Any grade other than 2 is shown as reaching the control threshold.
     */
    public void showMesage() {
        if (farmAnalyseUtil.farmingNalyseList.size() == 0) return;
        if (!farmAnalyseUtil.isHappen) return;
        // The entry view becomes visible whenever there is something to show, even if the dialog
        // is later closed.
        rlShowDialog.setVisibility(View.VISIBLE);
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View view = getLayoutInflater().inflate(R.layout.dis_dialog, null);
            ll_content = view.findViewById(R.id.ll_content);
            tv_title_message = view.findViewById(R.id.tv_title_message);
            View iv_close = view.findViewById(R.id.iv_close);
            // The close button dismisses the dialog, which keeps the same instance for the next
            // call.
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            builder.setView(view);
            dialog = builder.create();
        }
        // Old rows are removed first so that each call lists only the current analysis.
        ll_content.removeAllViews();
        tv_title_message.setText(message);
        for (final AnalyseEntity entity : farmAnalyseUtil.farmingNalyseList) {
            if (entity.disInfoMap.size() == 0) continue;
            // One card per field, holding the field name and a row for each disease entry.
            View dialogView = View.inflate(activity, R.layout.view_content_disinfo, null);

            TextView textView = dialogView.findViewById(R.id.tv_file_name);
            textView.setText(entity.farming.fieldName);
            LinearLayout ll_item = dialogView.findViewById(R.id.ll_item);
            ll_item.removeAllViews();
            // Rows follow the key order of disInfoMap.
            for (String disName : entity.disInfoMap.keySet()) {
                AnalyseDisInfo analyseDisInfo = entity.disInfoMap.get(disName);
                String distance = MapUtil.getDistance(analyseDisInfo.distanceToFarm);
                View itemView = View.inflate(activity, R.layout.view_item_disinfo, null);
                // Tapping a disease row opens the detail of the field it belongs to.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FarmUtil.toFarmDetail(activity, entity.farming);
                    }
                });
                TextView tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                TextView tv_dis = (TextView) itemView.findViewById(R.id.tv_dis);
                TextView tv_statue = (TextView) itemView.findViewById(R.id.tv_statue);
                ImageView iv_dis = (ImageView) itemView.findViewById(R.id.iv_dis);

                // The disease name shown is taken from the entry's monitor point, and the distance
                // from the entry's distanceToFarm.
                tv_name.setText(analyseDisInfo.monitorNet.disName);
                tv_dis.setText(distance);
                // Grade 2 gets the light icon and colour; every other grade gets the heavy icon
                // and the grade-three colour.
                if (analyseDisInfo.disInfoType == 2) {
                    tv_statue.setText("轻度发生");
                    iv_dis.setImageResource(R.mipmap.icon_distance_light);
                    tv_statue.setTextColor(activity.getResources().getColor(R.color.gradetwo));
                } else {
                    tv_statue.setTextColor(activity.getResources().getColor(R.color.gradethree));
                    tv_statue.setText("达到防治标准");
                    iv_dis.setImageResource(R.mipmap.icon_distance_weight);
                }
                ll_item.addView(itemView);
            }
            ll_content.addView(dialogView);
        }
        dialog.show();
        // The window background is made transparent so only the dialog layout's own background
        // shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

}
