// Stand-in for the ArcGIS Runtime 100.x class com.esri.arcgisruntime.mapping.view.MapView, with no
// real engine: a FrameLayout that keeps its map, graphics overlays, centre and scale, maps screen
// pixels to map coordinates linearly, and reports each viewpoint change to its listeners. It draws
// only its background; tiles and graphics are not rendered.
package com.esri.arcgisruntime.mapping.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.esri.arcgisruntime.concurrent.DoneFuture;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.util.ListenableArrayList;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    /** Screen pixels per metre at 96 dpi, and metres per degree at the equator. */
    private static final double PIXELS_PER_METER = 96 / 0.0254;
    private static final double METERS_PER_DEGREE = 111319.49079327357;

    private ArcGISMap map;
    private final ListenableList<GraphicsOverlay> graphicsOverlays = new ListenableArrayList<>();
    private final List<DrawStatusChangedListener> drawStatusChangedListeners = new ArrayList<>();
    private final List<MapScaleChangedListener> mapScaleChangedListeners = new ArrayList<>();
    private final List<ViewpointChangedListener> viewpointChangedListeners = new ArrayList<>();
    private BackgroundGrid backgroundGrid = new BackgroundGrid();
    private boolean attributionTextVisible = true;
    private Callout callout;
    Callout showingCallout;

    private double centerX;
    private double centerY;
    /** Starts at a scale that shows the whole world. */
    private double mapScale = 5.91657527591555E8;
    private Geometry pendingGeometry;
    private double pendingPadding;
    private boolean drawPosted;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public ArcGISMap getMap() {
        return map;
    }

    public void setMap(ArcGISMap map) {
        this.map = map;
        postDrawCompleted();
    }

    public ListenableList<GraphicsOverlay> getGraphicsOverlays() {
        return graphicsOverlays;
    }

    public void setBackgroundGrid(BackgroundGrid backgroundGrid) {
        this.backgroundGrid = backgroundGrid;
        invalidate();
    }

    public void setAttributionTextVisible(boolean visible) {
        this.attributionTextVisible = visible;
    }

    public Callout getCallout() {
        if (callout == null) {
            callout = new Callout(this);
        }
        return callout;
    }

    public double getMapScale() {
        return mapScale;
    }

    // ---- listeners ----

    public void addDrawStatusChangedListener(DrawStatusChangedListener listener) {
        drawStatusChangedListeners.add(listener);
        if (map != null) {
            postDrawCompleted();
        }
    }

    public void addMapScaleChangedListener(MapScaleChangedListener listener) {
        mapScaleChangedListeners.add(listener);
    }

    public void addViewpointChangedListener(ViewpointChangedListener listener) {
        viewpointChangedListeners.add(listener);
    }

    /** Tells the draw-status listeners, once the current work on the UI thread is done, that drawing completed. */
    private void postDrawCompleted() {
        if (drawPosted) {
            return;
        }
        // This stub only ever sends COMPLETED, and it does so without drawing any tile; ArcGIS
        // Runtime also reports IN_PROGRESS while its layers render.
        drawPosted = true;
        post(new Runnable() {
            @Override
            public void run() {
                drawPosted = false;
                DrawStatusChangedEvent event = new DrawStatusChangedEvent(MapView.this, DrawStatus.COMPLETED);
                for (DrawStatusChangedListener l : new ArrayList<>(drawStatusChangedListeners)) {
                    l.drawStatusChanged(event);
                }
            }
        });
    }

    // ---- viewpoint ----

    public ListenableFuture<Boolean> setViewpointCenterAsync(Point center) {
        return setViewpointCenterAsync(center, mapScale);
    }

    public ListenableFuture<Boolean> setViewpointCenterAsync(Point center, double scale) {
        Point p = toMapCoordinates(center);
        moveTo(p.getX(), p.getY(), scale);
        // This stub moves at once and returns a future already done with true; ArcGIS Runtime can
        // animate the change and completes the future later.
        return new DoneFuture<>(true);
    }

    public ListenableFuture<Boolean> setViewpointGeometryAsync(Geometry geometry) {
        return setViewpointGeometryAsync(geometry, 0);
    }

    public ListenableFuture<Boolean> setViewpointGeometryAsync(Geometry geometry, double padding) {
        fit(geometry, padding);
        return new DoneFuture<>(true);
    }

    /** Zooms by the given factor on the scale (below 1 zooms in), keeping the centre. */
    protected void zoomBy(double factor) {
        moveTo(centerX, centerY, mapScale * factor);
    }

    /** Moves the map so that its content follows a drag of the given pixels. */
    protected void panBy(float distanceX, float distanceY) {
        double res = unitsPerPixel();
        moveTo(centerX + distanceX * res, centerY - distanceY * res, mapScale);
    }

    private void fit(Geometry geometry, double padding) {
        if (geometry == null || geometry.isEmpty()) {
            return;
        }
        Envelope e = toMapCoordinates(geometry).getExtent();
        double w = getWidth() - 2 * padding, h = getHeight() - 2 * padding;
        if (getWidth() == 0 || getHeight() == 0) {
            // Not laid out yet: fit again once the size is known.
            pendingGeometry = geometry;
            pendingPadding = padding;
            w = 1080;
            h = 1920;
        }
        if (w <= 0 || h <= 0) {
            w = Math.max(getWidth(), 1);
            h = Math.max(getHeight(), 1);
        }
        double res = Math.max(e.getWidth() / w, e.getHeight() / h);
        // This stub treats one map unit as a degree at the equator at 96 dpi, whatever the map's
        // spatial reference. For example, 10 units over 1000 pixels gives 0.01 × 111319.49 ×
        // 3779.53 ≈ 4.2 million. ArcGIS Runtime takes its scale from the map's own units and the
        // screen density.
        double scale = res > 0 ? res * METERS_PER_DEGREE * PIXELS_PER_METER : mapScale;
        moveTo(e.getCenter().getX(), e.getCenter().getY(), scale);
    }

    private void moveTo(double x, double y, double scale) {
        if (map != null && map.getMaxScale() > 0 && scale < map.getMaxScale()) {
            scale = map.getMaxScale();
        }
        boolean scaleChanged = scale != mapScale;
        centerX = x;
        centerY = y;
        mapScale = scale;
        if (showingCallout != null && showingCallout.isShowing()) {
            showingCallout.place();
        }
        ViewpointChangedEvent viewpointEvent = new ViewpointChangedEvent(this);
        for (ViewpointChangedListener l : new ArrayList<>(viewpointChangedListeners)) {
            l.viewpointChanged(viewpointEvent);
        }
        if (scaleChanged) {
            MapScaleChangedEvent scaleEvent = new MapScaleChangedEvent(this);
            for (MapScaleChangedListener l : new ArrayList<>(mapScaleChangedListeners)) {
                l.mapScaleChanged(scaleEvent);
            }
        }
        invalidate();
        if (map != null) {
            postDrawCompleted();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (pendingGeometry != null && w > 0 && h > 0) {
            Geometry g = pendingGeometry;
            pendingGeometry = null;
            fit(g, pendingPadding);
        }
    }

    // ---- screen <-> map ----

    private double unitsPerPixel() {
        return mapScale / PIXELS_PER_METER / METERS_PER_DEGREE;
    }

    private static Geometry toMapCoordinates(Geometry g) {
        SpatialReference sr = g.getSpatialReference();
        // This stub projects every geometry that has a spatial reference to WGS84, while ArcGIS
        // Runtime works in the map's spatial reference, which is often Web Mercator.
        return sr == null ? g : GeometryEngine.project(g, SpatialReferences.getWgs84());
    }

    private static Point toMapCoordinates(Point p) {
        return (Point) toMapCoordinates((Geometry) p);
    }

    public Point screenToLocation(android.graphics.Point screenPoint) {
        return screenToLocation(screenPoint.x, screenPoint.y);
    }

    /** The map location under a screen position given in fractional pixels. */
    protected Point screenToLocation(double screenX, double screenY) {
        double res = unitsPerPixel();
        double x = centerX + (screenX - getWidth() / 2.0) * res;
        double y = centerY - (screenY - getHeight() / 2.0) * res;
        // This stub always returns WGS84, while ArcGIS Runtime returns the location in the map's
        // spatial reference.
        return new Point(x, y, SpatialReferences.getWgs84());
    }

    public android.graphics.Point locationToScreen(Point mapPoint) {
        Point p = toMapCoordinates(mapPoint);
        double res = unitsPerPixel();
        long x = Math.round(getWidth() / 2.0 + (p.getX() - centerX) / res);
        long y = Math.round(getHeight() / 2.0 - (p.getY() - centerY) / res);
        return new android.graphics.Point((int) x, (int) y);
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(backgroundGrid.getColor());
        super.onDraw(canvas);
    }

    /** Draws the view into a bitmap of its size. */
    public ListenableFuture<Bitmap> exportImageAsync() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        // The bitmap holds only the background colour and any child views, because this stub
        // renders no layers or graphics.
        draw(new Canvas(bitmap));
        return new DoneFuture<>(bitmap);
    }
}
