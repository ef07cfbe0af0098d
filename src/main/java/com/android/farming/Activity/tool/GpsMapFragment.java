/*
 * Shows the map centre and the device's last known location as longitude, latitude text. It lets
 * the user jump to a typed coordinate and open a navigation dialog there. initView builds a
 * BaseMapManger on the binding's map view. Its ready callback registers scale and pan listeners
 * that refresh the centre label, fills the current-location label from LocationHelper.location,
 * and writes the centre it was given. setActivity must be called before the view is initialised,
 * because the activity is passed to BaseMapManger and supplies gpsDf, toasts and the keyboard.
 */
package com.android.farming.Activity.tool;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.Activity.map.BaseMapManger;
import com.android.farming.Activity.map.arcgisruntime.ArcgisMapHandle;
import com.android.farming.R;
import com.android.farming.databinding.ViewGpsMapBinding;
import com.android.farming.entity.LatLng;
import com.android.farming.fragment.BaseBindingFragment;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.interfaces.SingleMapBack;
import com.android.farming.util.CoordinateUtil;
import com.android.farming.util.MapNavigateUtil;
import com.android.farming.util.MapUtil;
import com.esri.arcgisruntime.geometry.Point;

import org.jetbrains.annotations.NotNull;

public class GpsMapFragment extends BaseBindingFragment<ViewGpsMapBinding> {

    GpsToolActivity activity;
    BaseMapManger baseMapManger;
    MapNavigateUtil navigateUtil;

    @NotNull
    @Override
    protected ViewGpsMapBinding onCreateViewBinding(@NotNull LayoutInflater inflater, @NotNull ViewGroup viewGroup) {
        return ViewGpsMapBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().btnSearch.setOnClickListener(listener);
        getBinding().rlGetLocation.setOnClickListener(listener);
        getBinding().btnNavi.setOnClickListener(listener);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_gps_map, container, false);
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

    }

    public void setActivity(GpsToolActivity activity) {
        this.activity = activity;
    }

    /**
     * The search and navigate buttons share one path; the clicked id decides whether the
     * navigation dialog opens afterwards.
     */
    View.OnClickListener listener = v -> {
        switch (v.getId()) {
            case R.id.btn_search:
            case R.id.btn_navi:
                search(v.getId());
                break;
            case R.id.rl_get_location:// 当前
                // Without a location from the activity the click does nothing.
                if (!activity.hasLocation()) {
                    return;
                }
                // The labels update from the cached location first, then the map is asked to move
                // there.
                toCurrent();
                baseMapManger.toCurrentLocation();
                break;
        }
    };

    private void initView() {
        getBinding().tvCenter.setText("");
        getBinding().tvCurrent.setText("");
        // Both labels start blank, so they stay empty until the map is ready or a location exists.
        baseMapManger = new BaseMapManger(activity, getBinding().mapview, new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                // The scale and pan listeners are registered only once the map reports ready, so
                // the centre label tracks every later zoom or pan.
                baseMapManger.setMapScaleChanged(new ResultBack() {
                    @Override
                    public void onResultBack(Object result1) {
                        showCenterPoint();
                    }
                });
                baseMapManger.setMapOnPanListener(new ResultBack() {
                    @Override
                    public void onResultBack(Object result) {
                        showCenterPoint();
                    }
                });
                if (LocationHelper.location != null) {
                    getBinding().tvCurrent.setText("");
                    String longitude = activity.gpsDf.format(LocationHelper.location.getLongitude());
                    String latitude = activity.gpsDf.format(LocationHelper.location.getLatitude());
                    getBinding().tvCurrent.setText(longitude + " , " + latitude);
                }
                // The result text must split into exactly two parts on a comma: "a,b" shows as "a
                // , b", and any other shape leaves the centre label blank.
                String[] center = result.toString().split(",");
                if (center.length == 2) {
                    getBinding().tvCenter.setText(center[0] + " , " + center[1]);
                }
            }
        }, new SingleMapBack() {
            // Single taps on the map are received but ignored.
            @Override
            public void onResultBack(MotionEvent e) {
            }
        });
    }

    // 搜索
    private void search(int id) {
        // Both fields must be filled; a blank in either stops the search with a toast.
        String lon = getBinding().etLon.getText().toString().trim();
        String lat = getBinding().etLat.getText().toString().trim();
        if (lon.equals("") || lat.equals("")) {
            // 经纬度为空，不进行搜索
            activity.makeToast("请输入坐标");
            return;
        }
        double dlon = activity.convertD(lon);
        double dlat = activity.convertD(lat);
        // 根据经纬度搜索
        LatLng latLng = new LatLng(dlat, dlon);
        // LatLng takes latitude first; coordinates that CoordinateUtil places outside China are
        // rejected before the map moves.
        if (!CoordinateUtil.isInChina(latLng)) {
            activity.makeToast("输入的坐标无效");
            return;
        }
        activity.hideSoftInput();
        getBinding().tvCenter.setText(activity.gpsDf.format(dlon) + " , " + activity.gpsDf.format(dlat));
        // Recentres on the typed point at the map's current scale, with longitude as x and
        // latitude as y.
        getBinding().mapview.setViewpointCenterAsync(new Point(dlon, dlat), MapUtil.getScale(getBinding().mapview));
        if (id == R.id.btn_navi) {
            // One MapNavigateUtil is created on first use and reused for later navigate clicks.
            if (navigateUtil == null)
                navigateUtil = new MapNavigateUtil(activity);
            navigateUtil.showDialog(new Point(dlon, dlat));
        }
    }

    // 显示当前位置坐标
    private void toCurrent() {
        // Returns silently with no location, leaving both labels unchanged.
        if (LocationHelper.location == null) return;
        String longitude = activity.gpsDf.format(LocationHelper.location.getLongitude());
        String latitude = activity.gpsDf.format(LocationHelper.location.getLatitude());
        getBinding().tvCurrent.setText(longitude + " , " + latitude);
        getBinding().tvCenter.setText(longitude + " , " + latitude);
    }

    /**
     * Reads the live map centre and formats x as longitude and y as latitude, the same order
     * search writes.
     */
    private void showCenterPoint() {
        Point center = ArcgisMapHandle.getMapCenter(getBinding().mapview);
        String lon = activity.gpsDf.format(center.getX());
        String lat = activity.gpsDf.format(center.getY());
        getBinding().tvCenter.setText(lon + " , " + lat);
    }
}
