/*
 * Shows a disease map made of a Tianditu imagery base and annotation layer, a graphics layer, and
 * one ArcGIS dynamic service layer per disease. Only the layer of the disease selected in the host
 * MapActivity is visible. initMap must be called first; once the map view reports INITIALIZED, a
 * delayed handler message zooms to the default extent, reveals the hidden root view and legend,
 * and calls initMapLayer. Later, refreshLoad calls initMapLayer again, which finds the matching
 * DiseasesMapURL, creates and caches its service layer on first use, hides the others and zooms to
 * that disease's own envelope.
 */
package com.android.farming.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.farming.Activity.MapActivity;
import com.android.farming.R;
import com.android.farming.config.SysConfig;
import com.android.farming.entity.DiseasesMapURL;
import com.android.farming.tianditu.TianDiTuLayer;
import com.android.farming.util.MapUtil;
import com.esri.android.map.GraphicsLayer;
import com.esri.android.map.Layer;
import com.esri.android.map.MapView;
import com.esri.android.map.RasterLayer;
import com.esri.android.map.ags.ArcGISDynamicMapServiceLayer;
import com.esri.android.map.event.OnStatusChangedListener;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Polygon;
import com.esri.core.raster.FileRasterSource;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * 灾害地图
 */

public class MapDiseaseFragment extends BaseFragment {
    private View mRootView;
    private MapView mMapView;
    /**
     * Handler message code; mapLoaded + 1 requests only the zoom to the current disease's
     * envelope.
     */
    private final int mapLoaded = 1001;
    private GraphicsLayer mapLayer = new GraphicsLayer();
    /**
     * Each entry caches its service layer after first use, so switching diseases toggles
     * visibility instead of adding layers again.
     */
    List<DiseasesMapURL> DisMapList = new ArrayList<>();
    private MapActivity activity;
    /**
     * Disease whose layer was last shown; used to skip work when that same disease is still
     * visible.
     */
    DiseasesMapURL mapData;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_fragment_mapdis, container, false);
    }

    @Override
    protected void initView(View view) {
        mRootView = view;
        // Hidden until the map is initialized, then shown by the mapLoaded message.
        mRootView.setVisibility(View.INVISIBLE);
        initView();
    }

    @Override
    protected void viewLoad() {

    }

    @Override
    protected void refreshLoad() {
        initMapLayer();
        super.refreshLoad();
    }

    public void setActivity(MapActivity activity) {
        this.activity = activity;
    }

    /**
     * 有界面的控件
     */
    private void initView() {
        mMapView = (MapView) mRootView.findViewById(R.id.mapview);
        mMapView.setMapBackground(Color.WHITE, Color.WHITE, 0, 0);
    }

    public void initMap(List<DiseasesMapURL> MapList) {
        DisMapList = MapList;
        Layer[] baseMap = new Layer[2];
        baseMap[0] = new TianDiTuLayer("http://t0.tianditu.gov.cn/DataServer?T=img_c&");
        baseMap[1] = new TianDiTuLayer("http://t0.tianditu.gov.cn/DataServer?T=cia_c&");
        // Base layers are added before the graphics layer, so the graphics layer and later disease
        // layers draw above them.
        mMapView.addLayers(baseMap);
        mMapView.addLayer(mapLayer);
        mMapView.setOnStatusChangedListener(new OnStatusChangedListener() {
            @Override
            public void onStatusChanged(Object source, STATUS status) {
                if (source == mMapView && status == STATUS.INITIALIZED) {
                    // Waits 500 ms after initialization before zooming and revealing the view.
                    handler.sendEmptyMessageDelayed(mapLoaded,500);
                }
            }
        });

    }
    public void initMapLayer(){
        // Returns without change until the activity has a selected disease and the map has loaded,
        // so calls made before the mapLoaded message do nothing.
        if (activity.diseasesInfo == null){
            return;
        }
        if (!mMapView.isLoaded()){
            return;
        }
        // Nothing to do when the same disease's layer already exists and is visible.
        if ( mapData != null){
            if (activity.diseasesInfo.disName.equals(mapData.DiseasesName)
                    && mapData.mapServiceLayer != null && mapData.mapServiceLayer.isVisible()){
                return;
            }
        }
        int index = -1;
        // Every entry is visited: matches become visible and the others are hidden; if several
        // share a name, the last one becomes mapData and index.
        for (int i = 0; i<DisMapList.size(); i++){
            DiseasesMapURL temp = DisMapList.get(i);
            if(activity.diseasesInfo.disName.equals(temp.DiseasesName)){
                mapData = temp;
                if (DisMapList.get(i).mapServiceLayer != null){
                    DisMapList.get(i).mapServiceLayer.setVisible(true);
                }
                index = i;
            } else {
                if (DisMapList.get(i).mapServiceLayer != null){
                    DisMapList.get(i).mapServiceLayer.setVisible(false);
                }
            }
        }
        // With no match, index stays -1 and the method returns after hiding every layer.
        if(mapData == null || index == -1){
            return;
        }
        if (DisMapList.get(index).mapServiceLayer == null){
            // mapIndex -1 loads the whole service; any other value restricts the layer to that one
            // sublayer id, e.g. 3 gives {3}.
            if (mapData.mapIndex == -1){
                DisMapList.get(index).mapServiceLayer = new ArcGISDynamicMapServiceLayer(mapData.MapUrl);
            } else {
                int [] intArray = new int[1];
                intArray[0] = mapData.mapIndex;
                DisMapList.get(index).mapServiceLayer = new ArcGISDynamicMapServiceLayer(mapData.MapUrl,intArray);
            }

            mMapView.addLayer(DisMapList.get(index).mapServiceLayer);
            fullLayerMap();
            // Replaces the INITIALIZED listener set in initMap, so later status changes no longer
            // post mapLoaded.
            mMapView.setOnStatusChangedListener(new OnStatusChangedListener() {
                @Override
                public void onStatusChanged(Object source, STATUS status) {
                    if (source == mapData.mapServiceLayer && status == STATUS.LAYER_LOADED) {
                    }
                }
            });
        } else {
            fullLayerMap();
        }
    }

    private void fullLayerMap(){
        try {
            // The envelope is parsed as "xmin,ymin,xmax,ymax"; e.g. "100,20,110,30" gives an
            // extent from (100,20) to (110,30). Any other item count leaves the extent as it is,
            // and a non-number is logged and ignored.
            String [] items = mapData.envelope.split(",");
            if(items.length == 4){
                double dXmin = Double.parseDouble(items[0]);
                double dYmin = Double.parseDouble(items[1]);
                double dXmax = Double.parseDouble(items[2]);
                double dYmax = Double.parseDouble(items[3]);
                Envelope env = new Envelope(dXmin,dYmin,
                        dXmax,
                        dYmax);
                mMapView.setExtent(env);
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
    }
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Returning false lets the Handler's own handleMessage run after this callback.
            switch (msg.what) {
                case mapLoaded:
                    fullMap();
                    mRootView.setVisibility(View.VISIBLE);
                    mRootView.findViewById(R.id.rl_legend).setVisibility(View.VISIBLE);
                    // Runs after fullMap, so when a disease is selected, its envelope zoom
                    // overrides the default extent.
                    initMapLayer();

                    break;
                case mapLoaded + 1:
                    fullLayerMap();
                    break;
            }
            return false;
        }
    });

    public void fullMap(){
        // The polygon from MapUtil is reduced to its bounding rectangle, since setExtent is given
        // an Envelope.
        Polygon env = MapUtil.toCore(MapUtil.getShowEnvelope());
        Envelope env1 = new Envelope();
        env.queryEnvelope(env1);
        mMapView.setExtent(env1);
    }

    @Override
    protected void initListener() {

    }

    /**
     * 测试栅格的
     */
    private void test(){
        String path = SysConfig.appFile +"/"+ "tiiftest.tiff";

        FileRasterSource raster = null;
        try {
            raster = new FileRasterSource(path);
        }
        catch (IllegalArgumentException e) {
            Log.d("TAG", "null or empty path");
        } catch (FileNotFoundException e) {
            Log.d("TAG", "raster file doesn't exist");
        } catch (RuntimeException e) {
            Log.d("TAG", "raster file can't be opened");
        }

        RasterLayer rLayer = new RasterLayer(raster);
        mMapView.addLayer(rLayer);
    }
}
