// Stand-in for the ArcGIS 10.2 class com.esri.core.geodatabase.ShapefileFeatureTable, with no real
// engine: opening reads only the bounding box from the .shp file header.
package com.esri.core.geodatabase;

import com.esri.core.geometry.Envelope;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ShapefileFeatureTable {

    private final String path;
    private final Envelope extent;

    /**
     * Only the header's bounding box is read here; the runtime's table also opens the features,
     * which this one never holds.
     */
    public ShapefileFeatureTable(String path) throws FileNotFoundException {
        this.path = path;
        // The main file header holds Xmin, Ymin, Xmax, Ymax as little-endian doubles at byte 36.
        byte[] header = new byte[32];
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            file.seek(36);
            file.readFully(header);
        } catch (FileNotFoundException e) {
            throw e;
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot read " + path, e);
        }
        ByteBuffer b = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
        extent = new Envelope(b.getDouble(), b.getDouble(), b.getDouble(), b.getDouble());
    }

    public Envelope getExtent() {
        return extent;
    }
}
