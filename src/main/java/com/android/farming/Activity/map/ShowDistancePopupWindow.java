/*
 * Runs a distance picker panel over a map. showPop binds the panel's views from the given root
 * view once, shows the panel and the circle overlay, and loads the committed radius into a seek
 * bar. Dragging maps progress 0–100 onto 0..max kilometres, with a floor of 1, refreshes the label
 * and calls drawCircle. Confirming copies the pending value into radius and reports it through the
 * ResultBack. Closing hides the panel and overlay and leaves radius as it was.
 */
package com.android.farming.Activity.map;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.farming.Activity.MapActivity;
import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.Activity.map.arcgisruntime.ArcgisMapHandle;
import com.android.farming.Activity.map.arcgisruntime.ArcgisSymbol;
import com.android.farming.R;
import com.android.farming.interfaces.ResultBack;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;
import com.esri.arcgisruntime.symbology.SimpleFillSymbol;

import java.text.DecimalFormat;

public class ShowDistancePopupWindow {
    DecimalFormat df = new DecimalFormat("#.#");
    /**
     * Pending radius in kilometres while the panel is open; it becomes radius only on confirm.
     */
    double selectRadius;
    /**
     * Committed radius in kilometres, reloaded into the seek bar each time the panel opens.
     */
    double radius;
    /**
     * Radius that full seek bar progress (100) stands for.
     */
    double max;
    View distanceView;
    TextView textViewDistance;
    SeekBar seekBar;
    GraphicsOverlay locationLayer = new GraphicsOverlay();
    int makerId = -1, graphicId = -1;
    PictureMarkerSymbol markerSymbol;
    SimpleFillSymbol radiusFillSymbol;
    MapView mMapView;
    GraphicsOverlay circleLayer;
    MapActivity activity;
    ResultBack resultBack;
    View view;

    public ShowDistancePopupWindow(double radius, double max, MapActivity activity,
                                   GraphicsOverlay circleLayer, MapView mapView, View view,
                                   ResultBack resultBack) {
        this.activity = activity;
        this.radius = radius;
        this.max = max;
        this.mMapView = mapView;
        this.circleLayer = circleLayer;
        this.resultBack = resultBack;
        this.view = view;
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_close:
                    distanceView.setVisibility(View.GONE);
                    circleLayer.setVisible(false);
                    break;
                // Only this branch commits, so closing with the other button restores the old
                // radius on the next showPop.
                case R.id.tv_sure:
                    distanceView.setVisibility(View.GONE);
                    circleLayer.setVisible(false);
                    radius = selectRadius;
                    resultBack.onResultBack(radius);
                    break;
            }
        }
    };

    /**
     * Message 1001 runs the location marker update and then drawCircle on the thread of the looper
     * this handler was created on.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1001) {
                toCurrentLocation();
                drawCircle();
            }
            return false;
        }
    });

    /**
     * initView must come before setData, which uses seekBar and textViewDistance; distanceView
     * stays non-null afterwards, so binding happens once.
     */
    public void showPop() {
        if (distanceView == null) {
            initView();
        }
        distanceView.setVisibility(View.VISIBLE);
        circleLayer.setVisible(true);
        setData();
    }

    private void setData() {
        selectRadius = radius;
        // Progress is truncated to an int. When it differs from the current progress, setProgress
        // calls the listener at once, so selectRadius may take the stepped value: 5.5 km with max
        // 20 gives 27, which maps back to about 5.4 km.
        int radiusProgress = (int) (selectRadius * 100 / max);
        seekBar.setProgress(radiusProgress);
        // The "#.#" format keeps at most one decimal, so 3.0 shows as "3" and 2.46 as "2.5".
        textViewDistance.setText("查询距离" + df.format(selectRadius) + "公里");
        drawCircle();
    }

    private void initView() {
        int color = activity.getResources().getColor(R.color.red);
        radiusFillSymbol = ArcgisSymbol.createSimpleFillSymbol(Color.parseColor("#50ffffff"), color, 1);
        view.findViewById(R.id.iv_close).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_sure).setOnClickListener(clickListener);
        distanceView = view.findViewById(R.id.dis_view);
        textViewDistance = view.findViewById(R.id.tv_distance_title);
        seekBar = view.findViewById(R.id.seekbar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // For example, max 20 and progress 3 give 0.6, which is raised to 1, so the
                // smallest radius is 1 km whatever max is.
                selectRadius = max * (progress / 100.0f);
                if (selectRadius < 1)
                    selectRadius = 1;
                textViewDistance.setText("查询距离" + df.format(selectRadius) + "公里");
                drawCircle();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Puts a marker at the last known location only when a location exists and the map has loaded,
     * keeping one graphic by replacing index 0.
     */
    private void toCurrentLocation() {
        if (LocationHelper.location == null) {
            return;
        } else {
            if (!ArcgisMapHandle.mapIsLoaded(mMapView))
                return;
            // Point takes x then y, so longitude goes first.
            Point sLatLngs = new Point(LocationHelper.location.getLongitude(), LocationHelper.location.getLatitude());
            Graphic pGraphic = new Graphic(sLatLngs, markerSymbol);
            if (locationLayer.getGraphics().size() == 0) {
                locationLayer.getGraphics().add(pGraphic);
            } else {
                locationLayer.getGraphics().set(0, pGraphic);
            }
        }
    }

    private void drawCircle() {
    }

}
