// Stand-in for the ArcGIS Runtime 100.x interface com.esri.arcgisruntime.concurrent.ListenableFuture,
// with no real engine.
package com.esri.arcgisruntime.concurrent;

import java.util.concurrent.Future;

public interface ListenableFuture<V> extends Future<V> {

    /**
     * The Runtime interface also has removeDoneListener, which this stub lacks.
     */
    void addDoneListener(Runnable listener);
}
