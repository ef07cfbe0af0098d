// Stand-in for the ArcGIS Runtime 100.x class com.esri.arcgisruntime.data.ShapefileFeatureTable,
// with no real engine: loading reads only the bounding box from the .shp file header.
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReferences;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class ShapefileFeatureTable {

    private final String path;
    private Envelope extent;
    private boolean loaded;
    private final List<Runnable> doneLoadingListeners = new ArrayList<>();

    public ShapefileFeatureTable(String path) {
        this.path = path;
    }

    public Envelope getExtent() {
        return extent;
    }

    /**
     * Loads at once on the calling thread, unlike the Runtime's background load, and tags the
     * extent WGS84 whatever the shapefile's .prj says; a read failure just leaves it null.
     */
    public void loadAsync() {
        if (!loaded) {
            // The main file header holds Xmin, Ymin, Xmax, Ymax as little-endian doubles at byte 36.
            byte[] header = new byte[32];
            try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
                file.seek(36);
                file.readFully(header);
                ByteBuffer b = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
                extent = new Envelope(b.getDouble(), b.getDouble(), b.getDouble(), b.getDouble(),
                        SpatialReferences.getWgs84());
            } catch (IOException e) {
                extent = null;
            }
            loaded = true;
        }
        List<Runnable> listeners = new ArrayList<>(doneLoadingListeners);
        doneLoadingListeners.clear();
        for (Runnable r : listeners) {
            r.run();
        }
    }

    public void addDoneLoadingListener(Runnable listener) {
        if (loaded) {
            listener.run();
        } else {
            doneLoadingListeners.add(listener);
        }
    }
}
