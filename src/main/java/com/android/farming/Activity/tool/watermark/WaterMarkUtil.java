/*
 * Drives the live watermark overlay on the camera screen. It finds the overlay views in
 * WatermarkCameraActivity, seeds default preferences, and adds one title/value row for each
 * coordinate or remark item. A Timer posts to a Handler once a second to refresh the clock text,
 * and locationCallBack fills in coordinates, altitude, address and weather as fixes arrive.
 * updatemarkSetting reapplies size, colour and visibility from SharedPreUtil after the settings
 * screen changes them. markList, viewList and indexMap stay in step by position, and onDestroy
 * must be called to stop the timer.
 */
package com.android.farming.Activity.tool.watermark;

import android.graphics.Color;
import android.location.Location;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.R;
import com.android.farming.entity.LatLng;
import com.android.farming.interfaces.LocationCallBack;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class WaterMarkUtil {
    WatermarkCameraActivity activity;
    TextView tvTime1;
    TextView tvWeak1;
    TextView tvWeak2;
    TextView tvDate;
    TextView tvTime2;
    TextView tvAddress;
    TextView tvTemperature;
    TextView tvWeather;
    LinearLayout llAddress;
    LinearLayout llDate1;
    RelativeLayout llDate2;
    LinearLayout llWaterItem;
    /**
     * markList and viewList are parallel: entry i of one describes the row held by entry i of the
     * other, and indexMap gives i for a preference key.
     */
    List<WaterMarkEntity> markList = new ArrayList<WaterMarkEntity>();
    List<WaterMarkView> viewList = new ArrayList<WaterMarkView>();
    Map<String, Integer> indexMap = new HashMap<String, Integer>();
    public TextView textViewMark;
    String weather = "";
    String temperature = "";
    /**
     * Placeholder shown in the remark value until text is entered.
     */
    public String hint = "点击此处编辑备注";
    /**
     * Keeps up to six decimals and drops trailing zeros; for example, 113.1234567 formats as
     * 113.123457.
     */
    DecimalFormat gpsDf = new DecimalFormat("0.######");


    /**
     * The remark dialog exists before initView adds the row that opens it. getWeather and
     * setAddress fire once here, and the timer starts at once and repeats every 1000 ms.
     */
    public WaterMarkUtil(WatermarkCameraActivity activity) {
        this.activity = activity;
        settingRemarkDialog = new SettingRemarkDialog(activity);
        initView();
        getWeather();
        setAddress();
        timer = new Timer();
        // The TimerTask runs on the timer's own thread, so it only sends message 1 and leaves the
        // TextView updates to handler.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        }, 0, 1000);
    }

    SettingRemarkDialog settingRemarkDialog;


    private void initView() {
        // Until the settings screen has saved a toggle (markUpdated), each start turns on time,
        // coordinates, address, weather and remarks. markAltitude is not seeded here.
        if (SharedPreUtil.read("markUpdated").equals("")) {
            SharedPreUtil.save("markTime", "1");
            SharedPreUtil.save("markLatitude", "1");
            SharedPreUtil.save("markLongitude", "1");
            SharedPreUtil.save("markAddress", "1");
            SharedPreUtil.save("markWeather", "1");
            SharedPreUtil.save("markRemarks", "1");
        }
        if (SharedPreUtil.read("markSizeIndex").equals("")) {
            SharedPreUtil.save("markSizeIndex", "50");
        }
        // The colour is stored as the decimal string of its int value, the same form the settings
        // screen writes.
        if (SharedPreUtil.read("markColor").equals("")) {
            SharedPreUtil.save("markColor", Color.parseColor("#ffffff")+"");
        }
        tvTime1 = activity.findViewById(R.id.tv_time1);
        tvWeak1 = activity.findViewById(R.id.tv_weak1);
        llDate1 = activity.findViewById(R.id.ll_date1);
        tvDate = activity.findViewById(R.id.tv_date);
        tvTime2 = activity.findViewById(R.id.tv_time2);
        tvWeak2 = activity.findViewById(R.id.tv_weak2);
        llDate2 = activity.findViewById(R.id.ll_date2);
        tvAddress = activity.findViewById(R.id.tv_address);
        llAddress = activity.findViewById(R.id.ll_address);
        tvTemperature = activity.findViewById(R.id.tv_temperature);
        tvWeather = activity.findViewById(R.id.tv_weather);
        llWaterItem = activity.findViewById(R.id.ll_water_item);
        String week = DateTimeTool.getWeekOfDate();
        tvWeak1.setText(week);
        tvWeak2.setText(week);
        tvDate.setText(DateTimeTool.dayMark.format(new Date()));
        // Only these four items become rows. Address and weather are shown through llAddress and
        // llDate2 instead.
        markList.add(new WaterMarkEntity("经度", "markLongitude"));
        markList.add(new WaterMarkEntity("纬度", "markLatitude"));
        markList.add(new WaterMarkEntity("海拔", "markAltitude"));
        markList.add(new WaterMarkEntity("备注", "markRemarks"));
        for (int i = 0; i < markList.size(); i++) {
            WaterMarkEntity mark = markList.get(i);
            indexMap.put(mark.fieldName, i);
            View view = View.inflate(activity, R.layout.item_water_reamrk, null);
            WaterMarkView waterMarkView = new WaterMarkView();
            waterMarkView.textViewTitle = view.findViewById(R.id.tv_mark_title);
            waterMarkView.textViewValue = view.findViewById(R.id.tv_mark_value);
            waterMarkView.view = view;
            waterMarkView.textViewTitle.setText(mark.name + ":");
            // The remark row's value opens the edit dialog on tap and is exposed as textViewMark.
            if (mark.name.equals("备注")) {
                waterMarkView.textViewValue.setHint(hint);
                textViewMark=  waterMarkView.textViewValue;
                waterMarkView.textViewValue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        settingRemarkDialog.showDialog(waterMarkView.textViewValue);
                    }
                });
            }
            // Fills the row with the last known position, or leaves it empty until
            // locationCallBack fills it.
            String value = getValue(mark.fieldName);
            waterMarkView.textViewValue.setText(value);
            if (SharedPreUtil.read(mark.fieldName).equals("1")) {
                view.setVisibility(View.VISIBLE);
            } else view.setVisibility(View.GONE);
            viewList.add(waterMarkView);
            llWaterItem.addView(view);
        }
    }

    /**
     * Reapplies the stored settings to every overlay view. The size step is looked up in
     * progressList to pick a sizeList entry, with 15 as the default when it matches none. The
     * clocks and date get that size plus 4 and the temperature plus 6, so 15 gives 19 and 21.
     */
    public void updatemarkSetting() {
        int showProgress = StrUtil.convertInt(SharedPreUtil.read("markSizeIndex"));
        float textSize = 15;
        for (int i = 0; i < WaterMarkConfig.progressList.length; i++) {
            if (showProgress == WaterMarkConfig.progressList[i]) {
                textSize = WaterMarkConfig.sizeList[i];
                break;
            }
        }
        tvTime1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize + 4);
        tvDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize + 4);
        tvTime2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize + 4);
        tvTemperature.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize + 6);
        tvWeak1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        tvWeak2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        tvAddress.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        tvWeather.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);

        int markColor = StrUtil.convertInt(SharedPreUtil.read("markColor"));
        tvTime1.setTextColor(markColor);
        tvWeak1.setTextColor(markColor);
        tvDate.setTextColor(markColor);
        tvTime2.setTextColor(markColor);
        tvWeak2.setTextColor(markColor);
        tvAddress.setTextColor(markColor);
        tvAddress.setHintTextColor(markColor);
        tvTemperature.setTextColor(markColor);
        tvWeather.setTextColor(markColor);

        if (SharedPreUtil.read("markAddress").equals("1")) {
            llAddress.setVisibility(View.VISIBLE);
        } else llAddress.setVisibility(View.GONE);
        // The weather layout llDate2 replaces llDate1 only when weather is enabled and a
        // temperature has already arrived; otherwise the plain date layout stays.
        if (SharedPreUtil.read("markWeather").equals("1") && !temperature.equals("")) {
            llDate2.setVisibility(View.VISIBLE);
            llDate1.setVisibility(View.GONE);
        } else {
            llDate2.setVisibility(View.GONE);
            llDate1.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < markList.size(); i++) {
            if (SharedPreUtil.read(markList.get(i).fieldName).equals("1")) {
                viewList.get(i).view.setVisibility(View.VISIBLE);
            } else viewList.get(i).view.setVisibility(View.GONE);
            viewList.get(i).textViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            viewList.get(i).textViewValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            viewList.get(i).textViewTitle.setTextColor(markColor);
            viewList.get(i).textViewValue.setTextColor(markColor);
            viewList.get(i).textViewValue.setHintTextColor(markColor);
        }
    }

    /**
     * Returns text only for the three location keys, and only when a location exists with neither
     * coordinate exactly 0. Altitude is cut to whole metres with the 米 suffix, so 52.8 gives 52米.
     * Every other key, remarks included, gets an empty string.
     */
    private String getValue(String field) {
        switch (field) {
            case "markAltitude":
            case "markLatitude":
            case "markLongitude":
                if (LocationHelper.location != null && LocationHelper.location.getLongitude() != 0
                        && LocationHelper.location.getLatitude() != 0) {
                    if (field.equals("markLongitude")) {
                        return gpsDf.format(LocationHelper.location.getLongitude());
                    } else if (field.equals("markLatitude")) {
                        return gpsDf.format(LocationHelper.location.getLatitude());
                    } else if (field.equals("markAltitude")) {
                        return (int) LocationHelper.location.getAltitude() + "米";
                    }
                }
                return "";
        }
        return "";
    }

    Timer timer;

    /**
     * Stops the once-a-second clock task; without this call the timer keeps posting after the
     * screen is gone.
     */
    public void onDestroy() {
        timer.cancel();
    }

    /**
     * Reads its values from LocationHelper.location and does nothing once the activity is
     * finishing.
     */
    public LocationCallBack locationCallBack = new LocationCallBack() {
        @Override
        public void locationChange(Location location) {
            if (activity == null || activity.isFinishing())
                return;
            viewList.get(indexMap.get("markLongitude")).textViewValue.setText(gpsDf.format(LocationHelper.location.getLongitude()));
            viewList.get(indexMap.get("markLatitude")).textViewValue.setText(gpsDf.format(LocationHelper.location.getLatitude()));
            int altitude = (int) LocationHelper.location.getAltitude();
            // Altitude is overwritten only by a positive value or while the field is still empty,
            // so a later zero or negative reading does not replace an earlier positive one.
            if (altitude > 0 || viewList.get(indexMap.get("markAltitude")).textViewValue.getText().toString().equals(""))
                viewList.get(indexMap.get("markAltitude")).textViewValue.setText(altitude + "米");
            // The address is requested again only while none has been shown.
            if (tvAddress.getText().toString().equals("")) {
                setAddress();
            }
            // Called on every fix; getWeather's own checks drop the call while a request is in
            // flight or once a temperature is held.
            getWeather();
        }

        @Override
        public void addLocatoin(Location lastKnownLocation) {

        }
    };

    /**
     * Asks StrUtil for the address. When the result comes back empty, it falls back to
     * LocationHelper.Address if that is set.
     */
    private void setAddress() {
        new StrUtil().getAddressByLocation(activity, new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                String address = result.toString();
                if (result.toString().equals("") && LocationHelper.Address != null)
                    address = LocationHelper.Address;
                if (activity == null || activity.isFinishing())
                    return;
                tvAddress.setText(address);
            }
        });
    }

    /**
     * True while a weather request is in flight, so repeated fixes do not start a second one.
     */
    boolean loadingIngWeather = false;

    /**
     * Takes coordinates from the live location, or else parses the JSON saved under location as a
     * LatLng. No request is made when either coordinate is 0, or once a temperature is stored.
     */
    private void getWeather() {
        if (loadingIngWeather)
            return;
        double log = 0;
        double lat = 0;
        if (LocationHelper.location != null) {
            log = LocationHelper.location.getLongitude();
            lat = LocationHelper.location.getLatitude();
        } else {
            String location = SharedPreUtil.read("location");
            if (!location.equals("")) {
                LatLng latLng = new Gson().fromJson(location, LatLng.class);
                log = latLng.longitude;
                lat = latLng.latitude;
            }
        }
        if (log == 0 || lat == 0)
            return;
        if (!temperature.equals(""))
            return;
        RequestParams rp = new RequestParams();
        // x carries the longitude and y the latitude.
        rp.put("x", log == 0 ? "" : String.valueOf(log));
        rp.put("y", lat == 0 ? "" : String.valueOf(lat));
        rp.put("GpsCountry", SharedPreUtil.read("locationCountry"));//GPS所处国家
        rp.put("city", SharedPreUtil.read("locationCity"));//GPS所处城市
        rp.put("cityCode", SharedPreUtil.read("locationCityCode"));//GPS所处城市地区码
        loadingIngWeather = true;
        if(SharedPreUtil.read("markWeather").equals("1"));
        AsyncHttpClientUtil.post("/FarmService/MainService/getWeather", rp, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    // Cleared before parsing, so a malformed reply still lets a later fix retry.
                    loadingIngWeather = false;
                    try {
                        // Data holds a JSON object encoded as a string, so it is parsed a second
                        // time before Skycon and temperature are read.
                        String data = response.getString("Data");
                        JSONObject jsonData = new JSONObject(data);
                        weather = jsonData.getString("Skycon");
                        temperature = jsonData.getString("temperature");
                        if (activity == null || activity.isFinishing())
                            return;
                        tvTemperature.setText(temperature);
                        tvWeather.setText(weather);
                        // Switches to the weather layout at once if weather is enabled, which
                        // matches updatemarkSetting's rule now that a temperature is set.
                        if (SharedPreUtil.read("markWeather").equals("1")) {
                            llDate2.setVisibility(View.VISIBLE);
                            llDate1.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // Cleared so the next location fix can try again.
                    loadingIngWeather = false;
                }
            });
    }


    /**
     * Built on the thread that constructs this object, so its messages run there. Message 1
     * rewrites both clock labels with the current time.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            if (msg.what == 1) {
                if (activity == null || activity.isFinishing())
                    return;
                tvTime1.setText(DateTimeTool.dateMark.format(new Date()));
                tvTime2.setText(DateTimeTool.timeMark.format(new Date()));
            }
        }
    };
}
