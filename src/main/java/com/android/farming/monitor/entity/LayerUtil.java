/*
 * Loads and draws the map layers for the monitoring map: per-village water-field and dry-field
 * shapefiles, monitoring-station markers, survey-point markers or buffer circles, and morbidity
 * points, and turns map taps into popups or a form screen. The constructor fills the legend list.
 * init() must run before downLoadShp(), because it creates the fill symbols and the loading
 * TextView that the download and handle() use. downLoadShp() fetches the shapefiles on a worker
 * thread, then posts message 1001 to a Handler, which runs handle() on the thread that built this
 * object to add the layers and fit the map. updateLayer() maps each legend entry's selected flag
 * onto the matching layers. getEnvelope() supplies the full-map extent, preferring the station
 * extent once initJYLocation() has set it.
 */
package com.android.farming.monitor.entity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.config.SysConfig;
import com.android.farming.monitor.map.LocationEntity;
import com.android.farming.monitor.map.MyMapActivity;
import com.android.farming.monitor.map.TabCountDetailPopup;
import com.android.farming.monitor.report.TaskTableUpdateActivity;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.BitmapHandle;
import com.android.farming.util.FileUtil;
import com.android.farming.util.MapUtil;
import com.android.farming.util.SharedPreUtil;
import com.esri.android.map.FeatureLayer;
import com.esri.android.map.GraphicsLayer;
import com.esri.android.map.MapView;
import com.esri.core.geodatabase.ShapefileFeatureTable;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polygon;
import com.esri.core.geometry.SpatialReference;
import com.esri.core.map.Graphic;
import com.esri.core.renderer.Renderer;
import com.esri.core.renderer.SimpleRenderer;
import com.esri.core.symbol.PictureMarkerSymbol;
import com.esri.core.symbol.SimpleFillSymbol;
import com.esri.core.symbol.SimpleLineSymbol;
import com.esri.core.symbol.SimpleMarkerSymbol;
import com.esri.core.symbol.TextSymbol;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class LayerUtil {
	private MapView mapView;
	private MyMapActivity activity;
	/**
	 * 图例中的图层
	 */
	public List<Layer> layers = new ArrayList<>();
	/**
	 * File suffixes of one shapefile; a village's layer is loaded only when all three exist, and
	 * the ".shp" path is the one opened.
	 */
	String[] list = new String[] { ".dbf", ".shp", ".shx" };
	// 水田图层
	private List<FeatureLayer> shuitianLayers = new ArrayList<>();
	// 旱田图层
	private List<FeatureLayer> hantianLayers = new ArrayList<>();
	/**
	 * Running union of the extents of every water-field layer added so far; null until the first
	 * one loads.
	 */
	private Envelope shuitianEnvelope;// 水田图层范围
	private Envelope hantianEnvelope;// 旱田图层范围
	/**
	 * Built in init(); a null symbol here means init() was not called before handle().
	 */
	private SimpleFillSymbol shuitianSymbol;// 水田

	private SimpleFillSymbol hantianSymbol;// 旱田
	/**
	 * Read once in init() and used by addShuitian()/addHantian() to find the per-network shapefile
	 * folder.
	 */
	private String netId;
	// 图层透明度
	float layerOpacity = 0.5f;

	/**
	 * Created lazily by showDetail() and reused for every later detail popup.
	 */
	TabCountDetailPopup popup;

	/**
	 * Legend entries depend on the stored user type: "1" adds the dry-field and water-field
	 * entries, "2" adds the station entry, and the survey-point and track entries are always added
	 * last.
	 */
	public LayerUtil(MyMapActivity activity, MapView mapView) {
		this.activity = activity;
		this.mapView = mapView;
		layers.clear();
		if (SharedPreUtil.read("nUserType").equals("1")) {
			layers.add(new Layer("旱田", R.drawable.hantian));
			layers.add(new Layer("水田", R.drawable.shuitian));

		}
		if (SharedPreUtil.read("nUserType").equals("2") ) {
			layers.add(new Layer("监测点", R.drawable.legend_jy));

		}
		layers.add(new Layer(activity.getResources().getString(R.string.tab_point_name), R.drawable.legend_tab));
		layers.add(new Layer(activity.getResources().getString(R.string.my_track), R.mipmap.icon_legend_track));

	}

	/**
	 * 水田旱田
	 */
	public void init() {
		// Builds the symbols that later drawing depends on. Both field fills get a 0.5-wide red
		// outline, and the default radius fill gets alpha 50. showLandPoint() later replaces
		// radiusFillSymbol with its own white fill.
		int shuitian = activity.getResources().getColor(R.color.shuitian);
		shuitianSymbol = new SimpleFillSymbol(shuitian);
		shuitianSymbol.setOutline(new SimpleLineSymbol(Color.RED, 0.5f));
		int hantian = activity.getResources().getColor(R.color.hantian);
		hantianSymbol = new SimpleFillSymbol(hantian);
		hantianSymbol.setOutline(new SimpleLineSymbol(Color.RED, 0.5f));

		netId = SharedPreUtil.read("NetID");
		textView = (TextView) activity.findViewById(R.id.tv_loading);
		int map_nomal = activity.getResources().getColor(R.color.map_nomal);
		radiusFillSymbol = new SimpleFillSymbol(map_nomal);
		radiusFillSymbol.setOutline(new SimpleLineSymbol(map_nomal, 1)).setAlpha(50);

		jianyiMarkerSymbol = new SimpleMarkerSymbol(map_nomal, 18, SimpleMarkerSymbol.STYLE.CIRCLE);
	}

	public void downLoadShp() {
		// textView comes from init(); calling this first would fail here.
		textView.setText("正在加载耕地监测区域...");
		new Thread(new Runnable() {
			public void run() {
				// These cache folders under SysConfig.appFile are wiped on each load, while the
				// downloads go to a separate per-network folder under SysConfig.shp.
				File shpFileTemp1 = new File(
						SysConfig.appFile + File.separator + "shp" + File.separator + "shuitian");
				File shpFileTemp2 = new File(
						SysConfig.appFile + File.separator + "shp" + File.separator + "hantian");
				if (shpFileTemp1.exists()) {
					FileUtil.deleteLoop(shpFileTemp1);
				}
				if (shpFileTemp2.exists()) {
					FileUtil.deleteLoop(shpFileTemp2);
				}
				String toVillageId = SharedPreUtil.read("VillageIDList");
				// Village ids are comma-separated; String.split drops trailing empty strings, so a
				// value of only commas gives length 0 and goes straight to message 1001.
				String[] villages = toVillageId.split(",");
				String netId = SharedPreUtil.read("NetID");
				File shpFile1 = new File(SysConfig.shp + File.separator + netId + File.separator + "shuitian");
				if (!shpFile1.exists()) {
					shpFile1.mkdirs();
				}
				File shpFile2 = new File(SysConfig.shp + File.separator + netId + File.separator + "hantian");
				if (!shpFile2.exists()) {
					shpFile2.mkdirs();
				}
				if (villages == null || villages.length == 0) {
					handler.sendEmptyMessage(1001);
					return;
				}
				String shuitianUrl, hantianUrl;
				// For each village and each of the three suffixes, both field types are fetched,
				// but only when the target file is absent, so files kept from an earlier run are
				// not fetched again.
				for (String id : villages) {
					for (String s : list) {
						String savePaths = shpFile1.getAbsolutePath() + File.separator + id + s;
						// The water-field URL puts File.separator between the stored base and
						// "id+suffix"; the dry-field URL below appends "id+suffix" directly to its
						// base.
						shuitianUrl = SharedPreUtil.read("shuitianUrl") + File.separator + id + s;
						if (!(new File(savePaths).exists())) {
							downLoad(shuitianUrl, savePaths);
						}

						String savePathh = shpFile2.getAbsolutePath() + File.separator + id + s;
						hantianUrl = SharedPreUtil.read("hantianUrl") + id + s;
						if (!(new File(savePathh).exists())) {
							downLoad(hantianUrl, savePathh);
						}
					}
				}
				// Sent after every download attempt, whether or not each file arrived; handle()
				// then loads only villages whose three files all exist.
				handler.sendEmptyMessage(1001);
			}
		}).start();
	}

	/**
	 * Streams one URL to savePath in 4096-byte chunks, overwriting any existing file, and runs on
	 * the calling thread.
	 */
	public void downLoad(String update_path, String savePath) {
		HttpURLConnection conn = null;
		InputStream inStream = null;
		FileOutputStream fs = null;
		try {
			File file = new File(savePath);
			URL url = new URL(update_path);
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestProperty("User-Agent", "PacificHttpClient");
			// read() returns -1 at end of stream, which ends the loop below.
			inStream = conn.getInputStream();
			fs = new FileOutputStream(file, false);
			byte[] buffer = new byte[4096];
			int len;
			while ((len = inStream.read(buffer)) > 0) {
				fs.write(buffer, 0, len);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A partly written file is deleted on failure, so the exists() check in downLoadShp()
			// won't skip it next time; if the stream never opened, no file was created.
			if (fs != null) {
				new File(savePath).delete();
			}
		} finally {
			try {
				if (conn != null) {
					conn.disconnect();
				}
				if (inStream != null) {
					inStream.close();
				}
				if (fs != null) {
					fs.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Runs on the Handler's thread after message 1001: both field types are added first, so
	 * getEnvelope() can include them before fullMap() reads it.
	 */
	private void handle() {
		addShuitian();
		addHantian();
		textView.setVisibility(View.GONE);
		// Message 1002 hides the loading text again after 3000 ms.
		handler.sendEmptyMessageDelayed(1002, 3000);
		if (getEnvelope() != null) {
			activity.mapManager.fullMap();
		}

	}

	/**
	 * Adds one FeatureLayer per village whose three shapefile parts exist and widens
	 * shuitianEnvelope to cover it. All villages share one try block, so an exception in one
	 * village skips every village after it.
	 */
	private void addShuitian() {
		try {
			String toVillageId = SharedPreUtil.read("VillageIDList");
			String[] villages = toVillageId.split(",");
			if (villages == null || villages.length == 0) {
				return;
			}
			String filePath = "";
			boolean exists;
			for (String s : villages) {
				exists = true;
				for (String suffix : list) {
					File shpFile = new File(
							SysConfig.shp + File.separator + netId + File.separator + "shuitian");
					String path = shpFile.getAbsolutePath() + File.separator + s + suffix;
					if (!new File(path).exists()) {
						exists = false;
					}
					if (suffix.equals(".shp")) {
						// filePath is set again in each village pass, because the suffix loop
						// always reaches ".shp".
						filePath = path;
					}
				}
				if (exists) {
					ShapefileFeatureTable dbshpFeaturetab = new ShapefileFeatureTable(filePath);
					FeatureLayer featureLayer = new FeatureLayer(dbshpFeaturetab);
					featureLayer.setOpacity(layerOpacity);
					Renderer renderer = new SimpleRenderer(shuitianSymbol);
					featureLayer.setRenderer(renderer);
					shuitianLayers.add(featureLayer);
					// Inserted at layer index 2, so it sits beneath layers added later and above
					// the first two.
					mapView.addLayer(featureLayer, 2);
					Envelope temp = (Envelope) featureLayer.getFullExtent();
					double xmin, ymin, xmax, ymax;
					if (shuitianEnvelope == null) {
						shuitianEnvelope = temp;
					} else {
						// Union by component: existing (0,0,10,10) and new (5,-2,12,8) give
						// (0,-2,12,10).
						xmin = temp.getXMin() < shuitianEnvelope.getXMin() ? temp.getXMin() : shuitianEnvelope.getXMin();
						ymin = temp.getYMin() < shuitianEnvelope.getYMin() ? temp.getYMin() : shuitianEnvelope.getYMin();
						xmax = temp.getXMax() > shuitianEnvelope.getXMax() ? temp.getXMax() : shuitianEnvelope.getXMax();
						ymax = temp.getYMax() > shuitianEnvelope.getYMax() ? temp.getYMax() : shuitianEnvelope.getYMax();
						shuitianEnvelope = new Envelope(xmin, ymin, xmax, ymax);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same steps as addShuitian() with the dry-field folder, symbol, list and envelope.
	 */
	private void addHantian() {
		try {
			String toVillageId = SharedPreUtil.read("VillageIDList");
			String[] villages = toVillageId.split(",");
			if (villages == null || villages.length <= 0) {
				return;
			}
			String filePath = "";
			boolean exists;
			for (String s : villages) {
				exists = true;
				for (String suffix : list) {
					File shpFile = new File(
							SysConfig.shp + File.separator + netId + File.separator + "hantian");
					String path = shpFile.getAbsolutePath() + File.separator + s + suffix;
					if (!new File(path).exists()) {
						exists = false;
					}
					if (suffix.equals(".shp")) {
						filePath = path;
					}
				}
				if (exists) {

					ShapefileFeatureTable dbshpFeaturetab = new ShapefileFeatureTable(filePath);
					FeatureLayer featureLayer = new FeatureLayer(dbshpFeaturetab);
					featureLayer.setOpacity(layerOpacity);
					Renderer renderer = new SimpleRenderer(hantianSymbol);
					featureLayer.setRenderer(renderer);
					hantianLayers.add(featureLayer);
					mapView.addLayer(featureLayer, 2);
					Envelope temp = (Envelope) featureLayer.getFullExtent();
					double xmin, ymin, xmax, ymax;
					if (hantianEnvelope == null) {
						hantianEnvelope = temp;
					} else {
						xmin = temp.getXMin() < hantianEnvelope.getXMin() ? temp.getXMin()
								: hantianEnvelope.getXMin();
						ymin = temp.getYMin() < hantianEnvelope.getYMin() ? temp.getYMin()
								: hantianEnvelope.getYMin();
						xmax = temp.getXMax() > hantianEnvelope.getXMax() ? temp.getXMax()
								: hantianEnvelope.getXMax();
						ymax = temp.getYMax() > hantianEnvelope.getYMax() ? temp.getYMax()
								: hantianEnvelope.getYMax();
						hantianEnvelope = new Envelope(xmin, ymin, xmax, ymax);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The station extent from initJYLocation(), if set, replaces the field extents entirely.
	 * Otherwise the result is whichever field extent exists, their union when both do, or null
	 * when neither has loaded.
	 */
	public Envelope getEnvelope() {
		if (pointnEnvelope != null) {
			return pointnEnvelope;
		}
		Envelope temp1;
		double xmin, ymin, xmax, ymax;
		if (hantianEnvelope == null && shuitianEnvelope == null) {
			return null;
		} else if (hantianEnvelope != null && shuitianEnvelope == null) {
			return hantianEnvelope;
		} else if (hantianEnvelope == null && shuitianEnvelope != null) {
			return shuitianEnvelope;
		} else {// 有水田和旱田
			// Each bound is taken from whichever envelope reaches further, so the result is the
			// bounding box of both.
			temp1 = hantianEnvelope.getXMax() > shuitianEnvelope.getXMax() ? hantianEnvelope : shuitianEnvelope;
			xmax = temp1.getXMax();
			temp1 = hantianEnvelope.getXMin() < shuitianEnvelope.getXMin() ? hantianEnvelope : shuitianEnvelope;
			xmin = temp1.getXMin();
			temp1 = hantianEnvelope.getYMax() > shuitianEnvelope.getYMax() ? hantianEnvelope : shuitianEnvelope;
			ymax = temp1.getYMax();
			temp1 = hantianEnvelope.getYMin() < shuitianEnvelope.getYMin() ? hantianEnvelope : shuitianEnvelope;
			ymin = temp1.getYMin();
			return new Envelope(xmin, ymin, xmax, ymax);
		}
	}

	/**
	 * Matches legend entries by display name, so the names here must equal those added in the
	 * constructor. Entries absent for this user type have no effect.
	 */
	public void updateLayer() {
		for (Layer layer : layers) {
			if (layer.layerName.equals("旱田")) {
				for (int i = 0; i < hantianLayers.size(); i++) {
					FeatureLayer featureLayer = hantianLayers.get(i);
					featureLayer.setVisible(layer.selected);
				}
			}
			if (layer.layerName.equals("水田")) {
				for (int i = 0; i < shuitianLayers.size(); i++) {
					FeatureLayer featureLayer = shuitianLayers.get(i);
					featureLayer.setVisible(layer.selected);
				}
			}
			if (layer.layerName.equals("监测点")) {
				if (locationLayer != null) {
					locationLayer.setVisible(layer.selected);
				}
			}
			if (layer.layerName.equals(activity.getResources().getString(R.string.tab_point_name))) {
				if (tabLayer != null) {
					tabLayer.setVisible(layer.selected);
					// On show, the survey-point labels are re-checked against the current scale
					// instead of being forced visible; on hide, they are hidden with the circles.
					if (layer.selected) {
						updateLayerVisible(mapView.getScale());
					} else {
						if (tabContentLayer != null) {
							tabContentLayer.setVisible(false);
						}
					}
				}
			}
			if (layer.layerName.equals(activity.getResources().getString(R.string.my_track))) {
				activity.mapManager.showLayer(layer.selected);
			}
		}
	}

	// 监测点
	List<LocationEntity> locationEntities = new ArrayList<>();
	/**
	 * Created up front but added to the map only when initJYLocation() finds stations, so
	 * setVisible() calls before then change nothing on screen.
	 */
	private GraphicsLayer locationLayer = new GraphicsLayer();

	/**
	 * Reads stations from the local database, draws a red marker for IsIndeceArea == 1 and yellow
	 * otherwise, and sets pointnEnvelope, which then takes priority in getEnvelope().
	 */
	public void initJYLocation() {
		SystemDataBaseUtil util = new SystemDataBaseUtil();
		locationEntities = util.queryLocations();
		util.close();
		if (locationEntities.size() == 0) {
			return;
		}
		mapView.addLayer(locationLayer);
		double maxY = 0, minY = 0,
				maxX = 0, minX = 0;
		for (LocationEntity entity : locationEntities) {
			Drawable drawable = activity.getBaseContext().getResources().getDrawable(R.mipmap.icon_location_yellow);
			if (entity.IsIndeceArea == 1) {
				drawable = activity.getBaseContext().getResources().getDrawable(R.mipmap.icon_location_red);
			}
			Drawable mDrawable = BitmapHandle.zoomDrawable(drawable, 1.6f, 0);
			PictureMarkerSymbol symbol = new PictureMarkerSymbol(mDrawable);
			Point point = new Point(entity.x, entity.y);
			Graphic graphic = new Graphic(point, symbol);
			locationLayer.addGraphic(graphic);
			// maxX == 0 marks the first station, whose coordinates seed all four bounds.
			if (maxX == 0) {
				maxX = entity.x;
				minX = entity.x;
				maxY = entity.y;
				minY = entity.y;
			} else {
				if (maxX < entity.x) {
					maxX = entity.x;
				}
				if (minX > entity.x) {
					minX = entity.x;
				}
				if (maxY < entity.y) {
					maxY = entity.y;
				}
				if (minY > entity.y) {
					minY = entity.y;
				}
			}
		}
		// Pads the box by half its size on each side: x from 100 to 104 gives x = 2 and an extent
		// of 98 to 106. With one station, width and height are 0, which is why setPointfullMap()
		// centres on it instead.
		double y = (maxY - minY) / 2;
		double x = (maxX - minX) / 2;
		pointnEnvelope = new Envelope(minX - x, minY - y, maxX + x, maxY + y);
		activity.mapManager.fullMap();
	}

	// 如果只有一个点，居中
	public boolean setPointfullMap() {
		// Returns true only when it handled the single-station case itself; with no stations or
		// several it returns false and leaves the map alone.
		if (locationEntities.size() == 1) {
			Point point = new Point(locationEntities.get(0).x,
					locationEntities.get(0).y);
			mapView.centerAt(point, false);
			mapView.zoomToScale(mapView.getCenter(), MapUtil.getScale(mapView));
			return true;
		}
		return false;
	}

	/**
	 * Replaced by each addMorbidityPoints() call and used by MorbidityTap() for hit testing.
	 */
	List<MorbidityEntity> tabMorbidityList = new ArrayList<>();
	List<Point> showMorbidityPoints = new ArrayList<>();// 底图坐标系

	/**
	 * Reuses one layer across calls: it is created and added on the first call and cleared after
	 * that. The list is rebuilt in step with the markers before the view is fitted.
	 */
	public void addMorbidityPoints(List<MorbidityEntity> tabMorbidityList) {
		this.tabMorbidityList = tabMorbidityList;
		if (tabMorbidityLayer == null) {
			tabMorbidityLayer = new GraphicsLayer();
			mapView.addLayer(tabMorbidityLayer);
		} else {
			tabMorbidityLayer.removeAll();
		}
		showMorbidityPoints = new ArrayList<>();
		for (int i = 0; i < this.tabMorbidityList.size(); i++) {
			MorbidityEntity tabPoint = this.tabMorbidityList.get(i);
			Point point = new Point(tabPoint.X, tabPoint.Y);
			showMorbidityPoints.add(point);
			showMorbidityPoint(tabPoint);
		}
		setEnvelope();
	}

	/**
	 * Zero points: false and no change. One point: centre on it and zoom to MapUtil.getScale().
	 * Several: set the extent to the box MapUtil.getEnvelopeByPoints() builds.
	 */
	public boolean setEnvelope() {
		// 如果只有一个点，居中
		if (showMorbidityPoints.size() == 1) {
			Point point = new Point(showMorbidityPoints.get(0).getX(),
					showMorbidityPoints.get(0).getY());
			mapView.centerAt(point, false);
			mapView.zoomToScale(mapView.getCenter(), MapUtil.getScale(mapView));
			return true;
		}
		// 如果有多个点，显示 到一个
		else if (showMorbidityPoints.size() > 1) {
			Envelope envelope = (Envelope) MapUtil.getEnvelopeByPoints(showMorbidityPoints);
			mapView.setExtent(envelope);
			return true;
		}
		return false;
	}

	/**
	 * 点显示
	 */
	private void showMorbidityPoint(MorbidityEntity tabPoint) {
		// Every morbidity point uses the same marker at scale 1.0; tabMorbidityLayer must already
		// exist, which addMorbidityPoints() ensures.
		Point point = new Point(tabPoint.X, tabPoint.Y);
		Drawable mDrawable = BitmapHandle
				.zoomDrawable(activity.getBaseContext().getResources().getDrawable(R.mipmap.icon_point_true), 1.0f, 0);
		PictureMarkerSymbol symbol = new PictureMarkerSymbol(mDrawable);
		Graphic graphic = new Graphic(point, symbol);
		tabMorbidityLayer.addGraphic(graphic);
	}

	// 地块显示
	private GraphicsLayer tabLayer;
	/**
	 * Holds the count bitmaps drawn for positions with disCount > 0; updateLayerVisible() shows or
	 * hides it by scale.
	 */
	private GraphicsLayer tabContentLayer;
	private GraphicsLayer tabMorbidityLayer;
	SimpleFillSymbol radiusFillSymbol;
	SimpleFillSymbol selectSYS;
	SimpleMarkerSymbol jianyiMarkerSymbol;
	private TextView textView;
	/**
	 * Built during construction without an explicit Looper, so it uses the constructing thread's
	 * Looper; that is how handle() gets off the download thread.
	 */
	private Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 1001:
				handle();
				break;
			case 1002:
				textView.setVisibility(View.GONE);
				break;
			}
			// Returning false lets the Handler's own handleMessage() run after this callback.
			return false;
		}
	});

	List<TabPosition> tabPositions = new ArrayList<>();
	List<Point> showPoints = new ArrayList<>();// 底图坐标系

	/**
	 * 监测点显示范围
	 */
	private Envelope pointnEnvelope;

	/**
	 * Only ever cleared in addTabPoints(); the code shown here never reads it.
	 */
	boolean firstLoad = true;

	/**
	 * showType 2 draws buffer circles with count labels and stores each circle on its TabPosition;
	 * showType 1 draws plain markers. Any other value draws nothing, yet the points are still
	 * recorded and the view is still fitted to them.
	 */
	public void addTabPoints(List<TabPosition> tabPositions, int showType) {
		this.tabPositions = tabPositions;
		if (tabLayer == null) {
			tabLayer = new GraphicsLayer();
			mapView.addLayer(tabLayer);
		} else {
			tabLayer.removeAll();
		}
		if (tabContentLayer == null) {
			tabContentLayer = new GraphicsLayer();
			mapView.addLayer(tabContentLayer);
		} else {
			tabContentLayer.removeAll();
		}
		showPoints = new ArrayList<>();
		for (int i = 0; i < this.tabPositions.size(); i++) {
			TabPosition tabPoint = this.tabPositions.get(i);
			Point point = new Point(tabPoint.X, tabPoint.Y);
			showPoints.add(point);
			if (showType == 2) {// 地块中图斑
				showLandPoint(tabPoint, i);

			} else if (showType == 1) {// 单独展示图斑
				showSinglePoint(tabPoint);
			}
		}
		if (firstLoad) {
			firstLoad = false;
		}
		setPointEnvelope();
	}

	/**
	 * 设置显示范围
	 */
	public boolean setPointEnvelope() {
		// 如果只有一个点，居中
		if (showPoints.size() == 1) {
			// Same centring and fitting rules as setEnvelope(), applied to the survey points.
			Point point = new Point(showPoints.get(0).getX(),
					showPoints.get(0).getY());
			mapView.centerAt(point, false);
			mapView.zoomToScale(mapView.getCenter(), MapUtil.getScale(mapView));
			return true;
		}
		// 如果有多个点，显示 到一个
		else if (showPoints.size() > 1) {
			Envelope envelope = (Envelope) MapUtil.getEnvelopeByPoints(showPoints);
			mapView.setExtent(envelope);
			return true;
		}
		return false;
	}

	/**
	 * 点显示
	 */
	private void showLandPoint(TabPosition tabPoint, int index) {
		// Green or red by disCount: the "false" colour is used once any record is outstanding. The
		// circle radius comes from the database by PlantStyle, in kilometres, and is converted to
		// degrees for a WGS84 buffer.
		Point point = new Point(tabPoint.X, tabPoint.Y);
		// 所有图斑
		int toColor = activity.getResources().getColor(R.color.map_num_true);
		if (tabPoint.disCount > 0) {// 有没有提交
			toColor = activity.getResources().getColor(R.color.map_num_false);
		}
		// 获取种植方式还是缓冲区半径
		SystemDataBaseUtil util = new SystemDataBaseUtil();
		double radiusByPlant = util.getRadiusByPlant(tabPoint.PlantStyle);
		util.close();
		SpatialReference spatialReference = SpatialReference
				.create(SpatialReference.WKID_WGS84);
		Polygon buffer = GeometryEngine.buffer(point, spatialReference,
				MapUtil.km2Degree(radiusByPlant), spatialReference.getUnit());
		// Stores the circle on the shared TabPosition, which is the same object as tabPoint;
		// singleTap() uses it to hit-test and showDetail() to highlight.
		tabPositions.get(index).geometry = buffer;

		radiusFillSymbol = new SimpleFillSymbol(Color.WHITE);
		radiusFillSymbol.setOutline(new SimpleLineSymbol(toColor, 1)).setAlpha(85);
		Graphic graphic = new Graphic(buffer, radiusFillSymbol);
		tabLayer.addGraphic(graphic);

		// Size-30 label of count, shifted -7/-15 so it sits next to the centre point.
		TextSymbol textSymbol = new TextSymbol(30, tabPoint.count + "", toColor);
		textSymbol.setOffsetX(-7);
		textSymbol.setOffsetY(-15);
		Graphic textGraphic = new Graphic(point, textSymbol);
		tabLayer.addGraphic(textGraphic);
		if (tabPoint.disCount > 0) {
			// The detail bitmap is placed at the circle's bottom-left point on the separate
			// content layer, so its visibility can follow scale on its own.
			Bitmap bitmap = MapUtil.getGraphicView(activity, tabPoint.countDetail + "");
			BitmapDrawable bitmapDrawable = new BitmapDrawable(null, bitmap);
			PictureMarkerSymbol pictureMarkerSymbol = new PictureMarkerSymbol(bitmapDrawable);
			Graphic graphics = new Graphic(MapUtil.getBottomLeftPoint(buffer), pictureMarkerSymbol);
			tabContentLayer.addGraphic(graphics);
		}
	}

	/**
	 * 点显示
	 */
	private void showSinglePoint(TabPosition tabPoint) {
		// Marker picked by disCount the same way as the colours in showLandPoint(); no geometry is
		// stored, so taps on these points go through the tap-buffer branch of singleTap().
		Point point = new Point(tabPoint.X, tabPoint.Y);
		Drawable drawable = activity.getBaseContext().getResources().getDrawable(R.mipmap.icon_point_true);
		if (tabPoint.disCount > 0) {// 有没有提交
			drawable = activity.getBaseContext().getResources().getDrawable(R.mipmap.icon_point_false);
		}
		Drawable mDrawable = BitmapHandle.zoomDrawable(drawable, 1.0f, 0);
		PictureMarkerSymbol symbol = new PictureMarkerSymbol(mDrawable);
		Graphic graphic = new Graphic(point, symbol);
		tabLayer.addGraphic(graphic);
	}

	public void dismissPop() {
		if (popup != null) {
			popup.dismissPop();
		}
	}

	/**
	 * 图斑编号的可见性
	 *
	 */
	public void updateLayerVisible(double screenScale) {
		// Uses the first position's PlantStyle for the whole layer, so mixed styles follow the
		// first one. An unchecked survey-point legend entry overrides the scale rule and hides the
		// labels.
		if (tabContentLayer == null || tabPositions.size() == 0) {
			return;
		}
		String plantStyle = tabPositions.get(0).PlantStyle;
		if (plantStyle == null || plantStyle.equals("")) {
			return;
		}
		boolean visibleByType = MapUtil.getVisibleByType(plantStyle, screenScale);
		for (Layer layer : layers) {
			if (layer.layerName.equals(activity.getResources().getString(R.string.tab_point_name))) {
				if (layer.selected == false) {
					visibleByType = false;
				}
			}
			tabContentLayer.setVisible(visibleByType);
		}
	}

	/**
	 * Tests each morbidity point against a polygon that MapUtil builds around the tap; the first
	 * point inside opens the form with that record's Guid, table name, NetID and PlantStyle, and
	 * later matches are ignored.
	 */
	public void MorbidityTap(MotionEvent e) {
		// 判断是否在地块范围内
		for (MorbidityEntity tabPoint : tabMorbidityList) {
			Point point = new Point(tabPoint.X, tabPoint.Y);
			Polygon polygon = MapUtil.getSingleBufferForTop(e, mapView);
			if (GeometryEngine.contains(polygon, point, mapView.getSpatialReference())) {

				Intent intent = new Intent(activity, TaskTableUpdateActivity.class);
				intent.putExtra("Guid", tabPoint.Guid);
				intent.putExtra("TabName", tabPoint.TabName);
				intent.putExtra("netid", tabPoint.NetID);
				intent.putExtra("PlantStyle", tabPoint.PlantStyle);
				intent.putExtra("typeName", tabPoint.TabName);

				activity.startActivity(intent);
				break;// 只显示一个
			}
		}
	}

	int graphicId = -1;

	/**
	 * Removes the previous highlight before adding the new one, so at most one tracked highlight
	 * stays on tabLayer. The highlight fill has alpha 0, so only its outline in the select colour
	 * shows.
	 */
	private void showDetail(TabPosition land) {
		closeDetail();
		if (selectSYS == null) {
			int select = activity.getResources().getColor(R.color.map_num_select);
			selectSYS = new SimpleFillSymbol(select);
			selectSYS.setOutline(new SimpleLineSymbol(select, 1)).setAlpha(00);
		}
		if (land.geometry != null) {
			Graphic graphic = new Graphic(land.geometry, selectSYS);
			// The returned id is kept so closeDetail() can remove exactly this graphic later.
			graphicId = tabLayer.addGraphic(graphic);
		}
		if (popup == null) {
			popup = new TabCountDetailPopup(activity);
		}
		popup.showPopupWindow(land);
	}

	/**
	 * Needs tabLayer to exist, so addTabPoints() must have run; graphicId stays -1 until the first
	 * highlight is added.
	 */
	public void closeDetail() {
		if (tabLayer.getGraphic(graphicId) != null) {
			tabLayer.removeGraphic(graphicId);
		}
	}

	/**
	 * Positions that carry a buffer geometry (showType 2) are hit-tested against the tapped map
	 * point and open the detail popup. Positions without one (showType 1) are tested in reverse: a
	 * tap polygon must contain the position, which then opens the form screen. Only the first
	 * match in list order is handled.
	 */
	public void singleTap(MotionEvent e) {
		Point point = mapView.toMapPoint(new Point(e.getX(), e.getY()));
		// 判断是否在地块范围内
		for (TabPosition tabPoint : tabPositions) {
			if (tabPoint.geometry != null) {
				if (GeometryEngine.contains(tabPoint.geometry, point, mapView.getSpatialReference())) {
					showDetail(tabPoint);
					break;// 只显示一个
				}
			} else {
				point = new Point(tabPoint.X, tabPoint.Y);
				Polygon polygon = MapUtil.getSingleBufferForTop(e, mapView);
				if (GeometryEngine.contains(polygon, point, mapView.getSpatialReference())) {
					SingleTabRecord singleTabRecord = new SingleTabRecord();
					singleTabRecord.guid = tabPoint.Guid;
					singleTabRecord.tabType = tabPoint.PlantStyle;
					singleTabRecord.sqlName = tabPoint.SqlTabName;
					singleTabRecord.tableName = tabPoint.TableCharName;
					// The network id passed in the activity's Intent wins; the stored NetID is
					// used only when the Intent has none.
					String netId = activity.getIntent().getStringExtra("netId");
					if (netId == null) {
						netId = SharedPreUtil.read("NetID");
					}
					Intent intent = new Intent(activity, TaskTableUpdateActivity.class);
					intent.putExtra("singleTabRecord", singleTabRecord);
					intent.putExtra("netid", netId);
					activity.startActivity(intent);
					break;// 只显示一个
				}
			}
		}
	}
}
