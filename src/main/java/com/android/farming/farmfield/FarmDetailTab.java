/*
 * Fills the farm detail panel. Name, area, crop, variety and address come straight from the
 * Farming object. Two independent posts, one for the forecast list and one for current weather,
 * are each keyed to the centre of the farm polygon's bounding box. The constructor runs initView
 * first so the views exist before either callback writes to them. setUpdateData refreshes only the
 * text fields; weather is not requested again. Only the forecast callbacks dismiss the loading
 * dialog.
 */
package com.android.farming.farmfield;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.entity.Farming;
import com.android.farming.entity.WeatherMete;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.MapUtil;
import com.android.farming.util.SharedPreUtil;
import com.bumptech.glide.Glide;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polygon;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe: 详情窗口
 */

public class FarmDetailTab {
    FarmingDetailActivity activity;
    Farming farming;

    LinearLayout llWeather;
    ProgressBar progressBar;
    /**
     * Found in initView. The last four are written only by the getWeather callback.
     */
    TextView tvName, tvArea, tvPlant, tvVer, tvAddress, tvTemperature, tvWind, tvHumidity, tvRain;

    public FarmDetailTab(FarmingDetailActivity activity, Farming farming) {
        this.activity = activity;
        this.farming = farming;
        initView();
        // The dialog is also shown in getWeatherForecast, and only that request's callbacks
        // dismiss it.
        activity.showDialog("加载中...");
        getWeatherForecast();//天气预报
        getWeather();//实时天气
    }

    private void initView() {
        llWeather = activity.findViewById(R.id.ll_weather);
        progressBar = activity.findViewById(R.id.loading_progress4);
        tvName = activity.findViewById(R.id.tv_farm_name);
        tvArea = activity.findViewById(R.id.tv_area);
        tvPlant = activity.findViewById(R.id.tv_plant);
        tvVer = activity.findViewById(R.id.tv_ver);
        tvAddress = activity.findViewById(R.id.tv_address);

        tvTemperature = activity.findViewById(R.id.tv_temperature);
        tvWind = activity.findViewById(R.id.tv_wind);
        tvHumidity = activity.findViewById(R.id.tv_humidity);
        tvRain = activity.findViewById(R.id.tv_rain);
        initFarmData();
    }

    private void initFarmData() {
        tvName.setText(farming.fieldName);
        // The area is converted for display by MapUtil.getAreaWithMu.
        tvArea.setText(MapUtil.getAreaWithMu(farming.area));
        tvPlant.setText(farming.plantCrop);
        tvVer.setText(farming.variety);
        tvAddress.setText(farming.address);
    }

    /**
     * Replaces the farm and refreshes the text fields only; the weather and forecast keep the
     * values from the original farm.
     */
    public void setUpdateData(Farming farming){
        this.farming=farming;
        initFarmData();
    }

    /**
     * Keeps the last centre found. If centerComputation returns null, the earlier values, or 0 on
     * the first call, are sent.
     */
    private double x, y;

    /**
     * 根据田块中心点经纬度获取对应的气象数据
     */
    public void getWeather() {
        Point point = centerComputation();
        if (point != null) {
            x = point.getX();
            y = point.getY();
        }
        RequestParams params = new RequestParams();
        // Zero is sent as an empty string, so a coordinate that is exactly 0 is also treated as
        // missing.
        params.put("x", x == 0 ? "" : String.valueOf(x));
        params.put("y", y == 0 ? "" : String.valueOf(y));
        params.put("GpsCountry", SharedPreUtil.read("locationCountry"));
        params.put("city", SharedPreUtil.read("locationCity"));
        AsyncHttpClientUtil.post("/FarmService/MainService/getWeather", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // Data holds JSON text, so it is parsed a second time. A missing key throws
                    // before any text is set, which leaves all four fields unchanged.
                    String data = response.getString("Data");
                    JSONObject object = new JSONObject(data);
                    String temperature=object.getString("temperature");
                    String humidity=object.getString("humidity");
                    String direction=object.getString("direction");
                    String intensity=object.getString("intensity");
                    tvTemperature.setText(temperature);
                    tvHumidity.setText(humidity);
                    tvRain.setText(intensity);
                    tvWind.setText(direction);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Failure leaves the current weather fields as they were and shows no message.
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }

    /**
     * 获取天气预报信息
     */
    private void getWeatherForecast() {
        Point point = centerComputation();
        // These locals hide the fields and are sent as "0.0" when no centre is found, unlike
        // getWeather, which sends an empty string.
        double x = 0, y = 0;
        if (point != null) {
            x = point.getX();
            y = point.getY();
        }
        String city = SharedPreUtil.read("locationCity");
        String country = SharedPreUtil.read("locationCountry");
        // When no location country is stored, the City and Country values are used as the pair
        // instead.
        if (country.equals("")) {
            city = SharedPreUtil.read("City");
            country = SharedPreUtil.read("Country");
        }
        activity.showDialog("加载中...");
        RequestParams params = new RequestParams();
        params.put("x", String.valueOf(x));
        params.put("y", String.valueOf(y));
        params.put("city",city);
        params.put("country",country);
        AsyncHttpClientUtil.post("/FarmService/MainService/getWeatherForecast", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                activity.dismissDialog();
                // The list is cleared before parsing, so a parse error partway through keeps only
                // the entries read before it.
                mWeatherList.clear();
                try {
                    Gson gson = new Gson();
                    String data = response.getString("Data");
                    JSONObject object = new JSONObject(data);
                    JSONArray jsonArray = object.getJSONArray("Forecast");

                    for (int x = 0; x < jsonArray.length(); x++) {
                        WeatherMete weatherMete2 = gson.fromJson(jsonArray.getJSONObject(x).toString(), WeatherMete.class);
                        mWeatherList.add(weatherMete2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Old rows are removed first so that repeated responses do not stack duplicate
                // rows.
                llWeather.removeAllViews();
                setWeatherData();

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // On failure, only the dialog is dismissed; the list and the rows are left as they
                // were.
                activity.dismissDialog();
            }
        });
    }

    public Point centerComputation() {
        Point centerPoint = null;
        try {
            // A geometry that is not a polygon makes the cast throw ClassCastException, which is
            // caught, and null is returned.
            Geometry geometry = Geometry.fromJson(farming.geometry);
            Polygon polygon = (Polygon) geometry;
            if (polygon != null) {
                Envelope envelope = polygon.getExtent();
                // This is the bounding-box centre, not the centroid, so for an L-shaped field it
                // can fall outside the field.
                centerPoint = envelope.getCenter();//田块中心点坐标
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return centerPoint;
    }

    /**
     * Filled by the forecast callback and read by setWeatherData.
     */
    public List<WeatherMete> mWeatherList = new ArrayList<>();

    /**
     * Inflates one row per entry and appends it; the caller clears llWeather beforehand.
     */
    public void setWeatherData() {
        //item_meteorolog
        for (WeatherMete weatherMete : mWeatherList) {
            //数据展示
            final View view = View.inflate(activity, R.layout.item_meteorolog, null);
            TextView tvData = view.findViewById(R.id.tv_data);
            TextView tvDescribe = view.findViewById(R.id.tv_describe);
            TextView tvTemperatureMax = view.findViewById(R.id.tv_temperatureMax);
            TextView tvTemperatureMin = view.findViewById(R.id.tv_temperatureMin);
            ImageView img = view.findViewById(R.id.img);

            tvTemperatureMax.setText(weatherMete.temperatureMax + "℃");
            tvTemperatureMin.setText(weatherMete.temperatureMin +"℃");
            tvData.setText(weatherMete.week);
            tvDescribe.setText(weatherMete.Skycon);
            // Glide loads each forecast icon from its URL into the row's image view.
            Glide.with(activity).load(weatherMete.imgURl).into(img);
            llWeather.addView(view);
        }
    }

    public void refresh() {
    }
}
