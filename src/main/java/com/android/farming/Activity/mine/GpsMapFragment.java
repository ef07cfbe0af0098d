/*
 * Shows a map page that keeps two readouts, the device's current fix and the map centre, formatted
 * with the host activity's gpsDf. The centre readout is refreshed from a BaseMapManger callback,
 * from zoom and pan listeners, and from a typed-in longitude/latitude search. setActivity must be
 * called before the view is created, because initView hands the activity to BaseMapManger and
 * reads its formatter and helpers. Views bound in createView are released in onDestroyView.
 */
package com.android.farming.Activity.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.farming.Activity.map.BaseMapManger;
import com.android.farming.R;
import com.android.farming.entity.LatLng;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.interfaces.SingleMapBack;
import com.android.farming.util.CoordinateUtil;
import com.android.farming.util.LocationHelper;
import com.android.farming.util.MapUtil;
import com.esri.android.map.MapView;
import com.esri.android.map.event.OnPanListener;
import com.esri.android.map.event.OnZoomListener;
import com.esri.core.geometry.Point;

public class GpsMapFragment extends BaseFragment {
	Unbinder unbinder;
	@BindView(R.id.mapview)
	MapView mMapView;
	@BindView(R.id.tv_current)
	TextView tvCurrent;
	@BindView(R.id.tv_center)
	TextView tvCenter;
	@BindView(R.id.et_lon)
	EditText etLon;
	@BindView(R.id.et_lat)
	EditText etLat;

	GpsToolActivity activity;
	BaseMapManger baseMapManger;

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.view_gps_map, container, false);
		// The returned Unbinder is kept so onDestroyView can release the bindings. Calling unbind
		// on it twice would throw.
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	protected void initView(View view) {
		initView();
	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void viewLoad() {

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	public void setActivity(GpsToolActivity activity) {
		this.activity = activity;
	}

	private void initView() {
		// Both readouts start blank until a location or centre is known.
		tvCenter.setText("");
		tvCurrent.setText("");
		//地图入口
		baseMapManger = new BaseMapManger(activity, mMapView, new ResultBack() {
			@Override
			public void onResultBack(Object o) {
				// The current-location line is filled only when LocationHelper has a fix;
				// otherwise the previous text is left as it is.
				if (LocationHelper.location != null) {
					tvCurrent.setText("");
					String gpsLon = activity.gpsDf.format(LocationHelper.location.getLongitude());
					String gpsLat = activity.gpsDf.format(LocationHelper.location.getLatitude());
					tvCurrent.setText(gpsLon + " , " + gpsLat);
				}
				// The callback object is expected to print as "x,y". For example, "113.5,23.1"
				// splits into two parts and shows "113.5 , 23.1". Any other number of parts leaves
				// the centre text unchanged.
				String[] xy = o.toString().split(",");
				if (xy.length == 2) {
					tvCenter.setText(xy[0] + " , " + xy[1]);
				}
			}
		}, new SingleMapBack() {
			@Override
			public void onResultBack(MotionEvent motionEvent) {

			}
		});
		mMapView.setOnZoomListener(new OnZoomListener() {
			@Override
			public void preAction(float v, float v1, double v2) {

			}

			@Override
			public void postAction(float v, float v1, double v2) {
				// Both the zoom and pan updates are skipped until the map has loaded, because
				// reading the centre earlier gives no usable point.
				if (mMapView.isLoaded()) {
					showCenterPoint();
				}
			}
		});
		mMapView.setOnPanListener(new OnPanListener() {
			@Override
			public void prePointerMove(float fromx, float fromy, float tox, float toy) {

			}

			@Override
			public void postPointerMove(float fromx, float fromy, float tox, float toy) {

			}

			@Override
			public void prePointerUp(float fromx, float fromy, float tox, float toy) {

			}

			@Override
			public void postPointerUp(float fromx, float fromy, float tox, float toy) {
				// The centre is refreshed only when the finger lifts, not on every move, so the
				// text updates once per drag.
				if (mMapView.isLoaded()) {
					showCenterPoint();
				}
			}
		});
	}

	@OnClick({R.id.btn_search, R.id.rl_get_location})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_search:
				search();
				break;
			case R.id.rl_get_location:
				toCurrent();
				// toCurrent fills both readouts from the last fix before the map manager moves the
				// view.
				baseMapManger.toCurrentLocation();
				break;
		}
	}

	private void search() {
		String lon = etLon.getText().toString().trim();
		String lat = etLat.getText().toString().trim();
		// Empty input in either field shows a toast asking for coordinates, and the map is not
		// moved.
		if (lon.equals("") || lat.equals("")) {
			activity.makeToast("请输入坐标");
			return;
		}
		double x = activity.convertD(lon);
		double y = activity.convertD(lat);
		// LatLng takes latitude first, so y goes before x. Points that fail the China range check
		// are rejected with a toast.
		if(!CoordinateUtil.isInChina(new LatLng(y, x))){
			activity.makeToast("输入的坐标无效");
			return;
		}
		activity.hideSoftInput();
		tvCenter.setText(activity.gpsDf.format(x) + " , " + activity.gpsDf.format(y));
		// The map is centred without animation, then zoomed at that centre to the scale given by
		// MapUtil.
		mMapView.centerAt(new Point(x, y), false);
		mMapView.zoomToScale(mMapView.getCenter(), MapUtil.getScale(mMapView));
	}

	private void toCurrent() {
		// Without a fix there is nothing to show, so both readouts keep their old text.
		if (LocationHelper.location == null)
			return;
		String gpsLon = activity.gpsDf.format(LocationHelper.location.getLongitude());
		String gpsLat = activity.gpsDf.format(LocationHelper.location.getLatitude());
		tvCurrent.setText(gpsLon + " , " + gpsLat);
		tvCenter.setText(gpsLon + " , " + gpsLat);
	}

	//地图拖动事件，显示中心点坐标
	private void showCenterPoint() {
		Point mapPoint = mMapView.getCenter();
		String sX = activity.gpsDf.format(mapPoint.getX());
		String sY = activity.gpsDf.format(mapPoint.getY());
		tvCenter.setText(sX + " , " + sY);

	}
}
