/*
 * Runs area measurement on an ArcGIS map and keeps the saved results in a local SQLite table. The
 * user picks a mode from a popup list: turn points added at the current GPS fix, tracking that
 * follows location changes, or points supplied through singlepPoint. Each accepted point goes into
 * points and pointIdList, the shape is redrawn as a red line, and completing re-adds the first
 * point so the ring closes and is drawn as a filled polygon with its area. Saving writes the
 * polygon JSON and area under the current NetID; the same popup lists saved records, which can be
 * deleted or shown in yellow with an area callout.
 */
package com.android.farming.monitor.map;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.config.SysConfig;
import com.android.farming.Activity.FarmingMapActivity;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.adapter.MeasureAdapter;
import com.android.farming.monitor.entity.MeasureEntity;
import com.android.farming.util.BitmapHandle;
import com.android.farming.util.LocationHelper;
import com.android.farming.util.MapUtil;
import com.android.farming.util.SharedPreUtil;
import com.esri.android.map.Callout;
import com.esri.android.map.CalloutStyle;
import com.esri.android.map.GraphicsLayer;
import com.esri.android.map.MapView;
import com.esri.core.geometry.AreaUnit;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.LinearUnit;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polygon;
import com.esri.core.geometry.Polyline;
import com.esri.core.geometry.SpatialReference;
import com.esri.core.map.Graphic;
import com.esri.core.symbol.PictureMarkerSymbol;
import com.esri.core.symbol.SimpleFillSymbol;
import com.esri.core.symbol.SimpleLineSymbol;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.codehaus.jackson.JsonFactory;

public class MeasureUtil {
    private MyMapActivity activity;
    public SQLiteDatabase db;
    private MapView mapView;
    private PopupWindow mPopWindow;
    private View popView;

    private LinearLayout ll_record;
    private View areaView;
    TextView buttonClose, buttonComplete, buttonPrevious, buttonAddPoint,
            buttonSave;
    /**
     * Values for drawing; 0 means no measurement is in progress, and close resets to it.
     */
    public final int drawByFinger = 3;
    public final int drawByTurnPoint = 1;
    public final int drawByGps = 2;
    public int drawing = 0;           // 当前测量状态
    /**
     * Each entry lines up by index with pointIdList, and previous relies on the two lists having
     * the same size.
     */
    public List<Point> points = new ArrayList<>();    //测量的点位集合
    /**
     * Holds the pointLayer graphic id for each point, or -1 when no marker was drawn, so undo can
     * remove the matching marker.
     */
    private List<Integer> pointIdList = new ArrayList<>();  //测量点位的ID集合
    /**
     * layer holds the single line or polygon being measured, pointLayer the point markers, and
     * locationLayer a saved record shown from the list.
     */
    private GraphicsLayer layer = new GraphicsLayer();
    private GraphicsLayer pointLayer = new GraphicsLayer();
    private GraphicsLayer locationLayer = new GraphicsLayer();
    /**
     * Id of the shape graphic in layer; -1 means none has been added yet, and clear resets it
     * because removeAll drops the graphic.
     */
    private int graphicId = -1;
    private TextView textViewLegth, textViewArea, textViewShow;
    /**
     * Rebuilt on every redraw from points; showInputDialog saves whatever this holds when Save is
     * pressed.
     */
    private Polygon polygon;
    /**
     * Becomes true once Complete succeeds; while true, new points are ignored, markers are hidden
     * and the shape is drawn as a filled polygon.
     */
    private boolean canComplete = false;

    private SimpleFillSymbol simpleFillSymbol, locationFillSymbol;
    private SimpleLineSymbol simpleLineSymbol;
    private PictureMarkerSymbol pointSymbol, startSymbol;   //图标

    private Callout callout;
    private RecyclerView recyclerView;
    private MeasureAdapter measureAdapter;

    /**
     * Drops trailing zeros, so 1.5 prints as "1.5" and 2.0 as "2".
     */
    final DecimalFormat df = new DecimalFormat("#.##"); // 保留两位小数
    /**
     * Compared against MapUtil.getArea in the Complete handler; smaller rings are rejected.
     */
    final double minArea = 0.05;    //最小面积
    /**
     * locationChange drops a fix whose MapUtil.getDistance from the last point is below this
     * value.
     */
    final double minDistance = 1;   //两点的最小距离

    /**
     * The record last shown by showLocation, kept so that deleting it also clears its highlight
     * and callout.
     */
    MeasureEntity locationMeasure;

    /**
     * The three graphics layers are added to the map once here and are then only emptied by clear,
     * never removed.
     */
    public MeasureUtil(MyMapActivity activity, MapView mapView) {
        this.activity = activity;
        this.mapView = mapView;
        mapView.addLayer(layer);
        mapView.addLayer(pointLayer);
        mapView.addLayer(locationLayer);
        initView();
    }

    /**
     * Binds the measurement controls from the activity layout to the shared clickListener and
     * builds the marker and fill symbols. The start marker is green and later markers red; the
     * yellow fill is kept apart for saved records.
     */
    private void initView() {
        textViewLegth = (TextView) activity.findViewById(R.id.tv_leagth);

        activity.findViewById(R.id.btn_mearure).setOnClickListener(clickListener); //测量按钮

        textViewShow = (TextView) activity.findViewById(R.id.tv_show);
        buttonPrevious = (TextView) activity.findViewById(R.id.btn_previous);
        buttonComplete = (TextView) activity.findViewById(R.id.btn_complete);
        buttonSave = (TextView) activity.findViewById(R.id.btn_save);
        buttonClose = (TextView) activity.findViewById(R.id.btn_close_measure);
        buttonAddPoint = (TextView) activity.findViewById(R.id.btn_addpoint);
        buttonAddPoint.setOnClickListener(clickListener);


        buttonPrevious.setOnClickListener(clickListener);
        buttonComplete.setOnClickListener(clickListener);
        buttonClose.setOnClickListener(clickListener);
        buttonSave.setOnClickListener(clickListener);

        // Inflated once and reused as the callout content in showLocation.
        areaView = activity.getLayoutInflater().inflate(R.layout.view_area_pop, null);
        textViewArea = (TextView) areaView.findViewById(R.id.iv_area);

        pointSymbol = new PictureMarkerSymbol(BitmapHandle.zoomDrawable(
                activity.getBaseContext().getResources().getDrawable(R.mipmap.icon_point_red), 1.2f, 0));
        startSymbol = new PictureMarkerSymbol(BitmapHandle.zoomDrawable(
                activity.getBaseContext().getResources().getDrawable(R.mipmap.icon_point_green), 1.12f, 0));

        simpleLineSymbol = new SimpleLineSymbol(Color.RED, 1);

        simpleFillSymbol = new SimpleFillSymbol(Color.RED);
        simpleFillSymbol.setOutline(new SimpleLineSymbol(Color.RED, 1)).setAlpha(50);

        locationFillSymbol = new SimpleFillSymbol(Color.YELLOW);
        locationFillSymbol.setOutline(new SimpleLineSymbol(Color.YELLOW, 1)).setAlpha(50);
    }

    /**
     * 退出测量
     */
    public void exit() {
        // The confirmation appears only when at least one point has been taken; otherwise the
        // measurement ends at once.
        if (points.size() > 0) {
            activity.showAlertDialog("正在进行测量,确定退出?", "退出", R.color.base_color,
                    new PositiveButtonClick() {
                        @Override
                        public void onClick() {
                            close();
                        }
                    });
        } else {
            close();
        }
    }


    /**
     * 添加单个点
     */
    public void singlepPoint(Point point) {
        // Points are refused after completion until previous reopens the shape or a new
        // measurement starts.
        if (canComplete) return;
        addPoint(point);
    }

    /**
     * 自动跟踪定位变化
     */
    public void locationChange(Point point) {
        if (canComplete) {
            return;
        }
        // Only the last point is compared. MapUtil.getDistance is given latitude before longitude,
        // read from Y and X.
        if (points.size() > 0) {
            Point p = points.get(points.size() - 1);
            if (MapUtil.getDistance(point.getY(), point.getX(), p.getY(), p.getX()) < minDistance) {
                return;
            }
        }
        addPoint(point);
    }

    /**
     * 添加点
     */
    private void addPoint(Point point) {
        // Rejects a point with exactly the same X and Y as the last one. Completion re-adds the
        // first point, which passes here because it differs from the last.
        if (points.size() > 0 && point.getX() == points.get(points.size() - 1).getX()
                && point.getY() == points.get(points.size() - 1).getY()) {
            activity.makeToast("拐点重复!");
            return;
        }

        points.add(point);

        Graphic graphic = null;
        // The first point always gets the green start marker; later points get red markers only in
        // finger and turn-point modes, so in GPS mode they have no marker.
        if (points.size() == 1) {
            graphic = new Graphic(point, startSymbol);
        } else if (drawing == drawByFinger || drawing == drawByTurnPoint) {
            graphic = new Graphic(point, pointSymbol);
        }

        // -1 is still recorded when no marker was made, keeping pointIdList the same length as
        // points.
        int id = -1;
        if (graphic != null) {
            id = pointLayer.addGraphic(graphic);
        }
        pointIdList.add(id);

        setShowMessage();
        drawPolyline();
    }


    /**
     * Clearing canComplete first means undo after Complete removes the closing copy of the first
     * point and returns to line drawing and point entry.
     */
    private void previous() {
        canComplete = false;

        // Does nothing when there are no points or the two lists have drifted apart, so a mismatch
        // never removes the wrong marker.
        if (points.size() == 0 || pointIdList.size() != points.size()) return;

        points.remove(points.size() - 1);
        int last = pointIdList.get(pointIdList.size() - 1);
        pointIdList.remove(pointIdList.size() - 1);

        if (last != -1) {
            pointLayer.removeGraphic(last);
        }
        setShowMessage();
        drawPolyline();
    }

    /**
     * 绘制线、面
     */
    private void drawPolyline() {
        // Both shapes are rebuilt from every point on each call; the polygon is kept in the field
        // for saving, and only one of the two is drawn.
        Polyline polyline = new Polyline();
        polygon = new Polygon();
        for (int i = 0; i < points.size(); i++) {
            Point point = points.get(i);
            if (i == 0) {
                polyline.startPath(point);
                polygon.startPath(point);
            } else {
                polyline.lineTo(point);
                polygon.lineTo(point);
            }
        }

        Graphic graphic;
        // After Complete, the polygon replaces the line under the same graphic id, and its area
        // overwrites the status text that setShowMessage just set.
        if (canComplete) {
            graphic = new Graphic(polygon, simpleFillSymbol);
            showArea(polygon);
        } else {
            graphic = new Graphic(polyline, simpleLineSymbol);
        }

        if (graphicId == -1) {
            graphicId = layer.addGraphic(graphic);
        } else {
            layer.updateGraphic(graphicId, graphic);
        }

        // With zero or one point the label is hidden, though its text is still set to the length
        // of the current line.
        if (points.size() > 1) {
            textViewLegth.setVisibility(View.VISIBLE);
        } else {
            textViewLegth.setVisibility(View.GONE);
        }
        double leagth = MapUtil.geodesicLength(polyline);
        textViewLegth.setText("总长度" + MapUtil.getLength(leagth));
    }

    /**
     * 开始绘制
     */
    private void start() {
        // Clearing first means that switching modes in the middle of a measurement throws the
        // earlier points away.
        clear();
        // Hides the activity's other map layers while measuring; close shows them again.
        activity.mapManager.showLayer(false);
        textViewShow.setVisibility(View.VISIBLE);
        buttonPrevious.setVisibility(View.VISIBLE);
        buttonClose.setVisibility(View.VISIBLE);
        textViewLegth.setVisibility(View.GONE);

        if (drawing == drawByTurnPoint) {
            buttonAddPoint.setVisibility(View.VISIBLE);
        } else {
            buttonAddPoint.setVisibility(View.GONE);
        }

        setShowMessage();
    }

    /**
     * 设置显示文字
     */
    private void setShowMessage() {
        // The prompt depends on the mode and point count; 3 points is the threshold because
        // Complete rejects fewer.
        if (canComplete) {
            textViewShow.setText("测量完成");
            buttonComplete.setVisibility(View.GONE);
            buttonSave.setVisibility(View.VISIBLE);

            // Markers are hidden once the ring is closed and shown again when previous reopens it.
            pointLayer.setVisible(false);

        } else {
            pointLayer.setVisible(true);

            buttonSave.setVisibility(View.GONE);
            buttonComplete.setVisibility(View.VISIBLE);

            if (drawing == drawByTurnPoint) {
                if (points.size() == 0) {
                    textViewShow.setText("移动至测量拐点处,点击添加按钮增加点");
                } else if (points.size() < 3) {
                    textViewShow.setText("增加下一个点");
                } else {
                    textViewShow.setText("增加下一个点或点完成按钮");
                }

            } else if (drawing == drawByFinger) {
                if (points.size() == 0) {
                    textViewShow.setText("点击地图增加测量起点");
                } else if (points.size() < 3) {
                    textViewShow.setText("增加下一个点");
                } else {
                    textViewShow.setText("增加下一个点或点完成按钮");
                }

            } else {
                // In GPS mode the text stays the same whatever the point count.
                textViewShow.setText("请沿测量范围的边缘开始移动");
                buttonComplete.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 结束绘制
     */
    private void close() {
        // Resetting drawing to 0 lets the same mode be chosen again, since the mode handlers only
        // dismiss the popup when that mode is already active.
        drawing = 0;

        activity.mapManager.showLayer(true);
        textViewShow.setVisibility(View.GONE);
        buttonPrevious.setVisibility(View.GONE);
        buttonComplete.setVisibility(View.GONE);
        buttonClose.setVisibility(View.GONE);
        buttonAddPoint.setVisibility(View.GONE);
        buttonSave.setVisibility(View.GONE);

        textViewLegth.setVisibility(View.GONE);

        clear();
        // mPopWindow is created only in showPopupWindow, so that must have run before close is
        // reached.
        mPopWindow.dismiss();
    }


    /**
     * 清空图层
     */
    private void clear() {
        // Empties both parallel lists and all three layers together so ids and points cannot refer
        // to graphics that are gone.
        points.clear();
        pointIdList.clear();

        pointLayer.removeAll();
        layer.removeAll();
        locationLayer.removeAll();

        canComplete = false;

        graphicId = -1;

        if (callout != null) {
            callout.hide();
        }
    }

    /**
     * 展示面积(亩)
     */
    private void showArea(Polygon polygon) {
        SpatialReference spatialReference = mapView.getSpatialReference();
        // The geodesic area is multiplied by 0.0015 and labelled 亩; for example 1000 becomes 1.5
        // and shows as "测量面积: 1.5亩".
        double area = MapUtil.geodesicArea(polygon);
        area = area * 0.0015;
        textViewShow.setText("测量面积: " + df.format(area) + "亩");
    }

    /**
     * Parses the stored JSON into a geometry, draws it on locationLayer in place of any earlier
     * one, zooms to its envelope and shows the name and area in a transparent callout at the
     * envelope centre. Any parse or map error is printed and the method returns, leaving the view
     * as far as it got.
     */
    private void showLocation(MeasureEntity entity) {
        locationMeasure = entity;
        try {

            Geometry geometry = GeometryEngine.jsonToGeometry(new JsonFactory().createJsonParser(entity.Geometry)).getGeometry();
            if (geometry == null) return;

            Graphic graphic = new Graphic(geometry, locationFillSymbol);

            locationLayer.removeAll();
            locationLayer.addGraphic(graphic);

            // The saved area is raw geodesic area, so it gets the same 0.0015 factor here as in
            // showArea, for example 2000 becomes "name: 3亩 ".
            double area = entity.area * 0.0015;
            String string = entity.name + ": " + df.format(area) + "亩 ";
            textViewArea.setText(string);

            // The map's callout is fetched and styled only once, then reused for later records.
            if (callout == null) {
                callout = mapView.getCallout();
                CalloutStyle calloutStyle = new CalloutStyle();
                calloutStyle.setBackgroundAlpha(0);
                callout.setStyle(calloutStyle);
            }

            Envelope envelope = new Envelope();
            geometry.queryEnvelope(envelope);
            mapView.setExtent(envelope);

            double x = (envelope.getXMin() + envelope.getXMax()) / 2;

            double y = (envelope.getXMin() + envelope.getXMax()) / 2;
            Point point = new Point(envelope.getCenterX(),envelope.getYMax());

            callout.show(envelope.getCenter(), areaView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the saved records whose netid matches the stored NetID, newest first by ordering the
     * dateTime text descending. Geometry is read as bytes and turned back into the JSON string
     * written by insert.
     */
    private List<MeasureEntity> search() {
        List<MeasureEntity> list = new ArrayList<>();
        SQLiteDatabase db = openDB();
        Cursor cursor = db.query("measure", new String[]{"guid", "Geometry", "name", "area", "dateTime"},
                "netid =? ", new String[]{SharedPreUtil.read("NetID")}, null, null, "dateTime DESC");
        while (cursor.moveToNext()) {
            byte[] bytes = cursor.getBlob(cursor.getColumnIndex("Geometry"));
            MeasureEntity entity = new MeasureEntity();
            entity.guid = cursor.getString(cursor.getColumnIndex("guid"));
            entity.name = cursor.getString(cursor.getColumnIndex("name"));
            entity.area = cursor.getDouble(cursor.getColumnIndex("area"));
            entity.dateTime = cursor.getString(cursor.getColumnIndex("dateTime"));
            entity.Geometry = new String(bytes);
            list.add(entity);
        }
        cursor.close();
        // Closing the database here means the next openDB call opens it again.
        db.close();
        return list;
    }

    /**
     * 输入名字对话框
     */
    private Dialog myDialog;

    /**
     * Builds a new dialog on each call and keeps it in myDialog so the buttons can dismiss it.
     */
    public void showInputDialog() {
        View myView = LayoutInflater.from(activity).inflate(R.layout.view_input_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(myView);
        myDialog = builder.create();
        myDialog.show();
        final EditText editText = (EditText) myView.findViewById(R.id.et_input);

        TextView textViewTitle = (TextView) myView.findViewById(R.id.tv_title);
        textViewTitle.setText("输入测量名称");

        myView.findViewById(R.id.btn_negative).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myDialog.dismiss();
                    }
                });

        Button button = (Button) myView.findViewById(R.id.btn_positive);
        button.setText("保存");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only name keeps the dialog open with a prompt; the stored
                // name is trimmed.
                if (editText.getText().toString().trim().equals("")) {
                    activity.makeToastLong("请输入测量名称");
                } else {
                    myDialog.dismiss();
                    final MeasureEntity entity = new MeasureEntity();
                    entity.guid = UUID.randomUUID().toString();
                    // Serialises the polygon from the last redraw in the map's spatial reference;
                    // the area is stored without the 0.0015 factor used on display.
                    entity.Geometry = GeometryEngine.geometryToJson(mapView.getSpatialReference(), polygon);
                    entity.name = editText.getText().toString().trim();
                    entity.dateTime = activity.dfTime.format(new Date());
                    AreaUnit asUnit = new AreaUnit(109404);
                    entity.area = MapUtil.geodesicArea(polygon);

                    // SQLiteDatabase.insert returns the new row id, or -1 on error, so only a
                    // positive id counts as saved and ends the measurement.
                    if (insert(entity) > 0) {
                        activity.makeToastLong("已保存");
                        close();
                    } else {
                        activity.makeToastLong("保存失败");
                    }
                }
            }
        });
    }

    /**
     * Writes one row tagged with the current NetID, so search only returns records saved under the
     * same NetID.
     */
    private long insert(MeasureEntity entity) {
        SQLiteDatabase db = openDB();
        ContentValues values = new ContentValues();
        values.put("guid", entity.guid);
        values.put("netid", SharedPreUtil.read("NetID"));
        values.put("name", entity.name);
        values.put("dateTime", entity.dateTime);
        values.put("Geometry", entity.Geometry);
        values.put("area", entity.area);

        long id = db.insert("measure", null, values);
        db.close();

        return id;
    }

    /**
     * Returns the number of rows removed; the popup's delete callback treats 0 as a failure.
     */
    private int delete(String guid) {
        SQLiteDatabase db = openDB();
        int count = db.delete("measure", "guid = ? ", new String[]{guid});
        db.close();
        return count;
    }

    /**
     * Lives under SysConfig.appFile; openDB creates the folder and file on first use.
     */
    public String dbPath = SysConfig.appFile + File.separator + "measure.db";

    /**
     * 打开并获取数据库
     */
    public SQLiteDatabase openDB() {
        File file = new File(dbPath);
        if (!file.exists()) {
            File dir = new File(SysConfig.appFile);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (db == null || !db.isOpen()) {
            db = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
        }

        db.execSQL("CREATE TABLE IF NOT EXISTS measure (guid TEXT," +           //记录下GUID
                "netid TEXT," +                                                 //Net码标记
                "name TEXT, " +                                                 //测量标记名称
                "dateTime TEXT, " +                                             //测量时间
                "area TEXT, " +                                                 //测量出来的面积
                "Geometry BLOB)");                                              //测量图形的JSON
        return db;
    }


    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                // Opens FarmingMapActivity instead of starting a measurement here.
                case R.id.btn_mearure:
                    activity.startActivity(new Intent(activity, FarmingMapActivity.class));
                    break;
                // Choosing the mode already in use only closes the popup, so its points are kept;
                // a different mode needs a location fix and then restarts through start, which
                // clears the old points.
                case R.id.ll_shoudong:
                    if (drawing == drawByTurnPoint) {
                        mPopWindow.dismiss();
                        return;
                    }
                    if (LocationHelper.location == null) {
                        activity.makeToast("未获取到当前位置,无法测量");
                        return;
                    }
                    drawing = drawByTurnPoint;
                    mPopWindow.dismiss();
                    start();
                    break;
                case R.id.ll_zidong:
                    if (drawing == drawByGps) {
                        mPopWindow.dismiss();
                        return;
                    }
                    if (LocationHelper.location == null) {
                        activity.makeToast("未获取到当前位置,无法测量");
                        return;
                    }
                    mPopWindow.dismiss();
                    drawing = drawByGps;
                    start();
                    break;

                // Finger mode does not check for a location fix.
                case R.id.ll_xuandina:
                    if (drawing == drawByFinger) {
                        mPopWindow.dismiss();
                        return;
                    }
                    drawing = MeasureUtil.this.drawByFinger;
                    mPopWindow.dismiss();
                    start();
                    break;

                // Hides the highlighted saved record and its callout along with the list.
                case R.id.iv_close_pop:
                    locationLayer.removeAll();
                    if (callout != null) {
                        callout.hide();
                    }
                    mPopWindow.dismiss();
                    break;

                case R.id.btn_close_measure:
                    exit();
                    break;
                case R.id.btn_previous:
                    previous();
                    break;
                case R.id.btn_complete:
                    // Needs at least 3 points and an area of at least minArea; only then is
                    // canComplete set and the first point re-added, which redraws the shape as a
                    // filled, closed polygon.
                    if (points.size() < 3) {
                        activity.makeToast("请采集完整的坐标点");
                        return;
                    } else {
                        double area = MapUtil.getArea(MapUtil.toRuntime(points), null);

                        if (area < minArea) {
                            activity.makeToast("测量的面积过小,请重新测量");
                            return;
                        }

                        canComplete = true;
                        addPoint(points.get(0));
                    }
                    break;

                // Uses the latest fix with longitude as X and latitude as Y; without a fix the tap
                // is ignored silently.
                case R.id.btn_addpoint:
                    if (LocationHelper.location != null) {
                        Point point = new Point();
                        point.setX(LocationHelper.location.getLongitude());
                        point.setY(LocationHelper.location.getLatitude());
                        singlepPoint(point);
                    }
                    break;

                case R.id.btn_save:
                    showInputDialog();
                    break;
            }
        }
    };

    /**
     * Backs the adapter's list and is refilled in place on each showPopupWindow, so the adapter
     * keeps the same list.
     */
    private List<MeasureEntity> measureEntities = new ArrayList<>();

    /**
     * 显示测量列表
     */
    public void showPopupWindow() {
        // The popup, its click bindings and the adapter are built once and reused on later calls.
        if (mPopWindow == null) {
            View contentView = View.inflate(activity, R.layout.view_measure_list, null);
            mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

            popView = activity.findViewById(R.id.view_tab_measure);

            contentView.findViewById(R.id.ll_shoudong).setOnClickListener(clickListener);
            contentView.findViewById(R.id.ll_zidong).setOnClickListener(clickListener);
            contentView.findViewById(R.id.ll_xuandina).setOnClickListener(clickListener);

            contentView.findViewById(R.id.iv_close_pop).setOnClickListener(clickListener);

            ll_record = (LinearLayout) contentView.findViewById(R.id.ll_record);
            ll_record.setVisibility(View.GONE);

            recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
            // The callback passes an Integer position for delete and a MeasureEntity for
            // selection; a delete that removes no rows leaves the list as it is.
            measureAdapter = new MeasureAdapter(activity, measureEntities, new ResultBack() {
                @Override
                public void onResultBack(Object object) {
                    if (object instanceof Integer) {
                        int position = Integer.parseInt(object.toString());
                        String guid = measureEntities.get(position).guid;
                        if (delete(guid) > 0) {
                            activity.makeToast("已删除");
                            measureEntities.remove(position);
                            measureAdapter.notifyDataSetChanged();
                            if (measureEntities.size() == 0) {
                                ll_record.setVisibility(View.GONE);
                            }
                            // If the deleted record is the one on the map, its highlight and
                            // callout are cleared as well.
                            if (locationMeasure != null && locationMeasure.guid.equals(guid)) {
                                locationLayer.removeAll();
                                if (callout != null) {
                                    callout.hide();
                                }
                            }
                        } else {
                            activity.makeToast("删除失败");
                        }
                    } else {
                        mPopWindow.dismiss();
                        showLocation((MeasureEntity) object);
                    }
                }
            });
            recyclerView.setAdapter(measureAdapter);
        }

        // The popup is placed using the screen position of the measure tab view.
        int[] loc = new int[2];
        popView.getLocationOnScreen(loc);

        mPopWindow.showAtLocation(popView, Gravity.NO_GRAVITY, loc[0] - mPopWindow.getWidth(), loc[1]);
        mPopWindow.update();

        // Reloads from the database on each show, so saves and deletes appear the next time the
        // list opens; the record section is hidden when the list is empty.
        List<MeasureEntity> list = search();
        measureEntities.clear();
        measureEntities.addAll(list);
        measureAdapter.notifyDataSetChanged();
        if (list.size() != 0) {
            ll_record.setVisibility(View.VISIBLE);
        } else {
            ll_record.setVisibility(View.GONE);
        }
    }

}
