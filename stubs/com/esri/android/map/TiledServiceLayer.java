// Stand-in for the ArcGIS 10.2 class com.esri.android.map.TiledServiceLayer, with no real engine:
// keeps its tiling scheme and extent; subclasses serve tiles through getTile, which nothing here draws.
package com.esri.android.map;

import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Point;

public abstract class TiledServiceLayer extends Layer {

    /** A tiling scheme: origin, per-level scales and resolutions, dpi and tile size. */
    public static class TileInfo {

        private final Point origin;
        private final double[] scales;
        private final double[] resolutions;
        private final int levels;
        private final int dpi;
        private final int tileWidth;
        private final int tileHeight;

        public TileInfo(Point origin, double[] scales, double[] resolutions, int levels, int dpi,
                        int tileWidth, int tileHeight) {
            this.origin = origin;
            this.scales = scales;
            this.resolutions = resolutions;
            this.levels = levels;
            this.dpi = dpi;
            this.tileWidth = tileWidth;
            this.tileHeight = tileHeight;
        }

        public double[] getScales() {
            return scales;
        }
    }

    private TileInfo tileInfo;
    private Envelope fullExtent;

    protected TiledServiceLayer(boolean initLayer) {
        super(initLayer);
    }

    protected void setTileInfo(TileInfo tileInfo) {
        this.tileInfo = tileInfo;
    }

    public TileInfo getTileInfo() {
        return tileInfo;
    }

    protected void setFullExtent(Envelope fullExtent) {
        this.fullExtent = fullExtent;
    }

    protected abstract byte[] getTile(int level, int col, int row) throws Exception;
}
