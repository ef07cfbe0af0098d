/*
 * Shows a weather and farming-information screen for either the device's own location or
 * coordinates passed in through the intent. onCreate chooses the mode; in search mode the
 * coordinates are first reverse-geocoded to city and county names before any weather request.
 * Real-time weather is fetched first, and its success handler chains the multi-day forecast
 * request, which then renders everything through setWeatherData. Hourly weather and the farming
 * text are fetched independently. All requests share the location-resolution rules and the
 * Meteorological holder, and titleList and dataList are kept index-aligned so each tab maps to one
 * content list.
 */
package com.android.farming.Activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.Activity.location.LocationManagerUtil;
import com.android.farming.Activity.location.ProvidersChangeReceiver;
import com.android.farming.adapter.MeteorologicalAdapter;
import com.android.farming.adapter.TabSelectNoLineAdapter;
import com.android.farming.adapter.WeatherAdapter;
import com.android.farming.adapter.WeatherHoursAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityMeteorologicalBinding;
import com.android.farming.entity.LatLng;
import com.android.farming.entity.MeteorologicalData;
import com.android.farming.entity.WeatherHours;
import com.android.farming.entity.WeatherMete;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.tianditu.TianDiTuConstant;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DensityUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StatusBarCompat;
import com.android.farming.util.StrUtil;
import com.android.farming.widget.CenterLayoutManager;
import com.android.farming.widget.MyScrollView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeteorologicalActivity extends BaseActivity {

    ActivityMeteorologicalBinding binding;

    /**
     * Daily forecast rows. The same list instance is handed to WeatherAdapter, so it must be
     * cleared and refilled in place and followed by notifyDataSetChanged, never reassigned.
     */
    public List<WeatherMete> mWeatherList = new ArrayList<>();
    /**
     * Hourly forecast rows, shared with WeatherHoursAdapter in the same way. An empty list is what
     * tells locationCallBack that the hourly request still needs to run.
     */
    public List<WeatherHours> mWeatherHours = new ArrayList<>();

    public WeatherAdapter weatherAdapter;
    public WeatherHoursAdapter weatherHoursAdapter;

    /**
     * Holds the text and image URLs written by the real-time and forecast handlers. setWeatherData
     * reads it to fill the header, so it stays all-empty strings until those requests succeed.
     */
    private Meteorological meteorological = new Meteorological();

    /**
     * Tab titles. Each add here is paired with an add to dataList in the parse helpers, so index i
     * of both lists always refers to the same tab.
     */
    List<String> titleList = new ArrayList<>();
    ArrayList<ArrayList<MeteorologicalData>> dataList = new ArrayList<>();
    /**
     * Rows currently shown by MeteorologicalAdapter. They are replaced in place with a copy of one
     * dataList entry whenever the first tab is shown or a tab is clicked.
     */
    ArrayList<MeteorologicalData> showList = new ArrayList<>();
    TabSelectNoLineAdapter adapter;
    CenterLayoutManager centerLayoutManager;
    MeteorologicalAdapter dataAdapter;

    /**
     * Last known state of whether the bar line is visible. The status bar style is only switched
     * when this flips, not on every scroll event.
     */
    boolean scrollToped = true;
    String searchCity = "";
    String searchCountry = "";
    /**
     * Intent coordinates in search mode, treated as longitude (x) and latitude (y). Zero means no
     * usable coordinate, and every weather request returns early on x == 0.
     */
    double searchX = 0, searchY = 0;
    /**
     * True when weather is fetched for the device location and stored preference names; false when
     * the intent's coordinates and geocoded names are used.
     */
    boolean isLocal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMeteorologicalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarCompat.setStatusBar(this);

        initView();

        // In search mode the geocoder must finish first, so that searchCity and searchCountry are
        // filled before the requests that send them. Local mode can start all requests at once.
        String TAG = getIntent().getStringExtra("tag");
        String x = getIntent().getStringExtra("x");
        String y = getIntent().getStringExtra("y");
        searchX = StrUtil.convertD(x);
        searchY = StrUtil.convertD(y);

        // Search mode needs both the "fromH5" tag and a nonzero x. For example, tag "fromH5" with
        // x parsed as 0 falls through to local mode.
        if (TAG != null && TAG.equals("fromH5") && searchX != 0) {
            isLocal = false;
            binding.loadingProgress.setVisibility(View.VISIBLE);
            geocoder(new ResultBack() {
                @Override
                public void onResultBack(Object o) {
                    setWeatherData();
                    getEveryHoursWeather();
                    RealTimedata();
                    loadData();
                }
            });
        } else {
            isLocal = true;
            // Starts the permission and location lookup. The requests below run right away with
            // whatever location is cached; locationCallBack retries them once a fresh fix arrives.
            check();
            setWeatherData();
            getEveryHoursWeather();
            RealTimedata();
            loadData();
        }
    }

    /**
     * Registers the location and provider-change callbacks before asking for permission, so a fix
     * or a provider change that follows the grant is delivered to this screen.
     */
    private void check() {
        LocationManagerUtil.setSinleLocationBack(locationCallBack);
        ProvidersChangeReceiver.setProvidersChangeBack(providersChangeBack);
        checkSelfPermissionLocation("用于获取当前所在地区天气", new ResultBack() {
            @Override
            public void onResultBack(Object o) {
                // A location that is already available is requested at once. Otherwise, when the
                // permission callback passes "1" and location services are off, the GPS settings
                // dialog is offered.
                if (LocationHelper.isLocationAvailable()) {
                    getLocation();
                } else if (o.equals("1")) {
                    if (!isLocationEnabled()) {
                        showGpsDialog();
                    }
                }
            }
        });
    }

    /**
     * hasGetLocation makes this a single request per activity. Later calls from the permission
     * callback or from provider changes are ignored once the first request has started.
     */
    private void getLocation() {
        if (hasGetLocation) {
            return;
        }
        hasGetLocation = true;
        LocationManagerUtil.getInstance().setSinleLocation();
    }

    /**
     * Fires when location providers change. If location has become available but no fix is stored
     * yet in LocationHelper.location, it starts the one-time location request.
     */
    ResultBack providersChangeBack = new ResultBack() {
        @Override
        public void onResultBack(Object o) {
            if (MeteorologicalActivity.this != null && !isFinishing()) {
                if (LocationHelper.isLocationAvailable()) {
                    if (LocationHelper.location == null) {
                        getLocation();
                    }
                }
            }
        }
    };

    /**
     * Set by getLocation, so that only one single-shot location request is issued.
     */
    boolean hasGetLocation;
    /**
     * Runs when a location result arrives. It retries only the requests that have not produced
     * data yet: an empty weather label means the real-time request had no coordinate or has not
     * succeeded, and an empty hourly list means the same for the hourly request.
     */
    ResultBack locationCallBack = new ResultBack() {
        @Override
        public void onResultBack(Object o) {
            if (MeteorologicalActivity.this != null && !isFinishing()) {
                if (binding.tvWeather.getText().toString().trim().equals("")) {
                    RealTimedata();//实时天气
                }
                if (mWeatherHours.size() == 0) {
                    getEveryHoursWeather();//小时天气
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Resets the header texts to empty strings. This matters because RealTimedata uses an empty
     * tvWeather as its signal that real-time weather has not been loaded yet.
     */
    private void initView() {
        String title = getIntent().getStringExtra("title");
        if (title == null) title = "气象信息";
        binding.tvTitle2.setText(title);
        initTileView(title);
        binding.tvVerseTitle.setText("");
        binding.tvVerseTitle.setVisibility(View.GONE);
        binding.tvVerse.setText("");
        binding.tvRegion.setText("");
        binding.tvTime.setText("");
        binding.tvCurrentTemperature.setText("");
        binding.tvWeather.setText("");
        binding.tvPeriod.setText("");
        binding.imageReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both top spacer views are sized to the status bar height, so content and the floating
        // title start below the system bar.
        int top = StatusBarCompat.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = binding.viewTopBar.getLayoutParams();
        layoutParams.height = top;
        binding.viewTopBar.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams1 = binding.viewTopBar2.getLayoutParams();
        layoutParams1.height = top;
        binding.viewTopBar2.setLayoutParams(layoutParams1);
        // On each scroll, checks whether viewBarLine still has any part visible inside the scroll
        // view's hit rectangle. While it is visible the page counts as at the top and the floating
        // title is hidden. Example: after scrolling past the line, b is false, so the title shows,
        // scrollToped flips to false and the status bar goes dark once; further scrolls leave the
        // style alone until the line reappears.
        binding.scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                Rect intersectRect = new Rect();
                binding.scrollView.getHitRect(intersectRect);

                boolean b = binding.viewBarLine.getLocalVisibleRect(intersectRect);

                boolean currentScrollToped = b;

                if (b) {//到顶
                    binding.publicTitle.title.setVisibility(View.GONE);
                    binding.viewTopBar2.setVisibility(View.GONE);
                } else {
                    binding.publicTitle.title.setVisibility(View.VISIBLE);
                    binding.viewTopBar2.setVisibility(View.VISIBLE);
                }

                if (scrollToped != currentScrollToped) {
                    scrollToped = currentScrollToped;
                    if (scrollToped) {
                        StatusBarCompat.setStatusBar(MeteorologicalActivity.this);
                    } else {
                        StatusBarCompat.setStatusBarDark(MeteorologicalActivity.this);
                    }
                }
            }
        });

        binding.recyclerWeather.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        weatherAdapter = new WeatherAdapter(this, mWeatherList);
        binding.recyclerWeather.setAdapter(weatherAdapter);

        binding.recyclerHoursWeather.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        weatherHoursAdapter = new WeatherHoursAdapter(this, mWeatherHours);
        binding.recyclerHoursWeather.setAdapter(weatherHoursAdapter);

        // Measures the advice text once, just before its first draw, and removes the listener so
        // later draws do not add padding again. Each line beyond two adds 10dp to a 50dp top
        // padding; for example, 4 lines give 50 + 20 = 70dp. Returning false skips that one draw
        // pass so the new padding is used.
        binding.tvFarmingAdvice.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                binding.tvFarmingAdvice.getViewTreeObserver().removeOnPreDrawListener(this);
                int lineCount = binding.tvFarmingAdvice.getLineCount();
                if (lineCount > 2) {
                    int i = (lineCount - 2) * 10;
                    binding.llWeatherBu.setPadding(0, DensityUtil.dip2px(50 + i), 0, 0);
                }
                return false;
            }
        });

        dataAdapter = new MeteorologicalAdapter(this, showList);
        binding.recyclerView.setAdapter(dataAdapter);
    }

    /**
     * Fills the header from the location names, today's date and the Meteorological holder. Before
     * the requests finish, the holder's fields are empty strings, so only the region and date
     * show. It is called again by the forecast success handler once the holder is filled.
     */
    public void setWeatherData() {
        // The pattern yields dates without zero padding, e.g. 2 March of a year renders with month
        // 3 and day 2 rather than 03 and 02.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年M月d日");
        String city = "", country = "";
        if (isLocal) {
            city = SharedPreUtil.read("locationCity");
            country = SharedPreUtil.read("locationCountry");
        } else {
            city = searchCity;
            country = searchCountry;
        }
        binding.tvRegion.setText(city + " · " + country);//地点
        binding.tvTime.setText(format.format(new Date()));//时间
        binding.tvCurrentTemperature.setText(meteorological.dataStr);//当前温度
        Glide.with(this).load(meteorological.iconUrl).thumbnail(0.5f).into(binding.imageWeatherMap);
        binding.tvWeather.setText(meteorological.skycon);
        binding.tvPeriod.setText(meteorological.period);

        Glide.with(this).load(meteorological.weatherLittleImage).into(binding.bgImage);
    }

    /**
     * The early return keeps real-time weather from loading twice once the weather label is
     * filled. Coordinates come from the live fix, then from the stored "location" JSON, and in
     * search mode from the intent. With none of these, x stays 0 and nothing is sent.
     */
    public void RealTimedata() {
        if (!binding.tvWeather.getText().toString().trim().equals("")) {
            return;
        }
        double x = 0, y = 0;
        if (isLocal) {
            if (LocationHelper.location != null) {
                x = LocationHelper.location.getLongitude();
                y = LocationHelper.location.getLatitude();
            } else {
                String location = SharedPreUtil.read("location");
                if (!location.equals("")) {
                    Gson gson = new Gson();
                    LatLng myLatLng = gson.fromJson(location, LatLng.class);
                    x = myLatLng.longitude;
                    y = myLatLng.latitude;
                }
            }
        } else {
            x = searchX;
            y = searchY;
        }
        if (x == 0) {
            return;
        }
        String city = "", country = "";
        if (isLocal) {
            city = SharedPreUtil.read("locationCity");
            country = SharedPreUtil.read("locationCountry");
        } else {
            city = searchCity;
            country = searchCountry;
        }
        RequestParams params = new RequestParams();
        // x is known to be nonzero here, but y can still be 0; in that case y is sent as an empty
        // string.
        params.put("x", x == 0 ? "" : String.valueOf(x));
        params.put("y", y == 0 ? "" : String.valueOf(y));
        params.put("GpsCountry", city);
        params.put("city", country);
        // On success this reads the Data string as nested JSON and stores the temperature,
        // condition text and two image URLs in the holder. It then always chains
        // getWeatherForecast, even if parsing threw, because that request is what triggers
        // rendering. On failure nothing happens, so the forecast and render steps are skipped.
        AsyncHttpClientUtil.post("/FarmService/MainService/getWeather", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (MeteorologicalActivity.this != null && !isFinishing()) {
                    binding.loadingProgress.setVisibility(View.GONE);
                    try {
                        String data = response.getString("Data");
                        JSONObject jsonObject = new JSONObject(data);
                        String temperature = jsonObject.getString("temperature");//实时气温
                        String humidity = jsonObject.getString("humidity");//湿度
                        String direction = jsonObject.getString("direction");//风向
                        String skycon = jsonObject.getString("Skycon");
                        String imgURl = jsonObject.getString("imgURl");
                        String weatherLittleImage = jsonObject.getString("weatherLittleImage");
                        String s = URLEncoder.encode(imgURl, "utf-8").replaceAll("\\+", "%20")
                                .replaceAll("%3A", ":").replaceAll("%2F", "/");
                        String w = URLEncoder.encode(weatherLittleImage, "utf-8").replaceAll("\\+", "%20")
                                .replaceAll("%3A", ":").replaceAll("%2F", "/");
                        meteorological.skycon = skycon;
                        meteorological.iconUrl = s;
                        meteorological.dataStr = temperature;
                        meteorological.weatherLittleImage = w;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    getWeatherForecast();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponset) {
                super.onFailure(statusCode, headers, throwable, errorResponset);
            }
        });
    }


    /**
     * Uses the same coordinate resolution as RealTimedata but has no already-loaded guard, so each
     * call re-requests and replaces the hourly list. When no county name is known, it falls back
     * to the stored "City" and "Country" preferences.
     */
    public void getEveryHoursWeather() {
        double x = 0, y = 0;
        if (isLocal) {
            if (LocationHelper.location != null) {
                x = LocationHelper.location.getLongitude();
                y = LocationHelper.location.getLatitude();
            } else {
                String location = SharedPreUtil.read("location");
                if (!location.equals("")) {
                    Gson gson = new Gson();
                    LatLng myLatLng = gson.fromJson(location, LatLng.class);
                    x = myLatLng.longitude;
                    y = myLatLng.latitude;
                }
            }
        } else {
            x = searchX;
            y = searchY;
        }
        if (x == 0) {
            return;
        }
        String city = "", country = "";
        if (isLocal) {
            city = SharedPreUtil.read("locationCity");
            country = SharedPreUtil.read("locationCountry");
        } else {
            city = searchCity;
            country = searchCountry;
        }
        if (country.equals("")) {
            city = SharedPreUtil.read("City");//地点城市
            country = SharedPreUtil.read("Country");//街道
        }
        binding.loadingProgress.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("x", String.valueOf(x));
        params.put("y", String.valueOf(y));
        params.put("city", city);
        params.put("country", country);
        // The success handler clears the hourly list and maps each element of Data.Forecast to a
        // WeatherHours with Gson. Failure hides the spinner and shows a toast.
        AsyncHttpClientUtil.post("/FarmService/MainService/getEveryHoursWeather", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (MeteorologicalActivity.this != null && !isFinishing()){
                    binding.loadingProgress.setVisibility(View.GONE);
                    try {
                        Gson gson = new Gson();
                        String data = response.getString("Data");
                        JSONObject jsonObject = new JSONObject(data);
                        JSONArray array = jsonObject.getJSONArray("Forecast");
                        mWeatherHours.clear();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject o = array.getJSONObject(i);
                            WeatherHours weatherHours = gson.fromJson(o.toString(), WeatherHours.class);
                            mWeatherHours.add(weatherHours);
                        }
                        weatherHoursAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponset) {
                super.onFailure(statusCode, headers, throwable, errorResponset);
                if (MeteorologicalActivity.this != null && !isFinishing()){
                    binding.loadingProgress.setVisibility(View.GONE);
                    makeToastFailure("加载失败");
                }
            }
        });
    }

    /**
     * Called only from the real-time success handler, so the holder already has the real-time
     * values when this forecast's result triggers setWeatherData. It uses the same coordinate and
     * name fallbacks as the hourly request.
     */
    private void getWeatherForecast() {
        double x = 0, y = 0;
        if (isLocal) {
            if (LocationHelper.location != null) {
                x = LocationHelper.location.getLongitude();
                y = LocationHelper.location.getLatitude();
            } else {
                String location = SharedPreUtil.read("location");
                if (!location.equals("")) {
                    Gson gson = new Gson();
                    LatLng myLatLng = gson.fromJson(location, LatLng.class);
                    x = myLatLng.longitude;
                    y = myLatLng.latitude;
                }
            }
        } else {
            x = searchX;
            y = searchY;
        }
        if (x == 0) {
            return;
        }
        String city = "", country = "";
        if (isLocal) {
            city = SharedPreUtil.read("locationCity");
            country = SharedPreUtil.read("locationCountry");
        } else {
            city = searchCity;
            country = searchCountry;
        }
        if (country.equals("")) {
            city = SharedPreUtil.read("City");//地点城市
            country = SharedPreUtil.read("Country");//街道
        }
        binding.loadingProgress.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("x", String.valueOf(x));
        params.put("y", String.valueOf(y));
        params.put("city", city);
        params.put("country", country);
        AsyncHttpClientUtil.post("/FarmService/MainService/getWeatherForecast", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (MeteorologicalActivity.this != null && !isFinishing()) {
                    // The list is cleared before parsing, so a parse error leaves it empty or
                    // partly filled.
                    mWeatherList.clear();
                    try {
                        Gson gson = new Gson();
                        String data = response.getString("Data");
                        JSONObject jsonObject = new JSONObject(data);
                        JSONArray array = jsonObject.getJSONArray("Forecast");
                        String period = "";
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject o = array.getJSONObject(i);
                            WeatherMete weatherMete = gson.fromJson(o.toString(), WeatherMete.class);
                            // Only the first forecast entry feeds the header range, as "min℃ ~
                            // max℃". For example, if String.valueOf gives "12" and "25", period
                            // becomes "12℃ ~ 25℃". The other values read from that entry are not
                            // stored.
                            if (i == 0) {//当前的天气
                                String skycon = weatherMete.Skycon;
                                String temperatureMin = String.valueOf(weatherMete.temperatureMin);
                                String temperatureMax = String.valueOf(weatherMete.temperatureMax);
                                period = temperatureMin + "℃" + " ~ " + temperatureMax + "℃";
                                String imgURl = weatherMete.imgURl;
                            }
                            mWeatherList.add(weatherMete);
                        }
                        JSONArray array2 = jsonObject.getJSONArray("Current");
                        meteorological.period = period;
                        weatherAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Runs whether or not parsing succeeded, so the header shows whatever the
                    // holder has and the spinner is always hidden after a success response.
                    setWeatherData();
                    binding.loadingProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponset) {
                super.onFailure(statusCode, headers, throwable, errorResponset);
                if (MeteorologicalActivity.this != null && !isFinishing()) {
                    binding.loadingProgress.setVisibility(View.GONE);
                    makeToastLong("加载失败");
                }
            }
        });
    }

    /**
     * Requests the farming texts for a fixed region value. parse fills titleList and dataList,
     * then the tab bar is built and the first tab's rows are shown. With no tabs, both views stay
     * empty.
     */
    private void loadData() {
        RequestParams params = new RequestParams();
        params.put("region", "东北地区");
        AsyncHttpClientUtil.post("/FarmService/MainService/selectFarmingPoems", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (MeteorologicalActivity.this != null && !isFinishing()) {
                    try {
                        String code = response.getString("Data");
                        // Data is read as a JSON object. If it is missing or not an object, parse
                        // is skipped, the lists stay as they were, and the titleList check below
                        // decides whether tabs appear.
                        JSONObject jsonObject = response.getJSONObject("Data");
                        parse(jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (titleList.size() > 0) {
                        initData();
                        showList.clear();
                        showList.addAll(dataList.get(0));
                        dataAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponset) {
                super.onFailure(statusCode, headers, throwable, errorResponset);
            }
        });
    }

    /**
     * Tabs are appended in a fixed order: the optional "list" tab, then important farming, then
     * encyclopedia types 1 to 4. Each is added only if it has rows. "importantFarmingList" and
     * "farmingEncyclopediaList" are read with getJSONArray, so a missing key throws and stops the
     * later tabs, while tabs added earlier are kept.
     */
    private void parse(JSONObject jsonObject) throws Exception {
        Gson gson = new Gson();
        JSONArray farmingPoemsList = jsonObject.getJSONArray("farmingPoemsList");
        // Only the first poem is shown. Its title view becomes visible only for a non-empty title,
        // and its content is rendered as HTML.
        if (farmingPoemsList.length() > 0) {
            String title = farmingPoemsList.getJSONObject(0).getString("title");
            String content = farmingPoemsList.getJSONObject(0).getString("Content");
            if (!title.equals("")) {
                binding.tvVerseTitle.setVisibility(View.VISIBLE);
            }
            binding.tvVerseTitle.setText(title);
            binding.tvVerse.setText(Html.fromHtml(content));
        }

        // "list" is optional. Entries whose title is empty are dropped, and the tab is added only
        // when at least one entry remains.
        if (jsonObject.has("list")) {
            JSONArray list = jsonObject.getJSONArray("list");
            ArrayList<MeteorologicalData> dataArray = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                JSONObject jsonObject1 = list.getJSONObject(i);
                String content = jsonObject1.getString("content");
                String title = jsonObject1.getString("title");
                if (!(title.equals("") || title.equals(""))) {
                    dataArray.add(new MeteorologicalData(title, content));
                }
            }
            if (dataArray.size() > 0) {
                dataList.add(dataArray);
                titleList.add("农业气象");
            }
        }

        JSONArray importantFarmingList = jsonObject.getJSONArray("importantFarmingList");
        parsefarm(importantFarmingList);

        JSONArray farmingEncyclopediaList = jsonObject.getJSONArray("farmingEncyclopediaList");
        parseEncyclopediaList(farmingEncyclopediaList, "1", "防灾减灾");
        parseEncyclopediaList(farmingEncyclopediaList, "2", "新技术推广");
        parseEncyclopediaList(farmingEncyclopediaList, "3", "小贴士");
        parseEncyclopediaList(farmingEncyclopediaList, "4", "小常识");


    }

    /**
     * Scans the whole array once per type and keeps the entries whose "types" string equals type
     * exactly. A JSONException ends the scan early, but the rows collected before it are kept, and
     * the tab is added only if there is at least one row.
     */
    private void parseEncyclopediaList(JSONArray farmingEncyclopediaList, String type, String titles) {
        ArrayList<MeteorologicalData> list = new ArrayList<>();
        try {
            for (int i = 0; i < farmingEncyclopediaList.length(); i++) {
                JSONObject jsonObject = farmingEncyclopediaList.getJSONObject(i);
                String content = jsonObject.getString("content");
                String title = jsonObject.getString("title");
                String types = jsonObject.getString("types");
                MeteorologicalData meteorologicalData = new MeteorologicalData(title, content);
                if (types.equals(type)) {
                    list.add(meteorologicalData);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (list.size() > 0) {
            titleList.add(titles);
            dataList.add(list);
        }
    }

    /**
     * Entries with empty types are added first, as (crops, important_farming). The rest are
     * grouped by crop and then by farming task, and their types are joined with "、". For example,
     * rows (wheat, sow, A) and (wheat, sow, B) produce one row titled "wheat :  A、B" with content
     * "sow". Grouped rows come out in HashMap iteration order, which is not the input order.
     */
    private void parsefarm(JSONArray farmingEncyclopediaList) {
        //按作物分组，同一农事的types合并
        Map<String, Map<String, String>> groupedData = new HashMap<>();
        ArrayList<MeteorologicalData> list = new ArrayList<>();
        try {
            for (int i = 0; i < farmingEncyclopediaList.length(); i++) {
                JSONObject jsonObject = farmingEncyclopediaList.getJSONObject(i);
                String crops = jsonObject.getString("crops");
                String important_farming = jsonObject.getString("important_farming");
                String types = jsonObject.getString("types");
                if (types.equals("")) {
                    list.add(new MeteorologicalData(crops, important_farming));
                } else {
                    if (groupedData.containsKey(crops)) {
                        Map<String, String> map = groupedData.get(crops);
                        if (map.containsKey(important_farming)) {
                            String s = map.get(important_farming);
                            String newStr = s + "、" + types;
                            map.remove(important_farming);
                            map.put(important_farming, newStr);
                        } else {
                            map.put(important_farming, crops + " :  " + types);
                        }
                        groupedData.remove(crops);
                        groupedData.put(crops, map);
                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put(important_farming, crops + " :  " + types);
                        groupedData.put(crops, map);
                    }
                }
            }
            // Each grouped entry becomes one row, with the accumulated "crop :  types" text as
            // title and the farming task as content.
            Set<String> cropSet = groupedData.keySet();
            for (String s : cropSet) {
                Map<String, String> map = groupedData.get(s);
                Set<String> keys = map.keySet();
                for (String key : keys) {
                    String value = map.get(key);
                    list.add(new MeteorologicalData(value, key));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (list.size() > 0) {
            dataList.add(list);
            titleList.add("重要农事");
        }
    }

    /**
     * Builds the tab bar over titleList. A click centers the clicked tab and shows dataList at the
     * same index, which relies on the two lists being appended in step.
     */
    private void initData() {
        centerLayoutManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.recyclerViewTop.setLayoutManager(centerLayoutManager);
        adapter = new TabSelectNoLineAdapter(this, titleList, 2, "新技术推介", new ItemClick() {
            @Override
            public void onItemClick(int position) {
                centerLayoutManager.smoothScrollToPosition(binding.recyclerViewTop, new RecyclerView.State(), position);//实现居中
                showList.clear();
                showList.addAll(dataList.get(position));
                dataAdapter.notifyDataSetChanged();
            }
        });
        binding.recyclerViewTop.setAdapter(adapter);
    }

    /**
     * The two %s slots take longitude then latitude. The request parameters are embedded directly
     * in the query string.
     */
    static final String host = "http://api.tianditu.gov.cn/geocoder?postStr={'lon':%s,'lat':%s," +
            "'ver':1}&type=geocode";

    /**
     * Reverse-geocodes searchX and searchY into searchCity and searchCountry, reading the
     * response's city and county. The callback runs after success, after a parse error, and after
     * a request failure, so loading continues with empty names in the last two cases. The string
     * from TianDiTuConstant.kt() is appended to the formatted URL.
     */
    private void geocoder(ResultBack resultBack) {
        String url = String.format(host, "" + searchX, "" + searchY) + TianDiTuConstant.kt();
        AsyncHttpClientUtil.get(url, new RequestParams(), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (MeteorologicalActivity.this != null && !isFinishing()) {
                    try {
                        JSONObject result = response.getJSONObject("result");
                        JSONObject addressComponent = result.getJSONObject("addressComponent");
                        searchCity = addressComponent.getString("city");
                        searchCountry = addressComponent.getString("county");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    resultBack.onResultBack("");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONObject errorResponset) {
                super.onFailure(statusCode, headers, throwable, errorResponset);
                resultBack.onResultBack("");
            }
        });
    }

    /**
     * Mutable holder shared by the real-time and forecast handlers and read by setWeatherData.
     * Every field starts as an empty string, so rendering before any response shows blanks rather
     * than null.
     */
    class Meteorological {
        String nameStr = "";
        String dataStr = "";
        String iconUrl = "";
        String skycon = "";//阴天等
        String period = "";//温度区间
        String weatherLittleImage = "";//背景图片
    }
}
