/*
 * Shows a map centred on the device's location and plots three kinds of nearby points fetched from
 * the GetZhouBian web service: disease records, control organisations and farm-supply stores, each
 * on its own graphics layer. Once the map reports INITIALIZED, the activity places the location
 * marker and calls load(), whose response goes to the add*Point parsers and then to setLayer().
 * The four tab labels set tabIndex, which selects both the service "type" and which layers are
 * shown. A tap on the map highlights the first point found under the finger and fills the detail
 * panel. A click on that panel then opens the matching detail screen.
 */
package com.android.farming.Activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.Constants;
import com.android.farming.entity.DefendControl;
import com.android.farming.entity.RecognizationRecord;
import com.android.farming.interfaces.LocationCallBack;
import com.android.farming.interfaces.WebServiceCallBack;
import com.android.farming.tianditu.TianDiTuLayer;
import com.android.farming.util.BitmapHandle;
import com.android.farming.util.LocationHelper;
import com.android.farming.util.MapUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;
import com.bumptech.glide.Glide;
import com.esri.android.map.GraphicsLayer;
import com.esri.android.map.Layer;
import com.esri.android.map.MapOnTouchListener;
import com.esri.android.map.MapView;
import com.esri.android.map.event.OnStatusChangedListener;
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
import org.json.JSONException;
import org.json.JSONObject;

public class ZhouBianActivity extends BaseActivity {

    @BindView(R.id.mapview)
    MapView mMapView;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.view_content)
    RelativeLayout viewContent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.iv_store)
    ImageView ivStore;
    @BindView(R.id.image)
    ImageView image;
    /**
     * Normal marker symbols for the three categories are drawn at 1.4 scale and the location
     * marker at 1.5; the highlight symbols made in singleTap use 1.2.
     */
    private MarkerSymbol diseaseSymbol;
    private MarkerSymbol cureSymbol;
    private MarkerSymbol storeSymbol;
    private MarkerSymbol locationSymbol;

    /**
     * Each category has its own layer, so switching tabs only toggles visibility and needs no
     * redraw.
     */
    GraphicsLayer diseaseLayer = new GraphicsLayer();
    GraphicsLayer cureLayer = new GraphicsLayer();
    GraphicsLayer storeLayer = new GraphicsLayer();
    /**
     * Outlines built only to get an envelope to zoom to; fullPolygon gathers the points of every
     * category, and each of the others gathers one category.
     */
    Polygon diseasePolygon, curePolygon, storePolygon;
    Polygon fullPolygon = null;
    /**
     * Graphic id of the tap highlight in locationLayer, or -1 when no highlight is drawn;
     * singleTap adds or updates it and closeDetail removes it.
     */
    int graphicSelectId = -1;
    /**
     * Holds either a RecognizationRecord or a DefendControl, the object behind the open detail
     * panel; onViewClicked picks the target screen by its runtime type.
     */
    Object selectdata;

    /**
     * These stay null until the first response for their category arrives; setTab treats null as
     * "not loaded yet" and calls load().
     */
    List<RecognizationRecord> diseaseList;
    List<DefendControl> cureList;
    List<DefendControl> storeList;
    /**
     * Tab numbers match text1 to text4 in order and are also sent as the service "type" parameter,
     * so they must stay 0 to 3 in this order.
     */
    final int allIndex = 0;
    final int diseaseIndex = 1;
    final int fangzhiIndex = 2;
    final int storeIndex = 3;
    private int tabIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhou_bian);
        ButterKnife.bind(this);
        initView();
    }


    /**
     * Unregisters the callback that was set when the map initialized, before the activity goes
     * away.
     */
    @Override
    protected void onDestroy() {
        LocationHelper.setMapCallBack(null);
        super.onDestroy();
    }

    private void initView() {
        // Tab 0, "all", is the initial state, so text1 starts selected; this must agree with
        // tabIndex = 0.
        initTileView("我的周边");
        text1.setSelected(true);
        text1.setText("全部");
        text2.setText("病虫害");
        text3.setText("防治组织");
        text4.setText("农资店");

        initMap();

    }



    private void initMap() {

        // PictureMarkerSymbol takes the drawable after BitmapHandle has zoomed it.
        diseaseSymbol = new PictureMarkerSymbol(BitmapHandle.zoomDrawable(getBaseContext().getResources().getDrawable(R.mipmap.icon_point_bch), 1.4f, 0.0f));
        cureSymbol = new PictureMarkerSymbol(BitmapHandle.zoomDrawable(getBaseContext().getResources().getDrawable(R.mipmap.icon_point_fangzhi), 1.4f, 0.0f));
        storeSymbol = new PictureMarkerSymbol(BitmapHandle.zoomDrawable(getBaseContext().getResources().getDrawable(R.mipmap.icon_point_store), 1.4f, 0.0f));
        locationSymbol= new PictureMarkerSymbol(BitmapHandle.zoomDrawable(getBaseContext().getResources().getDrawable(R.mipmap.location_point), 1.5f, 0.0f));
        mMapView.setMapBackground(-1, -1, 0.0f, 0.0f);
        // The two TianDiTu tile layers are added first as the base, so the point layers added
        // after them draw on top.
        mMapView.addLayers(new Layer[]{new TianDiTuLayer("http://t0.tianditu.gov.cn/DataServer?T=img_c&"),
                new TianDiTuLayer("http://t0.tianditu.gov.cn/DataServer?T=cia_c&")});
        mMapView.addLayer(diseaseLayer);
        mMapView.addLayer(cureLayer);
        mMapView.addLayer(storeLayer);
        // locationLayer is added last, so the location marker and the tap highlight, which both
        // live in it, draw above every category point.
        mMapView.addLayer(locationLayer);
        mMapView.setOnTouchListener(new MapTouchListener(this, mMapView));
        mMapView.setOnStatusChangedListener(new OnStatusChangedListener() {

            @Override
            public void onStatusChanged(Object o, STATUS status) {
                if (o == mMapView) {
                    if (status == OnStatusChangedListener.STATUS.INITIALIZED) {
                       //在成功初始化地图后为locationcallback添加回调函数
                       //在回调函数中更新地图上显示的位置点
                        LocationHelper.setMapCallBack(locationCallBack);
                        updateLocationMark();
                        // Loading waits for map initialization because updateLocationMark centres
                        // and zooms the map, and setLayer sets its extent.
                        load();
                    }
                }
            }
        });


    }









    /**
     * Any location change only moves the marker; the nearby points are not fetched again.
     */
    LocationCallBack locationCallBack=new LocationCallBack() {
        @Override
        public void locationChange(Location location) {
            updateLocationMark();
        }

        @Override
        public void addLocatoin(Location location) {
        }
    };

    /**
     * Sends the current location and tab to GetZhouBian and draws what comes back; it does nothing
     * but show a toast when no location fix exists yet.
     */
    private void load() {


        if (LocationHelper.location == null) {
            makeToast(getBaseContext().getResources().getString(R.string.noloaction));
            return;
        }

        showDialog("正在加载...");
        List<WebParam> params = new ArrayList<>();
        // A logged-in user, marked by the stored value "1", sends the saved UserId; otherwise
        // userId goes out as an empty string.
        if (SharedPreUtil.read("logined").equals("1"))
            params.add(new WebParam("userId", SharedPreUtil.read("UserId")));
        else
            params.add(new WebParam("userId", ""));

        // X carries longitude and Y carries latitude; the parsers later build map points from each
        // record's x and y.
        params.add(new WebParam("X", String.valueOf(LocationHelper.location.getLongitude())));
        params.add(new WebParam("Y", String.valueOf(LocationHelper.location.getLatitude())));
        // The type sent is the tab number, which decides the shape of the reply parsed below.
        params.add(new WebParam("type", String.valueOf(tabIndex)));
        params.add(new WebParam("distance", "0"));
        new WebServiceRequest().webRequest(
                Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS_far,
                "GetZhouBian", params, new WebServiceCallBack() {
                    @Override
                    public void webserviceCallSucess(String methodName, String result) {
                        dismissDialog();
                        // An empty reply leaves every list, layer and extent as it was, after the
                        // dialog is dismissed.
                        if (result.equals("")) {
                            return;
                        }
                        try {

                            // For tab 0 the reply is one object holding three arrays; for the
                            // other tabs it is a bare array of that single category.
                            if (tabIndex == allIndex) {
                                JSONObject jsonObject = new JSONObject(result);
                                addDiseasePoint(jsonObject.getJSONArray("diseaseList").toString());
                                addCurePoint(jsonObject.getJSONArray("cureList").toString());
                                addStorePoint(jsonObject.getJSONArray("storeList").toString());
                            }
                            if (tabIndex == diseaseIndex) {
                                addDiseasePoint(result);
                            }
                            if (tabIndex == fangzhiIndex) {
                                addCurePoint(result);
                            }
                            if (tabIndex == storeIndex) {
                                addStorePoint(result);
                            }

                            // setLayer is reached only if parsing threw nothing, so a bad reply
                            // leaves visibility and extent unchanged.
                            setLayer();

                        } catch (Exception e) {
                            // JSON and Gson errors thrown while parsing land here and are only
                            // printed; points added before the error stay on the map.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void webserviceCallFailed(String methodName, String
                            error) {
                        dismissDialog();
                        makeToastFailure("加载失败");
                    }
                });


    }


    /**
     * Parses a JSON array of disease records into diseaseList, adds one marker per record to
     * diseaseLayer and extends fullPolygon and diseasePolygon with each point; an existing list is
     * cleared first, but the layer and the polygons are only appended to.
     */
    private void addDiseasePoint(String diseaseList) {
        try {
            JSONArray jsonArray = new JSONArray(diseaseList);
            Gson gson = new Gson();
            if (this.diseaseList == null)
                this.diseaseList = new ArrayList<>();
            else
                this.diseaseList.clear();
            // For records at (1,2) and (3,4), the first call starts diseasePolygon at (1,2) and
            // then draws a line to (3,4); fullPolygon does the same unless another category
            // started it first.
            for (int i = 0; i < jsonArray.length(); i++) {
                RecognizationRecord recognizationRecord = gson.fromJson(jsonArray.getJSONObject(i).toString(), RecognizationRecord.class);
                this.diseaseList.add(recognizationRecord);
                Point point = new Point(recognizationRecord.x, recognizationRecord.y);
                if (fullPolygon == null) {
                    fullPolygon = new Polygon();
                    fullPolygon.startPath(point);
                } else {
                    fullPolygon.lineTo(point);
                }
                if (diseasePolygon == null) {
                    diseasePolygon = new Polygon();
                    diseasePolygon.startPath(point);
                } else {
                    diseasePolygon.lineTo(point);
                }
                Graphic graphic = new Graphic(point, diseaseSymbol);
                diseaseLayer.addGraphic(graphic);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as addDiseasePoint, but records deserialize as DefendControl into cureList,
     * curePolygon and cureLayer.
     */
    private void addCurePoint(String curePoint) {
        try {
            JSONArray jsonArray = new JSONArray(curePoint);
            Gson gson = new Gson();
            if (cureList == null)
                cureList = new ArrayList<>();
            else
                cureList.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                DefendControl defendControl = gson.fromJson(jsonArray.getJSONObject(i).toString(), DefendControl.class);
                cureList.add(defendControl);
                Point point = new Point(defendControl.x, defendControl.y);
                if (fullPolygon == null) {
                    fullPolygon = new Polygon();
                    fullPolygon.startPath(point);
                } else {
                    fullPolygon.lineTo(point);
                }
                if (curePolygon == null) {
                    curePolygon = new Polygon();
                    curePolygon.startPath(point);
                } else {
                    curePolygon.lineTo(point);
                }
                Graphic graphic = new Graphic(point, cureSymbol);
                cureLayer.addGraphic(graphic);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps again for stores: DefendControl records go into storeList, storePolygon and
     * storeLayer.
     */
    private void addStorePoint(String storePoint) {
        try {
            JSONArray jsonArray = new JSONArray(storePoint);
            Gson gson = new Gson();
            if (storeList == null)
                storeList = new ArrayList<>();
            else
                storeList.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                DefendControl defendControl = gson.fromJson(jsonArray.getJSONObject(i).toString(), DefendControl.class);
                storeList.add(defendControl);
                Point point = new Point(defendControl.x, defendControl.y);
                if (fullPolygon == null) {
                    fullPolygon = new Polygon();
                    fullPolygon.startPath(point);
                } else {
                    fullPolygon.lineTo(point);
                }
                if (storePolygon == null) {
                    storePolygon = new Polygon();
                    storePolygon.startPath(point);
                } else {
                    storePolygon.lineTo(point);
                }
                Graphic graphic = new Graphic(point, storeSymbol);
                storeLayer.addGraphic(graphic);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the detail panel, marks the chosen label, then either loads missing data or just
     * shows what is already held.
     */
    private void setTab() {
        closeDetail();
        text1.setSelected(tabIndex == 0);
        text2.setSelected(tabIndex == 1);
        text3.setSelected(tabIndex == 2);
        text4.setSelected(tabIndex == 3);
        switch (tabIndex) {
            case allIndex:
                // The all tab needs all three lists, so if any one is still null the combined
                // request is sent again.
                if (diseaseList == null || cureList == null || storeList == null) {
                    load();
                    return;
                }
                setLayer();
                break;
            case diseaseIndex:
                if (diseaseList == null) {
                    load();
                    return;
                }
                setLayer();
                break;
            case fangzhiIndex:
                if (cureList == null) {
                    load();
                    return;
                }
                setLayer();
                break;
            case storeIndex:
                if (storeList == null) {
                    load();
                    return;
                }
                setLayer();
                break;

        }


    }

    /**
     * Shows the layers for the current tab and zooms to the envelope of that tab's outline; e.g.
     * tab 2 shows only cureLayer and fits curePolygon.
     */
    private void setLayer() {
        diseaseLayer.setVisible(tabIndex == allIndex || tabIndex == diseaseIndex);
        cureLayer.setVisible(tabIndex == allIndex || tabIndex == fangzhiIndex);
        storeLayer.setVisible(tabIndex == allIndex || tabIndex == storeIndex);
        switch (tabIndex) {
            case allIndex:
                // With no points for the tab, the outline is null and the map extent stays where
                // it is.
                if (fullPolygon == null)
                    return;
                mMapView.setExtent(MapUtil.toCore(MapUtil.getEnvelope(MapUtil.toRuntime(fullPolygon))));
                break;
            case diseaseIndex:
                if (diseasePolygon == null)
                    return;
                mMapView.setExtent(MapUtil.toCore(MapUtil.getEnvelope(MapUtil.toRuntime(diseasePolygon))));
                break;
            case fangzhiIndex:
                if (curePolygon == null)
                    return;
                mMapView.setExtent(MapUtil.toCore(MapUtil.getEnvelope(MapUtil.toRuntime(curePolygon))));
                break;
            case storeIndex:
                if (storePolygon == null)
                    return;
                mMapView.setExtent(MapUtil.toCore(MapUtil.getEnvelope(MapUtil.toRuntime(storePolygon))));
                break;
        }
    }

    /**
     * Shared by the location marker and the tap highlight, tracked separately by makerId and
     * graphicSelectId.
     */
    GraphicsLayer locationLayer = new GraphicsLayer();
    /**
     * Graphic id of the location marker, or -1 before the first fix has been drawn.
     */
    private int makerId = -1;

    /**
     * The first call adds the marker, centres on it and zooms to the MapUtil scale; later calls
     * only swap the graphic at the stored id, so the user's pan and zoom are kept.
     */
    private void updateLocationMark() {
        if (LocationHelper.location == null) {

            return;
        }
        Point locationPoint = new Point(LocationHelper.location.getLongitude(), LocationHelper.location.getLatitude());

        Graphic locationGraphic = new Graphic(locationPoint, locationSymbol);
        if (makerId == -1) {
            makerId = locationLayer.addGraphic(locationGraphic);
            mMapView.centerAt(locationPoint, false);
            mMapView.zoomToScale(mMapView.getCenter(), MapUtil.getScale(mMapView));
        } else {
            locationLayer.updateGraphic(makerId, locationGraphic);
        }
    }

    /**
     * Opens the detail screen for the point shown in the panel; the extra's key differs by target
     * screen.
     */
    @OnClick({R.id.view_content})
    public void onViewClicked() {
        if (selectdata instanceof RecognizationRecord) {
            Intent intent = new Intent(ZhouBianActivity.this, RecognizationActivity.class);
            intent.putExtra("RecognizationRecord", (RecognizationRecord) selectdata);
            startActivity(intent);
        } else {
            DefendControl defendControl = (DefendControl) selectdata;
            // A DefendControl with type "1" opens the flying detail screen, and any other type
            // opens the store detail screen.
            if (defendControl.type.equals("1")) {
                Intent intent = new Intent(this, FlyingDetailActivity.class);
                intent.putExtra("Flying", defendControl);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, StoreDetailActivity.class);
                intent.putExtra("farmResources", defendControl);
                startActivity(intent);
            }
        }
    }

    /**
     * Clicking the tab that is already active returns early, so no reload or panel close happens.
     */
    @OnClick({R.id.text1, R.id.text2, R.id.text3, R.id.text4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text1:
                if (tabIndex == allIndex) {
                    return;
                }
                tabIndex = allIndex;
                setTab();
                break;
            case R.id.text2:
                if (tabIndex == diseaseIndex) {
                    return;
                }
                tabIndex = diseaseIndex;
                setTab();
                break;
            case R.id.text3:
                if (tabIndex == fangzhiIndex) {
                    return;
                }
                tabIndex = fangzhiIndex;
                setTab();
                break;
            case R.id.text4:
                if (tabIndex == storeIndex) {
                    return;
                }
                tabIndex = storeIndex;
                setTab();
                break;

        }
    }

    /**
     * Passes every gesture except single tap straight to the base map listener.
     */
    class MapTouchListener extends MapOnTouchListener {
        public MapTouchListener(Context context, MapView view) {
            super(context, view);
        }

        @Override
        public boolean onSingleTap(MotionEvent event) {
            if (!mMapView.isLoaded())// 如果尚未初始化成功，则不响应点击
                return true;

            // The tap is widened into a small polygon around the touch point, so a marker only
            // needs to fall inside it rather than under one exact pixel.
            Polygon polygon = MapUtil.toCore(MapUtil.getEventBuffer(event, mMapView));
            singleTap(polygon);

            // Before the map is loaded it returns true and tests nothing; once a tap has been
            // handled it returns false.
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            return super.onDoubleTap(event);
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
     * Tests categories in a fixed order (disease, control, store) and selects the first point
     * found inside the tap buffer; later categories are skipped once one hits. Hidden layers are
     * not tested, so only points of the shown tab can be selected.
     */
    private void singleTap(Polygon polygon) {

        // Carries the result from one category to the next; it stays true after a hit so the later
        // loops are skipped.
        boolean isSelect = false;
        Graphic graphic;

        if (diseaseList != null && diseaseLayer.isVisible()) {
            for (int i = 0; i < diseaseList.size(); i++) {
                RecognizationRecord recognizationRecord = diseaseList.get(i);
                Point point = new Point(recognizationRecord.x, recognizationRecord.y);
                isSelect = GeometryEngine.contains(polygon, point, mMapView.getSpatialReference());
                if (isSelect) {
                    // The highlight is a separate graphic in locationLayer drawn over the normal
                    // marker, not a change to the marker in diseaseLayer.
                    MarkerSymbol symbol = new PictureMarkerSymbol(BitmapHandle.zoomDrawable(getBaseContext().getResources().getDrawable(R.mipmap.icon_point_bch_on), 1.2f, 0.0f));
                    graphic = new Graphic(point, symbol);
                    // Only one highlight exists at a time: the first selection adds it and later
                    // ones replace it at the same id.
                    if (graphicSelectId == -1)
                        graphicSelectId = locationLayer.addGraphic(graphic);
                    else
                        locationLayer.updateGraphic(graphicSelectId, graphic);
                    selectdata = recognizationRecord;
                    showDetail(recognizationRecord);
                    break;
                }
            }
        }
        if (!isSelect && cureList != null && cureLayer.isVisible()) {
            for (int i = 0; i < cureList.size(); i++) {
                DefendControl recognizationRecord = cureList.get(i);
                Point point = new Point(recognizationRecord.x, recognizationRecord.y);
                isSelect = GeometryEngine.contains(polygon, point, mMapView.getSpatialReference());
                if (isSelect) {
                    MarkerSymbol symbol = new PictureMarkerSymbol(BitmapHandle.zoomDrawable(getBaseContext().getResources().getDrawable(R.mipmap.icon_point_fangzhi_on), 1.2f, 0.0f));
                    graphic = new Graphic(point, symbol);
                    if (graphicSelectId == -1)
                        graphicSelectId = locationLayer.addGraphic(graphic);
                    else
                        locationLayer.updateGraphic(graphicSelectId, graphic);

                    selectdata = recognizationRecord;
                    showDetail(recognizationRecord);
                    break;
                }
            }
        }
        if (!isSelect && storeList != null && storeLayer.isVisible()) {
            for (int i = 0; i < storeList.size(); i++) {
                DefendControl recognizationRecord = storeList.get(i);
                Point point = new Point(recognizationRecord.x, recognizationRecord.y);
                isSelect = GeometryEngine.contains(polygon, point, mMapView.getSpatialReference());
                if (isSelect) {
                    MarkerSymbol symbol = new PictureMarkerSymbol(BitmapHandle.zoomDrawable(getBaseContext().getResources().getDrawable(R.mipmap.icon_point_store_on), 1.2f, 0.0f));
                    graphic = new Graphic(point, symbol);
                    if (graphicSelectId == -1)
                        graphicSelectId = locationLayer.addGraphic(graphic);
                    else
                        locationLayer.updateGraphic(graphicSelectId, graphic);
                    selectdata = recognizationRecord;
                    showDetail(recognizationRecord);
                    break;
                }
            }
        }
        // A tap that hits no visible point hides the panel and its highlight.
        if (!isSelect) {
            closeDetail();
        }


    }

    /**
     * Only acts while the panel is visible, and that is also when a highlight id exists to remove;
     * then it resets the id to -1 so the next selection adds a new graphic.
     */
    private void closeDetail() {
        if (viewContent.getVisibility() == View.VISIBLE) {
            viewContent.setVisibility(View.GONE);
            locationLayer.removeGraphic(graphicSelectId);
            graphicSelectId = -1;
        }


    }

    /**
     * Fills the shared panel from either record type, showing the photo for disease records and
     * the store icon and score for the other two kinds.
     */
    private void showDetail(Object data) {
        if (viewContent.getVisibility() == View.GONE) {
            viewContent.setVisibility(View.VISIBLE);
        }
        String name, address, uploadImg;
        double score, distance;
        if (data instanceof RecognizationRecord) {

            ivStore.setVisibility(View.GONE);
            tvScore.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            RecognizationRecord recognizationRecord = (RecognizationRecord) data;
            name = recognizationRecord.DiscernName;
            // For disease records the address row shows the record's DateTime, and score is forced
            // to 0.0 so the hidden score text gets the no-score string.
            address = recognizationRecord.DateTime;
            distance = recognizationRecord.distance;
            score = 0.0;

            uploadImg = recognizationRecord.uploadImg;

        } else {

            ivStore.setVisibility(View.VISIBLE);
            tvScore.setVisibility(View.VISIBLE);
            image.setVisibility(View.GONE);

            DefendControl defendControl = (DefendControl) data;
            name = defendControl.name;
            address = defendControl.address;
            distance = defendControl.distance;
            score = defendControl.score;
            // An empty image path goes to Glide for these records while the image view is hidden.
            uploadImg = "";

        }
        tvName.setText(name);
        tvAddress.setText(address);
        // A score of exactly 0.0 shows the no-score text; e.g. 4.5 shows df.format(4.5) followed
        // by "分".
        if (score == 0.0)
            tvScore.setText(getResources().getString(R.string.noscore));
        else
            tvScore.setText(df.format(score) + "分");
        tvDistance.setText(getDistance(distance));
        Glide.with(this).load(uploadImg).placeholder(R.mipmap.icon_default_image).thumbnail(0.5f).into(image);


    }

    /**
     * Distances above 1000 are shown as kilometres and the rest as metres, using Java's default
     * double text: 1500 gives "1.5公里", 800 gives "800.0米", and exactly 1000 gives "1000.0米".
     */
    private String getDistance(double distance) {
        if (distance > 1000)
            return (distance / 1000) + "公里";
        else
            return distance + "米";
    }


}
