// Stand-in for the ArcGIS Runtime 100.x class com.esri.arcgisruntime.arcgisservices.TileInfo, with
// no real engine: keeps the tiling scheme it is given.
package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;

import java.util.ArrayList;
import java.util.List;

public class TileInfo {

    public enum ImageFormat {
        /**
         * Only PNG exists in this stub; the Runtime enum also has JPG, MIXED and other formats.
         */
        PNG
    }

    private final int dpi;
    private final ImageFormat format;
    private final List<LevelOfDetail> levelsOfDetail;
    private final Point origin;
    private final SpatialReference spatialReference;
    private final int tileHeight;
    private final int tileWidth;

    public TileInfo(int dpi, ImageFormat format, List<LevelOfDetail> levelsOfDetail, Point origin,
                    SpatialReference spatialReference, int tileHeight, int tileWidth) {
        this.dpi = dpi;
        this.format = format;
        this.levelsOfDetail = new ArrayList<>(levelsOfDetail);
        this.origin = origin;
        this.spatialReference = spatialReference;
        this.tileHeight = tileHeight;
        this.tileWidth = tileWidth;
    }

    public List<LevelOfDetail> getLevelsOfDetail() {
        return levelsOfDetail;
    }
}
