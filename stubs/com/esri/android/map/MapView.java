// Stand-in for the ArcGIS 10.2 class com.esri.android.map.MapView, with no real engine. It builds on
// the stand-in ArcGIS Runtime map view (the app hands its 10.2 map views to helpers written for the
// runtime one): the centre, scale and screen mapping live there; this class keeps the 10.2 layers and
// listeners, reports INITIALIZED after the first layer is added, and speaks 10.2 geometry.
package com.esri.android.map;

import android.content.Context;
import android.util.AttributeSet;

import com.esri.android.map.event.OnPanListener;
import com.esri.android.map.event.OnStatusChangedListener;
import com.esri.android.map.event.OnZoomListener;
import com.esri.arcgisruntime.arcgisservices.LevelOfDetail;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.ImageTiledLayer;
import com.esri.arcgisruntime.mapping.view.BackgroundGrid;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polygon;
import com.esri.core.geometry.SpatialReference;

import java.util.ArrayList;
import java.util.List;

public class MapView extends com.esri.arcgisruntime.mapping.view.MapView {

    private final List<Layer> layers = new ArrayList<>();
    private OnStatusChangedListener onStatusChangedListener;
    private OnZoomListener onZoomListener;
    private OnPanListener onPanListener;
    private Callout callout;
    private boolean loaded;
    private boolean initPosted;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    static com.esri.arcgisruntime.geometry.Point toRuntime(Point p) {
        return new com.esri.arcgisruntime.geometry.Point(p.getX(), p.getY(), SpatialReferences.getWgs84());
    }

    private static Point toCore(com.esri.arcgisruntime.geometry.Point p) {
        return new Point(p.getX(), p.getY());
    }

    // ---- layers and status ----

    public int addLayer(Layer layer) {
        return addLayer(layer, layers.size());
    }

    public int addLayer(Layer layer, int index) {
        int i = Math.max(0, Math.min(index, layers.size()));
        layers.add(i, layer);
        if (loaded) {
            postLayerLoaded(layer);
        } else if (!initPosted) {
            initPosted = true;
            post(new Runnable() {
                @Override
                public void run() {
                    loaded = true;
                    fireStatus(MapView.this, OnStatusChangedListener.STATUS.INITIALIZED);
                    for (Layer l : new ArrayList<>(layers)) {
                        fireStatus(l, OnStatusChangedListener.STATUS.LAYER_LOADED);
                    }
                }
            });
        }
        return i;
    }

    public void addLayers(Layer[] newLayers) {
        for (Layer layer : newLayers) {
            addLayer(layer);
        }
    }

    private void postLayerLoaded(final Layer layer) {
        post(new Runnable() {
            @Override
            public void run() {
                fireStatus(layer, OnStatusChangedListener.STATUS.LAYER_LOADED);
            }
        });
    }

    private void fireStatus(Object source, OnStatusChangedListener.STATUS status) {
        if (onStatusChangedListener != null) {
            onStatusChangedListener.onStatusChanged(source, status);
        }
    }

    public void setOnStatusChangedListener(OnStatusChangedListener listener) {
        this.onStatusChangedListener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public SpatialReference getSpatialReference() {
        // Always WGS84 in this stub, where the 10.2 map view takes its spatial reference from the
        // first layer it loads.
        return SpatialReference.create(4326);
    }

    // ---- viewpoint ----

    public Point getCenter() {
        return toCore(screenToLocation(getWidth() / 2.0, getHeight() / 2.0));
    }

    public double getScale() {
        return getMapScale();
    }

    /** The finest scale of the first tiled layer, 0 when there is none. */
    public double getMaxScale() {
        for (Layer layer : layers) {
            double finest = 0;
            if (layer instanceof ImageTiledLayer && ((ImageTiledLayer) layer).getTileInfo() != null) {
                for (LevelOfDetail lod : ((ImageTiledLayer) layer).getTileInfo().getLevelsOfDetail()) {
                    if (finest == 0 || lod.getScale() < finest) finest = lod.getScale();
                }
            } else if (layer instanceof TiledServiceLayer && ((TiledServiceLayer) layer).getTileInfo() != null) {
                for (double s : ((TiledServiceLayer) layer).getTileInfo().getScales()) {
                    if (finest == 0 || s < finest) finest = s;
                }
            }
            if (finest > 0) {
                return finest;
            }
        }
        return 0;
    }

    public void centerAt(Point point, boolean animated) {
        // The animated flag is ignored in this stub, where the 10.2 map view animates only when it
        // is true.
        setViewpointCenterAsync(toRuntime(point));
    }

    public void zoomToScale(Point center, double scale) {
        double factor = scale / getMapScale();
        if (onZoomListener != null) {
            onZoomListener.preAction(getWidth() / 2f, getHeight() / 2f, factor);
        }
        setViewpointCenterAsync(toRuntime(center), scale);
        if (onZoomListener != null) {
            onZoomListener.postAction(getWidth() / 2f, getHeight() / 2f, factor);
        }
    }

    public void setExtent(Geometry geometry) {
        Envelope e = new Envelope();
        geometry.queryEnvelope(e);
        if (!e.isEmpty()) {
            setViewpointGeometryAsync(new com.esri.arcgisruntime.geometry.Envelope(
                    e.getXMin(), e.getYMin(), e.getXMax(), e.getYMax(), SpatialReferences.getWgs84()));
        }
    }

    /** The visible area as a polygon through the four screen corners. */
    public Polygon getExtent() {
        Polygon polygon = new Polygon();
        Point p = toMapPoint(0, getHeight());
        polygon.startPath(p);
        polygon.lineTo(toMapPoint(0, 0));
        polygon.lineTo(toMapPoint(getWidth(), 0));
        polygon.lineTo(toMapPoint(getWidth(), getHeight()));
        polygon.closeAllPaths();
        return polygon;
    }

    public Point toMapPoint(float screenX, float screenY) {
        return toCore(screenToLocation(screenX, screenY));
    }

    public Point toMapPoint(Point screenPoint) {
        return toMapPoint((float) screenPoint.getX(), (float) screenPoint.getY());
    }

    // ---- gestures ----

    public void setOnZoomListener(OnZoomListener listener) {
        this.onZoomListener = listener;
    }

    public void setOnPanListener(OnPanListener listener) {
        this.onPanListener = listener;
    }

    /** Zooms by a factor on the scale (below 1 zooms in) keeping the map point under the pivot in place. */
    void zoomAt(float pivotX, float pivotY, double factor) {
        if (onZoomListener != null) {
            onZoomListener.preAction(pivotX, pivotY, factor);
        }
        com.esri.arcgisruntime.geometry.Point pivot = screenToLocation(pivotX, pivotY);
        com.esri.arcgisruntime.geometry.Point c = screenToLocation(getWidth() / 2.0, getHeight() / 2.0);
        setViewpointCenterAsync(new com.esri.arcgisruntime.geometry.Point(
                pivot.getX() + (c.getX() - pivot.getX()) * factor,
                pivot.getY() + (c.getY() - pivot.getY()) * factor, SpatialReferences.getWgs84()),
                getMapScale() * factor);
        if (onZoomListener != null) {
            onZoomListener.postAction(pivotX, pivotY, factor);
        }
    }

    void pan(float distanceX, float distanceY) {
        panBy(distanceX, distanceY);
    }

    void firePan(boolean pre, boolean up, float fromX, float fromY, float toX, float toY) {
        if (onPanListener == null) {
            return;
        }
        if (up) {
            if (pre) onPanListener.prePointerUp(fromX, fromY, toX, toY);
            else onPanListener.postPointerUp(fromX, fromY, toX, toY);
        } else {
            if (pre) onPanListener.prePointerMove(fromX, fromY, toX, toY);
            else onPanListener.postPointerMove(fromX, fromY, toX, toY);
        }
    }

    // ---- look ----

    public void setMapBackground(int backgroundColor, int gridColor, float gridSize, float gridLineSize) {
        BackgroundGrid grid = new BackgroundGrid();
        grid.setColor(backgroundColor);
        grid.setGridLineColor(gridColor);
        grid.setGridLineWidth(gridLineSize);
        // The grid size argument is ignored in this stub, where the 10.2 map view uses it for the
        // spacing of the grid lines.
        setBackgroundGrid(grid);
    }

    @Override
    public Callout getCallout() {
        if (callout == null) {
            callout = new Callout(this);
        }
        return callout;
    }
}
