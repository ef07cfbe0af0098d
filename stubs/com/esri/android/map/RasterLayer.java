// Stand-in for the ArcGIS 10.2 class com.esri.android.map.RasterLayer, with no real engine: keeps its
// raster source (nothing is drawn).
package com.esri.android.map;

import com.esri.core.raster.FileRasterSource;

public class RasterLayer extends Layer {

    private final FileRasterSource rasterSource;

    public RasterLayer(FileRasterSource rasterSource) {
        this.rasterSource = rasterSource;
    }
}
