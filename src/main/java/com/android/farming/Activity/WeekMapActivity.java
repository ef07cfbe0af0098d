/*
 * Shows a map with two tiled base layers, four graphics layers and a marker for the device's
 * current position. Once the map view reports INITIALIZED, it registers the location callback,
 * places the location marker and requests the defend-control list from the web service. The
 * callback is also set in onResume and cleared in onDestroy. Location updates reuse the graphic id
 * kept in makerId, so the marker is added once and then updated in place. A single tap builds a
 * buffer polygon around the touch point and passes the first dataList entry lying inside it to
 * showDetail.
 */
package com.android.farming.Activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.Constants;
import com.android.farming.entity.DefendControl;
import com.android.farming.entity.store.StoreOrginEntity;
import com.android.farming.interfaces.LocationCallBack;
import com.android.farming.interfaces.WebServiceCallBack;
import com.android.farming.tianditu.TianDiTuLayer;
import com.android.farming.util.BitmapHandle;
import com.android.farming.util.LocationHelper;
import com.android.farming.util.MapUtil;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;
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

public class WeekMapActivity extends BaseActivity {

	@BindView(R.id.mapview)
    MapView mMapView;

	/**
	 * Added to the map after the base layers, with locationLayer added last so the position marker
	 * draws above the others.
	 */
	GraphicsLayer layer1 = new GraphicsLayer();
	GraphicsLayer layer2 = new GraphicsLayer();
	GraphicsLayer layer3 = new GraphicsLayer();
	GraphicsLayer locationLayer = new GraphicsLayer();


	private MarkerSymbol symbol1;
	private MarkerSymbol symbol2;
	private MarkerSymbol symbol3;
	private MarkerSymbol symbolSelect1;
	private MarkerSymbol symbolSelect2;
	private MarkerSymbol symbolSelect3;

	private MarkerSymbol locationSymbol;
	/**
	 * -1 means no location graphic has been added yet; afterwards it holds the id returned by
	 * locationLayer.addGraphic.
	 */
	private	int makerId=-1;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_week_map);
		ButterKnife.bind(this);
		initView();
    }

	@Override
	protected void onResume() {
		// Registered again on every resume, so location changes reach this screen while it is in
		// the foreground.
		LocationHelper.setMapCallBack(locationCallBack);
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Cleared so LocationHelper no longer calls into this activity once it is destroyed.
		LocationHelper.setMapCallBack(null);
		super.onDestroy();
	}

	private void initView() {
		initTileView("我的周边");
		initMap();
	}




	private void initMap() {
		Drawable oldMarker1 = getBaseContext().getResources().getDrawable(R.mipmap.icon_point_zhuzhi);
		Drawable oldMarker2 = getBaseContext().getResources().getDrawable(R.mipmap.icon_point_store);
		Drawable oldMarker3 = getBaseContext().getResources().getDrawable(R.mipmap.icon_point_fangzhi);
		this.symbol1 = new PictureMarkerSymbol(BitmapHandle.zoomDrawable(oldMarker1, 1.4f, 0.0f));
		this.symbol2 = new PictureMarkerSymbol(BitmapHandle.zoomDrawable(oldMarker2, 1.4f, 0.0f));
		this.symbol2 = new PictureMarkerSymbol(BitmapHandle.zoomDrawable(oldMarker3, 1.4f, 0.0f));

		Drawable oldMarker4 = getBaseContext().getResources().getDrawable(R.mipmap.location_point);
		this.locationSymbol =new PictureMarkerSymbol(BitmapHandle.zoomDrawable(oldMarker4, 1.5f, 0.0f));

		Drawable selectMarker1 = getBaseContext().getResources().getDrawable(R.mipmap.icon_point_zhuzhi_on);
		Drawable selectMarker2 = getBaseContext().getResources().getDrawable(R.mipmap.icon_point_store_on);
		Drawable selectMarker3 = getBaseContext().getResources().getDrawable(R.mipmap.icon_point_fangzhi_on);
		this.symbolSelect1 = new PictureMarkerSymbol(BitmapHandle.zoomDrawable(selectMarker1, 1.2f, 0.0f));
		this.symbolSelect2 = new PictureMarkerSymbol(BitmapHandle.zoomDrawable(selectMarker2, 1.2f, 0.0f));
		this.symbolSelect3 = new PictureMarkerSymbol(BitmapHandle.zoomDrawable(selectMarker3, 1.2f, 0.0f));
		// 设置地图的背景颜色；
		mMapView.setMapBackground(Color.WHITE, Color.WHITE, 0, 0);
        TianDiTuLayer mc = new TianDiTuLayer("http://t0.tianditu.gov.cn/DataServer?T=img_c&");
        TianDiTuLayer mc_cia = new TianDiTuLayer("http://t0.tianditu.gov.cn/DataServer?T=cia_c&");
        // 添加图层
        mMapView.addLayers(new Layer[]{mc,mc_cia});
		mMapView.addLayer(layer1);
		mMapView.addLayer(layer2);
		mMapView.addLayer(layer3);
		mMapView.addLayer(locationLayer);
		mMapView.setOnTouchListener(new MapTouchListener(this, mMapView));
		mMapView.setOnStatusChangedListener(new OnStatusChangedListener() {
            @Override
			public void onStatusChanged(Object source, STATUS status) {
				// 判断地图是否初始化完成
				if (source == mMapView && status == STATUS.INITIALIZED) {
					LocationHelper.setMapCallBack(locationCallBack);
					updateLocationMark();
					loadData();
				}
			}
		});

	}


	private void updateLocationMark(){
		// Without a fix nothing is drawn; the next locationChange callback calls this method
		// again.
		if(LocationHelper.location==null)return;
		// The Point takes longitude as x and latitude as y.
		Point point=new Point(LocationHelper.location.getLongitude(),LocationHelper.location.getLatitude());
		Graphic pointGraphic=new Graphic(point,this.locationSymbol);
		// On the first fix the marker is added and the map is centred and zoomed to the scale from
		// MapUtil; later fixes only move the graphic, so the user's pan and zoom are kept.
		if(this.makerId==-1){
			this.makerId=locationLayer.addGraphic(pointGraphic);
			mMapView.centerAt(point,false);
			mMapView.zoomToScale(mMapView.getCenter(), MapUtil.getScale(mMapView));
		}else{
			locationLayer.updateGraphic(this.makerId,pointGraphic);
		}
	}

	LocationCallBack locationCallBack=new LocationCallBack() {
		@Override
		public void locationChange(Location location) {
			updateLocationMark();
		}

		@Override
		public void addLocatoin(Location location) {

		}
	};

	private void loadData(){


		// The dialog is dismissed in both callbacks, including after a JSON parse error.
		showDialog("正在加载...");


		List<WebParam> list = new ArrayList<>();
		list.add(new WebParam("type", ""));
		WebServiceRequest request = new WebServiceRequest();
		request.webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS_far, "GetDefendControls", list,
				new WebServiceCallBack() {
					@Override
					public void webserviceCallSucess(String method, String result) {
						try {

								JSONArray array=new JSONArray(result);

								Gson gson = new Gson();
								for(int i=0;i<array.length();i++){
									// Each element is mapped onto DefendControl by Gson, and its
									// distance is computed by MapUtil.getDistance from y then x.
									DefendControl defendControl= gson.fromJson(array.getJSONObject(i).toString(), DefendControl.class);
									defendControl.distance=MapUtil.getDistance(defendControl.y, defendControl.x);
								}


						} catch (JSONException e) {
							e.printStackTrace();
						}
						dismissDialog();
					}

					@Override
					public void webserviceCallFailed(String method, String err) {
						dismissDialog();
					}
				});
	}




	@OnClick({2131296844, 2131296411, 2131296846, 2131297871})
	public void onViewClicked(View view) {
	}


	private void singleTap(Polygon geom){

		// A linear scan that stops at the first entity inside the tap polygon, so the order of
		// dataList decides which of several overlapping entities is shown.
		for(int i=0;i<dataList.size();i++) {

			com.android.farming.entity.store.StoreOrginEntity entity= dataList.get(i);
			// Each entity's X and Y are tested against the polygon in the map's own spatial
			// reference.
			if (GeometryEngine.contains(geom, new Point(entity.X,entity.Y), mMapView.getSpatialReference()) == true) {
				showDetail(entity);
				break;
			}
		}

	}


	ArrayList<StoreOrginEntity> dataList=new ArrayList<>();
	/**
	 * -1 stands for no selected graphic.
	 */
	int graphicSelectId=-1;
	private void showDetail(com.android.farming.entity.store.StoreOrginEntity entity){

	}


	class MapTouchListener extends MapOnTouchListener{

		public MapTouchListener(Context context, MapView view) {
			super(context, view);
		}

		@Override
		public boolean onSingleTap(MotionEvent point) {
			// Taps before the map has loaded are consumed and ignored.
			if (!mMapView.isLoaded())
				return true;
			// A buffer around the touch point gives the tap some tolerance, so entities near, not
			// exactly under, the finger still match.
			Polygon geometry = MapUtil.toCore(MapUtil.getEventBuffer(point, mMapView));
			singleTap(geometry);
			return false;
		}
		/**
		 * The remaining gesture handlers pass straight through to the default MapOnTouchListener
		 * behaviour.
		 */
		@Override
	    public boolean onDoubleTap(MotionEvent point){
	      return super.onDoubleTap(point);
	    }
	    @Override
	    public boolean onDragPointerMove(MotionEvent from, MotionEvent to){
	      return super.onDragPointerMove(from,to);
	    }
	    @Override
	    public boolean onDragPointerUp(MotionEvent from, MotionEvent to){
	       return super.onDragPointerUp(from,to);
	    }
	    @Override
	    public boolean onPinchPointersUp(MotionEvent point){
	      return super.onPinchPointersUp(point);
	    }
	}

	/**
	 * Bound by ButterKnife.bind in onCreate, so these ids must exist in activity_week_map with
	 * matching view types.
	 */
	@BindView(R.id.tv_distance)
	TextView tvDistance;
	@BindView(R.id.image)
	ImageView image;
	@BindView(R.id.tv_score)
	TextView tvScore;
	@BindView(R.id.tv_address)
	TextView tvAddress;
	@BindView(R.id.iv_store)
	ImageView ivStore;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.view_content)
	RelativeLayout viewContent;
	@BindView(R.id.checkbox1)
	CheckBox checkbox1;
	@BindView(R.id.checkbox2)
	CheckBox checkbox2;
	@BindView(R.id.checkbox3)
	CheckBox checkbox3;
	@BindView(R.id.ll_content)
	LinearLayout llContent;

}
