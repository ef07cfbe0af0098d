package com.android.farming.tianditu;

import com.esri.android.map.TiledServiceLayer;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Point;

/**
 * Fixed tiling parameters for the Web Mercator grid (SRID 102100) of the x/y/z tiles that
 * GoogleLayer requests: 256-pixel tiles at 96 dpi, with 20 zoom levels.
 */
public class GoogleConstant {
    public static final double X_MIN = -20037508.342789244;
    public static final double X_MAX = 20037508.342789244;
    public static final double Y_MIN = -20037508.342789244;
    public static final double Y_MAX = 20037508.342789244;
    /**
     * Tiles are counted from the top-left corner of the extent (longitude -180, latitude 85.05).
     */
    public static final Point ORIGIN = new Point(X_MIN, Y_MAX);
    public static final int SRID = 102100;
    public static final int tileWidth = 256;
    public static final int tileHeight = 256;
    public static final int dpi = 96;
    /**
     * Each level halves the scale of the one before it, for example 5.9166E8 to 2.9583E8. scale
     * and resolution must keep the same length, because scale.length sets the level count.
     */
    private static final double[] scale = new double[]{5.91657527591555E8,
            2.95828763795777E8, 1.47914381897889E8, 7.3957190948944E7,
            3.6978595474472E7, 1.8489297737236E7, 9244648.868618D, 4622324.434309D,
            2311162.217155D, 1155581.108577D, 577790.554289D, 288895.277144D,
            144447.638572D, 72223.819286D, 36111.909643D, 18055.954822D,
            9027.977411D, 4513.988705D, 2256.994353D, 1128.497176D};
    /**
     * Each resolution is half the previous one, starting at 156543.03 metres per pixel.
     */
    private static final double[] resolution = new double[]{156543.03392800014,
            78271.51696399994, 39135.75848200009, 19567.87924099992,
            9783.93962049996, 4891.96981024998, 2445.98490512499, 1222.992452562495,
            611.49622628138, 305.748113140558, 152.874056570411,
            76.4370282850732, 38.2185141425366, 19.1092570712683, 9.55462853563415,
            4.77731426794937, 2.388657133974685, 1.1943285668550503,
            0.5971642835598172, 0.29858214164761665};
    public static final Envelope Envelope = new Envelope(X_MIN, Y_MIN, X_MAX, Y_MAX);
    public static final TiledServiceLayer.TileInfo TileInfo = new TiledServiceLayer.TileInfo(ORIGIN, scale, resolution,
            scale.length, dpi, tileWidth, tileHeight);
}
