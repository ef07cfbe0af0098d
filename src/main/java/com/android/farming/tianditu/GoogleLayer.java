/*
 * Map tile layer for the ArcGIS runtime that requests Web Mercator tiles by column, row and level
 * from a fixed URL template. The constructor hands initLayer to the layer's service executor, and
 * initLayer applies the spatial reference, extent and tile grid from GoogleConstant. Once the grid
 * is set, getTile builds each request from that grid's indices. getDta is a separate helper that
 * collects a whole stream into one byte array.
 */
package com.android.farming.tianditu;

import android.util.Log;

import com.esri.android.map.TiledServiceLayer;
import com.esri.android.map.event.OnStatusChangedListener;
import com.esri.core.geometry.SpatialReference;

import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.RejectedExecutionException;

public class GoogleLayer extends TiledServiceLayer {
    // 地图瓦片网络地址
    private String url = "https://mt3.google.cn/maps/vt?lyrs=y@194&hl=zh-CN&gl=cn&x=%d&y=%d&z=%d";

    /**
     * Twenty map scales, identical to the table in GoogleConstant; each level's scale is half the
     * one before.
     */
    private double[] scales = new double[]{5.91657527591555E8,
            2.95828763795777E8, 1.47914381897889E8, 7.3957190948944E7,
            3.6978595474472E7, 1.8489297737236E7, 9244648.868618D, 4622324.434309D,
            2311162.217155D, 1155581.108577D, 577790.554289D, 288895.277144D,
            144447.638572D, 72223.819286D, 36111.909643D, 18055.954822D,
            9027.977411D, 4513.988705D, 2256.994353D, 1128.497176D};
    /**
     * Metres per pixel for the same twenty levels, identical to GoogleConstant's resolutions.
     */
    private double[] resolutions = new double[]{156543.03392800014,
            78271.51696399994, 39135.75848200009, 19567.87924099992,
            9783.93962049996, 4891.96981024998, 2445.98490512499, 1222.992452562495,
            611.49622628138, 305.748113140558, 152.874056570411,
            76.4370282850732, 38.2185141425366, 19.1092570712683, 9.55462853563415,
            4.77731426794937, 2.388657133974685, 1.1943285668550503,
            0.5971642835598172, 0.29858214164761665};

    public GoogleLayer() {
        super(true);
        init();
    }

    private void init() {
        try {
            // Layer setup runs on the executor rather than in the constructor; if the executor
            // refuses the task, the error is logged and initLayer is not called.
            this.getServiceExecutor().submit(new Runnable() {

                @Override
                public void run() {
                    initLayer();
                }
            });
        } catch (RejectedExecutionException e) {
            Log.e("ArcGIS", "initialization of the layer failed.", e);

        }
    }

    @Override
    public byte[] getTile(int level, int col, int row) {
        byte[] image = null;
        try {
            // The template takes x, y and z in that order, so level 3, column 5, row 2 puts x=5,
            // y=2, z=3 into the query.
            String urlStr = String.format(url, col, row, level);
            // Any exception here is printed, and null is returned for this tile.
            image = com.esri.core.internal.io.handler.a.a(urlStr, new HashMap());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return image;
    }

    // 读取流中的全部字节，读取出错时继续重试
    public byte[] getDta(InputStream input) {
        // result stays null until the first successful read, so an empty stream returns null
        // rather than an empty array.
        byte[] result = null;
        byte[] data = new byte[1024*4];
        for (;;) {
            try {
                for (;;) {
                    int len = input.read(data);
                    if (len == -1) {
                        return result;
                    }
                    int len1 = result == null ? 0 : result.length;
                    // Each chunk grows the array by copying the old bytes plus the new ones: reads
                    // of 4096 and then 100 bytes give 4096 and then 4196 bytes.
                    byte[] newBuf = new byte[len1 + len];
                    if(result!=null){
                        System.arraycopy(result, 0, newBuf, 0, result.length);
                        System.arraycopy(data, 0, newBuf, result.length, len);
                    }else{
                        System.arraycopy(data, 0, newBuf, 0, len);
                    }
                    result = newBuf;
                }
            } catch (Exception e) {
                // After an exception the outer loop resumes reading from the same stream and keeps
                // the bytes collected so far.
                e.printStackTrace();
            }
        }
    }




    @Override
    protected void initLayer() {
        // When the layer has no native handle yet, one is created and the status is set from code
        // -1000; later calls apply the Web Mercator reference, extent and tile info before the base
        // initialization.
        if (getID() == 0) {
            nativeHandle = create();
            changeStatus(OnStatusChangedListener.STATUS.fromInt(-1000));
        } else {
            setDefaultSpatialReference(SpatialReference.create(GoogleConstant.SRID));
            setFullExtent(GoogleConstant.Envelope);
            setTileInfo(GoogleConstant.TileInfo);
            super.initLayer();
        }
    }

}
