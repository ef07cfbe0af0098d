/*
 * Static helpers for a map built on the ArcGIS Runtime, working in WGS84 with longitude as x and
 * latitude as y. They measure geodesic lengths and areas through GeometryEngine, compute haversine
 * distances to the device position held in LocationHelper.location, turn a touch point into small
 * map squares and widen envelopes, and format metres, kilometres and mu as Chinese unit strings.
 * Reverse geocoding runs on a new thread and hands its text to the static handler, which passes it
 * to whichever callback was last stored in resultBack. Other helpers snapshot the map view or
 * inflated layouts into bitmaps, and carry geometry to and from the older com.esri.core engine
 * through Esri JSON.
 */
package com.android.farming.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.R;
import com.android.farming.entity.PointCoordinates;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.Vehicle;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.AreaUnit;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.GeodeticCurveType;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.view.MapView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONObject;

public class MapUtil {
    //农场位置
    public static Point mapCenter = new Point(106.50713512534105, 38.418719772746629);

    /**
     * Callback shared by both reverse-geocoding methods. Each call overwrites it, and the handler
     * reads it only when the message arrives, so a result goes to the callback stored last.
     */
    public static ResultBack resultBack;
    /**
     * 地球半径，单位公里
     */
    public static final double earthRadius = 6371.393;

    /**
     * Half the side, in screen pixels, of the square built by getSingleBufferForTop, which makes
     * it a 100 px square.
     */
    static int distance = 50;

    /**
     * 米与经纬度的简单转换
     *
     * @param meters
     * @return
     */
    public static Double km2Degree(Double meters) {
        // The factor is degrees of arc per kilometre on a sphere of radius earthRadius: 360 / (2π
        // × 6371.393) ≈ 0.0089927, so 1000 metres gives about 0.009 degrees.
        return meters / 1000.0 * 0.008992661340005603;
    }

    /**
     * Half the side, in pixels, of the touch squares from getEventBuffer and getEventBufferForTop:
     * 40 px each way gives an 80 px square.
     */
    static int eventDistance = 40;
    /**
     * Shared formatter that keeps at most one decimal and drops a trailing zero, so 3.0 prints as
     * "3" and 2.46 as "2.5".
     */
    public static final DecimalFormat df = new DecimalFormat("#.#");
    /**
     * Keeps up to three decimals; getLength2 uses it for kilometres.
     */
    static final DecimalFormat df3 = new DecimalFormat("#.###");

    static int px = 30;

    /**
     * Geodesic distance in metres between two WGS84 points given as longitude (x) and latitude
     * (y). It is measured along a two-vertex polyline on the ellipsoid, not with the sphere
     * formula used by getDistance.
     */
    public static double GetDistince(double startX, double startY, double endX, double endY) {


        PointCollection polygonPoints = new PointCollection(SpatialReferences.getWgs84());
        polygonPoints.add(startX, startY);
        polygonPoints.add(endX, endY);
        Polyline myGeometry = new Polyline(polygonPoints);
        LinearUnit meters = new LinearUnit(LinearUnitId.METERS);
        double length = GeometryEngine.lengthGeodetic(myGeometry, meters, GeodeticCurveType.GEODESIC);
        return length;
    }

    /**
     * 获取中心点
     *
     * @param x1
     * @param y1 经纬度
     * @param x2 经纬度
     * @param y2
     * @return
     */
    public static Point getCenterPoint(double x1, double y1, double x2, double y2) {
        // Sorting the corners into minimum and maximum lets the two points arrive in any order.
        // The envelope centre is then the coordinate midpoint, so (106, 38) and (107, 39) give
        // (106.5, 38.5).
        double maxx = x1 > x2 ? x1 : x2;
        double maxy = y1 > y2 ? y1 : y2;
        double minx = x1 < x2 ? x1 : x2;
        double miny = y1 < y2 ? y1 : y2;
        Envelope envelope = new Envelope(minx, miny,
                maxx, maxy, SpatialReferences.getWgs84());
        return envelope.getCenter();
    }


    /**
     * 构造一个圆
     *
     * @param center
     * @param radius 经纬度
     * @param mapView
     * @return
     */
    public static Polygon getCircle(Point center, double radius, final MapView mapView) {
        // The buffer distance is in the units of the centre point's spatial reference, so for a
        // WGS84 point the radius is in degrees, as the Javadoc notes.
        Polygon p1 = GeometryEngine.buffer(center, radius);
        return p1;
    }

    /**
     * Builds a square of 2 × eventDistance = 80 screen pixels centred on the touch and converts
     * its corners to map coordinates. The hit-test area therefore stays the same size on screen at
     * every zoom.
     */
    public static Polygon getEventBuffer(MotionEvent me, final MapView mapView) {
        android.graphics.Point p1 = new android.graphics.Point(
                Math.round(me.getX() - eventDistance), Math.round(me.getY()
                + eventDistance));
        android.graphics.Point p2 = new android.graphics.Point(
                Math.round(me.getX() - eventDistance), Math.round(me.getY()
                - eventDistance));
        android.graphics.Point p3 = new android.graphics.Point(
                Math.round(me.getX() + eventDistance), Math.round(me.getY()
                - eventDistance));
        android.graphics.Point p4 = new android.graphics.Point(
                Math.round(me.getX() + eventDistance), Math.round(me.getY()
                + eventDistance));

        Point point1 = mapView.screenToLocation(p1);
        Point point2 = mapView.screenToLocation(p2);
        Point point3 = mapView.screenToLocation(p3);
        Point point4 = mapView.screenToLocation(p4);

        PointCollection points = new PointCollection(
                SpatialReferences.getWgs84());
        // On screen, where y grows downward, the corners go top-left, top-right, bottom-right,
        // bottom-left, so the ring walks round the square without crossing itself.
        points.add(point2);
        points.add(point3);
        points.add(point4);
        points.add(point1);


        Polygon myGeometry = new Polygon(points);
        return myGeometry;
    }

    /**
     * Same 80 px square as getEventBuffer, shifted 20 px down the screen because every corner adds
     * 20 to y. A touch at (100, 100) covers x 60 to 140 and y 80 to 160.
     */
    public static Polygon getEventBufferForTop(MotionEvent me, final MapView mapView) {
        android.graphics.Point p1 = new android.graphics.Point(
                Math.round(me.getX() - eventDistance), Math.round(me.getY()
                + eventDistance + 20));
        android.graphics.Point p2 = new android.graphics.Point(
                Math.round(me.getX() - eventDistance), Math.round(me.getY()
                - eventDistance + 20));
        android.graphics.Point p3 = new android.graphics.Point(
                Math.round(me.getX() + eventDistance), Math.round(me.getY()
                - eventDistance + 20));
        android.graphics.Point p4 = new android.graphics.Point(
                Math.round(me.getX() + eventDistance), Math.round(me.getY()
                + eventDistance + 20));

        Point point1 = mapView.screenToLocation(p1);
        Point point2 = mapView.screenToLocation(p2);
        Point point3 = mapView.screenToLocation(p3);
        Point point4 = mapView.screenToLocation(p4);

        PointCollection points = new PointCollection(
                SpatialReferences.getWgs84());
        points.add(point2);
        points.add(point3);
        points.add(point4);
        points.add(point1);


        Polygon myGeometry = new Polygon(points);
        return myGeometry;
    }

    /**
     * 以给定范围为中心，向四周各扩展一半宽高
     *
     * @param envelope
     * @return
     */
    public static Envelope getMapEnvelope(Envelope envelope) {
        // Each side moves out by half the width or height, so the result is twice as wide and
        // twice as high about the same centre: x from 0 to 2 becomes −1 to 3.
        final double xmax = envelope.getXMax(), ymax = envelope.getYMax(),
                xmin = envelope.getXMin(), ymin = envelope.getYMin();
        final double h = (ymax - ymin) / 2;
        final double w = (xmax - xmin) / 2;
        return new Envelope(xmin - w, ymin - h, xmax + w,
                ymax + h, SpatialReferences.getWgs84());
    }


    /**
     * Fixed rectangle whose ring repeats its first corner at the end to close it.
     */
    public static Polygon getShowEnvelope() {
        PointCollection points = new PointCollection(
                SpatialReferences.getWgs84());
        points.add(126.164523840354112, 45.343385951234940);//左小
        points.add(126.240949451965286, 45.343385951234940);
        points.add(126.240949451965286, 45.404526440523890);
        points.add(126.164523840354112, 45.404526440523890);
        points.add(126.164523840354112, 45.343385951234940);
        Polygon polygon = new Polygon(points);
        return polygon;
    }

    /**
     * Fixed closed ring of 16 vertices, the last equal to the first.
     */
    public static Polygon getHljEnvelope() {
        PointCollection points = new PointCollection(
                SpatialReferences.getWgs84());

        points.add(119.918707837553310, 53.127875223401660);//左小
        points.add(123.696650047923870, 53.860193264834265);//左大颈
        points.add(126.302684933556000, 53.407695254486170);//右大颈
        points.add(128.261649628568850, 50.194923413612030);//右大胡子
        points.add(130.776305623877680, 49.379947939766240);
        points.add(131.504825405342440, 48.241849975412420);
        points.add(135.507827910916830, 48.849530756165920);
        points.add(133.140997362503190, 44.442727438282960);
        points.add(130.944710823909930, 43.123743243217320);
        points.add(122.734128394715270, 45.932199360373250);
        points.add(121.874011652290930, 47.513083980531974);
        points.add(124.491632595805330, 49.170979647157980);
        points.add(124.652627852418590, 50.742397221102590);
        points.add(122.414345247321170, 51.107875892051496);
        points.add(120.845645483214210, 52.549342111557664);
        points.add(119.918707837553310, 53.127875223401660);//左小

        Polygon polygon = new Polygon(points);
        return polygon;
    }


    /**
     * Fixed extent in wkid 4326, the same WGS84 system that SpatialReferences.getWgs84() gives
     * elsewhere in this class.
     */
    public static Envelope getMapShowEnvelope() {
        Envelope envelope = new Envelope(
                123.554296125365800, 42.408058616945820,
                129.770942606458870, 53.166448201708990, SpatialReference.create(4326));


        return envelope;
    }

    /**
     * Another fixed WGS84 extent, built the same way.
     */
    public static Envelope getScMapShowEnvelope() {
        Envelope envelope = new Envelope(
                99.200627080764280, 25.951615504688597,
                105.583443472862870, 38.110018188880720, SpatialReference.create(4326));


        return envelope;
    }


    /**
     * Pads the polygon's extent by one eighth of its width and height on each side, so the box
     * grows by a quarter in each direction: x from 0 to 8 becomes −1 to 9.
     */
    public static Envelope getEnvelope(Polygon polygon) {
        Envelope e0 = polygon.getExtent();
        final double xmax = e0.getXMax(), xmin = e0.getXMin(), ymax = e0
                .getYMax(), ymin = e0.getYMin();
        final double h = (ymax - ymin) / 8;
        final double w = (xmax - xmin) / 8;

        final Envelope envelope = new Envelope(xmin - w, ymin - h, xmax + w,
                ymax + h, SpatialReferences.getWgs84());
        return envelope;
    }

    /**
     * Same as getEnvelope but pads by one quarter on each side, making the box 1.5 times as wide
     * and as high: x from 0 to 8 becomes −2 to 10.
     */
    public static Envelope getEnvelope4(Polygon polygon) {
        Envelope e0 = polygon.getExtent();
        final double xmax = e0.getXMax(), xmin = e0.getXMin(), ymax = e0
                .getYMax(), ymin = e0.getYMin();
        final double h = (ymax - ymin) / 4;
        final double w = (xmax - xmin) / 4;

        final Envelope envelope = new Envelope(xmin - w, ymin - h, xmax + w,
                ymax + h, SpatialReferences.getWgs84());
        return envelope;
    }


    /**
     * Kilometres, the equatorial radius used by both haversine getDistance methods; it differs
     * from the mean radius in earthRadius.
     */
    private static double EARTH_RADIUS = 6378.137;

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * Haversine distance in metres from the given point to LocationHelper.location. With no
     * location, or a latitude or longitude of exactly 0, it returns 0 instead of measuring.
     */
    public static double getDistance(double lat, double lng) {//计算与人的位置距离
        if (LocationHelper.location != null && LocationHelper.location.getLatitude() != 0 && LocationHelper.location.getLongitude() != 0) {
            double lat0 = LocationHelper.location.getLatitude();
            double lng0 = LocationHelper.location.getLongitude();
            double radLat1 = rad(lat);
            double radLat2 = rad(lat0);
            double a = radLat1 - radLat2;
            double b = rad(lng) - rad(lng0);
            double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                    Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
            // Kilometres are rounded to four decimals before they become metres, so the result
            // moves in steps of 0.1 m. One degree of latitude gives 111.3195 km, returned as
            // 111319.5.
            s = s * EARTH_RADIUS;
            s = Math.round(s * 10000) / 10000.0;
            s = s * 1000;
            return s;
        } else {
            return 0;
        }


    }

    /**
     * Same haversine formula between two given points. Any coordinate of exactly 0 makes it return
     * 0 rather than a distance.
     */
    public static double getDistance(double lat, double lng, double lat1, double lng1) {
        if (lat != 0 && lng != 0 && lat1 != 0 && lng1 != 0) {

            double radLat1 = rad(lat);
            double radLat2 = rad(lat1);
            double a = radLat1 - radLat2;
            double b = rad(lng) - rad(lng1);
            double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +              // 推导公式就是一些三角函数推导一下就好了
                    Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));  // 想不明白的可以自己公式推导一下，挺简单的
            s = s * EARTH_RADIUS;
            s = Math.round(s * 10000) / 10000.0;
            s = s * 1000;
            return s;
        } else {
            return 0;
        }


    }

    /**
     * Returns an angle in degrees from (x0, y0) to (x, y). It first takes the acute angle
     * atan(|dy/dx|), then picks a sign and an offset by quadrant, so results run from −180 to 180.
     */
    public static float calulateXYAnagle(double x0, double y0, double x, double y) {
        float angle = 0;
        angle = (float) (Math.atan(Math.abs((y - y0) / (x - x0))) * 180 / Math.PI);
        // Traced from (0, 0): to (1, 1) gives −45, to (1, −1) gives 45, to (−1, 1) gives 45 − 180
        // = −135, and to (−1, −1) gives 180 − 45 = 135.
        if (x > x0 && y > y0) {//下半左
            angle = -angle;

        } else if (x > x0 && y < y0) {//上半左
            angle = angle;
        } else if (x < x0 && y > y0) {//下半右
            angle = angle - 180;
        } else {//上辈右
            // Equal x also lands here: the division yields infinity, atan gives 90, and the result
            // is 180 − 90 = 90 whether y is above or below.
            angle = 180 - angle;
        }

        return angle;

    }

    /**
     * Spherical variant with x as longitude and y as latitude in degrees. Here c is the cosine of
     * the central angle between the points and sqr its sine, and the sine rule gives sin(bearing)
     * = cos(lat) × sin(Δlon) / sin(angle). As asin returns, the result lies between −90 and 90.
     * Identical points make sqr 0 and the result NaN.
     */
    public static float calulateXYAnagle2(double x0, double y0, double x, double y) {
        double c = Math.sin(y0 * Math.PI / 180) * Math.sin(y * Math.PI / 180) + Math.cos(y0 * Math.PI / 180) *
                Math.cos(y * Math.PI / 180) * Math.cos(x * Math.PI / 180 - x0 * Math.PI / 180);
        double sqr = Math.sqrt(1 - c * c);
        return (float) (Math.asin(Math.cos(y * Math.PI / 180) * Math.sin(x * Math.PI / 180 - x0 * Math.PI / 180) / sqr) * 180 / Math.PI);

    }


    /**
     * 长度的格式化
     *
     * @param lenght
     * @return
     */
    public static String getLength(double lenght) {
        // Values below 1000 print as metres; from 1000 up they are divided into kilometres, both
        // with at most one decimal. For example, 850 gives "850米" and 1234 gives "1.2公里".
        if (lenght < 1000) {
            return df.format(lenght) + "米";
        } else {
            return df.format((lenght / 1000)) + "公里";
        }
    }

    /**
     * 长度的格式化
     *
     * @param lenght
     * @return
     */
    public static String getLength2(double lenght) {
        // Like getLength, but kilometres keep up to three decimals, so 1234 gives "1.234公里".
        if (lenght < 1000) {
            return df.format(lenght) + "米";
        } else {
            return df3.format((lenght / 1000)) + "公里";
        }
    }

    /**
     * 面积的格式化
     *
     * @param area
     * @return
     */
    public static String getAreaWithMu(double area) {
        // The input is square metres. One mu is about 666.67 m² and 0.0015 is the reciprocal of
        // that, so 2000 gives "3亩".
        return df.format(0.0015 * area) + "亩";
    }

    /**
     * 根据坐标获取地址
     *
     * @param resultBack
     * @param point
     */
    public static void getAddressByLocation(final Context context, ResultBack resultBack, final Point point) {
        // Stored before the thread starts so the handler can find it when the result arrives.
        MapUtil.resultBack = resultBack;
        // Geocoder.getFromLocation blocks during the lookup, so it runs on a separate thread and
        // the answer comes back through handler rather than as a return value.
        Thread thread = new Thread() {
            public void run() {
                String address = "";
                try {

                    Geocoder gc = new Geocoder(context, Locale.getDefault());
                    // 参数1为纬度，参数2为经度
                    List<Address> locationList = gc.getFromLocation(
                            point.getY(), point.getX(), 1);
                    // 判断是否有值
                    if (locationList.size() > 0) {// 如果位置信息存在

                        // 获取详细地址信息
                        address = locationList.get(0).getAddressLine(0) == null ? "" : locationList.get(0).getAddressLine(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The message is sent after an exception or an empty result too, and the callback
                // then receives an empty string.
                Message message = new Message();
                message.what = 1001;
                message.obj = address;
                handler.sendMessage(message);
            }
        };
        thread.start();


    }

    /**
     * 根据坐标获取所在县: reverse geocodes the point, saves the city and county of a complete answer
     * ("locationCity", "locationCountry") and calls back with the county, or "" when none was found.
     */
    public static void getCountryLocation(final Context context, final com.esri.core.geometry.Point point, ResultBack resultBack) {
        MapUtil.resultBack = resultBack;
        new Thread() {
            public void run() {
                String country = "";
                try {
                    Geocoder gc = new Geocoder(context, Locale.getDefault());
                    // Latitude (y) comes first in getFromLocation; this point is a com.esri.core
                    // point, not a runtime one.
                    List<Address> locationList = gc.getFromLocation(point.getY(), point.getX(), 1);
                    if (locationList.size() > 0) {
                        String city = locationList.get(0).getLocality();
                        String subLocality = locationList.get(0).getSubLocality();
                        if (city != null && !city.equals("") && subLocality != null && !subLocality.equals("")) {
                            SharedPreUtil.save("locationCity", city);
                            SharedPreUtil.save("locationCountry", subLocality);
                            country = subLocality;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Message message = new Message();
                message.what = 1001;
                message.obj = country;
                handler.sendMessage(message);
            }
        }.start();
    }

    /**
     * Built when the class is first loaded, with the Looper of that thread, so the class must
     * first be touched on a thread that has a Looper, such as the main thread. Callbacks then run
     * there. Messages other than 1001 are ignored, and returning false leaves them to Handler's
     * own handleMessage.
     */
    public static Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1001)
                resultBack.onResultBack(msg.obj.toString());
            return false;
        }
    });

    /**
     * 保存mapview截图
     *
     * @param mapView
     * @param savePath
     */
    public static boolean saveMapViewBitmap(MapView mapView, View view, String savePath) {
        {
            // Draws the given view into a bitmap of its own size, whose width and height set the
            // crop. It then exports the map image, cuts the central view-sized region out of that
            // export and writes it to savePath as a JPEG. It returns true only once the file is
            // written.
            try {
                //view截图
                Bitmap bitmap = Bitmap.createBitmap(
                        view.getWidth(), view.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                view.draw(canvas);
                // build bitmap drawing cache if needed
                mapView.clearFocus();
                // The focus, pressed and drawing-cache settings are captured here. The cache
                // settings are put back right after the export, whether or not it produced a
                // bitmap.
                mapView.setPressed(false);
                boolean willNotCache = mapView.willNotCacheDrawing();
                mapView.setWillNotCacheDrawing(false);
                // Reset the drawing cache background color to
                // fully transparent
                // for the duration of this operation
                int color = mapView.getDrawingCacheBackgroundColor();
                mapView.setDrawingCacheBackgroundColor(0);
                if (color != 0) {
                    mapView.destroyDrawingCache();
                }
                mapView.buildDrawingCache();
                Bitmap cacheBitmap = null;
                // Keeps asking for an export until one returns a bitmap. Interrupted or failed
                // futures are logged, the cache settings are restored and the method returns false.
                while (cacheBitmap == null) {
                    // future.get() blocks the calling thread until the export finishes.
                    ListenableFuture<Bitmap> future = mapView.exportImageAsync();
                    try {
                        cacheBitmap = future.get();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Thread.currentThread().interrupt();
                        break;
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                        break;
                    }
                }
                if (cacheBitmap == null) {
                    mapView.destroyDrawingCache();
                    mapView.setWillNotCacheDrawing(willNotCache);
                    mapView.setDrawingCacheBackgroundColor(color);
                    return false;
                }


                int cwidth = bitmap.getWidth();
                int cheight = bitmap.getHeight();
                int dwidth = cacheBitmap.getWidth();
                int dheight = cacheBitmap.getHeight();

                // Centres the crop inside the export: an export of 1080 × 1920 with a 1080 × 1600
                // view starts at (0, 160). If the view is larger than the export, createBitmap
                // throws and the catch returns false.
                int startX = (dwidth - cwidth) / 2;
                int startY = (dheight - cheight) / 2;
                Bitmap s2 = Bitmap.createBitmap(cacheBitmap,
                        startX, startY,
                        bitmap.getWidth(), bitmap.getHeight());

                mapView.destroyDrawingCache();
                mapView.setWillNotCacheDrawing(willNotCache);
                mapView.setDrawingCacheBackgroundColor(color);


                File mapViewDrawFile = new File(savePath);
                // createNewFile leaves an existing file in place and FileOutputStream then
                // truncates it, so an older snapshot at the same path is overwritten.
                mapViewDrawFile.createNewFile();
                FileOutputStream fos = new FileOutputStream(mapViewDrawFile);
                // Quality 30 out of 100 trades image detail for a small file.
                s2.compress(Bitmap.CompressFormat.JPEG, 30, fos);
                fos.flush();
                fos.close();
                s2.recycle();
                return true;
            } catch (Exception e) {

                e.printStackTrace();
            }
            return false;
        }
    }


    /**
     * 保存mapview截图
     *
     * @param mapView
     * @param savePath
     */
    public static boolean saveMapViewBitmap22(MapView mapView, String savePath) {
        // Builds the view's drawing cache, copies it and writes the copy as a JPEG at quality 30.
        // Unlike saveMapViewBitmap it makes no export request and does no cropping.
        mapView.clearFocus();
        mapView.setPressed(false);
        boolean willNotCache = mapView.willNotCacheDrawing();
        mapView.setWillNotCacheDrawing(false);
        // Reset the drawing cache background color to fully transparent
        // for the duration of this operation
        int color = mapView.getDrawingCacheBackgroundColor();
        mapView.setDrawingCacheBackgroundColor(0);
        if (color != 0) {
            mapView.destroyDrawingCache();
        }
        mapView.buildDrawingCache();
        Bitmap cacheBitmap = null;
        // Reads the drawing cache once; without one the settings are restored and false returned.
        cacheBitmap = mapView.getDrawingCache();
        if (cacheBitmap == null) {
            mapView.destroyDrawingCache();
            mapView.setWillNotCacheDrawing(willNotCache);
            mapView.setDrawingCacheBackgroundColor(color);
            return false;
        }

        // The copy is needed because destroyDrawingCache just below releases the cached bitmap.
        Bitmap s2 = Bitmap.createBitmap(cacheBitmap);
        mapView.destroyDrawingCache();
        mapView.setWillNotCacheDrawing(willNotCache);
        mapView.setDrawingCacheBackgroundColor(color);


        try {
            File mapViewDrawFile = new File(savePath);

            mapViewDrawFile.createNewFile();
            FileOutputStream fos = new FileOutputStream(mapViewDrawFile);
            s2.compress(Bitmap.CompressFormat.JPEG, 30, fos);
            fos.flush();
            fos.close();
            s2.recycle();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Parses Esri JSON such as the output of getFormatted. Text without "rings" gives null, and so
     * do a null string, malformed JSON or a non-polygon geometry, each through the caught
     * exception.
     */
    public static Polygon jsonToGeometry(String geo) {
        Polygon polygon = null;
        try {
            if (geo.contains("rings")) {
                polygon = (Polygon) (Geometry.fromJson(geo));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return polygon;
    }

    /**
     * 根据点集合计算面积
     *
     * @param vertexList1
     * @param mapView
     * @return 亩
     */
    public static double getArea(List<Point> vertexList1,
                                 final MapView mapView) {
        // The points form one WGS84 ring in list order. A runtime polygon closes itself, so the
        // first point need not be repeated.
        PointCollection points = new PointCollection(
                SpatialReferences.getWgs84());
        for (int j = 0; j < vertexList1.size(); j++) {
            points.add(vertexList1.get(j));
        }
        Polygon myGeometry = new Polygon(points);
        LinearUnit meters = new LinearUnit(LinearUnitId.METERS);
        AreaUnit areaUnit = new AreaUnit(meters);
        // Geodesic area in square metres, multiplied by 0.0015 to give mu, so 2000 m² returns 3.0.
        double area = GeometryEngine.areaGeodetic(myGeometry, areaUnit, GeodeticCurveType.GEODESIC);
        area = area * 0.0015;
        return area;
    }



    /**
     * Values above 1000 become kilometres with at most one decimal; 1000 and below stay as whole
     * metres. So 1000 prints "1000米" and 1500 prints "1.5公里".
     */
    public static String getDistance(double record){
        if(record>1000) {
            DecimalFormat df2 = new DecimalFormat("#.#");
            return df2.format((record / 1000.0)) + "公里";
        }else {
            DecimalFormat df2 = new DecimalFormat("#");
            return df2.format((record ))+"米";
        }
    }
    /**
     * Works in three bands. Under 10 gives a fixed "within 10 m" text. Under 1000 gives whole
     * metres by truncation, so 523.9 gives "523米处". Otherwise it gives kilometres with exactly one
     * decimal, because "#.0" keeps the zero, so 2000 gives "2.0公里处".
     */
    public static String getDistanceStr(double record){
        if(record<1000){
            if (record<10){
                return "10米内";
            }else {
                return (int)(record )+"米处";
            }

        }else {
            DecimalFormat df2 = new DecimalFormat("#.0");
            return df2.format((record/1000.0)) + "公里处";

        }
    }

    /**
     * 生成图片
     *
     * @param activity
     * @param title
     * @param color
     * @return
     */
    public static Bitmap getGraphicView(Activity activity, String title, int color) {
        // Turns an inflated layout into a bitmap without attaching it to a window: set the text,
        // measure with no size limit, lay out at the measured size, then read the drawing cache.
        LayoutInflater inflater = activity.getLayoutInflater();
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.map_point_view,
                null);
        // Screen density cast to an int, so a density of 2.75 becomes 2; the layout height
        // requested is that many times 80.
        final int px = (int) activity.getResources().getDisplayMetrics().density;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,

                px * 80);

        lp.setMargins(0, 0, 0, 0);
        layout.setLayoutParams(lp);
        TextView text = (TextView) layout.findViewById(R.id.tv_content);
        text.setText(title);

        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        // color is a color resource id resolved through the context. getGraphicDrawable(Activity,
        // String, int) instead takes a packed ARGB value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            text.setTextColor(activity.getColor(color));
        } else {
            text.setTextColor(ContextCompat.getColor(activity, color));
        }

        // Dropping any old cache first makes getDrawingCache render the freshly laid-out content.
        layout.destroyDrawingCache();
        layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
        layout.setDrawingCacheEnabled(true);
        // The returned bitmap is the layout's own drawing cache.
        Bitmap bitmap = layout.getDrawingCache(true);
        return bitmap;
    }


    /**
     * Same snapshot steps as getGraphicView for a vehicle label. The name is shown, and hasTrack
     * chooses between the blue gradient with dark blue text and the white background with
     * near-black text.
     */
    public static Bitmap getVehicleGraphicView(Activity activity, Vehicle vehicle) {
        LayoutInflater inflater = activity.getLayoutInflater();
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.item_vehicle_map,
                null);
        final int px = (int) activity.getResources().getDisplayMetrics().density;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,

                px * 80);

        lp.setMargins(0, 0, 0, 0);
        layout.setLayoutParams(lp);
        TextView text = (TextView) layout.findViewById(R.id.text);
        text.setText(vehicle.name);
        ImageView ivbg = (ImageView) layout.findViewById(R.id.iv_bg);
        if (vehicle.hasTrack) {
            ivbg.setBackgroundResource(R.drawable.bg_gradual_blue);
            text.setTextColor(Color.parseColor(("#15488B")));
        } else {
            ivbg.setBackgroundResource(R.drawable.bg_white);
            text.setTextColor(Color.parseColor(("#EE000000")));
        }
        layout.destroyDrawingCache();
        layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
        layout.setDrawingCacheEnabled(true);
        Bitmap bitmap = layout.getDrawingCache(true);
        return bitmap;
    }

    /**
     * Variant sized entirely by its content. color is a string that Color.parseColor accepts, such
     * as "#RRGGBB", and textSize is in dp; a color string it cannot parse makes it throw
     * IllegalArgumentException.
     */
    public static Bitmap getGraphicDrawable(Activity activity, String title, String color, int textSize) {
        LayoutInflater inflater = activity.getLayoutInflater();
        RelativeLayout layout = (RelativeLayout) inflater.inflate(
                R.layout.map_point_view, null);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        lp.setMargins(0, 0, 0, 0);
        layout.setLayoutParams(lp);
        TextView text = (TextView) layout.findViewById(R.id.tv_content);
        text.setText(title);
        text.setTextColor(Color.parseColor(color));
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        layout.destroyDrawingCache();
        layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
        layout.setDrawingCacheEnabled(true);
        Bitmap bitmap = layout.getDrawingCache(true);


        return bitmap;
    }
    /**
     * Uses a different layout and takes color as an ARGB int passed straight to setTextColor
     * rather than a resource id. The layout's own text size is left as it is.
     */
    public static Bitmap getGraphicDrawable(Activity activity, String title, int color) {
        LayoutInflater inflater = activity.getLayoutInflater();
        RelativeLayout layout = (RelativeLayout) inflater.inflate(
                R.layout.map_point_txt, null);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        lp.setMargins(0, 0, 0, 0);
        layout.setLayoutParams(lp);
        TextView text = (TextView) layout.findViewById(R.id.tv_content);
        text.setTextColor(color);
        text.setText(title);
        layout.destroyDrawingCache();
        layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
        layout.setDrawingCacheEnabled(true);
        Bitmap bitmap = layout.getDrawingCache(true);


        return bitmap;
    }

    public static double getshowTextScale(MapView mapView) {
        return 25000;
    }

    public static double getScaleForPoint(MapView mapView) {
        double scale = 150000;

        return scale;
    }

    public static double getScale(MapView mapView) {
        double scale = 10303;
        return scale;
    }

    /**
     * Bounding box of the points, padded like getMapEnvelope to twice its width and height, so
     * points with x from 1 to 3 give 0 to 4. An empty list leaves every bound at 0 and yields a
     * zero-size envelope at (0, 0).
     */
    public static Envelope getEnvelopeByPoints(List<Point> vertexList1){
        double xmax=0,ymax=0,ymin=0,xmin=0;
        for (Point p:
                vertexList1 ) {
             // While xmax is still 0, each point resets all four bounds; after that, points only
             // widen them.
             if(xmax==0){
                 xmax=p.getX();
                 xmin=p.getX();
                 ymax=p.getY();
                 ymin=p.getY();
             }else {
                 if(xmax<p.getX())xmax=p.getX();
                 if(xmin>p.getX())xmin=p.getX();
                 if(ymax<p.getY())ymax=p.getY();
                 if(ymin>p.getY())ymin=p.getY();
             }
        }

        final double h = (ymax - ymin) / 2;
        final double w = (xmax - xmin) / 2;

        final Envelope envelope = new Envelope(xmin - w, ymin - h, xmax + w,
                ymax + h, SpatialReferences.getWgs84());
        return envelope;

    }

    /**
     * The points go into one WGS84 ring in list order.
     */
    public static Polygon getPolygonByPoints(List<Point> vertexList1){

        PointCollection points = new PointCollection(
                SpatialReferences.getWgs84());
        for (Point p:
                vertexList1 ) {
            points.add(p);
        }
        Polygon polygon = new Polygon(points);

        return polygon;

    }


    /**
     * Returns the middle of the extent horizontally, and vertically the point halfway between its
     * centre and its bottom edge. An extent of x 0 to 4 and y 0 to 4 gives (2, 1), with no spatial
     * reference.
     */
    public static Point getBottomLeftPoint(Geometry g){

        Envelope e0 = g.getExtent();
        final double xmax = e0.getXMax(), xmin = e0.getXMin(), ymax = e0
                .getYMax(), ymin = e0.getYMin();




       return new Point    ((xmin+(  xmax - xmin)/2),e0.getCenter().getY()-(e0.getCenter().getY()-e0.getYMin())/2);

    }
    /**
     * Visible only when the scale denominator is at or below the threshold, that is, zoomed in at
     * least that far. "水稻" has the lower threshold, so at scale 20000 it is hidden while every
     * other type is shown.
     */
    public static boolean getVisibleByType(String type,double mapScale){
        boolean result=false;
        if(type.equals("水稻")) {
        if(mapScale<=13830.643304519277)
            result=true;
        }else {
            if(mapScale<=28699.278699723272)
                result=true;
        }
        return result;

    }

    //创建端点面
    public static Polygon getSingleBufferForTop(MotionEvent me, final MapView mapView) {
        // Same screen-square method as getEventBufferForTop, but with distance 50 it gives a 100
        // px square, again shifted 20 px down.
        android.graphics.Point p = new android.graphics.Point(
                Math.round(me.getX()), Math.round(me.getY()));
        android.graphics.Point p1 = new android.graphics.Point(
                Math.round(me.getX() - distance), Math.round(me.getY()
                + distance + 20));
        android.graphics.Point p2 = new android.graphics.Point(
                Math.round(me.getX() - distance), Math.round(me.getY()
                - distance + 20));
        android.graphics.Point p3 = new android.graphics.Point(
                Math.round(me.getX() + distance), Math.round(me.getY()
                - distance + 20));
        android.graphics.Point p4 = new android.graphics.Point(
                Math.round(me.getX() + distance), Math.round(me.getY()
                + distance + 20));

        Point point1 = mapView.screenToLocation(p1);
        Point point2 = mapView.screenToLocation(p2);
        Point point3 = mapView.screenToLocation(p3);
        Point point4 = mapView.screenToLocation(p4);

        PointCollection points = new PointCollection(
                SpatialReferences.getWgs84());
        points.add(point2);
        points.add(point3);
        points.add(point4);
        points.add(point1);


        Polygon myGeometry = new Polygon(points);
        return myGeometry;
    }
    /**
     * Serialises the points as an Esri JSON polygon with one ring under the key "rings" and wkid
     * 4326 under "spatialReference". Each x and y arrives as a decimal string and is parsed to a
     * number.
     */
    public static String getFormatted(List<PointCoordinates>list){
        JSONObject json = new JSONObject();
        JSONArray rings = new JSONArray();
        JSONArray ring = new JSONArray();
        try {
            for (PointCoordinates wgsCorrd:list) {
                JSONArray wgsCorrdArray=new JSONArray();
                wgsCorrdArray.put(Double.parseDouble(wgsCorrd.x));
                wgsCorrdArray.put(Double.parseDouble(wgsCorrd.y));
                ring.put(wgsCorrdArray);
            }
            rings.put(ring);

            JSONObject spatialReference = new JSONObject();
            spatialReference.put("wkid", 4326);
            json.put("rings", rings);
            json.put("spatialReference", spatialReference);
        } catch (Exception e) {}
        return  json.toString();
    }

    /**
     * Parses each pair into a WGS84 point. If a value fails to parse, the loop stops and the
     * polygon is made from the points read so far.
     */
    public static Polygon getPolygonByList(List<PointCoordinates> list){
        PointCollection points = new PointCollection(
                SpatialReferences.getWgs84());
        try {
            for (int i=0;i<list.size();i++) {
                PointCoordinates pc=       list.get(i);
                points.add(new Point(Double.parseDouble(pc.x),Double.parseDouble(pc.y),
                        SpatialReferences.getWgs84()));
            }
            Polygon polygon = new Polygon(points);

            return polygon;
        }catch (Exception e){

        }
        return new Polygon(points);
    }


    /**
     * Returns the extent's four corners in the order top-right, bottom-right, top-left,
     * bottom-left, which does not walk around the box. The points carry no spatial reference.
     */
    public static List<Point> getVertexList(Polygon polygon) {
        List<Point> vertexList = new ArrayList<>();
        Envelope e = polygon.getExtent();
        Point point1 = new Point(e.getXMax(), e.getYMax());
        Point point2 = new Point(e.getXMax(), e.getYMin());
        Point point3 = new Point(e.getXMin(), e.getYMax());
        Point point4 = new Point(e.getXMin(), e.getYMin());
        vertexList.add(point1);
        vertexList.add(point2);
        vertexList.add(point3);
        vertexList.add(point4);
        return vertexList;
    }

    /**
     * Splits decimal degrees into degree, minute and second strings. For "106.5075", a = 106, b =
     * 30.45, c = 30 and d ≈ 27, giving {"106", "30", "27"}. A value that fails to parse, or equals
     * 0, yields three empty strings.
     */
    public static String[] changeToDFM(String value){
        String[] results={"","",""};
        double dd=0;
        try {
            dd=Double.parseDouble(value);
        }catch (Exception e){
            e.printStackTrace();
        }
        if (dd==0)return  results;

        int a = (int)dd;
        double b = ((dd - a) * 60);
        // For negative input only the degrees keep the sign, because minutes and seconds are
        // printed as absolute values: −106.5 gives {"-106", "30", "0"}.
        int c = (int)b;
        double d = (b - c) * 60;
        results=new String[]{df.format( a), df.format( Math.abs(c)),df.format( Math.abs(d))};
        return results;
    }
    /**
     * Shifts a GCJ-02 coordinate into BD-09. The polar radius and angle of (x, y) get small sine
     * and cosine terms, then fixed offsets are added, and the new point has no spatial reference.
     */
    public static Point GCJ02ToBD09(Point p){
        double X_PI = Math.PI * 3000.0 / 180.0;

        // The input's x is longitude and its y latitude, as for the other points in this class.
        double x = p.getX(), y = p.getY();
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        double bdLon = z * Math.cos(theta) + 0.0065;
        double bdLat = z * Math.sin(theta) + 0.006;
        Point point=new Point(bdLon,bdLat);
        return point;


    }

    public static double getAreaToSquareMeter(double area) {
       return area*666.666666667;
    }


    public static double getAreaWithMuFroD(double area) {
        return 0.0015* area;
    }

    /*
     * The older map screens draw with the 10.2 engine (com.esri.core.geometry) while these helpers
     * give runtime geometry; the conversions below carry a geometry across, always in WGS84.
     */
    public static com.esri.core.geometry.Polygon toCore(Polygon polygon) {
        return (com.esri.core.geometry.Polygon) toCoreGeometry(polygon);
    }

    public static com.esri.core.geometry.Envelope toCore(Envelope envelope) {
        // The envelope and point copies take coordinates only and carry no spatial reference into
        // the core engine.
        return new com.esri.core.geometry.Envelope(envelope.getXMin(), envelope.getYMin(), envelope.getXMax(), envelope.getYMax());
    }

    public static com.esri.core.geometry.Point toCore(Point point) {
        return new com.esri.core.geometry.Point(point.getX(), point.getY());
    }

    /**
     * The runtime copy is stamped WGS84 whatever the source of the core point.
     */
    public static Point toRuntime(com.esri.core.geometry.Point point) {
        return new Point(point.getX(), point.getY(), SpatialReferences.getWgs84());
    }

    public static List<Point> toRuntime(List<com.esri.core.geometry.Point> points) {
        List<Point> list = new ArrayList<>();
        for (com.esri.core.geometry.Point point : points) {
            list.add(toRuntime(point));
        }
        return list;
    }

    public static Polygon toRuntime(com.esri.core.geometry.Polygon polygon) {
        return (Polygon) toRuntimeGeometry(polygon);
    }

    private static com.esri.core.geometry.Geometry toCoreGeometry(Geometry geometry) {
        // Conversion goes through Esri JSON. Any failure is rethrown as an
        // IllegalArgumentException wrapping the cause, so callers see an unchecked exception.
        try {
            return com.esri.core.geometry.GeometryEngine.jsonToGeometry(geometry.toJson()).getGeometry();
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static Geometry toRuntimeGeometry(com.esri.core.geometry.Geometry geometry) {
        // The JSON is written with wkid 4326 and read back as WGS84.
        return Geometry.fromJson(com.esri.core.geometry.GeometryEngine.geometryToJson(4326, geometry), SpatialReferences.getWgs84());
    }

    /**
     * Geodesic length in metres of a 10.2 line (the served 10.2 engine has no geodesic measures).
     */
    public static double geodesicLength(com.esri.core.geometry.Geometry geometry) {
        // Geodesic measures need a runtime geometry, so the core geometry is first carried across
        // through JSON as WGS84.
        return GeometryEngine.lengthGeodetic(toRuntimeGeometry(geometry), new LinearUnit(LinearUnitId.METERS), GeodeticCurveType.GEODESIC);
    }

    /**
     * Geodesic area in square metres of a 10.2 polygon.
     */
    public static double geodesicArea(com.esri.core.geometry.Geometry geometry) {
        return GeometryEngine.areaGeodetic(toRuntimeGeometry(geometry), new AreaUnit(new LinearUnit(LinearUnitId.METERS)), GeodeticCurveType.GEODESIC);
    }
}
