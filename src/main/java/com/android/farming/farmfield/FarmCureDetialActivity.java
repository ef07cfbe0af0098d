/*
 * Shows one farm field's treatment details: a map with the field drawn as a polygon, a weather
 * strip, field name, area and crop, and an analysis section. onCreate binds the views, then
 * initView reads the intent extras, starts the weather request and sets up the analysis view.
 * initMap adds two tile layers and a graphics layer. Once the map reports it is initialized, the
 * field polygon is drawn and zoomed to. Half a second later a handler message fills the bottom
 * panel and makes the map visible.
 */
package com.android.farming.farmfield;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.Farming;
import com.android.farming.farmfield.fieldanalysis.entity.AnalyseEntity;
import com.android.farming.tianditu.TianDiTuLayer;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.MapUtil;
import com.android.farming.util.SharedPreUtil;
import com.esri.android.map.GraphicsLayer;
import com.esri.android.map.Layer;
import com.esri.android.map.MapView;
import com.esri.android.map.event.OnStatusChangedListener;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polygon;
import com.esri.core.map.Graphic;
import com.esri.core.symbol.SimpleFillSymbol;
import com.esri.core.symbol.SimpleLineSymbol;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class FarmCureDetialActivity extends BaseActivity {
    @BindView(R.id.tv_map_name)
    TextView tvMapName;
    @BindView(R.id.tv_map_crop)
    TextView tvMapCrop;
    @BindView(R.id.tv_map_area)
    TextView tvMapArea;
    @BindView(R.id.mapview)
    MapView mapView;
    @BindView(R.id.ll_to_farm)
    LinearLayout llToFarm;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.tv_humidity)
    TextView tvHumidity;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_rain)
    TextView tvRain;
    @BindView(R.id.tv_wind)
    TextView tvWind;

    /**
     * data must arrive in the "farming" intent extra, because initMap's listener and initFarmData
     * read its fields without a null check.
     */
    Farming data;
    String plant;
    String disName;

    /**
     * Created with the activity and added to the map last, so the field polygon draws above the
     * tile layers.
     */
    GraphicsLayer layer = new GraphicsLayer();
    /**
     * Stays null until the map's INITIALIZED callback builds it from data.pointCoordinatesList.
     */
    Polygon polygon;

    FarmAnalysisView farmAnalysisView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farm_cure_detial);
        ButterKnife.bind(this);
        // initView runs before initMap, so the weather request it starts sees polygon still null.
        initView();
        initMap();
    }

    private void initView() {
        initTileView(getResources().getString(R.string.cure_title));
        data = (Farming) getIntent().getSerializableExtra("farming");
        plant = getIntent().getStringExtra("plant");
        disName = getIntent().getStringExtra("disName");
        getWeather();
        AnalyseEntity analyseEntity = new AnalyseEntity();
        analyseEntity.farming = data;
        // The shared loading bar is handed over so FarmAnalysisView can show its own loading
        // state. setDataFarmAnalysisView must run before init so the plant and disease names are
        // set first.
        farmAnalysisView = new FarmAnalysisView(this, analyseEntity, loadingProgress);
        farmAnalysisView.setDataFarmAnalysisView(plant, disName);
        farmAnalysisView.init();

    }

    /**
     * The map stays hidden until the delayed 1001 message makes it visible.
     */
    private void initMap() {
        mapView.setMapBackground(Color.WHITE, Color.WHITE, 0, 0);
        Layer[] layers = new Layer[2];
        // Two tile layers from the same service, differing only in the T parameter, are passed as
        // one array so they are added in order.
        layers[0] = new TianDiTuLayer("http://t0.tianditu.gov.cn/DataServer?T=img_c&");
        layers[1] = new TianDiTuLayer("http://t0.tianditu.gov.cn/DataServer?T=cia_c&");
        mapView.addLayers(layers);
        mapView.addLayer(layer);
        mapView.setOnStatusChangedListener(new OnStatusChangedListener() {
            @Override
            public void onStatusChanged(Object o, STATUS status) {
                // The listener also fires for each layer's status, so only the map view's own
                // INITIALIZED event triggers drawing.
                if (o == mapView
                        && status == STATUS.INITIALIZED) {
                    // The coordinate list is turned into a polygon and converted to the core
                    // geometry type. If no polygon results, the drawing and zoom steps are
                    // skipped.
                    polygon = MapUtil.toCore(MapUtil.getPolygonByList(data.pointCoordinatesList));
                    if (polygon != null) {
                        //给多边形添加样式
                        SimpleFillSymbol sfs = new SimpleFillSymbol(
                                Color.RED);
                        sfs.setOutline(new SimpleLineSymbol(Color.RED, 1));
                        // Alpha 100 out of 255 keeps the red fill partly see-through, so the
                        // imagery under the field stays visible.
                        sfs.setAlpha(100);
                        // 初始化多边形图形 添加进layer
                        Graphic polygonGraphic = new Graphic(polygon, sfs);
                        layer.addGraphic(polygonGraphic);
                        // The envelope is computed on the runtime geometry and converted back, so
                        // setExtent receives the core Envelope type the MapView expects.
                        Envelope envelope = MapUtil.toCore(MapUtil.getEnvelope4(MapUtil.toRuntime(polygon)));
                        mapView.setExtent(envelope);
                    }
                    // Sent even when polygon is null, so the panel and map still appear for a
                    // field with no usable coordinates.
                    handler.sendEmptyMessageDelayed(1001, 500);
                }
            }
        });

    }

    /**
     * 加载底部菜单
     */
    private void initFarmData() {
        tvMapName.setText(data.fieldName);
        tvMapArea.setText(MapUtil.getAreaWithMu(data.area));
        tvMapCrop.setText(data.plantCrop + "(" + data.variety + ")");
    }

    /**
     * Created on the activity's thread, so message handling runs on the UI thread and can touch
     * views directly.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1001) {
                initFarmData();

                mapView.setVisibility(View.VISIBLE);
                llToFarm.setVisibility(View.VISIBLE);
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    /**
     * Coordinates stay at 0 when polygon is null, which is the case when initView calls this. The
     * request then carries empty x and y and relies on the stored country and city.
     */
    public void getWeather() {
        double x = 0;
        double y = 0;

        if (polygon != null) {
            Envelope env = new Envelope();
            polygon.queryEnvelope(env);
            Point center = env.getCenter();
            if (center != null) {
                x = center.getX();
                y = center.getY();
            }
        }

        RequestParams params = new RequestParams();
        // Zero is treated as having no coordinate, so a center lying exactly on an axis would also
        // be sent empty.
        params.put("x", x == 0 ? "" : String.valueOf(x));
        params.put("y", y == 0 ? "" : String.valueOf(y));
        params.put("GpsCountry", SharedPreUtil.read("locationCountry"));
        params.put("city", SharedPreUtil.read("locationCity"));

        AsyncHttpClientUtil.post("/FarmService/MainService/getWeather", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // The Data member holds a JSON string that has to be parsed a second time. If
                    // any of the four keys is missing, the exception is thrown before any setText
                    // runs, so all four views keep their earlier text.
                    String weatherString = response.getString("Data");
                    JSONObject object = new JSONObject(weatherString);
                    String temperature = object.getString("temperature");
                    String humidity = object.getString("humidity");
                    String direction = object.getString("direction");
                    String intensity = object.getString("intensity");
                    tvTemperature.setText(temperature);
                    tvHumidity.setText(humidity);
                    // The rain view shows the intensity value and the wind view shows the
                    // direction value.
                    tvRain.setText(intensity);
                    tvWind.setText(direction);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed request only reaches the base handler, and the weather views keep whatever
            // they already showed.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }


}
