// Stand-in for the ArcGIS 10.2 class com.esri.android.map.Layer, with no real engine. It extends the
// stand-in ArcGIS Runtime layer so that the app's runtime tile layers can also go into a 10.2 map
// view (the app mixes both); visibility and opacity come from there.
package com.esri.android.map;

import com.esri.android.map.event.OnStatusChangedListener;
import com.esri.core.geometry.SpatialReference;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class Layer extends com.esri.arcgisruntime.layers.Layer {

    private static ExecutorService serviceExecutor;
    private static long nextHandle = 1;

    /** Handle of the layer; 0 until {@link #create()} has given it one. */
    protected long nativeHandle;
    private OnStatusChangedListener.STATUS status;
    private SpatialReference defaultSpatialReference;

    protected Layer(boolean initLayer) {
        if (initLayer) {
            initLayer();
        }
    }

    protected Layer() {
    }

    public long getID() {
        return nativeHandle;
    }

    protected long create() {
        synchronized (Layer.class) {
            return nextHandle++;
        }
    }

    protected void initLayer() {
        if (nativeHandle == 0) {
            nativeHandle = create();
        }
        changeStatus(OnStatusChangedListener.STATUS.INITIALIZED);
    }

    protected void changeStatus(OnStatusChangedListener.STATUS status) {
        this.status = status;
    }

    protected void setDefaultSpatialReference(SpatialReference spatialReference) {
        this.defaultSpatialReference = spatialReference;
    }

    protected ExecutorService getServiceExecutor() {
        synchronized (Layer.class) {
            if (serviceExecutor == null) {
                serviceExecutor = Executors.newSingleThreadExecutor(r -> {
                    Thread t = new Thread(r, "layer-service");
                    t.setDaemon(true);
                    return t;
                });
            }
            return serviceExecutor;
        }
    }
}
