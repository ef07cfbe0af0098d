/*
 * Shows three kinds of service points (organizations, stores and flying teams) as marker layers on
 * a tiled map, with a bottom panel for the tapped point and a horizontal strip of areas that
 * filters them. A tab switch or an area pick goes through setTab or refresh. The first time a tab
 * is shown, load posts the user's position and the tab type, stores the parsed list for that tab,
 * and either draws every point through addPoint or hands off to getScreenPoints. For large lists
 * MyThread keeps each entity's showInMap and showInScreen flags in step with the visible extent,
 * thins newly visible points and calls addPoint, which adds or removes graphics and records their
 * ids on the entities. Zoom and pan listeners rerun that pass, the first load waits for the map's
 * INITIALIZED status, and every addPoint ends by dismissing the loading dialog through mHandler.
 */
package com.android.farming.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.farming.Activity.main.SocialOrgCity;
import com.android.farming.R;
import com.android.farming.adapter.SocialOrgCityAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.AnimationConst;
import com.android.farming.entity.CityEntity;
import com.android.farming.entity.store.StoreOrginEntity;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.interfaces.ItemClickSocial;
import com.android.farming.interfaces.LocationCallBack;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.tianditu.TianDiTuLayer;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.BitmapHandle;
import com.android.farming.util.LocationHelper;
import com.android.farming.util.MapUtil;
import com.android.farming.widget.CenterLayoutManager;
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
 * The cached lists carry the drawing state on their entities (graphicId, showInMap, showInScreen),
 * so a graphic id in a layer matches an entity only while that list is kept.
 */
public class SocialorgMapActivity extends BaseActivity {
    @BindView(R.id.mapview)
    MapView mMapView;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.image_tank)
    ImageView imageTank;
    @BindView(R.id.line3)
    TextView line3;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.select_view)
    LinearLayout selectView;

    /**
     * Marker layer for organizations (tab 1); layer2 and layer3 hold stores and flying teams, and
     * after setTab only the current tab's layer is visible.
     */
    GraphicsLayer layer1 = new GraphicsLayer();
    GraphicsLayer layer2 = new GraphicsLayer();
    GraphicsLayer layer3 = new GraphicsLayer();
    /**
     * symbol1 to symbol3 draw the normal marker of each tab, and locationSymbol draws the user's
     * position.
     */
    private MarkerSymbol symbol1, symbol2, symbol3, locationSymbol;

    /**
     * These values are sent as storeType and pick the list, layer and symbol; text1 maps to
     * flyIndex and text3 to organIndex, so the default tabIndex of 3 matches text1 being selected
     * at start.
     */
    final int organIndex = 1;
    final int storeIndex = 2;
    final int flyIndex = 3;

    private int tabIndex = 3; //1：防疫组织；2：农资店；3：飞防队；

    @BindView(R.id.iv_store)
    ImageView ivStore;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.iv_go)
    ImageView ivGo;
    @BindView(R.id.view_content)
    RelativeLayout viewContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.rl_menu4)
    RelativeLayout rlMenu4;
    @BindView(R.id.tv_score)
    TextView tvScore;

    /**
     * Each list is null until the first successful load for its tab, and setTab uses that null to
     * choose between load and refresh.
     */
    ArrayList<StoreOrginEntity> organList;
    ArrayList<StoreOrginEntity> storeList;
    ArrayList<StoreOrginEntity> flyList;
    /**
     * Id in locationLayer of the highlighted tapped marker, or -1 when no highlight is drawn.
     */
    int graphicSelectId = -1;


    /**
     * Holds both the user's location marker and the tap highlight.
     */
    GraphicsLayer locationLayer = new GraphicsLayer();
    /**
     * Graphic id of the location marker; it stays -1 until the first fix is drawn, and that first
     * draw also triggers the one-time recentering.
     */
    private int makerId = -1;

    /**
     * Screen start of the current pan; (0,0) means no gesture is in progress, and the value is
     * reset on every pointer up.
     */
    float mStartX = 0;
    float mStartY = 0;

    final int OnPanMap = 1;
    final int onZoomout = 2;
    final int onZoomIn = 3;
    /**
     * Tells MyThread how to rescan: onZoomout skips points already on screen, while the other two
     * values rescan every point.
     */
    int ScreenPointType = onZoomIn;

    public SocialOrgCityAdapter socialOrgCityAdapter;
    CenterLayoutManager centerLayoutManager;
    /**
     * Shared with the adapter and the area picker; it is refilled in place so the adapter sees the
     * changes after notifyDataSetChanged.
     */
    private List<CityEntity> areaList = new ArrayList<>();
    /**
     * Current area filter read by hasInArea; City's default value and empty strings turn filtering
     * off at that level.
     */
    String City = "全部", Country = "";
    /**
     * Only dismisses the loading dialog; addPoint sends it a message at the end of every draw
     * pass.
     */
    private Handler mHandler;

    /**
     * Area picker panel, created the first time it opens and reused after that.
     */
    SocialOrgCity socialOrgCity;

    /**
     * Entity shown in the detail panel, used to open its detail screen when the panel is tapped.
     */
    StoreOrginEntity selectData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before GetRegionById, because the region callback notifies the adapter
        // that initSelectArea creates. Point data is loaded later, from the map status listener.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_socialorg_map);
        ButterKnife.bind(this);
        initView();
        GetRegionById("");
    }

    private void initView() {
        initTileView("防治服务");
        text1.setText("防治组织");
        text2.setText("农资店");
        text3.setText("社会化服务站");
        rlMenu4.setVisibility(View.GONE);
        imageTank.setVisibility(View.GONE);
        // Created on the UI thread, so the dialog is dismissed there even when addPoint is called
        // from MyThread's first, background run.
        mHandler = new Handler(new Handler.Callback() {
                                   @Override
                                   public boolean handleMessage(Message msg) {
                                       dismissDialog();
                                       return false;
                                   }
                               }
        );
        text1.setSelected(true);
        initMap();
        initSelectArea();
    }

    @Override
    protected void onResume() {
        // Registered again on every resume so that location changes keep updating the marker after
        // the user returns from another screen.
        LocationHelper.setMapCallBack(locationCallBack);
        super.onResume();
    }

    private void initMap() {
        // Normal markers are scaled by the scale field (1.8) and the location marker by 1.5 before
        // they become picture symbols.
        symbol1 = new PictureMarkerSymbol(BitmapHandle.zoomDrawable(getBaseContext().getResources().getDrawable(R.mipmap.icon_point_zhuzhi), scale, 0));
        symbol2 = new PictureMarkerSymbol(BitmapHandle.zoomDrawable(getBaseContext().getResources().getDrawable(R.mipmap.icon_point_store), scale, 0));
        symbol3 = new PictureMarkerSymbol(BitmapHandle.zoomDrawable(getBaseContext().getResources().getDrawable(R.mipmap.icon_point_fangzhi), scale, 0));
        locationSymbol = new PictureMarkerSymbol(BitmapHandle.zoomDrawable(getBaseContext().getResources().getDrawable(R.mipmap.location_point), 1.5f, 0));

        mMapView.setMapBackground(Color.WHITE, Color.WHITE, 0, 0);
        // Base tile layers are added first, so the point layers and locationLayer added after them
        // draw on top, in that order.
        mMapView.addLayers(new Layer[]{
                new TianDiTuLayer("http://t0.tianditu.gov.cn/DataServer?T=img_c&"),
                new TianDiTuLayer(
                        "http://t0.tianditu.gov.cn/DataServer?T=cia_c&")});
        mMapView.addLayer(layer1);
        mMapView.addLayer(layer2);
        mMapView.addLayer(layer3);
        mMapView.addLayer(locationLayer);

        // Taps go through MapTouchListener to singleTap.
        mMapView.setOnTouchListener(new MapTouchListener(SocialorgMapActivity.this, mMapView));
        mMapView.setOnStatusChangedListener(new OnStatusChangedListener() {
            public void onStatusChanged(Object source, STATUS status) {
                // Loading waits until now because load may set the extent, and MyThread reads the
                // extent and spatial reference of an initialized map.
                if (source == mMapView && status == STATUS.INITIALIZED) {
                    LocationHelper.setMapCallBack(locationCallBack);//地图初始化完成时，重新监听定位，并手动更新一次定位点
                    updateLocationMark();
                    load();
                }
            }
        });

        mMapView.setOnZoomListener(new OnZoomListener() {
            @Override
            public void postAction(float v, float v1, double v2) {
                // Before any scale has been recorded (0), a change counts as a zoom-in, which
                // rescans every point. A larger scale value than before means the view widened and
                // ends as onZoomout: for example, 50000 to 100000 gives onZoomout, and 100000 back
                // to 50000 gives onZoomIn.
                if (mMapView.isLoaded()) {
                    if (mStarttScale == 0) { //刷新点时，无放大缩小
                        ScreenPointType = 3;
                    } else if (mMapView.getScale() > mStarttScale) { //缩小
                        ScreenPointType = 3;
                        if (ScreenPointType == onZoomIn) {
                            ScreenPointType = onZoomout;
                        }
                    } else { //放大
                        ScreenPointType = onZoomIn;
                    }
                    // Stored after the comparison so the next zoom compares against this one.
                    mStarttScale = mMapView.getScale();
                    getScreenPoints(tabIndex);
                }
            }

            @Override
            public void preAction(float v, float v1, double v2) {

            }
        });

        mMapView.setOnPanListener(new OnPanListener() {
            @Override
            public void prePointerMove(float v, float fromY, float v2, float toY) {
                // Only the first move of a gesture sets the start point.
                if (mStartX == 0 && mStartY == 0) {
                    mStartX = v;
                    mStartY = fromY;
                }
            }

            @Override
            public void postPointerMove(float fromX, float v1, float toX, float v3) {
            }

            @Override
            public void prePointerUp(float fromX, float v1, float toX, float v3) {

            }

            @Override
            public void postPointerUp(float fromX, float v1, float toX, float toY) {
                // Straight-line screen distance of the gesture: from (100,100) to (220,190) it is
                // sqrt(120²+90²) = 150, which is not below 150 and so triggers a rescan.
                double cc = Math.sqrt((toX - mStartX) * (toX - mStartX) + (toY - mStartY) * (toY - mStartY));

                // Short drags only reset the start point and redraw nothing.
                if (cc < 150) {
                    mStartX = 0;
                    mStartY = 0;
                } else {
                    mStartX = 0;
                    mStartY = 0;
                    // A pan rescans every point, since the view moved rather than only widened.
                    ScreenPointType = OnPanMap;
                    getScreenPoints(tabIndex);
                }
            }
        });
    }


    /**
     * The returned Data is not used; the callback builds the strip from local district rows
     * instead.
     */
    private void GetRegionById(String Pid) {
        GetRegionById(Pid, new ResultBack() {
            @Override
            public void onResultBack(Object Data) {
                SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
                areaList.addAll(systemDataBaseUtil.getDistrict(""));
                systemDataBaseUtil.close();
                // A level-1 entry with an empty code goes at index 0 so the user can clear the
                // filter, since hasInArea treats its name as no filter.
                CityEntity entity = new CityEntity("全部", "", 1);
                areaList.add(0, entity);
                socialOrgCityAdapter.notifyDataSetChanged();
                // Always true after the insert above, so the picker button shows once the
                // districts have been read.
                if (areaList.size() > 0) {
                    imageTank.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    private void initSelectArea() {
        socialOrgCityAdapter = new SocialOrgCityAdapter(this, areaList, new ItemClick() {
            @Override
            public void onItemClick(int position) {
                // Scrolls the tapped entry to the centre of the strip.
                centerLayoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), position);
                CityEntity entity = areaList.get(position);
                // A level-1 pick replaces the city and clears the county; a pick at any other
                // level only sets the county and keeps the current City.
                if (entity.level == 1) {
                    City = entity.cityName;
                    Country = "";
                } else {
                    Country = entity.cityName;
                }
                // Redraws the current tab's cached points with the new filter and does not reload
                // them from the server.
                refresh();
            }
        });
        centerLayoutManager = new CenterLayoutManager(this, CenterLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(centerLayoutManager);
        recyclerView.setAdapter(socialOrgCityAdapter);
    }

    @OnClick({R.id.text1, R.id.text2, R.id.text3, R.id.ll_to_point, R.id.image_tank,
            R.id.view_content, R.id.select_view,R.id.rl_get_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text1:
                // Tapping the tab already shown returns early, so nothing is reloaded.
                if (tabIndex == flyIndex)
                    return;
                tabIndex = flyIndex;
                setTab();
                break;
            case R.id.text2:
                if (tabIndex == storeIndex)
                    return;
                tabIndex = storeIndex;
                setTab();
                break;
            case R.id.text3:
                if (tabIndex == organIndex)
                    return;
                tabIndex = organIndex;
                setTab();
                break;
            case R.id.ll_to_point:
                startActivity(new Intent(this, SocialorgListActivity.class));
                break;
            case R.id.image_tank:
                if (socialOrgCity == null) {
                    // The picker callback replaces the strip contents with the picker's list,
                    // selects and centres the chosen index, hides the panel and redraws with the
                    // new City and Country.
                    socialOrgCity = new SocialOrgCity(this, areaList, new ItemClickSocial() {
                        @Override
                        public void onItemClick(String city, String country, String cityCode, int index, List<CityEntity> data) {
                            City = city;
                            Country = country;
                            areaList.clear();
                            areaList.addAll(data);
                            socialOrgCityAdapter.setIndex(index);
                            socialOrgCityAdapter.notifyDataSetChanged();
                            selectView.setVisibility(View.GONE);
                            AnimationConst.topClose.setDuration(200);
                            selectView.startAnimation(AnimationConst.topClose);
                            centerLayoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), index);
                            refresh();
                        }
                    });
                }
                // The picker is primed with the current filter each time it opens.
                socialOrgCity.setData(City, Country, "");
                selectView.setVisibility(View.VISIBLE);
                AnimationConst.topOpen.setDuration(200);
                selectView.startAnimation(AnimationConst.topOpen);
                break;
            case R.id.select_view:
                selectView.setVisibility(View.GONE);
                AnimationConst.topClose.setDuration(200);
                selectView.startAnimation(AnimationConst.topClose);
                break;

            case R.id.view_content:
                // Nothing is opened before a point has been tapped.
                if (selectData == null)
                    return;
                Intent intent = new Intent();
                int key = 0;
                // StoreType "3" opens the flying-team screen under request code 4001; any other
                // type opens the store screen under 4002, and passes on this activity's own
                // listStr and disName extras only when both exist.
                if (selectData.StoreType.equals("3")) {
                    intent.setClass(this, FlyingDetailActivity.class);
                    key = 4001;
                } else {
                    intent.setClass(this, StoreDetailActivity.class);
                    String listStr = getIntent().getStringExtra("listStr");
                    String disName = getIntent().getStringExtra("disName");
                    if (listStr != null && disName != null) {
                        intent.putExtra("listStr", listStr);
                        intent.putExtra("disName", disName);
                    }
                    key = 4002;
                }
                intent.putExtra("StoreOrginEntity", selectData);
                startActivityForResult(intent, key);
                break;

            case R.id.rl_get_location:
                toCurrentLocation();
                break;
        }
    }

    /**
     * 回到当前定位
     */
    private void toCurrentLocation() {
        // Needs a location fix and a loaded map; without them it shows a toast or returns
        // silently.
        if (LocationHelper.location == null) {
            makeToast(getBaseContext().getResources().getString(R.string.noloaction));
            return;
        }
        if (!mMapView.isLoaded()) //地图没有加载完成，返回
            return;
        Point newCenter = new Point(
                LocationHelper.location.getLongitude(),
                LocationHelper.location.getLatitude());
        mMapView.centerAt(newCenter, false);
        // Zooms around the new centre to the fixed locationScal, the same scale used when the
        // first fix is drawn.
        mMapView.zoomToScale(mMapView.getCenter(), locationScal);
    }


    private void setTab() {
        // Closing the detail first removes the previous tab's highlight before that tab's layer is
        // hidden.
        closeDetail();
        text1.setSelected(tabIndex == flyIndex);
        text2.setSelected(tabIndex == storeIndex);
        text3.setSelected(tabIndex == organIndex);

        layer1.setVisible(tabIndex == organIndex);
        layer2.setVisible(tabIndex == storeIndex);
        layer3.setVisible(tabIndex == flyIndex);
        // The first visit to a tab fetches from the server; later visits redraw the cached list
        // with the current area filter.
        switch (tabIndex) {
            case 1:
                if (organList == null) {
                    load();
                } else {
                    refresh();
                }
                break;
            case 2:
                if (storeList == null) {
                    load();
                } else {
                    refresh();
                }
                break;
            case 3:
                if (flyList == null) {
                    load();
                } else {
                    refresh();
                }
                break;
        }
    }

    /**
     * 获取数据
     */
    private void load() {
        RequestParams params = new RequestParams(); //X=113.625368&Y=34.746599&storeType=2
        showDialog("加载中...");
        // Without a fix, the map is set to MapUtil's default envelope and X and Y are sent as "0".
        if (LocationHelper.location == null) {
            Envelope env = MapUtil.toCore(MapUtil.getMapShowEnvelope());
            mMapView.setExtent(env);

            params.put("X", "0");
            params.put("Y", "0");
        } else {

            params.put("X", String.valueOf(LocationHelper.location.getLongitude()) + "");
            params.put("Y", String.valueOf(LocationHelper.location.getLatitude()) + "");
        }

        // The tab value doubles as the server's storeType.
        params.put("storeType", String.valueOf(tabIndex));

        AsyncHttpClientUtil.post("/FangzhifuwuManagement/FarmService/selectPreventionMessageByPage", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                Gson gson = new Gson();
                ArrayList<StoreOrginEntity> dataList = new ArrayList<>();
                try {
                    // Data holds a JSON array encoded as a string, so it is parsed a second time.
                    // A parse error stops the loop, and the entities read up to that point are
                    // kept.
                    String str = response.getString("Data");
                    JSONArray json = new JSONArray(str);
                    for (int i = 0; i < json.length(); i++) {
                        StoreOrginEntity storeOrginEntity = gson.fromJson(json.getJSONObject(i).toString(), StoreOrginEntity.class);
                        // With fewer than maxAddInScreenCount results every entity is shown;
                        // otherwise all of them start hidden until MyThread checks the extent.
                        if (json.length() < maxAddInScreenCount)
                            storeOrginEntity.showInMap = true; //数量少的时候就全部显示，否则等移动屏幕再显示
                        dataList.add(storeOrginEntity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The list is stored under tabIndex as it stands when the response arrives; small
                // lists are drawn directly, and larger ones fall through to getScreenPoints.
                if (tabIndex == organIndex) {
                    organList = dataList;
                    if (organList.size() < maxAddInScreenCount) {
                        addPoint(organList, tabIndex);
                        return;
                    }
                } else if (tabIndex == storeIndex) {
                    storeList = dataList;
                    if (storeList.size() < maxAddInScreenCount) {
                        addPoint(storeList, tabIndex);
                        return;
                    }
                } else {
                    flyList = dataList;
                    if (flyList.size() < maxAddInScreenCount) {
                        addPoint(flyList, tabIndex);
                        return;
                    }
                }
                getScreenPoints(tabIndex);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // The dialog is dismissed here because no addPoint will run to dismiss it.
                dismissDialog();
                makeToastFailure("加载失败");
            }
        });
    }

    /**
     * index names the tab a pass is for, and isRuning is set while a pass is in progress.
     */
    int index;
    boolean isRuning;

    private void getScreenPoints(int index) {
        // Small or missing lists are drawn whole by addPoint, so they need no extent pass.
        if ((tabIndex == organIndex && (organList == null || organList.size() < maxAddInScreenCount)) ||
                (tabIndex == storeIndex && (storeList == null || storeList.size() < maxAddInScreenCount)) ||
                (tabIndex == flyIndex && (flyList == null || flyList.size() < maxAddInScreenCount))) {
            return;
        }
        // A request made while a pass is running is dropped, not queued.
        if (isRuning)
            return;
        isRuning = true;
        this.index = index;
        // The first pass runs on a new thread. A Thread cannot be started twice, so later passes
        // post the same object to handler, which runs its run method on that handler's looper.
        if (myThread == null) {
            myThread = new MyThread();
            myThread.start();
        } else {
            handler.post(myThread);
        }
    }

    /**
     * One pass over the tab named by index: it sets showInMap and showInScreen for each entity
     * from the visible extent and the area filter, thins the newly shown points, then draws them
     * through addPoint.
     */
    public class MyThread extends Thread {
        @Override
        public void run() {
            ArrayList<StoreOrginEntity> lst;
            if (index == organIndex) {
                lst = organList;
            } else if (index == storeIndex) {
                lst = storeList;
            } else {
                lst = flyList;
            }
            // The extent is read once and used for the whole pass.
            Polygon rect = mMapView.getExtent(); //获取当前可见坐标区域
            int inMap = 0;
            for (int i = 0; i < lst.size(); i++) {
                StoreOrginEntity storeOrginEntity = lst.get(i);
                // On zoom-in or pan every point is rechecked; on zoom-out points already on screen
                // are skipped, since they stay inside a larger view.
                if (ScreenPointType == onZoomout && storeOrginEntity.showInScreen)
                    continue; //缩小时，上次已在屏幕范围内的点不再判断

                Point point = new Point(storeOrginEntity.X, storeOrginEntity.Y);
                boolean isIn = false;
                // Points closer than maxDis are shown whatever the extent.
                if (storeOrginEntity.distance < maxDis) { //在3公里以内则直接显示
                    isIn = true;
                } else {
                    isIn = GeometryEngine.contains(rect, point, mMapView.getSpatialReference());
                }
                // Points outside the chosen area neither count for thinning nor stay marked as on
                // screen, so they are checked again once the area is widened.
                if (isIn && !hasInArea(storeOrginEntity))
                    isIn = false;
                // inMap counts only the points becoming visible in this pass, because the flag is
                // read before it is overwritten below.
                if (!storeOrginEntity.showInMap && isIn)
                    inMap++;

                // lst is this same list, so these writes are what reducePoints and addPoint read
                // next.
                if (index == organIndex) {
                    organList.get(i).showInMap = isIn;
                    organList.get(i).showInScreen = isIn;
                } else if (index == storeIndex) {
                    storeList.get(i).showInMap = isIn;
                    storeList.get(i).showInScreen = isIn;
                } else {
                    flyList.get(i).showInMap = isIn;
                    flyList.get(i).showInScreen = isIn;
                }
            }
            // For example, 250 newly shown points against the limit of 80 gives a thinning step of
            // 250 / 80 = 3 in reducePoints.
            if (inMap > maxAddInScreenCount) {  //屏幕上新增的点多于maxAddInScreenCount时，进行抽稀
                reducePoints(lst, inMap);
            }

            if (index == organIndex) {
                addPoint(organList, index);
            } else if (index == storeIndex) {
                addPoint(storeList, index);
            } else {
                addPoint(flyList, index);
            }
            // Cleared only after addPoint returns, so requests made during drawing are dropped
            // too.
            isRuning = false;
        }
    }

    /**
     * Below this list size all points are drawn; above it, MyThread decides visibility and thins
     * when more than this many appear at once.
     */
    int maxAddInScreenCount = 80; //每个区域最多添加80个
    int maxInMapCount = 2500;//地图上总共可以显示2500个
    /**
     * Compared with entity.distance, which showDetail overwrites from the current fix.
     */
    int maxDis = 3000;      //3公里以内则直接显示

    /**
     * 屏幕上新增的点过多时进行抽稀，3公里以内的点不参与抽稀
     *
     * @param list             点数据
     * @param addInScreenCount 新增到屏幕上的点数
     */
    private void reducePoints(List<StoreOrginEntity> list, int addInScreenCount) {
        // Keeps every reduce-th shown point beyond maxDis and hides the others; with reduce 3 the
        // 3rd, 6th, 9th and so on stay. This counts every shown point, not only the new ones
        // counted in addInScreenCount, and skips near and hidden points. Since the caller passes
        // more than maxAddInScreenCount, reduce is at least 1, and a value of 1 keeps them all.
        int reduce = addInScreenCount / maxAddInScreenCount;
        int added = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).distance < maxDis)
                continue;
            if (!list.get(i).showInMap)
                continue;
            added++;
            if (added == reduce) {
                list.get(i).showInMap = true;
                added = 0;
            } else {
                list.get(i).showInMap = false;
            }
        }
    }

    /**
     * 刷新当前类型在地图上的点
     */
    private void refresh() {
        // The panel is closed because the tapped point may now be filtered out.
        closeDetail();
        // Small lists are redrawn whole; otherwise an extent pass runs, and a null list for the
        // current tab ends in getScreenPoints' early return.
        if (tabIndex == organIndex && organList != null) {
            if (organList.size() < maxAddInScreenCount) {
                addPoint(organList, tabIndex);
                return;
            }
        } else if (tabIndex == storeIndex && storeList != null) {
            if (storeList.size() < maxAddInScreenCount) {
                addPoint(storeList, tabIndex);
                return;
            }
        } else {
            if (flyList != null && flyList.size() < maxAddInScreenCount) {
                addPoint(flyList, tabIndex);
                return;
            }
        }
        getScreenPoints(tabIndex);
    }

    /**
     * Brings the layer for type in line with each entity's showInMap: it adds a graphic for shown
     * entities that have none and removes the graphic of hidden ones.
     */
    private void addPoint(ArrayList<StoreOrginEntity> list, int type) {
        for (int i = 0; i < list.size(); i++) { //点数少于maxAddInScreenCount时全部显示
            // Small lists are forced visible here, so the area filter below decides on its own.
            if (list.size() < maxAddInScreenCount)
                list.get(i).showInMap = true;
            StoreOrginEntity storeOrginEntity = list.get(i);
            // The area filter is applied on top of the visibility set just before, so a point
            // outside the chosen city or county is always hidden.
            list.get(i).showInMap = storeOrginEntity.showInMap && hasInArea(storeOrginEntity);
            // graphicId -1 means not drawn, so an entity already on the layer is not added twice.
            if (storeOrginEntity.showInMap && storeOrginEntity.graphicId == -1) {
                Point point = new Point(storeOrginEntity.X, storeOrginEntity.Y);
                if (type == organIndex) {
                    Graphic add = new Graphic(point, symbol1);
                    list.get(i).graphicId = layer1.addGraphic(add);
                } else if (type == storeIndex) {
                    Graphic add = new Graphic(point, symbol2);
                    list.get(i).graphicId = layer2.addGraphic(add);
                } else {
                    Graphic add = new Graphic(point, symbol3);
                    list.get(i).graphicId = layer3.addGraphic(add);
                }
            }
            // A drawn entity that is now hidden loses its graphic, and showInScreen is cleared so
            // that a later zoom-out pass tests it again.
            if (storeOrginEntity.graphicId != -1 && !storeOrginEntity.showInMap &&
                    (list.size() > maxInMapCount || !storeOrginEntity.showInMap)) { //如果在地图上，而显示区域外的，清除
                if (type == organIndex) {
                    layer1.removeGraphic(storeOrginEntity.graphicId);
                } else if (type == storeIndex) {
                    layer2.removeGraphic(storeOrginEntity.graphicId);
                } else {
                    layer3.removeGraphic(storeOrginEntity.graphicId);
                }
                list.get(i).graphicId = -1;
                list.get(i).showInScreen = false;
            }
        }
        // The message only dismisses the dialog; its what value is never checked.
        mHandler.sendEmptyMessage(1001);
    }

    /**
     * With a specific City, an entity passes only if its City contains the selected name after the
     * replaced characters are removed. With a specific Country as well, its County must also
     * contain the stripped county name. A default or empty name skips that level.
     */
    private boolean hasInArea(StoreOrginEntity storeOrginEntity) {
        boolean hasIn = true;
        if (!City.equals("全部") && !City.equals("")) {
            String city = City.replace("市", "").replace("县", "");
            if (storeOrginEntity.City.contains(city)) {
                if (!Country.equals("全部") && !Country.equals("")) {
                    String county = Country.replace("市", "").replace("县", "");
                    if (storeOrginEntity.County.contains(county)) {
                        hasIn = true;
                    } else {
                        hasIn = false;
                    }
                } else {
                    hasIn = true;
                }
            } else {
                hasIn = false;
            }
        } else {
            hasIn = true;
        }
        return hasIn;
    }

    /**
     * Map scale after the last zoom; it is 0 until the first zoom.
     */
    double mStarttScale = 0;

    /**
     * Map scale used when centering on the user's location.
     */
    double locationScal = 806548.7761299605;

    class MapTouchListener extends MapOnTouchListener {

        public MapTouchListener(Context context, MapView view) {
            super(context, view);
        }

        /**
         * While the map is unloaded it returns true, consuming the tap without a hit test; once
         * loaded, a buffer around the tap is passed to singleTap.
         */
        @Override
        public boolean onSingleTap(MotionEvent point) {
            if (!mMapView.isLoaded()) //地图没有加载完成，返回
                return true;
            Polygon clicked = MapUtil.toCore(MapUtil.getEventBuffer(point, mMapView));
            singleTap(clicked);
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

    //当地位点改变时，更新图标
    LocationCallBack locationCallBack = new LocationCallBack() {
        @Override
        public void locationChange(Location location) {
            updateLocationMark();
        }

        @Override
        public void addLocatoin(Location location) {

        }

    };

    /**
     * The first fix adds the marker and centres on it; later fixes only move the marker, leaving
     * the view where the user put it.
     */
    private void updateLocationMark() {
        if (LocationHelper.location == null)
            return;
        Point p = new Point(LocationHelper.location.getLongitude(),
                LocationHelper.location.getLatitude());
        Graphic locationGraphic = new Graphic(p, locationSymbol);
        if (makerId == -1) { //显示定位图点
            makerId = locationLayer.addGraphic(locationGraphic);
            mMapView.centerAt(p, false);
            mMapView.zoomToScale(mMapView.getCenter(), locationScal);
        } else {
            locationLayer.updateGraphic(makerId, locationGraphic);
        }
    }


    /**
     * Icon scale for normal markers; maxScale sizes the highlighted marker.
     */
    float scale = 1.8f;
    float maxScale = 1.4f;


    /**
     * Created on the first pass and reused; handler is created with the activity, so posted passes
     * run on the main looper.
     */
    MyThread myThread;
    Handler handler = new Handler();

    /**
     * Tests only the shown points of the current tab against the tap buffer, and the tab checks
     * mean at most one loop runs. The first hit gets a highlighted copy of its icon in
     * locationLayer and opens the panel, and with no hit the panel closes.
     */
    private void singleTap(Polygon polygon) {
        boolean isIn = false;
        if (organList != null && tabIndex == organIndex) {
            for (int i = 0; i < organList.size(); i++) {
                StoreOrginEntity st = organList.get(i);
                Point point = new Point(st.X, st.Y);
                if (st.showInMap) {
                    isIn = GeometryEngine.contains(polygon, point, mMapView.getSpatialReference());
                } else {
                    continue;
                }

                if (isIn) {
                    PictureMarkerSymbol locationSymbol = new PictureMarkerSymbol(BitmapHandle.zoomDrawable(getBaseContext().getResources().getDrawable(R.mipmap.icon_point_zhuzhi_on), maxScale, 0));
                    Graphic locationGraphic = new Graphic(point, locationSymbol);
                    // Reusing graphicSelectId moves the single highlight instead of stacking a new
                    // one.
                    if (graphicSelectId == -1) { //显示点击的点
                        graphicSelectId = locationLayer.addGraphic(locationGraphic);
                    } else {
                        locationLayer.updateGraphic(graphicSelectId, locationGraphic);
                    }
                    showDetail(st);
                    break;
                }
            }
        }
        if (!isIn && storeList != null && tabIndex == storeIndex) {
            for (int i = 0; i < storeList.size(); i++) {
                StoreOrginEntity st = storeList.get(i);
                Point point = new Point(st.X, st.Y);
                if (st.showInMap) {
                    isIn = GeometryEngine.contains(polygon, point, mMapView.getSpatialReference());
                } else {
                    continue;
                }
                if (isIn) {
                    PictureMarkerSymbol locationSymbol = new PictureMarkerSymbol(BitmapHandle.zoomDrawable(getBaseContext().getResources().getDrawable(R.mipmap.icon_point_store_on), maxScale, 0));
                    Graphic locationGraphic = new Graphic(point, locationSymbol);
                    if (graphicSelectId == -1) { //显示点击的点
                        graphicSelectId = locationLayer.addGraphic(locationGraphic);
                    } else {
                        locationLayer.updateGraphic(graphicSelectId, locationGraphic);
                    }
                    showDetail(st);
                    break;
                }
            }
        }
        if (!isIn && flyList != null && tabIndex == flyIndex) {
            for (int i = 0; i < flyList.size(); i++) {
                StoreOrginEntity st = flyList.get(i);
                Point point = new Point(st.X, st.Y);
                if (st.showInMap) {
                    isIn = GeometryEngine.contains(polygon, point, mMapView.getSpatialReference());
                } else {
                    continue;
                }
                if (isIn) {
                    PictureMarkerSymbol locationSymbol = new PictureMarkerSymbol(BitmapHandle.zoomDrawable(getBaseContext().getResources().getDrawable(R.mipmap.icon_point_fangzhi_on), maxScale, 0));
                    Graphic locationGraphic = new Graphic(point, locationSymbol);
                    if (graphicSelectId == -1) { //显示点击的点
                        graphicSelectId = locationLayer.addGraphic(locationGraphic);
                    } else {
                        locationLayer.updateGraphic(graphicSelectId, locationGraphic);
                    }
                    showDetail(st);
                    break;
                }
            }
        }
        if (!isIn) {
            closeDetail();
        }
    }

    /**
     * Acts only while the panel is visible, which is when a highlight exists.
     */
    private void closeDetail() {
        if (viewContent.getVisibility() == View.VISIBLE) {
            viewContent.setVisibility(View.GONE);
            locationLayer.removeGraphic(graphicSelectId);
            graphicSelectId = -1;
        }
    }

    private void showDetail(StoreOrginEntity storeOrginEntity) {
        // Stored so that a tap on the panel opens this entity.
        selectData = storeOrginEntity;
        if (viewContent.getVisibility() == View.GONE) {
            viewContent.setVisibility(View.VISIBLE);
        }
        String distance = "暂无定位";
        ivStore.setVisibility(View.VISIBLE);
        tvScore.setVisibility(View.VISIBLE);

        String name = storeOrginEntity.StoresName;
        String address = storeOrginEntity.Address;
        double score = storeOrginEntity.score;

        tvName.setText(name);
        tvAddress.setText(address);
        // A score of 0 shows the no-score text instead of a number.
        if (score == 0) {
            tvScore.setText(getResources().getString(R.string.noscore));
        } else {
            tvScore.setText(df.format(score) + "分");
        }
        // Distance is computed from the current fix and written back into the entity, which also
        // changes whether later passes treat that entity as within maxDis.
        if (LocationHelper.location != null) {

            Point point = new Point(
                    LocationHelper.location.getLongitude(),
                    LocationHelper.location.getLatitude());
            Point point1 = new Point(storeOrginEntity.X, storeOrginEntity.Y);
            double dis = MapUtil.getDistance(point1.getY(), point1.getX(), point.getY(), point.getX());
            storeOrginEntity.distance = dis;
            distance = MapUtil.getDistance(dis);
        }
        tvDistance.setText(distance);
        Glide.with(this).load(storeOrginEntity.CoverImg).
                placeholder(R.mipmap.icon_default_image).
                thumbnail(0.5f).
                into(image);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results that carry data change any state.
        if (resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            // getInt gives 0 when position is missing, and the value indexes the current tab's
            // list.
            int position = bundle.getInt("position");
            StoreOrginEntity storeOrginEntity = (StoreOrginEntity) bundle.getSerializable("StoreOrginEntity");
            if (storeOrginEntity != null) {
                updtaeDataStatue(position, storeOrginEntity);
            }
        }
    }

    /**
     * Copies only the score into the cached entity at position in the current tab's list, then
     * redraws the panel from the returned entity, which becomes selectData.
     */
    public void updtaeDataStatue(int position, StoreOrginEntity storeOrginEntity) {
        switch (tabIndex) {
            case 1:
                organList.get(position).score = storeOrginEntity.score;
                break;
            case 2:
                storeList.get(position).score = storeOrginEntity.score;
                break;
            case 3:
                flyList.get(position).score = storeOrginEntity.score;
                break;
        }
        showDetail(storeOrginEntity);
    }
}
